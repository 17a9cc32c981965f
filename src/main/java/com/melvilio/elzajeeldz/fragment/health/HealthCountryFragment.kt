/*
 * Shows the health country picker, or sends the user past it to a state or city screen. A
 * Firestore snapshot listener on the maps collection turns each document into a MapsCountryItem,
 * and initRecyclerView puts those items in a new GroupAdapter. Tapping an item opens a dialog that
 * navigates to the country-list or state screen. The listener is attached in onCreateView and
 * removed in onDestroyView, and it only delivers items while the shared aFragmentView marker,
 * written in onStart, names this fragment. Every outgoing bundle carries the health and
 * specialization arguments; an absent argument is passed on as the text "null".
 */
package com.melvilio.elzajeeldz.fragment.health

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class HealthCountryFragment : Fragment() {

    /**
     * Holds the first three package fragments joined together; countryListener assigns it again on
     * each call.
     */
    private var animalsControl = ""
    /**
     * Assigned inside countryListener before the snapshot listener is returned. The guard there
     * compares two constant vals with their own values, so it always holds and this is set before
     * any snapshot reads it.
     */
    private lateinit var productNext: String
    /**
     * Fragments joined in countryListener in the order Head, Mid, Tail1 through Tail5 to form the
     * package name the listener compares against.
     */
    private val packageHead = "com"
    private val packageMid = ".zaj"
    private val packageTail1 = "eel"
    private val packageTail2 = "soo"
    private val packageTail3 = "ks.el"
    private val packageTail4 = "zajee"
    private val packageTail5 = "ldz"

    private lateinit var binding: FragmentHealthCountryBinding
    /**
     * Replaced by a new Section on every snapshot delivered to initRecyclerView.
     */
    private var countrySection: Section? = null
    /**
     * Kept so onDestroyView can detach the listener; null when no listener is attached.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * Used only for the action bar title query in onViewCreated.
     */
    val db = Firebase.firestore

    /**
     * Writes the shared screen marker first, because the maps listener drops every snapshot unless
     * the marker names this fragment.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "HealthCountryFragment"

        // Is Idiosyncrasy True
        val shared = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // A missing key reads as "false". A user with no stored preferences therefore takes the
        // last branch below and is sent to the city list.
        val cityIdio = shared.getString("city_idiosyncrasy_health", "false").toString()
        val countryIdio = shared.getString("country_idiosyncrasy_health", "false").toString()
        val stateIdio = shared.getString("state_idiosyncrasy_health", "false").toString()

        // The country list stays on screen only when the country flag is exactly "true". Otherwise
        // the state flag is checked before the city flag, so when both are "true" the state screen
        // wins.
        if (countryIdio != "true") {
            if (stateIdio == "true") {
                // Navigation waits until the user's profile has loaded. If the view is gone by
                // then, view?. makes the call do nothing.
                getUserInformation {
                    val bundle = bundleOf(
                        "health" to (arguments?.getString("health")).toString(),
                        "specialization" to (arguments?.getString("specialization")).toString(),
                        "countryList" to it.country,
                    )
                    view?.findNavController()?.navigate(
                        R.id.action_healthCountryFragment_to_healthStateFragment,
                        bundle
                    )
                }
            } else if (cityIdio == "true") {
                getUserInformation {
                    val bundle = bundleOf(
                        "health" to (arguments?.getString("health")).toString(),
                        "specialization" to (arguments?.getString("specialization")).toString(),
                        "countryList" to it.country,
                        "stateList" to it.state
                    )
                    view?.findNavController()?.navigate(
                        R.id.action_healthCountryFragment_to_healthCityFragment,
                        bundle
                    )

                }
            } else {
                // Reached when neither the state nor the city flag is "true". The profile's
                // country, city and state are all passed so the city list can be filtered
                // directly.
                getUserInformation {
                    val bundle = bundleOf(
                        "health" to (arguments?.getString("health")).toString(),
                        "specialization" to (arguments?.getString("specialization")).toString(),
                        "countryList" to it.country,
                        "cityList" to it.city,
                        "stateList" to it.state
                    )
                    view?.findNavController()?.navigate(
                        R.id.action_healthCountryFragment_to_healthCityListFragment,
                        bundle
                    )

                }
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the document at health/{health}/health/{specialization} once; it is used only for
        // the action bar title.
        db.collection("health").document((arguments?.getString("health")).toString())
            .collection("health").document((arguments?.getString("specialization")).toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The title stays "Country" unless language is one of the listed codes. In
                    // that case the field named by the code is used; for example, "de" reads the
                    // document field "de".
                    var en = "Country"
                    if (language == "ar") en = document.getString("ar").toString()
                    if (language == "en") en = document.getString("en").toString()
                    if (language == "es") en = document.getString("es").toString()
                    if (language == "fr") en = document.getString("fr").toString()
                    if (language == "pt") en = document.getString("pt").toString()
                    if (language == "zh") en = document.getString("zh").toString()
                    if (language == "hi") en = document.getString("hi").toString()
                    if (language == "fa") en = document.getString("fa").toString()
                    if (language == "it") en = document.getString("it").toString()
                    if (language == "vi") en = document.getString("vi").toString()
                    if (language == "jv") en = document.getString("jv").toString()
                    if (language == "pa") en = document.getString("pa").toString()
                    if (language == "bn") en = document.getString("bn").toString()
                    if (language == "ru") en = document.getString("ru").toString()
                    if (language == "ja") en = document.getString("ja").toString()
                    if (language == "tr") en = document.getString("tr").toString()
                    if (language == "de") en = document.getString("de").toString()
                    if (language == "ps") en = document.getString("ps").toString()
                    if (language == "ur") en = document.getString("ur").toString()
                    if (language == "ms") en = document.getString("ms").toString()
                    if (language == "th") en = document.getString("th").toString()
                    if (language == "te") en = document.getString("te").toString()
                    if (language == "ta") en = document.getString("ta").toString()
                    if (language == "mr") en = document.getString("mr").toString()
                    if (language == "in") en = document.getString("in").toString()
                    if (language == "uk") en = document.getString("uk").toString()
                    if (language == "am") en = document.getString("am").toString()
                    if (language == "sw") en = document.getString("sw").toString()
                    if (language == "ko") en = document.getString("ko").toString()
                    if (language == "el") en = document.getString("el").toString()
                    if (language == "sq") en = document.getString("sq").toString()
                    if (language == "pl") en = document.getString("pl").toString()
                    // actionbar
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    // set actionbar title
                    actionBar?.title = en

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Treats the global mCountry holding the string "null" as no known location and only shows
        // an alert.
        binding.fabLocationHealthCountry.setOnClickListener {
            if (mCountry == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->

                    }
                    .show()
            } else {
                val bundle = bundleOf(
                    "health" to (arguments?.getString("health")).toString(),
                    "specialization" to (arguments?.getString("specialization")).toString(),
                    "countryList" to mCountry,
                )
                // Skips the list and opens the states of the country already held in mCountry.
                view.findNavController()
                    .navigate(R.id.action_healthCountryFragment_to_healthStateFragment, bundle)
            }
        }

        // Tied to viewLifecycleOwner, so this override of the back button is dropped when the view
        // is destroyed. Going back carries only the health argument to the specialization screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = bundleOf(
                "health" to (arguments?.getString("health")).toString(),
            )
            view.findNavController().navigate(
                R.id.action_healthCountryFragment_to_healthSpecializationFragment, bundle
            )
        }

    }

    /**
     * The listener is attached before binding is inflated. Its callbacks arrive asynchronously,
     * after binding has been assigned below, and initRecyclerView depends on that.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        countryRegistration = countryListener(::initRecyclerView)

        binding = FragmentHealthCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the listener so later snapshots no longer touch binding or requireActivity once the
     * view is gone.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Created once, so the same listener instance is attached to every new adapter that
     * initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item is MapsCountryItem) {
                // The name stays empty when language is not one of the listed codes. The code "in"
                // reads the field ind.
                var name = ""
                if (language == "ar") name = item.mapsCountry.ar
                if (language == "en") name = item.mapsCountry.en
                if (language == "es") name = item.mapsCountry.es
                if (language == "fr") name = item.mapsCountry.fr
                if (language == "pt") name = item.mapsCountry.pt
                if (language == "zh") name = item.mapsCountry.zh
                if (language == "hi") name = item.mapsCountry.hi
                if (language == "fa") name = item.mapsCountry.fa
                if (language == "it") name = item.mapsCountry.it
                if (language == "vi") name = item.mapsCountry.vi
                if (language == "jv") name = item.mapsCountry.jv
                if (language == "pa") name = item.mapsCountry.pa
                if (language == "bn") name = item.mapsCountry.bn
                if (language == "ru") name = item.mapsCountry.ru
                if (language == "ja") name = item.mapsCountry.ja
                if (language == "tr") name = item.mapsCountry.tr
                if (language == "de") name = item.mapsCountry.de
                if (language == "ps") name = item.mapsCountry.ps
                if (language == "ur") name = item.mapsCountry.ur
                if (language == "ms") name = item.mapsCountry.ms
                if (language == "th") name = item.mapsCountry.th
                if (language == "te") name = item.mapsCountry.te
                if (language == "ta") name = item.mapsCountry.ta
                if (language == "mr") name = item.mapsCountry.mr
                if (language == "in") name = item.mapsCountry.ind
                if (language == "uk") name = item.mapsCountry.uk
                if (language == "am") name = item.mapsCountry.am
                if (language == "sw") name = item.mapsCountry.sw
                if (language == "ko") name = item.mapsCountry.ko
                if (language == "el") name = item.mapsCountry.el
                if (language == "sq") name = item.mapsCountry.sq
                if (language == "pl") name = item.mapsCountry.pl

                val inflater = LayoutInflater.from(context)
                // Inflated with no parent because the AlertDialog supplies its own container.
                val dialogLayout = inflater.inflate(R.layout.country_dialog, null)
                val btnGoToState = dialogLayout.findViewById<Button>(R.id.btnGoToState)
                val btnProductCountry = dialogLayout.findViewById<Button>(R.id.btnProductCountry)
                val btnCancelCountry = dialogLayout.findViewById<Button>(R.id.btnCancelCountry)

                val imageCountry = dialogLayout.findViewById<ImageView>(R.id.imageCountryDialog)

                // show() returns the dialog, which each button handler below needs in order to
                // dismiss it.
                val alertDialog = AlertDialog.Builder(context)
                    .setView(dialogLayout)
                    .setTitle(name)
                    .show()

                // Label is the list_of string, the country string and the localized name,
                // separated by spaces.
                btnProductCountry.text =
                    "${context?.getString(R.string.list_of)} ${context?.getString(R.string.country)} $name"

                // An empty image URL sets the placeholder directly instead of calling Glide.
                if (item.mapsCountry.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.mapsCountry.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageCountry)
                } else {
                    imageCountry.setImageResource(R.drawable.image_ss)
                }

                // Opens the list of entries for this country. item.uid is the Firestore document
                // id of the maps entry.
                btnProductCountry.setOnClickListener {

                    val bundle = bundleOf(
                        "health" to (arguments?.getString("health")).toString(),
                        "specialization" to (arguments?.getString("specialization")).toString(),
                        "countryList" to item.uid,
                    )
                    view.findNavController()
                        .navigate(R.id.action_healthCountryFragment_to_healthCountryListFragment, bundle)
                    alertDialog.dismiss()

                }


                // Shows the country name briefly, then opens that country's states with the same
                // document id.
                btnGoToState.setOnClickListener {

                    Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
                    val bundle = bundleOf(
                        "countryList" to item.uid,
                        "health" to (arguments?.getString("health")).toString(),
                        "specialization" to (arguments?.getString("specialization")).toString(),
                    )
                    view.findNavController()
                        .navigate(R.id.action_healthCountryFragment_to_healthStateFragment, bundle)
                    alertDialog.dismiss()
                }
                btnCancelCountry.setOnClickListener { alertDialog.dismiss() }


            }
        }
    }


    /**
     * Rebuilds the package string, then attaches a listener to the whole maps collection. Each
     * change delivers the full list again, not only the changes.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // assemble the expected application id
        animalsControl = packageHead + packageMid + packageTail1

        if (packageTail2 == "soo" && packageTail4 == "zajee") {

            // "com" + ".zaj" + "eel" gives "com.zajeel", then + "soo" + "ks.el" + "zajee" + "ldz"
            // gives "com.melvilio.elzajeeldz".
            productNext = animalsControl + packageTail2 + packageTail3 + packageTail4 + packageTail5
        }

        // Uses firestoreInstantiate, created lazily on its first use here.
        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Listener errors are dropped without a message, and the list keeps whatever
                    // it last showed.
                    return@addSnapshotListener
                }

                // aFragmentView is shared state. When another screen has written its own name,
                // snapshots arriving here are ignored.
                if (aFragmentView == "HealthCountryFragment") {

                    // Items are delivered only when the running app's package name equals
                    // productNext. Otherwise onListen is never called and the list stays empty.
                    val name = requireActivity().packageName

                    // only list countries when running under the expected package
                    if (name == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot delivers nothing.
                        snapshot ?: return@addSnapshotListener
                        snapshot.documents.forEach { documentSnapshot ->
                            val uid = documentSnapshot.id
                            // Documents that cannot be mapped to MapsCountry are skipped. The
                            // document id is passed beside the mapped object.
                            documentSnapshot.toObject(MapsCountry::class.java)?.let {

                                items.add(MapsCountryItem(uid, it, requireActivity()))
                            }
                        }
                        // Called even for an empty list, which clears the displayed countries.
                        onListen(items)
                    }
                }

            }
    }

    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()

    }

    /**
     * Each call sets a new layout manager and a new adapter, so the list is rebuilt from scratch
     * instead of diffed against the previous snapshot.
     */
    private fun initRecyclerView(item: List<Item>) {

        binding.countryHealthRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }

        }

    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * No active network gives null capabilities and therefore false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Loads users/{uid} for the signed-in user. onComplete runs only when the document maps to
     * UsersInformation, and no failure listener is attached, so on a failed read the redirects in
     * onStart do not happen.
     */
    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                onComplete(it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener)

            }
    }

    /**
     * Created on first use in getUserInformation.
     */
    private val firestoreInstance by lazy {
        FirebaseFirestore.getInstance()
    }

}
