/*
 * Keeps a RecyclerView, built in code and added to the inflated binding's root, in step with the
 * InformationExperience entries of the user named by the "currentSellerId" argument. onCreateView
 * starts a Firestore snapshot listener, and every snapshot is mapped to Groupie items and passed
 * to initRecyclerView. The callback acts only while the global aFragmentView holds this class's
 * name, which onStart sets. onDestroyView detaches the listener, so no snapshot reaches a
 * destroyed view.
 */
package com.melvilio.elzajeeldz.fragment.favorite.visit_card

import android.os.Bundle
import android.util.Log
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
import com.melvilio.elzajeeldz.databinding.FragmentListVisitCardFavoriteBinding
import com.melvilio.elzajeeldz.model.visit_card.AddInformationExperience
import com.melvilio.elzajeeldz.recyclerview.visit_card.AddInformationExperienceItem

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A followed visit-card holder's card: the experiences (company, sector, job, dates) that
 * AddInformationExperienceVisitCardFragment writes to users/{currentSellerId}/InformationExperience,
 * the visit-card entries of a user that the first commit lists with a row of their own. Opened by
 * the long press of VisitCardFavoriteListFragment with "visitCard" and "currentSellerId". The first
 * commit's binding holds only its FrameLayout, so the list is added to that root here.
 */
class ListVisitCardFavoriteFragment : Fragment() {

    private lateinit var binding: FragmentListVisitCardFavoriteBinding
    private lateinit var recycler: RecyclerView
    private val db = Firebase.firestore
    /**
     * Kept so onDestroyView can detach the listener; null whenever none is attached.
     */
    private var experienceRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        experienceRegistration?.remove()
        experienceRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares against this exact string, so the two literals must stay
        // identical.
        aFragmentView = "ListVisitCardFavoriteFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before the recycler exists, which relies on Firestore
        // delivering snapshots later, never inside this call.
        experienceRegistration = experienceListener(::initRecyclerView)
        binding = FragmentListVisitCardFavoriteBinding.inflate(inflater, container, false)
        recycler = RecyclerView(inflater.context)
        // The two-int addView overload sets width and height, so the list fills the binding's
        // root.
        binding.root.addView(recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return binding.root
    }

    /**
     * A missing "currentSellerId" argument becomes the text "null" through toString, so the
     * listener then watches users/null.
     */
    private fun experienceListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("InformationExperience").addSnapshotListener { snapshot, e ->
                if (e != null) Log.w("error db", "listen failed", e)
                // Errors are logged and dropped, and so is any snapshot that arrives while another
                // screen's name is in aFragmentView.
                if (e != null || aFragmentView != "ListVisitCardFavoriteFragment") return@addSnapshotListener
                // A null snapshot ends the callback; documents that toObject cannot map yield null
                // and are left out by mapNotNull.
                onListen((snapshot ?: return@addSnapshotListener).documents.mapNotNull { document ->
                    document.toObject(AddInformationExperience::class.java)?.let { AddInformationExperienceItem(document.id, it, requireActivity()) }
                })
            }

    /**
     * Each snapshot builds a new layout manager and adapter, so the whole list is redrawn rather
     * than diffed.
     */
    fun initRecyclerView(items: List<Item>) {
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = GroupAdapter<GroupieViewHolder>().apply { add(Section(items)) }
    }
}
