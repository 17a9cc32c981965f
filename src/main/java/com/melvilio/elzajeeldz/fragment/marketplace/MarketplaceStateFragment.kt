/*
 * Shows the states of a country chosen earlier in the marketplace flow and lets the user move on
 * to a state's cities, companies or stores. When the view is created, the fragment reads the
 * country document under "maps" and puts its localized name in the action bar. It also opens a
 * live Firestore listener on that country's "state" subcollection, and every snapshot rebuilds the
 * RecyclerView through initRecyclerView. Tapping a state opens a dialog whose buttons navigate
 * with a bundle built from this fragment's arguments. A location button and the back handler also
 * navigate, based on global location values and shared preference flags.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import android.annotation.SuppressLint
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class MarketplaceStateFragment : Fragment() {

    /**
     * Assigned in onCreateView; every method that touches the views, including the snapshot
     * callback through initRecyclerView, depends on that having run first.
     */
    private lateinit var binding: FragmentMarketplaceStateBinding
    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so at most one state listener
     * stays open per view.
     */
    private var stateRegistration: ListenerRegistration? = null
    /**
     * Built lazily on first use, which happens when initRecyclerView attaches it to the adapter.
     * Taps on anything that is not a MapsStateItem are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {

                // Picks the state's name for the current global language. If the code matches none
                // of the branches below, the name stays empty, so the dialog title and toasts are
                // blank.
                var viewName = ""
                if (language == "ar") viewName = item.mapsState.ar
                if (language == "en") viewName = item.mapsState.en
                if (language == "es") viewName = item.mapsState.es
                if (language == "fr") viewName = item.mapsState.fr
                if (language == "pt") viewName = item.mapsState.pt
                if (language == "zh") viewName = item.mapsState.zh
                if (language == "hi") viewName = item.mapsState.hi
                if (language == "fa") viewName = item.mapsState.fa
                if (language == "de") viewName = item.mapsState.de
                if (language == "ps") viewName = item.mapsState.ps
                if (language == "tr") viewName = item.mapsState.tr
                if (language == "bn") viewName = item.mapsState.bn
                if (language == "ru") viewName = item.mapsState.ru
                if (language == "ja") viewName = item.mapsState.ja
                if (language == "jv") viewName = item.mapsState.jv
                if (language == "ms") viewName = item.mapsState.ms
                if (language == "pa") viewName = item.mapsState.pa
                if (language == "vi") viewName = item.mapsState.vi
                if (language == "it") viewName = item.mapsState.it
                if (language == "ur") viewName = item.mapsState.ur
                // The language code "in" reads the MapsState field named ind, not a field named
                // in.
                if (language == "in") viewName = item.mapsState.ind
                if (language == "am") viewName = item.mapsState.am
                if (language == "sw") viewName = item.mapsState.sw
                if (language == "ko") viewName = item.mapsState.ko
                if (language == "uk") viewName = item.mapsState.uk
                if (language == "sq") viewName = item.mapsState.sq
                if (language == "pl") viewName = item.mapsState.pl
                if (language == "el") viewName = item.mapsState.el
                if (language == "th") viewName = item.mapsState.th
                if (language == "ta") viewName = item.mapsState.ta
                if (language == "te") viewName = item.mapsState.te
                if (language == "mr") viewName = item.mapsState.mr
                // The dialog layout is inflated with no parent, and its buttons are looked up by
                // id before the dialog is shown.
                val stateDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_marketplace_state, null)
                val btnCity = stateDialogView.findViewById<Button>(R.id.btnGoToCityMarketplace)
                val btnFactory = stateDialogView.findViewById<Button>(R.id.btnFactoryStateMarketplace)
                val btnBack = stateDialogView.findViewById<Button>(R.id.btnCancelStateMarketplace)
                val btnStore = stateDialogView.findViewById<Button>(R.id.btnStoreStateMarketplace)
                val image = stateDialogView.findViewById<ImageView>(R.id.imageStateMarketplaceDialog)
                // show() returns the dialog, and printDialog is kept so that every button handler
                // can dismiss it after acting.
                val printDialog = AlertDialog.Builder(requireContext())
                    .setView(stateDialogView)
                    .setTitle(viewName)
                    .show()

                // An empty image URL skips Glide and sets the placeholder drawable directly.
                // Otherwise Glide shows the same placeholder while it loads.
                if (item.mapsState.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.mapsState.image)
                        .placeholder(R.drawable.image_ss)
                        .into(image)
                } else image.setImageResource(R.drawable.image_ss)

                // Opens the city list for the tapped state. The state document id goes in as
                // stateList, and the four incoming arguments are forwarded unchanged.
                btnCity.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("stateList", item.uid)
                    // Calling toString on a missing argument yields the text "null", so the next
                    // fragment receives "null" rather than no value.
                    bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
                    bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                    bundle.putString("marketplaceCategory", arguments?.getString("marketplaceCategory").toString())
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController()
                        .navigate(R.id.action_marketplaceStateFragment_to_marketplaceCityFragment, bundle)
                    printDialog.dismiss()
                }

                // Shows the state name as a short toast, then opens the company list for this
                // state with the same five bundle keys as the city button.
                btnFactory.setOnClickListener {
                    val text = viewName
                    val duration = Toast.LENGTH_SHORT
                    val toast = Toast.makeText(context, text, duration)
                    toast.show()

                    val bundle = Bundle()
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
                    bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                    bundle.putString("marketplaceCategory", arguments?.getString("marketplaceCategory").toString())
                    view.findNavController()
                        .navigate(R.id.action_marketplaceStateFragment_to_marketplaceCompanyStateFragment, bundle)
                    printDialog.dismiss()
                }

                // Behaves like the company button but navigates to the state list destination; the
                // bundle keys and values are identical.
                btnStore.setOnClickListener {

                    val text = viewName
                    val duration = Toast.LENGTH_SHORT
                    val toast = Toast.makeText(context, text, duration)
                    toast.show()

                    val bundle = Bundle()
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
                    bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                    bundle.putString("marketplaceCategory", arguments?.getString("marketplaceCategory").toString())
                    view.findNavController()
                        .navigate(R.id.action_marketplaceStateFragment_to_marketplaceStateListFragment, bundle)
                    printDialog.dismiss()
                }

                // Only closes the dialog; the list and the listener stay as they are.
                btnBack.setOnClickListener {
                    printDialog.dismiss()
                }
            }
        }
    }

    /**
     * Firestore instance shared by the country lookup in onViewCreated and the state listener.
     */
    val db = Firebase.firestore
    /**
     * Replaced by a new Section on every snapshot, so it always holds the most recent list of
     * state items.
     */
    private lateinit var stateSection: Section

    /**
     * Runs each time the fragment becomes visible and resets both the global view marker and the
     * location button.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot callback in stateListener builds items only while this global holds this
        // exact value. If another screen changes it, later snapshots are ignored until onStart
        // runs again.
        aFragmentView = "HealthStateFragment"
        binding.fabLocationMarketplaceState.visibility = View.INVISIBLE
        // The location button is hidden first and shown only when the user's global country equals
        // the country passed in. For example, mCountry "X" with countryList "X" makes it visible.
        val countryID = arguments?.getString("countryList").toString()

        if (mCountry == countryID) {
            binding.fabLocationMarketplaceState.visibility = View.VISIBLE
        }
    }

    /**
     * Starts a one-time read of the country document for the toolbar title, then wires the
     * location button and back handling to this view's NavController.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countryRef = arguments?.getString("countryList").toString()

        // The country id comes from the countryList argument; if that argument is missing, the
        // literal document id "null" is used.
        val docRef = db.collection("maps").document(countryRef)
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A successful get returns a snapshot even when the document does not exist.
                    // In that case data is null and the title falls back to "null" for a known
                    // language.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Stays "Country" only when the language matches no branch. Otherwise a
                    // missing field becomes "null" through toString.
                    var countryName = "Country"
                    if (language == "ar") countryName = document.getString("ar").toString()
                    if (language == "en") countryName = document.getString("en").toString()
                    if (language == "es") countryName = document.getString("es").toString()
                    if (language == "fr") countryName = document.getString("fr").toString()
                    if (language == "pt") countryName = document.getString("pt").toString()
                    if (language == "zh") countryName = document.getString("zh").toString()
                    if (language == "hi") countryName = document.getString("hi").toString()
                    if (language == "fa") countryName = document.getString("fa").toString()
                    if (language == "it") countryName = document.getString("it").toString()
                    if (language == "vi") countryName = document.getString("vi").toString()
                    if (language == "jv") countryName = document.getString("jv").toString()
                    if (language == "pa") countryName = document.getString("pa").toString()
                    if (language == "bn") countryName = document.getString("bn").toString()
                    if (language == "ru") countryName = document.getString("ru").toString()
                    if (language == "ja") countryName = document.getString("ja").toString()
                    if (language == "tr") countryName = document.getString("tr").toString()
                    if (language == "de") countryName = document.getString("de").toString()
                    if (language == "ps") countryName = document.getString("ps").toString()
                    if (language == "ur") countryName = document.getString("ur").toString()
                    if (language == "ms") countryName = document.getString("ms").toString()
                    if (language == "th") countryName = document.getString("th").toString()
                    if (language == "te") countryName = document.getString("te").toString()
                    if (language == "ta") countryName = document.getString("ta").toString()
                    if (language == "mr") countryName = document.getString("mr").toString()
                    if (language == "in") countryName = document.getString("in").toString()
                    if (language == "uk") countryName = document.getString("uk").toString()
                    if (language == "am") countryName = document.getString("am").toString()
                    if (language == "sw") countryName = document.getString("sw").toString()
                    if (language == "ko") countryName = document.getString("ko").toString()
                    if (language == "el") countryName = document.getString("el").toString()
                    if (language == "sq") countryName = document.getString("sq").toString()
                    if (language == "pl") countryName = document.getString("pl").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryName
                } else {
                    // Logs under the tag from ContentValues.TAG, which is imported here as a
                    // general log tag.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Jumps straight to the city list of the user's own location instead of a tapped state. It
        // is reachable only when onStart made the button visible.
        binding.fabLocationMarketplaceState.setOnClickListener {
            // mCity is compared with the text "null", so the alert appears only for that exact
            // string. An empty string would pass through to navigation.
            if (mCity == "null") {
                AlertDialog.Builder(requireContext())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ -> }
                    .show()
            } else {
                val bundle = Bundle()
                bundle.putString("marketplaceCategory", arguments?.getString("marketplaceCategory").toString())
                bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
                bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                // Uses the global mCountry and mState, not this fragment's countryList argument,
                // so the city screen opens for the user's stored location.
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                view.findNavController().navigate(R.id.action_marketplaceStateFragment_to_marketplaceCityFragment, bundle)
            }
        }

        // Registered with viewLifecycleOwner, so it is dropped along with the view. While it is
        // active it replaces the default back behavior with explicit navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val activeSharedPref =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

            // The three flags are stored as the strings "true" or "false". A missing key reads as
            // "false", so with nothing stored the else branch runs.
            val cityID = activeSharedPref.getString("city_idiosyncrasy_marketplace", "false").toString()
            val countryID = activeSharedPref.getString("country_idiosyncrasy_marketplace", "false").toString()
            val stateID = activeSharedPref.getString("state_idiosyncrasy_marketplace", "false").toString()

            // The category screen is chosen only when the country flag is "false" and both the
            // city and state flags are "true". Any other mix, for example all three "false", goes
            // to the country list.
            if (countryID == "false" && cityID == "true" && stateID == "true") {
                val bundle = Bundle()
                bundle.putString("marketplaceCategory", arguments?.getString("marketplaceCategory").toString())
                bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
                bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                view.findNavController().navigate(R.id.action_marketplaceStateFragment_to_marketplaceCategoryFragment, bundle)
            } else {
                // The country list gets countryList in addition to the three marketplace keys,
                // unlike the category route above.
                val bundle = Bundle()
                bundle.putString("marketplaceCategory", arguments?.getString("marketplaceCategory").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
                bundle.putString("marketplace", arguments?.getString("marketplace").toString())
                view.findNavController().navigate(R.id.action_marketplaceStateFragment_to_marketplaceCountryFragment, bundle)
            }
        }
    }


    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * Set in stateListener before the listener is created, and only read there through
     * productNext.
     */
    private lateinit var animalsControl: String

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    /**
     * Assigned inside stateListener and compared with the app's package name each time a snapshot
     * arrives.
     */
    private lateinit var productNext: String

    private val control = "ldz"

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The listener is registered before binding is inflated. Its callback, which reaches
        // binding through initRecyclerView, runs when Firestore delivers a snapshot.
        stateRegistration = stateListener(this::initRecyclerView)
        binding = FragmentMarketplaceStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshots from calling initRecyclerView once the view and
     * binding are gone.
     */
    override fun onDestroyView() {
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the expected name, then listens to maps/{countryList}/state. Each delivered snapshot
     * is turned into MapsStateItem objects and passed to onListen, which here is initRecyclerView.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, assembled from pieces; states are only listed when it matches
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both values compared here are constant fields equal to these literals, so productNext is
        // assigned on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The country path comes from the countryList argument, turned into text with toString
        // just as in onViewCreated.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->

                if (firebaseFirestoreException != null) {
                    // On a listener error, nothing is built, so the current list stays on screen.
                    Log.w(TAG, "State listener failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }

                // Both checks below must pass before anything is built. If either fails, the
                // snapshot is dropped and the RecyclerView keeps its previous contents.
                if (aFragmentView == "HealthStateFragment") {

                    // requireActivity throws if the fragment is no longer attached when a snapshot
                    // arrives.
                    if (requireActivity().packageName == productNext) {

                        val items = mutableListOf<Item>()

                        // Returns before onListen runs, so a null snapshot leaves the current list
                        // in place rather than clearing it.
                        if (querySnapshot == null) return@addSnapshotListener
                        for (data in querySnapshot.documents) {
                            val uid = data.id
                            // A document whose data cannot be mapped to MapsState gives null and
                            // is skipped. The document id is kept separately as the item uid.
                            data.toObject(MapsState::class.java)?.let {
                                items.add(MapsStateItem(uid, it, requireActivity()))
                            }
                        }

                        // Called even when the list is empty, so a country without states ends up
                        // with an empty RecyclerView.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * It returns false when there are no capabilities, for example when there is no active
     * network.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // getNetworkCapabilities gives null for a null or unknown network, and that case is
        // handled here as false.
        return if (networkCapabilities != null) {
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else false
    }

    /**
     * Called for each snapshot and replaces the layout manager, the adapter and the section
     * instead of updating them in place, so scroll position is not kept between updates.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.stateMarketplaceRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>()
            // The section wraps the given list, and onItemClick is attached to this new adapter
            // every time.
            stateSection = Section(item)
            groupAdapter.apply {
                add(stateSection)
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }
}
