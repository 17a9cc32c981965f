/*
 * Lists the cities of one state for the handmade flow and sends the user on from there. It takes
 * the country and state ids from the arguments. It reads the state document to set the action-bar
 * title in the current language. It also keeps a Firestore snapshot listener on that state's city
 * subcollection, and each snapshot rebuilds the RecyclerView. The listener is registered in
 * onCreateView and removed in onDestroyView. Taps, long taps, the FAB and the back button each
 * navigate with a bundle built from the arguments or from the global location values.
 */
package com.melvilio.elzajeeldz.fragment.handmade

import android.app.AlertDialog
import android.content.ContentValues.TAG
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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Reads the arguments "countryList", "stateList", "classification" and "handmade". A missing one
 * turns into the text "null" through toString.
 */
class HandmadeCityFragment : Fragment() {

    /**
     * Shared by the title lookup in onViewCreated and by the city listener.
     */
    private val db = Firebase.firestore
    /**
     * Holds the Section created by the most recent initRecyclerView call.
     */
    private var citySection: Section? = null
    /**
     * Set in onCreateView, then removed and cleared in onDestroyView, so city snapshots stop
     * arriving once the view is gone.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * These pieces are joined in cityListener into productNext. Changing any one of them changes
     * the value that is compared with the running package name, and a mismatch keeps the city list
     * empty.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Assigned only inside cityListener, so reading either one before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    private lateinit var binding: FragmentHandmadeCityBinding
    /**
     * Runs on every start, so the FAB's visibility and the aFragmentView marker are set again each
     * time this screen returns to the foreground.
     */
    override fun onStart() {
        super.onStart()

        // Hidden first so the FAB shows only while the displayed state is the user's own state.
        binding.fabLocationCityHandmade.visibility = View.INVISIBLE

        // The snapshot listener ignores updates unless this global holds exactly this text, so any
        // other value pauses list updates here.
        aFragmentView = "MapsCityFragment"
        // A missing argument becomes "null", which matches mState only if mState is also that
        // text.
        val stateList = arguments?.getString("stateList").toString()
        if (mState == stateList){
            binding.fabLocationCityHandmade.visibility = View.VISIBLE
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path is maps/{countryList}/state/{stateList}, the same document whose city subcollection
        // cityListener watches.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" when the language matches none of the codes below; for
                    // example, language "nl" leaves the title as "Country".
                    var stitle = "Country"

                    // Each branch reads the document field named after the language code. A
                    // missing field gives null, which toString shows as the title "null". For "in"
                    // this reads field "in", while the click handlers read mapCity.ind.
                    if (language == "ar") {
                        stitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        stitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        stitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        stitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        stitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        stitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        stitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        stitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        stitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        stitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        stitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        stitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        stitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        stitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        stitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        stitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        stitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        stitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        stitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        stitle = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        stitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        stitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        stitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        stitle = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        stitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        stitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        stitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        stitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        stitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        stitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        stitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        stitle = document.getString("pl").toString()
                    }
                    // activity is null if the fragment was detached before the fetch finished, and
                    // the ?. chain then skips setting the title.
                    val appCompatActivity = activity as AppCompatActivity?
                    appCompatActivity?.supportActionBar?.title = stitle

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Goes to the user's own city, taken from the globals mCountry, mState and mCity rather
        // than from this screen's arguments.
        binding.fabLocationCityHandmade.setOnClickListener {

            // Compared with the literal text "null", the form a missing value takes after
            // toString. In that case a dialog opens and no navigation happens.
            if (mCity == "null") {
                val builder = AlertDialog.Builder(context)
                with(builder)
                {
                    setIcon(android.R.drawable.ic_dialog_alert)
                    setTitle("address connection alert")
                    setMessage("please check your address")
                    setPositiveButton("Ok") { _, _ -> }
                    show()
                }
            }
            else {
                // Uses the same keys as the tap bundle, but the location comes from the globals.
                val bundle = bundleOf(
                    "classification" to arguments?.getString("classification").toString(),
                    "handmade" to arguments?.getString("handmade").toString(),
                    "countryList" to mCountry,
                    "stateList" to mState,
                    "cityList" to mCity
                )

                // view is the parameter of onViewCreated, captured by the click lambda.
                view.findNavController().navigate(R.id.action_cityFragment_to_typeListFragment,bundle)
            }
        }

        // Tied to viewLifecycleOwner, so the callback goes away with the view. Back does not pop
        // the stack; it navigates forward through an explicit action.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val preferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // The flags are stored as the strings "true" and "false", and each defaults to "false"
            // when absent.
            val kCityHandmade = preferences.getString("city_idiosyncrasy_handmade", "false").toString()
            val kCountryHandmade = preferences.getString("country_idiosyncrasy_handmade", "false").toString()
            val kStateHandmade = preferences.getString("state_idiosyncrasy_handmade", "false").toString()
            // Only the combination city "true" with country and state "false" goes to the
            // classification screen. Any other combination, for example all "false", goes to the
            // state screen carrying classification, handmade and countryList.
            if (kCountryHandmade=="false" && kCityHandmade=="true" && kStateHandmade=="false"){
                val bundle = Bundle()
                bundle.putString("handmade", arguments?.getString("handmade").toString())
                view.findNavController().navigate(R.id.action_handmadeCityFragment_to_handmadeClassificationFragment,bundle)
            }
            else {
                val bundle2 = Bundle()
                bundle2.putString("classification", arguments?.getString("classification").toString())
                bundle2.putString("handmade", arguments?.getString("handmade").toString())
                bundle2.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController().navigate(R.id.action_handmadeCityFragment_to_handmadeStateFragment,bundle2)
            }
        }
    }

    /**
     * cityListener runs before binding is inflated. Its callbacks call initRecyclerView, which
     * uses binding, and Firestore delivers them on the main thread after this method has returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Every list the listener emits is passed to initRecyclerView.
        cityRegistration = cityListener(this::initRecyclerView)

        binding = FragmentHandmadeCityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super so no snapshot reaches the binding after the view is torn down.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, attaches a snapshot listener to the city subcollection, turns each city
     * document into a MapsCityItem and hands the whole list to onListen. It returns the
     * registration so the caller can remove it.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Expected package name; cities are only listed when it matches the running app
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // The condition compares these fields with their own initial values, so it holds while
        // they keep those values.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
        return docRef.collection("city").addSnapshotListener{ snapshot, e ->
            if (e != null) return@addSnapshotListener
            if(aFragmentView == "MapsCityFragment"){
                val packageNameProduct = requireActivity().packageName
                // When the running package name differs from productNext, no items are passed on
                // and the list never fills.
                if (packageNameProduct == productNext){
                    val items = mutableListOf<Item>()
                    // A null snapshot with no error ends the callback without updating.
                    val querySnapshot = snapshot ?: return@addSnapshotListener
                    // The document id becomes the item's title argument, and the remaining fields
                    // map to MapsCity.
                    querySnapshot.documents.forEach {
                        val mapsCityTitle = it.id
                        // A document whose toObject returns null is skipped, so three documents
                        // with one unmappable give a list of two items.
                        it.toObject(MapsCity::class.java)?.let { it1 -> items.add(MapsCityItem(mapsCityTitle, it1, requireActivity())) }
                    }
                    // The full list replaces the previous one; nothing is merged or diffed here.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Each call creates a new LayoutManager and adapter instead of updating the existing ones, so
     * the whole list is rebuilt on every snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.cityHandmadeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                val sections = Section(item)
                citySection = sections
                add(sections)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }
    /**
     * A tap picks the city name in the current language, shows it in a short toast and opens the
     * city list screen with item.uid as cityList.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // Stays empty when the language matches none of the codes, so the toast is blank.
            var mapsCityTitle = ""
            if (language == "ar") { mapsCityTitle = item.mapCity.ar }
            if (language == "en") { mapsCityTitle = item.mapCity.en }
            if (language == "es") { mapsCityTitle = item.mapCity.es }
            if (language == "fr") { mapsCityTitle = item.mapCity.fr }
            if (language == "pt") { mapsCityTitle = item.mapCity.pt }
            if (language == "zh") { mapsCityTitle = item.mapCity.zh }
            if (language == "hi") { mapsCityTitle = item.mapCity.hi }
            if (language == "fa") { mapsCityTitle = item.mapCity.fa }
            if (language == "de") { mapsCityTitle = item.mapCity.de }
            if (language == "ps") { mapsCityTitle = item.mapCity.ps }
            if (language == "tr") { mapsCityTitle = item.mapCity.tr }
            if (language == "bn") { mapsCityTitle = item.mapCity.bn }
            if (language == "ru") { mapsCityTitle = item.mapCity.ru }
            if (language == "ja") { mapsCityTitle = item.mapCity.ja }
            if (language == "jv") { mapsCityTitle = item.mapCity.jv }
            if (language == "ms") { mapsCityTitle = item.mapCity.ms }
            if (language == "pa") { mapsCityTitle = item.mapCity.pa }
            if (language == "vi") { mapsCityTitle = item.mapCity.vi }
            if (language == "it") { mapsCityTitle = item.mapCity.it }
            if (language == "ur") { mapsCityTitle = item.mapCity.ur }
            // Language code "in" reads the property ind, not a property named in.
            if (language == "in") { mapsCityTitle = item.mapCity.ind }
            if (language == "am") { mapsCityTitle = item.mapCity.am }
            if (language == "sw") { mapsCityTitle = item.mapCity.sw }
            if (language == "ko") { mapsCityTitle = item.mapCity.ko }
            if (language == "uk") { mapsCityTitle = item.mapCity.uk }
            if (language == "sq") { mapsCityTitle = item.mapCity.sq }
            if (language == "pl") { mapsCityTitle = item.mapCity.pl }
            if (language == "el") { mapsCityTitle = item.mapCity.el }
            if (language == "th") { mapsCityTitle = item.mapCity.th }
            if (language == "ta") { mapsCityTitle = item.mapCity.ta }
            if (language == "te") { mapsCityTitle = item.mapCity.te }
            if (language == "mr") { mapsCityTitle = item.mapCity.mr }
            // The tap toast shows only the name; the long-click toast adds R.string.clicked.
            Toast.makeText(context, mapsCityTitle, Toast.LENGTH_SHORT).show()
            val bundle = bundleOf(
                "classification" to arguments?.getString("classification").toString(),
                "handmade" to arguments?.getString("handmade").toString(),
                "cityList" to item.uid,
                "stateList" to arguments?.getString("stateList").toString(),
                "countryList" to arguments?.getString("countryList").toString()
            )
            // view is the tapped row, and findNavController finds the NavController hosting this
            // fragment from it.
            view.findNavController().navigate(R.id.action_handmadeCityFragment_to_handmadeCityListFragment, bundle)
        }
    }

    /**
     * Same name lookup as a tap, but it shows a long toast and opens the list-type screen instead.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MapsCityItem) {
            var mapsCityTitle = ""
            if (language == "ar") { mapsCityTitle = item.mapCity.ar }
            if (language == "en") { mapsCityTitle = item.mapCity.en }
            if (language == "es") { mapsCityTitle = item.mapCity.es }
            if (language == "fr") { mapsCityTitle = item.mapCity.fr }
            if (language == "pt") { mapsCityTitle = item.mapCity.pt }
            if (language == "zh") { mapsCityTitle = item.mapCity.zh }
            if (language == "hi") { mapsCityTitle = item.mapCity.hi }
            if (language == "fa") { mapsCityTitle = item.mapCity.fa }
            if (language == "de") { mapsCityTitle = item.mapCity.de }
            if (language == "ps") { mapsCityTitle = item.mapCity.ps }
            if (language == "tr") { mapsCityTitle = item.mapCity.tr }
            if (language == "bn") { mapsCityTitle = item.mapCity.bn }
            if (language == "ru") { mapsCityTitle = item.mapCity.ru }
            if (language == "ja") { mapsCityTitle = item.mapCity.ja }
            if (language == "jv") { mapsCityTitle = item.mapCity.jv }
            if (language == "ms") { mapsCityTitle = item.mapCity.ms }
            if (language == "pa") { mapsCityTitle = item.mapCity.pa }
            if (language == "vi") { mapsCityTitle = item.mapCity.vi }
            if (language == "it") { mapsCityTitle = item.mapCity.it }
            if (language == "ur") { mapsCityTitle = item.mapCity.ur }
            if (language == "ur") { mapsCityTitle = item.mapCity.ur }
            if (language == "in") { mapsCityTitle = item.mapCity.ind }
            if (language == "am") { mapsCityTitle = item.mapCity.am }
            if (language == "sw") { mapsCityTitle = item.mapCity.sw }
            if (language == "ko") { mapsCityTitle = item.mapCity.ko }
            if (language == "uk") { mapsCityTitle = item.mapCity.uk }
            if (language == "sq") { mapsCityTitle = item.mapCity.sq }
            if (language == "pl") { mapsCityTitle = item.mapCity.pl }
            if (language == "el") { mapsCityTitle = item.mapCity.el }
            if (language == "th") { mapsCityTitle = item.mapCity.th }
            if (language == "ta") { mapsCityTitle = item.mapCity.ta }
            if (language == "te") { mapsCityTitle = item.mapCity.te }
            if (language == "mr") { mapsCityTitle = item.mapCity.mr }
            Toast.makeText(context, "$mapsCityTitle ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()
            val bundle = bundleOf(
                "classification" to arguments?.getString("classification").toString(),
                "handmade" to arguments?.getString("handmade").toString(),
                "cityList" to item.uid,
                "stateList" to arguments?.getString("stateList").toString(),
                "countryList" to arguments?.getString("countryList").toString()
            )
            // Here view is the fragment's nullable view, and navigation is skipped when it is
            // null.
            view?.findNavController()?.navigate(R.id.action_handmadeCityFragment_to_handmadeListTypeCityFragment, bundle)
            // Returning true consumes the long click; items that are not MapsCityItem return false
            // and are not handled.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    /**
     * Returns true only when the active network has a Wi-Fi, cellular or Bluetooth transport. A
     * network with only another transport, such as Ethernet, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when there is no active network, and the elvis then
        // yields false.
        return cm.getNetworkCapabilities(cm.activeNetwork)?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } ?: false
    }
}
