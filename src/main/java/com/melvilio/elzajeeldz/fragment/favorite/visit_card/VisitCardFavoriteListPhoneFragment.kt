/*
 * Keeps the favorite-seller documents under the signed-in user's VisitCardFavorite entry in step
 * with the binding's recycler, shown as FavoriteItem rows. onCreateView replaces any earlier
 * registration with a new snapshot listener that maps documents to items and passes them to
 * initRecyclerView. The callback acts only while the global aFragmentView holds this class's name,
 * which onStart sets. onDestroyView detaches the listener and clears the reference.
 */
package com.melvilio.elzajeeldz.fragment.favorite.visit_card

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentVisitCardFavoriteListBinding
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The "phone" row of the visit-card favourites (VisitCardFavoriteFragment, no arguments): the
 * followed visit-card holders, from users/{me}/VisitCardFavorite/{visitCard}/favorite seller as
 * its sibling VisitCardFavoriteListFragment lists them for the other rows (the caller passes no
 * "visitCard", so, as there, the id is the text "null"). The first commit has no binding or
 * layout of its own for it: it uses the sibling's.
 */
class VisitCardFavoriteListPhoneFragment : Fragment() {

    private lateinit var binding: FragmentVisitCardFavoriteListBinding
    private val db = Firebase.firestore
    private var favoriteRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // This literal must match the one the snapshot callback compares against.
        aFragmentView = "VisitCardFavoriteListPhoneFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Detaching any registration still held first means at most one listener per instance
        // feeds the list.
        favoriteRegistration?.remove()
        favoriteRegistration = favoriteListener(::initRecyclerView)
        binding = FragmentVisitCardFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }

    /**
     * A signed-in Firebase user is needed: currentUser is dereferenced with !! when the path is
     * built.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
            .collection("VisitCardFavorite").document(arguments?.getString("visitCard").toString())
            .collection("favorite seller").addSnapshotListener { snapshot, e ->
                if (e != null) Log.w("error db", "listen failed", e)
                // Errors are logged and dropped, and so are snapshots that arrive while another
                // screen's name is in aFragmentView.
                if (e != null || aFragmentView != "VisitCardFavoriteListPhoneFragment") return@addSnapshotListener
                // A null snapshot ends the callback; documents that toObject cannot map to
                // Favorite are left out by mapNotNull.
                onListen((snapshot ?: return@addSnapshotListener).documents.mapNotNull { document ->
                    document.toObject(Favorite::class.java)?.let { FavoriteItem(document.id, it, requireActivity()) }
                })
            }

    /**
     * Each snapshot installs a new layout manager and adapter, so the list is rebuilt in full
     * every time.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.favoriteVisitCardListRecycler.layoutManager = LinearLayoutManager(activity)
        binding.favoriteVisitCardListRecycler.adapter = GroupAdapter<GroupieViewHolder>().apply { add(Section(items)) }
    }
}
