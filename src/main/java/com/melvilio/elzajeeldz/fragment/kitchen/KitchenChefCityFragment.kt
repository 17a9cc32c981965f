/*
 * Shows the kitchen chefs stored under one city of the maps collection and lets the user open one
 * of them. The country, state and city ids come from the fragment arguments. onViewCreated reads
 * the city document once to set the action bar title. onCreateView registers a live listener on
 * the city's kitchenChefs subcollection, and its results rebuild the RecyclerView through
 * initRecyclerView. Snapshots are shown only while the shared aFragmentView marker, set in
 * onStart, names this screen and the activity's package name matches the string built in
 * cityListener; a tap or the back button navigates on, carrying the incoming arguments forward.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenChefCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenChef
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenChefItem

/**
 * Reads string arguments kitchen, work, countryList, stateList and cityList. A missing one becomes
 * the text "null" through toString() and is used that way as a Firestore document id and as a
 * forwarded argument.
 */
class KitchenChefCityFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView when a snapshot arrives.
     */
    private lateinit var binding: FragmentKitchenChefCityBinding

    /**
     * Replaced by a new Section on every accepted snapshot, so it only ever holds the items of the
     * adapter currently installed.
     */
    private lateinit var citySection: Section

    private val db = Firebase.firestore
    /**
     * These string pieces and control are joined in cityListener to form productNext, and nothing
     * else in the class reads them.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    /**
     * Assigned inside cityListener when both guard comparisons hold, then read inside the snapshot
     * callback.
     */
    private lateinit var productNext: String
    private val control = "ldz"
    /**
     * Holds the first three pieces joined together; it is set in cityListener and only used there
     * to build productNext.
     */
    private  var animalsControl: String? = null
    /**
     * Held from onCreateView to onDestroyView so that the snapshot listener stops together with
     * the view.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Shows the tapped chef's name in the current language as a toast, then opens the chef's city
     * list. A click on an item that is not a KitchenChefItem does nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is KitchenChefItem) {

            // Stays empty when language matches none of the codes below, so the toast then shows
            // empty text. The checks are independent, but at most one can match because language
            // holds a single value.
            var itemName = ""

            if (language == "ar") {
                itemName = item.kitchenChef.ar
            }

            if (language == "en") {
                itemName = item.kitchenChef.en
            }

            if (language == "es") {
                itemName = item.kitchenChef.es
            }

            if (language == "fr") {
                itemName = item.kitchenChef.fr
            }

            if (language == "pt") {
                itemName = item.kitchenChef.pt
            }

            if (language == "zh") {
                itemName = item.kitchenChef.zh
            }

            if (language == "hi") {
                itemName = item.kitchenChef.hi
            }

            if (language == "fa") {
                itemName = item.kitchenChef.fa
            }

            if (language == "de") {
                itemName = item.kitchenChef.de
            }

            if (language == "ps") {
                itemName = item.kitchenChef.ps
            }

            if (language == "tr") {
                itemName = item.kitchenChef.tr
            }

            if (language == "bn") {
                itemName = item.kitchenChef.bn
            }

            if (language == "ru") {
                itemName = item.kitchenChef.ru
            }

            if (language == "ja") {
                itemName = item.kitchenChef.ja
            }

            if (language == "jv") {
                itemName = item.kitchenChef.jv
            }

            if (language == "ms") {
                itemName = item.kitchenChef.ms
            }

            if (language == "pa") {
                itemName = item.kitchenChef.pa
            }

            if (language == "vi") {
                itemName = item.kitchenChef.vi
            }

            if (language == "it") {
                itemName = item.kitchenChef.it
            }

            if (language == "ur") {
                itemName = item.kitchenChef.ur
            }

            // The code "in" is read from the field named ind, while every other code here reads a
            // field with the same name as the code.
            if (language == "in") {
                itemName = item.kitchenChef.ind
            }

            if (language == "am") {
                itemName = item.kitchenChef.am
            }

            if (language == "sw") {
                itemName = item.kitchenChef.sw
            }

            if (language == "ko") {
                itemName = item.kitchenChef.ko
            }

            if (language == "uk") {
                itemName = item.kitchenChef.uk
            }

            if (language == "sq") {
                itemName = item.kitchenChef.sq
            }

            if (language == "pl") {
                itemName = item.kitchenChef.pl
            }

            if (language == "el") {
                itemName = item.kitchenChef.el
            }

            if (language == "th") {
                itemName = item.kitchenChef.th
            }

            if (language == "ta") {
                itemName = item.kitchenChef.ta
            }

            if (language == "te") {
                itemName = item.kitchenChef.te
            }

            if (language == "mr") {
                itemName = item.kitchenChef.mr
            }


            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

            // Forwards the five incoming arguments unchanged and adds the tapped item's uid under
            // the key chef.
            val bundle = Bundle()
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle.putString("work", arguments?.getString("work").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("chef", item.uid)
            // Uses the NavController found from the clicked item view; the action must start at
            // this fragment's destination.
            view.findNavController().navigate(R.id.action_kitchenChefCityFragment_to_kitchenChefCityListFragment, bundle)

        }
    }

    /**
     * Marks this fragment as the visible one in the shared aFragmentView. The snapshot callback in
     * cityListener checks this value before it updates the list.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "KitchenChefCityFragment"

    }


    /**
     * Loads the city document once to set the title and installs the back handler. The chef list
     * itself comes from the listener registered in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        super.onViewCreated(view, savedInstanceState)

        // The path is maps/{countryList}/state/{stateList}/city/{cityList}. cityListener uses the
        // same path with kitchenChefs appended.
        db.collection("maps")
                .document(arguments?.getString("countryList").toString())
                .collection("state")
                .document(arguments?.getString("stateList").toString())
                .collection("city")
                .document(arguments?.getString("cityList").toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // Fallback used when language matches none of the codes below. If the
                        // matching field is absent, getString returns null and toString() makes
                        // the title the text "null".
                        var title = "Country"

                        if (language == "ar") {
                            title = document.getString("ar").toString()
                        }

                        if (language == "en") {
                            title = document.getString("en").toString()
                        }

                        if (language == "es") {
                            title = document.getString("es").toString()
                        }

                        if (language == "fr") {
                            title = document.getString("fr").toString()
                        }

                        if (language == "pt") {
                            title = document.getString("pt").toString()
                        }

                        if (language == "zh") {
                            title = document.getString("zh").toString()
                        }

                        if (language == "hi") {
                            title = document.getString("hi").toString()
                        }

                        if (language == "fa") {
                            title = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            title = document.getString("it").toString()
                        }

                        if (language == "vi") {
                            title = document.getString("vi").toString()
                        }

                        if (language == "jv") {
                            title = document.getString("jv").toString()
                        }

                        if (language == "pa") {
                            title = document.getString("pa").toString()
                        }

                        if (language == "bn") {
                            title = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            title = document.getString("ru").toString()
                        }

                        if (language == "ja") {
                            title = document.getString("ja").toString()
                        }

                        if (language == "tr") {
                            title = document.getString("tr").toString()
                        }

                        if (language == "de") {
                            title = document.getString("de").toString()
                        }

                        if (language == "ps") {
                            title = document.getString("ps").toString()
                        }

                        if (language == "ur") {
                            title = document.getString("ur").toString()
                        }

                        if (language == "ms") {
                            title = document.getString("ms").toString()
                        }

                        if (language == "th") {
                            title = document.getString("th").toString()
                        }

                        if (language == "te") {
                            title = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            title = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            title = document.getString("mr").toString()
                        }

                        if (language == "in") {
                            title = document.getString("in").toString()
                        }

                        if (language == "uk") {
                            title = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            title = document.getString("am").toString()
                        }

                        if (language == "sw") {
                            title = document.getString("sw").toString()
                        }

                        if (language == "ko") {
                            title = document.getString("ko").toString()
                        }

                        if (language == "el") {
                            title = document.getString("el").toString()
                        }

                        if (language == "sq") {
                            title = document.getString("sq").toString()
                        }

                        if (language == "pl") {
                            title = document.getString("pl").toString()
                        }



                        (activity as? AppCompatActivity)?.supportActionBar?.title = title
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


        // Replaces the default back action for as long as the view exists, because the callback is
        // tied to viewLifecycleOwner.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner
        ) {
            // Returns with kitchen, work, countryList and stateList only; cityList is not passed
            // back to the city screen.
            val bundle = Bundle()
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle.putString("work", arguments?.getString("work").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            view.findNavController().navigate(R.id.action_kitchenChefCityFragment_to_kitchenCityFragment, bundle)

        }
    }

    /**
     * Starts a snapshot listener on the city's kitchenChefs subcollection. Each accepted snapshot
     * is converted to KitchenChefItem objects and handed to onListen. The caller owns the returned
     * registration and must remove it.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit):ListenerRegistration{

        // Expected package name, used below to ignore updates in repackaged builds
        if(phoneUsers == "soo") {
            // Both guards compare fields against the same constants they were initialised with, so
            // this block runs on every call and productNext is set before the listener is
            // registered.
            if(nextProducts == "zajee") {
                animalsControl = "$animalsJob$animalsUsers$animalsProduct"
                // The order is animalsJob, animalsUsers, animalsProduct, phoneUsers,
                // passwordUsers, nextProducts, control; reordering any piece changes the value
                // compared in the callback.
                val password = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
                productNext = password
            }
        }


        return db.collection("maps")
                .document(arguments?.getString("countryList").toString())
                .collection("state")
                .document(arguments?.getString("stateList").toString())
                .collection("city")
                .document(arguments?.getString("cityList").toString())
                .collection("kitchenChefs")
                .addSnapshotListener { querySnapshot, firebaseFirestoreException ->

                    if(firebaseFirestoreException != null){
                        // A listener error is logged and that update is skipped, so the list keeps
                        // whatever it showed last.
                        Log.w("error db", "listen failed", firebaseFirestoreException)
                        return@addSnapshotListener
                    }

                    // Drops the snapshot unless this screen is still marked as current and the
                    // running package name equals productNext. If either check fails, the list is
                    // left untouched.
                    if((aFragmentView == "KitchenChefCityFragment") && (requireActivity().packageName == productNext)){

                        // Built afresh for each snapshot, so onListen always receives the full
                        // current collection rather than only the changes.
                        val items = mutableListOf<Item>()

                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {

                            // Documents that cannot be mapped to KitchenChef yield null and are
                            // left out. The Firestore document id becomes the item's id, which
                            // onItemClick forwards as chef.
                            val chef = it.toObject(KitchenChef::class.java)

                            if(chef != null) {
                                items.add(KitchenChefItem(it.id, chef, requireActivity()))
                            }

                        }

                        // Called with an empty list when the collection has no mappable documents,
                        // which clears the displayed list.
                        onListen(items)
                    }

                }
    }

    /**
     * Runs for every accepted snapshot. Each time it installs a new layout manager, adapter and
     * Section instead of updating the existing adapter, then reattaches the click listener.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.kitchenChefCityRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                add(citySection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Registers the chef listener with initRecyclerView as its callback, then inflates the layout
     * that this callback fills.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentKitchenChefCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the listener before the view is torn down, so no further snapshot reaches
     * initRecyclerView. Clearing the field lets a later onCreateView register a fresh listener.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {

        val connectivityManager = (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Returns false when there is no active network or its capabilities cannot be read.
        val actNw = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }

    }

}
