/*
 * Shows a live list of the signed-in user's entries under one chosen service and service type
 * stored in Firestore, and lets the user open a screen to add another. Two string arguments,
 * "services" and "servicesType", drive two reads. A one-off fetch of the shared type document
 * supplies a localized action bar title. A snapshot listener on the user's own subcollection feeds
 * initRecyclerView. The listener is registered in onCreateView and removed in onDestroyView. Each
 * accepted snapshot replaces the RecyclerView's adapter, item taps toast the entry's localized
 * name, and the FAB and back button navigate away carrying the same two arguments.
 */
package com.melvilio.elzajeeldz.fragment.services.add

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.databinding.FragmentAddServicesProductListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.add.AddServicesProductList
import com.melvilio.elzajeeldz.recyclerview.services.add.AddServicesProductListItem

class AddServicesProductListFragment : Fragment() {
    /**
     * These string pieces are only read in healthSpecializationListener, where they are joined in
     * a fixed order to build animalsControl and productNext. Changing any piece or the join order
     * changes the package name the listener accepts.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    /**
     * Used only for the one-off title read. The listener goes through firestoreInstantiate
     * instead, and both resolve to the default Firestore instance.
     */
    val db = Firebase.firestore
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned in healthSpecializationListener. productNext is set only inside the two
     * constant checks there, and the snapshot callback reads it. If those checks ever failed, the
     * callback would throw UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    private lateinit var binding: FragmentAddServicesProductListBinding
    /**
     * Holds the section of the most recently built adapter. It is replaced on every snapshot that
     * reaches initRecyclerView.
     */
    private var countrySection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener. It is non-null only between
     * onCreateView and onDestroyView.
     */
    private var productsRegistration: ListenerRegistration? = null

    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Evaluated when the fragment object is constructed, so a user must already be signed in. With
     * no current user, the !! throws before any lifecycle method runs.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    override fun onStart() {
        super.onStart()
        // The snapshot callback compares the global aFragmentView against this exact string.
        // Snapshots that arrive while another screen has overwritten the marker are dropped
        // without updating the list.
        aFragmentView = "AddServicesProductListFragment"
    }

    @SuppressLint("LongLogTag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes the literal document id "null", because toString on a null
        // String? yields "null". The lookup then finds no document and takes the "No such
        // document" branch.
        val docRef = db.collection("services").document(arguments?.getString("services").toString())
            .collection("services").document(arguments?.getString("servicesType").toString())

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Kept as the title when language matches none of the codes below. The checks
                    // are independent ifs on distinct codes, so at most one assigns. For example,
                    // with language "de" and a document field de = "X", the title becomes "X". If
                    // the matching field is missing, getString gives null and the title becomes
                    // "null".
                    var documentName = "specialization"
                    if (language == "ar") {
                        documentName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        documentName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        documentName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        documentName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        documentName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        documentName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        documentName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        documentName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        documentName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        documentName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        documentName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        documentName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        documentName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        documentName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        documentName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        documentName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        documentName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        documentName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        documentName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        documentName = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        documentName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        documentName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        documentName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        documentName = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        documentName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        documentName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        documentName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        documentName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        documentName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        documentName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        documentName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        documentName = document.getString("pl").toString()
                    }
                    // The title is skipped if the host activity is gone or is not an AppCompatActivity.
                    val activity = activity as? AppCompatActivity ?: return@addOnSuccessListener
                    // supportActionBar may be null, in which case the title is silently not set.
                    activity.supportActionBar?.title = documentName
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }



        // Forwards both incoming arguments unchanged, so the add screen targets the same service
        // and type path that this list listens to.
        binding.fabAddServicesProductList.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("services", arguments?.getString("services").toString())
            bundle.putString("servicesType", arguments?.getString("servicesType").toString())
            view.findNavController().navigate(
                R.id.action_addServicesProductListFragment_to_servicesProductAddFragment,
                bundle
            )
        }


        // The callback is tied to viewLifecycleOwner, so it is removed with the view. While
        // active, it replaces the default back behaviour with an explicit navigation to the type
        // screen, again passing both arguments.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val bundle = Bundle()
            bundle.putString("services", arguments?.getString("services").toString())
            bundle.putString("servicesType", arguments?.getString("servicesType").toString())
            view.findNavController().navigate(
                R.id.action_addServicesProductListFragment_to_addServicesTypeFragment,
                bundle
            )
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback ends in initRecyclerView, which reads binding. binding is assigned on the
        // next line, before this method returns to the framework.
        productsRegistration = healthSpecializationListener(::initRecyclerView)
        binding = FragmentAddServicesProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Without removal, the listener would keep firing after the view is gone. requireActivity
        // in the callback throws once the fragment is detached, and binding would point at a dead
        // view.
        productsRegistration?.remove()
        productsRegistration = null
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } == true    }

    /**
     * Builds the expected package name, then registers a listener whose every accepted snapshot is
     * turned into AddServicesProductListItem rows and passed to onListen. The returned
     * registration is the caller's to remove.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Expected package name, assembled from pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both conditions compare fields to the same constants they were declared with. As
        // declared, productNext is always assigned here.
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control

            }
        }

        // Listens to users/{uid}/services/{services}/services/{servicesType}/services. A missing
        // argument becomes the id "null", the same as in the title lookup.
        return firestoreInstantiate.collection("users").document(currentUsersId)
            .collection("services")
            .document(arguments?.getString("services").toString())
            .collection("services")
            .document(arguments?.getString("servicesType").toString())
            .collection("services")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are logged, and the list keeps whatever it last showed.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Two gates must both pass before the list is touched: the screen marker set in
                // onStart, and the running package name.
                if (aFragmentView == "AddServicesProductListFragment") {
                    // If the running package name differs from productNext, every snapshot is
                    // ignored and the list never fills.
                    if (requireActivity().packageName == productNext) {

                        val products = mutableListOf<Item>()
                        if (snapshot != null) {
                            snapshot.documents.forEach { document ->
                                val id = document.id
                                // A document whose toObject result is null is skipped. Its id is
                                // still passed separately, so each row keeps its Firestore
                                // document id.
                                document.toObject(AddServicesProductList::class.java)
                                    ?.let {
                                        products.add(
                                            AddServicesProductListItem(id, it, requireActivity())
                                        )
                                    }
                            }
                            // Called even when the snapshot has no documents, so an emptied
                            // collection clears the displayed list. A null snapshot leaves the
                            // list unchanged.
                            onListen(products)
                        }
                    }
                }
            }
    }

    /**
     * Creates a new layout manager, adapter and section on every call. Each snapshot therefore
     * rebuilds the whole list rather than diffing against the previous one.
     */
    fun initRecyclerView(products: List<Item>) {

        binding.addServicesProductRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter =
                GroupAdapter<GroupieViewHolder>().apply {
                    countrySection = Section(products)

                    add(countrySection!!)

                    setOnItemClickListener(onItemClick)
                }
        }

    }

    /**
     * Lazy, so a single listener instance is shared by every adapter that initRecyclerView
     * creates.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->

            if (item is AddServicesProductListItem) {

                // name
                var country = ""

                // Same independent language checks as the title lookup, with one difference: the
                // code "in" reads the field ind. For an unlisted language, country stays "" and
                // the toast is empty.
                if (language == "ar") {
                    country = item.addServicesProductList.ar
                }
                if (language == "en") {
                    country = item.addServicesProductList.en
                }
                if (language == "es") {
                    country = item.addServicesProductList.es
                }
                if (language == "fr") {
                    country = item.addServicesProductList.fr
                }
                if (language == "pt") {
                    country = item.addServicesProductList.pt
                }
                if (language == "zh") {
                    country = item.addServicesProductList.zh
                }
                if (language == "hi") {
                    country = item.addServicesProductList.hi
                }
                if (language == "fa") {
                    country = item.addServicesProductList.fa
                }
                if (language == "it") {
                    country = item.addServicesProductList.it
                }
                if (language == "vi") {
                    country = item.addServicesProductList.vi
                }
                if (language == "jv") {
                    country = item.addServicesProductList.jv
                }
                if (language == "pa") {
                    country = item.addServicesProductList.pa
                }
                if (language == "bn") {
                    country = item.addServicesProductList.bn
                }
                if (language == "ru") {
                    country = item.addServicesProductList.ru
                }
                if (language == "ja") {
                    country = item.addServicesProductList.ja
                }
                if (language == "tr") {
                    country = item.addServicesProductList.tr
                }
                if (language == "de") {
                    country = item.addServicesProductList.de
                }
                if (language == "ps") {
                    country = item.addServicesProductList.ps
                }
                if (language == "ur") {
                    country = item.addServicesProductList.ur
                }
                if (language == "ms") {
                    country = item.addServicesProductList.ms
                }
                if (language == "th") {
                    country = item.addServicesProductList.th
                }
                if (language == "te") {
                    country = item.addServicesProductList.te
                }
                if (language == "ta") {
                    country = item.addServicesProductList.ta
                }
                if (language == "mr") {
                    country = item.addServicesProductList.mr
                }
                if (language == "in") {
                    country = item.addServicesProductList.ind
                }
                if (language == "uk") {
                    country = item.addServicesProductList.uk
                }
                if (language == "am") {
                    country = item.addServicesProductList.am
                }
                if (language == "sw") {
                    country = item.addServicesProductList.sw
                }
                if (language == "ko") {
                    country = item.addServicesProductList.ko
                }
                if (language == "el") {
                    country = item.addServicesProductList.el
                }
                if (language == "sq") {
                    country = item.addServicesProductList.sq
                }
                if (language == "pl") {
                    country = item.addServicesProductList.pl
                }
                Toast
                    .makeText(
                        context,
                        country,
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        }


    }
}
