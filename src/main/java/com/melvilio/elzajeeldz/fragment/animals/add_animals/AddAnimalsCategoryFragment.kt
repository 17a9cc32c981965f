/*
 * Lets a signed-in user pick an animal category from a live Firestore list and publish an offer
 * for it, with a price and chosen traits. onCreateView starts a snapshot listener whose items fill
 * the recycler view. onStart and onViewCreated load the user's profile, job, address and the
 * product-type names into fields, and the item click listener opens a dialog whose add button
 * reads those fields. One add sends several merged writes: two daily documents, a history entry
 * and, depending on level, map documents at city, state or country scope plus the user's own
 * product documents. Each write runs on its own, and a failed write is only logged.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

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
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddAnimalsCategoryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.User
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsCategory
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsCategoryItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Lifecycle order matters here: onCreateView registers the listener and inflates the binding,
 * onViewCreated loads profile data and joins nameVal, onStart localizes the spinner labels and
 * captures the date parts, and onDestroyView removes the listener. Trait selections, profile
 * values and address parts live in plain fields shared by every dialog this fragment opens.
 */
class AddAnimalsCategoryFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by initRecyclerView. Snapshot callbacks reach the main
     * thread only after onCreateView has returned, so the binding is already set when the first
     * list arrives.
     */
    private lateinit var binding: FragmentAddAnimalsCategoryBinding
    /**
     * Replaced on every snapshot by initRecyclerView. It always holds the Section for the latest
     * list.
     */
    private lateinit var addAnimalsFourSection: Section
    /**
     * Kept so onDestroyView can stop the category listener. It is null before onCreateView runs
     * and again after the view is destroyed.
     */
    private var addAnimalsFourRegistration: ListenerRegistration? = null
    /**
     * Resolved through getInstance on first use. Serves the profile reads, the address read and
     * the generation of new document ids.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Resolved through getInstance on first use, like firestoreInstance. Only the category
     * snapshot listener uses it.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read while the fragment object is being constructed. The `!!` throws a NullPointerException
     * when no user is signed in, so this fragment may only be created after sign-in. The uid keys
     * the user's own documents, the seller and exhibitor documents, and the tail of each daily
     * document id.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Used for the product-type read in onStart, the job read in onViewCreated and every write
     * made by the add button.
     */
    val db = Firebase.firestore

    // Pieces of the expected package name, joined in onViewCreated
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds a placeholder until onViewCreated joins the pieces. The snapshot listener compares the
     * running package name with this value, so any snapshot delivered before the join is dropped.
     */
    private var nameVal = " TODO()"
    /**
     * Starts as a single space and keeps that value when the global language matches none of the
     * branches in onViewCreated. It then becomes the action bar title.
     */
    private var titleVar: String = " "
    /**
     * Formatted once, when the fragment is constructed, as a 12-hour time with an AM/PM marker
     * from the default locale, such as "2:05 PM". It is written as "time" into every daily
     * document, so adds made later from the same fragment instance still carry this construction
     * time.
     */
    private var timeVal =
        SimpleDateFormat("h:mm a", Locale.getDefault())
            .format(Date()).toString()
    /**
     * These language-name fields keep their English defaults until onStart's read of the
     * product-type document replaces each one with the matching language field. A missing field
     * becomes the text "null". bucketDay writes them under keys such as "arProduct".
     */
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
    /**
     * country, state and city start as the text "null" and are set from the user's address
     * document. They become path segments in the daily and maps writes, so an add made before the
     * address read completes is filed under "null" segments.
     */
    var country = "null"
    lateinit var usersName: String
    /**
     * Starts empty and is written as is, as "phone", in currentUsers and bucketDay.
     */
    var phone = ""
    var state = "null"
    var city = "null"
    /**
     * The date fields hold the text "null" until onStart captures the calendar values. The daily
     * paths read them at click time.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Refreshed at each add, just before they are used to build the daily document id.
     */
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * userJob, userSector and userOccupation are filled by two separate reads: getUsersJobAdd in
     * onStart, from the root user document, and the userInfo/job read in onViewCreated. Whichever
     * read succeeds last decides the values. The add button checks isInitialized before it uses
     * them.
     */
    lateinit var userJob: String
    lateinit var userSector: String
    lateinit var userOccupation: String
    var job: String = "null"
    /**
     * usersName and profileImage are set only by getUserInfo. Until that read succeeds, the add
     * button returns without writing anything.
     */
    lateinit var profileImage: String
    var ratingBarVar: Double = 0.0
    /**
     * Selects which map scopes an add writes. A value of 1 writes the city and state scopes plus
     * the user's product documents. A value of 2 or more writes the state and country scopes. Any
     * value below 1, including the starting 0, writes none of these.
     */
    var level: Int = 0
    /**
     * The trait fields store spinner positions, not labels. Because they are fragment fields, a
     * value chosen in one dialog stays in place until the next dialog's spinner or category preset
     * changes it.
     */
    var animalsSexVar: Int = 0
    var animalColorsEyeVar: Int = 0
    var animalColorsVar: Int = 0
    var animalColorsSecondVar: Int = 0
    var animalAgeVar: Int = 0
    /**
     * Latitude and longitude start at 0.0 and are written as they stand into currentUsers and
     * bucketDay.
     */
    var longitudeVar: Double = 0.0
    var latitudeVar: Double = 0.0
    /**
     * Index 0 is a heading entry, so a stored sex of 0 means nothing was chosen, 1 is male and 2
     * is female. onStart swaps these labels for localized ones in the same order, and reordering
     * them would change what the stored numbers mean.
     */
    private var animalSex: Array<String> = arrayOf(
        "Sex",
        "Male",
        "Female"
    )
    /**
     * Eye colour positions run from 0 for the heading to 6 for the last entry. Brown, for example,
     * is stored as 3.
     */
    private var animalColorsEye: Array<String> = arrayOf(
        "Undefined",
        "Green",
        "Blue",
        "Brown",
        "Black",
        "Colored",
        "Nawazat"
    )
    /**
     * Both colour spinners use this one array, so color and colorSecond share a single numbering.
     * Red, for example, is stored as 8 in either field.
     */
    private var animalColors: Array<String> = arrayOf(
        "Undefined",
        "Black",
        "Brown",
        "White",
        "Grey",
        "Green",
        "Blue",
        "Yellow",
        "Red",
        "Crimson",
        "Orange"
    )
    /**
     * Age positions run from 0 for the heading to 11 for the last entry. Choosing two years, for
     * example, stores 7.
     */
    private var animalAge: Array<String> = arrayOf(
        "Undefined",
        "Month",
        "Three months",
        "Half year",
        "nine months",
        "year",
        "Year and a half",
        "two years",
        "three years",
        "four years",
        "five years",
        "More than five years old"
    )
    /**
     * Runs on every start, after onViewCreated. It shows a StartApp ad, marks this screen as
     * current so the snapshot listener will deliver items, rebuilds the spinner label arrays in
     * the current language, and starts the job and product-type reads. Spinners built later at
     * click time read these rebuilt arrays.
     */
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // The snapshot listener passes items on only while this global equals this fragment's
        // name. If another screen overwrites it, updates for this list are dropped until the next
        // start.
        aFragmentView = "AddAnimalsCategoryFragment"
        // If the fragment is detached, context is null and each label becomes the text "null".
        // Each array keeps the order of its English default, so the stored positions keep their
        // meaning.
        animalSex = arrayOf(
            context?.getString(R.string.sex).toString(),
            context?.getString(R.string.male).toString(),
            context?.getString(R.string.female).toString()
        )
        animalColorsEye = arrayOf(
            context?.getString(R.string.eye_color).toString(),
            context?.getString(R.string.green).toString(),
            context?.getString(R.string.blue).toString(),
            context?.getString(R.string.brown).toString(),
            context?.getString(R.string.black).toString(),
            context?.getString(R.string.colored).toString(),
            context?.getString(R.string.nawazat).toString()
        )
        animalColors = arrayOf(
            context?.getString(R.string.color).toString(),
            context?.getString(R.string.black).toString(),
            context?.getString(R.string.brown).toString(),
            context?.getString(R.string.white).toString(),
            context?.getString(R.string.grey).toString(),
            context?.getString(R.string.green).toString(),
            context?.getString(R.string.blue).toString(),
            context?.getString(R.string.yellow).toString(),
            context?.getString(R.string.red).toString(),
            context?.getString(R.string.crimson).toString(),
            context?.getString(R.string.orange).toString()
        )
        animalAge = arrayOf(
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
        // Reads the root users/{uid} document. It only fills the three job fields when that
        // document converts to UsersJobAdd.
        getUsersJobAdd { usersJobAdd ->
            userJob = usersJobAdd.job.toString()
            userSector = usersJobAdd.sector.toString()
            userOccupation = usersJobAdd.occupation.toString()
        }
        // Captured once per start. MONTH is 0-based, with January as 0. DAY_OF_YEAR runs 1 to 366,
        // so 1 February gives 32. HOUR_OF_DAY runs 0 to 23. The daily paths below use these
        // date values; the hour, minute and second are read again on each add.
        Calendar.getInstance().apply {
            yearNow =
                get(Calendar.YEAR).toString()
            monthNow =
                get(Calendar.MONTH).toString()
            dayNow =
                get(Calendar.DAY_OF_YEAR).toString()
            dayOfYearNow =
                get(Calendar.DAY_OF_YEAR).toString()
            timeValMinute =
                get(Calendar.MINUTE).toString()
            timeValSecond =
                get(Calendar.SECOND).toString()
            timeValHour =
                get(Calendar.HOUR_OF_DAY).toString()
        }
        // Reads animals/{products}/animals/{productsType}, with both segments taken from the
        // arguments. A missing argument becomes a "null" segment.
        db.collection("animals")
            .document(arguments?.getString("products").toString()).collection("animals")
            .document(arguments?.getString("productsType").toString()).get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: " + document.data)
                // Firestore's getString gives null for a missing field, and toString turns that
                // into the text "null", which is then written into bucketDay.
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
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // A failure can arrive after the fragment has detached. In that case there is no
                // context to build a dialog with, so nothing is shown.
                val dialogContext = context ?: return@addOnFailureListener
                // The positive button has an empty handler, so tapping it only closes the alert.
                AlertDialog.Builder(dialogContext)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ ->
                    }.show()
            }
    }

    /**
     * Sets the action bar title, starts the job, profile and address reads, joins nameVal and
     * overrides back navigation. All the reads are asynchronous, so the fields they fill may still
     * be unset when the user first taps an item.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each branch compares the global language code with one code and reads the matching
        // "<code>Adjective" argument. For "in" the key is "indAdjective". A missing argument gives
        // the title "null".
        if (language == "ar") {
            titleVar = arguments?.getString("arAdjective").toString()
        }
        if (language == "en") {
            titleVar = arguments?.getString("enAdjective").toString()
        }
        if (language == "es") {
            titleVar = arguments?.getString("esAdjective").toString()
        }
        if (language == "fr") {
            titleVar = arguments?.getString("frAdjective").toString()
        }
        if (language == "pt") {
            titleVar = arguments?.getString("ptAdjective").toString()
        }
        if (language == "zh") {
            titleVar = arguments?.getString("zhAdjective").toString()
        }
        if (language == "hi") {
            titleVar = arguments?.getString("hiAdjective").toString()
        }
        if (language == "fa") {
            titleVar = arguments?.getString("faAdjective").toString()
        }
        if (language == "de") {
            titleVar = arguments?.getString("deAdjective").toString()
        }
        if (language == "ps") {
            titleVar = arguments?.getString("psAdjective").toString()
        }
        if (language == "tr") {
            titleVar = arguments?.getString("trAdjective").toString()
        }
        if (language == "bn") {
            titleVar = arguments?.getString("bnAdjective").toString()
        }
        if (language == "ru") {
            titleVar = arguments?.getString("ruAdjective").toString()
        }
        if (language == "ja") {
            titleVar = arguments?.getString("jaAdjective").toString()
        }
        if (language == "jv") {
            titleVar = arguments?.getString("jvAdjective").toString()
        }
        if (language == "ms") {
            titleVar = arguments?.getString("msAdjective").toString()
        }
        if (language == "pa") {
            titleVar = arguments?.getString("paAdjective").toString()
        }
        if (language == "vi") {
            titleVar = arguments?.getString("viAdjective").toString()
        }
        if (language == "it") {
            titleVar = arguments?.getString("itAdjective").toString()
        }
        if (language == "ur") {
            titleVar = arguments?.getString("urAdjective").toString()
        }
        if (language == "in") {
            titleVar = arguments?.getString("indAdjective").toString()
        }
        if (language == "uk") {
            titleVar = arguments?.getString("ukAdjective").toString()
        }
        if (language == "sq") {
            titleVar = arguments?.getString("sqAdjective").toString()
        }
        if (language == "el") {
            titleVar = arguments?.getString("elAdjective").toString()
        }
        if (language == "pl") {
            titleVar = arguments?.getString("plAdjective").toString()
        }
        if (language == "th") {
            titleVar = arguments?.getString("thAdjective").toString()
        }
        if (language == "ta") {
            titleVar = arguments?.getString("taAdjective").toString()
        }
        if (language == "te") {
            titleVar = arguments?.getString("teAdjective").toString()
        }
        if (language == "mr") {
            titleVar = arguments?.getString("mrAdjective").toString()
        }
        (activity as AppCompatActivity).supportActionBar?.title = titleVar

        // Reads users/{uid}/userInfo/job. It overwrites the job fields that getUsersJobAdd may
        // also set, and a missing field gives the text "null".
        db.collection("users").document(currentUsersId).collection("userInfo")
            .document("job").get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    userJob = document.getString("job").toString()
                    userSector = document.getString("sector").toString()
                    userOccupation = document.getString("occupation").toString()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Fills usersName, ratingBarVar and profileImage. The add button depends on the first and
        // last of these being set.
        getUserInfo { user ->
            usersName = user.name.toString()
            ratingBarVar = user.ratingBarVar
            profileImage = user.profileImage.toString()
        }
        // After this line, the snapshot gate can pass when the running package name equals the
        // joined value.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        // Reads users/{uid}/userInfo/address. MapsCountry, MapsState and MapsCity become the
        // country, state and city segments of the daily and maps paths. A missing field becomes
        // "null".
        firestoreInstance.collection("users").document(currentUsersId).collection("userInfo")
            .document("address").get()
            .addOnSuccessListener { document ->
                Log.d("exist", "DocumentSnapshot data: " + document.data)
                country = document.getString("MapsCountry").toString()
                state = document.getString("MapsState").toString()
                city = document.getString("MapsCity").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // The pop targets this fragment's own destination with inclusive set to false, so this
        // destination stays on the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            view.findNavController().popBackStack(
                R.id.addAnimalsCategoryFragment,
                false
            )
        }
    }

    /**
     * Registers the category listener before inflating. Its callbacks arrive later on the main
     * thread, by which time the binding below is assigned. A new registration is made each time
     * the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addAnimalsFourRegistration = addAnimalsFourListener { addAnimalsFourItem ->
            initRecyclerView(addAnimalsFourItem)
        }
        binding = FragmentAddAnimalsCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the listener so later snapshots can no longer reach requireActivity or the destroyed
     * binding. Clearing the field lets the next onCreateView store a fresh registration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        addAnimalsFourRegistration?.remove()
        addAnimalsFourRegistration = null
    }

    /**
     * Handles taps on list rows and ignores rows that are not AddAnimalsCategoryItem. It shows the
     * category name in the current language, then opens the add dialog. In that dialog, the
     * category flags either preset and lock traits or leave them to the spinners, and the add
     * button publishes the offer.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is AddAnimalsCategoryItem) {
            // Stays empty when the language matches no branch, so the toast and the dialog title
            // are then blank.
            var toastVar = ""
            if (language == "ar") {
                toastVar = item.addAnimalsCategory.ar
            }
            if (language == "en") {
                toastVar = item.addAnimalsCategory.en
            }
            if (language == "es") {
                toastVar = item.addAnimalsCategory.es
            }
            if (language == "fr") {
                toastVar = item.addAnimalsCategory.fr
            }
            if (language == "pt") {
                toastVar = item.addAnimalsCategory.pt
            }
            if (language == "zh") {
                toastVar = item.addAnimalsCategory.zh
            }
            if (language == "hi") {
                toastVar = item.addAnimalsCategory.hi
            }
            if (language == "fa") {
                toastVar = item.addAnimalsCategory.fa
            }
            if (language == "de") {
                toastVar = item.addAnimalsCategory.de
            }
            if (language == "ps") {
                toastVar = item.addAnimalsCategory.ps
            }
            if (language == "tr") {
                toastVar = item.addAnimalsCategory.tr
            }
            if (language == "bn") {
                toastVar = item.addAnimalsCategory.bn
            }
            if (language == "ru") {
                toastVar = item.addAnimalsCategory.ru
            }
            if (language == "ja") {
                toastVar = item.addAnimalsCategory.ja
            }
            if (language == "jv") {
                toastVar = item.addAnimalsCategory.jv
            }
            if (language == "ms") {
                toastVar = item.addAnimalsCategory.ms
            }
            if (language == "pa") {
                toastVar = item.addAnimalsCategory.pa
            }
            if (language == "vi") {
                toastVar = item.addAnimalsCategory.vi
            }
            if (language == "it") {
                toastVar = item.addAnimalsCategory.it
            }
            if (language == "ur") {
                toastVar = item.addAnimalsCategory.ur
            }
            // The language code "in" reads the category's ind property.
            if (language == "in") {
                toastVar = item.addAnimalsCategory.ind
            }
            if (language == "uk") {
                toastVar = item.addAnimalsCategory.uk
            }
            if (language == "sq") {
                toastVar = item.addAnimalsCategory.sq
            }
            if (language == "el") {
                toastVar = item.addAnimalsCategory.el
            }
            if (language == "pl") {
                toastVar = item.addAnimalsCategory.pl
            }
            if (language == "sw") {
                toastVar = item.addAnimalsCategory.sw
            }
            if (language == "ko") {
                toastVar = item.addAnimalsCategory.ko
            }
            if (language == "am") {
                toastVar = item.addAnimalsCategory.am
            }
            if (language == "th") {
                toastVar = item.addAnimalsCategory.th
            }
            if (language == "ta") {
                toastVar = item.addAnimalsCategory.ta
            }
            if (language == "te") {
                toastVar = item.addAnimalsCategory.te
            }
            if (language == "mr") {
                toastVar = item.addAnimalsCategory.mr
            }
            Toast.makeText(
                context,
                toastVar,
                Toast.LENGTH_SHORT
            ).show()

            // Inflated without a parent, because AlertDialog.Builder.setView attaches it.
            val dialog = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_add_animal, null)
            val spinnerAge = dialog.findViewById<Spinner>(R.id.spinnerAnimalsAge)
            val spinnerEye = dialog.findViewById<Spinner>(R.id.spinnerAnimalsEye)
            val spinnerHair = dialog.findViewById<Spinner>(R.id.spinnerAnimalsHair)
            val spinnerSex = dialog.findViewById<Spinner>(R.id.spinnerAnimalsSex)
            val spinnerHairSecond = dialog.findViewById<Spinner>(R.id.spinnerAnimalsHairSecond)
            val editTextAddAnimalPrice =
                dialog.findViewById<EditText>(R.id.editTextAddAnimalPrice)
            val buttonAnimalsAdd = dialog.findViewById<Button>(R.id.buttonAnimalsAdd)
            val imageAnimalsDialog = dialog.findViewById<ImageView>(R.id.imageAnimalsDialog)

            // Kept in a variable so the add button can dismiss it. The dialog has no buttons of
            // its own, and show returns the created AlertDialog.
            val alertDialog = AlertDialog.Builder(context)
                .setView(dialog)
                .setTitle(toastVar)
                .show()
            // An empty image string shows the placeholder, and a non-empty one is loaded by Glide
            // with that same placeholder shown while it loads.
            if (item.addAnimalsCategory.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.addAnimalsCategory.image)
                    .placeholder(R.drawable.image_ss)
                    .into(imageAnimalsDialog)
            } else {
                imageAnimalsDialog.setImageResource(R.drawable.image_ss)
            }
            // The flags are compared as the text "false". A fixed colour disables both colour
            // spinners and presets the colour values from the category's color and colorSecond.
            if (item.addAnimalsCategory.colorView == "false") {
                spinnerHairSecond.isEnabled = false
                spinnerHair.isEnabled = false
                animalColorsVar = item.addAnimalsCategory.color
                animalColorsSecondVar = item.addAnimalsCategory.colorSecond
            }
            // A fixed eye colour disables the eye spinner and takes the stored value from the
            // category's eye.
            if (item.addAnimalsCategory.eyeView == "false") {
                spinnerEye.isEnabled = false
                animalColorsEyeVar = item.addAnimalsCategory.eye
            }
            // A fixed sex disables the sex spinner and takes the stored value from the category's
            // sex.
            if (item.addAnimalsCategory.sexView == "false") {
                spinnerSex.isEnabled = false
                animalsSexVar = item.addAnimalsCategory.sex
            }
            val animalsSex = ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                animalSex
            )
            animalsSex.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerSex.adapter = animalsSex

            spinnerSex.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The guard keeps a category preset from being replaced when the spinner
                    // reports its own selection, such as position 0 after its adapter is set.
                    if (item.addAnimalsCategory.sexView != "false") {
                        animalsSexVar = position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            val animalsColorEye = ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                animalColorsEye
            )
            animalsColorEye.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerEye.adapter = animalsColorEye

            spinnerEye.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (item.addAnimalsCategory.eyeView != "false") {
                        animalColorsEyeVar = position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            val animalsAge = ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                animalAge
            )
            animalsAge.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerAge.adapter = animalsAge

            spinnerAge.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Age has no category preset, so the selected position is always stored.
                    animalAgeVar = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            val animalsColorsSecond = ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                animalColors
            )
            animalsColorsSecond.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // The second colour spinner shares the colour array, so its positions match the first
            // colour's numbering.
            spinnerHairSecond.adapter = animalsColorsSecond

            spinnerHairSecond.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The same guard as the first colour keeps a category preset colorSecond.
                    if (item.addAnimalsCategory.colorView != "false") {
                        animalColorsSecondVar = position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            val animalsColors = ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                animalColors
            )
            animalsColors.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerHair.adapter = animalsColors

            spinnerHair.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (item.addAnimalsCategory.colorView != "false") {
                        animalColorsVar = position
                    }
                    // The second color can only be picked once a first color is chosen
                    spinnerHairSecond.isEnabled = position != 0
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Publishes the offer. It validates the price, checks that the profile fields are
            // loaded, builds the payload maps and issues every write, then closes the dialog. The
            // trait values are read from the shared fields as they stand at the moment of the tap.
            buttonAnimalsAdd.setOnClickListener {
                val addPrice = editTextAddAnimalPrice.text.toString()
                // An empty price shows an error on the field and keeps the dialog open. Any
                // non-empty text is stored as a string.
                if (addPrice.isEmpty()) {
                    editTextAddAnimalPrice.error = getString(R.string.enter_price)
                    editTextAddAnimalPrice.requestFocus()
                    return@setOnClickListener
                }
                // document() on a collection creates a new random id locally, without writing
                // anything. The same id keys both the user's product document and the history
                // entry for this add.
                val productID = firestoreInstance.collection("users").document().id
                // If the profile or job reads have not completed yet, the tap does nothing and the
                // dialog stays open. A later tap, after the reads finish, proceeds.
                if (!::usersName.isInitialized || !::profileImage.isInitialized ||
                    !::userJob.isInitialized || !::userSector.isInitialized ||
                    !::userOccupation.isInitialized
                ) {
                    return@setOnClickListener
                }
                // Written to the user's history for this add. It holds the price, the merchant's
                // profile and job, and the date in dd/MM/yyyy form.
                val history = hashMapOf(
                    "price" to addPrice,
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date()),
                    "job" to userJob,
                    "sector" to userSector,
                    "occupation" to userOccupation
                )
                // The category document's payload: the category names in each language (the "in"
                // key takes ind), its image and flag, the current date, the price and the four
                // trait positions.
                val valScope = hashMapOf(
                    "ar" to item.addAnimalsCategory.ar,
                    "en" to item.addAnimalsCategory.en,
                    "fr" to item.addAnimalsCategory.fr,
                    "pt" to item.addAnimalsCategory.pt,
                    "es" to item.addAnimalsCategory.es,
                    "zh" to item.addAnimalsCategory.zh,
                    "fa" to item.addAnimalsCategory.fa,
                    "hi" to item.addAnimalsCategory.hi,
                    "de" to item.addAnimalsCategory.de,
                    "ps" to item.addAnimalsCategory.ps,
                    "tr" to item.addAnimalsCategory.tr,
                    "bn" to item.addAnimalsCategory.bn,
                    "ru" to item.addAnimalsCategory.ru,
                    "ja" to item.addAnimalsCategory.ja,
                    "jv" to item.addAnimalsCategory.jv,
                    "ms" to item.addAnimalsCategory.ms,
                    "pa" to item.addAnimalsCategory.pa,
                    "vi" to item.addAnimalsCategory.vi,
                    "it" to item.addAnimalsCategory.it,
                    "ur" to item.addAnimalsCategory.ur,
                    "in" to item.addAnimalsCategory.ind,
                    "uk" to item.addAnimalsCategory.uk,
                    "pl" to item.addAnimalsCategory.pl,
                    "sq" to item.addAnimalsCategory.sq,
                    "sw" to item.addAnimalsCategory.sw,
                    "am" to item.addAnimalsCategory.am,
                    "el" to item.addAnimalsCategory.el,
                    "ko" to item.addAnimalsCategory.ko,
                    "th" to item.addAnimalsCategory.th,
                    "ta" to item.addAnimalsCategory.ta,
                    "te" to item.addAnimalsCategory.te,
                    "mr" to item.addAnimalsCategory.mr,
                    "image" to item.addAnimalsCategory.image,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "age" to animalAgeVar,
                    "eye" to animalColorsEyeVar,
                    "color" to animalColorsVar,
                    "colorSecond" to animalColorsSecondVar,
                    "flag" to item.addAnimalsCategory.flag,
                    "price" to addPrice,
                    "sex" to animalsSexVar
                )
                // The names of the product type in each language and its image, all taken from
                // "<code>ProductsType" arguments. A missing argument is written as "null".
                val animalsProductsType = hashMapOf(
                    "ar" to arguments?.getString("arProductsType").toString(),
                    "en" to arguments?.getString("enProductsType").toString(),
                    "fr" to arguments?.getString("frProductsType").toString(),
                    "es" to arguments?.getString("esProductsType").toString(),
                    "fa" to arguments?.getString("faProductsType").toString(),
                    "de" to arguments?.getString("deProductsType").toString(),
                    "zh" to arguments?.getString("zhProductsType").toString(),
                    "pa" to arguments?.getString("paProductsType").toString(),
                    "ps" to arguments?.getString("psProductsType").toString(),
                    "pt" to arguments?.getString("ptProductsType").toString(),
                    "bn" to arguments?.getString("bnProductsType").toString(),
                    "ur" to arguments?.getString("urProductsType").toString(),
                    "it" to arguments?.getString("itProductsType").toString(),
                    "vi" to arguments?.getString("viProductsType").toString(),
                    "ru" to arguments?.getString("ruProductsType").toString(),
                    "ms" to arguments?.getString("msProductsType").toString(),
                    "jv" to arguments?.getString("jvProductsType").toString(),
                    "ja" to arguments?.getString("jaProductsType").toString(),
                    "tr" to arguments?.getString("trProductsType").toString(),
                    "hi" to arguments?.getString("hiProductsType").toString(),
                    "in" to arguments?.getString("inProductsType").toString(),
                    "sq" to arguments?.getString("sqProductsType").toString(),
                    "el" to arguments?.getString("elProductsType").toString(),
                    "pl" to arguments?.getString("plProductsType").toString(),
                    "uk" to arguments?.getString("ukProductsType").toString(),
                    "am" to arguments?.getString("amProductsType").toString(),
                    "ko" to arguments?.getString("koProductsType").toString(),
                    "sw" to arguments?.getString("swProductsType").toString(),
                    "th" to arguments?.getString("thProductsType").toString(),
                    "ta" to arguments?.getString("taProductsType").toString(),
                    "te" to arguments?.getString("teProductsType").toString(),
                    "mr" to arguments?.getString("mrProductsType").toString(),
                    "image" to arguments?.getString("imageProductsType").toString(),
                )
                // The adjective-level document's payload, taken from "<code>Adjective" arguments.
                // For "in" the key is indAdjective, the same key the title uses.
                val animalsAdjective = hashMapOf(
                    "ar" to arguments?.getString("arAdjective").toString(),
                    "en" to arguments?.getString("enAdjective").toString(),
                    "fr" to arguments?.getString("frAdjective").toString(),
                    "es" to arguments?.getString("esAdjective").toString(),
                    "fa" to arguments?.getString("faAdjective").toString(),
                    "de" to arguments?.getString("deAdjective").toString(),
                    "zh" to arguments?.getString("zhAdjective").toString(),
                    "pa" to arguments?.getString("paAdjective").toString(),
                    "ps" to arguments?.getString("psAdjective").toString(),
                    "pt" to arguments?.getString("ptAdjective").toString(),
                    "bn" to arguments?.getString("bnAdjective").toString(),
                    "ur" to arguments?.getString("urAdjective").toString(),
                    "it" to arguments?.getString("itAdjective").toString(),
                    "vi" to arguments?.getString("viAdjective").toString(),
                    "ru" to arguments?.getString("ruAdjective").toString(),
                    "ms" to arguments?.getString("msAdjective").toString(),
                    "jv" to arguments?.getString("jvAdjective").toString(),
                    "ja" to arguments?.getString("jaAdjective").toString(),
                    "tr" to arguments?.getString("trAdjective").toString(),
                    "hi" to arguments?.getString("hiAdjective").toString(),
                    "in" to arguments?.getString("indAdjective").toString(),
                    "sq" to arguments?.getString("sqAdjective").toString(),
                    "el" to arguments?.getString("elAdjective").toString(),
                    "pl" to arguments?.getString("plAdjective").toString(),
                    "uk" to arguments?.getString("ukAdjective").toString(),
                    "am" to arguments?.getString("amAdjective").toString(),
                    "ko" to arguments?.getString("koAdjective").toString(),
                    "sw" to arguments?.getString("swAdjective").toString(),
                    "th" to arguments?.getString("thAdjective").toString(),
                    "ta" to arguments?.getString("taAdjective").toString(),
                    "te" to arguments?.getString("teAdjective").toString(),
                    "mr" to arguments?.getString("mrAdjective").toString(),
                    "image" to arguments?.getString("imageAdjective").toString(),
                )
                // The seller and exhibitor payload: the profile, the job, the date, the phone, the
                // address parts and the coordinates.
                val currentUsers = hashMapOf(
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date()),
                    "job" to userJob,
                    "sector" to userSector,
                    "occupation" to userOccupation,
                    "phone" to phone,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "latitudeVar" to latitudeVar,
                    "longitudeVar" to longitudeVar
                )
                // The daily payload combines the category names, the product-type language names
                // loaded in onStart, the traits, the price, the profile, the job, the address
                // parts, the coordinates and the construction-time "time". productsTypeVal takes
                // the clicked item's uid.
                val bucketDay = hashMapOf(
                    "productsTypeVal" to item.uid,
                    "price" to addPrice,
                    "ar" to item.addAnimalsCategory.ar,
                    "en" to item.addAnimalsCategory.en,
                    "fr" to item.addAnimalsCategory.fr,
                    "pt" to item.addAnimalsCategory.pt,
                    "es" to item.addAnimalsCategory.es,
                    "zh" to item.addAnimalsCategory.zh,
                    "fa" to item.addAnimalsCategory.fa,
                    "hi" to item.addAnimalsCategory.hi,
                    "de" to item.addAnimalsCategory.de,
                    "ps" to item.addAnimalsCategory.ps,
                    "tr" to item.addAnimalsCategory.tr,
                    "bn" to item.addAnimalsCategory.bn,
                    "ru" to item.addAnimalsCategory.ru,
                    "ja" to item.addAnimalsCategory.ja,
                    "jv" to item.addAnimalsCategory.jv,
                    "ms" to item.addAnimalsCategory.ms,
                    "pa" to item.addAnimalsCategory.pa,
                    "vi" to item.addAnimalsCategory.vi,
                    "it" to item.addAnimalsCategory.it,
                    "ur" to item.addAnimalsCategory.ur,
                    "th" to item.addAnimalsCategory.th,
                    "ta" to item.addAnimalsCategory.ta,
                    "te" to item.addAnimalsCategory.te,
                    "mr" to item.addAnimalsCategory.mr,
                    "in" to item.addAnimalsCategory.ind,
                    "ko" to item.addAnimalsCategory.ko,
                    "uk" to item.addAnimalsCategory.uk,
                    "sw" to item.addAnimalsCategory.sw,
                    "pl" to item.addAnimalsCategory.pl,
                    "el" to item.addAnimalsCategory.el,
                    "am" to item.addAnimalsCategory.am,
                    "sq" to item.addAnimalsCategory.sq,
                    "image" to item.addAnimalsCategory.image,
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
                    "name" to usersName,
                    "age" to animalAgeVar,
                    "eye" to animalColorsEyeVar,
                    "colorSecond" to animalColorsSecondVar,
                    "color" to animalColorsVar,
                    "flag" to item.addAnimalsCategory.flag,
                    "currentUsersId" to currentUsersId,
                    "sex" to animalsSexVar,
                    "profileImage" to profileImage,
                    "time" to timeVal,
                    "codeRef" to item.addAnimalsCategory.codeRef,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "job" to userJob,
                    "sector" to userSector,
                    "phone" to phone,
                    "latitudeVar" to latitudeVar,
                    "longitudeVar" to longitudeVar
                )
                // The document id is "hour minute second uid" without zero padding, so 14:05:09
                // gives "14 5 9 <uid>". The time parts are read at the click, so adds made in
                // different seconds target different ids.
                Calendar.getInstance().apply {
                    timeValHour = get(Calendar.HOUR_OF_DAY).toString()
                    timeValMinute = get(Calendar.MINUTE).toString()
                    timeValSecond = get(Calendar.SECOND).toString()
                }
                // The path is daily/<year>/<day of year>/<country>/<state>/<city>/main/<id>.
                // Because of the merge and the per-second id, two adds by the same user within the
                // same second land in one document, and the later add's fields win.
                db.collection("daily").document(yearNow).collection(dayNow)
                    .document(country).collection(state).document(city)
                    .collection("main").document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                    .set(
                        bucketDay,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        Log.d(
                            TAG,
                            "DocumentSnapshot successfully written!"
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            TAG,
                            "Error writing document",
                            e
                        )
                    }
                // The same document id and payload are written again with the city segment
                // replaced by the literal "animals". This gives one state-wide daily list
                // alongside the per-city one.
                db.collection("daily").document(yearNow).collection(dayNow)
                    .document(country).collection(state).document("animals")
                    .collection("main").document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                    .set(
                        bucketDay,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        Log.d(
                            TAG,
                            "DocumentSnapshot successfully written!"
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            TAG,
                            "Error writing document",
                            e
                        )
                    }
                // City scope. It writes four documents under
                // maps/<country>/state/<state>/city/<city>/animals/<products>/products/<productsType>,
                // and also both of the user's own product documents.
                if (level == 1) {
                    // The adjective document under productsType. The merge means repeat adds keep
                    // fields that the payload does not name.
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("city").document(city).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("productsType")
                        .document(arguments?.getString("productsAdjective").toString())
                        .set(
                            animalsAdjective,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // The category document is keyed by the clicked item's uid, not by the user.
                    // Every seller who adds this category in the same city therefore writes to one
                    // document, and the latest price and traits overwrite the earlier ones.
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("city").document(city).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("productsType")
                        .document(arguments?.getString("productsAdjective").toString())
                        .collection("productsCategory")
                        .document(item.uid)
                        .set(
                            valScope,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // The seller entry is keyed by the user's uid. A user who adds the same
                    // category again in the same city updates one entry instead of creating a
                    // second.
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("city").document(city).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("productsType")
                        .document(arguments?.getString("productsAdjective").toString())
                        .collection("productsCategory")
                        .document(item.uid)
                        .collection("animalsSeller")
                        .document(currentUsersId)
                        .set(
                            currentUsers,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // The user's own product document uses the fresh productID, so each add
                    // creates a new document even for the same category.
                    db.collection("users").document(currentUsersId)
                        .collection(arguments?.getString("products").toString())
                        .document(arguments?.getString("productsType").toString())
                        .collection("animals")
                        .document(productID)
                        .set(
                            valScope,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // Names the product type on the user's own products/{productsType} document,
                    // using the payload taken from the arguments.
                    db.collection("users").document(currentUsersId)
                        .collection(arguments?.getString("products").toString())
                        .document(arguments?.getString("productsType").toString())
                        .set(
                            animalsProductsType,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // The exhibitor entry sits at the product-type level, one per user. Adding any
                    // category under this type writes the same entry.
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("city").document(city).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("animalsExhibitor")
                        .document(currentUsersId)
                        .set(
                            currentUsers,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                }
                // State scope, used for level 1 and above. It makes the same four map writes as
                // the city scope, with the city segments removed from the path.
                if (level >= 1) {
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("productsType")
                        .document(arguments?.getString("productsAdjective").toString())
                        .set(
                            animalsAdjective,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("productsType")
                        .document(arguments?.getString("productsAdjective").toString())
                        .collection("productsCategory")
                        .document(item.uid)
                        .set(
                            valScope,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("productsType")
                        .document(arguments?.getString("productsAdjective").toString())
                        .collection("productsCategory")
                        .document(item.uid)
                        .collection("animalsSeller")
                        .document(currentUsersId)
                        .set(
                            currentUsers,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("animalsExhibitor")
                        .document(currentUsersId)
                        .set(
                            currentUsers,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                }
                // Country scope, used for level 2 and above. It makes the same four map writes,
                // with the path starting at maps/<country>/animals.
                if (level >= 2) {
                    db.collection("maps").document(country).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("productsType")
                        .document(arguments?.getString("productsAdjective").toString())
                        .set(
                            animalsAdjective,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    db.collection("maps").document(country).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("productsType")
                        .document(arguments?.getString("productsAdjective").toString())
                        .collection("productsCategory")
                        .document(item.uid)
                        .set(
                            valScope,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    db.collection("maps").document(country).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("productsType")
                        .document(arguments?.getString("productsAdjective").toString())
                        .collection("productsCategory")
                        .document(item.uid)
                        .collection("animalsSeller")
                        .document(currentUsersId)
                        .set(
                            currentUsers,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                    db.collection("maps").document(country).collection("animals")
                        .document(arguments?.getString("products").toString())
                        .collection("products")
                        .document(arguments?.getString("productsType").toString())
                        .collection("animalsExhibitor")
                        .document(currentUsersId)
                        .set(
                            currentUsers,
                            SetOptions.merge()
                        ).addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                }
                // The date text contains slashes, and Firestore reads a slash-separated document
                // path as several segments. The entry is therefore stored at
                // History/<dd>/<MM>/<yyyy>/<products>/<productID>, one level per date part.
                db.collection("users").document(currentUsersId).collection("History")
                    .document(
                        SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).format(Date())
                    ).collection(arguments?.getString("products").toString())
                    .document(productID)
                    .set(history, SetOptions.merge()).addOnSuccessListener {
                        Log.d(
                            TAG,
                            "DocumentSnapshot successfully written!"
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            TAG,
                            "Error writing document",
                            e
                        )
                    }
                // Closes the dialog as soon as the writes have been issued, without waiting for
                // any of them to finish. A failed write shows nothing to the user and only reaches
                // the log.
                alertDialog.dismiss()
            }
        }
    }

    /**
     * Listens to animals/{products}/animals/{productsType}/animals
     * type/{productsAdjective}/animals, with each segment after the first taken from the
     * arguments. Each accepted snapshot is turned into row items and passed to onListen. The
     * caller must keep the returned registration in order to stop listening.
     */
    private fun addAnimalsFourListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        return firestoreInstantiate.collection("animals")
            .document(arguments?.getString("products").toString()).collection("animals")
            .document(arguments?.getString("productsType").toString()).collection("animals type")
            .document(arguments?.getString("productsAdjective").toString()).collection("animals")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // An error delivers no list, so the rows already shown stay as they are.
                    return@addSnapshotListener
                }
                // Items are only delivered while this screen is shown and the app runs under its own package name
                if (aFragmentView != "AddAnimalsCategoryFragment" ||
                    requireActivity().packageName != nameVal
                ) {
                    return@addSnapshotListener
                }
                // A null snapshot without an error is skipped in the same way.
                if (value == null) {
                    return@addSnapshotListener
                }
                val items = mutableListOf<Item>()
                // Documents that do not convert to AddAnimalsCategory are left out. Each kept row
                // receives the document id and the current activity.
                value.documents.forEach {
                    it.toObject(AddAnimalsCategory::class.java)?.let { addAnimalsFour ->
                        items.add(
                            AddAnimalsCategoryItem(
                                it.id,
                                addAnimalsFour,
                                requireActivity()
                            )
                        )
                    }
                }
                // An empty collection gives an empty list, which clears the rows.
                onListen(items)
            }
    }

    /**
     * Each call builds a new layout manager, a new adapter and a new Section, and attaches the
     * click handler again. Every snapshot therefore replaces the whole list instead of patching
     * it.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addAnimalsCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                addAnimalsFourSection = Section(item)
                add(addAnimalsFourSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true when the active network reports a Wi-Fi, cellular or Ethernet transport. With
     * no active network there are no capabilities, so the result is false. The unchecked cast
     * throws if the fragment has no context, so this should only be called while the fragment is
     * attached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetworkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                activeNetworkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                activeNetworkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

    /**
     * Reads users/{uid} once. If no user is signed in, the path segment becomes "null". A failed
     * read or a document that does not convert calls nothing, so the three job fields keep their
     * earlier state.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                val usersJobAdd = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(usersJobAdd)
            }
    }

    /**
     * Reads the same root user document as getUserInfo's sibling, converted to User. If it fails
     * or does not convert, usersName and profileImage stay uninitialized, and the add button keeps
     * returning early.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                val user = it.toObject(User::class.java) ?: return@addOnSuccessListener
                onComplete(user)
            }
    }
}
