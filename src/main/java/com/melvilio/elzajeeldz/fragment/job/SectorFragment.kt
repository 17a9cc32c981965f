/*
 * Shows a live list of job sectors read from the Firestore "job" collection and opens the job
 * screen for the chosen one. A snapshot listener is registered in onCreateView and removed in
 * onDestroyView. Each snapshot is mapped to SectorItem rows and handed to initRecyclerView, which
 * rebuilds the adapter. A tap shows the sector's name in the app language, then navigates with the
 * item's uid in the arguments.
 */
package com.melvilio.elzajeeldz.fragment.job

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentSectorBinding
import com.melvilio.elzajeeldz.model.job.Sector
import com.melvilio.elzajeeldz.recyclerview.job.SectorItem

class SectorFragment : Fragment() {
    private var _binding: FragmentSectorBinding? = null
    /**
     * Throws if read before onCreateView inflates the binding or after onDestroyView clears it, so
     * any snapshot callback must stop by then.
     */
    private val binding get() = _binding!!
    private var sectorSection: Section? = null
    /**
     * Kept so the Firestore listener can be detached together with the view.
     */
    private var sectorRegistration: ListenerRegistration? = null

    private val db = Firebase.firestore

    /**
     * Built once on first use and shared by every adapter that initRecyclerView creates.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            if (item is SectorItem) {
                val sector = item.sector
                // Sector name in the current app language, empty when the language is not supported
                val sectorV = when (language) {
                    "ar" -> sector.ar
                    "en" -> sector.en
                    "es" -> sector.es
                    "fr" -> sector.fr
                    "pt" -> sector.pt
                    "zh" -> sector.zh
                    "hi" -> sector.hi
                    "fa" -> sector.fa
                    "de" -> sector.de
                    "ps" -> sector.ps
                    "tr" -> sector.tr
                    "bn" -> sector.bn
                    "ru" -> sector.ru
                    "ja" -> sector.ja
                    "jv" -> sector.jv
                    "ms" -> sector.ms
                    "pa" -> sector.pa
                    "vi" -> sector.vi
                    "it" -> sector.it
                    "ur" -> sector.ur
                    "in" -> sector.ind
                    "uk" -> sector.uk
                    "sq" -> sector.sq
                    "el" -> sector.el
                    "pl" -> sector.pl
                    "ko" -> sector.ko
                    "sw" -> sector.sw
                    "am" -> sector.am
                    "th" -> sector.th
                    "ta" -> sector.ta
                    "te" -> sector.te
                    "mr" -> sector.mr
                    else -> ""
                }
                // When the language matches no branch, the toast is shown with empty text.
                Toast.makeText(context, sectorV, Toast.LENGTH_SHORT).show()
                val b = Bundle()
                // The job screen reads the chosen sector from the "sectorVar" argument.
                b.putString("sectorVar", item.uid)
                view.findNavController()
                    .navigate(R.id.action_sectorFragment_to_jobFragment, b)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching here stops further snapshots, which would otherwise reach initRecyclerView
        // after the binding is null.
        sectorRegistration?.remove()
        sectorRegistration = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the callback goes away with the view. Back always
        // navigates to mainFragment rather than popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before the binding exists. Its first result arrives through a
        // later callback, after the inflate below has run.
        sectorRegistration = sectorListener(::initRecyclerView)
        _binding = FragmentSectorBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }
    private fun sectorListener(onListen: (List<Item>) -> Unit) =
        db.collection("job").addSnapshotListener { snapshot, e ->
            if (e != null) {
                // On error the current list stays on screen and nothing is passed to
                // initRecyclerView.
                Log.w("SectorFragment", "Sector listener failed", e)
                return@addSnapshotListener
            }

            val items = mutableListOf<Item>()
            (snapshot ?: return@addSnapshotListener).documents.forEach {
                // Documents that cannot be mapped to Sector are skipped, so three documents with
                // one bad one give two rows.
                val sector = it.toObject(Sector::class.java) ?: return@forEach
                // requireContext throws if a snapshot arrives while the fragment is detached.
                items.add(SectorItem(it.id, sector, requireContext()))
            }
            // Runs on every snapshot, including an empty one, which leaves the list empty.
            onListen(items)
        }

    /**
     * Each call replaces the layout manager, section and adapter, so every update redraws the
     * whole list.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.sectorRecyclerView.layoutManager = LinearLayoutManager(activity)

        val adapter = GroupAdapter<GroupieViewHolder>()
        sectorSection = Section(item)
        adapter.add(sectorSection!!)
        adapter.setOnItemClickListener(onItemClick)

        binding.sectorRecyclerView.adapter = adapter

    }
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val actNw = connectivityManager.activeNetwork
        val nwCapabilities = connectivityManager.getNetworkCapabilities(actNw)
        // Gives false when there is no active network (null capabilities). Otherwise it is true
        // only for Wi-Fi, cellular or Ethernet transport.
        return nwCapabilities != null && (nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nwCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
