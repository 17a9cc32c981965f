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
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddListNewExtensionFragment : Fragment() {
    /**
     * If these are never assigned, the daily record stores 0.0 for both coordinates.
     */
    var latitudeVar: Double = 0.0
    var longitudeVar: Double = 0.0
    /**
     * This is lateinit. It must be assigned before the price dialog's add button is used, since
     * both the daily and the maps paths use it as a document id.
     */
    lateinit var userJob: String
    var level: Int = 0
    lateinit var userOccupation: String
    lateinit var userSector: String
    var ratingBarVar: Double = 0.0
    var productsUnitMeasurementVar: Int = 0
    var statusVar: Int = 0
    /**
     * This is read once, when the fragment is constructed. If no user is signed in, uid is null
     * and toString() yields the text "null", which then becomes part of every document path and
     * merchant_uid below.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().uid.toString()
    lateinit var usersName: String
    lateinit var profileImage: String
    lateinit var city: String
    lateinit var state: String
    lateinit var country: String
    lateinit var phone: String
    var job: String = ""
    private lateinit var products: String

    /**
     * timeVal and the hour/minute/second parts are assigned elsewhere. The parts form the daily
     * document id, and timeVal is stored as the "time" field.
     */
    private var timeVal: String = ""
    private var timeValMinute: String = ""
    private var timeValSecond: String = ""
    private var timeValHour: String = ""
    private val db = FirebaseFirestore.getInstance()

    /**
     * yearNow and dayNow name the year document and day collection under "daily". They must be set
     * before saving, because Firestore rejects an empty path segment.
     */
    private var yearNow: String = ""
    private var dayNow: String = ""
    /**
     * Any language left unassigned is written as an empty string in the daily record's
     * "<code>Product" fields.
     */
    private var productsAr: String = ""
    private var productsEn: String = ""
    private var productsEs: String = ""
    private var productsFr: String = ""
    private var productsHi: String = ""
    private var productsZh: String = ""
    private var productsFa: String = ""
    private var productsTr: String = ""
    private var productsAm: String = ""
    private var productsUk: String = ""
    private var productsKo: String = ""
    private var productsIn: String = ""
    private var productsPl: String = ""
    private var productsEl: String = ""
    private var productsBn: String = ""
    private var productsRu: String = ""
    private var productsJa: String = ""
    private var productsSw: String = ""
    private var productsUr: String = ""
    private var productsPt: String = ""
    private var productsDe: String = ""
    private var productsIt: String = ""
    private var productsMr: String = ""
    private var productsTa: String = ""
    private var productsTe: String = ""
    private var productsTh: String = ""
    private var productsVi: String = ""
    private var productsMs: String = ""
    private var productsPs: String = ""
    private var productsPa: String = ""
    private var productsSq: String = ""
    private var productsJv: String = ""

    // Positive button of the price dialog: validates the price and writes the chosen
    // extension entry into the daily, user, address and maps collections.
    private fun onPriceDialogAddClick(
        priceListExt: EditText,
        dialog: AlertDialog,
        item: Item<*>,
        infoProductsAdd: HashMap<String, Any>,
        viewName: String
    ) {
        // Only an empty field is rejected. Whitespace or non-numeric text passes, and the price is
        // stored as the raw string, never parsed.
        if (priceListExt.text.isNotEmpty()) {
            val priceExt = priceListExt.text.toString()
            // The dialog closes before any write is issued. Every write is asynchronous with empty
            // listeners, so nothing reports back to the user once this method returns.
            dialog.dismiss()

            // The `as` cast throws ClassCastException unless item is an AddListNewExtensionItem.
            // After it succeeds, Kotlin smart-casts item, which is why the later plain
            // `(item).addListNewExtension` reads compile without casting again.
            val infoCategoryAdd = hashMapOf(
                "productsTypeVal" to arguments?.getString("enProducts").toString(),
                "price" to priceExt,
                "sortUnit" to 4,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "ar" to (item as AddListNewExtensionItem).addListNewExtension.ar,
                "en" to (item).addListNewExtension.en,
                "fr" to (item).addListNewExtension.fr,
                "pt" to (item).addListNewExtension.pt,
                "es" to (item).addListNewExtension.es,
                "zh" to (item).addListNewExtension.zh,
                "fa" to (item).addListNewExtension.fa,
                "hi" to (item).addListNewExtension.hi,
                "de" to (item).addListNewExtension.de,
                "ps" to (item).addListNewExtension.ps,
                "tr" to (item).addListNewExtension.tr,
                "bn" to (item).addListNewExtension.bn,
                "ru" to (item).addListNewExtension.ru,
                "ja" to (item).addListNewExtension.ja,
                "jv" to (item).addListNewExtension.jv,
                "ms" to (item).addListNewExtension.ms,
                "pa" to (item).addListNewExtension.pa,
                "vi" to (item).addListNewExtension.vi,
                "it" to (item).addListNewExtension.it,
                "ur" to (item).addListNewExtension.ur,
                "in" to (item).addListNewExtension.ind,
                "ko" to (item).addListNewExtension.ko,
                "uk" to (item).addListNewExtension.uk,
                "sw" to (item).addListNewExtension.sw,
                "pl" to (item).addListNewExtension.pl,
                "el" to (item).addListNewExtension.el,
                "am" to (item).addListNewExtension.am,
                "sq" to (item).addListNewExtension.sq,
                "th" to (item).addListNewExtension.th,
                "ta" to (item).addListNewExtension.ta,
                "te" to (item).addListNewExtension.te,
                "mr" to (item).addListNewExtension.mr,
                "image" to (item).addListNewExtension.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).format(Date())
            )

            // This is the same translated names, image and date as infoCategoryAdd, without price,
            // unit or status. It is written to the shared product documents under maps, where
            // several merchants' entries meet.
            val infoCategoryAdd2 = hashMapOf(
                "ar" to (item).addListNewExtension.ar,
                "en" to (item).addListNewExtension.en,
                "fr" to (item).addListNewExtension.fr,
                "pt" to (item).addListNewExtension.pt,
                "es" to (item).addListNewExtension.es,
                "zh" to (item).addListNewExtension.zh,
                "fa" to (item).addListNewExtension.fa,
                "hi" to (item).addListNewExtension.hi,
                "de" to (item).addListNewExtension.de,
                "ps" to (item).addListNewExtension.ps,
                "tr" to (item).addListNewExtension.tr,
                "bn" to (item).addListNewExtension.bn,
                "ru" to (item).addListNewExtension.ru,
                "ja" to (item).addListNewExtension.ja,
                "jv" to (item).addListNewExtension.jv,
                "ms" to (item).addListNewExtension.ms,
                "pa" to (item).addListNewExtension.pa,
                "vi" to (item).addListNewExtension.vi,
                "it" to (item).addListNewExtension.it,
                "ur" to (item).addListNewExtension.ur,
                "in" to (item).addListNewExtension.ind,
                "ko" to (item).addListNewExtension.ko,
                "uk" to (item).addListNewExtension.uk,
                "sw" to (item).addListNewExtension.sw,
                "pl" to (item).addListNewExtension.pl,
                "el" to (item).addListNewExtension.el,
                "am" to (item).addListNewExtension.am,
                "sq" to (item).addListNewExtension.sq,
                "th" to (item).addListNewExtension.th,
                "ta" to (item).addListNewExtension.ta,
                "te" to (item).addListNewExtension.te,
                "mr" to (item).addListNewExtension.mr,
                "image" to (item).addListNewExtension.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).format(Date())
            )

            // These are the merchant's public details with no price. They are written to
            // per-merchant documents (address and commodity), keyed by currentUsersId.
            val infoCategoryAdd3 = hashMapOf(
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).format(Date()),
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone
            )

            // This is infoCategoryAdd3 plus price, unit and status. It is used where one
            // merchant's offer for one specific item is stored, and for History.
            val infoAdd3 = hashMapOf(
                "price" to priceExt,
                "sortUnit" to 4,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).format(Date()),
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone
            )


            // This is the full daily record. Unlike infoCategoryAdd, productsTypeVal here is the
            // item's uid rather than the "enProducts" argument. It also carries the per-language
            // product names, the merchant's profile and location.
            val infoAdd = hashMapOf(
                "productsTypeVal" to (item).uid,
                "price" to priceExt,
                "sortUnit" to 4,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "ar" to (item).addListNewExtension.ar,
                "en" to (item).addListNewExtension.en,
                "fr" to (item).addListNewExtension.fr,
                "pt" to (item).addListNewExtension.pt,
                "es" to (item).addListNewExtension.es,
                "zh" to (item).addListNewExtension.zh,
                "fa" to (item).addListNewExtension.fa,
                "hi" to (item).addListNewExtension.hi,
                "de" to (item).addListNewExtension.de,
                "ps" to (item).addListNewExtension.ps,
                "tr" to (item).addListNewExtension.tr,
                "bn" to (item).addListNewExtension.bn,
                "ru" to (item).addListNewExtension.ru,
                "ja" to (item).addListNewExtension.ja,
                "jv" to (item).addListNewExtension.jv,
                "ms" to (item).addListNewExtension.ms,
                "pa" to (item).addListNewExtension.pa,
                "vi" to (item).addListNewExtension.vi,
                "it" to (item).addListNewExtension.it,
                "ur" to (item).addListNewExtension.ur,
                "th" to (item).addListNewExtension.th,
                "ta" to (item).addListNewExtension.ta,
                "te" to (item).addListNewExtension.te,
                "mr" to (item).addListNewExtension.mr,
                "in" to (item).addListNewExtension.ind,
                "ko" to (item).addListNewExtension.ko,
                "uk" to (item).addListNewExtension.uk,
                "sw" to (item).addListNewExtension.sw,
                "pl" to (item).addListNewExtension.pl,
                "el" to (item).addListNewExtension.el,
                "am" to (item).addListNewExtension.am,
                "sq" to (item).addListNewExtension.sq,
                "image" to (item).addListNewExtension.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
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
                "codeRef" to (item).addListNewExtension.codeRef,
                "city" to city,
                "state" to state,
                "country" to country,
                "job" to job,
                "sector" to userSector,
                "phone" to phone,
                "latitudeVar" to latitudeVar,
                "longitudeVar" to longitudeVar
            )
            // The same id is used here and in the job-keyed write below, so both daily entries for
            // one save share a key. A second save by the same user in the same hour, minute and
            // second merges into the existing entry instead of adding one.
            db.collection("daily").document(yearNow).collection(dayNow)
                .document(country).collection(state).document(city).collection("main")
                .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                .set(infoAdd, SetOptions.merge())
                .addOnSuccessListener {
                }
                .addOnFailureListener {

                }

            // This mirrors the city-keyed entry above. Here userJob takes the city's place as the
            // document under the state collection, so city names and job values share that level.
            db.collection("daily").document(yearNow).collection(dayNow).document(country)
                .collection(state).document(userJob).collection("main")
                .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                .set(infoAdd, SetOptions.merge())
                .addOnSuccessListener {
                }
                .addOnFailureListener {

                }
            // The level decides how widely the entry is published. Level 0 writes only the two
            // daily entries. Level 1 and above adds the user, address, city-level maps and History
            // writes. Level 2 and above adds state-level maps.
            if (level >= 1) {
                // products is lateinit and is used here as a collection name. Reading it before
                // assignment throws UninitializedPropertyAccessException, as do userJob,
                // userOccupation, userSector, usersName, profileImage, city, state, country and
                // phone in the maps above.
                db.collection("users").document(currentUsersId).collection(products)
                    .document((item).uid)
                    .set(infoCategoryAdd, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                // Unlike the other writes, this set has no merge option. It replaces the whole
                // address document for this user, dropping fields that are absent from
                // infoCategoryAdd3.
                db.collection("address").document(country).collection(state).document(city)
                    .collection("job").document(userJob).collection(products)
                    .document(currentUsersId)
                    .set(infoCategoryAdd3)
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                // The path nests country, state, city, job, the "products" argument, the
                // "enProducts" argument and item uid. It then ends with a per-merchant commodity
                // document holding the priced offer.
                db.collection("maps").document(country).collection("state").document(state)
                    .collection("city").document(city).collection("job").document(userJob)
                    .collection("products").document(arguments?.getString("products").toString())
                    .collection("productsType").document(arguments?.getString("enProducts").toString()).collection("products")
                    .document((item).uid).collection("commodity")
                    .document(currentUsersId)
                    .set(infoAdd3, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }


                // infoProductsAdd comes from the caller and is merged into the product-type
                // document, alongside the item document written next.
                db.collection("maps").document(country).collection("state").document(state)
                    .collection("city").document(city).collection("job").document(userJob)
                    .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country).collection("state").document(state)
                    .collection("city").document(city).collection("job").document(userJob)
                    .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                    .document(arguments?.getString("enProducts").toString()).collection("products")
                    .document((item).uid)
                    .set(infoCategoryAdd2, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country).collection("state").document(state)
                    .collection("city").document(city).collection("job").document(userJob)
                    .collection("products").document(arguments?.getString("products").toString()).collection("commodity")
                    .document(currentUsersId)
                    .set(infoCategoryAdd3, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                if (level >= 2) {
                    // These are the same four writes as the city level, with the city segment left
                    // out, so the entries aggregate per state.
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("job").document(userJob)
                        .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("job").document(userJob)
                        .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString()).collection("products")
                        .document((item).uid).collection("commodity")
                        .document(currentUsersId)
                        .set(infoAdd3, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("job").document(userJob)
                        .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString()).collection("products")
                        .document((item).uid)
                        .set(infoCategoryAdd2, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("job").document(userJob)
                        .collection("products").document(arguments?.getString("products").toString()).collection("commodity")
                        .document(currentUsersId)
                        .set(infoCategoryAdd3, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                }
                // This is an equality test, not >=. A level above 3 still gets the state-level
                // writes, but skips these country-level ones.
                if (level == 3) {
                    // These are the same four writes again, with both state and city left out, so
                    // the entries aggregate per country.
                    db.collection("maps").document(country).collection("job")
                        .document(userJob).collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("job")
                        .document(userJob).collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString()).collection("products")
                        .document((item).uid).collection("commodity")
                        .document(currentUsersId)
                        .set(infoAdd3, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("job")
                        .document(userJob).collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString()).collection("products")
                        .document((item).uid)
                        .set(infoCategoryAdd2, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("job")
                        .document(userJob).collection("products").document(arguments?.getString("products").toString()).collection("commodity")
                        .document(currentUsersId)
                        .set(infoCategoryAdd3, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                }

                // A Firestore document id containing "/" is read as extra path segments. So the
                // dd/MM/yyyy key nests as History/{dd}/{MM}/{yyyy} before reaching the products
                // collection.
                db.collection("users").document(currentUsersId).collection("History")
                    .document(
                        SimpleDateFormat(
                            "dd/MM/yyyy", Locale.getDefault()
                        ).format(Date())
                    ).collection(products).document((item).uid)
                    .set(infoAdd3, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }
            }
            // The toast is shown right after the writes are started, not when they finish, and for
            // every level. It appears even if every write later fails, because all the failure
            // listeners are empty.
            Toast.makeText(
                context,
                "$viewName  ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()

        } else {
            // On the invalid path the dialog is not dismissed here, and nothing is written.
            priceListExt.error = getString(R.string.enter_price)
            priceListExt.requestFocus()
        }
    }
}
