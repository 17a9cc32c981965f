/*
 * A screen where the signed-in user picks a nursery category under the kind, order, family, genus
 * and type passed in as arguments, then enters a price, an age and a propagation method to list it
 * for sale. onCreateView starts a live listener on the type's child collection that fills the
 * list. onStart loads the type and genus names, and onViewCreated loads the toolbar title, the
 * user's profile and the kind names. Those four loads each add one to nurseriesVal, and only at
 * exactly four does the progress indicator hide and a tap open the add dialog. Pressing Add merges
 * the same offer into daily, per-user and map trees in Firestore, with SetOptions.merge.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add

import android.app.AlertDialog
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
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.ktx.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddNurseriesCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Android calls onCreateView, then onViewCreated, then onStart, so binding is inflated before any
 * of the later loads or their callbacks touch it.
 */
class AddNurseriesCategoryFragment : Fragment() {
    /**
     * Rebuilt from scratch by initRecyclerView on every snapshot and otherwise only read through
     * the adapter it is added to.
     */
    private var nurseriesFamilySection: Section? = null
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    private var nameVal = " TODO()"

    /**
     * Both stay 0.0 until the user-information callback runs, and they are copied into the
     * products and vendorCountriesCounter maps when Add is pressed.
     */
    private var longitudeVar = 0.0
    private var latitudeVar = 0.0
    /**
     * Assigned in onCreateView and read from asynchronous Firestore callbacks, which run after
     * onCreateView has returned.
     */
    private lateinit var binding: FragmentAddNurseriesCategoryBinding
    /**
     * These lateinit profile fields are set only inside the getUserInformation callback. Reading
     * any of them earlier throws UninitializedPropertyAccessException, so the Add handler relies
     * on that callback having counted toward nurseriesVal reaching 4.
     */
    private lateinit var userJob: String
    private lateinit var userSector: String
    private lateinit var userOccupation: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    private lateinit var usersName: String
    private lateinit var phone: String
    private lateinit var profileImage: String
    /**
     * Copied from the user's profile and written into the vendor maps next to the merchant's name
     * and image.
     */
    private var ratingBarVar = 0.0
    /**
     * The kind's name in each language. The English language names are only placeholders that the
     * kind document load in onViewCreated overwrites. They end up in the kind map and in the
     * "...Product" fields of products.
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
    /**
     * The user's nurseries value from the profile. It picks how widely the offer is published
     * under maps, and the scopes add up: 1 writes at city scope, 2 adds state, 3 or more adds
     * country. For example, level 2 gives the city and state writes but not the country ones, and
     * 0 gives none.
     */
    private var level = 0
    /**
     * These hold "null" until onStart fills them from the Calendar. yearNow and dayNow name the
     * daily collection path.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    /**
     * Filled from DAY_OF_YEAR, the same as dayOfYearNow, so the fifth of February gives "36"
     * rather than "5".
     */
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Formatted once, when the fragment is constructed, as "h:mm a". The time stored in products
     * is therefore when the screen was opened, not when Add was pressed.
     */
    private var timeVal =
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    /**
     * Overwritten with fresh Calendar values on every Add press to form the daily document id. The
     * values set in onStart are not used for that id.
     */
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * Counts the finished loads: type names, genus names, user profile and kind names. When it
     * equals 4 the progress bar hides and onItemClick opens the dialog. Any other value leaves a
     * tap showing only the toast.
     */
    private var nurseriesVal = 0
    /**
     * These keep the type and genus loads in onStart from counting twice when onStart runs again,
     * for example after the app returns from the background.
     */
    private var typeCounted = false
    private var genusCounted = false
    /**
     * Held so that onDestroyView can stop the snapshot listener.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    /**
     * The type's name in each language. They are placeholders until the type document load in
     * onStart replaces them, and they are merged into the user's type document on Add.
     */
    private var typeAr = "Arabic"
    private var typeEs = "Spanish"
    private var typeEn = "English"
    private var typeFr = "French"
    private var typePt = "Portuguese"
    private var typeZh = "Chinese"
    private var typeFa = "Persian"
    private var typeHi = "Hindi"
    private var typeDe = "German"
    private var typePa = "Punjabi"
    private var typePs = "Pashto"
    private var typeIt = "Italian"
    private var typeVi = "Vietnamese"
    private var typeJa = "Japanese"
    private var typeJv = "Javanese"
    private var typeUr = "Urdu"
    private var typeMs = "Malay"
    private var typeRu = "Russian"
    private var typeTr = "Turkish"
    private var typeBn = "Bengali"
    private var typeIn = "Indonesian"
    private var typePl = "Polish"
    private var typeSq = "Albanian"
    private var typeEl = "Greek"
    private var typeUk = "Ukrainian"
    private var typeAm = "Amharic"
    private var typeKo = "korea"
    private var typeSw = "Swahili"
    private var typeTh = "Thai "
    private var typeTe = "Telugu"
    private var typeTa = "Tamil"
    private var typeMr = "Marathi"
    /**
     * Starts with a placeholder text and is replaced by the type document's image field.
     */
    private var typeImage = "Marathi"
    /**
     * The genus's name in each language, loaded in onStart and merged into the user's genus
     * document on Add.
     */
    private var genusAr = "Arabic"
    private var genusEs = "Spanish"
    private var genusEn = "English"
    private var genusFr = "French"
    private var genusPt = "Portuguese"
    private var genusZh = "Chinese"
    private var genusFa = "Persian"
    private var genusHi = "Hindi"
    private var genusDe = "German"
    private var genusPa = "Punjabi"
    private var genusPs = "Pashto"
    private var genusIt = "Italian"
    private var genusVi = "Vietnamese"
    private var genusJa = "Japanese"
    private var genusJv = "Javanese"
    private var genusUr = "Urdu"
    private var genusMs = "Malay"
    private var genusRu = "Russian"
    private var genusTr = "Turkish"
    private var genusBn = "Bengali"
    private var genusIn = "Indonesian"
    private var genusPl = "Polish"
    private var genusSq = "Albanian"
    private var genusEl = "Greek"
    private var genusUk = "Ukrainian"
    private var genusAm = "Amharic"
    private var genusKo = "korea"
    private var genusSw = "Swahili"
    private var genusTh = "Thai "
    private var genusTe = "Telugu"
    private var genusTa = "Tamil"
    private var genusMr = "Marathi"
    /**
     * Starts with a placeholder text and is replaced by the genus document's image field.
     */
    private var genusImage = "Marathi"
    /**
     * Spinner positions, not labels, are stored here and written as numbers. Picking the fourth
     * age entry, for example, stores 3. Both keep their last value between dialogs.
     */
    private var nurseriesAgeVar = 0
    private var nurseriesGenerationVar = 0
    /**
     * English defaults that onStart replaces with localized strings in the same order. Because
     * only the position is saved, that order must stay in step with the stored numbers.
     */
    private var nurseriesAge = arrayOf(
        "Undefined", "Month", "Three months", "Half year", "nine months", "year",
        "Year and a half", "two years", "three years", "four years", "five years", "More than five years old"
    )
    /**
     * Propagation choices, replaced in onStart by localized strings. The chosen index is written
     * as "generation" and as "statusVar".
     */
    private var generation = arrayOf("Seeds", "air layering", "Grafting", "Cutting (plant)")
    /**
     * These two lazy fields and db all point at the default Firestore instance. db is used for
     * reads and writes, firestoreInstantiate for the snapshot listener, and firestoreInstance for
     * the profile read and for id generation.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment is constructed. The !! means a signed-in user must exist by
     * then, or construction throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    val db = Firebase.firestore
    /**
     * Refreshes the date parts, localizes the spinner labels and starts the type and genus name
     * loads, all of which the Add handler needs later.
     */
    override fun onStart() {
        super.onStart()
        // A single Calendar snapshot, so that year, day and time parts belong to the same moment.
        val calendar = Calendar.getInstance()
        yearNow = calendar[Calendar.YEAR].toString()
        monthNow = calendar[Calendar.MONTH].toString()
        dayNow = calendar[Calendar.DAY_OF_YEAR].toString()
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        // nurseriesFamilyListener only builds the list while this shared value names this
        // fragment. Setting it here makes snapshots that arrive after onStart go through.
        aFragmentView = "AddNurseriesCategoryFragment"
        // If context is null, each entry becomes the text "null" through toString on a null
        // String.
        nurseriesAge = arrayOf(
            context?.getString(R.string.age).toString(),
            context?.getString(R.string.one_month).toString(),
            context?.getString(R.string.three_months).toString(),
            context?.getString(R.string.half_year).toString(),
            context?.getString(R.string.nine_months).toString(),
            context?.getString(R.string.one_year).toString(),
            context?.getString(R.string.year_and_a_half).toString(),
            context?.getString(R.string.two_years).toString(),
            context?.getString(R.string.three_years).toString(),
            context?.getString(R.string.four_years).toString(),
            context?.getString(R.string.five_years).toString(),
            context?.getString(R.string.more_than_five_years_old).toString()
        )
        generation = arrayOf(
            context?.getString(R.string.seeds).toString(),
            context?.getString(R.string.air_layering).toString(),
            context?.getString(R.string.grafting).toString(),
            context?.getString(R.string.plant_cutting).toString()
        )

        // "com" + ".zaje" + "elsooks.e" + "lzaje" + "eldz" gives "com.melvilio.elzajeeldz",
        // which nurseriesFamilyListener compares with the package name.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        // Reads the type document at
        // nurseries/{nurseries}/nurseries/{order}/nurseries/{family}/nurseries/{genus}/nurseries/{type}.
        // A missing argument turns into the segment "null" rather than failing.
        db.collection("nurseries").document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString()).collection("nurseries")
            .document(arguments?.getString("family").toString()).collection("nurseries")
            .document(arguments?.getString("genus").toString()).collection("nurseries")
            .document(arguments?.getString("type").toString())
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    // A snapshot of a document that does not exist still arrives here. Every
                    // getString then returns null, and each field is stored as the text "null".
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // Each language field is copied into its matching type field for the type map
                    // written on Add.
                    typeAr = documentSnapshot.getString("ar").toString()
                    typeEn = documentSnapshot.getString("en").toString()
                    typeEl = documentSnapshot.getString("el").toString()
                    typeEs = documentSnapshot.getString("es").toString()
                    typeFr = documentSnapshot.getString("fr").toString()
                    typeFa = documentSnapshot.getString("fa").toString()
                    typePa = documentSnapshot.getString("pa").toString()
                    typePl = documentSnapshot.getString("pl").toString()
                    typePs = documentSnapshot.getString("ps").toString()
                    typePt = documentSnapshot.getString("pt").toString()
                    typeBn = documentSnapshot.getString("bn").toString()
                    typeMs = documentSnapshot.getString("ms").toString()
                    typeUk = documentSnapshot.getString("uk").toString()
                    typeUr = documentSnapshot.getString("ur").toString()
                    typeDe = documentSnapshot.getString("de").toString()
                    typeTr = documentSnapshot.getString("tr").toString()
                    typeHi = documentSnapshot.getString("hi").toString()
                    typeZh = documentSnapshot.getString("zh").toString()
                    typeRu = documentSnapshot.getString("ru").toString()
                    typeVi = documentSnapshot.getString("vi").toString()
                    typeIn = documentSnapshot.getString("in").toString()
                    typeIt = documentSnapshot.getString("it").toString()
                    typeJa = documentSnapshot.getString("ja").toString()
                    typeJv = documentSnapshot.getString("jv").toString()
                    typeSq = documentSnapshot.getString("sq").toString()
                    typeSw = documentSnapshot.getString("sw").toString()
                    typeAm = documentSnapshot.getString("am").toString()
                    typeKo = documentSnapshot.getString("ko").toString()
                    typeTh = documentSnapshot.getString("th").toString()
                    typeTa = documentSnapshot.getString("ta").toString()
                    typeTe = documentSnapshot.getString("te").toString()
                    typeMr = documentSnapshot.getString("mr").toString()

                    // The type image is stored together with the names so that the user's type
                    // document gets an image too.
                    typeImage = documentSnapshot.getString("image").toString()

                    // One of the four loads that gate the progress indicator and the add dialog.
                    // It counts once, even when onStart runs again.
                    if (!typeCounted) nurseriesVal += 1
                    typeCounted = true

                    // Only the load that brings the counter to exactly 4 hides the progress
                    // indicator, whichever of the four finishes last.
                    if (nurseriesVal == 4) {
                        binding.progressAddNurseriesCategoryCountry.visibility = View.INVISIBLE
                    }
                } else {
                    // On this path the counter does not move, so the add dialog stays closed.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Reads the genus document, one level above the type document, at
        // nurseries/{nurseries}/nurseries/{order}/nurseries/{family}/nurseries/{genus}.
        db.collection("nurseries").document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString()).collection("nurseries")
            .document(arguments?.getString("family").toString()).collection("nurseries")
            .document(arguments?.getString("genus").toString())
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // Copied into the genus fields that make up the genus map merged into
                    // users/{uid}/nurseries/{nurseries}/nurseries/{genus}.
                    genusAr = documentSnapshot.getString("ar").toString()
                    genusEn = documentSnapshot.getString("en").toString()
                    genusEl = documentSnapshot.getString("el").toString()
                    genusEs = documentSnapshot.getString("es").toString()
                    genusFr = documentSnapshot.getString("fr").toString()
                    genusFa = documentSnapshot.getString("fa").toString()
                    genusPa = documentSnapshot.getString("pa").toString()
                    genusPl = documentSnapshot.getString("pl").toString()
                    genusPs = documentSnapshot.getString("ps").toString()
                    genusPt = documentSnapshot.getString("pt").toString()
                    genusBn = documentSnapshot.getString("bn").toString()
                    genusMs = documentSnapshot.getString("ms").toString()
                    genusUk = documentSnapshot.getString("uk").toString()
                    genusUr = documentSnapshot.getString("ur").toString()
                    genusDe = documentSnapshot.getString("de").toString()
                    genusTr = documentSnapshot.getString("tr").toString()
                    genusHi = documentSnapshot.getString("hi").toString()
                    genusZh = documentSnapshot.getString("zh").toString()
                    genusRu = documentSnapshot.getString("ru").toString()
                    genusVi = documentSnapshot.getString("vi").toString()
                    genusIn = documentSnapshot.getString("in").toString()
                    genusIt = documentSnapshot.getString("it").toString()
                    genusJa = documentSnapshot.getString("ja").toString()
                    genusJv = documentSnapshot.getString("jv").toString()
                    genusSq = documentSnapshot.getString("sq").toString()
                    genusSw = documentSnapshot.getString("sw").toString()
                    genusAm = documentSnapshot.getString("am").toString()
                    genusKo = documentSnapshot.getString("ko").toString()
                    genusTh = documentSnapshot.getString("th").toString()
                    genusTa = documentSnapshot.getString("ta").toString()
                    genusTe = documentSnapshot.getString("te").toString()
                    genusMr = documentSnapshot.getString("mr").toString()

                    genusImage = documentSnapshot.getString("image").toString()

                    // This works like typeCounted: the genus load adds one to the counter just
                    // once for the life of the fragment.
                    if (!genusCounted) nurseriesVal += 1
                    genusCounted = true

                    // Same gate as the type load. Whichever of the four loads lands last hides the
                    // indicator.
                    if (nurseriesVal == 4) {
                        binding.progressAddNurseriesCategoryCountry.visibility = View.INVISIBLE
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Sets up the toolbar title, the profile and kind loads, back navigation and the location
     * button. binding is already set because onCreateView ran first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A second read of the type document, used only for the toolbar title. The counter is fed
        // by the read in onStart.
        db.collection("nurseries").document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString()).collection("nurseries")
            .document(arguments?.getString("family").toString()).collection("nurseries")
            .document(arguments?.getString("genus").toString()).collection("nurseries")
            .document(arguments?.getString("type").toString())
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // Starts as the Arabic name for "ar" and as the text "type" for any other
                    // language. Each later if replaces it when its code matches. For "de" the
                    // title is the "de" field, and for a code not listed here it stays "type".
                    var title = if (language == "ar") {
                        documentSnapshot.getString("ar").toString()
                    } else "type"
                    if (language == "en") {
                        title = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es") {
                        title = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "in") {
                        title = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = documentSnapshot.getString("pl").toString()
                    }
                    if (language == "th") {
                        title = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te") {
                        title = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = documentSnapshot.getString("ta").toString()
                    }
                    // The title is set on the hosting activity's support action bar. If the
                    // activity is not an AppCompatActivity, the safe cast makes this do nothing.
                    if (language == "mr") {
                        title = documentSnapshot.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Loads users/{uid} and fills the lateinit profile fields. This is the third of the four
        // loads that gate the dialog.
        getUserInformation { userInformation ->
            latitudeVar = userInformation.latitude
            longitudeVar = userInformation.longitude
            userJob = userInformation.job
            userSector = userInformation.sector
            userOccupation = userInformation.occupation
            usersName = userInformation.name
            phone = userInformation.phone
            profileImage = userInformation.profileImage
            ratingBarVar = userInformation.ratingBarVar
            // The profile's nurseries value becomes level, which chooses the map scopes written on
            // Add.
            level = userInformation.nurseries
            city = userInformation.city
            state = userInformation.state
            country = userInformation.country
            // Unlike the type and genus loads, this increment has no flag, so it counts every time
            // onViewCreated runs.
            nurseriesVal += 1
            if (nurseriesVal == 4) {
                binding.progressAddNurseriesCategoryCountry.visibility = View.INVISIBLE
            }
        }
        // Reads the top-level kind document nurseries/{nurseries}. Its language fields become the
        // products* names, and it is the fourth load feeding the counter.
        db.collection("nurseries").document(arguments?.getString("nurseries").toString())
            .get()
            .addOnSuccessListener { documentSnapshot ->
                Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")

                // Read without an existence check, so a missing document leaves every products
                // field as the text "null".
                productsAr = documentSnapshot.getString("ar").toString()
                productsEn = documentSnapshot.getString("en").toString()
                productsEl = documentSnapshot.getString("el").toString()
                productsEs = documentSnapshot.getString("es").toString()
                productsFr = documentSnapshot.getString("fr").toString()
                productsFa = documentSnapshot.getString("fa").toString()
                productsPa = documentSnapshot.getString("pa").toString()
                productsPl = documentSnapshot.getString("pl").toString()
                productsPs = documentSnapshot.getString("ps").toString()
                productsPt = documentSnapshot.getString("pt").toString()
                productsBn = documentSnapshot.getString("bn").toString()
                productsMs = documentSnapshot.getString("ms").toString()
                productsUk = documentSnapshot.getString("uk").toString()
                productsUr = documentSnapshot.getString("ur").toString()
                productsDe = documentSnapshot.getString("de").toString()
                productsTr = documentSnapshot.getString("tr").toString()
                productsHi = documentSnapshot.getString("hi").toString()
                productsZh = documentSnapshot.getString("zh").toString()
                productsRu = documentSnapshot.getString("ru").toString()
                productsVi = documentSnapshot.getString("vi").toString()
                productsIn = documentSnapshot.getString("in").toString()
                productsIt = documentSnapshot.getString("it").toString()
                productsJa = documentSnapshot.getString("ja").toString()
                productsJv = documentSnapshot.getString("jv").toString()
                productsSq = documentSnapshot.getString("sq").toString()
                productsSw = documentSnapshot.getString("sw").toString()
                productsAm = documentSnapshot.getString("am").toString()
                productsKo = documentSnapshot.getString("ko").toString()
                productsTh = documentSnapshot.getString("th").toString()
                productsTa = documentSnapshot.getString("ta").toString()
                productsTe = documentSnapshot.getString("te").toString()
                productsMr = documentSnapshot.getString("mr").toString()

                // Counted on success whether or not the document exists, since there is no null
                // check in this callback.
                nurseriesVal += 1
                if (nurseriesVal == 4) {
                    binding.progressAddNurseriesCategoryCountry.visibility = View.INVISIBLE
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // When the kind read fails, the counter stays below 4 and this alert is shown. The
                // button handler is empty, so pressing it only closes the alert.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ ->

                    }

                    .show()
            }
        // Takes over the system back action for as long as this view exists.
        val onBackPressedDispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Bound to viewLifecycleOwner, so the callback is removed with the view and cannot
        // navigate from a destroyed view.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The addNurseriesBac argument picks the back destination. Only the exact text
            // "addNurseriesGoToGenus" goes to the genus screen. Anything else, including a missing
            // argument read as "null", goes to the type screen.
            if (arguments?.getString("addNurseriesBac")
                    .toString() == "addNurseriesGoToGenus"
            ) {
                // Both back branches forward the same four keys (nurseries, order, family, genus)
                // and leave out type, since they return to a screen above the type level.
                val bundle = Bundle()
                bundle.putString(
                    "nurseries",
                    arguments?.getString("nurseries").toString()
                )
                bundle.putString(
                    "order",
                    arguments?.getString("order").toString()
                )
                bundle.putString(
                    "family",
                    arguments?.getString("family")
                        .toString()
                )
                bundle.putString(
                    "genus",
                    arguments?.getString("genus")
                        .toString()
                )
                // findNavController works on the fragment's root view because the view passed to
                // onViewCreated belongs to this NavHost's hierarchy.
                view.findNavController()
                    .navigate(
                        R.id.action_addNurseriesCategoryFragment_to_addNurseriesGoToGenusFragment,
                        bundle
                    )
            } else {
                // Same bundle as the other branch. Only the navigation action differs.
                val bundle = Bundle()
                bundle.putString(
                    "nurseries",
                    arguments?.getString("nurseries").toString()
                )
                bundle.putString(
                    "order",
                    arguments?.getString("order").toString()
                )
                bundle.putString(
                    "family",
                    arguments?.getString("family")
                        .toString()
                )
                bundle.putString(
                    "genus",
                    arguments?.getString("genus")
                        .toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_addNurseriesCategoryFragment_to_addNurseriesTypeFragment,
                        bundle
                    )
            }
        }
        // Opens the country screen with all six arguments, including addNurseriesBac, so the full
        // path and the back choice carry over.
        binding.fabLocationAddNurseriesCategoryCountry.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "nurseries",
                arguments?.getString("nurseries").toString()
            )
        bundle.putString(
            "order",
            arguments?.getString("order").toString()
        )
        bundle.putString(
            "family",
            arguments?.getString("family")
                .toString()
        )
        bundle.putString(
            "genus",
            arguments?.getString("genus")
                .toString()
        )
        // Unlike the back bundles, this one includes type, since the next screen stays at the same
        // depth.
        bundle.putString(
            "type",
            arguments?.getString("type")
                .toString()
        )
        // Passed through unchanged, so the back choice is kept on the next screen.
        bundle.putString(
            "addNurseriesBac",
            arguments?.getString("addNurseriesBac").toString()
        )
        // Navigation uses the view captured in onViewCreated, which is this fragment's root.
        view.findNavController()
            .navigate(
                R.id.action_addNurseriesCategoryFragment_to_addNurseriesCategoryCountryFragment,
                bundle
            )
        }
    }

    /**
     * Registers the snapshot listener first and inflates the binding second. This works because
     * snapshot callbacks arrive later on the main thread, after this method has returned and
     * binding is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View {
        // Each snapshot replaces the list through initRecyclerView. The registration is kept so
        // that onDestroyView can remove it.
        nurseriesFamilyRegistration = nurseriesFamilyListener { nurseriesFamily ->
            initRecyclerView(nurseriesFamily)
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAddNurseriesCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the listener stops snapshots once the view is gone, so initRecyclerView never
     * touches a discarded binding. Clearing the field lets the next onCreateView hold a fresh
     * registration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
    }

    /**
     * Listens to the category documents stored under the type. Each change maps them to
     * NurseriesCategoryItem rows and hands the list to onListen. The caller owns the returned
     * registration and must remove it.
     */
    private fun nurseriesFamilyListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // The path mirrors the type document read in onStart, with one more "nurseries" collection
        // below it, which holds the selectable categories.
        val registration = firestoreInstantiate.collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString()).collection("nurseries")
            .document(arguments?.getString("family").toString()).collection("nurseries")
            .document(arguments?.getString("genus").toString()).collection("nurseries")
            .document(arguments?.getString("type").toString())
            .collection("nurseries")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On an error the snapshot is skipped and the list shown stays as it was.
                    Log.w("error db", "listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while aFragmentView names another screen are dropped and
                // do not change the list.
                if (aFragmentView == "AddNurseriesCategoryFragment") {
                    // The list is built only when the running package name equals nameVal, which
                    // onStart joins to "com.melvilio.elzajeeldz". Under any other package name
                    // every snapshot is dropped and the list stays empty.
                    if (requireActivity().packageName == nameVal) {
                        val nurseriesFamily =
                            mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept as the item's uid. On Add it becomes
                            // productsTypeVal and the map document id under each type.
                            val keyID = it.id
                            val familyCategoryVar =
                                it.toObject(NurseriesCategory::class.java) ?: return@forEach
                            nurseriesFamily.add(
                                NurseriesCategoryItem(
                                    keyID,
                                    familyCategoryVar,
                                    requireActivity()
                                )
                            )
                        }
                        // Called with the full list each time. An empty collection gives an empty
                        // list, which clears the screen.
                        onListen(nurseriesFamily)
                    }
                }
            }
        return registration
    }

    /**
     * Each call creates a new adapter and Section from the given list, so the list is replaced as
     * a whole rather than updated item by item.
     */
    internal fun initRecyclerView(nurseriesFamily: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding
            .addNurseriesCategoryRecyclerView.apply {
            // LinearLayoutManager gives a single vertical column of items.
            layoutManager = LinearLayoutManager(activity)
            val adapter = GroupAdapter<GroupieViewHolder>()
            nurseriesFamilySection = Section(nurseriesFamily)
            adapter.add(nurseriesFamilySection!!)
            // onItemClick is a property initialized when the fragment is constructed, so it
            // already exists by the time any snapshot reaches this method.
            adapter.setOnItemClickListener(onItemClick)
            this.adapter = adapter
        }
    }

    /**
     * Picks the display name for the current language. The Arabic branch sets the first value and
     * later ifs can replace it. An unmatched language leaves the name empty. Indonesian is matched
     * on "in" and read from ind.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is NurseriesCategoryItem) {
            var newValue = if (language == "ar") {
                item.nurseriesCategory.ar
            } else ""
            if (language == "en") {
                newValue = item.nurseriesCategory.en
            }
            if (language == "es") {
                newValue = item.nurseriesCategory.es
            }
            if (language == "fr") {
                newValue = item.nurseriesCategory.fr
            }
            if (language == "pt") {
                newValue = item.nurseriesCategory.pt
            }
            if (language == "zh") {
                newValue = item.nurseriesCategory.zh
            }
            if (language == "hi") {
                newValue = item.nurseriesCategory.hi
            }
            if (language == "fa") {
                newValue = item.nurseriesCategory.fa
            }
            if (language == "de") {
                newValue = item.nurseriesCategory.de
            }
            if (language == "ps") {
                newValue = item.nurseriesCategory.ps
            }
            if (language == "tr") {
                newValue = item.nurseriesCategory.tr
            }
            if (language == "bn") {
                newValue = item.nurseriesCategory.bn
            }
            if (language == "ru") {
                newValue = item.nurseriesCategory.ru
            }
            if (language == "ja") {
                newValue = item.nurseriesCategory.ja
            }
            if (language == "jv") {
                newValue = item.nurseriesCategory.jv
            }
            if (language == "ms") {
                newValue = item.nurseriesCategory.ms
            }
            if (language == "pa") {
                newValue = item.nurseriesCategory.pa
            }
            if (language == "vi") {
                newValue = item.nurseriesCategory.vi
            }
            if (language == "it") {
                newValue = item.nurseriesCategory.it
            }
            if (language == "ur") {
                newValue = item.nurseriesCategory.ur
            }
            if (language == "in") {
                newValue = item.nurseriesCategory.ind
            }
            if (language == "am") {
                newValue = item.nurseriesCategory.am
            }
            if (language == "sw") {
                newValue = item.nurseriesCategory.sw
            }
            if (language == "ko") {
                newValue = item.nurseriesCategory.ko
            }
            if (language == "uk") {
                newValue = item.nurseriesCategory.uk
            }
            if (language == "sq") {
                newValue = item.nurseriesCategory.sq
            }
            if (language == "pl") {
                newValue = item.nurseriesCategory.pl
            }
            if (language == "el") {
                newValue = item.nurseriesCategory.el
            }
            if (language == "th") {
                newValue = item.nurseriesCategory.th
            }
            if (language == "ta") {
                newValue = item.nurseriesCategory.ta
            }
            if (language == "te") {
                newValue = item.nurseriesCategory.te
            }
            if (language == "mr") {
                newValue = item.nurseriesCategory.mr
            }
            // The toast always shows. The dialog below opens only when all four loads have
            // completed.
            Toast.makeText(context, "$newValue Clicked", Toast.LENGTH_SHORT).show()
            // Only the value 4 opens the dialog. For example, if the kind read failed and the
            // counter stands at 3, a tap shows just the toast.
            when (nurseriesVal) {
                4 -> {
                    // Inflated with a null parent because AlertDialog attaches the view itself
                    // through setView.
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.dialog_box_nurseries, null)

                    val spinnerNurseriesAge =
                        view.findViewById<Spinner>(R.id.spinnerNurseriesAge)
                    val spinnerNurseriesGeneration =
                        view.findViewById<Spinner>(R.id.spinnerNurseriesGeneration)
                    val editTextNurseries =
                        view.findViewById<EditText>(R.id.editTextPriceNurseries)
                    val buttonAdd = view.findViewById<Button>(R.id.buttonAddNurseries)
                    val buttonCancel = view.findViewById<Button>(R.id.buttonCancelNurseries)

                    // The dialog is shown before the spinners get their adapters. This is harmless
                    // because all the setup below runs on the main thread before the next frame.
                    val dialog = AlertDialog.Builder(context)
                        .setView(view)
                        .setTitle(newValue)
                        .show()
                    // Uses the age labels as they stand when the dialog opens, which are the
                    // localized ones once onStart has run.
                    val arrayAdapterNurseriesAge: ArrayAdapter<String> = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_item,
                        nurseriesAge
                    )
                    arrayAdapterNurseriesAge.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    spinnerNurseriesAge.adapter = arrayAdapterNurseriesAge
                    spinnerNurseriesAge.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                selectedView: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Stores the raw position. With the localized list, position 0 is
                                // the R.string.age entry, so 0 means no age was chosen.
                                nurseriesAgeVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    val arrayAdapterNurseriesGeneration: ArrayAdapter<String> = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_item,
                        generation
                    )
                    arrayAdapterNurseriesGeneration.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    spinnerNurseriesGeneration.adapter = arrayAdapterNurseriesGeneration
                    spinnerNurseriesGeneration.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                selectedView: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The position picks one of the four propagation choices in
                                // generation. For example, 2 is the third entry.
                                nurseriesGenerationVar = position
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }

                    // Validates the price, builds the maps and writes them all. The dialog is
                    // dismissed straight away, without waiting for any write.
                    buttonAdd.setOnClickListener {
                        // The price is kept as the entered text and never parsed, so it is stored
                        // as a string in every map.
                        val price = editTextNurseries.text.toString()
                        // An empty field shows the error, focuses the field and stops here, and
                        // the dialog stays open.
                        if (price.isEmpty()) {
                            editTextNurseries.error = getString(R.string.enter_price)
                            editTextNurseries.requestFocus()
                            return@setOnClickListener
                        }
                        // document() only creates a random id locally. Nothing is written to
                        // users. The same key names the listing in the user tree and in each maps
                        // products collection.
                        val key = firestoreInstance.collection("users").document().id

                        // The vendor entry placed under the category's vendor collection at each
                        // map scope, keyed by the user's uid. A later add for the same category
                        // merges into that one document.
                        val expensesVendor = hashMapOf(
                            "price" to price, "merchant" to usersName,
                            "merchant_uid" to currentUsersId, "image" to profileImage,
                            "ratingBarVar" to ratingBarVar, "date" to SimpleDateFormat(
                                "dd/MM/yyyy",
                                Locale.getDefault()
                            ).format(Date()), "job" to userJob, "sector" to userSector,
                            "occupation" to userOccupation, "phone" to phone,
                            "city" to city, "state" to state, "country" to country
                        )

                        // The user's entry in each scope's vendor list, keyed by uid. It adds the
                        // name, uid and coordinates that expensesVendor lacks.
                        val vendorCountriesCounter = hashMapOf(
                            "merchant" to usersName, "name" to usersName,
                            "merchant_uid" to currentUsersId, "currentUsersId" to currentUsersId,
                            "image" to profileImage, "ratingBarVar" to ratingBarVar, "date" to
                                    SimpleDateFormat(
                                        "dd/MM/yyyy",
                                        Locale.getDefault()
                                    ).format(
                                        Date()
                                    ),
                            "job" to userJob, "sector" to userSector, "occupation" to userOccupation,
                            "phone" to phone, "city" to city, "state" to state,
                            "country" to country, "latitudeVar" to latitudeVar,
                            "longitudeVar" to longitudeVar
                        )

                        // The listing itself: the category's names, image, flag and code come from
                        // item, and age, generation, price and the type, family and order
                        // arguments are added. It is written under the user's type and under each
                        // enabled map scope.
                        val user = hashMapOf(
                            "ar" to item.nurseriesCategory.ar, "en" to item.nurseriesCategory.en,
                            "fr" to item.nurseriesCategory.fr, "pt" to item.nurseriesCategory.pt,
                            "es" to item.nurseriesCategory.es, "zh" to item.nurseriesCategory.zh,
                            "fa" to item.nurseriesCategory.fa, "hi" to item.nurseriesCategory.hi,
                            "de" to item.nurseriesCategory.de, "ps" to item.nurseriesCategory.ps,
                            "tr" to item.nurseriesCategory.tr, "bn" to item.nurseriesCategory.bn,
                            "ru" to item.nurseriesCategory.ru, "ja" to item.nurseriesCategory.ja,
                            "jv" to item.nurseriesCategory.jv, "ms" to item.nurseriesCategory.ms,
                            "pa" to item.nurseriesCategory.pa, "vi" to item.nurseriesCategory.vi,
                            "it" to item.nurseriesCategory.it, "ur" to item.nurseriesCategory.ur,
                            "in" to item.nurseriesCategory.ind, "uk" to item.nurseriesCategory.uk,
                            "pl" to item.nurseriesCategory.pl, "sq" to item.nurseriesCategory.sq,
                            "sw" to item.nurseriesCategory.sw, "am" to item.nurseriesCategory.am,
                            "el" to item.nurseriesCategory.el, "ko" to item.nurseriesCategory.ko,
                            "th" to item.nurseriesCategory.th, "ta" to item.nurseriesCategory.ta,
                            "te" to item.nurseriesCategory.te, "mr" to item.nurseriesCategory.mr,
                            "image" to item.nurseriesCategory.image, "date" to SimpleDateFormat(
                                "dd/MM/yyyy",
                                Locale.getDefault()
                            ).format(
                                Date()
                            ), "age" to nurseriesAgeVar,
                            "type" to arguments?.getString("type").toString(),
                            "family" to arguments?.getString("family").toString(),
                            "order" to arguments?.getString("order").toString(), "flag" to item.nurseriesCategory.flag,
                            "price" to price, "generation" to nurseriesGenerationVar
                        )

                        // The loaded type names, merged into the user's type document so that it
                        // carries its own fields.
                        val type = hashMapOf(
                            "ar" to typeAr, "en" to typeEn, "fr" to typeFr, "es" to typeEs,
                            "fa" to typeFa, "de" to typeDe, "zh" to typeZh, "pa" to typePa,
                            "ps" to typePs, "pt" to typePt, "bn" to typeBn, "ur" to typeUr,
                            "it" to typeIt, "vi" to typeVi, "ru" to typeRu, "ms" to typeMs,
                            "jv" to typeJv, "ja" to typeJa, "tr" to typeTr, "hi" to typeHi,
                            "in" to typeIn, "sq" to typeSq, "el" to typeEl, "pl" to typePl,
                            "uk" to typeUk, "am" to typeAm, "ko" to typeKo, "sw" to typeSw,
                            "th" to typeTh, "ta" to typeTa, "te" to typeTe, "mr" to typeMr,
                            "image" to typeImage
                        )

                        // The loaded genus names, merged into the user's genus document.
                        val genus = hashMapOf(
                            "ar" to genusAr, "en" to genusEn, "fr" to genusFr, "es" to genusEs,
                            "fa" to genusFa, "de" to genusDe, "zh" to genusZh, "pa" to genusPa,
                            "ps" to genusPs, "pt" to genusPt, "bn" to genusBn, "ur" to genusUr,
                            "it" to genusIt, "vi" to genusVi, "ru" to genusRu, "ms" to genusMs,
                            "jv" to genusJv, "ja" to genusJa, "tr" to genusTr, "hi" to genusHi,
                            "in" to genusIn, "sq" to genusSq, "el" to genusEl, "pl" to genusPl,
                            "uk" to genusUk, "am" to genusAm, "ko" to genusKo, "sw" to genusSw,
                            "th" to genusTh, "ta" to genusTa, "te" to genusTe, "mr" to genusMr,
                            "image" to genusImage
                        )

                        // Kind names loaded in onViewCreated, merged into the user's own kind
                        // document, which my list reads.
                        val kind = hashMapOf(
                            "ar" to productsAr, "en" to productsEn, "fr" to productsFr, "es" to productsEs,
                            "fa" to productsFa, "de" to productsDe, "zh" to productsZh, "pa" to productsPa,
                            "ps" to productsPs, "pt" to productsPt, "bn" to productsBn, "ur" to productsUr,
                            "it" to productsIt, "vi" to productsVi, "ru" to productsRu, "ms" to productsMs,
                            "jv" to productsJv, "ja" to productsJa, "tr" to productsTr, "hi" to productsHi,
                            "in" to productsIn, "sq" to productsSq, "el" to productsEl, "pl" to productsPl,
                            "uk" to productsUk, "am" to productsAm, "ko" to productsKo, "sw" to productsSw,
                            "th" to productsTh, "ta" to productsTa, "te" to productsTe, "mr" to productsMr
                        )

                        // The record written to the two daily paths. It joins the category fields,
                        // the kind names with a "Product" suffix, the seller's profile and
                        // location, and the time of screen opening from timeVal.
                        val products = hashMapOf(
                            "productsTypeVal" to item.uid, "flag" to item.nurseriesCategory.flag,
                            "price" to price, "age" to nurseriesAgeVar, "sortUnit" to 10,
                            "statusVar" to nurseriesGenerationVar, "ar" to item.nurseriesCategory.ar,
                            "en" to item.nurseriesCategory.en, "fr" to item.nurseriesCategory.fr,
                            "pt" to item.nurseriesCategory.pt, "es" to item.nurseriesCategory.es,
                            "zh" to item.nurseriesCategory.zh, "fa" to item.nurseriesCategory.fa,
                            "hi" to item.nurseriesCategory.hi, "de" to item.nurseriesCategory.de,
                            "ps" to item.nurseriesCategory.ps, "tr" to item.nurseriesCategory.tr,
                            "bn" to item.nurseriesCategory.bn, "ru" to item.nurseriesCategory.ru,
                            "ja" to item.nurseriesCategory.ja, "jv" to item.nurseriesCategory.jv,
                            "ms" to item.nurseriesCategory.ms, "pa" to item.nurseriesCategory.pa,
                            "vi" to item.nurseriesCategory.vi, "it" to item.nurseriesCategory.it,
                            "ur" to item.nurseriesCategory.ur, "th" to item.nurseriesCategory.th,
                            "ta" to item.nurseriesCategory.ta, "te" to item.nurseriesCategory.te,
                            "mr" to item.nurseriesCategory.mr, "in" to item.nurseriesCategory.ind,
                            "ko" to item.nurseriesCategory.ko, "uk" to item.nurseriesCategory.uk,
                            "sw" to item.nurseriesCategory.sw, "pl" to item.nurseriesCategory.pl,
                            "el" to item.nurseriesCategory.el, "am" to item.nurseriesCategory.am,
                            "sq" to item.nurseriesCategory.sq, "image" to item.nurseriesCategory.image,
                            "date" to SimpleDateFormat(
                                "dd/MM/yyyy",
                                Locale.getDefault()
                            ).format(
                                Date()
                            ), "arProduct" to productsAr,
                            "enProduct" to productsEn, "frProduct" to productsFr,
                            "ptProduct" to productsPt, "esProduct" to productsEs,
                            "zhProduct" to productsZh, "faProduct" to productsFa,
                            "hiProduct" to productsHi, "deProduct" to productsDe,
                            "psProduct" to productsPs, "trProduct" to productsTr,
                            "bnProduct" to productsBn, "ruProduct" to productsRu,
                            "jaProduct" to productsJa, "jvProduct" to productsJv,
                            "msProduct" to productsMs, "paProduct" to productsPa,
                            "viProduct" to productsVi, "itProduct" to productsIt,
                            "urProduct" to productsUr, "thProduct" to productsTh,
                            "taProduct" to productsTa, "teProduct" to productsTe,
                            "mrProduct" to productsMr, "inProduct" to productsIn,
                            "koProduct" to productsKo, "ukProduct" to productsUk,
                            "swProduct" to productsSw, "plProduct" to productsPl,
                            "elProduct" to productsEl, "amProduct" to productsAm,
                            "sqProduct" to productsSq, "profileImage" to profileImage,
                            "currentUsersId" to currentUsersId, "name" to usersName,
                            "time" to timeVal, "codeRef" to item.nurseriesCategory.codeRef,
                            "city" to city, "state" to state, "country" to country, "job" to userJob,
                            "sector" to userSector, "phone" to phone, "latitudeVar" to latitudeVar,
                            "longitudeVar" to longitudeVar
                        )

                        // The document id is "hour minute second uid", built from the Calendar
                        // values taken when Add is pressed with no zero padding. For example,
                        // 9:05:07 gives "9 5 7 <uid>". Each add takes fresh values, so separate
                        // adds go to separate documents.
                        val addCalendar = Calendar.getInstance()
                        timeValHour = addCalendar[Calendar.HOUR_OF_DAY].toString()
                        timeValMinute = addCalendar[Calendar.MINUTE].toString()
                        timeValSecond = addCalendar[Calendar.SECOND].toString()
                        // City-scope daily entry at daily/{year}/{day of
                        // year}/{country}/{state}/{city}/main/{id}. With day 45, the collection
                        // below the year is "45".
                        db.collection("daily")
                            .document(yearNow).collection(dayNow)
                            .document(country)
                            .collection(state)
                            .document(city)
                            .collection("main")
                            .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                            .set(products, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    "ContentValues",
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    "ContentValues",
                                    "Error writing document",
                                    e
                                )
                            }

                        // State-scope daily entry with the same id. The fixed "nurseries" document
                        // takes the place of the city, so every city in the state shares this main
                        // collection.
                        db.collection("daily")
                            .document(yearNow).collection(dayNow)
                            .document(country)
                            .collection(state).document("nurseries")
                            .collection("main")
                            .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                            .set(products, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    "ContentValues",
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    "ContentValues",
                                    "Error writing document",
                                    e
                                )
                            }

                        // The user's copy skips order and family: it goes
                        // users/uid/nurseries/{nurseries}/nurseries/{genus}/nurseries/{type}/nurseries/{key}.
                        // The kind, genus and type documents get their names merged in, so those
                        // parent documents carry their own fields.
                        db.collection("users")
                            .document(currentUsersId).collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .set(kind, SetOptions.merge())
                        // Merges the genus names into the user's genus document. Merge keeps any
                        // fields the document already has.
                        db.collection("users")
                            .document(currentUsersId).collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("genus").toString())
                            .set(genus, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    "ContentValues",
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    "ContentValues",
                                    "Error writing document",
                                    e
                                )
                            }
                        // Merges the type names into the user's type document under the genus.
                        db.collection("users")
                            .document(currentUsersId)
                            .collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .collection("nurseries").document(
                                arguments?.getString("genus").toString()
                            )
                            .collection("nurseries")
                            .document(arguments?.getString("type").toString())
                            .set(type, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    "ContentValues",
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    "ContentValues",
                                    "Error writing document",
                                    e
                                )
                            }
                        // The listing document itself, under the key generated above. A new key
                        // each time means that every Add creates its own listing.
                        db.collection("users")
                            .document(currentUsersId)
                            .collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("genus").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("type").toString())
                            .collection("nurseries")
                            .document(key)
                            .set(user, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    "ContentValues",
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    "ContentValues",
                                    "Error writing document",
                                    e
                                )
                            }
                        // City scope, the first of three cumulative tiers. Each tier writes the
                        // vendor entry, the product and the seller's vendor-list entry.
                        if (level >= 1) {
                            // The path repeats the full category path under
                            // maps/{country}/state/{state}/city/{city}, so the seller is listed
                            // for this exact category.
                            db.collection("maps")
                                .document(country).collection("state")
                                .document(state).collection("city")
                                .document(city).collection("nurseries")
                                .document(arguments?.getString("nurseries").toString())
                                .collection("nurseries")
                                .document(arguments?.getString("order").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("family").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("genus").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("type").toString())
                                .collection("nurseries")
                                .document(item.uid).collection("vendor")
                                .document(currentUsersId)
                                .set(expensesVendor, SetOptions.merge())
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                                .addOnFailureListener { e ->
                                    Log.w(
                                        "ContentValues",
                                        "Error writing document",
                                        e
                                    )
                                }
                            // The product copy shares the key used in the user tree, which links
                            // the two documents.
                            db.collection("maps")
                                .document(country).collection("state")
                                .document(state).collection("city")
                                .document(city).collection("nurseries")
                                .document(arguments?.getString("nurseries").toString())
                                .collection("nurseries")
                                .document(arguments?.getString("order").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("family").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("genus").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("type").toString())
                                .collection("nurseries")
                                .document(item.uid).collection("products")
                                .document(key).set(user, SetOptions.merge())
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                                .addOnFailureListener { e ->
                                    Log.w(
                                        "ContentValues",
                                        "Error writing document",
                                        e
                                    )
                                }
                            // The city's vendor list, at nurseries/vendor/nurseries/{uid}.
                            // Repeated adds merge into the same document.
                            db.collection("maps")
                                .document(country).collection("state")
                                .document(state).collection("city")
                                .document(city).collection("nurseries")
                                .document("vendor")
                                .collection("nurseries")
                                .document(currentUsersId)
                                .set(vendorCountriesCounter, SetOptions.merge())
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                                .addOnFailureListener { e ->
                                    Log.w(
                                        "ContentValues",
                                        "Error writing document",
                                        e
                                    )
                                }
                        }
                        // State scope. It has the same three writes without the city segments, so
                        // it gathers sellers from every city in the state.
                        if (level >= 2) {
                            db.collection("maps").document(country).collection("state")
                                .document(state).collection("nurseries")
                                .document(arguments?.getString("nurseries").toString())
                                .collection("nurseries")
                                .document(arguments?.getString("order").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("family").toString())
                                .collection("nurseries")
                                .document(arguments?.getString("genus").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("type").toString())
                                .collection(
                                    "nurseries"
                                )
                                .document(item.uid).collection("vendor")
                                .document(currentUsersId)
                                .set(expensesVendor, SetOptions.merge())
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                                .addOnFailureListener { e ->
                                    Log.w(
                                        "ContentValues",
                                        "Error writing document",
                                        e
                                    )
                                }
                            // The state-scope product under the same key.
                            db.collection("maps").document(country).collection("state")
                                .document(state).collection("nurseries")
                                .document(arguments?.getString("nurseries").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("order").toString())
                                .collection("nurseries")
                                .document(arguments?.getString("family").toString())
                                .collection("nurseries")
                                .document(arguments?.getString("genus").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("type").toString())
                                .collection("nurseries")
                                .document(item.uid).collection("products")
                                .document(key)
                                .set(user, SetOptions.merge())
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                                .addOnFailureListener { e ->
                                    Log.w(
                                        "ContentValues",
                                        "Error writing document",
                                        e
                                    )
                                }
                            // The state's vendor list entry for this user.
                            db.collection("maps")
                                .document(country).collection("state")
                                .document(state).collection("nurseries")
                                .document("vendor")
                                .collection("nurseries")
                                .document(currentUsersId)
                                .set(vendorCountriesCounter, SetOptions.merge())
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                                .addOnFailureListener { e ->
                                    Log.w(
                                        "ContentValues",
                                        "Error writing document",
                                        e
                                    )
                                }
                        }
                        // Country scope. It has the same three writes directly under
                        // maps/{country}.
                        if (level >= 3) {
                            db.collection("maps").document(country).collection("nurseries")
                                .document(arguments?.getString("nurseries").toString())
                                .collection("nurseries")
                                .document(arguments?.getString("order").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("family").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("genus").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("type").toString())
                                .collection("nurseries")
                                .document(item.uid).collection("vendor")
                                .document(currentUsersId)
                                .set(expensesVendor, SetOptions.merge())
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                                .addOnFailureListener { e ->
                                    Log.w(
                                        "ContentValues",
                                        "Error writing document",
                                        e
                                    )
                                }
                            // The country-scope product under the same key.
                            db.collection("maps").document(country).collection("nurseries")
                                .document(arguments?.getString("nurseries").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("order").toString())
                                .collection("nurseries")
                                .document(arguments?.getString("family").toString())
                                .collection("nurseries")
                                .document(arguments?.getString("genus").toString()).collection(
                                    "nurseries"
                                )
                                .document(arguments?.getString("type").toString())
                                .collection(
                                    "nurseries"
                                )
                                .document(item.uid).collection("products")
                                .document(key)
                                .set(user, SetOptions.merge())
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                                .addOnFailureListener { e ->
                                    Log.w(
                                        "ContentValues",
                                        "Error writing document",
                                        e
                                    )
                                }
                            // The country's vendor list entry for this user.
                            db.collection("maps").document(country).collection("nurseries")
                                .document("vendor").collection("nurseries").document(currentUsersId)
                                .set(vendorCountriesCounter, SetOptions.merge())
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                                .addOnFailureListener { e ->
                                    Log.w(
                                        "ContentValues",
                                        "Error writing document",
                                        e
                                    )
                                }
                        }
                        // Dismissed right after the writes are issued. Their results appear only
                        // in the log.
                        dialog.dismiss()
                    }

                    // Closes the dialog without writing anything. The spinner choices stay in
                    // their fields.
                    buttonCancel.setOnClickListener {
                        dialog.dismiss()
                    }

                }
            }
        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(network)
        // run makes the capabilities the receiver, so the transport checks read directly. The
        // Elvis operator turns a null capabilities object into false.
        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * Reads the signed-in user's profile once and passes it to onComplete. Only success is
     * handled, so on failure the callback never runs.
     */
    private fun getUserInformation(onComplete: (UsersJobAdd) -> Unit) {
        // The path is built from the current uid. If no user is signed in, the segment becomes the
        // text "null".
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                val usersJobAdd =
                    it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(usersJobAdd)
            }
    }
}
