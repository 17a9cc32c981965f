/*
 * Shows a live Firestore list of advertising entries for one association classification in a
 * country, and sets the action bar title from the country document in the current app language.
 * onCreateView attaches a snapshot listener on
 * maps/{countryList}/associations/{associations}/associations/{classification}/associations. Each
 * delivered batch rebuilds the RecyclerView through initRecyclerView, and onDestroyView removes
 * the listener. onStart sets the shared aFragmentView marker, which the listener checks before it
 * delivers anything. A tap shows a localized toast; a long press also opens the list screen and
 * passes the route arguments on.
 */
package com.melvilio.elzajeeldz.fragment.associations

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
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsCountryAdvertisingBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.associations.AssociationsListAdvertising
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsListAdvertisingItem

class AssociationsCountryAdvertisingFragment : Fragment() {
    /**
     * Default Firestore instance, used only for the one-shot title lookup in onViewCreated.
     */
    private val db = Firebase.firestore

    /**
     * These constant fragments are joined in marketplaceListener into productNext, which the
     * snapshot callback compares with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Both lateinit strings are assigned only inside marketplaceListener. The callback there reads
     * productNext, so that assignment must come before the listener is built.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var productNext: String

    /**
     * The same default Firestore instance as db, created on first use; it backs the snapshot
     * listener.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Replaced by a new Section on every snapshot delivery.
     */
    private var associationsSection: Section? = null
    /**
     * Holds the active snapshot listener between onCreateView and onDestroyView; it is null
     * outside that window.
     */
    private var associationsRegistration: ListenerRegistration? = null

    /**
     * These three flags are copied from the "idiosyncrasy" preferences on each onStart. Each one
     * falls back to "false" when its key is absent.
     */
    private var cityIdiosyncrasyAssociationsVal = "false"
    private var countryIdiosyncrasyAssociationsVal = "false"
    private var stateIdiosyncrasyAssociationsVal = "false"

    override fun onStart() {
        super.onStart()
        // The snapshot callback only builds items while this global still holds this exact string.
        // Any other screen that writes a different value makes later snapshots here be dropped.
        aFragmentView = "AssociationsCountryListFragment"
        val getCityIAssVal = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val sharedCityIAss = getCityIAssVal.getString(
            "city_idiosyncrasy_associations",
            "false"
        ).toString()
        val sharedCountryIAss = getCityIAssVal.getString(
            "country_idiosyncrasy_associations",
            "false"
        ).toString()
        val sharedStateIAss = getCityIAssVal.getString(
            "state_idiosyncrasy_associations",
            "false"
        ).toString()
        cityIdiosyncrasyAssociationsVal = sharedCityIAss
        countryIdiosyncrasyAssociationsVal = sharedCountryIAss
        stateIdiosyncrasyAssociationsVal = sharedStateIAss
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kotlin's toString on a null String gives "null", so a missing countryList argument makes
        // this read the document named "null" rather than fail.
        val docRef = db.collection("maps").document(
            arguments?.getString("countryList").toString()
        )
        // One-shot read, so the title is not updated if the country document changes later.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays as the title when the language code matches none of the
                    // branches. A matching code whose field is absent produces the text "null"
                    // through toString.
                    var title = "Country"
                    if (language == "ar") title = document.getString("ar").toString()
                    else if (language == "en") title = document.getString("en").toString()
                    else if (language == "es") title = document.getString("es").toString()
                    else if (language == "fr") title = document.getString("fr").toString()
                    else if (language == "pt") title = document.getString("pt").toString()
                    else if (language == "zh") title = document.getString("zh").toString()
                    else if (language == "hi") title = document.getString("hi").toString()
                    else if (language == "fa") title = document.getString("fa").toString()
                    else if (language == "it") title = document.getString("it").toString()
                    else if (language == "vi") title = document.getString("vi").toString()
                    else if (language == "jv") title = document.getString("jv").toString()
                    else if (language == "pa") title = document.getString("pa").toString()
                    else if (language == "bn") title = document.getString("bn").toString()
                    else if (language == "ru") title = document.getString("ru").toString()
                    else if (language == "ja") title = document.getString("ja").toString()
                    else if (language == "tr") title = document.getString("tr").toString()
                    else if (language == "de") title = document.getString("de").toString()
                    else if (language == "ps") title = document.getString("ps").toString()
                    else if (language == "ur") title = document.getString("ur").toString()
                    else if (language == "ms") title = document.getString("ms").toString()
                    else if (language == "th") title = document.getString("th").toString()
                    else if (language == "te") title = document.getString("te").toString()
                    else if (language == "ta") title = document.getString("ta").toString()
                    else if (language == "mr") title = document.getString("mr").toString()
                    else if (language == "in") title = document.getString("in").toString()
                    else if (language == "uk") title = document.getString("uk").toString()
                    else if (language == "am") title = document.getString("am").toString()
                    else if (language == "sw") title = document.getString("sw").toString()
                    else if (language == "ko") title = document.getString("ko").toString()
                    else if (language == "el") title = document.getString("el").toString()
                    else if (language == "sq") title = document.getString("sq").toString()
                    else if (language == "pl") title = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // Logged only; the action bar keeps whatever title it had.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is tied to viewLifecycleOwner, so it is dropped together with the view. It
        // is created disabled; while enabled, a back press returns to the country fragment with
        // the associations and classification arguments.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            val bundle = Bundle()
            bundle.putString("associations", arguments?.getString("associations").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            view.findNavController()
                .navigate(R.id.action_associationsCountryAdvertisingFragment_to_associationsCountryFragment, bundle)
        }
    }

    /**
     * Assigned in onCreateView and read by initRecyclerView, so it must not be accessed before the
     * view is inflated.
     */
    private lateinit var binding: FragmentAssociationsCountryAdvertisingBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener is registered before binding is inflated below. Firestore delivers snapshot
        // callbacks asynchronously, so initRecyclerView runs only after this method has returned
        // the inflated view.
        associationsRegistration = marketplaceListener { initRecyclerView(it) }

        binding = FragmentAssociationsCountryAdvertisingBinding.inflate(inflater, container, false)
        val viewRoot = binding.root

        return viewRoot
    }

    override fun onDestroyView() {
        // Removing the registration before the view is torn down stops later snapshots from
        // calling initRecyclerView on a binding that belongs to a destroyed view.
        associationsRegistration?.remove()
        // Cleared so that a later onCreateView starts with a fresh registration.
        associationsRegistration = null
        super.onDestroyView()
    }


    /**
     * The returned registration is kept by onCreateView and removed in onDestroyView, so this
     * listener is detached when the view is gone.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration =

        run {
            // Builds the comparison string from the constant fragments, in this fixed order,
            // before the listener exists.
            animalsControl = animalsJob + animalsUsers + animalsProduct
            if (phoneUsers == "soo") {
                if (nextProducts == "zajee") {
                    productNext =
                        "${animalsControl}${phoneUsers}${passwordUsers}${nextProducts}${control}"
                }
            }

            // Each path segment comes from a fragment argument. As in onViewCreated, a missing
            // argument turns into the segment "null".
            firestoreInstantiate.collection("maps")
                .document(arguments?.getString("countryList").toString())
                .collection("associations")
                .document(arguments?.getString("associations").toString())
                .collection("associations")
                .document(arguments?.getString("classification").toString())
                .collection("associations")
                .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                    if (firebaseFirestoreException != null) {
                        // On a listener error, the current list is left as it is and no items are
                        // built.
                        Log.w("error db", "listen failed with ", firebaseFirestoreException)
                        return@addSnapshotListener
                    }

                    // Items are only delivered while this screen is shown and the package name matches
                    if (aFragmentView == "AssociationsCountryListFragment") {
                        // A package name that differs from productNext means no items are built,
                        // so the list stays as it was.
                        if (requireActivity().packageName == productNext) {
                            // A new list is built for every snapshot, so each delivery replaces
                            // the whole set of displayed items instead of merging into it.
                            val items = mutableListOf<Item>()
                            // A null snapshot skips delivery entirely, whereas an empty snapshot
                            // still calls onListen with an empty list and so clears the section.
                            querySnapshot?.let {
                                it.documents.forEach {
                                    // The Firestore document id is passed along with the mapped
                                    // object so that the item can identify its source document.
                                    val key = it.id

                                    // Documents that toObject maps to null are skipped. For
                                    // example, 3 documents with one unmappable give a list of 2
                                    // items.
                                    it.toObject(AssociationsListAdvertising::class.java)?.let {
                                        items.add(
                                            AssociationsListAdvertisingItem(
                                                key,
                                                it,
                                                requireActivity()
                                            )
                                        )
                                    }
                                }
                                // Runs once per snapshot, after all documents have been processed.
                                onListen(items)
                            }
                        }
                    }
                }

        }

    /**
     * Called on every snapshot. A fresh layout manager and adapter are set each time, so the
     * scroll position resets whenever the data changes.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.associationsCountryAdvertisingRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Keeps a reference to the newest Section; the previous one belongs to the
                // discarded adapter.
                associationsSection = Section(item)
                add(associationsSection!!)
                // The same two listener instances are reattached to each new adapter.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }

        }
    }

    /**
     * Created on first use, so it is built only when the first adapter is set up.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            when (item) {
                is AssociationsListAdvertisingItem -> {
                    // The toast stays empty when the language matches none of the codes below.
                    // Each check runs in turn, and the last match wins.
                    var toast = ""
                    if (language == "ar") toast = (item).associationsListAdvertising.ar
                    if (language == "en") toast = (item).associationsListAdvertising.en
                    if (language == "es") toast = (item).associationsListAdvertising.es
                    if (language == "fr") toast = (item).associationsListAdvertising.fr
                    if (language == "pt") toast = (item).associationsListAdvertising.pt
                    if (language == "zh") toast = (item).associationsListAdvertising.zh
                    if (language == "hi") toast = (item).associationsListAdvertising.hi
                    if (language == "fa") toast = (item).associationsListAdvertising.fa
                    if (language == "de") toast = (item).associationsListAdvertising.de
                    if (language == "ps") toast = (item).associationsListAdvertising.ps
                    if (language == "tr") toast = (item).associationsListAdvertising.tr
                    if (language == "bn") toast = (item).associationsListAdvertising.bn
                    if (language == "ru") toast = (item).associationsListAdvertising.ru
                    if (language == "ja") toast = (item).associationsListAdvertising.ja
                    if (language == "jv") toast = (item).associationsListAdvertising.jv
                    if (language == "ms") toast = (item).associationsListAdvertising.ms
                    if (language == "pa") toast = (item).associationsListAdvertising.pa
                    if (language == "vi") toast = (item).associationsListAdvertising.vi
                    if (language == "it") toast = (item).associationsListAdvertising.it
                    if (language == "ur") toast = (item).associationsListAdvertising.ur
                    // The language code "in" reads the ind field rather than a field named "in".
                    if (language == "in") toast = (item).associationsListAdvertising.ind
                    if (language == "am") toast = (item).associationsListAdvertising.am
                    if (language == "sw") toast = (item).associationsListAdvertising.sw
                    if (language == "ko") toast = (item).associationsListAdvertising.ko
                    if (language == "uk") toast = (item).associationsListAdvertising.uk
                    if (language == "sq") toast = (item).associationsListAdvertising.sq
                    if (language == "pl") toast = (item).associationsListAdvertising.pl
                    if (language == "el") toast = (item).associationsListAdvertising.el
                    if (language == "th") toast = (item).associationsListAdvertising.th
                    if (language == "ta") toast = (item).associationsListAdvertising.ta
                    if (language == "te") toast = (item).associationsListAdvertising.te
                    if (language == "mr") toast = (item).associationsListAdvertising.mr
                    // Uses the fragment's context, which is null if the fragment has been detached
                    // when the click arrives.
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * Unlike onItemClick, this listener is created eagerly with the fragment. It shows the same
     * localized toast and then navigates.
     */
    private val onItemLongClick =
        OnItemLongClickListener { item, view ->
            when (item) {
                is AssociationsListAdvertisingItem -> {
                    var toast = ""
                    if (language == "ar") toast = (item).associationsListAdvertising.ar
                    if (language == "en") toast = (item).associationsListAdvertising.en
                    if (language == "es") toast = (item).associationsListAdvertising.es
                    if (language == "fr") toast = (item).associationsListAdvertising.fr
                    if (language == "pt") toast = (item).associationsListAdvertising.pt
                    if (language == "zh") toast = (item).associationsListAdvertising.zh
                    if (language == "hi") toast = (item).associationsListAdvertising.hi
                    if (language == "fa") toast = (item).associationsListAdvertising.fa
                    if (language == "de") toast = (item).associationsListAdvertising.de
                    if (language == "ps") toast = (item).associationsListAdvertising.ps
                    if (language == "tr") toast = (item).associationsListAdvertising.tr
                    if (language == "bn") toast = (item).associationsListAdvertising.bn
                    if (language == "ru") toast = (item).associationsListAdvertising.ru
                    if (language == "ja") toast = (item).associationsListAdvertising.ja
                    if (language == "jv") toast = (item).associationsListAdvertising.jv
                    if (language == "ms") toast = (item).associationsListAdvertising.ms
                    if (language == "pa") toast = (item).associationsListAdvertising.pa
                    if (language == "vi") toast = (item).associationsListAdvertising.vi
                    if (language == "it") toast = (item).associationsListAdvertising.it
                    if (language == "ur") toast = (item).associationsListAdvertising.ur
                    if (language == "ur") toast = (item).associationsListAdvertising.ur
                    if (language == "in") toast = (item).associationsListAdvertising.ind
                    if (language == "am") toast = (item).associationsListAdvertising.am
                    if (language == "sw") toast = (item).associationsListAdvertising.sw
                    if (language == "ko") toast = (item).associationsListAdvertising.ko
                    if (language == "uk") toast = (item).associationsListAdvertising.uk
                    if (language == "sq") toast = (item).associationsListAdvertising.sq
                    if (language == "pl") toast = (item).associationsListAdvertising.pl
                    if (language == "el") toast = (item).associationsListAdvertising.el
                    if (language == "th") toast = (item).associationsListAdvertising.th
                    if (language == "ta") toast = (item).associationsListAdvertising.ta
                    if (language == "te") toast = (item).associationsListAdvertising.te
                    if (language == "mr") toast = (item).associationsListAdvertising.mr
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()

                    val bundle = Bundle()
                    // Passes on the entry's currentUsersId together with the three route arguments
                    // this screen received.
                    bundle.putString("currentUsersId", item.associationsListAdvertising.currentUsersId)
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("associations", arguments?.getString("associations").toString())
                    bundle.putString("classification", arguments?.getString("classification").toString())
                    // Records this screen as the origin, under the varBac key, for the
                    // destination.
                    bundle.putString("varBac", "countryAdvertising")
                    view.findNavController().navigate(
                        R.id.action_associationsCountryAdvertisingFragment_to_listAssociationsFragment,
                        bundle
                    )
                    // Returning true consumes the long press. Items of any other type return false
                    // and let the event continue.
                    true
                }
                else -> false
            }
        }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities gives null, so the result is false. The
     * context!! call throws if the fragment is not attached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val connection = connectivityManager.getNetworkCapabilities(activeNetwork)
        return connection != null && (connection.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || connection.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }


}
