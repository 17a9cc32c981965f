/*
 * Shows the product types stored under one country, state, city and job type in Firestore as a
 * live list, and titles the action bar with the city's name in the current language. onCreateView
 * registers a snapshot listener whose results go through initRecyclerView into a fresh Groupie
 * adapter, and onDestroyView removes that listener. onStart records this screen in the shared
 * aFragmentView and reads the click mode from the "idiosyncrasy" preferences. Taps and long
 * presses forward the country, state and city arguments, plus the tapped document id, to the
 * supplier list or the map screen. Back press goes to the city list or the main screen, depending
 * on the saved flags.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTypeListBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.TypeList
import com.melvilio.elzajeeldz.recyclerview.TypeListItem

class TypeListFragment : Fragment() {

    /**
     * Package name the listener compares against; lateinit and assigned only in typeListener, so
     * that method must run before any snapshot is read.
     */
    private lateinit var productNext: String
    /**
     * Prefix of productNext, also assigned in typeListener.
     */
    private lateinit var animalsControl: String
    /**
     * Section holding the current rows; initRecyclerView replaces it on every snapshot.
     */
    private var typeListSection: Section? = null
    /**
     * The default Firestore instance, used for the one-time city title lookup. The products
     * listener goes through firestoreInstantiate.
     */
    val db = Firebase.firestore
    private lateinit var binding: FragmentTypeListBinding
    /**
     * Handle of the products snapshot listener; kept so onDestroyView can detach it, and null
     * outside the view's lifetime.
     */
    private var typeRegistration: ListenerRegistration? = null
    /**
     * Click mode: "dialog" opens a choice dialog, "long_click" navigates directly, and any other
     * value only shows a toast. onStart overwrites this default from preferences.
     */
    private var dialogIdiosyncrasy: String = "dialog"
    /**
     * Pieces joined in a fixed order in typeListener to build animalsControl and productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Tap handler for rows; only TypeListItem rows react, other items are ignored. Its behaviour
     * depends on dialogIdiosyncrasy as last read in onStart.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TypeListItem) {

            // Picks the label in the app language from the TypeList fields; the code "in" reads
            // the field ind. A code not listed here leaves the label empty, so the toast and
            // dialog title are blank.
            var nameProductEnglish = ""
            if (language == "ar") nameProductEnglish = item.typeList.ar
            if (language == "en") nameProductEnglish = item.typeList.en
            if (language == "es") nameProductEnglish = item.typeList.es
            if (language == "fr") nameProductEnglish = item.typeList.fr
            if (language == "pt") nameProductEnglish = item.typeList.pt
            if (language == "zh") nameProductEnglish = item.typeList.zh
            if (language == "hi") nameProductEnglish = item.typeList.hi
            if (language == "fa") nameProductEnglish = item.typeList.fa
            if (language == "de") nameProductEnglish = item.typeList.de
            if (language == "ps") nameProductEnglish = item.typeList.ps
            if (language == "tr") nameProductEnglish = item.typeList.tr
            if (language == "bn") nameProductEnglish = item.typeList.bn
            if (language == "ru") nameProductEnglish = item.typeList.ru
            if (language == "ja") nameProductEnglish = item.typeList.ja
            if (language == "jv") nameProductEnglish = item.typeList.jv
            if (language == "ms") nameProductEnglish = item.typeList.ms
            if (language == "pa") nameProductEnglish = item.typeList.pa
            if (language == "vi") nameProductEnglish = item.typeList.vi
            if (language == "it") nameProductEnglish = item.typeList.it
            if (language == "ur") nameProductEnglish = item.typeList.ur
            if (language == "in") nameProductEnglish = item.typeList.ind
            if (language == "am") nameProductEnglish = item.typeList.am
            if (language == "sw") nameProductEnglish = item.typeList.sw
            if (language == "ko") nameProductEnglish = item.typeList.ko
            if (language == "uk") nameProductEnglish = item.typeList.uk
            if (language == "sq") nameProductEnglish = item.typeList.sq
            if (language == "pl") nameProductEnglish = item.typeList.pl
            if (language == "el") nameProductEnglish = item.typeList.el
            if (language == "th") nameProductEnglish = item.typeList.th
            if (language == "ta") nameProductEnglish = item.typeList.ta
            if (language == "te") nameProductEnglish = item.typeList.te
            if (language == "mr") nameProductEnglish = item.typeList.mr
            // Short toast showing the chosen label, in every click mode.
            Toast.makeText(
                context,nameProductEnglish,
                Toast.LENGTH_SHORT
            ).show()

            // Dialog mode: builds the choice dialog from city_products_dialog and shows it before
            // the buttons are wired, so each button can dismiss it.
            if (dialogIdiosyncrasy == "dialog") {
                val dialogView = LayoutInflater.from(context).inflate(
                    R.layout.city_products_dialog, null
                )
                //AlertDialogBuilder

                val builder = AlertDialog.Builder(context).setView(dialogView)
                    .setTitle(nameProductEnglish)

                //show dialog
                val mAlertDialog = builder.show()

                // Both search buttons pass the same bundle and differ only in their destination:
                // suppliers go to the exhibitor list, the second button goes to the map of this
                // product type.
                val mSearchSuppliers = dialogView.findViewById<Button>(R.id.btnSearchSuppliersCity)
                val mSearchNucleus = dialogView.findViewById<Button>(R.id.searchProductsCity)

                //cancel button click of custom layout
                val mCancel = dialogView.findViewById<Button>(R.id.btnCancelDialogCity)

                //Search Suppliers of custom layout
                mSearchSuppliers.setOnClickListener {
                    Toast.makeText(
                        context,
                        "$nameProductEnglish Clicked",
                        Toast.LENGTH_LONG
                    ).show()


                    // Forwards this fragment's own location arguments; a missing one becomes the
                    // text "null" through toString(). products carries the Firestore document id
                    // captured when the row was built.
                    val bundle = Bundle()
                    bundle.putString("cityList", arguments?.getString("cityList").toString())
                    bundle.putString("stateList", arguments?.getString("stateList").toString())
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("products", item.uid)
                    view.findNavController()
                        .navigate(R.id.action_typeListFragment_to_exhibitorListFragment, bundle)

                    //dismiss dialog
                    mAlertDialog.dismiss()
                }

                //Search Nucleus of custom layout
                mSearchNucleus.setOnClickListener {
                    Toast.makeText(
                        context,
                        "$nameProductEnglish Clicked",
                        Toast.LENGTH_LONG
                    ).show()


                    val bundle = Bundle()
                    bundle.putString("cityList", arguments?.getString("cityList").toString())
                    bundle.putString("stateList", arguments?.getString("stateList").toString())
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("products", item.uid)
                    view.findNavController()
                        .navigate(
                            R.id.action_typeListFragment_to_mapsProductsTypeCityFragment,
                            bundle
                        )


                    //dismiss dialog
                    mAlertDialog.dismiss()
                }

                // Cancel only closes the dialog and navigates nowhere.
                mCancel.setOnClickListener {
                    mAlertDialog.dismiss()
                }

            }
            // Long-click mode skips the dialog and goes straight to the exhibitor list with the
            // same four values.
            if (dialogIdiosyncrasy == "long_click") {
                val bundle = Bundle()
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("products", item.uid)
                view.findNavController()
                    .navigate(R.id.action_typeListFragment_to_exhibitorListFragment, bundle)
            }

        }
    }


    /**
     * Long press always leads to the map of this product type, whatever the click mode is.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is TypeListItem) {
            // Same language lookup as the tap handler; for example, language "de" reads
            // typeList.de, and an unlisted code gives an empty label.
            var nameProductEnglish = ""
            if (language == "ar") nameProductEnglish = item.typeList.ar
            if (language == "en") nameProductEnglish = item.typeList.en
            if (language == "es") nameProductEnglish = item.typeList.es
            if (language == "fr") nameProductEnglish = item.typeList.fr
            if (language == "pt") nameProductEnglish = item.typeList.pt
            if (language == "zh") nameProductEnglish = item.typeList.zh
            if (language == "hi") nameProductEnglish = item.typeList.hi
            if (language == "fa") nameProductEnglish = item.typeList.fa
            if (language == "de") nameProductEnglish = item.typeList.de
            if (language == "ps") nameProductEnglish = item.typeList.ps
            if (language == "tr") nameProductEnglish = item.typeList.tr
            if (language == "bn") nameProductEnglish = item.typeList.bn
            if (language == "ru") nameProductEnglish = item.typeList.ru
            if (language == "ja") nameProductEnglish = item.typeList.ja
            if (language == "jv") nameProductEnglish = item.typeList.jv
            if (language == "ms") nameProductEnglish = item.typeList.ms
            if (language == "pa") nameProductEnglish = item.typeList.pa
            if (language == "vi") nameProductEnglish = item.typeList.vi
            if (language == "it") nameProductEnglish = item.typeList.it
            if (language == "ur") nameProductEnglish = item.typeList.ur
            if (language == "ur") nameProductEnglish = item.typeList.ur
            if (language == "in") nameProductEnglish = item.typeList.ind
            if (language == "am") nameProductEnglish = item.typeList.am
            if (language == "sw") nameProductEnglish = item.typeList.sw
            if (language == "ko") nameProductEnglish = item.typeList.ko
            if (language == "uk") nameProductEnglish = item.typeList.uk
            if (language == "sq") nameProductEnglish = item.typeList.sq
            if (language == "pl") nameProductEnglish = item.typeList.pl
            if (language == "el") nameProductEnglish = item.typeList.el
            if (language == "th") nameProductEnglish = item.typeList.th
            if (language == "ta") nameProductEnglish = item.typeList.ta
            if (language == "te") nameProductEnglish = item.typeList.te
            if (language == "mr") nameProductEnglish = item.typeList.mr

            // The label is followed by the localized R.string.clicked text.
            Toast.makeText(
                context,
                nameProductEnglish + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()

            // The keys match the tap handler's bundles, so both destinations receive the same four
            // values.
            val bundle = Bundle()
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", item.uid)
            // Uses the fragment's own view, because the listener's view argument is ignored; if
            // the view is gone, nothing navigates.
            view?.findNavController()
                ?.navigate(R.id.action_typeListFragment_to_mapsProductsTypeCityFragment, bundle)


            // true marks the long press as consumed.
            return@OnItemLongClickListener true
        }
        // Rows that are not TypeListItem leave the long press unhandled.
        return@OnItemLongClickListener false
    }

    /**
     * Created on first use, which is the typeListener call in onCreateView.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path maps/{countryList}/state/{stateList}/city/{cityList}; a missing argument makes that
        // path segment the text "null".
        val countryName = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString()).collection("city").document(arguments?.getString("cityList").toString())
        countryName.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Firestore's get() passes a snapshot even when the document does not exist,
                    // so this branch also runs for absent documents.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" only for an unlisted language; a listed language whose field
                    // is missing or absent gives the text "null", because getString returns null
                    // and toString() turns it into "null".
                    var nameCountry = "Country"
                    if (language == "ar") nameCountry = document.getString("ar").toString()
                    if (language == "en") nameCountry = document.getString("en").toString()
                    if (language == "es") nameCountry = document.getString("es").toString()
                    if (language == "fr") nameCountry = document.getString("fr").toString()
                    if (language == "pt") nameCountry = document.getString("pt").toString()
                    if (language == "zh") nameCountry = document.getString("zh").toString()
                    if (language == "hi") nameCountry = document.getString("hi").toString()
                    if (language == "fa") nameCountry = document.getString("fa").toString()
                    if (language == "it") nameCountry = document.getString("it").toString()
                    if (language == "vi") nameCountry = document.getString("vi").toString()
                    if (language == "jv") nameCountry = document.getString("jv").toString()
                    if (language == "pa") nameCountry = document.getString("pa").toString()
                    if (language == "bn") nameCountry = document.getString("bn").toString()
                    if (language == "ru") nameCountry = document.getString("ru").toString()
                    if (language == "ja") nameCountry = document.getString("ja").toString()
                    if (language == "tr") nameCountry = document.getString("tr").toString()
                    if (language == "de") nameCountry = document.getString("de").toString()
                    if (language == "ps") nameCountry = document.getString("ps").toString()
                    if (language == "ur") nameCountry = document.getString("ur").toString()
                    if (language == "ms") nameCountry = document.getString("ms").toString()
                    if (language == "th") nameCountry = document.getString("th").toString()
                    if (language == "te") nameCountry = document.getString("te").toString()
                    if (language == "ta") nameCountry = document.getString("ta").toString()
                    if (language == "mr") nameCountry = document.getString("mr").toString()
                    if (language == "in") nameCountry = document.getString("in").toString()
                    if (language == "uk") nameCountry = document.getString("uk").toString()
                    if (language == "am") nameCountry = document.getString("am").toString()
                    if (language == "sw") nameCountry = document.getString("sw").toString()
                    if (language == "ko") nameCountry = document.getString("ko").toString()
                    if (language == "el") nameCountry = document.getString("el").toString()
                    if (language == "sq") nameCountry = document.getString("sq").toString()
                    if (language == "pl") nameCountry = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = nameCountry

                } else {
                    // Logged under the TAG imported from ContentValues.
                    Log.d(TAG, "No such document")
                }
            }

            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed with the view and cannot fire
        // for an old view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val sharedPref =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // Each flag defaults to "false" when it has not been saved yet.
            val cityIdiosyncrasy = sharedPref.getString("city_idiosyncrasy_maps","false").toString()
            val countryIdiosyncrasy = sharedPref.getString("country_idiosyncrasy_maps","false").toString()
            val stateIdiosyncrasy = sharedPref.getString("state_idiosyncrasy_maps","false").toString()

            // With all three flags "false", back goes to mainFragment; with any other value in any
            // of them, it goes to the city list.
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "false" && stateIdiosyncrasy == "false") {
                view.findNavController().navigate(R.id.mainFragment)
            }
            else{
                // The city list gets only the state and country, so it can list that state's
                // cities again.
                val bundle = Bundle()
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())

                view.findNavController()
                    .navigate(R.id.action_typeListFragment_to_cityFragment,bundle)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener is registered before binding is set. initRecyclerView reads binding, so
        // this order works only because results arrive after this method returns.
        typeRegistration = typeListener(::initRecyclerView)

        binding = FragmentTypeListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // Marks this screen as current; the snapshot listener rebuilds rows only while this value
        // holds.
        aFragmentView = "TypeListFragment"


        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // Read on every start, so a mode changed on another screen applies when the user returns.
        dialogIdiosyncrasy = sharedPref.getString("dialog_idiosyncrasy_maps","dialog").toString()

    }

    override fun onDestroyView() {
        // Detaches the snapshot listener so later snapshots no longer touch this view's binding;
        // the field is cleared so it is not removed twice.
        typeRegistration?.remove()
        typeRegistration = null
        super.onDestroyView()
    }


    /**
     * Builds the expected package name, then attaches a listener to that city's products for the
     * current jobTypeVar. Each accepted snapshot becomes a list of TypeListItem passed to
     * onListen, and the returned registration is what stops it.
     */
    private fun typeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, built from pieces; items are only shown when it matches
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // With the constant values shown the condition holds, so productNext is always assigned
        // here.
        if (phoneUsers == "soo" && nextProducts == "zajee") productNext =
            "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        // Path maps/{countryList}/state/{stateList}/city/{cityList}/job/{jobTypeVar}/products;
        // jobTypeVar is read once, when the listener is registered.
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString()).collection("city").document(arguments?.getString("cityList").toString()).collection("job").document(jobTypeVar).collection("products")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the current list stays as it is.
                    return@addSnapshotListener
                }
                // The listener stays registered until this fragment's view is destroyed, so rows
                // are rebuilt only while aFragmentView still holds the value onStart sets. When the
                // package check fails, the list is never filled and stays empty.
                if (aFragmentView == "TypeListFragment" && requireActivity().packageName == productNext) {

                    // Rows are rebuilt from scratch for each snapshot, so removed documents
                    // disappear and no row is duplicated.
                    val items = mutableListOf<Item>()
                    if (snapshot == null) return@addSnapshotListener
                    // Documents keep their Firestore order. A document that toObject cannot turn
                    // into a TypeList is skipped, so the list can be shorter than the snapshot.
                    snapshot.documents.forEach {
                        // The document id becomes the row's uid, which the click handlers send as
                        // "products".
                        val uid = it.id
                        it.toObject(TypeList::class.java)?.let { typeList ->
                            items.add(TypeListItem(uid,typeList, requireActivity()))
                        }
                    }

                    // Runs on every accepted snapshot, including the first one.
                    onListen(items)
                }


            }

    }

    /**
     * Called for each snapshot and replaces the layout manager, section and adapter each time, so
     * scroll position is not kept across updates. The click listeners are attached again to each
     * new adapter.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.typeListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {

                // An empty list gives an empty section, so the list simply shows no rows.
                typeListSection = Section(item)

                add(typeListSection!!)

                setOnItemClickListener(onItemClick)

                setOnItemLongClickListener(onItemLongClick)

            }
            // Setting a new adapter throws away the rows from the previous snapshot.
            adapter = groupAdapter


        }
    }

    /**
     * Returns true when the active network offers cellular, Wi-Fi or Ethernet transport. Call it
     * only while the fragment is attached: with no context, the cast to ConnectivityManager
     * throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Capabilities are null when there is no active network, which yields false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        // Also reached for an active network with none of the three checked transports.
        return false
    }

}
