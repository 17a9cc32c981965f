/*
 * Shows the countries from the Firestore "maps" collection as a Groupie list and routes the user
 * on to state, city or vendor screens. onCreateView starts a snapshot listener whose callback
 * builds one MapsCountryItem per document and hands the list to initRecyclerView. Tapping a
 * country opens a dialog titled with the name in the current language, whose buttons navigate on
 * with the country uid and the incoming "nurseries" argument. onStart may skip the list entirely:
 * unless a saved preference says otherwise, it loads the signed-in user's profile and jumps
 * straight to a deeper screen using that user's country, state and city.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.list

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
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCountryListNurseriesBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class CountryListNurseriesFragment: Fragment() {

    private lateinit var binding: FragmentCountryListNurseriesBinding

    /**
     * Replaced on every snapshot by initRecyclerView, so it only ever holds the latest list.
     */
    private var countrySection: Section? = null

    /**
     * Kept so onDestroyView can stop the listener; it is null before onCreateView and after
     * onDestroyView.
     */
    private var countryRegistration: ListenerRegistration? = null
    
    /**
     * These string pieces are joined in countryListener to build the package name the listener
     * compares against.
     */
    private val animalsJob = "com"
    
    private val animalsUsers = ".zaj"

    private val animalsProduct = "eel"

    private val phoneUsers = "soo"

    /**
     * Default Firestore instance used for the user profile read in getUserInformation.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"

    private val control = "ldz"

    /**
     * Default Firestore instance used for the "maps" snapshot listener.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Created once on first use and reused by every adapter that initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                // The checks below run in sequence and at most one matches. If language matches
                // none of them, viewName stays empty and the dialog has no title. For example,
                // "fr" picks mapsCountry.fr, and the code "in" reads the ind field.
                var viewName = ""
                if (language == "ar") {
                    viewName = item.mapsCountry.ar
                }
                if (language == "en") {
                    viewName = item.mapsCountry.en
                }
                if (language == "es") {
                    viewName = item.mapsCountry.es
                }
                if (language == "fr") {
                    viewName = item.mapsCountry.fr
                }
                if (language == "pt") {
                    viewName = item.mapsCountry.pt
                }
                if (language == "zh") {
                    viewName = item.mapsCountry.zh
                }
                if (language == "hi") {
                    viewName = item.mapsCountry.hi
                }
                if (language == "fa") {
                    viewName = item.mapsCountry.fa
                }
                if (language == "de") {
                    viewName = item.mapsCountry.de
                }
                if (language == "ps") {
                    viewName = item.mapsCountry.ps
                }
                if (language == "tr") {
                    viewName = item.mapsCountry.tr
                }
                if (language == "bn") {
                    viewName = item.mapsCountry.bn
                }
                if (language == "ru") {
                    viewName = item.mapsCountry.ru
                }
                if (language == "ja") {
                    viewName = item.mapsCountry.ja
                }
                if (language == "jv") {
                    viewName = item.mapsCountry.jv
                }
                if (language == "ms") {
                    viewName = item.mapsCountry.ms
                }
                if (language == "pa") {
                    viewName = item.mapsCountry.pa
                }
                if (language == "vi") {
                    viewName = item.mapsCountry.vi
                }
                if (language == "it") {
                    viewName = item.mapsCountry.it
                }
                if (language == "ur") {
                    viewName = item.mapsCountry.ur
                }
                if (language == "in") {
                    viewName = item.mapsCountry.ind
                }
                if (language == "am") {
                    viewName = item.mapsCountry.am
                }
                if (language == "sw") {
                    viewName = item.mapsCountry.sw
                }
                if (language == "ko") {
                    viewName = item.mapsCountry.ko
                }
                if (language == "uk") {
                    viewName = item.mapsCountry.uk
                }
                if (language == "sq") {
                    viewName = item.mapsCountry.sq
                }
                if (language == "pl") {
                    viewName = item.mapsCountry.pl
                }
                if (language == "el") {
                    viewName = item.mapsCountry.el
                }
                if (language == "th") {
                    viewName = item.mapsCountry.th
                }
                if (language == "ta") {
                    viewName = item.mapsCountry.ta
                }
                if (language == "te") {
                    viewName = item.mapsCountry.te
                }
                if (language == "mr") {
                    viewName = item.mapsCountry.mr
                }
                // Inflated with no parent because AlertDialog attaches the view itself.
                val countryDialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_country_vendors, null)
                
                val goToStateButton = countryDialogView.findViewById<Button>(R.id.btnGoToStateVendor)
                val vendorCountryButton = countryDialogView.findViewById<Button>(R.id.btnVendorCountry)
                val cancelButton = countryDialogView.findViewById<Button>(R.id.btnCancelCountryVendor)
                val countryImage = countryDialogView.findViewById<ImageView>(R.id.imageCountryVendorDialog)
                
                val builder = AlertDialog.Builder(context).setView(countryDialogView)
                    .setTitle(viewName)
                // show() returns the live dialog, so the button handlers below can dismiss it.
                val alertDialog = builder.show()
                
                // An empty image URL shows the placeholder drawable directly instead of asking
                // Glide to load nothing.
                if (item.mapsCountry.image.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(item.mapsCountry.image)
                        .placeholder(R.drawable.image_ss).into(countryImage)
                } else {
                    countryImage.setImageResource(R.drawable.image_ss)
                }

                vendorCountryButton.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("countryList", item.uid)
                    // If the fragment has no "nurseries" argument, toString() on null passes the
                    // text "null" instead.
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    view.findNavController()
                        .navigate(R.id.action_countryListNurseriesFragment_to_vendorCountryListNurseriesFragment,
                            bundle)
                    alertDialog.dismiss()
                }

                // Same destination data as the vendor button, but it goes to the state list and
                // first shows the country name in a toast.
                goToStateButton.setOnClickListener {
                    Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("countryList", item.uid)
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    view.findNavController()
                        .navigate(R.id.action_countryListNurseriesFragment_to_stateListNurseriesFragment, bundle)
                    alertDialog.dismiss()
                }

                cancelButton.setOnClickListener { alertDialog.dismiss() }
            }
        }
    }

    /**
     * Holds the first three pieces; countryListener assigns it before the listener can fire.
     */
    private lateinit var animalsControl: String

    /**
     * Full expected package name, set in countryListener and read in each snapshot callback.
     */
    private lateinit var productNext: String

    override fun onStart() {
        super.onStart()

        // Marks this screen as current; the snapshot callback delivers items only while this value
        // is still set.
        aFragmentView = "CountryListNurseriesFragment"

        // A key that is missing reads as "false", so only a stored "true" changes the route.
        val presence = requireActivity().getSharedPreferences("idiosyncrasy",
            Context.MODE_PRIVATE)
        val presenceCity = presence.getString("city_idiosyncrasy_nurseries", "false")
            .toString()
        val presenceCountry = presence.getString("country_idiosyncrasy_nurseries", "false")
            .toString()
        val presenceState = presence.getString("state_idiosyncrasy_nurseries", "false")
            .toString()

        // When the country flag is "true", the user stays on this list. Otherwise the state flag
        // is checked before the city flag, and when neither is "true" the user goes to the vendor
        // city list. Example: country "false" and state "true" leads to the state list with only
        // the user's country.
        if (presenceCountry != "true") {
            if (presenceState == "true") {
                getUserInformation {
                    val bundle = Bundle()
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    bundle.putString("countryList", it.country)
                    // Uses the safe-call navController because the profile loads asynchronously
                    // and the view may be gone by the time it arrives.
                    view?.findNavController()?.navigate(R.id.action_countryListNurseriesFragment_to_stateListNurseriesFragment, bundle)
                }
            } else if (presenceCity == "true") {
                getUserInformation {
                    val bundle = Bundle()
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    bundle.putString("countryList", it.country)
                    bundle.putString("stateList", it.state)
                    view?.findNavController()?.navigate(R.id.action_countryListNurseriesFragment_to_cityListNurseriesFragment, bundle)
                }
            } else {
                getUserInformation {
                    val bundle = Bundle()
                    bundle.putString("nurseries", arguments?.getString("nurseries")
                        .toString())
                    bundle.putString("countryList", it.country)
                    bundle.putString("cityList", it.city)
                    bundle.putString("stateList", it.state)
                    view?.findNavController()
                        ?.navigate(R.id.action_countryListNurseriesFragment_to_vendorCityListNurseriesFragment,
                            bundle)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabLocationListNurseriesCountry.setOnClickListener {
            // Compares against the text "null", not a null reference. The shared mCountry value
            // carries that text when no country is known.
            if (mCountry == "null") {
                val msgAlert = AlertDialog.Builder(context)
                msgAlert.setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _ , _ ->

                    }
                    .show()
            } else {
                // Passes the whole taxonomy chain through unchanged; absent arguments become the
                // text "null".
                val bundle = Bundle()
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("countryList", mCountry)
                view.findNavController()
                    .navigate(R.id.action_countryListNurseriesFragment_to_stateListNurseriesFragment, bundle)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The listener is registered before binding is inflated. This relies on the Firestore
        // callback arriving after onCreateView returns, when binding is set.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentCountryListNurseriesBinding.inflate(inflater, container, false)
        return binding.root    
    }

    override fun onDestroyView() {
        // Removing the registration here stops snapshot callbacks from touching the binding or
        // requireActivity after the view is destroyed.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Each snapshot rebuilds the whole list and passes it to onListen. Listener errors are logged
     * and the snapshot is dropped.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Builds the expected package name; items are only delivered when the running package matches it
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has set aFragmentView are ignored.
                if (aFragmentView == "CountryListNurseriesFragment") {
                    // Items are built only when the running app's package name equals productNext;
                    // otherwise onListen is never called and the list stays empty.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            // Documents that cannot be mapped to MapsCountry are skipped, so the
                            // list can be shorter than the document count.
                            it.toObject(MapsCountry::class.java)?.let { mapsCountryList ->
                                items.add(MapsCountryItem(id, mapsCountryList, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Builds a new adapter and section from scratch on each call, replacing the previous contents
     * and scroll state, and attaches the shared click listener.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.countryListNurseriesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection ?: return@apply)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or no capabilities.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    private fun getUserInformation(newUserInformation: (UsersInformation) -> Unit) {
        // With no signed-in user, the path becomes "users/null".
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // A missing or unmappable document ends the callback silently, so the caller's
                // navigation never happens. Failed reads are also not reported, because only a
                // success listener is attached.
                val userInformation = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                newUserInformation(userInformation)
            }
    }

}
