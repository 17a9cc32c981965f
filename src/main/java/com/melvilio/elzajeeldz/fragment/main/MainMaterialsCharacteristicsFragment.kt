/*
 * Shows one day's list of entries from Firestore in a RecyclerView and opens detail dialogs for
 * them. In onCreateView, productListener registers a snapshot listener on
 * daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/constructionsMaterials/main. Each accepted
 * snapshot is mapped to MainDailyItem rows and handed to initRecyclerView, which rebuilds the
 * Groupie adapter and binds onItemClick and onItemLongClick. A tap opens a seller dialog with a
 * favourite toggle, dialer and map buttons, and a long press opens a product dialog; both fill
 * some labels later from further Firestore reads. onStart sets the shared aFragmentView value that
 * the listener checks before publishing, and onDestroyView removes the registration.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.app.AlertDialog
import android.content.ContentValues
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
import androidx.core.view.isVisible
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
import com.melvilio.elzajeeldz.databinding.FragmentMainMaterialsCharacteristicsBinding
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
 * Swipes in onViewCreated navigate to other screens, and both dialogs are built from a view
 * inflated without a parent. Long-press a row for the product dialog and tap it for the seller
 * dialog.
 */
@Suppress("DEPRECATION")
class MainMaterialsCharacteristicsFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by onViewCreated and initRecyclerView; any access before
     * inflation throws because the property is lateinit.
     */
    private lateinit var binding: FragmentMainMaterialsCharacteristicsBinding
    /**
     * Created on first use, but listUser below touches it while the fragment is constructed, so it
     * is effectively initialised at construction.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Used only to turn a seller's profileImage path into a StorageReference for Glide in
     * onItemClick.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Evaluated when the fragment object is constructed, so a signed-in Firebase user must exist
     * by then; otherwise the !! throws before any lifecycle callback runs.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Root of the two mirrored favourite writes and deletes in onItemClick; both paths start at
     * users/{uid}.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * These five fields are filled only by the getUsersJobAdd callback started in onStart, after
     * the user document has been fetched.
     */
    private var phone: String? = null
    private var usersName: String? = null
    private var profileImage: String? = null
    private var userOccupation: String? = null
    private var userSector: String? = null
    /**
     * This constant and the six below are joined in productListener, in a fixed order, into
     * productNext, the value compared with the app's package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * The date fields hold the text "null" until onStart or productListener overwrites them with
     * Calendar values converted to strings.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Holds the Section created by the latest initRecyclerView call and is replaced on every
     * snapshot.
     */
    private var productSection: Section? = null
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default instance, so
     * db and firestoreInstance address the same database.
     */
    val db = Firebase.firestore
    /**
     * country, state and city start as "null", are overwritten from SharedPreferences in onStart,
     * and then again by the user document once it arrives. They do not feed the query path, which
     * uses mainCountry and mainState.
     */
    private var country = "null"
    private var state = "null"
    private var city = "null"
    private var job = "null"
    /**
     * These four preference flags are reloaded in onStart from the "idiosyncrasy" preferences,
     * defaulting to "false" or "dialog" when a key is absent.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"
    /**
     * Set at the start of each productListener call; it holds the first three pieces of the
     * expected package name.
     */
    private lateinit var animalsControl: String
    /**
     * Set in productListener, before the snapshot listener that compares it with packageName is
     * registered. The guarding condition compares constants with their own values, so it is
     * assigned on every call.
     */
    private lateinit var productNext: String
    /**
     * Non-null only between onCreateView and onDestroyView. Keeping it lets the listener be
     * removed, so snapshots stop arriving for a view that no longer exists.
     */
    private var productRegistration: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The snapshot listener is registered before binding is assigned. This works because
        // Firestore delivers snapshot callbacks later on the main thread, after onCreateView has
        // returned, and initRecyclerView reads binding only from inside that callback. The
        // returned registration is kept and removed in onDestroyView.
        productRegistration = productListener(::initRecyclerView)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            FragmentMainMaterialsCharacteristicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener is removed before super.onDestroyView, so no later snapshot reaches
     * initRecyclerView with a stale binding. The next onCreateView registers a new one and
     * recomputes the date path.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Attaches two ItemTouchHelpers to the same RecyclerView, each allowing one swipe direction,
     * so a right swipe and a left swipe on any row lead to different destinations. Drag flags are
     * 0, so rows cannot be reordered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In SimpleCallback(dragDirs, swipeDirs), 0 disables dragging and RIGHT makes only
        // rightward swipes trigger onSwiped.
        val rightSwipe = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false refuses every move; with drag flags at 0, onMove is not expected
                // to be reached.
                return false
            }

            // Runs once the row has been swiped fully off. It navigates by an action id from the
            // navigation graph, so that action must exist on the current destination or navigate
            // throws.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(this@MainMaterialsCharacteristicsFragment.context, "RIGHT", Toast.LENGTH_SHORT).show()
                // view is the fragment root captured from onViewCreated, so findNavController
                // resolves the NavController that hosts this fragment.
                view.findNavController()
                    .navigate(R.id.action_mainAnimalsFragment_to_mainProductsFragment)
            }
        }
        // Each helper is its own ItemDecoration and touch listener; attaching two to one
        // RecyclerView lets each handle only its own direction.
        val rightHelper = ItemTouchHelper(rightSwipe)
        rightHelper.attachToRecyclerView(binding.mainMaterialsCharacteristicsRecycler)
        // Mirrors rightSwipe with only the LEFT swipe direction enabled and a different navigation
        // action.
        val leftSwipe = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(this@MainMaterialsCharacteristicsFragment.context, "LEFT", Toast.LENGTH_SHORT).show()
                view.findNavController()
                    .navigate(R.id.action_mainAnimalsFragment_to_mainHealthFragment)
            }
        }
        // Attached after rightHelper; the two callbacks do not overlap because each enables a
        // different swipe direction.
        val leftHelper = ItemTouchHelper(leftSwipe)
        leftHelper.attachToRecyclerView(binding.mainMaterialsCharacteristicsRecycler)
    }

    /**
     * Runs on every return to this screen and sets aFragmentView, the shared value that the
     * snapshot listener compares before publishing items. It then reloads the preference flags and
     * location keys, takes the current date, and starts an async fetch of the user's own document.
     */
    override fun onStart() {
        super.onStart()
        // Without this assignment, snapshots arriving after the user comes back from another
        // screen would fail the aFragmentView check in productListener and never reach the list.
        aFragmentView = "MainMaterialsCharacteristicsFragment"
        // getString returns the given default when a key is missing, and toString only converts
        // the String? result to String.
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        cityIdiosyncrasy =
            sharedPreferences.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy =
            sharedPreferences.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy =
            sharedPreferences.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy =
            sharedPreferences.getString("dialog_idiosyncrasy_main", "dialog").toString()
        // Reads the same "idiosyncrasy" file again, this time for the stored location keys; each
        // defaults to the text "false".
        val idiosyncrasyPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        city = idiosyncrasyPreferences.getString("city_main", "false").toString()
        country = idiosyncrasyPreferences.getString("country_main", "false").toString()
        state = idiosyncrasyPreferences.getString("state_main", "false").toString()
        // Calendar.MONTH is zero-based, so in March monthNow becomes "2". DAY_OF_YEAR counts from
        // 1, so the first of February gives "32".
        val now = Calendar.getInstance()
        yearNow = now.get(Calendar.YEAR).toString()
        monthNow = now.get(Calendar.MONTH).toString()
        dayNow = now.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = now.get(Calendar.DAY_OF_YEAR).toString()
        // The callback fires only when the user document exists and maps to UsersInformationStart.
        // When it does, its city, country and state replace the preference values read just above,
        // so whichever source finishes last wins.
        getUsersJobAdd{users ->
            usersName = users.name
            profileImage = users.profileImage
            job =  users.job
            userSector = users.sector
            userOccupation = users.occupation
            usersName = users.name
            phone = users.phone
            city = users.city
            country = users.country
            state = users.state
        }
    }

    /**
     * Builds the expected package id in productNext, takes today's year and day of year for the
     * query path, and starts a background refresh of city, state and country. It then registers
     * and returns a snapshot listener. The path is fixed at registration, so the listener keeps
     * watching the same day's collection until the view is recreated.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected application id, assembled in pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both sides of each comparison are constants defined above with these exact values, so
        // productNext is assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The path segments come from these strings: on the 45th day of a year the listener
        // watches collection "45" under the document for that year.
        val now = Calendar.getInstance()
        yearNow = now.get(Calendar.YEAR).toString()
        dayOfYearNow = now.get(Calendar.DAY_OF_YEAR).toString()
        // Only city, state and country are updated here, asynchronously; the query below reads
        // mainCountry and mainState, not these fields.
        getUsersJobAdd{ users ->
            city = users.city
            state = users.state
            country = users.country
        }
        // Path pattern:
        // daily/{yearNow}/{dayOfYearNow}/{mainCountry}/{mainState}/constructionsMaterials/main.
        // Each document in that final collection becomes one row.
        return db.collection("daily")
            .document(yearNow)
            .collection(dayOfYearNow)
            .document(mainCountry)
            .collection(mainState)
            .document("constructionsMaterials")
            .collection("main")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On an error the event is logged and nothing is published, so the list keeps
                    // whatever the last successful snapshot produced.
                    Log.w("TAG", "listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // Only publish items while this fragment is shown and the package id matches
                if (aFragmentView == "MainMaterialsCharacteristicsFragment" && isAdded) {
                    // The check above compares the shared screen name and also requires the
                    // fragment to be attached, so requireActivity() below has an activity.
                    val name = requireActivity().packageName
                    // When the package name differs from productNext, the snapshot is dropped and
                    // onListen is never called, so the list stays empty or unchanged.
                    if (name == productNext) {
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // Documents that do not map to MainDaily are skipped. The document id
                            // is passed to MainDailyItem along with the mapped data and the
                            // activity.
                            it.toObject(MainDaily::class.java)?.let { daily ->
                                items.add(
                                    MainDailyItem(
                                        it.id, daily,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // onListen is initRecyclerView, as passed in onCreateView, so every
                        // accepted snapshot replaces the whole adapter rather than updating rows
                        // in place.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Handles a tap on a MainDailyItem; taps on other item types do nothing. It picks the entry's
     * name for the current language code, then opens a seller dialog. Favourite state, job, state
     * and city are each read in a separate Firestore get, and their labels fill in once the reads
     * return.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Each code maps to the field of the same name, except "in", which reads ind. Any code
            // not listed yields an empty string, so the toast and name label are blank.
            val nameAll = when (language) {
                "ar" -> item.mainDaily.ar
                "en" -> item.mainDaily.en
                "es" -> item.mainDaily.es
                "fr" -> item.mainDaily.fr
                "pt" -> item.mainDaily.pt
                "zh" -> item.mainDaily.zh
                "hi" -> item.mainDaily.hi
                "fa" -> item.mainDaily.fa
                "de" -> item.mainDaily.de
                "ps" -> item.mainDaily.ps
                "tr" -> item.mainDaily.tr
                "bn" -> item.mainDaily.bn
                "ru" -> item.mainDaily.ru
                "ja" -> item.mainDaily.ja
                "jv" -> item.mainDaily.jv
                "ms" -> item.mainDaily.ms
                "pa" -> item.mainDaily.pa
                "vi" -> item.mainDaily.vi
                "it" -> item.mainDaily.it
                "ur" -> item.mainDaily.ur
                "in" -> item.mainDaily.ind
                "am" -> item.mainDaily.am
                "sw" -> item.mainDaily.sw
                "ko" -> item.mainDaily.ko
                "uk" -> item.mainDaily.uk
                "sq" -> item.mainDaily.sq
                "pl" -> item.mainDaily.pl
                "el" -> item.mainDaily.el
                "th" -> item.mainDaily.th
                "ta" -> item.mainDaily.ta
                "te" -> item.mainDaily.te
                "mr" -> item.mainDaily.mr

                else -> ""
            }
            // Shown before the dialog as quick feedback; with an unknown language code it shows an
            // empty toast.
            Toast.makeText(this.context, nameAll, Toast.LENGTH_SHORT).show()
            val inflater = LayoutInflater.from(this.context)
            // Inflated with a null parent because the AlertDialog provides the container once
            // setView is applied.
            val v = inflater.inflate(R.layout.dialog_box_main_information, null)
            val name = v.findViewById<TextView>(R.id.textDialogMainInformationName)
            val state = v.findViewById<TextView>(R.id.textDialogMainInformationState)
            val city = v.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val job = v.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val image = v.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val buttonOk = v.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val buttonLocation =
                v.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val buttonFavorite =
                v.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val buttonPhone = v.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val buttonFavorite2 =
                v.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
            // The title is the raw name field and is not localized, while the name label below
            // gets the language-specific nameAll.
            val myDialog = AlertDialog.Builder(this.context).setView(v)
            // show() returns the dialog, which is kept so buttonOk can dismiss it.
            val dialog = myDialog.setTitle(item.mainDaily.name).show()
            // profileImage is treated as a Firebase Storage path and wrapped in a StorageReference
            // for Glide. An empty value skips loading and shows the placeholder drawable directly.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(this.requireContext()).load(
                    storageInstance.getReference(
                        item.mainDaily.profileImage
                    )
                ).placeholder(R.drawable.image_ss).into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }
            // Receives the stored flag as text; a missing field becomes the string "null" through
            // toString.
            var varFavorite: String? = null
            // Path: users/{me}/ConstructionMaterialsFavorite/{enProduct}/favorite
            // seller/{sellerUid}. The English product name groups favourites per product.
            val docRef =
                db.collection("users").document(currentUsersId)
                    .collection("ConstructionMaterialsFavorite")
                    .document(item.mainDaily.enProduct).collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)

            // Asynchronous: the dialog is already showing when this result arrives, and until then
            // the buttons keep the visibility set in the layout.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // For a document that does not exist, getString returns null and toString
                        // turns it into "null".
                        varFavorite = document.getString("varFavorite").toString()
                        // Only a stored "1" shows the remove button (buttonFavorite). Any other
                        // value, including "null" for a missing document, shows the add button
                        // (buttonFavorite2).
                        if (varFavorite.equals("1")){
                            buttonFavorite.isVisible = true
                        } else {
                            buttonFavorite2.isVisible = true
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adds the seller to favourites. The same map is written to two documents: the seller
            // under the current user, and the current user under the seller's "favorite
            // Subscribers". The two writes are independent, so one can succeed while the other
            // fails.
            buttonFavorite2.setOnClickListener {
                // Stores "varFavorite" as "1", the value the read above checks to show the remove
                // button the next time this dialog opens.
                val seller = hashMapOf(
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
                // set replaces the whole document, so repeated adds leave one document per product
                // and seller rather than duplicates.
                listUser.document(currentUsersId)
                    .collection("ConstructionMaterialsFavorite")
                    .document(item.mainDaily.enProduct).collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .set(seller)
                    .addOnSuccessListener { Log.d("TAG", v.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG",  v.context.getString(R.string.Error_writing_document), e) }
                // The mirror entry is keyed by the current user's uid under the seller's own user
                // document.
                listUser.document(item.mainDaily.currentUserUid)
                    .collection("ConstructionMaterialsFavorite")
                    .document(item.mainDaily.enProduct).collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(seller)
                    .addOnSuccessListener { Log.d("TAG", v.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG",  v.context.getString(R.string.Error_writing_document), e) }
                // The buttons swap immediately, without waiting for either write to finish.
                buttonFavorite.isVisible = true
                buttonFavorite2.isVisible = false
                Toast.makeText(this.context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // Removes the favourite by deleting both mirrored documents written by the add button.
            // The success and failure logs reuse the same strings as the write path.
            buttonFavorite.setOnClickListener {
                val seller =
                    listUser.document(currentUsersId)
                        .collection("ConstructionMaterialsFavorite")
                // seller is a collection reference here, not the map used in the add branch.
                seller.document(item.mainDaily.enProduct).collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", v.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", v.context.getString(R.string.Error_writing_document), e) }
                listUser.document(item.mainDaily.currentUserUid)
                    .collection("ConstructionMaterialsFavorite")
                    .document(item.mainDaily.enProduct).collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", v.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG",  v.context.getString(R.string.Error_writing_document), e) }
                // Visibility flips back at once, independent of whether the deletes succeed.
                buttonFavorite.isVisible = false
                buttonFavorite2.isVisible = true
                Toast.makeText(this.context,  getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            name.text = nameAll
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is involved.
            buttonPhone.setOnClickListener {
                val phoneAll = item.mainDaily.phone
                // Uri.encode escapes characters such as '+' and '#', which would otherwise be read
                // as URI syntax inside the tel: URI.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneAll)))
                this.startActivity(intent)
            }
            buttonOk.setOnClickListener {
                dialog.dismiss()
            }
            // Opens a maps search for the stored coordinates in whatever app handles the URL.
            buttonLocation.setOnClickListener {
                val latitude = item.mainDaily.latitudeVar
                val longitude = item.mainDaily.longitudeVar
                // A coordinate of exactly 0.0 is treated as unset, and then the tap does nothing.
                // With 10.5 and 20.25 the URL ends in /search/10.5,20.25.
                if (latitude != 0.0 && longitude != 0.0) {
                    val uri = "https://maps.google.com/maps/search/$latitude,$longitude"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(intent)
                }
            }
            // Path: job/{sector}/{sector}/{job}. The sector value names both the document and its
            // subcollection.
            val docRef3 = db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector).document(item.mainDaily.job)
            // Each branch below reads the field named by the current language code. A code with no
            // branch leaves the label as laid out, and a missing field shows "null".
            docRef3.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar"){
                            job.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            job.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            job.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            job.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            job.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            job.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            job.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            job.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            job.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            job.text = document.getString("vi").toString()
                        }
                        if (language == "th"){
                            job.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            job.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            job.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            job.text = document.getString("mr").toString()
                        }
                        if (language == "jv"){
                            job.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            job.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            job.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            job.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            job.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            job.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            job.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            job.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            job.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            job.text = document.getString("ms").toString()
                        }
                        if (language == "th"){
                            job.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            job.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            job.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            job.text = document.getString("mr").toString()
                        }
                        if (language == "in"){
                            job.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            job.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            job.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            job.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            job.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            job.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            job.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            job.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Path: maps/{country}/state/{state}. The label is chosen by language code the same
            // way as the job label above.
            val docRef1 = db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state)
            docRef1.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar"){
                            state.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            state.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            state.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            state.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            state.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            state.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            state.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            state.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            state.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            state.text = document.getString("vi").toString()
                        }
                        if (language == "th"){
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "jv"){
                            state.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            state.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            state.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            state.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            state.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            state.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            state.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            state.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            state.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            state.text = document.getString("ms").toString()
                        }
                        if (language == "th"){
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "in"){
                            state.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            state.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            state.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            state.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            state.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            state.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            state.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            state.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Path: maps/{country}/state/{state}/city/{city}. It extends the state document's
            // path, so both lookups depend on the same country and state values.
            val docRef2 = db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state).collection("city").document(item.mainDaily.city)
            docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar"){
                            city.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            city.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            city.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            city.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            city.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            city.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            city.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            city.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            city.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            city.text = document.getString("vi").toString()
                        }
                        if (language == "th"){
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "jv"){
                            city.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            city.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            city.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            city.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            city.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            city.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            city.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            city.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            city.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            city.text = document.getString("ms").toString()
                        }
                        if (language == "th"){
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te"){
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "in"){
                            city.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            city.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            city.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            city.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            city.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            city.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            city.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            city.text = document.getString("pl").toString()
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

    /**
     * Handles a long press on a MainDailyItem. It resolves the name in both the primary and second
     * language and the product name in the primary language, then shows a product dialog whose
     * detail labels are filled from codeRef/{codeRef}. It returns true only for MainDailyItem,
     * which consumes the press so the click listener does not also fire.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Same mapping as in onItemClick: "in" reads ind, and unknown codes give an empty
            // string.
            val nameAll = when (language) {
                "ar" -> item.mainDaily.ar
                "en" -> item.mainDaily.en
                "es" -> item.mainDaily.es
                "fr" -> item.mainDaily.fr
                "pt" -> item.mainDaily.pt
                "zh" -> item.mainDaily.zh
                "hi" -> item.mainDaily.hi
                "fa" -> item.mainDaily.fa
                "de" -> item.mainDaily.de
                "ps" -> item.mainDaily.ps
                "tr" -> item.mainDaily.tr
                "bn" -> item.mainDaily.bn
                "ru" -> item.mainDaily.ru
                "ja" -> item.mainDaily.ja
                "jv" -> item.mainDaily.jv
                "ms" -> item.mainDaily.ms
                "pa" -> item.mainDaily.pa
                "vi" -> item.mainDaily.vi
                "it" -> item.mainDaily.it
                "ur" -> item.mainDaily.ur
                "ur" -> item.mainDaily.ur
                "in" -> item.mainDaily.ind
                "am" -> item.mainDaily.am
                "sw" -> item.mainDaily.sw
                "ko" -> item.mainDaily.ko
                "uk" -> item.mainDaily.uk
                "sq" -> item.mainDaily.sq
                "pl" -> item.mainDaily.pl
                "el" -> item.mainDaily.el
                "th" -> item.mainDaily.th
                "ta" -> item.mainDaily.ta
                "te" -> item.mainDaily.te
                "mr" -> item.mainDaily.mr

                else -> ""
            }
            // Resolves the name for secondLanguage with the same table, so an unset or unknown
            // second language leaves the second label empty.
            val secondLang = when (secondLanguage) {
                "ar" -> item.mainDaily.ar
                "en" -> item.mainDaily.en
                "es" -> item.mainDaily.es
                "fr" -> item.mainDaily.fr
                "pt" -> item.mainDaily.pt
                "zh" -> item.mainDaily.zh
                "hi" -> item.mainDaily.hi
                "fa" -> item.mainDaily.fa
                "de" -> item.mainDaily.de
                "ps" -> item.mainDaily.ps
                "tr" -> item.mainDaily.tr
                "bn" -> item.mainDaily.bn
                "ru" -> item.mainDaily.ru
                "ja" -> item.mainDaily.ja
                "jv" -> item.mainDaily.jv
                "ms" -> item.mainDaily.ms
                "pa" -> item.mainDaily.pa
                "vi" -> item.mainDaily.vi
                "it" -> item.mainDaily.it
                "ur" -> item.mainDaily.ur
                "in" -> item.mainDaily.ind
                "am" -> item.mainDaily.am
                "sw" -> item.mainDaily.sw
                "ko" -> item.mainDaily.ko
                "uk" -> item.mainDaily.uk
                "sq" -> item.mainDaily.sq
                "pl" -> item.mainDaily.pl
                "el" -> item.mainDaily.el
                "th" -> item.mainDaily.th
                "ta" -> item.mainDaily.ta
                "te" -> item.mainDaily.te
                "mr" -> item.mainDaily.mr

                else -> ""
            }
            // Shows the primary-language name before the dialog opens; an unknown code gives an
            // empty toast.
            Toast.makeText(this.context, nameAll, Toast.LENGTH_SHORT).show()
            // Product names use the ...Product fields. Here "in" reads inProduct, unlike the name
            // tables, which use ind.
            val productAll = when (language) {
                "ar" -> item.mainDaily.arProduct
                "en" -> item.mainDaily.enProduct
                "es" -> item.mainDaily.esProduct
                "fr" -> item.mainDaily.frProduct
                "pt" -> item.mainDaily.ptProduct
                "zh" -> item.mainDaily.zhProduct
                "hi" -> item.mainDaily.hiProduct
                "fa" -> item.mainDaily.faProduct
                "de" -> item.mainDaily.deProduct
                "ps" -> item.mainDaily.psProduct
                "tr" -> item.mainDaily.trProduct
                "bn" -> item.mainDaily.bnProduct
                "ru" -> item.mainDaily.ruProduct
                "ja" -> item.mainDaily.jaProduct
                "jv" -> item.mainDaily.jvProduct
                "ms" -> item.mainDaily.msProduct
                "pa" -> item.mainDaily.paProduct
                "vi" -> item.mainDaily.viProduct
                "it" -> item.mainDaily.itProduct
                "ur" -> item.mainDaily.urProduct
                "in" -> item.mainDaily.inProduct
                "am" -> item.mainDaily.amProduct
                "sw" -> item.mainDaily.swProduct
                "ko" -> item.mainDaily.koProduct
                "uk" -> item.mainDaily.ukProduct
                "sq" -> item.mainDaily.sqProduct
                "pl" -> item.mainDaily.plProduct
                "el" -> item.mainDaily.elProduct
                "th" -> item.mainDaily.thProduct
                "ta" -> item.mainDaily.taProduct
                "te" -> item.mainDaily.teProduct
                "mr" -> item.mainDaily.mrProduct

                else -> ""
            }
            val inflater = LayoutInflater.from(this.context)
            // Inflated without a parent, as in onItemClick, because the dialog supplies the
            // container.
            val v = inflater.inflate(R.layout.dialog_box_main_construction_materials, null)
            val title = v.findViewById<TextView>(R.id.textDialogMainConstructionMaterials)
            val second = v.findViewById<TextView>(R.id.textDialogMainConstructionMaterialsSecond)
            val size = v.findViewById<TextView>(R.id.textDialogMainConstructionMaterialsSize)
            val products =
                v.findViewById<TextView>(R.id.textDialogMainConstructionMaterialsProducts)
            val weight =
                v.findViewById<TextView>(R.id.textDialogMainConstructionMaterialsWeight)
            val classification =
                v.findViewById<TextView>(R.id.textDialogMainConstructionMaterialsClassification)
            val characteristics =
                v.findViewById<TextView>(R.id.textDialogMainConstructionMaterialsCharacteristics)
            val image = v.findViewById<ImageView>(R.id.imageDialogMainConstructionMaterials)
            // The title is the localized name, unlike the seller dialog, which uses the raw name
            // field.
            val myDialog = AlertDialog.Builder(this.context).setView(v)
                .setTitle(nameAll)
            val dialog = myDialog.show()
            // image is passed to Glide as-is (a URL or path string), not wrapped in a
            // StorageReference like profileImage in onItemClick. An empty value shows the
            // placeholder.
            if (item.mainDaily.image.isNotEmpty()) {
                GlideApp.with(this.requireContext()).load(item.mainDaily.image)
                    .placeholder(R.drawable.image_ss).into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            title.text = nameAll
            second.text = secondLang
            // codeRef is converted with toString to form the document id, so the document key must
            // match that text form exactly.
            val docRef =
                db.collection("codeRef").document(item.mainDaily.codeRef.toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Each label joins a localized heading, a space and the field value. A
                        // missing field prints "null", and a detached fragment makes the heading
                        // "null" through context?.getString(...).toString().
                        characteristics.text =
                            context?.getString(R.string.characteristics).toString() + ' ' + document.getString(
                                "characteristics"
                            ) + ' '
                        classification.text =
                            context?.getString(R.string.classification).toString() + ' ' + document.getString(
                                "classification"
                            ) + ' '
                        // Weight of "12" gives the weight heading, a space, 12, a space and the
                        // kilogram string; size follows the same pattern with the centimeter
                        // string.
                        weight.text = context?.getString(R.string.weight).toString() + ' ' + document.getString("weight") + ' ' + context?.getString(R.string.kilogram).toString()
                        size.text = context?.getString(R.string.size).toString() + ' ' + document.getString("size") + ' ' + context?.getString(R.string.centimeter).toString()
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Set synchronously, before the codeRef read returns. Tapping it closes the dialog,
            // and it is the dialog's only dismiss control.
            products.text = productAll
            products.setOnClickListener {
                dialog.dismiss()
            }
            // Consumes the long press; without this, the function would fall through to false for
            // a MainDailyItem too.
            return@OnItemLongClickListener true
        }
        // Items that are not MainDailyItem are left unhandled, so the event continues as a normal
        // long press.
        false
    }

    /**
     * Called from the snapshot listener with each new list. It installs a new LinearLayoutManager
     * and a new GroupAdapter every time, so the scroll position resets on each update. Both click
     * listeners are bound again on every call, which keeps them attached to the current adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.mainMaterialsCharacteristicsRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // productSection always points at the section of the adapter currently shown.
                productSection = Section(item)
                add(productSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport. No active
     * network makes the capabilities null, so every check fails and the result is false. It needs
     * an attached fragment, because a null context makes the cast throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork requires API 23 and the ACCESS_NETWORK_STATE permission; a VPN or other
        // transport alone does not count as available here.
        val network = connectivityManager.activeNetwork
        val nw = connectivityManager.getNetworkCapabilities(network)
        return when {
            nw?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
            nw?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
            nw?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
            else -> false
        }
    }

    /**
     * Fetches users/{uid} once and calls onComplete with the mapped UsersInformationStart only on
     * success. A missing or unmappable document and any failure all end silently without a call.
     * Each call starts its own read, so onStart and productListener each trigger a separate fetch.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        val authors = "users/"
        // With no signed-in user the uid is null and string concatenation turns the path into
        // "users/null".
        val document = authors + FirebaseAuth.getInstance().currentUser?.uid
        firestoreInstance.document(document)
            .get()
            .addOnSuccessListener {
                // The elvis return skips onComplete when toObject gives null, so callers never
                // receive a null user.
                onComplete(it.toObject(UsersInformationStart::class.java) ?: return@addOnSuccessListener)
            }
    }
}
