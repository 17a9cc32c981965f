/*
 * Shows the countries from the Firestore "maps" collection for the real-estate flow and routes the
 * user on to state, city or country-listing screens. onCreateView starts a snapshot listener. Each
 * accepted snapshot is turned into MapsCountryItem rows and handed to initRecyclerView, which
 * rebuilds the adapter and attaches onItemClick. A row tap opens a dialog whose buttons navigate
 * with the row's id, while the FAB uses the shared mCountry value. onStart marks this screen in
 * the shared aFragmentView, which the listener checks, and may skip the list by loading the user's
 * profile and navigating straight on, based on saved preference flags.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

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
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class RealEstateCountryFragment : Fragment() {
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    /**
     * firestoreInstance is used only for the user profile read and firestoreInstantiate only for
     * the "maps" listener; FirebaseFirestore.getInstance() hands both the same default instance,
     * so they differ in name only.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Replaced with a fresh Section on every accepted snapshot, so it always refers to the list
     * currently attached to the adapter.
     */
    private var countrySection: Section? = null
    /**
     * Set in onCreateView and removed in onDestroyView, so one listener lives for each view
     * instance.
     */
    private var countryRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentRealEstateCountryBinding

    /**
     * Built once lazily and reused by every adapter that initRecyclerView creates, so each
     * snapshot rebuild keeps the same click behaviour.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                // Country name in the app's current language, used as dialog title and toast text
                var buttonProduct = ""
                // The checks are independent ifs, not an else chain, but the language codes are
                // distinct, so at most one assigns. For example, language "fr" gives
                // item.mapsCountry.fr, and "in" reads the field named ind. An unlisted code leaves
                // the title and toast empty.
                if (language == "ar") {
                    buttonProduct = item.mapsCountry.ar
                }
                if (language == "en") {
                    buttonProduct = item.mapsCountry.en
                }
                if (language == "es") {
                    buttonProduct = item.mapsCountry.es
                }
                if (language == "fr") {
                    buttonProduct = item.mapsCountry.fr
                }
                if (language == "pt") {
                    buttonProduct = item.mapsCountry.pt
                }
                if (language == "zh") {
                    buttonProduct = item.mapsCountry.zh
                }
                if (language == "hi") {
                    buttonProduct = item.mapsCountry.hi
                }
                if (language == "fa") {
                    buttonProduct = item.mapsCountry.fa
                }
                if (language == "de") {
                    buttonProduct = item.mapsCountry.de
                }
                if (language == "ps") {
                    buttonProduct = item.mapsCountry.ps
                }
                if (language == "tr") {
                    buttonProduct = item.mapsCountry.tr
                }
                if (language == "bn") {
                    buttonProduct = item.mapsCountry.bn
                }
                if (language == "ru") {
                    buttonProduct = item.mapsCountry.ru
                }
                if (language == "ja") {
                    buttonProduct = item.mapsCountry.ja
                }
                if (language == "jv") {
                    buttonProduct = item.mapsCountry.jv
                }
                if (language == "ms") {
                    buttonProduct = item.mapsCountry.ms
                }
                if (language == "pa") {
                    buttonProduct = item.mapsCountry.pa
                }
                if (language == "vi") {
                    buttonProduct = item.mapsCountry.vi
                }
                if (language == "it") {
                    buttonProduct = item.mapsCountry.it
                }
                if (language == "ur") {
                    buttonProduct = item.mapsCountry.ur
                }
                if (language == "in") {
                    buttonProduct = item.mapsCountry.ind
                }
                if (language == "am") {
                    buttonProduct = item.mapsCountry.am
                }
                if (language == "sw") {
                    buttonProduct = item.mapsCountry.sw
                }
                if (language == "ko") {
                    buttonProduct = item.mapsCountry.ko
                }
                if (language == "uk") {
                    buttonProduct = item.mapsCountry.uk
                }
                if (language == "sq") {
                    buttonProduct = item.mapsCountry.sq
                }
                if (language == "pl") {
                    buttonProduct = item.mapsCountry.pl
                }
                if (language == "el") {
                    buttonProduct = item.mapsCountry.el
                }
                if (language == "th") {
                    buttonProduct = item.mapsCountry.th
                }
                if (language == "ta") {
                    buttonProduct = item.mapsCountry.ta
                }
                if (language == "te") {
                    buttonProduct = item.mapsCountry.te
                }
                if (language == "mr") {
                    buttonProduct = item.mapsCountry.mr
                }

                // Inflated with no parent because AlertDialog.Builder.setView supplies the
                // container.
                val countryContentView = LayoutInflater.from(context).inflate(R.layout.country_dialog, null)
                val btnGoToState = countryContentView.findViewById<Button>(R.id.btnGoToState)
                val btnProductCountry = countryContentView.findViewById<Button>(R.id.btnProductCountry)
                val btnCancelCountry = countryContentView.findViewById<Button>(R.id.btnCancelCountry)
                val imageCountryDialog = countryContentView.findViewById<ImageView>(R.id.imageCountryDialog)

                // show() both displays the dialog and returns it, so the button handlers below can
                // close this exact instance.
                val countryDialog = AlertDialog.Builder(context)
                    .setView(countryContentView)
                    .setTitle(buttonProduct)
                    .show()

                // A country without an image URL gets the same drawable that Glide uses as its
                // loading placeholder, so the dialog never shows a blank image.
                if (item.mapsCountry.image.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(item.mapsCountry.image).placeholder(R.drawable.image_ss).into(imageCountryDialog)
                } else {
                    imageCountryDialog.setImageResource(R.drawable.image_ss)
                }

                // Goes to the country listing screen for the tapped row and forwards the five
                // incoming argument strings unchanged.
                btnProductCountry.setOnClickListener {
                    val bundle = Bundle()
                    // arguments?.getString(...).toString() turns a missing argument into the
                    // literal text "null", not a Kotlin null, so later screens see that string.
                    bundle.putString(
                        "serviceType",
                        arguments?.getString("serviceType").toString()
                    )
                    bundle.putString(
                        "serviceField",
                        arguments?.getString("serviceField").toString()
                    )
                    bundle.putString(
                        "realEstateCategory",
                        arguments?.getString("realEstateCategory").toString()
                    )
                    bundle.putString(
                        "realEstateType",
                        arguments?.getString("realEstateType").toString()
                    )
                    bundle.putString("realEstate",
                        arguments?.getString("realEstate").toString()
                    )
                    // The tapped item's uid becomes countryList, the key that the state and
                    // listing screens read to know the chosen country.
                    bundle.putString("countryList",item.uid)
                    view.findNavController().navigate(R.id.action_realEstateCountryFragment_to_realEstateCountryListFragment,
                        bundle)
                    countryDialog.dismiss()
                }

                // Same bundle as the listing button, but it navigates to the state picker and
                // first shows the localized country name as a toast.
                btnGoToState.setOnClickListener {
                    Toast.makeText(context, buttonProduct, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("serviceType",
                        arguments?.getString("serviceType").toString()
                    )
                    bundle.putString("serviceField",
                        arguments?.getString("serviceField").toString()
                    )
                    bundle.putString("realEstateCategory",
                        arguments?.getString("realEstateCategory").toString()
                    )
                    bundle.putString("realEstateType",
                        arguments?.getString("realEstateType").toString()
                    )
                    bundle.putString("realEstate",
                        arguments?.getString("realEstate").toString()
                    )
                    bundle.putString("countryList",item.uid)
                    view.findNavController()
                        .navigate(R.id.action_realEstateCountryFragment_to_realEstateStateFragment,
                            bundle)
                    countryDialog.dismiss()
                }

                btnCancelCountry.setOnClickListener {
                    countryDialog.dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabLocationRealEstateCountry.setOnClickListener {
            // mCountry is compared against the text "null", the same value that toString()
            // produces for a null String, so an unknown location is caught here and an alert is
            // shown instead of navigating.
            if (mCountry == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->

                    }.show()
            } else {
                val bundle = Bundle()
                bundle.putString("serviceType",
                    arguments?.getString("serviceType").toString()
                )
                bundle.putString("serviceField",
                    arguments?.getString("serviceField").toString()
                )
                bundle.putString("realEstateCategory",
                    arguments?.getString("realEstateCategory").toString()
                )
                bundle.putString("realEstateType",
                    arguments?.getString("realEstateType").toString()
                )
                bundle.putString("realEstate",
                    arguments?.getString("realEstate").toString()
                )
                // The state screen receives the globally held country instead of a tapped row's
                // id.
                bundle.putString("countryList", mCountry)
                view.findNavController()
                    .navigate(R.id.action_realEstateCountryFragment_to_realEstateStateFragment,
                        bundle)
            }
        }

        // Registered disabled and bound to the view lifecycle. While disabled, back presses fall
        // through to other handlers. When enabled, it returns to the category screen with the five
        // strings but no countryList.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            enabled = false) {
            val bundle = Bundle()
            bundle.putString("serviceType",
                arguments?.getString("serviceType").toString()
            )
            bundle.putString("serviceField",
                arguments?.getString("serviceField").toString()
            )
            bundle.putString("realEstateCategory",
                arguments?.getString("realEstateCategory").toString()
            )
            bundle.putString("realEstateType",
                arguments?.getString("realEstateType").toString()
            )
            bundle.putString("realEstate",
                arguments?.getString("realEstate").toString()
            )
            view.findNavController()
                .navigate(R.id.action_realEstateCountryFragment_to_realEstateCategoryFragment,
                    bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The listener is registered before binding is assigned. Snapshot callbacks are delivered
        // asynchronously, so binding is set by the time initRecyclerView touches it.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentRealEstateCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery. Without this, snapshots would keep arriving after the view is
        // gone and initRecyclerView would reach a stale binding.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    private fun countryListener(onListen: (items: List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // Expected application id, assembled from parts
        animalsControl =
            animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // A snapshot listener on the whole collection, so every add, change or removal of a
        // country document delivers the complete current list again.
        return firestoreInstantiate.collection(
            "maps")
            .addSnapshotListener { querySnapshot, e ->
                if (e != null) {
                    // On an error the list is left as it was and onListen is not called.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Only list countries while this fragment is shown and under the expected package name
                if (aFragmentView == "RealEstateCountryFragment") {
                    // If the running package name differs from productNext, every snapshot is
                    // ignored and the list stays empty.
                    if (requireActivity().packageName == productNext) {
                        val countrylisted = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()

                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            countrylisted.add(
                                MapsCountryItem(it.id,
                                    it.toObject(MapsCountry::class.java) ?: return@forEach,
                                    requireActivity(),
                                )
                            )
                        }
                        // Called once per snapshot with the full list. With the initRecyclerView
                        // reference from onCreateView, this replaces what is shown.
                        onListen(countrylisted)
                    }
                }
            }
    }

    private fun initRecyclerView(countryItem: List<com.xwray.groupie.kotlinandroidextensions.Item>) {

        binding.countryRealEstateRecyclerView.apply {
            // A new LayoutManager and GroupAdapter are created for every snapshot, so the list is
            // swapped wholesale rather than diffed against the old one.
            layoutManager = LinearLayoutManager(activity)
            binding.countryRealEstateRecyclerView.adapter =
                GroupAdapter<GroupieViewHolder>().apply {
                    // The Section is kept in countrySection as well as added to the adapter.
                    countrySection = Section(countryItem)
                    add(countrySection!!)
                    setOnItemClickListener(onItemClick)
                }
        }
    }

    /**
     * Reports true when the active network has a cellular, Wi-Fi or Ethernet transport. It reports
     * false when there is no active network or when the network uses some other transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager: ConnectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (mNetworkInfo != null) {
            when {
                mNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                mNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                mNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
                else -> {
                    return false
                }
            }
        } else {
            return false
        }
    }

    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        // With nobody signed in, user?.uid is null and the path becomes "users/null".
        val user = FirebaseAuth.getInstance().currentUser
        firestoreInstance.document("users/${user?.uid}")
            .get().addOnSuccessListener {
                // A missing document or one that cannot be mapped also leaves onComplete uncalled,
                // and no navigation happens.
                val currentUsersSnapshot = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                onComplete(currentUsersSnapshot)
            }
    }

    override fun onStart() {
        super.onStart()
        // This must be set before snapshots are accepted, because countryListener compares
        // aFragmentView with this exact text.
        aFragmentView = "RealEstateCountryFragment"
        // Each flag is stored as the text "true" or "false", and a missing key defaults to
        // "false".
        val sheared_preferences_idiosyncrasy =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityTrue =
            sheared_preferences_idiosyncrasy.getString("city_idiosyncrasy_real_estate", "false")
                .toString()
        val countryTrue =
            sheared_preferences_idiosyncrasy.getString("country_idiosyncrasy_real_estate", "false")
                .toString()
        val stateTrue =
            sheared_preferences_idiosyncrasy.getString("state_idiosyncrasy_real_estate", "false")
                .toString()
        // The flags are checked in a fixed order: country, then state, then city. A true country
        // flag keeps the user on this list. For example, country "false", state "false", city
        // "true" opens the city picker. With none of the keys saved, all three read "false" and
        // the final branch runs.
        if (countryTrue == "true") {
        } else if (stateTrue == "true") {
            // Skips country choice and opens the state picker for the country stored in the user's
            // profile.
            getUserInformation { user ->
                val bundle = Bundle()
                bundle.putString(
                    "serviceType",
                    arguments?.getString("serviceType").toString()
                )
                bundle.putString(
                    "serviceField",
                    arguments?.getString("serviceField").toString()
                )
                bundle.putString(
                    "realEstateCategory",
                    arguments?.getString("realEstateCategory").toString()
                )
                bundle.putString(
                    "realEstateType",
                    arguments?.getString("realEstateType").toString()
                )
                bundle.putString("realEstate",
                    arguments?.getString("realEstate").toString()
                )
                bundle.putString("countryList", user.country)
                // The profile arrives asynchronously. If the view is already gone, view is null
                // and the navigation is silently skipped.
                view?.findNavController()
                    ?.navigate(R.id.action_realEstateCountryFragment_to_realEstateStateFragment,
                        bundle)
            }
        } else if (cityTrue == "true") {
            // Skips country and state choice, opening the city picker with the profile's country
            // and state.
            getUserInformation { user ->
                val bundle = Bundle()
                bundle.putString(
                    "serviceType",
                    arguments?.getString("serviceType").toString()
                )
                bundle.putString(
                    "serviceField",
                    arguments?.getString("serviceField").toString()
                )
                bundle.putString(
                    "realEstateCategory",
                    arguments?.getString("realEstateCategory").toString()
                )
                bundle.putString(
                    "realEstateType",
                    arguments?.getString("realEstateType").toString()
                )
                bundle.putString("realEstate",
                    arguments?.getString("realEstate").toString()
                )
                bundle.putString("countryList", user.country)
                bundle.putString("stateList", user.state)
                view?.findNavController()
                    ?.navigate(R.id.action_realEstateCountryFragment_to_realEstateCityFragment,
                        bundle)
            }
        } else {
            // Skips every picker and opens the listing screen directly, filtered by the profile's
            // country, state and city.
            getUserInformation { user ->
                val bundle = Bundle()
                bundle.putString(
                    "serviceType",
                    arguments?.getString("serviceType").toString()
                )
                bundle.putString(
                    "serviceField",
                    arguments?.getString("serviceField").toString()
                )
                bundle.putString(
                    "realEstateCategory",
                    arguments?.getString("realEstateCategory").toString()
                )
                bundle.putString(
                    "realEstateType",
                    arguments?.getString("realEstateType").toString()
                )
                bundle.putString("realEstate",
                    arguments?.getString("realEstate").toString()
                )
                bundle.putString("countryList", user.country)
                bundle.putString("cityList", user.city)
                bundle.putString("stateList", user.state)
                view?.findNavController()
                    ?.navigate(R.id.action_realEstateCountryFragment_to_realEstateCityListFragment,
                        bundle)
            }
        }
    }
}
