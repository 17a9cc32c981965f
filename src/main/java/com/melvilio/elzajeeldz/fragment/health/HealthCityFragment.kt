/*
 * Shows the cities of one state, read from Firestore, as a clickable list in the health section,
 * and offers a shortcut to the city list of the user's own location plus a custom back route.
 * onCreateView registers a snapshot listener on maps/{countryList}/state/{stateList}/city; each
 * snapshot becomes MapsCityItem rows that initRecyclerView puts into a fresh adapter.
 * onViewCreated loads the state document for the toolbar title, then wires the location button and
 * the back callback. The shared globals aFragmentView, language, mCountry, mState and mCity decide
 * which branches run, and onDestroyView removes the listener that onCreateView registered.
 */
package com.melvilio.elzajeeldz.fragment.health

import android.app.AlertDialog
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class HealthCityFragment : Fragment() {
    //firestore data
    private val db = Firebase.firestore
    /**
     * Assigned in onCreateView and read by onStart, onViewCreated and initRecyclerView. The
     * snapshot callback runs later on the main thread, after inflation in the same onCreateView
     * call has finished, so initRecyclerView sees it set.
     */
    private lateinit var binding: FragmentHealthCityBinding
    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the latest list.
     */
    private var cityHealthSection: Section? = null
    /**
     * Handle returned by cityListener. onDestroyView removes it and sets it to null, so a later
     * destroy does not remove it twice.
     */
    private var cityRegistration: ListenerRegistration? = null
    /**
     * These seven pieces are joined in cityListener in a fixed order; changing or reordering any
     * of them changes the package name that the listener accepts.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers ="ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Holds the first three pieces joined, and is rebuilt on every call to cityListener.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned only inside the guard in cityListener. The constants as declared satisfy that
     * guard, and reading this field before it is assigned would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String

    /**
     * The location button stays hidden unless the state being browsed is the one stored as the
     * user's current state.
     */
    override fun onStart() {
        super.onStart()
        //show or hide location
        binding.fabLocationCityHealth.visibility = View.INVISIBLE

        // Marks this fragment as current in the shared global. The snapshot listener checks this
        // value and ignores updates while another fragment has overwritten it.
        aFragmentView = "HealthCityFragment"

        // A missing argument turns into the text "null" through toString, so the button then shows
        // only if mState is also that text.
        val mStateElzajee =  arguments?.getString("stateList").toString()

        // Example: stateList "X" and global mState "X" make the button visible, while "X" against
        // "Y" keeps it invisible.
        if(mState == mStateElzajee) {
            binding.fabLocationCityHealth.visibility = View.VISIBLE
        }

    }

    /**
     * Sets up the title, the location button and the back handling. The view passed in here is
     * captured by the click and back lambdas for navigation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toolbar title
        val docRef3 = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
        // Single read of the state document, used only for the toolbar title; later changes to
        // that document are not picked up.
        docRef3.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // This local shadows the global mState, which stays untouched. The title
                    // starts as "Country" and keeps that value when language matches none of the
                    // codes below. Otherwise it is replaced by the document field named after the
                    // code, for example language "fr" reads field "fr". A missing field gives
                    // null, which toString turns into the text "null", and that text becomes the
                    // title passed to the action bar.
                    var mState = "Country"
                    if(language == "ar") {
                        val aMCountry = document
                            .getString("ar").toString()
                        mState = aMCountry
                    }
                    if(language == "en") {
                        val aMCountry = document
                            .getString("en").toString()
                        mState = aMCountry
                    }
                    if(language == "es") {
                        val aMCountry = document
                            .getString("es").toString()
                        mState = aMCountry
                    }
                    if(language == "fr") {
                        val aMCountry = document
                            .getString("fr").toString()
                        mState = aMCountry
                    }
                    if(language == "pt") {
                        val aMCountry = document
                            .getString("pt").toString()
                        mState = aMCountry
                    }
                    if(language == "zh") {
                        val aMCountry = document
                            .getString("zh").toString()
                        mState = aMCountry
                    }
                    if(language == "hi") {
                        val aMCountry = document
                            .getString("hi").toString()
                        mState = aMCountry
                    }
                    if(language == "fa") {
                        val aMCountry = document
                            .getString("fa").toString()
                        mState = aMCountry
                    }
                    if(language == "it") {
                        val aMCountry = document
                            .getString("it").toString()
                        mState = aMCountry
                    }
                    if(language == "vi") {
                        val aMCountry = document
                            .getString("vi").toString()
                        mState = aMCountry
                    }
                    if(language == "jv") {
                        val aMCountry = document
                            .getString("jv").toString()
                        mState = aMCountry
                    }
                    if(language == "pa") {
                        val aMCountry = document
                            .getString("pa").toString()
                        mState = aMCountry
                    }
                    if(language == "bn") {
                        val aMCountry = document
                            .getString("bn").toString()
                        mState = aMCountry
                    }
                    if(language == "ru") {
                        val aMCountry = document
                            .getString("ru").toString()
                        mState = aMCountry
                    }
                    if(language == "ja") {
                        val aMCountry = document
                            .getString("ja").toString()
                        mState = aMCountry
                    }
                    if(language == "tr") {
                        val aMCountry = document
                            .getString("tr").toString()
                        mState = aMCountry
                    }
                    if(language == "de") {
                        val aMCountry = document
                            .getString("de").toString()
                        mState = aMCountry
                    }
                    if(language == "ps") {
                        val aMCountry = document
                            .getString("ps").toString()
                        mState = aMCountry
                    }
                    if(language == "ur") {
                        val aMCountry = document
                            .getString("ur").toString()
                        mState = aMCountry
                    }
                    if(language == "ms") {
                        val aMCountry = document
                            .getString("ms").toString()
                        mState = aMCountry
                    }
                    // Here the code "in" reads the field named "in", while the click handler reads
                    // the property ind for the same code.
                    if(language == "in") {
                        val aMCountry = document
                            .getString("in").toString()
                        mState = aMCountry
                    }
                    if(language == "uk") {
                        val aMCountry = document
                            .getString("uk").toString()
                        mState = aMCountry
                    }
                    if(language == "am") {
                        val aMCountry = document
                            .getString("am").toString()
                        mState = aMCountry
                    }
                    if(language == "sw") {
                        val aMCountry = document
                            .getString("sw").toString()
                        mState = aMCountry
                    }
                    if(language == "ko") {
                        val aMCountry = document
                            .getString("ko").toString()
                        mState = aMCountry
                    }
                    if(language == "el") {
                        val aMCountry = document
                            .getString("el").toString()
                        mState = aMCountry
                    }
                    if(language == "sq") {
                        val aMCountry = document
                            .getString("sq").toString()
                        mState = aMCountry
                    }
                    if(language == "pl") {
                        val aMCountry = document
                            .getString("pl").toString()
                        mState = aMCountry
                    }
                    if(language == "th") {
                        val aMCountry = document
                            .getString("th").toString()
                        mState = aMCountry
                    }
                    if(language == "te") {
                        val aMCountry = document
                            .getString("te").toString()
                        mState = aMCountry
                    }
                    if(language == "ta") {
                        val aMCountry = document
                            .getString("ta").toString()
                        mState = aMCountry
                    }
                    if(language == "mr") {
                        val aMCountry = document
                            .getString("mr").toString()
                        mState = aMCountry
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(mState)

                } else {
                    // With no title set in this branch, the action bar keeps whatever title it
                    // already had.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //open the city list for the current location
        binding.fabLocationCityHealth.setOnClickListener {
            // The alert shows only when the global mCity holds the literal text "null". Any other
            // value, empty included, navigates.
            if (mCity == "null") {
                //show dialog
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert).setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }.show()

            } else {
                // Health and specialization come from this fragment's arguments, but country,
                // state and city come from the location globals. The next list therefore opens on
                // the user's own city rather than on the state being browsed.
                val bundle = Bundle()
                bundle.putString("health", arguments?.getString("health").toString())
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                bundle.putString("cityList", mCity)
                view.findNavController().navigate(
                    R.id.action_healthCityFragment_to_healthCityListFragment,
                    bundle
                )

            }
        }

        //use back button sent to specialization fragment or state fragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            //sharedPreferences
            val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", 0)
            // Flags are read from the "idiosyncrasy" preferences, and absent keys default to
            // "false". The callback is registered with viewLifecycleOwner, so it is dropped when
            // this view is destroyed and does not outlive it.
            val managedPreferences = sharedPreferences.getString("city_idiosyncrasy_health", "false").toString()
            val mCySt = sharedPreferences.getString("country_idiosyncrasy_health", "false").toString()
            val mStState = sharedPreferences.getString("state_idiosyncrasy_health", "false").toString()

            // Back goes to specialization only when the city flag is "true" and both the country
            // and state flags are "false". Example: country "false", city "true", state "false"
            // leads to specialization. Every other mix, including all defaults, goes to the state
            // screen.
            if (mCySt == "false" && managedPreferences == "true" && mStState == "false") {
                val bundle = Bundle()
                bundle.putString("health", arguments?.getString("health").toString())
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(
                    R.id.action_healthCityFragment_to_healthSpecializationFragment,
                    bundle
                )
            } else {
                // The state screen receives countryList so it can load the states of the same
                // country again.
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("health", arguments?.getString("health").toString())
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(
                    R.id.action_healthCityFragment_to_healthStateFragment,
                    bundle
                )
            }
        }


    }

    /**
     * The listener is registered on each view creation and paired with the removal in
     * onDestroyView, so recreating the view never leaves two listeners active.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        cityRegistration = cityListener {
            initRecyclerView(it)
        }
        // Inflate the layout for this fragment
        binding = FragmentHealthCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing before super stops further snapshots from reaching initRecyclerView once the
     * binding's view is gone.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Computes the package name to compare against, then attaches a live listener to the city
     * collection of the country and state in the arguments. Errors are dropped silently. Each
     * accepted snapshot is mapped in full to items and passed to onListen, and the registration is
     * returned so the caller can stop it.
     */
    private fun cityListener(onListen:(List<Item>)->Unit): ListenerRegistration {
        // Builds the expected package name from the fragment fields in this order: "com" + ".zaj"
        // + "eel" gives "com.zajeel", then adding "soo", "ks.el", "zajee" and "ldz" gives
        // "com.melvilio.elzajeeldz".
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // Holds for the constants as declared, so productNext is set before any snapshot arrives.
        if (phoneUsers == "soo" &&  nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers+ passwordUsers+ nextProducts + control
        }
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .addSnapshotListener{querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) return@addSnapshotListener

                // Both checks must pass or the snapshot is skipped without touching the list,
                // leaving whatever was shown before.
                if(aFragmentView == "HealthCityFragment") {
                    // only fill the list when running under the expected package name
                    if(requireActivity().packageName == productNext) {
                        // Each call builds a brand-new list, so a snapshot replaces all rows
                        // instead of patching them.
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept as uid and later sent on as cityList when a
                            // row is clicked.
                            val uid = it.id
                            // Documents that do not map to MapsCity give null and are left out, so
                            // the list can be shorter than the snapshot.
                            val mapCity  = it.toObject(MapsCity::class.java)
                            if (mapCity != null) {
                                items.add(MapsCityItem(uid,mapCity, requireActivity()))
                            }
                        }
                        // A snapshot with no documents still reaches onListen, which then shows an
                        // empty list.
                        onListen(items)
                    }

                }

            }
    }

    // recyclerView Click
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // Picks the city's label in the current language for the toast. It stays empty when
            // language matches none of the codes, so the toast then has no text. The code "in"
            // reads the property ind.
            var Mcity =""
            if(language == "ar") {
                Mcity = item.mapCity.ar
            }
            if(language == "en") {
                Mcity= item.mapCity.en
            }
            if(language == "es") {
                Mcity = item.mapCity.es
            }
            if(language == "fr") {
                Mcity = item.mapCity.fr
            }
            if(language == "pt") {
                Mcity = item.mapCity.pt
            }
            if(language == "zh") {
                Mcity =item.mapCity.zh
            }
            if(language == "hi") {
                Mcity = item.mapCity.hi
            }
            if(language == "fa") {
                Mcity = item.mapCity.fa
            }
            if(language == "de") {
                Mcity = item.mapCity.de
            }
            if(language == "ps") {
                Mcity = item.mapCity.ps
            }
            if(language == "tr") {
                Mcity = item.mapCity.tr
            }
            if(language == "bn") {
                Mcity = item.mapCity.bn
            }
            if(language == "ru") {
                Mcity = item.mapCity.ru
            }
            if(language == "ja") {
                Mcity = item.mapCity.ja
            }
            if(language == "jv") {
                Mcity = item.mapCity.jv
            }
            if(language == "ms") {
                Mcity = item.mapCity.ms
            }
            if(language == "pa") {
                Mcity = item.mapCity.pa
            }
            if(language == "vi") {
                Mcity = item.mapCity.vi
            }
            if(language == "it") {
                Mcity = item.mapCity.it
            }
            if(language == "ur") {
                Mcity = item.mapCity.ur
            }
            if(language == "in") {
                Mcity = item.mapCity.ind
            }
            if(language == "am") {
                Mcity = item.mapCity.am
            }
            if(language == "sw") {
                Mcity = item.mapCity.sw
            }
            if(language == "ko") {
                Mcity = item.mapCity.ko
            }
            if(language == "uk") {
                Mcity = item.mapCity.uk
            }
            if(language == "sq") {
                Mcity = item.mapCity.sq
            }
            if(language == "pl") {
                Mcity = item.mapCity.pl
            }
            if(language == "el") {
                Mcity = item.mapCity.el
            }
            if(language == "th") {
                Mcity = item.mapCity.th
            }
            if(language == "ta") {
                Mcity = item.mapCity.ta
            }
            if(language == "te") {
                Mcity = item.mapCity.te
            }
            if(language == "mr") {
                Mcity = item.mapCity.mr
            }
            //show toast mCity
            Toast.makeText(context, Mcity, Toast.LENGTH_SHORT).show()
            // Unlike the location button, this keeps the browsed country and state from the
            // arguments and adds the clicked city's document id.
            val bundle = Bundle()
            bundle.putString("cityList", item.uid)
            bundle.putString("health", arguments?.getString("health").toString())
            bundle.putString("specialization", arguments?.getString("specialization").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController()
                .navigate(R.id.action_healthCityFragment_to_healthCityListFragment, bundle)
        }

    }

    /**
     * Called for every snapshot. It builds a new layout manager, adapter and Section each time, so
     * the whole list is replaced rather than updated in place.
     */
    fun initRecyclerView(item:List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        val cityHealthRecyclerView = binding.cityHealthRecyclerView
        cityHealthRecyclerView.layoutManager = LinearLayoutManager(activity)
        val adapterCityHealth = GroupAdapter<GroupieViewHolder>()

        cityHealthSection = Section(item)
        // The field was assigned on the line above, so the non-null assertion holds here.
        adapterCityHealth.add(cityHealthSection!!)

        //recyclerView Click
        adapterCityHealth.setOnItemClickListener(onItemClick)
        // The click listener is attached before the adapter is set, so every new adapter is
        // clickable from the start.
        cityHealthRecyclerView.adapter = adapterCityHealth
    }

    /**
     * Reports true only when the active network has Wi-Fi, cellular or Ethernet transport. It
     * returns false for no active network or for any other transport, such as Bluetooth or VPN
     * alone. It must be called while the fragment is attached, because a null context makes the
     * non-null cast throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // getNetworkCapabilities returns null when there is no active network, and that case falls
        // through to false.
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    true
                }
                else -> false
            }
        }
        return false

    }
}
