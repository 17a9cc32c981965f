/*
 * Shows the marketplace types stored under one Firestore marketplace document as a clickable list,
 * and sets the action bar title to that marketplace's name in the current language. onCreateView
 * registers a snapshot listener on the document's "marketplace" subcollection, and onDestroyView
 * removes it. Each snapshot that passes a view-name and package-name check rebuilds the
 * RecyclerView through initRecyclerView. onViewCreated separately reads the parent document once
 * for the title and adds a back callback. Clicking a type passes the marketplace id and the type's
 * document id on to the category screen.
 */
package com.melvilio.elzajeeldz.fragment.marketplace.add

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
import com.melvilio.elzajeeldz.databinding.FragmentAddMarketplaceTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceType
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceTypeItem

class AddMarketplaceTypeFragment: Fragment() {

    /**
     * Assigned in onCreateView, and read by initRecyclerView on every snapshot that reaches it.
     */
    private lateinit var binding: FragmentAddMarketplaceTypeBinding

    private val db = Firebase.firestore

    /**
     * Holds the registration returned by countryListener so that onDestroyView can stop the
     * updates; it is null once the view is destroyed.
     */
    private var requestingDocumentListener: ListenerRegistration? = null

    override fun onDestroyView() {
        // Removing the registration stops snapshots that would otherwise go on calling
        // requireActivity and initRecyclerView after the view is gone.
        requestingDocumentListener?.remove()
        requestingDocumentListener = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // aFragmentView is a shared top-level value, and the snapshot listener rebuilds the list
        // only while it holds this exact string. Once another screen sets a different value,
        // snapshots are ignored here.
        aFragmentView = "MarketplaceTypeFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id comes from the "marketplace" argument. If that argument is missing, toString on
        // null gives "null", and a document with that id is requested.
        val docRef = db.collection("marketplace").document(arguments?.getString("marketplace").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" stays as the title only when language matches none of the codes
                    // below. If a code matches but its field is absent, getString returns null and
                    // toString turns it into "null": for language "fr" with no fr field, the title
                    // becomes "null".
                    var title = "Country"
                    if (language == "ar") title = document.getString("ar").toString()
                    if (language == "en") title = document.getString("en").toString()
                    if (language == "es") title = document.getString("es").toString()
                    if (language == "fr") title = document.getString("fr").toString()
                    if (language == "pt") title = document.getString("pt").toString()
                    if (language == "zh") title = document.getString("zh").toString()
                    if (language == "hi") title = document.getString("hi").toString()
                    if (language == "fa") title = document.getString("fa").toString()
                    if (language == "it") title = document.getString("it").toString()
                    if (language == "vi") title = document.getString("vi").toString()
                    if (language == "jv") title = document.getString("jv").toString()
                    if (language == "pa") title = document.getString("pa").toString()
                    if (language == "bn") title = document.getString("bn").toString()
                    if (language == "ru") title = document.getString("ru").toString()
                    if (language == "ja") title = document.getString("ja").toString()
                    if (language == "tr") title = document.getString("tr").toString()
                    if (language == "de") title = document.getString("de").toString()
                    if (language == "ps") title = document.getString("ps").toString()
                    if (language == "ur") title = document.getString("ur").toString()
                    if (language == "ms") title = document.getString("ms").toString()
                    if (language == "th") title = document.getString("th").toString()
                    if (language == "te") title = document.getString("te").toString()
                    if (language == "ta") title = document.getString("ta").toString()
                    if (language == "mr") title = document.getString("mr").toString()
                    if (language == "in") title = document.getString("in").toString()
                    if (language == "uk") title = document.getString("uk").toString()
                    if (language == "am") title = document.getString("am").toString()
                    if (language == "sw") title = document.getString("sw").toString()
                    if (language == "ko") title = document.getString("ko").toString()
                    if (language == "el") title = document.getString("el").toString()
                    if (language == "sq") title = document.getString("sq").toString()
                    if (language == "pl") title = document.getString("pl").toString()
                    // A detached fragment has no activity and leaves the title alone. The title
                    // is set only when the host has a support action bar.
                    val activity = activity as AppCompatActivity? ?: return@addOnSuccessListener
                    val actionBar = activity.supportActionBar
                    actionBar?.title = title
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // handle back button
        val onBackPress = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // The callback is registered with enabled set to false, so it intercepts no back press
            // until it is enabled. When it is enabled, it navigates back to the add-marketplace
            // screen, and the viewLifecycleOwner removes it with the view.
            view.findNavController().navigate(R.id.action_addMarketplaceTypeFragment_to_addMarketplaceFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the binding is inflated, and every accepted snapshot
        // is sent to initRecyclerView.
        requestingDocumentListener = countryListener(::initRecyclerView)
        binding = FragmentAddMarketplaceTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl : String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var productNext : String
    /**
     * Builds productNext by concatenating the private string fields, then listens to the
     * "marketplace" subcollection of the marketplace named by the argument. When a snapshot has no
     * error, aFragmentView still equals "MarketplaceTypeFragment", and the host package name
     * equals productNext, each document is converted to MarketplaceType and wrapped as an item,
     * and the list goes to onListen. Any other snapshot is dropped.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit) : ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("marketplace")
            .document(arguments?.getString("marketplace").toString())
            .collection("marketplace")
            .addSnapshotListener { marketplaceType, e ->
                if (e != null) {
                    // Errors are logged, and the list keeps whatever it last showed.
                    Log.w(TAG, "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has set aFragmentView, or in a host
                // whose package name differs from productNext, leave the list unchanged.
                if (aFragmentView == "MarketplaceTypeFragment"
                    && requireActivity().packageName == productNext
                ) {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends here and the list is not changed. An empty
                    // subcollection still gives an empty list, which is passed on and clears the
                    // display.
                    val documents = marketplaceType?.documents ?: return@addSnapshotListener
                    documents.forEach {
                        // A document that toObject cannot map to MarketplaceType returns null and
                        // is skipped. Each item keeps the document id, which the click handler
                        // forwards as "marketplaceType".
                        it.toObject(MarketplaceType::class.java)?.let { it1 ->
                            items.add(
                                MarketplaceTypeItem(it.id,
                                    it1, requireActivity())
                            )
                        }
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Created lazily on the first countryListener call. It is separate from db, which only the
     * one-time title read uses.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Each call builds a new layout manager, adapter and Section from the full list, so every
     * snapshot replaces the previous contents instead of diffing them. countrySection always
     * refers to the latest Section.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.addMarketplaceTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection)
                setOnItemClickListener(onItemClick)}
        }
    }

    private lateinit var countrySection : Section
    /**
     * Being lazy, one listener instance is shared by every adapter that initRecyclerView creates.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MarketplaceTypeItem) {
                // The text stays empty when language matches none of the codes below, and the
                // toast then shows an empty message. The code "in" reads the field named ind.
                var marketplaceType = ""
                if (language == "ar") marketplaceType = item.marketplaceType.ar
                if (language == "en") marketplaceType = item.marketplaceType.en
                if (language == "es") marketplaceType = item.marketplaceType.es
                if (language == "fr") marketplaceType = item.marketplaceType.fr
                if (language == "pt") marketplaceType = item.marketplaceType.pt
                if (language == "zh") marketplaceType = item.marketplaceType.zh
                if (language == "hi") marketplaceType = item.marketplaceType.hi
                if (language == "fa") marketplaceType = item.marketplaceType.fa

                if (language == "de") marketplaceType = item.marketplaceType.de
                if (language == "ps") marketplaceType = item.marketplaceType.ps
                if (language == "tr") marketplaceType = item.marketplaceType.tr
                if (language == "bn") marketplaceType = item.marketplaceType.bn
                if (language == "ru") marketplaceType = item.marketplaceType.ru
                if (language == "ja") marketplaceType = item.marketplaceType.ja
                if (language == "jv") marketplaceType = item.marketplaceType.jv
                if (language == "ms") marketplaceType = item.marketplaceType.ms
                if (language == "pa") marketplaceType = item.marketplaceType.pa
                if (language == "vi") marketplaceType = item.marketplaceType.vi
                if (language == "it") marketplaceType = item.marketplaceType.it
                if (language == "ur") marketplaceType = item.marketplaceType.ur
                if (language == "in") marketplaceType = item.marketplaceType.ind
                if (language == "am") marketplaceType = item.marketplaceType.am
                if (language == "sw") marketplaceType = item.marketplaceType.sw
                if (language == "ko") marketplaceType = item.marketplaceType.ko
                if (language == "uk") marketplaceType = item.marketplaceType.uk
                if (language == "sq") marketplaceType = item.marketplaceType.sq
                if (language == "pl") marketplaceType = item.marketplaceType.pl
                if (language == "el") marketplaceType = item.marketplaceType.el
                if (language == "th") marketplaceType = item.marketplaceType.th
                if (language == "ta") marketplaceType = item.marketplaceType.ta
                if (language == "te") marketplaceType = item.marketplaceType.te
                if (language == "mr") marketplaceType = item.marketplaceType.mr

                // The toast only shows the localized type name. Navigation depends on the uid, not
                // on this text.
                Toast.makeText(context, marketplaceType, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // Forwards the marketplace argument, or "null" if it is absent, together with the
                // clicked type's document id. The category screen can then address that type under
                // the same marketplace.
                bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                bundle.putString("marketplaceType", item.uid)
                view.findNavController().navigate(R.id.action_addMarketplaceTypeFragment_to_addMarketplaceCategoryFragment, bundle)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * It returns false when there is no active network or its capabilities are null, and also for
     * any other transport, such as a VPN-only or Bluetooth link.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        return false
    }
}
