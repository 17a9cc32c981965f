/*
 * Shows the handmade entries stored under one state and classification, read live from Firestore,
 * and sets the action bar title to the state's name in the current language. Every Firestore path
 * segment comes from the fragment arguments. onCreateView attaches a snapshot listener; each
 * accepted snapshot becomes HandmadeListItem rows that initRecyclerView turns into a fresh
 * adapter, and onDestroyView detaches the listener. onViewCreated reads the state document once
 * for the title and hooks the back button. The top-level aFragmentView, set in onStart, decides
 * which snapshots reach the list, and the top-level language picks every localized string.
 */
package com.melvilio.elzajeeldz.fragment.handmade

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeStateListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.HandmadeList
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeListItem

/**
 * Expects the arguments countryList, stateList, handmade and classification. Any of them that is
 * missing becomes the literal text "null" through toString() and is used as a document id anyway.
 */
class HandmadeStateListFragment : Fragment() {
    /**
     * Replaced on every initRecyclerView call, so it always refers to the section of the most
     * recently built adapter.
     */
    private var handmadeListSection: Section? = null
    /**
     * Non-null only between onCreateView and onDestroyView. It holds the live list subscription so
     * it can be removed along with the view.
     */
    private var servicesListenerRegistration: ListenerRegistration? = null
    /**
     * Used only for the one-shot title read in onViewCreated. The list listener uses
     * firestoreInstantiate, which is also the default Firestore instance.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Assigned in onCreateView. initRecyclerView reads it, so it must not run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentHandmadeStateListBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the reference maps/{countryList}/state/{stateList}. That is the state document,
        // and its language-keyed fields hold the state's display name.
        val countryList = db.collection("maps")
        val state = countryList.document(arguments?.getString("countryList").toString()).collection("state")
        val country = state.document(arguments?.getString("stateList").toString())
        country.get()

            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" when language matches none of the codes below. When the code
                    // matches but the document has no such field, getString gives null and
                    // toString() turns it into the text "null", which becomes the title.
                    var countryStateTitle = "Country"
                    if (language == "ar") {
                        countryStateTitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        countryStateTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        countryStateTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        countryStateTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        countryStateTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        countryStateTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        countryStateTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        countryStateTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        countryStateTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        countryStateTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        countryStateTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        countryStateTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        countryStateTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        countryStateTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        countryStateTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        countryStateTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        countryStateTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        countryStateTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        countryStateTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        countryStateTitle = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        countryStateTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        countryStateTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        countryStateTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        countryStateTitle = document.getString("mr").toString()
                    }
                    // The "in" code reads the field named "in" here. The click handler below reads
                    // the ind property of HandmadeList for the same code.
                    if (language == "in") {
                        countryStateTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        countryStateTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        countryStateTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        countryStateTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        countryStateTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        countryStateTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        countryStateTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        countryStateTitle = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryStateTitle
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Tied to viewLifecycleOwner, so the callback is dropped with the view and a recreated
        // view registers a fresh one. It replaces the default back action with an explicit
        // navigation. Only countryList, classification and handmade are forwarded, not stateList.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            view.findNavController().navigate(R.id.action_handmadeStateListFragment_to_handmadeStateFragment, bundle)
        }
    }
    /**
     * Publishes this fragment's name in the shared aFragmentView. The snapshot listener compares
     * against this value before touching the list.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "HandmadeStateListFragment"
    }
    /**
     * The listener is attached before binding is inflated. Its callback, initRecyclerView, reads
     * binding, so this order relies on the first snapshot being delivered after this method
     * returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        servicesListenerRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentHandmadeStateListBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Removing the registration here stops snapshots from rebuilding a RecyclerView whose view is
     * gone, or from calling requireActivity after detach. Nulling the field lets the next
     * onCreateView start from a clean state.
     */
    override fun onDestroyView() {
        servicesListenerRegistration?.remove()
        servicesListenerRegistration = null
        super.onDestroyView()
    }
    /**
     * Listens to
     * maps/{countryList}/state/{stateList}/handmade/{handmade}/handmade/{classification}/handmade.
     * Every delivered snapshot is mapped in full and passed to onListen; there is no incremental
     * diff.
     */
    private fun servicesTypeListener(onListen:(List<com.xwray.groupie.kotlinandroidextensions.Item>)->Unit):ListenerRegistration {

        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString()).collection("handmade").document(arguments?.getString("handmade").toString()).collection("handmade").document(arguments?.getString("classification").toString()).collection("handmade")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // Errors are dropped silently, so the list keeps whatever it last showed.
                    return@addSnapshotListener
                }
                // Only push updates while this fragment is the one on screen
                if (aFragmentView == "HandmadeStateListFragment" ) {
                    // A snapshot that arrives while aFragmentView names another screen is skipped
                    // entirely. The list then only changes when a later snapshot arrives.
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    (value ?: return@addSnapshotListener).documents.forEach {
                                // Documents that do not map to HandmadeList are left out. The row
                                // receives the document id, the mapped object, and the activity.
                                it.toObject(HandmadeList::class.java)?.let { it1 ->
                                    items.add(
                                        HandmadeListItem(
                                            it.id, it1, requireActivity())
                                    )
                                }
                            }
                    // Called even when items is empty, which leaves the RecyclerView with an empty
                    // section.
                    onListen(items)
                }
            }
    }
    /**
     * Only HandmadeListItem rows react to a click. It shows the entry's name in the current
     * language as a toast, then opens the next screen with the same path arguments plus the item's
     * uid.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if(item is HandmadeListItem) {
            // Stays empty when language matches none of the codes below, so the toast text is then
            // blank.
            var countryStateTitle = ""
            if (language == "ar"){
                countryStateTitle = item.handmadeList.ar
            }
            if (language == "en"){
                countryStateTitle = item.handmadeList.en
            }
            if (language == "es"){
                countryStateTitle = item.handmadeList.es
            }
            if (language == "fr"){
                countryStateTitle = item.handmadeList.fr
            }
            if (language == "pt"){
                countryStateTitle = item.handmadeList.pt
            }
            if (language == "zh"){
                countryStateTitle = item.handmadeList.zh
            }
            if (language == "hi"){
                countryStateTitle = item.handmadeList.hi
            }
            if (language == "fa"){
                countryStateTitle = item.handmadeList.fa
            }
            if (language == "de"){
                countryStateTitle = item.handmadeList.de
            }
            if (language == "ps"){
                countryStateTitle = item.handmadeList.ps
            }
            if (language == "tr"){
                countryStateTitle = item.handmadeList.tr
            }
            if (language == "bn"){
                countryStateTitle = item.handmadeList.bn
            }
            if (language == "ru"){
                countryStateTitle = item.handmadeList.ru
            }
            if (language == "ja"){
                countryStateTitle = item.handmadeList.ja
            }
            if (language == "jv"){
                countryStateTitle = item.handmadeList.jv
            }
            if (language == "ms"){
                countryStateTitle = item.handmadeList.ms
            }
            if (language == "pa"){
                countryStateTitle = item.handmadeList.pa
            }
            if (language == "vi"){
                countryStateTitle = item.handmadeList.vi
            }
            if (language == "it"){
                countryStateTitle = item.handmadeList.it
            }
            if (language == "ur"){
                countryStateTitle = item.handmadeList.ur
            }
            if (language == "in"){
                // The "in" language code maps to the ind property of HandmadeList.
                countryStateTitle = item.handmadeList.ind
            }
            if (language == "am"){
                countryStateTitle = item.handmadeList.am
            }
            if (language == "sw"){
                countryStateTitle = item.handmadeList.sw
            }
            if (language == "ko"){
                countryStateTitle = item.handmadeList.ko
            }
            if (language == "uk"){
                countryStateTitle = item.handmadeList.uk
            }
            if (language == "sq"){
                countryStateTitle = item.handmadeList.sq
            }
            if (language == "pl"){
                countryStateTitle = item.handmadeList.pl
            }
            if (language == "el"){
                countryStateTitle = item.handmadeList.el
            }
            if (language == "th"){
                countryStateTitle = item.handmadeList.th
            }
            if (language == "ta"){
                countryStateTitle = item.handmadeList.ta
            }
            if (language == "te"){
                countryStateTitle = item.handmadeList.te
            }
            if (language == "mr"){
                countryStateTitle = item.handmadeList.mr
            }
            Toast.makeText(context, countryStateTitle, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // Marks this fragment as the origin in the handmadeBac argument, for the screen being
            // opened.
            bundle.putString("handmadeBac", "HandmadeStateListFragment")
            bundle.putString("countryList",  arguments?.getString("countryList").toString())
            bundle.putString("stateList",   arguments?.getString("stateList").toString())
            bundle.putString("classification",   arguments?.getString("classification").toString())
            bundle.putString("handmade",  arguments?.getString("handmade").toString())
            // The item's uid is what identifies the selected entry in the next screen.
            bundle.putString("currentSellerId", item.uid)
            view.findNavController().navigate(R.id.action_servicesCategoryFragment_to_servicesCountryFragment, bundle )
        }
    }
    /**
     * Runs on every accepted snapshot. Each call installs a new layout manager and a new
     * GroupAdapter, replacing the previous ones, so the scroll position and adapter state start
     * over. For example, two snapshots produce two adapters, and only the second stays attached.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.handmadeStateListRecycler.layoutManager = LinearLayoutManager(activity)
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            // The section is built from the full list each time, so rows from an earlier snapshot
            // never linger.
            handmadeListSection = Section(item)
            add(handmadeListSection!!)
            // The same onItemClick instance is reused for every adapter this method builds.
            setOnItemClickListener(onItemClick)
        }
        binding.handmadeStateListRecycler.adapter = groupAdapter
    }
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cap = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            cap == null -> false
            cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
