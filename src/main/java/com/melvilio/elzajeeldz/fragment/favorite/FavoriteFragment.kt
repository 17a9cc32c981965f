/*
 * Shows the signed-in user's saved sellers for one product, whose id arrives as the "products"
 * argument, and lets the user inspect a seller or open that seller's commodities. onCreateView
 * attaches a Firestore snapshot listener to the user's favorite-seller subcollection. Each
 * accepted snapshot becomes a list of FavoriteItem rows that replaces the RecyclerView adapter,
 * and onDestroyView detaches the listener. onViewCreated separately reads the product document to
 * put its name in the current language on the action bar. A tap opens a seller dialog filled by
 * three more Firestore reads, a long press navigates away with the product and seller ids, and the
 * shared aFragmentView value set in onStart decides whether snapshots are applied.
 */
package com.melvilio.elzajeeldz.fragment.favorite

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
import com.melvilio.elzajeeldz.databinding.FragmentFavoriteBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

class FavoriteFragment : Fragment() {
    /**
     * Created on first use, which is the favoriteListener registration in onCreateView; the
     * product, job and maps reads go through db instead.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    private var favoriteSection: Section? = null
    private var favoriteListenerRegistration: ListenerRegistration? = null
    /**
     * Read once when the fragment object is constructed, and the !! throws if no user is signed in
     * at that moment, so a signed-in user is a precondition for creating this fragment. The id
     * then stays fixed for the fragment's lifetime and scopes both the favorites listener path and
     * the unfollow call.
     */
    private val currentUserId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * This is the same default Firestore instance as firestoreInstance. The product, job and maps
     * reads use this field.
     */
    val db = Firebase.firestore

    /**
     * Assigned only in onCreateView; initRecyclerView reads it, so no snapshot may be applied
     * before the view is inflated.
     */
    private lateinit var binding: FragmentFavoriteBinding

    override fun onStart() {
        super.onStart()
        // Marks this screen as the active one in the shared top-level value that favoriteListener
        // checks before it applies a snapshot. Another screen's onStart can overwrite it, and
        // snapshots arriving then are dropped.
        aFragmentView = "FavoriteFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same argument names the product document here, the favorites subcollection path and
        // the bundle passed on long press. If it is absent, toString() on null yields the text
        // "null", so all three would use a document id of "null".
        val products = arguments?.getString("products")
        val docRef = db.collection("product").document(products.toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Resolves the title from the shared language code. Any code other than "ar"
                    // first gets "Country", and a matching branch below overwrites it with that
                    // language's field. For example, "en" skips the "ar" branch, becomes
                    // "Country", then takes document field "en". A code with no branch, such as
                    // "nl", keeps "Country", and a listed code whose field is missing shows
                    // "null".
                    var name: String
                    if (language == "ar") {
                        name = document.getString("ar").toString()
                    } else {
                        name = "Country"
                    }
                    if (language == "en") {
                        name = document.getString("en").toString()
                    }
                    if (language == "es") {
                        name = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        name = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        name = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        name = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        name = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        name = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        name = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        name = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        name = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        name = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        name = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        name = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        name = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        name = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        name = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        name = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        name = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        name = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        name = document.getString("th").toString()
                    }
                    if (language == "te") {
                        name = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        name = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        name = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        name = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        name = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        name = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        name = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        name = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        name = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = name

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to the view lifecycle, so it is dropped with the view. It is registered disabled,
        // so default back handling applies unless something enables it, and only then would back
        // navigate to the products-favorite screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_favoriteFragment_to_productsFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated. Firestore posts snapshot events
        // to the main thread after this method returns, so binding is set by the time
        // initRecyclerView runs.
        favoriteListenerRegistration = favoriteListener { favoriteItems ->
            initRecyclerView(favoriteItems)
        }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =  FragmentFavoriteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops snapshots from reaching a destroyed view. Without it, a later
        // snapshot would call requireActivity() on a detached fragment and throw, and it would
        // also touch a stale binding. Setting the field to null makes a second removal a no-op.
        favoriteListenerRegistration?.remove()
        favoriteListenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to users/{currentUserId}/productsFavorite/{products}/"favorite seller" and returns
     * the registration so the caller can detach it. Every accepted snapshot is turned into a
     * complete list of FavoriteItem rows and handed to onListen. The list is rebuilt from scratch
     * each time, not diffed.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("users").document(currentUserId)
            .collection("productsFavorite").document(arguments?.getString("products").toString())
            .collection("favorite seller").addSnapshotListener { document, e ->
                if (e != null)
                    // A listener error is dropped without logging, and the list keeps whatever the
                    // last accepted snapshot showed.
                    return@addSnapshotListener

                // Snapshots that arrive while aFragmentView holds another screen's name are
                // discarded, not queued. The list then updates only on the next change to the
                // subcollection.
                if (aFragmentView == "FavoriteFragment") {
                    val items = mutableListOf<Item>()
                    // This null check sits inside the gate, so a null snapshot is ignored only
                    // while this screen is marked active.
                    if (document == null) return@addSnapshotListener
                    document.documents.forEach {
                        val uid = it.id
                        // A document that maps to null is skipped, so the row count can be lower
                        // than the document count. Each document id is kept as uid, the seller id
                        // used for unfollowing and for navigation.
                        val favorite = it.toObject(Favorite::class.java) ?: return@forEach
                        // requireActivity() throws if the fragment is detached, which the listener
                        // removal in onDestroyView prevents.
                        items.add(FavoriteItem(uid, favorite, requireActivity()))
                    }
                    // This also runs with an empty list when the subcollection has no documents,
                    // which clears the screen.
                    onListen(items)
                }
            }
    }

    /**
     * Replaces the layout manager and adapter on every call, so each snapshot resets scrolling to
     * the top. Both click listeners are attached to the new adapter each time.
     */
    private fun initRecyclerView(favoriteItems: List<Item>) {
        binding.favoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Keeps a reference to the section of the adapter built most recently. Each call
                // overwrites it with a new Section wrapping the given items.
                favoriteSection = Section(favoriteItems)
                add(favoriteSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Handles a tap on a seller row by showing a toast with the merchant and a dialog for that
     * seller. It picks the localized name from the item and loads the picture. Three independent
     * Firestore reads then fill the job, state and city fields. Rows that are not FavoriteItem do
     * nothing.
     */
    private val onItemClick = OnItemClickListener { item, _ ->
        if (item is FavoriteItem) {
            // Stays empty for a language code without a branch, so the dialog's name field then
            // shows nothing.
            var sellerName = ""
            if (language == "ar") {
                sellerName = item.favoriteSeller.ar
            }
            if (language == "en") {
                sellerName = item.favoriteSeller.en
            }
            if (language == "es") {
                sellerName = item.favoriteSeller.es
            }
            if (language == "fr") {
                sellerName = item.favoriteSeller.fr
            }
            if (language == "pt") {
                sellerName = item.favoriteSeller.pt
            }
            if (language == "zh") {
                sellerName = item.favoriteSeller.zh
            }
            if (language == "hi") {
                sellerName = item.favoriteSeller.hi
            }
            if (language == "fa") {
                sellerName = item.favoriteSeller.fa
            }
            if (language == "de") {
                sellerName = item.favoriteSeller.de
            }
            if (language == "ps") {
                sellerName = item.favoriteSeller.ps
            }
            if (language == "tr") {
                sellerName = item.favoriteSeller.tr
            }
            if (language == "bn") {
                sellerName = item.favoriteSeller.bn
            }
            if (language == "ru") {
                sellerName = item.favoriteSeller.ru
            }
            if (language == "ja") {
                sellerName = item.favoriteSeller.ja
            }
            if (language == "jv") {
                sellerName = item.favoriteSeller.jv
            }
            if (language == "ms") {
                sellerName = item.favoriteSeller.ms
            }
            if (language == "pa") {
                sellerName = item.favoriteSeller.pa
            }
            if (language == "vi") {
                sellerName = item.favoriteSeller.vi
            }
            if (language == "it") {
                sellerName = item.favoriteSeller.it
            }
            if (language == "ur") {
                sellerName = item.favoriteSeller.ur
            }
            if (language == "in") {
                // The "in" code maps to the property named ind and not to one named after the
                // code.
                sellerName = item.favoriteSeller.ind
            }
            if (language == "am") {
                sellerName = item.favoriteSeller.am
            }
            if (language == "sw") {
                sellerName = item.favoriteSeller.sw
            }
            if (language == "ko") {
                sellerName = item.favoriteSeller.ko
            }
            if (language == "uk") {
                sellerName = item.favoriteSeller.uk
            }
            if (language == "sq") {
                sellerName = item.favoriteSeller.sq
            }
            if (language == "pl") {
                sellerName = item.favoriteSeller.pl
            }
            if (language == "el") {
                sellerName = item.favoriteSeller.el
            }
            if (language == "th") {
                sellerName = item.favoriteSeller.th
            }
            if (language == "ta") {
                sellerName = item.favoriteSeller.ta
            }
            if (language == "te") {
                sellerName = item.favoriteSeller.te
            }
            if (language == "mr") {
                sellerName = item.favoriteSeller.mr
            }
            // The toast shows the merchant text, which also becomes the dialog title below.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()
            // Inflated with a null parent, so the layout's root parameters are not applied. The
            // AlertDialog becomes the view's parent through setView.
            val productsInformationView= LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information,null)
            val productsInformationName= productsInformationView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val productsInformationState= productsInformationView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val productsInformationCity= productsInformationView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val productsInformationJob= productsInformationView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val productsInformationImage= productsInformationView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val productsInformationOk= productsInformationView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val productsInformationLocation= productsInformationView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val productsInformationFavorite= productsInformationView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val productsInformationPhone= productsInformationView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            // show() both displays the dialog and returns it, and the Ok button and the unfollow
            // call use this reference to dismiss it.
            val dialogBox= AlertDialog.Builder(context).setView(productsInformationView).setTitle(item.favoriteSeller.merchant).show()

            // A non-empty image value is treated as a Firebase Storage path and loaded through
            // GlideApp, with image_ss shown until the load finishes. An empty value sets image_ss
            // directly without starting a load.
            if (item.favoriteSeller.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(productsInformationImage)
            } else {
                productsInformationImage.setImageResource(R.drawable.image_ss)
            }
            productsInformationName.text=sellerName
            productsInformationPhone.setOnClickListener {
                val call= item.favoriteSeller.phone
                // ACTION_DIAL only opens the dialer with the number filled in, so no call starts
                // without the user. Uri.encode escapes characters such as '#' or spaces so they
                // stay part of the number.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(call))))
            }
            productsInformationOk.setOnClickListener {
                dialogBox.dismiss()
            }
            productsInformationLocation.setOnClickListener {
                val lat=item.favoriteSeller.latitudeVar
                val lng=item.favoriteSeller.longitudeVar
                val gmmIntentUri= if (lat!=0.0&&lng!=0.0) {
                    Uri.parse("https://maps.google.com/maps/search/$lat,$lng")
                } else { null }
                if ( gmmIntentUri!=null) {
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }
            productsInformationFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            productsInformationFavorite.setOnClickListener {
                // Passes the "productsFavorite" collection name, this screen's product id, the
                // user id, the tapped row's document id and the open dialog to unfollowSeller.
                unfollowSeller("productsFavorite", arguments?.getString("products"), currentUserId, item.uid, dialogBox)
            }

            // The job document sits under job/{sector}/{sector}/{job}, so the sector name is used
            // both as the document id and as the subcollection name. State and city are nested
            // under maps/{country}/state/{state}, with the city one level deeper.
            val docRefJob = db.collection("job").document(item.favoriteSeller.sector).collection(item.favoriteSeller.sector).document(item.favoriteSeller.job)
            val docRefState = db.collection("maps").document(item.favoriteSeller.country).collection("state").document(item.favoriteSeller.state)
            val docRefCity = db.collection("maps").document(item.favoriteSeller.country).collection("state").document(item.favoriteSeller.state).collection("city").document(item.favoriteSeller.city)
            // The three reads run in parallel, and their results can arrive in any order. Each
            // fills only its own TextView, so a failed or missing lookup leaves just that field at
            // its layout default.
            docRefJob.get().addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") {
                        productsInformationJob.text= document.getString("ar").toString()
                    }
                    if (language == "en") {
                        productsInformationJob.text= document.getString("en").toString()
                    }
                    if (language == "es") {
                        productsInformationJob.text= document.getString("es").toString()
                    }
                    if (language == "fr") {
                        productsInformationJob.text= document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        productsInformationJob.text= document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        productsInformationJob.text= document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        productsInformationJob.text= document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        productsInformationJob.text= document.getString("fa").toString()
                    }
                    if (language == "it") {
                        productsInformationJob.text= document.getString("it").toString()
                    }
                    if (language == "vi") {
                        productsInformationJob.text= document.getString("vi").toString()
                    }
                    if (language == "th") {
                        productsInformationJob.text= document.getString("th").toString()
                    }
                    if (language == "te") {
                        productsInformationJob.text= document.getString("te").toString()
                    }
                    if (language == "ta") {
                        productsInformationJob.text= document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        productsInformationJob.text= document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        productsInformationJob.text= document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        productsInformationJob.text= document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        productsInformationJob.text= document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        productsInformationJob.text= document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        productsInformationJob.text= document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        productsInformationJob.text= document.getString("tr").toString()
                    }
                    if (language == "de") {
                        productsInformationJob.text= document.getString("de").toString()
                    }
                    if (language == "ps") {
                        productsInformationJob.text= document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        productsInformationJob.text= document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        productsInformationJob.text= document.getString("ms").toString()
                    }
                    // The th, te, ta and mr branches appear twice in this chain. Their second
                    // copies assign the same field again and do not change the result.
                    if (language == "th") {
                        productsInformationJob.text= document.getString("th").toString()
                    }
                    if (language == "te") {
                        productsInformationJob.text= document.getString("te").toString()
                    }
                    if (language == "ta") {
                        productsInformationJob.text= document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        productsInformationJob.text= document.getString("mr").toString()
                    }
                    if (language == "in") {
                        productsInformationJob.text= document.getString("in").toString()
                    }
                    if (language == "uk") {
                        productsInformationJob.text= document.getString("uk").toString()
                    }
                    if (language == "am") {
                        productsInformationJob.text= document.getString("am").toString()
                    }
                    if (language == "sw") {
                        productsInformationJob.text= document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        productsInformationJob.text= document.getString("ko").toString()
                    }
                    if (language == "el") {
                        productsInformationJob.text= document.getString("el").toString()
                    }
                    if (language == "sq") {
                        productsInformationJob.text= document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        productsInformationJob.text= document.getString("pl").toString()
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Resolves the state name with the same language-code rule as the job lookup. A code
            // without a branch leaves the field as it was.
            docRefState.get().addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") {
                        productsInformationState.text= document.getString("ar").toString()
                    }
                    if (language == "en") {
                        productsInformationState.text= document.getString("en").toString()
                    }
                    if (language == "es") {
                        productsInformationState.text= document.getString("es").toString()
                    }
                    if (language == "fr") {
                        productsInformationState.text= document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        productsInformationState.text= document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        productsInformationState.text= document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        productsInformationState.text= document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        productsInformationState.text= document.getString("fa").toString()
                    }
                    if (language == "it") {
                        productsInformationState.text= document.getString("it").toString()
                    }
                    if (language == "vi") {
                        productsInformationState.text= document.getString("vi").toString()
                    }
                    if (language == "th") {
                        productsInformationState.text= document.getString("th").toString()
                    }
                    if (language == "te") {
                        productsInformationState.text= document.getString("te").toString()
                    }
                    if (language == "ta") {
                        productsInformationState.text= document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        productsInformationState.text= document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        productsInformationState.text= document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        productsInformationState.text= document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        productsInformationState.text= document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        productsInformationState.text= document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        productsInformationState.text= document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        productsInformationState.text= document.getString("tr").toString()
                    }
                    if (language == "de") {
                        productsInformationState.text= document.getString("de").toString()
                    }
                    if (language == "ps") {
                        productsInformationState.text= document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        productsInformationState.text= document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        productsInformationState.text= document.getString("ms").toString()
                    }
                    if (language == "th") {
                        productsInformationState.text= document.getString("th").toString()
                    }
                    if (language == "te") {
                        productsInformationState.text= document.getString("te").toString()
                    }
                    if (language == "ta") {
                        productsInformationState.text= document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        productsInformationState.text= document.getString("mr").toString()
                    }
                    if (language == "in") {
                        productsInformationState.text= document.getString("in").toString()
                    }
                    if (language == "uk") {
                        productsInformationState.text= document.getString("uk").toString()
                    }
                    if (language == "am") {
                        productsInformationState.text= document.getString("am").toString()
                    }
                    if (language == "sw") {
                        productsInformationState.text= document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        productsInformationState.text= document.getString("ko").toString()
                    }
                    if (language == "el") {
                        productsInformationState.text= document.getString("el").toString()
                    }
                    if (language == "sq") {
                        productsInformationState.text= document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        productsInformationState.text= document.getString("pl").toString()
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Reads the city document under the seller's state and fills the city field with the
            // same language-code rule. A missing document only logs "No such document".
            docRefCity.get().addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") {
                        productsInformationCity.text= document.getString("ar").toString()
                    }
                    if (language == "en") {
                        productsInformationCity.text= document.getString("en").toString()
                    }
                    if (language == "es") {
                        productsInformationCity.text= document.getString("es").toString()
                    }
                    if (language == "fr") {
                        productsInformationCity.text= document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        productsInformationCity.text= document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        productsInformationCity.text= document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        productsInformationCity.text= document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        productsInformationCity.text= document.getString("fa").toString()
                    }
                    if (language == "it") {
                        productsInformationCity.text= document.getString("it").toString()
                    }
                    if (language == "vi") {
                        productsInformationCity.text= document.getString("vi").toString()
                    }
                    if (language == "th") {
                        productsInformationCity.text= document.getString("th").toString()
                    }
                    if (language == "te") {
                        productsInformationCity.text= document.getString("te").toString()
                    }
                    if (language == "ta") {
                        productsInformationCity.text= document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        productsInformationCity.text= document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        productsInformationCity.text= document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        productsInformationCity.text= document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        productsInformationCity.text= document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        productsInformationCity.text= document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        productsInformationCity.text= document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        productsInformationCity.text= document.getString("tr").toString()
                    }
                    if (language == "de") {
                        productsInformationCity.text= document.getString("de").toString()
                    }
                    if (language == "ps") {
                        productsInformationCity.text= document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        productsInformationCity.text= document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        productsInformationCity.text= document.getString("ms").toString()
                    }
                    if (language == "th") {
                        productsInformationCity.text= document.getString("th").toString()
                    }
                    if (language == "te") {
                        productsInformationCity.text= document.getString("te").toString()
                    }
                    if (language == "ta") {
                        productsInformationCity.text= document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        productsInformationCity.text= document.getString("mr").toString()
                    }
                    if (language == "in") {
                        productsInformationCity.text= document.getString("in").toString()
                    }
                    if (language == "uk") {
                        productsInformationCity.text= document.getString("uk").toString()
                    }
                    if (language == "am") {
                        productsInformationCity.text= document.getString("am").toString()
                    }
                    if (language == "sw") {
                        productsInformationCity.text= document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        productsInformationCity.text= document.getString("ko").toString()
                    }
                    if (language == "el") {
                        productsInformationCity.text= document.getString("el").toString()
                    }
                    if (language == "sq") {
                        productsInformationCity.text= document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        productsInformationCity.text= document.getString("pl").toString()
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
     * Handles a long press on a seller row by opening that seller's commodity screen. It passes
     * the product id and the seller's document id as currentSellerId.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()

            val bundle = Bundle()
            // Re-reads the argument instead of passing it through, so a missing argument is
            // forwarded as the text "null".
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("currentSellerId", item.uid)
            view.findNavController().navigate(R.id.action_favoriteFragment_to_commodityFavoriteFragment,bundle)

            // Returning true consumes the long press, so the tap handler does not also open the
            // dialog. Non-seller rows return false and let the event through.
            true
        } else {
            false
        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport. It checks
     * only which transports are present, not whether the internet is reachable, so a connected
     * network without working internet still counts. Nothing in this class calls it.
     */
    fun isNetworkAvailable(): Boolean {
        // When the fragment is not attached, context is null and the cast to the non-null
        // ConnectivityManager type throws, so this may only be called while attached.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // No active network gives null capabilities and so false. Any other transport, such as
        // Bluetooth alone, also returns false.
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
