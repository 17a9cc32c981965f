/*
 * Lists the states of one country for the take-me-with-you flow and moves the user on to the city
 * screen. onCreateView registers a Firestore snapshot listener on the country's "state"
 * subcollection, and its results reach the screen through initRecyclerView as a Groupie section.
 * onViewCreated separately fetches the country document once to set the action bar title in the
 * current language. A tap on a state, or on the location button (which uses the global mCountry
 * and mState), navigates to the city fragment with "type", "countryListStart" and "stateListStart"
 * in a bundle. The global aFragmentView links the lifecycle to the listener: onStart sets it, and
 * snapshots are only shown while it holds this fragment's name.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.app.AlertDialog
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
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouStateStartBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class TakeMeWithYouStateStartFragment : Fragment() {
    /**
     * Shared by the one-off country fetch in onViewCreated and the state listener in
     * stateListener.
     */
    val db = Firebase.firestore
    private lateinit var binding: FragmentTakeMeWithYouStateStartBinding
    /**
     * Replaced by initRecyclerView on every snapshot, and null until the first snapshot is shown.
     */
    private var stateSection: Section? = null
    /**
     * Kept so onDestroyView can detach the listener. It is null before onCreateView and after
     * onDestroyView.
     */
    private var stateRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this shared marker before it updates the list, so states
        // are only shown once this has run.
        aFragmentView = "TakeMeWithYouStateStartFragment"
        // The button is hidden first so that each start decides visibility again, rather than
        // keeping the state from an earlier start.
        binding.fabLocationTakeMeWithYouStateStart.visibility = View.INVISIBLE
        // the location button is only shown for the user's own country
        val controlCountryStart = arguments?.getString("countryListStart").toString()
        if (mCountry == controlCountryStart) {
            binding.fabLocationTakeMeWithYouStateStart.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set actionBar country
        val docRef = db.collection("maps").document(arguments?.getString("countryListStart").toString())
        docRef
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This is the title when language matches none of the codes below. Each if is
                    // tested on its own, and only one can match. For example, language "en" picks
                    // the document's "en" field, and if that field is absent the title becomes
                    // "null".
                    var countryLanguage = "Country"
                    if (language == "ar") {
                        countryLanguage = document.getString("ar").toString()

                    }
                    if (language == "en") {
                        countryLanguage = document.getString("en").toString()
                    }
                    if (language == "es") {
                        countryLanguage = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        countryLanguage = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        countryLanguage = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        countryLanguage = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        countryLanguage = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        countryLanguage = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        countryLanguage = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        countryLanguage = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        countryLanguage = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        countryLanguage = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        countryLanguage = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        countryLanguage = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        countryLanguage = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        countryLanguage = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        countryLanguage = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        countryLanguage = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        countryLanguage = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        countryLanguage = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        countryLanguage = document.getString("th").toString()
                    }
                    if (language == "te") {
                        countryLanguage = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        countryLanguage = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        countryLanguage = document.getString("mr").toString()
                    }
                    // Here the code "in" reads the field named "in", while the item click handler
                    // reads mapsState.ind for the same code.
                    if (language == "in") {
                        countryLanguage = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        countryLanguage = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        countryLanguage = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        countryLanguage = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        countryLanguage = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        countryLanguage = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        countryLanguage = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        countryLanguage = document.getString("pl").toString()
                    }
                    // The handler returns without a title if the fragment is detached, or its host
                    // is not an AppCompatActivity, by the time the fetch completes.
                    val activity = (activity as? AppCompatActivity) ?: return@addOnSuccessListener
                    activity.supportActionBar?.title = countryLanguage
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // fab button (location)
        binding.fabLocationTakeMeWithYouStateStart.setOnClickListener {
                // "null" is the text toString() gives for a null value, so an unset city only
                // shows an alert and does not navigate.
                if (mCity == "null") {
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton("Ok") { _, _ -> }
                        .show()
                } else {
                    val bundle = Bundle()
                    bundle.putString("type", arguments?.getString("type").toString())
                    // Unlike a list tap, this uses the device's own country and state from the
                    // globals, which fits onStart showing the button only for the user's own
                    // country.
                    bundle.putString("countryListStart", mCountry)
                    bundle.putString("stateListStart", mState)
                    view.findNavController()
                        .navigate(
                            R.id.action_takeMeWithYouStateStartFragment_to_takeMeWithYouCityStartFragment,
                            bundle
                        )
                }
        }

        // back button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
                // The three flags are stored as "true"/"false" strings, and a flag that was never
                // written counts as "false".
                val sharedPref = requireActivity().getSharedPreferences(
                    "idiosyncrasy", Context.MODE_PRIVATE)
                val cityControl = sharedPref.getString("city_idiosyncrasy_take_me_with_you", "false").toString()
                val countryControl = sharedPref.getString("country_idiosyncrasy_take_me_with_you", "false").toString()
                val stateControl = sharedPref.getString("state_idiosyncrasy_take_me_with_you", "false").toString()
                // When all three flags are "true", back returns to the country list.
                if (countryControl == "true" && cityControl == "true" && stateControl == "true") {
                    val bundle = Bundle()
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("countryListStart", arguments?.getString("countryListStart").toString())
                    view.findNavController().navigate(R.id.action_takeMeWithYouStateStartFragment_to_takeMeWithYouCountryStartFragment, bundle)
                }
                // When country is "false" but city and state are "true", back returns to the main
                // take-me-with-you screen. Any other combination consumes the press without
                // navigating.
                if (countryControl == "false" && cityControl == "true" && stateControl == "true") {
                    val bundle = Bundle()
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("countryListStart", arguments?.getString("countryListStart").toString())
                    view.findNavController().navigate(R.id.action_takeMeWithYouStateStartFragment_to_takeMeWithYouFragment, bundle)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated. Its callback reaches binding
        // through initRecyclerView, so it relies on snapshots arriving after this method returns.
        stateRegistration = stateListener(this::initRecyclerView)
        binding = FragmentTakeMeWithYouStateStartBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        // Detaching stops later snapshots from reaching binding or requireActivity once the view
        // is gone. The next onCreateView registers a new listener.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * First builds productNext from the private constants, then listens to
     * maps/{countryListStart}/state. Each snapshot is turned into MapsStateItem objects and passed
     * to onListen. The returned registration is what onDestroyView removes.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // productNext is lateinit, so this assignment must happen before the listener callback
        // compares it, or reading it throws.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return db.collection("maps")
            .document(arguments?.getString("countryListStart").toString())
            .collection("state")
            .addSnapshotListener { value, e ->
            if (e != null) {
                return@addSnapshotListener
            }

            // A snapshot that arrives while the global marker names another fragment is ignored.
            // The list then changes only with the next snapshot that arrives after onStart.
            if (aFragmentView == "TakeMeWithYouStateStartFragment") {
                // states are only listed when running under the expected package name
                if(requireActivity().packageName == productNext) {
                    // A document that does not map to MapsState is skipped. Each kept item carries
                    // its document id, which the click handler passes on as the state key.
                    val items = mutableListOf<Item>()
                    (value ?: return@addSnapshotListener).documents.forEach {
                        it.toObject(MapsState::class.java)?.let { it1 ->
                            items.add(MapsStateItem(it.id, it1, requireActivity()))
                        }
                    }
                    // An empty collection still calls onListen with an empty list, which clears
                    // the shown states.
                    onListen(items)
                }
            }
        }
    }
    /**
     * Both are set only inside stateListener, and only productNext is read later.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Each call builds a new layout manager, adapter and Section from the given items. The
     * previous adapter is discarded, so the list is rebuilt for every snapshot.
     */
    internal fun initRecyclerView(item: List<Item>) {
        val recyclerView = binding.takeMeWithYouStateStartRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = GroupAdapter<GroupieViewHolder>()
        stateSection = Section(item)
        // The !! cannot fail because stateSection was assigned on the line above.
        adapter.add(stateSection!!)
        // The same lazily built listener is attached to every adapter this method creates.
        adapter.setOnItemClickListener(onItemClick)
        recyclerView.adapter = adapter
    }

    /**
     * Built on first use and then reused, so repeated snapshots do not create new listener
     * objects.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // This is the localized state name shown in the toast. It stays empty when
                // language matches none of the codes below.
                var country = ""
                if (language == "ar"){
                    country = item.mapsState.ar
                }
                if (language == "en"){
                    country = item.mapsState.en
                }
                if (language == "es"){
                    country = item.mapsState.es
                }
                if (language == "fr"){
                    country = item.mapsState.fr
                }
                if (language == "pt"){
                    country = item.mapsState.pt
                }
                if (language == "zh"){
                    country = item.mapsState.zh
                }
                if (language == "hi"){
                    country = item.mapsState.hi
                }
                if (language == "fa"){
                    country = item.mapsState.fa
                }
                if (language == "de"){
                    country = item.mapsState.de
                }
                if (language == "ps"){
                    country = item.mapsState.ps
                }
                if (language == "tr"){
                    country = item.mapsState.tr
                }
                if (language == "bn"){
                    country = item.mapsState.bn
                }
                if (language == "ru"){
                    country = item.mapsState.ru
                }
                if (language == "ja"){
                    country = item.mapsState.ja
                }
                if (language == "jv"){
                    country = item.mapsState.jv
                }
                if (language == "ms"){
                    country = item.mapsState.ms
                }
                if (language == "pa"){
                    country = item.mapsState.pa
                }
                if (language == "vi"){
                    country = item.mapsState.vi
                }
                if (language == "it"){
                    country = item.mapsState.it
                }
                if (language == "ur"){
                    country = item.mapsState.ur
                }
                if (language == "in"){
                    // The code "in" maps to the property ind, not to a property named "in".
                    country = item.mapsState.ind
                }
                if (language == "am"){
                    country = item.mapsState.am
                }
                if (language == "sw"){
                    country = item.mapsState.sw
                }
                if (language == "ko"){
                    country = item.mapsState.ko
                }
                if (language == "uk"){
                    country = item.mapsState.uk
                }
                if (language == "sq"){
                    country = item.mapsState.sq
                }
                if (language == "pl"){
                    country = item.mapsState.pl
                }
                if (language == "el"){
                    country = item.mapsState.el
                }
                if (language == "th"){
                    country = item.mapsState.th
                }
                if (language == "ta"){
                    country = item.mapsState.ta
                }
                if (language == "te"){
                    country = item.mapsState.te
                }
                if (language == "mr"){
                    country = item.mapsState.mr
                }
                // The toast shows the state name in the current language, and then navigation
                // continues regardless of whether a name was found.
                Toast.makeText(context, country, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("type", arguments?.getString("type").toString())
                // uid is the Firestore document id taken in stateListener. The city screen
                // receives it as the state key, along with the unchanged country argument.
                bundle.putString("stateListStart", (item).uid)
                bundle.putString("countryListStart", arguments?.getString("countryListStart").toString())
                view.findNavController().navigate(R.id.action_takeMeWithYouStateStartFragment_to_takeMeWithYouCityStartFragment, bundle)
            }
        }
    }



    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, because getNetworkCapabilities then yields
     * null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * These strings and the four below are joined in stateListener to form productNext, the value
     * compared with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
}
