/*
 * Shows the animal entries stored under one parent document in Firestore and titles the screen
 * with that document's text in the current language. The parent id comes from the "products"
 * argument, and it is used in three places: the title lookup, the live list of the "animals"
 * subcollection, and the back navigation. The snapshot listener is registered in onCreateView and
 * removed in onDestroyView. Each snapshot rebuilds the RecyclerView adapter, but only while the
 * shared view marker set in onStart names this fragment. Tapping a row shows a toast with its
 * localized title and navigates with the row's uid as "productsType".
 */
package com.melvilio.elzajeeldz.fragment.favorite.animals

import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSellerListFavoriteAnimalsBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimals
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsItem
import com.melvilio.elzajeeldz.setAFragmentView

/**
 * The listener registration is tied to the view's lifetime, so recreating the view registers a new
 * one after the old one is removed.
 */
class SellerListFavoriteAnimalsFragment : Fragment() {

    /**
     * Used only for the one-time title lookup; the live list uses firestoreInstantiate, and both
     * resolve to the default Firestore instance.
     */
    val db = Firebase.firestore
    /**
     * Assigned in onCreateView; initRecyclerView reads it from the snapshot callback, so the view
     * must have been inflated before the first snapshot is handled.
     */
    private lateinit var binding: FragmentSellerListFavoriteAnimalsBinding

    /**
     * Holds the Section most recently built by initRecyclerView, and is replaced on every
     * snapshot.
     */
    private var addAnimalsOneSection: Section? = null

    /**
     * Non-null between onCreateView and onDestroyView; removing it stops snapshot callbacks from
     * touching a destroyed binding.
     */
    private var addAnimalsOneRegistration: ListenerRegistration? = null

    /**
     * Created on first use, which is the listener registration in onCreateView.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Loads the parent document once to set the action bar title, then installs the back handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "products" argument turns into the text "null" through toString, so the
        // document path then uses that text as the id.
        val docRef = db.collection("animals").document(arguments?.getString("products").toString())
        docRef.get()
            .addOnSuccessListener { document: DocumentSnapshot? ->
                if (document != null) {
                    // document.data is null when the snapshot exists but the document does not, so
                    // this case still reaches the title code below.
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Fallback title, kept when getLanguage() returns a code that none of the
                    // blocks below handle.
                    var getCountry = "Country"
                    // Each following when block tests one code on its own, and at most one of them
                    // matches a given language. For example, "fr" reads the field "fr" from the
                    // document. If that field is absent, getString returns null and the title
                    // becomes the text "null".
                    if (getLanguage() == "ar"){
                        getCountry = document.getString("ar").toString()
                    }
                    when (getLanguage()) {
                        "en" -> {
                            getCountry = document.getString("en").toString()
                        }
                    }
                    when (getLanguage()) {
                        "es" -> {
                            getCountry = document.getString("es").toString()
                        }
                    }
                    when (getLanguage()) {
                        "fr" -> {
                            getCountry = document.getString("fr").toString()
                        }
                    }
                    when (getLanguage()) {
                        "pt" -> {
                            getCountry = document.getString("pt").toString()
                        }
                    }
                    when (getLanguage()) {
                        "zh" -> {
                            getCountry = document.getString("zh").toString()
                        }
                    }
                    when (getLanguage()) {
                        "hi" -> {
                            getCountry = document.getString("hi").toString()
                        }
                    }
                    when (getLanguage()) {
                        "fa" -> {
                            getCountry = document.getString("fa").toString()
                        }
                    }
                    when (getLanguage()) {
                        "it" -> {
                            getCountry = document.getString("it").toString()
                        }
                    }
                    when (getLanguage()) {
                        "vi" -> {
                            getCountry = document.getString("vi").toString()
                        }
                    }
                    when (getLanguage()) {
                        "jv" -> {
                            getCountry = document.getString("jv").toString()
                        }
                    }
                    when (getLanguage()) {
                        "pa" -> {
                            getCountry = document.getString("pa").toString()
                        }
                    }
                    when (getLanguage()) {
                        "bn" -> {
                            getCountry = document.getString("bn").toString()
                        }
                    }
                    when (getLanguage()) {
                        "ru" -> {
                            getCountry = document.getString("ru").toString()
                        }
                    }
                    when (getLanguage()) {
                        "ja" -> {
                            getCountry = document.getString("ja").toString()
                        }
                    }
                    when (getLanguage()) {
                        "tr" -> {
                            getCountry = document.getString("tr").toString()
                        }
                    }
                    when (getLanguage()) {
                        "de" -> {
                            getCountry = document.getString("de").toString()
                        }
                    }
                    when (getLanguage()) {
                        "ps" -> {
                            getCountry = document.getString("ps").toString()
                        }
                    }
                    when (getLanguage()) {
                        "ur" -> {
                            getCountry = document.getString("ur").toString()
                        }
                    }
                    when (getLanguage()) {
                        "ms" -> {
                            getCountry = document.getString("ms").toString()
                        }
                    }
                    when (getLanguage()) {
                        "th" -> {
                            getCountry = document.getString("th").toString()
                        }
                    }
                    when (getLanguage()) {
                        "te" -> {
                            getCountry = document.getString("te").toString()
                        }
                    }
                    when (getLanguage()) {
                        "ta" -> {
                            getCountry = document.getString("ta").toString()
                        }
                    }
                    when (getLanguage()) {
                        "mr" -> {
                            getCountry = document.getString("mr").toString()
                        }
                    }
                    when (getLanguage()) {
                        "in" -> {
                            getCountry = document.getString("in").toString()
                        }
                    }
                    when (getLanguage()) {
                        "uk" -> {
                            getCountry = document.getString("uk").toString()
                        }
                    }
                    when (getLanguage()) {
                        "am" -> {
                            getCountry = document.getString("am").toString()
                        }
                    }
                    when (getLanguage()) {
                        "sw" -> {
                            getCountry = document.getString("sw").toString()
                        }
                    }
                    when (getLanguage()) {
                        "ko" -> {
                            getCountry = document.getString("ko").toString()
                        }
                    }
                    when (getLanguage()) {
                        "el" -> {
                            getCountry = document.getString("el").toString()
                        }
                    }
                    when (getLanguage()) {
                        "sq" -> {
                            getCountry = document.getString("sq").toString()
                        }
                    }
                    when (getLanguage()) {
                        "pl" -> {
                            getCountry = document.getString("pl").toString()
                        }
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = getCountry
                } else {
                    // Reached only when the success callback gets a null snapshot; the action bar
                    // title is then left as it was.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // cannot navigate from a dead view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Replaces the default back behavior with a navigation to the list screen and passes
            // the same parent id back, so that screen can reload its data.
            view.findNavController().navigate(
                R.id.action_sellerListFavoriteAnimalsFragment2_to_favoriteAnimalsListFragment,
                bundleOf(
                    "products" to arguments?.getString("products").toString()
                )
            )
        }
    }

    /**
     * Records this fragment's name in the shared view marker, which the snapshot listener checks
     * before pushing items.
     */
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the marker names this fragment again after it returns from the
        // background or from another screen.
        setAFragmentView("SellerListFavoriteAnimalsFragment")
    }

    /**
     * Removes the listener before the view is torn down, then clears the field so a later view
     * gets a fresh registration.
     */
    override fun onDestroyView() {
        addAnimalsOneRegistration?.remove()
        addAnimalsOneRegistration = null
        super.onDestroyView()
    }

    /**
     * Registers the listener first, then inflates the binding. Firestore delivers snapshot events
     * asynchronously, so binding is set before initRecyclerView runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes initRecyclerView as the callback, so each snapshot ends in a full adapter
        // rebuild.
        addAnimalsOneRegistration = addAnimalsOneListener(this::initRecyclerView)

        binding = FragmentSellerListFavoriteAnimalsBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    /**
     * Listens to the "animals" subcollection under the parent document, maps each document to an
     * AddAnimalsItem, and hands the complete list to onListen.
     */
    private fun addAnimalsOneListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Uses the same "products" argument as the title lookup, so the list and the title always
        // refer to the same parent id.
        return firestoreInstantiate.collection("animals").document(arguments?.getString("products").toString()).collection("animals")
            .addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    // Errors are dropped silently, and the list keeps whatever the last successful
                    // snapshot showed.
                    return@addSnapshotListener
                }

                // Skips the update unless the shared marker still names this fragment; while
                // another screen has set the marker, snapshots change nothing.
                if (getAFragmentView() == "SellerListFavoriteAnimalsFragment") {
                    // Built fresh for each snapshot, so removed documents disappear on the next
                    // event rather than lingering.
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val productUid: String = it.id
                        // Maps the document's fields onto AddAnimals; the document id is kept
                        // separately because it is passed alongside the mapped object.
                        val addProducts = it.toObject(AddAnimals::class.java)
                        // A document that maps to null is skipped, so the list can be shorter than
                        // the snapshot.
                        if (addProducts == null) {
                            return@forEach
                        }
                        // requireActivity() throws if the fragment is detached when a snapshot
                        // arrives.
                        items.add(AddAnimalsItem(productUid, addProducts, requireActivity()))
                    }
                    // Called with an empty list when the subcollection has no documents, and this
                    // clears the RecyclerView.
                    onListen(items)
                }
            }
    }

    /**
     * Replaces the layout manager and the adapter on every call instead of updating the existing
     * Section, so scroll position and item state are not carried across snapshots.
     */
    private fun initRecyclerView(item: List<Item>) {
        val recyclerView = binding.animalsFavoriteTypeRecycler
        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // A new GroupAdapter holding a single Section with all items in snapshot order.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                val sort = Section(
                    item
                )
                // Keeps a reference to the current Section; each call overwrites the previous one.
                addAnimalsOneSection = sort
                add(sort)
                // onItemClick is a property initialized when the fragment is constructed, so it is
                // already set by the time this runs.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Rows that are not AddAnimalsItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddAnimalsItem) {

            // An empty title is shown when the language code is not handled below.
            var getTitle = ""
            // Same one-match-per-code pattern as the action bar title, but here the values are
            // read from the item's AddAnimals properties. For example, "de" selects
            // item.addAnimals.de.
            if (getLanguage() == "ar") {
                getTitle = item.addAnimals.ar
            }
            when (getLanguage()) {
                "en" -> {
                    getTitle = item.addAnimals.en
                }
            }
            when (getLanguage()) {
                "es" -> {
                    getTitle = item.addAnimals.es
                }
            }
            when (getLanguage()) {
                "fr" -> {
                    getTitle = item.addAnimals.fr
                }
            }
            when (getLanguage()) {
                "pt" -> {
                    getTitle = item.addAnimals.pt
                }
            }
            when (getLanguage()) {
                "zh" -> {
                    getTitle = item.addAnimals.zh
                }
            }
            when (getLanguage()) {
                "hi" -> {
                    getTitle = item.addAnimals.hi
                }
            }
            when (getLanguage()) {
                "fa" -> {
                    getTitle = item.addAnimals.fa
                }
            }
            when (getLanguage()) {
                "it" -> {
                    getTitle = item.addAnimals.it
                }
            }
            when (getLanguage()) {
                "vi" -> {
                    getTitle = item.addAnimals.vi
                }
            }
            when (getLanguage()) {
                "jv" -> {
                    getTitle = item.addAnimals.jv
                }
            }
            when (getLanguage()) {
                "pa" -> {
                    getTitle = item.addAnimals.pa
                }
            }
            when (getLanguage()) {
                "bn" -> {
                    getTitle = item.addAnimals.bn
                }
            }
            when (getLanguage()) {
                "ru" -> {
                    getTitle = item.addAnimals.ru
                }
            }
            when (getLanguage()) {
                "ja" -> {
                    getTitle = item.addAnimals.ja
                }
            }
            when (getLanguage()) {
                "tr" -> {
                    getTitle = item.addAnimals.tr
                }
            }
            when (getLanguage()) {
                "de" -> {
                    getTitle = item.addAnimals.de
                }
            }
            when (getLanguage()) {
                "ps" -> {
                    getTitle = item.addAnimals.ps
                }
            }
            when (getLanguage()) {
                "ur" -> {
                    getTitle = item.addAnimals.ur
                }
            }
            when (getLanguage()) {
                "ms" -> {
                    getTitle = item.addAnimals.ms
                }
            }
            when (getLanguage()) {
                "th" -> {
                    getTitle = item.addAnimals.th
                }
            }
            when (getLanguage()) {
                "te" -> {
                    getTitle = item.addAnimals.te
                }
            }
            when (getLanguage()) {
                "ta" -> {
                    getTitle = item.addAnimals.ta
                }
            }
            when (getLanguage()) {
                "mr" -> {
                    getTitle = item.addAnimals.mr
                }
            }
            // The code "in" reads the property named ind, not in.
            when (getLanguage()) {
                "in" -> {
                    getTitle = item.addAnimals.ind
                }
            }
            when (getLanguage()) {
                "uk" -> {
                    getTitle = item.addAnimals.uk
                }
            }
            when (getLanguage()) {
                "am" -> {
                    getTitle = item.addAnimals.am
                }
            }
            when (getLanguage()) {
                "sw" -> {
                    getTitle = item.addAnimals.sw
                }
            }
            when (getLanguage()) {
                "ko" -> {
                    getTitle = item.addAnimals.ko
                }
            }
            when (getLanguage()) {
                "el" -> {
                    getTitle = item.addAnimals.el
                }
            }
            when (getLanguage()) {
                "sq" -> {
                    getTitle = item.addAnimals.sq
                }
            }
            when (getLanguage()) {
                "pl" -> {
                    getTitle = item.addAnimals.pl
                }
            }

            // Uses context, so a toast needs the fragment to still be attached.
            Toast.makeText(
                context,
                getTitle,
                Toast.LENGTH_SHORT
            ).show()
            // Passes currentSellerId and products through from this fragment's own arguments, with
            // a missing value becoming the text "null", and sends the row's uid as productsType.
            view.findNavController().navigate(
                R.id.action_favoriteAnimalsListFragment_to_sellerListFavoriteAnimalsFragment2,
                bundleOf(
                    "currentSellerId" to arguments?.getString("currentSellerId")
                        .toString(),
                    "products" to arguments?.getString("products").toString(),
                    "productsType" to item.uid
                )
            )

        }
    }

    /**
     * Returns true when the active network reports a Wi-Fi, cellular or Ethernet transport, and
     * false when there is no active network or it uses only other transports.
     */
    fun isNetworkAvailable(): Boolean {
        // Stays false when getNetworkCapabilities returns null.
        var isConnected = false // Initial value
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The cast above throws if the fragment has no context, so this must be called while the
        // fragment is attached.
        val network = connectivityManager.activeNetwork
        val activeNetwork = connectivityManager.getNetworkCapabilities(network)
        // Non-null capabilities mean a network exists but not that it reaches the internet, since
        // only the transport type is checked.
        if (activeNetwork != null) {
            // Connected to the internet
            isConnected =
                when {
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
        }
        // For example, a device on cellular data alone gets true from the second branch.
        return isConnected
    }


}
