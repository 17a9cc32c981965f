/*
 * Shows a followed seller's kitchen types by merging the results of two Firestore snapshot
 * listeners into one RecyclerView. Both listeners are registered in onCreateView, one per
 * subcollection. Each delivery replaces only its own cached list, then the whole list is rebuilt
 * as chefs followed by restaurants. Callbacks are ignored unless the global aFragmentView still
 * holds the value that onStart writes. onDestroyView removes every registration, so the listeners
 * stop when the view goes away.
 */
package com.melvilio.elzajeeldz.fragment.favorite.kitchen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListKitchenFavoriteBinding
import com.melvilio.elzajeeldz.model.kitchen.add.MyListTypeKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListTypeKitchenItem

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A followed kitchen seller's kitchen types: users/{currentSellerId}/kitchen/{kitchen}/kitchenChefs
 * and .../kitchenRestaurant, where AddKitchenChefsFragment and AddKitchenRestaurantFragment write
 * them (as MyKitchenChefsFragment and MyKitchenRestaurantFragment list them for their owner).
 * Opened by the long press of KitchenFavoriteListFragment with "kitchen" and "currentSellerId".
 * The first commit's binding holds only its FrameLayout, so the list is added to that root here.
 */
class ListKitchenFavoriteFragment : Fragment() {

    private lateinit var binding: FragmentListKitchenFavoriteBinding
    private lateinit var recycler: RecyclerView
    private val db = Firebase.firestore
    /**
     * Each listener overwrites only its own cache, so every render combines it with the other
     * source's latest result. Both start empty, so the first render holds only one part: with 2
     * chefs arriving first and then 3 restaurants, the list shows 2 items, then 5.
     */
    private var chefs: List<Item> = emptyList()
    private var restaurants: List<Item> = emptyList()
    /**
     * Holds both registrations so that onDestroyView can detach them together.
     */
    private val registrations = mutableListOf<ListenerRegistration>()

    override fun onStart() {
        super.onStart()
        // Every snapshot callback checks this global marker, so another screen that overwrites it
        // makes this fragment's listeners drop their results.
        aFragmentView = "ListKitchenFavoriteFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callbacks use recycler, which is assigned later in this same call, before any
        // snapshot is delivered to the fragment.
        registrations += kitchenListener("kitchenChefs") { chefs = it; initRecyclerView(chefs + restaurants) }
        registrations += kitchenListener("kitchenRestaurant") { restaurants = it; initRecyclerView(chefs + restaurants) }
        binding = FragmentListKitchenFavoriteBinding.inflate(inflater, container, false)
        recycler = RecyclerView(inflater.context)
        binding.root.addView(recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing after removal keeps a recreated view from removing stale registrations again
        // and stops the list from growing with each view.
        registrations.forEach { it.remove() }
        registrations.clear()
        super.onDestroyView()
    }

    /**
     * Builds the path users/{currentSellerId}/kitchen/{kitchen}/{kind}. A missing argument becomes
     * the literal id "null" through toString on a null String.
     */
    private fun kitchenListener(kind: String, onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("kitchen").document(arguments?.getString("kitchen").toString())
            .collection(kind).addSnapshotListener { snapshot, e ->
                if (e != null || aFragmentView != "ListKitchenFavoriteFragment") return@addSnapshotListener
                // A null snapshot is skipped. Documents that toObject cannot map are dropped by
                // mapNotNull, so they never reach the list.
                onListen((snapshot ?: return@addSnapshotListener).documents.mapNotNull { document ->
                    document.toObject(MyListTypeKitchen::class.java)?.let { MyListTypeKitchenItem(document.id, it, requireActivity()) }
                })
            }

    /**
     * Builds a new adapter and Section on every call, which replaces the whole list rather than
     * updating it item by item.
     */
    fun initRecyclerView(items: List<Item>) {
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = GroupAdapter<GroupieViewHolder>().apply { add(Section(items)) }
    }
}
