/*
 * Shows the mosques stored under one country, state, city and mosque path in Firestore, and opens
 * another screen when an entry is tapped or long-pressed. onCreateView registers a snapshot
 * listener on the mosqueList subcollection. Its results become ListMosqueItem rows and go to
 * initRecyclerView, which rebuilds the adapter each time; onDestroyView removes the registration.
 * onViewCreated reads the city document once to set the action bar title in the current language
 * and installs a back handler. The four path arguments are read from the fragment arguments at
 * every use and copied into every outgoing Bundle, and snapshots are applied only while the shared
 * aFragmentView names this fragment.
 */
package com.melvilio.elzajeeldz.fragment.mosque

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListMosqueCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.mosque.ListMosque
import com.melvilio.elzajeeldz.recyclerview.mosque.ListMosqueItem

class ListMosqueCityFragment : Fragment() {

    /**
     * One Firestore instance serves both the one-time city read and the mosque-list listener.
     */
    private val db = Firebase.firestore

    /**
     * Assigned in onCreateView; initRecyclerView reads it to reach the RecyclerView.
     */
    private lateinit var binding: FragmentListMosqueCityBinding

    /**
     * Replaced by a new Section on every snapshot, so it always holds the most recent list.
     */
    private var mosqueCityListSection: Section? = null

    /**
     * Kept so onDestroyView can stop updates; it is null when no listener is active.
     */
    private var mosqueCityListRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares against this exact string, so updates stop being applied
        // once another screen overwrites aFragmentView.
        aFragmentView = "ListMosqueCityFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path is maps/{countryList}/state/{stateList}/city/{cityList}; a missing argument becomes
        // the literal id "null" because toString() is called on a nullable String.
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
        // A single read rather than a listener, so the title does not change if the document is
        // edited later.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays as the title when language matches none of the codes below;
                    // a code that matches but has no such field yields the text "null".
                    var jCityName = "Country"
                    // Each language code reads the field of the same name, for example "fr" reads
                    // document field "fr". The checks are separate ifs, but at most one can match
                    // because language holds one value.
                    if (language == "ar") {
                        jCityName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        jCityName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        jCityName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        jCityName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        jCityName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        jCityName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        jCityName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        jCityName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        jCityName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        jCityName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        jCityName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        jCityName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        jCityName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        jCityName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        jCityName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        jCityName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        jCityName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        jCityName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        jCityName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        jCityName = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        jCityName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        jCityName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        jCityName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        jCityName = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        jCityName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        jCityName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        jCityName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        jCityName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        jCityName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        jCityName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        jCityName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        jCityName = document.getString("pl").toString()
                    }
                    // The cast gives null only when activity is null; a null supportActionBar also
                    // leaves the title unchanged.
                    val supportBar = (activity as AppCompatActivity?)?.supportActionBar
                    supportBar?.let {
                        it.title = jCityName
                    }
                } else {
                    // Only logs; the action bar keeps its previous title.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback goes away with the view. Back does not pop
        // the stack; it navigates to mosqueCityFragment with the same four arguments.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val b = Bundle()
            b.putString("countryList", arguments?.getString("countryList").toString())
            b.putString("stateList", arguments?.getString("stateList").toString())
            b.putString("cityList", arguments?.getString("cityList").toString())
            b.putString("mosque", arguments?.getString("mosque").toString())
            view.findNavController().navigate(R.id.action_listMosqueCityFragment_to_mosqueCityFragment, b)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the binding is inflated, on every view creation; onDestroyView removes
        // it, so each view instance owns one registration.
        mosqueCityListRegistration = mosqueCityListListener { item ->
            initRecyclerView(item)
        }

        binding = FragmentListMosqueCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops later snapshots from calling initRecyclerView after this
        // view is gone.
        mosqueCityListRegistration?.remove()
        mosqueCityListRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on maps/{country}/state/{state}/city/{city}/mosque/{mosque}/mosqueList and passes
     * the full rebuilt list to onListen on each change, not just the changed documents.
     */
    private fun mosqueCityListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        val mosqueListRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .collection("mosque")
            .document(arguments?.getString("mosque").toString())
            .collection("mosqueList")
        return mosqueListRef
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On an error the current list stays on screen, and onListen is not called.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another fragment has set aFragmentView are dropped,
                // not queued.
                if (aFragmentView == "ListMosqueCityFragment") {
                    // A fresh list per snapshot; a null snapshot returns before onListen is
                    // called.
                    val items = ArrayList<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach { mosqueList ->
                        val currentMosqueId = mosqueList.id
                        // Documents that toObject cannot map give null and are skipped. The
                        // Firestore document id is passed in alongside the mapped object.
                        mosqueList.toObject(ListMosque::class.java)?.let {
                            items.add(ListMosqueItem(currentMosqueId, it, requireActivity()))
                        }
                    }
                    // Also called with an empty list, which clears the displayed rows.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on every call instead of updating the
     * existing ones.
     */
    fun initRecyclerView(item: List<Item>) {

        val recyclerView = binding.listMosqueCityRecyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                mosqueCityListSection = Section(item)
                // The this@ label is needed because inside apply, this refers to the GroupAdapter.
                add(this@ListMosqueCityFragment.mosqueCityListSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            this.adapter = adapter
        }
    }
    /**
     * On a tap, shows the mosque name and opens informationsMosqueFragment. The Bundle carries the
     * item's currentMosqueId from the mapped ListMosque object, the four path arguments and the
     * tag "ListMosqueCityFragment" under mosqueBacList.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ListMosqueItem) {
            Toast.makeText(context, item.listMosque.name, Toast.LENGTH_SHORT).show()
            val b = Bundle()
            b.putString("currentMosqueId", item.listMosque.currentMosqueId)
            b.putString("countryList", arguments?.getString("countryList").toString())
            b.putString("stateList", arguments?.getString("stateList").toString())
            b.putString("cityList", arguments?.getString("cityList").toString())
            b.putString("mosque", arguments?.getString("mosque").toString())
            b.putString("mosqueBacList", "ListMosqueCityFragment")
            view.findNavController().navigate(R.id.action_listMosqueCityFragment_to_informationsMosqueFragment, b)
        }
    }
    /**
     * Same Bundle as onItemClick, but it navigates to mosqueListFragment and uses a long toast. It
     * returns true to consume the event only for ListMosqueItem rows; any other item returns
     * false.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is ListMosqueItem) {
            Toast.makeText(context, item.listMosque.name, Toast.LENGTH_LONG).show()
            val b = Bundle()
            b.putString("currentMosqueId", item.listMosque.currentMosqueId)
            b.putString("countryList", arguments?.getString("countryList").toString())
            b.putString("stateList", arguments?.getString("stateList").toString())
            b.putString("cityList", arguments?.getString("cityList").toString())
            b.putString("mosque", arguments?.getString("mosque").toString())
            b.putString("mosqueBacList", "ListMosqueCityFragment")
            view.findNavController().navigate(R.id.action_listMosqueCityFragment_to_mosqueListFragment, b)
            return@OnItemLongClickListener true
        }
        false
    }
    /**
     * Returns true only when the active network reports Wi-Fi, cellular or ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
