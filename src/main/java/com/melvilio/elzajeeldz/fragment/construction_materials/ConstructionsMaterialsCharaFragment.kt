/*
 * Lists the characteristics stored under one chosen construction-materials category in Firestore.
 * The path runs through three nested ConstructionMaterials collections, keyed by the
 * constructionMaterials, constructionMaterialsType and constructionsMaterialsCategory arguments. A
 * snapshot listener started in onCreateView turns each document into a list item and hands the
 * full list to initRecyclerView, while onViewCreated reads the category document once to put its
 * name, in the current language, on the action bar. Tapping an item shows its localized name in a
 * toast and navigates to the city, state or country characteristic screen named by the
 * constructionMaterialsBacList argument. The global aFragmentView, set in onStart, gates the
 * listener, and onDestroyView removes it.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentConstructionsMaterialsCharaBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsCharacteristics
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionsMaterialsCharacteristicsItem

/**
 * Every argument is read as getString(...).toString(), so a key missing from the bundle becomes
 * the text "null", both inside the Firestore paths and in the bundles forwarded on navigation.
 */
class ConstructionsMaterialsCharaFragment : Fragment() {

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both give the default Firestore
     * instance, so db and firestoreInstantiate read the same database.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Holds the Section built from the most recent snapshot; initRecyclerView replaces it on every
     * call instead of updating it.
     */
    private lateinit var countrySection: Section
    private lateinit var binding: FragmentConstructionsMaterialsCharaBinding
    /**
     * Handle for the live query on the characteristics collection; it is null when no listener is
     * active, and the safe calls then skip remove().
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Marks this fragment as current in the shared global; marketplaceListener compares
        // against this exact string, so the two literals must stay identical or every snapshot is
        // ignored.
        aFragmentView = "ConstructionsMaterialsCharaFragment"
    }

    /**
     * Sets up two things that do not depend on the snapshot listener: a one-shot read for the
     * title and the back-press handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value is set only inside the asynchronous success callback, which is why the title
        // is assigned there and not after the get() call.
        var shopData = ""

        //region Title bar text
        val docRef = db.collection("ConstructionMaterials").document(
            arguments?.getString("constructionMaterials").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterialsType").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCategory").toString())
        // A single read, not a live listener, so a later change to the category name reaches the
        // title only when the view is created again; the path is the listener's path without its
        // last collection.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Default title when the language code matches none of the branches below;
                    // each branch overwrites it with the field named by the code, e.g. language
                    // "fr" reads the document's "fr" field.
                    shopData = "Country"
                    if (language == "ar") {
                        val helper = document.getString("ar")
                        // String templating turns a null field into the text "null", so a document
                        // lacking the current language's field shows "null" as the title instead
                        // of the default.
                        shopData = "$helper"
                    }
                    if (language == "en") {
                        val helper = document.getString("en")
                        shopData = "$helper"
                    }
                    if (language == "es") {
                        val helper = document.getString("es")
                        shopData = "$helper"
                    }
                    if (language == "fr") {
                        val helper = document.getString("fr")
                        shopData = "$helper"
                    }
                    if (language == "pt") {
                        val helper = document.getString("pt")
                        shopData = "$helper"
                    }
                    if (language == "zh") {
                        val helper = document.getString("zh")
                        shopData = "$helper"
                    }
                    if (language == "hi") {
                        val helper = document.getString("hi")
                        shopData = "$helper"
                    }
                    if (language == "fa") {
                        val helper = document.getString("fa")
                        shopData = "$helper"
                    }
                    if (language == "it") {
                        val helper = document.getString("it")
                        shopData = "$helper"
                    }
                    if (language == "vi") {
                        val helper = document.getString("vi")
                        shopData = "$helper"
                    }
                    if (language == "th") {
                        val helper = document.getString("th")
                        shopData = "$helper"
                    }
                    if (language == "te") {
                        val helper = document.getString("te")
                        shopData = "$helper"
                    }
                    if (language == "ta") {
                        val helper = document.getString("ta")
                        shopData = "$helper"
                    }
                    if (language == "mr") {
                        val helper = document.getString("mr")
                        shopData = "$helper"
                    }
                    if (language == "jv") {
                        val helper = document.getString("jv")
                        shopData = "$helper"
                    }
                    if (language == "pa") {
                        val helper = document.getString("pa")
                        shopData = "$helper"
                    }
                    if (language == "bn") {
                        val helper = document.getString("bn")
                        shopData = "$helper"
                    }
                    if (language == "ru") {
                        val helper = document.getString("ru")
                        shopData = "$helper"
                    }
                    if (language == "ja") {
                        val helper = document.getString("ja")
                        shopData = "$helper"
                    }
                    if (language == "tr") {
                        val helper = document.getString("tr")
                        shopData = "$helper"
                    }
                    if (language == "de") {
                        val helper = document.getString("de")
                        shopData = "$helper"
                    }
                    if (language == "ps") {
                        val helper = document.getString("ps")
                        shopData = "$helper"
                    }
                    if (language == "ur") {
                        val helper = document.getString("ur")
                        shopData = "$helper"
                    }
                    if (language == "ms") {
                        val helper = document.getString("ms")
                        shopData = "$helper"
                    }
                    // Here the code "in" reads a document field literally named "in", while the
                    // click handler reads the model property ind for the same code.
                    if (language == "in") {
                        val helper = document.getString("in")
                        shopData = "$helper"
                    }
                    if (language == "uk") {
                        val helper = document.getString("uk")
                        shopData = "$helper"
                    }
                    if (language == "am") {
                        val helper = document.getString("am")
                        shopData = "$helper"
                    }
                    if (language == "sw") {
                        val helper = document.getString("sw")
                        shopData = "$helper"
                    }
                    if (language == "ko") {
                        val helper = document.getString("ko")
                        shopData = "$helper"
                    }
                    if (language == "el") {
                        val helper = document.getString("el")
                        shopData = "$helper"
                    }
                    if (language == "sq") {
                        val helper = document.getString("sq")
                        shopData = "$helper"
                    }
                    if (language == "pl") {
                        val helper = document.getString("pl")
                        shopData = "$helper"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = shopData
                } else {
                    Log.d(TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        //endregion

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is registered against viewLifecycleOwner, so it is dropped with the
            // view and does not stack when the view is re-created. It rebuilds the location lists,
            // the two back-target keys and the two parent keys, but leaves out
            // constructionsMaterialsCategory.
            var bundle = Bundle()

            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())

            bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
            bundle.putString("constructionMaterialsBacList", arguments?.getString("constructionMaterialsBacList").toString())

            bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
            bundle.putString("constructionMaterialsType", arguments?.getString("constructionMaterialsType").toString())

            // Uses the view passed to onViewCreated to find the NavController; this callback
            // replaces the default back behaviour for this screen.
            view.findNavController()
                .navigate(R.id.action_constructionsMaterialsCharaFragment_to_constructionsMaterialsCategoryFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Removes any earlier registration before creating a new one, so a re-created view never
        // ends up with two listeners rebuilding the same list.
        marketplaceRegistration?.remove()
        // The listener is attached before binding is assigned below; Firestore delivers snapshot
        // callbacks asynchronously on the main thread, so binding is set by the time the first
        // callback runs.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)

        binding = FragmentConstructionsMaterialsCharaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the live query together with the view, since its callback touches binding and
        // requireActivity(); setting the field to null lets the next onCreateView start clean.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the live query on the characteristics collection under the chosen category and
     * reports each complete result set to onListen. Each document becomes a
     * ConstructionsMaterialsCharacteristicsItem holding the document id, the mapped model and the
     * activity.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        return firestoreInstantiate.collection("ConstructionMaterials").document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterialsType").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCategory").toString())
            .collection("ConstructionMaterials")
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // A listener error leaves the list as it was, and nothing is shown to the
                    // user.
                    return@addSnapshotListener
                }
                // Snapshots are dropped unless this fragment was the last to write aFragmentView
                // in onStart, so a listener still attached while another screen is current does
                // not rebuild this list.
                if (aFragmentView == "ConstructionsMaterialsCharaFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot also returns without calling onListen.
                    val documents = (snapshot ?: return@addSnapshotListener).documents
                    documents.forEach {
                        val id = it.id
                        // Documents for which toObject yields null are skipped by let, so the item
                        // count can be lower than the document count; for example, 5 documents
                        // with 1 such result give 4 items.
                        it.toObject(ConstructionsMaterialsCharacteristics::class.java)?.let { constructionsMaterialsCharacteristics ->
                            items.add(
                                ConstructionsMaterialsCharacteristicsItem(
                                    id,
                                    constructionsMaterialsCharacteristics,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // Called with the whole list on every snapshot, including an empty list when
                    // the collection has no documents, which empties the screen.
                    onListen(items)
                }
            }
    }

    /**
     * Rebuilds the RecyclerView from scratch on each call, with a new layout manager, adapter and
     * Section, so the list mirrors exactly the latest snapshot and never merges it with the
     * previous one.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.recyclerConstructionsMaterialsChara.apply {
            layoutManager = LinearLayoutManager(activity)
            val mAdapter = GroupAdapter<GroupieViewHolder>()
            countrySection = Section(item)
            mAdapter.add(countrySection)
            // Every adapter built here reuses the same lazily created click listener.
            mAdapter.onItemClickListener = onItemClick

            adapter = mAdapter
        }
    }

    /**
     * Created on first use and kept for the fragment's life; it reads arguments when a click
     * happens, so it always uses the bundle the fragment holds at that moment.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is ConstructionsMaterialsCharacteristicsItem) {
                // Picks the model property that matches the global language code, and the code
                // "in" maps to the property ind; if no branch matches, text keeps its initial
                // value.
                var text = ""
                if (language == "ar") {
                    text = item.constructionsMaterialsCharacteristics.ar
                }
                if (language == "en") {
                    text = item.constructionsMaterialsCharacteristics.en
                }
                if (language == "es") {
                    text = item.constructionsMaterialsCharacteristics.es
                }
                if (language == "fr") {
                    text = item.constructionsMaterialsCharacteristics.fr
                }
                if (language == "pt") {
                    text = item.constructionsMaterialsCharacteristics.pt
                }
                if (language == "zh") {
                    text = item.constructionsMaterialsCharacteristics.zh
                }
                if (language == "hi") {
                    text = item.constructionsMaterialsCharacteristics.hi
                }
                if (language == "fa") {
                    text = item.constructionsMaterialsCharacteristics.fa
                }
                if (language == "de") {
                    text = item.constructionsMaterialsCharacteristics.de
                }
                if (language == "ps") {
                    text = item.constructionsMaterialsCharacteristics.ps
                }
                if (language == "tr") {
                    text = item.constructionsMaterialsCharacteristics.tr
                }
                if (language == "bn") {
                    text = item.constructionsMaterialsCharacteristics.bn
                }
                if (language == "ru") {
                    text = item.constructionsMaterialsCharacteristics.ru
                }
                if (language == "ja") {
                    text = item.constructionsMaterialsCharacteristics.ja
                }
                if (language == "jv") {
                    text = item.constructionsMaterialsCharacteristics.jv
                }
                if (language == "ms") {
                    text = item.constructionsMaterialsCharacteristics.ms
                }
                if (language == "pa") {
                    text = item.constructionsMaterialsCharacteristics.pa
                }
                if (language == "vi") {
                    text = item.constructionsMaterialsCharacteristics.vi
                }
                if (language == "it") {
                    text = item.constructionsMaterialsCharacteristics.it
                }
                if (language == "ur") {
                    text = item.constructionsMaterialsCharacteristics.ur
                }
                if (language == "in") {
                    text = item.constructionsMaterialsCharacteristics.ind
                }
                if (language == "am") {
                    text = item.constructionsMaterialsCharacteristics.am
                }
                if (language == "sw") {
                    text = item.constructionsMaterialsCharacteristics.sw
                }
                if (language == "ko") {
                    text = item.constructionsMaterialsCharacteristics.ko
                }
                if (language == "uk") {
                    text = item.constructionsMaterialsCharacteristics.uk
                }
                if (language == "sq") {
                    text = item.constructionsMaterialsCharacteristics.sq
                }
                if (language == "pl") {
                    text = item.constructionsMaterialsCharacteristics.pl
                }
                if (language == "el") {
                    text = item.constructionsMaterialsCharacteristics.el
                }
                if (language == "th") {
                    text = item.constructionsMaterialsCharacteristics.th
                }
                if (language == "ta") {
                    text = item.constructionsMaterialsCharacteristics.ta
                }
                if (language == "te") {
                    text = item.constructionsMaterialsCharacteristics.te
                }
                if (language == "mr") {
                    text = item.constructionsMaterialsCharacteristics.mr
                }

                // The toast is shown before any navigation, so it appears whether or not one of
                // the three targets below matches.
                val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
                toast.show()

                //region navigation bac: CityconstructionMaterials - StateconstructionMaterials - Countryconstructions_materials

                //region City
                if (arguments?.getString("constructionMaterialsBacList")
                        .toString() == "CityConstructionMaterialsFragment"
                ) {
                    // Reached only when the back-list argument names the city list screen; the
                    // three compared strings differ, so at most one of these blocks navigates, and
                    // any other value leaves the user on this screen after the toast.
                    var bundle = Bundle()

                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("stateList", arguments?.getString("stateList").toString())
                    bundle.putString("cityList", arguments?.getString("cityList").toString())

                    bundle.putString(
                        "constructionMaterialsBac",
                        arguments?.getString("constructionMaterialsBac").toString()
                    )
                    bundle.putString(
                        "constructionMaterialsBacList",
                        arguments?.getString("constructionMaterialsBacList").toString()
                    )
                    bundle.putString(
                        "constructionsMaterialsCategory",
                        arguments?.getString("constructionsMaterialsCategory").toString()
                    )

                    bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                    bundle.putString("constructionMaterialsType", arguments?.getString("constructionMaterialsType").toString())

                    // The tapped item's uid is added under constructionsMaterialsCharacteristics;
                    // every other key is copied unchanged from this fragment's arguments.
                    bundle.putString("constructionsMaterialsCharacteristics", item.uid)

                    view.findNavController()
                        .navigate(R.id.action_constructionsMaterialsCharaFragment_to_constructionsMaterialsCharaCityFragment, bundle)
                }
                //endregion

                //region State
                if (arguments?.getString("constructionMaterialsBacList")
                        .toString() == "StateConstructionMaterialsFragment"
                ) {
                    // Same bundle as the city branch; only the navigation action differs, and it
                    // targets the state characteristic screen.
                    var bundle = Bundle()

                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("stateList", arguments?.getString("stateList").toString())
                    bundle.putString("cityList", arguments?.getString("cityList").toString())

                    bundle.putString(
                        "constructionMaterialsBac",
                        arguments?.getString("constructionMaterialsBac").toString()
                    )
                    bundle.putString(
                        "constructionMaterialsBacList",
                        arguments?.getString("constructionMaterialsBacList").toString()
                    )
                    bundle.putString(
                        "constructionsMaterialsCategory",
                        arguments?.getString("constructionsMaterialsCategory").toString()
                    )

                    bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                    bundle.putString("constructionMaterialsType", arguments?.getString("constructionMaterialsType").toString())

                    bundle.putString("constructionsMaterialsCharacteristics", item.uid)

                    view.findNavController()
                        .navigate(R.id.action_constructionsMaterialsCharaFragment_to_constructionsMaterialsCharaStateFragment, bundle)
                }
                //endregion

                //region Country
                if (arguments?.getString("constructionMaterialsBacList")
                        .toString() == "CountryConstructionMaterialsFragment"
                ) {
                    // Same bundle again, this time sent to the country characteristic screen.
                    var bundle = Bundle()

                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("stateList", arguments?.getString("stateList").toString())
                    bundle.putString("cityList", arguments?.getString("cityList").toString())

                    bundle.putString(
                        "constructionMaterialsBac",
                        arguments?.getString("constructionMaterialsBac").toString()
                    )
                    bundle.putString(
                        "constructionMaterialsBacList",
                        arguments?.getString("constructionMaterialsBacList").toString()
                    )
                    bundle.putString(
                        "constructionsMaterialsCategory",
                        arguments?.getString("constructionsMaterialsCategory").toString()
                    )

                    bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                    bundle.putString("constructionMaterialsType", arguments?.getString("constructionMaterialsType").toString())

                    bundle.putString("constructionsMaterialsCharacteristics", item.uid)

                    view.findNavController()
                        .navigate(R.id.action_constructionsMaterialsCharaFragment_to_constructionsMaterialsCharaCountryFragment, bundle)
                }
                //endregion

                //endregion
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * getNetworkCapabilities returns null when there is no active network, which makes the result
     * false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
