/*
 * Lists the documents of one followed marketplace through a single Firestore snapshot listener.
 * The listener is registered in onCreateView, and its results feed initRecyclerView directly. Each
 * snapshot maps its documents to MarketplaceListItem and replaces the shown list. Results arrive
 * only while the global aFragmentView matches the value set in onStart. The registration is
 * removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.favorite.marketplace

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
import com.melvilio.elzajeeldz.databinding.FragmentListMarketplaceFavoriteBinding
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceList
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceListItem

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A followed marketplace seller's listings: users/{currentSellerId}/marketplace/{marketplace}/
 * marketplace, as the other areas' List*FavoriteFragment list a seller's documents of their area
 * (the first commit writes no such document: it has no marketplace add form). Opened by the long
 * press of MarketplaceFavoriteListFragment with "marketplace" and "currentSellerId". The first
 * commit's binding holds only its FrameLayout, so the list is added to that root here.
 */
class ListMarketplaceFavoriteFragment : Fragment() {

    private lateinit var binding: FragmentListMarketplaceFavoriteBinding
    private lateinit var recycler: RecyclerView
    private val db = Firebase.firestore
    /**
     * Null while no view exists. onCreateView sets it and onDestroyView clears it.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The listener compares against this exact string, so any other screen that writes the
        // global silences this fragment's updates.
        aFragmentView = "ListMarketplaceFavoriteFragment"
    }

    override fun onDestroyView() {
        // Detaches the listener so that later snapshots cannot reach a destroyed view or a
        // recycler from an earlier view.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before recycler is assigned below. Delivery happens after this call has
        // returned, when recycler already exists.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentListMarketplaceFavoriteBinding.inflate(inflater, container, false)
        recycler = RecyclerView(inflater.context)
        binding.root.addView(recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return binding.root
    }

    /**
     * Listens on users/{currentSellerId}/marketplace/{marketplace}/marketplace. A missing argument
     * turns into the literal document id "null" through toString.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("marketplace").document(arguments?.getString("marketplace").toString())
            .collection("marketplace").addSnapshotListener { snapshot, e ->
                if (e != null || aFragmentView != "ListMarketplaceFavoriteFragment") return@addSnapshotListener
                // A null snapshot or an error leaves the current list in place. Documents that
                // fail toObject are dropped by mapNotNull.
                onListen((snapshot ?: return@addSnapshotListener).documents.mapNotNull { document ->
                    document.toObject(MarketplaceList::class.java)?.let { MarketplaceListItem(document.id, it, requireActivity()) }
                })
            }

    /**
     * Every call installs a fresh adapter holding one Section, so each snapshot redraws the full
     * list.
     */
    fun initRecyclerView(items: List<Item>) {
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = GroupAdapter<GroupieViewHolder>().apply { add(Section(items)) }
    }
}
