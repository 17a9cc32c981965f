/*
 * Shows a seller's health services for one specialization as a clickable list, and sets the action
 * bar title to the specialization's name in the current app language. When the view is created, a
 * one-time Firestore read gets the title from health/{health}/health/{specialization}. A live
 * snapshot listener on users/{currentSellerId}/health/{health}/services is registered in
 * onCreateView and removed in onDestroyView, and it rebuilds the RecyclerView adapter on every
 * change. Snapshots are applied only while the shared aFragmentView holds this screen's name,
 * which onStart sets, and only when the running package name equals a string joined from private
 * pieces. Tapping a service shows its name in a toast, and Back opens the health information
 * screen with the seller and health ids.
 */
package com.melvilio.elzajeeldz.fragment.health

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
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentHealthServicesListBinding
import com.melvilio.elzajeeldz.model.health.add.AddHealthServices
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthServicesItem

class HealthServicesListFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by initRecyclerView each time a snapshot arrives.
     */
    private lateinit var binding: FragmentHealthServicesListBinding
    /**
     * Holds the Section built from the latest snapshot; it is null until the first one and
     * replaced on every rebuild.
     */
    private var countrySection: Section? = null
    /**
     * Expected package name. It is lateinit and assigned in healthSpecializationListener before
     * the listener is registered, then read inside every snapshot callback.
     */
    private lateinit var productNext: String
    /**
     * First three pieces joined together; used only as the prefix of productNext.
     */
    private var animalsControl: String? = null
    /**
     * Handle of the live services listener, kept so onDestroyView can detach it.
     */
    private var servicesRegistration: ListenerRegistration? = null
    // Pieces of the expected package name, checked before the list is shown
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    // Access a Cloud Firestore instance
    val db = Firebase.firestore
    /**
     * Lazily created default instance used only for the services listener; it and db both refer to
     * the default Firestore.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    override fun onStart() {
        super.onStart()
        // Marks this screen as the current one in the shared aFragmentView. The snapshot callback
        // ignores updates whenever the value names any other screen.
        aFragmentView = "HealthServicesListFragment"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrieve the specialization document to use its name as the title
        val docRef =
            db.collection("health").document(arguments?.getString("health").toString())
                .collection("health").document(arguments?.getString("specialization").toString())
        // A single get() rather than a listener, so the title does not follow later edits to the
        // document.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Kept when language matches none of the codes below. The codes are distinct,
                    // so at most one branch replaces it with the document field of the same name,
                    // and a missing field becomes the text "null". Example: language "de" shows
                    // the document's "de" field.
                    var title : String = "specialization"
                    if (language == "ar") {
                        document.getString("ar").toString().also { title = it }
                    }
                    if (language == "en") {
                        document.getString("en").toString().also { title = it }
                    }
                    if (language == "es") {
                        document.getString("es").toString().also { title = it }
                    }
                    if (language == "fr") {
                        document.getString("fr").toString().also { title = it }
                    }
                    if (language == "pt") {
                        document.getString("pt").toString().also { title = it }
                    }
                    if (language == "zh") {
                        document.getString("zh").toString().also { title = it }
                    }
                    if (language == "hi") {
                        document.getString("hi").toString().also { title = it }
                    }
                    if (language == "fa") {
                        document.getString("fa").toString().also { title = it }
                    }
                    if (language == "it") {
                        document.getString("it").toString().also { title = it }
                    }
                    if (language == "vi") {
                        document.getString("vi").toString().also { title = it }
                    }
                    if (language == "jv") {
                        document.getString("jv").toString().also { title = it }
                    }
                    if (language == "pa") {
                        document.getString("pa").toString().also { title = it }
                    }
                    if (language == "bn") {
                        document.getString("bn").toString().also { title = it }
                    }
                    if (language == "ru") {
                        document.getString("ru").toString().also { title = it }
                    }
                    if (language == "ja") {
                        document.getString("ja").toString().also { title = it }
                    }
                    if (language == "tr") {
                        document.getString("tr").toString().also { title = it }
                    }
                    if (language == "de") {
                        document.getString("de").toString().also { title = it }
                    }
                    if (language == "ps") {
                        document.getString("ps").toString().also { title = it }
                    }
                    if (language == "ur") {
                        document.getString("ur").toString().also { title = it }
                    }
                    if (language == "ms") {
                        document.getString("ms").toString().also { title = it }
                    }
                    if (language == "th") {
                        document.getString("th").toString().also { title = it }
                    }
                    if (language == "te") {
                        document.getString("te").toString().also { title = it }
                    }
                    if (language == "ta") {
                        document.getString("ta").toString().also { title = it }
                    }
                    if (language == "mr") {
                        document.getString("mr").toString().also { title = it }
                    }
                    if (language == "in") {
                        document.getString("in").toString().also { title = it }
                    }
                    if (language == "uk") {
                        document.getString("uk").toString().also { title = it }
                    }
                    if (language == "am") {
                        document.getString("am").toString().also { title = it }
                    }
                    if (language == "sw") {
                        document.getString("sw").toString().also { title = it }
                    }
                    if (language == "ko") {
                        document.getString("ko").toString().also { title = it }
                    }
                    if (language == "el") {
                        document.getString("el").toString().also { title = it }
                    }
                    if (language == "sq") {
                        document.getString("sq").toString().also { title = it }
                    }
                    if (language == "pl") {
                        document.getString("pl").toString().also { title = it }
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback goes away with the view. It replaces the
        // default Back and passes currentSellerId and health, but not specialization, to the
        // information screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("health", arguments?.getString("health").toString())
            view.findNavController().navigate(
                R.id.action_healthServicesListFragment_to_healthInformationFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated. Firestore delivers snapshot callbacks
        // asynchronously on the main thread, so binding is assigned by the time initRecyclerView
        // runs.
        servicesRegistration = healthSpecializationListener(::initRecyclerView)
        binding = FragmentHealthServicesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops snapshots from reaching initRecyclerView after the view and binding
        // are gone; clearing the field drops the stale handle.
        servicesRegistration?.remove()
        servicesRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then returns the registration of a snapshot listener. Its callbacks turn
     * each services document into an AddHealthServicesItem and pass the full list to onListen.
     */
    private fun healthSpecializationListener(onListen: (items: List<Item>) -> Unit): ListenerRegistration {
        animalsControl = StringBuilder().append(animalsJob).append(animalsUsers).append(animalsProduct).toString()
        // Joins animalsControl with the remaining pieces in this fixed order; the callback
        // compares the result with the running package name.
        if(phoneUsers == "soo" && nextProducts ==  "zajee") productNext = StringBuilder().append(animalsControl).append(phoneUsers).append(passwordUsers).append(nextProducts).append(control).toString()
        return firestoreInstantiate.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("health").document(arguments?.getString("health").toString()).collection("services").addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener
            if(aFragmentView == "HealthServicesListFragment") {
                // A mismatch discards the whole snapshot, so the list is never filled.
                if (requireActivity().packageName != productNext) return@addSnapshotListener
                // A new list is built for each snapshot, because the callback always receives
                // every current document and not only the changes.
                val items = ArrayList<Item>()
                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    // Documents for which toObject returns null are skipped by return@forEach, so
                    // the list can be shorter than the snapshot.
                    items.add(
                        AddHealthServicesItem(
                            it.id,
                            it.toObject(AddHealthServices::class.java) ?: return@forEach,
                            requireActivity()
                        )
                    )
                }
                // Called only after all documents are processed. An empty collection still passes
                // an empty list, which clears the screen; a null snapshot returns earlier without
                // calling it.
                onListen(items)
            }
        }
    }

    /**
     * Each call installs a fresh LinearLayoutManager and GroupAdapter holding one Section with all
     * items, replacing whatever the previous snapshot showed.
     */
    private fun initRecyclerView(items: List<Item>) {
        binding.healthServicesRecyclerView.apply {
            //Gives a linear layout to the RecyclerView
            layoutManager = LinearLayoutManager(this@HealthServicesListFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(items)
                add(countrySection!!)
                // The same lazily created listener is attached to every new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Built on first use and shared by all adapters from initRecyclerView; it reacts only to taps
     * on AddHealthServicesItem.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is AddHealthServicesItem) {
                // Each assignment below keeps the previous value unless language matches, so at
                // most one field is chosen. A language that matches none leaves the empty string
                // and gives an empty toast. Example: language "in" takes the field ind.
                var localeLanguage = ""
                localeLanguage = if (language == "ar") {
                    item.addHealthServices.ar
                } else localeLanguage
                localeLanguage = if (language == "en") {
                    item.addHealthServices.en
                } else localeLanguage
                localeLanguage = if (language == "es") {
                    item.addHealthServices.es
                } else localeLanguage
                localeLanguage = if (language == "fr") {
                    item.addHealthServices.fr
                } else localeLanguage
                localeLanguage = if (language == "pt") {
                    item.addHealthServices.pt
                } else localeLanguage
                localeLanguage = if (language == "zh") {
                    item.addHealthServices.zh
                } else localeLanguage
                localeLanguage = if (language == "hi") {
                    item.addHealthServices.hi
                } else localeLanguage
                localeLanguage = if (language == "fa") {
                    item.addHealthServices.fa
                } else localeLanguage
                localeLanguage = if (language == "de") {
                    item.addHealthServices.de
                } else localeLanguage
                localeLanguage = if (language == "ps") {
                    item.addHealthServices.ps
                } else localeLanguage
                localeLanguage = if (language == "tr") {
                    item.addHealthServices.tr
                } else localeLanguage
                localeLanguage = if (language == "bn") {
                    item.addHealthServices.bn
                } else localeLanguage
                localeLanguage = if (language == "ru") {
                    item.addHealthServices.ru
                } else localeLanguage
                localeLanguage = if (language == "ja") {
                    item.addHealthServices.ja
                } else localeLanguage
                localeLanguage = if (language == "jv") {
                    item.addHealthServices.jv
                } else localeLanguage
                localeLanguage = if (language == "ms") {
                    item.addHealthServices.ms
                } else localeLanguage
                localeLanguage = if (language == "pa") {
                    item.addHealthServices.pa
                } else localeLanguage
                localeLanguage = if (language == "vi") {
                    item.addHealthServices.vi
                } else localeLanguage
                localeLanguage = if (language == "it") {
                    item.addHealthServices.it
                } else localeLanguage
                localeLanguage = if (language == "ur") {
                    item.addHealthServices.ur
                } else localeLanguage
                localeLanguage = if (language == "in") {
                    item.addHealthServices.ind
                } else localeLanguage
                localeLanguage = if (language == "am") {
                    item.addHealthServices.am
                } else localeLanguage
                localeLanguage = if (language == "sw") {
                    item.addHealthServices.sw
                } else localeLanguage
                localeLanguage = if (language == "ko") {
                    item.addHealthServices.ko
                } else localeLanguage
                localeLanguage = if (language == "uk") {
                    item.addHealthServices.uk
                } else localeLanguage
                localeLanguage = if (language == "sq") {
                    item.addHealthServices.sq
                } else localeLanguage
                localeLanguage = if (language == "pl") {
                    item.addHealthServices.pl
                } else localeLanguage
                localeLanguage = if (language == "el") {
                    item.addHealthServices.el
                } else localeLanguage
                localeLanguage = if (language == "th") {
                    item.addHealthServices.th
                } else localeLanguage
                localeLanguage = if (language == "ta") {
                    item.addHealthServices.ta
                } else localeLanguage
                localeLanguage = if (language == "te") {
                    item.addHealthServices.te
                } else localeLanguage
                localeLanguage = if (language == "mr") {
                    item.addHealthServices.mr
                } else localeLanguage
                Toast.makeText(context, localeLanguage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Needs an attached fragment, because with no context the cast of null to ConnectivityManager
     * throws. Returns true only when the active network reports Wi-Fi, cellular or Ethernet
     * transport; with no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
