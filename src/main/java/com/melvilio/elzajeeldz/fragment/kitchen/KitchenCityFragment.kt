/*
 * Shows the cities stored under Firestore path maps/{countryList}/state/{stateList}/city as a list
 * and leads from that list to other kitchen screens. onCreateView registers a snapshot listener,
 * and each accepted snapshot goes through initRecyclerView into a Groupie adapter. onViewCreated
 * reads the state document once to set the action bar title in the current language, and it also
 * wires the location button and back handling. onStart reads the arguments and sets the shared
 * aFragmentView marker that the listener checks, and onDestroyView removes the listener. A tap or
 * a long tap on a city forwards the incoming arguments plus that city's id to one of two
 * destinations.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.app.AlertDialog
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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Reads the argument keys kitchen, work, countryList and stateList. Every outgoing navigation
 * passes kitchen and work along unchanged as strings, so a missing value travels on as the text
 * "null".
 */
class KitchenCityFragment : Fragment() {
    private lateinit var binding: FragmentKitchenCityBinding
    /**
     * A single Firestore instance serves both the one-shot state read and the city snapshot
     * listener.
     */
    private val db = Firebase.firestore
    /**
     * Replaced with a new Section on every initRecyclerView call, so it always holds the items of
     * the latest snapshot.
     */
    private var citySection: Section? = null
    /**
     * Set again from the work argument on each onStart.
     */
    private var work: Int = 0
    /**
     * Handle for the city snapshot listener. It is null before onCreateView and after
     * onDestroyView, and it is kept so onDestroyView can detach the listener.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * cityListener joins the constant pieces below into animalsControl and productNext. Both are
     * lateinit, so reading either one before cityListener runs throws.
     */
    private lateinit var animalsControl: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var productNext: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    override fun onStart() {
        super.onStart()
        // Requires a work argument holding a decimal integer. A missing argument fails on !!, and
        // a non-numeric value throws NumberFormatException, so either case crashes onStart.
        work = arguments?.getString("work")?.toInt()!!
        // The button is hidden first on every start. It is shown only when the globally stored
        // mState equals this screen's stateList, for example mState "x" and stateList "x". A
        // missing stateList becomes the text "null" and so never matches a real state.
        binding.fabLocationCityKitchen.visibility = View.INVISIBLE
        // Marks this fragment as the current screen. The snapshot listener ignores results while
        // another screen has set a different value.
        aFragmentView = "KitchenCityFragment"
        if (mState == arguments?.getString("stateList").toString()){
            binding.fabLocationCityKitchen.visibility = View.VISIBLE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-shot read of the state document, used only for the title. The city listener
        // separately watches the city subcollection under the same document. Missing arguments
        // turn into the path segment "null".
        db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Each if below tests a different code, so at most one matches. An unlisted
                    // language keeps the default "Country". A matching code whose field is absent
                    // from the document yields the text "null" through toString().
                    var cityDocument = "Country"
                    if (language == "ar") {
                        cityDocument = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        cityDocument = document.getString("en").toString()
                    }
                    if (language == "es") {
                        cityDocument = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        cityDocument = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        cityDocument = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        cityDocument = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        cityDocument = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        cityDocument = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        cityDocument = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        cityDocument = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        cityDocument = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        cityDocument = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        cityDocument = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        cityDocument = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        cityDocument = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        cityDocument = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        cityDocument = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        cityDocument = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        cityDocument = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        cityDocument = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        cityDocument = document.getString("th").toString()
                    }
                    if (language == "te") {
                        cityDocument = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        cityDocument = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        cityDocument = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        cityDocument = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        cityDocument = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        cityDocument = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        cityDocument = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        cityDocument = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        cityDocument = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        cityDocument = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        cityDocument = document.getString("pl").toString()
                    }

                    // Skipped when the fragment is no longer attached or the host is not an
                    // AppCompatActivity.
                    val appCompatActivity = activity as? AppCompatActivity ?: return@addOnSuccessListener
                    val myActionBar = appCompatActivity.supportActionBar
                    myActionBar?.title = cityDocument
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // This button uses the globally stored mCountry, mState and mCity rather than this
        // screen's arguments. The next screen therefore opens on the stored city, not on whatever
        // location this screen was opened with.
        binding.fabLocationCityKitchen.setOnClickListener {
            // Compares mCity with the text "null", not with a null reference. When it matches,
            // only an alert is shown and nothing navigates.
            if (mCity=="null"){
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton(
                        "Ok") { _, _ ->
                    }
                    .show()
            }else{
                val bundle = Bundle()
                bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                bundle.putString("work", arguments?.getString("work").toString())
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                bundle.putString("cityList", mCity)

                view.findNavController().navigate(
                    R.id.action_kitchenCityFragment_to_kitchenCityListFragment,
                    bundle
                )
            }
        }

        // Registered with enabled set to false, so the dispatcher skips it until it is enabled.
        // Because it is tied to viewLifecycleOwner, it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val district = requireActivity().getSharedPreferences(
                "idiosyncrasy",
                Context.MODE_PRIVATE
            )

            // Each flag is stored as a string and falls back to "false" when its key is absent.
            val cityIdiosyncrasyKitchen =
                district.getString("city_idiosyncrasy_kitchen", "false").toString()
            val countryIdiosyncrasyKitchen =
                district.getString("country_idiosyncrasy_kitchen", "false").toString()
            val stateIdiosyncrasyKitchen =
                district.getString("state_idiosyncrasy_kitchen", "false").toString()

            // Only the combination city "true", country "false" and state "false" goes to the
            // kitchen home. Any other combination, for example all three "false", goes to the
            // state screen instead.
            if (countryIdiosyncrasyKitchen == "false" && cityIdiosyncrasyKitchen == "true" && stateIdiosyncrasyKitchen == "false") {
                view.findNavController().navigate(R.id.action_kitchenCityFragment_to_kitchenHomeFragment)
            } else {
                // Going back to the state screen keeps kitchen, work and countryList but does not
                // pass stateList.
                val bundle = Bundle()
                bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                bundle.putString("work", arguments?.getString("work").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController().navigate(
                    R.id.action_kitchenCityFragment_to_kitchenStateFragment,
                    bundle
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // cityListener assigns productNext before it registers the Firestore listener, so the
        // snapshot callback can always read that field.
        cityRegistration = cityListener { items ->
            initRecyclerView(items)
        }
        binding = FragmentKitchenCityBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        // Removing the registration stops callbacks that would call requireActivity() and touch
        // binding after the view is gone. Clearing the field means a later destroy finds null and
        // removes nothing.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }


    /**
     * Builds productNext from the constant fields, then listens to the city subcollection. On each
     * accepted snapshot it hands a complete list of MapsCityItem to onListen. The caller owns the
     * returned registration and must remove it.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both operands are vals with these exact values, so this branch always runs and
        // productNext is always assigned here.
        if(phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl+phoneUsers+passwordUsers+nextProducts+control
        }

        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city")
            .addSnapshotListener { snapshot, e ->
                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }
                // The listener stays registered until the view is destroyed. This check ignores
                // snapshots that arrive while another fragment has set aFragmentView.
                if (aFragmentView == "KitchenCityFragment") {
                    // Every snapshot is dropped unless the app's package name equals productNext
                    // exactly. When they differ, the list is never filled.
                    if (requireActivity().packageName != productNext) {
                        return@addSnapshotListener
                    } else {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            val dataCountry: MapsCity =
                                it.toObject(MapsCity::class.java) ?: return@forEach
                            items.add(
                                MapsCityItem(
                                    id,
                                    dataCountry,
                                    requireActivity()
                                )
                            )
                        }
                        // The whole list is delivered each time rather than a diff. An empty
                        // subcollection yields an empty list, which shows an empty RecyclerView.
                        this.let { onListen(items) }
                    }
                }
            }
    }


    //recyclerView
    fun initRecyclerView(item: List<Item>) {
        // Each call creates a new layout manager, Section and adapter and replaces the previous
        // adapter. As a result every snapshot redraws the list from scratch.
        binding.cityKitchenRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                add(citySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }


    /**
     * Shows the tapped city's name in the current language. It then opens the city list screen,
     * forwarding this screen's kitchen, work, countryList and stateList arguments and using
     * item.uid as cityList.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            var displayName = ""
            // As in the title lookup, at most one branch matches. An unlisted language leaves the
            // name empty, so the toast is blank. The code "in" reads the property ind.
            if (language == "ar") {
                displayName = item.mapCity.ar
            }
            if (language == "en") {
                displayName = item.mapCity.en
            }
            if (language == "es") {
                displayName = item.mapCity.es
            }
            if (language == "fr") {
                displayName = item.mapCity.fr
            }
            if (language == "pt") {
                displayName = item.mapCity.pt
            }
            if (language == "zh") {
                displayName = item.mapCity.zh
            }
            if (language == "hi") {
                displayName = item.mapCity.hi
            }
            if (language == "fa") {
                displayName = item.mapCity.fa
            }
            if (language == "de") {
                displayName = item.mapCity.de
            }
            if (language == "ps") {
                displayName = item.mapCity.ps
            }
            if (language == "tr") {
                displayName = item.mapCity.tr
            }
            if (language == "bn") {
                displayName = item.mapCity.bn
            }
            if (language == "ru") {
                displayName = item.mapCity.ru
            }
            if (language == "ja") {
                displayName = item.mapCity.ja
            }
            if (language == "jv") {
                displayName = item.mapCity.jv
            }
            if (language == "ms") {
                displayName = item.mapCity.ms
            }
            if (language == "pa") {
                displayName = item.mapCity.pa
            }
            if (language == "vi") {
                displayName = item.mapCity.vi
            }
            if (language == "it") {
                displayName = item.mapCity.it
            }
            if (language == "ur") {
                displayName = item.mapCity.ur
            }
            if (language == "in") {
                displayName = item.mapCity.ind
            }
            if (language == "am") {
                displayName = item.mapCity.am
            }
            if (language == "sw") {
                displayName = item.mapCity.sw
            }
            if (language == "ko") {
                displayName = item.mapCity.ko
            }
            if (language == "uk") {
                displayName = item.mapCity.uk
            }
            if (language == "sq") {
                displayName = item.mapCity.sq
            }
            if (language == "pl") {
                displayName = item.mapCity.pl
            }
            if (language == "el") {
                displayName = item.mapCity.el
            }
            if (language == "th") {
                displayName = item.mapCity.th
            }
            if (language == "ta") {
                displayName = item.mapCity.ta
            }
            if (language == "te") {
                displayName = item.mapCity.te
            }
            if (language == "mr") {
                displayName = item.mapCity.mr
            }
            Toast.makeText(context, displayName, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle.putString("work", arguments?.getString("work").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", item.uid)
            view.findNavController().navigate(R.id.action_kitchenCityFragment_to_kitchenCityListFragment, bundle)
        }
    }


    /**
     * Uses the same name lookup and the same forwarded arguments as onItemClick, but opens the
     * type-city screen and returns true to consume the long press. Any other item type returns
     * false, so the press is not consumed.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MapsCityItem) {
            var displayName = ""
            // Each distinct code matches at most once, and the repeated "ur" test only assigns the
            // same value again. The code "in" reads ind, and an unlisted language gives an empty
            // toast.
            if (language == "ar") {
                displayName = item.mapCity.ar
            }
            if (language == "en") {
                displayName = item.mapCity.en
            }
            if (language == "es") {
                displayName = item.mapCity.es
            }
            if (language == "fr") {
                displayName = item.mapCity.fr
            }
            if (language == "pt") {
                displayName = item.mapCity.pt
            }
            if (language == "zh") {
                displayName = item.mapCity.zh
            }
            if (language == "hi") {
                displayName = item.mapCity.hi
            }
            if (language == "fa") {
                displayName = item.mapCity.fa
            }
            if (language == "de") {
                displayName = item.mapCity.de
            }
            if (language == "ps") {
                displayName = item.mapCity.ps
            }
            if (language == "tr") {
                displayName = item.mapCity.tr
            }
            if (language == "bn") {
                displayName = item.mapCity.bn
            }
            if (language == "ru") {
                displayName = item.mapCity.ru
            }
            if (language == "ja") {
                displayName = item.mapCity.ja
            }
            if (language == "jv") {
                displayName = item.mapCity.jv
            }
            if (language == "ms") {
                displayName = item.mapCity.ms
            }
            if (language == "pa") {
                displayName = item.mapCity.pa
            }
            if (language == "vi") {
                displayName = item.mapCity.vi
            }
            if (language == "it") {
                displayName = item.mapCity.it
            }
            if (language == "ur") {
                displayName = item.mapCity.ur
            }
            if (language == "ur") {
                displayName = item.mapCity.ur
            }
            if (language == "in") {
                displayName = item.mapCity.ind
            }
            if (language == "am") {
                displayName = item.mapCity.am
            }
            if (language == "sw") {
                displayName = item.mapCity.sw
            }
            if (language == "ko") {
                displayName = item.mapCity.ko
            }
            if (language == "uk") {
                displayName = item.mapCity.uk
            }
            if (language == "sq") {
                displayName = item.mapCity.sq
            }
            if (language == "pl") {
                displayName = item.mapCity.pl
            }
            if (language == "el") {
                displayName = item.mapCity.el
            }
            if (language == "th") {
                displayName = item.mapCity.th
            }
            if (language == "ta") {
                displayName = item.mapCity.ta
            }
            if (language == "te") {
                displayName = item.mapCity.te
            }
            if (language == "mr") {
                displayName = item.mapCity.mr
            }
            Toast.makeText(context, displayName, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle.putString("work", arguments?.getString("work").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", item.uid)
            // Navigation happens before true is returned, so a long press always leaves this
            // screen once the item is a MapsCityItem.
            view.findNavController().navigate(R.id.action_kitchenCityFragment_to_kitchenTypeCityFragment, bundle)
            true
        } else {
            false
        }
    }


    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast is to a non-null type, so calling this while the fragment has no context throws
        // instead of returning false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
