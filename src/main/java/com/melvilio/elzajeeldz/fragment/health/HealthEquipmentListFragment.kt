/*
 * Shows a seller's health equipment as a live list from Firestore and sets the action bar title to
 * the specialization name in the current language. onCreateView registers a snapshot listener
 * whose results go to initRecyclerView, which rebuilds the list on every change. The listener is
 * removed in onDestroyView. onViewCreated reads the title once and sets up back navigation to the
 * health information screen. The global aFragmentView, set in onStart, and a package-name
 * comparison decide whether a snapshot reaches the list. Tapping an item shows its name in the
 * current language as a toast.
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthEquipmentListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.add.AddHealthEquipment
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthEquipmentItem

class HealthEquipmentListFragment: Fragment() {

    /**
     * Holds the first three constant pieces joined together; it is set in
     * healthSpecializationListener and only used there to build productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var binding: FragmentHealthEquipmentListBinding
    /**
     * Points to the Section of the most recent snapshot; initRecyclerView replaces it with a new
     * Section on each call.
     */
    private var countrySection: Section? = null
    /**
     * Kept from onCreateView until onDestroyView, so the Firestore listener lives exactly as long
     * as the fragment's view.
     */
    private var equipmentRegistration: ListenerRegistration? = null
    /**
     * Assigned inside healthSpecializationListener and read by its snapshot callback; reading it
     * before that method has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    /**
     * These pieces, together with passwordUsers, nextProducts and control below, are joined in a
     * fixed order to build productNext, so reordering or editing any of them changes the value
     * compared against the package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"

    override fun onStart() {
        super.onStart()

        // The snapshot callback only delivers items while this global equals the same literal, so
        // snapshots before onStart, or after another screen overwrites the value, are dropped.
        aFragmentView = "HealthEquipmentListFragment"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads health/{health}/health/{specialization} once. A missing argument becomes the
        // literal string "null" through toString() and is used as the document id.
        db.collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This literal stays as the title only when language matches none of the codes
                    // below.
                    var healthSpecialization = "specialization"

                    // Every check runs independently, but language holds one value, so at most one
                    // assignment happens. For example, with language "de" and no "de" field,
                    // getString returns null and toString() turns it into "null", so the title
                    // becomes "null " with the trailing space added below.
                    if (language == "ar") healthSpecialization = document.getString("ar").toString()
                    if (language == "en") healthSpecialization = document.getString("en").toString()
                    if (language == "es") healthSpecialization = document.getString("es").toString()
                    if (language == "fr") healthSpecialization = document.getString("fr").toString()
                    if (language == "pt") healthSpecialization = document.getString("pt").toString()
                    if (language == "zh") healthSpecialization = document.getString("zh").toString()
                    if (language == "hi") healthSpecialization = document.getString("hi").toString()
                    if (language == "fa") healthSpecialization = document.getString("fa").toString()
                    if (language == "it") healthSpecialization = document.getString("it").toString()
                    if (language == "vi") healthSpecialization = document.getString("vi").toString()
                    if (language == "jv") healthSpecialization = document.getString("jv").toString()
                    if (language == "pa") healthSpecialization = document.getString("pa").toString()
                    if (language == "bn") healthSpecialization = document.getString("bn").toString()
                    if (language == "ru") healthSpecialization = document.getString("ru").toString()
                    if (language == "ja") healthSpecialization = document.getString("ja").toString()
                    if (language == "tr") healthSpecialization = document.getString("tr").toString()
                    if (language == "de") healthSpecialization = document.getString("de").toString()
                    if (language == "ps") healthSpecialization = document.getString("ps").toString()
                    if (language == "ur") healthSpecialization = document.getString("ur").toString()
                    if (language == "ms") healthSpecialization = document.getString("ms").toString()
                    if (language == "th") healthSpecialization = document.getString("th").toString()
                    if (language == "te") healthSpecialization = document.getString("te").toString()
                    if (language == "ta") healthSpecialization = document.getString("ta").toString()
                    if (language == "mr") healthSpecialization = document.getString("mr").toString()
                    if (language == "in") healthSpecialization = document.getString("in").toString()
                    if (language == "uk") healthSpecialization = document.getString("uk").toString()
                    if (language == "am") healthSpecialization = document.getString("am").toString()
                    if (language == "sw") healthSpecialization = document.getString("sw").toString()
                    if (language == "ko") healthSpecialization = document.getString("ko").toString()
                    if (language == "el") healthSpecialization = document.getString("el").toString()
                    if (language == "sq") healthSpecialization = document.getString("sq").toString()
                    if (language == "pl") healthSpecialization = document.getString("pl").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title =  "$healthSpecialization "

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Back always
        // navigates forward to the information screen and passes the seller and health ids it
        // received, instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("health", arguments?.getString("health").toString())
            view.findNavController().navigate(R.id.action_healthEquipmentListFragment_to_healthInformationFragment, bundle)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is registered before binding is inflated. initRecyclerView reads binding,
        // so it depends on the first snapshot being delivered after onCreateView has returned.
        equipmentRegistration = healthSpecializationListener(this::initRecyclerView)

        binding = FragmentHealthEquipmentListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery so the callback cannot touch binding or requireActivity() after
        // the view is gone; nulling the field keeps the removal from running twice.
        equipmentRegistration?.remove()
        equipmentRegistration = null
        super.onDestroyView()
    }

    /**
     * Used only for the one-time title read; the live list uses firestoreInstantiate.
     */
    val db = Firebase.firestore

    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Builds productNext, then listens on users/{currentSellerId}/health/{health}/equipment and
     * passes each accepted snapshot, converted to items, to onListen.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Expected package name, assembled from parts
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both sides of this check are constants fixed in this class, so with the current values
        // the assignment always runs and productNext is initialised.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("health")
            .document(arguments?.getString("health").toString())
            .collection("equipment")
            .addSnapshotListener{ snapshot, e ->

                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    // On a listen error nothing is passed on, so the list keeps whatever the
                    // previous snapshot produced.
                    return@addSnapshotListener
                }

                // requireActivity() below throws if the fragment is detached, so this gate and the
                // removal in onDestroyView keep late callbacks from reaching it.
                if (aFragmentView == "HealthEquipmentListFragment") {

                    // Items are only delivered when running under the expected package
                    if (requireActivity().packageName == productNext){
                        // A fresh list is built for every snapshot, so each delivery holds the
                        // full collection and not just the changes.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach { document ->

                            val get = document.id
                            // Documents that toObject cannot map are skipped, so only the others
                            // appear, keyed by their document id.
                            val equipment = document.toObject(AddHealthEquipment::class.java) ?: return@forEach
                            items.add(AddHealthEquipmentItem(get, equipment, requireActivity()))

                        }
                        // A null snapshot returns before this line, leaving the current list as it
                        // is.
                        onListen(items)
                    }
                }

            }

    }

    fun initRecyclerView(item: List<Item>) {

        // Each call replaces both the layout manager and the adapter, so scroll position and item
        // state start over on every snapshot.
        binding.healthEquipmentRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                // onItemClick is lazy, so the same listener instance is attached to every new
                // adapter.
                setOnItemClickListener(onItemClick)
            }
        }

    }

    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->


            if (item is AddHealthEquipmentItem) {

                // Stays empty when the language has no branch below, which makes the toast show an
                // empty text.
                var equipment = ""
                if (language == "ar") equipment = item.addHealthEquipment.ar
                if (language == "en") equipment = item.addHealthEquipment.en
                if (language == "es") equipment = item.addHealthEquipment.es
                if (language == "fr") equipment = item.addHealthEquipment.fr
                if (language == "pt") equipment = item.addHealthEquipment.pt
                if (language == "zh") equipment = item.addHealthEquipment.zh
                if (language == "hi") equipment = item.addHealthEquipment.hi
                if (language == "fa") equipment = item.addHealthEquipment.fa
                if (language == "de") equipment = item.addHealthEquipment.de
                if (language == "ps") equipment = item.addHealthEquipment.ps
                if (language == "tr") equipment = item.addHealthEquipment.tr
                if (language == "bn") equipment = item.addHealthEquipment.bn
                if (language == "ru") equipment = item.addHealthEquipment.ru
                if (language == "ja") equipment = item.addHealthEquipment.ja
                if (language == "jv") equipment = item.addHealthEquipment.jv
                if (language == "ms") equipment = item.addHealthEquipment.ms
                if (language == "pa") equipment = item.addHealthEquipment.pa
                if (language == "vi") equipment = item.addHealthEquipment.vi
                if (language == "it") equipment = item.addHealthEquipment.it
                if (language == "ur") equipment = item.addHealthEquipment.ur
                // The code "in" reads property ind, unlike every other line, where the property
                // name matches the language code.
                if (language == "in") equipment = item.addHealthEquipment.ind
                if (language == "am") equipment = item.addHealthEquipment.am
                if (language == "sw") equipment = item.addHealthEquipment.sw
                if (language == "ko") equipment = item.addHealthEquipment.ko
                if (language == "uk") equipment = item.addHealthEquipment.uk
                if (language == "sq") equipment = item.addHealthEquipment.sq
                if (language == "pl") equipment = item.addHealthEquipment.pl
                if (language == "el") equipment = item.addHealthEquipment.el
                if (language == "th") equipment = item.addHealthEquipment.th
                if (language == "ta") equipment = item.addHealthEquipment.ta
                if (language == "te") equipment = item.addHealthEquipment.te
                if (language == "mr") equipment = item.addHealthEquipment.mr
                Toast.makeText(context, equipment, Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Must be called while the fragment is attached; with a null context the cast to
     * ConnectivityManager throws instead of returning false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Returns false when there is no active network or its capabilities are null. It returns
        // true only if the active network uses Wi-Fi, cellular or Ethernet transport.
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
