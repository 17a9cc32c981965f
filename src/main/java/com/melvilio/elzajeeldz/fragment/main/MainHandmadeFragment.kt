/*
 * Shows a live list of the day's handmade offers for the chosen country and state, and lets the
 * user open seller details, keep favorites, call the seller or open the seller's location.
 * onCreateView registers a Firestore snapshot listener through productListener, whose callback
 * turns each snapshot into MainDailyItem rows and hands them to initRecyclerView; onDestroyView
 * removes that registration. A short tap opens an information dialog that starts four separate
 * reads (favorite status, job, state, city) and wires buttons that write or delete paired favorite
 * documents, while a long press opens a read-only product dialog. The shared language globals
 * choose which translated field is shown, and the aFragmentView global decides whether snapshots
 * reach the list.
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
import com.google.firebase.firestore.CollectionReference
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
import com.melvilio.elzajeeldz.databinding.FragmentMainHandmadeBinding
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
 * Lifecycle order matters here: onCreateView registers the listener before onViewCreated attaches
 * the swipe helpers and before onStart records the date and fetches the user profile, so
 * productListener cannot rely on anything onStart sets.
 */
class MainHandmadeFragment : Fragment() {

    /**
     * Lazy, but the listUser initializer below reads it during construction, so the instance is
     * resolved as soon as the fragment object is created.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only to build the daily product query in productListener; every other Firestore call
     * goes through firestoreInstance, db or listUser.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Evaluated once when the fragment is constructed. The !! means a signed-in Firebase user is a
     * precondition: with no user the constructor throws NullPointerException. This uid keys the
     * current user's side of every favorite document read, written or deleted below.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Building this reference in the initializer forces the lazy firestoreInstance at construction
     * time. FirebaseFirestore.getInstance(), Firebase.firestore and firestoreInstantiate all
     * resolve to the default instance.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * Resolved on first use, which is when a short-tap dialog loads a seller profile image from a
     * storage path.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Assigned in onCreateView and read by onViewCreated and initRecyclerView; any read before the
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainHandmadeBinding

    /**
     * Set in productListener to animalsJob, animalsUsers and animalsProduct joined in that order;
     * it is read only to build productNext.
     */
    private lateinit var animalsControl: String
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"

    /**
     * Replaced on every initRecyclerView call, so it always refers to the section inside the most
     * recently created adapter.
     */
    private var productSection: Section? = null
    /**
     * Non-null from onCreateView until onDestroyView; holding it is what lets the listener be
     * detached when the view goes away.
     */
    private var productRegistration: ListenerRegistration? = null

    /**
     * Together with animalsControl and control, these fragments are joined into productNext;
     * phoneUsers and nextProducts are also the two values tested by the guard in productListener.
     */
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    /**
     * Set only inside the guard in productListener and read by every snapshot callback; if that
     * guard were ever skipped, the first snapshot would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String

    /**
     * The date fields hold the decimal text of Calendar fields and stay the literal text "null"
     * until onStart or productListener fills them.
     */
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"

    /**
     * Another handle on the default Firestore instance; the short-tap dialog uses it for the
     * favorite check and for the job, state and city lookups.
     */
    val db = Firebase.firestore

    /**
     * Profile and location fields filled by the asynchronous getUsersJobAdd callbacks; they keep
     * these initial values until the user document arrives, and keep them for good if that read
     * fails or the document is missing.
     */
    private var country: String? = "null"
    private var state: String? = "null"
    private var city: String? = "null"
    private var job: String? = "null"
    private var usersName: String?=null
    private var userSector: String?=null
    private var userOccupation: String?=null
    private var profileImage: String?=null
    private var phone: String?=null

    /**
     * Mirrors of the "idiosyncrasy" preference file, reloaded on every onStart; they are strings,
     * not booleans, with "false" and "dialog" as defaults.
     */
    var cityIdiosyncrasy: String = "false"
    var countryIdiosyncrasy: String = "false"
    var stateIdiosyncrasy: String = "false"
    var dialogIdiosyncrasy: String = "dialog"

    /**
     * Runs on every return to the foreground, so the preferences, the date fields and the user
     * profile are refreshed each time, not only on first creation.
     */
    override fun onStart() {
        super.onStart()

        // The snapshot callback in productListener delivers data only while this global equals
        // "MainHandmadeFragment"; if another screen overwrites it, later snapshots here are
        // dropped until this onStart runs again.
        aFragmentView = "MainHandmadeFragment"
        // city idiosyncrasy check from preferences
        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // getString returns the given default when the key is absent, and toString keeps the
        // result a non-null String; a stored null would become the text "null".
        cityIdiosyncrasy = sharedPreferences.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy = sharedPreferences.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy = sharedPreferences.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy = sharedPreferences.getString("dialog_idiosyncrasy_main", "dialog").toString()


        // Calendar uses the device's default time zone. MONTH is zero-based, so on the fifteenth
        // of March monthNow becomes "2", dayNow "15" and, in a non-leap year, dayOfYearNow "74"
        // (31 + 28 + 15).
        val c = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        monthNow = c.get(Calendar.MONTH).toString()
        dayNow = c.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()

        // The read is asynchronous: these assignments happen after onStart has returned, and if
        // the user document is missing or cannot be mapped the callback never runs. name is
        // assigned twice with the same value.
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
     * Adds two swipe handlers to the product list; a swipe on any row leaves this screen,
     * whichever item was swiped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dragDirs is 0, so rows cannot be dragged; this helper reacts to right swipes only.
        val itemTouchHelperCallbackStart: ItemTouchHelper.SimpleCallback =
                object :
                        ItemTouchHelper.SimpleCallback(
                                0,
                                ItemTouchHelper.RIGHT
                        ) {
                    // Returning false refuses any move; with no drag directions enabled this is
                    // not reached through normal dragging.
                    override fun onMove(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder
                    ): Boolean {
                        return false
                    }

                    // A right swipe shows a short "RIGHT" toast and then navigates to the
                    // associations screen through the NavController that owns this view.
                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                        Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()

                        (view).findNavController().navigate(R.id.action_mainHandmadeFragment_to_mainAssociationsFragment)
                    }
                }

        // Two ItemTouchHelper instances share one RecyclerView, each handling one swipe direction,
        // so right and left swipes lead to different destinations.
        val itemTouchHelperStart = ItemTouchHelper(itemTouchHelperCallbackStart)
        itemTouchHelperStart.attachToRecyclerView(binding.mainHandmadeRecycler)

        // left swipe
        val itemTouchHelperCallbackEnd: ItemTouchHelper.SimpleCallback =
                object :
                        ItemTouchHelper.SimpleCallback(
                                0,
                                ItemTouchHelper.LEFT
                        ) {
                    // As with the right-swipe helper, moves are refused; only the left swipe is
                    // handled.
                    override fun onMove(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder
                    ): Boolean {
                        return false
                    }

                    // A left swipe shows a short "LEFT" toast and navigates to the kitchen screen.
                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                        Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()

                        (view).findNavController()
                                .navigate(R.id.action_mainHandmadeFragment_to_mainKitchenFragment)
                    }
                }

        // Attaching the second helper does not replace the first; both stay active on the same
        // list.
        val itemTouchHelperEnd = ItemTouchHelper(itemTouchHelperCallbackEnd)
        itemTouchHelperEnd.attachToRecyclerView(binding.mainHandmadeRecycler)

    }


    /**
     * Inflates the view binding with attachToParent set to false, because the fragment manager
     * adds the returned root to its container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The listener is registered before binding is assigned on the next line. This works only
        // because snapshot callbacks arrive asynchronously, after onCreateView has returned. The
        // returned ListenerRegistration is kept and removed in onDestroyView.
        productRegistration = productListener { initRecyclerView(it) }
        binding = FragmentMainHandmadeBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The registration is removed before super.onDestroyView, so no further snapshot can reach
     * initRecyclerView and the old binding. Setting the field to null makes any later call here
     * skip the removal through the safe call.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the query for today's handmade products, starts listening to it and returns the
     * registration. Each snapshot is turned into a list of MainDailyItem rows and passed to
     * onListen, but only while this screen is marked current and the app runs under the expected
     * package name.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Must be assigned before productNext, because productNext begins with this value.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both operands are fixed vals holding exactly the compared values, so this branch runs on
        // every call and productNext is always set before any snapshot can arrive.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }


        // onCreateView runs before onStart, so on first creation the date fields would still hold
        // "null"; computing year and day of year here keeps the query path valid.
        val c = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()

        // Starts an asynchronous profile read that updates city, state and country when it
        // finishes; the query below is built right away and does not wait for it.
        getUsersJobAdd {

            city = it.city
            state = it.state
            country = it.country


        }

        // Builds the path daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/handmade/main,
        // alternating document and collection segments. On 1 February 2024 that is
        // daily/2024/32/... The path is fixed at registration, so a listener still open after
        // midnight keeps showing the previous day until the view is recreated.
        return firestoreInstantiate.collection("daily").document(yearNow)
            .collection(dayOfYearNow).document(mainCountry)
            .collection(mainState).document("handmade").collection("main")
            .addSnapshotListener { documents, exceptions ->
                if (exceptions != null) {
                    // On a listener error the current list is left untouched and the error is
                    // logged.
                    Log.w("MainHandmadeFragment", "product listener failed", exceptions)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while another screen has set aFragmentView are ignored;
                // the list keeps its last contents.
                if (aFragmentView == "MainHandmadeFragment") {

                    // list products only when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // A fresh list is built from the complete result set of every snapshot,
                        // not from the changed documents alone.
                        val productItem = mutableListOf<Item>()

                        documents?.let { snapshot ->
                            snapshot.documents.forEach {

                                // The document id becomes the item's id, as the first argument to
                                // MainDailyItem.
                                val id = it.id

                                // A document that toObject cannot map, and so returns null, is
                                // skipped and the remaining documents are still listed.
                                val main = it.toObject(MainDaily::class.java) ?: return@forEach
                                // requireActivity is called for each document; it throws
                                // IllegalStateException if the fragment is no longer attached.
                                productItem.add(MainDailyItem(id, main, requireActivity()))
                            }
                            // onListen runs even when the snapshot holds no documents, so an empty
                            // result clears the list on screen.
                            onListen(productItem)
                        }
                    }
                }
            }
    }

    /**
     * Called on every snapshot. It creates a new layout manager, adapter and Section each time, so
     * the list is rebuilt wholesale instead of being updated in place.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.mainHandmadeRecycler.apply {
            // Replacing the layout manager on every update discards the previous one and its
            // scroll state.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                productSection = Section(item)
                // The !! is on a value assigned on the line just above, so it cannot be null at
                // this point.
                add(productSection!!)

                // The click listeners must be set again on every new adapter; the adapter created
                // by the previous snapshot is dropped together with its listeners.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    // short press
    val onItemClick = OnItemClickListener { item, _ ->


        if (item is MainDailyItem) {
            // Picks the item's text in the current language. If language matches none of the
            // codes, main stays empty, so both the toast and the dialog's name field show nothing.
            // The code "in" reads the field ind.
            var main = ""

            if (language == "ar") {
                main = item.mainDaily.ar
            }
            if (language == "en") {
                main = item.mainDaily.en
            }
            if (language == "es") {
                main = item.mainDaily.es
            }
            if (language == "fr") {
                main = item.mainDaily.fr
            }
            if (language == "pt") {
                main = item.mainDaily.pt
            }
            if (language == "zh") {
                main = item.mainDaily.zh
            }
            if (language == "hi") {
                main = item.mainDaily.hi
            }
            if (language == "fa") {
                main = item.mainDaily.fa
            }
            if (language == "de") {
                main = item.mainDaily.de
            }
            if (language == "ps") {
                main = item.mainDaily.ps
            }
            if (language == "tr") {
                main = item.mainDaily.tr
            }
            if (language == "bn") {
                main = item.mainDaily.bn
            }
            if (language == "ru") {
                main = item.mainDaily.ru
            }
            if (language == "ja") {
                main = item.mainDaily.ja
            }
            if (language == "jv") {
                main = item.mainDaily.jv
            }
            if (language == "ms") {
                main = item.mainDaily.ms
            }
            if (language == "pa") {
                main = item.mainDaily.pa
            }
            if (language == "vi") {
                main = item.mainDaily.vi
            }
            if (language == "it") {
                main = item.mainDaily.it
            }
            if (language == "ur") {
                main = item.mainDaily.ur
            }
            if (language == "in") {
                main = item.mainDaily.ind
            }
            if (language == "am") {
                main = item.mainDaily.am
            }
            if (language == "sw") {
                main = item.mainDaily.sw
            }
            if (language == "ko") {
                main = item.mainDaily.ko
            }
            if (language == "uk") {
                main = item.mainDaily.uk
            }
            if (language == "sq") {
                main = item.mainDaily.sq
            }
            if (language == "pl") {
                main = item.mainDaily.pl
            }
            if (language == "el") {
                main = item.mainDaily.el
            }
            if (language == "th") {
                main = item.mainDaily.th
            }
            if (language == "ta") {
                main = item.mainDaily.ta
            }
            if (language == "te") {
                main = item.mainDaily.te
            }
            if (language == "mr") {
                main = item.mainDaily.mr
            }



            // The toast shows the translated text at once, before the dialog and any of its
            // lookups are ready.
            Toast.makeText(context, main, Toast.LENGTH_SHORT).show()

            // Assigned only inside the favorite-check success callback and read only there, so it
            // is never read before it is set.
            lateinit var varFavorite : String
            // Inflated with a null parent because the AlertDialog supplies the window; layout
            // parameters from the layout root are therefore not applied.
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

            val textDialogMainInformationName =
                (mDialogView).findViewById<TextView>(R.id.textDialogMainInformationName)
            val textDialogMainInformationState =
                (mDialogView).findViewById<TextView>(R.id.textDialogMainInformationState)
            val textDialogMainInformationCity =
                (mDialogView).findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textDialogMainInformationJob =
                (mDialogView).findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialogMainInformation =
                (mDialogView).findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnDialogMainInformationOk =
                (mDialogView).findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnDialogMainInformationLocation =
                (mDialogView).findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnDialogMainInformationFavorite =
                (mDialogView).findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnDialogMainInformationPhone =
                (mDialogView).findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddDialogMainInformationFavorite =
                (mDialogView).findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            // The dialog title is the item's name field, while the body's name text gets the
            // translated main value further down.
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
                .setTitle(item.mainDaily.name)

            // Show dialog

            val mAlertDialog = mBuilder.show()

            // A non-empty profileImage is treated as a Firebase Storage path and loaded through
            // GlideApp with a placeholder; an empty path shows the placeholder drawable directly.
            if (item.mainDaily.profileImage.length > 0) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialogMainInformation)
            } else {
                imageDialogMainInformation.setImageResource(R.drawable.image_ss)
            }

            // check whether the seller is already a favorite
            val docRef =
                db.collection("users").document(currentUsersId).collection("HandmadeFavorite")
                    .document(item.mainDaily.enProduct).collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
            // Reads users/{me}/HandmadeFavorite/{enProduct}/favorite seller/{sellerUid}. If that
            // document does not exist, getString returns null, toString gives "null", which is not
            // "1", so the add button is shown. Until this read finishes neither favorite button is
            // made visible here.
            docRef.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    varFavorite = document.getString("varFavorite").toString()

                    // Only the exact text "1" counts as a favorite; any other value, including a
                    // missing field, shows the add button instead.
                    if (varFavorite == "1") {
                        btnDialogMainInformationFavorite.visibility = View.VISIBLE
                    } else {
                        btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                    }

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Stores one map on two sides: under the current user as a favorite seller and under
            // the seller as a favorite subscriber. The two set calls are independent, not a batch,
            // so one can succeed while the other fails.
            btnAddDialogMainInformationFavorite.setOnClickListener {

                // varFavorite is written as the text "1", which is exactly the value the favorite
                // check above compares against.
                val favoriteMap = hashMapOf(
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

                // The current user's copy, at the same path the favorite check reads; set replaces
                // any existing document there.
                listUser.document(currentUsersId).collection("HandmadeFavorite")
                    .document(item.mainDaily.enProduct).collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .set(favoriteMap)
                    .addOnSuccessListener { Log.d(
                            "TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG", mDialogView.context.getString(R.string.Error_writing_document), e
                        )
                    }

                // The seller's copy, keyed by the current user's uid under the seller's favorite
                // Subscribers collection for this product.
                listUser.document(item.mainDaily.currentUserUid)
                    .collection("HandmadeFavorite").document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(favoriteMap)
                    .addOnSuccessListener { Log.d(
                            "TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG", mDialogView.context.getString(R.string.Error_writing_document), e
                        )
                    }

                // The buttons are swapped right away, without waiting for either write; a failed
                // write is only logged, and the buttons still show the new state.
                btnDialogMainInformationFavorite.visibility = View.VISIBLE
                btnAddDialogMainInformationFavorite.visibility = View.GONE

                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()

            }

            // Deletes both documents written by the add button, in the same two places; deleting a
            // document that does not exist still succeeds in Firestore.
            btnDialogMainInformationFavorite.setOnClickListener {

                val favoriteCollectionReference =
                    listUser.document(currentUsersId).collection("HandmadeFavorite")

                favoriteCollectionReference.document(item.mainDaily.enProduct)
                    .collection("favorite seller").document(item.mainDaily.currentUserUid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                                "TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                                "TAG", mDialogView.context.getString(R.string.Error_writing_document), e
                        )
                    }

                // The seller-side deletion; it succeeds or fails independently of the deletion
                // above.
                listUser.document(item.mainDaily.currentUserUid)
                    .collection("HandmadeFavorite").document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                                "TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                                "TAG", mDialogView.context.getString(R.string.Error_writing_document), e
                        )
                    }

                // As with adding, the buttons are swapped immediately and do not depend on the
                // deletions completing.
                btnDialogMainInformationFavorite.visibility = View.GONE
                btnAddDialogMainInformationFavorite.visibility = View.VISIBLE

                Toast.makeText(
                        context, getString(R.string.romove_in_favorite_list),
                        Toast.LENGTH_LONG
                ).show()
            }

            // The body name shows the translated main text chosen above, not the item's name
            // field.
            textDialogMainInformationName.text = main

            // call merchant
            btnDialogMainInformationPhone.setOnClickListener {

                // Uri.encode percent-encodes characters outside the unreserved set, so a leading
                // "+" in the number becomes "%2B" in the tel: URI. ACTION_DIAL only opens the
                // dialer with the number filled in and needs no call permission.
                var phone = item.mainDaily.phone
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + Uri.encode(phone)))
                startActivity(intent)
            }

            // Only this button closes the dialog in code; tapping outside or pressing back also
            // dismisses a default AlertDialog.
            btnDialogMainInformationOk.setOnClickListener {
                mAlertDialog.dismiss()
            }

            // view location of the seller
            btnDialogMainInformationLocation.setOnClickListener {
                // A coordinate of exactly 0.0 is taken to mean no location: with latitude 36.75
                // and longitude 0.0 the button does nothing.
                val lat = item.mainDaily.latitudeVar
                val lon = item.mainDaily.longitudeVar

                if (lat != 0.0 && lon != 0.0) {

                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$lat,$lon")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)

                }
            }

            // Reads job/{sector}/{sector}/{job}: the sector value names both the document and the
            // subcollection under it.
            val docRefJob =
                db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector)
                    .document(item.mainDaily.job)
            // Shows the job field in the current language. A missing field becomes the text
            // "null"; a language matching no branch leaves the job text as the layout set it. A
            // few codes are tested twice with the same result.
            docRefJob.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    if (language == "ar") {
                        textDialogMainInformationJob.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textDialogMainInformationJob.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textDialogMainInformationJob.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textDialogMainInformationJob.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textDialogMainInformationJob.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textDialogMainInformationJob.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textDialogMainInformationJob.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textDialogMainInformationJob.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textDialogMainInformationJob.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textDialogMainInformationJob.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationJob.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationJob.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationJob.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationJob.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        textDialogMainInformationJob.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textDialogMainInformationJob.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textDialogMainInformationJob.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textDialogMainInformationJob.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textDialogMainInformationJob.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textDialogMainInformationJob.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textDialogMainInformationJob.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textDialogMainInformationJob.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textDialogMainInformationJob.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textDialogMainInformationJob.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationJob.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationJob.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationJob.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationJob.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textDialogMainInformationJob.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textDialogMainInformationJob.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textDialogMainInformationJob.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textDialogMainInformationJob.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textDialogMainInformationJob.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textDialogMainInformationJob.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textDialogMainInformationJob.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textDialogMainInformationJob.text = document.getString("pl").toString()
                    }

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads maps/{country}/state/{state} to show the seller's state in the current
            // language.
            val docRefState =
                db.collection("maps").document(item.mainDaily.country).collection("state")
                    .document(item.mainDaily.state)
            // Follows the same language selection as the job lookup; getString returns null for a
            // missing field, shown as "null".
            docRefState.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    if (language == "ar") {
                        textDialogMainInformationState.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textDialogMainInformationState.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textDialogMainInformationState.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textDialogMainInformationState.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textDialogMainInformationState.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textDialogMainInformationState.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textDialogMainInformationState.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textDialogMainInformationState.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textDialogMainInformationState.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textDialogMainInformationState.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationState.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationState.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationState.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationState.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        textDialogMainInformationState.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textDialogMainInformationState.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textDialogMainInformationState.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textDialogMainInformationState.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textDialogMainInformationState.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textDialogMainInformationState.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textDialogMainInformationState.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textDialogMainInformationState.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textDialogMainInformationState.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textDialogMainInformationState.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationState.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationState.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationState.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationState.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textDialogMainInformationState.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textDialogMainInformationState.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textDialogMainInformationState.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textDialogMainInformationState.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textDialogMainInformationState.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textDialogMainInformationState.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textDialogMainInformationState.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textDialogMainInformationState.text = document.getString("pl").toString()
                    }

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The city document sits under the state document, so both the state and the city ids
            // must match stored data for a name to appear.
            val docRefCity =
                db.collection("maps").document(item.mainDaily.country).collection("state")
                    .document(item.mainDaily.state).collection("city")
                    .document(item.mainDaily.city)
            // Same language selection as the state lookup. The three reads finish in any order,
            // each filling only its own text view.
            docRefCity.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    if (language == "ar") {
                        textDialogMainInformationCity.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textDialogMainInformationCity.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textDialogMainInformationCity.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textDialogMainInformationCity.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textDialogMainInformationCity.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textDialogMainInformationCity.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textDialogMainInformationCity.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textDialogMainInformationCity.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textDialogMainInformationCity.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textDialogMainInformationCity.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationCity.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationCity.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationCity.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationCity.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        textDialogMainInformationCity.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textDialogMainInformationCity.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textDialogMainInformationCity.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textDialogMainInformationCity.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textDialogMainInformationCity.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textDialogMainInformationCity.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textDialogMainInformationCity.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textDialogMainInformationCity.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textDialogMainInformationCity.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textDialogMainInformationCity.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationCity.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationCity.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationCity.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationCity.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textDialogMainInformationCity.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textDialogMainInformationCity.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textDialogMainInformationCity.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textDialogMainInformationCity.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textDialogMainInformationCity.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textDialogMainInformationCity.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textDialogMainInformationCity.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textDialogMainInformationCity.text = document.getString("pl").toString()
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
     * Opens a read-only product dialog with the item's text in the current and the second
     * language, the product name, the price and the product image. It returns true for
     * MainDailyItem to consume the long press, so the short-tap dialog does not open as well.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->

        if (item is MainDailyItem) {

            // Same language selection as in the short tap, with an empty string when no code
            // matches. "ur" is tested twice with the same result.
            var main = ""

            if (language == "ar") {
                main = item.mainDaily.ar
            }
            if (language == "en") {
                main = item.mainDaily.en
            }
            if (language == "es") {
                main = item.mainDaily.es
            }
            if (language == "fr") {
                main = item.mainDaily.fr
            }
            if (language == "pt") {
                main = item.mainDaily.pt
            }
            if (language == "zh") {
                main = item.mainDaily.zh
            }
            if (language == "hi") {
                main = item.mainDaily.hi
            }
            if (language == "fa") {
                main = item.mainDaily.fa
            }
            if (language == "de") {
                main = item.mainDaily.de
            }
            if (language == "ps") {
                main = item.mainDaily.ps
            }
            if (language == "tr") {
                main = item.mainDaily.tr
            }
            if (language == "bn") {
                main = item.mainDaily.bn
            }
            if (language == "ru") {
                main = item.mainDaily.ru
            }
            if (language == "ja") {
                main = item.mainDaily.ja
            }
            if (language == "jv") {
                main = item.mainDaily.jv
            }
            if (language == "ms") {
                main = item.mainDaily.ms
            }
            if (language == "pa") {
                main = item.mainDaily.pa
            }
            if (language == "vi") {
                main = item.mainDaily.vi
            }
            if (language == "it") {
                main = item.mainDaily.it
            }
            if (language == "ur") {
                main = item.mainDaily.ur
            }
            if (language == "ur") {
                main = item.mainDaily.ur
            }
            if (language == "in") {
                main = item.mainDaily.ind
            }
            if (language == "am") {
                main = item.mainDaily.am
            }
            if (language == "sw") {
                main = item.mainDaily.sw
            }
            if (language == "ko") {
                main = item.mainDaily.ko
            }
            if (language == "uk") {
                main = item.mainDaily.uk
            }
            if (language == "sq") {
                main = item.mainDaily.sq
            }
            if (language == "pl") {
                main = item.mainDaily.pl
            }
            if (language == "el") {
                main = item.mainDaily.el
            }
            if (language == "th") {
                main = item.mainDaily.th
            }
            if (language == "ta") {
                main = item.mainDaily.ta
            }
            if (language == "te") {
                main = item.mainDaily.te
            }
            if (language == "mr") {
                main = item.mainDaily.mr
            }

            // The same mapping keyed on secondLanguage, so the dialog can show the text in two
            // languages side by side; when both settings hold the same code, both lines show the
            // same text.
            var second = ""

            if (secondLanguage == "ar") {
                second = item.mainDaily.ar
            }
            if (secondLanguage == "en") {
                second = item.mainDaily.en
            }
            if (secondLanguage == "es") {
                second = item.mainDaily.es
            }
            if (secondLanguage == "fr") {
                second = item.mainDaily.fr
            }
            if (secondLanguage == "pt") {
                second = item.mainDaily.pt
            }
            if (secondLanguage == "zh") {
                second = item.mainDaily.zh
            }
            if (secondLanguage == "hi") {
                second = item.mainDaily.hi
            }
            if (secondLanguage == "fa") {
                second = item.mainDaily.fa
            }
            if (secondLanguage == "de") {
                second = item.mainDaily.de
            }
            if (secondLanguage == "ps") {
                second = item.mainDaily.ps
            }
            if (secondLanguage == "tr") {
                second = item.mainDaily.tr
            }
            if (secondLanguage == "bn") {
                second = item.mainDaily.bn
            }
            if (secondLanguage == "ru") {
                second = item.mainDaily.ru
            }
            if (secondLanguage == "ja") {
                second = item.mainDaily.ja
            }
            if (secondLanguage == "jv") {
                second = item.mainDaily.jv
            }
            if (secondLanguage == "ms") {
                second = item.mainDaily.ms
            }
            if (secondLanguage == "pa") {
                second = item.mainDaily.pa
            }
            if (secondLanguage == "vi") {
                second = item.mainDaily.vi
            }
            if (secondLanguage == "it") {
                second = item.mainDaily.it
            }
            if (secondLanguage == "ur") {
                second = item.mainDaily.ur
            }
            if (secondLanguage == "ur") {
                second = item.mainDaily.ur
            }
            if (secondLanguage == "in") {
                second = item.mainDaily.ind
            }
            if (secondLanguage == "am") {
                second = item.mainDaily.am
            }
            if (secondLanguage == "sw") {
                second = item.mainDaily.sw
            }
            if (secondLanguage == "ko") {
                second = item.mainDaily.ko
            }
            if (secondLanguage == "uk") {
                second = item.mainDaily.uk
            }
            if (secondLanguage == "sq") {
                second = item.mainDaily.sq
            }
            if (secondLanguage == "pl") {
                second = item.mainDaily.pl
            }
            if (secondLanguage == "el") {
                second = item.mainDaily.el
            }
            if (secondLanguage == "th") {
                second = item.mainDaily.th
            }
            if (secondLanguage == "ta") {
                second = item.mainDaily.ta
            }
            if (secondLanguage == "te") {
                second = item.mainDaily.te
            }
            if (secondLanguage == "mr") {
                second = item.mainDaily.mr
            }

            // Uses the per-language product fields such as enProduct, not the plain text fields;
            // "in" reads inProduct here, while the text mapping above reads ind.
            var product = ""

            if (language == "ar") {
                product = item.mainDaily.arProduct
            }
            if (language == "en") {
                product = item.mainDaily.enProduct
            }
            if (language == "es") {
                product = item.mainDaily.esProduct
            }
            if (language == "fr") {
                product = item.mainDaily.frProduct
            }
            if (language == "pt") {
                product = item.mainDaily.ptProduct
            }
            if (language == "zh") {
                product = item.mainDaily.zhProduct
            }
            if (language == "hi") {
                product = item.mainDaily.hiProduct
            }
            if (language == "fa") {
                product = item.mainDaily.faProduct
            }
            if (language == "de") {
                product = item.mainDaily.deProduct
            }
            if (language == "ps") {
                product = item.mainDaily.psProduct
            }
            if (language == "tr") {
                product = item.mainDaily.trProduct
            }
            if (language == "bn") {
                product = item.mainDaily.bnProduct
            }
            if (language == "ru") {
                product = item.mainDaily.ruProduct
            }
            if (language == "ja") {
                product = item.mainDaily.jaProduct
            }
            if (language == "jv") {
                product = item.mainDaily.jvProduct
            }
            if (language == "ms") {
                product = item.mainDaily.msProduct
            }
            if (language == "pa") {
                product = item.mainDaily.paProduct
            }
            if (language == "vi") {
                product = item.mainDaily.viProduct
            }
            if (language == "it") {
                product = item.mainDaily.itProduct
            }
            if (language == "ur") {
                product = item.mainDaily.urProduct
            }
            if (language == "ur") {
                product = item.mainDaily.urProduct
            }
            if (language == "in") {
                product = item.mainDaily.inProduct
            }
            if (language == "am") {
                product = item.mainDaily.amProduct
            }
            if (language == "sw") {
                product = item.mainDaily.swProduct
            }
            if (language == "ko") {
                product = item.mainDaily.koProduct
            }
            if (language == "uk") {
                product = item.mainDaily.ukProduct
            }
            if (language == "sq") {
                product = item.mainDaily.sqProduct
            }
            if (language == "pl") {
                product = item.mainDaily.plProduct
            }
            if (language == "el") {
                product = item.mainDaily.elProduct
            }
            if (language == "th") {
                product = item.mainDaily.thProduct
            }
            if (language == "ta") {
                product = item.mainDaily.taProduct
            }
            if (language == "te") {
                product = item.mainDaily.teProduct
            }
            if (language == "mr") {
                product = item.mainDaily.mrProduct
            }

            // As with the short tap, the current-language text is shown first as a toast.
            Toast.makeText(context, main, Toast.LENGTH_SHORT).show()

            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_handmade, null)

            val textDialogMainHandmadeName = mDialogView.findViewById<TextView>(R.id.textDialogMainHandmadeName)
            val textDialogMainHandmade = mDialogView.findViewById<TextView>(R.id.textDialogMainHandmade)
            val textDialogMainSecond = mDialogView.findViewById<TextView>(R.id.textDialogMainHandmadeSecond)
            val textDialogMainHandmadeProduct = mDialogView.findViewById<TextView>(R.id.textDialogMainHandmadeProduct)
            val textDialogMainHandmadePrice = mDialogView.findViewById<TextView>(R.id.textDialogMainHandmadePrice)
            val imageDialogMainHandmade = mDialogView.findViewById<ImageView>(R.id.imageDialogMainHandmade)

            // Here the image is a direct load address passed to Glide, unlike the profile image in
            // the short-tap dialog, which is resolved as a Storage reference.
            if (item.mainDaily.image.length > 0) {
                GlideApp.with(requireContext()).load(item.mainDaily.image).placeholder(R.drawable.image_ss)
                        .into(imageDialogMainHandmade)
            } else {
                imageDialogMainHandmade.setImageResource(R.drawable.image_ss)
            }

            textDialogMainHandmadeName.text = item.mainDaily.name

            textDialogMainHandmade.text = main

            textDialogMainSecond.text = second

            textDialogMainHandmadeProduct.text = product

            // The price is shown exactly as stored; no currency or number formatting is applied.
            textDialogMainHandmadePrice.text = item.mainDaily.price

            // The dialog has no buttons of its own and is closed by back or by tapping outside it.
            AlertDialog.Builder(context)
                .setView(mDialogView)
                .show()

            // Returning true marks the long press as consumed.
            return@OnItemLongClickListener true

        }

        // Any other item type is not handled, so the long press is passed on.
        return@OnItemLongClickListener false
    }

    /**
     * Reports whether the active network uses Wi-Fi, cellular or Ethernet. It must be called while
     * the fragment is attached: with a null context the cast to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when there is no active network, and the null check
        // below turns that into false.
        val activeNetworkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Any other transport, for example a network reporting only Bluetooth, yields false even
        // when it is connected.
        return activeNetworkInfo != null &&
                (activeNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        activeNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        activeNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))


    }

    /**
     * Reads the signed-in user's profile document once and passes it to onComplete. There is no
     * failure handler: on an error, or when the document is missing or cannot be mapped,
     * onComplete is never called and the caller's fields keep their previous values.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {

        // The template joins "users/" and the uid, for example users/abc123. If no user is signed
        // in, the safe call yields null and the path becomes users/null.
        firestoreInstance
            .document("${"users/"}${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                // toObject returns null for a document that does not exist, and the elvis return
                // then skips onComplete.
                val userInformation = it.toObject(UsersInformationStart::class.java) ?: return@addOnSuccessListener
                onComplete(userInformation)
            }
    }


}
