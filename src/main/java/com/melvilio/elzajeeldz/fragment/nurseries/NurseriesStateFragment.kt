/*
 * Shows the states of one country as a clickable list, read live from the Firestore documents
 * under maps/<countryList>/state, and sends the user on to deeper screens. onCreateView attaches
 * the snapshot listener: stateListener turns each snapshot into items and hands them to
 * initRecyclerView, which rebuilds the adapter, and onDestroyView detaches the listener.
 * onViewCreated reads the parent country document once to set the action bar title in the current
 * language, and wires the location button and the back handler. Tapping a state opens a dialog
 * whose buttons go to the city, state list or vendor screens, passing on the incoming arguments
 * plus the chosen state's id. The shared globals language, aFragmentView, mCountry, mState and
 * mCity decide which names are shown and which paths are open.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class NurseriesStateFragment : Fragment() {

    /**
     * Assigned in onCreateView and then used by onStart, the button handlers and the snapshot
     * callbacks; reading it before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNurseriesStateBinding
    /**
     * Holds the Section of the most recently built adapter; each snapshot replaces it.
     */
    private var stateSection: Section? = null

    /**
     * Handle for the live Firestore listener, kept so onDestroyView can remove it; null when no
     * listener is attached.
     */
    private var stateRegistration: ListenerRegistration? = null

    val db: FirebaseFirestore = Firebase.firestore

    /**
     * Built once, on first use by initRecyclerView, and shared by every adapter it creates. Only
     * MapsStateItem clicks do anything; clicks on any other item type are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {

                // Picks the state's display name for the current language code. The checks are
                // separate ifs, not else-ifs, so a code with no matching branch leaves the dialog
                // title empty.
                var mapsState = ""
                if (language == "ar") {
                    mapsState = item.mapsState.ar
                }
                if (language == "en") {
                    mapsState = item.mapsState.en
                }
                if (language == "es") {
                    mapsState = item.mapsState.es
                }
                if (language == "fr") {
                    mapsState = item.mapsState.fr
                }
                if (language == "pt") {
                    mapsState = item.mapsState.pt
                }
                if (language == "zh") {
                    mapsState = item.mapsState.zh
                }
                if (language == "hi") {
                    mapsState = item.mapsState.hi
                }
                if (language == "fa") {
                    mapsState = item.mapsState.fa
                }
                if (language == "de") {
                    mapsState = item.mapsState.de
                }
                if (language == "ps") {
                    mapsState = item.mapsState.ps
                }
                if (language == "tr") {
                    mapsState = item.mapsState.tr
                }
                if (language == "bn") {
                    mapsState = item.mapsState.bn
                }
                if (language == "ru") {
                    mapsState = item.mapsState.ru
                }
                if (language == "ja") {
                    mapsState = item.mapsState.ja
                }
                if (language == "jv") {
                    mapsState = item.mapsState.jv
                }
                if (language == "ms") {
                    mapsState = item.mapsState.ms
                }
                if (language == "pa") {
                    mapsState = item.mapsState.pa
                }
                if (language == "vi") {
                    mapsState = item.mapsState.vi
                }
                if (language == "it") {
                    mapsState = item.mapsState.it
                }
                if (language == "ur") {
                    mapsState = item.mapsState.ur
                }
                // The code "in" reads the property ind, not a property named in.
                if (language == "in") {
                    mapsState = item.mapsState.ind
                }
                if (language == "am") {
                    mapsState = item.mapsState.am
                }
                if (language == "sw") {
                    mapsState = item.mapsState.sw
                }
                if (language == "ko") {
                    mapsState = item.mapsState.ko
                }
                if (language == "uk") {
                    mapsState = item.mapsState.uk
                }
                if (language == "sq") {
                    mapsState = item.mapsState.sq
                }
                if (language == "pl") {
                    mapsState = item.mapsState.pl
                }
                if (language == "el") {
                    mapsState = item.mapsState.el
                }
                if (language == "th") {
                    mapsState = item.mapsState.th
                }
                if (language == "ta") {
                    mapsState = item.mapsState.ta
                }
                if (language == "te") {
                    mapsState = item.mapsState.te
                }
                if (language == "mr") {
                    mapsState = item.mapsState.mr
                }

                // The dialog layout is inflated with no parent, and its four buttons and image are
                // looked up in that inflated view.
                val view1 = LayoutInflater.from(context).inflate(R.layout.dialog_box_nurseries_state, null)
                val nextButton: Button = view1.findViewById(R.id.buttonNurseriesStateProducts)
                val nurseriesButton: Button = view1.findViewById(R.id.buttonNurseriesStateCity)
                val dialogCancel: Button = view1.findViewById(R.id.buttonNurseriesStateCancel)
                val vendorButton: Button = view1.findViewById(R.id.buttonNurseriesStateVendor)
                val imageViewORDialog: ImageView = view1.findViewById(R.id.imageNurseriesStateVendorDialog)

                // show() returns the AlertDialog now on screen, so builder is the live dialog that
                // each button below dismisses after it acts.
                val builder = AlertDialog.Builder(context).setView(view1)
                    .setTitle(mapsState).show()

                // An empty image URL skips Glide and sets the placeholder drawable directly;
                // otherwise Glide shows the same placeholder until the remote image loads.
                if (item.mapsState.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.mapsState.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageViewORDialog)
                } else {
                    imageViewORDialog.setImageResource(R.drawable.image_ss)
                }

                // Passes on the incoming filter arguments unchanged, sets stateList to the tapped
                // document's id, and opens the city screen. A missing argument is passed on as the
                // text "null", because toString on a null String? returns that text.
                nurseriesButton.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    bundle.putString("order", arguments?.getString("order").toString())
                    bundle.putString("family", arguments?.getString("family").toString())
                    bundle.putString("genus", arguments?.getString("genus").toString())
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                    bundle.putString("category", arguments?.getString("category").toString())
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController().navigate(R.id.action_nurseriesStateFragment_to_nurseriesCityFragment, bundle)
                    builder.dismiss()
                }

                // Builds the same bundle as the city button but first shows a toast with the state
                // name, then opens the state list screen.
                nextButton.setOnClickListener {
                    Toast.makeText(context, mapsState, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    bundle.putString("order", arguments?.getString("order").toString())
                    bundle.putString("family", arguments?.getString("family").toString())
                    bundle.putString("genus", arguments?.getString("genus").toString())
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("category", arguments?.getString("category").toString())
                    bundle.putString("stateList", item.uid)
                    bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController().navigate(R.id.action_nurseriesStateFragment_to_nurseriesStateListFragment, bundle)
                    builder.dismiss()
                }

                // Builds the same bundle and toast as the button above, but opens the vendor
                // screen for the tapped state.
                vendorButton.setOnClickListener {
                    Toast.makeText(context, mapsState, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    bundle.putString("order", arguments?.getString("order").toString())
                    bundle.putString("family", arguments?.getString("family").toString())
                    bundle.putString("genus", arguments?.getString("genus").toString())
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("category", arguments?.getString("category").toString())
                    bundle.putString("stateList", item.uid)
                    bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController().navigate(R.id.action_nurseriesStateFragment_to_nurseriesStateVendorFragment, bundle)
                    builder.dismiss()
                }

                // Only closes the dialog; nothing is navigated.
                dialogCancel.setOnClickListener {
                    builder.dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current one. stateListener checks this value before it fills
        // the list, so snapshots only reach the list after this runs.
        aFragmentView = "NurseriesStateFragment"
        // The location button is hidden by default and shown only when the viewed country equals
        // mCountry. A missing countryList argument becomes the text "null", which matches only if
        // mCountry also holds "null".
        binding.fabLocationStateNurseries.visibility = View.INVISIBLE
        val countryList = arguments?.getString("countryList").toString()
        if (mCountry == countryList) {
            binding.fabLocationStateNurseries.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetches the country document once, not as a live listener, only to title the action bar.
        // Its id is the countryList argument, the same document whose state subcollection
        // stateListener watches.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays the title when the language code matches no branch. A
                    // matching code whose field is absent gives the title "null", because
                    // getString returns null and toString turns it into that text.
                    var country = "Country"
                    if (language == "ar") {
                        country = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        country = document.getString("en").toString()
                    }
                    if (language == "es") {
                        country = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        country = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        country = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        country = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        country = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        country = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        country = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        country = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        country = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        country = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        country = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        country = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        country = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        country = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        country = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        country = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        country = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        country = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        country = document.getString("th").toString()
                    }
                    if (language == "te") {
                        country = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        country = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        country = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        country = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        country = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        country = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        country = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        country = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        country = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        country = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        country = document.getString("pl").toString()
                    }

                    // When the fragment is no longer attached, activity is null, so the safe cast
                    // and the null check skip the title update.
                    val actionBar = (activity as AppCompatActivity?)?.supportActionBar

                    if (actionBar != null) {
                        actionBar.title = country
                    }
                } else {
                    // A document that does not exist is only logged, and the action bar keeps its
                    // previous title.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        binding.fabLocationStateNurseries.setOnClickListener {
            // Compares mCity with the literal text "null", not with a Kotlin null. In that case
            // the user sees an alert asking them to check their address, and nothing navigates.
            if (mCity == "null") {
                val dialog = AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert").setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ -> }
                    .show()
            } else {
                // Otherwise jumps straight to the city list for the user's own location, taking
                // the country and state from mCountry and mState rather than from this screen's
                // arguments or a tapped item.
                val bundle = Bundle()
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                view.findNavController().navigate(R.id.action_nurseriesStateFragment_to_nurseriesCityFragment, bundle)
            }
        }

        // Replaces the back action while the view exists; because the callback is tied to
        // viewLifecycleOwner, it goes away with the view. Three flags are read from the
        // "idiosyncrasy" preferences, and any absent key defaults to "false".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val city = sharedPreferences.getString("city_idiosyncrasy_nurseries", "false").toString()
            val country = sharedPreferences.getString("country_idiosyncrasy_nurseries", "false").toString()
            val state = sharedPreferences.getString("state_idiosyncrasy_nurseries", "false").toString()
            // Back goes to the category screen only when the country flag is "false" and both the
            // city and state flags are "true". For example, country "false", city "true" and state
            // "false" falls through to the country screen, which also receives countryList.
            if (country == "false" && city == "true" && state == "true") {
                val bundle = Bundle()
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                view.findNavController().navigate(R.id.action_nurseriesStateFragment_to_nurseriesCategoryFragment, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                view.findNavController().navigate(R.id.action_nurseriesStateFragment_to_nurseriesCountryFragment, bundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is attached before binding is inflated, and initRecyclerView uses binding.
        // This order works only because Firestore delivers the first snapshot asynchronously,
        // after onCreateView has returned and binding is assigned.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentNurseriesStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching initRecyclerView once the view
        // and binding are gone; the next call to onCreateView attaches a new listener.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Attaches a live listener to the state subcollection of the country document. Each time that
     * collection changes, it calls onListen with one MapsStateItem per document. It returns the
     * registration, which the caller must remove.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The package name expected by the check further down is built here by joining these
        // literal fragments into productNext.
        val animalsJob = "com"
        val animalsUsers = ".zaj"
        val animalsProduct = "eel"
        val animalsControl = animalsJob + animalsUsers + animalsProduct
        val phoneUsers = "soo"
        val passwordUsers = "ks.el"
        val nextProducts = "zajee"
        val control = "ldz"
        var productNext = ""

        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The country document id comes from the countryList argument; if that argument is
        // missing, it is the text "null".
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").addSnapshotListener { firebaseFirestore, firebaseFirestoreException ->

                if (firebaseFirestoreException != null) {
                    // Query errors are logged. The list keeps whatever it last showed, or stays
                    // empty if no snapshot ever succeeded.
                    Log.w("NurseriesStateFragment", "Listen failed.", firebaseFirestoreException)
                    return@addSnapshotListener
                }

                // Snapshots are dropped unless aFragmentView still names this fragment, which
                // onStart sets. If another screen changes that value, updates stop reaching the
                // list until it is set back.
                if (aFragmentView == "NurseriesStateFragment") {
                    val packageName = requireActivity().packageName
                    // Only fill the list when running under the expected package name
                    if (packageName == productNext) {
                        // Documents that toObject cannot map to MapsState are skipped. Each item
                        // is keyed by its document id, which becomes stateList when the item is
                        // tapped. An empty collection gives an empty list, which clears the rows
                        // shown.
                        val items = mutableListOf<Item>()
                        (firebaseFirestore ?: return@addSnapshotListener).documents.forEach { documentSnapshot ->
                            documentSnapshot.toObject(MapsState::class.java)?.let {
                                items.add(MapsStateItem(documentSnapshot.id, it, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Every call builds a new layout manager, adapter and Section from the list, so each snapshot
     * replaces the whole list rather than updating it row by row. stateSection keeps the newest
     * section.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.stateNurseriesRecyclerView.layoutManager = LinearLayoutManager(activity)
        val group = GroupAdapter<GroupieViewHolder>()
        stateSection = Section(item)
        group.add(stateSection!!)
        group.setOnItemClickListener(onItemClick)
        binding.stateNurseriesRecyclerView.adapter = group
    }

    /**
     * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport; with no
     * active network the capabilities are null, so it returns false. Call it only while the
     * fragment is attached: with a null context, the cast to a non-null ConnectivityManager
     * throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
