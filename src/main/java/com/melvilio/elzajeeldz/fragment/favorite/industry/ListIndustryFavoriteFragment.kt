/*
 * Lists the documents at a followed seller's nested Firestore path as Groupie rows, rebuilding a
 * code-created RecyclerView on every snapshot. onCreateView registers the listener, inflates the
 * binding and appends the RecyclerView to its root. onDestroyView removes the registration.
 * Snapshots are ignored unless the shared aFragmentView still holds the name set in onStart.
 */
package com.melvilio.elzajeeldz.fragment.favorite.industry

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
import com.melvilio.elzajeeldz.databinding.FragmentListIndustryFavoriteBinding
import com.melvilio.elzajeeldz.model.industry.IndustryList
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryListItem

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A followed industry seller's listings: users/{currentSellerId}/industry/{industry}/industry, as
 * the other areas' List*FavoriteFragment list a seller's documents of their area. Opened by the
 * long press of IndustryFavoriteListFragment with "industry" and "currentSellerId". The first
 * commit's binding holds only its FrameLayout, so the list is added to that root here.
 */
class ListIndustryFavoriteFragment : Fragment() {

    private lateinit var binding: FragmentListIndustryFavoriteBinding
    private lateinit var recycler: RecyclerView
    private val db = Firebase.firestore
    private var industryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        aFragmentView = "ListIndustryFavoriteFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before recycler exists. Snapshots are delivered asynchronously after
        // onCreateView returns, so recycler is assigned by the time initRecyclerView runs.
        industryRegistration = industryListener(::initRecyclerView)
        binding = FragmentListIndustryFavoriteBinding.inflate(inflater, container, false)
        // Created in code and added to the root at full width and height, because the list is not
        // part of the inflated layout.
        recycler = RecyclerView(inflater.context)
        binding.root.addView(recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return binding.root
    }

    override fun onDestroyView() {
        industryRegistration?.remove()
        industryRegistration = null
        super.onDestroyView()
    }

    /**
     * A missing argument becomes the literal string "null" through toString(), so the query then
     * targets a document with that id instead of failing.
     */
    private fun industryListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("industry").document(arguments?.getString("industry").toString())
            .collection("industry").addSnapshotListener { snapshot, e ->
                if (e != null || aFragmentView != "ListIndustryFavoriteFragment") return@addSnapshotListener
                // mapNotNull drops documents that toObject cannot convert. An empty collection
                // yields an empty list, which clears the rows.
                onListen((snapshot ?: return@addSnapshotListener).documents.mapNotNull { document ->
                    document.toObject(IndustryList::class.java)?.let { IndustryListItem(document.id, it, requireActivity()) }
                })
            }

    /**
     * Replaces the layout manager and adapter on every snapshot, so earlier rows and the scroll
     * position are discarded.
     */
    fun initRecyclerView(items: List<Item>) {
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = GroupAdapter<GroupieViewHolder>().apply { add(Section(items)) }
    }
}
