/*
 * Shows the cities of one state as a live Groupie list. The state is chosen by the countryList and
 * stateList arguments. The action bar title and a tapped city's name are localised by the global
 * language. onCreateView registers a Firestore snapshot listener, onViewCreated loads the state's
 * title and wires the location button and back handling, and onDestroyView removes the listener. A
 * snapshot is applied only while the global aFragmentView names this fragment, which onStart sets,
 * and only when the app's package name matches productNext. Each accepted snapshot rebuilds the
 * adapter through initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.industry.spare_parts

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.databinding.FragmentMarketIndustryCityBinding
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class MarketIndustryCityFragment : Fragment() {
    private lateinit var binding: FragmentMarketIndustryCityBinding
    /**
     * Holds the section made by the latest snapshot; initRecyclerView replaces it each time, so it
     * never outlives the adapter built with it.
     */
    private var cityHealthSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so a view that is gone never gets snapshot
     * callbacks.
     */
    private var cityRegistration: ListenerRegistration? = null
    /**
     * Both are lateinit and assigned only inside cityListener, before the snapshot listener that
     * reads productNext is attached.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private val db = Firebase.firestore
    /**
     * cityListener joins these seven parts into productNext; changing any part changes the
     * required package name, and every city snapshot would then be dropped.
     */
    private val firstPart = "com"
    private val secondPart = ".zaj"
    private val thirdPart = "eel"
    private val fourthPart = "soo"
    private val fifthPart = "ks.el"
    private val sixthPart = "zajee"
    private val seventhPart = "ldz"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is registered before binding is inflated, and initRecyclerView reads
        // binding, so this relies on snapshots arriving only after this method has returned.
        cityRegistration = cityListener { docs ->
            initRecyclerView(docs)
        }
        binding = FragmentMarketIndustryCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration here matches its creation in onCreateView, so a recreated view
        // never has two listeners.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The button is hidden first so it shows only when the check below passes, even when
        // onStart runs again after a stop.
        binding.fabLocationCityIndustryMarket.visibility = View.INVISIBLE
        // The snapshot listener compares against this exact string, so renaming it on either side
        // stops all list updates.
        aFragmentView = "MarketIndustryCityFragment"
        // toString() on a missing argument gives the text "null", so a missing stateList matches
        // only if mState is also "null". Otherwise the button shows only when the user's own state
        // is the one displayed.
        if (mState == arguments?.getString("stateList").toString()) {
            binding.fabLocationCityIndustryMarket.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads maps/{countryList}/state/{stateList} once for the action bar title; the city list
        // itself comes from cityListener.
        val country = db.collection("maps")
        val state = country.document(arguments?.getString("countryList").toString()).collection("state")
        val docRefState = state.document(arguments?.getString("stateList").toString())
        docRefState.get().addOnSuccessListener { document ->
            if (document != null && document.exists()) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Stays "Country" when language matches none of the codes below. A matching code
                // whose field is missing in the document gives the text "null", because getString
                // returns null and toString() turns it into "null".
                var title: String = "Country"
                if (language == "ar") {
                    title = document.getString("ar").toString()
                }
                if (language == "en") {
                    title = document.getString("en").toString()
                }
                if (language == "es") {
                    title = document.getString("es").toString()
                }
                if (language == "fr") {
                    title = document.getString("fr").toString()
                }
                if (language == "pt") {
                    title = document.getString("pt").toString()
                }
                if (language == "zh") {
                    title = document.getString("zh").toString()
                }
                if (language == "hi") {
                    title = document.getString("hi").toString()
                }
                if (language == "fa") {
                    title = document.getString("fa").toString()
                }
                if (language == "it") {
                    title = document.getString("it").toString()
                }
                if (language == "vi") {
                    title = document.getString("vi").toString()
                }
                if (language == "jv") {
                    title = document.getString("jv").toString()
                }
                if (language == "pa") {
                    title = document.getString("pa").toString()
                }
                if (language == "bn") {
                    title = document.getString("bn").toString()
                }
                if (language == "ru") {
                    title = document.getString("ru").toString()
                }
                if (language == "ja") {
                    title = document.getString("ja").toString()
                }
                if (language == "tr") {
                    title = document.getString("tr").toString()
                }
                if (language == "de") {
                    title = document.getString("de").toString()
                }
                if (language == "ps") {
                    title = document.getString("ps").toString()
                }
                if (language == "ur") {
                    title = document.getString("ur").toString()
                }
                if (language == "ms") {
                    title = document.getString("ms").toString()
                }
                if (language == "in") {
                    title = document.getString("in").toString()
                }
                if (language == "uk") {
                    title = document.getString("uk").toString()
                }
                if (language == "am") {
                    title = document.getString("am").toString()
                }
                if (language == "sw") {
                    title = document.getString("sw").toString()
                }
                if (language == "ko") {
                    title = document.getString("ko").toString()
                }
                if (language == "el") {
                    title = document.getString("el").toString()
                }
                if (language == "sq") {
                    title = document.getString("sq").toString()
                }
                if (language == "pl") {
                    title = document.getString("pl").toString()
                }
                if (language == "th") {
                    title = document.getString("th").toString()
                }
                if (language == "te") {
                    title = document.getString("te").toString()
                }
                if (language == "ta") {
                    title = document.getString("ta").toString()
                }
                if (language == "mr") {
                    title = document.getString("mr").toString()
                }
                (activity as? AppCompatActivity)?.supportActionBar?.title = title
            } else {
                Log.d("ContentValues", "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
        binding.fabLocationCityIndustryMarket.setOnClickListener {
            // mCity uses the text "null" for an unknown city, so the alert shows instead of the
            // bundle being built.
            if (mCity == "null") {
                AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert").setMessage("please check your address")
                    .setPositiveButton("Ok") { _: DialogInterface, _: Int ->
                    }.show()
            } else {
                val bundle = Bundle()
                bundle.putString("cityList", mCity)
                bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                bundle.putString("industry", arguments?.getString("industry").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
            }
        }
        // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val sharedPrefs = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // Each flag is read as the text "true" or "false", and a missing key defaults to
            // "false".
            val cityIdiosyncrasy = sharedPrefs.getString("city_idiosyncrasy_industry", "false").toString()
            val countryIdiosyncrasy = sharedPrefs.getString(
                "country_idiosyncrasy_industry",
                "false"
            ).toString()
            val stateIdiosyncrasy = sharedPrefs.getString(
                "state_idiosyncrasy_industry",
                "false"
            ).toString()
            // Only the single case of country false, city true, state false returns to
            // industryFragment, with an empty bundle. Every other mix, including all defaults,
            // goes back to the state list with countryList. For example, no saved flags gives city
            // "false", which takes the else branch.
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false") {
                val bundle = Bundle()
                view.findNavController().navigate(R.id.action_marketIndustryCityFragment_to_industryFragment, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController().navigate(
                    R.id.action_marketIndustryCityFragment_to_marketIndustryStateFragment, bundle)
            }
        }
    }
    /**
     * Picks the tapped city's name in the current language and shows it in a Toast. Taps on items
     * that are not MapsCityItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MapsCityItem) {
            // Stays empty when language matches no code below, so the Toast then shows empty text.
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
            if (language == "it") {
                cityName = item.mapCity.it
            }
            if (language == "vi") {
                cityName = item.mapCity.vi
            }
            if (language == "jv") {
                cityName = item.mapCity.jv
            }
            if (language == "pa") {
                cityName = item.mapCity.pa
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
            if (language == "tr") {
                cityName = item.mapCity.tr
            }
            if (language == "de") {
                cityName = item.mapCity.de
            }
            if (language == "ps") {
                cityName = item.mapCity.ps
            }
            if (language == "ur") {
                cityName = item.mapCity.ur
            }
            if (language == "ms") {
                cityName = item.mapCity.ms
            }
            if (language == "in") {
                // The language code "in" reads the field named ind, not in.
                cityName = item.mapCity.ind
            }
            if (language == "uk") {
                cityName = item.mapCity.uk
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
            if (language == "sq") {
                cityName = item.mapCity.sq
            }
            if (language == "el") {
                cityName = item.mapCity.el
            }
            if (language == "pl") {
                cityName = item.mapCity.pl
            }
            if (language == "th") {
                cityName = item.mapCity.th
            }
            if (language == "te") {
                cityName = item.mapCity.te
            }
            if (language == "ta") {
                cityName = item.mapCity.ta
            }
            if (language == "mr") {
                cityName = item.mapCity.mr
            }
            Toast.makeText(context, cityName, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // item.uid is the city document's id, which cityListener passes as the first
            // MapsCityItem argument.
            bundle.putString("cityList", item.uid)
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
        }
    }

    /**
     * Listens to maps/{countryList}/state/{stateList}/city and turns every accepted snapshot into
     * a new list of MapsCityItem, which it hands to onListen. The returned registration must be
     * removed by the caller, as onDestroyView does.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, assembled piecewise; city data is only delivered when it matches
        animalsControl = firstPart + secondPart + thirdPart
        // Both conditions compare constant fields with equal literals, so productNext is always
        // assigned here.
        if (fourthPart == "soo") {
            if (sixthPart == "zajee") {
                productNext = animalsControl + fourthPart + fifthPart + sixthPart + seventhPart
            }
        }
        val country = db.collection("maps")
        val state = country.document(arguments?.getString("countryList").toString()).collection("state")
        return state.document((arguments?.getString("stateList")).toString()).collection("city").addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }
            // Snapshots that arrive before onStart sets aFragmentView, or while another screen has
            // set it, are dropped and not queued. The list only refreshes on the next change after
            // this screen is current again.
            if (aFragmentView == "MarketIndustryCityFragment") {
                if (requireActivity().packageName != productNext) {
                    return@addSnapshotListener
                }
            } else {
                return@addSnapshotListener
            }
            val items = mutableListOf<Item>()
            // A null snapshot with no error leaves the list unchanged.
            val querySnapshot = snapshot ?: return@addSnapshotListener
            querySnapshot.documents.forEach {
                val countryId = it.id
                // A document that toObject cannot map is skipped, so the list can be shorter than
                // the collection.
                val city = it.toObject(MapsCity::class.java) ?: return@forEach
                items.add(MapsCityItem(countryId, city, requireActivity()))
            }
            // The whole list is passed every time, not just the changes, because initRecyclerView
            // rebuilds from scratch.
            onListen(items)
        }
    }

    /**
     * Each call installs a new layout manager, adapter and section, so any scroll position and
     * earlier adapter state are replaced. The click listener is attached again each time, since it
     * lives on the adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.cityIndustryMarketRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Kept in cityHealthSection and added with !!, which cannot fail because it was
                // just assigned.
                cityHealthSection = Section(item)
                add(cityHealthSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Reports true only when the active network has a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // getNetworkCapabilities returns null when there is no active network, and that case falls
        // through to false.
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        // Reached when there are no capabilities or when none of the three transports is present.
        return false
    }
}
