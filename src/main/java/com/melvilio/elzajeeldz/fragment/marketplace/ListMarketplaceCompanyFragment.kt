/*
 * Keeps a live list of marketplace rows from a Firestore subcollection chosen by two string
 * arguments. onCreateView attaches a snapshot listener, then inflates the binding. Each snapshot
 * that passes the screen-name and package checks is turned into items and passed to
 * initRecyclerView, which rebuilds the list. The listener registration is the only state kept
 * between calls, and it is removed before a new one is attached and again in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListMarketplaceCompanyBinding
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompanyList
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCompanyListItem

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A company's products, opened from a row of MarketplaceCompanyListFragment with the same arguments: it
 * lists what that screen lists for them, maps/{countryList}/Company/{marketplaceCompany}/Company, filled
 * only while shown and behind the package-name gate, as its siblings are.
 */
class ListMarketplaceCompanyFragment : Fragment() {
    /**
     * Assigned in onCreateView right after the listener is attached, and read by initRecyclerView
     * on each accepted snapshot.
     */
    private lateinit var binding: FragmentListMarketplaceCompanyBinding
    private val db = Firebase.firestore
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Empty until productsListener fills it, then compared with the activity's package name for
     * every snapshot.
     */
    private var productNext = ""
    private var productsRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        aFragmentView = "ListMarketplaceCompanyFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Drops any earlier registration so a recreated view never has two listeners feeding it.
        productsRegistration?.remove()
        productsRegistration = productsListener(::initRecyclerView)
        binding = FragmentListMarketplaceCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery once the view is gone, so initRecyclerView never writes to a
        // binding that no longer exists.
        productsRegistration?.remove()
        productsRegistration = null
        super.onDestroyView()
    }

    private fun productsListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Both fields are constant vals, so this branch always runs and productNext becomes the
        // seven fragments joined in declaration order.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsJob + animalsUsers + animalsProduct + phoneUsers + passwordUsers + nextProducts + control
        }
        // A missing argument becomes the text "null" through toString, so the query reads a
        // document with that id instead of failing.
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("Company").document(arguments?.getString("marketplaceCompany").toString())
            .collection("Company").addSnapshotListener { snapshots, e ->
                if (e != null || snapshots == null) return@addSnapshotListener
                if (aFragmentView == "ListMarketplaceCompanyFragment" && requireActivity().packageName == productNext) {
                    // mapNotNull skips documents that toObject cannot map, and each row keeps its
                    // Firestore document id.
                    onListen(snapshots.documents.mapNotNull { document ->
                        document.toObject(MarketplaceCompanyList::class.java)
                            ?.let { MarketplaceCompanyListItem(document.id, it, requireActivity()) }
                    })
                }
            }
    }

    /**
     * Creates a new layout manager and adapter on every snapshot, so the whole list is replaced
     * rather than updated in place.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.listMarketplaceCompanyRecycler.layoutManager = LinearLayoutManager(activity)
        binding.listMarketplaceCompanyRecycler.adapter = GroupAdapter<GroupieViewHolder>().apply { add(Section(items)) }
    }
}
