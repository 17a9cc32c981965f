/*
 * Shows the current country's states from Firestore as destination choices for a transport search,
 * and passes the chosen state, along with the departure arguments already received, on to a city
 * screen. onCreateView registers a snapshot listener on maps/<mCountry>/state. Each snapshot it
 * delivers becomes a list of MapsStateItem rows, and initRecyclerView installs them as a new
 * adapter. Tapping a row shows its localized name in a toast and navigates with the row's document
 * id. The floating button navigates with the global mState instead. The global aFragmentView, set
 * in onStart, decides whether snapshots are rendered, and onDestroyView removes the registration.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.databinding.FragmentStateTransportDestinationBinding
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class StateTransportDestinationFragment: Fragment() {
    val db = Firebase.firestore
    private lateinit var binding: FragmentStateTransportDestinationBinding

    private var transportType: String? = null
    private var transportOption: String? = null
    private var stateDestination: String? = null
    private var cityDestination: String? = null
    private var cityList: String? = null
    private var countryList: String? = null
    private var stateList: String? = null
    /**
     * Replaced with a new Section on every snapshot, so it only ever refers to the most recently
     * shown list.
     */
    private var stateTransportDestinationSection: Section? = null
    /**
     * Held so that onDestroyView can detach the Firestore listener that onCreateView registered.
     */
    private var stateRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Detaching here stops later snapshots from reaching initRecyclerView, which uses the view
        // binding, after the view is torn down. Clearing the field means a repeat call has nothing
        // to remove.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // stateListener compares against this exact string. Snapshots that arrive while another
        // screen has written its own name to the shared global are dropped, not rendered.
        aFragmentView = "StateTransportDestinationFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabLocationStateDestination.setOnClickListener {
            // Four arguments are copied from this fragment's own arguments. A missing one becomes
            // the text "null" through toString, not a null value.
            val bundle = bundleOf("transportType" to arguments?.getString("transportType").toString(),
                "transportOption" to arguments?.getString("transportOption").toString(),
                "stateDeparture" to arguments?.getString("stateDeparture").toString(),
                "cityDeparture" to arguments?.getString("cityDeparture").toString(),
                "stateDestination" to mState)
            // This uses a different navigation action from the row click. It sends the global
            // mState as the destination rather than a tapped row's id.
            view.findNavController().navigate(R.id.action_stateFragment_to_cityFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This registers before binding is assigned on the next line. The callback reaches binding
        // through initRecyclerView, so the inflate must stay inside onCreateView. The returned
        // registration is kept and removed in onDestroyView.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentStateTransportDestinationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Attaches a live listener to the state subcollection of the mCountry document and returns its
     * registration. Every snapshot is rebuilt in full and handed to onListen, so the list is
     * replaced whole, not patched. A listen error is logged and that event is skipped without
     * touching the list.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("maps").document(mCountry)
            .collection("state").addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }
                // Outside this screen, a snapshot builds no items and leaves the current list
                // unchanged.
                if(aFragmentView == "StateTransportDestinationFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends the callback without calling onListen.
                    val documents = (snapshot ?: return@addSnapshotListener).documents
                    documents.forEach {
                        // A document that maps to null is skipped. For example, five documents
                        // with one unmappable entry give four rows.
                        val state = it.toObject(MapsState::class.java) ?: return@forEach
                        // The document id becomes the item's uid, which the click handler later
                        // forwards as stateDestination. requireActivity throws if the fragment is
                        // no longer attached when a snapshot arrives.
                        items.add(MapsStateItem(it.id, state, requireActivity()))
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Created once on first use, so every adapter that initRecyclerView rebuilds gets the same
     * listener instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // State name in the current app language
                var cityList = ""

                // These ifs test distinct codes, so at most one branch assigns. With an unlisted
                // language the name stays empty and the toast shows blank text. The code "in"
                // reads the field ind.
                if (language == "ar") {
                    cityList = item.mapsState.ar
                }
                if (language == "en") {
                    cityList = item.mapsState.en
                }
                if (language == "es") {
                    cityList = item.mapsState.es
                }
                if (language == "fr") {
                    cityList = item.mapsState.fr
                }
                if (language == "pt") {
                    cityList = item.mapsState.pt
                }
                if (language == "zh") {
                    cityList = item.mapsState.zh
                }
                if (language == "hi") {
                    cityList = item.mapsState.hi
                }
                if (language == "fa") {
                    cityList = item.mapsState.fa
                }
                if (language == "de") {
                    cityList = item.mapsState.de
                }
                if (language == "ps") {
                    cityList = item.mapsState.ps
                }
                if (language == "tr") {
                    cityList = item.mapsState.tr
                }
                if (language == "bn") {
                    cityList = item.mapsState.bn
                }
                if (language == "ru") {
                    cityList = item.mapsState.ru
                }
                if (language == "ja") {
                    cityList = item.mapsState.ja
                }
                if (language == "jv") {
                    cityList = item.mapsState.jv
                }
                if (language == "ms") {
                    cityList = item.mapsState.ms
                }
                if (language == "pa") {
                    cityList = item.mapsState.pa
                }
                if (language == "vi") {
                    cityList = item.mapsState.vi
                }
                if (language == "it") {
                    cityList = item.mapsState.it
                }
                if (language == "ur") {
                    cityList = item.mapsState.ur
                }
                if (language == "in") {
                    cityList = item.mapsState.ind
                }
                if (language == "am") {
                    cityList = item.mapsState.am
                }
                if (language == "sw") {
                    cityList = item.mapsState.sw
                }
                if (language == "ko") {
                    cityList = item.mapsState.ko
                }
                if (language == "uk") {
                    cityList = item.mapsState.uk
                }
                if (language == "sq") {
                    cityList = item.mapsState.sq
                }
                if (language == "pl") {
                    cityList = item.mapsState.pl
                }
                if (language == "el") {
                    cityList = item.mapsState.el
                }
                if (language == "th") {
                    cityList = item.mapsState.th
                }
                if (language == "ta") {
                    cityList = item.mapsState.ta
                }
                if (language == "te") {
                    cityList = item.mapsState.te
                }
                if (language == "mr") {
                    cityList = item.mapsState.mr
                }

                // Shows only the localized name; the name is not put into the navigation bundle.
                Toast.makeText(context, cityList, Toast.LENGTH_SHORT).show()

                // Here stateDestination is the tapped row's Firestore document id, not a display
                // name and not the global mState.
                val bundle = bundleOf("transportType" to arguments?.getString("transportType").toString(),
                    "transportOption" to arguments?.getString("transportOption").toString(),
                    "stateDeparture" to arguments?.getString("stateDeparture").toString(),
                    "cityDeparture" to arguments?.getString("cityDeparture").toString(),
                    "stateDestination" to item.uid)
                view.findNavController().navigate(R.id.action_stateTransportDestinationFragment_to_cityTransportDestinationFragment, bundle)
            }
        }
    }

    /**
     * Every call sets a fresh LinearLayoutManager, GroupAdapter and Section, so each snapshot
     * discards the previous adapter and its rows. It depends on binding being assigned by the time
     * a snapshot arrives.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.stateTransportDestinationRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateTransportDestinationSection = Section(item)
                add(stateTransportDestinationSection!!)
                // Re-attached on each rebuild because the listener belongs to the adapter just
                // created.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network's capabilities include Wi-Fi, cellular or Ethernet
     * transport. When there is no active network, the capabilities are null and the result is
     * false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
