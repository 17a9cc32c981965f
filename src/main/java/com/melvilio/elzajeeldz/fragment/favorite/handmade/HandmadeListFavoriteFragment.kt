/*
 * Shows the handmade entries stored under one seller, handmade and classification as a clickable
 * list that follows a Firestore snapshot listener. onCreateView registers the listener before
 * inflating the binding. Each snapshot becomes ListHandmadeItem rows that initRecyclerView puts
 * into a new adapter. onViewCreated reads the seller's user document to set the action bar title,
 * and installs a back handler that passes the same three arguments back. Snapshots are applied
 * only while the shared aFragmentView value names this fragment, which onStart sets. onDestroyView
 * detaches the listener.
 */
package com.melvilio.elzajeeldz.fragment.favorite.handmade

import android.content.ContentValues.TAG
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
import com.google.firebase.firestore.FirebaseFirestore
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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeListFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

class HandmadeListFavoriteFragment : Fragment() {
    private lateinit var binding: FragmentHandmadeListFavoriteBinding

    /**
     * Both this handle and firestoreInstantiate resolve to the default Firestore instance; this
     * one serves the one-off user lookup and the other serves the live listener.
     */
    private val db = Firebase.firestore

    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Kept so onDestroyView can detach the snapshot listener; it is null before onCreateView and
     * after the view is destroyed.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares against this exact string, so the two must stay in sync
        // or no updates are applied.
        aFragmentView = "HandmadeListFavoriteFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing currentSellerId argument turns into the text "null" through toString(), so the
        // lookup then targets a document with that id rather than failing.
        db.collection("users").document(arguments?.getString("currentSellerId")
            .toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists() && document.getString("name") != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // If the fragment has detached by the time the read completes, the callback
                    // returns without touching the action bar.
                    val activity = activity as? AppCompatActivity ?: return@addOnSuccessListener
                    activity.supportActionBar?.title = document.getString("name").toString()
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is tied to viewLifecycleOwner, so it goes away with the view. It rebuilds
        // the three incoming arguments so the previous screen can restore its own query.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = bundleOf(
                "classification" to arguments?.getString("classification").toString(),
                "handmade" to arguments?.getString("handmade").toString(),
                "currentSellerId" to arguments?.getString("currentSellerId").toString()
            )

            view.findNavController().navigate(R.id.action_handmadeListFavoriteFragment_to_listHandmadeFavoriteFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is registered before the binding exists, so initRecyclerView depends on
        // binding being assigned before a snapshot arrives.
        servicesTypeRegistration = servicesTypeListener {
            initRecyclerView(it)
        }
        binding = FragmentHandmadeListFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops later snapshots from calling initRecyclerView against a
        // view that no longer exists.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on users/{currentSellerId}/handmade/{handmade}/handmade/{classification}/handmade
     * and returns the registration so the caller owns its removal.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        return firestoreInstantiate.collection("users").document(arguments?.getString("currentSellerId")
            .toString()).collection("handmade").document(arguments?.getString("handmade")
            .toString()).collection("handmade").document(arguments?.getString("classification")
            .toString()).collection("handmade")
            .addSnapshotListener { value, e ->

                if (e != null) {
                    // On error nothing is delivered, so the list keeps whatever it last showed.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }

                // Only deliver updates while this fragment is the one shown
                if (aFragmentView == "HandmadeListFavoriteFragment") {

                    // An empty collection still reaches onListen as an empty list, which clears
                    // the displayed rows.
                    val items = mutableListOf<Item>()
                    if (value == null) {
                        return@addSnapshotListener
                    }
                    // ListHandmadeItem needs the host activity, so a snapshot that arrives while
                    // the fragment is detached is dropped.
                    val host = activity ?: return@addSnapshotListener
                    value.documents.forEach {
                        // The Firestore document id becomes the item's uid, which onItemClick
                        // later passes on as handmadeType.
                        val uid = it.id
                        // A document that toObject cannot map to ListHandmade yields null and is
                        // skipped.
                        it.toObject(ListHandmade::class.java)?.let { listHandmade ->
                            items.add(
                                ListHandmadeItem(
                                    uid,
                                    listHandmade,
                                    host
                                )
                            )
                        }
                    }
                    onListen(items)
                }
            }
    }

    private var handmadeListSection: Section? = null
    /**
     * Every snapshot installs a fresh layout manager, adapter and Section holding the whole list,
     * instead of updating the existing rows.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.handmadeListFavoriteRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Rows that are not ListHandmadeItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ListHandmadeItem) {
            // Each of the following lines overwrites textToShow only when language matches its
            // code and otherwise keeps the current value. For "fr", only the fr line assigns, and
            // all later lines keep that text. For a code not listed here, the toast shows an empty
            // string.
            var textToShow = ""
            textToShow = if (language == "ar") item.listHandmade.ar else textToShow
            textToShow = if (language == "en") item.listHandmade.en else textToShow
            textToShow = if (language == "es") item.listHandmade.es else textToShow
            textToShow = if (language == "fr") item.listHandmade.fr else textToShow
            textToShow = if (language == "pt") item.listHandmade.pt else textToShow
            textToShow = if (language == "zh") item.listHandmade.zh else textToShow
            textToShow = if (language == "hi") item.listHandmade.hi else textToShow
            textToShow = if (language == "fa") item.listHandmade.fa else textToShow
            textToShow = if (language == "de") item.listHandmade.de else textToShow
            textToShow = if (language == "ps") item.listHandmade.ps else textToShow
            textToShow = if (language == "tr") item.listHandmade.tr else textToShow
            textToShow = if (language == "bn") item.listHandmade.bn else textToShow
            textToShow = if (language == "ru") item.listHandmade.ru else textToShow
            textToShow = if (language == "ja") item.listHandmade.ja else textToShow
            textToShow = if (language == "jv") item.listHandmade.jv else textToShow
            textToShow = if (language == "ms") item.listHandmade.ms else textToShow
            textToShow = if (language == "pa") item.listHandmade.pa else textToShow
            textToShow = if (language == "vi") item.listHandmade.vi else textToShow
            textToShow = if (language == "it") item.listHandmade.it else textToShow
            textToShow = if (language == "ur") item.listHandmade.ur else textToShow
            // The code "in" reads the field named ind.
            textToShow = if (language == "in") item.listHandmade.ind else textToShow
            textToShow = if (language == "am") item.listHandmade.am else textToShow
            textToShow = if (language == "sw") item.listHandmade.sw else textToShow
            textToShow = if (language == "ko") item.listHandmade.ko else textToShow
            textToShow = if (language == "uk") item.listHandmade.uk else textToShow
            textToShow = if (language == "sq") item.listHandmade.sq else textToShow
            textToShow = if (language == "pl") item.listHandmade.pl else textToShow
            textToShow = if (language == "el") item.listHandmade.el else textToShow
            textToShow = if (language == "th") item.listHandmade.th else textToShow
            textToShow = if (language == "ta") item.listHandmade.ta else textToShow
            textToShow = if (language == "te") item.listHandmade.te else textToShow
            textToShow = if (language == "mr") item.listHandmade.mr else textToShow
            Toast.makeText(context, textToShow, Toast.LENGTH_SHORT).show()

            // Passes the three incoming arguments on unchanged, and adds the clicked document id
            // so the next screen can open that entry.
            val bundle = bundleOf(
                "classification" to arguments?.getString("classification").toString(),
                "handmade" to arguments?.getString("handmade").toString(),
                "currentSellerId" to arguments?.getString("currentSellerId").toString(),
                "handmadeType" to item.uid
            )
            view.findNavController().navigate(R.id.action_handmadeListFavoriteFragment_to_handmadeListTypeFavoriteFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network gives null capabilities and returns false.
     */
    fun isNetworkAvailable(): Boolean {
        // Must be called while the fragment is attached, because a null context fails the cast to
        // a non-null ConnectivityManager.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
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
