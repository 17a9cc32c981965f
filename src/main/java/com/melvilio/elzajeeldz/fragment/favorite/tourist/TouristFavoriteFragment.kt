/*
 * Shows the Firestore "tourist" collection as a clickable list and opens a detail list for the
 * chosen entry. onCreateView registers a snapshot listener whose results go to initRecyclerView.
 * Each snapshot is used only while the shared aFragmentView marker (set in onStart) names this
 * fragment and the activity's package name matches the string built in touristListener. Each use
 * rebuilds the adapter. The registration is removed in onDestroyView, and the system back action
 * is redirected to the home favorites screen.
 */
package com.melvilio.elzajeeldz.fragment.favorite.tourist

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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTouristFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.Tourist
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristItem

class TouristFavoriteFragment : Fragment() {

    /**
     * Created on first access, which is the first listener registration in onCreateView.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Replaced with a new Section on every delivered snapshot.
     */
    private var touristSection: Section? = null
    /**
     * Kept so the listener can be removed before re-registering and when the view is destroyed, so
     * no snapshot reaches a stale binding.
     */
    private var touristRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentTouristFavoriteBinding
    /**
     * These seven pieces are joined in touristListener in a fixed order; changing any of them
     * changes the package name that gates delivery.
     */
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * The global marker written here is compared in the snapshot callback, so snapshots that
     * arrive while another screen has set it are dropped.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TouristFavoriteFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Snapshot callbacks run later on the main thread by default, after the binding below has
        // been assigned.
        touristRegistration?.remove()
        touristRegistration = touristListener(::initRecyclerView)
        binding = FragmentTouristFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        touristRegistration?.remove()
        touristRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the back override is dropped together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController()
                .navigate(R.id.action_touristFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    /**
     * Registers a listener on the whole collection. Each successful snapshot becomes a full list
     * of TouristItem, handed to onListen; the returned registration is what the caller must
     * remove.
     */
    private fun touristListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled piecewise; results are only delivered when it matches the running package.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both values are fixed constants, so this branch runs and productNext is set before any
        // snapshot arrives.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        return firestoreInstance.collection("tourist")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // Errors are only logged; the list already shown stays unchanged.
                    Log.w("error db", "listen failed", error)
                    return@addSnapshotListener
                }
                if (aFragmentView == "TouristFavoriteFragment") {
                    // When the fragment is detached, activity is null, the comparison fails and
                    // the snapshot is ignored.
                    if (activity?.packageName != productNext) return@addSnapshotListener
                    val item = ArrayList<Item>()
                    if (value == null) return@addSnapshotListener
                    value.documents.forEach {
                        val uid = it.id
                        // Documents that cannot be mapped to Tourist are skipped rather than
                        // aborting the list.
                        val model = it.toObject(Tourist::class.java) ?: return@forEach
                        item.add(TouristItem(uid, model, requireActivity()))
                    }
                    // The complete list is passed each time, not a change set.
                    onListen(item)
                }
            }
    }

    /**
     * Shows the entry's name for the current language code and opens its detail list. For example,
     * "fr" shows tourist.fr, and "in" reads the field ind. Any code not listed yields an empty
     * toast.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TouristItem) {
            val location2 = when (language) {
                "ar" -> item.tourist.ar
                "en" -> item.tourist.en
                "es" -> item.tourist.es
                "fr" -> item.tourist.fr
                "pt" -> item.tourist.pt
                "zh" -> item.tourist.zh
                "hi" -> item.tourist.hi
                "fa" -> item.tourist.fa
                "de" -> item.tourist.de
                "ps" -> item.tourist.ps
                "tr" -> item.tourist.tr
                "bn" -> item.tourist.bn
                "ru" -> item.tourist.ru
                "ja" -> item.tourist.ja
                "jv" -> item.tourist.jv
                "ms" -> item.tourist.ms
                "pa" -> item.tourist.pa
                "vi" -> item.tourist.vi
                "it" -> item.tourist.it
                "ur" -> item.tourist.ur
                "in" -> item.tourist.ind
                "am" -> item.tourist.am
                "sw" -> item.tourist.sw
                "ko" -> item.tourist.ko
                "uk" -> item.tourist.uk
                "sq" -> item.tourist.sq
                "pl" -> item.tourist.pl
                "el" -> item.tourist.el
                "th" -> item.tourist.th
                "ta" -> item.tourist.ta
                "te" -> item.tourist.te
                "mr" -> item.tourist.mr
                else -> ""
            }
            Toast.makeText(context, location2, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // The detail screen receives the document id under the key "tourist".
            bundle.putString("tourist", item.uid)
            view.findNavController()
                .navigate(R.id.action_touristFavoriteFragment_to_touristFavoriteListFragment, bundle)
        }
    }

    /**
     * Creates a new layout manager, section and adapter on every call instead of updating the
     * existing ones.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.touristFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            touristSection = Section(item)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Non-null here because it was assigned on the previous line.
                add(touristSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * True only when the active network reports Wi-Fi, cellular or VPN transport; with no active
     * network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) or
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) or
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }
        return false
    }

}
