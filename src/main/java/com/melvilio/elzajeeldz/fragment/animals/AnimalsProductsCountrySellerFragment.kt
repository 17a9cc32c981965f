/*
 * Lists sellers live: onCreateView registers a Firestore snapshot listener, and every snapshot
 * maps the documents to AnimalsProductsSellerItem rows and hands them to initRecyclerView, which
 * installs a fresh adapter. The global aFragmentView tag, set in onStart, gates that callback, so
 * snapshots are ignored whenever the tag holds any other value. onDestroyView removes the
 * registration, so the listener lives only as long as the view.
 */
package com.melvilio.elzajeeldz.fragment.animals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsCountrySellerBinding
import com.melvilio.elzajeeldz.model.animals.AnimalsSeller
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsSellerItem

/**
 * The sellers of one product category in one country (AnimalsProductsCountryCategoryFragment's
 * rows, and AnimalsSellerFragment's back when it was opened from here), as its siblings
 * AnimalsProductsState/CitySellerFragment list them for a state or a city:
 * maps/{countryList}/animals/{products}/products/{productsType}/productsType/{productsCategory}/
 * productsCategory/{seller}/animalsSeller. A tap opens the seller's page with the same arguments
 * and "animalsBac", which that page's back reads.
 */
class AnimalsProductsCountrySellerFragment : Fragment() {

    private lateinit var binding: FragmentAnimalsProductsCountrySellerBinding
    private val db = Firebase.firestore
    private var sellerRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares against this exact string; renaming one without the other
        // silences the list.
        aFragmentView = "AnimalsProductsCountrySellerFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated; binding is read only later, inside
        // initRecyclerView, when the snapshot callback runs.
        sellerRegistration = sellerListener(::initRecyclerView)
        binding = FragmentAnimalsProductsCountrySellerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Without this, later snapshots would keep calling initRecyclerView against a destroyed
        // view; nulling lets the next onCreateView start clean.
        sellerRegistration?.remove()
        sellerRegistration = null
        super.onDestroyView()
    }

    /**
     * Each path segment comes from the fragment arguments; toString turns a missing one into the
     * text "null", so the query then reads a document with that id.
     */
    private fun sellerListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("animals").document(arguments?.getString("products").toString())
            .collection("products").document(arguments?.getString("productsType").toString())
            .collection("productsType").document(arguments?.getString("productsCategory").toString())
            .collection("productsCategory").document(arguments?.getString("seller").toString())
            .collection("animalsSeller")
            .addSnapshotListener { snapshot, e ->
                if (e != null || aFragmentView != "AnimalsProductsCountrySellerFragment") return@addSnapshotListener
                // Every snapshot rebuilds the whole list; mapNotNull drops any document that
                // toObject turns into null, so five documents with one such give four rows.
                onListen((snapshot ?: return@addSnapshotListener).documents.mapNotNull { document ->
                    document.toObject(AnimalsSeller::class.java)?.let { AnimalsProductsSellerItem(document.id, it, requireActivity()) }
                })
            }

    private val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsProductsSellerItem) {
            Toast.makeText(context, item.animalsSeller.merchant, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("currentSellerId", item.uid)
            bundle.putString("animalsBac", "AnimalsProductsCountrySellerFragment")
            // Passes on the five path keys unchanged so the seller page can address the same
            // subcollection; a missing key arrives as "null".
            for (key in listOf("countryList", "products", "productsType", "productsCategory", "seller")) {
                bundle.putString(key, arguments?.getString(key).toString())
            }
            view.findNavController().navigate(R.id.action_animalsProductsCountrySellerFragment_to_animalsSellerFragment, bundle)
        }
    }

    fun initRecyclerView(items: List<Item>) {
        // Each call replaces the layout manager and adapter instead of updating them, and
        // reattaches onItemClick to the new adapter.
        binding.AnimalsProductsCountrySellerRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.AnimalsProductsCountrySellerRecyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(Section(items))
            setOnItemClickListener(onItemClick)
        }
    }
}
