/*
 * Shows the cities of one state as a tappable list, read live from Firestore at
 * maps/{countryList}/state/{stateList}/city, and sets the action bar title to that state's name in
 * the current language. onCreateView starts the snapshot listener, which feeds initRecyclerView,
 * and onDestroyView removes it. onStart writes this fragment's name into the shared aFragmentView
 * value, and the listener checks that value before it applies any results. The back button and the
 * location button choose where to go from the navigation arguments, three SharedPreferences flags
 * and the shared mCountry, mState and mCity values.
 */
package com.melvilio.elzajeeldz.fragment.services

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.DialogInterface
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.databinding.FragmentServicesCityBinding
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class ServicesCityFragment : Fragment() {

    private val db = Firebase.firestore
    /**
     * Replaced with a new Section on every snapshot that initRecyclerView receives.
     */
    private var cityServicesSection: Section? = null
    private lateinit var binding: FragmentServicesCityBinding
    /**
     * Handle returned by cityListener; onDestroyView removes it so no snapshot reaches the
     * fragment after its view is gone.
     */
    private var cityRegistration: ListenerRegistration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The local db shadows the field and holds the maps collection. A missing argument becomes
        // the text "null" through toString, so the path then names a document with that id.
        val db = db.collection("maps")
        val mMaps = db.document(arguments?.getString("countryList").toString())
        val collections = mMaps.collection("state")

        val countries = collections.document(arguments?.getString("stateList").toString())
        // One-time read of the state document, used only for the title; the city list comes from
        // the separate live listener.
        countries
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Reads the field named by the language code, so "fr" reads field "fr". A code
                    // without a branch gives "Country", and a missing field gives the text "null"
                    // through toString.
                    val title = when(language) {
                        "zh" -> document.getString("zh").toString()
                        "es" -> document.getString("es").toString()
                        "hi" -> document.getString("hi").toString()
                        "ar" -> document.getString("ar").toString()
                        "fa" -> document.getString("fa").toString()
                        "fr" -> document.getString("fr").toString()
                        "pt" -> document.getString("pt").toString()
                        "de" -> document.getString("de").toString()
                        "ps" -> document.getString("ps").toString()
                        "ur" -> document.getString("ur").toString()
                        "tr" -> document.getString("tr").toString()
                        "ru" -> document.getString("ru").toString()
                        "ja" -> document.getString("ja").toString()
                        "bn" -> document.getString("bn").toString()
                        "pa" -> document.getString("pa").toString()
                        "jv" -> document.getString("jv").toString()
                        "vi" -> document.getString("vi").toString()
                        "mr" -> document.getString("mr").toString()
                        "te" -> document.getString("te").toString()
                        "ta" -> document.getString("ta").toString()
                        "it" -> document.getString("it").toString()
                        "th" -> document.getString("th").toString()
                        "ms" -> document.getString("ms").toString()
                        "uk" -> document.getString("uk").toString()
                        "in" -> document.getString("in").toString()
                        "sw" -> document.getString("sw").toString()
                        "am" -> document.getString("am").toString()
                        "ko" -> document.getString("ko").toString()
                        "el" -> document.getString("el").toString()
                        "sq" -> document.getString("sq").toString()
                        "pl" -> document.getString("pl").toString()
                        "en" -> document.getString("en").toString()
                        else -> "Country"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // TAG here is the constant imported from ContentValues, not a tag of this
                    // class.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view and does not stack
        // up across view recreations.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                val idiosyncrasy: SharedPreferences =
                    requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
                // The flags are stored as the strings "true" and "false", and each defaults to
                // "false" when absent.
                val cityIdiosyncrasy = idiosyncrasy.getString("city_idiosyncrasy_services", "false").toString()
                val countryIdiosyncrasy = idiosyncrasy.getString("country_idiosyncrasy_services", "false").toString()
                val stateIdiosyncrasy = idiosyncrasy.getString("state_idiosyncrasy_services", "false").toString()

                // Goes back to the category screen only for the combination city "true", country
                // "false", state "false". Every other combination, such as all three "false", goes
                // to the state list and also passes countryList.
                if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false") {
                    val bundle = Bundle()
                    bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                    bundle.putString("services", arguments?.getString("services").toString())

                    view.findNavController().navigate(R.id.action_servicesCityFragment_to_servicesCategoryFragment, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                    bundle.putString("services", arguments?.getString("services").toString())

                    view.findNavController().navigate(R.id.action_servicesCityFragment_to_servicesStateFragment, bundle)
                }
            }

        binding.fabLocationCityServices.setOnClickListener {
             // The shared mCity is compared with the text "null". In that case only the alert
             // appears, and its Ok button just closes it.
             if (mCity == "null") {
                AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("address connection alert")
                .setMessage("please check your address")
                .setPositiveButton("Ok") { dialog: DialogInterface, it: Int ->

                }
                .show()
             } else {

             // Unlike the list tap, this bundle takes country, state and city from the shared
             // location values, not from this screen's arguments.
             val bundle = Bundle()
             bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
             bundle.putString("servicesType", arguments?.getString("servicesType").toString())
             bundle.putString("services", arguments?.getString("services").toString())
             bundle.putString("countryList", mCountry)
             bundle.putString("stateList", mState)
             bundle.putString("cityList", mCity)

                view.findNavController().navigate(R.id.action_cityFragment_to_typeListFragment, bundle)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The registration is stored so that onDestroyView can detach it; each delivered list
        // rebuilds the RecyclerView.
        cityRegistration = cityListener { cityItems ->
            initRecyclerView(cityItems)
        }
        // Inflate the layout for this fragment
        binding = FragmentServicesCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the city query and returns its registration. Each snapshot is turned into
     * MapsCityItem objects and passed to onListen, but only when both the aFragmentView check and
     * the package name check pass. Listen errors are logged and the snapshot is dropped.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, assembled from parts and compared when results arrive
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both sides are constant fields that hold these same texts, so productNext is assigned on
        // every call before any snapshot reads it at the package comparison.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        val db = db.collection("maps")
        val mMaps = db.document(arguments?.getString("countryList").toString())
        val collections = mMaps.collection("state")

        val countries = collections.document(arguments?.getString("stateList").toString())
        return countries.collection("city")
            .addSnapshotListener {querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    Log.w(TAG, "City listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }

                val mContext = aFragmentView
                // Snapshots are applied only while aFragmentView holds "ServicesCityFragment",
                // which onStart sets.
                if (mContext == "ServicesCityFragment") {
                    // When the running package name differs from productNext, the snapshot is
                    // ignored without any log, so the list stays empty.
                    val packageName = requireActivity().packageName
                    if (packageName == productNext) {
                        val mAddress = ArrayList<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept as the item's uid, and a tap later forwards
                            // it as cityList.
                            val document = it.id
                            // The ?.let skips any document for which toObject returns null.
                            it.toObject(MapsCity::class.java)?.let {
                                mAddress.add(MapsCityItem(document, it, requireActivity()))
                            }
                        }
                        onListen(mAddress)
                    }
                }
            }
    }

    /**
     * Each call creates a new layout manager, Section and adapter, replacing the whole list rather
     * than updating the previous adapter.
     */
    private fun initRecyclerView(servicesCityItem: List<Item>) {
        binding.cityServicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ServicesCityFragment.activity)
            cityServicesSection = Section(servicesCityItem)
            adapter =
                GroupAdapter<GroupieViewHolder>().apply {
                    // The !! cannot fail because cityServicesSection was assigned on the line
                    // above.
                    add(cityServicesSection!!)
                    setOnItemClickListener(onItemClick)
                }
        }
    }

    /**
     * The location button starts hidden and becomes visible only when this screen's stateList
     * argument equals the shared mState; for example, argument "X" and mState "X" show it.
     */
    override fun onStart() {
        super.onStart()
        binding.fabLocationCityServices.visibility = View.INVISIBLE
        // Set on every start so that the snapshot listener accepts results while this fragment is
        // the one shown.
        aFragmentView = "ServicesCityFragment"
        // This local shadows the imported mState, which is why the next line names the shared
        // value with its full package.
        val mState = arguments?.getString("stateList").toString()
        if (com.melvilio.elzajeeldz.mState == mState) {
            binding.fabLocationCityServices.visibility = View.VISIBLE
        }
    }

    /**
     * The listener is removed before super so that snapshots stop before the view and binding are
     * torn down.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Assigned in cityListener from the three parts below it, then used to build productNext.
     */
    private lateinit var animalsControl : String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in cityListener and compared with the package name in every snapshot; reading it
     * before cityListener runs would throw.
     */
    private lateinit var productNext : String

    /**
     * For a city row, picks the city name in the current language and shows it in a toast. It then
     * builds a bundle from this screen's arguments, with the tapped item's uid as cityList.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MapsCityItem) {

            // This branch list is shorter than the one used for the title, so codes such as "uk"
            // or "ko" yield an empty toast text.
            val theme = when(language) {
                "zh" -> item.mapCity.zh
                "es" -> item.mapCity.es
                "hi" -> item.mapCity.hi
                "ar" -> item.mapCity.ar
                "fa" -> item.mapCity.fa
                "fr" -> item.mapCity.fr
                "pt" -> item.mapCity.pt
                "de" -> item.mapCity.de
                "ps" -> item.mapCity.ps
                "ur" -> item.mapCity.ur
                "tr" -> item.mapCity.tr
                "ru" -> item.mapCity.ru
                "ja" -> item.mapCity.ja
                "bn" -> item.mapCity.bn
                "pa" -> item.mapCity.pa
                "jv" -> item.mapCity.jv
                "vi" -> item.mapCity.vi
                "mr" -> item.mapCity.mr
                "te" -> item.mapCity.te
                "ta" -> item.mapCity.ta
                "it" -> item.mapCity.it
                "th" -> item.mapCity.th
                "ms" -> item.mapCity.ms
                "en" -> item.mapCity.en
                else -> ""
            }

            Toast.makeText(context, theme, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
            bundle.putString("servicesType", arguments?.getString("servicesType").toString())
            bundle.putString("services", arguments?.getString("services").toString())
            bundle.putString("cityList", item.uid)

            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
