/*
 * Shows a live list of daily trip entries, one row per document, and gives each row a detail
 * dialog, favourite marking, dialling and a map link. onCreateView registers a snapshot listener
 * on daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/takeMeWithYou/main. Each snapshot is
 * mapped into MainDailyItem rows and handed to initRecyclerView, which installs a fresh Groupie
 * adapter with the tap and long-press handlers. A tap opens an information dialog with favourite
 * buttons; a long press opens a trip dialog. Both dialogs fill place and job names from Firestore
 * in the current language, and horizontal swipes navigate to neighbouring screens. Shared
 * top-level state (language, aFragmentView, mainCountry, mainState) steers what is shown, and
 * onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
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
import com.melvilio.elzajeeldz.databinding.FragmentMainTakeMeWithYouBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem

import java.util.Calendar

/**
 * Holds one Firestore snapshot listener, one RecyclerView fed by it, and two per-row dialogs.
 * Creating an instance needs a signed-in Firebase user, because the currentUsersId initializer
 * dereferences currentUser with !! and would throw a NullPointerException before any lifecycle
 * method runs. The lifecycle order relied on is as follows. onCreateView registers the listener
 * and inflates binding. onViewCreated attaches swipe handlers to that binding. onStart refreshes
 * preferences, date and profile. onDestroyView removes the listener.
 */
class MainTakeMeWithYouFragment : Fragment() {


    /**
     * Read by the listUser initializer and by getUsersJobAdd when it fetches the signed-in user's
     * profile document.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read only in productListener, where it opens the daily collection that the snapshot listener
     * watches.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Captured once when the fragment is constructed. It keys the favourite documents under this
     * user and the mirrored document written under the seller. If another account signs in while
     * this instance lives, the value keeps the earlier uid.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * This initializer reads firestoreInstance, which forces its lazy value during construction.
     * firestoreInstance, firestoreInstantiate and db all resolve to the same default Firestore
     * instance.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Filled asynchronously by the getUsersJobAdd callback started in onStart. It stays null until
     * the users document has loaded and mapped, and stays null if that read fails or the document
     * is absent.
     */
    private var profileImage: String? = null
    private var usersName: String? = null
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var phone: String? = null
    /**
     * Lazy Storage handle. Both dialogs turn MainDaily.profileImage into a StorageReference with
     * it, and pass that reference to Glide.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }


    /**
     * Assigned in onCreateView. onViewCreated and initRecyclerView both read it, so neither may
     * run before onCreateView has inflated the layout.
     */
    private lateinit var binding: FragmentMainTakeMeWithYouBinding

    /**
     * Replaced on every initRecyclerView call, so it always refers to the Section of the latest
     * snapshot. Reading it before the first snapshot arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productSection: Section

    /**
     * Assigned in onCreateView and cleared in onDestroyView after remove(). Each view lifetime
     * therefore owns exactly one live registration.
     */
    private var productRegistration: ListenerRegistration? = null

    /**
     * Assigned at the start of productListener and then used as the prefix of productNext.
     */
    private lateinit var animalsControl: String

    /**
     * Assigned only inside the guarded block of productListener. If that guard were false, the
     * property would stay uninitialized, and the snapshot callback would throw when its when
     * branch reads it.
     */
    private lateinit var productNext: String

    /**
     * Fixed pieces read only in productListener. There the guard compares phoneUsers and
     * nextProducts against their own literal values before joining everything into productNext.
     */
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"

    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"

    private val nextProducts: String = "zajee"
    private val control: String = "ldz"

    /**
     * Date parts kept as decimal strings. They start as the four-letter text null. productListener
     * overwrites the year and day of year, and onStart later overwrites all four. Only yearNow and
     * dayOfYearNow take part in the query path.
     */
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"
    /**
     * The tap and long-press dialogs use this handle for the favourite check, the job name lookup
     * and every maps lookup.
     */
    val db = Firebase.firestore
    /**
     * Written by the getUsersJobAdd callbacks from the user's profile. The query in
     * productListener uses the shared mainCountry and mainState instead, so these values do not
     * change which rows are listed.
     */
    private var country: String = "null"
    private var state: String = "null"
    private var city: String = "null"
    /**
     * In onItemClick a local val named job, and likewise state and city, shadows these fields.
     * Those handlers therefore never touch the fields.
     */
    private var job: String = "null"

    /**
     * Loaded from the idiosyncrasy preferences on every onStart. Until the first onStart they hold
     * the defaults false and dialog.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

    /**
     * Runs on every start, including a return from another screen. So it resets aFragmentView to
     * this screen's name, rereads preferences and the date, and starts a new asynchronous profile
     * read.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot callback in productListener builds rows only while aFragmentView equals
        // exactly this text. Renaming either side makes the list stop updating.
        aFragmentView = "MainTakeMeWithYouFragment"

        // getString with a non-null default returns that default when the key is missing, and
        // toString turns the String? result into a String. A key stored with a non-string type
        // would make getString throw ClassCastException.
        val preferences : SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        cityIdiosyncrasy = preferences.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy = preferences.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy = preferences.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy = preferences.getString("dialog_idiosyncrasy_main", "dialog").toString()



        // Calendar.getInstance uses the device's default time zone. MONTH is zero-based while
        // DAY_OF_MONTH and DAY_OF_YEAR start at 1. For example, day 10 of the second month gives
        // monthNow 1, dayNow 10 and dayOfYearNow 41.
        val c: Calendar = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        monthNow = c.get(Calendar.MONTH).toString()
        dayNow = c.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        // The lambda receives the mapped profile as it and runs only after the read succeeds,
        // which is after onStart has returned. Code placed right after this call still sees the
        // previous field values.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            job = it.job
            userSector = it.sector
            userOccupation = it.occupation
            usersName = it.name
            phone = it.phone
            city = it.city

            state = it.state
            country = it.country
        }
    }


    /**
     * binding was inflated in onCreateView, which always runs first, so the recycler referenced
     * below exists here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)



        // Registered for RIGHT in the swipe flags only, so a long press starts no drag.
        val itemTouchHelperRight = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.RIGHT
        ) {
            // Drag flags are 0, so ItemTouchHelper starts no drag and never asks to move a row;
            // false simply reports that nothing moved.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // Any row swiped fully to the right triggers this. Nothing in the adapter changes; the
            // handler only shows a short message and navigates away.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {


                Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()


                // view is the onViewCreated parameter captured by this callback, so
                // findNavController finds the controller hosting this fragment. navigate throws
                // IllegalArgumentException if the action is not defined for the current
                // destination in the navigation graph.
                view.findNavController()
                    .navigate(R.id.action_mainTakeMeWithYouFragment_to_mainServicesFragment)

            }

        }

        // Both helpers attach to the same RecyclerView. Each reacts only to the one swipe
        // direction given in its callback, so right and left swipes lead to different screens.
        val rightItemTouchHelper = ItemTouchHelper(itemTouchHelperRight)
        rightItemTouchHelper.attachToRecyclerView(binding.mainTakeMeWithYouRecycler)

        // Same shape as the right-swipe callback, but with LEFT as the only swipe flag.
        val itemTouchHelperLeft = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // Any row swiped fully to the left lands here and leads to the industry screen; the
            // adapter is left as it is.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {


                Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()

                view.findNavController()
                    .navigate(R.id.action_mainTakeMeWithYouFragment_to_mainIndustryFragment)
            }

        }

        val leftItemTouchHelper = ItemTouchHelper(itemTouchHelperLeft)
        leftItemTouchHelper.attachToRecyclerView(binding.mainTakeMeWithYouRecycler)
    }

    /**
     * Registers the listener before inflating the layout. Firestore delivers snapshot events
     * asynchronously on the main thread, so the first initRecyclerView call happens after this
     * method has returned with binding set. The listener stays active from here until
     * onDestroyView, including while the fragment is stopped.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):

            View {

        // The bound reference this::initRecyclerView becomes the onListen callback.
        // productListener also computes productNext and the date before it builds the query, and
        // the callback compares against that value.
        productRegistration = productListener(this::initRecyclerView)


        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMainTakeMeWithYouBinding.inflate(inflater, container, false)


        return binding.root
    }

    /**
     * Removing the registration before super.onDestroyView stops further snapshots from reaching
     * initRecyclerView while the views are torn down. Nulling the handle lets the next
     * onCreateView store its own registration.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Prepares the expected package name, refreshes the date, starts a profile read, and then
     * registers a snapshot listener. It returns the listener's registration right away. Each event
     * is handled in three steps. An error is logged and dropped. The event is ignored unless
     * aFragmentView and the package name both match. Otherwise every document in the snapshot is
     * mapped to a MainDailyItem and the whole list is passed to onListen. onListen therefore
     * always receives the complete current contents, never only the changes.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {


        // The pieces join in order: "com" + ".zaj" + "eel" gives "com.zajeel". Appending "soo",
        // "ks.el", "zajee" and "ldz" below gives "com.melvilio.elzajeeldz". Splitting or
        // reordering any piece changes the value compared against the package name.
        animalsControl = animalsJob +
                animalsUsers +
                animalsProduct

        // Both sides of each comparison are constants declared above with these same values, so as
        // written the block always runs and productNext is always assigned.
        if (
            phoneUsers == "soo" &&
            nextProducts == "zajee"
        ) {


            productNext = animalsControl +
                    phoneUsers +
                    passwordUsers +
                    nextProducts +
                    control

        }


        // The date is recomputed here because onCreateView runs before onStart. The values enter
        // the path only once, at registration. A listener that stays open past midnight keeps
        // watching the earlier day; for example, registered on day of year 59, it keeps using
        // collection 59 until the view is recreated.
        val c: Calendar = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        // Only city, state and country are taken from the profile. The result arrives after the
        // query below is already built, so it cannot affect the path.
        getUsersJobAdd {

            city = it.city

            state = it.state
            country = it.country
        }



        // The path alternates collection and document as daily, year, day-of-year collection,
        // mainCountry, mainState collection, takeMeWithYou, main. For day of year 41 the
        // collection id is the text 41. mainCountry and mainState are read once here, so a later
        // change to them needs a new listener to take effect.
        return firestoreInstantiate.collection("daily")
            .document(yearNow)
            .collection(dayOfYearNow)
            .document(mainCountry)
            .collection(mainState)
            .document("takeMeWithYou").collection("main")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // After an error the callback returns without touching the list, so the rows
                    // from the last good snapshot stay on screen. Nothing here registers the
                    // listener again.
                    Log.w("TAG", "listen failed", e)
                    return@addSnapshotListener
                }
                // A snapshot that arrives while aFragmentView holds any other value is dropped.
                // Firestore does not resend it, so the rows catch up only at the next change in
                // the collection.
                when (aFragmentView) {
                    "MainTakeMeWithYouFragment" -> {
                        // Rows are built only when the running package name equals productNext,
                        // which is "com.melvilio.elzajeeldz". Under any other application id,
                        // snapshots are still received, but the recycler is never filled and
                        // nothing reports it. Changing the applicationId therefore needs these
                        // string pieces changed too.
                        when (requireActivity().packageName) {


                            productNext -> {
                                // A new list is built for each snapshot, so removed documents
                                // disappear simply by not being added again.
                                val item = mutableListOf<Item>()
                                // value is null only together with an error, and errors already
                                // returned above. This check only satisfies the nullable type.
                                if (value == null) return@addSnapshotListener
                                // Each document id becomes the item's listingId. A document that
                                // maps to null is skipped because apply on null does nothing.
                                // requireActivity throws if the fragment is no longer attached
                                // when the snapshot is processed.
                                value.documents.forEach { it ->
                                    val listingId = it.id
                                    it.toObject(MainDaily::class.java)
                                        ?.apply {
                                            item.add(
                                                MainDailyItem(
                                                    listingId, this,
                                                    requireActivity()
                                                )
                                            )
                                        }
                                }

                                // An empty collection still reaches onListen, as an empty list,
                                // which replaces any previous rows with an empty section.
                                onListen(item)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Each call installs a brand-new LinearLayoutManager and GroupAdapter, holding one Section
     * that contains every item. The list is therefore rebuilt from the full snapshot rather than
     * diffed, and the scroll position starts again at the top.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.mainTakeMeWithYouRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                productSection = Section(item)
                add(productSection)
                // onItemClick and onItemLongClick are val properties initialised when the fragment
                // is constructed, so they are already set by the time a snapshot calls this
                // method.
                setOnItemClickListener(onItemClick)

                setOnItemLongClickListener(onItemLongClick)

            }
        }
    }

    /**
     * Handles taps on MainDailyItem rows and ignores every other item type. It first resolves the
     * label in the current language and shows it in a Toast. It then opens the information dialog,
     * loads the image, checks the favourite state and wires the buttons. Last, it starts three
     * lookups for the job, state and city names. All Firestore calls are asynchronous, so the
     * dialog appears first and each text view fills in whenever its own read completes, in no
     * fixed order.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {

            // Each step copies the previous result and replaces it only when language equals its
            // code, so at most one replacement happens. For example, with language de the steps
            // before varDE pass the starting value along, varDE takes mainDaily.de, and that value
            // travels unchanged to varMR. A code that appears nowhere in the chain leaves varMR
            // equal to the starting value.
            var varAR = ""
            if (language == "ar") {
                varAR = item.mainDaily.ar
            }
            var varEN = varAR
            if (language == "en") {
                varEN = item.mainDaily.en
            }
            var varES = varEN
            if (language == "es") {
                varES = item.mainDaily.es
            }
            var varFR = varES
            if (language == "fr") {
                varFR = item.mainDaily.fr
            }
            var varPT = varFR
            if (language == "pt") {
                varPT = item.mainDaily.pt
            }
            var varZH = varPT
            if (language == "zh") {
                varZH = item.mainDaily.zh
            }
            var varHI = varZH
            if (language == "hi") {
                varHI = item.mainDaily.hi
            }
            var varFA = varHI
            if (language == "fa") {
                varFA = item.mainDaily.fa
            }
            var varDE = varFA
            if (language == "de") {
                varDE = item.mainDaily.de
            }
            var varPS = varDE
            if (language == "ps") {
                varPS = item.mainDaily.ps
            }
            var varTR = varPS
            if (language == "tr") {
                varTR = item.mainDaily.tr
            }
            var varBN = varTR
            if (language == "bn") {
                varBN = item.mainDaily.bn
            }
            var varRU = varBN
            if (language == "ru") {
                varRU = item.mainDaily.ru
            }
            var varJA = varRU
            if (language == "ja") {
                varJA = item.mainDaily.ja
            }
            var varJV = varJA
            if (language == "jv") {
                varJV = item.mainDaily.jv
            }
            var varMS = varJV
            if (language == "ms") {
                varMS = item.mainDaily.ms
            }
            var varPA = varMS
            if (language == "pa") {
                varPA = item.mainDaily.pa
            }
            var varVI = varPA
            if (language == "vi") {
                varVI = item.mainDaily.vi
            }
            var varIT = varVI
            if (language == "it") {
                varIT = item.mainDaily.it
            }
            var varUR = varIT
            if (language == "ur") {
                varUR = item.mainDaily.ur
            }
            var varIN = varUR
            // The code in reads the MainDaily field named ind, while the job and maps lookups
            // below read a document field named in.
            if (language == "in") {
                varIN = item.mainDaily.ind
            }
            var varAM = varIN
            if (language == "am") {
                varAM = item.mainDaily.am
            }

            var varSW = varAM
            if (language == "sw") {
                varSW = item.mainDaily.sw
            }
            var varKO = varSW
            if (language == "ko") {
                varKO = item.mainDaily.ko
            }
            var varUK = varKO
            if (language == "uk") {
                varUK = item.mainDaily.uk
            }
            var varSQ = varUK
            if (language == "sq") {
                varSQ = item.mainDaily.sq
            }
            var varPL = varSQ
            if (language == "pl") {
                varPL = item.mainDaily.pl
            }
            var varEL = varPL
            if (language == "el") {
                varEL = item.mainDaily.el
            }
            var varTH = varEL
            if (language == "th") {
                varTH = item.mainDaily.th
            }
            var varTA = varTH
            if (language == "ta") {
                varTA = item.mainDaily.ta
            }
            var varTE = varTA
            if (language == "te") {
                varTE = item.mainDaily.te
            }
            var varMR = varTE
            if (language == "mr") {
                varMR = item.mainDaily.mr
            }

            // The Toast shows the resolved label, the same text later placed in the name view,
            // before the dialog appears.
            Toast.makeText(context,varMR, Toast.LENGTH_SHORT).show()
            // Inflated with a null root, so the root's layout parameters are not applied here; the
            // AlertDialog supplies its own container.
            val varDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information,null)


            val varTextDialogMainInformationName : TextView = varDialogView.findViewById(R.id.textDialogMainInformationName)

            val varTextDialogMainInformationState : TextView = varDialogView.findViewById(R.id.textDialogMainInformationState)

            val varTextDialogMainInformationCity : TextView = varDialogView.findViewById(R.id.textDialogMainInformationCity)


            val varTextDialogMainInformationJob : TextView = varDialogView.findViewById(R.id.textDialogMainInformationJob)

            val varImageDialogMainInformation : ImageView = varDialogView.findViewById(R.id.imageDialogMainInformation)

            val varBtnDialogMainInformationOk : Button = varDialogView.findViewById(R.id.btnDialogMainInformationOk)

            val varBtnDialogMainInformationLocation : FloatingActionButton = varDialogView.findViewById(R.id.btnDialogMainInformationLocation)

            // The two favourite buttons work as a pair. One marks an existing favourite and
            // removes it when pressed; the other adds one. The code below only ever makes one of
            // them visible at a time.
            var varBtnDialogMainInformationFavorite : FloatingActionButton = varDialogView.findViewById(R.id.btnDialogMainInformationFavorite)

            var varBtnDialogMainInformationPhone : FloatingActionButton = varDialogView.findViewById(R.id.btnDialogMainInformationPhone)

            var varBtnAddDialogMainInformationFavorite : FloatingActionButton = varDialogView.findViewById(R.id.btnAddDialogMainInformationFavorite)


            // show() builds and displays the dialog at once and returns it, so the OK button
            // handler below can dismiss this instance. The title is the merchant name, while the
            // name view gets the localized label.
            val dialog= AlertDialog.Builder(context)
                .setView(varDialogView)
                .setTitle(item.mainDaily.name)
                .show()
            // A non-empty profileImage is treated as a Storage path from the bucket root and
            // loaded through GlideApp with a placeholder. Without one, the placeholder drawable is
            // set directly and no request is made.
            if (item.mainDaily.profileImage.isNotEmpty()){
                GlideApp.with(requireContext())

                    // photo reference
                    .load(storageInstance
                        .getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(varImageDialogMainInformation)
            }else varImageDialogMainInformation.setImageResource(R.drawable.image_ss)


            // Points at users/{me}/TakeMeWithYouFavorite/{enProduct}/favorite seller/{merchant
            // uid}, the same document the add and remove buttons write and delete. enProduct and
            // currentUserUid each become one path segment, so a slash inside either would change
            // the path's depth.
            val exist = db.collection("users")
                .document(currentUsersId)
                .collection("TakeMeWithYouFavorite")
                .document(item.mainDaily.enProduct)
                .collection("favorite seller")
                .document(item.mainDaily.currentUserUid)
            var varFavorite : String? = null
            // A successful get returns a snapshot even when the document does not exist. In that
            // case getString gives null, toString turns it into the text null, which is not 1, so
            // the add button is shown. Only a stored varFavorite of exactly 1 shows the remove
            // button. On failure neither button is made visible here.
            exist.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1"){
                            varBtnDialogMainInformationFavorite.visibility = View.VISIBLE
                        }else{
                            varBtnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Writes the same eleven-entry map to two mirrored documents: this user's favourite
            // seller entry and the seller's favorite Subscribers entry for this user. set replaces
            // each whole document, so re-adding overwrites rather than merges.
            varBtnAddDialogMainInformationFavorite.setOnClickListener {


                // varFavorite is stored as the text 1 because the existence check above compares
                // against that exact string.
                val userFavorite1 = hashMapOf(
                    "city" to item.mainDaily.city,
                    "country" to item.mainDaily.country,
                    "state" to item.mainDaily.state,
                    "sector" to item.mainDaily.sector,
                    "phone" to item.mainDaily.phone,
                    "merchant" to item.mainDaily.name,
                    "merchant_uid" to item.mainDaily.currentUserUid,
                    "image" to item.mainDaily.profileImage,
                    "latitude" to item.mainDaily.latitudeVar,
                    "longitude" to item.mainDaily.longitudeVar,
                    "varFavorite" to "1"

                )

                // The two writes are independent tasks rather than a batch. One can succeed while
                // the other fails, and each outcome is only logged.
                listUser
                    .document(currentUsersId)
                    .collection("TakeMeWithYouFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .set(userFavorite1)
                    .addOnSuccessListener {
                        Log.d("TAG", varDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", varDialogView.context.getString(R.string.Error_writing_document), e)
                    }

                listUser
                    .document(item.mainDaily.currentUserUid)
                    .collection("TakeMeWithYouFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(userFavorite1)
                    .addOnSuccessListener {
                        Log.d("TAG", varDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener {
                            e -> Log.w("TAG", varDialogView.context.getString(R.string.Error_writing_document), e) }


                // The buttons switch immediately, without waiting for either write, so the dialog
                // reflects the request rather than the confirmed server state.
                varBtnDialogMainInformationFavorite.visibility = View.VISIBLE
                varBtnAddDialogMainInformationFavorite.visibility = View.GONE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()

            }

            // Deletes both mirrored documents. Firestore treats deleting a missing document as
            // success, so pressing this after a failed add still completes without error.
            varBtnDialogMainInformationFavorite.setOnClickListener {

                listUser
                    .document(currentUsersId)
                    .collection("TakeMeWithYouFavorite")

                    .document(item.mainDaily.enProduct)
                    .collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", varDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener {
                            e -> Log.w("TAG", varDialogView.context.getString(R.string.Error_writing_document), e) }

                // Removes this user from the seller's subscriber list for the same enProduct,
                // mirroring the second write in the add handler.
                listUser
                    .document(item.mainDaily.currentUserUid)
                    .collection("TakeMeWithYouFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", varDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener {
                            e -> Log.w("TAG", varDialogView.context.getString(R.string.Error_writing_document), e) }


                // As with adding, the visibility swap happens before the deletes complete.
                varBtnDialogMainInformationFavorite.visibility = View.GONE
                varBtnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()

            }


            // The name view shows the localized label from the chain above; the merchant name is
            // shown only in the title.
            varTextDialogMainInformationName.text = varMR

            // The local phone shadows the phone field, so this reads the seller's number from the
            // tapped item, not the signed-in user's profile.
            varBtnDialogMainInformationPhone.setOnClickListener {
                val phone = item.mainDaily.phone
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is involved. Uri.encode escapes every character outside letters,
                // digits and a few marks; for example, +1 234 becomes tel:%2B1%20234, which the
                // dialer decodes back.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
                startActivity(intent)
            }

            varBtnDialogMainInformationOk.setOnClickListener {

                dialog.dismiss()
            }

            // Opens a map search for the stored coordinates with an ACTION_VIEW intent, handled by
            // whichever app accepts the URI.
            varBtnDialogMainInformationLocation.setOnClickListener {
                val latitude = item.mainDaily.latitudeVar
                val longitude = item.mainDaily.longitudeVar
                // An exact 0.0 in either coordinate counts as no location. For example, latitude
                // 36.7 with longitude 0.0 makes the button do nothing.
                if (latitude == 0.0 || longitude == 0.0){return@setOnClickListener}
                // Kotlin formats each Double with its default text form, so 36.7 and 3.1 produce a
                // URI ending in 36.7,3.1.
                val uri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
              startActivity(Intent(Intent.ACTION_VIEW, uri))
            }


















            // sector is used both as the document id under job and as the name of its
            // subcollection, and the job id selects the document inside it. The local job shadows
            // the field of the same name.
            val job = db.collection("job")
                .document(item.mainDaily.sector)
                .collection(item.mainDaily.sector)
                .document(item.mainDaily.job)

            // On success the document field named after the current language is copied into the
            // job view. A missing document or field yields null, which toString shows as the text
            // null. A language code not listed leaves the view as inflated.
            job.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Each check is independent and a later match would overwrite an earlier
                        // one. Because language holds a single code, at most one distinct value is
                        // written.
                        if (language == "ar") {
                            varTextDialogMainInformationJob.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            varTextDialogMainInformationJob.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            varTextDialogMainInformationJob.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            varTextDialogMainInformationJob.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            varTextDialogMainInformationJob.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            varTextDialogMainInformationJob.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            varTextDialogMainInformationJob.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            varTextDialogMainInformationJob.text = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            varTextDialogMainInformationJob.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            varTextDialogMainInformationJob.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            varTextDialogMainInformationJob.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextDialogMainInformationJob.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextDialogMainInformationJob.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextDialogMainInformationJob.text = document.getString("mr").toString()
                        }



                        if (language == "jv") {
                            varTextDialogMainInformationJob.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            varTextDialogMainInformationJob.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            varTextDialogMainInformationJob.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            varTextDialogMainInformationJob.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            varTextDialogMainInformationJob.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            varTextDialogMainInformationJob.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            varTextDialogMainInformationJob.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            varTextDialogMainInformationJob.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            varTextDialogMainInformationJob.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            varTextDialogMainInformationJob.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            varTextDialogMainInformationJob.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextDialogMainInformationJob.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextDialogMainInformationJob.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextDialogMainInformationJob.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            varTextDialogMainInformationJob.text = document.getString("in").toString()
                        }

                        if (language == "uk") {
                            varTextDialogMainInformationJob.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            varTextDialogMainInformationJob.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            varTextDialogMainInformationJob.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            varTextDialogMainInformationJob.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            varTextDialogMainInformationJob.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            varTextDialogMainInformationJob.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            varTextDialogMainInformationJob.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // State names live at maps/{country}/state/{state}, one document per state, with one
            // field per language code.
            val state = db.collection("maps")
                .document(item.mainDaily.country)
                .collection("state")
                .document(item.mainDaily.state)

            // Same per-language selection as the job lookup: the matching field fills the state
            // view, and a missing one shows the text null.
            state.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            varTextDialogMainInformationState.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            varTextDialogMainInformationState.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            varTextDialogMainInformationState.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            varTextDialogMainInformationState.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            varTextDialogMainInformationState.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            varTextDialogMainInformationState.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            varTextDialogMainInformationState.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            varTextDialogMainInformationState.text = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            varTextDialogMainInformationState.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            varTextDialogMainInformationState.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            varTextDialogMainInformationState.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextDialogMainInformationState.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextDialogMainInformationState.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextDialogMainInformationState.text = document.getString("mr").toString()
                        }



                        if (language == "jv") {
                            varTextDialogMainInformationState.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            varTextDialogMainInformationState.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            varTextDialogMainInformationState.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            varTextDialogMainInformationState.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            varTextDialogMainInformationState.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            varTextDialogMainInformationState.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            varTextDialogMainInformationState.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            varTextDialogMainInformationState.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            varTextDialogMainInformationState.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            varTextDialogMainInformationState.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            varTextDialogMainInformationState.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextDialogMainInformationState.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextDialogMainInformationState.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextDialogMainInformationState.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            varTextDialogMainInformationState.text = document.getString("in").toString()
                        }

                        if (language == "uk") {
                            varTextDialogMainInformationState.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            varTextDialogMainInformationState.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            varTextDialogMainInformationState.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            varTextDialogMainInformationState.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            varTextDialogMainInformationState.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            varTextDialogMainInformationState.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            varTextDialogMainInformationState.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // City documents are nested under their state's document, so both state and city ids
            // are needed to reach maps/{country}/state/{state}/city/{city}.
            val city = db.collection("maps")
                .document(item.mainDaily.country)
                .collection("state")
                .document(item.mainDaily.state)
                .collection("city")
                .document(item.mainDaily.city)

            // Filled with the same per-language rule. Because the three lookups run in parallel,
            // the city may appear before the state or the job.
            city.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            varTextDialogMainInformationCity.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            varTextDialogMainInformationCity.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            varTextDialogMainInformationCity.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            varTextDialogMainInformationCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            varTextDialogMainInformationCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            varTextDialogMainInformationCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            varTextDialogMainInformationCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            varTextDialogMainInformationCity.text = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            varTextDialogMainInformationCity.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            varTextDialogMainInformationCity.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            varTextDialogMainInformationCity.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextDialogMainInformationCity.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextDialogMainInformationCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextDialogMainInformationCity.text = document.getString("mr").toString()
                        }



                        if (language == "jv") {
                            varTextDialogMainInformationCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            varTextDialogMainInformationCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            varTextDialogMainInformationCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            varTextDialogMainInformationCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            varTextDialogMainInformationCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            varTextDialogMainInformationCity.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            varTextDialogMainInformationCity.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            varTextDialogMainInformationCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            varTextDialogMainInformationCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            varTextDialogMainInformationCity.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            varTextDialogMainInformationCity.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextDialogMainInformationCity.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextDialogMainInformationCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextDialogMainInformationCity.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            varTextDialogMainInformationCity.text = document.getString("in").toString()
                        }

                        if (language == "uk") {
                            varTextDialogMainInformationCity.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            varTextDialogMainInformationCity.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            varTextDialogMainInformationCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            varTextDialogMainInformationCity.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            varTextDialogMainInformationCity.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            varTextDialogMainInformationCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            varTextDialogMainInformationCity.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


        }
    }



    /**
     * Handles long presses. It returns true for a MainDailyItem, which marks the press as
     * consumed, and false for any other item. For a MainDailyItem it resolves the localized label,
     * opens the trip dialog, fills the stored trip details, and starts four lookups for the
     * departure and destination state and city names.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->


        if (item is MainDailyItem) {

            // Same cascading selection as in onItemClick: only the step whose code equals language
            // replaces the value, and varMR ends up holding it.
            var varAR = ""
            if (language == "ar") {
                varAR = item.mainDaily.ar
            }
            var varEN = varAR
            if (language == "en") {
                varEN = item.mainDaily.en
            }
            var varES = varEN
            if (language == "es") {
                varES = item.mainDaily.es
            }
            var varFR = varES
            if (language == "fr") {
                varFR = item.mainDaily.fr
            }
            var varPT = varFR
            if (language == "pt") {
                varPT = item.mainDaily.pt
            }
            var varZH = varPT
            if (language == "zh") {
                varZH = item.mainDaily.zh
            }
            var varHI = varZH
            if (language == "hi") {
                varHI = item.mainDaily.hi
            }
            var varFA = varHI
            if (language == "fa") {
                varFA = item.mainDaily.fa
            }
            var varDE = varFA
            if (language == "de") {
                varDE = item.mainDaily.de
            }
            var varPS = varDE
            if (language == "ps") {
                varPS = item.mainDaily.ps
            }
            var varTR = varPS
            if (language == "tr") {
                varTR = item.mainDaily.tr
            }
            var varBN = varTR
            if (language == "bn") {
                varBN = item.mainDaily.bn
            }
            var varRU = varBN
            if (language == "ru") {
                varRU = item.mainDaily.ru
            }
            var varJA = varRU
            if (language == "ja") {
                varJA = item.mainDaily.ja
            }
            var varJV = varJA
            if (language == "jv") {
                varJV = item.mainDaily.jv
            }
            var varMS = varJV
            if (language == "ms") {
                varMS = item.mainDaily.ms
            }
            var varPA = varMS
            if (language == "pa") {
                varPA = item.mainDaily.pa
            }
            var varVI = varPA
            if (language == "vi") {
                varVI = item.mainDaily.vi
            }
            var varIT = varVI
            if (language == "it") {
                varIT = item.mainDaily.it
            }
            var varUR = varIT
            if (language == "ur") {
                varUR = item.mainDaily.ur
            }
            // This step repeats the ur check with the same field, so it passes along exactly what
            // varUR already holds, and the final varMR is the same either way.
            var varUD = varUR
            if (language == "ur") {
                varUD = item.mainDaily.ur
            }
            var varIN = varUD
            // As in the tap handler, the code in reads the field named ind.
            if (language == "in") {
                varIN = item.mainDaily.ind
            }
            var varAM = varIN
            if (language == "am") {
                varAM = item.mainDaily.am
            }

            var varSW = varAM
            if (language == "sw") {
                varSW = item.mainDaily.sw
            }
            var varKO = varSW
            if (language == "ko") {
                varKO = item.mainDaily.ko
            }
            var varUK = varKO
            if (language == "uk") {
                varUK = item.mainDaily.uk
            }
            var varSQ = varUK
            if (language == "sq") {
                varSQ = item.mainDaily.sq
            }
            var varPL = varSQ
            if (language == "pl") {
                varPL = item.mainDaily.pl
            }
            var varEL = varPL
            if (language == "el") {
                varEL = item.mainDaily.el
            }
            var varTH = varEL
            if (language == "th") {
                varTH = item.mainDaily.th
            }
            var varTA = varTH
            if (language == "ta") {
                varTA = item.mainDaily.ta
            }
            var varTE = varTA
            if (language == "te") {
                varTE = item.mainDaily.te
            }
            var varMR = varTE
            if (language == "mr") {
                varMR = item.mainDaily.mr
            }

            Toast.makeText(context, varMR, Toast.LENGTH_SHORT).show()

            // Uses the trip layout, a different one from the tap dialog. Every view looked up
            // below must exist in it, or findViewById returns null and the non-null declaration
            // throws.
            val varDialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_take_me_with_you, null)


            val varBtnTakeMeWithYou: Button =
                varDialogView.findViewById(R.id.btnTakeMeWithYou)

            val varTextTakeMeWithYouType: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouType)
            val varTextTakeMeWithYouCityDepartures: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouCityDepartures)

            val varTextTakeMeWithYouStateDepartures: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouStateDepartures)

            val varTextTakeMeWithYouDate: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouDate)

            val varTextTakeMeWithYouTime: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouTime)

            val varTextTakeMeWithYouCityDestination: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouCityDestination)

            val varTextTakeMeWithYouStateDestination: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouStateDestination)

            val varTextTakeMeWithYouNumberOfPlaces: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouNumberOfPlaces)

            val varTextTakeMeWithYouPrice: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouPrice)

            val varTextTakeMeWithYouName: TextView =
                varDialogView.findViewById(R.id.textTakeMeWithYouName)

            val varImageTakeMeWithYou: ImageView =
                varDialogView.findViewById(R.id.imageTakeMeWithYou)


            // Unlike the tap dialog, the title here is the localized label rather than the
            // merchant name.
            val dialog =
                AlertDialog.Builder(context).setView(varDialogView).setTitle(varMR).show()

            // Same image rule as the tap dialog: a Storage path is loaded through Glide, otherwise
            // the placeholder is set directly.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())

                    // photo reference
                    .load(
                        storageInstance
                            .getReference(item.mainDaily.profileImage)
                    )
                    .placeholder(R.drawable.image_ss)
                    .into(varImageTakeMeWithYou)
            } else varImageTakeMeWithYou.setImageResource(R.drawable.image_ss)

            // Price, name, date, time and number of places are copied exactly as stored in
            // MainDaily, with no formatting or parsing.
            varTextTakeMeWithYouType.text = varMR
            varTextTakeMeWithYouPrice.text = item.mainDaily.price
            varTextTakeMeWithYouName.text = item.mainDaily.name
            varTextTakeMeWithYouDate.text = item.mainDaily.date
            varTextTakeMeWithYouTime.text = item.mainDaily.time
            varTextTakeMeWithYouNumberOfPlaces .text = item.mainDaily.places


            // The departure state is looked up under the entry's country. Departure and
            // destination are both resolved under that same country document.
            val stateStart = db.collection("maps")
                .document(item.mainDaily.country)
                .collection("state")
                .document(item.mainDaily.stateStart)

            // Fills the departure state view with the field for the current language. A missing
            // document or field shows the text null, and an unlisted code leaves the view
            // untouched.
            stateStart.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("fa").toString()
                        }

                        if (language == "it") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("mr").toString()
                        }



                        if (language == "jv") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("in").toString()
                        }

                        if (language == "uk") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            varTextTakeMeWithYouStateDepartures.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // The departure city needs stateStart as its parent document, so it resolves only when
            // stateStart and cityStart belong together in the maps data.
            val cityStart = db.collection("maps")
                .document(item.mainDaily.country)
                .collection("state")
                .document(item.mainDaily.stateStart)
                .collection("city")
                .document(item.mainDaily.cityStart)

            // Same per-language fill as the other lookups, applied to the departure city view.
            cityStart.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("fa").toString()
                        }

                        if (language == "it") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("mr").toString()
                        }


                        if (language == "jv") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("in").toString()
                        }

                        if (language == "uk") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            varTextTakeMeWithYouCityDepartures.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }






            // The destination state comes from stateArrivals under the same country document used
            // for departure.
            val stateArrivals = db.collection("maps")
                .document(item.mainDaily.country)
                .collection("state")
                .document(item.mainDaily.stateArrivals)

            // Fills the destination state view using the same language-field rule.
            stateArrivals.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("fa").toString()
                        }

                        if (language == "it") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("mr").toString()
                        }



                        if (language == "jv") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("in").toString()
                        }

                        if (language == "uk") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            varTextTakeMeWithYouStateDestination.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // The destination city is nested under stateArrivals, mirroring the departure city
            // path.
            val cityArrivals = db.collection("maps")
                .document(item.mainDaily.country)
                .collection("state")
                .document(item.mainDaily.stateArrivals)
                .collection("city")
                .document(item.mainDaily.cityArrivals)

            // The last of the four parallel reads; any of them may finish first, and each writes
            // only its own view.
            cityArrivals.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("fa").toString()
                        }

                        if (language == "it") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("mr").toString()
                        }



                        if (language == "jv") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("in").toString()
                        }

                        if (language == "uk") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            varTextTakeMeWithYouCityDestination.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The only button wired in this dialog. It just closes the dialog; no data is written.
            varBtnTakeMeWithYou.setOnClickListener {


                dialog.dismiss()
            }
            // Returning true consumes the long press, so no click is delivered after it.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }



    /**
     * Reports whether the active network has a Wi-Fi, cellular or Ethernet transport. It checks
     * only the transport type, not whether the network actually reaches the internet. It must be
     * called while the fragment is attached: with no context the safe call yields null, and the
     * cast to ConnectivityManager then throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork needs API level 23 or later. With no active network,
        // getNetworkCapabilities returns null and the method answers false.
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ))

    }



    /**
     * Reads the signed-in user's profile document once and hands the mapped UsersInformationStart
     * to onComplete. Nothing is reported on failure or when the document is missing, so in those
     * cases the callback never runs and callers keep their earlier values.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {

       // document accepts a slash-separated path, so the users collection and the uid form a
       // two-segment document path. The uid is read again here rather than taken from
       // currentUsersId.
       firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {

                // toObject returns null for a missing document, and the safe call then skips
                // onComplete. apply accepts onComplete because Kotlin treats a one-parameter
                // function type and a receiver function type as interchangeable, so the callbacks
                // see the profile as it.
                it.toObject<UsersInformationStart>()?.apply(onComplete)
            }
    }



}
