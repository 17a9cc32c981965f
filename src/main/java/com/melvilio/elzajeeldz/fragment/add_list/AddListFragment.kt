package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.ContentValues
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.recyclerview.add.AddListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Lists items the user can price. Clicking an item opens a price dialog chosen by the
// user's job and writes the entered values to Firestore.
@Suppress("UNUSED_EXPRESSION", "DEPRECATION")
class AddListFragment : Fragment() {

    private lateinit var addListSection: Section
    private var binding: FragmentAddListBinding? = null
    /**
     * Every save map reads these lateinit profile fields. A save before one of them is assigned
     * throws UninitializedPropertyAccessException, and that happens before any write starts.
     */
    private lateinit var city: String
    private lateinit var country: String
    /**
     * Written into the daily records as "latitudeVar" and "longitudeVar". Both are 0.0 until
     * assigned.
     */
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    private lateinit var phone: String
    private lateinit var products: String
    /**
     * This holds an index into the unit array of the open dialog, not a unit name. It ranges from
     * 0 to 2 for the service dialog and from 0 to 3 for the product dialogs. It is a fragment
     * field shared by all three dialogs, so a selection can carry over from one dialog to the
     * next.
     */
    private var productsUnitMeasurementVar = 0
    private lateinit var profileImage: String
    private lateinit var state: String
    /**
     * This holds an index into productsStatusVar, from 0 to 3. Only the service dialog sets it,
     * yet the product saves also write it.
     */
    private var statusVar = 0
    private lateinit var userJob: String
    private lateinit var userOccupation: String
    private lateinit var userSector: String
    private lateinit var usersName: String

    /**
     * This is created only on first access. The writes in this class all go through db.
     */
    private val firestormInstance by lazy {
        FirebaseFirestore.getInstance()
    }
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Compared against 1, 2 and 3 in the save handlers to decide how many places a price is copied
     * to. The default 0 limits a save to the daily records.
     */
    private var level = 0
    /**
     * Written as "ratingBarVar" into the merchant maps exactly as held. It is 0.0 unless assigned.
     */
    private var ratingBarVar = 0.0
    private var nameVal = " TODO()"
    /**
     * Like timeVal, this is fixed at construction. Product saves store it as "dateOfProduction",
     * even if the day has changed while the fragment stayed open.
     */
    private var dateOfProduction = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
        Date()
    )
    val db = Firebase.firestore
    /**
     * This is read while the fragment is being constructed. With no signed-in user the !! throws,
     * so the fragment may only be created after sign-in. The id appears in the users paths, the
     * commodity document ids and the daily document id.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Stored records keep only positions in these arrays, under "unit" and "statusVar". Reordering
     * or inserting entries would change the meaning of records already saved. The service unit
     * list has three entries, and both product lists add a fourth at index 3.
     */
    private var productsUnitList = arrayOf("pound", "kilogram", "Quinta")
    private var productsStatusVar = arrayOf("Fresh", "Frozen", "Crunchy", "Dryer")
    /**
     * productsUnitMeasurement2 has the same four entries in the same order, so a stored index
     * means the same unit whichever product dialog wrote it. The two lists must change together.
     */
    private var productsUnitMeasurement = arrayOf("pound", "kilogram", "Quinta", "Tonne")
    private var productsUnitMeasurement2 = arrayOf("pound", "kilogram", "Quinta", "Tonne")

    /**
     * job fills the "job" field of the saved maps, while every path uses userJob instead. The two
     * can hold different values.
     */
    private var job = "null"
    /**
     * yearNow, dayNow and dayOfYearNow become Firestore path segments. They start as the text
     * "null", not a Kotlin null, so building a path never throws on them. Until they are assigned,
     * that text is the segment.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * timeVal is formatted once, when the fragment is constructed. Every daily record from this
     * fragment instance therefore stores that moment as "time". For example, a fragment created at
     * 9:05 and saved at 9:40 records "9:05 AM" in a locale that shows AM. The "date" fields, by
     * contrast, are formatted at each save.
     */
    private var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    /**
     * With the user's id, these three fields form the daily document id. They start as the text
     * "null", which the id uses until they are assigned.
     */
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"

    /**
     * Each English language name below is written unchanged into the daily records under a
     * "<code>Product" key, so productsAr becomes "arProduct". A rename here changes what readers
     * of those keys see.
     */
    private var productsAr = "Arabic"
    private var productsEs = "Spanish"
    private var productsEn = "English"
    private var productsFr = "French"
    private var productsPt = "Portuguese"
    private var productsZh = "Chinese"
    private var productsFa = "Persian"
    private var productsHi = "Hindi"
    private var productsDe = "German"
    private var productsPa = "Punjabi"
    private var productsPs = "Pashto"
    private var productsIt = "Italian"
    private var productsVi = "Vietnamese"
    private var productsJa = "Japanese"
    private var productsJv = "Javanese"
    private var productsUr = "Urdu"
    private var productsMs = "Malay"
    private var productsRu = "Russian"
    private var productsTr = "Turkish"
    private var productsBn = "Bengali"
    private var productsIn = "Indonesian"
    private var productsPl = "Polish"
    private var productsSq = "Albanian"
    private var productsEl = "Greek"
    private var productsUk = "Ukrainian"
    private var productsAm = "Amharic"
    private var productsKo = "korea"
    private var productsSw = "Swahili"
    private var productsTh = "Thai "
    private var productsTe = "Telugu"
    private var productsTa = "Tamil"
    private var productsMr = "Marathi"

    private var cityAdvertisementsDailyVal = "false"
    private var countryAdvertisementsDailyVal = "false"
    private var stateAdvertisementsDailyVal = "false"

    /**
     * Only clicks on AddListItem do anything. Each click picks a title, checks connectivity, opens
     * the dialog that matches userJob, and leaves all writes to that dialog's save button.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, v ->
            if (item is AddListItem) {

                // The title follows the app-wide language code. The code "in" reads item.list.ind,
                // and any code not listed yields an empty title rather than a fallback language.
                val productsTypeText = when {
                    language.equals("en") -> {
                        item.list.en
                    }
                    language.equals("ar") -> {
                        item.list.ar
                    }
                    language.equals("es") -> {
                        item.list.es
                    }
                    language.equals("fr") -> {
                        item.list.fr
                    }
                    language.equals("pt") -> {
                        item.list.pt
                    }
                    language.equals("zh") -> {
                        item.list.zh
                    }
                    language.equals("hi") -> {
                        item.list.hi
                    }
                    language.equals("fa") -> {
                        item.list.fa
                    }
                    language.equals("de") -> {
                        item.list.de
                    }
                    language.equals("ps") -> {
                        item.list.ps
                    }
                    language.equals("tr") -> {
                        item.list.tr
                    }
                    language.equals("bn") -> {
                        item.list.bn
                    }
                    language.equals("ru") -> {
                        item.list.ru
                    }
                    language.equals("ja") -> {
                        item.list.ja
                    }
                    language.equals("jv") -> {
                        item.list.jv
                    }
                    language.equals("ms") -> {
                        item.list.ms
                    }
                    language.equals("pa") -> {
                        item.list.pa
                    }
                    language.equals("vi") -> {
                        item.list.vi
                    }
                    language.equals("it") -> {
                        item.list.it
                    }
                    language.equals("ur") -> {
                        item.list.ur
                    }
                    language.equals("in") -> {
                        item.list.ind
                    }
                    language.equals("am") -> {
                        item.list.am
                    }
                    language.equals("sw") -> {
                        item.list.sw
                    }
                    language.equals("ko") -> {
                        item.list.ko
                    }
                    language.equals("uk") -> {
                        item.list.uk
                    }
                    language.equals("sq") -> {
                        item.list.sq
                    }
                    language.equals("pl") -> {
                        item.list.pl
                    }
                    language.equals("el") -> {
                        item.list.el
                    }
                    language.equals("th") -> {
                        item.list.th
                    }
                    language.equals("ta") -> {
                        item.list.ta
                    }
                    language.equals("te") -> {
                        item.list.te
                    }
                    language.equals("mr") -> {
                        item.list.mr
                    }

                    else -> {
                        ""
                    }
                }
                // Connectivity is checked here, before any dialog opens, and again on save,
                // because the dialog can stay open while the connection changes.
                if (isNetworkAvailable()) {
                    // userJob "1" opens the service dialog, and "2" and "3" open the product
                    // dialog. The three checks are separate ifs on one value, so at most one
                    // matches, and any other value opens nothing.
                    if (userJob == "1") {
                        val textInputLayout =
                            LayoutInflater.from(context).inflate(R.layout.price_dialog, null)
                        val addPrice = textInputLayout.findViewById<Button>(R.id.btnAddList)
                        val textPrice = textInputLayout.findViewById<EditText>(R.id.priceList)
                        val btnDismiss = textInputLayout.findViewById<Button>(R.id.btnCancelList)
                        val imageList = textInputLayout.findViewById<ImageView>(R.id.imageList)
                        val spinnerList = textInputLayout.findViewById<Spinner>(R.id.spinnerList)
                        val statusList = textInputLayout.findViewById<Spinner>(R.id.spinnerStatusList)

                        // show() returns the dialog, which is kept so that the save and cancel
                        // handlers can dismiss it.
                        val dialog = AlertDialog.Builder(context)
                            .setView(textInputLayout)
                            .setTitle(productsTypeText)
                            .show()

                        // An empty image URL skips Glide and sets the placeholder drawable
                        // directly. Otherwise the placeholder shows until Glide finishes loading.
                        if (item.list.image.isNotEmpty()) {
                            GlideApp.with(requireContext()).load(item.list.image)
                                .placeholder(R.drawable.image_ss)
                                .into(imageList)
                        } else {
                            imageList.setImageResource(R.drawable.image_ss)
                        }

                        val adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_item,
                            productsStatusVar
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        // A Spinner reports its first position once laid out, so statusVar returns
                        // to 0 for each new service dialog unless the user picks another status.
                        statusList!!.adapter = adapter
                        statusList!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                statusVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }

                        val adSpinner = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_item,
                            productsUnitList
                        )
                        adSpinner.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        // The same behaviour resets productsUnitMeasurementVar to 0 when this
                        // dialog opens.
                        spinnerList!!.adapter = adSpinner
                        spinnerList!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                // This field is shared with the product dialogs' unit spinners.
                                // The value saved is the last selection in whichever dialog is
                                // open.
                                productsUnitMeasurementVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }

                        // The save handler builds four maps from one input and starts up to eleven
                        // writes, depending on level. The writes are not batched, and each
                        // succeeds or fails on its own with only a log line, so some paths can
                        // update while others keep older data.
                        addPrice.setOnClickListener {

                            if (isNetworkAvailable()) {
                                val price = textPrice.text.toString()

                                // Only emptiness is checked, and the raw text is stored as a
                                // string under "price". Returning here skips the dismiss at the
                                // end, so the dialog stays open for correction.
                                if (price.isEmpty()) {
                                    textPrice.error = getString(R.string.enter_price)
                                    textPrice.requestFocus()
                                    return@setOnClickListener
                                }
                                // sortUnit is 5 for product price lists and 4 for services
                                val servicePriceRef = hashMapOf<String, Any>(
                                    "price" to price,
                                    "sortUnit" to 4,
                                    "unit" to productsUnitMeasurementVar,
                                    "statusVar" to statusVar,
                                    "ar" to item.list.ar,
                                    "en" to item.list.en,
                                    "fr" to item.list.fr,
                                    "pt" to item.list.pt,
                                    "es" to item.list.es,
                                    "zh" to item.list.zh,
                                    "fa" to item.list.fa,
                                    "hi" to item.list.hi,
                                    "de" to item.list.de,
                                    "ps" to item.list.ps,
                                    "tr" to item.list.tr,
                                    "bn" to item.list.bn,
                                    "ru" to item.list.ru,
                                    "ja" to item.list.ja,
                                    "jv" to item.list.jv,
                                    "ms" to item.list.ms,
                                    "pa" to item.list.pa,
                                    "vi" to item.list.vi,
                                    "it" to item.list.it,
                                    "ur" to item.list.ur,
                                    "in" to item.list.ind,
                                    "ko" to item.list.ko,
                                    "uk" to item.list.uk,
                                    "sw" to item.list.sw,
                                    "pl" to item.list.pl,
                                    "el" to item.list.el,
                                    "am" to item.list.am,
                                    "sq" to item.list.sq,
                                    "th" to item.list.th,
                                    "ta" to item.list.ta,
                                    "te" to item.list.te,
                                    "mr" to item.list.mr,
                                    "image" to item.list.image,
                                    "date" to SimpleDateFormat(
                                        "dd/MM/yyyy",
                                        Locale.getDefault()
                                    ).format(Date())
                                )
                                // In this service branch, usersPriceVal carries the merchant
                                // details and servicePriceRef carries the item and its price. The
                                // product branches swap these roles, so the same name holds
                                // different fields there.
                                val usersPriceVal = hashMapOf<String, Any>(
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
                                    "phone" to phone,
                                )
                                // This map combines the price, unit and status with the merchant
                                // details. It becomes the commodity entry under the item at each
                                // maps scope and also the history record.
                                val merchantPriceVal = hashMapOf<String, Any>(
                                    "price" to price,
                                    "sortUnit" to 4,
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
                                    "phone" to phone,
                                )
                                // zoeVal holds the item's names, image and date, and nothing about
                                // the user. It becomes the shared item document.
                                val zoeVal = hashMapOf<String, Any>(
                                    "ar" to item.list.ar,
                                    "en" to item.list.en,
                                    "fr" to item.list.fr,
                                    "pt" to item.list.pt,
                                    "es" to item.list.es,
                                    "zh" to item.list.zh,
                                    "fa" to item.list.fa,
                                    "hi" to item.list.hi,
                                    "de" to item.list.de,
                                    "ps" to item.list.ps,
                                    "tr" to item.list.tr,
                                    "bn" to item.list.bn,
                                    "ru" to item.list.ru,
                                    "ja" to item.list.ja,
                                    "jv" to item.list.jv,
                                    "ms" to item.list.ms,
                                    "pa" to item.list.pa,
                                    "vi" to item.list.vi,
                                    "it" to item.list.it,
                                    "ur" to item.list.ur,
                                    "in" to item.list.ind,
                                    "ko" to item.list.ko,
                                    "uk" to item.list.uk,
                                    "sw" to item.list.sw,
                                    "pl" to item.list.pl,
                                    "el" to item.list.el,
                                    "am" to item.list.am,
                                    "sq" to item.list.sq,
                                    "th" to item.list.th,
                                    "ta" to item.list.ta,
                                    "te" to item.list.te,
                                    "mr" to item.list.mr,
                                    "image" to item.list.image,
                                    "date" to SimpleDateFormat(
                                        "dd/MM/yyyy",
                                        Locale.getDefault()
                                    ).format(Date())
                                )

                                // The daily record stores item.uid under "productsTypeVal", while
                                // the maps paths use item.list.productsTypeVal. The two come from
                                // different sources, so code that reads one key must not assume
                                // the other. The "time" field is timeVal, fixed when the fragment
                                // was created, while "date" is formatted at this save.
                                val daily = hashMapOf<String, Any>(
                                    "productsTypeVal" to item.uid,
                                    "price" to price,
                                    "sortUnit" to 4,
                                    "unit" to productsUnitMeasurementVar,
                                    "statusVar" to statusVar,
                                    "ar" to item.list.ar,
                                    "en" to item.list.en,
                                    "fr" to item.list.fr,
                                    "pt" to item.list.pt,
                                    "es" to item.list.es,
                                    "zh" to item.list.zh,
                                    "fa" to item.list.fa,
                                    "hi" to item.list.hi,
                                    "de" to item.list.de,
                                    "ps" to item.list.ps,
                                    "tr" to item.list.tr,
                                    "bn" to item.list.bn,
                                    "ru" to item.list.ru,
                                    "ja" to item.list.ja,
                                    "jv" to item.list.jv,
                                    "ms" to item.list.ms,
                                    "pa" to item.list.pa,
                                    "vi" to item.list.vi,
                                    "it" to item.list.it,
                                    "ur" to item.list.ur,
                                    "th" to item.list.th,
                                    "ta" to item.list.ta,
                                    "te" to item.list.te,
                                    "mr" to item.list.mr,
                                    "in" to item.list.ind,
                                    "ko" to item.list.ko,
                                    "uk" to item.list.uk,
                                    "sw" to item.list.sw,
                                    "pl" to item.list.pl,
                                    "el" to item.list.el,
                                    "am" to item.list.am,
                                    "sq" to item.list.sq,
                                    "image" to item.list.image,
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
                                    "codeRef" to item.list.codeRef,
                                    "city" to city,
                                    "state" to state,
                                    "country" to country,
                                    "job" to job,
                                    "sector" to userSector,
                                    "phone" to phone,
                                    "latitudeVar" to latitudeVar,
                                    "longitudeVar" to longitudeVar,
                                )

                                // The daily document id joins timeValHour, timeValMinute,
                                // timeValSecond and the user's id with spaces. While those time
                                // fields hold the same values, every save by this user lands in
                                // one document, and the merge overwrites the earlier item's
                                // fields. yearNow and dayNow are path segments. While they still
                                // hold their initial text "null", that literal text is what
                                // appears in the path.
                                db.collection("daily").document(yearNow).collection(dayNow)
                                    .document(country).collection(state)
                                    .document(city).collection("main")
                                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                                    .set(daily, SetOptions.merge())
                                    .addOnSuccessListener {
                                        Log.d(
                                            ContentValues.TAG,
                                            "DocumentSnapshot successfully written!"
                                        )
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(ContentValues.TAG, "Error writing document", e)
                                    }
                                // The service branch writes the same daily map twice: once under
                                // the city document and once under the userJob document, both in
                                // the state collection. The product branches write only the
                                // userJob copy. A reader that lists by job sees all three kinds,
                                // while a reader that lists by city sees only services.
                                db.collection("daily").document(yearNow).collection(dayNow)
                                    .document(country).collection(state)
                                    .document(userJob).collection("main")
                                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                                    .set(daily, SetOptions.merge())
                                    .addOnSuccessListener {
                                        Log.d(
                                            ContentValues.TAG,
                                            "DocumentSnapshot successfully written!"
                                        )
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(ContentValues.TAG, "Error writing document", e)
                                    }

                                // level controls how widely a price is copied. At 0 only the daily
                                // records are written. At 1 the user, address, city-wide maps and
                                // history writes are added. At 2 the state-wide maps are added as
                                // well, and at 3 the country-wide maps. The last check is level ==
                                // 3, not >= 3, so a level above 3 gets the city and state copies
                                // but not the country copy.
                                if (level >= 1) {
                                    db.collection("users").document(currentUsersId)
                                        .collection(products).document(item.uid)
                                        .set(servicePriceRef, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    // This set has no merge option, so it replaces the user's
                                    // whole address document and drops any field an earlier save
                                    // wrote that this map lacks. Every other write in this handler
                                    // merges. For this service branch the stored map holds only
                                    // merchant details, with no price.
                                    db.collection("address").document(country).collection(state)
                                        .document(city).collection("job").document(userJob)
                                        .collection(products)
                                        .document(currentUsersId).set(usersPriceVal)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w("TAG", "Error writing document", e)
                                        }

                                    // Each maps scope receives three writes. The first is this
                                    // user's commodity entry under the item, holding the price and
                                    // merchant details. The second is the item document, holding
                                    // its names, image and date. The third is this user's
                                    // commodity entry under the product, holding merchant details
                                    // only. The product segment comes from the "products"
                                    // argument, not from the products field that the users and
                                    // address paths use. If the argument is absent, toString()
                                    // turns the null into the text "null", and that text becomes
                                    // the segment.
                                    db.collection("maps").document(country).collection("state")
                                        .document(state).collection("city").document(city)
                                        .collection("job").document(userJob)
                                        .collection("products").document(arguments?.getString("products").toString()).collection(
                                            "productsType"
                                        )
                                        .document(item.list.productsTypeVal)
                                        .collection("products")
                                        .document(item.uid).collection("commodity")
                                        .document(currentUsersId)
                                        .set(merchantPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    // zoeVal holds only the item's names in every language, its
                                    // image and the date, with no price and no user. Every
                                    // merchant who prices this item therefore writes to the same
                                    // shared item document. The merge keeps any fields other
                                    // writers added there.
                                    db.collection("maps").document(country).collection("state")
                                        .document(state).collection("city").document(city)
                                        .collection("job").document(userJob)
                                        .collection("products").document(arguments?.getString("products").toString()).collection(
                                            "productsType"
                                        )
                                        .document(item.list.productsTypeVal)
                                        .collection("products")
                                        .document(item.uid).set(zoeVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    // This entry marks which merchants list the product at city
                                    // level. It carries no price, and each price lives in the
                                    // commodity entry under its item.
                                    db.collection("maps").document(country).collection("state")
                                        .document(state).collection("city").document(city)
                                        .collection("job").document(userJob)
                                        .collection("products").document(arguments?.getString("products").toString())
                                        .collection("commodity")
                                        .document(currentUsersId)
                                        .set(usersPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    if (level >= 2) {
                                        // This is the state-wide copy. It makes the same three
                                        // writes as the city level, with the city collection
                                        // dropped from the path, so all cities in the state share
                                        // these documents.
                                        db.collection("maps").document(country).collection("state")
                                            .document(state).collection("job").document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("state")
                                            .document(state).collection("job").document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).set(zoeVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("state")
                                            .document(state).collection("job").document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString())
                                            .collection("commodity")
                                            .document(currentUsersId)
                                            .set(usersPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                    }
                                    if (level == 3) {
                                        // This is the country-wide copy. The state collection is
                                        // dropped as well, so all states of the country share
                                        // these documents. It runs only when level is exactly 3.
                                        db.collection("maps").document(country).collection("job")
                                            .document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("job")
                                            .document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).set(zoeVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("job")
                                            .document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString())
                                            .collection("commodity")
                                            .document(currentUsersId)
                                            .set(usersPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                    }

                                    // Firestore reads the slashes in the "dd/MM/yyyy" text as path
                                    // separators. This document therefore resolves to History,
                                    // then the day, the month and the year as nested segments, and
                                    // the products collection hangs below the year document. The
                                    // digits come from Locale.getDefault(), so one calendar day
                                    // can give different keys on devices with different locales.
                                    db.collection("users").document(currentUsersId)
                                        .collection("History").document(
                                            SimpleDateFormat(
                                                "dd/MM/yyyy",
                                                Locale.getDefault()
                                            ).format(
                                                Date()
                                            )
                                        )
                                        .collection(products).document(item.uid)
                                        .set(merchantPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                ContentValues.TAG,
                                                "Error writing document",
                                                e
                                            )
                                        }
                                }

                            } else {
                                // The dialog still closes after this toast, so the user has to
                                // reopen the item to retry.
                                Toast.makeText(
                                    context, getString(R.string.check_internet), Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Dismissal runs as soon as the writes are started, not when they
                            // finish, and it also runs after the offline toast. When offline, the
                            // typed price is lost.
                            dialog.dismiss()

                        }
                        btnDismiss.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    // The product dialog adds a quantity field and a four-entry unit list, and it
                    // has no status spinner.
                    if (userJob == "2") {

                        val textInputLayout =
                            LayoutInflater.from(context)
                                .inflate(R.layout.price_dialog_box_products, null)
                        val addListProduct =
                            textInputLayout.findViewById<Button>(R.id.btnAddListProductsAdd)
                        val addListPrice =
                            textInputLayout.findViewById<EditText>(R.id.priceListProductsAdd)
                        val imageList = textInputLayout.findViewById<ImageView>(R.id.imageListProductsAdd)
                        val textQuantity =
                            textInputLayout.findViewById<EditText>(R.id.quantityListProductsAdd)
                        val btnDismiss =
                            textInputLayout.findViewById<Button>(R.id.btnCancelListProductsAdd)
                        val unitList =
                            textInputLayout.findViewById<Spinner>(R.id.spinnerListProductsAdd)

                        val dialog = AlertDialog.Builder(context)
                            .setView(textInputLayout)
                            .setTitle(productsTypeText)
                            .show()

                        // An empty image URL shows the placeholder directly, as in the service
                        // dialog.
                        if (item.list.image.isNotEmpty()) {
                            GlideApp.with(requireContext()).load(item.list.image)
                                .placeholder(R.drawable.image_ss)
                                .into(imageList)
                        } else {
                            imageList.setImageResource(R.drawable.image_ss)
                        }

                        val adapter4 = ArrayAdapter(
                            requireContext(), android.R.layout.simple_spinner_item,
                            productsUnitMeasurement
                        )
                        adapter4.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        // Selecting here overwrites the same productsUnitMeasurementVar field as
                        // the service dialog. The spinner's initial report resets it to 0 when the
                        // dialog opens.
                        unitList!!.adapter = adapter4
                        unitList!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                productsUnitMeasurementVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }


                        addListProduct.setOnClickListener {
                            if (isNetworkAvailable()) {
                                val price = addListPrice.text.toString()

                                // Price is checked first and quantity second. The first empty
                                // field stops the save and keeps the dialog open.
                                if (price.isEmpty()) {
                                    addListPrice.error = getString(R.string.enter_price)
                                    addListPrice!!.requestFocus()
                                    return@setOnClickListener
                                }
                                val quantityVal = textQuantity.text.toString()
                                // Only emptiness is checked, and the quantity is stored as the raw
                                // text under "quantity".
                                if (quantityVal.isEmpty()) {
                                    textQuantity.error = getString(R.string.enter_the_quantity)
                                    textQuantity.requestFocus()
                                    return@setOnClickListener
                                }

                                // The product daily record adds "quantity", sortUnit 5, "unit",
                                // "statusVar" and "dateOfProduction" to the service layout. This
                                // dialog has no status spinner, so statusVar is whatever a
                                // previous service dialog left, or 0. "unit" is an index into
                                // productsUnitMeasurement, which has four entries.
                                val daily = hashMapOf<String, Any>(
                                    "productsTypeVal" to item.uid,
                                    "price" to price,
                                    "ar" to item.list.ar,
                                    "en" to item.list.en,
                                    "fr" to item.list.fr,
                                    "pt" to item.list.pt,
                                    "es" to item.list.es,
                                    "zh" to item.list.zh,
                                    "fa" to item.list.fa,
                                    "hi" to item.list.hi,
                                    "de" to item.list.de,
                                    "ps" to item.list.ps,
                                    "tr" to item.list.tr,
                                    "bn" to item.list.bn,
                                    "ru" to item.list.ru,
                                    "ja" to item.list.ja,
                                    "jv" to item.list.jv,
                                    "ms" to item.list.ms,
                                    "pa" to item.list.pa,
                                    "vi" to item.list.vi,
                                    "it" to item.list.it,
                                    "ur" to item.list.ur,
                                    "th" to item.list.th,
                                    "ta" to item.list.ta,
                                    "te" to item.list.te,
                                    "mr" to item.list.mr,
                                    "in" to item.list.ind,
                                    "ko" to item.list.ko,
                                    "uk" to item.list.uk,
                                    "sw" to item.list.sw,
                                    "pl" to item.list.pl,
                                    "el" to item.list.el,
                                    "am" to item.list.am,
                                    "sq" to item.list.sq,
                                    "image" to item.list.image,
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
                                    "codeRef" to item.list.codeRef,
                                    "city" to city,
                                    "state" to state,
                                    "country" to country,
                                    "job" to job,
                                    "sector" to userSector,
                                    "phone" to phone,
                                    "latitudeVar" to latitudeVar,
                                    "longitudeVar" to longitudeVar,
                                    "quantity" to quantityVal,
                                    "sortUnit" to 5,
                                    "unit" to productsUnitMeasurementVar,
                                    "statusVar" to statusVar,
                                    "dateOfProduction" to dateOfProduction)

                                // Here usersPriceVal holds the item's names together with the
                                // price, quantity and unit, and no merchant details. It is the
                                // user's own record under the products collection.
                                val usersPriceVal = hashMapOf<String, Any>(
                                    "quantity" to quantityVal,
                                    "sortUnit" to 5,
                                    "unit" to productsUnitMeasurementVar,
                                    "statusVar" to statusVar,
                                    "price" to price,
                                    "ar" to item.list.ar,
                                    "en" to item.list.en,
                                    "fr" to item.list.fr,
                                    "pt" to item.list.pt,
                                    "es" to item.list.es,
                                    "zh" to item.list.zh,
                                    "fa" to item.list.fa,
                                    "hi" to item.list.hi,
                                    "de" to item.list.de,
                                    "ps" to item.list.ps,
                                    "tr" to item.list.tr,
                                    "bn" to item.list.bn,
                                    "ru" to item.list.ru,
                                    "ja" to item.list.ja,
                                    "jv" to item.list.jv,
                                    "ms" to item.list.ms,
                                    "pa" to item.list.pa,
                                    "vi" to item.list.vi,
                                    "it" to item.list.it,
                                    "ur" to item.list.ur,
                                    "in" to item.list.ind,
                                    "ko" to item.list.ko,
                                    "uk" to item.list.uk,
                                    "sw" to item.list.sw,
                                    "pl" to item.list.pl,
                                    "el" to item.list.el,
                                    "am" to item.list.am,
                                    "sq" to item.list.sq,
                                    "th" to item.list.th,
                                    "ta" to item.list.ta,
                                    "te" to item.list.te,
                                    "mr" to item.list.mr,
                                    "image" to item.list.image,
                                    "date" to SimpleDateFormat(
                                        "dd/MM/yyyy",
                                        Locale.getDefault()
                                    ).format(Date())
                                )
                                // This map holds merchant details only, with no price. It fills
                                // the address entry and the per-product merchant entries.
                                val merchantPriceVal = hashMapOf<String, Any>(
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
                                    "phone" to phone,
                                )
                                // This map combines the price, quantity and unit with the merchant
                                // details. It fills the commodity entries under each item and the
                                // history record.
                                val merchantUsersPriceVal = hashMapOf<String, Any>(
                                    "quantity" to quantityVal,
                                    "sortUnit" to 5,
                                    "unit" to productsUnitMeasurementVar,
                                    "statusVar" to statusVar,
                                    "price" to price,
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
                                    "phone" to phone,
                                )
                                val zoeVal = hashMapOf<String, Any>(
                                    "ar" to item.list.ar,
                                    "en" to item.list.en,
                                    "fr" to item.list.fr,
                                    "pt" to item.list.pt,
                                    "es" to item.list.es,
                                    "zh" to item.list.zh,
                                    "fa" to item.list.fa,
                                    "hi" to item.list.hi,
                                    "de" to item.list.de,
                                    "ps" to item.list.ps,
                                    "tr" to item.list.tr,
                                    "bn" to item.list.bn,
                                    "ru" to item.list.ru,
                                    "ja" to item.list.ja,
                                    "jv" to item.list.jv,
                                    "ms" to item.list.ms,
                                    "pa" to item.list.pa,
                                    "vi" to item.list.vi,
                                    "it" to item.list.it,
                                    "ur" to item.list.ur,
                                    "in" to item.list.ind,
                                    "ko" to item.list.ko,
                                    "uk" to item.list.uk,
                                    "sw" to item.list.sw,
                                    "pl" to item.list.pl,
                                    "el" to item.list.el,
                                    "am" to item.list.am,
                                    "sq" to item.list.sq,
                                    "th" to item.list.th,
                                    "ta" to item.list.ta,
                                    "te" to item.list.te,
                                    "mr" to item.list.mr,
                                    "image" to item.list.image,
                                    "date" to SimpleDateFormat(
                                        "dd/MM/yyyy",
                                        Locale.getDefault()
                                    ).format(Date())
                                )

                                // Product saves write only the userJob daily copy, unlike the
                                // service branch, which also writes under city.
                                db.collection("daily").document(yearNow).collection(dayNow)
                                    .document(country).collection(state)
                                    .document(userJob).collection("main")
                                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                                    .set(daily, SetOptions.merge())
                                    .addOnSuccessListener {
                                        Log.d(
                                            ContentValues.TAG,
                                            "DocumentSnapshot successfully written!"
                                        )
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(ContentValues.TAG, "Error writing document", e)
                                    }

                                // The same level rules apply as in the service branch: 1 and above
                                // for the user, address and city scope, 2 and above for the state
                                // scope, and exactly 3 for the country scope.
                                if (level >= 1) {
                                    db.collection("users").document(currentUsersId)
                                        .collection(products).document(item.uid)
                                        .set(usersPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    // As in the service branch, this write has no merge option and
                                    // replaces the whole address document. Here it stores
                                    // merchantPriceVal, which holds only merchant details, so any
                                    // price fields from an earlier service save under the same
                                    // products name are dropped.
                                    db.collection("address").document(country).collection(state)
                                        .document(city).collection("job").document(userJob)
                                        .collection(products)
                                        .document(currentUsersId).set(merchantPriceVal)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w("TAG", "Error writing document", e)
                                        }

                                    // The city-scope commodity entry stores merchantUsersPriceVal,
                                    // so readers there see the quantity and unit as well as the
                                    // price.
                                    db.collection("maps").document(country).collection("state")
                                        .document(state).collection("city").document(city)
                                        .collection("job").document(userJob)
                                        .collection("products").document(arguments?.getString("products").toString()).collection(
                                            "productsType"
                                        )
                                        .document(item.list.productsTypeVal)
                                        .collection("products")
                                        .document(item.uid).collection("commodity")
                                        .document(currentUsersId)
                                        .set(merchantUsersPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    db.collection("maps").document(country).collection("state")
                                        .document(state).collection("city").document(city)
                                        .collection("job").document(userJob)
                                        .collection("products").document(arguments?.getString("products").toString()).collection(
                                            "productsType"
                                        )
                                        .document(item.list.productsTypeVal)
                                        .collection("products")
                                        .document(item.uid).set(zoeVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    // This per-product entry stores merchant details only,
                                    // matching the service branch.
                                    db.collection("maps").document(country).collection("state")
                                        .document(state).collection("city").document(city)
                                        .collection("job").document(userJob)
                                        .collection("products").document(arguments?.getString("products").toString())
                                        .collection("commodity")
                                        .document(currentUsersId)
                                        .set(merchantPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    // The state-wide copies for products store
                                    // merchantUsersPriceVal in the commodity entry, so that entry
                                    // includes quantity and unit.
                                    if (level >= 2) {
                                        db.collection("maps").document(country).collection("state")
                                            .document(state).collection("job").document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantUsersPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("state")
                                            .document(state).collection("job").document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).set(zoeVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("state")
                                            .document(state).collection("job").document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString())
                                            .collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                    }
                                    // The country-wide copies run only when level is exactly 3, as
                                    // in the service branch.
                                    if (level == 3) {
                                        db.collection("maps").document(country).collection("job")
                                            .document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantUsersPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("job")
                                            .document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).set(zoeVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("job")
                                            .document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString())
                                            .collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                    }
                                    // Product history for this branch is filed under History, then
                                    // the products name, the item uid, yearNow and dayOfYearNow.
                                    // The document id is a timestamp built from "yyy.MMMM M.dd GGG
                                    // hh:mm aaa": the full year, the month name, the month number,
                                    // the day, the era, the 12-hour time to the minute and the
                                    // AM/PM marker. Two saves of the same item within one minute
                                    // share this id, and the merge keeps the later values. The
                                    // month name, era and marker follow Locale.getDefault(), so
                                    // the same moment can give different ids on devices with
                                    // different locales.
                                    db.collection("users").document(currentUsersId)
                                        .collection("History").document(products)
                                        .collection(item.uid).document(yearNow)
                                        .collection(dayOfYearNow)
                                        .document(
                                            SimpleDateFormat(
                                                "yyy.MMMM M.dd GGG hh:mm aaa",
                                                Locale.getDefault()
                                            ).format(
                                                Date()
                                            )
                                        )
                                        .set(merchantUsersPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                ContentValues.TAG,
                                                "Error writing document",
                                                e
                                            )
                                        }
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    getString(R.string.check_internet),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                            // As in the service branch, the dialog closes once the writes have
                            // been started or after the offline toast.
                            dialog.dismiss()
                        }
                        btnDismiss.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    // This branch matches userJob "2" except in two places. It uses
                    // productsUnitMeasurement2 for the unit list, and it files history under the
                    // dated path used by the service branch instead of the year and day-of-year
                    // path.
                    if (userJob == "3") {
                        val textInputLayout =
                            LayoutInflater.from(context)
                                .inflate(R.layout.price_dialog_box_products, null)
                        val addListProduct =
                            textInputLayout.findViewById<Button>(R.id.btnAddListProductsAdd)
                        val addListPrice =
                            textInputLayout.findViewById<EditText>(R.id.priceListProductsAdd)
                        val imageList = textInputLayout.findViewById<ImageView>(R.id.imageListProductsAdd)
                        val textQuantity =
                            textInputLayout.findViewById<EditText>(R.id.quantityListProductsAdd)
                        val btnDismiss =
                            textInputLayout.findViewById<Button>(R.id.btnCancelListProductsAdd)
                        val unitList =
                            textInputLayout.findViewById<Spinner>(R.id.spinnerListProductsAdd)

                        val dialog = AlertDialog.Builder(context)
                            .setView(textInputLayout)
                            .setTitle(productsTypeText)
                            .show()

                        if (item.list.image.isNotEmpty()) {
                            GlideApp.with(requireContext()).load(item.list.image)
                                .placeholder(R.drawable.image_ss)
                                .into(imageList)
                        } else {
                            imageList.setImageResource(R.drawable.image_ss)
                        }

                        // The entries match productsUnitMeasurement, so a given index means the
                        // same unit as in the userJob "2" dialog.
                        val adapter4 = ArrayAdapter(
                            requireContext(), android.R.layout.simple_spinner_item,
                            productsUnitMeasurement2
                        )
                        adapter4.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        unitList!!.adapter = adapter4
                        unitList!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                productsUnitMeasurementVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }

                        addListProduct.setOnClickListener {

                            if (isNetworkAvailable()) {
                                val price = addListPrice.text.toString()

                                // Empty price and empty quantity both stop the save here with the
                                // dialog left open.
                                if (price.isEmpty()) {
                                    addListPrice.error = getString(R.string.enter_price)
                                    addListPrice!!.requestFocus()
                                    return@setOnClickListener
                                }
                                val quantityVal = textQuantity.text.toString()
                                if (quantityVal.isEmpty()) {
                                    textQuantity.error = getString(R.string.enter_the_quantity)
                                    textQuantity.requestFocus()
                                    return@setOnClickListener
                                }

                                // This daily record has the same layout as the one in the userJob
                                // "2" branch. statusVar is inherited from the last service dialog,
                                // or 0.
                                val daily = hashMapOf<String, Any>(
                                    "productsTypeVal" to item.uid,
                                    "price" to price,
                                    "ar" to item.list.ar,
                                    "en" to item.list.en,
                                    "fr" to item.list.fr,
                                    "pt" to item.list.pt,
                                    "es" to item.list.es,
                                    "zh" to item.list.zh,
                                    "fa" to item.list.fa,
                                    "hi" to item.list.hi,
                                    "de" to item.list.de,
                                    "ps" to item.list.ps,
                                    "tr" to item.list.tr,
                                    "bn" to item.list.bn,
                                    "ru" to item.list.ru,
                                    "ja" to item.list.ja,
                                    "jv" to item.list.jv,
                                    "ms" to item.list.ms,
                                    "pa" to item.list.pa,
                                    "vi" to item.list.vi,
                                    "it" to item.list.it,
                                    "ur" to item.list.ur,
                                    "th" to item.list.th,
                                    "ta" to item.list.ta,
                                    "te" to item.list.te,
                                    "mr" to item.list.mr,
                                    "in" to item.list.ind,
                                    "ko" to item.list.ko,
                                    "uk" to item.list.uk,
                                    "sw" to item.list.sw,
                                    "pl" to item.list.pl,
                                    "el" to item.list.el,
                                    "am" to item.list.am,
                                    "sq" to item.list.sq,
                                    "image" to item.list.image,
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
                                    "codeRef" to item.list.codeRef,
                                    "city" to city,
                                    "state" to state,
                                    "country" to country,
                                    "job" to job,
                                    "sector" to userSector,
                                    "phone" to phone,
                                    "latitudeVar" to latitudeVar,
                                    "longitudeVar" to longitudeVar,
                                    "quantity" to quantityVal,
                                    "sortUnit" to 5,
                                    "unit" to productsUnitMeasurementVar,
                                    "statusVar" to statusVar,
                                    "dateOfProduction" to dateOfProduction)
                                val usersPriceVal = hashMapOf<String, Any>(
                                    "quantity" to quantityVal,
                                    "sortUnit" to 5,
                                    "unit" to productsUnitMeasurementVar,
                                    "statusVar" to statusVar,
                                    "price" to price,
                                    "ar" to item.list.ar,
                                    "en" to item.list.en,
                                    "fr" to item.list.fr,
                                    "pt" to item.list.pt,
                                    "es" to item.list.es,
                                    "zh" to item.list.zh,
                                    "fa" to item.list.fa,
                                    "hi" to item.list.hi,
                                    "de" to item.list.de,
                                    "ps" to item.list.ps,
                                    "tr" to item.list.tr,
                                    "bn" to item.list.bn,
                                    "ru" to item.list.ru,
                                    "ja" to item.list.ja,
                                    "jv" to item.list.jv,
                                    "ms" to item.list.ms,
                                    "pa" to item.list.pa,
                                    "vi" to item.list.vi,
                                    "it" to item.list.it,
                                    "ur" to item.list.ur,
                                    "in" to item.list.ind,
                                    "ko" to item.list.ko,
                                    "uk" to item.list.uk,
                                    "sw" to item.list.sw,
                                    "pl" to item.list.pl,
                                    "el" to item.list.el,
                                    "am" to item.list.am,
                                    "sq" to item.list.sq,
                                    "th" to item.list.th,
                                    "ta" to item.list.ta,
                                    "te" to item.list.te,
                                    "mr" to item.list.mr,
                                    "image" to item.list.image,
                                    "date" to SimpleDateFormat(
                                        "dd/MM/yyyy",
                                        Locale.getDefault()
                                    ).format(Date())
                                )
                                val merchantPriceVal = hashMapOf<String, Any>(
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
                                    "phone" to phone,
                                )
                                val merchantUsersPriceVal = hashMapOf<String, Any>(
                                    "quantity" to quantityVal,
                                    "sortUnit" to 5,
                                    "unit" to productsUnitMeasurementVar,
                                    "statusVar" to statusVar,
                                    "price" to price,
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
                                    "phone" to phone,
                                )
                                val zoeVal = hashMapOf<String, Any>(
                                    "ar" to item.list.ar,
                                    "en" to item.list.en,
                                    "fr" to item.list.fr,
                                    "pt" to item.list.pt,
                                    "es" to item.list.es,
                                    "zh" to item.list.zh,
                                    "fa" to item.list.fa,
                                    "hi" to item.list.hi,
                                    "de" to item.list.de,
                                    "ps" to item.list.ps,
                                    "tr" to item.list.tr,
                                    "bn" to item.list.bn,
                                    "ru" to item.list.ru,
                                    "ja" to item.list.ja,
                                    "jv" to item.list.jv,
                                    "ms" to item.list.ms,
                                    "pa" to item.list.pa,
                                    "vi" to item.list.vi,
                                    "it" to item.list.it,
                                    "ur" to item.list.ur,
                                    "in" to item.list.ind,
                                    "ko" to item.list.ko,
                                    "uk" to item.list.uk,
                                    "sw" to item.list.sw,
                                    "pl" to item.list.pl,
                                    "el" to item.list.el,
                                    "am" to item.list.am,
                                    "sq" to item.list.sq,
                                    "th" to item.list.th,
                                    "ta" to item.list.ta,
                                    "te" to item.list.te,
                                    "mr" to item.list.mr,
                                    "image" to item.list.image,
                                    "date" to SimpleDateFormat(
                                        "dd/MM/yyyy",
                                        Locale.getDefault()
                                    ).format(Date())
                                )

                                // Only the userJob daily copy is written, as in the other product
                                // branch.
                                db.collection("daily").document(yearNow).collection(dayNow)
                                    .document(country).collection(state)
                                    .document(userJob).collection("main")
                                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                                    .set(daily, SetOptions.merge())
                                    .addOnSuccessListener {
                                        Log.d(
                                            ContentValues.TAG,
                                            "DocumentSnapshot successfully written!"
                                        )
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(ContentValues.TAG, "Error writing document", e)
                                    }

                                // The level rules are the same as in the other two branches.
                                if (level >= 1) {
                                    db.collection("users").document(currentUsersId)
                                        .collection(products).document(item.uid)
                                        .set(usersPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    // This write also has no merge option and replaces the whole
                                    // address document with merchant details only.
                                    db.collection("address").document(country).collection(state)
                                        .document(city).collection("job").document(userJob)
                                        .collection(products)
                                        .document(currentUsersId).set(merchantPriceVal)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w("TAG", "Error writing document", e)
                                        }

                                    db.collection("maps").document(country).collection("state")
                                        .document(state).collection("city").document(city)
                                        .collection("job").document(userJob)
                                        .collection("products").document(arguments?.getString("products").toString()).collection(
                                            "productsType"
                                        )
                                        .document(item.list.productsTypeVal)
                                        .collection("products")
                                        .document(item.uid).collection("commodity")
                                        .document(currentUsersId)
                                        .set(merchantUsersPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    db.collection("maps").document(country).collection("state")
                                        .document(state).collection("city").document(city)
                                        .collection("job").document(userJob)
                                        .collection("products").document(arguments?.getString("products").toString()).collection(
                                            "productsType"
                                        )
                                        .document(item.list.productsTypeVal)
                                        .collection("products")
                                        .document(item.uid).set(zoeVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    db.collection("maps").document(country).collection("state")
                                        .document(state).collection("city").document(city)
                                        .collection("job").document(userJob)
                                        .collection("products").document(arguments?.getString("products").toString())
                                        .collection("commodity")
                                        .document(currentUsersId)
                                        .set(merchantPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(ContentValues.TAG, "Error writing document", e)
                                        }
                                    if (level >= 2) {
                                        db.collection("maps").document(country).collection("state")
                                            .document(state).collection("job").document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantUsersPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("state")
                                            .document(state).collection("job").document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).set(zoeVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("state")
                                            .document(state).collection("job").document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString())
                                            .collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                    }
                                    if (level == 3) {
                                        db.collection("maps").document(country).collection("job")
                                            .document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantUsersPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("job")
                                            .document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString()).collection(
                                                "productsType"
                                            )
                                            .document(item.list.productsTypeVal)
                                            .collection("products")
                                            .document(item.uid).set(zoeVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                        db.collection("maps").document(country).collection("job")
                                            .document(userJob)
                                            .collection("products").document(arguments?.getString("products").toString())
                                            .collection("commodity")
                                            .document(currentUsersId)
                                            .set(merchantPriceVal, SetOptions.merge())
                                            .addOnSuccessListener {
                                                Log.d(
                                                    ContentValues.TAG,
                                                    "DocumentSnapshot successfully written!"
                                                )
                                            }
                                            .addOnFailureListener { e ->
                                                Log.w(
                                                    ContentValues.TAG,
                                                    "Error writing document",
                                                    e
                                                )
                                            }
                                    }
                                    // This uses the same dated History path as the service branch,
                                    // not the year and day-of-year path of the userJob "2" branch.
                                    // Firestore reads the slashes in the date as separators, so
                                    // the entry sits under day, month and year segments. It stores
                                    // merchantUsersPriceVal, so the history keeps the quantity.
                                    db.collection("users").document(currentUsersId)
                                        .collection("History")
                                        .document(
                                            SimpleDateFormat(
                                                "dd/MM/yyyy",
                                                Locale.getDefault()
                                            ).format(
                                                Date()
                                            )
                                        )
                                        .collection(products).document(item.uid)
                                        .set(merchantUsersPriceVal, SetOptions.merge())
                                        .addOnSuccessListener {
                                            Log.d(
                                                ContentValues.TAG,
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                ContentValues.TAG,
                                                "Error writing document",
                                                e
                                            )
                                        }
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    getString(R.string.check_internet),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            // The dialog closes once the writes have been started, or after the
                            // offline toast.
                            dialog.dismiss()
                        }
                        btnDismiss.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                } else {
                    // This alert appears when the click happens offline. The Close handler is
                    // empty because AlertDialog dismisses itself when any of its buttons is
                    // pressed. A toast repeats the message alongside the alert.
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.internet_connection_alert))
                        .setMessage(getString(R.string.please_check_your_int))
                        .setPositiveButton("Close") { dialog, _ ->
                        }
                        .show()
                    Toast.makeText(
                        context, getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Long clicks are handed on with this fragment as the first argument. The fragment itself does
     * no long-click handling.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        onItemLongClickLambda24(this, item, view)
    }
}
