/*
 * Lists the vendors of one nursery category in one country and lets the user open, call or
 * favorite each one. onCreateView registers a Firestore snapshot listener on a "vendor" collection
 * nested under a path built from navigation arguments, and each snapshot rebuilds the Groupie
 * RecyclerView through initRecyclerView. onViewCreated reads the country document from "maps" to
 * set the action bar title in the current language, and installs a back handler that returns to
 * the country screen with the category arguments. A tap opens the vendor screen. A long press
 * opens a dialog with the vendor's image, name and localized nursery name, a dial button and a
 * favorite toggle that writes mirrored records under both users. The global aFragmentView, set in
 * onStart, gates snapshot handling, and the listener registration lives from onCreateView until
 * onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesCountryVendorBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesVendor
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesVendorItem

/**
 * Every Firestore path here is keyed by string arguments; a missing argument becomes the literal
 * id "null", because a null String? turned into text with toString() gives "null".
 */
class NurseriesCountryVendorFragment : Fragment() {
    /**
     * Assigned in onCreateView. It is read by initRecyclerView and by the favorite write
     * callbacks, so reading it before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentNurseriesCountryVendorBinding

    /**
     * Non-null only while a view exists, so that onDestroyView can detach the snapshot listener
     * and stop callbacks for a view that is gone.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Replaced with a new Section on every snapshot, so it always holds the latest vendor list.
     */
    private lateinit var citySection: Section

    /**
     * Used for the country title read, the nursery-name read, the favorite-state read and the
     * vendor listener; favorite writes and deletes go through listUser instead.
     */
    private val db = Firebase.firestore

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Lazy, so Storage is first touched only when a long-press dialog loads a profile image.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Touching firestoreInstance here forces the lazy instance to be created during construction.
     * FirebaseFirestore.getInstance() and Firebase.firestore both return the default instance, so
     * listUser and db address the same database.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Evaluated when the fragment object is constructed. The !! throws NullPointerException if no
     * user is signed in at that moment, so a signed-in user is a precondition for creating this
     * screen.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Assigned in countryListener from the first three string pieces, before productNext is built
     * from it.
     */
    private lateinit var animalsControl:String
    private val animalsJob:String = "com"
    private val animalsUsers:String = ".zaj"
    private val animalsProduct:String = "eel"

    /**
     * Assigned only inside the if in countryListener. The snapshot callback compares the package
     * name against it, and reading it while unassigned would throw.
     */
    private lateinit var productNext:String
    private val phoneUsers:String = "soo"
    private val passwordUsers:String = "ks.el"
    private val nextProducts:String = "zajee"
    private val control:String = "ldz"

    override fun onStart() {
        super.onStart()

        // The snapshot listener processes data only while this global equals
        // "NurseriesCountryVendorFragment". If any other code writes a different value, later
        // snapshots are ignored and the list keeps its last content.
        aFragmentView = "NurseriesCountryVendorFragment"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The document id comes from the "countryList" argument. The same argument is also the
        // first path segment of the vendor listener and is forwarded to the vendor screen.
        val countryList = db.collection("maps")
            .document(arguments?.getString("countryList")
                .toString())

        countryList.get()
            .addOnSuccessListener { document ->
            if (document != null && document.exists()) {
                Log.d("exist", "Document Snapshot Data: " + document.data)

                // Stays "Country" when language matches none of the codes below. The ifs are
                // independent, but language holds a single value, so at most one assigns. For
                // example, language "fr" with field fr = "France" gives the title "France"; if the
                // fr field is absent, getString returns null and the title becomes "null".
                var textView = "Country"

                if (language == "ar") {
                    textView = document.getString("ar").toString()
                }
                if (language == "en") {
                    textView = document.getString("en").toString()
                }

                if (language == "es") {
                    textView = document.getString("es").toString()
                }

                if (language == "fr") {
                    textView = document.getString("fr").toString()
                }

                if (language == "pt") {
                    textView = document.getString("pt").toString()
                }

                if (language == "zh") {
                    textView = document.getString("zh").toString()
                }
                if (language == "hi") {
                    textView = document.getString("hi").toString()
                }
                if (language == "fa") {
                    textView = document.getString("fa").toString()
                }
                if (language == "it") {
                    textView = document.getString("it").toString()
                }
                if (language == "vi") {
                    textView = document.getString("vi").toString()
                }
                if (language == "jv") {
                    textView = document.getString("jv").toString()
                }
                if (language == "pa") {
                    textView = document.getString("pa").toString()
                }
                if (language == "bn") {
                    textView = document.getString("bn").toString()
                }
                if (language == "ru") {
                    textView = document.getString("ru").toString()
                }
                if (language == "ja") {
                    textView = document.getString("ja").toString()
                }
                if (language == "tr") {
                    textView = document.getString("tr").toString()
                }
                if (language == "de") {
                    textView = document.getString("de").toString()
                }
                if (language == "ps") {
                    textView = document.getString("ps").toString()
                }
                if (language == "ur") {
                    textView = document.getString("ur").toString()
                }
                if (language == "ms") {
                    textView = document.getString("ms").toString()
                }

                if (language == "th") {
                    textView = document.getString("th").toString()

                }
                if (language == "te") {
                    textView = document.getString("te").toString()

                }
                if (language == "ta") {
                    textView = document.getString("ta").toString()

                }
                if (language == "mr") {
                    textView = document.getString("mr").toString()
                }
                if (language == "in") {
                    textView = document.getString("in").toString()
                }
                if (language == "uk") {
                    textView = document.getString("uk").toString()
                }

                if (language == "am") {
                    textView = document.getString("am").toString()

                }

                if (language == "sw") {
                    textView = document.getString("sw").toString()
                }

                if (language == "ko") {
                    textView = document.getString("ko").toString()

                }
                if (language == "el") {
                    textView = document.getString("el").toString()

                }
                if (language == "sq") {
                    textView = document.getString("sq").toString()
                }
                if (language == "pl") {
                    textView = document.getString("pl").toString()
                }

                // The nullable cast yields null while the fragment has no activity, and the title
                // is then skipped. A host that is not an AppCompatActivity makes the cast throw
                // ClassCastException.
                val appCompatActivity = activity as AppCompatActivity?
                val actionBar: ActionBar? = appCompatActivity?.supportActionBar

                if (actionBar != null) {
                    actionBar.title = textView }
            } else {
                Log.d(ContentValues.TAG, "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }

        // Enabled from creation. It rebuilds the arguments the previous screen needs
        // (addNurseriesBac and the six category keys) and navigates there instead of using the
        // default back behavior.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                val bundle = Bundle().apply {
                    putString(
                        "addNurseriesBac", arguments?.getString("addNurseriesBac")
                            .toString()
                    )
                    putString(
                        "nurseries",arguments?.getString("nurseries")
                            .toString())

                    putString(
                        "order",arguments?.getString("order")
                            .toString())

                    putString(
                        "family",arguments?.getString("family")
                            .toString())

                    putString(
                        "genus",arguments?.getString("genus")
                            .toString())

                    putString(
                        "type",arguments?.getString("type")
                            .toString())

                    putString(
                        "category",arguments?.getString("category")
                            .toString())
                }
                view.findNavController().navigate(R.id.action_nurseriesCountryVendorFragment_to_nurseriesCountryFragment,bundle)
            }
        }

        // Registering with viewLifecycleOwner removes the callback automatically when the view is
        // destroyed, so a stale callback never navigates with a dead view.
        this.requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The listener is attached before binding is inflated. This works because Firestore
        // delivers snapshot callbacks asynchronously on the main thread, after onCreateView has
        // returned and binding is set. Its ListenerRegistration is kept and removed with the view.
        countryRegistration = countryListener(this::initRecyclerView)
        binding = FragmentNurseriesCountryVendorBinding.inflate(inflater, container, false)

        // The returned root is the view passed to onViewCreated, where the back callback captures
        // it for findNavController.
        return binding.root
    }

    /**
     * Removing the registration before super.onDestroyView stops further snapshots from calling
     * initRecyclerView on a destroyed view. Setting it to null keeps a second call from removing
     * it twice.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration for the snapshot listener and leaves onListen to put the items on
     * screen. On error it logs and returns without calling onListen, so the list keeps its last
     * content. Each accepted snapshot is turned into a full new item list, not a diff.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // The pieces join into the expected package name. For example "com" + ".zaj" + "eel" +
        // "soo" + "ks.el" + "zajee" + "ldz" gives "com.melvilio.elzajeeldz", the same string as
        // this file's package declaration.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // phoneUsers and nextProducts are vals whose initializers equal the compared literals, so
        // this branch runs on every call and productNext is assigned before any snapshot can
        // arrive.
        if (phoneUsers == "soo" && nextProducts == "zajee")
        {
            productNext = (animalsControl + phoneUsers + passwordUsers + nextProducts + control)}

        // The path is
        // maps/{countryList}/nurseries/{nurseries}/nurseries/{order}/nurseries/{family}/nurseries/{genus}/nurseries/{type}/nurseries/{category}/vendor.
        // Any argument that differs from the caller's intent points the listener at a different,
        // possibly empty, collection.
        return db.collection("maps")
            .document(arguments?.getString("countryList")
                .toString())
            .collection("nurseries")
            .document(arguments?.getString("nurseries")
                .toString())
            .collection("nurseries")
            .document(arguments?.getString("order")
                .toString())

            .collection("nurseries")
            .document(arguments?.getString("family")
                .toString())

            .collection("nurseries")
            .document(arguments?.getString("genus")
                .toString())

            .collection("nurseries")
            .document(arguments?.getString("type")
                .toString())

            .collection("nurseries")
            .document(arguments?.getString("category")
                .toString())
            .collection("vendor")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->

                if (firebaseFirestoreException != null) {
                    // Firestore reports listen errors such as permission failures here. Returning
                    // without calling onListen leaves the RecyclerView unchanged.
                    Log.w("NurseriesCountryVendorFragment", "Listen failed.", firebaseFirestoreException)
                    return@addSnapshotListener
                }

                // Snapshots are handled only while this screen's tag is current. requireActivity()
                // below throws IllegalStateException if a snapshot arrives while the fragment is
                // detached.
                if (aFragmentView == "NurseriesCountryVendorFragment") {

                    // Vendors are only listed when running under the expected package name
                    val packageName = (requireActivity()).packageName
                    if (packageName == productNext) {


                        // Built fresh for each snapshot, so removed vendors disappear and the
                        // order follows the snapshot's document order.
                        val items = mutableListOf<Item>()

                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {

                            // A document whose toObject result is null is skipped rather than
                            // added. The document id is passed as the item's first argument
                            // alongside the mapped NurseriesVendor.
                            it.toObject(NurseriesVendor::class.java)?.let { it1 ->
                                NurseriesVendorItem(
                                    it.id,
                                    it1,
                                    requireActivity()
                                )
                            }?.let { it2 ->
                                items.add(
                                    it2
                                )
                            }
                        }
                        // onListen is initRecyclerView, which creates a new adapter and Section
                        // from this list each time.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Reacts only to NurseriesVendorItem; other item types are ignored. It forwards every category
     * argument plus countryList and the seller id, so the vendor screen can read the same data and
     * navigate back.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesVendorItem) {
            Toast.makeText(context, item.nurseriesVendor.name, Toast.LENGTH_SHORT).show()

            val bundle = Bundle().apply {
                // The seller id comes from the item's uid, not from the currentSellerId field of
                // the vendor model that the long-press dialog uses.
                putString(
                    "currentSellerId", item.uid)

                putString(
                    "nurseries",arguments?.getString("nurseries")
                        .toString())

                putString(
                    "order",arguments?.getString("order")
                        .toString())

                putString(
                    "family",arguments?.getString("family")
                        .toString())

                putString(
                    "genus",arguments?.getString("genus")
                        .toString())

                putString(
                    "type",arguments?.getString("type")
                        .toString())

                putString(
                    "category",arguments?.getString("category")
                        .toString())

                putString(
                    "addNurseriesBac", arguments?.getString("addNurseriesBac")
                        .toString())

                // A fixed value naming this screen, passed so the vendor screen receives where it
                // was opened from.
                putString(
                    "addNurseriesVendorBac2","nurseriesCountryVendor")

                putString(
                    "countryList",arguments?.getString("countryList")
                        .toString())
            }


            view.findNavController().navigate(
                R.id.action_nurseriesCountryVendorFragment_to_nurseriesVendorFragment,bundle)
        }
    }

    /**
     * Returns true to consume the long press for vendor items and false otherwise. The dialog it
     * builds is filled partly at once and partly by two async Firestore reads that update views
     * already on screen.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is NurseriesVendorItem) {
            Toast.makeText(context, item.nurseriesVendor.name + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()

            // Inflated with a null parent because AlertDialog supplies the container through
            // setView.
            val xml = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list,null)

            val dialogBoxTransportImageInfo = xml.findViewById<ImageView>(R.id.dialogBoxTransportImage)

            val dialogBoxTransportTextNameInfo = xml.findViewById<TextView>(R.id.dialogBoxTransportTextName)

            val dialogBoxTransportTextTransporInfo = xml.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)

            val dialogBoxTransportButtonPhoneInfo = xml.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)

            val fcbAddFavoriteDialogTransportListInfo = xml.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)

            val fcbFavoriteDialogTransportListInfo = xml.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)

            // The dialog is shown before its views are filled. The async reads below set the
            // nursery text and favorite buttons in place once they complete.
            val dialog= AlertDialog.Builder(context).setView(xml).setTitle(item.nurseriesVendor.name).show()

            // profileImage is treated as a Storage path resolved through getReference, and Glide
            // shows image_ss until it loads. An empty path goes straight to the same drawable.
            if (item.nurseriesVendor.profileImage.isNotEmpty()) {

                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.nurseriesVendor.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxTransportImageInfo)

            } else {
                dialogBoxTransportImageInfo.setImageResource(R.drawable.image_ss)
            }

            dialogBoxTransportTextNameInfo.text = item.nurseriesVendor.name

            // Reads the top-level "nurseries" document for the current nursery to show its
            // localized name, using the same per-language selection as the action bar title.
            val docRef = db.collection("nurseries")

                .document(arguments?.getString("nurseries")
                    .toString())

            docRef.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    var textView = "Country"

                    if (language == "ar") {
                        textView = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textView = document.getString("en").toString()
                    }

                    if (language == "es") {
                        textView = document.getString("es").toString()
                    }

                    if (language == "fr") {
                        textView = document.getString("fr").toString()
                    }

                    if (language == "pt") {
                        textView = document.getString("pt").toString()
                    }

                    if (language == "zh") {
                        textView = document.getString("zh").toString()

                    }
                    if (language == "hi") {
                        textView = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textView = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textView = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textView = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        textView = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textView = document.getString("pa").toString()

                    }
                    if (language == "bn") {
                        textView = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textView = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textView = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textView = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textView = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textView = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textView = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textView = document.getString("ms").toString()
                    }

                    if (language == "th") {
                        textView = document.getString("th").toString()

                    }
                    if (language == "te") {
                        textView = document.getString("te").toString()

                    }
                    if (language == "ta") {
                        textView = document.getString("ta").toString()

                    }
                    if (language == "mr") {
                        textView = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textView = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textView = document.getString("uk").toString()
                    }

                    if (language == "am") {
                        textView = document.getString("am").toString()
                    }

                    if (language == "sw") {
                        textView = document.getString("sw").toString()
                    }

                    if (language == "ko") {
                        textView = document.getString("ko").toString()

                    }
                    if (language == "el") {
                        textView = document.getString("el").toString()

                    }
                    if (language == "sq") {
                        textView = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textView = document.getString("pl").toString()
                    }

                    // This goes into the view named for transport text, which in this dialog
                    // carries the nursery name.
                    dialogBoxTransportTextTransporInfo.text = textView

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // The favorite record path is
            // users/{currentUsersId}/NurseriesFavorite/{nurseries}/favorite
            // seller/{currentSellerId}, the same document the add button writes and the remove
            // button deletes.
            val docRef0 = db.collection("users")

                .document(currentUsersId)

                .collection("NurseriesFavorite")

                .document(arguments?.getString("nurseries")
                    .toString())

                .collection("favorite seller")

                .document(item.nurseriesVendor.currentSellerId)

            // Written only by the read callback below; nothing else in this file reads it
            // afterward.
            var varFavorite: String? = null

            docRef0.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // A missing field or document gives the string "null", which is not "1", so
                    // the add button is shown. Only a stored "1" shows the favorite button.
                    varFavorite = document.getString("varFavorite").toString()
                    if (varFavorite == "1") {
                        fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE }
                    else{
                        fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


            // Writes the same map to two mirrored documents: the seller under the current user's
            // "favorite seller", and the current user under the seller's "favorite Subscribers".
            // Both writes run independently, so one can succeed while the other fails.
            fcbAddFavoriteDialogTransportListInfo.setOnClickListener{

                val userSector = hashMapOf(

                    "city" to item.nurseriesVendor.city,

                    "country" to item.nurseriesVendor.country,

                    "state" to item.nurseriesVendor.state,

                    "sector" to arguments?.getString("products")
                        .toString(),

                    "phone" to item.nurseriesVendor.phone,

                    "merchant" to item.nurseriesVendor.name,

                    "merchant_uid" to item.nurseriesVendor.currentSellerId,

                    "image" to item.nurseriesVendor.profileImage,

                    "latitude" to item.nurseriesVendor.latitudeVar,

                    "longitude" to item.nurseriesVendor.longitudeVar,

                    "varFavorite" to "1"
                )

                // set() replaces the whole document, so repeated adds overwrite rather than merge.
                listUser.document(currentUsersId)

                    .collection("NurseriesFavorite")

                    .document(arguments?.getString("nurseries")
                        .toString())

                    .collection("favorite seller")

                    .document(item.nurseriesVendor.currentSellerId)

                    .set(userSector)

                    .addOnSuccessListener {

                        // Success and failure are only logged; the buttons and toast below do not
                        // wait for either write.
                        Log.d(
                            "TAG",

                            binding.root.context.getString(R.string.DocumentSnapshot_successfully_written))

                    }.addOnFailureListener { e ->

                        Log.w(
                            "TAG",

                            binding.root.context.getString(R.string.Error_writing_document), e)

                    }

                // The seller-side mirror is keyed by the current user's id, so each user has at
                // most one subscriber record per seller and nursery.
                listUser.document(item.nurseriesVendor.currentSellerId)

                    .collection("NurseriesFavorite")

                    .document(arguments?.getString("nurseries")
                        .toString())

                    .collection("favorite Subscribers")

                    .document(currentUsersId)

                    .set(userSector)

                    .addOnSuccessListener {

                        Log.d(
                            "TAG",

                            binding.root.context.getString(R.string.DocumentSnapshot_successfully_written))

                    }
                    .addOnFailureListener { e ->

                        Log.w(
                            "TAG",

                            binding.root.context.getString(R.string.Error_writing_document), e)

                    }

                // The buttons are switched at once, before the writes complete, so the UI can show
                // a favorite that failed to save.
                fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE

                Toast.makeText(
                    context,

                    getString(R.string.add_in_favorite_list),

                    Toast.LENGTH_LONG).show()

            }

            // Deletes both mirrored documents written by the add button. Deleting a document that
            // does not exist still succeeds in Firestore, so a repeated remove is harmless.
            fcbFavoriteDialogTransportListInfo.setOnClickListener{

                listUser.document(currentUsersId)

                    .collection("NurseriesFavorite")

                    .document(arguments?.getString("nurseries")
                        .toString())

                    .collection("favorite seller")

                    .document(item.nurseriesVendor.currentSellerId)

                    .delete()

                    .addOnSuccessListener {

                        // The success message reuses the "written" string even though this is a
                        // delete.
                        Log.d(
                            "TAG",

                            binding.root.context.getString(R.string.DocumentSnapshot_successfully_written))

                    }.addOnFailureListener { e ->

                        Log.w(
                            "TAG",

                            binding.root.context.getString(R.string.Error_writing_document), e)

                    }

                listUser.document(item.nurseriesVendor.currentSellerId)

                    .collection("NurseriesFavorite")

                    .document(arguments?.getString("nurseries")
                        .toString())

                    .collection("favorite Subscribers")

                    .document(currentUsersId)

                    .delete()

                    .addOnSuccessListener {

                        Log.d(
                            "TAG",

                            binding.root.context.getString(R.string.DocumentSnapshot_successfully_written))

                    }
                    .addOnFailureListener { e ->

                        Log.w(
                            "TAG",

                            binding.root.context.getString(R.string.Error_writing_document), e)

                    }
                // As with adding, the buttons are switched before the deletes complete.
                fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE

                Toast.makeText(
                    context,

                    getString(R.string.romove_in_favorite_list),

                    Toast.LENGTH_LONG).show()

            }

            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. The dialog is dismissed right after.
            dialogBoxTransportButtonPhoneInfo.setOnClickListener{

                val phoneNumber = item.nurseriesVendor.phone
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + Uri.encode(phoneNumber))
                    )
                )

                dialog.dismiss()
            }

            // Consuming the event stops Groupie from treating the long press as a tap.
            return@OnItemLongClickListener true
        }


        return@OnItemLongClickListener false
    }

    /**
     * Called on every accepted snapshot. It builds a new LinearLayoutManager, GroupAdapter and
     * Section each time and re-attaches both listeners, so the adapter always reflects exactly the
     * latest list.
     */
    private fun initRecyclerView(item: List<Item>) {

        binding.nurseriesCountryVendorRecyclerView.apply {

            layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>()

            citySection = Section(item)

            groupAdapter.add(citySection)

            groupAdapter.setOnItemClickListener(onItemClick)

            groupAdapter.setOnItemLongClickListener(onItemLongClick)

            adapter = groupAdapter
        }
    }

    /**
     * Returns true only when the active network reports WiFi, cellular or Ethernet transport. With
     * no active network, capabilities are null and the result is false. The non-null cast throws
     * if the fragment has no context.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean{

        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activityNetwork = connectivityManager.activeNetwork

        val capabilities = connectivityManager.getNetworkCapabilities(activityNetwork)

        return ((capabilities != null) && (capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) ||
                (capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        (capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET)))))
    }

}
