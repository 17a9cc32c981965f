/*
 * Shows the cities of one state from Firestore as a list and sends the user on to a city's
 * industry list. onCreateView attaches a live listener on
 * maps/{countryList}/state/{stateList}/city, and each result is passed to initRecyclerView.
 * onViewCreated reads the state document once to set the action bar title in the current language,
 * and wires the location button and the back handler. Every navigation bundle forwards the
 * countryList, stateList, industryOption, industryType and industry arguments, and adds cityList
 * from either the tapped item or the global mCity. The snapshot callback acts only while
 * aFragmentView holds this fragment's name, which onStart sets, and onDestroyView removes the
 * listener.
 */
package com.melvilio.elzajeeldz.fragment.industry

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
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
import com.google.firebase.firestore.DocumentSnapshot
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
import com.melvilio.elzajeeldz.databinding.FragmentIndustryCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class IndustryCityFragment : Fragment() {
    private val db = Firebase.firestore
    private lateinit var binding: FragmentIndustryCityBinding
    /**
     * Holds the Section built by the latest initRecyclerView call and is replaced on every
     * snapshot.
     */
    private var cityHealthSection: Section? = null
    /**
     * Handle of the city snapshot listener, so onDestroyView can detach it; it is null before
     * onCreateView and after onDestroyView.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * These seven string pieces are joined in a fixed order in cityListener to form productNext,
     * which the snapshot callback compares with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Both are lateinit and are assigned in cityListener before the listener is attached, so
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl : String
    private lateinit var productNext : String

    override fun onStart() {
        super.onStart()
        // The button is hidden each time the fragment starts and shown only when the user's own
        // state equals the state on screen, for example mState "X" and stateList "X".
        binding.fabLocationCityIndustry.visibility = View.INVISIBLE
        // The city snapshot callback checks this value, so snapshots fill the list only while this
        // fragment is the one marked as current.
        aFragmentView = "IndustryCityFragment"

        // Calling toString on a missing argument yields the text "null", so an absent stateList
        // can only match an mState that is also "null".
        val countryText = arguments?.getString("stateList").toString()
        if (mState == countryText){
            binding.fabLocationCityIndustry.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This path matches the one cityListener uses, without the city collection, and it is read
        // once rather than listened to.
        val document = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
        document
            .get()
            .addOnSuccessListener { documentSnapshot: DocumentSnapshot? ->
                if (documentSnapshot != null && documentSnapshot.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    // "Country" stays as the title when language matches none of the codes below.
                    // The codes are distinct, so at most one branch assigns, and the result
                    // becomes the action bar title when the activity has one.
                    var stateCountry = "Country"
                    if (language == "ar") {
                        // getString returns null for a missing field, and toString turns that into
                        // the text "null", which is then used as the title.
                        stateCountry = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en") {
                        stateCountry = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es") {
                        stateCountry = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr") {
                        stateCountry = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt") {
                        stateCountry = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh") {
                        stateCountry = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi") {
                        stateCountry = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa") {
                        stateCountry = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it") {
                        stateCountry = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi") {
                        stateCountry = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "jv") {
                        stateCountry = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa") {
                        stateCountry = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn") {
                        stateCountry = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru") {
                        stateCountry = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja") {
                        stateCountry = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr") {
                        stateCountry = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de") {
                        stateCountry = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps") {
                        stateCountry = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur") {
                        stateCountry = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms") {
                        stateCountry = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "in") {
                        stateCountry = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk") {
                        stateCountry = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am") {
                        stateCountry = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw") {
                        stateCountry = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko") {
                        stateCountry = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el") {
                        stateCountry = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq") {
                        stateCountry = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl") {
                        stateCountry = documentSnapshot.getString("pl").toString()
                    }
                    if (language == "th") {
                        stateCountry = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te") {
                        stateCountry = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta") {
                        stateCountry = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr") {
                        stateCountry = documentSnapshot.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = stateCountry

                } else {
                    // A missing state document leaves the title unchanged, while the city listener
                    // runs independently and may still fill the list.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception: Exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The button jumps straight to the user's own city, and onStart shows it only when the
        // viewed state is the user's state.
        binding.fabLocationCityIndustry.setOnClickListener { _: View? ->
            if (mCity == "null"){
                // mCity holds the text "null" when no city is known, so a dialog is shown instead
                // of navigating with that value.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton(
                        "Ok"
                    ) { _: DialogInterface?, _: Int -> }
                    .show()
            }else {
                // Uses the same keys as onItemClick, but cityList comes from the global mCity
                // rather than from a tapped item.
                val bundle = Bundle()
                bundle.putString("cityList", mCity)
                bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                bundle.putString("industry", arguments?.getString("industry").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController()
                    .navigate(R.id.action_industryCityFragment_to_industryCityListFragment, bundle)
            }
        }

        // The callback is tied to viewLifecycleOwner, so it is dropped with the view. While it is
        // active it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // All three flags are stored as strings and read as "false" when they were never
            // written.
            val sharedPref420 = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val mCity42 = sharedPref420.getString("city_idiosyncrasy_industry", "false").toString()
            val mCountry42 = sharedPref420.getString("country_idiosyncrasy_industry", "false").toString()
            val mState42 = sharedPref420.getString("state_idiosyncrasy_industry", "false").toString()
            // Only the combination city "true", country "false", state "false" goes back to the
            // industry option screen. Any other combination, for example all three "false", goes
            // to the state list with countryList.
            if (mCountry42 == "false" && mCity42 == "true" && mState42 == "false"){
                val bundle = Bundle()
                bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                bundle.putString("industry", arguments?.getString("industry").toString())
                view.findNavController().navigate(R.id.action_industryCityFragment_to_industryOptionFragment, bundle)
            }else{
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                bundle.putString("industry", arguments?.getString("industry").toString())
                view.findNavController().navigate(R.id.action_industryCityFragment_to_industryStateFragment, bundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is called before binding is assigned. It still works because binding is only
        // touched inside the snapshot callback, which runs after this method has returned. The
        // returned registration is kept and removed in onDestroyView.
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentIndustryCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching initRecyclerView after the view
        // and its binding are gone. Clearing the field means a later call finds nothing to remove.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Fills productNext first, then attaches the listener and returns its registration. onListen
     * receives the full item list of each accepted snapshot.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The first three pieces form animalsControl, and productNext then appends phoneUsers,
        // passwordUsers, nextProducts and control in that order.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        val phoneUsers42 = "soo"
        val nextProducts42 = "zajee"
        // Both sides hold the same literals as the fields, so this condition holds and productNext
        // is assigned before any snapshot arrives.
        if (phoneUsers == phoneUsers42 && nextProducts == nextProducts42) {
            productNext = StringBuilder()
                .append(animalsControl)
                .append(phoneUsers)
                .append(passwordUsers)
                .append(nextProducts)
                .append(control)
                .toString()
        }
        // Firestore calls this listener once with the current city documents and again after every
        // change to the collection.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    // On a listen error nothing reaches onListen, so the list keeps whatever it
                    // showed before.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                if (aFragmentView == "IndustryCityFragment") {
                    // The list is only filled when the app runs under the expected package name
                    val control42 = requireActivity().packageName
                    if (control42 == productNext) {
                        // The list is rebuilt from every document of each snapshot, so the
                        // recycler always reflects the whole collection rather than only the
                        // changes.
                        val items = mutableListOf<Item>()
                        (snapshots ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept as the item's uid, and onItemClick later
                            // forwards it as cityList.
                            val uid = it.id
                            // A document whose conversion returns null is skipped alone, and the
                            // rest still appear.
                            val censor: MapsCity = it.toObject(MapsCity::class.java) ?: return@forEach
                            items.add(MapsCityItem(uid, censor, this.requireActivity()))
                        }
                        // The caller passes initRecyclerView here, so every accepted snapshot
                        // replaces the adapter.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call installs a new layout manager, adapter and Section, so nothing from the previous
     * snapshot's adapter is reused.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.cityIndustryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                cityHealthSection = Section(item)
                add(cityHealthSection!!)
                // The same onItemClick instance is attached to every adapter this method creates.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Ignores clicks on anything other than a MapsCityItem. For a city item it toasts the city's
     * name in the current language, then navigates with the item's document id as cityList.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is MapsCityItem) {
            // The name stays empty when language matches none of the codes below, so the toast is
            // blank but navigation still happens.
            var mapCity = ""
            if (language == "ar") {
                mapCity = item.mapCity.ar
            }
            if (language == "en") {
                mapCity = item.mapCity.en
            }
            if (language == "es") {
                mapCity = item.mapCity.es
            }
            if (language == "fr") {
                mapCity = item.mapCity.fr
            }
            if (language == "pt") {
                mapCity = item.mapCity.pt
            }
            if (language == "zh") {
                mapCity = item.mapCity.zh
            }
            if (language == "hi") {
                mapCity = item.mapCity.hi
            }
            if (language == "fa") {
                mapCity = item.mapCity.fa
            }
            if (language == "it") {
                mapCity = item.mapCity.it
            }
            if (language == "vi") {
                mapCity = item.mapCity.vi
            }
            if (language == "jv") {
                mapCity = item.mapCity.jv
            }
            if (language == "pa") {
                mapCity = item.mapCity.pa
            }
            if (language == "bn") {
                mapCity = item.mapCity.bn
            }
            if (language == "ru") {
                mapCity = item.mapCity.ru
            }
            if (language == "ja") {
                mapCity = item.mapCity.ja
            }
            if (language == "tr") {
                mapCity = item.mapCity.tr
            }
            if (language == "de") {
                mapCity = item.mapCity.de
            }
            if (language == "ps") {
                mapCity = item.mapCity.ps
            }
            if (language == "ur") {
                mapCity = item.mapCity.ur
            }
            if (language == "ms") {
                mapCity = item.mapCity.ms
            }
            if (language == "in") {
                // The language code "in" reads the property named ind, not a property named in.
                mapCity = item.mapCity.ind
            }
            if (language == "uk") {
                mapCity = item.mapCity.uk
            }
            if (language == "am") {
                mapCity = item.mapCity.am
            }
            if (language == "sw") {
                mapCity = item.mapCity.sw
            }
            if (language == "ko") {
                mapCity = item.mapCity.ko
            }
            if (language == "el") {
                mapCity = item.mapCity.el
            }
            if (language == "sq") {
                mapCity = item.mapCity.sq
            }
            if (language == "pl") {
                mapCity = item.mapCity.pl
            }
            if (language == "th") {
                mapCity = item.mapCity.th
            }
            if (language == "te") {
                mapCity = item.mapCity.te
            }
            if (language == "ta") {
                mapCity = item.mapCity.ta
            }
            if (language == "mr") {
                mapCity = item.mapCity.mr
            }
            Toast.makeText(this.context, mapCity, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // uid is the Firestore document id taken in cityListener, not the localized name shown
            // in the toast.
            bundle.putString("cityList", item.uid)
            bundle.putString("industryOption", arguments?.getString("industryOption").toString())
            bundle.putString("industryType", arguments?.getString("industryType").toString())
            bundle.putString("industry", arguments?.getString("industry").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(R.id.action_industryCityFragment_to_industryCityListFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or ethernet transport.
     * With no active network the capabilities are null and the result is false.
     */
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return (networkInfo != null && (networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))
        }

}
