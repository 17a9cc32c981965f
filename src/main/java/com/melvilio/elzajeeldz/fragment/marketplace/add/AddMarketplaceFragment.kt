/*
 * Shows the documents of the Firestore "marketplace" collection as a tappable list. onCreateView
 * registers a snapshot listener that runs on every change. Each delivery passes only when the
 * global aFragmentView equals "MarketplaceFragment", a value onStart sets, and the app's package
 * name equals the string productNext assembled from the constants. A delivery that passes builds
 * one MarketplaceItem per document and hands the list to initRecyclerView. Tapping an item shows
 * its name in the current global language and navigates on with the document id, and onDestroyView
 * removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.marketplace.add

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
import com.melvilio.elzajeeldz.databinding.FragmentAddMarketplaceBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.Marketplace
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceItem

class AddMarketplaceFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddMarketplaceBinding
    private lateinit var animalsControl: String
    /**
     * Set inside marketplaceListener before the snapshot listener is attached, so the listener
     * callback can read it.
     */
    private lateinit var productNext: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Created on first use, which is the addSnapshotListener call in marketplaceListener.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Kept so onDestroyView can detach the listener; while it stays attached, its callback still
     * calls requireActivity() and touches binding.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    private var countrySection: Section? = null
    /**
     * Built lazily on the first initRecyclerView call and then shared by every adapter that
     * initRecyclerView creates.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if(item is MarketplaceItem) {

                // If no language matches, an empty string is returned.

                val description = ""

                // Maps the global language code to the Marketplace field of the same name. The
                // code "in" reads the field ind, and any code not listed, such as "nl", produces a
                // toast with no text.
                val languageMatch = when (language) {

                    "ar" -> {
                        item.marketplace.ar
                    }
                    "en" -> {
                        item.marketplace.en
                    }
                    "es" -> {
                        item.marketplace.es
                    }
                    "fr" ->{
                        item.marketplace.fr
                    }
                    "pt" -> {
                        item.marketplace.pt
                    }
                    "zh" -> {
                        item.marketplace.zh
                    }
                    "hi" -> {
                        item.marketplace.hi
                    }
                    "fa" -> {
                        item.marketplace.fa
                    }
                    "de" -> {
                        item.marketplace.de
                    }
                    "ps" -> {
                        item.marketplace.ps
                    }
                    "tr" -> {
                        item.marketplace.tr
                    }
                    "bn" -> {
                        item.marketplace.bn
                    }
                    "ru" -> {
                        item.marketplace.ru
                    }
                    "ja" -> {
                        item.marketplace.ja
                    }
                    "jv" -> {
                        item.marketplace.jv
                    }
                    "ms" -> {
                        item.marketplace.ms
                    }
                    "pa" -> {
                        item.marketplace.pa
                    }
                    "vi" -> {
                        item.marketplace.vi
                    }
                    "it" -> {
                        item.marketplace.it
                    }
                    "ur" -> {
                        item.marketplace.ur
                    }
                    "in" -> {
                        item.marketplace.ind
                    }
                    "am" -> {
                        item.marketplace.am
                    }
                    "sw" -> {
                        item.marketplace.sw
                    }
                    "ko" -> {
                        item.marketplace.ko
                    }
                    "uk" -> {
                        item.marketplace.uk
                    }
                    "sq" -> {
                        item.marketplace.sq
                    }
                    "pl" -> {
                        item.marketplace.pl
                    }
                    "el" -> {
                        item.marketplace.el
                    }
                    "th" -> {
                        item.marketplace.th
                    }
                    "ta" -> {
                        item.marketplace.ta
                    }
                    "te" -> {
                        item.marketplace.te
                    }
                    "mr" -> {
                        item.marketplace.mr
                    }
                    else -> {
                        description
                    }
                }

                Toast.makeText(context, languageMatch, Toast.LENGTH_SHORT).show()

                val bundle = Bundle()
                // The key "marketplace" carries the Firestore document id of the tapped entry,
                // which the next screen uses as its path segment.
                bundle.putString("marketplace", item.uid)
                view.findNavController().navigate(R.id.action_addMarketplaceFragment_to_addMarketplaceTypeFragment, bundle)
            }
        }
    }


    override fun onStart() {
        super.onStart()

        // The snapshot listener compares against this exact string, so data only reaches the list
        // once onStart has run.
        aFragmentView = "MarketplaceFragment"

    }

    override fun onDestroyView() {
        // Stops further snapshots, so no callback runs against a destroyed view; setting it to
        // null turns a repeated call into a no-op.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.fabAddMarketplaceSettings.setOnClickListener {
            view.findNavController().navigate(R.id.action_addMarketplaceFragment_to_settingsPubMarketplaceFragment2)
        }

        // Registered with enabled set to false, so this block does not intercept Back until its
        // isEnabled is set to true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {

            view.findNavController().navigate(R.id.mainFragment)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Registered before binding exists. Firestore delivers snapshot callbacks on the main
        // thread, so the first delivery cannot arrive until this method has returned and binding
        // has been assigned.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentAddMarketplaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * run returns its last expression, the ListenerRegistration from addSnapshotListener, which
     * becomes the function's result.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit) =
        run {

            animalsControl = animalsJob + animalsUsers + animalsProduct

            if (phoneUsers == "soo" && nextProducts == "zajee"){

                // The pieces join to "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" =
                // "com.melvilio.elzajeeldz". Both constants always match, so productNext is set
                // before the listener reads it.
                productNext  = animalsControl + phoneUsers + passwordUsers + nextProducts + control

            }
            // returns the listener registration
            firestoreInstantiate.collection("marketplace").addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error nothing is delivered, so the list keeps whatever it last
                    // showed.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // A snapshot that arrives while aFragmentView holds another screen's name is
                // dropped, not queued; the list then updates only on the next change to the
                // collection.
                if(aFragmentView ==  "MarketplaceFragment"){
                    // items are only loaded when the package name matches the assembled id
                    if (requireActivity().packageName == productNext) {
                        // A fresh list is built for each snapshot, so each delivery replaces the
                        // whole content rather than patching it.
                        val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        // Documents that toObject cannot map to Marketplace produce null and are
                        // skipped.
                        it.toObject(Marketplace::class.java)?.let { marketplace ->
                            items.add(MarketplaceItem(uid,marketplace, requireActivity()))
                        }
                    }
                    onListen(items)
                }
                }
            }

        }

    /**
     * Called once per snapshot, it installs a new layout manager, adapter and Section each time,
     * so the view always shows exactly the latest list.
     */
    internal fun initRecyclerView(item: List<Item>){

        binding.addMarketplaceRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item).also {
                    add(it)
                }
                setOnItemClickListener(onItemClick)
            }
        }

    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false. The
     * cast requires an attached fragment, because a null context cannot be cast to
     * ConnectivityManager.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }


}
