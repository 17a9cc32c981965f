/*
 * Shows the states of an arrival country picked on an earlier screen and sends the user on to the
 * arrival-city screen. onCreateView opens a live Firestore listener on that country's state
 * subcollection, and each snapshot becomes a list of MapsStateItem rows through initRecyclerView.
 * onViewCreated reads the country document once to set the action bar title in the current
 * language. Every route out (a row tap, the location button and back) forwards the four start
 * arguments unchanged. The shared globals language, mCountry, mState, mCity and aFragmentView
 * decide the title, the button's visibility and whether snapshots are shown.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.app.AlertDialog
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
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouStateArrivalsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class TakeMeWithYouStateArrivalsFragment : Fragment() {

    /**
     * One Firestore instance serves both the one-time country lookup and the live state listener.
     */
    val db = Firebase.firestore
    /**
     * Assigned in onCreateView; onViewCreated, onStart and initRecyclerView all read it, so none
     * of them may run before inflation.
     */
    private lateinit var binding: FragmentTakeMeWithYouStateArrivalsBinding
    /**
     * Built in stateListener by joining the first three string fields in order, then used as the
     * prefix of productNext.
     */
    private lateinit var animalsControl : String
    /**
     * Filled only inside stateListener and then compared with the running package name, so it must
     * be set before the first snapshot arrives.
     */
    private lateinit var productNext : String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Holds only the section for the latest snapshot; initRecyclerView replaces it on every
     * update.
     */
    private var stateSection: Section? = null
    /**
     * Handle of the live state listener, kept so onDestroyView can detach it.
     */
    private var stateRegistration: ListenerRegistration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "countryListArrivals" argument still gives a document id, because
        // null.toString() in Kotlin yields the text "null".
        val docRef = db
            .collection("maps")
            .document(arguments?.getString("countryListArrivals").toString())
        // Stays empty unless the read succeeds; the title is only set inside the success callback.
        var countryList = ""
        docRef
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // The title is chosen from per-language fields of the country document.
                    Log.d("exist", "Document Snapshot Data: " + document.data);
                    // For "ar" the Arabic field is used, and every other language first falls back
                    // to the word "Country". A later matching check overwrites that fallback, so
                    // for example "de" ends with the "de" field and an unlisted code such as "nl"
                    // keeps "Country". A field that is absent becomes the text "null" through
                    // toString().
                    if (language == "ar"){
                        countryList  = document.getString("ar").toString()

                    }else{
                        countryList ="Country"
                    }
                    if (language == "en"){
                        countryList  = document.getString("en").toString()
                    }
                    if (language == "de"){
                        countryList  = document.getString("de").toString()
                    }
                    if (language == "es"){
                        countryList = document.getString("es").toString()
                    }
                    if (language == "fa"){
                        countryList  = document.getString("fa").toString()
                    }
                    if (language == "fr"){
                        countryList = document.getString("fr").toString()
                    }
                    if (language == "hi"){
                        countryList  = document.getString("hi").toString()
                    }
                    if (language == "in"){
                        countryList  = document.getString("in").toString()
                    }
                    if (language == "it"){
                        countryList = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        countryList = document.getString("vi").toString()
                    }
                    if (language == "ja"){
                        countryList = document.getString("ja").toString()
                    }
                    if (language == "jv"){
                        countryList  = document.getString("jv").toString()
                    }
                    if (language == "ko"){
                        countryList  = document.getString("ko").toString()
                    }
                    if (language == "pa"){
                        countryList  = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        countryList  = document.getString("bn").toString()
                    }
                    if (language == "pt"){
                        countryList  = document.getString("pt").toString()
                    }
                    if (language == "ru"){
                        countryList  = document.getString("ru").toString()
                    }
                    if (language == "tr"){
                        countryList  = document.getString("tr").toString()
                    }
                    if (language == "ps"){
                        countryList = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        countryList  = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        countryList = document.getString("ms").toString()
                    }
                    if (language == "th"){
                        countryList = document.getString("th").toString()
                    }
                    if (language == "te"){
                        countryList = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        countryList  = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        countryList  = document.getString("mr").toString()
                    }
                    if (language == "uk"){
                        countryList  = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        countryList  = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        countryList  = document.getString("sw").toString()
                    }
                    if (language == "zh"){
                        countryList  = document.getString("zh").toString()
                    }
                    if (language == "el"){
                        countryList = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        countryList = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        countryList = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryList
                } else {
                    // Only logs; the title keeps whatever the activity showed before.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The button only appears when the current location's country matches this screen's
        // country (see onStart). It skips the list and jumps straight to that location's state.
        binding.fabLocationTakeMeWithYouStateArrivals.setOnClickListener {
            // mCity is compared with the text "null", not with a null reference, so it is treated
            // as unknown only when it holds that text.
            if (mCity == "null"){
                // The dialog only informs; its button does nothing beyond closing it.
                val dialogBuilder = AlertDialog.Builder(context)
                dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert)

                dialogBuilder.setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { dialog, id ->

                    }
                dialogBuilder.show()
            } else{
                val bundle = Bundle()
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("cityListStart",arguments?.getString("cityListStart").toString())
                bundle.putString("stateListStart",arguments?.getString("stateListStart").toString())
                bundle.putString("countryListStart",arguments?.getString("countryListStart").toString())
                // The arrival country and state come from the shared location globals, not from a
                // row of this list.
                bundle.putString("countryListArrivals", mCountry)
                bundle.putString("stateListArrivals", mState)
                    view.findNavController().navigate(R.id.action_takeMeWithYouStateArrivalsFragment_to_takeMeWithYouCityArrivalsFragment, bundle)


            }

        }//end fab location

        // Tied to viewLifecycleOwner, so the callback goes away with the view and is not stacked
        // on each recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // All three flags are stored as the strings "true"/"false", with "false" as the
            // default when a key was never written.
            val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val savedCityIdiosyncrasy = sharedPreferences.getString("city_idiosyncrasy_take_me_with_you", "false").toString()
            val savedCountryIdiosyncrasy = sharedPreferences.getString("country_idiosyncrasy_take_me_with_you", "false").toString()
            val savedStateIdiosyncrasy = sharedPreferences.getString("state_idiosyncrasy_take_me_with_you", "false").toString()
            // Only the combination country "false", city "true", state "true" returns to the
            // start-city screen. For example, "false"/"true"/"false" or any case with the country
            // flag "true" goes to the arrival-country screen instead.
            if(savedCountryIdiosyncrasy == "false" && savedCityIdiosyncrasy =="true"&& savedStateIdiosyncrasy =="true"){
                val bundle = Bundle()
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("cityListStart",arguments?.getString("cityListStart").toString())
                bundle.putString("stateListStart",arguments?.getString("stateListStart").toString())
                bundle.putString("countryListStart",arguments?.getString("countryListStart").toString())

                // This branch and the else branch forward the same four start arguments. Only the
                // destination differs, and no arrival values are passed back.
                view.findNavController().navigate(R.id.action_takeMeWithYouStateArrivalsFragment_to_takeMeWithYouCityStartFragment, bundle)
            }else {
                val bundle = Bundle()
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("cityListStart", arguments?.getString("cityListStart").toString())
                bundle.putString("stateListStart", arguments?.getString("stateListStart").toString())
                bundle.putString("countryListStart", arguments?.getString("countryListStart").toString())
                view.findNavController()
                    .navigate(
                        R.id.action_takeMeWithYouStateArrivalsFragment_to_takeMeWithYouCountryArrivalsFragment2,
                        bundle
                    )
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before the binding is inflated; its callback reaches the
        // binding only through initRecyclerView.
        stateRegistration = stateListener { stateItem ->
            initRecyclerView(stateItem)
        }
        binding = FragmentTakeMeWithYouStateArrivalsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops later snapshots from calling requireActivity() and the binding
        // after the view is gone; onCreateView registers a fresh listener when the view is
        // rebuilt.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The snapshot listener only builds rows while aFragmentView equals this exact value.
        aFragmentView = "StateFragment"
        // The button is hidden first, so a mismatch, or a missing argument that becomes "null",
        // leaves it hidden.
        binding.fabLocationTakeMeWithYouStateArrivals.visibility = View.INVISIBLE
        if (mCountry == arguments?.getString("countryListArrivals").toString()) {
            binding.fabLocationTakeMeWithYouStateArrivals.visibility = View.VISIBLE
        }

    }

    /**
     * Listens to maps/{countryListArrivals}/state and hands the whole rebuilt item list to
     * onListen on each change. The caller decides how to display the list.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // These lines run on every call, before the query, so productNext is set by the time any
        // snapshot is handled.
        animalsControl = animalsJob + animalsUsers+ animalsProduct
        // Both operands are constant fields compared with their own initial values, so the
        // condition holds and productNext is assigned.
        if (phoneUsers == "soo" && nextProducts =="zajee"){
            productNext = animalsControl + phoneUsers+ passwordUsers + nextProducts+ control
        }

        // The returned registration is the only way to stop this listener, so callers must keep
        // and remove it.
        return db
            .collection("maps")
            .document(arguments?.getString("countryListArrivals").toString())
            .collection("state")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener

                // Snapshots that arrive while aFragmentView names another screen are dropped
                // without touching the list.
                if (aFragmentView == "StateFragment" ) {
                    // The list is only filled when the app runs under its expected package name
                    if (requireActivity().packageName == productNext  ) {

                        // A new list is built on each snapshot, so the rows always reflect the
                        // full current collection rather than a delta.
                        val stateItems = mutableListOf<Item>()
                        snapshot?.let { states ->
                            states.documents.forEach {
                                // Documents that don't map to MapsState are skipped rather than
                                // stopping the loop. The document id becomes the item's uid, which
                                // a row tap later sends as stateListArrivals.
                                val mapsState = it.toObject(MapsState::class.java) ?: return@forEach
                                stateItems.add(
                                    MapsStateItem(
                                        it.id,
                                        mapsState,
                                        requireActivity()
                                    )
                                )
                            }
                            // This also runs for an empty collection, which clears the list; only
                            // a null snapshot skips the call.
                            onListen(stateItems)
                        }
                    }
                }
            }
    }

    /**
     * Created once, on first use, and shared by every adapter that initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is MapsStateItem -> {
                    // Stays empty for a language with no branch below, so the toast then shows
                    // blank text.
                    var stateName =""
                    if (language == "ar"){
                        stateName = item.mapsState.ar

                    }
                    if (language == "en"){
                        stateName = item.mapsState.en
                    }
                    if (language == "es"){
                        stateName = item.mapsState.es
                    }
                    if (language == "fr"){
                        stateName = item.mapsState.fr
                    }
                    if (language == "pt"){
                        stateName = item.mapsState.pt
                    }
                    if (language == "zh"){
                        stateName = item.mapsState.zh
                    }
                    if (language == "hi"){
                        stateName = item.mapsState.hi
                    }
                    if (language == "fa"){
                        stateName = item.mapsState.fa
                    }
                    if (language == "de"){
                        stateName = item.mapsState.de
                    }
                    if (language == "ps"){
                        stateName = item.mapsState.ps
                    }
                    if (language == "tr"){
                        stateName = item.mapsState.tr
                    }
                    if (language == "bn"){
                        stateName = item.mapsState.bn
                    }
                    if (language == "ru"){
                        stateName = item.mapsState.ru
                    }

                    if (language == "ja"){
                        stateName = item.mapsState.ja
                    }
                    if (language == "jv"){
                        stateName = item.mapsState.jv
                    }
                    if (language == "ms"){
                        stateName = item.mapsState.ms
                    }
                    if (language == "pa"){
                        stateName = item.mapsState.pa
                    }
                    if (language == "vi"){
                        stateName = item.mapsState.vi
                    }
                    if (language == "it"){
                        stateName = item.mapsState.it
                    }
                    if (language == "ur"){
                        stateName = item.mapsState.ur
                    }
                    // The code "in" reads the property named ind, not one named in.
                    if (language == "in"){
                        stateName = item.mapsState.ind
                    }
                    if (language == "am"){
                        stateName = item.mapsState.am
                    }
                    if (language == "sw"){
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
                    // The toast only echoes the name; navigation uses the document id, not the
                    // displayed name.
                    Toast.makeText(context, stateName, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("cityListStart",arguments?.getString("cityListStart").toString())
                    bundle.putString("stateListStart",arguments?.getString("stateListStart").toString())
                    bundle.putString("countryListStart",arguments?.getString("countryListStart").toString())
                    // The tapped row's document id becomes the arrival state, and the arrival
                    // country is passed through from this screen's own arguments.
                    bundle.putString("stateListArrivals",item.uid)
                    bundle.putString("countryListArrivals", arguments?.getString("countryListArrivals").toString())
                    view.findNavController().navigate(R.id.action_takeMeWithYouStateArrivalsFragment_to_takeMeWithYouCityArrivalsFragment, bundle)
                }
            }
        }
    }
    /**
     * Runs once per snapshot. Each call installs a new layout manager, section and adapter instead
     * of updating the existing ones, so the view is rebuilt from stateItem every time.
     */
    fun initRecyclerView(stateItem: List<Item>) {
        binding.takeMeWithYouStateArrivalsRecyclerView.layoutManager =
            LinearLayoutManager(activity as Context)
        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        stateSection = Section(stateItem)
        groupAdapter.add(stateSection!!)
        // Every adapter gets the same lazily built click listener, so taps behave the same after
        // any refresh.
        groupAdapter.setOnItemClickListener(onItemClick)

        binding.takeMeWithYouStateArrivalsRecyclerView.adapter = groupAdapter
    }
    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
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
