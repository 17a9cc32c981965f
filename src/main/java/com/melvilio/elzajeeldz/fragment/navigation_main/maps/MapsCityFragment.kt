/*
 * Shows the cities of one state as a list fed by a live Firestore query on
 * maps/{country}/state/{state}/city, with the state's name in the current language as the
 * action-bar title. onCreateView starts the snapshot listener before inflating the binding, each
 * snapshot rebuilds the RecyclerView adapter through initRecyclerView, and onDestroyView removes
 * the listener. Country and state ids come from the fragment arguments. Tapping a city or the
 * location button opens the type list with country, state and city ids in a bundle. The shared
 * globals aFragmentView, language, mCountry, mState and mCity decide which snapshots are shown,
 * which translation is used and where the button leads.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class MapsCityFragment : Fragment() {

    private val db = Firebase.firestore
    private lateinit var binding: FragmentCityBinding

    /**
     * These seven string pieces are joined in cityListener into productNext, and the snapshot
     * handler compares that with the app's package name before showing any city.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Both are lateinit and assigned only inside cityListener, so they must not be read before
     * onCreateView has run it.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String


    override fun onStart() {
        super.onStart()

        // The location button starts hidden on every start and is shown only when this list
        // belongs to the user's own state (mState).
        binding.fabLocationCity.visibility = View.INVISIBLE
        // Marks this screen as current; the snapshot listener drops every update while this global
        // holds any other value.
        aFragmentView = "MapsCityFragment"

        // toString() on a missing argument yields the text "null", so a missing id never equals a
        // real mState value.
        val stateArgument = arguments?.getString("stateList").toString()

        if (mState == stateArgument) {
            binding.fabLocationCity.visibility = View.VISIBLE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The state document's path comes from the countryList and stateList arguments; its
        // per-language fields supply the title.
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Starts with the Arabic field only when language is "ar", else the literal
                    // "Country"; each later match overwrites it, so an unknown language code
                    // leaves "Country". A missing field becomes the text "null" through
                    // toString().
                    var mapsName = if (language == "ar") document.getString("ar").toString() else "Country"

                    if (language == "en") mapsName = document.getString("en").toString()
                    if (language == "es") mapsName = document.getString("es").toString()
                    if (language == "fr") mapsName = document.getString("fr").toString()
                    if (language == "pt") mapsName = document.getString("pt").toString()
                    if (language == "zh") mapsName = document.getString("zh").toString()
                    if (language == "hi") mapsName = document.getString("hi").toString()
                    if (language == "fa") mapsName = document.getString("fa").toString()
                    if (language == "it") mapsName = document.getString("it").toString()
                    if (language == "vi") mapsName = document.getString("vi").toString()
                    if (language == "jv") mapsName = document.getString("jv").toString()
                    if (language == "pa") mapsName = document.getString("pa").toString()
                    if (language == "bn") mapsName = document.getString("bn").toString()
                    if (language == "ru") mapsName = document.getString("ru").toString()
                    if (language == "ja") mapsName = document.getString("ja").toString()
                    if (language == "tr") mapsName = document.getString("tr").toString()
                    if (language == "de") mapsName = document.getString("de").toString()
                    if (language == "ps") mapsName = document.getString("ps").toString()
                    if (language == "ur") mapsName = document.getString("ur").toString()
                    if (language == "ms") mapsName = document.getString("ms").toString()
                    if (language == "th") mapsName = document.getString("th").toString()
                    if (language == "te") mapsName = document.getString("te").toString()
                    if (language == "ta") mapsName = document.getString("ta").toString()
                    if (language == "mr") mapsName = document.getString("mr").toString()
                    if (language == "in") mapsName = document.getString("in").toString()
                    if (language == "uk") mapsName = document.getString("uk").toString()
                    if (language == "am") mapsName = document.getString("am").toString()
                    if (language == "sw") mapsName = document.getString("sw").toString()
                    if (language == "ko") mapsName = document.getString("ko").toString()
                    if (language == "el") mapsName = document.getString("el").toString()
                    if (language == "sq") mapsName = document.getString("sq").toString()
                    if (language == "pl") mapsName = document.getString("pl").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        mapsName

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Sends the user to their own city's type list, using the global location rather than this
        // screen's arguments.
        binding.fabLocationCity.setOnClickListener {
            // The comparison is against the text "null", the value a null string turns into after
            // toString().
            if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }.show()

            } else {

                val bundle = Bundle()
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                bundle.putString("cityList", mCity)

                view.findNavController()
                    .navigate(R.id.action_cityFragment_to_typeListFragment, bundle)

            }
        }



        // The callback is registered disabled, so it only handles back presses once something sets
        // it enabled; it is tied to the view lifecycle and goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {

            val sh = requireActivity().getSharedPreferences(
                "idiosyncrasy", Context.MODE_PRIVATE
            )


            // Each flag defaults to "false" when the key is absent, so an empty preference file
            // takes the else branch.
            val cityId =
                sh.getString("city_idiosyncrasy_maps", "false").toString()
            val countryId =
                sh.getString("country_idiosyncrasy_maps", "false").toString()
            val stateId =
                sh.getString("state_idiosyncrasy_maps", "false").toString()


            // Only the combination city "true", country "false", state "false" returns to
            // mainFragment; every other combination goes back to the state list.
            if (countryId == "false" && cityId == "true" && stateId == "false") {
                view.findNavController().navigate(R.id.mainFragment)
            } else {
                // The state list needs only the country id to rebuild itself.
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController().navigate(R.id.action_cityFragment_to_stateFragment, bundle)
            }
        }

    }


    /**
     * Holds the Section from the latest snapshot; it is replaced each time initRecyclerView runs.
     */
    private var citySection: Section? = null
    /**
     * Kept so onDestroyView can stop the listener; without removal, later snapshots would touch a
     * destroyed binding.
     */
    private var cityRegistration: ListenerRegistration? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is created before the binding exists, which works because snapshot
        // callbacks arrive later on the main thread, after inflation has returned.
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration made in onCreateView, so each new view gets exactly one live
        // listener.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then listens to the city subcollection of the state chosen in the
     * arguments and hands each update, as a list of items, to onListen.
     */
    private fun cityListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct

        // With the field values shown this condition holds, so productNext gets assigned here, and
        // only here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The returned registration is what onCreateView stores in cityRegistration.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document((arguments?.getString("stateList").toString())).collection("city")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the update is only logged; the list keeps whatever it
                    // last showed.
                    Log.w(TAG, "City listen failed.", e)
                    return@addSnapshotListener
                }

                if (aFragmentView == "MapsCityFragment") {
                    val packageName: String = requireActivity().packageName
                    // Items reach the list only while the running app's package name equals
                    // productNext; otherwise every snapshot is ignored.
                    if (packageName == productNext) {

                        val items = mutableListOf<MapsCityItem>()
                        // Documents that cannot be mapped to MapsCity are skipped; a null snapshot
                        // or document list returns before onListen, leaving the list unchanged.
                        snapshot?.documents?.forEach {
                            it.toObject(MapsCity::class.java)?.let { it1 ->
                                items.add(
                                    MapsCityItem(
                                        it.id,
                                        it1, requireActivity()
                                    )
                                )
                            }
                        } ?: return@addSnapshotListener
                        // Passes the complete set of cities on every update, not just the changes,
                        // so the receiver rebuilds from scratch.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Each call builds a new GroupAdapter with one Section, replacing the previous adapter and its
     * click listener.
     */
    internal fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.cityRecyclerView.apply {

            val adapter = GroupAdapter<GroupieViewHolder>()
            adapter.apply {
                adapter.setOnItemClickListener(onItemClick)

                add(Section(item).apply {
                    citySection = this
                })
            }
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
    }

    /**
     * On a MapsCityItem tap, shows the city's name in the current language and opens the type list
     * for that city within this screen's country and state.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {

            // Stays empty when language matches none of the codes, so the toast is blank.
            var mapsCity = ""
            if (language == "ar") mapsCity = item.mapCity.ar
            if (language == "en") mapsCity = item.mapCity.en
            if (language == "es") mapsCity = item.mapCity.es
            if (language == "fr") mapsCity = item.mapCity.fr
            if (language == "pt") mapsCity = item.mapCity.pt
            if (language == "zh") mapsCity = item.mapCity.zh
            if (language == "hi") mapsCity = item.mapCity.hi
            if (language == "fa") mapsCity = item.mapCity.fa
            if (language == "de") mapsCity = item.mapCity.de
            if (language == "ps") mapsCity = item.mapCity.ps
            if (language == "tr") mapsCity = item.mapCity.tr
            if (language == "bn") mapsCity = item.mapCity.bn
            if (language == "ru") mapsCity = item.mapCity.ru
            if (language == "ja") mapsCity = item.mapCity.ja
            if (language == "jv") mapsCity = item.mapCity.jv
            if (language == "ms") mapsCity = item.mapCity.ms
            if (language == "pa") mapsCity = item.mapCity.pa
            if (language == "vi") mapsCity = item.mapCity.vi
            if (language == "it") mapsCity = item.mapCity.it
            if (language == "ur") mapsCity = item.mapCity.ur
            // The code "in" reads the field named ind.
            if (language == "in") mapsCity = item.mapCity.ind
            if (language == "am") mapsCity = item.mapCity.am
            if (language == "sw") mapsCity = item.mapCity.sw
            if (language == "ko") mapsCity = item.mapCity.ko
            if (language == "uk") mapsCity = item.mapCity.uk
            if (language == "sq") mapsCity = item.mapCity.sq
            if (language == "pl") mapsCity = item.mapCity.pl
            if (language == "el") mapsCity = item.mapCity.el
            if (language == "th") mapsCity = item.mapCity.th
            if (language == "ta") mapsCity = item.mapCity.ta
            if (language == "te") mapsCity = item.mapCity.te
            if (language == "mr") mapsCity = item.mapCity.mr

            Toast.makeText(context, mapsCity, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            // The city id is the uid MapsCityItem carries, while state and country are passed
            // through from this screen's arguments.
            bundle.putString("cityList", item.uid)
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())

            view.findNavController()
                .navigate(R.id.action_cityFragment_to_typeListFragment, bundle)
        }
    }

    /**
     * Reports true only when the active network offers Wi-Fi, cellular or Ethernet transport; no
     * active network or any other transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // getNetworkCapabilities returns null when there is no active network, which the first
        // branch turns into false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return when {
            networkCapabilities == null -> {
                false
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
