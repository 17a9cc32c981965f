/*
 * Shows the marketplace categories stored under the marketplace and marketplace type passed in the
 * fragment arguments, and sends the user to a location screen when one is tapped. A Firestore
 * snapshot listener is registered in onCreateView and removed in onDestroyView; each snapshot is
 * turned into MarketplaceCategoryItem rows and handed to initRecyclerView, which builds a Groupie
 * adapter wired to onItemClick. onStart reloads three "idiosyncrasy" flags from SharedPreferences
 * into fields, and the click handler uses them to pick the destination and the location lists it
 * passes on. onViewCreated separately loads the type document to set a localized action bar title
 * and routes the back button to the type screen.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import android.content.ContentValues
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView as AFragmentView
import com.melvilio.elzajeeldz.mCity as MCity
import com.melvilio.elzajeeldz.mCountry as MCountry
import com.melvilio.elzajeeldz.mState as MState
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCategory
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCategoryItem

class MarketplaceCategoryFragment : Fragment() {
    /**
     * Filled asynchronously from the signed-in user's UsersJobAdd document each time onStart runs;
     * nothing else in this class reads it.
     */
    private var marketplace = 0
    /**
     * These string fragments are joined in countryListener to build animalsControl and then
     * productNext, which the snapshot listener compares with the app package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val db = Firebase.firestore
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both lateinit strings are assigned only in countryListener, so they exist once onCreateView
     * has run.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Replaced with a new Section on every snapshot delivered to initRecyclerView.
     */
    private var countrySection: Section? = null
    /**
     * Kept so onDestroyView can detach the snapshot listener; null while no listener is attached.
     */
    private var categoryRegistration: ListenerRegistration? = null
    /**
     * Both lazy handles resolve to the default FirebaseFirestore instance; one serves the user
     * lookup, the other the category listener.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * The flags are kept as the strings "true" or "false", not booleans, and stay "false" until
     * onStart copies the stored values in.
     */
    private var cityIdiosyncrasyMarketplaceVal: String = "false"
    private var countryIdiosyncrasyMarketplaceVal: String = "false"
    private var stateIdiosyncrasyMarketplaceVal: String = "false"
    private lateinit var binding: FragmentMarketplaceCategoryBinding
    /**
     * Built lazily on first use and shared by every adapter that initRecyclerView creates, so each
     * rebuilt list keeps the same click behaviour.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MarketplaceCategoryItem) {
                // Picks the category name whose field matches the global language code; if no code
                // matches, locale stays "" and the toast is empty.
                var locale: String? = ""
                if (language == "ar") {
                    locale = item.marketplaceCategory.ar
                }
                if (language == "en") {
                    locale = item.marketplaceCategory.en
                }
                if (language == "es") {
                    locale = item.marketplaceCategory.es
                }
                if (language == "fr") {
                    locale = item.marketplaceCategory.fr
                }
                if (language == "pt") {
                    locale = item.marketplaceCategory.pt
                }
                if (language == "zh") {
                    locale = item.marketplaceCategory.zh
                }
                if (language == "hi") {
                    locale = item.marketplaceCategory.hi
                }
                if (language == "fa") {
                    locale = item.marketplaceCategory.fa
                }
                if (language == "de") {
                    locale = item.marketplaceCategory.de
                }
                if (language == "ps") {
                    locale = item.marketplaceCategory.ps
                }
                if (language == "tr") {
                    locale = item.marketplaceCategory.tr
                }
                if (language == "bn") {
                    locale = item.marketplaceCategory.bn
                }
                if (language == "ru") {
                    locale = item.marketplaceCategory.ru
                }
                if (language == "ja") {
                    locale = item.marketplaceCategory.ja
                }
                if (language == "jv") {
                    locale = item.marketplaceCategory.jv
                }
                if (language == "ms") {
                    locale = item.marketplaceCategory.ms
                }
                if (language == "pa") {
                    locale = item.marketplaceCategory.pa
                }
                if (language == "vi") {
                    locale = item.marketplaceCategory.vi
                }
                if (language == "it") {
                    locale = item.marketplaceCategory.it
                }
                if (language == "ur") {
                    locale = item.marketplaceCategory.ur
                }
                // The language code "in" reads the model field named ind, not a field named in.
                if (language == "in") {
                    locale = item.marketplaceCategory.ind
                }
                if (language == "am") {
                    locale = item.marketplaceCategory.am
                }
                if (language == "sw") {
                    locale = item.marketplaceCategory.sw
                }
                if (language == "ko") {
                    locale = item.marketplaceCategory.ko
                }
                if (language == "uk") {
                    locale = item.marketplaceCategory.uk
                }
                if (language == "sq") {
                    locale = item.marketplaceCategory.sq
                }
                if (language == "pl") {
                    locale = item.marketplaceCategory.pl
                }
                if (language == "el") {
                    locale = item.marketplaceCategory.el
                }
                if (language == "th") {
                    locale = item.marketplaceCategory.th
                }
                if (language == "ta") {
                    locale = item.marketplaceCategory.ta
                }
                if (language == "te") {
                    locale = item.marketplaceCategory.te
                }
                if (language == "mr") {
                    locale = item.marketplaceCategory.mr
                }
                // Uses the nullable fragment context, so the toast is tried even if the fragment
                // is detaching.
                Toast.makeText(context, locale, Toast.LENGTH_SHORT).show()
                // The three flags choose one of four destinations, each skipping one more level of
                // location picking. Only these four combinations navigate: for example city
                // "false" with state "true" matches no branch, so the tap shows just the toast.
                if ((cityIdiosyncrasyMarketplaceVal == "false") &&
                    (stateIdiosyncrasyMarketplaceVal == "false") &&
                    (countryIdiosyncrasyMarketplaceVal == "false")
                ) {
                    // All flags off: open the city list and pass all three global location lists;
                    // a missing argument becomes the text "null" through toString.
                    val bundle = bundleOf(
                        "cityList" to MCity,
                        "stateList" to MState,
                        "countryList" to MCountry,
                        "marketplace" to this.arguments?.getString("marketplace").toString(),
                        "marketplaceType" to this.arguments?.getString("marketplaceType").toString(),
                        "marketplaceCategory" to item.uid
                    )
                    view.findNavController()
                        .navigate(
                            R.id.action_marketplaceCategoryFragment_to_marketplaceCityListFragment,
                            bundle
                        )
                }
                // Example: city "true", state "false", country "false" goes to the city screen
                // with only the state and country lists.
                if ((cityIdiosyncrasyMarketplaceVal == "true") &&
                    (stateIdiosyncrasyMarketplaceVal == "false") &&
                    (countryIdiosyncrasyMarketplaceVal == "false")
                ) {
                    val bundle = bundleOf(
                        "stateList" to MState,
                        "countryList" to MCountry,
                        "marketplace" to this.arguments?.getString("marketplace").toString(),
                        "marketplaceType" to this.arguments?.getString("marketplaceType").toString(),
                        "marketplaceCategory" to item.uid
                    )
                    view.findNavController()
                        .navigate(
                            R.id.action_marketplaceCategoryFragment_to_marketplaceCityFragment,
                            bundle
                        )
                }
                // City and state on, country off: go to the state screen, passing only the country
                // list.
                if ((cityIdiosyncrasyMarketplaceVal == "true") &&
                    (stateIdiosyncrasyMarketplaceVal == "true") &&
                    (countryIdiosyncrasyMarketplaceVal == "false")
                ) {
                    val bundle = bundleOf(
                        "countryList" to MCountry,
                        "marketplace" to this.arguments?.getString("marketplace").toString(),
                        "marketplaceType" to this.arguments?.getString("marketplaceType").toString(),
                        "marketplaceCategory" to item.uid
                    )
                    view.findNavController()
                        .navigate(
                            R.id.action_marketplaceCategoryFragment_to_marketplaceStateFragment,
                            bundle
                        )
                }
                // All three on: go to the country screen with just the marketplace identifiers and
                // the tapped category uid.
                if ((cityIdiosyncrasyMarketplaceVal == "true") &&
                    (stateIdiosyncrasyMarketplaceVal == "true") &&
                    (countryIdiosyncrasyMarketplaceVal == "true")
                ) {
                    val bundle = bundleOf(
                        "marketplace" to this.arguments?.getString("marketplace").toString(),
                        "marketplaceType" to this.arguments?.getString("marketplaceType").toString(),
                        "marketplaceCategory" to item.uid
                    )
                    view.findNavController()
                        .navigate(
                            R.id.action_marketplaceCategoryFragment_to_marketplaceCountryFragment,
                            bundle
                        )
                }
            }
        }
    }

    /**
     * Rereading the preferences on every start means changes made on other screens apply once the
     * user comes back here.
     */
    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current view; countryListener drops snapshots unless this
        // marker is still set to this name.
        AFragmentView = "MarketplaceCategoryFragment"
        val sharedPreferences = requireActivity().getSharedPreferences(
            "idiosyncrasy",
            AppCompatActivity.MODE_PRIVATE
        )
        // getString can return null in principle, so toString guards the value; absent keys fall
        // back to "false".
        val cityVal =
            sharedPreferences.getString("city_idiosyncrasy_marketplace", "false").toString()
        val countryVal =
            sharedPreferences.getString("country_idiosyncrasy_marketplace", "false").toString()
        val stateVal =
            sharedPreferences.getString("state_idiosyncrasy_marketplace", "false").toString()
        cityIdiosyncrasyMarketplaceVal = cityVal
        countryIdiosyncrasyMarketplaceVal = countryVal
        stateIdiosyncrasyMarketplaceVal = stateVal
        // Runs asynchronously, so marketplace may still hold its old value for some time after
        // onStart returns.
        getUsersJobAdd { marketplace = it.marketplace }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the type document at marketplace/{marketplace}/marketplace/{marketplaceType}, the
        // parent of the categories collection the listener watches.
        val docRef =
            db.collection("marketplace").document(this.arguments?.getString("marketplace").toString())
                .collection("marketplace")
                .document(this.arguments?.getString("marketplaceType").toString())
        // The success and failure listeners only log or set the title; a failed read leaves the
        // previous action bar title unchanged.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A missing document still yields a snapshot here, so getString returns null
                    // for every field and toString turns it into the text "null".
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // "Country" is the title kept when language matches none of the codes below.
                    var locale: String? = "Country"
                    if (language == "ar") {
                        locale = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        locale = document.getString("en").toString()
                    }
                    if (language == "es") {
                        locale = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        locale = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        locale = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        locale = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        locale = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        locale = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        locale = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        locale = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        locale = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        locale = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        locale = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        locale = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        locale = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        locale = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        locale = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        locale = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        locale = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        locale = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        locale = document.getString("th").toString()
                    }
                    if (language == "te") {
                        locale = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        locale = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        locale = document.getString("mr").toString()
                    }
                    // This branch reads the document field "in", while the click handler reads the
                    // item field ind for the same code.
                    if (language == "in") {
                        locale = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        locale = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        locale = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        locale = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        locale = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        locale = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        locale = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        locale = document.getString("pl").toString()
                    }
                    ((activity as? AppCompatActivity)?.supportActionBar ?: return@addOnSuccessListener).title = locale

                } else {
                    // Logged under ContentValues.TAG only; the title is left untouched in this
                    // case.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not left
        // over after navigation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Going back to the type screen passes only the marketplace id, since that screen
            // lists the types within it.
            val bundle = bundleOf(
                "marketplace" to arguments?.getString("marketplace").toString()
            )
            // Uses the view captured in onViewCreated to find the NavController.
            view.findNavController()
                .navigate(
                    R.id.action_marketplaceCategoryFragment_to_marketplaceTypeFragment,
                    bundle
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is inflated; its snapshots arrive later through
        // the callback, and initRecyclerView needs binding to be set by then.
        categoryRegistration = countryListener(::initRecyclerView)
        binding = FragmentMarketplaceCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshots from reaching initRecyclerView once the view and
     * its binding are gone.
     */
    override fun onDestroyView() {
        categoryRegistration?.remove()
        // Cleared so a later onCreateView starts from a fresh registration.
        categoryRegistration = null
        super.onDestroyView()
    }

    /**
     * Watches the categories collection
     * marketplace/{marketplace}/marketplace/{marketplaceType}/marketplace and delivers the full
     * rebuilt item list to onListen on each change.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared fields are constants holding exactly these values, so productNext is
        // always assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("marketplace")
            .document(this.arguments?.getString("marketplace").toString()).collection("marketplace").document(this.arguments?.getString("marketplaceType").toString())
            .collection("marketplace")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Listener errors are ignored; the list keeps whatever the last good snapshot
                    // showed.
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another fragment has set AFragmentView are dropped,
                // not queued.
                if (AFragmentView == "MarketplaceCategoryFragment") {
                    // Items are delivered only when the running package name equals the
                    // productNext string built above.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id becomes the item uid, which the click handler passes
                            // on as marketplaceCategory.
                            val uid = it.id
                            // A document for which toObject returns null is skipped, so the list
                            // can be shorter than the snapshot.
                            it.toObject(MarketplaceCategory::class.java)
                                ?.let { country ->
                                    items.add(
                                        MarketplaceCategoryItem(
                                            uid,
                                            country,
                                            requireActivity() as Context
                                        )
                                    )
                                }
                        }
                        // Called even with an empty list, which clears the displayed categories.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call replaces the layout manager and adapter entirely, not just the section contents.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.marketplaceCategoryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Keeps a reference to the new section in countrySection; the adapter holds only
                // this one section.
                countrySection = Section(item)
                add(countrySection!!)
                // Every new adapter gets the shared onItemClick listener, so taps keep working
                // after each refresh.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; any
     * other transport, or no active network, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // getNetworkCapabilities returns null when there is no active network, which falls through
        // to false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Reads users/{uid} for the current Firebase user once and passes the mapped UsersJobAdd to
     * onComplete.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // With nobody signed in the uid is null, so the template builds the path users/null.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // If the document cannot be mapped, toObject yields null and onComplete is not
                // called; failures have no listener, so they are silent as well.
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }
}
