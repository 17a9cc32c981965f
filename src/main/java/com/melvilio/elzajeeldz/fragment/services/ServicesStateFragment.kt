/*
 * Shows the states of one country, read live from the Firestore path maps/{countryList}/state, as
 * a Groupie list, and titles the action bar with the country's name in the current language.
 * onCreateView registers the snapshot listener before the view exists; each snapshot is turned
 * into MapsStateItem rows and handed to initRecyclerView, and onDestroyView removes the
 * registration. Tapping a state opens a dialog that navigates to the state's type screen or city
 * screen. The arguments servicesCategory, servicesType, services and countryList are passed on
 * into every navigation bundle.
 */
package com.melvilio.elzajeeldz.fragment.services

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
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentServicesStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class ServicesStateFragment : Fragment(){

    private lateinit var binding : FragmentServicesStateBinding
    /**
     * Holds the Section built by the most recent snapshot; initRecyclerView replaces it on every
     * update.
     */
    private var stateSection: Section? = null
    /**
     * Set by stateListener to the first three string fields joined, then used as the prefix of
     * productNext.
     */
    private lateinit var animalsControl : String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"; private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"; private val control = "ldz"
    /**
     * Assigned in stateListener before the listener is registered, because the snapshot callback
     * reads it and an unassigned lateinit would throw.
     */
    private lateinit var productNext : String
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * Kept so onDestroyView can stop the live query; null when no listener is active.
     */
    private var stateRegistration: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before binding is inflated, which works because the listener only touches binding
        // inside its callback, and that callback arrives asynchronously after this method returns.
        stateRegistration = stateListener(this::initRecyclerView)
        binding = FragmentServicesStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         // A missing countryList argument becomes the text "null" through toString, so the lookup
         // then targets a document with that id.
         val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
             docRef.get()
                 .addOnSuccessListener { document ->
                     if (document != null && document.exists()) {
                         Log.d("exist", "Document Snapshot Data: ${document.data}")

                         // Each language code reads the field of the same name; if language
                         // matches none of them the title stays "Country". For example, language
                         // "fr" reads the field "fr", and a document without that field gives the
                         // title "null".
                         var country = "Country"
                         if (language == "ar"){country = document.getString("ar").toString()}
                         if (language == "en"){country = document.getString("en").toString()}
                         if (language == "es"){country = document.getString("es").toString()}
                         if (language == "fr"){country = document.getString("fr").toString()}
                         if (language == "pt"){country = document.getString("pt").toString()}
                         if (language == "zh"){country = document.getString("zh").toString()}
                         if (language == "hi"){country = document.getString("hi").toString()}
                         if (language == "fa"){country = document.getString("fa").toString()}
                         if (language == "it"){country = document.getString("it").toString()}
                         if (language == "vi"){country = document.getString("vi").toString()}
                         if (language == "jv"){country = document.getString("jv").toString()}
                         if (language == "pa"){country = document.getString("pa").toString()}
                         if (language == "bn"){country = document.getString("bn").toString()}
                         if (language == "ru"){country = document.getString("ru").toString()}
                         if (language == "ja"){country = document.getString("ja").toString()}
                         if (language == "tr"){country = document.getString("tr").toString()}
                         if (language == "de"){country = document.getString("de").toString()}
                         if (language == "ps"){country = document.getString("ps").toString()}
                         if (language == "ur"){country = document.getString("ur").toString()}
                         if (language == "ms"){country = document.getString("ms").toString()}
                         if (language == "th"){country = document.getString("th").toString()}
                         if (language == "te"){country = document.getString("te").toString()}
                         if (language == "ta"){country = document.getString("ta").toString()}
                         if (language == "mr"){country = document.getString("mr").toString()}
                         if (language == "in"){country = document.getString("in").toString()}
                         if (language == "uk"){country = document.getString("uk").toString()}
                         if (language == "am"){country = document.getString("am").toString()}
                         if (language == "sw"){country = document.getString("sw").toString()}
                         if (language == "ko"){country = document.getString("ko").toString()}
                         if (language == "el"){country = document.getString("el").toString()}
                         if (language == "sq"){country = document.getString("sq").toString()}
                         if (language == "pl"){country = document.getString("pl").toString()}


                         (activity as? AppCompatActivity)?.supportActionBar?.title = country

                     } else {
                         // A missing document leaves the action bar title unchanged.
                         Log.d(TAG, "No such document")
                     }
                 }
                 .addOnFailureListener { exception ->
                     Log.d("error db", "get failed with ", exception)
                 }
        binding.fabLocationServicesState.setOnClickListener{
            // The alert appears only when mCity is the literal text "null"; any other value,
            // including an empty string, goes on to navigation.
            if (mCity == "null"){
                val dialog = AlertDialog.Builder(context)
                dialog.setIcon(android.R.drawable.ic_dialog_alert)
                dialog.setTitle("address connection alert")
                dialog.setMessage("please check your address")
                dialog.setPositiveButton(
                    "Ok"
                ) { _, _ -> }
                    .show()
            }else {
                val bundle2 = Bundle()
                bundle2.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                bundle2.putString("servicesType",arguments?.getString("servicesType").toString())
                bundle2.putString("services",arguments?.getString("services").toString())
                // Unlike the tapped-row path, the country and state come from the globals mCountry
                // and mState rather than from this screen's arguments or a selected item.
                bundle2.putString("countryList", mCountry)
                bundle2.putString("stateList", mState)
                view.findNavController().navigate(R.id.action_stateFragment_to_cityFragment, bundle2)
            }
        }
        /*                                     Custom Back Press                   */
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {

            val sharedPreference = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // Missing keys default to "false", so an empty preferences file always takes the else
            // branch to the country screen.
            val city = sharedPreference.getString("city_idiosyncrasy_services", "false").toString()
            val country = sharedPreference.getString("country_idiosyncrasy_services","false").toString()
            val state = sharedPreference.getString("state_idiosyncrasy_services","false").toString()
            // Only this exact combination (country "false", city "true", state "true") goes back
            // to the category screen; every other mix goes back to the country list with
            // countryList kept.
            if (country == "false" && city == "true" && state == "true"){
                val bundle = Bundle()
                bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                bundle.putString("services", arguments?.getString("services").toString())
                view.findNavController().navigate(R.id.action_servicesStateFragment_to_servicesCategoryFragment, bundle)
            }else {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                bundle.putString("services", arguments?.getString("services").toString())
                view.findNavController()
                    .navigate(R.id.action_servicesStateFragment_to_servicesCountryFragment, bundle)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Marks this fragment as current, so the snapshot listener in stateListener builds rows
        // only while it is in front.
        aFragmentView = "ServicesStateFragment"


        // Reset to hidden on each start, then shown only when the user's country mCountry equals
        // the country on display. For example, mCountry "x" with countryList "x" shows the button,
        // and countryList "y" hides it.
        binding.fabLocationServicesState.visibility = View.INVISIBLE
        if (mCountry == arguments?.getString("countryList").toString()){binding.fabLocationServicesState.visibility = View.VISIBLE
        }

    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots, which would otherwise call
        // initRecyclerView against a binding whose view is gone.
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }
    /**
     * Builds productNext, then opens a live listener on the state subcollection of the chosen
     * country and returns its registration. Each delivered snapshot is turned into a full list of
     * rows and passed to onListen.
     */
    private fun stateListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both checks compare fixed vals with their own literals, so this always runs. productNext
        // is "com" + ".zaj" + "eel" + "soo" + "ks.el" + "zajee" + "ldz", which is
        // "com.melvilio.elzajeeldz".
        if (phoneUsers == "soo" && nextProducts == "zajee"){productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control}
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    Log.w(TAG, "State query failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }

                // Rows are built only while aFragmentView still names this fragment and the host
                // package name equals productNext; otherwise the snapshot is ignored.
                // requireActivity throws if the fragment is detached when a snapshot arrives.
                if(aFragmentView == "ServicesStateFragment" && requireActivity().packageName == productNext){
                    val items = mutableListOf<Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        // A document that cannot be mapped to MapsState is skipped, so the row
                        // count can be lower than the document count.
                        val mapsCountry = it.toObject(MapsState::class.java)  ?: return@forEach
                        // The document id is kept as uid, and the tap handler later sends it on as
                        // stateList.
                        items.add(MapsStateItem(uid,mapsCountry, requireActivity()))
                    }
                    // Called even when items is empty, which replaces the list with an empty
                    // section.
                    onListen(items)
                }
            }
    }
    /**
     * Each call sets a new layout manager and a new adapter holding a single Section, so every
     * snapshot redraws the whole list instead of diffing it.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.stateServicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add (Section(item).also {
                    stateSection = it
                })
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Created once on first use, so every adapter built by initRecyclerView shares the same click
     * handler.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {

                // Stays empty when language matches no branch, giving the dialog a blank title and
                // an empty toast. The code "in" reads the field ind.
                var country = ""
                if (language == "ar"){   country = item.mapsState.ar}
                if (language == "en"){country =  item.mapsState.en }
                if (language == "es"){  country = item.mapsState.es  }
                if (language == "fr"){ country =  item.mapsState.fr  }
                if (language == "pt"){ country =  item.mapsState.pt  }
                if (language == "zh"){ country =  item.mapsState.zh  }
                if (language == "hi"){ country =  item.mapsState.hi  }
                if (language == "fa"){  country = item.mapsState.fa  }
                if (language == "de"){  country = item.mapsState.de  }
                if (language == "ps"){country =  item.mapsState.ps  }
                if (language == "tr"){ country =  item.mapsState.tr  }
                if (language == "bn"){country =   item.mapsState.bn  }
                if (language == "ru"){ country=    item.mapsState.ru  }
                if (language == "ja"){country =   item.mapsState.ja  }
                if (language == "jv"){country =  item.mapsState.jv  }
                if (language == "ms"){ country =  item.mapsState.ms  }
                if (language == "pa"){ country =  item.mapsState.pa  }
                if (language == "vi"){country =   item.mapsState.vi  }
                if (language == "it"){ country =   item.mapsState.it  }
                if (language == "ur"){ country =   item.mapsState.ur }
                if (language == "in"){ country =   item.mapsState.ind }
                if (language == "am"){ country =   item.mapsState.am  }
                if (language == "sw"){ country =   item.mapsState.sw }
                if (language == "ko"){ country =   item.mapsState.ko  }
                if (language == "uk"){ country =   item.mapsState.uk  }
                if (language == "sq"){ country =   item.mapsState.sq  }
                if (language == "pl"){ country =   item.mapsState.pl }
                if (language == "el"){ country =   item.mapsState.el  }
                if (language == "th"){ country =   item.mapsState.th  }
                if (language == "ta"){ country =   item.mapsState.ta  }
                if (language == "te"){ country =  item.mapsState.te }
                if (language == "mr"){ country =   item.mapsState.mr}


                // Inflated with no parent, and the dialog supplies the layout container through
                // setView.
                val stateDialog = LayoutInflater.from(context).inflate(R.layout.state_dialog, null)
                val cityButton = stateDialog.findViewById<Button>(R.id.btnGoToCity)
                val productButton = stateDialog.findViewById<Button>(R.id.btnProductState)
                val exitButton = stateDialog.findViewById<Button>(R.id.btnCancelStat)

                val builder = AlertDialog.Builder(context)
                    .setView(stateDialog)
                    .setTitle(country)
                // show returns the dialog so that each button handler below can dismiss it after
                // it acts.
                val addInputDialog = builder.show()

                // Goes to the state type screen with the tapped state's uid as stateList, keeping
                // the country and service arguments.
                productButton.setOnClickListener{
                    val bundle4 = Bundle()
                    bundle4.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                    bundle4.putString("servicesType",arguments?.getString("servicesType").toString())
                    bundle4.putString("services",arguments?.getString("services").toString())
                    bundle4.putString("stateList",item.uid)
                    bundle4.putString("countryList", arguments?.getString("countryList").toString())
                    // Navigation runs before dismiss, so the dialog is closed after the
                    // destination change has been requested.
                    view.findNavController().navigate(R.id.action_stateFragment_to_stateTypeFragment, bundle4)
                    addInputDialog.dismiss()

                }
                // Goes to the city screen for the tapped state, with the same keys as the product
                // path, after a toast showing the state's name.
                cityButton.setOnClickListener{
                    Toast.makeText(context, country, Toast.LENGTH_SHORT).show()
                    val bundle2 = Bundle()
                    bundle2.putString("stateList",item.uid)
                    bundle2.putString("countryList", arguments?.getString("countryList").toString())
                    bundle2.putString("servicesType",arguments?.getString("servicesType").toString())
                    bundle2.putString("services",arguments?.getString("services").toString())
                    bundle2.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                    view.findNavController().navigate(R.id.action_stateFragment_to_cityFragment, bundle2)
                    addInputDialog.dismiss()

                }
                // Closes the dialog without navigating.
                exitButton.setOnClickListener{
                    addInputDialog.dismiss()
                }
            }
        }
    }
    /**
     * Returns true only if the active network reports a Wi-Fi, cellular or Ethernet transport, and
     * false when there is no active network or none of these transports. It needs an attached
     * fragment, because a null context makes the cast to ConnectivityManager throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
    }

}
