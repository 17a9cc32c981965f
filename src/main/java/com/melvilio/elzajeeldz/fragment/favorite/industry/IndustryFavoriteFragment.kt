/*
 * Shows the documents of the Firestore "industry" collection as a Groupie list and opens a
 * per-industry list when a row is tapped or long-pressed. onCreateView registers a snapshot
 * listener before it inflates the binding, and onDestroyView removes that listener. Every snapshot
 * rebuilds the whole adapter through initRecyclerView. A snapshot is only turned into rows while
 * the shared aFragmentView still holds the name that onStart wrote, and the activity's package
 * name equals productNext. Both click handlers look up the industry's name in the current
 * language, toast it and navigate with the document id.
 */
package com.melvilio.elzajeeldz.fragment.favorite.industry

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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentIndustryFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.industry.Industry
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryItem

/**
 * A simple [Fragment] subclass.
 */
class IndustryFavoriteFragment : Fragment() {
    private lateinit var animalsControl: String
    private lateinit var binding: FragmentIndustryFavoriteBinding
    private val db = Firebase.firestore
    private var industrySection: Section? = null
    /**
     * Kept so onDestroyView can detach the listener; null when no listener is active.
     */
    private var industryRegistration: ListenerRegistration? = null

    // pieces of the expected package name
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Assigned only inside industryListener. The snapshot callback reads it, so it must be set
     * before the first snapshot arrives, or the lateinit access throws.
     */
    private lateinit var productNext: String

    //ON ITEM CLICK

    private val onItemClick by lazy {
        // Built lazily on first read, which happens in initRecyclerView when the first snapshot's
        // rows are installed.
        OnItemClickListener { item, view ->
            if (item is IndustryItem) {
                //get data by name
                var nameClicked: String = ""
                // The codes are distinct, so at most one branch assigns. For example, language
                // "fr" ends with nameClicked = item.industry.fr.
                if (language == "ar")
                    nameClicked = item.industry.ar
                if (language == "en")
                    nameClicked = item.industry.en
                if (language == "es")
                    nameClicked = item.industry.es
                if (language == "fr")
                    nameClicked = item.industry.fr
                if (language == "pt")
                    nameClicked = item.industry.pt
                if (language == "zh")
                    nameClicked = item.industry.zh
                if (language == "hi")
                    nameClicked = item.industry.hi
                if (language == "fa")
                    nameClicked = item.industry.fa
                if (language == "de")
                    nameClicked = item.industry.de
                if (language == "ps")
                    nameClicked = item.industry.ps
                if (language == "tr")
                    nameClicked = item.industry.tr
                if (language == "bn")
                    nameClicked = item.industry.bn
                if (language == "ru")
                    nameClicked = item.industry.ru
                if (language == "ja")
                    nameClicked = item.industry.ja
                if (language == "jv")
                    nameClicked = item.industry.jv
                if (language == "ms")
                    nameClicked = item.industry.ms
                if (language == "pa")
                    nameClicked = item.industry.pa
                if (language == "vi")
                    nameClicked = item.industry.vi
                if (language == "it")
                    nameClicked = item.industry.it
                if (language == "ur")
                    nameClicked = item.industry.ur
                // The code "in" reads the field named ind, not one named after the code.
                if (language == "in")
                    nameClicked = item.industry.ind
                if (language == "uk")
                    nameClicked = item.industry.uk
                if (language == "sq")
                    nameClicked = item.industry.sq
                if (language == "el")
                    nameClicked = item.industry.el
                if (language == "pl")
                    nameClicked = item.industry.pl
                if (language == "ko")
                    nameClicked = item.industry.ko
                if (language == "sw")
                    nameClicked = item.industry.sw
                if (language == "am")
                    nameClicked = item.industry.am
                if (language == "th")
                    nameClicked = item.industry.th
                if (language == "ta")
                    nameClicked = item.industry.ta
                if (language == "te")
                    nameClicked = item.industry.te
                if (language == "mr")
                    nameClicked = item.industry.mr

                Toast.makeText(context, nameClicked, Toast.LENGTH_SHORT).show()


                //pass uid to fragment
                val bundle = Bundle()
                // Passes the Firestore document id (not the shown name) to the destination under
                // the key "industry".
                bundle.putString("industry", item.uid)
                view.findNavController()
                    .navigate(R.id.action_industryFavoriteFragment_to_industryFavoriteListFragment, bundle)

            }
        }
    }

    /**
     * Does the same lookup, toast and navigation as onItemClick, but as a long-press handler it
     * must return a Boolean.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is IndustryItem) {
            //get data by name
            var nameClicked: String = ""
            if (language == "ar")
                nameClicked = item.industry.ar
            if (language == "en")
                nameClicked = item.industry.en
            if (language == "es")
                nameClicked = item.industry.es
            if (language == "fr")
                nameClicked = item.industry.fr
            if (language == "pt")
                nameClicked = item.industry.pt
            if (language == "zh")
                nameClicked = item.industry.zh
            if (language == "hi")
                nameClicked = item.industry.hi
            if (language == "fa")
                nameClicked = item.industry.fa
            if (language == "de")
                nameClicked = item.industry.de
            if (language == "ps")
                nameClicked = item.industry.ps
            if (language == "tr")
                nameClicked = item.industry.tr
            if (language == "bn")
                nameClicked = item.industry.bn
            if (language == "ru")
                nameClicked = item.industry.ru
            if (language == "ja")
                nameClicked = item.industry.ja
            if (language == "jv")
                nameClicked = item.industry.jv
            if (language == "ms")
                nameClicked = item.industry.ms
            if (language == "pa")
                nameClicked = item.industry.pa
            if (language == "vi")
                nameClicked = item.industry.vi
            if (language == "it")
                nameClicked = item.industry.it
            if (language == "ur")
                nameClicked = item.industry.ur
            if (language == "in")
                nameClicked = item.industry.ind
            if (language == "uk")
                nameClicked = item.industry.uk
            if (language == "sq")
                nameClicked = item.industry.sq
            if (language == "el")
                nameClicked = item.industry.el
            if (language == "pl")
                nameClicked = item.industry.pl
            if (language == "ko")
                nameClicked = item.industry.ko
            if (language == "sw")
                nameClicked = item.industry.sw
            if (language == "am")
                nameClicked = item.industry.am
            if (language == "th")
                nameClicked = item.industry.th
            if (language == "ta")
                nameClicked = item.industry.ta
            if (language == "te")
                nameClicked = item.industry.te
            if (language == "mr")
                nameClicked = item.industry.mr

            Toast.makeText(context, nameClicked, Toast.LENGTH_SHORT).show()


            //pass uid to fragment
            val bundle = Bundle()
            bundle.putString("industry", item.uid)
            view.findNavController()
                .navigate(R.id.action_industryFavoriteFragment_to_industryFavoriteListFragment, bundle)
            // true marks the long press as consumed; rows that are not IndustryItem return false
            // and leave it unhandled.
            true
        } else false
    }

    override fun onStart() {
        super.onStart()
        // This is a shared global. Setting it here is what lets the snapshot callback accept
        // updates, and another fragment overwriting it makes later snapshots here be ignored.
        aFragmentView = "IndustryFavoriteFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //implement back button

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            //navigate to page
            view.findNavController()
                .navigate(R.id.action_industryFavoriteFragment_to_homeFavoriteFragment)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Registered before binding is inflated. Snapshots arrive asynchronously after this
        // returns, so binding is set by the time initRecyclerView runs. The returned registration
        // is stored and removed in onDestroyView.
        industryRegistration = industryListener(::initRecyclerView)

        // Inflated after the listener is registered; see the note above on why this order holds.
        binding = FragmentIndustryFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops further snapshots from calling initRecyclerView once the view is gone; clearing
        // the field prevents a second removal.
        industryRegistration?.remove()
        industryRegistration = null
        super.onDestroyView()
    }


    private fun industryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Builds productNext from the pieces each time a listener is registered. The if compares
        // two vals with the literals they are initialised to, so the assignment runs.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The returned registration is what onCreateView stores.
        return db.collection("industry")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener

                if (aFragmentView == "IndustryFavoriteFragment") {
                    // only load when running under the expected package name
                    if (requireActivity().packageName == productNext) {

                        // Rebuilt from scratch for every snapshot. Documents that toObject cannot
                        // convert (null) are skipped, so the list may be shorter than the
                        // collection.
                        val items = ArrayList<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val uid = it.id
                            it.toObject(Industry::class.java)?.let { it1 ->
                                items.add(IndustryItem(uid, it1, requireContext()))
                            }
                        }
                        // Hands over the full list, and initRecyclerView replaces the adapter
                        // rather than diffing.
                        onListen(items)
                    }
                }
            }
    }


    private fun initRecyclerView(item: List<Item>) {
        // Each call creates a new layout manager, adapter and Section, so the scroll position and
        // previous rows are discarded on every update.
        binding.industryFavoriteRecyclerView.apply {

            layoutManager = LinearLayoutManager(activity)

            adapter = GroupAdapter<GroupieViewHolder>().apply {
                industrySection = Section(item)
                add(industrySection!!)

                // RecyclerView has no setOnItemClickListener, so these calls resolve to the
                // enclosing GroupAdapter receiver; the listeners are attached to the adapter, not
                // the view.
                binding.industryFavoriteRecyclerView.apply {
                    setOnItemClickListener(onItemClick)
                    setOnItemLongClickListener(onItemLongClick)
                }


            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities yields null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = if (context != null) {
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE)
        } else null
        val manager = connectivityManager as ConnectivityManager
        val networkInfo = manager.getNetworkCapabilities(manager.activeNetwork)
        return networkInfo != null && (networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
