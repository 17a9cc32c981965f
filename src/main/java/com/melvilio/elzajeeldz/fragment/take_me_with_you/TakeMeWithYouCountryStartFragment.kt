/*
 * Shows a list of countries read live from the Firestore "maps" collection and lets the user pick
 * one, or jump straight to the current country in mCountry, before moving on to the
 * state-selection screen. onCreateView registers a snapshot listener whose results go to
 * initRecyclerView, which rebuilds the RecyclerView around a Groupie section. onDestroyView
 * removes that registration. The listener only delivers items while the shared aFragmentView
 * value, set in onStart, names this screen and the app's package name matches the value built in
 * countryListener. Tapping a row shows the country's name in the current language and forwards the
 * row's document id together with the incoming "type" argument.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouCountryStartBinding
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class TakeMeWithYouCountryStartFragment : Fragment() {

    private lateinit var binding: FragmentTakeMeWithYouCountryStartBinding
    /**
     * Holds the section most recently added by initRecyclerView; each snapshot replaces it rather
     * than updating it.
     */
    private var countrySection: Section? = null
    /**
     * Kept so onDestroyView can stop the Firestore listener; it is null when no listener is
     * active.
     */
    private var countryRegistration: ListenerRegistration? = null

    private val fireStoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Reassigned on every countryListener call, before productNext is built from it.
     */
    private lateinit var animalsControl: String

    /**
     * These pieces are joined in countryListener to form the package name that the snapshot
     * callback compares against, so changing any one of them changes the expected name.
     */
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    /**
     * Assigned only inside countryListener and read in the snapshot callback, so countryListener
     * must run before any snapshot is handled.
     */
    private lateinit var productNext: String

    override fun onStart() {
        super.onStart()
        // The snapshot listener ignores updates unless this shared value equals exactly this
        // string, so the two literals must stay identical.
        aFragmentView = "TakeMeWithYouCountryStartFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabLocationTakeMeWithYouCountryStart.setOnClickListener {
            // The check is against the four-letter text "null", not a Kotlin null; in that case
            // only an alert is shown and no navigation happens.
            if (mCountry == "null"){
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") {
                            _, _ -> null
                    }
                    .show()
            }else {
                val bundle = Bundle().apply {

                    // Calling toString on the result turns a missing arguments bundle or a missing
                    // key into the text "null", so the next screen always receives a non-null
                    // string.
                    putString("type", this@TakeMeWithYouCountryStartFragment.arguments?.getString("type").toString())
                    // Both keys carry the same current country; the item-click path sets only
                    // "countryListStart", and it uses the document id instead.
                    putString("takeMeWithYouCountryStart", mCountry)
                    putString("countryListStart", mCountry)
                }
                view.findNavController().navigate(R.id.action_takeMeWithYouCountryStartFragment_to_takeMeWithYouStateStartFragment, bundle)
            }
        }

        // The callback is tied to the view lifecycle, so it goes away with the view. It always
        // navigates to the take-me-with-you screen with an empty bundle instead of popping the
        // back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
               val bundle = Bundle().apply {

                }
                view.findNavController().navigate(R.id.action_takeMeWithYouCountryStartFragment_to_takeMeWithYouFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        countryRegistration = countryListener(::initRecyclerView)
        // Inflation comes after the listener is registered; Firestore delivers snapshots
        // asynchronously, so binding is set by the time initRecyclerView runs.
        binding = FragmentTakeMeWithYouCountryStartBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching a binding whose view is gone;
        // nulling the field drops the reference.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if(item is MapsCountryItem){

                // Picks the name field that matches the two-letter language code; "in" maps to the
                // ind field, and any code not listed yields an empty string, which makes the toast
                // blank.
                val country = when {
                    language == "ar" -> item.mapsCountry.ar
                    language == "en" -> item.mapsCountry.en
                    language == "es" -> item.mapsCountry.es
                    language == "fr" -> item.mapsCountry.fr
                    language == "pt" -> item.mapsCountry.pt
                    language == "zh" -> item.mapsCountry.zh
                    language == "hi" -> item.mapsCountry.hi
                    language == "fa" -> item.mapsCountry.fa
                    language == "de" -> item.mapsCountry.de
                    language == "ps" -> item.mapsCountry.ps
                    language == "tr" -> item.mapsCountry.tr
                    language == "bn" -> item.mapsCountry.bn
                    language == "ru" -> item.mapsCountry.ru
                    language == "ja" -> item.mapsCountry.ja
                    language == "jv" -> item.mapsCountry.jv
                    language == "ms" -> item.mapsCountry.ms
                    language == "pa" -> item.mapsCountry.pa
                    language == "vi" -> item.mapsCountry.vi
                    language == "it" -> item.mapsCountry.it
                    language == "ur" -> item.mapsCountry.ur
                    language == "in" -> item.mapsCountry.ind
                    language == "am" -> item.mapsCountry.am
                    language == "sw" -> item.mapsCountry.sw
                    language == "ko" -> item.mapsCountry.ko
                    language == "uk" -> item.mapsCountry.uk
                    language == "sq" -> item.mapsCountry.sq
                    language == "pl" -> item.mapsCountry.pl
                    language == "el" -> item.mapsCountry.el
                    language == "th" -> item.mapsCountry.th
                    language == "ta" -> item.mapsCountry.ta
                    language == "te" -> item.mapsCountry.te
                    language == "mr" -> item.mapsCountry.mr
                    else -> ""
                }

                Toast.makeText(context, country, Toast.LENGTH_LONG).show()

                val bundle = Bundle().apply {

                    putString("type", this@TakeMeWithYouCountryStartFragment.arguments?.getString("type").toString())
                    // Passes the Firestore document id of the tapped row, not its localized name,
                    // as the country key.
                    putString("countryListStart", item.uid)
                }
                view.findNavController().navigate(R.id.action_takeMeWithYouCountryStartFragment_to_takeMeWithYouStateStartFragment, bundle)
            }
        }
    }

    /**
     * Builds productNext, then attaches a listener to the whole "maps" collection, and each
     * accepted snapshot rebuilds the full list and passes it to onListen. Errors and null
     * snapshots are dropped silently, and nothing is delivered while another screen has set
     * aFragmentView.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration{

        // Assembles the expected package name; items are only delivered when the app's package matches it
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both compared fields are constants holding exactly these values, so this branch runs on
        // every call and productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return fireStoreInstance.collection("maps").addSnapshotListener { querySnapshot, firebaseFirestoreException ->

            if (firebaseFirestoreException != null) return@addSnapshotListener

            if (aFragmentView == "TakeMeWithYouCountryStartFragment") {

                // If the running app's package name differs from productNext, every snapshot is
                // ignored and the list stays empty.
                if (requireActivity().packageName != productNext) return@addSnapshotListener

                val items = mutableListOf<Item>()

                (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                    // The document id becomes the item's uid, which onItemClick later forwards.
                    val uniqueIdentifier = it.id
                    // Documents that can't be mapped to MapsCountry are skipped
                    items.add(MapsCountryItem(uniqueIdentifier, it.toObject(MapsCountry::class.java)?:return@forEach, requireActivity()))
                }
                onListen(items)
            }
        }
    }

    /**
     * Called once per snapshot with the complete list. It creates a new layout manager, adapter
     * and section each time, so scroll position and adapter state are not carried over between
     * updates.
     */
    fun initRecyclerView(item: List<Item>){
        binding.takeMeWithYouCountryStartRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network has a cellular, Wi-Fi or Ethernet transport; no
     * active network, or any other transport alone, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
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
