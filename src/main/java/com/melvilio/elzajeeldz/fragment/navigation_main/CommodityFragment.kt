/*
 * Shows the commodities one seller lists under a chosen product collection in Firestore, and moves
 * to customer details when one is tapped. onCreateView registers a snapshot listener, and
 * onDestroyView removes it. Each snapshot is turned into CommodityItem rows and passed to
 * initRecyclerView, which swaps in a fresh adapter. Snapshots are only shown while the global
 * aFragmentView is "CommodityFragment", which onStart sets, and while the app's package name
 * matches the string assembled in commodityListener. Navigation arguments such as the lists and
 * products arrive in arguments and are passed on both on back press and on item click.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCommodityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Commodity
import com.melvilio.elzajeeldz.recyclerview.CommodityItem

class CommodityFragment : Fragment() {
    private lateinit var binding: FragmentCommodityBinding
    private var commoditySection: Section? = null
    private var commodityRegistration: ListenerRegistration? = null
    /**
     * Created on first use, which is the query in commodityListener during onCreateView.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * These seven fixed pieces are only used by commodityListener, which joins them into
     * animalsControl and productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in commodityListener before the listener is added, so the snapshot callback can
     * read productNext without an uninitialized lateinit error.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this shared global, so snapshots that arrive before
        // onStart, or after another screen has overwritten it, are dropped.
        aFragmentView = "CommodityFragment"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {super.onViewCreated(view, savedInstanceState)
        binding.addMapsFab.setOnClickListener{

        }
        // The callback is tied to the view lifecycle and stays enabled, so it takes every back
        // press. If commodityFragmentVar matches none of the three names, back does nothing on
        // this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
           // A missing argument becomes the text "null" through toString, which matches none of
           // the branches.
           val commodityFragmentVar = arguments?.getString("commodityFragmentVar").toString()
            if (commodityFragmentVar == "MapsCountryExhibitorFragment"){
                val bundle = Bundle()
                // Each branch sends back only the arguments its destination needs; the exhibitor
                // list needs the most, with city, state, products and country.
                bundle.putString("products", this@CommodityFragment.arguments?.getString("products").toString())
                bundle.putString("countryList", this@CommodityFragment.arguments?.getString("countryList").toString())
                view.findNavController().navigate(R.id.action_commodityFragment_to_countryExhibitorFragment, bundle)
            }
            if (commodityFragmentVar == "MapsStateExhibitorFragment"){
                val bundle = Bundle()
                bundle.putString("stateList", this@CommodityFragment.arguments?.getString("stateList").toString())
                bundle.putString("products", this@CommodityFragment.arguments?.getString("products").toString())
                bundle.putString("countryList", this@CommodityFragment.arguments?.getString("countryList").toString())
                view.findNavController().navigate(R.id.action_commodityFragment_to_stateExhibitorFragment, bundle)
            }
            if (commodityFragmentVar == "ExhibitorListFragment"){
                val bundle = Bundle()
                bundle.putString("cityList", this@CommodityFragment.arguments?.getString("cityList").toString())
                bundle.putString("stateList", this@CommodityFragment.arguments?.getString("stateList").toString())
                bundle.putString("products", this@CommodityFragment.arguments?.getString("products").toString())
                bundle.putString("countryList", this@CommodityFragment.arguments?.getString("countryList").toString())
                view.findNavController().navigate(R.id.action_commodityFragment_to_exhibitorListFragment, bundle)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is registered before the binding is inflated. Its callback reaches the
        // binding only later, through initRecyclerView, when a snapshot arrives.
        commodityRegistration = commodityListener(::initRecyclerView)
        binding = FragmentCommodityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots after the view is gone, when initRecyclerView
        // would touch a binding for a destroyed view.
        commodityRegistration?.remove()
        commodityRegistration = null
        super.onDestroyView()
    }
    /**
     * SAM lambda, so `this` inside it is the fragment and its arguments are read when the tap
     * happens.
     */
    val onItemClick = OnItemClickListener { item, view ->
            if (item is CommodityItem) {
                // If the global language matches none of the codes below, the toast text stays
                // this empty string.
                var toastMessageCommodity: String? = ""
                if (language == "ar"){ toastMessageCommodity = item.commodity.ar }
                if (language == "en"){ toastMessageCommodity = item.commodity.en }
                if (language == "es"){ toastMessageCommodity = item.commodity.es }
                if (language == "fr"){ toastMessageCommodity = item.commodity.fr }
                if (language == "pt"){ toastMessageCommodity = item.commodity.pt }
                if (language == "zh"){ toastMessageCommodity = item.commodity.zh }
                if (language == "hi"){ toastMessageCommodity = item.commodity.hi }
                if (language == "fa"){ toastMessageCommodity = item.commodity.fa }
                if (language == "de"){ toastMessageCommodity = item.commodity.de }
                if (language == "ps"){ toastMessageCommodity = item.commodity.ps }
                if (language == "tr"){ toastMessageCommodity = item.commodity.tr }
                if (language == "bn"){ toastMessageCommodity = item.commodity.bn }
                if (language == "ru"){ toastMessageCommodity = item.commodity.ru }
                if (language == "ja"){ toastMessageCommodity = item.commodity.ja }
                if (language == "jv"){ toastMessageCommodity = item.commodity.jv }
                if (language == "ms"){ toastMessageCommodity = item.commodity.ms }
                if (language == "pa"){ toastMessageCommodity = item.commodity.pa }
                if (language == "vi"){ toastMessageCommodity = item.commodity.vi }
                if (language == "it"){ toastMessageCommodity = item.commodity.it }
                if (language == "ur"){ toastMessageCommodity = item.commodity.ur }
                // The "in" code reads the ind field. For example, language "in" shows
                // item.commodity.ind.
                if (language == "in"){ toastMessageCommodity = item.commodity.ind }
                if (language == "am"){ toastMessageCommodity = item.commodity.am }
                if (language == "sw"){ toastMessageCommodity = item.commodity.sw }
                if (language == "ko"){ toastMessageCommodity = item.commodity.ko }
                if (language == "uk"){ toastMessageCommodity = item.commodity.uk }
                if (language == "sq"){ toastMessageCommodity = item.commodity.sq }
                if (language == "pl"){ toastMessageCommodity = item.commodity.pl }
                if (language == "el"){ toastMessageCommodity = item.commodity.el }
                if (language == "th"){ toastMessageCommodity = item.commodity.th }
                if (language == "ta"){ toastMessageCommodity = item.commodity.ta }
                if (language == "te"){ toastMessageCommodity = item.commodity.te }
                if (language == "mr"){ toastMessageCommodity = item.commodity.mr }
                val commodityMessage = toastMessageCommodity
                Toast.makeText(context, commodityMessage, Toast.LENGTH_LONG).show()

                // This forwards every navigation argument, plus the profile image and seller id.
                // Any missing argument is stored as the text "null".
                val bundle = Bundle()
                bundle.putString("commodityFragmentVar", this.arguments?.getString("commodityFragmentVar").toString())
                bundle.putString("cityList", this.arguments?.getString("cityList").toString())
                bundle.putString("stateList", this.arguments?.getString("stateList").toString())
                bundle.putString("countryList", this.arguments?.getString("countryList").toString())
                bundle.putString("commodityFragmentVar", this.arguments?.getString("commodityFragmentVar").toString())
                bundle.putString("currentSellerId", this.arguments?.getString("currentSellerId").toString())
                bundle.putString("products", this.arguments?.getString("products").toString())
                bundle.putString("profileImage", this.arguments?.getString("profileImage").toString())
                // Tells the customer information screen which screen opened it.
                bundle.putString("CustomerInformationFragmentVar", "CommodityFragment")
                view.findNavController().navigate(R.id.action_commodityFragment_to_customerInformationFragment, bundle)
            }
    }
    /**
     * Builds the expected package name, then listens to users/{currentSellerId}/{products}. It
     * returns the registration so onDestroyView can remove it.
     */
    private fun commodityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared fields are fixed vals that hold exactly these values, so productNext is
        // always assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The collection name comes from the "products" argument, and the document id comes from
        // "currentSellerId". Missing arguments turn into the segment "null".
        return firestoreInstance.collection("users").document(this.arguments?.getString("currentSellerId").toString()).collection(this.arguments?.getString("products").toString())
            .addSnapshotListener { value, error ->
                if (error != null) { return@addSnapshotListener }
                // Results are only delivered when running under the expected package name
                if (aFragmentView == "CommodityFragment" && requireActivity().packageName == productNext) {
                    // The list is rebuilt from the full snapshot each time, not patched with
                    // changes.
                    val items = mutableListOf<Item>()
                    if (value == null) { return@addSnapshotListener }
                    value.documents.forEach { it ->
                        val newCommodity = it.id
                        it.toObject(Commodity::class.java)?.let { item ->
                            items.add(CommodityItem(newCommodity , item, requireActivity()))
                        }
                    }
                    // This passes the list to initRecyclerView, which is what onCreateView
                    // supplied.
                    onListen(items)
                }
            }
    }
    /**
     * On each call it builds a new layout manager, adapter and Section, so the list is fully
     * replaced rather than diffed. The click listener is attached again each time.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.commodityRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The field keeps only the latest Section.
                commoditySection = Section(item)
                add(commoditySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Requires an attached fragment, since the cast of a null context fails.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        // True only when the active network has a cellular, Wi-Fi or Ethernet transport. It is
        // false when there is no active network, because the capabilities are then null.
        return (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
    }
}
