package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.xwray.groupie.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionTherdItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class AddListNewExtensionThirdFragment : Fragment() {
    /**
     * Used as a collection id in the users paths, so it must be assigned before saveNewProduct is
     * called.
     */
    private lateinit var products : String

    private val currentUsersId = ""
    lateinit var usersName: String
    lateinit var profileImage: String
    lateinit var userJob: String
    /**
     * Written unchanged into the daily document; stays 0.0 until assigned.
     */
    var latitudeVar = 0.0
    var longitudeVar = 0.0
    private var dateOfProduction = ""
    var ratingBarVar: Double = 0.0
    lateinit var userOccupation: String
    lateinit var userSector: String
    var productsUnitMeasurementVar: Int = 0
    var statusVar: Int = 0
    var level: Int = 0
    var job = ""
    lateinit var city: String
    lateinit var state: String
    lateinit var country: String
    lateinit var phone: String
    /**
     * dayOfYearNow and yearNow name the History collection and document, and yearNow and dayNow
     * name the daily path, so they must be set before saving.
     */
    private var dayOfYearNow = ""
    private var dayNow = ""
    private var yearNow = ""
    /**
     * timeVal goes into the "time" field, while timeValHour, timeValMinute and timeValSecond build
     * the daily document id.
     */
    private var timeVal = ""
    private var timeValHour = ""
    private var timeValMinute = ""
    private var timeValSecond = ""
    private val db = FirebaseFirestore.getInstance()
    /**
     * Product names per language code. The daily document stores each one under the code plus
     * "Product", for example productsFr as "frProduct".
     */
    private var productsAr = ""
    private var productsEn = ""
    private var productsFr = ""
    private var productsPt = ""
    private var productsEs = ""
    private var productsZh = ""
    private var productsFa = ""
    private var productsHi = ""
    private var productsDe = ""
    private var productsPs = ""
    private var productsTr = ""
    private var productsBn = ""
    private var productsRu = ""
    private var productsJa = ""
    private var productsJv = ""
    private var productsMs = ""
    private var productsPa = ""
    private var productsVi = ""
    private var productsIt = ""
    private var productsUr = ""
    private var productsTh = ""
    private var productsTa = ""
    private var productsTe = ""
    private var productsMr = ""
    private var productsIn = ""
    private var productsKo = ""
    private var productsUk = ""
    private var productsSw = ""
    private var productsPl = ""
    private var productsEl = ""
    private var productsAm = ""
    private var productsSq = ""

    /**
     * saveNewProduct is private to this companion, so only code in this class can call it. It has
     * no instance of its own and reaches every field through the fragment parameter.
     */
    companion object {

        // Checks the price and quantity entered in the dialog, then writes the chosen product
        // to the daily, user, address and maps collections, depending on the user's level.
        private fun saveNewProduct(
            priceNewProductsMerchant: EditText,
            fragment: AddListNewExtensionThirdFragment,
            quantityNewProductsMerchant: EditText,
            dialog: AlertDialog,
            item: Item,
            infoProductsAdd: HashMap<String, Any?>,
            viewName: Ref.ObjectRef<String>,
            view: View?
        ) {
            val price = priceNewProductsMerchant.text.toString()
            // Only emptiness is checked here. Any non-empty text passes, numeric or not. Returning
            // early leaves the dialog open, with the error and focus on the field to correct.
            if (price.isEmpty()) {
                priceNewProductsMerchant.error = fragment.getString(R.string.enter_price)
                priceNewProductsMerchant.requestFocus()
                return
            }
            // Checked only after price passes, so at most one field shows an error at a time,
            // price first.
            val quantity = quantityNewProductsMerchant.text.toString()
            if (quantity.isEmpty()) {
                quantityNewProductsMerchant.error = fragment.getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
                return
            }
            // The dialog is dismissed only once both fields are non-empty, so a rejected entry
            // never closes it.
            dialog.dismiss()
            // The cast throws ClassCastException for any other Item type before anything is
            // written. After it succeeds, item is smart-cast, so the later
            // item.addListNewExtensionTherd and item.uid reads need no further cast. Price and
            // quantity are stored as the raw strings typed into the dialog, not as numbers. The
            // translation read from the property ind is stored under the key "in".
            val addNew =
                hashMapOf(
                    "productsTypeVal" to (item as AddListNewExtensionTherdItem).uid,
                    "price" to price,
                    "ar" to item.addListNewExtensionTherd.ar,
                    "en" to item.addListNewExtensionTherd.en,
                    "fr" to item.addListNewExtensionTherd.fr,
                    "pt" to item.addListNewExtensionTherd.pt,
                    "es" to item.addListNewExtensionTherd.es,
                    "zh" to item.addListNewExtensionTherd.zh,
                    "fa" to item.addListNewExtensionTherd.fa,
                    "hi" to item.addListNewExtensionTherd.hi,
                    "de" to item.addListNewExtensionTherd.de,
                    "ps" to item.addListNewExtensionTherd.ps,
                    "tr" to item.addListNewExtensionTherd.tr,
                    "bn" to item.addListNewExtensionTherd.bn,
                    "ru" to item.addListNewExtensionTherd.ru,
                    "ja" to item.addListNewExtensionTherd.ja,
                    "jv" to item.addListNewExtensionTherd.jv,
                    "ms" to item.addListNewExtensionTherd.ms,
                    "pa" to item.addListNewExtensionTherd.pa,
                    "vi" to item.addListNewExtensionTherd.vi,
                    "it" to item.addListNewExtensionTherd.it,
                    "ur" to item.addListNewExtensionTherd.ur,
                    "th" to item.addListNewExtensionTherd.th,
                    "ta" to item.addListNewExtensionTherd.ta,
                    "te" to item.addListNewExtensionTherd.te,
                    "mr" to item.addListNewExtensionTherd.mr,
                    "in" to item.addListNewExtensionTherd.ind,
                    "ko" to item.addListNewExtensionTherd.ko,
                    "uk" to item.addListNewExtensionTherd.uk,
                    "sw" to item.addListNewExtensionTherd.sw,
                    "pl" to item.addListNewExtensionTherd.pl,
                    "el" to item.addListNewExtensionTherd.el,
                    "am" to item.addListNewExtensionTherd.am,
                    "sq" to item.addListNewExtensionTherd.sq,
                    "image" to item.addListNewExtensionTherd.image,
                    "date" to
                            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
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
                    "codeRef" to item.addListNewExtensionTherd.codeRef,
                    "city" to fragment.city,
                    "state" to fragment.state,
                    "country" to fragment.country,
                    "job" to fragment.job,
                    "sector" to fragment.userSector,
                    "phone" to fragment.phone,
                    "latitudeVar" to fragment.latitudeVar,
                    "longitudeVar" to fragment.longitudeVar,
                    "quantity" to quantity,
                    "sortUnit" to 5,
                    "unit" to fragment.productsUnitMeasurementVar,
                    "statusVar" to fragment.statusVar,
                    "dateOfProduction" to fragment.dateOfProduction
                )

            // getString may return null. Calling toString on a null String? gives the text "null",
            // so a missing "enProducts" argument is stored as that text rather than failing. The
            // same applies wherever these arguments are used as document ids below.
            val addNewColor = hashMapOf(
                "productsTypeVal" to fragment.arguments?.getString(
                    "enProducts"
                )
                    .toString(),
                "price" to price,
                "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "ar" to item.addListNewExtensionTherd.ar,
                "en" to item.addListNewExtensionTherd.en,
                "fr" to item.addListNewExtensionTherd.fr,
                "pt" to item.addListNewExtensionTherd.pt,
                "es" to item.addListNewExtensionTherd.es,
                "zh" to item.addListNewExtensionTherd.zh,
                "fa" to item.addListNewExtensionTherd.fa,
                "hi" to item.addListNewExtensionTherd.hi,
                "de" to item.addListNewExtensionTherd.de,
                "ps" to item.addListNewExtensionTherd.ps,
                "tr" to item.addListNewExtensionTherd.tr,
                "bn" to item.addListNewExtensionTherd.bn,
                "ru" to item.addListNewExtensionTherd.ru,
                "ja" to item.addListNewExtensionTherd.ja,
                "jv" to item.addListNewExtensionTherd.jv,
                "ms" to item.addListNewExtensionTherd.ms,
                "pa" to item.addListNewExtensionTherd.pa,
                "vi" to item.addListNewExtensionTherd.vi,
                "it" to item.addListNewExtensionTherd.it,
                "ur" to item.addListNewExtensionTherd.ur,
                "in" to item.addListNewExtensionTherd.ind,
                "ko" to item.addListNewExtensionTherd.ko,
                "uk" to item.addListNewExtensionTherd.uk,
                "sw" to item.addListNewExtensionTherd.sw,
                "pl" to item.addListNewExtensionTherd.pl,
                "el" to item.addListNewExtensionTherd.el,
                "am" to item.addListNewExtensionTherd.am,
                "sq" to item.addListNewExtensionTherd.sq,
                "th" to item.addListNewExtensionTherd.th,
                "ta" to item.addListNewExtensionTherd.ta,
                "te" to item.addListNewExtensionTherd.te,
                "mr" to item.addListNewExtensionTherd.mr,
                "image" to item.addListNewExtensionTherd.image,
                "date" to
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "dateOfProduction" to fragment.dateOfProduction
            )

            // Holds the same translations, image and dates as addNewColor but no price, quantity
            // or product type. It is merged into the per-item document under productsType at each
            // map level.
            val infoProductsAddNew = hashMapOf(
                "ar" to item.addListNewExtensionTherd.ar,
                "en" to item.addListNewExtensionTherd.en,
                "fr" to item.addListNewExtensionTherd.fr,
                "pt" to item.addListNewExtensionTherd.pt,
                "es" to item.addListNewExtensionTherd.es,
                "zh" to item.addListNewExtensionTherd.zh,
                "fa" to item.addListNewExtensionTherd.fa,
                "hi" to item.addListNewExtensionTherd.hi,
                "de" to item.addListNewExtensionTherd.de,
                "ps" to item.addListNewExtensionTherd.ps,
                "tr" to item.addListNewExtensionTherd.tr,
                "bn" to item.addListNewExtensionTherd.bn,
                "ru" to item.addListNewExtensionTherd.ru,
                "ja" to item.addListNewExtensionTherd.ja,
                "jv" to item.addListNewExtensionTherd.jv,
                "ms" to item.addListNewExtensionTherd.ms,
                "pa" to item.addListNewExtensionTherd.pa,
                "vi" to item.addListNewExtensionTherd.vi,
                "it" to item.addListNewExtensionTherd.it,
                "ur" to item.addListNewExtensionTherd.ur,
                "in" to item.addListNewExtensionTherd.ind,
                "ko" to item.addListNewExtensionTherd.ko,
                "uk" to item.addListNewExtensionTherd.uk,
                "sw" to item.addListNewExtensionTherd.sw,
                "pl" to item.addListNewExtensionTherd.pl,
                "el" to item.addListNewExtensionTherd.el,
                "am" to item.addListNewExtensionTherd.am,
                "sq" to item.addListNewExtensionTherd.sq,
                "th" to item.addListNewExtensionTherd.th,
                "ta" to item.addListNewExtensionTherd.ta,
                "te" to item.addListNewExtensionTherd.te,
                "mr" to item.addListNewExtensionTherd.mr,
                "image" to item.addListNewExtensionTherd.image,
                "date" to
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "dateOfProduction" to fragment.dateOfProduction
            )
            // Describes the seller alone, with no price or quantity. It is used for the address
            // entry and for the commodity entry directly under a products document.
            val infoSeller = hashMapOf(
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "dateOfProduction" to fragment.dateOfProduction,
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone,

                )
            // Holds the same seller fields as infoSeller plus price, quantity, sortUnit, unit and
            // statusVar. It is the record stored per merchant under each product's commodity
            // collection and in History.
            val sellerObj: HashMap<String, Any?> =
                hashMapOf(
                    "price" to price,
                    "quantity" to quantity,
                    "sortUnit" to 5,
                    "unit" to fragment.productsUnitMeasurementVar,
                    "statusVar" to fragment.statusVar,
                    "merchant" to fragment.usersName,
                    "merchant_uid" to fragment.currentUsersId,
                    "image" to fragment.profileImage,
                    "ratingBarVar" to fragment.ratingBarVar,
                    "date" to
                            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "dateOfProduction" to fragment.dateOfProduction,
                    "job" to fragment.job,
                    "occupation" to fragment.userOccupation,
                    "sector" to fragment.userSector,
                    "city" to fragment.city,
                    "state" to fragment.state,
                    "country" to fragment.country,
                    "phone" to fragment.phone,
                )
            // This write happens for every level, including 0; the writes below it need level 1 or
            // more. The chain alternates collection and document, so each field used here becomes
            // a path segment. None may be empty or contain '/': Firestore rejects an empty
            // segment, and a slash would break the collection/document alternation. The document
            // id joins hour, minute, second and user id with spaces, for example "14 05 09 "
            // followed by the id. A second save by the same user within the same second lands on
            // the same document and is merged into it.
            fragment.db.collection("daily")
                .document(fragment.yearNow)
                .collection(fragment.dayNow)
                .document(fragment.country)
                .collection(fragment.state)
                .document(fragment.userJob)
                .collection("main")
                .document(
                    fragment.timeValHour + " " +
                            fragment.timeValMinute +
                            " " +
                            fragment.timeValSecond +
                            " " +
                            fragment.currentUsersId
                )
                .set(addNew, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }
            // Levels nest. Level 1 or more writes the user's own copy, the address entry and the
            // city-level map entries. Level 2 or more also writes the state-level entries. Only
            // level exactly 3 adds the country-level entries, so a level above 3 gets city and
            // state entries but not country ones.
            if (fragment.level >= 1) {
                // The user's own copy is keyed by item.uid inside a collection named by products.
                // That lateinit field must be set before this runs, or the access throws
                // UninitializedPropertyAccessException.
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection(fragment.products)
                    .document(item.uid)
                    .set(addNewColor, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // This set has no merge option, so it replaces the whole address document with
                // infoSeller and drops any fields it held before.
                fragment.db.collection("address")
                    .document(fragment.country)
                    .collection(fragment.state)
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection(fragment.products)
                    .document(fragment.currentUsersId)
                    .set(infoSeller)
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // City level: per-merchant offer for this item, under the item's commodity
                // collection.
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
                    .set(sellerObj, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // The infoProductsAdd map is supplied by the caller and merged into the
                // productsType document named by the "enProducts" argument. This method does not
                // build or check its contents.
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
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // City level: the item's own document. Merging lets several merchants write the
                // same item without erasing each other's fields.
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
                    .set(infoProductsAddNew, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // City level: merchant entry directly under the products document, beside
                // productsType rather than inside it.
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
                    .set(infoSeller, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // State level: the same four writes as the city level, with the city segments left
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
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(sellerObj, SetOptions.merge())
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
                        .set(infoProductsAddNew, SetOptions.merge())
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
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(infoSeller, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                }
                // Country level: the same four writes with both state and city segments left out.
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
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(sellerObj, SetOptions.merge())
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
                        .set(infoProductsAddNew, SetOptions.merge())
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
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(infoSeller, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                }
                // The History entry is written only inside the level 1 block. Its document id
                // comes from the pattern "yyy.MMMM M.dd GGG hh:mm aaa": full year, full month
                // name, month number, two-digit day, era, then a 12-hour time with an am/pm
                // marker. The time has minute resolution, so saves of the same item within one
                // minute merge into one document. The month name, era and marker follow the
                // device's default locale, so the same moment gives different ids on devices with
                // different locales.
                fragment.db.collection("users")
                    .document(
                        fragment.currentUsersId
                    )
                    .collection("History")
                    .document(fragment.products)
                    .collection(item.uid)
                    .document(
                        fragment.yearNow
                    )
                    .collection(
                        fragment.dayOfYearNow
                    )
                    .document(
                        SimpleDateFormat(
                            "yyy.MMMM M.dd GGG hh:mm aaa",
                            Locale.getDefault()
                        ).format(Date())
                    )
                    .set(
                        sellerObj,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
            }
            // The writes above only queue requests and their listeners are empty. This toast
            // appears as soon as validation passes, before any write completes, and does not
            // reflect whether the writes succeeded.
            Toast.makeText(
                fragment.context,
                viewName.element +
                        " " + fragment.getString(R.string.clicked),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
