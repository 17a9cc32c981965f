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
 * Holds the seller's profile and the chosen product group. The confirm handler copies these values
 * into Firestore documents at the daily, user, address and maps paths.
 */
class AddListNewRegionFragment : Fragment() {
    var job: String = ""
    /**
     * Every lateinit field except products is read while the maps are built, at any level. Each
     * must be assigned before a confirm click, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var city: String
    /**
     * Used as the top path segment of every address and maps write, so changing it moves where the
     * copies land.
     */
    var country: String = nCountry
    lateinit var state: String
    lateinit var profileImage: String
    lateinit var userOccupation: String
    lateinit var userJob: String
    lateinit var userSector: String
    lateinit var phone: String
    /**
     * Controls how far the listing is copied. At 0 only the daily entry is written, 1 adds the
     * city and user copies, 2 adds state copies, and exactly 3 adds country copies.
     */
    var level: Int = 0
    var ratingBarVar: Double = 0.0
    lateinit var usersName: String
    /**
     * Read once when the fragment is created, so a later sign-in is not picked up. With no
     * signed-in user, `null?.uid.toString()` yields the text "null", and that text becomes the
     * document id.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser?.uid.toString()
    /**
     * Used as a collection name under the user and as the History document id. It is read only
     * when level is at least 1, so it may stay unset at level 0.
     */
    private lateinit var products: String
    private val db = FirebaseFirestore.getInstance()

    /**
     * Stored only in the daily entry. The 0.0 defaults are written as they stand if no location
     * was set.
     */
    var latitudeVar: Double = 0.0

    var longitudeVar: Double = 0.0

    var statusVar: Int = 0
    var productsUnitMeasurementVar: Int = 0
    /**
     * Used as a collection name in the History path, so it must hold a usable path segment before
     * a level 1 or higher confirm.
     */
    private var dayOfYearNow: String = ""
    /**
     * Written only into the daily entry.
     */
    private var dateOfProduction: String = ""
    // Time and Date
    private var dayNow: String = ""
    /**
     * yearNow and dayNow are path segments of the daily entry:
     * daily/yearNow/dayNow/country/state/userJob/main.
     */
    private var yearNow: String = ""
    /**
     * timeVal is stored only as the daily entry's "time" field. The hour, minute and second parts
     * below build that entry's document id.
     */
    private var timeVal: String = ""
    private var timeValHour: String = ""
    private var timeValMinute: String = ""
    private var timeValSecond: String = ""
    // Products Name
    private var productsAr: String = ""
    /**
     * Localized product group names. They are copied only into the daily entry, under keys with a
     * "Product" suffix, for example "enProduct".
     */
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

    // Checks the price and quantity inputs, then writes the new commodity to the daily,
    // user, address and maps collections according to the user's level.
    private fun onConfirmCommodityClick(
        priceNewProductsMerchant: EditText,
        quantityNewProductsMerchant: EditText,
        dialog: AlertDialog,
        item: Item<*>,
        infoProductsAdd: HashMap<String, Any>,
        viewName: Ref.ObjectRef<String>,
        view: View
    ) {
        // Price and quantity are stored as the entered text. Only emptiness is checked here, so
        // any non-empty text is accepted and nothing is parsed.
        val price = priceNewProductsMerchant.text.toString()
        // Price is checked first, so when both fields are empty only the price field gets the
        // error and the focus.
        if (price.isEmpty()) {
            priceNewProductsMerchant.error = getString(R.string.enter_price)
            priceNewProductsMerchant.requestFocus()
        } else {
            // Quantity is read only after price passes, which keeps the dialog open until both
            // fields are filled.
            val quantity = quantityNewProductsMerchant.text.toString()
            if (quantity.isEmpty()) {
                quantityNewProductsMerchant.error =
                    getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
            } else {
                // The dialog closes only after both checks pass, so the user can correct input in
                // place.
                dialog.dismiss()
                // This cast throws ClassCastException for any other item type. Once it succeeds,
                // the smart cast lets the later item.addListNewExtension reads use item directly.
                // The "in" key takes its value from the property named ind.
                val commodityArgument = hashMapOf(
                    "productsTypeVal" to (item as AddListNewExtensionItem).uid,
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
                // A missing "enProducts" argument becomes the text "null" here. The same happens
                // to "products" and "enProducts" in every maps path below.
                val insideProducts = hashMapOf(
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
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date())
                )
                // Holds only the item's names, image and date, with no seller data. It is the
                // shared item document that every seller of the item merges into.
                val commodity = hashMapOf(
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
                    ).format(Date())
                )
                // The seller profile without price or quantity. It is written per product group,
                // not per item.
                val seller = hashMapOf(
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date()),
                    "job" to job,
                    "occupation" to userOccupation,
                    "sector" to userSector,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "phone" to phone
                )
                // The seller profile plus this item's price, quantity, unit and status. It is
                // stored once per item under each commodity subcollection and in the user's
                // History.
                val currentUsersDetails = hashMapOf(
                    "price" to price,
                    "quantity" to quantity,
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
                    "job" to job,
                    "occupation" to userOccupation,
                    "sector" to userSector,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "phone" to phone
                )

                // Daily entry
                db.collection("daily").document(yearNow)
                    .collection(dayNow)
                    .document(country)
                    .collection(state)
                    .document(userJob)
                    .collection("main").document(
                        timeValHour + " " + timeValMinute + " " + timeValSecond + " " + currentUsersId
                    )
                    .set(commodityArgument, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {
                    }

                // All writes below require level 1 or higher. Each write is sent on its own
                // without a batch, and the listeners are empty, so one write can fail while the
                // others are kept, and nothing is reported. The address write replaces the whole
                // seller document, while the other writes merge into existing fields. History is
                // keyed by the pattern "yyy.MMMM M.dd GGG hh:mm aaa", which is minute-grained and
                // 12-hour, so two confirms for the same item within one minute merge into one
                // History document. The daily entry id joins hour, minute, second and uid with
                // spaces, for example "14 05 09 uid"; a repeat within the same second merges into
                // that same entry.
                if (level >= 1) {
                    // Merchant Products Details
                    db.collection("users").document(currentUsersId)
                        .collection(products)
                        .document(item.uid).set(insideProducts, SetOptions.merge())
                        .addOnSuccessListener {
                        }.addOnFailureListener {
                        }
                    // City
                    db.collection("address").document(country)
                        .collection(state)
                        .document(city).collection("job")
                        .document(userJob)
                        .collection(products)
                        .document(currentUsersId)
                        .set(seller)
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }

                    // City Commodity
                    db.collection("maps").document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("job")
                        .document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(currentUsersId)
                        .set(currentUsersDetails, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }

                    // Create Products
                    db.collection("maps")
                        .document(country)
                        .collection("state").document(state)
                        .collection("city")
                        .document(city)
                        .collection("job")
                        .document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }
                    // Merges the shared item document under the productsType document. That
                    // productsType document was itself merged with infoProductsAdd just before.
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("job")
                        .document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .set(commodity, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }

                    // Commodity
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("job")
                        .document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(currentUsersId)
                        .set(seller, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }

                    // The state copies repeat the city paths with the city/{city} segments
                    // removed. The same four documents are written with the same maps.
                    if (level >= 2) {
                        // State Products
                        db.collection("maps")
                            .document(country)
                            .collection("state").document(state)
                            .collection("job").document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .set(infoProductsAdd, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }
                        // This is the per-seller, per-item entry, holding price and quantity, at
                        // state scope.
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .collection("products")
                            .document(item.uid)
                            .collection("commodity")
                            .document(currentUsersId)
                            .set(currentUsersDetails, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }
                        // State
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .collection("products")
                            .document(item.uid)
                            .set(commodity, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }

                        // Seller profile at product-group scope for the state. Being keyed by uid,
                        // it is shared by all of this seller's items in the group.
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("commodity")
                            .document(currentUsersId)
                            .set(seller, SetOptions.merge())
                            .addOnSuccessListener {

                            }
                            .addOnFailureListener {
                            }

                    }

                    // Tested with ==, so country copies are written only at level exactly 3. The
                    // state block above also runs at that level, since 3 passes its >= 2 check.
                    if (level == 3) {
                        // Country Products
                        db.collection("maps")
                            .document(country)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .set(infoProductsAdd, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }
                        // This is the per-seller, per-item entry at country scope. The paths drop
                        // both the state and city segments.
                        db.collection("maps")
                            .document(country)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .collection("products")
                            .document(item.uid)
                            .collection("commodity")
                            .document(currentUsersId)
                            .set(currentUsersDetails, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }
                        // Country
                        db.collection("maps")
                            .document(country)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .collection("products")
                            .document(item.uid)
                            .set(commodity, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }

                        // Seller profile at product-group scope for the country.
                        db.collection("maps")
                            .document(country)
                            .collection("job").document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("commodity")
                            .document(currentUsersId)
                            .set(seller, SetOptions.merge())
                            .addOnSuccessListener {

                            }
                            .addOnFailureListener {
                            }

                    }

                    // History
                    db.collection("users").document(currentUsersId)
                        .collection("History")
                        .document(products)
                        .collection(item.uid)
                        .document(yearNow)
                        .collection(dayOfYearNow)
                        .document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()
                        ).format(Date()))
                        .set(currentUsersDetails, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }
                }
                // Shown as soon as the writes are queued, before any of them completes, so it does
                // not indicate that they succeeded. It reads viewName.element at the moment of the
                // click.
                Toast.makeText(
                    context,
                    viewName.element + " " + getString(R.string.clicked),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
