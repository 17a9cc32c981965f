/*
 * Shows the mosques stored under one country, state and mosque path in Firestore as a live list,
 * and sets the action bar title to the state's name in the current app language. onCreateView
 * attaches a snapshot listener on the mosqueList subcollection. Each snapshot is turned into
 * MosqueListItem rows and handed to initRecyclerView, and onDestroyView detaches the listener.
 * onViewCreated does a one-shot read of the state document for the title and overrides back
 * navigation. The countryList, stateList and mosque arguments form the Firestore path and are
 * passed on unchanged to every screen this fragment opens.
 */
package com.melvilio.elzajeeldz.fragment.mosque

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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListMosqueStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.mosque.MosqueList
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueListItem

class ListMosqueStateFragment : Fragment() {

    private val db = Firebase.firestore
    /**
     * Replaced with a new Section on every snapshot in initRecyclerView, so it always holds the
     * latest rows.
     */
    private var mosqueStateListSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so the listener lives exactly as long as
     * the fragment's view.
     */
    private var mosqueStateListRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentListMosqueStateBinding
    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this shared top-level value, so writing it on every start
        // lets list updates resume after returning here, while another screen overwriting it stops
        // them.
        aFragmentView = "ListMosqueStateFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The document is maps/{countryList}/state/{stateList}, one level above the collection the
        // snapshot listener watches.
        val countryList = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString())
        // One-shot read, so the title is set whenever the read completes, possibly after the list
        // is already shown.
        countryList.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Title is the state name in the current app language
                    var stateName = if (language == "ar") document.getString("ar").toString() else "Country"
                    if (language == "en") stateName = document.getString("en").toString()
                    if (language == "es") stateName = document.getString("es").toString()
                    if (language == "fr") stateName = document.getString("fr").toString()
                    if (language == "pt") stateName = document.getString("pt").toString()
                    if (language == "zh") stateName = document.getString("zh").toString()
                    if (language == "hi") stateName = document.getString("hi").toString()
                    if (language == "fa") stateName = document.getString("fa").toString()
                    if (language == "it") stateName = document.getString("it").toString()
                    if (language == "vi") stateName = document.getString("vi").toString()
                    if (language == "jv") stateName = document.getString("jv").toString()
                    if (language == "pa") stateName = document.getString("pa").toString()
                    if (language == "bn") stateName = document.getString("bn").toString()
                    if (language == "ru") stateName = document.getString("ru").toString()
                    if (language == "ja") stateName = document.getString("ja").toString()
                    if (language == "tr") stateName = document.getString("tr").toString()
                    if (language == "de") stateName = document.getString("de").toString()
                    if (language == "ps") stateName = document.getString("ps").toString()
                    if (language == "ur") stateName = document.getString("ur").toString()
                    if (language == "ms") stateName = document.getString("ms").toString()
                    if (language == "th") stateName = document.getString("th").toString()
                    if (language == "te") stateName = document.getString("te").toString()
                    if (language == "ta") stateName = document.getString("ta").toString()
                    if (language == "mr") stateName = document.getString("mr").toString()
                    if (language == "in") stateName = document.getString("in").toString()
                    if (language == "uk") stateName = document.getString("uk").toString()
                    if (language == "am") stateName = document.getString("am").toString()
                    if (language == "sw") stateName = document.getString("sw").toString()
                    if (language == "ko") stateName = document.getString("ko").toString()
                    if (language == "el") stateName = document.getString("el").toString()
                    if (language == "sq") stateName = document.getString("sq").toString()
                    if (language == "pl") stateName = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.apply {
                        setTitle(stateName)
                    }
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

        // Replaces the default back behaviour with a move to mosqueStateFragment, handing back the
        // three path arguments. Because it is bound to viewLifecycleOwner, it is removed with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val args = Bundle().apply {
                putString("countryList", arguments?.getString("countryList").toString())
                putString("stateList", arguments?.getString("stateList").toString())
                putString("mosque", arguments?.getString("mosque").toString())
            }
            view.findNavController().navigate(R.id.action_listMosqueStateFragment_to_mosqueStateFragment, args)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is inflated. This works because snapshots arrive
        // later through callbacks, after this method has already assigned binding.
        mosqueStateListRegistration = mosqueStateListListener(::initRecyclerView)
        binding = FragmentListMosqueStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshot callbacks that would otherwise reach binding
        // and requireActivity after the view is gone.
        mosqueStateListRegistration?.remove()
        mosqueStateListRegistration = null
        super.onDestroyView()
    }

    private fun mosqueStateListListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // With countryList A, stateList B and mosque C, this listens on
        // maps/A/state/B/mosque/C/mosqueList.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("mosque")
            .document(arguments?.getString("mosque").toString())
            .collection("mosqueList")
            .addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    // On an error the list is left as it was; no rows are cleared.
                    Log.w("error db", "listen failed with ", exception)
                    return@addSnapshotListener
                }
                // The listener stays attached until the view is destroyed. Snapshots are
                // ignored unless this fragment is the one marked visible in onStart.
                if (aFragmentView == "ListMosqueStateFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id is captured separately and given to each row. Documents
                        // for which toObject returns null are skipped rather than added.
                        val currentMosqueId = it.id
                        it.toObject(MosqueList::class.java)?.let { its ->
                            items.add(MosqueListItem(currentMosqueId, its, this.requireActivity()))
                        }
                    }
                    // An empty snapshot still reaches onListen with an empty list, which clears
                    // the shown rows.
                    onListen(items)
                }
            }
    }

    /**
     * Each call builds a new layout manager, adapter and Section, so the whole list is replaced on
     * every snapshot rather than updated in place.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.listMosqueStateRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                mosqueStateListSection = Section(item)
                add(mosqueStateListSection!!)
                // The click listeners must be set again each time because the adapter is new on
                // every call.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * A tap opens informationsMosqueFragment with the path arguments and mosqueBacList set to this
     * fragment's name. currentMosqueId here comes from the mapped MosqueList object, not from the
     * document id stored in the row.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MosqueListItem) {
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_SHORT).show()
            val args = Bundle().apply {
                putString("currentMosqueId", item.mosqueList.currentMosqueId)
                putString("countryList", arguments?.getString("countryList").toString())
                putString("stateList", arguments?.getString("stateList").toString())
                putString("mosque", arguments?.getString("mosque").toString())
                putString("mosqueBacList", "ListMosqueStateFragment")
            }
            view.findNavController()
                .navigate(R.id.action_listMosqueStateFragment_to_informationsMosqueFragment, args)
        }
    }

    /**
     * A long press passes the same arguments but opens mosqueListFragment. It returns true for
     * MosqueListItem rows to consume the event, and false for any other item.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MosqueListItem) {
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_LONG).show()
            val args = Bundle().apply {
                putString("currentMosqueId", item.mosqueList.currentMosqueId)
                putString("countryList", arguments?.getString("countryList").toString())
                putString("stateList", arguments?.getString("stateList").toString())
                putString("mosque", arguments?.getString("mosque").toString())
                putString("mosqueBacList", "ListMosqueStateFragment")
            }
            view.findNavController()
                .navigate(R.id.action_listMosqueStateFragment_to_mosqueListFragment, args)
            return@OnItemLongClickListener true
        }
        false
    }

    /**
     * Returns true only when the active network's capabilities include Wi-Fi, cellular or
     * Ethernet. With no active network, getNetworkCapabilities gives null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val actNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return when {
            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
