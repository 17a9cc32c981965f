/*
 * Lists the cities of one state for a marketplace screen, reading them live from the Firestore
 * path maps/{countryList}/state/{stateList}/city named by the fragment arguments. onCreateView
 * registers a snapshot listener, and each accepted snapshot becomes a list of MapsCityItem rows
 * that rebuild the RecyclerView. onViewCreated loads the state document once to set the action bar
 * title in the current language, and wires the location button and the back-press routing. Tapping
 * a city moves on to the city-list screen, carrying the marketplace arguments forward. The code
 * shares the globals aFragmentView, language, mCountry, mState and mCity with the rest of the app,
 * and onStart must set aFragmentView before snapshots are allowed through.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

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
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Every navigation out of this screen rebuilds a Bundle from its own arguments, so the
 * marketplace, marketplaceType and marketplaceCategory values pass unchanged from screen to
 * screen.
 */
class MarketplaceCityFragment : Fragment() {

    /**
     * One Firestore instance serves both the one-time state-name read and the live city listener.
     */
    private val db = Firebase.firestore

    private lateinit var binding: FragmentMarketplaceCityBinding

    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the latest list of city
     * items.
     */
    private lateinit var cityHealthSection: Section

    /**
     * Set in onCreateView and cleared in onDestroyView, so one listener is live per view lifetime.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Assigned in cityListener, which runs from onCreateView before any snapshot callback can read
     * it.
     */
    private lateinit var productNext: String

    /**
     * These seven fragments are joined in cityListener in a fixed order (animalsJob, animalsUsers,
     * animalsProduct, then phoneUsers, passwordUsers, nextProducts, control) to build productNext,
     * so changing any one of them changes the package name the listener requires.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Holds the first three fragments joined together, the prefix of productNext.
     */
    private lateinit var animalsControl: String

    /**
     * Runs on every return to the screen, so the button visibility and the screen marker are
     * refreshed each time, not only on first creation.
     */
    override fun onStart() {
        super.onStart()
        // The location button starts hidden and is shown only when the user's own state, mState,
        // equals the state being browsed, because the button jumps to the user's own city.
        binding.fabLocationCityMarketplace.visibility = View.INVISIBLE
        // The snapshot listener compares aFragmentView with this exact string, so a snapshot
        // arriving before this line runs is discarded.
        aFragmentView = "MarketplaceCityFragment"
        // A missing argument turns into the text "null" through toString, which never equals a
        // real state id, so the button stays hidden.
        val stateList = arguments?.getString("stateList").toString()
        if (mState == stateList){
            binding.fabLocationCityMarketplace.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up three independent things: the title load, the location-button action and the
     * back-press routing, which is tied to viewLifecycleOwner so it is dropped with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //retrieving state name
        val marketplaceMapsRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
        // One-time read of the state document whose fields are keyed by language code and hold the
        // state's display name.
        marketplaceMapsRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when the language matches none of the checks below; a
                    // matching key whose field is absent yields the text "null" through toString.
                    var stateNameList = "Country"
                    // Each check is independent but compares against a different code, so at most
                    // one assignment runs; for example, language "fr" reads the document field
                    // "fr".
                    if (language == "ar"){
                        val ar = document.getString("ar")
                        stateNameList = ar.toString()
                    }
                    if (language == "en"){
                        val en = document.getString("en")
                        stateNameList = en.toString()
                    }
                    if (language == "es") {
                        val es = document.getString("es")
                        stateNameList = es.toString()
                    }
                    if (language == "fr") {
                        val fr = document.getString("fr")
                        stateNameList = fr.toString()
                    }
                    if (language == "pt") {
                        val pt = document.getString("pt")
                        stateNameList = pt.toString()
                    }
                    if (language == "zh") {
                        val zh = document.getString("zh")
                        stateNameList = zh.toString()
                    }
                    if (language == "hi") {
                        val hi = document.getString("hi")
                        stateNameList = hi.toString()
                    }
                    if (language == "fa") {
                        val fa = document.getString("fa")
                        stateNameList = fa.toString()
                    }
                    if (language == "it") {
                        val it = document.getString("it")
                        stateNameList = it.toString()
                    }
                    if (language == "vi") {
                        val vi = document.getString("vi")
                        stateNameList = vi.toString()
                    }
                    if (language == "jv") {
                        val jv = document.getString("jv")
                        stateNameList = jv.toString()
                    }
                    if (language == "pa") {
                        val pa = document.getString("pa")
                        stateNameList = pa.toString()
                    }
                    if (language == "bn") {
                        val bn = document.getString("bn")
                        stateNameList = bn.toString()
                    }
                    if (language == "ru") {
                        val ru = document.getString("ru")
                        stateNameList = ru.toString()
                    }
                    if (language == "ja") {
                        val ja = document.getString("ja")
                        stateNameList = ja.toString()
                    }
                    if (language == "tr") {
                        val tr = document.getString("tr")
                        stateNameList = tr.toString()
                    }
                    if (language == "de") {
                        val de = document.getString("de")
                        stateNameList = de.toString()
                    }
                    if (language == "ps") {
                        val ps = document.getString("ps")
                        stateNameList = ps.toString()
                    }
                    if (language == "ur") {
                        val ur = document.getString("ur")
                        stateNameList = ur.toString()
                    }
                    if (language == "ms") {
                        val ms = document.getString("ms")
                        stateNameList = ms.toString()
                    }
                    // The field name and the language code are both "in" here; only the local
                    // variable has a different name.
                    if (language == "in") {
                        val ind = document.getString("in")
                        stateNameList = ind.toString()
                    }
                    if (language == "uk") {
                        val uk = document.getString("uk")
                        stateNameList = uk.toString()
                    }
                    if (language == "am") {
                        val am = document.getString("am")
                        stateNameList = am.toString()
                    }
                    if (language == "sw") {
                        val sw = document.getString("sw")
                        stateNameList = sw.toString()
                    }
                    if (language == "ko") {
                        val ko = document.getString("ko")
                        stateNameList = ko.toString()
                    }
                    if (language == "el") {
                        val el = document.getString("el")
                        stateNameList = el.toString()
                    }
                    if (language == "sq") {
                        val sq = document.getString("sq")
                        stateNameList = sq.toString()
                    }
                    if (language == "pl") {
                        val pl = document.getString("pl")
                        stateNameList = pl.toString()
                    }
                    if (language == "th") {
                        val th = document.getString("th")
                        stateNameList = th.toString()
                    }
                    if (language == "te") {
                        val te = document.getString("te")
                        stateNameList = te.toString()
                    }
                    if (language == "ta") {
                        val ta = document.getString("ta")
                        stateNameList = ta.toString()
                    }
                    if (language == "mr") {
                        val mr = document.getString("mr")
                        stateNameList = mr.toString()
                    }
                    // The safe cast leaves the title unset if the host activity is not an
                    // AppCompatActivity or has no action bar.
                    val activity = activity as? AppCompatActivity
                    activity?.supportActionBar?.title = stateNameList

                } else {
                    // Nothing is shown to the user in this case, so the title keeps whatever the
                    // activity already had.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Opens the city list for the user's own saved location rather than for the state chosen
        // on this screen.
        binding.fabLocationCityMarketplace.setOnClickListener {
            // mCity holds the literal text "null" when no city is known, so the user is asked to
            // check their address instead of navigating.
            if (mCity == "null") {
                AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ -> }
                    .show()
            } else {
                //open second fragment
                val bundle = Bundle()
                // The marketplace arguments are passed through as received; a missing one arrives
                // downstream as the text "null".
                bundle.putString(
                    "marketplaceCategory",
                    arguments?.getString("marketplaceCategory").toString()
                )
                bundle.putString(
                    "marketplaceType",
                    arguments?.getString("marketplaceType").toString()
                )
                bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                // Country, state and city come from the globals, not from this screen's arguments,
                // so the list opened matches the user's address.
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                bundle.putString("cityList", mCity)
                view.findNavController()
                    .navigate(
                        R.id.action_marketplaceCityFragment_to_marketplaceCityListFragment,
                        bundle
                    )
            }
        }

        //handle backpress
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // These preferences are written elsewhere and are read as strings; a missing key
            // defaults to "false".
            val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // Re-read on every back press, so a change made on another screen takes effect without
            // recreating this one.
            val cityIdiosyncrasy = idiosyncrasy.getString("city_idiosyncrasy_marketplace", "false").toString()
            val countryIdiosyncrasy = idiosyncrasy.getString("country_idiosyncrasy_marketplace", "false").toString()
            val stateIdiosyncrasy = idiosyncrasy.getString("state_idiosyncrasy_marketplace", "false").toString()

            // Returns straight to the category screen only when the city flag alone is "true"; for
            // example, country "true" with city "true" goes to the else branch instead.
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false"){
                val bundle = Bundle()
                bundle.putString(
                    "marketplaceCategory",
                    arguments?.getString("marketplaceCategory").toString()
                )
                bundle.putString(
                    "marketplaceType",
                    arguments?.getString("marketplaceType").toString()
                )
                bundle.putString("marketplace",arguments?.getString("marketplace").toString())
                // This branch sends no country or state, because the category screen is the step
                // before any location choice.
                view.findNavController()
                    .navigate(
                        R.id.action_marketplaceCityFragment_to_marketplaceCategoryFragment,
                        bundle
                    )
            }else {
                // The default back path goes to the state list of the same country, so countryList
                // must be forwarded for that screen to know which states to load.
                val bundle = Bundle()
                bundle.putString(
                    "marketplaceCategory",
                    arguments?.getString("marketplaceCategory").toString()
                )
                bundle.putString("countryList",arguments?.getString("countryList").toString())
                bundle.putString(
                    "marketplaceType",
                    arguments?.getString("marketplaceType").toString()
                )
                bundle.putString("marketplace",arguments?.getString("marketplace").toString())
                view.findNavController()
                    .navigate(
                        R.id.action_marketplaceCityFragment_to_marketplaceStateFragment,
                        bundle
                    )
            }
        }
    }

    /**
     * The listener is registered before binding is assigned; this works because Firestore delivers
     * snapshots through a later asynchronous callback, by which time binding exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each accepted snapshot rebuilds the whole list through initRecyclerView instead of
        // updating the existing adapter.
        cityRegistration = cityListener { cityItems ->
            initRecyclerView(cityItems)
        }

        // view binding
        binding = FragmentMarketplaceCityBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    /**
     * Removing the registration here stops snapshot callbacks from touching a binding whose view
     * is gone.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        // Nulling the reference means the ?.remove() above is skipped if this method runs again
        // before a new view is created.
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Shared by every adapter that initRecyclerView creates; clicks on anything other than a
     * MapsCityItem are ignored.
     */
    val onItemClick = OnItemClickListener{ item, view ->
        if (item is MapsCityItem) {
            // Stays empty when the language matches none of the checks, so the toast then shows no
            // text while navigation still happens.
            var deCity = ""
            if (language == "ar") {
                val ar = item.mapCity.ar
                deCity = ar
            }
            if (language == "en") {
                val en = item.mapCity.en
                deCity = en
            }
            if (language == "es") {
                val es = item.mapCity.es
                deCity = es
            }
            if (language == "fr") {
                val fr = item.mapCity.fr
                deCity = fr
            }
            if (language == "pt") {
                val pt = item.mapCity.pt
                deCity = pt
            }
            if (language == "zh") {
                val zh = item.mapCity.zh
                deCity = zh
            }
            if (language == "hi") {
                val hi = item.mapCity.hi
                deCity = hi
            }
            if (language == "fa") {
                val fa = item.mapCity.fa
                deCity = fa
            }
            if (language == "de") {
                val de = item.mapCity.de
                deCity = de
            }
            if (language == "ps") {
                val ps = item.mapCity.ps
                deCity = ps
            }
            if (language == "tr") {
                val tr = item.mapCity.tr
                deCity = tr
            }
            if (language == "bn") {
                val bn = item.mapCity.bn
                deCity = bn
            }
            if (language == "ru") {
                val ru = item.mapCity.ru
                deCity = ru
            }
            if (language == "ja") {
                val ja = item.mapCity.ja
                deCity = ja
            }
            if (language == "jv") {
                val jv = item.mapCity.jv
                deCity = jv
            }
            if (language == "ms") {
                val ms = item.mapCity.ms
                deCity = ms
            }
            if (language == "pa") {
                val pa = item.mapCity.pa
                deCity = pa
            }
            if (language == "vi") {
                val vi = item.mapCity.vi
                deCity = vi
            }
            if (language == "it") {
                val it = item.mapCity.it
                deCity = it
            }
            if (language == "ur") {
                val ur = item.mapCity.ur
                deCity = ur
            }
            // The "in" language code reads the property named ind on MapsCity.
            if (language == "in") {
                val ind = item.mapCity.ind
                deCity = ind
            }
            if (language == "am") {
                val am = item.mapCity.am
                deCity = am
            }
            if (language == "sw") {
                val sw = item.mapCity.sw
                deCity = sw
            }
            if (language == "ko") {
                val ko = item.mapCity.ko
                deCity = ko
            }
            if (language == "uk") {
                val uk = item.mapCity.uk
                deCity = uk
            }
            if (language == "sq") {
                val sq = item.mapCity.sq
                deCity = sq
            }
            if (language == "pl") {
                val pl = item.mapCity.pl
                deCity = pl
            }
            if (language == "el") {
                val el = item.mapCity.el
                deCity = el
            }
            if (language == "th") {
                val th = item.mapCity.th
                deCity = th
            }
            if (language == "ta") {
                val ta = item.mapCity.ta
                deCity = ta
            }
            if (language == "te") {
                val te = item.mapCity.te
                deCity = te
            }
            if (language == "mr") {
                val mr = item.mapCity.mr
                deCity = mr
            }

            // The toast only echoes the localized name; the navigation below uses the document id,
            // not this name.
            Toast.makeText(context, deCity, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // item.uid is the city document id from the snapshot, so the next screen receives an
            // id and not a display name.
            bundle.putString("cityList", item.uid)
            bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
            bundle.putString("marketplace", arguments?.getString("marketplace").toString())
            bundle.putString("marketplaceCategory", arguments?.getString("marketplaceCategory").toString())
            // State and country come from this screen's arguments, unlike the location button,
            // which uses the user's saved location.
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(R.id.action_marketplaceCityFragment_to_marketplaceCityListFragment, bundle)
        }
    }

    // Reading All data from Firestore
    private fun cityListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        // expected package name, assembled from pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both values are compared with their own initial values, so as written the condition
        // holds and productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The listener stays active and fires again on every change to the city collection until
        // the registration is removed.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listener error the current list is left as it is and the user is not
                    // told.
                    return@addSnapshotListener
                }
                // Snapshots are dropped unless aFragmentView still holds this fragment's name,
                // which onStart sets. The registration returned by cityListener is removed in
                // onDestroyView; until then this check keeps later updates from touching the list
                // while another screen is showing.
                if (aFragmentView == "MarketplaceCityFragment") {
                    // only deliver items when running under the expected package name
                    if (requireActivity().packageName == productNext ) {
                        // Convert query snapshot to a list of documents
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without calling onListen, so the
                        // previous list stays on screen.
                        if (querySnapshot == null) return@addSnapshotListener else
                            querySnapshot.documents.forEach {
                                // Documents that cannot be mapped to MapsCity are skipped, so a
                                // collection of bad documents yields an empty list rather than an
                                // error.
                                val city = it.toObject(MapsCity::class.java) ?: return@forEach
                                // The document id is kept beside the parsed city because MapsCity
                                // itself is not used as the navigation key.
                                items.add(MapsCityItem(it.id, city, requireActivity()))
                            }
                        // Send the list of documents to a callback function
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Called once per snapshot; it builds a new layout manager, Section and adapter each time, so
     * the view always shows exactly the latest snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
        val cityRecyclerView = binding.cityMarketplaceRecyclerView
        // recyclerview initialize
        cityRecyclerView.layoutManager = LinearLayoutManager(activity)

        // add recyclerview adapter
        val cityModelAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
        // The Section wraps the given list, so an empty snapshot produces an empty list view
        // rather than leaving old rows.
        cityHealthSection = Section(item)
        cityModelAdapter.add(cityHealthSection)
        // The click listener belongs to the adapter, so it has to be attached again to every new
        // adapter.
        cityModelAdapter.setOnItemClickListener(onItemClick)
        cityRecyclerView.adapter = cityModelAdapter

    }

    /**
     * Counts a network as available only if the active network reports a Wi-Fi, cellular or
     * Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // With no active network, getNetworkCapabilities gives null, and the null check below
        // makes the result false.
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
