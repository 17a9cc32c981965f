/*
 * Shows the states of the country named by the countryList argument as a list and lets the user
 * open each state's vendor list or city list from a dialog. onCreateView registers a Firestore
 * snapshot listener on that country's state subcollection, and each snapshot rebuilds the
 * RecyclerView through initRecyclerView, whose shared click listener opens the dialog.
 * onViewCreated loads the country document once to set the action bar title in the current
 * language. It also wires the location button and a back handler that routes by flags stored in
 * shared preferences. onStart records this fragment's name through setAFragmentView, and snapshots
 * are turned into items only while that marker still matches; onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.list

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentStateListNurseriesBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.getMCity
import com.melvilio.elzajeeldz.getMCountry
import com.melvilio.elzajeeldz.getMState
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem
import com.melvilio.elzajeeldz.setAFragmentView

class StateListNurseriesFragment : Fragment() {
    private lateinit var binding: FragmentStateListNurseriesBinding
    /**
     * One Firestore instance serves both the one-time read of the country document and the state
     * subcollection listener.
     */
    val db = Firebase.firestore
    /**
     * Holds the Section built by the latest initRecyclerView call and is replaced on every
     * snapshot.
     */
    private var stateSection: Section? = null
    /**
     * Assigned in onCreateView and removed and cleared in onDestroyView, so one listener is active
     * per view.
     */
    private var stateRegistration: ListenerRegistration? = null
    /**
     * These strings are never used alone: stateListener joins them in a fixed order into
     * animalsControl and then productNext, so changing any of them changes the package name the
     * listener requires before it delivers items.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Read inside the snapshot callback; stateListener assigns it before registering the listener,
     * because the condition guarding the assignment compares fields whose values are fixed above.
     */
    private lateinit var productNext: String

    /**
     * Lazy, so one listener is created and then shared by every adapter that initRecyclerView
     * builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // The name is picked by comparing getLanguage() with 32 codes in turn; a code with
                // no branch leaves it empty, so the dialog title and the city toast are blank. For
                // example, "in" reads the field ind rather than a field named in.
                var itemName = ""
                if (getLanguage() == "ar")
                    itemName = item.mapsState.ar
                if (getLanguage() == "en")
                    itemName = item.mapsState.en
                if (getLanguage() == "es")
                    itemName = item.mapsState.es
                if (getLanguage() == "fr")
                    itemName = item.mapsState.fr
                if (getLanguage() == "pt")
                    itemName = item.mapsState.pt
                if (getLanguage() == "zh")
                    itemName = item.mapsState.zh
                if (getLanguage() == "hi")
                    itemName = item.mapsState.hi
                if (getLanguage() == "fa")
                    itemName = item.mapsState.fa
                if (getLanguage() == "de")
                    itemName = item.mapsState.de
                if (getLanguage() == "ps")
                    itemName = item.mapsState.ps
                if (getLanguage() == "tr")
                    itemName = item.mapsState.tr
                if (getLanguage() == "bn")
                    itemName = item.mapsState.bn
                if (getLanguage() == "ru")
                    itemName = item.mapsState.ru
                if (getLanguage() == "ja")
                    itemName = item.mapsState.ja
                if (getLanguage() == "jv")
                    itemName = item.mapsState.jv
                if (getLanguage() == "ms")
                    itemName = item.mapsState.ms
                if (getLanguage() == "pa")
                    itemName = item.mapsState.pa
                if (getLanguage() == "vi")
                    itemName = item.mapsState.vi
                if (getLanguage() == "it")
                    itemName = item.mapsState.it
                if (getLanguage() == "ur")
                    itemName = item.mapsState.ur
                if (getLanguage() == "in")
                    itemName = item.mapsState.ind
                if (getLanguage() == "am")
                    itemName = item.mapsState.am
                if (getLanguage() == "sw")
                    itemName = item.mapsState.sw
                if (getLanguage() == "ko")
                    itemName = item.mapsState.ko
                if (getLanguage() == "uk")
                    itemName = item.mapsState.uk
                if (getLanguage() == "sq")
                    itemName = item.mapsState.sq
                if (getLanguage() == "pl")
                    itemName = item.mapsState.pl
                if (getLanguage() == "el")
                    itemName = item.mapsState.el
                if (getLanguage() == "th")
                    itemName = item.mapsState.th
                if (getLanguage() == "ta")
                    itemName = item.mapsState.ta
                if (getLanguage() == "te")
                    itemName = item.mapsState.te
                if (getLanguage() == "mr")
                    itemName = item.mapsState.mr

                // Inflated with no parent because the AlertDialog supplies the container for the
                // custom view.
                val stateDialogView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.dialog_box_state_vendors,
                        null
                    )

                val showVendorState = stateDialogView.findViewById<Button>(R.id.btnVendorState)
                val cancelDialogVendorState =
                    stateDialogView.findViewById<Button>(R.id.btnCancelStateVendor)
                val showVendorCity =
                    stateDialogView.findViewById<Button>(R.id.btnGoToCityVendor)
                val imageDialogStateVendor =
                    stateDialogView.findViewById<ImageView>(R.id.imageStateVendorDialog)

                val builder = AlertDialog.Builder(context)
                    .setView(stateDialogView)
                    .setTitle(itemName)
                // show() returns the dialog it creates, which the three button listeners below
                // capture so they can dismiss it.
                val mAlertDialog = builder.show()


                // An empty image URL skips Glide and shows the same drawable that Glide uses as
                // its placeholder.
                if (item.mapsState.image.isNotEmpty()) {

                    GlideApp.with(requireContext())
                        .load(item.mapsState.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageDialogStateVendor)
                } else
                    imageDialogStateVendor.setImageResource(R.drawable.image_ss)

                // The view here is the clicked row passed to OnItemClickListener; its
                // NavController drives the navigation.
                showVendorState.setOnClickListener {
                    val bundle = Bundle()
                    // If the argument is missing, toString() on the null result passes the text
                    // "null" on to the next screen.
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    // uid is the Firestore document id of the state, set when stateListener built
                    // the item.
                    bundle.putString("stateList", item.uid)
                    bundle.putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                    )

                    view.findNavController().navigate(
                        R.id.action_stateListNurseriesFragment_to_vendorStateListNurseriesFragment,
                        bundle
                    )
                    mAlertDialog.dismiss()

                }

                // Sends the same three keys as the vendor button but goes to the city list, and
                // shows the state name in a toast first.
                showVendorCity.setOnClickListener {
                    Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    bundle.putString("stateList", item.uid)
                    bundle.putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                    )

                    view.findNavController().navigate(
                        R.id.action_stateListNurseriesFragment_to_cityListNurseriesFragment,
                        bundle
                    )
                    mAlertDialog.dismiss()

                }

                // Closes the dialog without navigating.
                cancelDialogVendorState.setOnClickListener {
                    mAlertDialog.dismiss()
                }

            }
        }
    }

    /**
     * Runs on every start, so the marker and the button visibility are re-evaluated each time the
     * user returns to this screen.
     */
    override fun onStart() {
        super.onStart()
        setAFragmentView("StateListNurseriesFragment")

        // Hidden by default and shown only when the device's stored country, from getMCountry(),
        // equals the country being browsed.
        binding.fabLocationListStateNurseries.visibility = View.INVISIBLE


        if (getMCountry() == arguments?.getString("countryList").toString())
            binding.fabLocationListStateNurseries.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The document id is the countryList argument; when it is absent the lookup uses the text
        // "null" as the id.
        val docRef = db.collection("maps").document(
            arguments?.getString("countryList").toString()
        )
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays only if no language branch matches; a matched language whose
                    // field is missing makes getString return null, and toString() turns that into
                    // the title "null".
                    var title = "Country"
                    if (getLanguage() == "ar")
                        title = document.getString("ar").toString()
                    if (getLanguage() == "en")
                        title = document.getString("en").toString()
                    if (getLanguage() == "es")
                        title = document.getString("es").toString()
                    if (getLanguage() == "fr")
                        title = document.getString("fr").toString()
                    if (getLanguage() == "pt")
                        title = document.getString("pt").toString()
                    if (getLanguage() == "zh")
                        title = document.getString("zh").toString()
                    if (getLanguage() == "hi")
                        title = document.getString("hi").toString()
                    if (getLanguage() == "fa")
                        title = document.getString("fa").toString()
                    if (getLanguage() == "it")
                        title = document.getString("it").toString()
                    if (getLanguage() == "vi")
                        title = document.getString("vi").toString()
                    if (getLanguage() == "jv")
                        title = document.getString("jv").toString()
                    if (getLanguage() == "pa")
                        title = document.getString("pa").toString()
                    if (getLanguage() == "bn")
                        title = document.getString("bn").toString()
                    if (getLanguage() == "ru")
                        title = document.getString("ru").toString()
                    if (getLanguage() == "ja")
                        title = document.getString("ja").toString()
                    if (getLanguage() == "tr")
                        title = document.getString("tr").toString()
                    if (getLanguage() == "de")
                        title = document.getString("de").toString()
                    if (getLanguage() == "ps")
                        title = document.getString("ps").toString()
                    if (getLanguage() == "ur")
                        title = document.getString("ur").toString()
                    if (getLanguage() == "ms")
                        title = document.getString("ms").toString()
                    if (getLanguage() == "th")
                        title = document.getString("th").toString()
                    if (getLanguage() == "te")
                        title = document.getString("te").toString()
                    if (getLanguage() == "ta")
                        title = document.getString("ta").toString()
                    if (getLanguage() == "mr")
                        title = document.getString("mr").toString()
                    if (getLanguage() == "in")
                        title = document.getString("in").toString()
                    if (getLanguage() == "uk")
                        title = document.getString("uk").toString()
                    if (getLanguage() == "am")
                        title = document.getString("am").toString()
                    if (getLanguage() == "sw")
                        title = document.getString("sw").toString()
                    if (getLanguage() == "ko")
                        title = document.getString("ko").toString()
                    if (getLanguage() == "el")
                        title = document.getString("el").toString()
                    if (getLanguage() == "sq")
                        title = document.getString("sq").toString()
                    if (getLanguage() == "pl")
                        title = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Opens the vendor list for the user's own stored country and state rather than for the
        // country shown here.
        binding.fabLocationListStateNurseries.setOnClickListener { fabClick ->
            if (getMCity() == "null") {
                // getMCity() returning the text "null" means no stored city, so only an alert is
                // shown and nothing is navigated.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ -> }
                    .show()
            } else {
                // Unlike the dialog routes, this bundle carries no nurseries key, only the stored
                // country and state.
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    getMCountry()
                )
                bundle.putString(
                    "stateList",
                    getMState()
                )

                view.findNavController().navigate(
                    R.id.action_stateListNurseriesFragment_to_vendorStateListNurseriesFragment,
                    bundle
                )
            }
        }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view and replaces the
        // default back behaviour while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {


            // Each of the three flags defaults to the text "false" when the key is absent from the
            // private preferences file.
            val sharedPreferences =
                requireActivity().getSharedPreferences(
                    "idiosyncrasy",
                    AppCompatActivity.MODE_PRIVATE
                )
            val city = sharedPreferences.getString(
                "city_idiosyncrasy_nurseries",
                "false"
            ).toString()
            val country = sharedPreferences.getString(
                "country_idiosyncrasy_nurseries",
                "false"
            ).toString()
            val state = sharedPreferences.getString(
                "state_idiosyncrasy_nurseries",
                "false"
            ).toString()



            // Only the exact combination of country "false", city "true" and state "true" returns
            // to the nurseries screen; every other case, including all three absent, returns to
            // the country list with countryList and nurseries.
            if (country == "false" && city == "true" && state == "true") {
                val bundle = Bundle()
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                view.findNavController().navigate(
                    R.id.action_stateListNurseriesFragment_to_nurseriesFragment,
                    bundle
                )
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())

                view.findNavController().navigate(
                    R.id.action_stateListNurseriesFragment_to_countryListNurseriesFragment,
                    bundle
                )
            }
        }

    }

    /**
     * The listener is registered before binding is inflated; its callback reads binding only when
     * a snapshot arrives, by which time this method has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        stateRegistration = stateListener { initRecyclerView(it) }

        binding = FragmentStateListNurseriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops further snapshots from reaching initRecyclerView for a view
     * that is gone.
     */
    override fun onDestroyView() {
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on maps/{countryList}/state and hands onListen the full list of items built from
     * each snapshot.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled from parts and compared against the running one
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return db.collection("maps").document(
            arguments?.getString("countryList").toString()
        ).collection("state")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    Log.w(TAG, "Listen failed.", e)
                    context?.let {
                        Toast.makeText(it, "could not load the states", Toast.LENGTH_SHORT).show()
                    }
                    return@addSnapshotListener
                } else {
                    // Snapshots are dropped unless the recorded fragment marker names this
                    // fragment, the name onStart records.
                    if (getAFragmentView() == "StateListNurseriesFragment") {
                        val pkgName = requireActivity().packageName
                        // Items are built only when the running package name equals productNext;
                        // on any other package the list is never filled.
                        if (pkgName == productNext) {
                            val items = mutableListOf<Item>()
                            (value ?: return@addSnapshotListener).documents.forEach {
                                val uid = it.id
                                // A document whose toObject result is null is skipped rather than
                                // ending the loop.
                                val mapsState = it.toObject(MapsState::class.java) ?: return@forEach
                                items.add(MapsStateItem(uid, mapsState, requireActivity()))
                            }
                            // The whole list replaces the previous one; for example, a snapshot
                            // with three state documents yields three rows, even if only one of
                            // them changed.
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Each call installs a new layout manager and a new adapter instead of updating the existing
     * ones.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.stateListNurseriesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                // The elvis return is never taken, because stateSection was assigned on the line
                // above.
                add(stateSection ?: return)
                // The same lazy listener is attached to every new adapter, so clicks keep working
                // after each rebuild.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Reports whether the active network uses Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {

        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // No active network, or no capabilities for it, counts as unavailable.
        if (activeNetworkCapabilities == null) {
            return false
        }
        // The first matching transport returns true; a network with only some other transport,
        // such as a VPN-only one, returns false.
        return when {
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            -> true
            else -> false
        }

    }


}
