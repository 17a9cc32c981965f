/*
 * Shows the cities of one state, read live from Firestore under
 * maps/{countryList}/state/{stateList}/city, and lets the user open a city's listing screen.
 * onCreateView registers the snapshot listener, whose callback turns each city document into a
 * MapsCityItem and hands the list to initRecyclerView. Separately, onViewCreated loads the state
 * document once to set the action bar title in the current language. The shared globals
 * aFragmentView, language, mCountry, mState and mCity are read here, and onStart writes
 * aFragmentView so the listener builds the list only while this screen is the one marked. Onward
 * navigation copies the real-estate arguments into a new Bundle, and the back button picks its
 * destination from flags kept in shared preferences.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Expects the arguments countryList and stateList for the Firestore paths, plus serviceType,
 * serviceField, realEstateCategory, realEstateType and realEstate, which it only passes on. A
 * missing argument turns into the text "null" wherever it is interpolated into a string.
 */
class RealEstateCityFragment : Fragment() {
    private val db = Firebase.firestore
    /**
     * Assigned in onCreateView after the listener is registered, so the snapshot callback relies
     * on arriving after onCreateView has returned.
     */
    private lateinit var binding: FragmentRealEstateCityBinding
    private lateinit var animalsControl: String
    /**
     * Set only inside cityListener, and read in the snapshot callback; reading it before
     * cityListener has run would throw because it is lateinit.
     */
    private lateinit var productNext: String
    /**
     * Holds the section from the latest initRecyclerView call; each snapshot replaces it.
     */
    private var cityHealthSection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener; null when no listener is
     * registered.
     */
    private var cityRegistration: ListenerRegistration? = null
    /**
     * These seven fixed fragments are joined in cityListener into productNext; their order there
     * decides the result.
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
        // Hidden first so the button only shows when the test below passes, even after returning
        // to this screen.
        binding.fabLocationCityRealEstate.visibility = View.INVISIBLE
        // Marks this screen as current; the snapshot callback in cityListener ignores updates
        // unless this value still matches.
        aFragmentView = "RealEstateCityFragment"
        // The argument is interpolated, so a missing stateList becomes "null". Example: mState
        // "Oran" and stateList "Oran" make the location button visible; any other state keeps it
        // hidden.
        if (mState == "${arguments?.getString("stateList")}") {
            binding.fabLocationCityRealEstate.visibility = View.VISIBLE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-time read of the state document, used only to title the action bar with the state's
        // name.
        val docRef1 = db.collection("maps")
            .document("${arguments?.getString("countryList")}").collection("state")
            .document("${arguments?.getString("stateList")}")
        docRef1.get().addOnSuccessListener { document ->
            if (document != null && document.exists()) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Stays "Country" when language matches none of the codes below. At most one
                // branch assigns, since language equals a single code; a missing field gives the
                // text "null" through toString().
                var stateLanguage = "Country"
                if (language == "ar") {
                    stateLanguage = document.getString("ar").toString()
                }
                if (language == "en") {
                    stateLanguage = document.getString("en").toString()
                }
                if (language == "es") {
                    stateLanguage = document.getString("es").toString()
                }
                if (language == "fr") {
                    stateLanguage = document.getString("fr").toString()
                }
                if (language == "pt") {
                    stateLanguage = document.getString("pt").toString()
                }
                if (language == "zh") {
                    stateLanguage = document.getString("zh").toString()
                }
                if (language == "hi") {
                    stateLanguage = document.getString("hi").toString()
                }
                if (language == "fa") {
                    stateLanguage = document.getString("fa").toString()
                }
                if (language == "it") {
                    stateLanguage = document.getString("it").toString()
                }
                if (language == "vi") {
                    stateLanguage = document.getString("vi").toString()
                }
                if (language == "jv") {
                    stateLanguage = document.getString("jv").toString()
                }
                if (language == "pa") {
                    stateLanguage = document.getString("pa").toString()
                }
                if (language == "bn") {
                    stateLanguage = document.getString("bn").toString()
                }
                if (language == "ru") {
                    stateLanguage = document.getString("ru").toString()
                }
                if (language == "ja") {
                    stateLanguage = document.getString("ja").toString()
                }
                if (language == "tr") {
                    stateLanguage = document.getString("tr").toString()
                }
                if (language == "de") {
                    stateLanguage = document.getString("de").toString()
                }
                if (language == "ps") {
                    stateLanguage = document.getString("ps").toString()
                }
                if (language == "ur") {
                    stateLanguage = document.getString("ur").toString()
                }
                if (language == "ms") {
                    stateLanguage = document.getString("ms").toString()
                }
                if (language == "in") {
                    stateLanguage = document.getString("in").toString()
                }
                if (language == "uk") {
                    stateLanguage = document.getString("uk").toString()
                }
                if (language == "am") {
                    stateLanguage = document.getString("am").toString()
                }
                if (language == "sw") {
                    stateLanguage = document.getString("sw").toString()
                }
                if (language == "ko") {
                    stateLanguage = document.getString("ko").toString()
                }
                if (language == "el") {
                    stateLanguage = document.getString("el").toString()
                }
                if (language == "sq") {
                    stateLanguage = document.getString("sq").toString()
                }
                if (language == "pl") {
                    stateLanguage = document.getString("pl").toString()
                }
                if (language == "th") {
                    stateLanguage = document.getString("th").toString()
                }
                if (language == "te") {
                    stateLanguage = document.getString("te").toString()
                }
                if (language == "ta") {
                    stateLanguage = document.getString("ta").toString()
                }
                if (language == "mr") {
                    stateLanguage = document.getString("mr").toString()
                }

                (activity as AppCompatActivity?)?.supportActionBar?.title = stateLanguage

            } else {
                // A missing document leaves the title unchanged and only logs.
                Log.d(ContentValues.TAG, "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)

        }
        // Jumps straight to the city listing for the user's own location held in mCountry, mState
        // and mCity, not the state being browsed.
        binding.fabLocationCityRealEstate.setOnClickListener {
            // Compared to the text "null", the form a null value takes once interpolated, so an
            // unknown city shows the alert instead of navigating.
            if (mCity == "null") {
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(context)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setTitle("address connection alert")
                builder.setMessage("please check your address")
                builder.setPositiveButton("Ok") { _, _ -> }
                builder.show()
            } else {
                val bundle = Bundle()
                bundle.putString("realEstateCategory", "${arguments?.getString("realEstateCategory")}")
                bundle.putString("realEstateType", "${arguments?.getString("realEstateType")}")
                bundle.putString("realEstate", "${arguments?.getString("realEstate")}")
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                bundle.putString("cityList", mCity)
                view.findNavController().navigate(
                    R.id.action_realEstateCityFragment_to_realEstateCityListFragment,
                    bundle
                )
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and not stacked on
        // each return to this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val shared = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // All three flags default to "false" when unset.
            val centre = shared.getString("city_idiosyncrasy_real_estate", "false").toString()
            val centres = shared.getString("country_idiosyncrasy_real_estate", "false").toString()
            val collection = shared.getString("state_idiosyncrasy_real_estate", "false").toString()
            // Goes back to the category screen only when the city flag alone is "true"; every
            // other combination, including all unset, goes to the state screen.
            if(centres == "false" && centre == "true" && collection == "false"){
                val bundle = Bundle()
                bundle.putString("serviceType", "${arguments?.getString("serviceType")}")
                bundle.putString("serviceField", "${arguments?.getString("serviceField")}")
                bundle.putString("realEstateCategory", "${arguments?.getString("realEstateCategory")}")
                bundle.putString("realEstateType", "${arguments?.getString("realEstateType")}")
                // The elvis with null changes nothing here: a missing value is still interpolated
                // to the text "null".
                bundle.putString("realEstate", "${arguments?.getString("realEstate")?:null}")
                view.findNavController().navigate(R.id.action_realEstateCityFragment_to_realEstateCategoryFragment, bundle)
            }
            else{
                val bundle = Bundle()
                // The state screen also needs the country, so countryList is added only on this
                // route.
                bundle.putString("countryList","${arguments?.getString("countryList")}")
                bundle.putString("serviceType", "${arguments?.getString("serviceType")}")
                bundle.putString("serviceField", "${arguments?.getString("serviceField")}")
                bundle.putString("realEstateCategory", "${arguments?.getString("realEstateCategory")}")
                bundle.putString("realEstateType", "${arguments?.getString("realEstateType")}")
                bundle.putString("realEstate", "${arguments?.getString("realEstate")?:null}")
                view.findNavController().navigate(R.id.action_realEstateCityFragment_to_realEstateStateFragment, bundle)
            }

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentRealEstateCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops callbacks after the view is gone, where binding would point at a
        // dead view and requireActivity could throw once detached.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the city subcollection of the state given in the arguments; every snapshot
     * rebuilds the whole item list and passes it to onListen.
     */
    private fun cityListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both names are fixed vals holding exactly these values, so productNext is assigned on
        // each call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return db.collection("maps")
            .document("${arguments?.getString("countryList")}").collection("state")
            .document("${arguments?.getString("stateList")}").collection("city")
            .addSnapshotListener { documentSnapshot, e ->
                if (e != null) {
                    // On a listen error nothing is shown and the current list stays as it was.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots arriving while another screen has set aFragmentView are dropped, not
                // queued.
                if (aFragmentView == "RealEstateCityFragment") {
                    // Cities are only listed when the app runs under its expected package name
                    if (requireActivity().packageName == productNext) {
                        val items =
                            mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                        // A null snapshot ends this callback without touching the list.
                        val documents = (documentSnapshot ?: return@addSnapshotListener).documents
                        documents.forEach {
                            items.add(
                                MapsCityItem(
                                    it.id,
                                    it.toObject(MapsCity::class.java) ?: return@forEach, this.requireActivity()
                                )
                            )
                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call builds a new adapter with one section holding all items, replacing the previous
     * adapter, so an update redraws the full list rather than diffing it.
     */
    private fun initRecyclerView(
        item: List<com.xwray.groupie.kotlinandroidextensions.Item>
    ) {
        binding.cityRealEstateRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>()
            cityHealthSection = Section(item)
            groupAdapter.add(cityHealthSection!!)
            // Taps on rows go to onItemClick.
            groupAdapter.setOnItemClickListener(onItemClick)
            adapter = groupAdapter
        }

    }

    /**
     * Passes the tapped city's document id onward as cityList, while stateList and countryList
     * come from this screen's arguments rather than the user's location.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // Stays empty when language matches no code below, so the toast then shows an empty
            // text.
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
                // The code "in" reads the field named ind, unlike the other codes, which read a
                // field of the same name.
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
            // The toast is shown before navigating, so it can still appear after the screen
            // changes.
            Toast.makeText(context, cityName, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("serviceType", "${arguments?.getString("serviceType")}")
            bundle.putString("serviceField", "${arguments?.getString("serviceField")}")
            bundle.putString("realEstateCategory", "${arguments?.getString("realEstateCategory")}")
            bundle.putString("realEstateType", "${arguments?.getString("realEstateType")}")
            bundle.putString("realEstate", "${arguments?.getString("realEstate")}")
            bundle.putString("cityList", item.uid)
            bundle.putString("stateList","${arguments?.getString("stateList")}")
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            // Uses the same destination as the location button, but with the tapped city instead
            // of mCity.
            view.findNavController().navigate(
                R.id.action_realEstateCityFragment_to_realEstateCityListFragment,
                bundle
            )

        }
    }


    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * with no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        // Needs the fragment to be attached: with no context the cast of null to
        // ConnectivityManager throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
