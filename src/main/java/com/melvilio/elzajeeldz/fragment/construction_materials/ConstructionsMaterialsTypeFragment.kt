/*
 * Shows the construction-material types stored under one selected "ConstructionMaterials" document
 * and lets the user pick one to open the category screen. onCreateView registers a Firestore
 * snapshot listener whose result list goes to initRecyclerView, which rebuilds the Groupie adapter
 * on every change; onDestroyView removes that listener. onViewCreated separately reads the parent
 * document once to set a localized action bar title, and installs a back handler that returns to
 * whichever list screen is named in the arguments. The global aFragmentView is set in onStart and
 * checked by the listener, so snapshots are ignored once another screen has overwritten it.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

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
import com.melvilio.elzajeeldz.databinding.FragmentConstructionsMaterialsTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsType
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionsMaterialsTypeItem

/**
 * All inputs come from string arguments: constructionMaterials is the parent document id, while
 * the countryList, stateList, cityList and constructionMaterialsBac / constructionMaterialsBacList
 * keys are only carried forward to the next or previous screen.
 */
class ConstructionsMaterialsTypeFragment : Fragment() {
    /**
     * Holds the Section most recently built by initRecyclerView; it is replaced, not updated, on
     * each snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Assigned in onCreateView and removed in onDestroyView, so the listener lives exactly as long
     * as the view.
     */
    private var marketplaceRegistration: ListenerRegistration? = null
    /**
     * Assigned in onCreateView right after the listener is registered; Firestore delivers snapshot
     * callbacks asynchronously, so initRecyclerView runs only after this has been set.
     */
    private lateinit var binding: FragmentConstructionsMaterialsTypeBinding
    /**
     * These string pieces are joined in marketplaceListener to build productNext; the order of
     * joining there, not the order of declaration here, decides the result.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Built first from the first three pieces and then used as the prefix of productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Compared with the running package name in the snapshot listener; the guard that assigns it
     * compares two constant vals with their own values, so it is always assigned.
     */
    private lateinit var productNext: String
    private val control = "ldz"
    private val nextProducts = "zajee"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"

    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this shared global and drops updates unless it still names
        // this fragment, so whichever fragment ran onStart last wins.
        aFragmentView = "ConstructionsMaterialsTypeFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-shot read of the parent document, used only for the title and independent of the
        // snapshot listener; if the argument is missing, the string template turns null into the
        // text "null", and that becomes the document id.
        db.collection("ConstructionMaterials")
            .document("${arguments?.getString("constructionMaterials")}")
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // "Country" survives only when language matches none of the codes below, for
                    // example "nl"; a matching code whose field is absent gives the text "null",
                    // because toString() is called on a null String.
                    var title = "Country"
                    // The document stores one field per language code, named by the code itself;
                    // language holds a single value, so at most one of these branches assigns.
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // Reached only when the success callback receives a null snapshot.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view; while registered
        // it consumes every back press, and if constructionMaterialsBacList names none of the
        // three screens below, back does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // toString() on a missing argument yields "null", which matches none of the three
            // names.
            if (arguments?.getString("constructionMaterialsBacList").toString() == "CityConstructionMaterialsFragment") {
                // Returning to the city list needs the country, state and city keys; the state and
                // country branches below pass progressively fewer keys, matching how deep each
                // earlier list was.
                val bundle = Bundle()
                bundle.putString(
                    "constructionMaterialsBac",
                    "${arguments?.getString("constructionMaterialsBac")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("cityList", "${arguments?.getString("cityList")}")
                bundle.putString(
                    "constructionMaterials",
                    "${arguments?.getString("constructionMaterials")}")

                // Uses the view captured by onViewCreated to find the NavController.
                view.findNavController().navigate(
                    R.id.action_constructionsMaterialsTypeFragment_to_cityConstructionMaterialsFragment,
                    bundle)
            }

            if (arguments?.getString("constructionMaterialsBacList").toString() == "StateConstructionMaterialsFragment") {
                val bundle = Bundle()
                bundle.putString(
                    "constructionMaterialsBac",
                    "${arguments?.getString("constructionMaterialsBac")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString(
                    "constructionMaterials",
                    "${arguments?.getString("constructionMaterials")}")

                view.findNavController().navigate(
                    R.id.action_constructionsMaterialsTypeFragment_to_stateConstructionMaterialsFragment,
                    bundle)
            }

            if (arguments?.getString("constructionMaterialsBacList").toString() == "CountryConstructionMaterialsFragment") {
                val bundle = Bundle()
                bundle.putString(
                    "constructionMaterialsBac",
                    "${arguments?.getString("constructionMaterialsBac")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString(
                    "constructionMaterials",
                    "${arguments?.getString("constructionMaterials")}")

                view.findNavController().navigate(
                    R.id.action_constructionsMaterialsTypeFragment_to_countryConstructionMaterialsFragment,
                    bundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is created before the binding is inflated; its results reach the screen
        // through initRecyclerView.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentConstructionsMaterialsTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery; clearing the field lets a later onCreateView register a fresh
        // listener without touching a dead one.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the "ConstructionMaterials" subcollection of the selected document and passes the
     * full item list to onListen on every change. onDestroyView removes the returned registration.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The three prefix pieces are joined first; productNext then appends the remaining pieces
        // in the order phoneUsers, passwordUsers, nextProducts, control.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Listens to the subcollection, also named "ConstructionMaterials", inside the selected
        // document; each callback carries the whole current result set, not only the changed
        // documents.
        return firestoreInstantiate.collection("ConstructionMaterials")
            .document("${arguments?.getString("constructionMaterials")}")
            .collection("ConstructionMaterials")
            .addSnapshotListener { snapshots, e ->

                if (e != null) {
                    // Errors are dropped without logging, so the list keeps whatever it last
                    // showed.
                    return@addSnapshotListener
                }

                // Updates that arrive while another fragment is current are ignored rather than
                // applied to this fragment's binding.
                if (aFragmentView != "ConstructionsMaterialsTypeFragment") return@addSnapshotListener
                // Only fill the list when running under the expected package name
                if (requireActivity().packageName != productNext) return@addSnapshotListener


                // Rebuilt from scratch on every snapshot; documents whose toObject result is null
                // are skipped, so five documents with one unmapped give four rows.
                val items = mutableListOf<Item>()
                (snapshots ?: return@addSnapshotListener).documents.forEach { document ->
                    val steelItem = document.toObject(ConstructionsMaterialsType::class.java)
                    // The Firestore document id is passed into the item; the click handler later
                    // forwards the item's uid as constructionMaterialsType.
                    val id = document.id

                    if (steelItem != null) {
                        items.add(
                            ConstructionsMaterialsTypeItem(id, steelItem, requireActivity())
                        )
                    }
                }
                // onListen is initRecyclerView, passed as a function reference from onCreateView.
                onListen(items)
            }
    }

    /**
     * On a type row, toasts its name in the current language, then opens the category screen with
     * every received argument plus the selected type's uid.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is ConstructionsMaterialsTypeItem) {
            // Stays empty when language matches none of the codes below, so the toast is blank in
            // that case.
            var title = ""
            if (language == "ar") {
                title = item.constructionsMaterialsType.ar
            }
            if (language == "en") {
                title = item.constructionsMaterialsType.en
            }
            if (language == "es") {
                title = item.constructionsMaterialsType.es
            }
            if (language == "fr") {
                title = item.constructionsMaterialsType.fr
            }
            if (language == "pt") {
                title = item.constructionsMaterialsType.pt
            }
            if (language == "zh") {
                title = item.constructionsMaterialsType.zh
            }
            if (language == "hi") {
                title = item.constructionsMaterialsType.hi
            }
            if (language == "fa") {
                title = item.constructionsMaterialsType.fa
            }
            if (language == "de") {
                title = item.constructionsMaterialsType.de
            }
            if (language == "ps") {
                title = item.constructionsMaterialsType.ps
            }
            if (language == "tr") {
                title = item.constructionsMaterialsType.tr
            }
            if (language == "bn") {
                title = item.constructionsMaterialsType.bn
            }
            if (language == "ru") {
                title = item.constructionsMaterialsType.ru
            }
            if (language == "ja") {
                title = item.constructionsMaterialsType.ja
            }
            if (language == "jv") {
                title = item.constructionsMaterialsType.jv
            }
            if (language == "ms") {
                title = item.constructionsMaterialsType.ms
            }
            if (language == "pa") {
                title = item.constructionsMaterialsType.pa
            }
            if (language == "vi") {
                title = item.constructionsMaterialsType.vi
            }
            if (language == "it") {
                title = item.constructionsMaterialsType.it
            }
            if (language == "ur") {
                title = item.constructionsMaterialsType.ur
            }
            // The language code "in" reads the property named ind, unlike the other codes, whose
            // properties match the code.
            if (language == "in") {
                title = item.constructionsMaterialsType.ind
            }
            if (language == "am") {
                title = item.constructionsMaterialsType.am
            }
            if (language == "sw") {
                title = item.constructionsMaterialsType.sw
            }
            if (language == "ko") {
                title = item.constructionsMaterialsType.ko
            }
            if (language == "uk") {
                title = item.constructionsMaterialsType.uk
            }
            if (language == "sq") {
                title = item.constructionsMaterialsType.sq
            }
            if (language == "pl") {
                title = item.constructionsMaterialsType.pl
            }
            if (language == "el") {
                title = item.constructionsMaterialsType.el
            }
            if (language == "th") {
                title = item.constructionsMaterialsType.th
            }
            if (language == "ta") {
                title = item.constructionsMaterialsType.ta
            }
            if (language == "te") {
                title = item.constructionsMaterialsType.te
            }
            if (language == "mr") {
                title = item.constructionsMaterialsType.mr
            }
            // context may be null if the fragment has detached, which this call does not check.
            Toast.makeText(context, "$title", Toast.LENGTH_SHORT).show()

            // Forwarding constructionMaterialsBacList and the location keys lets the next screen,
            // and its back handler, rebuild this same path.
            val bundle = Bundle()
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString("cityList", "${arguments?.getString("cityList")}")
            bundle.putString(
                "constructionMaterialsBac",
                "${arguments?.getString("constructionMaterialsBac")}")
            bundle.putString(
                "constructionMaterialsBacList",
                "${arguments?.getString("constructionMaterialsBacList")}"
            )
            bundle.putString(
                "constructionMaterials",
                "${arguments?.getString("constructionMaterials")}")
            bundle.putString("constructionMaterialsType", item.uid)
            view.findNavController()
                .navigate(R.id.action_constructionsMaterialsTypeFragment_to_constructionsMaterialsCategoryFragment,
                    bundle)
        }
    }

    /**
     * Each call installs a new LayoutManager, adapter and Section, replacing the list wholesale
     * instead of diffing against the previous items.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.recyclerConstructionsMaterialsType.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                // countrySection was assigned on the line above, so the non-null assertion holds
                // here.
                add(countrySection!!)
                // The listener is attached to each new adapter, since the previous adapter and its
                // listener are discarded.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport;
     * with no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        // Must be called while attached: a null context makes the cast to the non-null
        // ConnectivityManager type throw.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Created on first use in marketplaceListener; getInstance returns the default Firestore
     * instance, the same one db holds.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Initialized when the fragment is constructed; used only for the one-shot title read in
     * onViewCreated.
     */
    private val db = Firebase.firestore
}
