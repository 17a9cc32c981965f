/*
 * Shows a live list of daily entries for the configured country, state and category, and opens
 * detail dialogs for an entry on tap and on long press. onCreateView registers a Firestore
 * snapshot listener. Each accepted snapshot becomes a list of MainDailyItem rows that
 * initRecyclerView installs in a new adapter, and onDestroyView removes that listener. A tap opens
 * a seller dialog with favorite toggling, dialing and map buttons, plus job, state and city names
 * fetched by separate reads. A long press opens a product dialog with a second-language name and
 * attributes read by codeRef, and horizontal swipes on the list navigate to sibling screens.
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
import com.melvilio.elzajeeldz.databinding.FragmentMainProductsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

class MainProductsFragment : Fragment() {

    /**
     * firestoreInstance and firestoreInstantiate are both lazily taken from
     * FirebaseFirestore.getInstance(). firestoreInstance backs listUser and getUsersJobAdd, while
     * firestoreInstantiate backs only the snapshot query built in productListener.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once at construction with a non-null assertion, so a signed-in Firebase user must exist
     * before this fragment is instantiated; otherwise construction throws NullPointerException.
     * This id keys every favorite read and write in the tap dialog.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * This initializer reads firestoreInstance, which forces the lazy value during construction.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * These profile values are copied from the signed-in user's document by the callback in
     * onStart. That read is asynchronous, so they keep their initial values until it succeeds.
     */
    private var userOccupation: String? = null
    private var userSector: String? = null
    /**
     * job starts as the text "null", not a Kotlin null, and is replaced by the job field of the
     * user document once it loads.
     */
    private var job : String? = "null"
    private var usersName: String? = null
    private var phone: String? = null
    private var profileImage: String? = null
    /**
     * Date parts are stored as decimal strings. The plain text "null" is the placeholder until
     * onStart or productListener fills them, and yearNow and dayOfYearNow become path segments of
     * the snapshot query.
     */
    private var yearNow : String = "null"
    private var monthNow : String = "null"
    private var dayNow : String = "null"
    private var dayOfYearNow : String = "null"
    /**
     * db is another handle to the default Firestore instance. The dialogs use it for the favorite,
     * job, maps and codeRef lookups.
     */
    val db = Firebase.firestore
    /**
     * Turns an entry's profileImage string into a Storage reference, which Glide then loads into
     * the dialog image views.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * These are filled from the user document, but the query path does not read them; it uses the
     * global mainCountry and mainState instead.
     */
    private var country : String = "null"
    private var state: String = "null"
    private var city: String = "null"
    /**
     * Document id of the category level in the query path. onCreateView and onStart overwrite it
     * from the "idiosyncrasy" preferences, falling back to "1" when the key is absent.
     */
    private var classIdiosyncrasy = "1"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

    /**
     * Replaced on every snapshot by initRecyclerView, so it always refers to the Section of the
     * adapter currently installed.
     */
    private var productSection: Section? = null
    /**
     * Holds the active snapshot listener so that onDestroyView can detach it. It is null between
     * onDestroyView and the next onCreateView.
     */
    private var productRegistration: ListenerRegistration? = null

    /**
     * Assigned in onCreateView and not cleared in onDestroyView, so after the view is destroyed it
     * still refers to the old layout until the next onCreateView replaces it.
     */
    private lateinit var binding: FragmentMainProductsBinding

    /**
     * Marks this fragment as current through the global aFragmentView, which the snapshot listener
     * checks before it delivers rows. It then refreshes the category id and date strings and
     * starts an asynchronous read of the user's profile.
     */
    override fun onStart() {
        super.onStart()
        // While another screen has written its own name into this global, snapshots arriving for
        // this fragment are ignored.
        aFragmentView = "MainProductsFragment"
        classIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy",
            Context.MODE_PRIVATE).getString("class_idiosyncrasy_main_products","1").toString()
        yearNow = Calendar.getInstance().get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January is stored as "0" and December as "11".
        // DAY_OF_MONTH and DAY_OF_YEAR start at 1.
        monthNow = Calendar.getInstance().get(Calendar.MONTH).toString()
        dayNow = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // The snapshot query path is fixed when productListener registers, so updating the date
        // here does not move an already registered listener to a new day.
        dayOfYearNow = Calendar.getInstance().get(Calendar.DAY_OF_YEAR).toString()
        // The callback runs only when the users document loads and maps to UsersInformationStart;
        // on any other outcome every field below keeps its previous value.
        getUsersJobAdd { users ->
            usersName = users.name
            profileImage = users.profileImage
            job = users.job
            userSector = users.sector
            userOccupation = users.occupation
            usersName = users.name
            phone = users.phone
            city = users.city
            state = users.state
            country = users.country
        }
    }
    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * No active network, no capabilities, or any other transport gives false. When the fragment
     * has no context, the cast throws, because a null cannot be cast to the non-null
     * ConnectivityManager type.
     */
    fun isNetworkAvailable():Boolean{
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw      = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * These constant fragments are concatenated in productListener to form productNext. Editing
     * any of them changes the value that the running package name must equal before snapshots are
     * shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set in productListener to the first three fragments joined; it is the prefix of productNext.
     */
    private lateinit var animalsControl :String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    /**
     * Assigned only inside the branch in productListener. If that branch is skipped, the first
     * snapshot that reads productNext throws UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    private val nextProducts = "zajee"
    private val control = "ldz"


    /**
     * Attaches two ItemTouchHelper instances to the same RecyclerView, one accepting only right
     * swipes and one only left swipes, so each direction leads to its own destination. Drag flags
     * are 0 and onMove returns false, so rows cannot be reordered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeHaptic = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            // A completed right swipe on any row shows a short toast and navigates to the
            // associations screen through the NavController found from this fragment's view. The
            // swiped row's position plays no part.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context,"RIGHT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainProductsFragment_to_mainAssociationsFragment)
            }
        }
        // The helper is bound to the RecyclerView rather than to an adapter, so it keeps working
        // after initRecyclerView swaps in a new adapter on each snapshot.
        ItemTouchHelper(swipeHaptic).attachToRecyclerView(binding.mainProductsRecycler)

        val swipeHaptic2 = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context,"LEFT", Toast.LENGTH_SHORT).show()
                // The action id must belong to the NavController's current destination; navigate
                // throws IllegalArgumentException when the controller is at another destination.
                view.findNavController().navigate(R.id.action_mainProductsFragment_to_mainAnimalsFragment)
            }
        }
        ItemTouchHelper(swipeHaptic2).attachToRecyclerView(binding.mainProductsRecycler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // onCreateView runs before onStart, so classIdiosyncrasy is read from preferences here
        // before the listener is registered. initRecyclerView touches binding only once a snapshot
        // arrives, after the inflate below.
        classIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy",
            Context.MODE_PRIVATE).getString("class_idiosyncrasy_main_products","1").toString()
        // Passing ::initRecyclerView makes every accepted snapshot rebuild the list from scratch.
        // The returned registration is kept so that onDestroyView can stop it.
        productRegistration = productListener(::initRecyclerView)
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMainProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the snapshot listener before the view goes away, so no later snapshot tries to fill
     * the destroyed list. Clearing the field lets the next onCreateView register a new listener.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }
    /**
     * Builds the expected package name, fixes the year and day of year, and starts a profile read.
     * It then registers a snapshot listener on
     * daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/{classIdiosyncrasy}/main. A snapshot
     * becomes MainDailyItem rows passed to onListen only when aFragmentView names this fragment
     * and the running package name equals productNext. The caller owns the returned registration
     * and must remove it.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled from pieces and compared with the running package
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are compared with the same literals they are initialized with, so the
        // branch runs as the fields stand. Changing either field skips it and leaves productNext
        // unset.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        yearNow = Calendar.getInstance().get(Calendar.YEAR).toString()
        // DAY_OF_YEAR starts at 1, so the 32nd day of the year yields the collection id "32".
        // yearNow is the year number as text.
        dayOfYearNow = Calendar.getInstance().get(Calendar.DAY_OF_YEAR).toString()
        // This read fills city, state and country asynchronously. The query built next neither
        // waits for it nor uses those fields.
        getUsersJobAdd { users ->
            city = users.city
            state = users.state
            country = users.country
        }
        // The path is fixed here at registration. Later changes to classIdiosyncrasy, mainCountry,
        // mainState or the date do not affect this listener until it is removed and registered
        // again.
        return firestoreInstantiate.collection("daily").document(yearNow)
            .collection(dayOfYearNow).document(mainCountry)
            .collection(mainState).document(classIdiosyncrasy).collection("main")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the listener logs and returns without calling onListen, so the list
                    // keeps the rows it last showed.
                    Log.w("TAG", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen owns aFragmentView are dropped, not
                // queued. The list refreshes only on a later snapshot after this fragment becomes
                // current again.
                if (aFragmentView == "MainProductsFragment") {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when a snapshot arrives. Removing the registration in onDestroyView
                    // narrows that window.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        if (snapshot == null) return@addSnapshotListener
                        // Each document is converted with toObject and wrapped together with its
                        // document id, in snapshot order, and the ?.let skips any null result. An
                        // empty collection hands onListen an empty list, which clears the rows.
                        snapshot.documents.forEach {
                            val id= it.id
                            it.toObject(MainDaily::class.java)?.let { up -> items.add(
                                MainDailyItem(
                                    id,
                                    up,
                                    requireActivity())) }
                        }
                        // onListen receives the full current result on each snapshot, not a list
                        // of changes, so it must replace everything shown.
                        onListen(items) }}}
    }
    /**
     * Replaces the layout manager and the adapter on each call, so every snapshot produces a fresh
     * GroupAdapter holding one Section with all the rows. The tap and long-press listeners are
     * attached again each time, because they belong to the adapter being replaced.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.mainProductsRecycler.apply {
            // A new LinearLayoutManager per call gives a vertical list and replaces the manager
            // installed by the previous snapshot.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Section takes the rows as given; an empty list yields an empty section and an
                // empty screen.
                productSection = Section(item)
                add(productSection!!)
                this.setOnItemClickListener(onItemClick)
                this.setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Handles a tap on a MainDailyItem: it picks the entry's name in the current language, then
     * opens a seller dialog. The dialog's favorite state, job, state and city are filled by
     * separate Firestore reads that finish after it is shown. A tap on any other item type does
     * nothing.
     */
    val onItemClick = OnItemClickListener{ item, _ ->
        if (item is MainDailyItem) {
            // The cascade threads one value through a chain of variables. Each starts from the
            // previous one and is replaced only when language equals its code. For "fr", ar
            // through es stay "", fr takes item.mainDaily.fr, and every later variable copies it,
            // so itemName ends as the French name. A code with no branch leaves itemName as "".
            var ar: String = ""
            if (language == "ar") {
                ar = item.mainDaily.ar
            }; var en: String = ar
            if (language == "en") {
                en = item.mainDaily.en
            }; var es: String = en
            if (language == "es") {
                es = item.mainDaily.es
            }; var fr: String = es
            if (language == "fr") {
                fr = item.mainDaily.fr
            }; var pt: String = fr
            if (language == "pt") {
                pt = item.mainDaily.pt
            }; var zh: String = pt
            if (language == "zh") {
                zh = item.mainDaily.zh
            }; var hi = zh
            if (language == "hi") {
                hi = item.mainDaily.hi
            }; var fa: String = hi
            if (language == "fa") {
                fa = item.mainDaily.fa
            }; var de: String = fa
            if (language == "de") {
                de = item.mainDaily.de
            }; var ps: String = de
            if (language == "ps") {
                ps = item.mainDaily.ps
            }; var tr: String = ps
            if (language == "tr") {
                tr = item.mainDaily.tr
            }; var bn: String = tr
            if (language == "bn") {
                bn = item.mainDaily.bn
            }; var ru: String = bn
            if (language == "ru") {
                ru = item.mainDaily.ru
            }; var ja: String = ru
            if (language == "ja") {
                ja = item.mainDaily.ja
            }; var jv: String = ja
            if (language == "jv") {
                jv = item.mainDaily.jv
            }; var ms: String = jv
            if (language == "ms") {
                ms = item.mainDaily.ms
            };var pa : String = ms
            if (language == "pa") {
                pa = item.mainDaily.pa
            }
            var vi : String = pa
            if (language == "vi"){
                vi = item.mainDaily.vi
            }
            var it : String = vi
            if (language == "it"){
                it = item.mainDaily.it
            }
            var ur : String = it
            if (language == "ur"){
                ur = item.mainDaily.ur
            }
            var ind : String = ur
            // The language code "in" reads the field named ind.
            if (language == "in") {
                ind = item.mainDaily.ind
            }
            var am : String =  ind
            if (language == "am") {
                am = item.mainDaily.am
            }
            var sw : String =  am
            if (language == "sw") {
                sw = item.mainDaily.sw
            }
            var ko : String = sw
            if (language == "ko"){
                ko = item.mainDaily.ko
            }
            var uk : String = ko
            if (language == "uk"){
                uk = item.mainDaily.uk
            }
            var sq : String = uk
            if (language == "sq"){
                sq = item.mainDaily.sq
            }
            var pl : String = sq
            if (language == "pl"){
                pl = item.mainDaily.pl
            }
            var el : String = pl
            if (language == "el"){
                el = item.mainDaily.el
            }
            var th : String = el
            if (language == "th") {
                th = item.mainDaily.th
            }
            var ta = th
            if (language == "ta"){
                ta = item.mainDaily.ta
            }
            var te = ta
            if (language == "te"){
                te = item.mainDaily.te
            }
            var mr = te
            if (language == "mr"){
                mr = item.mainDaily.mr
            }
            // itemName is the last link of the chain. It appears both in the toast and in the
            // dialog's name field, while the dialog title uses mainDaily.name.
            var itemName : String? = mr

            Toast.makeText(this.context, itemName, Toast.LENGTH_SHORT).show()
            // Inflated with a null parent because AlertDialog supplies its own container through
            // setView.
            val customView = LayoutInflater.from(this.context).inflate(R.layout.dialog_box_main_information, null)
            val dialogName = customView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val dialogState = customView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val dialogCity = customView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val dialogJob = customView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val dialogImage = customView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val dialogBtnOk = customView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val dialogLocation = customView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnDialogFavorite = customView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val dialogPhone = customView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val dialogAddFavorite = customView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            val dialogBuilder = AlertDialog.Builder(this.context).setView(customView)
            // show() builds the dialog, displays it and returns it. The OK button's handler
            // dismisses this returned instance.
            val dialog = dialogBuilder.setTitle(item.mainDaily.name).show()
            // An empty profileImage means there is no stored picture, so the placeholder drawable
            // is set directly. Otherwise the string is used as a Storage path, and Glide shows the
            // same placeholder until the download finishes.
            if (item.mainDaily.profileImage.isNotEmpty()){
                val fileRefRead = storageInstance.getReference(item.mainDaily.profileImage)
                val pathReference = fileRefRead
                GlideApp.with(requireContext())
                    .load(pathReference)
                    .placeholder(R.drawable.image_ss)
                    .into(dialogImage)
            } else {
                dialogImage.setImageResource(R.drawable.image_ss)}

            // The favorite document sits at users/{current
            // user}/productsFavorite/{enProduct}/favorite seller/{seller uid}. Until this read
            // returns, this code makes neither favorite button visible, so their starting
            // visibility comes from the layout.
            var varFavorite: String? = null
            val docFavoriteRef = db.collection("users").document(currentUsersId).collection("productsFavorite")
                .document(item.mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)
            docFavoriteRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // getString returns null for a missing field or a missing document, and
                        // toString turns that into "null". Only the exact value "1" shows the
                        // remove button; anything else shows the add button.
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite.toString() == "1"){
                            btnDialogFavorite.visibility = (View.VISIBLE)
                        } else {
                            dialogAddFavorite.visibility = (View.VISIBLE)
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adding writes the same map to two mirrored paths. The seller goes under the current
            // user's favorite seller collection, and the current user goes under the seller's
            // favorite Subscribers collection. Each set overwrites any existing document, so
            // adding twice leaves one document per path holding the latest values.
            dialogAddFavorite.setOnClickListener {
                // The "varFavorite" entry of "1" is the value the read above tests for to show the
                // remove button the next time this dialog opens.
                val favoriteMap = hashMapOf(
                    "city" to item.mainDaily.city, "country" to item.mainDaily.country,
                    "state" to item.mainDaily.state, "sector" to item.mainDaily.sector, "phone" to item.mainDaily.phone,
                    "merchant" to item.mainDaily.name, "merchant_uid" to item.mainDaily.currentUserUid, "image" to item.mainDaily.profileImage,
                    "latitude" to item.mainDaily.latitudeVar, "longitude" to item.mainDaily.longitudeVar, "varFavorite" to "1"
                )

                listUser
                    .document(currentUsersId)
                    .collection("productsFavorite").document(item.mainDaily.enProduct).collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .set(favoriteMap)
                    .addOnSuccessListener {
                        Log.d("TAG", customView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", customView.context.getString(R.string.Error_writing_document), e)

                    }
                listUser
                    .document(item.mainDaily.currentUserUid)
                    .collection("productsFavorite").document(item.mainDaily.enProduct).collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(favoriteMap)
                    .addOnSuccessListener {
                        Log.d("TAG", customView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", customView.context.getString(R.string.Error_writing_document), e)

                    }
                // The buttons are swapped immediately rather than on write success; the results of
                // both writes are only logged.
                btnDialogFavorite.visibility = (View.VISIBLE)
                dialogAddFavorite.visibility = (View.GONE)
                Toast.makeText(context, getString(R.string.add_in_favorite_list),Toast.LENGTH_LONG).show()
            }
            // Removal deletes both mirrored documents written by the add handler. Firestore
            // reports success when deleting a document that does not exist, so removing twice
            // leads to the same stored state.
            btnDialogFavorite.setOnClickListener {
                listUser
                    .document(currentUsersId)
                    .collection("productsFavorite").document(item.mainDaily.enProduct).collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", customView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", customView.context.getString(R.string.Error_writing_document), e)

                    }
                listUser
                    .document(item.mainDaily.currentUserUid)
                    .collection("productsFavorite").document(item.mainDaily.enProduct).collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", customView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", customView.context.getString(R.string.Error_writing_document), e)

                    }
                // Mirrors the add handler's swap, hiding the remove button and showing the add
                // button without waiting for either delete.
                btnDialogFavorite.visibility = (View.GONE)
                dialogAddFavorite.visibility = (View.VISIBLE)
                Toast.makeText(context, getString(R.string.romove_in_favorite_list),Toast.LENGTH_LONG).show()
            }
            dialogName.text = itemName
            dialogPhone.setOnClickListener {
                val phone = item.mainDaily.phone
                // ACTION_DIAL only opens the dialer with the number filled in, and the user must
                // confirm the call there, so no call permission is needed. Uri.encode escapes
                // characters such as + or # so they survive inside the tel: URI.
                val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
                startActivity(phoneIntent)
            }
            dialogBtnOk.setOnClickListener {
                dialog.dismiss()
            }
            dialogLocation.setOnClickListener {
                val latitude = item.mainDaily.latitudeVar; val longitude = item.mainDaily.longitudeVar
                // A coordinate of exactly 0.0 counts as unset. If either latitude or longitude is
                // 0.0, for example 0.0 with 3.05, the button does nothing.
                if (latitude != 0.0 && longitude != 0.0) {
                    // The coordinates are put into a maps search URL as latitude,longitude and
                    // opened with ACTION_VIEW, so the system chooses a maps app or a browser.
                    val gmmIntentUri= Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    val mapIntent= Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }

            }

            // Job names live at job/{sector}/{sector}/{job}, one string field per language code,
            // and the sector id serves both as the document id and as the subcollection name.
            val docRef = db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector).document(item.mainDaily.job)
            // The job, state and city reads start together and may finish in any order. Each
            // callback writes only its own TextView, which keeps its layout text until its read
            // succeeds.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // These are independent if checks, not else-if. The branch whose code
                        // equals language sets the text, and a code with no branch leaves
                        // dialogJob at its layout text. A missing field shows "null" because of
                        // toString.
                        if (language == "ar") {
                            dialogJob.text = (document.getString("ar").toString())
                        }
                        if (language == "en") {
                            dialogJob.text = (document.getString("en").toString())
                        }
                        if (language == "es") {
                            dialogJob.text = (document.getString("es").toString())
                        }
                        if (language == "fr") {
                            dialogJob.text = (document.getString("fr").toString())
                        }
                        if (language == "pt") {
                            dialogJob.text = (document.getString("pt").toString())
                        }
                        if (language == "zh") {
                            dialogJob.text = (document.getString("zh").toString())
                        }
                        if (language == "hi") {
                            dialogJob.text = (document.getString("hi").toString())
                        }
                        if (language == "fa") {
                            dialogJob.text = (document.getString("fa").toString())
                        }
                        if (language == "it") {
                            dialogJob.text = (document.getString("it").toString())
                        }
                        if (language == "vi") {
                            dialogJob.text = (document.getString("vi").toString())
                        }
                        if (language == "th") {
                            dialogJob.text = (document.getString("th").toString())
                        }
                        if (language == "te") {
                            dialogJob.text = (document.getString("te").toString())
                        }
                        if (language == "ta") {
                            dialogJob.text = (document.getString("ta").toString())
                        }
                        if (language == "mr") {
                            dialogJob.text = (document.getString("mr").toString())
                        }
                        if (language == "jv") {
                            dialogJob.text = (document.getString("jv").toString())
                        }
                        if (language == "pa") {
                            dialogJob.text = (document.getString("pa").toString())
                        }
                        if (language == "bn") {
                            dialogJob.text = (document.getString("bn").toString())
                        }
                        if (language == "ru") {
                            dialogJob.text = (document.getString("ru").toString())
                        }
                        if (language == "ja") {
                            dialogJob.text = (document.getString("ja").toString())
                        }
                        if (language == "tr") {
                            dialogJob.text = (document.getString("tr").toString())
                        }
                        if (language == "de") {
                            dialogJob.text = (document.getString("de").toString())
                        }
                        if (language == "ps") {
                            dialogJob.text = (document.getString("ps").toString())
                        }
                        if (language == "ur") {
                            dialogJob.text = (document.getString("ur").toString())
                        }
                        if (language == "ms") {
                            dialogJob.text = (document.getString("ms").toString())
                        }
                        if (language == "th") {
                            dialogJob.text = (document.getString("th").toString())
                        }
                        if (language == "te") {
                            dialogJob.text = (document.getString("te").toString())
                        }
                        if (language == "ta") {
                            dialogJob.text = (document.getString("ta").toString())
                        }
                        if (language == "mr") {
                            dialogJob.text = (document.getString("mr").toString())
                        }
                        if (language == "in") {
                            dialogJob.text = (document.getString("in").toString())
                        }
                        if (language == "uk") {
                            dialogJob.text = (document.getString("uk").toString())
                        }
                        if (language == "am") {
                            dialogJob.text = (document.getString("am").toString())
                        }
                        if (language == "sw") {
                            dialogJob.text = (document.getString("sw").toString())
                        }
                        if (language == "ko") {
                            dialogJob.text = (document.getString("ko").toString())
                        }
                        if (language == "el") {
                            dialogJob.text = (document.getString("el").toString())
                        }
                        if (language == "sq") {
                            dialogJob.text = (document.getString("sq").toString())
                        }
                        if (language == "pl") {
                            dialogJob.text = (document.getString("pl").toString())
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // State names come from maps/{country}/state/{state}, with the same per-language field
            // layout as the job document.
            val docRefState = db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state)
            docRefState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            dialogState.text = (document.getString("ar").toString())
                        }
                        if (language == "en") {
                            dialogState.text = (document.getString("en").toString())
                        }
                        if (language == "es") {
                            dialogState.text = (document.getString("es").toString())
                        }
                        if (language == "fr") {
                            dialogState.text = (document.getString("fr").toString())
                        }
                        if (language == "pt") {
                            dialogState.text = (document.getString("pt").toString())
                        }
                        if (language == "zh") {
                            dialogState.text = (document.getString("zh").toString())
                        }
                        if (language == "hi") {
                            dialogState.text = (document.getString("hi").toString())
                        }
                        if (language == "fa") {
                            dialogState.text = (document.getString("fa").toString())
                        }
                        if (language == "it") {
                            dialogState.text = (document.getString("it").toString())
                        }
                        if (language == "vi") {
                            dialogState.text = (document.getString("vi").toString())
                        }
                        if (language == "th") {
                            dialogState.text = (document.getString("th").toString())
                        }
                        if (language == "te") {
                            dialogState.text = (document.getString("te").toString())
                        }
                        if (language == "ta") {
                            dialogState.text = (document.getString("ta").toString())
                        }
                        if (language == "mr") {
                            dialogState.text = (document.getString("mr").toString())
                        }
                        if (language == "jv") {
                            dialogState.text = (document.getString("jv").toString())
                        }
                        if (language == "pa") {
                            dialogState.text = (document.getString("pa").toString())
                        }
                        if (language == "bn") {
                            dialogState.text = (document.getString("bn").toString())
                        }
                        if (language == "ru") {
                            dialogState.text = (document.getString("ru").toString())
                        }
                        if (language == "ja") {
                            dialogState.text = (document.getString("ja").toString())
                        }
                        if (language == "tr") {
                            dialogState.text = (document.getString("tr").toString())
                        }
                        if (language == "de") {
                            dialogState.text = (document.getString("de").toString())
                        }
                        if (language == "ps") {
                            dialogState.text = (document.getString("ps").toString())
                        }
                        if (language == "ur") {
                            dialogState.text = (document.getString("ur").toString())
                        }
                        if (language == "ms") {
                            dialogState.text = (document.getString("ms").toString())
                        }
                        if (language == "th") {
                            dialogState.text = (document.getString("th").toString())
                        }
                        if (language == "te") {
                            dialogState.text = (document.getString("te").toString())
                        }
                        if (language == "ta") {
                            dialogState.text = (document.getString("ta").toString())
                        }
                        if (language == "mr") {
                            dialogState.text = (document.getString("mr").toString())
                        }
                        if (language == "in") {
                            dialogState.text = (document.getString("in").toString())
                        }
                        if (language == "uk") {
                            dialogState.text = (document.getString("uk").toString())
                        }
                        if (language == "am") {
                            dialogState.text = (document.getString("am").toString())
                        }
                        if (language == "sw") {
                            dialogState.text = (document.getString("sw").toString())
                        }
                        if (language == "ko") {
                            dialogState.text = (document.getString("ko").toString())
                        }
                        if (language == "el") {
                            dialogState.text = (document.getString("el").toString())
                        }
                        if (language == "sq") {
                            dialogState.text = (document.getString("sq").toString())
                        }
                        if (language == "pl") {
                            dialogState.text = (document.getString("pl").toString())
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // City documents nest under their state at maps/{country}/state/{state}/city/{city},
            // so both ids from the entry are needed. If either does not match, the read returns a
            // missing document and the matched branch shows "null".
            val docRefCity = db.collection("maps").document(item.mainDaily.country).collection("state")
                .document(item.mainDaily.state).collection("city").document(item.mainDaily.city)
            docRefCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            dialogCity.text = (document.getString("ar").toString())
                        }
                        if (language == "en") {
                            dialogCity.text = (document.getString("en").toString())
                        }
                        if (language == "es") {
                            dialogCity.text = (document.getString("es").toString())
                        }
                        if (language == "fr") {
                            dialogCity.text = (document.getString("fr").toString())
                        }
                        if (language == "pt") {
                            dialogCity.text = (document.getString("pt").toString())
                        }
                        if (language == "zh") {
                            dialogCity.text = (document.getString("zh").toString())
                        }
                        if (language == "hi") {
                            dialogCity.text = (document.getString("hi").toString())
                        }
                        if (language == "fa") {
                            dialogCity.text = (document.getString("fa").toString())
                        }
                        if (language == "it") {
                            dialogCity.text = (document.getString("it").toString())
                        }
                        if (language == "vi") {
                            dialogCity.text = (document.getString("vi").toString())
                        }
                        if (language == "th") {
                            dialogCity.text = (document.getString("th").toString())
                        }
                        if (language == "te") {
                            dialogCity.text = (document.getString("te").toString())
                        }
                        if (language == "ta") {
                            dialogCity.text = (document.getString("ta").toString())
                        }
                        if (language == "mr") {
                            dialogCity.text = (document.getString("mr").toString())
                        }
                        if (language == "jv") {
                            dialogCity.text = (document.getString("jv").toString())
                        }
                        if (language == "pa") {
                            dialogCity.text = (document.getString("pa").toString())
                        }
                        if (language == "bn") {
                            dialogCity.text = (document.getString("bn").toString())
                        }
                        if (language == "ru") {
                            dialogCity.text = (document.getString("ru").toString())
                        }
                        if (language == "ja") {
                            dialogCity.text = (document.getString("ja").toString())
                        }
                        if (language == "tr") {
                            dialogCity.text = (document.getString("tr").toString())
                        }
                        if (language == "de") {
                            dialogCity.text = (document.getString("de").toString())
                        }
                        if (language == "ps") {
                            dialogCity.text = (document.getString("ps").toString())
                        }
                        if (language == "ur") {
                            dialogCity.text = (document.getString("ur").toString())
                        }
                        if (language == "ms") {
                            dialogCity.text = (document.getString("ms").toString())
                        }
                        if (language == "th") {
                            dialogCity.text = (document.getString("th").toString())
                        }
                        if (language == "te") {
                            dialogCity.text = (document.getString("te").toString())
                        }
                        if (language == "ta") {
                            dialogCity.text = (document.getString("ta").toString())
                        }
                        if (language == "mr") {
                            dialogCity.text = (document.getString("mr").toString())
                        }
                        if (language == "in") {
                            dialogCity.text = (document.getString("in").toString())
                        }
                        if (language == "uk") {
                            dialogCity.text = (document.getString("uk").toString())
                        }
                        if (language == "am") {
                            dialogCity.text = (document.getString("am").toString())
                        }
                        if (language == "sw") {
                            dialogCity.text = (document.getString("sw").toString())
                        }
                        if (language == "ko") {
                            dialogCity.text = (document.getString("ko").toString())
                        }
                        if (language == "el") {
                            dialogCity.text = (document.getString("el").toString())
                        }
                        if (language == "sq") {
                            dialogCity.text = (document.getString("sq").toString())
                        }
                        if (language == "pl") {
                            dialogCity.text = (document.getString("pl").toString())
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
     * Handles a long press on a MainDailyItem by showing a product dialog. It holds the name in
     * the current language and in secondLanguage, an image, and attributes looked up by codeRef.
     * It returns true so the press is consumed; other item types fall through to false.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {

            // Uses the same chained selection as the tap handler, but with nullable types, so a
            // null translation field is carried unchanged through to itemName.
            var ar: String? = ""
            if (language == "ar") {
                ar = item.mainDaily.ar
            }; var en: String? = ar
            if (language == "en") {
                en = item.mainDaily.en
            }; var es: String? = en
            if (language == "es") {
                es = item.mainDaily.es
            }; var fr: String? = es
            if (language == "fr") {
                fr = item.mainDaily.fr
            }; var pt: String? = fr
            if (language == "pt") {
                pt = item.mainDaily.pt
            }; var zh: String? = pt
            if (language == "zh") {
                zh = item.mainDaily.zh
            }; var hi = zh
            if (language == "hi") {
                hi = item.mainDaily.hi
            }; var fa: String? = hi
            if (language == "fa") {
                fa = item.mainDaily.fa
            }; var de: String? = fa
            if (language == "de") {
                de = item.mainDaily.de
            }; var ps: String? = de
            if (language == "ps") {
                ps = item.mainDaily.ps
            }; var tr: String? = ps
            if (language == "tr") {
                tr = item.mainDaily.tr
            }; var bn: String? = tr
            if (language == "bn") {
                bn = item.mainDaily.bn
            }; var ru: String? = bn
            if (language == "ru") {
                ru = item.mainDaily.ru
            }; var ja: String? = ru
            if (language == "ja") {
                ja = item.mainDaily.ja
            }; var jv: String? = ja
            if (language == "jv") {
                jv = item.mainDaily.jv
            }; var ms: String? = jv
            if (language == "ms") {
                ms = item.mainDaily.ms
            }; var pa : String? = ms
            if (language == "pa") {
                pa = item.mainDaily.pa
            }
            var vi : String? = pa
            if (language == "vi"){
                vi = item.mainDaily.vi
            }
            var it : String? = vi
            if (language == "it"){
                it = item.mainDaily.it
            }
            var ur : String? = it
            if (language == "ur"){
                ur = item.mainDaily.ur
            }
            var ind : String? = ur
            if (language == "in") {
                ind = item.mainDaily.ind
            }
            var am : String? =  ind
            if (language == "am") {
                am = item.mainDaily.am
            }
            var sw : String? =  am
            if (language == "sw") {
                sw = item.mainDaily.sw
            }
            var ko : String? =  sw
            if (language == "ko") {
                ko = item.mainDaily.ko
            }
            var uk : String? =  ko
            if (language == "uk") {
                uk = item.mainDaily.uk
            }
            var sq : String? =  uk
            if (language == "sq") {
                sq = item.mainDaily.sq
            }
            var pl : String? =  sq
            if (language == "pl") {
                pl = item.mainDaily.pl
            }
            var el : String? =  pl
            if (language == "el") {
                el = item.mainDaily.el
            }
            var th : String? =  el
            if (language == "th") {
                th = item.mainDaily.th
            }
            var ta : String? =  th
            if (language == "ta") {
                ta = item.mainDaily.ta
            }
            var te : String? =  ta
            if (language == "te") {
                te = item.mainDaily.te
            }
            var mr : String? =  te
            if (language == "mr") {
                mr = item.mainDaily.mr
            }
            // Unlike the chain, secondLanguageWord is set by independent checks. It stays "" when
            // secondLanguage matches no code, and "in" again maps to the ind field.
            var secondLanguageWord : String? = ""
            if (secondLanguage == "ar") {
                secondLanguageWord = item.mainDaily.ar
            }
            if (secondLanguage == "en") {
                secondLanguageWord = item.mainDaily.en
            }
            if (secondLanguage == "es") {
                secondLanguageWord = item.mainDaily.es
            }
            if (secondLanguage == "fr") {
                secondLanguageWord = item.mainDaily.fr
            }
            if (secondLanguage == "pt") {
                secondLanguageWord = item.mainDaily.pt
            }
            if (secondLanguage == "zh") {
                secondLanguageWord = item.mainDaily.zh
            }
            if (secondLanguage == "hi") {
                secondLanguageWord = item.mainDaily.hi
            }
            if (secondLanguage == "fa") {
                secondLanguageWord = item.mainDaily.fa
            }
            if (secondLanguage == "de") {
                secondLanguageWord = item.mainDaily.de
            }
            if (secondLanguage == "ps") {
                secondLanguageWord = item.mainDaily.ps
            }
            if (secondLanguage == "tr") {
                secondLanguageWord = item.mainDaily.tr
            }
            if (secondLanguage == "bn") {
                secondLanguageWord = item.mainDaily.bn
            }
            if (secondLanguage == "ru") {
                secondLanguageWord = item.mainDaily.ru
            }
            if (secondLanguage == "ja") {
                secondLanguageWord = item.mainDaily.ja
            }
            if (secondLanguage == "jv") {
                secondLanguageWord = item.mainDaily.jv
            }
            if (secondLanguage == "ms") {
                secondLanguageWord = item.mainDaily.ms
            }
            if (secondLanguage == "pa") {
                secondLanguageWord = item.mainDaily.pa
            }
            if (secondLanguage == "vi"){
                secondLanguageWord = item.mainDaily.vi
            }
            if (secondLanguage == "it"){
                secondLanguageWord = item.mainDaily.it
            }
            if (secondLanguage == "ur"){
                secondLanguageWord = item.mainDaily.ur
            }
            if (secondLanguage == "in") {
                secondLanguageWord = item.mainDaily.ind
            }
            if (secondLanguage == "am") {
                secondLanguageWord = item.mainDaily.am
            }
            if (secondLanguage == "sw") {
                secondLanguageWord = item.mainDaily.sw
            }
            if (secondLanguage == "ko") {
                secondLanguageWord = item.mainDaily.ko
            }
            if (secondLanguage == "uk") {
                secondLanguageWord = item.mainDaily.uk
            }
            if (secondLanguage == "sq") {
                secondLanguageWord = item.mainDaily.sq
            }
            if (secondLanguage == "pl") {
                secondLanguageWord = item.mainDaily.pl
            }
            if (secondLanguage == "el") {
                secondLanguageWord = item.mainDaily.el
            }
            if (secondLanguage == "th") {
                secondLanguageWord = item.mainDaily.th
            }
            if (secondLanguage == "ta") {
                secondLanguageWord = item.mainDaily.ta
            }
            if (secondLanguage == "te") {
                secondLanguageWord = item.mainDaily.te
            }
            if (secondLanguage == "mr") {
                secondLanguageWord = item.mainDaily.mr
            }

            var itemName : String? = mr

            // As in the tap handler, the selected name is toasted before the dialog opens.
            Toast.makeText(this.context, itemName, Toast.LENGTH_SHORT).show()
            // This dialog uses its own layout and reads its attributes from the codeRef
            // collection, rather than from the job and maps collections.
            val customView = LayoutInflater.from(this.context).inflate(R.layout.dialog_box_main_products, null)
            val dialogName = customView.findViewById<TextView>(R.id.textDialogMainProductsName)
            val dialogNameAnotherLanguage = customView.findViewById<TextView>(R.id.textDialogMainProductsNameSecond)
            val dialogOrigin = customView.findViewById<TextView>(R.id.textDialogMainProductsOrigin)
            val dialogLifespan = customView.findViewById<TextView>(R.id.textDialogMainProductsLifespan)
            val dialogWeight = customView.findViewById<TextView>(R.id.textDialogMainProductsWeight)
            val dialogColours = customView.findViewById<TextView>(R.id.textDialogMainProductsColours)
            val dialogSize = customView.findViewById<TextView>(R.id.textDialogMainProductsSize)
            val imageProducts = customView.findViewById<ImageView>(R.id.imageDialogMainProducts)
            if (item.mainDaily.profileImage.isNotEmpty()){
                // As in the click dialog, profileImage is resolved as a Firebase Storage reference.
                val pathReference = storageInstance.getReference(item.mainDaily.profileImage)
                GlideApp.with(requireContext())
                    .load(pathReference)
                    .placeholder(R.drawable.image_ss)
                    .into(imageProducts)
            } else {
                imageProducts.setImageResource(R.drawable.image_ss)}
            // dialogName gets the current-language name, which may be null here, and
            // dialogNameAnotherLanguage gets the secondLanguage name, which is "" when the code
            // matches none.
            dialogName.text = (itemName)
            dialogNameAnotherLanguage.text = (secondLanguageWord)
            // No button of this dialog is wired here and the dialog is not kept, so it closes only
            // through the usual AlertDialog cancel paths, such as back or a tap outside.
            AlertDialog.Builder(this.context).setView(customView).show()
            // codeRef becomes a document id through toString, so a null value would look up the id
            // "null".
            val docRef = db.collection("codeRef").document(item.mainDaily.codeRef.toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Each line is a label, a space, the value and a space, and size, weight
                        // and lifespan then add a unit label. For a size field of "30", the text
                        // is the size label, " 30 " and the centimeter label. A missing field, or
                        // a detached fragment where context?.getString is null, appears as the
                        // text "null".
                        dialogColours.text = (context?.getString(R.string.color)).plus(" ").plus(document.getString("color")).plus(" ")
                        dialogOrigin.text = (context?.getString(R.string.origin)).plus(" ").plus(document.getString("origin")).plus(" ")
                        dialogSize.text = (context?.getString(R.string.size)).plus(" ").plus(document.getString("size")).plus(" ").plus(context?.getString(R.string.centimeter))
                        dialogWeight.text = (context?.getString(R.string.weight)).plus(" ").plus(document.getString("weight")).plus(" ").plus(context?.getString(R.string.kilogram))
                        dialogLifespan.text = (context?.getString(R.string.lifespan)).plus(" ").plus(document.getString("lifespan")).plus(" ").plus(context?.getString(R.string.years))
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Returning true marks the long press as handled, so the same press is not also
            // delivered as a tap.
            return@OnItemLongClickListener true

        }
        // For rows that are not MainDailyItem the long press is left unconsumed.
        false
    }

    /**
     * Reads users/{uid} once and passes the mapped UsersInformationStart to onComplete. onComplete
     * runs only on a successful read whose document maps to a non-null object, and no failure
     * listener is attached. The ?. on currentUser puts "null" into the path when no user is signed
     * in.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        firestoreInstance
            .document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // toObject returns null when the document does not exist, and the check below
                // filters that case out.
                val users = it.toObject(UsersInformationStart::class.java)
                if (users != null) {
                    onComplete(users) } } }
}
