/*
 * Lists the countries stored under the chosen nursery in Firestore as a clickable list, titles the
 * action bar from a document deeper in the nursery tree, and passes the chosen country on to the
 * location screen. A snapshot listener started in onCreateView feeds initRecyclerView, which
 * rebuilds the list on each accepted change, and onDestroyView removes that listener. Six string
 * arguments (nurseries, order, family, genus, type, addNurseriesBac) are copied into every
 * outgoing bundle, with the clicked country's id or mCountry added as "location". Display names
 * are picked by comparing the shared language value with two-letter codes.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add.location

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context.CONNECTIVITY_SERVICE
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
import com.melvilio.elzajeeldz.databinding.FragmentAddNurseriesCategoryCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

/**
 * Fragment that keeps only the binding, the listener registration and the current section itself;
 * the selected language, the current screen name and the user's country are read from the shared
 * top-level values language, aFragmentView and mCountry.
 */
class AddNurseriesCategoryCountryFragment : Fragment() {

    private lateinit var binding: FragmentAddNurseriesCategoryCountryBinding
    /**
     * Assigned only in countryListener, before addSnapshotListener is called, so it is always set
     * by the time a snapshot callback reads it.
     */
    private lateinit var productNext: String
    private lateinit var animalsControl: String
    /**
     * These seven fixed pieces are joined in countryListener, in a set order, into the string that
     * the snapshot callback compares with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * firestoreInstantiate and db both refer to the default Firestore instance. The listener uses
     * the first and the one-shot read uses the second.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Replaced by a new Section on every accepted snapshot; it holds the rows currently shown.
     */
    private var countrySection: Section? = null
    /**
     * Non-null between onCreateView and onDestroyView, and null after the view is destroyed.
     */
    private var countryRegistration: ListenerRegistration? = null

    val db = Firebase.firestore

    /**
     * Shared by every adapter that initRecyclerView builds. Clicks on rows that are not
     * MapsCountryItem do nothing.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                val itemUID = item.uid
                // Each step in this chain keeps the previous value unless language equals its
                // code, and the codes are distinct, so at most one step matches. With language
                // "fr" the result becomes mapsCountry.fr and the later steps pass it through; an
                // unlisted code such as "nl" leaves the empty string set here. The code "in" reads
                // the field ind.
                val title: String =
                    if (language == "ar") item.mapsCountry.ar else ""
                val itemTitle: String = if (language == "en") item.mapsCountry.en else title
                val itemTitleEs: String = if (language == "es") item.mapsCountry.es else itemTitle
                val itemTitleFr: String = if (language == "fr") item.mapsCountry.fr else itemTitleEs
                val itemTitlePt: String = if (language == "pt") item.mapsCountry.pt else itemTitleFr
                val itemTitleZh: String = if (language == "zh") item.mapsCountry.zh else itemTitlePt
                val itemTitleHi: String = if (language == "hi") item.mapsCountry.hi else itemTitleZh
                val itemTitleFa: String = if (language == "fa") item.mapsCountry.fa else itemTitleHi
                val itemTitleDe: String = if (language == "de") item.mapsCountry.de else itemTitleFa
                val itemTitlePs: String = if (language == "ps") item.mapsCountry.ps else itemTitleDe
                val itemTitleTr: String = if (language == "tr") item.mapsCountry.tr else itemTitlePs
                val itemTitleBn: String = if (language == "bn") item.mapsCountry.bn else itemTitleTr
                val itemTitleRu: String = if (language == "ru") item.mapsCountry.ru else itemTitleBn
                val itemTitleJa: String = if (language == "ja") item.mapsCountry.ja else itemTitleRu
                val itemTitleJv: String = if (language == "jv") item.mapsCountry.jv else itemTitleJa
                val itemTitleMs: String = if (language == "ms") item.mapsCountry.ms else itemTitleJv
                val itemTitlePa: String = if (language == "pa") item.mapsCountry.pa else itemTitleMs
                val itemTitleVi: String = if (language == "vi") item.mapsCountry.vi else itemTitlePa
                val itemTitleIt: String = if (language == "it") item.mapsCountry.it else itemTitleVi
                val itemTitleUr: String = if (language == "ur") item.mapsCountry.ur else itemTitleIt
                val itemTitleIn: String = if (language == "in") item.mapsCountry.ind else itemTitleUr
                val itemTitleAm: String = if (language == "am") item.mapsCountry.am else itemTitleIn
                val itemTitleSw: String = if (language == "sw") item.mapsCountry.sw else itemTitleAm
                val itemTitleKo: String = if (language == "ko") item.mapsCountry.ko else itemTitleSw
                val itemTitleUk: String = if (language == "uk") item.mapsCountry.uk else itemTitleKo
                val itemTitleSq: String = if (language == "sq") item.mapsCountry.sq else itemTitleUk
                val itemTitlePl: String = if (language == "pl") item.mapsCountry.pl else itemTitleSq
                val itemTitleEl: String = if (language == "el") item.mapsCountry.el else itemTitlePl
                val itemTitleTh: String = if (language == "th") item.mapsCountry.th else itemTitleEl
                val itemTitleTa: String = if (language == "ta") item.mapsCountry.ta else itemTitleTh
                val itemTitleTe: String = if (language == "te") item.mapsCountry.te else itemTitleTa
                val itemTitleMr: String = if (language == "mr") item.mapsCountry.mr else itemTitleTe
                // The localized name is used only in this toast; navigation uses the document id.
                Toast.makeText(context, "$itemTitleMr Clicked", Toast.LENGTH_SHORT).show()
                // A missing argument is stored as the text "null", because toString is called on a
                // nullable String. location carries the Firestore document id of the clicked
                // country.
                val bundle = Bundle().apply {
                    putString(
                        "nurseries",
                        arguments?.getString("nurseries").toString()
                    )
                    putString(
                        "order",
                        arguments?.getString("order").toString()
                    )
                    putString(
                        "family",
                        arguments?.getString("family").toString()
                    )
                    putString(
                        "genus",
                        arguments?.getString("genus").toString()
                    )
                    putString(
                        "type",
                        arguments?.getString("type").toString()
                    )
                    putString(
                        "addNurseriesBac",
                        arguments?.getString("addNurseriesBac").toString()
                    )
                    putString("location", itemUID)
                }
                view.findNavController().navigate(
                    R.id.action_addNurseriesCategoryCountryFragment_to_addNurseriesCategoryLocationFragment,
                    bundle
                )
            }
        }
    }

    /**
     * The snapshot listener ignores updates until aFragmentView equals this name. A snapshot that
     * arrives before onStart, or while another screen has set the value, is dropped, and the list
     * waits for the next change.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddNurseriesCategoryCountryFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The path alternates the collection "nurseries" with the ids from the nurseries, order,
        // family, genus and type arguments, so it reaches a document five levels down. A missing
        // argument becomes the document id "null".
        val docRef =
            db.collection("nurseries").document(
                arguments?.getString("nurseries").toString()
            ).collection("nurseries").document(
                arguments?.getString("order").toString()
            ).collection("nurseries").document(
                arguments?.getString("family").toString()
            ).collection("nurseries").document(
                arguments?.getString("genus").toString()
            ).collection("nurseries").document(
                arguments?.getString("type").toString()
            )
        // A one-shot read used only to title the action bar; it does not depend on the listener.
        docRef
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same override chain as onItemClick, but an unlisted language falls back to
                    // "Country". When the document has no string field for the chosen code,
                    // getString returns null and toString turns it into the title "null". Here the
                    // code "in" reads the field "in".
                    val docTitle =
                        if (language == "ar") document.getString("ar").toString() else "Country"
                    var docTitleE = if (language == "en") document.getString("en")
                        .toString() else docTitle
                    docTitleE = if (language == "es") document.getString("es").toString() else docTitleE
                    docTitleE = if (language == "fr") document.getString("fr").toString() else docTitleE
                    docTitleE = if (language == "pt") document.getString("pt").toString() else docTitleE
                    docTitleE = if (language == "zh") document.getString("zh").toString() else docTitleE
                    docTitleE = if (language == "hi") document.getString("hi").toString() else docTitleE
                    docTitleE = if (language == "fa") document.getString("fa").toString() else docTitleE
                    docTitleE = if (language == "it") document.getString("it").toString() else docTitleE
                    docTitleE = if (language == "vi") document.getString("vi").toString() else docTitleE
                    docTitleE = if (language == "jv") document.getString("jv").toString() else docTitleE
                    docTitleE = if (language == "pa") document.getString("pa").toString() else docTitleE
                    docTitleE = if (language == "bn") document.getString("bn").toString() else docTitleE
                    docTitleE = if (language == "ru") document.getString("ru").toString() else docTitleE
                    docTitleE = if (language == "ja") document.getString("ja").toString() else docTitleE
                    docTitleE = if (language == "tr") document.getString("tr").toString() else docTitleE
                    docTitleE = if (language == "de") document.getString("de").toString() else docTitleE
                    docTitleE = if (language == "ps") document.getString("ps").toString() else docTitleE
                    docTitleE = if (language == "ur") document.getString("ur").toString() else docTitleE
                    docTitleE = if (language == "ms") document.getString("ms").toString() else docTitleE
                    docTitleE = if (language == "th") document.getString("th").toString() else docTitleE
                    docTitleE = if (language == "te") document.getString("te").toString() else docTitleE
                    docTitleE = if (language == "ta") document.getString("ta").toString() else docTitleE
                    docTitleE = if (language == "mr") document.getString("mr").toString() else docTitleE
                    docTitleE = if (language == "in") document.getString("in").toString() else docTitleE
                    docTitleE = if (language == "uk") document.getString("uk").toString() else docTitleE
                    docTitleE = if (language == "am") document.getString("am").toString() else docTitleE
                    docTitleE = if (language == "sw") document.getString("sw").toString() else docTitleE
                    docTitleE = if (language == "ko") document.getString("ko").toString() else docTitleE
                    docTitleE = if (language == "el") document.getString("el").toString() else docTitleE
                    docTitleE = if (language == "sq") document.getString("sq").toString() else docTitleE
                    docTitleE = if (language == "pl") document.getString("pl").toString() else docTitleE
                    // The title is left unchanged when the screen was left before the document
                    // arrived or the activity has no action bar.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    if (actionBar != null) {
                        actionBar.title = docTitleE
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Unlike the list, this button uses the shared mCountry value. The text "null", which
        // toString produces from a null value, is treated as no known country: the dialog is shown
        // and no navigation happens.
        binding.fabLocationAddNurseriesCategoryCountry.setOnClickListener {
            if (mCountry == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }
                    .show()
            } else {
                // Same bundle as a list click, except that location is mCountry instead of a
                // document id.
                val bundle = Bundle().apply {
                    putString(
                        "nurseries",
                        arguments?.getString("nurseries").toString()
                    )
                    putString(
                        "order",
                        arguments?.getString("order").toString()
                    )
                    putString(
                        "family",
                        arguments?.getString("family").toString()
                    )
                    putString(
                        "genus",
                        arguments?.getString("genus").toString()
                    )
                    putString(
                        "type",
                        arguments?.getString("type").toString()
                    )
                    putString(
                        "addNurseriesBac",
                        arguments?.getString("addNurseriesBac").toString()
                    )
                    putString("location", mCountry)
                }
                view.findNavController().navigate(
                    R.id.action_addNurseriesCategoryCountryFragment_to_addNurseriesCategoryLocationFragment,
                    bundle
                )
            }
        }
        // Registered with enabled set to false and bound to viewLifecycleOwner, so it is removed
        // with the view and intercepts back presses only while enabled. When it runs, it returns
        // to the category screen with the six arguments and no location.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            val bundle = Bundle().apply {
                putString("nurseries", arguments?.getString("nurseries").toString())
                putString("order", arguments?.getString("order").toString())
                putString("family", arguments?.getString("family").toString())
                putString("genus", arguments?.getString("genus").toString())
                putString("type", arguments?.getString("type").toString())
                putString(
                    "addNurseriesBac",
                    arguments?.getString("addNurseriesBac").toString()
                )
            }
            view.findNavController().navigate(
                R.id.action_addNurseriesCategoryCountryFragment_to_addNurseriesCategoryFragment,
                bundle
            )
        }
    }

    /**
     * The listener is attached before binding is inflated. Its callbacks run asynchronously after
     * this method returns, so binding is assigned before initRecyclerView can use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentAddNurseriesCategoryCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration before super stops later snapshots from reaching binding or
     * requireActivity once the view is gone; clearing it lets a new view start a fresh listener.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the nurseriesCountry subcollection of the nurseries document named by the
     * argument; when the argument is missing, null.toString() makes the id "null". A snapshot that
     * passes the checks is mapped into MapsCountryItem rows and passed to onListen. Errors, null
     * snapshots, another current screen and a package mismatch all return without calling
     * onListen, so the list already shown stays.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both fields are vals holding exactly these values, so this branch always runs and
        // productNext is set.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate
            .collection("nurseries").document(arguments?.getString("nurseries") ?: null.toString())
            .collection("nurseriesCountry").addSnapshotListener { value, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                // Stops updates when the shared screen marker names a different fragment.
                if (aFragmentView == "AddNurseriesCategoryCountryFragment") {
                    val currentPackageName = requireActivity().packageName
                    // Countries are only listed when running under the expected package name
                    if (currentPackageName == productNext) {
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // The document id becomes the row's uid, which a click later sends as
                            // "location".
                            val currentUID = it.id
                            // Documents that toObject cannot map to MapsCountry come back null and
                            // are skipped, so the list may have fewer rows than the snapshot has
                            // documents.
                            it.toObject(MapsCountry::class.java)?.let { country ->
                                items.add(MapsCountryItem(currentUID, country, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call creates a new layout manager, Section and GroupAdapter, so the whole list is
     * replaced rather than updated in place. An empty list gives an empty Section and shows no
     * rows.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addNurseriesCategoryCountryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; no
     * active network, missing capabilities or any other transport returns false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
