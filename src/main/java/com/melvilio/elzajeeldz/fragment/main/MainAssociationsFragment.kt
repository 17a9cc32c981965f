/*
 * Shows the day's association listings in a swipeable list and opens detail dialogs with favorite,
 * call and map actions. onCreateView attaches a Firestore snapshot listener to a collection keyed
 * by year, day of year, mainCountry and mainState. Each accepted snapshot becomes MainDailyItem
 * rows, which initRecyclerView puts into a fresh Groupie adapter wired to onItemClick and
 * onItemLongClick. A tap opens an information dialog that reads favorite state, job, state and
 * city names from Firestore, and it can write or delete mirrored favorite documents for both
 * users. A long press shows a shorter dialog with names in two languages, swiping right or left
 * moves to neighboring screens, and onDestroyView removes the listener.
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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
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
import com.melvilio.elzajeeldz.databinding.FragmentMainAssociationsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

/**
 * Most fields are filled asynchronously from Firestore callbacks, so any code reading them must
 * allow for their starting values: null for the profile strings and the text "null" for the date
 * and location strings.
 */
class MainAssociationsFragment : Fragment() {

    /**
     * Assigned in productListener from the constant fragments declared below, before the snapshot
     * listener is attached, so the snapshot callback can compare it with the running package name.
     * Reading it before productListener has run throws UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    /**
     * This and firestoreInstantiate both resolve to the default Firestore instance. Because
     * listUser below is an eager property, this lazy value is resolved as soon as the fragment is
     * constructed.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Resolved on first use in productListener, where it builds the query for the day's
     * associations.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once while the fragment is constructed. The !! makes construction throw if no user is
     * signed in, so the fragment must only be created after sign-in. The tap dialog uses this id
     * as the key for this user's favorite documents.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * This is the same default instance that db and firestoreInstance point at, so writes through
     * either reach the same "users" collection.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Turns the profileImage strings of listings into StorageReference objects, which Glide loads
     * in both dialogs.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * Set at the start of productListener as the first step of building productNext.
     */
    private lateinit var animalsControl: String
    /**
     * These constants are concatenated in a fixed order in productListener. Changing any one of
     * them changes productNext, and with it whether snapshots are ever shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Filled from the signed-in user's profile by onStart through getUsersJobAdd. Like the other
     * profile fields, it stays null until that Firestore read succeeds.
     */
    private var phone: String? = null
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private var usersName: String? = null
    /**
     * Kept as strings because yearNow and dayOfYearNow are used as Firestore path segments. The
     * "null" text is only a starting value; onStart and productListener replace it with the
     * current date.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Replaced with a new Section on every accepted snapshot by initRecyclerView.
     */
    private var productSection: Section? = null
    private var profileImage: String? = null
    private var userOccupation: String? = null
    private var userSector: String? = null
    /**
     * The dialogs read favorites, job and map names through this instance. Their favorite writes
     * and deletes go through listUser, which sits on the same default instance.
     */
    val db = Firebase.firestore
    /**
     * Overwritten from the user profile in both onStart and productListener. The listing query
     * itself reads the shared mainCountry and mainState, not these fields.
     */
    private var country = "null"
    private var state = "null"
    private var city = "null"
    private var job = "null"
    /**
     * Public, so code outside the class can read them. onStart loads them from the "idiosyncrasy"
     * preferences with these same defaults, so a preferences file without the keys leaves them
     * unchanged.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"
    /**
     * Assigned in onCreateView. initRecyclerView and the swipe setup in onViewCreated read it, so
     * they may only run once the view has been inflated.
     */
    private lateinit var binding: FragmentMainAssociationsBinding
    /**
     * Holds the live snapshot listener from onCreateView until onDestroyView, so it can be removed
     * together with the view.
     */
    private var productRegistration: ListenerRegistration? = null

    /**
     * Runs every time the fragment becomes visible again, so the preferences, the date fields and
     * the profile are refreshed on each return to this screen, not only on first creation.
     */
    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current screen in the shared aFragmentView. The snapshot
        // callback in productListener delivers items only while this value is still set.
        aFragmentView = "MainAssociationsFragment"
        // MODE_PRIVATE keeps the preferences file readable only by this app. The same file name is
        // needed wherever these keys are written, or the defaults below are read instead.
        val sharedPreferencesIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // getString returns null only if null was stored, and toString then yields the text
        // "null". Each of these four fields therefore always ends up holding a non-null string.
        cityIdiosyncrasy = sharedPreferencesIdiosyncrasy.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy = sharedPreferencesIdiosyncrasy.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy  = sharedPreferencesIdiosyncrasy.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy = sharedPreferencesIdiosyncrasy.getString("dialog_idiosyncrasy_main", "dialog").toString()

        // Calendar.MONTH is zero-based, so monthNow becomes "0" in January and "11" in December,
        // while DAY_OF_MONTH and DAY_OF_YEAR start at 1. For example, the 32nd day of the year
        // gives dayOfYearNow "32".
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar[Calendar.YEAR].toString()
        monthNow = calendar[Calendar.MONTH].toString()
        dayNow = calendar[Calendar.DAY_OF_MONTH].toString()
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()

        // The callback runs later, once the read of the user's document succeeds. If that document
        // is missing or the read fails, none of these fields change.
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
     * Runs after onCreateView, so binding is already inflated when the two swipe helpers are
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the swipe is set, to RIGHT: with no drag directions a long press starts no drag,
        // and only the right swipe has an effect. A second helper below, on the same
        // RecyclerView, handles LEFT.
        val itemTouchHelper = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.RIGHT
        ) {

            // SimpleCallback requires this method. Returning false means no row is ever reordered.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }
            // Fires when any row is swiped fully to the right. The row is not removed from the
            // list or from Firestore; instead the whole screen is replaced by navigating to the
            // products fragment.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()
                // findNavController walks up from the fragment's root view, so the navigation
                // action must exist in the graph for the current destination, or navigate throws
                // IllegalArgumentException.
                view.findNavController().navigate(R.id.action_mainAssociationsFragment_to_mainProductsFragment)

            }
        }
        // Two helpers sit on one RecyclerView, and each reacts only to the direction its callback
        // declares. A right swipe and a left swipe therefore lead to different screens.
        val itemTouchHelpers = ItemTouchHelper(itemTouchHelper)
        itemTouchHelpers.attachToRecyclerView(binding.mainAssociationsRecycler)

        // Same shape as the first callback, with LEFT as the only swipe direction.
        val itemTouchHelprs = object : ItemTouchHelper.SimpleCallback(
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
            // Mirrors the right swipe: a full left swipe on any row navigates to the handmade
            // fragment.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainAssociationsFragment_to_mainHandmadeFragment)
            }

        }
        // Attached after the first helper. Because the two callbacks share no direction, the order
        // in which they are attached does not change which helper handles a swipe.
        val itemTouchHelprsl = ItemTouchHelper(itemTouchHelprs)
        itemTouchHelprsl.attachToRecyclerView(binding.mainAssociationsRecycler)
    }

    /**
     * The listener is registered before the layout is inflated. Firestore delivers snapshot
     * callbacks asynchronously on the main thread, so binding has been assigned by the time
     * initRecyclerView runs. Each time the view is recreated, a new listener is registered.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The method reference passes initRecyclerView as the onListen callback, so every accepted
        // snapshot rebuilds the list.
        productRegistration = productListener(this::initRecyclerView)
        binding = FragmentMainAssociationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops further callbacks, which would otherwise call
     * initRecyclerView after the view is gone. Clearing the field makes a repeated call do
     * nothing.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }


    /**
     * Builds productNext, refreshes the date, starts a profile read and then attaches a snapshot
     * listener to the day's associations collection. It returns the registration so the caller can
     * remove the listener. Every non-error snapshot that passes the screen and package checks is
     * turned into a full list of rows and passed to onListen.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Concatenates three of the constant fragments in field order. The result is reused as the
        // prefix of productNext.
        animalsControl = animalsJob +animalsUsers + animalsProduct
        // Both conditions compare constant fields with their own initial values, so productNext is
        // always assigned here.
        if (phoneUsers == "soo"){
            if (nextProducts == "zajee"){
                productNext = animalsControl +phoneUsers+ passwordUsers+nextProducts + control
            }
        }

        // The date is read here as well as in onStart because onCreateView runs before onStart,
        // and the path below needs the date. For example, on the 45th day of the year the path
        // uses the subcollection "45".
        val calendar: Calendar = Calendar.getInstance()

        yearNow = calendar[Calendar.YEAR].toString()
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()
        // Asynchronous: these fields are updated after the query below is already built, and the
        // query does not read them.
        getUsersJobAdd {
            city = it.city
            state = it.state
            country = it.country
        }

        // The path is daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/associations/main. The
        // date segments are fixed when the listener is attached, so a listener kept open past the
        // end of the day keeps reading that day's collection.
        val CurrentProductListener = firestoreInstantiate.collection("daily").document(
            yearNow
        ).collection(
            dayOfYearNow).document(mainCountry).collection(mainState).document(
                "associations").collection("main")
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // On a listen error the callback returns without touching the list, so the
                    // rows already shown stay on screen.
                    Log.w("TAG", "listen failed", e)
                    return@addSnapshotListener
                }
                // aFragmentView is shared. If another screen has set it to its own name, snapshots
                // that arrive for this listener are dropped instead of being shown.
                if (aFragmentView == "MainAssociationsFragment" ){
                    // only deliver items when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // A new list is built for each snapshot, so rows from earlier snapshots
                        // never carry over.
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback before onListen, leaving the current
                        // list in place.
                        if (snapshot == null) return@addSnapshotListener
                        // Each document's id is kept next to its converted MainDaily. Documents
                        // for which toObject returns null are skipped, so five documents with one
                        // null conversion give four rows.
                        snapshot.documents.forEach {
                            val documentId = it.id
                            // requireActivity is called inside the callback, so it throws
                            // IllegalStateException if a snapshot arrives while the fragment is
                            // not attached to an activity.
                            it.toObject(MainDaily::class.java)?.let { product ->
                                items.add(MainDailyItem(documentId, product, requireActivity()))
                            }
                        }
                        // The whole list is handed over even when it is empty, so an empty
                        // collection shows an empty list.
                        onListen(items)
                    }
                }

            }
        return CurrentProductListener
    }

    /**
     * Handles a tap on a row. It picks the listing name for the current language, shows it in a
     * toast and in an information dialog, then starts four independent Firestore reads: favorite
     * state, job, state and city. Their results fill the dialog as they arrive. Rows that are not
     * MainDailyItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Each if compares the shared language code with one code and copies the matching
            // localized field, so "de" takes mainDaily.de. If language matches none of the codes,
            // nameProducts stays empty, and both the toast and the name text show nothing.
            var nameProducts = ""
            if (language == "ar"){
                nameProducts = item.mainDaily.ar
            }
            if (language == "en"){
                nameProducts = item.mainDaily.en
            }
            if (language == "es"){
                nameProducts = item.mainDaily.es
            }
            if (language == "fr"){
                nameProducts = item.mainDaily.fr
            }
            if (language == "pt"){
                nameProducts = item.mainDaily.pt
            }
            if (language == "zh"){
                nameProducts = item.mainDaily.zh
            }
            if (language == "hi"){
                nameProducts = item.mainDaily.hi
            }
            if (language == "fa"){
                nameProducts = item.mainDaily.fa
            }
            if (language == "de"){
                nameProducts = item.mainDaily.de
            }
            if (language == "ps"){
                nameProducts = item.mainDaily.ps
            }
            if (language == "tr"){
                nameProducts = item.mainDaily.tr
            }
            if (language == "bn"){
                nameProducts = item.mainDaily.bn
            }
            if (language == "ru"){
                nameProducts = item.mainDaily.ru
            }
            if (language == "ja"){
                nameProducts = item.mainDaily.ja
            }
            if (language == "jv"){
                nameProducts = item.mainDaily.jv
            }
            if (language == "ms"){
                nameProducts = item.mainDaily.ms
            }
            if (language == "pa"){
                nameProducts = item.mainDaily.pa
            }
            if (language == "vi"){
                nameProducts = item.mainDaily.vi
            }
            if (language == "it"){
                nameProducts = item.mainDaily.it
            }
            if (language == "ur"){
                nameProducts = item.mainDaily.ur
            }
            // The code "in" reads the field named ind.
            if (language == "in"){
                nameProducts = item.mainDaily.ind
            }
            if (language == "am"){
                nameProducts = item.mainDaily.am
            }
            if (language == "sw"){
                nameProducts = item.mainDaily.sw
            }
            if (language == "ko"){
                nameProducts = item.mainDaily.ko
            }
            if (language == "uk"){
                nameProducts = item.mainDaily.uk
            }
            if (language == "sq"){
                nameProducts = item.mainDaily.sq
            }
            if (language == "pl"){
                nameProducts = item.mainDaily.pl
            }
            if (language == "el"){
                nameProducts = item.mainDaily.el
            }
            if (language == "th"){
                nameProducts = item.mainDaily.th
            }
            if (language == "ta"){
                nameProducts = item.mainDaily.ta
            }
            if (language == "te"){
                nameProducts = item.mainDaily.te
            }
            if (language == "mr"){
                nameProducts = item.mainDaily.mr
            }


            // The toast appears before the dialog, so the chosen name is shown twice for a moment.
            Toast.makeText(context, nameProducts, Toast.LENGTH_SHORT).show()

            // Inflated with a null parent because the dialog supplies its own container. All views
            // are looked up before the dialog is shown, so listeners and texts can be attached to
            // them afterwards.
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            val textDialogMainInformationName =
                dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textDialogMainInformationState =
                dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textDialogMainInformationCity =
                dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textDialogMainInformationJob =
                dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialogMainInformation =
                dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            // Only the OK button is typed as Button; the other actions are FloatingActionButton
            // views. Their visibility is switched by the favorite code below.
            val btnDialogMainInformationOk: Button =
                dialogView.findViewById(R.id.btnDialogMainInformationOk)
            val btnDialogMainInformationLocation =
                dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnDialogMainInformationFavorite =
                dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnDialogMainInformationPhone =
                dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddDialogMainInformationFavorite =
                dialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            // The title comes from mainDaily.name, while the localized product name goes into the
            // name text view further down.
            val builder = AlertDialog.Builder(context).setView(dialogView)

            //show dialog
            val aBuilderDialog = builder
                .setTitle((item as MainDailyItem).mainDaily.name)
                .show()

            // profileImage is a Cloud Storage path. An empty value skips the load and shows the
            // image_ss drawable directly; a non-empty one shows image_ss as a placeholder until
            // Glide finishes.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext()).load(
                    storageInstance.getReference(
                        item.mainDaily.profileImage
                    )
                ).placeholder(R.drawable.image_ss).into(imageDialogMainInformation)
            } else {
                imageDialogMainInformation.setImageResource(R.drawable.image_ss)
            }

            //exist
            var varFavorite = "null"
            // Reads users/{currentUsersId}/AssociationsFavorite/{enProduct}/favorite
            // seller/{merchantUid}. The English product name and the merchant uid together key one
            // favorite per merchant per product.
            val docRef = db.collection("users").document(currentUsersId).collection(
                "AssociationsFavorite"
            ).document(
                item.mainDaily.enProduct
            ).collection("favorite seller").document(
                item.mainDaily.currentUserUid)
            // The read is asynchronous, so both favorite buttons keep their layout visibility
            // until it returns.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // When the favorite document does not exist, getString returns null and
                        // toString turns it into "null", which leads to the add button. Only a
                        // stored "1" shows the button that removes the favorite.
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1") {
                            btnDialogMainInformationFavorite.visibility = View.VISIBLE
                        } else {
                            btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same map to two mirrored documents. The merchant goes under this user's
            // "favorite seller", and this user goes under the merchant's "favorite Subscribers",
            // both inside the product's AssociationsFavorite document. set replaces any existing
            // document at either path.
            btnAddDialogMainInformationFavorite.setOnClickListener {
                // "varFavorite" is stored as the string "1", which is exactly the value the
                // existence check above compares against. A different type or value there would
                // show the add button again on the next open.
                val product = hashMapOf(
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

                // The two writes are independent. If one fails the other may still succeed, and
                // the failure is only logged.
                listUser.document(currentUsersId).collection(
                    "AssociationsFavorite"
                ).document(
                    item.mainDaily.enProduct
                ).collection("favorite seller").document(
                    item.mainDaily.currentUserUid
                )
                    .set(product)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }

                // Keyed the other way round: the merchant's uid picks the user document and this
                // user's uid names the subscriber document.
                listUser.document(item.mainDaily.currentUserUid).collection("AssociationsFavorite").document(
                    item.mainDaily.enProduct
                ).collection("favorite Subscribers").document(
                    currentUsersId
                )
                    .set(product)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }

                // The buttons are switched and the toast is shown immediately, without waiting for
                // either write to finish.
                btnDialogMainInformationFavorite.visibility = View.VISIBLE
                btnAddDialogMainInformationFavorite.visibility = View.GONE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()

            }

            // Reverses the add. It deletes both mirrored documents at the same two paths, then
            // swaps the buttons back at once without waiting for the deletes.
            btnDialogMainInformationFavorite.setOnClickListener{

                listUser.document(currentUsersId).collection("AssociationsFavorite").document(
                    item.mainDaily.enProduct
                ).collection("favorite seller").document(
                    item.mainDaily.currentUserUid
                )
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }

                listUser.document(item.mainDaily.currentUserUid).collection("AssociationsFavorite").document(
                    item.mainDaily.enProduct
                ).collection("favorite Subscribers").document(
                    currentUsersId
                )
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }
                btnDialogMainInformationFavorite.visibility = View.GONE
                btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()

            }

            // Set after the dialog is shown. The text still updates on screen, because the dialog
            // displays this same dialogView.
            textDialogMainInformationName.text = nameProducts

            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // Uri.encode escapes characters such as # that would otherwise break the tel: URI.
            btnDialogMainInformationPhone.setOnClickListener {
                val deliveryPhone = item.mainDaily.phone

                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(deliveryPhone)))
                // startActivity throws ActivityNotFoundException if no app on the device handles
                // the dial intent.
                startActivity(intent)
            }

            // The dialog handle returned by show is needed here because the OK button lives inside
            // the custom view, not in the dialog's own button bar.
            btnDialogMainInformationOk.setOnClickListener {
                aBuilderDialog.dismiss()
            }

            btnDialogMainInformationLocation.setOnClickListener {

                // The coordinates are read when the button is tapped, from the same item the
                // dialog was opened for.
                val deliveryLatitude = item.mainDaily.latitudeVar
                val deliveryLongitude = item.mainDaily.longitudeVar

                // open maps only when a location has been set
                if ((deliveryLatitude != 0.0) && (deliveryLongitude != 0.0)) {
                    // Builds a maps search path of the form latitude,longitude; for example, 12.5
                    // and -7.25 give 12.5,-7.25. A listing whose latitude or longitude is exactly
                    // 0.0 opens nothing.
                    val uri = Uri.parse("https://maps.google.com/maps/search/$deliveryLatitude,$deliveryLongitude")

                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }

            //job
            val docRef5 = db.collection("job").document(
                item.mainDaily.sector
            ).collection(item.mainDaily.sector).document(
                item.mainDaily.job
            )
            // Reads job/{sector}/{sector}/{job}, so the sector name serves as both the document id
            // and the subcollection name. The localized job title is the field named after the
            // language code, such as "fr", and a missing field shows the text "null".
            docRef5.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){
                            // Unlike the listing name, the field here is read by the language code
                            // itself, so "in" reads a field named "in".
                            textDialogMainInformationJob.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            textDialogMainInformationJob.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            textDialogMainInformationJob.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            textDialogMainInformationJob.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            textDialogMainInformationJob.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            textDialogMainInformationJob.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            textDialogMainInformationJob.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            textDialogMainInformationJob.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            textDialogMainInformationJob.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            textDialogMainInformationJob.text = document.getString("vi").toString()
                        }
                        if (language == "th"){
                            textDialogMainInformationJob.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            textDialogMainInformationJob.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            textDialogMainInformationJob.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            textDialogMainInformationJob.text = document.getString("mr").toString()
                        }
                        if (language == "jv"){
                            textDialogMainInformationJob.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            textDialogMainInformationJob.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            textDialogMainInformationJob.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            textDialogMainInformationJob.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            textDialogMainInformationJob.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            textDialogMainInformationJob.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            textDialogMainInformationJob.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            textDialogMainInformationJob.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            textDialogMainInformationJob.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            textDialogMainInformationJob.text = document.getString("ms").toString()
                        }
                        if (language == "th"){
                            textDialogMainInformationJob.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            textDialogMainInformationJob.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            textDialogMainInformationJob.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            textDialogMainInformationJob.text = document.getString("mr").toString()
                        }
                        if (language == "in"){
                            textDialogMainInformationJob.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            textDialogMainInformationJob.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            textDialogMainInformationJob.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            textDialogMainInformationJob.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            textDialogMainInformationJob.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            textDialogMainInformationJob.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            textDialogMainInformationJob.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            textDialogMainInformationJob.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //state
            val docRefState = db.collection("maps").document(
                item.mainDaily.country).collection("state").document(
                    item.mainDaily.state)
            // Reads maps/{country}/state/{state} and shows the state name in the current language,
            // in the same way as the job. The country and state ids come from the listing, not
            // from this user's profile.
            docRefState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){
                            textDialogMainInformationState.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            textDialogMainInformationState.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            textDialogMainInformationState.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            textDialogMainInformationState.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            textDialogMainInformationState.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            textDialogMainInformationState.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            textDialogMainInformationState.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            textDialogMainInformationState.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            textDialogMainInformationState.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            textDialogMainInformationState.text = document.getString("vi").toString()
                        }
                        if (language == "th"){
                            textDialogMainInformationState.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            textDialogMainInformationState.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            textDialogMainInformationState.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            textDialogMainInformationState.text = document.getString("mr").toString()
                        }
                        if (language == "jv"){
                            textDialogMainInformationState.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            textDialogMainInformationState.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            textDialogMainInformationState.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            textDialogMainInformationState.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            textDialogMainInformationState.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            textDialogMainInformationState.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            textDialogMainInformationState.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            textDialogMainInformationState.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            textDialogMainInformationState.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            textDialogMainInformationState.text = document.getString("ms").toString()
                        }
                        if (language == "th"){
                            textDialogMainInformationState.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            textDialogMainInformationState.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            textDialogMainInformationState.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            textDialogMainInformationState.text = document.getString("mr").toString()
                        }
                        if (language == "in"){
                            textDialogMainInformationState.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            textDialogMainInformationState.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            textDialogMainInformationState.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            textDialogMainInformationState.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            textDialogMainInformationState.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            textDialogMainInformationState.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            textDialogMainInformationState.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            textDialogMainInformationState.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //city
            val docRefCity = db.collection("maps").document(
                item.mainDaily.country).collection("state").document(
                item.mainDaily.state).collection("city").document(
                    item.mainDaily.city)
            // The city document sits under the listing's state, at
            // maps/{country}/state/{state}/city/{city}. The job, state and city reads run in
            // parallel, so their texts can appear in any order.
            docRefCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){
                            textDialogMainInformationCity.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            textDialogMainInformationCity.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            textDialogMainInformationCity.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            textDialogMainInformationCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            textDialogMainInformationCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            textDialogMainInformationCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            textDialogMainInformationCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            textDialogMainInformationCity.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            textDialogMainInformationCity.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            textDialogMainInformationCity.text = document.getString("vi").toString()
                        }
                        if (language == "th"){
                            textDialogMainInformationCity.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            textDialogMainInformationCity.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            textDialogMainInformationCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            textDialogMainInformationCity.text = document.getString("mr").toString()
                        }
                        if (language == "jv"){
                            textDialogMainInformationCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            textDialogMainInformationCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            textDialogMainInformationCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            textDialogMainInformationCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            textDialogMainInformationCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            textDialogMainInformationCity.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            textDialogMainInformationCity.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            textDialogMainInformationCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            textDialogMainInformationCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            textDialogMainInformationCity.text = document.getString("ms").toString()
                        }
                        if (language == "th"){
                            textDialogMainInformationCity.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            textDialogMainInformationCity.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            textDialogMainInformationCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            textDialogMainInformationCity.text = document.getString("mr").toString()
                        }
                        if (language == "in"){
                            textDialogMainInformationCity.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            textDialogMainInformationCity.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            textDialogMainInformationCity.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            textDialogMainInformationCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            textDialogMainInformationCity.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            textDialogMainInformationCity.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            textDialogMainInformationCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            textDialogMainInformationCity.text = document.getString("pl").toString()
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
     * Handles a long press. It shows a compact dialog with the listing name in the first and
     * second language, the product name, the price and the merchant, then fills in the city
     * asynchronously. Returning true marks the press as consumed, so the row does not also get a
     * click; rows that are not MainDailyItem return false.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {
            var nameProducts = ""
            if (language == "ar"){
                nameProducts = item.mainDaily.ar
            }
            if (language == "en"){
                nameProducts = item.mainDaily.en
            }
            if (language == "es"){
                nameProducts = item.mainDaily.es
            }
            if (language == "fr"){
                nameProducts = item.mainDaily.fr
            }
            if (language == "pt"){
                nameProducts = item.mainDaily.pt
            }
            if (language == "zh"){
                nameProducts = item.mainDaily.zh
            }
            if (language == "hi"){
                nameProducts = item.mainDaily.hi
            }
            if (language == "fa"){
                nameProducts = item.mainDaily.fa
            }
            if (language == "de"){
                nameProducts = item.mainDaily.de
            }
            if (language == "ps"){
                nameProducts = item.mainDaily.ps
            }
            if (language == "tr"){
                nameProducts = item.mainDaily.tr
            }
            if (language == "bn"){
                nameProducts = item.mainDaily.bn
            }
            if (language == "ru"){
                nameProducts = item.mainDaily.ru
            }
            if (language == "ja"){
                nameProducts = item.mainDaily.ja
            }
            if (language == "jv"){
                nameProducts = item.mainDaily.jv
            }
            if (language == "ms"){
                nameProducts = item.mainDaily.ms
            }
            if (language == "pa"){
                nameProducts = item.mainDaily.pa
            }
            if (language == "vi"){
                nameProducts = item.mainDaily.vi
            }
            if (language == "it"){
                nameProducts = item.mainDaily.it
            }
            if (language == "ur"){
                nameProducts = item.mainDaily.ur
            }
            if (language == "ur"){
                nameProducts = item.mainDaily.ur
            }
            if (language == "in"){
                nameProducts = item.mainDaily.ind
            }
            if (language == "am"){
                nameProducts = item.mainDaily.am
            }
            if (language == "sw"){
                nameProducts = item.mainDaily.sw
            }
            if (language == "ko"){
                nameProducts = item.mainDaily.ko
            }
            if (language == "uk"){
                nameProducts = item.mainDaily.uk
            }
            if (language == "sq"){
                nameProducts = item.mainDaily.sq
            }
            if (language == "pl"){
                nameProducts = item.mainDaily.pl
            }
            if (language == "el"){
                nameProducts = item.mainDaily.el
            }
            if (language == "th"){
                nameProducts = item.mainDaily.th
            }
            if (language == "ta"){
                nameProducts = item.mainDaily.ta
            }
            if (language == "te"){
                nameProducts = item.mainDaily.te
            }
            if (language == "mr"){
                nameProducts = item.mainDaily.mr
            }


            // Same lookup as above, but keyed by secondLanguage, so the dialog can show two
            // translations side by side. If secondLanguage matches no code, the second line stays
            // empty.
            var nameProducts2 = ""
            if (secondLanguage == "ar"){
                nameProducts2 = item.mainDaily.ar
            }
            if (secondLanguage == "en"){
                nameProducts2 = item.mainDaily.en
            }
            if (secondLanguage == "es"){
                nameProducts2 = item.mainDaily.es
            }
            if (secondLanguage == "fr"){
                nameProducts2 = item.mainDaily.fr
            }
            if (secondLanguage == "pt"){
                nameProducts2 = item.mainDaily.pt
            }
            if (secondLanguage == "zh"){
                nameProducts2 = item.mainDaily.zh
            }
            if (secondLanguage == "hi"){
                nameProducts2 = item.mainDaily.hi
            }
            if (secondLanguage == "fa"){
                nameProducts2 = item.mainDaily.fa
            }
            if (secondLanguage == "de"){
                nameProducts2 = item.mainDaily.de
            }
            if (secondLanguage == "ps"){
                nameProducts2 = item.mainDaily.ps
            }
            if (secondLanguage == "tr"){
                nameProducts2 = item.mainDaily.tr
            }
            if (secondLanguage == "bn"){
                nameProducts2 = item.mainDaily.bn
            }
            if (secondLanguage == "ru"){
                nameProducts2 = item.mainDaily.ru
            }
            if (secondLanguage == "ja"){
                nameProducts2 = item.mainDaily.ja
            }
            if (secondLanguage == "jv"){
                nameProducts2 = item.mainDaily.jv
            }
            if (secondLanguage == "ms"){
                nameProducts2 = item.mainDaily.ms
            }
            if (secondLanguage == "pa"){
                nameProducts2 = item.mainDaily.pa
            }
            if (secondLanguage == "vi"){
                nameProducts2 = item.mainDaily.vi
            }
            if (secondLanguage == "it"){
                nameProducts2 = item.mainDaily.it
            }
            if (secondLanguage == "ur"){
                nameProducts2 = item.mainDaily.ur
            }
            if (secondLanguage == "ur"){
                nameProducts2 = item.mainDaily.ur
            }
            if (secondLanguage == "in"){
                nameProducts2 = item.mainDaily.ind
            }
            if (secondLanguage == "am"){
                nameProducts2 = item.mainDaily.am
            }
            if (secondLanguage == "sw"){
                nameProducts2 = item.mainDaily.sw
            }
            if (secondLanguage == "ko"){
                nameProducts2 = item.mainDaily.ko
            }
            if (secondLanguage == "uk"){
                nameProducts2 = item.mainDaily.uk
            }
            if (secondLanguage == "sq"){
                nameProducts2 = item.mainDaily.sq
            }
            if (secondLanguage == "pl"){
                nameProducts2 = item.mainDaily.pl
            }
            if (secondLanguage == "el"){
                nameProducts2 = item.mainDaily.el
            }
            if (secondLanguage == "th"){
                nameProducts2 = item.mainDaily.th
            }
            if (secondLanguage == "ta"){
                nameProducts2 = item.mainDaily.ta
            }
            if (secondLanguage == "te"){
                nameProducts2 = item.mainDaily.te
            }
            if (secondLanguage == "mr"){
                nameProducts2 = item.mainDaily.mr
            }


            // Product names come from the fields ending in Product and follow the first language.
            // "in" reads inProduct here, while the listing name above reads ind.
            var nameProducts3 = ""
            if (language == "ar"){
                nameProducts3 = item.mainDaily.arProduct
            }
            if (language == "en"){
                nameProducts3 = item.mainDaily.enProduct
            }
            if (language == "es"){
                nameProducts3 = item.mainDaily.esProduct
            }
            if (language == "fr"){
                nameProducts3 = item.mainDaily.frProduct
            }
            if (language == "pt"){
                nameProducts3 = item.mainDaily.ptProduct
            }
            if (language == "zh"){
                nameProducts3 = item.mainDaily.zhProduct
            }
            if (language == "hi"){
                nameProducts3 = item.mainDaily.hiProduct
            }
            if (language == "fa"){
                nameProducts3 = item.mainDaily.faProduct
            }
            if (language == "de"){
                nameProducts3 = item.mainDaily.deProduct
            }
            if (language == "ps"){
                nameProducts3 = item.mainDaily.psProduct
            }
            if (language == "tr"){
                nameProducts3 = item.mainDaily.trProduct
            }
            if (language == "bn"){
                nameProducts3 = item.mainDaily.bnProduct
            }
            if (language == "ru"){
                nameProducts3 = item.mainDaily.ruProduct
            }
            if (language == "ja"){
                nameProducts3 = item.mainDaily.jaProduct
            }
            if (language == "jv"){
                nameProducts3 = item.mainDaily.jvProduct
            }
            if (language == "ms"){
                nameProducts3 = item.mainDaily.msProduct
            }
            if (language == "pa"){
                nameProducts3 = item.mainDaily.paProduct
            }
            if (language == "vi"){
                nameProducts3 = item.mainDaily.viProduct
            }
            if (language == "it"){
                nameProducts3 = item.mainDaily.itProduct
            }
            if (language == "ur"){
                nameProducts3 = item.mainDaily.urProduct
            }
            if (language == "ur"){
                nameProducts3 = item.mainDaily.urProduct
            }
            if (language == "in"){
                nameProducts3 = item.mainDaily.inProduct
            }
            if (language == "am"){
                nameProducts3 = item.mainDaily.amProduct
            }
            if (language == "sw"){
                nameProducts3 = item.mainDaily.swProduct
            }
            if (language == "ko"){
                nameProducts3 = item.mainDaily.koProduct
            }
            if (language == "uk"){
                nameProducts3 = item.mainDaily.ukProduct
            }
            if (language == "sq"){
                nameProducts3 = item.mainDaily.sqProduct
            }
            if (language == "pl"){
                nameProducts3 = item.mainDaily.plProduct
            }
            if (language == "el"){
                nameProducts3 = item.mainDaily.elProduct
            }
            if (language == "th"){
                nameProducts3 = item.mainDaily.thProduct
            }
            if (language == "ta"){
                nameProducts3 = item.mainDaily.taProduct
            }
            if (language == "te"){
                nameProducts3 = item.mainDaily.teProduct
            }
            if (language == "mr"){
                nameProducts3 = item.mainDaily.mrProduct
            }

            // Like the tap handler, this shows the first-language name in a toast before the
            // dialog opens.
            Toast.makeText(context, nameProducts, Toast.LENGTH_SHORT).show()

            // Uses a different layout from the tap dialog. The dialog has no button of its own, so
            // it closes through the usual back press or outside tap.
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_associations, null)
            val textDialogMainDaily =
                dialogView.findViewById<TextView>(R.id.textDialogBoxMainAssociations)
            val textDialogMainDaily2 =
                dialogView.findViewById<TextView>(R.id.textDialogBoxMainAssociationsSecond)
            val textDialogMainDailyPrice =
                dialogView.findViewById<TextView>(R.id.textDialogBoxMainAssociationsPrice)
            val textDialogMainDailyName =
                dialogView.findViewById<TextView>(R.id.textDialogBoxMainAssociationsName)
            val textDialogMainDailyProducts =
                dialogView.findViewById<TextView>(R.id.textDialogBoxMainAssociationsProducts)
            val textDialogMainDailyCity =
                dialogView.findViewById<TextView>(R.id.textDialogBoxMainAssociationsCity)

            val imageDialogMainDaily =
                dialogView.findViewById<ImageView>(R.id.imageDialogBoxMainAssociations)

            // As in the tap dialog, profileImage is treated as a Cloud Storage path and loaded
            // through a StorageReference.
            if ((item as MainDailyItem).mainDaily.profileImage.isNotEmpty()) {
                // Loaded the same way as in the tap dialog: image_ss stays visible until the
                // Storage download finishes.
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage)).placeholder(R.drawable.image_ss).into(imageDialogMainDaily)
            } else {
                imageDialogMainDaily.setImageResource(R.drawable.image_ss)
            }
            // The merchant name, the first and second listing names, the price and the product
            // name are all set synchronously from the item; only the city text waits for
            // Firestore.
            textDialogMainDailyName.text = item.mainDaily.name
            textDialogMainDaily.text = nameProducts
            textDialogMainDaily2.text = nameProducts2
            textDialogMainDailyPrice.text = item.mainDaily.price
            textDialogMainDailyProducts.text = nameProducts3
            // The dialog is shown before the city read starts, so the city line fills in later.
            AlertDialog.Builder(context).setView(dialogView).show()
            //city
            val docRefCity = db.collection("maps").document(
                item.mainDaily.country).collection("state").document(
                    item.mainDaily.state).collection("city").document(
                        item.mainDaily.city)
            // Same city lookup as in the tap dialog, with the same path. A missing localized field
            // shows the text "null".
            docRefCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){
                            textDialogMainDailyCity.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            textDialogMainDailyCity.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            textDialogMainDailyCity.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            textDialogMainDailyCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            textDialogMainDailyCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            textDialogMainDailyCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            textDialogMainDailyCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            textDialogMainDailyCity.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            textDialogMainDailyCity.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            textDialogMainDailyCity.text = document.getString("vi").toString()
                        }
                        if (language == "th"){
                            textDialogMainDailyCity.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            textDialogMainDailyCity.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            textDialogMainDailyCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            textDialogMainDailyCity.text = document.getString("mr").toString()
                        }
                        if (language == "jv"){
                            textDialogMainDailyCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            textDialogMainDailyCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            textDialogMainDailyCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            textDialogMainDailyCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            textDialogMainDailyCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            textDialogMainDailyCity.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            textDialogMainDailyCity.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            textDialogMainDailyCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            textDialogMainDailyCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            textDialogMainDailyCity.text = document.getString("ms").toString()
                        }
                        if (language == "th"){
                            textDialogMainDailyCity.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            textDialogMainDailyCity.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            textDialogMainDailyCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            textDialogMainDailyCity.text = document.getString("mr").toString()
                        }
                        if (language == "in"){
                            textDialogMainDailyCity.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            textDialogMainDailyCity.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            textDialogMainDailyCity.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            textDialogMainDailyCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            textDialogMainDailyCity.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            textDialogMainDailyCity.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            textDialogMainDailyCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            textDialogMainDailyCity.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The lambda's last expression is its result: true for a handled MainDailyItem.
            true
        } else {
            false
        }
    }

    /**
     * Called with every accepted snapshot. Each call builds a new LinearLayoutManager and
     * GroupAdapter, so the list is rebuilt from scratch rather than diffed, and the click handlers
     * are attached to each new adapter.
     */
    private fun initRecyclerView(item: List<Item>){
        binding.mainAssociationsRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val aAdapter = GroupAdapter<GroupieViewHolder>().apply {
                // productSection always points at the newest Section; earlier sections are dropped
                // along with their adapters.
                productSection = Section(item)
                add(productSection!!)
                // Both listeners are properties created with the fragment, so every new adapter
                // shares the same handler instances.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = aAdapter
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities yields null and the elvis operator returns
     * false, and a Bluetooth-only link also counts as unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // when stops at the first matching transport, so a network that reports both Wi-Fi and
        // cellular still returns true just once.
        return capabilities?.run{
            when{
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI)->true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)->true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)->true
                else->false
            }
        }?: false
    }

    /**
     * Reads the signed-in user's document once and passes it to onComplete as
     * UsersInformationStart. Both onStart and productListener use this to fill the location and
     * profile fields.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get().addOnSuccessListener {
            // A missing document makes toObject return null, and return@addOnSuccessListener then
            // ends the callback without calling onComplete. There is no failure listener, so on a
            // failed read onComplete is never called.
            onComplete(it.toObject(UsersInformationStart::class.java) ?: return@addOnSuccessListener)
        }
    }
}
