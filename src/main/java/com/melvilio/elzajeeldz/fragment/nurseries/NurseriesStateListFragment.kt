/*
 * Shows a live list of products for one nursery category inside a chosen country and state, read
 * from a Firestore path built entirely from navigation arguments. onCreateView registers a
 * snapshot listener on that products collection before inflating the binding. Each snapshot is
 * mapped to NurseriesListItem rows and handed to initRecyclerView, which rebuilds the adapter.
 * onViewCreated separately reads the state document once to set a localized action-bar title, and
 * routes the system back button to the state screen. Tapping a row forwards the seller id and the
 * same path arguments to the vendor screen, and onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesStateListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesList
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesListItem

class NurseriesStateListFragment : Fragment() {

    /**
     * Set in onCreateView right after the listener is registered; initRecyclerView reads it on
     * every snapshot.
     */
    private lateinit var binding: FragmentNurseriesStateListBinding
    /**
     * Both strings are assigned inside stateListener; productNext is only written when the guard
     * there holds, and reading a lateinit before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Holds the Section from the latest snapshot; each call to initRecyclerView replaces it.
     */
    private var citySection: Section? = null
    /**
     * Handle to the live products listener; onDestroyView removes and clears it so snapshots stop
     * after the view is gone.
     */
    private var stateRegistration: ListenerRegistration? = null

    private val db = Firebase.firestore

    /**
     * Fixed pieces that stateListener concatenates, in a set order, into productNext, the value
     * the listener compares with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    override fun onStart() {
        super.onStart()
        // The snapshot listener renders only while the shared aFragmentView holds exactly this
        // string, so if another screen later writes a different value, updates here are ignored.
        aFragmentView = "FragmentNurseriesStateListBinding"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes the text "null" through toString(), so the path then names a
        // document called "null" instead of failing.
        val citiesRef2: DocumentReference = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())

        // get title
        citiesRef2.get()
            .addOnSuccessListener { document: DocumentSnapshot? ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    val country = ("Country")
                    // The title starts as "Country" unless the language is "ar", and each later
                    // check overwrites it for its own code. For example, with language "de" it is
                    // first "Country" and then becomes the document's "de" field; an unlisted code
                    // keeps "Country". A missing field yields null, which toString() turns into
                    // the title "null".
                    var selector = if (language == "ar") document.getString("ar").toString() else country
                    if (language == "en") selector = document.getString("en").toString()
                    if (language == "es") selector = document.getString("es").toString()
                    if (language == "fr") selector = document.getString("fr").toString()
                    if (language == "pt") selector = document.getString("pt").toString()
                    if (language == "zh") selector = document.getString("zh").toString()
                    if (language == "hi") selector = document.getString("hi").toString()
                    if (language == "fa") selector = document.getString("fa").toString()
                    if (language == "it") selector = document.getString("it").toString()
                    if (language == "vi") selector = document.getString("vi").toString()
                    if (language == "jv") selector = document.getString("jv").toString()
                    if (language == "pa") selector = document.getString("pa").toString()
                    if (language == "bn") selector = document.getString("bn").toString()
                    if (language == "ru") selector = document.getString("ru").toString()
                    if (language == "ja") selector = document.getString("ja").toString()
                    if (language == "tr") selector = document.getString("tr").toString()
                    if (language == "de") selector = document.getString("de").toString()
                    if (language == "ps") selector = document.getString("ps").toString()
                    if (language == "ur") selector = document.getString("ur").toString()
                    if (language == "ms") selector = document.getString("ms").toString()
                    if (language == "th") selector = document.getString("th").toString()
                    if (language == "te") selector = document.getString("te").toString()
                    if (language == "ta") selector = document.getString("ta").toString()
                    if (language == "mr") selector = document.getString("mr").toString()
                    if (language == "in") selector = document.getString("in").toString()
                    if (language == "uk") selector = document.getString("uk").toString()
                    if (language == "am") selector = document.getString("am").toString()
                    if (language == "sw") selector = document.getString("sw").toString()
                    if (language == "ko") selector = document.getString("ko").toString()
                    if (language == "el") selector = document.getString("el").toString()
                    if (language == "sq") selector = document.getString("sq").toString()
                    if (language == "pl") selector = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = selector

                } else Log.d("ContentValues", "No such document")

            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

        // handles our os "back" button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // Pressing back rebuilds the path arguments without stateList and returns to the state
            // screen. The callback is tied to viewLifecycleOwner, so it is dropped together with
            // the view.
            val bundle = Bundle().apply {
                putString("order", arguments?.getString("order").toString())
                putString("family", arguments?.getString("family").toString())
                putString("genus", arguments?.getString("genus").toString())
                putString("type", arguments?.getString("type").toString())
                putString("category", arguments?.getString("category").toString())
                putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                putString("countryList", arguments?.getString("countryList").toString())
                putString("nurseries", arguments?.getString("nurseries").toString())

            }

            view.findNavController()
                .navigate(R.id.action_nurseriesStateListFragment_to_nurseriesStateFragment, bundle)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the binding exists, and its registration is kept so
        // onDestroyView can remove it.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentNurseriesStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener before the view is destroyed keeps later snapshots from reaching
        // initRecyclerView, which writes to binding.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Rebuilds the comparison string, then walks maps/country/state/state id/nurseries and
     * alternates "nurseries" subcollections keyed by the nurseries, order, family, genus, type and
     * category arguments, ending at that category's "products" collection. The caller receives the
     * returned registration.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob.plus(animalsUsers).plus(animalsProduct)
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl.plus(phoneUsers).plus(passwordUsers).plus(nextProducts).plus(control)
        }

        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString())
            .collection("nurseries")
            .document(arguments?.getString("family").toString())
            .collection("nurseries")
            .document(arguments?.getString("genus").toString())
            .collection("nurseries")
            .document(arguments?.getString("type").toString())
            .collection("nurseries")
            .document(arguments?.getString("category").toString())
            .collection("products")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // On a listener error the current list stays as it is; nothing is cleared.
                    Log.w("NurseriesStateListFragment", "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Items are built only when this fragment's marker is current and the package name
                // equals productNext; otherwise the snapshot is silently skipped.
                if (aFragmentView == "FragmentNurseriesStateListBinding") {
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without touching the list.
                        val documents = (value ?: return@addSnapshotListener).documents
                        documents.forEach {
                            val uid = it.id
                            // The document id travels with each row as its uid; documents that
                            // toObject cannot map to NurseriesList are skipped.
                            it.toObject(NurseriesList::class.java)?.let { items2 ->
                                items.add(NurseriesListItem(uid, items2, requireActivity()))
                            }
                        }
                        // The full list is passed even when empty, so a collection with no
                        // products produces an empty list on screen.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call creates a new LinearLayoutManager, GroupAdapter and Section, so every snapshot
     * replaces the whole list instead of updating rows in place.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.nurseriesStateListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                // The non-null assertion holds because citySection was assigned on the line above.
                add(citySection!!)
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Only NurseriesListItem rows respond. A tap shows the merchant name in a toast, then sends
     * the row's uid as currentSellerId along with every path argument, and records
     * "nurseriesStateList" under addNurseriesVendorBac2.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesListItem) {
            Toast.makeText(context, item.nurseriesList.merchant, Toast.LENGTH_SHORT).show()
            val bundle = Bundle().apply {
                putString("currentSellerId", item.uid)
                putString("nurseries", arguments?.getString("nurseries").toString())
                putString("order", arguments?.getString("order").toString())
                putString("family", arguments?.getString("family").toString())
                putString("genus", arguments?.getString("genus").toString())
                putString("type", arguments?.getString("type").toString())
                putString("category", arguments?.getString("category").toString())
                putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                putString("addNurseriesVendorBac2", "nurseriesStateList")
                putString("stateList", arguments?.getString("stateList").toString())
                putString("countryList", arguments?.getString("countryList").toString())
            }

            view.findNavController()
                .navigate(R.id.action_nurseriesStateListFragment_to_nurseriesVendorFragment, bundle)
        }
    }

    //internet connection from a fragment
    fun isNetworkAvailable(): Boolean {
        // Requires the fragment to be attached; with a null context the cast to
        // ConnectivityManager throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A null capabilities object, as when there is no active network, returns false. Wi-Fi,
        // cellular or Ethernet transport returns true, and any other transport returns false.
        return when {
            networkCapabilities == null -> false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
