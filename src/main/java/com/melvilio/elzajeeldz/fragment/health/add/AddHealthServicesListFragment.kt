/*
 * Shows the health services stored under one specialization and lets the user pick one. Two
 * Firestore reads use the same 'health' and 'specialization' arguments. onViewCreated fetches the
 * specialization document once to title the action bar in the current language. A snapshot
 * listener registered in onCreateView streams the healthServices subcollection into the
 * RecyclerView through initRecyclerView. Tapping a row or pressing back navigates onward and
 * forwards those arguments; a tap also adds the row's document id as 'services'. The listener
 * registration is removed in onDestroyView, and snapshots are rendered only while the shared
 * aFragmentView value equals the name that onStart writes.
 */
package com.melvilio.elzajeeldz.fragment.health.add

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
import com.melvilio.elzajeeldz.language as Language
import com.melvilio.elzajeeldz.databinding.FragmentAddHealthServicesListBinding
import com.melvilio.elzajeeldz.model.health.add.AddHealthServicesList
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthServicesListItem

/**
 * Lifecycle order matters here: onCreateView registers the listener before the binding exists,
 * onStart sets the screen name the listener checks, and onDestroyView removes the listener.
 */
class AddHealthServicesListFragment : Fragment() {
    private lateinit var binding: FragmentAddHealthServicesListBinding
    /**
     * Assembled in healthSpecializationListener from the seven string pieces below and compared
     * with the running package name. It is lateinit, so it must be assigned before the first
     * snapshot reaches that comparison.
     */
    private lateinit var productNext: String
    /**
     * Intermediate prefix made from the first three pieces; it is only used to build productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Used for the one-off specialization read, while the listener uses firestoreInstantiate; both
     * resolve to the default Firestore instance.
     */
    val db = Firebase.firestore
    /**
     * Pieces are concatenated in the order animalsJob, animalsUsers, animalsProduct, phoneUsers,
     * passwordUsers, nextProducts, control. Changing any piece or its place in that order changes
     * productNext, and the list stays empty unless the package name still matches.
     */
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    /**
     * Holds the Section of the most recently built adapter; it is replaced on every accepted
     * snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Kept so the snapshot listener can be detached in onDestroyView; it is null before
     * onCreateView and after the view is destroyed.
     */
    private var servicesRegistration: ListenerRegistration? = null
    override fun onStart() {
        super.onStart()
        // The snapshot callback drops updates unless this shared value equals this exact string,
        // so the literal must stay in step with the check in healthSpecializationListener.
        aFragmentView = "AddHealthServicesFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The path is health/{health}/health/{specialization}; a missing argument is formatted
        // into the id as the text null instead of failing.
        db.collection("health").document("${arguments?.getString("health")}").collection("health").document("${arguments?.getString("specialization")}")
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Fallback title, kept when Language matches none of the codes below. Each
                    // branch reads the field named by its code; the codes are distinct, so at most
                    // one branch runs. A missing field becomes the text null through toString(),
                    // e.g. Language "de" with no de field gives the title null.
                    var name = "specialization"
                    if (Language == "ar") {
                        name = document.getString("ar").toString()
                    }
                    if (Language == "en") {
                        name = document.getString("en").toString()
                    }
                    if (Language == "es") {
                        name = document.getString("es").toString()
                    }
                    if (Language == "fr") {
                        name= document.getString("fr").toString()
                    }
                    if (Language == "pt") {
                        name = document.getString("pt").toString()
                    }
                    if (Language == "zh") {
                        name = document.getString("zh").toString()
                    }
                    if (Language == "hi") {
                        name = document.getString("hi").toString()
                    }
                    if (Language == "fa") {
                        name = document.getString("fa").toString()
                    }
                    if (Language == "it") {
                        name = document.getString("it").toString()
                    }
                    if (Language == "vi") {
                        name = document.getString("vi").toString()
                    }
                    if (Language == "jv") {
                        name = document.getString("jv").toString()
                    }
                    if (Language == "pa") {
                        name = document.getString("pa").toString()
                    }
                    if (Language == "bn") {
                        name = document.getString("bn").toString()
                    }
                    if (Language == "ru") {
                        name = document.getString("ru").toString()
                    }
                    if (Language == "ja") {
                        name = document.getString("ja").toString()
                    }
                    if (Language == "tr") {
                        name = document.getString("tr").toString()
                    }
                    if (Language == "de") {
                        name = document.getString("de").toString()
                    }
                    if (Language == "ps") {
                        name = document.getString("ps").toString()
                    }
                    if (Language == "ur") {
                        name = document.getString("ur").toString()
                    }
                    if (Language == "ms") {
                        name = document.getString("ms").toString()
                    }
                    if (Language == "th") {
                        name = document.getString("th").toString()
                    }
                    if (Language == "te") {
                        name = document.getString("te").toString()
                    }
                    if (Language == "ta") {
                        name = document.getString("ta").toString()
                    }
                    if (Language == "mr") {
                        name = document.getString("mr").toString()
                    }
                    // The code in reads the document field in, while the tap handler reads the
                    // model property ind for the same code.
                    if (Language == "in") {
                        name = document.getString("in").toString()
                    }
                    if (Language == "uk") {
                        name = document.getString("uk").toString()
                    }
                    if (Language == "am") {
                        name = document.getString("am").toString()
                    }
                    if (Language == "sw") {
                        name = document.getString("sw").toString()
                    }
                    if (Language == "ko") {
                        name = document.getString("ko").toString()
                    }
                    if (Language == "el") {
                        name = document.getString("el").toString()
                    }
                    if (Language == "sq") {
                        name = document.getString("sq").toString()
                    }
                    if (Language == "pl") {
                        name = document.getString("pl").toString()
                    }
                    // The title is set only while the fragment is attached to an
                    // AppCompatActivity.
                    val toolbar = (activity as? AppCompatActivity)?.supportActionBar
                    if (toolbar != null) {
                        toolbar.title = name
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view and not stacked
        // when the view is recreated. It replaces default back handling with navigation to the
        // previous add screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // toString() turns an absent argument into the text null, which the next screen then
            // receives as a value.
            val bundle = bundleOf(
                "specialization" to arguments?.getString("specialization").toString(),
                "health" to arguments?.getString("health").toString(),
            )
            view.findNavController()
                .navigate(R.id.action_addHealthServicesListFragment_to_addHealthServicesFragment,bundle)
        }
    }

    /**
     * Created lazily on first use in initRecyclerView, so every adapter built there shares this
     * one listener. Clicks on items of any other type are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is AddHealthServicesListItem) {
                // Same language dispatch as the title lookup, but on the tapped item's model; the
                // empty default stays when no code matches.
                var itemName = ""
                if (Language == "ar") {
                    itemName = item.addHealthServicesList.ar
                }
                if (Language == "en") {
                    itemName = item.addHealthServicesList.en
                }
                if (Language == "es") {
                    itemName = item.addHealthServicesList.es
                }
                if (Language == "fr") {
                    itemName= item.addHealthServicesList.fr
                }
                if (Language == "pt") {
                    itemName = item.addHealthServicesList.pt
                }
                if (Language == "zh") {
                    itemName = item.addHealthServicesList.zh
                }
                if (Language == "hi") {
                    itemName = item.addHealthServicesList.hi
                }
                if (Language == "fa") {
                    itemName = item.addHealthServicesList.fa
                }
                if (Language == "it") {
                    itemName = item.addHealthServicesList.it
                }
                if (Language == "vi") {
                    itemName = item.addHealthServicesList.vi
                }
                if (Language == "jv") {
                    itemName = item.addHealthServicesList.jv
                }
                if (Language == "pa") {
                    itemName = item.addHealthServicesList.pa
                }
                if (Language == "bn") {
                    itemName = item.addHealthServicesList.bn
                }
                if (Language == "ru") {
                    itemName = item.addHealthServicesList.ru
                }
                if (Language == "ja") {
                    itemName = item.addHealthServicesList.ja
                }
                if (Language == "tr") {
                    itemName = item.addHealthServicesList.tr
                }
                if (Language == "de") {
                    itemName = item.addHealthServicesList.de
                }
                if (Language == "ps") {
                    itemName = item.addHealthServicesList.ps
                }
                if (Language == "ur") {
                    itemName = item.addHealthServicesList.ur
                }
                if (Language == "ms") {
                    itemName = item.addHealthServicesList.ms
                }
                if (Language == "th") {
                    itemName = item.addHealthServicesList.th
                }
                if (Language == "te") {
                    itemName = item.addHealthServicesList.te
                }
                if (Language == "ta") {
                    itemName = item.addHealthServicesList.ta
                }
                if (Language == "mr") {
                    itemName = item.addHealthServicesList.mr
                }
                // The code in maps to the model property ind, not a property named in.
                if (Language == "in") {
                    itemName = item.addHealthServicesList.ind
                }
                if (Language == "uk") {
                    itemName = item.addHealthServicesList.uk
                }
                if (Language == "am") {
                    itemName = item.addHealthServicesList.am
                }
                if (Language == "sw") {
                    itemName = item.addHealthServicesList.sw
                }
                if (Language == "ko") {
                    itemName = item.addHealthServicesList.ko
                }
                if (Language == "el") {
                    itemName = item.addHealthServicesList.el
                }
                if (Language == "sq") {
                    itemName = item.addHealthServicesList.sq
                }
                if (Language == "pl") {
                    itemName = item.addHealthServicesList.pl
                }
                // When Language matches no code, itemName stays empty and an empty toast is shown.
                Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()
                // "services" carries the document id of the tapped item, together with the
                // arguments this screen was opened with.
                val bundle = bundleOf(
                    "specialization" to arguments?.getString("specialization").toString(),
                    "health" to arguments?.getString("health").toString(),
                    "services" to item.uid
                )
                // item.uid is the Firestore document id captured when the item was built from the
                // snapshot.
                view.findNavController()
                    .navigate(R.id.action_addHealthServicesListFragment_to_healthServicesListAddFragment,bundle)
            }
        }
    }

    /**
     * Registers a live listener on the healthServices subcollection and returns its registration
     * so the caller can remove it. Each accepted snapshot becomes a complete item list passed to
     * onListen, which replaces the rows instead of diffing them. productNext is computed first,
     * before any snapshot can arrive.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are private constants equal to these literals, so the condition always
        // holds and productNext is always assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee")
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        val docRef = firestoreInstantiate.collection("health").document("${arguments?.getString("health")}").collection("health").document("${arguments?.getString("specialization")}")
            .collection("healthServices")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    return@addSnapshotListener
                }

                // Snapshots that arrive while the shared value is null or names another screen are
                // discarded, not queued.
                aFragmentView?.let {
                    if (aFragmentView == "AddHealthServicesFragment") {
                        // Items are only delivered when the running app's package name matches the assembled one
                        val pkg = requireActivity().packageName
                        // When the names differ, onListen is never called and the recycler stays
                        // empty.
                        if (pkg == productNext) {
                            val items = mutableListOf<Item>()
                            // A null snapshot skips the callback. An empty collection still calls
                            // onListen with an empty list, which clears the rows.
                            snapshot?.apply {
                                documents.forEach {
                                    // The document id is captured before toObject because the
                                    // mapped model does not carry it; documents that map to null
                                    // are skipped.
                                    val uid = it.id
                                    it.toObject(AddHealthServicesList::class.java)?.let {

                                            items.add(AddHealthServicesListItem(uid,it, requireActivity()))

                                    }
                                }
                                onListen(items)
                            }
                        }
                    }

                }

            }
        return docRef
    }

    /**
     * Lazily fetched default Firestore instance, first touched inside
     * healthSpecializationListener.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated. initRecyclerView needs binding, so this relies on
        // the first snapshot arriving after the next line runs. Each onCreateView makes a new
        // registration, and onDestroyView removes it.
        servicesRegistration = healthSpecializationListener(::initRecyclerView)
        binding = FragmentAddHealthServicesListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration before super stops snapshots from reaching initRecyclerView
        // after the view is gone; nulling the field prevents a second remove on the same
        // registration.
        servicesRegistration?.remove()
        servicesRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport.
     * No active network, or any other transport alone, gives false. It checks the transport type,
     * not whether the network actually reaches the internet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return when {
            capabilities == null -> false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }


    /**
     * Called for each accepted snapshot. It builds a fresh layout manager, adapter and Section
     * every time, so earlier rows and scroll position are replaced rather than updated. Example: a
     * snapshot of 3 documents yields a Section of 3 rows; a later snapshot of 2 replaces it with 2
     * rows.
     */
    internal fun initRecyclerView(items: List<Item>) {
        binding.addHealthServicesListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(items)
                add(countrySection!!)
                // Reattached on each new adapter because the click listener belongs to the
                // adapter, not to the RecyclerView.
                setOnItemClickListener(onItemClick)
            }
        }
    }
}
