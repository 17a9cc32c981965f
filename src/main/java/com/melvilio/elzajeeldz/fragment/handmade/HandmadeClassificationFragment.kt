/*
 * Shows the classifications stored under one handmade category and routes a tap on one of them to
 * the next list screen. onCreateView starts a live Firestore listener on the
 * "handmade/<id>/handmade" subcollection, where <id> is the "handmade" fragment argument. Each
 * snapshot is turned into HandmadeClassificationItem rows, and initRecyclerView puts them into a
 * fresh Groupie adapter. onViewCreated makes a one-off read of the parent document to set the
 * action bar title in the current language. onStart loads three stored flags, and the click
 * handler uses them to pick which destination receives the city, state and country lists.
 * onDestroyView detaches the listener.
 */
package com.melvilio.elzajeeldz.fragment.handmade

import android.content.ContentValues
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
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeClassificationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.handmade.HandmadeClassification
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeClassificationItem

/**
 * These fragments are joined in marketplaceListener in a fixed order to build the name that the
 * snapshot listener compares with the running package name; if any fragment changes, the
 * comparison fails and the list stays empty.
 */
private const val ANIMALS_JOB = "com"
private const val ANIMALS_USERS = ".zaj"
private const val ANIMALS_PRODUCT = "eel"
private const val PHONE_USERS = "soo"
private const val PASSWORD_USERS = "ks.el"
private const val NEXT_PRODUCTS = "zajee"
private const val CONTROL = "ldz"

class HandmadeClassificationFragment: Fragment() {
    /**
     * Both fields reach the default Firestore instance; db serves the one-off title read in
     * onViewCreated, and firestoreInstantiate, created on first use, serves the live subcollection
     * listener.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * The three flags hold the literal strings read in onStart, and onItemClick compares them as
     * strings; only the exact values "true" and "false" lead to a navigation branch.
     */
    private var cityIdiosyncrasyHandmadeVal = "false"
    private var countryIdiosyncrasyHandmadeVal = "false"
    private var stateIdiosyncrasyHandmadeVal = "false"

    /**
     * Replaced with a new Section each time a snapshot rebuilds the adapter, so it always refers
     * to the list shown most recently.
     */
    private lateinit var associationsSection: Section
    /**
     * Assigned in marketplaceListener before the listener is registered, so it is set before any
     * snapshot callback reads productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var binding: FragmentHandmadeClassificationBinding
    private lateinit var productNext: String
    /**
     * Kept so onDestroyView can detach the listener; null means no listener is attached.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this shared marker and builds items only while it still
        // names this fragment, so a screen that overwrites it stops the updates here.
        aFragmentView = "HandmadeClassificationFragment"
        // The flags live in a private preferences file and are re-read on every onStart, so a
        // change made on another screen takes effect when the user returns.
        val sharedPref =
            requireActivity().getSharedPreferences(
                "idiosyncrasy",
                Context.MODE_PRIVATE
            )
        val defaultValue = "false"
        val valueInString01 = sharedPref.getString("city_idiosyncrasy_handmade", defaultValue)
        // The string template turns a null result into the text "null", which matches none of the
        // comparisons in onItemClick.
        cityIdiosyncrasyHandmadeVal = "$valueInString01"

        val valueInString02 = sharedPref.getString("country_idiosyncrasy_handmade", defaultValue)
        countryIdiosyncrasyHandmadeVal = "$valueInString02"

        val valueInString03 = sharedPref.getString("state_idiosyncrasy_handmade", defaultValue)
        stateIdiosyncrasyHandmadeVal = "$valueInString03"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "handmade" argument is missing, the template produces the document id "null", so
        // the read finds no such document.
        val docRef = db.collection("handmade")
            .document("${arguments?.getString("handmade")}")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Kept as the title when language matches none of the codes below.
                    var languageTitle = "Country"
                    if (language == "ar") {
                        languageTitle = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        languageTitle = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        languageTitle = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        languageTitle = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        languageTitle = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        languageTitle = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        languageTitle = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        languageTitle = "${document.getString("fa")}"
                    }
                    if (language == "it") {
                        languageTitle = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        languageTitle = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        languageTitle = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        languageTitle = "${document.getString("pa")}"
                    }
                    if (language == "bn") {
                        languageTitle = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        languageTitle = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        languageTitle = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        languageTitle = "${document.getString("tr")}"
                    }
                    if (language == "de") {
                        languageTitle = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        languageTitle = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        languageTitle = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        languageTitle = "${document.getString("ms")}"
                    }
                    if (language == "th") {
                        languageTitle = "${document.getString("th")}"
                    }
                    if (language == "te") {
                        languageTitle = "${document.getString("te")}"
                    }
                    if (language == "ta") {
                        languageTitle = "${document.getString("ta")}"
                    }
                    if (language == "mr") {
                        languageTitle = "${document.getString("mr")}"
                    }
                    if (language == "in") {
                        languageTitle = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        languageTitle = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        languageTitle = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        languageTitle = "${document.getString("sw")}"
                    }
                    if (language == "ko") {
                        languageTitle = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        languageTitle = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        languageTitle = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        languageTitle = "${document.getString("pl")}"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = languageTitle
                } else {
                    // Only logged; the action bar keeps its previous title.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The callback is tied to the view lifecycle and added disabled (second argument false),
        // so its navigation runs only once something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) {
            view.findNavController().navigate(R.id.action_handmadeClassificationFragment_to_handmadeFragment)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned, which relies on the first
        // snapshot arriving asynchronously after this method returns, since initRecyclerView
        // dereferences binding.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentHandmadeClassificationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching initRecyclerView once the view
        // and its binding are gone; clearing the field makes a repeated call do nothing.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Listener for the handmade classifications stored in Firestore
     */
    private fun marketplaceListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // Expected package name, assembled in pieces; items are only shown when it matches
        animalsControl = ANIMALS_JOB + ANIMALS_USERS + ANIMALS_PRODUCT
        // Both tests compare a constant with its own literal value, so productNext is assigned
        // every time this method runs.
        if (PHONE_USERS == "soo") {
            if (NEXT_PRODUCTS == "zajee") {
                // The pieces join as ANIMALS_JOB + ANIMALS_USERS + ANIMALS_PRODUCT + PHONE_USERS +
                // PASSWORD_USERS + NEXT_PRODUCTS + CONTROL, which gives
                // "com.melvilio.elzajeeldz", the same as this file's package.
                productNext = "$animalsControl$PHONE_USERS$PASSWORD_USERS$NEXT_PRODUCTS$CONTROL"
            }
        }
        // The path is the "handmade" collection, then the category document named by the argument,
        // then its own "handmade" subcollection of classifications.
        return firestoreInstantiate
            .collection("handmade")
            .document("${arguments?.getString("handmade")}")
            .collection("handmade")
            .addSnapshotListener { Documents, e ->
                if (e != null) return@addSnapshotListener
                // isAdded is checked before requireActivity, which would throw if the fragment
                // were detached when a late snapshot arrived.
                if (aFragmentView == "HandmadeClassificationFragment" && isAdded) {
                    // Items are built only when the running package name equals productNext;
                    // otherwise onListen is never called and the RecyclerView stays without an
                    // adapter.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot produces no call to onListen.
                        Documents?.let {
                            it.documents.forEach { document ->
                                val id = document.id
                                val Handmade_Classification =
                                    document.toObject<HandmadeClassification>()
                                // Documents that toObject cannot map are skipped, so the list can
                                // be shorter than the snapshot.
                                if (Handmade_Classification != null) {
                                    items.add(
                                        HandmadeClassificationItem(
                                            id,
                                            Handmade_Classification,
                                            requireActivity()
                                        )
                                    )
                                }
                            }
                            // Called with the full list on every snapshot, including an empty one,
                            // which clears the screen when the subcollection becomes empty.
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Sets up the RecyclerView with the handmade classification items
     */
    private fun initRecyclerView(item: List<Item>) {
        // Each call installs a new layout manager, adapter and Section rather than updating the
        // old ones, so every snapshot replaces the whole list.
        binding.handmadeClassificationRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                associationsSection = Section(item)
                add(associationsSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }


    /** OnClick event for Recycler View on any item view */
    private val onItemClick by lazy {
        // Created on first access, which is the first initRecyclerView call, and reused by every
        // adapter after that.
        OnItemClickListener { item, view ->
            if (item is HandmadeClassificationItem) {
                // Stays empty when language matches none of the codes below, so the toast then
                // shows no text.
                var languageTitle = ""
                if (language == "ar") {
                    languageTitle = "${item.handmadeClassification.ar}"
                }
                if (language == "en") {
                    languageTitle = "${item.handmadeClassification.en}"
                }
                if (language == "es") {
                    languageTitle = "${item.handmadeClassification.es}"
                }
                if (language == "fr") {
                    languageTitle = "${item.handmadeClassification.fr}"
                }
                if (language == "pt") {
                    languageTitle = "${item.handmadeClassification.pt}"
                }
                if (language == "zh") {
                    languageTitle = "${item.handmadeClassification.zh}"
                }
                if (language == "hi") {
                    languageTitle = "${item.handmadeClassification.hi}"
                }
                if (language == "fa") {
                    languageTitle = "${item.handmadeClassification.fa}"
                }
                if (language == "it") {
                    languageTitle = "${item.handmadeClassification.it}"
                }
                if (language == "vi") {
                    languageTitle = "${item.handmadeClassification.vi}"
                }
                if (language == "jv") {
                    languageTitle = "${item.handmadeClassification.jv}"
                }
                if (language == "pa") {
                    languageTitle = "${item.handmadeClassification.pa}"
                }
                if (language == "bn") {
                    languageTitle = "${item.handmadeClassification.bn}"
                }
                if (language == "ru") {
                    languageTitle = "${item.handmadeClassification.ru}"
                }
                if (language == "ja") {
                    languageTitle = "${item.handmadeClassification.ja}"
                }
                if (language == "tr") {
                    languageTitle = "${item.handmadeClassification.tr}"
                }
                if (language == "de") {
                    languageTitle = "${item.handmadeClassification.de}"
                }
                if (language == "ps") {
                    languageTitle = "${item.handmadeClassification.ps}"
                }
                if (language == "ur") {
                    languageTitle = "${item.handmadeClassification.ur}"
                }
                if (language == "ms") {
                    languageTitle = "${item.handmadeClassification.ms}"
                }
                if (language == "th") {
                    languageTitle = "${item.handmadeClassification.th}"
                }
                if (language == "te") {
                    languageTitle = "${item.handmadeClassification.te}"
                }
                if (language == "ta") {
                    languageTitle = "${item.handmadeClassification.ta}"
                }
                if (language == "mr") {
                    languageTitle = "${item.handmadeClassification.mr}"
                }
                // The "in" code reads the property ind, not a property named after the code
                // itself.
                if (language == "in") {
                    languageTitle = "${item.handmadeClassification.ind}"
                }
                if (language == "uk") {
                    languageTitle = "${item.handmadeClassification.uk}"
                }
                if (language == "am") {
                    languageTitle = "${item.handmadeClassification.am}"
                }
                if (language == "sw") {
                    languageTitle = "${item.handmadeClassification.sw}"
                }
                if (language == "ko") {
                    languageTitle = "${item.handmadeClassification.ko}"
                }
                if (language == "el") {
                    languageTitle = "${item.handmadeClassification.el}"
                }
                if (language == "sq") {
                    languageTitle = "${item.handmadeClassification.sq}"
                }
                if (language == "pl") {
                    languageTitle = "${item.handmadeClassification.pl}"
                }
                // The toast shows only the localized name; navigation below depends solely on the
                // three flags.
                Toast.makeText(context, languageTitle, Toast.LENGTH_SHORT).show()
                // The flag checks are separate ifs but their conditions exclude one another, so at
                // most one navigation runs. Each true flag drops one list from the bundle and
                // moves the target one step: all false goes to the city list, city goes to the
                // city screen, city and state go to the state screen, and all three go to the
                // country screen. Any other mix, such as city "true", state "false", country
                // "true", matches no branch and only shows the toast.
                if (cityIdiosyncrasyHandmadeVal == "false" && stateIdiosyncrasyHandmadeVal == "false" && countryIdiosyncrasyHandmadeVal == "false") {
                    val bundle = Bundle()
                    bundle.putString(
                        "cityList",
                        mCity
                    )
                    bundle.putString(
                        "stateList",
                        mState
                    )
                    bundle.putString(
                        "countryList",
                        mCountry
                    )
                    // The category id is passed on so the next screen can reach the same Firestore
                    // subtree; a missing argument is sent on as "null".
                    bundle.putString("handmade", "${arguments?.getString("handmade")}")
                    // The tapped item's uid identifies the chosen classification on the next
                    // screen.
                    bundle.putString("classification", item.uid)

                    view.findNavController()
                        .navigate(R.id.action_handmadeClassificationFragment_to_handmadeCityListFragment, bundle)
                }
                // With the city flag set, no city list is sent, only the state and country lists.
                if (cityIdiosyncrasyHandmadeVal == "true" && stateIdiosyncrasyHandmadeVal == "false" && countryIdiosyncrasyHandmadeVal == "false") {
                    val bundle = Bundle()
                    bundle.putString(
                        "stateList",
                        mState
                    )
                    bundle.putString(
                        "countryList",
                        mCountry
                    )
                    bundle.putString("handmade", "${arguments?.getString("handmade")}")
                    bundle.putString("classification", item.uid)

                    view.findNavController()
                        .navigate(R.id.action_handmadeClassificationFragment_to_handmadeCityFragment, bundle)
                }
                // With city and state set, only the country list is sent.
                if (cityIdiosyncrasyHandmadeVal == "true" && stateIdiosyncrasyHandmadeVal == "true" && countryIdiosyncrasyHandmadeVal == "false") {
                    val bundle = Bundle()
                    bundle.putString(
                        "countryList",
                        mCountry
                    )
                    bundle.putString("handmade", "${arguments?.getString("handmade")}")
                    bundle.putString("classification", item.uid)

                    view.findNavController()
                        .navigate(R.id.action_handmadeClassificationFragment_to_handmadeStateFragment, bundle)
                }
                // With all three flags set, only the category and classification ids are sent.
                if (cityIdiosyncrasyHandmadeVal == "true" && stateIdiosyncrasyHandmadeVal == "true" && countryIdiosyncrasyHandmadeVal == "true") {
                    val bundle = Bundle()
                    bundle.putString("handmade", "${arguments?.getString("handmade")}")
                    bundle.putString("classification", item.uid)
                    view.findNavController()
                        .navigate(R.id.action_handmadeClassificationFragment_to_handmadeCountryFragment, bundle)
                }
            }
        }
    }

    /** onLongClick event for Recycler View on any item view */
    private val onItemLongClick =
        OnItemLongClickListener { item, view ->
            if (item is HandmadeClassificationItem) {

                // Uses the same language-to-field lookup as the click handler and stays empty when
                // no code matches.
                var languageTitle = ""
                if (language == "ar") {
                    languageTitle = "${item.handmadeClassification.ar}"
                }
                if (language == "en") {
                    languageTitle = "${item.handmadeClassification.en}"
                }
                if (language == "es") {
                    languageTitle = "${item.handmadeClassification.es}"
                }
                if (language == "fr") {
                    languageTitle = "${item.handmadeClassification.fr}"
                }
                if (language == "pt") {
                    languageTitle = "${item.handmadeClassification.pt}"
                }
                if (language == "zh") {
                    languageTitle = "${item.handmadeClassification.zh}"
                }
                if (language == "hi") {
                    languageTitle = "${item.handmadeClassification.hi}"
                }
                if (language == "fa") {
                    languageTitle = "${item.handmadeClassification.fa}"
                }
                if (language == "it") {
                    languageTitle = "${item.handmadeClassification.it}"
                }
                if (language == "vi") {
                    languageTitle = "${item.handmadeClassification.vi}"
                }
                if (language == "jv") {
                    languageTitle = "${item.handmadeClassification.jv}"
                }
                if (language == "pa") {
                    languageTitle = "${item.handmadeClassification.pa}"
                }
                if (language == "bn") {
                    languageTitle = "${item.handmadeClassification.bn}"
                }
                if (language == "ru") {
                    languageTitle = "${item.handmadeClassification.ru}"
                }
                if (language == "ja") {
                    languageTitle = "${item.handmadeClassification.ja}"
                }
                if (language == "tr") {
                    languageTitle = "${item.handmadeClassification.tr}"
                }
                if (language == "de") {
                    languageTitle = "${item.handmadeClassification.de}"
                }
                if (language == "ps") {
                    languageTitle = "${item.handmadeClassification.ps}"
                }
                if (language == "ur") {
                    languageTitle = "${item.handmadeClassification.ur}"
                }
                if (language == "ur") {
                    languageTitle = "${item.handmadeClassification.ur}"
                }
                if (language == "ms") {
                    languageTitle = "${item.handmadeClassification.ms}"
                }
                if (language == "in") {
                    languageTitle = "${item.handmadeClassification.ind}"
                }
                if (language == "am") {
                    languageTitle = "${item.handmadeClassification.am}"
                }
                if (language == "sw") {
                    languageTitle = "${item.handmadeClassification.sw}"
                }
                if (language == "ko") {
                    languageTitle = "${item.handmadeClassification.ko}"
                }
                if (language == "uk") {
                    languageTitle = "${item.handmadeClassification.uk}"
                }
                if (language == "sq") {
                    languageTitle = "${item.handmadeClassification.sq}"
                }
                if (language == "pl") {
                    languageTitle = "${item.handmadeClassification.pl}"
                }
                if (language == "el") {
                    languageTitle = "${item.handmadeClassification.el}"
                }
                if (language == "th") {
                    languageTitle = "${item.handmadeClassification.th}"
                }
                if (language == "ta") {
                    languageTitle = "${item.handmadeClassification.ta}"
                }
                if (language == "te") {
                    languageTitle = "${item.handmadeClassification.te}"
                }
                if (language == "mr") {
                    languageTitle = "${item.handmadeClassification.mr}"
                }
                // The long toast adds the R.string.clicked text after the localized name.
                Toast.makeText(
                    context,
                     "$languageTitle ${getString(R.string.clicked)}",
                    Toast.LENGTH_LONG
                ).show()
                // Unlike a normal tap, this path ignores the three flags and always sends all
                // three lists to the city list screen.
                val bundle = Bundle()
                bundle.putString(
                    "cityList",
                    mCity
                )
                bundle.putString(
                    "stateList",
                    mState
                )
                bundle.putString(
                    "countryList",
                    mCountry
                )
                bundle.putString("handmade", "${arguments?.getString("handmade")}")
                bundle.putString("classification", item.uid)
                view.findNavController()
                    .navigate(R.id.action_handmadeClassificationFragment_to_handmadeCityListFragment, bundle)
                // Returning true consumes the long press, so the normal click handler does not
                // also run for it.
                return@OnItemLongClickListener true
            }
            // Returning false for any other item type leaves the long press unhandled.
            false
        }

    /**
     * Verifies network connectivity
     * @return true if connected over Wi-Fi, cellular data or Ethernet, false otherwise
     */
    fun isNetworkAvailable(): Boolean {
        // Must be called while the fragment is attached; with no context the cast of null to the
        // non-null ConnectivityManager type throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, getNetworkCapabilities returns null, and the method
        // then returns false.
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Only Wi-Fi, cellular and Ethernet transports count; for example, a network that reports
        // only a Bluetooth or VPN transport yields false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
