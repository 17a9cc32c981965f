/*
 * Lists the documents stored under one nursery order and lets the user open one of them. Two
 * arguments, "nurseries" and "order", pick the Firestore path. onCreateView starts a snapshot
 * listener on the order's subcollection, each snapshot rebuilds the RecyclerView through
 * initRecyclerView, and onDestroyView removes the listener. onViewCreated reads the order document
 * once to put its name, in the current language, into the action bar. A tap shows a toast and
 * navigates on, adding the tapped item's uid to the arguments.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesFamilyBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesFamily
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesFamilyItem

class NurseriesFamilyFragment : Fragment() {
    private lateinit var binding: FragmentNurseriesFamilyBinding
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds a placeholder until onStart joins the five pieces above. The listener compares it with
     * the app's package name, so snapshots that arrive before onStart has run are dropped.
     */
    private var nameVal : String = " TODO()"
    /**
     * Replaced by a new Section each time initRecyclerView receives a snapshot.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Set in onCreateView, then removed and cleared in onDestroyView, so each view has at most one
     * live listener.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    /**
     * The snapshot listener uses this lazily obtained instance, while the one-off read in
     * onViewCreated goes through db.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    val db = Firebase.firestore

    /**
     * Reacts only to NurseriesFamilyItem rows; taps on any other item type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesFamilyItem) {
            // Reads all 32 language fields of the tapped row; only the one matching language is
            // used in toastName.
            val ar = item.nurseriesFamily.ar
            val en = item.nurseriesFamily.en
            val es = item.nurseriesFamily.es
            val fr = item.nurseriesFamily.fr
            val pt = item.nurseriesFamily.pt
            val zh = item.nurseriesFamily.zh
            val hi = item.nurseriesFamily.hi
            val fa = item.nurseriesFamily.fa
            val de = item.nurseriesFamily.de
            val ps = item.nurseriesFamily.ps
            val tr = item.nurseriesFamily.tr
            val bn = item.nurseriesFamily.bn
            val ru = item.nurseriesFamily.ru
            val ja = item.nurseriesFamily.ja
            val jv = item.nurseriesFamily.jv
            val ms = item.nurseriesFamily.ms
            val pa = item.nurseriesFamily.pa
            val vi = item.nurseriesFamily.vi
            val it = item.nurseriesFamily.it
            val ur = item.nurseriesFamily.ur
            val ind = item.nurseriesFamily.ind
            val am = item.nurseriesFamily.am
            val sw = item.nurseriesFamily.sw
            val ko = item.nurseriesFamily.ko
            val uk = item.nurseriesFamily.uk
            val sq = item.nurseriesFamily.sq
            val pl = item.nurseriesFamily.pl
            val el = item.nurseriesFamily.el
            val th = item.nurseriesFamily.th
            val ta = item.nurseriesFamily.ta
            val te = item.nurseriesFamily.te
            val mr = item.nurseriesFamily.mr


            // At most one branch matches, so the result is that language's name or an empty
            // string. The "in" code reads the ind field. For example, with language "fr" and fr =
            // "Rosaceae" the toast reads "Rosaceae" plus the clicked text. A null field is
            // interpolated as the text "null".
            val toastName =
                (((((((((((((((((((((((((((((((("" + if (language == "ar") { "$ar" } else "") + if (language == "en") { "$en" } else "") + if (language == "es") { "$es" } else "") + if (language == "fr") { "$fr" } else "") + if (language == "pt") { "$pt" } else "") + if (language == "zh") { "$zh" } else "") + if (language == "hi") { "$hi" } else "") + if (language == "fa") { "$fa" } else "") + if (language == "de") { "$de" } else "") + if (language == "ps") { "$ps" } else "") + if (language == "tr") { "$tr" } else "") + if (language == "bn") { "$bn" } else "") + if (language == "ru") { "$ru" } else "") + if (language == "ja") { "$ja" } else "") + if (language == "jv") { "$jv" } else "") + if (language == "ms") { "$ms" } else "") + if (language == "pa") { "$pa" } else "") + if (language == "vi") { "$vi" } else "") + if (language == "it") { "$it" } else "") + if (language == "ur") { "$ur" } else "") + if (language == "in") { "$ind" } else "") + if (language == "am") { "$am" } else "") + if (language == "sw") { "$sw" } else "") + if (language == "ko") { "$ko" } else "") + if (language == "uk") { "$uk" } else "") + if (language == "sq") { "$sq" } else "") + if (language == "pl") { "$pl" } else "") + if (language == "el") { "$el" } else "") + if (language == "th") { "$th" } else "") + if (language == "ta") { "$ta" } else "") + if (language == "te") { "$te" } else "") + if (language == "mr") { "$mr" } else "")
            Toast
                .makeText(
                    /* context = */ context,
                    /* text = */ "$toastName ${this.getString(R.string.clicked)}",
                    /* duration = */ Toast.LENGTH_SHORT
                )
                .show()
            // Forwards the current nurseries and order arguments and adds the tapped row's uid as
            // "family". A missing argument is turned into the text "null" by toString.
            val bundle = bundleOf(
                "nurseries" to arguments?.getString("nurseries").toString(),
                "order" to arguments?.getString("order").toString(),
                "family" to item.uid
            )
            // Uses the tapped row's view to find the NavController, so navigation starts from the
            // host that shows this list.
            view.findNavController()
                .navigate(R.id.action_nurseriesFamilyFragment_to_nurseriesGenusFragment, bundle)
        }
    }
    override fun onStart() {
        super.onStart()
        // aFragmentView is shared beyond this fragment. The snapshot listener only publishes items
        // while it still holds this exact name, so once another screen overwrites it, later
        // updates are ignored.
        aFragmentView = "NurseriesFamilyFragment"
        // Joins the five pieces in this order into the string the listener checks against the
        // package name.
        nameVal = "$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the binding is inflated. The callback only reaches binding through
        // initRecyclerView when a snapshot arrives.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        binding = FragmentNurseriesFamilyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops Firestore updates once the view is gone, so no later snapshot rebuilds a list for
        // a destroyed view.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points to nurseries/{nurseries}/nurseries/{order}, the parent document of the collection
        // the listener reads.
        val docRef = db
            .collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString())
        // A one-off read that only sets the title. A failure or a missing document is just logged,
        // and the action bar title stays as it was.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below. If the code
                    // matches but the document has no such field, the title becomes "null",
                    // because the null String is interpolated. For example, language "de" with no
                    // "de" field gives "null".
                    var tabTitle = "Country"
                    if (language == "ar") {
                        tabTitle = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        tabTitle = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        tabTitle = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        tabTitle = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        tabTitle = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        tabTitle = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        tabTitle = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        tabTitle = "${document.getString("fa")}"
                    }
                    if (language == "it") {
                        tabTitle = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        tabTitle = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        tabTitle = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        tabTitle = "${document.getString("pa")}"
                    }
                    if (language == "bn") {
                        tabTitle = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        tabTitle = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        tabTitle = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        tabTitle = "${document.getString("tr")}"
                    }
                    if (language == "de") {
                        tabTitle = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        tabTitle = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        tabTitle = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        tabTitle = "${document.getString("ms")}"
                    }
                    if (language == "in") {
                        tabTitle = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        tabTitle = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        tabTitle = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        tabTitle = "${document.getString("sw")}"
                    }
                    if (language == "ko") {
                        tabTitle = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        tabTitle = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        tabTitle = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        tabTitle = "${document.getString("pl")}"
                    }
                    if (language == "th") {
                        tabTitle = "${document.getString("th")}"
                    }
                    if (language == "te") {
                        tabTitle = "${document.getString("te")}"
                    }
                    if (language == "ta") {
                        tabTitle = "${document.getString("ta")}"
                    }
                    if (language == "mr") {
                        tabTitle = "${document.getString("mr")}"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = tabTitle
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered disabled (false) and bound to viewLifecycleOwner, so it is removed along with
        // the view. When enabled, Back returns to the order list, passing only the nurseries
        // argument.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = bundleOf("nurseries" to arguments?.getString("nurseries").toString())
            view.findNavController()
                .navigate(R.id.action_nurseriesFamilyFragment_to_nurseriesOrderFragment, bundle)
        }
    }

    private fun nurseriesFamilyListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // Listen to the family documents of the selected order
            return firestoreInstantiate
                .collection("nurseries")
                .document(arguments?.getString("nurseries").toString())
                .collection("nurseries")
                .document(arguments?.getString("order").toString())
                .collection("nurseries")
                .addSnapshotListener { documentSnapshot, e ->
                    // On an error or a null snapshot, we won't invoke the callback
                    if (e != null){
                        Log.w("NurseriesFamilyFragment", "Listen failed.", e)
                        return@addSnapshotListener
                    }
                    // Both checks must pass: aFragmentView still names this fragment, and the
                    // package name equals nameVal built in onStart. Otherwise the snapshot is
                    // dropped without any log.
                    if (aFragmentView == "NurseriesFamilyFragment"
                        && requireActivity().packageName
                        == nameVal
                        ) {
                        // Built from scratch for every snapshot, so the list always mirrors the
                        // whole collection, not just the changes.
                        val items = mutableListOf<Item>()
                        if (documentSnapshot == null) {
                            return@addSnapshotListener
                        }
                        documentSnapshot.documents.forEach {
                            val id = it.id
                            // A document that toObject cannot map is skipped, and return@forEach
                            // moves on to the next document without ending the loop. The kept
                            // items stay in the order the snapshot lists them.
                            val nurseriesFamily = it.toObject<NurseriesFamily>() ?: return@forEach
                            items.add(NurseriesFamilyItem(id, nurseriesFamily, requireActivity()))
                        }
                        // Also called with an empty list, which leaves the RecyclerView with an
                        // empty Section.
                        onListen(items)
                    }
                }
        }


    /**
     * Creates a new layout manager, adapter and Section on every call rather than updating the
     * existing Section, so each snapshot replaces the whole list.
     */
    private fun initRecyclerView(items: List<Item>) {
        binding.nurseriesFamilyRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(items)
                // Non-null here because it was assigned on the line above.
                add(nurseriesFamilySection!!)
                // The click listener is attached again to each new adapter, since the old adapter
                // is dropped with its listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport. Returns
     * false when there is no active network, when its capabilities are null, or when it offers
     * none of these three.
     */
    fun isNetworkAvailable(): Boolean {
        val cm: ConnectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (capabilities != null) {
            // Checked in order and the first match returns, so a network with several transports
            // still yields a single true.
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
                else -> { false }
            }
        }

        return false

    }
}
