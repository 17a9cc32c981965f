/*
 * Shows the countries for one chosen service, read live from the Firestore "maps" collection, and
 * lets the user go on to states or to a country listing. Three navigation arguments (services,
 * servicesType, servicesCategory) come in and are passed on to every destination, together with
 * the chosen location. onStart may skip this screen, using saved flags and the signed-in user's
 * stored location. onViewCreated sets a localized title and wires the location button and the back
 * press, while onCreateView registers the snapshot listener that feeds initRecyclerView, which
 * onDestroyView removes.
 */
package com.melvilio.elzajeeldz.fragment.services

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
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
import com.melvilio.elzajeeldz.databinding.FragmentServicesCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class ServicesCountryFragment : Fragment() {

    private lateinit var binding: FragmentServicesCountryBinding

    /**
     * Replaced with a new Section on every accepted snapshot, so it only ever holds the last list
     * shown.
     */
    private var countrySection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so each created view gets one live
     * listener of its own.
     */
    private var countryRegistration: ListenerRegistration? = null
    private val db = Firebase.firestore

    /**
     * These seven strings are joined in countryListener to form productNext: the first three make
     * animalsControl, and phoneUsers, passwordUsers, nextProducts and control follow in that
     * order.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * firestoreInstance serves getUserInformation, firestoreInstantiate serves the country
     * listener, and db serves the title lookup in onViewCreated.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Both are assigned in countryListener, which onCreateView calls before any snapshot is
     * compared against productNext.
     */
    private lateinit var animalsControl : String
    private lateinit var productNext : String

    /**
     * Runs on every return to this screen, so the redirects below are re-evaluated each time the
     * fragment starts.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "ServicesCountryFragment"
        // Each flag is stored as text, and a missing key reads as "false", so only the exact
        // string "true" counts as set.
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val selectedCityCodeServices = sharedPref.getString("city_idiosyncrasy_services", "false").toString()
        val selectedStateCodeServices = sharedPref.getString("state_idiosyncrasy_services", "false").toString()
        val selectedCountryCodeServices = sharedPref.getString("country_idiosyncrasy_services", "false").toString()

        // When the country flag is "true", the screen stays and shows the country list; otherwise
        // the user is sent on, using the location saved in their profile. For example, country
        // "false", state "false" and city "true" skips the state branch and opens the city screen
        // with country and state.
        if (selectedCountryCodeServices != "true"){
            if (selectedStateCodeServices == "true"){
                // Navigation waits for the asynchronous profile read; view?. means nothing happens
                // if the view is already gone when the read completes.
                getUserInformation { usesInformationBoy ->
                    val bundle = Bundle()
                    // arguments?.getString(..).toString() turns a missing argument into the text
                    // "null", and that text is what the next screen receives.
                    bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                    bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                    bundle.putString("services", arguments?.getString("services").toString())
                    bundle.putString("countryList", usesInformationBoy.country)
                    view?.findNavController()?.navigate(R.id.action_servicesCountryFragment_to_servicesStateFragment, bundle)
                }
            } else {
                if (selectedCityCodeServices == "true"){
                    getUserInformation { userInformationGirl ->
                        val bundle = Bundle()
                        bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                        bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                        bundle.putString("services", arguments?.getString("services").toString())
                        bundle.putString("countryList", userInformationGirl.country)
                        bundle.putString("stateList", userInformationGirl.state)
                        view?.findNavController()?.navigate(R.id.action_servicesCountryFragment_to_servicesCityFragment, bundle)
                    }
                } else {
                    // Reached when neither the state flag nor the city flag is "true", for example
                    // when all three flags are at their "false" default; the full country, state
                    // and city are passed on.
                    getUserInformation { usersInformationMan ->
                        val bundle = Bundle()
                        bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                        bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                        bundle.putString("services", arguments?.getString("services").toString())
                        bundle.putString("countryList", usersInformationMan.country)
                        bundle.putString("cityList", usersInformationMan.city)
                        bundle.putString("stateList", usersInformationMan.state)
                        view?.findNavController()?.navigate(R.id.action_servicesCountryFragment_to_servicesCityListFragment, bundle)
                    }
                }

            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The path is services/{services}/services/{servicesType}/services/{servicesCategory}; a
        // missing argument puts "null" into the path, which then reads as a missing document and
        // only logs.
        val docRef = db.collection("services")
            .document(arguments?.getString("services").toString())
            .collection("services")
            .document(arguments?.getString("servicesType").toString())
            .collection("services")
            .document(arguments?.getString("servicesCategory").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The title starts as the "ar" field for Arabic and as "Country" otherwise,
                    // and each check below overwrites it with the field named by the language
                    // code, so a code absent from this list keeps "Country". A listed language
                    // whose field is missing yields the text "null", because getString returns
                    // null and toString converts it.
                    var category = if (language == "ar"){ document.getString("ar").toString()} else {"Country"}
                    if (language == "en"){category = document.getString("en").toString()}
                    if (language == "es"){category = document.getString("es").toString()}
                    if (language == "fr"){category = document.getString("fr").toString()}
                    if (language == "pt"){category = document.getString("pt").toString()}
                    if (language == "zh"){category = document.getString("zh").toString()}
                    if (language == "hi"){category = document.getString("hi").toString()}
                    if (language == "fa"){category = document.getString("fa").toString()}
                    if (language == "it"){category = document.getString("it").toString()}
                    if (language == "vi"){category = document.getString("vi").toString()}
                    if (language == "jv"){category = document.getString("jv").toString()}
                    if (language == "pa"){category = document.getString("pa").toString()}
                    if (language == "bn"){category = document.getString("bn").toString()}
                    if (language == "ru"){category = document.getString("ru").toString()}
                    if (language == "ja"){category = document.getString("ja").toString()}
                    if (language == "tr"){category = document.getString("tr").toString()}
                    if (language == "de"){category = document.getString("de").toString()}
                    if (language == "ps"){category = document.getString("ps").toString()}
                    if (language == "ur"){category = document.getString("ur").toString()}
                    if (language == "ms"){category = document.getString("ms").toString()}
                    if (language == "th"){category = document.getString("th").toString()}
                    if (language == "te"){category = document.getString("te").toString()}
                    if (language == "ta"){category = document.getString("ta").toString()}
                    if (language == "mr"){category = document.getString("mr").toString()}
                    if (language == "in"){category = document.getString("in").toString()}
                    if (language == "uk"){category = document.getString("uk").toString()}
                    if (language == "am"){category = document.getString("am").toString()}
                    if (language == "sw"){category = document.getString("sw").toString()}
                    if (language == "ko"){category = document.getString("ko").toString()}
                    if (language == "el"){category = document.getString("el").toString()}
                    if (language == "sq"){category = document.getString("sq").toString()}
                    if (language == "pl"){category = document.getString("pl").toString()}
                    // The title is set only when the host activity and its action bar exist.
                    val ab = (activity as? AppCompatActivity)?.supportActionBar
                    if (ab != null) {
                        ab.title = category
                    }
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // mCountry is compared with the string "null", not with a null reference; when it holds
        // that text, an alert is shown and nothing navigates.
        binding.fabLocationServicesCountry.setOnClickListener {
            when {
                mCountry == "null" -> {
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton("Ok") { _, _ -> }
                        .show()
                }
                else -> {
                    val bundle = Bundle()
                    bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                    bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                    bundle.putString("services", arguments?.getString("services").toString())
                    bundle.putString("countryList", mCountry)
                    // Passes the shared mCountry value as countryList, not the profile country
                    // that onStart uses.
                    view.findNavController().navigate(R.id.action_countryFragment_to_stateFragment, bundle)
                }
            }
        }

        // The callback is bound to viewLifecycleOwner, so it goes away with the view and a
        // recreated view registers a fresh one. It replaces the default back behaviour with
        // explicit navigation to the category screen, carrying the same three arguments.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("services", arguments?.getString("services").toString())
            bundle.putString("servicesType", arguments?.getString("servicesType").toString())
            bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
            view.findNavController().navigate(R.id.action_servicesCountryFragment_to_servicesCategoryFragment, bundle)
        }
    }

    /**
     * Created lazily on the first adapter build, and the same listener is reused for every adapter
     * that a later snapshot rebuilds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, itemView ->
            if (item is MapsCountryItem) {
                // Starts empty, so a language missing from this list gives the dialog an empty
                // title; the code "in" reads the field ind.
                var countryName = ""
                if (language == "ar"){ countryName = item.mapsCountry.ar}
                if (language == "en"){ countryName = item.mapsCountry.en}
                if (language == "es"){ countryName = item.mapsCountry.es}
                if (language == "fr"){ countryName = item.mapsCountry.fr}
                if (language == "pt"){ countryName = item.mapsCountry.pt}
                if (language == "zh"){ countryName = item.mapsCountry.zh}
                if (language == "hi"){ countryName = item.mapsCountry.hi}
                if (language == "fa"){ countryName = item.mapsCountry.fa}
                if (language == "de"){ countryName = item.mapsCountry.de}
                if (language == "ps"){ countryName = item.mapsCountry.ps}
                if (language == "tr"){ countryName = item.mapsCountry.tr}
                if (language == "bn"){ countryName = item.mapsCountry.bn}
                if (language == "ru"){ countryName = item.mapsCountry.ru}
                if (language == "ja"){ countryName = item.mapsCountry.ja}
                if (language == "jv"){ countryName = item.mapsCountry.jv}
                if (language == "ms"){ countryName = item.mapsCountry.ms}
                if (language == "pa"){ countryName = item.mapsCountry.pa}
                if (language == "vi"){ countryName = item.mapsCountry.vi}
                if (language == "it"){ countryName = item.mapsCountry.it}
                if (language == "ur"){ countryName = item.mapsCountry.ur}
                if (language == "in"){ countryName = item.mapsCountry.ind}
                if (language == "am"){ countryName = item.mapsCountry.am}
                if (language == "sw"){ countryName = item.mapsCountry.sw}
                if (language == "ko"){ countryName = item.mapsCountry.ko}
                if (language == "uk"){ countryName = item.mapsCountry.uk}
                if (language == "sq"){ countryName = item.mapsCountry.sq}
                if (language == "pl"){ countryName = item.mapsCountry.pl}
                if (language == "el"){ countryName = item.mapsCountry.el}
                if (language == "th"){ countryName = item.mapsCountry.th}
                if (language == "ta"){ countryName = item.mapsCountry.ta}
                if (language == "te"){ countryName = item.mapsCountry.te}
                if (language == "mr"){ countryName = item.mapsCountry.mr}
                // The dialog layout is inflated without a parent because AlertDialog supplies the
                // container through setView.
                val view = LayoutInflater.from(context).inflate(R.layout.country_dialog, null)
                val changeGo = view.findViewById<Button>(R.id.btnGoToState)
                val changeProduct = view.findViewById<Button>(R.id.btnProductCountry)
                val changeCancel = view.findViewById<Button>(R.id.btnCancelCountry)
                // show() returns the dialog, and keeping that reference lets each button dismiss
                // it after acting.
                val builder = AlertDialog.Builder(context).setView(view).setTitle(countryName).show()
                // Opens the country listing for the tapped item; like the Go button below, it
                // passes item.uid as countryList along with the three service arguments.
                changeProduct.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                    bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                    bundle.putString("services", arguments?.getString("services").toString())
                    bundle.putString("countryList", item.uid)
                    itemView.findNavController().navigate(R.id.action_servicesCountryFragment_to_servicesCountryListFragment, bundle)
                    builder.dismiss()
                }
                // Shows the country name briefly, then opens the state screen for this item.
                changeGo.setOnClickListener {
                    Toast.makeText(context, countryName,Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("countryList", item.uid)
                    bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                    bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                    bundle.putString("services", arguments?.getString("services").toString())
                    itemView.findNavController().navigate(R.id.action_servicesCountryFragment_to_servicesStateFragment, bundle)
                    builder.dismiss()
                }
                changeCancel.setOnClickListener {
                    builder.dismiss()
                }
            }
        }
    }

    /**
     * The listener is registered before binding is assigned, and initRecyclerView touches binding,
     * so this relies on the first snapshot callback arriving after this method returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentServicesCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the listener here stops updates that would touch the old binding; nulling it lets
     * the next onCreateView register a new one.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assembles the expected package name; the list is only delivered when it matches the running app
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers =="soo" && nextProducts == "zajee"){
            // The order of appends fixes the resulting text, so reordering the pieces changes
            // productNext and the package check below.
            val stringBuilder = StringBuilder()
            productNext = stringBuilder
                .append(animalsControl)
                .append(phoneUsers)
                .append(passwordUsers)
                .append(nextProducts)
                .append(control)
                .toString()
        }
        // Listens to the whole "maps" collection; every delivery carries the full current set of
        // documents, not only the changed ones.
        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    Log.w("error db", "listen failed with ", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // The snapshot listener stays registered until this fragment's view is destroyed.
                // Updates are turned into items only while aFragmentView still holds this
                // fragment's name, which onStart sets.
                if (aFragmentView == "ServicesCountryFragment"){
                    // When the package name differs, snapshots are ignored and the list stays
                    // empty.
                    if (requireActivity().packageName == productNext){
                    val items = mutableListOf<Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        val id = it.id
                        it.toObject(MapsCountry::class.java)?.let { mapsCountry ->
                            items.add(MapsCountryItem(id, mapsCountry, requireActivity()))
                        }
                    }
                    // Called once per accepted snapshot with the complete list.
                    onListen(items)
                }}
            }
    }

    /**
     * Builds a new layout manager, adapter and section on every call, so each snapshot replaces
     * the whole list rather than updating it in place.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.countryServicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; no
     * active network, or null capabilities, gives false.
     */
    fun isNetworkAvailable (): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * Reads users/{uid} once for the signed-in user. onComplete runs only on a successful read
     * whose document maps to UsersInformation, so a failed read or an empty document leaves
     * onStart without any navigation.
     */
    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid)
            .get()
            .addOnSuccessListener { documentSnapshot ->
                val usersInformation = documentSnapshot.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                onComplete(usersInformation)
            }
    }
}
