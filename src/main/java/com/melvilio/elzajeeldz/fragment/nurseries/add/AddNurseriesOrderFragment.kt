/*
 * Shows the documents of the subcollection "nurseries" under one document of the top-level
 * "nurseries" collection; the document id comes from the fragment's "nurseries" argument. A
 * one-time read of that parent document sets the action bar title in the current `language`. A
 * snapshot listener, registered in onCreateView and removed in onDestroyView, turns every snapshot
 * into a full item list and hands it to initRecyclerView, which rebuilds the adapter. The listener
 * only acts once onStart has set the global `aFragmentView` marker and `nameVal`. Tapping an item
 * shows its localized name in a toast and navigates on with the parent id and the tapped
 * document's id.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.databinding.FragmentAddNurseriesOrderBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesFamily
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesFamilyItem

class AddNurseriesOrderFragment : Fragment() {
    // Access a Cloud Firestore
    private val firestoreInstantiate by lazy {
        // `FirebaseFirestore.getInstance()` and `Firebase.firestore` both give the default
        // Firestore instance. The title read goes through `db` and the snapshot listener through
        // this one.
        FirebaseFirestore.getInstance()
    }
    /**
     * Assigned in onCreateView. initRecyclerView writes to it from the snapshot callback, so it
     * must be set before any snapshot is handled.
     */
    private lateinit var binding: FragmentAddNurseriesOrderBinding
    /**
     * Holds the items of the latest snapshot; each call to initRecyclerView replaces it with a new
     * Section.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Kept so onDestroyView can detach the listener; set back to null there, so a repeat removal
     * does nothing.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    val db = Firebase.firestore
    /**
     * These five pieces are joined in order in onStart into `nameVal`, which the snapshot listener
     * compares with the running package name.
     */
    private val nameVal1: String = "com"
    private val nameVal2: String = ".zaje"
    private val nameVal3: String = "elsooks." + "e"
    private val nameVal4: String = "lzaje"
    private val nameVal5: String = "eldz"
    /**
     * Placeholder. Until onStart overwrites it, the package-name check in the listener cannot
     * pass, so snapshots are ignored.
     */
    private var nameVal: String = " TODO()"
    @SuppressLint("ApplySharedPref")
    override fun onStart() {
        super.onStart()
        // Global marker that the snapshot listener checks. If another screen changes it, this
        // fragment's listener stops building items even while still registered.
        aFragmentView = "AddNurseriesOrderFragment"
        // Joins to "com" + ".zaje" + "elsooks.e" + "lzaje" + "eldz" =
        // "com.melvilio.elzajeeldz". The snapshot listener compares this with the running
        // package name.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    @SuppressLint("LogNotTimber", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `toString()` on a null String? gives the text "null". A missing argument therefore reads
        // the document whose id is the literal "null".
        val docRef = db.collection("nurseries").document(arguments?.getString("nurseries").toString())
        // The read is asynchronous; the title is set later, in the success callback, not during
        // onViewCreated.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays as the title only when `language` matches none of the codes
                    // below. For a matched code whose field is missing, `getString` returns null
                    // and `toString()` makes the title "null"; for example, "en" with no "en"
                    // field gives "null".
                    var nurseriesCat = "Country"
                    // The checks are independent ifs, but the codes are distinct, so at most one
                    // assignment runs.
                    if (language == "ar") {
                        nurseriesCat = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        nurseriesCat = document.getString("en").toString()
                    }
                    if (language == "es") {
                        nurseriesCat = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        nurseriesCat = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        nurseriesCat = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        nurseriesCat = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        nurseriesCat = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        nurseriesCat = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        nurseriesCat = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        nurseriesCat = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        nurseriesCat = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        nurseriesCat = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        nurseriesCat = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        nurseriesCat = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        nurseriesCat = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        nurseriesCat = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        nurseriesCat = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        nurseriesCat = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        nurseriesCat = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        nurseriesCat = document.getString("ms").toString()
                    }
                    // The title lookup uses the code "in" and reads the field "in". The click
                    // handler uses the same code and reads the property ind.
                    if (language == "in") {
                        nurseriesCat = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        nurseriesCat = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        nurseriesCat = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        nurseriesCat = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        nurseriesCat = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        nurseriesCat = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        nurseriesCat = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        nurseriesCat = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        nurseriesCat = document.getString("th").toString()
                    }
                    if (language == "te") {
                        nurseriesCat = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        nurseriesCat = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        nurseriesCat = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = nurseriesCat
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered with enabled = false, so the dispatcher skips it while disabled and back
        // presses fall through to default handling. Because it is bound to viewLifecycleOwner, it
        // is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_addNurseriesOrderFragment_to_addNurseriesFragment)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before the binding is inflated. Snapshot callbacks are
        // delivered asynchronously on the main thread, so the first one arrives after this method
        // has assigned `binding`.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        binding = FragmentAddNurseriesOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops snapshots from reaching initRecyclerView and the old binding after
        // the view is gone.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on nurseries/{argument}/nurseries and passes each parsed list to `onListen`. The
     * returned registration is the only handle for stopping it.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    // On a listener error nothing on screen changes; the list keeps its last
                    // contents.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Only react while this fragment is shown and the package name matches
                if (aFragmentView == "AddNurseriesOrderFragment" && requireActivity().packageName == nameVal) {
                    val items = mutableListOf<Item>()
                    // With no snapshot, `onListen` is not called and the current list stays.
                    if (snapshots == null) {
                        return@addSnapshotListener
                    }
                    // Documents for which `toObject` gives null are skipped, so the list can be
                    // shorter than the snapshot.
                    snapshots.documents.forEach {
                        // Model Class
                        it.toObject(NurseriesFamily::class.java)?.let { nurseriesFamilyModel ->
                            // RecyclerView Item
                            items.add(NurseriesFamilyItem(it.id, nurseriesFamilyModel, requireActivity()))
                        }
                    }
                    // The whole list is passed each time. Every snapshot is a full replacement,
                    // not a diff.
                    onListen(items) // Similar Interface - Observer
                }
            }
    }

    /**
     * Builds a new LayoutManager, Section and GroupAdapter on every call and swaps in the adapter;
     * no state is carried over from the previous list.
     */
    private fun initRecyclerView(item: List<Item>) {
        // LayoutManager -> positioning for items
        binding.addNurseriesOrderRecyclerView.layoutManager = LinearLayoutManager(activity)
        // GroupAdapter
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            nurseriesFamilySection = Section(item)
            // Non-null here because it was assigned on the line above.
            add(nurseriesFamilySection!!)
            // this: GroupAdapter
            //item: Item which was clicked
            //view: The view that was clicked
            setOnItemClickListener(onItemClick)
        }
        // Adapter
        binding.addNurseriesOrderRecyclerView.adapter = groupAdapter
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when initRecyclerView
     * attaches it to each new adapter.
     */
    @SuppressLint("SuspiciousIndentation")
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesFamilyItem) {
            // Stays empty if `language` matches none of the codes, and the toast then shows only
            // the "clicked" text.
            var nurseriesFamilyList = ""
            if (language == "ar") {
                nurseriesFamilyList = item.nurseriesFamily.ar
            }
            if (language == "en") {
                nurseriesFamilyList = item.nurseriesFamily.en
            }
            if (language == "es") {
                nurseriesFamilyList = item.nurseriesFamily.es
            }
            if (language == "fr") {
                nurseriesFamilyList = item.nurseriesFamily.fr
            }
            if (language == "pt") {
                nurseriesFamilyList = item.nurseriesFamily.pt
            }
            if (language == "zh") {
                nurseriesFamilyList = item.nurseriesFamily.zh
            }
            if (language == "hi") {
                nurseriesFamilyList = item.nurseriesFamily.hi
            }
            if (language == "fa") {
                nurseriesFamilyList = item.nurseriesFamily.fa
            }
            if (language == "de") {
                nurseriesFamilyList = item.nurseriesFamily.de
            }
            if (language == "ps") {
                nurseriesFamilyList = item.nurseriesFamily.ps
            }
            if (language == "tr") {
                nurseriesFamilyList = item.nurseriesFamily.tr
            }
            if (language == "bn") {
                nurseriesFamilyList = item.nurseriesFamily.bn
            }
            if (language == "ru") {
                nurseriesFamilyList = item.nurseriesFamily.ru
            }
            if (language == "ja") {
                nurseriesFamilyList = item.nurseriesFamily.ja
            }
            if (language == "jv") {
                nurseriesFamilyList = item.nurseriesFamily.jv
            }
            if (language == "ms") {
                nurseriesFamilyList = item.nurseriesFamily.ms
            }
            if (language == "pa") {
                nurseriesFamilyList = item.nurseriesFamily.pa
            }
            if (language == "vi") {
                nurseriesFamilyList = item.nurseriesFamily.vi
            }
            if (language == "it") {
                nurseriesFamilyList = item.nurseriesFamily.it
            }
            if (language == "ur") {
                nurseriesFamilyList = item.nurseriesFamily.ur
            }
            if (language == "in") {
                nurseriesFamilyList = item.nurseriesFamily.ind
            }
            if (language == "am") {
                nurseriesFamilyList = item.nurseriesFamily.am
            }
            if (language == "sw") {
                nurseriesFamilyList = item.nurseriesFamily.sw
            }
            if (language == "ko") {
                nurseriesFamilyList = item.nurseriesFamily.ko
            }
            if (language == "uk") {
                nurseriesFamilyList = item.nurseriesFamily.uk
            }
            if (language == "sq") {
                nurseriesFamilyList = item.nurseriesFamily.sq
            }
            if (language == "pl") {
                nurseriesFamilyList = item.nurseriesFamily.pl
            }
            if (language == "el") {
                nurseriesFamilyList = item.nurseriesFamily.el
            }
            if (language == "th") {
                nurseriesFamilyList = item.nurseriesFamily.th
            }
            if (language == "te") {
                nurseriesFamilyList = item.nurseriesFamily.te
            }
            if (language == "ta") {
                nurseriesFamilyList = item.nurseriesFamily.ta
            }
            if (language == "mr") {
                nurseriesFamilyList = item.nurseriesFamily.mr
            }
            // The localized name comes first, then the string resource `R.string.clicked`,
            // separated by a space.
            Toast.makeText(context, "$nurseriesFamilyList ${getString(R.string.clicked)}", Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // Forwards the same parent id this fragment received, converted with `toString()`, so
            // a missing argument is passed on as "null".
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            // `uid` is the Firestore document id set when the item was built in the listener.
            bundle.putString("order", item.uid)
            view.findNavController().navigate(R.id.action_addNurseriesOrderFragment_to_addNurseriesFamilyFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, `getNetworkCapabilities` returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
