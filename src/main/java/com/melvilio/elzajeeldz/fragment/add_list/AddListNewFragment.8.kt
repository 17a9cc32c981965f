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
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class AddListNewFragment : Fragment() {


    /**
     * This is the collection id in the users product, address and history paths. It must be set
     * before a save, or reading it throws UninitializedPropertyAccessException. The maps paths
     * take the "products" argument instead, so the two sources can differ.
     */
    private lateinit var products : String
    /**
     * Read once, when the fragment is constructed. With no signed-in user, uid is null and
     * toString() turns it into the text "null". That text is then used as a document id and field
     * value in every write below.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().uid.toString()
    private val db = FirebaseFirestore.getInstance()

    /**
     * Written into the daily document as "<code>Product" fields, for example productsAr goes to
     * "arProduct". They are plain vars, so whatever they hold at save time is what gets stored.
     */
    private var productsAr = "Arabic"
    private var productsEn = "English"
    private var productsFr = "French"
    private var productsPt = "Portuguese"
    private var productsEs = "Spanish"
    private var productsZh = "Chinese"
    private var productsFa = "Persian"
    private var productsHi = "Hindi"
    private var productsDe = "German"
    private var productsPs = "Pashto"
    private var productsTr = "Turkish"
    private var productsBn = "Bengali"
    private var productsRu = "Russian"
    private var productsJa = "Japanese"
    private var productsJv = "Javanese"
    private var productsMs = "Malay"
    private var productsPa = "Punjabi"
    private var productsVi = "Vietnamese"
    private var productsIt = "Italian"
    private var productsUr = "Urdu"
    private var productsTh = "Thai "
    private var productsTa = "Tamil"
    private var productsTe = "Telugu"
    private var productsMr = "Marathi"
    private var productsUk = "Ukrainian"
    private var productsIn = "Indonesian"
    private var productsKo = "korea"
    private var productsSw = "Swahili"
    private var productsPl = "Polish"
    private var productsEl = "Greek"
    private var productsAm = "Amharic"
    private var productsSq = "Albanian"


    lateinit var userSector : String

    lateinit var usersName: String
    /**
     * yearNow, dayNow and dayOfYearNow are path segments of the daily and history documents. They
     * start empty and must be given values before a save.
     */
    private var yearNow: String = ""
    lateinit var  city : String
    lateinit var  state : String
    lateinit var country : String

    /**
     * Together with the user id, these three form the daily document id, so it has one-second
     * resolution. With values 9, 5 and 3 the id is "9 5 3 " followed by the uid. Two saves by the
     * same user in that second hit one document and merge, and the later values win.
     */
    private var timeValHour: String = ""
    private var timeValMinute: String = ""
    private var timeValSecond: String = ""
    private var timeVal: String = ""
    lateinit var profileImage : String
    var ratingBarVar = 0.0

    /**
     * userJob is a path segment in the daily, address and maps paths. job is only stored as a
     * field. If nothing replaces the defaults "1" and "null", those texts are used as they stand.
     */
    var userJob : String = "1"
    var job : String = "null"

    /**
     * Sets how widely a save is published. At 0, the default, only the daily and history documents
     * are written. At 1 or more, the user's product, the address entry and the city-level maps are
     * added. At 2 or more, the state-level maps are added. Only exactly 3 adds the country-level
     * maps, so a level above 3 gets city and state but not country.
     */
    var level = 0

    private var dayOfYearNow : String = ""
    private var dayNow : String = ""

    var statusVar = 0
    var latitudeVar = 0.0
    var longitudeVar = 0.0
    lateinit var phone : String
    /**
     * Stored as "unit" alongside the fixed "sortUnit" of 5 in every document that carries a price.
     */
    var productsUnitMeasurementVar = 0

    private var dateOfProduction : String = ""

    lateinit var userOccupation : String




    // Checks the price and quantity typed in the dialog, then saves the product to the daily list,
    // to the user's and map collections allowed by the user's level, and to the user's history.
    private fun onSaveProductClick(priceNewProductsMerchant: EditText, quantityNewProductsMerchant: EditText, dialog: AlertDialog, listItem: Item<*>, viewName: Ref.ObjectRef<String>, view: View) {
        // Only emptiness is checked. Price and quantity are stored as the typed strings in every
        // document, and nothing here parses them, so non-numeric text passes.
        val pricePdt = priceNewProductsMerchant.text.toString()
        // A failed check marks and focuses the field, then returns with the dialog still open and
        // nothing written. Price is checked first, so when both are empty only the price field is
        // flagged.
        if (pricePdt.isEmpty()) {
            priceNewProductsMerchant.error = getString(R.string.enter_price)
            priceNewProductsMerchant.requestFocus()
            return
        }

val quantityPdt = quantityNewProductsMerchant.text.toString()
        if (quantityPdt.isEmpty()) {
            quantityNewProductsMerchant.error = getString(R.string.enter_the_quantity)
            quantityNewProductsMerchant.requestFocus()
            return
        }

// Dismissed only after both checks pass. Every write below is fire-and-forget with empty
// listeners. The dialog closes and the toast shows before any write completes, and failures are
// not reported.
dialog.dismiss()

// The cast throws ClassCastException if listItem is not an AddListNewItem. Since listItem is a
// parameter, the cast also smart-casts it for the rest of the function. That is what lets later
// lines use listItem.uid and listItem.addListNew without casting. The Firestore key "in" is filled
// from the property ind, so keep that pairing when adding languages. With SetOptions.merge(),
// fields in the map overwrite and other fields on an existing document are kept.
db.collection("daily").document(yearNow).collection(dayNow)
    .document(country).collection(state)
    .document(userJob).collection("main")
    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
    .set(
        hashMapOf(
            "productsTypeVal" to (listItem as AddListNewItem).uid,
            "price" to pricePdt,
            "ar" to listItem.addListNew.ar,
            "en" to listItem.addListNew.en,
            "fr" to listItem.addListNew.fr,
            "pt" to listItem.addListNew.pt,
            "es" to listItem.addListNew.es,
            "zh" to listItem.addListNew.zh,
            "fa" to listItem.addListNew.fa,
            "hi" to listItem.addListNew.hi,
            "de" to listItem.addListNew.de,
            "ps" to listItem.addListNew.ps,
            "tr" to listItem.addListNew.tr,
            "bn" to listItem.addListNew.bn,
            "ru" to listItem.addListNew.ru,
            "ja" to listItem.addListNew.ja,
            "jv" to listItem.addListNew.jv,
            "ms" to listItem.addListNew.ms,
            "pa" to listItem.addListNew.pa,
            "vi" to listItem.addListNew.vi,
            "it" to listItem.addListNew.it,
            "ur" to listItem.addListNew.ur,
            "th" to listItem.addListNew.th,
            "ta" to listItem.addListNew.ta,
            "te" to listItem.addListNew.te,
            "mr" to listItem.addListNew.mr,
            "in" to listItem.addListNew.ind,
            "ko" to listItem.addListNew.ko,
            "uk" to listItem.addListNew.uk,
            "sw" to listItem.addListNew.sw,
            "pl" to listItem.addListNew.pl,
            "el" to listItem.addListNew.el,
            "am" to listItem.addListNew.am,
            "sq" to listItem.addListNew.sq,
            "image" to listItem.addListNew.image,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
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
            "codeRef" to (listItem as AddListNewItem).addListNew.codeRef,
            "city" to city,
            "state" to state,
            "country" to country,
            "job" to job,
            "sector" to userSector,
            "phone" to phone,
            "latitudeVar" to latitudeVar,
            "longitudeVar" to longitudeVar,
            "quantity" to quantityPdt,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "dateOfProduction" to dateOfProduction
        ), SetOptions.merge()
    ).addOnSuccessListener {

    }.addOnFailureListener {

    }

// Everything in this block needs level 1 or more.
if (level >= 1){

    // There is one document per product uid under the user, so saving the same product again
    // updates its price and quantity in place.
    db.collection("users").document(currentUsersId)
        .collection("$products").document((listItem as AddListNewItem).uid)
        .set(
            hashMapOf(
                "productsTypeVal" to listItem.uid,
                "price" to pricePdt,
                "quantity" to quantityPdt,
                "sortUnit" to 5,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "ar" to listItem.addListNew.ar,
                "en" to listItem.addListNew.en,
                "fr" to listItem.addListNew.fr,
                "pt" to listItem.addListNew.pt,
                "es" to listItem.addListNew.es,
                "zh" to listItem.addListNew.zh,
                "fa" to listItem.addListNew.fa,
                "hi" to listItem.addListNew.hi,
                "de" to listItem.addListNew.de,
                "ps" to listItem.addListNew.ps,
                "tr" to listItem.addListNew.tr,
                "bn" to listItem.addListNew.bn,
                "ru" to listItem.addListNew.ru,
                "ja" to listItem.addListNew.ja,
                "jv" to listItem.addListNew.jv,
                "ms" to listItem.addListNew.ms,
                "pa" to listItem.addListNew.pa,
                "vi" to listItem.addListNew.vi,
                "it" to listItem.addListNew.it,
                "ur" to listItem.addListNew.ur,
                "th" to listItem.addListNew.th,
                "ta" to listItem.addListNew.ta,
                "te" to listItem.addListNew.te,
                "mr" to listItem.addListNew.mr,
                "in" to listItem.addListNew.ind,
                "ko" to listItem.addListNew.ko,
                "uk" to listItem.addListNew.uk,
                "sw" to listItem.addListNew.sw,
                "pl" to listItem.addListNew.pl,
                "el" to listItem.addListNew.el,
                "am" to listItem.addListNew.am,
                "sq" to listItem.addListNew.sq,
                "image" to listItem.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // This set has no SetOptions.merge(), so it replaces the whole document and drops any fields
    // not listed here. It is keyed by the user id, giving one entry per merchant per product
    // collection, city and job.
    db.collection("address")
        .document(country).collection("$state")
        .document("$city").collection("job")
        .document(userJob).collection("$products")
        .document(currentUsersId).set(
        hashMapOf(
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone,
        )
    ).addOnSuccessListener {

        }

        .addOnFailureListener {

        }

    // City-level layout, shared by the next three writes:
    // maps/{country}/state/{state}/city/{city}/job/{userJob}/products/{products argument}. A
    // missing "products" argument becomes the text "null" through toString(). This write stores
    // the merchant's offer at productsType/{uid}/products/{uid}/commodity/{user id}, with the same
    // uid used at both levels.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("city")
        .document("$city").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).collection("commodity")
        .document(currentUsersId).set(
        hashMapOf(
            "price" to pricePdt,
            "quantity" to quantityPdt,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone,
        ), SetOptions.merge()
    )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }


    // Puts the product's names and image on the productsType/{uid} document itself. The nested
    // products/{uid} document written next gets the same fields.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("city")
        .document("$city").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).set(
        hashMapOf(
            "ar" to listItem.addListNew.ar,
            "en" to listItem.addListNew.en,
            "fr" to listItem.addListNew.fr,
            "pt" to listItem.addListNew.pt,
            "es" to listItem.addListNew.es,
            "zh" to listItem.addListNew.zh,
            "fa" to listItem.addListNew.fa,
            "hi" to listItem.addListNew.hi,
            "de" to listItem.addListNew.de,
            "ps" to listItem.addListNew.ps,
            "tr" to listItem.addListNew.tr,
            "bn" to listItem.addListNew.bn,
            "ru" to listItem.addListNew.ru,
            "ja" to listItem.addListNew.ja,
            "jv" to listItem.addListNew.jv,
            "ms" to listItem.addListNew.ms,
            "pa" to listItem.addListNew.pa,
            "vi" to listItem.addListNew.vi,
            "it" to listItem.addListNew.it,
            "ur" to listItem.addListNew.ur,
            "th" to listItem.addListNew.th,
            "ta" to listItem.addListNew.ta,
            "te" to listItem.addListNew.te,
            "mr" to listItem.addListNew.mr,
            "in" to listItem.addListNew.ind,
            "ko" to listItem.addListNew.ko,
            "uk" to listItem.addListNew.uk,
            "sw" to listItem.addListNew.sw,
            "pl" to listItem.addListNew.pl,
            "el" to listItem.addListNew.el,
            "am" to listItem.addListNew.am,
            "sq" to listItem.addListNew.sq,
            "image" to listItem.addListNew.image,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction
        ), SetOptions.merge()
    )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Same names and image as the write above, one level deeper, at
    // productsType/{uid}/products/{uid}.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("city")
        .document("$city").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).set(
            hashMapOf(
                "ar" to listItem.addListNew.ar,
                "en" to listItem.addListNew.en,
                "fr" to listItem.addListNew.fr,
                "pt" to listItem.addListNew.pt,
                "es" to listItem.addListNew.es,
                "zh" to listItem.addListNew.zh,
                "fa" to listItem.addListNew.fa,
                "hi" to listItem.addListNew.hi,
                "de" to listItem.addListNew.de,
                "ps" to listItem.addListNew.ps,
                "tr" to listItem.addListNew.tr,
                "bn" to listItem.addListNew.bn,
                "ru" to listItem.addListNew.ru,
                "ja" to listItem.addListNew.ja,
                "jv" to listItem.addListNew.jv,
                "ms" to listItem.addListNew.ms,
                "pa" to listItem.addListNew.pa,
                "vi" to listItem.addListNew.vi,
                "it" to listItem.addListNew.it,
                "ur" to listItem.addListNew.ur,
                "th" to listItem.addListNew.th,
                "ta" to listItem.addListNew.ta,
                "te" to listItem.addListNew.te,
                "mr" to listItem.addListNew.mr,
                "in" to listItem.addListNew.ind,
                "ko" to listItem.addListNew.ko,
                "uk" to listItem.addListNew.uk,
                "sw" to listItem.addListNew.sw,
                "pl" to listItem.addListNew.pl,
                "el" to listItem.addListNew.el,
                "am" to listItem.addListNew.am,
                "sq" to listItem.addListNew.sq,
                "image" to listItem.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Lists the merchant under the product key, without price or quantity. This is kept apart from
    // the per-product offer written above.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("city")
        .document("$city").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
        "merchant" to usersName,
        "merchant_uid" to currentUsersId,
        "image" to profileImage,
        "ratingBarVar" to ratingBarVar,
        "date" to SimpleDateFormat(
            "dd/MM/yyyy",
            Locale.getDefault()
        ).format(Date()),
        "dateOfProduction" to dateOfProduction,
        "job" to job,
        "occupation" to userOccupation,
        "sector" to userSector,
        "city" to city,
        "state" to state,
        "country" to country,
        "phone" to phone,
    ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

}

// State level: the same four writes as the city level, with the city segment removed from the
// path. The layout is maps/{country}/state/{state}/job/{userJob}/products/{products argument}.
if (level >= 2){

    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).set(
        hashMapOf(
            "ar" to listItem.addListNew.ar,
            "en" to listItem.addListNew.en,
            "fr" to listItem.addListNew.fr,
            "pt" to listItem.addListNew.pt,
            "es" to listItem.addListNew.es,
            "zh" to listItem.addListNew.zh,
            "fa" to listItem.addListNew.fa,
            "hi" to listItem.addListNew.hi,
            "de" to listItem.addListNew.de,
            "ps" to listItem.addListNew.ps,
            "tr" to listItem.addListNew.tr,
            "bn" to listItem.addListNew.bn,
            "ru" to listItem.addListNew.ru,
            "ja" to listItem.addListNew.ja,
            "jv" to listItem.addListNew.jv,
            "ms" to listItem.addListNew.ms,
            "pa" to listItem.addListNew.pa,
            "vi" to listItem.addListNew.vi,
            "it" to listItem.addListNew.it,
            "ur" to listItem.addListNew.ur,
            "th" to listItem.addListNew.th,
            "ta" to listItem.addListNew.ta,
            "te" to listItem.addListNew.te,
            "mr" to listItem.addListNew.mr,
            "in" to listItem.addListNew.ind,
            "ko" to listItem.addListNew.ko,
            "uk" to listItem.addListNew.uk,
            "sw" to listItem.addListNew.sw,
            "pl" to listItem.addListNew.pl,
            "el" to listItem.addListNew.el,
            "am" to listItem.addListNew.am,
            "sq" to listItem.addListNew.sq,
            "image" to listItem.addListNew.image,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction
        ), SetOptions.merge()
    )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Merchant's offer with price and quantity at the state level, keyed by user id.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
                "price" to pricePdt,
                "quantity" to quantityPdt,
                "sortUnit" to 5,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction,
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone,
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).set(
            hashMapOf(
                "ar" to listItem.addListNew.ar,
                "en" to listItem.addListNew.en,
                "fr" to listItem.addListNew.fr,
                "pt" to listItem.addListNew.pt,
                "es" to listItem.addListNew.es,
                "zh" to listItem.addListNew.zh,
                "fa" to listItem.addListNew.fa,
                "hi" to listItem.addListNew.hi,
                "de" to listItem.addListNew.de,
                "ps" to listItem.addListNew.ps,
                "tr" to listItem.addListNew.tr,
                "bn" to listItem.addListNew.bn,
                "ru" to listItem.addListNew.ru,
                "ja" to listItem.addListNew.ja,
                "jv" to listItem.addListNew.jv,
                "ms" to listItem.addListNew.ms,
                "pa" to listItem.addListNew.pa,
                "vi" to listItem.addListNew.vi,
                "it" to listItem.addListNew.it,
                "ur" to listItem.addListNew.ur,
                "th" to listItem.addListNew.th,
                "ta" to listItem.addListNew.ta,
                "te" to listItem.addListNew.te,
                "mr" to listItem.addListNew.mr,
                "in" to listItem.addListNew.ind,
                "ko" to listItem.addListNew.ko,
                "uk" to listItem.addListNew.uk,
                "sw" to listItem.addListNew.sw,
                "pl" to listItem.addListNew.pl,
                "el" to listItem.addListNew.el,
                "am" to listItem.addListNew.am,
                "sq" to listItem.addListNew.sq,
                "image" to listItem.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Merchant entry under the product key at the state level, without price.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction,
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone,
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

}
// Uses == rather than >=, so only level 3 exactly reaches the country-level writes.
if (level == 3){
    // Country level drops both state and city, giving
    // maps/{country}/job/{userJob}/products/{products argument}. The four writes mirror the lower
    // levels.
    db.collection("maps")
        .document(country).collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).set(
        hashMapOf(
            "ar" to listItem.addListNew.ar,
            "en" to listItem.addListNew.en,
            "fr" to listItem.addListNew.fr,
            "pt" to listItem.addListNew.pt,
            "es" to listItem.addListNew.es,
            "zh" to listItem.addListNew.zh,
            "fa" to listItem.addListNew.fa,
            "hi" to listItem.addListNew.hi,
            "de" to listItem.addListNew.de,
            "ps" to listItem.addListNew.ps,
            "tr" to listItem.addListNew.tr,
            "bn" to listItem.addListNew.bn,
            "ru" to listItem.addListNew.ru,
            "ja" to listItem.addListNew.ja,
            "jv" to listItem.addListNew.jv,
            "ms" to listItem.addListNew.ms,
            "pa" to listItem.addListNew.pa,
            "vi" to listItem.addListNew.vi,
            "it" to listItem.addListNew.it,
            "ur" to listItem.addListNew.ur,
            "th" to listItem.addListNew.th,
            "ta" to listItem.addListNew.ta,
            "te" to listItem.addListNew.te,
            "mr" to listItem.addListNew.mr,
            "in" to listItem.addListNew.ind,
            "ko" to listItem.addListNew.ko,
            "uk" to listItem.addListNew.uk,
            "sw" to listItem.addListNew.sw,
            "pl" to listItem.addListNew.pl,
            "el" to listItem.addListNew.el,
            "am" to listItem.addListNew.am,
            "sq" to listItem.addListNew.sq,
            "image" to listItem.addListNew.image,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction
        ), SetOptions.merge()
    )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    db.collection("maps")
        .document(country).collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
                "price" to pricePdt,
                "quantity" to quantityPdt,
                "sortUnit" to 5,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction,
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone,
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    db.collection("maps")
        .document(country).collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).set(
            hashMapOf(
                "ar" to listItem.addListNew.ar,
                "en" to listItem.addListNew.en,
                "fr" to listItem.addListNew.fr,
                "pt" to listItem.addListNew.pt,
                "es" to listItem.addListNew.es,
                "zh" to listItem.addListNew.zh,
                "fa" to listItem.addListNew.fa,
                "hi" to listItem.addListNew.hi,
                "de" to listItem.addListNew.de,
                "ps" to listItem.addListNew.ps,
                "tr" to listItem.addListNew.tr,
                "bn" to listItem.addListNew.bn,
                "ru" to listItem.addListNew.ru,
                "ja" to listItem.addListNew.ja,
                "jv" to listItem.addListNew.jv,
                "ms" to listItem.addListNew.ms,
                "pa" to listItem.addListNew.pa,
                "vi" to listItem.addListNew.vi,
                "it" to listItem.addListNew.it,
                "ur" to listItem.addListNew.ur,
                "th" to listItem.addListNew.th,
                "ta" to listItem.addListNew.ta,
                "te" to listItem.addListNew.te,
                "mr" to listItem.addListNew.mr,
                "in" to listItem.addListNew.ind,
                "ko" to listItem.addListNew.ko,
                "uk" to listItem.addListNew.uk,
                "sw" to listItem.addListNew.sw,
                "pl" to listItem.addListNew.pl,
                "el" to listItem.addListNew.el,
                "am" to listItem.addListNew.am,
                "sq" to listItem.addListNew.sq,
                "image" to listItem.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    db.collection("maps")
        .document(country).collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction,
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone,
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }
}

// Runs at every level, including 0, and reads the lateinit products regardless of level. The
// document id follows the pattern: full year, month name, month number, day, era, then 12-hour
// time to the minute and the AM/PM marker. Saves of one product in the same minute share a
// document and merge, and the later values win. Because the default locale is used, month and era
// names depend on the device language, so the same moment can yield different ids on different
// devices.
db.collection("users").document(currentUsersId)
    .collection("History")
    .document("${products}").collection(listItem.uid)
    .document(yearNow).collection(dayOfYearNow)
    .document(
        SimpleDateFormat(
            "yyy.MMMM M.dd GGG hh:mm aaa",
            Locale.getDefault()
        ).format(Date())
    ).set(

        hashMapOf(
            "price" to pricePdt,
            "quantity" to quantityPdt,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone,
        ), SetOptions.merge()
    ).addOnSuccessListener {

    }.addOnFailureListener {

    }

   // Shown as soon as the writes are queued, not when they succeed. It reads viewName's element as
   // it is at this moment.
   Toast.makeText(context,
        "${viewName.element} ${getString(R.string.clicked)}", Toast.LENGTH_SHORT
    ).show()




    }

}
