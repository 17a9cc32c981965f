/*
 * Shows the commodity entries stored under one country, job type, product and product type, and
 * opens a list screen for the one the user taps. onCreateView starts a Firestore snapshot listener
 * on the nested products collection, which turns each snapshot into Groupie items and hands them
 * to initRecyclerView; onDestroyView removes that listener again. onViewCreated separately reads
 * the parent product-type document once to set the action bar title. Both paths take their
 * document ids from the fragment arguments and the shared jobTypeVar, and both pick text through
 * the shared language code.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentMapsCountryCommodityBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountryCommodity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryCommodityItem

class MapsCountryCommodityFragment : Fragment() {
    private lateinit var binding: FragmentMapsCountryCommodityBinding
    /**
     * Rebuilt on every snapshot by initRecyclerView, so it only ever holds the most recent list.
     */
    private var countryCommoditySection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so no snapshot updates the binding after
     * the view is gone.
     */
    private var countryCommodityRegistration: ListenerRegistration? = null
    /**
     * Default Firestore instance, used only for the one-time header read; the listener uses
     * firestoreInstance, which resolves to the same default instance.
     */
    val db: FirebaseFirestore = Firebase.firestore

    /**
     * Fragments joined in countryCommodityListener to build productNext, the value the running
     * package name must match before any items are shown.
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
     * Assigned on each countryCommodityListener call, before the snapshot listener that reads it
     * is registered.
     */
    private lateinit var productNext: String

    override fun onStart(){
        super.onStart()
        // The snapshot listener ignores updates unless this shared value still names this
        // fragment.
        aFragmentView = "MapsCountryCommodityFragment"
    }

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Shows the tapped item's name in the current language, then navigates on with the same
     * arguments plus the item's document id.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCountryCommodityItem) {
            // An unlisted language code gives an empty toast; the "in" code reads the ind field.
            Toast.makeText(context, when (language) {
                "ar" -> item.mapsCountryCommodity.ar
                "en" -> item.mapsCountryCommodity.en
                "es" -> item.mapsCountryCommodity.es
                "fr" -> item.mapsCountryCommodity.fr
                "pt" -> item.mapsCountryCommodity.pt
                "zh" -> item.mapsCountryCommodity.zh
                "hi" -> item.mapsCountryCommodity.hi
                "fa" -> item.mapsCountryCommodity.fa
                "de" -> item.mapsCountryCommodity.de
                "ps" -> item.mapsCountryCommodity.ps
                "tr" -> item.mapsCountryCommodity.tr
                "bn" -> item.mapsCountryCommodity.bn
                "ru" -> item.mapsCountryCommodity.ru
                "ja" -> item.mapsCountryCommodity.ja
                "jv" -> item.mapsCountryCommodity.jv
                "ms" -> item.mapsCountryCommodity.ms
                "pa" -> item.mapsCountryCommodity.pa
                "vi" -> item.mapsCountryCommodity.vi
                "it" -> item.mapsCountryCommodity.it
                "ur" -> item.mapsCountryCommodity.ur
                "in" -> item.mapsCountryCommodity.ind
                "am" -> item.mapsCountryCommodity.am
                "sw" -> item.mapsCountryCommodity.sw
                "ko" -> item.mapsCountryCommodity.ko
                "uk" -> item.mapsCountryCommodity.uk
                "sq" -> item.mapsCountryCommodity.sq
                "pl" -> item.mapsCountryCommodity.pl
                "el" -> item.mapsCountryCommodity.el
                "th" -> item.mapsCountryCommodity.th
                "ta" -> item.mapsCountryCommodity.ta
                "te" -> item.mapsCountryCommodity.te
                "mr" -> item.mapsCountryCommodity.mr
                else -> ""
            }, Toast.LENGTH_SHORT).show()

            // Arguments missing from this fragment are passed on as the text "null", since
            // toString is called on the nullable result.
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())

            // The tapped document's id becomes the next screen's productType argument.
            bundle.putString("productType", item.uid)

            view.findNavController().navigate(R.id.action_mapsCountryCommodityFragment_to_mapsCountryCommodityListFragment,bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set header name
        val productsNameDocument = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("job").document(jobTypeVar)
            .collection("products").document(arguments?.getString("products").toString())
            .collection("productsType").document(arguments?.getString("productsType").toString())
        // Single read, not a listener, so the title does not follow later edits to this document.
        productsNameDocument.get()
            .addOnSuccessListener { productsNameDocument ->
                if (productsNameDocument.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${productsNameDocument.data}")

                    // If the chosen language field is absent, getString returns null and the title
                    // becomes "null"; an unlisted language code gives "Country".
                    val nameCountry = when (language) {
                        "ar" -> productsNameDocument.getString("ar").toString()
                        "en" -> productsNameDocument.getString("en").toString()
                        "es" -> productsNameDocument.getString("es").toString()
                        "fr" -> productsNameDocument.getString("fr").toString()
                        "pt" -> productsNameDocument.getString("pt").toString()
                        "zh" -> productsNameDocument.getString("zh").toString()
                        "hi" -> productsNameDocument.getString("hi").toString()
                        "fa" -> productsNameDocument.getString("fa").toString()
                        "it" -> productsNameDocument.getString("it").toString()
                        "vi" -> productsNameDocument.getString("vi").toString()
                        "jv" -> productsNameDocument.getString("jv").toString()
                        "pa" -> productsNameDocument.getString("pa").toString()
                        "bn" -> productsNameDocument.getString("bn").toString()
                        "ru" -> productsNameDocument.getString("ru").toString()
                        "ja" -> productsNameDocument.getString("ja").toString()
                        "tr" -> productsNameDocument.getString("tr").toString()
                        "de" -> productsNameDocument.getString("de").toString()
                        "ps" -> productsNameDocument.getString("ps").toString()
                        "ur" -> productsNameDocument.getString("ur").toString()
                        "ms" -> productsNameDocument.getString("ms").toString()
                        "th" -> productsNameDocument.getString("th").toString()
                        "te" -> productsNameDocument.getString("te").toString()
                        "ta" -> productsNameDocument.getString("ta").toString()
                        "mr" -> productsNameDocument.getString("mr").toString()
                        "in" -> productsNameDocument.getString("in").toString()
                        "uk" -> productsNameDocument.getString("uk").toString()
                        "am" -> productsNameDocument.getString("am").toString()
                        "sw" -> productsNameDocument.getString("sw").toString()
                        "ko" -> productsNameDocument.getString("ko").toString()
                        "el" -> productsNameDocument.getString("el").toString()
                        "sq" -> productsNameDocument.getString("sq").toString()
                        "pl" -> productsNameDocument.getString("pl").toString()
                        else -> "Country"
                    }
                    // Safe cast: if the host is not an AppCompatActivity, the title is left
                    // unchanged.
                    val appCompatActivity = activity as? AppCompatActivity
                    appCompatActivity?.supportActionBar?.title = nameCountry
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Rebuilds the product-type level arguments, without productType, so the previous screen
        // can reload the same country, product and product type.
        fun param() {
            val bundle = Bundle()
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(R.id.action_mapsCountryCommodityFragment_to_mapsProductTypeCountryFragment, bundle)
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false){
            param()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered before the binding is inflated; snapshot results arrive through callbacks,
        // which then fill the RecyclerView through initRecyclerView.
        countryCommodityRegistration = countryCommodityListener(::initRecyclerView)
        binding = FragmentMapsCountryCommodityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops Firestore from delivering snapshots once the view, and so the binding's
        // RecyclerView, is gone.
        countryCommodityRegistration?.remove()
        countryCommodityRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to
     * maps/{countryList}/job/{jobTypeVar}/products/{products}/productsType/{productsType}/products.
     * For example, with countryList "A", products "B" and productsType "C", the query is
     * maps/A/job/{jobTypeVar}/products/B/productsType/C/products. Each snapshot is turned into a
     * full item list and passed to onListen.
     */
    private fun countryCommodityListener (
            onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        //control package name
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both fields are fixed vals, so this condition always holds and productNext is always
        // assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        val productsNameDocument = firestoreInstance.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("job").document(jobTypeVar)
            .collection("products").document(arguments?.getString("products").toString())
            .collection("productsType")

        // When productsType is missing, the document id becomes the text "null".
        return productsNameDocument.document(arguments?.getString("productsType") ?: null.toString())
            .collection("products")
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // Errors are dropped silently, and the list keeps its last shown state.
                    return@addSnapshotListener
                }

                //control packageName
                if (aFragmentView == "MapsCountryCommodityFragment") {
                    // Only when the running package name equals productNext is anything shown;
                    // otherwise snapshots are ignored.
                    val thisAppPackage = requireActivity().packageName
                    if (thisAppPackage == productNext) {
                        val items = mutableListOf<Item>()
                        // Checked after the package test, so a null snapshot only matters when the
                        // names match.
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        // Documents that cannot be mapped to MapsCountryCommodity are skipped
                        // rather than stopping the whole list.
                        snapshot.documents.forEach { document ->
                            val oneProductType = document.toObject(MapsCountryCommodity::class.java)
                            // The Firestore document id becomes the item's uid, which the click
                            // handler passes on as productType.
                            val oneProductTypeUid = document.id
                            if (oneProductType != null) {
                                items.add(MapsCountryCommodityItem(oneProductTypeUid, oneProductType, requireActivity()))
                            }
                        }
                        // Each snapshot carries the full query result, so onListen receives the
                        // complete current list, not a change set.
                        onListen(items)
                    }
                }
            }
    }

     /**
      * Called for every snapshot; it replaces the layout manager and adapter with new ones instead
      * of updating the existing adapter.
      */
     private fun initRecyclerView(item: List<Item>) {
        binding.CountryCommodityRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // A new Section wraps the given items, and the field keeps a reference to it.
                countryCommoditySection = Section(item)
                add(countryCommoditySection!!)

                // Set on each new adapter, since the previous adapter and its listener are thrown
                // away.
                setOnItemClickListener(onItemClick)
            }
        }
    }
}
