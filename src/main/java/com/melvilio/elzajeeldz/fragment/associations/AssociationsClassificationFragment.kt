/*
 * Shows the classification subcollection of one association document as a list and routes a tapped
 * entry to a deeper screen. The association's id comes from the "associations" fragment argument;
 * a one-off read of that document sets the action bar title, and a live snapshot listener on its
 * "associations" subcollection rebuilds the RecyclerView on every change. onStart loads three
 * string flags from the "idiosyncrasy" preferences, and the tap handler uses them to choose the
 * next screen. A long press always opens the advertising screen. The listener is registered in
 * onCreateView and removed in onDestroyView, so snapshots reach the list only while a view exists.
 */
package com.melvilio.elzajeeldz.fragment.associations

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
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsClassificationBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.getMCity
import com.melvilio.elzajeeldz.getMCountry
import com.melvilio.elzajeeldz.getMState
import com.melvilio.elzajeeldz.model.associations.AssociationsClassification
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsClassificationItem
import com.melvilio.elzajeeldz.setAFragmentView

class AssociationsClassificationFragment: Fragment() {

    /**
     * Assigned in onCreateView; initRecyclerView reads it only when a snapshot arrives.
     */
    private lateinit var binding: FragmentAssociationsClassificationBinding
    /**
     * Replaced by a new Section on every snapshot, so it holds only the latest item list.
     */
    private lateinit var associationsSection: Section
    /**
     * Used only for the one-off title read; the live listener goes through firestoreInstantiate.
     * Both return the default Firestore instance.
     */
    private val db = Firebase.firestore
    /**
     * These seven fragments are concatenated in marketplaceListener into productNext. The snapshot
     * listener compares that result with the activity's package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned in marketplaceListener before the listener that reads productNext is
     * attached, so they are set before any snapshot callback runs.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Kept so the listener can be detached. It is null until onCreateView and again after
     * onDestroyView.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * The three flags hold the text "true" or "false", not booleans. The tap handler matches them
     * as exact strings, so any other stored text matches no route.
     */
    private var cityIdiosyncrasyAssociationsVal = "false"
    private var countryIdiosyncrasyAssociationsVal = "false"
    private var stateIdiosyncrasyAssociationsVal = "false"
    
    /**
     * onStart runs after onViewCreated, so the flags are refreshed each time the fragment becomes
     * visible, before the user can tap an item.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener compares getAFragmentView() with this same text. Snapshots are
        // turned into items only after this call has run.
        setAFragmentView("AssociationsClassificationFragment")

        val sharedPref = requireActivity().getSharedPreferences(
            "idiosyncrasy",
            Context.MODE_PRIVATE
        )
        // The default "false" applies when a key was never written. Wrapping the value in a
        // template turns a null result into the text "null".
        cityIdiosyncrasyAssociationsVal = "${sharedPref.getString("city_idiosyncrasy_associations", "false")}"
        countryIdiosyncrasyAssociationsVal = "${sharedPref.getString("country_idiosyncrasy_associations", "false")}"
        stateIdiosyncrasyAssociationsVal = "${sharedPref.getString("state_idiosyncrasy_associations", "false")}"
    }

    /**
     * Sets the title and installs the back handler. The list itself is wired up in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment has no "associations" argument, the template yields the document id
        // "null".
        db.collection("associations")
            .document("${arguments?.getString("associations")}")
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The title starts as the "ar" field for Arabic and as the literal "Country"
                    // for any other language. Each later line overwrites it only when its code
                    // matches. For example, language "de" ends with document.getString("de"),
                    // while "nl" keeps "Country". A missing field shows as the text "null".
                    var title = if (getLanguage() == "ar") "${document.getString("ar")}" else "Country"
                    if (getLanguage() == "en") title = "${document.getString("en")}"
                    if (getLanguage() == "es") title = "${document.getString("es")}"
                    if (getLanguage() == "fr") title = "${document.getString("fr")}"
                    if (getLanguage() == "pt") title = "${document.getString("pt")}"
                    if (getLanguage() == "zh") title = "${document.getString("zh")}"
                    if (getLanguage() == "hi") title = "${document.getString("hi")}"
                    if (getLanguage() == "fa") title = "${document.getString("fa")}"
                    if (getLanguage() == "it") title = "${document.getString("it")}"
                    if (getLanguage() == "vi") title = "${document.getString("vi")}"
                    if (getLanguage() == "jv") title = "${document.getString("jv")}"
                    if (getLanguage() == "pa") title = "${document.getString("pa")}"
                    if (getLanguage() == "bn") title = "${document.getString("bn")}"
                    if (getLanguage() == "ru") title = "${document.getString("ru")}" // Russian
                    if (getLanguage() == "ja") title = "${document.getString("ja")}" // Japanese
                    if (getLanguage() == "tr") title = "${document.getString("tr")}" // Turkish
                    if (getLanguage() == "de") title = "${document.getString("de")}" // German
                    if (getLanguage() == "ps") title = "${document.getString("ps")}" // Pashto
                    if (getLanguage() == "ur") title = "${document.getString("ur")}" // Urdu
                    if (getLanguage() == "ms") title = "${document.getString("ms")}" // Malay
                    if (getLanguage() == "th") title = "${document.getString("th")}" // Thai
                    if (getLanguage() == "te") title = "${document.getString("te")}" // Telugu
                    if (getLanguage() == "ta") title = "${document.getString("ta")}" // Tamil
                    if (getLanguage() == "mr") title = "${document.getString("mr")}" // Marathi
                    if (getLanguage() == "in") title = "${document.getString("in")}" // Indonesian
                    if (getLanguage() == "uk") title = "${document.getString("uk")}" // Ukrainian
                    if (getLanguage() == "am") title = "${document.getString("am")}" // Amharic
                    if (getLanguage() == "sw") title = "${document.getString("sw")}" // Swahili
                    if (getLanguage() == "ko") title = "${document.getString("ko")}" // Korean
                    if (getLanguage() == "el") title = "${document.getString("el")}" // Greek
                    if (getLanguage() == "sq") title = "${document.getString("sq")}" // Albanian
                    if (getLanguage() == "pl") title = "${document.getString("pl")}" // Polish

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // Reached only when the callback receives a null snapshot. A document that
                    // does not exist still produces a snapshot, so it takes the branch above.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed. Back press then always navigates to the associations screen instead of
        // popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController()
                .navigate(R.id.action_associationsClassificationFragment_to_associationsFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // onCreateView can run again when the fragment comes back from the back stack. Removing
        // the old registration first keeps listeners from piling up.
        marketplaceRegistration?.remove()
        // Each delivered item list is passed straight to initRecyclerView, which replaces the
        // adapter.
        marketplaceRegistration = marketplaceListener{ initRecyclerView(it)}
        binding = FragmentAssociationsClassificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaching here stops snapshot callbacks that would otherwise call requireActivity and touch
     * binding after the view is gone.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then attaches a live listener to the argument document's "associations"
     * subcollection. For each accepted snapshot it maps the documents to items and hands them to
     * onListen. The returned registration is the only way to stop the listener.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both comparisons test private vals against their own initial values, so productNext is
        // assigned on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") productNext = animalsControl + phoneUsers + passwordUsers + nextProducts+ control
        return firestoreInstantiate.collection("associations")
            .document("${arguments?.getString("associations")}")
            .collection("associations")
            .addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    // An error delivers nothing, so the list keeps whatever it showed before.
                    return@addSnapshotListener
                }
                // Only fill the list while this screen is shown and the package name is the expected one
                if (getAFragmentView() == "AssociationsClassificationFragment" && requireActivity().packageName == productNext) {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends the callback without calling onListen, leaving the list
                    // unchanged.
                    val documents = snapshot?.documents ?: return@addSnapshotListener
                    documents.forEach {
                        val uid = it.id
                        // The document id is stored as uid because the tap handlers pass it on as
                        // "classification". Documents whose toObject returns null are skipped, so
                        // the list can be shorter than the snapshot.
                        it.toObject(AssociationsClassification::class.java)?.let {
                            items.add( AssociationsClassificationItem(uid, it, requireActivity()) )
                        }
                    }
                    // Called with an empty list when the subcollection is empty, which clears the
                    // screen.
                    onListen(items)
                }
            }
    }

    /**
     * Runs once per snapshot. It creates a new layout manager, adapter and Section each time, so
     * the whole list is rebuilt rather than diffed.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.assClassificationRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                associationsSection = Section(item)
                add(associationsSection)
                // Both listeners are fields, so every rebuilt adapter reuses the same handlers.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Lazy so the listener is created on first use. The flags it reads were set in onStart by
     * then.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is AssociationsClassificationItem) {
                // The label starts as the "ar" value for Arabic and as "" for any other language,
                // then is overwritten when a later code matches. For example, "in" maps to the ind
                // field, and an unlisted code such as "nl" toasts an empty string.
                var views = if (getLanguage() == "ar") item.associationsClassification.ar else ""
                if (getLanguage() == "en") views = item.associationsClassification.en
                if (getLanguage() == "es") views = item.associationsClassification.es
                if (getLanguage() == "fr") views = item.associationsClassification.fr
                if (getLanguage() == "pt") views = item.associationsClassification.pt
                if (getLanguage() == "zh") views = item.associationsClassification.zh
                if (getLanguage() == "hi") views = item.associationsClassification.hi
                if (getLanguage() == "fa") views = item.associationsClassification.fa
                if (getLanguage() == "de") views = item.associationsClassification.de
                if (getLanguage() == "ps") views = item.associationsClassification.ps
                if (getLanguage() == "tr") views = item.associationsClassification.tr
                if (getLanguage() == "bn") views = item.associationsClassification.bn
                if (getLanguage() == "ru") views = item.associationsClassification.ru
                if (getLanguage() == "ja") views = item.associationsClassification.ja
                if (getLanguage() == "jv") views = item.associationsClassification.jv
                if (getLanguage() == "ms") views = item.associationsClassification.ms
                if (getLanguage() == "pa") views = item.associationsClassification.pa
                if (getLanguage() == "vi") views = item.associationsClassification.vi
                if (getLanguage() == "it") views = item.associationsClassification.it
                if (getLanguage() == "ur") views = item.associationsClassification.ur
                if (getLanguage() == "in") views = item.associationsClassification.ind
                if (getLanguage() == "am") views = item.associationsClassification.am // Amharic
                if (getLanguage() == "sw") views = item.associationsClassification.sw // Swahili
                if (getLanguage() == "ko") views = item.associationsClassification.ko // Korean
                if (getLanguage() == "uk") views = item.associationsClassification.uk // Ukrainian
                if (getLanguage() == "sq") views = item.associationsClassification.sq // Albanian
                if (getLanguage() == "pl") views = item.associationsClassification.pl // Polish
                if (getLanguage() == "el") views = item.associationsClassification.el // Greek
                if (getLanguage() == "th") views = item.associationsClassification.th // Thai
                if (getLanguage() == "ta") views = item.associationsClassification.ta // Tamil
                if (getLanguage() == "te") views = item.associationsClassification.te // Telugu
                if (getLanguage() == "mr") views = item.associationsClassification.mr
                Toast.makeText(context, views, Toast.LENGTH_SHORT).show()

                // The four route conditions exclude each other, so at most one navigation runs.
                // Only these four flag combinations are handled; for example, city "false" with
                // state "true" navigates nowhere.
                if (cityIdiosyncrasyAssociationsVal == "false" && stateIdiosyncrasyAssociationsVal == "false" && countryIdiosyncrasyAssociationsVal == "false") {
                    val myBundle: Bundle = Bundle()

                    // With all flags "false" the city-list screen gets all three list values. Each
                    // later route passes one fewer list.
                    myBundle.putString("cityList", getMCity())
                    myBundle.putString("stateList", getMState())
                    myBundle.putString("countryList", getMCountry())
                    myBundle.putString("associations", "${arguments?.getString("associations")}")
                    myBundle.putString("classification", item.uid)
                    view.findNavController()
                        .navigate(R.id.action_associationsClassificationFragment_to_associationsCityListFragment,myBundle)
                }

                // City "true" only: goes to the city screen, with the state and country lists but
                // no city list.
                if (cityIdiosyncrasyAssociationsVal == "true" && stateIdiosyncrasyAssociationsVal == "false" && countryIdiosyncrasyAssociationsVal == "false") {
                    val myBundle: Bundle = Bundle()

                    myBundle.putString("stateList", getMState())
                    myBundle.putString("countryList", getMCountry())
                    myBundle.putString("associations", "${arguments?.getString("associations")}")
                    myBundle.putString("classification", item.uid)
                    view.findNavController()
                        .navigate(R.id.action_associationsClassificationFragment_to_associationsCityFragment,myBundle)
                }

                // City and state "true": goes to the state screen with only the country list.
                if (cityIdiosyncrasyAssociationsVal == "true" && stateIdiosyncrasyAssociationsVal == "true" && countryIdiosyncrasyAssociationsVal == "false") {
                    val myBundle: Bundle = Bundle()

                    myBundle.putString("countryList", getMCountry())
                    myBundle.putString("associations", "${arguments?.getString("associations")}")
                    myBundle.putString("classification", item.uid)
                    view.findNavController()
                        .navigate(R.id.action_associationsClassificationFragment_to_associationsStateFragment,myBundle)
                }

                // All three "true": goes to the country screen with just the association and
                // classification ids.
                if (cityIdiosyncrasyAssociationsVal == "true" && stateIdiosyncrasyAssociationsVal == "true" && countryIdiosyncrasyAssociationsVal == "true") {
                    val myBundle: Bundle = Bundle()

                    myBundle.putString("associations", "${arguments?.getString("associations")}")
                    myBundle.putString("classification", item.uid)
                    view.findNavController()
                        .navigate(R.id.action_associationsClassificationFragment_to_associationsCountryFragment,myBundle)
                }
            }
        }
    }

    /**
     * Not lazy, so it is built with the fragment.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is AssociationsClassificationItem) {
            // Same language lookup as the tap handler: Arabic uses ar, unlisted codes give "", and
            // "in" reads the ind field.
            var views = if (getLanguage() == "ar") item.associationsClassification.ar else ""
            if (getLanguage() == "en") views = item.associationsClassification.en
            if (getLanguage() == "es") views = item.associationsClassification.es
            if (getLanguage() == "fr") views = item.associationsClassification.fr
            if (getLanguage() == "pt") views = item.associationsClassification.pt
            if (getLanguage() == "zh") views = item.associationsClassification.zh
            if (getLanguage() == "hi") views = item.associationsClassification.hi
            if (getLanguage() == "fa") views = item.associationsClassification.fa
            if (getLanguage() == "de") views = item.associationsClassification.de
            if (getLanguage() == "ps") views = item.associationsClassification.ps
            if (getLanguage() == "tr") views = item.associationsClassification.tr
            if (getLanguage() == "bn") views = item.associationsClassification.bn
            if (getLanguage() == "ru") views = item.associationsClassification.ru
            if (getLanguage() == "ja") views = item.associationsClassification.ja
            if (getLanguage() == "jv") views = item.associationsClassification.jv
            if (getLanguage() == "ms") views = item.associationsClassification.ms
            if (getLanguage() == "pa") views = item.associationsClassification.pa
            if (getLanguage() == "vi") views = item.associationsClassification.vi
            if (getLanguage() == "it") views = item.associationsClassification.it
            if (getLanguage() == "ur") views = item.associationsClassification.ur
            if (getLanguage() == "ur") views = item.associationsClassification.ur
            if (getLanguage() == "in") views = item.associationsClassification.ind
            if (getLanguage() == "am") views = item.associationsClassification.am // Amharic
            if (getLanguage() == "sw") views = item.associationsClassification.sw // Swahili
            if (getLanguage() == "ko") views = item.associationsClassification.ko // Korean
            if (getLanguage() == "uk") views = item.associationsClassification.uk // Ukrainian
            if (getLanguage() == "sq") views = item.associationsClassification.sq // Albanian
            if (getLanguage() == "pl") views = item.associationsClassification.pl // Polish
            if (getLanguage() == "el") views = item.associationsClassification.el // Greek
            if (getLanguage() == "th") views = item.associationsClassification.th // Thai
            if (getLanguage() == "ta") views = item.associationsClassification.ta // Tamil
            if (getLanguage() == "te") views = item.associationsClassification.te // Telugu
            if (getLanguage() == "mr") views = item.associationsClassification.mr
            // The long toast shows the label followed by the localized R.string.clicked text.
            Toast.makeText(context, "$views " + getString(R.string.clicked),Toast.LENGTH_LONG).show()

            // Unlike a tap, a long press ignores the preference flags and always passes all three
            // lists to the city advertising screen.
            val myBundle: Bundle = Bundle()

            myBundle.putString("cityList", getMCity())
            myBundle.putString("stateList", getMState())
            myBundle.putString("countryList", getMCountry())
            myBundle.putString("associations", "${arguments?.getString("associations")}")
            myBundle.putString("classification", item.uid)
            view.findNavController()
                .navigate(R.id.action_associationsClassificationFragment_to_associationsCityAdvertisingFragment,myBundle)
            // Returning true marks the long press as handled.
            true
        } else {
            // Items of other types return false, so the press is not consumed.
            false
        }

    }

    /**
     * Needs an attached fragment: with a null context, the cast to ConnectivityManager throws
     * instead of returning false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        // True only when there is an active network whose capabilities include Wi-Fi, cellular or
        // Ethernet transport. A null network gives null capabilities and so false.
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
