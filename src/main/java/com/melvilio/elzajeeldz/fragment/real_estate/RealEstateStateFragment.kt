/*
 * Shows the states of one country, read live from Firestore under maps/{countryList}/state, and
 * lets the user move on through the real-estate flow. onCreateView registers a snapshot listener
 * whose results become MapsStateItem rows via initRecyclerView. onViewCreated separately loads the
 * country document to set the action-bar title in the current language, and wires the location
 * button and the back press. Tapping a row opens a dialog that navigates either to that state's
 * listings or to its cities, passing the real-estate arguments forward. The listener is removed in
 * onDestroyView, and it delivers only while the shared aFragmentView global holds the name onStart
 * writes.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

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
import androidx.activity.addCallback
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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

/**
 * Navigation arguments are read as strings. A missing argument becomes the text "null", because
 * every lookup ends in toString() on a nullable value, and that text is then used as an id or
 * passed on.
 */
class RealEstateStateFragment : Fragment() {

    /**
     * Holds the rows currently shown. initRecyclerView replaces it with a new Section on every
     * snapshot.
     */
    private var stateSection: Section? = null
    /**
     * Handle returned by stateListener. It is kept so onDestroyView can stop updates, and it is
     * nulled there.
     */
    private var stateRegistration: ListenerRegistration? = null
    /**
     * Firestore instance shared by the one-off country lookup in onViewCreated and the live states
     * listener.
     */
    val db = Firebase.firestore
    private lateinit var binding: FragmentRealEstateStateBinding
    /**
     * These fixed pieces are joined in stateListener into productNext, which the snapshot callback
     * compares with the running activity's package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned at the start of stateListener. Because it is lateinit, reading it before that call
     * throws.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Read inside the snapshot callback and assigned in stateListener before the listener is
     * registered, so it is set by the time the callback reads it.
     */
    private lateinit var productNext: String

    override fun onStart() {
        super.onStart()
        // The snapshot callback drops results unless this global still equals this exact text, so
        // the list only updates after onStart has run.
        aFragmentView = "RealEstateStateFragment"
        // The button starts hidden and is shown only when the browsed country is the user's own.
        // For example, mCountry "X" with countryList "X" shows it, while countryList "Y" keeps it
        // hidden.
        binding.fabLocationRealEstateState.visibility = View.INVISIBLE
        val stateCountry = arguments?.getString("countryList").toString()
        if (mCountry == stateCountry) {
            binding.fabLocationRealEstateState.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after onCreateView, so binding is available for the click and back-press wiring set up
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If countryList is missing, this reads the document whose id is the text "null".
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
        docRef.get().addOnSuccessListener { document ->
            if (document.exists()) {
                Log.d(
                    "exist", "Document Snapshot Data: " + document.data
                )
                // Stays "Country" when language matches none of the codes below. For a matching
                // code an absent field becomes the text "null"; for example, language "fr" with no
                // fr field sets the title to "null".
                var cTitle = "Country"
                if (language == "ar") {
                    cTitle = document.getString("ar").toString()
                }
                if (language == "en") {
                    cTitle = document.getString("en").toString()
                }
                if (language == "es") {
                    cTitle = document.getString("es").toString()
                }
                if (language == "fr") {
                    cTitle = document.getString("fr").toString()
                }
                if (language == "pt") {
                    cTitle = document.getString("pt").toString()
                }
                if (language == "zh") {
                    cTitle = document.getString("zh").toString()
                }
                if (language == "hi") {
                    cTitle = document.getString("hi").toString()
                }
                if (language == "fa") {
                    cTitle = document.getString("fa").toString()
                }
                if (language == "it") {
                    cTitle = document.getString("it").toString()
                }
                if (language == "vi") {
                    cTitle = document.getString("vi").toString()
                }
                if (language == "jv") {
                    cTitle = document.getString("jv").toString()
                }
                if (language == "pa") {
                    cTitle = document.getString("pa").toString()
                }
                if (language == "bn") {
                    cTitle = document.getString("bn").toString()
                }
                if (language == "ru") {
                    cTitle = document.getString("ru").toString()
                }
                if (language == "ja") {
                    cTitle = document.getString("ja").toString()
                }
                if (language == "tr") {
                    cTitle = document.getString("tr").toString()
                }
                if (language == "de") {
                    cTitle = document.getString("de").toString()
                }
                if (language == "ps") {
                    cTitle = document.getString("ps").toString()
                }
                if (language == "ur") {
                    cTitle = document.getString("ur").toString()
                }
                if (language == "ms") {
                    cTitle = document.getString("ms").toString()
                }
                if (language == "in") {
                    cTitle = document.getString("in").toString()
                }
                if (language == "uk") {
                    cTitle = document.getString("uk").toString()
                }
                if (language == "am") {
                    cTitle = document.getString("am").toString()
                }
                if (language == "sw") {
                    cTitle = document.getString("sw").toString()
                }
                if (language == "ko") {
                    cTitle = document.getString("ko").toString()
                }
                if (language == "el") {
                    cTitle = document.getString("el").toString()
                }
                if (language == "sq") {
                    cTitle = document.getString("sq").toString()
                }
                if (language == "pl") {
                    cTitle = document.getString("pl").toString()
                }
                if (language == "th") {
                    cTitle = document.getString("th").toString()
                }
                if (language == "te") {
                    cTitle = document.getString("te").toString()
                }
                if (language == "ta") {
                    cTitle = document.getString("ta").toString()
                }
                if (language == "mr") {
                    cTitle = document.getString("mr").toString()
                }

                (activity as? AppCompatActivity)?.supportActionBar?.apply {
                    title = cTitle
                }
            } else {
                // A missing country document leaves the current title as it was.
                Log.d(TAG, "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }

        // Leads to the city step for the user's own location. The button is only visible when
        // onStart found the browsed country equal to mCountry.
        binding.fabLocationRealEstateState.setOnClickListener {
            // mCity is compared with the literal text "null", the same spelling toString() gives a
            // missing value. In that case an alert is shown and no navigation happens.
            if (mCity == "null") {
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                alertDialog.setTitle("address connection alert")
                alertDialog.setMessage("please check your address")
                alertDialog.setPositiveButton("Ok") { _, _ -> }
                alertDialog.show()
            } else {
                // Uses the global mCountry and mState, not the state list being browsed. The three
                // real-estate arguments are passed on unchanged.
                val args = Bundle()
                args.putString(
                    "realEstateCategory",
                    arguments?.getString("realEstateCategory").toString()
                )
                args.putString("realEstateType", arguments?.getString("realEstateType").toString())
                args.putString("realEstate", arguments?.getString("realEstate").toString())
                args.putString("countryList", mCountry)
                args.putString("stateList", mState)

                view.findNavController().navigate(
                    R.id.action_realEstateStateFragment_to_realEstateCityFragment, args
                )
            }
        }
        // Replaces the default back action for as long as the view lifecycle lives. It chooses the
        // previous step from three flags stored as strings in the "idiosyncrasy" preferences.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val sharedPref =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // Each flag defaults to "false" when absent. toString() makes the nullable result a
            // plain String for the comparisons below.
            val cityIdi = sharedPref.getString(
                "city_idiosyncrasy_real_estate",
                "false"
            ).toString()
            val stateIdi = sharedPref.getString(
                "state_idiosyncrasy_real_estate",
                "false"
            ).toString()
            val countryIdi = sharedPref.getString(
                "country_idiosyncrasy_real_estate",
                "false"
            ).toString()
            // Only this exact combination (country "false", city and state "true") returns to the
            // category step. Any other case, including all three missing, returns to the country
            // list.
            if (countryIdi == "false" && cityIdi == "true" && stateIdi == "true") {
                val args = Bundle()
                args.putString("serviceType", arguments?.getString("serviceType").toString())
                args.putString("serviceField", arguments?.getString("serviceField").toString())
                args.putString(
                    "realEstateCategory",
                    arguments?.getString("realEstateCategory").toString()
                )
                args.putString("realEstateType", arguments?.getString("realEstateType").toString())
                args.putString("realEstate", arguments?.getString("realEstate").toString())

                view.findNavController().navigate(
                    R.id.action_realEstateStateFragment_to_realEstateCategoryFragment, args
                )
            } else {
                // The country step also receives countryList so it can restore the country being
                // browsed.
                val args = Bundle()
                args.putString("countryList", arguments?.getString("countryList").toString())
                args.putString("serviceType", arguments?.getString("serviceType").toString())
                args.putString("serviceField", arguments?.getString("serviceField").toString())
                args.putString(
                    "realEstateCategory",
                    arguments?.getString("realEstateCategory").toString()
                )
                args.putString("realEstateType", arguments?.getString("realEstateType").toString())
                args.putString("realEstate", arguments?.getString("realEstate").toString())

                view.findNavController().navigate(
                    R.id.action_realEstateStateFragment_to_realEstateCountryFragment, args
                )
            }
        }
    }

    /**
     * Registers the listener before inflating the binding, which is assigned in the same call. The
     * callback reaches binding only through initRecyclerView, so binding must already be assigned
     * when a snapshot is delivered.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        stateRegistration = stateListener {
            initRecyclerView(it)
        }
        binding = FragmentRealEstateStateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot callbacks once the view is gone. Without this, the callback would still
        // call requireActivity() and touch the old binding.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then listens to the state subcollection of the country named by the
     * countryList argument. Each accepted snapshot is turned into a full item list and handed to
     * onListen.
     */
    private fun stateListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both values are fixed vals, so this branch always runs and productNext is always
        // assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Every change to the subcollection delivers the whole current set of documents, not just
        // the changes.
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the callback logs the exception and returns, so the list keeps its
                    // previous contents.
                    Log.w(TAG, "states listen failed", e)
                    return@addSnapshotListener
                }
                // Only deliver states while this fragment is shown and the app runs under its expected package name
                if (aFragmentView == "RealEstateStateFragment" &&
                    (requireActivity().packageName == productNext)) {
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        items.add(
                            MapsStateItem(
                                it.id,
                                it.toObject(MapsState::class.java)?: return@forEach,
                                requireActivity()
                            )
                        )
                    }
                    // Hands the list to initRecyclerView, which is the lambda passed in
                    // onCreateView.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new LinearLayoutManager, adapter and Section on every call, so each snapshot
     * replaces the whole list instead of updating it. stateSection then points at the newest
     * Section.
     */
    internal fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.stateRealEstateRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection!!)
                // Every new adapter gets the same lazily created listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created on first use in initRecyclerView and then shared by every adapter built afterwards.
     */
    private val onItemClick by lazy {
        // Clicks on anything other than a MapsStateItem are ignored. view is the tapped row, and
        // the dialog buttons use it to find the NavController.
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // Stays empty when language matches none of the codes. The code "in" reads the
                // field ind rather than a field named in.
                var cTitle = ""
                if (language == "ar") {
                    cTitle = item.mapsState.ar
                }
                if (language == "en") {
                    cTitle = item.mapsState.en
                }
                if (language == "es") {
                    cTitle = item.mapsState.es
                }
                if (language == "fr") {
                    cTitle = item.mapsState.fr
                }
                if (language == "pt") {
                    cTitle = item.mapsState.pt
                }
                if (language == "zh") {
                    cTitle = item.mapsState.zh
                }
                if (language == "hi") {
                    cTitle = item.mapsState.hi
                }
                if (language == "fa") {
                    cTitle = item.mapsState.fa
                }
                if (language == "de") {
                    cTitle = item.mapsState.de
                }
                if (language == "ps") {
                    cTitle = item.mapsState.ps
                }
                if (language == "tr") {
                    cTitle = item.mapsState.tr
                }
                if (language == "bn") {
                    cTitle = item.mapsState.bn
                }
                if (language == "ru") {
                    cTitle = item.mapsState.ru
                }
                if (language == "ja") {
                    cTitle = item.mapsState.ja
                }
                if (language == "jv") {
                    cTitle = item.mapsState.jv
                }
                if (language == "ms") {
                    cTitle = item.mapsState.ms
                }
                if (language == "pa") {
                    cTitle = item.mapsState.pa
                }
                if (language == "vi") {
                    cTitle = item.mapsState.vi
                }
                if (language == "it") {
                    cTitle = item.mapsState.it
                }
                if (language == "ur") {
                    cTitle = item.mapsState.ur
                }
                if (language == "in") {
                    cTitle = item.mapsState.ind
                }
                if (language == "am") {
                    cTitle = item.mapsState.am
                }
                if (language == "sw") {
                    cTitle = item.mapsState.sw
                }
                if (language == "ko") {
                    cTitle = item.mapsState.ko
                }
                if (language == "uk") {
                    cTitle = item.mapsState.uk
                }
                if (language == "sq") {
                    cTitle = item.mapsState.sq
                }
                if (language == "pl") {
                    cTitle = item.mapsState.pl
                }
                if (language == "el") {
                    cTitle = item.mapsState.el
                }
                if (language == "th") {
                    cTitle = item.mapsState.th
                }
                if (language == "ta") {
                    cTitle = item.mapsState.ta
                }
                if (language == "te") {
                    cTitle = item.mapsState.te
                }
                if (language == "mr") {
                    cTitle = item.mapsState.mr
                }
                // Inflated with no parent because the dialog supplies its own container through
                // setView.
                val mView = LayoutInflater.from(context).inflate(R.layout.state_dialog, null)
                val btnGoToCity = mView.findViewById<Button>(R.id.btnGoToCity)
                val btnProductState = mView.findViewById<Button>(R.id.btnProductState)
                val btnCancelStat = mView.findViewById<Button>(R.id.btnCancelStat)
                val imageStateDialog = mView.findViewById<ImageView>(R.id.imageStateDialog)
                // show() both builds and displays the dialog. The returned dialog is kept so each
                // button can dismiss it.
                val mBuilder = AlertDialog.Builder(requireContext()).setView(mView).setTitle(cTitle)
                val mAlertDialog = mBuilder.show()

                // An empty image string falls back to the local drawable. Otherwise Glide loads
                // the URL and shows the same drawable while loading.
                if (item.mapsState.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.mapsState.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageStateDialog)
                } else {
                    imageStateDialog.setImageResource(R.drawable.image_ss)
                }

                // Opens the listings for the tapped state. stateList is the row's document id
                // (uid), and countryList is the country being browsed, not mCountry.
                btnProductState.setOnClickListener {
                    val args = Bundle()
                    args.putString(
                        "realEstateCategory",
                        arguments?.getString("realEstateCategory").toString()
                    )
                    args.putString("realEstateType", arguments?.getString("realEstateType").toString())
                    args.putString("realEstate", arguments?.getString("realEstate").toString())
                    args.putString("stateList", item.uid)
                    args.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController().navigate(
                        R.id.action_realEstateStateFragment_to_realEstateStateListFragment, args
                    )
                    // The dialog is dismissed only after navigation has been requested.
                    mAlertDialog.dismiss()
                }
                // Unlike the listings button, this also passes serviceType and serviceField and
                // shows the state's title as a short toast before navigating.
                btnGoToCity.setOnClickListener {
                    Toast.makeText(
                        context,
                        cTitle, Toast.LENGTH_SHORT
                    ).show()
                    val args = Bundle()
                    args.putString("serviceType", arguments?.getString("serviceType").toString())
                    args.putString("serviceField", arguments?.getString("serviceField").toString())
                    args.putString(
                        "realEstateCategory",
                        arguments?.getString("realEstateCategory").toString()
                    )
                    args.putString("realEstateType", arguments?.getString("realEstateType").toString())
                    args.putString("realEstate", arguments?.getString("realEstate").toString())
                    args.putString("stateList", item.uid)
                    args.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController().navigate(
                        R.id.action_realEstateStateFragment_to_realEstateCityFragment, args
                    )
                    mAlertDialog.dismiss()
                }
                btnCancelStat.setOnClickListener {
                    // Closes the dialog without navigating.
                    mAlertDialog.dismiss()
                }
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports Wi-Fi, cellular or Ethernet
     * transport. With no active network the capabilities are null, so the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
