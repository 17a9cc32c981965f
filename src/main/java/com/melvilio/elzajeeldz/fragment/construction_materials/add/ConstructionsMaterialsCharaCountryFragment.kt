/*
 * Shows a live list of MainDaily entries stored under a construction-materials path that is chosen
 * entirely by navigation arguments, inside the country named by the "countryList" argument.
 * onCreateView registers a Firestore snapshot listener through productListener, and each snapshot
 * is turned into MainDailyItem rows and passed to initRecyclerView, which rebuilds the adapter.
 * onViewCreated reads the characteristic document to set a localized toolbar title and installs a
 * back handler that rebuilds the previous screen's arguments. A tap opens an information dialog
 * with dial, map and two-sided favourite actions plus localized job, state and city lookups, and a
 * long press opens a second dialog with names in two languages and measurements from a codeRef
 * document. onStart sets the shared aFragmentView marker that gates list updates, and
 * onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentConstructionsMaterialsCharaCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

/**
 * Reads the shared top-level language and secondLanguage codes to pick localized fields
 * everywhere, and both writes and reads the shared aFragmentView marker; the fragment's arguments
 * must hold the string keys used to build every Firestore path below.
 */
class ConstructionsMaterialsCharaCountryFragment : Fragment() {
    /**
     * Holds the Section built by the latest initRecyclerView call; it is replaced on every
     * snapshot and stays null until the first snapshot has been shown.
     */
    private var constructionsMaterialsCharaCitySection: Section? = null
    /**
     * Handle returned by productListener in onCreateView; onDestroyView removes it and sets it
     * back to null, so each new view of this fragment gets its own registration and no snapshot
     * arrives for a destroyed view.
     */
    private var productRegistration: ListenerRegistration? = null
    /**
     * Assigned in onCreateView right after the listener is registered; initRecyclerView reads it,
     * which works because Firestore delivers snapshot callbacks asynchronously on the main thread,
     * after onCreateView has returned.
     */
    private lateinit var binding: FragmentConstructionsMaterialsCharaCountryBinding
    /**
     * First half of the package name that productListener assembles from the string constants
     * further down; it is rebuilt on every productListener call.
     */
    private lateinit var animalsControl: String
    /**
     * Compared with the running package name in the snapshot callback; it is lateinit and only
     * assigned inside the condition in productListener, so the callback depends on that condition
     * having held before the listener was added.
     */
    private lateinit var productNext: String
    /**
     * This group is filled asynchronously by the getUsersJobAdd callback started in onStart; until
     * that read completes, or if the user document is missing, the fields keep their initial null,
     * 0.0 and 0 values.
     */
    private var usersName: String? = null
    private var profileImage: String? = null
    /**
     * Copied as a Double from the user document's ratingBarVar field.
     */
    private var ratingBarVar = 0.0
    private var userJob: String? = null
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var phone: String? = null
    /**
     * Receives the user document's products value, not a field named level.
     */
    private var level: Int = 0
    /**
     * Both instances are created on first use; listUser below touches firestoreInstance while the
     * fragment is being constructed.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Evaluated once when the fragment object is constructed, and the !! throws
     * NullPointerException if no user is signed in at that moment, so this screen may only be
     * created after sign-in; the id is reused as the owner of favourite documents.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Building this reference forces the lazy firestoreInstance during construction, so the lazy
     * delegate gives no deferral in practice.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * These seven constants are only concatenated in productListener to build animalsControl and
     * productNext; changing any one of them changes the package name that the list check expects,
     * and changing phoneUsers or nextProducts also stops productNext from being assigned.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * The date fields start as the text "null" and are overwritten with decimal strings by onStart
     * and productListener, whichever runs last.
     */
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"
    /**
     * Refers to the same default Firestore instance as firestoreInstance; the list listener, the
     * title lookup and the dialog lookups use db, while favourite writes and the user lookup go
     * through listUser and firestoreInstance.
     */
    val db = Firebase.firestore
    /**
     * Location and job are held as text with the literal "null" as the initial value, replaced by
     * the user document's values once getUsersJobAdd completes.
     */
    private var country: String = "null"
    private var state: String = "null"
    private var city: String = "null"
    private var job: String = "null"
    /**
     * These flags are kept as String, not Boolean, so any check against them has to compare text
     * such as "false" or "dialog".
     */
    var cityIdiosyncrasy: String = "false"
    var countryIdiosyncrasy: String = "false"
    var stateIdiosyncrasy: String = "false"
    var dialogIdiosyncrasy: String = "dialog"

    /**
     * Runs every time the fragment becomes visible, so the marker, the date fields and the
     * signed-in user's profile fields are refreshed on each return to this screen, not only on
     * first display.
     */
    override fun onStart() {
        super.onStart()
        // Writing the marker here is what lets the snapshot callback in productListener rebuild
        // the list; since onStart runs again when the user comes back from another screen, updates
        // paused by that screen resume on return.
        aFragmentView = "ConstructionsMaterialsCharaCountryFragment"
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        yearNow = year.toString()
        // Calendar.MONTH is zero-based, so March is stored as "2" while the day fields are
        // one-based.
        val month = calendar[Calendar.MONTH]
        monthNow = month.toString()
        val day = calendar[Calendar.DATE]
        dayNow = day.toString()
        // DAY_OF_YEAR counts from 1 on the first of January, so the first of February is stored as
        // "32".
        val dayOfYearNowInt  = calendar[Calendar.DAY_OF_YEAR]
        dayOfYearNow = dayOfYearNowInt.toString()
        // The callback runs later on success only; if the user document does not exist, cannot be
        // converted, or the read fails, none of the fields below are touched.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            ratingBarVar = it.ratingBarVar
            job = it.job
            userJob = it.jobDaily
            userSector = it.sector
            userOccupation = it.occupation
            usersName = it.name
            phone = it.phone
            level = it.products

            // productListener starts its own getUsersJobAdd read that writes the same three
            // location fields; both read the same user document, so whichever completes last sets
            // the same values.
            city = it.city
            state = it.state
            country = it.country

        }
    }



    /**
     * Called after onCreateView, so the list listener is already registered by now; this method
     * only sets the title and the back-button behaviour.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The characteristic document is reached through four argument values; an absent argument
        // becomes the text "null" through toString(), so a missing "constructionMaterialsType"
        // makes the path use a document literally named "null".
        db.collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterialsType").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCategory").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCharacteristics").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A read of a document that does not exist still succeeds with a non-null
                    // snapshot whose data is null, so that case also runs this branch and
                    // getString returns null for every language field.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // The name starts as the "ar" field for Arabic and as the placeholder
                    // "Country" otherwise, and each matching language check below overwrites it; a
                    // code not in the list, such as "nl", keeps "Country", while a listed code
                    // whose field is absent shows the text "null".
                    var constructionsMaterialsCharaCountryItemName =
                        if (language == "ar") document.getString("ar").toString() else "Country"
                    // The checks are independent ifs, not a when, so each runs in turn and only
                    // the one matching the current language code assigns a value.
                    if (language == "en") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("en").toString()
                    }
                    if (language == "es") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("es").toString()
                    }
                    if (language == "fr") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("fa").toString()
                    }
                    if (language == "it") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("it").toString()
                    }
                    if (language == "vi") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("vi").toString()
                    }
                    if (language == "th") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("th").toString()
                    }
                    if (language == "te") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("te").toString()
                    }
                    if (language == "ta") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("tr").toString()
                    }
                    if (language == "de") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("de").toString()
                    }
                    if (language == "ps") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("ms").toString()
                    }
                    // The code "in" is read from a field also named "in", whereas the item dialogs
                    // read this language from a property named ind.
                    if (language == "in") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("in").toString()
                    }
                    if (language == "uk") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("uk").toString()
                    }
                    if (language == "am") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("am").toString()
                    }
                    if (language == "sw") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("ko").toString()
                    }
                    if (language == "el") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("el").toString()
                    }
                    if (language == "sq") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        constructionsMaterialsCharaCountryItemName =
                            document.getString("pl").toString()
                    }


                    (activity as? AppCompatActivity)?.supportActionBar?.title  = constructionsMaterialsCharaCountryItemName

                } else {
                    // Logs only; the title keeps whatever the activity already showed.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }

        // Tied to viewLifecycleOwner, so the handler is removed when the view is destroyed and a
        // new one is added with each new view; while it is active it replaces the default back
        // behaviour completely.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // Rebuilds the arguments the previous screen needs;
            // "constructionsMaterialsCharacteristics" is the only key this screen reads that is
            // not forwarded.
            val bc = Bundle()
            // Each value goes through toString(), so an argument missing here reaches the previous
            // screen as the text "null" rather than as an absent key.
            bc.putString("countryList", arguments?.getString("countryList").toString())
            bc.putString("constructionsMaterialsCategory", arguments?.getString("constructionsMaterialsCategory").toString())
            bc.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
            bc.putString("constructionMaterialsBacList", arguments?.getString("constructionMaterialsBacList").toString())
            bc.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
            bc.putString("constructionMaterialsType", arguments?.getString("constructionMaterialsType").toString())
            // Uses the view captured when onViewCreated ran, which is the view this callback's
            // lifecycle belongs to.
            view.findNavController().navigate(R.id.action_constructionsMaterialsCharaCountryFragment_to_constructionsMaterialsCharaFragment, bc)

        }
    }

    /**
     * Registers the listener before inflating, passing initRecyclerView as the callback; this
     * order is only possible because no snapshot can be handled until this method has returned and
     * binding is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each call to onCreateView creates a fresh registration; onDestroyView is what keeps the
        // previous one from staying active alongside it.
        productRegistration = productListener(this::initRecyclerView)
        binding = FragmentConstructionsMaterialsCharaCountryBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Removes the listener before the view goes away so no snapshot tries to rebuild a destroyed
     * RecyclerView; nulling the field lets the next onCreateView start clean.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Besides returning the registration, it prepares state the callback depends on: productNext
     * for the package check, the year and day-of-year fields, and a second read of the user's
     * location.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assembles the expected package name; items are only listed when it matches the running app
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both comparisons test vals against the literals they were declared with, so productNext
        // is assigned on every call; if either constant were changed, productNext would stay
        // uninitialised and the first snapshot would throw UninitializedPropertyAccessException.
        if (phoneUsers == "soo" && nextProducts == "zajee") productNext =
            animalsControl + phoneUsers + passwordUsers + nextProducts + control
        // Overwrites the same year and day-of-year fields that onStart sets; the month and
        // day-of-month fields are set only in onStart.
        val calendar = Calendar.getInstance()
        val yearInt = calendar[Calendar.YEAR]
        val dayOfYearNowInt = calendar[Calendar.DAY_OF_YEAR]
        yearNow = yearInt.toString()
        dayOfYearNow = dayOfYearNowInt.toString()
        // Fills only city, state and country, from the same user document that onStart reads.
        getUsersJobAdd {
            city = it.city
            state = it.state
            country = it.country
        }
        // Listens to the collection under maps/{countryList} followed by the same four-level path
        // the title lookup uses, plus one more ConstructionMaterials collection, five levels in
        // all; every document in that collection becomes one row.
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterialsType").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCategory").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCharacteristics").toString())
            .collection("ConstructionMaterials")
            .addSnapshotListener { snapshot: QuerySnapshot?,
                                   exception: FirebaseFirestoreException? ->
                if (exception != null) {
                    // On a listener error nothing is passed to onListen, so the list keeps its
                    // last contents and the registration stays in place until onDestroyView
                    // removes it.
                    return@addSnapshotListener

                }
                // The snapshot listener lives until this view is destroyed, and it only rebuilds the list while
                // the shared aFragmentView marker still names this fragment. onStart sets that
                // marker, and any other screen that overwrites it silences these updates without
                // removing the listener.
                if (aFragmentView == "ConstructionsMaterialsCharaCountryFragment") {

                    // Rows are built only when the running package name equals productNext;
                    // otherwise every snapshot is ignored and the RecyclerView never receives an
                    // adapter.
                    if (requireActivity().packageName == productNext) {
                        // A new list is built for each snapshot and the whole adapter is replaced,
                        // so rows are not updated one by one.
                        val item = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept with the row and later serves as the
                            // merchant's user id for favourite documents on both sides.
                            val uid = it.id
                            // A document whose conversion to MainDaily yields null is skipped, so
                            // the list can be shorter than the snapshot's document count.
                            it.toObject(MainDaily::class.java)?.let { users ->
                                item.add(
                                    MainDailyItem(uid,users, requireActivity())
                                )
                            }
                        }
                        // Hands the full list to initRecyclerView, which is what onCreateView
                        // passed in as onListen.
                        onListen(item)
                    }
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on every call instead of updating the
     * existing adapter, so the scroll position is not kept across snapshots.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.constructionsMaterialsCharaCountryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The Section is kept in a field as well as added to the adapter, so the field
                // always refers to the section currently on screen.
                constructionsMaterialsCharaCitySection = Section(item)
                add(constructionsMaterialsCharaCitySection!!)
                // Both listeners are property values created when the fragment is constructed, so
                // they already exist before the first snapshot.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Handles a tap on a MainDailyItem by opening an information dialog; other item types are
     * ignored, and every Firestore read started here updates views of this one dialog when it
     * returns.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            // The name starts as the Arabic field for "ar" and as an empty string otherwise, then
            // the matching language check overwrites it; "in" reads the property ind, and an
            // unlisted code such as "nl" leaves both the toast and the dialog name empty.
            var nameItem =
                if (language == "ar") item.mainDaily.ar else ""
            if (language == "en") {
                nameItem = item.mainDaily.en
            }
            if (language == "es") {
                nameItem = item.mainDaily.es
            }
            if (language == "fr") {
                nameItem = item.mainDaily.fr
            }
            if (language == "pt") {
                nameItem = item.mainDaily.pt
            }
            if (language == "zh") {
                nameItem = item.mainDaily.zh
            }
            if (language == "hi") {
                nameItem = item.mainDaily.hi
            }
            if (language == "fa") {
                nameItem = item.mainDaily.fa
            }
            if (language == "de") {
                nameItem = item.mainDaily.de
            }
            if (language == "ps") {
                nameItem = item.mainDaily.ps
            }
            if (language == "tr") {
                nameItem = item.mainDaily.tr
            }
            if (language == "bn") {
                nameItem = item.mainDaily.bn
            }
            if (language == "ru") {
                nameItem = item.mainDaily.ru
            }
            if (language == "ja") {
                nameItem = item.mainDaily.ja
            }
            if (language == "jv") {
                nameItem = item.mainDaily.jv
            }
            if (language == "ms") {
                nameItem = item.mainDaily.ms
            }
            if (language == "pa") {
                nameItem = item.mainDaily.pa
            }
            if (language == "vi") {
                nameItem = item.mainDaily.vi
            }
            if (language == "it") {
                nameItem = item.mainDaily.it
            }
            if (language == "ur") {
                nameItem = item.mainDaily.ur
            }
            if (language == "in") {
                nameItem = item.mainDaily.ind
            }
            if (language == "am") {
                nameItem = item.mainDaily.am
            }
            if (language == "sw") {
                nameItem = item.mainDaily.sw
            }
            if (language == "ko") {
                nameItem = item.mainDaily.ko
            }
            if (language == "uk") {
                nameItem = item.mainDaily.uk
            }
            if (language == "sq") {
                nameItem = item.mainDaily.sq
            }
            if (language == "pl") {
                nameItem = item.mainDaily.pl
            }
            if (language == "el") {
                nameItem = item.mainDaily.el
            }
            if (language == "th") {
                nameItem = item.mainDaily.th
            }
            if (language == "ta") {
                nameItem = item.mainDaily.ta
            }
            if (language == "te") {
                nameItem = item.mainDaily.te
            }
            if (language == "mr") {
                nameItem = item.mainDaily.mr
            }
            // Shows the localized name briefly before the dialog appears.
            Toast.makeText(context, nameItem, Toast.LENGTH_SHORT).show()
            // Inflated with a null parent because AlertDialog supplies the container, so layout
            // parameters on the layout's root element are not applied.
            val dialogBox =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            val textDialogBoxMainInformationName =
                dialogBox.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textDialogBoxMainInformationState =
                dialogBox.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textDialogBoxMainInformationCity =
                dialogBox.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textDialogBoxMainInformationJob =
                dialogBox.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialogBoxMainInformation =
                dialogBox.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnDialogBoxMainInformationOk =
                dialogBox.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnDialogBoxMainInformationLocation =
                dialogBox.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnDialogBoxMainInformationFavorite =
                dialogBox.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnDialogBoxMainInformationPhone =
                dialogBox.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddDialogBoxMainInformationFavorite =
                dialogBox.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
            // show() returns the AlertDialog, which is kept so the OK button can dismiss it; the
            // title is the raw name field of the entry, not the localized name.
            val createBox = AlertDialog.Builder(context).setView(dialogBox)
            val createBoxSetTitle = createBox.setTitle(item.mainDaily.name).show()
            // A non-empty profileImage is resolved as a Cloud Storage path and loaded with the
            // placeholder shown until the load finishes; an empty path shows the placeholder
            // directly.
            if(item.mainDaily.profileImage.isNotEmpty() && item.mainDaily.profileImage.length>0) {
                GlideApp.with(requireContext()).load(
                    storageInstance.getReference(item.mainDaily.profileImage)
                ).placeholder(R.drawable.image_ss).into(
                    imageDialogBoxMainInformation
                )
            }else{
                imageDialogBoxMainInformation.setImageResource(R.drawable.image_ss)
            }
            textDialogBoxMainInformationName.text = nameItem
            // ACTION_DIAL opens the dialer with the number filled in without placing a call;
            // Uri.encode percent-encodes characters such as '+', '#' and spaces so the whole
            // number survives inside the tel URI.
            btnDialogBoxMainInformationPhone.setOnClickListener {
                val phone = item.mainDaily.phone
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        "tel:${Uri.encode(phone)}".toUri()
                    )
                )
            }
            // Only this button closes the dialog explicitly; the favourite buttons change state
            // but leave it open.
            btnDialogBoxMainInformationOk.setOnClickListener {
                createBoxSetTitle.dismiss()
            }
            // Coordinates are read when the button is pressed, from the same MainDaily entry the
            // dialog was built from.
            btnDialogBoxMainInformationLocation.setOnClickListener {
                val latitudeVar = item.mainDaily.latitudeVar
                val longitudeVar = item.mainDaily.longitudeVar
                // Both coordinates must be non-zero, so latitude 36.7 with longitude 0.0 is
                // treated as having no location and the press does nothing.
                if (latitudeVar != 0.0 && longitudeVar != 0.0) {
                    val uri: Uri =
                        "https://maps.google.com/maps/search/$latitudeVar,$longitudeVar".toUri()
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }

            // Holds the favourite flag read below; it is only used inside the read callback.
            var varFavorite: String? = null
            // Reads users/{current
            // user}/ConstructionMaterialsFavorite/{constructionMaterials}/favorite
            // seller/{merchant uid}, the same document the add button writes and the remove button
            // deletes.
            db.collection("users").document(currentUsersId)
                .collection("ConstructionMaterialsFavorite")
                .document(arguments?.getString("constructionMaterials").toString())
                .collection("favorite seller").document(item.uid)
                .get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // getString returns null for a missing document or field, and toString
                        // turns that into the text "null".
                        varFavorite = document.getString("varFavorite").toString()
                        // Only the exact value "1" shows the remove button; anything else,
                        // including a missing document, shows the add button; until this read
                        // returns neither button's visibility is changed here.
                        if (varFavorite == "1") {
                            btnDialogBoxMainInformationFavorite.visibility = View.VISIBLE

                        } else {
                            btnAddDialogBoxMainInformationFavorite.visibility = View.VISIBLE

                        }

                    } else {
                        Log.d("ContentValues", "No such document")
                    }


                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adding a favourite writes the same map to two places, the current user's seller list
            // and the merchant's subscriber list; the two writes are independent, so one can
            // succeed while the other fails.
            btnAddDialogBoxMainInformationFavorite.setOnClickListener {
                // "varFavorite" is set to "1" because that is the value the dialog's read checks
                // to decide that the merchant is already a favourite.
                val product = hashMapOf(
                    "country" to item.mainDaily.country,
                    "city" to item.mainDaily.city,
                    "state" to item.mainDaily.state,
                    "sector" to item.mainDaily.sector,
                    "phone" to item.mainDaily.phone,
                    "merchant" to item.mainDaily.name,
                    "merchant_uid" to item.uid,
                    "image" to item.mainDaily.profileImage,
                    "latitude" to item.mainDaily.latitudeVar,
                    "longitude" to item.mainDaily.longitudeVar,
                    "varFavorite" to "1",
                )
                // Written under the current user, keyed by the merchant's uid.
                listUser.document(currentUsersId)
                    .collection("ConstructionMaterialsFavorite")
                    .document(arguments?.getString("constructionMaterials").toString())
                    .collection("favorite seller").document(item.uid)
                    .set(product).addOnSuccessListener {
                        // isAdded is checked before getString because these callbacks can arrive
                        // after the fragment has been detached, when getString would throw.
                        if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }.addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // Mirror write under the merchant's user document, keyed by the current user's id,
                // so the merchant can see who saved them.
                listUser.document(item.uid)
                    .collection("ConstructionMaterialsFavorite")
                    .document(arguments?.getString("constructionMaterials").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(product).addOnSuccessListener {
                        if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }.addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
                // The buttons and toast switch immediately, before either write has completed, and
                // are not reverted if a write fails.
                btnDialogBoxMainInformationFavorite.visibility = View.VISIBLE
                btnAddDialogBoxMainInformationFavorite.visibility = View.GONE
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Removing deletes both documents the add button created, again as two independent
            // operations.
            btnDialogBoxMainInformationFavorite.setOnClickListener {
                listUser.document(currentUsersId)
                    .collection("ConstructionMaterialsFavorite")
                    .document(arguments?.getString("constructionMaterials").toString())
                    .collection("favorite seller").document(item.uid).delete()
                    .addOnSuccessListener {
                        if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }.addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                listUser.document(item.uid)
                    .collection("ConstructionMaterialsFavorite")
                    .document(arguments?.getString("constructionMaterials").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete().addOnSuccessListener {
                        if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }.addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
                // As with adding, the buttons switch at once without waiting for the deletes.
                btnDialogBoxMainInformationFavorite.visibility = View.GONE
                btnAddDialogBoxMainInformationFavorite.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Looks up the job's localized name at job/{sector}/{sector}/{job}, using the entry's
            // sector both as document id and as subcollection name.
            db.collection("job")
                .document(item.mainDaily.sector)
                .collection(item.mainDaily.sector)
                .document(item.mainDaily.job)
                .get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Only the check matching the current language assigns the text; for an
                        // unlisted code the job view keeps whatever text the layout gives it, and
                        // a missing field shows "null".
                        if (language == "ar") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("mr").toString()
                        }
                        // Here "in" is read from the document field "in", unlike the name, which
                        // comes from the property ind.
                        if (language == "in") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            textDialogBoxMainInformationJob.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }


                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)

                }
            // Reads the state document at maps/{country}/state/{state} and applies the same
            // per-language field selection as the job lookup.
            db.collection("maps").document(item.mainDaily.country).collection("state")
                .document(item.mainDaily.state).get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar") {
                            textDialogBoxMainInformationState.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            textDialogBoxMainInformationState.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            textDialogBoxMainInformationState.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            textDialogBoxMainInformationState.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            textDialogBoxMainInformationState.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            textDialogBoxMainInformationState.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            textDialogBoxMainInformationState.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            textDialogBoxMainInformationState.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            textDialogBoxMainInformationState.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            textDialogBoxMainInformationState.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            textDialogBoxMainInformationState.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textDialogBoxMainInformationState.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textDialogBoxMainInformationState.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textDialogBoxMainInformationState.text =
                                document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            textDialogBoxMainInformationState.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            textDialogBoxMainInformationState.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            textDialogBoxMainInformationState.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            textDialogBoxMainInformationState.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            textDialogBoxMainInformationState.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            textDialogBoxMainInformationState.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            textDialogBoxMainInformationState.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            textDialogBoxMainInformationState.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            textDialogBoxMainInformationState.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            textDialogBoxMainInformationState.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            textDialogBoxMainInformationState.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textDialogBoxMainInformationState.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textDialogBoxMainInformationState.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textDialogBoxMainInformationState.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            textDialogBoxMainInformationState.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            textDialogBoxMainInformationState.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            textDialogBoxMainInformationState.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            textDialogBoxMainInformationState.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            textDialogBoxMainInformationState.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            textDialogBoxMainInformationState.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            textDialogBoxMainInformationState.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            textDialogBoxMainInformationState.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Reads the city document nested one level below the same state document, at
            // maps/{country}/state/{state}/city/{city}.
            db.collection("maps").document(item.mainDaily.country).collection("state")
                .document(item.mainDaily.state).collection("city")
                .document(item.mainDaily.city)
                .get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            textDialogBoxMainInformationCity.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }

    }

    /**
     * Handles a long press on a MainDailyItem by opening a second dialog with the name in two
     * languages and measurements; it returns true for such items and false for any other item.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {

            // Picked the same way as in the tap handler: Arabic or empty by default, then the
            // matching language check, with "in" read from ind.
            var nameItem =
                if (language == "ar") item.mainDaily.ar else ""
            if (language == "en") {
                nameItem = item.mainDaily.en
            }
            if (language == "es") {
                nameItem = item.mainDaily.es
            }
            if (language == "fr") {
                nameItem = item.mainDaily.fr
            }
            if (language == "pt") {
                nameItem = item.mainDaily.pt
            }
            if (language == "zh") {
                nameItem = item.mainDaily.zh
            }
            if (language == "hi") {
                nameItem = item.mainDaily.hi
            }
            if (language == "fa") {
                nameItem = item.mainDaily.fa
            }
            if (language == "de") {
                nameItem = item.mainDaily.de
            }
            if (language == "ps") {
                nameItem = item.mainDaily.ps
            }
            if (language == "tr") {
                nameItem = item.mainDaily.tr
            }
            if (language == "bn") {
                nameItem = item.mainDaily.bn
            }
            if (language == "ru") {
                nameItem = item.mainDaily.ru
            }
            if (language == "ja") {
                nameItem = item.mainDaily.ja
            }
            if (language == "jv") {
                nameItem = item.mainDaily.jv
            }
            if (language == "ms") {
                nameItem = item.mainDaily.ms
            }
            if (language == "pa") {
                nameItem = item.mainDaily.pa
            }
            if (language == "vi") {
                nameItem = item.mainDaily.vi
            }
            if (language == "it") {
                nameItem = item.mainDaily.it
            }
            if (language == "ur") {
                nameItem = item.mainDaily.ur
            }
            if (language == "ur") {
                nameItem = item.mainDaily.ur
            }
            if (language == "in") {
                nameItem = item.mainDaily.ind
            }
            if (language == "am") {
                nameItem = item.mainDaily.am
            }
            if (language == "sw") {
                nameItem = item.mainDaily.sw
            }
            if (language == "ko") {
                nameItem = item.mainDaily.ko
            }
            if (language == "uk") {
                nameItem = item.mainDaily.uk
            }
            if (language == "sq") {
                nameItem = item.mainDaily.sq
            }
            if (language == "pl") {
                nameItem = item.mainDaily.pl
            }
            if (language == "el") {
                nameItem = item.mainDaily.el
            }
            if (language == "th") {
                nameItem = item.mainDaily.th
            }
            if (language == "ta") {
                nameItem = item.mainDaily.ta
            }
            if (language == "te") {
                nameItem = item.mainDaily.te
            }
            if (language == "mr") {
                nameItem = item.mainDaily.mr
            }
            // Same selection driven by secondLanguage, so the dialog can show the entry's name in
            // two languages; an unlisted second code leaves this line empty.
            var nameItemSecond =
                if (secondLanguage == "ar") item.mainDaily.ar else ""
            if (secondLanguage == "en") {
                nameItemSecond = item.mainDaily.en
            }
            if (secondLanguage == "es") {
                nameItemSecond = item.mainDaily.es
            }
            if (secondLanguage == "fr") {
                nameItemSecond = item.mainDaily.fr
            }
            if (secondLanguage == "pt") {
                nameItemSecond = item.mainDaily.pt
            }
            if (secondLanguage == "zh") {
                nameItemSecond = item.mainDaily.zh
            }
            if (secondLanguage == "hi") {
                nameItemSecond = item.mainDaily.hi
            }
            if (secondLanguage == "fa") {
                nameItemSecond = item.mainDaily.fa
            }
            if (secondLanguage == "de") {
                nameItemSecond = item.mainDaily.de
            }
            if (secondLanguage == "ps") {
                nameItemSecond = item.mainDaily.ps
            }
            if (secondLanguage == "tr") {
                nameItemSecond = item.mainDaily.tr
            }
            if (secondLanguage == "bn") {
                nameItemSecond = item.mainDaily.bn
            }
            if (secondLanguage == "ru") {
                nameItemSecond = item.mainDaily.ru
            }
            if (secondLanguage == "ja") {
                nameItemSecond = item.mainDaily.ja
            }
            if (secondLanguage == "jv") {
                nameItemSecond = item.mainDaily.jv
            }
            if (secondLanguage == "ms") {
                nameItemSecond = item.mainDaily.ms
            }
            if (secondLanguage == "pa") {
                nameItemSecond = item.mainDaily.pa
            }
            if (secondLanguage == "vi") {
                nameItemSecond = item.mainDaily.vi
            }
            if (secondLanguage == "it") {
                nameItemSecond = item.mainDaily.it
            }
            if (secondLanguage == "ur") {
                nameItemSecond = item.mainDaily.ur
            }
            if (secondLanguage == "in") {
                nameItemSecond = item.mainDaily.ind
            }
            if (secondLanguage == "am") {
                nameItemSecond = item.mainDaily.am
            }
            if (secondLanguage == "sw") {
                nameItemSecond = item.mainDaily.sw
            }
            if (secondLanguage == "ko") {
                nameItemSecond = item.mainDaily.ko
            }
            if (secondLanguage == "uk") {
                nameItemSecond = item.mainDaily.uk
            }
            if (secondLanguage == "sq") {
                nameItemSecond = item.mainDaily.sq
            }
            if (secondLanguage == "pl") {
                nameItemSecond = item.mainDaily.pl
            }
            if (secondLanguage == "el") {
                nameItemSecond = item.mainDaily.el
            }
            if (secondLanguage == "th") {
                nameItemSecond = item.mainDaily.th
            }
            if (secondLanguage == "ta") {
                nameItemSecond = item.mainDaily.ta
            }
            if (secondLanguage == "te") {
                nameItemSecond = item.mainDaily.te
            }
            if (secondLanguage == "mr") {
                nameItemSecond = item.mainDaily.mr
            }
            Toast.makeText(context, nameItem, Toast.LENGTH_SHORT).show()
            // Uses a different layout from the tap dialog: two name lines, three measurement lines
            // and an image.
            val dialogBox =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_animals, null)
            val textDialog1 = dialogBox.findViewById<TextView>(R.id.textDialogMainAnimal)
            val textDialog2 = dialogBox.findViewById<TextView>(R.id.textDialogMainAnimalSecond)
            val textDialog3 = dialogBox.findViewById<TextView>(R.id.textDialogMainAnimalHeight)
            val textDialog4 = dialogBox.findViewById<TextView>(R.id.textDialogMainAnimalLifespan)
            val textDialog5 = dialogBox.findViewById<TextView>(R.id.textDialogMainAnimalWeight)
            val textDialog6 = dialogBox.findViewById<ImageView>(R.id.imageDialogMainAnimal)
            // Here the title is the localized name, whereas the tap dialog uses the entry's raw
            // name field.
            val createBox = AlertDialog.Builder(context).setView(dialogBox)
                .setTitle(nameItem).show()
            if(item.mainDaily.profileImage.isNotEmpty() && item.mainDaily.profileImage.length>0) {
                // As in the click dialog, profileImage is resolved as a Cloud Storage path
                // through storageInstance.
                GlideApp.with(requireContext()).load(
                    storageInstance.getReference(item.mainDaily.profileImage)
                ).placeholder(R.drawable.image_ss).into(
                    textDialog6
                )
            }else{
                textDialog6.setImageResource(R.drawable.image_ss)
            }
            // Both names are set at once; the measurement lines are filled only when the codeRef
            // read returns.
            textDialog1.text = nameItem
            textDialog2.text = nameItemSecond
            // Whatever type codeRef has, its toString() is used as the document id in the codeRef
            // collection, so a null value would look up a document named "null".
            db.collection("codeRef")
                .document(
                    item.mainDaily.codeRef.toString()
                ).get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Each line is label, value, unit, separated by spaces; a height of "180"
                        // gives the height label, 180 and the centimetre label, while a missing
                        // field puts the text "null" in the middle, and a detached fragment makes
                        // the labels "null" too.
                        textDialog3.text = "${context?.getString(R.string.height) } " +
                                "${document.getString("height")} " +
                                "${context?.getString(R.string.centimeter)}"
                        textDialog5.text = "${context?.getString(R.string.weight) } " +
                                "${document.getString("weight")} " +
                                "${context?.getString(R.string.kilogram)}"
                        textDialog4.text = "${context?.getString(R.string.lifespan) } " +
                                "${document.getString("lifespan")} " +
                                "${context?.getString(R.string.years)}"
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // This dialog has no OK button; tapping the image is the only way it closes itself.
            textDialog6.setOnClickListener {
                createBox.dismiss()
            }
            // Returning true consumes the long press, so a tap is not also reported for the same
            // gesture.
            return@OnItemLongClickListener true
        }
        false
    }

    /**
     * Must only be called while the fragment is attached: with a null context the cast to
     * ConnectivityManager throws, because null cannot be cast to a non-null type.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // Reports true only when the active network has a Wi-Fi, cellular or Ethernet transport;
        // no active network, or only another transport type, gives false.
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/{uid} of the signed-in user and converts it to UsersJobAdd; the callback runs
     * only on success with a convertible document, and there is no failure listener, so a failed
     * read is silent.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { documentSnapshot ->
                val user = documentSnapshot.toObject<UsersJobAdd>()
                // If the document is missing, toObject returns null and onComplete is never
                // called, so callers keep their previous values.
                user?.let {
                    onComplete(it) }
            }
    }

}
