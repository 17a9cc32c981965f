/*
 * Shows the documents of the Firestore "transport" collection as a tappable list and opens a
 * detail list for the tapped one. onCreateView registers a snapshot listener, and each snapshot
 * rebuilds the RecyclerView through initRecyclerView; onDestroyView removes that registration. The
 * global aFragmentView, set in onStart, gates the listener so snapshots are dropped while it holds
 * another screen's value. A tap shows the entry's name for the global language code and navigates
 * with the document id as "transportType".
 */
package com.melvilio.elzajeeldz.fragment.favorite.transport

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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTransportFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.transport.Transport
import com.melvilio.elzajeeldz.recyclerview.transport.TransportItem

class TransportFavoriteFragment : Fragment() {

    /**
     * Created on first access, which is the listener registration in onCreateView.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Replaced by a new Section on every snapshot; nothing else in this class reads it.
     */
    private var transportSection: Section? = null
    /**
     * Kept so onDestroyView can stop updates; set from onCreateView until onDestroyView clears it.
     */
    private var transportRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentTransportFavoriteBinding

    override fun onStart() {
        super.onStart()
        // transportListener compares against this exact string, so both must change together.
        aFragmentView = "TransportFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title =
            context?.getString(R.string.transport).toString()

        // The false argument registers the callback disabled, so it does not handle back presses
        // until enabled; it is removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_transportFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback reaches initRecyclerView, which reads binding, so it relies on binding
        // being assigned below before a snapshot is handled.
        transportRegistration = transportListener { transport -> initRecyclerView(transport) }
        binding = FragmentTransportFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery so the callback no longer touches binding or requireActivity
        // after the view is gone.
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }

    /**
     * On error the failure is logged and nothing changes; otherwise each document that maps to
     * Transport becomes a TransportItem keyed by its document id, and unmapped ones are skipped,
     * e.g. 3 documents with 1 null mapping give 2 items.
     */
    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("transport")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots arriving while another screen has overwritten the global marker are
                // ignored, leaving the current list as it is.
                if (aFragmentView != "TransportFragment") return@addSnapshotListener
                val items = mutableListOf<Item>()
                if (snapshot == null) return@addSnapshotListener
                snapshot.documents.forEach { document ->
                    val uid = document.id
                    document.toObject(Transport::class.java)?.let {
                        items.add(TransportItem(uid, it, requireActivity()))
                    }
                }
                // Called even with an empty list, which empties the displayed list.
                onListen(items)
            }
    }

    /**
     * Each call builds a fresh layout manager, adapter and Section, so every snapshot replaces the
     * whole list instead of updating it in place.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.transportFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                transportSection = Section(item)
                add(transportSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Each language check below is independent; a code matching none leaves transportStr empty, so
     * the toast shows no text.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TransportItem) {
            var transportStr = ""
            if (language == "ar") {transportStr = item.transport.ar}
            if (language == "en") {transportStr = item.transport.en}
            if (language == "es") {transportStr = item.transport.es}
            if (language == "fr") {transportStr = item.transport.fr}
            if (language == "pt") {transportStr = item.transport.pt}
            if (language == "zh") {transportStr = item.transport.zh}
            if (language == "hi") {transportStr = item.transport.hi}
            if (language == "fa") {transportStr = item.transport.fa}
            if (language == "de") {transportStr = item.transport.de}
            if (language == "ps") {transportStr = item.transport.ps}
            if (language == "tr") {transportStr = item.transport.tr}
            if (language == "bn") {transportStr = item.transport.bn}
            if (language == "ru") {transportStr = item.transport.ru}
            if (language == "ja") {transportStr = item.transport.ja}
            if (language == "jv") {transportStr = item.transport.jv}
            if (language == "ms") {transportStr = item.transport.ms}
            if (language == "pa") {transportStr = item.transport.pa}
            if (language == "vi") {transportStr = item.transport.vi}
            if (language == "it") {transportStr = item.transport.it}
            if (language == "ur") {transportStr = item.transport.ur}
            // The "in" code reads the ind field, not a field named "in".
            if (language == "in") {transportStr = item.transport.ind}
            if (language == "am") {transportStr = item.transport.am}
            if (language == "sw") {transportStr = item.transport.sw}
            if (language == "ko") {transportStr = item.transport.ko}
            if (language == "uk") {transportStr = item.transport.uk}
            if (language == "sq") {transportStr = item.transport.sq}
            if (language == "pl") {transportStr = item.transport.pl}
            if (language == "el") {transportStr = item.transport.el}
            if (language == "th") {transportStr = item.transport.th}
            if (language == "ta") {transportStr = item.transport.ta}
            if (language == "te") {transportStr = item.transport.te}
            if (language == "mr") {transportStr = item.transport.mr}
            Toast.makeText(context, transportStr, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // The list fragment receives the tapped document's id under the key "transportType".
            bundle.putString("transportType", item.uid)
            view.findNavController()
                .navigate(R.id.action_transportFavoriteFragment_to_transportFavoriteListFragment, bundle)
        }
    }

    //internet connectivity check
    fun isNetworkAvailable(): Boolean {
        // Returns true only when the active network has Wi-Fi, cellular or Ethernet transport; no
        // active network or null capabilities gives false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            capabilities?.let {
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
                    return true
            }
        }
        return false
    }
}
