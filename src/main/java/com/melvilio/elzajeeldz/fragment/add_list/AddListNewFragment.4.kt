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
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Suppresses the warning for the positive-button lambda, whose DialogInterface parameter is also
 * named dialog while the outer val of the same name is being built.
 */
@Suppress("NAME_SHADOWING")
class AddListNewFragment : Fragment() {
    private lateinit var profileImage: String
    private lateinit var usersName: String
    private lateinit var country: String
    private lateinit var state: String
    private lateinit var city: String
    private lateinit var userSector: String
    private lateinit var userOccupation: String
    private var userJob: String = "1"
    private var job: String = "null"
    private lateinit var phone: String
    private var ratingBarVar: Double = 0.0
    private var productsUnitMeasurementVar: Int = 0
    private var productsAr: String = "Arabic"
    private var productsEs: String = "Spanish"
    private var productsEn: String = "English"
    private var productsFr: String = "French"
    private var productsPt: String = "Portuguese"
    private var productsZh: String = "Chinese"
    private var productsFa: String = "Persian"
    private var productsHi: String = "Hindi"
    private var productsDe: String = "German"
    private var productsPa: String = "Punjabi"
    private var productsPs: String = "Pashto"
    private var productsIt: String = "Italian"
    private var productsVi: String = "Vietnamese"
    private var productsJa: String = "Japanese"
    private var productsJv: String = "Javanese"
    private var productsUr: String = "Urdu"
    private var productsMs: String = "Malay"
    private var productsRu: String = "Russian"
    private var productsTr: String = "Turkish"
    private var productsBn: String = "Bengali"
    private var productsIn: String = "Indonesian"
    private var productsPl: String = "Polish"
    private var productsSq: String = "Albanian"
    private var productsEl: String = "Greek"
    private var productsUk: String = "Ukrainian"
    private var productsAm: String = "Amharic"
    private var productsKo: String = "korea"
    private var productsSw: String = "Swahili"
    private var productsTh: String = "Thai "
    private var productsTe: String = "Telugu"
    private var productsTa: String = "Tamil"
    private var productsMr: String = "Marathi"
    private var statusVar: Int = 0
    private lateinit var products: String
    private var level: Int = 0
    private var latitudeVar: Double = 0.0
    private var longitudeVar: Double = 0.0
    private val currentUsersId: String = ""
    private val db = FirebaseFirestore.getInstance()
    private var timeVal: String = ""
    private var timeValHour: String = ""
    private var timeValMinute: String = ""
    private var timeValSecond: String = ""
    private var dayNow: String = ""
    private var yearNow: String = ""
    private var dayOfYearNow: String = ""

    /**
     * Opens a price prompt for the tapped item. On confirm it fans the same listing out to several
     * Firestore paths, each with its own success and failure handler. The writes are not batched,
     * so one failing leaves the others written.
     */
    fun onItemClick(listItem: Item, view: View) {
        // Captured when the item is tapped, for use in the toast after the dialog closes.
        var viewName: String = view.toString()

        // create the AlertDialog object
        val priceListExt = EditText(this.context)
        priceListExt.hint = getString(R.string.enter_price)
        // Padding values are raw pixels, so the inset scales with screen density differently from
        // dp-based layouts.
        priceListExt.setPadding(50, 20, 20, 0)
        val dialog = AlertDialog.Builder(this.context)
            .setTitle(R.string.price)
            .setView(priceListExt)
            // Assign action to positive button
            .setPositiveButton(R.string.add) { dialog, _ ->
                //make OK button done
                dialog.dismiss()
            }
            .show()
        // Replacing the positive button's listener after show() means the button no longer closes
        // the dialog by itself. The dialog stays open on empty input and is dismissed only by the
        // explicit call once validation passes; the dismiss inside setPositiveButton never runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                // Only emptiness is checked. Whitespace or non-numeric text passes and is stored
                // as typed.
                val price = priceListExt.text.toString()
                //check and confirm EditText is not empty with an error
                if (price.isEmpty()) {
                    priceListExt.error = getString(R.string.enter_price)
                    priceListExt.requestFocus()
                    // Leaves the dialog open with the error shown so the user can correct the
                    // entry.
                    return@setOnClickListener
                }
                // Dismissed only after the input passes the check, because this listener replaced
                // the button's default closing behavior.
                dialog.dismiss() //dismiss this popup page
                // listItem must be an AddListNewItem, or this cast throws. The dialog is already
                // dismissed by this point.
                val item: AddListNewItem = listItem as AddListNewItem

                // Per-user product record under users, keyed by item uid. Price is kept as the raw
                // text typed in, with no numeric parsing. The date is text in day/month/year
                // order, so sorting the strings does not sort by date.
                val data = hashMapOf(
                    "productsTypeVal" to item.uid,
                    "price" to price,
                    "sortUnit" to 4,
                    "unit" to productsUnitMeasurementVar,
                    "statusVar" to statusVar,
                    "ar" to item.addListNew.ar,
                    "en" to item.addListNew.en,
                    "fr" to item.addListNew.fr,
                    "pt" to item.addListNew.pt,
                    "es" to item.addListNew.es,
                    "zh" to item.addListNew.zh,
                    "fa" to item.addListNew.fa,
                    "hi" to item.addListNew.hi,
                    "de" to item.addListNew.de,
                    "ps" to item.addListNew.ps,
                    "tr" to item.addListNew.tr,
                    "bn" to item.addListNew.bn,
                    "ru" to item.addListNew.ru,
                    "ja" to item.addListNew.ja,
                    "jv" to item.addListNew.jv,
                    "ms" to item.addListNew.ms,
                    "pa" to item.addListNew.pa,
                    "vi" to item.addListNew.vi,
                    "it" to item.addListNew.it,
                    "ur" to item.addListNew.ur,
                    "th" to item.addListNew.th,
                    "ta" to item.addListNew.ta,
                    "te" to item.addListNew.te,
                    "mr" to item.addListNew.mr,
                    "in" to item.addListNew.ind,
                    "ko" to item.addListNew.ko,
                    "uk" to item.addListNew.uk,
                    "sw" to item.addListNew.sw,
                    "pl" to item.addListNew.pl,
                    "el" to item.addListNew.el,
                    "am" to item.addListNew.am,
                    "sq" to item.addListNew.sq,
                    "image" to item.addListNew.image,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "name" to usersName,
                    "currentUsersId" to currentUsersId
                )
                // Only the item's per-language names, image and day. It carries no price or user
                // fields, so it can be merged into shared productsType documents that many
                // merchants write to.
                val addressData = hashMapOf(
                    "ar" to item.addListNew.ar,
                    "en" to item.addListNew.en,
                    "fr" to item.addListNew.fr,
                    "pt" to item.addListNew.pt,
                    "es" to item.addListNew.es,
                    "zh" to item.addListNew.zh,
                    "fa" to item.addListNew.fa,
                    "hi" to item.addListNew.hi,
                    "de" to item.addListNew.de,
                    "ps" to item.addListNew.ps,
                    "tr" to item.addListNew.tr,
                    "bn" to item.addListNew.bn,
                    "ru" to item.addListNew.ru,
                    "ja" to item.addListNew.ja,
                    "jv" to item.addListNew.jv,
                    "ms" to item.addListNew.ms,
                    "pa" to item.addListNew.pa,
                    "vi" to item.addListNew.vi,
                    "it" to item.addListNew.it,
                    "ur" to item.addListNew.ur,
                    "in" to item.addListNew.ind,
                    "ko" to item.addListNew.ko,
                    "uk" to item.addListNew.uk,
                    "sw" to item.addListNew.sw,
                    "pl" to item.addListNew.pl,
                    "el" to item.addListNew.el,
                    "am" to item.addListNew.am,
                    "sq" to item.addListNew.sq,
                    "th" to item.addListNew.th,
                    "ta" to item.addListNew.ta,
                    "te" to item.addListNew.te,
                    "mr" to item.addListNew.mr,
                    "image" to item.addListNew.image,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                )
                // Merchant profile without any price. It is written to per-merchant commodity
                // documents under each products node.
                val productsData = hashMapOf(
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "job" to job,
                    "occupation" to userOccupation,
                    "sector" to userSector,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "phone" to phone
                )
                // Price plus the full merchant profile, without item names. It goes to each item's
                // per-merchant commodity document and to History, so these must stay in step with
                // productsData.
                val priceUpdateData = hashMapOf(
                    "price" to price,
                    "sortUnit" to 4,
                    "unit" to productsUnitMeasurementVar,
                    "statusVar" to statusVar,
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "job" to job,
                    "occupation" to userOccupation,
                    "sector" to userSector,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "phone" to phone
                )
                // Superset record for the daily feed. It holds the item's names, price, merchant
                // profile and coordinates, plus the xxProduct label fields, which carry the fixed
                // defaults set on the fields above.
                val productsAllDateData = hashMapOf(
                    "productsTypeVal" to item.uid,
                    "price" to price,
                    "sortUnit" to 4,
                    "unit" to productsUnitMeasurementVar,
                    "statusVar" to statusVar,
                    "ar" to item.addListNew.ar,
                    "en" to item.addListNew.en,
                    "fr" to item.addListNew.fr,
                    "pt" to item.addListNew.pt,
                    "es" to item.addListNew.es,
                    "zh" to item.addListNew.zh,
                    "fa" to item.addListNew.fa,
                    "hi" to item.addListNew.hi,
                    "de" to item.addListNew.de,
                    "ps" to item.addListNew.ps,
                    "tr" to item.addListNew.tr,
                    "bn" to item.addListNew.bn,
                    "ru" to item.addListNew.ru,
                    "ja" to item.addListNew.ja,
                    "jv" to item.addListNew.jv,
                    "ms" to item.addListNew.ms,
                    "pa" to item.addListNew.pa,
                    "vi" to item.addListNew.vi,
                    "it" to item.addListNew.it,
                    "ur" to item.addListNew.ur,
                    "th" to item.addListNew.th,
                    "ta" to item.addListNew.ta,
                    "te" to item.addListNew.te,
                    "mr" to item.addListNew.mr,
                    "in" to item.addListNew.ind,
                    "ko" to item.addListNew.ko,
                    "uk" to item.addListNew.uk,
                    "sw" to item.addListNew.sw,
                    "pl" to item.addListNew.pl,
                    "el" to item.addListNew.el,
                    "am" to item.addListNew.am,
                    "sq" to item.addListNew.sq,
                    "image" to item.addListNew.image,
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
                    "codeRef" to item.addListNew.codeRef,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "job" to job,
                    "sector" to userSector,
                    "phone" to phone,
                    "latitudeVar" to latitudeVar,
                    "longitudeVar" to longitudeVar
                )
                // The document id is hour, minute, second and user id joined by single spaces. Two
                // saves by the same user within the same second get the same id, and because of
                // merge the later item's fields overwrite the earlier's in one document.
                db.collection("daily").document(yearNow).collection(dayNow)
                    .document(country).collection(state).document(city)
                    .collection("main").document(
                        "$timeValHour $timeValMinute $timeValSecond $currentUsersId"
                    )
                    .set(productsAllDateData, SetOptions.merge())
                    .addOnSuccessListener(this::onItemClickStep11)
                    .addOnFailureListener(this::onItemClickStep12)
                // Same record and id scheme as the write above, but filed under the userJob
                // document in place of city, so the daily feed can be read either by city or by
                // job.
                db.collection("daily").document(yearNow).collection(dayNow)
                    .document(country).collection(state).document(userJob)
                    .collection("main").document(
                        "$timeValHour $timeValMinute $timeValSecond $currentUsersId"
                    )
                    .set(productsAllDateData, SetOptions.merge())
                    .addOnSuccessListener(this::onItemClickStep13)
                    .addOnFailureListener(this::onItemClickStep14)
                // The level tiers are cumulative. Level 1 writes the city-scoped maps paths, level
                // 2 adds the state-scoped ones without city, and level 3 adds the country-scoped
                // ones. Level 0 gets only the daily, users History and toast steps. The country
                // tier checks == 3, so a level above 3 gets city and state but not country.
                if (level >= 1) {
                    db.collection("users").document(currentUsersId)
                        .collection(products).document(item.uid)
                        .set(data, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep15)
                        .addOnFailureListener(this::onItemClickStep16)
                    // This is the only write here without SetOptions.merge, so it replaces the
                    // whole document rather than updating fields. Any fields present before that
                    // are not in productsData are dropped.
                    db.collection("address").document(country)
                        .collection(state).document(city)
                        .collection("job").document(userJob)
                        .collection(products).document(currentUsersId)
                        .set(productsData)
                        .addOnSuccessListener(this::onItemClickStep17)
                        .addOnFailureListener(this::onItemClickStep18)
                    // Any?.toString() turns a missing "products" argument into the literal text
                    // "null", so a missing argument still writes, under a document with that id,
                    // rather than failing. Every maps path below reads the argument this way,
                    // while the users and address paths use the products field instead.
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("city").document(city)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .collection("commodity").document(currentUsersId)
                        .set(priceUpdateData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep19)
                        .addOnFailureListener(this::onItemClickStep20)
                    // Merges the shared item names into the productsType document for this item.
                    // Other merchants' fields in it are kept because of merge.
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("city").document(city)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep21)
                        .addOnFailureListener(this::onItemClickStep22)
                    // Same names written one level deeper, on the item's own products document
                    // that holds the commodity collection.
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("city").document(city)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep23)
                        .addOnFailureListener(this::onItemClickStep24)
                    // Merchant profile under the products node itself, independent of any single
                    // item.
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("city").document(city)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("commodity").document(currentUsersId)
                        .set(productsData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep25)
                        .addOnFailureListener(this::onItemClickStep26)
                }
                if (level >= 2) {
                    // State-wide copy of the city-tier writes, with the city step removed from the
                    // path.
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep27)
                        .addOnFailureListener(this::onItemClickStep28)
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .collection("commodity").document(currentUsersId)
                        .set(priceUpdateData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep29)
                        .addOnFailureListener(this::onItemClickStep30)
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep31)
                        .addOnFailureListener(this::onItemClickStep32)
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("commodity").document(currentUsersId)
                        .set(productsData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep33)
                        .addOnFailureListener(this::onItemClickStep34)
                }
                if (level == 3) {
                    // Country-wide copy, with both state and city steps removed from the path.
                    db.collection("maps").document(country)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep35)
                        .addOnFailureListener(this::onItemClickStep36)
                    db.collection("maps").document(country)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .collection("commodity").document(currentUsersId)
                        .set(priceUpdateData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep37)
                        .addOnFailureListener(this::onItemClickStep38)
                    db.collection("maps").document(country)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep39)
                        .addOnFailureListener(this::onItemClickStep40)
                    db.collection("maps").document(country)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("commodity").document(currentUsersId)
                        .set(productsData, SetOptions.merge())
                        .addOnSuccessListener(this::onItemClickStep41)
                        .addOnFailureListener(this::onItemClickStep42)
                }
                // The document id comes from the current time at minute resolution on a 12-hour
                // clock with an AM/PM marker. Repeat saves of the same item within one minute
                // merge into one History entry. Month names, era and AM/PM follow the device's
                // default locale, so the same moment yields different ids on devices with
                // different languages.
                db.collection("users").document(currentUsersId)
                    .collection("History")
                    .document(products)
                    .collection(item.uid)
                    .document(yearNow)
                    .collection(dayOfYearNow)
                    .document(
                        SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault())
                            .format(Date())
                    )
                    .set(priceUpdateData, SetOptions.merge())
                    .addOnSuccessListener(this::onItemClickStep43)
                    .addOnFailureListener(this::onItemClickStep44)
                // viewName is the View's toString() text, not a label from the item. The toast is
                // shown without waiting for any write to finish.
                Toast.makeText(
                    context,
                    "$viewName ${getString(R.string.clicked)}",
                    Toast.LENGTH_SHORT
                ).show()
            }
    }
}
