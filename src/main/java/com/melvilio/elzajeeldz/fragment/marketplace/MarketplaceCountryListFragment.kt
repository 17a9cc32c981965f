/*
 * Shows a live list of the companies stored under
 * maps/{countryList}/marketplace/{marketplace}/marketplace/{marketplaceType}/marketplace/{marketplaceCategory}/Company,
 * with every path segment taken from the fragment's arguments. onCreateView registers a Firestore
 * snapshot listener, and onDestroyView removes it. For each snapshot the callback turns the
 * documents into MarketplaceListItems and hands them to initRecyclerView. It does so only while
 * the shared aFragmentView value, set in onStart, still names this screen and the activity's
 * package name equals productNext. A tap copies the incoming arguments, adds the chosen company's
 * id and opens the products screen. The back button returns to the country screen with the
 * arguments unchanged.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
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
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCountryListBinding
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceList
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceListItem

/**
 * The stores of a marketplace category in one country (MarketplaceCountryFragment's "Store"
 * button), the country-level sibling of MarketplaceStateListFragment and MarketplaceCityListFragment.
 */
class MarketplaceCountryListFragment : Fragment() {
    private lateinit var binding: FragmentMarketplaceCountryListBinding
    /**
     * Held so that onDestroyView can stop the listener; it is null once the listener is removed.
     */
    private var countryRegistration: ListenerRegistration? = null
    private val db = Firebase.firestore
    /**
     * animalsControl and productNext are lateinit and are assigned only inside countryListener,
     * which runs before the snapshot callback can read productNext.
     */
    private lateinit var animalsControl: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var productNext: String
    private lateinit var countrySection: Section

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares against this exact string, so updates are ignored while
        // another screen has overwritten aFragmentView.
        aFragmentView = "MarketplaceCountryListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. It replaces
        // the default back behaviour and passes the same arguments back to the country screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(
                R.id.action_marketplaceCountryListFragment_to_marketplaceCountryFragment, arguments
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is registered before binding is inflated. Its callbacks arrive later, after
        // onCreateView has returned and binding is set.
        countryRegistration = countryListener(this::initRecyclerView)
        binding = FragmentMarketplaceCountryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener here keeps callbacks from reaching a binding whose view is gone. A
        // repeat call finds null and does nothing.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // A missing argument becomes the text "null" through toString on a null String. The path
        // then names a document called "null", so the list is empty unless such a document exists.
        val country = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("marketplace")
            .document(arguments?.getString("marketplace").toString()).collection("marketplace")
            .document(arguments?.getString("marketplaceType").toString()).collection("marketplace")
            .document(arguments?.getString("marketplaceCategory").toString()).collection("Company")
        return country.addSnapshotListener { value, error ->
            if (error != null) {
                Log.w("error db", "listen failed", error)
                // On error no list is delivered, so the recycler keeps whatever it last showed.
                return@addSnapshotListener
            }
            if (aFragmentView == "MarketplaceCountryListFragment") {
                if (requireActivity().packageName == productNext) {
                    val list = ArrayList<Item>()
                    (value ?: return@addSnapshotListener).documents.forEach {
                        // Documents that map to null are skipped, so the list can be shorter than
                        // the snapshot.
                        val merchant = it.toObject(MarketplaceList::class.java)
                        if (merchant != null) {
                            list.add(MarketplaceListItem(it.id, merchant, requireActivity()))
                        }
                    }
                    onListen(list)
                }
            }
        }
    }

    /**
     * Runs for every snapshot. Each call builds a fresh adapter and Section from the whole list
     * and sets a new layout manager, so the shown items always match the latest snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.marketplaceCountryListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /** A tap shows the store's name and opens its products, as in the state and city lists. */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MarketplaceListItem) {
            Toast.makeText(context, item.marketplaceList.name, Toast.LENGTH_SHORT).show()
            // Copying the arguments keeps the path keys that the products screen needs.
            // marketplaceList carries the tapped document's id, and marketplaceBac records which
            // screen the user came from.
            val bundle = Bundle(arguments).apply {
                putString("marketplaceBac", "MarketplaceCountryListFragment")
                putString("marketplaceList", item.uid)
            }
            view.findNavController().navigate(
                R.id.action_marketplaceCountryListFragment_to_marketplaceCountryProductsFragment, bundle
            )
        }
    }
}
