/*
 * Shows the product types under one product for a chosen country, state, city and job, read live
 * from Firestore, and lets the user open one of them. On view creation a one-time read of the
 * product document sets the action bar title in the current language. Meanwhile a snapshot
 * listener, attached in onCreateView and removed in onDestroyView, rebuilds the whole list on each
 * change through initRecyclerView. A tap on a row shows a toast with the item's localized name,
 * then navigates on with the same location arguments plus the tapped item's uid.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCraftBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Craft
import com.melvilio.elzajeeldz.recyclerview.CraftItem

class CraftFragment: Fragment() {
    /**
     * Holds the prefix that craftListener builds from animalsJob, animalsUsers and animalsProduct;
     * it is read only when productNext is assembled.
     */
    private var animalsControl: String? = null
    private lateinit var binding: FragmentCraftBinding
    private var craftSection: Section? = null
    private var craftRegistration: ListenerRegistration? = null
    /**
     * The package name the snapshot listener compares against; it is assigned in craftListener
     * before the listener is attached, so it is set before any snapshot is handled.
     */
    private lateinit var productNext: String
    /**
     * This is a separate handle from firestoreInstance. Both resolve to the default Firestore
     * instance.
     */
    val db = Firebase.firestore
    /**
     * Sets the shared aFragmentView marker that the snapshot listener checks, so snapshots
     * arriving while another screen has set the marker are dropped.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "CraftFragment"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The document id is the "products" argument, the same id used in the listener's path and
        // forwarded on item click.
        val docRef = db.collection("product").document("${arguments?.getString("products")}")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Stays "Country" when language matches none of the codes below; at most one
                    // branch matches, because each compares against a different code.
                    var countryFoodString : String = "Country"
                    if (language == "ar") {
                        countryFoodString = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        countryFoodString = document.getString("en").toString()
                    }
                    if (language == "es") {
                        countryFoodString = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        countryFoodString = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        countryFoodString = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        countryFoodString = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        countryFoodString = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        countryFoodString = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        countryFoodString = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        countryFoodString = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        countryFoodString = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        countryFoodString = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        countryFoodString = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        countryFoodString = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        countryFoodString = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        countryFoodString = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        countryFoodString = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        countryFoodString = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        countryFoodString = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        countryFoodString = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        countryFoodString = document.getString("th").toString()
                    }
                    if (language == "te") {
                        countryFoodString = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        countryFoodString = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        countryFoodString = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        countryFoodString = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        countryFoodString = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        countryFoodString = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        countryFoodString = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        countryFoodString = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        countryFoodString = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        countryFoodString = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        countryFoodString = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryFoodString

                } else {
                    // A missing document leaves the action bar title unchanged.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Lazily created on first use, which is the craftListener call in onCreateView.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is attached before binding is inflated. initRecyclerView needs binding, but
        // Firestore delivers listener callbacks on the main thread by default, so none can run
        // before this method returns.
        craftRegistration = craftListener(::initRecyclerView)
        binding = FragmentCraftBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        // Detaching here stops later snapshots from reaching a binding whose view is gone; a new
        // listener is attached on the next onCreateView.
        craftRegistration?.remove()
        craftRegistration = null
        super.onDestroyView()
    }
    /**
     * These seven fragments are joined in craftListener, in a fixed order, to form productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Builds productNext, then listens to the productsType collection at
     * maps/{countryList}/state/{stateList}/city/{cityList}/job/{jobTypeVar}/products/{products}.
     * Each accepted snapshot is turned into a full item list and passed to onListen.
     */
    private fun craftListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both conditions compare constants with the values they were initialized to, so
        // productNext is always assigned.
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext = "${animalsControl}" + phoneUsers + passwordUsers + nextProducts + control
            }
        }
        return firestoreInstance
            .collection("maps")
            .document("${arguments?.getString("countryList")}").collection("state")
            .document("${arguments?.getString("stateList")}").collection("city")
            .document("${arguments?.getString("cityList")}").collection("job").document(jobTypeVar)
            .collection("products").document("${arguments?.getString("products")}")
            .collection("productsType")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // Errors are ignored, so the list keeps whatever was last shown.
                    return@addSnapshotListener
                }
                // Items are built only while this fragment is the one recorded in aFragmentView by
                // onStart.
                if (aFragmentView == "CraftFragment") {
                    // Items are only delivered when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // A fresh list per snapshot: every delivery replaces the whole content
                        // rather than applying changes.
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is captured before the inner let shadows it, since
                            // the lambda parameter name it is reused for the Craft object.
                            val id = it.id
                            // Documents that fail to map to Craft give null and are skipped, so
                            // the list can be shorter than the snapshot.
                            it.toObject(Craft::class.java)?.let {
                                items.add(CraftItem(id, it, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }
    /**
     * Called once per accepted snapshot. Each call installs a new layout manager, adapter and
     * Section, so scroll position and previous items are discarded.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.craftRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>()
            // craftSection always refers to the section of the most recent snapshot.
            craftSection = Section(item)
            groupAdapter.add(craftSection!!)
            // Every new adapter gets the same onItemClick listener.
            groupAdapter.setOnItemClickListener(onItemClick)
            adapter = groupAdapter
        }
    }
    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport. A
     * network with none of these, or no active network at all, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities yields null when there is no active network, which falls through
        // to false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        return false
    }
    /**
     * Only CraftItem rows react; a click on any other item type does nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is CraftItem) {
            // Stays empty for a language code not listed, so the toast then shows an empty string.
            var morecraftString : String = ""
            if (language == "ar") {
                morecraftString = item.craft.ar
            }
            if (language == "en") {
                morecraftString = item.craft.en
            }
            if (language == "es") {
                morecraftString = item.craft.es
            }
            if (language == "fr") {
                morecraftString = item.craft.fr
            }
            if (language == "pt") {
                morecraftString = item.craft.pt
            }
            if (language == "zh") {
                morecraftString = item.craft.zh
            }
            if (language == "hi") {
                morecraftString = item.craft.hi
            }
            if (language == "fa") {
                morecraftString = item.craft.fa
            }
            if (language == "it") {
                morecraftString = item.craft.it
            }
            if (language == "vi") {
                morecraftString = item.craft.vi
            }
            if (language == "jv") {
                morecraftString = item.craft.jv
            }
            if (language == "pa") {
                morecraftString = item.craft.pa
            }
            if (language == "bn") {
                morecraftString = item.craft.bn
            }
            if (language == "ru") {
                morecraftString = item.craft.ru
            }
            if (language == "ja") {
                morecraftString = item.craft.ja
            }
            if (language == "tr") {
                morecraftString = item.craft.tr
            }
            if (language == "de") {
                morecraftString = item.craft.de
            }
            if (language == "ps") {
                morecraftString = item.craft.ps
            }
            if (language == "ur") {
                morecraftString = item.craft.ur
            }
            if (language == "ms") {
                morecraftString = item.craft.ms
            }
            if (language == "th") {
                morecraftString = item.craft.th
            }
            if (language == "te") {
                morecraftString = item.craft.te
            }
            if (language == "ta") {
                morecraftString = item.craft.ta
            }
            if (language == "mr") {
                morecraftString = item.craft.mr
            }
            // The language code "in" maps to the Craft field ind, not to a field named in.
            if (language == "in") {
                morecraftString = item.craft.ind
            }
            if (language == "uk") {
                morecraftString = item.craft.uk
            }
            if (language == "am") {
                morecraftString = item.craft.am
            }
            if (language == "sw") {
                morecraftString = item.craft.sw
            }
            if (language == "ko") {
                morecraftString = item.craft.ko
            }
            if (language == "el") {
                morecraftString = item.craft.el
            }
            if (language == "sq") {
                morecraftString = item.craft.sq
            }
            if (language == "pl") {
                morecraftString = item.craft.pl
            }
            Toast.makeText(context, morecraftString, Toast.LENGTH_SHORT).show()
            //open details
            val bundle = Bundle()
            // Each location argument is copied into the new bundle through a string template, so
            // the destination gets the same path keys this screen used.
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString("cityList", "${arguments?.getString("cityList")}")
            bundle.putString("products", "${arguments?.getString("products")}")
            // The tapped item's uid becomes the productsType argument, selecting which product
            // type the next screen shows.
            bundle.putString("productsType", item.uid)

            // jobTypeVar is not in the bundle; the next screen reads it from the shared global
            // value.
            view.findNavController().navigate(R.id.action_craftFragment_to_mapsCommodityFragment, bundle)

        }
    }
}
