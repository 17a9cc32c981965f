/*
 * Shows a live list of sub-entries for one seller's nursery from Firestore and lets the user open
 * one. The seller id and nursery id come from the fragment arguments. onViewCreated reads the
 * nursery document once to put its name, in the chosen language, into the action bar. onCreateView
 * starts a snapshot listener on the nursery's own "nurseries" subcollection, whose documents
 * become AddNurseriesGoToGenusItem rows handed to initRecyclerView. onStart must run before any
 * snapshot is shown, because it sets the marker and the package string that the listener checks,
 * and onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.favorite.nurseries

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
import com.melvilio.elzajeeldz.databinding.FragmentListNurseriesFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesGoToGenus
import com.melvilio.elzajeeldz.recyclerview.nurseries.AddNurseriesGoToGenusItem

class ListNurseriesFavoriteFragment : Fragment() {
    // Pieces of the expected package name, compared with the running package before items are shown
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Starts as a placeholder that no package name equals, and onStart replaces it with the joined
     * pieces; until then every snapshot is ignored.
     */
    private var nameVal = " TODO()"

    /**
     * Inflated in onCreateView and read by initRecyclerView, so it must be set before the first
     * snapshot callback reaches that method.
     */
    private lateinit var binding: FragmentListNurseriesFavoriteBinding
    /**
     * Replaced by a new Section on every snapshot and holds the rows shown at that moment.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Kept so onDestroyView can stop the listener; it is null while no view exists.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    /**
     * Lazy handle to the default Firestore instance, used by the snapshot listener, while db below
     * is the default instance obtained through the ktx accessor and serves the one-off title read.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // Records this fragment as the current one in the shared aFragmentView, which the snapshot
        // listener compares before showing items.
        aFragmentView = "ListNurseriesFavoriteFragment"
        // The joined value is what the listener compares with the running package name.
        nameVal = this.nameVal1 + this.nameVal2 + this.nameVal3 + this.nameVal4 + this.nameVal5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-off read of the nursery document itself. A missing argument becomes the text "null"
        // through toString, so the read then targets that id.
        db.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Any language not listed below keeps "Country" as the title. If the document
                    // lacks the field for the chosen language, the title falls back to
                    // "Country".
                    var menuItemTitle = if (language == "ar") "${document.getString("ar")}" else "Country"
                    if (language == "en") menuItemTitle = "${document.getString("en")}"
                    if (language == "es") menuItemTitle = "${document.getString("es")}"
                    if (language == "fr") menuItemTitle = "${document.getString("fr")}"
                    if (language == "pt") menuItemTitle = "${document.getString("pt")}"
                    if (language == "zh") menuItemTitle = "${document.getString("zh")}"
                    if (language == "hi") menuItemTitle = "${document.getString("hi")}"
                    if (language == "fa") menuItemTitle = "${document.getString("fa")}"
                    if (language == "it") menuItemTitle = "${document.getString("it")}"
                    if (language == "vi") menuItemTitle = "${document.getString("vi")}"
                    if (language == "jv") menuItemTitle = "${document.getString("jv")}"
                    if (language == "pa") menuItemTitle = "${document.getString("pa")}"
                    if (language == "bn") menuItemTitle = "${document.getString("bn")}"
                    if (language == "ru") menuItemTitle = "${document.getString("ru")}"
                    if (language == "ja") menuItemTitle = "${document.getString("ja")}"
                    if (language == "tr") menuItemTitle = "${document.getString("tr")}"
                    if (language == "de") menuItemTitle = "${document.getString("de")}"
                    if (language == "ps") menuItemTitle = "${document.getString("ps")}"
                    if (language == "ur") menuItemTitle = "${document.getString("ur")}"
                    if (language == "ms") menuItemTitle = "${document.getString("ms")}"
                    // Here the code "in" reads a Firestore field also named "in", while the click
                    // handler below reads the property ind for the same code.
                    if (language == "in") menuItemTitle = "${document.getString("in")}"
                    if (language == "uk") menuItemTitle = "${document.getString("uk")}"
                    if (language == "am") menuItemTitle = "${document.getString("am")}"
                    if (language == "sw") menuItemTitle = "${document.getString("sw")}"
                    if (language == "ko") menuItemTitle = "${document.getString("ko")}"
                    if (language == "el") menuItemTitle = "${document.getString("el")}"
                    if (language == "sq") menuItemTitle = "${document.getString("sq")}"
                    if (language == "pl") menuItemTitle = "${document.getString("pl")}"
                    if (language == "th") menuItemTitle = "${document.getString("th")}"
                    if (language == "te") menuItemTitle = "${document.getString("te")}"
                    if (language == "ta") menuItemTitle = "${document.getString("ta")}"
                    if (language == "mr") menuItemTitle = "${document.getString("mr")}"
                    // A string template turns a null field into the text "null", so this
                    // comparison is what catches a missing or non-string field, and a stored name
                    // of exactly "null" is replaced as well.
                    if (menuItemTitle == "null") menuItemTitle = "Country"

                    (activity as? AppCompatActivity)?.supportActionBar?.title = menuItemTitle
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Created disabled by the false argument, so back presses pass on to other handlers until
        // isEnabled is set to true. When enabled, it navigates to the nursery favorites list with
        // only the nursery id. It is tied to the view lifecycle, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
                val bundle = Bundle()
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                view.findNavController()
                    .navigate(
                        R.id.action_listNurseriesFavoriteFragment_to_nurseriesFavoriteListFragment2,
                        bundle
                    )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the binding is inflated. Firestore delivers snapshots
        // asynchronously on the main thread, so the binding is assigned before initRecyclerView
        // runs. The returned registration is kept and removed in onDestroyView.
        nurseriesFamilyRegistration = nurseriesFamilyListener(this::initRecyclerView)
        binding = FragmentListNurseriesFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops Firestore callbacks once the view is gone, since a later snapshot would otherwise
        // call initRecyclerView with a binding for a destroyed view.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
    }

    /**
     * Every add, change or removal in the subcollection sends the whole current list to onListen
     * again, not only the difference. The caller owns the returned registration and must remove
     * it.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .addSnapshotListener { querySnapshot, exception ->
                if (exception != null) return@addSnapshotListener
                // Snapshots are dropped unless aFragmentView still names this fragment and the
                // running package equals nameVal. Before onStart, nameVal is the placeholder, and
                // once another screen writes aFragmentView, updates stop reaching this list.
                if (aFragmentView == "ListNurseriesFavoriteFragment" && requireActivity().packageName == this.nameVal) {
                    // Documents whose data can't be mapped to AddNurseriesGoToGenus give null and
                    // are skipped, so the list can be shorter than the snapshot.
                    val items = mutableListOf<Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach { snapshot ->
                        val nurseriesGoToGenus = snapshot.toObject(AddNurseriesGoToGenus::class.java)
                            ?: return@forEach
                        items.add(
                            AddNurseriesGoToGenusItem(
                                snapshot.id,
                                nurseriesGoToGenus, requireActivity()
                            )
                        )
                    }
                    // Called even when the list is empty, so an emptied subcollection clears the
                    // screen.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a fresh layout manager, adapter and Section on every call rather than updating the
     * existing adapter, so each snapshot redraws the whole list.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.listNurseriesFavoriteRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.listNurseriesFavoriteRecyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            nurseriesFamilySection = Section(item)
            // The !! holds because the Section is assigned on the line above.
            add(nurseriesFamilySection!!)
            // The same listener object is attached on every rebuild.
            setOnItemClickListener(onItemClick)
        }
    }

    /**
     * Only AddNurseriesGoToGenusItem rows react to clicks, and other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        run {
            if (item is AddNurseriesGoToGenusItem) {
                // Languages not listed keep the empty string, so the toast then shows only the
                // clicked text. Unlike the action bar title, there is no "Country" fallback here.
                var menuItemTitle = if (language == "ar") item.addNurseriesGoToGenus.ar else ""
                if (language == "en") menuItemTitle = item.addNurseriesGoToGenus.en
                if (language == "es") menuItemTitle = item.addNurseriesGoToGenus.es
                if (language == "fr") menuItemTitle = item.addNurseriesGoToGenus.fr
                if (language == "pt") menuItemTitle = item.addNurseriesGoToGenus.pt
                if (language == "zh") menuItemTitle = item.addNurseriesGoToGenus.zh
                if (language == "hi") menuItemTitle = item.addNurseriesGoToGenus.hi
                if (language == "fa") menuItemTitle = item.addNurseriesGoToGenus.fa
                if (language == "it") menuItemTitle = item.addNurseriesGoToGenus.it
                if (language == "vi") menuItemTitle = item.addNurseriesGoToGenus.vi
                if (language == "jv") menuItemTitle = item.addNurseriesGoToGenus.jv
                if (language == "pa") menuItemTitle = item.addNurseriesGoToGenus.pa
                if (language == "bn") menuItemTitle = item.addNurseriesGoToGenus.bn
                if (language == "ru") menuItemTitle = item.addNurseriesGoToGenus.ru
                if (language == "ja") menuItemTitle = item.addNurseriesGoToGenus.ja
                if (language == "tr") menuItemTitle = item.addNurseriesGoToGenus.tr
                if (language == "de") menuItemTitle = item.addNurseriesGoToGenus.de
                if (language == "ps") menuItemTitle = item.addNurseriesGoToGenus.ps
                if (language == "ur") menuItemTitle = item.addNurseriesGoToGenus.ur
                if (language == "ms") menuItemTitle = item.addNurseriesGoToGenus.ms
                // The language code "in" maps to the property ind.
                if (language == "in") menuItemTitle = item.addNurseriesGoToGenus.ind
                if (language == "uk") menuItemTitle = item.addNurseriesGoToGenus.uk
                if (language == "am") menuItemTitle = item.addNurseriesGoToGenus.am
                if (language == "sw") menuItemTitle = item.addNurseriesGoToGenus.sw
                if (language == "ko") menuItemTitle = item.addNurseriesGoToGenus.ko
                if (language == "el") menuItemTitle = item.addNurseriesGoToGenus.el
                if (language == "sq") menuItemTitle = item.addNurseriesGoToGenus.sq
                if (language == "pl") menuItemTitle = item.addNurseriesGoToGenus.pl
                if (language == "th") menuItemTitle = item.addNurseriesGoToGenus.th
                if (language == "te") menuItemTitle = item.addNurseriesGoToGenus.te
                if (language == "ta") menuItemTitle = item.addNurseriesGoToGenus.ta
                if (language == "mr") menuItemTitle = item.addNurseriesGoToGenus.mr

                Toast.makeText(
                    context,
                    "${menuItemTitle}" + " " + getString(R.string.clicked),
                    Toast.LENGTH_SHORT
                ).show()
                // The next screen receives the seller id, the nursery id and item.uid under the
                // key "type", each from this fragment's arguments or the clicked row.
                val bundle = Bundle()
                bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                bundle.putString("nurseries", arguments?.getString("nurseries").toString())
                bundle.putString("type", item.uid)
                view.findNavController()
                    .navigate(
                        R.id.action_listNurseriesFavoriteFragment_to_favoriteAddNurseriesCategoryFragment,
                        bundle
                    )
            }
        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport. It needs an
     * attached fragment, because a null context makes the cast to ConnectivityManager throw. No
     * active network or no capabilities gives false through the elvis return. A network whose only
     * transports are others, such as Bluetooth, also gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
