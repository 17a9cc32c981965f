/*
 * Shows the list of states for one country, chosen by the "countryList" argument, and routes the
 * user on from it. onCreateView starts a Firestore snapshot listener on that country's "state"
 * subcollection, and each snapshot becomes MapsStateItem rows handed to initRecyclerView.
 * onViewCreated reads the country document once to put its localized name in the action bar, and
 * installs a back handler whose target depends on three shared-preference flags. Tapping a row
 * opens the city screen with the state id and the country id. The listener lives from onCreateView
 * until onDestroyView removes it.
 */
package com.melvilio.elzajeeldz.fragment.visit_card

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
import com.melvilio.elzajeeldz.databinding.FragmentVisitCardStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem
import com.melvilio.elzajeeldz.setAFragmentView
import com.melvilio.elzajeeldz.aFragmentView

class VisitCardStateFragment : Fragment(){
/**
 * Assigned only in onCreateView; initRecyclerView reads it, so rows can only be shown once
 * onCreateView has run.
 */
private lateinit var binding: FragmentVisitCardStateBinding
val db = Firebase.firestore

    /**
     * Replaced with a new Section on every snapshot by initRecyclerView.
     */
    private var stateSection: Section? = null
    /**
     * Kept so onDestroyView can detach the listener; without that, snapshots would keep arriving
     * for a view that no longer exists.
     */
    private var stateRegistration: ListenerRegistration? = null

    /**
     * These pieces are joined by stateListener in a fixed order into productNext; changing any
     * value or the join order changes the string the package name is compared with.
     */
    private val control = "ldz"
    private val nextProducts = "zajee"
    private val passwordUsers = "ks.el"
    private val phoneUsers = "soo"
    private val animalsProduct = "eel"
    private val animalsUsers = ".zaj"
    private val animalsJob = "com"
    /**
     * Both are set only in stateListener. productNext is assigned only when the check there holds;
     * if it failed, reading productNext in the snapshot callback would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    override fun onStart() {
        super.onStart()
        // Passes the same name that the snapshot callback in stateListener compares aFragmentView
        // with before it builds any rows.
        setAFragmentView("VisitCardStateFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, toString on null gives the text "null", so the lookup
        // targets a document with that id instead of failing.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays only when language matches none of the codes below. When a
                    // code matches but the field is absent, getString gives null and toString
                    // turns it into "null". For example, language "en" with no "en" field sets the
                    // title to "null".
                    var mapC = "Country"
                    if (language == "ar") { mapC = document.getString("ar").toString() }
                    if (language == "en") { mapC = document.getString("en").toString() }
                    if (language == "es") { mapC = document.getString("es").toString() }
                    if (language == "fr") { mapC = document.getString("fr").toString() }
                    if (language == "pt") { mapC = document.getString("pt").toString() }
                    if (language == "zh") { mapC = document.getString("zh").toString() }
                    if (language == "hi") { mapC = document.getString("hi").toString() }
                    if (language == "fa") { mapC = document.getString("fa").toString() }
                    if (language == "it") { mapC = document.getString("it").toString() }
                    if (language == "vi") { mapC = document.getString("vi").toString() }
                    if (language == "jv") { mapC = document.getString("jv").toString() }
                    if (language == "pa") { mapC = document.getString("pa").toString() }
                    if (language == "bn") { mapC = document.getString("bn").toString() }
                    if (language == "ru") { mapC = document.getString("ru").toString() }
                    if (language == "ja") { mapC = document.getString("ja").toString() }
                    if (language == "tr") { mapC = document.getString("tr").toString() }
                    if (language == "de") { mapC = document.getString("de").toString() }
                    if (language == "ps") { mapC = document.getString("ps").toString() }
                    if (language == "ur") { mapC = document.getString("ur").toString() }
                    if (language == "ms") { mapC = document.getString("ms").toString() }
                    if (language == "th") { mapC = document.getString("th").toString() }
                    if (language == "te") { mapC = document.getString("te").toString() }
                    if (language == "ta") { mapC = document.getString("ta").toString() }
                    if (language == "mr") { mapC = document.getString("mr").toString() }
                    if (language == "in") { mapC = document.getString("in").toString() }
                    if (language == "uk") { mapC = document.getString("uk").toString() }
                    if (language == "am") { mapC = document.getString("am").toString() }
                    if (language == "sw") { mapC = document.getString("sw").toString() }
                    if (language == "ko") { mapC = document.getString("ko").toString() }
                    if (language == "el") { mapC = document.getString("el").toString() }
                    if (language == "sq") { mapC = document.getString("sq").toString() }
                    if (language == "pl") { mapC = document.getString("pl").toString() }
                    // The title is set only while the fragment is attached to an AppCompatActivity.
                    val actionBar = (this.activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.title = mapC
                } else { Log.d("ContentValues", "No such document") }
            }.addOnFailureListener { exception -> Log.d("error db", "get failed with ",exception) }

        // Tied to viewLifecycleOwner, so the callback goes away with the view and is added again
        // with the next one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val aPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val aCityIdiosyncrasyFalse = "city_idiosyncrasy_visit_card"
            val aCityIdiosyncrasyTrue = "true"
            // The three flags are stored as the strings "true" or "false" in the "idiosyncrasy"
            // preferences; a missing key reads as "false".
            val aCityOfCountry = aPref.getString(aCityIdiosyncrasyFalse, "false").toString()
            val aCountryIdiosyncrasyFalse = "country_idiosyncrasy_visit_card"
            val aCountryOfCountry = aPref.getString(aCountryIdiosyncrasyFalse, "false").toString()
            val aStateIdiosyncrasyFalse = "state_idiosyncrasy_visit_card"
            val aStateIdiosyncrasyTrue = "true"
            val aStateOfCountry = aPref.getString(aStateIdiosyncrasyFalse, "false").toString()
            // Home is chosen only for country "false", city "true" and state "true". Any other mix
            // goes to the location screen; for example, all three keys missing gives "false",
            // "false", "false".
            if (aCountryOfCountry == "false" && aCityOfCountry == aCityIdiosyncrasyTrue && aStateOfCountry == aStateIdiosyncrasyTrue) {
                view.findNavController()
                    .navigate(R.id.action_visitCardStateFragment_to_visitCardHomeFragment)
            } else {
                // Passes the same country id back, or "null" if the argument was missing.
                val bundle = bundleOf("countryList" to arguments?.getString("countryList").toString())
                view.findNavController()
                    .navigate(R.id.action_visitCardStateFragment_to_visitCardLocationFragment, bundle)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is registered before binding is inflated, so the first snapshot must arrive
        // after this method has returned for initRecyclerView to find binding set.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentVisitCardStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the field after remove means a recreated view registers a fresh listener in
        // onCreateView and never reuses the old one.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Built once per fragment instance and shared by every adapter that initRecyclerView creates.
     */
    private val onItemClick by lazy {

        OnItemClickListener { item, view ->
            if (item !is MapsStateItem) return@OnItemClickListener
            // Stays empty when language matches none of the codes. The "in" code reads the field
            // ind, not a field named in.
            var country = ""
            if (language == "ar") { country = item.mapsState.ar}
            if (language == "en") { country = item.mapsState.en}
            if (language == "es") { country = item.mapsState.es}
            if (language == "fr") { country = item.mapsState.fr}
            if (language == "pt") { country = item.mapsState.pt}
            if (language == "zh") { country = item.mapsState.zh}
            if (language == "hi") { country = item.mapsState.hi}
            if (language == "fa") { country = item.mapsState.fa}
            if (language == "de") { country = item.mapsState.de}
            if (language == "ps") { country = item.mapsState.ps}
            if (language == "tr") { country = item.mapsState.tr}
            if (language == "bn") { country = item.mapsState.bn}
            if (language == "ru") { country = item.mapsState.ru}
            if (language == "ja") { country = item.mapsState.ja}
            if (language == "jv") { country = item.mapsState.jv}
            if (language == "ms") { country = item.mapsState.ms}
            if (language == "pa") { country = item.mapsState.pa}
            if (language == "vi") { country = item.mapsState.vi}
            if (language == "it") { country = item.mapsState.it}
            if (language == "ur") { country = item.mapsState.ur}
            if (language == "in") { country = item.mapsState.ind}
            if (language == "am") { country = item.mapsState.am}
            if (language == "sw") { country = item.mapsState.sw}
            if (language == "ko") { country = item.mapsState.ko}
            if (language == "uk") { country = item.mapsState.uk}
            if (language == "sq") { country = item.mapsState.sq}
            if (language == "pl") { country = item.mapsState.pl}
            if (language == "el") { country = item.mapsState.el}
            if (language == "th") { country = item.mapsState.th}
            if (language == "ta") { country = item.mapsState.ta}
            if (language == "te") { country = item.mapsState.te}
            if (language == "mr") { country = item.mapsState.mr}
            val bundle = Bundle()
            // The city screen gets the state document id and the country id unchanged.
            bundle.putString("stateList", item.uid)
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(R.id.action_visitCardStateFragment_to_visitCardCityFragment, bundle)
            // Shows the localized name after starting navigation; the toast is empty when no
            // language matched.
            Toast.makeText(context, country, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds productNext first, because the callback compares against it, then registers the
     * listener and returns its registration so the caller can remove it later.
     */
    private fun stateListener(initRecyclerView: (items: List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    return@addSnapshotListener
                }
                // Snapshots are dropped unless aFragmentView still holds this fragment's name.
                if (aFragmentView == "VisitCardStateFragment") {
                    val packageName = requireActivity().packageName
                    // States are only listed when the app runs under its own package name
                    if (packageName == productNext) {
                        // If the package name differs from productNext, this branch is never
                        // entered and the list is never filled.
                        val itemsMapsState = mutableListOf<Item>()
                        if (querySnapshot != null) {
                            querySnapshot.documents.forEach {
                                val uidMapsState = it.id
                                // Documents that cannot be mapped to MapsState are skipped; each
                                // row keeps its document id as uid for the click handler.
                                val mapsState = it.toObject(MapsState::class.java) ?: return@forEach
                                itemsMapsState.add(MapsStateItem(uidMapsState, mapsState, requireActivity()))
                            }
                            // Called even with an empty list, so a country with no states ends up
                            // with an empty list on screen.
                            initRecyclerView(itemsMapsState)
                        }
                    }
                }
            }
    }

    /**
     * Each call makes a new layout manager, adapter and Section instead of updating the old ones,
     * so every snapshot rebuilds the whole list.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.VisitCardStateRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    fun isNetworkAvailable(): Boolean {
        var isConnected = false
        // The cast is non-null; when the fragment has no context, the null is cast and throws, so
        // call this only while attached.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
        // It returns false when there is no active network or none of those transports is present.
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                isConnected = true
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                isConnected = true
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                isConnected = true
            }
        }
        return isConnected
    }
}
