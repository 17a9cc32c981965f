/*
 * Shows the cities of one state, taken from the Firestore path
 * maps/{countryList}/state/{stateList}/city, as a clickable list. The state, country and nurseries
 * values arrive as fragment arguments. onCreateView attaches a live snapshot listener whose
 * results rebuild the RecyclerView. onDestroyView detaches that listener. onViewCreated loads the
 * state document to set a localized action-bar title, and wires up the floating button and the
 * back handler. Each of these navigates onward with a Bundle that carries the location keys
 * forward; onStart sets the shared aFragmentView marker that the listener checks before it builds
 * items.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.list

import android.app.AlertDialog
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
import com.google.firebase.firestore.FirebaseFirestoreException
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
import com.melvilio.elzajeeldz.databinding.FragmentCityListNurseriesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class CityListNurseriesFragment : Fragment() {

    /**
     * Inflated in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentCityListNurseriesBinding

    /**
     * Replaced on every snapshot by initRecyclerView; it holds the items currently shown.
     */
    private lateinit var citySection: Section

    private val db = Firebase.firestore

    /**
     * These seven fragments are joined in a fixed order inside cityListener to form productNext;
     * changing any value or the join order changes the package name the list requires.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both lateinit strings are assigned only in cityListener, before the snapshot listener is
     * attached, so the listener callback can read them.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Set in onCreateView and cleared in onDestroyView, so each view instance owns exactly one
     * Firestore listener.
     */
    private var cityRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The button starts hidden on every start and is shown only when the global mState matches
        // this screen's state argument. A missing argument becomes the text "null" through
        // toString(), which would then only match an mState holding that same text.
        binding.fabLocationListCityNurseries.visibility = View.INVISIBLE
        // The snapshot listener compares against this exact string, so it must stay identical to
        // the literal checked in cityListener.
        aFragmentView = "CityListNurseriesFragment"
        val mState1 = arguments?.getString("stateList").toString()
        if (mState == mState1) {
            binding.fabLocationListCityNurseries.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the state document, not a country document, although the local variable below is
        // named countryName; the title therefore shows the state's name.
        val docRef = db.collection("maps")
                .document(arguments?.getString("countryList").toString()).collection("state")
                .document(arguments?.getString("stateList").toString())
        docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // If language matches none of the codes below, the title stays "Country".
                        // If the document lacks the matching field, getString returns null and
                        // toString() turns the title into "null".
                        var countryName = "Country"
                        if (language == "ar") {
                            countryName = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            countryName = document.getString("en").toString()
                        }
                        if (language == "es") {
                            countryName = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            countryName = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            countryName = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            countryName = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            countryName = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            countryName = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            countryName = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            countryName = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            countryName = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            countryName = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            countryName = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            countryName = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            countryName = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            countryName = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            countryName = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            countryName = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            countryName = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            countryName = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            countryName = document.getString("th").toString()
                        }
                        if (language == "te") {
                            countryName = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            countryName = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            countryName = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            countryName = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            countryName = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            countryName = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            countryName = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            countryName = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            countryName = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            countryName = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            countryName = document.getString("pl").toString()
                        }
                        (activity as? AppCompatActivity)?.supportActionBar?.title = countryName
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        // The button goes straight to the vendor list using the global location (mCountry, mState,
        // mCity) rather than this screen's arguments, and only nurseries is copied from the
        // arguments.
        binding.fabLocationListCityNurseries.setOnClickListener {
            // The check is against the text "null", not a Kotlin null, so an mCity holding a real
            // null would pass and be put into the bundle.
            if (mCity == "null") {
                AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton("Ok") { _, _ ->
                        }
                        .show()

            } else {
                val bundle = Bundle()
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                bundle.putString("cityList", mCity)
                view.findNavController().navigate(R.id.action_cityListNurseriesFragment_to_vendorCityListNurseriesFragment, bundle)
            }
        }
        // Tied to viewLifecycleOwner, so the back callback is removed with the view and is not
        // stacked up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Flags that are absent default to "false". For example, country "false", city "true",
            // state "false" goes back to the nurseries screen; every other combination, including
            // all three "false", goes to the state list for this country.
            val sharedPreference = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val cityIdiosyncrasy = sharedPreference.getString("city_idiosyncrasy_nurseries", "false").toString()
            val countryIdiosyncrasy = sharedPreference.getString("country_idiosyncrasy_nurseries", "false").toString()
            val stateIdiosyncrasy = sharedPreference.getString("state_idiosyncrasy_nurseries", "false").toString()
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false") {
                val cityBundle = Bundle()
                cityBundle.putString("nurseries", arguments?.getString("nurseries").toString())
                view.findNavController().navigate(R.id.action_cityListNurseriesFragment_to_nurseriesFragment, cityBundle)
            } else {
                val cityBundle = Bundle()
                cityBundle.putString("countryList", arguments?.getString("countryList").toString())
                cityBundle.putString("nurseries", arguments?.getString("nurseries").toString())
                view.findNavController().navigate(R.id.action_cityListNurseriesFragment_to_stateListNurseriesFragment, cityBundle)
            }
        }


    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Registered before the binding is inflated; the listener uses binding only in
        // initRecyclerView, which runs later from a Firestore callback, after this method has
        // returned.
        cityRegistration = cityListener { item ->
            initRecyclerView(item)
        }
        binding = FragmentCityListNurseriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots, so callbacks never reach a view
        // binding whose view has been destroyed.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Runs on each call, before the listener is attached. Both compared values are constant
        // vals that always equal their literals, so productNext is always assigned here.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                    animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The listener fires once with the current city documents and again on each change, and
        // every time it passes the full list to onListen.
        return db.collection("maps")
                .document(arguments?.getString("countryList").toString()).collection("state")
                .document(arguments?.getString("stateList").toString()).collection("city")
                .addSnapshotListener { snapshot, e: FirebaseFirestoreException? ->
                    if (e != null) {
                        // On error the update is dropped and the list keeps whatever it last
                        // showed.
                        Log.w("error db", "listen failed", e)
                        return@addSnapshotListener
                    }

                    // The snapshot listener can keep firing while this screen is stopped. Items are built
                    // only while aFragmentView still holds the value onStart wrote, so updates for
                    // a screen that is no longer current are ignored.
                    if (aFragmentView == "CityListNurseriesFragment") {
                        // Only fill the list when running under the expected package name
                        if (requireActivity().packageName == productNext) {

                            // Documents that toObject cannot turn into MapsCity (null result) are
                            // skipped, so the list may be shorter than the snapshot. The document
                            // id is kept as uid, and the click handler later sends it as cityList.
                            val items = mutableListOf<Item>()
                            (snapshot ?: return@addSnapshotListener).documents.forEach {
                                val uid = it.id
                                val city = it.toObject(MapsCity::class.java) ?: return@forEach
                                items.add(MapsCityItem(uid, city, requireActivity()))
                            }
                            // Called with the full list on every snapshot, including an empty list
                            // when the state has no cities.
                            onListen(items)
                        }
                    }
                }
    }

    /**
     * Builds a new layout manager, adapter and Section on each call, so each snapshot replaces the
     * whole list instead of updating it in place.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.cityListNurseriesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                add(citySection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only MapsCityItem clicks are handled; other item types do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is MapsCityItem -> {
                // Stays empty for languages not listed below, so the toast then shows no text. The
                // code "in" reads the field named ind, unlike the other codes.
                var cityName = ""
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
                val bundle = Bundle()
                // Unlike the floating button, this passes the clicked document's id together with
                // this screen's own state and country arguments, so the vendor list opens for the
                // city that was tapped.
                bundle.putString("cityList", item.uid)
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                view.findNavController().navigate(R.id.action_cityListNurseriesFragment_to_vendorCityListNurseriesFragment, bundle)
            }
        }
    }

    /**
     * Returns false when there is no active network, because getNetworkCapabilities then gives
     * null. Otherwise it returns true only for Wi-Fi, cellular or Ethernet transport; any other
     * transport, such as Bluetooth or VPN alone, counts as unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return when {
            capabilities == null -> false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
