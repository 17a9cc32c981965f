/*
 * Shows the top-level Firestore "marketplace" collection as a clickable list through one snapshot
 * listener registered in onCreateView. Each snapshot becomes MarketplaceItem rows only while the
 * global aFragmentView equals "MarketplaceFragment" and the running package name equals a string
 * assembled from private fields. Tapping a row toasts its name in the current language and opens
 * the marketplace list screen with the document id. The back button navigates to the home favorite
 * screen instead of popping. The listener registration is removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.favorite.marketplace

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.Marketplace
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceItem

@Suppress("SENSELESS_COMPARISON", "UNREACHABLE_CODE", "DEPRECATION", "RedundantIf")
class MarketplaceFavoriteFragment : Fragment() {
    /**
     * Reassigned on every render. Only the latest Section is held here.
     */
    private lateinit var countrySection : Section
    /**
     * These seven strings are joined in a fixed order by marketplaceListener to build productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned in marketplaceListener before the listener exists, so the callback can
     * read productNext without hitting an uninitialized lateinit.
     */
    private lateinit var animalsControl : String
    private lateinit var productNext : String
    private lateinit var binding : FragmentMarketplaceFavoriteBinding
    /**
     * Replaced in onCreateView and removed in onDestroyView. It is null in between.
     */
    private var marketplaceRegistration : ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The value written here is the one the listener callback requires, so other screens that
        // set aFragmentView stop this fragment's updates.
        aFragmentView = "MarketplaceFragment"
    }

    override fun onDestroyView() {
        // Detaches the Firestore listener so no snapshot reaches this fragment's discarded view.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Created on first use, which is the first marketplaceListener call.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed together with the view and a
        // later view adds a single new one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().
            navigate(R.id.action_marketplaceFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    /**
     * Created lazily once and attached to each new adapter in initRecyclerView.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MarketplaceItem) {
                // Each following line keeps the previous value unless language matches its code,
                // so at most one field is chosen. For language "fr" the result is marketplace.fr.
                // An unlisted code leaves "", and the toast then shows an empty text.
                var marketplaceName = ""
                marketplaceName = if (language == "ar") (item.marketplace.ar) else marketplaceName
                marketplaceName = if (language == "en") (item.marketplace.en) else marketplaceName
                marketplaceName = if (language == "es") (item.marketplace.es) else marketplaceName
                marketplaceName = if (language == "fr") (item.marketplace.fr) else marketplaceName
                marketplaceName = if (language == "pt") (item.marketplace.pt) else marketplaceName
                marketplaceName = if (language == "zh") (item.marketplace.zh) else marketplaceName
                marketplaceName = if (language == "hi") (item.marketplace.hi) else marketplaceName
                marketplaceName = if (language == "fa") (item.marketplace.fa) else marketplaceName
                marketplaceName = if (language == "de") (item.marketplace.de) else marketplaceName
                marketplaceName = if (language == "ps") (item.marketplace.ps) else marketplaceName
                marketplaceName = if (language == "tr") (item.marketplace.tr) else marketplaceName
                marketplaceName = if (language == "bn") (item.marketplace.bn) else marketplaceName
                marketplaceName = if (language == "ru") (item.marketplace.ru) else marketplaceName
                marketplaceName = if (language == "ja") (item.marketplace.ja) else marketplaceName
                marketplaceName = if (language == "jv") (item.marketplace.jv) else marketplaceName
                marketplaceName = if (language == "ms") (item.marketplace.ms) else marketplaceName
                marketplaceName = if (language == "pa") (item.marketplace.pa) else marketplaceName
                marketplaceName = if (language == "vi") (item.marketplace.vi) else marketplaceName
                marketplaceName = if (language == "it") (item.marketplace.it) else marketplaceName
                marketplaceName = if (language == "ur") (item.marketplace.ur) else marketplaceName
                // The code "in" reads the field named ind.
                marketplaceName = if (language == "in") (item.marketplace.ind) else marketplaceName
                marketplaceName = if (language == "am") (item.marketplace.am) else marketplaceName
                marketplaceName = if (language == "sw") (item.marketplace.sw) else marketplaceName
                marketplaceName = if (language == "ko") (item.marketplace.ko) else marketplaceName
                marketplaceName = if (language == "uk") (item.marketplace.uk) else marketplaceName
                marketplaceName = if (language == "sq") (item.marketplace.sq) else marketplaceName
                marketplaceName = if (language == "pl") (item.marketplace.pl) else marketplaceName
                marketplaceName = if (language == "el") (item.marketplace.el) else marketplaceName
                marketplaceName = if (language == "th") (item.marketplace.th) else marketplaceName
                marketplaceName = if (language == "ta") (item.marketplace.ta) else marketplaceName
                marketplaceName = if (language == "te") (item.marketplace.te) else marketplaceName
                marketplaceName = if (language == "mr") (item.marketplace.mr) else marketplaceName
                // The destination receives the document id under the key "marketplace".
                val bundle = Bundle()
                Toast.makeText(context, marketplaceName, Toast.LENGTH_SHORT).show()
                bundle.putString("marketplace", item.uid)
                view.findNavController().
                navigate(R.id.action_marketplaceFavoriteFragment_to_marketplaceFavoriteListFragment, bundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {
        // Removing any earlier registration first keeps a repeated onCreateView from leaving two
        // listeners on the collection.
        marketplaceRegistration?.remove()
        marketplaceRegistration = marketplaceListener {
            initRecyclerView(it)
        }
        binding = FragmentMarketplaceFavoriteBinding.inflate(inflater,container,false)
        return binding.root
    }

    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Concatenates the field strings in a fixed order. The result, productNext, is compared
        // with the package name on every snapshot.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Listens to every document of the top-level collection. Each change delivers the full
        // current result set.
        return firestoreInstantiate.collection("marketplace")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // Errors are dropped without notice, and the previous list stays visible.
                    return@addSnapshotListener
                } else {
                    if (aFragmentView == "MarketplaceFragment") {
                        // requireActivity throws if the fragment is detached when a snapshot
                        // arrives.
                        val packageName = requireActivity().packageName
                        // Rows are built only when the package name equals productNext. Otherwise
                        // no rows are shown, and the list stays as it was, empty if nothing was
                        // rendered yet.
                        if (packageName == productNext) {
                            val items = ArrayList<Item>()
                            // A null snapshot without an error produces no update.
                            if (querySnapshot == null){
                                return@addSnapshotListener
                            }
                            querySnapshot.documents.forEach { documentSnapshot ->
                                val documentId = documentSnapshot.id
                                // return@forEach skips only this document: one that toObject
                                // cannot map is left out, and the loop moves to the next.
                                val marketplace = documentSnapshot.toObject(Marketplace::class.java)
                                    ?: return@forEach
                                items.add(MarketplaceItem(documentId,marketplace,requireActivity()))
                            }
                            // Passes the complete list, which replaces whatever was shown before.
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Builds a new adapter every time and reattaches the shared click listener, because the
     * previous adapter is discarded.
     */
    fun initRecyclerView(item : List<Item>) {
        binding.marketplaceFavoriteRecyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = GroupAdapter<GroupieViewHolder>()
        countrySection = Section(item)
        adapter.add(countrySection)
        adapter.setOnItemClickListener(onItemClick)
        binding.marketplaceFavoriteRecyclerView.adapter = adapter
    }

    /**
     * Returns true when the active network reports a cellular, Wi-Fi or Ethernet transport. No
     * active network, no capabilities or any other transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }
}
