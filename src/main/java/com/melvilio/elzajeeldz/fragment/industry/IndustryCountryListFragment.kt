/*
 * Shows the documents of the Firestore "industry" collection as a clickable list and opens the
 * industry type screen for the tapped entry. onCreateView registers a snapshot listener whose
 * rows, built as IndustryListItem objects, go to initRecyclerView, and onDestroyView removes that
 * registration. Snapshots become rows only while the shared aFragmentView marker, set in onStart,
 * names this fragment and the running package name equals a string built from the private text
 * fields. A tap toasts the item's name in the current language and navigates with the item's
 * document id.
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentIndustryCountryListBinding
import com.melvilio.elzajeeldz.model.industry.IndustryList
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryListItem

class IndustryCountryListFragment : Fragment() {

    private val db = Firebase.firestore
    /**
     * Rebuilt on every snapshot by initRecyclerView, so it holds only the latest list.
     */
    private var industrySection: Section? = null
    /**
     * Kept so onDestroyView can stop the listener; null when no listener is active.
     */
    private var industryRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentIndustryCountryListBinding
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both lateinit strings are filled by industryListener before the snapshot callback reads
     * productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Built once on first use and shared by every adapter that initRecyclerView creates.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is IndustryListItem) {
                // Stays empty when language matches none of the codes below, so the toast then
                // shows an empty text.
                var localizedString = ""
                if (language == "ar") localizedString = item.industryList.ar
                if (language == "en") localizedString = item.industryList.en
                if (language == "es") localizedString = item.industryList.es
                if (language == "fr") localizedString = item.industryList.fr
                if (language == "pt") localizedString = item.industryList.pt
                if (language == "zh") localizedString = item.industryList.zh
                if (language == "hi") localizedString = item.industryList.hi
                if (language == "fa") localizedString = item.industryList.fa
                if (language == "de") localizedString = item.industryList.de
                if (language == "ps") localizedString = item.industryList.ps
                if (language == "tr") localizedString = item.industryList.tr
                if (language == "bn") localizedString = item.industryList.bn
                if (language == "ru") localizedString = item.industryList.ru
                if (language == "ja") localizedString = item.industryList.ja
                if (language == "jv") localizedString = item.industryList.jv
                if (language == "ms") localizedString = item.industryList.ms
                if (language == "pa") localizedString = item.industryList.pa
                if (language == "vi") localizedString = item.industryList.vi
                if (language == "it") localizedString = item.industryList.it
                if (language == "ur") localizedString = item.industryList.ur
                // The code "in" reads the field named ind rather than one named after the code.
                if (language == "in") localizedString = item.industryList.ind
                if (language == "uk") localizedString = item.industryList.uk
                if (language == "sq") localizedString = item.industryList.sq
                if (language == "el") localizedString = item.industryList.el
                if (language == "pl") localizedString = item.industryList.pl
                if (language == "ko") localizedString = item.industryList.ko
                if (language == "sw") localizedString = item.industryList.sw
                if (language == "am") localizedString = item.industryList.am
                if (language == "th") localizedString = item.industryList.th
                if (language == "ta") localizedString = item.industryList.ta
                if (language == "te") localizedString = item.industryList.te
                if (language == "mr") localizedString = item.industryList.mr
                Toast.makeText(context, localizedString, Toast.LENGTH_SHORT).show()
                // The Firestore document id travels under the key "industry" to the industry type
                // screen.
                val bundle = bundleOf("industry" to item.uid)
                view.findNavController().navigate(R.id.action_industryFragment_to_industryTypeFragment, bundle)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the visible one; the snapshot callback ignores updates whenever
        // another screen has set a different value.
        aFragmentView = "IndustryCountryListFragment"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered before the view is inflated; the returned registration is what onDestroyView
        // removes.
        industryRegistration = industryListener { initRecyclerView(it) }
        binding = FragmentIndustryCountryListBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        // Stops snapshot delivery so later updates do not reach a binding whose view is gone.
        industryRegistration?.remove()
        industryRegistration = null
        super.onDestroyView()
    }
    private fun industryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled in pieces and checked before showing data
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // productNext is assigned only inside this branch, as the concatenation of all seven
            // text fields in this order.
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // The listener fires with the current collection contents and again on each later change,
        // each time delivering the whole collection.
        return db.collection("industry").addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("error db", "listen failed", e)
                // On a listen error nothing is rebuilt, so the list keeps its previous rows.
                return@addSnapshotListener
            }
                if (aFragmentView == "IndustryCountryListFragment") {
                    // Rows are delivered only when the app's package name equals the string
                    // assembled above.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val uid = it.id
                            // Documents that toObject cannot map to IndustryList yield null and
                            // are skipped, while their uid is still read.
                            it.toObject(IndustryList::class.java)?.let { result ->
                                items.add(IndustryListItem(uid, result, requireContext()))
                            }
                        }
                        // Called once per snapshot with the complete list, even when that list is
                        // empty.
                        onListen(items)
                    }
                }
        }
    }
    internal fun initRecyclerView(item: List<Item>) {
        binding.industryCountryListRecyclerView.apply {
            // Each call installs a new layout manager and adapter, replacing the previous list
            // rather than diffing it.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                industrySection = Section(item)
                add(industrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Counts the active network as available only if it uses Wi-Fi, cellular or ethernet
     * transport; with no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return networkInfo?.let {
            return when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }
}
