/*
 * Shows the categories under one marketplace type and lets the user pick one to continue to the
 * product step. The "marketplace" and "marketplaceType" arguments select the Firestore path.
 * onViewCreated reads the type document once to set the action bar title in the current language.
 * onCreateView attaches a live listener on that type's "marketplace" subcollection, and each
 * accepted snapshot rebuilds the list through initRecyclerView. The registration lives in
 * countryRegistration and is removed in onDestroyView; tapping a row forwards both arguments plus
 * the row's uid, while Back returns to the type screen with only the marketplace key.
 */
package com.melvilio.elzajeeldz.fragment.marketplace.add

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddMarketplaceCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCategory
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCategoryItem

/**
 * Reads its arguments on every use rather than caching them, so each navigation into this fragment
 * must supply "marketplace" and "marketplaceType".
 */
class AddMarketplaceCategoryFragment : Fragment() {

    /**
     * These string pieces, and those declared below them, are read only by countryListener, which
     * joins them into animalsControl and productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned at the start of countryListener; being lateinit, any read before that call throws.
     */
    private lateinit var animalsControl: String
    /**
     * Used only for the one-off title read in onViewCreated; the live listener goes through
     * firestoreInstantiate, and both resolve to the default Firestore instance.
     */
    private  val db = Firebase.firestore

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only inside the if in countryListener, whose condition compares two vals with their
     * own initial values and so holds on each call; the snapshot callback compares it with the
     * running package name.
     */
    private lateinit var productNext: String

    /**
     * Inflated in onCreateView and read by initRecyclerView, so snapshot delivery must not reach
     * the list before inflation.
     */
    private lateinit var binding: FragmentAddMarketplaceCategoryBinding

    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Replaced by a new Section on every accepted snapshot; the old one is dropped along with its
     * adapter.
     */
    private var countrySection: Section? = null

    /**
     * Holds the live listener so onCreateView can remove a previous one before adding another, and
     * onDestroyView can stop it.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Lazy, so one listener object is built on first use and then reused by every adapter
     * initRecyclerView creates.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MarketplaceCategoryItem) {

                // Starts from the Arabic name or "", and each following line replaces the value
                // only when its code matches; with language "de", every earlier line keeps "" and
                // the "de" line sets the German name, while an unlisted code leaves an empty
                // toast.
                var titleCountry = if (language == "ar") item.marketplaceCategory.ar else ""
                titleCountry = if (language == "en") item.marketplaceCategory.en else titleCountry
                titleCountry = if (language == "es") item.marketplaceCategory.es else titleCountry
                titleCountry = if (language == "fr") item.marketplaceCategory.fr else titleCountry
                titleCountry = if (language == "pt") item.marketplaceCategory.pt else titleCountry
                titleCountry = if (language == "zh") item.marketplaceCategory.zh else titleCountry
                titleCountry = if (language == "hi") item.marketplaceCategory.hi else titleCountry
                titleCountry = if (language == "fa") item.marketplaceCategory.fa else titleCountry
                titleCountry = if (language == "de") item.marketplaceCategory.de else titleCountry
                titleCountry = if (language == "ps") item.marketplaceCategory.ps else titleCountry
                titleCountry = if (language == "tr") item.marketplaceCategory.tr else titleCountry
                titleCountry = if (language == "bn") item.marketplaceCategory.bn else titleCountry
                titleCountry = if (language == "ru") item.marketplaceCategory.ru else titleCountry
                titleCountry = if (language == "ja") item.marketplaceCategory.ja else titleCountry
                titleCountry = if (language == "jv") item.marketplaceCategory.jv else titleCountry
                titleCountry = if (language == "ms") item.marketplaceCategory.ms else titleCountry
                titleCountry = if (language == "pa") item.marketplaceCategory.pa else titleCountry
                titleCountry = if (language == "vi") item.marketplaceCategory.vi else titleCountry
                titleCountry = if (language == "it") item.marketplaceCategory.it else titleCountry
                titleCountry = if (language == "ur") item.marketplaceCategory.ur else titleCountry
                // The "in" code reads the ind property of the category, unlike the title chain,
                // which reads a document field named "in".
                titleCountry = if (language == "in") item.marketplaceCategory.ind else titleCountry
                titleCountry = if (language == "am") item.marketplaceCategory.am else titleCountry
                titleCountry = if (language == "sw") item.marketplaceCategory.sw else titleCountry
                titleCountry = if (language == "ko") item.marketplaceCategory.ko else titleCountry
                titleCountry = if (language == "uk") item.marketplaceCategory.uk else titleCountry
                titleCountry = if (language == "sq") item.marketplaceCategory.sq else titleCountry
                titleCountry = if (language == "pl") item.marketplaceCategory.pl else titleCountry
                titleCountry = if (language == "el") item.marketplaceCategory.el else titleCountry
                titleCountry = if (language == "th") item.marketplaceCategory.th else titleCountry
                titleCountry = if (language == "ta") item.marketplaceCategory.ta else titleCountry
                titleCountry = if (language == "te") item.marketplaceCategory.te else titleCountry
                titleCountry = if (language == "mr") item.marketplaceCategory.mr else titleCountry

                Toast.makeText(context, titleCountry, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // A missing argument becomes the four-letter text "null" through toString, and
                // that text is passed on as the id.
                bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
                // The document id of the tapped category, taken from the snapshot document, not
                // from its fields.
                bundle.putString("marketplaceCategory", item.uid)
                val typeView = view.findNavController()
                // Passes all three keys; the product screen receives the category id alongside the
                // marketplace and type it belongs to.
                typeView.navigate(R.id.action_addMarketplaceCategoryFragment_to_addMarketplaceProductFragment,bundle)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Global name of the visible screen; the snapshot callback drops updates unless it still
        // holds this value.
        aFragmentView = "AddMarketplaceCategoryFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With arguments "A" and "B" this addresses marketplace/A/marketplace/B, the same document
        // whose subcollection countryListener watches.
        val docRef = db.collection("marketplace").document(arguments?.getString("marketplace").toString()).collection("marketplace").document(arguments?.getString("marketplaceType").toString())

        // A single get, not a listener, so a title edited in Firestore shows only after the view
        // is created again.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Falls back to "Country" when no code below matches; if the matched field is
                    // missing, getString yields null and the title becomes the text "null".
                    var titleCategory = if (language == "ar") document.getString("ar").toString() else "Country"
                    titleCategory = if (language == "en") document.getString("en").toString() else titleCategory
                    titleCategory = if (language == "es") document.getString("es").toString() else titleCategory
                    titleCategory = if (language == "fr") document.getString("fr").toString() else titleCategory
                    titleCategory = if (language == "pt") document.getString("pt").toString() else titleCategory
                    titleCategory = if (language == "zh") document.getString("zh").toString() else titleCategory
                    titleCategory = if (language == "hi") document.getString("hi").toString() else titleCategory
                    titleCategory = if (language == "fa") document.getString("fa").toString() else titleCategory
                    titleCategory = if (language == "it") document.getString("it").toString() else titleCategory
                    titleCategory = if (language == "vi") document.getString("vi").toString() else titleCategory
                    titleCategory = if (language == "jv") document.getString("jv").toString() else titleCategory
                    titleCategory = if (language == "pa") document.getString("pa").toString() else titleCategory
                    titleCategory = if (language == "bn") document.getString("bn").toString() else titleCategory
                    titleCategory = if (language == "ru") document.getString("ru").toString() else titleCategory
                    titleCategory = if (language == "ja") document.getString("ja").toString() else titleCategory
                    titleCategory = if (language == "tr") document.getString("tr").toString() else titleCategory
                    titleCategory = if (language == "de") document.getString("de").toString() else titleCategory
                    titleCategory = if (language == "ps") document.getString("ps").toString() else titleCategory
                    titleCategory = if (language == "ur") document.getString("ur").toString() else titleCategory
                    titleCategory = if (language == "ms") document.getString("ms").toString() else titleCategory
                    titleCategory = if (language == "th") document.getString("th").toString() else titleCategory
                    titleCategory = if (language == "te") document.getString("te").toString() else titleCategory
                    titleCategory = if (language == "ta") document.getString("ta").toString() else titleCategory
                    titleCategory = if (language == "mr") document.getString("mr").toString() else titleCategory
                    titleCategory = if (language == "in") document.getString("in").toString() else titleCategory
                    titleCategory = if (language == "uk") document.getString("uk").toString() else titleCategory
                    titleCategory = if (language == "am") document.getString("am").toString() else titleCategory
                    titleCategory = if (language == "sw") document.getString("sw").toString() else titleCategory
                    titleCategory = if (language == "ko") document.getString("ko").toString() else titleCategory
                    titleCategory = if (language == "el") document.getString("el").toString() else titleCategory
                    titleCategory = if (language == "sq") document.getString("sq").toString() else titleCategory
                    titleCategory = if (language == "pl") document.getString("pl").toString() else titleCategory
                    (activity as? AppCompatActivity)?.supportActionBar?.title = titleCategory
                } else {
                    // Only the log runs here; the action bar keeps whatever title it already had.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed with the view; it sends only the
        // marketplace key, which is all the type screen is given.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("marketplace", arguments?.getString("marketplace").toString())
            val typeView = view.findNavController()
            typeView.navigate(R.id.action_addMarketplaceCategoryFragment_to_addMarketplaceTypeFragment,bundle)
        }
    }

    /**
     * Registration happens before the binding is inflated, so the listener only reaches the list
     * through initRecyclerView in a later callback.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered on every view creation. The returned ListenerRegistration is kept and removed in onDestroyView.
        countryRegistration?.remove()
        countryRegistration = countryListener(this::initRecyclerView)

        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = FragmentAddMarketplaceCategoryBinding.inflate(inflater, container, false)


        return binding.root
    }

    /**
     * Removing the registration before the view is torn down stops further snapshots from calling
     * initRecyclerView on a destroyed binding.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to every document in the type's "marketplace" subcollection and hands onListen the
     * full, freshly built item list each time the collection changes.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The joined pieces give "com.melvilio.elzajeeldz", the package declared by these
        // files.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        // A Firestore error (logged) or a null snapshot returns without touching the list, so the
        // last shown items stay on screen.
        return firestoreInstantiate.collection("marketplace").document(arguments?.getString("marketplace").toString()).collection("marketplace").document(arguments?.getString("marketplaceType").toString()).collection("marketplace").addSnapshotListener { querySnapshot, firestoreException ->
            if (firestoreException != null) {
                Log.w(ContentValues.TAG, "listen failed", firestoreException)
                return@addSnapshotListener
            }

            // Results are only delivered while this fragment is shown and the app runs under its own package name
            if (aFragmentView == "AddMarketplaceCategoryFragment" && requireActivity().packageName == productNext) {
                // Rebuilt from scratch for each snapshot, so removals in Firestore disappear from
                // the list as well as additions appearing.
                val items = mutableListOf<Item>()

                (querySnapshot ?: return@addSnapshotListener).documents.forEach { element ->
                    val id = element.id
                    // Documents that fail to map to MarketplaceCategory give null and are skipped;
                    // the remaining items keep the snapshot's order.
                    element.toObject(MarketplaceCategory::class.java)?.let {
                        items.add(MarketplaceCategoryItem(id,
                            it, requireActivity() as Context
                        ))
                    }
                }
                // Called even when the list is empty, which clears the screen.
                onListen(items)
            }

        }
    }

    /**
     * Replaces the layout manager and adapter on each call instead of updating them, so scroll
     * position resets whenever the collection changes.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addMarketplaceCategoryRecycler.apply {
            layoutManager = LinearLayoutManager(activity as Context?)
            // Kept in a field so the current section can be reached outside this call.
            countrySection = Section(item)
            // The click listener is attached to each new adapter; without it, rows shown after an
            // update would ignore taps.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * no active network gives null capabilities and false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The elvis return covers both no active network and a network whose capabilities cannot
        // be read.
        val actNw = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false

        // Checked in order, so the first matching transport decides; a network with only another
        // transport, such as Bluetooth, returns false.
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
