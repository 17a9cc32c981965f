/*
 * Lists the country documents of the Firestore "maps" collection in a RecyclerView and, when a row
 * is tapped, opens a dialog that leads to the state, product-list or vendor screen for that
 * country. onCreateView attaches a snapshot listener whose item list feeds initRecyclerView, and
 * onDestroyView removes that listener again. Each time the screen starts, onStart reads three
 * saved flags and either stays, jumps straight to the state or city screen using the shared
 * mCountry, mState and mCity values, or shows a city dialog whose title is filled in by a separate
 * Firestore read. Every navigation copies the same incoming argument keys (nurseries, order,
 * family, genus, type, category, addNurseriesBac) into a new bundle, and a missing argument
 * arrives there as the text "null" because of toString().
 */
package com.melvilio.elzajeeldz.fragment.nurseries

import android.app.AlertDialog
import android.content.ContentValues.TAG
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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentReference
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

/**
 * Screen state lives partly in these fields and partly in the shared top-level values
 * aFragmentView, language, mCountry, mState and mCity, which other screens also read and write.
 */
class NurseriesCountryFragment : Fragment() {

    /**
     * Replaced by a new Section on every snapshot delivered to initRecyclerView.
     */
    private var countrySection: Section? = null
    private lateinit var binding: FragmentNurseriesCountryBinding
    /**
     * These string pieces are joined in countryListener into animalsControl and then productNext,
     * and the listener fills the list only when the running package name equals productNext.
     */
    private val animalsJob : String = "com"
    private val animalsUsers : String = ".zaj"
    private val animalsProduct : String = "eel"
    /**
     * Assigned only in countryListener, so reading it before onCreateView has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl : String
    private val db = Firebase.firestore
    private val phoneUsers : String = "soo"
    private val passwordUsers : String = "ks.el"
    /**
     * Set inside countryListener under a test of two constant val fields, so it is assigned on
     * each call, before the snapshot listener can read it.
     */
    private lateinit var productNext : String
    /**
     * Starts as "city" and is used as the city dialog's first title; after a successful fetch it
     * keeps the last fetched name, so a later onStart opens the dialog with the previous name
     * until the new read finishes.
     */
    private var viewCityName : String = "city"
    /**
     * Holds the latest city dialog so that a repeated onStart can dismiss it before showing
     * another one, and so the asynchronous read can retitle it.
     */
    private var cityDialogShown : AlertDialog? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener; set again on each onCreateView.
     */
    private var countryRegistration : ListenerRegistration? = null
    private val nextProducts : String = "zajee"
    private val control : String = "ldz"

    /**
     * Built on first use in initRecyclerView, and the same listener is then reused by every
     * adapter that later snapshots create.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                // Picks the country name for the current language; if language matches none of the
                // codes below, viewName keeps its empty initial value and the dialog title and
                // toasts are empty.
                var viewName = ""
                if(language == "ar") {viewName =item.mapsCountry.ar}
                if(language == "en") {viewName =item.mapsCountry.en}
                if(language == "es") {viewName =item.mapsCountry.es}
                if(language == "fr") {viewName =item.mapsCountry.fr}
                if(language == "pt") {viewName =item.mapsCountry.pt}
                if(language == "zh") {viewName =item.mapsCountry.zh}
                if(language == "hi") {viewName =item.mapsCountry.hi}
                if(language == "fa") {viewName =item.mapsCountry.fa}
                if(language == "de") {viewName =item.mapsCountry.de}
                if(language == "ps") {viewName =item.mapsCountry.ps}
                if(language == "tr") {viewName =item.mapsCountry.tr}
                if(language == "bn") {viewName =item.mapsCountry.bn}
                if(language == "ru") {viewName =item.mapsCountry.ru}
                if(language == "ja") {viewName =item.mapsCountry.ja}
                if(language == "jv") {viewName =item.mapsCountry.jv}
                if(language == "ms") {viewName =item.mapsCountry.ms}
                if(language == "pa") {viewName =item.mapsCountry.pa}
                if(language == "vi") {viewName =item.mapsCountry.vi}
                if(language == "it") {viewName =item.mapsCountry.it}
                if(language == "ur") {viewName =item.mapsCountry.ur}
                // The language code "in" reads the model's ind property rather than a property
                // named after the code.
                if(language == "in") {viewName =item.mapsCountry.ind}
                if(language == "am") {viewName =item.mapsCountry.am}
                if(language == "sw") {viewName =item.mapsCountry.sw}
                if(language == "ko") {viewName =item.mapsCountry.ko}
                if(language == "uk") {viewName =item.mapsCountry.uk}
                if(language == "sq") {viewName =item.mapsCountry.sq}
                if(language == "pl") {viewName =item.mapsCountry.pl}
                if(language == "el") {viewName =item.mapsCountry.el}
                if(language == "th") {viewName =item.mapsCountry.th}
                if(language == "ta") {viewName =item.mapsCountry.ta}
                if(language == "te") {viewName =item.mapsCountry.te}
                if(language == "mr") {viewName =item.mapsCountry.mr}

                // Inflated without a parent because the AlertDialog supplies the container once
                // setView is applied.
                val countryDialogView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_box_nurseries_country, null)
                val stateButton = countryDialogView.findViewById<Button>(R.id.buttonNurseriesCountryState)
                val productsButton = countryDialogView.findViewById<Button>(R.id.buttonNurseriesCountryProducts)
                val cancelButton = countryDialogView.findViewById<Button>(R.id.buttonNurseriesCountryCancel)
                val vendorButton = countryDialogView.findViewById<Button>(R.id.buttonNurseriesCountryVendor)
                val dialogImage = countryDialogView.findViewById<ImageView>(R.id.imageNurseriesCountryDialog)
                val countryDialog = AlertDialog.Builder(context).setView(countryDialogView).setTitle(viewName)
                // show() returns the AlertDialog itself, which the button handlers below capture
                // so they can dismiss it after navigating.
                val dialog = countryDialog.show()
                // A country with no image URL gets the placeholder drawable directly, without a
                // Glide request.
                if (item.mapsCountry.image.isNotEmpty()) GlideApp.with(requireContext()).load(item.mapsCountry.image).placeholder(R.drawable.image_ss).into(
                    dialogImage
                )
                else dialogImage.setImageResource(R.drawable.image_ss)

                // The three navigation buttons build the same bundle with countryList set to the
                // tapped item's uid and differ only in destination; the state and vendor buttons
                // also show the country name as a toast.
                productsButton.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("countryList", item.uid)
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    bundle.putString("order", arguments?.getString("order").toString())
                    bundle.putString("family", arguments?.getString("family").toString())
                    bundle.putString("genus", arguments?.getString("genus").toString())
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("category", arguments?.getString("category").toString())
                    bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                    // Navigates through the tapped row's view, so the NavController is found from
                    // that row's view hierarchy; the dialog is dismissed only after navigate
                    // returns.
                    view.findNavController().navigate(R.id.action_nurseriesCountryFragment_to_nurseriesCountryListFragment2, bundle)
                    dialog.dismiss()
                }

                stateButton.setOnClickListener {
                    Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("countryList", item.uid)
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    bundle.putString("order", arguments?.getString("order").toString())
                    bundle.putString("family", arguments?.getString("family").toString())
                    bundle.putString("genus", arguments?.getString("genus").toString())
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("category", arguments?.getString("category").toString())
                    bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                    // Leads to the state screen for this country, the same destination the
                    // location button and the saved state flag use.
                    view.findNavController().navigate(R.id.action_nurseriesCountryFragment_to_nurseriesStateFragment, bundle)
                    dialog.dismiss()
                }

                vendorButton.setOnClickListener {
                    Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("countryList",item.uid)
                    bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                    bundle.putString("order", arguments?.getString("order").toString())
                    bundle.putString("family", arguments?.getString("family").toString())
                    bundle.putString("genus", arguments?.getString("genus").toString())
                    bundle.putString("type", arguments?.getString("type").toString())
                    bundle.putString("category", arguments?.getString("category").toString())
                    bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                    view.findNavController().navigate(R.id.action_nurseriesCountryFragment_to_nurseriesCountryVendorFragment, bundle)
                    dialog.dismiss()
                }
                // Cancel only closes the dialog and leaves the list and the listener as they are.
                cancelButton.setOnClickListener { dialog.dismiss() }
            }
        }
    }

    /**
     * Runs on every start, including a return from a later screen, so the redirect or city dialog
     * below can appear again each time.
     */
    override fun onStart() {
        super.onStart()

        // Marks this screen as the current one; the snapshot listener ignores updates unless this
        // value still matches.
        aFragmentView = "NurseriesCountryFragment"
        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // The flags are stored as strings and compared with "true", so a missing key falls back to
        // "false" and counts as unset.
        val cityIdiosyncrasy = sharedPreferences.getString("city_idiosyncrasy_nurseries", "false").toString()
        val countryIdiosyncrasy = sharedPreferences.getString("country_idiosyncrasy_nurseries", "false").toString()
        val stateIdiosyncrasy = sharedPreferences.getString("state_idiosyncrasy_nurseries", "false").toString()

        // The checks are ordered: the country flag beats the state flag, and the state flag beats
        // the city flag; the city dialog path runs only when none of the three reads "true".
        if(countryIdiosyncrasy == "true"){
            // nothing to redirect when the country filter is set
        }else if(stateIdiosyncrasy == "true"){
            // Jumps past the country list to the states of the stored country mCountry.
            val bundle = Bundle()
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("countryList", mCountry)
            view?.findNavController()
                ?.navigate(R.id.action_nurseriesCountryFragment_to_nurseriesStateFragment, bundle)
        }else if (cityIdiosyncrasy == "true") {
            // Jumps to the city list, passing both the stored country and the stored state.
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
            view?.findNavController()?.navigate(R.id.action_nurseriesCountryFragment_to_nurseriesCityFragment, bundle)
        }else{
            // Reads the single document at maps/mCountry/state/mState/city/mCity to get the city
            // name in the current language.
            var document : DocumentReference?
            document = db.collection("maps").document(mCountry)
                .collection("state").document(mState).collection("city").document(mCity)
            // The read completes after onStart has returned, so the dialog below is already on
            // screen when this runs.
            document.get().addOnSuccessListener { result ->
                if (result != null) {
                    Log.d("exist", "Document Snapshot Data: " + result.data)
                    // A field missing from the document gives null from getString, which toString
                    // turns into the text "null" as the title.
                    if(language == "ar"){viewCityName = result.getString("ar").toString()}
                    if(language == "en"){viewCityName = result.getString("en").toString()}
                    if(language == "es"){viewCityName = result.getString("es").toString()}
                    if(language == "fr"){viewCityName = result.getString("fr").toString()}
                    if(language == "pt"){viewCityName = result.getString("pt").toString()}
                    if(language == "zh"){viewCityName = result.getString("zh").toString()}
                    if(language == "hi"){viewCityName = result.getString("hi").toString()}
                    if(language == "fa"){viewCityName = result.getString("fa").toString()}
                    if(language == "it"){viewCityName = result.getString("it").toString()}
                    if(language == "vi"){viewCityName = result.getString("vi").toString()}
                    if(language == "jv"){viewCityName = result.getString("jv").toString()}
                    if(language == "pa"){viewCityName = result.getString("pa").toString()}
                    if(language == "bn"){viewCityName = result.getString("bn").toString()}
                    if(language == "ru"){viewCityName = result.getString("ru").toString()}
                    if(language == "ja"){viewCityName = result.getString("ja").toString()}
                    if(language == "tr"){viewCityName = result.getString("tr").toString()}
                    if(language == "de"){viewCityName = result.getString("de").toString()}
                    if(language == "ps"){viewCityName = result.getString("ps").toString()}
                    if(language == "ur"){viewCityName = result.getString("ur").toString()}
                    if(language == "ms"){viewCityName = result.getString("ms").toString()}
                    if(language == "th"){viewCityName = result.getString("th").toString()}
                    if(language == "te"){viewCityName = result.getString("te").toString()}
                    if(language == "ta"){viewCityName = result.getString("ta").toString()}
                    if(language == "mr"){viewCityName = result.getString("mr").toString()}
                    if(language == "in"){viewCityName = result.getString("in").toString()}
                    if(language == "uk"){viewCityName = result.getString("uk").toString()}
                    if(language == "am"){viewCityName = result.getString("am").toString()}
                    if(language == "sw"){viewCityName = result.getString("sw").toString()}
                    if(language == "ko"){viewCityName = result.getString("ko").toString()}
                    if(language == "el"){viewCityName = result.getString("el").toString()}
                    if(language == "sq"){viewCityName = result.getString("sq").toString()}
                    if(language == "pl"){viewCityName = result.getString("pl").toString()}
                    // Retitles whichever dialog is stored at this moment, which is the one shown
                    // further down in this same onStart call.
                    cityDialogShown?.setTitle(viewCityName)
                } else {
                    // Logged only; the dialog stays up with its earlier title.
                    Log.d(TAG, "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The city dialog is shown at once, without waiting for the read above.
            val stateDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_nurseries_city, null)
            val cityVendorButton = stateDialogView.findViewById<Button>(R.id.buttonNurseriesCityVendor)
            val cityProductsButton = stateDialogView.findViewById<Button>(R.id.buttonNurseriesCityProducts)
            val cityCancelButton = stateDialogView.findViewById<Button>(R.id.buttonNurseriesCityCancel)
            // The get above completes asynchronously, so this title starts with whatever
            // viewCityName holds at this point and is updated once the fetch succeeds.
            val cityDialog = AlertDialog.Builder(context).setView(stateDialogView).setTitle(viewCityName)
            // Closes the dialog from an earlier onStart so that repeated starts do not stack city
            // dialogs.
            cityDialogShown?.dismiss()
            val dialog = cityDialog.show()
            cityDialogShown = dialog
            // Both city buttons pass the stored country, state and city ids along with the copied
            // arguments.
            cityVendorButton.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("countryList", mCountry)
                bundle.putString("cityList", mCity)
                bundle.putString("stateList", mState)
                // Uses the fragment's view, which can be null, so the safe call skips navigation
                // when there is no view.
                view?.findNavController()?.navigate(R.id.action_nurseriesCountryFragment_to_nurseriesCityVendorFragment, bundle)
                dialog.dismiss()
            }
            cityProductsButton.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("countryList", mCountry)
                bundle.putString("cityList", mCity)
                bundle.putString("stateList", mState)
                // Leads to the product list for the stored city.
                view?.findNavController()?.navigate(R.id.action_nurseriesCountryFragment_to_nurseriesCityListFragment, bundle)
                dialog.dismiss()
            }
            // Cancel only closes the dialog; cityDialogShown still refers to it until the next
            // onStart replaces it.
            cityCancelButton.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Wires the location button and a back-press handler once the view exists and binding has been
     * inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabLocationNurseriesCountry.setOnClickListener {
            // When the shared mCountry holds the text "null", a plain alert is shown instead of
            // navigating.
            if(mCountry == "null"){
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok"){ _, _ ->
                    }
                    .show()
            }else{
                // Otherwise the button opens the state list for the stored country, the same
                // destination as the saved state flag path in onStart.
                val bundle = Bundle()
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("order", arguments?.getString("order").toString())
                bundle.putString("family", arguments?.getString("family").toString())
                bundle.putString("genus", arguments?.getString("genus").toString())
                bundle.putString("type", arguments?.getString("type").toString())
                bundle.putString("category", arguments?.getString("category").toString())
                bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                bundle.putString("countryList", mCountry)
                view.findNavController().navigate(R.id.action_nurseriesCountryFragment_to_nurseriesStateFragment, bundle)
            }
        }

        // The handler is tied to viewLifecycleOwner, so it is removed with the view.
        val callback = requireActivity().onBackPressedDispatcher
        // The false argument registers the callback disabled, so it handles back presses only once
        // something sets isEnabled to true.
        callback.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            view.findNavController().navigate(R.id.action_nurseriesCountryFragment_to_nurseriesCategoryFragment, bundle)
        }
    }

    /**
     * The listener is registered before the binding is inflated; Firestore delivers snapshots
     * asynchronously after this method returns, so binding is assigned by the time
     * initRecyclerView reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{

        countryRegistration = countryListener(::initRecyclerView)

        binding = FragmentNurseriesCountryBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Detaching here stops later snapshots from calling requireActivity and binding once the view
     * has been torn down.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Resolves the default Firestore instance on first use, the same instance that db holds.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Joins the string fields into productNext, then listens to the whole "maps" collection and
     * passes each full result as Groupie items to onListen.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit ):ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both sides compare val fields with their own constant values, so productNext is assigned
        // on every call.
        if(phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { snapshot, exception ->
                if(exception != null) {
                    Log.w("NurseriesCountryFragment", "Listen failed.", exception)
                    return@addSnapshotListener
                }
                // Updates that arrive while another screen has set aFragmentView are ignored, so
                // the list is not rebuilt behind that screen.
                if(aFragmentView.equals("NurseriesCountryFragment")){
                    // the list is only filled when running under the expected package name
                    if(requireActivity().packageName == productNext){
                        // Each document becomes one MapsCountryItem keyed by its document id, and
                        // a document that toObject cannot map is skipped; for example three
                        // mappable documents give three rows.
                        val items = arrayListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            it.toObject(MapsCountry::class.java)?.let { mapsCountry->
                                items.add(MapsCountryItem(id, mapsCountry, requireActivity()))
                            }
                        }
                        // onListen always gets the complete current list, not only the changes
                        // since the last snapshot.
                        onListen(items) }
                }
            }
    }

    /**
     * Replaces both the layout manager and the adapter on every snapshot, so the list is rebuilt
     * from scratch and its scroll position starts over.
     */
    private fun initRecyclerView(item : List<Item>) {
        binding.countryNurseriesRecyclerView.apply{
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section is assigned just before add, so the non-null assertion on the next
                // line cannot fail.
                countrySection = Section(item)
                add(countrySection!!)
                // Attaches the shared lazy listener, which opens the country dialog for the tapped
                // row.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport; no
     * active network, or any other transport, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        (this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {
            // getNetworkCapabilities returns null when there is no active network, and that case
            // falls through to false.
            val capabilities = this.getNetworkCapabilities(this.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    return true

            }
            return false
        }
    }
}
