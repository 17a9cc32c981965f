/*
 * Lists the documents of one nested product collection, picked by navigation arguments, and lets
 * the signed-in user post a price, and for some jobs a quantity and a production date, for a
 * tapped entry to many Firestore paths. onCreateView registers a snapshot listener whose results
 * go through initRecyclerView into a freshly built adapter. onStart loads the parent product's
 * names in each language and fills the localized spinner arrays. onViewCreated sets the action bar
 * title, copies arguments into fields and loads the user's address. A tap goes to openItemDialog,
 * which picks a dialog by the userJob code; the save routines then read the fragment's fields, so
 * those loads must finish before the user confirms. Every confirmed save writes to the daily feed,
 * and the level field decides how many city, state and country paths are written as well.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.ContentValues.TAG
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentThirdExtensionBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.add.AddListNewExtensionTherd
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionSecondItem
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionTherdItem
import com.melvilio.elzajeeldz.setAFragmentView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The fragment instance holds all the state that is shared. The companion functions take it as a
 * parameter and read its fields at the moment of the tap, so a save uses whatever the lifecycle
 * loads and the dialogs have stored in it by then.
 */
class AddListNewExtensionThirdFragment : Fragment() {
    /**
     * The five pieces are joined in onViewCreated into nameVal, and the snapshot listener compares
     * the result with the running app's package name before it rebuilds the list.
     */
    val nameVal1: String = "com"

    val nameVal2: String = ".zaje"

    val nameVal3: String = "elsooks.e"

    val nameVal4: String = "lzaje"

    val nameVal5: String = "eldz"

    /**
     * Holds a placeholder until onViewCreated assigns the joined pieces. While the placeholder is
     * here the package check in the snapshot listener cannot match, so no list is built.
     */
    var nameVal: String = " TODO()"

    /**
     * Sets how widely a save spreads. At 0 only the daily feed writes run. 1 adds the user,
     * address, city and History paths, 2 or more adds the state paths, and only exactly 3 adds the
     * country paths, so a value of 4 writes the city and state tiers but not the country tier.
     */
    var level: Int = 0

    /**
     * Filled in onStart from the user document with toString, so a missing value arrives as the
     * text "null". It is written as the "job" field in every profile and product map the save
     * routines send.
     */
    var job: String = "null"

    var jobClaas: String = "null"

    /**
     * Assigned in onCreateView and cleared only in onDestroy, not in onDestroyView, so between
     * those two calls it still refers to the old view hierarchy.
     */
    var _binding: FragmentThirdExtensionBinding? = null


    /**
     * Throws a NullPointerException if read while _binding is null. initRecyclerView reads it, so
     * the list may only be rebuilt while a binding exists.
     */
    val binding get() = _binding!!

    /**
     * This lazy handle, firestoreInstance and firestoresInstance all come from Firebase.firestore,
     * the default instance, as does db. This one serves only the list listener, firestoreInstance
     * serves getUsersJobAdd, and firestoresInstance serves the address read.
     */
    val firestoreInstantiate by lazy { Firebase.firestore }

    val firestoreInstance by lazy { Firebase.firestore }

    val firestoresInstance by lazy { Firebase.firestore }


    /**
     * Evaluated when the fragment object is constructed. The !! throws if no user is signed in at
     * that moment, so the fragment cannot even be created without a user. The id becomes a
     * document name in almost every write path.
     */
    val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Created eagerly at construction, unlike the three lazy handles above. It serves the product
     * reads in onStart and onViewCreated and all the writes in the save routines.
     */
    val db = Firebase.firestore

    /**
     * Copied from the "products" argument in onViewCreated. It is used as a collection name under
     * users and address and as the History document id; a missing argument becomes the text "null"
     * through toString.
     */
    var products: String? = null


    /**
     * These defaults are replaced in onStart by localized strings. productsUnitList feeds the unit
     * spinner of the job "1" dialog, productsUnitMeasurement the job "2" dialog and
     * productsUnitMeasurement2 the job "3" dialog.
     */
    var productsUnitList: Array<String> = arrayOf("pound", "kilogram", "Quinta")

    var productsUnitMeasurement: Array<String> = arrayOf("pound", "kilogram", "Quintal", "Tonne")

    var productsUnitMeasurement2: Array<String> =
        arrayOf("pound", "kilogram", "Quintal", "Tonne")

    /**
     * Replaced in onStart by four localized labels. It feeds the status spinner, which only the
     * job "1" dialog shows.
     */
    var productsStatusVar: Array<String> = arrayOf("Fresh", "Frozen", "Crunchy", "Dryer")

    /**
     * Filled in onStart and not refreshed per save, so they keep the values of the last onStart
     * even if the fragment stays visible past midnight. yearNow and dayNow name the daily path,
     * and yearNow with dayOfYearNow name the History path.
     */
    var yearNow: String = "null"

    var monthNow: String = "null"

    var dayNow: String = "null"

    var dayOfYearNow: String = "null"


    /**
     * Starts as today's date in dd/MM/yyyy form, for example day 5 of month 3 gives "05/03"
     * followed by the four-digit year. It changes only when the user picks a date in the job "3"
     * dialog; two of the save routines write it, and onPriceConfirmed does not.
     */
    var dateOfProduction: String =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    /**
     * Captured once when the fragment is constructed, in 12-hour form without a leading zero;
     * 14:05 gives "2:05" plus the locale's PM marker. It is written as the "time" field and is not
     * refreshed before a save.
     */
    var timeVal: String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()

    /**
     * These three clock parts are first set in onStart and then overwritten by refreshDailyTime
     * just before each daily write. They come from Int.toString, so they carry no zero padding.
     */
    var timeValMinute: String = "null"

    var timeValSecond: String = "null"

    var timeValHour: String = "null"

    /**
     * The thirty-two products fields start as English language names and are replaced in onStart
     * with the parent product document's string in each language. A missing field becomes "null".
     * The save routines copy them into the "xxProduct" fields of the daily feed maps, so a tap
     * before that read completes writes these default names instead.
     */
    var productsAr: String = "Arabic"

    var productsEs: String = "Spanish"

    var productsEn: String = "English"

    var productsFr: String = "French"

    var productsPt: String = "Portuguese"

    var productsZh: String = "Chinese"

    var productsFa: String = "Persian"

    var productsHi: String = "Hindi"

    var productsDe: String = "German"

    var productsPa: String = "Punjabi"

    var productsPs: String = "Pashto"

    var productsIt: String = "Italian"

    var productsVi: String = "Vietnamese"

    var productsJa: String = "Japanese"

    var productsJv: String = "Javanese"

    var productsUr: String = "Urdu"

    var productsMs: String = "Malay"

    var productsRu: String = "Russian"

    var productsTr: String = "Turkish"

    var productsBn: String = "Bengali"

    /**
     * This field is filled from the parent document's "in" field, while the entry model's matching
     * name is read from its property named ind.
     */
    var productsIn: String = "Indonesian"

    var productsPl: String = "Polish"

    var productsSq: String = "Albanian"

    var productsEl: String = "Greek"

    var productsUk: String = "Ukrainian"

    var productsAm: String = "Amharic"

    var productsKo: String = "korea"

    var productsSw: String = "Swahili"

    var productsTh: String = "Thai "

    var productsTe: String = "Telugu"

    var productsTa: String = "Tamil"

    var productsMr: String = "Marathi"

    /**
     * The three flags are read from the "advertisements" preferences in onStart, each defaulting
     * to the text "false" when the key is absent.
     */
    var cityAdvertisementsDailyVal: String = "false"

    var countryAdvertisementsDailyVal: String = "false"

    var stateAdvertisementsDailyVal: String = "false"

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException. Every save routine reads usersName, phone,
     * profileImage, userOccupation, userSector, city, state, country and userJob, so a confirm
     * that comes before they are filled crashes instead of saving.
     */
    lateinit var usersName: String

    /**
     * city, state and country come from the address document read in onViewCreated. Each becomes a
     * Firestore path segment in the save routines, so a missing field turns into a segment named
     * "null".
     */
    lateinit var city: String

    lateinit var state: String

    lateinit var country: String

    lateinit var phone: String

    lateinit var profileImage: String

    /**
     * Copied from the "userJob" argument. openItemDialog opens the price dialog for "1", the
     * quantity dialog for "2" and the dated quantity dialog for "3"; any other value opens no
     * dialog, though the name toast still shows. The same text is a path segment in the daily,
     * address and maps writes.
     */
    lateinit var userJob: String

    lateinit var userOccupation: String

    lateinit var userSector: String

    /**
     * Both stay 0 unless something assigns them. The save routines write them unchanged as the
     * "statusVar" and "unit" fields.
     */
    var statusVar: Int = 0

    var productsUnitMeasurementVar: Int = 0

    /**
     * Replaced with a new Section on every snapshot, so it refers only to the list built most
     * recently.
     */
    var extensionThreadSection: Section? = null

    /**
     * These three stay 0.0 unless assigned, and they are written as they stand into the maps and
     * offer documents.
     */
    var latitudeVar: Double = 0.0

    var longitudeVar: Double = 0.0

    var ratingBarVar: Double = 0.0

    /**
     * Held in a property so that each adapter built by initRecyclerView gets the same listener. It
     * hands the tapped item and this fragment to openItemDialog in the companion object.
     */
    val onItemClick = OnItemClickListener { item, view -> openItemDialog(this, item, view)
    }


    /**
     * Returns false, so Groupie treats the long press as not consumed and nothing else happens
     * here.
     */
    val onItemLongClick = OnItemLongClickListener { _, _ ->
        false
    }

    /**
     * Holds the registration of the list's snapshot listener so that it can be removed.
     * onCreateView replaces it and onDestroyView removes it and clears it.
     */
    private var sectionsRegistration: ListenerRegistration? = null

    /**
     * Stops snapshot callbacks once the view is gone. Without this, a later snapshot would call
     * initRecyclerView against a binding that belongs to a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sectionsRegistration?.remove()
        sectionsRegistration = null
    }

    /**
     * The binding is released only here, so it is null after the fragment itself is destroyed; any
     * read through binding after that throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Runs each time the fragment becomes visible again, so the preference, user and product reads
     * and the array rebuilds repeat on every return to this screen.
     */
    override fun onStart() {
        super.onStart()
        // Passes the same label that the snapshot listener compares aFragmentView with before it
        // rebuilds the list.
        setAFragmentView(fragment = "ExtensionThirdFragment")
        // Mode 0 is Context.MODE_PRIVATE. Each flag falls back to "false" when its key is absent,
        // and toString turns a stored null into "null".
        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("advertisements", 0)
        cityAdvertisementsDailyVal = sharedPreferences.getString("city_advertisements_daily", "false").toString()
        countryAdvertisementsDailyVal = sharedPreferences.getString("country_advertisements_daily", "false").toString()
        stateAdvertisementsDailyVal = sharedPreferences.getString("state_advertisements_daily", "false").toString()
        // The read is asynchronous, so job and jobClaas keep their "null" text until the user
        // document arrives. If the document does not exist, getUsersJobAdd skips this callback and
        // they stay "null".
        getUsersJobAdd { usersJobAdd ->
            job = usersJobAdd.job.toString()
            jobClaas = usersJobAdd.jobClaas.toString()
        }
        // A second, separate read of the same users document; its result arrives independently of
        // the one above.
        getUsersJobAdd(AddListNewExtensionThirdFragmentOnStartUserLoader(this))
        // Rebuilt from string resources so the spinners show the current language. If the fragment
        // has no context, each entry becomes the text "null". The third label gets a trailing
        // space.
        productsStatusVar = arrayOf(
            context?.getString(R.string.fresh).toString(),
            context?.getString(R.string.frozen).toString(),
            context?.getString(R.string.crunchy).toString() + " ",
            context?.getString(R.string.dryer).toString()
        )
        // The fourth entry is the unit resource, not tons, so this list differs from
        // productsUnitMeasurement in its last entry.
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
        // Seven entries, the four weights followed by three area resources. Only the job "3"
        // spinner uses it.
        productsUnitMeasurement2 = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString(),
            (context?.getString(R.string.are).toString()),
            (context?.getString(R.string.hectare).toString()),
            (context?.getString(R.string.feddan).toString())
        )
        // One Calendar read, so the date and time fields below all come from the same instant.
        val calendar = Calendar.getInstance()

        yearNow = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January is stored as "0" and December as "11".
        monthNow = calendar.get(Calendar.MONTH).toString()
        // dayNow also reads DAY_OF_YEAR, so it equals dayOfYearNow; 1 February gives "32" for
        // both. It names the collection under the daily year document.
        dayNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // These three are overwritten again by refreshDailyTime just before each daily write, so
        // their values here matter only until the first save.
        timeValMinute = calendar.get(Calendar.MINUTE).toString()
        timeValSecond = calendar.get(Calendar.SECOND).toString()
        timeValHour = calendar.get(Calendar.HOUR_OF_DAY).toString()

        // The document id is the "products" argument; a missing argument reads a document named
        // "null". An empty string would make Firestore reject the path with an
        // IllegalArgumentException.
        db.collection("product")
            .document(arguments?.getString("products").toString())
            .get()
            .addOnSuccessListener { document ->
                Log.d(
                    "exist",
                    "Document Snapshot Data: " + document.data
                )
                // If the document does not exist, the get still succeeds and every getString
                // returns null, so each field becomes the text "null".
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
                // The parent document's "in" field is kept in productsIn.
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
                Log.d(
                    "error db",
                    "get failed with ",
                    exception
                )
                // Shown only when the read fails. Its single button just dismisses the dialog, and
                // the products fields keep their default English names.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .show()
            }
    }



    /**
     * Wires up the title, the argument fields, the address and the back callback. It runs after
     * onCreateView, so the list listener is already registered when it starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loaded user object is ignored. The callback only copies the same two arguments that
        // are assigned directly below, once the users document has arrived.
        getUsersJobAdd {


            products = arguments?.getString("products").toString()
            userJob = arguments?.getString("userJob").toString()


        }
        getUsersJobAdd(AddListNewExtensionThirdFragmentOnViewCreatedUserLoader(this))

        //getting the title
        db.collection("product").document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString()).document(
                arguments?.getString("mExtension").toString()
            ).collection(arguments?.getString("mExtension").toString())
            .document(arguments?.getString("mExtensionSecond").toString())
            .collection(arguments?.getString("mExtensionSecond").toString())
            .document(arguments?.getString("mExtensionTherd").toString()).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // The path alternates collection and document, with each of the four arguments
                    // used twice:
                    // product/{products}/{products}/{mExtension}/{mExtension}/{mExtensionSecond}/{mExtensionSecond}/{mExtensionTherd}.
                    // The check above does not test whether the document exists, so a missing
                    // document still reaches the title code.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    //This is to validate and set user chosen language to title
                    var productNameHolder = "Country"
                    // "Country" remains the title only when the language matches none of the
                    // codes. A missing field in the document sets the title to the text "null".
                    // The codes are distinct, so at most one of these assignments runs.
                    if (language == "ar") productNameHolder = document.getString("ar").toString()
                    if (language == "en") productNameHolder = document.getString("en").toString()
                    if (language == "es") productNameHolder = document.getString("es").toString()
                    if (language == "fr") productNameHolder = document.getString("fr").toString()
                    if (language == "pt") productNameHolder = document.getString("pt").toString()
                    if (language == "zh") productNameHolder = document.getString("zh").toString()
                    if (language == "hi") productNameHolder = document.getString("hi").toString()
                    if (language == "fa") productNameHolder = document.getString("fa").toString()
                    if (language == "it") productNameHolder = document.getString("it").toString()
                    if (language == "vi") productNameHolder = document.getString("vi").toString()
                    if (language == "jv") productNameHolder = document.getString("jv").toString()
                    if (language == "pa") productNameHolder = document.getString("pa").toString()
                    if (language == "bn") productNameHolder = document.getString("bn").toString()
                    if (language == "ru") productNameHolder = document.getString("ru").toString()
                    if (language == "ja") productNameHolder = document.getString("ja").toString()
                    if (language == "tr") productNameHolder = document.getString("tr").toString()
                    if (language == "de") productNameHolder = document.getString("de").toString()
                    if (language == "ps") productNameHolder = document.getString("ps").toString()
                    if (language == "ur") productNameHolder = document.getString("ur").toString()
                    if (language == "ms") productNameHolder = document.getString("ms").toString()
                    // The "in" code reads the document field "in" here, while openItemDialog reads
                    // the entry model's ind property for the same code.
                    if (language == "in") productNameHolder = document.getString("in").toString()
                    if (language == "uk") productNameHolder = document.getString("uk").toString()
                    if (language == "am") productNameHolder = document.getString("am").toString()
                    if (language == "sw") productNameHolder = document.getString("sw").toString()
                    if (language == "ko") productNameHolder = document.getString("ko").toString()
                    if (language == "el") productNameHolder = document.getString("el").toString()
                    if (language == "sq") productNameHolder = document.getString("sq").toString()
                    if (language == "pl") productNameHolder = document.getString("pl").toString()
                    if (language == "th") productNameHolder = document.getString("th").toString()
                    if (language == "te") productNameHolder = document.getString("te").toString()
                    if (language == "ta") productNameHolder = document.getString("ta").toString()
                    if (language == "mr") productNameHolder = document.getString("mr").toString()
                    (activity as AppCompatActivity).supportActionBar?.title = productNameHolder


                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }

        // These run at once, before either users read completes, so products and userJob are set
        // when onViewCreated returns.
        products = arguments?.getString("products").toString()
        userJob = arguments?.getString("userJob").toString()

        //name validation key
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        //getting the user address
        firestoresInstance.collection("users").document(currentUsersId)
            .collection("userInfo").document("address").get()
            .addOnSuccessListener { document ->
                Log.d("exist", "DocumentSnapshot data: " + document.data)


                // Each missing field becomes "null". A confirm made before this read completes
                // reads lateinit city, state or country while unassigned and throws.
                country = document.getString("MapsCountry").toString()
                state = document.getString("MapsState").toString()
                city = document.getString("MapsCity").toString()

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }


        //calling the back press call back
        val dispatcher = requireActivity().onBackPressedDispatcher

        // The callback is registered with enabled set to false, so as registered here it does not
        // intercept a back press. It is tied to viewLifecycleOwner and is removed with the view.
        dispatcher.addCallback(viewLifecycleOwner, false) {

            // The label stored here differs from "ExtensionThirdFragment", the value the snapshot
            // listener checks, so list rebuilds stop once it is set.
            aFragmentView = "AddListNewExtensionThirdFragment"

            val navController =
                Navigation.findNavController(view)
            // Uses the action ID that leads from this fragment to the second extension fragment in
            // the navigation graph.
            navController.navigate(R.id.action_addListNewExtensionThirdFragment_to_addListNewExtensionSecondFragment)


        }


    }

    /**
     * The listener is registered before the binding is inflated. Firestore delivers snapshot
     * callbacks later on the main thread, so binding is in place by the time initRecyclerView
     * runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes any earlier registration so that a recreated view has one listener, not several.
        sectionsRegistration?.remove()
        sectionsRegistration = extensionThirdSections {
            initRecyclerView(it)
        }


        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentThirdExtensionBinding.inflate(inflater, container, false)

        return binding.root

    }


    /**
     * Listens on the collection one level below the title document: the same alternating path,
     * ending in the collection named by mExtensionTherd. The returned registration lets the
     * lifecycle code stop it.
     */
    private fun extensionThirdSections(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {


        return firestoreInstantiate.collection("product").document(
            arguments?.getString("products").toString()
        ).collection(arguments?.getString("products").toString())
            .document(arguments?.getString("mExtension").toString())
            .collection(arguments?.getString("mExtension").toString())
            .document(arguments?.getString("mExtensionSecond").toString())
            .collection(arguments?.getString("mExtensionSecond").toString())
            .document(arguments?.getString("mExtensionTherd").toString())
            .collection(arguments?.getString("mExtensionTherd").toString())
            .addSnapshotListener { value, e ->

                if (e != null) {
                    // A listener error ends the callback without logging or clearing anything, so
                    // the list keeps showing its last contents.
                    @Suppress("UNUSED_EXPRESSION")
                    return@addSnapshotListener


                }


                //only update the list while this fragment is shown and the package name matches nameVal
                if (aFragmentView == "ExtensionThirdFragment" && requireActivity().packageName == nameVal) {


                    // A new list is built for each snapshot, so every change rebuilds the whole
                    // list rather than patching it.
                    val extensionData =
                        mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    // A null snapshot ends the callback before anything reaches the adapter.
                    if (value == null) return@addSnapshotListener
                    value.documents.forEach {

                        //document id for the item
                        val extenID = it.id

                        // A document whose conversion gives null is skipped, and the loop goes on
                        // with the next document.
                        val listen =
                            it.toObject(AddListNewExtensionTherd::class.java) ?: return@forEach
                        // Each item keeps its document id, which the save routines use as item.uid
                        // in the users, maps and History paths.
                        extensionData.add(
                            AddListNewExtensionTherdItem(
                                extenID, listen, requireActivity()
                            )
                        )
                    }
                    // Hands the complete list to the callback given in onCreateView, which is
                    // initRecyclerView.
                    onListen(extensionData)


                }


            }


    }

    /**
     * Builds a new LinearLayoutManager and a new GroupAdapter for each snapshot, so the list is
     * rebound from scratch and returns to its top position.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {

        binding.thirdExtensionRecyclerView.apply {
            layoutManager = LinearLayoutManager(getActivity() as Context)
            adapter =
                GroupAdapter<GroupieViewHolder>().apply {

                    // The list goes into one Section, and the field keeps a reference to the
                    // latest one.
                    extensionThreadSection = Section(item)

                    add(extensionThreadSection)

                    // The listener instances are fragment properties, so every rebuilt adapter
                    // reacts to taps in the same way.
                    setOnItemClickListener(onItemClick)
                    setOnItemLongClickListener(onItemLongClick)
                }
        }
    }




    /**
     * These functions are static and receive the fragment as a parameter, reading and writing its
     * fields through that reference.
     */
    companion object{
        // Picks the title for the current language, builds the product data map and opens the
        // dialog that matches the user's job type, or an internet warning when offline.
        private fun openItemDialog(fragment: AddListNewExtensionThirdFragment, item: Item<*>, view: View) {
            // A tap on any other item type does nothing.
            if (item is AddListNewExtensionTherdItem) {
                // Stays "" when the language matches none of the codes below, so the toast and the
                // dialog title are then empty. The checks are independent ifs, but the codes are
                // distinct, so at most one assignment runs. Code "in" reads the field named ind.
                var s = ""
                if (language.equals("ar")) {
                    s = item.addListNewExtensionTherd.ar
                }
                if (language.equals("en")) {
                    s = item.addListNewExtensionTherd.en
                }
                if (language.equals("es")) {
                    s = item.addListNewExtensionTherd.es
                }
                if (language.equals("fr")) {
                    s = item.addListNewExtensionTherd.fr
                }
                if (language.equals("pt")) {
                    s = item.addListNewExtensionTherd.pt
                }
                if (language.equals("zh")) {
                    s = item.addListNewExtensionTherd.zh
                }
                if (language.equals("hi")) {
                    s = item.addListNewExtensionTherd.hi
                }
                if (language.equals("fa")) {
                    s = item.addListNewExtensionTherd.fa
                }
                if (language.equals("de")) {
                    s = item.addListNewExtensionTherd.de
                }
                if (language.equals("ps")) {
                    s = item.addListNewExtensionTherd.ps
                }
                if (language.equals("tr")) {
                    s = item.addListNewExtensionTherd.tr
                }
                if (language.equals("bn")) {
                    s = item.addListNewExtensionTherd.bn
                }
                if (language.equals("ru")) {
                    s = item.addListNewExtensionTherd.ru
                }
                if (language.equals("ja")) {
                    s = item.addListNewExtensionTherd.ja
                }
                if (language.equals("jv")) {
                    s = item.addListNewExtensionTherd.jv
                }
                if (language.equals("ms")) {
                    s = item.addListNewExtensionTherd.ms
                }
                if (language.equals("pa")) {
                    s = item.addListNewExtensionTherd.pa
                }
                if (language.equals("vi")) {
                    s = item.addListNewExtensionTherd.vi
                }
                if (language.equals("it")) {
                    s = item.addListNewExtensionTherd.it
                }
                if (language.equals("ur")) {
                    s = item.addListNewExtensionTherd.ur
                }
                if (language.equals("in")) {
                    s = item.addListNewExtensionTherd.ind
                }
                if (language.equals("am")) {
                    s = item.addListNewExtensionTherd.am
                }
                if (language.equals("sw")) {
                    s = item.addListNewExtensionTherd.sw
                }
                if (language.equals("ko")) {
                    s = item.addListNewExtensionTherd.ko
                }
                if (language.equals("uk")) {
                    s = item.addListNewExtensionTherd.uk
                }
                if (language.equals("sq")) {
                    s = item.addListNewExtensionTherd.sq
                }
                if (language.equals("pl")) {
                    s = item.addListNewExtensionTherd.pl
                }
                if (language.equals("el")) {
                    s = item.addListNewExtensionTherd.el
                }
                if (language.equals("th")) {
                    s = item.addListNewExtensionTherd.th
                }
                if (language.equals("ta")) {
                    s = item.addListNewExtensionTherd.ta
                }
                if (language.equals("te")) {
                    s = item.addListNewExtensionTherd.te
                }
                if (language.equals("mr")) {
                    s = item.addListNewExtensionTherd.mr
                }
                // Built from the arguments whose names end in "Products"; a missing one becomes
                // "null". The Punjabi value is read from "paProducts" and stored under the key
                // "pn". The "date" value is today's date. This map is written as the productsType
                // document at each maps tier.
                val listProducts: HashMap<String, String?> = hashMapOf(

                    "en" to fragment.arguments?.getString("enProducts").toString(),
                    "ar" to fragment.arguments?.getString("arProducts").toString(),
                    "fr" to fragment.arguments?.getString("frProducts").toString(),
                    "pt" to fragment.arguments?.getString("ptProducts").toString(),
                    "es" to fragment.arguments?.getString("esProducts").toString(),
                    "zh" to fragment.arguments?.getString("zhProducts").toString(),
                    "fa" to fragment.arguments?.getString("faProducts").toString(),
                    "hi" to fragment.arguments?.getString("hiProducts").toString(),
                    "de" to fragment.arguments?.getString("deProducts").toString(),
                    "it" to fragment.arguments?.getString("itProducts").toString(),
                    "ja" to fragment.arguments?.getString("jaProducts").toString(),
                    "jv" to fragment.arguments?.getString("jvProducts").toString(),
                    "ps" to fragment.arguments?.getString("psProducts").toString(),
                    "ru" to fragment.arguments?.getString("ruProducts").toString(),
                    "tr" to fragment.arguments?.getString("trProducts").toString(),
                    "vi" to fragment.arguments?.getString("viProducts").toString(),
                    "ur" to fragment.arguments?.getString("urProducts").toString(),
                    "pn" to fragment.arguments?.getString("paProducts").toString(),
                    "bn" to fragment.arguments?.getString("bnProducts").toString(),
                    "ms" to fragment.arguments?.getString("msProducts").toString(),
                    "in" to fragment.arguments?.getString("inProducts").toString(),
                    "uk" to fragment.arguments?.getString("ukProducts").toString(),
                    "ko" to fragment.arguments?.getString("koProducts").toString(),
                    "am" to fragment.arguments?.getString("amProducts").toString(),
                    "sw" to fragment.arguments?.getString("swProducts").toString(),
                    "el" to fragment.arguments?.getString("elProducts").toString(),
                    "sq" to fragment.arguments?.getString("sqProducts").toString(),
                    "pl" to fragment.arguments?.getString("plProducts").toString(),
                    "th" to fragment.arguments?.getString("thProducts").toString(),
                    "ta" to fragment.arguments?.getString("taProducts").toString(),
                    "te" to fragment.arguments?.getString("teProducts").toString(),
                    "mr" to fragment.arguments?.getString("mrProducts").toString(),
                    "image" to fragment.arguments?.getString("imageProducts").toString(),
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                )
                // Shown before the network check, so the name toast appears online and offline
                // alike.
                Toast.makeText(fragment.context, s, Toast.LENGTH_SHORT).show()
                // The dialog chosen depends on userJob. The three checks are separate ifs, but a
                // string can equal only one of the codes, so at most one dialog opens.
                if (fragment.isNetworkAvailable()) {
                    // Code "1" gets a dialog with a price field, a unit spinner and a status
                    // spinner, and no quantity field.
                    if (fragment.userJob.equals("1")){
                        // Inflated with no parent because the view is handed to the dialog through
                        // setView.
                        val extensionView = LayoutInflater.from(fragment.context).inflate(
                            R.layout.extension_alert_dailog,
                            null
                        )
                        val ExtensionEnterBtn = extensionView.findViewById<Button>(R.id.btnAddListExt)
                        val ExtensionEnterPrice : EditText = extensionView.findViewById(R.id.priceListExt)
                        val ExtensionCancelBtn = extensionView.findViewById<Button>(R.id.btnCancelListExt)
                        val ExtensionProductsImages = extensionView.findViewById<ImageView>(R.id.imagePriceListExt)
                        val ExtensionEnterUnit : Spinner = extensionView.findViewById(R.id.spinnerListExt)
                        val ExtensionEnterStatus : Spinner = extensionView.findViewById(R.id.spinnerStatusListExt)
                        // show() returns the dialog, which is kept so that the buttons can dismiss
                        // it.
                        val extensionAlertBox = AlertDialog.Builder(fragment.context)
                            .setView(extensionView)
                            .setTitle(s)
                            .show()
                        // An empty image string shows the placeholder at once; otherwise Glide
                        // loads the image with the same placeholder shown while it loads.
                        if (item.addListNewExtensionTherd.image.isNotEmpty()){
                            GlideApp.with(fragment.requireContext()).load(item.addListNewExtensionTherd.image)
                                .placeholder(R.drawable.image_ss).into(ExtensionProductsImages)
                        } else {
                            ExtensionProductsImages.setImageResource(R.drawable.image_ss)
                        }
                        // Uses the status labels that onStart filled; if onStart has not run, the
                        // English defaults appear.
                        val statusAdapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            fragment.productsStatusVar
                        )
                        statusAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        ExtensionEnterStatus.adapter = statusAdapter
                        ExtensionEnterStatus.onItemSelectedListener =  AddListNewExtensionThirdFragmentStatusSelectedListener(fragment)


                        // productsUnitList ends in the unit resource, unlike the lists used by the
                        // other two dialogs.
                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            fragment.productsUnitList
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        ExtensionEnterUnit.adapter = adapter
                        ExtensionEnterUnit.onItemSelectedListener = AddListNewExtensionThirdFragmentUnitSelectedListener(fragment)


                        // The dialog title is wrapped in a Ref.ObjectRef so that the click
                        // listener receives it along with the price field, the fragment, the
                        // dialog, the item and the products map.
                        ExtensionEnterBtn.setOnClickListener(AddListNewExtensionThirdFragmentFirstClickListener(ExtensionEnterPrice, fragment , extensionAlertBox, item , listProducts, Ref.ObjectRef<String>().apply { element = s }))
                        ExtensionCancelBtn.setOnClickListener {
                            extensionAlertBox.dismiss()
                        }
                    }
                    // Code "2" gets a dialog with price and quantity fields and the four-entry
                    // weight list.
                    if (fragment.userJob.equals("2")){
                        val quantityView = LayoutInflater.from(fragment.context).inflate(
                            R.layout.dialog_box_new_products_merchant,
                            null
                        )
                        val quantityEnterBtn = quantityView.findViewById<Button>(R.id.btnAddNewProductsMerchant)
                        val quantityEnterPrice : EditText = quantityView.findViewById(R.id.priceNewProductsMerchant)
                        val quantityEnterQuantity : EditText = quantityView.findViewById(R.id.quantityNewProductsMerchant)
                        val quantityCancelBtn = quantityView.findViewById<Button>(R.id.btnCancelNewProductsMerchant)
                        val quantityProductsImages = quantityView.findViewById<ImageView>(R.id.imageNewProductsMerchant)
                        val quantityEnterUnit : Spinner = quantityView.findViewById(R.id.spinnerNewProductsMerchant)
                        // Kept so that the cancel button, and the listener given the dialog, can
                        // dismiss it.
                        val quantityAlertBox = AlertDialog.Builder(fragment.context)
                            .setView(quantityView)
                            .setTitle(s)
                            .show()
                        if (item.addListNewExtensionTherd.image.isNotEmpty()){
                            GlideApp.with(fragment.requireContext()).load(item.addListNewExtensionTherd.image)
                                .placeholder(R.drawable.image_ss).into(quantityProductsImages)
                        } else {
                            quantityProductsImages.setImageResource(R.drawable.image_ss)
                        }


                        // productsUnitMeasurement holds the four weights, ending in tons.
                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            fragment.productsUnitMeasurement
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        quantityEnterUnit.adapter = adapter
                        quantityEnterUnit.onItemSelectedListener = AddListNewExtensionThirdFragmentUnitSelectedToastListener(fragment)


                        // Gets the quantity field as well as the price field, together with the
                        // same fragment, dialog, item, products map and title holder as the job
                        // "1" button.
                        quantityEnterBtn.setOnClickListener(AddListNewExtensionThirdFragmentSecondClickListener(quantityEnterPrice, fragment , quantityEnterQuantity ,quantityAlertBox , item , listProducts, Ref.ObjectRef<String>().apply { element = s }))
                        quantityCancelBtn.setOnClickListener {
                            quantityAlertBox.dismiss()
                        }

                    }
                    // Code "3" gets the quantity dialog plus a tappable production date and the
                    // seven-entry unit list.
                    if (fragment.userJob.equals("3")) {

                        val quantityView = LayoutInflater.from(fragment.context).inflate(
                            R.layout.dialog_box_new_products_productor,
                            null
                        )
                        val quantityEnterBtn = quantityView.findViewById<Button>(R.id.btnAddNewProductsProducers)
                        val quantityEnterPrice : EditText = quantityView.findViewById(R.id.priceNewProductsProducers)
                        val quantityEnterQuantity : EditText = quantityView.findViewById(R.id.quantityNewProductsProducers)
                        val quantityCancelBtn = quantityView.findViewById<Button>(R.id.btnCancelNewProductsProducers)
                        val quantityProductsImages = quantityView.findViewById<ImageView>(R.id.imageNewProductsProducers)
                        val quantityEnterUnit : Spinner = quantityView.findViewById(R.id.spinnerNewProductsProducers)
                        // Tapping this text opens the date picker, which writes the chosen date
                        // both here and into dateOfProduction.
                        val quantityDate : TextView = quantityView.findViewById(R.id.dateNewProductsProducers)

                        val quantityAlertBox = AlertDialog.Builder(fragment.context)
                            .setView(quantityView)
                            .setTitle(s)
                            .show()
                        if (item.addListNewExtensionTherd.image.isNotEmpty()){
                            GlideApp.with(fragment.requireContext()).load(item.addListNewExtensionTherd.image)
                                .placeholder(R.drawable.image_ss).into(quantityProductsImages)
                        } else {
                            quantityProductsImages.setImageResource(R.drawable.image_ss)
                        }



                        // productsUnitMeasurement2 adds the three area units after the four
                        // weights.
                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            fragment.productsUnitMeasurement2
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        quantityEnterUnit.adapter = adapter
                        quantityEnterUnit.onItemSelectedListener = AddListNewExtensionThirdFragmentSecondUnitSelectedToastListener(fragment)


                        // showProductionDatePicker is a private instance method, so it is called
                        // through the fragment reference.
                        quantityDate.setOnClickListener {
                            fragment.showProductionDatePicker(fragment, quantityDate, it)
                        }



                        // The lambda passes the clicked view through with the same fields as job
                        // "2". Submission logic lives in saveNewProduct.
                        quantityEnterBtn.setOnClickListener {
                            // The cast only changes the map's declared type parameters. Generics
                            // are erased at runtime, so it succeeds and the map is passed on
                            // unchanged.
                            @Suppress("UNCHECKED_CAST") saveNewProduct(quantityEnterPrice, fragment, quantityEnterQuantity, quantityAlertBox, item, listProducts as HashMap<String, Any?>, Ref.ObjectRef<String>().apply { element = s }, it)
                        }
                        quantityCancelBtn.setOnClickListener {
                            quantityAlertBox.dismiss()
                        }
                    }

                } else {
                    // Offline branch: shows an alert whose "Close" label is a literal, not a
                    // string resource, with its click handled by onOfflineAlertClose. A
                    // toast is then stacked on top.
                    AlertDialog.Builder(fragment.context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(fragment.getString(R.string.internet_connection_alert))
                        .setMessage(fragment.getString(R.string.please_check_your_int))
                        .setPositiveButton("Close", DialogInterface.OnClickListener(function = ::onOfflineAlertClose))
                        .show()
                    // Shown together with the offline alert, so the user sees both at once.
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        /**
         * Left empty because an AlertDialog button closes its dialog after the click handler runs,
         * so nothing more is needed.
         */
        private fun onOfflineAlertClose(dialog: DialogInterface, which: Int) {
        }

        // Checks price and quantity, then writes the chosen product to the daily, user,
        // address and maps collections according to the user's level.
        internal fun onConfirmAddProduct(
            priceNewProductsMerchant: EditText,
            tActivity: AddListNewExtensionThirdFragment,
            quantityNewProductsMerchant: EditText,
            add: AlertDialog,
            item: Item<*>,
            infoProductsAdd: HashMap<String, Any>,
            viewName: Ref.ObjectRef<String>,
            view: View?,
        ) {
            // Only emptiness is checked: the text is never parsed, so any non-empty input, even
            // spaces or letters, is stored as a string price.
            val price = priceNewProductsMerchant.text.toString()
            if (price.isEmpty()) {
                priceNewProductsMerchant.error = tActivity.getString(R.string.enter_price)
                priceNewProductsMerchant.requestFocus()
                return
            }

            // Checked only after the price passes, so at most one field shows an error at a time.
            val quantity = quantityNewProductsMerchant.text.toString()
            if (quantity.isEmpty()) {
                quantityNewProductsMerchant.error = tActivity.getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
                return
            }
            // The dialog is dismissed only after both checks pass, so an error stays visible in
            // the open dialog.
            add.dismiss()

            // Casts the item to its concrete type. Any other item type throws ClassCastException
            // here, and no write has been made at that point.
            item as AddListNewExtensionTherdItem
            // The daily feed document: the entry's names in every language, the parent product's
            // names, the user's profile, location and coordinates, quantity, unit, status and a
            // sortUnit of 5. The "in" key reads the entry's ind property.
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

            // productsTypeVal comes from a string template, so a missing "enProducts" argument is
            // stored as "null". This map goes to the user's own product document.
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

            // Only the entry's names, image and date; it is merged into the entry document under
            // each maps tier.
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

            // The seller profile without price or quantity. It replaces the address document and
            // is merged into the commodity documents under the product.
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

            // The seller profile plus price, quantity, unit, status and sortUnit. It goes to the
            // entry's commodity document at each tier and to History.
            val infoProductsOffer = hashMapOf(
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
            // by field. The time parts are read from the clock just before the write.
            tActivity.refreshDailyTime()
            // The path is daily/{yearNow}/{dayNow}/{country}/{state}/{userJob}/main, then the
            // time-and-user id.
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

            // All the writes below, History included, need level 1 or more. They run in parallel
            // and their results are only logged; nothing waits for them before the toast.
            if (tActivity.level >= 1) {
                // Keyed by the entry's document id under a collection named after the products
                // argument, so saving the same entry again merges into one document.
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

                // Written without merge, so this address document is replaced whole on each save;
                // any field that is missing from infoUsers is removed.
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

                // City tier: the user's offer sits under the entry, under the productsType
                // document named by the "enProducts" argument.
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
                    .set(infoProductsOffer, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(ContentValues.TAG, "onItemClick: success")
                    }
                    .addOnFailureListener {
                        Log.d(ContentValues.TAG, "onItemClick: failure", it)
                    }

                // The argument-derived names map is merged into the productsType document itself,
                // one level above the entry documents.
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

                // Merges only names, image and date into the entry document, leaving any other
                // fields it holds untouched.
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


                // Records the seller under the product document's commodity collection, keyed by
                // user id, so each user has one such document per product.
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

                // State tier: the same four writes as the city tier, with the city segments left
                // out of the path.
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
                        .set(infoProductsOffer, SetOptions.merge())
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

                // Country tier: runs only when level equals 3 exactly, and drops both the state
                // and the city segments.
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
                        .set(infoProductsOffer, SetOptions.merge())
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

                // The document id uses "yyy.MMMM M.dd GGG hh:mm aaa", which has minute precision
                // and locale-dependent month and era names, so two saves of one entry within the
                // same minute merge into one History document.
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
                    .set(infoProductsOffer, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(ContentValues.TAG, "onItemClick: success")
                    }
                    .addOnFailureListener {
                        Log.d(ContentValues.TAG, "onItemClick: failure", it)
                    }
            }
            // Shown right after the writes are started and before any of them completes, so it
            // does not mean the data was stored. It also appears at level 0.
            Toast.makeText(tActivity.context, "${viewName.element} ${tActivity.getString(R.string.clicked)}", Toast.LENGTH_SHORT)
                .show()
        }

        // Checks the price and quantity entered in the dialog, then writes the chosen product
        // to the daily, user, address and maps collections, depending on the user's level.
        private fun saveNewProduct(
            priceNewProductsMerchant: EditText,
            fragment: AddListNewExtensionThirdFragment,
            quantityNewProductsMerchant: EditText,
            dialog: AlertDialog,
            item: Item<*>,
            infoProductsAdd: HashMap<String, Any?>,
            viewName: Ref.ObjectRef<String>,
            view: View?
        ) {
            // Follows the same checks and write plan as onConfirmAddProduct. The differences are
            // that dateOfProduction is added to most maps and that the success and failure
            // callbacks are empty, so failed writes leave no log.
            val price = priceNewProductsMerchant.text.toString()
            if (price.isEmpty()) {
                priceNewProductsMerchant.error = fragment.getString(R.string.enter_price)
                priceNewProductsMerchant.requestFocus()
                return
            }
            val quantity = quantityNewProductsMerchant.text.toString()
            if (quantity.isEmpty()) {
                quantityNewProductsMerchant.error = fragment.getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
                return
            }
            dialog.dismiss()
            // The cast on the item happens inside this map, after the dialog has been dismissed,
            // so a wrong item type throws after the dialog is already closed.
            val addNew =
                hashMapOf(
                    "productsTypeVal" to (item as AddListNewExtensionTherdItem).uid,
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
                    "date" to
                            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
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
                    "codeRef" to item.addListNewExtensionTherd.codeRef,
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

            // Stored at users/{uid}/{products}/{item.uid}. It carries the production date chosen
            // in the picker, or today's date if none was picked.
            val addNewColor = hashMapOf(
                "productsTypeVal" to fragment.arguments?.getString(
                    "enProducts"
                )
                    .toString(),
                "price" to price,
                "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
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
                "date" to
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "dateOfProduction" to fragment.dateOfProduction
            )

            // The entry-level names map, with the production date added to it.
            val infoProductsAddNew = hashMapOf(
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
                "date" to
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "dateOfProduction" to fragment.dateOfProduction
            )
            // Replaces the address document in full, and is merged into the product-level
            // commodity documents.
            val infoSeller = hashMapOf(
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "dateOfProduction" to fragment.dateOfProduction,
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone,

                )
            // Declared with a nullable value type; it goes to the entry's commodity documents and
            // to History.
            val sellerObj: HashMap<String, Any?> =
                hashMapOf(
                    "price" to price,
                    "quantity" to quantity,
                    "sortUnit" to 5,
                    "unit" to fragment.productsUnitMeasurementVar,
                    "statusVar" to fragment.statusVar,
                    "merchant" to fragment.usersName,
                    "merchant_uid" to fragment.currentUsersId,
                    "image" to fragment.profileImage,
                    "ratingBarVar" to fragment.ratingBarVar,
                    "date" to
                            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "dateOfProduction" to fragment.dateOfProduction,
                    "job" to fragment.job,
                    "occupation" to fragment.userOccupation,
                    "sector" to fragment.userSector,
                    "city" to fragment.city,
                    "state" to fragment.state,
                    "country" to fragment.country,
                    "phone" to fragment.phone,
                )
            // This write happens for every level, including 0; the writes below it need level 1 or
            // more. The chain alternates collection and document, so each field used here becomes
            // a path segment. None may be empty or contain '/': Firestore rejects an empty
            // segment, and a slash would break the collection/document alternation. The document
            // id joins hour, minute, second and user id with spaces, for example "14 05 09 "
            // followed by the id. A second save by the same user within the same second lands on
            // the same document and is merged into it. The time parts are read from the clock
            // just before the write.
            fragment.refreshDailyTime()
            fragment.db.collection("daily")
                .document(fragment.yearNow)
                .collection(fragment.dayNow)
                .document(fragment.country)
                .collection(fragment.state)
                .document(fragment.userJob)
                .collection("main")
                .document(
                    fragment.timeValHour + " " +
                            fragment.timeValMinute +
                            " " +
                            fragment.timeValSecond +
                            " " +
                            fragment.currentUsersId
                )
                .set(addNew, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }
            // Same tiers as in onConfirmAddProduct: the city paths here, the state paths at level
            // 2 or more, and the country paths at level 3 only.
            if (fragment.level >= 1) {
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection(fragment.products)
                    .document(item.uid)
                    .set(addNewColor, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // Written without merge, so earlier fields of this address document are replaced.
                fragment.db.collection("address")
                    .document(fragment.country)
                    .collection(fragment.state)
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection(fragment.products)
                    .document(fragment.currentUsersId)
                    .set(infoSeller)
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // The segments from the arguments go through toString, so missing arguments
                // produce segments named "null".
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
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(sellerObj, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // infoProductsAdd is the map built in openItemDialog from the arguments, merged
                // into the productsType document.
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
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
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
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid)
                    .set(infoProductsAddNew, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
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
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(infoSeller, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
                // State tier, the same four writes as the city tier without the city segments.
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
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(sellerObj, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .set(infoProductsAddNew, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(infoSeller, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                }
                // Country tier, entered only when level is exactly 3.
                if (fragment.level == 3) {
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(sellerObj, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .set(infoProductsAddNew, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(infoSeller, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                }
                // Minute-precision document id, so a repeat save of the same entry within one
                // minute merges into the earlier History document.
                fragment.db.collection("users")
                    .document(
                        fragment.currentUsersId
                    )
                    .collection("History")
                    .document(fragment.products)
                    .collection(item.uid)
                    .document(
                        fragment.yearNow
                    )
                    .collection(
                        fragment.dayOfYearNow
                    )
                    .document(
                        SimpleDateFormat(
                            "yyy.MMMM M.dd GGG hh:mm aaa",
                            Locale.getDefault()
                        ).format(Date())
                    )
                    .set(
                        sellerObj,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
            }
            // Appears once the writes have been started, whether or not they succeed.
            Toast.makeText(
                fragment.context,
                viewName.element +
                        " " + fragment.getString(R.string.clicked),
                Toast.LENGTH_SHORT
            ).show()
        }
    }









    // Saves the entered price of the clicked product to the daily, user, address and map collections.
    internal fun onPriceConfirmed(
        priceListExt: EditText,
        fragment: AddListNewExtensionThirdFragment,
        dialog: AlertDialog,
        clickedItem: Item<*>,
        infoProductsAdd: java.util.HashMap<String, Any>,
        viewName: Ref.ObjectRef<String?>,
        view: View?,
    ) {

        // Only the price is asked for here; this routine writes no quantity and no production
        // date.
        val priceVar = priceListExt.text.toString()
        // A when with a single branch: an empty price marks the field with an error, focuses it
        // and returns before anything is written.
        when {
            priceVar.isEmpty() -> {
                priceListExt.error = fragment.getString(R.string.enter_price)
                priceListExt.requestFocus()
                return
            }
        }
        // Dismissed only after the price check passes.
        dialog.dismiss()

        // Throws ClassCastException for any other item type; the dialog is already closed by then.
        val listItem = clickedItem as AddListNewExtensionTherdItem

        // Uses a sortUnit of 4, where the quantity routines use 5, and stores the "enProducts"
        // argument, or "null", as productsTypeVal.
        val infoProducts = hashMapOf(

            "productsTypeVal" to fragment.arguments?.getString("enProducts").toString(),
            "price" to priceVar,
            "sortUnit" to 4,
            "unit" to fragment.productsUnitMeasurementVar,
            "statusVar" to fragment.statusVar,
            "ar" to listItem.addListNewExtensionTherd.ar,
            "en" to listItem.addListNewExtensionTherd.en,
            "fr" to listItem.addListNewExtensionTherd.fr,
            "pt" to listItem.addListNewExtensionTherd.pt,
            "es" to listItem.addListNewExtensionTherd.es,
            "zh" to listItem.addListNewExtensionTherd.zh,
            "fa" to listItem.addListNewExtensionTherd.fa,
            "hi" to listItem.addListNewExtensionTherd.hi,
            "de" to listItem.addListNewExtensionTherd.de,
            "ps" to listItem.addListNewExtensionTherd.ps,
            "tr" to listItem.addListNewExtensionTherd.tr,
            "bn" to listItem.addListNewExtensionTherd.bn,
            "ru" to listItem.addListNewExtensionTherd.ru,
            "ja" to listItem.addListNewExtensionTherd.ja,
            "jv" to listItem.addListNewExtensionTherd.jv,
            "ms" to listItem.addListNewExtensionTherd.ms,
            "pa" to listItem.addListNewExtensionTherd.pa,
            "vi" to listItem.addListNewExtensionTherd.vi,
            "it" to listItem.addListNewExtensionTherd.it,
            "ur" to listItem.addListNewExtensionTherd.ur,
            "in" to listItem.addListNewExtensionTherd.ind,
            "ko" to listItem.addListNewExtensionTherd.ko,
            "uk" to listItem.addListNewExtensionTherd.uk,
            "sw" to listItem.addListNewExtensionTherd.sw,
            "pl" to listItem.addListNewExtensionTherd.pl,
            "el" to listItem.addListNewExtensionTherd.el,
            "am" to listItem.addListNewExtensionTherd.am,
            "sq" to listItem.addListNewExtensionTherd.sq,
            "th" to listItem.addListNewExtensionTherd.th,
            "ta" to listItem.addListNewExtensionTherd.ta,
            "te" to listItem.addListNewExtensionTherd.te,
            "mr" to listItem.addListNewExtensionTherd.mr,
            "image" to listItem.addListNewExtensionTherd.image,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            )

        )

        // The entry's names, image and date only, merged into the entry document at each maps
        // tier.
        val infoProductsAddInside = hashMapOf(

            "ar" to listItem.addListNewExtensionTherd.ar,
            "en" to listItem.addListNewExtensionTherd.en,
            "fr" to listItem.addListNewExtensionTherd.fr,
            "pt" to listItem.addListNewExtensionTherd.pt,
            "es" to listItem.addListNewExtensionTherd.es,
            "zh" to listItem.addListNewExtensionTherd.zh,
            "fa" to listItem.addListNewExtensionTherd.fa,
            "hi" to listItem.addListNewExtensionTherd.hi,
            "de" to listItem.addListNewExtensionTherd.de,
            "ps" to listItem.addListNewExtensionTherd.ps,
            "tr" to listItem.addListNewExtensionTherd.tr,
            "bn" to listItem.addListNewExtensionTherd.bn,
            "ru" to listItem.addListNewExtensionTherd.ru,
            "ja" to listItem.addListNewExtensionTherd.ja,
            "jv" to listItem.addListNewExtensionTherd.jv,
            "ms" to listItem.addListNewExtensionTherd.ms,
            "pa" to listItem.addListNewExtensionTherd.pa,
            "vi" to listItem.addListNewExtensionTherd.vi,
            "it" to listItem.addListNewExtensionTherd.it,
            "ur" to listItem.addListNewExtensionTherd.ur,
            "in" to listItem.addListNewExtensionTherd.ind,
            "ko" to listItem.addListNewExtensionTherd.ko,
            "uk" to listItem.addListNewExtensionTherd.uk,
            "sw" to listItem.addListNewExtensionTherd.sw,
            "pl" to listItem.addListNewExtensionTherd.pl,
            "el" to listItem.addListNewExtensionTherd.el,
            "am" to listItem.addListNewExtensionTherd.am,
            "sq" to listItem.addListNewExtensionTherd.sq,
            "th" to listItem.addListNewExtensionTherd.th,
            "ta" to listItem.addListNewExtensionTherd.ta,
            "te" to listItem.addListNewExtensionTherd.te,
            "mr" to listItem.addListNewExtensionTherd.mr,
            "image" to listItem.addListNewExtensionTherd.image,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            )

        )


        // The seller profile, which replaces the address document and is merged into the
        // product-level commodity documents.
        val merchantVar = hashMapOf(

            "merchant" to fragment.usersName,
            "merchant_uid" to fragment.currentUsersId,
            "image" to fragment.profileImage,
            "ratingBarVar" to fragment.ratingBarVar,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            ),
            "job" to fragment.job,
            "occupation" to fragment.userOccupation,
            "sector" to fragment.userSector,
            "city" to fragment.city,
            "state" to fragment.state,
            "country" to fragment.country,
            "phone" to fragment.phone,

            )

        // The seller profile plus price, unit, status and sortUnit 4, for the entry's commodity
        // documents and History.
        val commodityVar = hashMapOf(

            "price" to priceVar,
            "sortUnit" to 4,
            "unit" to fragment.productsUnitMeasurementVar,
            "statusVar" to fragment.statusVar,
            "merchant" to fragment.usersName,
            "merchant_uid" to fragment.currentUsersId,
            "image" to fragment.profileImage,
            "ratingBarVar" to fragment.ratingBarVar,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            ),
            "job" to fragment.job,
            "occupation" to fragment.userOccupation,
            "sector" to fragment.userSector,
            "city" to fragment.city,
            "state" to fragment.state,
            "country" to fragment.country,
            "phone" to fragment.phone,

            )

        // The daily feed document. Unlike the quantity routines' version it has no quantity, no
        // unit list choice beyond the index and no production date.
        val tradeOffers = hashMapOf(

            "productsTypeVal" to listItem.uid,
            "price" to priceVar,
            "unit" to fragment.productsUnitMeasurementVar,
            "sortUnit" to 4,
            "statusVar" to fragment.statusVar,
            "ar" to listItem.addListNewExtensionTherd.ar,
            "en" to listItem.addListNewExtensionTherd.en,
            "fr" to listItem.addListNewExtensionTherd.fr,
            "pt" to listItem.addListNewExtensionTherd.pt,
            "es" to listItem.addListNewExtensionTherd.es,
            "zh" to listItem.addListNewExtensionTherd.zh,
            "fa" to listItem.addListNewExtensionTherd.fa,
            "hi" to listItem.addListNewExtensionTherd.hi,
            "de" to listItem.addListNewExtensionTherd.de,
            "ps" to listItem.addListNewExtensionTherd.ps,
            "tr" to listItem.addListNewExtensionTherd.tr,
            "bn" to listItem.addListNewExtensionTherd.bn,
            "ru" to listItem.addListNewExtensionTherd.ru,
            "ja" to listItem.addListNewExtensionTherd.ja,
            "jv" to listItem.addListNewExtensionTherd.jv,
            "ms" to listItem.addListNewExtensionTherd.ms,
            "pa" to listItem.addListNewExtensionTherd.pa,
            "vi" to listItem.addListNewExtensionTherd.vi,
            "it" to listItem.addListNewExtensionTherd.it,
            "ur" to listItem.addListNewExtensionTherd.ur,
            "th" to listItem.addListNewExtensionTherd.th,
            "ta" to listItem.addListNewExtensionTherd.ta,
            "te" to listItem.addListNewExtensionTherd.te,
            "mr" to listItem.addListNewExtensionTherd.mr,
            "in" to listItem.addListNewExtensionTherd.ind,
            "ko" to listItem.addListNewExtensionTherd.ko,
            "uk" to listItem.addListNewExtensionTherd.uk,
            "sw" to listItem.addListNewExtensionTherd.sw,
            "pl" to listItem.addListNewExtensionTherd.pl,
            "el" to listItem.addListNewExtensionTherd.el,
            "am" to listItem.addListNewExtensionTherd.am,
            "sq" to listItem.addListNewExtensionTherd.sq,
            "image" to listItem.addListNewExtensionTherd.image,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date()
            ),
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
            "codeRef" to listItem.addListNewExtensionTherd.codeRef,
            "city" to fragment.city,
            "state" to fragment.state,
            "country" to fragment.country,
            "job" to fragment.job,
            "sector" to fragment.userSector,
            "phone" to fragment.phone,
            "latitudeVar" to fragment.latitudeVar,
            "longitudeVar" to fragment.longitudeVar,

            )


        // Daily feed by city. The document id joins hour, minute, second and user id with spaces,
        // so two saves by the same user in the same second merge into one document. The time parts
        // are read from the clock just before the write.
        fragment.refreshDailyTime()
        // The city-keyed daily document, with the path
        // daily/{yearNow}/{dayNow}/{country}/{state}/{city}/main.
        fragment.db.collection("daily")
            .document(fragment.yearNow)
            .collection(fragment.dayNow)
            .document(fragment.country)
            .collection(fragment.state)
            .document(fragment.city)
            .collection("main")
            .document("${fragment.timeValHour} ${fragment.timeValMinute} ${fragment.timeValSecond} ${fragment.currentUsersId}")
            .set(tradeOffers, SetOptions.merge())
            .addOnSuccessListener {
            }.addOnFailureListener { e ->

            }


        // Uses the same clock parts as the write above, since refreshDailyTime ran once, so both
        // daily documents share one id. This one sits under the userJob document instead of the
        // city document.
        fragment.db.collection("daily")
            .document(fragment.yearNow)
            .collection(fragment.dayNow)
            .document(fragment.country)
            .collection(fragment.state)
            .document(fragment.userJob)
            .collection("main")
            .document("${fragment.timeValHour} ${fragment.timeValMinute} ${fragment.timeValSecond} ${fragment.currentUsersId}")
            .set(tradeOffers, SetOptions.merge())
            .addOnSuccessListener {
            }.addOnFailureListener { e ->

            }


        // As in the other routines, level 1 adds the user, address, city-tier maps and History
        // writes.
        if (fragment.level >= 1) {

            fragment.db.collection("users")
                .document(fragment.currentUsersId)
                .collection(fragment.products)
                .document(listItem.uid)
                .set(infoProducts, SetOptions.merge())
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }


            // Written without merge, so the address document is replaced whole.
            fragment.db.collection("address")
                .document(fragment.country)
                .collection(fragment.state)
                .document(fragment.city)
                .collection("job")
                .document(fragment.userJob)
                .collection(fragment.products)
                .document(fragment.currentUsersId)
                .set(merchantVar)
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }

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
                .document(fragment.arguments?.getString("enProducts").toString())
                .collection("products")
                .document(listItem.uid)
                .collection("commodity")
                .document(fragment.currentUsersId)
                .set(commodityVar, SetOptions.merge())
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }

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
                .document(fragment.arguments?.getString("enProducts").toString())
                .set(infoProductsAdd, SetOptions.merge())
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }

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
                .document(fragment.arguments?.getString("enProducts").toString())
                .collection("products")
                .document(listItem.uid)
                .set(infoProductsAddInside, SetOptions.merge())
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }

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
                .collection("commodity")
                .document(fragment.currentUsersId)
                .set(merchantVar, SetOptions.merge())
                .addOnSuccessListener {
                }.addOnFailureListener { e ->

                }


            // State tier: the same four maps writes without the city segments.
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
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }

                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(listItem.uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(commodityVar, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }



                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(listItem.uid)
                    .set(infoProductsAddInside, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }

                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(merchantVar, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }

            }

            // Country tier, only when level is exactly 3.
            if (fragment.level == 3) {


                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }

                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(listItem.uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(commodityVar, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }



                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(listItem.uid)
                    .set(infoProductsAddInside, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }

                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(merchantVar, SetOptions.merge())
                    .addOnSuccessListener {
                    }.addOnFailureListener { e ->

                    }


            }

            // History uses commodityVar, keyed to the minute like the other routines.
            fragment.db.collection("users")
                .document(fragment.currentUsersId)
                .collection("History")
                .document(fragment.products)
                .collection(listItem.uid)
                .document(fragment.yearNow)
                .collection(fragment.dayOfYearNow)
                .document(
                    SimpleDateFormat(
                        "yyy.MMMM M.dd GGG hh:mm aaa",
                        Locale.getDefault()
                    ).format(Date())
                )
                .set(commodityVar, SetOptions.merge())
                .addOnSuccessListener {

                }.addOnFailureListener { e ->

                }

        }



        // viewName holds a nullable string, so a null title would print as "null" before the
        // clicked text.
        Toast.makeText(
            fragment.context,
            "${viewName.element} ${fragment.getString(R.string.clicked)}",
            Toast.LENGTH_SHORT
        ).show()

    }


    private fun onItemClickLambda118Lambda45Lambda11(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }


    private fun onItemClickLambda118Lambda45Lambda12(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda13(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda14(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda15(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda16(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda17(
        aVoid: Void?) {
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda18(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda19(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda20(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda21(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda22(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda23(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda24(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda25(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda26(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda27(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda28(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda29(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda30(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda31(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda32(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda33(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda34(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda35(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda36(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda37(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda38(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda39(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda40(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda41(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda42(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onItemClickLambda118Lambda45Lambda43(
        aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickLambda118Lambda45Lambda44(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }


    private fun dismissDialog(dialog: AlertDialog, view: View) {

        dialog.dismiss()
    }










    private fun onItemClickLambda118Lambda79Lambda47(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda48(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda49(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda50(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }


    private fun onItemClickLambda118Lambda79Lambda51(aVoid: Void?) {
        Log.d("TAG", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda52(e: Exception) {
        Log.w("TAG", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda53(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda54(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda55(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda56(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda57(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda58(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda59(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda60(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda61(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda62(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda63(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda64(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda65(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda66(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda67(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda68(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda69(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda70(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda71(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda72(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda73(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda74(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda75(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda76(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }

    private fun onItemClickLambda118Lambda79Lambda77(aVoid: Void?) {
        Log.d("ContentValues", "DocumentSnapshot successfully written!")

    }

    private fun onItemClickLambda118Lambda79Lambda78(e: Exception) {
        Log.w("ContentValues", "Error writing document", e)

    }


    private fun dismissProgressDialog(
        progressDialog: AlertDialog,
        v1: View
    ) {
        progressDialog.dismiss()

    }

    /**
     * Called just before each daily write so that the document id reflects the save moment. Values
     * are not padded: 9:05:07 gives "9", "5" and "7", and the id becomes "9 5 7 " followed by the
     * user id. HOUR_OF_DAY is 24-hour.
     */
    fun refreshDailyTime() {
        val calendar = Calendar.getInstance()
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
    }

    // Opens a date picker; the chosen date is shown in the text view and kept as the production date.
    private fun showProductionDatePicker(
        fragment: AddListNewExtensionThirdFragment,
        dateNewProductsProducers: TextView,
        v: View
    ) {
        // A fresh Calendar each time, so the picker opens on today rather than on a date picked
        // earlier.
        val calendar = Calendar.getInstance()

        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // DatePickerDialog and Calendar.MONTH both count months from 0, so the month is
                // passed through without adjustment.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                dateNewProductsProducers.text = sdf.format(calendar.time)

                // Shared fragment state: the picked date stays for every later save made in this
                // fragment instance until another date is picked.
                fragment.dateOfProduction = sdf.format(calendar.time)

            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()

    }







    /**
     * Needs a context; if the fragment is detached, the null result of the ?. call fails the cast
     * and throws. It only checks that the active network has a Wi-Fi, cellular or Ethernet
     * transport, not that the internet can be reached. No active network gives null capabilities
     * and so false.
     */
    fun isNetworkAvailable(): Boolean { // untuk mengecek ketersedian network
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val netwokrCapabilies = connectivityManager.getNetworkCapabilities(activeNetwork)
        return netwokrCapabilies != null &&
                (netwokrCapabilies.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || // wifi
                    netwokrCapabilies.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || // signal
                    netwokrCapabilies.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) // kabel
    }

    /**
     * Reads the signed-in user's document once and calls onComplete only when it converts to
     * UsersJobAdd. No failure listener is attached, so a failed read calls nothing.
     */
    private fun getUsersJobAdd(
        onComplete: (UsersJobAdd) -> Unit
    ) {
        // The path is built from the current user's uid; with no signed-in user it would read
        // "users/null".
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // toObject returns null when the document does not exist, and then onComplete is
                // skipped and the caller's fields keep their previous values.
                val userJob = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(userJob)
            }
    }
}
