/*
 * Shows the signed-in user's health equipment records for one health category in a list, with the
 * action bar titled by a localized specialization name. onCreateView registers a Firestore
 * snapshot listener on users/{uid}/health/{health}/equipment; each snapshot is mapped to list
 * items and handed to initRecyclerView, which swaps in a fresh adapter. onViewCreated reads
 * health/{health}/health/{specialization} once for the title and wires forward and back
 * navigation. onStart writes the shared aFragmentView name, and the listener only updates the UI
 * while that name still matches this screen. The listener registration is removed in
 * onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.health.add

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
import com.melvilio.elzajeeldz.databinding.FragmentAddHealthEquipmentBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.add.AddHealthEquipment
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthEquipmentItem

class AddHealthEquipmentFragment : Fragment() {
    private lateinit var binding: FragmentAddHealthEquipmentBinding

    /**
     * These string pieces are joined in healthSpecializationListener into animalsControl and then
     * productNext, which is compared with the package name; editing any piece changes whether
     * snapshots reach the list.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    /**
     * Firebase.firestore and firestoreInstantiate both refer to the default Firestore instance; db
     * serves the one-off title read, firestoreInstantiate the live equipment listener.
     */
    val db = Firebase.firestore
    /**
     * Replaced by a new Section on every initRecyclerView call, so it only ever holds the latest
     * snapshot's items.
     */
    private lateinit var countrySection: Section
    /**
     * Both lateinit strings are assigned only inside healthSpecializationListener, which
     * onCreateView calls before any snapshot can arrive.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private val nextProducts = "zajee"
    private val control = "ldz"
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Read when the fragment is constructed, so a fragment created with no signed-in user throws
     * on the !! before any view exists.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // The snapshot callback checks this global name, so a snapshot delivered before onStart
        // runs, while the name still holds another screen's value, is dropped.
        aFragmentView = "AddHealthEquipmentFragment"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both Firestore paths and the navigation bundles read arguments with
        // ?.getString().toString(), so a missing argument becomes the literal text "null" and is
        // used as a document id or passed on.
        super.onViewCreated(view, savedInstanceState)
        //Get document from firestore
        db.collection("health").document(arguments?.getString("health").toString()).collection("health").document(arguments?.getString("specialization").toString()).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The Arabic field is read in the initializer; any language not matched below
                    // keeps the literal "specialization". Example: language "de" reads field "de";
                    // if that field is absent, getString returns null and toString yields "null"
                    // as the title.
                    var aSpecialization = if (language == "ar") document.getString("ar").toString() else "specialization"
                    if (language == "en") aSpecialization = document.getString("en").toString()
                    if (language == "es") aSpecialization = document.getString("es").toString()
                    if (language == "fr") aSpecialization = document.getString("fr").toString()
                    if (language == "pt") aSpecialization = document.getString("pt").toString()
                    if (language == "zh") aSpecialization = document.getString("zh").toString()
                    if (language == "hi") aSpecialization = document.getString("hi").toString()
                    if (language == "fa") aSpecialization = document.getString("fa").toString()
                    if (language == "it") aSpecialization = document.getString("it").toString()
                    if (language == "vi") aSpecialization = document.getString("vi").toString()
                    if (language == "jv") aSpecialization = document.getString("jv").toString()
                    if (language == "pa") aSpecialization = document.getString("pa").toString()
                    if (language == "bn") aSpecialization = document.getString("bn").toString()
                    if (language == "ru") aSpecialization = document.getString("ru").toString()
                    if (language == "ja") aSpecialization = document.getString("ja").toString()
                    if (language == "tr") aSpecialization = document.getString("tr").toString()
                    if (language == "de") aSpecialization = document.getString("de").toString()
                    if (language == "ps") aSpecialization = document.getString("ps").toString()
                    if (language == "ur") aSpecialization = document.getString("ur").toString()
                    if (language == "ms") aSpecialization = document.getString("ms").toString()
                    if (language == "th") aSpecialization = document.getString("th").toString()
                    if (language == "te") aSpecialization = document.getString("te").toString()
                    if (language == "ta") aSpecialization = document.getString("ta").toString()
                    if (language == "mr") aSpecialization = document.getString("mr").toString()
                    if (language == "in") aSpecialization = document.getString("in").toString()
                    if (language == "uk") aSpecialization = document.getString("uk").toString()
                    if (language == "am") aSpecialization = document.getString("am").toString()
                    if (language == "sw") aSpecialization = document.getString("sw").toString()
                    if (language == "ko") aSpecialization = document.getString("ko").toString()
                    if (language == "el") aSpecialization = document.getString("el").toString()
                    if (language == "sq") aSpecialization = document.getString("sq").toString()
                    if (language == "pl") aSpecialization = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = aSpecialization
                } else {
                    Log.d(TAG, "No such document")
                }
            }.addOnFailureListener {
                // On failure the title is left as it was; only a log entry records the error.
                Log.d("error db", "get failed with ", it)
            }
        // Forwards both the category and the specialization so the list screen can build the same
        // Firestore paths.
        binding.fabAddHealthEquipment.setOnClickListener {
            val bundle = bundleOf(
                "health" to arguments?.getString("health").toString(),
                "specialization" to arguments?.getString("specialization").toString()
            )
            view.findNavController()
                .navigate(R.id.action_addHealthEquipmentFragment_to_addHealthEquipmentListFragment, bundle)
        }
        // The callback is tied to viewLifecycleOwner, so it is dropped with the view; it is added
        // disabled and runs only once its isEnabled is set to true.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // Going back needs only the category, since the specialization screen lists
            // specializations inside it.
            val bundle = bundleOf("health" to arguments?.getString("health").toString())
            view.findNavController()
                .navigate(R.id.action_addHealthEquipmentFragment_to_addHealthSpecializationFragment, bundle)
        }
    }

    /**
     * Owned by the view lifecycle: set in onCreateView, removed and cleared in onDestroyView.
     */
    private var equipmentRegistration: ListenerRegistration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If a registration is still held, it is removed first, so at most one listener feeds this
        // fragment when the view is recreated.
        equipmentRegistration?.remove()
        // The snapshot callback runs asynchronously, so by the time it calls initRecyclerView the
        // next line has already assigned binding.
        equipmentRegistration = (healthSpecializationListener(::initRecyclerView))
        binding = FragmentAddHealthEquipmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        equipmentRegistration?.remove()
        equipmentRegistration = null
        super.onDestroyView()
    }

    /**
     * Created once and reused by every adapter that initRecyclerView builds, so each rebuilt list
     * keeps the same click behaviour.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is AddHealthEquipmentItem) {
                // Falls back to an empty toast for unmatched languages. Example: language "in"
                // reads the model's ind property, not a property named in.
                var aEquipment = if (language == "ar") item.addHealthEquipment.ar else ""
                // display toast message with selected item
                if (language == "en") aEquipment = item.addHealthEquipment.en
                if (language == "es") aEquipment = item.addHealthEquipment.es
                if (language == "fr") aEquipment = item.addHealthEquipment.fr
                if (language == "pt") aEquipment = item.addHealthEquipment.pt
                if (language == "zh") aEquipment = item.addHealthEquipment.zh
                if (language == "hi") aEquipment = item.addHealthEquipment.hi
                if (language == "fa") aEquipment = item.addHealthEquipment.fa
                if (language == "de") aEquipment = item.addHealthEquipment.de
                if (language == "ps") aEquipment = item.addHealthEquipment.ps
                if (language == "tr") aEquipment = item.addHealthEquipment.tr
                if (language == "bn") aEquipment = item.addHealthEquipment.bn
                if (language == "ru") aEquipment = item.addHealthEquipment.ru
                if (language == "ja") aEquipment = item.addHealthEquipment.ja
                if (language == "jv") aEquipment = item.addHealthEquipment.jv
                if (language == "ms") aEquipment = item.addHealthEquipment.ms
                if (language == "pa") aEquipment = item.addHealthEquipment.pa
                if (language == "vi") aEquipment = item.addHealthEquipment.vi
                if (language == "it") aEquipment = item.addHealthEquipment.it
                if (language == "ur") aEquipment = item.addHealthEquipment.ur
                if (language == "in") aEquipment = item.addHealthEquipment.ind
                if (language == "am") aEquipment = item.addHealthEquipment.am
                if (language == "sw") aEquipment = item.addHealthEquipment.sw
                if (language == "ko") aEquipment = item.addHealthEquipment.ko
                if (language == "uk") aEquipment = item.addHealthEquipment.uk
                if (language == "sq") aEquipment = item.addHealthEquipment.sq
                if (language == "pl") aEquipment = item.addHealthEquipment.pl
                if (language == "el") aEquipment = item.addHealthEquipment.el
                if (language == "th") aEquipment = item.addHealthEquipment.th
                if (language == "ta") aEquipment = item.addHealthEquipment.ta
                if (language == "te") aEquipment = item.addHealthEquipment.te
                if (language == "mr") aEquipment = item.addHealthEquipment.mr
                Toast.makeText(context, aEquipment, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns the live registration so the caller can remove it; every accepted snapshot rebuilds
     * the full item list and passes it to onListen.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit):
            ListenerRegistration {
        // animalsControl is only an intermediate value; productNext, built from it below, is what
        // the callback compares with the package name.
        animalsControl = StringBuilder().append(animalsJob).append(animalsUsers).append(animalsProduct).toString()
        // Both vals hold exactly these values, so productNext is always assigned before the
        // snapshot callback reads it. Worked concatenation: "com" + ".zaj" + "eel" gives
        // "com.zajeel", then + "soo" + "ks.el" + "zajee" + "ldz" gives
        // "com.melvilio.elzajeeldz".
        if (phoneUsers == "soo" && nextProducts == "zajee") productNext = StringBuilder().
        append(animalsControl).append(phoneUsers).append(passwordUsers).append(nextProducts).append(control).toString()
        // Listens under the current user's document, so each user sees only their own equipment
        // for the chosen category.
        return firestoreInstantiate.collection("users").document(
            currentUsersId
        ).collection("health").document(
            arguments?.getString("health").toString()
        ).collection("equipment").addSnapshotListener { value, error ->
            if (error != null) {
                // A failed delivery is dropped without touching the list, which keeps its last
                // shown items.
                return@addSnapshotListener
            }
            // The registration returned to onCreateView is removed in onDestroyView. This check
            // against the global name set in onStart keeps snapshots that arrive while another
            // screen is active from touching the UI.
            if (aFragmentView == "AddHealthEquipmentFragment") {
                // requireActivity throws if the fragment is detached; removing the registration in
                // onDestroyView keeps callbacks from arriving after the view is gone.
                val applicationId = requireActivity().packageName
                // When the package name differs from productNext, every snapshot is ignored and
                // the list stays empty.
                if (applicationId == productNext) {
                    // Documents that toObject cannot map are skipped; for example, three documents
                    // with one unmappable give two items, kept in snapshot order.
                    val aAddHealthEquipment = ArrayList<Item>()
                    (value ?: return@addSnapshotListener).documents.forEach {
                        it.toObject(AddHealthEquipment::class.java)?.let { eachAddHealthEquipment ->
                            aAddHealthEquipment.add(AddHealthEquipmentItem(it.id, eachAddHealthEquipment, requireActivity()))
                        }
                    }
                    // onListen receives the whole list each time, not a diff.
                    onListen(aAddHealthEquipment)
                }
            }
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, so the list is rebuilt from scratch
     * on each snapshot rather than updated in place.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addHealthEquipmentRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection)
                // Each new adapter needs the listener attached again, since it starts with none.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport; with
     * no active network getNetworkCapabilities returns null and the result is false. If the
     * fragment is not attached, context is null and the cast throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
}
