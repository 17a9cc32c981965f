/*
 * Lists the states stored under one country document in the Firestore "maps" collection and sends
 * the user on from that list. The country id comes in the "countryList" argument. onCreateView
 * registers a snapshot listener whose results rebuild the RecyclerView through initRecyclerView.
 * onViewCreated fetches the country document once to set the action-bar title, and wires up the
 * location button and back handling. Tapping a state opens a dialog offering its state list or its
 * cities, a long press goes straight to a typed list, and each destination gets the
 * classification, handmade, country and state ids in a Bundle; the globals language,
 * aFragmentView, mCountry, mState and mCity decide which names are shown, whether updates are
 * applied and where the location button leads.
 */
package com.melvilio.elzajeeldz.fragment.handmade

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class HandmadeStateFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by onStart, onViewCreated and initRecyclerView; because it
     * is lateinit, any read before onCreateView runs throws.
     */
    private lateinit var binding: FragmentHandmadeStateBinding
    val db = Firebase.firestore
    /**
     * Replaced with a new Section on every snapshot, so it always refers to the section of the
     * adapter built most recently.
     */
    private lateinit var stateSection: Section
    /**
     * Handle of the live state listener, kept so it can be removed when the view is recreated or
     * destroyed; it is null while no listener is registered.
     */
    private var stateRegistration: ListenerRegistration? = null
    /**
     * Assigned inside stateListener by joining the three fields declared below it.
     */
    private lateinit var animalsControl: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned in stateListener before the snapshot listener is registered, and compared with the
     * running package name in every snapshot callback.
     */
    private lateinit var productNext: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    override fun onStart() {
        super.onStart()

        // Marks this screen as active; the snapshot callback in stateListener drops updates unless
        // this global still holds "StateFragment".
        aFragmentView = "StateFragment"

        // The location button starts hidden and is shown only when the global mCountry equals the
        // country being displayed.
        binding.fabLocationStateHandmade.visibility = View.INVISIBLE
        // When the argument is missing, toString turns the null into the text "null", so the
        // comparison below matches only an mCountry that holds that same text.
        val countryCall : String = arguments?.getString("countryList").toString()
        if (mCountry == countryCall){
            binding.fabLocationStateHandmade.visibility = View.VISIBLE
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The document id is the country argument; without one it becomes the text "null" and the
        // lookup targets a document with that id.
        val docRef =
            db.collection("maps").document("${arguments?.getString("countryList").toString()}")

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // At most one of the following checks matches. cName ends as that language's
                    // field, or stays "Country" when the code is not listed here. A field missing
                    // from the document makes getString return null, which toString turns into the
                    // text "null".
                    var cName = "Country"
                    if (language == "ar") cName = document.getString("ar").toString()
                    if (language == "en") cName = document.getString("en").toString()
                    if (language == "es") cName = document.getString("es").toString()
                    if (language == "fr") cName = document.getString("fr").toString()
                    if (language == "pt") cName = document.getString("pt").toString()
                    if (language == "zh") cName = document.getString("zh").toString()
                    if (language == "hi") cName = document.getString("hi").toString()
                    if (language == "fa") cName = document.getString("fa").toString()
                    if (language == "it") cName = document.getString("it").toString()
                    if (language == "vi") cName = document.getString("vi").toString()
                    if (language == "jv") cName = document.getString("jv").toString()
                    if (language == "pa") cName = document.getString("pa").toString()
                    if (language == "bn") cName = document.getString("bn").toString()
                    if (language == "ru") cName = document.getString("ru").toString()
                    if (language == "ja") cName = document.getString("ja").toString()
                    if (language == "tr") cName = document.getString("tr").toString()
                    if (language == "de") cName = document.getString("de").toString()
                    if (language == "ps") cName = document.getString("ps").toString()
                    if (language == "ur") cName = document.getString("ur").toString()
                    if (language == "ms") cName = document.getString("ms").toString()
                    if (language == "th") cName = document.getString("th").toString()
                    if (language == "te") cName = document.getString("te").toString()
                    if (language == "ta") cName = document.getString("ta").toString()
                    if (language == "mr") cName = document.getString("mr").toString()
                    if (language == "in") cName = document.getString("in").toString()
                    if (language == "uk") cName = document.getString("uk").toString()
                    if (language == "am") cName = document.getString("am").toString()
                    if (language == "sw") cName = document.getString("sw").toString()
                    if (language == "ko") cName = document.getString("ko").toString()
                    if (language == "el") cName = document.getString("el").toString()
                    if (language == "sq") cName = document.getString("sq").toString()
                    if (language == "pl") cName = document.getString("pl").toString()
                    // The title is set only after the document arrives, so it can change after
                    // the list is already shown.
                    val takeA: AppCompatActivity? = activity as? AppCompatActivity
                    takeA?.supportActionBar?.title = cName

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ",
                    exception)
            }

        binding.fabLocationStateHandmade.setOnClickListener {

            // Compared with the literal text "null"; in that case an alert is shown and no
            // navigation happens.
            if (mCity == "null"){
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->

                    }
                    .show()
            }else{

                val bundle = Bundle()
                bundle.putString("classification", arguments?.getString("classification").toString())
                bundle.putString("handmade", arguments?.getString("handmade").toString())
                // Unlike the list taps, this passes the globals mCountry and mState rather than
                // the fragment's own country argument, so the city screen opens for the location
                // held in those globals.
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                view.findNavController().navigate(R.id.action_stateFragment_to_cityFragment, bundle)
            }
        }

        // Bound to viewLifecycleOwner so the callback is dropped with the view; while registered
        // it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            val idiosyncrasySharedPref: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // Missing keys default to the text "false".
            val idiosyncrasyCity: String = idiosyncrasySharedPref.getString("city_idiosyncrasy_handmade", "false").toString()
            val idiosyncrasyCountry: String = idiosyncrasySharedPref.getString("country_idiosyncrasy_handmade", "false").toString()
            val idiosyncrasyState: String = idiosyncrasySharedPref.getString("state_idiosyncrasy_handmade", "false").toString()



            // Example: country "false", city "true", state "true" leads to the classification
            // screen. Any other combination, including all three keys missing, leads to the
            // country screen.
            if(idiosyncrasyCountry == "false" && idiosyncrasyCity == "true" && idiosyncrasyState == "true"){
                val bundle = Bundle()
                bundle.putString("handmade", arguments?.getString("handmade").toString())
                view.findNavController().navigate(R.id.action_handmadeStateFragment_to_handmadeClassificationFragment, bundle)

            }else{
                val bundle = Bundle()
                bundle.putString("classification", arguments?.getString("classification").toString())
                bundle.putString("handmade", arguments?.getString("handmade").toString())
                view.findNavController().navigate(R.id.action_handmadeStateFragment_to_handmadeCountryFragment, bundle)
            }


        }
    }

    /**
     * Built lazily on the first adapter setup in initRecyclerView. By then the fragment has a
     * context and its arguments.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item is MapsStateItem) {

                // Uses the same language mapping as the title but reads MapsState fields; code
                // "in" reads field ind, and an unlisted code leaves the name empty, so the dialog
                // has no title.
                var nameState = ""
                if (language == "ar") nameState = item.mapsState.ar
                if (language == "en") nameState = item.mapsState.en
                if (language == "es") nameState = item.mapsState.es
                if (language == "fr") nameState = item.mapsState.fr
                if (language == "pt") nameState = item.mapsState.pt
                if (language == "zh") nameState = item.mapsState.zh
                if (language == "hi") nameState = item.mapsState.hi
                if (language == "fa") nameState = item.mapsState.fa
                if (language == "de") nameState = item.mapsState.de
                if (language == "ps") nameState = item.mapsState.ps
                if (language == "tr") nameState = item.mapsState.tr
                if (language == "bn") nameState = item.mapsState.bn
                if (language == "ru") nameState = item.mapsState.ru
                if (language == "ja") nameState = item.mapsState.ja
                if (language == "jv") nameState = item.mapsState.jv
                if (language == "ms") nameState = item.mapsState.ms
                if (language == "pa") nameState = item.mapsState.pa
                if (language == "vi") nameState = item.mapsState.vi
                if (language == "it") nameState = item.mapsState.it
                if (language == "ur") nameState = item.mapsState.ur
                if (language == "in") nameState = item.mapsState.ind
                if (language == "am") nameState = item.mapsState.am
                if (language == "sw") nameState = item.mapsState.sw
                if (language == "ko") nameState = item.mapsState.ko
                if (language == "uk") nameState = item.mapsState.uk
                if (language == "sq") nameState = item.mapsState.sq
                if (language == "pl") nameState = item.mapsState.pl
                if (language == "el") nameState = item.mapsState.el
                if (language == "th") nameState = item.mapsState.th
                if (language == "ta") nameState = item.mapsState.ta
                if (language == "te") nameState = item.mapsState.te
                if (language == "mr") nameState = item.mapsState.mr

                val inflater = LayoutInflater.from(context)
                // Inflated with no parent because the dialog supplies its own container.
                val layout = inflater.inflate(R.layout.state_dialog, null)
                val btnCity = layout.findViewById<Button>(R.id.btnGoToCity)
                val btnState = layout.findViewById<Button>(R.id.btnProductState)
                val btnStateCancel = layout.findViewById<Button>(R.id.btnCancelStat)
                val imageView = layout.findViewById<ImageView>(R.id.imageStateDialog)
                // show() returns the dialog, which the button handlers below keep so they can
                // dismiss it.
                val dialog = AlertDialog.Builder(context).setView(layout)
                    .setTitle(nameState)
                    .show()

                // An empty image URL skips Glide and sets the placeholder drawable directly.
                if (item.mapsState.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.mapsState.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageView)
                } else {
                    imageView.setImageResource(R.drawable.image_ss)
                }

                // item.uid is the Firestore document id of the state, set when stateListener built
                // the items.
                btnState.setOnClickListener {

                    val bundle = Bundle()
                    bundle.putString("classification", arguments?.getString("classification").toString())
                    bundle.putString("handmade", arguments?.getString("handmade").toString())
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController()
                        .navigate(R.id.action_handmadeStateFragment_to_handmadeStateListFragment, bundle)
                    // Dismissed after navigating so the dialog window does not stay over the new
                    // destination.
                    dialog.dismiss()
                }

                btnCity.setOnClickListener {

                    Toast.makeText(context, "$nameState", Toast.LENGTH_SHORT).show()

                    val bundle = Bundle()
                    bundle.putString("classification", arguments?.getString("classification").toString())
                    bundle.putString("handmade", arguments?.getString("handmade").toString())
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    view.findNavController()
                        .navigate(R.id.action_handmadeStateFragment_to_handmadeCityFragment, bundle)

                    dialog.dismiss()

                }
                // Cancel only closes the dialog and does not navigate.
                btnStateCancel.setOnClickListener {

                    dialog.dismiss()

                }
            }
        }
    }

    /**
     * Created when the fragment is constructed, but context, arguments and view are read only when
     * a long press happens. view?. skips navigation if the view is gone by then.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MapsStateItem) {

            // Same mapping as the click dialog; with an unlisted code the toast shows only the
            // clicked text.
            var nameState = ""
            if (language == "ar") nameState = item.mapsState.ar
            if (language == "en") nameState = item.mapsState.en
            if (language == "es") nameState = item.mapsState.es
            if (language == "fr") nameState = item.mapsState.fr
            if (language == "pt") nameState = item.mapsState.pt
            if (language == "zh") nameState = item.mapsState.zh
            if (language == "hi") nameState = item.mapsState.hi
            if (language == "fa") nameState = item.mapsState.fa
            if (language == "de") nameState = item.mapsState.de
            if (language == "ps") nameState = item.mapsState.ps
            if (language == "tr") nameState = item.mapsState.tr
            if (language == "bn") nameState = item.mapsState.bn
            if (language == "ru") nameState = item.mapsState.ru
            if (language == "ja") nameState = item.mapsState.ja
            if (language == "jv") nameState = item.mapsState.jv
            if (language == "ms") nameState = item.mapsState.ms
            if (language == "pa") nameState = item.mapsState.pa
            if (language == "vi") nameState = item.mapsState.vi
            if (language == "it") nameState = item.mapsState.it
            if (language == "ur") nameState = item.mapsState.ur
            if (language == "ur") nameState = item.mapsState.ur
            if (language == "in") nameState = item.mapsState.ind
            if (language == "am") nameState = item.mapsState.am
            if (language == "sw") nameState = item.mapsState.sw
            if (language == "ko") nameState = item.mapsState.ko
            if (language == "uk") nameState = item.mapsState.uk
            if (language == "sq") nameState = item.mapsState.sq
            if (language == "pl") nameState = item.mapsState.pl
            if (language == "el") nameState = item.mapsState.el
            if (language == "th") nameState = item.mapsState.th
            if (language == "ta") nameState = item.mapsState.ta
            if (language == "te") nameState = item.mapsState.te
            if (language == "mr") nameState = item.mapsState.mr

            Toast.makeText(context, "$nameState ${getString(R.string.clicked)}",
                Toast.LENGTH_LONG)
                .show()

            val bundle = Bundle()
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            bundle.putString("stateList", item.uid)
            bundle.putString("countryList", arguments?.getString("countryList").toString())

            view?.findNavController()?.navigate(R.id.action_handmadeStateFragment_to_handmadeListTypeStateFragment, bundle)
            // Returning true marks the long press as handled; items of other types fall through
            // and return false.
            return@OnItemLongClickListener true
        }
        false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removing any earlier registration before creating a new one keeps a single listener when
        // the view is recreated.
        stateRegistration?.remove()
        // Registered before binding is inflated; Firestore delivers snapshot callbacks
        // asynchronously after this method returns, so initRecyclerView finds binding already set.
        stateRegistration = stateListener(::initRecyclerView)
        binding = FragmentHandmadeStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot callbacks that would otherwise rebuild the adapter on the binding of a
        // destroyed view.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }
    /**
     * Listens to the "state" subcollection of the country document and passes the converted items
     * to onListen on every change. It returns the registration so the caller can remove it.
     */
    private fun stateListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit):
            ListenerRegistration {
        // Expected package name; items are only delivered when the running package matches it
        animalsControl = "${animalsJob}${animalsUsers}${animalsProduct}"

        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // productNext is the five text fields joined in the order animalsControl, phoneUsers,
            // passwordUsers, nextProducts, control. It is set here, before the callback below
            // reads it.
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // The listener fires once with the current contents and again after each change to the
        // subcollection.
        return db.collection("maps").document("${arguments?.getString("countryList").toString()}")
            .collection("state")
            .addSnapshotListener { value, error ->
                if (error != null) return@addSnapshotListener
                // Snapshots arriving while another screen has changed aFragmentView are ignored
                // entirely.
                if (aFragmentView == "StateFragment") {
                    val an = this.requireActivity().packageName
                    // When the package names differ, onListen is never called and the list stays
                    // empty.
                    if (an == productNext) {
                        val items =
                            mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // Documents that toObject cannot convert are skipped, and each item
                            // receives its document id as uid.
                            it.toObject(MapsState::class.java)?.let { it1 ->
                                items.add(MapsStateItem(it.id, it1, this.requireActivity()))
                            }
                        }
                        // Here onListen is initRecyclerView, so every snapshot replaces the whole
                        // adapter.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Returns true when the active network reports a Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, because getNetworkCapabilities then gives
     * null.
     */
    fun isNetworkAvailable(): Boolean {
        val systemService = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
        val connectivityManager = systemService as ConnectivityManager
        val networkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return (networkInfo != null && (networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))
    }
    @SuppressLint("RestrictedApi")
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        // Each call creates a new LayoutManager, adapter and Section, so nothing from the previous
        // snapshot's list carries over. The click listeners are attached again every time.
        binding.stateHandmadeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }
}
