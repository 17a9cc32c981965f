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
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Holds the user, location and time values that confirmAddProduct copies into Firestore documents.
 * The lateinit ones must be assigned before a save is confirmed.
 */
class AddListNewExtensionFragment : Fragment() {
    /**
     * Used as a collection name under users and as the History document id. Firestore rejects an
     * empty path segment and treats "/" as a separator, so the value must avoid both.
     */
    private lateinit var products: String
    private val currentUsersId: String
    lateinit var state: String
    lateinit var city: String
    var job: String = ""
    lateinit var country: String
    lateinit var userJob: String
    lateinit var phone: String
    lateinit var userSector: String
    var latitudeVar: Double = 0.0
    var longitudeVar: Double = 0.0
    /**
     * Written unchanged into every map, its initial value included.
     */
    private var dateOfProduction = ""
    var productsUnitMeasurementVar = 0
    var statusVar = 0

    lateinit var usersName: String
    lateinit var profileImage: String
    /**
     * These are path segments: yearNow and dayNow for the daily tree, yearNow and dayOfYearNow for
     * History. They are read as they stand at save time and are not recomputed here.
     */
    private var yearNow: String = ""
    private var dayNow: String = ""
    private var dayOfYearNow: String = ""

    var ratingBarVar = 0.0
    /**
     * Nullable per-language product names. They go only into the daily record as the xxProduct
     * fields, and a language that was never set is stored as null.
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
     * timeVal is stored as the "time" field, while the hour, minute and second parts form the
     * daily document id.
     */
    private var timeVal: String? = ""
    private var timeValMinute: String? = ""
    private var timeValSecond: String? = ""
    private var timeValHour: String? = ""
    lateinit var userOccupation: String
    /**
     * Sets how far up the maps tree a save is copied: 1 writes the city copies, 2 adds state, and
     * 3 adds country. With 0, only the daily record is written.
     */
    var level = 0
    private val db: FirebaseFirestore

    companion object {
        // Checks the price and quantity entered for a product, builds its data maps,
        // saves them to Firestore and shows a confirmation toast.
        private fun confirmAddProduct(
            priceInput: EditText, fragment: AddListNewExtensionFragment,
            quantityInput: EditText, dialog: AlertDialog,
            rawItem: Item, infoProductsAdd: HashMap<String, String>,
            viewName: Ref.ObjectRef<String>, view: View
        ) {
            // Only emptiness is checked. Price and quantity are stored as the raw text, so any
            // non-empty string is accepted, including spaces or non-digits.
            val price = priceInput.text.toString()

            if (price.isEmpty()) {
                priceInput.error = fragment.getString(R.string.enter_price)
                priceInput.requestFocus()
            } else {
                // Quantity is checked only once price is present, so at most one field shows an
                // error at a time. The dialog stays open until both fields are filled.
                val quantity = quantityInput.text.toString()
                if (quantity.isEmpty()) {


                    quantityInput.error = fragment.getString(R.string.enter_the_quantity)
                    quantityInput.requestFocus()
                } else {
                    // The dialog closes before any write is started, and nothing reopens it if a
                    // write fails.
                    dialog.dismiss()
                    // Any other Item type throws ClassCastException here, after the dialog has
                    // already been dismissed.
                    val item = rawItem as AddListNewExtensionItem
                    // Full record for the daily feed. Values are Any? because the per-language
                    // product names may be null. Unlike the other maps, it carries item.uid as
                    // productsTypeVal along with the user's location, coordinates, phone and time.
                    // The "in" key is filled from the ind property, and that pairing has to stay
                    // the same in all four language maps.
                    val infoUserDataAdd: HashMap<String, Any?> = hashMapOf(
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
                        "codeRef" to item.addListNewExtension.codeRef,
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
                    // productsTypeVal comes from the "enProducts" argument. If arguments is null
                    // or the key is missing, toString() turns it into the text "null" rather than
                    // failing. The same applies to every path segment built from arguments below.
                    val infoUsersData = hashMapOf(
                        "productsTypeVal" to
                                (fragment.arguments?.getString("enProducts")
                                    .toString()),
                        "price" to price,
                        "quantity" to quantity,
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
                        "date" to SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).format(Date()),
                        "dateOfProduction" to fragment.dateOfProduction
                    )


                    // This is declared as HashMap<String, String>, so every language field, the
                    // image and dateOfProduction must be non-null Strings for it to compile.
                    val productsUsersData: HashMap<String, String> = hashMapOf(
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
                        "date" to SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).format(Date()),
                        "dateOfProduction" to fragment.dateOfProduction
                    )
                    // Merchant summary without price or quantity. merchantData below repeats these
                    // fields and adds price, quantity, sortUnit, unit and statusVar, so a field
                    // added here usually belongs there as well.
                    val merchantDataAdd =
                        hashMapOf(
                            "merchant" to fragment.usersName,
                            "merchant_uid" to fragment.currentUsersId,
                            "image" to fragment.profileImage,

                            "ratingBarVar" to fragment.ratingBarVar,
                            "date" to SimpleDateFormat(
                                "dd/MM/yyyy",
                                Locale.getDefault()
                            ).format(Date()),
                            "dateOfProduction" to fragment.dateOfProduction,

                            "job" to fragment.job,
                            "occupation" to fragment.userOccupation,
                            "sector" to fragment.userSector,
                            "city" to fragment.city,
                            "state" to fragment.state,
                            "country" to fragment.country,
                            "phone" to fragment.phone
                        )
                    // HashMap<String, Any> rejects nulls, so every value here must be non-null.
                    // The lateinit fields read here throw UninitializedPropertyAccessException if
                    // they were not set before the dialog is confirmed.
                    val merchantData: HashMap<String, Any> = hashMapOf(
                        "price" to price,

                        "quantity" to quantity,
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
                        "dateOfProduction" to fragment.dateOfProduction,

                        "job" to fragment.job,
                        "occupation" to fragment.userOccupation,
                        "sector" to fragment.userSector,
                        "city" to fragment.city,
                        "state" to fragment.state,
                        "country" to fragment.country,
                        "phone" to fragment.phone
                    )


                    // The document id joins hour, minute and second with single spaces and ends
                    // with the user id, e.g. "14 05 09 " followed by the uid. A second save by the
                    // same user within the same second lands on the same document and is merged
                    // into it. A null time part is written into the id as the text "null". This
                    // write is outside the level check and runs for every confirmed save.
                    fragment.db.collection("daily").document(fragment.yearNow)
                        .collection(fragment.dayNow).document(fragment.country)
                        .collection(fragment.state).document(fragment.userJob)
                        .collection("main").document(
                            fragment.timeValHour + " " + fragment.timeValMinute + " "
                                    + fragment.timeValSecond + " " + fragment.currentUsersId
                        ).set(
                            infoUserDataAdd, SetOptions.merge()
                        ).addOnSuccessListener { result ->

                            onSaveSuccess0(result)
                        }
                        .addOnFailureListener { error ->
                            onSaveFailure0(error)
                        }







                    // Every write below depends on level being at least 1: the user's product, the
                    // address list, the maps tree and the History entry. With level 0 only the
                    // daily record above is written, and the toast still shows. Worked count:
                    // level 1 gives 8 writes, level 2 gives 12 and level 3 gives 16. Any level
                    // above 3 also gives 12, because the country block needs exactly 3.
                    if (fragment.level >= 1) {
                        // This path uses the products property as a collection name, while the
                        // maps paths use the "products" argument. They are separate values and
                        // nothing here keeps them equal.
                        fragment.db.collection("users")
                            .document(fragment.currentUsersId)
                            .collection(fragment.products).document(item.uid)
                            .set(
                                infoUsersData,
                                SetOptions.merge()
                            )
                            .addOnSuccessListener { result ->

                                onSaveSuccess1(result)
                            }
                            .addOnFailureListener { error ->
                                onSaveFailure1(error)
                            }

                        //this is the merchant datas added to the address merchant list in the database
                        fragment.db.collection("address").document(fragment.country)
                            .collection(fragment.state).document(fragment.city)
                            .collection("job").document(fragment.userJob)
                            .collection(fragment.products).document(fragment.currentUsersId)
                            .set(merchantDataAdd)
                            .addOnSuccessListener { result ->

                                onSaveSuccess2(result)
                            }
                            .addOnFailureListener { error ->
                                onSaveFailure2(error)
                            }



                        //this is the merchant data added to the maps data for products quantity and prices
                        fragment.db.collection("maps").document(fragment.country)
                            .collection("state").document(fragment.state)
                            .collection("city").document(fragment.city)
                            .collection("job").document(fragment.userJob)
                            .collection("products")
                            .document(fragment.arguments?.getString("products").toString())
                            .collection("productsType")

                            .document(
                                fragment.arguments?.getString("enProducts").toString()
                            )
                            .collection("products").document(item.uid)
                            .collection("commodity").document(fragment.currentUsersId)
                            .set(merchantData, SetOptions.merge())
                            .addOnSuccessListener { result ->

                                onSaveSuccess3(result)
                            }
                            .addOnFailureListener { error ->
                                onSaveFailure3(error)
                            }



                        // The per-product-type document, merged with the caller's infoProductsAdd.
                        // Merge keeps fields already stored that this map does not name. The same
                        // map goes to the state and country copies.
                        fragment.db.collection("maps").document(fragment.country)
                            .collection("state").document(fragment.state).collection("city")
                            .document(fragment.city).collection("job")
                            .document(fragment.userJob).collection("products")
                            .document(
                                fragment.arguments?.getString("products").toString()
                            )
                            .collection("productsType")

                            .document(
                                fragment.arguments?.getString("enProducts").toString()
                            )
                            .set(
                                infoProductsAdd, SetOptions.merge()
                            )

                            .addOnSuccessListener { result ->

                                onSaveSuccess4(result)
                            }
                            .addOnFailureListener { error ->
                                onSaveFailure4(error)
                            }


                        // The per-item document, keyed by item.uid under the product type, holding
                        // the item's names in every language.
                        fragment.db.collection("maps").document(fragment.country)
                            .collection("state").document(fragment.state).collection("city")
                            .document(fragment.city).collection("job")
                            .document(fragment.userJob).collection("products")
                            .document(
                                fragment.arguments?.getString("products").toString()
                            )
                            .collection("productsType")

                            .document(
                                fragment.arguments?.getString("enProducts").toString()
                            )
                            .collection("products").document(item.uid)
                            .set(
                                productsUsersData, SetOptions.merge()
                            )

                            .addOnSuccessListener { result ->

                                onSaveSuccess5(result)
                            }
                            .addOnFailureListener { error ->
                                onSaveFailure5(error)
                            }



                        // This merchant entry sits under the product, not under a product type, so
                        // it carries no price or quantity. It is merged, unlike the address write
                        // above, which uses set without merge and replaces that whole document on
                        // each save.
                        fragment.db.collection("maps").document(fragment.country)
                            .collection("state")
                            .document(fragment.state).collection("city")
                            .document(fragment.city).collection("job")
                            .document(fragment.userJob).collection("products")
                            .document(
                                fragment.arguments?.getString("products").toString()
                            )
                            .collection("commodity").document(fragment.currentUsersId)
                            .set(merchantDataAdd, SetOptions.merge())

                            .addOnSuccessListener { result ->

                                onSaveSuccess6(result)
                            }
                            .addOnFailureListener { error ->
                                onSaveFailure6(error)
                            }





                        // These are the same four documents as the city block, written under
                        // maps/{country}/state/{state}/job/... without the city step. Any change
                        // to what the city block writes has to be repeated here and in the level 3
                        // block.
                        if (fragment.level >= 2) {
                            fragment.db.collection("maps").document(fragment.country)
                                .collection("state")
                                .document(fragment.state).collection("job")
                                .document(fragment.userJob).collection("products")
                                .document(
                                    fragment.arguments?.getString("products").toString()
                                )
                                .collection("productsType")

                                .document(
                                    fragment.arguments?.getString("enProducts").toString()
                                )
                                .set(infoProductsAdd, SetOptions.merge())

                                .addOnSuccessListener { result ->

                                    onSaveSuccess7(result)
                                }
                                .addOnFailureListener { error ->
                                    onSaveFailure7(error)
                                }


                            fragment.db.collection("maps").document(fragment.country)
                                .collection("state").document(fragment.state)
                                .collection("job").document(fragment.userJob)
                                .collection("products")
                                .document(
                                    fragment.arguments?.getString("products").toString()
                                )
                                .collection("productsType")

                                .document(
                                    fragment.arguments?.getString("enProducts").toString()
                                )
                                .collection("products").document(item.uid)
                                .collection("commodity").document(fragment.currentUsersId)
                                .set(
                                    merchantData, SetOptions.merge()
                                )

                                .addOnSuccessListener { result ->

                                    onSaveSuccess8(result)
                                }
                                .addOnFailureListener { error ->
                                    onSaveFailure8(error)
                                }
                            fragment.db.collection("maps").document(fragment.country)
                                .collection("state")
                                .document(fragment.state).collection("job")
                                .document(fragment.userJob).collection("products")
                                .document(
                                    fragment.arguments?.getString("products").toString()
                                )
                                .collection("productsType")

                                .document(
                                    fragment.arguments?.getString("enProducts").toString()
                                )
                                .collection("products").document(item.uid)
                                .set(productsUsersData, SetOptions.merge())
                                .addOnSuccessListener { result ->

                                    onSaveSuccess9(result)
                                }
                                .addOnFailureListener { error ->
                                    onSaveFailure9(error)
                                }
                            fragment.db.collection("maps").document(fragment.country)
                                .collection("state")
                                .document(fragment.state).collection("job")
                                .document(fragment.userJob).collection("products")
                                .document(
                                    fragment.arguments?.getString("products").toString()
                                )
                                .collection("commodity").document(fragment.currentUsersId)
                                .set(merchantDataAdd, SetOptions.merge())
                                .addOnSuccessListener { result ->

                                    onSaveSuccess10(result)
                                }
                                .addOnFailureListener { error ->
                                    onSaveFailure10(error)
                                }

                        }
                        // This uses == rather than >=, so it runs only for level 3. It sits inside
                        // the level >= 1 block, so level 3 also gets the city and state writes.
                        // These paths drop both state and city, giving a country-wide copy of the
                        // same four documents.
                        if (fragment.level == 3) {
                            fragment.db.collection("maps").document(fragment.country)
                                .collection("job").document(fragment.userJob)
                                .collection("products")
                                .document(
                                    fragment.arguments?.getString("products").toString()
                                )
                                .collection("productsType")

                                .document(
                                    fragment.arguments?.getString("enProducts").toString()
                                )
                                .set(infoProductsAdd, SetOptions.merge())
                                .addOnSuccessListener { result ->

                                    onSaveSuccess11(result)
                                }
                                .addOnFailureListener { error ->
                                    onSaveFailure11(error)
                                }
                            fragment.db.collection("maps").document(fragment.country)
                                .collection("job").document(fragment.userJob)
                                .collection("products")
                                .document(
                                    fragment.arguments?.getString("products").toString()
                                )
                                .collection("productsType")

                                .document(
                                    fragment.arguments?.getString("enProducts").toString()
                                )
                                .collection("products").document(item.uid)
                                .collection("commodity").document(fragment.currentUsersId)
                                .set(merchantData, SetOptions.merge())
                                .addOnSuccessListener { result ->

                                    onSaveSuccess12(result)
                                }
                                .addOnFailureListener { error ->
                                    onSaveFailure12(error)
                                }
                            fragment.db.collection("maps").document(fragment.country)
                                .collection("job").document(fragment.userJob)
                                .collection("products")
                                .document(
                                    fragment.arguments?.getString("products").toString()
                                )
                                .collection("productsType")

                                .document(
                                    fragment.arguments?.getString("enProducts").toString()
                                )
                                .collection("products").document(item.uid)
                                .set(productsUsersData, SetOptions.merge())
                                .addOnSuccessListener { result ->

                                    onSaveSuccess13(result)
                                }
                                .addOnFailureListener { error ->
                                    onSaveFailure13(error)
                                }
                            fragment.db.collection("maps").document(fragment.country)
                                .collection("job").document(fragment.userJob)
                                .collection("products")
                                .document(
                                    fragment.arguments?.getString("products").toString()
                                )
                                .collection("commodity").document(fragment.currentUsersId)
                                .set(merchantDataAdd, SetOptions.merge())
                                .addOnSuccessListener { result ->

                                    onSaveSuccess14(result)
                                }
                                .addOnFailureListener { error ->
                                    onSaveFailure14(error)
                                }

                        }


                        // The id is formatted with the default locale, so the month name and AM/PM
                        // marker come out in the device language. The same moment can therefore
                        // give different ids on two devices. The id only goes down to the minute
                        // and hh is 12-hour, so two saves of one product in the same minute merge
                        // into one History document. Only aaa keeps morning and evening apart.
                        fragment.db.collection("users")
                            .document(fragment.currentUsersId).collection("History")
                            .document(fragment.products).collection(item.uid)
                            .document(fragment.yearNow).collection(fragment.dayOfYearNow)
                            .document(
                                SimpleDateFormat(
                                    "yyy.MMMM M.dd GGG hh:mm aaa",
                                    Locale.getDefault()
                                ).format(Date())
                            ).set(
                                merchantData, SetOptions.merge()
                            )

                            .addOnSuccessListener { result ->

                                onSaveSuccess15(result)
                            }
                            .addOnFailureListener { error ->
                                onSaveFailure15(error)
                            }
                    }
                    // The toast is shown as soon as the writes are started, not when they finish,
                    // so it appears even if every write later fails. Write results only reach the
                    // onSaveSuccess and onSaveFailure handlers. A null viewName.element prints as
                    // "null".
                    Toast.makeText(
                        fragment.context,
                        (viewName.element).toString() + "  " + (fragment.getString(R.string.clicked)),
                        Toast.LENGTH_SHORT
                    ).show()


                }
            }
        }
    }
}
