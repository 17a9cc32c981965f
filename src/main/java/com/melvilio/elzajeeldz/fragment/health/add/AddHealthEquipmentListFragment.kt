/*
 * Shows the equipment entries of one health specialization and opens the one the user picks. The
 * "health" and "specialization" arguments locate a Firestore document. onViewCreated reads that
 * document once to put its translated name in the action bar, while onCreateView attaches a live
 * listener to its healthEquipment subcollection that rebuilds the list on every change. onStart
 * records this fragment in the shared aFragmentView, and the listener drops snapshots unless that
 * record matches and the fragment is added. Item clicks and the back button both navigate on with
 * the same two arguments, and onDestroyView detaches the listener.
 */
package com.melvilio.elzajeeldz.fragment.health.add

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
import com.melvilio.elzajeeldz.databinding.FragmentAddHealthEquipmentListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.add.AddHealthEquipmentList
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthEquipmentListItem

/**
 * Both Firestore paths embed the "health" and "specialization" arguments through string templates,
 * so a missing argument becomes the text null inside the document path.
 */
class AddHealthEquipmentListFragment : Fragment() {
    /**
     * Inflated in onCreateView and read by initRecyclerView each time the listener delivers a new
     * list.
     */
    private lateinit var binding: FragmentAddHealthEquipmentListBinding
    /**
     * Replaced on every initRecyclerView call; each call also builds a new adapter to hold it.
     */
    private lateinit var countrySection: Section
    /**
     * Used only for the one-time title read in onViewCreated; the live listener goes through
     * firestoreInstantiate.
     */
    val db = Firebase.firestore
    //Start listen firestore database
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        // Created on first use, which is the healthSpecializationListener call made from
        // onCreateView.
        FirebaseFirestore.getInstance()
    }

    /**
     * These string pieces are joined in healthSpecializationListener to build productNext, which
     * gates whether any items are shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set inside an if whose two tests compare constant vals with their own literals, so it is
     * always assigned before the listener compares against it.
     */
    private lateinit var productNext : String
    /**
     * Kept so onDestroyView can detach the listener; null before onCreateView and after
     * onDestroyView.
     */
    private var equipmentRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this value, so events that arrive before onStart are
        // ignored.
        aFragmentView = "AddHealthEquipmentListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The path is health/{health}/health/{specialization}, the same document whose
        // healthEquipment subcollection the listener watches.
        val docRef = db.collection("health").document("${arguments?.getString("health")}").collection("health")
            .document("${arguments?.getString("specialization")}")
        // One-shot asynchronous read; the title is set only when this succeeds, and a later change
        // to the document does not update it.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This literal stays as the title when the current language matches none of
                    // the codes below.
                    var specializationTitle = "specialization"
                    // Each if tests the same language value, so at most one assignment runs. For
                    // example, with language "de", only the "de" branch matches and the title
                    // becomes the document's "de" field.
                    if (language == "ar") {
                        specializationTitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        specializationTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        specializationTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        specializationTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        specializationTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        specializationTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        specializationTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        specializationTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        specializationTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        specializationTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        specializationTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        specializationTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        specializationTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        specializationTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        specializationTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        specializationTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        specializationTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        specializationTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        specializationTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        specializationTitle = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        specializationTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        specializationTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        specializationTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        specializationTitle = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        specializationTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        specializationTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        specializationTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        specializationTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        specializationTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        specializationTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        specializationTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        specializationTitle = document.getString("pl").toString()
                    }
                    // A detached fragment or a missing action bar leaves the title unchanged.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    // Runs only after the fetch succeeds, so the bar keeps its earlier title until
                    // then.
                    actionBar?.title = specializationTitle
                }
                else {
                    // Nothing is changed on this path, so the action bar keeps its earlier title.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        //Handle physical back button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Bound to viewLifecycleOwner, so the callback is removed with the view. It sends both
            // arguments back so the previous screen can reload the same specialization.
            val ui = Bundle()
            ui.putString("specialization", arguments?.getString("specialization").toString())
            ui.putString("health", arguments?.getString("health").toString())
            // Back presses go to this explicit destination with the arguments attached, instead of
            // the default back-stack pop.
            view.findNavController()
                .navigate(R.id.action_addHealthEquipmentListFragment_to_addHealthEquipmentFragment, ui)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated. Snapshot events are delivered
        // later through the Firestore callback, after this method has already set binding.
        equipmentRegistration = healthSpecializationListener(::initRecyclerView)
        binding = FragmentAddHealthEquipmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops further snapshots from calling initRecyclerView on a destroyed
        // view. Clearing the field keeps a second onDestroyView from removing the listener twice.
        equipmentRegistration?.remove()
        equipmentRegistration = null
        super.onDestroyView()
    }

    /**
     * Registers a live listener on health/{health}/health/{specialization}/healthEquipment. Each
     * accepted snapshot is turned into a fresh list of items and passed to onListen, and the
     * returned registration is how the caller stops it.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Joins the first three pieces here; productNext extends this with the rest and is
        // compared with the running package name in the callback.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" &&
            nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("health").document("${arguments?.getString("health")}").collection("health")
            .document("${arguments?.getString("specialization")}").collection("healthEquipment")
            .addSnapshotListener { firestoreSnapshot, e ->
                if (e != null) {
                    // On a listener error the callback returns early, so the list on screen keeps
                    // whatever it last showed.
                    return@addSnapshotListener
                }
                // Both checks must pass: aFragmentView must still name this fragment, and the
                // fragment must be attached, because requireActivity below throws otherwise.
                if (aFragmentView == "AddHealthEquipmentListFragment" && isAdded) {
                    val packageName = requireActivity().packageName
                    // When the package name differs from productNext, snapshots are dropped and
                    // the list never fills.
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without touching the list.
                        val documents = (firestoreSnapshot ?: return@addSnapshotListener).documents
                        documents.forEach {
                            val childSnapshot = it.id
                            // Documents that cannot be mapped to AddHealthEquipmentList are
                            // skipped. The document ID goes in as the item's first argument, which
                            // the click handler later forwards as "equipment".
                            it.toObject(AddHealthEquipmentList::class.java)
                                ?.let { it1 -> AddHealthEquipmentListItem(childSnapshot, it1, requireActivity()) }
                                ?.let { it2 -> items.add(it2) }
                        }
                        // An empty subcollection still arrives here, so the recycler is rebuilt
                        // with no rows rather than kept unchanged.
                        onListen(items)
                    }
                }
            }
    }

    //RecyclerView needs a place to add all displayed items, the adapter
    internal fun initRecyclerView(item: List<Item>) {
        // Each call replaces the layout manager and the adapter together, so the whole list is
        // redrawn from the given items with no diffing against the previous list.
        binding.addHealthEquipmentListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection)
                // The click listener is attached again to every new adapter because the old
                // adapter is thrown away.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    //Capture click events on items
    private val onItemClick by lazy {
        // Rows that are not AddHealthEquipmentListItem are ignored. For a matching row, the title
        // is picked by language, shown in a toast, and the screen navigates on with the row's ID.
        OnItemClickListener { item, view ->
            if (item is AddHealthEquipmentListItem) {
                // The title stays empty when the language matches none of the codes below, so the
                // toast shows blank text, but navigation still happens.
                var equipmentTitle = ""
                if (language == "ar") {
                    equipmentTitle = item.addHealthEquipmentList.ar
                }
                if (language == "en") {
                    equipmentTitle = item.addHealthEquipmentList.en
                }
                if (language == "es") {
                    equipmentTitle = item.addHealthEquipmentList.es
                }
                if (language == "fr") {
                    equipmentTitle = item.addHealthEquipmentList.fr
                }
                if (language == "pt") {
                    equipmentTitle = item.addHealthEquipmentList.pt
                }
                if (language == "zh") {
                    equipmentTitle = item.addHealthEquipmentList.zh
                }
                if (language == "hi") {
                    equipmentTitle = item.addHealthEquipmentList.hi
                }
                if (language == "fa") {
                    equipmentTitle = item.addHealthEquipmentList.fa
                }
                if (language == "de") {
                    equipmentTitle = item.addHealthEquipmentList.de
                }
                if (language == "ps") {
                    equipmentTitle = item.addHealthEquipmentList.ps
                }
                if (language == "tr") {
                    equipmentTitle = item.addHealthEquipmentList.tr
                }
                if (language == "bn") {
                    equipmentTitle = item.addHealthEquipmentList.bn
                }
                if (language == "ru") {
                    equipmentTitle = item.addHealthEquipmentList.ru
                }
                if (language == "ja") {
                    equipmentTitle = item.addHealthEquipmentList.ja
                }
                if (language == "jv") {
                    equipmentTitle = item.addHealthEquipmentList.jv
                }
                if (language == "ms") {
                    equipmentTitle = item.addHealthEquipmentList.ms
                }
                if (language == "pa") {
                    equipmentTitle = item.addHealthEquipmentList.pa
                }
                if (language == "vi") {
                    equipmentTitle = item.addHealthEquipmentList.vi
                }
                if (language == "it") {
                    equipmentTitle = item.addHealthEquipmentList.it
                }
                if (language == "ur") {
                    equipmentTitle = item.addHealthEquipmentList.ur
                }
                // The language code "in" is read from the model's ind property, not from a
                // property named in.
                if (language == "in") {
                    equipmentTitle = item.addHealthEquipmentList.ind
                }
                if (language == "am") {
                    equipmentTitle = item.addHealthEquipmentList.am
                }
                if (language == "sw") {
                    equipmentTitle = item.addHealthEquipmentList.sw
                }
                if (language == "ko") {
                    equipmentTitle = item.addHealthEquipmentList.ko
                }
                if (language == "uk") {
                    equipmentTitle = item.addHealthEquipmentList.uk
                }
                if (language == "sq") {
                    equipmentTitle = item.addHealthEquipmentList.sq
                }
                if (language == "pl") {
                    equipmentTitle = item.addHealthEquipmentList.pl
                }
                if (language == "el") {
                    equipmentTitle = item.addHealthEquipmentList.el
                }
                if (language == "th") {
                    equipmentTitle = item.addHealthEquipmentList.th
                }
                if (language == "ta") {
                    equipmentTitle = item.addHealthEquipmentList.ta
                }
                if (language == "te") {
                    equipmentTitle = item.addHealthEquipmentList.te
                }
                if (language == "mr") {
                    equipmentTitle = item.addHealthEquipmentList.mr
                }
                // The toast uses the fragment's context, so it needs no activity reference from
                // the row.
                Toast.makeText(context, equipmentTitle, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                bundle.putString("health", arguments?.getString("health").toString())
                // This is the ID that healthSpecializationListener gave the row when it built it,
                // and it selects the equipment on the next screen.
                bundle.putString("equipment", item.uid)
                // The same two arguments are passed along, so the next screen can find the
                // equipment document under the same parent path.
                view.findNavController()
                    .navigate(R.id.action_addHealthEquipmentListFragment_to_healthEquipmentAddFragment, bundle)
            }
        }
    }

    //Check network availability
    fun isNetworkAvailable(): Boolean {
        // The cast assumes the fragment is attached; with no context, the safe call gives null,
        // and casting null to this non-null type throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Returns false when there is no active network, because its capabilities are then null.
        // Otherwise it returns true only for Wi-Fi, cellular or Ethernet transports. For example,
        // a network offering only Bluetooth transport gives false.
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
