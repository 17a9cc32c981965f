/*
 * Lists the company documents stored under one sector of the Firestore "job" collection and titles
 * the screen with that sector document's name in the current language. onCreateView starts a
 * snapshot listener on the subcollection job/{sectorVar}/{sectorVar}. Each delivered snapshot is
 * turned into MarketplaceCompanyItem rows and handed to initRecyclerView, which rebuilds the list
 * adapter. Separately, onViewCreated does a one-time read of job/{sectorVar} to set the action bar
 * title. The listener registration is kept in a field so onDestroyView can stop updates once the
 * view and its binding are gone.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCompanyBinding
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompany
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCompanyItem


class MarketplaceCompanyFragment : Fragment() {

    private lateinit var binding: FragmentMarketplaceCompanyBinding
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no listener is
     * active.
     */
    private var jobRegistration: ListenerRegistration? = null

    /**
     * Holds the rows of the latest snapshot; initRecyclerView replaces it on every update.
     */
    private lateinit var jobSection: Section
    /**
     * Set from the "sectorVar" argument when the listener starts; if that argument is absent it
     * becomes the text "null", since toString() on a null String? gives "null".
     */
    private lateinit var sectorVar: String

    /**
     * The default Firestore instance, shared by the one-time title read and the snapshot listener.
     */
    private val db = Firebase.firestore

    // Shows the company name in the current language and prepares the navigation arguments
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is MarketplaceCompanyItem) {
                // Stays empty when language matches none of the codes below, so the toast then
                // shows no text. The code "in" reads the property ind.
                var companyName = ""
                if (language == "ar") companyName = item.marketplaceCompany.ar
                if (language == "en") companyName = item.marketplaceCompany.en
                if (language == "es") companyName = item.marketplaceCompany.es
                if (language == "fr") companyName = item.marketplaceCompany.fr
                if (language == "pt") companyName = item.marketplaceCompany.pt
                if (language == "zh") companyName = item.marketplaceCompany.zh
                if (language == "hi") companyName = item.marketplaceCompany.hi
                if (language == "fa") companyName = item.marketplaceCompany.fa
                if (language == "de") companyName = item.marketplaceCompany.de
                if (language == "ps") companyName = item.marketplaceCompany.ps
                if (language == "tr") companyName = item.marketplaceCompany.tr
                if (language == "bn") companyName = item.marketplaceCompany.bn
                if (language == "ru") companyName = item.marketplaceCompany.ru
                if (language == "ja") companyName = item.marketplaceCompany.ja
                if (language == "jv") companyName = item.marketplaceCompany.jv
                if (language == "ms") companyName = item.marketplaceCompany.ms
                if (language == "pa") companyName = item.marketplaceCompany.pa
                if (language == "vi") companyName = item.marketplaceCompany.vi
                if (language == "it") companyName = item.marketplaceCompany.it
                if (language == "ur") companyName = item.marketplaceCompany.ur
                if (language == "in") companyName = item.marketplaceCompany.ind
                if (language == "uk") companyName = item.marketplaceCompany.uk
                if (language == "sq") companyName = item.marketplaceCompany.sq
                if (language == "el") companyName = item.marketplaceCompany.el
                if (language == "pl") companyName = item.marketplaceCompany.pl
                if (language == "ko") companyName = item.marketplaceCompany.ko
                if (language == "sw") companyName = item.marketplaceCompany.sw
                if (language == "am") companyName = item.marketplaceCompany.am
                if (language == "th") companyName = item.marketplaceCompany.th
                if (language == "ta") companyName = item.marketplaceCompany.ta
                if (language == "te") companyName = item.marketplaceCompany.te
                if (language == "mr") companyName = item.marketplaceCompany.mr

                Toast.makeText(context, companyName, Toast.LENGTH_SHORT).show()

                val args = Bundle()
                args.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
                args.putString("marketplace", arguments?.getString("marketplace").toString())
                args.putString("marketplaceCompany", item.uid)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the sector document once; its fields are keyed by language code. A missing
        // "sectorVar" argument makes the document id the text "null".
        val docRef = db.collection("job").document(arguments?.getString("sectorVar").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" only when language matches none of the codes below. A
                    // matching code whose field is absent gives the title "null", because
                    // getString returns null and toString() turns that into "null"; for example,
                    // language "de" on a document without a "de" field.
                    var countryName = "Country"
                    if (language == "ar") countryName = document.getString("ar").toString()
                    if (language == "en") countryName = document.getString("en").toString()
                    if (language == "es") countryName = document.getString("es").toString()
                    if (language == "fr") countryName = document.getString("fr").toString()
                    if (language == "pt") countryName = document.getString("pt").toString()
                    if (language == "zh") countryName = document.getString("zh").toString()
                    if (language == "hi") countryName = document.getString("hi").toString()
                    if (language == "fa") countryName = document.getString("fa").toString()
                    if (language == "it") countryName = document.getString("it").toString()
                    if (language == "vi") countryName = document.getString("vi").toString()
                    if (language == "jv") countryName = document.getString("jv").toString()
                    if (language == "pa") countryName = document.getString("pa").toString()
                    if (language == "bn") countryName = document.getString("bn").toString()
                    if (language == "ru") countryName = document.getString("ru").toString()
                    if (language == "ja") countryName = document.getString("ja").toString()
                    if (language == "tr") countryName = document.getString("tr").toString()
                    if (language == "de") countryName = document.getString("de").toString()
                    if (language == "ps") countryName = document.getString("ps").toString()
                    if (language == "ur") countryName = document.getString("ur").toString()
                    if (language == "ms") countryName = document.getString("ms").toString()
                    if (language == "th") countryName = document.getString("th").toString()
                    if (language == "te") countryName = document.getString("te").toString()
                    if (language == "ta") countryName = document.getString("ta").toString()
                    if (language == "mr") countryName = document.getString("mr").toString()
                    if (language == "in") countryName = document.getString("in").toString()
                    if (language == "uk") countryName = document.getString("uk").toString()
                    if (language == "am") countryName = document.getString("am").toString()
                    if (language == "sw") countryName = document.getString("sw").toString()
                    if (language == "ko") countryName = document.getString("ko").toString()
                    if (language == "el") countryName = document.getString("el").toString()
                    if (language == "sq") countryName = document.getString("sq").toString()
                    if (language == "pl") countryName = document.getString("pl").toString()

                    // No title is set if the host activity is not an AppCompatActivity, or if the
                    // fragment has been detached before the read completes.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.title = countryName

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated. This works because Firestore
        // delivers snapshot callbacks on the main thread, so initRecyclerView cannot run until
        // this method has returned and binding is set.
        jobRegistration = jobListener(::initRecyclerView)

        binding = FragmentMarketplaceCompanyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery, so no later callback reaches initRecyclerView or
        // requireContext() for a view that no longer exists.
        jobRegistration?.remove()
        jobRegistration = null
        super.onDestroyView()
    }


    /**
     * Returns the registration so the caller can remove it. onListen receives the full current
     * list on every successful snapshot, not only the documents that changed.
     */
    private fun jobListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        sectorVar = arguments?.getString("sectorVar").toString()

        val docRef = db.collection("job").document(arguments?.getString("sectorVar").toString())

        // Listens to the subcollection whose name equals the sector id. For sector "x" the path is
        // job/x/x.
        return docRef.collection(arguments?.getString("sectorVar").toString())
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error nothing is rebuilt, and the rows already shown stay as
                    // they are.
                    return@addSnapshotListener
                }

                val items = mutableListOf<Item>()

                if (snapshot == null) {
                    return@addSnapshotListener
                }
                for (document in snapshot.documents) {
                    val volunteerUid = document.id
                    // Documents that cannot be mapped to MarketplaceCompany are skipped. The
                    // document id is passed to the item alongside the mapped object.
                    val marketplaceCompany = document.toObject(MarketplaceCompany::class.java) ?: continue
                    items.add(MarketplaceCompanyItem(volunteerUid, marketplaceCompany, requireContext()))
                }
                // An empty subcollection still calls onListen, with an empty list, which clears
                // the rows.
                onListen(items)
            }
    }



    /**
     * Creates a new layout manager, adapter and Section on each call instead of updating the
     * existing ones, so every snapshot redraws the whole list. The click listener is attached
     * again to each new adapter.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.marketplaceCompanyRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // jobSection is assigned inside the adapter's apply block, so it always refers to
                // the Section attached to the current adapter.
                jobSection = Section(items)
                add(jobSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }


    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result falls back to
     * false. Any other transport alone also yields false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }


}
