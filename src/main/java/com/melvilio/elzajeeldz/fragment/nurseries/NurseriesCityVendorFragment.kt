/*
 * Shows a city's nursery vendors for one chain of country, state, city and nurseries category
 * levels, all passed in as fragment arguments, and lets the user open, favorite or phone a vendor.
 * A Firestore snapshot listener on the matching vendor collection turns each document into a
 * NurseriesVendorItem and hands the list to initRecyclerView, which rebuilds the RecyclerView
 * adapter. The listener is started in onCreateView and removed in onDestroyView, and it acts only
 * while the shared aFragmentView value, set in onStart, still names this fragment. A one-time read
 * sets the action bar title to the city's name in the current language. A long press opens a
 * dialog whose favorite buttons write or delete paired documents under both the user and the
 * seller.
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesCityVendorBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesVendor
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesVendorItem

/**
 * Most Firestore paths below are built from string arguments with `.toString()`, so a missing
 * argument becomes the literal document id "null" and does not throw.
 */
class NurseriesCityVendorFragment : Fragment() {
    /**
     * These seven constant fragments are concatenated in cityListener into productNext, which is
     * then compared with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers =".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Holds only the first three fragments joined; it is assigned at the start of every
     * cityListener call.
     */
    private lateinit var animalsControl: String
    /**
     * Set only inside cityListener's condition; the snapshot callback reads it, so cityListener
     * must have run before any snapshot arrives.
     */
    private lateinit var productNext: String
    private lateinit var binding: FragmentNurseriesCityVendorBinding
    /**
     * db and firestoreInstance both come from the default Firebase app, so reads through db and
     * writes through listUser reach the same database.
     */
    private val db = Firebase.firestore
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * Root for the favorite writes; the user side and the seller side both live under this "users"
     * collection.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * Reassigned on every snapshot in initRecyclerView; nothing else reads it.
     */
    private var citySection: Section? = null
    /**
     * Kept so that onCreateView and onDestroyView can remove the active listener and no two
     * listeners run at once.
     */
    private var cityRegistration: ListenerRegistration? = null
    /**
     * Read once, when the fragment is constructed; the `!!` throws if no user is signed in at that
     * point, so the screen must only be reached after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    override fun onStart() {
        super.onStart()
        // The snapshot callback compares against this exact string, so updates are applied only
        // while this fragment is the last to have reached onStart.
        aFragmentView = "NurseriesCityVendorFragment"
    }
    /**
     * Starts the one-time title lookup and installs the back handler, which is tied to
     * viewLifecycleOwner and so is dropped with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads maps/{countryList}/state/{stateList}/city/{cityList}, the parent of the vendor
        // path that cityListener watches.
        db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // If `language` matches none of the codes below, the title stays "Country". If
                    // a code matches but the document has no field for it, getString gives null
                    // and the title becomes the text "null".
                    var nameTitle: String = "Country"
                    if (language == "ar") {
                        nameTitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        nameTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        nameTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        nameTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        nameTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        nameTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        nameTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        nameTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        nameTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        nameTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        nameTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        nameTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        nameTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        nameTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        nameTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        nameTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        nameTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        nameTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        nameTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        nameTitle = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        nameTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        nameTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        nameTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        nameTitle = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        nameTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        nameTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        nameTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        nameTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        nameTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        nameTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        nameTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        nameTitle = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        nameTitle
                } else {
                    // A missing city document leaves the action bar title unchanged.
                    Log.d(
                        ContentValues.TAG,
                        "No such document"
                    )
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Back navigation depends on three saved preferences. Each missing key reads as the string
        // "false".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            val getIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy",
                AppCompatActivity.MODE_PRIVATE)
            val getIdiosyncrasyCityNam = getIdiosyncrasy.getString("city_idiosyncrasy_nurseries",
                "false").toString()
            val getIdiosyncrasyCountryName = getIdiosyncrasy.getString("country_idiosyncrasy_nurseries",
                "false").toString()
            val getIdiosyncrasyStateName = getIdiosyncrasy.getString("state_idiosyncrasy_nurseries",
                "false").toString()
            // All three "false" (for example, on a device where none were ever saved) goes back to
            // the category screen with only the category chain. Any other stored value goes back
            // to the city list, which also needs country and state.
            if (getIdiosyncrasyCountryName=="false" && getIdiosyncrasyCityNam=="false"
                && getIdiosyncrasyStateName=="false"){
                // The category chain is carried back so the previous screen can be rebuilt. The
                // location arguments are left out on this branch.
                val bundle = Bundle()
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                view.findNavController().navigate(
                    R.id.action_nurseriesCityVendorFragment_to_nurseriesCategoryFragment,
                    bundle
                )
            }else{
                // Same category chain as above, plus countryList and stateList. cityList is
                // omitted because the city screen is where a city is picked.
                val bundle = Bundle()
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("nurseries",arguments?.getString("nurseries").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                view.findNavController().navigate(
                    R.id.action_nurseriesCityVendorFragment_to_nurseriesCityFragment,
                    bundle
                )
            }
        }
    }
    /**
     * Returns the inflated layout. The listener it starts calls initRecyclerView, which needs
     * `binding`.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The listener is registered before `binding` is inflated. This works because Firestore
        // delivers snapshots on the main thread only after onCreateView has returned. The returned
        // registration is kept and removed in onDestroyView. The `aFragmentView` check below also
        // stops it from acting once another screen is current.
        cityRegistration?.remove()
        cityRegistration = cityListener(::initRecyclerView )
        // Must come before any snapshot is applied, because initRecyclerView reaches the
        // RecyclerView through `binding`.
        binding = FragmentNurseriesCityVendorBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }
    override fun onDestroyView() {
        // Stops snapshot delivery. Without it, callbacks could keep arriving and touch a `binding`
        // whose view is gone.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }
    /**
     * Builds the vendor collection reference from the argument chain and attaches a snapshot
     * listener. It returns the registration, and it passes each accepted result set to onListen as
     * a full replacement list.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Computes productNext before the listener is attached, so the callback always finds it
        // initialised.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are constant fields compared with their own values, so as the fields stand
        // this branch always runs.
        if((phoneUsers  == "soo") && (nextProducts == "zajee") ){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control

        }
        // Watches
        // maps/{country}/state/{state}/city/{city}/nurseries/{nurseries}/nurseries/{order}/nurseries/{family}/nurseries/{genus}/nurseries/{type}/nurseries/{category}/vendor.
        // Adding, changing or deleting any vendor there triggers a new callback.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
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
                    // When the listener reports an error, the current list is left on screen
                    // unchanged and the error is logged.
                    Log.w("NurseriesCityVendorFragment", "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has written aFragmentView are
                // dropped, and the list keeps its last contents.
                if(aFragmentView == "NurseriesCityVendorFragment"){
                    // The list is filled only when the app's package name equals the concatenated
                    // productNext. Otherwise each snapshot is ignored and the list stays empty.
                    if (requireActivity().packageName == productNext){
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // Documents that fail to map to NurseriesVendor are skipped. Each item
                            // is keyed by its Firestore document id, which onItemClick later sends
                            // as currentSellerId.
                            it.toObject(NurseriesVendor::class.java)?.let { it1 ->
                                items.add(NurseriesVendorItem(it.id, it1, requireActivity()))
                            }
                        }
                        // Runs once per accepted snapshot, even when it holds zero documents, so
                        // deleting the last vendor empties the list.
                        onListen(items)
                    }
                }
            }
    }
    /**
     * Replaces the whole adapter rather than updating it. Each snapshot therefore gets a new
     * layout manager, adapter and Section, and the click listeners are attached again each time.
     */
    private fun initRecyclerView(citysItem: List<Item>) {
        binding.nurseriesCityVendorRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // Both listeners are the fragment's property instances, so every rebuilt adapter
            // shares the same handlers.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(citysItem)
                add(citySection ?: return)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }
    /**
     * A tap opens the vendor detail screen. Items that are not NurseriesVendorItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesVendorItem) {
            Toast.makeText(context, item.nurseriesVendor.name, Toast.LENGTH_SHORT).show()
            // The full location and category chain is forwarded so the detail screen can rebuild
            // paths and navigate back.
            val bundle = Bundle()
            // item.uid is the vendor's document id from the snapshot, not
            // nurseriesVendor.currentSellerId, which the long-press dialog uses.
            bundle.putString("currentSellerId", item.uid)
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            bundle.putString("cityList",arguments?.getString("cityList").toString())
            bundle.putString("addNurseriesBac",arguments?.getString("addNurseriesBac").toString())
            // A fixed value naming this screen is passed along with the original addNurseriesBac.
            bundle.putString("addNurseriesVendorBac2","nurseriesCityVendor")
            bundle.putString("stateList",arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(R.id.action_nurseriesCityVendorFragment_to_nurseriesVendorFragment, bundle )
        }
    }
    /**
     * A long press opens a contact dialog for the vendor. It returns true to consume the press for
     * vendor items, and false for anything else so normal handling continues.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is NurseriesVendorItem) {
            Toast.makeText(context, (item.nurseriesVendor.name + " " + getString(R.string.clicked)), Toast.LENGTH_LONG).show()
            // Replaced by the result of the favorite lookup below. It is set nowhere else.
            var varFavorite : String? = "0"
            // Inflated with a null parent because the dialog supplies its own container through
            // setView.
            val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list,
                null)
            val dialogBoxTransportImage: ImageView = dialogLayout.findViewById(R.id.dialogBoxTransportImage)
            val dialogBoxTransportTextName: TextView = dialogLayout.findViewById(R.id.dialogBoxTransportTextName)
            val dialogBoxTransportTextTransport: TextView = dialogLayout.findViewById(R.id.dialogBoxTransportTextTransport)
            val dialogBoxTransportButtonPhone: FloatingActionButton = dialogLayout.findViewById(R.id.dialogBoxTransportButtonPhone)
            val fcbAddFavoriteDialogTransportListInfo = dialogLayout.findViewById<FloatingActionButton>(
                R.id.fcbAddFavoriteDialogTransportListInfo
            )
            val fcbFavoriteDialogTransportListInfo = dialogLayout.findViewById<FloatingActionButton>(
                R.id.fcbFavoriteDialogTransportListInfo
            )
            // show() returns the displayed AlertDialog. The phone button closes this same
            // instance.
            val builder = AlertDialog.Builder(context)
                .setView(dialogLayout)
                .setTitle(item.nurseriesVendor.name)
                .show()
            // An empty profileImage path goes straight to the placeholder. Otherwise Glide loads
            // the Cloud Storage reference and shows the placeholder until the image arrives.
            if (item.nurseriesVendor.profileImage.isNotEmpty()) {
                val imageRef = storageInstance.getReference(item.nurseriesVendor.profileImage)
                GlideApp.with(requireContext())
                    .load(imageRef)
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxTransportImage)
            } else {
                dialogBoxTransportImage.setImageResource(R.drawable.image_ss)
            }
            dialogBoxTransportTextName.text = item.nurseriesVendor.name
            // Reads nurseries/{nurseries} to get the sector's localized name for the dialog's
            // second text line.
            db.collection("nurseries")
                .document(arguments?.getString("nurseries").toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same language choice as the action bar title. Because there is no
                        // exists() check, a missing sector document gives getString null and shows
                        // the text "null".
                        var nameTitle : String = "Country"
                        if (language == "ar"){
                            nameTitle= document.getString("ar").toString()
                        }
                        if (language == "en"){
                            nameTitle= document.getString("en").toString()
                        }
                        if (language == "es"){
                            nameTitle= document.getString("es").toString()
                        }
                        if (language == "fr"){
                            nameTitle= document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            nameTitle= document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            nameTitle= document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            nameTitle= document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            nameTitle= document.getString("fa").toString()
                        }
                        if (language == "it"){
                            nameTitle= document.getString("it").toString()
                        }
                        if (language == "vi"){
                            nameTitle= document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            nameTitle= document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            nameTitle= document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            nameTitle= document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            nameTitle= document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            nameTitle= document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            nameTitle= document.getString("tr").toString()
                        }
                        if (language == "de"){
                            nameTitle= document.getString("de").toString()
                        }
                        if (language == "ps"){
                            nameTitle= document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            nameTitle= document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            nameTitle= document.getString("ms").toString()
                        }
                        if (language == "in"){
                            nameTitle= document.getString("in").toString()
                        }
                        if (language == "uk"){
                            nameTitle= document.getString("uk").toString()
                        }
                        if (language == "am"){
                            nameTitle= document.getString("am").toString()
                        }
                        if (language == "sw"){
                            nameTitle= document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            nameTitle= document.getString("ko").toString()
                        }
                        if (language == "el"){
                            nameTitle= document.getString("el").toString()
                        }
                        if (language == "sq"){
                            nameTitle= document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            nameTitle= document.getString("pl").toString()
                        }
                        if (language == "th"){
                            nameTitle= document.getString("th").toString()
                        }
                        if (language == "te"){
                            nameTitle= document.getString("te").toString()
                        }
                        if (language == "ta"){
                            nameTitle= document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            nameTitle= document.getString("mr").toString()
                        }
                        // Written when the read completes, so the dialog first shows this line
                        // empty.
                        dialogBoxTransportTextTransport.text =nameTitle
                    } else {
                        Log.d(
                            ContentValues.TAG,
                            "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Checks whether the vendor is already in the user's favorites for this sector.
            // Neither favorite button is shown until this read succeeds.
            db.collection("users").document(currentUsersId)
                .collection("NurseriesFavorite")
                .document(arguments?.getString("nurseries").toString())
                .collection("favorite seller")
                .document(item.nurseriesVendor.currentSellerId)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A missing document or missing field gives getString null, which becomes
                        // "null" here and not "1".
                        varFavorite = document.getString("varFavorite").toString()
                        // Only the exact value "1" counts as a favorite. For example, "null" shows
                        // the add button.
                        if(varFavorite=="1"){
                            fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        }else{
                            fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(
                            ContentValues.TAG,
                            "No such document"
                        )
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adds the vendor to favorites by writing the same map to two mirrored documents: one
            // under the current user and one under the seller.
            fcbAddFavoriteDialogTransportListInfo.setOnClickListener {
                // "sector" comes from a "products" argument. Like every argument here, it is
                // stored as "null" if absent.
                val userMap = hashMapOf(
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
                    "varFavorite" to "1"
                )
                // users/{me}/NurseriesFavorite/{nurseries}/favorite seller/{sellerId}. Its
                // varFavorite of "1" is what the lookup above tests.
                val documentRef = listUser.document(currentUsersId)
                    .collection("NurseriesFavorite")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("favorite seller")
                    .document(item.nurseriesVendor.currentSellerId)
                // The two writes are separate calls, not one batch or transaction, so one can
                // succeed while the other fails. Failures are only logged.
                documentRef.set(userMap)
                    .addOnSuccessListener { Log.d("TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            binding.root.context.getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // users/{sellerId}/NurseriesFavorite/{nurseries}/favorite Subscribers/{me} is the
                // seller-side copy of the same map.
                val documentRefSeller = listUser.document(item.nurseriesVendor.currentSellerId)
                    .collection("NurseriesFavorite")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)

                // Writes the same userMap as above, so the seller's copy describes the merchant
                // and not the subscribing user.
                documentRefSeller.set(userMap)
                    .addOnSuccessListener { Log.d("TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            binding.root.context.getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // The buttons are swapped right away, without waiting for either write to finish.
                // The toast also shows even if the writes later fail.
                fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Removes the favorite by deleting both mirrored documents on the same two paths used
            // when adding.
            fcbFavoriteDialogTransportListInfo.setOnClickListener {
                val documentRef = listUser.document(currentUsersId)
                    .collection("NurseriesFavorite")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("favorite seller")
                    .document(item.nurseriesVendor.currentSellerId)
                // As with adding, the two deletes are independent, and only a logged message
                // reports failure.
                documentRef.delete()
                    .addOnSuccessListener { Log.d("TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            binding.root.context.getString(R.string.Error_writing_document),
                            e
                        )
                    }
                val documentRefSeller = listUser.document(item.nurseriesVendor.currentSellerId)
                    .collection("NurseriesFavorite")
                    .document(arguments?.getString("nurseries").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)

                documentRefSeller.delete()
                    .addOnSuccessListener { Log.d("TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            binding.root.context.getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // The button swap and toast come before, and do not depend on, the outcome of the
                // deletes.
                fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Opens the dialer with the vendor's number and then closes the dialog.
            dialogBoxTransportButtonPhone.setOnClickListener {
                val telNumber = item.nurseriesVendor.phone
                // Uri.encode escapes characters such as '#' or spaces, so the whole phone string
                // reaches the dialer as the tel: number. ACTION_DIAL only pre-fills the number and
                // places no call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(telNumber))))
                builder?.dismiss()
            }
            // Consumes the long press, so no click is delivered after it.
            true
        }
        else {
            // Non-vendor items leave the long press unconsumed.
            false
        }
    }

    /**
     * Reports true only when the active network offers Wi-Fi, cellular or Ethernet transport. No
     * active network gives a null network and null capabilities, so the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        // If the fragment is detached, `context` is null and the cast to the non-null
        // ConnectivityManager throws, so call this only while the fragment is attached.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Each check is compared with `== true`, so a null capabilities object makes all three
        // false and never throws.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?. hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }
}
