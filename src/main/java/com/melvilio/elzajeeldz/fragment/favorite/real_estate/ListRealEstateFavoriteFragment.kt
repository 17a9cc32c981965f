/*
 * Shows one seller's real estate entries from Firestore as a tappable list and opens an option
 * screen for the tapped entry. onCreateView registers a snapshot listener on that seller's
 * real_estate subcollection. Each snapshot becomes a list of RealEstateListProductItem rows, which
 * initRecyclerView installs in a new Groupie adapter. Snapshots are used only while the shared
 * aFragmentView holds this fragment's name, which onStart sets, and while the host package name
 * equals productNext. onDestroyView removes the listener, and the realEstate and currentSellerId
 * arguments are passed on at every navigation.
 */
package com.melvilio.elzajeeldz.fragment.favorite.real_estate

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentListRealEstateFavoriteBinding
import com.melvilio.elzajeeldz.model.real_estate.RealEstateListProduct
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListProductItem

class ListRealEstateFavoriteFragment : Fragment() {
    /**
     * Both strings are assigned in countryListener before the snapshot listener is registered, so
     * the listener's callback can read productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    val db = Firebase.firestore

    private lateinit var binding: FragmentListRealEstateFavoriteBinding
    private var countrySection: Section? = null
    private var countryRegistration: ListenerRegistration? = null
    /**
     * The default Firestore instance is fetched on first use, which is the countryListener call in
     * onCreateView.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Runs only for RealEstateListProductItem rows. The if chain picks the item's name for the
     * current language and shows it in a toast. For example, language "in" reads the ind field. A
     * code matching none of the checks leaves the string empty, so the toast shows no text.
     */
    private val onItemClick by lazy {
            OnItemClickListener { item, view ->
                if (item is RealEstateListProductItem) {
                    var productListChoice = ""
                    if (language == "ar") productListChoice = item.realEstateListProduct.ar
                    if (language == "en") productListChoice = item.realEstateListProduct.en
                    if (language == "es") productListChoice = item.realEstateListProduct.es
                    if (language == "fr") productListChoice = item.realEstateListProduct.fr
                    if (language == "pt") productListChoice = item.realEstateListProduct.pt
                    if (language == "zh") productListChoice = item.realEstateListProduct.zh
                    if (language == "hi") productListChoice = item.realEstateListProduct.hi
                    if (language == "fa") productListChoice = item.realEstateListProduct.fa
                    if (language == "de") productListChoice = item.realEstateListProduct.de
                    if (language == "ps") productListChoice = item.realEstateListProduct.ps
                    if (language == "tr") productListChoice = item.realEstateListProduct.tr
                    if (language == "bn") productListChoice = item.realEstateListProduct.bn
                    if (language == "ru") productListChoice = item.realEstateListProduct.ru
                    if (language == "ja") productListChoice = item.realEstateListProduct.ja
                    if (language == "jv") productListChoice = item.realEstateListProduct.jv
                    if (language == "ms") productListChoice = item.realEstateListProduct.ms
                    if (language == "pa") productListChoice = item.realEstateListProduct.pa
                    if (language == "vi") productListChoice = item.realEstateListProduct.vi
                    if (language == "it") productListChoice = item.realEstateListProduct.it
                    if (language == "ur") productListChoice = item.realEstateListProduct.ur
                    if (language == "in") productListChoice = item.realEstateListProduct.ind
                    if (language == "am") productListChoice = item.realEstateListProduct.am
                    if (language == "sw") productListChoice = item.realEstateListProduct.sw
                    if (language == "ko") productListChoice = item.realEstateListProduct.ko
                    if (language == "uk") productListChoice = item.realEstateListProduct.uk
                    if (language == "sq") productListChoice = item.realEstateListProduct.sq
                    if (language == "pl") productListChoice = item.realEstateListProduct.pl
                    if (language == "el") productListChoice = item.realEstateListProduct.el
                    if (language == "th") productListChoice = item.realEstateListProduct.th
                    if (language == "ta") productListChoice = item.realEstateListProduct.ta
                    if (language == "te") productListChoice = item.realEstateListProduct.te
                    if (language == "mr") productListChoice = item.realEstateListProduct.mr
                    Toast.makeText(context, productListChoice, Toast.LENGTH_SHORT)
                        .show()
                    val bundle = Bundle()
                    // A missing argument becomes the text "null" through toString, so the next
                    // screen always receives a non-null string.
                    bundle.putString("realEstate", arguments?.getString("realEstate").toString())
                    bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                    // item.uid is the Firestore document id captured in the snapshot listener, so
                    // the option screen can address that exact document.
                    bundle.putString("newProductAddId", item.uid)
                    view.findNavController().navigate(R.id.action_listRealEstateFavoriteFragment_to_listRealEstateFavoriteOptionFragment, bundle)
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares against this value, so snapshots that arrive before
        // onStart, or after another screen has changed aFragmentView, are ignored.
        aFragmentView = "ListRealEstateFavoriteFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is added with enabled set to false, so the dispatcher skips it until
        // something enables it. Because it is tied to viewLifecycleOwner, it is removed together
        // with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            bundle.putString("realEstate", arguments?.getString("realEstate").toString())
            view.findNavController().navigate(R.id.action_listRealEstateFavoriteFragment_to_realEstateFavoriteListFragment, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is registered before the binding exists. Firestore delivers snapshots later
        // on the main thread, so binding is assigned by the time initRecyclerView first runs.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentListRealEstateFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks from reaching the binding of a destroyed view.
        // Clearing the field lets a recreated view register a new listener.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
                // Expected package name, assembled from pieces
                animalsControl = animalsJob + animalsUsers + animalsProduct
                if (phoneUsers == "soo" && (nextProducts == "zajee")) {
                    productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
                }
        // Listens on users/{currentSellerId}/real_estate. If the argument is missing, toString
        // turns it into "null", and the listener watches a document with that id.
        return firestoreInstantiate.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("real_estate").addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Both conditions must hold, or the snapshot is dropped without touching the list.
                if (aFragmentView == "ListRealEstateFavoriteFragment" &&
                            activity?.packageName == productNext) {
                    val countryList = mutableListOf<Item>()
                    // A null snapshot returns before onListen, which keeps the old rows. An empty
                    // collection still reaches onListen with an empty list, which clears the rows.
                    snapshot?.documents?.forEach {
                        val uid = it.id
                        // Documents that toObject cannot turn into a RealEstateListProduct produce
                        // null and are skipped, so the list can be shorter than the snapshot.
                        it.toObject(RealEstateListProduct::class.java)
                            ?.let { realEstateListProduct ->
                                countryList.add(
                                    RealEstateListProductItem(uid, realEstateListProduct, requireActivity())
                                )
                            }
                    } ?: return@addSnapshotListener
                    onListen(countryList)
                }
    }
}

    /**
     * Each call creates a new layout manager and adapter with a single Section. Every snapshot
     * therefore replaces all rows, and countrySection always points to the newest section.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.listRealEstateFavoriteRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(Section(item).also {
                    countrySection = it })
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or no capabilities. The fragment must be
     * attached, because a null context would reach the non-null cast.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val active =  connectivityManager.activeNetwork
        return connectivityManager.getNetworkCapabilities(active)?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
}
