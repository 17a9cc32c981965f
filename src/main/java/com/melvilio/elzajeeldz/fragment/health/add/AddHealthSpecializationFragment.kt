/*
 * Shows the health specializations stored under one health document and lets the user choose what
 * to add for a chosen specialization. The "health" fragment argument picks the parent document. A
 * one-time read of that document sets the action bar title. A live snapshot listener, registered
 * in onCreateView and removed in onDestroyView, rebuilds the RecyclerView on every change. A tap
 * shows a Toast and a dialog whose buttons navigate to the equipment, process or services add
 * screens. Each navigation passes the "health" id and the specialization uid.
 */
package com.melvilio.elzajeeldz.fragment.health.add

import android.app.AlertDialog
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
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddHealthSpecializationBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.HealthSpecialization
import com.melvilio.elzajeeldz.recyclerview.health.HealthSpecializationItem

/**
 * Expects a "health" string argument; when it is missing, every read and forwarded bundle uses the
 * text "null" as the id.
 */
class AddHealthSpecializationFragment : Fragment() {

    /**
     * Holds the Section most recently added in initRecyclerView; each new snapshot replaces it.
     */
    private var countrySection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so at most one snapshot listener is active
     * per view.
     */
    private var healthSpecializationRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentAddHealthSpecializationBinding
    /**
     * These string pieces are concatenated in healthSpecializationListener into productNext, which
     * is compared with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Used only for the one-time title read; the list listener goes through firestoreInstantiate
     * instead.
     */
    val db = Firebase.firestore
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Created on first access, which is the healthSpecializationListener call in onCreateView.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Lazy, so the same listener object is attached to every adapter that initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is HealthSpecializationItem) {

                // Stays empty when the language matches none of the codes below, so the Toast and
                // dialog title are then blank.
                var titleItem = ""

                if (language == "ar") {
                    titleItem = item.healthSpecialization.ar
                }
                if (language == "en") {
                    titleItem = item.healthSpecialization.en
                }
                if (language == "es") {
                    titleItem = item.healthSpecialization.es
                }
                if (language == "fr") {
                    titleItem = item.healthSpecialization.fr
                }
                if (language == "pt") {
                    titleItem = item.healthSpecialization.pt
                }
                if (language == "zh") {
                    titleItem = item.healthSpecialization.zh
                }
                if (language == "hi") {
                    titleItem = item.healthSpecialization.hi
                }
                if (language == "fa") {
                    titleItem = item.healthSpecialization.fa
                }
                if (language == "de") {
                    titleItem = item.healthSpecialization.de
                }
                if (language == "ps") {
                    titleItem = item.healthSpecialization.ps
                }
                if (language == "tr") {
                    titleItem = item.healthSpecialization.tr
                }
                if (language == "bn") {
                    titleItem = item.healthSpecialization.bn
                }
                if (language == "ru") {
                    titleItem = item.healthSpecialization.ru
                }
                if (language == "ja") {
                    titleItem = item.healthSpecialization.ja
                }
                if (language == "jv") {
                    titleItem = item.healthSpecialization.jv
                }
                if (language == "ms") {
                    titleItem = item.healthSpecialization.ms
                }
                if (language == "pa") {
                    titleItem = item.healthSpecialization.pa
                }
                if (language == "vi") {
                    titleItem = item.healthSpecialization.vi
                }
                if (language == "it") {
                    titleItem = item.healthSpecialization.it
                }
                if (language == "ur") {
                    titleItem = item.healthSpecialization.ur
                }
                // The code "in" reads the model's ind property; every other code reads the
                // property with the same name.
                if (language == "in") {
                    titleItem = item.healthSpecialization.ind
                }
                if (language == "am") {
                    titleItem = item.healthSpecialization.am
                }
                if (language == "sw") {
                    titleItem = item.healthSpecialization.sw
                }
                if (language == "ko") {
                    titleItem = item.healthSpecialization.ko
                }
                if (language == "uk") {
                    titleItem = item.healthSpecialization.uk
                }
                if (language == "sq") {
                    titleItem = item.healthSpecialization.sq
                }
                if (language == "pl") {
                    titleItem = item.healthSpecialization.pl
                }
                if (language == "el") {
                    titleItem = item.healthSpecialization.el
                }
                if (language == "th") {
                    titleItem = item.healthSpecialization.th
                }
                if (language == "ta") {
                    titleItem = item.healthSpecialization.ta
                }
                if (language == "te") {
                    titleItem = item.healthSpecialization.te
                }
                if (language == "mr") {
                    titleItem = item.healthSpecialization.mr
                }

                Toast.makeText(context, titleItem, Toast.LENGTH_SHORT).show()



                // Dialog with the add options
                val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_health_add, null)
                // The dialog layout must contain all five ids, or the later setOnClickListener and
                // image calls act on null views.
                val buttonEquipment = mDialogView.findViewById<Button>(R.id.buttonEquipmentHealthAdd)
                val buttonProcess = mDialogView.findViewById<Button>(R.id.buttonProcessHealthAdd)
                val buttonServices = mDialogView.findViewById<Button>(R.id.buttonServicesHealthAdd)
                val buttonCancel = mDialogView.findViewById<Button>(R.id.buttonCancelHealthAdd)
                val imageHealth = mDialogView.findViewById<ImageView>(R.id.imageHealthAdd)

                // Uses the nullable fragment context, so this builds only while the fragment is
                // attached.
                val builder = AlertDialog.Builder(context)
                    .setView(mDialogView)
                    .setTitle(titleItem)

                // Show the alert dialog
                val mAlertDialog = builder.show()

                // An empty image URL shows the same placeholder drawable directly, without
                // starting a Glide load.
                if (item.healthSpecialization.image.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(item.healthSpecialization.image)
                        .placeholder(R.drawable.image_ss).into(imageHealth)
                } else {
                    imageHealth.setImageResource(R.drawable.image_ss)
                }

                buttonEquipment.setOnClickListener {
                    // Each add button builds a fresh Bundle with the parent "health" id and this
                    // item's uid as "specialization". The three target screens all rely on these
                    // two keys.
                    val bundle = Bundle()
                    bundle.putString("health", arguments?.getString("health").toString())
                    (bundle).putString("specialization", (item).uid)
                    view.findNavController()
                        .navigate(R.id.action_addHealthSpecializationFragment_to_addHealthEquipmentFragment, bundle)
                    // The dialog is dismissed after navigation, so it does not stay over the new
                    // destination.
                    mAlertDialog.dismiss()
                }
                buttonProcess.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("health", arguments?.getString("health").toString())
                    (bundle).putString("specialization", (item).uid)
                    view.findNavController()
                        .navigate(R.id.action_addHealthSpecializationFragment_to_addHealthProcessFragment, bundle)
                    mAlertDialog.dismiss()
                }
                buttonServices.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("health", arguments?.getString("health").toString())
                    (bundle).putString("specialization", (item).uid)
                    view.findNavController()
                        .navigate(R.id.action_addHealthSpecializationFragment_to_addHealthServicesFragment, bundle)
                    mAlertDialog.dismiss()
                }
                buttonCancel.setOnClickListener {
                    mAlertDialog.dismiss()
                }
            }
        }
    }


    /**
     * The snapshot callback checks this marker and drops updates unless it holds this fragment's
     * name.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddHealthSpecializationFragment"
    }


    /**
     * Reads the parent health document once to localise the action bar title; later edits to it do
     * not update the title.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Title
        val docRef = db.collection("health").document(arguments?.getString("health").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Used when the language matches none of the codes below. A matching code
                    // whose field is absent gives "null", because toString is applied to the null
                    // result.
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
                    Log.d(ContentValues.TAG, "No such document")
                }

            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Overrides back so it always navigates to the health add screen rather than popping the
        // back stack.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    view.findNavController()
                        .navigate(R.id.action_addHealthSpecializationFragment_to_healthAddFragment)
                }
            }
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }


    /**
     * Registers the listener before inflating binding. This works because snapshot results arrive
     * asynchronously, after this method has returned and binding is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        healthSpecializationRegistration = healthSpecializationListener(::initRecyclerView)

        binding =
            FragmentAddHealthSpecializationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops callbacks that would otherwise use binding and
     * requireActivity after the view is gone.
     */
    override fun onDestroyView() {
        healthSpecializationRegistration?.remove()
        healthSpecializationRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration so the caller can remove it; onListen receives the full item list
     * built from each snapshot.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Both fields tested below hold exactly those literals, so productNext is always assigned
        // before any snapshot callback reads it.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == ("soo") && nextProducts == ("zajee")) {
            productNext = (animalsControl + phoneUsers + passwordUsers + nextProducts + control)

        }
        // Listens to the "health" subcollection nested inside the health document named by the
        // argument.
        return firestoreInstantiate.collection("health").document(
            arguments?.getString("health").toString()
        )
            .collection("health")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                if (aFragmentView == "AddHealthSpecializationFragment") {
                    // Only load the items when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // Each snapshot carries the whole query result, so the list is rebuilt
                        // from scratch rather than patched.
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            val uid = it.id
                            val country =
                                it.toObject(HealthSpecialization::class.java) ?: return@forEach
                            items.add(
                                HealthSpecializationItem(
                                    uid,
                                    country,
                                    requireActivity() as Context
                                )
                            )
                        }
                        // An empty collection still reaches onListen, which then shows an empty
                        // list.
                        onListen(items)
                    }
                }

            }
    }

    /**
     * Builds a new layout manager, adapter and Section on each call, so every snapshot replaces
     * the whole adapter instead of updating the old one.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.AddHealthSpecializationRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                Section(item).also {
                    countrySection = it
                    add(it)
                }
                // Attaches the shared lazy onItemClick listener to the new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network, or any other transport, gives false. The fragment must be attached, because
     * the cast applies to the result of getContext.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
