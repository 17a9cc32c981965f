/*
 * Shows the cities of one state as a tappable list and sends the user on to an arrivals screen,
 * the location-based screen or back to the state list. The country and state document ids come in
 * as the fragment arguments "countryListStart" and "stateListStart". onCreateView opens a
 * Firestore snapshot listener on that state's city subcollection, and every delivery rebuilds the
 * RecyclerView through initRecyclerView. onViewCreated separately reads the state document once to
 * set the action bar title in the current language. Where a tapped city leads depends on three
 * "true"/"false" strings in the "idiosyncrasy" shared preferences and on the shared globals
 * language, aFragmentView, mCountry, mState and mCity.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.app.AlertDialog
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
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouCityStartBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class TakeMeWithYouCityStartFragment : Fragment() {
    /**
     * Inflated in onCreateView; read by initRecyclerView, onStart and the listeners set up in
     * onViewCreated.
     */
    private lateinit var binding: FragmentTakeMeWithYouCityStartBinding

    private val db: FirebaseFirestore = Firebase.firestore
    /**
     * Replaced with a new Section on every snapshot delivered to initRecyclerView, so it always
     * holds the latest full city list.
     */
    private var citySection: Section? = null
    /**
     * Handle returned by cityListener; onDestroyView removes and clears it so the snapshot
     * listener lives no longer than the view.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * These string pieces are joined in cityListener, in a fixed order, into fullPackage and then
     * finalPackage, which is compared with the running app's package name.
     */
    private val joinStartPackageNamePart = "com"
    private val joinMiddlePackageNamePart = ".zaj"
    private val joinEndPackageNamePart = "eel"

    private val joinOtherPartPackageNamePart = "soo"
    private val joinOtherFullPartPackageNamePart = "ks.el"
    private val joinSameFullPartPackageNamePart = "ldz"

    private val joinOtherFullPartPackageNameDefaultPart = "zajee"

    /**
     * Both are assigned only inside cityListener. The if there tests two fields against the very
     * values they are declared with, so the branch always runs and finalPackage is set before the
     * snapshot callback reads it.
     */
    private lateinit var fullPackage: String
    private lateinit var finalPackage: String

    /**
     * Ignores any clicked item that is not a MapsCityItem. It shows the city name in the global
     * language as a toast, then picks the next screen from the three stored preference flags.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if(item is MapsCityItem) {
        // Starts empty, so a language code that matches none of the branches below shows an empty
        // toast; a matched translation field that is null is passed to the toast as null.
        var cityName: String? = ""

        if (language == "ar") {
            cityName = item.mapCity.ar
        }
        if (language == "en") {
            cityName = item.mapCity.en
        }
        if (language == "es") {
            cityName = item.mapCity.es
        }
        if (language == "fr") {
            cityName = item.mapCity.fr
        }

        if (language == "pt") {
            cityName = item.mapCity.pt
        }
        if (language == "zh") {
            cityName = item.mapCity.zh
        }
        if (language == "hi") {
            cityName = item.mapCity.hi
        }
        if (language == "fa") {
            cityName = item.mapCity.fa
        }

        if (language == "de") {
            cityName = item.mapCity.de
        }
        if (language == "ps") {
            cityName = item.mapCity.ps
        }
        if (language == "tr") {
            cityName = item.mapCity.tr
        }
        if (language == "bn") {
            cityName = item.mapCity.bn
        }

        if (language == "ru") {
            cityName = item.mapCity.ru
        }
        if (language == "ja") {
            cityName = item.mapCity.ja
        }
        if (language == "jv") {
            cityName = item.mapCity.jv
        }
        if (language == "ms") {
            cityName = item.mapCity.ms
        }

        if (language == "pa") {
            cityName = item.mapCity.pa
        }
        if (language == "vi") {
            cityName = item.mapCity.vi
        }
        if (language == "it") {
            cityName = item.mapCity.it
        }
        if (language == "ur") {
            cityName = item.mapCity.ur
        }

        // The code "in" reads the property ind, not a property named after the code.
        if (language == "in") {
            cityName = item.mapCity.ind
        }
        if (language == "am") {
            cityName = item.mapCity.am
        }
        if (language == "sw") {
            cityName = item.mapCity.sw
        }
        if (language == "ko") {
            cityName = item.mapCity.ko
        }

        if (language == "uk") {
            cityName = item.mapCity.uk
        }
        if (language == "sq") {
            cityName = item.mapCity.sq
        }
        if (language == "pl") {
            cityName = item.mapCity.pl
        }
        if (language == "el") {
            cityName = item.mapCity.el
        }

        if (language == "th") {
            cityName = item.mapCity.th
        }
        if (language == "ta") {
            cityName = item.mapCity.ta
        }
        if (language == "te") {
            cityName = item.mapCity.te
        }
        if (language == "mr") {
            cityName = item.mapCity.mr
        }

        Toast.makeText(context, cityName, Toast.LENGTH_SHORT).show()


        // A missing key falls back to "false", and the string template turns the nullable result
        // of getString into a non-null String for the comparisons below.
        val sharedCountry =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

         val mCityPreferences = "${sharedCountry.getString("city_idiosyncrasy_take_me_with_you","false")}"
         val mCountryPreferences = "${sharedCountry.getString("country_idiosyncrasy_take_me_with_you","false")}"
         val mStatePreferences = "${sharedCountry.getString("state_idiosyncrasy_take_me_with_you", "false")}"


        // The three conditions exclude one another, so at most one navigation happens. All "false"
        // leads to city arrivals, country "false" with city and state "true" leads to state
        // arrivals, and all "true" leads to country arrivals. Any other mix, for example country
        // "false", city "true", state "false", shows only the toast and stays here.
        if(mCountryPreferences == "false" && mCityPreferences == "false" && mStatePreferences == "false") {
            val bundle = Bundle()
            // Calling toString on a missing argument stores the text "null" instead of leaving the
            // key out, so the next screen receives "null" as a real value.
            bundle.putString("type", arguments?.getString("type").toString())

            // The tapped item's uid becomes the city id; the state and country ids are passed
            // through unchanged from this fragment's own arguments.
            bundle.putString("cityListStart", item.uid)
            bundle.putString("stateListStart", arguments?.getString("stateListStart") .toString())
            bundle.putString("countryListStart", arguments?.getString("countryListStart") .toString())

            view.findNavController().navigate(R.id.action_takeMeWithYouCityStartFragment_to_takeMeWithYouCityArrivalsFragment, bundle)
        }

        if(mCountryPreferences == "false" && mCityPreferences == "true" && mStatePreferences == "true") {
            val bundle = Bundle()
            bundle.putString("type", arguments?.getString("type").toString())

            bundle.putString("cityListStart", item.uid)
            bundle.putString("stateListStart", arguments?.getString("stateListStart") .toString())
            bundle.putString("countryListStart", arguments?.getString("countryListStart") .toString())

            view.findNavController().navigate(R.id.action_takeMeWithYouCityStartFragment_to_takeMeWithYouStateArrivalsFragment, bundle)
        }
        if(mCountryPreferences == "true" && mCityPreferences == "true" && mStatePreferences == "true") {
            val bundle = Bundle()
            bundle.putString("type", arguments?.getString("type").toString())

            bundle.putString("cityListStart", item.uid)
            bundle.putString("stateListStart", arguments?.getString("stateListStart") .toString())
            bundle.putString("countryListStart", arguments?.getString("countryListStart") .toString())

            view.findNavController().navigate(R.id.action_takeMeWithYouCityStartFragment_to_takeMeWithYouCountryArrivalsFragment, bundle)
        }
        }
    }

    /**
     * Registers a listener on maps/{country}/state/{state}/city and returns its registration.
     * After each change onListen receives the complete current list of cities, not only the
     * changed documents.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        fullPackage =
            joinStartPackageNamePart + joinMiddlePackageNamePart + joinEndPackageNamePart
        if (joinOtherPartPackageNamePart == "soo" && joinOtherFullPartPackageNameDefaultPart == "zajee") {
            finalPackage =
                fullPackage + joinOtherPartPackageNamePart + joinOtherFullPartPackageNamePart + joinOtherFullPartPackageNameDefaultPart + joinSameFullPartPackageNamePart
        }
        // The "${...}" template turns a missing argument into the literal document id "null", so
        // the query then targets a document with that id.
        return db.collection("maps")
            .document("${arguments?.getString("countryListStart")}")
            .collection("state")
            .document("${arguments?.getString("stateListStart")}").collection("city")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error nothing is passed to onListen, so the list keeps whatever it showed
                    // last.
                    Log.w("error db", "city listen failed", e)
                    return@addSnapshotListener
                }
                // Cities are only delivered when the app runs under its expected package name
                if ((aFragmentView == "TakeMeWithYouCityStartFragment") && (requireActivity().packageName == finalPackage)) {
                    val items = mutableListOf<Item>()

                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val id = it.id
                        it.toObject(MapsCity::class.java)?.let { mapsCity ->
                            items.add(MapsCityItem(id, mapsCity, requireActivity()))
                        }
                    }
                    onListen(items)
                }
            }
    }
    /**
     * Each call builds a new layout manager, Section and GroupAdapter, so every snapshot replaces
     * the whole adapter instead of updating the old one; the click handler is attached to each new
     * adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.takeMeWithYouCityStartRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            citySection = Section(item)
            val adapter2 = GroupAdapter<GroupieViewHolder>()
            adapter2.apply {
                add(citySection!!)
                setOnItemClickListener(onItemClick)
            }
            adapter = adapter2
        }
    }

    /**
     * The location button starts hidden and is shown only when the global mState equals the state
     * argument. For example, mState "X" with stateListStart "X" shows it; a missing argument is
     * compared as "null" and keeps it hidden.
     */
    override fun onStart() {
        super.onStart()
      binding.fabLocationTakeMeWithYouCityStart.visibility = View.INVISIBLE
        // Setting this name is what lets cityListener's callback pass its first check and fill the
        // list.
        aFragmentView = "TakeMeWithYouCityStartFragment"

        if(mState == "${arguments?.getString("stateListStart")}") {
            binding.fabLocationTakeMeWithYouCityStart.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the same state path that cityListener uses, but without the city subcollection,
        // to read the state's translated names once.
        val docRef = db.collection("maps")
            .document("${arguments?.getString("countryListStart")}")
            .collection("state")
            .document("${arguments?.getString("stateListStart")}")

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" stays as the title when the language matches no branch. A matched
                    // field that is missing becomes the text "null" through the string template.
                    var titleTakeMeWithYouCityStart = "Country"

                    if (language == "ar") {
                        titleTakeMeWithYouCityStart = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        titleTakeMeWithYouCityStart = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        titleTakeMeWithYouCityStart = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        titleTakeMeWithYouCityStart = "${document.getString("fr")}"
                    }

                    if (language == "pt") {
                        titleTakeMeWithYouCityStart = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        titleTakeMeWithYouCityStart = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        titleTakeMeWithYouCityStart = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        titleTakeMeWithYouCityStart = "${document.getString("fa")}"
                    }

                    if (language == "it") {
                        titleTakeMeWithYouCityStart = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        titleTakeMeWithYouCityStart = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        titleTakeMeWithYouCityStart = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        titleTakeMeWithYouCityStart = "${document.getString("pa")}"
                    }

                    if (language == "bn") {
                        titleTakeMeWithYouCityStart = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        titleTakeMeWithYouCityStart = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        titleTakeMeWithYouCityStart = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        titleTakeMeWithYouCityStart = "${document.getString("tr")}"
                    }

                    if (language == "de") {
                        titleTakeMeWithYouCityStart = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        titleTakeMeWithYouCityStart = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        titleTakeMeWithYouCityStart = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        titleTakeMeWithYouCityStart = "${document.getString("ms")}"
                    }

                    if (language == "th") {
                        titleTakeMeWithYouCityStart = "${document.getString("th")}"
                    }
                    if (language == "te") {
                        titleTakeMeWithYouCityStart = "${document.getString("te")}"
                    }
                    if (language == "ta") {
                        titleTakeMeWithYouCityStart = "${document.getString("ta")}"
                    }
                    if (language == "mr") {
                        titleTakeMeWithYouCityStart = "${document.getString("mr")}"
                    }

                    if (language == "in") {
                        titleTakeMeWithYouCityStart = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        titleTakeMeWithYouCityStart = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        titleTakeMeWithYouCityStart = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        titleTakeMeWithYouCityStart = "${document.getString("sw")}"
                    }

                    if (language == "ko") {
                        titleTakeMeWithYouCityStart = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        titleTakeMeWithYouCityStart = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        titleTakeMeWithYouCityStart = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        titleTakeMeWithYouCityStart = "${document.getString("pl")}"
                    }



                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        titleTakeMeWithYouCityStart
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // When the global mCity holds the text "null", an alert is shown whose OK button only
        // closes it. Otherwise navigation uses the global mCountry, mState and mCity instead of
        // this fragment's arguments.
        binding.fabLocationTakeMeWithYouCityStart.setOnClickListener {
            if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton(
                        "Ok"
                    ) { _, _ ->
                    }
                    .show()
            } else {
                val bundle = Bundle()
                // Only "type" is taken from the arguments; the three location ids below come from
                // the globals.
                bundle.putString("type", arguments?.getString("type").toString())

                bundle.putString("countryListStart", mCountry)
                bundle.putString("stateListStart", mState)
                bundle.putString("cityListStart", mCity)

                view.findNavController()
                    .navigate(
                        R.id.action_takeMeWithYouCityStartFragment_to_takeMeWithYouFragment, bundle
                    )
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view; while it is active
        // it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val sharedCountry =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

            // Read again on every back press rather than cached, so a change made elsewhere takes
            // effect here.
            val mCityPreferences =
                "${sharedCountry.getString("city_idiosyncrasy_take_me_with_you", "false")}"
            val mCountryPreferences =
                "${sharedCountry.getString("country_idiosyncrasy_take_me_with_you", "false")}"
            val mStatePreferences =
                "${sharedCountry.getString("state_idiosyncrasy_take_me_with_you", "false")}"
            // Only country "false", city "true", state "false" goes to the take-me-with-you
            // screen, and it passes an empty bundle. Every other mix goes back to the state list
            // with the type and the country id.
            if (mCountryPreferences == "false" && mCityPreferences == "true" && mStatePreferences == "false") {
                val bundle = Bundle()

                view.findNavController()
                    .navigate(
                        R.id.action_takeMeWithYouCityStartFragment_to_takeMeWithYouFragment, bundle
                    )
            } else {
                val bundle = Bundle()
                bundle.putString("type", arguments?.getString("type").toString())

                bundle.putString("countryListStart", arguments?.getString("countryListStart").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_takeMeWithYouCityStartFragment_to_takeMeWithYouStateStartFragment, bundle
                    )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the binding is inflated and its handle is kept so
        // onDestroyView can remove it. Because each onCreateView registers a fresh listener and
        // onDestroyView removes it, recreating the view does not pile up listeners.
        cityRegistration = cityListener(this::initRecyclerView)

        binding = FragmentTakeMeWithYouCityStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so no further snapshots reach initRecyclerView after
        // the view is gone.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        return if (networkCapabilities == null) {
            false
        } else {
            networkCapabilities.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }
    }
}
