/*
 * Shows the commodities stored under one location, job and product-type path in Firestore and lets
 * the user pick one. The path segments come from the fragment arguments plus the global
 * jobTypeVar. onViewCreated reads the product-type document once to set the action bar title in
 * the current language. onCreateView opens a live listener on that document's products
 * subcollection, and its snapshots rebuild the RecyclerView through initRecyclerView. onStart
 * stamps the global aFragmentView, which the listener checks before delivering items,
 * onDestroyView detaches the listener, and tapping a row forwards the path arguments plus the
 * row's id to the next screen.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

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
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListCommodityBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.CommodityList
import com.melvilio.elzajeeldz.recyclerview.CommodityListItem

class CommodityListFragment: Fragment() {
    /**
     * Assigned in onCreateView and read by initRecyclerView whenever the listener delivers a new
     * list.
     */
    private lateinit var binding: FragmentListCommodityBinding

    /**
     * Lazily resolves the default Firestore instance on the listener's first use; it is the same
     * default instance that db below refers to.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Replaced by a new Section on every delivered snapshot, so it only ever refers to the list
     * currently on screen.
     */
    private var commodityListSection: Section? = null

    /**
     * Held so onDestroyView can detach the snapshot listener; it is null between onDestroyView and
     * the next onCreateView.
     */
    private var commodityListRegistration: ListenerRegistration? = null

    /**
     * The string fragments from here down to control are joined in a fixed order inside
     * commodityListListener to form productNext, which the listener compares with the running
     * package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned at the start of commodityListListener, before anything reads it.
     */
    private lateinit var animalsControl: String
    /**
     * Must be set before the first snapshot arrives, because the listener compares it with
     * requireActivity().packageName.
     */
    private lateinit var productNext: String

    val db = Firebase.firestore //start to create database reference

    /**
     * Writing this name into the shared aFragmentView is what lets this fragment's snapshot
     * listener accept data; while another screen has overwritten it, snapshots are ignored.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "CommodityListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each argument is read with ?.toString(), so a missing argument becomes the literal
        // segment "null" instead of failing. This path must match the one in
        // commodityListListener, which only adds the trailing products collection.
        val doc = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString()).collection("city").document(arguments?.getString("cityList").toString()).collection("job").document(jobTypeVar).collection("products").document(arguments?.getString("products").toString()).collection("productsType").document(arguments?.getString("productsType").toString())
        // Performs a one-shot read for the title, which is independent of the live listener that
        // fills the list.
        doc.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below. For a
                    // matching code whose field is absent, getString gives null and toString turns
                    // it into the text "null".
                    var title: String = "Country"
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
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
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
                    // The code "in" reads the document field named "in"; the click handler instead
                    // maps the same code to the model property ind.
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
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // A missing document only logs, and the action bar keeps its previous title.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the listener before the binding is inflated. Firestore posts listener events
        // to the main thread, so the first callback runs only after this method has returned and
        // binding has been assigned.
        commodityListRegistration = commodityListListener(this::initRecyclerView)
        binding = FragmentListCommodityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching initRecyclerView once the view
        // and its binding are gone.
        commodityListRegistration?.remove()
        commodityListRegistration = null
        super.onDestroyView()
    }

    /**
     * Handles taps on rows of the adapter built in initRecyclerView and ignores any item that is
     * not a CommodityListItem.
     */
    val onItemClick = OnItemClickListener {item, view ->
        if (item is CommodityListItem){
            Toast.makeText(context, item.uid, Toast.LENGTH_SHORT).show()
            // Stays empty when language matches no code below, so the second toast then shows an
            // empty message.
            var commodityName = ""
            if (language == "ar") {
                commodityName = item.commodityList.ar
            }
            if (language == "en") {
                commodityName = item.commodityList.en
            }
            if (language == "es") {
                commodityName = item.commodityList.es
            }
            if (language == "fr") {
                commodityName = item.commodityList.fr
            }
            if (language == "pt") {
                commodityName = item.commodityList.pt
            }
            if (language == "zh") {
                commodityName = item.commodityList.zh
            }
            if (language == "hi") {
                commodityName = item.commodityList.hi
            }
            if (language == "fa") {
                commodityName = item.commodityList.fa
            }
            if (language == "de") {
                commodityName = item.commodityList.de
            }
            if (language == "ps") {
                commodityName = item.commodityList.ps
            }
            if (language == "tr") {
                commodityName = item.commodityList.tr
            }
            if (language == "bn") {
                commodityName = item.commodityList.bn
            }
            if (language == "ru") {
                commodityName = item.commodityList.ru
            }
            if (language == "ja") {
                commodityName = item.commodityList.ja
            }
            if (language == "jv") {
                commodityName = item.commodityList.jv
            }
            if (language == "ms") {
                commodityName = item.commodityList.ms
            }
            if (language == "pa") {
                commodityName = item.commodityList.pa
            }
            if (language == "vi") {
                commodityName = item.commodityList.vi
            }
            if (language == "it") {
                commodityName = item.commodityList.it
            }
            if (language == "ur") {
                commodityName = item.commodityList.ur
            }
            // The language code "in" maps to the property ind, not to a property named in.
            if (language == "in") {
                commodityName = item.commodityList.ind
            }
            if (language == "am") {
                commodityName = item.commodityList.am
            }
            if (language == "sw") {
                commodityName = item.commodityList.sw
            }
            if (language == "ko") {
                commodityName = item.commodityList.ko
            }
            if (language == "uk") {
                commodityName = item.commodityList.uk
            }
            if (language == "sq") {
                commodityName = item.commodityList.sq
            }
            if (language == "pl") {
                commodityName = item.commodityList.pl
            }
            if (language == "el") {
                commodityName = item.commodityList.el
            }
            if (language == "th") {
                commodityName = item.commodityList.th
            }
            if (language == "ta") {
                commodityName = item.commodityList.ta
            }
            if (language == "te") {
                commodityName = item.commodityList.te
            }
            if (language == "mr") {
                commodityName = item.commodityList.mr
            }

            Toast.makeText(context, commodityName, Toast.LENGTH_SHORT).show()

            //send data to another fragment and navigate to other fragment
            val bundle = Bundle()
            // Forwards the five path arguments unchanged, so the next screen can address the same
            // Firestore branch; absent ones are passed on as the text "null".
            bundle.putString(
                "countryList",
                arguments?.getString("countryList").toString()
            )
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString(
                "productsType",
                arguments?.getString("productsType").toString()
            )
            // The tapped row's document id goes under the singular key productType, next to the
            // plural productsType carried over from this screen.
            bundle.putString("productType", item.uid)
            // Navigation runs from the clicked row's view, which is how findNavController locates
            // the controller.
            view.findNavController().navigate(R.id.action_listCommodityFragment_to_mainCommodityListFragment, bundle)
        }
    }

    /**
     * Builds productNext, then listens to the products subcollection under the product-type
     * document and hands every accepted snapshot, mapped into list items, to onListen.
     */
    private fun commodityListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are private constants with exactly these values, so this branch always
        // runs and productNext is assigned before the listener can read it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("job")
            .document(jobTypeVar)
            .collection("products")
            .document(arguments?.getString("products").toString())
            .collection("productsType")
            .document(arguments?.getString("productsType").toString())
            .collection("products")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are logged, and the list keeps whatever it last showed.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Snapshots are turned into items only while the shared aFragmentView holds this
                // fragment's name, as written by onStart.
                if ("CommodityListFragment" == aFragmentView){
                    // the list is only delivered when running under the expected package name
                    if (requireActivity().packageName == productNext){
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without calling onListen, so the list
                        // on screen stays as it was.
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        // Each snapshot carries the complete current result set, so the item list
                        // is rebuilt from scratch rather than patched. For example, three
                        // documents give three rows, even if only one of them changed.
                        snapshot.documents.forEach {
                            val id = it.id
                            // Documents for which toObject yields null are skipped, so the row
                            // count can be lower than the document count.
                            it.toObject(CommodityList::class.java)?.let { commodityList ->
                                items.add(
                                    CommodityListItem(
                                        id,
                                        commodityList,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // Passes the whole list along, including an empty one, which replaces
                        // whatever was shown before with an empty list.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Installs a new layout manager, a new adapter and a new Section on every call instead of
     * updating the existing adapter.
     */
    private fun initRecyclerView(item: List<Item>){
        binding.CommodityListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                commodityListSection = Section(item)
                // The non-null assertion holds because the Section was assigned on the previous
                // line.
                add(commodityListSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, because the capabilities are then null. If
     * the fragment has no context, casting the null service result throws, so the fragment must be
     * attached when this is called.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            }
        }
        return false
    }
}
