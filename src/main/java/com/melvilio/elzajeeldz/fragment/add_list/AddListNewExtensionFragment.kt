/*
 * Shows the extensions of one product as a live list and turns a click on an entry into either
 * deeper navigation or a save dialog whose confirmation writes the entry into many Firestore
 * documents. onCreateView registers a snapshot listener on the collection named by the products
 * and mExtension arguments, and every snapshot rebuilds the RecyclerView adapter. onStart and
 * onViewCreated fill fields in the background: the user's sector and job, the product's names per
 * language, the date and time, and the user's country, state and city. handleItemClick navigates
 * one screen deeper for entries whose exten is true; otherwise it opens one of three dialogs
 * chosen by userJob. The save methods are onPriceDialogAddClick (through forwardItemClick46),
 * onAddNewProductsExtensionClick (through forwardItemClick80) and confirmAddProduct. Each one
 * reads those fields at click time, writes daily records and, depending on level, writes user,
 * address, maps and history documents.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.ContentValues.TAG
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentExtensionBinding
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.add.AddListNewExtension
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import com.melvilio.elzajeeldz.setAFragmentView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Open class. handleItemClick checks whether the running instance is an
 * AddListNewExtensionSecondFragment and uses that to pick the argument keys and the navigation
 * action, so the same list, click and save code also runs on that screen.
 */
open class AddListNewExtensionFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy. The binding getter below uses !!, so it throws
     * whenever _binding is null, and any view access must fall between those two callbacks.
     */
    var _binding: FragmentExtensionBinding? = null

    val binding get() = _binding!!


    /**
     * Both lazy properties resolve to the default Firestore instance, the same one db refers to.
     * firestoreInstantiate backs the extension snapshot listener, and firestoreInstance backs the
     * user document and address reads.
     */
    val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * Removing the registration here stops further snapshots from reaching initRecyclerView once
     * the view is gone. The next onCreateView registers a fresh listener and stores its
     * registration in the same field.
     */
    override fun onDestroyView() {
        extensionsRegistration?.remove()
        extensionsRegistration = null
        super.onDestroyView()
    }

    /**
     * The binding is dropped here, after onDestroyView. While the fragment sits on the back stack
     * without a view, _binding still refers to the last inflated layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Runs on every start. It names this screen for the snapshot filter, reloads the advertisement
     * flags and the user's job data, replaces the spinner arrays with localized strings, captures
     * the date and time, and starts the read of the product's per-language names.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener in extensions builds items only while aFragmentView equals this
        // exact string. If the name changes here, it must change there too, or every snapshot is
        // ignored.
        setAFragmentView("ExtensionFragment")

        // Each flag is read from the advertisements preferences. A missing key returns the default
        // text false, so the three fields are never null.
        val sharedPreferences =
            requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
        cityAdvertisementsDailyVal =
            sharedPreferences.getString("city_advertisements_daily", "false").toString()
        countryAdvertisementsDailyVal =
            sharedPreferences.getString("country_advertisements_daily", "false").toString()
        stateAdvertisementsDailyVal =
            sharedPreferences.getString("state_advertisements_daily", "false").toString()
        // Two reads of the same user document are started. The lambda copies sector and job into
        // userSector and job, and the second read passes an AddListNewExtensionFragmentOnStartInfo
        // as its callback. Neither runs unless the read succeeds and the document maps to
        // UsersJobAdd.
        getUsersJobAdd { usersJobAdd ->
            userSector = usersJobAdd.sector
            job = usersJobAdd.job
        }
        getUsersJobAdd(AddListNewExtensionFragmentOnStartInfo(this))
        // Replaces the English defaults with localized strings on each start. If the fragment has
        // no context, the safe call yields null, and toString turns that into the text null inside
        // the array.
        productsStatusVar = arrayOf(
            context?.getString(R.string.fresh).toString(), context?.getString(R.string.frozen)
                .toString(), context?.getString(R.string.crunchy).toString() + " ",
            context?.getString(R.string.dryer).toString()
        )
        // productsUnitList fills the unit spinner of the userJob 1 dialog.
        // productsUnitMeasurement, which ends in tons, fills the userJob 2 dialog.
        // productsUnitMeasurement2, which adds area units, fills the userJob 3 dialog.
        productsUnitList = arrayOf(
            context?.getString(R.string.pound).toString(), context?.getString(R.string.kilogram)
                .toString(), context?.getString(R.string.quintal).toString(), context?.getString(R.string.unit).toString()
        )
        productsUnitMeasurement = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString()
        )
        productsUnitMeasurement2 = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString(), context?.getString(R.string.are).toString(),
            context?.getString(R.string.hectare).toString(), context?.getString(R.string.feddan).toString()
        )


        /**
         * gets the date of production
         */
        val c = Calendar.getInstance()
        // These values are captured once per start, and every save reuses them as path segments.
        // refreshDailyTime updates only hour, minute and second. A screen started on day 32 of the
        // year and used after midnight therefore still writes under day 32.
        yearNow = c.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January gives 0 and December gives 11.
        monthNow = c.get(Calendar.MONTH).toString()
        // dayNow reads DAY_OF_YEAR, the same field as dayOfYearNow, so it ranges from 1 to 366. It
        // is the collection name under the year document in every daily path.
        dayNow = c.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        /**
         * Gets timestamps
         */
        timeValMinute = c.get(Calendar.MINUTE).toString()
        // These are the starting values for the daily document id. refreshDailyTime overwrites
        // hour, minute and second right before each daily write, so the id reflects the save
        // moment rather than this start.
        timeValSecond = c.get(Calendar.SECOND).toString()
        timeValHour = c.get(Calendar.HOUR_OF_DAY).toString()
        // The products argument names the product document. A missing argument becomes the text
        // null, which addresses a document literally named null.
        val products =
            db.collection("product").document(arguments?.getString("products").toString())

        // Each language field is copied into its productsXx field, and the save maps write these
        // as the xxProduct keys. A missing field becomes the text null. Until this read succeeds,
        // the fields keep their English defaults, so a save confirmed earlier writes those
        // defaults.
        products.get()
            .addOnSuccessListener { document ->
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
                // On a failed product read an alert is shown. Its only button dismisses it, and
                // the product name fields keep their previous values.
                val builder = AlertDialog.Builder(context)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setTitle("address connection alert")
                builder.setMessage("please check your address")
                builder.setPositiveButton("get address") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
            }

    }

    /**
     * Copies the products and userJob arguments into fields and joins nameVal. It starts the
     * address read that fills country, state and city, and wires the region button and the back
     * handler. It also starts the same pair of user reads as onStart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getUsersJobAdd { usersJobAdd ->
            userSector = usersJobAdd.sector
            job = usersJobAdd.job
        }
        getUsersJobAdd(AddListNewExtensionFragmentOnViewCreatedInfo(this))
        // The path is product/{products}/{products}/{mExtension}: the subcollection carries the
        // same name as its parent document. The result of this read is only logged and changes no
        // field.
        val extension = db.collection("product").document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString())
            .document(arguments?.getString("mExtension").toString())
        extension.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // products and userJob become the text null when the argument is missing. userJob picks
        // the dialog in handleItemClick (1, 2 or 3) and is a path segment in every daily, address
        // and maps write.
        products = arguments?.getString("products").toString()
        userJob = arguments?.getString("userJob").toString()
        // The snapshot listener compares nameVal with the running package name before it builds
        // any item. nameVal only gets its joined value here, so it must be assigned before the
        // first snapshot is handled.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
        // users/{uid}/userInfo/address supplies country, state and city. Every save uses these as
        // path segments, and they stay null until this read succeeds. A failed read is only
        // logged.
        val address = firestoreInstance.collection("users").document(currentUsersId)
            .collection("userInfo").document("address")
        address.get()
            .addOnSuccessListener { document ->
                country = document.getString("country")
                state = document.getString("state")
                city = document.getString("city")
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The region screen gets every argument this screen received (navigateToRegion, which
        // nothing called); products and userJob alone left its list path at mExtension "null".
        binding.addProductsRegionFab.setOnClickListener { navigateToRegion(view) }
        // The callback is bound to viewLifecycleOwner, so it is removed together with the view. A
        // back press pops this destination from the navigation stack of the fragment's view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Navigation.findNavController(view).popBackStack()
        }
    }

    /**
     * These are defaults used until onStart replaces each array with localized strings. The
     * dialogs build their spinner adapters from whatever the arrays hold at click time.
     */
    var productsUnitList = arrayOf("pound", "kilogram", "Quinta")

    var productsUnitMeasurement = arrayOf("pound", "kilogram", "Quinta", "Tonne")

    var productsUnitMeasurement2 = arrayOf("pound", "kilogram", "Quinta", "Tonne")

    /**
     * Fills the status spinner, which only the userJob 1 price dialog shows.
     */
    var productsStatusVar = arrayOf("Fresh", "Frozen", "Crunchy", "Dryer")


    /**
     * The year as text, set in onStart. It is the first document id under the daily collection and
     * a document id in the companion history paths.
     */
    var yearNow: String = "null"

    var monthNow: String = "null"

    var dayNow: String = "null"

    /**
     * The day of the year as text. It is the collection name below the year in the history paths
     * written by the companion save methods.
     */
    var dayOfYearNow: String = "null"


    /**
     * Set to today's date in dd/MM/yyyy when the fragment is constructed, and replaced by
     * showDatePicker when a date is picked. Both companion save methods write it as
     * dateOfProduction.
     */
    var dateOfProduction = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    /**
     * Formatted once, when the fragment is constructed (for example 2:05 PM in an English locale).
     * Every save writes this field as time, so the stored value is the construction time, not the
     * save time.
     */
    var timeVal =
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()

    var timeValMinute: String = "null"

    var timeValSecond: String = "null"

    var timeValHour: String = "null"

    /**
     * Per-language product names, filled by the product read in onStart. The defaults are the
     * names of the languages in English. All three save paths write them as the xxProduct keys.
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
     * Written as ratingBarVar in every merchant map. It starts at 0.0.
     */
    var ratingBarVar = 0.0

    /**
     * Variables for advertisements.xml shared preferences
     */

    var cityAdvertisementsDailyVal: String = "false"

    var countryAdvertisementsDailyVal: String = "false"

    var stateAdvertisementsDailyVal: String = "false"

    /**
     * statusVar and productsUnitMeasurementVar start at 0. Every save writes them as statusVar and
     * unit, so a save made before any spinner change stores 0 for both.
     */
    var statusVar: Int = 0

    /**
     * country, state and city are filled by the address read in onViewCreated, or by
     * readMapsLocation. They are null until then, and all three are document or collection ids in
     * the save paths.
     */
    var country: String? = null

    var state: String? = null

    var city: String? = null

    /**
     * Written into the daily records as latitudeVar and longitudeVar. Both start at 0.0.
     */
    var longitudeVar: Double = 0.0

    var latitudeVar: Double = 0.0

    var productsUnitMeasurementVar: Int = 0

    var userJob: String? =null

    ///////////Pieces of the app's package name
    val nameVal1 = "com"

    val nameVal2 = ".zaje"

    val nameVal3 = "elsooks.e"

    val nameVal4 = "lzaje"

    val nameVal5 = "eldz"

    /**
     * The snapshot listener compares this value with the package name. onViewCreated replaces it
     * with the five pieces above joined in order.
     */
    var nameVal = " TODO()"

    /**
     * Filled from the user document through getUsersJobAdd and written as sector and job in the
     * save maps. job starts as the text null, while userSector starts as a real null.
     */
    var userSector: String? = null

    var job: String? = "null"

    var userOccupation: String? = null

    /**
     * level decides how wide a save goes. At 0, only daily records are written. At 1 or more, the
     * user copy, the address entry, city-level maps documents and the history are added. At 2 or
     * more, state-level maps documents are added, and only at exactly 3 are country-level ones
     * added.
     */
    var level: Int = 0

    /**
     * The merchant profile fields are written as merchant or name, phone and image or
     * profileImage. They start as null and are saved as null unless assigned first.
     */
    var usersName: String? = null

    var phone: String? = null

    var profileImage: String? = null

    /**
     * The products argument. It names the per-user collection, the address subcollection and, in
     * the price dialog, the history collection.
     */
    var products: String?=null


    /**
     * Read with !! when the fragment is constructed, so creating this fragment requires a
     * signed-in Firebase user. Without one, construction throws.
     */
    val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    val db = Firebase.firestore

    /**
     * Assigned anew by initRecyclerView on every snapshot.
     */
    lateinit var extensionSection: Section

    private var extensionsRegistration: ListenerRegistration? = null

    /**
     * Groupie reports every clicked item. Only AddListNewExtensionItem reaches handleItemClick,
     * which is called with this fragment, so all later field reads and the instance type check
     * apply to this instance.
     */
    val onItemClick =
        OnItemClickListener { item, view ->
            if (item is AddListNewExtensionItem) {
                handleItemClick(this, item, view)
            }

        }



    // Sets the action bar title to the document's name in the current language.
    private fun setCountryTitle(document: DocumentSnapshot?) {
        // The title starts as Country. Each if is separate, and the codes differ, so at most one
        // matches; a language code without a branch keeps Country. A missing field produces the
        // text null as the title.
        var country = "Country"
        if (document != null) {
            Log.d("exist", "Document Snapshot Data: " + document.data)
            if (getLanguage()=="ar") {
                country = document.getString("ar").toString()
            }
            if (getLanguage()=="en") {
                country = document.getString("en").toString()
            }
            if (getLanguage()=="es") {
                country = document.getString("es").toString()
            }
            if (getLanguage()=="fr") {
                country = document.getString("fr").toString()
            }
            if (getLanguage()=="pt") {
                country = document.getString("pt").toString()
            }
            if (getLanguage()=="zh") {
                country = document.getString("zh").toString()
            }
            if (getLanguage()=="hi") {
                country = document.getString("hi").toString()
            }
            if (getLanguage()=="fa") {
                country = document.getString("fa").toString()
            }
            if (getLanguage()=="it") {
                country = document.getString("it").toString()
            }
            if (getLanguage()=="vi") {
                country = document.getString("vi").toString()
            }
            if (getLanguage()=="jv") {
                country = document.getString("jv").toString()
            }
            if (getLanguage()=="pa") {
                country = document.getString("pa").toString()
            }
            if (getLanguage()=="bn") {
                country = document.getString("bn").toString()
            }
            if (getLanguage()=="ru") {
                country = document.getString("ru").toString()
            }
            if (getLanguage()=="ja") {
                country = document.getString("ja").toString()
            }
            if (getLanguage()=="tr") {
                country = document.getString("tr").toString()
            }
            if (getLanguage()=="de") {
                country = document.getString("de").toString()
            }
            if (getLanguage()=="ps") {
                country = document.getString("ps").toString()
            }
            if (getLanguage()=="ur") {
                country = document.getString("ur").toString()
            }
            if (getLanguage()=="ms") {
                country = document.getString("ms").toString()
            }
            if (getLanguage()=="in") {
                country = document.getString("in").toString()
            }
            if (getLanguage()=="uk") {
                country = document.getString("uk").toString()
            }
            if (getLanguage()=="am") {
                country = document.getString("am").toString()
            }
            if (getLanguage()=="sw") {
                country = document.getString("sw").toString()
            }
            if (getLanguage()=="ko") {
                country = document.getString("ko").toString()
            }
            if (getLanguage()=="el") {
                country = document.getString("el").toString()
            }
            if (getLanguage()=="sq") {
                country = document.getString("sq").toString()
            }
            if (getLanguage()=="pl") {
                country = document.getString("pl").toString()
            }
            if (getLanguage()=="th") {
                country = document.getString("th").toString()
            }
            if (getLanguage()=="te") {
                country = document.getString("te").toString()
            }
            if (getLanguage()=="ta") {
                country = document.getString("ta").toString()
            }
            if (getLanguage()=="mr") {
                country = document.getString("mr").toString()
            }
            (activity as AppCompatActivity).supportActionBar?.title = country
        } else {
            // A null document only logs, and the action bar title stays unchanged.
            Log.d(ContentValues.TAG, "No such document")
        }
    }

    private fun logFailure(exception: Exception) {
        Log.d("error db", "get failed with ", exception)
    }

    // Stores the map location fields of the document.
    private fun readMapsLocation(document: DocumentSnapshot) {
        Log.d("exist", "DocumentSnapshot data: ${document.data}")
        // Overwrites the values the address read stored. A missing field becomes the text null
        // rather than null, so the later save paths get a segment named null instead of failing to
        // build.
        country = document.getString("MapsCountry").toString()
        state = document.getString("MapsState").toString()
        city = document.getString("MapsCity").toString()
    }

    // Passes the received arguments on to the region screen.
    private fun navigateToRegion(view: View) {
        // Forwards each language name, the image and the products and mExtension arguments, each
        // turning into the text null if it is absent. userJob comes from the field, which
        // onViewCreated copied from the same argument.
        val bundle = Bundle()
        bundle.putString("arProducts", arguments?.getString("arProducts").toString())
        bundle.putString("enProducts", arguments?.getString("enProducts").toString())
        bundle.putString("esProducts", arguments?.getString("esProducts").toString())
        bundle.putString("frProducts", arguments?.getString("frProducts").toString())
        bundle.putString("ptProducts", arguments?.getString("ptProducts").toString())
        bundle.putString("zhProducts", arguments?.getString("zhProducts").toString())
        bundle.putString("hiProducts", arguments?.getString("hiProducts").toString())
        bundle.putString("faProducts", arguments?.getString("faProducts").toString())
        bundle.putString("deProducts", arguments?.getString("deProducts").toString())
        bundle.putString("psProducts", arguments?.getString("psProducts").toString())
        bundle.putString("trProducts", arguments?.getString("trProducts").toString())
        bundle.putString("bnProducts", arguments?.getString("bnProducts").toString())
        bundle.putString("ruProducts", arguments?.getString("ruProducts").toString())
        bundle.putString("jaProducts", arguments?.getString("jaProducts").toString())
        bundle.putString("msProducts", arguments?.getString("msProducts").toString())
        bundle.putString("jvProducts", arguments?.getString("jvProducts").toString())
        bundle.putString("viProducts", arguments?.getString("viProducts").toString())
        bundle.putString("itProducts", arguments?.getString("itProducts").toString())
        bundle.putString("urProducts", arguments?.getString("urProducts").toString())
        bundle.putString("paProducts", arguments?.getString("paProducts").toString())
        bundle.putString("inProducts", arguments?.getString("inProducts").toString())
        bundle.putString("ukProducts", arguments?.getString("ukProducts").toString())
        bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
        bundle.putString("amProducts", arguments?.getString("amProducts").toString())
        bundle.putString("swProducts", arguments?.getString("swProducts").toString())
        bundle.putString("elProducts", arguments?.getString("elProducts").toString())
        bundle.putString("plProducts", arguments?.getString("plProducts").toString())
        bundle.putString("koProducts", arguments?.getString("koProducts").toString())
        bundle.putString("thProducts", arguments?.getString("thProducts").toString())
        bundle.putString("teProducts", arguments?.getString("teProducts").toString())
        bundle.putString("taProducts", arguments?.getString("taProducts").toString())
        bundle.putString("mrProducts", arguments?.getString("mrProducts").toString())
        bundle.putString("imageProducts", arguments?.getString("imageProducts").toString())
        bundle.putString("userJob", userJob)
        bundle.putString("products", arguments?.getString("products").toString())
        bundle.putString("mExtension", arguments?.getString("mExtension").toString())
        // The region screen receives the same keys that handleItemClick forwards, except for
        // mExtensionSecond and mExtensionTherd.
        view.findNavController()
            .navigate(R.id.action_addListNewExtensionFragment_to_addListNewRegionFragment, bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is registered before the binding exists. Firestore delivers snapshot
        // callbacks asynchronously on the main thread, after this method has returned and _binding
        // has been set, so initRecyclerView can use binding.
        extensionsRegistration = extensions { item ->
            initRecyclerView(item)
        }
        _binding = FragmentExtensionBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Listens to product/{products}/{products}/{mExtension}/{mExtension}; for example, products
     * fruit and mExtension dried gives product/fruit/fruit/dried/dried. The returned registration
     * is kept so that onDestroyView can remove it.
     */
    private fun extensions(onListen: (List<Item>) -> Unit) = firestoreInstantiate.collection("product")
        .document(arguments?.getString("products").toString()).collection(arguments?.getString("products").toString())
        .document(arguments?.getString("mExtension").toString()).collection(arguments?.getString("mExtension").toString())
        .addSnapshotListener{ snapshot, e ->
            if (e != null) {
                // On a listener error the current list stays as it is and the error is logged.
                Log.w(TAG, "Listen failed.", e)
                return@addSnapshotListener
            }
            // Both checks must pass, or the snapshot is dropped and the list keeps its last
            // contents. aFragmentView must still be this screen's name, and the running package
            // name must equal nameVal. requireActivity throws if a snapshot arrives while the
            // fragment is detached.
            if (aFragmentView == "ExtensionFragment" && requireActivity().packageName == nameVal) {
                val items = ArrayList<Item>()
                // A null snapshot calls nothing. An empty one calls onListen with an empty list,
                // which empties the shown section.
                snapshot?.apply {
                    this.documents.forEach {
                        val id = it.id
                        // Documents that do not map to AddListNewExtension are left out. The
                        // document id is the item's first argument, and that id is later used as
                        // the uid in navigation bundles and save paths.
                        val productExtension = it.toObject(AddListNewExtension::class.java)
                        if (productExtension != null) {
                            items.add(
                                AddListNewExtensionItem(
                                    id,
                                    productExtension,
                                    requireActivity()
                                )
                            )
                        }

                    }
                    onListen(items)
                }
            }
        }

    /**
     * Each call replaces the layout manager, the adapter and extensionSection. The list is
     * therefore rebuilt from scratch on every snapshot, scrolling restarts at the top, and the
     * click listener is attached to the new adapter each time.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addListNewExtensionRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                extensionSection = Section(item)
                add(extensionSection!!)
                setOnItemClickListener(onItemClick)
            }
        }

    }






    // Picks the title for the current language, then either opens the next screen
    // with the collected arguments or shows the dialog for the user's job.
    private fun handleItemClick(fragment: AddListNewExtensionFragment, item: com.xwray.groupie.Item<*>, view: View) {
        // The type check repeats the one in onItemClick. The title is the entry field that matches
        // language. A language without a branch leaves it empty, so the dialog title and the toast
        // prefix are empty.
        if (item is AddListNewExtensionItem) {
            var title = ""
            if (language == "ar") {
                title = item.addListNewExtension.ar
            }
            if (language == "en") {
                title = item.addListNewExtension.en
            }
            if (language == "es") {
                title = item.addListNewExtension.es
            }
            if (language == "fr") {
                title = item.addListNewExtension.fr
            }
            if (language == "pt") {
                title = item.addListNewExtension.pt
            }
            if (language == "zh") {
                title = item.addListNewExtension.zh
            }
            if (language == "hi") {
                title = item.addListNewExtension.hi
            }
            if (language == "fa") {
                title = item.addListNewExtension.fa
            }
            if (language == "de") {
                title = item.addListNewExtension.de
            }
            if (language == "ps") {
                title = item.addListNewExtension.ps
            }
            if (language == "tr") {
                title = item.addListNewExtension.tr
            }
            if (language == "bn") {
                title = item.addListNewExtension.bn
            }
            if (language == "ru") {
                title = item.addListNewExtension.ru
            }
            if (language == "ja") {
                title = item.addListNewExtension.ja
            }
            if (language == "jv") {
                title = item.addListNewExtension.jv
            }
            if (language == "ms") {
                title = item.addListNewExtension.ms
            }
            if (language == "pa") {
                title = item.addListNewExtension.pa
            }
            if (language == "vi") {
                title = item.addListNewExtension.vi
            }
            if (language == "it") {
                title = item.addListNewExtension.it
            }
            if (language == "ur") {
                title = item.addListNewExtension.ur
            }
            // The language code "in" reads the field `ind`. The products map and bundle below use
            // the key "in" and "inProducts".
            if (language == "in") {
                title = item.addListNewExtension.ind
            }
            if (language == "am") {
                title = item.addListNewExtension.am
            }
            if (language == "sw") {
                title = item.addListNewExtension.sw
            }
            if (language == "ko") {
                title = item.addListNewExtension.ko
            }
            if (language == "uk") {
                title = item.addListNewExtension.uk
            }
            if (language == "sq") {
                title = item.addListNewExtension.sq
            }
            if (language == "pl") {
                title = item.addListNewExtension.pl
            }
            if (language == "el") {
                title = item.addListNewExtension.el
            }
            if (language == "th") {
                title = item.addListNewExtension.th
            }
            if (language == "ta") {
                title = item.addListNewExtension.ta
            }
            if (language == "te") {
                title = item.addListNewExtension.te
            }
            if (language == "mr") {
                title = item.addListNewExtension.mr
            }

            // This map becomes infoProductsAdd, the category document written under productsType
            // in the maps tree. It holds each language name from the arguments, the image and
            // today's date. Each template turns a missing argument into the text null.
            val map = hashMapOf(
                "en" to "${fragment.arguments?.getString("enProducts")}",
                "ar" to "${fragment.arguments?.getString("arProducts")}",
                "fr" to "${fragment.arguments?.getString("frProducts")}",
                "pt" to "${fragment.arguments?.getString("ptProducts")}",
                "es" to "${fragment.arguments?.getString("esProducts")}",
                "zh" to "${fragment.arguments?.getString("zhProducts")}",
                "fa" to "${fragment.arguments?.getString("faProducts")}",
                "hi" to "${fragment.arguments?.getString("hiProducts")}",
                "de" to "${fragment.arguments?.getString("deProducts")}",
                "it" to "${fragment.arguments?.getString("itProducts")}",
                "ja" to "${fragment.arguments?.getString("jaProducts")}",
                "jv" to "${fragment.arguments?.getString("jvProducts")}",
                "ps" to "${fragment.arguments?.getString("psProducts")}",
                "ru" to "${fragment.arguments?.getString("ruProducts")}",
                "tr" to "${fragment.arguments?.getString("trProducts")}",
                "vi" to "${fragment.arguments?.getString("viProducts")}",
                "ur" to "${fragment.arguments?.getString("urProducts")}",
                "pa" to "${fragment.arguments?.getString("paProducts")}",
                "bn" to "${fragment.arguments?.getString("bnProducts")}",
                "ms" to "${fragment.arguments?.getString("msProducts")}",
                "in" to "${fragment.arguments?.getString("inProducts")}",
                "uk" to "${fragment.arguments?.getString("ukProducts")}",
                "ko" to "${fragment.arguments?.getString("koProducts")}",
                "am" to "${fragment.arguments?.getString("amProducts")}",
                "sw" to "${fragment.arguments?.getString("swProducts")}",
                "el" to "${fragment.arguments?.getString("elProducts")}",
                "sq" to "${fragment.arguments?.getString("sqProducts")}",
                "pl" to "${fragment.arguments?.getString("plProducts")}",
                "th" to "${fragment.arguments?.getString("thProducts")}",
                "ta" to "${fragment.arguments?.getString("taProducts")}",
                "te" to "${fragment.arguments?.getString("teProducts")}",
                "mr" to "${fragment.arguments?.getString("mrProducts")}",
                "image" to "${fragment.arguments?.getString("imageProducts")}",
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date())
            )
            // Checked at click time. When offline, neither navigation nor a dialog happens; only
            // the alert and a toast are shown.
            if (fragment.isNetworkAvailable()) {
                // exten is compared as text, so only the exact string true navigates deeper. Any
                // other value, including an empty one, goes to the userJob dialogs.
                if (item.addListNewExtension.exten == "true") {
                    // The bundle forwards every received argument unchanged and adds the clicked
                    // entry's uid under a key that depends on the current screen.
                    val bundle = Bundle().apply {


                        putString(
                            "arProducts",
                            "${fragment.arguments?.getString("arProducts")}"
                        )
                        putString(
                            "enProducts",
                            "${fragment.arguments?.getString("enProducts")}"
                        )
                        putString(
                            "esProducts",
                            "${fragment.arguments?.getString("esProducts")}"
                        )
                        putString(
                            "frProducts",
                            "${fragment.arguments?.getString("frProducts")}"
                        )
                        putString(
                            "ptProducts",
                            "${fragment.arguments?.getString("ptProducts")}"
                        )
                        putString(
                            "zhProducts",
                            "${fragment.arguments?.getString("zhProducts")}"
                        )
                        putString(
                            "hiProducts",
                            "${fragment.arguments?.getString("hiProducts")}"
                        )
                        putString(
                            "faProducts",
                            "${fragment.arguments?.getString("faProducts")}"
                        )
                        putString(
                            "deProducts",
                            "${fragment.arguments?.getString("deProducts")}"
                        )
                        putString(
                            "psProducts",
                            "${fragment.arguments?.getString("psProducts")}"
                        )
                        putString(
                            "trProducts",
                            "${fragment.arguments?.getString("trProducts")}"
                        )
                        putString(
                            "bnProducts",
                            "${fragment.arguments?.getString("bnProducts")}"
                        )
                        putString(
                            "ruProducts",
                            "${fragment.arguments?.getString("ruProducts")}"
                        )
                        putString(
                            "jaProducts",
                            "${fragment.arguments?.getString("jaProducts")}"
                        )
                        putString(
                            "msProducts",
                            "${fragment.arguments?.getString("msProducts")}"
                        )
                        putString(
                            "jvProducts",
                            "${fragment.arguments?.getString("jvProducts")}"
                        )
                        putString(
                            "viProducts",
                            "${fragment.arguments?.getString("viProducts")}"
                        )
                        putString(
                            "itProducts",
                            "${fragment.arguments?.getString("itProducts")}"
                        )
                        putString(
                            "urProducts",
                            "${fragment.arguments?.getString("urProducts")}"
                        )
                        putString(
                            "paProducts",
                            "${fragment.arguments?.getString("paProducts")}"
                        )
                        // The Indonesian entry is carried under "inProducts", which matches the
                        // "in" key in the map and the "in" language code.
                        putString(
                            "inProducts",
                            "${fragment.arguments?.getString("inProducts")}"
                        )
                        putString(
                            "ukProducts",
                            "${fragment.arguments?.getString("ukProducts")}"
                        )
                        putString(
                            "sqProducts",
                            "${fragment.arguments?.getString("sqProducts")}"
                        )
                        putString(
                            "amProducts",
                            "${fragment.arguments?.getString("amProducts")}"
                        )
                        putString(
                            "swProducts",
                            "${fragment.arguments?.getString("swProducts")}"
                        )
                        putString(
                            "elProducts",
                            "${fragment.arguments?.getString("elProducts")}"
                        )
                        putString(
                            "plProducts",
                            "${fragment.arguments?.getString("plProducts")}"
                        )
                        putString(
                            "koProducts",
                            "${fragment.arguments?.getString("koProducts")}"
                        )
                        putString(
                            "thProducts",
                            "${fragment.arguments?.getString("thProducts")}"
                        )
                        putString(
                            "taProducts",
                            "${fragment.arguments?.getString("taProducts")}"
                        )
                        putString(
                            "teProducts",
                            "${fragment.arguments?.getString("teProducts")}"
                        )
                        putString(
                            "mrProducts",
                            "${fragment.arguments?.getString("mrProducts")}"
                        )
                        putString(
                            "imageProducts",
                            "${fragment.arguments?.getString("imageProducts")}"
                        )
                        putString("userJob", userJob)
                        putString(
                            "products",
                            "${fragment.arguments?.getString("products")}"
                        )
                        putString(
                            "mExtension",
                            "${fragment.arguments?.getString("mExtension")}"
                        )
                        // On this screen, the clicked uid becomes mExtensionSecond. On
                        // AddListNewExtensionSecondFragment, the received mExtensionSecond is kept
                        // and the clicked uid becomes mExtensionTherd. Clicking B here and then C
                        // on the second screen gives the third screen mExtensionSecond B and
                        // mExtensionTherd C.
                        putString(
                            "mExtensionSecond",
                            if (fragment is AddListNewExtensionSecondFragment) "${fragment.arguments?.getString("mExtensionSecond")}" else item.uid
                        )
                        if (fragment is AddListNewExtensionSecondFragment) putString("mExtensionTherd", item.uid)
                    }
                    // The action must start from the current destination, so the second screen
                    // uses its own action to the third. This screen uses its action to the second.
                    view.findNavController().navigate(
                        if (fragment is AddListNewExtensionSecondFragment) R.id.action_addListNewExtensionSecondFragment_to_addListNewExtensionThirdFragment
                        else R.id.action_addListNewExtensionFragment_to_addListNewExtensionSecondFragment,
                        bundle
                    )
                    // The toast follows the navigate call and combines the localized title with
                    // the clicked string.
                    Toast.makeText(
                        fragment.context,
                        "$title ${fragment.getString(R.string.clicked)}",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // userJob picks the dialog: 1 asks for a price, 2 for price and quantity, and
                    // 3 for price, quantity and production date. Any other value, including the
                    // text null, opens nothing. The three ifs are separate, but the values differ,
                    // so at most one runs.
                    if (userJob == "1") {
                        val view =
                            LayoutInflater.from(fragment.context)
                                .inflate(R.layout.extension_alert_dailog, null)
                        val addProvider = view.findViewById<Button>(R.id.btnAddListExt)
                        val price = view.findViewById<EditText>(R.id.priceListExt)
                        val cancel = view.findViewById<Button>(R.id.btnCancelListExt)
                        val image = view.findViewById<ImageView>(R.id.imagePriceListExt)
                        val spinner = view.findViewById<Spinner>(R.id.spinnerListExt)
                        val statusSpinner = view.findViewById<Spinner>(R.id.spinnerStatusListExt)
                        //building alert dialog
                        val mBuilder =
                            AlertDialog.Builder(fragment.context)
                                .setView(view)
                                .setTitle(title)
                        //show alert dialog
                        val mAlertDialog = mBuilder.show()
                        // Glide loads the entry image with the placeholder shown meanwhile. An
                        // empty image string skips Glide and shows the placeholder drawable
                        // directly.
                        if (item.addListNewExtension.image.isNotEmpty()) {
                            image.let {
                                GlideApp.with(fragment.requireContext()).load(
                                    item.addListNewExtension.image
                                ).placeholder(R.drawable.image_ss)
                                    .into(image)
                            }
                        } else {
                            image.setImageResource(
                                R.drawable.image_ss
                            )
                        }

                        // The status spinner exists only in this price dialog. The merchant and
                        // producer dialogs save whatever statusVar already holds.
                        val statusListAdapter =
                            ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                productsStatusVar
                            )
                        statusListAdapter.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        statusSpinner.adapter = statusListAdapter
                        statusSpinner.onItemSelectedListener = AddListNewExtensionFragmentStatusSelected(fragment)
                        val unitListAdapter =
                            ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                productsUnitList
                            )
                        unitListAdapter.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        spinner.adapter = unitListAdapter
                        spinner.onItemSelectedListener = AddListNewExtensionFragmentUnitSelected(fragment)
                        // The handler receives the price field, the dialog, the item,
                        // infoProductsAdd cast unchecked to HashMap<String, Any>, and the title
                        // wrapped in a Ref. Because the buttons sit inside the custom view rather
                        // than the dialog's button bar, the dialog stays open until code dismisses
                        // it.
                        addProvider.setOnClickListener(AddListNewExtensionFragmentAddDialogClick(price, fragment, mAlertDialog, item, @Suppress("UNCHECKED_CAST") (map as HashMap<String, Any>), Ref.ObjectRef<String>().apply { element = title }))
                        //cancel button click of custom layout
                        cancel.setOnClickListener { view -> dismissDialog(mAlertDialog, view) }
                    }
                    // The merchant dialog adds a quantity field, and its unit list ends in tons.
                    if (userJob == "2") {
                        val view =
                            LayoutInflater.from(fragment.context)
                                .inflate(R.layout.dialog_box_new_products_merchant, null)
                        val addProvider = view.findViewById<Button>(R.id.btnAddNewProductsMerchant)
                        val price = view.findViewById<EditText>(R.id.priceNewProductsMerchant)
                        val amount = view.findViewById<EditText>(R.id.quantityNewProductsMerchant)
                        val cancel = view.findViewById<Button>(R.id.btnCancelNewProductsMerchant)
                        val image = view.findViewById<ImageView>(R.id.imageNewProductsMerchant)
                        val spinner = view.findViewById<Spinner>(R.id.spinnerNewProductsMerchant)
                        //building alert dialog
                        val mBuilder =
                            AlertDialog.Builder(fragment.context)
                                .setView(view)
                                .setTitle(title)
                        //show alert dialog
                        val mAlertDialog = mBuilder.show()
                        if (item.addListNewExtension.image.isNotEmpty()) {
                            image.let {
                                GlideApp.with(fragment.requireContext()).load(
                                    item.addListNewExtension.image
                                ).placeholder(R.drawable.image_ss)
                                    .into(image)
                            }
                        } else {
                            image.setImageResource(
                                R.drawable.image_ss
                            )
                        }

                        val unitListAdapter =
                            ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                productsUnitMeasurement
                            )
                        unitListAdapter.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        spinner.adapter = unitListAdapter
                        spinner.onItemSelectedListener = AddListNewExtensionFragmentUnitToastSelectedA(
                            fragment
                        )
                        // Gets the same arguments as the price handler, plus the quantity field,
                        // which sits between the fragment and the dialog.
                        addProvider.setOnClickListener(AddListNewExtensionFragmentEditDialogClick(price, fragment, amount, mAlertDialog, item, @Suppress("UNCHECKED_CAST") (map as HashMap<String, Any>), Ref.ObjectRef<String>().apply { element = title }))
                        //cancel button click of custom layout
                        cancel.setOnClickListener { view ->
                            dismissDialog(
                                mAlertDialog,
                                view
                            )
                        }
                    }
                    // The producer dialog adds a production date field and the unit list with area
                    // units.
                    if (userJob == "3") {
                        val view =
                            LayoutInflater.from(fragment.context)
                                .inflate(R.layout.dialog_box_new_products_productor, null)
                        val addProducer = view.findViewById<Button>(R.id.btnAddNewProductsProducers)
                        val price = view.findViewById<EditText>(R.id.priceNewProductsProducers)
                        val amount = view.findViewById<EditText>(R.id.quantityNewProductsProducers)
                        val cancel = view.findViewById<Button>(R.id.btnCancelNewProductsProducers)
                        val image = view.findViewById<ImageView>(R.id.imageNewProductsProducers)
                        val spinner = view.findViewById<Spinner>(R.id.spinnerNewProductsProducers)
                        val datePicker = view.findViewById<TextView>(R.id.dateNewProductsProducers)
                        //building alert dialog
                        val mBuilder =
                            AlertDialog.Builder(fragment.context)
                                .setView(view)
                                .setTitle(title)
                        //show alert dialog
                        val mAlertDialog = mBuilder.show()
                        if (item.addListNewExtension.image.isNotEmpty()) {
                            image.let {
                                GlideApp.with(fragment.requireContext()).load(
                                    item.addListNewExtension.image
                                ).placeholder(R.drawable.image_ss)
                                    .into(image)
                            }
                        } else {
                            image.setImageResource(
                                R.drawable.image_ss
                            )
                        }

                        val unitListAdapter =
                            ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                productsUnitMeasurement2
                            )
                        unitListAdapter.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        spinner.adapter = unitListAdapter
                        spinner.onItemSelectedListener = AddListNewExtensionFragmentUnitToastSelectedB(
                            fragment
                        )
                        //date picker
                        datePicker.setOnClickListener { clickedView ->
                            showDatePicker(
                                fragment,
                                datePicker,
                                clickedView
                            )
                        }
                        // confirmAddProduct is called directly with the map as HashMap<String,
                        // String>. It validates both fields and leaves the dialog open when either
                        // is empty.
                        addProducer.setOnClickListener { addProducer ->
                            confirmAddProduct(price, fragment, amount, mAlertDialog, item, map, Ref.ObjectRef<String>().apply { element = title }, addProducer)
                        }
                        //cancel button click of custom layout
                        cancel.setOnClickListener { view ->
                            dismissDialog(
                                mAlertDialog,
                                view
                            )
                        }
                    }
                }
            } else {
                // The Close button's listener does nothing. AlertDialog closes itself after a
                // button listener returns, so the alert still goes away.
                AlertDialog.Builder(fragment.context).apply {
                    setIcon(android.R.drawable.ic_dialog_alert)
                    setTitle(fragment.getString(R.string.internet_connection_alert))
                    setMessage(fragment.getString(R.string.please_check_your_int))
                    setPositiveButton(
                        "Close"
                    ) { dialog, which ->
                        onItemClickNoop118(dialog, which)
                    }
                    show()
                }

                // The toast is shown together with the alert.
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.check_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }







    // The daily document id is read from the clock at each save, so two saves keep two entries.
    private fun refreshDailyTime() {
        // The values are not zero-padded: at 14:05:09 hour, minute and second become 14, 5 and 9.
        // The year and day are left as onStart set them.
        val calendar = Calendar.getInstance()
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
    }

    // Positive button of the price dialog: validates the price and writes the chosen
    // extension entry into the daily, user, address and maps collections.
    private fun onPriceDialogAddClick(
        priceListExt: EditText,
        dialog: AlertDialog,
        item: com.xwray.groupie.Item<*>,
        infoProductsAdd: HashMap<String, Any>,
        viewName: String
    ) {
        // An empty price sets an error and keeps the dialog open. The text is not parsed, so any
        // non-empty text, such as 12abc, is saved as the price string.
        if (priceListExt.text.isNotEmpty()) {
            val priceExt = priceListExt.text.toString()
            // The dialog closes before any write is issued. Every write is asynchronous, and only
            // the first daily write reports a failure back to the user.
            dialog.dismiss()

            // infoCategoryAdd is the user's own copy of the entry, written to
            // users/{uid}/{products}/{item uid}; its productsTypeVal is the enProducts argument.
            // The cast here throws for any other item type, and later maps rely on the smart cast
            // it gives.
            val infoCategoryAdd = hashMapOf(
                "productsTypeVal" to arguments?.getString("enProducts").toString(),
                "price" to priceExt,
                "sortUnit" to 4,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "ar" to (item as AddListNewExtensionItem).addListNewExtension.ar,
                "en" to (item).addListNewExtension.en,
                "fr" to (item).addListNewExtension.fr,
                "pt" to (item).addListNewExtension.pt,
                "es" to (item).addListNewExtension.es,
                "zh" to (item).addListNewExtension.zh,
                "fa" to (item).addListNewExtension.fa,
                "hi" to (item).addListNewExtension.hi,
                "de" to (item).addListNewExtension.de,
                "ps" to (item).addListNewExtension.ps,
                "tr" to (item).addListNewExtension.tr,
                "bn" to (item).addListNewExtension.bn,
                "ru" to (item).addListNewExtension.ru,
                "ja" to (item).addListNewExtension.ja,
                "jv" to (item).addListNewExtension.jv,
                "ms" to (item).addListNewExtension.ms,
                "pa" to (item).addListNewExtension.pa,
                "vi" to (item).addListNewExtension.vi,
                "it" to (item).addListNewExtension.it,
                "ur" to (item).addListNewExtension.ur,
                "in" to (item).addListNewExtension.ind,
                "ko" to (item).addListNewExtension.ko,
                "uk" to (item).addListNewExtension.uk,
                "sw" to (item).addListNewExtension.sw,
                "pl" to (item).addListNewExtension.pl,
                "el" to (item).addListNewExtension.el,
                "am" to (item).addListNewExtension.am,
                "sq" to (item).addListNewExtension.sq,
                "th" to (item).addListNewExtension.th,
                "ta" to (item).addListNewExtension.ta,
                "te" to (item).addListNewExtension.te,
                "mr" to (item).addListNewExtension.mr,
                "image" to (item).addListNewExtension.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).format(Date())
            )

            // infoCategoryAdd2 holds only the entry's names, image and date. It is written to the
            // entry document in the maps tree at each level.
            val infoCategoryAdd2 = hashMapOf(
                "ar" to (item).addListNewExtension.ar,
                "en" to (item).addListNewExtension.en,
                "fr" to (item).addListNewExtension.fr,
                "pt" to (item).addListNewExtension.pt,
                "es" to (item).addListNewExtension.es,
                "zh" to (item).addListNewExtension.zh,
                "fa" to (item).addListNewExtension.fa,
                "hi" to (item).addListNewExtension.hi,
                "de" to (item).addListNewExtension.de,
                "ps" to (item).addListNewExtension.ps,
                "tr" to (item).addListNewExtension.tr,
                "bn" to (item).addListNewExtension.bn,
                "ru" to (item).addListNewExtension.ru,
                "ja" to (item).addListNewExtension.ja,
                "jv" to (item).addListNewExtension.jv,
                "ms" to (item).addListNewExtension.ms,
                "pa" to (item).addListNewExtension.pa,
                "vi" to (item).addListNewExtension.vi,
                "it" to (item).addListNewExtension.it,
                "ur" to (item).addListNewExtension.ur,
                "in" to (item).addListNewExtension.ind,
                "ko" to (item).addListNewExtension.ko,
                "uk" to (item).addListNewExtension.uk,
                "sw" to (item).addListNewExtension.sw,
                "pl" to (item).addListNewExtension.pl,
                "el" to (item).addListNewExtension.el,
                "am" to (item).addListNewExtension.am,
                "sq" to (item).addListNewExtension.sq,
                "th" to (item).addListNewExtension.th,
                "ta" to (item).addListNewExtension.ta,
                "te" to (item).addListNewExtension.te,
                "mr" to (item).addListNewExtension.mr,
                "image" to (item).addListNewExtension.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).format(Date())
            )

            // infoCategoryAdd3 is the merchant profile without a price. It is written to the
            // address list and to each level's product-wide commodity document.
            val infoCategoryAdd3 = hashMapOf(
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).format(Date()),
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone
            )

            // infoAdd3 is the price record merged with the merchant profile. It is stored in each
            // level's per-entry commodity document and in the history.
            val infoAdd3 = hashMapOf(
                "price" to priceExt,
                "sortUnit" to 4,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).format(Date()),
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone
            )


            // infoAdd is the full record for the daily feed: entry and product names, profile,
            // location and coordinates. Price-only saves write sortUnit 4, while the two quantity
            // saves write 5.
            val infoAdd = hashMapOf(
                "productsTypeVal" to (item).uid,
                "price" to priceExt,
                "sortUnit" to 4,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "ar" to (item).addListNewExtension.ar,
                "en" to (item).addListNewExtension.en,
                "fr" to (item).addListNewExtension.fr,
                "pt" to (item).addListNewExtension.pt,
                "es" to (item).addListNewExtension.es,
                "zh" to (item).addListNewExtension.zh,
                "fa" to (item).addListNewExtension.fa,
                "hi" to (item).addListNewExtension.hi,
                "de" to (item).addListNewExtension.de,
                "ps" to (item).addListNewExtension.ps,
                "tr" to (item).addListNewExtension.tr,
                "bn" to (item).addListNewExtension.bn,
                "ru" to (item).addListNewExtension.ru,
                "ja" to (item).addListNewExtension.ja,
                "jv" to (item).addListNewExtension.jv,
                "ms" to (item).addListNewExtension.ms,
                "pa" to (item).addListNewExtension.pa,
                "vi" to (item).addListNewExtension.vi,
                "it" to (item).addListNewExtension.it,
                "ur" to (item).addListNewExtension.ur,
                "th" to (item).addListNewExtension.th,
                "ta" to (item).addListNewExtension.ta,
                "te" to (item).addListNewExtension.te,
                "mr" to (item).addListNewExtension.mr,
                "in" to (item).addListNewExtension.ind,
                "ko" to (item).addListNewExtension.ko,
                "uk" to (item).addListNewExtension.uk,
                "sw" to (item).addListNewExtension.sw,
                "pl" to (item).addListNewExtension.pl,
                "el" to (item).addListNewExtension.el,
                "am" to (item).addListNewExtension.am,
                "sq" to (item).addListNewExtension.sq,
                "image" to (item).addListNewExtension.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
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
                "codeRef" to (item).addListNewExtension.codeRef,
                "city" to city,
                "state" to state,
                "country" to country,
                "job" to job,
                "sector" to userSector,
                "phone" to phone,
                "latitudeVar" to latitudeVar,
                "longitudeVar" to longitudeVar
            )
            // Refreshing just before the id is built makes the hour, minute and second match the
            // save moment. yearNow and dayNow still come from onStart.
            refreshDailyTime()
            // The path is daily/{year}/{day}/{country}/{state}/{city}/main/{id}. At 14:05:09, the
            // id is 14 5 9, then a space and the uid. A second save by the same user in the same
            // second merges into that document.
            db.collection("daily").document(yearNow).collection(dayNow)
                .document(country).collection(state).document(city).collection("main")
                .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                .set(infoAdd, SetOptions.merge())
                .addOnSuccessListener {
                }
                .addOnFailureListener {
                    Log.w(TAG, "Error writing document", it)
                    Toast.makeText(priceListExt.context, priceListExt.context.getString(R.string.Error_writing_document), Toast.LENGTH_SHORT).show()
                }

            // A second daily copy, keyed by userJob instead of city, with the same id and data.
            db.collection("daily").document(yearNow).collection(dayNow).document(country)
                .collection(state).document(userJob).collection("main")
                .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                .set(infoAdd, SetOptions.merge())
                .addOnSuccessListener {
                }
                .addOnFailureListener {

                }
            // level starts at 0. At 0, only the two daily writes above happen, and the toast below
            // still appears.
            if (level >= 1) {
                db.collection("users").document(currentUsersId).collection(products)
                    .document((item).uid)
                    .set(infoCategoryAdd, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                // set without merge replaces the whole address document. Fields from earlier saves
                // that infoCategoryAdd3 does not contain are removed.
                db.collection("address").document(country).collection(state).document(city)
                    .collection("job").document(userJob).collection(products)
                    .document(currentUsersId)
                    .set(infoCategoryAdd3)
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                // City level: the user's commodity document for this entry, at
                // maps/{country}/state/{state}/city/{city}/job/{userJob}/products/{products}/productsType/{enProducts}/products/{item
                // uid}/commodity/{uid}.
                db.collection("maps").document(country).collection("state").document(state)
                    .collection("city").document(city).collection("job").document(userJob)
                    .collection("products").document(arguments?.getString("products").toString())
                    .collection("productsType").document(arguments?.getString("enProducts").toString()).collection("products")
                    .document((item).uid).collection("commodity")
                    .document(currentUsersId)
                    .set(infoAdd3, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }


                // The category document that the entry documents hang under. It is filled from the
                // argument names in infoProductsAdd.
                db.collection("maps").document(country).collection("state").document(state)
                    .collection("city").document(city).collection("job").document(userJob)
                    .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                // The entry document itself, with the names and image from infoCategoryAdd2.
                db.collection("maps").document(country).collection("state").document(state)
                    .collection("city").document(city).collection("job").document(userJob)
                    .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                    .document(arguments?.getString("enProducts").toString()).collection("products")
                    .document((item).uid)
                    .set(infoCategoryAdd2, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                // The product-wide list of users offering it, keyed by user id.
                db.collection("maps").document(country).collection("state").document(state)
                    .collection("city").document(city).collection("job").document(userJob)
                    .collection("products").document(arguments?.getString("products").toString()).collection("commodity")
                    .document(currentUsersId)
                    .set(infoCategoryAdd3, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                // The state level repeats the four city-level writes with the city and city
                // segments left out of the path.
                if (level >= 2) {
                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("job").document(userJob)
                        .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("job").document(userJob)
                        .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString()).collection("products")
                        .document((item).uid).collection("commodity")
                        .document(currentUsersId)
                        .set(infoAdd3, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("job").document(userJob)
                        .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString()).collection("products")
                        .document((item).uid)
                        .set(infoCategoryAdd2, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("state")
                        .document(state).collection("job").document(userJob)
                        .collection("products").document(arguments?.getString("products").toString()).collection("commodity")
                        .document(currentUsersId)
                        .set(infoCategoryAdd3, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                }
                // The country level repeats them with the state and city segments left out. It
                // requires level to be exactly 3, so a level above 3 gets the state level but not
                // this one.
                if (level == 3) {
                    db.collection("maps").document(country).collection("job")
                        .document(userJob).collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("job")
                        .document(userJob).collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString()).collection("products")
                        .document((item).uid).collection("commodity")
                        .document(currentUsersId)
                        .set(infoAdd3, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("job")
                        .document(userJob).collection("products").document(arguments?.getString("products").toString()).collection("productsType")
                        .document(arguments?.getString("enProducts").toString()).collection("products")
                        .document((item).uid)
                        .set(infoCategoryAdd2, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }

                    db.collection("maps").document(country).collection("job")
                        .document(userJob).collection("products").document(arguments?.getString("products").toString()).collection("commodity")
                        .document(currentUsersId)
                        .set(infoCategoryAdd3, SetOptions.merge())
                        .addOnSuccessListener {

                        }
                        .addOnFailureListener {

                        }
                }

                // The dd/MM/yyyy id contains slashes, which Firestore reads as path separators.
                // The record therefore lands at History, then the day as a document, the month as
                // a collection and the year as a document, followed by {products}/{item uid}.
                db.collection("users").document(currentUsersId).collection("History")
                    .document(
                        SimpleDateFormat(
                            "dd/MM/yyyy", Locale.getDefault()
                        ).format(Date())
                    ).collection(products).document((item).uid)
                    .set(infoAdd3, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }
            }
            // The toast is shown right after the writes are started, not when they finish, and for
            // every level. It appears even if a write later fails; only the first daily write
            // reports its failure.
            Toast.makeText(
                context,
                "$viewName  ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()

        } else {
            // On a failed validation, nothing is written and no toast is shown.
            priceListExt.error = getString(R.string.enter_price)
            priceListExt.requestFocus()
        }
    }


    /**
     * The clicked view is ignored; only the dialog is closed.
     */
    private fun dismissDialog(dialog: AlertDialog, v: View) {
                dialog.dismiss()
    }


    private fun onWriteFailure1(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }


    private fun onWriteSuccess1(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure2(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess2(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure3(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess3(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }


    private fun onWriteFailure4(e: java.lang.Exception) {
        Log.w("TAG", "Error writing document", e)
    }


    private fun onWriteSuccess4(v: Void?) {
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure5(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess5(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure6(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess6(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure7(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess7(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure8(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess8(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure9(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess9(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure10(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess10(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure11(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess11(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure12(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess12(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure13(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess13(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure14(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess14(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure15(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess15(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure16(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess16(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure17(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess17(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }














    /**
     * The static handlers take the fragment as a parameter and read its public fields. What gets
     * saved is the fragment's state at the moment the user confirms.
     */
    companion object {
        // Checks the entered price and quantity, then saves the new product under several Firestore paths.
        private fun onAddNewProductsExtensionClick(
            priceNewProductsMerchant: EditText,
            fragment: AddListNewExtensionFragment,
            quantityNewProductsMerchant: EditText,
            dialog: AlertDialog?,
            clickedItem: com.xwray.groupie.Item<*>,
            infoProductsAdd: HashMap<String?, Any?>,
            viewName: Ref.ObjectRef<String>,
            view: View?
        ) {
            // The price is checked first, then the quantity. The first empty field gets the error
            // and focus, and the method returns with the dialog still open and nothing written.
            val priceNewProductsAddVar =
                priceNewProductsMerchant.getText().toString()
            if (priceNewProductsAddVar.length == 0) {
                priceNewProductsMerchant.error =
                    fragment.getString(R.string.enter_price)
                priceNewProductsMerchant.requestFocus()
                return
            }
            val quantityNewProductsAddVar =
                quantityNewProductsMerchant.getText().toString()
            if (quantityNewProductsAddVar.length == 0) {
                quantityNewProductsMerchant.error =
                    fragment.getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
                return
            }
            // dialog is nullable here, and the !! throws if it is null, even after both fields
            // pass.
            dialog!!.dismiss()

            // The cast throws for any item type other than AddListNewExtensionItem.
            val item = clickedItem as AddListNewExtensionItem

            // The daily record. Compared with the price-only record, it adds quantity and
            // dateOfProduction, and it writes sortUnit 5.
            val newProductsExtensionMap = hashMapOf(
                "productsTypeVal" to item.uid,
                "price" to priceNewProductsAddVar,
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
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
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
                "quantity" to quantityNewProductsAddVar,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "dateOfProduction" to fragment.dateOfProduction,
            )

            // The user's copy, stored under users/{uid}/{products}/{item uid}. Here
            // productsTypeVal is the enProducts argument, while the daily record uses the item
            // uid.
            val newProductsExtensionMapLevel = hashMapOf(
                "productsTypeVal" to fragment.arguments?.getString("enProducts").toString(),
                "price" to priceNewProductsAddVar,
                "quantity" to quantityNewProductsAddVar,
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
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            )

            // The entry names, image and date, for the entry document at each maps level.
            val newMapExtension = hashMapOf(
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
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            )

            // The merchant profile, for the address list and each level's product-wide commodity
            // document.
            val mapMerchantInfo = hashMapOf(
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone,
            )

            // The price and quantity record with the profile, for each per-entry commodity
            // document and the history.
            val mapNewProductsExtensionsDetailsAdd = hashMapOf(
                "price" to priceNewProductsAddVar,
                "quantity" to quantityNewProductsAddVar,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone,
            )

            // Only the userJob-keyed daily copy is written here, not the city copy that the price
            // dialog adds. A failure here logs and shows a toast from the price field's context.
            fragment.refreshDailyTime()
            fragment.db.collection("daily")
                .document(fragment.yearNow)
                .collection(fragment.dayNow)
                .document(fragment.country).collection(fragment.state)
                .document(fragment.userJob).collection("main")
                .document("${fragment.timeValHour} ${fragment.timeValMinute} ${fragment.timeValSecond} ${fragment.currentUsersId}")
                .set(
                    newProductsExtensionMap,
                    SetOptions.merge()
                )
                .addOnSuccessListener { }
                .addOnFailureListener {
                    Log.w(TAG, "Error writing document", it)
                    Toast.makeText(priceNewProductsMerchant.context, priceNewProductsMerchant.context.getString(R.string.Error_writing_document), Toast.LENGTH_SHORT).show()
                }

            // At level 1, this adds seven writes: the user copy, the address entry, four
            // city-level maps documents and the history. Level 2 adds four state-level writes, and
            // level 3 adds four country-level writes.
            if (fragment.level >= 1) {
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection(fragment.products)
                    .document(item.uid)
                    .set(
                        newProductsExtensionMapLevel,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

                // set without merge replaces the address document with mapMerchantInfo.
                fragment.db.collection("address")
                    .document(fragment.country)
                    .collection(fragment.state)
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection(fragment.products)
                    .document(fragment.currentUsersId)
                    .set(mapMerchantInfo)
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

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
                    .set(
                        mapNewProductsExtensionsDetailsAdd,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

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
                    .set(
                        infoProductsAdd,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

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
                    .set(newMapExtension, SetOptions.merge())
                    .addOnSuccessListener { }
                    .addOnFailureListener { }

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
                    .set(mapMerchantInfo, SetOptions.merge())
                    .addOnSuccessListener { }
                    .addOnFailureListener { }


                // The state level repeats the four city-level writes without the city segments.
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
                        .set(
                            infoProductsAdd,
                            SetOptions.merge()
                        )
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(
                            mapNewProductsExtensionsDetailsAdd,
                            SetOptions.merge()
                        )
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(newMapExtension, SetOptions.merge())
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(mapMerchantInfo, SetOptions.merge())
                        .addOnSuccessListener { }
                        .addOnFailureListener { }
                }


                // The country level needs level to be exactly 3 and drops both the state and city
                // segments.
                if (fragment.level == 3) {
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .set(
                            infoProductsAdd,
                            SetOptions.merge()
                        )
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(
                            mapNewProductsExtensionsDetailsAdd,
                            SetOptions.merge()
                        )
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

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
                        .set(newMapExtension, SetOptions.merge())
                        .addOnSuccessListener { }
                        .addOnFailureListener { }

                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(fragment.currentUsersId).set(mapMerchantInfo, SetOptions.merge())
                        .addOnSuccessListener { }
                        .addOnFailureListener { }
                }

                // The path is users/{uid}/History/{products}/{item uid}/{year}/{day of
                // year}/{stamp}. The stamp pattern has no seconds, so two saves of the same entry
                // within one minute merge into the same document.
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection("History")
                    .document(fragment.products)
                    .collection(item.uid)
                    .document(fragment.yearNow)
                    .collection(fragment.dayOfYearNow)
                    .document(
                        SimpleDateFormat(
                            "yyy.MMMM M.dd GGG hh:mm aaa",
                            Locale.getDefault()
                        ).format(
                            Date()
                        )
                    )
                    .set(mapNewProductsExtensionsDetailsAdd, SetOptions.merge())
                    .addOnSuccessListener { }
                    .addOnFailureListener { }
            }

            // Shown as soon as the writes are started, at every level. A null element in viewName
            // appears as the text null before the clicked string.
            Toast.makeText(
                fragment.context,
                viewName.element + " " + fragment.getString(R.string.clicked),
                Toast.LENGTH_SHORT
            )
                .show()
        }


        private fun onWriteSuccess48(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure49(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess50(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure51(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess52(v: Void?) {
            Log.d("TAG", "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure53(e: Exception) {
            Log.w("TAG", "Error writing document", e)
        }

        private fun onWriteSuccess54(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure55(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess56(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure57(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess58(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure59(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess60(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure61(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess62(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure63(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess64(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure65(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess66(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure67(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess68(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure69(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess70(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure71(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess72(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure73(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess74(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure75(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess76(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure77(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }

        private fun onWriteSuccess78(v: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }

        private fun onWriteFailure79(e: Exception) {
            Log.w(TAG, "Error writing document", e)
        }


        private fun dismissDialog(dialog: AlertDialog, view: View?) {
            dialog.dismiss()
        }


        /**
         * Opens a picker set to today's date. Picking a date writes it in dd/MM/yyyy to both the
         * text field and fragment.dateOfProduction, which confirmAddProduct then saves. Cancelling
         * keeps the earlier value.
         */
        private fun showDatePicker(
            fragment: AddListNewExtensionFragment,
            dateNewProductsProducers: TextView,
            view: View?
        ) {
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                fragment.requireContext(),
                { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                    calendar[Calendar.YEAR] = year
                    // DatePicker reports the month zero-based, like Calendar.MONTH, so it is
                    // stored unchanged. For example, picking March passes 2.
                    calendar[Calendar.MONTH] = month
                    calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    dateNewProductsProducers.text = sdf.format(calendar.time)
                    fragment.dateOfProduction = sdf.format(calendar.time)
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.show()
        }

        // Checks the price and quantity entered for a product, builds its data maps,
        // saves them to Firestore and shows a confirmation toast.
        private fun confirmAddProduct(
            priceInput: EditText, fragment: AddListNewExtensionFragment,
            quantityInput: EditText, dialog: AlertDialog,
            rawItem: Item, infoProductsAdd: HashMap<String, String>,
            viewName: Ref.ObjectRef<String>, view: View
        ) {
            // The price is checked before the quantity. Only the first empty field is flagged, and
            // the dialog stays open with nothing written.
            val price = priceInput.text.toString()

            if (price.isEmpty()) {
                priceInput.error = fragment.getString(R.string.enter_price)
                priceInput.requestFocus()
            } else {
                val quantity = quantityInput.text.toString()
                if (quantity.isEmpty()) {


                    quantityInput.error = fragment.getString(R.string.enter_the_quantity)
                    quantityInput.requestFocus()
                } else {
                    // The dialog closes before the maps are built and the writes start. From here
                    // on, no path back to the dialog exists.
                    dialog.dismiss()
                    val item = rawItem as AddListNewExtensionItem
                    // The daily record. Compared with the price-only record, it adds quantity,
                    // sortUnit 5 and dateOfProduction.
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
                    // The user's copy, where productsTypeVal is the enProducts argument. It
                    // includes dateOfProduction, which the merchant save's user copy lacks.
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


                    // The entry names, image, date and dateOfProduction. The map is typed
                    // HashMap<String, String>, so every value placed in it must be a String.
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
                    // The profile with dateOfProduction. It is written without merge to the
                    // address list, which replaces that document, and with merge to the
                    // product-wide commodity documents.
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
                    // The lateinit fields read here throw UninitializedPropertyAccessException if
                    // they were not set before the dialog is confirmed.
                    val merchantData: HashMap<String, Any?> = hashMapOf(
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
                    // into it. This write is outside the level check and runs for every confirmed
                    // save.
                    fragment.refreshDailyTime()
                    // Both handlers here only log, so a failed daily write shows nothing to the
                    // user. The merchant save shows a toast instead.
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







                    // The same level layout as the merchant save: at level 1, the user copy, the
                    // address entry, four city-level maps writes and the history. Level 2 adds
                    // four state-level writes, and exactly level 3 adds four country-level writes.
                    if (fragment.level >= 1) {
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



                        // The category document, from infoProductsAdd, which holds the argument
                        // names, image and date.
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


                        // The entry document with the names, image and production date.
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



                        // The product-wide commodity entry for this user, merged, so earlier
                        // fields not in merchantDataAdd stay.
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





                        // The state level repeats the four city-level writes without the city
                        // segments.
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
                        // The country level needs level to be exactly 3.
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


                        // Same history layout as the merchant save. The stamp has minute
                        // resolution, so a repeat save within the minute merges into one document.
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
                    // The toast shows the title and the clicked string, separated by two spaces.
                    // It appears without waiting for any write to finish.
                    Toast.makeText(
                        fragment.context,
                        (viewName.element).toString() + "  " + (fragment.getString(R.string.clicked)),
                        Toast.LENGTH_SHORT
                    ).show()


                }
            }
        }


        @JvmStatic
        private fun onWriteOk84(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail85(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk86(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail87(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk88(v: Void) = Log.d("TAG", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail89(e: Exception) = Log.w("TAG", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk90(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail91(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk92(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail93(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk94(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail95(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk96(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail97(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk98(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail99(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk100(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail101(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk102(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail103(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk104(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail105(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk106(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail107(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk108(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail109(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk110(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail111(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk112(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail113(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk114(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail115(e: Exception) = Log.w("ContentValues", "Error writing document", e)


        @JvmStatic
        private fun onItemClickDismiss117(dialog: AlertDialog, v: View) = dialog.dismiss()


        @JvmStatic
        private fun onItemClickNoop118(dd: DialogInterface, ried: Int) {}

        @JvmStatic
        private fun onStartNoop1(dialog: DialogInterface, which: Int) {}

        // Passes the loaded user document to the callback, skipping missing documents
        @JvmStatic
        private fun getUsersJobAddCallback(
            onComplete: (UsersJobAdd) -> Unit,
            it: DocumentSnapshot
        ) {
            // toObject returns null for a missing document. In that case the callback is skipped
            // and userSector and job keep their current values.
            val usersJobAdd = it.toObject(UsersJobAdd::class.java) ?: return
            onComplete(usersJobAdd)
        }

        // The write handlers of confirmAddProduct: they only log.
        private fun onSaveSuccess0(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure0(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess1(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure1(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess2(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure2(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess3(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure3(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess4(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure4(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess5(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure5(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess6(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure6(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess7(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure7(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess8(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure8(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess9(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure9(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess10(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure10(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess11(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure11(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess12(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure12(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess13(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure13(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess14(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure14(e: Exception) = Log.w(TAG, "Error writing document", e)
        private fun onSaveSuccess15(r: Void?) = Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onSaveFailure15(e: Exception) = Log.w(TAG, "Error writing document", e)

        // Public forwarder to the item-click handler
        @JvmStatic
        fun forwardItemClick46(
            priceListExt: EditText,
            fragment: AddListNewExtensionFragment,
            dialog: AlertDialog,
            item: com.xwray.groupie.Item<*>,
            infoProductsAdd: HashMap<*, *>,
            viewName: Ref.ObjectRef<*>,
            view: View?
        ) {
            // Public entry to the private onPriceDialogAddClick. The map is cast unchecked, and
            // the title comes from viewName.element, which becomes the text null if the element is
            // unset. The view argument is not passed on.
            @Suppress("UNCHECKED_CAST") fragment.onPriceDialogAddClick(priceListExt, dialog, item, infoProductsAdd as HashMap<String, Any>, viewName.element.toString())
        }

        // Public forwarder to the item-click handler
        @JvmStatic
        fun forwardItemClick80(
            editText: EditText,
            fragment: AddListNewExtensionFragment,
            secondEditText: EditText,
            dialog: AlertDialog,
            item: com.xwray.groupie.Item<*>,
            infoProductsAdd: HashMap<*, *>,
            viewName: Ref.ObjectRef<*>,
            view: View?
        ) {
            // Public entry to onAddNewProductsExtensionClick. It casts the map and the Ref
            // unchecked and passes all arguments through in the same order.
            @Suppress("UNCHECKED_CAST") onAddNewProductsExtensionClick(editText, fragment, secondEditText, dialog, item, infoProductsAdd as HashMap<String?, Any?>, viewName as Ref.ObjectRef<String>, view)
        }
    }







    fun isNetworkAvailable(): Boolean {
        // Requires an attached fragment: with no context, null is cast to ConnectivityManager, and
        // that cast throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
        // No active network gives null capabilities and false, and any other transport also gives
        // false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/{uid} for the signed-in user; with no user, the path becomes users/null. Only
     * success is handled, so a failed read calls neither the callback nor anything else.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener { getUsersJobAddCallback(onComplete, it) }
    }
}
