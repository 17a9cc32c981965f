package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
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

/**
 * Shows the add-product screen for a merchant and records each chosen product in the daily, users,
 * address and maps collections.
 */
class AddListNewRegionFragment : Fragment(R.layout.fragment_add_list_new_region) {

    /**
     * Written as the merchant image in merchantInfo, infoOrdersLevel and infoOrders.
     */
    lateinit var profileImage: String

    /**
     * These three values are stored unchanged as "unit", "ratingBarVar" and "statusVar".
     */
    var productsUnitMeasurementVar = 0
    var ratingBarVar = 0.0
    var statusVar = 0

    lateinit var usersName: String
    /**
     * With no signed-in user, uid is null and toString() yields the text "null", so every path and
     * field below that uses currentUsersId then holds that text.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().uid.toString()
    /**
     * dd/MM/yyyy with no explicit locale, taken at construction and stored as "dateOfProduction"
     * in every map.
     */
    private var dateOfProduction: String? = SimpleDateFormat("dd/MM/yyyy").format(Date())

    lateinit var city: String
    lateinit var state: String
    var country: String = nCountry
    var job: String? = null
    lateinit var userJob: String
    lateinit var userSector: String
    lateinit var userOccupation: String
    lateinit var phone: String
    var latitudeVar = 0.0
    var longitudeVar = 0.0

    /**
     * These time fields are read once, when the fragment is constructed, not when a product is
     * sent. The daily document key, the month and day segments and yearNow keep that first moment
     * for every send from this instance, while the "date" fields take the time of sending.
     */
    private var yearNow: String = SimpleDateFormat("yyyy").format(Date())
    /**
     * "MMMM" gives the full month name in the device's default locale, so the daily and History
     * path segments change with the phone's language.
     */
    private var dayNow: String = SimpleDateFormat("MMMM").format(Date())
    /**
     * This is the month name, a space and a two-digit day of month, and it is used as a History
     * collection name.
     */
    private var dayOfYearNow: String = dayNow + " " + SimpleDateFormat("dd").format(Date())
    private var timeVal: String? = SimpleDateFormat("HH/mm/ss").format(Date())
    private var timeValMinute: String? = SimpleDateFormat("mm").format(Date())
    private var timeValSecond: String? = SimpleDateFormat("ss").format(Date())
    private var timeValHour: String? = SimpleDateFormat("HH").format(Date())

    var level = 0

    private lateinit var products: String

    /**
     * Each of these stays null unless it is assigned before sending, and a null is written as a
     * null field under "<code>Product" in infoOrders.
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
    private var productsPs: String? = null
    private var productsTr: String? = null
    private var productsBn: String? = null
    private var productsRu: String? = null
    private var productsJa: String? = null
    private var productsJv: String? = null
    private var productsMs: String? = null
    private var productsPa: String? = null
    private var productsVi: String? = null
    private var productsIt: String? = null
    private var productsUr: String? = null
    private var productsTh: String? = null
    private var productsTa: String? = null
    private var productsTe: String? = null
    private var productsMr: String? = null
    private var productsIn: String? = null
    private var productsKo: String? = null
    private var productsUk: String? = null
    private var productsSw: String? = null
    private var productsPl: String? = null
    private var productsEl: String? = null
    private var productsAm: String? = null
    private var productsSq: String? = null

    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    // Checks the entered price and quantity, then writes the product to the daily, user,
    // address and maps collections according to the merchant level.
    private fun sendPriceAndQuantity(
        priceNewProductsMerchant: EditText,
        quantityNewProductsMerchant: EditText,
        dialog: AlertDialog,
        item: Item<*>,
        infoProductsAdd: HashMap<String, Any?>,
        viewName: String?,
    ) {
        // profileImage, usersName, city, state, userJob, userSector, userOccupation and phone are
        // lateinit and are read while the maps below are built. Any one left unset throws before
        // any write is made.
        val price = priceNewProductsMerchant.text.toString()
        if (price.isEmpty()) {
            priceNewProductsMerchant.error = getString(R.string.enter_price)
            priceNewProductsMerchant.requestFocus()
            return
        }
        // Like the price, the quantity is kept as the raw text entered.
        val quantity = quantityNewProductsMerchant.text.toString()
        if (quantity.isEmpty()) {
            quantityNewProductsMerchant.error = getString(R.string.enter_the_quantity)
            quantityNewProductsMerchant.requestFocus()
            return
        }
        // The dialog closes only once both fields are non-empty, so the field errors stay visible
        // to the user. Only emptiness is checked: "0" or any other text passes and is stored as a
        // string.
        dialog.dismiss()

        // The cast throws ClassCastException for any other Item type, and at that point the dialog
        // is already dismissed.
        item as AddListNewExtensionItem

        // This is the daily record. "productsTypeVal" here is item.uid, while the users copy takes
        // the "enProducts" argument instead. The "in" key reads the item's ind field.
        val infoOrders = hashMapOf(
            "productsTypeVal" to item.uid,
            "price" to price,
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
            "arProduct" to productsAr,
            "enProduct" to productsEn,
            "frProduct" to productsFr,
            "ptProduct" to productsPt,
            "esProduct" to productsEs,
            "zhProduct" to productsZh,
            "faProduct" to productsFa,
            "hiProduct" to productsHi,
            "deProduct" to productsDe,
            "psProduct" to productsPs,
            "trProduct" to productsTr,
            "bnProduct" to productsBn,
            "ruProduct" to productsRu,
            "jaProduct" to productsJa,
            "jvProduct" to productsJv,
            "msProduct" to productsMs,
            "paProduct" to productsPa,
            "viProduct" to productsVi,
            "itProduct" to productsIt,
            "urProduct" to productsUr,
            "thProduct" to productsTh,
            "taProduct" to productsTa,
            "teProduct" to productsTe,
            "mrProduct" to productsMr,
            "inProduct" to productsIn,
            "koProduct" to productsKo,
            "ukProduct" to productsUk,
            "swProduct" to productsSw,
            "plProduct" to productsPl,
            "elProduct" to productsEl,
            "amProduct" to productsAm,
            "sqProduct" to productsSq,
            "profileImage" to profileImage,
            "currentUsersId" to currentUsersId,
            "name" to usersName,
            "time" to timeVal,
            "codeRef" to item.addListNewExtension.codeRef,
            "city" to city,
            "state" to state,
            "country" to country,
            "job" to job,
            "sector" to userSector,
            "phone" to phone,
            "latitudeVar" to latitudeVar,
            "longitudeVar" to longitudeVar,
            "quantity" to quantity,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "dateOfProduction" to dateOfProduction
        )

        // When the "enProducts" argument is missing, toString() on null stores the text "null".
        // The same holds for every arguments lookup used as a path segment below.
        val infoOrdersUser = hashMapOf(
            "productsTypeVal" to arguments?.getString("enProducts").toString(),
            "price" to price,
            "quantity" to quantity,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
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
            "dateOfProduction" to dateOfProduction
        )

        // Only the item's names, image and dates, with no price or merchant data. It is merged
        // into the per-item product document at each level.
        val productNames = hashMapOf(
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
            "dateOfProduction" to dateOfProduction
        )

        // Per-merchant data with no price. It is used for the address document and the commodity
        // document under each product.
        val merchantInfo = hashMapOf(
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone
        )

        // merchantInfo plus price, quantity, unit and status. It goes into the per-item commodity
        // documents and the History entry.
        val infoOrdersLevel = hashMapOf(
            "price" to price,
            "quantity" to quantity,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone
        )

        // This write runs at every level, even 0. Its document key is hour, minute, second and uid
        // joined by spaces, because a slash would be read as a path separator. Example: 14:05:09
        // gives "14 05 09 <uid>". Two sends by one user in the same second of construction time
        // merge into one document.
        db.collection("daily")
            .document(yearNow)
            .collection(dayNow)
            .document(country)
            .collection(state)
            .document(userJob)
            .collection("main")
            .document(timeValHour + " " + timeValMinute + " " + timeValSecond + " " + currentUsersId)
            .set(infoOrders, SetOptions.merge())
            .addOnSuccessListener {

            }
            .addOnFailureListener {

            }

        // Levels add scopes. At 1 and up there are the user, address and city-level maps writes.
        // At 2 and up the state-level writes are added, and only at exactly 3 the country-level
        // ones, so a level above 3 gets city and state writes but not the country ones. Level 0
        // writes only the daily document and no History.
        if (level >= 1) {
            db.collection("users")
                .document(currentUsersId).collection(products)
                .document(item.uid).set(infoOrdersUser, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            // This is the only write here without SetOptions.merge(), so it replaces the whole
            // document with merchantInfo instead of adding to it.
            db.collection("address").document(country).collection(state)
                .document(city).collection("job").document(userJob)
                .collection(products)
                .document(currentUsersId).set(merchantInfo)
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            // country, state, city, userJob and the argument values are path segments. In
            // Firestore a segment may be neither empty nor contain a slash.
            db.collection("maps").document(country).collection("state")
                .document(state).collection("city")
                .document(city).collection("job").document(userJob)
                .collection("products")
                .document(arguments?.getString("products").toString())
                .collection("productsType")
                .document(arguments?.getString("enProducts").toString())
                .collection("products")
                .document(item.uid).collection("commodity")
                .document(currentUsersId).set(infoOrdersLevel, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            // infoProductsAdd comes from the caller and is merged into the productsType document,
            // leaving fields that are not in it untouched.
            db.collection("maps").document(country).collection("state")
                .document(state).collection("city")
                .document(city).collection("job").document(userJob)
                .collection("products")
                .document(arguments?.getString("products").toString())
                .collection("productsType")
                .document(arguments?.getString("enProducts").toString())
                .set(infoProductsAdd, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            db.collection("maps").document(country).collection("state")
                .document(state).collection("city")
                .document(city).collection("job").document(userJob)
                .collection("products")
                .document(arguments?.getString("products").toString())
                .collection("productsType")
                .document(arguments?.getString("enProducts").toString())
                .collection("products")
                .document(item.uid).set(productNames, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            db.collection("maps").document(country).collection("state")
                .document(state).collection("city")
                .document(city).collection("job").document(userJob)
                .collection("products")
                .document(arguments?.getString("products").toString())
                .collection("commodity").document(currentUsersId).set(merchantInfo, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            // These are the same four writes as the city level, with the city segment left out of
            // the path.
            if (level >= 2) {
                db.collection("maps").document(country).collection("state")
                    .document(state).collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country).collection("state")
                    .document(state).collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid).collection("commodity")
                    .document(currentUsersId).set(infoOrdersLevel, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country).collection("state")
                    .document(state).collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid).set(productNames, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country).collection("state")
                    .document(state).collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("commodity").document(currentUsersId).set(merchantInfo, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
            }

            // These are the same four writes again, keyed by country and job only.
            if (level == 3) {
                db.collection("maps").document(country)
                    .collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country)
                    .collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid).collection("commodity")
                    .document(currentUsersId).set(infoOrdersLevel, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country)
                    .collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid).set(productNames, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country)
                    .collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("commodity").document(currentUsersId).set(merchantInfo, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
            }

            // The document key has minute resolution on a 12-hour clock with an AM/PM marker, so
            // repeated sends of one item within the same minute merge into a single History entry.
            db.collection("users").document(currentUsersId)
                .collection("History")
                .document(products)
                .collection(item.uid).document(yearNow)
                .collection(dayOfYearNow)
                .document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(Date()))
                .set(infoOrdersLevel, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }
        }

        // This toast shows as soon as the writes are queued, before any of them completes. A null
        // viewName prints as "null".
        Toast.makeText(context, viewName + " " + getString(R.string.clicked), Toast.LENGTH_SHORT).show()
    }
}
