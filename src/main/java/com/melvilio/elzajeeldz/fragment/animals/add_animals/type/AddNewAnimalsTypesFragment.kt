/*
 * Lets a signed-in user pick an animal entry from a live Firestore list and publish it, with a
 * price and trait choices, to several Firestore paths at once. onCreateView starts a snapshot
 * listener on the nested animals path named by the fragment arguments and passes each result to
 * initRecyclerView. Meanwhile onStart and onViewCreated load the localized product names and the
 * user's profile, job, level and address into fields. Tapping a row runs onItemClick, which opens
 * a dialog whose spinners store trait indexes in shared fields; its Add button builds maps from
 * those fields and the arguments and writes them, with only log output for the results.
 * onDestroyView stops the listener together with the view.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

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
import androidx.navigation.Navigation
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
import com.melvilio.elzajeeldz.databinding.FragmentAddNewAnimalsTypesBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.User
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsCategoryTow
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsCategoryTowItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * All screen state lives in mutable fields that lifecycle callbacks, Firestore callbacks and
 * dialog listeners read and write on the main thread. Nothing is put into a saved-state Bundle, so
 * a recreated fragment starts from the defaults below and reloads everything in onStart and
 * onViewCreated.
 */
class AddNewAnimalsTypesFragment : Fragment() {


    /**
     * firestoreInstance, firestoreInstantiate and db each resolve to the default Firestore
     * instance, so every read, listener and write in this class goes through one client and one
     * local cache. The by lazy wrappers only delay the lookup until first use.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Read once, when the fragment object is constructed. The !! makes a signed-in user a
     * precondition for creating this fragment at all: with no current user, construction throws
     * NullPointerException. The value is never refreshed, so every path and map below uses the uid
     * that was signed in at construction time.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    val db = Firebase.firestore
    /**
     * Points at the Section built by the latest initRecyclerView call. Each call replaces it
     * together with the adapter, so it only ever describes the list currently on screen.
     */
    private lateinit var addAnimalsFourSection: Section
    /**
     * onViewCreated joins these five pieces in declaration order into nameVal. Changing,
     * reordering or removing any of them changes the value the snapshot listener compares with the
     * running package name, and the list would then stay empty.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds placeholder text until onViewCreated assigns the joined value; the comment there
     * explains why the snapshot listener sees the joined value in time.
     */
    private var nameVal: String = " TODO()"
    /**
     * Set in onStart from the "flag" argument. A missing argument becomes the text "null", which
     * is not empty, so onItemClick still takes the Glide branch for it.
     */
    private var flagValAnimal: String = "null"
    /**
     * The user's job as read by getUsersJobAdd; it stays the text "null" until that read returns
     * and is written into dataCategory as it stands.
     */
    var job: String = "null"
    /**
     * Date and time parts are kept as strings because the daily writes use them directly as
     * Firestore collection and document names.
     */
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"
    private var timeValMinute: String = "null"
    private var timeValSecond: String = "null"
    private var timeValHour: String = "null"

    /**
     * Each of these holds an index into the matching array below, not the text, and that index is
     * what gets stored. They are fields, so they outlive a single dialog; the next dialog resets
     * them either through the item's preset values or through the first selection callback of an
     * enabled spinner.
     */
    var animalsSexVar = 0
    var animalColorsEyeVar = 0
    var animalColorsVar = 0
    var animalColorsSecondVar = 0
    var animalAgeVar = 0
    /**
     * English language names act as defaults until the onStart read replaces them with the product
     * type's localized names. If Add is pressed before that read returns, dataMain stores whatever
     * these hold under the xxProduct keys, which on a first start are these defaults.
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
     * Set by the userInfo/job read in onViewCreated and copied into dataSeller. Reading a lateinit
     * before it is set throws, which is why the Add handler checks userJob before building any
     * map; userSector and userOccupation are assigned in the same callback right after it.
     */
    lateinit var userJob: String
    lateinit var userSector: String
    lateinit var userOccupation: String
    lateinit var country: String
    lateinit var state: String
    lateinit var city: String

    /**
     * Controls how many of the maps trees an Add writes to: 0 writes none, 1 adds the city tree, 2
     * adds the state tree as well and 3 adds the country tree as well. It stays 0 until
     * getUsersJobAdd first returns.
     */
    var level = 0

    /**
     * The English entries are only defaults; onStart replaces all four arrays with localized
     * strings of the same length and order. Only the selected index is saved, so entries must keep
     * their order, because inserting one would shift every later saved value. Index 0 of each
     * array is the header entry, so 0 means no choice; for sex, 1 is male and 2 is female.
     */
    private var animalSex = arrayOf("Sex", "Male", "Female")
    private var animalColorsEye =
        arrayOf("Undefined", "Green", "Blue", "Brown", "Black", "Colored", "Nawazat")
    private var animalColors = arrayOf(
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
     * Twelve entries, so animalAgeVar ranges from 0 to 11: 0 is the header entry and 11 is the
     * last, open-ended bucket.
     */
    private var animalAge = arrayOf(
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
     * Filled by getUserInfo in onViewCreated. All four are assigned one after another in the same
     * callback, so the Add handler's check on usersName alone also covers profileImage, which
     * dataUsers and dataSeller read.
     */
    lateinit var usersName: String
    lateinit var profileImage: String
    var ratingBarVar: Double = 0.0
    lateinit var phone: String

    /**
     * Set by the language branches in onViewCreated and read immediately afterwards for the action
     * bar title.
     */
    private lateinit var titleVar: String

    /**
     * Runs on every start, not only the first, so the ad, the rebuilding of the arrays, the
     * product-name read and the job read all repeat whenever the user returns to this screen.
     */
    override fun onStart() {
        super.onStart()

        // Turns on test ads for the ad SDK and then shows an ad each time the fragment starts.
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // The snapshot listener ignores updates unless this global holds this fragment's name, so
        // a listener that is still attached while another screen has set its own name does not
        // rebuild this list.
        aFragmentView = "AddNewAnimalsTypesFragment"

        // Rebuilt from string resources in the device language, with the same counts and order as
        // the defaults. While the fragment is detached, context is null and each entry would
        // become the text "null".
        animalSex = arrayOf(
            context?.getString(R.string.sex).toString(),
            context?.getString(R.string.male).toString(),
            context?.getString(R.string.female).toString(),
        )
        animalColorsEye = arrayOf(
            context?.getString(R.string.eye_color).toString(),
            context?.getString(R.string.green).toString(),
            context?.getString(R.string.blue).toString(),
            context?.getString(R.string.brown).toString(), context?.getString(R.string.black)
                .toString(),
            context?.getString(R.string.colored).toString(),
            context?.getString(R.string.nawazat).toString(),
        )
        animalColors = arrayOf(
            context?.getString(R.string.color).toString(),
            context?.getString(R.string.black).toString(),
            context?.getString(R.string.brown).toString(),
            context?.getString(R.string.white).toString(), context?.getString(R.string.grey)
                .toString(),
            context?.getString(R.string.green).toString(),
            context?.getString(R.string.blue).toString(),
            context?.getString(R.string.yellow).toString(), context?.getString(R.string.red)
                .toString(),
            context?.getString(R.string.crimson).toString(), context?.getString(R.string.orange)
                .toString()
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
        flagValAnimal = arguments?.getString("flag").toString()

        // One Calendar snapshot in the device's default time zone supplies every date part below,
        // so the parts agree with each other.
        val calendar = Calendar.getInstance()

        yearNow = calendar[Calendar.YEAR].toString()
        // Calendar.MONTH counts from 0, so January gives "0".
        monthNow = calendar[Calendar.MONTH].toString()
        dayNow = calendar[Calendar.DAY_OF_MONTH].toString()
        // DAY_OF_YEAR counts from 1, so the 32nd day of the year gives "32". Together with yearNow
        // it selects the daily collection that Add writes into.
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
        // HOUR_OF_DAY runs from 0 to 23. These values are captured once per onStart; the hour,
        // minute and second are taken again when Add is pressed.
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()

        // Reads animals/{products}/animals/{productsType} once per start. Each language field is
        // copied into its products field; a missing field makes getString return null, which
        // toString turns into the text "null", and that text is what later lands in dataMain.
        db.collection("animals")
            .document(arguments?.getString("products").toString())
            .collection("animals")
            .document(arguments?.getString("productsType").toString())
            .get().addOnSuccessListener { document ->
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
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Shown only when the read fails. The button's handler is empty, so pressing it
                // just closes the dialog, and the product-name fields keep their current values.
                AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address").setPositiveButton("get address")
                    { _, _ ->

                    }.show()
            }

        // There is no failure handler here. If the read fails, or the document does not map to
        // UsersJobAdd, job and level keep their current values.
        getUsersJobAdd { usersJobAdd ->
            job = usersJobAdd.job
            level = usersJobAdd.level
        }

    }

    /**
     * Runs after onCreateView for each new view. It sets the title synchronously and starts three
     * independent reads whose callbacks fill the user fields in whatever order they return; the
     * Add button guards against reading those fields too early.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Picks the adjective argument whose key matches the global language code, and at most one
        // branch can match. 32 codes are handled, and language has to be one of them, because
        // titleVar is lateinit and is read right after. The code "in" reads the key
        // "indAdjective".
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
        if (language == "sw") {
            titleVar = arguments?.getString("swAdjective").toString()
        }
        if (language == "ko") {
            titleVar = arguments?.getString("koAdjective").toString()
        }
        if (language == "am") {
            titleVar = arguments?.getString("amAdjective").toString()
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

        (activity as AppCompatActivity).supportActionBar?.apply {
            title = titleVar
        }

        // Reads users/{uid}/userInfo/job. A missing field is stored as the text "null". When the
        // read fails, userJob stays unset and the Add button keeps refusing with a toast.
        db.collection("users").document(currentUsersId).collection("userInfo")
            .document("job").get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    userJob = (document.getString("job").toString())
                    userSector = (document.getString("sector").toString())
                    userOccupation = (document.getString("occupation").toString())
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Fills the merchant fields from users/{uid}. If that document does not map to User, the
        // callback is never called and usersName stays unset.
        getUserInfo { user ->
            usersName = user.name
            profileImage = user.profileImage
            ratingBarVar = user.ratingBarVar
            phone = user.phone
        }

        // Joined here rather than at declaration. onViewCreated runs directly after onCreateView
        // on the main thread, and snapshots are delivered to that thread later, so the listener
        // started in onCreateView already sees this value.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        // country, state and city are lateinit, and every write path behind the Add button uses
        // them. Until this document, the user and the job have loaded, Add only shows a toast. A
        // missing field becomes the path segment "null".
        firestoreInstance.collection("users").document(currentUsersId).collection("userInfo")
            .document("address").get().addOnSuccessListener { document ->
                Log.d("exist", "DocumentSnapshot data: ${document.data}")
                country = (document.getString("MapsCountry").toString())
                state = (document.getString("MapsState").toString())
                city = (document.getString("MapsCity").toString())
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up across visits. It empties the list first, then leaves the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            initRecyclerView(listOf())
            Navigation.findNavController(view).popBackStack()
        }
    }


    /**
     * Assigned in onCreateView and used by initRecyclerView.
     */
    private lateinit var binding: FragmentAddNewAnimalsTypesBinding
    /**
     * Kept so onDestroyView can stop the listener; it is null while no view exists.
     */
    private var addAnimalsFourRegistration: ListenerRegistration? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Started before binding is assigned. The callback, and with it initRecyclerView, only
        // runs later on the main thread after onCreateView has returned, by which time binding is
        // set.
        addAnimalsFourRegistration = addAnimalsFourListener { initRecyclerView(it) }
        binding = FragmentAddNewAnimalsTypesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so that no snapshot arrives for a view that no longer
        // exists. Clearing the field lets the next onCreateView start a fresh listener.
        addAnimalsFourRegistration?.remove()
        addAnimalsFourRegistration = null
        super.onDestroyView()
    }


    /**
     * Listens to
     * animals/{products}/animals/{productsType}/animals/{productsCategory}/animals/{productsAdjective}/animals,
     * with all four names taken from the arguments. Firestore calls back once with the current
     * contents and again after every change, each time with the full collection, so onListen
     * receives a complete list and replaces the old one rather than patching it.
     */
    private fun addAnimalsFourListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("animals")
            .document(arguments?.getString("products").toString())
            .collection("animals")
            .document(arguments?.getString("productsType").toString())
            .collection("animals")
            .document(arguments?.getString("productsCategory").toString())
            .collection("animals")
            .document(arguments?.getString("productsAdjective").toString())
            .collection("animals").addSnapshotListener { snapshot, e ->

                if (e != null) {
                    return@addSnapshotListener
                }

                if (aFragmentView == "AddNewAnimalsTypesFragment") {

                    // items are only shown when the app runs under its own package name
                    if (requireActivity().packageName == nameVal) {
                        val items = mutableListOf<Item>()
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        // Each document becomes one row keyed by its document id. A document that
                        // does not map to AddAnimalsCategoryTow is skipped by returning from
                        // forEach for that element only, so the other rows still appear.
                        snapshot.documents.forEach {
                            items.add(
                                AddAnimalsCategoryTowItem(
                                    it.id,
                                    it.toObject(AddAnimalsCategoryTow::class.java) ?: return@forEach,
                                    requireActivity()
                                )
                            )
                        }

                        // Hands over the complete list even when it is empty, so a collection that
                        // becomes empty also clears the screen.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Builds a new LayoutManager, adapter and Section on every call instead of updating the old
     * ones, so each snapshot and the back press redraw the whole list and reset its scroll
     * position.
     */
    internal fun initRecyclerView(items: List<Item>) {
        binding.addNewAnimalsTypesRecyclerView
            .apply {
                layoutManager = LinearLayoutManager(activity)

                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    addAnimalsFourSection = Section(items)
                    add(addAnimalsFourSection)
                    // Each new adapter needs the click listener set again, because the listener
                    // belongs to the adapter being replaced.
                    setOnItemClickListener(onItemClick)
                }
            }
    }

    /**
     * Handles a tap on a row: it shows the localized name, then opens the add dialog for that
     * item. Taps on any other item type are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is AddAnimalsCategoryTowItem) {

            // Picks the item's name in the global language; the code "in" reads the field ind. If
            // no branch matches, toastVal stays empty and both the toast and the dialog title are
            // blank.
            var toastVal = ""

            if (language == "ar") {
                toastVal = item.addAnimalsCategoryTow.ar
            }
            if (language == "en") {
                toastVal = item.addAnimalsCategoryTow.en
            }
            if (language == "es") {
                toastVal = item.addAnimalsCategoryTow.es
            }
            if (language == "fr") {
                toastVal = item.addAnimalsCategoryTow.fr
            }
            if (language == "pt") {
                toastVal = item.addAnimalsCategoryTow.pt
            }
            if (language == "zh") {
                toastVal = item.addAnimalsCategoryTow.zh
            }
            if (language == "hi") {
                toastVal = item.addAnimalsCategoryTow.hi
            }
            if (language == "fa") {
                toastVal = item.addAnimalsCategoryTow.fa
            }
            if (language == "de") {
                toastVal = item.addAnimalsCategoryTow.de
            }
            if (language == "ps") {
                toastVal = item.addAnimalsCategoryTow.ps
            }
            if (language == "tr") {
                toastVal = item.addAnimalsCategoryTow.tr
            }
            if (language == "bn") {
                toastVal = item.addAnimalsCategoryTow.bn
            }
            if (language == "ru") {
                toastVal = item.addAnimalsCategoryTow.ru
            }
            if (language == "ja") {
                toastVal = item.addAnimalsCategoryTow.ja
            }
            if (language == "jv") {
                toastVal = item.addAnimalsCategoryTow.jv
            }
            if (language == "ms") {
                toastVal = item.addAnimalsCategoryTow.ms
            }
            if (language == "pa") {
                toastVal = item.addAnimalsCategoryTow.pa
            }
            if (language == "vi") {
                toastVal = item.addAnimalsCategoryTow.vi
            }
            if (language == "it") {
                toastVal = item.addAnimalsCategoryTow.it
            }
            if (language == "ur") {
                toastVal = item.addAnimalsCategoryTow.ur
            }
            if (language == "in") {
                toastVal = item.addAnimalsCategoryTow.ind
            }
            if (language == "uk") {
                toastVal = item.addAnimalsCategoryTow.uk
            }
            if (language == "sq") {
                toastVal = item.addAnimalsCategoryTow.sq
            }
            if (language == "el") {
                toastVal = item.addAnimalsCategoryTow.el
            }
            if (language == "pl") {
                toastVal = item.addAnimalsCategoryTow.pl
            }
            if (language == "sw") {
                toastVal = item.addAnimalsCategoryTow.sw
            }
            if (language == "ko") {
                toastVal = item.addAnimalsCategoryTow.ko
            }
            if (language == "am") {
                toastVal = item.addAnimalsCategoryTow.am
            }

            if (language == "th") {
                toastVal = item.addAnimalsCategoryTow.th
            }
            if (language == "ta") {
                toastVal = item.addAnimalsCategoryTow.ta
            }
            if (language == "te") {
                toastVal = item.addAnimalsCategoryTow.te
            }
            if (language == "mr") {
                toastVal = item.addAnimalsCategoryTow.mr
            }

            // Shown before the dialog opens; the same text becomes the dialog title.
            Toast.makeText(context, toastVal, Toast.LENGTH_SHORT).show()

            // Declared lateinit and assigned straight away from the dialog layout; the listeners
            // below capture these locals.
            lateinit var buttonAdd: Button
            lateinit var spinnerSex: Spinner
            lateinit var spinnerEye: Spinner
            lateinit var spinnerHair: Spinner
            lateinit var spinnerHairSecond: Spinner
            lateinit var spinnerAge: Spinner
            lateinit var price: EditText
            lateinit var flagImage: ImageView

            // Inflated with no parent because the AlertDialog supplies its own container.
            val overlayToast = LayoutInflater.from(context).inflate(R.layout.dialog_box_add_animal, null)

            spinnerAge = overlayToast.findViewById(R.id.spinnerAnimalsAge)
            spinnerEye = overlayToast.findViewById(R.id.spinnerAnimalsEye)
            spinnerHair = overlayToast.findViewById(R.id.spinnerAnimalsHair)
            spinnerSex = overlayToast.findViewById(R.id.spinnerAnimalsSex)
            spinnerHairSecond = overlayToast.findViewById(R.id.spinnerAnimalsHairSecond)
            price = overlayToast.findViewById(R.id.editTextAddAnimalPrice)
            buttonAdd = overlayToast.findViewById(R.id.buttonAnimalsAdd)
            flagImage = overlayToast.findViewById(R.id.imageAnimalsFlag)

            // The dialog is shown before its spinners get adapters; they are filled in below while
            // it is already visible. The handle is kept so the Add button can dismiss it.
            val alertDialog = AlertDialog.Builder(context)
                .setView(
                    overlayToast
                ).setTitle(toastVal)
                .show()

            // Loads the flag from flagValAnimal with image_ss as the placeholder; only an empty
            // string sets the local image directly.
            if (flagValAnimal.isNotEmpty()) {
                GlideApp.with(requireContext()).load(flagValAnimal).placeholder(R.drawable.image_ss)
                    .into(flagImage)
            } else {
                flagImage.setImageResource(R.drawable.image_ss)
            }

            // colorView is compared as the text "false", so any other value, including "False",
            // leaves both colour spinners enabled. When they are disabled, both colour indexes
            // come from the item instead of the user, and the spinners' own callbacks return early
            // so they cannot overwrite them.
            if (item.addAnimalsCategoryTow.colorView == "false") {
                spinnerHairSecond.isEnabled = false
                spinnerHair.isEnabled = false
                animalColorsVar = item.addAnimalsCategoryTow.color
                animalColorsSecondVar = item.addAnimalsCategoryTow.colorSecond
            }

            // Same rule for the eye colour: when eyeView is "false", the index comes from the
            // item's eye value.
            if (item.addAnimalsCategoryTow.eyeView == "false") {
                spinnerEye.isEnabled = false
                animalColorsEyeVar = item.addAnimalsCategoryTow.eye
            }

            // Same rule for sex, using the item's sex value.
            if (item.addAnimalsCategoryTow.sexView == "false") {
                spinnerSex.isEnabled = false
                animalsSexVar = item.addAnimalsCategoryTow.sex
            }

            // Every spinner uses the same two platform layouts: simple_spinner_item for the closed
            // view and simple_dropdown_item_1line for the open list.
            val arrayAdapterSex =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    animalSex
                )

            arrayAdapterSex.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerSex.adapter = arrayAdapterSex
            spinnerSex.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        l: Long
                    ) {
                        // Android reports an initial selection after the adapter is set. When the
                        // spinner is disabled, this return keeps the preset from the item instead
                        // of resetting it to 0.
                        if (!spinnerSex.isEnabled) return
                        animalsSexVar = position
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

            val arrayAdapterEye =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    animalColorsEye
                )

            arrayAdapterEye.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerEye.adapter = arrayAdapterEye
            spinnerEye.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        l: Long
                    ) {
                        // Same guard as for sex, protecting the eye preset.
                        if (!spinnerEye.isEnabled) return
                        animalColorsEyeVar = position

                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

            val arrayAdapterAge =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    animalAge
                )

            arrayAdapterAge.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerAge.adapter = arrayAdapterAge
            spinnerAge.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        l: Long
                    ) {
                        // The age spinner is never disabled here, so its first callback always
                        // sets animalAgeVar to 0, and each dialog starts with no age chosen until
                        // the user picks one.
                        animalAgeVar = position
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {
                        animalsSexVar = 0
                    }
                }

            val arrayAdapterHairSecond =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    animalColors
                )

            arrayAdapterHairSecond.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerHairSecond.adapter = arrayAdapterHairSecond
            spinnerHairSecond.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        l: Long
                    ) {
                        // Guarded like the others. When enabled, it also receives the selection
                        // that the main colour spinner pushes onto it.
                        if (!spinnerHairSecond.isEnabled) return
                        animalColorsSecondVar = position
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {
                        animalsSexVar = 0
                    }
                }

            val arrayAdapterAnimals =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    animalColors
                )

            arrayAdapterAnimals.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerHair.adapter = arrayAdapterAnimals
            spinnerHair.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Choosing a main colour also sets the second colour to the same index and
                        // moves the second spinner to it. Picking Black at index 1 yields color 1
                        // and colorSecond 1 until the user changes the second spinner.
                        if (!spinnerHair.isEnabled) return
                        animalColorsVar = position
                        animalColorsSecondVar = position

                        spinnerHairSecond.setSelection(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }


            // Validates the input, then writes the listing to several places. Each set call starts
            // on its own and none waits for another, so some may succeed while others fail; the
            // results appear only in the log.
            buttonAdd.setOnClickListener {

                // Only emptiness is checked; any text, numeric or not, is accepted and stored as a
                // string under "price".
                if (price.text.isEmpty()) {
                    price.error = getString(R.string.enter_price)
                    price.requestFocus()

                    return@setOnClickListener
                } else {

                    if (!::country.isInitialized || !::state.isInitialized || !::city.isInitialized ||
                        !::usersName.isInitialized || !::userJob.isInitialized) {
                        Toast.makeText(context, "please check your address", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    // At a time of 14:05:09 these give "14", "5" and "9" with no zero padding, so
                    // the daily document id becomes "14 5 9 " followed by the uid. Two Adds by the
                    // same user within the same second reuse that id and merge into one document.
                    val calendarAdd = Calendar.getInstance()
                    timeValHour = calendarAdd[Calendar.HOUR_OF_DAY].toString()
                    timeValMinute = calendarAdd[Calendar.MINUTE].toString()
                    timeValSecond = calendarAdd[Calendar.SECOND].toString()

                    // document() only creates a reference with a new random id, and nothing is
                    // written to users here. The same id names both the user's animals entry and
                    // the History entry, which links the two.
                    val idUsers = firestoreInstance.collection("users").document().id

                    // The short record kept in the user's History; its date is the device-local
                    // day in dd/MM/yyyy form.
                    val dataUsers = hashMapOf(
                        "price" to price.text.toString(),
                        "merchant" to usersName,
                        "merchant_uid" to currentUsersId,
                        "image" to profileImage,
                        "ratingBarVar" to ratingBarVar,
                        "date" to SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).format(Date())
                    )

                    // Full listing for the chosen item: its names in every language plus its image
                    // and flag, then the trait indexes, job and price from this screen. It is
                    // written to the user's own collection and to the productsCategory document in
                    // each maps tree that the level allows.
                    val dataCategory = hashMapOf(
                        "ar" to item.addAnimalsCategoryTow.ar,
                        "en" to item.addAnimalsCategoryTow.en,
                        "fr" to item.addAnimalsCategoryTow.fr,
                        "pt" to item.addAnimalsCategoryTow.pt,
                        "es" to item.addAnimalsCategoryTow.es,
                        "zh" to item.addAnimalsCategoryTow.zh,
                        "fa" to item.addAnimalsCategoryTow.fa,
                        "hi" to item.addAnimalsCategoryTow.hi,
                        "de" to item.addAnimalsCategoryTow.de,
                        "ps" to item.addAnimalsCategoryTow.ps,
                        "tr" to item.addAnimalsCategoryTow.tr,
                        "bn" to item.addAnimalsCategoryTow.bn,
                        "ru" to item.addAnimalsCategoryTow.ru,
                        "ja" to item.addAnimalsCategoryTow.ja,
                        "jv" to item.addAnimalsCategoryTow.jv,
                        "ms" to item.addAnimalsCategoryTow.ms,
                        "pa" to item.addAnimalsCategoryTow.pa,
                        "vi" to item.addAnimalsCategoryTow.vi,
                        "it" to item.addAnimalsCategoryTow.it,
                        "ur" to item.addAnimalsCategoryTow.ur,
                        "in" to item.addAnimalsCategoryTow.ind,
                        "uk" to item.addAnimalsCategoryTow.uk,
                        "pl" to item.addAnimalsCategoryTow.pl,
                        "sq" to item.addAnimalsCategoryTow.sq,
                        "sw" to item.addAnimalsCategoryTow.sw,

                        "am" to item.addAnimalsCategoryTow.am,
                        "el" to item.addAnimalsCategoryTow.el,

                        "ko" to item.addAnimalsCategoryTow.ko,
                        "th" to item.addAnimalsCategoryTow.th,
                        "ta" to item.addAnimalsCategoryTow.ta,
                        "te" to item.addAnimalsCategoryTow.te,
                        "mr" to item.addAnimalsCategoryTow.mr,

                        "image" to item.addAnimalsCategoryTow.image,
                        "flag" to item.addAnimalsCategoryTow.flag,
                        "date" to SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).format(Date()),

                        "age" to animalAgeVar,
                        "eye" to animalColorsEyeVar,
                        "color" to animalColorsVar,
                        "colorSecond" to animalColorsSecondVar,
                        "job" to job,
                        "price" to price.text.toString(),
                        "sex" to animalsSexVar
                    )

                    // Names of the product type, passed in as arguments under keys such as
                    // "enProductsType"; a missing key stores the text "null". Written only onto
                    // the user's own product-type document.
                    val dataProductsType = hashMapOf(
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

                        "image" to arguments?.getString("imageProductsType").toString()
                    )

                    // Names of the adjective, read from the same argument keys as the title, with
                    // "in" again read from "indAdjective". Written to the productsType document in
                    // each allowed maps tree.
                    val dataAdjective = hashMapOf(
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

                        "image" to arguments?.getString("imageAdjective").toString()
                    )

                    // Seller card reused for every animalsSeller and animalsExhibitor document.
                    // Its job, sector and occupation come from the userInfo/job read, not from the
                    // job field.
                    val dataSeller = hashMapOf(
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

                    // Flat record for the daily collections: the item id and names, the product
                    // names loaded in onStart under xxProduct keys, the trait indexes, the flag
                    // argument and the seller's uid.
                    val dataMain = hashMapOf(
                        "productsTypeVal" to item.uid,
                        "price" to price.text.toString(),

                        "ar" to item.addAnimalsCategoryTow.ar,
                        "en" to item.addAnimalsCategoryTow.en,
                        "fr" to item.addAnimalsCategoryTow.fr,
                        "pt" to item.addAnimalsCategoryTow.pt,
                        "es" to item.addAnimalsCategoryTow.es,
                        "zh" to item.addAnimalsCategoryTow.zh,
                        "fa" to item.addAnimalsCategoryTow.fa,
                        "hi" to item.addAnimalsCategoryTow.hi,
                        "de" to item.addAnimalsCategoryTow.de,
                        "ps" to item.addAnimalsCategoryTow.ps,
                        "tr" to item.addAnimalsCategoryTow.tr,
                        "bn" to item.addAnimalsCategoryTow.bn,
                        "ru" to item.addAnimalsCategoryTow.ru,
                        "ja" to item.addAnimalsCategoryTow.ja,
                        "jv" to item.addAnimalsCategoryTow.jv,
                        "ms" to item.addAnimalsCategoryTow.ms,
                        "pa" to item.addAnimalsCategoryTow.pa,
                        "vi" to item.addAnimalsCategoryTow.vi,
                        "it" to item.addAnimalsCategoryTow.it,
                        "ur" to item.addAnimalsCategoryTow.ur,

                        "th" to item.addAnimalsCategoryTow.th,
                        "ta" to item.addAnimalsCategoryTow.ta,
                        "te" to item.addAnimalsCategoryTow.te,
                        "mr" to item.addAnimalsCategoryTow.mr,

                        "in" to item.addAnimalsCategoryTow.ind,
                        "ko" to item.addAnimalsCategoryTow.ko,
                        "uk" to item.addAnimalsCategoryTow.uk,
                        "sw" to item.addAnimalsCategoryTow.sw,
                        "pl" to item.addAnimalsCategoryTow.pl,
                        "el" to item.addAnimalsCategoryTow.el,
                        "am" to item.addAnimalsCategoryTow.am,
                        "sq" to item.addAnimalsCategoryTow.sq,

                        "image" to item.addAnimalsCategoryTow.image,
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

                        "name" to usersName,
                        "age" to animalAgeVar,
                        "eye" to animalColorsEyeVar,
                        "colorSecond" to animalColorsSecondVar,
                        "color" to animalColorsVar,
                        "flag" to arguments?.getString("flag").toString(),
                        "currentUsersId" to currentUsersId,
                        "sex" to animalsSexVar
                    )

                    // dayOfYearNow is the day of the year, as the daily feeds read it, so the path is
                    // daily/{year}/{dayOfYear}/{country}/{state}/{city}/main/{id}.
                    db.collection("daily").document(yearNow).collection(dayOfYearNow)
                        .document(country).collection(state).document(city).collection("main")
                        .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                        .set(dataMain, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // The same id and data are written again, with the document "animals" in place
                    // of the city. The state's animals/main collection therefore receives the
                    // listing from every Add in that state, whatever the city.
                    db.collection("daily").document(yearNow).collection(dayOfYearNow)
                        .document(country).collection(state).document("animals").collection("main")
                        .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                        .set(dataMain, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // The three blocks below are cumulative: level 1 writes 6 documents, level 2
                    // adds 4 at state level and level 3 adds 4 at country level. With the 2 daily
                    // writes and the History write, an Add makes 3, 9, 13 or 17 writes for levels
                    // 0 to 3. level is not part of the Add check, so a tap before getUsersJobAdd
                    // returns uses the current value, which is 0 on a first start.
                    if (level >= 1) {
                        // City tree:
                        // maps/{country}/state/{state}/city/{city}/animals/{products}/products/{productsType}/productsType/{productsAdjective}.
                        // Merge keeps any fields this write does not name, so repeated Adds only
                        // refresh these names.
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("city")
                            .document(city)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .set(dataAdjective, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        // The chosen item sits under its own uid, so adding the same item again
                        // overwrites its fields, price and traits included, instead of creating a
                        // second entry.
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("city")
                            .document(city)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .set(dataCategory, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        // One seller document per user under that item; a second Add by the same
                        // user merges into it.
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("city")
                            .document(city)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .collection("animalsSeller")
                            .document(currentUsersId)
                            .set(dataSeller, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        // The user's own copy goes into a collection named by the products
                        // argument, under productsType, with the fresh idUsers, so every Add
                        // creates a new document here.
                        db.collection("users").document(currentUsersId).collection(
                            arguments?.getString("products").toString()
                        ).document(arguments?.getString("productsType").toString())
                            .collection("animals").document(idUsers).set(
                                dataCategory, SetOptions.merge()
                            )
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        // The parent product-type document of that copy receives the product
                        // type's localized names and image.
                        db.collection("users").document(currentUsersId).collection(
                            arguments?.getString("products").toString()
                        ).document(arguments?.getString("productsType").toString()).set(
                            dataProductsType, SetOptions.merge()
                        )
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }


                        // Exhibitor list at product-type level, with one document per user
                        // whichever item was added.
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("city")
                            .document(city)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("animalsExhibitor")
                            .document(currentUsersId)
                            .set(dataSeller, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    }

                    // The same four writes as the city block, with the state/{state}/city/{city}
                    // segments shortened to state/{state}.
                    if (level >= 2) {
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .set(dataAdjective, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .set(dataCategory, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .collection("animalsSeller")
                            .document(currentUsersId)
                            .set(dataSeller, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("animalsExhibitor")
                            .document(currentUsersId)
                            .set(dataSeller, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    }

                    // Country tree: the same four writes again, placed directly under
                    // maps/{country}.
                    if (level >= 3) {
                        db.collection("maps")
                            .document(country)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .set(dataAdjective, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        db.collection("maps")
                            .document(country)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .set(dataCategory, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        db.collection("maps")
                            .document(country)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .collection("animalsSeller")
                            .document(currentUsersId)
                            .set(dataSeller, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                        db.collection("maps")
                            .document(country)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("animalsExhibitor")
                            .document(currentUsersId)
                            .set(dataSeller, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    }

                    // Firestore treats the slashes in the date as path separators, so the date
                    // splits into three levels: History/{dd}/{MM}/{yyyy}/{products}/{idUsers}.
                    db.collection("users").document(currentUsersId).collection("History")
                        .document(
                            SimpleDateFormat(
                                "dd/MM/yyyy",
                                Locale.getDefault()
                            ).format(Date())
                        )
                        .collection(arguments?.getString("products").toString())
                        .document(idUsers)
                        .set(dataUsers, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // Closes the dialog right away. The writes above continue without it, and
                    // their outcome is only logged.
                    alertDialog.dismiss()
                }
            }

        }
    }


    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport. No active
     * network, missing capabilities or any other transport gives false. It needs an attached
     * context, because casting a null service result to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return activeNetwork?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }

    /**
     * Reads users/{uid} once and maps it onto User. When the mapping yields null the callback is
     * skipped, and there is no failure handler.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                onComplete(it.toObject(User::class.java) ?: return@addOnSuccessListener)
            }
    }
    /**
     * Reads the same users/{uid} document again, this time mapped onto UsersJobAdd, with the same
     * rule for null.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }
}
