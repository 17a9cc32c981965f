/*
 * Shows the cities of one state as a tappable list, read live from the Firestore path
 * maps/{countryList}/state/{stateList}/city, and sets the action bar title to the state's name in
 * the app language. onCreateView opens the snapshot listener and onDestroyView removes it. Each
 * snapshot rebuilds the RecyclerView adapter through initRecyclerView. Tapping a city opens a
 * dialog that navigates to that city's vendor or list screen, and the floating button jumps to the
 * list for the globally stored location. The filter arguments (nurseries, order, family, genus,
 * type, category, addNurseriesBac) are copied forward on every route, and the back button picks
 * its target from flags in shared preferences.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ListenerRegistration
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesCityBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Screen-wide state lives in the top-level variables language, aFragmentView, mCountry, mState and
 * mCity, which this fragment reads and partly writes.
 */
class NurseriesCityFragment : Fragment() {

    /**
     * A single Firestore instance serves both the one-time state lookup and the live city
     * listener.
     */
    private val db = Firebase.firestore

    /**
     * The seven string fields below are joined in a fixed order inside cityListener to build
     * productNext, so changing any of them or their order changes the value that the running
     * package name is compared against.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only in cityListener; reading it before that call throws because it is lateinit.
     */
    private lateinit var animalsControl: String
    /**
     * Read by the snapshot callback, so it must be set before the listener is registered, which
     * cityListener does.
     */
    private lateinit var productNext: String

    /**
     * Inflated in onCreateView; the snapshot callback reaches it through initRecyclerView, so it
     * has to be assigned before any snapshot arrives.
     */
    private lateinit var binding: FragmentNurseriesCityBinding

    /**
     * Holds the section of the most recent adapter; each snapshot replaces it.
     */
    private var citySection: Section? = null

    /**
     * Handle of the live city query; it is kept so the query can be removed in onDestroyView and
     * replaced in onCreateView without a second listener being stacked.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport, and
     * false when there is no active network or none of those three. The fragment must be attached,
     * since a null context cannot pass the non-null cast to ConnectivityManager.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(TRANSPORT_CELLULAR) -> {

                    return true
                }
                capabilities.hasTransport(TRANSPORT_WIFI) -> {

                    return true
                }
                capabilities.hasTransport(TRANSPORT_ETHERNET) -> {

                    return true
                }
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // The button starts hidden on every start and is shown again only when the shown state
        // matches the user's stored state.
        binding.fabLocationCityNurseries.visibility = View.INVISIBLE
        // Marks this screen as current; cityListener drops snapshots unless aFragmentView still
        // holds this value, so updates stop once another screen writes its own name.
        aFragmentView = "MapsCityFragment"
        // A missing argument becomes the string "null" through toString, so the button shows in
        // that case only if mState is also "null".
        val locationName: String = arguments?.getString("stateList").toString()
        if (mState == locationName) {
            binding.fabLocationCityNurseries.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Country and state ids come from the navigation arguments; a missing one turns into the
        // document id "null".
        val docRef = db.collection("maps")
            .document(
                arguments?.getString("countryList").toString(),
            )
            .collection("state")
            .document(arguments?.getString("stateList").toString())

        // One-time read of the state document, used only for the title; the city list comes from
        // the separate live listener.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    //language
                    val enLanguage = "en"
                    val esLanguage = "es"
                    val frLanguage = "fr"
                    val ptLanguage = "pt"

                    val zhLanguage = "zh"
                    val hiLanguage = "hi"
                    val faLanguage = "fa"
                    val ruLanguage = "ru"
                    val jaLanguage = "ja"

                    val deLanguage = "de"
                    val viLanguage = "vi"
                    val itLanguage = "it"
                    val trLanguage = "tr"
                    val arLanguage = "ar"

                    val urLanguage = "ur"
                    val msLanguage = "ms"
                    val taLanguage = "ta"
                    val paLanguage = "pa"
                    val bnLanguage = "bn"

                    val psLanguage = "ps"
                    val inLanguage = "in"
                    val jvLanguage = "jv"
                    val thLanguage = "th"

                    val teLanguage = "te"
                    val mrLanguage = "mr"
                    val ukLanguage = "uk"
                    val koLanguage = "ko"
                    val elLanguage = "el"

                    val plLanguage = "pl"
                    val amLanguage = "am"
                    val swLanguage = "sw"

                    val sqLanguage = "sq"

                    val languageUse = "Country"

                    // Picks the document field named after the current language code, for example
                    // language "fr" reads field "fr". A missing field gives the text "null"
                    // through toString, and an unlisted language falls back to the literal
                    // "Country".
                    val tvTitle = when {

                        language == arLanguage -> {

                            document.getString("ar").toString()

                        }
                        language == enLanguage -> {

                            document.getString("en").toString()

                        }
                        language == esLanguage -> {

                            document.getString("es").toString()

                        }
                        language == frLanguage -> {

                            document.getString("fr").toString()

                        }
                        language == ptLanguage -> {

                            document.getString("pt").toString()

                        }
                        language == zhLanguage -> {

                            document.getString("zh").toString()

                        }
                        language == hiLanguage -> {

                            document.getString("hi").toString()

                        }
                        language == faLanguage -> {

                            document.getString("fa").toString()

                        }
                        language == itLanguage -> {

                            document.getString("it").toString()

                        }

                        language == viLanguage -> {

                            document.getString("vi").toString()

                        }
                        language == jvLanguage -> {

                            document.getString("jv").toString()

                        }
                        language == paLanguage -> {

                            document.getString("pa").toString()

                        }
                        language == bnLanguage -> {

                            document.getString("bn").toString()

                        }
                        language == ruLanguage -> {

                            document.getString("ru").toString()

                        }
                        language == jaLanguage -> {

                            document.getString("ja").toString()

                        }

                        language == trLanguage -> {

                            document.getString("tr").toString()

                        }
                        language == deLanguage -> {

                            document.getString("de").toString()

                        }
                        language == psLanguage -> {

                            document.getString("ps").toString()

                        }
                        language == urLanguage -> {

                            document.getString("ur").toString()

                        }
                        language == msLanguage -> {

                            document.getString("ms").toString()

                        }

                        language == thLanguage -> {

                            document.getString("th").toString()

                        }
                        language == teLanguage -> {

                            document.getString("te").toString()

                        }
                        language == taLanguage -> {

                            document.getString("ta").toString()

                        }

                        language == mrLanguage -> {

                            document.getString("mr").toString()

                        }
                        language == inLanguage -> {

                            document.getString("in").toString()

                        }
                        language == ukLanguage -> {

                            document.getString("uk").toString()

                        }

                        language == amLanguage -> {

                            document.getString("am").toString()

                        }
                        language == swLanguage -> {

                            document.getString("sw").toString()

                        }
                        language == koLanguage -> {

                            document.getString("ko").toString()

                        }

                        language == elLanguage -> {

                            document.getString("el").toString()

                        }
                        language == sqLanguage -> {

                            document.getString("sq").toString()

                        }
                        language == plLanguage -> {

                            document.getString("pl").toString()

                        }
                        else -> languageUse
                    }
                    // The title is set only when the host is an AppCompatActivity with a support
                    // action bar; otherwise the name is read but not shown.
                    val actionBar = (activity as AppCompatActivity?)?.supportActionBar
                    if (actionBar != null) {
                        actionBar.title = tvTitle
                    }
                } else {
                    // When the state document does not exist, the title keeps whatever it had
                    // before.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Goes to the city list for the user's own stored location (mCountry, mState, mCity)
        // rather than for the state in the arguments.
        binding.fabLocationCityNurseries.setOnClickListener {
            // Compares with the text "null", which is what toString produces for a missing value,
            // so an unset city shows the alert instead of navigating.
            if (mCity == "null") {

                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }
                    .show()
            } else {
                // The filter arguments are passed on unchanged; location keys are replaced by the
                // global values below.
                val bundle = bundleOf("nurseries" to arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString(
                    "addNurseriesBac",
                    arguments?.getString("addNurseriesBac").toString()
                )
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                bundle.putString("cityList", mCity)

                view.findNavController()
                    .navigate(
                        R.id.action_nurseriesCityFragment_to_nurseriesCityListFragment,
                        bundle
                    )
            }
        }

        // Registered against viewLifecycleOwner, so the handler goes away with the view and does
        // not pile up each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // in Fragment
            val sharedIdiosyncrasy = requireActivity().getSharedPreferences(
                "idiosyncrasy",
                Context.MODE_PRIVATE
            )

            // All three flags default to "false" when absent and are compared as text, not parsed
            // as booleans.
            val cityActivity = sharedIdiosyncrasy.getString(
                "city_idiosyncrasy_nurseries",
                "false"
            ).toString()

            val countryActivity = sharedIdiosyncrasy.getString(
                "country_idiosyncrasy_nurseries",
                "false"
            ).toString()

            val stateActivity = sharedIdiosyncrasy.getString(
                "state_idiosyncrasy_nurseries",
                "false"
            ).toString()

            // The country flag wins: any value other than "false" goes back to the state screen.
            // Example: country "true", city "true" also lands on the state screen.
            if (countryActivity != "false") {

                val bundle = bundleOf("order" to arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString(
                    "addNurseriesBac",
                    arguments?.getString("addNurseriesBac").toString()
                )
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_nurseriesCityFragment_to_nurseriesStateFragment,
                        bundle
                    )
            } else {
                // Only city "true" with state "false" goes to the category screen. Example:
                // country "false", city "true", state "true" falls to the else branch and lands on
                // the state screen.
                if (cityActivity == "true" && stateActivity == "false") {

                    // This route passes no countryList, unlike the two state-screen routes.
                    val bundle = bundleOf("nurseries" to arguments?.getString("nurseries").toString())
                    bundle.putString("order", arguments?.getString("order").toString())
                    bundle.putString("family", arguments?.getString("family").toString())
                    bundle.putString("genus", arguments?.getString("genus").toString())
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString(
                        "addNurseriesBac",
                        arguments?.getString("addNurseriesBac").toString()
                    )
                    bundle.putString("category", arguments?.getString("category").toString())

                    view.findNavController()
                        .navigate(
                            R.id.action_nurseriesCityFragment_to_nurseriesCategoryFragment,
                            bundle
                        )
                } else {
                    // Same bundle and destination as the country branch above.
                    val bundle = bundleOf("order" to arguments?.getString("order").toString())
                    bundle.putString("family", arguments?.getString("family").toString())
                    bundle.putString("genus", arguments?.getString("genus").toString())
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("category", arguments?.getString("category").toString())
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString(
                        "addNurseriesBac",
                        arguments?.getString("addNurseriesBac").toString()
                    )
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())

                    view.findNavController()
                        .navigate(
                            R.id.action_nurseriesCityFragment_to_nurseriesStateFragment,
                            bundle
                        )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Drops any listener left from an earlier view before opening a new one, so only one live
        // query feeds the list.
        cityRegistration?.remove()
        // The query is opened before the binding is inflated; the callback can only run after this
        // method returns, and by then binding is set.
        cityRegistration = cityListener {
            this.initRecyclerView(it)
        }
        // Not attached to the container here; the fragment manager attaches the returned root.
        binding = FragmentNurseriesCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the live query with the view so snapshot callbacks no longer touch the binding or
        // requireActivity after the view is gone.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Opens a live listener on the city subcollection of the chosen state and passes each
     * snapshot, turned into MapsCityItem rows, to onListen. The returned registration is what
     * onCreateView and onDestroyView use to stop it.
     */
    private fun cityListener(onListen: (city: List<Item>) -> Unit): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both sides compare val fields with their own initial values, so productNext is assigned
        // on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // On a listen error the callback logs and returns, so the list keeps its last
                    // contents.
                    Log.w("NurseriesCityFragment", "Listen failed.", error)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while another screen has set aFragmentView are dropped
                // rather than shown.
                if (aFragmentView == "MapsCityFragment") {

                    // Rows are delivered only when the running package name equals productNext;
                    // otherwise every snapshot is ignored and the list stays empty.
                    if (requireActivity().packageName == productNext) {

                        val cityItems = mutableListOf<MapsCityItem>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept as the item's key; it is later passed on as
                            // cityList when a city is tapped.
                            val key = it.id
                            // Documents that cannot be mapped to MapsCity are skipped, so the list
                            // can be shorter than the snapshot.
                            it.toObject(MapsCity::class.java)?.let { city ->
                                cityItems.add(MapsCityItem(key, city, requireActivity()))
                            }
                        }
                        // The full list is handed over each time, including an empty one, so the
                        // screen always mirrors the latest snapshot.
                        onListen(cityItems)
                    }
                }
            }
    }

    /**
     * Builds a fresh layout manager, adapter and section on each call instead of updating the old
     * adapter, so every snapshot replaces the whole list.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.cityNurseriesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                add(citySection as Section)
                // The same click handler object is attached to every new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Handles taps on city rows only; other item types fall through and do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is MapsCityItem) {

            // Chooses the city name field for the current language, for example "de" reads
            // mapCity.de and "in" reads mapCity.ind. Any other language gives an empty name, so
            // the toast and dialog title are blank.
            val capitalName = when {

                language == "ar" -> {

                    item.mapCity.ar

                }

                language == "en" -> {

                    item.mapCity.en

                }

                language == "es" -> {

                    item.mapCity.es

                }

                language == "fr" -> {

                    item.mapCity.fr

                }

                language == "pt" -> {

                    item.mapCity.pt

                }

                language == "zh" -> {

                    item.mapCity.zh

                }

                language == "hi" -> {

                    item.mapCity.hi

                }

                language == "fa" -> {

                    item.mapCity.fa

                }

                language == "de" -> {

                    item.mapCity.de

                }

                language == "ps" -> {

                    item.mapCity.ps

                }

                language == "tr" -> {

                    item.mapCity.tr

                }

                language == "bn" -> {

                    item.mapCity.bn

                }

                language == "ru" -> {

                    item.mapCity.ru

                }

                language == "ja" -> {

                    item.mapCity.ja

                }

                language == "jv" -> {

                    item.mapCity.jv

                }

                language == "ms" -> {

                    item.mapCity.ms

                }

                language == "pa" -> {

                    item.mapCity.pa

                }

                language == "vi" -> {

                    item.mapCity.vi

                }

                language == "it" -> {

                    item.mapCity.it

                }

                language == "ur" -> {

                    item.mapCity.ur

                }

                language == "in" -> {

                    item.mapCity.ind

                }

                language == "am" -> {

                    item.mapCity.am

                }
                language == "sw" -> {

                    item.mapCity.sw

                }
                language == "ko" -> {

                    item.mapCity.ko

                }

                language == "uk" -> {

                    item.mapCity.uk

                }
                language == "sq" -> {

                    item.mapCity.sq

                }

                language == "pl" -> {

                    item.mapCity.pl

                }
                language == "el" -> {

                    item.mapCity.el

                }

                language == "th" -> {

                    item.mapCity.th

                }

                language == "ta" -> {

                    item.mapCity.ta

                }
                language == "te" -> {

                    item.mapCity.te

                }

                language == "mr" -> {

                    item.mapCity.mr

                }
                else -> ""
            }

            // The name is shown both as a short toast and as the dialog title.
            Toast.makeText(context, capitalName, Toast.LENGTH_SHORT).show()

            // Inflated without a parent because the dialog becomes its container.
            val promptView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_nurseries_city, null)

            val popUpButtonState = promptView.findViewById<Button>(R.id.buttonNurseriesCityVendor)
            val popUpButtonDistrict =
                promptView.findViewById<Button>(R.id.buttonNurseriesCityProducts)
            val buttonCancel = promptView.findViewById<Button>(R.id.buttonNurseriesCityCancel)
            val imageView = promptView.findViewById<ImageView>(R.id.imageNurseriesCityDialog)

            // show() returns the dialog, which is kept so each button below can dismiss it.
            val dialog: AlertDialog? = context.let { it1 ->
                AlertDialog.Builder(it1)
                    .setView(promptView)
                    .setTitle(capitalName)
                    .show()
            }

            // An empty image reference shows the local placeholder directly; otherwise Glide shows
            // the placeholder until the remote image loads.
            if (item.mapCity.image.isNotEmpty()) {

                // Load the image using Glide
                GlideApp.with(requireContext())
                    .load(item.mapCity.image)
                    .placeholder(R.drawable.image_ss)
                    .into(imageView)
            } else {
                // Load the default ImageView
                imageView.setImageResource(R.drawable.image_ss)
            }

            // Opens the vendor screen for the tapped city, using item.uid as cityList and the
            // state and country from this screen's arguments.
            popUpButtonState.setOnClickListener {
                val bundle = bundleOf("nurseries" to arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("cityList", item.uid)
                bundle.putString(
                    "addNurseriesBac",
                    arguments?.getString("addNurseriesBac").toString()
                )
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())

                // The clicked row view is used to find the nav controller. The dialog is dismissed
                // after navigating, so it does not stay over the next screen.
                view.findNavController()
                    .navigate(
                        R.id.action_nurseriesCityFragment_to_nurseriesCityVendorFragment,
                        bundle
                    )
                dialog?.dismiss()
            }

            // Same bundle as the vendor button, but it leads to the city list screen.
            popUpButtonDistrict.setOnClickListener {
                val bundle = bundleOf("nurseries" to arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("cityList", item.uid)
                bundle.putString(
                    "addNurseriesBac",
                    arguments?.getString("addNurseriesBac").toString()
                )
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_nurseriesCityFragment_to_nurseriesCityListFragment,
                        bundle
                    )
                dialog?.dismiss()
            }

            // Only closes the dialog; the user stays on this screen.
            buttonCancel.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }
}
