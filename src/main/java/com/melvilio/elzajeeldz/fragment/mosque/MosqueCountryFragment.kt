/*
 * Shows a country list for a mosque search and routes the user on to the state, city or list
 * screens. onStart reads saved preference flags. Unless the country flag is "true", it loads the
 * signed-in user's Firestore profile and jumps straight to the state, city or country-list screen
 * using that user's location. onCreateView registers a live listener on the "maps" collection
 * whose snapshots become MapsCountryItem rows through initRecyclerView, and onDestroyView removes
 * that listener. A tap opens the state screen, while a long press follows the saved status
 * preference; every outgoing bundle forwards the incoming "mosque" argument.
 */
package com.melvilio.elzajeeldz.fragment.mosque

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMosqueCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

/**
 * Relies on the app-wide values aFragmentView, language and mCountry, which this fragment reads
 * and, for aFragmentView, also writes.
 */
class MosqueCountryFragment : Fragment() {

    private lateinit var binding: FragmentMosqueCountryBinding
    /**
     * Replaced by a new Section each time a snapshot rebuilds the list.
     */
    private var countrySection: Section? = null
    /**
     * Held so onDestroyView can detach the Firestore listener; it is null before onCreateView and
     * after onDestroyView.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * These pieces are joined inside countryListener to build the name that is compared with the
     * running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned only in countryListener, so it must not be read before onCreateView has run.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only in countryListener and read inside its snapshot callback, which cannot run
     * before the assignment.
     */
    private lateinit var productNext: String

    /**
     * Used only by the "maps" listener; getUserInformation uses firestoreInstance, which comes
     * from the same getInstance call.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    // variable declaration
    private var statusIdiosyncrasyMosqueVal: String = "my_choice"

    // instance firestore
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as current; the snapshot listener ignores data unless this value
        // still matches.
        aFragmentView = "MosqueCountryFragment"

        // All four values are stored as strings, so the flags are compared with the text "true"
        // rather than with booleans. A missing key yields "false", and a missing status yields
        // "my_choice".
        val preferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasyVal = preferences.getString("city_idiosyncrasy_mosque", "false").toString()
        val countryIdiosyncrasyVal = preferences.getString("country_idiosyncrasy_mosque", "false").toString()
        val stateIdiosyncrasyVal = preferences.getString("state_idiosyncrasy_mosque", "false").toString()
        statusIdiosyncrasyMosqueVal = preferences.getString("status_idiosyncrasy_mosque", "my_choice").toString()

        // A country flag of "true" keeps the user on this screen. Otherwise the checks run in
        // order: state, then city, then the fallback, so only the first matching flag decides the
        // destination.
        if (countryIdiosyncrasyVal == "true") {
        } else {
            if (stateIdiosyncrasyVal == "true") {
                // Asynchronous: navigation happens only after the profile document loads, and it
                // is skipped if the document is missing or cannot be mapped.
                getUserInformation {
                    val bundle = Bundle()
                    // toString on a missing argument produces the text "null", so the key is
                    // always present in the bundle.
                    bundle.putString("mosque", arguments?.getString("mosque").toString())
                    bundle.putString("countryList", it.country)
                    // Goes through navigateFromHere, because the callback may arrive after the
                    // user has already left this screen.
                    navigateFromHere(R.id.action_mosqueCountryFragment_to_mosqueStateFragment, bundle)
                }
            } else {
                if (cityIdiosyncrasyVal == "true") {
                    getUserInformation {
                        val bundle = Bundle()
                        bundle.putString("mosque", arguments?.getString("mosque").toString())
                        bundle.putString("countryList", it.country)
                        bundle.putString("stateList", it.state)
                        navigateFromHere(R.id.action_mosqueCountryFragment_to_mosqueCityFragment, bundle)
                    }

                } else {
                    // The fallback passes all three of the user's location fields to the
                    // country-list screen.
                    getUserInformation {
                        val bundle = Bundle()
                        bundle.putString("mosque", arguments?.getString("mosque").toString())
                        bundle.putString("countryList", it.country)
                        bundle.putString("cityList", it.city)
                        bundle.putString("stateList", it.state)
                        navigateFromHere(
                            R.id.action_mosqueCountryFragment_to_mosqueCountryListFragment,
                            bundle
                        )
                    }
                }
            }
        }

        // Back always returns to the mosque screen instead of popping the stack; the callback is
        // tied to the view lifecycle, so it goes away with the view.
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // The safe call skips navigation if the fragment has no view when back is pressed.
            view?.findNavController()
                ?.navigate(R.id.action_mosqueCountryFragment_to_mosqueFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button sends the user straight to the state screen using the app-wide mCountry
        // value.
        binding.fabLocationCountryMosque.setOnClickListener {
            // This is a text comparison with the literal "null", not a null check.
            if (mCountry == "null") {
                // Shown instead of navigating when no country is known, and the Ok button only
                // closes the dialog.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->

                    }
                    .show()
            } else {
                val bundle = Bundle()
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                // mCountry is passed as the country id, just as item.uid is for a tapped row.
                bundle.putString("countryList", mCountry)
                view.findNavController()
                    .navigate(R.id.action_mosqueCountryFragment_to_mosqueStateFragment, bundle)
            }
        }

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Registers another back callback with the same target; the dispatcher runs the most
        // recently added enabled callback first.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            view.findNavController()
                .navigate(R.id.action_mosqueCountryFragment_to_mosqueFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned. By default Firestore delivers
        // snapshots on the main thread, so the first callback, which touches binding, runs only
        // after this method returns.
        countryRegistration = countryListener(::initRecyclerView)

        // Inflated without attaching, because the fragment manager adds the returned root view to
        // the container.
        binding = FragmentMosqueCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery so no callback reaches a destroyed view; clearing the field
        // stops a second remove on the same registration.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration so the caller can detach it. Each snapshot of the whole "maps"
     * collection rebuilds the full item list and passes it to onListen.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both values already hold exactly the literals being compared, so this branch always runs
        // and productNext is always set.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate.collection(
            "maps"
        ).addSnapshotListener { value, e ->
            if (e != null) {
                // On error the listener only logs; the list on screen stays as it was.
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }

            // Snapshots that arrive while another fragment has set aFragmentView are dropped, so
            // they never touch this fragment's views.
            if (aFragmentView == "MosqueCountryFragment") {

                // only fill the list when running under the expected package name
                if (requireActivity().packageName == productNext) {

                    // Documents that cannot be mapped to MapsCountry are skipped, so the list can
                    // be shorter than the snapshot. A null snapshot ends the callback without
                    // changing the list.
                    val items = mutableListOf<Item>()
                    (value ?: return@addSnapshotListener).documents.forEach {
                        it.toObject(MapsCountry::class.java)?.let { book ->
                            items.add(MapsCountryItem(it.id, book, requireActivity()))
                        }
                    }
                    // Delivers the complete list, which replaces the list on screen rather than
                    // adding to it.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Each call builds a fresh layout manager, adapter and Section, so the previous rows and any
     * state held by the old adapter are discarded.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.countryMosqueRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                // Non-null here because it was assigned on the previous line.
                add(countrySection!!)
                // The listeners come from the lazy onItemClick and the eagerly built
                // onItemLongClick, so every rebuilt adapter gets the same listener instances.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }

        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport;
     * with no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(network)
        return actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    private val onItemClick by lazy {
        // Taps on other item types are ignored. A MapsCountryItem tap shows its localized name and
        // opens the state screen with the row's document id.
        OnItemClickListener { item, itemView ->
            if (item is MapsCountryItem) {
                // Every check runs, but the codes are all different, so at most one assignment
                // happens. An unlisted language leaves the empty string, which shows an empty
                // toast.
                var string = ""
                if (language == "ar") string = item.mapsCountry.ar
                if (language == "en") string = item.mapsCountry.en
                if (language == "es") string = item.mapsCountry.es
                if (language == "fr") string = item.mapsCountry.fr
                if (language == "pt") string = item.mapsCountry.pt
                if (language == "zh") string = item.mapsCountry.zh
                if (language == "hi") string = item.mapsCountry.hi
                if (language == "fa") string = item.mapsCountry.fa
                if (language == "de") string = item.mapsCountry.de
                if (language == "ps") string = item.mapsCountry.ps
                if (language == "tr") string = item.mapsCountry.tr
                if (language == "bn") string = item.mapsCountry.bn
                if (language == "ru") string = item.mapsCountry.ru
                if (language == "ja") string = item.mapsCountry.ja
                if (language == "jv") string = item.mapsCountry.jv
                if (language == "ms") string = item.mapsCountry.ms
                if (language == "pa") string = item.mapsCountry.pa
                if (language == "vi") string = item.mapsCountry.vi
                if (language == "it") string = item.mapsCountry.it
                if (language == "ur") string = item.mapsCountry.ur
                // The code "in" reads the field named ind.
                if (language == "in") string = item.mapsCountry.ind
                if (language == "am") string = item.mapsCountry.am
                if (language == "sw") string = item.mapsCountry.sw
                if (language == "ko") string = item.mapsCountry.ko
                if (language == "uk") string = item.mapsCountry.uk
                if (language == "sq") string = item.mapsCountry.sq
                if (language == "pl") string = item.mapsCountry.pl
                if (language == "el") string = item.mapsCountry.el
                if (language == "th") string = item.mapsCountry.th
                if (language == "ta") string = item.mapsCountry.ta
                if (language == "te") string = item.mapsCountry.te
                if (language == "mr") string = item.mapsCountry.mr

                Toast.makeText(context, string, Toast.LENGTH_SHORT).show()

                val bundle = Bundle()
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                // item.uid is the Firestore document id that countryListener passed to
                // MapsCountryItem.
                bundle.putString("countryList", item.uid)
                // Navigates from the tapped row's view, which belongs to this fragment's view
                // tree.
                itemView.findNavController()
                    .navigate(R.id.action_mosqueCountryFragment_to_mosqueStateFragment, bundle)
            }
        }
    }

    /**
     * The callback runs only when the document exists and can be mapped; failures and missing
     * documents produce no call.
     */
    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        // With no signed-in user the string template produces the path users/null.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                onComplete(it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener)
            }
    }

    /**
     * Navigates only if the current destination still has this action, which stops navigate from
     * throwing when an asynchronous result arrives after the screen has changed.
     */
    private fun navigateFromHere(actionId: Int, bundle: Bundle) {
        // Returns quietly when the view is gone.
        val navController = view?.findNavController() ?: return
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId, bundle)
        }
    }

    /**
     * Built when the fragment is constructed rather than lazily. It returns true for
     * MapsCountryItem rows to consume the long press, and false for anything else.
     */
    private val onItemLongClick =
        OnItemLongClickListener { item, view ->
            if (item is MapsCountryItem) {
                // Uses the same language mapping as the tap handler to pick the title and toast
                // text.
                var string = ""
                if (language == "ar") string = item.mapsCountry.ar
                if (language == "en") string = item.mapsCountry.en
                if (language == "es") string = item.mapsCountry.es
                if (language == "fr") string = item.mapsCountry.fr
                if (language == "pt") string = item.mapsCountry.pt
                if (language == "zh") string = item.mapsCountry.zh
                if (language == "hi") string = item.mapsCountry.hi
                if (language == "fa") string = item.mapsCountry.fa
                if (language == "de") string = item.mapsCountry.de
                if (language == "ps") string = item.mapsCountry.ps
                if (language == "tr") string = item.mapsCountry.tr
                if (language == "bn") string = item.mapsCountry.bn
                if (language == "ru") string = item.mapsCountry.ru
                if (language == "ja") string = item.mapsCountry.ja
                if (language == "jv") string = item.mapsCountry.jv
                if (language == "ms") string = item.mapsCountry.ms
                if (language == "pa") string = item.mapsCountry.pa
                if (language == "vi") string = item.mapsCountry.vi
                if (language == "it") string = item.mapsCountry.it
                if (language == "ur") string = item.mapsCountry.ur
                if (language == "ur") string = item.mapsCountry.ur
                if (language == "in") string = item.mapsCountry.ind
                if (language == "am") string = item.mapsCountry.am
                if (language == "sw") string = item.mapsCountry.sw
                if (language == "ko") string = item.mapsCountry.ko
                if (language == "uk") string = item.mapsCountry.uk
                if (language == "sq") string = item.mapsCountry.sq
                if (language == "pl") string = item.mapsCountry.pl
                if (language == "el") string = item.mapsCountry.el
                if (language == "th") string = item.mapsCountry.th
                if (language == "ta") string = item.mapsCountry.ta
                if (language == "te") string = item.mapsCountry.te
                if (language == "mr") string = item.mapsCountry.mr

                // For "my_choice", a dialog lets the user pick between the mosque list screen and
                // the country-list screen, or cancel.
                if (statusIdiosyncrasyMosqueVal == "my_choice") {
                    val mInflater = LayoutInflater.from(context)
                    // Inflated without a parent, because the dialog supplies its own container.
                    val mView = mInflater.inflate(R.layout.dialog_mosque_my_choose, null)
                    val mPositive: Button = mView.findViewById(R.id.btnDialogMosqueMosque)
                    val mNegative: Button = mView.findViewById(R.id.btnDialogMosqueOrder)
                    val mNeutral: Button = mView.findViewById(R.id.btnDialogMosqueCancel)

                    val mBuilder = AlertDialog.Builder(context)
                        .setView(mView)
                        .setTitle(string)

                    // show returns the dialog, which each button's handler then dismisses by hand.
                    val mAlertDialog = mBuilder.show()

                    // The positive button goes to the mosque list screen, which is the same
                    // destination the "mosque" status uses.
                    mPositive.setOnClickListener {
                        Toast.makeText(
                            context,
                            string + " " + getString(R.string.clicked),
                            Toast.LENGTH_LONG
                        ).show()

                        val bundle = Bundle()
                        bundle.putString("mosque", arguments?.getString("mosque").toString())
                        bundle.putString("countryList", item.uid)
                        view.findNavController().navigate(
                            R.id.action_mosqueCountryFragment_to_listMosqueCountryFragment,
                            bundle
                        )

                        // Dismissed after navigation is started, so the dialog does not stay over
                        // the next screen.
                        mAlertDialog.dismiss()
                    }

                    // The negative button goes to the country-list screen, which is the same
                    // destination the "order" status uses.
                    mNegative.setOnClickListener {
                        Toast.makeText(
                            context,
                            string + " " + getString(R.string.clicked),
                            Toast.LENGTH_LONG
                        ).show()

                        val bundle = Bundle()
                        bundle.putString("mosque", arguments?.getString("mosque").toString())
                        bundle.putString("countryList", item.uid)
                        view.findNavController().navigate(
                            R.id.action_mosqueCountryFragment_to_mosqueCountryListFragment,
                            bundle
                        )

                        mAlertDialog.dismiss()
                    }

                    // Cancel only closes the dialog, without navigating.
                    mNeutral.setOnClickListener {
                        mAlertDialog.dismiss()
                    }
                }

                // With "order", the country-list screen opens at once, without a dialog.
                if (statusIdiosyncrasyMosqueVal == "order") {
                    Toast.makeText(
                        context,
                        string + " " + getString(R.string.clicked),
                        Toast.LENGTH_LONG
                    ).show()

                    val bundle = Bundle()
                    bundle.putString("mosque", arguments?.getString("mosque").toString())
                    bundle.putString("countryList", item.uid)
                    view.findNavController().navigate(
                        R.id.action_mosqueCountryFragment_to_mosqueCountryListFragment,
                        bundle
                    )
                }

                // With "mosque", the mosque list screen opens at once. Any other status value
                // shows nothing, but the long press is still consumed.
                if (statusIdiosyncrasyMosqueVal == "mosque") {
                    Toast.makeText(
                        context,
                        string + " " + getString(R.string.clicked),
                        Toast.LENGTH_LONG
                    ).show()

                    val bundle = Bundle()
                    bundle.putString("mosque", arguments?.getString("mosque").toString())
                    bundle.putString("countryList", item.uid)
                    view.findNavController().navigate(
                        R.id.action_mosqueCountryFragment_to_listMosqueCountryFragment,
                        bundle
                    )
                }

                // Returning true stops the long press from also firing the tap handler.
                true
            } else {
                false
            }
        }
}
