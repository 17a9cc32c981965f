/*
 * Lists the states of one country from Firestore and lets the user open a chosen state's listing
 * or its cities. A snapshot listener on the country's "state" subcollection feeds
 * initRecyclerView, which rebuilds the list on every update. A tap opens a dialog whose buttons
 * navigate on, carrying the state id and the forwarded health, specialization and countryList
 * arguments. Shared top-level values tie the steps together: language picks translated names,
 * aFragmentView set in onStart gates the listener, and mCountry, mState and mCity drive the
 * location button. The listener is registered in onCreateView and removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.health

import android.content.ContentValues.TAG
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
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class HealthStateFragment : Fragment() {

    private lateinit var binding: FragmentHealthStateBinding
    /**
     * Holds the Section built by the latest snapshot; it is replaced, not updated, each time
     * initRecyclerView runs.
     */
    private var stateSection: Section? = null
    /**
     * Live Firestore registration created in onCreateView; it must be removed in onDestroyView or
     * snapshots would keep arriving after the view is gone.
     */
    private var stateRegistration: ListenerRegistration? = null
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * These seven fragments are joined in stateListener into productNext, which the snapshot
     * callback compares to the running package name.
     */
    private val domainPrefix = "com"
    private val domainName = ".zaj"
    private val appPrefix = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set from the first three fragments in stateListener before productNext is built from it.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned inside stateListener before the snapshot listener is added, so the callback always
     * reads an initialized value; the guarding condition compares two fields to literals equal to
     * their own initializers, so it holds.
     */
    private lateinit var productNext: String

    /**
     * Picks the state name for the current language. A language code that matches no branch leaves
     * stateName empty, so the title is blank and the button shows only the "list of" text.
     */
    private val onItemClick by lazy {
        // Only MapsStateItem clicks are handled; any other item type is ignored and no dialog
        // opens.
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // Each language check is a separate if, and the codes are distinct, so at most one
                // assigns; for language "fr" stateName becomes item.mapsState.fr.
                var stateName = ""

                if (language == "ar") {
                    stateName = item.mapsState.ar
                }
                if (language == "en") {
                    stateName = item.mapsState.en
                }
                if (language == "es") {
                    stateName = item.mapsState.es
                }
                if (language == "fr") {
                    stateName = item.mapsState.fr
                }
                if (language == "pt") {
                    stateName = item.mapsState.pt
                }
                if (language == "zh") {
                    stateName = item.mapsState.zh
                }
                if (language == "hi") {
                    stateName = item.mapsState.hi
                }
                if (language == "fa") {
                    stateName = item.mapsState.fa
                }
                if (language == "de") {
                    stateName = item.mapsState.de
                }
                if (language == "ps") {
                    stateName = item.mapsState.ps
                }
                if (language == "tr") {
                    stateName = item.mapsState.tr
                }
                if (language == "bn") {
                    stateName = item.mapsState.bn
                }
                if (language == "ru") {
                    stateName = item.mapsState.ru
                }
                if (language == "ja") {
                    stateName = item.mapsState.ja
                }
                if (language == "jv") {
                    stateName = item.mapsState.jv
                }
                if (language == "ms") {
                    stateName = item.mapsState.ms
                }
                if (language == "pa") {
                    stateName = item.mapsState.pa
                }
                if (language == "vi") {
                    stateName = item.mapsState.vi
                }
                if (language == "it") {
                    stateName = item.mapsState.it
                }
                if (language == "ur") {
                    stateName = item.mapsState.ur
                }
                // The "in" code reads the property named ind.
                if (language == "in") {
                    stateName = item.mapsState.ind
                }
                if (language == "am") {
                    stateName = item.mapsState.am
                }
                if (language == "sw") {
                    stateName = item.mapsState.sw
                }
                if (language == "ko") {
                    stateName = item.mapsState.ko
                }
                if (language == "uk") {
                    stateName = item.mapsState.uk
                }
                if (language == "sq") {
                    stateName = item.mapsState.sq
                }
                if (language == "pl") {
                    stateName = item.mapsState.pl
                }
                if (language == "el") {
                    stateName = item.mapsState.el
                }
                if (language == "th") {
                    stateName = item.mapsState.th
                }
                if (language == "ta") {
                    stateName = item.mapsState.ta
                }
                if (language == "te") {
                    stateName = item.mapsState.te
                }
                if (language == "mr") {
                    stateName = item.mapsState.mr
                }

                // Inflated with no parent; the AlertDialog takes the view through setView below.
                val dialogState = LayoutInflater.from(context).inflate(R.layout.state_dialog, null)
                val mBtnCity = dialogState.findViewById<Button>(R.id.btnGoToCity)
                val mBtnProductState = dialogState.findViewById<Button>(R.id.btnProductState)
                val mBtnCancelS = dialogState.findViewById<Button>(R.id.btnCancelStat)
                val mStateImage = dialogState.findViewById<ImageView>(R.id.imageStateDialog)

                // Builds the button label from the list_of string and the state name; if the
                // fragment has no context, the label starts with "null".
                mBtnProductState.text = "${context?.getString(R.string.list_of)} $stateName"
                // show() returns the dialog, kept here so each button can dismiss it after acting.
                val mBuilderState = AlertDialog.Builder(requireContext())
                    .setView(dialogState)
                    .setTitle(stateName)
                    .show()

                // Sets the same label again after the dialog is shown.
                mBtnProductState.text = "${context?.getString(R.string.list_of)} $stateName"

                // An empty image URL shows the placeholder drawable directly; otherwise Glide
                // shows the placeholder until the remote image loads.
                if (item.mapsState.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.mapsState.image)
                        .placeholder(R.drawable.image_ss)
                        .into(mStateImage)
                } else {
                    mStateImage.setImageResource(R.drawable.image_ss)
                }

                // Opens the state listing: item.uid (the Firestore document id) becomes stateList,
                // and the other three arguments are forwarded; a missing argument becomes the
                // string "null" through toString.
                mBtnProductState.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("stateList", item.uid)
                    bundle.putString("health", arguments?.getString("health").toString())
                    bundle.putString("specialization", arguments?.getString("specialization").toString())
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController()
                        .navigate(R.id.action_healthStateFragment_to_healthStateListFragment, bundle)
                    // The dialog is not tied to navigation, so it is dismissed here explicitly
                    // after navigating.
                    mBuilderState.dismiss()
                }
                // Opens the state's cities with the same four keys, after briefly showing the
                // state name in a toast.
                mBtnCity.setOnClickListener {

                    Toast.makeText(context, stateName, Toast.LENGTH_SHORT).show()

                    val bundle = Bundle()
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("health", arguments?.getString("health").toString())
                    bundle.putString("specialization", arguments?.getString("specialization").toString())
                    view.findNavController()
                        .navigate(R.id.action_healthStateFragment_to_healthCityFragment, bundle)
                    mBuilderState.dismiss()
                }
                // Cancel only closes the dialog; nothing is navigated.
                mBtnCancelS.setOnClickListener {
                    mBuilderState.dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The registration is kept so onDestroyView can detach it; each new view creates a fresh
        // listener.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentHealthStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Subscribes to maps/{countryList}/state and, on each snapshot, builds the full item list and
     * hands it to onListen; errors are dropped silently and leave the current list as it is.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Builds productNext from the fragment fields before the listener is registered, since the
        // callback reads it.
        animalsControl = "$domainPrefix$domainName$appPrefix"
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        // A missing countryList argument becomes the document id "null" through toString.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    return@addSnapshotListener
                }

                // States are only listed while this fragment is shown and the app runs under its own package name
                if (isAdded && aFragmentView == "HealthStateFragment") {
                    // Snapshots are only turned into items when the package name equals
                    // productNext; otherwise the list stays unchanged.
                    if (requireActivity().packageName == productNext) {
                        // Rebuilt from scratch for each snapshot, so removed states disappear on
                        // the next update.
                        val mStateItems: MutableList<MapsStateItem> = ArrayList()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            mStateItems.add(
                                MapsStateItem(
                                    it.id,
                                    it.toObject(MapsState::class.java) ?: return@forEach,
                                    requireActivity()
                                )
                            )
                        }
                        // Passes the whole list on; with initRecyclerView as onListen this
                        // replaces the adapter.
                        onListen(mStateItems)
                    }
                }
            }

    }

    /**
     * Sets the toolbar title once from the country document, wires the location button, and
     * installs the back-press routing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //          Country name as toolbar title
        db.collection("maps").document(arguments?.getString("countryList").toString()).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Any language not matched below leaves the title as "Country"; a matched but
                    // missing field becomes "null" through toString.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    var mapItem = "Country"

                    if (language == "ar") {
                        mapItem = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        mapItem = document.getString("en").toString()
                    }
                    if (language == "es") {
                        mapItem = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        mapItem = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        mapItem = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        mapItem = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        mapItem = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        mapItem = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        mapItem = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        mapItem = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        mapItem = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        mapItem = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        mapItem = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        mapItem = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        mapItem = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        mapItem = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        mapItem = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        mapItem = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        mapItem = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        mapItem = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        mapItem = document.getString("th").toString()
                    }
                    if (language == "te") {
                        mapItem = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        mapItem = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        mapItem = document.getString("mr").toString()
                    }
                    // Here the "in" code reads the document field named "in", while the state
                    // dialog reads the ind property.
                    if (language == "in") {
                        mapItem = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        mapItem = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        mapItem = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        mapItem = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        mapItem = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        mapItem = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        mapItem = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        mapItem = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = mapItem

                } else {
                    // Logs only; the toolbar title stays as it was.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //      Location button opens the cities of the user's own state
        binding.fabLocationHealthState.setOnClickListener {

            // mCity holding the string "null" means no known address, so an alert is shown instead
            // of navigating; the button is only visible when mCountry matches this country (see
            // onStart).
            if (mCity == "null") {
                AlertDialog.Builder(requireContext())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ -> }
                    .show()
            } else {
                // Uses the user's own mCountry and mState rather than a tapped item, with health
                // and specialization forwarded.
                val bundle = Bundle()
                bundle.putString("health", arguments?.getString("health").toString())
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                view.findNavController()
                    .navigate(R.id.action_healthStateFragment_to_healthCityFragment, bundle)
            }
        }

        //          Back press returns to the specialization or country list
        val backPress = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The three flags are stored as strings "true" or "false", read with "false" as
                // the default.
                val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
                val cIdiosyncrasy = idiosyncrasy.getString("city_idiosyncrasy_health", "false").toString()
                val coIdiosyncrasy = idiosyncrasy.getString("country_idiosyncrasy_health", "false").toString()
                val stIdiosyncrasy = idiosyncrasy.getString("state_idiosyncrasy_health", "false").toString()

                // Only country "false" with city and state both "true" returns to specializations;
                // any other mix, such as country "false", city "true", state "false", returns to
                // the country list.
                if (coIdiosyncrasy == "false" && cIdiosyncrasy == "true" && stIdiosyncrasy == "true") {
                    val bundle = Bundle()
                    bundle.putString("health", arguments?.getString("health").toString())
                    bundle.putString("specialization", arguments?.getString("specialization").toString())

                    view.findNavController()
                        .navigate(R.id.action_healthStateFragment_to_healthSpecializationFragment, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("health", arguments?.getString("health").toString())
                    bundle.putString("specialization", arguments?.getString("specialization").toString())

                    view.findNavController()
                        .navigate(R.id.action_healthStateFragment_to_healthCountryFragment, bundle)
                }
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view and not stacked on
        // re-entry.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPress)
    }

    /**
     * Creates a new adapter and Section on every call, so scroll position and previous items are
     * not kept; the click listener is reattached each time.
     */
    private fun initRecyclerView(item: List<Item>) {
        //          RecyclerView
        binding.stateHealthRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection ?: return)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport; no
     * active network gives null capabilities and false. The fragment must be attached, since
     * casting a null context result to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (networkCapabilities != null &&
            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            return true
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // The snapshot listener only publishes items while aFragmentView names this fragment, so
        // updates before onStart, or after another screen sets it, are dropped.
        aFragmentView = "HealthStateFragment"
        // Hidden by default; shown only when the user's own country equals the country being
        // listed.
        binding.fabLocationHealthState.visibility = View.INVISIBLE
        if (mCountry == arguments?.getString("countryList").toString()) {
            binding.fabLocationHealthState.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Stops the snapshot listener and clears the reference so a later view registers a new
        // one.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }
}
