/*
 * Loads the Firestore "help" collection, turns each readable document into a HelpItem, lists them
 * in a RecyclerView, and shows a toast with an item's text in the app's current language when it
 * is tapped. onCreateView registers a snapshot listener and passes initRecyclerView as its
 * callback. Each snapshot rebuilds the whole list. The registration is stored so that
 * onDestroyView can stop further updates. A separate helper reports whether an active network uses
 * Wi-Fi, cellular or Ethernet.
 */
package com.melvilio.elzajeeldz.fragment.settings.help

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.databinding.FragmentHelpBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.settings.help.Help
import com.melvilio.elzajeeldz.recyclerview.settings.help.HelpItem

class HelpFragment : Fragment() {
    /**
     * Backing field for the view binding; the binding getter throws if this is null, and
     * initRecyclerView reads it whenever a snapshot arrives.
     */
    private var _binding: FragmentHelpBinding? = null
    private val binding get() = _binding!!
    private var helpSection: Section? = null
    /**
     * Kept so the listener can be removed when the view is destroyed; without removal, later
     * snapshots would keep calling initRecyclerView.
     */
    private var helpRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        helpRegistration?.remove()
        helpRegistration = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before the binding is inflated, so binding must already be
        // set by the time a snapshot reaches initRecyclerView.
        helpRegistration = helpListener(::initRecyclerView)
        _binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val db = Firebase.firestore

    /**
     * Each snapshot holds the full collection, so onListen receives the complete current list
     * rather than changes. On an error it only shows a toast and returns without calling onListen,
     * so the list already on screen stays as it was.
     */
    private fun helpListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("help").addSnapshotListener { snapshot, e ->
            if (e != null) {
                Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                return@addSnapshotListener
            }
            val items = mutableListOf<Item>()

            // A null snapshot with no error also leaves the current list unchanged.
            snapshot ?: return@addSnapshotListener
            for (doc in snapshot.documents) {
                val id = doc.id
                // Documents that toObject cannot map return null and are skipped. For example,
                // three documents with one unmappable give a list of two items.
                doc.toObject(Help::class.java)?.let {
                    // requireContext throws if the fragment is no longer attached when the
                    // snapshot arrives.
                    items.add(HelpItem(id, it, requireContext()))
                }
            }
            onListen(items)
        }
    }

    /**
     * Every call creates a new layout manager, adapter and Section, so the previous list is
     * replaced entirely rather than updated.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.helpRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                helpSection = Section(item)
                add(helpSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Lazy, so one listener instance is created and reused by every adapter that initRecyclerView
     * builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is HelpItem) {
                var description = ""
                // Picks the Help field that matches the language code. The code "in" reads the
                // field ind. For a code not in this chain, description keeps its initial value,
                // and the toast shows that value.
                if (language == "ar") description = item.help.ar
                else if (language == "en") description = item.help.en
                else if (language == "es") description = item.help.es
                else if (language == "fr") description = item.help.fr
                else if (language == "pt") description = item.help.pt
                else if (language == "zh") description = item.help.zh
                else if (language == "hi") description = item.help.hi
                else if (language == "fa") description = item.help.fa
                else if (language == "de") description = item.help.de
                else if (language == "ps") description = item.help.ps
                else if (language == "tr") description = item.help.tr
                else if (language == "bn") description = item.help.bn
                else if (language == "ru") description = item.help.ru
                else if (language == "ja") description = item.help.ja
                else if (language == "jv") description = item.help.jv
                else if (language == "ms") description = item.help.ms
                else if (language == "pa") description = item.help.pa
                else if (language == "vi") description = item.help.vi
                else if (language == "it") description = item.help.it
                else if (language == "ur") description = item.help.ur
                else if (language == "in") description = item.help.ind
                else if (language == "am") description = item.help.am
                else if (language == "sw") description = item.help.sw
                else if (language == "ko") description = item.help.ko
                else if (language == "uk") description = item.help.uk
                else if (language == "sq") description = item.help.sq
                else if (language == "pl") description = item.help.pl
                else if (language == "el") description = item.help.el
                else if (language == "th") description = item.help.th
                else if (language == "ta") description = item.help.ta
                else if (language == "te") description = item.help.te
                else if (language == "mr") description = item.help.mr

                // Show the item's text in the current language
                Toast.makeText(context, description, Toast.LENGTH_SHORT).show()
                Bundle().putString("helpVal", item.uid)
            }
        }
    }

    /**
     * Returns false when no network is active, because the capabilities are then null. Otherwise
     * it returns true only if the network reports Wi-Fi, cellular or Ethernet transport, so a
     * network with some other transport counts as unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
