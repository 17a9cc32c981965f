/*
 * Lists the documents of the Firestore "maps" collection as selectable countries for an industry
 * market screen, and sets the action bar title from the localized name of the chosen industry
 * option. onCreateView starts a snapshot listener that rebuilds the RecyclerView through
 * initRecyclerView on each update, and onDestroyView removes that listener. onStart can skip
 * straight to the state or city screen, depending on stored preference flags and the shared
 * mCountry and mState values. Tapping a country opens a dialog whose state button navigates on
 * with the incoming industry arguments and the country's uid.
 */
package com.melvilio.elzajeeldz.fragment.industry.spare_parts

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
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
import com.melvilio.elzajeeldz.databinding.FragmentMarketIndustryCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class MarketIndustryCountryFragment : Fragment() {
    private lateinit var binding: FragmentMarketIndustryCountryBinding
    /**
     * Replaced on every snapshot by initRecyclerView, so it only ever refers to the section of the
     * latest list.
     */
    private var countrySection: Section? = null
    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so each view of this fragment
     * has at most one live listener.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * Used only for the one-time lookup of the industry option document that supplies the action
     * bar title.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // Global marker that the maps listener compares against; snapshots that arrive while it
        // holds another fragment's name are dropped.
        aFragmentView = "MarketIndustryCountryFragment"
        val preferences: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // The flags are stored as strings and missing keys read as "false", so only the exact text
        // "true" turns a flag on.
        val cityIdiosyncrasy = preferences.getString("city_idiosyncrasy_industry", "false")
        val countryIdiosyncrasy = preferences.getString("country_idiosyncrasy_industry", "false")
        val stateIdiosyncrasy = preferences.getString("state_idiosyncrasy_industry", "false")
        // A country flag of "true" keeps the user here. Otherwise the state flag is checked before
        // the city flag, so with both set the user goes to the state screen.
        if (countryIdiosyncrasy != "true") {
            if (stateIdiosyncrasy == "true") {
                val bundle = Bundle()
                bundle.putString("countryList", mCountry)
                // The safe calls mean nothing happens when the fragment has no view at this point.
                view?.findNavController()
                    ?.navigate(R.id.action_marketIndustryCountryFragment_to_marketIndustryStateFragment, bundle)
            } else if (cityIdiosyncrasy == "true") {
                val bundle = Bundle()
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                view?.findNavController()
                    ?.navigate(R.id.action_marketIndustryCountryFragment_to_marketIndustryCityFragment, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("countryList", mCountry)
                bundle.putString("cityList", mCity)
            }

        }


    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path is industry/{industry}/industry/{industryType}/industry/{industryOption}; a missing
        // argument becomes the text "null" through toString, so the path still builds and the
        // lookup simply finds no document.
        db.collection("industry")
            .document(arguments?.getString("industry").toString())
            .collection("industry")
            .document(arguments?.getString("industryType").toString())
            .collection("industry")
            .document(arguments?.getString("industryOption").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" survives only when language matches none of the codes below. The
                    // ifs are independent but at most one can match. A matched code whose field is
                    // absent yields the text "null" from the template; for example, language "fr"
                    // with field fr = "Mechanics" gives the title "Mechanics".
                    var title = "Country"
                    if (language == "ar") {
                        title = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        title = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        title = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        title = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        title = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        title = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        title = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        title = "${document.getString("fa")}"
                    }
                    if (language == "it") {
                        title = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        title = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        title = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        title = "${document.getString("pa")}"
                    }
                    if (language == "bn") {
                        title = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        title = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        title = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        title = "${document.getString("tr")}"
                    }
                    if (language == "de") {
                        title = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        title = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        title = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        title = "${document.getString("ms")}"
                    }
                    // The code "in" reads the document field "in" here, while the country dialog
                    // reads the MapsCountry property ind for the same code.
                    if (language == "in") {
                        title = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        title = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        title = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        title = "${document.getString("sw")}"
                    }
                    if (language == "ko") {
                        title = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        title = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        title = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        title = "${document.getString("pl")}"
                    }
                    if (language == "th") {
                        title = "${document.getString("th")}"
                    }
                    if (language == "te") {
                        title = "${document.getString("te")}"
                    }
                    if (language == "ta") {
                        title = "${document.getString("ta")}"
                    }
                    if (language == "mr") {
                        title = "${document.getString("mr")}"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // Reached when the industry option document does not exist, which includes the
                    // case where an argument was missing and the path used "null".
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Location button: it uses the shared mCountry value rather than a tapped row.
        binding.fabLocationIndustryCountryMarket.setOnClickListener {
            // The alert shows only when mCountry holds the literal text "null"; any other value is
            // passed on to the state screen as countryList.
            if (mCountry == "null" ) {
                val builder = android.app.AlertDialog.Builder(context)
                val dialog = builder.setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton(
                        "Ok"
                    ) { _, _ ->

                    }
                // The Ok button has an empty handler, so pressing it only closes the dialog.
                dialog.show()
            } else {
                val bundle = Bundle()
                bundle.putString("countryList", mCountry)
                view.findNavController()
                    .navigate(R.id.action_marketIndustryCountryFragment_to_marketIndustryStateFragment, bundle)
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. It is registered
        // with enabled set to false, so it does not intercept back presses until it is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController()
                .navigate(R.id.action_marketIndustryCountryFragment_to_industryFragment)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener starts before the binding is inflated. initRecyclerView reads binding, so
        // this order relies on the first snapshot arriving after this method has returned.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentMarketIndustryCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching a destroyed binding. Clearing
        // the field lets the next onCreateView register a fresh listener.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Builds productNext, then registers on the "maps" collection. Each snapshot is turned into
     * MapsCountryItem rows and handed to onListen. A listen error is logged and that event is
     * skipped, leaving the current list in place.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled from pieces and checked before the list is shown
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both conditions compare constants with their own values, so productNext is always set
        // before the listener below is registered.
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }
        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                val stringMarket = "MarketIndustryCountryFragment"
                // Two gates apply: this fragment must be the one named in aFragmentView, and the
                // running package name must equal productNext. If either fails, the snapshot is
                // ignored and the list stays unchanged.
                if (aFragmentView == stringMarket) {
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is passed as the first argument of the row item,
                            // together with the deserialized country data.
                            val countryMaps = it.id
                            // Documents that deserialize to null are skipped, so the list can be
                            // shorter than the snapshot.
                            it.toObject(MapsCountry::class.java)?.let { mapsCountry ->
                                items.add(MapsCountryItem(countryMaps, mapsCountry, requireActivity()))
                            }
                        }
                        // An empty collection still calls onListen with an empty list, which
                        // replaces the shown rows with none.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call creates a new layout manager, adapter and Section, so the whole list is replaced
     * rather than diffed against the previous one.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.countryIndustryMarketRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                // Every rebuilt adapter gets the same lazily created click listener instance.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created the first time countryListener registers, which happens in onCreateView.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Created once per fragment instance and shared by every adapter built in initRecyclerView.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                // The dialog title stays empty when language matches none of the codes below.
                var title = ""
                if (language == "ar") {
                    title = "${item.mapsCountry.ar}"
                }
                if (language == "en") {
                    title = "${item.mapsCountry.en}"
                }
                if (language == "es") {
                    title = "${item.mapsCountry.es}"
                }
                if (language == "fr") {
                    title = "${item.mapsCountry.fr}"
                }
                if (language == "pt") {
                    title = "${item.mapsCountry.pt}"
                }
                if (language == "zh") {
                    title = "${item.mapsCountry.zh}"
                }
                if (language == "hi") {
                    title = "${item.mapsCountry.hi}"
                }
                if (language == "fa") {
                    title = "${item.mapsCountry.fa}"
                }
                if (language == "de") {
                    title = "${item.mapsCountry.de}"
                }
                if (language == "ps") {
                    title = "${item.mapsCountry.ps}"
                }
                if (language == "tr") {
                    title = "${item.mapsCountry.tr}"
                }
                if (language == "bn") {
                    title = "${item.mapsCountry.bn}"
                }
                if (language == "ru") {
                    title = "${item.mapsCountry.ru}"
                }
                if (language == "ja") {
                    title = "${item.mapsCountry.ja}"
                }
                if (language == "jv") {
                    title = "${item.mapsCountry.jv}"
                }
                if (language == "ms") {
                    title = "${item.mapsCountry.ms}"
                }
                if (language == "pa") {
                    title = "${item.mapsCountry.pa}"
                }
                if (language == "vi") {
                    title = "${item.mapsCountry.vi}"
                }
                if (language == "it") {
                    title = "${item.mapsCountry.it}"
                }
                if (language == "ur") {
                    title = "${item.mapsCountry.ur}"
                }
                if (language == "in") {
                    // The code "in" maps to the property ind, unlike the other codes, which use a
                    // property of the same name.
                    title = "${item.mapsCountry.ind}"
                }
                if (language == "am") {
                    title = "${item.mapsCountry.am}"
                }
                if (language == "sw") {
                    title = "${item.mapsCountry.sw}"
                }
                if (language == "ko") {
                    title = "${item.mapsCountry.ko}"
                }
                if (language == "uk") {
                    title = "${item.mapsCountry.uk}"
                }
                if (language == "sq") {
                    title = "${item.mapsCountry.sq}"
                }
                if (language == "pl") {
                    title = "${item.mapsCountry.pl}"
                }
                if (language == "el") {
                    title = "${item.mapsCountry.el}"
                }
                if (language == "th") {
                    title = "${item.mapsCountry.th}"
                }
                if (language == "ta") {
                    title = "${item.mapsCountry.ta}"
                }
                if (language == "te") {
                    title = "${item.mapsCountry.te}"
                }
                if (language == "mr") {
                    title = "${item.mapsCountry.mr}"
                }
                // Inflated with a null parent because the dialog attaches the view itself through
                // setView.
                val dialogCountry = LayoutInflater.from(context).inflate(R.layout.country_dialog, null)
                val dialogCountryBuilder = AlertDialog.Builder(context)
                    .setView(dialogCountry)
                    .setTitle(title)
                // show() builds and displays the dialog and returns it, so each button handler can
                // dismiss it.
                val mAlertDialogCountry = dialogCountryBuilder.show()
                val goToStateDialogCountry = dialogCountry.findViewById<Button>(R.id.btnGoToState)
                val goToProductDialogCountry = dialogCountry.findViewById<Button>(R.id.btnProductCountry)
                val cancelDialogCountry = dialogCountry.findViewById<Button>(R.id.btnCancelCountry)
                val imageCountryDialog = dialogCountry.findViewById<ImageView>(R.id.imageCountryDialog)
                // An empty image string skips the Glide request and shows the placeholder drawable
                // directly.
                if (item.mapsCountry.image.isNotEmpty()){
                    GlideApp.with(requireContext())
                        .load(item.mapsCountry.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageCountryDialog)

                } else {
                    imageCountryDialog.setImageResource(R.drawable.image_ss)
                }
                goToProductDialogCountry.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("industryOption", "${arguments?.getString("industryOption")}")
                    bundle.putString("industryType", "${arguments?.getString("industryType")}")
                    bundle.putString("industry", "${arguments?.getString("industry")}")
                    bundle.putString("countryList", item.uid)
                    mAlertDialogCountry.dismiss()
                }
                // The state button shows the title as a toast and then forwards the three incoming
                // industry arguments plus the tapped item's uid as countryList. A missing argument
                // is passed on as the text "null" because of the string template.
                goToStateDialogCountry.setOnClickListener {
                    Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("industryOption", "${arguments?.getString("industryOption")}")
                    bundle.putString("industryType", "${arguments?.getString("industryType")}")
                    bundle.putString("industry", "${arguments?.getString("industry")}")
                    bundle.putString("countryList", item.uid)
                    // The view here is the tapped row's view, and findNavController resolves the
                    // controller through its parents. Navigation runs before the dialog is
                    // dismissed.
                    view.findNavController()
                        .navigate(
                            R.id.action_marketIndustryCountryFragment_to_marketIndustryStateFragment,
                            bundle
                        )
                    mAlertDialogCountry.dismiss()
                }
                cancelDialogCountry.setOnClickListener {
                    mAlertDialogCountry.dismiss()
                }
            }

        }
    }

    /**
     * Returns true only when the active network's capabilities include a Wi-Fi, cellular or
     * Ethernet transport. With no active network, the capabilities are null and the result is
     * false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val activeNetwork = connectivityManager.getNetworkCapabilities(network)
        return activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
