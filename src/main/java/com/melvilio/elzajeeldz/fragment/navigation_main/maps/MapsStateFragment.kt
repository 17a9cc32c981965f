/*
 * Shows the states of the country whose id arrives in the "countryList" argument, read live from
 * the Firestore path maps/{country}/state, and lets the user open a state's city list or its
 * state-type screen. onCreateView starts a snapshot listener whose results go to initRecyclerView,
 * which builds a Groupie adapter wired to the tap and long-press listeners, and onDestroyView
 * removes that listener again. onStart reloads the stored tap mode and decides whether the
 * location button shows. onViewCreated sets the action-bar title from the country document and
 * wires the location button and back handling. Every visible label is picked from a per-language
 * field using the shared language value.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.ContentValues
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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

/**
 * Reads and writes the app-wide values aFragmentView, language, mCountry, mState and mCity.
 * onStart sets aFragmentView to "StateFragment", and the snapshot callback only delivers items
 * while it still holds that value, so a screen that changes it stops updates reaching this list.
 */
class MapsStateFragment : Fragment() {

    private lateinit var binding: FragmentStateBinding
    /**
     * Holds the section built from the latest snapshot; each run of initRecyclerView replaces it
     * with a new Section.
     */
    private var stateSection: Section? = null
    /**
     * Registration of the live state listener, kept so onDestroyView can detach it; it is null
     * before onCreateView and after onDestroyView.
     */
    private var stateRegistration: ListenerRegistration? = null
    /**
     * Firestore instance shared by the one-time country read in onViewCreated and the state
     * listener.
     */
    val db = Firebase.firestore
    /**
     * Assigned in stateListener before productNext is built from it; reading it before
     * stateListener runs throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl : String
    /**
     * These pieces are joined in stateListener to form the package name that is compared with the
     * running app's package. The join order there, not the order declared here, decides the
     * result, so reordering the concatenation changes the check.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Only assigned inside the condition in stateListener. Both fields tested there are vals with
     * fixed values, so the condition always holds and productNext is set before the snapshot
     * callback reads it.
     */
    private lateinit var productNext : String

    /**
     * Tap mode: "dialog" opens a chooser dialog, "long_click" goes straight to the city list, and
     * any other stored value makes a tap do nothing. It starts as "dialog" and onStart reloads it
     * from preferences.
     */
    private var dialogIdiosyncrasy = "dialog"

    /**
     * Built on first use, when initRecyclerView attaches it, and then reused by every rebuilt
     * adapter. Items that are not MapsStateItem are ignored.
     */
    private val onItemClick by lazy { OnItemClickListener { item, view ->

        when (item) {
            is MapsStateItem -> {

                // Picks the state's name from the field for the current language; the code "in"
                // reads the ind field. A language missing from the list gives an empty title, so
                // with language "nl" both the dialog title and the toast are "".
                val title = when {
                    language == "ar" -> {
                        item.mapsState.ar
                    }
                    language == "en" -> {
                        item.mapsState.en
                    }
                    language == "es" -> {
                        item.mapsState.es
                    }
                    language == "fr" -> {
                        item.mapsState.fr
                    }
                    language == "pt" -> {
                        item.mapsState.pt
                    }
                    language == "zh" -> {
                        item.mapsState.zh
                    }
                    language == "hi" -> {
                        item.mapsState.hi
                    }
                    language == "fa" -> {
                        item.mapsState.fa
                    }
                    language == "de" -> {
                        item.mapsState.de
                    }
                    language == "ps" -> {
                        item.mapsState.ps
                    }
                    language == "tr" -> {
                        item.mapsState.tr
                    }
                    language == "bn" -> {
                        item.mapsState.bn
                    }
                    language == "ru" -> {
                        item.mapsState.ru
                    }
                    language == "ja" -> {
                        item.mapsState.ja
                    }
                    language == "jv" -> {
                        item.mapsState.jv
                    }
                    language == "ms" -> {
                        item.mapsState.ms
                    }
                    language == "pa" -> {
                        item.mapsState.pa
                    }
                    language == "vi" -> {
                        item.mapsState.vi
                    }
                    language == "it" -> {
                        item.mapsState.it
                    }
                    language == "ur" -> {
                        item.mapsState.ur
                    }
                    language == "in" -> {
                        item.mapsState.ind
                    }
                    language == "am" -> {
                        item.mapsState.am
                    }
                    language == "sw" -> {
                        item.mapsState.sw
                    }
                    language == "ko" -> {
                        item.mapsState.ko
                    }
                    language == "uk" -> {
                        item.mapsState.uk
                    }
                    language == "sq" -> {
                        item.mapsState.sq
                    }
                    language == "pl" -> {
                        item.mapsState.pl
                    }
                    language == "el" -> {
                        item.mapsState.el
                    }
                    language == "th" -> {
                        item.mapsState.th
                    }
                    language == "ta" -> {
                        item.mapsState.ta
                    }
                    language == "te" -> {
                        item.mapsState.te
                    }
                    language == "mr" -> {
                        item.mapsState.mr
                    }
                    else -> {
                        ""
                    }
                }
                // Each dialog button passes the state's document id as stateList and forwards this
                // screen's countryList argument, then dismisses the dialog.
                if (dialogIdiosyncrasy == "dialog"){
                    // Inflated with no parent because the AlertDialog builder attaches the view
                    // itself.
                    val mapView = LayoutInflater.from(context).inflate(R.layout.state_dialog, null)
                    val getCity = mapView.findViewById<Button>(R.id.btnGoToCity)
                    val getStatesType = mapView.findViewById<Button>(R.id.btnProductState)
                    val getCancel = mapView.findViewById<Button>(R.id.btnCancelStat)
                    val img = mapView.findViewById<ImageView>(R.id.imageStateDialog)

                    // show() returns the dialog, and the button handlers below keep that reference
                    // to dismiss it.
                    val dialog = AlertDialog.Builder(context)
                        .setView(mapView)
                        .setTitle(title)
                        .show()
                    // A non-empty image URL is loaded with Glide, showing the placeholder until it
                    // arrives. An empty URL sets the same drawable directly, so the dialog never
                    // shows a blank image.
                    if (item.mapsState.image.isNotEmpty()){
                        GlideApp.with(requireContext()).load(item.mapsState.image)
                            .placeholder(R.drawable.image_ss)
                            .into(img)
                    }else {
                        img.setImageResource(R.drawable.image_ss)
                    }
                    getStatesType.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("stateList", item.uid)
                        // Calling toString on a missing argument gives the text "null", so an
                        // absent countryList is passed on as "null" rather than left out.
                        bundle.putString("countryList", arguments?.getString("countryList").toString())

                        // Here view is the tapped row, and findNavController walks up from it to
                        // the hosting NavController.
                        view.findNavController().navigate(R.id.action_stateFragment_to_stateTypeFragment, bundle)
                        dialog.dismiss()
                    }
                    getCity.setOnClickListener {
                        Toast.makeText(context, title, Toast.LENGTH_SHORT).show()

                        val bundle = Bundle()
                        bundle.putString("stateList", item.uid)
                        bundle.putString("countryList", arguments?.getString("countryList").toString())
                        view.findNavController().navigate(R.id.action_stateFragment_to_cityFragment, bundle)
                        dialog.dismiss()
                    }
                    getCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                }
                // In this mode a tap skips the dialog and opens the city list. The state-type
                // screen is then reached only through the long-press listener. The two checks are
                // independent, but one stored value can match at most one of them.
                if (dialogIdiosyncrasy == "long_click"){

                    Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController().navigate(R.id.action_stateFragment_to_cityFragment, bundle)
                }

            }

        }
    } }

    /**
     * A long press always opens the state-type screen, whatever the tap mode. It returns true for
     * state items so the press counts as consumed, and false for any other item.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        when (item) {
            is MapsStateItem -> {

                // Same language-to-field choice as the tap handler; when a language is added, both
                // lists need the new entry.
                val title = when {
                    language == "ar" -> {
                        item.mapsState.ar
                    }
                    language == "en" -> {
                        item.mapsState.en
                    }
                    language == "es" -> {
                        item.mapsState.es
                    }
                    language == "fr" -> {
                        item.mapsState.fr
                    }
                    language == "pt" -> {
                        item.mapsState.pt
                    }
                    language == "zh" -> {
                        item.mapsState.zh
                    }
                    language == "hi" -> {
                        item.mapsState.hi
                    }
                    language == "fa" -> {
                        item.mapsState.fa
                    }
                    language == "de" -> {
                        item.mapsState.de
                    }
                    language == "ps" -> {
                        item.mapsState.ps
                    }
                    language == "tr" -> {
                        item.mapsState.tr
                    }
                    language == "bn" -> {
                        item.mapsState.bn
                    }
                    language == "ru" -> {
                        item.mapsState.ru
                    }
                    language == "ja" -> {
                        item.mapsState.ja
                    }
                    language == "jv" -> {
                        item.mapsState.jv
                    }
                    language == "ms" -> {
                        item.mapsState.ms
                    }
                    language == "pa" -> {
                        item.mapsState.pa
                    }
                    language == "vi" -> {
                        item.mapsState.vi
                    }
                    language == "it" -> {
                        item.mapsState.it
                    }
                    language == "ur" -> {
                        item.mapsState.ur
                    }
                    language == "ur" -> {
                        item.mapsState.ur
                    }
                    language == "in" -> {
                        item.mapsState.ind
                    }
                    language == "am" -> {
                        item.mapsState.am
                    }
                    language == "sw" -> {
                        item.mapsState.sw
                    }
                    language == "ko" -> {
                        item.mapsState.ko
                    }
                    language == "uk" -> {
                        item.mapsState.uk
                    }
                    language == "sq" -> {
                        item.mapsState.sq
                    }
                    language == "pl" -> {
                        item.mapsState.pl
                    }
                    language == "el" -> {
                        item.mapsState.el
                    }
                    language == "th" -> {
                        item.mapsState.th
                    }
                    language == "ta" -> {
                        item.mapsState.ta
                    }
                    language == "te" -> {
                        item.mapsState.te
                    }
                    language == "mr" -> {
                        item.mapsState.mr
                    }
                    else -> {
                        ""
                    }
                }
                // Unlike the tap path, the toast appends the localized "clicked" string to the
                // state name and stays up longer.
                Toast.makeText(context, "$title ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()
                val bundle = Bundle()
                bundle.putString("stateList", item.uid)
                bundle.putString("countryList", arguments?.getString("countryList").toString())

                // Uses the fragment's own view, which is null once the view is destroyed. The safe
                // calls then skip navigation instead of throwing.
                view?.findNavController()?.navigate(R.id.action_stateFragment_to_stateTypeFragment, bundle)
                true
            }
            else -> false
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Started before binding is inflated. The snapshot callback is delivered later, so
        // initRecyclerView finds binding set. Each onCreateView adds a listener, and
        // onDestroyView removes it through the kept registration.
        stateRegistration = stateListener(::initRecyclerView)

        // Inflated without attaching; the fragment manager adds binding.root to the container.
        binding = FragmentStateBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Detaches the Firestore listener when the view goes away, so later snapshots no longer call
     * initRecyclerView on a stale binding.
     */
    override fun onDestroyView() {
        stateRegistration?.remove()
        // Clearing the field means a later destroy finds nothing to remove twice.
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Runs each time the screen becomes visible, so the tap mode and the location button follow
     * the latest stored preference and shared country.
     */
    override fun onStart() {
        super.onStart()

        // Marks this screen as current; the snapshot callback checks this value before delivering
        // items.
        aFragmentView = "StateFragment"
        val sharedPrefDialog = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // When the key is absent, the default "dialog" is used.
        dialogIdiosyncrasy = sharedPrefDialog.getString("dialog_idiosyncrasy_maps", "dialog").toString()

        // The button is hidden first and shown only when the shared mCountry equals the country
        // being browsed. For example, equal ids show it, and any mismatch, including a missing
        // argument read as "null", keeps it hidden.
        binding.fabLocationState.visibility = View.INVISIBLE

        val mCountryLocation = arguments?.getString("countryList").toString()

        if (mCountry == mCountryLocation){
            binding.fabLocationState.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-time read of the country document; its result is used only for the action-bar title.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Adding "" turns a missing field (null) into the text "null" instead of
                    // failing. A language not in the list gives the fixed title "Country".
                    val title = when {
                        language == "ar" -> {
                            ""+document.getString("ar")
                        }
                        language == "en" -> {
                            ""+document.getString("en")
                        }
                        language == "es" -> {
                            ""+document.getString("es")
                        }
                        language == "fr" -> {
                            ""+document.getString("fr")
                        }
                        language == "pt" -> {
                            ""+document.getString("pt")
                        }
                        language == "zh" -> {
                            ""+document.getString("zh")
                        }
                        language == "hi" -> {
                            ""+document.getString("hi")
                        }
                        language == "fa" -> {
                            ""+document.getString("fa")
                        }
                        language == "it" -> {
                            ""+document.getString("it")
                        }
                        language == "vi" -> {
                            ""+document.getString("vi")
                        }
                        language == "jv" -> {
                            ""+document.getString("jv")
                        }
                        language == "pa" -> {
                            ""+document.getString("pa")
                        }
                        language == "bn" -> {
                            ""+document.getString("bn")
                        }
                        language == "ru" -> {
                            ""+document.getString("ru")
                        }
                        language == "ja" -> {
                            ""+document.getString("ja")
                        }
                        language == "tr" -> {
                            ""+document.getString("tr")
                        }
                        language == "de" -> {
                            ""+document.getString("de")
                        }
                        language == "ps" -> {
                            ""+document.getString("ps")
                        }
                        language == "ur" -> {
                            ""+document.getString("ur")
                        }
                        language == "ms" -> {
                            ""+document.getString("ms")
                        }
                        language == "th" -> {
                            ""+document.getString("th")
                        }
                        language == "te" -> {
                            ""+document.getString("te")
                        }
                        language == "ta" -> {
                            ""+document.getString("ta")
                        }
                        language == "mr" -> {
                            ""+document.getString("mr")
                        }
                        language == "in" -> {
                            ""+document.getString("in")
                        }
                        language == "uk" -> {
                            ""+document.getString("uk")
                        }
                        language == "am" -> {
                            ""+document.getString("am")
                        }
                        language == "sw" -> {
                            ""+document.getString("sw")
                        }
                        language == "ko" -> {
                            ""+document.getString("ko")
                        }
                        language == "el" -> {
                            ""+document.getString("el")
                        }
                        language == "sq" -> {
                            ""+document.getString("sq")
                        }
                        language == "pl" -> {
                            ""+document.getString("pl")
                        }
                        else -> {
                            "Country"
                        }
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title =  title.toString()

                } else {
                    // Only logged; the action bar keeps whatever title it had.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // A tap here jumps to the city list for the shared mCountry and mState, which can differ
        // from the country shown on this screen.
        binding.fabLocationState.setOnClickListener {
            // mCity holding the text "null" is treated as no known location, so an alert is shown
            // instead of navigating.
            if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ -> }
                    .show()
            } else {
                val bundle = Bundle()
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)

                view.findNavController().navigate(R.id.action_stateFragment_to_cityFragment, bundle)
            }
        }
        // Registered with viewLifecycleOwner, so the callback goes away with the view. Three
        // stored flags are read each time back is pressed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val sharedPrefBack = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

            val cityIdiosyncrasyBack = sharedPrefBack.getString("city_idiosyncrasy_maps", "false").toString()
            val countryIdiosyncrasyBack = sharedPrefBack.getString("country_idiosyncrasy_maps", "false").toString()
            val stateIdiosyncrasyBack = sharedPrefBack.getString("state_idiosyncrasy_maps", "false").toString()

            // Only the combination country "false", city "true" and state "true" goes home. For
            // example, false/true/false returns to the country list with the current countryList.
            if (countryIdiosyncrasyBack == "false" && cityIdiosyncrasyBack == "true" && stateIdiosyncrasyBack == "true") {

                view.findNavController().navigate(R.id.mainFragment)
            } else {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())

                view.findNavController().navigate(R.id.action_stateFragment_to_countryFragment, bundle)
            }
        }
    }

    /**
     * Builds the expected package name, then subscribes to the state subcollection of the country
     * in the arguments. It returns the registration so the caller can remove the listener later.
     */
    private fun stateListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob+animalsUsers+animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The path comes from the countryList argument, so a missing argument subscribes under the
        // document id "null".
        return db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state")
            .addSnapshotListener { snapshot, e ->
                e?.let {
                    // A listener error ends this callback without touching the list, which keeps
                    // showing the last delivered items.
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has set aFragmentView are dropped.
                if (aFragmentView == "StateFragment"){
                    // items are only delivered when the app runs under its own package name
                    if (requireActivity().packageName == productNext) {
                        // Each snapshot builds the full current list, not a change set, and
                        // onListen rebuilds the adapter from it.
                        val items = ArrayList<com.xwray.groupie.kotlinandroidextensions.Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            // Documents that cannot be mapped to MapsState give null and are
                            // skipped, so one malformed document does not block the rest.
                            val model = it.toObject(MapsState::class.java)
                            model?.let { state ->
                                items.add(MapsStateItem(id, state, requireActivity()))
                            }
                        }
                        // Called even for an empty collection, which gives an empty list and
                        // clears the shown rows.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Returns true when the active network has cellular, Wi-Fi or ethernet transport. With no
     * active network the capabilities are null and the result is false, as for any other
     * transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                return true
            }else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                return true
            }else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {

                return true
            }
        }
        return false
    }

    /**
     * Called once for each delivered snapshot. It creates a new layout manager, adapter and
     * Section each time rather than updating the existing ones.
     */
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.stateRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection!!)
                // Both listeners are set on every new adapter; the lazy tap listener is the same
                // instance each time.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }
}
