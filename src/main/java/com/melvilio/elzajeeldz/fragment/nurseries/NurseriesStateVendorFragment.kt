/*
 * Shows the vendors stored under one nursery category in one state, and lets the user open a
 * vendor, call them, or mark them as a favourite. onCreateView attaches a Firestore snapshot
 * listener on the vendor collection, whose path is built from the navigation arguments, and each
 * snapshot rebuilds the RecyclerView through initRecyclerView. onViewCreated sets the action-bar
 * title from the localized state name and sends the system back action to the state list with the
 * path arguments forwarded. A long click opens a dialog that reads and writes a pair of favourite
 * documents, one under the current user and one under the seller. The listener registration is
 * kept from onCreateView until onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesStateVendorBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesVendor
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesVendorItem

class NurseriesStateVendorFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView and by the success and failure log
     * lines of the favourite writes, so those must not run before onCreateView has inflated the
     * layout.
     */
    private lateinit var binding: FragmentNurseriesStateVendorBinding
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default Firestore
     * instance, so db and firestoreInstance reach the same database.
     */
    private val db = Firebase.firestore
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Used only to turn a vendor's profileImage path into a storage reference for Glide in the
     * long-click dialog.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Reading firestoreInstance here forces the lazy delegate as soon as the fragment is
     * constructed, so that instance is effectively created eagerly.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Resolved when the fragment is constructed, and the !! throws at that moment if no user is
     * signed in, so this screen is only reachable after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Replaced with a new Section on every snapshot. Nothing else in this class reads it except
     * the adapter that initRecyclerView builds in the same call.
     */
    private var citySection: Section? = null
    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so at most one vendor listener
     * is active per view.
     */
    private var stateRegistration: ListenerRegistration? = null

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * Filled in by stateListener by concatenating the three fields above, and then used as the
     * prefix of productNext.
     */
    private var animalsControl: String? = null

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Built in stateListener from animalsControl and the four fields above it. The snapshot
     * callback delivers items only when the running app's package name equals this value, and
     * otherwise the list is never filled.
     */
    private var productNext: String? = null

    /**
     * aFragmentView is a shared value that the snapshot callback compares against this fragment's
     * name. If another screen changes it later, snapshots that arrive for this fragment are
     * dropped.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "NurseriesStateVendorFragment"
    }

    /**
     * The listener is removed before super.onDestroyView, so no snapshot callback can reach
     * binding or requireActivity once the view is gone.
     */
    override fun onDestroyView() {
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Starts a one-time read of the state document for the title and registers the back-press
     * handler. The vendor list itself is loaded from onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument is passed as the text "null" because String?.toString() turns null
        // into "null". The read then addresses a document with that id and takes the else branch
        // when it does not exist.
        db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" stays the title only if language matches none of the codes below.
                    // If the code matches but the document has no such field, getString returns
                    // null and the title becomes the text "null".
                    var country = "Country"

                    // Each test compares language against a different code, so at most one branch
                    // assigns country. The order of the tests does not change the result.
                    if (language == "ar") {
                        country = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        country = document.getString("en").toString()
                    }
                    if (language == "es") {
                        country = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        country = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        country = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        country = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        country = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        country = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        country = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        country = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        country = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        country = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        country = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        country = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        country = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        country = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        country = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        country = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        country = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        country = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        country = document.getString("th").toString()
                    }
                    if (language == "te") {
                        country = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        country = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        country = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        country = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        country = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        country = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        country = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        country = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        country = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        country = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        country = document.getString("pl").toString()
                    }
                    // The title is set on the host activity's support action bar. If the activity
                    // has no action bar, the safe call leaves the title unchanged.
                    val appCompatActivity = activity as AppCompatActivity
                    appCompatActivity.supportActionBar?.title = country
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // تنفيذ حركة الرجوع للصفحة السابقة
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The handler is tied to viewLifecycleOwner and so is removed with the view. It
            // forwards the category path and countryList to the state list screen. stateList is
            // not forwarded, and any argument that was missing is passed on as "null".
            val bundle = Bundle()
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController()
                .navigate(R.id.action_nurseriesStateVendorFragment_to_nurseriesStateFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is attached before binding is inflated on the next lines. initRecyclerView
        // reads binding, so this relies on the first snapshot being delivered after onCreateView
        // returns.
        stateRegistration = stateListener(::initRecyclerView)


        // Inflate the layout for this fragment
        binding = FragmentNurseriesStateVendorBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds productNext, then attaches a live listener on the vendor collection at the end of the
     * argument-driven path and returns its registration. Every change to that collection produces
     * a full new item list for onListen.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct
        // phoneUsers and nextProducts are constant vals holding exactly the compared values, so
        // this condition holds on every call and productNext is set before the listener below is
        // attached.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The path alternates fixed collection names with argument ids, for example
        // maps/{countryList}/state/{stateList}/nurseries/{nurseries}/nurseries/{order}/nurseries/{family}/nurseries/{genus}/nurseries/{type}/nurseries/{category}/vendor.
        // Every argument must therefore be present for the listener to reach real data.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("nurseries")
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
            .document(arguments?.getString("category").toString())
            .collection("vendor")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // On a listener error the current list is left as it is and the error is
                    // logged.
                    Log.w("NurseriesStateVendorFragment", "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Snapshots are ignored unless this fragment is the one last recorded in
                // aFragmentView by onStart.
                if (aFragmentView == "NurseriesStateVendorFragment") {
                    // If the package name differs from productNext, the snapshot is dropped and
                    // the list keeps whatever it last showed.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without touching the list. An empty
                        // collection still reaches onListen with an empty list, which clears the
                        // screen.
                        val documents = value?.documents ?: return@addSnapshotListener
                        documents.forEach {
                            // Documents that do not map to NurseriesVendor are skipped. The
                            // Firestore document id, not a field of the vendor, becomes the item's
                            // uid, which onItemClick later forwards as currentSellerId.
                            it.toObject(NurseriesVendor::class.java)?.let { vendor ->
                                items.add(
                                    NurseriesVendorItem(
                                        it.id,
                                        vendor,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // onListen is initRecyclerView, so every snapshot replaces the whole
                        // adapter instead of updating the existing one.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Called once per snapshot. Each call creates a new layout manager, Section and GroupAdapter,
     * wires both click listeners into the new adapter, and swaps it into the RecyclerView.
     */
    internal fun initRecyclerView(item: List<Item>) {
        val citiesRecyclerView = binding.nurseriesStateVendorRecyclerView
        citiesRecyclerView.layoutManager = LinearLayoutManager(activity as Context)
        citySection = Section(item)
        val citiesAdapter = GroupAdapter<GroupieViewHolder>().apply {
            // citySection was assigned on the line above, so the !! cannot fail here.
            add(citySection!!)
        }

        citiesAdapter.setOnItemClickListener(onItemClick)
        citiesAdapter.setOnItemLongClickListener(onItemLongClick)
        citiesRecyclerView.adapter = citiesAdapter
    }

    /**
     * On a normal tap on a vendor row, shows the vendor's name and then navigates to the vendor
     * screen. It passes the document id as currentSellerId, the fixed marker
     * "nurseriesStateVendor" under addNurseriesVendorBac2, and every path argument, including
     * stateList and countryList.
     */
    @SuppressLint("SuspiciousIndentation")
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesVendorItem) {
            Toast.makeText(context, "${item.nurseriesVendor.name}", Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("currentSellerId", item.uid)
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("addNurseriesVendorBac2", "nurseriesStateVendor")
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController()
                .navigate(R.id.action_nurseriesStateVendorFragment_to_nurseriesVendorFragment, bundle)
        }
    }

    /**
     * On a long press on a vendor row, opens a dialog with the vendor's picture and name and the
     * localized nursery name. It also holds a dial button and a pair of favourite buttons, and
     * their state is loaded from and written to Firestore. It returns true only for
     * NurseriesVendorItem rows, so other rows leave the long press unconsumed.
     */
    @SuppressLint("SuspiciousIndentation")
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is NurseriesVendorItem) {
            Toast.makeText(context, "${item.nurseriesVendor.name} ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()

            // Holds the varFavorite field read from the user's favourite document. It only decides
            // which of the two favourite buttons is made visible.
            var varFavorite: String? = null
            val inflater = LayoutInflater.from(context)
            // The layout is inflated without a parent because AlertDialog.Builder.setView attaches
            // it to the dialog.
            val dialogLayout = inflater.inflate(R.layout.dailog_box_transport_list,null)

            val dialogBoxImage = dialogLayout.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dialogBoxTextName = dialogLayout.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dialogBoxTextTransport = dialogLayout.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val transportButton = dialogLayout.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val fcbAddFavoriteTransport = dialogLayout.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavoriteDialogTransport = dialogLayout.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)

            // show() builds and displays the dialog and returns the AlertDialog, which the dial
            // button later dismisses.
            val dialogBuilder = AlertDialog.Builder(context).setView(dialogLayout).setTitle(item.nurseriesVendor.name).show()

            // An empty profileImage path skips the storage lookup and shows the placeholder
            // drawable directly. A non-empty path is resolved through Firebase Storage, with the
            // same placeholder shown while it loads.
            if (item.nurseriesVendor.profileImage.isNotEmpty()) {

                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.nurseriesVendor.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxImage)
            } else {
                dialogBoxImage.setImageResource(R.drawable.image_ss)
            }
            dialogBoxTextName.text = item.nurseriesVendor.name

            // Reads the nursery document named by the nurseries argument and puts its name, in the
            // current language, into the dialog's second text. It uses the same set of language
            // codes as the title lookup, and a language with no matching branch leaves "Country".
            db.collection("nurseries")
                .document(arguments?.getString("nurseries").toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var country = "Country"

                        if (language == "ar") {
                            country = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            country = document.getString("en").toString()
                        }
                        if (language == "es") {
                            country = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            country = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            country = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            country = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            country = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            country = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            country = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            country = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            country = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            country = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            country = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            country = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            country = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            country = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            country = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            country = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            country = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            country = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            country = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            country = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            country = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            country = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            country = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            country = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            country = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            country = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            country = document.getString("th").toString()
                        }
                        if (language == "te") {
                            country = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            country = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            country = document.getString("mr").toString()
                        }
                        dialogBoxTextTransport.text = country
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads the user's favourite entry for this seller at
            // users/{uid}/NurseriesFavorite/{nurseries}/favorite seller/{currentSellerId}. Only
            // this read sets which favourite button starts out visible. If the read fails, neither
            // button's visibility is changed.
            db.collection("users")
                .document(currentUsersId)
                .collection("NurseriesFavorite")
                .document(arguments?.getString("nurseries").toString())
                .collection("favorite seller")
                .document(item.nurseriesVendor.currentSellerId)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A missing document or field gives null, which becomes "null". That is
                        // not "1", so the add button is shown.
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1") {
                            fcbFavoriteDialogTransport.visibility = View.VISIBLE
                        } else  {
                            fcbAddFavoriteTransport.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Adds a favourite by writing the same map to two places: the user's favorite seller
            // entry and the seller's favorite Subscribers entry for this user. set() replaces any
            // existing document. The buttons switch right away and do not wait for either write to
            // finish.
            fcbAddFavoriteTransport.setOnClickListener {
                val map = hashMapOf(
                    "city" to item.nurseriesVendor.city,
                    "country" to item.nurseriesVendor.country,
                    "state" to item.nurseriesVendor.state,
                    "sector" to arguments?.getString("products").toString(),
                    "phone" to item.nurseriesVendor.phone,
                    "merchant" to item.nurseriesVendor.name,
                    "merchant_uid" to item.nurseriesVendor.currentSellerId,
                    "image" to item.nurseriesVendor.profileImage,
                    "latitude" to item.nurseriesVendor.latitudeVar,
                    "longitude" to item.nurseriesVendor.longitudeVar,
                    "varFavorite" to "1")
                listUser
                    .document(currentUsersId)
                    .collection("NurseriesFavorite")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("favorite seller")
                    .document(item.nurseriesVendor.currentSellerId)
                    .set(map)
                    .addOnSuccessListener {
                        Log.d("TAG", binding.root.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG", binding.root.context.getString(R.string.Error_writing_document), e) }

                listUser
                    .document(item.nurseriesVendor.currentSellerId)
                    .collection("NurseriesFavorite")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(map)
                    .addOnSuccessListener {
                        Log.d("TAG", binding.root.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG", binding.root.context.getString(R.string.Error_writing_document), e) }
                fcbFavoriteDialogTransport.visibility = View.VISIBLE
                fcbAddFavoriteTransport.visibility = View.INVISIBLE

                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // Removes the favourite by deleting both documents that the add button wrote, then
            // flips the buttons back at once. The two deletes are independent, so if one fails the
            // other may still succeed.
            fcbFavoriteDialogTransport.setOnClickListener {
                listUser.document(currentUsersId)
                    .collection("NurseriesFavorite")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("favorite seller")
                    .document(item.nurseriesVendor.currentSellerId)
                    .delete()
                    .addOnSuccessListener {
                        // Deletes reuse the same success string as the writes, so the log does not
                        // tell an add from a removal.
                        Log.d("TAG", binding.root.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", binding.root.context.getString(R.string.Error_writing_document), e)
                    }

                listUser.document(item.nurseriesVendor.currentSellerId)
                    .collection("NurseriesFavorite")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", binding.root.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG", binding.root.context.getString(R.string.Error_writing_document), e) }

                fcbFavoriteDialogTransport.visibility = View.INVISIBLE
                fcbAddFavoriteTransport.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
                transportButton.setOnClickListener {
                    // Uri.encode escapes characters such as + or spaces in the stored phone number
                    // so they survive inside the tel: URI.
                    val number = item.nurseriesVendor.phone
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(number)}"))
                    startActivity(intent)
                    // The dialog is closed after the dialer is launched, so returning to the app
                    // shows the list again.
                    dialogBuilder.dismiss()
                }
                // true tells Groupie that this long press was handled here.
                true // إرجاع true للإشارة إلى أن النقر الطويل تم استهلاكه
        } else {
            false // إرجاع false للإشارة إلى أن النقر الطويل لم يتم استهلاكه
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network or no capabilities gives null, and each comparison then yields false.
     */
    fun isNetworkAvailable(): Boolean {
        // The as cast is to a non-null type, so a null context makes it throw instead of returning
        // false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }
}
