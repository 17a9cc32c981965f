/*
 * Shows the handmade entries stored under one classification of a state's handmade category and
 * lets the user open one of them. onViewCreated reads the classification document once and puts
 * its localized name in the action bar. onCreateView registers a live Firestore listener on that
 * document's handmade subcollection, and its snapshots flow through servicesTypeListener into
 * initRecyclerView. The global aFragmentView, written in onStart, decides whether a snapshot is
 * rendered, and onDestroyView removes the listener. Tapping an item forwards the route keys plus
 * the item's uid to the handmade type screen.
 */
package com.melvilio.elzajeeldz.fragment.handmade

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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeListTypeStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

class HandmadeListTypeStateFragment : Fragment() {

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default Firestore
     * instance. db serves the one-shot title read, and firestoreInstantiate, created lazily on
     * first use in onCreateView, serves the snapshot listener.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    private lateinit var binding: FragmentHandmadeListTypeStateBinding
    private lateinit var handmadeListSection: Section
    /**
     * Held from onCreateView to onDestroyView so the listener can be detached, and null outside
     * that window.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Global marker read by the snapshot listener in servicesTypeListener. While it holds any
        // other value, incoming snapshots are dropped without touching the list.
        aFragmentView = "HandmadeListTypeStateFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path is
        // maps/{countryList}/state/{stateList}/handmade/{handmade}/handmade/{classification}. Each
        // id comes through a string template, so a missing argument or null arguments becomes the
        // literal id "null" instead of failing.
        val docRef = db.collection("maps").document("${arguments?.getString("countryList")}")
            .collection("state").document("${arguments?.getString("stateList")}")
            .collection("handmade").document("${arguments?.getString("handmade")}")
            .collection("handmade").document("${arguments?.getString("classification")}")
        // One-shot read, so unlike the list below, the title does not follow later changes to the
        // document.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Fallback shown when language matches none of the codes below. Each check is
                    // independent, but language holds one value, so at most one assignment runs.
                    // Example: language "fr" sets title to the document's fr field, and if that
                    // field is absent getString returns null and toString() yields the text
                    // "null".
                    var title = "Country"
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }
                    (this.activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        //Back Button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Rebuilds the route keys for the state screen, including cityList, which this
            // fragment's own queries never use. toString() turns an absent argument into "null".
            // The callback is added with enabled set to false, so it runs only after something
            // enables it.
            val bundle = Bundle()
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())

            view.findNavController()
                .navigate(
                    R.id.action_handmadeListTypeStateFragment_to_handmadeStateFragment,
                    bundle
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers the Firestore listener before `binding` is assigned. Snapshot callbacks arrive
        // later on the main thread, after this method has returned, so `initRecyclerView` finds
        // `binding` set. The returned registration is kept and removed in onDestroyView.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentHandmadeListTypeStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here keeps snapshot callbacks away once the view is gone. Those callbacks use
        // binding and requireActivity(), and requireActivity() throws once the fragment is
        // detached.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities returns null and the result is false. A null context
     * makes the cast to ConnectivityManager throw, so call this only while attached.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.getNetworkCapabilities(cm.activeNetwork)
        return networkInfo != null && (networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Listens on the handmade subcollection of the same classification document read in
     * onViewCreated. Every accepted snapshot is handed to onListen as a freshly built list.
     * Firestore delivers an initial snapshot and then one per change, so onListen can run many
     * times.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate
            .collection("maps").document("${arguments?.getString("countryList")}")
            .collection("state").document("${arguments?.getString("stateList")}")
            .collection("handmade").document("${arguments?.getString("handmade")}")
            .collection("handmade").document("${arguments?.getString("classification")}")
            .collection("handmade")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listener error nothing is passed on, so the list keeps whatever the
                    // last good snapshot showed.
                    return@addSnapshotListener
                }
                if (aFragmentView == "HandmadeListTypeStateFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot returns without calling onListen, so the current list is not
                    // cleared.
                    querySnapshot ?: return@addSnapshotListener
                    querySnapshot.documents.forEach {
                        // The document id is passed along with the mapped fields. Example:
                        // documents "a" and "b" that both map to ListHandmade yield two items in
                        // query order, and a document for which toObject gives null is skipped.
                        val itemClass = it.id
                        it.toObject(ListHandmade::class.java)?.let { listHandmade ->
                            items.add(ListHandmadeItem(itemClass, listHandmade, requireActivity()))
                        }
                    }
                    // Called even for an empty collection, which then shows an empty list.
                    onListen(items)
                }
            }
    }

    /**
     * Clicks on anything other than a ListHandmadeItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ListHandmadeItem) {
            // Stays empty if language matches none of the codes, and the toast then shows empty
            // text. Code "in" reads the property ind.
            var handmadeType = ""
            if (language == "ar") {
                handmadeType = item.listHandmade.ar
            }
            if (language == "en") {
                handmadeType = item.listHandmade.en
            }
            if (language == "es") {
                handmadeType = item.listHandmade.es
            }
            if (language == "fr") {
                handmadeType = item.listHandmade.fr
            }
            if (language == "pt") {
                handmadeType = item.listHandmade.pt
            }
            if (language == "zh") {
                handmadeType = item.listHandmade.zh
            }
            if (language == "hi") {
                handmadeType = item.listHandmade.hi
            }
            if (language == "fa") {
                handmadeType = item.listHandmade.fa
            }
            if (language == "it") {
                handmadeType = item.listHandmade.it
            }
            if (language == "vi") {
                handmadeType = item.listHandmade.vi
            }
            if (language == "jv") {
                handmadeType = item.listHandmade.jv
            }
            if (language == "pa") {
                handmadeType = item.listHandmade.pa
            }
            if (language == "bn") {
                handmadeType = item.listHandmade.bn
            }
            if (language == "ru") {
                handmadeType = item.listHandmade.ru
            }
            if (language == "ja") {
                handmadeType = item.listHandmade.ja
            }
            if (language == "tr") {
                handmadeType = item.listHandmade.tr
            }
            if (language == "de") {
                handmadeType = item.listHandmade.de
            }
            if (language == "ps") {
                handmadeType = item.listHandmade.ps
            }
            if (language == "ur") {
                handmadeType = item.listHandmade.ur
            }
            if (language == "ms") {
                handmadeType = item.listHandmade.ms
            }
            if (language == "th") {
                handmadeType = item.listHandmade.th
            }
            if (language == "te") {
                handmadeType = item.listHandmade.te
            }
            if (language == "ta") {
                handmadeType = item.listHandmade.ta
            }
            if (language == "mr") {
                handmadeType = item.listHandmade.mr
            }
            if (language == "in") {
                handmadeType = item.listHandmade.ind
            }
            if (language == "uk") {
                handmadeType = item.listHandmade.uk
            }
            if (language == "am") {
                handmadeType = item.listHandmade.am
            }
            if (language == "sw") {
                handmadeType = item.listHandmade.sw
            }
            if (language == "ko") {
                handmadeType = item.listHandmade.ko
            }
            if (language == "el") {
                handmadeType = item.listHandmade.el
            }
            if (language == "sq") {
                handmadeType = item.listHandmade.sq
            }
            if (language == "pl") {
                handmadeType = item.listHandmade.pl
            }
            Toast.makeText(context, handmadeType, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString("classification", "${arguments?.getString("classification")}")
            bundle.putString("handmade", "${arguments?.getString("handmade")}")
            // The localized name is used only for the toast. The next screen receives item.uid
            // under handmadeType, plus the four route keys, where absent arguments become "null".
            bundle.putString("handmadeType", item.uid)

            view.findNavController()
                .navigate(
                    R.id.action_handmadeListTypeStateFragment_to_handmadeTypeStateFragment,
                    bundle
                )
        }
    }

    /**
     * Runs for every snapshot and builds a new LinearLayoutManager, GroupAdapter and Section each
     * time. It replaces the previous adapter instead of updating handmadeListSection in place, so
     * handmadeListSection refers to the latest snapshot's section.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.handmadeListTypeStateRecycler.apply {
            layoutManager = LinearLayoutManager(this@HandmadeListTypeStateFragment.activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection)
                // onItemClick is a property initialized when the fragment is constructed, so it is
                // already set here.
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }
}
