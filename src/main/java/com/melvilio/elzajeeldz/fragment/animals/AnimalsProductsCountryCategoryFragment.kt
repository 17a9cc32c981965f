/*
 * Shows a live list of entries stored under one country, product, product type and product
 * category path in Firestore, and lets the user pick one to open its seller screen. onCreateView
 * registers a snapshot listener on the category's "productsCategory" subcollection. Each snapshot
 * is turned into list items and handed to initRecyclerView, which rebuilds the list. onViewCreated
 * reads the category document once to set the action bar title, and binds Back to the country
 * screen. The listener only delivers while the global aFragmentView holds this fragment's name
 * (set in onStart), and onDestroyView removes the registration so no callbacks reach a destroyed
 * view.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsCountryCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsProductsLocal
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsLocalItem

/**
 * All four path keys come from the fragment arguments. A missing key becomes the literal "null"
 * through toString(), and that text is then used as a document id.
 */
class AnimalsProductsCountryCategoryFragment: Fragment() {

    /**
     * Assigned in onCreateView just after the listener is registered. The listener's callbacks
     * arrive asynchronously, so initRecyclerView finds it set.
     */
    private lateinit var binding: FragmentAnimalsProductsCountryCategoryBinding

    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the latest list.
     */
    private var animalsProductsCountryCategorySection: Section? = null

    /**
     * Non-null from onCreateView until onDestroyView, which removes it and clears it so a later
     * view starts a fresh listener.
     */
    private var animalsProductsCountryCategoryRegistration: ListenerRegistration? = null

    private val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // Marks this fragment as current; the snapshot listener checks this exact string before
        // touching the UI.
        aFragmentView = "AnimalsProductsCountryCategoryFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is started before the binding is inflated; initRecyclerView is passed as
        // the callback that receives each built item list.
        animalsProductsCountryCategoryRegistration = animalsProductsCountryCategoryListener(::initRecyclerView)
        binding = FragmentAnimalsProductsCountryCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops Firestore updates for this view. Without it, snapshots would keep arriving and
        // rebuild a list in a view that no longer exists.
        animalsProductsCountryCategoryRegistration?.remove()
        animalsProductsCountryCategoryRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same document path the listener uses, minus the trailing subcollection:
        // maps/{countryList}/animals/{products}/products/{productsType}/productsType/{productsCategory}.
        val docRef = db
            .collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("animals")
            .document(arguments?.getString("products").toString())
            .collection("products")
            .document(arguments?.getString("productsType").toString())
            .collection("productsType")
            .document(arguments?.getString("productsCategory").toString())
        // One-time read used only for the title, separate from the live list listener; failures
        // and missing documents are only logged, leaving the title unchanged.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Kept if the current language is not in the chain below. If the language
                    // matches but the document lacks that field, getString returns null and the
                    // title becomes "null". For example, language "de" sets the title to the
                    // document's "de" field.
                    var header = "Country"
                    if (language == "ar") header = document.getString("ar").toString()
                    if (language == "en") header = document.getString("en").toString()
                    if (language == "es") header = document.getString("es").toString()
                    if (language == "fr") header = document.getString("fr").toString()
                    if (language == "pt") header = document.getString("pt").toString()
                    if (language == "zh") header = document.getString("zh").toString()
                    if (language == "hi") header = document.getString("hi").toString()
                    if (language == "fa") header = document.getString("fa").toString()
                    if (language == "it") header = document.getString("it").toString()
                    if (language == "vi") header = document.getString("vi").toString()
                    if (language == "jv") header = document.getString("jv").toString()
                    if (language == "pa") header = document.getString("pa").toString()
                    if (language == "bn") header = document.getString("bn").toString()
                    if (language == "ru") header = document.getString("ru").toString()
                    if (language == "ja") header = document.getString("ja").toString()
                    if (language == "tr") header = document.getString("tr").toString()
                    if (language == "de") header = document.getString("de").toString()
                    if (language == "ps") header = document.getString("ps").toString()
                    if (language == "ur") header = document.getString("ur").toString()
                    if (language == "ms") header = document.getString("ms").toString()
                    if (language == "th") header = document.getString("th").toString()
                    if (language == "te") header = document.getString("te").toString()
                    if (language == "ta") header = document.getString("ta").toString()
                    if (language == "mr") header = document.getString("mr").toString()
                    if (language == "in") header = document.getString("in").toString()
                    if (language == "uk") header = document.getString("uk").toString()
                    if (language == "am") header = document.getString("am").toString()
                    if (language == "sw") header = document.getString("sw").toString()
                    if (language == "ko") header = document.getString("ko").toString()
                    if (language == "el") header = document.getString("el").toString()
                    if (language == "sq") header = document.getString("sq").toString()
                    if (language == "pl") header = document.getString("pl").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title = header
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner so the callback is dropped with the view. It overrides
        // default Back and navigates explicitly instead.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back returns to the country fragment with the current selection
            val bundle = Bundle()
            // Passes three of the four path keys, leaving out productsCategory, so the country
            // screen reopens one level up.
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            view.findNavController().navigate(R.id.action_animalsProductsCountryCategoryFragment_to_animalsProductsCountryFragment, bundle)
        }
    }

    /**
     * Builds one item per document in the category's "productsCategory" subcollection and calls
     * onListen with the full list on every change. A listener error or a null snapshot ends the
     * callback without clearing the current list.
     */
    private fun animalsProductsCountryCategoryListener(onListen:(List<Item>) -> Unit): ListenerRegistration {
        return db
            .collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("animals")
            .document(arguments?.getString("products").toString())
            .collection("products")
            .document(arguments?.getString("productsType").toString())
            .collection("productsType")
            .document(arguments?.getString("productsCategory").toString())
            .collection("productsCategory")
            .addSnapshotListener { snapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) return@addSnapshotListener
                // Skips updates while another fragment has set aFragmentView, or when this
                // fragment is detached, since requireActivity() below would throw.
                if (aFragmentView == "AnimalsProductsCountryCategoryFragment" && isAdded) {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id is kept as the item's uid; it is later sent as the
                        // "seller" argument.
                        val uid = it.id
                        it.toObject(AnimalsProductsLocal::class.java)?.let { it1 ->
                            items.add(AnimalsProductsLocalItem(uid, it1, requireActivity()))
                        }
                    }
                    // Delivers even an empty list, which clears the displayed rows.
                    onListen(items)
                }
            }
    }

    /**
     * Each call creates a new adapter and Section and installs them, replacing whatever list was
     * shown before rather than diffing into it.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.AnimalsProductsCountryCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val mAdapter = GroupAdapter<GroupieViewHolder>()
            animalsProductsCountryCategorySection = Section(item)
            mAdapter.add(animalsProductsCountryCategorySection!!)
            // Items in the new adapter must get the click listener again because the old adapter
            // is discarded.
            mAdapter.setOnItemClickListener(onItemClick)
            adapter = mAdapter
        }
    }

    /**
     * Handles only AnimalsProductsLocalItem rows. It shows the entry's name in the current
     * language as a toast, then opens the seller screen with all four path keys plus the tapped
     * document id.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsProductsLocalItem) {
            // Starts from the Arabic field, or from an empty string; any language not matched
            // below leaves an empty toast.
            var lang = if (language == "ar") {
                item.animalsProductsLocal.ar
            } else {
                ""
            }
            if (language == "en") {
                lang = item.animalsProductsLocal.en
            }
            if (language == "es") {
                lang = item.animalsProductsLocal.es
            }
            if (language == "fr") {
                lang = item.animalsProductsLocal.fr
            }
            if (language == "pt") {
                lang = item.animalsProductsLocal.pt
            }
            if (language == "zh") {
                lang = item.animalsProductsLocal.zh
            }
            if (language == "hi") {
                lang = item.animalsProductsLocal.hi
            }
            if (language == "fa") {
                lang = item.animalsProductsLocal.fa
            }
            if (language == "de") {
                lang = item.animalsProductsLocal.de
            }
            if (language == "ps") {
                lang = item.animalsProductsLocal.ps
            }
            if (language == "tr") {
                lang = item.animalsProductsLocal.tr
            }
            if (language == "bn") {
                lang = item.animalsProductsLocal.bn
            }
            if (language == "ru") {
                lang = item.animalsProductsLocal.ru
            }
            if (language == "ja") {
                lang = item.animalsProductsLocal.ja
            }
            if (language == "jv") {
                lang = item.animalsProductsLocal.jv
            }
            if (language == "ms") {
                lang = item.animalsProductsLocal.ms
            }
            if (language == "pa") {
                lang = item.animalsProductsLocal.pa
            }
            if (language == "vi") {
                lang = item.animalsProductsLocal.vi
            }
            if (language == "it") {
                lang = item.animalsProductsLocal.it
            }
            if (language == "ur") {
                lang = item.animalsProductsLocal.ur
            }
            // The "in" language code reads the model's ind property, not a property named in.
            if (language == "in") {
                lang = item.animalsProductsLocal.ind
            }
            if (language == "am") {
                lang = item.animalsProductsLocal.am
            }
            if (language == "sw") {
                lang = item.animalsProductsLocal.sw
            }
            if (language == "ko") {
                lang = item.animalsProductsLocal.ko
            }
            if (language == "uk") {
                lang = item.animalsProductsLocal.uk
            }
            if (language == "sq") {
                lang = item.animalsProductsLocal.sq
            }
            if (language == "pl") {
                lang = item.animalsProductsLocal.pl
            }
            if (language == "el") {
                lang = item.animalsProductsLocal.el
            }
            if (language == "th") {
                lang = item.animalsProductsLocal.th
            }
            if (language == "ta") {
                lang = item.animalsProductsLocal.ta
            }
            if (language == "te") {
                lang = item.animalsProductsLocal.te
            }
            if (language == "mr") {
                lang = item.animalsProductsLocal.mr
            }
            // Uses context, which may be null if the fragment is detached; the toast is shown
            // before navigation starts.
            Toast.makeText(context, lang, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // The tapped document's id, taken from the snapshot in the listener above.
            bundle.putString("seller", item.uid)
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("productsCategory", arguments?.getString("productsCategory").toString())
            view.findNavController().navigate(R.id.action_animalsProductsCountryCategoryFragment_to_animalsProductsCountrySellerFragment, bundle) }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * Other transports, or no active network, give false. The cast to ConnectivityManager throws
     * if context is null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    true
                }
                else -> false
            }
        }
        // Reached when getNetworkCapabilities returns null, such as when there is no active
        // network.
        return false
    }
}
