/*
 * Shows the product entries of one animals product category, found by walking a nested Firestore
 * path built from the navigation arguments (country, state, city, products, products type,
 * products category). A one-time read of the category document sets the action bar title in the
 * current language. A live snapshot listener on that document's "productsCategory" subcollection
 * turns its documents into list rows. The listener is registered in onCreateView, removed in
 * onDestroyView, and its results are applied only while the shared aFragmentView value, set in
 * onStart, names this fragment. Tapping a row navigates to the seller screen, and Back navigates
 * to the city screen.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsCityCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsProductsLocal
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsLocalItem

class AnimalsProductsCityCategoryFragment : Fragment() {
    /**
     * Assigned in onCreateView, after the listener is registered there; the listener's callback
     * reads it through initRecyclerView.
     */
    private lateinit var binding: FragmentAnimalsProductsCityCategoryBinding
    private val db = Firebase.firestore
    /**
     * Replaced by a new Section on every snapshot, so it always holds the latest list.
     */
    private var animalsProductsCityCategorySection: Section? = null
    /**
     * Kept so onDestroyView can stop the listener; null when no listener is active.
     */
    private var animalsProductsCityCategoryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares against this exact string, so snapshots that arrive while
        // another screen has written its own name are ignored.
        aFragmentView = "AnimalsProductsCityCategoryFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each path segment comes from an argument; a missing argument becomes the literal string
        // "null" through toString on a null value, and that string is used as the document ID.
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString()).collection("animals")
            .document(arguments?.getString("products").toString()).collection("products")
            .document(arguments?.getString("productsType").toString()).collection("productsType")
            .document(arguments?.getString("productsCategory").toString())
        // A single read, used only for the title; the list itself comes from the live listener
        // below.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" survives only when language matches none of the codes below; a
                    // matched code whose field is absent gives "null" (for example, language "en"
                    // with no "en" field shows the title "null").
                    var productsCategoryValue = "Country"
                    if (language == "ar") productsCategoryValue = document.getString("ar").toString()
                    if (language == "en") productsCategoryValue = document.getString("en").toString()
                    if (language == "es") productsCategoryValue = document.getString("es").toString()
                    if (language == "fr") productsCategoryValue = document.getString("fr").toString()
                    if (language == "pt") productsCategoryValue = document.getString("pt").toString()
                    if (language == "zh") productsCategoryValue = document.getString("zh").toString()
                    if (language == "hi") productsCategoryValue = document.getString("hi").toString()
                    if (language == "fa") productsCategoryValue = document.getString("fa").toString()
                    if (language == "it") productsCategoryValue = document.getString("it").toString()
                    if (language == "vi") productsCategoryValue = document.getString("vi").toString()
                    if (language == "jv") productsCategoryValue = document.getString("jv").toString()
                    if (language == "pa") productsCategoryValue = document.getString("pa").toString()
                    if (language == "bn") productsCategoryValue = document.getString("bn").toString()
                    if (language == "ru") productsCategoryValue = document.getString("ru").toString()
                    if (language == "ja") productsCategoryValue = document.getString("ja").toString()
                    if (language == "tr") productsCategoryValue = document.getString("tr").toString()
                    if (language == "de") productsCategoryValue = document.getString("de").toString()
                    if (language == "ps") productsCategoryValue = document.getString("ps").toString()
                    if (language == "ur") productsCategoryValue = document.getString("ur").toString()
                    if (language == "ms") productsCategoryValue = document.getString("ms").toString()
                    if (language == "th") productsCategoryValue = document.getString("th").toString()
                    if (language == "te") productsCategoryValue = document.getString("te").toString()
                    if (language == "ta") productsCategoryValue = document.getString("ta").toString()
                    if (language == "mr") productsCategoryValue = document.getString("mr").toString()
                    // The language code "in" reads the document field named "in", while the click
                    // handler reads the property ind for the same code.
                    if (language == "in") productsCategoryValue = document.getString("in").toString()
                    if (language == "uk") productsCategoryValue = document.getString("uk").toString()
                    if (language == "am") productsCategoryValue = document.getString("am").toString()
                    if (language == "sw") productsCategoryValue = document.getString("sw").toString()
                    if (language == "ko") productsCategoryValue = document.getString("ko").toString()
                    if (language == "el") productsCategoryValue = document.getString("el").toString()
                    if (language == "sq") productsCategoryValue = document.getString("sq").toString()
                    if (language == "pl") productsCategoryValue = document.getString("pl").toString()
                    // set product category to application header as title
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        productsCategoryValue
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // handle the back button event
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Carries back five of the six arguments, leaving out productsCategory.
            val bundle = bundleOf(
                "cityList" to arguments?.getString("cityList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "countryList" to arguments?.getString("countryList").toString(),
                "products" to arguments?.getString("products").toString(),
                "productsType" to arguments?.getString("productsType").toString()
            )
            // The callback is tied to viewLifecycleOwner, so it is dropped when this view is
            // destroyed and does not fire for a later screen.
            view.findNavController()
                .navigate(
                    R.id.action_animalsProductsCityCategoryFragment_to_animalsProductsCityFragment,
                    bundle
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initRecyclerView is passed as the callback that receives each complete list of rows.
        animalsProductsCityCategoryRegistration = animalsProductsCityCategoryListener(::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentAnimalsProductsCityCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery once the view is gone; clearing the field lets the next
        // onCreateView register a new listener.
        animalsProductsCityCategoryRegistration?.remove()
        animalsProductsCityCategoryRegistration = null
        super.onDestroyView()
    }

    /**
     * Uses the same path as the title read in onViewCreated, one level deeper in the
     * "productsCategory" subcollection; it returns the registration so the caller can remove it.
     */
    private fun animalsProductsCityCategoryListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString()).collection("animals")
            .document(arguments?.getString("products").toString()).collection("products")
            .document(arguments?.getString("productsType").toString()).collection("productsType")
            .document(arguments?.getString("productsCategory").toString())
            .collection("productsCategory")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are dropped without logging, so the list keeps whatever the last
                    // successful snapshot showed.
                    return@addSnapshotListener
                }
                // Runs only while this fragment's name is the stored marker; otherwise the
                // snapshot is discarded and the list is left unchanged.
                if (aFragmentView == "AnimalsProductsCityCategoryFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        // Documents that cannot be mapped to AnimalsProductsLocal are skipped by
                        // return@forEach, and the loop goes on with the next document.
                        val animalsProductsLocal = it.toObject(
                            AnimalsProductsLocal::class.java
                        ) ?: return@forEach
                        // The Firestore document ID is kept as uid and later sent to the seller
                        // screen as "seller".
                        items.add(AnimalsProductsLocalItem(uid, animalsProductsLocal, requireActivity()))
                    }
                    // The full list is delivered on every snapshot, including an empty one, which
                    // clears the rows.
                    onListen(items)
                }
            }

    /**
     * Rebuilds the layout manager, adapter and section on every call instead of updating the
     * existing adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.AnimalsProductsCityCategoryRecyclerView.layoutManager = LinearLayoutManager(activity)
        val rvAdapter = GroupAdapter<GroupieViewHolder>().apply {
            // The new Section is also stored in the field so the latest rows stay reachable after
            // this call.
            animalsProductsCityCategorySection = Section(item)
            add(animalsProductsCityCategorySection!!)
            // Every row in the new adapter shares the single onItemClick listener.
            setOnItemClickListener(onItemClick)
        }
        binding.AnimalsProductsCityCategoryRecyclerView.adapter = rvAdapter
    }

    /**
     * Reacts only to AnimalsProductsLocalItem rows; clicks on any other item type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsProductsLocalItem) {
            // Stays "" when language matches none of the codes below, so the toast is then empty.
            var city: String? = ""
            if (language == "ar") city = item.animalsProductsLocal.ar
            if (language == "en") city = item.animalsProductsLocal.en
            if (language == "es") city = item.animalsProductsLocal.es
            if (language == "fr") city = item.animalsProductsLocal.fr
            if (language == "pt") city = item.animalsProductsLocal.pt
            if (language == "zh") city = item.animalsProductsLocal.zh
            if (language == "hi") city = item.animalsProductsLocal.hi
            if (language == "fa") city = item.animalsProductsLocal.fa
            if (language == "de") city = item.animalsProductsLocal.de
            if (language == "ps") city = item.animalsProductsLocal.ps
            if (language == "tr") city = item.animalsProductsLocal.tr
            if (language == "bn") city = item.animalsProductsLocal.bn
            if (language == "ru") city = item.animalsProductsLocal.ru
            if (language == "ja") city = item.animalsProductsLocal.ja
            if (language == "jv") city = item.animalsProductsLocal.jv
            if (language == "ms") city = item.animalsProductsLocal.ms
            if (language == "pa") city = item.animalsProductsLocal.pa
            if (language == "vi") city = item.animalsProductsLocal.vi
            if (language == "it") city = item.animalsProductsLocal.it
            if (language == "ur") city = item.animalsProductsLocal.ur
            // The code "in" maps to the property ind, not to a property named "in".
            if (language == "in") city = item.animalsProductsLocal.ind
            if (language == "am") city = item.animalsProductsLocal.am
            if (language == "sw") city = item.animalsProductsLocal.sw
            if (language == "ko") city = item.animalsProductsLocal.ko
            if (language == "uk") city = item.animalsProductsLocal.uk
            if (language == "sq") city = item.animalsProductsLocal.sq
            if (language == "pl") city = item.animalsProductsLocal.pl
            if (language == "el") city = item.animalsProductsLocal.el
            if (language == "th") city = item.animalsProductsLocal.th
            if (language == "ta") city = item.animalsProductsLocal.ta
            if (language == "te") city = item.animalsProductsLocal.te
            if (language == "mr") city = item.animalsProductsLocal.mr
            // Shows the row's name in the current language before leaving the screen.
            Toast.makeText(context, city, Toast.LENGTH_SHORT).show()
            // Passes all six incoming arguments unchanged, plus the tapped row's document ID as
            // "seller".
            val bundle = bundleOf(
                "seller" to item.uid,
                "cityList" to arguments?.getString("cityList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "countryList" to arguments?.getString("countryList").toString(),
                "products" to arguments?.getString("products").toString(),
                "productsType" to arguments?.getString("productsType").toString(),
                "productsCategory" to arguments?.getString("productsCategory").toString()

            )
            // Navigates from the clicked row's view, so the navigation controller is looked up
            // from that view's hierarchy.
            view.findNavController().navigate(
                R.id.action_animalsProductsCityCategoryFragment_to_animalsProductsCitySellerFragment,
                bundle
            )
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * any other transport gives false.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // Null when there is no default network; getNetworkCapabilities then returns null, and the
        // check below yields false.
        val activeNetworkInfo = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetworkInfo)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ))
    }

}
