/*
 * Shows the health processes stored under one health entry and specialization, taken from the
 * fragment arguments "health" and "specialization", as a live, clickable list. onCreateView
 * registers a Firestore snapshot listener on the healthProcess subcollection. Each snapshot
 * becomes AddHealthProcessListItem rows, which initRecyclerView loads into a newly built adapter.
 * Separately, onViewCreated reads the specialization document once to set the action bar title in
 * the current language. Tapping a row toasts its localized name and navigates onward with the
 * process id, and onDestroyView removes the listener; listener results are used only while the
 * shared aFragmentView value set in onStart still names this screen and a package name check
 * passes.
 */
package com.melvilio.elzajeeldz.fragment.health.add

import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentAddHealthProcessListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.add.AddHealthProcessList
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthProcessListItem

class AddHealthProcessListFragment : Fragment() {
    /**
     * Used only for the one-time title read in onViewCreated; the live list goes through
     * firestoreInstantiate instead.
     */
    val db = Firebase.firestore
    private lateinit var binding: FragmentAddHealthProcessListBinding
    /**
     * Holds the Section built by the latest initRecyclerView call and is replaced on every
     * accepted snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so each view has its own listener and
     * drops it when the view goes away.
     */
    private var processListRegistration: ListenerRegistration? = null

    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Created on the first access and then reused by every adapter that initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if(item is AddHealthProcessListItem){
                // Picks the item's name for the current language code; a code not in the list
                // toasts an empty message. The code "in" reads the ind property.
                Toast.makeText(context, when(language){"ar"->item.addHealthProcessList.ar
                "en"->item.addHealthProcessList.en
                "es"->item.addHealthProcessList.es
                "fr"->item.addHealthProcessList.fr
                "pt"->item.addHealthProcessList.pt
                "zh"->item.addHealthProcessList.zh
                "hi"->item.addHealthProcessList.hi
                "fa"->item.addHealthProcessList.fa
                "de"->item.addHealthProcessList.de
                "ps"->item.addHealthProcessList.ps
                "tr"->item.addHealthProcessList.tr
                "bn"->item.addHealthProcessList.bn
                "ru"->item.addHealthProcessList.ru
                "ja"->item.addHealthProcessList.ja
                "jv"->item.addHealthProcessList.jv
                "ms"->item.addHealthProcessList.ms
                "pa"->item.addHealthProcessList.pa
                "vi"->item.addHealthProcessList.vi
                "it"->item.addHealthProcessList.it
                "ur"->item.addHealthProcessList.ur
                "in"->item.addHealthProcessList.ind
                "am"->item.addHealthProcessList.am
                "sw"->item.addHealthProcessList.sw
                "ko"->item.addHealthProcessList.ko
                "uk"->item.addHealthProcessList.uk
                "sq"->item.addHealthProcessList.sq
                "pl"->item.addHealthProcessList.pl
                "el"->item.addHealthProcessList.el
                "th"->item.addHealthProcessList.th
                "ta"->item.addHealthProcessList.ta
                "te"->item.addHealthProcessList.te
                "mr"->item.addHealthProcessList.mr
                else->""}, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // Forwards the two arguments this screen was opened with; if one is missing,
                // toString on null passes the text "null" instead.
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                bundle.putString("health", arguments?.getString("health").toString())
                // The Firestore document id of the tapped process, which the next screen receives
                // as "process".
                bundle.putString("process", item.uid)

                // The NavController is found from the clicked row's view.
                view.findNavController().navigate(R.id.action_addHealthProcessListFragment_to_healthProcessListAddFragment, bundle)
            }
        }
    }

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned in healthSpecializationListener by joining the three constants above it.
     */
    private lateinit var animalsControl: String

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only inside the check in healthSpecializationListener; with the constants as
     * declared that check holds, so it is set before any snapshot compares against it.
     */
    private lateinit var productNext: String

    override fun onStart() {
        super.onStart()

        // Marks this screen as current in the shared aFragmentView; the snapshot listener ignores
        // results unless this value is still present.
        aFragmentView = "AddHealthProcessListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Reads health/{health}/health/{specialization} once; this is the same document whose
        // healthProcess subcollection healthSpecializationListener watches.
        db.collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "specialization" when the language code matches none of the checks
                    // below. getString gives null for an absent field, so a document without the
                    // chosen language field yields the title "null".
                    var activityTitle = "specialization"
                    if(language == "ar"){
                        activityTitle = document.getString("ar").toString()
                    }
                    if(language == "en"){
                        activityTitle = document.getString("en").toString()
                    }
                    if(language == "es"){
                        activityTitle = document.getString("es").toString()
                    }
                    if(language == "fr"){
                        activityTitle = document.getString("fr").toString()
                    }
                    if(language == "pt"){
                        activityTitle = document.getString("pt").toString()
                    }
                    if(language == "zh"){
                        activityTitle = document.getString("zh").toString()
                    }
                    if(language == "hi"){
                        activityTitle = document.getString("hi").toString()
                    }
                    if(language == "fa"){
                        activityTitle = document.getString("fa").toString()
                    }
                    if(language == "it"){
                        activityTitle = document.getString("it").toString()
                    }
                    if(language == "vi"){
                        activityTitle = document.getString("vi").toString()
                    }
                    if(language == "jv"){
                        activityTitle = document.getString("jv").toString()
                    }
                    if(language == "pa"){
                        activityTitle = document.getString("pa").toString()
                    }
                    if(language == "bn"){
                        activityTitle = document.getString("bn").toString()
                    }
                    if(language == "ru"){
                        activityTitle = document.getString("ru").toString()
                    }
                    if(language == "ja"){
                        activityTitle = document.getString("ja").toString()
                    }
                    if(language == "tr"){
                        activityTitle = document.getString("tr").toString()
                    }
                    if(language == "de"){
                        activityTitle = document.getString("de").toString()
                    }
                    if(language == "ps"){
                        activityTitle = document.getString("ps").toString()
                    }
                    if(language == "ur"){
                        activityTitle = document.getString("ur").toString()
                    }
                    if(language == "ms"){
                        activityTitle = document.getString("ms").toString()
                    }
                    if(language == "th"){
                        activityTitle = document.getString("th").toString()
                    }
                    if(language == "te"){
                        activityTitle = document.getString("te").toString()
                    }
                    if(language == "ta"){
                        activityTitle = document.getString("ta").toString()
                    }
                    if(language == "mr"){
                        activityTitle = document.getString("mr").toString()
                    }
                    if(language == "in"){
                        activityTitle = document.getString("in").toString()
                    }
                    if(language == "uk"){
                        activityTitle = document.getString("uk").toString()
                    }
                    if(language == "am"){
                        activityTitle = document.getString("am").toString()
                    }
                    if(language == "sw"){
                        activityTitle = document.getString("sw").toString()
                    }
                    if(language == "ko"){
                        activityTitle = document.getString("ko").toString()
                    }
                    if(language == "el"){
                        activityTitle = document.getString("el").toString()
                    }
                    if(language == "sq"){
                        activityTitle = document.getString("sq").toString()
                    }
                    if(language == "pl"){
                        activityTitle = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.let {
                        it.title = activityTitle
                    }

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {

            // When this callback runs, back leads to the add process screen with the same health
            // and specialization ids.
            val bundle = Bundle()
            bundle.putString("health", arguments?.getString("health").toString())
            bundle.putString("specialization", arguments?.getString("specialization").toString())

            view.findNavController()
                    .navigate(
                            R.id.action_addHealthProcessListFragment_to_addHealthProcessFragment,
                            bundle)

        }

    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View{
        // Registered before binding is inflated on the next line; Firestore delivers snapshots
        // asynchronously on the main thread, so initRecyclerView sees binding already set.
        processListRegistration = healthSpecializationListener(this::initRecyclerView)
        binding = FragmentAddHealthProcessListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshots for the old view; setting the field to null lets the next onCreateView
        // register a fresh listener.
        processListRegistration?.remove()
        processListRegistration = null
        super.onDestroyView()
    }

    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Joins the constant pieces into animalsControl, which then forms the start of
        // productNext.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        // Every change in the healthProcess subcollection delivers a full snapshot, so the list is
        // rebuilt from all documents each time, not from the changes alone.
        return firestoreInstantiate
                .collection("health")
                .document(arguments?.getString("health").toString())
                .collection("health")
                .document(arguments?.getString("specialization").toString())
                .collection("healthProcess")
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // On error nothing is passed on and the rows already shown stay as they
                        // were.
                        Log.w(ContentValues.TAG, "Listen failed.", e)
                        return@addSnapshotListener
                    }
                    // Snapshots stop when this view is destroyed. They are handled only
                    // while aFragmentView still holds the value set in onStart, so
                    // requireActivity() is not reached from another screen.
                    if(aFragmentView == "AddHealthProcessListFragment") {
                        // Items are only listed when the app runs under its expected package name
                        if (requireActivity().packageName == productNext) {

                            // Each row keeps the document id as uid beside the mapped fields; a
                            // null from toObject leaves that document out of the list.
                            val items = mutableListOf<Item>()
                            (snapshot ?: return@addSnapshotListener).documents.forEach {
                                val uid = it.id
                                it.toObject(AddHealthProcessList::class.java)?.let {
                                    items.add(
                                            AddHealthProcessListItem(
                                                    uid,
                                                    it,
                                                    requireActivity()
                                            )
                                    )
                                }
                            }
                            // Also called with an empty list when the subcollection is empty,
                            // which clears the shown rows.
                            onListen(items)
                        }
                    }
                }
    }

    /**
     * Runs once per accepted snapshot and replaces the layout manager and adapter each time, so a
     * fresh LinearLayoutManager starts from the top after every update.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.addHealthProcessListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // countrySection now points at this new section; the previous one goes away with
                // the old adapter.
                val section = (Section(item).apply { countrySection = this })
                add(section)
                // Attached again to each new adapter, because the adapter is rebuilt on every
                // update.
                setOnItemClickListener(onItemClick)
            }
        }

    }


    /**
     * True when the active network reports cellular, Wi-Fi or Ethernet transport; false when there
     * is no active network or it offers only other transports.
     */
    fun isNetworkAvailable(): Boolean {
        // Needs an attached fragment: with no context, null reaches a cast to a non-null type and
        // the call throws.
        val connectivityManager =
                context?.getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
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
