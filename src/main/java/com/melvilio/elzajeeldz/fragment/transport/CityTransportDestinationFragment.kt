/*
 * Shows the cities of one destination state, read live from Firestore, and passes the chosen city
 * on to the transport options screen. onCreateView registers a snapshot listener on
 * maps/{mCountry}/state/{stateDestination}/city. Each snapshot is turned into MapsCityItem rows
 * and the list is rebuilt through initRecyclerView. A tap shows the city name in the current
 * language, then navigates with the earlier arguments plus the picked city id. The global
 * aFragmentView, set in onStart, gates the listener, and onDestroyView removes the registration.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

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
import com.melvilio.elzajeeldz.databinding.FragmentCityTransportDestinationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class CityTransportDestinationFragment : Fragment() {

    /**
     * Holds the section built from the latest snapshot; it is replaced each time the list is
     * rebuilt.
     */
    private var cityTransportSection : Section? = null
    private lateinit var binding: FragmentCityTransportDestinationBinding
    /**
     * Kept so onDestroyView can detach the Firestore listener. Otherwise, snapshots would keep
     * arriving after the view is gone.
     */
    private var cityTransportRegistration: ListenerRegistration? = null
    private val db = Firebase.firestore

    override fun onStart() {
        super.onStart()

        // Marks this fragment as the current screen. The snapshot listener checks this marker and
        // drops updates when another screen has set it.
        aFragmentView = "CityTransportDestinationFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Registers the listener before the binding is inflated. Results come back through the
        // callback, which hands each snapshot's items to initRecyclerView.
        cityTransportRegistration =
            cityTransportListener{cityTransportItem -> initRecyclerView(cityTransportItem) }

        binding = FragmentCityTransportDestinationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing and nulling the registration stops callbacks that would touch a destroyed
        // binding.
        cityTransportRegistration?.remove()
        cityTransportRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the path from the global mCountry and the stateDestination argument. If that argument
     * is absent, toString on null gives the text "null", which is then used as the document id.
     */
    private fun cityTransportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        val collectionReference = db.collection("maps").document(mCountry).collection("state")

        return collectionReference.document(arguments?.getString("stateDestination").toString())
            .collection("city")
            .addSnapshotListener {snapshot, e ->

                if (e != null) {
                    // On a listen error it only logs, so the list keeps whatever it showed last.
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }

                // Ignores snapshots unless aFragmentView still names this fragment.
                if (aFragmentView != "CityTransportDestinationFragment"){

                    return@addSnapshotListener

                }else{

                    // Collects items fresh for each snapshot, so every update replaces the whole
                    // list rather than adding to it.
                    val items = mutableListOf<Item>()

                    (snapshot ?: return@addSnapshotListener).documents.forEach {

                        val uid = it.id
                        // Documents that do not map to MapsCity are skipped. The document id is
                        // kept separately as uid.
                        val mapsCity = it.toObject(MapsCity::class.java)
                        if (mapsCity != null) items.add(MapsCityItem(uid, mapsCity, requireActivity()))
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Each call installs a new adapter and section, so scroll position and item state are not
     * carried over between snapshots.
     */
    private fun initRecyclerView(items: List<Item>) {

        binding.cityTransportDestinationRecyclerView.apply {

            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {

                cityTransportSection = Section(items)
                add(cityTransportSection!!)

                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only MapsCityItem clicks do anything; other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is MapsCityItem){

            // Picks the city name field that matches the global language code. For example, "in"
            // reads the ind field. An unlisted code gives an empty toast.
            val cityDestinationText = when (language) {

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
                else -> ""
            }

            Toast.makeText(context, cityDestinationText, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()

            //Get the data from previous fragments
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            // Copies earlier selections forward. A missing argument is forwarded as the text
            // "null".
            bundle.putString("transportOption", arguments?.getString("transportOption").toString())

            bundle.putString("stateDeparture",
                arguments?.getString("stateDeparture").toString())
            bundle.putString("cityDeparture",
                arguments?.getString("cityDeparture").toString())
            bundle.putString("stateDestination",
                arguments?.getString("stateDestination").toString())
            // The destination is sent as the Firestore document id, not as the translated name
            // shown in the toast.
            bundle.putString("cityDestination", item.uid)

            view.findNavController().navigate(
                R.id.action_cityTransportDestinationFragment_to_transportationOptionsFragment,
                bundle)
        }

    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {

        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork != null &&
                (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
