/*
 * Shows the list of type documents stored under one genus in a nested Firestore "nurseries"
 * hierarchy and lets the user pick one to continue to the category screen. Navigation arguments
 * "nurseries", "order", "family" and "genus" supply the document ids of each level. onViewCreated
 * reads the genus document once to set the action bar title in the current language and installs a
 * back handler. onCreateView starts a live listener whose snapshots rebuild the RecyclerView, and
 * onDestroyView removes it. A tap forwards the genus names from the incoming arguments, plus every
 * translation of the chosen type and the full id path, to the next destination.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add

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
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentAddNurseriesTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesType
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesTypeItem

/**
 * Reads the global language code for display text and sets the global aFragmentView marker, which
 * gates whether listener results are shown.
 */
class AddNurseriesTypeFragment : Fragment() {

    /**
     * Assigned in onCreateView; initRecyclerView reads it, so it must not run before inflation.
     */
    private lateinit var binding: FragmentAddNurseriesTypeBinding

    /**
     * Replaced with a new Section on every snapshot, holding only the items from that snapshot.
     */
    private lateinit var nurseriesFamilySection: Section

    /**
     * Non-null only between onCreateView and onDestroyView, while the type listener is active.
     */
    private var nurseriesTypeRegistration: ListenerRegistration? = null

    /**
     * These five parts are joined in onStart into nameVal, which the snapshot listener compares
     * with the running package name.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds its initial placeholder until onStart overwrites it, so any package-name check made
     * before that fails.
     */
    private var nameVal = " TODO()"

    /**
     * Created on the first listener registration; it refers to the same default Firestore instance
     * as db, which is only used for the one-time title read.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    val db = Firebase.firestore

    /**
     * Both assignments here feed the check in the snapshot listener, so items appear only after
     * this fragment has started.
     */
    override fun onStart() {
        super.onStart()

        aFragmentView = "AddNurseriesTypeFragment"

        // Plain concatenation in declaration order, nameVal1 through nameVal5.
        nameVal = "$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5"

    }

    /**
     * Loads the title and installs the back handler, both tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the path
        // nurseries/{nurseries}/nurseries/{order}/nurseries/{family}/nurseries/{genus}; a missing
        // argument is turned into the text "null" by toString() and used as the id.
        val docRef = db.collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString())
            .collection("nurseries")
            .document(arguments?.getString("family").toString())
            .collection("nurseries")
            .document(arguments?.getString("genus").toString())
        // A one-shot read, so later edits to the genus document do not update the title.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Starts from the Arabic field only for "ar" and "Country" otherwise; each
                    // later line overrides it for its own code. For example, with language "fr"
                    // the value is first "Country" and then the document's "fr" field. A code not
                    // listed keeps "Country", and an absent field yields the text "null".
                    var actionBarTitle = if (language == "ar") document.getString("ar").toString() else "Country"
                    if (language == "en") actionBarTitle = document.getString("en").toString()
                    if (language == "es") actionBarTitle = document.getString("es").toString()
                    if (language == "fr") actionBarTitle = document.getString("fr").toString()
                    if (language == "pt") actionBarTitle = document.getString("pt").toString()
                    if (language == "zh") actionBarTitle = document.getString("zh").toString()
                    if (language == "hi") actionBarTitle = document.getString("hi").toString()
                    if (language == "fa") actionBarTitle = document.getString("fa").toString()
                    if (language == "it") actionBarTitle = document.getString("it").toString()
                    if (language == "vi") actionBarTitle = document.getString("vi").toString()
                    if (language == "jv") actionBarTitle = document.getString("jv").toString()
                    if (language == "pa") actionBarTitle = document.getString("pa").toString()
                    if (language == "bn") actionBarTitle = document.getString("bn").toString()
                    if (language == "ru") actionBarTitle = document.getString("ru").toString()
                    if (language == "ja") actionBarTitle = document.getString("ja").toString()
                    if (language == "tr") actionBarTitle = document.getString("tr").toString()
                    if (language == "de") actionBarTitle = document.getString("de").toString()
                    if (language == "ps") actionBarTitle = document.getString("ps").toString()
                    if (language == "ur") actionBarTitle = document.getString("ur").toString()
                    if (language == "ms") actionBarTitle = document.getString("ms").toString()
                    if (language == "in") actionBarTitle = document.getString("in").toString()
                    if (language == "uk") actionBarTitle = document.getString("uk").toString()
                    if (language == "am") actionBarTitle = document.getString("am").toString()
                    if (language == "sw") actionBarTitle = document.getString("sw").toString()
                    if (language == "ko") actionBarTitle = document.getString("ko").toString()
                    if (language == "el") actionBarTitle = document.getString("el").toString()
                    if (language == "sq") actionBarTitle = document.getString("sq").toString()
                    if (language == "pl") actionBarTitle = document.getString("pl").toString()
                    if (language == "th") actionBarTitle = document.getString("th").toString()
                    if (language == "te") actionBarTitle = document.getString("te").toString()
                    if (language == "ta") actionBarTitle = document.getString("ta").toString()
                    if (language == "mr") actionBarTitle = document.getString("mr").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = actionBarTitle
                } else {
                    // Only logged; the action bar title is left unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        /**
         * Overrides the back button to navigate back to the genus screen.
         */
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Carries back only the three ancestor ids the genus screen needs; "genus" is dropped
            // because that screen lists the genera.
            val bundle = bundleOf(
                "nurseries" to arguments?.getString("nurseries").toString(),
                "order" to arguments?.getString("order").toString(),
                "family" to arguments?.getString("family").toString(),
            )
            // Uses the view passed to onViewCreated, so the handler navigates only while that view
            // is attached; viewLifecycleOwner removes the callback with the view.
            view.findNavController()
                .navigate(
                    R.id.action_addNurseriesTypeFragment_to_addNurseriesGenusFragment,
                    bundle
                )
        }
    }


    /**
     * Registers the snapshot listener before inflating the binding. This works only because
     * snapshots are handled after this method returns and binding has been assigned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned registration is kept so onDestroyView can stop updates; each call to
        // onCreateView registers a new listener.
        nurseriesTypeRegistration = nurseriesFamilyListener(::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentAddNurseriesTypeBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Removing the listener before the view is torn down keeps later snapshots from calling
     * initRecyclerView with a dead binding.
     */
    override fun onDestroyView() {
        nurseriesTypeRegistration?.remove()
        // Cleared so a stale registration is never removed twice.
        nurseriesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the "nurseries" subcollection of the genus document, the same path as in
     * onViewCreated plus one level. It converts each snapshot into NurseriesTypeItem rows and
     * hands the full list to onListen.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate
            .collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString())
            .collection("nurseries")
            .document(arguments?.getString("family").toString())
            .collection("nurseries")
            .document(arguments?.getString("genus").toString())
            .collection("nurseries")
            .addSnapshotListener{ snapshots, e ->
                if (e != null) {
                    // On error nothing is passed to onListen, so the list keeps its previous
                    // contents.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }

                // Results are used only while this fragment is the one recorded in aFragmentView
                // and the package name equals nameVal; otherwise the snapshot is ignored.
                if (aFragmentView == "AddNurseriesTypeFragment" && requireActivity().packageName == nameVal) {
                    val  items = mutableListOf<Item>()
                    // A null snapshot returns without calling onListen, so the list is not
                    // cleared.
                    if (snapshots == null) return@addSnapshotListener
                    snapshots.documents.forEach {
                        val id = it.id
                        // Documents that cannot be mapped to NurseriesType are skipped; the
                        // document id is stored with each item and later sent on as "type".
                        it.toObject(NurseriesType::class.java)?.let {
                                items.add(NurseriesTypeItem(id, it, requireActivity()))
                            }
                    }
                    // Always passes the complete list, so an empty collection gives an empty list.
                    onListen(items)
                }
            }
    }

    /**
     * Rebuilds the adapter from scratch on every call instead of updating the old one, so the
     * previous rows, adapter and section are all replaced.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addNurseriesTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder> ().apply {
                // Keeps a reference to the new section; the field is reassigned on every snapshot.
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection)
                // Reattached to each new adapter because the old adapter and its listener are
                // dropped.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only NurseriesTypeItem taps respond. The click shows a toast with the localized type name,
     * then navigates to the category screen.
     */
    val onItemClick = OnItemClickListener {item, view ->
        if (item is NurseriesTypeItem) {
            // Same override pattern as the title: "ar" sets the Arabic name, each listed code
            // overrides it, and an unlisted code leaves an empty string.
            var text = if (language == "ar") item.nurseriesType.ar else ""
            if (language == "en") text = item.nurseriesType.en
            if (language == "es") text = item.nurseriesType.es
            if (language == "fr") text = item.nurseriesType.fr
            if (language == "pt") text = item.nurseriesType.pt
            if (language == "zh") text = item.nurseriesType.zh
            if (language == "hi") text = item.nurseriesType.hi
            if (language == "fa") text = item.nurseriesType.fa
            if (language == "de") text = item.nurseriesType.de
            if (language == "ps") text = item.nurseriesType.ps
            if (language == "tr") text = item.nurseriesType.tr
            if (language == "bn") text = item.nurseriesType.bn
            if (language == "ru") text = item.nurseriesType.ru
            if (language == "ja") text = item.nurseriesType.ja
            if (language == "jv") text = item.nurseriesType.jv
            if (language == "ms") text = item.nurseriesType.ms
            if (language == "pa") text = item.nurseriesType.pa
            if (language == "vi") text = item.nurseriesType.vi
            if (language == "it") text = item.nurseriesType.it
            if (language == "ur") text = item.nurseriesType.ur
            // The code "in" is read from the property ind.
            if (language == "in") text = item.nurseriesType.ind
            if (language == "am") text = item.nurseriesType.am
            if (language == "sw") text = item.nurseriesType.sw
            if (language == "ko") text = item.nurseriesType.ko
            if (language == "uk") text = item.nurseriesType.uk
            if (language == "sq") text = item.nurseriesType.sq
            if (language == "pl") text = item.nurseriesType.pl
            if (language == "el") text = item.nurseriesType.el
            if (language == "th") text = item.nurseriesType.th
            if (language == "ta") text = item.nurseriesType.ta
            if (language == "te") text = item.nurseriesType.te
            if (language == "mr") text = item.nurseriesType.mr

            // context is the fragment's, so this depends on the fragment still being attached when
            // the click arrives.
            Toast.makeText(
                context,
                "$text ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()

            // Forwards the genus-level values (names in each language and image) as received, so a
            // key missing from the arguments becomes "null". It adds the chosen type's fields
            // under "...ProductsType" keys, the four ancestor ids, and the tapped item's uid as
            // "type", which makes this the full path for the next level.
            val bundle = bundleOf(
                "arGenus" to arguments?.getString("arGenus").toString(),
                "enGenus" to arguments?.getString("enGenus").toString(),
                "frGenus" to arguments?.getString("frGenus").toString(),
                "esGenus" to arguments?.getString("esGenus").toString(),
                "faGenus" to arguments?.getString("faGenus").toString(),
                "deGenus" to arguments?.getString("deGenus").toString(),
                "zhGenus" to arguments?.getString("zhGenus").toString(),
                "paGenus" to arguments?.getString("paGenus").toString(),
                "psGenus" to arguments?.getString("psGenus").toString(),
                "ptGenus" to arguments?.getString("ptGenus").toString(),
                "bnGenus" to arguments?.getString("bnGenus").toString(),
                "urGenus" to arguments?.getString("urGenus").toString(),
                "itGenus" to arguments?.getString("itGenus").toString(),
                "viGenus" to arguments?.getString("viGenus").toString(),
                "ruGenus" to arguments?.getString("ruGenus").toString(),
                "msGenus" to arguments?.getString("msGenus").toString(),
                "jvGenus" to arguments?.getString("jvGenus").toString(),
                "jaGenus" to arguments?.getString("jaGenus").toString(),
                "trGenus" to arguments?.getString("trGenus").toString(),
                "hiGenus" to arguments?.getString("hiGenus").toString(),
                "inGenus" to arguments?.getString("inGenus").toString(),
                "sqGenus" to arguments?.getString("sqGenus").toString(),
                "elGenus" to arguments?.getString("elGenus").toString(),
                "plGenus" to arguments?.getString("plGenus").toString(),
                "ukGenus" to arguments?.getString("ukGenus").toString(),
                "amGenus" to arguments?.getString("amGenus").toString(),
                "swGenus" to arguments?.getString("swGenus").toString(),
                "koGenus" to arguments?.getString("koGenus").toString(),
                "thGenus" to arguments?.getString("thGenus").toString(),
                "taGenus" to arguments?.getString("taGenus").toString(),
                "teGenus" to arguments?.getString("teGenus").toString(),
                "mrGenus" to arguments?.getString("mrGenus").toString(),
                "imageGenus" to arguments?.getString("imageGenus").toString(),
                "arProductsType" to item.nurseriesType.ar,
                "enProductsType" to item.nurseriesType.en,
                "frProductsType" to item.nurseriesType.fr,
                "esProductsType" to item.nurseriesType.es,
                "faProductsType" to item.nurseriesType.fa,
                "deProductsType" to item.nurseriesType.de,
                "zhProductsType" to item.nurseriesType.zh,
                "paProductsType" to item.nurseriesType.pa,
                "psProductsType" to item.nurseriesType.ps,
                "ptProductsType" to item.nurseriesType.pt,
                "bnProductsType" to item.nurseriesType.bn,
                "urProductsType" to item.nurseriesType.ur,
                "itProductsType" to item.nurseriesType.it,
                "viProductsType" to item.nurseriesType.vi,
                "ruProductsType" to item.nurseriesType.ru,
                "msProductsType" to item.nurseriesType.ms,
                "jvProductsType" to item.nurseriesType.jv,
                "jaProductsType" to item.nurseriesType.ja,
                "trProductsType" to item.nurseriesType.tr,
                "hiProductsType" to item.nurseriesType.hi,
                "inProductsType" to item.nurseriesType.ind,
                "sqProductsType" to item.nurseriesType.sq,
                "elProductsType" to item.nurseriesType.el,
                "plProductsType" to item.nurseriesType.pl,
                "ukProductsType" to item.nurseriesType.uk,
                "amProductsType" to item.nurseriesType.am,
                "swProductsType" to item.nurseriesType.sw,
                "koProductsType" to item.nurseriesType.ko,
                "thProductsType" to item.nurseriesType.th,
                "taProductsType" to item.nurseriesType.ta,
                "teProductsType" to item.nurseriesType.te,
                "mrProductsType" to item.nurseriesType.mr,
                "imageProductsType" to item.nurseriesType.image,
                "nurseries" to arguments?.getString("nurseries").toString(),
                "order" to arguments?.getString("order").toString(),
                "family" to arguments?.getString("family").toString(),
                "genus" to arguments?.getString("genus").toString(),
                "type" to item.uid
            )
            // Navigates from the tapped row's view; that view must still be attached to a NavHost
            // for findNavController to work.
            view.findNavController()
                .navigate(
                    R.id.action_addNurseriesTypeFragment_to_addNurseriesCategoryFragment,
                    bundle
                )
        }

    }

    /**
     * Returns true when the active network reports cellular, Wi-Fi or Ethernet transport. It
     * returns false when there is no active network or no capabilities for it, so other transports
     * count as unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when activeNetwork is null, which leads to the false
        // result below.
        val networkCapabilities: NetworkCapabilities? = connectivityManager!!.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        // Reached when no capabilities were reported for the active network.
        return false
    }
}
