package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.xwray.groupie.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.nCountry
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * This holds the signed-in user's profile, location and the chosen product. onPriceConfirmed reads
 * them to fan one price out to many documents.
 */
class AddListNewRegionFragment : Fragment() {
    /**
     * If no user is signed in, uid is null and this holds the text "null". That text then becomes
     * a path segment and a stored field.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().uid.toString()
    lateinit var city: String
    lateinit var state: String
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * This is read once when the fragment is constructed, so later changes to nCountry are not
     * seen here.
     */
    private var country: String = nCountry
    /**
     * yearNow, dayNow and dayOfYearNow start empty and are used as path segments, so they must be
     * filled before a price is confirmed.
     */
    private var yearNow: String = ""
    private var dayNow: String = ""
    private var dayOfYearNow: String = ""
    /**
     * level decides which map levels are written; 0 writes only the daily feed.
     */
    private var level: Int = 0
    /**
     * The time parts are nullable and interpolated as text, so unset parts show as "null" in the
     * daily document id.
     */
    private var timeVal: String? = null
    private var timeValHour: String? = null
    private var timeValMinute: String? = null
    private var timeValSecond: String? = null
    private lateinit var products: String
    private var job: String? = null
    private lateinit var phone: String
    private var productsUnitMeasurementVar: Int = 0
    private var statusVar: Int = 0
    private var ratingBarVar: Double = 0.0
    private var latitudeVar: Double = 0.0
    private var longitudeVar: Double = 0.0
    private lateinit var usersName: String
    private lateinit var profileImage: String
    private lateinit var userSector: String
    private lateinit var userOccupation: String
    private lateinit var userJob: String
    /**
     * The translated product names are nullable and stored as they are. Firestore keeps a null as
     * a null field, not a missing one.
     */
    private var productsAr: String? = null
    private var productsEn: String? = null
    private var productsFr: String? = null
    private var productsPt: String? = null
    private var productsEs: String? = null
    private var productsZh: String? = null
    private var productsFa: String? = null
    private var productsHi: String? = null
    private var productsDe: String? = null
    private var productsPa: String? = null
    private var productsPs: String? = null
    private var productsIt: String? = null
    private var productsVi: String? = null
    private var productsJa: String? = null
    private var productsJv: String? = null
    private var productsUr: String? = null
    private var productsMs: String? = null
    private var productsRu: String? = null
    private var productsTr: String? = null
    private var productsBn: String? = null
    private var productsIn: String? = null
    private var productsPl: String? = null
    private var productsSq: String? = null
    private var productsEl: String? = null
    private var productsUk: String? = null
    private var productsAm: String? = null
    private var productsKo: String? = null
    private var productsSw: String? = null
    private var productsTh: String? = null
    private var productsTe: String? = null
    private var productsTa: String? = null
    private var productsMr: String? = null

    // Saves the entered price for the chosen product to the daily feed and, depending on
    // the user's level, to the user's list and the city, state and country maps.
    private fun onPriceConfirmed(
        priceListExt: EditText,
        fragment: AddListNewRegionFragment,
        dialog: AlertDialog,
        clickedItem: Item<*>,
        infoProductsAdd: HashMap<String, Any?>,
        viewName: Ref.ObjectRef<String>,
        view: View
    ) {
        // The only check is for an empty field. A price of only spaces passes, and the text is
        // stored as a string, not a number.
        val priceText: String = priceListExt.text.toString()
        // On an empty price the error shows on the field and focus returns to it. The dialog stays
        // open and nothing is written.
        if (priceText.isEmpty()) {
            priceListExt.error = fragment.getString(R.string.enter_price)
            priceListExt.requestFocus()
        } else {
            // The dialog closes before any write is queued. Every write below runs asynchronously
            // with an empty success and failure listener. The writes are not batched, so some may
            // land while others fail, and nothing here reports it.
            dialog.dismiss()
            // This cast throws ClassCastException if the clicked row is any other item type, and
            // that happens after the dialog is already gone.
            val item = clickedItem as AddListNewExtensionItem
            // This is the user's own copy of the product. "productsTypeVal" comes from the
            // "enProducts" argument and reads "null" when that argument is missing. Each map
            // formats the date with its own call, so maps built across midnight can carry
            // different dates.
            val products1 = hashMapOf<String, Any?>(
                "productsTypeVal" to fragment.arguments?.getString("enProducts").toString(),
                "price" to priceText,
                "sortUnit" to 4,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "ar" to item.addListNewExtension.ar,
                "en" to item.addListNewExtension.en,
                "fr" to item.addListNewExtension.fr,
                "pt" to item.addListNewExtension.pt,
                "es" to item.addListNewExtension.es,
                "zh" to item.addListNewExtension.zh,
                "fa" to item.addListNewExtension.fa,
                "hi" to item.addListNewExtension.hi,
                "de" to item.addListNewExtension.de,
                "ps" to item.addListNewExtension.ps,
                "tr" to item.addListNewExtension.tr,
                "bn" to item.addListNewExtension.bn,
                "ru" to item.addListNewExtension.ru,
                "ja" to item.addListNewExtension.ja,
                "jv" to item.addListNewExtension.jv,
                "ms" to item.addListNewExtension.ms,
                "pa" to item.addListNewExtension.pa,
                "vi" to item.addListNewExtension.vi,
                "it" to item.addListNewExtension.it,
                "ur" to item.addListNewExtension.ur,
                "in" to item.addListNewExtension.ind,
                "ko" to item.addListNewExtension.ko,
                "uk" to item.addListNewExtension.uk,
                "sw" to item.addListNewExtension.sw,
                "pl" to item.addListNewExtension.pl,
                "el" to item.addListNewExtension.el,
                "am" to item.addListNewExtension.am,
                "sq" to item.addListNewExtension.sq,
                "th" to item.addListNewExtension.th,
                "ta" to item.addListNewExtension.ta,
                "te" to item.addListNewExtension.te,
                "mr" to item.addListNewExtension.mr,
                "image" to item.addListNewExtension.image,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            )
            // These are names and image only, with no price, unit or status. It serves as the
            // catalogue entry under productsType, so every merchant's write merges the same
            // content.
            val addProducts1 = hashMapOf<String, Any?>(
                "ar" to item.addListNewExtension.ar,
                "en" to item.addListNewExtension.en,
                "fr" to item.addListNewExtension.fr,
                "pt" to item.addListNewExtension.pt,
                "es" to item.addListNewExtension.es,
                "zh" to item.addListNewExtension.zh,
                "fa" to item.addListNewExtension.fa,
                "hi" to item.addListNewExtension.hi,
                "de" to item.addListNewExtension.de,
                "ps" to item.addListNewExtension.ps,
                "tr" to item.addListNewExtension.tr,
                "bn" to item.addListNewExtension.bn,
                "ru" to item.addListNewExtension.ru,
                "ja" to item.addListNewExtension.ja,
                "jv" to item.addListNewExtension.jv,
                "ms" to item.addListNewExtension.ms,
                "pa" to item.addListNewExtension.pa,
                "vi" to item.addListNewExtension.vi,
                "it" to item.addListNewExtension.it,
                "ur" to item.addListNewExtension.ur,
                "in" to item.addListNewExtension.ind,
                "ko" to item.addListNewExtension.ko,
                "uk" to item.addListNewExtension.uk,
                "sw" to item.addListNewExtension.sw,
                "pl" to item.addListNewExtension.pl,
                "el" to item.addListNewExtension.el,
                "am" to item.addListNewExtension.am,
                "sq" to item.addListNewExtension.sq,
                "th" to item.addListNewExtension.th,
                "ta" to item.addListNewExtension.ta,
                "te" to item.addListNewExtension.te,
                "mr" to item.addListNewExtension.mr,
                "image" to item.addListNewExtension.image,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            )
            // This holds the merchant profile without price. Reading any lateinit field here
            // (name, image, occupation, sector, city, state, phone) throws
            // UninitializedPropertyAccessException if it was never set.
            val sellerAcProducts = hashMapOf<String, Any?>(
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone
            )
            // This is the price and merchant profile without the product names. It is keyed by the
            // merchant's uid under the item, so each merchant keeps one price per item, and a new
            // confirmation overwrites the fields it sets.
            val commodity = hashMapOf<String, Any?>(
                "price" to priceText,
                "sortUnit" to 4,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone
            )
            // This is the full record for the daily feed. Here "productsTypeVal" is the item uid,
            // not the "enProducts" argument used in products1. It also carries the translated
            // product names, the time string and the coordinates.
            val addAllInfoHashMap = hashMapOf<String, Any?>(
                "productsTypeVal" to item.uid,
                "price" to priceText,
                "sortUnit" to 4,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "ar" to item.addListNewExtension.ar,
                "en" to item.addListNewExtension.en,
                "fr" to item.addListNewExtension.fr,
                "pt" to item.addListNewExtension.pt,
                "es" to item.addListNewExtension.es,
                "zh" to item.addListNewExtension.zh,
                "fa" to item.addListNewExtension.fa,
                "hi" to item.addListNewExtension.hi,
                "de" to item.addListNewExtension.de,
                "ps" to item.addListNewExtension.ps,
                "tr" to item.addListNewExtension.tr,
                "bn" to item.addListNewExtension.bn,
                "ru" to item.addListNewExtension.ru,
                "ja" to item.addListNewExtension.ja,
                "jv" to item.addListNewExtension.jv,
                "ms" to item.addListNewExtension.ms,
                "pa" to item.addListNewExtension.pa,
                "vi" to item.addListNewExtension.vi,
                "it" to item.addListNewExtension.it,
                "ur" to item.addListNewExtension.ur,
                "th" to item.addListNewExtension.th,
                "ta" to item.addListNewExtension.ta,
                "te" to item.addListNewExtension.te,
                "mr" to item.addListNewExtension.mr,
                "in" to item.addListNewExtension.ind,
                "ko" to item.addListNewExtension.ko,
                "uk" to item.addListNewExtension.uk,
                "sw" to item.addListNewExtension.sw,
                "pl" to item.addListNewExtension.pl,
                "el" to item.addListNewExtension.el,
                "am" to item.addListNewExtension.am,
                "sq" to item.addListNewExtension.sq,
                "image" to item.addListNewExtension.image,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "arProduct" to (fragment.productsAr),
                "enProduct" to (fragment.productsEn),
                "frProduct" to (fragment.productsFr),
                "ptProduct" to (fragment.productsPt),
                "esProduct" to (fragment.productsEs),
                "zhProduct" to (fragment.productsZh),
                "faProduct" to (fragment.productsFa),
                "hiProduct" to (fragment.productsHi),
                "deProduct" to (fragment.productsDe),
                "psProduct" to (fragment.productsPs),
                "trProduct" to (fragment.productsTr),
                "bnProduct" to (fragment.productsBn),
                "ruProduct" to (fragment.productsRu),
                "jaProduct" to (fragment.productsJa),
                "jvProduct" to (fragment.productsJv),
                "msProduct" to (fragment.productsMs),
                "paProduct" to (fragment.productsPa),
                "viProduct" to (fragment.productsVi),
                "itProduct" to (fragment.productsIt),
                "urProduct" to (fragment.productsUr),
                "thProduct" to (fragment.productsTh),
                "taProduct" to (fragment.productsTa),
                "teProduct" to (fragment.productsTe),
                "mrProduct" to (fragment.productsMr),
                "inProduct" to (fragment.productsIn),
                "koProduct" to (fragment.productsKo),
                "ukProduct" to (fragment.productsUk),
                "swProduct" to (fragment.productsSw),
                "plProduct" to (fragment.productsPl),
                "elProduct" to (fragment.productsEl),
                "amProduct" to (fragment.productsAm),
                "sqProduct" to (fragment.productsSq),
                "profileImage" to (fragment.profileImage),
                "currentUsersId" to (fragment.currentUsersId),
                "name" to (fragment.usersName),
                "time" to (fragment.timeVal),
                "codeRef" to item.addListNewExtension.codeRef,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "job" to fragment.job,
                "sector" to fragment.userSector,
                "phone" to fragment.phone,
                "latitudeVar" to (fragment.latitudeVar),
                "longitudeVar" to (fragment.longitudeVar)
            )
            // The document id is hour, minute, second and uid joined by spaces, e.g. "14 05 09
            // u1". A null part appears as the text "null". Two confirmations by one user within
            // the same second share an id, and the merge folds the second into the first.
            val dailyHashMap =
                "${fragment.timeValHour} ${fragment.timeValMinute} ${fragment.timeValSecond} ${fragment.currentUsersId}"
            // The path segments yearNow, dayNow, country, state and city must be set before this
            // point. Firestore rejects an empty segment.
            fragment.db.collection("daily")
                .document(fragment.yearNow)
                .collection(fragment.dayNow)
                .document(fragment.country)
                .collection(fragment.state)
                .document(fragment.city)
                .collection("main")
                .document(dailyHashMap)
                .set(addAllInfoHashMap, SetOptions.merge())
                .addOnSuccessListener { result ->
                }
                .addOnFailureListener { e ->
                }

            // This reuses the id from above but puts the document under the job name instead of
            // the city, inside the same state collection. A job and a city with the same name
            // therefore land in the same document.
            fragment.db.collection("daily")
                .document(fragment.yearNow)
                .collection(fragment.dayNow)
                .document(fragment.country)
                .collection(fragment.state)
                .document(fragment.userJob)
                .collection("main")
                .document(dailyHashMap)
                .set(addAllInfoHashMap, SetOptions.merge())
                .addOnSuccessListener { result ->
                }
                .addOnFailureListener { e ->
                }
            // Level gates how far up the write goes. Level 0 writes only the two daily documents.
            // Level 1 adds the user list, address and city maps. Level 2 also adds the state maps.
            // Level 3 adds the country maps. Any value above 3 still gets city and state but not
            // country.
            if (fragment.level >= 1) {
                // The collection name is the products field, and the document is the item uid.
                // Merge keeps fields this map does not set.
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection(fragment.products)
                    .document(item.uid)
                    .set(products1, SetOptions.merge())
                    .addOnSuccessListener { result ->
                    }
                    .addOnFailureListener { e ->
                    }
                // This is the only write here without SetOptions.merge(). It replaces the whole
                // address document for this merchant, so fields written there by other code are
                // dropped.
                fragment.db.collection("address")
                    .document(fragment.country)
                    .collection(fragment.state)
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection(fragment.products)
                    .document(fragment.currentUsersId)
                    .set(sellerAcProducts)
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }
                // "products" and "enProducts" are read from the arguments on every path. A missing
                // argument makes the segment the text "null" rather than failing.
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("city")
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(commodity, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                // infoProductsAdd comes from the caller and is merged as given. Fields it omits
                // keep their stored values.
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("city")
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener { result ->
                    }
                    .addOnFailureListener { e ->
                    }
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("city")
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid)
                    .set(addProducts1, SetOptions.merge())
                    .addOnSuccessListener { result ->
                    }
                    .addOnFailureListener { e ->
                    }
                // This sits one level above productsType, so one merchant entry covers every type
                // under this product.
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("city")
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(sellerAcProducts, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }
                // This mirrors the city-level writes at state level, with the city segment left
                // out of the path.
                if (fragment.level >= 2) {
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener { result ->
                        }
                        .addOnFailureListener { e ->
                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(commodity, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .set(addProducts1, SetOptions.merge())
                        .addOnSuccessListener { result ->
                        }
                        .addOnFailureListener { e ->
                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(sellerAcProducts, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }
                }
                // This test is an exact match, while the check above is at-least. Level 3
                // therefore writes city, state and country, but higher levels skip country.
                if (fragment.level == 3) {
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener { result ->
                        }
                        .addOnFailureListener { e ->
                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(commodity, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .set(addProducts1, SetOptions.merge())
                        .addOnSuccessListener { result ->
                        }
                        .addOnFailureListener { e ->
                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(sellerAcProducts, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }
                }
                // The document id is formatted to the minute on a 12-hour clock with an era and an
                // am/pm marker, in the default locale. Confirmations for the same item within one
                // minute merge into one document, and the month name and markers change with the
                // device language.
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection("History")
                    .document(fragment.products)
                    .collection(item.uid)
                    .document(fragment.yearNow)
                    .collection(fragment.dayOfYearNow)
                    .document(
                        SimpleDateFormat(
                            "yyy.MMMM M.dd GGG hh:mm aaa",
                            Locale.getDefault()
                        ).format(Date())
                    )
                    .set(commodity, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }
            }
            // The toast appears as soon as the writes are queued, whatever they later do.
            // viewName.element is read at this moment, not when the dialog was built.
            Toast.makeText(
                fragment.context,
                "${viewName.element} ${fragment.getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
