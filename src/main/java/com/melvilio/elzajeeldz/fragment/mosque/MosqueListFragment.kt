/*
 * Shows the mosque documents stored under one user document in Firestore as a clickable list,
 * titles the action bar from that user document, and handles the Back button. onCreateView starts
 * a snapshot listener whose callback, initRecyclerView, rebuilds the list on each change, and
 * onDestroyView removes that listener. The snapshot callback only builds items while the shared
 * aFragmentView value equals "MosqueListFragment", which onStart sets. Every screen change
 * forwards the incoming argument strings, and the "mosqueBacList" argument names the screen that
 * Back should return to.
 */
package com.melvilio.elzajeeldz.fragment.mosque

import android.content.ContentValues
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMosqueListBinding
import com.melvilio.elzajeeldz.model.mosque.MosqueList
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueListItem

class MosqueListFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView each time a snapshot arrives.
     */
    private lateinit var binding: FragmentMosqueListBinding

    private val db = Firebase.firestore

    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the latest list.
     */
    private var mosqueListSection: Section? = null

    /**
     * Kept so onDestroyView can stop the listener; it is null whenever no view exists.
     */
    private var mosqueListRegistration: ListenerRegistration? = null

    /**
     * A tap on a MosqueListItem opens the information screen, passing the tapped item's
     * currentMosqueId along with the other arguments unchanged; taps on any other item type do
     * nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MosqueListItem) {
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_SHORT).show()
            // Calling toString on a missing argument gives the text "null", so every key is always
            // present in the bundle, even when the fragment received no such argument.
            val bundle = bundleOf(
                "currentMosqueId" to item.mosqueList.currentMosqueId,
                "mosqueBacList" to arguments?.getString("mosqueBacList").toString(),
                "countryList" to arguments?.getString("countryList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "cityList" to arguments?.getString("cityList").toString(),
                "mosque" to arguments?.getString("mosque").toString(),
            )
            view.findNavController()
                .navigate(R.id.action_mosqueListFragment_to_informationsMosqueFragment, bundle)
        }
    }

    /**
     * Returns true only for a MosqueListItem, which marks the long press as consumed; other items
     * return false and leave it unhandled.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MosqueListItem) {
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_LONG).show()
            val bundle = bundleOf(
                "mosqueBacList" to arguments?.getString("mosqueBacList").toString(),
                "currentMosqueId" to item.mosqueList.currentMosqueId,
                "countryList" to arguments?.getString("countryList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "cityList" to arguments?.getString("cityList").toString(),
                "mosque" to arguments?.getString("mosque").toString(),
            )
            view.findNavController()
                .navigate(
                    R.id.action_mosqueListFragment_to_advertisementInformationsMosqueFragment,
                    bundle
                )
            true
        } else {
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this shared value, so it builds items only while the value
        // still equals this exact string.
        aFragmentView = "MosqueListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A one-time read of users/{currentMosqueId}; its "name" field becomes the action bar
        // title, or the text "null" if that field is absent.
        val docRef = db.collection("users")
            .document(arguments?.getString("currentMosqueId").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    val data = document.getString("name").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = data
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Back returns to the list screen this fragment was opened from
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The bundle gets shorter the higher the list level: the city list gets country,
            // state, city and mosque; the state list drops city; the country list keeps only
            // country and mosque. If none of the three names match, the callback stays enabled and
            // Back does nothing.
            if (arguments?.getString("mosqueBacList").toString() == "MosqueCityListFragment") {
                val bundle = bundleOf(
                    "countryList" to arguments?.getString("countryList").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "cityList" to arguments?.getString("cityList").toString(),
                    "mosque" to arguments?.getString("mosque").toString(),
                )
                view.findNavController()
                    .navigate(R.id.action_mosqueListFragment_to_mosqueCityListFragment, bundle)
            }
            if (arguments?.getString("mosqueBacList").toString() == "MosqueStateListFragment") {
                val bundle = bundleOf(
                    "countryList" to arguments?.getString("countryList").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "mosque" to arguments?.getString("mosque").toString(),
                )
                view.findNavController()
                    .navigate(R.id.action_mosqueListFragment_to_mosqueStateListFragment, bundle)
            }
            if (arguments?.getString("mosqueBacList").toString() == "MosqueCountryListFragment") {
                val bundle = bundleOf(
                    "countryList" to arguments?.getString("countryList").toString(),
                    "mosque" to arguments?.getString("mosque").toString(),
                )
                view.findNavController()
                    .navigate(R.id.action_mosqueListFragment_to_mosqueCountryListFragment, bundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned, and initRecyclerView reads
        // binding, which this same call assigns on the next line.
        mosqueListRegistration = mosqueListListener(::initRecyclerView)
        binding = FragmentMosqueListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener here stops later snapshots from writing to a binding whose view
        // has been destroyed.
        mosqueListRegistration?.remove()
        mosqueListRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the users/{currentMosqueId}/mosque subcollection and returns the registration,
     * which the caller must remove.
     */
    private fun mosqueListListener(onListen: (List<Item>) -> Unit) =
        db.collection("users")
            .document(arguments?.getString("currentMosqueId").toString())
            .collection("mosque")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // When a listen error occurs, the current list is left as it was.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                if (aFragmentView == "MosqueListFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends this callback without calling onListen.
                    val documents = (snapshot ?: return@addSnapshotListener).documents
                    documents.forEach {
                        val itemId = it.getId()
                        // Documents for which toObject returns null are skipped. For example,
                        // three documents with one null result give two items.
                        val mosqueList = it.toObject(MosqueList::class.java)
                        if (mosqueList != null) {
                            items.add(
                                MosqueListItem(itemId, mosqueList, this@MosqueListFragment.requireActivity())
                            )
                        }
                    }
                    // The whole list is passed along even when it is empty, so deleting the last
                    // document clears the screen.
                    onListen(items)
                }
            }

    private fun initRecyclerView(item: List<Item>) {
        // Each call replaces the layout manager and the adapter outright instead of updating the
        // existing section.
        binding.mosqueListRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@MosqueListFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                mosqueListSection = Section(item)
                this.add(mosqueListSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true when the active network offers a cellular, Wi-Fi or Ethernet transport. It
     * returns false when no network is active or when the network offers none of these transports.
     * The fragment must be attached, because the cast fails when context is null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }
}
