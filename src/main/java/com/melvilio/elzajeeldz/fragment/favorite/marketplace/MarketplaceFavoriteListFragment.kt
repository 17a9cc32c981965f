/*
 * Shows the sellers the signed-in user saved for one marketplace, read live from
 * users/{uid}/MarketplaceFavorite/{marketplace}/favorite seller through a Firestore snapshot
 * listener. Each snapshot becomes a list of FavoriteItem rows, and initRecyclerView replaces the
 * whole adapter with them. A tap opens a details dialog whose name, job, state and city are filled
 * in the current language. A long press navigates onward with the marketplace and seller ids. The
 * shared aFragmentView value decides whether snapshots may rebuild the list. The listener lives
 * from onCreateView to onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.favorite.marketplace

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
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * The fragment needs a signed-in user when it is constructed and a "marketplace" string argument.
 * If the argument is absent, every path below uses the text "null" as the marketplace id, because
 * toString on a null String? returns "null".
 */
class MarketplaceFavoriteListFragment : Fragment() {

    /**
     * This is resolved on first access, which happens in favoriteListener during onCreateView. The
     * db field below reaches the same default Firestore instance through the ktx accessor.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * The id is read once at construction, and the !! throws if no user is signed in, so the
     * fragment must only be created after sign-in. The id stays fixed for the fragment's life even
     * if the auth state changes later.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * It is assigned in onCreateView and read by initRecyclerView, so it must be set before any
     * snapshot reaches the list.
     */
    private lateinit var binding: FragmentMarketplaceFavoriteListBinding

    /**
     * This holds the Section created by the latest initRecyclerView call, and each snapshot
     * replaces it along with the adapter.
     */
    private var favoriteSection: Section? = null

    /**
     * The registration is kept so the listener can be removed when the view goes away or before a
     * new one is attached. This leaves at most one active listener per fragment.
     */
    private var favoriteRegistration: ListenerRegistration? = null

    /**
     * This is used for the one-off reads of translated labels: the action bar title and the
     * dialog's job, state and city.
     */
    val db = Firebase.firestore

    /**
     * This resolves seller image paths into storage references, which Glide then loads in the
     * dialog.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }


    override fun onStart() {
        super.onStart()

        // This marks this fragment as the one in front. favoriteListener compares the shared value
        // against this exact string and skips list rebuilds whenever another screen has written
        // its own name there.
        aFragmentView = "MarketplaceFavoriteListFragment"

    }

    /**
     * The method fetches the marketplace document once to title the action bar in the current
     * language. It also replaces back navigation with a fixed route to the marketplace favorite
     * screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //This is for the actionBar title
        db.collection("marketplace").document(
            arguments?.getString("marketplace").toString()
        ).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // This is the fallback title, kept when language matches none of the codes
                    // below. Each check is independent, and because language holds one value, at
                    // most one assignment runs. For example, with language "fr" only the fr branch
                    // fires and the title becomes the document's fr field. getString gives null
                    // for an absent field, and toString turns that into the text "null".
                    var title = "Country"
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title

                } else {
                    // This is only logged, so the action bar keeps whatever title it showed
                    // before.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is bound to viewLifecycleOwner, so it is removed together with this view
        // and is not stacked when the view is recreated. While it is active it intercepts back
        // presses and navigates through the nav action instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            view.findNavController()
                .navigate(R.id.action_marketplaceFavoriteListFragment_to_marketplaceFavoriteFragment)
        }

    }

    /**
     * The favorites listener is registered before the binding is inflated. Its callback only
     * reaches the binding when a snapshot is delivered.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Any registration left from an earlier view is removed first. This way a repeated
        // onCreateView, such as when returning from the back stack, keeps a single listener
        // feeding initRecyclerView.
        favoriteRegistration?.remove()
        // The function reference routes every snapshot's item list into initRecyclerView.
        favoriteRegistration = favoriteListener(::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentMarketplaceFavoriteListBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Snapshot delivery is stopped before the view is torn down, so callbacks no longer rebuild a
     * list for a destroyed view. Setting the field to null lets the next onCreateView start clean.
     */
    override fun onDestroyView() {
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }

    /**
     * The path is built from the current user id and the marketplace argument, and the method then
     * listens to the "favorite seller" subcollection. onListen receives the full current list on
     * every change, not a diff, so the caller redraws everything. The registration is returned so
     * that the owner controls when the listener is removed.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        return firestoreInstance.collection("users").document(currentUsersId)
            .collection("MarketplaceFavorite")
            .document(arguments?.getString("marketplace").toString())
            .collection("favorite seller")
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // An error ends this delivery silently, and the list on screen keeps its
                    // previous contents.
                    return@addSnapshotListener
                } else if (aFragmentView == "MarketplaceFavoriteListFragment") {

                    // The list is only rebuilt while aFragmentView names this fragment. Changes
                    // delivered while another screen holds that value are dropped rather than
                    // queued.
                    val items = mutableListOf<Item>()

                    // A null snapshot that comes without an error ends the delivery without
                    // touching the list.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    // The ?.let drops any document whose toObject result is null, so only decoded
                    // documents become rows.
                    snapshot.documents.forEach {
                        val id = it.id
                        it.toObject(Favorite::class.java)?.let {
                            // The document id is passed alongside the decoded Favorite and the
                            // host activity. requireActivity throws if the fragment is detached
                            // when the snapshot arrives.
                            items.add(FavoriteItem(id, it, requireActivity()))
                        }
                    }
                    // The whole list is handed over even when it is empty, and an empty list still
                    // replaces the adapter, which clears the screen.
                    onListen(items)
                }
            }
    }

    /**
     * Each call creates a new layout manager, adapter and Section instead of updating the existing
     * ones. As a result, scrolling restarts at the top after every snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.favoriteMarketplaceListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The Section is stored so the latest one stays reachable outside this method. The
                // !! follows the assignment directly above it, so it never sees null.
                favoriteSection = Section(item)
                add(favoriteSection!!)
                // Both handlers are fields initialised at construction, so the same listener
                // instances are attached to every new adapter.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * A tap shows the merchant name as a toast and opens a details dialog. The dialog is shown
     * first and filled afterwards: the name and image synchronously, and job, state and city as
     * three independent Firestore reads complete. Those three labels can therefore appear in any
     * order, or keep their layout text if a read fails.
     */
    private val onItemClick = OnItemClickListener { item, view ->

        if (item is FavoriteItem) {

            // The name stays empty if language matches none of the codes below, which leaves the
            // name field blank. Each branch reads the Favorite property named after its language
            // code.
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
                // This branch reads the property ind, because in is a Kotlin keyword and cannot be
                // used as a plain property name without backticks.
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

            // The same merchant string also becomes the dialog title a few lines below.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT)
                .show()
            // The layout is inflated with a null root because AlertDialog attaches it through
            // setView. The views looked up next are then wired to this seller's data.
            val mDialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)
            val name = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val state = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val city = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val sector = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val image = mDialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val okBtn = mDialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val locationBtn =
                mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val favoriteBtn =
                mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val phoneBtn =
                mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            //AlertDialogBuilder
            val mBuilder = AlertDialog.Builder(context).setView(mDialogView)
                .setTitle(item.favoriteSeller.merchant)
            //show dialog
            val mAlertDialog = mBuilder.show()

            // An empty image path skips the storage lookup and shows the placeholder drawable
            // directly. Otherwise Glide loads from the storage reference and shows the same
            // drawable until the load finishes.
            if (item.favoriteSeller.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            // The field is set from the language-selected name computed above, not from merchant,
            // which is only used for the toast and the title.
            name.text = sellerName

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Uri.encode escapes characters outside its unreserved set, so "+1 555" becomes
            // "tel:%2B1%20555".
            phoneBtn.setOnClickListener {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse(
                    "tel:" + Uri.encode(item.favoriteSeller.phone)
                )
                startActivity(callIntent)
            }

            //ok button click of custom layout
            okBtn.setOnClickListener {
                //dismiss dialog
                mAlertDialog.dismiss()
            }

            // The coordinates are read when the button is tapped, from the item captured by this
            // closure.
            locationBtn.setOnClickListener {
                val latitude = item.favoriteSeller.latitudeVar
                val longitude = item.favoriteSeller.longitudeVar

                // If either coordinate is exactly 0.0, the seller counts as having no location and
                // the tap does nothing. For example, latitude 36.7 with longitude 0.0 opens
                // nothing, while 36.7 with 3.1 opens a map search for "36.7,3.1".
                if (latitude != 0.0 && longitude != 0.0) {
                    // This is a plain ACTION_VIEW on an https map-search address, so the system
                    // chooses which installed app handles it.
                    val locationIntent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://maps.google.com/maps/search/" + latitude + "," + longitude)
                        )
                    startActivity(locationIntent)
                }
            }

            favoriteBtn.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            // The handler passes this screen's favorites collection name, the marketplace id, the
            // user id, the seller id and the open dialog to the shared unfollowSeller helper.
            favoriteBtn.setOnClickListener {
                unfollowSeller("MarketplaceFavorite", arguments?.getString("marketplace"), currentUsersId, item.uid, mAlertDialog)
            }

            // This reads the job label from job/{sector}/{sector}/{job}, where the sector id names
            // both the document and its subcollection. The language-matched field is written into
            // the sector text view.
            db.collection("job").document(item.favoriteSeller.sector)
                .collection(item.favoriteSeller.sector)
                .document(item.favoriteSeller.job)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // These are the same independent language checks as for the title. No
                        // default is set here, so for an unmatched code the text view keeps its
                        // layout text.
                        if (language == "ar") {
                            sector.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            sector.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            sector.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            sector.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            sector.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            sector.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            sector.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            sector.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            sector.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            sector.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            sector.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            sector.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            sector.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sector.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            sector.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            sector.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            sector.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            sector.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            sector.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            sector.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            sector.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            sector.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            sector.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            sector.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            sector.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            sector.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            sector.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sector.text = document.getString("mr").toString()
                        }
                        // This lookup uses the field name "in" directly, unlike the seller name,
                        // which reads the ind property.
                        if (language == "in") {
                            sector.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            sector.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            sector.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            sector.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            sector.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            sector.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            sector.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            sector.text = document.getString("pl").toString()
                        }

                    } else {
                        // This is only logged, so the job field keeps its layout text.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // This reads the state label from maps/{country}/state/{state} and fills the state
            // text view in the same way as the job.
            db.collection("maps").document(item.favoriteSeller.country)
                .collection("state").document(item.favoriteSeller.state)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        if (language == "ar") {
                            state.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            state.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            state.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            state.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            state.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            state.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            state.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            state.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            state.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            state.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            state.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            state.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            state.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            state.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            state.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            state.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            state.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            state.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            state.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            state.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            state.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            state.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            state.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            state.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            state.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            state.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            state.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            state.text = document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // This reads the city label one level deeper, from
            // maps/{country}/state/{state}/city/{city}. The three reads run side by side and do
            // not depend on each other, so a failed state read does not stop the city from
            // showing.
            db.collection("maps").document(item.favoriteSeller.country)
                .collection("state").document(item.favoriteSeller.state)
                .collection("city").document(item.favoriteSeller.city)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // These callbacks keep references to the dialog's text views. A read that
                        // completes after the dialog has been dismissed still writes into views
                        // that are no longer on screen.
                        if (language == "ar") {
                            city.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            city.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            city.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            city.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            city.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            city.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            city.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            city.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            city.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            city.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            city.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            city.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            city.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            city.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            city.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            city.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            city.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            city.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            city.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            city.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            city.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            city.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            city.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            city.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            city.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            city.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            city.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            city.text = document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    /**
     * A long press skips the dialog and opens the seller's list screen for this marketplace. A
     * long toast with the merchant name appears first.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->

        if (item is FavoriteItem) {
            Toast.makeText(
                context,
                item.favoriteSeller.merchant,
                Toast.LENGTH_LONG
            )
                .show()

            // The marketplace id is forwarded under the same key this fragment received, so the
            // next screen can read it the same way. A missing argument is forwarded as the text
            // "null".
            val bundle = Bundle()
            bundle.putString("marketplace", arguments?.getString("marketplace").toString())
            // currentSellerId carries item.uid, the same id the unfollow button passes to
            // unfollowSeller.
            bundle.putString("currentSellerId", item.uid)

            view.findNavController().navigate(
                R.id.action_marketplaceFavoriteListFragment_to_listMarketplaceFavoriteFragment,
                bundle
            )


            // Returning true consumes the long press, so the tap listener does not also fire for
            // it.
            return@OnItemLongClickListener true
        }
        // Items of any other type are not consumed.
        false
    }

    /**
     * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport. Any
     * other transport on its own, and having no active network at all, give false. The fragment
     * must be attached when this is called, since a null context fails the cast to
     * ConnectivityManager.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // getNetworkCapabilities returns null when there is no active network, and that case falls
        // through to false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
