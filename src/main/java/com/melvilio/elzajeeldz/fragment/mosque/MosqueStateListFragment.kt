/*
 * Reads one state document and a mosque collection from Firestore, turns each mosque document into
 * a list item, and routes taps to other screens with the Firestore path carried in the arguments.
 * onCreateView opens a snapshot listener on
 * maps/{countryList}/state/{stateList}/mosque/{mosque}/mosque, and each delivered snapshot
 * rebuilds the RecyclerView through initRecyclerView; onDestroyView removes that listener.
 * onViewCreated separately fetches the state document once to set the action bar title in the
 * current language. The shared global aFragmentView, written in onStart, decides whether a
 * snapshot is rendered. The click handlers pass on the same three path arguments plus the chosen
 * mosque id.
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
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentMosqueStateListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.mosque.MosqueList
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueListItem

class MosqueStateListFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView, so any snapshot that reaches
     * initRecyclerView must arrive after inflation.
     */
    private lateinit var binding: FragmentMosqueStateListBinding
    /**
     * Replaced with a new Section each time initRecyclerView runs.
     */
    private lateinit var mosqueStateListSection: Section

    private val db = Firebase.firestore
    /**
     * Handle for the live snapshot listener; it is null before onCreateView and again after
     * onDestroyView.
     */
    private var mosqueStateListRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The listener in mosqueStateListListener compares against this exact string, so the two
        // literals must match for items to be built.
        aFragmentView = "MosqueStateListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes the string "null" through Kotlin's nullable toString, so the
        // path then names a document with that id instead of failing.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" when language matches none of the codes below.
                    var backTitle = "Country"
                    // The checks are independent and at most one can match; if the document lacks
                    // the matching field, getString gives null and toString turns the title into
                    // "null". For example, with language "fr" the title becomes the document's
                    // "fr" field.
                    if (language == "ar") backTitle = document
                        .getString("ar").toString()
                    if (language == "en") backTitle = document
                        .getString("en").toString()
                    if (language == "es") backTitle = document
                        .getString("es").toString()
                    if (language == "fr") backTitle = document
                        .getString("fr").toString()
                    if (language == "pt") backTitle = document
                        .getString("pt").toString()
                    if (language == "zh") backTitle = document
                        .getString("zh").toString()
                    if (language == "hi") backTitle = document
                        .getString("hi").toString()
                    if (language == "fa") backTitle = document
                        .getString("fa").toString()
                    if (language == "it") backTitle = document
                        .getString("it").toString()
                    if (language == "vi") backTitle = document
                        .getString("vi").toString()
                    if (language == "jv") backTitle = document
                        .getString("jv").toString()
                    if (language == "pa") backTitle = document
                        .getString("pa").toString()
                    if (language == "bn") backTitle = document
                        .getString("bn").toString()
                    if (language == "ru") backTitle = document
                        .getString("ru").toString()
                    if (language == "ja") backTitle = document
                        .getString("ja").toString()
                    if (language == "tr") backTitle = document
                        .getString("tr").toString()
                    if (language == "de") backTitle = document
                        .getString("de").toString()
                    if (language == "ps") backTitle = document
                        .getString("ps").toString()
                    if (language == "ur") backTitle = document
                        .getString("ur").toString()
                    if (language == "ms") backTitle = document
                        .getString("ms").toString()
                    if (language == "th") backTitle = document
                        .getString("th").toString()
                    if (language == "te") backTitle = document
                        .getString("te").toString()
                    if (language == "ta") backTitle = document
                        .getString("ta").toString()
                    if (language == "mr") backTitle = document
                        .getString("mr").toString()
                    if (language == "in") backTitle = document
                        .getString("in").toString()
                    if (language == "uk") backTitle = document
                        .getString("uk").toString()
                    if (language == "am") backTitle = document
                        .getString("am").toString()
                    if (language == "sw") backTitle = document
                        .getString("sw").toString()
                    if (language == "ko") backTitle = document
                        .getString("ko").toString()
                    if (language == "el") backTitle = document
                        .getString("el").toString()
                    if (language == "sq") backTitle = document
                        .getString("sq").toString()
                    if (language == "pl") backTitle = document
                        .getString("pl").toString()
                    // The safe cast yields null if the host activity is absent or not an AppCompatActivity.
                    val appCompatActivity = activity as? AppCompatActivity
                    // Runs asynchronously after the get completes, so by then the fragment may no
                    // longer have an activity, which the safe cast and safe calls tolerate.
                    appCompatActivity?.supportActionBar?.title = backTitle
                } else {
                    // Only this log runs here, and the title keeps whatever it showed before.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view; the false
        // argument registers it in a disabled state.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // Forwards the same three path arguments so the target screen can address the same
            // Firestore location.
            val bundle = bundleOf(
                "countryList" to arguments?.getString("countryList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "mosque" to arguments?.getString("mosque").toString()
            )
            view.findNavController().navigate(
                R.id.action_mosqueStateListFragment_to_mosqueStateFragment, bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is started before binding is inflated; rendering goes through
        // initRecyclerView, which needs binding to be set by the time the first snapshot is
        // handled.
        mosqueStateListRegistration = mosqueStateListListener { initRecyclerView(it) }
        binding = FragmentMosqueStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops later snapshots from calling initRecyclerView against a
        // view that no longer exists.
        mosqueStateListRegistration?.remove()
        mosqueStateListRegistration = null
        super.onDestroyView()
    }

    private fun mosqueStateListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The path goes country document, state collection, state document, mosque collection,
        // mosque document, then a nested collection also named "mosque", whose documents become
        // the list items.
        return db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString())
            .collection("mosque").document(arguments?.getString("mosque").toString()).collection("mosque").addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                firebaseFirestoreException?.let {
                    Log.w("error db", "listen failed", it)
                    // On a listener error the current list stays as it is and onListen is not
                    // called.
                    return@addSnapshotListener
                }
                // The snapshot listener is removed in onDestroyView, and items are built only
                // while onStart has recorded this fragment as the current view.
                if (aFragmentView == "MosqueStateListFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends this callback without touching the list.
                    querySnapshot ?: return@addSnapshotListener
                    querySnapshot.documents.forEach {
                        // Documents whose toObject result is null add nothing, so three documents
                        // with one unreadable give two items.
                        it.id.let { it1 ->
                            it.toObject(MosqueList::class.java)?.let { it2 ->
                                MosqueListItem(it1,
                                    it2,
                                    requireActivity())
                            }
                        }?.let { it2 -> items.add(it2) }
                    }
                    // Each snapshot passes the complete list, not the changes since the previous
                    // one.
                    onListen(items)
                }
            }
    }

    /**
     * Every call installs a new layout manager, adapter and section instead of updating the
     * existing adapter, so each snapshot fully replaces what the list shows.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.mosqueStateListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                mosqueStateListSection = Section(item)
                add(mosqueStateListSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Opens the information screen for the tapped mosque; "mosqueBacList" records this fragment's
     * name as the screen it came from.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MosqueListItem) {
            // The toast shows the tapped item's name.
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_SHORT).show()
            val bundle = Bundle().apply {
                this.putString("currentMosqueId", item.mosqueList.currentMosqueId)
                this.putString("countryList", arguments?.getString("countryList").toString())
                this.putString("stateList", arguments?.getString("stateList").toString())
                this.putString("mosque", arguments?.getString("mosque").toString())
                this.putString("mosqueBacList", "MosqueStateListFragment")
            }
            view.findNavController().navigate(R.id.action_mosqueStateListFragment_to_informationsMosqueFragment, bundle)
        }
    }

    /**
     * Navigates to the mosque list screen with the same bundle as a tap; returning true marks the
     * long press as handled, and false leaves it unhandled for any non-mosque item.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MosqueListItem) {
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_LONG).show()
            val bundle = Bundle().apply {
                this.putString("currentMosqueId", item.mosqueList.currentMosqueId)
                this.putString("countryList", arguments?.getString("countryList").toString())
                this.putString("stateList", arguments?.getString("stateList").toString())
                this.putString("mosque", arguments?.getString("mosque").toString())
                this.putString("mosqueBacList", "MosqueStateListFragment")
            }
            view.findNavController().navigate(R.id.action_mosqueStateListFragment_to_mosqueListFragment, bundle)
            true
        } else {
            false
        }
    }

    /**
     * Gives true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * null capabilities, as when there is no active network, give false.
     */
    fun isNetworkAvailable(): Boolean {
        // The !! throws if the fragment has no context, such as when it is detached.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE)!! as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                )))
    }
}
