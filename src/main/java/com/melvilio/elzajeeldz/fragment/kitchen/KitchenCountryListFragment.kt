/*
 * Shows a live list of kitchen entries stored in Firestore under a country document, and moves on
 * to the next screen when a row is tapped or long-pressed. onCreateView opens a snapshot listener
 * on maps/{countryList}/kitchen/{kitchen}/kitchen. Each snapshot becomes a list of KitchenHomeItem
 * rows that initRecyclerView shows by rebuilding the adapter. onViewCreated reads
 * maps/{countryList} once to put a localized name in the action bar, and it installs a back
 * handler. The shared aFragmentView value, set in onStart, decides whether a snapshot is applied,
 * and onDestroyView removes the listener registration.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenCountryListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem

/**
 * Expects the string arguments kitchen, work, countryList, stateList and cityList, and forwards
 * them when navigating; any that are missing are sent on as the text "null", because each is read
 * with a safe call followed by toString().
 */
class KitchenCountryListFragment : Fragment() {

    /**
     * Assigned in onCreateView before any snapshot callback can reach initRecyclerView, which is
     * the only reader here.
     */
    private lateinit var binding: FragmentKitchenCountryListBinding

    // Initialize Firebase
    private val db = Firebase.firestore

    // Region
    private var kitchenListSection: Section? = null

    /**
     * Holds the Firestore snapshot listener opened in onCreateView, so onDestroyView can stop it;
     * null when no listener is active.
     */
    private var kitchenListRegistration: ListenerRegistration? = null


    /**
     * Built lazily on first access, which happens in initRecyclerView, so every rebuilt adapter
     * receives the same listener instance.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is KitchenHomeItem -> {
                    // Stays empty, so the toast shows nothing, when the shared language code
                    // matches none of the codes below.
                    var languageItem = ""
                    if (language == "ar") languageItem = item.kitchenHome.ar
                    if (language == "en") languageItem = item.kitchenHome.en
                    if (language == "es") languageItem = item.kitchenHome.es
                    if (language == "fr") languageItem = item.kitchenHome.fr
                    if (language == "pt") languageItem = item.kitchenHome.pt
                    if (language == "zh") languageItem = item.kitchenHome.zh
                    if (language == "hi") languageItem = item.kitchenHome.hi
                    if (language == "fa") languageItem = item.kitchenHome.fa
                    if (language == "de") languageItem = item.kitchenHome.de
                    if (language == "ps") languageItem = item.kitchenHome.ps
                    if (language == "tr") languageItem = item.kitchenHome.tr
                    if (language == "bn") languageItem = item.kitchenHome.bn // Bengali
                    if (language == "ru") languageItem = item.kitchenHome.ru // Russian
                    if (language == "ja") languageItem = item.kitchenHome.ja
                    if (language == "jv") languageItem = item.kitchenHome.jv // Javanese
                    if (language == "ms") languageItem = item.kitchenHome.ms // Malay
                    if (language == "pa") languageItem = item.kitchenHome.pa // Punjabi
                    if (language == "vi") languageItem = item.kitchenHome.vi // Vietnamese
                    if (language == "it") languageItem = item.kitchenHome.it // Italian
                    if (language == "ur") languageItem = item.kitchenHome.ur // Urdu
                    // The code "in" reads the item field ind; every other code reads the field of
                    // the same name.
                    if (language == "in") languageItem = item.kitchenHome.ind // Indonesian

                    if (language == "am") languageItem = item.kitchenHome.am // Amharic (Ethiopian)
                    if (language == "sw") languageItem = item.kitchenHome.sw // Swahili
                    if (language == "ko") languageItem = item.kitchenHome.ko // Korean
                    if (language == "uk") languageItem = item.kitchenHome.uk // Ukrainian
                    if (language == "sq") languageItem = item.kitchenHome.sq // Albanian
                    if (language == "pl") languageItem = item.kitchenHome.pl // Polish
                    if (language == "el") languageItem = item.kitchenHome.el // Greek
                    if (language == "th") languageItem = item.kitchenHome.th // Thai
                    if (language == "ta") languageItem = item.kitchenHome.ta // Tamil
                    if (language == "te") languageItem = item.kitchenHome.te // Telugu
                    if (language == "mr") languageItem = item.kitchenHome.mr // Marathi
                    Toast.makeText(
                        context,
                        languageItem,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // The incoming arguments are copied and kitchenList is set to the tapped row's
                    // uid. For example, arguments kitchen="k1" and work="w2" with row uid "u9"
                    // give kitchen="k1", work="w2", kitchenList="u9", and stateList="null" when
                    // stateList was never passed.
                    val bundle = Bundle().also {
                        it.putString("kitchen", arguments?.getString("kitchen").toString())
                        it.putString("work", arguments?.getString("work").toString())
                        it.putString("countryList", arguments?.getString("countryList").toString())
                        it.putString("stateList", arguments?.getString("stateList").toString())
                        it.putString("cityList", arguments?.getString("cityList").toString())
                        it.putString("kitchenList", item.uid)
                    }
                    // Resolves the NavController from the clicked row view, which belongs to this
                    // fragment's view hierarchy.
                    view.findNavController()
                        .navigate(
                            R.id.action_kitchenCityFragment_to_kitchenCityListFragment,
                            bundle
                        )
                }
            }

        }
    }

    /**
     * Created eagerly, unlike onItemClick, but it picks the name, shows the toast, builds the
     * bundle and navigates in the same way as the tap handler.
     */
    private val onItemLongClick: OnItemLongClickListener =
        OnItemLongClickListener { item, view ->
            when (item) {
                is KitchenHomeItem -> {
                    var languageItem = ""
                    if (language == "ar") languageItem = item.kitchenHome.ar
                    if (language == "en") languageItem = item.kitchenHome.en
                    if (language == "es") languageItem = item.kitchenHome.es
                    if (language == "fr") languageItem = item.kitchenHome.fr
                    if (language == "pt") languageItem = item.kitchenHome.pt
                    if (language == "zh") languageItem = item.kitchenHome.zh
                    if (language == "hi") languageItem = item.kitchenHome.hi
                    if (language == "fa") languageItem = item.kitchenHome.fa
                    if (language == "de") languageItem = item.kitchenHome.de
                    if (language == "ps") languageItem = item.kitchenHome.ps
                    if (language == "tr") languageItem = item.kitchenHome.tr
                    if (language == "bn") languageItem = item.kitchenHome.bn // Bengali
                    if (language == "ru") languageItem = item.kitchenHome.ru // Russian
                    if (language == "ja") languageItem = item.kitchenHome.ja
                    if (language == "jv") languageItem = item.kitchenHome.jv // Javanese
                    if (language == "ms") languageItem = item.kitchenHome.ms // Malay
                    if (language == "pa") languageItem = item.kitchenHome.pa // Punjabi
                    if (language == "vi") languageItem = item.kitchenHome.vi // Vietnamese
                    if (language == "it") languageItem = item.kitchenHome.it // Italian
                    if (language == "ur") languageItem = item.kitchenHome.ur // Urdu
                    if (language == "ur") languageItem = item.kitchenHome.ur // Urdu
                    if (language == "in") languageItem = item.kitchenHome.ind // Indonesian

                    if (language == "am") languageItem = item.kitchenHome.am // Amharic (Ethiopian)
                    if (language == "sw") languageItem = item.kitchenHome.sw // Swahili
                    if (language == "ko") languageItem = item.kitchenHome.ko // Korean
                    if (language == "uk") languageItem = item.kitchenHome.uk // Ukrainian
                    if (language == "sq") languageItem = item.kitchenHome.sq // Albanian
                    if (language == "pl") languageItem = item.kitchenHome.pl // Polish
                    if (language == "el") languageItem = item.kitchenHome.el // Greek
                    if (language == "th") languageItem = item.kitchenHome.th // Thai
                    if (language == "ta") languageItem = item.kitchenHome.ta // Tamil
                    if (language == "te") languageItem = item.kitchenHome.te // Telugu
                    if (language == "mr") languageItem = item.kitchenHome.mr // Marathi
                    Toast.makeText(
                        context,
                        languageItem,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    val bundle = Bundle().also {
                        it.putString("kitchen", arguments?.getString("kitchen").toString())
                        it.putString("work", arguments?.getString("work").toString())
                        it.putString("countryList", arguments?.getString("countryList").toString())
                        it.putString("stateList", arguments?.getString("stateList").toString())
                        it.putString("cityList", arguments?.getString("cityList").toString())
                        it.putString("kitchenList", item.uid)
                    }
                    view.findNavController()
                        .navigate(
                            R.id.action_kitchenCityFragment_to_kitchenCityListFragment,
                            bundle
                        )
                    // Returning true marks the long press as consumed. Rows that are not
                    // KitchenHomeItem return false, so the press is left unhandled.
                    true
                }
                else -> false
            }
        }

    // Endregion

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current screen; kitchenListListener applies snapshots only
        // while this exact string is stored.
        aFragmentView = "KitchenCountryListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // title bar
        db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot.exists()) {
                    // Runs only when the country document exists; otherwise only the else branch
                    // logs, and the title is left as it was.
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // "Country" remains the title only when the language code matches none of the
                    // keys below.
                    var languageItem = "Country"
                    if (language == "ar")
                        // If the document lacks the matching key, getString returns null and
                        // toString() turns it into the title "null".
                        languageItem = documentSnapshot.getString("ar").toString()
                    if (language == "en")
                        languageItem = documentSnapshot.getString("en").toString()
                    if (language == "es")
                        languageItem = documentSnapshot.getString("es").toString()
                    if (language == "fr")
                        languageItem = documentSnapshot.getString("fr").toString()
                    if (language == "pt")
                        languageItem = documentSnapshot.getString("pt").toString()
                    if (language == "zh")
                        languageItem = documentSnapshot.getString("zh").toString()
                    if (language == "hi")
                        languageItem = documentSnapshot.getString("hi").toString()
                    if (language == "fa")
                        languageItem = documentSnapshot.getString("fa").toString()
                    if (language == "it")
                        languageItem = documentSnapshot.getString("it").toString()
                    if (language == "vi")
                        languageItem = documentSnapshot.getString("vi").toString() // Vietnamese
                    if (language == "jv")
                        languageItem = documentSnapshot.getString("jv").toString() // Javanese
                    if (language == "pa")
                        languageItem = documentSnapshot.getString("pa").toString() // Punjabi
                    if (language == "bn")
                        languageItem = documentSnapshot.getString("bn").toString() // Bengali
                    if (language == "ru")
                        languageItem = documentSnapshot.getString("ru").toString() // Russian
                    if (language == "ja")
                        languageItem = documentSnapshot.getString("ja").toString() // Japanese
                    if (language == "tr")
                        languageItem = documentSnapshot.getString("tr").toString() // Turkish
                    if (language == "de")
                        languageItem = documentSnapshot.getString("de").toString() // German
                    if (language == "ps")
                        languageItem = documentSnapshot.getString("ps").toString() // Pashto
                    if (language == "ur")
                        languageItem = documentSnapshot.getString("ur").toString() // Urdu
                    if (language == "ms")
                        languageItem = documentSnapshot.getString("ms").toString() // Malay
                    if (language == "th")
                        languageItem = documentSnapshot.getString("th").toString() // Thai
                    if (language == "te")
                        languageItem = documentSnapshot.getString("te").toString() // Telugu
                    if (language == "ta")
                        languageItem = documentSnapshot.getString("ta").toString() // Tamil
                    if (language == "mr")
                        languageItem = documentSnapshot.getString("mr").toString() // Marathi
                    if (language == "in")
                        // Here the document key is "in" itself, whereas the list rows read the
                        // item field ind for the same code.
                        languageItem = documentSnapshot.getString("in").toString() // Indonesian
                    if (language == "uk")
                        languageItem = documentSnapshot.getString("uk").toString() // Ukrainian
                    if (language == "am")
                        languageItem = documentSnapshot.getString("am").toString() // Amharic
                    if (language == "sw")
                        languageItem = documentSnapshot.getString("sw").toString() // Swahili
                    if (language == "ko")
                        languageItem = documentSnapshot.getString("ko").toString() // Korean
                    if (language == "el")
                        languageItem = documentSnapshot.getString("el").toString() // Greek
                    if (language == "sq")
                        languageItem = documentSnapshot.getString("sq").toString() // Albanian
                    if (language == "pl")
                        languageItem = documentSnapshot.getString("pl").toString() // Polish
                    (activity as? AppCompatActivity)?.supportActionBar?.title = languageItem
                } else {
                    // A missing country document changes nothing on screen; the failure listener
                    // below handles read errors in the same way, with a log line only.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //  back button pressed callback
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Back navigation passes on only kitchen and work, dropping the list arguments. The
            // callback is tied to viewLifecycleOwner, so it is removed when this view is
            // destroyed.
            val bundle = Bundle().also {
                it.putString("kitchen", arguments?.getString("kitchen").toString())
                it.putString("work", arguments?.getString("work").toString())
            }
            // Uses the view given to onViewCreated, so this must run while that view is still
            // attached to the navigation host.
            view.findNavController()
                .navigate(R.id.action_kitchenCountryListFragment_to_kitchenCountryFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The snapshot callback runs after this method returns, so binding is already assigned
        // when initRecyclerView first reads it. The returned ListenerRegistration is kept and
        // removed in onDestroyView.
        kitchenListRegistration = kitchenListListener() { items ->
            // update UI
            initRecyclerView(items)
        }

        // Inflate the layout for this fragment
        binding = FragmentKitchenCountryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops Firestore callbacks before the view goes away; otherwise a late snapshot would
        // call initRecyclerView on a binding for a destroyed view.
        kitchenListRegistration?.remove()
        // Cleared so that a later onDestroyView does not call remove on the same registration
        // again.
        kitchenListRegistration = null
        super.onDestroyView()
    }

    // Region
    private fun kitchenListListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // The listener path alternates collection and document:
        // maps/{countryList}/kitchen/{kitchen}/kitchen. The whole last collection is watched, so
        // any add, change or delete there sends a fresh full snapshot.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("kitchen")
            .document(arguments?.getString("kitchen").toString())
            .collection("kitchen")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listen error nothing is passed on, so the rows on screen keep their
                    // last contents.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                } else

                    if (aFragmentView == "KitchenCountryListFragment") {
                        // A fresh list is built for every snapshot; rows are never patched one by
                        // one.
                        val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The Firestore document id is passed to KitchenHomeItem together with
                            // the mapped KitchenHome object.
                            val id = it.id
                            // Documents that toObject maps to null are skipped. For example, five
                            // documents with one such document give four rows.
                            it.toObject(KitchenHome::class.java)?.let { kitchenHome ->
                                items.add(KitchenHomeItem(id, kitchenHome, requireActivity()))
                            }
                        }
                        // Called even when the snapshot is empty, which replaces the list with no
                        // rows.
                        onListen(items)
                    }
            }

    }

    // update UI
    fun initRecyclerView(items: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        // Every call replaces the layout manager, the adapter and the section, and attaches both
        // listeners again, so each snapshot rebuilds the whole list.
        binding.kitchenCountryListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                kitchenListSection = Section(items)
                // kitchenListSection was assigned on the line above, so the !! cannot throw here.
                add(kitchenListSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    // endregion

    // Region
    fun isNetworkAvailable(): Boolean {
        // Needs an attached context; with none, the safe call yields null, and the cast to the
        // non-null ConnectivityManager type throws.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities gives null, and the method returns false.
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (networkCapabilities != null)
            // Only WiFi, cellular and Ethernet transports count. For example, a network whose only
            // transport is Bluetooth falls through to false.
            return networkCapabilities.run {
                when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }
        else return false
    }

    // End region
}
