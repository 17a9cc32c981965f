/*
 * Shows the favorite mosques stored under one user in Firestore and sets the action bar title to a
 * mosque name in the app language. onCreateView starts a snapshot listener on the user's "mosque"
 * subcollection. Each snapshot it accepts becomes a list of PropertiesMosqueItem, and
 * initRecyclerView rebuilds the RecyclerView adapter from that list. onViewCreated reads the
 * "mosque" document once to pick the title, then registers a back handler that navigates to the
 * favorite mosque list with the same argument. The global language picks the name field, and the
 * global aFragmentView, set in onStart, decides whether snapshots are used; the listener is
 * removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.favorite.mosque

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentListFavoriteMosqueBinding
import com.melvilio.elzajeeldz.model.mosque.PropertiesMosque
import com.melvilio.elzajeeldz.recyclerview.mosque.PropertiesMosqueItem

class ListFavoriteMosqueFragment : Fragment() {
    /**
     * Holds the items currently shown; initRecyclerView replaces it with a new Section on every
     * rebuild.
     */
    private var propertiesMosqueSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so each created view has exactly one live
     * listener.
     */
    private var propertiesMosqueRegistration: ListenerRegistration? = null
    private val db = Firebase.firestore
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentListFavoriteMosqueBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "mosque" argument is absent, toString on null gives the text "null", and that
        // becomes the document id that is requested.
        db.collection("mosque").document(arguments?.getString("mosque").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" stays as the title only when language matches none of the codes
                    // below. A match replaces it with that field, so language "fr" reads field
                    // "fr". A missing field becomes "null" through toString.
                    var selected = "Country"
                    if (language == "ar") selected = document.getString("ar").toString()
                    if (language == "en") selected = document.getString("en").toString()
                    if (language == "es") selected = document.getString("es").toString()
                    if (language == "fr") selected = document.getString("fr").toString()
                    if (language == "pt") selected = document.getString("pt").toString()
                    if (language == "zh") selected = document.getString("zh").toString()
                    if (language == "hi") selected = document.getString("hi").toString()
                    if (language == "fa") selected = document.getString("fa").toString()
                    if (language == "it") selected = document.getString("it").toString()
                    if (language == "vi") selected = document.getString("vi").toString()
                    if (language == "jv") selected = document.getString("jv").toString()
                    if (language == "pa") selected = document.getString("pa").toString()
                    if (language == "bn") selected = document.getString("bn").toString()
                    if (language == "ru") selected = document.getString("ru").toString()
                    if (language == "ja") selected = document.getString("ja").toString()
                    if (language == "tr") selected = document.getString("tr").toString()
                    if (language == "de") selected = document.getString("de").toString()
                    if (language == "ps") selected = document.getString("ps").toString()
                    if (language == "ur") selected = document.getString("ur").toString()
                    if (language == "ms") selected = document.getString("ms").toString()
                    // Here code "in" reads the Firestore field "in", while the click handler reads
                    // the property ind.
                    if (language == "in") selected = document.getString("in").toString()
                    if (language == "uk") selected = document.getString("uk").toString()
                    if (language == "am") selected = document.getString("am").toString()
                    if (language == "sw") selected = document.getString("sw").toString()
                    if (language == "ko") selected = document.getString("ko").toString()
                    if (language == "el") selected = document.getString("el").toString()
                    if (language == "sq") selected = document.getString("sq").toString()
                    if (language == "pl") selected = document.getString("pl").toString()
                    if (language == "th") selected = document.getString("th").toString()
                    if (language == "te") selected = document.getString("te").toString()
                    if (language == "ta") selected = document.getString("ta").toString()
                    if (language == "mr") selected = document.getString("mr").toString()
                    (activity as androidx.appcompat.app.AppCompatActivity?)?.supportActionBar?.title =
                        selected
                } else {
                    // Nothing is changed in this case, so the action bar keeps whatever title it
                    // already had.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { e -> Log.d("error db", "get failed with ", e) }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view. While it is
        // registered, it replaces the default back action and passes the "mosque" argument on to
        // the list screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("mosque", arguments?.getString("mosque").toString())
            view.findNavController().navigate(
                R.id.action_listFavoriteMosqueFragment_to_favoriteMosqueListFragment,
                bundle
            )

        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the visible one, which the snapshot listener checks before it
        // builds items.
        aFragmentView = "ListFavoriteMosqueFragment"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // initRecyclerView writes to binding, which is assigned only below. This relies on the
        // snapshot callback arriving after onCreateView has returned. The returned
        // ListenerRegistration is kept and removed in onDestroyView.
        propertiesMosqueRegistration = propertiesMosqueListener(::initRecyclerView)

        // attachToRoot is false because the fragment attaches the returned root itself, and
        // container only supplies layout params.
        binding =
            FragmentListFavoriteMosqueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener stops later snapshots from calling initRecyclerView and
        // requireActivity after the view is gone. Setting it to null lets the next onCreateView
        // register a fresh one.
        propertiesMosqueRegistration?.remove()
        propertiesMosqueRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to users/{currentSellerId}/mosque and hands onListen the full item list each time it
     * accepts a snapshot. A missing argument again becomes the id "null".
     */
    private fun propertiesMosqueListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("users")
            .document(arguments?.getString("currentSellerId").toString()).collection("mosque")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are dropped, so the list keeps its last content.
                    return@addSnapshotListener
                }

                // Snapshots that arrive while aFragmentView names another screen are ignored and
                // are not queued.
                if (aFragmentView == "ListFavoriteMosqueFragment") {
                    val items = mutableListOf<Item>()
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    // Items keep the snapshot's document order, and each item carries its document
                    // id as key. Only documents that map to a non-null PropertiesMosque are added.
                    snapshot.documents.forEach { documentSnapshot ->
                        val key = documentSnapshot.id
                        val propertiesMosque =
                            documentSnapshot.toObject(PropertiesMosque::class.java)
                        if (propertiesMosque != null) {
                            // requireActivity throws if the fragment is not attached when the
                            // snapshot arrives.
                            items.add(PropertiesMosqueItem(key, propertiesMosque, requireActivity()))
                        }
                    }
                    // An empty collection produces an empty list, which shows an empty Section.
                    onListen(items)

                }
            }
    }

    private fun initRecyclerView(items: List<Item>) {

        // Each call creates a new layout manager and adapter, so every accepted snapshot rebuilds
        // the whole list instead of updating the existing Section.
        binding.listFavoriteMosqueRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                propertiesMosqueSection = Section(items)
                add(propertiesMosqueSection!!)
                // The adapter is new each time, so the click listener has to be set again on every
                // rebuild.
                setOnItemClickListener(onItemClick)
            }
        }
    }


    /**
     * Shows the tapped mosque's name in the current language. The default is an empty string, so
     * an unlisted code shows an empty toast, and code "in" reads the property ind.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is PropertiesMosqueItem) {
            var selected = ""
            if (language == "ar") selected = item.propertiesMosque.ar
            if (language == "en") selected = item.propertiesMosque.en
            if (language == "es") selected = item.propertiesMosque.es
            if (language == "fr") selected = item.propertiesMosque.fr
            if (language == "pt") selected = item.propertiesMosque.pt
            if (language == "zh") selected = item.propertiesMosque.zh
            if (language == "hi") selected = item.propertiesMosque.hi
            if (language == "fa") selected = item.propertiesMosque.fa
            if (language == "it") selected = item.propertiesMosque.it
            if (language == "bn") selected = item.propertiesMosque.bn
            if (language == "ru") selected = item.propertiesMosque.ru
            if (language == "ja") selected = item.propertiesMosque.ja
            if (language == "de") selected = item.propertiesMosque.de
            if (language == "ps") selected = item.propertiesMosque.ps
            if (language == "tr") selected = item.propertiesMosque.tr
            if (language == "ur") selected = item.propertiesMosque.ur
            if (language == "jv") selected = item.propertiesMosque.jv
            if (language == "ms") selected = item.propertiesMosque.ms
            if (language == "pa") selected = item.propertiesMosque.pa
            if (language == "vi") selected = item.propertiesMosque.vi
            if (language == "in") selected = item.propertiesMosque.ind
            if (language == "uk") selected = item.propertiesMosque.uk
            if (language == "am") selected = item.propertiesMosque.am
            if (language == "sw") selected = item.propertiesMosque.sw
            if (language == "ko") selected = item.propertiesMosque.ko
            if (language == "el") selected = item.propertiesMosque.el
            if (language == "sq") selected = item.propertiesMosque.sq
            if (language == "pl") selected = item.propertiesMosque.pl
            if (language == "th") selected = item.propertiesMosque.th
            if (language == "te") selected = item.propertiesMosque.te
            if (language == "ta") selected = item.propertiesMosque.ta
            if (language == "mr") selected = item.propertiesMosque.mr
            // Uses the fragment's context at click time.
            Toast.makeText(context, selected, Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport.
     * When there is no active network, capabilities is null and the result is false, and the same
     * holds for any other transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            // Every branch returns true, so the order of the checks does not change the result.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }

}
