/*
 * Shows the health providers filed under one country, sector and specialization, read live from
 * Firestore, and lets the user open, call or favorite them. The three navigation arguments
 * countryList, health and specialization go into every document path used, and a missing one
 * becomes the text "null" in that path. onCreateView registers a snapshot listener whose documents
 * flow through healthCountryListListener into initRecyclerView, which rebuilds the adapter on each
 * update; onDestroyView removes that listener. onViewCreated sets a localized toolbar title and a
 * back handler, a tap navigates onward with the chosen item, and a long press opens a dialog that
 * reads sector, specialization and favorite state and writes or deletes favorite records for both
 * users.
 */
package com.melvilio.elzajeeldz.fragment.health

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
import com.google.firebase.firestore.DocumentSnapshot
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthCountryListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.HealthList
import com.melvilio.elzajeeldz.recyclerview.health.HealthListItem

/**
 * Keeps the listener registration across view re-creations; the only list state held between
 * snapshots is the current Section and the binding.
 */
class HealthCountryListFragment : Fragment() {

    /**
     * db and firestoreInstance both resolve to the default Firestore instance; reads go through db
     * while favorite writes go through listUser, which is built from firestoreInstance.
     */
    private val db : FirebaseFirestore = Firebase.firestore
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Initialized at construction, which evaluates the lazy firestoreInstance immediately.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once when the fragment is constructed; the !! throws if no user is signed in at that
     * moment, and the value is not refreshed if the account changes later.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Replaced on every snapshot by initRecyclerView; it refers to the section of the adapter
     * currently on screen.
     */
    private var healthCityListSection: Section? = null
    /**
     * Kept so the listener can be removed before a new one is registered and when the view is
     * destroyed, so a re-created view never has two listeners rebuilding the list.
     */
    private var healthCountryListRegistration: ListenerRegistration? = null
    /**
     * Assigned in onCreateView; reading it before that, from any callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHealthCountryListBinding

    override fun onStart() {
        super.onStart()
        // Marks this screen as current; the snapshot listener builds the list only while
        // aFragmentView still holds this exact string, so snapshots arriving after something else
        // changes the value are dropped.
        aFragmentView = "HealthCountryListFragment"

    }
    /**
     * Starts a one-shot read of the country document for the toolbar title and installs a back
     * handler tied to the view lifecycle; neither touches the list, which is driven by the
     * listener registered in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

//      Toolbar
        val docRef = db.collection("maps").document("${arguments?.getString("countryList")}")
        // A one-time get, so later edits to the country document do not change the title until the
        // view is created again.
        docRef.get()
            .addOnSuccessListener { documentSnapshot:DocumentSnapshot? ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // Default title, kept when language matches none of the codes below. If the
                    // host is not an AppCompatActivity or has no action bar, the listener returns
                    // without setting any title.
                    var toolbarName = "Country"
                    if (toolbarName == "Country" && language == "ar" ){
                        // Each branch reads the field named after the language code, and the codes
                        // are distinct, so at most one branch runs. Example: language "fr" sets
                        // the title to the document's "fr" field. A missing field makes getString
                        // return null, and toString turns that into the text "null", which then
                        // becomes the title.
                        toolbarName = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en"){
                        toolbarName = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es"){
                        toolbarName = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr"){
                        toolbarName = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt"){
                        toolbarName = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh"){
                        toolbarName = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi"){
                        toolbarName = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa"){
                        toolbarName = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it"){
                        toolbarName = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi"){
                        toolbarName = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "jv"){
                        toolbarName = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa"){
                        toolbarName = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn"){
                        toolbarName = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru"){
                        toolbarName = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja"){
                        toolbarName = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr"){
                        toolbarName = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de"){
                        toolbarName = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps"){
                        toolbarName = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur"){
                        toolbarName = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms"){
                        toolbarName = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "in"){
                        toolbarName = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk"){
                        toolbarName = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am"){
                        toolbarName = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw"){
                        toolbarName = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko"){
                        toolbarName = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el"){
                        toolbarName = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq"){
                        toolbarName = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl"){
                        toolbarName = documentSnapshot.getString("pl").toString()
                    }
                    if (language == "th"){
                        toolbarName = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te"){
                        toolbarName = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta"){
                        toolbarName = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr"){
                        toolbarName = documentSnapshot.getString("mr").toString()
                    }
                    ((activity as AppCompatActivity?)?.supportActionBar
                        ?: return@addOnSuccessListener).title = toolbarName
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
//      Android On Back
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is registered with viewLifecycleOwner, so it is removed when the view
            // is destroyed. It forwards health and specialization but not countryList.
            val bundle = Bundle()
            bundle.putString("health", "${arguments?.getString("health")}")
            bundle.putString("specialization", "${arguments?.getString("specialization")}")
            // The callback never hands back to the default behaviour, so while the view exists,
            // system back always runs this navigation action.
            view.findNavController().navigate(R.id.action_healthCountryListFragment_to_healthCountryFragment,bundle)
        }
    }

//  Recyclerview health Country List
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //RecyclerView
        healthCountryListRegistration?.remove()
        // Any listener left from an earlier view is removed first, so re-creating the view keeps
        // exactly one. The listener is registered before binding is assigned; this relies on
        // Firestore delivering snapshots asynchronously, after this method returns, because
        // initRecyclerView reads binding.
        healthCountryListRegistration = healthCountryListListener(::initRecyclerView)
        binding = FragmentHealthCountryListBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching initRecyclerView after the view
        // is gone; setting null leaves nothing for onCreateView to remove next time.
        healthCountryListRegistration?.remove()
        healthCountryListRegistration = null
        super.onDestroyView()
    }
    /**
     * Listens to maps/{countryList}/health/{health}/health/{specialization}/health and passes each
     * snapshot's converted items to onListen. Example: arguments A, B and C give
     * maps/A/health/B/health/C/health. An error ends the callback silently, leaving the last shown
     * list in place.
     */
    private fun healthCountryListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("maps").document("${arguments?.getString("countryList")}").collection("health").document("${arguments?.getString("health")}").collection("health").document("${arguments?.getString("specialization")}").collection("health")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                // Snapshots are skipped, not queued, while aFragmentView differs, so after the
                // value is restored the list updates only when the next snapshot arrives.
                if (aFragmentView == "HealthCountryListFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id becomes the item's id. Documents for which toObject
                        // returns null are skipped by return@forEach, which moves on to the next
                        // document rather than ending the loop. requireActivity throws if the
                        // fragment is detached when a snapshot arrives.
                        items.add(HealthListItem(it.id,it.toObject(HealthList::class.java)?:return@forEach,requireActivity()))
                    }
                    // An empty collection still reaches onListen with an empty list, which shows
                    // an empty RecyclerView.
                    onListen(items)
                }
            }
    }
    /**
     * Builds a new LinearLayoutManager, GroupAdapter and Section on every snapshot and swaps them
     * in, so scroll position is not carried across updates.
     */
    private fun initRecyclerView(item: List<Item>) {
        val healthCountryListRecyclerView = binding.healthCountryListRecyclerView
        healthCountryListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val healthCityList = GroupAdapter<GroupieViewHolder>().apply {
                // Stored in the field as well as added to the adapter, so the field refers to the
                // section now on screen.
                healthCityListSection = Section(item)
                healthCityListSection?.let { add(it) }
                // The listeners are properties of the fragment, so every rebuilt adapter shares
                // the same click handling.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = healthCityList
        }
    }
//  Item onClick and Item longClick
    val onItemClick = OnItemClickListener { item, view ->
        if (item !is HealthListItem) { return@OnItemClickListener }
        // Only HealthListItem rows react; the Toast shows the merchant name before navigating.
        Toast.makeText(context, item.healthList.merchant, Toast.LENGTH_SHORT).show()
        val bundle = Bundle()
        // The row's uid, which came from the Firestore document id in healthCountryListListener,
        // is passed as currentSellerId, and the three path arguments are passed on unchanged.
        bundle.putString("currentSellerId",item.uid)
        bundle.putString("health","${arguments?.getString("health")}")
        bundle.putString("specialization", "${arguments?.getString("specialization")}")
        bundle.putString("countryList", "${arguments?.getString("countryList")}")
        view.findNavController().navigate(R.id.action_animalExhibitorStateFragment_to_animalExhibitorStateListFragment, bundle)
    }
    /**
     * Opens a dialog for the provider and fills it from four sources: the item itself, the sector
     * document, the specialization document and the current user's favorite record. Each of the
     * three reads updates its own view when it returns, so at first the dialog shows only the name
     * and image.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item !is HealthListItem) { return@OnItemLongClickListener false}
        Toast.makeText(context, item.healthList.merchant + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()
        // Inflated with a null parent because the AlertDialog supplies the container for the view.
        val mDialogView = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list,null)
        val dialogBoxTransportImage = mDialogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
        val dialogBosTransportTextName = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
        val dialogBosTransportTextTransport = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
        val dialogBosTransportTextType = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
        val dialogBosTransportButtonPhone = mDialogView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
        val fcbAddFavoriteDialogTransportListInfo = mDialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
        val fcbFavoriteDialogTransportListInfo = mDialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)
        // show() builds and displays the dialog; the returned instance is kept so the phone button
        // can dismiss it.
        val mAlertDialog = AlertDialog.Builder(context).setView(mDialogView).setTitle(item.healthList.merchant).show()
        // A non-empty image field is treated as a Storage path and loaded through Glide, with the
        // placeholder shown until it loads; an empty field shows the placeholder directly.
        if (item.healthList.image.isNotEmpty()) {
            val storageReference = storageInstance.getReference(item.healthList.image)
            GlideApp.with(requireContext()).load(storageReference).placeholder(R.drawable.image_ss).into(dialogBoxTransportImage)
        } else {
            dialogBoxTransportImage.setImageResource(R.drawable.image_ss)
        }
        dialogBosTransportTextName.text = item.healthList.merchant
//      Transport
        val docRef = db.collection("health").document("${arguments?.getString("health")}")
        docRef.get()
            .addOnSuccessListener { documentSnapshot:DocumentSnapshot? ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // Example: language "de" shows the document's "de" field; a code not listed
                    // below leaves the literal "Country", and a missing field shows "null".
                    var transport = "Country"
                    if (transport == "Country" && language == "ar" ){
                        transport = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en"){
                        transport = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es"){
                        transport = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr"){
                        transport = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt"){
                        transport = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh"){
                        transport = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi"){
                        transport = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa"){
                        transport = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it"){
                        transport = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi"){
                        transport = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "jv"){
                        transport = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa"){
                        transport = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn"){
                        transport = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru"){
                        transport = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja"){
                        transport = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr"){
                        transport = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de"){
                        transport = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps"){
                        transport = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur"){
                        transport = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms"){
                        transport = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "in"){
                        transport = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk"){
                        transport = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am"){
                        transport = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw"){
                        transport = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko"){
                        transport = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el"){
                        transport = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq"){
                        transport = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl"){
                        transport = documentSnapshot.getString("pl").toString()
                    }
                    if (language == "th"){
                        transport = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te"){
                        transport = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta"){
                        transport = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr"){
                        transport = documentSnapshot.getString("mr").toString()
                    }
                    // Set whenever the read returns, even if the dialog was closed in the
                    // meantime.
                    dialogBosTransportTextTransport.text = transport
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        dialogBosTransportTextName.text = item.healthList.merchant
        // The specialization name lives under health/{health}/health/{specialization} and is
        // written to the type text by the same language lookup.
        val docRef2 = db.collection("health").document("${arguments?.getString("health")}").collection("health").document("${arguments?.getString("specialization")}")
        docRef2.get()
            .addOnSuccessListener { documentSnapshot:DocumentSnapshot? ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // Same choice as above: language "ja" shows the "ja" field, and an unlisted
                    // code keeps "Country".
                    var specialization = "Country"
                    if (specialization == "Country" && language == "ar" ){
                        specialization = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en"){
                        specialization = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es"){
                        specialization = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr"){
                        specialization = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt"){
                        specialization = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh"){
                        specialization = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi"){
                        specialization = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa"){
                        specialization = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it"){
                        specialization = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi"){
                        specialization = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "jv"){
                        specialization = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa"){
                        specialization = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn"){
                        specialization = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru"){
                        specialization = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja"){
                        specialization = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr"){
                        specialization = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de"){
                        specialization = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps"){
                        specialization = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur"){
                        specialization = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms"){
                        specialization = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "in"){
                        specialization = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk"){
                        specialization = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am"){
                        specialization = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw"){
                        specialization = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko"){
                        specialization = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el"){
                        specialization = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq"){
                        specialization = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl"){
                        specialization = documentSnapshot.getString("pl").toString()
                    }
                    if (language == "th"){
                        specialization = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te"){
                        specialization = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta"){
                        specialization = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr"){
                        specialization = documentSnapshot.getString("mr").toString()
                    }
                    dialogBosTransportTextType.text = specialization
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Declared outside the listener and captured by it; only the read callback assigns it.
        var varFavorite: Any? = null
        // The favorite record is keyed by the merchant's uid under the current user's tree, the
        // same path the add and remove buttons write and delete.
        val docRef3 = db.collection("users").document(currentUsersId).collection("HealthFavorite").document("${arguments?.getString("health")}").collection("favorite seller").document(item.healthList.merchant_uid)
        docRef3.get()
            .addOnSuccessListener { documentSnapshot:DocumentSnapshot? ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // A missing document or field makes getString return null, and toString turns
                    // that into the text "null". Only the exact string "1" shows the filled
                    // favorite button; anything else, "null" included, shows the add button.
                    varFavorite = documentSnapshot.getString("varFavorite").toString()
                    if (varFavorite == "1") {
                        fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                    } else {
                        fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                    }
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // If the read fails, the add button is shown, so the user can still mark the
                // provider.
                fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
            }
        // Writes the same map twice: under the current user in "favorite seller", keyed by
        // merchant_uid, and under the merchant in "favorite Subscribers", keyed by the current
        // user. set replaces any existing document, so adding again overwrites it rather than
        // creating a duplicate. The two writes are independent, so one can succeed while the other
        // fails.
        fcbAddFavoriteDialogTransportListInfo.setOnClickListener {
            // sector stores the health argument, and varFavorite "1" is the value the favorite
            // read above checks for.
            val favoriteUser = hashMapOf(
                "city" to item.healthList.city,
                "country" to item.healthList.country,
                "state" to item.healthList.state,
                "sector" to "${arguments?.getString("health")}",
                "phone" to item.healthList.phone,
                "merchant" to item.healthList.merchant,
                "merchant_uid" to item.healthList.merchant_uid,
                "image" to item.healthList.image,
                "latitude" to item.healthList.latitudeVar,
                "longitude" to item.healthList.longitudeVar,
                "varFavorite" to "1"
            )
            // The log lines are guarded by isAdded because getString needs an attached fragment,
            // and these callbacks can arrive after the fragment is removed.
            listUser.document(currentUsersId).collection("HealthFavorite").document("${arguments?.getString("health")}").collection("favorite seller").document(item.healthList.merchant_uid)
                .set(favoriteUser)
                .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }
            listUser.document(item.healthList.merchant_uid).collection("HealthFavorite").document("${arguments?.getString("health")}").collection("favorite Subscribers").document(currentUsersId)
                .set(favoriteUser)
                .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }
            // The buttons flip at once without waiting for either write, so the dialog shows the
            // favorite state even if a write later fails.
            fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
            fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
            Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // Deletes both mirrored documents. In Firestore, deleting a document that does not exist
        // still succeeds, so a second press of remove raises no failure.
        fcbFavoriteDialogTransportListInfo.setOnClickListener {
            listUser.document(currentUsersId).collection("HealthFavorite").document("${arguments?.getString("health")}").collection("favorite seller").document(item.healthList.merchant_uid)
                .delete()
                .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }
            listUser.document(item.healthList.merchant_uid).collection("HealthFavorite").document("${arguments?.getString("health")}").collection("favorite Subscribers").document(currentUsersId)
                .delete()
                .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }
            // As with adding, the buttons flip back without waiting for the deletes.
            fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
            fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
            Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        dialogBosTransportButtonPhone.setOnClickListener {
            val phone = item.healthList.phone
            // Uri.encode escapes characters such as '+' and spaces, so "+213 5" becomes
            // "tel:%2B213%205". ACTION_DIAL only opens the dialer with the number filled in; it
            // does not place the call.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:"+Uri.encode(phone))
            }
            startActivity(intent)
            // The dialog is closed once the dialer has been started.
            mAlertDialog.dismiss()
        }
        // Returning true marks the long press as handled, so no click is delivered for the same
        // gesture.
        true
    }
//  Network availability
    fun isNetworkAvailable(): Boolean {
        // Requires an attached fragment: if context is null, the cast of null to
        // ConnectivityManager throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A null active network gives null capabilities, which returns false.
        if (capabilities != null) {
            // Only Wi-Fi, cellular or Ethernet transport counts as available, and any other
            // transport returns false. This checks the transport only, not whether the network
            // actually reaches the internet.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
                else -> return false
            }
        }
        return false

    }
}
