/*
 * Shows the signed-in user's favourite sellers for one real-estate entry, read from the
 * "realEstate" argument, as a live list, and titles the action bar with that entry's name in the
 * app language. onCreateView starts a Firestore snapshot listener whose results go to
 * initRecyclerView, which rebuilds a Groupie adapter on every change, and onDestroyView removes
 * that listener. A tap opens a details dialog and fires three separate lookups for the seller's
 * job, state and city names, while a long press navigates on with the entry and seller ids.
 * setAFragmentView in onStart and getAFragmentView in the listener share one screen name that
 * decides whether a snapshot is shown.
 */
package com.melvilio.elzajeeldz.fragment.favorite.real_estate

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
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateFavoriteListBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem
import com.melvilio.elzajeeldz.setAFragmentView
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller

/**
 * The listener, adapter and dialogs all read the same "realEstate" argument, so the fragment must
 * be created with it; a missing value becomes the literal string "null" through toString and is
 * used as a document id.
 */
class RealEstateFavoriteListFragment : Fragment() {
    /**
     * Replaced by a new Section each time initRecyclerView runs, so it only ever holds the latest
     * snapshot's items.
     */
    private lateinit var favoriteSection: Section
    /**
     * Assigned in onCreateView; initRecyclerView reads it, so it must be set before the first
     * snapshot reaches the listener callback or the lateinit access throws.
     */
    private lateinit var binding : FragmentRealEstateFavoriteListBinding
    /**
     * Kept so onDestroyView can detach the listener; null when no listener is active.
     */
    private var favoriteRegistration: ListenerRegistration? = null
    /**
     * Used for the live favourites listener; db below also reaches the default Firestore instance
     * and is used for the one-off reads.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Read once when the fragment object is built; the !! throws at construction if no user is
     * signed in, so this screen assumes an authenticated session.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    val db = Firebase.firestore
    /**
     * Only needed to turn a seller's stored image path into a storage reference for Glide, so it
     * is created lazily on the first dialog with an image.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Records this screen's name in shared state each time it becomes visible; the snapshot
     * callback compares against the same string before touching the list.
     */
    override fun onStart() {
        super.onStart()
        setAFragmentView("RealEstateFavoriteListFragment")
    }
    /**
     * Starts listening before inflating, and the callback needs binding, which is assigned below
     * before the method returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes initRecyclerView as the callback, so each delivered snapshot replaces the whole
        // list rather than patching it.
        favoriteRegistration = favoriteListener(::initRecyclerView)
        val binding = FragmentRealEstateFavoriteListBinding.inflate(inflater , container , false)
        this.binding = binding
        return binding.root
    }
    /**
     * Removes the listener before the view goes away so later snapshots no longer call
     * initRecyclerView on a destroyed binding; clearing the field keeps the removal from running
     * twice.
     */
    override fun onDestroyView() {
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }
    /**
     * Fetches the real-estate document once to title the action bar, then registers the back-press
     * handler against the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each language code is a field of this document holding the display name, e.g. with
        // language "de" the field "de" becomes the title.
        val docRef = db.collection("real_estate").document(arguments?.getString("realEstate").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    var countryName  = "Country"
                    // Every check runs but at most one matches; an unlisted language leaves
                    // "Country", and a matching code whose field is missing yields the text "null"
                    // from toString on a null string.
                    if (getLanguage() == "ar"){countryName = document.getString("ar").toString()}
                    if (getLanguage() == "en"){countryName = document.getString("en").toString()}
                    if (getLanguage() == "es"){countryName = document.getString("es").toString()}
                    if (getLanguage() == "fr"){countryName = document.getString("fr").toString()}
                    if (getLanguage() == "pt"){countryName = document.getString("pt").toString()}
                    if (getLanguage() == "zh"){countryName = document.getString("zh").toString()}
                    if (getLanguage() == "hi"){countryName = document.getString("hi").toString()}
                    if (getLanguage() == "fa"){countryName = document.getString("fa").toString()}
                    if (getLanguage() == "it"){countryName = document.getString("it").toString()}
                    if (getLanguage() == "vi"){countryName = document.getString("vi").toString()}
                    if (getLanguage() == "jv"){countryName = document.getString("jv").toString()}
                    if (getLanguage() == "pa"){countryName = document.getString("pa").toString()}
                    if (getLanguage() == "bn"){countryName = document.getString("bn").toString()}
                    if (getLanguage() == "ru"){countryName = document.getString("ru").toString()}
                    if (getLanguage() == "ja"){countryName = document.getString("ja").toString()}
                    if (getLanguage() == "tr"){countryName = document.getString("tr").toString()}
                    if (getLanguage() == "de"){countryName = document.getString("de").toString()}
                    if (getLanguage() == "ps"){countryName = document.getString("ps").toString()}
                    if (getLanguage() == "ur"){countryName = document.getString("ur").toString()}
                    if (getLanguage() == "ms"){countryName = document.getString("ms").toString()}
                    if (getLanguage() == "th"){countryName = document.getString("th").toString()}
                    if (getLanguage() == "te"){countryName = document.getString("te").toString()}
                    if (getLanguage() == "ta"){countryName = document.getString("ta").toString()}
                    if (getLanguage() == "mr"){countryName = document.getString("mr").toString()}
                    if (getLanguage() == "in"){countryName = document.getString("in").toString()}
                    if (getLanguage() == "uk"){countryName = document.getString("uk").toString()}
                    if (getLanguage() == "am"){countryName = document.getString("am").toString()}
                    if (getLanguage() == "sw"){countryName = document.getString("sw").toString()}
                    if (getLanguage() == "ko"){countryName = document.getString("ko").toString()}
                    if (getLanguage() == "el"){countryName = document.getString("el").toString()}
                    if (getLanguage() == "sq"){countryName = document.getString("sq").toString()}
                    if (getLanguage() == "pl"){countryName = document.getString("pl").toString()}
                    (activity as AppCompatActivity?)!!.supportActionBar?.title = countryName
                } else {
                    // A missing document leaves the action bar title unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered with enabled set to false, so the handler only runs while its isEnabled flag
        // is true; tying it to viewLifecycleOwner removes it with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner , false) {
            view.findNavController().navigate(R.id.action_realEstateFavoriteListFragment_to_realEstateFavoriteFragment)
        }
    }
    /**
     * Listens to users/{uid}/RealEstateFavorite/{realEstate}/"favorite seller"; every change
     * delivers the full set of documents, which is mapped to FavoriteItem rows and handed to
     * onListen in one list.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit) : ListenerRegistration {
        return firestoreInstance.collection("users").document(currentUsersId).collection("RealEstateFavorite")
            .document(arguments?.getString("realEstate").toString()).collection("favorite seller")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error nothing is passed on, so the list keeps showing the last
                    // good snapshot.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots arriving while the shared screen name is something other than this
                // fragment's, as set in onStart, are dropped rather than rendered.
                if (getAFragmentView() == "RealEstateFavoriteListFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot with no error is also ignored, leaving the current list in
                    // place.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    // The document id is captured separately because it is the seller id later
                    // used for unfollowing and for the long-press navigation.
                    snapshot.documents.forEach {
                        val id = it.id
                        // A document that toObject cannot turn into a Favorite gives null and is
                        // skipped, so one bad record does not stop the others from showing.
                        it.toObject(Favorite::class.java)?.let { item -> FavoriteItem(id, item , requireActivity()) }
                            ?.let { it1 -> items.add(it1) }
                    }
                    // An empty collection still calls onListen with an empty list, which clears
                    // the screen.
                    onListen(items)
                }
            }
    }
    /**
     * Builds a fresh layout manager, adapter and Section on each call instead of updating the old
     * adapter, so scroll position and row state are not carried across snapshots.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.favoriteRealEstateListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The new Section is also stored in favoriteSection, overwriting the previous one.
                favoriteSection = Section(item)
                add(favoriteSection)
                // These listeners are properties declared further down; Kotlin runs property
                // initialisers at construction, so they exist before any snapshot can call this
                // method.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Handles taps on FavoriteItem rows only, opening a dialog filled from the item's
     * favoriteSeller and from three Firestore lookups that complete on their own.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is FavoriteItem) {
            // Stays empty when the language is not listed; the "in" code reads the field named
            // ind.
            var merchantName =""
            if (getLanguage() == "ar"){merchantName = item.favoriteSeller.ar}
            if (getLanguage() == "en"){merchantName = item.favoriteSeller.en}
            if (getLanguage() == "es"){merchantName = item.favoriteSeller.es}
            if (getLanguage() == "fr"){merchantName = item.favoriteSeller.fr}
            if (getLanguage() == "pt"){merchantName = item.favoriteSeller.pt}
            if (getLanguage() == "zh"){merchantName = item.favoriteSeller.zh}
            if (getLanguage() == "hi"){merchantName = item.favoriteSeller.hi}
            if (getLanguage() == "fa"){merchantName = item.favoriteSeller.fa}
            if (getLanguage() == "de"){merchantName = item.favoriteSeller.de}
            if (getLanguage() == "ps"){merchantName = item.favoriteSeller.ps}
            if (getLanguage() == "tr"){merchantName = item.favoriteSeller.tr}
            if (getLanguage() == "bn"){merchantName = item.favoriteSeller.bn}
            if (getLanguage() == "ru"){merchantName = item.favoriteSeller.ru}
            if (getLanguage() == "ja"){merchantName = item.favoriteSeller.ja}
            if (getLanguage() == "jv"){merchantName = item.favoriteSeller.jv}
            if (getLanguage() == "ms"){merchantName = item.favoriteSeller.ms}
            if (getLanguage() == "pa"){merchantName = item.favoriteSeller.pa}
            if (getLanguage() == "vi"){merchantName = item.favoriteSeller.vi}
            if (getLanguage() == "it"){merchantName = item.favoriteSeller.it}
            if (getLanguage() == "ur"){merchantName = item.favoriteSeller.ur}
            if (getLanguage() == "in"){merchantName = item.favoriteSeller.ind}
            if (getLanguage() == "am"){merchantName = item.favoriteSeller.am}
            if (getLanguage() == "sw"){merchantName = item.favoriteSeller.sw}
            if (getLanguage() == "ko"){merchantName = item.favoriteSeller.ko}
            if (getLanguage() == "uk"){merchantName = item.favoriteSeller.uk}
            if (getLanguage() == "sq"){merchantName = item.favoriteSeller.sq}
            if (getLanguage() == "pl"){merchantName = item.favoriteSeller.pl}
            if (getLanguage() == "el"){merchantName = item.favoriteSeller.el}
            if (getLanguage() == "th"){merchantName = item.favoriteSeller.th}
            if (getLanguage() == "ta"){merchantName = item.favoriteSeller.ta}
            if (getLanguage() == "te"){merchantName = item.favoriteSeller.te}
            if (getLanguage() == "mr"){merchantName = item.favoriteSeller.mr}
            // The toast shows the raw merchant value, while the dialog's name field gets the
            // localized merchantName.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()
            // Inflated with a null root because AlertDialog.Builder takes the view directly; all
            // controls below are looked up on this view.
            val mDialogViews = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            val mImage = mDialogViews.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val mOk = mDialogViews.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val mLocation = mDialogViews.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val mPhone = mDialogViews.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val mFavorite = mDialogViews.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val mName = mDialogViews.findViewById<TextView>(R.id.textDialogMainInformationName)
            val mState = mDialogViews.findViewById<TextView>(R.id.textDialogMainInformationState)
            val mCity = mDialogViews.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val mJob = mDialogViews.findViewById<TextView>(R.id.textDialogMainInformationJob)
            // The merchant value becomes the dialog title; show() returns the dialog so the OK and
            // favourite buttons can close it.
            val mBuilder = AlertDialog.Builder(context).setView(mDialogViews).setTitle(item.favoriteSeller.merchant)
            val mAlerDialog = mBuilder.show()
            // A non-empty image value is treated as a Firebase Storage path and loaded through
            // Glide with the placeholder shown until it arrives; an empty value shows the
            // placeholder alone.
            if (item.favoriteSeller.image.isNotEmpty()) {
                val imageRever = storageInstance.getReference(item.favoriteSeller.image)
                GlideApp.with(requireContext())
                    .load(imageRever)
                    .placeholder(R.drawable.image_ss)
                    .into(mImage)
            } else {
                mImage.setImageResource(R.drawable.image_ss)
            }
            mName.text = merchantName
            // Uri.encode escapes characters such as "+" and spaces, e.g. "+213 555" becomes
            // "tel:%2B213%20555"; ACTION_DIAL only opens the dialer with the number filled in.
            mPhone.setOnClickListener{
                val phone: String = item.favoriteSeller.phone
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))))
            }
            mOk.setOnClickListener {
                mAlerDialog.dismiss()
            }
            // Either coordinate equal to 0.0 is treated as no location, e.g. latitude 36.7 with
            // longitude 0.0 opens nothing; otherwise a maps search URL is opened with ACTION_VIEW.
            mLocation.setOnClickListener {
                val latitude: Double = item.favoriteSeller.latitudeVar
                val longitude: Double = item.favoriteSeller.longitudeVar
                if (latitude != 0.0 && longitude != 0.0) {
                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }
            mFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            // Passes the collection name, the real-estate id, the user id, the seller's document
            // id and the open dialog to unfollowSeller.
            mFavorite.setOnClickListener {
                unfollowSeller("RealEstateFavorite", arguments?.getString("realEstate"), currentUsersId, item.uid, mAlerDialog)
            }

            // The job name sits at job/{sector}/{sector}/{job}; the reply fills mJob whenever it
            // arrives, which can be after the dialog has been dismissed.
            var docRef = db.collection("job").document(item.favoriteSeller.sector).collection(item.favoriteSeller.sector).document(item.favoriteSeller.job)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same per-language field lookup as the title; an unlisted language leaves
                        // mJob with the layout's own text.
                        if (getLanguage() == "ar"){mJob.text = document.getString("ar").toString()}
                        if (getLanguage() == "en"){mJob.text = document.getString("en").toString()}
                        if (getLanguage() == "es"){mJob.text = document.getString("es").toString()}
                        if (getLanguage() == "fr"){mJob.text = document.getString("fr").toString()}
                        if (getLanguage() == "pt"){mJob.text = document.getString("pt").toString()}
                        if (getLanguage() == "zh"){mJob.text = document.getString("zh").toString()}
                        if (getLanguage() == "hi"){mJob.text = document.getString("hi").toString()}
                        if (getLanguage() == "fa"){mJob.text = document.getString("fa").toString()}
                        if (getLanguage() == "it"){mJob.text = document.getString("it").toString()}
                        if (getLanguage() == "vi"){mJob.text = document.getString("vi").toString()}
                        if (getLanguage() == "th"){mJob.text = document.getString("th").toString()}
                        if (getLanguage() == "te"){mJob.text = document.getString("te").toString()}
                        if (getLanguage() == "ta"){mJob.text = document.getString("ta").toString()}
                        if (getLanguage() == "mr"){mJob.text = document.getString("mr").toString()}
                        if (getLanguage() == "jv"){mJob.text = document.getString("jv").toString()}
                        if (getLanguage() == "pa"){mJob.text = document.getString("pa").toString()}
                        if (getLanguage() == "bn"){mJob.text = document.getString("bn").toString()}
                        if (getLanguage() == "ru"){mJob.text = document.getString("ru").toString()}
                        if (getLanguage() == "ja"){mJob.text = document.getString("ja").toString()}
                        if (getLanguage() == "tr"){mJob.text = document.getString("tr").toString()}
                        if (getLanguage() == "de"){mJob.text = document.getString("de").toString()}
                        if (getLanguage() == "ps"){mJob.text = document.getString("ps").toString()}
                        if (getLanguage() == "ur"){mJob.text = document.getString("ur").toString()}
                        if (getLanguage() == "ms"){mJob.text = document.getString("ms").toString()}
                        if (getLanguage() == "th"){mJob.text = document.getString("th").toString()}
                        if (getLanguage() == "te"){mJob.text = document.getString("te").toString()}
                        if (getLanguage() == "ta"){mJob.text = document.getString("ta").toString()}
                        if (getLanguage() == "mr"){mJob.text = document.getString("mr").toString()}
                        if (getLanguage() == "in"){mJob.text = document.getString("in").toString()}
                        if (getLanguage() == "uk"){mJob.text = document.getString("uk").toString()}
                        if (getLanguage() == "am"){mJob.text = document.getString("am").toString()}
                        if (getLanguage() == "sw"){mJob.text = document.getString("sw").toString()}
                        if (getLanguage() == "ko"){mJob.text = document.getString("ko").toString()}
                        if (getLanguage() == "el"){mJob.text = document.getString("el").toString()}
                        if (getLanguage() == "sq"){mJob.text = document.getString("sq").toString()}
                        if (getLanguage() == "pl"){mJob.text = document.getString("pl").toString()}
                    } else {
                        // A missing job document leaves the job line as inflated.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The state name is read from maps/{country}/state/{state}; this request runs
            // alongside the job and city requests, so the three lines may fill in any order.
            docRef = db.collection("maps").document(item.favoriteSeller.country).collection("state").document(item.favoriteSeller.state)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // The requested language's field goes straight into mState; a missing
                        // field shows "null".
                        if (getLanguage() == "ar"){mState.text = document.getString("ar").toString()}
                        if (getLanguage() == "en"){mState.text = document.getString("en").toString()}
                        if (getLanguage() == "es"){mState.text = document.getString("es").toString()}
                        if (getLanguage() == "fr"){mState.text = document.getString("fr").toString()}
                        if (getLanguage() == "pt"){mState.text = document.getString("pt").toString()}
                        if (getLanguage() == "zh"){mState.text = document.getString("zh").toString()}
                        if (getLanguage() == "hi"){mState.text = document.getString("hi").toString()}
                        if (getLanguage() == "fa"){mState.text = document.getString("fa").toString()}
                        if (getLanguage() == "it"){mState.text = document.getString("it").toString()}
                        if (getLanguage() == "vi"){mState.text = document.getString("vi").toString()}
                        if (getLanguage() == "th"){mState.text = document.getString("th").toString()}
                        if (getLanguage() == "te"){mState.text = document.getString("te").toString()}
                        if (getLanguage() == "ta"){mState.text = document.getString("ta").toString()}
                        if (getLanguage() == "mr"){mState.text = document.getString("mr").toString()}
                        if (getLanguage() == "jv"){mState.text = document.getString("jv").toString()}
                        if (getLanguage() == "pa"){mState.text = document.getString("pa").toString()}
                        if (getLanguage() == "bn"){mState.text = document.getString("bn").toString()}
                        if (getLanguage() == "ru"){mState.text = document.getString("ru").toString()}
                        if (getLanguage() == "ja"){mState.text = document.getString("ja").toString()}
                        if (getLanguage() == "tr"){mState.text = document.getString("tr").toString()}
                        if (getLanguage() == "de"){mState.text = document.getString("de").toString()}
                        if (getLanguage() == "ps"){mState.text = document.getString("ps").toString()}
                        if (getLanguage() == "ur"){mState.text = document.getString("ur").toString()}
                        if (getLanguage() == "ms"){mState.text = document.getString("ms").toString()}
                        if (getLanguage() == "th"){mState.text = document.getString("th").toString()}
                        if (getLanguage() == "te"){mState.text = document.getString("te").toString()}
                        if (getLanguage() == "ta"){mState.text = document.getString("ta").toString()}
                        if (getLanguage() == "mr"){mState.text = document.getString("mr").toString()}
                        if (getLanguage() == "in"){mState.text = document.getString("in").toString()}
                        if (getLanguage() == "uk"){mState.text = document.getString("uk").toString()}
                        if (getLanguage() == "am"){mState.text = document.getString("am").toString()}
                        if (getLanguage() == "sw"){mState.text = document.getString("sw").toString()}
                        if (getLanguage() == "ko"){mState.text = document.getString("ko").toString()}
                        if (getLanguage() == "el"){mState.text = document.getString("el").toString()}
                        if (getLanguage() == "sq"){mState.text = document.getString("sq").toString()}
                        if (getLanguage() == "pl"){mState.text = document.getString("pl").toString()}
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The city document is nested under the same state document as the lookup above, so
            // the country and state values must also be valid for the city to resolve.
            docRef = db.collection("maps").document(item.favoriteSeller.country).collection("state").document(item.favoriteSeller.state).collection("city").document(item.favoriteSeller.city)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same language-to-field mapping, writing into mCity.
                        if (getLanguage() == "ar"){mCity.text = document.getString("ar").toString()}
                        if (getLanguage() == "en"){mCity.text = document.getString("en").toString()}
                        if (getLanguage() == "es"){mCity.text = document.getString("es").toString()}
                        if (getLanguage() == "fr"){mCity.text = document.getString("fr").toString()}
                        if (getLanguage() == "pt"){mCity.text = document.getString("pt").toString()}
                        if (getLanguage() == "zh"){mCity.text = document.getString("zh").toString()}
                        if (getLanguage() == "hi"){mCity.text = document.getString("hi").toString()}
                        if (getLanguage() == "fa"){mCity.text = document.getString("fa").toString()}
                        if (getLanguage() == "it"){mCity.text = document.getString("it").toString()}
                        if (getLanguage() == "vi"){mCity.text = document.getString("vi").toString()}
                        if (getLanguage() == "th"){mCity.text = document.getString("th").toString()}
                        if (getLanguage() == "te"){mCity.text = document.getString("te").toString()}
                        if (getLanguage() == "ta"){mCity.text = document.getString("ta").toString()}
                        if (getLanguage() == "mr"){mCity.text = document.getString("mr").toString()}
                        if (getLanguage() == "jv"){mCity.text = document.getString("jv").toString()}
                        if (getLanguage() == "pa"){mCity.text = document.getString("pa").toString()}
                        if (getLanguage() == "bn"){mCity.text = document.getString("bn").toString()}
                        if (getLanguage() == "ru"){mCity.text = document.getString("ru").toString()}
                        if (getLanguage() == "ja"){mCity.text = document.getString("ja").toString()}
                        if (getLanguage() == "tr"){mCity.text = document.getString("tr").toString()}
                        if (getLanguage() == "de"){mCity.text = document.getString("de").toString()}
                        if (getLanguage() == "ps"){mCity.text = document.getString("ps").toString()}
                        if (getLanguage() == "ur"){mCity.text = document.getString("ur").toString()}
                        if (getLanguage() == "ms"){mCity.text = document.getString("ms").toString()}
                        if (getLanguage() == "th"){mCity.text = document.getString("th").toString()}
                        if (getLanguage() == "te"){mCity.text = document.getString("te").toString()}
                        if (getLanguage() == "ta"){mCity.text = document.getString("ta").toString()}
                        if (getLanguage() == "mr"){mCity.text = document.getString("mr").toString()}
                        if (getLanguage() == "in"){mCity.text = document.getString("in").toString()}
                        if (getLanguage() == "uk"){mCity.text = document.getString("uk").toString()}
                        if (getLanguage() == "am"){mCity.text = document.getString("am").toString()}
                        if (getLanguage() == "sw"){mCity.text = document.getString("sw").toString()}
                        if (getLanguage() == "ko"){mCity.text = document.getString("ko").toString()}
                        if (getLanguage() == "el"){mCity.text = document.getString("el").toString()}
                        if (getLanguage() == "sq"){mCity.text = document.getString("sq").toString()}
                        if (getLanguage() == "pl"){mCity.text = document.getString("pl").toString()}
                    } else {
                        // A missing city document leaves the city line as inflated.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }
    /**
     * A long press on a FavoriteItem forwards the real-estate id and the seller's document id to
     * the next screen; returning true reports the press as handled, other item types return false.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            // Re-reads the argument with toString, so a missing "realEstate" is forwarded as the
            // string "null".
            bundle.putString("realEstate", arguments?.getString("realEstate").toString())
            bundle.putString("currentSellerId", item.uid)
            view.findNavController().navigate(R.id.action_realEstateFavoriteListFragment_to_listRealEstateFavoriteFragment , bundle)
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }
    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; no
     * active network gives null capabilities and false. With no attached context, casting null to
     * the non-null ConnectivityManager type throws instead of returning.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
