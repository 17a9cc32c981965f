/*
 * Shows the cities of a departure state as a list and sends the user on to the next transport
 * screen with the chosen city. The navigation arguments (stateDeparture, transportType,
 * transportOption, the destination keys and destinationVar) are read on every step and copied into
 * the outgoing bundles. onCreateView starts a Firestore snapshot listener on
 * maps/{mCountry}/state/{stateDeparture}/city, and every snapshot rebuilds the RecyclerView
 * through initRecyclerView. onViewCreated loads the state document to set the action bar title and
 * wires the floating button and the back button. onDestroyView stops the listener, and the flags
 * read in onStart decide where the back button goes.
 */
package com.melvilio.elzajeeldz.fragment.transport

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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTransportCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class TransportCityFragment : Fragment() {

    /**
     * Assigned in onCreateView; the snapshot callback, onStart and the click handlers all reach
     * the views through it.
     */
    private lateinit var binding: FragmentTransportCityBinding
    /**
     * Replaced on every snapshot, so it holds only the section for the latest city list.
     */
    private var cityTransportSection : Section? = null
    /**
     * Kept so that onDestroyView can detach the city listener started in onCreateView.
     */
    private var cityTransportRegistration : ListenerRegistration? = null
    private val db = Firebase.firestore

    /**
     * Flags stored as the text "true" or "false" rather than as booleans, and compared as strings
     * in the back handler; reloaded on each onStart.
     */
    private var cityIdiosyncrasyVal : String = "false"
    private var countryIdiosyncrasyVal : String = "false"
    private var stateIdiosyncrasyVal : String = "false"

    override fun onStart() {
        super.onStart()
        // Hidden on every start and shown again only when the global mState matches the departure
        // state. A missing argument becomes the text "null", which then has to equal mState for
        // the button to show.
        binding.fabLocationCityTransport.visibility = View.INVISIBLE

        // The snapshot listener checks this global and builds the list only while it names this
        // fragment.
        aFragmentView = "TransportCityFragment"

        if (mState == arguments?.getString("stateDeparture").toString()){
            binding.fabLocationCityTransport.visibility = View.VISIBLE
        }

        // Read the transport idiosyncrasy flags saved in the shared preferences
        val cityIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // All three flags come from the same "idiosyncrasy" preferences file, and a missing key
        // falls back to "false".
        cityIdiosyncrasyVal = cityIdiosyncrasy.getString("city_idiosyncrasy_transport", "false").toString()

        val countryIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        countryIdiosyncrasyVal = countryIdiosyncrasy.getString("country_idiosyncrasy_transport", "false").toString()

        val stateIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        stateIdiosyncrasyVal = stateIdiosyncrasy.getString("state_idiosyncrasy_transport", "false").toString()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        // Registered before binding is inflated, yet the callback reaches binding through
        // initRecyclerView. So binding has to be in place by the time the first snapshot is
        // delivered.
        cityTransportRegistration = cityTransportListener(::initRecyclerView)

        binding = FragmentTransportCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same state document whose city subcollection the listener watches; its per-language
        // fields hold the state name used as the title.
        val docRef = db.collection("maps").document(mCountry).collection("state").document(arguments?.getString("stateDeparture").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Stays "Country" when language matches none of the codes below. A matching
                    // code whose field is absent gives the text "null", because toString is called
                    // on the null result.
                    var titleText = "Country"
                    if (language == "ar" )titleText = document.getString("ar").toString()
                    if (language == "en" )titleText = document.getString("en").toString()
                    if (language == "es" )titleText = document.getString("es").toString()
                    if (language == "fr" )titleText = document.getString("fr").toString()
                    if (language == "pt" )titleText = document.getString("pt").toString()
                    if (language == "zh" )titleText = document.getString("zh").toString()
                    if (language == "hi" )titleText = document.getString("hi").toString()
                    if (language == "fa" )titleText = document.getString("fa").toString()
                    if (language == "it" )titleText = document.getString("it").toString()
                    if (language == "vi" )titleText = document.getString("vi").toString()
                    if (language == "jv" )titleText = document.getString("jv").toString()
                    if (language == "pa" )titleText = document.getString("pa").toString()
                    if (language == "bn" )titleText = document.getString("bn").toString()
                    if (language == "ru" )titleText = document.getString("ru").toString()
                    if (language == "ja" )titleText = document.getString("ja").toString()
                    if (language == "tr" )titleText = document.getString("tr").toString()
                    if (language == "de" )titleText = document.getString("de").toString()
                    if (language == "ps" )titleText = document.getString("ps").toString()
                    if (language == "ur" )titleText = document.getString("ur").toString()
                    if (language == "ms" )titleText = document.getString("ms").toString()
                    if (language == "th" )titleText = document.getString("th").toString()
                    if (language == "te" )titleText = document.getString("te").toString()
                    if (language == "ta" )titleText = document.getString("ta").toString()
                    if (language == "mr" )titleText = document.getString("mr").toString()
                    if (language == "in" )titleText = document.getString("in").toString()
                    if (language == "uk" )titleText = document.getString("uk").toString()
                    if (language == "am" )titleText = document.getString("am").toString()
                    if (language == "sw" )titleText = document.getString("sw").toString()
                    if (language == "ko" )titleText = document.getString("ko").toString()
                    if (language == "el" )titleText = document.getString("el").toString()
                    if (language == "sq" )titleText = document.getString("sq").toString()
                    if (language == "pl" )titleText = document.getString("pl").toString()

                    (activity as AppCompatActivity?)?.supportActionBar?.title = titleText

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // عائم الزر
        binding.fabLocationCityTransport.setOnClickListener {

            // Characteristics goes to the options screen and Driver goes to the transporter list.
            // Any other destinationVar value leaves the button doing nothing.
            if (arguments?.getString("destinationVar").toString() == "Characteristics"){

                val b = Bundle()
                b.putString("transportType", arguments?.getString("transportType").toString())
                b.putString("transportOption", arguments?.getString("transportOption").toString())
                b.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
                b.putString("stateDestination", arguments?.getString("stateDestination").toString())
                b.putString("cityDestination", arguments?.getString("cityDestination").toString())
                // The floating button uses the global current city, while a list tap uses the
                // tapped item's uid instead.
                b.putString("cityDeparture", mCity)
                view.findNavController()
                    .navigate(R.id.action_transportCityFragment_to_transportationOptionsFragment, b)

            }

            // Unlike the Characteristics branch, this bundle sends no destination state or city.
            if (arguments?.getString("destinationVar").toString() == "Driver"){

                val b = Bundle()
                b.putString("destinationVar", arguments?.getString("destinationVar").toString())
                b.putString("transportType", arguments?.getString("transportType").toString())
                b.putString("transportOption", arguments?.getString("transportOption").toString())
                b.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
                b.putString("cityDeparture", mCity)
                view.findNavController()
                    .navigate(R.id.action_transportCityFragment_to_listTransporterFragment, b)


            }

        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is created again.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner) {

            // Handle back button event
            if (cityIdiosyncrasyVal == "true" && stateIdiosyncrasyVal == "false"){

                val b = Bundle()
                b.putString("transportType", arguments?.getString("transportType").toString())
                view.findNavController()
                    .navigate(R.id.action_transportCityFragment_to_transportTypeFragment, b)
            } else {
                val b = Bundle()
                b.putString("transportType", arguments?.getString("transportType").toString())
                b.putString("transportOption", arguments?.getString("transportOption").toString())
                b.putString("stateDestination", arguments?.getString("stateDestination").toString())
                b.putString("cityDestination", arguments?.getString("cityDestination").toString())
                b.putString("destinationVar", arguments?.getString("destinationVar").toString())

                view.findNavController()
                    .navigate(R.id.action_transportCityFragment_to_transportStateFragment, b)
            }
        }
    }

    /**
     * Detaching here stops later snapshots from calling initRecyclerView against a destroyed view.
     * Clearing the field avoids removing the same registration twice.
     */
    override fun onDestroyView() {
        cityTransportRegistration?.remove()
        cityTransportRegistration = null
        super.onDestroyView()
    }

    // Listens to the cities of the departure state passed by the previous screen
    private fun cityTransportListener(onListen: (List<Item>) -> Unit): ListenerRegistration = db.collection("maps").document(mCountry).collection("state").
    document(arguments?.getString("stateDeparture").toString()).collection("city").addSnapshotListener { value, error ->
        if (error != null){
            // Errors end this callback and keep whatever list is already on screen; the listener
            // is not registered again here.
            Log.w("error db", "listen failed with ", error)
            return@addSnapshotListener
        }
        if (aFragmentView == "TransportCityFragment"){

            val countryItem = mutableListOf<Item>()

            // A null snapshot without an error is ignored as well.
            val documents = (value ?: return@addSnapshotListener).documents
            documents.forEach {
                // The Firestore document id is what becomes cityDeparture when the item is tapped.
                val uidVal = it.id
                // Documents that cannot be mapped to MapsCity are skipped, so the list can be
                // shorter than the snapshot. For example, five documents with one null mapping
                // give four items.
                val getUser = it.toObject(MapsCity::class.java)

                if (getUser != null) {
                    countryItem.add(MapsCityItem(uidVal, getUser, requireActivity()))
                }
            }
            // Always passes the full list. An empty subcollection still reaches initRecyclerView
            // and shows an empty list.
            onListen(countryItem)
        }
    }

    // قائمة الإختيار
    private fun initRecyclerView(item: List<Item>)
    {
        // Each call installs a new layout manager and adapter rather than updating the old ones,
        // so every change on the server redraws the whole list.
        binding.cityTransportRecyclerView.layoutManager = LinearLayoutManager(activity)

        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        cityTransportSection = Section(item)
        groupAdapter.add(cityTransportSection!!)

        // Both listeners are set on every new adapter; without them, taps on the rebuilt list
        // would do nothing.
        groupAdapter.onItemClickListener = onItemClick
        groupAdapter.onItemLongClickListener = onItemLongClick
        binding.cityTransportRecyclerView.adapter = groupAdapter

    }

    // لمعرفة إذا كان هناك اتصال بالشبكة في الجوال
    fun isNetworkAvailable(): Boolean {
        // Reads the capabilities of the active network, which come back null when there is no
        // active network.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // True only when the active network uses Wi-Fi, cellular or Ethernet transport; any other
        // transport counts as offline.
        return networkInfo != null && (networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Handles taps only on MapsCityItem rows; any other item type is ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is MapsCityItem){

            // Picks the city name for the current language, where the code "in" reads the ind
            // field. An unknown code gives an empty toast.
            val toastVal = when(language) {
                "ar" -> item.mapCity.ar
                "en" -> item.mapCity.en
                "es" -> item.mapCity.es
                "fr" -> item.mapCity.fr
                "pt" -> item.mapCity.pt
                "zh" -> item.mapCity.zh
                "hi" -> item.mapCity.hi
                "fa" -> item.mapCity.fa
                "de" -> item.mapCity.de
                "ps" -> item.mapCity.ps
                "tr" -> item.mapCity.tr
                "bn" -> item.mapCity.bn
                "ru" -> item.mapCity.ru
                "ja" -> item.mapCity.ja
                "jv" -> item.mapCity.jv
                "ms" -> item.mapCity.ms
                "pa" -> item.mapCity.pa
                "vi" -> item.mapCity.vi
                "it" -> item.mapCity.it
                "ur" -> item.mapCity.ur
                "in" -> item.mapCity.ind
                "am" -> item.mapCity.am
                "sw" -> item.mapCity.sw
                "ko" -> item.mapCity.ko
                "uk" -> item.mapCity.uk
                "sq" -> item.mapCity.sq
                "pl" -> item.mapCity.pl
                "el" -> item.mapCity.el
                "th" -> item.mapCity.th
                "ta" -> item.mapCity.ta
                "te" -> item.mapCity.te
                "mr" -> item.mapCity.mr
                else -> {""}
            }

            Toast.makeText(context, toastVal, Toast.LENGTH_SHORT).show()

            // Same two routes as the floating button, but cityDeparture is the tapped document id
            // and this bundle also forwards destinationVar.
            if (arguments?.getString("destinationVar").toString() == "Characteristics"){

                val b = Bundle()
                b.putString("transportType", arguments?.getString("transportType").toString())
                b.putString("transportOption", arguments?.getString("transportOption").toString())
                b.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
                b.putString("stateDestination", arguments?.getString("stateDestination").toString())
                b.putString("cityDestination", arguments?.getString("cityDestination").toString())
                b.putString("destinationVar", arguments?.getString("destinationVar").toString())
                b.putString("cityDeparture", item.uid)
                view.findNavController().navigate(R.id.action_transportCityFragment_to_transportationOptionsFragment, b)

            }

            // This branch forwards the same reduced set of keys as the floating button's Driver
            // route.
            if (arguments?.getString("destinationVar").toString() == "Driver"){

                val b = Bundle()
                b.putString("destinationVar", arguments?.getString("destinationVar").toString())
                b.putString("transportType", arguments?.getString("transportType").toString())
                b.putString("transportOption", arguments?.getString("transportOption").toString())
                b.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
                b.putString("cityDeparture", item.uid)
                view.findNavController().navigate(R.id.action_transportCityFragment_to_listTransporterFragment, b)

            }

        }

    }

    /**
     * Runs on a long press and shows the same localized toast as a tap.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->

        if (item is MapsCityItem) {

            val toastVal = when (language) {
                "ar" -> item.mapCity.ar
                "en" -> item.mapCity.en
                "es" -> item.mapCity.es
                "fr" -> item.mapCity.fr
                "pt" -> item.mapCity.pt
                "zh" -> item.mapCity.zh
                "hi" -> item.mapCity.hi
                "fa" -> item.mapCity.fa
                "de" -> item.mapCity.de
                "ps" -> item.mapCity.ps
                "tr" -> item.mapCity.tr
                "bn" -> item.mapCity.bn
                "ru" -> item.mapCity.ru
                "ja" -> item.mapCity.ja
                "jv" -> item.mapCity.jv
                "ms" -> item.mapCity.ms
                "pa" -> item.mapCity.pa
                "vi" -> item.mapCity.vi
                "it" -> item.mapCity.it
                "ur" -> item.mapCity.ur
                "in" -> item.mapCity.ind
                "am" -> item.mapCity.am
                "sw" -> item.mapCity.sw
                "ko" -> item.mapCity.ko
                "uk" -> item.mapCity.uk
                "sq" -> item.mapCity.sq
                "pl" -> item.mapCity.pl
                "el" -> item.mapCity.el
                "th" -> item.mapCity.th
                "ta" -> item.mapCity.ta
                "te" -> item.mapCity.te
                "mr" -> item.mapCity.mr
                else -> {
                    ""
                }
            }

            Toast.makeText(context, toastVal, Toast.LENGTH_SHORT).show()


            // Ignores destinationVar and always opens the city list screen with every forwarded
            // key plus the tapped uid.
            val b = Bundle()
            b.putString("transportType", arguments?.getString("transportType").toString())
            b.putString("transportOption", arguments?.getString("transportOption").toString())
            b.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
            b.putString("stateDestination", arguments?.getString("stateDestination").toString())
            b.putString("cityDestination", arguments?.getString("cityDestination").toString())
            b.putString("destinationVar", arguments?.getString("destinationVar").toString())
            b.putString("cityDeparture", item.uid)
            view.findNavController()
                .navigate(R.id.action_transportCityFragment_to_transportCityListFragment, b)

            // Returning true consumes the long press so that the tap handler does not also run;
            // other row types return false and are left unhandled.
            return@OnItemLongClickListener true
        } else false
    }
}
