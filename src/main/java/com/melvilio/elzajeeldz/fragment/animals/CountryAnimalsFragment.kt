/*
 * Shows a live list of countries from the Firestore "maps" collection for one animal product type,
 * and sends the user from a chosen country on to state, product or exhibitor screens. onCreateView
 * starts a snapshot listener that turns each document into a MapsCountryItem and passes the list
 * to initRecyclerView, which installs a fresh adapter with the click and long-click handlers.
 * onViewCreated sets the action-bar title from the product-type document and wires the location
 * button and the back key. onStart may leave this level at once for the state or city level, based
 * on flags saved in shared preferences. The products and productsType arguments and the shared
 * values mCountry, mState and mCity are copied into the navigation bundles, and the listener and
 * any open city dialog are cleaned up in onDestroyView and onStop.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCountryAnimalsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

/**
 * Keeps no saved instance state of its own. The preference flags are read again on every onStart,
 * the list is rebuilt from every snapshot, and the arguments Bundle is read again each time a
 * destination bundle is built, so nothing here has to be restored by hand after the fragment is
 * recreated.
 */
class CountryAnimalsFragment : Fragment() {
    /**
     * Fetches the default Firestore instance lazily, on first access. In the shown code only
     * getUserInformation reads it.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Created when the fragment is constructed through the ktx accessor. onViewCreated uses it to
     * load the product-type document that supplies the action-bar title.
     */
    private val db = Firebase.firestore
    /**
     * Returns the same instance held in db, so callers share the fragment's Firestore handle
     * rather than getting a new one.
     */
    fun getDb(): FirebaseFirestore {
        return db
    }

    /**
     * Assigned in onCreateView. onViewCreated and initRecyclerView read it, and reading it before
     * onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentCountryAnimalsBinding
    /**
     * Replaced by initRecyclerView on every accepted snapshot. It stays null until the first
     * snapshot has been shown.
     */
    private var countrySection : Section? = null
    /**
     * Holds the city dialog that onStart may show, so that onStop can dismiss it. It is reset to
     * null there.
     */
    private var cityDialog: AlertDialog? = null
    /**
     * Handle returned by countryListener in onCreateView. onDestroyView calls remove() on it so
     * snapshots stop arriving once the view is gone.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * A lazily fetched Firestore instance that backs the "maps" snapshot listener in
     * countryListener.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Runs each time the fragment becomes visible, so a flag changed on another screen takes
     * effect when the user comes back. The outcome depends on the flags. With country "true",
     * nothing is redirected and the list stays. With country "false" and state "true", it jumps to
     * the state screen. With country, state and city all "false", it shows the city dialog.
     */
    override fun onStart() {
        super.onStart()
        // Must be set before any snapshot is handled. countryListener only rebuilds the list while
        // this global holds exactly this text, and ignores snapshots whenever it holds anything
        // else.
        aFragmentView = "CountryAnimalsFragment"
        // All flags live in the private "idiosyncrasy" file and are read with getString, so they
        // must have been stored as strings. A missing key falls back to the default given in each
        // call.
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val idiosyncrasyCity = sharedPreferences.getString("city_idiosyncrasy_animals", "false").toString()
        val idiosyncrasyCountry = sharedPreferences.getString("country_idiosyncrasy_animals", "false").toString()
        val idiosyncrasyState = sharedPreferences.getString("state_idiosyncrasy_animals", "false").toString()
        // Refreshed on every start, so the tap behaviour in onItemClick follows the latest saved
        // choice. It is "dialog" when the key is missing.
        dialogIdiosyncrasy = sharedPreferences.getString("dialog_idiosyncrasy_maps", "dialog").toString()
        // Unless the country level is preferred, jump straight to the saved state or city level
        if(idiosyncrasyCountry != "true"){
            // The state flag is checked before the city flag. If both are "true", only the state
            // redirect happens.
            if(idiosyncrasyState == "true"){
                // If arguments is null or a key is missing, getString gives null, and toString()
                // turns that into the text "null". That text is passed on as the value.
                val bundle = Bundle().apply {
                    putString("products", arguments?.getString("products").toString())
                    putString("productsType", arguments?.getString("productsType").toString())
                    putString("countryList", mCountry)
                }
                // onStart runs after onViewCreated, so view is normally set here. The safe calls
                // skip the navigation quietly if it is not.
                view?.findNavController()?.navigate(R.id.action_countryAnimalsFragment_to_stateAnimalsFragment, bundle)
            }else if(idiosyncrasyCity == "true"){
                // The city level also needs the state, so mState is added on top of the country
                // taken from the global.
                val bundle = Bundle().apply {
                    putString("products", arguments?.getString("products").toString())
                    putString("productsType", arguments?.getString("productsType").toString())
                    putString("countryList", mCountry)
                    putString("stateList", mState)
                }
                view?.findNavController()?.navigate(R.id.action_countryAnimalsFragment_to_cityAnimalsFragment, bundle)
            }else{
                // Reached when neither the state nor the city flag is "true". The dialog is
                // inflated with no parent because the AlertDialog supplies its own container.
                val dialogView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.city_animals_dialog_box, null)
                val searchSuppliers = dialogView.findViewById<Button>(R.id.btnSearchAnimalsSuppliersCityDialogBox)
                val search = dialogView.findViewById<Button>(R.id.searchAnimalsCityDialogBox)
                val btnCancel = dialogView.findViewById<Button>(R.id.btnCancelAnimalsDialogBoxCity)
                // show() both displays the dialog and returns it. It is stored in cityDialog so
                // that onStop can close it, and the next onStart builds a new one if this path is
                // taken again.
                val customDialog = AlertDialog.Builder(requireContext())
                    .setView(dialogView)
                    .setTitle(context?.getString(R.string.city).toString())
                    .show()
                cityDialog = customDialog
                // Passes all three location globals, so the product search is scoped to the saved
                // country, state and city.
                search.setOnClickListener {
                    //search similar products in City
                    val bundle = Bundle().apply {
                        putString("products", arguments?.getString("products").toString())
                        putString("productsType", arguments?.getString("productsType").toString())
                        putString("countryList", mCountry)
                        putString("cityList", mCity)
                        putString("stateList", mState)
                    }
                    // Navigates first and then dismisses, so the dialog closes whether or not the
                    // destination change has already been applied. Here view is the fragment's
                    // view, read at click time.
                    view?.findNavController()?.navigate(R.id.action_countryAnimalsFragment_to_animalsProductsCityFragment, bundle)
                    customDialog.dismiss()
                }
                searchSuppliers.setOnClickListener {
                    // search for similar suppliers in City
                    val bundle = Bundle().apply {
                        putString("products", arguments?.getString("products").toString())
                        putString("productsType", arguments?.getString("productsType").toString())
                        putString("countryList", mCountry)
                        putString("cityList", mCity)
                        putString("stateList", mState)
                    }
                    // Uses the same bundle as the search button. Only the destination differs: the
                    // city exhibitor screen instead of the city products screen.
                    view?.findNavController()?.navigate(R.id.action_countryAnimalsFragment_to_animalExhibitorCityFragment, bundle)
                    customDialog.dismiss()
                }
                // Leaves the country level completely and returns to the type screen. Only
                // products is passed along, so productsType is dropped on this path.
                btnCancel.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("products", arguments?.getString("products").toString())
                    }
                    view?.findNavController()?.navigate(R.id.action_countryAnimalsFragment_to_animalsTypeFragment, bundle)
                    customDialog.dismiss()
                }
            }
        }
    }
    /**
     * Starts as "dialog" at construction and is overwritten in onStart. Any value other than
     * "dialog" or "long_click" makes a tap on a row do nothing.
     */
    private var dialogIdiosyncrasy = "dialog"
    /**
     * The title loads asynchronously, so the action bar keeps its previous title until the fetch
     * succeeds. The button and back-key handlers are attached right away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The path is animals/{products}/animals/{productsType}. When an argument is missing, its
        // segment becomes the text "null" because of toString().
        val products = db
            .collection("animals").document(arguments?.getString("products").toString()).collection("animals")
                .document(arguments?.getString("productsType").toString())
        // A one-time get, not a listener, so a later change to the document does not update the
        // title while this screen is open.
        products.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The initial "Country" is overwritten at once by the chain below. The chain
                    // gives "Country" only for a language code it does not list.
                    var title = "Country"
                    // Picks the field whose name equals the language code. For example, "de" reads
                    // field "de", while an unlisted code such as "xx" falls through to "Country".
                    // Unlike the item handlers, code "in" reads a field named "in" here.
                    title = if (language == "en")
                        document.getString("en").toString()
                    else{
                        if (language == "es")
                            document.getString("es").toString()
                        else{
                            if (language == "fr")
                                document.getString("fr").toString()
                            else{
                                if (language == "pt")
                                    document.getString("pt").toString()
                                else{
                                    if (language == "zh")
                                        document.getString("zh").toString()
                                    else{
                                        if (language == "hi")
                                            document.getString("hi").toString()
                                        else{
                                            if (language == "fa")
                                                document.getString("fa").toString()
                                            else{
                                                if (language == "it")
                                                    document.getString("it").toString()
                                                else{
                                                    if (language == "vi")
                                                        document.getString("vi").toString()
                                                    else{
                                                        if (language == "jv")
                                                            document.getString("jv").toString()
                                                        else{
                                                            if (language == "pa")
                                                                document.getString("pa").toString()
                                                            else{
                                                                if (language == "bn")
                                                                    document.getString("bn").toString()
                                                                else{
                                                                    if (language == "ru")
                                                                        document.getString("ru").toString()
                                                                    else{
                                                                        if (language == "ja")
                                                                            document.getString("ja").toString()
                                                                        else{
                                                                            if (language == "tr")
                                                                                document.getString("tr").toString()
                                                                            else{
                                                                                if (language == "de")
                                                                                    document.getString("de").toString()
                                                                                else{
                                                                                    if (language == "ps")
                                                                                        document.getString("ps").toString()
                                                                                    else{
                                                                                        if (language == "ur")
                                                                                            document.getString("ur").toString()
                                                                                        else{
                                                                                            if (language == "ms")
                                                                                                document.getString("ms").toString()
                                                                                            else{
                                                                                                if (language == "th")
                                                                                                    document.getString("th").toString()
                                                                                                else{
                                                                                                    if (language == "te")
                                                                                                        document.getString("te").toString()
                                                                                                    else{
                                                                                                        if (language == "ta")
                                                                                                            document.getString("ta").toString()
                                                                                                        else{
                                                                                                            if (language == "mr")
                                                                                                                document.getString("mr").toString()
                                                                                                            else{
                                                                                                                if (language == "in")
                                                                                                                    document.getString("in").toString()
                                                                                                                else{
                                                                                                                    if (language == "uk")
                                                                                                                        document.getString("uk").toString()
                                                                                                                    else{
                                                                                                                        if (language == "am")
                                                                                                                            document.getString("am").toString()
                                                                                                                        else{
                                                                                                                            if (language == "sw")
                                                                                                                                document.getString("sw").toString()
                                                                                                                            else{
                                                                                                                                if (language == "ko")
                                                                                                                                    document.getString("ko").toString()
                                                                                                                                else{
                                                                                                                                    if (language == "el")
                                                                                                                                        document.getString("el").toString()
                                                                                                                                    else{
                                                                                                                                        if (language == "sq")
                                                                                                                                            document.getString("sq").toString()
                                                                                                                                        else{
                                                                                                                                            if (language == "pl")
                                                                                                                                                document.getString("pl").toString()
                                                                                                                                            else if (language == "ar")
                                                                                                                                                document.getString("ar").toString()
                                                                                                                                            else
                                                                                                                                                "Country"
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // On this path only a log line is written, and the action bar keeps whatever
                    // title it already had.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Navigates from the saved global country, not from a tapped row, so it goes straight to
        // that country's state list.
        binding.fabLocationCountryAnimals.setOnClickListener {
            // A country equal to the text "null" counts as not set. The alert's Ok button only
            // closes the alert and does not navigate.
            if (mCountry == "null") {
                AlertDialog.Builder(requireContext())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->

                    }
                    .show()
            } else {
                val bundle = Bundle().apply {
                    putString("products", arguments?.getString("products").toString())
                    putString("productsType", arguments?.getString("productsType").toString())
                    putString("countryList", mCountry)
                }
                // view here is the onViewCreated parameter captured by the lambda, so it does not
                // depend on the fragment's view property at click time.
                view.findNavController().navigate(R.id.action_countryAnimalsFragment_to_stateAnimalsFragment, bundle)
            }
        }
        binding.fabJobCountryAnimals.setOnClickListener {

        }
        // Registered with viewLifecycleOwner, so the callback is removed with the view. While
        // enabled, it replaces the default back behaviour with an explicit move to the type screen
        // that carries both arguments.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle().apply {
                putString("products", arguments?.getString("products").toString())
                putString("productsType", arguments?.getString("productsType").toString())

            }
            view.findNavController().navigate(R.id.action_countryAnimalsFragment_to_animalsTypeFragment, bundle)
        }
    }

    /**
     * Closes any city dialog before the fragment stops, so its window does not stay on screen over
     * another destination. The next onStart may show a new one.
     */
    override fun onStop() {
        cityDialog?.dismiss()
        cityDialog = null
        super.onStop()
    }

    /**
     * Removes the snapshot listener before the view is torn down. Its callback reaches binding
     * through initRecyclerView and calls requireActivity, so it must not run after this point.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Each view creation starts one listener and onDestroyView removes it, so coming back through
     * the back stack leaves exactly one active registration. The listener is started before
     * binding is assigned because snapshots arrive in a later callback, after this method has
     * returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentCountryAnimalsBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Listens to the whole "maps" collection. Every change, even to one document, rebuilds the
     * complete item list from the snapshot's documents. An error callback returns without changing
     * the list.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps").addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener
            // Snapshots that arrive while aFragmentView names another screen are dropped
            // completely. The list then catches up only on the next accepted snapshot.
            if (aFragmentView == "CountryAnimalsFragment") {
                val items = mutableListOf<Item>()
                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    // Documents that toObject cannot turn into MapsCountry are skipped. The
                    // document id becomes the item's uid, which later travels as countryList.
                    it.toObject(MapsCountry::class.java)?.let { country ->
                        items.add(
                            MapsCountryItem(
                                it.id,
                                country,
                                requireActivity()
                            )
                        )
                    }
                }
                // Called even when no document was converted. An empty list then produces an empty
                // recycler view.
                onListen(items)
            }
        }
    }

    /**
     * lazy creates the listener once, on its first use in initRecyclerView. The same instance is
     * then reused by every adapter built for later snapshots.
     */
    private val onItemClick by lazy {
    // The view parameter is the tapped row, and it shadows the fragment's view. findNavController
    // on it walks up the row's parents to find the NavController that hosts this fragment.
    OnItemClickListener { item, view ->
        if(item is MapsCountryItem){
            // Reads the MapsCountry field named after the language code, except that code "in"
            // reads ind. For example, "fr" gives item.mapsCountry.fr, while an unlisted code gives
            // "". In that case the dialog has an empty title and the toast an empty text.
            val title =
                if (language == "en")
                    item.mapsCountry.en
                else{
                    if (language == "es")
                        item.mapsCountry.es
                    else{
                        if (language == "fr")
                            item.mapsCountry.fr
                        else{
                            if (language == "pt")
                                item.mapsCountry.pt
                            else{
                                if (language == "zh")
                                    item.mapsCountry.zh
                                else{
                                    if (language == "hi")
                                        item.mapsCountry.hi
                                    else{
                                        if (language == "fa")
                                            item.mapsCountry.fa
                                        else{
                                            if (language == "it")
                                                item.mapsCountry.it
                                            else{
                                                if (language == "ar")
                                                    item.mapsCountry.ar
                                                else{
                                                    if (language == "vi")
                                                        item.mapsCountry.vi
                                                    else{
                                                        if (language == "jv")
                                                            item.mapsCountry.jv
                                                        else{
                                                            if (language == "pa")
                                                                item.mapsCountry.pa
                                                            else{
                                                                if (language == "bn")
                                                                    item.mapsCountry.bn
                                                                else{
                                                                    if (language == "ru")
                                                                        item.mapsCountry.ru
                                                                    else{
                                                                        if (language == "ja")
                                                                            item.mapsCountry.ja
                                                                        else{
                                                                            if (language == "tr")
                                                                                item.mapsCountry.tr
                                                                            else{
                                                                                if (language == "de")
                                                                                    item.mapsCountry.de
                                                                                else{
                                                                                    if (language == "ps")
                                                                                        item.mapsCountry.ps
                                                                                    else{
                                                                                        if (language == "ur")
                                                                                            item.mapsCountry.ur
                                                                                        else{
                                                                                            if (language == "ms")
                                                                                                item.mapsCountry.ms
                                                                                            else{
                                                                                                if (language == "th")
                                                                                                    item.mapsCountry.th
                                                                                                else{
                                                                                                    if (language == "te")
                                                                                                        item.mapsCountry.te
                                                                                                    else{
                                                                                                        if (language == "ta")
                                                                                                            item.mapsCountry.ta
                                                                                                        else{
                                                                                                            if (language == "mr")
                                                                                                                item.mapsCountry.mr
                                                                                                            else{
                                                                                                                if (language == "in")
                                                                                                                    item.mapsCountry.ind
                                                                                                                else{
                                                                                                                    if (language == "uk")
                                                                                                                        item.mapsCountry.uk
                                                                                                                    else{
                                                                                                                        if (language == "am")
                                                                                                                            item.mapsCountry.am
                                                                                                                        else{
                                                                                                                            if (language == "sw")
                                                                                                                                item.mapsCountry.sw
                                                                                                                            else{
                                                                                                                                if (language == "ko")
                                                                                                                                    item.mapsCountry.ko
                                                                                                                                else{
                                                                                                                                    if (language == "el")
                                                                                                                                        item.mapsCountry.el
                                                                                                                                    else{
                                                                                                                                        if (language == "sq")
                                                                                                                                            item.mapsCountry.sq
                                                                                                                                        else{
                                                                                                                                            if (language == "pl")
                                                                                                                                                item.mapsCountry.pl
                                                                                                                                            else
                                                                                                                                                ""
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // Dialog mode offers four choices for the tapped country: state list, country
            // products, country exhibitors, or cancel.
            if (dialogIdiosyncrasy == "dialog") {
                val dialogView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.country_dialog_animals, null)
                val goToState =
                    dialogView.findViewById<Button>(R.id.btnGoToStateAnimals)
                val product =
                    dialogView.findViewById<Button>(R.id.btnProductCountryAnimals)
                val exhibitor =
                    dialogView.findViewById<Button>(R.id.btnExhibitorCountryAnimals)
                val btnCancel =
                    dialogView.findViewById<Button>(R.id.btnCancelCountryAnimals)
                val image =
                    dialogView.findViewById<ImageView>(R.id.imageCountryAnimalsDialog)
                val customDialog = AlertDialog.Builder(requireContext())
                    .setView(dialogView)
                    .setTitle(title)
                    .show()
                // An empty image string skips Glide and shows the local placeholder directly. A
                // non-empty one shows the same placeholder while the image loads.
                if (item.mapsCountry.image.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(item.mapsCountry.image)
                        .placeholder(R.drawable.image_ss).into(image)
                } else {
                    image.setImageResource(R.drawable.image_ss)
                }
                // countryList comes from the tapped item's uid, not from the global mCountry. Each
                // row therefore leads to its own country's data.
                product.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("countryList", item.uid)
                        putString("products", arguments?.getString("products").toString())
                        putString("productsType", arguments?.getString("productsType").toString())
                    }
                    view.findNavController()
                        .navigate(R.id.action_countryAnimalsFragment_to_animalsProductsCountryFragment, bundle)
                    customDialog.dismiss()
                }
                // Built like the product button. Only the destination changes, to the exhibitor
                // list for the tapped country.
                exhibitor.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("countryList", item.uid)
                        putString("products", arguments?.getString("products").toString())
                        putString("productsType", arguments?.getString("productsType").toString())
                    }
                    view.findNavController()
                        .navigate(R.id.action_countryAnimalsFragment_to_animalExhibitorCountryFragment, bundle)
                    customDialog.dismiss()
                }
                // Shows the localized country name briefly, then opens the state list with the
                // same three values used by the other buttons.
                goToState.setOnClickListener {
                    Toast.makeText(requireContext(), title, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle().apply {
                        putString("countryList", item.uid)
                        putString("products", arguments?.getString("products").toString())
                        putString("productsType", arguments?.getString("productsType").toString())
                    }
                    view.findNavController()
                        .navigate(R.id.action_countryAnimalsFragment_to_stateAnimalsFragment, bundle)
                    customDialog.dismiss()
                }
                // Closes the dialog without navigating, so the user stays on the country list.
                btnCancel.setOnClickListener {
                    customDialog.dismiss()
                }
            }
            // In "long_click" mode a tap skips the dialog and goes straight to the state list,
            // just like the dialog's state button without the dialog.
            if(dialogIdiosyncrasy == "long_click"){

                Toast.makeText(requireContext(), title, Toast.LENGTH_SHORT).show()
                val bundle = Bundle().apply {
                    putString("countryList", item.uid)
                    putString("products", arguments?.getString("products").toString())
                    putString("productsType", arguments?.getString("productsType").toString())
                }
                view.findNavController()
                    .navigate(R.id.action_countryAnimalsFragment_to_stateAnimalsFragment, bundle)
            }
        }
    }
    }

    /**
     * Created when the fragment is constructed, not lazily. A long press always opens the country
     * products screen, whatever dialogIdiosyncrasy holds.
     */
    val onItemLongClick = OnItemLongClickListener{ item, _ ->
        if(item is MapsCountryItem){
            // Uses the same language-to-field mapping as onItemClick, with "" for unlisted codes
            // and ind for code "in".
            val title =
                if (language == "en")
                    item.mapsCountry.en
                else{
                    if (language == "es")
                        item.mapsCountry.es
                    else{
                        if (language == "fr")
                            item.mapsCountry.fr
                        else{
                            if (language == "pt")
                                item.mapsCountry.pt
                            else{
                                if (language == "zh")
                                    item.mapsCountry.zh
                                else{
                                    if (language == "hi")
                                        item.mapsCountry.hi
                                    else{
                                        if (language == "fa")
                                            item.mapsCountry.fa
                                        else{
                                            if (language == "it")
                                                item.mapsCountry.it
                                            else{
                                                if (language == "ar")
                                                    item.mapsCountry.ar
                                                else{
                                                    if (language == "vi")
                                                        item.mapsCountry.vi
                                                    else{
                                                        if (language == "jv")
                                                            item.mapsCountry.jv
                                                        else{
                                                            if (language == "pa")
                                                                item.mapsCountry.pa
                                                            else{
                                                                if (language == "bn")
                                                                    item.mapsCountry.bn
                                                                else{
                                                                    if (language == "ru")
                                                                        item.mapsCountry.ru
                                                                    else{
                                                                        if (language == "ja")
                                                                            item.mapsCountry.ja
                                                                        else{
                                                                            if (language == "tr")
                                                                                item.mapsCountry.tr
                                                                            else{
                                                                                if (language == "de")
                                                                                    item.mapsCountry.de
                                                                                else{
                                                                                    if (language == "ps")
                                                                                        item.mapsCountry.ps
                                                                                    else{
                                                                                        if (language == "ur")
                                                                                            item.mapsCountry.ur
                                                                                        else{
                                                                                            if (language == "ms")
                                                                                                item.mapsCountry.ms
                                                                                            else{
                                                                                                if (language == "th")
                                                                                                    item.mapsCountry.th
                                                                                                else{
                                                                                                    if (language == "te")
                                                                                                        item.mapsCountry.te
                                                                                                    else{
                                                                                                        if (language == "ta")
                                                                                                            item.mapsCountry.ta
                                                                                                        else{
                                                                                                            if (language == "mr")
                                                                                                                item.mapsCountry.mr
                                                                                                            else{
                                                                                                                if (language == "in")
                                                                                                                    item.mapsCountry.ind
                                                                                                                else{
                                                                                                                    if (language == "uk")
                                                                                                                        item.mapsCountry.uk
                                                                                                                    else{
                                                                                                                        if (language == "am")
                                                                                                                            item.mapsCountry.am
                                                                                                                        else{
                                                                                                                            if (language == "sw")
                                                                                                                                item.mapsCountry.sw
                                                                                                                            else{
                                                                                                                                if (language == "ko")
                                                                                                                                    item.mapsCountry.ko
                                                                                                                                else{
                                                                                                                                    if (language == "el")
                                                                                                                                        item.mapsCountry.el
                                                                                                                                    else{
                                                                                                                                        if (language == "sq")
                                                                                                                                            item.mapsCountry.sq
                                                                                                                                        else{
                                                                                                                                            if (language == "pl")
                                                                                                                                                item.mapsCountry.pl
                                                                                                                                            else
                                                                                                                                                ""
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // The long-press toast adds the localized "clicked" string after the country name and
            // stays up longer than the tap toast.
            Toast.makeText(
                requireContext(),
                "${title} ${getString(R.string.clicked)}",
                Toast.LENGTH_LONG
            ).show()
            // Carries the same three values as the tap handlers, so the products screen gets the
            // same inputs whichever gesture opened it.
            val bundle = Bundle().apply {
                putString("countryList", item.uid)
                putString("products", arguments?.getString("products").toString())
                putString("productsType", arguments?.getString("productsType").toString())
            }
            // The row view is ignored here, so navigation goes through the fragment's view, with
            // safe calls in case it is not set.
            view?.findNavController()
                ?.navigate(R.id.action_countryAnimalsFragment_to_animalsProductsCountryFragment, bundle)
            // Returning true reports the long press as handled for country rows.
            return@OnItemLongClickListener true
        }
        // Rows of any other type return false, so the long press is not reported as handled.
        false
    }
    /**
     * Each call builds a new adapter and layout manager, so the list always shows exactly the
     * items of the latest accepted snapshot.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.countryAnimalsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                val section = Section(item)
                // Keeps a reference to the section that is now on screen. It is replaced on every
                // call.
                countrySection = section
                add(section)
                // The listeners are attached to each new adapter. Without this, rows built from
                // later snapshots would not respond to taps or long presses.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, there are no capabilities, and the method returns false at once.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        // A network that reports only other transports, such as Bluetooth, gives false even though
        // it is connected.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
    /**
     * Reads the signed-in user's profile once and passes it on through the onComplete callback. No
     * failure listener is attached, so onComplete is called only after a successful read.
     */
    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        // The path is built from the current user's uid. With no signed-in user, the template
        // produces the text "users/null".
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // If the document cannot be turned into UsersInformation, for example because it
                // does not exist, the lambda returns without calling onComplete.
                onComplete(it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener)
            }
    }
}
