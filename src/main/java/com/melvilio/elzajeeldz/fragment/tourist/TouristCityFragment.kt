/*
 * Shows the cities of one state in the tourist flow. Firestore paths are built from the "tourist",
 * "countryList" and "stateList" arguments, and they feed a live list, a toolbar title and a stored
 * label. onCreateView attaches a snapshot listener whose results pass through initRecyclerView
 * into a Groupie adapter, and onDestroyView detaches it. onStart writes the shared aFragmentView
 * marker, which the listener checks before building items, and shows the location button only when
 * the global mState matches this screen's state. Tapping a city, tapping the location button or
 * pressing back each navigates onward with a bundle rebuilt from the arguments or from the global
 * mCountry, mState and mCity values.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import android.app.Activity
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
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentTouristCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Expects "tourist", "countryList" and "stateList" string arguments. When one is missing,
 * arguments?.getString(...).toString() turns it into the literal text "null", and that text is
 * then used as a Firestore document id.
 */
class TouristCityFragment : Fragment() {
    /**
     * One Firestore handle serves the two one-shot reads in onViewCreated and the live listener
     * from cityListener.
     */
    private val db = Firebase.firestore
    private lateinit var binding: FragmentTouristCityBinding
    /**
     * Holds the localized label of the tourist document once that read succeeds; it stays empty
     * until then and also when the read fails.
     */
    private var touristVal = ""
    /**
     * Reassigned to a fresh Section on each initRecyclerView call, so it only ever holds the
     * latest snapshot's items.
     */
    private lateinit var cityTouristSection : Section
    /**
     * Set in cityListener from the three constant pieces below. It is lateinit, so reading it
     * before cityListener runs throws.
     */
    private lateinit var animalsControl: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Built in cityListener by joining animalsControl and the remaining constant pieces in a fixed
     * order. The snapshot callback compares the app's package name with it, and since it is
     * lateinit, cityListener must assign it before any snapshot is handled.
     */
    private lateinit var productNext: String
    /**
     * Kept so onDestroyView can detach the listener; it is null before onCreateView and after the
     * view is destroyed.
     */
    private var cityRegistration: ListenerRegistration? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is inflated, and its callback reaches binding
        // through initRecyclerView. It therefore relies on snapshots being delivered only after
        // this method returns. A new registration is made on every onCreateView, and onDestroyView
        // removes the previous one.
        cityRegistration = cityListener(::initRecyclerView)
        binding = FragmentTouristCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the state document at
        // mapsTourist/{tourist}/tourist/{countryList}/state/{stateList} once, only to pick the
        // toolbar title in the current language.
        db.collection("mapsTourist").document(arguments?.getString("tourist").toString()).collection("tourist")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Each if below is tested separately and at most one matches; a language
                    // outside the list keeps "Country". If the document lacks the matching field,
                    // getString gives null and toString() makes the title the text "null", for
                    // example with language "de" on a document without a "de" field.
                    var country = "Country"
                    if (language == "ar") {
                        country = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        country = document.getString("en").toString()
                    }
                    if (language == "es") {
                        country = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        country = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        country = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        country = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        country = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        country =  document.getString("fa").toString()
                    }
                    if (language == "it") {
                        country =  document.getString("it").toString()
                    }
                    if (language == "vi") {
                        country =  document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        country =  document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        country =  document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        country =  document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        country =  document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        country =  document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        country =  document.getString("tr").toString()
                    }
                    if (language == "de") {
                        country =  document.getString("de").toString()
                    }
                    if (language == "ps") {
                        country =  document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        country =  document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        country =  document.getString("ms").toString()
                    }
                    if (language == "th") {
                        country =  document.getString("th").toString()
                    }
                    if (language == "te") {
                        country =  document.getString("te").toString()
                    }
                    if (language == "ta") {
                        country =  document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        country =  document.getString("mr").toString()
                    }
                    if (language == "in") {
                        country =  document.getString("in").toString()
                    }
                    if (language == "uk") {
                        country =  document.getString("uk").toString()
                    }
                    if (language == "am") {
                        country =  document.getString("am").toString()
                    }
                    if (language == "sw") {
                        country =  document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        country =  document.getString("ko").toString()
                    }
                    if (language == "el") {
                        country =  document.getString("el").toString()
                    }
                    if (language == "sq") {
                        country =  document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        country =  document.getString("pl").toString()
                    }

                    // The callback can arrive after the fragment has left its activity, or in a
                    // host that is not an AppCompatActivity. The safe cast then yields null and
                    // the title update is skipped.
                    val activity = (activity as? AppCompatActivity) ?: return@addOnSuccessListener
                    activity.supportActionBar?.title = country

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // A second one-shot read, of tourist/{tourist}, uses the same language lookup; its result
        // goes into touristVal instead of the toolbar.
        db.collection("tourist").document(arguments?.getString("tourist").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    var country = "Country"
                    if (language == "ar") {
                        country =  document.getString("ar").toString()
                    }
                    if (language == "en") {
                        country =  document.getString("en").toString()
                    }
                    if (language == "es") {
                        country =  document.getString("es").toString()
                    }
                    if (language == "fr") {
                        country =  document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        country = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        country = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        country = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        country =  document.getString("fa").toString()
                    }
                    if (language == "it") {
                        country =  document.getString("it").toString()
                    }
                    if (language == "vi") {
                        country =  document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        country =  document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        country =  document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        country =  document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        country =  document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        country =  document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        country =  document.getString("tr").toString()
                    }
                    if (language == "de") {
                        country =  document.getString("de").toString()
                    }
                    if (language == "ps") {
                        country =  document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        country =  document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        country =  document.getString("ms").toString()
                    }
                    if (language == "th") {
                        country =  document.getString("th").toString()
                    }
                    if (language == "te") {
                        country =  document.getString("te").toString()
                    }
                    if (language == "ta") {
                        country =  document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        country =  document.getString("mr").toString()
                    }
                    if (language == "in") {
                        country =  document.getString("in").toString()
                    }
                    if (language == "uk") {
                        country =  document.getString("uk").toString()
                    }
                    if (language == "am") {
                        country =  document.getString("am").toString()
                    }
                    if (language == "sw") {
                        country =  document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        country =  document.getString("ko").toString()
                    }
                    if (language == "el") {
                        country =  document.getString("el").toString()
                    }
                    if (language == "sq") {
                        country =  document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        country =  document.getString("pl").toString()
                    }

                    // Written asynchronously, so code that runs right after onViewCreated still
                    // sees the initial empty string.
                    touristVal = country

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        binding.fabLocationCityTourist.setOnClickListener {
            // mCity is compared with the text "null", not with a Kotlin null. A location whose
            // city was saved as that string shows the alert instead of navigating.
            if(mCity == "null"){
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok"
                    ) { _, _ -> }
                    .show()
            } else {
                // Unlike a tap on a list row, this bundle takes country, state and city from the
                // globals rather than from this fragment's arguments; only "tourist" comes from
                // the arguments.
                val bundle = bundleOf(
                    "tourist" to arguments?.getString("tourist").toString(),
                    "countryList" to mCountry,
                    "stateList" to mState,
                    "cityList" to mCity
                )
                view.findNavController()
                    .navigate(R.id.action_touristCityFragment_to_touristCityListFragment2, bundle)
            }
        }

        // Bound to viewLifecycleOwner, so the callback is dropped along with the view and a new
        // one is added each time the view is created.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                // The three flags are stored as the strings "true" and "false", and a missing key
                // reads as "false".
                val preferences = requireActivity().getSharedPreferences("idiosyncrasy", Activity.MODE_PRIVATE)
                val canTouristCity = preferences.getString("city_idiosyncrasy_tourist", "false").toString()
                val canTouristCountry = preferences.getString("country_idiosyncrasy_tourist", "false").toString()
                val canTouristState = preferences.getString("state_idiosyncrasy_tourist", "false").toString()
                // Only the combination city "true", country "false", state "false" returns to the
                // home screen. Any other mix, including all three "false", goes back to the state
                // list for the same country.
                if (canTouristCountry == "false" && canTouristCity == "true" && canTouristState == "false") {
                    val bundle = bundleOf(
                        "tourist" to arguments?.getString("tourist").toString(),
                    )
                    view.findNavController()
                        .navigate(
                            R.id.action_touristCityFragment_to_touristHomeFragment,
                            bundle
                        )
                } else {
                    // stateList is left out of this bundle; only the country and tourist values
                    // travel back.
                    val bundle = bundleOf(
                        "countryList" to arguments?.getString("countryList").toString(),
                        "tourist" to arguments?.getString("tourist").toString(),
                    )
                    view.findNavController().navigate(
                        R.id.action_touristCityFragment_to_touristStateFragment,
                        bundle
                    )
                }
            }

    }

    /**
     * Runs after onViewCreated and again on each return to this screen, so the button is hidden
     * first and then shown only if the check below passes.
     */
    override fun onStart() {
        super.onStart()
        binding.fabLocationCityTourist.visibility = View.INVISIBLE
        // The snapshot listener builds items only while this marker holds "TouristCityFragment".
        // If another screen overwrites it, updates here stop until onStart runs again.
        aFragmentView = "TouristCityFragment"
        // The argument sits inside a string template, so a missing "stateList" becomes "null", and
        // the button then shows when mState is also the string "null". Example: mState "state1"
        // with stateList "state1" shows the button, while stateList "state2" keeps it hidden.
        if (mState=="${arguments?.getString("stateList")}"){
            binding.fabLocationCityTourist.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Detaching here stops snapshot callbacks that would otherwise reach binding and
        // requireActivity() after the view is gone.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Passes each accepted snapshot to onListen as a list of MapsCityItem rows and returns the
     * registration. The caller keeps that registration and must remove it.
     */
    private fun cityListener(onListen : (List<Item>) -> Unit): ListenerRegistration {
        // These assignments must come before the listener is added, because its callback reads
        // productNext.
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // productNext becomes "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" =
            // "com.melvilio.elzajeeldz", which matches this file's package prefix. The check
            // above always holds because both fields are constant vals.
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        // Listens to the city subcollection under the same state path as the title read. Firestore
        // calls back first with the current contents and again after every change.
        return db.collection("mapsTourist").document(arguments?.getString("tourist").toString()).collection("tourist")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document("${arguments?.getString("stateList")}").collection("city")
            .addSnapshotListener { snapshot, e ->
                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }

                // A snapshot is used only when both checks pass; otherwise it is dropped, and the
                // list waits for a later snapshot that passes. A null snapshot without an error
                // also ends the callback before onListen.
                if (aFragmentView == "TouristCityFragment" && requireActivity().packageName == productNext) {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id is passed to MapsCityItem together with the object
                        // mapped from the document's fields.
                        val cities = it.id
                        // Documents that map to null are skipped, so the list can be shorter than
                        // the snapshot.
                        it.toObject(MapsCity::class.java)?.apply {
                            items.add(MapsCityItem(cities,  this, requireActivity()))
                        }
                    }
                    // Called even when the collection is empty, which swaps in an adapter with no
                    // rows.
                    onListen(items)
                }
            }
    }

    /**
     * Replaces the layout manager, section and adapter on every call instead of updating the old
     * ones, so the list is rebuilt from scratch for each snapshot.
     */
    fun initRecyclerView(item : List<Item>) {
        binding.cityTouristRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@TouristCityFragment.activity)
            cityTouristSection = Section(item)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                add(cityTouristSection)
                // The same onItemClick instance is reused by every new adapter.
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Only MapsCityItem rows react; other Item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // Defaults to empty, so a language outside the checks below shows an empty toast but
            // still navigates.
            var city = ""
            if (language == "ar") {
                city = item.mapCity.ar
            }
            if (language == "en") {
                city = item.mapCity.en
            }
            if (language == "es") {
                city = item.mapCity.es
            }
            if (language == "fr") {
                city = item.mapCity.fr
            }
            if (language == "pt") {
                city = item.mapCity.pt
            }
            if (language == "zh") {
                city = item.mapCity.zh
            }
            if (language == "hi") {
                city = item.mapCity.hi
            }
            if (language == "fa") {
                city =  item.mapCity.fa
            }
            if (language == "de") {
                city =  item.mapCity.de
            }
            if (language == "ps") {
                city =  item.mapCity.ps
            }
            if (language == "tr") {
                city =  item.mapCity.tr
            }
            if (language == "bn") {
                city =  item.mapCity.bn
            }
            if (language == "ru") {
                city =  item.mapCity.ru
            }
            if (language == "ja") {
                city =  item.mapCity.ja
            }
            if (language == "jv") {
                city =  item.mapCity.jv
            }
            if (language == "ms") {
                city =  item.mapCity.ms
            }
            if (language == "pa") {
                city =  item.mapCity.pa
            }
            if (language == "vi") {
                city =  item.mapCity.vi
            }
            if (language == "it") {
                city =  item.mapCity.it
            }
            if (language == "ur") {
                city =  item.mapCity.ur
            }
            // Language code "in" reads the field named ind, while every other code reads a field
            // with the same name.
            if (language == "in") {
                city =  item.mapCity.ind
            }
            if (language == "am") {
                city =  item.mapCity.am
            }
            if (language == "sw") {
                city =  item.mapCity.sw
            }
            if (language == "ko") {
                city =  item.mapCity.ko
            }
            if (language == "uk") {
                city =  item.mapCity.uk
            }
            if (language == "sq") {
                city =  item.mapCity.sq
            }
            if (language == "pl") {
                city =  item.mapCity.pl
            }
            if (language == "el") {
                city =  item.mapCity.el
            }
            if (language == "th") {
                city =  item.mapCity.th
            }
            if (language == "ta") {
                city =  item.mapCity.ta
            }
            if (language == "te") {
                city =  item.mapCity.te
            }
            if (language == "mr") {
                city =  item.mapCity.mr
            }

            Toast.makeText(
                context,
                city,
                Toast.LENGTH_SHORT
            ).show()
            // The city comes from the tapped item's uid, and tourist, state and country come from
            // this fragment's arguments. The next screen thus gets the same path plus the city.
            val bundle = bundleOf(
                "tourist" to arguments?.getString("tourist").toString(),
                "cityList" to item.uid,
                "stateList" to arguments?.getString("stateList").toString(),
                "countryList" to arguments?.getString("countryList").toString(),
            )
            view.findNavController().navigate(R.id.action_touristCityFragment_to_touristCityListFragment2, bundle)
        }
    }

    /**
     * Returns true when the active network uses Wi-Fi, cellular or Ethernet transport. Other
     * transports, or no active network, give false.
     */
    fun isNetworkAvailable(): Boolean {
        // Must be called while the fragment is attached, because the context lookup is cast
        // straight to ConnectivityManager.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.apply {
            // getNetworkCapabilities yields null when there is no active network, and the block
            // below is then skipped.
            val capabilities =  connectivityManager.getNetworkCapabilities(activeNetwork)

            capabilities?.apply {
                if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        }
        return false
    }
}
