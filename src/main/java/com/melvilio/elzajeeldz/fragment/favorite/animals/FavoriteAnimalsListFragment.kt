/*
 * Shows the signed-in user's saved sellers for one product key as a live list, and opens a detail
 * dialog or a seller screen when a row is tapped. onCreateView registers a Firestore snapshot
 * listener on the user's "favorite seller" collection under "AnimalsFavorite", and each snapshot
 * is turned into FavoriteItem rows and handed to initRecyclerView, which rebuilds the adapter. A
 * tap builds a dialog from the item's seller, then fills job, state and city from three separate
 * Firestore reads that finish later. The shared aFragmentView marker is set in onStart, and
 * snapshots are applied only while it still holds this fragment's name.
 */
package com.melvilio.elzajeeldz.fragment.favorite.animals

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
import androidx.activity.addCallback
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
import com.melvilio.elzajeeldz.databinding.FragmentFavoriteAnimalsListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * Expects a "products" string argument, which keys both the Firestore path it listens to and the
 * bundles it passes on.
 */
class FavoriteAnimalsListFragment : Fragment() {
    /**
     * Used only by favoriteListener; the dialog lookups go through db.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Read when the fragment object is constructed, so a signed-in user must exist by then; with
     * no current user the !! throws before any view is made.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Assigned in onCreateView; initRecyclerView reads it, so no snapshot may be applied before
     * inflation has happened.
     */
    private lateinit var binding: FragmentFavoriteAnimalsListBinding
    /**
     * Firebase.firestore returns the same default instance as firestoreInstance, so both handles
     * reach the same database.
     */
    val db= Firebase.firestore
    /**
     * Resolves the seller's stored image path into a reference that GlideApp can load in the
     * detail dialog.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Replaced with a fresh Section on every snapshot; nothing else reads it.
     */
    private var favoriteSection: Section? = null
    /**
     * Handle for the live Firestore listener; removed before re-registering in onCreateView and
     * again in onDestroyView, so at most one listener from this fragment is active.
     */
    private var favoriteRegistration: ListenerRegistration? = null

    /**
     * Ignores non-FavoriteItem rows; for a seller row it shows a toast, opens the information
     * dialog and starts three asynchronous lookups that fill it in.
     */
    private val onItemClick = OnItemClickListener { item, _ ->
        if (item is FavoriteItem) {
            // Picks the seller name field matching the global language code, e.g. language "fr"
            // takes favoriteSeller.fr and "in" takes the property ind; a code not listed leaves
            // the initial value.
            var sellerName: String = """"""
            if (language == "ar") {
                sellerName = item.favoriteSeller.ar }
            if (language == "en") {
                sellerName = item.favoriteSeller.en }
            if (language == "es") {
                sellerName = item.favoriteSeller.es }
            if (language == "fr") {
                sellerName = item.favoriteSeller.fr }
            if (language == "pt") {
                sellerName = item.favoriteSeller.pt }
            if (language == "zh") {
                sellerName = item.favoriteSeller.zh }
            if (language == "hi") {
                sellerName = item.favoriteSeller.hi }
            if (language == "fa") {
                sellerName = item.favoriteSeller.fa }
            if (language == "de") {
                sellerName = item.favoriteSeller.de }
            if (language == "ps") {
                sellerName = item.favoriteSeller.ps }
            if (language == "tr") {
                sellerName = item.favoriteSeller.tr }
            if (language == "bn") {
                sellerName = item.favoriteSeller.bn }
            if (language == "ru") {
                sellerName = item.favoriteSeller.ru }
            if (language == "ja") {
                sellerName = item.favoriteSeller.ja }
            if (language == "jv") {
                sellerName = item.favoriteSeller.jv }
            if (language == "ms") {
                sellerName = item.favoriteSeller.ms }
            if (language == "pa") {
                sellerName = item.favoriteSeller.pa }
            if (language == "vi") {
                sellerName = item.favoriteSeller.vi }
            if (language == "it") {
                sellerName = item.favoriteSeller.it }
            if (language == "ur") {
                sellerName = item.favoriteSeller.ur }
            if (language == "in") {
                sellerName = item.favoriteSeller.ind }
            if (language == "am") {
                sellerName = item.favoriteSeller.am }
            if (language == "sw") {
                sellerName = item.favoriteSeller.sw }
            if (language == "ko") {
                sellerName = item.favoriteSeller.ko }
            if (language == "uk") {
                sellerName = item.favoriteSeller.uk }
            if (language == "sq") {
                sellerName = item.favoriteSeller.sq }
            if (language == "pl") {
                sellerName = item.favoriteSeller.pl }
            if (language == "el") {
                sellerName = item.favoriteSeller.el }
            if (language == "th") {
                sellerName = item.favoriteSeller.th }
            if (language == "ta") {
                sellerName = item.favoriteSeller.ta }
            if (language == "te") {
                sellerName = item.favoriteSeller.te }
            if (language == "mr") {
                sellerName = item.favoriteSeller.mr }

            // The toast shows the merchant field, not the localized name chosen above.
            Toast.makeText(
                context,
                item.favoriteSeller.merchant,
                Toast.LENGTH_SHORT
            ).show()

            // Inflated with no parent because the AlertDialog supplies the container once setView
            // is called.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            val dialogName: TextView = dialogView.findViewById(R.id.textDialogMainInformationName)
            val dialogState: TextView = dialogView.findViewById(R.id.textDialogMainInformationState)
            val dialogCity: TextView = dialogView.findViewById(R.id.textDialogMainInformationCity)
            val dialogJob: TextView = dialogView.findViewById(R.id.textDialogMainInformationJob)
            val dialogImage: ImageView = dialogView.findViewById(R.id.imageDialogMainInformation)
            val btnOk: Button = dialogView.findViewById(R.id.btnDialogMainInformationOk)
            val btnLocation: FloatingActionButton = dialogView.findViewById(R.id.btnDialogMainInformationLocation)
            val btnFavorite: FloatingActionButton = dialogView.findViewById(R.id.btnDialogMainInformationFavorite)
            val btnPhone: FloatingActionButton = dialogView.findViewById(R.id.btnDialogMainInformationPhone)

            // show() both displays the dialog and returns it; the returned handle is kept so the
            // OK and favorite buttons can dismiss or pass it on.
            val mainDialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(item.favoriteSeller.merchant)
                .show()

            // The image field holds a Storage path; an empty path skips the load and shows the
            // same drawable used as Glide's placeholder.
            if (item.favoriteSeller.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogImage)
            } else {
                dialogImage.setImageResource(R.drawable.image_ss)
            }

            // The name is set at once, while job, state and city are filled only when their
            // Firestore reads complete.
            dialogName.text = sellerName

            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            btnPhone.setOnClickListener {
                // Uri.encode escapes characters outside the unreserved set, e.g. a leading "+"
                // becomes "%2B", so the number survives as one tel: URI.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(item.favoriteSeller.phone)))
                startActivity(intent)
            }
            btnOk.setOnClickListener { mainDialog.dismiss() }
            // Opens a map search for the seller's stored coordinates when the button is pressed.
            btnLocation.setOnClickListener {
                val latitude = item.favoriteSeller.latitudeVar
                val longitude = item.favoriteSeller.longitudeVar

                // A coordinate of exactly 0.0 on either axis is treated as unset, and the button
                // then does nothing.
                if (latitude != 0.0 && longitude != 0.0) {
                    // With latitude 10.5 and longitude 20.25 this builds
                    // ".../maps/search/10.5,20.25", handled by whatever app accepts ACTION_VIEW
                    // for that URL.
                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }
            btnFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            btnFavorite.setOnClickListener {
                // Passes the same collection name, product key and user id that favoriteListener
                // reads, plus this row's document id and the open dialog.
                unfollowSeller("AnimalsFavorite", arguments?.getString("products"), currentUsersId, item.uid, mainDialog)
            }
            // Job names live at job/{sector}/{sector}/{job}: the sector value serves both as a
            // document id and as the name of the subcollection under it.
            val sectorRef = db.collection("job")
                .document(item.favoriteSeller.sector)
                .collection(item.favoriteSeller.sector)
                .document(item.favoriteSeller.job)

            // The read completes asynchronously; if the dialog was dismissed first, the result is
            // still written into its detached views.
            sectorRef
                .get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // Only the field for the current language code is copied; getString gives
                        // null for a missing field, and Kotlin's toString on null yields the text
                        // "null", which is then displayed.
                        if (language == "ar") {dialogJob.text = document.getString("ar").toString()}
                        if (language == "en") {dialogJob.text = document.getString("en").toString()}
                        if (language == "es") {dialogJob.text = document.getString("es").toString()}
                        if (language == "fr") {dialogJob.text = document.getString("fr").toString()}
                        if (language == "pt") {dialogJob.text = document.getString("pt").toString()}
                        if (language == "zh") {dialogJob.text = document.getString("zh").toString()}
                        if (language == "hi") {dialogJob.text = document.getString("hi").toString()}
                        if (language == "fa") {dialogJob.text = document.getString("fa").toString()}
                        if (language == "it") {dialogJob.text = document.getString("it").toString()}
                        if (language == "vi") {dialogJob.text = document.getString("vi").toString()}
                        if (language == "th") {dialogJob.text = document.getString("th").toString()}
                        if (language == "te") {dialogJob.text = document.getString("te").toString()}
                        if (language == "ta") {dialogJob.text = document.getString("ta").toString()}
                        if (language == "mr") {dialogJob.text = document.getString("mr").toString()}
                        if (language == "jv") {dialogJob.text = document.getString("jv").toString()}
                        if (language == "pa") {dialogJob.text = document.getString("pa").toString()}
                        if (language == "bn") {dialogJob.text = document.getString("bn").toString()}
                        if (language == "ru") {dialogJob.text = document.getString("ru").toString()}
                        if (language == "ja") {dialogJob.text = document.getString("ja").toString()}
                        if (language == "tr") {dialogJob.text = document.getString("tr").toString()}
                        if (language == "de") {dialogJob.text = document.getString("de").toString()}
                        if (language == "ps") {dialogJob.text = document.getString("ps").toString()}
                        if (language == "ur") {dialogJob.text = document.getString("ur").toString()}
                        if (language == "ms") {dialogJob.text = document.getString("ms").toString()}
                        if (language == "th") {dialogJob.text = document.getString("th").toString()}
                        if (language == "te") {dialogJob.text = document.getString("te").toString()}
                        if (language == "ta") {dialogJob.text = document.getString("ta").toString()}
                        if (language == "mr") {dialogJob.text = document.getString("mr").toString()}
                        if (language == "in") {dialogJob.text = document.getString("in").toString()}
                        if (language == "uk") {dialogJob.text = document.getString("uk").toString()}
                        if (language == "am") {dialogJob.text = document.getString("am").toString()}
                        if (language == "sw") {dialogJob.text = document.getString("sw").toString()}
                        if (language == "ko") {dialogJob.text = document.getString("ko").toString()}
                        if (language == "el") {dialogJob.text = document.getString("el").toString()}
                        if (language == "sq") {dialogJob.text = document.getString("sq").toString()}
                        if (language == "pl") {dialogJob.text = document.getString("pl").toString()}

                    } else {
                        // When the job document is absent, the TextView keeps whatever text the
                        // layout gave it.
                        Log.d(TAG, "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // State names are read from maps/{country}/state/{state}, one field per language code.
            val stateRef = db.collection("maps")
                .document(item.favoriteSeller.country)
                .collection("state")
                .document(item.favoriteSeller.state)

            stateRef
                .get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // Same per-language selection as for the job; a code with no branch leaves
                        // the state text unchanged.
                        if (language == "ar") {dialogState.text = document.getString("ar").toString()}
                        if (language == "en") {dialogState.text = document.getString("en").toString()}
                        if (language == "es") {dialogState.text = document.getString("es").toString()}
                        if (language == "fr") {dialogState.text = document.getString("fr").toString()}
                        if (language == "pt") {dialogState.text = document.getString("pt").toString()}
                        if (language == "zh") {dialogState.text = document.getString("zh").toString()}
                        if (language == "hi") {dialogState.text = document.getString("hi").toString()}
                        if (language == "fa") {dialogState.text = document.getString("fa").toString()}
                        if (language == "it") {dialogState.text = document.getString("it").toString()}
                        if (language == "vi") {dialogState.text = document.getString("vi").toString()}
                        if (language == "th") {dialogState.text = document.getString("th").toString()}
                        if (language == "te") {dialogState.text = document.getString("te").toString()}
                        if (language == "ta") {dialogState.text = document.getString("ta").toString()}
                        if (language == "mr") {dialogState.text = document.getString("mr").toString()}
                        if (language == "jv") {dialogState.text = document.getString("jv").toString()}
                        if (language == "pa") {dialogState.text = document.getString("pa").toString()}
                        if (language == "bn") {dialogState.text = document.getString("bn").toString()}
                        if (language == "ru") {dialogState.text = document.getString("ru").toString()}
                        if (language == "ja") {dialogState.text = document.getString("ja").toString()}
                        if (language == "tr") {dialogState.text = document.getString("tr").toString()}
                        if (language == "de") {dialogState.text = document.getString("de").toString()}
                        if (language == "ps") {dialogState.text = document.getString("ps").toString()}
                        if (language == "ur") {dialogState.text = document.getString("ur").toString()}
                        if (language == "ms") {dialogState.text = document.getString("ms").toString()}
                        if (language == "th") {dialogState.text = document.getString("th").toString()}
                        if (language == "te") {dialogState.text = document.getString("te").toString()}
                        if (language == "ta") {dialogState.text = document.getString("ta").toString()}
                        if (language == "mr") {dialogState.text = document.getString("mr").toString()}
                        if (language == "in") {dialogState.text = document.getString("in").toString()}
                        if (language == "uk") {dialogState.text = document.getString("uk").toString()}
                        if (language == "am") {dialogState.text = document.getString("am").toString()}
                        if (language == "sw") {dialogState.text = document.getString("sw").toString()}
                        if (language == "ko") {dialogState.text = document.getString("ko").toString()}
                        if (language == "el") {dialogState.text = document.getString("el").toString()}
                        if (language == "sq") {dialogState.text = document.getString("sq").toString()}
                        if (language == "pl") {dialogState.text = document.getString("pl").toString()}

                    } else {
                        Log.d(TAG, "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Cities sit one level below their state, so country, state and city must all match
            // for this read to find a document.
            val cityRef = db.collection("maps")
                .document(item.favoriteSeller.country)
                .collection("state")
                .document(item.favoriteSeller.state)
                .collection("city")
                .document(item.favoriteSeller.city)

            cityRef
                .get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist","Document Snapshot Data: ${document.data}")

                        // Same per-language selection again, applied to the city TextView.
                        if (language == "ar") {dialogCity.text = document.getString("ar").toString()}
                        if (language == "en") {dialogCity.text = document.getString("en").toString()}
                        if (language == "es") {dialogCity.text = document.getString("es").toString()}
                        if (language == "fr") {dialogCity.text = document.getString("fr").toString()}
                        if (language == "pt") {dialogCity.text = document.getString("pt").toString()}
                        if (language == "zh") {dialogCity.text = document.getString("zh").toString()}
                        if (language == "hi") {dialogCity.text = document.getString("hi").toString()}
                        if (language == "fa") {dialogCity.text = document.getString("fa").toString()}
                        if (language == "it") {dialogCity.text = document.getString("it").toString()}
                        if (language == "vi") {dialogCity.text = document.getString("vi").toString()}
                        if (language == "th") {dialogCity.text = document.getString("th").toString()}
                        if (language == "te") {dialogCity.text = document.getString("te").toString()}
                        if (language == "ta") {dialogCity.text = document.getString("ta").toString()}
                        if (language == "mr") {dialogCity.text = document.getString("mr").toString()}
                        if (language == "jv") {dialogCity.text = document.getString("jv").toString()}
                        if (language == "pa") {dialogCity.text = document.getString("pa").toString()}
                        if (language == "bn") {dialogCity.text = document.getString("bn").toString()}
                        if (language == "ru") {dialogCity.text = document.getString("ru").toString()}
                        if (language == "ja") {dialogCity.text = document.getString("ja").toString()}
                        if (language == "tr") {dialogCity.text = document.getString("tr").toString()}
                        if (language == "de") {dialogCity.text = document.getString("de").toString()}
                        if (language == "ps") {dialogCity.text = document.getString("ps").toString()}
                        if (language == "ur") {dialogCity.text = document.getString("ur").toString()}
                        if (language == "ms") {dialogCity.text = document.getString("ms").toString()}
                        if (language == "th") {dialogCity.text = document.getString("th").toString()}
                        if (language == "te") {dialogCity.text = document.getString("te").toString()}
                        if (language == "ta") {dialogCity.text = document.getString("ta").toString()}
                        if (language == "mr") {dialogCity.text = document.getString("mr").toString()}
                        if (language == "in") {dialogCity.text = document.getString("in").toString()}
                        if (language == "uk") {dialogCity.text = document.getString("uk").toString()}
                        if (language == "am") {dialogCity.text = document.getString("am").toString()}
                        if (language == "sw") {dialogCity.text = document.getString("sw").toString()}
                        if (language == "ko") {dialogCity.text = document.getString("ko").toString()}
                        if (language == "el") {dialogCity.text = document.getString("el").toString()}
                        if (language == "sq") {dialogCity.text = document.getString("sq").toString()}
                        if (language == "pl") {dialogCity.text = document.getString("pl").toString()}

                    } else {
                        Log.d(TAG, "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }
    /**
     * Opens the seller's own list screen, passing the product key and the row's document id.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {
            Toast.makeText(
                context,
                item.favoriteSeller.merchant,
                Toast.LENGTH_LONG
            ).show()

            val bundle = Bundle()
            // toString on a missing argument stores "null", the same text favoriteListener used
            // for its path, so both screens resolve the same key.
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("currentSellerId", item.uid)
            view.findNavController().navigate(R.id.action_favoriteAnimalsListFragment_to_sellerListFavoriteAnimalsFragment2, bundle)

            // Returning true consumes the long press, so the short-click dialog is not opened for
            // the same gesture.
            true
        } else false }
    /**
     * Claims the shared aFragmentView marker each time the fragment becomes visible;
     * favoriteListener drops snapshots whenever the marker names another screen.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "FavoriteAnimalsListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is added with enabled set to false, so the dispatcher skips it and default
        // back handling applies until isEnabled is set to true; it is tied to viewLifecycleOwner
        // and removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_favoriteAnimalsListFragment_to_favoriteAnimalsFragment2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removing any earlier registration first means a recreated view does not leave a second
        // listener feeding the list.
        favoriteRegistration?.remove()
        // The listener is attached before the binding is inflated; its results go to
        // initRecyclerView, which needs binding, so results must arrive only after this method
        // returns.
        favoriteRegistration = this.favoriteListener(this::initRecyclerView)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentFavoriteAnimalsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stopping the listener here keeps snapshots from reaching initRecyclerView after the
     * binding's views are gone.
     */
    override fun onDestroyView() {
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }
    /**
     * Listens to users/{uid}/AnimalsFavorite/{products}/favorite seller and delivers every
     * snapshot as a complete new list of rows.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("users").document(currentUsersId).collection("AnimalsFavorite").document(arguments?.getString("products").toString()).collection("favorite seller")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the callback returns with no update, so the list keeps
                    // its last contents.
                    return@addSnapshotListener
                }
                // A snapshot arriving while another screen holds the marker is discarded, and the
                // list updates only on the next change after this fragment reclaims it.
                if (aFragmentView == "FavoriteAnimalsListFragment") {
                    val items = mutableListOf<Item>()
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    snapshot.documents.forEach {
                            // Documents that cannot be mapped to Favorite are skipped; the
                            // document id becomes the row's uid, later used for navigation and
                            // unfollowing.
                            it.toObject(Favorite::class.java)?.let { favorite ->
                                items.add(FavoriteItem(it.id, favorite, requireActivity()))
                            }
                    }
                    // An empty collection still delivers an empty list, which clears the displayed
                    // rows.
                    onListen(items)
                }
            }
    }
    /**
     * Each call installs a new layout manager and a new adapter, so the list is replaced as a
     * whole rather than diffed, and the scroll position starts over.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.apply {
            favoriteAnimalsListRecyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    // The section wraps the whole list, so its order is the order of the
                    // snapshot's documents.
                    favoriteSection = Section(item)
                    add(favoriteSection!!)
                    // Listeners are set on each new adapter because the previous adapter and its
                    // listeners are discarded.
                    setOnItemLongClickListener(onItemLongClick)
                    setOnItemClickListener(onItemClick)
                }
            }
        }
    }
    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * no active network gives null capabilities and therefore false.
     */
    fun isNetworkAvailable(): Boolean {
        // Must be called while attached: a null context makes the cast to ConnectivityManager
        // throw.
        val connectivityManager =context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) }
}
