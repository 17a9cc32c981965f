/*
 * Shows the Firestore "industry" documents as a list and sends taps to other screens. onCreateView
 * inflates the binding and registers a snapshot listener, and each snapshot rebuilds the
 * RecyclerView adapter through initRecyclerView. onDestroyView removes that listener, so no later
 * snapshot reaches a view that is gone. A snapshot is only turned into items while the shared
 * aFragmentView value, set in onStart, names this fragment and the running package name equals a
 * value assembled from the string fields. A tap opens the industry type screen and a long press
 * opens the market screen; both pass the document id and show a toast with the name in the current
 * language.
 */
package com.melvilio.elzajeeldz.fragment.industry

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
import com.google.firebase.firestore.FirebaseFirestore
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
import com.melvilio.elzajeeldz.databinding.FragmentIndustryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.industry.Industry
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryItem

class IndustryFragment : Fragment() {
    /**
     * Obtained when the fragment object is constructed, before any view exists, and shared by
     * every listener this instance registers.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    /**
     * Assigned in onCreateView, so any use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentIndustryBinding
    /**
     * These fixed pieces are joined in industryListener; the order of concatenation there decides
     * the result, not the order they are declared in.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Both are set only inside industryListener, which runs from onCreateView before any snapshot
     * callback reads productNext.
     */
    private lateinit var productNext: String
    private lateinit var animalsControl: String

    /**
     * Holds the Section built by the most recent initRecyclerView call and is replaced on every
     * snapshot.
     */
    private var industrySection: Section? = null
    /**
     * Kept so the active Firestore listener can be removed when the view is destroyed or a new one
     * is registered.
     */
    private var industryRegistration: ListenerRegistration? = null
    override fun onStart() {
        super.onStart()
        // Read by the snapshot listener; while another screen has set this shared value, incoming
        // snapshots are dropped.
        aFragmentView = "IndustryFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already set here because onCreateView runs before onViewCreated.
        binding.fabIndustrySettings.setOnClickListener{
            view.findNavController().navigate(
                R.id.action_industryFragment_to_settingsIdiosyncrasyIndustryFragment2)
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIndustryBinding.inflate(inflater, container, false)
        // If a registration is still held, it is removed first so that only one listener feeds
        // this list.
        industryRegistration?.remove()
        // Every snapshot delivers its full item list, and initRecyclerView rebuilds the adapter
        // from it.
        industryRegistration = industryListener { initRecyclerView(it) }
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super so that no further snapshot touches binding or requireActivity
        // after the view is gone; nulling it lets the check in onCreateView skip it.
        industryRegistration?.remove()
        industryRegistration = null
        super.onDestroyView()
    }


    private fun industryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled from pieces and compared against the running app
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are vals holding exactly these literals, so the branch is always taken and
        // productNext is always set.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Firestore calls this once with the current "industry" documents and again on every
        // change. Errors are logged, leaving the last shown list in place.
        return db.collection("industry").addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }
            // When aFragmentView names another fragment, the snapshot is ignored and the list
            // keeps its last contents.
            if (aFragmentView == "IndustryFragment") {
                // On a mismatch nothing is built, so the list stays as it was, or empty if no
                // snapshot has passed yet.
                if (requireActivity().packageName == productNext) {
                    val items = mutableListOf<Item>()
                    // A null snapshot without an error also returns early, leaving the list
                    // unchanged.
                    val querySnapshot = snapshot ?: return@addSnapshotListener
                    querySnapshot.documents.forEach {
                        val id = it.id
                        // Documents that map to null are skipped, so the list can be shorter than
                        // the query result.
                        val industry = it.toObject(Industry::class.java)
                        if (industry != null) {
                            // The item keeps the document id, which the click handlers later pass
                            // on as the "industry" argument.
                            items.add(IndustryItem(id,industry, requireContext()))
                        }
                    }
                    // Called even with an empty list, which then clears the displayed rows.
                    onListen(items)
                }
            }
        }
    }

    private fun initRecyclerView(item: List<Item>) {
        binding.apply {
            // Every call replaces the layout manager and the adapter entirely instead of updating
            // the existing Section.
            industryRecyclerView.layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>()
            industrySection = Section(item)
            groupAdapter.add(industrySection!!)
            // The listeners are attached to each new adapter, because the previous adapter is
            // discarded.
            groupAdapter.setOnItemClickListener(onItemClick)
            groupAdapter.setOnItemLongClickListener(onItemLongClick)
            binding.industryRecyclerView.adapter = groupAdapter
        }
    }

    /**
     * lazy defers building the listener until initRecyclerView first attaches it.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, itemView ->
            if (item is IndustryItem) {
                // Picks the field that matches the language code, for example "de" reads
                // item.industry.de; the code "in" reads the field ind, and any unlisted code
                // yields "", so the toast is empty.
                val industry = when (language) {
                    "ar" -> item.industry.ar
                    "en" -> item.industry.en
                    "es" -> item.industry.es
                    "fr" -> item.industry.fr
                    "pt" -> item.industry.pt
                    "zh" -> item.industry.zh
                    "hi" -> item.industry.hi
                    "fa" -> item.industry.fa
                    "de" -> item.industry.de
                    "ps" -> item.industry.ps
                    "tr" -> item.industry.tr
                    "bn" -> item.industry.bn
                    "ru" -> item.industry.ru
                    "ja" -> item.industry.ja
                    "jv" -> item.industry.jv
                    "ms" -> item.industry.ms
                    "pa" -> item.industry.pa
                    "vi" -> item.industry.vi
                    "it" -> item.industry.it
                    "ur" -> item.industry.ur
                    "in" -> item.industry.ind
                    "uk" -> item.industry.uk
                    "sq" -> item.industry.sq
                    "el" -> item.industry.el
                    "pl" -> item.industry.pl
                    "ko" -> item.industry.ko
                    "sw" -> item.industry.sw
                    "am" -> item.industry.am
                    "th" -> item.industry.th
                    "ta" -> item.industry.ta
                    "te" -> item.industry.te
                    "mr" -> item.industry.mr
                    else -> ""
                }
                Toast.makeText(context, industry, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // The destination receives the Firestore document id under the "industry" key.
                bundle.putString("industry", item.uid)
                itemView.findNavController().navigate(
                    R.id.action_industryFragment_to_industryTypeFragment,
                    bundle
                )
            }
        }
    }

                 /**
                  * Uses the same language mapping as onItemClick but opens a different screen.
                  */
                 val onItemLongClick = OnItemLongClickListener { item, itemView ->
        if (item is IndustryItem) {

            val industry = when (language) {
                "ar" -> item.industry.ar
                "en" -> item.industry.en
                "es" -> item.industry.es
                "fr" -> item.industry.fr
                "pt" -> item.industry.pt
                "zh" -> item.industry.zh
                "hi" -> item.industry.hi
                "fa" -> item.industry.fa
                "de" -> item.industry.de
                "ps" -> item.industry.ps
                "tr" -> item.industry.tr
                "bn" -> item.industry.bn
                "ru" -> item.industry.ru
                "ja" -> item.industry.ja
                "jv" -> item.industry.jv
                "ms" -> item.industry.ms
                "pa" -> item.industry.pa
                "vi" -> item.industry.vi
                "it" -> item.industry.it
                "ur" -> item.industry.ur
                "in" -> item.industry.ind
                "uk" -> item.industry.uk
                "sq" -> item.industry.sq
                "el" -> item.industry.el
                "pl" -> item.industry.pl
                "ko" -> item.industry.ko
                "sw" -> item.industry.sw
                "am" -> item.industry.am
                "th" -> item.industry.th
                "ta" -> item.industry.ta
                "te" -> item.industry.te
                "mr" -> item.industry.mr
                else -> ""
            }
            Toast.makeText(context, industry, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("industry", item.uid)
            itemView.findNavController().navigate(R.id.action_industryFragment_to_marketIndustryCountryFragment, bundle)
            // Returning true consumes the long press only for IndustryItem rows; any other row
            // returns false so the press is not consumed.
            return@OnItemLongClickListener true
        }
        false
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport;
     * with no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return capabilities != null && (
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        )
    }
}
