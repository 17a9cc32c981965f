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

/**
 * Holds the signed-in user's profile, location, level and current-time values that
 * onPriceConfirmed turns into Firestore paths and document fields.
 */
class AddListNewExtensionThirdFragment : Fragment() {

    /**
     * Obtained once when the fragment is constructed; every write below goes through this
     * instance.
     */
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    lateinit var usersName: String//\\\User's name
    /**
     * These default to empty strings and are path segments or parts of document ids, so they must
     * be set before a price is saved.
     */
    private var dayNow: String = ""////\\\\Time
    private var dayOfYearNow: String = ""
    private var yearNow: String = ""
    private var timeVal: String = ""
    private var timeValHour: String = ""
    private var timeValMinute: String = ""
    private var timeValSecond: String = ""
    /**
     * Product-group names per language, written as the xxProduct fields of the daily trade offer;
     * any not set are stored as empty strings.
     */
    private var productsAr: String = ""////\\\\Multiple Languages
    private var productsEs: String = ""
    private var productsEn: String = ""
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
    lateinit var profileImage: String/////\\\\User's image
    /**
     * Evaluated once at construction, so every path and merchant_uid written by this instance uses
     * the same id.
     */
    private val currentUsersId: String = getCurrentUsersId()
    /**
     * Written as a Double in the merchant and commodity maps.
     */
    var ratingBarVar: Double = 0.00//////\\\\rating var
    private lateinit var products: String
    /**
     * Coordinates go only into the daily trade offer, not into the maps or users writes.
     */
    var latitudeVar = 0.00////////////////////Axis
    var longitudeVar = 0.00
    var statusVar = 0
    var productsUnitMeasurementVar = 0//////Products Unit Measurement Var
    lateinit var country: String////User location
    lateinit var state: String
    lateinit var city: String
    lateinit var userJob: String/////user job
    /**
     * Controls how far up the maps tree a price is copied: 0 writes only the daily entries, 1 adds
     * user, address and city level, 2 adds state level, and exactly 3 adds country level.
     */
    var level = 0
    lateinit var userOccupation: String
    lateinit var userSector: String
    /**
     * Nullable, unlike the other profile fields; a null job is stored as a null field.
     */
    var job: String? = null
    lateinit var phone: String


    // Saves the entered price of the clicked product to the daily, user, address and map collections.
    private fun onPriceConfirmed(
        priceListExt: EditText,
        fragment: AddListNewExtensionThirdFragment,
        dialog: AlertDialog,
        clickedItem: Item<*>,
        infoProductsAdd: java.util.HashMap<String, Any>,
        viewName: Ref.ObjectRef<String?>,
        view: View,
    ) {

        // Only an empty string is rejected; spaces or non-numeric text pass, and the price is
        // stored as entered, as a String.
        val priceVar = priceListExt.text.toString()
        when {
            priceVar.isEmpty() -> {
                // On empty input the dialog stays open with the field error shown and nothing is
                // written.
                priceListExt.error = fragment.getString(R.string.enter_price)
                priceListExt.requestFocus()
                return
            }
        }
        // Dismissed only after validation so the user can correct an empty price without reopening
        // the dialog.
        dialog.dismiss()

        // The cast throws ClassCastException unless the clicked item is an
        // AddListNewExtensionTherdItem.
        val listItem = clickedItem as AddListNewExtensionTherdItem

        // Full product entry for the user's own product list. A missing "enProducts" argument
        // becomes the string "null" through toString(), here and in every maps path that uses it.
        val infoProducts = hashMapOf(

            "productsTypeVal" to fragment.arguments?.getString("enProducts").toString(),
            "price" to priceVar,
            "sortUnit" to 4,
            "unit" to fragment.productsUnitMeasurementVar,
            "statusVar" to fragment.statusVar,
            "ar" to listItem.addListNewExtensionTherd.ar,
            "en" to listItem.addListNewExtensionTherd.en,
            "fr" to listItem.addListNewExtensionTherd.fr,
            "pt" to listItem.addListNewExtensionTherd.pt,
            "es" to listItem.addListNewExtensionTherd.es,
            "zh" to listItem.addListNewExtensionTherd.zh,
            "fa" to listItem.addListNewExtensionTherd.fa,
            "hi" to listItem.addListNewExtensionTherd.hi,
            "de" to listItem.addListNewExtensionTherd.de,
            "ps" to listItem.addListNewExtensionTherd.ps,
            "tr" to listItem.addListNewExtensionTherd.tr,
            "bn" to listItem.addListNewExtensionTherd.bn,
            "ru" to listItem.addListNewExtensionTherd.ru,
            "ja" to listItem.addListNewExtensionTherd.ja,
            "jv" to listItem.addListNewExtensionTherd.jv,
            "ms" to listItem.addListNewExtensionTherd.ms,
            "pa" to listItem.addListNewExtensionTherd.pa,
            "vi" to listItem.addListNewExtensionTherd.vi,
            "it" to listItem.addListNewExtensionTherd.it,
            "ur" to listItem.addListNewExtensionTherd.ur,
            "in" to listItem.addListNewExtensionTherd.ind,
            "ko" to listItem.addListNewExtensionTherd.ko,
            "uk" to listItem.addListNewExtensionTherd.uk,
            "sw" to listItem.addListNewExtensionTherd.sw,
            "pl" to listItem.addListNewExtensionTherd.pl,
            "el" to listItem.addListNewExtensionTherd.el,
            "am" to listItem.addListNewExtensionTherd.am,
            "sq" to listItem.addListNewExtensionTherd.sq,
            "th" to listItem.addListNewExtensionTherd.th,
            "ta" to listItem.addListNewExtensionTherd.ta,
            "te" to listItem.addListNewExtensionTherd.te,
            "mr" to listItem.addListNewExtensionTherd.mr,
            "image" to listItem.addListNewExtensionTherd.image,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            )

        )

        // Same translations, image and date as infoProducts but without price, unit, sortUnit,
        // statusVar or productsTypeVal, so merging it into a shared product document never carries
        // one merchant's price.
        val infoProductsAddInside = hashMapOf(

            "ar" to listItem.addListNewExtensionTherd.ar,
            "en" to listItem.addListNewExtensionTherd.en,
            "fr" to listItem.addListNewExtensionTherd.fr,
            "pt" to listItem.addListNewExtensionTherd.pt,
            "es" to listItem.addListNewExtensionTherd.es,
            "zh" to listItem.addListNewExtensionTherd.zh,
            "fa" to listItem.addListNewExtensionTherd.fa,
            "hi" to listItem.addListNewExtensionTherd.hi,
            "de" to listItem.addListNewExtensionTherd.de,
            "ps" to listItem.addListNewExtensionTherd.ps,
            "tr" to listItem.addListNewExtensionTherd.tr,
            "bn" to listItem.addListNewExtensionTherd.bn,
            "ru" to listItem.addListNewExtensionTherd.ru,
            "ja" to listItem.addListNewExtensionTherd.ja,
            "jv" to listItem.addListNewExtensionTherd.jv,
            "ms" to listItem.addListNewExtensionTherd.ms,
            "pa" to listItem.addListNewExtensionTherd.pa,
            "vi" to listItem.addListNewExtensionTherd.vi,
            "it" to listItem.addListNewExtensionTherd.it,
            "ur" to listItem.addListNewExtensionTherd.ur,
            "in" to listItem.addListNewExtensionTherd.ind,
            "ko" to listItem.addListNewExtensionTherd.ko,
            "uk" to listItem.addListNewExtensionTherd.uk,
            "sw" to listItem.addListNewExtensionTherd.sw,
            "pl" to listItem.addListNewExtensionTherd.pl,
            "el" to listItem.addListNewExtensionTherd.el,
            "am" to listItem.addListNewExtensionTherd.am,
            "sq" to listItem.addListNewExtensionTherd.sq,
            "th" to listItem.addListNewExtensionTherd.th,
            "ta" to listItem.addListNewExtensionTherd.ta,
            "te" to listItem.addListNewExtensionTherd.te,
            "mr" to listItem.addListNewExtensionTherd.mr,
            "image" to listItem.addListNewExtensionTherd.image,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            )

        )


        // Every lateinit property read from here on (usersName, profileImage, products, country,
        // state, city, userJob, userOccupation, userSector, phone) must already be assigned, or
        // the read throws UninitializedPropertyAccessException.
        val merchantVar = hashMapOf(

            "merchant" to fragment.usersName,
            "merchant_uid" to fragment.currentUsersId,
            "image" to fragment.profileImage,
            "ratingBarVar" to fragment.ratingBarVar,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            ),
            "job" to fragment.job,
            "occupation" to fragment.userOccupation,
            "sector" to fragment.userSector,
            "city" to fragment.city,
            "state" to fragment.state,
            "country" to fragment.country,
            "phone" to fragment.phone,

            )

        // merchantVar plus the price, unit, sortUnit and statusVar of this one product, stored per
        // merchant under the product.
        val commodityVar = hashMapOf(

            "price" to priceVar,
            "sortUnit" to 4,
            "unit" to fragment.productsUnitMeasurementVar,
            "statusVar" to fragment.statusVar,
            "merchant" to fragment.usersName,
            "merchant_uid" to fragment.currentUsersId,
            "image" to fragment.profileImage,
            "ratingBarVar" to fragment.ratingBarVar,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            ),
            "job" to fragment.job,
            "occupation" to fragment.userOccupation,
            "sector" to fragment.userSector,
            "city" to fragment.city,
            "state" to fragment.state,
            "country" to fragment.country,
            "phone" to fragment.phone,

            )

        // Here productsTypeVal is the item uid, whereas infoProducts uses the "enProducts"
        // argument. Plain language keys hold the item's names and the xxProduct keys hold the
        // fragment's product-group names.
        val tradeOffers = hashMapOf(

            "productsTypeVal" to listItem.uid,
            "price" to priceVar,
            "unit" to fragment.productsUnitMeasurementVar,
            "sortUnit" to 4,
            "statusVar" to fragment.statusVar,
            "ar" to listItem.addListNewExtensionTherd.ar,
            "en" to listItem.addListNewExtensionTherd.en,
            "fr" to listItem.addListNewExtensionTherd.fr,
            "pt" to listItem.addListNewExtensionTherd.pt,
            "es" to listItem.addListNewExtensionTherd.es,
            "zh" to listItem.addListNewExtensionTherd.zh,
            "fa" to listItem.addListNewExtensionTherd.fa,
            "hi" to listItem.addListNewExtensionTherd.hi,
            "de" to listItem.addListNewExtensionTherd.de,
            "ps" to listItem.addListNewExtensionTherd.ps,
            "tr" to listItem.addListNewExtensionTherd.tr,
            "bn" to listItem.addListNewExtensionTherd.bn,
            "ru" to listItem.addListNewExtensionTherd.ru,
            "ja" to listItem.addListNewExtensionTherd.ja,
            "jv" to listItem.addListNewExtensionTherd.jv,
            "ms" to listItem.addListNewExtensionTherd.ms,
            "pa" to listItem.addListNewExtensionTherd.pa,
            "vi" to listItem.addListNewExtensionTherd.vi,
            "it" to listItem.addListNewExtensionTherd.it,
            "ur" to listItem.addListNewExtensionTherd.ur,
            "th" to listItem.addListNewExtensionTherd.th,
            "ta" to listItem.addListNewExtensionTherd.ta,
            "te" to listItem.addListNewExtensionTherd.te,
            "mr" to listItem.addListNewExtensionTherd.mr,
            "in" to listItem.addListNewExtensionTherd.ind,
            "ko" to listItem.addListNewExtensionTherd.ko,
            "uk" to listItem.addListNewExtensionTherd.uk,
            "sw" to listItem.addListNewExtensionTherd.sw,
            "pl" to listItem.addListNewExtensionTherd.pl,
            "el" to listItem.addListNewExtensionTherd.el,
            "am" to listItem.addListNewExtensionTherd.am,
            "sq" to listItem.addListNewExtensionTherd.sq,
            "image" to listItem.addListNewExtensionTherd.image,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            ),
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
            "codeRef" to listItem.addListNewExtensionTherd.codeRef,
            "city" to fragment.city,
            "state" to fragment.state,
            "country" to fragment.country,
            "job" to fragment.job,
            "sector" to fragment.userSector,
            "phone" to fragment.phone,
            "latitudeVar" to fragment.latitudeVar,
            "longitudeVar" to fragment.longitudeVar,

            )


        // Daily feed by city. The document id joins hour, minute, second and user id with spaces,
        // so two saves by the same user in the same second merge into one document.
        fragment.db.collection("daily")
            .document(fragment.yearNow)
            .collection(fragment.dayNow)
            .document(fragment.country)
            .collection(fragment.state)
            .document(fragment.city)
            .collection("main")
            .document("${fragment.timeValHour} ${fragment.timeValMinute} ${fragment.timeValSecond} ${fragment.currentUsersId}")
            .set(tradeOffers, SetOptions.merge())
            .addOnSuccessListener {
            }.addOnFailureListener { e ->

            }


        // The same offer is written again with userJob in place of city. If userJob equals city,
        // both writes target one document.
        fragment.db.collection("daily")
            .document(fragment.yearNow)
            .collection(fragment.dayNow)
            .document(fragment.country)
            .collection(fragment.state)
            .document(fragment.userJob)
            .collection("main")
            .document("${fragment.timeValHour} ${fragment.timeValMinute} ${fragment.timeValSecond} ${fragment.currentUsersId}")
            .set(tradeOffers, SetOptions.merge())
            .addOnSuccessListener {
            }.addOnFailureListener { e ->

            }


        // None of these writes waits for another or reports an outcome, so Firestore may apply
        // them in any order and some can fail while others succeed.
        if (fragment.level >= 1) {

            // The product document id is the item uid, so saving the same product again merges
            // over the earlier price.
            fragment.db.collection("users")
                .document(fragment.currentUsersId)
                .collection(fragment.products)
                .document(listItem.uid)
                .set(infoProducts, SetOptions.merge())
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }


            // Without SetOptions.merge this replaces the whole merchant document under address,
            // dropping any field not in merchantVar.
            fragment.db.collection("address")
                .document(fragment.country)
                .collection(fragment.state)
                .document(fragment.city)
                .collection("job")
                .document(fragment.userJob)
                .collection(fragment.products)
                .document(fragment.currentUsersId)
                .set(merchantVar)
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }

            // City-level maps tree. The path takes the "products" and "enProducts" fragment
            // arguments, then the item uid, with one commodity document per merchant holding that
            // merchant's price.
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
                .document(listItem.uid)
                .collection("commodity")
                .document(fragment.currentUsersId)
                .set(commodityVar, SetOptions.merge())
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }

            // infoProductsAdd comes from the caller and is merged into the product-type document
            // shared by all merchants of this city and job.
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
                }.addOnFailureListener { e ->

                }

            // Shared item document: merging infoProductsAddInside refreshes names, image and date
            // without touching other merchants' commodity entries below it.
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
                .document(listItem.uid)
                .set(infoProductsAddInside, SetOptions.merge())
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }

            // Registers the merchant under the product group without a price.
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
                .set(merchantVar, SetOptions.merge())
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }


            // State level repeats the four maps writes with the city segments left out.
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
                    }.addOnFailureListener { e ->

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
                    .document(listItem.uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(commodityVar, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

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
                    .document(listItem.uid)
                    .set(infoProductsAddInside, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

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
                    .set(merchantVar, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }

            }

            // An equality test, so a level above 3 gets city and state writes but not these
            // country-level ones.
            if (fragment.level == 3) {


                // Country level repeats the maps writes with state and city segments left out.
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
                    }.addOnFailureListener { e ->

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
                    .document(listItem.uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(commodityVar, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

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
                    .document(listItem.uid)
                    .set(infoProductsAddInside, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }

                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(merchantVar, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }


            }

            // Price history, written only when level is at least 1. The id uses year, full month
            // name, month number, day, era and 12-hour time to the minute with an AM/PM marker in
            // the device locale, so saves of the same item within one minute merge into one
            // document.
            fragment.db.collection("users")
                .document(fragment.currentUsersId)
                .collection("History")
                .document(fragment.products)
                .collection(listItem.uid)
                .document(fragment.yearNow)
                .collection(fragment.dayOfYearNow)
                .document(
                    SimpleDateFormat(
                        "yyy.MMMM M.dd GGG hh:mm aaa",
                        Locale.getDefault()
                    ).format(Date())
                )
                .set(commodityVar, SetOptions.merge())
                .addOnSuccessListener {

                }.addOnFailureListener { e ->

                }

        }



        // Shown as soon as the writes are queued, before any of them completes. A null
        // viewName.element appears as "null" in the text.
        Toast.makeText(
            fragment.context,
            "${viewName.element} ${fragment.getString(R.string.clicked)}",
            Toast.LENGTH_SHORT
        ).show()

    }


}
