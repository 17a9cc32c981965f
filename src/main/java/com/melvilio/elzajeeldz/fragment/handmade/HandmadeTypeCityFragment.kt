/*
 * Shows a localized list of handmade entries kept at a nested Firestore path built from six
 * navigation arguments, and forwards the chosen entry to the next screen. onViewCreated reads the
 * parent document once to set the action bar title in the current language. onCreateView attaches
 * a snapshot listener on that document's child "handmade" collection, and each update rebuilds the
 * RecyclerView adapter; onDestroyView detaches the listener. Updates are applied only while the
 * shared aFragmentView global, set in onStart, names this fragment. A row click shows the entry's
 * localized name and navigates with the same six arguments plus the entry's document id.
 */
package com.melvilio.elzajeeldz.fragment.handmade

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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeTypeCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

/**
 * Reads the string arguments countryList, stateList, cityList, handmade, classification and
 * handmadeType. Each is read with arguments?.getString inside a string template, so a missing one
 * becomes the text "null" in Firestore paths and in forwarded bundles.
 */
class HandmadeTypeCityFragment : Fragment() {

    override fun onStart() {
        super.onStart()
        // Records this fragment as the current one in the shared global. The snapshot listener in
        // servicesTypeListener ignores events unless the value still matches, so if another screen
        // later writes its own name here, updates stop reaching this list.
        aFragmentView = "HandmadeTypeCityFragment"
    }

    /**
     * Assigned in onCreateView and read by initRecyclerView when a snapshot arrives.
     */
    private lateinit var binding: FragmentHandmadeTypeCityBinding
    /**
     * Holds the Section built from the most recent snapshot; every call to initRecyclerView
     * replaces it.
     */
    private var handmadeListSection: Section? = null
    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so each view instance has
     * exactly one live listener.
     */
    private var listenerRegistration: ListenerRegistration? = null
    /**
     * Both db and firestoreInstantiate refer to the default Firestore instance, so the title read
     * and the list listener share one client.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, countryList "c", stateList "s", cityList "t", handmade "h", classification
        // "k" and handmadeType "p" give maps/c/state/s/city/t/handmade/h/handmade/k/handmade/p.
        // servicesTypeListener lists the "handmade" collection under this same document.
        val docRef = db.collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("state")
            .document("${arguments?.getString("stateList")}")
            .collection("city")
            .document("${arguments?.getString("cityList")}")
            .collection("handmade")
            .document("${arguments?.getString("handmade")}")
            .collection("handmade")
            .document("${arguments?.getString("classification")}")
            .collection("handmade")
            .document("${arguments?.getString("handmadeType")}")
        // A one-shot read used only for the title. A failure is just logged, and the action bar
        // keeps whatever title it had.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when the language matches none of the 32 codes tested below,
                    // for example "xx".
                    var name = "Country"
                    // Each branch compares against one code and reads the field of the same name.
                    // The codes are distinct, so at most one branch assigns. getString yields null
                    // for an absent field, and toString turns that into the text "null", which
                    // then becomes the title.
                    if (language == "ar") {
                        name = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        name = document.getString("en").toString()
                    }
                    if (language == "es") {
                        name = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        name = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        name = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        name = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        name = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        name = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        name = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        name = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        name = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        name = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        name = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        name = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        name = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        name = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        name = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        name = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        name = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        name = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        name = document.getString("th").toString()
                    }
                    if (language == "te") {
                        name = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        name = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        name = document.getString("mr").toString()
                    }
                    // The code "in" reads the Firestore field also named "in", whereas the click
                    // handler maps "in" to the model property ind.
                    if (language == "in") {
                        name = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        name = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        name = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        name = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        name = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        name = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = name
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Passes false as the enabled flag and binds the callback to viewLifecycleOwner. The
        // dispatcher therefore drops it when the view is destroyed, and it handles Back only while
        // its enabled state is true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {


            // Copies the six path arguments forward. Unlike the click handler, it adds no
            // "handmadeList" key.
            val bundle = bundleOf()
            bundle.putString(
                "handmadeType",
                "${
                    arguments?.getString("handmadeType")
                }"
            )
            bundle.putString(
                "cityList",
                "${
                    arguments?.getString("cityList")
                }"
            )
            bundle.putString(
                "stateList",
                "${
                    arguments?.getString("stateList")
                }"
            )
            bundle.putString(
                "countryList",
                "${
                    arguments?.getString("countryList")
                }"
            )
            bundle.putString(
                "classification",
                "${
                    arguments?.getString("classification")
                }"
            )
            bundle.putString(
                "handmade",
                "${
                    arguments?.getString("handmade")
                }"
            )
            // Uses the same action as a row click. findNavController on the fragment's root view
            // resolves the NavController hosting this fragment.
            view.findNavController().navigate(
                R.id.action_handmadeTypeCityFragment_to_handmadeTypeCityListFragment,
                bundle
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The listener is attached before binding is assigned on the next line. Snapshot events
        // are delivered later on the main thread, so binding is set before initRecyclerView first
        // runs.
        listenerRegistration = servicesTypeListener(this::initRecyclerView)
        binding = FragmentHandmadeTypeCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here stops callbacks from reaching initRecyclerView after the
        // view, and the binding it uses, are gone. Clearing the field makes a repeated call a
        // no-op.
        listenerRegistration?.remove()
        listenerRegistration = null
    }

    /**
     * Builds the same document path as onViewCreated, adds one more "handmade" collection level,
     * and listens to it. Each snapshot is turned into ListHandmadeItem rows and handed to
     * onListen. Errors return without touching the current list.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("state")
            .document("${arguments?.getString("stateList")}")
            .collection("city")
            .document("${arguments?.getString("cityList")}")
            .collection("handmade")
            .document("${arguments?.getString("handmade")}")
            .collection("handmade")
            .document("${arguments?.getString("classification")}")
            .collection("handmade")
            .document("${arguments?.getString("handmadeType")}")
            .collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener

                // Only update the list while this fragment is the visible one
                if (aFragmentView == "HandmadeTypeCityFragment") {
                    // The list is rebuilt from scratch for each snapshot, so onListen always
                    // receives the full current contents, not a diff.
                    val items = mutableListOf<Item>()
                    // Checked after the visibility test, so a null snapshot produces no update
                    // rather than an empty list.
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        // The Firestore document id. It becomes the row's uid and is later
                        // forwarded as "handmadeList".
                        val uid = it.id
                        // Documents that toObject cannot map (a null result) are skipped, so the
                        // row count can be lower than the document count.
                        it.toObject(ListHandmade::class.java)?.let {
                            // requireActivity throws if the fragment is no longer attached when
                            // the event is handled.
                            items.add(
                                ListHandmadeItem(
                                    uid, it, requireActivity()
                                )
                            )
                        }
                    }
                        // Called even when the collection is empty, which shows an empty list.
                        onListen(items)
                }
            }
    }

    /**
     * Installs a new LinearLayoutManager and a new GroupAdapter on every call instead of updating
     * the existing adapter. Scroll state and item views are therefore rebuilt on each snapshot.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.handmadeTypeCityRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // An empty list yields an empty Section.
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                // onItemClick is a property initialized during construction, so it is already set
                // by the time any snapshot reaches this method.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Acts only on ListHandmadeItem rows. It chooses the localized name for the toast, then
     * navigates with the six path arguments plus the row's document id.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is ListHandmadeItem) {

            // An empty string is kept when no branch matches, so the toast is blank for a language
            // outside the 32 codes below.
            var countryName = ""
            if (language == "ar") {
                countryName = item.listHandmade.ar
            }
            if (language == "en") {
                countryName = item.listHandmade.en
            }
            if (language == "es") {
                countryName = item.listHandmade.es
            }
            if (language == "fr") {
                countryName = item.listHandmade.fr
            }
            if (language == "pt") {
                countryName = item.listHandmade.pt
            }
            if (language == "zh") {
                countryName = item.listHandmade.zh
            }
            if (language == "hi") {
                countryName = item.listHandmade.hi
            }
            if (language == "fa") {
                countryName = item.listHandmade.fa
            }
            if (language == "de") {
                countryName = item.listHandmade.de
            }
            if (language == "ps") {
                countryName = item.listHandmade.ps
            }
            if (language == "tr") {
                countryName = item.listHandmade.tr
            }
            if (language == "bn") {
                countryName = item.listHandmade.bn
            }
            if (language == "ru") {
                countryName = item.listHandmade.ru
            }
            if (language == "ja") {
                countryName = item.listHandmade.ja
            }
            if (language == "jv") {
                countryName = item.listHandmade.jv
            }
            if (language == "ms") {
                countryName = item.listHandmade.ms
            }
            if (language == "pa") {
                countryName = item.listHandmade.pa
            }
            if (language == "vi") {
                countryName = item.listHandmade.vi
            }
            if (language == "it") {
                countryName = item.listHandmade.it
            }
            if (language == "ur") {
                countryName = item.listHandmade.ur
            }
            // This branch reads property ind for code "in", while the title lookup reads the
            // Firestore field "in".
            if (language == "in") {
                countryName = item.listHandmade.ind
            }
            if (language == "am") {
                countryName = item.listHandmade.am
            }
            if (language == "sw") {
                countryName = item.listHandmade.sw
            }
            if (language == "ko") {
                countryName = item.listHandmade.ko
            }
            if (language == "uk") {
                countryName = item.listHandmade.uk
            }
            if (language == "sq") {
                countryName = item.listHandmade.sq
            }
            if (language == "pl") {
                countryName = item.listHandmade.pl
            }
            if (language == "el") {
                countryName = item.listHandmade.el
            }
            if (language == "th") {
                countryName = item.listHandmade.th
            }
            if (language == "ta") {
                countryName = item.listHandmade.ta
            }
            if (language == "te") {
                countryName = item.listHandmade.te
            }
            if (language == "mr") {
                countryName = item.listHandmade.mr
            }

            // Shows the name chosen above, for example the value of item.listHandmade.fr when
            // language is "fr".
            Toast.makeText(
                context, countryName, Toast.LENGTH_SHORT
            ).show()


            // Same keys and argument values as the Back bundle, plus "handmadeList".
            val bundle = bundleOf()
            bundle.putString(
                "handmadeType",
                "${
                    arguments?.getString("handmadeType")
                }"
            )
            bundle.putString(
                "countryList",
                "${
                    arguments?.getString("countryList")
                }"
            )
            bundle.putString(
                "stateList",
                "${
                    arguments?.getString("stateList")
                }"
            )
            bundle.putString(
                "cityList",
                "${
                    arguments?.getString("cityList")
                }"
            )
            bundle.putString(
                "classification",
                "${
                    arguments?.getString("classification")
                }"
            )
            bundle.putString(
                "handmade",
                "${
                    arguments?.getString("handmade")
                }"
            )
            // Adds the Firestore document id of the clicked entry, taken from snapshot document
            // ids in servicesTypeListener.
            bundle.putString("handmadeList", item.uid)
            // view is the clicked row's view. findNavController walks up from it to the
            // NavController hosting this fragment.
            view.findNavController().navigate(
                R.id.action_handmadeTypeCityFragment_to_handmadeTypeCityListFragment,
                bundle
            )
        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // With no active network, activeNetwork is null and getNetworkCapabilities returns null,
        // so the result is false. A network carrying only another transport, such as a VPN without
        // an underlying listed transport, also yields false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
