/*
 * Shows the jobs listed under one sector, whose id arrives in the "sectorVar" argument, and lets
 * the user pick one to open the occupation screen. onCreateView attaches a live Firestore listener
 * on job/{sector}/{sector}. Each snapshot becomes JobProductItem rows, which initRecyclerView puts
 * into a fresh Groupie adapter. onViewCreated separately reads the sector document job/{sector}
 * once and shows its name in the current language as the action-bar title. Tapping a row shows the
 * job's localized name in a toast and navigates with the sector id and the job's document id.
 */
package com.melvilio.elzajeeldz.fragment.add_list.settings

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.RequiresApi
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentJobProductBinding
import com.melvilio.elzajeeldz.model.add.settings.JobProduct
import com.melvilio.elzajeeldz.recyclerview.add.settings.JobProductItem

class JobProductFragment : Fragment() {

    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroy, and binding
     * throws whenever it is null.
     */
    private var _binding: FragmentJobProductBinding? = null
    /**
     * Holds the section with the current rows; initRecyclerView replaces it with a new one on each
     * snapshot.
     */
    private var jobProductSection: Section? = null
    private val binding get() = _binding!!
    /**
     * Written by jobProductListener. If the argument is absent it holds the text "null", because
     * toString on a null String? gives that.
     */
    private var sectorVar: String? = null
    private val db = Firebase.firestore
    /**
     * Handle for the snapshot listener; removing it in onDestroyView stops snapshots from reaching
     * a view that is gone.
     */
    private var jobProductRegistration: ListenerRegistration? = null

    /**
     * Built once on first use and shared by every adapter that initRecyclerView creates, so each
     * rebuild keeps the same click handling.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is JobProductItem) {
                // Picks the job name field that matches the global language code. The code "in"
                // reads the field named ind. A code not listed gives an empty string, so language
                // "xx" shows an empty toast but still navigates.
                val jobProductVar = when (language) {
                    "ar" -> item.jobProduct.ar
                    "en" -> item.jobProduct.en
                    "es" -> item.jobProduct.es
                    "fr" -> item.jobProduct.fr
                    "pt" -> item.jobProduct.pt
                    "zh" -> item.jobProduct.zh
                    "hi" -> item.jobProduct.hi
                    "fa" -> item.jobProduct.fa
                    "de" -> item.jobProduct.de
                    "ps" -> item.jobProduct.ps
                    "tr" -> item.jobProduct.tr
                    "bn" -> item.jobProduct.bn
                    "ru" -> item.jobProduct.ru
                    "ja" -> item.jobProduct.ja
                    "jv" -> item.jobProduct.jv
                    "ms" -> item.jobProduct.ms
                    "pa" -> item.jobProduct.pa
                    "vi" -> item.jobProduct.vi
                    "it" -> item.jobProduct.it
                    "ur" -> item.jobProduct.ur
                    "in" -> item.jobProduct.ind
                    "uk" -> item.jobProduct.uk
                    "sq" -> item.jobProduct.sq
                    "el" -> item.jobProduct.el
                    "pl" -> item.jobProduct.pl
                    "ko" -> item.jobProduct.ko
                    "sw" -> item.jobProduct.sw
                    "am" -> item.jobProduct.am
                    "th" -> item.jobProduct.th
                    "ta" -> item.jobProduct.ta
                    "te" -> item.jobProduct.te
                    "mr" -> item.jobProduct.mr

                    else -> ""
                }
                Toast.makeText(
                    context,
                    jobProductVar,
                    Toast.LENGTH_SHORT
                ).show()
                val bundle = Bundle()
                // Passes on the sector from this fragment's own arguments, and jobVar is the
                // tapped job's Firestore document id. With sector "s1" and job document "j7", the
                // occupation screen gets sectorVar "s1" and jobVar "j7".
                bundle.putString("sectorVar", arguments?.getString("sectorVar").toString())
                bundle.putString("jobVar", item.uid)
                val navController = view.findNavController()
                // The action id must exist in the navigation graph for this fragment; the
                // destination receives this bundle as its arguments.
                navController.navigate(
                    R.id.action_jobProductFragment_to_occupationFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Removes the Firestore listener so snapshots stop once the view is destroyed. Setting it to
     * null lets a later onCreateView register a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        jobProductRegistration?.remove()
        jobProductRegistration = null
    }

    /**
     * The binding reference is dropped here, at fragment destruction, not in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single read of the sector document itself, separate from the live listener on its
        // subcollection; it only sets the title and does not touch the list.
        val docRef = db.collection("job")
            .document(arguments?.getString("sectorVar").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This default title is kept when language matches none of the codes below.
                    // For a matched code whose field is missing, getString gives null and toString
                    // turns the title into "null".
                    var jobSector = "Country"
                    // The checks are independent ifs, but language equals at most one code, so at
                    // most one assignment runs.
                    if (language == "ar") {
                        jobSector = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        jobSector = document.getString("en").toString()
                    }
                    if (language == "es") {
                        jobSector = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        jobSector = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        jobSector = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        jobSector = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        jobSector = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        jobSector = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        jobSector = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        jobSector = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        jobSector = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        jobSector = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        jobSector = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        jobSector = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        jobSector = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        jobSector = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        jobSector = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        jobSector = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        jobSector = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        jobSector = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        jobSector = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        jobSector = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        jobSector = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        jobSector = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        jobSector = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        jobSector = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        jobSector = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        jobSector = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        jobSector = document.getString("th").toString()
                    }
                    if (language == "te") {
                        jobSector = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        jobSector = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        jobSector = document.getString("mr").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = jobSector
                } else {
                    // When the document is null the title is left as it was.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the binding is inflated. This relies on its callback,
        // which calls initRecyclerView and so touches binding, firing only after this method has
        // returned.
        jobProductRegistration = jobProductListener(::initRecyclerView)
        _binding = FragmentJobProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Subscribes to the subcollection named after the sector inside the sector's own document, so
     * sector "s1" is read from job/s1/s1. On every change, onListen receives the complete current
     * list, not just the difference.
     */
    private fun jobProductListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        sectorVar = arguments?.getString("sectorVar").toString()
        return db.collection("job")
            .document(arguments?.getString("sectorVar").toString())
            .collection(arguments?.getString("sectorVar").toString())
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // A failed snapshot is dropped without touching the list, so the rows from the
                    // last good snapshot stay on screen.
                    return@addSnapshotListener
                }
                val items = mutableListOf<Item>()
                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    // The document id, not any field, becomes the job's uid and is later passed on
                    // as jobVar.
                    val jobProductUid = it.id
                    // Documents that cannot be mapped to JobProduct are skipped, so the list can
                    // be shorter than the snapshot.
                    val jobProduct = it.toObject(JobProduct::class.java) ?: return@forEach
                    // requireContext needs the fragment to be attached when a snapshot arrives.
                    items.add(JobProductItem(jobProductUid, jobProduct, requireContext()))
                }
                // Called even when no documents remain, which empties the list.
                onListen(items)
            }
    }

    /**
     * Replaces the layout manager and the whole adapter on every call, so scroll position is not
     * carried over between snapshots. The item argument must already be the full list.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.jobProductRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                jobProductSection = Section(item)
                add(jobProductSection!!)
                // Set on each new adapter, since the previous adapter and its listener are
                // discarded.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * activeNetwork needs API 23, so callers must check the SDK level first.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network, or no capabilities for it, counts as offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only Wi-Fi, cellular and Ethernet transports count; a network whose only transport is
        // Bluetooth, for example, returns false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
