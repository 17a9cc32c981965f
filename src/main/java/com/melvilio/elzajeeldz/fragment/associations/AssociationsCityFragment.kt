/*
 * Shows the cities of one state, read from Firestore under
 * maps/{countryList}/state/{stateList}/city, as a tappable list, and sets the action bar title to
 * the state's name in the current language. onCreateView starts a live snapshot listener whose
 * items rebuild the RecyclerView through initRecyclerView, while onViewCreated fetches the title
 * once and wires the location button and back handling. A tap opens the city list screen and a
 * long press opens the advertising screen; each receives the associations, classification,
 * country, state and city identifiers in a Bundle. Snapshots are dropped unless the shared global
 * aFragmentView is "MapsCityFragment", which onStart sets, and onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.associations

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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Expects the arguments countryList and stateList to build the Firestore path, plus associations
 * and classification, which are only passed on to the next screens.
 */
class AssociationsCityFragment : Fragment() {

    private val db: FirebaseFirestore = Firebase.firestore
    private lateinit var binding: FragmentAssociationsCityBinding
    /**
     * Rebuilt on every snapshot in initRecyclerView and held so the latest section stays
     * reachable.
     */
    private var citySection: Section? = null
    /**
     * Live registration created in onCreateView and removed in onDestroyView, so updates stop once
     * the view is gone.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * These text pieces are joined in cityListener into productNext, which the running package
     * name must equal before any snapshot is shown.
     */
    private val animalsJob ="com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl : String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in cityListener before the snapshot listener is attached, and the guarding
     * condition there always holds with these constant values, so the listener's comparison never
     * reads it uninitialised.
     */
    private lateinit var productNext: String

    /**
     * Every path below reads arguments through a string template, so a missing argument becomes
     * the text "null" rather than a Kotlin null, both in Firestore paths and in Bundles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val storageState = db.collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("state")

        // One-time read of the state document, whose per-language fields hold the state's display
        // name.
        storageState.document("${arguments?.getString("stateList")}")
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    // Stays "Country" only when the language matches none of the codes below. A
                    // matched code whose field is absent gives the text "null", because getString
                    // returns null and the template turns it into text. Example: language "fr"
                    // reads field "fr".
                    var titleLanguages = "Country"
                    if (language == "ar") {titleLanguages = "${documentSnapshot.getString("ar")}"}
                    if (language == "en") {titleLanguages = "${documentSnapshot.getString("en")}"}
                    if (language == "es") {titleLanguages = "${documentSnapshot.getString("es")}"}
                    if (language == "fr") {titleLanguages = "${documentSnapshot.getString("fr")}"}
                    if (language == "pt") {titleLanguages = "${documentSnapshot.getString("pt")}"}
                    if (language == "zh") {titleLanguages = "${documentSnapshot.getString("zh")}"}
                    if (language == "hi") {titleLanguages = "${documentSnapshot.getString("hi")}"}
                    if (language == "fa") {titleLanguages = "${documentSnapshot.getString("fa")}"}
                    if (language == "it") {titleLanguages = "${documentSnapshot.getString("it")}"}
                    if (language == "vi") {titleLanguages = "${documentSnapshot.getString("vi")}"}
                    if (language == "jv") {titleLanguages = "${documentSnapshot.getString("jv")}"}
                    if (language == "pa") {titleLanguages = "${documentSnapshot.getString("pa")}"}
                    if (language == "bn") {titleLanguages = "${documentSnapshot.getString("bn")}"}
                    if (language == "ru") {titleLanguages = "${documentSnapshot.getString("ru")}"}
                    if (language == "ja") {titleLanguages = "${documentSnapshot.getString("ja")}"}
                    if (language == "tr") {titleLanguages = "${documentSnapshot.getString("tr")}"}
                    if (language == "de") {titleLanguages = "${documentSnapshot.getString("de")}"}
                    if (language == "ps") {titleLanguages = "${documentSnapshot.getString("ps")}"}
                    if (language == "ur") {titleLanguages = "${documentSnapshot.getString("ur")}"}
                    if (language == "ms") {titleLanguages = "${documentSnapshot.getString("ms")}"}
                    if (language == "th") {titleLanguages = "${documentSnapshot.getString("th")}"}
                    if (language == "te") {titleLanguages = "${documentSnapshot.getString("te")}"}
                    if (language == "ta") {titleLanguages = "${documentSnapshot.getString("ta")}"}
                    if (language == "mr") {titleLanguages = "${documentSnapshot.getString("mr")}"}
                    if (language == "in") {titleLanguages = "${documentSnapshot.getString("in")}"}
                    if (language == "uk") {titleLanguages = "${documentSnapshot.getString("uk")}"}
                    if (language == "am") {titleLanguages = "${documentSnapshot.getString("am")}"}
                    if (language == "sw") {titleLanguages = "${documentSnapshot.getString("sw")}"}
                    if (language == "ko") {titleLanguages = "${documentSnapshot.getString("ko")}"}
                    if (language == "el") {titleLanguages = "${documentSnapshot.getString("el")}"}
                    if (language == "sq") {titleLanguages = "${documentSnapshot.getString("sq")}"}
                    if (language == "pl") {titleLanguages = "${documentSnapshot.getString("pl")}"}
                    (activity as? AppCompatActivity)?.supportActionBar?.title = titleLanguages
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The button is visible only when onStart found the user's own state. It jumps straight to
        // the user's city list using the globals mCountry, mState and mCity instead of this
        // screen's arguments.
        binding.fabLocationCityAssociations.setOnClickListener {
                // Compares with the literal text "null", which is what a template yields for a
                // missing string.
                if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }
                    .show()

            } else {
                // Associations and classification are forwarded from this screen's arguments,
                // while the location comes from the globals.
                val bundleAssociationsCity = Bundle()
                bundleAssociationsCity.putString("associations", "${arguments?.getString("associations")}")
                bundleAssociationsCity.putString("classification", "${arguments?.getString("classification")}")
                bundleAssociationsCity.putString("countryList", mCountry)
                bundleAssociationsCity.putString("stateList", mState)
                bundleAssociationsCity.putString("cityList", mCity)
                view.findNavController().navigate(R.id.action_associationsCityFragment_to_associationsCityListFragment, bundleAssociationsCity)

            }
        }

        // Added in the disabled state (second argument false) and bound to the view lifecycle, so
        // it is dropped with the view. When it runs, it reads three flags from the "idiosyncrasy"
        // preferences, each defaulting to "false".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {

            val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            var idiosyncrasyStatusCity  = "${sharedPref.getString("city_idiosyncrasy_associations", "false")}"
            var idiosyncrasyStatusCounty  = "${sharedPref.getString("country_idiosyncrasy_associations", "false")}"
            var idiosyncrasyStatusState  = "${sharedPref.getString("state_idiosyncrasy_associations", "false")}"
            // Only the combination country "false", city "true", state "false" goes back to the
            // classification screen, carrying just associations. Any other combination, such as
            // all three "false", returns to the state screen with associations, classification and
            // countryList.
            if (idiosyncrasyStatusCounty == "false" && idiosyncrasyStatusCity == "true" && idiosyncrasyStatusState == "false") {
                val bundle = Bundle()
                bundle.putString("associations", "${arguments?.getString("associations")}")
                view.findNavController().navigate(R.id.action_associationsCityFragment_to_associationsClassificationFragment, bundle)

            } else {
                val bundle = Bundle()
                bundle.putString("associations", "${arguments?.getString("associations")}")
                bundle.putString("classification", "${arguments?.getString("classification")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                view.findNavController().navigate(R.id.action_associationsCityFragment_to_associationsStateFragment, bundle)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        // The listener is registered before binding is inflated. Firestore delivers snapshot
        // callbacks on the main thread by default, so the first one runs after this method has
        // returned and binding is set; only then does initRecyclerView read binding.
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentAssociationsCityBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Listens to the city subcollection, converts each successful snapshot into MapsCityItem rows,
     * and hands them to onListen. The returned registration is what onDestroyView removes.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }


        // Same path as the title read in onViewCreated, one level deeper, into the city
        // subcollection.
        val storageState = db.collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("state")

        return storageState.document("${arguments?.getString("stateList")}")
            .collection("city")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) return@addSnapshotListener
                // aFragmentView is set in onStart, so snapshots are ignored until then, or after
                // another screen changes it.
                if (aFragmentView != "MapsCityFragment") return@addSnapshotListener
                // Compares with the productNext built above; on a mismatch nothing is shown.
                if (requireActivity().packageName != productNext) return@addSnapshotListener
                val items = mutableListOf<Item>()
                // A null snapshot ends the callback. An empty one still reaches onListen with an
                // empty list, which clears the rows.
                val documents = querySnapshot?.documents ?: return@addSnapshotListener
                documents.forEach {
                    // The document id becomes the item's uid, which the click handlers pass on as
                    // cityList.
                    val id = it.id
                    // Documents that toObject maps to null are skipped.
                    it.toObject(MapsCity::class.java)?.let { homeCity ->
                        items.add(MapsCityItem(id, homeCity, requireActivity()))

                    }

                }
                onListen(items)

            }

    }

    /**
     * Called for every snapshot. It installs a fresh layout manager, adapter and Section each time
     * rather than updating the old ones.
     */
    private fun initRecyclerView(item: List<Item>) {
        val citiesView = binding.cityAssociationsRecyclerView

        citiesView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                // citySection was just assigned, so the non-null assertion holds.
                add(citySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Ignores rows that are not MapsCityItem. For a city row, it shows the city's name in the
     * current language and opens the city list for that city.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // Stays empty, giving a blank toast, when the language matches none of the codes; code
            // "in" reads the field ind.
            var titles = ""
            if (language == "ar") {titles = item.mapCity.ar}
            if (language == "en") {titles = item.mapCity.en}
            if (language == "es") {titles = item.mapCity.es}
            if (language == "fr") {titles = item.mapCity.fr}
            if (language == "pt") {titles = item.mapCity.pt}
            if (language == "zh") {titles = item.mapCity.zh}
            if (language == "hi") {titles = item.mapCity.hi}
            if (language == "fa") {titles = item.mapCity.fa}
            if (language == "de") {titles = item.mapCity.de}
            if (language == "ps") {titles = item.mapCity.ps}
            if (language == "tr") {titles = item.mapCity.tr}
            if (language == "bn") {titles = item.mapCity.bn}
            if (language == "ru") {titles = item.mapCity.ru}
            if (language == "ja") {titles = item.mapCity.ja}
            if (language == "jv") {titles = item.mapCity.jv}
            if (language == "ms") {titles = item.mapCity.ms}
            if (language == "pa") {titles = item.mapCity.pa}
            if (language == "vi") {titles = item.mapCity.vi}
            if (language == "it") {titles = item.mapCity.it}
            if (language == "ur") {titles = item.mapCity.ur}
            if (language == "in") {titles = item.mapCity.ind}
            if (language == "am") {titles = item.mapCity.am}
            if (language == "sw") {titles = item.mapCity.sw}
            if (language == "ko") {titles = item.mapCity.ko}
            if (language == "uk") {titles = item.mapCity.uk}
            if (language == "sq") {titles = item.mapCity.sq}
            if (language == "pl") {titles = item.mapCity.pl}
            if (language == "el") {titles = item.mapCity.el}
            if (language == "th") {titles = item.mapCity.th}
            if (language == "ta") {titles = item.mapCity.ta}
            if (language == "te") {titles = item.mapCity.te}
            if (language == "mr") {titles = item.mapCity.mr}
            Toast.makeText(context, titles, Toast.LENGTH_SHORT).show()


            val cityListBundle = Bundle()

            cityListBundle.putString("associations", "${arguments?.getString("associations")}")
            cityListBundle.putString("classification", "${arguments?.getString("classification")}")
            // The tapped row's uid, the Firestore document id, selects the city; the other values
            // come from this screen's arguments.
            cityListBundle.putString("cityList", item.uid)
            cityListBundle.putString("stateList", "${arguments?.getString("stateList")}")
            cityListBundle.putString("countryList", "${arguments?.getString("countryList")}")
            view.findNavController().navigate(
                R.id.action_associationsCityFragment_to_associationsCityListFragment,
                cityListBundle
            )
        }

    }

    /**
     * For a city row, shows the same localized toast as a tap, opens the advertising screen for
     * that city, and returns true to consume the long press. Other rows return false, so the press
     * is not consumed.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MapsCityItem) {
            var titles = ""
            if (language == "ar") {titles = item.mapCity.ar}
            if (language == "en") {titles = item.mapCity.en}
            if (language == "es") {titles = item.mapCity.es}
            if (language == "fr") {titles = item.mapCity.fr}
            if (language == "pt") {titles = item.mapCity.pt}
            if (language == "zh") {titles = item.mapCity.zh}
            if (language == "hi") {titles = item.mapCity.hi}
            if (language == "fa") {titles = item.mapCity.fa}
            if (language == "de") {titles = item.mapCity.de}
            if (language == "ps") {titles = item.mapCity.ps}
            if (language == "tr") {titles = item.mapCity.tr}
            if (language == "bn") {titles = item.mapCity.bn}
            if (language == "ru") {titles = item.mapCity.ru}
            if (language == "ja") {titles = item.mapCity.ja}
            if (language == "jv") {titles = item.mapCity.jv}
            if (language == "ms") {titles = item.mapCity.ms}
            if (language == "pa") {titles = item.mapCity.pa}
            if (language == "vi") {titles = item.mapCity.vi}
            if (language == "it") {titles = item.mapCity.it}
            if (language == "ur") {titles = item.mapCity.ur}
            if (language == "ur") {titles = item.mapCity.ur}
            if (language == "in") {titles = item.mapCity.ind}
            if (language == "am") {titles = item.mapCity.am}
            if (language == "sw") {titles = item.mapCity.sw}
            if (language == "ko") {titles = item.mapCity.ko}
            if (language == "uk") {titles = item.mapCity.uk}
            if (language == "sq") {titles = item.mapCity.sq}
            if (language == "pl") {titles = item.mapCity.pl}
            if (language == "el") {titles = item.mapCity.el}
            if (language == "th") {titles = item.mapCity.th}
            if (language == "ta") {titles = item.mapCity.ta}
            if (language == "te") {titles = item.mapCity.te}
            if (language == "mr") {titles = item.mapCity.mr}
            Toast.makeText(context, titles, Toast.LENGTH_SHORT).show()
            val cityListAdvertisingBundle = Bundle()
            cityListAdvertisingBundle.putString("associations", "${arguments?.getString("associations")}")
            cityListAdvertisingBundle.putString("classification", "${arguments?.getString("classification")}")
            cityListAdvertisingBundle.putString("cityList", item.uid)
            cityListAdvertisingBundle.putString("stateList", "${arguments?.getString("stateList")}")
            cityListAdvertisingBundle.putString("countryList", "${arguments?.getString("countryList")}")

            // view here is the fragment's own root view, not the pressed row, which the lambda
            // ignores; when it is null, the navigation is skipped.
            view?.findNavController()?.navigate(R.id.action_associationsCityFragment_to_associationsCityAdvertisingFragment, cityListAdvertisingBundle, )

                return@OnItemLongClickListener true

        } else return@OnItemLongClickListener false

    }

    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport; no
     * active network, or no capabilities, gives false. The fragment must be attached, since a null
     * context fails the non-nullable cast.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }

    }

    /**
     * Removing the registration before super stops snapshots from rebuilding a list whose view is
     * being destroyed.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Marks this screen as the one whose snapshots are accepted, and shows the location button
     * only when the global mState equals the stateList argument.
     */
    override fun onStart() {
        super.onStart()
        // Hidden first so it stays hidden on a mismatch. For example, a missing stateList argument
        // becomes "null" and matches only if mState is also "null".
        binding.fabLocationCityAssociations.visibility = View.INVISIBLE

        aFragmentView = "MapsCityFragment"
        var listState = "${arguments?.getString("stateList")}"

            if (mState == listState){
                binding.fabLocationCityAssociations.visibility = View.VISIBLE
            }
    }

}
