/*
 * Shows the states of the country held in the global mCountry as a clickable list read live from
 * Firestore, and titles the action bar with that country's name in the current language.
 * onCreateView registers a snapshot listener on the country's "state" subcollection. Each snapshot
 * is turned into MapsStateItems and handed to initRecyclerView, which installs a fresh adapter
 * wired to onItemClick. A click, or the floating button, forwards the six transport arguments this
 * fragment received plus a destination state to the next navigation step. The listener rebuilds
 * only while the shared aFragmentView marker set in onStart names this fragment, and onDestroyView
 * removes the registration.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListStateTransportDestinationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class MyListStateTransportDestinationFragment : Fragment() {
    /**
     * One Firestore instance serves both the one-time read of the country document and the live
     * listener on its state subcollection.
     */
    val db = Firebase.firestore
    private lateinit var binding: FragmentMyListStateTransportDestinationBinding
    /**
     * Replaced by a new Section on every snapshot, so it always holds the list from the latest
     * delivery.
     */
    private var stateTransportDestinationSection: Section? = null


    /**
     * Built lazily once per fragment, so every adapter that initRecyclerView creates shares this
     * same listener instance.
     */
    private val onItemClick by lazy {
        // Only MapsStateItem clicks do anything; any other item type falls through with no toast
        // and no navigation.
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // Each code below assigns the MapsState field of the same name; if the global
                // language matches none of them, placeName keeps its initial value.
                var placeName = ""
                if (language == "ar") {
                    placeName = item.mapsState.ar
                }
                if (language == "en") {
                    placeName = item.mapsState.en
                }
                if (language == "es") {
                    placeName = item.mapsState.es
                }
                if (language == "fr") {
                    placeName = item.mapsState.fr
                }
                if (language == "pt") {
                    placeName = item.mapsState.pt
                }
                if (language == "zh") {
                    placeName = item.mapsState.zh
                }
                if (language == "hi") {
                    placeName = item.mapsState.hi
                }
                if (language == "fa") {
                    placeName = item.mapsState.fa
                }
                if (language == "de") {
                    placeName = item.mapsState.de
                }
                if (language == "ps") {
                    placeName = item.mapsState.ps
                }
                if (language == "tr") {
                    placeName = item.mapsState.tr
                }
                if (language == "bn") {
                    placeName = item.mapsState.bn
                }
                if (language == "ru") {
                    placeName = item.mapsState.ru
                }
                if (language == "ja") {
                    placeName = item.mapsState.ja
                }
                if (language == "jv") {
                    placeName = item.mapsState.jv
                }
                if (language == "ms") {
                    placeName = item.mapsState.ms
                }
                if (language == "pa") {
                    placeName = item.mapsState.pa
                }
                if (language == "vi") {
                    placeName = item.mapsState.vi
                }
                if (language == "it") {
                    placeName = item.mapsState.it
                }
                if (language == "ur") {
                    placeName = item.mapsState.ur
                }
                // Unlike the other branches, the code "in" reads the property ind rather than a
                // property named after the code.
                if (language == "in") {
                    placeName = item.mapsState.ind
                }
                if (language == "am") {
                    placeName = item.mapsState.am
                }
                if (language == "sw") {
                    placeName = item.mapsState.sw
                }
                if (language == "ko") {
                    placeName = item.mapsState.ko
                }
                if (language == "uk") {
                    placeName = item.mapsState.uk
                }
                if (language == "sq") {
                    placeName = item.mapsState.sq
                }
                if (language == "pl") {
                    placeName = item.mapsState.pl
                }
                if (language == "el") {
                    placeName = item.mapsState.el
                }
                if (language == "th") {
                    placeName = item.mapsState.th
                }
                if (language == "ta") {
                    placeName = item.mapsState.ta
                }
                if (language == "te") {
                    placeName = item.mapsState.te
                }
                if (language == "mr") {
                    placeName = item.mapsState.mr
                }
                Toast.makeText(context, placeName, Toast.LENGTH_SHORT).show()
                // Calling toString on a nullable result turns a missing argument, or a missing
                // arguments bundle, into the literal text "null", which is then forwarded as is.
                // For example, no "carUid" key gives carUid = "null".
                val carName = arguments?.getString("carName").toString()
                val transport = arguments?.getString("transport").toString()
                val transportType = arguments?.getString("transportType").toString()
                val carUid = arguments?.getString("carUid").toString()
                val stateDeparture = arguments?.getString("stateDeparture").toString()
                val cityDeparture = arguments?.getString("cityDeparture").toString()
                // The six incoming values pass through unchanged; stateDestination is the
                // Firestore document id of the clicked state, not its display name.
                val bundle = bundleOf(
                    "carName" to carName,
                    "transport" to transport,
                    "transportType" to transportType,
                    "carUid" to carUid,
                    "stateDeparture" to stateDeparture,
                    "cityDeparture" to cityDeparture,
                    "stateDestination" to item.uid
                )
                // The nav controller is found from the clicked row's view, and the navigation
                // action used here differs from the floating button's.
                view.findNavController().navigate(
                    R.id.action_myListStateTransportDestinationFragment_to_myListCityTransportDestinationFragment,
                    bundle
                )
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // stateListener's callback compares against this exact string, so the text must match it
        // character for character, or every snapshot would be ignored.
        aFragmentView = "MyListStateTransportDestinationFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single get rather than a listener, so the title reflects the country document only as
        // it was when the view was created.
        val docRef = db.collection("maps").document(mCountry)
        docRef.get().addOnSuccessListener { documentSnapshot ->
            if (documentSnapshot != null) {
                Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                // "Country" stays the title only when the language matches none of the codes
                // below. When the matching field is absent, getString returns null and toString
                // makes the title the text "null".
                var title = "Country"
                if (language == "ar") {
                    title = documentSnapshot.getString("ar").toString()
                }
                if (language == "en") {
                    title = documentSnapshot.getString("en").toString()
                }
                if (language == "es") {
                    title = documentSnapshot.getString("es").toString()
                }
                if (language == "fr") {
                    title = documentSnapshot.getString("fr").toString()
                }
                if (language == "pt") {
                    title = documentSnapshot.getString("pt").toString()
                }
                if (language == "zh") {
                    title = documentSnapshot.getString("zh").toString()
                }
                if (language == "hi") {
                    title = documentSnapshot.getString("hi").toString()
                }
                if (language == "fa") {
                    title = documentSnapshot.getString("fa").toString()
                }
                if (language == "it") {
                    title = documentSnapshot.getString("it").toString()
                }
                if (language == "vi") {
                    title = documentSnapshot.getString("vi").toString()
                }
                if (language == "jv") {
                    title = documentSnapshot.getString("jv").toString()
                }
                if (language == "pa") {
                    title = documentSnapshot.getString("pa").toString()
                }
                if (language == "bn") {
                    title = documentSnapshot.getString("bn").toString()
                }
                if (language == "ru") {
                    title = documentSnapshot.getString("ru").toString()
                }
                if (language == "ja") {
                    title = documentSnapshot.getString("ja").toString()
                }
                if (language == "tr") {
                    title = documentSnapshot.getString("tr").toString()
                }
                if (language == "de") {
                    title = documentSnapshot.getString("de").toString()
                }
                if (language == "ps") {
                    title = documentSnapshot.getString("ps").toString()
                }
                if (language == "ur") {
                    title = documentSnapshot.getString("ur").toString()
                }
                if (language == "ms") {
                    title = documentSnapshot.getString("ms").toString()
                }
                if (language == "in") {
                    // Here the code "in" reads the document field "in", whereas the click handler
                    // reads the MapsState property ind.
                    title = documentSnapshot.getString("in").toString()
                }
                if (language == "uk") {
                    title = documentSnapshot.getString("uk").toString()
                }
                if (language == "am") {
                    title = documentSnapshot.getString("am").toString()
                }
                if (language == "sw") {
                    title = documentSnapshot.getString("sw").toString()
                }
                if (language == "ko") {
                    title = documentSnapshot.getString("ko").toString()
                }
                if (language == "el") {
                    title = documentSnapshot.getString("el").toString()
                }
                if (language == "sq") {
                    title = documentSnapshot.getString("sq").toString()
                }
                if (language == "pl") {
                    title = documentSnapshot.getString("pl").toString()
                }
                if (language == "th") {
                    title = documentSnapshot.getString("th").toString()
                }
                if (language == "te") {
                    title = documentSnapshot.getString("te").toString()
                }
                if (language == "ta") {
                    title = documentSnapshot.getString("ta").toString()
                }
                if (language == "mr") {
                    title = documentSnapshot.getString("mr").toString()
                }
                // The title is left unchanged if the fragment has no activity when the read
                // completes. The cast throws if the host is not an AppCompatActivity.
                val actionBar = (activity as AppCompatActivity?)?.supportActionBar
                actionBar?.title  = title
            } else {
                Log.d("ContentValues", "No such document")
            }
        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The floating button skips the list: it sends the global mState as the destination state
        // and uses a different navigation action from a row click.
        binding.fabLocationMyListStateDestination.setOnClickListener {
            val carName = arguments?.getString("carName").toString()
            val transport = arguments?.getString("transport").toString()
            val transportType = arguments?.getString("transportType").toString()
            val carUid = arguments?.getString("carUid").toString()
            val stateDeparture = arguments?.getString("stateDeparture").toString()
            val cityDeparture = arguments?.getString("cityDeparture").toString()
            // Read at click time, so it carries whatever mState holds when the button is pressed,
            // not when the view was created.
            val stateDestination = mState
            val bundle = bundleOf(
                "carName" to carName,
                "transport" to transport,
                "transportType" to transportType,
                "carUid" to carUid,
                "stateDeparture" to stateDeparture,
                "cityDeparture" to cityDeparture,
                "stateDestination" to stateDestination
            )
            view.findNavController().navigate(R.id.action_stateFragment_to_cityFragment, bundle)
        }
    }
    /**
     * Set in onCreateView and cleared in onDestroyView. Between those points it holds the only
     * handle that can stop the state listener.
     */
    private var stateRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Removing the registration stops further snapshots, so the callback cannot reach the
        // binding or requireActivity after the view is gone. Nulling the field keeps a later
        // onCreateView from seeing a stale handle.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The snapshot callback reaches binding through initRecyclerView, so binding must be
        // assigned below before the first snapshot is delivered. The returned ListenerRegistration
        // is kept and removed in onDestroyView.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentMyListStateTransportDestinationBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Registers a listener on maps/{mCountry}/state and returns its registration. mCountry is read
     * once, here, so changing it later does not move the listener. Each delivery rebuilds the
     * whole list from the snapshot's current documents and passes it to onListen.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("maps").document(mCountry)
            .collection("state")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // A listener error is logged, and whatever list is already
                    // shown stays in place.
                    Log.w("error db", "state listen failed", e)
                    return@addSnapshotListener
                }
                // Only rebuild the list while this fragment is the one being shown
                if (aFragmentView == "MyListStateTransportDestinationFragment") {
                    // A new list is built on every snapshot, so items are never duplicated across
                    // deliveries. For example, three state documents give three items, in the
                    // snapshot's order.
                    val state = mutableListOf<Item>()
                    snapshot?.let {
                        snapshot.documents.forEach {

                            // The document id, not a field inside it, becomes the item's uid and
                            // is later sent as stateDestination.
                            val uid = it.id
                            // Documents whose conversion to MapsState yields null are skipped, so
                            // the item count can be lower than the document count.
                            it.toObject<MapsState>()?.let { it1 ->
                                state.add(
                                    MapsStateItem(
                                        uid, it1, requireActivity() as Context
                                    )
                                )
                            }
                        }
                        // Called even when the snapshot has no documents, which replaces the shown
                        // list with an empty one. A null snapshot skips the call and leaves the
                        // list unchanged.
                        onListen(state)
                    }
                }
            }
    }

    /**
     * Each call builds a new layout manager, adapter and Section rather than updating the existing
     * Section, so the whole list is swapped on every snapshot. The binding must already be
     * inflated when this runs.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.stateMyListTransportDestinationRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity as Context)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateTransportDestinationSection = Section(item)
                // The Section was assigned on the line above, so the !! here dereferences the
                // value just created.
                add(stateTransportDestinationSection!!)
                // Re-attached to every new adapter, because the adapter from the previous snapshot
                // is discarded along with its listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, which makes getNetworkCapabilities return
     * null, or when the network reports none of those three transports. The fragment must be
     * attached, since a null context makes the cast to ConnectivityManager throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val cellular = connectivityManager.getNetworkCapabilities(network)
        return when {
            cellular == null -> false
            cellular.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            cellular.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            cellular.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
