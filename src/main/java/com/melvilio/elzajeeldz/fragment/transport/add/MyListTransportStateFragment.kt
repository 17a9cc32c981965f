/*
 * Shows the states of the country in mCountry as a clickable list read live from Firestore, sets
 * the action bar title to that country's name in the current language, and passes the incoming car
 * and transport arguments plus a chosen state on to the city screen. onCreateView registers a
 * snapshot listener on maps/{mCountry}/state; each snapshot becomes MapsStateItem rows that
 * initRecyclerView places in a fresh adapter. onStart writes this fragment's name into the shared
 * aFragmentView marker, and the listener only rebuilds the list while the marker holds that name.
 * onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import android.content.ContentValues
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
import androidx.core.os.bundleOf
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
import com.xwray.groupie.kotlinandroidextensions.Item as KItem
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListTransportStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

/**
 * Reads the string arguments carName, transport, transportType and carUid and forwards them
 * unchanged to the city screen, from both a list click and the floating button.
 */
class MyListTransportStateFragment: Fragment() {

    /**
     * One Firestore instance serves both the one-off country read in onViewCreated and the live
     * state listener.
     */
    val db = Firebase.firestore

    private lateinit var binding: FragmentMyListTransportStateBinding
    /**
     * Holds the Section of the latest rebuild; each snapshot replaces it with a new Section.
     */
    private var stateTransportSection: Section? = null

    /**
     * Built once on first use, so every adapter created by initRecyclerView gets the same click
     * listener instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if(item is MapsStateItem){

                // Stays empty when language matches none of the codes below, so the toast then
                // shows no text; for example, the code "in" reads the field ind.
                var lang = ""

                if (language == "ar") lang = item.mapsState.ar
                if (language == "en") lang = item.mapsState.en
                if (language == "es") lang = item.mapsState.es
                if (language == "fr") lang = item.mapsState.fr
                if (language == "pt") lang = item.mapsState.pt
                if (language == "zh") lang = item.mapsState.zh
                if (language == "hi") lang = item.mapsState.hi
                if (language == "fa") lang = item.mapsState.fa
                if (language == "de") lang = item.mapsState.de
                if (language == "ps") lang = item.mapsState.ps
                if (language == "tr") lang = item.mapsState.tr
                if (language == "bn") lang = item.mapsState.bn
                if (language == "ru") lang = item.mapsState.ru
                if (language == "ja") lang = item.mapsState.ja
                if (language == "jv") lang = item.mapsState.jv
                if (language == "ms") lang = item.mapsState.ms
                if (language == "pa") lang = item.mapsState.pa
                if (language == "vi") lang = item.mapsState.vi
                if (language == "it") lang = item.mapsState.it
                if (language == "ur") lang = item.mapsState.ur
                if (language == "in") lang = item.mapsState.ind
                if (language == "am") lang = item.mapsState.am
                if (language == "sw") lang = item.mapsState.sw
                if (language == "ko") lang = item.mapsState.ko
                if (language == "uk") lang = item.mapsState.uk
                if (language == "sq") lang = item.mapsState.sq
                if (language == "pl") lang = item.mapsState.pl
                if (language == "el") lang = item.mapsState.el
                if (language == "th") lang = item.mapsState.th
                if (language == "ta") lang = item.mapsState.ta
                if (language == "te") lang = item.mapsState.te
                if (language == "mr") lang = item.mapsState.mr

                // The toast shows the state's name in the current language before navigation.
                Toast.makeText(context, lang, Toast.LENGTH_SHORT).show()

                // An absent argument becomes the text "null" through toString; stateDeparture
                // carries the clicked row's document id, not its name.
                val bundle = bundleOf(
                    "carName" to arguments?.getString("carName").toString(),
                    "transport" to arguments?.getString("transport").toString(),
                    "transportType" to arguments?.getString("transportType").toString(),
                    "carUid" to arguments?.getString("carUid").toString(),
                    "stateDeparture" to item.uid
                )

                view.findNavController().navigate(R.id.action_myListTransportStateFragment_to_myListTransportCityFragment,bundle)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs before the state listener can deliver a visible update, so the first snapshot after
        // the fragment starts passes the aFragmentView check.
        aFragmentView = "MyListTransportStateFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The country document holds one name field per language code, keyed the same way as the
        // checks below.
        val docRef = db.collection("maps").document(mCountry)

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Kept as the title only when language matches none of the codes; a matched
                    // code whose field is missing gives the text "null".
                    var lang = "Country"

                    if (language == "ar") lang = document.getString("ar").toString()
                    if (language == "en") lang = document.getString("en").toString()
                    if (language == "es") lang = document.getString("es").toString()
                    if (language == "fr") lang = document.getString("fr").toString()
                    if (language == "pt") lang = document.getString("pt").toString()
                    if (language == "zh") lang = document.getString("zh").toString()
                    if (language == "hi") lang = document.getString("hi").toString()
                    if (language == "fa") lang = document.getString("fa").toString()
                    if (language == "it") lang = document.getString("it").toString()
                    if (language == "vi") lang = document.getString("vi").toString()
                    if (language == "jv") lang = document.getString("jv").toString()
                    if (language == "pa") lang = document.getString("pa").toString()
                    if (language == "bn") lang = document.getString("bn").toString()
                    if (language == "ru") lang = document.getString("ru").toString()
                    if (language == "ja") lang = document.getString("ja").toString()
                    if (language == "tr") lang = document.getString("tr").toString()
                    if (language == "de") lang = document.getString("de").toString()
                    if (language == "ps") lang = document.getString("ps").toString()
                    if (language == "ur") lang = document.getString("ur").toString()
                    if (language == "ms") lang = document.getString("ms").toString()
                    if (language == "in") lang = document.getString("in").toString()
                    if (language == "uk") lang = document.getString("uk").toString()
                    if (language == "am") lang = document.getString("am").toString()
                    if (language == "sw") lang = document.getString("sw").toString()
                    if (language == "ko") lang = document.getString("ko").toString()
                    if (language == "el") lang = document.getString("el").toString()
                    if (language == "sq") lang = document.getString("sq").toString()
                    if (language == "pl") lang = document.getString("pl").toString()
                    if (language == "th") lang = document.getString("th").toString()
                    if (language == "te") lang = document.getString("te").toString()
                    if (language == "ta") lang = document.getString("ta").toString()
                    if (language == "mr") lang = document.getString("mr").toString()

                    (activity as AppCompatActivity?)?.supportActionBar?.title = lang

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Skips picking from the list and sends the global mState as stateDeparture, with the same
        // forwarded arguments as a list click.
        binding.fabLocationMyListStateTransport.setOnClickListener {

            val bundle = bundleOf(
                "carName" to arguments?.getString("carName").toString(),
                "transport" to arguments?.getString("transport").toString(),
                "transportType" to arguments?.getString("transportType").toString(),
                "carUid" to arguments?.getString("carUid").toString(),
                "stateDeparture" to mState

            )
            view.findNavController().navigate(R.id.action_myListTransportStateFragment_to_myListTransportCityFragment,bundle)
        }

        // Registered with enabled set to false, so this navigation back to the transport list runs
        // only if the callback is enabled later; until then the default back handling applies. It
        // is removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,false){
            view.findNavController().navigate(R.id.action_myListTransportStateFragment_to_myListTransportFragment)
        }
    }

    private var stateTransportRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Stops Firestore updates once the view is gone, since the listener writes into binding;
        // nulling it keeps a second call from removing it twice.
        stateTransportRegistration?.remove()
        stateTransportRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Registered before binding is assigned below; snapshot callbacks arrive asynchronously on
        // the main thread by default, so binding is set before initRecyclerView reads it.
        stateTransportRegistration = stateTransportListener{state ->
            initRecyclerView(state)
        }
        binding = FragmentMyListTransportStateBinding.inflate(inflater, container,false)

        return binding.root
    }

    /**
     * Turns every snapshot of the country's state subcollection into a list of rows and hands it
     * to onListen; the returned registration is the only way to stop it.
     */
    private fun stateTransportListener(onListen: (List<KItem>) -> Unit): ListenerRegistration{

        return db.collection("maps").document(mCountry)
            .collection("state")
            .addSnapshotListener { s, e ->
                if (e != null) {
                    // On a listen error the current list is left as it is and no rebuild happens.
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }
                // Only rebuild the list while this fragment is the one shown
                if(aFragmentView == "MyListTransportStateFragment"){
                    // A new list on every snapshot, so the whole collection is rebuilt each time
                    // rather than patched.
                    val item = mutableListOf<KItem>()
                    // A null snapshot without an error ends this delivery with nothing shown or
                    // changed.
                    if (s == null)return@addSnapshotListener
                    for (doc in s.documents){
                        val uid = doc.id
                        // Documents that cannot be mapped to MapsState are left out, and the
                        // document id is stored separately because toObject does not fill it in.
                        doc.toObject(MapsState::class.java)?.let {
                            item.add(MapsStateItem(uid, it, requireActivity()))
                        }
                    }
                    // Rows keep the order of the snapshot's documents.
                    onListen(item)
                }
            }
    }

    /**
     * Each call swaps in a new layout manager and adapter, discarding the previous ones, so the
     * list shows only the most recent snapshot.
     */
    private fun initRecyclerView(item: List<KItem>) {
        binding.stateMyListTransportRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                 // The section is stored in the field before being added, so the field always
                 // refers to the section the visible adapter is showing.
                 stateTransportSection = Section(item)
                add(stateTransportSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport;
     * no active network, or any other transport, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
