/*
 * Shows a live list of sectors from the Firestore "job_daily" collection and lets the user pick
 * one before moving on to the country screen. onCreateView registers a snapshot listener, and
 * every snapshot is turned into MapsSectorListItem rows that initRecyclerView puts into a fresh
 * Groupie adapter. Tapping a row shows the sector's name in the current language, stores its
 * jobDaily value in the shared jobTypeVar and in preferences, then navigates. The listener is
 * removed in onDestroyView, while the binding is cleared later, in onDestroy.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSectorListBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.SectorList
import com.melvilio.elzajeeldz.recyclerview.maps.MapsSectorListItem

@Suppress("DEPRECATION")
class MapsSectorListFragment : Fragment() {
    private lateinit var animalsControl: String
    private var productNext: String? = null
    private val db = Firebase.firestore

    /**
     * Holds the Section built by the latest initRecyclerView call and is replaced on every
     * snapshot.
     */
    private var sectorListSection: Section? = null
    /**
     * Handle returned by sectorListListener, kept so onDestroyView can stop further snapshot
     * callbacks.
     */
    private var sectorListRegistration: ListenerRegistration? = null

    private val animalsJob = "com"
    private val animalsUsers  = ".zaj"
    private val animalsProduct  = "eel"
    private val phoneUsers  = "soo"
    private val passwordUsers  = "ks.el"
    private val nextProducts = "zajee"
    private val control  = "ldz"

    private var _binding : FragmentSectorListBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView assigns it or after
     * onDestroy clears it.
     */
    private val binding: FragmentSectorListBinding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the registration here stops snapshots from reaching initRecyclerView after the
        // view is gone; nulling it makes a second removal a no-op.
        sectorListRegistration?.remove()
        sectorListRegistration = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered disabled, and nothing here enables it, so back presses are
        // handled normally. It is tied to viewLifecycleOwner, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_sectorListFragment_to_countryFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initRecyclerView reads binding, which is assigned just below, so this depends on the
        // first snapshot being delivered after registration returns rather than during it.
        sectorListRegistration = sectorListListener {
            initRecyclerView(it)
        }
        _binding = FragmentSectorListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Lazy, so every adapter built by initRecyclerView shares this one listener instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsSectorListItem) {
                // Only the branch whose code equals language assigns a value. For example, "fr"
                // picks sectorList.fr and "in" picks sectorList.ind. Any code not listed leaves
                // message empty, so the toast shows no text.
                var message = ""
                if (language == "ar") message = item.sectorList.ar
                if (language == "en") message = item.sectorList.en
                if (language == "es") message = item.sectorList.es
                if (language == "fr") message = item.sectorList.fr
                if (language == "pt") message = item.sectorList.pt
                if (language == "zh") message = item.sectorList.zh
                if (language == "hi") message = item.sectorList.hi
                if (language == "fa") message = item.sectorList.fa
                if (language == "de") message = item.sectorList.de
                if (language == "ps") message = item.sectorList.ps
                if (language == "tr") message = item.sectorList.tr
                if (language == "bn") message = item.sectorList.bn
                if (language == "ru") message = item.sectorList.ru
                if (language == "ja") message = item.sectorList.ja
                if (language == "jv") message = item.sectorList.jv
                if (language == "ms") message = item.sectorList.ms
                if (language == "pa") message = item.sectorList.pa
                if (language == "vi") message = item.sectorList.vi
                if (language == "it") message = item.sectorList.it
                if (language == "ur") message = item.sectorList.ur
                if (language == "in") message = item.sectorList.ind
                if (language == "am") message = item.sectorList.am
                if (language == "sw") message = item.sectorList.sw
                if (language == "ko") message = item.sectorList.ko
                if (language == "uk") message = item.sectorList.uk
                if (language == "sq") message = item.sectorList.sq
                if (language == "pl") message = item.sectorList.pl
                if (language == "el") message = item.sectorList.el
                if (language == "th") message = item.sectorList.th
                if (language == "ta") message = item.sectorList.ta
                if (language == "te") message = item.sectorList.te
                if (language == "mr") message = item.sectorList.mr
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                // The chosen jobDaily value goes into the shared jobTypeVar and is also saved
                // under "job_type_maps_var" in the "job_type_maps" preferences. apply() writes to
                // storage in the background.
                jobTypeVar = item.sectorList.jobDaily

                val sharedPreferences = requireActivity().getSharedPreferences("job_type_maps", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putString("job_type_maps_var", jobTypeVar)
                editor.apply()

                view.findNavController().navigate(R.id.action_sectorListFragment_to_countryFragment)
            }
        }
    }


    /**
     * Returns the Firestore registration; onListen receives the complete list for each snapshot,
     * not a diff. On an error or a null snapshot the callback returns without calling onListen, so
     * the list already shown stays unchanged.
     */
    private fun sectorListListener(onListen: (List<Item>) -> Unit) : ListenerRegistration {
        // Builds the package name from fragments
        animalsControl = "${animalsJob}${animalsUsers}${animalsProduct}"
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        return db.collection("job_daily")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener

                val sectorList = ArrayList<Item>()

                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    // The document id is passed to each row as its order value.
                    val sectorListOrder = it.id
                    // A document that toObject cannot turn into a SectorList is skipped, and the
                    // rest of the snapshot is still listed.
                    val sectorListItem = it.toObject(SectorList::class.java) ?: return@forEach
                    sectorList.add(MapsSectorListItem(sectorListOrder, sectorListItem, requireContext()))
                }
                onListen(sectorList)
            }
    }

    /**
     * Each call installs a new layout manager, Section and adapter, so every snapshot rebuilds the
     * whole list rather than updating rows in place.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.sectorListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                sectorListSection = Section(item)
                add(sectorListSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Reports true only when the active network exists and offers Wi-Fi, cellular or Ethernet
     * transport. With no active network, getNetworkCapabilities gives null and the result is
     * false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }

}
