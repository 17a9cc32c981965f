/*
 * Shows the "associations" subcollection of the user document named by the "currentSellerId"
 * argument as a live list. The list reloads each time Firestore sends a snapshot. onCreateView
 * registers the snapshot listener and onDestroyView removes it, so updates only arrive while a
 * view exists. Each snapshot is turned into ListAssociationsItem rows, and initRecyclerView
 * installs them in a fresh adapter. Tapping a row shows the text for the current language in a
 * Toast, and back navigation passes the "associations" argument on to the next destination.
 */
package com.melvilio.elzajeeldz.fragment.favorite.associations

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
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
import com.melvilio.elzajeeldz.databinding.FragmentListAssociationsFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.associations.AddAssociations
import com.melvilio.elzajeeldz.recyclerview.associations.ListAssociationsItem

class ListAssociationsFavoriteFragment : Fragment() {

    private lateinit var binding: FragmentListAssociationsFavoriteBinding
    private val db = Firebase.firestore
    /**
     * Holds the Section built by the most recent initRecyclerView call; each new snapshot replaces
     * it.
     */
    private var addAssociationsSection: Section? = null
    /**
     * Handle for the active Firestore listener; it is kept so the listener can be removed when the
     * view is destroyed.
     */
    private var associationsRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Sets the global marker that the snapshot callback checks, so snapshots are only handled
        // while this fragment is the current one.
        aFragmentView = "ListAssociationsFavoriteFragment"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it with the view, so a stale view never
        // intercepts the back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle().apply {
                // If the argument is missing, toString() turns the null into the text "null"
                // instead of leaving the key out.
                putString("associations", arguments?.getString("associations").toString())
            }
            view.findNavController().navigate(R.id.action_listAssociationsFavoriteFragment_to_associationsFavoriteListFragment, bundle)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes any earlier listener before adding a new one, so a recreated view never has two
        // listeners filling the list.
        associationsRegistration?.remove()
        associationsRegistration = associationsListener(::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentListAssociationsFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        associationsRegistration?.remove()
        associationsRegistration = null
        super.onDestroyView()
    }


    private fun associationsListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Path is users/{currentSellerId}/associations; a missing id argument becomes the document
        // id "null".
        return db.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("associations").addSnapshotListener { snapshot, e ->
            if (e != null)
                // On an error the snapshot is dropped, and the list keeps whatever it last showed.
                return@addSnapshotListener
            // Checking isAdded matters because requireActivity() below throws if the fragment is
            // not attached to an activity.
            if (aFragmentView == "ListAssociationsFavoriteFragment" && isAdded) {
                val items = mutableListOf<Item>()
                val documents = (snapshot ?: return@addSnapshotListener).documents
                documents.forEach {
                    val id = it.id
                    // Documents that toObject cannot map to AddAssociations (null result) are
                    // skipped rather than failing the whole list.
                    val addAssociations = it.toObject(AddAssociations::class.java) ?: return@forEach
                    items.add(ListAssociationsItem(id, addAssociations, requireActivity()))
                }
                // The callback always gets the full current collection, not just the changes, so
                // the whole list is rebuilt.
                onListen(items)
            }
        }
    }


    /**
     * Each call creates a new layout manager, Section and GroupAdapter and replaces the old
     * adapter, so the previous rows are discarded.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.listAssociationsFavoriteRecycler.apply {
            layoutManager = LinearLayoutManager(this@ListAssociationsFavoriteFragment.activity)
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                addAssociationsSection = Section(item)
                add(addAssociationsSection!!)
                setOnItemClickListener(onItemClick)
            }
            this.adapter = adapter
        }
    }


    /**
     * Picks the AddAssociations field whose name matches the global language code. Each line
     * overwrites text only when its code matches, so "fr" yields the fr field. The code "in" reads
     * the ind field, and a code not listed leaves text at its initial value.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is ListAssociationsItem) {
            val addAssociationsRecycler = item.addAssociations
            var text = ""
            text = if (language == "ar") addAssociationsRecycler.ar else text
            text = if (language == "en") addAssociationsRecycler.en else text
            text = if (language == "es") addAssociationsRecycler.es else text
            text = if (language == "fr") addAssociationsRecycler.fr else text
            text = if (language == "pt") addAssociationsRecycler.pt else text
            text = if (language == "zh") addAssociationsRecycler.zh else text
            text = if (language == "hi") addAssociationsRecycler.hi else text
            text = if (language == "fa") addAssociationsRecycler.fa else text
            text = if (language == "de") addAssociationsRecycler.de else text
            text = if (language == "ps") addAssociationsRecycler.ps else text
            text = if (language == "tr") addAssociationsRecycler.tr else text
            text = if (language == "bn") addAssociationsRecycler.bn else text
            text = if (language == "ru") addAssociationsRecycler.ru else text
            text = if (language == "ja") addAssociationsRecycler.ja else text
            text = if (language == "jv") addAssociationsRecycler.jv else text
            text = if (language == "ms") addAssociationsRecycler.ms else text
            text = if (language == "pa") addAssociationsRecycler.pa else text
            text = if (language == "vi") addAssociationsRecycler.vi else text
            text = if (language == "it") addAssociationsRecycler.it else text
            text = if (language == "ur") addAssociationsRecycler.ur else text
            text = if (language == "ur") addAssociationsRecycler.ur else text
            text = if (language == "in") addAssociationsRecycler.ind else text
            text = if (language == "am") addAssociationsRecycler.am else text
            text = if (language == "sw") addAssociationsRecycler.sw else text
            text = if (language == "ko") addAssociationsRecycler.ko else text
            text = if (language == "uk") addAssociationsRecycler.uk else text
            text = if (language == "sq") addAssociationsRecycler.sq else text
            text = if (language == "pl") addAssociationsRecycler.pl else text
            text = if (language == "el") addAssociationsRecycler.el else text
            text = if (language == "th") addAssociationsRecycler.th else text
            text = if (language == "ta") addAssociationsRecycler.ta else text
            text = if (language == "te") addAssociationsRecycler.te else text
            text = if (language == "mr") addAssociationsRecycler.mr else text
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, because getNetworkCapabilities then yields
     * null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
