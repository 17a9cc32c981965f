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
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class AddListNewExtensionFragment : Fragment() {

    //  details
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()


    //  userId
    private val currentUsersId: String = FirebaseAuth.getInstance().uid.toString()


    /**
     * Copied as "statusVar" into the daily, per-user and per-merchant records.
     */
    var statusVar = 0
    /**
     * Stored under "unit" next to price and quantity, so the amounts are read in this unit.
     */
    var productsUnitMeasurementVar = 0
    /**
     * Publishing scope used by the save. 0 is the daily entry only, 1 reaches city, 2 reaches
     * state, 3 reaches country.
     */
    var level: Int = 0


    /**
     * Stored only in the daily record. It stays empty if never set.
     */
    private var dateOfProduction: String = ""


    /**
     * Copied into the merchant records. The save never changes it.
     */
    var ratingBarVar: Double = 0.0


    //  maps
    var latitudeVar: Double = 0.0
    /**
     * Coordinates go only into the daily record. The map paths use country, state and city
     * instead.
     */
    var longitudeVar: Double = 0.0

    //time
    private var timeVal: String = ""
    /**
     * The hour, minute and second parts form the daily document id together with the uid.
     */
    private var timeValMinute: String = ""
    private var timeValSecond: String = ""
    private var timeValHour: String = ""
    /**
     * Used as the collection name for the history entry, under the yearNow document.
     */
    private var dayOfYearNow: String = ""
    /**
     * Document name in both the daily and the history paths. It must be set before saving, since
     * an empty segment is rejected.
     */
    private var yearNow: String = ""
    /**
     * Collection name for the daily entry, under the yearNow document.
     */
    private var dayNow: String = ""


    //  map info
    lateinit var city: String
    /**
     * Used both as stored fields and as path segments. Reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: String
    lateinit var country: String

    // general data
    var job: String = ""


    //  products
    private lateinit var products: String
    /**
     * Parent product names by language. They go into the daily record as "<code>Product"; any left
     * unset are stored as empty strings.
     */
    private var productsAr: String = ""
    private var productsEn: String = ""
    private var productsEs: String = ""
    private var productsFr: String = ""
    private var productsPt: String = ""
    private var productsZh: String = ""
    private var productsFa: String = ""
    private var productsHi: String = ""
    private var productsDe: String = ""
    private var productsPa: String = ""
    private var productsPs: String = ""
    private var productsIt: String = ""
    private var productsVi: String = ""
    private var productsJa: String = ""
    private var productsJv: String = ""
    private var productsUr: String = ""
    private var productsMs: String = ""
    private var productsRu: String = ""
    private var productsTr: String = ""
    private var productsBn: String = ""
    private var productsIn: String = ""
    private var productsPl: String = ""
    private var productsSq: String = ""
    private var productsEl: String = ""
    private var productsUk: String = ""
    private var productsAm: String = ""
    private var productsKo: String = ""
    private var productsSw: String = ""
    private var productsTh: String = ""
    private var productsTe: String = ""
    private var productsTa: String = ""
    private var productsMr: String = ""

    //  users
    lateinit var usersName: String

    //  image
    lateinit var profileImage: String

    //  eligibility
    lateinit var userJob: String

    //  eligibility
    lateinit var userOccupation: String


    //  users
    lateinit var userSector: String


    //  phone
    lateinit var phone: String

    /**
     * Kept in the companion and given the fragment explicitly. Being inside the same class, it can
     * still read the fragment's private fields.
     */
    companion object {
        // Checks the entered price and quantity, then saves the new product under several Firestore paths.
        private fun onAddNewProductsExtensionClick(
            priceNewProductsMerchant: EditText,
            fragment: AddListNewExtensionFragment,
            quantityNewProductsMerchant: EditText,
            dialog: AlertDialog?,
            clickedItem: Item<*>,
            infoProductsAdd: HashMap<String?, Any?>,
            viewName: Ref.ObjectRef<String>,
            view: View?
        ) {
            val priceNewProductsAddVar =
                priceNewProductsMerchant.getText().toString()
            // Only emptiness is checked. The text is not parsed, so any non-empty input, even
            // spaces or non-digits, is saved as the price string exactly as typed.
            if (priceNewProductsAddVar.length == 0) {
                priceNewProductsMerchant.error =
                    fragment.getString(R.string.enter_price)
                priceNewProductsMerchant.requestFocus()
                return
            }
            val quantityNewProductsAddVar =
                quantityNewProductsMerchant.getText().toString()
            // Same rule as the price: an empty quantity keeps the dialog open with the error on
            // this field, and nothing is written.
            if (quantityNewProductsAddVar.length == 0) {
                quantityNewProductsMerchant.error =
                    fragment.getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
                return
            }
            // The dialog closes only after both fields pass, so a failed check leaves it open for
            // correction. A null dialog throws NullPointerException here, before any write.
            dialog!!.dismiss()

            // Throws ClassCastException for any other item type. The cast sits after the dismiss,
            // so the dialog is already closed when that happens.
            val item = clickedItem as AddListNewExtensionItem

            // Full record for the daily feed. It holds the extension's names in every language,
            // the parent product names held by the fragment, and the merchant's profile, location
            // and coordinates. "date" is day-first text, so sorting it as a string does not give
            // date order.
            val newProductsExtensionMap = hashMapOf(
                "productsTypeVal" to item.uid,
                "price" to priceNewProductsAddVar,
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
                "arProduct" to fragment.productsAr,
                "enProduct" to fragment.productsEn,
                "frProduct" to fragment.productsFr,
                "ptProduct" to fragment.productsPt,
                "esProduct" to fragment.productsEs,
                "zhProduct" to fragment.productsZh,
                "faProduct" to fragment.productsFa,
                "hiProduct" to fragment.productsHi,
                "deProduct" to fragment.productsDe,
                "psProduct" to fragment.productsPs,
                "trProduct" to fragment.productsTr,
                "bnProduct" to fragment.productsBn,
                "ruProduct" to fragment.productsRu,
                "jaProduct" to fragment.productsJa,
                "jvProduct" to fragment.productsJv,
                "msProduct" to fragment.productsMs,
                "paProduct" to fragment.productsPa,
                "viProduct" to fragment.productsVi,
                "itProduct" to fragment.productsIt,
                "urProduct" to fragment.productsUr,
                "thProduct" to fragment.productsTh,
                "taProduct" to fragment.productsTa,
                "teProduct" to fragment.productsTe,
                "mrProduct" to fragment.productsMr,
                "inProduct" to fragment.productsIn,
                "koProduct" to fragment.productsKo,
                "ukProduct" to fragment.productsUk,
                "swProduct" to fragment.productsSw,
                "plProduct" to fragment.productsPl,
                "elProduct" to fragment.productsEl,
                "amProduct" to fragment.productsAm,
                "sqProduct" to fragment.productsSq,
                "profileImage" to fragment.profileImage,
                "currentUsersId" to fragment.currentUsersId,
                "name" to fragment.usersName,
                "time" to fragment.timeVal,
                "codeRef" to item.addListNewExtension.codeRef,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "job" to fragment.job,
                "sector" to fragment.userSector,
                "phone" to fragment.phone,
                "latitudeVar" to fragment.latitudeVar,
                "longitudeVar" to fragment.longitudeVar,
                "quantity" to quantityNewProductsAddVar,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "dateOfProduction" to fragment.dateOfProduction,
            )

            // Per-user copy of the extension, keyed by the extension uid. productsTypeVal comes
            // from the "enProducts" argument. If that argument is missing, toString() stores the
            // text "null".
            val newProductsExtensionMapLevel = hashMapOf(
                "productsTypeVal" to fragment.arguments?.getString("enProducts").toString(),
                "price" to priceNewProductsAddVar,
                "quantity" to quantityNewProductsAddVar,
                "sortUnit" to 5,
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
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            )

            // Only the extension's names, image and date, with no price. It describes the product
            // node in the maps tree, shared by all merchants.
            val newMapExtension = hashMapOf(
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
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            )

            // Merchant profile with no price or quantity. It is used for the "commodity" documents
            // keyed by merchant uid and for the address entry.
            val mapMerchantInfo = hashMapOf(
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
                "phone" to fragment.phone,
            )

            // Merchant profile plus this merchant's price, quantity, unit and status. It is stored
            // per merchant under each extension and in the user's history.
            val mapNewProductsExtensionsDetailsAdd = hashMapOf(
                "price" to priceNewProductsAddVar,
                "quantity" to quantityNewProductsAddVar,
                "sortUnit" to 5,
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
                "phone" to fragment.phone,
            )

            // This write runs at every level, including 0. The document id is "hour minute second
            // uid" joined by spaces, so two saves by the same user in the same second merge into
            // one document. The path segment uses userJob, while the stored "job" field comes from
            // job.
            fragment.db.collection("daily")
                .document(fragment.yearNow)
                .collection(fragment.dayNow)
                .document(fragment.country).collection(fragment.state)
                .document(fragment.userJob).collection("main")
                .document("${fragment.timeValHour} ${fragment.timeValMinute} ${fragment.timeValSecond} ${fragment.currentUsersId}")
                .set(
                    newProductsExtensionMap,
                    SetOptions.merge()
                )
                .addOnSuccessListener { }
                .addOnFailureListener { }

            // level decides how widely the product is published. 0 writes only the daily entry. 1
            // and up adds the user copy, the address entry and the city-level map entries. 2 and
            // up adds state level. Only exactly 3 adds country level, so a value above 3 gets city
            // and state but not country.
            if (fragment.level >= 1) {
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection(fragment.products)
                    .document(item.uid)
                    .set(
                        newProductsExtensionMapLevel,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

                // Written without merge, so this replaces the whole document. Any fields stored
                // there earlier that are not in mapMerchantInfo are dropped.
                fragment.db.collection("address")
                    .document(fragment.country)
                    .collection(fragment.state)
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection(fragment.products)
                    .document(fragment.currentUsersId)
                    .set(mapMerchantInfo)
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

                // City level: the merchant's offer for this extension, one document per merchant
                // under the extension.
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
                    .set(
                        mapNewProductsExtensionsDetailsAdd,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

                // City level: infoProductsAdd comes from the caller and is merged onto the
                // product-type node on each save.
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
                    .set(
                        infoProductsAdd,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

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
                    .set(newMapExtension, SetOptions.merge())
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

                // City level: lists the merchant under the parent product, apart from any single
                // extension.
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
                    .set(mapMerchantInfo, SetOptions.merge())
                    .addOnSuccessListener { }
                    .addOnFailureListener { }


                // State level: the same four writes as city level, with the city segment left out
                // of the path.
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
                        .set(
                            infoProductsAdd,
                            SetOptions.merge()
                        )
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(
                            mapNewProductsExtensionsDetailsAdd,
                            SetOptions.merge()
                        )
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(newMapExtension, SetOptions.merge())
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(mapMerchantInfo, SetOptions.merge())
                        .addOnSuccessListener { }
                        .addOnFailureListener { }
                }


                // Country level: the same four writes again, with both state and city left out of
                // the path.
                if (fragment.level == 3) {
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .set(
                            infoProductsAdd,
                            SetOptions.merge()
                        )
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(
                            mapNewProductsExtensionsDetailsAdd,
                            SetOptions.merge()
                        )
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(newMapExtension, SetOptions.merge())
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(fragment.currentUsersId).set(mapMerchantInfo, SetOptions.merge())
                        .addOnSuccessListener { }
                        .addOnFailureListener { }
                }

                // The document id is formatted down to the minute on a 12-hour clock with an AM/PM
                // marker and the era. Two saves of the same item within one minute merge into one
                // history entry. The month name and marker follow the device locale, so ids differ
                // between locales.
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
                        ).format(
                            Date()
                        )
                    )
                    .set(mapNewProductsExtensionsDetailsAdd, SetOptions.merge())
                    .addOnSuccessListener { }
                    .addOnFailureListener { }
            }

            // All writes above are asynchronous, so this toast appears once they have been
            // started, not when they finish. It shows at every level.
            Toast.makeText(
                fragment.context,
                viewName.element + " " + fragment.getString(R.string.clicked),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

}
