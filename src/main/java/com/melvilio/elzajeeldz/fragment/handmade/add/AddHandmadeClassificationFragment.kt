/*
 * Shows the classification subdocuments of one handmade document from Firestore in a RecyclerView,
 * and sends a tap or long press on an entry to one of two list screens. The parent document id
 * arrives in the "handmade" argument. onCreateView attaches a snapshot listener to that document's
 * "handmade" subcollection, and onViewCreated separately reads the parent document once to set the
 * action bar title in the current language. Each snapshot becomes a list of
 * HandmadeClassificationItem objects handed to initRecyclerView, but only while aFragmentView
 * holds this fragment's name and the activity's package name equals the string assembled from the
 * private pieces. The listener registration is kept so onDestroyView can detach it.
 */
package com.melvilio.elzajeeldz.fragment.handmade.add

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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddHandmadeClassificationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.HandmadeClassification
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeClassificationItem

class AddHandmadeClassificationFragment : Fragment() {

    /**
     * Inflated in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var binding: FragmentAddHandmadeClassificationBinding
    /**
     * Null before onCreateView and again after onDestroyView.
     */
    private var marketplaceRegistration: ListenerRegistration? = null
    /**
     * Replaced by a new Section on every delivered snapshot, so it only ever holds the latest
     * list.
     */
    private lateinit var associationsSection : Section

    // Pieces of the expected package name
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned in marketplaceListener. productNext must be set before the first snapshot
     * reaches the package comparison, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl : String
    private lateinit var productNext : String

    /**
     * Used only for the one-off title read. The live listener goes through firestoreInstantiate;
     * both resolve to the default Firestore instance.
     */
    private val db = Firebase.firestore

    override fun onStart() {
        super.onStart()

        // The snapshot listener drops every delivery while this global holds another screen's
        // name. Rewriting it on each start lets updates flow again after returning here.
        aFragmentView = "AddHandmadeClassificationFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, toString turns the null into the text "null", which is then
        // used as the document id.
        val docRef = db.collection("handmade")
            .document(arguments?.getString("handmade").toString())

        // Asynchronous, so the title is set some time after onViewCreated has returned.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below.
                    var arabic = "Country"
                    // Independent checks on distinct codes, so at most one assignment runs. For
                    // example, language "de" reads field "de". A missing field gives null, which
                    // toString turns into the title "null".
                    if (language == "ar") arabic = document.getString("ar").toString()
                    if (language == "en") arabic = document.getString("en").toString()
                    if (language == "es") arabic = document.getString("es").toString()
                    if (language == "fr") arabic = document.getString("fr").toString()
                    if (language == "pt") arabic = document.getString("pt").toString()
                    if (language == "zh") arabic = document.getString("zh").toString()
                    if (language == "hi") arabic = document.getString("hi").toString()
                    if (language == "fa") arabic = document.getString("fa").toString()
                    if (language == "it") arabic = document.getString("it").toString()
                    if (language == "vi") arabic = document.getString("vi").toString()
                    if (language == "jv") arabic = document.getString("jv").toString()
                    if (language == "pa") arabic = document.getString("pa").toString()
                    if (language == "bn") arabic = document.getString("bn").toString()
                    if (language == "ru") arabic = document.getString("ru").toString()
                    if (language == "ja") arabic = document.getString("ja").toString()
                    if (language == "tr") arabic = document.getString("tr").toString()
                    if (language == "de") arabic = document.getString("de").toString()
                    if (language == "ps") arabic = document.getString("ps").toString()
                    if (language == "ur") arabic = document.getString("ur").toString()
                    if (language == "ms") arabic = document.getString("ms").toString()
                    if (language == "th") arabic = document.getString("th").toString()
                    if (language == "te") arabic = document.getString("te").toString()
                    if (language == "ta") arabic = document.getString("ta").toString()
                    if (language == "mr") arabic = document.getString("mr").toString()
                    if (language == "in") arabic = document.getString("in").toString()
                    if (language == "uk") arabic = document.getString("uk").toString()
                    if (language == "am") arabic = document.getString("am").toString()
                    if (language == "sw") arabic = document.getString("sw").toString()
                    if (language == "ko") arabic = document.getString("ko").toString()
                    if (language == "el") arabic = document.getString("el").toString()
                    if (language == "sq") arabic = document.getString("sq").toString()
                    if (language == "pl") arabic = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = arabic
                } else {
                    Log.d(TAG, "No such document")
                }

            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed along with the view. The false
        // argument is its initial enabled state.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_addHandmadeClassificationFragment_to_addHandmadeFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Registered before binding is assigned. initRecyclerView depends on binding, and
        // Firestore posts listener callbacks to the main thread after this method returns.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)

        binding = FragmentAddHandmadeClassificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching stops later snapshots from reaching binding and requireActivity once the view
        // is gone. Nulling the field keeps a repeated call harmless.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    // region Firebase
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        // Created on first access, which is the marketplaceListener call in onCreateView.
        FirebaseFirestore.getInstance()
    }
    //endregion

    //region Recycler View
    private val onItemClick by lazy {
        // Lazy, so it is built the first time initRecyclerView attaches it to an adapter.
        OnItemClickListener { item, view ->
            if (item is HandmadeClassificationItem) {
                // Stays empty when language is unmatched, so the toast then shows nothing. The
                // code "in" reads the field ind.
                var text = ""
                if (language == "ar") text = item.handmadeClassification.ar
                if (language == "en") text = item.handmadeClassification.en
                if (language == "es") text = item.handmadeClassification.es
                if (language == "fr") text = item.handmadeClassification.fr
                if (language == "pt") text = item.handmadeClassification.pt
                if (language == "zh") text = item.handmadeClassification.zh
                if (language == "hi") text = item.handmadeClassification.hi
                if (language == "fa") text = item.handmadeClassification.fa
                if (language == "de") text = item.handmadeClassification.de
                if (language == "ps") text = item.handmadeClassification.ps
                if (language == "tr") text = item.handmadeClassification.tr
                if (language == "bn") text = item.handmadeClassification.bn
                if (language == "ru") text = item.handmadeClassification.ru
                if (language == "ja") text = item.handmadeClassification.ja
                if (language == "jv") text = item.handmadeClassification.jv
                if (language == "ms") text = item.handmadeClassification.ms
                if (language == "pa") text = item.handmadeClassification.pa
                if (language == "vi") text = item.handmadeClassification.vi
                if (language == "it") text = item.handmadeClassification.it
                if (language == "ur") text = item.handmadeClassification.ur
                if (language == "in") text = item.handmadeClassification.ind
                if (language == "am") text = item.handmadeClassification.am
                if (language == "sw") text = item.handmadeClassification.sw
                if (language == "ko") text = item.handmadeClassification.ko
                if (language == "uk") text = item.handmadeClassification.uk
                if (language == "sq") text = item.handmadeClassification.sq
                if (language == "pl") text = item.handmadeClassification.pl
                if (language == "el") text = item.handmadeClassification.el
                if (language == "th") text = item.handmadeClassification.th
                if (language == "ta") text = item.handmadeClassification.ta
                if (language == "te") text = item.handmadeClassification.te
                if (language == "mr") text = item.handmadeClassification.mr
                val toast = Toast.makeText(context, "" + text, Toast.LENGTH_SHORT)
                toast.show()

                val bundle = Bundle()
                // Forwards the parent document id together with the tapped classification's
                // document id, so the list screen can address the subcollection entry.
                bundle.putString("handmade", arguments?.getString("handmade").toString())
                bundle.putString("classification", item.uid)
                view.findNavController().navigate(R.id.action_addHandmadeClassificationFragment_to_addHandmadeListFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Returns true to consume the long press. Any other item type returns false, so the press
     * falls through to default handling.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is HandmadeClassificationItem) {
            var text = ""
            if (language == "ar") text = item.handmadeClassification.ar
            if (language == "en") text = item.handmadeClassification.en
            if (language == "es") text = item.handmadeClassification.es
            if (language == "fr") text = item.handmadeClassification.fr
            if (language == "pt") text = item.handmadeClassification.pt
            if (language == "zh") text = item.handmadeClassification.zh
            if (language == "hi") text = item.handmadeClassification.hi
            if (language == "fa") text = item.handmadeClassification.fa
            if (language == "de") text = item.handmadeClassification.de
            if (language == "ps") text = item.handmadeClassification.ps
            if (language == "tr") text = item.handmadeClassification.tr
            if (language == "bn") text = item.handmadeClassification.bn
            if (language == "ru") text = item.handmadeClassification.ru
            if (language == "ja") text = item.handmadeClassification.ja
            if (language == "jv") text = item.handmadeClassification.jv
            if (language == "ms") text = item.handmadeClassification.ms
            if (language == "pa") text = item.handmadeClassification.pa
            if (language == "vi") text = item.handmadeClassification.vi
            if (language == "it") text = item.handmadeClassification.it
            if (language == "ur") text = item.handmadeClassification.ur
            if (language == "ur") text = item.handmadeClassification.ur
            if (language == "in") text = item.handmadeClassification.ind
            if (language == "am") text = item.handmadeClassification.am
            if (language == "sw") text = item.handmadeClassification.sw
            if (language == "ko") text = item.handmadeClassification.ko
            if (language == "uk") text = item.handmadeClassification.uk
            if (language == "sq") text = item.handmadeClassification.sq
            if (language == "pl") text = item.handmadeClassification.pl
            if (language == "el") text = item.handmadeClassification.el
            if (language == "th") text = item.handmadeClassification.th
            if (language == "ta") text = item.handmadeClassification.ta
            if (language == "te") text = item.handmadeClassification.te
            if (language == "mr") text = item.handmadeClassification.mr
            // Unlike the tap handler, appends the clicked string resource and uses the long
            // duration.
            val toast = Toast.makeText(context, text + " " + getString(R.string.clicked), Toast.LENGTH_LONG)
            toast.show()
            val bundle = Bundle()
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            bundle.putString("classification", item.uid)
            // Same bundle as the tap handler; only the destination differs.
            view.findNavController().navigate(R.id.action_addHandmadeClassificationFragment_to_myHandmadeListFragment,
                bundle
            )
            true
        } else false
    }

    /**
     * Assembles the expected package name, then listens on handmade/<id>/handmade. Every
     * successful snapshot is passed to onListen as a complete list, not as changes.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Only deliver items when running under the expected package name
        animalsControl = animalsJob+animalsUsers+animalsProduct
        // Both sides of each comparison are vals holding these same literals, so productNext is
        // assigned on every call. It joins animalsControl with the remaining pieces in the order
        // written.
        if (phoneUsers == "soo" && (nextProducts == "zajee")) productNext = animalsControl+phoneUsers+passwordUsers+nextProducts+control
        return firestoreInstantiate.collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener // if error, return
                // While another screen's name is stored, the snapshot is ignored rather than
                // queued.
                if (aFragmentView == "AddHandmadeClassificationFragment") {
                    // requireActivity throws if the fragment is no longer attached when the
                    // snapshot arrives.
                    val packageName: String = requireActivity().packageName
                    // Under any other package name no items are built and onListen is never
                    // called, so the list stays empty.
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach{
                            // Captured before the inner let shadows it, because the item needs the
                            // document id as well as the converted model.
                            val uid = it.id
                            // A document whose toObject returns null is skipped, so the list can
                            // be shorter than the snapshot.
                            it.toObject(HandmadeClassification::class.java)?.let {
                                items.add(HandmadeClassificationItem(uid, it, requireActivity())) // populate the list
                            }
                        }
                        // Called only after the whole snapshot has been converted.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Called once per delivered snapshot. Each call builds a fresh layout manager, adapter and
     * Section, and reattaches both listeners.
     */
    private fun initRecyclerView(items: List<Item>) {
        // apply makes adapter and layoutManager refer to the RecyclerView's own properties.
        binding.addHandmadeClassificationRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>()
            associationsSection = Section(items)
            groupAdapter.add(associationsSection)

            groupAdapter.setOnItemClickListener(onItemClick)
            groupAdapter.setOnItemLongClickListener(onItemLongClick)
            adapter = groupAdapter
        }
    }
    //endregion

    fun isNetworkAvailable(): Boolean {
        // Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network the capabilities are null and the method falls through to false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            }
            else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            }
            else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        // Also reached when the active network has none of the three transports.
        return false
    }
}
