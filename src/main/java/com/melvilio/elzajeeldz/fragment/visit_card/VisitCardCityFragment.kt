/*
 * Shows the cities of one state from Firestore as a clickable list, and moves on to a location
 * screen when a city is picked. The country and state ids arrive as the "countryList" and
 * "stateList" arguments. onCreateView attaches a snapshot listener on that state's "city"
 * subcollection, and its results go through cityListener into initRecyclerView; onDestroyView
 * detaches that listener. onViewCreated loads the state document to set the action bar title in
 * the current language, and installs a back handler that picks the previous screen from shared
 * preferences. A click goes through onItemClick, which shows the city's localized name and passes
 * all three ids forward.
 */
package com.melvilio.elzajeeldz.fragment.visit_card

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
import com.melvilio.elzajeeldz.databinding.FragmentVisitCardCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem
import com.melvilio.elzajeeldz.setAFragmentView

class VisitCardCityFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by initRecyclerView whenever a snapshot arrives, so it
     * must be set before the first snapshot is handled.
     */
    private lateinit var binding: FragmentVisitCardCityBinding

    private val db = Firebase.firestore
    /**
     * These seven fragments are joined in cityListener to build the package name that the listener
     * compares against before it delivers any items.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Replaced by a new Section on every snapshot; only initRecyclerView writes it.
     */
    private var citySection: Section? = null
    private var animalsControl: String? = null
    private var productNext: String? = null
    /**
     * Kept so that onDestroyView can stop snapshot delivery once the view that the callbacks
     * update is gone.
     */
    private var cityRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()

        // The global aFragmentView is checked inside the snapshot listener, so snapshots only
        // reach the list while this fragment was the last one to start.
        aFragmentView = "VisitCardCityFragment"
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would otherwise call initRecyclerView
        // against a destroyed view; nulling it lets the next onCreateView attach a fresh listener.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before the binding is inflated on the next line; Firestore
        // delivers snapshot events asynchronously, so binding is already assigned when
        // initRecyclerView first runs.
        cityRegistration = cityListener {
            initRecyclerView(it)
        }

        binding = FragmentVisitCardCityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument turns into the text "null" through Kotlin's nullable toString, so the
        // path then names a document literally called "null" instead of failing.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Stays "Country" when language matches none of the codes below; for example,
                    // "nl" leaves the title as "Country".
                    var stateTitle = "Country"

                    if (language == "ar") {
                        // Each branch reads the field named after the language code; if that field
                        // is absent, getString returns null and toString makes the title the text
                        // "null".
                        stateTitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        stateTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        stateTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        stateTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        stateTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        stateTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        stateTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        stateTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        stateTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        stateTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        stateTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        stateTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        stateTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        stateTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        stateTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        stateTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        stateTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        stateTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        stateTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        stateTitle = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        stateTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        stateTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        stateTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        stateTitle = document.getString("mr").toString()
                    }
                    // This branch reads the document field "in", while onItemClick reads the
                    // city's ind property for the same code.
                    if (language == "in") {
                        stateTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        stateTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        stateTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        stateTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        stateTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        stateTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        stateTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        stateTitle = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        stateTitle
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view and does not pile
        // up across visits.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // The three flags are stored as the strings "true" or "false" and default to "false"
            // when absent, so they are compared as text rather than parsed.
            val idiosyncrasyRemember = requireActivity().getSharedPreferences(
                "idiosyncrasy", AppCompatActivity.MODE_PRIVATE
            )
            val idiosyncrasyCity =
                idiosyncrasyRemember.getString("city_idiosyncrasy_visit_card", "false")
                    .toString()
            val idiosyncrasyCountry =
                idiosyncrasyRemember.getString("country_idiosyncrasy_visit_card", "false")
                    .toString()
            val idiosyncrasyState =
                idiosyncrasyRemember.getString("state_idiosyncrasy_visit_card", "false")
                    .toString()

            // Home is chosen only for city "true" with country and state both "false". For
            // example, city "true", state "false", country "true" falls to the else branch and
            // returns to the state list.
            if (idiosyncrasyCountry == "false" && idiosyncrasyCity == "true" && idiosyncrasyState == "false") {
                view.findNavController()
                    .navigate(R.id.action_visitCardCityFragment_to_visitCardHomeFragment)
            } else {
                val bundle = Bundle()
                // The state screen needs only the country id to rebuild its list, so stateList is
                // not forwarded.
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController()
                    .navigate(R.id.action_visitCardCityFragment_to_visitCardStateFragment, bundle)
            }
        }
    }

    /**
     * Returns the Firestore registration so the caller can remove it; onListen receives the whole
     * current list on every snapshot, not a diff, and may receive an empty list.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both fields are vals that already hold exactly the compared strings, so this branch runs
        // and productNext is set before the listener is attached.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Listens to the same country and state path that onViewCreated reads, one level deeper in
        // the "city" subcollection.
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener

                // Events that arrive while another fragment has set aFragmentView are dropped
                // without touching the list.
                if (aFragmentView == "VisitCardCityFragment") {
                    // Items are built only when the running app's package name equals productNext;
                    // otherwise the list is never filled.
                    if (requireActivity().packageName == productNext) {

                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            // Documents that toObject cannot map to MapsCity are skipped silently,
                            // and the document id is kept separately as the item's uid for
                            // navigation.
                            it.toObject(MapsCity::class.java)?.let { it1 ->
                                items.add(
                                    MapsCityItem(
                                        id,
                                        it1,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Public so that initRecyclerView can attach the same listener to each new adapter; clicks on
     * items of any other type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // Each step takes the item's field when language matches its code, and otherwise
            // carries the previous result forward. The last value, stateNameMr, is therefore the
            // name for the current language, or "" when no code matches. For example, with "fr",
            // stateNameFr is mapCity.fr and every later check falls through to it.
            val stateTitle = if (language == "ar") {
                item.mapCity.ar
            } else {
                ""
            }
            val stateName = if (language == "en") {
                item.mapCity.en
            } else {
                stateTitle
            }
            val stateNameEs = if (language == "es") {
                item.mapCity.es
            } else {
                stateName
            }
            val stateNameFr = if (language == "fr") {
                item.mapCity.fr
            } else {
                stateNameEs
            }
            val stateNamePt = if (language == "pt") {
                item.mapCity.pt
            } else {
                stateNameFr
            }
            val stateNameZh = if (language == "zh") {
                item.mapCity.zh
            } else {
                stateNamePt
            }
            val stateNameHi = if (language == "hi") {
                item.mapCity.hi
            } else {
                stateNameZh
            }
            val stateNameFa = if (language == "fa") {
                item.mapCity.fa
            } else {
                stateNameHi
            }
            val stateNameDe = if (language == "de") {
                item.mapCity.de
            } else {
                stateNameFa
            }
            val stateNamePs = if (language == "ps") {
                item.mapCity.ps
            } else {
                stateNameDe
            }
            val stateNameTr = if (language == "tr") {
                item.mapCity.tr
            } else {
                stateNamePs
            }
            val stateNameBn = if (language == "bn") {
                item.mapCity.bn
            } else {
                stateNameTr
            }
            val stateNameRu = if (language == "ru") {
                item.mapCity.ru
            } else {
                stateNameBn
            }
            val stateNameJa = if (language == "ja") {
                item.mapCity.ja
            } else {
                stateNameRu
            }
            val stateNameJv = if (language == "jv") {
                item.mapCity.jv
            } else {
                stateNameJa
            }
            val stateNameMs = if (language == "ms") {
                item.mapCity.ms
            } else {
                stateNameJv
            }
            val stateNamePa = if (language == "pa") {
                item.mapCity.pa
            } else {
                stateNameMs
            }
            val stateNameVi = if (language == "vi") {
                item.mapCity.vi
            } else {
                stateNamePa
            }
            val stateNameIt = if (language == "it") {
                item.mapCity.it
            } else {
                stateNameVi
            }
            val stateNameUr = if (language == "ur") {
                item.mapCity.ur
            } else {
                stateNameIt
            }
            // The code "in" maps to the property ind, not a property named "in".
            val stateNameIn = if (language == "in") {
                item.mapCity.ind
            } else {
                stateNameUr
            }
            val stateNameAm = if (language == "am") {
                item.mapCity.am
            } else {
                stateNameIn
            }
            val stateNameSw = if (language == "sw") {
                item.mapCity.sw
            } else {
                stateNameAm
            }
            val stateNameKo = if (language == "ko") {
                item.mapCity.ko
            } else {
                stateNameSw
            }
            val stateNameUk = if (language == "uk") {
                item.mapCity.uk
            } else {
                stateNameKo
            }
            val stateNameSq = if (language == "sq") {
                item.mapCity.sq
            } else {
                stateNameUk
            }
            val stateNamePl = if (language == "pl") {
                item.mapCity.pl
            } else {
                stateNameSq
            }
            val stateNameEl = if (language == "el") {
                item.mapCity.el
            } else {
                stateNamePl
            }
            val stateNameTh = if (language == "th") {
                item.mapCity.th
            } else {
                stateNameEl
            }
            val stateNameTa = if (language == "ta") {
                item.mapCity.ta
            } else {
                stateNameTh
            }
            val stateNameTe = if (language == "te") {
                item.mapCity.te
            } else {
                stateNameTa
            }
            val stateNameMr = if (language == "mr") {
                item.mapCity.mr
            } else {
                stateNameTe
            }

            // Uses the nullable context; the localized name is only shown as a toast here and is
            // not passed in the bundle.
            Toast.makeText(
                context,
                stateNameMr,
                Toast.LENGTH_SHORT
            ).show()

            val bundle = Bundle()
            // The city's Firestore document id becomes cityList, and the state and country ids are
            // passed through unchanged, again turning a missing argument into the text "null".
            bundle.putString("cityList", item.uid)
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController()
                .navigate(R.id.action_visitCardCityFragment_to_visitCardLocationJobFragment, bundle)
        }
    }

    /**
     * Called on every snapshot, so each update builds a new Section and adapter and replaces the
     * previous adapter entirely, rather than updating it in place.
     */
    private fun initRecyclerView(items: List<Item>) {
        val cityRecyclerView = binding.VisitCardCityRecyclerView
        cityRecyclerView.layoutManager = LinearLayoutManager(activity)
        citySection = Section(items)

        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            // citySection was assigned on the line above, so the non-null assertion holds here.
            add(citySection!!)
        }

        groupAdapter.setOnItemClickListener(onItemClick)
        cityRecyclerView.adapter = groupAdapter
    }

    /**
     * Reports true only when the active network has a cellular, Wi-Fi or Ethernet transport; with
     * no active network, getNetworkCapabilities yields null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A network whose capabilities list none of the three transports checked below also falls
        // through to false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
