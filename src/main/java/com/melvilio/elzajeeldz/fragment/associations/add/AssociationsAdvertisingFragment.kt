/*
 * Lets a signed-in user pick an item from a Firestore-backed list for an association type and
 * record a price and unit for it, copying that record to several Firestore paths. Navigation
 * arguments (associationsName, associationsType, associationsClassification, newAssociationsAddId,
 * nameAdvertising) choose which documents are read and where records go. onCreateView attaches a
 * snapshot listener that rebuilds the RecyclerView through initRecyclerView. onViewCreated sets
 * the toolbar title and the date and time fields, and onStart loads the user profile and then the
 * association document into fields. A list click opens a dialog whose add button reads those
 * fields, so it ignores taps until the profile has loaded.
 */
package com.melvilio.elzajeeldz.fragment.associations.add

import android.app.AlertDialog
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsAdvertisingBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.associations.add.AssociationsAdvertising
import com.melvilio.elzajeeldz.recyclerview.associations.add.AssociationsAdvertisingItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fields below are filled asynchronously by onStart and read later by the add button, so their
 * values depend on which Firestore callbacks have finished by the time of the tap.
 */
class AssociationsAdvertisingFragment : Fragment() {
    private lateinit var binding: FragmentAssociationsAdvertisingBinding
    /**
     * Firebase.firestore and the lazy FirebaseFirestore.getInstance() below both give the default
     * Firestore instance, so db and firestoreInstance reach the same database.
     */
    private val db = Firebase.firestore
    private lateinit var usersName: String
    private lateinit var profileImage: String
    /**
     * The productsXx fields start as English language names and are replaced in onStart by the
     * matching language field of the association document; they end up as the "xxProduct" values
     * of the daily record, so if that document is missing or the read fails these defaults are
     * written instead.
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
    /**
     * Formatted once when the fragment object is built, in the device locale with pattern "h:mm a"
     * (for example "3:07 PM"), and never refreshed, so every daily record from this instance
     * carries that same "time" value.
     */
    private var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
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
    private var associationsImage = ""
    /**
     * city, state and country are set only in the profile callback in onStart and are used as
     * Firestore path segments in the add handler; reading them earlier throws, which is why that
     * handler checks usersName first.
     */
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    /**
     * The text "null" is kept until the profile callback replaces it with the profile's
     * association name.
     */
    private var associationsName: String = "null"
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Hour, minute and second parts of the daily document id; onViewCreated sets them first, and
     * each add sets them again just before writing.
     */
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * Read when the fragment is constructed; the non-null assertion means a user must already be
     * signed in, or creating this fragment throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private lateinit var phone: String
    private var userJob: String? = null
    private var userOccupation: String? = null
    private lateinit var userSector: String
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    /**
     * Labels shown in the dialog's unit spinner. Being a field, an array set by one click stays in
     * place for later clicks, so an item whose sortMosqueUnit is not 1, 2 or 3 shows whatever
     * array was set last.
     */
    private var productsUnitMeasurement = arrayOf("pound", "kilogram", "Quintal", "Tonne")
    /**
     * Index of the chosen spinner row, saved as "unite". It is only changed by the spinner
     * callback, so it can still hold the index picked in an earlier dialog.
     */
    private var productsUnitMeasurementVar = 0
    private var job = "null"
    /**
     * Replaced by a new Section on every snapshot that initRecyclerView handles.
     */
    private lateinit var associationsSection: Section
    /**
     * Registration of the list listener; it is made in onCreateView and removed in onDestroyView
     * so that snapshots stop once the view is gone.
     */
    private var mosqueListenerRegistration: ListenerRegistration? = null
    /**
     * Calendar.MONTH counts from zero, so January is stored as "0". dayNow and dayOfYearNow both
     * hold DAY_OF_YEAR, for example "32" on 1 February.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Fixed at construction as "dd/MM/yyyy"; each record's "date" is formatted again at tap time,
     * so the two can differ if the fragment stays open past midnight.
     */
    private var dateOfProduction = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    /**
     * Runs on every start, after onViewCreated, so the profile and association reads happen again
     * each time the user comes back to this screen.
     */
    override fun onStart() {
        super.onStart()
        // Shared marker that sortMosqueListener checks; only while it names this fragment do
        // snapshots update the list.
        aFragmentView = "AssociationsAdvertisingFragment"
        // Each assignment below happens inside one callback, so once usersName is set the other
        // profile fields are set as well.
        getUsersJobAdd { user ->
            usersName = user.name
            profileImage = user.profileImage
            job = user.job
            userJob = user.jobDaily
            userSector = user.sector
            userOccupation = user.occupation
            usersName = user.name
            phone = user.phone
            city = user.city
            state = user.state
            country = user.country
            associationsName = user.associationsName
            latitudeVar = user.latitudeVar
            longitudeVar = user.longitudeVar
            // The association document id comes from the profile's associationsName, not from the
            // navigation arguments used elsewhere in this class.
            val docRef = db.collection("associations").document(user.associationsName)
            docRef
                .get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // getString returns null when a field is absent, and Kotlin's toString on
                        // null gives the text "null", so a missing language field is stored as
                        // "null" rather than keeping the default name.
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
                        associationsImage = document.getString("image").toString()
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }

        // These repeat the values onViewCreated set; the time parts are left as onViewCreated set
        // them.
        val c = Calendar.getInstance()
        yearNow = c[Calendar.YEAR].toString()
        monthNow = c[Calendar.MONTH].toString()
        dayNow = c[Calendar.DAY_OF_YEAR].toString()
        dayOfYearNow = c[Calendar.DAY_OF_YEAR].toString()
    }
    /**
     * Reads the type document once to title the screen, then sets the time fields and the back
     * handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If an argument is absent, getString gives null and toString turns it into the text
        // "null", which then serves as the document id.
        val docRef = db.collection("associations")
            .document(arguments?.getString("associationsName").toString())
            .collection("associations advertising").document(arguments?.getString("associationsType").toString())
        docRef
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Picks the title for the current language: it starts from the "ar" field when
                    // the language is "ar" and from the literal "Country" otherwise, then any
                    // matching check below replaces it. For example, "de" reads the "de" field,
                    // while a code with no check, such as "nl", keeps "Country".
                    val titleName = if (language == "ar")
                        document.getString("ar").toString()
                    else
                        "Country"
                    var titleName2 = titleName
                    if (language.toString() == "en") {
                        // This inner titleName shadows the outer one; only titleName2 carries the
                        // result forward.
                        val titleName = document.getString("en").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "es") {
                        val titleName = document.getString("es").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "fr") {
                        val titleName = document.getString("fr").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "pt") {
                        val titleName = document.getString("pt").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "zh") {
                        val titleName = document.getString("zh").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "hi") {
                        val titleName = document.getString("hi").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "fa") {
                        val titleName = document.getString("fa").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "it") {
                        val titleName = document.getString("it").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "vi") {
                        val titleName = document.getString("vi").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "jv") {
                        val titleName = document.getString("jv").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "pa") {
                        val titleName = document.getString("pa").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "bn") {
                        val titleName = document.getString("bn").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "ru") {
                        val titleName = document.getString("ru").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "ja") {
                        val titleName = document.getString("ja").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "tr") {
                        val titleName = document.getString("tr").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "de") {
                        val titleName = document.getString("de").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "ps") {
                        val titleName = document.getString("ps").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "ur") {
                        val titleName = document.getString("ur").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "ms") {
                        val titleName = document.getString("ms").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "in") {
                        val titleName = document.getString("in").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "uk") {
                        val titleName = document.getString("uk").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "am") {
                        val titleName = document.getString("am").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "sw") {
                        val titleName = document.getString("sw").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "ko") {
                        val titleName = document.getString("ko").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "el") {
                        val titleName = document.getString("el").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "sq") {
                        val titleName = document.getString("sq").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "pl") {
                        val titleName = document.getString("pl").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "th") {
                        val titleName = document.getString("th").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "te") {
                        val titleName = document.getString("te").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "ta") {
                        val titleName = document.getString("ta").toString()
                        titleName2 = titleName
                    }
                    if (language.toString() == "mr") {
                        val titleName = document.getString("mr").toString()
                        titleName2 = titleName
                    }
                    // The safe cast and calls make this a no-op when the host is not an
                    // AppCompatActivity or has no support action bar.
                    val activity = activity as? AppCompatActivity
                    val actionBar = activity?.supportActionBar
                    actionBar?.title = titleName2
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // These are read once per view; each add takes the time parts of the daily document id
        // again from the clock.
        val c = Calendar.getInstance()
        yearNow = c[Calendar.YEAR].toString()
        monthNow = c[Calendar.MONTH].toString()
        dayNow = c[Calendar.DAY_OF_YEAR].toString()
        dayOfYearNow = c[Calendar.DAY_OF_YEAR].toString()
        timeValMinute = c[Calendar.MINUTE].toString()
        timeValSecond = c[Calendar.SECOND].toString()
        // HOUR_OF_DAY runs 0–23, so times after noon appear as 13 and above in the document id.
        timeValHour = c[Calendar.HOUR_OF_DAY].toString()
        // Tied to viewLifecycleOwner, so the callback goes away with the view. Back passes four of
        // the incoming arguments on to the type screen, and a missing one arrives there as the
        // text "null".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = bundleOf(
                "name" to arguments?.getString("name").toString(),
                "associationsClassification" to arguments?.getString("associationsClassification").toString(),
                "newAssociationsAddId" to arguments?.getString("newAssociationsAddId").toString(),
                "associationsName" to arguments?.getString("associationsName").toString()
            )
            view.findNavController().navigate(R.id.action_associationsAdvertisingFragment_to_associationsTypeFragment, bundle)
        }
    }

    /**
     * The listener is attached here, and each snapshot it delivers goes to initRecyclerView, which
     * needs binding, so binding must already be assigned when the first snapshot is handled.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mosqueListenerRegistration = sortMosqueListener(::initRecyclerView)
        binding = FragmentAssociationsAdvertisingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener is removed before super so that no later snapshot reaches the binding of a
     * destroyed view.
     */
    override fun onDestroyView() {
        mosqueListenerRegistration?.remove()
        mosqueListenerRegistration = null
        super.onDestroyView()
    }
    /**
     * Listens to the "associations" subcollection under the chosen type document and hands the
     * full converted list to onListen on every change; listener errors are dropped without a
     * message.
     */
    private fun sortMosqueListener(onListen:(List<Item>) -> Unit): ListenerRegistration {
        return db.collection("associations")
            .document(arguments?.getString("associationsName").toString())
            .collection("associations advertising").document(arguments?.getString("associationsType").toString()).collection("associations")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                // A snapshot that arrives while another fragment has set the marker is ignored,
                // and the list is only rebuilt by a later snapshot.
                if (aFragmentView == "AssociationsAdvertisingFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends the callback without touching the list.
                    val documents = (snapshot ?: return@addSnapshotListener).documents
                    documents.forEach { document ->
                        val id = document.id
                        // Documents that toObject turns into null are left out, so the list can be
                        // shorter than the snapshot.
                        val mosque = document.toObject<AssociationsAdvertising>()

                        if (mosque != null) {
                            // requireActivity throws if the fragment is detached when a snapshot
                            // arrives.
                            items.add(AssociationsAdvertisingItem(id, mosque,requireActivity()))
                        }
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Each call builds a fresh layout manager, adapter and Section holding all items, so the list
     * is replaced as a whole rather than updated item by item.
     */
    fun initRecyclerView(items:List<Item>) {
        binding.associationsAdRecycler.apply{
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                associationsSection = Section(items)
                add(associationsSection)
                // The same onItemClick listener is attached again to every new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Built when the fragment is constructed; on a click it finds the item's name for the current
     * language, then opens the price dialog and does the writes.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AssociationsAdvertisingItem) {
            var mosqueName = ""
            // Same choice rule as the title: "ar" sets the name first and each matching check
            // replaces it. Language "in" reads the property ind, and a code with no check keeps
            // the starting value.
            mosqueName = if (language == "ar")
                item.associationsAdvertising.ar
            else
                mosqueName
            if (language == "en"){
                mosqueName = item.associationsAdvertising.en
            }
            if (language == "es"){
                mosqueName = item.associationsAdvertising.es
            }
            if (language == "fr"){
                mosqueName = item.associationsAdvertising.fr
            }
            if (language == "pt"){
                mosqueName = item.associationsAdvertising.pt
            }
            if (language == "zh"){
                mosqueName = item.associationsAdvertising.zh
            }
            if (language == "hi"){
                mosqueName = item.associationsAdvertising.hi
            }
            if (language == "fa"){
                mosqueName = item.associationsAdvertising.fa
            }
            if (language == "de"){
                mosqueName = item.associationsAdvertising.de
            }
            if (language == "ps"){
                mosqueName = item.associationsAdvertising.ps
            }
            if (language == "tr"){
                mosqueName = item.associationsAdvertising.tr
            }
            if (language == "bn"){
                mosqueName = item.associationsAdvertising.bn
            }
            if (language == "ru"){
                mosqueName = item.associationsAdvertising.ru
            }
            if (language == "ja"){
                mosqueName = item.associationsAdvertising.ja
            }
            if (language == "jv"){
                mosqueName = item.associationsAdvertising.jv
            }
            if (language == "ms"){
                mosqueName = item.associationsAdvertising.ms
            }
            if (language == "pa"){
                mosqueName = item.associationsAdvertising.pa
            }
            if (language == "vi"){
                mosqueName = item.associationsAdvertising.vi
            }
            if (language == "it"){
                mosqueName = item.associationsAdvertising.it
            }
            if (language == "ur"){
                mosqueName = item.associationsAdvertising.ur
            }
            if (language == "ur"){
                mosqueName = item.associationsAdvertising.ur
            }
            if (language == "in"){
                mosqueName = item.associationsAdvertising.ind
            }
            if (language == "am"){
                mosqueName = item.associationsAdvertising.am
            }
            if (language == "sw"){
                mosqueName = item.associationsAdvertising.sw
            }
            if (language == "ko"){
                mosqueName = item.associationsAdvertising.ko
            }
            if (language == "uk"){
                mosqueName = item.associationsAdvertising.uk
            }
            if (language == "sq"){
                mosqueName = item.associationsAdvertising.sq
            }
            if (language == "pl"){
                mosqueName = item.associationsAdvertising.pl
            }
            if (language == "el"){
                mosqueName = item.associationsAdvertising.el
            }
            if (language == "th"){
                mosqueName = item.associationsAdvertising.th
            }
            if (language == "ta"){
                mosqueName = item.associationsAdvertising.ta
            }
            if (language == "te"){
                mosqueName = item.associationsAdvertising.te
            }
            if (language == "mr"){
                mosqueName = item.associationsAdvertising.mr
            }
            Toast.makeText(context, mosqueName, Toast.LENGTH_SHORT).show()
            // Inflated with a null parent, because the dialog adds the view itself through
            // setView.
            var productsViewVar = LayoutInflater.from(context).inflate(R.layout.dialog_mosque_add, null)
            val productsCancel = productsViewVar.findViewById<Button>(R.id.buttonDialogMosqueCancel)
            val editTextDialogMosqueAdd = productsViewVar.findViewById<EditText>(R.id.editTextDialogMosque)
            val productsAddNoMeasurement = productsViewVar.findViewById<Button>(R.id.buttonDialogMosqueAdd)
            val productsIcon = productsViewVar.findViewById<ImageView>(R.id.imageDialogMosque)
            val spinnerDialogMosque = productsViewVar.findViewById<Spinner>(R.id.spinnerDialogMosque)

            // show() returns the live dialog, which is kept so it can be closed by cancel or after
            // the history write succeeds.
            var mAlertDialogBuilder = AlertDialog.Builder(context).setView(productsViewVar).setTitle(mosqueName)
            var mAlertDialog = mAlertDialogBuilder.show()

            // Loads a non-empty image URL through Glide with a placeholder; an empty URL shows the
            // placeholder drawable at once.
            if (item.associationsAdvertising.image.isNotEmpty())
                GlideApp.with(requireContext()).load(item.associationsAdvertising.image).placeholder(R.drawable.image_ss)
                    .into(productsIcon)
            else {
                productsIcon.setImageResource(R.drawable.image_ss)
            }
            // INVISIBLE hides the spinner but keeps its space in the layout; its adapter is still
            // set below.
            if (item.associationsAdvertising.sortMosqueUnit == 0) {
                spinnerDialogMosque.visibility = View.INVISIBLE
            }
            // Codes 1, 2 and 3 each load four localized labels, and the saved index refers to this
            // order. For example, code 2 with row 0 means bag.
            if (item.associationsAdvertising.sortMosqueUnit == 1) {
                productsUnitMeasurement = arrayOf(
                    context?.getString(R.string.pound).toString(),
                    context?.getString(R.string.kilogram).toString(),
                    context?.getString(R.string.quintal).toString(),
                    context?.getString(R.string.tons).toString(),
                )
            }
            if (item.associationsAdvertising.sortMosqueUnit == 2) {
                productsUnitMeasurement = arrayOf(
                    context?.getString(R.string.bag).toString(),
                    context?.getString(R.string.kilogram).toString(),
                    context?.getString(R.string.quintal).toString(),
                    context?.getString(R.string.tons).toString(),
                )
            }
            if (item.associationsAdvertising.sortMosqueUnit == 3) {
                productsUnitMeasurement = arrayOf(
                    context?.getString(R.string.trailer).toString(),
                    context?.getString(R.string.semi_trailer).toString(),
                    context?.getString(R.string.semi_tipper).toString(),
                    context?.getString(R.string.tipper).toString(),
                )
            }
            // Uses the array chosen above, which for codes other than 1, 2 and 3 is the array left
            // from an earlier click or the English default.
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item, productsUnitMeasurement
            )
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerDialogMosque.adapter = adapter
            spinnerDialogMosque.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View, position: Int, id: Long
                    ) {
                        // Only the row index is kept; which unit it names depends on the item's
                        // sortMosqueUnit, which is saved next to it.
                        productsUnitMeasurementVar = position
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
            // The add button checks the input, builds two maps and starts seven independent
            // writes; only the last write, to history, navigates away and closes the dialog.
            productsAddNoMeasurement.setOnClickListener {
                val editTextProductsNoMeasurement = editTextDialogMosqueAdd.text.toString()
                // The text is not parsed, so any non-empty input is stored as the price string
                // just as typed.
                if (editTextProductsNoMeasurement.isEmpty()) {
                    editTextDialogMosqueAdd.error = getString(R.string.enter_numbers)
                    editTextDialogMosqueAdd.requestFocus()
                    // An empty field leaves the dialog open with an error, and nothing is written.
                    return@setOnClickListener
                }
                // If the profile callback has not run yet, the tap does nothing and the dialog
                // stays open with no message.
                if (!::usersName.isInitialized) return@setOnClickListener
                // Per-user record: the item's names in every language, the user, unit index, price
                // text and dates. The same map is written to the user's own list, the three maps
                // paths and history.
                val newProductToAdd = hashMapOf(
                    "usersName" to usersName,
                    "profileImage" to profileImage,
                    "currentMosqueId" to currentUsersId,
                    "unite" to productsUnitMeasurementVar,
                    "ar" to item.associationsAdvertising.ar,
                    "en" to item.associationsAdvertising.en,
                    "fr" to item.associationsAdvertising.fr,
                    "pt" to item.associationsAdvertising.pt,
                    "es" to item.associationsAdvertising.es,
                    "zh" to item.associationsAdvertising.zh,
                    "fa" to item.associationsAdvertising.fa,
                    "hi" to item.associationsAdvertising.hi,
                    "de" to item.associationsAdvertising.de,
                    "ps" to item.associationsAdvertising.ps,
                    "tr" to item.associationsAdvertising.tr,
                    "bn" to item.associationsAdvertising.bn,
                    "ru" to item.associationsAdvertising.ru,
                    "ja" to item.associationsAdvertising.ja,
                    "jv" to item.associationsAdvertising.jv,
                    "ms" to item.associationsAdvertising.ms,
                    "pa" to item.associationsAdvertising.pa,
                    "vi" to item.associationsAdvertising.vi,
                    "it" to item.associationsAdvertising.it,
                    "ur" to item.associationsAdvertising.ur,
                    "in" to item.associationsAdvertising.ind,
                    "ko" to item.associationsAdvertising.ko,
                    "uk" to item.associationsAdvertising.uk,
                    "sw" to item.associationsAdvertising.sw,
                    "pl" to item.associationsAdvertising.pl,
                    "el" to item.associationsAdvertising.el,
                    "am" to item.associationsAdvertising.am,
                    "sq" to item.associationsAdvertising.sq,
                    "th" to item.associationsAdvertising.th,
                    "ta" to item.associationsAdvertising.ta,
                    "te" to item.associationsAdvertising.te,
                    "mr" to item.associationsAdvertising.mr,
                    "currentUsersId" to currentUsersId,
                    "nameAdvertising" to arguments?.getString("nameAdvertising").toString(),
                    "price" to editTextProductsNoMeasurement,
                    "sortMosqueUnit" to item.associationsAdvertising.sortMosqueUnit,
                    "image" to item.associationsAdvertising.image,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "dateOfProduction" to dateOfProduction
                )
                // Daily feed record: it adds the item's id as productsTypeVal, the
                // association-level names from the productsXx fields as "xxProduct", and location,
                // phone and coordinates from the profile.
                val associationsDailyAdd = hashMapOf(
                    "productsTypeVal" to item.uid,
                    "price" to editTextProductsNoMeasurement,
                    "ar" to item.associationsAdvertising.ar,
                    "en" to item.associationsAdvertising.en,
                    "fr" to item.associationsAdvertising.fr,
                    "pt" to item.associationsAdvertising.pt,
                    "es" to item.associationsAdvertising.es,
                    "zh" to item.associationsAdvertising.zh,
                    "fa" to item.associationsAdvertising.fa,
                    "hi" to item.associationsAdvertising.hi,
                    "de" to item.associationsAdvertising.de,
                    "ps" to item.associationsAdvertising.ps,
                    "tr" to item.associationsAdvertising.tr,
                    "bn" to item.associationsAdvertising.bn,
                    "ru" to item.associationsAdvertising.ru,
                    "ja" to item.associationsAdvertising.ja,
                    "jv" to item.associationsAdvertising.jv,
                    "ms" to item.associationsAdvertising.ms,
                    "pa" to item.associationsAdvertising.pa,
                    "vi" to item.associationsAdvertising.vi,
                    "it" to item.associationsAdvertising.it,
                    "ur" to item.associationsAdvertising.ur,
                    "th" to item.associationsAdvertising.th,
                    "ta" to item.associationsAdvertising.ta,
                    "te" to item.associationsAdvertising.te,
                    "mr" to item.associationsAdvertising.mr,
                    "in" to item.associationsAdvertising.ind,
                    "ko" to item.associationsAdvertising.ko,
                    "uk" to item.associationsAdvertising.uk,
                    "sw" to item.associationsAdvertising.sw,
                    "pl" to item.associationsAdvertising.pl,
                    "el" to item.associationsAdvertising.el,
                    "am" to item.associationsAdvertising.am,
                    "sq" to item.associationsAdvertising.sq,
                    "image" to item.associationsAdvertising.image,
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
                    "codeRef" to item.associationsAdvertising.codeRef,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "job" to job,
                    "sector" to userSector,
                    "phone" to phone,
                    "latitudeVar" to latitudeVar,
                    "longitudeVar" to longitudeVar,
                    "nameAdvertising" to arguments?.getString("nameAdvertising").toString()
                )
                // The id is the hour, minute and second without zero padding, followed by the uid.
                // For example, 14:05:09 gives "1459" plus the uid, and merge means a repeated id
                // updates the same document.
                val c = Calendar.getInstance()
                timeValMinute = c[Calendar.MINUTE].toString()
                timeValSecond = c[Calendar.SECOND].toString()
                timeValHour = c[Calendar.HOUR_OF_DAY].toString()
                // The path is daily/{year}/{day of year}/{country}/{state}/{city}/main/{time+uid}.
                db
                    .collection("daily")
                    .document(yearNow)
                    .collection(dayNow)
                    .document(country)
                    .collection(state)
                    .document(city)
                    .collection("main")
                    .document("${timeValHour}${timeValMinute}${timeValSecond}${currentUsersId}").set(associationsDailyAdd, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d("ContentValues", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

                // The same record under a "associations" document at state level instead of the
                // city document, with the same id, so it sits next to records from every city in
                // that state.
                db
                    .collection("daily")
                    .document(yearNow)
                    .collection(dayNow)
                    .document(country)
                    .collection(state)
                    .document("associations")
                    .collection("main")
                    .document("${timeValHour}${timeValMinute}${timeValSecond}${currentUsersId}").set(associationsDailyAdd, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d("ContentValues", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

                // The user's own copy, keyed by newAssociationsAddId, so adding again for the same
                // id merges into one document.
                db
                    .collection("users")
                    .document(currentUsersId)
                    .collection("associations")
                    .document(arguments?.getString("newAssociationsAddId").toString()).set(newProductToAdd, SetOptions.merge())
                    .addOnSuccessListener { Log.d("ContentValues", "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

                // City-level maps copy, nested under the association name and classification
                // arguments.
                db
                    .collection("maps")
                    .document(country)
                    .collection("state")
                    .document(state)
                    .collection("city")
                    .document(city)
                    .collection("associations")
                    .document(arguments?.getString("associationsName").toString())
                    .collection("associations")
                    .document(arguments?.getString("associationsClassification").toString())
                    .collection("associations")
                    .document(arguments?.getString("newAssociationsAddId").toString()).set(newProductToAdd, SetOptions.merge())
                    .addOnSuccessListener { Log.d("ContentValues", "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

                // The same copy at state level, without the city segment.
                db
                    .collection("maps")
                    .document(country)
                    .collection("state")
                    .document(state)
                    .collection("associations")
                    .document(arguments?.getString("associationsName").toString())
                    .collection("associations")
                    .document(arguments?.getString("associationsClassification").toString())
                    .collection("associations")
                    .document(arguments?.getString("newAssociationsAddId").toString()).set(newProductToAdd, SetOptions.merge())
                    .addOnSuccessListener { Log.d("ContentValues", "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

                // The same copy at country level, without state or city segments.
                db
                    .collection("maps")
                    .document(country)
                    .collection("associations")
                    .document(arguments?.getString("associationsName").toString())
                    .collection("associations")
                    .document(arguments?.getString("associationsClassification").toString())
                    .collection("associations")
                    .document(arguments?.getString("newAssociationsAddId").toString()).set(newProductToAdd, SetOptions.merge())
                    .addOnSuccessListener { Log.d("ContentValues", "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

                // The history document id is a timestamp with minute precision ("hh:mm aaa"), so
                // two adds within one minute merge into one history document. If this write fails,
                // only a log entry follows and the dialog stays open.
                db
                    .collection("users")
                    .document(currentUsersId)
                    .collection("History")
                    .document("associations")
                    .collection(arguments?.getString("newAssociationsAddId").toString())
                    .document(yearNow)
                    .collection(dayOfYearNow)
                    .document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(Date()))
                    .set(newProductToAdd, SetOptions.merge())
                    .addOnSuccessListener {
                        // Passes the incoming "mosque" argument on; if it is absent, the text
                        // "null" is passed.
                        val bundle = bundleOf(
                            "mosque" to arguments?.getString("mosque").toString()
                        )
                        // Here view is the clicked list row, not the dialog's button; the
                        // NavController is found through that row's view tree.
                        view.findNavController()
                            .navigate(R.id.action_associationsAdvertisingFragment_to_addAssociationsFragment, bundle)
                        mAlertDialog.dismiss()
                        Log.d("ContentValues", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

            }
            // Closes the dialog without writing anything.
            productsCancel.setOnClickListener {
                mAlertDialog.dismiss()
            }
        }
    }
    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; it
     * returns false when there is no active network or it has no capabilities.
     */
    fun isNetworkAvailable(): Boolean {
        // A null context fails this cast with an exception, so the fragment must be attached when
        // this is called.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Reads users/{uid} and passes the converted profile to onComplete. The callback never runs
     * when the document converts to null or the read fails, so the fields it sets stay unset and
     * adds are ignored.
     */
    private fun getUsersJobAdd(
        onComplete: (UsersJobAdd) -> Unit
    ) {
        // With no signed-in user the safe call puts the text "null" into the path.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                val user = it.toObject<UsersJobAdd>() ?: return@addOnSuccessListener
                onComplete(user)
            }
    }
}
