/*
 * Shows the signed-in user's saved items for one product and lets the user post a price for an
 * item to Firestore. onCreateView starts a snapshot listener on the user's item collection, and
 * each snapshot rebuilds the list through initRecyclerView. onStart and onViewCreated then fill
 * fields from several asynchronous reads: the user profile, the address, the localized spinner
 * labels, calendar values and the product's per-language names. A tap opens one of three price
 * dialogs chosen by userJob. The dialog's add button sends the price to a daily feed and,
 * depending on level, to user, address and city, state and country map paths. A long tap deletes
 * the user's copies at the same level-gated paths and records the deletion, so the fields must be
 * filled by their callbacks before either action is used.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.ContentValues
import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.add.AddList
import com.melvilio.elzajeeldz.recyclerview.add.AddListItem
import com.melvilio.elzajeeldz.setAFragmentView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Lists items the user can price. Clicking an item opens a price dialog chosen by the
// user's job and writes the entered values to Firestore.
@Suppress("UNUSED_EXPRESSION", "DEPRECATION")
class AddListFragment : Fragment() {
    /**
     * Holds the Section built by the most recent initRecyclerView call. Each snapshot from the
     * list listener builds a new adapter and a new Section, so this always points at the one
     * currently shown. It is never assigned before the first snapshot arrives, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var addListSection: Section

    /**
     * View binding created in onCreateView. The snapshot callback reaches the RecyclerView through
     * it by way of initRecyclerView, and the floating add button is wired through it in
     * onViewCreated. That is why the listener is registered only after this is assigned.
     */
    lateinit var binding: FragmentAddListBinding

    /**
     * Registration returned by addListListener in onCreateView. onDestroyView removes it and sets
     * it back to null, so a view that is created again opens a fresh listener instead of stacking
     * a second one on the old binding.
     */
    private var addListRegistration: ListenerRegistration? = null


    /**
     * City key used in the daily, address and city-level map paths and copied into payloads. It is
     * assigned in three places: the address read in onStart and both user-document callbacks.
     * Whichever callback finishes last decides the value. A save that runs before any of them
     * throws, because the property is lateinit.
     */
    lateinit var city: String

    /**
     * Country key at the top of every daily, address and maps path. It is filled the same
     * competing ways as city, and the last callback to finish wins.
     */
    lateinit var country: String


    /**
     * Latitude copied into daily entries as latitudeVar. It stays 0.0 until a user-document
     * callback assigns it, so a save made before that callback stores 0.0.
     */
    var latitudeVar = 0.0

    /**
     * Longitude copied into daily entries as longitudeVar. Like latitude, it is 0.0 until the user
     * document has loaded.
     */
    var longitudeVar = 0.0

    /**
     * Phone number copied into the merchant payloads and daily entries. Only the user-document
     * callbacks set it, so a save before they run throws, because the property is lateinit.
     */
    lateinit var phone: String

    /**
     * Name of the user's sub-collection that holds the priced items, taken from the products
     * argument in onStart. If the argument is absent, Kotlin's toString on null makes it the
     * four-letter text "null", and every path built from it uses that text.
     */
    lateinit var products: String


    /**
     * Index of the unit chosen in whichever unit spinner the open dialog shows, shared by all
     * three dialogs. It is stored as a number, not a label, so the same value means different
     * units per dialog. For example, index 3 is the unit label in the userJob "1" list but tons in
     * the "2" and "3" lists.
     */
    var productsUnitMeasurementVar = 0

    /**
     * Profile image reference written into merchant payloads, where it is stored as "image", and
     * into daily entries as "profileImage".
     */
    lateinit var profileImage: String

    /**
     * State key used in the daily path, the address path and the state-level map paths. It is
     * filled by the same competing callbacks as city and country.
     */
    lateinit var state: String


    /**
     * Index chosen in the status spinner, which only the userJob "1" dialog contains. The product
     * dialogs also write this field. They store whatever value it last held: 0 if no "1" dialog
     * has run during this fragment's life.
     */
    var statusVar = 0

    /**
     * Decides which price dialog a tap opens ("1", "2" or "3") and is also the job key in the
     * daily, address and map paths. onStart first sets it from the arguments. The user-document
     * callbacks later overwrite it with jobDaily, so its value can change between two taps.
     */
    lateinit var userJob: String

    /**
     * Occupation copied from the user document into the merchant payloads. It is lateinit, so it
     * must be set before a save.
     */
    lateinit var userOccupation: String

    /**
     * Sector copied from the user document into merchant payloads and daily entries.
     */
    lateinit var userSector: String

    /**
     * Display name written as "merchant" in merchant payloads and as "name" in daily entries. Each
     * user-document callback assigns it twice with the same value.
     */
    lateinit var usersName: String


    /**
     * Lazily created handle on the default Firestore instance, used for the address read and the
     * user-document read. db below is the same default instance under another name.
     */
    val firestoreInstance by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * nameVal1 to nameVal5 are joined in this order by onStart into nameVal. addListListener
     * compares nameVal with the running app's package name before it delivers any items.
     */
    val nameVal1 = "com"

    val nameVal2 = ".zaje"

    val nameVal3 = "elsooks.e"

    val nameVal4 = "lzaje"

    val nameVal5 = "eldz"


    /**
     * Publishing reach taken from the products property of the user document. At 0 a save writes
     * only the daily feed. From 1 it adds the user item, the address entry and the city-level map
     * writes. From 2 it adds the state level. Only at exactly 3 does it add the country level.
     * Deletion uses the same gates.
     */
    var level = 0


    /**
     * Rating copied into merchant payloads as ratingBarVar. It stays 0.0 until the user document
     * loads.
     */
    var ratingBarVar = 0.0

    /**
     * Compared with the package name inside addListListener. Until onStart rebuilds it from the
     * five parts, this starting text contains a space and parentheses, which no package name can
     * contain. So no snapshot can reach the list before then.
     */
    var nameVal = " TODO()"


    /**
     * Formatted once, when the fragment object is constructed. The dateOfProduction stored by the
     * product dialogs is therefore the day the fragment was created, not the day the add button
     * was pressed.
     */
    var dateOfProduction = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
        Date()
    )

    /**
     * Default Firestore instance used for all writes, the product-document reads and the list
     * listener.
     */
    val db = Firebase.firestore


    /**
     * Read at construction with a non-null assertion, so the fragment can only be created while a
     * user is signed in; otherwise construction throws. The value then serves as a document id, a
     * path key and the merchant_uid in payloads.
     */
    val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid


    /**
     * Unit labels for the userJob "1" dialog. onStart replaces these three English defaults with
     * four localized labels: pound, kilogram, quintal and unit.
     */
    var productsUnitList = arrayOf("pound", "kilogram", "Quinta")

    /**
     * Status labels for the status spinner in the userJob "1" dialog. onStart swaps in localized
     * strings and appends a space to the third one. The position chosen, not the text, ends up in
     * statusVar.
     */
    var productsStatusVar = arrayOf("Fresh", "Frozen", "Crunchy", "Dryer")


    /**
     * Unit labels for the userJob "2" dialog. onStart replaces them with localized pound,
     * kilogram, quintal and tons, keeping four entries so indexes 0 to 3 line up with the
     * defaults.
     */
    var productsUnitMeasurement = arrayOf("pound", "kilogram", "Quinta", "Tonne")

    /**
     * Unit labels for the userJob "3" dialog. onStart replaces them with seven localized entries:
     * the same four as the "2" list, then are, hectare and feddan at indexes 4 to 6.
     */
    var productsUnitMeasurement2 = arrayOf("pound", "kilogram", "Quinta", "Tonne")


    /**
     * Job value from the user document, stored in payloads under "job". It differs from userJob,
     * which comes from jobDaily and selects the dialog and the path keys.
     */
    var job = "null"


    /**
     * Calendar year as text, set in onStart. It names the year document in the daily path and in
     * the history and delete-history paths, and no save refreshes it.
     */
    var yearNow = "null"

    /**
     * Set in onStart from Calendar.MONTH, which is zero-based, so January gives "0".
     */
    var monthNow = "null"

    /**
     * Day of the year, 1 to 366, as text, used as the collection name under the year in the daily
     * path. It is set only in onStart, so a save after midnight still files under the day onStart
     * saw.
     */
    var dayNow = "null"

    /**
     * Holds the same day-of-year value as dayNow. It is used as the collection name in the history
     * path of the "2" dialog and in the delete record.
     */
    var dayOfYearNow = "null"


    /**
     * Twelve-hour time formatted when the fragment is constructed and written as the daily "time"
     * field. The daily document id instead uses the hour, minute and second fields that
     * refreshDailyTime renews at tap time.
     */
    var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()


    /**
     * The minute, second and hour fields below build the daily document id. onStart gives them
     * first values, and refreshDailyTime replaces all three just before each save builds its
     * payloads.
     */
    var timeValMinute = "null"

    var timeValSecond = "null"

    var timeValHour = "null"


    /**
     * Per-language names of the product. These defaults are language names until the product read
     * in onStart replaces each with the product document's value for that code; a code missing
     * from the document becomes "null". Each is written to daily entries under the code plus
     * "Product".
     */
    var productsAr = "Arabic"

    var productsEs = "Spanish"

    var productsEn = "English"

    var productsFr = "French"

    var productsPt = "Portuguese"

    var productsZh = "Chinese"

    var productsFa = "Persian"

    var productsHi = "Hindi"

    var productsDe = "German"

    var productsPa = "Punjabi"

    var productsPs = "Pashto"

    var productsIt = "Italian"

    var productsVi = "Vietnamese"

    var productsJa = "Japanese"

    var productsJv = "Javanese"

    var productsUr = "Urdu"

    var productsMs = "Malay"

    var productsRu = "Russian"

    var productsTr = "Turkish"

    var productsBn = "Bengali"

    var productsIn = "Indonesian"

    var productsPl = "Polish"

    var productsSq = "Albanian"

    var productsEl = "Greek"

    var productsUk = "Ukrainian"

    var productsAm = "Amharic"

    var productsKo = "korea"

    var productsSw = "Swahili"

    var productsTh = "Thai "

    var productsTe = "Telugu"

    var productsTa = "Tamil"

    var productsMr = "Marathi"

    /**
     * The three advertisement flags are copied in onStart from the "advertisements" preferences.
     * Each flag is "false" when its stored key is absent.
     */
    var cityAdvertisementsDailyVal = "false"

    var countryAdvertisementsDailyVal = "false"

    var stateAdvertisementsDailyVal = "false"


    /**
     * Built lazily on first use, by which point the fragment's fields exist. It acts only on
     * AddListItem rows and ignores any other item type. Everything it needs, such as userJob,
     * level and the location keys, is read at tap time, so it picks up whatever the callbacks have
     * filled by then.
     */
    val onItemClick by lazy {
        OnItemClickListener { item, v ->
            if (item is AddListItem) {

                // Dialog title in the current app language, read from the item's own translations.
                // The branch order does not matter because each branch tests equality with a
                // different code. Example: language "in" reads item.list.ind. A code with no
                // branch gives an empty title.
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
                // Connectivity is checked before any dialog opens. When it fails, the else branch
                // at the end shows an alert and a toast instead. A second check runs when the add
                // button is pressed, since the network can drop while the dialog is open.
                if (isNetworkAvailable()) {
                    // The three job values are tested in separate ifs, not an else-if chain, but
                    // only one can match. Any other value, such as the text "null" left by a
                    // missing argument before the user document loads, opens no dialog at all.
                    if (userJob == "1") {
                        // The dialog body is inflated with a null parent because the AlertDialog
                        // supplies its own container once setView is called.
                        val textInputLayout =
                            LayoutInflater.from(context).inflate(R.layout.price_dialog, null)
                        // The buttons, fields, image and both spinners are looked up by id in this
                        // dialog layout. An id missing from the layout gives null, which throws at
                        // first use.
                        val addPrice = textInputLayout.findViewById<Button>(R.id.btnAddList)
                        val textPrice = textInputLayout.findViewById<EditText>(R.id.priceList)
                        val btnDismiss = textInputLayout.findViewById<Button>(R.id.btnCancelList)
                        val imageList = textInputLayout.findViewById<ImageView>(R.id.imageList)
                        val spinnerList = textInputLayout.findViewById<Spinner>(R.id.spinnerList)
                        val statusList = textInputLayout.findViewById<Spinner>(R.id.spinnerStatusList)

                        // show() both builds and displays the dialog and returns it, so the add
                        // and cancel handlers below can dismiss this exact instance.
                        val dialog = AlertDialog.Builder(context)
                            .setView(textInputLayout)
                            .setTitle(productsTypeText)
                            .show()

                        // An empty image reference skips Glide and sets the placeholder drawable
                        // directly. Otherwise the same placeholder shows while Glide loads the
                        // image.
                        if (item.list.image.isNotEmpty()) {
                            GlideApp.with(requireContext()).load(item.list.image)
                                .placeholder(R.drawable.image_ss)
                                .into(imageList)
                        } else {
                            imageList.setImageResource(R.drawable.image_ss)
                        }

                        // The status spinner exists only in this dialog. Its adapter shows the
                        // localized productsStatusVar labels, and the selected position goes into
                        // the shared statusVar field.
                        val adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_item,
                            productsStatusVar
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        // The non-null assertions throw if the layout has no spinner with this id.
                        // The listener keeps only the index, so the stored value does not depend
                        // on the display language.
                        statusList!!.adapter = adapter
                        statusList!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                statusVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }

                        // The unit spinner is fed from productsUnitList, which after onStart has
                        // four entries: pound, kilogram, quintal and unit. The stored index
                        // therefore ranges from 0 to 3.
                        val adSpinner = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_item,
                            productsUnitList
                        )
                        adSpinner.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        spinnerList!!.adapter = adSpinner
                        spinnerList!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                // Writes to the field the other dialogs share. An Android spinner
                                // normally reports its initial selection once laid out, so opening
                                // a dialog usually resets the value to 0 before any choice is
                                // made.
                                productsUnitMeasurementVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }

                        // The add button rechecks connectivity, validates the price, refreshes the
                        // id clock and builds four payloads. It then starts every write without
                        // waiting for any of them. The dialog closes right after the writes start,
                        // whatever their outcome, and each result is only logged.
                        addPrice.setOnClickListener {

                            if (isNetworkAvailable()) {
                                // The price is kept as the raw text the user typed and is never
                                // parsed. Any non-empty input, such as "12,5" or "abc", is stored
                                // exactly as entered.
                                val price = textPrice.text.toString()

                                // An empty price puts an error on the field, focuses it and
                                // returns early. The dismiss call at the end is skipped, so the
                                // dialog stays open for correction.
                                if (price.isEmpty()) {
                                    textPrice.error = getString(R.string.enter_price)
                                    textPrice.requestFocus()
                                    return@setOnClickListener
                                }
                                // Renews the hour, minute and second so this save's daily document
                                // id reflects the tap time. The servicePriceRef map built next
                                // holds the price, the unit and status indexes, the item's
                                // translations, its image and today's date, and goes to the user's
                                // own item document.
                                refreshDailyTime()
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
                                // In this branch usersPriceVal is the merchant profile without any
                                // price. It goes to the address entry and to the product-level
                                // commodity documents. The two product dialogs reuse the name for
                                // a payload that does carry the price.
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
                                // The profile plus price, unit and status. It becomes this user's
                                // commodity entry under the item at each enabled map level and is
                                // also the history record for this save.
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
                                // Only the item's translations, image and date. It is merged into
                                // the item's own document at each map level, so that document
                                // describes the item apart from any merchant.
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

                                // Daily feed entry containing the item's document id under
                                // productsTypeVal, the price fields, the item's translations and
                                // the product's per-language names. It also carries the profile,
                                // location, coordinates and the construction-time "time". This
                                // branch adds no quantity or dateOfProduction.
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

                                // The document id joins the hour, minute, second and uid without
                                // zero padding, so a save at 9:05:07 gets "9 5 7 <uid>". Two saves
                                // by one user in the same second share an id and merge. This copy
                                // is filed under the city key.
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
                                // The same entry with the same id, written again with userJob in
                                // place of city. The product dialogs write only this userJob-keyed
                                // copy.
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

                                // A level of 0 ends the save after the two daily writes. From 1
                                // upward the user, address and city-level map writes follow.
                                if (level >= 1) {
                                    // The user's own item document, inside the collection the list
                                    // listener watches. The listener's next snapshot therefore
                                    // rebuilds the list with the new values.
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
                                    // Written without merge, so each save replaces the whole
                                    // address entry for this user instead of adding to it.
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

                                    // City-level commodity entry at
                                    // maps/country/state/<state>/city/<city>/job/<userJob>/products/<products
                                    // argument>/productsType/<item's
                                    // productsTypeVal>/products/<item uid>/commodity/<uid>. Merge
                                    // keeps any fields not named in the payload.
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
                                    // Merges the item's translations into the item document that
                                    // holds the commodity collection above.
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
                                    // Product-level commodity entry for this user, holding the
                                    // profile without price. It sits beside productsType under the
                                    // same product document.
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
                                    // Level 2 and up repeats the same three map writes at state
                                    // level, with the city segment removed from each path.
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
                                    // The country-level writes drop both the state and city
                                    // segments. They run only when level is exactly 3, so a level
                                    // of 4 or more stops at state.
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

                                    // The "dd/MM/yyyy" text contains slashes, which Firestore's
                                    // document() reads as path separators. The record therefore
                                    // lands at History/<dd>/<MM>/<yyyy>/<products>/<item uid>
                                    // under the user, and same-day saves of one item merge.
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
                                // Offline when the button is pressed: only a toast is shown and no
                                // write is attempted.
                                Toast.makeText(
                                    context, getString(R.string.check_internet), Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Runs after the writes have started or after the offline toast, but
                            // not after the early returns for invalid input.
                            dialog.dismiss()

                        }
                        // Cancel closes the dialog without any Firestore call. Spinner choices
                        // already made stay in the shared fields and carry into the next dialog.
                        btnDismiss.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    // Product dialog: price and quantity with a four-entry unit list and no status
                    // spinner. Its payload names cover different contents from those in the "1"
                    // branch, and it writes one daily copy instead of two.
                    if (userJob == "2") {

                        val textInputLayout =
                            LayoutInflater.from(context)
                                .inflate(R.layout.price_dialog_box_products, null)
                        // Views come from the products dialog layout, which the "3" branch also
                        // inflates. Both branches look up the same ids.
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

                        // As in the first branch, show() returns the dialog so both buttons can
                        // close this instance.
                        val dialog = AlertDialog.Builder(context)
                            .setView(textInputLayout)
                            .setTitle(productsTypeText)
                            .show()

                        // An empty image reference shows the placeholder at once. Otherwise Glide
                        // loads the image, showing the placeholder meanwhile.
                        if (item.list.image.isNotEmpty()) {
                            GlideApp.with(requireContext()).load(item.list.image)
                                .placeholder(R.drawable.image_ss)
                                .into(imageList)
                        } else {
                            imageList.setImageResource(R.drawable.image_ss)
                        }

                        // Unit list from productsUnitMeasurement: after onStart it holds pound,
                        // kilogram, quintal and tons at indexes 0 to 3.
                        val adapter4 = ArrayAdapter(
                            requireContext(), android.R.layout.simple_spinner_item,
                            productsUnitMeasurement
                        )
                        adapter4.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        unitList!!.adapter = adapter4
                        unitList!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                // The chosen index overwrites the shared unit field that every
                                // dialog writes.
                                productsUnitMeasurementVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }


                        // Same flow as the first dialog's add button, with a quantity check added
                        // after the price check.
                        addListProduct.setOnClickListener {
                            if (isNetworkAvailable()) {
                                val price = addListPrice.text.toString()

                                // An empty price sets the error and returns early, keeping the
                                // dialog open. The quantity field is not checked until the price
                                // passes.
                                if (price.isEmpty()) {
                                    addListPrice.error = getString(R.string.enter_price)
                                    addListPrice!!.requestFocus()
                                    return@setOnClickListener
                                }
                                // Quantity, like price, is kept as raw text and never parsed.
                                // Empty input marks the field and returns early.
                                val quantityVal = textQuantity.text.toString()
                                if (quantityVal.isEmpty()) {
                                    textQuantity.error = getString(R.string.enter_the_quantity)
                                    textQuantity.requestFocus()
                                    return@setOnClickListener
                                }

                                // Renews the id clock before building the payloads, as in the
                                // first branch.
                                refreshDailyTime()
                                // Daily entry as in the first branch plus quantity, sortUnit 5 and
                                // dateOfProduction. statusVar is whatever value the last status
                                // spinner left, since this dialog has none.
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

                                // Here usersPriceVal carries the quantity, price, unit and status
                                // with the item's translations. It goes to the user's own item
                                // document.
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
                                // Here merchantPriceVal is the profile only, without price. It
                                // goes to the address entry and to the product-level commodity
                                // documents.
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
                                // Profile plus quantity, price, unit and status. It becomes the
                                // per-item commodity entry at each enabled level.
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
                                // Translations, image and date, merged into the item document at
                                // each map level.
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

                                // Written only under the userJob key. Unlike the first branch,
                                // there is no city-keyed copy.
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

                                // Same level gating as the first branch: from 1 the user, address
                                // and city writes run, from 2 the state writes, and only at
                                // exactly 3 the country writes.
                                if (level >= 1) {
                                    // The user's own item document. Writing it makes the list
                                    // listener refresh the row.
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
                                    // Written without merge, so this save replaces the user's
                                    // whole address entry.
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

                                    // City-level per-item commodity entry for this user, merged so
                                    // fields outside the payload survive.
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
                                    // Merges the item's translations into the city-level item
                                    // document.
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
                                    // City-level product commodity entry, holding the profile
                                    // without price.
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
                                    // State-level copies of the three map writes, with the city
                                    // segment removed.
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
                                    // Country-level copies, reached only when level is exactly 3.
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
                                    // History record for this dialog, with a path of product,
                                    // item, year and day of year. The time-stamped id holds the
                                    // year, full month name, month number, day, era and a
                                    // twelve-hour clock with AM/PM marker. Saves within the same
                                    // minute share an id and merge. The "1" and "3" dialogs use
                                    // the slash-date layout instead.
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
                                // Offline when the button is pressed: a toast only, and no write.
                                Toast.makeText(
                                    context,
                                    getString(R.string.check_internet),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                            // Closes the dialog after the writes start or after the offline toast.
                            // The early returns for empty input skip this.
                            dialog.dismiss()
                        }
                        // Cancel closes the dialog without writing anything.
                        btnDismiss.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    // Same layout and flow as "2". The unit spinner instead uses the seven-entry
                    // productsUnitMeasurement2, so indexes 4 to 6 (are, hectare, feddan) occur
                    // only from this dialog.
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

                        // Loads the item's image, or shows the placeholder drawable when the
                        // reference is empty.
                        if (item.list.image.isNotEmpty()) {
                            GlideApp.with(requireContext()).load(item.list.image)
                                .placeholder(R.drawable.image_ss)
                                .into(imageList)
                        } else {
                            imageList.setImageResource(R.drawable.image_ss)
                        }

                        // Seven unit labels after onStart; the stored index can reach 6.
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
                                // Saved into the field shared with the other dialogs; only the
                                // position is kept.
                                productsUnitMeasurementVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }

                        // Checks connectivity, validates price then quantity, and starts the same
                        // set of writes as the "2" dialog, except for the history layout.
                        addListProduct.setOnClickListener {

                            if (isNetworkAvailable()) {
                                val price = addListPrice.text.toString()

                                // An empty price marks the field and returns, leaving the dialog
                                // open.
                                if (price.isEmpty()) {
                                    addListPrice.error = getString(R.string.enter_price)
                                    addListPrice!!.requestFocus()
                                    return@setOnClickListener
                                }
                                val quantityVal = textQuantity.text.toString()
                                // An empty quantity marks its field and returns; both values are
                                // stored as typed text.
                                if (quantityVal.isEmpty()) {
                                    textQuantity.error = getString(R.string.enter_the_quantity)
                                    textQuantity.requestFocus()
                                    return@setOnClickListener
                                }

                                // Refreshes the hour, minute and second used in this save's daily
                                // id.
                                refreshDailyTime()
                                // Daily entry with quantity, sortUnit 5 and the construction-day
                                // dateOfProduction. The status index is inherited from the shared
                                // field.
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
                                // The user's own item payload, carrying the price fields and the
                                // item's translations.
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
                                // Profile without price, for the address entry and the
                                // product-level commodity documents.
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
                                // Profile with quantity, price, unit and status, for the per-item
                                // commodity entries and the history.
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
                                // The item's translations, image and date, for the item documents.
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

                                // A single daily copy, keyed by userJob.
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

                                // From level 1: the user item, the address entry and the
                                // city-level map writes.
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
                                    // Replaces the whole address entry, since no merge option is
                                    // passed.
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

                                    // City-level per-item commodity entry for this user.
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
                                    // City-level item document, merged with the item's
                                    // translations.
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
                                    // City-level product commodity entry, holding the profile
                                    // without price.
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
                                    // From level 2: the same three writes at state level.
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
                                    // Exactly level 3: the same three writes at country level.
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
                                    // Uses the slash-date layout like the first dialog. The
                                    // slashes split into path segments, giving
                                    // History/<dd>/<MM>/<yyyy>/<products>/<item uid>, and same-day
                                    // saves merge.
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
                                // Offline when the button is pressed: a toast only.
                                Toast.makeText(
                                    context,
                                    getString(R.string.check_internet),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            // Runs after writing or after the offline toast, but not after an
                            // early return.
                            dialog.dismiss()
                        }
                        // Closes the dialog without saving.
                        btnDismiss.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                } else {
                    // No connection when the row was tapped: an alert plus a toast. The Close
                    // handler is empty because an AlertDialog button closes its dialog on its own.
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
     * Created with the fragment rather than lazily, and attached to every new adapter. It opens
     * the delete dialog, whose true result tells Groupie the long tap was handled.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        showDeleteDialog(this, item, view)
    }

    /**
     * Create one instance of [FirebaseFirestore]
     * */


    override fun onStart() {
        // The fields filled here feed both the list filter and every save. Most are set by
        // asynchronous callbacks that finish after onStart returns.
        super.onStart()
        // Stores this fragment's name in the shared aFragmentView value. addListListener delivers
        // items only while it matches.
        setAFragmentView("AddListFragment")
        // Provisional value from the arguments, "null" as text if absent. The getUsersJobAdd
        // callback below replaces it with jobDaily once the user document arrives.
        userJob = arguments?.getString("userJob").toString()
        // Joins the five parts in order. Until this runs, nameVal cannot equal any package name,
        // so the listener delivers nothing.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
        // Same argument the listener and the map paths read directly. Missing, it becomes the text
        // "null".
        products = arguments?.getString("products").toString()
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPre = requireActivity().getSharedPreferences(
            /* name = */"advertisements",
            /* mode = */ 0
        )
        // Each key falls back to "false" when missing, and toString keeps the result a non-null
        // String.
        val cityDaily = sharedPre.getString("city_advertisements_daily", "false").toString()
        val countryDaily = sharedPre.getString("country_advertisements_daily", "false").toString()
        val stateDaily = sharedPre.getString("state_advertisements_daily", "false").toString()
        cityAdvertisementsDailyVal = cityDaily
        countryAdvertisementsDailyVal = countryDaily
        stateAdvertisementsDailyVal = stateDaily
        // Address document under userInfo. Its Maps fields set country, state and city, competing
        // with the user-document callback, which sets the same three fields.
        val docRef = firestoreInstance.collection("users")
            .document(currentUsersId).collection("userInfo")
            .document("address")
        docRef.get().addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: ${document.data}")
            // A missing field makes getString return null, and toString turns it into the text
            // "null", which would then appear as a path key.
            country = document.getString("MapsCountry").toString()
            state = document.getString("MapsState").toString()
            city = document.getString("MapsCity").toString()
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
        // Fills the profile fields, userJob and level from the user document. onViewCreated
        // repeats this assignment but reads latitude and longitude instead of latitudeVar and
        // longitudeVar. Whichever callback finishes last decides the stored coordinates.
        getUsersJobAdd { usersJobAdd ->
            usersName = usersJobAdd.name
            profileImage = usersJobAdd.profileImage
            ratingBarVar = usersJobAdd.ratingBarVar
            job = usersJobAdd.job
            // jobDaily replaces the argument value and from then on decides which dialog a tap
            // opens.
            userJob = usersJobAdd.jobDaily
            userSector = usersJobAdd.sector
            userOccupation = usersJobAdd.occupation
            usersName = usersJobAdd.name
            phone = usersJobAdd.phone
            // level is read from the user document's products property.
            level = usersJobAdd.products
            city = usersJobAdd.city
            state = usersJobAdd.state
            country = usersJobAdd.country
            latitudeVar = usersJobAdd.latitudeVar
            longitudeVar = usersJobAdd.longitudeVar
        }
        // The localized labels replace the English defaults. A space is appended to the third
        // status label.
        productsStatusVar = arrayOf(
            context?.getString(R.string.fresh).toString(),
            context?.getString(R.string.frozen).toString(),
            context?.getString(R.string.crunchy).toString() + " ",
            context?.getString(R.string.dryer).toString()
        )
        // Four entries now, one more than the default array, with the unit label at index 3.
        productsUnitList = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.unit).toString()
        )
        productsUnitMeasurement = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString()
        )
        // Seven entries; the last three exist only in the "3" dialog.
        productsUnitMeasurement2 = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString(),
            context?.getString(R.string.are).toString(),
            context?.getString(R.string.hectare).toString(),
            context?.getString(R.string.feddan).toString()
        )
        /**
         * determine a calender day and year
         * */
        val calendar = Calendar.getInstance()
        // The calendar is read once per onStart. Only hour, minute and second are refreshed later,
        // by refreshDailyTime.
        yearNow = calendar[Calendar.YEAR].toString()
        monthNow = calendar[Calendar.MONTH].toString()
        // dayNow and dayOfYearNow both hold the day of the year, 1 to 366.
        dayNow = calendar[Calendar.DAY_OF_YEAR].toString()
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
        // HOUR_OF_DAY is 0 to 23, so ids from the afternoon start with 12 to 23.
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        /**
         * get full products array value
         * */
        val docRefProducts = db.collection("product").document(arguments?.getString("products").toString())
        // Replaces each per-language product name with the document's value; an absent field
        // becomes "null". If the read fails, an alert appears and its single button only closes
        // it.
        docRefProducts.get().addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: ${document.data}")
            productsAr = document.getString("ar").toString()
            productsEn = document.getString("en").toString()
            productsEl = document.getString("el").toString()
            productsEs = document.getString("es").toString()
            productsFr = document.getString("fr").toString()
            productsFa = document.getString("fa").toString()
            productsPa = document.getString("pa").toString()
            productsPl = document.getString("pl").toString()
            productsPs = document.getString("ps").toString()
            productsPt = document.getString("pt").toString()
            productsBn = document.getString("bn").toString()
            productsMs = document.getString("ms").toString()
            productsUk = document.getString("uk").toString()
            productsUr = document.getString("ur").toString()
            productsDe = document.getString("de").toString()
            productsTr = document.getString("tr").toString()
            productsHi = document.getString("hi").toString()
            productsZh = document.getString("zh").toString()
            productsRu = document.getString("ru").toString()
            productsVi = document.getString("vi").toString()
            productsIn = document.getString("in").toString()
            productsIt = document.getString("it").toString()
            productsJa = document.getString("ja").toString()
            productsJv = document.getString("jv").toString()
            productsSq = document.getString("sq").toString()
            productsSw = document.getString("sw").toString()
            productsAm = document.getString("am").toString()
            productsKo = document.getString("ko").toString()
            productsTh = document.getString("th").toString()
            productsTa = document.getString("ta").toString()
            productsTe = document.getString("te").toString()
            productsMr = document.getString("mr").toString()
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
            // The positive button is the only action offered, and dismissAddressAlert handles
            // it.
            AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("address connection alert")
                .setMessage("please check your address")
                .setPositiveButton("get address") { dialog, which ->
                    dismissAddressAlert(dialog, which)
                }.show()
        }
    }

    /**
     * Inflates the binding, then starts the list listener and keeps its registration so
     * onDestroyView can stop it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddListBinding.inflate(inflater, container, false)
        // Registered once binding exists, as its callback fills the list through binding.
        addListRegistration = addListListener { items ->
            Log.d("AddListFragment", "list items: ${items.size}")
            // Every snapshot rebuilds the whole adapter through initRecyclerView.
            initRecyclerView(items)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Second read of the user document. Unlike onStart's read, it takes the coordinates from
        // latitude and longitude.
        getUsersJobAdd { usersJobAdd ->
            usersName = usersJobAdd.name
            profileImage = usersJobAdd.profileImage
            ratingBarVar = usersJobAdd.ratingBarVar
            job = usersJobAdd.job
            userJob = usersJobAdd.jobDaily
            userSector = usersJobAdd.sector
            userOccupation = usersJobAdd.occupation
            usersName = usersJobAdd.name
            phone = usersJobAdd.phone
            level = usersJobAdd.products
            city = usersJobAdd.city
            state = usersJobAdd.state
            country = usersJobAdd.country
            latitudeVar = usersJobAdd.latitude
            longitudeVar = usersJobAdd.longitude
        }
        /**
         * get full products array value
         * */
        val docRefProducts = db.collection("product").document(arguments?.getString("products").toString())
        // The same product document is read again in onStart. Here the snapshot goes to
        // showListTitle rather than into the products fields.
        docRefProducts.get().addOnSuccessListener { document ->
            showListTitle(this, document)
        }.addOnFailureListener { exception ->
            logLoadError(exception)
        }

        // A back press pops this fragment. The callback is tied to viewLifecycleOwner, so it is
        // removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            Navigation.findNavController(view).popBackStack()
        }
        // The floating button hands off to openAddListNew with the fragment and its root view.
        binding.addProductFab.setOnClickListener {
            openAddListNew(this@AddListFragment, view, it)
        }
    }

    /**
     * Stops the snapshot listener before the view is destroyed, so no later snapshot reaches the
     * old binding.
     */
    override fun onDestroyView() {
        addListRegistration?.remove()
        addListRegistration = null
        super.onDestroyView()
    }


    /**
     * Sets the action bar title to the product name in the current language. The title starts as
     * "Country", which stays if no branch matches, and a matching but absent field gives "null".
     * Only one if can match. The cast throws if the host activity is not an AppCompatActivity.
     */
    private fun showListTitle(fragment:AddListFragment, document: DocumentSnapshot?) {
        if (document != null) {
            Log.d("exist", "Document Snapshot Data: " + document.data)
            var setCurrentTitle = "Country"
            if (language == "ar") setCurrentTitle = document.getString("ar").toString()

            if (language == "en") setCurrentTitle = document.getString("en").toString()

            if (language == "es") setCurrentTitle = document.getString("es").toString()

            if (language == "fr") setCurrentTitle = document.getString("fr").toString()

            if (language == "pt") setCurrentTitle = document.getString("pt").toString()

            if (language == "zh") setCurrentTitle = document.getString("zh").toString()

            if (language == "hi") setCurrentTitle = document.getString("hi").toString()

            if (language == "fa") setCurrentTitle = document.getString("fa").toString()

            if (language == "it") setCurrentTitle = document.getString("it").toString()

            if (language == "vi") setCurrentTitle = document.getString("vi").toString()

            if (language == "jv") setCurrentTitle = document.getString("jv").toString()

            if (language == "pa") setCurrentTitle = document.getString("pa").toString()

            if (language == "bn") setCurrentTitle = document.getString("bn").toString()

            if (language == "ru") setCurrentTitle = document.getString("ru").toString()

            if (language == "ja") setCurrentTitle = document.getString("ja").toString()

            if (language == "tr") setCurrentTitle = document.getString("tr").toString()

            if (language == "de") setCurrentTitle = document.getString("de").toString()

            if (language == "ps") setCurrentTitle = document.getString("ps").toString()

            if (language == "ur") setCurrentTitle = document.getString("ur").toString()

            if (language == "ms") setCurrentTitle = document.getString("ms").toString()

            if (language == "in") setCurrentTitle = document.getString("in").toString()

            if (language == "uk") setCurrentTitle = document.getString("uk").toString()

            if (language == "am") setCurrentTitle = document.getString("am").toString()

            if (language == "sw") setCurrentTitle = document.getString("sw").toString()

            if (language == "ko") setCurrentTitle = document.getString("ko").toString()

            if (language == "el") setCurrentTitle = document.getString("el").toString()

            if (language == "sq") setCurrentTitle = document.getString("sq").toString()

            if (language == "pl") setCurrentTitle = document.getString("pl").toString()

            if (language == "th") setCurrentTitle = document.getString("th").toString()

            if (language == "te") setCurrentTitle = document.getString("te").toString()

            if (language == "ta") setCurrentTitle = document.getString("ta").toString()

            if (language == "mr") setCurrentTitle = document.getString("mr").toString()
            (fragment.activity as AppCompatActivity).supportActionBar?.title = setCurrentTitle
        } else {
            // A null snapshot leaves the title unchanged and is only logged.
            Log.d(TAG, "No such document")
        }
    }

    /**
     * Failure handler for the title read; it only logs.
     */
    private fun logLoadError(exception: Exception) {
        Log.d("error db", "get failed with ", exception)
    }

    /**
     * Passes userJob and the products argument to the next screen. userJob may still hold the
     * argument value if the user document has not loaded yet.
     */
    private fun openAddListNew(fragment:AddListFragment,fragmentView:View,clickedView:View){
        val bundle = Bundle()
        bundle.putString("userJob", fragment.userJob)
        bundle.putString("products", fragment.arguments?.getString("products").toString())
        fragmentView.findNavController()
            .navigate(R.id.action_addListFragment_to_addListNewFragment, bundle)
    }


    /**
     * Listens to the user's items for the products argument, and errors end the callback without
     * feedback. Items pass only while aFragmentView names this fragment and the package name
     * equals nameVal. Documents that do not map to AddList are skipped.
     */
    private fun addListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The non-null assertion throws if no user is signed in when the listener is set up.
        val FBAuth = FirebaseAuth.getInstance().currentUser!!
        return db.collection("users").document(FBAuth.uid).collection(
            arguments?.getString("products").toString()
        )
            .addSnapshotListener { snapshot: QuerySnapshot?, error: FirebaseFirestoreException? ->
                if (error != null)
                    return@addSnapshotListener

                // Both conditions must hold. Otherwise the snapshot is dropped and the list keeps
                // its last contents.
                if (aFragmentView == "AddListFragment" && requireActivity().packageName == nameVal) {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // toObject returns null for documents it cannot map, and let skips those.
                        // Each remaining document becomes an AddListItem keyed by its document id.
                        it.toObject(AddList::class.java)?.let { it1 ->
                            items.add(
                                AddListItem(
                                    it.id,
                                    it1,requireContext()
                                )
                            )
                        }
                    }
                    // Called for every accepted snapshot, an empty one included, so the list can
                    // shrink to nothing.
                    onListen(items)
                }



            }
    }

    /**
     * Sets a new layout manager and adapter on each call, so every snapshot redraws the whole list
     * instead of updating rows in place. The click and long-click handlers are attached to each
     * new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                addListSection = Section(item)
                add(addListSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }




    // Deletes the long-pressed item from the user's list and from every map level it was
    // published to, then records the deletion in the user's history.
    private fun onItemLongClickConfirm(
        fragment: AddListFragment,
        alertDialog: AlertDialog,
        item: Item,
        v: View?
    ) {
        // When offline, only a toast is shown and the dialog closes; nothing is deleted.
        if (fragment.isNetworkAvailable()) {
            alertDialog.dismiss()
            // From level 1 it deletes the user's own item document and the city-level commodity
            // entry. Removing the item document also drops the row through the list listener.
            if (fragment.level >= 1) {
                // The cast throws for any item that is not an AddListItem. After it, Kotlin treats
                // item as AddListItem in the following uses.
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection(fragment.products)
                    .document((item as AddListItem).uid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e)
                    }
                // Path mirrors the city-level commodity write of the save dialogs, so the same
                // keys must still hold the same values for the delete to hit it.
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
                    .document((item ).list.productsTypeVal)
                    .collection("products")
                    .document((item).uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e)
                    }
            }
            // From level 2 it also removes the state-level commodity entry.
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
                    .document((item as AddListItem).list.productsTypeVal)
                    .collection("products")
                    .document((item).uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e)
                    }
            }
            // Only at exactly level 3 does it remove the country-level entry.
            if (fragment.level == 3) {
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document((item as AddListItem).list.productsTypeVal)
                    .collection("products")
                    .document((item).uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e)
                    }
            }
            // The item's names, image and today's date, kept as the record of the deletion.
            val listMap = hashMapOf(
                "ar" to (item as AddListItem).list.ar,
                "en" to (item).list.en,
                "fr" to (item).list.fr,
                "pt" to (item).list.pt,
                "es" to (item).list.es,
                "zh" to (item).list.zh,
                "fa" to (item).list.fa,
                "hi" to (item).list.hi,
                "de" to (item).list.de,
                "ps" to (item).list.ps,
                "tr" to (item).list.tr,
                "bn" to (item).list.bn,
                "ru" to (item).list.ru,
                "ja" to (item).list.ja,
                "jv" to (item).list.jv,
                "ms" to (item).list.ms,
                "pa" to (item).list.pa,
                "vi" to (item).list.vi,
                "it" to (item).list.it,
                "ur" to (item).list.ur,
                "th" to (item).list.th,
                "ta" to (item).list.ta,
                "te" to (item).list.te,
                "mr" to (item).list.mr,
                "image" to (item).list.image,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            )
            // The deletion record goes under "History delete", keyed by products, item, year and
            // day of year, with the minute-precision time id. Two deletions within the same minute
            // merge.
            fragment.db.collection("users")
                .document(fragment.currentUsersId)
                .collection("History delete")
                .document(fragment.products)
                .collection((item as AddListItem).uid)
                .document(fragment.yearNow)
                .collection(fragment.dayOfYearNow)
                .document(
                    SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(
                        Date()
                    )
                )
                .set(listMap, SetOptions.merge())
                .addOnSuccessListener {
                    Log.d(TAG, "DocumentSnapshot successfully written!")
                }
                .addOnFailureListener { e ->
                    Log.w(TAG, "Error writing document", e)
                }
        } else {
            // No network: a toast is shown and nothing is removed.
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.check_internet), Toast.LENGTH_SHORT
            )
                .show()
        }
        // Runs in both cases. When online the dialog was already dismissed above, and dismissing
        // it again has no further effect.
        alertDialog.dismiss()
    }

    // Long click: a delete dialog whose buttons lead to onItemLongClickConfirm / onItemLongClickCancel.
    private fun showDeleteDialog(fragment: AddListFragment, item: com.xwray.groupie.Item<*>, view: View): Boolean {
        // Inflates the confirm layout and shows it. Both button handlers receive the dialog so
        // either one can close it.
        val dialogView = LayoutInflater.from(fragment.context).inflate(R.layout.delete_box_dialog, null)
        val alertDialog = AlertDialog.Builder(fragment.context).setView(dialogView).show()
        dialogView.findViewById<Button>(R.id.buttonDeleteDialog).setOnClickListener { v ->
            fragment.onItemLongClickConfirm(fragment, alertDialog, item as Item, v)
        }
        dialogView.findViewById<Button>(R.id.buttonCancelDialog).setOnClickListener { v ->
            fragment.onItemLongClickCancel(alertDialog, v)
        }
        // true tells Groupie the long tap was consumed.
        return true
    }

    /**
     * Called just before a save builds its payloads, so the daily id carries the tap time. The
     * year and day are not refreshed here.
     */
    private fun refreshDailyTime() {
        val calendar = Calendar.getInstance()
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
    }

    /**
     * Closes the alert shown when the product read fails.
     */
    private fun dismissAddressAlert(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Closes the delete dialog without touching Firestore.
     */
    private fun onItemLongClickCancel(alertDialog: AlertDialog, v: View?) {
        alertDialog.dismiss()
    }


    /**
     * Returns true only when the active network has a Wi-Fi, cellular or Ethernet transport. It
     * does not test whether that network actually reaches the internet. If the fragment has no
     * context, the cast of null throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // No active network gives null capabilities, which returns false.
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reads users/<uid> and maps it to UsersJobAdd. If the document is missing or cannot be
     * mapped, the callback is never called. No failure listener is set, so on failure the fields
     * keep their previous values.
     */
    private fun getUsersJobAdd(callback: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener { documentSnapshot ->
                val usersJob = documentSnapshot.toObject(UsersJobAdd::class.java)?:return@addOnSuccessListener
                callback(usersJob)
            }
    }
}
