/*
 * Shows the states of one country for a tourist category, driven by the "tourist" and
 * "countryList" arguments. onViewCreated fills the action bar title and touristVal from two
 * one-shot Firestore reads. A live listener registered in onCreateView and removed in
 * onDestroyView watches the country's "state" subcollection and rebuilds the list through
 * initRecyclerView on every snapshot. Tapping a state opens a dialog whose buttons navigate to the
 * state list or city screen, passing tourist, countryList and the state's document id. Localized
 * text is chosen by comparing the global language code with field names in each document.
 */
package com.melvilio.elzajeeldz.fragment.tourist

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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTouristStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class TouristStateFragment : Fragment() {

    /**
     * Wraps the items of the latest snapshot. It is replaced on every snapshot and stays null
     * until the first one arrives.
     */
    private var stateSection: Section? = null
    /**
     * Assigned in onCreateView. Every other lifecycle method and initRecyclerView reads it, so
     * none of them may run before that.
     */
    private lateinit var binding: FragmentTouristStateBinding

    // variable instances
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    /**
     * animalsControl and productNext are built in stateListener by joining the string vals above.
     * productNext is then compared with the app's package name before any list update.
     */
    private var animalsControl: String? = null
    private var productNext: String? = null

    /**
     * The Firestore instance shared by both one-shot reads in onViewCreated and by the snapshot
     * listener.
     */
    val db = Firebase.firestore

    /**
     * Holds the localized tourist category name from the "tourist" collection. It stays empty
     * until that read succeeds, so a dialog opened earlier shows only the list_of prefix on its
     * button.
     */
    private var touristVal:String = ""

    /**
     * Handle for the snapshot listener. It is kept so onDestroyView can detach the listener.
     */
    private var stateRegistration: ListenerRegistration? = null

    /**
     * Records this fragment in the global aFragmentView, which the snapshot listener checks before
     * touching the list. The location button starts hidden and is shown only when the global
     * mCountry equals the countryList argument. A missing argument becomes the text "null" through
     * toString, so it can match only if mCountry holds that same text.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TouristStateFragment"

        binding.fabLocationTouristState.visibility = View.INVISIBLE
        val countryTest = this.arguments?.getString("countryList").toString()
        if (mCountry == countryTest) {
            binding.fabLocationTouristState.visibility = View.VISIBLE
        }
    }

    /**
     * Both Firestore reads below complete asynchronously and in no fixed order relative to the
     * list listener. The title and touristVal can therefore appear after the states are already
     * listed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get item country
        db.collection("mapsTourist")
            .document(this.arguments?.getString("tourist").toString()).collection("tourist")
            .document(this.arguments?.getString("countryList").toString())
            .get()
            .addOnSuccessListener { doc ->
                if (doc != null) {
                    Log.d("exist", "Document Snapshot Data: " + doc.data)
                    // This default survives only when language matches none of the codes below. A
                    // code that matches but whose field is absent yields the text "null":
                    // getString returns null and toString turns it into that string.
                    var countryResult = "Country"
                    if (language == "ar") countryResult = doc!!.getString("ar").toString()
                    if (language == "en") countryResult = doc!!.getString("en").toString()
                    if (language == "es") countryResult = doc!!.getString("es").toString()
                    if (language == "fr") countryResult = doc!!.getString("fr").toString()
                    if (language == "pt") countryResult = doc!!.getString("pt").toString()
                    if (language == "zh") countryResult = doc!!.getString("zh").toString()
                    if (language == "hi") countryResult = doc!!.getString("hi").toString()
                    if (language == "fa") countryResult = doc!!.getString("fa").toString()
                    if (language == "it") countryResult = doc!!.getString("it").toString()
                    if (language == "vi") countryResult = doc!!.getString("vi").toString()
                    if (language == "jv") countryResult = doc!!.getString("jv").toString()
                    if (language == "pa") countryResult = doc!!.getString("pa").toString()
                    if (language == "bn") countryResult = doc!!.getString("bn").toString()
                    if (language == "ru") countryResult = doc!!.getString("ru").toString()
                    if (language == "ja") countryResult = doc!!.getString("ja").toString()
                    if (language == "tr") countryResult = doc!!.getString("tr").toString()
                    if (language == "de") countryResult = doc!!.getString("de").toString()
                    if (language == "ps") countryResult = doc!!.getString("ps").toString()
                    if (language == "ur") countryResult = doc!!.getString("ur").toString()
                    if (language == "ms") countryResult = doc!!.getString("ms").toString()
                    if (language == "th") countryResult = doc!!.getString("th").toString()
                    if (language == "te") countryResult = doc!!.getString("te").toString()
                    if (language == "ta") countryResult = doc!!.getString("ta").toString()
                    if (language == "mr") countryResult = doc!!.getString("mr").toString()
                    if (language == "in") countryResult = doc!!.getString("in").toString()
                    if (language == "uk") countryResult = doc!!.getString("uk").toString()
                    if (language == "am") countryResult = doc!!.getString("am").toString()
                    if (language == "sw") countryResult = doc!!.getString("sw").toString()
                    if (language == "ko") countryResult = doc!!.getString("ko").toString()
                    if (language == "el") countryResult = doc!!.getString("el").toString()
                    if (language == "sq") countryResult = doc!!.getString("sq").toString()
                    if (language == "pl") countryResult = doc!!.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryResult
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // get tourist name
        db.collection("tourist")
            .document(this.arguments?.getString("tourist").toString())
            .get()
            .addOnSuccessListener { doc ->
                if (doc != null) {
                    Log.d("exist", "Document Snapshot Data: " + doc.data)
                    // Works the same way as the country title: whichever code matches replaces the
                    // default. The result feeds only the dialog button text through touristVal,
                    // not the action bar.
                    var touristResult = "Country"
                    if (language == "ar") touristResult = doc!!.getString("ar").toString()
                    if (language == "en") touristResult = doc!!.getString("en").toString()
                    if (language == "es") touristResult = doc!!.getString("es").toString()
                    if (language == "fr") touristResult = doc!!.getString("fr").toString()
                    if (language == "pt") touristResult = doc!!.getString("pt").toString()
                    if (language == "zh") touristResult = doc!!.getString("zh").toString()
                    if (language == "hi") touristResult = doc!!.getString("hi").toString()
                    if (language == "fa") touristResult = doc!!.getString("fa").toString()
                    if (language == "it") touristResult = doc!!.getString("it").toString()
                    if (language == "vi") touristResult = doc!!.getString("vi").toString()
                    if (language == "jv") touristResult = doc!!.getString("jv").toString()
                    if (language == "pa") touristResult = doc!!.getString("pa").toString()
                    if (language == "bn") touristResult = doc!!.getString("bn").toString()
                    if (language == "ru") touristResult = doc!!.getString("ru").toString()
                    if (language == "ja") touristResult = doc!!.getString("ja").toString()
                    if (language == "tr") touristResult = doc!!.getString("tr").toString()
                    if (language == "de") touristResult = doc!!.getString("de").toString()
                    if (language == "ps") touristResult = doc!!.getString("ps").toString()
                    if (language == "ur") touristResult = doc!!.getString("ur").toString()
                    if (language == "ms") touristResult = doc!!.getString("ms").toString()
                    if (language == "th") touristResult = doc!!.getString("th").toString()
                    if (language == "te") touristResult = doc!!.getString("te").toString()
                    if (language == "ta") touristResult = doc!!.getString("ta").toString()
                    if (language == "mr") touristResult = doc!!.getString("mr").toString()
                    if (language == "in") touristResult = doc!!.getString("in").toString()
                    if (language == "uk") touristResult = doc!!.getString("uk").toString()
                    if (language == "am") touristResult = doc!!.getString("am").toString()
                    if (language == "sw") touristResult = doc!!.getString("sw").toString()
                    if (language == "ko") touristResult = doc!!.getString("ko").toString()
                    if (language == "el") touristResult = doc!!.getString("el").toString()
                    if (language == "sq") touristResult = doc!!.getString("sq").toString()
                    if (language == "pl") touristResult = doc!!.getString("pl").toString()
                    touristVal = touristResult
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // floating location button
        binding.fabLocationTouristState.setOnClickListener {
            // mCity is compared with the literal text "null", which stands for an unknown current
            // city. In that case only an alert is shown and no navigation happens.
            if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle( "address connection alert")
                    .setMessage( "please check your address")
                    //set positive button
                    .setPositiveButton("Ok") { _, _ ->}
                    .show()
            } else {
                // Uses the user's own country and state from the globals mCountry and mState, not
                // the country shown on this screen. Only the tourist argument is carried over.
                val bundle = bundleOf(
                    "tourist" to this.arguments?.getString("tourist").toString(),
                    "countryList" to mCountry,
                    "stateList" to mState

                )
                view.findNavController().navigate(R.id.action_touristStateFragment_to_touristCityFragment, bundle)
            }
        }

        // back button click button listener
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {

            // Reads three flags stored as the strings "true" or "false", and a missing key
            // defaults to "false". Example: country "false" with city "true" and state "true" goes
            // to the tourist home screen with only the tourist argument. Any other mix, including
            // all defaults, returns to the country screen with countryList and tourist. The
            // callback is bound to viewLifecycleOwner, so it is dropped together with the view.
            val prefIdio = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val idiosyncrasyGetState = prefIdio.getString("city_idiosyncrasy_tourist", "false").toString()
            val idiosyncrasyGetCountry = prefIdio.getString("country_idiosyncrasy_tourist", "false").toString()
            val idiosyncrasyGetTourist = prefIdio.getString("state_idiosyncrasy_tourist", "false").toString()
            if (idiosyncrasyGetCountry == "false" && idiosyncrasyGetState == "true" && idiosyncrasyGetTourist == "true") {
                val bundle = bundleOf("tourist" to arguments?.getString("tourist").toString())
                view.findNavController().navigate(
                    R.id.action_touristStateFragment_to_touristHomeFragment,
                    bundle
                )
            } else {
                val bundle = bundleOf(
                    "countryList" to arguments?.getString("countryList").toString(),
                    "tourist" to arguments?.getString("tourist").toString(),
                )
                view.findNavController().navigate(
                    R.id.action_touristStateFragment_to_touristCountryFragment,
                    bundle
                )
            }

        }
    }


    /**
     * Registers the snapshot listener before the layout is inflated. The listener hands its items
     * to initRecyclerView, which uses binding, so the callbacks rely on binding being assigned by
     * the time they arrive.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        stateRegistration = stateListener(this::initRecyclerView)

        binding = FragmentTouristStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshots from reaching initRecyclerView once the view is
     * gone. Nulling the field leaves no stale handle for a later view to reuse.
     */
    override fun onDestroyView() {
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }


    // on click state listener
    private val onItemClick by lazy {
        // Created lazily once and shared by every adapter that initRecyclerView builds. Clicks on
        // items that are not MapsStateItem do nothing.
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // Stays empty when the language code has no case below. That gives a dialog with
                // an empty title and, on the city button, an empty toast.
                var stateResultDialog = ""
                if (language == "ar") {stateResultDialog = item.mapsState.ar }
                if (language == "en") {stateResultDialog = item.mapsState.en }
                if (language == "es") {stateResultDialog = item.mapsState.es }
                if (language == "fr") {stateResultDialog = item.mapsState.fr }
                if (language == "pt") {stateResultDialog = item.mapsState.pt }
                if (language == "zh") {stateResultDialog = item.mapsState.zh }
                if (language == "hi") {stateResultDialog = item.mapsState.hi }
                if (language == "fa") {stateResultDialog = item.mapsState.fa }
                if (language == "de") {stateResultDialog = item.mapsState.de }
                if (language == "ps") {stateResultDialog = item.mapsState.ps }
                if (language == "tr") {stateResultDialog = item.mapsState.tr }
                if (language == "bn") {stateResultDialog = item.mapsState.bn }
                if (language == "ru") {stateResultDialog = item.mapsState.ru }
                if (language == "ja") {stateResultDialog = item.mapsState.ja }
                if (language == "jv") {stateResultDialog = item.mapsState.jv }
                if (language == "ms") {stateResultDialog = item.mapsState.ms }
                if (language == "pa") {stateResultDialog = item.mapsState.pa }
                if (language == "vi") {stateResultDialog = item.mapsState.vi }
                if (language == "it") {stateResultDialog = item.mapsState.it }
                if (language == "ur") {stateResultDialog = item.mapsState.ur }
                if (language == "th") {stateResultDialog = item.mapsState.th }
                if (language == "ta") {stateResultDialog = item.mapsState.ta }
                if (language == "te") {stateResultDialog = item.mapsState.te }
                if (language == "mr") {stateResultDialog = item.mapsState.mr }

                    // Inflated without a parent, so the dialog supplies the layout parameters when
                    // setView attaches it.
                    val dialogView = LayoutInflater.from(context).inflate(R.layout.state_dialog, null)
                val btnGoToCityDialog: Button = dialogView.findViewById(R.id.btnGoToCity)
                val btnProductStateDialog: Button = dialogView.findViewById(R.id.btnProductState)
                val btnCancelStateDialog: Button = dialogView.findViewById(R.id.btnCancelStat)

                val mBuilder = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setTitle(stateResultDialog)
                // show() returns the created dialog, so each button below can dismiss it after
                // acting.
                val mAlertDialog = mBuilder.show()

                // Example: if list_of is "List of" and touristVal is "Museums", the button reads
                // "List of Museums". Because context is nullable here, a detached fragment puts
                // "null" in front.
                btnProductStateDialog.text = "${context?.getString(R.string.list_of)} $touristVal"
                btnProductStateDialog.setOnClickListener {
                    // item.uid is the state's Firestore document id, assigned in stateListener.
                    // The other two values pass this screen's own arguments through unchanged.
                    val bundle = bundleOf("tourist" to this.arguments?.getString("tourist").toString(),
                        "stateList" to item.uid,
                        "countryList" to this.arguments?.getString("countryList").toString())
                    view.findNavController().navigate(R.id.action_touristStateFragment_to_touristStateListFragment, bundle)
                    mAlertDialog.dismiss()
                }

                btnGoToCityDialog.setOnClickListener {
                    // Shows the chosen state's localized name before navigating to its cities with
                    // the same three arguments as the list button.
                    Toast.makeText(context,stateResultDialog, Toast.LENGTH_SHORT).show()
                    val bundle = bundleOf("tourist" to this.arguments?.getString("tourist").toString(),
                        "stateList" to item.uid,
                        "countryList" to this.arguments?.getString("countryList").toString())
                    view.findNavController().navigate(R.id.action_touristStateFragment_to_touristCityFragment, bundle)
                    mAlertDialog.dismiss()
                }


                btnCancelStateDialog.setOnClickListener {
                    mAlertDialog.dismiss()
                }
            }
        }
    }

    /**
     * Runs for every snapshot. It creates a new layout manager, adapter and Section each time,
     * replacing the previous ones, so the list always shows exactly the states of the latest
     * snapshot.
     */
    private fun initRecyclerView(items: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.stateTouristRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val adapter = GroupAdapter<GroupieViewHolder>()
            stateSection = Section(items)
            adapter.add(stateSection!!)
            adapter.setOnItemClickListener(onItemClick)
            this.adapter = adapter
        }
    }

    /**
     * Listens to mapsTourist/{tourist}/tourist/{countryList}/state. Errors are logged and that
     * snapshot is skipped. Items are delivered only when aFragmentView names this fragment and the
     * package name equals productNext. Snapshots that fail either check are dropped, not queued,
     * so the list waits for the next change.
     */
    private fun stateListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // phoneUsers and nextProducts are private vals fixed to these same literals, so
        // productNext is always assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        return db.collection("mapsTourist")
            .document(this.arguments?.getString("tourist").toString())
            .collection("tourist")
            .document(this.arguments?.getString("countryList").toString()).collection("state")
            .addSnapshotListener { value, e ->
                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }
                if (aFragmentView == "TouristStateFragment") {if (requireActivity().packageName == productNext) {
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    // A null snapshot returns without calling onListen, which leaves the current
                    // list unchanged. An empty collection instead yields an empty list and clears
                    // it.
                    value ?: return@addSnapshotListener
                    value!!.documents.forEach {
                        // Documents that toObject cannot map are skipped, so the list can be
                        // shorter than the snapshot. Each item keeps its document id for
                        // navigation.
                        it.toObject(MapsState::class.java)?.let { itemList ->
                            val id = it.id
                            items.add(
                                MapsStateItem(
                                    id,
                                    itemList,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // Hands the full rebuilt list to the callback, which is initRecyclerView when
                    // registered from onCreateView.
                    onListen(items)
                }}
            }
    }

    /**
     * Returns true when the active network reports a Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or its capabilities are unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return false
    }
}
