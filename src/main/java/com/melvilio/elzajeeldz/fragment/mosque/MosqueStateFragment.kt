/*
 * Lists the states stored under one country document in Firestore and sends the user on to city or
 * mosque-list screens. onCreateView opens a live snapshot listener on that country's "state"
 * subcollection, and each result flows through initRecyclerView into a Groupie adapter;
 * onDestroyView closes the listener again. onViewCreated separately reads the country document
 * once to set a localized toolbar title, and wires the location button and back handling. A tap
 * opens the city list for the tapped state. A long press follows the mode that onStart reads from
 * preferences, either navigating directly or asking through a dialog. The shared globals language,
 * aFragmentView, mCountry, mState and mCity drive most of these choices.
 */
package com.melvilio.elzajeeldz.fragment.mosque

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMosqueStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class MosqueStateFragment : Fragment() {
    val db = Firebase.firestore

    /**
     * Holds the Section built from the latest snapshot and is replaced each time initRecyclerView
     * runs.
     */
    private var stateSection: Section? = null

    /**
     * Handle for the live listener on the "state" subcollection; it is set in onCreateView and
     * removed in onDestroyView so that no snapshot reaches a torn-down view.
     */
    private var stateRegistration: ListenerRegistration? = null

    private lateinit var binding: FragmentMosqueStateBinding

    /**
     * These string pieces are read only in stateListener, where they are joined first into
     * animalsControl and then into productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private var animalsControl: String? = null

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Stays null until stateListener assigns it, and the snapshot gate compares the running
     * package name against it.
     */
    private var productNext: String? = null
    /**
     * Long-press routing mode: "my_choice" until onStart reloads it from the "idiosyncrasy"
     * preferences; any value other than "my_choice", "order" or "mosque" makes a long press show
     * only its toast.
     */
    private var statusIdiosyncrasyMosqueVal = "my_choice"

    override fun onStart() {
        super.onStart()
        // Marks this screen as current in the shared global; the snapshot listener drops results
        // unless this value still matches, so updates arriving while another screen has set it are
        // ignored.
        aFragmentView = "MosqueStateFragment"
        // The location button is hidden first and shown only when the listed country equals the
        // user's own country in mCountry; for example, argument "X" with mCountry "X" shows it.
        binding.fabLocationStateMosque.visibility = View.INVISIBLE
        // If the argument is absent, toString turns null into the text "null".
        val cLocation = arguments?.getString("countryList").toString()
        if (mCountry == cLocation) {
            binding.fabLocationStateMosque.visibility = View.VISIBLE
        }
        val statusShared = requireActivity().getSharedPreferences(
            "idiosyncrasy",
            Context.MODE_PRIVATE
        )
        // This is re-read on every start, so a mode changed on another screen takes effect when
        // the user returns here.
        statusIdiosyncrasyMosqueVal = statusShared?.getString(
            "status_idiosyncrasy_mosque", "my_choice"
        ).toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The country id comes from the "countryList" argument; when it is missing, the text
        // "null" becomes the document id.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" remains the title when the language code matches none of the
                    // branches below; a matching code whose field is missing yields the text
                    // "null", because getString returns null and toString converts it.
                    var productText = "Country"
                    if (language == "ar") productText = document!!.getString("ar").toString()
                    if (language == "en") productText = document!!.getString("en").toString()
                    if (language == "es") productText = document!!.getString("es").toString()
                    if (language == "fr") productText = document!!.getString("fr").toString()
                    if (language == "pt") productText = document!!.getString("pt").toString()
                    if (language == "zh") productText = document!!.getString("zh").toString()
                    if (language == "hi") productText = document!!.getString("hi").toString()
                    if (language == "fa") productText = document!!.getString("fa").toString()
                    if (language == "it") productText = document!!.getString("it").toString()
                    if (language == "vi") productText = document!!.getString("vi").toString()
                    if (language == "jv") productText = document!!.getString("jv").toString()
                    if (language == "pa") productText = document!!.getString("pa").toString()
                    if (language == "bn") productText = document!!.getString("bn").toString()
                    if (language == "ru") productText = document!!.getString("ru").toString()
                    if (language == "ja") productText = document!!.getString("ja").toString()
                    if (language == "tr") productText = document!!.getString("tr").toString()
                    if (language == "de") productText = document!!.getString("de").toString()
                    if (language == "ps") productText = document!!.getString("ps").toString()
                    if (language == "ur") productText = document!!.getString("ur").toString()
                    if (language == "ms") productText = document!!.getString("ms").toString()
                    if (language == "th") productText = document!!.getString("th").toString()
                    if (language == "te") productText = document!!.getString("te").toString()
                    if (language == "ta") productText = document!!.getString("ta").toString()
                    if (language == "mr") productText = document!!.getString("mr").toString()
                    if (language == "in") productText = document!!.getString("in").toString()
                    if (language == "uk") productText = document!!.getString("uk").toString()
                    if (language == "am") productText = document!!.getString("am").toString()
                    if (language == "sw") productText = document!!.getString("sw").toString()
                    if (language == "ko") productText = document!!.getString("ko").toString()
                    if (language == "el") productText = document!!.getString("el").toString()
                    if (language == "sq") productText = document!!.getString("sq").toString()
                    if (language == "pl") productText = document!!.getString("pl").toString()
                    (activity as AppCompatActivity?)?.supportActionBar?.title =
                        productText
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Offers a shortcut to the user's own location instead of picking a state from the list.
        binding.fabLocationStateMosque.setOnClickListener {
            // mCity holding the text "null" is treated as no known location, so an alert is shown
            // instead of navigating.
            if (mCity == "null") {
                AlertDialog.Builder(this.context!!)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->

                    }.show()
            } else {
                // Navigates straight to the city list of the user's own state, using the globals
                // mCountry and mState rather than a tapped item, and passes the "mosque" argument
                // through unchanged.
                val bundle = Bundle()
                bundle.putString(
                    "mosque",
                    arguments?.getString("mosque").toString()
                )
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                view.findNavController().navigate(
                    R.id.action_mosqueStateFragment_to_mosqueCityFragment,
                    bundle
                )
            }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view and does not
        // stack up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Three flags, each stored as the text "true" or "false" and defaulting to "false"
            // when unset, decide where back leads.
            val statusIdiosyncrasy = requireActivity().getSharedPreferences(
                "idiosyncrasy",
                Context.MODE_PRIVATE
            )
            val cIdiosyncrasy = "city_idiosyncrasy_mosque"
            val cIdiosyncrasyVal =
                statusIdiosyncrasy?.getString(
                    cIdiosyncrasy,
                    "false"
                ).toString()
            val coIdiosyncrasy = "country_idiosyncrasy_mosque"
            val coIdiosyncrasyVal =
                statusIdiosyncrasy?.getString(
                    coIdiosyncrasy,
                    "false"
                ).toString()
            val sIdiosyncrasy = "state_idiosyncrasy_mosque"
            val sIdiosyncrasyVal =
                statusIdiosyncrasy?.getString(sIdiosyncrasy, "false").toString()
            // Example: country "false", city "true" and state "true" jumps to mosqueFragment; any
            // other mix, such as all three "false", returns to the country list and carries the
            // "mosque" argument along.
            if (coIdiosyncrasyVal == "false" && cIdiosyncrasyVal == "true" && sIdiosyncrasyVal == "true") {
                view.findNavController().navigate(R.id.mosqueFragment)
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "mosque",
                    arguments?.getString("mosque").toString()
                )
                view.findNavController().navigate(
                    R.id.action_mosqueStateFragment_to_mosqueCountryFragment,
                    bundle
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before binding is inflated; initRecyclerView touches binding
        // only from a snapshot callback, and Firestore delivers those asynchronously.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentMosqueStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener here stops later updates from calling initRecyclerView against a
        // binding whose views are gone; nulling the handle lets the next onCreateView register
        // afresh.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Each snapshot of the subcollection is turned into a list of MapsStateItem and handed to
     * onListen; the returned registration is what the caller must remove later.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // productNext is assembled into the expected package name; snapshots are only used when it matches
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both comparisons are between constant fields, so productNext is always assigned before
        // the listener is registered.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Listener errors are only logged, so the list keeps whatever the last
                    // successful snapshot produced.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // A snapshot is used only while this screen is marked current and the running
                // package name equals productNext; otherwise the update is dropped and the list
                // keeps its previous content.
                if (aFragmentView == "MosqueStateFragment" && requireActivity().packageName == productNext) {
                    val items = mutableListOf<Item>()
                    snapshot?.let {
                        it.documents.forEach {
                            // Documents that do not convert to MapsState (toObject returns null)
                            // are skipped; each converted one is wrapped together with its
                            // document id and the activity.
                            it.toObject(MapsState::class.java)?.let { uid ->
                                items.add(MapsStateItem(it.id, uid, requireActivity()))
                            }
                        }
                        // onListen runs once for every non-null snapshot, even one with no
                        // documents, so an emptied subcollection clears the list.
                        onListen(items)
                    }

                }
            }

    }

    private fun initRecyclerView(item: List<Item>) {
        binding.stateMosqueRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // A new adapter and Section are built for each snapshot instead of updating the old
            // ones, so the list always shows exactly the latest snapshot.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection!!)
                // The same listener instances are attached to every new adapter, so tap and
                // long-press behaviour stays the same across snapshots.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Tap handler: shows the state's name in the current language and opens that state's city
     * list.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // Picks the name field that matches the global language code; "in" reads the field
                // named ind, and an unmatched code leaves the toast empty.
                var toast = ""
                if (language == "ar") toast = item.mapsState.ar
                if (language == "en") toast = item.mapsState.en
                if (language == "es") toast = item.mapsState.es
                if (language == "fr") toast = item.mapsState.fr
                if (language == "pt") toast = item.mapsState.pt
                if (language == "zh") toast = item.mapsState.zh
                if (language == "hi") toast = item.mapsState.hi
                if (language == "fa") toast = item.mapsState.fa
                if (language == "de") toast = item.mapsState.de
                if (language == "ps") toast = item.mapsState.ps
                if (language == "tr") toast = item.mapsState.tr
                if (language == "bn") toast = item.mapsState.bn
                if (language == "ru") toast = item.mapsState.ru
                if (language == "ja") toast = item.mapsState.ja
                if (language == "jv") toast = item.mapsState.jv
                if (language == "ms") toast = item.mapsState.ms
                if (language == "pa") toast = item.mapsState.pa
                if (language == "vi") toast = item.mapsState.vi
                if (language == "it") toast = item.mapsState.it
                if (language == "ur") toast = item.mapsState.ur
                if (language == "in") toast = item.mapsState.ind
                if (language == "am") toast = item.mapsState.am
                if (language == "sw") toast = item.mapsState.sw
                if (language == "ko") toast = item.mapsState.ko
                if (language == "uk") toast = item.mapsState.uk
                if (language == "sq") toast = item.mapsState.sq
                if (language == "pl") toast = item.mapsState.pl
                if (language == "el") toast = item.mapsState.el
                if (language == "th") toast = item.mapsState.th
                if (language == "ta") toast = item.mapsState.ta
                if (language == "te") toast = item.mapsState.te
                if (language == "mr") toast = item.mapsState.mr
                Toast.makeText(this.context, toast, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString(
                    "mosque",
                    arguments?.getString("mosque").toString()
                )
                // item.uid becomes the selected state for the next screen, while the country and
                // mosque arguments are passed on unchanged.
                bundle.putString("stateList", item.uid)
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                view.findNavController().navigate(
                    R.id.action_mosqueStateFragment_to_mosqueCityFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Long-press handler: toasts the name plus the "clicked" string, then routes by
     * statusIdiosyncrasyMosqueVal; it returns true to consume the press for state items and false
     * for any other item.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MapsStateItem) {
            // Uses the same language-to-field choice as the tap handler, so an unmatched code
            // gives an empty name here too.
            var toast = ""
            if (language == "ar") toast = item.mapsState.ar
            if (language == "en") toast = item.mapsState.en
            if (language == "es") toast = item.mapsState.es
            if (language == "fr") toast = item.mapsState.fr
            if (language == "pt") toast = item.mapsState.pt
            if (language == "zh") toast = item.mapsState.zh
            if (language == "hi") toast = item.mapsState.hi
            if (language == "fa") toast = item.mapsState.fa
            if (language == "de") toast = item.mapsState.de
            if (language == "ps") toast = item.mapsState.ps
            if (language == "tr") toast = item.mapsState.tr
            if (language == "bn") toast = item.mapsState.bn
            if (language == "ru") toast = item.mapsState.ru
            if (language == "ja") toast = item.mapsState.ja
            if (language == "jv") toast = item.mapsState.jv
            if (language == "ms") toast = item.mapsState.ms
            if (language == "pa") toast = item.mapsState.pa
            if (language == "vi") toast = item.mapsState.vi
            if (language == "it") toast = item.mapsState.it
            if (language == "ur") toast = item.mapsState.ur
            if (language == "ur") toast = item.mapsState.ur
            if (language == "in") toast = item.mapsState.ind
            if (language == "am") toast = item.mapsState.am
            if (language == "sw") toast = item.mapsState.sw
            if (language == "ko") toast = item.mapsState.ko
            if (language == "uk") toast = item.mapsState.uk
            if (language == "sq") toast = item.mapsState.sq
            if (language == "pl") toast = item.mapsState.pl
            if (language == "el") toast = item.mapsState.el
            if (language == "th") toast = item.mapsState.th
            if (language == "ta") toast = item.mapsState.ta
            if (language == "te") toast = item.mapsState.te
            if (language == "mr") toast = item.mapsState.mr
            Toast.makeText(
                this.context,
                "$toast ${getString(R.string.clicked)}",
                Toast.LENGTH_LONG
            ).show()

            // In "my_choice" mode the user decides on each press: one button opens
            // listMosqueStateFragment, the other opens mosqueStateListFragment, each dismisses the
            // dialog after navigating, and cancel only dismisses.
            if (statusIdiosyncrasyMosqueVal == "my_choice") {
                val dialogLayout = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_mosque_my_choose, null)
                val btnDialogMosqueMosque =
                    dialogLayout.findViewById<Button>(R.id.btnDialogMosqueMosque)
                val btnDialogMosqueOrder =
                    dialogLayout.findViewById<Button>(R.id.btnDialogMosqueOrder)
                val btnDialogMosqueCancel =
                    dialogLayout.findViewById<Button>(R.id.btnDialogMosqueCancel)

                // The dialog title is the localized name picked above, so it is empty when the
                // language code is unmatched.
                val dialog = android.app.AlertDialog.Builder(context)
                    .setView(dialogLayout)
                    .setTitle(toast)
                    .show()
                btnDialogMosqueMosque.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString(
                        "mosque",
                        arguments?.getString("mosque").toString()
                    )
                    // Every route from this screen passes the same three arguments: mosque, the
                    // chosen state and the current country.
                    bundle.putString("stateList", item.uid)
                    bundle.putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                    )
                    view.findNavController().navigate(
                        R.id.action_mosqueStateFragment_to_listMosqueStateFragment,
                        bundle
                    )
                    dialog.dismiss()
                }
                btnDialogMosqueOrder.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString(
                        "mosque",
                        arguments?.getString("mosque").toString()
                    )
                    bundle.putString("stateList", item.uid)
                    bundle.putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                    )
                    view.findNavController().navigate(
                        R.id.action_mosqueStateFragment_to_mosqueStateListFragment,
                        bundle
                    )
                    dialog.dismiss()
                }
                btnDialogMosqueCancel.setOnClickListener {
                    dialog.dismiss()
                }
            }

            // "order" skips the dialog and goes to the same screen as the dialog's order button.
            if (statusIdiosyncrasyMosqueVal == "order") {
                val bundle = Bundle()
                bundle.putString(
                    "mosque",
                    arguments?.getString("mosque").toString()
                )
                bundle.putString("stateList", item.uid)
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                view.findNavController().navigate(
                    R.id.action_mosqueStateFragment_to_mosqueStateListFragment,
                    bundle
                )
            }

            // "mosque" likewise matches the dialog's mosque button; the three checks never overlap
            // because the value can equal only one of them.
            if (statusIdiosyncrasyMosqueVal == "mosque") {
                val bundle = Bundle()
                bundle.putString(
                    "mosque",
                    arguments?.getString("mosque").toString()
                )
                bundle.putString("stateList", item.uid)
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                view.findNavController().navigate(
                    R.id.action_mosqueStateFragment_to_listMosqueStateFragment,
                    bundle
                )
            }

            return@OnItemLongClickListener true
        }

        false
    }

    /**
     * Reports true only when the active network offers Wi-Fi, cellular or Ethernet transport; when
     * there is no active network, capabilities are null and the result is false.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun isNetworkAvailable(): Boolean {
        // Must be called while the fragment is attached: a null context makes the cast to
        // ConnectivityManager throw.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
                connectivityManager
                    .getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            // Any other transport on its own falls through the when to the final false.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            }
        }
        return false
    }
}
