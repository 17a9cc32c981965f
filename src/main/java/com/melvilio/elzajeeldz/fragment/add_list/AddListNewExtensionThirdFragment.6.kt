package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.ContentValues
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.xwray.groupie.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionTherdItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref

class AddListNewExtensionThirdFragment : Fragment() {
    private val db = FirebaseFirestore.getInstance()

    /**
     * Used as path segments in the daily and history writes, so they must be filled before a
     * confirm.
     */
    private var dayOfYearNow: String = ""
    private var dayNow: String = ""
    private var yearNow: String = ""
    private lateinit var products: String
    /**
     * Read when the fragment is constructed. The !! throws if no user is signed in at that moment,
     * so the fragment must only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    lateinit var usersName: String
    lateinit var userJob: String
    lateinit var userOccupation: String
    lateinit var userSector: String
    lateinit var city: String
    lateinit var state: String
    lateinit var country: String
    lateinit var phone: String
    lateinit var profileImage: String

    /**
     * If these are never set, the 0 and 0.0 defaults are written as they are.
     */
    var latitudeVar: Double = 0.0
    var longitudeVar: Double = 0.0
    var ratingBarVar: Double = 0.0
    var productsUnitMeasurementVar: Int = 0
    var statusVar: Int = 0

    /**
     * job is the value stored in the records and may be null. userJob is the one used in document
     * paths.
     */
    var job: String? = null
    private var dateOfProduction: String? = null

    private var timeVal: String? = null
    private var timeValMinute: String? = null
    private var timeValSecond: String? = null
    private var timeValHour: String? = null

    /**
     * Any of these left null is written as a null field in the daily record.
     */
    private var productsAr: String? = null
    private var productsEs: String? = null
    private var productsEn: String? = null
    private var productsFr: String? = null
    private var productsPt: String? = null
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

    /**
     * Write depth. At 0 only the daily feed is written. At 1 or more, the users, address,
     * city-level maps and history writes are added. At 2 or more, state-level maps writes are
     * added, and exactly 3 also adds country-level maps writes.
     */
    var level = 0

    /**
     * The companion can read the fragment's private fields, so the fragment is passed in
     * explicitly as tActivity rather than used as this.
     */
    companion object {
        // Checks price and quantity, then writes the chosen product to the daily, user,
        // address and maps collections according to the user's level.
        private fun onConfirmAddProduct(
            priceNewProductsMerchant: EditText,
            tActivity: AddListNewExtensionThirdFragment,
            quantityNewProductsMerchant: EditText,
            add: AlertDialog,
            item: Item<*>,
            infoProductsAdd: HashMap<String, Any>,
            viewName: Ref.ObjectRef<String>,
            view: View,
        ) {
            // Price is checked before quantity. Only the first empty field gets the error and the
            // focus, and the other is checked on the next confirm.
            val price = priceNewProductsMerchant.text.toString()
            if (price.isEmpty()) {
                priceNewProductsMerchant.error = tActivity.getString(R.string.enter_price)
                priceNewProductsMerchant.requestFocus()
                return
            }

            val quantity = quantityNewProductsMerchant.text.toString()
            if (quantity.isEmpty()) {
                quantityNewProductsMerchant.error = tActivity.getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
                return
            }
            // The dialog closes only after both fields are non-empty. The values are kept as raw
            // text and never parsed, so any non-empty input, even spaces, passes.
            add.dismiss()

            // This cast throws ClassCastException for any other Item type. After it, item is
            // smart-cast, which makes uid and addListNewExtensionTherd readable below.
            item as AddListNewExtensionTherdItem
            // Full record for the daily feed: the item's names in each language, the fragment's
            // productsXx names, the merchant profile, location, price and quantity. The "in" key
            // reads the ind property because in is a Kotlin keyword. Every lateinit profile field
            // read here must already be set, or this throws UninitializedPropertyAccessException.
            val infoProductsTypeMain = hashMapOf(
                "productsTypeVal" to item.uid,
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
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "arProduct" to tActivity.productsAr,
                "enProduct" to tActivity.productsEn,
                "frProduct" to tActivity.productsFr,
                "ptProduct" to tActivity.productsPt,
                "esProduct" to tActivity.productsEs,
                "zhProduct" to tActivity.productsZh,
                "faProduct" to tActivity.productsFa,
                "hiProduct" to tActivity.productsHi,
                "deProduct" to tActivity.productsDe,
                "psProduct" to tActivity.productsPs,
                "trProduct" to tActivity.productsTr,
                "bnProduct" to tActivity.productsBn,
                "ruProduct" to tActivity.productsRu,
                "jaProduct" to tActivity.productsJa,
                "jvProduct" to tActivity.productsJv,
                "msProduct" to tActivity.productsMs,
                "paProduct" to tActivity.productsPa,
                "viProduct" to tActivity.productsVi,
                "itProduct" to tActivity.productsIt,
                "urProduct" to tActivity.productsUr,
                "thProduct" to tActivity.productsTh,
                "taProduct" to tActivity.productsTa,
                "teProduct" to tActivity.productsTe,
                "mrProduct" to tActivity.productsMr,
                "inProduct" to tActivity.productsIn,
                "koProduct" to tActivity.productsKo,
                "ukProduct" to tActivity.productsUk,
                "swProduct" to tActivity.productsSw,
                "plProduct" to tActivity.productsPl,
                "elProduct" to tActivity.productsEl,
                "amProduct" to tActivity.productsAm,
                "sqProduct" to tActivity.productsSq,
                "profileImage" to tActivity.profileImage,
                "currentUsersId" to tActivity.currentUsersId,
                "name" to tActivity.usersName,
                "time" to tActivity.timeVal,
                "codeRef" to item.addListNewExtensionTherd.codeRef,
                "city" to tActivity.city,
                "state" to tActivity.state,
                "country" to tActivity.country,
                "job" to tActivity.job,
                "sector" to tActivity.userSector,
                "phone" to tActivity.phone,
                "latitudeVar" to tActivity.latitudeVar,
                "longitudeVar" to tActivity.longitudeVar,
                "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to tActivity.productsUnitMeasurementVar,
                "statusVar" to tActivity.statusVar,
                "dateOfProduction" to tActivity.dateOfProduction,
            )

            // The string template turns a null arguments bundle, or a missing "enProducts" key,
            // into the literal text "null". That text is stored here and also used as a path
            // segment in the maps writes below. The "products" argument behaves the same way.
            val infoProductsType = hashMapOf(
                "productsTypeVal" to "${tActivity.arguments?.getString("enProducts")}",
                "price" to price,
                "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to tActivity.productsUnitMeasurementVar,
                "statusVar" to tActivity.statusVar,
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
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            )

            // Catalog entry for the item alone: names, image and date, with no price or merchant.
            // Every merchant offering the item merges into the same document.
            val infoProductsLive = hashMapOf(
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
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            )

            // Merchant profile with no price or quantity. It is stored under the address tree and
            // under each products/commodity document.
            val infoUsers = hashMapOf(
                "merchant" to tActivity.usersName,
                "merchant_uid" to tActivity.currentUsersId,
                "image" to tActivity.profileImage,
                "ratingBarVar" to tActivity.ratingBarVar,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "job" to tActivity.job,
                "occupation" to tActivity.userOccupation,
                "sector" to tActivity.userSector,
                "city" to tActivity.city,
                "state" to tActivity.state,
                "country" to tActivity.country,
                "phone" to tActivity.phone,
            )

            // Offer for this item from this merchant: price, quantity and unit together with the
            // profile. It is keyed by the merchant's uid under the item's commodity collection.
            val infoProductsDMRENC = hashMapOf(
                "price" to price,
                "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to tActivity.productsUnitMeasurementVar,
                "statusVar" to tActivity.statusVar,
                "merchant" to tActivity.usersName,
                "merchant_uid" to tActivity.currentUsersId,
                "image" to tActivity.profileImage,
                "ratingBarVar" to tActivity.ratingBarVar,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "job" to tActivity.job,
                "occupation" to tActivity.userOccupation,
                "sector" to tActivity.userSector,
                "city" to tActivity.city,
                "state" to tActivity.state,
                "country" to tActivity.country,
                "phone" to tActivity.phone,
            )

            // This daily write runs at every level, including 0, and at level 0 it is the only
            // write made. The document id is hour, minute, second and uid joined by spaces, so two
            // confirmations by the same user within one second go to one document and merge field
            // by field. An unset time part shows up as the text "null" in the id.
            tActivity
                .db.collection("daily")
                .document(tActivity.yearNow)
                .collection(tActivity.dayNow)
                .document(tActivity.country)
                .collection(tActivity.state)
                .document(tActivity.userJob)
                .collection("main")
                .document("${tActivity.timeValHour} ${tActivity.timeValMinute} ${tActivity.timeValSecond} ${tActivity.currentUsersId}")
                .set(infoProductsTypeMain, SetOptions.merge())
                .addOnSuccessListener {
                    Log.d(ContentValues.TAG, "onItemClick: success")
                }
                .addOnFailureListener {
                    Log.d(ContentValues.TAG, "onItemClick: failure", it)
                }

            // Each set call below is a separate request, not a batch. They run without waiting for
            // each other, and a failure is only logged, so some paths can be updated while others
            // are not. The dialog is already closed and nothing is rolled back.
            if (tActivity.level >= 1) {
                // This collection is named by products, a lateinit field. It must be set before
                // level 1 or higher is reached.
                tActivity
                    .db
                    .collection("users")
                    .document(tActivity.currentUsersId)
                    .collection(tActivity.products)
                    .document(item.uid)
                    .set(infoProductsType, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(ContentValues.TAG, "onItemClick: success")
                    }
                    .addOnFailureListener {
                        Log.d(ContentValues.TAG, "onItemClick: failure", it)
                    }

                // Unlike every other write here, this set has no SetOptions.merge. It replaces the
                // whole address document with infoUsers, so any field another writer stored on it
                // is dropped.
                tActivity
                    .db
                    .collection("address")
                    .document(tActivity.country)
                    .collection(tActivity.state)
                    .document(tActivity.city)
                    .collection("job")
                    .document(tActivity.userJob)
                    .collection(tActivity.products)
                    .document(tActivity.currentUsersId)
                    .set(infoUsers)
                    .addOnSuccessListener {
                        Log.d(ContentValues.TAG, "onItemClick: success")
                    }
                    .addOnFailureListener {
                        Log.d(ContentValues.TAG, "onItemClick: failure", it)
                    }

                tActivity
                    .db
                    .collection("maps")
                    .document(tActivity.country)
                    .collection("state")
                    .document(tActivity.state)
                    .collection("city")
                    .document(tActivity.city)
                    .collection("job")
                    .document(tActivity.userJob)
                    .collection("products")
                    .document("${tActivity.arguments?.getString("products")}")
                    .collection("productsType")
                    .document("${tActivity.arguments?.getString("enProducts")}")
                    .collection("products")
                    .document(item.uid)
                    .collection("commodity")
                    .document(tActivity.currentUsersId)
                    .set(infoProductsDMRENC, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(ContentValues.TAG, "onItemClick: success")
                    }
                    .addOnFailureListener {
                        Log.d(ContentValues.TAG, "onItemClick: failure", it)
                    }

                // infoProductsAdd comes from the caller unchanged and is merged into the
                // product-type document at each tier.
                tActivity
                    .db
                    .collection("maps")
                    .document(tActivity.country)
                    .collection("state")
                    .document(tActivity.state)
                    .collection("city")
                    .document(tActivity.city)
                    .collection("job")
                    .document(tActivity.userJob)
                    .collection("products")
                    .document("${tActivity.arguments?.getString("products")}")
                    .collection("productsType")
                    .document("${tActivity.arguments?.getString("enProducts")}")
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(ContentValues.TAG, "onItemClick: success")
                    }
                    .addOnFailureListener {
                        Log.d(ContentValues.TAG, "onItemClick: failure", it)
                    }

                tActivity
                    .db
                    .collection("maps")
                    .document(tActivity.country)
                    .collection("state")
                    .document(tActivity.state)
                    .collection("city")
                    .document(tActivity.city)
                    .collection("job")
                    .document(tActivity.userJob)
                    .collection("products")
                    .document("${tActivity.arguments?.getString("products")}")
                    .collection("productsType")
                    .document("${tActivity.arguments?.getString("enProducts")}")
                    .collection("products")
                    .document(item.uid)
                    .set(infoProductsLive, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(ContentValues.TAG, "onItemClick: success")
                    }
                    .addOnFailureListener {
                        Log.d(ContentValues.TAG, "onItemClick: failure", it)
                    }


                tActivity
                    .db
                    .collection("maps")
                    .document(tActivity.country)
                    .collection("state")
                    .document(tActivity.state)
                    .collection("city")
                    .document(tActivity.city)
                    .collection("job")
                    .document(tActivity.userJob)
                    .collection("products")
                    .document("${tActivity.arguments?.getString("products")}")
                    .collection("commodity")
                    .document(tActivity.currentUsersId)
                    .set(infoUsers, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(ContentValues.TAG, "onItemClick: success")
                    }
                    .addOnFailureListener {
                        Log.d(ContentValues.TAG, "onItemClick: failure", it)
                    }

                // Level 2 and higher also repeat the maps writes one level up, on paths that skip
                // the city segment.
                if (tActivity.level >= 2) {
                    tActivity
                        .db
                        .collection("maps")
                        .document(tActivity.country)
                        .collection("state")
                        .document(tActivity.state)
                        .collection("job")
                        .document(tActivity.userJob)
                        .collection("products")
                        .document("${tActivity.arguments?.getString("products")}")
                        .collection("productsType")
                        .document("${tActivity.arguments?.getString("enProducts")}")
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "onItemClick: success")
                        }
                        .addOnFailureListener {
                            Log.d(ContentValues.TAG, "onItemClick: failure", it)
                        }

                    tActivity
                        .db
                        .collection("maps")
                        .document(tActivity.country)
                        .collection("state")
                        .document(tActivity.state)
                        .collection("job")
                        .document(tActivity.userJob)
                        .collection("products")
                        .document("${tActivity.arguments?.getString("products")}")
                        .collection("productsType")
                        .document("${tActivity.arguments?.getString("enProducts")}")
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(tActivity.currentUsersId)
                        .set(infoProductsDMRENC, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "onItemClick: success")
                        }
                        .addOnFailureListener {
                            Log.d(ContentValues.TAG, "onItemClick: failure", it)
                        }

                    tActivity
                        .db
                        .collection("maps")
                        .document(tActivity.country)
                        .collection("state")
                        .document(tActivity.state)
                        .collection("job")
                        .document(tActivity.userJob)
                        .collection("products")
                        .document("${tActivity.arguments?.getString("products")}")
                        .collection("productsType")
                        .document("${tActivity.arguments?.getString("enProducts")}")
                        .collection("products")
                        .document(item.uid)
                        .set(infoProductsLive, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "onItemClick: success")
                        }
                        .addOnFailureListener {
                            Log.d(ContentValues.TAG, "onItemClick: failure", it)
                        }


                    tActivity
                        .db
                        .collection("maps")
                        .document(tActivity.country)
                        .collection("state")
                        .document(tActivity.state)
                        .collection("job")
                        .document(tActivity.userJob)
                        .collection("products")
                        .document("${tActivity.arguments?.getString("products")}")
                        .collection("commodity")
                        .document(tActivity.currentUsersId)
                        .set(infoUsers, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "onItemClick: success")
                        }
                        .addOnFailureListener {
                            Log.d(ContentValues.TAG, "onItemClick: failure", it)
                        }
                }

                // This test is equality, not >=. A level above 3 therefore gets the city and state
                // writes but not these country-wide ones.
                if (tActivity.level == 3) {
                    tActivity
                        .db
                        .collection("maps")
                        .document(tActivity.country)
                        .collection("job")
                        .document(tActivity.userJob)
                        .collection("products")
                        .document("${tActivity.arguments?.getString("products")}")
                        .collection("productsType")
                        .document("${tActivity.arguments?.getString("enProducts")}")
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "onItemClick: success")
                        }
                        .addOnFailureListener {
                            Log.d(ContentValues.TAG, "onItemClick: failure", it)
                        }

                    tActivity
                        .db
                        .collection("maps")
                        .document(tActivity.country)
                        .collection("job")
                        .document(tActivity.userJob)
                        .collection("products")
                        .document("${tActivity.arguments?.getString("products")}")
                        .collection("productsType")
                        .document("${tActivity.arguments?.getString("enProducts")}")
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(tActivity.currentUsersId)
                        .set(infoProductsDMRENC, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "onItemClick: success")
                        }
                        .addOnFailureListener {
                            Log.d(ContentValues.TAG, "onItemClick: failure", it)
                        }

                    tActivity
                        .db
                        .collection("maps")
                        .document(tActivity.country)
                        .collection("job")
                        .document(tActivity.userJob)
                        .collection("products")
                        .document("${tActivity.arguments?.getString("products")}")
                        .collection("productsType")
                        .document("${tActivity.arguments?.getString("enProducts")}")
                        .collection("products")
                        .document(item.uid)
                        .set(infoProductsLive, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "onItemClick: success")
                        }
                        .addOnFailureListener {
                            Log.d(ContentValues.TAG, "onItemClick: failure", it)
                        }

                    tActivity
                        .db
                        .collection("maps")
                        .document(tActivity.country)
                        .collection("job")
                        .document(tActivity.userJob)
                        .collection("products")
                        .document("${tActivity.arguments?.getString("products")}")
                        .collection("commodity")
                        .document(tActivity.currentUsersId)
                        .set(infoUsers, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "onItemClick: success")
                        }
                        .addOnFailureListener {
                            Log.d(ContentValues.TAG, "onItemClick: failure", it)
                        }
                }

                // The history document id uses the pattern "yyy.MMMM M.dd GGG hh:mm aaa". That
                // gives minute resolution on a 12-hour clock with an AM/PM marker, and the month
                // and era names follow the device locale. Two confirmations of the same item
                // within one minute share a single history entry, and the later values win through
                // the merge.
                tActivity
                    .db
                    .collection("users")
                    .document(tActivity.currentUsersId)
                    .collection("History")
                    .document(tActivity.products)
                    .collection(item.uid)
                    .document(tActivity.yearNow)
                    .collection(tActivity.dayOfYearNow)
                    .document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(Date()))
                    .set(infoProductsDMRENC, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(ContentValues.TAG, "onItemClick: success")
                    }
                    .addOnFailureListener {
                        Log.d(ContentValues.TAG, "onItemClick: failure", it)
                    }
            }
            // The toast is shown at every level, right after the writes are started. It does not
            // wait for them, so it appears whether they succeed or fail.
            Toast.makeText(tActivity.context, "${viewName.element} ${tActivity.getString(R.string.clicked)}", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
