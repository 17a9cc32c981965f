/*
 * Shows the states of the country named by mCountry as a live list read from Firestore, and moves
 * the user on through a transport selection flow. onCreateView registers a snapshot listener on
 * maps/{mCountry}/state. Each snapshot becomes a list of MapsStateItem, and initRecyclerView
 * rebuilds the list, but only while the shared aFragmentView still holds the marker that onStart
 * writes. A tap opens the city screen and a long press opens the state list screen; both forward
 * the incoming arguments and add the chosen state as stateDeparture. onViewCreated titles the
 * action bar with the localized country name, wires the location button to mState and picks the
 * back destination from destinationVar, and onDestroyView removes the listener.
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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTransportStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class TransportStateFragment : Fragment() {

    /**
     * Set in onCreateView and read by initRecyclerView and onViewCreated; being lateinit, any read
     * before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTransportStateBinding
    /**
     * Holds the section of the adapter currently shown; initRecyclerView replaces it with a new
     * Section on every snapshot.
     */
    private lateinit var stateTransportSection: Section

    /**
     * Shared by the live state listener and the one-time read of the country document.
     */
    val db = Firebase.firestore

    /**
     * Built on first use, which happens in initRecyclerView, so every rebuilt adapter gets this
     * same listener instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            // user clicked on a state, so take him to the cities of that state
            if (item is MapsStateItem) {
                //telling user which state he selected
                var name = if (language == "ar") {
                    item.mapsState.ar
                } else ""

                name = if (language == "en") {
                    item.mapsState.en
                } else name

                name = if (language == "es") {
                    item.mapsState.es
                } else name

                name = if (language == "fr") {
                    item.mapsState.fr
                } else name

                name = if (language == "pt") {
                    item.mapsState.pt
                } else name

                name = if (language == "zh") {
                    item.mapsState.zh
                } else name

                name = if (language == "hi") {
                    item.mapsState.hi
                } else name

                name = if (language == "fa") {
                    item.mapsState.fa
                } else name

                name = if (language == "de") {
                    item.mapsState.de
                } else name

                name = if (language == "ps") {
                    item.mapsState.ps
                } else name

                name = if (language == "tr") {
                    item.mapsState.tr
                } else name

                name = if (language == "bn") {
                    item.mapsState.bn
                } else name

                name = if (language == "ru") {
                    item.mapsState.ru
                } else name

                name = if (language == "ja") {
                    item.mapsState.ja
                } else name

                name = if (language == "jv") {
                    item.mapsState.jv
                } else name

                name = if (language == "ms") {
                    item.mapsState.ms
                } else name

                name = if (language == "pa") {
                    item.mapsState.pa
                } else name

                name = if (language == "vi") {
                    item.mapsState.vi
                } else name

                name = if (language == "it") {
                    item.mapsState.it
                } else name

                name = if (language == "ur") {
                    item.mapsState.ur
                } else name

                name = if (language == "in") {
                    item.mapsState.ind
                } else name

                name = if (language == "am") {
                    item.mapsState.am
                } else name

                name = if (language == "sw") {
                    item.mapsState.sw
                } else name

                name = if (language == "ko") {
                    item.mapsState.ko
                } else name

                name = if (language == "uk") {
                    item.mapsState.uk
                } else name

                name = if (language == "sq") {
                    item.mapsState.sq
                } else name

                name = if (language == "pl") {
                    item.mapsState.pl
                } else name

                name = if (language == "el") {
                    item.mapsState.el
                } else name

                name = if (language == "th") {
                    item.mapsState.th
                } else name

                name = if (language == "ta") {
                    item.mapsState.ta
                } else name

                name = if (language == "te") {
                    item.mapsState.te
                } else name

                name = if (language == "mr") {
                    item.mapsState.mr
                } else name

                Toast.makeText(
                    context, name, Toast.LENGTH_SHORT
                ).show()

                // take user to one of the cities of the selected state
                val bundle = Bundle()
                // A missing argument, or a missing arguments bundle, becomes the text "null"
                // through toString(), so the next screen receives "null" rather than an absent
                // key.
                bundle.putString("transportType", arguments?.getString("transportType").toString())
                bundle.putString(
                    "transportOption", arguments?.getString("transportOption").toString()
                )
                bundle.putString(
                    "stateDestination", arguments?.getString("stateDestination").toString()
                )
                bundle.putString(
                    "cityDestination", arguments?.getString("cityDestination").toString()
                )
                bundle.putString(
                    "destinationVar", arguments?.getString("destinationVar").toString()
                )
                // The departure state comes from the tapped item; every other value is passed
                // through unchanged from this fragment's own arguments.
                bundle.putString("stateDeparture", item.uid)
                // Uses the nav controller found from the clicked row's view to open the city
                // screen for the chosen departure state.
                view.findNavController().navigate(
                    R.id.action_transportStateFragment_to_transportCityFragment, bundle
                )
            }
        }
    }

    /**
     * Unlike onItemClick this is created eagerly with the fragment. It builds the same localized
     * toast as a tap and forwards the same keys, but it navigates to the state list screen
     * instead.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        // user long clicked on a state, so take him to the state list
        if (item is MapsStateItem) {
            //telling user which state he selected
            var name = if (language == "ar") {
                item.mapsState.ar
            } else ""

            name = if (language == "en") {
                item.mapsState.en
            } else name

            name = if (language == "es") {
                item.mapsState.es
            } else name

            name = if (language == "fr") {
                item.mapsState.fr
            } else name

            name = if (language == "pt") {
                item.mapsState.pt
            } else name

            name = if (language == "zh") {
                item.mapsState.zh
            } else name

            name = if (language == "hi") {
                item.mapsState.hi
            } else name

            name = if (language == "fa") {
                item.mapsState.fa
            } else name

            name = if (language == "de") {
                item.mapsState.de
            } else name

            name = if (language == "ps") {
                item.mapsState.ps
            } else name

            name = if (language == "tr") {
                item.mapsState.tr
            } else name

            name = if (language == "bn") {
                item.mapsState.bn
            } else name

            name = if (language == "ru") {
                item.mapsState.ru
            } else name

            name = if (language == "ja") {
                item.mapsState.ja
            } else name

            name = if (language == "jv") {
                item.mapsState.jv
            } else name

            name = if (language == "ms") {
                item.mapsState.ms
            } else name

            name = if (language == "pa") {
                item.mapsState.pa
            } else name

            name = if (language == "vi") {
                item.mapsState.vi
            } else name

            name = if (language == "it") {
                item.mapsState.it
            } else name

            name = if (language == "ur") {
                item.mapsState.ur
            } else name

            name = if (language == "in") {
                item.mapsState.ind
            } else name

            name = if (language == "am") {
                item.mapsState.am
            } else name

            name = if (language == "sw") {
                item.mapsState.sw
            } else name

            name = if (language == "ko") {
                item.mapsState.ko
            } else name

            name = if (language == "uk") {
                item.mapsState.uk
            } else name

            name = if (language == "sq") {
                item.mapsState.sq
            } else name

            name = if (language == "pl") {
                item.mapsState.pl
            } else name

            name = if (language == "el") {
                item.mapsState.el
            } else name

            name = if (language == "th") {
                item.mapsState.th
            } else name

            name = if (language == "ta") {
                item.mapsState.ta
            } else name

            name = if (language == "te") {
                item.mapsState.te
            } else name

            name = if (language == "mr") {
                item.mapsState.mr
            } else name

            Toast.makeText(
                context, name, Toast.LENGTH_SHORT
            ).show()

            // take user to the state list with the selected state
            val bundle = Bundle()
            // As with a tap, an absent argument is forwarded as the text "null".
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            bundle.putString(
                "transportOption",
                arguments?.getString("transportOption").toString()
            )
            bundle.putString("stateDeparture", item.uid)
            bundle.putString(
                "stateDestination", arguments?.getString("stateDestination").toString()
            )
            bundle.putString(
                "cityDestination", arguments?.getString("cityDestination").toString()
            )
            bundle.putString(
                "destinationVar", arguments?.getString("destinationVar").toString()
            )
            // Opens the state list screen, carrying the long-pressed state as stateDeparture.
            view.findNavController().navigate(
                R.id.action_transportStateFragment_to_transportStateListFragment,
                bundle
            )
            // Returning true tells the adapter that the long press was handled; any other item
            // type returns false and is not consumed.
            true
        } else false
    }

    /**
     * Kept so that onDestroyView can stop the Firestore listener; null when no listener is active.
     */
    private var stateTransportRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Removing the listener before super.onDestroyView stops further snapshots from reaching a
        // binding whose view is going away; resetting it to null makes a repeated call do nothing.
        stateTransportRegistration?.remove()
        stateTransportRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Each new view gets its own registration, and the previous one was removed in
        // onDestroyView. The callback runs asynchronously on every snapshot and rebuilds the list
        // from the items it receives.
        stateTransportRegistration = stateTransportListener { stateTransport ->
            initRecyclerView(stateTransport)
        }

        // Inflate the layout for this fragment
        binding = FragmentTransportStateBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Listens on the maps/{mCountry}/state collection. Firestore calls the callback with the
     * current documents and again after each change, and the returned registration stops it.
     */
    private fun stateTransportListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("maps").document(mCountry).collection("state")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listener error the shown list is left as it is and nothing is rebuilt.
                    Log.w("error db", "listen failed with ", firebaseFirestoreException)
                    return@addSnapshotListener
                }

                // The listener stays registered until the view is destroyed, so the list is
                // rebuilt only while the shared aFragmentView still names this fragment. onStart
                // sets it, and another screen changes it when it becomes current. Without this
                // check, a later snapshot would touch binding and requireActivity() for a view
                // that is no longer shown.
                if (aFragmentView == "TransportStateFragment") {

                    // Convert query snapshot to a list of states
                    val states = mutableListOf<Item>()

                    // A null snapshot ends this callback without touching the list.
                    val documents = (querySnapshot ?: return@addSnapshotListener).documents
                    documents.forEach {
                        val id = it.id
                        // return@forEach only skips this document, so the loop continues; for
                        // example, three documents with one yielding null produce two rows.
                        val user = it.toObject(MapsState::class.java) ?: return@forEach
                        // requireActivity() throws IllegalStateException when the fragment is not
                        // attached, which the aFragmentView check above helps avoid.
                        states.add(MapsStateItem(id, user, requireActivity()))
                    }
                    // The whole list is handed over on each snapshot, so the screen is replaced
                    // wholesale rather than updated item by item.
                    onListen(states)
                }
            }

    /**
     * Builds a new layout manager, adapter and section on every call, so the list restarts from
     * scratch on each snapshot. Both click listeners are attached again to each new adapter.
     */
    private fun initRecyclerView(stateTransport: List<Item>) {
        binding.stateTransportRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateTransportSection = Section(stateTransport)
                add(stateTransportSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart(); this is the marker that the snapshot callback compares
        // against before rebuilding the list.
        aFragmentView = "TransportStateFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single get() rather than a listener, so the title is set once and does not follow
        // later changes to the country document.
        val docRef = db.collection("maps").document(mCountry)
        docRef.get().addOnSuccessListener { document ->
            if (document != null && document.exists()) {
                // Reached only when the country document exists; a null or missing document skips
                // the title and only logs.
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // conditions and assignments
                var name: String = if (language == "ar") {
                    document.getString("ar").toString()
                } else "Country"

                name = if (language == "en") {
                    document.getString("en").toString()
                } else name

                name = if (language == "es") {
                    document.getString("es").toString()
                } else name

                name = if (language == "fr") {
                    document.getString("fr").toString()
                } else name

                name = if (language == "pt") {
                    document.getString("pt").toString()
                } else name

                name = if (language == "zh") {
                    document.getString("zh").toString()
                } else name

                name = if (language == "hi") {
                    document.getString("hi").toString()
                } else name

                name = if (language == "fa") {
                    document.getString("fa").toString()
                } else name

                name = if (language == "it") {
                    document.getString("it").toString()
                } else name

                name = if (language == "vi") {
                    document.getString("vi").toString()
                } else name

                name = if (language == "jv") {
                    document.getString("jv").toString()
                } else name

                name = if (language == "pa") {
                    document.getString("pa").toString()
                } else name

                name = if (language == "bn") {
                    document.getString("bn").toString()
                } else name

                name = if (language == "ru") {
                    document.getString("ru").toString()
                } else name

                name = if (language == "ja") {
                    document.getString("ja").toString()
                } else name

                name = if (language == "tr") {
                    document.getString("tr").toString()
                } else name

                name = if (language == "de") {
                    document.getString("de").toString()
                } else name

                name = if (language == "ps") {
                    document.getString("ps").toString()
                } else name

                name = if (language == "ur") {
                    document.getString("ur").toString()
                } else name

                name = if (language == "ms") {
                    document.getString("ms").toString()
                } else name

                name = if (language == "th") {
                    document.getString("th").toString()
                } else name

                name = if (language == "te") {
                    document.getString("te").toString()
                } else name

                name = if (language == "ta") {
                    document.getString("ta").toString()
                } else name

                name = if (language == "mr") {
                    document.getString("mr").toString()
                } else name

                name = if (language == "in") {
                    document.getString("in").toString()
                } else name

                name = if (language == "uk") {
                    document.getString("uk").toString()
                } else name

                name = if (language == "am") {
                    document.getString("am").toString()
                } else name

                name = if (language == "sw") {
                    document.getString("sw").toString()
                } else name

                name = if (language == "ko") {
                    document.getString("ko").toString()
                } else name

                name = if (language == "el") {
                    document.getString("el").toString()
                } else name

                name = if (language == "sq") {
                    document.getString("sq").toString()
                } else name

                name = if (language == "pl") {
                    document.getString("pl").toString()
                } else name

                // When the fragment has no activity by the time the read completes, the title
                // assignment is skipped through the safe calls.
                val activity = (activity as AppCompatActivity?)
                activity?.supportActionBar?.title = name
            } else {
                Log.d("ContentValues", "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }

        // The location button skips choosing a state from the list: it uses mState as the
        // departure state and goes straight to the city screen with the other arguments forwarded.
        binding.fabLocationStateTransport.setOnClickListener {
            val data = Bundle()
            data.putString("transportType", arguments?.getString("transportType").toString())
            data.putString(
                "transportOption", arguments?.getString("transportOption").toString()
            )
            data.putString(
                "stateDestination", arguments?.getString("stateDestination").toString()
            )
            data.putString(
                "cityDestination", arguments?.getString("cityDestination").toString()
            )
            data.putString("stateDeparture", mState)
            data.putString(
                "destinationVar", arguments?.getString("destinationVar").toString()
            )
            view.findNavController().navigate(
                R.id.action_transportStateFragment_to_transportCityFragment, data
            )
        }

        // Add the back press callback to the back press dispatcher
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view. While it
            // is active it takes over the back press, and only "Characteristics" and "Driver"
            // navigate. Any other value, including the text "null", leaves the back press doing
            // nothing.
            if (arguments?.getString("destinationVar").toString() == "Characteristics") {
                val data = Bundle()
                data.putString(
                    "transportType", arguments?.getString("transportType").toString()
                )
                data.putString(
                    "transportOption",
                    arguments?.getString("transportOption").toString()
                )
                data.putString(
                    "stateDestination",
                    arguments?.getString("stateDestination").toString()
                )
                data.putString(
                    "cityDestination",
                    arguments?.getString("cityDestination").toString()
                )
                data.putString(
                    "destinationVar", arguments?.getString("destinationVar").toString()
                )
                // "Characteristics" returns to the transportation options screen with the
                // forwarded arguments; stateDeparture is not passed back.
                view.findNavController().navigate(
                    R.id.action_transportStateFragment_to_transportationOptionsFragment,
                    data
                )
            }

            // A separate check from the one above, but the two values differ, so at most one
            // navigation runs per back press.
            if (arguments?.getString("destinationVar").toString() == "Driver") {
                val data = Bundle()
                data.putString(
                    "destinationVar", arguments?.getString("destinationVar").toString()
                )
                data.putString("transportType", arguments?.getString("transportType").toString())
                data.putString(
                    "transportOption",
                    arguments?.getString("transportOption").toString()
                )
                data.putString(
                    "stateDestination",
                    arguments?.getString("stateDestination").toString()
                )
                data.putString(
                    "cityDestination",
                    arguments?.getString("cityDestination").toString()
                )
                // "Driver" returns to the transport type screen, again forwarding everything
                // except stateDeparture.
                view.findNavController().navigate(
                    R.id.action_transportStateFragment_to_transportTypeFragment, data
                )
            }
        }
    }

    /**
     * Reads the capabilities of the active network and returns true when it uses Wi-Fi, cellular
     * or Ethernet. It returns false when there is no active network, because the capabilities are
     * then null and the Elvis operator gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkCapabilities = connectivityManager.run {
            connectivityManager.getNetworkCapabilities(activeNetwork)
        }

        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
}
