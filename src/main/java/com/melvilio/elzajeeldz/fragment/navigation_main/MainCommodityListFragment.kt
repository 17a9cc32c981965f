/*
 * Shows a list of commodity documents for one product type and sets the action bar title to that
 * product's localized name. Both reads follow the same Firestore path, built from the fragment's
 * string arguments plus the shared jobTypeVar: a one-time get of the product document for the
 * title, and a live snapshot listener on its "commodity" subcollection for the list. onCreateView
 * registers the listener and onDestroyView removes it. Each accepted snapshot rebuilds the
 * RecyclerView through initRecyclerView. Tapping a row navigates to the customer information
 * screen with the seller's id.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMainCommodityListBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCityCommodityList
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityCommodityListItem

class MainCommodityListFragment : Fragment() {
    /**
     * Lazily obtains the default Firestore instance, which serves the snapshot listener; the title
     * lookup uses db instead.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Set in onCreateView; initRecyclerView reads it when a snapshot arrives, so it must be
     * assigned before any callback runs.
     */
    private lateinit var binding: FragmentMainCommodityListBinding
    val db = Firebase.firestore

    /**
     * Holds the section created by the most recent initRecyclerView call.
     */
    private var mainCommodityListSection: Section? = null
    /**
     * Non-null only between onCreateView and onDestroyView, while the commodity listener is
     * active.
     */
    private var cityCommodityListRegistration: ListenerRegistration? = null

    //assembled from the pieces below in cityCommodityListListener
    private lateinit var animalsControl : String
    /**
     * Compared with the activity's package name before any items are listed.
     */
    private lateinit var productNext : String
    //pieces of the expected package name
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes the text "null" through toString, so the path is still built
        // but points at a document that likely does not exist.
        val currentTitle = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("job").document(jobTypeVar).collection("products").document(arguments?.getString("products").toString())
            .collection("productsType").document(arguments?.getString("productsType").toString()).collection("products")
            .document(arguments?.getString("productType").toString())

        // Asynchronous; the title is set only when the document exists, and on any other outcome
        // the action bar keeps its current title.
        currentTitle.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Each step below takes the document field named by the language code if it
                    // matches, otherwise passes on the previous result; for example, with language
                    // "de" category17 reads field "de" and every later step keeps it. "Country"
                    // survives only when none of the 32 codes match.
                    val category = if(language == "ar"){
                        document.getString("ar").toString()
                    } else "Country"
                    val category2 = if(language == "en"){
                        document.getString("en").toString()
                    }else category

                    val category3 = if(language == "es"){
                        document.getString("es").toString()
                    } else category2
                    val category4 = if(language == "fr"){
                        document.getString("fr").toString()
                    } else category3
                    val category5 = if(language == "pt"){
                        document.getString("pt").toString()
                    } else category4
                    val category6 = if(language == "zh"){
                        document.getString("zh").toString()
                    }else category5
                    val category7 = if(language == "hi"){
                        document.getString("hi").toString()
                    }else category6
                    val category8 = if(language == "fa"){
                        document.getString("fa").toString()
                    }else category7
                    val category9 = if(language == "it"){
                        document.getString("it").toString()
                    }else category8
                    val category10 = if(language == "vi"){
                        document.getString("vi").toString()
                    }else category9
                    val category11 = if(language == "jv"){
                        document.getString("jv").toString()
                    }else category10
                    val category12 = if(language == "pa"){
                        document.getString("pa").toString()
                    }else category11
                    val category13 = if(language == "bn"){
                        document.getString("bn").toString()
                    }else category12
                    val category14 = if(language == "ru"){
                        document.getString("ru").toString()
                    }else category13
                    val category15 = if(language == "ja"){
                        document.getString("ja").toString()
                    }else category14
                    val category16 = if(language == "tr"){
                        document.getString("tr").toString()
                    }else category15
                    val category17 = if(language == "de"){
                        document.getString("de").toString()
                    }else category16
                    val category18 = if(language == "ps"){
                        document.getString("ps").toString()
                    }else category17
                    val category19 = if(language == "ur"){
                        document.getString("ur").toString()
                    }else category18
                    val category20 = if(language == "ms"){
                        document.getString("ms").toString()
                    }else category19
                    val category21 = if(language == "th"){
                        document.getString("th").toString()
                    }else category20
                    val category22 = if(language == "te"){
                        document.getString("te").toString()
                    }else category21
                    val category23 = if(language == "ta"){
                        document.getString("ta").toString()
                    }else category22
                    val category24 = if(language == "mr"){
                        document.getString("mr").toString()
                    }else category23
                    val category25 = if(language == "in"){
                        document.getString("in").toString()
                    }else category24
                    val category26 = if(language == "uk"){
                        document.getString("uk").toString()
                    }else category25
                    val category27 = if(language == "am"){
                        document.getString("am").toString()
                    }else category26
                    val category28 = if(language == "sw"){
                        document.getString("sw").toString()
                    }else category27
                    val category29 = if(language == "ko"){
                        document.getString("ko").toString()
                    }else category28
                    val category30 = if(language == "el"){
                        document.getString("el").toString()
                    }else category29
                    val category31 = if(language == "sq"){
                        document.getString("sq").toString()
                    }else category30
                    val category32 = if(language == "pl"){
                        document.getString("pl").toString()
                    }else category31
                    (activity as? AppCompatActivity)?.supportActionBar?.title = category32
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


    }

    override fun onStart() {
        super.onStart()
        // The listener compares this shared value with the fragment's name, so snapshots are acted
        // on only after this fragment has been started.
        aFragmentView = "MainCommodityListFragment"
    }

    override fun onDestroyView() {
        // Stops updates once the view is gone, so no callback reaches a binding whose view has
        // been destroyed; clearing the field prevents a second remove.
        cityCommodityListRegistration?.remove()
        cityCommodityListRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the binding is inflated; Firestore delivers snapshots
        // through callbacks on the main thread after this method returns, by which time binding is
        // set.
        cityCommodityListRegistration = cityCommodityListListener(::initRecyclerView)
        binding = FragmentMainCommodityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns the listener registration. The caller keeps it and removes the listener when this
     * view is destroyed.
     */
    private fun cityCommodityListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Joins the first three pieces; productNext appends the rest.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both vals are compared with the values they were initialized to, so this branch runs and
        // productNext is set before any snapshot can be checked against it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Same document path as the title lookup in onViewCreated, extended to its "commodity"
        // subcollection; every change to that collection triggers the callback again.
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("job").document(jobTypeVar)
            .collection("products").document(arguments?.getString("products").toString())
            .collection("productsType").document(arguments?.getString("productsType").toString())
            .collection("products")
            .document(arguments?.getString("productType").toString())
            .collection("commodity")
            .addSnapshotListener{
                    querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // Errors are dropped, leaving whatever list was last shown.
                    return@addSnapshotListener
                }
                // The listener stays registered while this view exists. onStart sets aFragmentView, so updates are
                // applied only while this fragment is the one last started.
                if (aFragmentView == "MainCommodityListFragment") {
                    // only list items when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // Rebuilt from scratch on every snapshot, so the displayed list always
                        // mirrors the full current collection rather than applying changes one by
                        // one.
                        val items = mutableListOf<Item>()
                        // A null snapshot returns before onListen, leaving the previous list in
                        // place.
                        querySnapshot?.let { document ->
                            document.documents.forEach { documentSnapshot ->
                                val uid = documentSnapshot.id
                                // Documents that cannot be mapped to MapsCityCommodityList are
                                // skipped, so the list may have fewer rows than the collection has
                                // documents.
                                val mapsCityCommodityList = documentSnapshot.toObject<MapsCityCommodityList>()
                                    ?: return@forEach
                                // The document id is kept as uid; onItemClick later sends it on as
                                // the seller id.
                                items.add(MapsCityCommodityListItem(uid, mapsCityCommodityList, requireActivity()))
                            }
                        } ?: return@addSnapshotListener
                        // Passes the items to initRecyclerView, the function given at
                        // registration.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Replaces the layout manager and adapter on every call, so the list restarts from the top
     * with each snapshot instead of animating changes.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.mainCommodityListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                mainCommodityListSection = Section(item)
                // The section was assigned just above, so the non-null assertion holds.
                add(mainCommodityListSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only MapsCityCommodityListItem rows react; a click on any other item type does nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityCommodityListItem) {
            // Shows the merchant field of the tapped row as a short toast before navigating.
            Toast.makeText(context, item.mapsCityCommodityList.merchant, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // The seller id is the commodity document's id, not a field inside it.
            bundle.putString("currentSellerId", item.uid)
            // Forwards this fragment's own "products" argument, turned to the text "null" if it is
            // absent.
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("profileImage", item.mapsCityCommodityList.image)
            view.findNavController().navigate(R.id.action_mainCommodityListFragment_to_customerInformationMainFragment, bundle)
        }
    }
}
