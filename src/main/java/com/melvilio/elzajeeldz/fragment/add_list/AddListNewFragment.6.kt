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

/**
 * Holds the merchant's profile, location and clock values used to build the Firestore writes when
 * a product is added from the list.
 */
class AddListNewFragment : Fragment() {
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * If no user is signed in, uid is null and toString() turns it into the text "null". Every
     * path and field below then uses that literal as the user id.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().uid.toString()
    /**
     * These lateinit fields, and those below without defaults, must be set before
     * onAddProductClick. Reading any unset one throws UninitializedPropertyAccessException partway
     * through building the maps.
     */
    private lateinit var yearNow: String
    private lateinit var timeValMinute: String
    private lateinit var timeValSecond: String
    private lateinit var timeValHour: String
    private lateinit var dayOfYearNow: String
    private lateinit var dateOfProduction: String
    private lateinit var timeVal: String
    private lateinit var dayNow: String
    /**
     * Default labels written as the xxProduct fields in map. They are sent exactly as they stand.
     */
    private var productsEn: String = "English"
    private var productsEs: String = "Spanish"
    private var productsAr: String = "Arabic"
    private var productsFr: String = "French"
    private var productsPt: String = "Portuguese"
    private var productsZh: String = "Chinese"
    private var productsFa: String = "Persian"
    private var productsHi: String = "Hindi"
    private var productsDe: String = "German"
    private var productsPs: String = "Pashto"
    private var productsTr: String = "Turkish"
    private var productsBn: String = "Bengali"
    private var productsRu: String = "Russian"
    private var productsJa: String = "Japanese"
    private var productsJv: String = "Javanese"
    private var productsMs: String = "Malay"
    private var productsPa: String = "Punjabi"
    private var productsVi: String = "Vietnamese"
    private var productsIt: String = "Italian"
    private var productsUr: String = "Urdu"
    private var productsTh: String = "Thai "
    private var productsTa: String = "Tamil"
    private var productsTe: String = "Telugu"
    private var productsMr: String = "Marathi"
    private var productsIn: String = "Indonesian"
    private var productsKo: String = "korea"
    private var productsUk: String = "Ukrainian"
    private var productsSw: String = "Swahili"
    private var productsPl: String = "Polish"
    private var productsEl: String = "Greek"
    private var productsAm: String = "Amharic"
    private var productsSq: String = "Albanian"
    lateinit  var state: String
    lateinit  var country:String
    lateinit var city:String
    private lateinit var products: String
    var statusVar: Int = 0
    var productsUnitMeasurementVar: Int = 0
    var ratingBarVar: Double = 0.0
    /**
     * Selects which geographic levels receive the maps writes. At 0, only the daily and History
     * records are written.
     */
    var level: Int = 0
    lateinit var usersName: String
    /**
     * userJob is used as a document id in the daily, address and maps paths. The default "1"
     * applies until it is assigned.
     */
    var userJob:String=1.toString()
    lateinit  var userOccupation:String
    lateinit  var userSector:String
    lateinit var phone:String
    lateinit  var profileImage:String
    /**
     * The default is the text "null", not a null value, so it is stored as a string.
     */
    var job: String = "null"
    var latitudeVar = 0.0
    var longitudeVar = 0.0
    companion object {
        // Checks the entered price and quantity, then saves the chosen product
        // to the daily, user, address and maps collections in Firestore.
        private fun onAddProductClick(
            priceNewProductsMerchant: EditText,
            fragment: AddListNewFragment,
            quantityNewProductsMerchant: EditText,
            dialog: AlertDialog,
            item: Item<*>,
            viewName: Ref.ObjectRef<String>,
            view: View
        ) {        val Price = priceNewProductsMerchant.text.toString()
            // Only emptiness is checked. Price and quantity are stored as the raw text typed, so
            // values such as "0" or non-numeric text pass unchanged.
            if (Price.isEmpty()) {
                priceNewProductsMerchant.error = fragment.getString(R.string.enter_price)
                priceNewProductsMerchant.requestFocus()
                return
            }
            // Read only after the price passes, so at most one field shows an error at a time.
            val quantity = quantityNewProductsMerchant.text.toString()
            if (quantity.isEmpty()) {
                quantityNewProductsMerchant.error = fragment.getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
                return


            }
            // Reached only when both fields are non-empty. On an empty field the dialog stays open
            // and that field shows the error.
            dialog.dismiss()


            // Throws ClassCastException if the clicked item is not an AddListNewItem. At this
            // point the dialog has already been dismissed.
            val item2 = item as AddListNewItem
            // map is the full record for the daily feed. It combines the product's names, the
            // fragment's language labels, the merchant profile, location, time and the entered
            // price and quantity.
            val map = hashMapOf(
                "productsTypeVal" to item2.uid,
                "price" to Price,
                "ar" to item2.addListNew.ar,
                "en" to item2.addListNew.en,
                "fr" to item2.addListNew.fr,
                "pt" to item2.addListNew.pt,
                "es" to item2.addListNew.es,
                "zh" to item2.addListNew.zh,
                "fa" to item2.addListNew.fa,
                "hi" to item2.addListNew.hi,
                "de" to item2.addListNew.de,
                "ps" to item2.addListNew.ps,
                "tr" to item2.addListNew.tr,
                "bn" to item2.addListNew.bn,
                "ru" to item2.addListNew.ru,
                "ja" to item2.addListNew.ja,
                "jv" to item2.addListNew.jv,
                "ms" to item2.addListNew.ms,
                "pa" to item2.addListNew.pa,
                "vi" to item2.addListNew.vi,
                "it" to item2.addListNew.it,
                "ur" to item2.addListNew.ur,
                "th" to item2.addListNew.th,
                "ta" to item2.addListNew.ta,
                "te" to item2.addListNew.te,
                "mr" to item2.addListNew.mr,
                "in" to item2.addListNew.ind,
                "ko" to item2.addListNew.ko,
                "uk" to item2.addListNew.uk,
                "sw" to item2.addListNew.sw,
                "pl" to item2.addListNew.pl,
                "el" to item2.addListNew.el,
                "am" to item2.addListNew.am,
                "sq" to item2.addListNew.sq,
                "image" to item2.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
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
                "codeRef" to item2.addListNew.codeRef,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "job" to fragment.job,
                "sector"to fragment.userSector,
                "phone" to fragment.phone,
                "latitudeVar" to fragment.latitudeVar,
                "longitudeVar" to fragment.longitudeVar,
                "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "dateOfProduction" to fragment.dateOfProduction
            )
            // map5 is the per-user product record: the product's names, image and date, plus
            // price, quantity, unit and status. It carries no merchant or location data.
            val map5 = hashMapOf(
                "productsTypeVal" to item2.uid,
                "price" to Price, "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "ar" to item2.addListNew.ar,
                "en" to item2.addListNew.en,
                "fr" to item2.addListNew.fr,
                "pt" to item2.addListNew.pt,
                "es" to item2.addListNew.es,
                "zh" to item2.addListNew.zh,
                "fa" to item2.addListNew.fa,
                "hi" to item2.addListNew.hi,
                "de" to item2.addListNew.de,
                "ps" to item2.addListNew.ps,
                "tr" to item2.addListNew.tr,
                "bn" to item2.addListNew.bn,
                "ru" to item2.addListNew.ru,
                "ja" to item2.addListNew.ja,
                "jv" to item2.addListNew.jv,
                "ms" to item2.addListNew.ms,
                "pa" to item2.addListNew.pa,
                "vi" to item2.addListNew.vi,
                "it" to item2.addListNew.it,
                "ur" to item2.addListNew.ur,
                "th" to item2.addListNew.th,
                "ta" to item2.addListNew.ta,
                "te" to item2.addListNew.te,
                "mr" to item2.addListNew.mr,
                "in" to item2.addListNew.ind,
                "ko" to item2.addListNew.ko,
                "uk" to item2.addListNew.uk,
                "sw" to item2.addListNew.sw,
                "pl" to item2.addListNew.pl,
                "el" to item2.addListNew.el,
                "am" to item2.addListNew.am,
                "sq" to item2.addListNew.sq,
                "image" to item2.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
            )
            // map2 holds only the product's localized names, image and date, with no price,
            // merchant or productsTypeVal. It is shared by the productsType and products documents
            // so that every merchant writes the same content there.
            val map2 = hashMapOf(
                "ar" to item2.addListNew.ar,
                "en" to item2.addListNew.en,
                "fr" to item2.addListNew.fr,
                "pt" to item2.addListNew.pt,
                "es" to item2.addListNew.es,
                "zh" to item2.addListNew.zh,
                "fa" to item2.addListNew.fa,
                "hi" to item2.addListNew.hi,
                "de" to item2.addListNew.de,
                "ps" to item2.addListNew.ps,
                "tr" to item2.addListNew.tr,
                "bn" to item2.addListNew.bn,
                "ru" to item2.addListNew.ru,
                "ja" to item2.addListNew.ja,
                "jv" to item2.addListNew.jv,
                "ms" to item2.addListNew.ms,
                "pa" to item2.addListNew.pa,
                "vi" to item2.addListNew.vi,
                "it" to item2.addListNew.it,
                "ur" to item2.addListNew.ur,
                "in" to item2.addListNew.ind,
                "ko" to item2.addListNew.ko,
                "uk" to item2.addListNew.uk,
                "sw" to item2.addListNew.sw,
                "pl" to item2.addListNew.pl,
                "el" to item2.addListNew.el,
                "am" to item2.addListNew.am,
                "sq" to item2.addListNew.sq,
                "th" to item2.addListNew.th,
                "ta" to item2.addListNew.ta,
                "te" to item2.addListNew.te,
                "mr" to item2.addListNew.mr,
                "image" to item2.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
            )
            // ner holds the merchant's profile and location without any product or price. It is
            // written once per merchant under each commodity collection.
            val ner = hashMapOf(
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector"to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone
            )
            // nerSecond is ner plus price, quantity, unit and status. It is the per-merchant offer
            // stored under a specific product and in History.
            val nerSecond = hashMapOf(
                "price" to Price, "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone
            )
            // Daily path: year, then day, then country, then state, then userJob. Any of these
            // that is unset stops the method before any write is sent.
            val koricha = fragment.db.collection("daily").document(fragment.yearNow)
                .collection(fragment.dayNow).document(fragment.country)

                // The document id is hour, minute, second and user id joined by spaces. Two adds
                // by the same user in the same second merge into one document. This write runs for
                // every level, including 0.
                koricha.collection(fragment.state).document(fragment.userJob).collection("main")
                .document(
                fragment.timeValHour + " " + fragment.timeValMinute + " " + fragment.timeValSecond + " " + fragment.currentUsersId

            )
                .set(map, SetOptions.merge())
                .addOnSuccessListener { r ->
                }
                .addOnFailureListener {


                }
            // Levels are cumulative. Level 1 writes the user copy and the city-level maps, level 2
            // adds the state level, and only exactly 3 adds the country level. A level above 3
            // gets city and state but not country.
            if (fragment.level >= 1) {
                val isan = fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                // The per-user copy is keyed by the product uid. Re-adding the same product merges
                // over the earlier price and quantity.
                isan.collection(fragment.products)
                    .document(item2.uid)
                    .set(map5, SetOptions.merge())
                    .addOnSuccessListener { r ->
                    }
                    .addOnFailureListener {


                    }
                // This set has no merge option, so it replaces the whole address document. The
                // other writes only merge fields.
                fragment.db.collection("address").document(fragment.country)
                    .collection(fragment.state).document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection(fragment.products)
                    .document(fragment.currentUsersId)
                    .set(ner)
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }

                // The maps paths key on the "products" argument, while the users, address and
                // History paths use the products field. The two are separate values. A missing
                // argument becomes the document id "null".
                val mah = fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("city").document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .collection("commodity").document(fragment.currentUsersId)
                // Each merchant has one commodity document per product. A later add overwrites the
                // merchant's previous price and quantity fields there.
                mah.set(nerSecond, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }

                // Creates or updates the product-type entry at city level. Merge keeps fields that
                // other merchants' writes do not carry.
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("city").document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                // The nested products document reuses item2.uid as its id, the same id as its
                // parent productsType document.
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("city").document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                // Registers the merchant under the product category at city level, independent of
                // which product type was chosen.
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("city").document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(ner, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
            }
            if (fragment.level>=2){
                // State-level copy: the same three paths as the city level, with the city segment
                // left out.
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .collection("commodity").document(fragment.currentUsersId)
                    .set(nerSecond, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(ner, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
            }
            if (fragment.level==3){
                // Country-level copy: the state and city segments are left out as well.
                fragment.db.collection("maps").document(fragment.country)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .collection("commodity").document(fragment.currentUsersId)
                    .set(nerSecond, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(ner, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
            }
            // History writes run for every level, including 0. The document id comes from the
            // pattern "yyy.MMMM M.dd GGG hh:mm aaa": minute precision, a 12-hour clock and
            // default-locale text. Two adds of the same product within one minute therefore merge
            // into one document.
            val ish = fragment.db.collection("users")
                .document(fragment.currentUsersId).collection("History")
            ish.document(fragment.products).collection(item2.uid)
                .document(fragment.yearNow)
                .collection(fragment.dayOfYearNow).document(
                    SimpleDateFormat(
                        "yyy.MMMM M.dd GGG hh:mm aaa",
                        Locale.getDefault()
                    ).format(Date())
                )
                .set(nerSecond, SetOptions.merge())
                .addOnSuccessListener { r ->
                }
                .addOnFailureListener {
                }
            // No write is awaited and the listeners are empty, so this toast shows whether or not
            // any write succeeds. If viewName.element is null, the text begins with "null".
            Toast.makeText(
                fragment.context,
                viewName.element.toString() + " " + fragment.getString(R.string.clicked),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
