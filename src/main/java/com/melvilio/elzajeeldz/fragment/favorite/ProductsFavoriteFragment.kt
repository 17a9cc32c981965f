/*
 * Shows every document of the Firestore "product" collection as a clickable list and opens a
 * favorite screen for the tapped product. onCreateView registers a snapshot listener whose
 * callback builds ProductsFavoriteItem rows and hands them to initRecyclerView, which replaces the
 * whole adapter on each update. A tap checks connectivity first: online, it navigates with the
 * document id and toasts the product name in the app language; offline, it shows an alert instead.
 * The listener registration and the binding share the view lifecycle and are both released in
 * onDestroyView, so no snapshot callback reaches a cleared binding.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentProductsFavoriteBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.model.favorite.ProductsFavorite
import com.melvilio.elzajeeldz.recyclerview.favorite.ProductsFavoriteItem
import com.melvilio.elzajeeldz.setAFragmentView

class ProductsFavoriteFragment : Fragment(){

    val db = FirebaseFirestore.getInstance()

    private var _binding: FragmentProductsFavoriteBinding? = null
    /**
     * The !! throws if binding is read before onCreateView inflates it or after onDestroyView
     * clears it.
     */
    private val binding get() = _binding!!

    /**
     * Recreated by initRecyclerView on every snapshot, so it only ever holds the rows of the
     * latest update.
     */
    private var productsFavoriteSection: Section? = null

    /**
     * Set in onCreateView and removed in onDestroyView; keeping it is what lets the live query
     * stop when the view goes away.
     */
    private var productsFavoriteRegistration: ListenerRegistration? = null

    /**
     * Shared by every adapter that initRecyclerView builds, so rows from any snapshot get the same
     * click handling.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (isNetworkAvailable() ) {
            when (item) {
                is ProductsFavoriteItem -> {
                    // Product name in the app language, empty when the language is not listed
                    var traduction = ""
                    // Each block below compares the current language with one code and otherwise
                    // keeps the value so far; since the language matches at most one code, at most
                    // one field is picked. For "fr", every block but the fr one passes the value
                    // through, giving item.productsFavorite.fr.
                    traduction = if (getLanguage() == "ar") {
                        item.productsFavorite.ar
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "en") {
                        item.productsFavorite.en
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "es") {
                        item.productsFavorite.es
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "fr") {
                        item.productsFavorite.fr
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "pt") {
                        item.productsFavorite.pt
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "zh") {
                        item.productsFavorite.zh
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "hi") {
                        item.productsFavorite.hi
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "fa") {
                        item.productsFavorite.fa
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "de") {
                        item.productsFavorite.de
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "ps") {
                        item.productsFavorite.ps
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "tr") {
                        item.productsFavorite.tr
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "bn") {
                        item.productsFavorite.bn
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "ru") {
                        item.productsFavorite.ru
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "ja") {
                        item.productsFavorite.ja
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "jv") {
                        item.productsFavorite.jv
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "ms") {
                        item.productsFavorite.ms
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "pa") {
                        item.productsFavorite.pa
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "vi") {
                        item.productsFavorite.vi
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "it") {
                        item.productsFavorite.it
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "ur") {
                        item.productsFavorite.ur
                    } else {
                        traduction
                    }
                    // The code "in" reads the field named ind rather than one named after the
                    // code.
                    traduction = if (getLanguage() == "in") {
                        item.productsFavorite.ind
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "am") {
                        item.productsFavorite.am
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "sw") {
                        item.productsFavorite.sw
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "ko") {
                        item.productsFavorite.ko
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "uk") {
                        item.productsFavorite.uk
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "sq") {
                        item.productsFavorite.sq
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "pl") {
                        item.productsFavorite.pl
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "el") {
                        item.productsFavorite.el
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "th") {
                        item.productsFavorite.th
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "ta") {
                        item.productsFavorite.ta
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "te") {
                        item.productsFavorite.te
                    } else {
                        traduction
                    }
                    traduction = if (getLanguage() == "mr") {
                        item.productsFavorite.mr
                    } else {
                        traduction
                    }
                    // The receiving destination reads the product's Firestore document id under
                    // the key "products".
                    val bundle = bundleOf(
                        "products" to item.uid,
                    )

                    val nav: NavController = view.findNavController()
                    nav.navigate(R.id.action_productsFavoriteFragment_to_favoriteFragment, bundle)
                    // Shown after navigate, so the toast appears while the next screen opens.
                    Toast.makeText(context, traduction, Toast.LENGTH_LONG).show()
                }
            }
        } else if (!isNetworkAvailable()) {
            // Offline taps neither navigate nor toast a name; the toast only appears once the user
            // presses Close.
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.internet_connection_alert))
                .setMessage(getString(R.string.please_check_your_int))
                .setPositiveButton("Close") { _, _ ->
                    Toast.makeText(context, getString(R.string.please_check_your_int), Toast.LENGTH_LONG)
                        .show()
                }
                .show()
        }
    }

    /**
     * Created on first use, which is the listener registration in onCreateView.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares this stored name with its own, so updates only rebuild
        // the list while this fragment is the one recorded as current.
        setAFragmentView("ProductsFavoriteFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is dropped with the view; back goes to the
        // home favorite screen instead of popping this one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            val nav: NavController = view.findNavController()
            nav.navigate(R.id.action_productsFavoriteFragment_to_homeFavoriteFragment)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Registered before the binding is inflated; initRecyclerView reads binding, so this
        // relies on snapshot callbacks arriving after onCreateView has returned.
        productsFavoriteRegistration = productsFavoriteListener(::initRecyclerView)
        _binding = FragmentProductsFavoriteBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    /**
     * Listens to the whole "product" collection with no filter, so every document becomes a row
     * and each change to it triggers a full rebuild through onListen.
     */
    private fun productsFavoriteListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {

        return firestoreInstance.collection("product")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On an error the list already shown stays as it is.
                    return@addSnapshotListener
                }

                // If another fragment has set a different view name, the snapshot is ignored and
                // the current list is not updated.
                if (getAFragmentView() == "ProductsFavoriteFragment") {
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    querySnapshot ?: return@addSnapshotListener
                    querySnapshot.documents.forEach {
                        val uid = it.id
                        // Documents that cannot be mapped to ProductsFavorite are skipped;
                        // return@forEach moves on to the next document rather than ending the
                        // callback.
                        val productFavorite = it.toObject(ProductsFavorite::class.java)?: return@forEach
                        // Each row keeps its document id as uid, which the click handler later
                        // passes on as the "products" argument.
                        items.add(ProductsFavoriteItem(uid, productFavorite, requireActivity()))

                    }
                    onListen(items)
                }
            }
    }

    /**
     * Called for each snapshot, it builds a new layout manager, Section and adapter and swaps them
     * in, so scroll position and item state do not carry over between updates.
     */
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.productFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val sectionAdapter = GroupAdapter<GroupieViewHolder>()
            productsFavoriteSection = Section(item )
            sectionAdapter.add(productsFavoriteSection ?: return)
            // Must be attached to each new adapter; without it rows from later snapshots would not
            // respond to taps.
            sectionAdapter.setOnItemClickListener(onItemClick)
            adapter = sectionAdapter


        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops Firestore callbacks before the binding is cleared below, since a late callback
        // would otherwise read a null binding through the !! getter.
        productsFavoriteRegistration?.remove()
        productsFavoriteRegistration = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Reports a connection only when the active network offers Wi-Fi, cellular or Ethernet
     * transport; no active network, or any other transport, counts as unavailable.
     */
    fun isNetworkAvailable(): Boolean{
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // Capabilities are null when there is no active network, which the null check below turns
        // into false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(network)
        return activeNetwork != null && (activeNetwork.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || activeNetwork.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
