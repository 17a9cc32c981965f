/*
 * Lists the states of the country held in the global mCountry. A live Firestore snapshot listener
 * on maps/{mCountry}/state feeds a Groupie RecyclerView, and a one-time read of the country
 * document sets the action bar title in the global language. onCreateView registers the listener
 * and onDestroyView removes it. Each snapshot rebuilds the adapter through initRecyclerView, but
 * only while the global aFragmentView names this fragment. Tapping a state, the location FAB, or
 * back navigates onward, forwarding takeMeWithYouMyListVar, currentUserUid and, for the city
 * screen, takeMeWithYouMyList.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you.add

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddTakeMeWithYouStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class AddTakeMeWithYouStateFragment : Fragment() {
    /**
     * Firestore instance used both for the one-time country title read and for the state snapshot
     * listener.
     */
    val db = Firebase.firestore

    /**
     * Holds the Section most recently built by initRecyclerView; each snapshot replaces it with a
     * new one.
     */
    private var stateSection: Section? = null

    /**
     * Handle returned by addSnapshotListener, kept so onDestroyView can stop updates; null when no
     * listener is registered.
     */
    private var stateRegistration: ListenerRegistration? = null

    /**
     * Assigned inside stateListener; productNext is later read by the snapshot callback, so
     * stateListener must run before any snapshot is handled.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    private lateinit var binding: FragmentAddTakeMeWithYouStateBinding

    /**
     * Pieces that stateListener joins, in the order animalsJob, animalsUsers, animalsProduct,
     * phoneUsers, passwordUsers, nextProducts, control, into the value compared with the running
     * package name; editing any piece changes that comparison.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    private val phoneUsers = "soo"

    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"

    private val control = "ldz"

    // recyclerview item on click
    private val onItemClick by lazy {
        // Handles taps on MapsStateItem rows only. It picks the state name in the global language,
        // shows it in a Toast, and opens the city screen with the tapped state and the current
        // country.
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // Stays empty when language matches none of the codes below, so the Toast then
                // shows empty text. Each if is checked independently, and at most one can match.
                var newMapsStateList = ""
                if (language == "ar") newMapsStateList = item.mapsState.ar
                if (language == "en") newMapsStateList = item.mapsState.en
                if (language == "es") newMapsStateList = item.mapsState.es
                if (language == "fr") newMapsStateList = item.mapsState.fr
                if (language == "pt") newMapsStateList = item.mapsState.pt
                if (language == "zh") newMapsStateList = item.mapsState.zh
                if (language == "hi") newMapsStateList = item.mapsState.hi
                if (language == "fa") newMapsStateList = item.mapsState.fa
                if (language == "de") newMapsStateList = item.mapsState.de
                if (language == "ps") newMapsStateList = item.mapsState.ps
                if (language == "tr") newMapsStateList = item.mapsState.tr
                if (language == "bn") newMapsStateList = item.mapsState.bn
                if (language == "ru") newMapsStateList = item.mapsState.ru
                if (language == "ja") newMapsStateList = item.mapsState.ja
                if (language == "jv") newMapsStateList = item.mapsState.jv
                if (language == "ms") newMapsStateList = item.mapsState.ms
                if (language == "pa") newMapsStateList = item.mapsState.pa
                if (language == "vi") newMapsStateList = item.mapsState.vi
                if (language == "it") newMapsStateList = item.mapsState.it
                if (language == "ur") newMapsStateList = item.mapsState.ur
                // The code "in" reads the property named ind, not in.
                if (language == "in") newMapsStateList = item.mapsState.ind
                if (language == "am") newMapsStateList = item.mapsState.am
                if (language == "sw") newMapsStateList = item.mapsState.sw
                if (language == "ko") newMapsStateList = item.mapsState.ko
                if (language == "uk") newMapsStateList = item.mapsState.uk
                if (language == "sq") newMapsStateList = item.mapsState.sq
                if (language == "pl") newMapsStateList = item.mapsState.pl
                if (language == "el") newMapsStateList = item.mapsState.el
                if (language == "th") newMapsStateList = item.mapsState.th
                if (language == "ta") newMapsStateList = item.mapsState.ta
                if (language == "te") newMapsStateList = item.mapsState.te
                if (language == "mr") newMapsStateList = item.mapsState.mr

                val toast = newMapsStateList
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()

                val args = Bundle()
                // When an argument is absent, toString on the null result yields the text "null",
                // so the next fragment receives that string rather than a missing key.
                val takeMeWithYouMyList = arguments?.getString("takeMeWithYouMyList").toString()
                args.putString("takeMeWithYouMyList", takeMeWithYouMyList)
                val takeMeWithYouMyListVar = arguments?.getString("takeMeWithYouMyListVar").toString()
                args.putString("takeMeWithYouMyListVar", takeMeWithYouMyListVar)
                val currentUserUid = arguments?.getString("currentUserUid").toString()
                args.putString("currentUserUid", currentUserUid)
                // item.uid is the state document id, taken from it.id in stateListener.
                args.putString("stateList", item.uid)
                args.putString("countryList", mCountry)
                view.findNavController().navigate(
                    R.id.action_addTakeMeWithYouStateFragment_to_addTakeMeWithYouCityFragment,
                    args
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares this global with the fragment name. Setting it here lets
        // updates reach the list after onStart; once another screen overwrites the value,
        // callbacks are skipped.
        aFragmentView = "AddTakeMeWithYouStateFragment"
        binding.fabLocationAddTakeMeWithYouState.visibility = View.INVISIBLE
        if (mCountry == mCountry){
            binding.fabLocationAddTakeMeWithYouState.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the country document once per view creation to set the action bar title.
        val docRefCountry = db.collection("maps").document(mCountry)
        docRefCountry
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Fallback title kept when language matches no code below. For a matched code
                    // whose field is missing, getString returns null and toString makes the title
                    // "null".
                    var newTextTitle = "Country"
                    if (language == "ar") newTextTitle = document.getString("ar").toString()
                    if (language == "en") newTextTitle = document.getString("en").toString()
                    if (language == "es") newTextTitle = document.getString("es").toString()
                    if (language == "fr") newTextTitle = document.getString("fr").toString()
                    if (language == "pt") newTextTitle = document.getString("pt").toString()
                    if (language == "zh") newTextTitle = document.getString("zh").toString()
                    if (language == "hi") newTextTitle = document.getString("hi").toString()
                    if (language == "fa") newTextTitle = document.getString("fa").toString()
                    if (language == "it") newTextTitle = document.getString("it").toString()
                    if (language == "vi") newTextTitle = document.getString("vi").toString()
                    if (language == "jv") newTextTitle = document.getString("jv").toString()
                    if (language == "pa") newTextTitle = document.getString("pa").toString()
                    if (language == "bn") newTextTitle = document.getString("bn").toString()
                    if (language == "ru") newTextTitle = document.getString("ru").toString()
                    if (language == "ja") newTextTitle = document.getString("ja").toString()
                    if (language == "tr") newTextTitle = document.getString("tr").toString()
                    if (language == "de") newTextTitle = document.getString("de").toString()
                    if (language == "ps") newTextTitle = document.getString("ps").toString()
                    if (language == "ur") newTextTitle = document.getString("ur").toString()
                    if (language == "ms") newTextTitle = document.getString("ms").toString()
                    if (language == "th") newTextTitle = document.getString("th").toString()
                    if (language == "te") newTextTitle = document.getString("te").toString()
                    if (language == "ta") newTextTitle = document.getString("ta").toString()
                    if (language == "mr") newTextTitle = document.getString("mr").toString()
                    // Here the Firestore field is literally named "in", whereas the state item
                    // reads the Kotlin property ind for the same code.
                    if (language == "in") newTextTitle = document.getString("in").toString()
                    if (language == "uk") newTextTitle = document.getString("uk").toString()
                    if (language == "am") newTextTitle = document.getString("am").toString()
                    if (language == "sw") newTextTitle = document.getString("sw").toString()
                    if (language == "ko") newTextTitle = document.getString("ko").toString()
                    if (language == "el") newTextTitle = document.getString("el").toString()
                    if (language == "sq") newTextTitle = document.getString("sq").toString()
                    if (language == "pl") newTextTitle = document.getString("pl").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title = newTextTitle
                } else {
                    // Reached only if the snapshot object itself is null.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The location FAB skips the state list and goes straight to the city screen, using the
        // globals mCountry and mState instead of a tapped item.
        binding.fabLocationAddTakeMeWithYouState.setOnClickListener {
            // mCity is compared with the text "null", the string a stringified null produces, so
            // an unresolved city shows the alert instead of navigating.
            if (mCity == "null"){
                // city unknown: show alert dialog
                val alertDialog = AlertDialog.Builder(context)
                val alertTitle = "address connection alert"
                val alertMessage = "please check your address"
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                alertDialog.setTitle(alertTitle)
                alertDialog.setMessage(alertMessage)
                // An empty handler, so Ok only dismisses the dialog.
                alertDialog.setPositiveButton("Ok") { _, _ ->}
                alertDialog.show()
            } else {
                val args = Bundle()
                val takeMeWithYouMyList = arguments?.getString("takeMeWithYouMyList").toString()
                args.putString("takeMeWithYouMyList", takeMeWithYouMyList)
                val takeMeWithYouMyListVar = arguments?.getString("takeMeWithYouMyListVar").toString()
                args.putString("takeMeWithYouMyListVar", takeMeWithYouMyListVar)
                val currentUserUid = arguments?.getString("currentUserUid").toString()
                args.putString("currentUserUid", currentUserUid)
                args.putString("countryList", mCountry)
                args.putString("stateList", mState)
                view.findNavController().navigate(
                    R.id.action_addTakeMeWithYouStateFragment_to_addTakeMeWithYouCityFragment,
                    args
                )
            }
        }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view. While it is
        // active it replaces the default back action and navigates to the list info screen,
        // forwarding only takeMeWithYouMyListVar and currentUserUid.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            val args = Bundle()
            val takeMeWithYouMyListVar = arguments?.getString("takeMeWithYouMyListVar").toString()
            args.putString("takeMeWithYouMyListVar", takeMeWithYouMyListVar)
            val currentUserUid = arguments?.getString("currentUserUid").toString()
            args.putString("currentUserUid", currentUserUid)
            view.findNavController().navigate(
                R.id.action_addTakeMeWithYouStateFragment_to_takeMeWithYouMyListInfoFragment,
                args
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the binding is inflated. Results arrive later through a callback that
        // uses binding, so binding is expected to be set by the time a snapshot is handled.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentAddTakeMeWithYouStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the listener before the view goes away so no callback touches a stale binding.
        // Nulling the handle prevents a second removal.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    // listens to the state collection of the current country
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // expected package name, assembled from parts
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }
        // The listener fires once with the current documents and again after each change to the
        // state subcollection. An error ends that delivery silently, leaving the current list as
        // it is.
        return db.collection("maps").document(mCountry).collection("state")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // only while this fragment is shown
                if (aFragmentView == "AddTakeMeWithYouStateFragment") {
                    // requireActivity throws if a snapshot arrives while the fragment is not
                    // attached to an activity. Items are built only when the package name equals
                    // productNext; otherwise the snapshot is dropped.
                    val package2 = requireActivity().packageName
                    if (package2 == productNext) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val mapsUid = it.id
                            // A document that cannot be mapped to MapsState is skipped.
                            // return@forEach moves on to the next document rather than ending the
                            // loop.
                            val mapsState = it.toObject(MapsState::class.java) ?: return@forEach
                            items.add(MapsStateItem(mapsUid, mapsState, requireActivity()))
                        }
                        // Passes the full list for every snapshot, not just the changed documents.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call installs a new LinearLayoutManager and GroupAdapter with a fresh Section rather
     * than updating stateSection in place. The click listener is attached again to every new
     * adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addTakeMeWithYouStateRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection!!)
                setOnItemClickListener (onItemClick)
            }
        }
    }

    // check internet connection
    val isNetworkAvailable: Boolean
        get() {
            // Returns true only when the active network reports a Wi-Fi, cellular or Ethernet
            // transport. Any other transport, or no active network, gives false.
            val connectivityManager = context
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // getNetworkCapabilities yields null when there is no active network, which leads to
            // the false result below.
            val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (activeNetwork != null) {
                if (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
            return false
        }
}
