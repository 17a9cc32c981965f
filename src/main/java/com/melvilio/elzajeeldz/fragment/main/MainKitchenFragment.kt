/*
 * Shows the current day's kitchen entries from Firestore as a swipeable list, and opens detail
 * dialogs when an entry is tapped or long-pressed. onCreateView registers a snapshot listener on
 * daily/<year>/<dayOfYear>/<mainCountry>/<mainState>/kitchen/main. Each accepted snapshot is
 * turned into MainDailyItem rows and handed to initRecyclerView, which installs a new adapter
 * wired to onItemClick and onItemLongClick. Snapshots are passed on only while the global
 * aFragmentView, set in onStart, names this fragment, and only while the running package matches a
 * name built from the string pieces below. Swiping a row right or left navigates to a sibling
 * fragment, and onDestroyView detaches the listener.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.app.AlertDialog
import android.content.ContentValues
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.FragmentMainKitchenBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import java.util.Calendar

/**
 * Fragment for the kitchen list; most of its state is filled asynchronously from Firestore reads
 * that are started in onCreateView and onStart.
 */
class MainKitchenFragment : Fragment() {

    /**
     * Set in onCreateView just after the listener is registered. This order works because snapshot
     * callbacks are delivered later on the main thread, after onCreateView has returned, so
     * initRecyclerView finds the binding ready.
     */
    private lateinit var binding: FragmentMainKitchenBinding
    /**
     * Used for the profile read in getUsersJobAdd and, through listUser, for the favourite writes
     * and deletes.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * A second lazy handle to the same default Firestore instance, used only for the daily
     * snapshot listener in productListener.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once, when the fragment object is constructed. The !! throws a NullPointerException if
     * no user is signed in at that moment, so the fragment may only be created after sign-in. It
     * is used as the document id of the viewer in every favourite path.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Touching firestoreInstance here forces its lazy initialiser during construction rather than
     * on first use.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Replaced with a new Section holding the latest rows each time initRecyclerView runs.
     */
    private var productSection: Section? = null
    /**
     * Kept so that onDestroyView can detach the snapshot listener created in onCreateView.
     */
    private var productRegistration: ListenerRegistration? = null
    /**
     * Resolves a merchant's profileImage path into a storage reference that Glide loads in the tap
     * dialog.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * These seven pieces are read only by productListener, which joins them in a fixed order into
     * productNext. Changing any piece, or the order of the join, makes the package check fail, and
     * then no rows are ever shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Holds the first three pieces joined; productListener then extends it into productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned only inside the if in productListener. If that branch were skipped, reading
     * productNext in the snapshot callback would throw UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    /**
     * Profile fields copied from the users/<uid> document when getUsersJobAdd succeeds. They stay
     * null until then, and forever if the read fails or the document does not map.
     */
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var usersName: String? = null
    private var profileImage: String? = null
    private var phone: String? = null
    /**
     * The date parts are kept as strings because they are used directly as Firestore path
     * segments. The literal "null" stays in place until onStart or productListener fills them.
     */
    private var yearNow: String = "null"
    /**
     * Calendar.MONTH is zero-based, so the first month is stored as "0" and the twelfth as "11".
     */
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    /**
     * Calendar.DAY_OF_YEAR runs from "1" to "365", or to "366" in a leap year, and names the
     * per-day subcollection under daily/<year>.
     */
    private var dayOfYearNow: String = "null"
    /**
     * Default Firestore instance obtained through the ktx accessor. The dialogs use it for the
     * favourite read and for the job, state, city and codeRef lookups.
     */
    val db = Firebase.firestore
    /**
     * The location and job fields start as the text "null". The profile callbacks overwrite them,
     * but the listener path uses the global mainCountry and mainState, not these fields.
     */
    private var country : String = "null"
    private var state : String = "null"
    private var city : String = "null"
    private var job : String = "null"
    /**
     * Copied from the "idiosyncrasy" preferences file in onStart. They keep these defaults until
     * then.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

    /**
     * Registers the listener before inflating the layout. The callback only runs after this method
     * returns, and every registration made here is paired with the removal in onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Besides registering the listener, productListener refreshes yearNow and dayOfYearNow and
        // starts a profile read, because this runs before onStart.
        productRegistration = productListener { initRecyclerView(it) }
        binding = FragmentMainKitchenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaching the listener here stops later snapshots from touching the binding or calling
     * requireActivity() once the view is gone.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        // Clearing the handle makes a second removal a no-op; the next onCreateView registers a
        // new listener.
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Marks this fragment as the visible one, loads preference flags, stamps today's date, and
     * starts a profile read that fills the user fields when it succeeds.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot callback compares this global with "MainKitchenFragment". Any snapshot that
        // arrives while another fragment's name is stored is dropped, and the list only changes on
        // the next snapshot after this line runs.
        aFragmentView = "MainKitchenFragment"
        // Each lookup passes a default, so a missing key yields "false", or "dialog" for the
        // dialog flag. toString() turns the nullable result into a non-null String.
        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        cityIdiosyncrasy =
            sharedPreferences.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy =
            sharedPreferences.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy =
            sharedPreferences.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy = sharedPreferences.getString("dialog_idiosyncrasy_main", "dialog").toString()
        // A fresh Calendar in the device's default time zone, read at each start, so coming back
        // on a later day updates the date fields. The listener path is fixed when it is registered
        // in onCreateView.
        val c: Calendar = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        monthNow = c.get(Calendar.MONTH).toString()
        dayNow = c.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        // Runs asynchronously, and the fields below are set only after the profile document has
        // been read and mapped. When the read fails or the document is missing, nothing here
        // changes.
        getUsersJobAdd { UsersInformation ->
            this.usersName = UsersInformation.name
            this.profileImage = UsersInformation.profileImage
            this.job = UsersInformation.job
            this.userSector = UsersInformation.sector
            this.userOccupation = UsersInformation.occupation
            this.usersName = UsersInformation.name
            this.phone = UsersInformation.phone
            this.city = UsersInformation.city
            this.state = UsersInformation.state
            this.country = UsersInformation.country

        }
    }

    /**
     * Attaches two independent touch helpers to the same RecyclerView, one per swipe direction. A
     * swipe to the right or to the left therefore leads to a different destination.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // There are no drag directions and the swipe direction is RIGHT, so a long press starts
        // no drag, and only a completed right swipe navigates.
        val rightCallback = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.RIGHT
        ) {
            // Shows a short toast and then navigates. The swiped row is never restored, because
            // navigation replaces this fragment.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(
                    context,
                    "RIGHT",
                    Toast.LENGTH_SHORT
                ).show()
                // Uses the root view passed to onViewCreated to find the NavController, so the
                // navigation action must exist in the graph that hosts this fragment.
                view.findNavController()
                    .navigate(R.id.action_mainKitchenFragment_to_mainHandmadeFragment)
            }

            // Returns false so that no move is reported; this callback declares no drag
            // directions.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }
        }
        // Attaching the helper is what makes right swipes on the list rows trigger onSwiped.
        val helper = ItemTouchHelper(rightCallback)
        helper.attachToRecyclerView(binding.mainKitchenRecycler)

        // Mirror of the right-swipe callback: only a completed swipe to the left triggers
        // navigation, this time to the marketplace fragment.
        val leftCallback = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT
        ) {
            // Same order as the right swipe: the toast first, then navigation away from this
            // fragment.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(
                    context,
                    "LEFT",
                    Toast.LENGTH_SHORT
                ).show()
                view.findNavController()
                    .navigate(R.id.action_mainKitchenFragment_to_mainMarketplaceFragment)
            }

            // Also returns false, because this helper declares no drag directions either.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }
        }
        // Second helper on the same RecyclerView. Each helper reacts only to the direction its
        // callback declares.
        val leftHelper = ItemTouchHelper(leftCallback)
        leftHelper.attachToRecyclerView(binding.mainKitchenRecycler)
    }

    /**
     * Returns a live registration whose callback turns each accepted snapshot into a list of rows
     * and passes it to onListen. The path is built once, from today's year and day-of-year plus
     * the global mainCountry and mainState. For year Y and day D it listens to
     * daily/Y/D/<mainCountry>/<mainState>/kitchen/main, so a change of day or region takes effect
     * only when the listener is registered again.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assembles the expected package name; items are only delivered when it matches the running app
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are vals compared with their own initial literals, so this branch always
        // runs as written. It is the only place where productNext is assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control

        }
        // These are refreshed here because onCreateView runs before onStart. Without this, the
        // first registration would use the literal "null" as the year and day path segments.
        val c: Calendar = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        // Starts another one-shot profile read. Only the location fields are copied, and the path
        // below does not use them.
        getUsersJobAdd { UsersInformation ->
            this.city = UsersInformation.city
            this.state = UsersInformation.state
            this.country = UsersInformation.country

        }
        // Each path segment is a plain string, so a value containing '/' would change the nesting,
        // and an empty segment is rejected by Firestore.
        return firestoreInstantiate.collection("daily")
            .document(yearNow)
            .collection(dayOfYearNow)
            .document(mainCountry)
            .collection(mainState)
            .document("kitchen")
            .collection("main")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listener error the callback only logs and returns, so the rows already
                    // on screen stay as they are.
                    Log.w("TAG", "listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another fragment has set aFragmentView are dropped
                // whole, not queued.
                if (aFragmentView == "MainKitchenFragment") {
                    // When the package name differs, onListen is never called and nothing is
                    // logged, so the list stays empty.
                    if (requireActivity().packageName == productNext) {

                        // A new list is built for every snapshot, so each call to onListen carries
                        // the full current result set rather than a change set.
                        val items = mutableListOf<Item>()
                        // A null snapshot returns early, so the list keeps its previous rows.
                        querySnapshot ?: return@addSnapshotListener
                        // Documents are converted in the order the snapshot returns them, which
                        // becomes the on-screen order.
                        querySnapshot.documents.forEach {

                            // A document that maps to null is skipped. Each remaining document
                            // becomes a MainDailyItem keyed by its document id.
                            it.toObject(MainDaily::class.java)?.let { result ->
                                items.add(
                                    MainDailyItem(it.id, result, requireActivity())
                                )

                            }

                        }
                        // An empty collection still reaches here and produces an empty section,
                        // which clears any earlier rows.
                        onListen(items)

                    }

                }
            }

    }

    /**
     * Runs on every delivered snapshot and installs a new LayoutManager, adapter and Section each
     * time. Any earlier scroll position is therefore lost and the list starts again at the top.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.mainKitchenRecycler.apply {
            // A vertical LinearLayoutManager built from the hosting activity.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The Section wraps the given rows in the order received. productSection keeps a
                // reference to the most recent one.
                productSection = Section(item)
                add(productSection!!)
                // The click and long-click vals are initialised when the fragment is constructed,
                // so they are already set by the time a snapshot arrives.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * One-shot read of users/<uid> for the signed-in user. onComplete runs only after a successful
     * read whose document maps to UsersInformationStart. A failed read or a missing document calls
     * nothing and logs nothing.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        // The uid is read again here rather than taken from currentUsersId. If no user were signed
        // in, the string template would produce the segment "null".
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                // toObject returns null for a document that does not exist, and the check below
                // turns that case into a silent no-op.
                val usersJobAddGet = it.toObject(UsersInformationStart::class.java)
                if (usersJobAddGet != null) {
                    onComplete(usersJobAddGet)
                }
            }
    }

    /**
     * Tapping a row opens the merchant dialog. It picks the merchant name in the app language,
     * loads the profile image, and reads the favourite state to choose which favourite button to
     * show. It then wires the add, remove, dial, map and OK buttons, and starts three lookups that
     * fill the job, state and city in the same language. Rows of any other item type are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Every line in this chain either replaces n or keeps it, and each language code
            // matches at most one line. With language "fr", only the "fr" line matches and n
            // becomes mainDaily.fr. A code missing from the chain leaves n as "", so the toast and
            // the name field show empty text.
            var n = ""
            n = if (language == "ar") item.mainDaily.ar else n
            n = if (language == "en") item.mainDaily.en else n
            n = if (language == "es") item.mainDaily.es else n
            n = if (language == "fr") item.mainDaily.fr else n
            n = if (language == "pt") item.mainDaily.pt else n
            n = if (language == "zh") item.mainDaily.zh else n
            n = if (language == "hi") item.mainDaily.hi else n
            n = if (language == "fa") item.mainDaily.fa else n
            n = if (language == "de") item.mainDaily.de else n
            n = if (language == "ps") item.mainDaily.ps else n
            n = if (language == "tr") item.mainDaily.tr else n
            n = if (language == "bn") item.mainDaily.bn else n
            n = if (language == "ru") item.mainDaily.ru else n
            n = if (language == "ja") item.mainDaily.ja else n
            n = if (language == "jv") item.mainDaily.jv else n
            n = if (language == "ms") item.mainDaily.ms else n
            n = if (language == "pa") item.mainDaily.pa else n
            n = if (language == "vi") item.mainDaily.vi else n
            n = if (language == "it") item.mainDaily.it else n
            n = if (language == "ur") item.mainDaily.ur else n
            // The code "in" reads the field named ind, not in.
            n = if (language == "in") item.mainDaily.ind else n

            n = if (language == "am") item.mainDaily.am else n
            n = if (language == "sw") item.mainDaily.sw else n
            n = if (language == "ko") item.mainDaily.ko else n
            n = if (language == "uk") item.mainDaily.uk else n
            n = if (language == "sq") item.mainDaily.sq else n
            n = if (language == "pl") item.mainDaily.pl else n


            n = if (language == "el") item.mainDaily.el else n

            n = if (language == "th") item.mainDaily.th else n
            n = if (language == "ta") item.mainDaily.ta else n
            n = if (language == "te") item.mainDaily.te else n
            n = if (language == "mr") item.mainDaily.mr else n
            // The apply receiver is not used inside the block. The block runs exactly once, with n
            // captured from the chain above.
            n.apply {
                Toast.makeText(context, n, Toast.LENGTH_SHORT).show()
                // Inflated without a parent, so the dialog's own view tree is created separately
                // from the list.
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_main_information, null)
                val textDialogName =
                    dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
                val textDialogState =
                    dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
                val textDialogCity =
                    dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
                val textDialogJob =
                    dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
                val imageDialogMainInformation =
                    dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
                val btnOk = dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
                val btnLocation =
                    dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
                val btnFavorite =
                    dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
                val btnPhone =
                    dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
                val btnFavoriteAdd =
                    dialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
                // show() returns the AlertDialog. It is kept so that the OK button can dismiss it.
                // The title uses the untranslated name field, while the name text view gets the
                // localized n.
                val builder = AlertDialog.Builder(context).setView(dialogView)
                    .setTitle(item.mainDaily.name).show()
                // A non-empty profileImage is treated as a Cloud Storage path, turned into a
                // reference and loaded through GlideApp. An empty value shows the placeholder
                // drawable directly.
                if (item.mainDaily.profileImage.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(storageInstance.getReference(item.mainDaily.profileImage))
                        .placeholder(R.drawable.image_ss).into(imageDialogMainInformation)
                } else {
                    imageDialogMainInformation.setImageResource(R.drawable.image_ss)
                }

                // Holds the stored flag once the favourite read below completes; only the
                // comparison to "1" matters.
                var varFavorite = ""
                // The viewer's favourite entry for this merchant and product lives at
                // users/<me>/KitchenFavorite/<enProduct>/favorite seller/<merchantUid>, the same
                // path the add and remove buttons write and delete.
                val docRef = db.collection("users").document(currentUsersId)
                    .collection("KitchenFavorite")
                    .document(item.mainDaily.enProduct).collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                // A successful get always yields a snapshot, even for a missing document. In that
                // case getString returns null, toString() gives "null", and the add button is
                // shown. Only the stored value "1" shows the remove button.
                docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            varFavorite = document.getString("varFavorite").toString()
                            if (varFavorite == "1") {
                                btnFavorite.visibility = View.VISIBLE
                            } else {
                                btnFavoriteAdd.visibility = View.VISIBLE
                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { error ->
                        Log.d("error db", "get failed with ", error)
                    }
                // Adding writes the same map to two mirrored documents. The first goes under the
                // viewer's "favorite seller" collection, and the second under the merchant's
                // "favorite Subscribers" collection. The two writes run independently, so one can
                // succeed while the other fails.
                btnFavoriteAdd.setOnClickListener {
                    // varFavorite "1" is the marker the read above checks when the dialog is
                    // opened again. The coordinates are copied so the stored entry holds the
                    // merchant's location.
                    val favorite = hashMapOf(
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
                    // set() replaces any existing document at this path, so adding the same
                    // merchant twice leaves a single entry.
                    listUser.document(currentUsersId)
                        .collection("KitchenFavorite")
                        .document(item.mainDaily.enProduct).collection("favorite seller")
                        .document(item.mainDaily.currentUserUid).set(favorite)
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                dialogView.context.getString((R.string.DocumentSnapshot_successfully_written))
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                dialogView.context.getString(R.string.Error_writing_document),
                                e
                            )
                        }

                    // The mirror entry is keyed by the viewer's id inside the merchant's own user
                    // document tree.
                    listUser.document(item.mainDaily.currentUserUid)
                        .collection("KitchenFavorite")
                        .document(item.mainDaily.enProduct).collection("favorite Subscribers")
                        .document(currentUsersId).set(favorite)
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                dialogView.context.getString((R.string.DocumentSnapshot_successfully_written))
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                dialogView.context.getString(R.string.Error_writing_document),
                                e
                            )
                        }
                    // The buttons are swapped and the toast is shown right away, without waiting
                    // for either write to finish, so the screen shows the new state even if a
                    // write later fails.
                    btnFavorite.visibility = View.VISIBLE
                    btnFavoriteAdd.visibility = View.GONE
                    Toast.makeText(
                        context,
                        getString(R.string.add_in_favorite_list),
                        Toast.LENGTH_LONG
                    ).show()

                }
                // Removing deletes both mirrored documents at the same two paths the add button
                // writes. Deleting a document that does not exist still counts as success.
                btnFavorite.setOnClickListener {

                    listUser.document(currentUsersId)
                        .collection("KitchenFavorite")
                        .document(item.mainDaily.enProduct)
                        .collection("favorite seller")
                        .document(item.mainDaily.currentUserUid).delete()
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                dialogView.context.getString((R.string.DocumentSnapshot_successfully_written))
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                dialogView.context.getString(R.string.Error_writing_document),
                                e
                            )
                        }

                    // Deletes the merchant's subscriber entry for the viewer, which the add button
                    // created.
                    listUser.document(item.mainDaily.currentUserUid)
                        .collection("KitchenFavorite")
                        .document(item.mainDaily.enProduct)
                        .collection("favorite Subscribers")
                        .document(currentUsersId).delete()
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                dialogView.context.getString((R.string.DocumentSnapshot_successfully_written))
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                dialogView.context.getString(R.string.Error_writing_document),
                                e
                            )
                        }
                    // As with adding, the buttons swap at once and do not wait for the deletes to
                    // finish.
                    btnFavorite.visibility = View.GONE
                    btnFavoriteAdd.visibility = View.VISIBLE
                    Toast.makeText(
                        context,
                        getString(R.string.romove_in_favorite_list),
                        Toast.LENGTH_LONG
                    ).show()

                }

                // The localized name goes in the body, separate from the dialog title set when the
                // dialog was built.
                textDialogName.text = n
                btnPhone.setOnClickListener {
                    // Uri.encode escapes characters such as spaces or '#' so they cannot break the
                    // tel: URI. ACTION_DIAL only opens the dialer with the number filled in and
                    // places no call.
                    val pNumber: String = "tel:" + Uri.encode(item.mainDaily.phone)
                    val dialIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse(pNumber)
                    )
                    startActivity(dialIntent)
                }
                // Closes the dialog kept in builder. The lookups below may still complete and
                // write to the views of the closed dialog.
                btnOk.setOnClickListener {

                    builder.dismiss()
                }
                btnLocation.setOnClickListener {

                    // A coordinate of exactly 0.0 counts as no location. With latitude 0.0 and any
                    // longitude, a tap does nothing.
                    val latitude: Double = item.mainDaily.latitudeVar
                    val longitude: Double = item.mainDaily.longitudeVar
                    if (latitude != 0.0 && longitude != 0.0) {
                        // Builds a maps search address from "lat,lng", for example "12.5,-3.25".
                        // ACTION_VIEW hands it to whichever app handles that address.
                        val gmmIntentUri =
                            Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                        startActivity(mapIntent)
                    }
                }
                // The job name document sits at job/<sector>/<sector>/<job>, with the sector used
                // both as a document id and as its subcollection name.
                val docRefJob =
                    db.collection("job").document(item.mainDaily.sector)
                        .collection(item.mainDaily.sector)
                        .document(item.mainDaily.job)
                // On success, the text is set from the field named by the current language code.
                // The checks are independent ifs, and some codes appear twice, but every match for
                // a code reads the same field, so the result is the same. A missing field shows
                // "null", and a code with no branch leaves the layout's default text.
                docRefJob.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            if (language == "ar") {
                                textDialogJob.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                textDialogJob.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textDialogJob.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textDialogJob.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textDialogJob.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textDialogJob.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textDialogJob.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textDialogJob.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textDialogJob.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textDialogJob.text = document.getString("vi").toString()
                            }
                            if (language == "th") {
                                textDialogJob.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textDialogJob.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textDialogJob.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textDialogJob.text = document.getString("mr").toString()
                            }
                            if (language == "jv") {
                                textDialogJob.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textDialogJob.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textDialogJob.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textDialogJob.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textDialogJob.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textDialogJob.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textDialogJob.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textDialogJob.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textDialogJob.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textDialogJob.text = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                textDialogJob.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textDialogJob.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textDialogJob.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textDialogJob.text = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                textDialogJob.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textDialogJob.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textDialogJob.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textDialogJob.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textDialogJob.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textDialogJob.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textDialogJob.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textDialogJob.text = document.getString("pl").toString()
                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // The localized state name comes from maps/<country>/state/<state>. This read runs
                // in parallel with the job and city reads, and each fills its own view as soon as
                // it returns.
                val docRefState =
                    db.collection("maps").document(item.mainDaily.country)
                        .collection("state").document(item.mainDaily.state)
                // Same language handling as the job lookup, written to the state view.
                docRefState.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            if (language == "ar") {
                                textDialogState.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                textDialogState.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textDialogState.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textDialogState.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textDialogState.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textDialogState.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textDialogState.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textDialogState.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textDialogState.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textDialogState.text = document.getString("vi").toString()
                            }
                            if (language == "th") {
                                textDialogState.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textDialogState.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textDialogState.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textDialogState.text = document.getString("mr").toString()
                            }
                            if (language == "jv") {
                                textDialogState.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textDialogState.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textDialogState.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textDialogState.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textDialogState.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textDialogState.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textDialogState.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textDialogState.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textDialogState.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textDialogState.text = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                textDialogState.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textDialogState.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textDialogState.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textDialogState.text = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                textDialogState.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textDialogState.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textDialogState.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textDialogState.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textDialogState.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textDialogState.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textDialogState.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textDialogState.text = document.getString("pl").toString()
                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // City documents are nested under their state, so both the country and the state
                // must match the row's values for this lookup to find one.
                val docRefCity =
                    db.collection("maps").document(item.mainDaily.country)
                        .collection("state").document(item.mainDaily.state)
                        .collection("city")
                        .document(item.mainDaily.city)
                // Same language handling again, this time writing to the city view.
                docRefCity.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            if (language == "ar") {
                                textDialogCity.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                textDialogCity.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textDialogCity.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textDialogCity.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textDialogCity.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textDialogCity.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textDialogCity.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textDialogCity.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textDialogCity.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textDialogCity.text = document.getString("vi").toString()
                            }
                            if (language == "th") {
                                textDialogCity.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textDialogCity.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textDialogCity.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textDialogCity.text = document.getString("mr").toString()
                            }
                            if (language == "jv") {
                                textDialogCity.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textDialogCity.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textDialogCity.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textDialogCity.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textDialogCity.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textDialogCity.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textDialogCity.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textDialogCity.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textDialogCity.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textDialogCity.text = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                textDialogCity.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textDialogCity.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textDialogCity.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textDialogCity.text = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                textDialogCity.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textDialogCity.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textDialogCity.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textDialogCity.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textDialogCity.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textDialogCity.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textDialogCity.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textDialogCity.text = document.getString("pl").toString()
                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            }
        }
    }

    /**
     * Long-pressing a row opens the product dialog with the merchant name in the app language and
     * in the second language, the product name in the app language, and the product image. The
     * origin text arrives later from a codeRef lookup. Returning true for a MainDailyItem consumes
     * the press, so no click follows. Other item types return false.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {
            // The same first-language chain as in the tap handler; an unmatched code leaves n as
            // "".
            var n = ""
            n = if (language == "ar") item.mainDaily.ar else n
            n = if (language == "en") item.mainDaily.en else n
            n = if (language == "es") item.mainDaily.es else n
            n = if (language == "fr") item.mainDaily.fr else n
            n = if (language == "pt") item.mainDaily.pt else n
            n = if (language == "zh") item.mainDaily.zh else n
            n = if (language == "hi") item.mainDaily.hi else n
            n = if (language == "fa") item.mainDaily.fa else n
            n = if (language == "de") item.mainDaily.de else n
            n = if (language == "ps") item.mainDaily.ps else n
            n = if (language == "tr") item.mainDaily.tr else n
            n = if (language == "bn") item.mainDaily.bn else n
            n = if (language == "ru") item.mainDaily.ru else n
            n = if (language == "ja") item.mainDaily.ja else n
            n = if (language == "jv") item.mainDaily.jv else n
            n = if (language == "ms") item.mainDaily.ms else n
            n = if (language == "pa") item.mainDaily.pa else n
            n = if (language == "vi") item.mainDaily.vi else n
            n = if (language == "it") item.mainDaily.it else n
            n = if (language == "ur") item.mainDaily.ur else n
            n = if (language == "ur") item.mainDaily.ur else n
            n = if (language == "in") item.mainDaily.ind else n
            n = if (language == "am") item.mainDaily.am else n
            n = if (language == "sw") item.mainDaily.sw else n
            n = if (language == "ko") item.mainDaily.ko else n
            n = if (language == "uk") item.mainDaily.uk else n
            n = if (language == "sq") item.mainDaily.sq else n
            n = if (language == "pl") item.mainDaily.pl else n
            n = if (language == "el") item.mainDaily.el else n
            n = if (language == "th") item.mainDaily.th else n
            n = if (language == "ta") item.mainDaily.ta else n
            n = if (language == "te") item.mainDaily.te else n
            n = if (language == "mr") item.mainDaily.mr else n

            // The same chain keyed on secondLanguage. If both language codes are equal, the two
            // name fields show the same text.
            var n2 = ""
            n2 = if (secondLanguage == "ar") item.mainDaily.ar else n2
            n2 = if (secondLanguage == "en") item.mainDaily.en else n2
            n2 = if (secondLanguage == "es") item.mainDaily.es else n2
            n2 = if (secondLanguage == "fr") item.mainDaily.fr else n2
            n2 = if (secondLanguage == "pt") item.mainDaily.pt else n2
            n2 = if (secondLanguage == "zh") item.mainDaily.zh else n2
            n2 = if (secondLanguage == "hi") item.mainDaily.hi else n2
            n2 = if (secondLanguage == "fa") item.mainDaily.fa else n2
            n2 = if (secondLanguage == "de") item.mainDaily.de else n2
            n2 = if (secondLanguage == "ps") item.mainDaily.ps else n2
            n2 = if (secondLanguage == "tr") item.mainDaily.tr else n2
            n2 = if (secondLanguage == "bn") item.mainDaily.bn else n2
            n2 = if (secondLanguage == "ru") item.mainDaily.ru else n2
            n2 = if (secondLanguage == "ja") item.mainDaily.ja else n2
            n2 = if (secondLanguage == "jv") item.mainDaily.jv else n2
            n2 = if (secondLanguage == "ms") item.mainDaily.ms else n2
            n2 = if (secondLanguage == "pa") item.mainDaily.pa else n2
            n2 = if (secondLanguage == "vi") item.mainDaily.vi else n2
            n2 = if (secondLanguage == "it") item.mainDaily.it else n2
            n2 = if (secondLanguage == "ur") item.mainDaily.ur else n2
            n2 = if (secondLanguage == "ur") item.mainDaily.ur else n2
            n2 = if (secondLanguage == "in") item.mainDaily.ind else n2
            n2 = if (secondLanguage == "am") item.mainDaily.am else n2
            n2 = if (secondLanguage == "sw") item.mainDaily.sw else n2
            n2 = if (secondLanguage == "ko") item.mainDaily.ko else n2
            n2 = if (secondLanguage == "uk") item.mainDaily.uk else n2
            n2 = if (secondLanguage == "sq") item.mainDaily.sq else n2
            n2 = if (secondLanguage == "pl") item.mainDaily.pl else n2
            n2 = if (secondLanguage == "el") item.mainDaily.el else n2
            n2 = if (secondLanguage == "th") item.mainDaily.th else n2
            n2 = if (secondLanguage == "ta") item.mainDaily.ta else n2
            n2 = if (secondLanguage == "te") item.mainDaily.te else n2
            n2 = if (secondLanguage == "mr") item.mainDaily.mr else n2
            // The apply receiver is again unused; the block builds and shows the product dialog
            // once.
            n.apply {
                Toast.makeText(context, n, Toast.LENGTH_SHORT).show()
                // The product name chain maps "in" to inProduct, whereas the name chains map it to
                // ind. An unmatched code leaves the product field empty.
                var nP = ""
                nP = if (language == "ar") item.mainDaily.arProduct else nP
                nP = if (language == "en") item.mainDaily.enProduct else nP
                nP = if (language == "es") item.mainDaily.esProduct else nP
                nP = if (language == "fr") item.mainDaily.frProduct else nP
                nP = if (language == "pt") item.mainDaily.ptProduct else nP
                nP = if (language == "zh") item.mainDaily.zhProduct else nP
                nP = if (language == "hi") item.mainDaily.hiProduct else nP
                nP = if (language == "fa") item.mainDaily.faProduct else nP
                nP = if (language == "de") item.mainDaily.deProduct else nP
                nP = if (language == "ps") item.mainDaily.psProduct else nP
                nP = if (language == "tr") item.mainDaily.trProduct else nP
                nP = if (language == "bn") item.mainDaily.bnProduct else nP
                nP = if (language == "ru") item.mainDaily.ruProduct else nP
                nP = if (language == "ja") item.mainDaily.jaProduct else nP
                nP = if (language == "jv") item.mainDaily.jvProduct else nP
                nP = if (language == "ms") item.mainDaily.msProduct else nP
                nP = if (language == "pa") item.mainDaily.paProduct else nP
                nP = if (language == "vi") item.mainDaily.viProduct else nP
                nP = if (language == "it") item.mainDaily.itProduct else nP
                nP = if (language == "ur") item.mainDaily.urProduct else nP
                nP = if (language == "ur") item.mainDaily.urProduct else nP
                nP = if (language == "in") item.mainDaily.inProduct else nP
                nP = if (language == "am") item.mainDaily.amProduct else nP
                nP = if (language == "sw") item.mainDaily.swProduct else nP
                nP = if (language == "ko") item.mainDaily.koProduct else nP
                nP = if (language == "uk") item.mainDaily.ukProduct else nP
                nP = if (language == "sq") item.mainDaily.sqProduct else nP
                nP = if (language == "pl") item.mainDaily.plProduct else nP
                nP = if (language == "el") item.mainDaily.elProduct else nP
                nP = if (language == "th") item.mainDaily.thProduct else nP
                nP = if (language == "ta") item.mainDaily.taProduct else nP
                nP = if (language == "te") item.mainDaily.teProduct else nP
                nP = if (language == "mr") item.mainDaily.mrProduct else nP
                // Uses the kitchen dialog layout, not the merchant information layout used on tap.
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_main_kitchen, null)
                val textDialogName =
                    dialogView.findViewById<TextView>(R.id.textDialogMainKitchenName)
                val textDialogNameTow =
                    dialogView.findViewById<TextView>(R.id.textDialogMainKitchenNameSecond)
                val textDialogOriginal =
                    dialogView.findViewById<TextView>(R.id.textDialogMainKitchenOriginal)
                val textDialogProducts =
                    dialogView.findViewById<TextView>(R.id.textDialogMainKitchenNameProducts)
                val imageDialogMain =
                    dialogView.findViewById<ImageView>(R.id.imageDialogMainKitchen)
                // Unlike profileImage in the tap dialog, image is given to Glide as a plain
                // string, not turned into a storage reference first.
                if (item.mainDaily.image.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(
                        item.mainDaily.image
                    ).placeholder(R.drawable.image_ss).into(imageDialogMain)
                } else {
                    imageDialogMain.setImageResource(R.drawable.image_ss)
                }
                textDialogName.text = n
                textDialogNameTow.text = n2
                textDialogProducts.text = nP
                // The dialog is not kept in a variable, so only the user can close it; nothing in
                // code dismisses it.
                AlertDialog.Builder(context).setView(dialogView).show()

                // Whatever type codeRef has, its string form becomes the document id under
                // codeRef, so a null value would look up the document "null".
                val docRef = db.collection("codeRef").document(item.mainDaily.codeRef.toString())

                // A successful get always yields a snapshot, even when the document is missing.
                docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)

                            // Joins the origin label, a space, the stored origin field and a
                            // trailing space. A missing field prints "null" in its place, and if
                            // the fragment has no context, the label part also becomes "null".
                            textDialogOriginal.text =
                                context?.getString(R.string.origin) + " " +
                                document.getString("origin") + " "


                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            }
            // Consuming the long press stops Groupie from also delivering it as a normal click.
            return@OnItemLongClickListener true
        }
        // Rows of any other type leave the long press unhandled.
        return@OnItemLongClickListener false
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        // When the fragment has no context, the null result cannot be cast to ConnectivityManager
        // and an exception is thrown, so this may only be called while the fragment is attached.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
