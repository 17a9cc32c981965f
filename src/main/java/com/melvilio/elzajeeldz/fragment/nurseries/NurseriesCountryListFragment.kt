/*
 * Shows the products listed under one country for a selected nursery category, and sets the action
 * bar title to that country's name in the app language. onCreateView attaches a Firestore snapshot
 * listener on the products collection, reached through the arguments bundle. Each accepted
 * snapshot rebuilds the RecyclerView through initRecyclerView. onViewCreated loads the country
 * document for the title and takes over back navigation. The shared aFragmentView value, set in
 * onStart, and a package-name match decide whether a snapshot is shown. onDestroyView detaches the
 * listener so that no update reaches a destroyed view.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesCountryListBinding
import com.melvilio.elzajeeldz.model.nurseries.NurseriesList
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesListItem

class NurseriesCountryListFragment : Fragment() {
    /**
     * Assigned in onCreateView after the listener is attached; Firestore delivers callbacks
     * asynchronously on the main thread, so initRecyclerView runs after this is set.
     */
    private lateinit var binding: FragmentNurseriesCountryListBinding
    /**
     * Holds the Section built from the latest snapshot; it is replaced on every update, never
     * appended to.
     */
    private var citySection: Section? = null
    private val db: FirebaseFirestore = Firebase.firestore

    /**
     * Filled by countryListener from the string pieces below and compared with the running package
     * name before any snapshot is displayed.
     */
    private var productNext: String? = null
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Intermediate result of joining the first three pieces; productNext extends it with the
     * remaining ones.
     */
    private var animalsControl: String? = null
    /**
     * Kept so onDestroyView can remove the listener; a recreated view registers a fresh one in
     * onCreateView.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Snapshot callbacks in countryListener return early unless this global still holds this
        // exact name, so updates are ignored while another screen has claimed it.
        aFragmentView = "NurseriesCountryListFragment"
    }

    override fun onDestroyView() {
        // Removing here rather than in onDestroy stops callbacks from touching binding after the
        // view is gone, and nulling avoids a second removal.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "countryList" argument becomes the literal string "null" through toString(),
        // which is then used as the document id.
        val docRef =
            db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    // Runs only for an existing document; a missing one goes to the else branch
                    // and leaves the title unchanged.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Starts the chain: the Arabic field when the language is "ar", otherwise the
                    // fallback "Country".
                    val activityTitle: String = if (language == "ar") {
                        "${document.getString("ar")}"
                    } else {
                        "Country"
                    }
                    // Each later step replaces the running title with the field named by its
                    // language code when it matches, otherwise passes the previous value through.
                    // For example, with language "fr" every step yields "Country" until
                    // actionTitle3 reads the "fr" field, and later steps keep it. With an unlisted
                    // code the result stays "Country". A matched but absent field gives null,
                    // which the string template turns into "null".
                    val actionTitle: String = if (language == "en") {
                        "${document.getString("en")}"
                    } else {
                        activityTitle
                    }
                    val actionTitle2: String = if (language == "es") {
                        "${document.getString("es")}"
                    } else {
                        actionTitle
                    }
                    val actionTitle3: String = if (language == "fr") {
                        "${document.getString("fr")}"
                    } else {
                        actionTitle2
                    }
                    val actionTitle4: String = if (language == "pt") {
                        "${document.getString("pt")}"
                    } else {
                        actionTitle3
                    }
                    val actionTitle5: String = if (language == "zh") {
                        "${document.getString("zh")}"
                    } else {
                        actionTitle4
                    }
                    val actionTitle6: String = if (language == "hi") {
                        "${document.getString("hi")}"
                    } else {
                        actionTitle5
                    }
                    val actionTitle7: String = if (language == "fa") {
                        "${document.getString("fa")}"
                    } else {
                        actionTitle6
                    }
                    val actionTitle8: String = if (language == "it") {
                        "${document.getString("it")}"
                    } else {
                        actionTitle7
                    }
                    val actionTitle9: String = if (language == "vi") {
                        "${document.getString("vi")}"
                    } else {
                        actionTitle8
                    }
                    val actionTitle10: String = if (language == "jv") {
                        "${document.getString("jv")}"
                    } else {
                        actionTitle9
                    }
                    val actionTitle11: String = if (language == "pa") {
                        "${document.getString("pa")}"
                    } else {
                        actionTitle10
                    }
                    val actionTitle12: String = if (language == "bn") {
                        "${document.getString("bn")}"
                    } else {
                        actionTitle11
                    }
                    val actionTitle13: String = if (language == "ru") {
                        "${document.getString("ru")}"
                    } else {
                        actionTitle12
                    }
                    val actionTitle14: String = if (language == "ja") {
                        "${document.getString("ja")}"
                    } else {
                        actionTitle13
                    }
                    val actionTitle15: String = if (language == "tr") {
                        "${document.getString("tr")}"
                    } else {
                        actionTitle14
                    }
                    val actionTitle16: String = if (language == "de") {
                        "${document.getString("de")}"
                    } else {
                        actionTitle15
                    }
                    val actionTitle17: String = if (language == "ps") {
                        "${document.getString("ps")}"
                    } else {
                        actionTitle16
                    }
                    val actionTitle18: String = if (language == "ur") {
                        "${document.getString("ur")}"
                    } else {
                        actionTitle17
                    }
                    val actionTitle19: String = if (language == "ms") {
                        "${document.getString("ms")}"
                    } else {
                        actionTitle18
                    }
                    val actionTitle20: String = if (language == "in") {
                        "${document.getString("in")}"
                    } else {
                        actionTitle19
                    }
                    val actionTitle21: String = if (language == "uk") {
                        "${document.getString("uk")}"
                    } else {
                        actionTitle20
                    }
                    val actionTitle22: String = if (language == "am") {
                        "${document.getString("am")}"
                    } else {
                        actionTitle21
                    }
                    val actionTitle23: String = if (language == "sw") {
                        "${document.getString("sw")}"
                    } else {
                        actionTitle22
                    }
                    val actionTitle24: String = if (language == "ko") {
                        "${document.getString("ko")}"
                    } else {
                        actionTitle23
                    }
                    val actionTitle25: String = if (language == "el") {
                        "${document.getString("el")}"
                    } else {
                        actionTitle24
                    }
                    val actionTitle26: String = if (language == "sq") {
                        "${document.getString("sq")}"
                    } else {
                        actionTitle25
                    }
                    val actionTitle27: String = if (language == "pl") {
                        "${document.getString("pl")}"
                    } else {
                        actionTitle26
                    }
                    val actionTitle28: String = if (language == "th") {
                        "${document.getString("th")}"
                    } else {
                        actionTitle27
                    }
                    val actionTitle29: String = if (language == "te") {
                        "${document.getString("te")}"
                    } else {
                        actionTitle28
                    }
                    val actionTitle30: String = if (language == "ta") {
                        "${document.getString("ta")}"
                    } else {
                        actionTitle29
                    }
                    val actionTitle31: String = if (language == "mr") {
                        "${document.getString("mr")}"
                    } else {
                        actionTitle30
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = actionTitle31
                } else {
                    // Logs only; no retry or user message follows.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Tied to viewLifecycleOwner, so the callback is active only while this view exists and is
        // not stacked again on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // Sends the category path back to the country screen. countryList is not included,
            // unlike the bundle built in onItemClick.
            val bundle = Bundle().apply {
                putString("order", arguments?.getString("order").toString())
                putString("family", arguments?.getString("family").toString())
                putString("genus", arguments?.getString("genus").toString())
                putString("type", arguments?.getString("type").toString())
                putString("category", arguments?.getString("category").toString())
                putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
                putString("nurseries", arguments?.getString("nurseries").toString())
            }
            view.findNavController()
                .navigate(
                    R.id.action_nurseriesCountryListFragment_to_nurseriesCountryFragment,
                    bundle
                )

        }
    }

    /**
     * The listener is registered before inflation; its results arrive later, once binding is
     * available.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing initRecyclerView as the callback means every accepted snapshot replaces the
        // whole list.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentNurseriesCountryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled from parts and checked before showing results
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The path alternates document ids from the arguments with "nurseries" subcollections:
        // maps/{countryList}/nurseries/{nurseries}/nurseries/{order}/nurseries/{family}/nurseries/{genus}/nurseries/{type}/nurseries/{category}/products.
        // Any missing argument turns into the id "null".
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("nurseries")
            .document(arguments?.getString("nurseries").toString()).collection("nurseries")
            .document(arguments?.getString("order").toString()).collection("nurseries")
            .document(arguments?.getString("family").toString()).collection("nurseries")
            .document(arguments?.getString("genus").toString()).collection("nurseries")
            .document(arguments?.getString("type").toString()).collection("nurseries")
            .document(arguments?.getString("category").toString()).collection("products")

        return docRef
            .addSnapshotListener { documentSnapshot, error ->
                if (error != null) {
                    // On an error the callback returns and the list on screen keeps its last
                    // contents.
                    Log.w(TAG, "Product query failed", error)
                    return@addSnapshotListener
                }
                if (aFragmentView != "NurseriesCountryListFragment") {
                    return@addSnapshotListener
                }
                // A package name that differs from productNext silently drops the snapshot, so
                // nothing is listed.
                if (requireActivity().packageName != productNext) return@addSnapshotListener
                // Rebuilt from scratch per snapshot, so removed documents disappear and order
                // follows the snapshot.
                val citiesList = mutableListOf<Item>()
                (documentSnapshot ?: return@addSnapshotListener).documents.forEach {
                    // The document id is kept separately, since toObject maps only the fields.
                    val itemKey = it.id
                    val item = it.toObject(NurseriesList::class.java)
                    // Documents that fail to map to NurseriesList come back null and are skipped,
                    // so an empty or all-invalid snapshot yields an empty list.
                    item?.let {
                        citiesList.add(
                            NurseriesListItem(
                                itemKey,
                                item,
                                requireActivity()
                            )
                        )
                    }
                }
                onListen(citiesList)
            }
    }

    /**
     * Creates a new layout manager, adapter and Section on each call instead of updating the
     * existing adapter.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.nurseriesCountryListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                // citySection was just assigned, so the non-null assertion cannot fail here.
                add(citySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Clicks on items other than NurseriesListItem fall through the when and do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is NurseriesListItem -> {
                // Shows the merchant name briefly before navigating away.
                Toast.makeText(context, item.nurseriesList.merchant, Toast.LENGTH_SHORT)
                    .show()

                val bundle = Bundle().apply {
                    // The same uid is sent under both keys.
                    putString("merchant_uid", item.uid)
                    putString("currentSellerId", item.uid)
                    putString("nurseries", arguments?.getString("nurseries").toString())
                    putString("order", arguments?.getString("order").toString())
                    putString("family", arguments?.getString("family").toString())
                    putString("genus", arguments?.getString("genus").toString())
                    putString("type", arguments?.getString("type").toString())
                    putString("category", arguments?.getString("category").toString())
                    putString(
                        "addNurseriesBac",
                        arguments?.getString("addNurseriesBac").toString()
                    )
                    // A fixed value under this key, passed alongside the forwarded category path.
                    putString("addNurseriesVendorBac2", "nurseriesCountryList")
                    // countryList is forwarded here so the vendor screen receives the country as
                    // well as the category path.
                    putString("countryList", arguments?.getString("countryList").toString())
                }
                view.findNavController()
                    .navigate(
                        R.id.action_nurseriesCountryListFragment_to_nurseriesVendorFragment,
                        bundle
                    )
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport, and
     * false for other transports or when there is no active network.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // getNetworkCapabilities returns null when activeNetwork is null, and the elvis at the end
        // maps that to false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        return activeNetwork?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }

}
