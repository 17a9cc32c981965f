/*
 * Shows the states of one country, taken from the "countryList" argument, as a list that stays
 * live. It reads the "state" subcollection under that country's document in the Firestore "maps"
 * collection through a snapshot listener and turns each document into a MapsStateItem in a Groupie
 * RecyclerView. onCreateView attaches the listener and onDestroyView removes it. onViewCreated
 * reads the country document once to set the action bar title, and wires the location button and a
 * back handler. Snapshots reach the list only while the shared aFragmentView holds this fragment's
 * name, which onStart sets, and while the activity's package name equals productNext.
 */
package com.melvilio.elzajeeldz.fragment.industry.spare_parts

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
import androidx.appcompat.app.AlertDialog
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMarketIndustryStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class MarketIndustryStateFragment : Fragment() {

    /**
     * Built only in stateListener and used there only as the leading part of productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Compared with the activity's package name in every snapshot callback; stateListener assigns
     * it before the listener is attached, and reading it earlier throws because it is lateinit.
     */
    private lateinit var productNext: String

    /**
     * Points to the Section built by the most recent initRecyclerView call; each snapshot replaces
     * it.
     */
    private var stateSection: Section? = null

    /**
     * Handle returned by addSnapshotListener; removing it in onDestroyView stops callbacks from
     * touching a binding that no longer belongs to a live view.
     */
    private var stateRegistration: ListenerRegistration? = null


    /**
     * Inflated in onCreateView and read later by the snapshot callback, onStart and onViewCreated.
     */
    private lateinit var binding: FragmentMarketIndustryStateBinding

    /**
     * Firestore instance shared by the live state listener and the one-shot country read.
     */
    val db = Firebase.firestore

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is inflated; Firestore delivers snapshots later
        // on the main thread, so binding is already set when initRecyclerView runs.
        stateRegistration = stateListener { item -> initRecyclerView(item) }


        binding = FragmentMarketIndustryStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener is removed before super so no snapshot arrives for a destroyed view; nulling it
     * lets a later call skip the removal.
     */
    override fun onDestroyView() {
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }


    /**
     * Builds productNext, then listens on maps/{countryList}/state; each snapshot is mapped into a
     * fresh list of items that goes to onListen as a whole, and the returned registration is what
     * the caller must remove.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        val birdsJob = "com"

        val birdsUsers = ".zaj"

        val birdsProduct = "eel"

        // The three pieces are joined in declaration order with no separators.
        animalsControl = birdsJob + birdsUsers + birdsProduct


        val camelProduct = "soo"

        val cattleUsers = "ks.el"

        val goatProduct = "zajee"

        val horseProduct = "ldz"


        // Expected package name, checked before the list is shown
        if (camelProduct == "soo" && goatProduct == "zajee") {
            productNext = animalsControl + camelProduct + cattleUsers + goatProduct + horseProduct
        }

        // If the "countryList" argument is missing, getString gives null and toString() turns it
        // into the text "null", so the listener watches a document with that id.
        return db.collection("maps")
                .document(arguments?.getString("countryList").toString())
                .collection("state")
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // On error the current list stays as it is. The error is logged.
                        Log.w("error db", "listen failed", e)
                        return@addSnapshotListener
                    }



                    // Snapshots are dropped unless aFragmentView names this fragment; a dropped
                    // snapshot is not replayed, so the list changes again only at the next
                    // snapshot.
                    if(aFragmentView == "MarketIndustryStateFragment") {
                        // When the package names differ, no items are built and the RecyclerView
                        // keeps whatever it showed before.
                        if (requireActivity().packageName == productNext) {
                            // Rebuilt from nothing on each snapshot, so the list always mirrors
                            // the whole current subcollection, not just the changes.
                            val items = mutableListOf<Item>()
                            (snapshot ?: return@addSnapshotListener).documents.forEach { document ->
                                val uid = document.id

                                // Documents that convert to null are skipped; the item's uid is
                                // the document id, not a field inside the document.
                                document.toObject(MapsState::class.java)?.let {

                                    // requireActivity throws if the fragment is detached when a
                                    // snapshot arrives.
                                    items.add(MapsStateItem(uid, it, requireActivity()))
                                }
                            }
                            // Also called with an empty list, which clears the RecyclerView.
                            onListen(items)
                        }
                    }
                }

    }


    /**
     * Each call creates a new layout manager, adapter and Section from the given list, so the old
     * list is swapped out wholesale rather than diffed; the one lazy click listener is attached to
     * every new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.stateIndustryMarketRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created once on first use and shared by every adapter; clicks on items that are not
     * MapsStateItem do nothing.
     */
    private val onItemClick by lazy { OnItemClickListener { item, view ->

        if (item is MapsStateItem) {
            // If language matches none of the codes below, the title stays blank.
            var stateTitle = ""

            // The language codes are distinct, so at most one branch sets the title; for example,
            // language "de" takes mapsState.de.
            if (language == "ar") {
                stateTitle = item.mapsState.ar
            }

            if (language == "en") {
                stateTitle = item.mapsState.en

            }

            if (language == "es") {
                stateTitle = item.mapsState.es

            }

            if (language == "fr") {
                stateTitle = item.mapsState.fr

            }

            if (language == "pt") {
                stateTitle = item.mapsState.pt

            }

            if (language == "zh") {
                stateTitle = item.mapsState.zh

            }

            if (language == "hi") {
                stateTitle = item.mapsState.hi

            }

            if (language == "fa") {
                stateTitle = item.mapsState.fa

            }

            if (language == "de") {
                stateTitle = item.mapsState.de

            }

            if (language == "ps") {
                stateTitle = item.mapsState.ps

            }

            if (language == "tr") {
                stateTitle = item.mapsState.tr

            }

            if (language == "bn") {
                stateTitle = item.mapsState.bn
            }

            if (language == "ru") {
                stateTitle = item.mapsState.ru
            }

            if (language == "ja") {
                stateTitle = item.mapsState.ja
            }

            if (language == "jv") {
                stateTitle = item.mapsState.jv
            }

            if (language == "ms") {
                stateTitle = item.mapsState.ms
            }

            if (language == "pa") {
                stateTitle = item.mapsState.pa
            }

            if (language == "vi") {
                stateTitle = item.mapsState.vi
            }

            if (language == "it") {
                stateTitle = item.mapsState.it
            }

            if (language == "ur") {
                stateTitle = item.mapsState.ur
            }

            // Code "in" reads the field ind, not a field named after the code.
            if (language == "in") {
                stateTitle = item.mapsState.ind
            }

            if (language == "am") {
                stateTitle = item.mapsState.am
            }

            if (language == "sw") {
                stateTitle = item.mapsState.sw
            }

            if (language == "ko") {
                stateTitle = item.mapsState.ko
            }

            if (language == "uk") {
                stateTitle = item.mapsState.uk
            }

            if (language == "sq") {
                stateTitle = item.mapsState.sq
            }

            if (language == "pl") {
                stateTitle = item.mapsState.pl
            }

            if (language == "el") {
                stateTitle = item.mapsState.el
            }

            if (language == "th") {
                stateTitle = item.mapsState.th
            }

            if (language == "ta") {
                stateTitle = item.mapsState.ta
            }

            if (language == "te") {
                stateTitle = item.mapsState.te
            }

            if (language == "mr") {
                stateTitle = item.mapsState.mr
            }



            val mInflater = LayoutInflater.from(context)
            // Inflated with no parent because the AlertDialog supplies the container once setView
            // is applied.
            val mView = mInflater.inflate(R.layout.state_dialog, null)
            val mButtonMenu =
                    mView.findViewById<Button>(R.id.btnGoToCity)
            val mButtonService =
                    mView.findViewById<Button>(R.id.btnProductState)
            val mButtonCancel =
                    mView.findViewById<Button>(R.id.btnCancelStat)
            val mBuilder = AlertDialog.Builder(requireContext())
                    .setView(mView)
                    .setTitle(stateTitle)
            // show() builds and displays the dialog and returns it, so each button handler can
            // dismiss the same instance.
            val mAlertDialog = mBuilder.show()
            mButtonService.setOnClickListener {
                val bundle1 = Bundle()
                bundle1.putString(
                        "stateList",
                        item.uid
                )
                bundle1.putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                )
                mAlertDialog.dismiss()
            }
            // Shows the state title as a toast, passes the clicked state's uid and the incoming
            // country id to the city screen, then closes the dialog; the NavController is found
            // through the clicked row's view.
            mButtonMenu.setOnClickListener {
                Toast.makeText(context, stateTitle, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString(
                        "stateList",
                        item.uid
                )
                bundle.putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                )
                view.findNavController().navigate(
                        R.id.action_marketIndustryStateFragment_to_marketIndustryCityFragment,
                        bundle
                )
                mAlertDialog.dismiss()
            }
            mButtonCancel.setOnClickListener {

                mAlertDialog.dismiss()
            }

        }

    } }



    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; no
     * active network gives null capabilities and therefore false. It must run while the fragment
     * is attached, because a null context fails the non-null cast.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // Branches are tried in order and the first match wins; a network with only other
        // transports falls through to false.
        return when {
            activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
            activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
            activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
            else -> false
        }
    }



    override fun onStart() {
        super.onStart()
        // Set on every start, so returning to this fragment lets snapshot updates reach the list
        // again.
        aFragmentView = "MarketIndustryStateFragment"
        // Hidden by default and shown only when the user's country mCountry equals the country
        // being browsed; for example, mCountry "X" with argument "X" makes it visible.
        binding.fabLocationIndustryStateMarket.visibility = View.INVISIBLE
        // A missing argument becomes the text "null", which matches mCountry only if mCountry
        // holds that same text.
        val stateCountry = arguments?.getString("countryList").toString()
        if (mCountry == stateCountry) {
            binding.fabLocationIndustryStateMarket.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-shot read of the country document; it is used only to title the action bar.
        val docRef = db.collection("maps")
                .document(arguments?.getString("countryList").toString())
        docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Stays "Country" when no code matches; if the code matches but the field
                        // is absent, getString gives null and toString() makes the title "null".
                        var countryTitle = "Country"

                        if (language == "ar") {
                            countryTitle = document.getString("ar").toString()
                        }

                        if (language == "en") {
                            countryTitle = document.getString("en").toString()

                        }

                        if (language == "es") {
                            countryTitle = document.getString("es").toString()

                        }

                        if (language == "fr") {
                            countryTitle = document.getString("fr").toString()

                        }

                        if (language == "pt") {
                            countryTitle = document.getString("pt").toString()

                        }

                        if (language == "zh") {
                            countryTitle = document.getString("zh").toString()

                        }

                        if (language == "hi") {
                            countryTitle = document.getString("hi").toString()

                        }

                        if (language == "fa") {
                            countryTitle = document.getString("fa").toString()

                        }

                        if (language == "it") {
                            countryTitle = document.getString("it").toString()

                        }


                        if (language == "vi") {
                            countryTitle = document.getString("vi").toString()

                        }

                        if (language == "jv") {
                            countryTitle = document.getString("jv").toString()


                        }

                        if (language == "pa") {
                            countryTitle = document.getString("pa").toString()

                        }

                        if (language == "bn") {
                            countryTitle = document.getString("bn").toString()

                        }

                        if (language == "ru") {
                            countryTitle = document.getString("ru").toString()

                        }

                        if (language == "ja") {
                            countryTitle = document.getString("ja").toString()

                        }

                        if (language == "tr") {
                            countryTitle = document.getString("tr").toString()

                        }

                        if (language == "de") {
                            countryTitle = document.getString("de").toString()

                        }

                        if (language == "ps") {
                            countryTitle = document.getString("ps").toString()


                        }

                        if (language == "ur") {
                            countryTitle = document.getString("ur").toString()

                        }

                        if (language == "ms") {
                            countryTitle = document.getString("ms").toString()

                        }

                        if (language == "in") {
                            countryTitle = document.getString("in").toString()

                        }

                        if (language == "uk") {
                            countryTitle = document.getString("uk").toString()

                        }

                        if (language == "am") {
                            countryTitle = document.getString("am").toString()

                        }

                        if (language == "sw") {
                            countryTitle = document.getString("sw").toString()

                        }

                        if (language == "ko") {
                            countryTitle = document.getString("ko").toString()

                        }


                        if (language == "el") {
                            countryTitle = document.getString("el").toString()

                        }

                        if (language == "sq") {
                            countryTitle = document.getString("sq").toString()

                        }

                        if (language == "pl") {
                            countryTitle = document.getString("pl").toString()

                        }

                        if (language == "th") {
                            countryTitle = document.getString("th").toString()

                        }

                        if (language == "te") {
                            countryTitle = document.getString("te").toString()


                        }

                        if (language == "ta") {
                            countryTitle = document.getString("ta").toString()

                        }

                        if (language == "mr") {
                            countryTitle = document.getString("mr").toString()

                        }

                        (activity as? AppCompatActivity)?.supportActionBar?.title = countryTitle


                    } else {
                        // The title is left unchanged when the country document does not exist.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        binding.fabLocationIndustryStateMarket.setOnClickListener(){
            // mCity is compared with the literal text "null"; in that case only an alert is shown
            // and no navigation happens.
            if (mCity == "null"){
                val mBuilder = AlertDialog.Builder(
                        requireContext()
                )
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton(
                                "Ok"
                        ) { dialog, which -> }
                mBuilder.show()

            }else {
                // Opens the city list for the user's own state mState within the country being
                // browsed.
                val bundle2 = Bundle()
                bundle2.putString(
                        "stateList",
                        mState
                )
                bundle2.putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                )
                // Navigates through the view passed to onViewCreated, which the click lambda
                // captures.
                view.findNavController().navigate(
                        R.id.action_marketIndustryStateFragment_to_marketIndustryCityFragment,
                        bundle2
                )
            }
        }

        // Added disabled, so the dispatcher does not call it until its isEnabled becomes true;
        // being tied to viewLifecycleOwner, it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                false
        ) {
            // The three flags are stored as the strings "true" or "false" and default to "false"
            // when absent.
            val prefs3 = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
            val cityExist = prefs3.getString("city_idiosyncrasy_industry", "false").toString()
            val countryExist = prefs3.getString("country_idiosyncrasy_industry", "false").toString()
            val stateExist = prefs3.getString("state_idiosyncrasy_industry", "false").toString()

            // Goes to the industry screen only when the country flag is "false" and both the city
            // and state flags are "true"; any other mix, such as country "false", city "true",
            // state "false", returns to the country list.
            if (countryExist == "false" && cityExist == "true" && stateExist == "true"){
                val bundle = Bundle()
                view.findNavController().navigate(
                        R.id.action_marketIndustryStateFragment_to_industryFragment,
                        bundle
                )
            }else{
                val bundle = Bundle()
                view.findNavController().navigate(
                        R.id.action_marketIndustryStateFragment_to_marketIndustryCountryFragment,
                        bundle
                )
            }
        }
    }

}
