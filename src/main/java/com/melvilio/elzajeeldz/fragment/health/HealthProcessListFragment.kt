/*
 * Shows the treatment processes a seller has stored under one health entry, and sets the toolbar
 * title to the specialization name in the user's language. On view creation it reads the
 * specialization document from the top-level health collection once, to get the title. In
 * onCreateView it attaches a live listener on the seller's process subcollection, and each
 * snapshot becomes AddHealthProcessItem rows in a Groupie list. Rows are delivered only while the
 * shared aFragmentView value names this fragment and the running package matches the name built
 * from the private string fields. The registration is kept in a field so it is removed in
 * onDestroyView and replaced, not duplicated, when the view is recreated.
 */
package com.melvilio.elzajeeldz.fragment.health

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthProcessListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.add.AddHealthProcess
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthProcessItem

/**
 * Reads the arguments "health", "specialization" and "currentSellerId"; a missing one becomes the
 * text "null" through toString, so the lookups then target a document with that id.
 */
class HealthProcessListFragment : Fragment() {
    private lateinit var binding: FragmentHealthProcessListBinding
    /**
     * Holds the Section from the latest snapshot; each rebuild in initRecyclerView replaces it.
     */
    private var countrySection: Section? = null

    override fun onStart() {
        super.onStart()
        // Records this fragment in the shared aFragmentView value; the snapshot listener compares
        // against this exact text before updating the list, so once another screen writes its own
        // name there, later snapshots here are ignored.
        aFragmentView = "HealthProcessListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path is health/{health}/health/{specialization}; the document holds one name field per
        // language code, and the success callback picks from these fields.
        val docRef = db.collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(
                (arguments?.
                getString("specialization")
                    .toString()))
        // One-off read, not a listener, so the title is set once per view creation and does not
        // follow later edits to the document.
        docRef.get()
        .addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Starts at the fallback. Arabic keeps it when its field is absent, and each later
                // block that matches language overwrites it with that field. Example: language
                // "de" with field de = X gives title X, while a code with no block, such as "nl",
                // leaves "specialization".
                var healthSpecialization = "specialization"
                healthSpecialization = if (language == "ar"){
                    // getString returns null when the field is absent, and the fallback is then
                    // kept.
                    document.getString("ar") ?: "specialization"
                }else{
                    "specialization"
                }
                //English
                if (language == "en"){
                    // toString turns a missing field into the text "null" here; the check after
                    // the last block resets that case to the fallback.
                    healthSpecialization = document.getString("en").toString()
                }
                //Spanish
                if (language == "es"){
                    healthSpecialization = document.getString("es").toString()
                }
                //French
                if (language == "fr"){
                    healthSpecialization = document.getString("fr").toString()
                }
                //Portuguese
                if (language == "pt"){
                    healthSpecialization = document.getString("pt").toString()
                }
                //Chinese
                if (language == "zh"){
                    healthSpecialization = document.getString("zh").toString()
                }
                //Hindi (Hindustani)
                if (language == "hi"){
                    healthSpecialization = document.getString("hi").toString()
                }
                //fa
                if (language == "fa"){
                    healthSpecialization = document.getString("fa").toString()
                }
                //Italian
                if (language == "it"){
                    healthSpecialization = document.getString("it").toString()
                }
                //Vietnamese
                if (language == "vi"){
                    healthSpecialization = document.getString("vi").toString()
                }
                //Javanese
                if (language == "jv"){
                    healthSpecialization = document.getString("jv").toString()
                }
                //Punjabi
                if (language == "pa"){
                    healthSpecialization = document.getString("pa").toString()
                }
                //Bengali
                if (language == "bn"){
                    healthSpecialization = document.getString("bn").toString()
                }
                //Russian
                if (language == "ru"){
                    healthSpecialization = document.getString("ru").toString()
                }
                //Japanese
                if (language == "ja"){
                    healthSpecialization = document.getString("ja").toString()
                }
                //Turkish
                if (language == "tr"){
                    healthSpecialization = document.getString("tr").toString()
                }
                //German
                if (language == "de"){
                    healthSpecialization = document.getString("de").toString()
                }
                //Pashto
                if (language == "ps"){
                    healthSpecialization = document.getString("ps").toString()
                }
                //ur
                if (language == "ur"){
                    healthSpecialization = document.getString("ur").toString()
                }
                //ms
                if (language == "ms"){
                    healthSpecialization = document.getString("ms").toString()
                }
                //Thai
                if (language == "th"){
                    healthSpecialization = document.getString("th").toString()
                }
                //Telugu
                if (language == "te"){
                    healthSpecialization = document.getString("te").toString()
                }
                //Tamil
                if (language == "ta"){
                    healthSpecialization = document.getString("ta").toString()
                }
                //Marathi
                if (language == "mr"){
                    healthSpecialization = document.getString("mr").toString()
                }
                //Indonesian
                if (language == "in"){
                    // Indonesian is read from the field "in", the same key as the language code,
                    // unlike the click handler, which reads the model property ind.
                    healthSpecialization = document.getString("in").toString()
                }
                //Ukrainian
                if (language == "uk"){
                    healthSpecialization = document.getString("uk").toString()
                }
                //Amharic
                if (language == "am"){
                    healthSpecialization = document.getString("am").toString()
                }
                //Swahili
                if (language == "sw"){
                    healthSpecialization = document.getString("sw").toString()
                }
                //ko
                if (language == "ko"){
                    healthSpecialization = document.getString("ko").toString()
                }
                //el
                if (language == "el"){
                    healthSpecialization = document.getString("el").toString()
                }
                //sq
                if (language == "sq"){
                    healthSpecialization = document.getString("sq").toString()
                }
                //Polish
                if (language == "pl"){
                    healthSpecialization = document.getString("pl").toString()
                }
                // An absent field keeps the fallback for every language, not the text "null".
                if (document.getString(language) == null) healthSpecialization = "specialization"
                //toolbar
                val appCompatActivity = activity as? AppCompatActivity
                // activity is null once the fragment is detached, and the safe cast and calls then
                // skip setting the title instead of throwing.
                appCompatActivity?.supportActionBar?.title = healthSpecialization
            } else {
                Log.d(TAG, "No such document")
            }
        }
        .addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
        // Tied to viewLifecycleOwner, so the callback is dropped with the view and not stacked on
        // each recreation. Back press goes to the health information screen and passes on the
        // health and currentSellerId arguments, each turned into "null" text if absent.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("health", arguments?.getString("health").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            view.findNavController().navigate(R.id.action_healthProcessListFragment_to_healthInformationFragment, bundle)
        }
    }

    /**
     * Built from the private string fields below on each listener setup; productNext holds the
     * full name that must equal the running packageName before any rows are delivered.
     */
    private lateinit var animalsControl :String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var productNext :String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Attaches a snapshot listener on users/{currentSellerId}/health/{health}/process and returns
     * its registration; onListen receives the complete list of rows on every accepted snapshot.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // expected package name, checked before the list is shown
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both values are private vals set to these literals, so productNext is assigned every
        // time this runs.
        if (phoneUsers == "soo" && nextProducts == "zajee")
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        return firestoreInstantiate.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("health")
            .document(arguments?.getString("health").toString())
            .collection("process")
            .addSnapshotListener { value, error ->
                if (error != null){
                    // On a listener error nothing is shown, and the current list stays as it was.
                    return@addSnapshotListener
                }else{
                    if (aFragmentView == "HealthProcessListFragment") {
                        // A package name other than productNext drops the snapshot, so the list is
                        // never filled.
                        if (requireActivity().packageName == productNext) {
                            val items = mutableListOf<Item>()
                            // value is null only alongside an error; the guard gives the loop a
                            // non-null type.
                            value ?: return@addSnapshotListener
                            value.documents.forEach {
                                // Documents that cannot be mapped to AddHealthProcess yield null
                                // and are skipped; each row keeps its document id and the hosting
                                // activity.
                                it.toObject(AddHealthProcess::class.java)?.let { it1 ->
                                    items.add(
                                        AddHealthProcessItem(
                                            it.id,
                                            it1, requireActivity()
                                        )
                                    )
                                }
                            }
                            // Called with the full list, which is empty when the collection has no
                            // documents, so the receiver rebuilds the list instead of merging into
                            // it.
                            onListen(items)
                        }
                    }
                }
            }
    }
    /**
     * Lazily fetched shared default instance, the same one db points to; only the process listener
     * uses it.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Runs on each accepted snapshot and builds a fresh layout manager, adapter and Section from
     * the given items, replacing the previous adapter instead of updating it.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.apply {
            healthProcessRecyclerView.layoutManager = LinearLayoutManager(activity)
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                // The !! cannot fail, since the field was set on the line above.
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
            healthProcessRecyclerView.adapter = adapter
        }
    }
    /**
     * Built once on first use and shared by every adapter that initRecyclerView creates.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is AddHealthProcessItem) {
                // Stays empty when language matches no block below, and the toast then shows empty
                // text; each matching block copies that language's property from the clicked row's
                // model.
                var productName = ""
                if(language == "ar"){
                    productName = item.addHealthProcess.ar
                }
                //English
                if(language == "en"){
                    productName = item.addHealthProcess.en
                }
                if(language == "es"){
                    productName = item.addHealthProcess.es
                }
                if(language == "fr"){
                    productName = item.addHealthProcess.fr
                }
                //Portuguese
                if(language == "pt"){
                    productName = item.addHealthProcess.pt
                }
                //Chinese
                if(language == "zh"){
                    productName = item.addHealthProcess.zh
                }
                //Hindi (Hindustani)
                if(language == "hi"){
                    productName = item.addHealthProcess.hi
                }
                //fa
                if(language == "fa"){
                    productName = item.addHealthProcess.fa
                }
                //German
                if(language == "de"){
                    productName = item.addHealthProcess.de
                }
                //Pashto
                if(language == "ps"){
                    productName = item.addHealthProcess.ps
                }
                //Turkish
                if(language == "tr"){
                    productName = item.addHealthProcess.tr
                }
                //bn
                if(language == "bn"){
                    productName = item.addHealthProcess.bn
                }
                //ru
                if(language == "ru"){
                    productName = item.addHealthProcess.ru
                }
                //ja
                if(language == "ja"){
                    productName = item.addHealthProcess.ja
                }
                //jv
                if(language == "jv"){
                    productName = item.addHealthProcess.jv
                }
                //ms
                if (language == "ms"){
                    productName = item.addHealthProcess.ms
                }
                //pa
                if(language == "pa"){
                    productName = item.addHealthProcess.pa
                }
                //vi
                if(language == "vi"){
                    productName = item.addHealthProcess.vi
                }
                //it
                if(language == "it"){
                    productName = item.addHealthProcess.it
                }
                //ur
                if(language == "ur"){
                    productName = item.addHealthProcess.ur
                }
                if(language == "in"){
                    // The language code "in" maps to the model property ind, not in.
                    productName = item.addHealthProcess.ind
                }
                //am
                if(language == "am"){
                    productName = item.addHealthProcess.am
                }
                //sw
                if(language == "sw"){
                    productName = item.addHealthProcess.sw
                }
                //ko
                if(language == "ko"){
                    productName = item.addHealthProcess.ko
                }
                //uk
                if(language == "uk"){
                    productName = item.addHealthProcess.uk
                }
                //sq (SQ)
                if(language == "sq"){
                    productName = item.addHealthProcess.sq
                }
                //pl
                if(language == "pl"){
                    productName = item.addHealthProcess.pl
                }
                //el
                if(language == "el"){
                    productName = item.addHealthProcess.el
                }
                //th
                if(language == "th"){
                    productName = item.addHealthProcess.th
                }
                //ta
                if(language == "ta"){
                    productName = item.addHealthProcess.ta
                }
                //te
                if(language == "te"){
                    productName = item.addHealthProcess.te
                }
                //mr
                if(language == "mr"){
                    productName = item.addHealthProcess.mr
                }
                // Uses the fragment's context; this listener is attached only to adapters shown in
                // this fragment's view.
                Toast.makeText(
                    context,
                    productName,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    /**
     * Kept so the listener can be removed; without it, each view recreation would leave an older
     * listener still writing into the list.
     */
    private var processListenerRegistration: ListenerRegistration? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Removes any registration left from an earlier view before attaching a new one.
        processListenerRegistration?.remove()
        processListenerRegistration = healthSpecializationListener(this::initRecyclerView)
        // Inflated after the listener is attached; the first snapshot arrives later through a
        // callback, so binding is set by the time initRecyclerView uses it.
        binding = FragmentHealthProcessListBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot delivery once the view is gone, so initRecyclerView does not run against
        // a destroyed view.
        processListenerRegistration?.remove()
        processListenerRegistration = null
    }
    /**
     * Used by the one-off title read in onViewCreated.
     */
    val db = Firebase.firestore
    /**check internet**/
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null with no connection, and getNetworkCapabilities then returns null,
        // so the result is false.
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // True when the active network offers Wi-Fi, cellular or Ethernet transport; any other
        // transport gives false.
        val result = when {
            networkCapabilities!= null && networkCapabilities.hasTransport(TRANSPORT_WIFI) -> true
            networkCapabilities!= null && networkCapabilities.hasTransport(TRANSPORT_CELLULAR) -> true
            networkCapabilities!= null && networkCapabilities.hasTransport(TRANSPORT_ETHERNET) -> true
            else -> false
        }
        return result
    }
}
