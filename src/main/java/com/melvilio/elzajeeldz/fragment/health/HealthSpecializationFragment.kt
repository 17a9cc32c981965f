/*
 * Shows the specializations under one health category. It reads the category id from the "health"
 * argument, sets the action bar title to the category name in the current language, and listens to
 * that category's nested "health" subcollection to fill a RecyclerView. Each snapshot rebuilds the
 * adapter through initRecyclerView, but only while aFragmentView names this fragment and the app's
 * package name matches the one built from the string fields. Tapping a specialization shows its
 * localized name in a Toast. It then navigates to the country, state, city or city-list screen,
 * chosen by three flags read in onStart; the last three screens first need the signed-in user's
 * document.
 */
package com.melvilio.elzajeeldz.fragment.health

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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthSpecializationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.health.HealthSpecialization
import com.melvilio.elzajeeldz.recyclerview.health.HealthSpecializationItem

@Suppress("DEPRECATION")
class HealthSpecializationFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by initRecyclerView whenever the snapshot listener
     * delivers items.
     */
    private lateinit var binding: FragmentHealthSpecializationBinding
    /**
     * db, firestoreInstantiate and firestoreInstance all come from the default Firestore instance;
     * they differ only in when they are created.
     */
    val db = Firebase.firestore
    /**
     * Holds the Section added by the latest snapshot and is replaced each time the list is
     * rebuilt.
     */
    private var countrySection: Section? = null
    /**
     * These flags hold the strings "true" or "false" rather than booleans, and onItemClick
     * compares them as text to pick a destination.
     */
    private var cityIdiosyncrasy = "false"
    private var countryIdiosyncrasy = "false"
    private var stateIdiosyncrasy = "false"
    /**
     * Built each time healthSpecializationListener runs, as the first part of productNext.
     */
    private lateinit var animalsControl: String

    /**
     * These seven fragments are only ever joined together, in a fixed order, inside
     * healthSpecializationListener.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Assigned before the snapshot listener is attached and compared with the real package name
     * inside every callback.
     */
    private lateinit var productNext: String

    /**
     * Both lazy delegates resolve on first use, so no Firestore lookup happens at construction
     * time.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Non-null from onCreateView until onDestroyView, and the only handle for stopping the
     * subscription.
     */
    private var healthSpecializationRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Setting this global opens the gate checked in the snapshot callback. Snapshots that
        // arrive while another fragment has claimed aFragmentView are dropped without rebuilding
        // the list.
        aFragmentView = "HealthSpecializationFragment"
        // Read again on every start, so changes made on other screens apply when the user returns;
        // a missing key falls back to "false".
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        cityIdiosyncrasy = sharedPreferences.getString("city_idiosyncrasy_health", "false").toString()
        countryIdiosyncrasy = sharedPreferences.getString("country_idiosyncrasy_health", "false").toString()
        stateIdiosyncrasy = sharedPreferences.getString("state_idiosyncrasy_health", "false").toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-shot read of the category document, used only for the title; the list itself comes
        // from the live listener in healthSpecializationListener.
        db.collection("health").document(arguments?.getString("health").toString())
            .get()
            .addOnSuccessListener addOnSuccessListener@{ snapshot ->
                if (snapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + snapshot.data)
                    // "Country" stays as the title when language matches none of the codes below,
                    // so each code needs a matching field on the document.
                    var name = "Country"
                        if (language == "ar") {
                            name = snapshot.getString("ar").toString()
                        }
                        if (language == "en") {
                            name = snapshot.getString("en").toString()
                        }
                        if (language == "es") {
                            name = snapshot.getString("es").toString()
                        }
                        if (language == "fr") {
                            name = snapshot.getString("fr").toString()
                        }
                        if (language == "pt") {
                            name = snapshot.getString("pt").toString()
                        }
                        if (language == "zh") {
                            name = snapshot.getString("zh").toString()
                        }
                        if (language == "hi") {
                            name = snapshot.getString("hi").toString()
                        }
                        if (language == "fa") {
                            name = snapshot.getString("fa").toString()
                        }
                        if (language == "it") {
                            name = snapshot.getString("it").toString()
                        }
                        if (language == "vi") {
                            name = snapshot.getString("vi").toString()
                        }
                        if (language == "jv") {
                            name = snapshot.getString("jv").toString()
                        }
                        if (language == "pa") {
                            name = snapshot.getString("pa").toString()
                        }
                        if (language == "bn") {
                            name = snapshot.getString("bn").toString()
                        }
                        if (language == "ru") {
                            name = snapshot.getString("ru").toString()
                        }
                        if (language == "ja") {
                            name = snapshot.getString("ja").toString()
                        }
                        if (language == "tr") {
                            name = snapshot.getString("tr").toString()
                        }
                        if (language == "de") {
                            name = snapshot.getString("de").toString()
                        }
                        if (language == "ps") {
                            name = snapshot.getString("ps").toString()
                        }
                        if (language == "ur") {
                            name = snapshot.getString("ur").toString()
                        }
                        if (language == "ms") {
                            name = snapshot.getString("ms").toString()
                        }
                        if (language == "th") {
                            name = snapshot.getString("th").toString()
                        }
                        if (language == "te") {
                            name = snapshot.getString("te").toString()
                        }
                        if (language == "ta") {
                            name = snapshot.getString("ta").toString()
                        }
                        if (language == "mr") {
                            name = snapshot.getString("mr").toString()
                        }
                        if (language == "in") {
                            name = snapshot.getString("in").toString()
                        }
                    if (language == "uk") {
                        name = snapshot.getString("uk").toString()
                    }
                    if (language == "am") {
                        name = snapshot.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = snapshot.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = snapshot.getString("ko").toString()
                    }
                    if (language == "el") {
                        name = snapshot.getString("el").toString()
                    }
                    if (language == "sq") {
                        name = snapshot.getString("sq").toString()
                    }
                    if (language == "pl") {
                        name = snapshot.getString("pl").toString()
                    }
                    // If the fragment has been detached before the read finishes, activity is null
                    // and the callback returns without touching the title.
                    val appCompatActivity = (activity ?: return@addOnSuccessListener) as AppCompatActivity
                    appCompatActivity.supportActionBar?.title = name
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Tied to viewLifecycleOwner so it is dropped with the view, and registered with enabled
        // set to false, so the navigate call runs only once something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_healthSpecializationFragment_to_healthHomeFragment)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Attached before the binding is inflated. Firestore delivers snapshots asynchronously on
        // the main thread after this method returns, so binding is set by the time
        // initRecyclerView runs.
        healthSpecializationRegistration = healthSpecializationListener(::initRecyclerView)
        binding = FragmentHealthSpecializationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration here stops callbacks that would call requireActivity or touch
     * binding after the view is gone. Setting it to null prevents a second removal.
     */
    override fun onDestroyView() {
        healthSpecializationRegistration?.remove()
        healthSpecializationRegistration = null
        super.onDestroyView()
    }

    /**
     * Subscribes to the category's subcollection and passes onListen one HealthSpecializationItem
     * per mappable document. The returned registration must be kept and removed by the caller.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Assemble the expected package name; items are only listed when it matches
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Path is health/{category id}/health, using the same argument as the title read in
        // onViewCreated.
        return firestoreInstantiate.collection("health").document(arguments?.getString("health").toString()).collection("health")
                .addSnapshotListener addSnapshotListener@{ snapshot, e ->
                    if (e != null) return@addSnapshotListener
                    // The callback does nothing unless this fragment has marked itself current in
                    // onStart and the package name equals productNext.
                    if (aFragmentView == "HealthSpecializationFragment") {
                        val packageName = requireActivity().packageName
                        if (packageName == productNext) {
                            // A fresh list is built on every snapshot, so onListen always receives
                            // the full current set of documents rather than a change set.
                            val items = mutableListOf<Item>()
                            (snapshot ?: return@addSnapshotListener).documents.forEach {
                                // Documents that do not map to HealthSpecialization are skipped.
                                // The document id becomes the item's uid, which onItemClick later
                                // sends as "specialization".
                                items.add(HealthSpecializationItem(it.id, it.toObject(HealthSpecialization::class.java) ?: return@forEach, requireActivity()))
                            }
                            onListen(items)
                        }
                    }
                }
    }

    /**
     * Each call installs a new LinearLayoutManager and GroupAdapter, replacing whatever the
     * previous snapshot built, and attaches the shared onItemClick listener.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.healthSpecializationRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                // The not-null assertion holds because countrySection was assigned on the line
                // above.
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or only some other transport, for example
     * Bluetooth.
     */
    fun isNetworkAvailable(): Boolean {
        // Requires the fragment to be attached; a null context makes this cast throw.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return network?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }

    /**
     * Reads users/{uid} for the signed-in user and calls onComplete only when the document maps to
     * UsersInformation. A failed read or an unmappable document calls nothing, so the pending
     * navigation simply does not happen.
     */
    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
                .get().addOnSuccessListener {
                    onComplete(
                            it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener)
                }
    }

    /**
     * Created lazily on first use in initRecyclerView, then reused by every adapter built after
     * later snapshots.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is HealthSpecializationItem) {
                // name stays blank when language matches none of the codes, and the Toast is still
                // shown. The code "in" reads the property ind.
                var name = ""
                if (language == "ar") {
                    name = item.healthSpecialization.ar
                }
                if (language == "en") {
                    name = item.healthSpecialization.en
                }
                if (language == "es") {
                    name = item.healthSpecialization.es
                }
                if (language == "fr") {
                    name = item.healthSpecialization.fr
                }
                if (language == "pt") {
                    name = item.healthSpecialization.pt
                }
                if (language == "zh") {
                    name = item.healthSpecialization.zh
                }
                if (language == "hi") {
                    name = item.healthSpecialization.hi
                }
                if (language == "fa") {
                    name = item.healthSpecialization.fa
                }
                if (language == "it") {
                    name = item.healthSpecialization.it
                }
                if (language == "vi") {
                    name = item.healthSpecialization.vi
                }
                if (language == "jv") {
                    name = item.healthSpecialization.jv
                }
                if (language == "pa") {
                    name = item.healthSpecialization.pa
                }
                if (language == "bn") {
                    name = item.healthSpecialization.bn
                }
                if (language == "ru") {
                    name = item.healthSpecialization.ru
                }
                if (language == "ja") {
                    name = item.healthSpecialization.ja
                }
                if (language == "tr") {
                    name = item.healthSpecialization.tr
                }
                if (language == "de") {
                    name = item.healthSpecialization.de
                }
                if (language == "ps") {
                    name = item.healthSpecialization.ps
                }
                if (language == "ur") {
                    name = item.healthSpecialization.ur
                }
                if (language == "ms") {
                    name = item.healthSpecialization.ms
                }
                if (language == "th") {
                    name = item.healthSpecialization.th
                }
                if (language == "te") {
                    name = item.healthSpecialization.te
                }
                if (language == "ta") {
                    name = item.healthSpecialization.ta
                }
                if (language == "mr") {
                    name = item.healthSpecialization.mr
                }
                if (language == "in") {
                    name = item.healthSpecialization.ind
                }
                if (language == "am") {
                    name = item.healthSpecialization.am
                }
                if (language == "sw") {
                    name = item.healthSpecialization.sw
                }
                if (language == "ko") {
                    name = item.healthSpecialization.ko
                }
                if (language == "uk") {
                    name = item.healthSpecialization.uk
                }
                if (language == "sq") {
                    name = item.healthSpecialization.sq
                }
                if (language == "pl") {
                    name = item.healthSpecialization.pl
                }
                if (language == "el") {
                    name = item.healthSpecialization.el
                }
                // The Toast appears before any navigation, and in three of the four cases that
                // navigation waits for a network read.
                Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
                // Only four flag combinations lead anywhere, and they exclude each other. For
                // example, city "true", state "true", country "false" skips this branch and runs
                // the next one, which opens the state screen. A combination such as city "false",
                // state "true" matches no branch, so the tap only shows the Toast.
                if (cityIdiosyncrasy == "true" && stateIdiosyncrasy == "true" && countryIdiosyncrasy == "true") {
                    // All flags "true" need no user data, so navigation is immediate and passes
                    // only the category and specialization ids.
                    val bundle = bundleOf("health" to arguments?.getString("health").toString(), "specialization" to item.uid)
                    view.findNavController().navigate(R.id.action_healthSpecializationFragment_to_healthCountryFragment, bundle)
                }
                // Country is per-user here, so the user's country list is fetched and passed along
                // with the two ids.
                if (cityIdiosyncrasy == "true" && stateIdiosyncrasy == "true" && countryIdiosyncrasy == "false") {
                    getUserInformation {
                        val bundle = bundleOf("health" to arguments?.getString("health").toString(), "specialization" to item.uid, "countryList" to it.country)
                        view.findNavController().navigate(R.id.action_healthSpecializationFragment_to_healthStateFragment, bundle)
                    }
                }
                // Country and state come from the user's document, so the city screen receives
                // both lists.
                if (cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false" && countryIdiosyncrasy == "false") {
                    getUserInformation {
                        val bundle = bundleOf("health" to arguments?.getString("health").toString(), "specialization" to item.uid, "stateList" to it.state, "countryList" to it.country)
                        view.findNavController().navigate(R.id.action_healthSpecializationFragment_to_healthCityFragment, bundle)
                    }
                }
                // All flags "false" sends every location list from the user's document to the
                // city-list screen.
                if (cityIdiosyncrasy == "false" && stateIdiosyncrasy == "false" && countryIdiosyncrasy == "false") {
                    getUserInformation {
                        val bundle = bundleOf("health" to arguments?.getString("health").toString(), "specialization" to item.uid, "countryList" to it.country, "cityList" to it.city, "stateList" to it.state)
                        view.findNavController().navigate(R.id.action_healthSpecializationFragment_to_healthCityListFragment, bundle)
                    }
                }
            }
        }
    }
}
