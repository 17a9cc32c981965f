/*
 * Shows a live list of transport destination entries read from Firestore and opens a customer
 * information screen for the chosen one. onCreateView attaches a snapshot listener to a collection
 * path built from the fragment arguments and the global country. Each snapshot becomes a list of
 * MainItem rows, which initRecyclerView puts into a new adapter. The registration is kept in a
 * field and removed in onDestroyView. The global aFragmentView, set in onStart, decides whether an
 * arriving snapshot is applied.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListTransportDestinationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.recyclerview.MainItem

class ListTransportDestinationFragment : Fragment() {
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Replaced with a new Section on every rebuild, so it only ever refers to the rows from the
     * latest snapshot.
     */
    private var transportSection: Section? = null
    /**
     * Kept so onDestroyView can detach the listener; it is null once the view is gone.
     */
    private var transportRegistration: ListenerRegistration? = null

    private lateinit var binding: FragmentListTransportDestinationBinding

    /**
     * Only MainItem rows react to a click; any other item type is ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MainItem) {
            // Picks the name field matching the global language code; "in" reads the ind field,
            // and any unlisted code yields an empty string, so the toast shows nothing.
            val productMainTranslation = when (language) {
                "ar" -> item.productMain.ar
                "en" -> item.productMain.en
                "es" -> item.productMain.es
                "fr" -> item.productMain.fr
                "pt" -> item.productMain.pt
                "zh" -> item.productMain.zh
                "hi" -> item.productMain.hi
                "fa" -> item.productMain.fa
                "de" -> item.productMain.de
                "ps" -> item.productMain.ps
                "tr" -> item.productMain.tr
                "bn" -> item.productMain.bn
                "ru" -> item.productMain.ru
                "ja" -> item.productMain.ja
                "jv" -> item.productMain.jv
                "ms" -> item.productMain.ms
                "pa" -> item.productMain.pa
                "vi" -> item.productMain.vi
                "it" -> item.productMain.it
                "ur" -> item.productMain.ur
                "in" -> item.productMain.ind
                "uk" -> item.productMain.uk
                "sq" -> item.productMain.sq
                "el" -> item.productMain.el
                "pl" -> item.productMain.pl
                "ko" -> item.productMain.ko
                "sw" -> item.productMain.sw
                "am" -> item.productMain.am
                "th" -> item.productMain.th
                "ta" -> item.productMain.ta
                "te" -> item.productMain.te
                "mr" -> item.productMain.mr
                else -> ""
            }
            Toast.makeText(context, productMainTranslation, Toast.LENGTH_SHORT).show()
            // The destination reads the selected document id under the "products" key, and the
            // transporter (an index keyed by the user id, as the transport ones are) and the route,
            // as ListTransporterFragment's rows hand them on.
            val bundle = bundleOf("products" to item.uid, "currentSellerId" to item.uid,
                "transportType" to arguments?.getString("transportType").toString(),
                "transportOption" to arguments?.getString("transportOption").toString(),
                "stateDeparture" to arguments?.getString("stateDeparture").toString(),
                "cityDeparture" to arguments?.getString("cityDeparture").toString())
            // Navigation goes through the NavController found from the clicked row's view.
            view.findNavController().navigate(R.id
                .action_listTransportDestinationFragment_to_transportCustomerInformationFragment, bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        // Test ads are switched on and an ad is shown each time the fragment starts, not only on
        // first creation.
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // Marks this screen as current; the snapshot listener drops any result that arrives while
        // this global holds another screen's value.
        aFragmentView = "ListTransportDestinationFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = (context?.
        getString(R.string.transport)).toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is attached before the binding is inflated, and its callback reaches
        // initRecyclerView, which reads binding.
        transportRegistration = transportListener(this::initRecyclerView)
        binding = FragmentListTransportDestinationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops later snapshots from touching a binding whose view has
        // been destroyed.
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }

    /**
     * The path runs
     * maps/country/state/stateDeparture/city/cityDeparture/transport/transportType/type/transportOption/option/stateDestination/state/cityDestination/city.
     * A missing argument becomes the literal document id "null", because toString() on a null
     * String returns that text.
     */
    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate
            .collection("maps").document(mCountry).collection("state").document(arguments?.getString("stateDeparture")
            .toString()).collection("city").document(arguments?.getString("cityDeparture")
            .toString()).collection("transport").document(arguments?.getString("transportType")
            .toString()).collection("type").document(arguments?.getString("transportOption")
            .toString()).collection("option").document(arguments?.getString("stateDestination")
            .toString()).collection("state").document(arguments?.getString("cityDestination")
            .toString()).collection("city")
            .addSnapshotListener { querySnapshot, exception ->
                if(exception != null) {
                    // Errors are logged and the list keeps its previous contents.
                    Log.w("error db", "listen failed with ", exception)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen is marked current leave the list
                // unchanged.
                if(aFragmentView == "ListTransportDestinationFragment") {
                    val list = mutableListOf<Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        // The document id is kept separately as uid, because the Product object
                        // holds only the fields. Documents that do not map to a Product are
                        // skipped.
                        it.toObject(Product::class.java)?.let { product ->
                            list += MainItem(uid, product, requireActivity())
                        }
                    }
                    // The whole list is handed over on every snapshot rather than as a set of
                    // changes, so the rows follow the order of the query result.
                    onListen(list)
                }
            }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    internal fun initRecyclerView(item: List<Item>) {
        binding.listTransportDestinationRecyclerView.apply {
            // Each call creates a new layout manager and adapter instead of updating the existing
            // section.
            layoutManager = LinearLayoutManager(this@ListTransportDestinationFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                transportSection = Section(item)
                add(transportSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, since the capabilities are then null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
