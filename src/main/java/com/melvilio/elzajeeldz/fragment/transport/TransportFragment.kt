/*
 * Shows the documents of the Firestore "transport" collection as a tappable list, and leads from
 * it to the type screen, the settings screen or back to the main screen. onCreateView registers a
 * snapshot listener. The listener turns each mappable document into a TransportItem and hands the
 * list to initRecyclerView, which rebuilds the adapter. onDestroyView removes that registration.
 * Snapshots are applied only while the shared aFragmentView value, set in onStart, names this
 * fragment. A tap shows the item's name in the current language and passes the document id on as
 * transportType.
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
import com.melvilio.elzajeeldz.databinding.FragmentTransportBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.transport.Transport
import com.melvilio.elzajeeldz.recyclerview.transport.TransportItem

class TransportFragment : Fragment() {

    /**
     * Assigned in onCreateView and read later by initRecyclerView and onViewCreated.
     */
    private lateinit var binding: FragmentTransportBinding
    /**
     * Holds the Section built from the most recent snapshot; each delivery replaces it rather than
     * updating it.
     */
    private var transportSection: Section? = null
    /**
     * Handle of the listener started in onCreateView; onDestroyView removes it and sets it to
     * null, so no further snapshots arrive once the view is destroyed.
     */
    private var transportRegistration: ListenerRegistration? = null
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // Marks this screen as active in the shared value that every listener in these screens
        // checks before applying data, so the other screens' listeners stop applying their
        // snapshots.
        aFragmentView = "TransportFragment"
    }

    /**
     * Each delivery builds the whole list from scratch, one TransportItem per document; documents
     * for which toObject returns null are skipped. The caller must keep the returned registration
     * and remove it.
     */
    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("transport")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                // listen and return in case of exceptions
                if (firebaseFirestoreException != null) {
                    // A failed listen is only logged, and the list keeps whatever it showed last.
                    Log.w("error db", "listen failed with ", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // listen and return if not the active fragment
                if (aFragmentView != "TransportFragment") return@addSnapshotListener
                // transportItem ArrayList
                val items = ArrayList<Item>()
                // return if there is no snapshot
                if (querySnapshot == null) return@addSnapshotListener
                // for each document, add to transportItem ArrayList
                querySnapshot.documents.forEach { element ->
                    element.toObject(Transport::class.java)?.let {
                        // The document id becomes the item's uid, which is later passed on as
                        // transportType.
                        items.add(TransportItem(element.id, it, requireActivity()))
                    }
                }
                // trigger onListen with the updated transportItem ArrayList
                onListen(items)
            }
    }

    /**
     * Called for every snapshot, and each call installs a new layout manager and a new adapter
     * holding the whole list. The screen therefore shows the latest snapshot, with no diff against
     * the previous one.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.transportRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Add transportSection as main collection in transportRecyclerView
                transportSection = Section(item)
                add(transportSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Picks the title by the global language code: for example, language "in" reads the ind field.
     * A code not listed gives an empty string, and the Toast still shows it. It then navigates to
     * the type screen with the document id under transportType, the key TransportTypeFragment
     * reads to find transport/{id}/type.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TransportItem) {
            val mTitle: String = when (language) {
                "ar" -> item.transport.ar
                "en" -> item.transport.en
                "es" -> item.transport.es
                "fr" -> item.transport.fr
                "pt" -> item.transport.pt
                "zh" -> item.transport.zh
                "hi" -> item.transport.hi
                "fa" -> item.transport.fa
                "de" -> item.transport.de
                "ps" -> item.transport.ps
                "tr" -> item.transport.tr
                "bn" -> item.transport.bn
                "ru" -> item.transport.ru
                "ja" -> item.transport.ja
                "jv" -> item.transport.jv
                "ms" -> item.transport.ms
                "pa" -> item.transport.pa
                "vi" -> item.transport.vi
                "it" -> item.transport.it
                "ur" -> item.transport.ur
                "in" -> item.transport.ind
                "am" -> item.transport.am
                "sw" -> item.transport.sw
                "ko" -> item.transport.ko
                "uk" -> item.transport.uk
                "sq" -> item.transport.sq
                "pl" -> item.transport.pl
                "el" -> item.transport.el
                "th" -> item.transport.th
                "ta" -> item.transport.ta
                "te" -> item.transport.te
                "mr" -> item.transport.mr
                else -> ""
            }
            Toast.makeText(context, mTitle, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("transportType", item.uid)
            view.findNavController()
                .navigate(R.id.action_transportFragment_to_transportTypeFragment, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local variable to view
        val myView = view

        // SetOnClickListener on fabSettingsTransport to open options for user
        binding.fabSettingsTransport.setOnClickListener {
            // The click runs later, so it uses the view captured when the view was created.
            myView.findNavController().navigate(
                R.id.action_transportFragment_to_settingsIdiosyncrasyTransportFragment2
            )
        }

        // Back pressed to return to MainFragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is bound to viewLifecycleOwner, so it is removed with the view. While
            // it is active, Back goes to mainFragment instead of popping the back stack.
            myView.findNavController().navigate(R.id.mainFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Init and update RecyclerView
        transportRegistration = transportListener(::initRecyclerView)

        // initRecyclerView needs binding to be assigned before the first snapshot callback.
        // Firestore delivers snapshot callbacks asynchronously, after this method has returned.
        binding = FragmentTransportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Each onCreateView makes one registration and this removes it, so recreating the view
        // does not stack listeners.
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null, so it returns false; a network with only
     * another transport, such as Bluetooth, also gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
