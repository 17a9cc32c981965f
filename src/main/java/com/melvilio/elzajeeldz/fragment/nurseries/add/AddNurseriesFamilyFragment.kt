/*
 * Shows the families stored under one nursery order as a list and lets the user pick one to move
 * on to the genus screen. Two Firestore reads share the path built from the "nurseries" and
 * "order" arguments. A one-shot get on the order document sets the action bar title in the current
 * language, and a snapshot listener on its child collection rebuilds the RecyclerView on every
 * change. The listener is registered in onCreateView and removed in onDestroyView, and it only
 * draws after onStart has set the shared aFragmentView marker and nameVal. Both a row tap and the
 * back button navigate and carry the arguments forward.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add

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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddNurseriesFamilyBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesFamily
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesFamilyItem

class AddNurseriesFamilyFragment : Fragment() {

    /**
     * The five pieces are joined in onStart, in order 1 to 5, into nameVal, which the listener
     * compares with the running package name.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Keeps this initial text until onStart runs, so any package comparison made before then
     * fails.
     */
    private var nameVal = " TODO()"
    private lateinit var binding: FragmentAddNurseriesFamilyBinding
    /**
     * Replaced by a fresh Section on every snapshot in initRecyclerView.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so each view has at most one
     * live listener from this fragment.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    /**
     * Used only by the snapshot listener; the one-shot title read goes through db below, and both
     * reach the default Firestore instance.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // The shared marker that the listener checks. It is set again on every start, so returning
        // to this screen lets list updates through once more.
        aFragmentView = "AddNurseriesFamilyFragment"
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    override fun onDestroyView() {
        // Removed before super so that no further snapshots are delivered for a view that is being
        // torn down.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the order document at nurseries/{nurseries}/nurseries/{order} once. A missing
        // argument becomes the text "null" through toString and is used as the document id.
        db.collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString())
            .get()
            .addOnSuccessListener { document->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" when the language code matches none of the branches below.
                    // When the code matches but the document lacks that field, getString gives
                    // null and the title becomes the text "null". For example, language "de" with
                    // no "de" field shows "null".
                    var title = "Country"
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        title
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback goes away with the view. It replaces the
        // default back action with a move to the order screen and passes only the "nurseries"
        // argument.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            view.findNavController().navigate(
                R.id.action_addNurseriesFamilyFragment_to_addNurseriesOrderFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Started before the binding is inflated. initRecyclerView reads binding, so this relies
        // on the first snapshot being delivered after this method returns.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentAddNurseriesFamilyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listens to the families collection at nurseries/{nurseries}/nurseries/{order}/nurseries and
     * hands each result set, mapped to list items, to onListen.
     */
    private fun nurseriesFamilyListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration = firestoreInstantiate
        .collection("nurseries")
        .document(arguments?.getString("nurseries").toString())
        .collection("nurseries")
        .document(arguments?.getString("order").toString())
        .collection("nurseries")
        .addSnapshotListener { snapshot, exception ->
            if (exception != null) {
                // On a listener error the current list is left as it is and the error is logged.
                Log.w("error db", "listen failed", exception)
                return@addSnapshotListener
            }
            // The registration is removed in onDestroyView. Snapshots that arrive after another
            // screen has replaced aFragmentView are ignored here.
            if (aFragmentView == "AddNurseriesFamilyFragment") {
                // The list is built only when the running package name equals nameVal. Otherwise
                // the snapshot is dropped silently and the list keeps its previous content.
                if (requireActivity().packageName == nameVal) {
                    val items = mutableListOf<Item>()
                    // A null snapshot with no exception ends the callback without calling
                    // onListen.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    snapshot.documents.forEach {
                        val id = it.id // Get document ID
                        // Documents whose mapping gives null are skipped, so three documents with
                        // one unmappable yield two rows. The id is passed to each item along with
                        // the mapped fields.
                        val nurseriesFamily = it.toObject(NurseriesFamily::class.java) ?: return@forEach
                        items.add(NurseriesFamilyItem(id, nurseriesFamily, requireActivity()))
                    }
                    // Each call passes the complete current result, not only the changes.
                    onListen(items)
                }
            }
        }

    /**
     * Rebuilds the list from scratch with a new layout manager, adapter and Section each time, so
     * scroll position from the previous snapshot is not carried over.
     */
    fun initRecyclerView(item: List<Item>){
        binding.AddNurseriesFamilyRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection  = Section(item)
                add(nurseriesFamilySection!!)
                // The same listener instance is attached to every adapter; it is set here because
                // the adapter is recreated on each call.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Handles taps on family rows only; taps on any other item type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesFamilyItem){
            // Stays empty when the language matches no branch, so the toast reads " Clicked". For
            // "in" the value comes from the field named ind.
            var string = ""

            if (language == "en"){
                string= item.nurseriesFamily.en
            }
            if (language == "ar"){
                string= item.nurseriesFamily.ar
            }
            if (language == "es"){
                string = item.nurseriesFamily.es
            }
            if (language == "fr"){
                string = item.nurseriesFamily.fr
            }
            if (language == "pt"){
                string = item.nurseriesFamily.pt
            }
            if (language == "zh"){
                string = item.nurseriesFamily.zh
            }
            if (language == "hi"){
                string = item.nurseriesFamily.hi
            }
            if (language == "fa"){
                string = item.nurseriesFamily.fa
            }
            if (language == "de"){
                string = item.nurseriesFamily.de
            }
            if (language == "ps"){
                string = item.nurseriesFamily.ps
            }
            if (language == "tr"){
                string = item.nurseriesFamily.tr
            }
            if (language == "bn"){
                string = item.nurseriesFamily.bn
            }
            if (language == "ru"){
                string = item.nurseriesFamily.ru
            }
            if (language == "ja"){
                string = item.nurseriesFamily.ja
            }
            if (language == "jv"){
                string = item.nurseriesFamily.jv
            }
            if (language == "ms"){
                string = item.nurseriesFamily.ms
            }
            if (language == "pa"){
                string = item.nurseriesFamily.pa
            }
            if (language == "vi"){
                string = item.nurseriesFamily.vi
            }
            if (language == "it"){
                string = item.nurseriesFamily.it
            }
            if (language == "ur"){
                string = item.nurseriesFamily.ur
            }
            if (language == "in"){
                string = item.nurseriesFamily.ind
            }
            if (language == "am"){
                string = item.nurseriesFamily.am
            }
            if (language == "sw"){
                string = item.nurseriesFamily.sw
            }
            if (language == "ko"){
                string = item.nurseriesFamily.ko
            }
            if (language == "uk"){
                string = item.nurseriesFamily.uk
            }
            if (language == "sq"){
                string = item.nurseriesFamily.sq
            }
            if (language == "pl"){
                string = item.nurseriesFamily.pl
            }
            if (language == "el"){
                string = item.nurseriesFamily.el
            }
            if (language == "th"){
                string = item.nurseriesFamily.th
            }
            if (language == "ta"){
                string = item.nurseriesFamily.ta
            }
            if (language == "te"){
                string = item.nurseriesFamily.te
            }
            if (language == "mr"){
                string = item.nurseriesFamily.mr
            }
            Toast.makeText(context, "$string Clicked", Toast.LENGTH_SHORT).show()
            // Carries both incoming arguments forward and adds the tapped item's uid under
            // "family".
            val b = Bundle()
            b.putString("nurseries", arguments?.getString("nurseries").toString())
            b.putString("order", arguments?.getString("order").toString())
            b.putString("family", item.uid)
            view.findNavController().navigate(R.id.action_addNurseriesFamilyFragment_to_addNurseriesGenusFragment, b)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. Any
     * other transport, no active network or null capabilities gives false. The fragment must be
     * attached, because a null context cannot be cast to ConnectivityManager.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


        // activeNetwork may be null. In that case getNetworkCapabilities returns null, the run
        // block is skipped and the method falls through to false.
        val capability = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        capability?.run {
            return when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    true
                }
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    true
                }
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        return false
    }
}
