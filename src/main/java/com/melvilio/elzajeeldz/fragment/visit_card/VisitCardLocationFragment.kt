/*
 * Shows a list of countries from the Firestore "maps" collection and moves the user on to the
 * state or city pickers. onCreateView registers a snapshot listener whose items rebuild the
 * RecyclerView, and onDestroyView removes that listener. onStart reads three flags from the
 * "idiosyncrasy" preferences. Unless the country flag is "true", it fetches the signed-in user's
 * record and jumps to a later step with that user's stored location. Tapping a country shows its
 * name in the current language and opens the state step with the country's document id; the shared
 * aFragmentView global limits snapshot delivery to this screen.
 */
package com.melvilio.elzajeeldz.fragment.visit_card

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentVisitCardLocationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class VisitCardLocationFragment : Fragment() {

    /**
     * These string pieces are joined in countryListener into productNext, which must equal the
     * app's package name for any country list to appear.
     */
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private lateinit var animalsControl: String

    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    /**
     * Assigned in countryListener before the listener is added, because the snapshot callback
     * reads it.
     */
    private lateinit var productNext: String

    private lateinit var binding: FragmentVisitCardLocationBinding

    private lateinit var countrySection: Section

    /**
     * Held so onDestroyView can stop the listener; null while no view exists.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Both lazy fields return the default FirebaseFirestore instance; this one serves the maps
     * listener, the other the user lookup.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated; initRecyclerView touches binding only when a
        // snapshot arrives later, after this method has returned.
        countryRegistration = countryListener { initRecyclerView(it) }
        binding = FragmentVisitCardLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Marks this screen as current so the maps listener accepts snapshots; another screen
        // overwriting this global makes the listener drop them.
        aFragmentView = "VisitCardLocationFragment"
        val idioSyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // Missing keys default to "false", so on a fresh install the state and city checks fail
        // and, with the country flag not "true", the final branch runs.
        val idioSyncrasyVisitCardCity = idioSyncrasy.getString("city_idiosyncrasy_visit_card", "false").toString()
        val idioSyncrasyVisitCardCountry = idioSyncrasy.getString("country_idiosyncrasy_visit_card", "false").toString()
        val idioSyncrasyVisitCardState = idioSyncrasy.getString("state_idiosyncrasy_visit_card", "false").toString()
        // Only when the country flag is "true" does the user stay here to pick a country;
        // otherwise the stored location skips ahead. Example: state "true" goes to the state step
        // with only the country, and city "true" goes to the city step with country and state.
        if (idioSyncrasyVisitCardCountry != "true") {
            if (idioSyncrasyVisitCardState == "true") {
                getUserInformation { userInformation ->
                    val modalBottomSheetArguments = Bundle().apply {
                        putString("countryList", userInformation.country)
                    }
                    view?.findNavController()?.navigate(R.id.action_visitCardLocationFragment_to_visitCardStateFragment, modalBottomSheetArguments)
                }
            } else if (idioSyncrasyVisitCardCity == "true") {
                getUserInformation { userInformation ->
                    val modalBottomSheetArguments = Bundle().apply {
                        putString("countryList", userInformation.country)
                        putString("stateList", userInformation.state)
                    }
                    view?.findNavController()?.navigate(R.id.action_visitCardLocationFragment_to_visitCardCityFragment, modalBottomSheetArguments)
                }
            } else {
                // Neither the state nor the city flag is set, so all three stored values go to the
                // second city destination.
                getUserInformation { userInformation ->
                    val modalBottomSheetArguments = Bundle().apply {
                        putString("countryList", userInformation.country)
                        putString("cityList", userInformation.city)
                        putString("stateList", userInformation.state)
                    }
                    view?.findNavController()?.navigate(R.id.action_visitCardLocationFragment_to_visitCardCityFragment2, modalBottomSheetArguments)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Removing the listener stops snapshots from reaching binding after the view is gone;
        // nulling it lets a new view register afresh.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both constants hold their declared values, so this branch always runs and productNext is
        // set before any snapshot is read.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("maps").addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener
            // Snapshots are ignored while another screen is recorded as current, and also when the
            // package name differs from productNext.
            if (aFragmentView == "VisitCardLocationFragment") {
                val packageName = requireActivity().packageName
                if (packageName == productNext) {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // Documents that cannot be mapped to MapsCountry are skipped; each kept
                        // document's id becomes the item's uid for navigation.
                        val mapsCountry = it.toObject(MapsCountry::class.java) ?: return@forEach
                        items.add(MapsCountryItem(it.id, mapsCountry, requireActivity()))
                    }
                    // Each snapshot, including later changes, delivers the whole collection rather
                    // than a diff.
                    onListen(items)
                }
            }
        }
    }

    private fun initRecyclerView(item: List<Item>) {
        // Every call builds a new adapter and Section from scratch, replacing the previous list
        // and its click listener.
        binding.visitCardLocationRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Lazy, so one listener object is created and shared by every adapter that initRecyclerView
     * builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                // Picks the country name for the global language code; "in" reads the ind field,
                // and an unlisted code gives an empty toast.
                val message = when (language) {
                    "ar" -> item.mapsCountry.ar
                    "en" -> item.mapsCountry.en
                    "es" -> item.mapsCountry.es
                    "fr" -> item.mapsCountry.fr
                    "pt" -> item.mapsCountry.pt
                    "zh" -> item.mapsCountry.zh
                    "hi" -> item.mapsCountry.hi
                    "fa" -> item.mapsCountry.fa
                    "de" -> item.mapsCountry.de
                    "ps" -> item.mapsCountry.ps
                    "tr" -> item.mapsCountry.tr
                    "bn" -> item.mapsCountry.bn
                    "ru" -> item.mapsCountry.ru
                    "ja" -> item.mapsCountry.ja
                    "jv" -> item.mapsCountry.jv
                    "ms" -> item.mapsCountry.ms
                    "pa" -> item.mapsCountry.pa
                    "vi" -> item.mapsCountry.vi
                    "it" -> item.mapsCountry.it
                    "ur" -> item.mapsCountry.ur
                    "in" -> item.mapsCountry.ind
                    "am" -> item.mapsCountry.am
                    "sw" -> item.mapsCountry.sw
                    "ko" -> item.mapsCountry.ko
                    "uk" -> item.mapsCountry.uk
                    "sq" -> item.mapsCountry.sq
                    "pl" -> item.mapsCountry.pl
                    "el" -> item.mapsCountry.el
                    "th" -> item.mapsCountry.th
                    "ta" -> item.mapsCountry.ta
                    "te" -> item.mapsCountry.te
                    "mr" -> item.mapsCountry.mr
                    else -> ""
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                val modalBottomSheetArguments = Bundle().apply {
                    putString("countryList", item.uid)
                }
                // The document id, not the displayed name, is passed as countryList to the state
                // step.
                view.findNavController().navigate(R.id.action_visitCardLocationFragment_to_visitCardStateFragment, modalBottomSheetArguments)
            }
        }
    }

    // Network function that returns the True if connected.
    fun isNetworkAvailable():Boolean{
        val connMgr = (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val networkInfo = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
        // True only when the active network offers Wi-Fi, cellular or Ethernet transport; with no
        // active network the capabilities are null, so the result is false.
        return networkInfo?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?:false
    }

    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        // Reads users/<uid> once for the signed-in user; onComplete runs only on success with a
        // document that maps to UsersInformation, so a failed read leaves the screen where it is.
        firestoreInstance
                .document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
                .get()
                .addOnSuccessListener {
                    val userInformation = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                    onComplete(userInformation)
                }
    }
}
