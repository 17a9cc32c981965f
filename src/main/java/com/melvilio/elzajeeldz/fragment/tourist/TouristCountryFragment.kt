/*
 * Shows the countries of one tourist category from Firestore and lets the user open a country's
 * state list or its product list. onStart reads three stored flags and may send the user straight
 * on to the state, city or city-list screen, using the shared mCountry, mState and mCity values.
 * onCreateView starts a snapshot listener on mapsTourist/{tourist}/tourist, and every snapshot
 * rebuilds the RecyclerView through initRecyclerView; onDestroyView removes that listener.
 * onViewCreated loads the category's localized name into touristVal, which later labels the
 * product button in the dialog that opens when an item is tapped.
 */
package com.melvilio.elzajeeldz.fragment.tourist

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
import android.widget.Button
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTouristCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class TouristCountryFragment : Fragment() {

    /**
     * Set in onCreateView; onViewCreated and initRecyclerView read it, so both need the view to
     * have been inflated.
     */
    private lateinit var binding: FragmentTouristCountryBinding
    /**
     * Used only for the one-time read of the category document in onViewCreated.
     */
    private val db = Firebase.firestore
    /**
     * Used only for the live country listener; the instance is fetched the first time
     * countryListener runs.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {FirebaseFirestore.getInstance()}
    /**
     * Points at the section of the most recent snapshot; each call to initRecyclerView replaces
     * it.
     */
    private var countrySection: Section? = null
    /**
     * Empty until the category document has been read, so a dialog opened before that shows the
     * "list of" label with nothing after it.
     */
    private var touristVal = ""
    /**
     * Constant fragments that countryListener joins into animalsControl and productNext; the
     * listener compares productNext with the app's package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var productNext: String
    /**
     * Kept so onDestroyView can stop the listener that was started in onCreateView.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Stores this screen's name in the shared aFragmentView before anything else; the snapshot
     * listener delivers items only while that value still names this fragment.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TouristCountryFragment"

        // The flags are stored as the strings "true" or "false", and a missing flag reads as
        // "false"; any value other than "true" counts as off.
        val prefs = requireActivity().getSharedPreferences("idiosyncrasy",  Context.MODE_PRIVATE)

        val city_idiosyncrasy_touristVal = prefs.getString("city_idiosyncrasy_tourist", "false").toString()
        val country_idiosyncrasy_touristVal = prefs.getString("country_idiosyncrasy_tourist", "false").toString()
        val state_idiosyncrasy_touristVal = prefs.getString("state_idiosyncrasy_tourist", "false").toString()

        // The screen stays in place only when the country flag is "true". Otherwise the state flag
        // wins over the city flag, and with neither set the user goes to the city list. Example:
        // country "false", state "false", city "true" opens the city screen with the country and
        // the state.
        if (country_idiosyncrasy_touristVal != "true") {

            if (state_idiosyncrasy_touristVal == "true"){
                val bundle = Bundle()
                // A missing "tourist" argument becomes the text "null" through toString(), and
                // that text is passed on as it is.
                bundle.putString("tourist", arguments?.getString("tourist").toString())
                bundle.putString("countryList",mCountry)
                // view is nullable here, so if there is no view the redirect is skipped without an
                // error.
                view?.findNavController()?.navigate(R.id.action_touristCountryFragment_to_touristStateFragment, bundle)
            } else if (city_idiosyncrasy_touristVal == "true"){
                val bundle = Bundle()
                bundle.putString("tourist", arguments?.getString("tourist").toString())
                bundle.putString("countryList",mCountry)
                bundle.putString("stateList", mState)
                view?.findNavController()?.navigate(R.id.action_touristCountryFragment_to_touristCityFragment, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("tourist", arguments?.getString("tourist").toString())
                bundle.putString("countryList",mCountry)
                bundle.putString("cityList", mCity)
                bundle.putString("stateList", mState)
                view?.findNavController()?.navigate(R.id.action_touristCountryFragment_to_touristCityListFragment, bundle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The category document id comes from the "tourist" argument; the snapshot listener and
        // every navigation bundle use the same value.
        val docRef = db.collection("tourist").document(arguments?.getString("tourist").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Reads the field whose name equals the current language code; an absent field
                    // gives the text "null" through toString(), and a language not in the chain
                    // gives "Country".
                    touristVal = if (language == "ar") {
                        document.getString("ar").toString()
                    }   else   if (language == "en") {
                        document.getString("en").toString()
                    }   else   if (language == "es") {
                        document.getString("es").toString()
                    }   else   if (language == "fr") {
                        document.getString("fr").toString()
                    }   else   if (language == "pt") {
                        document.getString("pt").toString()
                    }   else   if (language == "zh") {
                        document.getString("zh").toString()
                    }   else   if (language == "hi") {
                        document.getString("hi").toString()
                    }   else   if (language == "fa") {
                        document.getString("fa").toString()
                    }   else   if (language == "it") {
                        document.getString("it").toString()
                    }   else   if (language == "vi") {
                        document.getString("vi").toString()
                    }   else   if (language == "jv") {
                        document.getString("jv").toString()
                    }   else   if (language == "pa") {
                        document.getString("pa").toString()
                    }   else   if (language == "bn") {
                        document.getString("bn").toString()
                    }   else   if (language == "ru") {
                        document.getString("ru").toString()
                    }   else   if (language == "ja") {
                        document.getString("ja").toString()
                    }   else   if (language == "tr") {
                        document.getString("tr").toString()
                    }   else   if (language == "de") {
                        document.getString("de").toString()
                    }   else   if (language == "ps") {
                        document.getString("ps").toString()
                    }   else   if (language == "ur") {
                        document.getString("ur").toString()
                    }   else   if (language == "ms") {
                        document.getString("ms").toString()
                    }   else   if (language == "th") {
                        document.getString("th").toString()
                    }   else   if (language == "te") {
                        document.getString("te").toString()
                    }   else   if (language == "ta") {
                        document.getString("ta").toString()
                    }   else   if (language == "mr") {
                        document.getString("mr").toString()
                    }   else   if (language == "in") {
                        document.getString("in").toString()
                    }   else   if (language == "uk") {
                        document.getString("uk").toString()
                    }   else   if (language == "am") {
                        document.getString("am").toString()
                    }   else   if (language == "sw") {
                        document.getString("sw").toString()
                    }   else   if (language == "ko") {
                        document.getString("ko").toString()
                    }   else   if (language == "el") {
                        document.getString("el").toString()
                    }   else   if (language == "sq") {
                        document.getString("sq").toString()
                    }   else   if (language == "pl") {
                        document.getString("pl").toString()
                    }   else "Country"

                } else {
                    // The else branch only logs, and touristVal stays empty.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The floating button goes to the state list of the shared mCountry; the text "null" is
        // the case where no country is known, and it shows an alert instead.
        binding.fabLocationTouristCountry.setOnClickListener {

            if (mCountry=="null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { dialog, which ->
                    }
                    .show()
            } else {
                val bundle = Bundle()
                bundle.putString("tourist", arguments?.getString("tourist").toString())
                bundle.putString("countryList",mCountry)
                // Sends mCountry here, while the item dialog sends the tapped item's own uid.
                view.findNavController().navigate(R.id.action_touristCountryFragment_to_touristStateFragment, bundle)
            }
        }

        // The callback is registered with enabled set to false and is tied to the view lifecycle,
        // so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_touristCountryFragment_to_touristHomeFragment)
        }
    }

    /**
     * The listener registration is stored at once so that onDestroyView can always remove it; its
     * snapshots arrive asynchronously through the callback.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        countryRegistration = countryListener(::initRecyclerView)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTouristCountryBinding.inflate(inflater,container,false)

        return binding.root


    }

    /**
     * Removing the listener before the view is destroyed stops later snapshots from calling
     * initRecyclerView on a binding whose view is gone; clearing the field lets a new view
     * register a new listener.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the comparison string first, then registers a listener whose every snapshot is turned
     * into a new item list and handed to onListen. A snapshot is used only when aFragmentView
     * still names this fragment and the activity's package name equals productNext; otherwise it
     * is ignored and the list on screen stays as it was.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        // The parts join to "com" + ".zaj" + "eel" + "soo" + "ks.el" + "zajee" + "ldz" =
        // "com.melvilio.elzajeeldz". Both if checks compare constants, so productNext is always
        // assigned before the listener reads it.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }
        // Listens on the "tourist" subcollection under this category's document in mapsTourist, so
        // each document there is one country.
        return firestoreInstantiate.collection("mapsTourist")
            .document(arguments?.getString("tourist").toString())
            .collection("tourist")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the current list stays as it is; nothing is cleared, and the error is logged.
                    Log.w("error db", "country listen failed", e)
                    return@addSnapshotListener
                } else if (aFragmentView == "TouristCountryFragment" && requireActivity().packageName == productNext) {
                    // The list is built inside also, so onListen gets the finished list. A null
                    // snapshot returns from the listener itself, because also is inline, and
                    // onListen is not called at all.
                    onListen(mutableListOf<Item>()
                        .also { countryItems ->
                            (snapshot ?: return@addSnapshotListener).documents.forEach { documentSnapshot ->
                                documentSnapshot.toObject<MapsCountry>()?.let {
                                    // Documents that toObject cannot map give null and are
                                    // skipped. Each item keeps its document id, which the dialog
                                    // buttons later send as countryList.
                                    countryItems.add(
                                        MapsCountryItem(
                                            documentSnapshot.id,
                                            it,
                                            requireActivity()
                                        )
                                    )
                                }
                            }
                        })
                }
            }

    }


    /**
     * Each snapshot swaps in a new layout manager and a new adapter with one section, so the list
     * is fully replaced rather than diffed against the old one.
     */
    private fun initRecyclerView(countryItems: List<Item>) {
        binding.countryTouristRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(countryItems)
                add(countrySection!!)
                // The same lazily built listener is attached to every new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Built once, on first use. Taps on items that are not MapsCountryItem do nothing.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            val def = ""
            (item as? MapsCountryItem)?.let { countryItem ->

                var countryCity: String? = def // by default here

                // Picks the model field that matches the current language; a language not in the
                // chain keeps the empty default, and a field that is null gives a null title and
                // toast text.
                countryCity = if (language == "ar") {
                    countryItem.mapsCountry.ar
                }   else   if (language == "en") {
                    countryItem.mapsCountry.en
                }   else   if (language == "es") {
                    countryItem.mapsCountry.es
                }   else   if (language == "fr") {
                    countryItem.mapsCountry.fr
                }   else   if (language == "pt") {
                    countryItem.mapsCountry.pt
                }   else   if (language == "zh") {
                    countryItem.mapsCountry.zh
                }   else   if (language == "hi") {
                    countryItem.mapsCountry.hi
                }   else   if (language == "fa") {
                    countryItem.mapsCountry.fa
                }   else   if (language == "de") {
                    countryItem.mapsCountry.de
                }   else   if (language == "ps") {
                    countryItem.mapsCountry.ps
                }   else   if (language == "tr") {
                    countryItem.mapsCountry.tr
                }   else   if (language == "bn") {
                    countryItem.mapsCountry.bn
                }   else   if (language == "ru") {
                    countryItem.mapsCountry.ru
                }   else   if (language == "ja") {
                    countryItem.mapsCountry.ja
                }   else   if (language == "jv") {
                    countryItem.mapsCountry.jv
                }   else   if (language == "ms") {
                    countryItem.mapsCountry.ms
                }   else   if (language == "pa") {
                    countryItem.mapsCountry.pa
                }   else   if (language == "vi") {
                    countryItem.mapsCountry.vi
                }   else   if (language == "it") {
                    countryItem.mapsCountry.it
                }   else   if (language == "ur") {
                    countryItem.mapsCountry.ur
                }   else   if (language == "in") {
                    // The language code "in" maps to the property ind, while the category lookup
                    // in onViewCreated reads a field named "in".
                    countryItem.mapsCountry.ind
                }   else   if (language == "am") {
                    countryItem.mapsCountry.am
                }   else   if (language == "sw") {
                    countryItem.mapsCountry.sw
                }   else   if (language == "ko") {
                    countryItem.mapsCountry.ko
                }   else   if (language == "uk") {
                    countryItem.mapsCountry.uk
                }   else   if (language == "sq") {
                    countryItem.mapsCountry.sq
                }   else   if (language == "pl") {
                    countryItem.mapsCountry.pl
                }   else   if (language == "el") {
                    countryItem.mapsCountry.el
                }   else   if (language == "th") {
                    countryItem.mapsCountry.th
                }   else   if (language == "ta") {
                    countryItem.mapsCountry.ta
                }   else   if (language == "te") {
                    countryItem.mapsCountry.te
                }   else   if (language == "mr") {
                    countryItem.mapsCountry.mr
                }   else countryCity

                // Inflated with no parent, because the dialog supplies the container once setView
                // is applied.
                val countryDialogView = LayoutInflater.from(context).inflate(R.layout.country_dialog, null)
                val btnGoToState = countryDialogView.findViewById<Button>(R.id.btnGoToState)
                val btnProductCountry = countryDialogView.findViewById<Button>(R.id.btnProductCountry)
                val btnCancelCountry = countryDialogView.findViewById<Button>(R.id.btnCancelCountry)

                val mBuilder = AlertDialog.Builder(context)
                    .setView(countryDialogView)
                    .setTitle(countryCity)
                // show() returns the dialog, and each button keeps it so it can dismiss it after
                // acting.
                val mAlertDialog = mBuilder.show()

                // Joins the localized "list of" text, a space and touristVal. If the context is
                // null, the string template gives the text "null" in place of the prefix.
                btnProductCountry.text = this.context?.getString(R.string.list_of) + " " + touristVal

                // Opens the product list of the tapped country by its document uid, then closes
                // the dialog.
                btnProductCountry.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("countryList",countryItem.uid)
                    bundle.putString("tourist", arguments?.getString("tourist").toString())
                    view.findNavController().navigate(R.id.action_touristCountryFragment_to_touristCountryListFragment, bundle)
                    mAlertDialog.dismiss()
                }

                // Shows the localized name, then opens the state list for the tapped country's
                // uid, which may differ from the shared mCountry that the floating button uses.
                btnGoToState.setOnClickListener {
                    Toast.makeText(
                        context,
                        countryCity,
                        Toast.LENGTH_SHORT
                    ).show()

                    val bundle = Bundle()
                    bundle.putString("countryList",countryItem.uid)
                    bundle.putString("tourist", arguments?.getString("tourist").toString())
                    view.findNavController().navigate(R.id.action_touristCountryFragment_to_touristStateFragment, bundle)
                    mAlertDialog.dismiss()
                }

                // Only closes the dialog, with no navigation.
                btnCancelCountry.setOnClickListener {
                    mAlertDialog.dismiss()
                }
            }
        }
    }

    /**
     * Returns true when the active network reports a cellular, Wi-Fi or Ethernet transport. It
     * returns false when there is no active network or none of the three is present. The fragment
     * must be attached, because the cast needs a non-null service.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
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
