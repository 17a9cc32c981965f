/*
 * Shows the documents of the Firestore "industry" collection as a clickable list, and on a tap
 * opens the type screen with that document's id. onCreateView registers a snapshot listener before
 * it inflates the binding. Each delivered snapshot is mapped to IndustryListItem rows and handed
 * to initRecyclerView, which builds a fresh adapter. Delivery depends on two checks: the shared
 * aFragmentView value, set in onStart, must name this fragment, and the activity's package name
 * must equal productNext. onDestroyView removes the registration.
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
import com.melvilio.elzajeeldz.databinding.FragmentIndustryStateListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.industry.IndustryList
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryListItem

class IndustryStateListFragment : Fragment() {
    /**
     * The Firestore instance whose "industry" collection the listener watches.
     */
    private val db = Firebase.firestore
    /**
     * Replaced with a new Section on every delivered snapshot, and only initRecyclerView writes
     * it.
     */
    private var industrySection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so a recreated view registers its own
     * listener and the old one stops firing.
     */
    private var industryRegistration: ListenerRegistration? = null
    /**
     * Inflated in onCreateView after the listener is registered, and read by initRecyclerView on
     * each delivered snapshot.
     */
    private lateinit var binding: FragmentIndustryStateListBinding
    /**
     * String pieces that industryListener joins into animalsControl and then productNext. Changing
     * any piece changes the package name that the listener requires before it delivers rows.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both strings are assigned only inside industryListener, so reading either one before the
     * first registration throws.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Created lazily once and shared by every adapter that initRecyclerView builds, so rebuilt
     * lists keep the same click handling. Taps on items that are not IndustryListItem do nothing.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is IndustryListItem) {
                // The toast text is picked by language code. A code with no match leaves itemName
                // empty, so the toast is blank. The code "in" reads the ind field.
                val language = language
                // For example, with language "fr" only the fr check matches and itemName becomes
                // item.industryList.fr. The checks are separate ifs, but the codes all differ, so
                // at most one assigns.
                var itemName: String? = ""
                    if (language == "ar") {
                        itemName = item.industryList.ar
                    }
                    if (language == "en") {
                        itemName = item.industryList.en
                    }
                    if (language == "es") {
                        itemName = item.industryList.es
                    }
                    if (language == "fr") {
                        itemName = item.industryList.fr
                    }
                    if (language == "pt") {
                        itemName = item.industryList.pt
                    }
                    if (language == "zh") {
                        itemName = item.industryList.zh
                    }
                    if (language == "hi") {
                        itemName = item.industryList.hi
                    }
                    if (language == "fa") {
                        itemName = item.industryList.fa
                    }
                    if (language == "de") {
                        itemName = item.industryList.de
                    }
                    if (language == "ps") {
                        itemName = item.industryList.ps
                    }
                    if (language == "tr") {
                        itemName = item.industryList.tr
                    }
                    if (language == "bn") {
                        itemName = item.industryList.bn
                    }
                    if (language == "ru") {
                        itemName = item.industryList.ru
                    }
                    if (language == "ja") {
                        itemName = item.industryList.ja
                    }
                    if (language == "jv") {
                        itemName = item.industryList.jv
                    }
                    if (language == "ms") {
                        itemName = item.industryList.ms
                    }
                    if (language == "pa") {
                        itemName = item.industryList.pa
                    }
                    if (language == "vi") {
                        itemName = item.industryList.vi
                    }
                    if (language == "it") {
                        itemName = item.industryList.it
                    }
                    if (language == "ur") {
                        itemName = item.industryList.ur
                    }
                    if (language == "in") {
                        itemName = item.industryList.ind
                    }
                    if (language == "uk") {
                        itemName = item.industryList.uk
                    }
                    if (language == "sq") {
                        itemName = item.industryList.sq
                    }
                    if (language == "el") {
                        itemName = item.industryList.el
                    }
                    if (language == "pl") {
                        itemName = item.industryList.pl
                    }
                    if (language == "ko") {
                        itemName = item.industryList.ko
                    }
                    if (language == "sw") {
                        itemName = item.industryList.sw
                    }
                    if (language == "am") {
                        itemName = item.industryList.am
                    }
                    if (language == "th") {
                        itemName = item.industryList.th
                    }
                    if (language == "ta") {
                        itemName = item.industryList.ta
                    }
                    if (language == "te") {
                        itemName = item.industryList.te
                    }
                    if (language == "mr") {
                        itemName = item.industryList.mr
                }
                Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()
                // The next screen receives the document id under the "industry" key, not the
                // localized name shown in the toast.
                val bundle = Bundle()
                bundle.putString("industry", item.uid)
                // Navigation goes through the controller found from the clicked row view, so this
                // action must be reachable from the current destination.
                view.findNavController()
                    .navigate(
                        R.id.action_industryFragment_to_industryTypeFragment,
                        bundle
                    )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the visible one. The snapshot listener checks this shared value
        // before it delivers, so another screen setting it stops updates here even though the
        // listener stays registered.
        aFragmentView = "IndustryStateListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initRecyclerView is passed as the callback and runs on each delivered snapshot.
        industryRegistration = industryListener(::initRecyclerView)
        binding = FragmentIndustryStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would touch a view that is gone. Nulling
        // it lets the next onCreateView store a new one.
        industryRegistration?.remove()
        industryRegistration = null
        super.onDestroyView()
    }

    private fun industryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Both strings are rebuilt on each registration. The condition below compares fields that
        // never change, so productNext is always assigned before the listener can fire.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The listener fires once with the current contents of the collection and again on each
        // change. The returned registration keeps it active until remove is called.
        return db.collection("industry")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are logged and the list keeps whatever it last showed.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Only deliver while this fragment is shown and the app runs under the expected package name
                if (aFragmentView == "IndustryStateListFragment") {
                    // When the package name differs from productNext, every snapshot is dropped
                    // and the list is never filled. A snapshot dropped by either check is not
                    // retried, so the list waits for the next change in the collection.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // Null toObject results are skipped. Each kept row carries the
                            // document id, the mapped data and the fragment's context.
                            it.toObject(IndustryList::class.java)?.let { it2 ->
                                items.add(
                                    IndustryListItem(
                                        it.id,
                                        it2,
                                        requireContext()
                                    )
                                )
                            }
                        }
                        // An empty collection still reaches onListen and shows an empty list.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call builds a new layout manager, adapter and Section instead of updating the existing
     * ones. Every delivered snapshot therefore replaces the whole list.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.industryStateListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                industrySection = Section(item)
                add(industrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false. It must be called
     * while the fragment is attached, because a null context makes the cast throw.
     */
    fun isNetworkAvailable(): Boolean {
        val conManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = conManager.activeNetwork
        val capabilities = conManager.getNetworkCapabilities(network)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
