/*
 * Shows the signed-in user's favorite sellers saved under one kitchen, whose id comes from the
 * "kitchen" fragment argument, and lets the user open a seller's details or move to another screen
 * for that seller. onCreateView registers a Firestore snapshot listener on
 * users/{uid}/KitchenFavorite/{kitchen}/favorite seller. Each delivery is turned into FavoriteItem
 * rows and handed to initRecyclerView, which rebuilds the list and attaches the click handlers. A
 * tap builds an information dialog and fills its job, state and city labels from three separate
 * Firestore reads, while a long press navigates onward with the kitchen and seller ids. Display
 * text is chosen by matching the shared language code against a fixed set of codes, and the
 * listener is removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.favorite.kitchen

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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * The listener registration, the binding and the section all belong to one created view and are
 * rebuilt when the view is recreated; the click handlers are plain fields reused across views.
 */
class KitchenFavoriteListFragment : Fragment() {

    /**
     * Must be assigned before initRecyclerView first runs. The listener is registered just before
     * inflation in onCreateView, and its callbacks arrive later on the main thread.
     */
    private lateinit var binding: FragmentKitchenFavoriteListBinding

    /**
     * Replaced with a new Section on every snapshot; only the latest one is attached to the
     * adapter.
     */
    private lateinit var favoriteSection : Section

    /**
     * Used only by the favorites snapshot listener; the dialog reads and the kitchen title read go
     * through db.
     */
    private val firestoreInstance : FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Holds the live snapshot listener from onCreateView so onDestroyView can detach it; null
     * while no view exists.
     */
    private var favoriteRegistration: ListenerRegistration? = null

    /**
     * Read once when the fragment object is constructed, so the !! throws if no user is signed in
     * at that moment. The id is reused for the favorites path and for unfollowSeller.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default Firestore
     * instance, so db and firestoreInstance talk to the same database.
     */
    val db = Firebase.firestore

    /**
     * Created on first use, which happens only when a tapped seller has a non-empty image path.
     */
    private val storageInstance : FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Handles a tap on a FavoriteItem by building and showing the seller's information dialog,
     * then filling its labels. The name comes from the item itself, while job, state and city come
     * from Firestore reads that complete later and independently of each other. Taps on other item
     * types do nothing.
     */
    private val onItemClick = OnItemClickListener{ item, _ ->
        if(item is FavoriteItem){
            // Stays empty when the language code matches none of the checks below, so the name
            // label is then blank. The code "in" reads the property ind.
            var currentSeller = ""
            if(language == "ar") currentSeller = item.favoriteSeller.ar
            if(language == "en") currentSeller = item.favoriteSeller.en
            if(language == "es") currentSeller = item.favoriteSeller.es
            if(language == "fr") currentSeller = item.favoriteSeller.fr
            if(language == "pt") currentSeller = item.favoriteSeller.pt
            if(language == "zh") currentSeller = item.favoriteSeller.zh
            if(language == "hi") currentSeller = item.favoriteSeller.hi
            if(language == "fa") currentSeller = item.favoriteSeller.fa
            if(language == "de") currentSeller = item.favoriteSeller.de
            if(language == "ps") currentSeller = item.favoriteSeller.ps
            if(language == "tr") currentSeller = item.favoriteSeller.tr
            if(language == "bn") currentSeller = item.favoriteSeller.bn
            if(language == "ru") currentSeller = item.favoriteSeller.ru
            if(language == "ja") currentSeller = item.favoriteSeller.ja
            if(language == "jv") currentSeller = item.favoriteSeller.jv
            if(language == "ms") currentSeller = item.favoriteSeller.ms
            if(language == "pa") currentSeller = item.favoriteSeller.pa
            if(language == "vi") currentSeller = item.favoriteSeller.vi
            if(language == "it") currentSeller = item.favoriteSeller.it
            if(language == "ur") currentSeller = item.favoriteSeller.ur
            if(language == "in") currentSeller = item.favoriteSeller.ind
            if(language == "am") currentSeller = item.favoriteSeller.am
            if(language == "sw") currentSeller = item.favoriteSeller.sw
            if(language == "ko") currentSeller = item.favoriteSeller.ko
            if(language == "uk") currentSeller = item.favoriteSeller.uk
            if(language == "sq") currentSeller = item.favoriteSeller.sq
            if(language == "pl") currentSeller = item.favoriteSeller.pl
            if(language == "el") currentSeller = item.favoriteSeller.el
            if(language == "th") currentSeller = item.favoriteSeller.th
            if(language == "ta") currentSeller = item.favoriteSeller.ta
            if(language == "te") currentSeller = item.favoriteSeller.te
            if(language == "mr") currentSeller = item.favoriteSeller.mr
            // The toast and the dialog title use the merchant field, while the name label further
            // down uses the localized value picked above.
            Toast.makeText(this.context,  item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()
            // Inflated with a null parent because the dialog supplies the container; every view
            // below is looked up in this layout.
            val view: View = LayoutInflater.from(this.context).inflate(R.layout.dialog_box_main_information, null)

            val jobName: TextView = view.findViewById(R.id.textDialogMainInformationJob)
            val stateName: TextView = view.findViewById(R.id.textDialogMainInformationState)
            val cityName: TextView = view.findViewById(R.id.textDialogMainInformationCity)
            val merchantName: TextView = view.findViewById(R.id.textDialogMainInformationName)
            val imageSeller: ImageView = view.findViewById(R.id.imageDialogMainInformation)
            val buttonOk: Button = view.findViewById(R.id.btnDialogMainInformationOk)
            val buttonLocation: FloatingActionButton = view.findViewById(R.id.btnDialogMainInformationLocation)
            val buttonFavorite : FloatingActionButton = view.findViewById(R.id.btnDialogMainInformationFavorite)
            val buttonPhone: FloatingActionButton = view.findViewById(R.id.btnDialogMainInformationPhone)

            val dial :AlertDialog.Builder = AlertDialog.Builder(this.context)
                .setView(view)
                .setTitle(item.favoriteSeller.merchant)
            // show() both displays the dialog and returns it. That instance is captured by the OK
            // button and the favorite button so either can act on the open dialog.
            val showDial : AlertDialog = dial.show()

            // The image field is treated as a Cloud Storage path. An empty path skips the storage
            // lookup and sets the local drawable directly, the same one Glide shows as a
            // placeholder while loading.
            if(item.favoriteSeller.image.isNotEmpty()){
                GlideApp
                    .with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(imageSeller)
            }
            else{
                imageSeller.setImageResource(R.drawable.image_ss)
            }

            // Set synchronously, so the name appears at once while the job, state and city labels
            // wait for their reads.
            merchantName.text = currentSeller

            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
            // Uri.encode escapes characters such as '+' and spaces so they survive inside the tel:
            // URI, e.g. "+12 34" becomes "%2B12%2034".
            buttonPhone.setOnClickListener {
                val phoneNumber = item.favoriteSeller.phone
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + Uri.encode(phoneNumber))
                startActivity(callIntent)
            }

            // The dialog is built without framework buttons, so this layout button is the explicit
            // way to close it.
            buttonOk.setOnClickListener{
                showDial.dismiss()
            }

            buttonLocation.setOnClickListener {

                val latitude = item.favoriteSeller.latitudeVar
                val longitude = item.favoriteSeller.longitudeVar

                // Both coordinates must be non-zero, so a seller with latitude 36.7 and longitude
                // 0.0 opens nothing. Otherwise the pair is joined as "lat,lon" into a maps search
                // URL and handed to any app that handles ACTION_VIEW.
                if (latitude != 0.0 && longitude != 0.0){
                    val location = "https://maps.google.com/maps/search/$latitude,$longitude"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(location))
                    startActivity(intent)
                }
            }

            buttonFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            buttonFavorite.setOnClickListener {
                // Passes the favorites collection name, the kitchen id, the user id, the seller
                // document id and the open dialog. Here the kitchen argument can be null, whereas
                // the .toString() calls elsewhere turn a missing argument into the text "null".
                unfollowSeller("KitchenFavorite", arguments?.getString("kitchen"), currentUsersId, item.uid, showDial)
            }

            // Job names live at job/{sector}/{sector}/{job}; the sector id serves both as document
            // id and subcollection name.
            val docReferenceJob = db.collection("job").document(item.favoriteSeller.sector)
                .collection(item.favoriteSeller.sector).document(item.favoriteSeller.job)

            // Each job document holds one text field per language code. getString returns null for
            // a missing field or a missing document, and toString then yields the text "null".
            // When no code matches, the label keeps its layout text.
            docReferenceJob.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if(language == "ar") jobName.text = document.getString("ar").toString()
                    if(language == "en") jobName.text = document.getString("en").toString()
                    if(language == "es") jobName.text = document.getString("es").toString()
                    if(language == "fr") jobName.text = document.getString("fr").toString()
                    if(language == "pt") jobName.text = document.getString("pt").toString()
                    if(language == "zh") jobName.text = document.getString("zh").toString()
                    if(language == "hi") jobName.text = document.getString("hi").toString()
                    if(language == "fa") jobName.text = document.getString("fa").toString()
                    if(language == "it") jobName.text = document.getString("it").toString()
                    if(language == "vi") jobName.text = document.getString("vi").toString()
                    if(language == "th") jobName.text = document.getString("th").toString()
                    if(language == "te") jobName.text = document.getString("te").toString()
                    if(language == "ta") jobName.text = document.getString("ta").toString()
                    if(language == "mr") jobName.text = document.getString("mr").toString()
                    if(language == "jv") jobName.text = document.getString("jv").toString()
                    if(language == "pa") jobName.text = document.getString("pa").toString()
                    if(language == "bn") jobName.text = document.getString("bn").toString()
                    if(language == "ru") jobName.text = document.getString("ru").toString()
                    if(language == "ja") jobName.text = document.getString("ja").toString()
                    if(language == "tr") jobName.text = document.getString("tr").toString()
                    if(language == "de") jobName.text = document.getString("de").toString()
                    if(language == "ps") jobName.text = document.getString("ps").toString()
                    if(language == "ur") jobName.text = document.getString("ur").toString()
                    if(language == "ms") jobName.text = document.getString("ms").toString()
                    if(language == "th") jobName.text = document.getString("th").toString()
                    if(language == "te") jobName.text = document.getString("te").toString()
                    if(language == "ta") jobName.text = document.getString("ta").toString()
                    if(language == "mr") jobName.text = document.getString("mr").toString()
                    if(language == "in") jobName.text = document.getString("in").toString()
                    if(language == "uk") jobName.text = document.getString("uk").toString()
                    if(language == "am") jobName.text = document.getString("am").toString()
                    if(language == "sw") jobName.text = document.getString("sw").toString()
                    if(language == "ko") jobName.text = document.getString("ko").toString()
                    if(language == "el") jobName.text = document.getString("el").toString()
                    if(language == "sq") jobName.text = document.getString("sq").toString()
                    if(language == "pl") jobName.text = document.getString("pl").toString()

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // State names live at maps/{country}/state/{state}. This read runs concurrently with
            // the job and city reads, so the labels fill in whatever order the replies arrive.
            val docReferenceState = db.collection("maps").document(item.favoriteSeller.country)
                .collection("state").document(item.favoriteSeller.state)

            // Uses the same per-language field selection as the job label, written into the state
            // label.
            docReferenceState.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if(language == "ar") stateName.text = document.getString("ar").toString()
                    if(language == "en") stateName.text = document.getString("en").toString()
                    if(language == "es") stateName.text = document.getString("es").toString()
                    if(language == "fr") stateName.text = document.getString("fr").toString()
                    if(language == "pt") stateName.text = document.getString("pt").toString()
                    if(language == "zh") stateName.text = document.getString("zh").toString()
                    if(language == "hi") stateName.text = document.getString("hi").toString()
                    if(language == "fa") stateName.text = document.getString("fa").toString()
                    if(language == "it") stateName.text = document.getString("it").toString()
                    if(language == "vi") stateName.text = document.getString("vi").toString()
                    if(language == "th") stateName.text = document.getString("th").toString()
                    if(language == "te") stateName.text = document.getString("te").toString()
                    if(language == "ta") stateName.text = document.getString("ta").toString()
                    if(language == "mr") stateName.text = document.getString("mr").toString()
                    if(language == "jv") stateName.text = document.getString("jv").toString()
                    if(language == "pa") stateName.text = document.getString("pa").toString()
                    if(language == "bn") stateName.text = document.getString("bn").toString()
                    if(language == "ru") stateName.text = document.getString("ru").toString()
                    if(language == "ja") stateName.text = document.getString("ja").toString()
                    if(language == "tr") stateName.text = document.getString("tr").toString()
                    if(language == "de") stateName.text = document.getString("de").toString()
                    if(language == "ps") stateName.text = document.getString("ps").toString()
                    if(language == "ur") stateName.text = document.getString("ur").toString()
                    if(language == "ms") stateName.text = document.getString("ms").toString()
                    if(language == "th") stateName.text = document.getString("th").toString()
                    if(language == "te") stateName.text = document.getString("te").toString()
                    if(language == "ta") stateName.text = document.getString("ta").toString()
                    if(language == "mr") stateName.text = document.getString("mr").toString()
                    if(language == "in") stateName.text = document.getString("in").toString()
                    if(language == "uk") stateName.text = document.getString("uk").toString()
                    if(language == "am") stateName.text = document.getString("am").toString()
                    if(language == "sw") stateName.text = document.getString("sw").toString()
                    if(language == "ko") stateName.text = document.getString("ko").toString()
                    if(language == "el") stateName.text = document.getString("el").toString()
                    if(language == "sq") stateName.text = document.getString("sq").toString()
                    if(language == "pl") stateName.text = document.getString("pl").toString()

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // City documents sit under their state document, so the seller's country, state and
            // city ids must all be set for this path to resolve.
            val docReferenceCity = db.collection("maps").document(item.favoriteSeller.country)
                .collection("state").document(item.favoriteSeller.state)
                .collection("city").document(item.favoriteSeller.city)

            // Uses the same selection again for the city label. A failed read only logs and leaves
            // the label unchanged.
            docReferenceCity.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if(language == "ar") cityName.text = document.getString("ar").toString()
                    if(language == "en") cityName.text = document.getString("en").toString()
                    if(language == "es") cityName.text = document.getString("es").toString()
                    if(language == "fr") cityName.text = document.getString("fr").toString()
                    if(language == "pt") cityName.text = document.getString("pt").toString()
                    if(language == "zh") cityName.text = document.getString("zh").toString()
                    if(language == "hi") cityName.text = document.getString("hi").toString()
                    if(language == "fa") cityName.text = document.getString("fa").toString()
                    if(language == "it") cityName.text = document.getString("it").toString()
                    if(language == "vi") cityName.text = document.getString("vi").toString()
                    if(language == "th") cityName.text = document.getString("th").toString()
                    if(language == "te") cityName.text = document.getString("te").toString()
                    if(language == "ta") cityName.text = document.getString("ta").toString()
                    if(language == "mr") cityName.text = document.getString("mr").toString()
                    if(language == "jv") cityName.text = document.getString("jv").toString()
                    if(language == "pa") cityName.text = document.getString("pa").toString()
                    if(language == "bn") cityName.text = document.getString("bn").toString()
                    if(language == "ru") cityName.text = document.getString("ru").toString()
                    if(language == "ja") cityName.text = document.getString("ja").toString()
                    if(language == "tr") cityName.text = document.getString("tr").toString()
                    if(language == "de") cityName.text = document.getString("de").toString()
                    if(language == "ps") cityName.text = document.getString("ps").toString()
                    if(language == "ur") cityName.text = document.getString("ur").toString()
                    if(language == "ms") cityName.text = document.getString("ms").toString()
                    if(language == "th") cityName.text = document.getString("th").toString()
                    if(language == "te") cityName.text = document.getString("te").toString()
                    if(language == "ta") cityName.text = document.getString("ta").toString()
                    if(language == "mr") cityName.text = document.getString("mr").toString()
                    if(language == "in") cityName.text = document.getString("in").toString()
                    if(language == "uk") cityName.text = document.getString("uk").toString()
                    if(language == "am") cityName.text = document.getString("am").toString()
                    if(language == "sw") cityName.text = document.getString("sw").toString()
                    if(language == "ko") cityName.text = document.getString("ko").toString()
                    if(language == "el") cityName.text = document.getString("el").toString()
                    if(language == "sq") cityName.text = document.getString("sq").toString()
                    if(language == "pl") cityName.text = document.getString("pl").toString()

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        }
    }

    /**
     * A long press opens the next screen for this seller. The bundle carries the kitchen id, which
     * is the text "null" if the argument is absent, plus the seller's document id. Returning true
     * consumes the event so the tap handler does not also fire; rows that are not FavoriteItem
     * return false.
     */
    private val onItemLongClick = OnItemLongClickListener{ item, view ->
        if(item is FavoriteItem) {
            Toast.makeText(this.context,  item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle.putString("currentSellerId", item.uid)
            view.findNavController()
                .navigate(R.id.action_kitchenFavoriteListFragment_to_listKitchenFavoriteFragment, bundle)
            true
        } else false
    }

    /**
     * Marks this fragment as current in the shared aFragmentView value. The snapshot listener only
     * rebuilds the list while that value equals this fragment's name.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "KitchenFavoriteListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the kitchen document to title the action bar in the current language. The title
        // stays "Country" when no code matches, and becomes "null" when the matching field is
        // missing.
        val docRef = db.collection("kitchen").document(arguments?.getString("kitchen").toString())
        docRef.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                var v = "Country"
                if(language == "ar") v = document.getString("ar").toString()
                if(language == "en") v = document.getString("en").toString()
                if(language == "es") v = document.getString("es").toString()
                if(language == "fr") v = document.getString("fr").toString()
                if(language == "pt") v = document.getString("pt").toString()
                if(language == "zh") v = document.getString("zh").toString()
                if(language == "hi") v = document.getString("hi").toString()
                if(language == "fa") v = document.getString("fa").toString()
                if(language == "it") v = document.getString("it").toString()
                if(language == "vi") v = document.getString("vi").toString()
                if(language == "jv") v = document.getString("jv").toString()
                if(language == "pa") v = document.getString("pa").toString()
                if(language == "bn") v = document.getString("bn").toString()
                if(language == "ru") v = document.getString("ru").toString()
                if(language == "ja") v = document.getString("ja").toString()
                if(language == "tr") v = document.getString("tr").toString()
                if(language == "de") v = document.getString("de").toString()
                if(language == "ps") v = document.getString("ps").toString()
                if(language == "ur") v = document.getString("ur").toString()
                if(language == "ms") v = document.getString("ms").toString()
                if(language == "th") v = document.getString("th").toString()
                if(language == "te") v = document.getString("te").toString()
                if(language == "ta") v = document.getString("ta").toString()
                if(language == "mr") v = document.getString("mr").toString()
                if(language == "in") v = document.getString("in").toString()
                if(language == "uk") v = document.getString("uk").toString()
                if(language == "am") v = document.getString("am").toString()
                if(language == "sw") v = document.getString("sw").toString()
                if(language == "ko") v = document.getString("ko").toString()
                if(language == "el") v = document.getString("el").toString()
                if(language == "sq") v = document.getString("sq").toString()
                if(language == "pl") v = document.getString("pl").toString()

                (activity as? AppCompatActivity)?.supportActionBar?.title = v

            } else {
                Log.d(ContentValues.TAG, "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }

        // Registered disabled through the false argument, so it does not intercept back presses
        // until its isEnabled is set true. It is tied to viewLifecycleOwner and goes away with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_kitchenFavoriteListFragment_to_kitchenFavoriteFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is attached before the binding is inflated; its results reach
        // initRecyclerView only through later callbacks. Each registration made here is paired
        // with the removal in onDestroyView.
        favoriteRegistration = favoriteListener {
            initRecyclerView(it)
        }
        binding = FragmentKitchenFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops snapshots from reaching a binding whose view is gone. Clearing the
        // field keeps a later view from holding a stale registration.
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to users/{uid}/KitchenFavorite/{kitchen}/favorite seller and calls onListen with the
     * full current list on each change, not with a delta. A missing kitchen argument makes the
     * path segment the text "null".
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("users")
            .document(currentUsersId).collection("KitchenFavorite")
            .document(arguments?.getString("kitchen").toString()).collection("favorite seller")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the callback returns without calling onListen, so the list keeps
                    // its last contents.
                    return@addSnapshotListener
                }
                // Deliveries that arrive while aFragmentView names another screen are dropped
                // entirely. The list is only rebuilt by the next change that arrives after onStart
                // has set the value back.
                if (aFragmentView == "KitchenFavoriteListFragment") {
                    // Built fresh for each delivery, so favorites removed in Firestore disappear
                    // from the list on the next snapshot.
                    val items: MutableList<Item> = ArrayList()
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach document@{
                        val uid = it.id
                        // Documents that cannot be mapped to Favorite are skipped, so three
                        // documents with one unreadable one yield two rows. The document id
                        // becomes the item's uid, which the dialog and the long press pass on.
                        val favorite = it.toObject(Favorite::class.java) ?: return@document
                        // requireActivity() throws if the fragment is no longer attached when a
                        // snapshot arrives.
                        items.add(FavoriteItem(uid, favorite, requireActivity()))
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Rebuilds everything on each call: a new layout manager, a new adapter and a new Section,
     * with both click listeners attached again. The previous adapter is replaced rather than
     * updated.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.favoriteKitchenListRecycler.layoutManager = LinearLayoutManager(activity)
        val adapter = GroupAdapter<GroupieViewHolder>()
        favoriteSection = Section(items)
        adapter.add(favoriteSection)
        adapter.setOnItemClickListener(onItemClick)
        adapter.setOnItemLongClickListener(onItemLongClick)
        binding.favoriteKitchenListRecycler.adapter = adapter
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false. The cast throws if
     * the fragment has no context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
