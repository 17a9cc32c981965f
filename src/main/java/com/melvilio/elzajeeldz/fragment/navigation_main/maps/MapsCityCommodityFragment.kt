/*
 * Shows the products stored under one product type for a chosen country, state, city and job, and
 * opens the detail list for whichever product the user taps. Every Firestore path is built from
 * five string arguments plus the shared jobTypeVar. onCreateView starts a live snapshot listener.
 * Its results go through initRecyclerView into a Groupie adapter. onViewCreated fetches the parent
 * document once to set a localized action bar title. Tapping a row or pressing back forwards the
 * same arguments to the next or previous destination. The listener fills the list only while the
 * shared aFragmentView marker equals this fragment's tag and the app's package name matches a
 * value assembled at runtime.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentCityCommodityBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCityCommodity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityCommodityItem

class MapsCityCommodityFragment : Fragment() {

    /**
     * Assigned in onCreateView after the listener is registered, so initRecyclerView can use it
     * only once a snapshot arrives after inflation has finished.
     */
    private lateinit var binding: FragmentCityCommodityBinding

    /**
     * Seven fixed fragments. cityCommodityListener joins them in a set order into animalsControl
     * and productNext, and productNext is compared against the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * A lateinit field; reading it before cityCommodityListener assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String

    /**
     * Replaced with a new Section on every snapshot delivered to initRecyclerView.
     */
    private var cityCommoditySection: Section? = null
    /**
     * Held so onDestroyView can detach the snapshot listener; null when no listener is active.
     */
    private var cityCommodityRegistration: ListenerRegistration? = null
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only for the one-time title fetch, while firestoreInstantiate backs the live listener;
     * both come from the default Firestore instance.
     */
    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()

        // The snapshot listener checks this shared marker and ignores updates unless it still
        // names this fragment, so another screen that overwrites it silences this list.
        aFragmentView =
            "CityCommodityFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes the literal string "null" through toString(), so the path
        // still builds but points at a document id of "null".
        val docRef =
            db.collection("maps").document(arguments?.getString("countryList").toString())
                .collection("state").document(arguments?.getString("stateList").toString())
                .collection("city").document(arguments?.getString("cityList").toString())
                .collection("job").document(jobTypeVar).collection("products")
                .document(arguments?.getString("products").toString()).collection("productsType")
                .document(arguments?.getString("productsType").toString())
        // An asynchronous single read whose result only sets the action bar title. The product
        // list itself comes from the listener started in onCreateView.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Stays "Country" when language matches none of the codes below. A matching
                    // code whose field is absent yields the string "null", because getString
                    // returns null and toString() converts it.
                    var city: String? = "Country"

                    if (language == "ar") city = document.getString("ar").toString()
                    if (language == "en") city = document.getString("en").toString()
                    if (language == "es") city = document.getString("es").toString()
                    if (language == "fr") city = document.getString("fr").toString()
                    if (language == "pt") city = document.getString("pt").toString()
                    if (language == "zh") city = document.getString("zh").toString()
                    if (language == "hi") city = document.getString("hi").toString()
                    if (language == "fa") city = document.getString("fa").toString()
                    if (language == "it") city = document.getString("it").toString()
                    if (language == "vi") city = document.getString("vi").toString()
                    if (language == "jv") city = document.getString("jv").toString()
                    if (language == "pa") city = document.getString("pa").toString()
                    if (language == "bn") city = document.getString("bn").toString()
                    if (language == "ru") city = document.getString("ru").toString()
                    if (language == "ja") city = document.getString("ja").toString()
                    if (language == "tr") city = document.getString("tr").toString()
                    if (language == "de") city = document.getString("de").toString()
                    if (language == "ps") city = document.getString("ps").toString()
                    if (language == "ur") city = document.getString("ur").toString()
                    if (language == "ms") city = document.getString("ms").toString()
                    if (language == "th") city = document.getString("th").toString()
                    if (language == "te") city = document.getString("te").toString()
                    if (language == "ta") city = document.getString("ta").toString()
                    if (language == "mr") city = document.getString("mr").toString()
                    if (language == "in") city = document.getString("in").toString()
                    if (language == "uk") city = document.getString("uk").toString()
                    if (language == "am") city = document.getString("am").toString()
                    if (language == "sw") city = document.getString("sw").toString()
                    if (language == "ko") city = document.getString("ko").toString()
                    if (language == "el") city = document.getString("el").toString()
                    if (language == "sq") city = document.getString("sq").toString()
                    if (language == "pl") city = document.getString("pl").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title = city

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view. Instead of popping
        // the back stack it navigates explicitly to the product-type screen, rebuilding the five
        // arguments that screen needs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            val bundle = bundleOf(
                "countryList" to arguments?.getString("countryList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "cityList" to arguments?.getString("cityList").toString(),
                "products" to arguments?.getString("products").toString(),
                "productsType" to arguments?.getString("productsType").toString()
            )

            view.findNavController()
                .navigate(
                    R.id.action_cityCommodityFragment_to_mapsProductsTypeCityFragment,
                    bundle
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{

        // Runs before binding is inflated. Registration happens once per view creation and is
        // undone in onDestroyView.
        cityCommodityRegistration = cityCommodityListener(::initRecyclerView)

        binding = FragmentCityCommodityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery once the view is gone. Otherwise later updates would call
        // requireActivity() and touch a binding that no longer has a view.
        cityCommodityRegistration?.remove()
        cityCommodityRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration for the listener on the products subcollection under the selected
     * product type. Each successful, non-null snapshot is mapped to list items and handed to
     * onListen, which replaces the whole list.
     */
    private fun cityCommodityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Expected application id, assembled from parts
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both comparisons test constant fields against equal local literals, so with the values
        // as declared productNext is always assigned here.
        val checkSoo = "soo"
        val checkZajee = "zajee"

        if (phoneUsers == checkSoo && nextProducts == checkZajee)
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control

        return firestoreInstantiate
            .collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("job").document(jobTypeVar).collection("products")
            .document(arguments?.getString("products").toString()).collection("productsType")
            .document(arguments?.getString("productsType").toString()).collection("products")
            .addSnapshotListener { snapshot, e ->

                if (e != null) {

                    // Query errors are swallowed without logging, leaving whatever list was last
                    // shown.
                    return@addSnapshotListener

                } else {

                    if (aFragmentView == "CityCommodityFragment") {

                        // Only fill the list when running under the expected package name
                        if (requireActivity().packageName != productNext) return@addSnapshotListener

                        val commodityItems = mutableListOf<Item>()
                        // A null snapshot without an error is skipped, and the existing list stays
                        // as it is.
                        if (snapshot == null) return@addSnapshotListener
                        snapshot.documents.forEach {
                            // Documents that fail to map to MapsCityCommodity are skipped
                            // silently. The Firestore document id travels with each item and
                            // becomes the productType argument on click.
                            it.toObject(MapsCityCommodity::class.java)?.run {
                                commodityItems.add(MapsCityCommodityItem(it.id, this, requireActivity()))
                            }
                        }
                        onListen(commodityItems)

                    }
                }
            }
    }

    /**
     * Each call builds a fresh layout manager, adapter and Section. A snapshot with zero documents
     * therefore shows an empty list rather than leaving the old one in place.
     */
    private fun initRecyclerView(item: List<Item>) {

        binding.cityCommodityRecyclerView.apply {

            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {

                cityCommoditySection = Section(item)

                add(cityCommoditySection!!)

                // Re-attached to each new adapter because the previous adapter is discarded.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    // Listener for the Adapter containing products
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityCommodityItem) {

            // Stays empty when language matches none of the codes, so the toast is blank. The "in"
            // code reads the ind field, unlike the title lookup, which reads a document field
            // named "in".
            var mapsCityCommodity = ""

            if (language == "ar") mapsCityCommodity = item.mapsCityCommodity.ar
            if (language == "en") mapsCityCommodity = item.mapsCityCommodity.en
            if (language == "es") mapsCityCommodity = item.mapsCityCommodity.es
            if (language == "fr") mapsCityCommodity = item.mapsCityCommodity.fr
            if (language == "pt") mapsCityCommodity = item.mapsCityCommodity.pt
            if (language == "zh") mapsCityCommodity = item.mapsCityCommodity.zh
            if (language == "hi") mapsCityCommodity = item.mapsCityCommodity.hi
            if (language == "fa") mapsCityCommodity = item.mapsCityCommodity.fa
            if (language == "de") mapsCityCommodity = item.mapsCityCommodity.de
            if (language == "ps") mapsCityCommodity = item.mapsCityCommodity.ps
            if (language == "tr") mapsCityCommodity = item.mapsCityCommodity.tr
            if (language == "bn") mapsCityCommodity = item.mapsCityCommodity.bn
            if (language == "ru") mapsCityCommodity = item.mapsCityCommodity.ru
            if (language == "ja") mapsCityCommodity = item.mapsCityCommodity.ja
            if (language == "jv") mapsCityCommodity = item.mapsCityCommodity.jv
            if (language == "ms") mapsCityCommodity = item.mapsCityCommodity.ms
            if (language == "pa") mapsCityCommodity = item.mapsCityCommodity.pa
            if (language == "vi") mapsCityCommodity = item.mapsCityCommodity.vi
            if (language == "it") mapsCityCommodity = item.mapsCityCommodity.it
            if (language == "ur") mapsCityCommodity = item.mapsCityCommodity.ur
            if (language == "in") mapsCityCommodity = item.mapsCityCommodity.ind
            if (language == "am") mapsCityCommodity = item.mapsCityCommodity.am
            if (language == "sw") mapsCityCommodity = item.mapsCityCommodity.sw
            if (language == "ko") mapsCityCommodity = item.mapsCityCommodity.ko
            if (language == "uk") mapsCityCommodity = item.mapsCityCommodity.uk
            if (language == "sq") mapsCityCommodity = item.mapsCityCommodity.sq
            if (language == "pl") mapsCityCommodity = item.mapsCityCommodity.pl
            if (language == "el") mapsCityCommodity = item.mapsCityCommodity.el
            if (language == "th") mapsCityCommodity = item.mapsCityCommodity.th
            if (language == "ta") mapsCityCommodity = item.mapsCityCommodity.ta
            if (language == "te") mapsCityCommodity = item.mapsCityCommodity.te
            if (language == "mr") mapsCityCommodity = item.mapsCityCommodity.mr

            Toast.makeText(context, mapsCityCommodity, Toast.LENGTH_SHORT).show()

            // Forwards the five incoming arguments unchanged and adds productType from the tapped
            // item's document id. For example, tapping the item built from document "p1" sends
            // productType "p1".
            val bundle = bundleOf(
                "countryList" to arguments?.getString("countryList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "cityList" to arguments?.getString("cityList").toString(),
                "products" to arguments?.getString("products").toString(),
                "productsType" to arguments?.getString("productsType").toString(),
                "productType" to item.uid
            )

            // Uses the clicked row's view to find the NavController. This works because the row
            // belongs to this fragment's view hierarchy.
            view.findNavController()
                .navigate(
                    R.id.action_cityCommodityFragment_to_cityCommodityListFragment,
                    bundle
                )
        }
    }
}
