/*
 * Shows the signed-in user's favourite sellers saved under one mosque and keeps the list live; the
 * mosque id comes from the "mosque" fragment argument. onCreateView attaches a Firestore snapshot
 * listener on users/{uid}/MosqueFavorite/{mosque}/favorite seller. Each snapshot becomes a list of
 * FavoriteItem rows, which initRecyclerView puts into a fresh Groupie adapter, and onDestroyView
 * removes the listener again. onViewCreated separately reads the mosque document to set the action
 * bar title in the current language. A tap opens a details dialog whose job, state and city labels
 * are filled by three more document reads, and a long press navigates onward with the mosque and
 * seller ids.
 */
package com.melvilio.elzajeeldz.fragment.favorite.mosque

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
import com.google.firebase.firestore.DocumentReference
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
import com.melvilio.elzajeeldz.databinding.FragmentFavoriteMosqueListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * Needs a host activity that is an AppCompatActivity, because titles are set through an unchecked
 * cast, and arguments carrying a "mosque" string. That id is read in four places: the title
 * lookup, the favourites query, the unfollow call and the long-press bundle. It must therefore
 * stay the same for the fragment's whole life.
 */
class FavoriteMosqueListFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by initRecyclerView from snapshot callbacks, which arrive
     * only after onCreateView has returned and the binding exists.
     */
    private lateinit var binding: FragmentFavoriteMosqueListBinding
    /**
     * Lazy, so the instance is first obtained when favoriteListener builds its query during
     * onCreateView.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Lazy as well; it is touched only when a dialog loads a seller image from a Storage path.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Evaluated when the fragment object is constructed, not when it is shown. The !! throws
     * NullPointerException if no user is signed in at that moment, so this fragment may only be
     * created after sign-in. The uid stays fixed for this instance even if the account changes
     * later.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Holds the Section built by the most recent initRecyclerView call. Each snapshot replaces it
     * with a new Section, so it always refers to the list currently on screen.
     */
    private var favoriteSection: Section? = null
    /**
     * Non-null from onCreateView until onDestroyView. Keeping the handle lets onDestroyView detach
     * the listener; without that, a recreated view would add a second listener while the first
     * kept firing.
     */
    private var favoriteRegistration: ListenerRegistration? = null
    /**
     * Firebase.firestore is the same default instance as firestoreInstance. Both names are used
     * below for reads.
     */
    val db = Firebase.firestore

    /**
     * Runs each time the fragment becomes visible, including on return from another screen, so
     * list updates resume after a different screen has overwritten the shared marker.
     */
    override fun onStart() {
        super.onStart()
        // favoriteListener compares against this exact string, so the two literals must match.
        // Renaming either side silently stops every list rebuild.
        aFragmentView = "FavoriteMosqueListFragment"
    }

    /**
     * Runs after onCreateView, so the favourites listener is already attached when the title
     * lookup and back handler are set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "mosque" argument is not an error here: toString() on the null result yields
        // the text "null", and that becomes the document id read from the mosque collection.
        val docRefcountry: DocumentReference =
            db.collection("mosque").document(arguments?.getString("mosque").toString())
        // The result arrives asynchronously. It is dropped once the fragment is detached
        // (`activity` is then null); the casts below require an AppCompatActivity host.
        docRefcountry.get()
            .addOnSuccessListener { document ->
                if (activity == null) return@addOnSuccessListener
                // A successful get() passes a snapshot even when the document does not exist. In
                // that case every getString below returns null, and toString() turns it into the
                // visible title "null".
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Sets the default title first: Arabic reads the "ar" field, and any other
                    // language gets the fixed text "Country". The ifs that follow then overwrite
                    // it for the codes they list. Example: for language "de" the title is
                    // "Country" here and is replaced by the "de" field further down; for an
                    // unlisted code such as "xx" it stays "Country".
                    if (language == "ar") {
                        (activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("ar").toString()
                    } else {
                        (activity as AppCompatActivity).supportActionBar?.title = "Country"
                    }
                    // These blocks have no else, but language holds one value, so at most one of
                    // them matches. Their order matters only relative to the default set just
                    // above.
                    if (language == "en") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("en").toString()
                    }
                    if (language == "es") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("es").toString()
                    }
                    if (language == "fr") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("fa").toString()
                    }
                    if (language == "it") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("it").toString()
                    }
                    if (language == "vi") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("tr").toString()
                    }
                    if (language == "de") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("de").toString()
                    }
                    if (language == "ps") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("ms").toString()
                    }
                    if (language == "th") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("th").toString()
                    }
                    if (language == "te") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("te").toString()
                    }
                    if (language == "ta") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("mr").toString()
                    }
                    // The code "in" is looked up as a document field literally named "in".
                    if (language == "in") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("in").toString()
                    }
                    if (language == "uk") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("uk").toString()
                    }
                    if (language == "am") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("am").toString()
                    }
                    if (language == "sw") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("ko").toString()
                    }
                    if (language == "el") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("el").toString()
                    }
                    if (language == "sq") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("sq").toString()
                    }
                    // Last block of the title chain. A language listed neither here nor as "ar"
                    // keeps the "Country" default.
                    if (language == "pl") {
                        (this.activity as AppCompatActivity).supportActionBar?.title =
                            document.getString("pl").toString()
                    }
                } else {
                    // Reached only when the success result itself is null. A failed read is just
                    // logged below, so the action bar keeps whatever title it already had.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is removed together with the view. It is
        // registered with enabled = false, so it takes no back presses until its isEnabled is
        // switched on; until then normal back handling applies.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // When enabled, it navigates forward through the declared action to the mosque
            // favourites screen rather than popping the back stack.
            view.findNavController()
                .navigate(R.id.action_favoriteMosqueListFragment_to_favoriteMosqueFragment)
        }
    }

    /**
     * Registers the live query before inflating. The registration is stored so that onDestroyView
     * can pair every attach with exactly one remove.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Safe ordering relies on the first snapshot being delivered asynchronously on the main
        // thread, after the binding on the next line has been assigned.
        favoriteRegistration = favoriteListener(::initRecyclerView)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFavoriteMosqueListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaching before super.onDestroyView() means no snapshot can reach initRecyclerView with a
     * binding whose views are being torn down.
     */
    override fun onDestroyView() {
        favoriteRegistration?.remove()
        // Cleared so the field reflects that no listener is active. A repeated destroy then does
        // nothing, thanks to the safe call on the line above.
        favoriteRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the live query and returns its registration. onListen always receives the complete
     * current list, never a diff, so the callee must replace its contents rather than append to
     * them.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The query path is users/{current uid}/MosqueFavorite/{mosque id}/favorite seller. A
        // missing mosque argument becomes the document id "null" here too.
        return firestoreInstance.collection("users")
            .document(currentUsersId)
            .collection("MosqueFavorite")
            .document(arguments?.getString("mosque").toString()).collection("favorite seller")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors such as a denied permission are dropped without any message, so the
                    // list keeps whatever it last showed.
                    return@addSnapshotListener
                }
                // Only rebuild the list while this fragment is the one on screen
                if (aFragmentView == "FavoriteMosqueListFragment" && isAdded) {
                    // isAdded also guards requireActivity() inside the loop, which would throw if
                    // the fragment were detached when the snapshot arrived.
                    val items = mutableListOf<Item>()
                    if (snapshot != null) {
                        // Walks every document in the current result, not only the changed ones,
                        // so each event rebuilds all rows from scratch.
                        snapshot.documents.forEach {
                            // The document id, not a stored field, identifies the row;
                            // FavoriteItem receives it as its first argument.
                            val id = it.id
                            // Documents whose conversion to Favorite yields null are left out of
                            // the list, and the remaining rows keep their query order.
                            it.toObject(Favorite::class.java)?.let { favorite ->
                                items.add(FavoriteItem(id, favorite, requireActivity()))
                            }
                        }
                    } else {
                        // A null snapshot without an error leaves the current list untouched
                        // instead of clearing it.
                        return@addSnapshotListener
                    }
                    // An emptied collection still reaches this call with an empty list, so the
                    // screen clears rather than showing stale rows.
                    onListen(items)
                }
            }
    }

    /**
     * Replaces the whole list on every call by creating a new layout manager, adapter and Section.
     * Nothing from the previous adapter, such as the scroll position, carries over between
     * snapshots.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.favoriteMosqueListRecyclerView.apply {
            // Uses the host activity as the context. When called from favoriteListener, the
            // isAdded check there ensures the activity is present.
            layoutManager = LinearLayoutManager(this@FavoriteMosqueListFragment.activity)
            val adapter = GroupAdapter<GroupieViewHolder>()
            // Stored in favoriteSection so the fragment keeps a handle on the section now shown.
            favoriteSection = Section(item)
            adapter.add(favoriteSection!!)
            // The click handlers are fields, so every rebuilt adapter gets the same listener
            // instances; they read their data from the clicked item, not from the section.
            adapter.setOnItemClickListener(onItemClick)
            adapter.setOnItemLongClickListener(onItemLongClick)
            this.adapter = adapter
        }
    }

    /**
     * Only FavoriteItem rows react, and any other item type falls through the when with no effect.
     * The handler opens a details dialog and fills it partly at once and partly from three
     * asynchronous document reads.
     */
    private val onItemClick = OnItemClickListener { item, _ ->
        when (item) {
            is FavoriteItem -> {
                // Resolves the seller's display name through a chain in which each step takes its
                // own language's property or passes on the previous result. The chain starts from
                // "", so a language without a step ends with an empty name.
                val merchantName: String = if (language == "ar") { item.favoriteSeller.ar } else {
                    ""
                }
                // Trace for language "fr": the ar step gives "", the en and es steps pass "" on,
                // the fr step takes favoriteSeller.fr, and every later step passes that value on.
                // merchantName_final therefore ends as the French name.
                val merchantEN: String = if (language == "en") {
                    item.favoriteSeller.en
                } else {
                    merchantName
                }
                val merchantES: String = if (language == "es") {
                    item.favoriteSeller.es
                } else {
                    merchantEN
                }
                val merchantFR: String = if (language == "fr") {
                    item.favoriteSeller.fr
                } else {
                    merchantES
                }
                val merchantPT: String = if (language == "pt") {
                    item.favoriteSeller.pt
                } else {
                    merchantFR
                }
                val merchantZH: String = if (language == "zh") {
                    item.favoriteSeller.zh
                } else {
                    merchantPT
                }
                val merchantHI: String = if (language == "hi") {
                    item.favoriteSeller.hi
                } else {
                    merchantZH
                }
                val merchantFA: String = if (language == "fa") {
                    item.favoriteSeller.fa
                } else {
                    merchantHI
                }
                val merchantDE: String = if (language == "de") {
                    item.favoriteSeller.de
                } else {
                    merchantFA
                }
                val merchantPS: String = if (language == "ps") {
                    item.favoriteSeller.ps
                } else {
                    merchantDE
                }
                val merchantTR: String = if (language == "tr") {
                    item.favoriteSeller.tr
                } else {
                    merchantPS
                }
                val merchantBN: String = if (language == "bn") {
                    item.favoriteSeller.bn
                } else {
                    merchantTR
                }
                val merchantRU: String = if (language == "ru") {
                    item.favoriteSeller.ru
                } else {
                    merchantBN
                }
                val merchantJA: String = if (language == "ja") {
                    item.favoriteSeller.ja
                } else {
                    merchantRU
                }
                val merchantJV: String = if (language == "jv") {
                    item.favoriteSeller.jv
                } else {
                    merchantJA
                }
                val merchantMS: String = if (language == "ms") {
                    item.favoriteSeller.ms
                } else {
                    merchantJV
                }
                val merchantPA: String = if (language == "pa") {
                    item.favoriteSeller.pa
                } else {
                    merchantMS
                }
                val merchantVI: String = if (language == "vi") {
                    item.favoriteSeller.vi
                } else {
                    merchantPA
                }
                val merchantIT: String = if (language == "it") {
                    item.favoriteSeller.it
                } else {
                    merchantVI
                }
                val merchantUR: String = if (language == "ur") {
                    item.favoriteSeller.ur
                } else {
                    merchantIT
                }
                // Unlike the title and label lookups, the "in" code here reads the model property
                // ind, not one named in.
                val merchantIN: String = if (language == "in") {
                    item.favoriteSeller.ind
                } else {
                    merchantUR
                }
                val merchantAM: String = if (language == "am") {
                    item.favoriteSeller.am
                } else {
                    merchantIN
                }
                val merchantSW: String = if (language == "sw") {
                    item.favoriteSeller.sw
                } else {
                    merchantAM
                }
                val merchantKO: String = if (language == "ko") {
                    item.favoriteSeller.ko
                } else {
                    merchantSW
                }
                val merchantUK: String = if (language == "uk") {
                    item.favoriteSeller.uk
                } else {
                    merchantKO
                }
                val merchantSQ: String = if (language == "sq") {
                    item.favoriteSeller.sq
                } else {
                    merchantUK
                }
                val merchantPL: String = if (language == "pl") {
                    item.favoriteSeller.pl
                } else {
                    merchantSQ
                }
                val merchantEL: String = if (language == "el") {
                    item.favoriteSeller.el
                } else {
                    merchantPL
                }
                val merchantTH: String = if (language == "th") {
                    item.favoriteSeller.th
                } else {
                    merchantEL
                }
                val merchantTA: String = if (language == "ta") {
                    item.favoriteSeller.ta
                } else {
                    merchantTH
                }
                val merchantTE: String = if (language == "te") {
                    item.favoriteSeller.te
                } else {
                    merchantTA
                }
                val merchantMR: String = if (language == "mr") {
                    item.favoriteSeller.mr
                } else {
                    merchantTE
                }
                // Last link of the chain. A new language needs its own step inserted before this
                // line, with the following step changed to fall back to it.
                val merchantName_final: String = merchantMR
                // The toast and the dialog title use the merchant field as stored, without
                // localisation; only the name TextView gets the localised name.
                Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
                val nameSeller: TextView = dialogView.findViewById(R.id.textDialogMainInformationName)
                val stateSeller: TextView = dialogView.findViewById(R.id.textDialogMainInformationState)
                val citySeller: TextView = dialogView.findViewById(R.id.textDialogMainInformationCity)
                val jobSeller: TextView = dialogView.findViewById(R.id.textDialogMainInformationJob)
                val imageSeller: ImageView = dialogView.findViewById(R.id.imageDialogMainInformation)
                val okSeller: Button = dialogView.findViewById(R.id.btnDialogMainInformationOk)
                val locationSeller: FloatingActionButton =
                    dialogView.findViewById(R.id.btnDialogMainInformationLocation)
                val favoriteSeller: FloatingActionButton =
                    dialogView.findViewById(R.id.btnDialogMainInformationFavorite)
                val phoneSeller: FloatingActionButton =
                    dialogView.findViewById(R.id.btnDialogMainInformationPhone)
                // show() both displays the dialog and returns it. The reference is kept so the OK
                // button and unfollowSeller can close it. The views are filled after showing and
                // update in place.
                val dialog = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setTitle(item.favoriteSeller.merchant)
                    .show()
                // A non-empty image is treated as a Firebase Storage path, resolved with
                // getReference and loaded by Glide with the placeholder shown meanwhile. An empty
                // path shows only the placeholder and makes no Storage request.
                if (item.favoriteSeller.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(storageInstance.getReference(item.favoriteSeller.image))
                        .placeholder(R.drawable.image_ss)
                        .into(imageSeller)
                } else {
                    imageSeller.setImageResource(R.drawable.image_ss)
                }
                // Receives "" when the current language has no step in the chain above, leaving
                // the name line blank.
                nameSeller.text = merchantName_final
                phoneSeller.setOnClickListener {
                    val number = item.favoriteSeller.phone
                    // ACTION_DIAL opens the dialer with the number filled in and places no call.
                    // Uri.encode escapes characters such as # that a tel: URI would otherwise
                    // treat specially.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(number)}"))
                    startActivity(intent)
                }
                // Closes only the dialog; any job, state or city reads still in flight complete
                // and write to views no longer shown.
                okSeller.setOnClickListener { dialog.dismiss() }
                locationSeller.setOnClickListener {
                    val latLong = item.favoriteSeller.latitudeVar
                    val Long = item.favoriteSeller.longitudeVar
                    // A coordinate equal to exactly 0.0 on either axis makes the button do
                    // nothing. For example, latitude 36.75 and longitude 3.06 build the URL ending
                    // in "search/36.75,3.06".
                    if (latLong != 0.0 && Long != 0.0) {
                        val url = "https://maps.google.com/maps/search/${latLong},${Long}"
                        // ACTION_VIEW with an https URL lets the system choose the handler, which
                        // may be a maps app or a browser.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                }
                favoriteSeller.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
                favoriteSeller.setOnClickListener {
                    // Passes the same collection name and mosque id that favoriteListener queries,
                    // plus the row's uid and the dialog. If this deletes the document under the
                    // listened collection, the snapshot listener rebuilds the list with no further
                    // code here.
                    unfollowSeller("MosqueFavorite", arguments?.getString("mosque"), currentUsersId, item.uid, dialog)
                }

                // The job label comes from job/{sector}/{sector}/{job}; the sector value serves as
                // both the document id and the subcollection name.
                val docRefjob: DocumentReference = db.collection("job").document(item.favoriteSeller.sector).collection(item.favoriteSeller.sector).document(item.favoriteSeller.job)
                // The job, state and city reads run independently and may finish in any order.
                // Each writes only its own TextView, so their order has no effect on the result.
                docRefjob.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Sets the job label from the field named by the language code. A code
                            // without a block leaves the layout's default text, and a missing
                            // field shows as "null".
                            if (language == "ar") {
                                jobSeller.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                jobSeller.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                jobSeller.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                jobSeller.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                jobSeller.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                jobSeller.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                jobSeller.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                jobSeller.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                jobSeller.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                jobSeller.text = document.getString("vi").toString()
                            }
                            if (language == "th") {
                                jobSeller.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                jobSeller.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                jobSeller.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                jobSeller.text = document.getString("mr").toString()
                            }
                            if (language == "jv") {
                                jobSeller.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                jobSeller.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                jobSeller.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                jobSeller.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                jobSeller.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                jobSeller.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                jobSeller.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                jobSeller.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                jobSeller.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                jobSeller.text = document.getString("ms").toString()
                            }
                            // th, te, ta and mr also appear earlier in this chain, so for those
                            // codes the same value is simply written twice.
                            if (language == "th") {
                                jobSeller.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                jobSeller.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                jobSeller.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                jobSeller.text = document.getString("mr").toString()
                            }
                            // Here the "in" code reads a document field literally named "in",
                            // unlike the name chain, which uses the ind property.
                            if (language == "in") {
                                jobSeller.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                jobSeller.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                jobSeller.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                jobSeller.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                jobSeller.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                jobSeller.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                jobSeller.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                jobSeller.text = document.getString("pl").toString()
                            }
                        } else {
                            // A failed read is only logged, and the job label keeps the layout's
                            // text.
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // The state label comes from maps/{country}/state/{state}, using the seller's own
                // country and state ids.
                val docRefstate: DocumentReference = db.collection("maps").document(item.favoriteSeller.country).collection("state").document(item.favoriteSeller.state)
                docRefstate.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Uses the same language dispatch as the job lookup, writing into
                            // stateSeller; an unlisted code leaves the layout text unchanged.
                            if (language == "ar") {
                                stateSeller.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                stateSeller.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                stateSeller.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                stateSeller.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                stateSeller.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                stateSeller.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                stateSeller.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                stateSeller.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                stateSeller.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                stateSeller.text = document.getString("vi").toString()
                            }
                            if (language == "th") {
                                stateSeller.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                stateSeller.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                stateSeller.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                stateSeller.text = document.getString("mr").toString()
                            }
                            if (language == "jv") {
                                stateSeller.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                stateSeller.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                stateSeller.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                stateSeller.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                stateSeller.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                stateSeller.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                stateSeller.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                stateSeller.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                stateSeller.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                stateSeller.text = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                stateSeller.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                stateSeller.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                stateSeller.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                stateSeller.text = document.getString("mr").toString()
                            }
                            // As with the job label, "in" is read from a document field named
                            // "in".
                            if (language == "in") {
                                stateSeller.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                stateSeller.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                stateSeller.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                stateSeller.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                stateSeller.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                stateSeller.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                stateSeller.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                stateSeller.text = document.getString("pl").toString()
                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // The city document is nested under the seller's state, so the country, state and
                // city ids must all match existing documents for the label to resolve.
                val docRefcity: DocumentReference = db.collection("maps").document(item.favoriteSeller.country).collection("state").document(item.favoriteSeller.state).collection("city").document(item.favoriteSeller.city)
                docRefcity.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Uses the same dispatch again, writing into citySeller; the
                            // duplicated th, te, ta and mr blocks rewrite the same value.
                            if (language == "ar") {
                                citySeller.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                citySeller.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                citySeller.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                citySeller.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                citySeller.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                citySeller.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                citySeller.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                citySeller.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                citySeller.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                citySeller.text = document.getString("vi").toString()
                            }
                            if (language == "th") {
                                citySeller.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                citySeller.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                citySeller.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                citySeller.text = document.getString("mr").toString()
                            }
                            if (language == "jv") {
                                citySeller.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                citySeller.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                citySeller.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                citySeller.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                citySeller.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                citySeller.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                citySeller.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                citySeller.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                citySeller.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                citySeller.text = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                citySeller.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                citySeller.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                citySeller.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                citySeller.text = document.getString("mr").toString()
                            }
                            // The "in" field name is the same here as in the job and state
                            // lookups.
                            if (language == "in") {
                                citySeller.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                citySeller.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                citySeller.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                citySeller.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                citySeller.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                citySeller.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                citySeller.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                citySeller.text = document.getString("pl").toString()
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
    }

    /**
     * Returns true for FavoriteItem rows to mark the long press as handled, so the click handler
     * does not also open the dialog. Other item types return false.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        when (item) {
            is FavoriteItem -> {
                Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()
                val bundle = Bundle()
                // Forwards the mosque id exactly as received, with a missing one becoming the text
                // "null", together with the row's uid under "currentSellerId".
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                bundle.putString("currentSellerId", item.uid)
                // Finds the NavController from the pressed row view, which sits inside this
                // fragment's navigation host.
                view.findNavController()
                    .navigate(R.id.action_favoriteMosqueListFragment_to_listFavoriteMosqueFragment, bundle)
                true
            }
            else -> false
        }
    }

    /**
     * Requires an attached fragment, because with a null context the cast of null to
     * ConnectivityManager throws. It returns true only when the active network reports Wi-Fi,
     * cellular or Ethernet transport; whether the internet can actually be reached is not checked.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // The first matching transport decides the result. Any other transport, such as Bluetooth,
        // gives false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
