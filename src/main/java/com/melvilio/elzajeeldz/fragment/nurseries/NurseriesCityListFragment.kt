/*
 * Shows the nursery product entries stored for one city and keeps them live while the view exists.
 * Navigation arguments name the Firestore path. onViewCreated reads the city document once to
 * title the action bar in the current language. onCreateView attaches a snapshot listener on a
 * deeper products collection that turns each snapshot into list items and rebuilds the
 * RecyclerView. The listener only acts while the shared aFragmentView marker, set in onStart,
 * names this fragment, and its registration is removed in onDestroyView. Item clicks and the back
 * button navigate onward, passing the path arguments along in a Bundle.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesCityListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesList
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesListItem

class NurseriesCityListFragment : Fragment() {
    private lateinit var binding: FragmentNurseriesCityListBinding
    /**
     * Shared Firestore instance used both for the one-time title read and for the products
     * listener.
     */
    private val db = Firebase.firestore

    /**
     * String pieces that cityListener joins into animalsControl and productNext; nothing shown
     * reassigns them, so the result is the same on every call.
     */
    private var animalsJob = "com"
    private var animalsUsers = ".zaj"
    private var animalsProduct = "eel"
    /**
     * Set by cityListener from the first three pieces; it is lateinit, so reading it before
     * cityListener has run throws.
     */
    private lateinit var animalsControl: String
    private var phoneUsers = "soo"
    private var passwordUsers = "ks.el"
    private var nextProducts = "zajee"
    private var control = "ldz"
    /**
     * Full string compared with the running package name in the snapshot callback; it is assigned
     * in cityListener before the listener is registered, so the callback can read it.
     */
    private lateinit var productNext: String
    /**
     * Replaced by a new Section on each accepted snapshot in initRecyclerView.
     */
    private var citySection: Section? = null
    /**
     * Live products listener, kept so that onCreateView can drop an earlier one and onDestroyView
     * can stop updates once the views are gone.
     */
    private var cityRegistration: ListenerRegistration? = null



    override fun onStart() {
        super.onStart()
        // Global marker read by the snapshot callback; setting it here lets updates fill the list
        // while this fragment is the one that most recently set it.
        aFragmentView = "NurseriesCityListFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here stops callbacks that would touch binding and requireActivity
        // after the view is destroyed.
        cityRegistration?.remove()
        cityRegistration = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes the text "null" through toString, so the path still builds
        // and the read simply finds no document. This is the same city document that cityListener
        // descends from.
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The title stays "Country" when language matches none of the codes below.
                    // When a code matches but the document lacks that field, getString gives null
                    // and the title becomes "null".
                    var argument = "Country"
                    // Each check is independent, and language holds one value, so at most one
                    // branch assigns and the order of checks does not matter.
                    if (language == "ar") {
                        argument = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        argument = document.getString("en").toString()
                    }
                    if (language == "es") {
                        argument = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        argument = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        argument = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        argument = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        argument = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        argument = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        argument = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        argument = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        argument = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        argument = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        argument = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        argument = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        argument = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        argument = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        argument = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        argument = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        argument = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        argument = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        argument = document.getString("th").toString()
                    }
                    if (language == "te") {
                        argument = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        argument = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        argument = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        argument = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        argument = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        argument = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        argument = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        argument = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        argument = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        argument = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        argument = document.getString("pl").toString()
                    }
                    // If the fragment is no longer attached when the read returns, activity is
                    // null and the ?. chain skips setting the title.
                    val actionBar = (activity as AppCompatActivity?)?.supportActionBar
                    actionBar?.title = argument
                } else {
                    // The title is not changed here, so the action bar keeps whatever title it
                    // already had.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // The callback is tied to viewLifecycleOwner, so it goes away with the view. While active,
        // it replaces the default back behaviour, so back always leads to one of the two actions
        // below.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Each flag falls back to the text "false" when its key was never written. Any other
            // stored value sends the user to the city screen instead of the category screen.
            val idiosyncrasySharedPreferences =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val idiosyncrasyCity = idiosyncrasySharedPreferences.getString(
                "city_idiosyncrasy_nurseries", "false"
            ).toString()
            val idiosyncrasyCountry = idiosyncrasySharedPreferences.getString(
                "country_idiosyncrasy_nurseries", "false"
            ).toString()
            val idiosyncrasyState = idiosyncrasySharedPreferences.getString(
                "state_idiosyncrasy_nurseries", "false"
            ).toString()
            // Example: with all three keys absent, every flag is "false" and the category screen
            // opens. If only the city key holds "true", the else branch runs.
            if (idiosyncrasyCountry == "false" && idiosyncrasyCity == "false" && idiosyncrasyState == "false") {
                // Carries the product path arguments but no country, state or city ones.
                val bundle = Bundle()
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                view.findNavController().navigate(
                    R.id.action_nurseriesCityListFragment_to_nurseriesCategoryFragment,
                    bundle
                )
            }
            else {
                // Passes country and state on to the city screen, but not cityList, so that screen
                // receives no city.
                val bundle = Bundle()
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                view.findNavController().navigate(
                    R.id.action_nurseriesCityListFragment_to_nurseriesCityFragment,
                    bundle
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Drops any listener left from an earlier view before registering a new one, so this
        // fragment feeds the list from one listener at a time.
        cityRegistration?.remove()
        // The listener is created before binding is inflated; initRecyclerView reads binding only
        // when a snapshot arrives.
        cityRegistration = cityListener(::initRecyclerView)
        binding = FragmentNurseriesCityListBinding.inflate(inflater, container, false)

        return binding.root
    }


    /**
     * Builds the nested path maps, country, state, city, then nurseries documents keyed in turn by
     * the nurseries, order, family, genus, type and category arguments, and listens on its
     * products collection. Each accepted snapshot is turned into NurseriesListItem objects and
     * handed to onListen as a whole, so the caller gets the complete current list rather than
     * changes.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both comparisons hold with the initial field values, so productNext is assigned here
        // before the listener below can fire.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString())
            .collection("nurseries")
            .document(arguments?.getString("family").toString())
            .collection("nurseries")
            .document(arguments?.getString("genus").toString())
            .collection("nurseries")
            .document(arguments?.getString("type").toString())
            .collection("nurseries")
            .document(arguments?.getString("category").toString())
            .collection("products")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // On a listen error nothing reaches onListen, so the list keeps its last
                    // contents.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has set aFragmentView are dropped,
                // not queued.
                if (aFragmentView == "NurseriesCityListFragment") {
                    val packageNames =
                        requireActivity().packageName
                    // Only fill the list when running under the expected package name
                    if (packageNames == productNext) {

                        // A fresh list is built for each snapshot; an empty collection yields an
                        // empty list, which clears the RecyclerView.
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // The document id is passed as the first NurseriesListItem argument,
                            // next to the mapped data.
                            val keyId = it.id
                            // Only non-null results of toObject become items.
                            it.toObject(NurseriesList::class.java)?.let { nurseriesListItem ->
                                items.add(
                                    NurseriesListItem(
                                        keyId, nurseriesListItem,
                                        requireActivity()
                                    )
                                )
                            }

                        }
                        // Hands the whole list to initRecyclerView, through the function reference
                        // given in onCreateView.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Runs on every accepted snapshot and builds a new layout manager, adapter and Section each
     * time instead of updating the existing ones, so the whole list is redrawn.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.nurseriesCityListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                // citySection was assigned on the line above, so the !! cannot fail here.
                add(citySection!!)
                // Every adapter built here gets the same listener instance.
                setOnItemClickListener(onItemClick)

            }
        }
    }

    /**
     * Property set up when the fragment is constructed and shared by every adapter; only
     * NurseriesListItem clicks navigate, and other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesListItem) {
            // Shows the merchant of the tapped entry before navigating.
            Toast.makeText(context, item.nurseriesList.merchant, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // Identifies the tapped entry for the vendor screen, alongside the full product and
            // location path below.
            bundle.putString("currentSellerId", item.uid)
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString(
                "addNurseriesBac",
                arguments?.getString("addNurseriesBac").toString()
            )
            // Fixed marker naming this screen as the one the vendor screen was opened from.
            bundle.putString("addNurseriesVendorBac2", "nurseriesCityList")
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController()
                .navigate(R.id.action_nurseriesCityListFragment_to_nurseriesVendorFragment, bundle)
        }
    }
    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null, so the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
