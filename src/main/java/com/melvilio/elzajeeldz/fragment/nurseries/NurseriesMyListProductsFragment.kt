/*
 * Shows the signed-in user's own nursery products under one nursery, genus and type path taken
 * from the fragment arguments, and lets the user list a tapped product with a price. onCreateView
 * registers a Firestore snapshot listener, and each result set is rebuilt into a Groupie Section
 * in the RecyclerView. onDestroyView removes that listener. onViewCreated sets the action bar
 * title from the type document in the current language and starts the reads that fill the user
 * fields. Tapping an item opens a price dialog, and Add writes the genus, type and product
 * documents plus up to three map copies chosen by level, once those fields have arrived.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesMyListProductsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * State is filled at different lifecycle points. Path segments are read from arguments on every
 * use, user fields arrive from asynchronous reads, and the listener registration lives from
 * onCreateView to onDestroyView. Building the fragment needs a signed-in user, because
 * currentUsersId is resolved with a non-null assertion at construction.
 */
class NurseriesMyListProductsFragment : Fragment() {
    /**
     * Copied from the user profile document and written into every map listing under
     * "ratingBarVar".
     */
    private var ratingBarVar = 0.0
    /**
     * This private field is only read in the shown code, so every new product document is written
     * with "age" set to 0.
     */
    private var nurseriesAgeVar = 0
    /**
     * The Section currently shown. initRecyclerView replaces it on every snapshot, so it only ever
     * holds the latest result set.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so snapshots stop arriving once the view
     * and its binding are gone.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    /**
     * Only read in the shown code, so "generation" is stored as 0 on each new product document.
     */
    private var nurseriesGenerationVar = 0
    /**
     * Inflated in onCreateView after the listener is registered. initRecyclerView uses it, which
     * relies on the first snapshot arriving after onCreateView has returned.
     */
    private lateinit var binding: FragmentNurseriesMyListProductsBinding

    /**
     * These date and time strings start as "null" and are overwritten in every onStart. None of
     * them is read elsewhere in the shown code.
     */
    private var yearNow = "null"
    /**
     * Calendar.MONTH counts from zero, so a March start stores "2".
     */
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * Formatted once when the fragment is constructed and never refreshed. An afternoon time such
     * as 14:05 becomes "2:05 PM" in an English locale.
     */
    private var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(
        Date()
    ).toString()
    /**
     * These five pieces are joined in order in onStart to form nameVal.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds this placeholder until onStart runs. The snapshot listener compares it with the app's
     * package name, so a snapshot is only shown once onStart has replaced it.
     */
    private var nameVal = " TODO()"
    /**
     * Runs on every start, so coming back to this fragment sets the shared aFragmentView marker
     * again. The snapshot listener requires that marker before it draws the list.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "NurseriesMyListProductsFragment"
        // One Calendar reading is taken, so all the fields below describe the same instant.
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        timeValMinute = calendar.get(Calendar.MINUTE).toString()
        timeValSecond = calendar.get(Calendar.SECOND).toString()
        // HOUR_OF_DAY is 0 to 23, so 2 PM stores "14" and midnight stores "0".
        timeValHour = calendar.get(Calendar.HOUR_OF_DAY).toString()

        // Expected package name, checked before the list is shown
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }


    /**
     * Used by the snapshot listener. Like firestoreInstance and db, it resolves to the default
     * Firestore instance.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used by getUserInformation and by the Add button to generate the new product id.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Evaluated when the fragment object is created. If no user is signed in, the non-null
     * assertion throws a NullPointerException before any lifecycle method runs.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Handles the title read, the address and job reads, and all writes made by the Add button.
     */
    val db = Firebase.firestore

    /**
     * These lateinit fields are filled by the asynchronous reads in onViewCreated. The Add button
     * checks that they are initialized before using them.
     */
    private lateinit var userJob : String
    private lateinit var userSector : String
    private lateinit var userOccupation : String
    private lateinit var usersName : String
    private lateinit var phone : String
    private lateinit var profileImage : String
    /**
     * Copied from the profile's nurseries value. It controls the map copies: 0 writes none, 1
     * writes the city copy, 2 adds the state copy, and 3 or more adds the country copy too.
     */
    private var level = 0
    private lateinit var city : String
    private lateinit var state : String
    private lateinit var country : String




    /**
     * Starts five independent Firestore reads: the type document for the title, the profile twice,
     * the address and the job. Their callbacks can finish in any order, and each one overwrites
     * the shared fields. For example, if the address read finishes after both profile reads, city
     * comes from MapsCity; otherwise the profile's city wins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument turns into the string "null" through toString on a null String, so
        // the path then names a document literally called "null".
        val docRef = db.collection("users").document(currentUsersId).collection("nurseries")
            .document(arguments?.getString("nurseries").toString()).collection("nurseries")
            .document(arguments?.getString("genus").toString()).collection("nurseries")
            .document(arguments?.getString("type").toString())
        // If the document is missing, or the read fails, only a log line is written and the action
        // bar title stays unchanged.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Starts as "Country" and keeps that value when the language code matches none
                    // of the checks below. A matching code whose field is absent in the document
                    // yields "null" as the title.
                    var list : String = "Country"
                    // Each check compares the shared language code to one field name. The codes
                    // are distinct, so at most one branch assigns list. The stored key for
                    // Indonesian here is "in".
                    if (language == "ar"){
                        list = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        list = document.getString("en").toString()
                    }
                    if (language == "es"){
                        list = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        list = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        list = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        list = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        list = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        list = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        list = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        list = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        list = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        list = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        list = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        list = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        list = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        list = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        list = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        list = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        list = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        list = document.getString("ms").toString()
                    }
                    if (language == "in"){
                        list = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        list = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        list = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        list = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        list = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        list = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        list = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        list = document.getString("pl").toString()
                    }
                    if (language == "th"){
                        list = document.getString("th").toString()
                    }
                    if (language == "te"){
                        list = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        list = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        list = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = list
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Copies the whole profile, including city, state and country, which the address read
        // below also sets. Whichever of the two finishes last decides the values.
        getUserInformation{ user ->
            userJob = user.job
            userSector = user.sector
            userOccupation = user.occupation
            usersName = user.name
            phone = user.phone
            profileImage = user.profileImage
            ratingBarVar = user.ratingBarVar
            level = user.nurseries
            city = user.city
            state = user.state
            country = user.country
        }
        // Reads the address kept in the user's userInfo collection. On success a missing document
        // or field gives the string "null" for that field.
        val docRefAddress = db.collection("users").document(currentUsersId).collection("userInfo")
            .document("address")
        docRefAddress.get()
            .addOnSuccessListener { address ->
                Log.d("exist", "Document Snapshot Data: " + address.data)
                city = address.getString("MapsCity").toString()
                state = address.getString("MapsState").toString()
                country = address.getString("MapsCountry").toString()
            }
            .addOnFailureListener { exception ->
                city  = "null"
                state  = "null"
                country  = "null"
                Log.d("error db", "get failed with ", exception)
            }

        // The job read overrides job, sector and occupation from the profile if it finishes later.
        // Absent fields become "null".
        val docRefJob = db.collection("users").document(currentUsersId).collection("userInfo")
            .document("job")
        docRefJob.get()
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
        // Same profile read as above, started again. The last callback to arrive among all these
        // reads sets the shared fields.
        getUserInformation{ user ->
            userJob = user.job
            userSector = user.sector
            userOccupation = user.occupation
            usersName = user.name
            phone = user.phone
            profileImage = user.profileImage
            ratingBarVar = user.ratingBarVar
            level = user.nurseries
            city = user.city
            state = user.state
            country = user.country
        }
    }

    /**
     * The listener is registered before the binding is inflated, so no snapshot can reach
     * initRecyclerView while this method is running.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // initRecyclerView is passed as the callback, so every accepted snapshot rebuilds the list
        // through it.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        binding = FragmentNurseriesMyListProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the listener before the view is torn down, so initRecyclerView is not called with a
     * stale binding. Clearing the field avoids removing it twice.
     */
    override fun onDestroyView() {
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }


    /**
     * Listens to the product collection below the type document. This is the same collection the
     * Add button writes new products into. The registration is returned at once, and the callback
     * then receives the full result set on every change.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("users").document(currentUsersId)
            .collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("genus").toString())
            .collection("nurseries")
            .document(arguments?.getString("type").toString())
            .collection("nurseries")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listen error the previously drawn list stays on screen, and nothing is
                    // retried here.
                    Log.w("NurseriesMyListProductsFragment", "Listen failed.", e)
                    return@addSnapshotListener
                }
                // A snapshot is dropped silently unless two conditions hold: the shared
                // aFragmentView marker still names this fragment, and the running package matches
                // nameVal. requireActivity also assumes the fragment is still attached.
                if (aFragmentView == "NurseriesMyListProductsFragment" && requireActivity().packageName == nameVal) {
                    val items = mutableListOf<Item>()
                    // A null snapshot arriving without an error leaves the current list untouched.
                    if (snapshot == null) {return@addSnapshotListener}
                    // A document whose toObject result is null is skipped on its own. For example,
                    // five documents with one unmappable give four items.
                    snapshot.documents.forEach {
                        items.add(
                            NurseriesCategoryItem(
                                it.id,
                                it.toObject(NurseriesCategory::class.java) ?: return@forEach,
                                requireActivity()
                            )
                        )

                    }
                    // The callback receives the complete list each time, not just the documents
                    // that changed.
                    onListen(items)
                }

            }

    }


    /**
     * A new layout manager and a new adapter are created for every snapshot, so the list is
     * redrawn from scratch rather than diffed.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.nurseriesMyListProductsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection ?: return)
                // The click listener is attached to each new adapter, so items from every snapshot
                // respond to taps.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Check network connection
     */
    fun isNetworkAvailable(): Boolean {
        // Needs an attached fragment. A null context makes the cast to ConnectivityManager throw.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // With no active network, activeNetwork is null and getNetworkCapabilities returns null,
        // so the method returns false.
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Only Wi-Fi, cellular and Ethernet transports count. A network offering none of these
        // three is reported as unavailable.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }


    /**
     * Reads the top-level profile document for the user and maps it to UsersJobAdd. There is no
     * failure listener: on failure, or when the document is missing, onComplete never runs and the
     * fields keep whatever the other reads set.
     */
    private fun getUserInformation(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                val user = it.toObject<UsersJobAdd>() ?: return@addOnSuccessListener
                onComplete(user)
            }
    }

    /**
     * Taps on anything other than a NurseriesCategoryItem do nothing. list gets the label for the
     * current language code, and an unmatched code leaves it empty. In that case the toast shows
     * only the "clicked" text and the dialog has a blank title.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is NurseriesCategoryItem) {
            var list = ""
            if (language == "ar"){
                list = item.nurseriesCategory.ar
            }
            if (language == "en"){
                list = item.nurseriesCategory.en
            }
            if (language == "es"){
                list = item.nurseriesCategory.es
            }
            if (language == "fr"){
                list = item.nurseriesCategory.fr
            }
            if (language == "pt"){
                list = item.nurseriesCategory.pt
            }
            if (language == "zh"){
                list = item.nurseriesCategory.zh
            }
            if (language == "hi"){
                list = item.nurseriesCategory.hi
            }
            if (language == "fa"){
                list = item.nurseriesCategory.fa
            }
            if (language == "de"){
                list = item.nurseriesCategory.de
            }
            if (language == "ps"){
                list = item.nurseriesCategory.ps
            }
            if (language == "tr"){
                list = item.nurseriesCategory.tr
            }
            if (language == "bn"){
                list = item.nurseriesCategory.bn
            }
            if (language == "ru"){
                list = item.nurseriesCategory.ru
            }
            if (language == "ja"){
                list = item.nurseriesCategory.ja
            }
            if (language == "jv"){
                list = item.nurseriesCategory.jv
            }
            if (language == "ms"){
                list = item.nurseriesCategory.ms
            }
            if (language == "pa"){
                list = item.nurseriesCategory.pa
            }
            if (language == "vi"){
                list = item.nurseriesCategory.vi
            }
            if (language == "it"){
                list = item.nurseriesCategory.it
            }
            if (language == "ur"){
                list = item.nurseriesCategory.ur
            }
            // Here Indonesian is matched by the code "in" and read from ind. The title lookup
            // above matches "in", and the stored map below writes it under "in".
            if (language == "in"){
                list = item.nurseriesCategory.ind
            }
            if (language == "am"){
                list = item.nurseriesCategory.am
            }
            if (language == "sw"){
                list = item.nurseriesCategory.sw
            }
            if (language == "ko"){
                list = item.nurseriesCategory.ko
            }
            if (language == "uk"){
                list = item.nurseriesCategory.uk
            }
            if (language == "sq"){
                list = item.nurseriesCategory.sq
            }
            if (language == "pl"){
                list = item.nurseriesCategory.pl
            }
            if (language == "el"){
                list = item.nurseriesCategory.el
            }
            if (language == "th"){
                list = item.nurseriesCategory.th
            }
            if (language == "ta"){
                list = item.nurseriesCategory.ta
            }
            if (language == "te"){
                list = item.nurseriesCategory.te
            }
            if (language == "mr"){
                list = item.nurseriesCategory.mr
            }
            Toast.makeText(
                context,
                "$list ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()
            //Create a inflater from our Layout
            val layoutInflater = LayoutInflater.from(context)
            //Inflate the layout
            val addCategoryDialogLayout: View =
                layoutInflater.inflate(R.layout.dialog_box_nurseries, null)
            //Extract data from the layout
            val priceEditTextVar =
                addCategoryDialogLayout.findViewById<EditText>(R.id.editTextPriceNurseries)
            // Both buttons come from the inflated dialog layout, and each handler closes over this
            // particular dialog and the tapped item.
            val addBtn = addCategoryDialogLayout.findViewById<Button>(R.id.buttonAddNurseries)
            val cancelBtn = addCategoryDialogLayout.findViewById<Button>(R.id.buttonCancelNurseries)
            //Building an alert dialog
            val dialog = AlertDialog.Builder(context)
                .setView(addCategoryDialogLayout)
                .setTitle(list)
                .show()


            // Set the Add button on the dialog
            addBtn.setOnClickListener {

                // Add does nothing until usersName, userJob, city and the other lateinit fields
                // below have been set by the user data requests.
                if (!::usersName.isInitialized || !::profileImage.isInitialized ||
                    !::userJob.isInitialized || !::userSector.isInitialized ||
                    !::city.isInitialized || !::state.isInitialized || !::country.isInitialized) {
                    return@setOnClickListener
                }
                // The price is stored exactly as typed, without parsing, so "12.5" is written as
                // the string "12.5".
                val priceEditText = priceEditTextVar.text.toString()
                // Only an empty field is rejected. A price made of spaces passes this check.
                if (priceEditText.isEmpty()) {
                    priceEditTextVar.error = getString(R.string.enter_price)
                    priceEditTextVar.requestFocus()
                    return@setOnClickListener
                }
                //Save the new product data to Firestore
                val newDoc = firestoreInstance.collection("users").document()

                // document() on the users collection only generates a random id on the client and
                // writes nothing there. The id names the new product document, so each Add creates
                // a separate product.
                val newDocId = newDoc.id
                // The listing record written to each map copy. It describes the merchant rather
                // than the product, apart from the price. The date uses the day/month/year pattern
                // with two-digit day and month.
                val key = hashMapOf(
                    "price" to priceEditText,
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
                    "city" to city,
                    "state" to state,
                    "country" to country
                )

                // The product document copies every language label of the tapped category, with
                // Indonesian read from ind and stored under "in". It also stores image, flag, the
                // typed price, age, generation, and the type, family and order arguments.
                val myCategory = hashMapOf(
                    "ar" to item.nurseriesCategory.ar,
                    "en" to item.nurseriesCategory.en,
                    "fr" to item.nurseriesCategory.fr,
                    "pt" to item.nurseriesCategory.pt,
                    "es" to item.nurseriesCategory.es,
                    "zh" to item.nurseriesCategory.zh,
                    "fa" to item.nurseriesCategory.fa,
                    "hi" to item.nurseriesCategory.hi,
                    "de" to item.nurseriesCategory.de,
                    "ps" to item.nurseriesCategory.ps,
                    "tr" to item.nurseriesCategory.tr,
                    "bn" to item.nurseriesCategory.bn,
                    "ru" to item.nurseriesCategory.ru,
                    "ja" to item.nurseriesCategory.ja,
                    "jv" to item.nurseriesCategory.jv,
                    "ms" to item.nurseriesCategory.ms,
                    "pa" to item.nurseriesCategory.pa,
                    "vi" to item.nurseriesCategory.vi,
                    "it" to item.nurseriesCategory.it,
                    "ur" to item.nurseriesCategory.ur,
                    "in" to item.nurseriesCategory.ind,
                    "uk" to item.nurseriesCategory.uk,
                    "pl" to item.nurseriesCategory.pl,
                    "sq" to item.nurseriesCategory.sq,
                    "sw" to item.nurseriesCategory.sw,
                    "am" to item.nurseriesCategory.am,
                    "el" to item.nurseriesCategory.el,
                    "ko" to item.nurseriesCategory.ko,
                    "th" to item.nurseriesCategory.th,
                    "ta" to item.nurseriesCategory.ta,
                    "te" to item.nurseriesCategory.te,
                    "mr" to item.nurseriesCategory.mr,
                    "image" to item.nurseriesCategory.image,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date()),
                    "age" to nurseriesAgeVar,
                    "type" to arguments?.getString("type").toString(),
                    "family" to arguments?.getString("family").toString(),
                    "order" to arguments?.getString("order").toString(),
                    "flag" to item.nurseriesCategory.flag,
                    "price" to priceEditText,
                    "generation" to nurseriesGenerationVar
                )

                // Labels for the type document come from arguments named by code plus
                // "ProductsType". Any missing argument is stored as the string "null".
                val productsFamily = hashMapOf(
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

                // Labels for the genus document come from arguments named by code plus "Genus",
                // with the same "null" result for missing ones.
                val productsGenus = hashMapOf(
                    "ar" to arguments?.getString("arGenus").toString(),
                    "en" to arguments?.getString("enGenus").toString(),
                    "fr" to arguments?.getString("frGenus").toString(),
                    "es" to arguments?.getString("esGenus").toString(),
                    "fa" to arguments?.getString("faGenus").toString(),
                    "de" to arguments?.getString("deGenus").toString(),
                    "zh" to arguments?.getString("zhGenus").toString(),
                    "pa" to arguments?.getString("paGenus").toString(),
                    "ps" to arguments?.getString("psGenus").toString(),
                    "pt" to arguments?.getString("ptGenus").toString(),
                    "bn" to arguments?.getString("bnGenus").toString(),
                    "ur" to arguments?.getString("urGenus").toString(),
                    "it" to arguments?.getString("itGenus").toString(),
                    "vi" to arguments?.getString("viGenus").toString(),
                    "ru" to arguments?.getString("ruGenus").toString(),
                    "ms" to arguments?.getString("msGenus").toString(),
                    "jv" to arguments?.getString("jvGenus").toString(),
                    "ja" to arguments?.getString("jaGenus").toString(),
                    "tr" to arguments?.getString("trGenus").toString(),
                    "hi" to arguments?.getString("hiGenus").toString(),
                    "in" to arguments?.getString("inGenus").toString(),
                    "sq" to arguments?.getString("sqGenus").toString(),
                    "el" to arguments?.getString("elGenus").toString(),
                    "pl" to arguments?.getString("plGenus").toString(),
                    "uk" to arguments?.getString("ukGenus").toString(),
                    "am" to arguments?.getString("amGenus").toString(),
                    "ko" to arguments?.getString("koGenus").toString(),
                    "sw" to arguments?.getString("swGenus").toString(),
                    "th" to arguments?.getString("thGenus").toString(),
                    "ta" to arguments?.getString("taGenus").toString(),
                    "te" to arguments?.getString("teGenus").toString(),
                    "mr" to arguments?.getString("mrGenus").toString(),
                    "image" to arguments?.getString("imageGenus").toString()
                )

                // The writes below are independent rather than batched, so one can fail while the
                // others succeed. Each result is only logged, and the dialog closes right after
                // they are started, without waiting. Merging keeps any other fields already on the
                // genus document.
                db.collection("users").document(currentUsersId).collection("nurseries")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("nurseries")
                    .document(arguments?.getString("genus").toString())
                    .set(productsGenus, SetOptions.merge())
                    .addOnSuccessListener {
                        // Success and failure of every write are logged under the ContentValues
                        // tag only. The user is shown nothing either way.
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            TAG,
                            "Error writing document",
                            e
                        )
                    }

                // This is the type document that onViewCreated reads for the action bar title.
                // Writing its labels here gives later visits a title in each language.
                db.collection("users").document(currentUsersId).collection("nurseries")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("nurseries")
                    .document(arguments?.getString("genus").toString())
                    .collection("nurseries")
                    .document(arguments?.getString("type").toString())
                    .set(productsFamily,SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            TAG,
                            "Error writing document",
                            e
                        )
                    }

                // The product goes into the collection the snapshot listener watches. The listener
                // also reports local writes, so the new product appears in the list without a
                // manual refresh.
                db.collection("users").document(currentUsersId).collection("nurseries")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("nurseries")
                    .document(arguments?.getString("genus").toString())
                    .collection("nurseries")
                    .document(arguments?.getString("type").toString())
                    .collection("nurseries")
                    .document(newDocId).set(myCategory, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            TAG,
                            "Error writing document",
                            e
                        )
                    }

                // The map copies use the order and family arguments besides genus and type, which
                // the user's own paths do not. For example, level 2 writes the city and state
                // copies but not the country copy.
                if (level >= 1){
                    // The city copy is keyed by the tapped item's uid and then by the merchant's
                    // id, with merge. Adding the same item twice, priced 10 then 12, leaves one
                    // map record priced "12" but two product documents under the user.
                    db.collection("maps")
                        .document(country).collection("state")
                        .document(state).collection("city")
                        .document(city).collection("nurseries")
                        .document(arguments?.getString("nurseries").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("order").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("family").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("genus").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("type").toString())
                        .collection("nurseries")
                        .document(item.uid).collection("nurseries")
                        .document(currentUsersId)
                        .set(key, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(TAG, "Error writing document", e)
                        }
                }
                if (level >= 2){
                    // The state copy uses the same path without the city segment, and the same
                    // merchant key, so it is overwritten the same way.
                    db.collection("maps")
                        .document(country).collection("state")
                        .document(state).collection("nurseries")
                        .document(arguments?.getString("nurseries").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("order").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("family").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("genus").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("type").toString())
                        .collection("nurseries")
                        .document(item.uid).collection("nurseries")
                        .document(currentUsersId)
                        .set(key, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(TAG, "Error writing document", e)
                        }
                }
                if (level >= 3){
                    // The country copy leaves out both the state and city segments. It uses the
                    // same per-item and per-merchant keys.
                    db.collection("maps")
                        .document(country).collection("nurseries")
                        .document(arguments?.getString("nurseries").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("order").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("family").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("genus").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("type").toString())
                        .collection("nurseries")
                        .document(item.uid).collection("nurseries")
                        .document(currentUsersId)
                        .set(key, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(TAG, "Error writing document", e)
                        }
                }
                //Dismiss the dialog
                dialog.dismiss()
            }
            // Set the Cancel button on the dialog
            cancelBtn.setOnClickListener {
                // Dismiss the dialog
                dialog.dismiss()
            }
        }
    }
}
