/*
 * Shows the documents of the Firestore "transport" collection as a tappable list and, on a tap,
 * moves on to the transport-type screen. onCreateView starts a snapshot listener. Each snapshot is
 * mapped to TransportItem rows and handed to initRecyclerView, which builds a new GroupAdapter for
 * them. A tap shows the item's title in the current language as a toast, then navigates with the
 * document id. The global aFragmentView is set in onStart, and snapshots are handled only while it
 * still names this screen. onDestroyView removes the listener.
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
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddTransportBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.transport.Transport
import com.melvilio.elzajeeldz.recyclerview.transport.TransportItem

class AddTransportFragment : Fragment() {
    private lateinit var binding: FragmentAddTransportBinding
    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the most recent list.
     */
    private var transportSection: Section? = null
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this value and drops updates that arrive while another
        // screen has overwritten it.
        aFragmentView = "AddTransportFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two buttons open the two list screens; the back press below goes to the add-new
        // screen instead.
        binding.fabMyListAddTransport.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_addTransportFragment_to_myListTransportFragment)
        }
        binding.fabMyListAddTransportBac.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_addTransportFragment_to_myListTransportBackFragment)
        }

        // Tied to viewLifecycleOwner, so the callback is dropped together with the view and does
        // not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_addTransportFragment_to_addNewFragment)
        }
    }

    private var transportRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Stops Firestore callbacks that would otherwise call initRecyclerView and touch binding
        // after the view is gone; nulling it makes a second removal a no-op.
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned; this relies on Firestore
        // delivering snapshots asynchronously, so binding is set on the next line before
        // initRecyclerView can read it.
        transportRegistration = transportListener(::initRecyclerView)
        binding = FragmentAddTransportBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every snapshot carries the whole collection, so onListen always receives the full current
     * list rather than a change set.
     */
    private fun transportListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("transport")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // On an error the existing list stays on screen unchanged.
                    Log.w("error db", "listen failed with ", error)
                    return@addSnapshotListener
                }

                // Skips the update when aFragmentView names another screen, such as after
                // navigating away.
                if (aFragmentView != "AddTransportFragment") return@addSnapshotListener

                val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                // A null snapshot leaves the current list as it is instead of clearing it.
                if (value == null) return@addSnapshotListener
                value.documents.forEach { documentSnapshot ->
                    val uid = documentSnapshot.id
                    // A document is skipped when toObject returns null; for example, 3 documents
                    // with one null mapping give 2 rows.
                    documentSnapshot.toObject(Transport::class.java)?.let {
                        // The document id is stored as uid and later becomes the navigation
                        // argument on a tap.
                        items.add(TransportItem(uid, it, requireActivity() as Context))
                    }
                }
                onListen(items)
            }
    }

    /**
     * A new layout manager, adapter and Section are built on each call; transportSection is
     * replaced, not updated in place.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {

        val addTransportRecyclerView: RecyclerView = binding.addTransportRecyclerView
        addTransportRecyclerView.layoutManager = LinearLayoutManager(activity)

        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            transportSection = Section(item)
            add(transportSection!!)
            setOnItemClickListener(onItemClick)
        }

        addTransportRecyclerView.adapter = groupAdapter
    }

    /**
     * The language checks below are separate if statements, and at most one of them matches. If
     * the code is not in the list, titleText stays empty and the toast shows no text.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TransportItem) {
            var titleText = ""
            if (language == "ar") {
                titleText = item.transport.ar
            }
            if (language == "en") {
                titleText = item.transport.en
            }
            if (language == "es") {
                titleText = item.transport.es
            }
            if (language == "fr") {
                titleText = item.transport.fr
            }
            if (language == "pt") {
                titleText = item.transport.pt
            }
            if (language == "zh") {
                titleText = item.transport.zh
            }
            if (language == "hi") {
                titleText = item.transport.hi
            }
            if (language == "fa") {
                titleText = item.transport.fa
            }
            if (language == "de") {
                titleText = item.transport.de
            }
            if (language == "ps") {
                titleText = item.transport.ps
            }
            if (language == "tr") {
                titleText = item.transport.tr
            }
            if (language == "bn") {
                titleText = item.transport.bn
            }
            if (language == "ru") {
                titleText = item.transport.ru
            }
            if (language == "ja") {
                titleText = item.transport.ja
            }
            if (language == "jv") {
                titleText = item.transport.jv
            }
            if (language == "ms") {
                titleText = item.transport.ms
            }
            if (language == "pa") {
                titleText = item.transport.pa
            }
            if (language == "vi") {
                titleText = item.transport.vi
            }
            if (language == "it") {
                titleText = item.transport.it
            }
            if (language == "ur") {
                titleText = item.transport.ur
            }
            // The code "in" reads the field named ind, not one named in.
            if (language == "in") {
                titleText = item.transport.ind
            }
            if (language == "am") {
                titleText = item.transport.am
            }
            if (language == "sw") {
                titleText = item.transport.sw
            }
            if (language == "ko") {
                titleText = item.transport.ko
            }
            if (language == "uk") {
                titleText = item.transport.uk
            }
            if (language == "sq") {
                titleText = item.transport.sq
            }
            if (language == "pl") {
                titleText = item.transport.pl
            }
            if (language == "el") {
                titleText = item.transport.el
            }
            if (language == "th") {
                titleText = item.transport.th
            }
            if (language == "ta") {
                titleText = item.transport.ta
            }
            if (language == "te") {
                titleText = item.transport.te
            }
            if (language == "mr") {
                titleText = item.transport.mr
            }
            Toast.makeText(context, titleText, Toast.LENGTH_SHORT).show()
            // Carries the Firestore document id of the tapped row under the key "transport".
            val action = Bundle().apply {
                putString("transport", item.uid)
            }
            view.findNavController().navigate(
                R.id.action_addTransportFragment_to_addTransportTypeFragment,
                action
            )
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * When there is no active network, getNetworkCapabilities gives null, so the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
