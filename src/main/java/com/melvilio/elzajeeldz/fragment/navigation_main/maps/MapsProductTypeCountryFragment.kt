/*
 * Shows a live list of product types for one country, job type and product, read from Firestore,
 * and opens the commodity screen for the type the user taps. onCreateView registers a snapshot
 * listener before inflating the binding. Each snapshot becomes a list of items that
 * initRecyclerView renders. onViewCreated separately reads the product document once to set the
 * action bar title in the current language, and installs a back handler. The "countryList" and
 * "products" arguments are forwarded on both navigation paths, and the shared globals language,
 * jobTypeVar and aFragmentView steer the title, the query path and whether snapshots are rendered.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMapsProductTypeCountryBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsProductTypeCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsProductTypeCountryItem

class MapsProductTypeCountryFragment : Fragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroy, so
     * binding throws if read outside that span.
     */
    private var _binding: FragmentMapsProductTypeCountryBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the section most recently built by initRecyclerView; each snapshot replaces it with a
     * new one.
     */
    private var mapsProductTypeCountrySection: Section? = null
    /**
     * Handle to the Firestore snapshot listener, kept so onDestroyView can detach it.
     */
    private var mapsProductsTypeCountryRegistration: ListenerRegistration? = null
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only for the one-time title lookup in onViewCreated, while the listener goes through
     * firestoreInstance; both refer to the default Firestore instance.
     */
    val db: FirebaseFirestore = Firebase.firestore
    // Pieces of the expected package name; results are only shown when the running package matches
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Built in mapsProductsTypeCountryListener and assigned before productNext, which is derived
     * from it.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String


    override fun onDestroyView() {
        // Detaching here stops snapshots after the view is gone; otherwise the callback would keep
        // calling requireActivity and writing through binding.
        mapsProductsTypeCountryRegistration?.remove()
        mapsProductsTypeCountryRegistration = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * One click handler, attached to every adapter initRecyclerView builds; clicks on any other
     * item type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsProductTypeCountryItem) {
            // Picks the label for the current language code; if language matches none of the
            // codes, text stays "" and an empty toast is shown. The code "in" reads the field ind.
            var text: String? = ""
            if (language == "ar") text = item.mapsProductTypeCountry.ar
            if (language == "en") text = item.mapsProductTypeCountry.en
            if (language == "es") text = item.mapsProductTypeCountry.es
            if (language == "fr") text = item.mapsProductTypeCountry.fr
            if (language == "pt") text = item.mapsProductTypeCountry.pt
            if (language == "zh") text = item.mapsProductTypeCountry.zh
            if (language == "hi") text = item.mapsProductTypeCountry.hi
            if (language == "fa") text = item.mapsProductTypeCountry.fa
            if (language == "de") text = item.mapsProductTypeCountry.de
            if (language == "ps") text = item.mapsProductTypeCountry.ps
            if (language == "tr") text = item.mapsProductTypeCountry.tr
            if (language == "bn") text = item.mapsProductTypeCountry.bn
            if (language == "ru") text = item.mapsProductTypeCountry.ru
            if (language == "ja") text = item.mapsProductTypeCountry.ja
            if (language == "jv") text = item.mapsProductTypeCountry.jv
            if (language == "ms") text = item.mapsProductTypeCountry.ms
            if (language == "pa") text = item.mapsProductTypeCountry.pa
            if (language == "vi") text = item.mapsProductTypeCountry.vi
            if (language == "it") text = item.mapsProductTypeCountry.it
            if (language == "ur") text = item.mapsProductTypeCountry.ur
            if (language == "in") text = item.mapsProductTypeCountry.ind
            if (language == "am") text = item.mapsProductTypeCountry.am
            if (language == "sw") text = item.mapsProductTypeCountry.sw
            if (language == "ko") text = item.mapsProductTypeCountry.ko
            if (language == "uk") text = item.mapsProductTypeCountry.uk
            if (language == "sq") text = item.mapsProductTypeCountry.sq
            if (language == "pl") text = item.mapsProductTypeCountry.pl
            if (language == "el") text = item.mapsProductTypeCountry.el
            if (language == "th") text = item.mapsProductTypeCountry.th
            if (language == "ta") text = item.mapsProductTypeCountry.ta
            if (language == "te") text = item.mapsProductTypeCountry.te
            if (language == "mr") text = item.mapsProductTypeCountry.mr
            text.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            val bundle = Bundle()
            // Forwards both incoming arguments unchanged and adds the clicked document id as
            // productsType; a missing argument becomes the literal string "null" through toString.
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", arguments?.getString("products")
                .toString())
            bundle.putString("productsType", item.uid)
            // The NavController is found from the clicked row's view.
            view.findNavController().navigate(
                R.id.action_mapsProductTypeCountryFragment_to_mapsCountryCommodityFragment,
                bundle
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this screen as the visible one; the snapshot listener renders only while
        // aFragmentView holds exactly this name, so another screen overwriting it suppresses
        // updates here.
        aFragmentView = "MapsProductTypeCountryFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-shot read of product/{products} used only for the title, separate from the live
        // listener on the productsType subcollection.
        db.collection("product")
            .document(arguments?.getString("products").toString())
            .get()
                .addOnSuccessListener{ document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Stays "Country" only for an unknown language code; for a known code
                        // whose field is absent, the string template yields the title "null".
                        var title = "Country"
                        if (language == "ar") title = "${document.getString("ar")}"
                        if (language == "en") title = "${document.getString("en")}"
                        if (language == "es") title = "${document.getString("es")}"
                        if (language == "fr") title = "${document.getString("fr")}"
                        if (language == "pt") title = "${document.getString("pt")}"
                        if (language == "zh") title = "${document.getString("zh")}"
                        if (language == "hi") title = "${document.getString("hi")}"
                        if (language == "fa") title = "${document.getString("fa")}"
                        if (language == "it") title = "${document.getString("it")}"
                        if (language == "vi") title = "${document.getString("vi")}"
                        if (language == "jv") title = "${document.getString("jv")}"
                        if (language == "pa") title = "${document.getString("pa")}"
                        if (language == "bn") title = "${document.getString("bn")}"
                        if (language == "ru") title = "${document.getString("ru")}"
                        if (language == "ja") title = "${document.getString("ja")}"
                        if (language == "tr") title = "${document.getString("tr")}"
                        if (language == "de") title = "${document.getString("de")}"
                        if (language == "ps") title = "${document.getString("ps")}"
                        if (language == "ur") title = "${document.getString("ur")}"
                        if (language == "ms") title = "${document.getString("ms")}"
                        if (language == "th") title = "${document.getString("th")}"
                        if (language == "te") title = "${document.getString("te")}"
                        if (language == "ta") title = "${document.getString("ta")}"
                        if (language == "mr") title = "${document.getString("mr")}"
                        if (language == "in") title = "${document.getString("in")}"
                        if (language == "uk") title = "${document.getString("uk")}"
                        if (language == "am") title = "${document.getString("am")}"
                        if (language == "sw") title = "${document.getString("sw")}"
                        if (language == "ko") title = "${document.getString("ko")}"
                        if (language == "el") title = "${document.getString("el")}"
                        if (language == "sq") title = "${document.getString("sq")}"
                        if (language == "pl") title = "${document.getString("pl")}"
                        (activity as? AppCompatActivity)?.supportActionBar?.title = title
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        // Back press navigates to the country type screen with the same two arguments instead of
        // popping the stack; bound to viewLifecycleOwner, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val bundle = Bundle()
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(
                R.id.action_mapsProductTypeCountryFragment_to_countryTypeFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the binding is inflated; Firestore delivers snapshots asynchronously,
        // so the first call to initRecyclerView comes after onCreateView has returned the inflated
        // view.
        mapsProductsTypeCountryRegistration = mapsProductsTypeCountryListener(::initRecyclerView)
        _binding = FragmentMapsProductTypeCountryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    private fun mapsProductsTypeCountryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // productNext must be assigned before the first snapshot arrives, or reading it at the
        // package check throws. The guard holds for the constant values, so it always is: "com" +
        // ".zaj" + "eel" + "soo" + "ks.el" + "zajee" + "ldz" gives "com.melvilio.elzajeeldz".
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Listens on maps/{countryList}/job/{jobTypeVar}/products/{products}/productsType, and
        // each document there becomes one row keyed by its id. jobTypeVar is read once, when the
        // listener is created.
        return firestoreInstance.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("job")
            .document(jobTypeVar)
            .collection("products")
            .document(arguments?.getString("products").toString())
            .collection("productsType")
            .addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    // On a listener error the update is dropped and the list keeps whatever it
                    // last showed.
                    return@addSnapshotListener
                }
                // Both checks must pass to render; snapshots that fail either one are received but
                // leave the list untouched.
                if (aFragmentView == "MapsProductTypeCountryFragment") {
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        snapshot.documents.forEach {
                            // A null result from toObject is skipped, so the list can hold fewer
                            // rows than the snapshot has documents.
                            it.toObject(MapsProductTypeCountry::class.java)?.let { model ->
                                items.add(MapsProductTypeCountryItem(it.id, model, requireActivity()))
                            }
                        }
                        // An empty collection still calls onListen with an empty list, which
                        // clears the displayed rows.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Runs for every snapshot and installs a new layout manager and adapter each time rather than
     * updating the existing section, so list state such as scroll position starts over on each
     * update.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.mapsProductTypeCountryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                mapsProductTypeCountrySection = Section(item)
                add(mapsProductTypeCountrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * no active network, or no capabilities for it, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
