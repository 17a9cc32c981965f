/*
 * Shows the states of one country in the industry flow and sends the user on to a state listing or
 * a city list. onCreateView opens a Firestore snapshot listener on the country's state
 * subcollection, whose results feed initRecyclerView, and onDestroyView removes that listener.
 * onViewCreated loads the country document once to set the action bar title. Each destination
 * receives the countryList, industryOption, industryType and industry arguments unchanged, plus a
 * stateList taken from the tapped row or from mState. The shared top-level values language,
 * mCountry, mState, mCity and aFragmentView control the title, the location button and whether a
 * snapshot is applied.
 */
package com.melvilio.elzajeeldz.fragment.industry

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentSnapshot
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
import com.melvilio.elzajeeldz.databinding.FragmentIndustryStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class IndustryStateFragment : Fragment() {

    /**
     * Assigned only inside stateListener; it is the first part of the string that productNext is
     * built from.
     */
    private lateinit var animalsControl: String

    private lateinit var binding: FragmentIndustryStateBinding

    /**
     * The value the running package name must equal before any snapshot fills the list; it must be
     * assigned before the listener callback reads it, or the lateinit access throws.
     */
    private lateinit var productNext: String

    /**
     * Replaced by a fresh Section on every initRecyclerView call, so it always holds the items of
     * the latest snapshot.
     */
    private var stateSection: Section? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so there is at most one live listener per
     * view.
     */
    private var stateRegistration: ListenerRegistration? = null

    val db = Firebase.firestore

    /**
     * This field and the six string fields below it are only concatenated in stateListener to
     * build animalsControl and productNext.
     */
    private val animalsJob = "com"

    private val animalsUsers = ".zaj"

    private val animalsProduct = "eel"

    private val phoneUsers = "soo"

    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"

    private val control = "ldz"


    override fun onStart() {
        super.onStart()

        // Sets the shared marker that stateListener checks, so snapshots are applied only while
        // this screen has claimed it.
        aFragmentView = "IndustryStateFragment"

        // Hidden first so that it stays hidden on every start unless the check below passes.
        binding.fabLocationIndustryState.visibility = View.INVISIBLE

        // A missing argument becomes the text "null" through toString, so the button appears only
        // when mCountry equals the country id that was passed in.
        if (mCountry == arguments?.getString("countryList").toString()) {
            binding.fabLocationIndustryState.visibility = View.VISIBLE
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The document id is the countryList argument; if that argument is missing, the id becomes
        // the literal text "null".
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Stays "Country" when language matches none of the codes below. A matched
                    // code whose field is absent gives "null", because getString returns null and
                    // toString turns it into text.
                    var getCountry = "Country"
                    if (language == "ar") {
                        getCountry = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        getCountry = document.getString("en").toString()
                    }
                    if (language == "es") {
                        getCountry = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        getCountry = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        getCountry = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        getCountry = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        getCountry = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        getCountry = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        getCountry = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        getCountry = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        getCountry = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        getCountry = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        getCountry = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        getCountry = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        getCountry = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        getCountry = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        getCountry = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        getCountry = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        getCountry = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        getCountry = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        getCountry = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        getCountry = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        getCountry = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        getCountry = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        getCountry = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        getCountry = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        getCountry = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        getCountry = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        getCountry = document.getString("th").toString()
                    }
                    if (language == "te") {
                        getCountry = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        getCountry = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        getCountry = document.getString("mr").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = getCountry
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        binding.fabLocationIndustryState.setOnClickListener {
            // mCity is compared against the text "null", the same form a missing value takes after
            // toString, so this branch catches an unresolved location.
            if (mCity == "null") {
                AlertDialog.Builder(requireContext())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }
                    .show()
            } else {

                // Opens the city list for the state stored in mState, not for a row the user
                // picked.
                val intencityActionCityFragment =
                    bundleOf(
                        "stateList" to mState,
                        "countryList" to arguments?.getString("countryList").toString(),
                        "industryOption" to arguments?.getString("industryOption").toString(),
                        "industryType" to arguments?.getString("industryType").toString(),
                        "industry" to arguments?.getString("industry").toString()
                    )
                view.findNavController().navigate(
                    R.id.action_industryStateFragment_to_industryCityFragment,
                    intencityActionCityFragment
                )
            }
        }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // The three flags are stored as the strings "true" and "false", and each defaults to
            // "false" when it is absent.
            val sharedPref = requireActivity().getSharedPreferences(
                "idiosyncrasy",
                Context.MODE_PRIVATE
            )
            val cityIdiosyncrasyIndustry =
                sharedPref.getString("city_idiosyncrasy_industry", "false").toString()
            val countryIdiosyncrasyIndustry =
                sharedPref.getString("country_idiosyncrasy_industry", "false").toString()
            val stateIdiosyncrasyIndustry =
                sharedPref.getString("state_idiosyncrasy_industry", "false").toString()

            //back to option fragment
            if (countryIdiosyncrasyIndustry == "false" && cityIdiosyncrasyIndustry == "true" && stateIdiosyncrasyIndustry == "true") {
                val bundleOptionFromIndustryCountry =
                    bundleOf(
                        "industryOption" to arguments?.getString("industryOption").toString(),
                        "industryType" to arguments?.getString("industryType").toString(),
                        "industry" to arguments?.getString("industry").toString()
                    )
                view.findNavController().navigate(
                    R.id.action_industryStateFragment_to_industryOptionFragment,
                    bundleOptionFromIndustryCountry
                )

            } else {
                //back to country fragment
                val bundleOptionFromIndustryCountry =
                    bundleOf(
                        "countryList" to arguments?.getString("countryList").toString(),
                        "industryOption" to arguments?.getString("industryOption").toString(),
                        "industryType" to arguments?.getString("industryType").toString(),
                        "industry" to arguments?.getString("industry").toString()
                    )
                view.findNavController().navigate(
                    R.id.action_industryStateFragment_to_industryCountryFragment,
                    bundleOptionFromIndustryCountry
                )
            }
            // The callback does nothing after navigating; this return has no further effect.
            return@addCallback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs before binding is inflated, which is fine because the snapshot callback
        // arrives asynchronously, after this method has returned.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentIndustryStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the snapshot callbacks, which touch binding and requireActivity and would
        // otherwise keep running after the view is gone.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Each snapshot becomes one MapsStateItem per state document, and the whole list is passed to
     * onListen, so every change rebuilds the full list rather than patching it.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // expected package name, assembled from parts
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both fields are constant vals, so this condition holds on every call and productNext is
        // always assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Listens to maps/{countryList}/state; the returned registration is the only handle for
        // stopping it.
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.w("error db", "listen failed", error)
                    return@addSnapshotListener
                }
                // A snapshot that arrives while aFragmentView names another screen is ignored
                // entirely.
                if (aFragmentView == "IndustryStateFragment") {

                    val packageValue = requireActivity().packageName
                    // If the package name differs, no items are built and the list never fills.
                    if (packageValue == productNext) {
                        val items = mutableListOf<Item>()
                        // A local helper that appends to items from this snapshot only; the list
                        // starts empty on each callback.
                        fun addUser(documentSnapshot: DocumentSnapshot) {
                            val id: String = documentSnapshot.id
                            val state: MapsState? = documentSnapshot.toObject(MapsState::class.java)
                            // Documents that cannot be mapped to MapsState are skipped rather than
                            // failing the whole list.
                            if (state != null) {
                                items.add(
                                    MapsStateItem(
                                        id,
                                        state,
                                        requireActivity() as Context

                                    )
                                )

                            }
                        }
                        (value ?: return@addSnapshotListener).documents.forEach { documentSnapshot ->
                            addUser(documentSnapshot)
                        }

                        onListen(items)
                    }
                }
            }

    }

    /**
     * Builds a new layout manager and adapter on every call, replacing the previous ones; scroll
     * position is not kept between snapshots.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.stateIndustryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity as Context?)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection!!)
                // The same lazily created listener is attached to each new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created on first access and then reused for every adapter this fragment builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {

                // Starts as an empty string, so an unlisted language leaves the dialog untitled. A
                // listed language whose field is null gives a null title.
                var stateTitle: String? = ""
                if (language == "ar") {
                    stateTitle = item.mapsState.ar
                }
                if (language == "en") {
                    stateTitle = item.mapsState.en
                }
                if (language == "es") {
                    stateTitle = item.mapsState.es
                }
                if (language == "fr") {
                    stateTitle = item.mapsState.fr
                }
                if (language == "pt") {
                    stateTitle = item.mapsState.pt
                }
                if (language == "zh") {
                    stateTitle = item.mapsState.zh
                }
                if (language == "hi") {
                    stateTitle = item.mapsState.hi
                }
                if (language == "fa") {
                    stateTitle = item.mapsState.fa
                }
                if (language == "de") {
                    stateTitle = item.mapsState.de
                }
                if (language == "ps") {
                    stateTitle = item.mapsState.ps
                }
                if (language == "tr") {
                    stateTitle = item.mapsState.tr
                }
                if (language == "bn") {
                    stateTitle = item.mapsState.bn
                }
                if (language == "ru") {
                    stateTitle = item.mapsState.ru
                }
                if (language == "ja") {
                    stateTitle = item.mapsState.ja
                }
                if (language == "jv") {
                    stateTitle = item.mapsState.jv
                }
                if (language == "ms") {
                    stateTitle = item.mapsState.ms
                }
                if (language == "pa") {
                    stateTitle = item.mapsState.pa
                }
                if (language == "vi") {
                    stateTitle = item.mapsState.vi
                }
                if (language == "it") {
                    stateTitle = item.mapsState.it
                }
                if (language == "ur") {
                    stateTitle = item.mapsState.ur
                }
                // The code "in" reads the field ind, unlike the other codes, which read a field of
                // the same name.
                if (language == "in") {
                    stateTitle = item.mapsState.ind
                }
                if (language == "am") {
                    stateTitle = item.mapsState.am
                }
                if (language == "sw") {
                    stateTitle = item.mapsState.sw
                }
                if (language == "ko") {
                    stateTitle = item.mapsState.ko
                }
                if (language == "uk") {
                    stateTitle = item.mapsState.uk
                }
                if (language == "sq") {
                    stateTitle = item.mapsState.sq
                }
                if (language == "pl") {
                    stateTitle = item.mapsState.pl
                }
                if (language == "el") {
                    stateTitle = item.mapsState.el
                }
                if (language == "th") {
                    stateTitle = item.mapsState.th
                }
                if (language == "ta") {
                    stateTitle = item.mapsState.ta
                }
                if (language == "te") {
                    stateTitle = item.mapsState.te
                }
                if (language == "mr") {
                    stateTitle = item.mapsState.mr
                }

                // No parent is given, so the dialog layout is inflated without root layout
                // parameters.
                val dialogState =
                    LayoutInflater.from(context).inflate(R.layout.state_dialog, null)
                val goCityBtn = dialogState.findViewById<Button>(R.id.btnGoToCity)
                val industryCompanyBtn = dialogState.findViewById<Button>(R.id.btnProductState)
                val cancelIndustryBtn = dialogState.findViewById<Button>(R.id.btnCancelStat)

                //AlertDialog Builder
                val dialogBuilder =
                    AlertDialog.Builder(requireContext())
                        .setView(dialogState)
                        .setTitle(stateTitle)


                //Show Dialog
                val showDialogBuilder = dialogBuilder.show()

                industryCompanyBtn.setOnClickListener {

                    // Sends the tapped state's uid as stateList to the state listing screen.
                    val intencityActionIndustryStateListFragment =
                        bundleOf(
                            "stateList" to item.uid,
                            "countryList" to arguments?.getString("countryList").toString(),
                            "industryOption" to arguments?.getString("industryOption").toString(),
                            "industryType" to arguments?.getString("industryType").toString(),
                            "industry" to arguments?.getString("industry").toString()
                        )
                    // The NavController is found from the tapped row's view, which sits inside the
                    // navigation host.
                    view.findNavController().navigate(
                        R.id.action_industryStateFragment_to_industryStateListFragment,
                        intencityActionIndustryStateListFragment
                    )

                    // Dismissed after navigating so that the dialog does not outlive the move to
                    // the next screen.
                    showDialogBuilder.dismiss()
                }
                goCityBtn.setOnClickListener {
                    // Shows the chosen state's localized name briefly before leaving for its
                    // cities.
                    Toast.makeText(context, stateTitle, Toast.LENGTH_SHORT).show()
                    // Same arguments as the listing button, but it routes to the city fragment.
                    val intencityActionCityFragment =
                        bundleOf(
                            "stateList" to item.uid,
                            "countryList" to arguments?.getString("countryList").toString(),
                            "industryOption" to arguments?.getString("industryOption").toString(),
                            "industryType" to arguments?.getString("industryType").toString(),
                            "industry" to arguments?.getString("industry").toString()
                        )
                    view.findNavController().navigate(
                        R.id.action_industryStateFragment_to_industryCityFragment,
                        intencityActionCityFragment
                    )
                    showDialogBuilder.dismiss()
                }
                //Cancel Button
                cancelIndustryBtn.setOnClickListener { showDialogBuilder.dismiss() }
            }
        }
    }


    /**
     * Returns false when there is no active network, because getNetworkCapabilities then returns
     * null. It returns true only for Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        // context!! throws if the fragment is not attached, so this may only be called while it is
        // attached.
        val connectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return ((capabilities != null)
                &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))
    }
}
