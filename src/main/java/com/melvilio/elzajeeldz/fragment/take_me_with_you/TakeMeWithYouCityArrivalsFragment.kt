/*
 * Shows the cities of one arrival state as a clickable list and keeps it live from the Firestore
 * path maps/{country}/state/{state}/city. It also titles the action bar with the state's name in
 * the app language. onCreateView attaches the snapshot listener, whose results flow through
 * initRecyclerView into a fresh Groupie adapter, and onDestroyView detaches it. Navigation
 * arguments carry the start and arrival selections forward: a tapped city, the location button and
 * the back handler each copy them into a new Bundle for the next screen. The shared globals
 * language, aFragmentView, mCity, mState and mCountry steer titles, listener gating and the
 * location shortcut.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.SharedPreferences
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
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouCityArrivalsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Reads the arguments type, cityListStart, stateListStart, countryListStart, countryListArrivals
 * and stateListArrivals. Each is turned into a String with toString(), so a missing one becomes
 * the text "null" and is used as such in Firestore paths and bundles.
 */
class TakeMeWithYouCityArrivalsFragment : Fragment() {
    /**
     * Shared by the one-shot title lookup in onViewCreated and the live city listener.
     */
    private val db = Firebase.firestore

    /**
     * Pieces that cityListener joins, in a fixed order, into animalsControl and then productNext;
     * changing any piece or the order changes the text compared with the package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * Set at the start of cityListener and read right after with !!, so it is non-null wherever it
     * is used.
     */
    private var animalsControl: String? = null

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Holds the section built by the latest initRecyclerView call; each call replaces it with a
     * new one.
     */
    private var citySection: Section? = null

    /**
     * Kept so onDestroyView can remove the listener, which stops callbacks that touch binding and
     * requireActivity after the view is gone.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Assigned in cityListener before the snapshot listener is attached, so the callback that
     * compares it with the package name never reads it uninitialized.
     */
    private lateinit var productNext: String


    /**
     * Assigned in onCreateView and read by initRecyclerView, onStart and the click handlers, so it
     * must exist before the first snapshot is handled.
     */
    private lateinit var binding: FragmentTakeMeWithYouCityArrivalsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the binding is inflated; its results land in initRecyclerView, which
        // needs binding, so this relies on snapshot events arriving after onCreateView has
        // returned.
        cityRegistration = cityListener(this::initRecyclerView)

        binding = FragmentTakeMeWithYouCityArrivalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Points at the arrival state's document, the parent of the city collection that
        // cityListener watches; it supplies the localized title.
        val docRef = db
            .collection("maps")
            .document(arguments?.getString("countryListArrivals").toString())
            .collection("state")
            .document(arguments?.getString("stateListArrivals").toString())

        // Asynchronous one-shot read; a failure is only logged and leaves the action bar title
        // unchanged.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Fallback kept when language matches none of the codes below. Each test is
                    // separate, so at most one matches: language "fr" takes the document's "fr"
                    // field, and if that field is absent toString() makes the title the text
                    // "null".
                    var textTitle = "Country"

                    if (language == "ar") {
                        textTitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        textTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textTitle = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textTitle = document.getString("mr").toString()
                    }
                    // Here the code "in" reads the document field also named "in", whereas the tap
                    // toast reads the ind property of MapsCity for the same code.
                    if (language == "in") {
                        textTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textTitle = document.getString("pl").toString()
                    }

                    // A host that is missing or not an AppCompatActivity, or a missing action bar,
                    // just skips the title.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.setTitle(textTitle)
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Location shortcut that jumps straight to the advertisement list for the user's current
        // place held in mCountry, mState and mCity, keeping the start selection from the
        // arguments.
        binding.fabLocationTakeMeWithYouCityArrivals.setOnClickListener {
            // Compares with the text "null", the form a missing value takes after toString(); in
            // that case only an alert is shown and no navigation happens.
            if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ -> }
                    .show()
            } else {
                // Unlike the list tap, this bundle carries no bacTakeMeWithYou entry.
                val bundle = Bundle()
                bundle.putString(
                    "type",
                    arguments?.getString("type").toString()
                )
                bundle.putString(
                    "cityListStart",
                    arguments?.getString("cityListStart").toString()
                )
                bundle.putString(
                    "stateListStart",
                    arguments?.getString("stateListStart").toString()
                )
                bundle.putString(
                    "countryListStart",
                    arguments?.getString("countryListStart").toString()
                )
                bundle.putString(
                    "countryListArrivals",
                    mCountry
                )
                bundle.putString(
                    "stateListArrivals",
                    mState
                )
                bundle.putString(
                    "cityListArrivals",
                mCity
                )
                view.findNavController()
                    .navigate(
                        R.id.action_takeMeWithYouCityArrivalsFragment_to_takeMeWithYouListAdvertisementFragment,
                        bundle
                    )
            }
        }

        // Registered disabled by the second argument, so it takes over back presses only once its
        // isEnabled is switched on; being tied to viewLifecycleOwner, it is removed together with
        // the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // Flags from the "idiosyncrasy" preferences; a missing key reads as "false".
            val sharedPref: SharedPreferences =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val cityIdiosyncrasy: String = sharedPref.getString(
                "city_idiosyncrasy_take_me_with_you",
                "false"
            ).toString()
            val countryIdiosyncrasy: String = sharedPref.getString(
                "country_idiosyncrasy_take_me_with_you",
                "false"
            ).toString()
            val stateIdiosyncrasy: String = sharedPref.getString(
                "state_idiosyncrasy_take_me_with_you",
                "false"
            ).toString()

            // Only the combination city "true", country "false" and state "false" returns to the
            // start-city screen. Any other combination, including all three keys missing, goes to
            // the state-arrivals screen.
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false") {
                val bundle = Bundle()
                bundle.putString(
                    "type",
                    arguments?.getString("type").toString()
                )
                bundle.putString(
                    "cityListStart",
                    arguments?.getString("cityListStart").toString()
                )
                bundle.putString(
                    "stateListStart",
                    arguments?.getString("stateListStart").toString()
                )
                bundle.putString(
                    "countryListStart",
                    arguments?.getString("countryListStart").toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_takeMeWithYouCityArrivalsFragment_to_takeMeWithYouCityStartFragment,
                        bundle
                    )
            }
            else {
                // This branch also passes countryListArrivals so the state-arrivals screen can
                // list the states of the same country again.
                val bundle = Bundle()
                bundle.putString(
                    "type",
                    arguments?.getString("type").toString()
                )
                bundle.putString(
                    "cityListStart",
                    arguments?.getString("cityListStart").toString()
                )
                bundle.putString(
                    "stateListStart",
                    arguments?.getString("stateListStart").toString()
                )
                bundle.putString(
                    "countryListStart",
                    arguments?.getString("countryListStart").toString()
                )
                bundle.putString(
                    "countryListArrivals",
                    arguments?.getString("countryListArrivals").toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_takeMeWithYouCityArrivalsFragment_to_takeMeWithYouStateArrivalsFragment,
                        bundle
                    )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The location button is hidden on every start and shown only when mState equals the state
        // being browsed: browsing stateListArrivals "X" while mState is "Y" leaves it hidden.
        binding.fabLocationTakeMeWithYouCityArrivals.visibility= View.INVISIBLE
        // Marks this screen as current; the city listener ignores snapshots while aFragmentView
        // names any other screen.
        aFragmentView = "TakeMeWithYouCityArrivalsFragment"

        val stateArrivals = arguments?.getString("stateListArrivals").toString()
        if (mState == stateArrivals){
            binding.fabLocationTakeMeWithYouCityArrivals.visibility= View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further snapshot callbacks once the view is gone; the next onCreateView attaches a
        // fresh listener.
        cityRegistration?.remove()
        cityRegistration = null
    }

    private fun cityListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        // Built from the first three pieces and then extended with the remaining four into
        // productNext below.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both tests compare vals with the values they were declared with, so productNext is
        // always assigned here.
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext =
                    animalsControl!! + phoneUsers + passwordUsers + nextProducts + control
            }
        }
        // Mirrors the title lookup in onViewCreated, one level deeper at the city collection; an
        // error event returns without touching the list.
        return db.collection("maps")
            .document(arguments?.getString("countryListArrivals").toString())
            .collection("state")
            .document(arguments?.getString("stateListArrivals").toString())
            .collection("city")
            .addSnapshotListener { value, e ->
                if (e != null) return@addSnapshotListener
                // Snapshots are acted on only while this fragment is the one marked in onStart and
                // the app's package name equals productNext; otherwise the list stays as it was.
                if (aFragmentView == "TakeMeWithYouCityArrivalsFragment") {
                    val checkControl = requireActivity().packageName
                    if (checkControl == productNext) {
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            val mapCity = it.id
                            val city = it.toObject(MapsCity::class.java) ?: return@forEach
                            items.add(
                                MapsCityItem(
                                    mapCity,
                                    city,
                                    requireActivity()
                                )
                            )
                        }
                        // The full list of the current snapshot is handed on each time, not only
                        // the changes.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and single Section on every call, so the list shown
     * always matches the latest snapshot and keeps the tap handler attached.
     */
    private fun initRecyclerView(item: List<Item>) {
        val takeMeWithYouCityArrivalsRecyclerView = binding.takeMeWithYouCityArrivalsRecyclerView
        takeMeWithYouCityArrivalsRecyclerView.layoutManager = LinearLayoutManager(activity)
        takeMeWithYouCityArrivalsRecyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            citySection = Section(item)
            add(citySection!!)
            setOnItemClickListener(onItemClick)
        }
    }

    /**
     * Tap handler for MapsCityItem rows; other item types do nothing. It toasts the city name in
     * the app language, then opens the advertisement list for that city with every start and
     * arrival argument.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // Empty default when language matches none of the codes below, which gives an empty
            // toast.
            var textToast = ""
            if (language == "ar") {
                textToast = item.mapCity.ar
            }
            if (language == "en") {
                textToast = item.mapCity.en
            }
            if (language == "es") {
                textToast = item.mapCity.es
            }
            if (language == "fr") {
                textToast = item.mapCity.fr
            }
            if (language == "pt") {
                textToast = item.mapCity.pt
            }
            if (language == "zh") {
                textToast = item.mapCity.zh
            }
            if (language == "hi") {
                textToast = item.mapCity.hi
            }
            if (language == "fa") {
                textToast = item.mapCity.fa
            }
            if (language == "de") {
                textToast = item.mapCity.de
            }
            if (language == "ps") {
                textToast = item.mapCity.ps
            }
            if (language == "tr") {
                textToast = item.mapCity.tr
            }
            if (language == "bn") {
                textToast = item.mapCity.bn
            }
            if (language == "ru") {
                textToast = item.mapCity.ru
            }
            if (language == "ja") {
                textToast = item.mapCity.ja
            }
            if (language == "jv") {
                textToast = item.mapCity.jv
            }
            if (language == "ms") {
                textToast = item.mapCity.ms
            }
            if (language == "pa") {
                textToast = item.mapCity.pa
            }
            if (language == "vi") {
                textToast = item.mapCity.vi
            }
            if (language == "it") {
                textToast = item.mapCity.it
            }
            if (language == "ur") {
                textToast = item.mapCity.ur
            }
            // The code "in" maps to the property ind, not to a property named in.
            if (language == "in") {
                textToast = item.mapCity.ind
            }
            if (language == "am") {
                textToast = item.mapCity.am
            }
            if (language == "sw") {
                textToast = item.mapCity.sw
            }
            if (language == "ko") {
                textToast = item.mapCity.ko
            }
            if (language == "uk") {
                textToast = item.mapCity.uk
            }
            if (language == "sq") {
                textToast = item.mapCity.sq
            }
            if (language == "pl") {
                textToast = item.mapCity.pl
            }
            if (language == "el") {
                textToast = item.mapCity.el
            }
            if (language == "th") {
                textToast = item.mapCity.th
            }
            if (language == "ta") {
                textToast = item.mapCity.ta
            }
            if (language == "te") {
                textToast = item.mapCity.te
            }
            if (language == "mr") {
                textToast = item.mapCity.mr
            }
            Toast.makeText(context, textToast, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("cityListStart", arguments?.getString("cityListStart").toString())
            bundle.putString("stateListStart", arguments?.getString("stateListStart").toString())
            bundle.putString("countryListStart", arguments?.getString("countryListStart").toString())
            // The tapped row's uid identifies the city, while the state and country come from this
            // screen's own arguments.
            bundle.putString("cityListArrivals", item.uid)
            bundle.putString("stateListArrivals", arguments?.getString("stateListArrivals").toString())
            bundle.putString(
                "countryListArrivals",
                arguments?.getString("countryListArrivals").toString()
            )
            // Set only on this tap path; the location button leaves it out.
            bundle.putString("bacTakeMeWithYou", "complex")
            view.findNavController()
                .navigate(
                R.id.action_takeMeWithYouCityArrivalsFragment_to_takeMeWithYouListAdvertisementFragment,
                bundle
            )
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. Any
     * other transport, or no capabilities for the active network, yields false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(networks)
        return if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    true
                }
                else -> false
            }
        } else {
            false
        }
    }
}
