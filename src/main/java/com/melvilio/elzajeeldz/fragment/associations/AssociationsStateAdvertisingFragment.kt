/*
 * Shows a live list of advertising entries for one chosen country, state, association and
 * classification, read from nested Firestore collections named by the fragment's arguments.
 * onCreateView registers a snapshot listener and hands its results to initRecyclerView, which
 * rebuilds the Groupie adapter on every update; onDestroyView removes that listener. onViewCreated
 * separately fetches the state document once to set the action bar title in the current language,
 * and routes the back button to the state screen. A tap shows an entry's localized text in a
 * toast; a long tap also opens the association list with the entry's user id and the current
 * selection.
 */
package com.melvilio.elzajeeldz.fragment.associations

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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsStateAdvertisingBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.associations.AssociationsListAdvertising
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsListAdvertisingItem

class AssociationsStateAdvertisingFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView, which only runs from snapshot
     * callbacks registered in that same call.
     */
    private lateinit var binding: FragmentAssociationsStateAdvertisingBinding
    /**
     * Both lateinit strings are assigned only inside marketplaceListener, before the listener it
     * returns can fire, so the package check in the callback never reads them uninitialized.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * The seven constants below are pieces joined in marketplaceListener: the first three form
     * animalsControl, and productNext appends the remaining four to it.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default Firestore
     * instance, so db and firestoreInstantiate refer to the same database.
     */
    private val db = Firebase.firestore
    /**
     * Replaced with a new Section on every snapshot; only the adapter created in initRecyclerView
     * holds the current one.
     */
    private var associationsSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so at most one listener is live per view.
     */
    private var marketplaceRegistration: ListenerRegistration? = null
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Marks this screen in the shared aFragmentView value; the snapshot listener ignores updates
     * while that value holds anything else.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AssociationsStateListFragment"
    }

    /**
     * Removing the listener here stops callbacks that would otherwise touch binding and
     * requireActivity() after the view is gone.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state document lives at maps/{countryList}/state/{stateList}; its fields keyed by
        // language code hold the localized name used as the title.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString())

        // A one-time read, not a listener, so later edits to the state name do not update the
        // title while the screen is open.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Each following line overwrites the name only when language equals its code,
                    // so at most one applies; any unlisted code keeps "Country". For example,
                    // language "de" takes the document's "de" field.
                    var countryName = "Country"
                    countryName = if (language == "en") {document.getString("en").toString()} else {countryName}
                    countryName = if (language == "pl") {document.getString("pl").toString()} else {countryName}
                    countryName = if (language == "sq") {document.getString("sq").toString()} else {countryName}
                    countryName = if (language == "uk") {document.getString("uk").toString()} else {countryName}
                    countryName = if (language == "el") {document.getString("el").toString()} else {countryName}
                    countryName = if (language == "ko") {document.getString("ko").toString()} else {countryName}
                    countryName = if (language == "sw") {document.getString("sw").toString()} else {countryName}
                    countryName = if (language == "am") {document.getString("am").toString()} else {countryName}
                    countryName = if (language == "in") {document.getString("in").toString()} else {countryName}
                    countryName = if (language == "ur") {document.getString("ur").toString()} else {countryName}
                    countryName = if (language == "it") {document.getString("it").toString()} else {countryName}
                    countryName = if (language == "vi") {document.getString("vi").toString()} else {countryName}
                    countryName = if (language == "jv") {document.getString("jv").toString()} else {countryName}
                    countryName = if (language == "pa") {document.getString("pa").toString()} else {countryName}
                    countryName = if (language == "bn") {document.getString("bn").toString()} else {countryName}
                    countryName = if (language == "ru") {document.getString("ru").toString()} else {countryName}
                    countryName = if (language == "ja") {document.getString("ja").toString()} else {countryName}
                    countryName = if (language == "tr") {document.getString("tr").toString()} else {countryName}
                    countryName = if (language == "de") {document.getString("de").toString()} else {countryName}
                    countryName = if (language == "ps") {document.getString("ps").toString()} else {countryName}
                    countryName = if (language == "fa") {document.getString("fa").toString()} else {countryName}
                    countryName = if (language == "hi") {document.getString("hi").toString()} else {countryName}
                    countryName = if (language == "zh") {document.getString("zh").toString()} else {countryName}
                    countryName = if (language == "pt") {document.getString("pt").toString()} else {countryName}
                    countryName = if (language == "fr") {document.getString("fr").toString()} else {countryName}
                    countryName = if (language == "es") {document.getString("es").toString()} else {countryName}
                    countryName = if (language == "ar") {document.getString("ar").toString()} else {countryName}
                    countryName = if (language == "th") {document.getString("th").toString()} else {countryName}
                    countryName = if (language == "te") {document.getString("te").toString()} else {countryName}
                    countryName = if (language == "ta") {document.getString("ta").toString()} else {countryName}
                    countryName = if (language == "mr") {document.getString("mr").toString()} else {countryName}
                    countryName = if (language == "ms") {document.getString("ms").toString()} else {countryName}
                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryName
                } else {
                    // Only logged; the action bar title is left as it was.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back navigation passes countryList, associations and classification on to the state
            // screen.
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("associations", arguments?.getString("associations").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            view.findNavController().navigate(R.id.action_associationsStateAdvertisingFragment_to_associationsStateFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the binding is inflated; this works because snapshot
        // callbacks are delivered asynchronously, after this method has returned.
        marketplaceRegistration = marketplaceListener(this::initRecyclerView)
        binding = FragmentAssociationsStateAdvertisingBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Always null, so a missing classification argument falls through the elvis below to null
        // before toString().
        var pages: String? = null
        // Builds the package name compared against requireActivity().packageName in the callback.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both conditions compare a val with its own initial value, so they always hold and
        // productNext is always assigned.
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }
        // Path:
        // maps/{countryList}/state/{stateList}/associations/{associations}/associations/{classification}/associations;
        // every document in that last collection becomes one list row.
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("associations").document(arguments?.getString("associations").toString())
            .collection("associations").document((arguments?.getString("classification") ?: pages).toString())
            .collection("associations")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // On a listener error nothing changes, so the list keeps whatever it last
                    // showed.
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has set aFragmentView are dropped,
                // not queued, so the list waits for the next change.
                if (aFragmentView == "AssociationsStateListFragment") {
                    // Only list the items when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // A fresh list is built from the full snapshot each time, not from the
                        // changes since the previous one.
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // The Firestore document id is stored with the row, since the mapped
                            // model may not carry it.
                            val itemId = it.id
                            // Documents that toObject cannot map to AssociationsListAdvertising
                            // yield null and are skipped without a row.
                            it.toObject(AssociationsListAdvertising::class.java)?.let { currentItem ->
                                items.add(AssociationsListAdvertisingItem(itemId, currentItem, requireActivity()))
                            }
                        }
                        // An empty collection still reaches initRecyclerView with an empty list,
                        // which clears the rows.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Called once per accepted snapshot; every call replaces the layout manager and adapter, so
     * scroll position and item animations are not carried over between updates.
     */
    private fun initRecyclerView(item: List<Item>){
        binding.associationsStateAdvertisingRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section is assigned just before use, so the elvis return on the next line is
                // never taken.
                associationsSection = Section(item)
                add(associationsSection ?: return)
                // Both listeners are attached to every new adapter; onItemClick is created lazily
                // on the first such call and reused after that.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Lazy, so the listener is first built when initRecyclerView attaches it.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is AssociationsListAdvertisingItem) {
                // Stays empty when language matches none of the codes below, so the toast shows
                // blank text.
                var toastDisplay = ""
                toastDisplay = if (language == "en") {item.associationsListAdvertising.en} else {toastDisplay}
                toastDisplay = if (language == "pl") {item.associationsListAdvertising.pl} else {toastDisplay}
                toastDisplay = if (language == "sq") {item.associationsListAdvertising.sq} else {toastDisplay}
                toastDisplay = if (language == "uk") {item.associationsListAdvertising.uk} else {toastDisplay}
                toastDisplay = if (language == "el") {item.associationsListAdvertising.el} else {toastDisplay}
                toastDisplay = if (language == "ko") {item.associationsListAdvertising.ko} else {toastDisplay}
                toastDisplay = if (language == "sw") {item.associationsListAdvertising.sw} else {toastDisplay}
                toastDisplay = if (language == "am") {item.associationsListAdvertising.am} else {toastDisplay}
                // The code "in" reads the model field ind, unlike the other codes whose field
                // names match the code.
                toastDisplay = if (language == "in") {item.associationsListAdvertising.ind} else {toastDisplay}
                toastDisplay = if (language == "ur") {item.associationsListAdvertising.ur} else {toastDisplay}
                toastDisplay = if (language == "it") {item.associationsListAdvertising.it} else {toastDisplay}
                toastDisplay = if (language == "vi") {item.associationsListAdvertising.vi} else {toastDisplay}
                toastDisplay = if (language == "jv") {item.associationsListAdvertising.jv} else {toastDisplay}
                toastDisplay = if (language == "pa") {item.associationsListAdvertising.pa} else {toastDisplay}
                toastDisplay = if (language == "bn") {item.associationsListAdvertising.bn} else {toastDisplay}
                toastDisplay = if (language == "ru") {item.associationsListAdvertising.ru} else {toastDisplay}
                toastDisplay = if (language == "ja") {item.associationsListAdvertising.ja} else {toastDisplay}
                toastDisplay = if (language == "tr") {item.associationsListAdvertising.tr} else {toastDisplay}
                toastDisplay = if (language == "de") {item.associationsListAdvertising.de} else {toastDisplay}
                toastDisplay = if (language == "ps") {item.associationsListAdvertising.ps} else {toastDisplay}
                toastDisplay = if (language == "ms") {item.associationsListAdvertising.ms} else {toastDisplay}
                toastDisplay = if (language == "fa") {item.associationsListAdvertising.fa} else {toastDisplay}
                toastDisplay = if (language == "hi") {item.associationsListAdvertising.hi} else {toastDisplay}
                toastDisplay = if (language == "zh") {item.associationsListAdvertising.zh} else {toastDisplay}
                toastDisplay = if (language == "pt") {item.associationsListAdvertising.pt} else {toastDisplay}
                toastDisplay = if (language == "fr") {item.associationsListAdvertising.fr} else {toastDisplay}
                toastDisplay = if (language == "es") {item.associationsListAdvertising.es} else {toastDisplay}
                toastDisplay = if (language == "ar") {item.associationsListAdvertising.ar} else {toastDisplay}
                toastDisplay = if (language == "th") {item.associationsListAdvertising.th} else {toastDisplay}
                toastDisplay = if (language == "te") {item.associationsListAdvertising.te} else {toastDisplay}
                toastDisplay = if (language == "ta") {item.associationsListAdvertising.ta} else {toastDisplay}
                toastDisplay = if (language == "mr") {item.associationsListAdvertising.mr} else {toastDisplay}
                Toast.makeText(this.context, toastDisplay, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Built eagerly when the fragment is constructed; it reads arguments only when a long tap
     * happens.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is AssociationsListAdvertisingItem) {
            // Same language selection as onItemClick: at most one line matches, otherwise the text
            // stays empty.
            var toastDisplay = ""
            toastDisplay = if (language == "en") {item.associationsListAdvertising.en} else {toastDisplay}
            toastDisplay = if (language == "pl") {item.associationsListAdvertising.pl} else {toastDisplay}
            toastDisplay = if (language == "sq") {item.associationsListAdvertising.sq} else {toastDisplay}
            toastDisplay = if (language == "uk") {item.associationsListAdvertising.uk} else {toastDisplay}
            toastDisplay = if (language == "el") {item.associationsListAdvertising.el} else {toastDisplay}
            toastDisplay = if (language == "ko") {item.associationsListAdvertising.ko} else {toastDisplay}
            toastDisplay = if (language == "sw") {item.associationsListAdvertising.sw} else {toastDisplay}
            toastDisplay = if (language == "am") {item.associationsListAdvertising.am} else {toastDisplay}
            toastDisplay = if (language == "in") {item.associationsListAdvertising.ind} else {toastDisplay}
            toastDisplay = if (language == "ur") {item.associationsListAdvertising.ur} else {toastDisplay}
            toastDisplay = if (language == "it") {item.associationsListAdvertising.it} else {toastDisplay}
            toastDisplay = if (language == "vi") {item.associationsListAdvertising.vi} else {toastDisplay}
            toastDisplay = if (language == "ms") {item.associationsListAdvertising.ms} else {toastDisplay}
            toastDisplay = if (language == "jv") {item.associationsListAdvertising.jv} else {toastDisplay}
            toastDisplay = if (language == "pa") {item.associationsListAdvertising.pa} else {toastDisplay}
            toastDisplay = if (language == "bn") {item.associationsListAdvertising.bn} else {toastDisplay}
            toastDisplay = if (language == "ru") {item.associationsListAdvertising.ru} else {toastDisplay}
            toastDisplay = if (language == "ja") {item.associationsListAdvertising.ja} else {toastDisplay}
            toastDisplay = if (language == "tr") {item.associationsListAdvertising.tr} else {toastDisplay}
            toastDisplay = if (language == "de") {item.associationsListAdvertising.de} else {toastDisplay}
            toastDisplay = if (language == "ps") {item.associationsListAdvertising.ps} else {toastDisplay}
            toastDisplay = if (language == "fa") {item.associationsListAdvertising.fa} else {toastDisplay}
            toastDisplay = if (language == "hi") {item.associationsListAdvertising.hi} else {toastDisplay}
            toastDisplay = if (language == "zh") {item.associationsListAdvertising.zh} else {toastDisplay}
            toastDisplay = if (language == "pt") {item.associationsListAdvertising.pt} else {toastDisplay}
            toastDisplay = if (language == "fr") {item.associationsListAdvertising.fr} else {toastDisplay}
            toastDisplay = if (language == "es") {item.associationsListAdvertising.es} else {toastDisplay}
            toastDisplay = if (language == "ar") {item.associationsListAdvertising.ar} else {toastDisplay}
            toastDisplay = if (language == "th") {item.associationsListAdvertising.th} else {toastDisplay}
            toastDisplay = if (language == "te") {item.associationsListAdvertising.te} else {toastDisplay}
            toastDisplay = if (language == "ta") {item.associationsListAdvertising.ta} else {toastDisplay}
            toastDisplay = if (language == "mr") {item.associationsListAdvertising.mr} else {toastDisplay}
            Toast.makeText(this.context, toastDisplay, Toast.LENGTH_SHORT).show()
            // Carries the tapped entry's owner id plus the full current selection, so the list
            // screen can return here.
            val bundle = Bundle()
            bundle.putString("currentUsersId", item.associationsListAdvertising.currentUsersId)
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("associations", arguments?.getString("associations").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            // Tells the destination that it was opened from this advertising screen.
            bundle.putString("varBac", "stateAdvertising")
            view.findNavController().navigate(R.id.action_associationsStateAdvertisingFragment_to_listAssociationsFragment, bundle)
            // Returning true consumes the long press, so no ordinary click is fired for it.
            true
        } else {
            // For any other item type the long press is not consumed.
            false
        }
    }

    /**
     * True when the active network offers Wi-Fi, cellular or Ethernet transport; any other
     * transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities are null, and each safe call below then yields
        // null, which is not equal to true.
        val connection = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return connection?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                connection?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                connection?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }
}
