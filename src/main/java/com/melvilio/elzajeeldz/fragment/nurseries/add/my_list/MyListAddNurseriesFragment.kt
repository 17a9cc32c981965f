/*
 * Shows the signed-in user's nurseries from Firestore as a list and opens a genus screen for the
 * one tapped. onCreateView registers a snapshot listener on users/{uid}/nurseries. Each snapshot
 * that passes two guards becomes a list of NurseriesItem rows, which initRecyclerView puts into a
 * fresh Groupie adapter. onDestroyView detaches the listener. Tapping a row toasts its name in the
 * current language and navigates with the row's document id. No rows appear until onStart has run,
 * because onStart sets both values that the guards compare against.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add.my_list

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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListAddNurseriesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.Nurseries
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesItem
import com.melvilio.elzajeeldz.setAFragmentView

class MyListAddNurseriesFragment : Fragment() {
    private lateinit var binding: FragmentMyListAddNurseriesBinding
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore

    /**
     * These five fragments are joined in onStart into nameVal, which the snapshot listener
     * compares with the running package name.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    private var nameVal = " TODO()"

    private lateinit var nurseriesListSection: Section
    /**
     * This is held so onDestroyView can detach the listener, and it is null whenever no listener
     * is active.
     */
    private var nurseriesListRegistration: ListenerRegistration? = null
    /**
     * This is read at construction, so the fragment requires a signed-in user: if currentUser is
     * null, the !! throws before any view exists.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // Test ads are switched on and an ad is shown each time the fragment starts, including on
        // return from another screen.
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)

        // This marks the fragment as the current screen in the shared global. The listener drops
        // snapshots unless the global still holds this exact name, so another screen overwriting
        // it stops list updates here.
        aFragmentView = "MyListAddNurseriesFragment"
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered with enabled set to false, so the dispatcher skips it while
        // that flag stays false. It is tied to viewLifecycleOwner and goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            view.findNavController()
                .navigate(R.id.action_myListAddNurseriesFragment_to_addNurseriesFragment)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is inflated. That works because snapshots arrive
        // later through the callback, and only initRecyclerView touches binding.
        nurseriesListRegistration = nurseriesListListener(this::initRecyclerView)
        binding = FragmentMyListAddNurseriesBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots, which would otherwise call
        // initRecyclerView after the view is gone.
        nurseriesListRegistration?.remove()
        nurseriesListRegistration = null
        super.onDestroyView()
    }

    /**
     * Every change to the collection delivers the full current set of documents, so onListen
     * always receives the complete list rather than a diff. On error, the failure is logged and
     * nothing is passed on.
     */
    private fun nurseriesListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("users").document(currentUsersId)
            .collection("nurseries")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.w("error db", "listen failed", error)
                    return@addSnapshotListener
                }
                if (aFragmentView == "MyListAddNurseriesFragment") {
                    // The package name must equal the string assembled in onStart. Snapshots
                    // arriving before onStart has run fail this check and are ignored.
                    if (requireActivity().packageName == nameVal) {
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept separately because it is not part of the
                            // deserialized Nurseries object. It is later used as the navigation
                            // argument.
                            val uid: String = it.id

                            // Documents that toObject cannot map yield null and produce no row.
                            // For example, three documents with one unmappable give two rows.
                            it.toObject(Nurseries::class.java)?.apply {
                                items.add(NurseriesItem(uid, this, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call builds a new layout manager, Section and adapter, replacing the previous ones
     * instead of updating them in place. nurseriesListSection always points at the latest Section.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.addNurseriesMyListRecyclerView.layoutManager = LinearLayoutManager(activity)
        val groupAdapterPlan2 = GroupAdapter<GroupieViewHolder>().apply {
            nurseriesListSection = Section(item)
            add(nurseriesListSection)
            setOnItemClickListener(onItemClick)
        }

        binding.addNurseriesMyListRecyclerView.adapter = groupAdapterPlan2


    }
    /**
     * Only NurseriesItem rows react to taps, and any other item type is ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is NurseriesItem) {
            var editItem = ""

            var valEditItem = ""

            // The name is picked from the field matching the global language code; note that the
            // code "in" reads the ind field. A code not listed here leaves editItem empty, so the
            // toast shows blank text.
            when (language) {
                "en" -> {
                    editItem = item.nurseries.en
                }
                "ar" -> {
                    editItem = item.nurseries.ar
                }
                "es" -> {
                    editItem = item.nurseries.es
                }
                "fr" -> {
                    editItem = item.nurseries.fr
                }
                "pt" -> {
                    editItem = item.nurseries.pt
                }
                "zh" -> {
                    editItem = item.nurseries.zh
                }
                "hi" -> {
                    editItem = item.nurseries.hi
                }
                "fa" -> {
                    editItem = item.nurseries.fa
                }
                "de" -> {
                    editItem = item.nurseries.de
                }

                "ps" -> {
                    editItem = item.nurseries.ps
                }
                "tr" -> {
                    editItem = item.nurseries.tr
                }
                "bn" -> {
                    editItem = item.nurseries.bn
                }
                "ru" -> {
                    editItem = item.nurseries.ru
                }
                "ja" -> {
                    editItem = item.nurseries.ja
                }
                "jv" -> {
                    editItem = item.nurseries.jv
                }
                "ms" -> {
                    editItem = item.nurseries.ms
                }
                "pa" -> {
                    editItem = item.nurseries.pa
                }
                "vi" -> {
                    editItem = item.nurseries.vi
                }
                "it" -> {
                    editItem = item.nurseries.it
                }
                "ur" -> {
                    editItem = item.nurseries.ur
                }
                "in" -> {
                    editItem = item.nurseries.ind
                }
                "uk" -> {
                    editItem = item.nurseries.uk
                }
                "sq" -> {
                    editItem = item.nurseries.sq
                }
                "el" -> {
                    editItem = item.nurseries.el
                }
                "pl" -> {
                    editItem = item.nurseries.pl
                }
                "sw" -> {
                    editItem = item.nurseries.sw
                }
                "ko" -> {
                    editItem = item.nurseries.ko
                }
                "am" -> {
                    editItem = item.nurseries.am
                }
                "th" -> {
                    editItem = item.nurseries.th
                }
                "ta" -> {
                    editItem = item.nurseries.ta
                }
                "te" -> {
                    editItem = item.nurseries.te
                }
                "mr" -> {
                    editItem = item.nurseries.mr
                }
            }
            valEditItem = editItem

            Toast.makeText(context, valEditItem, Toast.LENGTH_SHORT).show()
            val x: String = item.uid

            // The genus screen receives the nurseries document id under the key "nurseries", not
            // the displayed name.
            val bundle = bundleOf("nurseries" to x)
            view.findNavController().navigate(
                R.id.action_myListAddNurseriesFragment_to_myListAddNurseriesGoToGenusFragment,
                bundle
            )

        }
    }



    /**
     * The method returns false when there is no active network or its capabilities are null. Only
     * Wi-Fi, cellular or Ethernet transports count as available, so a VPN-only or Bluetooth link
     * returns false. The context!! throws if the fragment is not attached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val actNwk =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return when {
            actNwk.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNwk.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNwk.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
