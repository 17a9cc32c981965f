/*
 * Shows a live list of the day's health entries for the user's main country and state, and opens
 * detail dialogs for them. onCreateView registers a Firestore snapshot listener on a path built
 * from the current year and day of year. Each snapshot becomes MainDailyItem rows that
 * initRecyclerView installs in a fresh Groupie adapter, and onDestroyView removes that listener. A
 * tap opens an information dialog that resolves job, state and city names in the app language and
 * lets the user dial, open a map or toggle a mirrored favorite record; a long press opens a
 * product dialog in the first and second language. Swiping a row navigates to other destinations,
 * and onStart refreshes date fields, preference flags and the signed-in user's profile fields.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.app.AlertDialog
import android.content.ContentValues.TAG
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

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentMainHealthBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.getMainCountry
import com.melvilio.elzajeeldz.getMainState
import com.melvilio.elzajeeldz.getSecondLanguage
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.setAFragmentView

import java.util.Calendar

/**
 * Lifecycle order matters: onCreateView registers the listener and assigns binding, onViewCreated
 * attaches swipe helpers to the recycler inside that binding, onStart stamps the fragment name the
 * listener checks, and onDestroyView detaches the listener.
 */
class MainHealthFragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated and initRecyclerView; any read before
     * onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainHealthBinding

    /**
     * Both this and firestoreInstantiate call FirebaseFirestore.getInstance(), so they refer to
     * the same default Firestore instance.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only by productListener for the daily snapshot query; the profile read, favorite writes
     * and name lookups go through firestoreInstance, listUser or db instead.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Evaluated once, when the fragment object is constructed. The !! requires a signed-in
     * Firebase user at that moment, otherwise construction throws NullPointerException. The id
     * then stays fixed for the fragment's lifetime and keys both sides of the favorite documents.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Initialising this property forces the lazy firestoreInstance at construction, so the lazy
     * wrapper does not defer it.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * Resolved on first use, which is the profile image load in the tap dialog, where profileImage
     * is treated as a Storage path rather than a URL.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }

    /**
     * productListener joins these seven parts in order into productNext, which must equal the
     * running package name before any snapshot is shown; changing any part changes the name that
     * is accepted.
     */
    private val firstPart = "com"
    private val secondPart = ".zaj"
    private val thirdPart = "eel"
    private val fourthPart = "soo"
    private val fifthPart = "ks.el"
    private val sixthPart = "zajee"
    private val seventhPart = "ldz"


    /**
     * Holds the first three parts joined; assigned in productListener and used only as the prefix
     * of productNext.
     */
    private lateinit var controlName: String

    /**
     * Assigned only inside the if in productListener and read in each snapshot callback that
     * passes the fragment-name check.
     */
    private lateinit var productNext: String

    /**
     * The Section built by the latest initRecyclerView call; null until the first snapshot has
     * been shown.
     */
    private var productSection: Section? = null

    /**
     * Handle of the live daily query, kept so onDestroyView can stop a listener whose callback
     * calls requireActivity and, through initRecyclerView, binding.
     */
    private var productRegistration: ListenerRegistration? = null

    /**
     * Profile values copied from the users document by the onStart callback; they stay null until
     * that asynchronous read succeeds and keep their last values if it fails or the document is
     * missing.
     */
    private var usersName: String? = null

    private var phone: String? = null

    private var profileImage: String? = null

    private var userSector: String? = null

    private var userOccupation: String? = null

    /**
     * Date parts are decimal strings because yearNow and dayOfYearNow are used directly as
     * Firestore path segments; productListener replaces the "null" default before the query is
     * built.
     */
    private var yearNow: String = "null"

    /**
     * Calendar.MONTH is zero-based, so this holds "0" in January and "11" in December, not the
     * calendar month number.
     */
    private var monthNow: String = "null"

    private var dayNow: String = "null"

    /**
     * Ranges from 1 to 366; on the 74th day of the year the query reads the subcollection named
     * "74" under the year document.
     */
    private var dayOfYearNow: String = "null"

    /**
     * Firebase.firestore returns the default instance, the same one held by firestoreInstance and
     * firestoreInstantiate; used for the favorite check and the job, state and city name lookups.
     */
    val db = Firebase.firestore

    /**
     * Filled from the user's profile by both onStart and productListener; the daily query does not
     * use them, taking country and state from getMainCountry and getMainState instead.
     */
    private var country: String = "null"
    private var state: String = "null"
    private var city: String = "null"
    private var job: String = "null"


    /**
     * Preference flags kept as strings; onStart reloads them from the "idiosyncrasy" preferences
     * on every start.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"


    /**
     * Runs on every start, including a return from another screen, so flags, date fields and
     * profile fields are refreshed each time rather than once per view.
     */
    override fun onStart() {
        super.onStart()

        // Pairs with the check in the snapshot listener, which updates the list only while
        // getAFragmentView() returns this exact literal.
        setAFragmentView("MainHealthFragment")

        val mPrefs = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // getString with a non-null default returns the stored string, or that default when the
        // key was never written.
        cityIdiosyncrasy =
            mPrefs.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy =
            mPrefs.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy =
            mPrefs.getString("state_idiosyncrasy_main", "false").toString()
        // Unlike the three location flags, this one defaults to "dialog".
        dialogIdiosyncrasy = mPrefs.getString("dialog_idiosyncrasy_main", "dialog").toString()

        // One Calendar instance feeds all four fields so they describe the same instant. Example,
        // 15 March in a non-leap year: monthNow "2", dayNow "15", dayOfYearNow "74" (31 + 28 +
        // 15), yearNow the four-digit year.
        val currentDateTime = Calendar.getInstance()

        yearNow = currentDateTime.get(Calendar.YEAR).toString()
        monthNow = currentDateTime.get(Calendar.MONTH).toString()
        dayNow = currentDateTime.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = currentDateTime.get(Calendar.DAY_OF_YEAR).toString()

        // Asynchronous: the callback runs after the users document arrives, so these fields are
        // not yet set when onStart returns, and each start issues a new read.
        getUsersJobAdd { usersInform ->

            usersName = usersInform.name
            profileImage = usersInform.profileImage
            job = usersInform.job
            userSector = usersInform.sector
            userOccupation = usersInform.occupation
            usersName = usersInform.name

            phone = usersInform.phone
            city = usersInform.city
            state = usersInform.state
            country = usersInform.country

        }

    }


    /**
     * Needs binding from onCreateView. Two ItemTouchHelpers are attached to the same RecyclerView,
     * one accepting only right swipes and one only left, so each direction has its own callback
     * and navigation action.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swipe Right
        val swipeHandler = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            // Returning false refuses every move; the drag flags passed to the constructor are 0,
            // so rows cannot be dragged in any case.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            // Any row swiped right leads to the same navigation whatever its data; viewHolder and
            // direction are not read. A short toast names the direction first.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {


                Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()

                //load fragment
                view.findNavController()
                    .navigate(R.id.action_mainHealthFragment_to_mainMosqueFragment)


            }

        }

        // The callback has no effect until the helper is attached to mainHealthRecycler from the
        // current binding.
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.mainHealthRecycler)

        // Swipe Left
        val swipeHandlerLeft = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            // Mirror of the right-swipe callback: any row swiped left navigates with the action to
            // the animals destination.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {


                Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()


                // The NavController is looked up from the view passed to onViewCreated, captured
                // by this callback.
                view.findNavController()
                    .navigate(R.id.action_mainHealthFragment_to_mainAnimalsFragment)


            }

        }

        // A second, independent helper; each callback declares a single swipe direction, so a
        // right swipe reaches only the first and a left swipe only this one.
        val itemTouchHelperLeft = ItemTouchHelper(swipeHandlerLeft)
        itemTouchHelperLeft.attachToRecyclerView(binding.mainHealthRecycler)


    }


    /**
     * The listener is registered before binding is assigned. Firestore delivers snapshot callbacks
     * later on the main thread, after this method has returned and binding is set, and
     * initRecyclerView, the callback target, reads binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A reference to initRecyclerView is passed, so every accepted snapshot rebuilds the list
        // through it; the returned registration is kept for onDestroyView.
        productRegistration = productListener(::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentMainHealthBinding.inflate(inflater, container, false)
        // binding.root is the view the fragment later passes to onViewCreated.
        return binding.root

    }

    /**
     * Removing the registration before super stops snapshots from reaching initRecyclerView for a
     * destroyed view; clearing the field lets a later onCreateView register afresh.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }


    /**
     * Builds productNext, stamps the date fields, starts a profile read and returns the
     * registration of a live query on daily/<yearNow>/<dayOfYearNow>/<main country>/<main
     * state>/health/main. The path is fixed at registration, so a view that stays open past
     * midnight keeps listening to the previous day's collection until onCreateView runs again.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {


        // controlName and productNext are rebuilt on each call from the constant parts.
        controlName = firstPart + secondPart + thirdPart

        // With the values assigned above this condition holds, so productNext is set; if it did
        // not, the first snapshot passing the fragment-name check would throw
        // UninitializedPropertyAccessException.
        if (fourthPart == "soo" && sixthPart == "zajee") {

            productNext = controlName + fourthPart + fifthPart + sixthPart + seventhPart

        }

        // Recomputed here rather than taken from onStart, because onCreateView runs before onStart
        // and the fields would still hold "null".
        val currentDateTime = Calendar.getInstance()
        yearNow = currentDateTime.get(Calendar.YEAR).toString()
        dayOfYearNow = currentDateTime.get(Calendar.DAY_OF_YEAR).toString()

        // Only the three location fields are taken from this read, and they play no part in the
        // query path below.
        getUsersJobAdd { usersInform ->

            city = usersInform.city
            state = usersInform.state
            country = usersInform.country
        }

        // Example: with getMainCountry() giving C and getMainState() giving S on day 74, the
        // listener watches daily/<year>/74/C/S/health/main. Every segment must be a non-empty
        // string, as Firestore rejects empty path segments.
        return firestoreInstantiate.collection("daily")
            .document(yearNow)
            .collection(dayOfYearNow)
            .document(getMainCountry())
            .collection(getMainState())
            .document("health")
            .collection("main")
            .addSnapshotListener { querySnap, error ->

                if (error != null) {
                    // On a listener error the list is left as it was and the error is logged.
                    Log.w("TAG", "listen failed", error)
                    return@addSnapshotListener
                } else {

                    // Snapshots update the list only while getAFragmentView() returns the literal
                    // onStart sets; otherwise the snapshot is dropped and the list keeps its
                    // previous content.
                    if (getAFragmentView() == "MainHealthFragment") {

                        // requireActivity throws IllegalStateException if a snapshot arrives while
                        // the fragment is not attached to an activity.
                        val currentPackage = requireActivity().packageName

                        // Only list products when running under the expected package name
                        if (currentPackage == productNext) {
                            // A new list per snapshot: each event carries the whole query result,
                            // so the list is rebuilt rather than patched, and an empty result
                            // yields an empty list that clears the rows.
                            val items = mutableListOf<Item>()

                            // A null snapshot without an error ends the callback and leaves the
                            // list untouched.
                            if (querySnap == null) {
                                return@addSnapshotListener
                            }

                            // Documents are taken in the snapshot's order, which becomes the row
                            // order.
                            querySnap.documents.forEach {
                                // The document id is passed with the mapped data so each row
                                // carries the id of its source document.
                                val uid = it.id

                                // A document whose mapping returns null adds no row, so the list
                                // can be shorter than the snapshot.
                                it.toObject(MainDaily::class.java)?.let { productUsers ->

                                    items.add(
                                        MainDailyItem(
                                            uid,
                                            productUsers,
                                            requireActivity()
                                        )
                                    )
                                }


                            }
                            // Called once per accepted snapshot with the complete list; with the
                            // argument given in onCreateView this is initRecyclerView.
                            onListen(items)
                        }
                    }
                }



            }


    }


    /**
     * Each call installs a new LinearLayoutManager and a new GroupAdapter holding one Section with
     * the given items, replacing the previous adapter, and registers the tap and long-press
     * handlers on it. Must only run after binding is assigned.
     */
    fun initRecyclerView(mainDailyList: List<Item>) {
        binding.mainHealthRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>()
                .apply {
                    // productSection is replaced on each call, so it always refers to the Section
                    // in the adapter currently installed.
                    productSection = Section(mainDailyList)
                    // productSection was assigned on the line above, so this !! cannot fail.
                    add(productSection!!)
                    // onItemClick and onItemLongClick are property values created when the
                    // fragment is constructed, so the same listener objects are reused by every
                    // adapter.
                    setOnItemClickListener(onItemClick)
                    setOnItemLongClickListener(onItemLongClick)
                }
        }
    }


    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport;
     * any other transport gives false. With no active network, getNetworkCapabilities receives
     * null, returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {

        // Needs an attached fragment: when context is null, the as cast to a non-null type throws
        // instead of returning false.
        val connectivityManager: ConnectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return if (networkCapabilities == null) {
            false

        } else {


            // The first matching transport returns true; order does not change the result because
            // every listed branch returns true.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
                else -> return false
            }
        }


    }


    /**
     * Reads users/<current uid> once and passes the mapped UsersInformationStart to onComplete. A
     * missing document or one that maps to null returns early, and no failure listener is
     * attached, so in those cases onComplete is never called and callers keep their previous
     * values.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {

        // Unlike currentUsersId, the uid is read again at call time through a safe call, so a null
        // user yields the path "users/null".
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid)
            .get()
            .addOnSuccessListener { documentSnapshot ->

                val usersInform =
                    documentSnapshot.toObject(UsersInformationStart::class.java) ?: return@addOnSuccessListener

                // Success listeners added without an executor run on the main thread, so callers
                // can write fragment fields directly inside onComplete.
                onComplete(usersInform)


            }
    }


    /**
     * Handles taps on MainDailyItem rows only; other items do nothing. It resolves the entry text
     * for the app language, shows it in a toast and an information dialog, then starts four
     * independent reads (favorite state, job, state and city names) that fill the dialog in
     * whatever order they complete.
     */
    val onItemClick = OnItemClickListener { item, _ ->

        if (item is MainDailyItem) {

            // Fallback for when getLanguage() matches none of the codes in the chain below; every
            // branch here, the else included, gives the same value.
            val textNoActivity = when (getLanguage()) {
                "ar" -> ""
                "en" -> ""
                "es" -> ""
                "fr" -> ""
                "pt" -> ""
                "zh" -> ""
                "hi" -> ""
                "fa" -> ""
                "de" -> ""
                "ps" -> ""
                "tr" -> ""
                "bn" -> ""
                "ru" -> ""
                "ja" -> ""
                "jv" -> ""
                "ms" -> ""
                "pa" -> ""
                "vi" -> ""
                "it" -> ""
                "ur" -> ""
                "in" -> ""
                "am" -> ""
                "sw" -> ""
                "ko" -> ""
                "uk" -> ""
                "sq" -> ""
                "pl" -> ""
                "el" -> ""
                "th" -> ""
                "ta" -> ""
                "te" -> ""
                "mr" -> ""
                else -> ""
            }
            // Each step keeps the previous step's value unless getLanguage() equals its own code,
            // in which case it takes that language's field, so textMr ends as the app language's
            // field. Example: for "fr", textFr becomes item.mainDaily.fr and every later step
            // passes it on; an unlisted code leaves textMr as the fallback.
            val textAr = when (getLanguage()) {
                "ar" -> item.mainDaily.ar
                else -> textNoActivity
            }
            val textEn = when (getLanguage()) {
                "en" -> item.mainDaily.en
                else -> textAr
            }
            val textEs = when (getLanguage()) {
                "es" -> item.mainDaily.es
                else -> textEn
            }
            val textFr = when (getLanguage()) {
                "fr" -> item.mainDaily.fr
                else -> textEs
            }
            val textPt = when (getLanguage()) {
                "pt" -> item.mainDaily.pt
                else -> textFr
            }
            val textZh = when (getLanguage()) {
                "zh" -> item.mainDaily.zh
                else -> textPt
            }
            val textHi = when (getLanguage()) {
                "hi" -> item.mainDaily.hi
                else -> textZh
            }
            val textFa = when (getLanguage()) {
                "fa" -> item.mainDaily.fa
                else -> textHi
            }
            val textDe = when (getLanguage()) {
                "de" -> item.mainDaily.de
                else -> textFa
            }
            val textPs = when (getLanguage()) {
                "ps" -> item.mainDaily.ps
                else -> textDe
            }
            val textTr = when (getLanguage()) {
                "tr" -> item.mainDaily.tr
                else -> textPs
            }
            val textBn = when (getLanguage()) {
                "bn" -> item.mainDaily.bn
                else -> textTr
            }
            val textRu = when (getLanguage()) {
                "ru" -> item.mainDaily.ru
                else -> textBn
            }
            val textJa = when (getLanguage()) {
                "ja" -> item.mainDaily.ja
                else -> textRu
            }
            val textJv = when (getLanguage()) {
                "jv" -> item.mainDaily.jv
                else -> textJa
            }
            val textMs = when (getLanguage()) {
                "ms" -> item.mainDaily.ms
                else -> textJv
            }
            val textPa = when (getLanguage()) {
                "pa" -> item.mainDaily.pa
                else -> textMs
            }
            val textVi = when (getLanguage()) {
                "vi" -> item.mainDaily.vi
                else -> textPa
            }
            val textIt = when (getLanguage()) {
                "it" -> item.mainDaily.it
                else -> textVi
            }
            val textUr = when (getLanguage()) {
                "ur" -> item.mainDaily.ur
                else -> textIt
            }
            // The code "in" selects the entry property named ind.
            val textIn = when (getLanguage()) {
                "in" -> item.mainDaily.ind
                else -> textUr
            }
            val textAm = when (getLanguage()) {
                "am" -> item.mainDaily.am
                else -> textIn
            }
            val textSw = when (getLanguage()) {
                "sw" -> item.mainDaily.sw
                else -> textAm
            }
            val textKo = when (getLanguage()) {
                "ko" -> item.mainDaily.ko
                else -> textSw
            }
            val textUk = when (getLanguage()) {
                "uk" -> item.mainDaily.uk
                else -> textKo
            }
            val textSq = when (getLanguage()) {
                "sq" -> item.mainDaily.sq
                else -> textUk
            }
            val textPl = when (getLanguage()) {
                "pl" -> item.mainDaily.pl
                else -> textSq
            }
            val textEl = when (getLanguage()) {
                "el" -> item.mainDaily.el
                else -> textPl
            }
            val textTh = when (getLanguage()) {
                "th" -> item.mainDaily.th
                else -> textEl
            }
            val textTa = when (getLanguage()) {
                "ta" -> item.mainDaily.ta
                else -> textTh
            }
            val textTe = when (getLanguage()) {
                "te" -> item.mainDaily.te
                else -> textTa
            }
            val textMr = when (getLanguage()) {
                "mr" -> item.mainDaily.mr
                else -> textTe
            }


            // The toast and, further down, the dialog's name view both show the resolved textMr.
            Toast.makeText(context, textMr, Toast.LENGTH_SHORT).show()

            // Inflated with no parent because the dialog hosts it, so layout parameters on the
            // layout's root are not applied.
            val dialogViewInformation =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            // Views come from the inflated dialog layout, not the fragment binding; each id must
            // exist in dialog_box_main_information, or findViewById returns null and the later use
            // throws.
            val txtNameInformation =
                dialogViewInformation.findViewById<TextView>(R.id.textDialogMainInformationName)
            val txtStateInformation =
                dialogViewInformation.findViewById<TextView>(R.id.textDialogMainInformationState)
            val txtCityInformation =
                dialogViewInformation.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textJobInformation =
                dialogViewInformation.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imgInformation =
                dialogViewInformation.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnOkInformation =
                dialogViewInformation.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnMapInformation = dialogViewInformation.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnDeleteFavoriteInformation = dialogViewInformation.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnCallInformation = dialogViewInformation.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddFavoriteInformation = dialogViewInformation.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)


            val dialogBuilderInformation =
                AlertDialog.Builder(context).setView(dialogViewInformation)
            // show() returns the AlertDialog, kept so the OK button can dismiss it; the title is
            // the entry's raw name, not a language-resolved text.
            val dialogInstanceInformation =
                dialogBuilderInformation.setTitle(item.mainDaily.name).show()


            // profileImage is a Firebase Storage path: a reference is built from it and given to
            // Glide, with image_ss shown while loading and used directly when the path is empty.
            if (item.mainDaily.profileImage.isNotEmpty() == true) {

                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imgInformation)
            } else {
                imgInformation.setImageResource(R.drawable.image_ss)
            }




            // Show the remove button if the seller is already a favorite, otherwise the add button
            val exist =
                db.collection("users")
                    .document(currentUsersId)
                    .collection("HealthFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)

            // Only a successful read changes either favorite button; on failure the error is
            // logged and neither button is touched by this code. enProduct and the seller uid must
            // be non-empty path segments.
            exist.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // document.data is null for a missing document, so the log shows null in
                        // that case.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // For a missing document the snapshot is still non-null, getString returns
                        // null and toString turns it into "null", which differs from "1", so the
                        // add button is shown.
                        val vari = document.getString("varFavorite").toString()

                        if (vari == "1") {
                            btnDeleteFavoriteInformation.visibility = View.VISIBLE
                        } else {
                            btnAddFavoriteInformation.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Writes one map to two mirrored documents, the current user's favorite seller entry
            // and the seller's favorite Subscribers entry, both under the product. The writes are
            // independent, so one can succeed while the other fails, and set replaces any existing
            // document.
            btnAddFavoriteInformation.setOnClickListener {

                // Seller details come from the tapped entry; varFavorite "1" is the value the
                // existence check looks for when the dialog is next opened.
                val usersProduct = hashMapOf(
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

                    "varFavorite" to "1",
                )

                // First mirror: the current user's side, keyed by product, then by seller uid.
                listUser.document(currentUsersId)
                    .collection("HealthFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .set(usersProduct)
                    .addOnSuccessListener {

                        Log.d(
                            "TAG",
                            dialogViewInformation.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->


                        Log.w("TAG", dialogViewInformation.context.getString(R.string.Error_writing_document), e)
                    }



                // Second mirror: the seller's side, keyed by product, then by the current user's
                // uid.
                listUser.document(item.mainDaily.currentUserUid)
                    .collection("HealthFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(usersProduct)
                    .addOnSuccessListener {

                        Log.d(
                            "TAG",
                            dialogViewInformation.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->


                        Log.w("TAG", dialogViewInformation.context.getString(R.string.Error_writing_document), e)
                    }

                // The buttons and toast switch at once, without waiting for either write, so the
                // dialog can show a favorite whose write later fails.
                btnDeleteFavoriteInformation.visibility = View.VISIBLE
                btnAddFavoriteInformation.visibility = View.GONE

                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()


            }

            // Deletes both mirrored documents at the same two paths the add button writes;
            // Firestore completes a delete of a document that does not exist without error.
            btnDeleteFavoriteInformation.setOnClickListener {


                listUser.document(currentUsersId)
                    .collection("HealthFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .delete()
                    .addOnSuccessListener {

                        Log.d(
                            "TAG",
                            dialogViewInformation.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->


                        Log.w("TAG", dialogViewInformation.context.getString(R.string.Error_writing_document), e)
                    }

                listUser.document(item.mainDaily.currentUserUid)
                    .collection("HealthFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {

                        Log.d(
                            "TAG",
                            dialogViewInformation.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->


                        Log.w("TAG", dialogViewInformation.context.getString(R.string.Error_writing_document), e)
                    }

                // As when adding, the buttons flip before either delete completes.
                btnDeleteFavoriteInformation.visibility = View.GONE
                btnAddFavoriteInformation.visibility = View.VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()

            }


            // The dialog's name field shows the language-resolved text, while the title shows
            // mainDaily.name.
            txtNameInformation.setText(textMr)


            // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
            // call permission is involved. Uri.encode escapes characters such as + and #, so a
            // number starting with + is sent as tel:%2B followed by the digits.
            btnCallInformation.setOnClickListener {

                val phoneNumber = item.mainDaily.phone

                val uri = "tel:" + Uri.encode(phoneNumber)
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
                startActivity(dialIntent)


            }

            // Dismisses the dialog instance returned by show(), closing only this dialog.
            btnOkInformation.setOnClickListener {

                dialogInstanceInformation.dismiss()


            }

            // Opens a map only when both coordinates are non-zero; 0.0 in either is taken as no
            // location and the tap does nothing.
            btnMapInformation.setOnClickListener {

                val lat1 = item.mainDaily.latitudeVar
                val lon1 = item.mainDaily.longitudeVar

                if (lat1 != 0.0 && lon1 != 0.0) {

                    // The doubles are inserted through their toString, so latitude 10.5 and
                    // longitude 20.25 give a URL ending in /search/10.5,20.25.
                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$lat1,$lon1")

                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // If no installed app handles the VIEW intent, startActivity throws
                    // ActivityNotFoundException.
                    startActivity(mapIntent)
                }


            }

            // Job names live at job/<sector>/<sector>/<job>, the sector used both as document id
            // and as subcollection id; the document holds one string field per language code.
            val existCity = db.collection("job")
                .document(item.mainDaily.sector)
                .collection(item.mainDaily.sector)
                .document(item.mainDaily.job)

            // The ifs below are not exclusive, so every matching one runs; th, te, ta and mr
            // appear twice and set the same text again. A code outside the list leaves the view
            // unchanged, and a missing field shows the text "null" because getString returns null
            // and toString converts it.
            existCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        if (getLanguage() == "ar") {
                            textJobInformation.setText(document.getString("ar").toString())
                        }
                        if (getLanguage() == "en") {
                            textJobInformation.setText(document.getString("en").toString())
                        }
                        if (getLanguage() == "es") {
                            textJobInformation.setText(document.getString("es").toString())
                        }
                        if (getLanguage() == "fr") {
                            textJobInformation.setText(document.getString("fr").toString())
                        }
                        if (getLanguage() == "pt") {
                            textJobInformation.setText(document.getString("pt").toString())
                        }
                        if (getLanguage() == "zh") {
                            textJobInformation.setText(document.getString("zh").toString())
                        }
                        if (getLanguage() == "hi") {
                            textJobInformation.setText(document.getString("hi").toString())
                        }
                        if (getLanguage() == "fa") {
                            textJobInformation.setText(document.getString("fa").toString())
                        }
                        if (getLanguage() == "it") {
                            textJobInformation.setText(document.getString("it").toString())
                        }
                        if (getLanguage() == "vi") {
                            textJobInformation.setText(document.getString("vi").toString())
                        }
                        if (getLanguage() == "th") {
                            textJobInformation.setText(document.getString("th").toString())
                        }
                        if (getLanguage() == "te") {
                            textJobInformation.setText(document.getString("te").toString())
                        }
                        if (getLanguage() == "ta") {
                            textJobInformation.setText(document.getString("ta").toString())
                        }
                        if (getLanguage() == "mr") {
                            textJobInformation.setText(document.getString("mr").toString())
                        }
                        if (getLanguage() == "jv") {
                            textJobInformation.setText(document.getString("jv").toString())
                        }
                        if (getLanguage() == "pa") {
                            textJobInformation.setText(document.getString("pa").toString())
                        }
                        if (getLanguage() == "bn") {
                            textJobInformation.setText(document.getString("bn").toString())
                        }
                        if (getLanguage() == "ru") {
                            textJobInformation.setText(document.getString("ru").toString())
                        }
                        if (getLanguage() == "ja") {
                            textJobInformation.setText(document.getString("ja").toString())
                        }
                        if (getLanguage() == "tr") {
                            textJobInformation.setText(document.getString("tr").toString())
                        }
                        if (getLanguage() == "de") {
                            textJobInformation.setText(document.getString("de").toString())
                        }
                        if (getLanguage() == "ps") {
                            textJobInformation.setText(document.getString("ps").toString())
                        }
                        if (getLanguage() == "ur") {
                            textJobInformation.setText(document.getString("ur").toString())
                        }
                        if (getLanguage() == "ms") {
                            textJobInformation.setText(document.getString("ms").toString())
                        }
                        if (getLanguage() == "th") {
                            textJobInformation.setText(document.getString("th").toString())
                        }
                        if (getLanguage() == "te") {
                            textJobInformation.setText(document.getString("te").toString())
                        }
                        if (getLanguage() == "ta") {
                            textJobInformation.setText(document.getString("ta").toString())
                        }
                        if (getLanguage() == "mr") {
                            textJobInformation.setText(document.getString("mr").toString())
                        }
                        // Indonesian is read from the document field "in" here, while the entry
                        // itself uses the property ind.
                        if (getLanguage() == "in") {
                            textJobInformation.setText(document.getString("in").toString())
                        }
                        if (getLanguage() == "uk") {
                            textJobInformation.setText(document.getString("uk").toString())
                        }
                        if (getLanguage() == "am") {
                            textJobInformation.setText(document.getString("am").toString())
                        }
                        if (getLanguage() == "sw") {
                            textJobInformation.setText(document.getString("sw").toString())
                        }
                        if (getLanguage() == "ko") {
                            textJobInformation.setText(document.getString("ko").toString())
                        }
                        if (getLanguage() == "el") {
                            textJobInformation.setText(document.getString("el").toString())
                        }
                        if (getLanguage() == "sq") {
                            textJobInformation.setText(document.getString("sq").toString())
                        }
                        if (getLanguage() == "pl") {
                            textJobInformation.setText(document.getString("pl").toString())
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // State names come from maps/<country>/state/<state> and are chosen by the same
            // per-language rules as the job name.
            val existState = db.collection("maps")
                .document(item.mainDaily.country)
                .collection("state")
                .document(item.mainDaily.state)

            existState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        if (getLanguage() == "ar") {
                            txtStateInformation.setText(document.getString("ar").toString())
                        }
                        if (getLanguage() == "en") {
                            txtStateInformation.setText(document.getString("en").toString())
                        }
                        if (getLanguage() == "es") {
                            txtStateInformation.setText(document.getString("es").toString())
                        }
                        if (getLanguage() == "fr") {
                            txtStateInformation.setText(document.getString("fr").toString())
                        }
                        if (getLanguage() == "pt") {
                            txtStateInformation.setText(document.getString("pt").toString())
                        }
                        if (getLanguage() == "zh") {
                            txtStateInformation.setText(document.getString("zh").toString())
                        }
                        if (getLanguage() == "hi") {
                            txtStateInformation.setText(document.getString("hi").toString())
                        }
                        if (getLanguage() == "fa") {
                            txtStateInformation.setText(document.getString("fa").toString())
                        }
                        if (getLanguage() == "it") {
                            txtStateInformation.setText(document.getString("it").toString())
                        }
                        if (getLanguage() == "vi") {
                            txtStateInformation.setText(document.getString("vi").toString())
                        }
                        if (getLanguage() == "th") {
                            txtStateInformation.setText(document.getString("th").toString())
                        }
                        if (getLanguage() == "te") {
                            txtStateInformation.setText(document.getString("te").toString())
                        }
                        if (getLanguage() == "ta") {
                            txtStateInformation.setText(document.getString("ta").toString())
                        }
                        if (getLanguage() == "mr") {
                            txtStateInformation.setText(document.getString("mr").toString())
                        }
                        if (getLanguage() == "jv") {
                            txtStateInformation.setText(document.getString("jv").toString())
                        }
                        if (getLanguage() == "pa") {
                            txtStateInformation.setText(document.getString("pa").toString())
                        }
                        if (getLanguage() == "bn") {
                            txtStateInformation.setText(document.getString("bn").toString())
                        }
                        if (getLanguage() == "ru") {
                            txtStateInformation.setText(document.getString("ru").toString())
                        }
                        if (getLanguage() == "ja") {
                            txtStateInformation.setText(document.getString("ja").toString())
                        }
                        if (getLanguage() == "tr") {
                            txtStateInformation.setText(document.getString("tr").toString())
                        }
                        if (getLanguage() == "de") {
                            txtStateInformation.setText(document.getString("de").toString())
                        }
                        if (getLanguage() == "ps") {
                            txtStateInformation.setText(document.getString("ps").toString())
                        }
                        if (getLanguage() == "ur") {
                            txtStateInformation.setText(document.getString("ur").toString())
                        }
                        if (getLanguage() == "ms") {
                            txtStateInformation.setText(document.getString("ms").toString())
                        }
                        if (getLanguage() == "th") {
                            txtStateInformation.setText(document.getString("th").toString())
                        }
                        if (getLanguage() == "te") {
                            txtStateInformation.setText(document.getString("te").toString())
                        }
                        if (getLanguage() == "ta") {
                            txtStateInformation.setText(document.getString("ta").toString())
                        }
                        if (getLanguage() == "mr") {
                            txtStateInformation.setText(document.getString("mr").toString())
                        }
                        if (getLanguage() == "in") {
                            txtStateInformation.setText(document.getString("in").toString())
                        }
                        if (getLanguage() == "uk") {
                            txtStateInformation.setText(document.getString("uk").toString())
                        }
                        if (getLanguage() == "am") {
                            txtStateInformation.setText(document.getString("am").toString())
                        }
                        if (getLanguage() == "sw") {
                            txtStateInformation.setText(document.getString("sw").toString())
                        }
                        if (getLanguage() == "ko") {
                            txtStateInformation.setText(document.getString("ko").toString())
                        }
                        if (getLanguage() == "el") {
                            txtStateInformation.setText(document.getString("el").toString())
                        }
                        if (getLanguage() == "sq") {
                            txtStateInformation.setText(document.getString("sq").toString())
                        }
                        if (getLanguage() == "pl") {
                            txtStateInformation.setText(document.getString("pl").toString())
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // City names sit one level deeper, in the state document's city subcollection; this
            // read is independent of the state read and may finish first.
            val existState1 = db.collection("maps")
                .document(item.mainDaily.country)
                .collection("state")
                .document(item.mainDaily.state)
                .collection("city")
                .document(item.mainDaily.city)

            existState1.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        if (getLanguage() == "ar") {
                            txtCityInformation.setText(document.getString("ar").toString())
                        }
                        if (getLanguage() == "en") {
                            txtCityInformation.setText(document.getString("en").toString())
                        }
                        if (getLanguage() == "es") {
                            txtCityInformation.setText(document.getString("es").toString())
                        }
                        if (getLanguage() == "fr") {
                            txtCityInformation.setText(document.getString("fr").toString())
                        }
                        if (getLanguage() == "pt") {
                            txtCityInformation.setText(document.getString("pt").toString())
                        }
                        if (getLanguage() == "zh") {
                            txtCityInformation.setText(document.getString("zh").toString())
                        }
                        if (getLanguage() == "hi") {
                            txtCityInformation.setText(document.getString("hi").toString())
                        }
                        if (getLanguage() == "fa") {
                            txtCityInformation.setText(document.getString("fa").toString())
                        }
                        if (getLanguage() == "it") {
                            txtCityInformation.setText(document.getString("it").toString())
                        }
                        if (getLanguage() == "vi") {
                            txtCityInformation.setText(document.getString("vi").toString())
                        }
                        if (getLanguage() == "th") {
                            txtCityInformation.setText(document.getString("th").toString())
                        }
                        if (getLanguage() == "te") {
                            txtCityInformation.setText(document.getString("te").toString())
                        }
                        if (getLanguage() == "ta") {
                            txtCityInformation.setText(document.getString("ta").toString())
                        }
                        if (getLanguage() == "mr") {
                            txtCityInformation.setText(document.getString("mr").toString())
                        }
                        if (getLanguage() == "jv") {
                            txtCityInformation.setText(document.getString("jv").toString())
                        }
                        if (getLanguage() == "pa") {
                            txtCityInformation.setText(document.getString("pa").toString())
                        }
                        if (getLanguage() == "bn") {
                            txtCityInformation.setText(document.getString("bn").toString())
                        }
                        if (getLanguage() == "ru") {
                            txtCityInformation.setText(document.getString("ru").toString())
                        }
                        if (getLanguage() == "ja") {
                            txtCityInformation.setText(document.getString("ja").toString())
                        }
                        if (getLanguage() == "tr") {
                            txtCityInformation.setText(document.getString("tr").toString())
                        }
                        if (getLanguage() == "de") {
                            txtCityInformation.setText(document.getString("de").toString())
                        }
                        if (getLanguage() == "ps") {
                            txtCityInformation.setText(document.getString("ps").toString())
                        }
                        if (getLanguage() == "ur") {
                            txtCityInformation.setText(document.getString("ur").toString())
                        }
                        if (getLanguage() == "ms") {
                            txtCityInformation.setText(document.getString("ms").toString())
                        }
                        if (getLanguage() == "th") {
                            txtCityInformation.setText(document.getString("th").toString())
                        }
                        if (getLanguage() == "te") {
                            txtCityInformation.setText(document.getString("te").toString())
                        }
                        if (getLanguage() == "ta") {
                            txtCityInformation.setText(document.getString("ta").toString())
                        }
                        if (getLanguage() == "mr") {
                            txtCityInformation.setText(document.getString("mr").toString())
                        }
                        if (getLanguage() == "in") {
                            txtCityInformation.setText(document.getString("in").toString())
                        }
                        if (getLanguage() == "uk") {
                            txtCityInformation.setText(document.getString("uk").toString())
                        }
                        if (getLanguage() == "am") {
                            txtCityInformation.setText(document.getString("am").toString())
                        }
                        if (getLanguage() == "sw") {
                            txtCityInformation.setText(document.getString("sw").toString())
                        }
                        if (getLanguage() == "ko") {
                            txtCityInformation.setText(document.getString("ko").toString())
                        }
                        if (getLanguage() == "el") {
                            txtCityInformation.setText(document.getString("el").toString())
                        }
                        if (getLanguage() == "sq") {
                            txtCityInformation.setText(document.getString("sq").toString())
                        }
                        if (getLanguage() == "pl") {
                            txtCityInformation.setText(document.getString("pl").toString())
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        }


    }


    /**
     * A long press on a MainDailyItem opens a product dialog with the entry text in the app
     * language and in the second language, the product name in the app language, the image, name,
     * production date and price. Nothing is written to Firestore.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->

        if (item is MainDailyItem) {

            // Fallback for the primary chain; as in the tap handler, every branch gives the same
            // value.
            val textNoActivityLong = when (getLanguage()) {
                "ar" -> ""
                "en" -> ""
                "es" -> ""
                "fr" -> ""
                "pt" -> ""
                "zh" -> ""
                "hi" -> ""
                "fa" -> ""
                "de" -> ""
                "ps" -> ""
                "tr" -> ""
                "bn" -> ""
                "ru" -> ""
                "ja" -> ""
                "jv" -> ""
                "ms" -> ""
                "pa" -> ""
                "vi" -> ""
                "it" -> ""
                "ur" -> ""
                "in" -> ""
                "am" -> ""
                "sw" -> ""
                "ko" -> ""
                "uk" -> ""
                "sq" -> ""
                "pl" -> ""
                "el" -> ""
                "th" -> ""
                "ta" -> ""
                "te" -> ""
                "mr" -> ""
                else -> ""
            }
            // Same chain as in the tap handler, driven by getLanguage(); this textMr is local to
            // the long-press handler.
            val textAr = when (getLanguage()) {
                "ar" -> item.mainDaily.ar
                else -> textNoActivityLong
            }
            val textEn = when (getLanguage()) {
                "en" -> item.mainDaily.en
                else -> textAr
            }
            val textEs = when (getLanguage()) {
                "es" -> item.mainDaily.es
                else -> textEn
            }
            val textFr = when (getLanguage()) {
                "fr" -> item.mainDaily.fr
                else -> textEs
            }
            val textPt = when (getLanguage()) {
                "pt" -> item.mainDaily.pt
                else -> textFr
            }
            val textZh = when (getLanguage()) {
                "zh" -> item.mainDaily.zh
                else -> textPt
            }
            val textHi = when (getLanguage()) {
                "hi" -> item.mainDaily.hi
                else -> textZh
            }
            val textFa = when (getLanguage()) {
                "fa" -> item.mainDaily.fa
                else -> textHi
            }
            val textDe = when (getLanguage()) {
                "de" -> item.mainDaily.de
                else -> textFa
            }
            val textPs = when (getLanguage()) {
                "ps" -> item.mainDaily.ps
                else -> textDe
            }
            val textTr = when (getLanguage()) {
                "tr" -> item.mainDaily.tr
                else -> textPs
            }
            val textBn = when (getLanguage()) {
                "bn" -> item.mainDaily.bn
                else -> textTr
            }
            val textRu = when (getLanguage()) {
                "ru" -> item.mainDaily.ru
                else -> textBn
            }
            val textJa = when (getLanguage()) {
                "ja" -> item.mainDaily.ja
                else -> textRu
            }
            val textJv = when (getLanguage()) {
                "jv" -> item.mainDaily.jv
                else -> textJa
            }
            val textMs = when (getLanguage()) {
                "ms" -> item.mainDaily.ms
                else -> textJv
            }
            val textPa = when (getLanguage()) {
                "pa" -> item.mainDaily.pa
                else -> textMs
            }
            val textVi = when (getLanguage()) {
                "vi" -> item.mainDaily.vi
                else -> textPa
            }
            val textIt = when (getLanguage()) {
                "it" -> item.mainDaily.it
                else -> textVi
            }
            val textUr = when (getLanguage()) {
                "ur" -> item.mainDaily.ur
                else -> textIt
            }
            val textIn = when (getLanguage()) {
                "in" -> item.mainDaily.ind
                else -> textUr
            }
            val textAm = when (getLanguage()) {
                "am" -> item.mainDaily.am
                else -> textIn
            }
            val textSw = when (getLanguage()) {
                "sw" -> item.mainDaily.sw
                else -> textAm
            }
            val textKo = when (getLanguage()) {
                "ko" -> item.mainDaily.ko
                else -> textSw
            }
            val textUk = when (getLanguage()) {
                "uk" -> item.mainDaily.uk
                else -> textKo
            }
            val textSq = when (getLanguage()) {
                "sq" -> item.mainDaily.sq
                else -> textUk
            }
            val textPl = when (getLanguage()) {
                "pl" -> item.mainDaily.pl
                else -> textSq
            }
            val textEl = when (getLanguage()) {
                "el" -> item.mainDaily.el
                else -> textPl
            }
            val textTh = when (getLanguage()) {
                "th" -> item.mainDaily.th
                else -> textEl
            }
            val textTa = when (getLanguage()) {
                "ta" -> item.mainDaily.ta
                else -> textTh
            }
            val textTe = when (getLanguage()) {
                "te" -> item.mainDaily.te
                else -> textTa
            }
            val textMr = when (getLanguage()) {
                "mr" -> item.mainDaily.mr
                else -> textTe
            }






            // Fallback for the second-language chain, which starts from it.
            val textNoSecondActivityLong = when (getLanguage()) {
                "ar" -> ""
                "en" -> ""
                "es" -> ""
                "fr" -> ""
                "pt" -> ""
                "zh" -> ""
                "hi" -> ""
                "fa" -> ""
                "de" -> ""
                "ps" -> ""
                "tr" -> ""
                "bn" -> ""
                "ru" -> ""
                "ja" -> ""
                "jv" -> ""
                "ms" -> ""
                "pa" -> ""
                "vi" -> ""
                "it" -> ""
                "ur" -> ""
                "in" -> ""
                "am" -> ""
                "sw" -> ""
                "ko" -> ""
                "uk" -> ""
                "sq" -> ""
                "pl" -> ""
                "el" -> ""
                "th" -> ""
                "ta" -> ""
                "te" -> ""
                "mr" -> ""
                else -> ""
            }
            // This chain tests getSecondLanguage() instead, so textMr1 is the entry text for the
            // second language. Example: app language "en" and second language "ar" give textMr =
            // en and textMr1 = ar.
            val textAr1 = when (getSecondLanguage()) {
                "ar" -> item.mainDaily.ar
                else -> textNoSecondActivityLong
            }
            val textEn1 = when (getSecondLanguage()) {
                "en" -> item.mainDaily.en
                else -> textAr1
            }
            val textEs1 = when (getSecondLanguage()) {
                "es" -> item.mainDaily.es
                else -> textEn1
            }
            val textFr1 = when (getSecondLanguage()) {
                "fr" -> item.mainDaily.fr
                else -> textEs1
            }
            val textPt1 = when (getSecondLanguage()) {
                "pt" -> item.mainDaily.pt
                else -> textFr1
            }
            val textZh1 = when (getSecondLanguage()) {
                "zh" -> item.mainDaily.zh
                else -> textPt1
            }
            val textHi1 = when (getSecondLanguage()) {
                "hi" -> item.mainDaily.hi
                else -> textZh1
            }
            val textFa1 = when (getSecondLanguage()) {
                "fa" -> item.mainDaily.fa
                else -> textHi1
            }
            val textDe1 = when (getSecondLanguage()) {
                "de" -> item.mainDaily.de
                else -> textFa1
            }
            val textPs1 = when (getSecondLanguage()) {
                "ps" -> item.mainDaily.ps
                else -> textDe1
            }
            val textTr1 = when (getSecondLanguage()) {
                "tr" -> item.mainDaily.tr
                else -> textPs1
            }
            val textBn1 = when (getSecondLanguage()) {
                "bn" -> item.mainDaily.bn
                else -> textTr1
            }
            val textRu1 = when (getSecondLanguage()) {
                "ru" -> item.mainDaily.ru
                else -> textBn1
            }
            val textJa1 = when (getSecondLanguage()) {
                "ja" -> item.mainDaily.ja
                else -> textRu1
            }
            val textJv1 = when (getSecondLanguage()) {
                "jv" -> item.mainDaily.jv
                else -> textJa1
            }
            val textMs1 = when (getSecondLanguage()) {
                "ms" -> item.mainDaily.ms
                else -> textJv1
            }
            val textPa1 = when (getSecondLanguage()) {
                "pa" -> item.mainDaily.pa
                else -> textMs1
            }
            val textVi1 = when (getSecondLanguage()) {
                "vi" -> item.mainDaily.vi
                else -> textPa1
            }
            val textIt1 = when (getSecondLanguage()) {
                "it" -> item.mainDaily.it
                else -> textVi1
            }
            val textUr1 = when (getSecondLanguage()) {
                "ur" -> item.mainDaily.ur
                else -> textIt1
            }
            val textUr11 = when (getSecondLanguage()) {
                "ur" -> item.mainDaily.ur
                else -> textUr1
            }
            // The second-language chain also maps "in" to the property ind.
            val textIn1 = when (getSecondLanguage()) {
                "in" -> item.mainDaily.ind
                else -> textUr11
            }
            val textAm1 = when (getSecondLanguage()) {
                "am" -> item.mainDaily.am
                else -> textIn1
            }
            val textSw1 = when (getSecondLanguage()) {
                "sw" -> item.mainDaily.sw
                else -> textAm1
            }
            val textKo1 = when (getSecondLanguage()) {
                "ko" -> item.mainDaily.ko
                else -> textSw1
            }
            val textUk1 = when (getSecondLanguage()) {
                "uk" -> item.mainDaily.uk
                else -> textKo1
            }
            val textSq1 = when (getSecondLanguage()) {
                "sq" -> item.mainDaily.sq
                else -> textUk1
            }
            val textPl1 = when (getSecondLanguage()) {
                "pl" -> item.mainDaily.pl
                else -> textSq1
            }
            val textEl1 = when (getSecondLanguage()) {
                "el" -> item.mainDaily.el
                else -> textPl1
            }
            val textTh1 = when (getSecondLanguage()) {
                "th" -> item.mainDaily.th
                else -> textEl1
            }
            val textTa1 = when (getSecondLanguage()) {
                "ta" -> item.mainDaily.ta
                else -> textTh1
            }
            val textTe1 = when (getSecondLanguage()) {
                "te" -> item.mainDaily.te
                else -> textTa1
            }
            val textMr1 = when (getSecondLanguage()) {
                "mr" -> item.mainDaily.mr
                else -> textTe1
            }



            // Fallback for the product-name chain below.
            val productTextNoActivityLong = when (getLanguage()) {
                "ar" -> ""
                "en" -> ""
                "es" -> ""
                "fr" -> ""
                "pt" -> ""
                "zh" -> ""
                "hi" -> ""
                "fa" -> ""
                "de" -> ""
                "ps" -> ""
                "tr" -> ""
                "bn" -> ""
                "ru" -> ""
                "ja" -> ""
                "jv" -> ""
                "ms" -> ""
                "pa" -> ""
                "vi" -> ""
                "it" -> ""
                "ur" -> ""
                "in" -> ""
                "am" -> ""
                "sw" -> ""
                "ko" -> ""
                "uk" -> ""
                "sq" -> ""
                "pl" -> ""
                "el" -> ""
                "th" -> ""
                "ta" -> ""
                "te" -> ""
                "mr" -> ""
                else -> ""
            }
            // Product names use the *Product properties, chosen by the app language, so
            // productTextMr holds the product name in that language.
            val productTextAr = when (getLanguage()) {
                "ar" -> item.mainDaily.arProduct
                else -> productTextNoActivityLong
            }
            val productTextEn = when (getLanguage()) {
                "en" -> item.mainDaily.enProduct
                else -> productTextAr
            }
            val productTextEs = when (getLanguage()) {
                "es" -> item.mainDaily.esProduct
                else -> productTextEn
            }
            val productTextFr = when (getLanguage()) {
                "fr" -> item.mainDaily.frProduct
                else -> productTextEs
            }
            val productTextPt = when (getLanguage()) {
                "pt" -> item.mainDaily.ptProduct
                else -> productTextFr
            }
            val productTextZh = when (getLanguage()) {
                "zh" -> item.mainDaily.zhProduct
                else -> productTextPt
            }
            val productTextHi = when (getLanguage()) {
                "hi" -> item.mainDaily.hiProduct
                else -> productTextZh
            }
            val productTextFa = when (getLanguage()) {
                "fa" -> item.mainDaily.faProduct
                else -> productTextHi
            }
            val productTextDe = when (getLanguage()) {
                "de" -> item.mainDaily.deProduct
                else -> productTextFa
            }
            val productTextPs = when (getLanguage()) {
                "ps" -> item.mainDaily.psProduct
                else -> productTextDe
            }
            val productTextTr = when (getLanguage()) {
                "tr" -> item.mainDaily.trProduct
                else -> productTextPs
            }
            val productTextBn = when (getLanguage()) {
                "bn" -> item.mainDaily.bnProduct
                else -> productTextTr
            }
            val productTextRu = when (getLanguage()) {
                "ru" -> item.mainDaily.ruProduct
                else -> productTextBn
            }
            val productTextJa = when (getLanguage()) {
                "ja" -> item.mainDaily.jaProduct
                else -> productTextRu
            }
            val productTextJv = when (getLanguage()) {
                "jv" -> item.mainDaily.jvProduct
                else -> productTextJa
            }
            val productTextMs = when (getLanguage()) {
                "ms" -> item.mainDaily.msProduct
                else -> productTextJv
            }
            val productTextPa = when (getLanguage()) {
                "pa" -> item.mainDaily.paProduct
                else -> productTextMs
            }
            val productTextVi = when (getLanguage()) {
                "vi" -> item.mainDaily.viProduct
                else -> productTextPa
            }
            val productTextIt = when (getLanguage()) {
                "it" -> item.mainDaily.itProduct
                else -> productTextVi
            }
            val productTextUr = when (getLanguage()) {
                "ur" -> item.mainDaily.urProduct
                else -> productTextIt
            }
            val productTextUr1 = when (getLanguage()) {
                "ur" -> item.mainDaily.urProduct
                else -> productTextUr
            }
            // For "in" the product chain reads inProduct, while the text chains read ind.
            val productTextIn = when (getLanguage()) {
                "in" -> item.mainDaily.inProduct
                else -> productTextUr1
            }
            val productTextAm = when (getLanguage()) {
                "am" -> item.mainDaily.amProduct
                else -> productTextIn
            }
            val productTextSw = when (getLanguage()) {
                "sw" -> item.mainDaily.swProduct
                else -> productTextAm
            }
            val productTextKo = when (getLanguage()) {
                "ko" -> item.mainDaily.koProduct
                else -> productTextSw
            }
            val productTextUk = when (getLanguage()) {
                "uk" -> item.mainDaily.ukProduct
                else -> productTextKo
            }
            val productTextSq = when (getLanguage()) {
                "sq" -> item.mainDaily.sqProduct
                else -> productTextUk
            }
            val productTextPl = when (getLanguage()) {
                "pl" -> item.mainDaily.plProduct
                else -> productTextSq
            }
            val productTextEl = when (getLanguage()) {
                "el" -> item.mainDaily.elProduct
                else -> productTextPl
            }
            val productTextTh = when (getLanguage()) {
                "th" -> item.mainDaily.thProduct
                else -> productTextEl
            }
            val productTextTa = when (getLanguage()) {
                "ta" -> item.mainDaily.taProduct
                else -> productTextTh
            }
            val productTextTe = when (getLanguage()) {
                "te" -> item.mainDaily.teProduct
                else -> productTextTa
            }
            val productTextMr = when (getLanguage()) {
                "mr" -> item.mainDaily.mrProduct
                else -> productTextTe
            }


            // Shows the app-language text, the same value txtViewHealth displays.
            Toast.makeText(context, textMr, Toast.LENGTH_SHORT).show()

            // Inflated with no parent, as in the tap handler; these ids belong to
            // dialog_box_main_health, not the information dialog.
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_health, null)
            val txtViewName = dialogView.findViewById<TextView>(R.id.textDialogMainHealthName)
            val txtViewSecond = dialogView.findViewById<TextView>(R.id.textDialogMainHealthSecond)
            val txtViewHealth = dialogView.findViewById<TextView>(R.id.textDialogMainHealth)
            val txtViewProduct = dialogView.findViewById<TextView>(R.id.textDialogMainHealthProduct)
            val txtViewDate = dialogView.findViewById<TextView>(R.id.textDialogMainHealthDate)
            val txtViewPrice = dialogView.findViewById<TextView>(R.id.textDialogMainHealthPrice)
            val imgView = dialogView.findViewById<ImageView>(R.id.imageDialogMainHealth)



            // Unlike profileImage in the tap dialog, image goes to Glide as the stored string
            // rather than as a Storage reference; image_ss is used when it is empty.
            if (item.mainDaily.image.isNotEmpty() == true) {

                GlideApp.with(this.requireContext())
                    .load(item.mainDaily.image)
                    .placeholder(R.drawable.image_ss)
                    .into(imgView)
            } else {
                imgView.setImageResource(R.drawable.image_ss)
            }

            // The texts shown are the first-language entry text, the second-language text, the raw
            // name and the product name.
            txtViewHealth.setText(textMr)
            txtViewSecond.setText(textMr1)
            txtViewName.setText(item.mainDaily.name)
            txtViewProduct.setText(productTextMr)
            // Production date and price are shown exactly as stored, with no formatting.
            txtViewDate.text = (item.mainDaily.dateOfProduction)
            txtViewPrice.text = (item.mainDaily.price)

            // The returned dialog is not kept, so nothing in this handler dismisses it.
            AlertDialog.Builder(context).setView(dialogView).show()


        }
        // The lambda's result: true only for MainDailyItem, reporting the long press as handled;
        // other items return false.
        item is MainDailyItem

    }

}
