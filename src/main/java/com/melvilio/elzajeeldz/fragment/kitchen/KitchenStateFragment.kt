/*
 * Shows the states of one country as a live, tappable list in the kitchen flow and routes the user
 * on to that state's products, cities or types. onCreateView starts a Firestore snapshot listener
 * on the country's "state" subcollection, and every snapshot is turned into MapsStateItem rows and
 * handed to initRecyclerView. onViewCreated reads the parent country document once to set the
 * action bar title, and it wires the location button and the back handling. onDestroyView removes
 * the listener. The "kitchen", "work" and "countryList" arguments received here are forwarded in
 * every navigation bundle, with the chosen state's id added under "stateList".
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

/**
 * Arguments are read again at each use instead of being cached, so every bundle forwards exactly
 * what this fragment received.
 */
class KitchenStateFragment : Fragment(){
    /**
     * Integer form of the "work" argument, assigned again in onStart each time the fragment
     * becomes visible.
     */
    private var work = 0

    private lateinit var binding: FragmentKitchenStateBinding

    /**
     * Section holding the rows currently shown; initRecyclerView replaces it with a new one on
     * every snapshot.
     */
    private var stateSection: Section? = null

    /**
     * Handle of the live state listener, kept so onDestroyView can stop updates once the view is
     * gone.
     */
    private var stateRegistration: ListenerRegistration? = null

    /**
     * Shared Firestore instance used both for the one-time country read and for the live state
     * listener.
     */
    val db = Firebase.firestore

    /**
     * These constant pieces are joined in stateListener to build productNext; the order they are
     * joined in there decides the result, not the order they are declared in here.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set in stateListener from the first three pieces and then used as the prefix of productNext.
     */
    private var animalsControl: String? = null
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Stays null until stateListener runs; the snapshot callback shows rows only when the app's
     * package name equals this value.
     */
    private var productNext: String? = null

    /**
     * Created on first use in initRecyclerView; a tap on a state row opens a dialog offering that
     * state's products or cities.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // Takes the state name field that matches the global language code; for any code
                // not listed, the title stays empty. Example: language "in" reads the field ind.
                var title = ""

                if(language == "ar"){title = item.mapsState.ar}

                if(language == "en"){title = item.mapsState.en}

                if(language == "es"){title = item.mapsState.es}

                if(language == "fr"){title = item.mapsState.fr}

                if(language == "pt"){title = item.mapsState.pt}

                if(language == "zh"){title = item.mapsState.zh}

                if(language == "hi"){title = item.mapsState.hi}

                if(language == "fa"){title = item.mapsState.fa}

                if(language == "de"){title = item.mapsState.de}

                if(language == "ps"){title = item.mapsState.ps}

                if(language == "tr"){title = item.mapsState.tr}

                if(language == "bn"){title = item.mapsState.bn}

                if(language == "ru"){title = item.mapsState.ru}

                if(language == "ja"){title = item.mapsState.ja}

                if(language == "jv"){title = item.mapsState.jv}

                if(language == "ms"){title = item.mapsState.ms}

                if(language == "pa"){title = item.mapsState.pa}

                if(language == "vi"){title = item.mapsState.vi}

                if(language == "it"){title = item.mapsState.it}

                if(language == "ur"){title = item.mapsState.ur}

                if(language == "in"){title = item.mapsState.ind}

                if(language == "am"){title = item.mapsState.am}

                if(language == "sw"){title = item.mapsState.sw}

                if(language == "ko"){title = item.mapsState.ko}

                if(language == "uk"){title = item.mapsState.uk}

                if(language == "sq"){title = item.mapsState.sq}

                if(language == "pl"){title = item.mapsState.pl}

                if(language == "el"){title = item.mapsState.el}

                if(language == "th"){title = item.mapsState.th}

                if(language == "ta"){title = item.mapsState.ta}

                if(language == "te"){title = item.mapsState.te}

                if(language == "mr"){title = item.mapsState.mr}

                // Inflated with no parent because the AlertDialog supplies the container through
                // setView.
                val dialogView = LayoutInflater.from(context).inflate(R.layout.state_dialog, null)
                val btnGoToCity = dialogView.findViewById<Button>(R.id.btnGoToCity)
                val btnProductState = dialogView.findViewById<Button>(R.id.btnProductState)
                val btnCancelState = dialogView.findViewById<Button>(R.id.btnCancelStat)
                val imageView = dialogView.findViewById<ImageView>(R.id.imageStateDialog)

                // show() returns the dialog, so the button handlers below can dismiss it after
                // they navigate.
                val dialog = AlertDialog.Builder(requireContext())
                    .setView(dialogView)
                    .setTitle(title)
                    .show()

                // An empty image URL falls back to the same drawable that Glide uses as its
                // placeholder while loading.
                if(item.mapsState.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                            .load(item.mapsState.image)
                            .placeholder(R.drawable.image_ss)
                            .into(imageView)
                }else{
                    imageView.setImageResource(R.drawable.image_ss)
                }

                btnProductState.setOnClickListener {
                    val bundle = Bundle()

                    // toString on a missing argument yields the text "null", so an absent value is
                    // forwarded as that string rather than as null.
                    bundle.putString("kitchen",arguments?.getString("kitchen").toString())
                    bundle.putString("work",arguments?.getString("work").toString())
                    bundle.putString("countryList",arguments?.getString("countryList").toString())
                    // The clicked state is identified downstream only by item.uid under the key
                    // stateList.
                    bundle.putString("stateList",item.uid)

                    // Navigation uses the clicked row's view to find the NavController, and the
                    // dialog is closed only after the navigate call.
                    view.findNavController().navigate(R.id.action_kitchenStateFragment_to_kitchenStateListFragment, bundle)
                    dialog.dismiss()
                }

                // Builds the same four-key bundle as the products button; only the destination
                // differs.
                btnGoToCity.setOnClickListener {
                    val bundle = Bundle()

                    bundle.putString("kitchen",arguments?.getString("kitchen").toString())
                    bundle.putString("work",arguments?.getString("work").toString())
                    bundle.putString("countryList",arguments?.getString("countryList").toString())
                    bundle.putString("stateList",item.uid)

                    view.findNavController().navigate(R.id.action_kitchenStateFragment_to_kitchenCityFragment, bundle)
                    dialog.dismiss()
                }

                // Closes the dialog without navigating.
                btnCancelState.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }}

    /**
     * A long press skips the dialog: it shows the state's name in a toast and goes straight to the
     * state type screen with the same four bundle keys.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MapsStateItem) {
            // Same language-to-field mapping as the tap handler; an unlisted code produces an
            // empty toast.
            var title = ""

            if(language == "ar"){title = item.mapsState.ar}

            if(language == "en"){title = item.mapsState.en}

            if(language == "es"){title = item.mapsState.es}

            if(language == "fr"){title = item.mapsState.fr}

            if(language == "pt"){title = item.mapsState.pt}

            if(language == "zh"){title = item.mapsState.zh}

            if(language == "hi"){title = item.mapsState.hi}

            if(language == "fa"){title = item.mapsState.fa}

            if(language == "de"){title = item.mapsState.de}

            if(language == "ps"){title = item.mapsState.ps}

            if(language == "tr"){title = item.mapsState.tr}

            if(language == "bn"){title = item.mapsState.bn}

            if(language == "ru"){title = item.mapsState.ru}

            if(language == "ja"){title = item.mapsState.ja}

            if(language == "jv"){title = item.mapsState.jv}

            if(language == "ms"){title = item.mapsState.ms}

            if(language == "pa"){title = item.mapsState.pa}

            if(language == "vi"){title = item.mapsState.vi}

            if(language == "it"){title = item.mapsState.it}

            if(language == "ur"){title = item.mapsState.ur}

            if(language == "ur"){title = item.mapsState.ur}

            if(language == "in"){title = item.mapsState.ind}

            if(language == "am"){title = item.mapsState.am}

            if(language == "sw"){title = item.mapsState.sw}

            if(language == "ko"){title = item.mapsState.ko}

            if(language == "uk"){title = item.mapsState.uk}

            if(language == "sq"){title = item.mapsState.sq}

            if(language == "pl"){title = item.mapsState.pl}

            if(language == "el"){title = item.mapsState.el}

            if(language == "th"){title = item.mapsState.th}

            if(language == "ta"){title = item.mapsState.ta}

            if(language == "te"){title = item.mapsState.te}

            if(language == "mr"){title = item.mapsState.mr}

            Toast.makeText(context,title, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()

            bundle.putString("kitchen",arguments?.getString("kitchen").toString())
            bundle.putString("work",arguments?.getString("work").toString())
            bundle.putString("countryList",arguments?.getString("countryList").toString())
            bundle.putString("stateList",item.uid)

            view.findNavController().navigate(R.id.action_kitchenStateFragment_to_kitchenTypeStateFragment, bundle)

            // Returning true reports the long press as handled; rows that are not MapsStateItem
            // return false.
            true

        } else {
            false
        }
    }

    /**
     * Runs each time the fragment becomes visible, and it re-marks this screen as current for the
     * snapshot callback's aFragmentView check.
     */
    override fun onStart() {
        super.onStart()

        aFragmentView = "KitchenStateFragment"

        // Requires "work" to be a decimal integer string; for example "3" gives 3.
        work = arguments?.getString("work")?.toInt()!!

        // The location button starts out hidden and is shown only when the country being listed
        // equals the global mCountry.
        binding.fabLocationStateKitchen.visibility = View.INVISIBLE

        if(mCountry == arguments?.getString("countryList").toString()){
            binding.fabLocationStateKitchen.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A one-time read of the country document, used only to title the action bar; later
        // changes to it are not followed.
        val docRefProductList = db.collection("maps").document(arguments?.getString("countryList").toString())

        docRefProductList.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // "Country" is kept for an unlisted language code; for a listed code whose
                    // field is missing, toString turns null into the text "null".
                    var title = "Country"

                    if(language == "ar"){title = document?.getString("ar").toString()}

                    if(language == "en"){title = document?.getString("en").toString()}

                    if(language == "es"){title = document?.getString("es").toString()}

                    if(language == "fr"){title = document?.getString("fr").toString()}

                    if(language == "pt"){title = document?.getString("pt").toString()}

                    if(language == "zh"){title = document?.getString("zh").toString()}

                    if(language == "hi"){title = document?.getString("hi").toString()}

                    if(language == "fa"){title = document?.getString("fa").toString()}

                    if(language == "it"){title = document?.getString("it").toString()}

                    if(language == "vi"){title = document?.getString("vi").toString()}

                    if(language == "jv"){title = document?.getString("jv").toString()}

                    if(language == "pa"){title = document?.getString("pa").toString()}

                    if(language == "bn"){title = document?.getString("bn").toString()}

                    if(language == "ru"){title = document?.getString("ru").toString()}

                    if(language == "ja"){title = document?.getString("ja").toString()}

                    if(language == "tr"){title = document?.getString("tr").toString()}

                    if(language == "de"){title = document?.getString("de").toString()}

                    if(language == "ps"){title = document?.getString("ps").toString()}

                    if(language == "ur"){title = document?.getString("ur").toString()}

                    if(language == "ms"){title = document?.getString("ms").toString()}

                    if(language == "th"){title = document?.getString("th").toString()}

                    if(language == "te"){title = document?.getString("te").toString()}

                    if(language == "ta"){title = document?.getString("ta").toString()}

                    if(language == "mr"){title = document?.getString("mr").toString()}

                    if(language == "in"){title = document?.getString("in").toString()}

                    if(language == "uk"){title = document?.getString("uk").toString()}

                    if(language == "am"){title = document?.getString("am").toString()}

                    if(language == "sw"){title = document?.getString("sw").toString()}

                    if(language == "ko"){title = document?.getString("ko").toString()}

                    if(language == "el"){title = document?.getString("el").toString()}

                    if(language == "sq"){title = document?.getString("sq").toString()}

                    if(language == "pl"){title = document?.getString("pl").toString()}

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title

                } else {
                    // A missing country leaves the action bar title unchanged.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Goes straight to the city list for the global mCountry and mState instead of the country
        // in the arguments.
        binding.fabLocationStateKitchen.setOnClickListener {
            // A missing city is held as the literal string "null"; in that case the alert is shown
            // and no navigation happens.
            if(mCity == "null"){
                AlertDialog.Builder(requireContext())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton("Ok") { _, _ -> }
                        .show()
            }else{
                val bundle = Bundle()

                bundle.putString("kitchen",arguments?.getString("kitchen").toString())
                bundle.putString("work",arguments?.getString("work").toString())
                // The bundle carries the global country and state, while kitchen and work still
                // come from the arguments.
                bundle.putString("countryList",mCountry)
                bundle.putString("stateList",mState)

                view.findNavController().navigate(R.id.action_kitchenStateFragment_to_kitchenCityFragment, bundle)
            }
        }


        // Registered with the view lifecycle, so the callback is dropped together with the view
        // and does not stack when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val myPrefTimer =
                    requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                    )

            // An absent key reads as "false", the same as a stored "false".
            val city = myPrefTimer.getString("city_idiosyncrasy_kitchen", "false").toString()
            val country = myPrefTimer.getString("country_idiosyncrasy_kitchen", "false").toString()
            val state = myPrefTimer.getString("state_idiosyncrasy_kitchen", "false").toString()

            // Only the exact combination of country "false", city "true" and state "true" returns
            // to the main screen. Any other mix, including all keys being absent, goes back to the
            // country list for the current countryList.
            if(country == "false" && city == "true" && state == "true"){
                view.findNavController().navigate(R.id.mainFragment)
            }else{
                val bundle = Bundle()

                bundle.putString("countryList",arguments?.getString("countryList").toString())

                view.findNavController().navigate(R.id.action_stateFragment_to_countryFragment, bundle)
            }
        }


    }

    /**
     * The listener is registered before the binding is inflated; Firestore posts its callbacks to
     * the main thread afterwards, so binding is set before initRecyclerView first uses it.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        stateRegistration = stateListener(::initRecyclerView)

        binding = FragmentKitchenStateBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Removing the registration before super stops snapshots from reaching a view that is being
     * torn down.
     */
    override fun onDestroyView() {
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the expected package name, then subscribes to the state subcollection and passes each
     * mapped snapshot to onListen.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // expected package name, compared with the running app's package before items are shown
        animalsControl = animalsJob+animalsUsers+animalsProduct

        // Both checks compare fields with their own initial values, so productNext is assigned on
        // every call.
        if (phoneUsers == "soo"){
            if(nextProducts == "zajee"){
                productNext = animalsControl.toString()+phoneUsers+passwordUsers+nextProducts+control
            }
        }

        // Path is maps/{countryList}/state; each snapshot carries the whole collection, not only
        // the documents that changed.
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state")
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // Listener errors are logged, and the list keeps whatever it last showed.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }

                // Snapshots are ignored while the global marker names another screen, and also
                // when the package name differs from productNext.
                if(aFragmentView == "KitchenStateFragment") {

                    if (requireActivity().packageName == productNext) {

                        // The row list is rebuilt from scratch on each snapshot, so removed states
                        // disappear and edited ones show their new values.
                        val items = mutableListOf<Item>()

                        (snapshot ?: return@addSnapshotListener).documents.forEach {

                            // The document id is captured before mapping because the MapsState
                            // object is built from the document's fields.
                            val idProduct = it.id

                            // A document for which toObject yields null is skipped and produces no
                            // row.
                            it.toObject(MapsState::class.java)?.let { maps ->

                                items.add(MapsStateItem(idProduct, maps, requireActivity()))

                            }
                        }
                        // Hands over the full list; an empty collection gives an empty list and so
                        // an empty screen.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Installs a new layout manager and a new adapter on each call, so the list is redrawn from
     * the new section on every update.
     */
    private fun initRecyclerView(item: List<Item>){
        binding.stateKitchenRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The field is replaced with the new section before it is added, keeping it in
                // step with what the adapter shows.
                stateSection = Section(item)
                add(stateSection!!)
                // The click listeners are set again on each new adapter, because the previous
                // adapter is discarded along with its listeners.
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
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capability = connectivityManager.getNetworkCapabilities(network)
        return capability != null && (capability.hasTransport(TRANSPORT_WIFI) || capability.hasTransport(TRANSPORT_CELLULAR) || capability.hasTransport(TRANSPORT_ETHERNET))
    }

}
