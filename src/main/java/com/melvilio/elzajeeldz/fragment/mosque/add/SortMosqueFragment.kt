/*
 * Shows the items stored under one mosque and type as a live list, and records a quantity for the
 * item the user taps. `onCreateView` starts a Firestore snapshot listener whose results
 * `initRecyclerView` turns into Groupie items. `onStart` loads the signed-in user's profile and
 * the parent mosque's names in each language into fields. `onViewCreated` sets the toolbar title
 * and registers a back handler. Tapping an item opens a dialog whose add button requires those
 * profile fields to be set, then writes three maps to several Firestore paths. Navigation and
 * dialog dismissal happen only after the last write, to the user's history, succeeds.
 */
package com.melvilio.elzajeeldz.fragment.mosque.add

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentSortMosqueBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.mosque.SortMosque
import com.melvilio.elzajeeldz.recyclerview.mosque.SortMosqueItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads the arguments "mosque", "typeMosque" and "newMosqueAddId" as path segments and navigation
 * values. A missing argument becomes the text "null", because `toString()` on a null String yields
 * "null", so the Firestore paths still build but point at a document with that id.
 */
class SortMosqueFragment: Fragment() {

    /**
     * `Firebase.firestore` and `FirebaseFirestore.getInstance()` below both return the default
     * Firestore instance, so `db` and `firestoreInstance` reach the same database.
     */
    private val db = Firebase.firestore
    /**
     * Replaced on every snapshot by `initRecyclerView`, so it always holds the section of the most
     * recent list.
     */
    private var sortMosqueSection: Section? = null
    /**
     * Set in `onCreateView` and removed in `onDestroyView`, so the listener lives exactly as long
     * as the fragment's view.
     */
    private var sortMosqueRegistration: ListenerRegistration? = null
    /**
     * Assigned in `onCreateView`, and read by `initRecyclerView` when a snapshot arrives.
     */
    private lateinit var binding: FragmentSortMosqueBinding
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Evaluated when the fragment object is constructed, so a user must already be signed in at
     * that point or the `!!` throws. It is used as a path segment and as a stored field on submit.
     */
    private val currentUsersId =  FirebaseAuth.getInstance().currentUser!!.uid
    private lateinit var usersName: String
    private lateinit var profileImage: String
    /**
     * Holds "null" until the profile callback in `onStart` replaces it.
     */
    private var job = "null"
    private lateinit var userJob:String
    private lateinit var userSector:String
    private lateinit var country: String
    private lateinit var state: String
    private lateinit var city: String
    private lateinit var userOccupation:String
    private lateinit var phone:String
    /**
     * Latitude and longitude stay 0.0 until the profile callback runs. The add button cannot write
     * them before then, because it waits for `country`, which the same callback sets.
     */
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    /**
     * English names used as fallbacks for the parent mosque's name in each language. `onStart`
     * overwrites them from the parent document on success. They are written as the *Product keys
     * of the daily map, so a submit made before that read finishes stores these defaults.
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
     * Labels offered by the dialog's spinner. The array is a field, so the set chosen for one item
     * stays in place for later dialogs until another `sortMosqueUnit` case replaces it.
     */
    private var productsUnitMeasurement= arrayOf<String>(
        "pound",
        "kilogram",
        "Quintal",
        "Tonne"
    )
    /**
     * Spinner position of the chosen unit, stored as "unite" in all three maps. It is not reset
     * when a new dialog opens, so it carries the previous selection until the spinner reports a
     * new one.
     */
    var productsUnitMeasurementVar = 0
    /**
     * Filled from a `Calendar` in `onStart`. `yearNow`, `dayNow` and `dayOfYearNow` become path
     * segments for the daily and history writes.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Formatted once, when the fragment is constructed, not at submit time. A fragment left open
     * across midnight therefore keeps the earlier day.
     */
    private var dateOfProduction =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
    /**
     * Hour, minute and second captured in `onStart`. They form the daily document id, so every
     * submit between two `onStart` calls targets the same document and merges into it.
     */
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * Time of construction, formatted with the device locale. For example, 14:05 in an English
     * locale gives "2:05 PM". It is stored as "time" in the daily map.
     */
    private var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    /**
     * Runs on every start, so returning to this screen refreshes the profile fields, the time
     * fields and the parent names. It also marks this screen as current in `aFragmentView`, which
     * the snapshot listener checks.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "SortMosqueFragment"

        // The user profile arrives asynchronously. The lateinit fields set here are read by the
        // add button, which only asks the user to wait until this callback has run. If the
        // profile document is missing or cannot be mapped, they are never set.
        getUsersJobAdd {userInformation->
            usersName = userInformation.name
            profileImage=userInformation.profileImage
            job = userInformation.job
            userJob =userInformation.jobDaily
            userSector=userInformation.sector
            userOccupation=userInformation.occupation

            usersName=userInformation.name
            phone=userInformation.phone
            city=userInformation.city
            state=userInformation.state
            // `country` is the flag the add button tests with `isInitialized`. Every other
            // lateinit field read on submit is assigned earlier in this same callback, so once
            // `country` is set they are all set.
            country=userInformation.country
            latitudeVar=userInformation.latitudeVar
            longitudeVar=userInformation.longitudeVar
        }
        // Captures one instant, so all the derived fields agree with each other.
        val c: Calendar = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        monthNow = c.get(Calendar.MONTH).toString()
        dayNow = c.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        // These values are not zero-padded. At 14:05:09 the hour is "14", the minute "5" and the
        // second "9", giving the daily document id "14 5 9 <uid>". Since `HOUR_OF_DAY` is used,
        // the hour runs from 0 to 23.
        timeValMinute = c.get(Calendar.MINUTE).toString()
        timeValSecond = c.get(Calendar.SECOND).toString()
        timeValHour = c.get(Calendar.HOUR_OF_DAY).toString()
        // Fetches the parent mosque document to learn its name in each language. These names later
        // fill the *Product keys of the daily map.
        db.collection("mosque").document(this.arguments?.getString("mosque").toString())
            .get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: " + document.data)
                // `getString` gives null for a missing or non-string field, and `toString()` turns
                // that into the text "null". So a missing language overwrites the English default
                // with "null" rather than keeping it.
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
                // On failure the fallback names stay in place and an alert is shown. Its button
                // only closes the dialog.
                val alertDialog = AlertDialog.Builder(this@SortMosqueFragment.context)
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                alertDialog.setTitle("address connection alert")
                alertDialog.setMessage("please check your address")
                alertDialog.setPositiveButton("get address") { _, _ ->

                }
                alertDialog.show()
            }
    }

    /**
     * Sets the toolbar title from the type document and installs the back handler, tied to the
     * view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads mosque/{mosque}/mosque/{typeMosque}, the parent of the collection that the list
        // listener watches.
        db.collection("mosque").document(this.arguments?.getString("mosque").toString()).collection("mosque")
            .document(this.arguments?.getString("typeMosque").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Each step replaces the previous value only when `language` equals its code,
                    // so exactly the matching step picks that document field and every later step
                    // passes it on. For example, with "de" the value stays "Country" up to the
                    // `Tr` step, becomes the document's "de" field, and keeps it to the end. An
                    // unknown code leaves "Country" as the title. The final value is put on the
                    // activity's action bar if the activity is an `AppCompatActivity`.
                    val settingsCountryVal =
                        if (language== "ar") document.getString("ar").toString() else "Country"
                    val settingsCountry =
                        if (language== "en") document.getString("en").toString() else settingsCountryVal
                    val settingsCountryEs =
                        if (language== "es") document.getString("es").toString() else settingsCountry
                    val settingsCountryFr =
                        if (language== "fr") document.getString("fr").toString() else settingsCountryEs
                    val settingsCountryPt =
                        if (language== "pt") document.getString("pt").toString() else settingsCountryFr
                    val settingsCountryZh =
                        if (language== "zh") document.getString("zh").toString() else settingsCountryPt
                    val settingsCountryHi =
                        if (language== "hi") document.getString("hi").toString() else settingsCountryZh
                    val settingsCountryFa =
                        if (language== "fa") document.getString("fa").toString() else settingsCountryHi
                    val settingsCountryIt =
                        if (language== "it") document.getString("it").toString() else settingsCountryFa
                    val settingsCountryVi =
                        if (language== "vi") document.getString("vi").toString() else settingsCountryIt
                    val settingsCountryJv =
                        if (language== "jv") document.getString("jv").toString() else settingsCountryVi
                    val settingsCountryPa =
                        if (language== "pa") document.getString("pa").toString() else settingsCountryJv
                    val settingsCountryBn =
                        if (language== "bn") document.getString("bn").toString() else settingsCountryPa
                    val settingsCountryRu =
                        if (language== "ru") document.getString("ru").toString() else settingsCountryBn
                    val settingsCountryJa =
                        if (language== "ja") document.getString("ja").toString() else settingsCountryRu
                    val settingsCountryTr =
                        if (language== "tr") document.getString("tr").toString() else settingsCountryJa
                    val settingsCountryDe =
                        if (language== "de") document.getString("de").toString() else settingsCountryTr
                    val settingsCountryPs =
                        if (language== "ps") document.getString("ps").toString() else settingsCountryDe
                    val settingsCountryUr =
                        if (language== "ur") document.getString("ur").toString() else settingsCountryPs
                    val settingsCountryMs =
                        if (language== "ms") document.getString("ms").toString() else settingsCountryUr
                    val settingsCountryIn =
                        if (language== "in") document.getString("in").toString() else settingsCountryMs
                    val settingsCountryUk =
                        if (language== "uk") document.getString("uk").toString() else settingsCountryIn
                    val settingsCountryAm =
                        if (language== "am") document.getString("am").toString() else settingsCountryUk
                    val settingsCountrySw =
                        if (language== "sw") document.getString("sw").toString() else settingsCountryAm
                    val settingsCountryKo =
                        if (language== "ko") document.getString("ko").toString() else settingsCountrySw
                    val settingsCountryEl =
                        if (language== "el") document.getString("el").toString() else settingsCountryKo
                    val settingsCountrySq =
                        if (language== "sq") document.getString("sq").toString() else settingsCountryEl
                    val settingsCountryPl =
                        if (language== "pl") document.getString("pl").toString() else settingsCountrySq
                    val settingsCountryTh =
                        if (language== "th") document.getString("th").toString() else settingsCountryPl
                    val settingsCountryTe =
                        if (language== "te") document.getString("te").toString() else settingsCountryTh
                    val settingsCountryTa =
                        if (language== "ta") document.getString("ta").toString() else settingsCountryTe
                    val settingsCountryMr =
                        if (language== "mr") document.getString("mr").toString() else settingsCountryTa

                    (activity as AppCompatActivity?)?.supportActionBar?.title = settingsCountryMr
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Passing false registers the callback disabled, so it runs only if its `isEnabled` is
        // later set to true. When it runs, it sends the user back to the type screen with the same
        // mosque and booking ids.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false){
           // Carries "newMosqueAddId" and "mosque" forward so the type screen can rebuild its own
           // paths.
           val bundle = bundleOf("newMosqueAddId" to arguments?.getString("newMosqueAddId").toString())
            bundle.putString("mosque", arguments?.getString("mosque").toString())
            view.findNavController().navigate(R.id.action_sortMosqueFragment_to_typeMosqueFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before `binding` is inflated on the next line. Snapshot
        // callbacks are delivered asynchronously afterwards, so `initRecyclerView` finds `binding`
        // already assigned.
        sortMosqueRegistration = sortMosqueListener(::initRecyclerView)
        binding= FragmentSortMosqueBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops further snapshots once the view is gone, since the callback touches `binding` and
        // calls `requireActivity()`.
        sortMosqueRegistration?.remove()
        sortMosqueRegistration = null
        super.onDestroyView()
    }
    /**
     * Listens to mosque/{mosque}/mosque/{typeMosque}/mosque and, for each snapshot, hands the full
     * current list of items to `onListen`. Each change rebuilds the whole list rather than
     * applying a diff.
     */
    private fun sortMosqueListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("mosque").document(this.arguments?.getString("mosque").toString()).collection("mosque").document(this.arguments?.getString("typeMosque").toString()).collection("mosque")
            .addSnapshotListener { snapshot, e ->
                if (e!= null) {
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots arriving while the global `aFragmentView` names another screen are
                // dropped, so the list updates only while this fragment has marked itself current
                // in `onStart`.
                if (aFragmentView == "SortMosqueFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid =it.id
                        // The document id is kept separately because `toObject` maps only the
                        // fields. Documents that fail to map are skipped. The id later becomes
                        // "productsTypeVal" in the daily map.
                        it.toObject(SortMosque::class.java)?.let { it1 ->
                            items.add(SortMosqueItem(uid, it1, this.requireActivity()))
                        }
                    }
                    // Delivers the list even when it is empty, which clears the shown list.
                    onListen(items)
                }
            }
    }
    /**
     * Builds a new layout manager and adapter on each call, so every snapshot replaces the adapter
     * and resets the list.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.sortMosqueRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Keeps the new section so the field always refers to what is on screen.
                sortMosqueSection = Section(item)
                add(sortMosqueSection!!)
                // The same `onItemClick` instance is attached to every new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Only `SortMosqueItem` taps act. The dialog, its spinner and its buttons are created fresh
     * per tap, but they share the fragment-level fields for unit labels and selection.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is SortMosqueItem) {
            val sortMosqueItem = item as SortMosqueItem
            val sortMosque = sortMosqueItem.sortMosque

            // Same chained selection as the title, but the fallback is an empty string and the
            // values come from the tapped item's fields. For example, with "it" the value is
            // `sortMosque.it`, and an unknown code gives "", so the toast and dialog title are
            // blank.
            val settingsCountryVal =
                if (language== "ar") sortMosque.ar else ""
            val settingsCountry =
                if (language== "en") sortMosque.en else settingsCountryVal
            val settingsCountryEs =
                if (language== "es") sortMosque.es else settingsCountry
            val settingsCountryFr =
                if (language== "fr") sortMosque.fr else settingsCountryEs
            val settingsCountryPt =
                if (language== "pt") sortMosque.pt else settingsCountryFr
            val settingsCountryZh =
                if (language== "zh") sortMosque.zh else settingsCountryPt
            val settingsCountryHi =
                if (language== "hi") sortMosque.hi else settingsCountryZh
            val settingsCountryFa =
                if (language== "fa") sortMosque.fa else settingsCountryHi
            val settingsCountryDe =
                if (language== "de") sortMosque.de else settingsCountryFa
            val settingsCountryPs =
                if (language== "ps") sortMosque.ps else settingsCountryDe
            val settingsCountryTr =
                if (language== "tr") sortMosque.tr else settingsCountryPs
            val settingsCountryBn =
                if (language== "bn") sortMosque.bn else settingsCountryTr
            val settingsCountryRu =
                if (language== "ru") sortMosque.ru else settingsCountryBn
            val settingsCountryJa =
                if (language== "ja") sortMosque.ja else settingsCountryRu
            val settingsCountryJv =
                if (language== "jv") sortMosque.jv else settingsCountryJa
            val settingsCountryMs =
                if (language== "ms") sortMosque.ms else settingsCountryJv
            val settingsCountryPa =
                if (language== "pa") sortMosque.pa else settingsCountryMs
            val settingsCountryVi =
                if (language== "vi") sortMosque.vi else settingsCountryPa
            val settingsCountryIt =
                if (language== "it") sortMosque.it else settingsCountryVi
            val settingsCountryUr =
                if (language== "ur") sortMosque.ur else settingsCountryIt
            val settingsCountryUrCode = if (language== "ur") sortMosque.ur else settingsCountryUr
            // The language code "in" reads the property `ind`, and the maps below write it under
            // the key "in" or "inProduct".
            val settingsCountryIndonesianCode =
                if (language== "in") sortMosque.ind else settingsCountryUrCode
            val settingsCountryAm =
                if (language== "am") sortMosque.am else settingsCountryIndonesianCode
            val settingsCountrySw =
                if (language== "sw") sortMosque.sw else settingsCountryAm
            val settingsCountryKo =
                if (language== "ko") sortMosque.ko else settingsCountrySw
            val settingsCountryUk =
                if (language== "uk") sortMosque.uk else settingsCountryKo
            val settingsCountrySq =
                if (language== "sq") sortMosque.sq else settingsCountryUk
            val settingsCountryPl =
                if (language== "pl") sortMosque.pl else settingsCountrySq
            val settingsCountryEl =
                if (language== "el") sortMosque.el else settingsCountryPl
            val settingsCountryTh =
                if (language== "th") sortMosque.th else settingsCountryEl
            val settingsCountryTa =
                if (language== "ta") sortMosque.ta else settingsCountryTh
            val settingsCountryTe =
                if (language== "te") sortMosque.te else settingsCountryTa
            val settingsCountryMr =
                if (language== "mr") sortMosque.mr else settingsCountryTe
             // Used both for the toast and as the dialog title.
             val content=settingsCountryMr
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
            // Inflated without a parent, because the dialog supplies the container through
            // `setView`.
            val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_mosque_add, null)
            val buttonDialogMosqueCancel = dialogLayout.findViewById<Button>(R.id.buttonDialogMosqueCancel)
            val editTextDialogMosque = dialogLayout.findViewById<EditText>(R.id.editTextDialogMosque)
            val buttonDialogMosqueAdd = dialogLayout.findViewById<Button>(R.id.buttonDialogMosqueAdd)
            val imageDialogMosque = dialogLayout.findViewById<ImageView>(R.id.imageDialogMosque)
            val spinnerDialogMosque = dialogLayout.findViewById<Spinner>(R.id.spinnerDialogMosque)
            val builder = AlertDialog.Builder(context)
                .setView(dialogLayout)
                .setTitle(content)

            // `show()` returns the created dialog. It is kept so the add flow and the cancel
            // button can dismiss it.
            val  mAlertDialog = builder.show()
            // An empty image URL skips Glide and shows the placeholder drawable directly.
            // Otherwise the placeholder shows while Glide loads.
            if (sortMosque.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(sortMosque.image)
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialogMosque)
            } else {
                imageDialogMosque.setImageResource(R.drawable.image_ss)
            }

            // Unit 0 hides the spinner but keeps its space, and leaves `productsUnitMeasurement`
            // as it was. The adapter below is still filled, and the stored "unite" keeps whatever
            // index was last selected.
            if (sortMosque.sortMosqueUnit == 0) {
                spinnerDialogMosque.visibility = View.INVISIBLE
            }
            // Units 1, 2 and 3 each swap in four localized labels. The index stored on submit
            // refers to a position in the set chosen here, so position 1 means kilogram for units
            // 1 and 2, but a different label for unit 3. Any other value keeps the previous set.
            if (sortMosque.sortMosqueUnit == 1) {
                productsUnitMeasurement= arrayOf(
                    context?.getString(R.string.pound).toString(),
                    context?.getString(R.string.kilogram).toString(),
                    context?.getString(R.string.quintal).toString(),
                    context?.getString(R.string.tons).toString()
                )
            }
            if (sortMosque.sortMosqueUnit == 2) {
                productsUnitMeasurement= arrayOf(
                    context?.getString(R.string.bag).toString(),
                    context?.getString(R.string.kilogram).toString(),
                    context?.getString(R.string.quintal).toString(),
                    context?.getString(R.string.tons).toString()
                )
            }
            if (sortMosque.sortMosqueUnit == 3) {
                productsUnitMeasurement= arrayOf(
                    context?.getString(R.string.trailer).toString(),
                    context?.getString(R.string.semi_trailer).toString(),
                    context?.getString(R.string.semi_tipper).toString(),
                    context?.getString(R.string.tipper).toString()
                )
            }
            // The adapter is built from the array as it stands at this point. A later change to
            // the field does not alter this spinner.
            val spinner: Spinner = spinnerDialogMosque
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item, productsUnitMeasurement
            )
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinner.adapter = adapter
            spinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View, position: Int, id: Long
                ) {
                    // Stores only the index, not the label, and it is shared by all dialogs.
                    productsUnitMeasurementVar = position.toInt()
                    Toast.makeText(
                        context,
                        "Spinner selected : " + parent.getItemAtPosition(position),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onNothingSelected(
                    parent: AdapterView<*>
                ) {
                }
            }

            // Checks run in order: first that a quantity was typed, then that the profile has
            // loaded. Only after both pass are the three maps built and written.
            buttonDialogMosqueAdd.setOnClickListener {

                // The quantity is kept as the raw text, never parsed, and stored as "uniteVal" or
                // "quantity".
                val unite = editTextDialogMosque.text.toString()
                // An empty quantity puts an error on the field and writes nothing.
                if (unite.isEmpty()) {
                    editTextDialogMosque.error = getString(R.string.enter_numbers)
                    editTextDialogMosque.requestFocus()
                } else if (!::country.isInitialized) {
                    // The profile callback has not run yet, or the profile could not be read, so
                    // nothing is written and the dialog stays open.
                    Toast.makeText(context, "please wait", Toast.LENGTH_SHORT).show()
                } else {
            // The item's names in every language plus the quantity, unit, user and dates. This
            // same map goes to the three maps/ paths and to the history entry.
            val populationMap = hashMapOf(
                "uniteVal" to unite,
                "name" to usersName,
                "currentMosqueId" to currentUsersId,
                "unite" to productsUnitMeasurementVar,
                "ar" to sortMosque.ar,
                "en" to sortMosque.en,
                "fr" to sortMosque.fr,
                "pt" to sortMosque.pt,
                "es" to sortMosque.es,
                "zh" to sortMosque.zh,
                "fa" to sortMosque.fa,
                "hi" to sortMosque.hi,
                "de" to sortMosque.de,
                "ps" to sortMosque.ps,
                "tr" to sortMosque.tr,
                "bn" to sortMosque.bn,
                "ru" to sortMosque.ru,
                "ja" to sortMosque.ja,
                "jv" to sortMosque.jv,
                "ms" to sortMosque.ms,
                "pa" to sortMosque.pa,
                "vi" to sortMosque.vi,
                "it" to sortMosque.it,
                "ur" to sortMosque.ur,
                "in" to sortMosque.ind,
                "ko" to sortMosque.ko,
                "uk" to sortMosque.uk,
                "sw" to sortMosque.sw,
                "pl" to sortMosque.pl,
                "el" to sortMosque.el,
                "am" to sortMosque.am,
                "sq" to sortMosque.sq,
                "th" to sortMosque.th,
                "ta" to sortMosque.ta,
                "te" to sortMosque.te,
                "mr" to sortMosque.mr,
                "sortMosqueUnit" to sortMosque.sortMosqueUnit,
                "image" to sortMosque.image,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "dateOfProduction" to dateOfProduction
            )
            // The item's names and image with *Product keys, plus quantity and unit. Written to
            // the user's own booking document.
            val mosqueBookingMap = hashMapOf(
                "uniteVal" to unite,
                "unite" to productsUnitMeasurementVar,
                "arProduct" to sortMosque.ar,
                "enProduct" to sortMosque.en,
                "frProduct" to sortMosque.fr,
                "ptProduct" to sortMosque.pt,
                "esProduct" to sortMosque.es,
                "zhProduct" to sortMosque.zh,
                "faProduct" to sortMosque.fa,
                "hiProduct" to sortMosque.hi,
                "deProduct" to sortMosque.de,
                "psProduct" to sortMosque.ps,
                "trProduct" to sortMosque.tr,
                "bnProduct" to sortMosque.bn,
                "ruProduct" to sortMosque.ru,
                "jaProduct" to sortMosque.ja,
                "jvProduct" to sortMosque.jv,
                "msProduct" to sortMosque.ms,
                "paProduct" to sortMosque.pa,
                "viProduct" to sortMosque.vi,
                "itProduct" to sortMosque.it,
                "urProduct" to sortMosque.ur,
                "inProduct" to sortMosque.ind,
                "koProduct" to sortMosque.ko,
                "ukProduct" to sortMosque.uk,
                "swProduct" to sortMosque.sw,
                "plProduct" to sortMosque.pl,
                "elProduct" to sortMosque.el,
                "amProduct" to sortMosque.am,
                "sqProduct" to sortMosque.sq,
                "thProduct" to sortMosque.th,
                "taProduct" to sortMosque.ta,
                "teProduct" to sortMosque.te,
                "mrProduct" to sortMosque.mr,
                "sortMosqueUnit" to sortMosque.sortMosqueUnit,
                "imageProduct" to sortMosque.image
            )

                    // The richest record: the item's names under plain keys, the parent mosque's
                    // names under *Product keys taken from the fields filled in `onStart`, and the
                    // user's profile and location. Written to both daily paths.
                    val mosqueDailyMap = hashMapOf(
                        "productsTypeVal" to sortMosqueItem.uid,
                        "quantity" to unite,
                        "sortUnit" to sortMosque.sortMosqueUnit,
                        "unite" to productsUnitMeasurementVar,
                        "ar" to sortMosque.ar,
                        "en" to sortMosque.en,
                        "fr" to sortMosque.fr,
                        "pt" to sortMosque.pt,
                        "es" to sortMosque.es,
                        "zh" to sortMosque.zh,
                        "fa" to sortMosque.fa,
                        "hi" to sortMosque.hi,
                        "de" to sortMosque.de,
                        "ps" to sortMosque.ps,
                        "tr" to sortMosque.tr,
                        "bn" to sortMosque.bn,
                        "ru" to sortMosque.ru,
                        "ja" to sortMosque.ja,
                        "jv" to sortMosque.jv,
                        "ms" to sortMosque.ms,
                        "pa" to sortMosque.pa,
                        "vi" to sortMosque.vi,
                        "it" to sortMosque.it,
                        "ur" to sortMosque.ur,
                        "th" to sortMosque.th,
                        "ta" to sortMosque.ta,
                        "te" to sortMosque.te,
                        "mr" to sortMosque.mr,
                        "in" to sortMosque.ind,
                        "ko" to sortMosque.ko,
                        "uk" to sortMosque.uk,
                        "sw" to sortMosque.sw,
                        "pl" to sortMosque.pl,
                        "el" to sortMosque.el,
                        "am" to sortMosque.am,
                        "sq" to sortMosque.sq,
                        "image" to sortMosque.image,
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
                        "codeRef" to sortMosque.codeRef,
                        "city" to city,
                        "state" to state,
                        "country" to country,
                        "job" to userJob,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )
                // Path daily/{yearNow}/{dayNow}/{country}/{state}/{city}/main/{hour minute second
                // uid}. Like all writes here it is independent of the others, not part of a batch.
                // Its outcome is only logged, so a failure here does not stop the navigation that
                // follows the history write.
                db.collection("daily").document(yearNow).collection(dayNow)
                    .document(country)
                    .collection(state).document(city)
                    .collection("main")
                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId").set(
                        mosqueDailyMap,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                                Log.d("ContentValues", "DocumentSnapshot successfully written!")
                            }
                        .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

                // Same record at the state level, where the literal "mosque" takes the place of
                // the city document.
                db.collection("daily").document(yearNow).collection(dayNow)
                    .document(country)
                    .collection(state).document("mosque")
                    .collection("main")
                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId").set(
                        mosqueDailyMap,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                                Log.d("ContentValues", "DocumentSnapshot successfully written!")
                            }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

                // Merges into users/{uid}/mosque/{newMosqueAddId}. Because of merge, fields not in
                // this map are kept, and repeated submits overwrite the quantity and unit.
                db.collection("users").document(currentUsersId).collection("mosque")
                    .document(this.arguments?.getString("newMosqueAddId").toString()).set(
                        mosqueBookingMap,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                                Log.d("ContentValues", "DocumentSnapshot successfully written!")
                            }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }
                // The same population map is written at the city, state and country levels of
                // maps/, under the mosque and booking ids. Each level is a separate write with its
                // own logged result.
                db.collection("maps").document(country)
                    .collection("state").document(state)
                    .collection("city").document(city)
                    .collection("mosque").document(this.arguments?.getString("mosque").toString())
                    .collection("mosque")
                    .document(this.arguments?.getString("newMosqueAddId").toString()).set(
                        populationMap,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                            Log.d("ContentValues", "DocumentSnapshot successfully written!")
                        }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }
                // State level: the city segment is left out of the path.
                db.collection("maps").document(country)
                    .collection("state").document(state)
                    .collection("mosque").document(this.arguments?.getString("mosque").toString())
                    .collection("mosque")
                    .document(this.arguments?.getString("newMosqueAddId").toString()).set(
                        populationMap,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                            Log.d("ContentValues", "DocumentSnapshot successfully written!")
                        }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }
                // Country level: both the state and city segments are left out.
                db.collection("maps").document(country)
                    .collection("mosque").document(this.arguments?.getString("mosque").toString())
                    .collection("mosque")
                    .document(this.arguments?.getString("newMosqueAddId").toString()).set(
                        populationMap,
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                            Log.d("ContentValues", "DocumentSnapshot successfully written!")
                        }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }
                // The history document id comes from a format with minute resolution, so two
                // submits within the same minute merge into one entry. The format depends on the
                // device locale.
                db.collection("users").document(currentUsersId)
                    .collection("History").document("mosque").collection(
                        this.arguments?.getString("newMosqueAddId").toString()
                    )
                    .document(yearNow).collection(dayOfYearNow)
                    .document(
                        SimpleDateFormat(
                            "yyy.MMMM M.dd GGG hh:mm aaa",
                            Locale.getDefault()
                        ).format(
                            Date()
                        )
                    )
                    .set(populationMap, SetOptions.merge())
                    .addOnSuccessListener {
                        // Navigation and dismissal happen only in this success handler. If the
                        // history write fails, the dialog stays open and the earlier writes may
                        // already have been applied.
                        val bundle = bundleOf("mosque" to this.arguments?.getString("mosque").toString())
                        view.findNavController()
                            .navigate(R.id.action_sortMosqueFragment_to_propertiesMosqueFragment, bundle)
                        // Dismisses the dialog after navigation has started.
                        mAlertDialog.dismiss()
                                Log.d("ContentValues", "DocumentSnapshot successfully written!")
                            }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }
            }
            }
            // Closes the dialog without writing. The unit selection stays in the fragment field.
            buttonDialogMosqueCancel.setOnClickListener {
                mAlertDialog.dismiss()
            }
        }
    }
    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * Capabilities are read for the current active network only.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // No active network gives null capabilities, so the result is false.
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
    /**
     * Reads users/{uid}. onComplete runs only when the document exists and maps to UsersJobAdd.
     * A failure is only logged.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // The uid is read again at call time, so if no user is signed in, the template produces
        // the path "users/null".
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // `toObject` gives null for a missing document, and then `onComplete` is not
                // called.
                it.toObject(UsersJobAdd::class.java)?.let {
                    onComplete(it)
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }
}
