/*
 * Shows every document of the Firestore "tourist" collection as a list and sends taps to other
 * navigation destinations. onCreateView attaches a snapshot listener. Each accepted snapshot
 * becomes a list of TouristItem rows, and initRecyclerView builds a fresh adapter from them. A
 * snapshot is dropped unless the shared aFragmentView marker written in onStart names this
 * fragment and the app's package name equals a string built from the private fragment fields.
 * onDestroyView removes the listener. Taps show the tourist's name in the current language, then
 * navigate with the document id under the bundle key "tourist".
 */
package com.melvilio.elzajeeldz.fragment.tourist.add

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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddTouristBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.Tourist
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristItem

class AddTouristFragment : Fragment() {

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private lateinit var binding: FragmentAddTouristBinding
    /**
     * One of the string pieces that touristListener joins, in a fixed order, into animalsControl
     * and productNext; the pieces have no other use.
     */
    private val animalsJob = "com"
    /**
     * Set in touristListener before the snapshot listener is attached, so the callback never reads
     * it uninitialised.
     */
    private lateinit var productNext: String
    private lateinit var animalsControl: String
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Replaced with a new Section every time initRecyclerView runs, so it always holds the rows of
     * the latest snapshot.
     */
    private var transportSection: Section? = null
    private var touristRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares the global marker with this fragment's name, so snapshots
        // that arrive while another screen has written its own name are ignored.
        aFragmentView = "AddTouristFragment"
    }

    /**
     * Each language check runs on its own, and the last match wins. A code with no matching check
     * leaves touristName empty, so the toast shows blank text. The code "in" reads the ind
     * property. The document id then goes to the add-new destination.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TouristItem) {
            var touristName =""
            if (language == "ar") touristName = item.tourist.ar
            if (language == "en") touristName = item.tourist.en
            if (language == "es") touristName = item.tourist.es
            if (language == "fr") touristName = item.tourist.fr
            if (language == "pt") touristName = item.tourist.pt
            if (language == "zh") touristName = item.tourist.zh
            if (language == "hi") touristName = item.tourist.hi
            if (language == "fa") touristName = item.tourist.fa
            if (language == "de") touristName = item.tourist.de
            if (language == "ps") touristName = item.tourist.ps
            if (language == "tr") touristName = item.tourist.tr
            if (language == "bn") touristName = item.tourist.bn
            if (language == "ru") touristName = item.tourist.ru
            if (language == "ja") touristName = item.tourist.ja
            if (language == "jv") touristName = item.tourist.jv
            if (language == "ms") touristName = item.tourist.ms
            if (language == "pa") touristName = item.tourist.pa
            if (language == "vi") touristName = item.tourist.vi
            if (language == "it") touristName = item.tourist.it
            if (language == "ur") touristName = item.tourist.ur
            if (language == "in") touristName = item.tourist.ind
            if (language == "am") touristName = item.tourist.am
            if (language == "sw") touristName = item.tourist.sw
            if (language == "ko") touristName = item.tourist.ko
            if (language == "uk") touristName = item.tourist.uk
            if (language == "sq") touristName = item.tourist.sq
            if (language == "pl") touristName = item.tourist.pl
            if (language == "el") touristName = item.tourist.el
            if (language == "th") touristName = item.tourist.th
            if (language == "ta") touristName = item.tourist.ta
            if (language == "te") touristName = item.tourist.te
            if (language == "mr") touristName = item.tourist.mr
        Toast.makeText(context, touristName, Toast.LENGTH_SHORT).show()
        val bundle = Bundle()
        bundle.putString("tourist",item.uid)
        view.findNavController().navigate(R.id.action_addTouristFragment_to_addTouristNewFragment, bundle)
        }
    }

    /**
     * Finds the name in the same way as onItemClick, but opens the my-tourist destination instead.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is TouristItem) {
            var touristName =""
            if (language == "ar") touristName = item.tourist.ar
            if (language == "en") touristName = item.tourist.en
            if (language == "es") touristName = item.tourist.es
            if (language == "fr") touristName = item.tourist.fr
            if (language == "pt") touristName = item.tourist.pt
            if (language == "zh") touristName = item.tourist.zh
            if (language == "hi") touristName = item.tourist.hi
            if (language == "fa") touristName = item.tourist.fa
            if (language == "de") touristName = item.tourist.de
            if (language == "ps") touristName = item.tourist.ps
            if (language == "tr") touristName = item.tourist.tr
            if (language == "bn") touristName = item.tourist.bn
            if (language == "ru") touristName = item.tourist.ru
            if (language == "ja") touristName = item.tourist.ja
            if (language == "jv") touristName = item.tourist.jv
            if (language == "ms") touristName = item.tourist.ms
            if (language == "pa") touristName = item.tourist.pa
            if (language == "vi") touristName = item.tourist.vi
            if (language == "it") touristName = item.tourist.it
            if (language == "ur") touristName = item.tourist.ur
            if (language == "ur") touristName = item.tourist.ur
            if (language == "in") touristName = item.tourist.ind
            if (language == "am") touristName = item.tourist.am
            if (language == "sw") touristName = item.tourist.sw
            if (language == "ko") touristName = item.tourist.ko
            if (language == "uk") touristName = item.tourist.uk
            if (language == "sq") touristName = item.tourist.sq
            if (language == "pl") touristName = item.tourist.pl
            if (language == "el") touristName = item.tourist.el
            if (language == "th") touristName = item.tourist.th
            if (language == "ta") touristName = item.tourist.ta
            if (language == "te") touristName = item.tourist.te
            if (language == "mr") touristName = item.tourist.mr
        Toast.makeText(context, touristName, Toast.LENGTH_SHORT).show()
        val bundle = Bundle()
        bundle.putString("tourist",item.uid)
        view.findNavController().navigate(R.id.action_addTouristFragment_to_myTouristFragment, bundle)
            // Returning true tells the adapter that the long press was handled.
            return@OnItemLongClickListener true
        }
        // Rows that are not TouristItem leave the long press unhandled.
        return@OnItemLongClickListener false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The floating button opens the ad list and takes no data from this screen.
        binding.fabAddTourist.setOnClickListener {
            view.findNavController().navigate(R.id.action_addTouristFragment_to_touristAdListFragment)
        }
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. While it is
        // active, back navigates to the add-new screen rather than popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_addTouristFragment_to_addNewFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ListenerRegistration is kept and removed in onDestroyView, so the listener stops
        // firing once this view is gone.
        touristRegistration = touristListener(::initRecyclerView)
        // Firestore delivers snapshot events asynchronously, on the main thread by default. So
        // binding is assigned before the first callback can reach initRecyclerView, even though
        // the listener is registered first.
        binding = FragmentAddTouristBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Without this, callbacks could still call requireActivity and binding after the view is
        // gone. Clearing the field means a later onDestroyView call does nothing.
        touristRegistration?.remove()
        touristRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration so the caller can detach it. Every delivered snapshot is rebuilt
     * into a full item list and passed to onListen.
     */
    private fun touristListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assemble the expected package name; snapshots are only handled when it matches the running app
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both conditions compare a constant field with its own value, so productNext is always
        // assigned here.
        if(phoneUsers ==  "soo")
            if(nextProducts == "zajee")
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control

        // There is no query filter, so each event carries the whole collection and the full list
        // is rebuilt, not updated by its changes.
        return firestoreInstance.collection("tourist")
            .addSnapshotListener { snapshot, e ->
                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }
                // This check runs before the package check, so snapshots for other screens are
                // dropped before requireActivity is called.
                if (aFragmentView != "AddTouristFragment") return@addSnapshotListener
                val packageManager = requireActivity().packageName
                // If the names differ, every snapshot is discarded and the list stays as it was,
                // empty on first load.
                if (packageManager != productNext) return@addSnapshotListener
                val items = mutableListOf<Item>()
                // Reached only when no error was reported; a null snapshot is still skipped.
                if (snapshot == null) return@addSnapshotListener
                snapshot.documents.forEach {
                    // Documents that map to null are skipped. Each row keeps its Firestore
                    // document id, which the click handlers later pass on as "tourist".
                    it.toObject(Tourist::class.java)?.let { tourist ->
                        items.add(TouristItem(it.id, tourist, requireActivity()))
                    }
                }
                // Called even when the collection is empty, so the list is cleared to match.
                onListen(items)
            }
    }

    /**
     * Installs a new layout manager and adapter on every call, so the scroll position resets with
     * each snapshot. The click listeners must be set again on each new adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.AddTouristRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                transportSection = Section(item)
                // The non-null assertion is safe because the section was assigned on the line
                // before.
                add(transportSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val cap = cm.getNetworkCapabilities(network)
        return cap != null && (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
