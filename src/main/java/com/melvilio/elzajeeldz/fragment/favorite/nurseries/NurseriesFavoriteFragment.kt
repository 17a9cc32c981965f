/*
 * Shows the documents of the Firestore "nurseries" collection as a clickable list. A snapshot
 * listener is registered in onCreateView and removed in onDestroyView. On each snapshot it maps
 * the documents to NurseriesItem rows and hands them to initRecyclerView, which builds a new
 * adapter. The listener only fills the list after onStart has set aFragmentView and nameVal. A
 * click shows the nursery's name in the current language and navigates to the detail list, passing
 * the document id.
 */
package com.melvilio.elzajeeldz.fragment.favorite.nurseries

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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.Nurseries
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesItem

class NurseriesFavoriteFragment: Fragment() {
    /**
     * Lazily created Firestore instance; nurseriesListListener uses this one, not db.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    val db = Firebase.firestore
    private lateinit var binding:FragmentNurseriesFavoriteBinding
    // Pieces of the expected package name, joined in onStart
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * The starting value contains a space, so no package name can equal it; snapshots that arrive
     * before onStart runs fill nothing.
     */
    private var nameVal = " TODO()"
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        // Shows an ad on every start, not only the first one.
        StartAppAd.showAd(this.context)
        // This global is compared in the snapshot listener; if another screen overwrites it, later
        // snapshots are ignored here.
        aFragmentView = "NurseriesFavoriteFragment"
        // Joined, the pieces read "com.melvilio.elzajeeldz", which is what
        // requireActivity().packageName must equal for the list to fill.
        nameVal = "$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            view.findNavController()
                .navigate(R.id.action_nurseriesFavoriteFragment2_to_homeFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before binding exists, and its results reach initRecyclerView
        // later through callbacks. The registration is kept so onDestroyView can detach it.
        nurseriesListRegistration = nurseriesListListener(this::initRecyclerView)
        binding = FragmentNurseriesFavoriteBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching stops callbacks that would touch binding and requireActivity() after the view
        // is gone. Nulling the field lets the safe call skip it on a second pass.
        nurseriesListRegistration?.remove()
        nurseriesListRegistration = null
        super.onDestroyView()
    }

    private fun nurseriesListListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("nurseries")
            .addSnapshotListener { snapshot, e ->
                if (e != null){
                    // A listener error is dropped without a message, so the list keeps whatever it
                    // last showed.
                    return@addSnapshotListener
                }
                // Only list items while this fragment is shown and the app runs under its own package name
                if (aFragmentView == "NurseriesFavoriteFragment" && requireActivity().packageName == nameVal) {
                    val items = arrayListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val nurseriesUid = it.id
                        val nurseriesImportJ = it.toObject(Nurseries::class.java)
                            ?: return@forEach
                        items.add(
                            NurseriesItem(
                                nurseriesUid,
                                nurseriesImportJ,
                                requireActivity()
                            )
                        )
                    }
                    // The full list is handed over each time, not a change set. For example, three
                    // documents with one unmappable give two rows.
                    onListen(items)
                }
            }
    }

    private lateinit var nurseriesListSection: Section

    private var nurseriesListRegistration: ListenerRegistration? = null

    /**
     * Runs once per snapshot and replaces the layout manager, adapter and section each time, so
     * nothing from the earlier list is reused.
     */
    internal fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.nurseriesFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@NurseriesFavoriteFragment.activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                // Overwrites the field on every call, so it always refers to the section of the
                // latest snapshot.
                nurseriesListSection = Section(item)
                add(nurseriesListSection)
                onItemClickListener = onItemClick
            }
            adapter = groupAdapter
        }
    }

    val onItemClick = OnItemClickListener{ item, view ->
        if(item is NurseriesItem){
            // The language codes are distinct, so at most one branch assigns. An unlisted code
            // leaves the empty string, and the toast shows no text.
            var productName: String? = ""
            if (language == "ar"){productName = item.nurseries.ar}
            if (language == "en"){productName = item.nurseries.en}
            if (language == "es"){productName = item.nurseries.es}
            if (language == "fr"){productName = item.nurseries.fr}
            if (language == "pt"){productName = item.nurseries.pt}
            if (language == "zh"){productName = item.nurseries.zh}
            if (language == "hi"){productName = item.nurseries.hi}
            if (language == "fa"){productName = item.nurseries.fa}
            if (language == "de"){productName = item.nurseries.de}
            if (language == "ps"){productName = item.nurseries.ps}
            if (language == "tr"){productName = item.nurseries.tr}
            if (language == "bn"){productName = item.nurseries.bn}
            if (language == "ru"){productName = item.nurseries.ru}
            if (language == "ja"){productName = item.nurseries.ja}
            if (language == "jv"){productName = item.nurseries.jv}
            if (language == "ms"){productName = item.nurseries.ms}
            if (language == "pa"){productName = item.nurseries.pa}
            if (language == "vi"){productName = item.nurseries.vi}
            if (language == "it"){productName = item.nurseries.it}
            if (language == "ur"){productName = item.nurseries.ur}
            // The code "in" reads the field named ind.
            if (language == "in"){productName = item.nurseries.ind}
            if (language == "uk"){productName = item.nurseries.uk}
            if (language == "sq"){productName = item.nurseries.sq}
            if (language == "el"){productName = item.nurseries.el}
            if (language == "pl"){productName = item.nurseries.pl}
            if (language == "sw"){productName = item.nurseries.sw}
            if (language == "ko"){productName = item.nurseries.ko}
            if (language == "am"){productName = item.nurseries.am}
            if (language == "th"){productName = item.nurseries.th}
            if (language == "ta"){productName = item.nurseries.ta}
            if (language == "te"){productName = item.nurseries.te}
            if (language == "mr"){productName = item.nurseries.mr}
            Toast.makeText(
                context,
                productName,
                Toast.LENGTH_SHORT
            ).show()

            val bundle = Bundle()
            // Only the document id goes forward, under the key "nurseries"; the next screen has to
            // look the nursery up by it.
            bundle.putString("nurseries", item.uid)
            view.findNavController().navigate(R.id.action_nurseriesFavoriteFragment2_to_nurseriesFavoriteListFragment2, bundle)
        }
    }

    fun isNetworkAvailable(): Boolean {
        // Needs the fragment to be attached, because the cast of context to ConnectivityManager
        // does not allow null.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // True only when the active network reports Wi-Fi, cellular or Ethernet transport. No
        // active network gives null capabilities, which returns false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
