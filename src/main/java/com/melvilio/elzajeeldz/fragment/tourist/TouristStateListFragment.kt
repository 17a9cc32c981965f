/*
 * Shows the tourist places of one state as a live list and lets the user open, inspect and
 * bookmark each one. Three fragment arguments, "tourist", "countryList" and "stateList", name a
 * document path under mapsTourist. onViewCreated reads that state document once to title the
 * action bar, while onCreateView registers a snapshot listener on its "tourist" subcollection that
 * rebuilds the RecyclerView through initRecyclerView on every change. A tap navigates to a detail
 * screen; a long press opens a dialog that reads favorite status and sector, state and city names
 * from further documents. The listener lives from onCreateView to onDestroyView, and its callback
 * acts only while the shared aFragmentView marker, set in onStart, names this screen.
 */
package com.melvilio.elzajeeldz.fragment.tourist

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvilio.elzajeeldz.databinding.FragmentTouristStateListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.TouristList
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristListItem

/**
 * Keeps only the view binding, the current Section and the listener handle as view state. Every
 * localized label is picked by comparing the global language code against a fixed set of codes,
 * one if per code. A code outside that set leaves the variable or view at its default value.
 */
class TouristStateListFragment : Fragment() {

    /**
     * Default Firestore instance, used for the title read, the live list, the favorite check and
     * the dialog lookups; the favorite writes and deletes go through listUser instead.
     */
    private val db = Firebase.firestore
    /**
     * Seven string pieces. cityListener joins them in a fixed order into the package name that the
     * snapshot callback compares with the running app's package name; changing any piece or the
     * order changes that expected value.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned in cityListener before the query is registered, so the callback can always
     * read productNext. Reading either one before cityListener runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Created on first use. storageInstance backs only the dialog image load, while
     * firestoreInstance is first touched by listUser during construction.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Read once, when the fragment object is constructed. The !! throws if no user is signed in,
     * so this screen may only be created after sign-in, and the id stays fixed for the fragment's
     * lifetime even if the account changes later.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Reading firestoreInstance here, at construction, forces the lazy value at once.
     * Firebase.firestore and getInstance() both return the default instance, so db and listUser
     * hit the same database.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * Assigned in onCreateView and used by initRecyclerView from inside snapshot callbacks.
     */
    private lateinit var binding: FragmentTouristStateListBinding
    /**
     * Replaced by a new Section on every snapshot; no other code in this class reads it.
     */
    private lateinit var cityTouristSection : Section
    /**
     * Handle of the live query, kept so onDestroyView can detach it; null while no view exists.
     */
    private var cityRegistration: ListenerRegistration? = null
    /**
     * Marks this screen as the current one in the shared aFragmentView variable. The snapshot
     * callback in cityListener checks this value, so updates that arrive while another screen has
     * overwritten the marker are dropped.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TouristStateListFragment"
    }

    override
    /**
     * Runs two independent setup steps: a one-shot read of the state document for the action bar
     * title, and a back-press override tied to the view.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read with ?.getString(...).toString(), so a missing key becomes the
        // literal text "null" and the query targets a document with that id instead of failing.
        db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
            .collection("tourist").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // get() succeeds with a snapshot even when the document does not exist, so
                    // this branch also runs then; each getString below returns null, which
                    // toString turns into the text "null".
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Default title used when language matches none of the codes below. Example:
                    // with language "fr" the title becomes the document's "fr" field; with an
                    // unlisted code such as "xx" it stays "Country".
                    var stateName = "Country"
                    if (language == "ar") { stateName = document.getString("ar").toString() }
                    if (language == "en") { stateName = document.getString("en").toString() }
                    if (language == "es") { stateName = document.getString("es").toString() }
                    if (language == "fr") { stateName = document.getString("fr").toString() }
                    if (language == "pt") { stateName = document.getString("pt").toString() }
                    if (language == "zh") { stateName = document.getString("zh").toString() }
                    if (language == "hi") { stateName = document.getString("hi").toString() }
                    if (language == "fa") { stateName = document.getString("fa").toString() }
                    if (language == "it") { stateName = document.getString("it").toString() }
                    if (language == "vi") { stateName = document.getString("vi").toString() }
                    if (language == "jv") { stateName = document.getString("jv").toString() }
                    if (language == "pa") { stateName = document.getString("pa").toString() }
                    if (language == "bn") { stateName = document.getString("bn").toString() }
                    if (language == "ru") { stateName = document.getString("ru").toString() }
                    if (language == "ja") { stateName = document.getString("ja").toString() }
                    if (language == "tr") { stateName = document.getString("tr").toString() }
                    if (language == "de") { stateName = document.getString("de").toString() }
                    if (language == "ps") { stateName = document.getString("ps").toString() }
                    if (language == "ur") { stateName = document.getString("ur").toString() }
                    if (language == "ms") { stateName = document.getString("ms").toString() }
                    if (language == "th") { stateName = document.getString("th").toString() }
                    if (language == "te") { stateName = document.getString("te").toString() }
                    if (language == "ta") { stateName = document.getString("ta").toString() }
                    if (language == "mr") { stateName = document.getString("mr").toString() }
                    // Here the code "in" reads the document field named "in"; the item lookups
                    // further down read the TouristList property ind for the same code.
                    if (language == "in") { stateName = document.getString("in").toString() }
                    if (language == "uk") { stateName = document.getString("uk").toString() }
                    if (language == "am") { stateName = document.getString("am").toString() }
                    if (language == "sw") { stateName = document.getString("sw").toString() }
                    if (language == "ko") { stateName = document.getString("ko").toString() }
                    if (language == "el") { stateName = document.getString("el").toString() }
                    if (language == "sq") { stateName = document.getString("sq").toString() }
                    if (language == "pl") { stateName = document.getString("pl").toString() }
                    // The as? cast yields null when the host is not an AppCompatActivity, and a
                    // null action bar skips the title, so neither case throws.
                    val actionbar = (activity as? AppCompatActivity)?.supportActionBar
                    if (actionbar != null) {
                        actionbar.title = stateName
                    }
                } else { Log.d("ContentValues", "No such document") }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

        // Bound to viewLifecycleOwner, so the callback is removed together with the view. It
        // replaces the default back behavior: rather than popping the stack, it navigates to the
        // state screen, passing back only countryList and tourist; stateList is not forwarded.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("tourist", arguments?.getString("tourist").toString())
            view.findNavController().navigate(R.id.action_touristStateListFragment_to_touristStateFragment, bundle)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The query is registered before the layout is inflated. Firestore delivers listener
        // events on the main thread, so the first snapshot cannot reach initRecyclerView before
        // this method has returned and binding is set.
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentTouristStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the listener before super stops callbacks from reaching initRecyclerView and
        // the old binding once the view is gone; setting the field to null lets a later
        // onCreateView register a fresh one.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the package-name check value, then opens a live query on the state's "tourist"
     * subcollection and returns its handle. Every snapshot that passes the checks is mapped into a
     * complete list of TouristListItem and handed to onListen; the list is rebuilt from scratch
     * each time, not diffed against the previous one.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit) : ListenerRegistration {

        // animalsControl is an intermediate prefix and productNext appends the remaining pieces.
        // The if compares two private constants with their own values, so it always holds and
        // productNext is always assigned here.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && (nextProducts == "zajee")){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Same path as the title read in onViewCreated, one level deeper into that state
        // document's "tourist" subcollection.
        return db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
            .collection("tourist").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString())
            .collection("tourist")
            .addSnapshotListener { snapshot, e ->
                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }
                // Updates are discarded while another screen owns aFragmentView, and whenever the
                // app's package name differs from productNext. In both cases onListen is not
                // called and the list keeps whatever it showed last.
                if (aFragmentView == "TouristStateListFragment") {
                    if (requireActivity().packageName == productNext) {
                        // A null snapshot returns before onListen and leaves the list unchanged;
                        // an empty collection instead produces an empty list and clears the
                        // screen.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach { document ->
                            val uid = document.id
                            // Each document is converted to TouristList and wrapped together with
                            // its id and the host activity.
                            document.toObject(TouristList::class.java)?.let { documentToRecipe ->
                                items.add(TouristListItem(uid, documentToRecipe, requireActivity()))
                            }
                        }; onListen(items)
                    }
                }
            }
    }

    /**
     * Called once per accepted snapshot. It installs a fresh layout manager, adapter and Section
     * each time, so scroll position is reset on every remote change, and the two click listeners
     * are attached again to each new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.touristStateListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val myAdapter = GroupAdapter<GroupieViewHolder>()
            cityTouristSection = Section(item)
            myAdapter.add(cityTouristSection)
            myAdapter.setOnItemClickListener(onItemClick)
            myAdapter.setOnItemLongClickListener(onItemLongClick)
            adapter = myAdapter
        }
    }

    /**
     * Opens the detail screen for a tapped place. The toast shows the item's name field for the
     * current language; an unlisted code leaves merchantName empty and shows an empty toast.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item !is TouristListItem) { return@OnItemClickListener }
        // Example: language "de" reads touristList.de. The code "in" reads touristList.ind,
        // because in is a Kotlin keyword and cannot be a plain property name.
        var merchantName = ""
        if (language == "ar") { merchantName = item.touristList.ar }
        if (language == "en") { merchantName = item.touristList.en }
        if (language == "es") { merchantName = item.touristList.es }
        if (language == "fr") { merchantName = item.touristList.fr }
        if (language == "pt") { merchantName = item.touristList.pt }
        if (language == "zh") { merchantName = item.touristList.zh }
        if (language == "hi") { merchantName = item.touristList.hi }
        if (language == "fa") { merchantName = item.touristList.fa }
        if (language == "de") { merchantName = item.touristList.de }
        if (language == "ps") { merchantName = item.touristList.ps }
        if (language == "tr") { merchantName = item.touristList.tr }
        if (language == "bn") { merchantName = item.touristList.bn }
        if (language == "ru") { merchantName = item.touristList.ru }
        if (language == "ja") { merchantName = item.touristList.ja }
        if (language == "jv") { merchantName = item.touristList.jv }
        if (language == "ms") { merchantName = item.touristList.ms }
        if (language == "pa") { merchantName = item.touristList.pa }
        if (language == "vi") { merchantName = item.touristList.vi }
        if (language == "it") { merchantName = item.touristList.it }
        if (language == "ur") { merchantName = item.touristList.ur }
        if (language == "in") { merchantName = item.touristList.ind }
        if (language == "am") { merchantName = item.touristList.am }
        if (language == "sw") { merchantName = item.touristList.sw }
        if (language == "ko") { merchantName = item.touristList.ko }
        if (language == "uk") { merchantName = item.touristList.uk }
        if (language == "sq") { merchantName = item.touristList.sq }
        if (language == "pl") { merchantName = item.touristList.pl }
        if (language == "el") { merchantName = item.touristList.el }
        if (language == "th") { merchantName = item.touristList.th }
        if (language == "ta") { merchantName = item.touristList.ta }
        if (language == "te") { merchantName = item.touristList.te }
        if (language == "mr") { merchantName = item.touristList.mr }
        Toast.makeText(context, merchantName, Toast.LENGTH_SHORT).show()
        // The detail screen receives the whole route plus the tapped place's uid. The "state"
        // argument is passed on under the key "touristBac"; like the others it becomes "null" when
        // absent.
        val bundle = Bundle()
        bundle.putString("touristBac", arguments?.getString("state").toString())
        bundle.putString("tourist", arguments?.getString("tourist").toString())
        bundle.putString("touristUID", item.uid)
        bundle.putString("stateList", arguments?.getString("stateList").toString())
        bundle.putString("countryList", arguments?.getString("countryList").toString())
        // view is the clicked row; findNavController walks up from it to the hosting navigation
        // controller.
        view.findNavController().navigate(R.id.action_touristStateListFragment_to_touristInformationFragment, bundle)
    }

    /**
     * Shows an information dialog for the pressed place and returns true so the press is consumed.
     * Besides showing the dialog it starts four Firestore reads that fill the dialog
     * asynchronously, and wires buttons that write or delete favorites, open the dialer, open a
     * map or close the dialog.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item !is TouristListItem) { return@OnItemLongClickListener false }
        var merchantName = ""
        if (language == "ar") { merchantName = item.touristList.ar }
        if (language == "en") { merchantName = item.touristList.en }
        if (language == "es") { merchantName = item.touristList.es }
        if (language == "fr") { merchantName = item.touristList.fr }
        if (language == "pt") { merchantName = item.touristList.pt }
        if (language == "zh") { merchantName = item.touristList.zh }
        if (language == "hi") { merchantName = item.touristList.hi }
        if (language == "fa") { merchantName = item.touristList.fa }
        if (language == "de") { merchantName = item.touristList.de }
        if (language == "ps") { merchantName = item.touristList.ps }
        if (language == "tr") { merchantName = item.touristList.tr }
        if (language == "bn") { merchantName = item.touristList.bn }
        if (language == "ru") { merchantName = item.touristList.ru }
        if (language == "ja") { merchantName = item.touristList.ja }
        if (language == "jv") { merchantName = item.touristList.jv }
        if (language == "ms") { merchantName = item.touristList.ms }
        if (language == "pa") { merchantName = item.touristList.pa }
        if (language == "vi") { merchantName = item.touristList.vi }
        if (language == "it") { merchantName = item.touristList.it }
        if (language == "ur") { merchantName = item.touristList.ur }
        if (language == "in") { merchantName = item.touristList.ind }
        if (language == "am") { merchantName = item.touristList.am }
        if (language == "sw") { merchantName = item.touristList.sw }
        if (language == "ko") { merchantName = item.touristList.ko }
        if (language == "uk") { merchantName = item.touristList.uk }
        if (language == "sq") { merchantName = item.touristList.sq }
        if (language == "pl") { merchantName = item.touristList.pl }
        if (language == "el") { merchantName = item.touristList.el }
        if (language == "th") { merchantName = item.touristList.th }
        if (language == "ta") { merchantName = item.touristList.ta }
        if (language == "te") { merchantName = item.touristList.te }
        if (language == "mr") { merchantName = item.touristList.mr }
        Toast.makeText(context, merchantName, Toast.LENGTH_SHORT).show()
        // Inflated with a null parent because AlertDialog supplies the container once setView is
        // called.
        val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
        val textName = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
        val textState = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
        val textCity = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
        val textJob = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
        val image = mDialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
        val btnUnderstand = mDialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
        val btnLocation = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
        val btnFavorite = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
        val btnPhone = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
        val btnAddFavorite = mDialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(context)
            .setView(mDialogView)
            .setTitle(item.touristList.en)
        //show dialog
        val  mAlertDialog = mBuilder.show()
        // A non-empty path is resolved as a Cloud Storage reference and loaded through GlideApp,
        // with image_ss shown until the image arrives; an empty path shows image_ss directly
        // without any network call.
        val imagePath = item.touristList.image
        if (imagePath.length > 0) {
            val mImageRef = storageInstance.getReference(imagePath)
            GlideApp.with(requireContext())
                .load(mImageRef)
                .placeholder(R.drawable.image_ss)
                .into(image)
        } else {
            val drawableSs = R.drawable.image_ss
            image.setImageResource(drawableSs)
        }
        // Assigned and tested only inside the read callback below.
        var varFavorite: String? = null
        // The favorite marker lives at users/{current user}/TouristFavorite/{tourist}/favorite
        // seller/{place uid}; the add and remove handlers below build the same path through
        // listUser.
        val docRef = db.collection("users").document(currentUsersId).collection("TouristFavorite")
            .document(arguments?.getString("tourist").toString())
            .collection("favorite seller").document(item.uid)
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // A missing document or field gives "null" through toString, which is not "1",
                    // so the add button is shown. Example: a stored "1" shows btnFavorite. Only
                    // one of the two buttons is made visible here; the other keeps the visibility
                    // set in the layout.
                    varFavorite = document.getString("varFavorite").toString()
                    if (varFavorite == "1") {
                        btnFavorite.visibility = View.VISIBLE
                    } else { btnAddFavorite.visibility = View.VISIBLE }
                } else { Log.d("ContentValues", "No such document")}
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

        // Builds one map with the place's location keys, every localized name, phone, image,
        // coordinates and varFavorite = "1", and writes it to two documents. set replaces any
        // earlier document at each path, so adding the same favorite twice leaves a single copy.
        btnAddFavorite.setOnClickListener {
            val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
            val errorMessage = getString(R.string.Error_writing_document)
            val user = hashMapOf(
                "city" to item.touristList.city,
                "country" to item.touristList.country,
                "state" to item.touristList.state,
                "ar" to item.touristList.ar,
                "en" to item.touristList.en,
                "fr" to item.touristList.fr,
                "pt" to item.touristList.pt,
                "es" to item.touristList.es,
                "zh" to item.touristList.zh,
                "fa" to item.touristList.fa,
                "hi" to item.touristList.hi,
                "de" to item.touristList.de,
                "ps" to item.touristList.ps,
                "tr" to item.touristList.tr,
                "bn" to item.touristList.bn,
                "ru" to item.touristList.ru,
                "ja" to item.touristList.ja,
                "jv" to item.touristList.jv,
                "ms" to item.touristList.ms,
                "pa" to item.touristList.pa,
                "vi" to item.touristList.vi,
                "it" to item.touristList.it,
                "ur" to item.touristList.ur,
                "in" to item.touristList.ind,
                "uk" to item.touristList.uk,
                "pl" to item.touristList.pl,
                "sq" to item.touristList.sq,
                "sw" to item.touristList.sw,
                "am" to item.touristList.am,
                "el" to item.touristList.el,
                "ko" to item.touristList.ko,
                "th" to item.touristList.th,
                "ta" to item.touristList.ta,
                "te" to item.touristList.te,
                "mr" to item.touristList.mr,
                "sector" to arguments?.getString("tourist").toString(),
                "phone" to item.touristList.phone,
                "merchant" to item.touristList.en,
                "merchant_uid" to item.uid,
                "image" to item.touristList.image,
                "latitude" to item.touristList.latitude,
                "longitude" to item.touristList.longitude,
                "varFavorite" to "1"
            )
            // The same document the favorite check above reads, so a later dialog for this place
            // finds varFavorite = "1".
            val docRef = listUser.document(currentUsersId).collection("TouristFavorite")
                .document(arguments?.getString("tourist").toString())
                .collection("favorite seller").document(item.uid)
            docRef.set(user)
                .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }
            // Mirror entry under the place's own users document, keyed by the current user. The ?:
            // null.toString() fallback yields "null", the same text .toString() gives on the other
            // paths, so both documents share the same tourist segment when the argument is
            // missing.
            listUser.document(item.uid).collection("TouristFavorite")
                .document(arguments?.getString("tourist") ?: null.toString())
                .collection("favorite Subscribers").document(currentUsersId)
                .set(user)
                .addOnSuccessListener {
                    Log.d("TAG", writtenMessage)
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", errorMessage, e)
                }
            // The buttons flip immediately, without waiting for either write. A failed write is
            // only logged, so the buttons can disagree with the database until the dialog is
            // opened again.
            btnFavorite.visibility = View.VISIBLE
            btnAddFavorite.visibility = View.GONE
            Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // Deletes both mirrored documents written by the add handler. Firestore treats deleting a
        // document that does not exist as a success, so removing twice causes no error.
        btnFavorite.setOnClickListener{
            val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
            val errorMessage = getString(R.string.Error_writing_document)
            listUser.document(currentUsersId).collection("TouristFavorite")
                .document(arguments?.getString("tourist").toString())
                .collection("favorite seller").document(item.uid).delete()
                .addOnSuccessListener {
                    Log.d("TAG", writtenMessage)
                }
                .addOnFailureListener {
                    e -> Log.w("TAG", errorMessage, e) }
            listUser.document(item.uid)
                .collection("TouristFavorite").document(arguments?.getString("tourist").toString())
                .collection("favorite Subscribers").document(currentUsersId).delete()
                .addOnSuccessListener {
                    Log.d("TAG", writtenMessage)
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", errorMessage, e)
                }
            btnFavorite.visibility = View.GONE
            btnAddFavorite.visibility = View.VISIBLE
            Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // Set synchronously from the name chosen above, before any of the asynchronous reads
        // complete.
        textName.text = merchantName
        btnPhone.setOnClickListener{
            val phone = item.touristList.phone
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission. Uri.encode escapes characters such as # or spaces so they stay part of
            // the number in the tel: URI.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
            startActivity(intent)
        }
        btnUnderstand.setOnClickListener{
            // Closes the dialog; the other buttons leave it open.
            mAlertDialog.dismiss()
        }
        btnLocation.setOnClickListener{
            val latitude = item.touristList.latitude
            val longitude = item.touristList.longitude
            // A coordinate of exactly 0.0 is treated as unset and the button does nothing.
            // Example: latitude 36.7 and longitude 3.0 build a maps search address ending in
            // 36.7,3.0, which is handed to whatever app handles it.
            if (latitude != 0.0  && longitude != 0.0) {
                val intentMaps = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://maps.google.com/maps/search/" + latitude + "," + longitude))
                startActivity(intentMaps)
            }
        }
        //sector details
        db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Fills textJob from the sector document mapsTourist/{tourist} with the same
                    // per-language field lookup; an unlisted code leaves the text as the layout
                    // set it.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") { textJob.text = document.getString("ar").toString() }
                    if (language == "en") { textJob.text = document.getString("en").toString() }
                    if (language == "es") { textJob.text = document.getString("es").toString() }
                    if (language == "fr") { textJob.text = document.getString("fr").toString() }
                    if (language == "pt") { textJob.text = document.getString("pt").toString() }
                    if (language == "zh") { textJob.text = document.getString("zh").toString() }
                    if (language == "hi") { textJob.text = document.getString("hi").toString() }
                    if (language == "fa") { textJob.text = document.getString("fa").toString() }
                    if (language == "it") { textJob.text = document.getString("it").toString() }
                    if (language == "vi") { textJob.text = document.getString("vi").toString() }
                    if (language == "th") { textJob.text = document.getString("th").toString() }
                    if (language == "te") { textJob.text = document.getString("te").toString() }
                    if (language == "ta") { textJob.text = document.getString("ta").toString() }
                    if (language == "mr") { textJob.text = document.getString("mr").toString() }
                    if (language == "jv") { textJob.text = document.getString("jv").toString() }
                    if (language == "pa") { textJob.text = document.getString("pa").toString() }
                    if (language == "bn") { textJob.text = document.getString("bn").toString() }
                    if (language == "ru") { textJob.text = document.getString("ru").toString() }
                    if (language == "ja") { textJob.text = document.getString("ja").toString() }
                    if (language == "tr") { textJob.text = document.getString("tr").toString() }
                    if (language == "de") { textJob.text = document.getString("de").toString() }
                    if (language == "ps") { textJob.text = document.getString("ps").toString() }
                    if (language == "ur") { textJob.text = document.getString("ur").toString() }
                    if (language == "ms") { textJob.text = document.getString("ms").toString() }
                    if (language == "th") { textJob.text = document.getString("th").toString() }
                    if (language == "te") { textJob.text = document.getString("te").toString() }
                    if (language == "ta") { textJob.text = document.getString("ta").toString() }
                    if (language == "mr") { textJob.text = document.getString("mr").toString() }
                    if (language == "in") { textJob.text = document.getString("in").toString() }
                    if (language == "uk") { textJob.text = document.getString("uk").toString() }
                    if (language == "am") { textJob.text = document.getString("am").toString() }
                    if (language == "sw") { textJob.text = document.getString("sw").toString() }
                    if (language == "ko") { textJob.text = document.getString("ko").toString() }
                    if (language == "el") { textJob.text = document.getString("el").toString() }
                    if (language == "sq") { textJob.text = document.getString("sq").toString() }
                    if (language == "pl") { textJob.text = document.getString("pl").toString() }
                } else { Log.d("ContentValues", "No such document") }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
        //city state details
        db.collection("maps").document(item.touristList.country)
            .collection("state").document(item.touristList.state)
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // The state name comes from maps/{country}/state/{state}, keyed by the place's
                    // own country and state fields rather than the route arguments.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") { textState.text = document.getString("ar").toString() }
                    if (language == "en") { textState.text = document.getString("en").toString() }
                    if (language == "es") { textState.text = document.getString("es").toString() }
                    if (language == "fr") { textState.text = document.getString("fr").toString() }
                    if (language == "pt") { textState.text = document.getString("pt").toString() }
                    if (language == "zh") { textState.text = document.getString("zh").toString() }
                    if (language == "hi") { textState.text = document.getString("hi").toString() }
                    if (language == "fa") { textState.text = document.getString("fa").toString() }
                    if (language == "it") { textState.text = document.getString("it").toString() }
                    if (language == "vi") { textState.text = document.getString("vi").toString() }
                    if (language == "th") { textState.text = document.getString("th").toString() }
                    if (language == "te") { textState.text = document.getString("te").toString() }
                    if (language == "ta") { textState.text = document.getString("ta").toString() }
                    if (language == "mr") { textState.text = document.getString("mr").toString() }
                    if (language == "jv") { textState.text = document.getString("jv").toString() }
                    if (language == "pa") { textState.text = document.getString("pa").toString() }
                    if (language == "bn") { textState.text = document.getString("bn").toString() }
                    if (language == "ru") { textState.text = document.getString("ru").toString() }
                    if (language == "ja") { textState.text = document.getString("ja").toString() }
                    if (language == "tr") { textState.text = document.getString("tr").toString() }
                    if (language == "de") { textState.text = document.getString("de").toString() }
                    if (language == "ps") { textState.text = document.getString("ps").toString() }
                    if (language == "ur") { textState.text = document.getString("ur").toString() }
                    if (language == "ms") { textState.text = document.getString("ms").toString() }
                    if (language == "th") { textState.text = document.getString("th").toString() }
                    if (language == "te") { textState.text = document.getString("te").toString() }
                    if (language == "ta") { textState.text = document.getString("ta").toString() }
                    if (language == "mr") { textState.text = document.getString("mr").toString() }
                    if (language == "in") { textState.text = document.getString("in").toString() }
                    if (language == "uk") { textState.text = document.getString("uk").toString() }
                    if (language == "am") { textState.text = document.getString("am").toString() }
                    if (language == "sw") { textState.text = document.getString("sw").toString() }
                    if (language == "ko") { textState.text = document.getString("ko").toString() }
                    if (language == "el") { textState.text = document.getString("el").toString() }
                    if (language == "sq") { textState.text = document.getString("sq").toString() }
                    if (language == "pl") { textState.text = document.getString("pl").toString() }
                } else { Log.d("ContentValues", "No such document") }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
        //city city details
        db.collection("maps").document(item.touristList.country)
            .collection("state").document(item.touristList.state).collection("city")
            .document(item.touristList.city)
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // The city name comes one level deeper, from the state's city subcollection.
                    // The three lookups run concurrently and may finish in any order; each fills
                    // only its own view.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") { textCity.text = document.getString("ar").toString() }
                    if (language == "en") { textCity.text = document.getString("en").toString() }
                    if (language == "es") { textCity.text = document.getString("es").toString() }
                    if (language == "fr") { textCity.text = document.getString("fr").toString() }
                    if (language == "pt") { textCity.text = document.getString("pt").toString() }
                    if (language == "zh") { textCity.text = document.getString("zh").toString() }
                    if (language == "hi") { textCity.text = document.getString("hi").toString() }
                    if (language == "fa") { textCity.text = document.getString("fa").toString() }
                    if (language == "it") { textCity.text = document.getString("it").toString() }
                    if (language == "vi") { textCity.text = document.getString("vi").toString() }
                    if (language == "th") { textCity.text = document.getString("th").toString() }
                    if (language == "te") { textCity.text = document.getString("te").toString() }
                    if (language == "ta") { textCity.text = document.getString("ta").toString() }
                    if (language == "mr") { textCity.text = document.getString("mr").toString() }
                    if (language == "jv") { textCity.text = document.getString("jv").toString() }
                    if (language == "pa") { textCity.text = document.getString("pa").toString() }
                    if (language == "bn") { textCity.text = document.getString("bn").toString() }
                    if (language == "ru") { textCity.text = document.getString("ru").toString() }
                    if (language == "ja") { textCity.text = document.getString("ja").toString() }
                    if (language == "tr") { textCity.text = document.getString("tr").toString() }
                    if (language == "de") { textCity.text = document.getString("de").toString() }
                    if (language == "ps") { textCity.text = document.getString("ps").toString() }
                    if (language == "ur") { textCity.text = document.getString("ur").toString() }
                    if (language == "ms") { textCity.text = document.getString("ms").toString() }
                    if (language == "th") { textCity.text = document.getString("th").toString() }
                    if (language == "te") { textCity.text = document.getString("te").toString() }
                    if (language == "ta") { textCity.text = document.getString("ta").toString() }
                    if (language == "mr") { textCity.text = document.getString("mr").toString() }
                    if (language == "in") { textCity.text = document.getString("in").toString() }
                    if (language == "uk") { textCity.text = document.getString("uk").toString() }
                    if (language == "am") { textCity.text = document.getString("am").toString() }
                    if (language == "sw") { textCity.text = document.getString("sw").toString() }
                    if (language == "ko") { textCity.text = document.getString("ko").toString() }
                    if (language == "el") { textCity.text = document.getString("el").toString() }
                    if (language == "sq") { textCity.text = document.getString("sq").toString() }
                    if (language == "pl") { textCity.text = document.getString("pl").toString() }
                } else { Log.d("ContentValues", "No such document") }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }




        // true reports the long press as handled.
        return@OnItemLongClickListener true
    }

    /**
     * Returns true only when there is an active network whose capabilities include Wi-Fi, cellular
     * or Ethernet transport. No active network, no capabilities, or only another transport give
     * false. ConnectivityManager needs the ACCESS_NETWORK_STATE permission for these queries.
     */
    fun isNetworkAvailable(): Boolean {
        val cm =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when the device has no default network, which ends the check with
        // false.
        val nw = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(nw) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
