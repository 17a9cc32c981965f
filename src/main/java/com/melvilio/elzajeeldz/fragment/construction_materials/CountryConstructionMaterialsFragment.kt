/*
 * Shows the Firestore "maps" collection as a country list in the construction materials flow, and
 * sends the user on to state, city, list or type screens. onCreateView registers a snapshot
 * listener whose callback turns each document into a MapsCountryItem and rebuilds the RecyclerView
 * through initRecyclerView; onDestroyView removes that listener. onStart may skip the list
 * altogether, because saved preference flags can send the user straight to a deeper screen using
 * the country, state and city stored for the signed-in user. Taps, long presses and the location
 * button all pass the incoming "constructionMaterialsBac" and "constructionMaterials" arguments
 * forward, together with the chosen country id.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCountryConstructionMaterialsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class CountryConstructionMaterialsFragment: Fragment() {
    /**
     * Assigned in onCreateView. initRecyclerView reads it, so the snapshot callback must not
     * arrive before inflation.
     */
    private lateinit var binding: FragmentCountryConstructionMaterialsBinding
    /**
     * Replaced by a new Section on every snapshot, so it always holds the latest list.
     */
    private var countrySection: Section? = null
    /**
     * Kept so onDestroyView can detach the "maps" listener. After that, no callbacks reach a
     * fragment whose view is gone.
     */
    private var countryRegistration: ListenerRegistration? = null
    private lateinit var animalsControl: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    // Expected package name, compared with the running app's package before listing countries
    private lateinit var productNext: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Default used until onStart reloads it from the "dialog_idiosyncrasy_construction_materials"
     * preference.
     */
    private var statusIdiosyncrasyMosqueVal = "my_choice"

    /**
     * Both lazy fields return the default Firestore instance. This one serves the "maps" listener
     * and the other serves the user document read.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                // Picks the country name field that matches the global language code. An unlisted
                // code gives an empty toast text.
                val mLanguage = when (language) {
                    "ar" -> item.mapsCountry.ar
                    "en" -> item.mapsCountry.en
                    "es" -> item.mapsCountry.es
                    "fr" -> item.mapsCountry.fr
                    "pt" -> item.mapsCountry.pt
                    "zh" -> item.mapsCountry.zh
                    "hi" -> item.mapsCountry.hi
                    "fa" -> item.mapsCountry.fa
                    "de" -> item.mapsCountry.de
                    "ps" -> item.mapsCountry.ps
                    "tr" -> item.mapsCountry.tr
                    "bn" -> item.mapsCountry.bn
                    "ru" -> item.mapsCountry.ru
                    "ja" -> item.mapsCountry.ja
                    "jv" -> item.mapsCountry.jv
                    "ms" -> item.mapsCountry.ms
                    "pa" -> item.mapsCountry.pa
                    "vi" -> item.mapsCountry.vi
                    "it" -> item.mapsCountry.it
                    "ur" -> item.mapsCountry.ur
                    "in" -> item.mapsCountry.ind
                    "am" -> item.mapsCountry.am
                    "sw" -> item.mapsCountry.sw
                    "ko" -> item.mapsCountry.ko
                    "uk" -> item.mapsCountry.uk
                    "sq" -> item.mapsCountry.sq
                    "pl" -> item.mapsCountry.pl
                    "el" -> item.mapsCountry.el
                    "th" -> item.mapsCountry.th
                    "ta" -> item.mapsCountry.ta
                    "te" -> item.mapsCountry.te
                    "mr" -> item.mapsCountry.mr
                    else -> ""
                }
                Toast.makeText(
                    context,
                    mLanguage,
                    Toast.LENGTH_SHORT
                ).show()
                val bundle = Bundle()
                // Calling toString on a missing argument yields the text "null" instead of leaving
                // the key out, so the next screen receives "null".
                bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
                bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                // The document id from the "maps" collection becomes the country key for the state
                // screen.
                bundle.putString("countryList", item.uid)
                view.findNavController().navigate(R.id.action_countryConstructionMaterialsFragment_to_stateConstructionMaterialsFragment, bundle)
            }
        }
    }
    /**
     * Returns true when it handles a MapsCountryItem, which consumes the long press, and false for
     * any other item so normal handling continues.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MapsCountryItem) {
            val mLanguage = when (language) {
                "ar" -> item.mapsCountry.ar
                "en" -> item.mapsCountry.en
                "es" -> item.mapsCountry.es
                "fr" -> item.mapsCountry.fr
                "pt" -> item.mapsCountry.pt
                "zh" -> item.mapsCountry.zh
                "hi" -> item.mapsCountry.hi
                "fa" -> item.mapsCountry.fa
                "de" -> item.mapsCountry.de
                "ps" -> item.mapsCountry.ps
                "tr" -> item.mapsCountry.tr
                "bn" -> item.mapsCountry.bn
                "ru" -> item.mapsCountry.ru
                "ja" -> item.mapsCountry.ja
                "jv" -> item.mapsCountry.jv
                "ms" -> item.mapsCountry.ms
                "pa" -> item.mapsCountry.pa
                "vi" -> item.mapsCountry.vi
                "it" -> item.mapsCountry.it
                "ur" -> item.mapsCountry.ur
                "ur" -> item.mapsCountry.ur
                "in" -> item.mapsCountry.ind
                "am" -> item.mapsCountry.am
                "sw" -> item.mapsCountry.sw
                "ko" -> item.mapsCountry.ko
                "uk" -> item.mapsCountry.uk
                "sq" -> item.mapsCountry.sq
                "pl" -> item.mapsCountry.pl
                "el" -> item.mapsCountry.el
                "th" -> item.mapsCountry.th
                "ta" -> item.mapsCountry.ta
                "te" -> item.mapsCountry.te
                "mr" -> item.mapsCountry.mr
                else -> ""
            }
            // The toast shows even when neither branch below navigates.
            Toast.makeText(
                context,
                mLanguage + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()
            val constructionMaterialsBac: String? = null
            // A "seller" flow opens the materials list for the whole country. It also marks this
            // screen as the list's origin through "constructionMaterialsBacList".
            if (arguments?.getString("constructionMaterialsBac").toString() == "seller") {
                val bundle = Bundle()
                bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
                bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                bundle.putString("constructionMaterialsBacList", "CountryConstructionMaterialsFragment")
                bundle.putString("countryList", item.uid)
                view.findNavController().navigate(R.id.action_countryConstructionMaterialsFragment_to_countryConstructionMaterialsListFragment, bundle)
            }
            // A "commodity" flow opens the type picker. Any other value of
            // "constructionMaterialsBac", including "null", only shows the toast.
            if (arguments?.getString("constructionMaterialsBac").toString() == "commodity") {
                val bundle = Bundle()
                bundle.putString("constructionMaterialsBacList", "CountryConstructionMaterialsFragment")
                bundle.putString("constructionMaterialsBac",  arguments?.getString("constructionMaterialsBac").toString())
                // If the argument is absent, the fallback is the null local, so toString sends the
                // text "null" here too.
                bundle.putString("constructionMaterials",  (arguments?.getString("constructionMaterials") ?: constructionMaterialsBac).toString())
                bundle.putString("countryList", item.uid)
                view.findNavController().navigate(R.id.action_countryConstructionMaterialsFragment_to_constructionsMaterialsTypeFragment, bundle)
            }
            true
        } else {
            false
        }
    }
    override fun onStart() {
        super.onStart()
        // This global gates the "maps" listener. Snapshots only rebuild the list while it holds
        // this fragment's name.
        aFragmentView = "CountryConstructionMaterialsFragment"
        // All flags are stored as the strings "true"/"false" and default to "false". With no saved
        // preferences, the final else branch runs and the user goes straight to the list screen.
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy",0)
        val cityIdiosyncrasy = sharedPreferences.getString("city_idiosyncrasy_construction_materials", "false").toString()
        val countryIdiosyncrasy = sharedPreferences.getString("country_idiosyncrasy_construction_materials", "false").toString()
        val stateIdiosyncrasy = sharedPreferences.getString("state_idiosyncrasy_construction_materials", "false").toString()
        statusIdiosyncrasyMosqueVal = sharedPreferences.getString("dialog_idiosyncrasy_construction_materials", "my_choice").toString()

        // A "true" country flag keeps the user on this country list. Otherwise the state flag is
        // checked before the city flag. For example, country "false", state "false" and city
        // "true" opens the city screen with the user's country and state.
        if (countryIdiosyncrasy != "true") {
            if (stateIdiosyncrasy == "true") {
                // Navigation waits for the user document. If that read fails or finds nothing, no
                // callback fires and the user stays here.
                getUserInformation { userInformation ->
                    val bundle = Bundle()
                    bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
                    bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                    bundle.putString("countryList", userInformation.country)
                    // Uses a safe call on view and navController because the callback arrives
                    // asynchronously and the view may be gone by then.
                    view?.findNavController()?.navigate(R.id.action_countryConstructionMaterialsFragment_to_stateConstructionMaterialsFragment,bundle)
                }
            } else {
                if (cityIdiosyncrasy == "true") {
                    getUserInformation { userInformation ->
                        val bundle = Bundle()
                        bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
                        bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                        bundle.putString("countryList", userInformation.country)
                        bundle.putString("stateList", userInformation.state)
                        view?.findNavController()?.navigate(R.id.action_countryConstructionMaterialsFragment_to_cityConstructionMaterialsFragment,bundle)
                    }
                } else {
                    // Neither flag is set, so the list screen gets the user's full country, state
                    // and city location.
                    getUserInformation { userInformation ->
                        val bundle = Bundle()
                        bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
                        bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                        bundle.putString("countryList", userInformation.country)
                        bundle.putString("cityList", userInformation.city)
                        bundle.putString("stateList", userInformation.state)
                        view?.findNavController()?.navigate(R.id.action_countryConstructionMaterialsFragment_to_countryConstructionMaterialsListFragment, bundle)
                    }
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view?.findNavController()?.navigate(R.id.action_countryConstructionMaterialsFragment_to_constructionMaterialsFragment)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabLocationCountryConstructionMaterials.setOnClickListener {
            // The global country is compared with the literal text "null", which is what a null
            // country turns into through toString. In that case the user gets an alert instead of
            // navigation.
            if (mCountry == "null") {
                AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert").setMessage("please check your address")
                    .setPositiveButton("Ok") { dialog, which -> }.show()
            } else {
                val bundle = Bundle()
                bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
                bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                // The global country stands in for a tapped row, so this opens the state screen
                // for the user's own country.
                bundle.putString("countryList", mCountry)
                view.findNavController().navigate(R.id.action_countryConstructionMaterialsFragment_to_stateConstructionMaterialsFragment, bundle)
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_countryConstructionMaterialsFragment_to_constructionMaterialsFragment)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers before the binding is inflated on the next line. The first snapshot, delivered
        // later, fills the RecyclerView.
        countryRegistration = countryListener(this::initRecyclerView)
        binding = FragmentCountryConstructionMaterialsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Builds the expected package name by concatenating the fields. Both fields in the
        // condition equal the literals they are compared with, so productNext is assigned before
        // the listener reads it; reading a lateinit before assignment would throw.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The listener fires once with the current documents and again on every change to "maps".
        // Each call rebuilds the whole list.
        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // Errors are ignored, so the previous list stays on screen.
                    return@addSnapshotListener
                }
                if (aFragmentView == "CountryConstructionMaterialsFragment") {
                    val packageName = requireActivity().packageName
                    // If the running app's package differs, snapshots are dropped silently and the
                    // list stays empty.
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach{
                            val id = it.id
                            // Documents that cannot be mapped to MapsCountry are skipped rather
                            // than shown as empty rows.
                            it.toObject(MapsCountry::class.java)?.let { countries ->
                                items.add(MapsCountryItem(id, countries, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }
    /**
     * Creates a new layout manager, adapter and Section on every call instead of updating the old
     * ones. The click listeners are attached again each time.
     */
    fun initRecyclerView(item: List<Item>) {
        val countryConstructionMaterialsRecyclerView = binding.countryConstructionMaterialsRecyclerView
        countryConstructionMaterialsRecyclerView.layoutManager = LinearLayoutManager(activity)
        GroupAdapter<GroupieViewHolder>().apply {
            countrySection = Section(item)
            add(countrySection!!)
            setOnItemClickListener(onItemClick)
            setOnItemLongClickListener(onItemLongClick)
            countryConstructionMaterialsRecyclerView.adapter = this
        }
    }
    /**
     * Reports true only when the active network has Wi-Fi, cellular or Ethernet transport. No
     * active network gives null capabilities and so false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return false
    }
    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        // With no signed-in user the uid is null, and string concatenation turns the path into
        // "users/null".
        val mUser = "users/" + FirebaseAuth.getInstance().currentUser?.uid
        firestoreInstance.document(mUser)
            .get()
            .addOnSuccessListener { document ->
                val users = document.toObject(UsersInformation::class.java)
                // A missing document maps to null, so onComplete is never called.
                if (users == null) {
                    return@addOnSuccessListener
                }
                onComplete(users)
            }
    }
}
