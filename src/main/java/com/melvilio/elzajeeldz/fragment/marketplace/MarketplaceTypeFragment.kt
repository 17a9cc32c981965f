/*
 * Shows the sub-types under one marketplace document in Firestore, whose id arrives as the
 * "marketplace" argument. onCreateView starts a snapshot listener on that document's "marketplace"
 * subcollection, and each accepted snapshot is turned into MarketplaceTypeItem rows that
 * initRecyclerView shows. onViewCreated reads the parent document once and uses its field for the
 * current language as the action bar title. A tap on a row shows a toast and navigates to the
 * category screen with the parent id and the tapped row's id, while Back always returns to the
 * marketplace list.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceType
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceTypeItem

class MarketplaceTypeFragment : Fragment() {
    /**
     * Holds the Section built by the latest initRecyclerView call and is replaced on every
     * snapshot.
     */
    private var countrySection : Section? = null
    private lateinit var binding : FragmentMarketplaceTypeBinding
    /**
     * Kept so onDestroyView can stop the snapshot listener. It is null before onCreateView and
     * after onDestroyView.
     */
    private var countryRegistration: ListenerRegistration? = null

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl : String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in countryListener before the listener is added, so the snapshot callback can
     * always read it.
     */
    private lateinit var productNext : String
    private val db = Firebase.firestore
    override fun onStart() {
        super.onStart()
        // The shared aFragmentView is set here, and countryListener ignores snapshots while it
        // holds any other name, for example after another fragment's onStart has changed it.
        aFragmentView = "MarketplaceTypeFragment"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "marketplace" argument turns into the text "null" through toString, so the
        // lookup then targets a document with that id instead of failing.
        val docRef = db.collection("marketplace").document(arguments?.getString("marketplace").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays as the title only when language matches none of the checks
                    // below. A matched code whose field is absent gives the text "null", because
                    // toString is called on the null result. For example, language "fr" sets the
                    // title from the document's "fr" field.
                    var titleLan = "Country"
                    if (language == "ar") titleLan = document.getString("ar").toString()
                    if (language == "en") titleLan = document.getString("en").toString()
                    if (language == "es") titleLan = document.getString("es").toString()
                    if (language == "fr") titleLan = document.getString("fr").toString()
                    if (language == "pt") titleLan = document.getString("pt").toString()
                    if (language == "zh") titleLan = document.getString("zh").toString()
                    if (language == "hi") titleLan = document.getString("hi").toString()
                    if (language == "fa") titleLan = document.getString("fa").toString()
                    if (language == "it") titleLan = document.getString("it").toString()
                    if (language == "vi") titleLan = document.getString("vi").toString()
                    if (language == "jv") titleLan = document.getString("jv").toString()
                    if (language == "pa") titleLan = document.getString("pa").toString()
                    if (language == "bn") titleLan = document.getString("bn").toString()
                    if (language == "ru") titleLan = document.getString("ru").toString()
                    if (language == "ja") titleLan = document.getString("ja").toString()
                    if (language == "tr") titleLan = document.getString("tr").toString()
                    if (language == "de") titleLan = document.getString("de").toString()
                    if (language == "ps") titleLan = document.getString("ps").toString()
                    if (language == "ur") titleLan = document.getString("ur").toString()
                    if (language == "ms") titleLan = document.getString("ms").toString()
                    if (language == "th") titleLan = document.getString("th").toString()
                    if (language == "te") titleLan = document.getString("te").toString()
                    if (language == "ta") titleLan = document.getString("ta").toString()
                    if (language == "mr") titleLan = document.getString("mr").toString()
                    if (language == "in") titleLan = document.getString("in").toString()
                    if (language == "uk") titleLan = document.getString("uk").toString()
                    if (language == "am") titleLan = document.getString("am").toString()
                    if (language == "sw") titleLan = document.getString("sw").toString()
                    if (language == "ko") titleLan = document.getString("ko").toString()
                    if (language == "el") titleLan = document.getString("el").toString()
                    if (language == "sq") titleLan = document.getString("sq").toString()
                    if (language == "pl") titleLan = document.getString("pl").toString()

                    // The title is set only when the host is an AppCompatActivity with a support
                    // action bar, and otherwise it is skipped silently.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    if (actionBar != null) actionBar.title = titleLan

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. While the
        // view exists, Back always goes to the marketplace fragment and never pops the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_marketplaceTypeFragment_to_marketplaceFragment)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is added before binding is inflated. Its callback, which calls
        // initRecyclerView and reads binding, is delivered asynchronously, and binding is assigned
        // on the next line before this method returns.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentMarketplaceTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration here stops snapshots from reaching initRecyclerView after the
        // view and its binding are gone. Clearing the field lets the next onCreateView register
        // again.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance both give the default Firestore
     * instance, so db and this property point at the same database.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Builds productNext first, then listens to the subcollection and hands each accepted snapshot
     * to onListen as a full list. A snapshot is dropped on error, when another fragment name is
     * current, or when the activity's package name differs from productNext.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("marketplace").document(arguments?.getString("marketplace").toString()).collection("marketplace").addSnapshotListener { querySnapshot, firebaseFirestoreException ->
            if (firebaseFirestoreException != null) {
                Log.w("error db", "listen failed", firebaseFirestoreException)
                return@addSnapshotListener
            }
            else {
                if (aFragmentView != "MarketplaceTypeFragment") return@addSnapshotListener
                else {
                    // Results are only delivered when running under the expected package name
                    if (requireActivity().packageName != productNext) return@addSnapshotListener
                    else {
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without calling onListen, so the list
                        // on screen stays as it was.
                        val documents = (querySnapshot ?: return@addSnapshotListener).documents
                        documents.forEach { document ->
                            val marketplace = document.toObject(MarketplaceType::class.java) ?: return@forEach
                            items.add(MarketplaceTypeItem(document.id, marketplace, this.requireActivity()))
                        }
                        onListen(items)
                    }
                }
            }

        }
    }

    /**
     * Created on first use and reused by every adapter that initRecyclerView builds, so all of
     * them share one click handler.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MarketplaceTypeItem) {
                // The toast is empty when language matches none of the codes. The code "in" reads
                // the property named ind, for example.
                var title = ""
                if (language == "ar") title = item.marketplaceType.ar
                if (language == "en") title = item.marketplaceType.en
                if (language == "es") title = item.marketplaceType.es
                if (language == "fr") title = item.marketplaceType.fr
                if (language == "pt") title = item.marketplaceType.pt
                if (language == "zh") title = item.marketplaceType.zh
                if (language == "hi") title = item.marketplaceType.hi
                if (language == "fa") title = item.marketplaceType.fa
                if (language == "de") title = item.marketplaceType.de
                if (language == "ps") title = item.marketplaceType.ps
                if (language == "tr") title = item.marketplaceType.tr
                if (language == "bn") title = item.marketplaceType.bn
                if (language == "ru") title = item.marketplaceType.ru
                if (language == "ja") title = item.marketplaceType.ja
                if (language == "jv") title = item.marketplaceType.jv
                if (language == "ms") title = item.marketplaceType.ms
                if (language == "pa") title = item.marketplaceType.pa
                if (language == "vi") title = item.marketplaceType.vi
                if (language == "it") title = item.marketplaceType.it
                if (language == "ur") title = item.marketplaceType.ur
                if (language == "in") title = item.marketplaceType.ind
                if (language == "am") title = item.marketplaceType.am
                if (language == "sw") title = item.marketplaceType.sw
                if (language == "ko") title = item.marketplaceType.ko
                if (language == "uk") title = item.marketplaceType.uk
                if (language == "sq") title = item.marketplaceType.sq
                if (language == "pl") title = item.marketplaceType.pl
                if (language == "el") title = item.marketplaceType.el
                if (language == "th") title = item.marketplaceType.th
                if (language == "ta") title = item.marketplaceType.ta
                if (language == "te") title = item.marketplaceType.te
                if (language == "mr") title = item.marketplaceType.mr
                Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
                // Bundle keeps one value per key, so this replaces the incoming marketplaceType
                // argument put on the previous line. The category fragment therefore always
                // receives the tapped item's uid.
                bundle.putString("marketplaceType", item.uid)
                view.findNavController().navigate(R.id.action_marketplaceTypeFragment_to_marketplaceCategoryFragment, bundle)
            }
        }
    }
    /**
     * Each call installs a new LinearLayoutManager and GroupAdapter instead of updating the old
     * ones, so every snapshot rebuilds the whole list.
     */
    fun initRecyclerView (item: List<Item>) {
        binding.marketplaceTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                } } }
        return false
    }

}
