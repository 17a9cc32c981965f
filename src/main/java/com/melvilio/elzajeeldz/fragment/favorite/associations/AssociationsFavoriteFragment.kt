/*
 * Shows the Firestore "associations" collection as a clickable list and opens a detail list for
 * the item tapped. onCreateView registers a snapshot listener whose converted items go to
 * initRecyclerView, and onDestroyView removes that listener. Each snapshot is used only while the
 * shared aFragmentView value names this fragment, which onStart sets, and only when the running
 * package name matches productNext. A tap shows the item's name in the shared language as a toast,
 * then navigates with the item's document id. onStart also reads the signed-in user's UsersJobAdd
 * document and keeps its associations value.
 */
package com.melvilio.elzajeeldz.fragment.favorite.associations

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.associations.Associations
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsItem

class AssociationsFavoriteFragment : Fragment() {

    /**
     * Assigned in onCreateView, after the listener is registered. Firestore delivers snapshot
     * callbacks asynchronously on the main thread, so it is set before initRecyclerView can read
     * it.
     */
    private lateinit var binding : FragmentAssociationsFavoriteBinding

    /**
     * Used for the associations listener. firestoreInstance serves the user lookup, and both
     * return the same default FirebaseFirestore instance.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * These fragments are joined in marketplaceListener into animalsControl and productNext, which
     * each snapshot checks against the running package name.
     */
    private val animalsJob ="com"
    private val animalsUsers =".zaj"
    private val animalsProduct ="eel"
    private val phoneUsers ="soo"
    private val passwordUsers ="ks.el"
    private val nextProducts ="zajee"
    private val control ="ldz"
    private lateinit var animalsControl : String
    private lateinit var productNext : String

    /**
     * Stays 0 until getUsersJobAdd succeeds. It is left unchanged if the user document is missing
     * or the read fails.
     */
    private var associations = 0

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares against this shared value, so snapshots are ignored while
        // another screen has set it to its own name.
        aFragmentView = "AssociationsFavoriteFragment"
        getUsersJobAdd { item ->
            associations = item.associations
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. While it is
        // active, Back goes to the home favorites screen instead of popping the back stack.
        requireActivity()
            .onBackPressedDispatcher.addCallback(
                viewLifecycleOwner)
        {
            view.findNavController().navigate(R.id.action_associationsFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    /**
     * Points at the Section added by the latest initRecyclerView call and is replaced on every
     * snapshot.
     */
    private var countrySection: Section? = null

    private var marketplaceRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Stops snapshot delivery once the view is gone, because the callback calls
        // requireActivity and fills the binding's RecyclerView.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Registered before the binding exists. The registration is kept so onDestroyView can
        // remove it.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)

        binding = FragmentAssociationsFavoriteBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Builds the expected package name; snapshots are only handled when it matches the running app
        animalsControl = animalsJob+animalsUsers+animalsProduct
        if (phoneUsers=="soo"
            &&
            nextProducts=="zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Listens to the whole collection, so any add, change or delete sends a full new snapshot
        // and rebuilds the list.
        return firestoreInstantiate.collection("associations")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On error the snapshot is skipped and the current list stays on screen.
                    Log.w("AssociationsFavorite", "associations query failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                if (aFragmentView=="AssociationsFavoriteFragment") {
                    val packageName = requireActivity().packageName
                    if (packageName== productNext) {
                        val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id, not a field, becomes the item's uid and later the
                            // navigation argument.
                            val uid = it.id
                            it.toObject(Associations::class.java)?.let { documentSnapshot ->
                                items.add(
                                    AssociationsItem(
                                        uid,
                                        documentSnapshot,
                                        requireActivity() as Context
                                    )
                                )
                            }
                        }
                        // Called even with an empty list, which leaves an empty RecyclerView.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Lazy, so one listener instance is shared by every adapter that initRecyclerView creates.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is AssociationsItem) {
                // Each check compares with a different code, so at most one branch sets text. An
                // unmatched language leaves it empty and the toast shows no text.
                var text = ""
                if (language == "ar") {
                    text = item.associations.ar
                }
                if (language == "en") {
                    text = item.associations.en
                }
                if (language == "es") {
                    text = item.associations.es
                }
                if (language == "fr") {
                    text = item.associations.fr
                }
                if (language == "pt") {
                    text = item.associations.pt
                }
                if (language == "zh") {
                    text = item.associations.zh
                }
                if (language == "hi") {
                    text = item.associations.hi
                }
                if (language == "fa") {
                    text = item.associations.fa
                }
                if (language == "de") {
                    text = item.associations.de
                }
                if (language == "ps") {
                    text = item.associations.ps
                }
                if (language == "tr") {
                    text = item.associations.tr
                }
                if (language == "bn") {
                    text = item.associations.bn
                }
                if (language == "ru") {
                    text = item.associations.ru
                }
                if (language == "ja") {
                    text = item.associations.ja
                }
                if (language == "jv") {
                    text = item.associations.jv
                }
                if (language == "ms") {
                    text = item.associations.ms
                }
                if (language == "pa") {
                    text = item.associations.pa
                }
                if (language == "vi") {
                    text = item.associations.vi
                }
                if (language == "it") {
                    text = item.associations.it
                }
                if (language == "ur") {
                    text = item.associations.ur
                }
                // The "in" code reads the ind field, not a field named after the code.
                if (language == "in") {
                    text = item.associations.ind
                }
                if (language == "am") {
                    text = item.associations.am
                }
                if (language == "sw") {
                    text = item.associations.sw
                }
                if (language == "ko") {
                    text = item.associations.ko
                }
                if (language == "uk") {
                    text = item.associations.uk
                }
                if (language == "sq") {
                    text = item.associations.sq
                }
                if (language == "pl") {
                    text = item.associations.pl
                }
                if (language == "el") {
                    text = item.associations.el
                }
                if (language == "th") {
                    text = item.associations.th
                }
                if (language == "ta") {
                    text = item.associations.ta
                }
                if (language == "te") {
                    text = item.associations.te
                }
                if (language == "mr") {
                    text = item.associations.mr
                }
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                // The list fragment receives the tapped document's id under the "associations"
                // key.
                val bundle = Bundle()
                bundle.putString("associations", item.uid)
                view.findNavController().navigate(
                    R.id.action_associationsFavoriteFragment_to_associationsFavoriteListFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the old ones. Each
     * snapshot therefore replaces the whole list and resets scrolling.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.associationsFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Reports true only when the active network has cellular, Wi-Fi or Ethernet transport. It
     * returns false when there is no active network or no capabilities for it. A detached fragment
     * has a null context, and the cast then throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {

                return true
            }
        }
        return false
    }

    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // Builds the path from the current user's uid. The result is passed on only if the
        // document converts to UsersJobAdd.
        firestoreInstance
            .document(
                "users" +
                        "/" +
                        FirebaseAuth.getInstance().currentUser?.uid
            )
            .get()
            .addOnSuccessListener {
                // A missing document converts to null and returns without calling onComplete.
                // Failures have no listener, so the caller's callback simply never runs.
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }
}
