/*
 * Shows the companies stored under one company document of a country in Firestore as a list,
 * titles the action bar with that document's name in the current language, and routes item taps
 * and back presses to other marketplace screens. onCreateView starts a live snapshot listener
 * through cityListener, which hands each rebuilt batch of items to initRecyclerView, and
 * onDestroyView removes that listener. onViewCreated does a one-shot read of the parent document
 * for the title and registers the back handler. The fragment arguments pick the Firestore paths
 * and are forwarded in every navigation bundle. The global aFragmentView, set in onStart, makes
 * the listener ignore updates once another screen has claimed it.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCompanyListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompanyList
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCompanyListItem

class MarketplaceCompanyListFragment  : Fragment() {
    /**
     * Inflated in onCreateView and read only by initRecyclerView when listener results arrive.
     */
    private lateinit var binding: FragmentMarketplaceCompanyListBinding
    /**
     * Kept so onDestroyView can stop the snapshot listener when the view is torn down; set to null
     * afterwards so a later destroy does not remove it again.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Replaced by a new Section on every listener update; only initRecyclerView writes it.
     */
    private var cityHealthSection: Section? = null
    private val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // cityListener compares the global against this exact string, so list updates are only
        // applied while this screen is the last one to have started.
        aFragmentView = "MarketplaceCompanyListFragment"
    }

    /**
     * Assigned in cityListener by joining animalsJob, animalsUsers and animalsProduct in that
     * order.
     */
    private lateinit var animalsControl: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    /**
     * Assigned only inside cityListener; the check there compares two fixed constants with their
     * own values, so the assignment always runs before the listener can read it.
     */
    private lateinit var productNext: String
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Reads the parent company document once for the action bar title, then installs the
     * back-press handler tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the path maps/{countryList}/Company/{marketplaceCompany}; a missing argument
        // becomes the text "null" through toString and is used as the document id.
        val docRef = db.collection("maps")
                .document(arguments?.getString("countryList").toString())
        docRef.collection("Company").document(arguments?.getString("marketplaceCompany").toString())
            .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // Logs the whole document map for debugging.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // Stays "Country" when language matches none of the codes below, e.g. a
                        // language of "nl" keeps this default; the checks are independent ifs, but
                        // at most one can match a single language value.
                        var comName = "Country"

                        if (language == "en") {
                            // getString gives null when the field is absent, and toString turns
                            // that into the text "null", which would then become the title.
                            comName = document.getString("en").toString()
                        }
                        if (language == "fr") {
                            comName = document.getString("fr").toString()
                        }
                        if (language == "es") {
                            comName = document.getString("es").toString()
                        }
                        if (language == "ar") {
                            comName = document.getString("ar").toString()
                        }
                        if (language == "zh") {
                            comName = document.getString("zh").toString()
                        }
                        if (language == "pt") {
                            comName = document.getString("pt").toString()
                        }
                        if (language == "hi") {
                            comName = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            comName = document.getString("fa").toString()
                        }
                        if (language == "de") {
                            comName = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            comName = document.getString("ps").toString()
                        }
                        if (language == "tr") {
                            comName = document.getString("tr").toString()
                        }
                        if (language == "bn") {
                            comName = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            comName = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            comName = document.getString("ja").toString()
                        }
                        if (language == "jv") {
                            comName = document.getString("jv").toString()
                        }
                        if (language == "ms") {
                            comName = document.getString("ms").toString()
                        }
                        if (language == "pa") {
                            comName = document.getString("pa").toString()
                        }
                        if (language == "vi") {
                            comName = document.getString("vi").toString()
                        }
                        if (language == "it") {
                            comName = document.getString("it").toString()
                        }
                        if (language == "ur") {
                            comName = document.getString("ur").toString()
                        }
                        if (language == "in") {
                            // Reads the field named "in" here, whereas the click handler reads the
                            // model property ind for the same language code.
                            comName = document.getString("in").toString()
                        }
                        if (language == "am") {
                            comName = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            comName = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            comName = document.getString("ko").toString()
                        }
                        if (language == "uk") {
                            comName = document.getString("uk").toString()
                        }
                        if (language == "sq") {
                            comName = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            comName = document.getString("pl").toString()
                        }
                        if (language == "el") {
                            comName = document.getString("el").toString()
                        }
                        if (language == "th") {
                            comName = document.getString("th").toString()
                        }
                        if (language == "te") {
                            comName = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            comName = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            comName = document.getString("mr").toString()
                        }

                        // No title is set unless the host is an AppCompatActivity and is still
                        // attached when the read completes.
                        val appCompatActivity = activity as? AppCompatActivity
                        appCompatActivity?.supportActionBar?.title = comName

                    } else {
                        // Reached only when the success callback delivers a null snapshot; the
                        // title then keeps whatever the action bar already showed.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        // Register the callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // marketplaceBac names the screen that opened this one and selects which screen back
            // returns to; if it matches neither value, this enabled callback still consumes the
            // press and the screen stays put.
            if (arguments?.getString("marketplaceBac").toString() == "MarketplaceCompanyCountryFragment") {
                // Only five keys are passed back; marketplaceCompany and marketplaceBac are
                // dropped because the previous screen is back at the level above a chosen company.
                val bundle = bundleOf("marketplaceCategory" to arguments?.getString("marketplaceCategory").toString(),
                    "marketplaceType" to arguments?.getString("marketplaceType").toString(),
                    "marketplace" to arguments?.getString("marketplace").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "countryList" to arguments?.getString("countryList").toString()
                    )
                // Returns to the country-level company screen using the action defined in the
                // navigation graph.
                view.findNavController().navigate(R.id.action_marketplaceCompanyListFragment_to_marketplaceCompanyCountryFragment, bundle)
            }

            if (arguments?.getString("marketplaceBac").toString() == "MarketplaceCompanyStateFragment") {
                // Same five keys as the country branch, so both parent screens receive identical
                // arguments.
                val bundle = bundleOf("marketplaceCategory" to arguments?.getString("marketplaceCategory").toString(),
                    "marketplaceType" to arguments?.getString("marketplaceType").toString(),
                    "marketplace" to arguments?.getString("marketplace").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "countryList" to arguments?.getString("countryList").toString()
                )
                // Returns to the state-level company screen instead.
                view.findNavController().navigate(R.id.action_marketplaceCompanyListFragment_to_marketplaceCompanyStateFragment, bundle)
            }
        }
    }

    /**
     * Starts the listener before inflating the binding; the results come back through a callback,
     * and only initRecyclerView touches binding.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The returned registration is stored so onDestroyView can detach it.
        cityRegistration = cityListener(::initRecyclerView)
        binding = FragmentMarketplaceCompanyListBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Removing the listener stops further snapshots from calling initRecyclerView against a
        // binding whose view is gone.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }
    /**
     * Attaches a live listener to the subcollection
     * maps/{countryList}/Company/{marketplaceCompany}/Company; each snapshot rebuilds the whole
     * item list from scratch and passes it to onCountrysList1, so every change in Firestore
     * re-renders the full list.
     */
    private fun cityListener(onCountrysList1: (List<Item>) -> Unit): ListenerRegistration {
        // The joined value is only used to build productNext below.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // productNext is the concatenation of animalsControl, phoneUsers, passwordUsers,
            // nextProducts and control in that order, and is compared against the app's package
            // name in the callback.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return db.collection("maps")
                .document(arguments?.getString("countryList").toString())
                .collection("Company")
                .document(arguments?.getString("marketplaceCompany").toString())
            .collection("Company").addSnapshotListener { snapshots, e ->

                if (e != null) {
                    // Logs the error and returns, leaving the list as it was last shown.
                    Log.w(ContentValues.TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Skips updates that arrive after another screen has changed aFragmentView, so no
                // list is built for a screen that is no longer current.
                if (aFragmentView == "MarketplaceCompanyListFragment") {
                    // The list is only built when the host's package name equals productNext;
                    // otherwise the snapshot is dropped and the list stays empty.
                    if (requireActivity().packageName == productNext) {
                        val cosmeticsList = mutableListOf<Item>()
                        (snapshots ?: return@addSnapshotListener).documents.forEach { document ->
                            val id = document.id
                            // Documents that fail to map to MarketplaceCompanyList give null and
                            // are skipped; each item keeps its Firestore document id alongside the
                            // mapped data.
                            document.toObject<MarketplaceCompanyList>()?.let { post ->
                                cosmeticsList.add(
                                    MarketplaceCompanyListItem(
                                        id, post,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // An empty subcollection still calls back with an empty list, which clears
                        // the screen.
                        onCountrysList1(cosmeticsList)
                    }
                }
            }
    }

    /**
     * Creates a fresh layout manager, adapter and Section on every call instead of updating the
     * existing adapter, so each snapshot replaces the whole list.
     */
    private fun initRecyclerView(cosmeticsList: List<Item>) {
        binding.marketplaceCompanyListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                cityHealthSection = Section(cosmeticsList)
                // Uses the Section just assigned on the previous line, so the non-null assertion
                // cannot fail here.
                add(cityHealthSection!!)
                // Every adapter built here shares the single onItemClick listener below.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Handles taps only on MarketplaceCompanyListItem; other item types are ignored. It toasts the
     * company's name in the current language and opens the company's listing screen.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is MarketplaceCompanyListItem -> {

                // Stays empty when language matches none of the codes, so the toast then shows
                // blank text.
                var text = ""
                if (language == "ar") {
                    text = item.marketplaceCompanyList.ar
                }
                if (language == "en") {
                    text = item.marketplaceCompanyList.en
                }
                if (language == "es") {
                    text = item.marketplaceCompanyList.es
                }
                if (language == "fr") {
                    text = item.marketplaceCompanyList.fr
                }
                if (language == "pt") {
                    text = item.marketplaceCompanyList.pt
                }
                if (language == "zh") {
                    text = item.marketplaceCompanyList.zh
                }
                if (language == "hi") {
                    text = item.marketplaceCompanyList.hi
                }
                if (language == "fa") {
                    text = item.marketplaceCompanyList.fa
                }
                if (language == "de") {
                    text = item.marketplaceCompanyList.de
                }
                if (language == "ps") {
                    text = item.marketplaceCompanyList.ps
                }
                if (language == "tr") {
                    text = item.marketplaceCompanyList.tr
                }
                if (language == "bn") {
                    text = item.marketplaceCompanyList.bn
                }
                if (language == "ru") {
                    text = item.marketplaceCompanyList.ru
                }
                if (language == "ja") {
                    text = item.marketplaceCompanyList.ja
                }
                if (language == "jv") {
                    text = item.marketplaceCompanyList.jv
                }
                if (language == "ms") {
                    text = item.marketplaceCompanyList.ms
                }
                if (language == "pa") {
                    text = item.marketplaceCompanyList.pa
                }
                if (language == "vi") {
                    text = item.marketplaceCompanyList.vi
                }
                if (language == "it") {
                    text = item.marketplaceCompanyList.it
                }
                if (language == "ur") {
                    text = item.marketplaceCompanyList.ur
                }
                if (language == "in") {
                    // The language code "in" maps to the property ind, not to a property named in.
                    text = item.marketplaceCompanyList.ind
                }
                if (language == "am") {
                    text = item.marketplaceCompanyList.am
                }
                if (language == "sw") {
                    text = item.marketplaceCompanyList.sw
                }
                if (language == "ko") {
                    text = item.marketplaceCompanyList.ko
                }
                if (language == "uk") {
                    text = item.marketplaceCompanyList.uk
                }
                if (language == "sq") {
                    text = item.marketplaceCompanyList.sq
                }
                if (language == "pl") {
                    text = item.marketplaceCompanyList.pl
                }
                if (language == "el") {
                    text = item.marketplaceCompanyList.el
                }
                if (language == "th") {
                    text = item.marketplaceCompanyList.th
                }
                if (language == "ta") {
                    text = item.marketplaceCompanyList.ta
                }
                if (language == "te") {
                    text = item.marketplaceCompanyList.te
                }
                if (language == "mr") {
                    text = item.marketplaceCompanyList.mr
                }
                val toast =
                        Toast.makeText(context, text, Toast.LENGTH_SHORT)
                toast.show()
                // Forwards all seven arguments, including marketplaceBac and marketplaceCompany,
                // so the next screen can build its own way back to this one.
                val bundle = bundleOf("marketplaceBac" to arguments?.getString("marketplaceBac").toString(),
                    "marketplaceCompany" to arguments?.getString("marketplaceCompany").toString(),
                    "marketplaceCategory" to arguments?.getString("marketplaceCategory").toString(),
                    "marketplaceType" to arguments?.getString("marketplaceType").toString(),
                    "marketplace" to arguments?.getString("marketplace").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "countryList" to arguments?.getString("countryList").toString())
                // The tapped item's own id is not added to the bundle; only this screen's
                // arguments are passed on.
                view.findNavController().navigate(R.id.action_marketplaceCompanyListFragment_to_listMarketplaceCompanyFragment, bundle)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * with no active network, getNetworkCapabilities gives null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Looks up the capabilities of the currently active network; a transport not in the three
        // listed, such as Bluetooth, yields false even if the network is connected.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork != null
                && ((activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ||(activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ||(activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))))
    }
}
