/*
 * Shows the signed-in user's tourist ads from Firestore in a RecyclerView, and opens a detail
 * screen when one is tapped. onCreateView attaches a snapshot listener on
 * users/{uid}/tourist/Ad/tourist. Each snapshot is turned into TouristAdListItem rows and handed
 * to initRecyclerView, which replaces the adapter. onStart writes the shared top-level
 * aFragmentView, and the listener only acts while that value matches. onDestroyView removes the
 * listener, and a tap shows the ad's text in the current language before navigating with the
 * document id.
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTouristAdListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.TouristAdList
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristAdListItem

class TouristAdListFragment : Fragment() {
    private lateinit var binding: FragmentTouristAdListBinding
    /**
     * Replaced with a new Section each time initRecyclerView runs, so it only holds the rows from
     * the latest snapshot.
     */
    private var touristSection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener; it is null while nothing is
     * listening.
     */
    private var touristRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback builds rows only while the shared aFragmentView equals this exact
        // string. If another screen overwrites it, later snapshots are ignored until onStart runs
        // again.
        aFragmentView = "TouristHomeFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabAddTouristAdList.setOnClickListener {
            view.findNavController().navigate(R.id.action_touristAdListFragment_to_addTouristAdFragment)
        }

        // Created disabled and bound to viewLifecycleOwner, so it is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController()
                .navigate(R.id.action_touristAdListFragment_to_addTouristFragment)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is attached before binding is inflated. Firestore delivers snapshots
        // asynchronously, so binding is set by the time initRecyclerView runs.
        touristRegistration = touristListener(::initRecyclerView)

        binding = FragmentTouristAdListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery so the callback cannot reach a destroyed binding. The next
        // onCreateView registers a fresh listener.
        touristRegistration?.remove()
        touristRegistration = null
        super.onDestroyView()
    }

    /**
     * touristListener joins these seven fragments into the package name that the snapshot callback
     * compares against.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment is constructed. It needs a signed-in user, otherwise the !!
     * throws.
     */
    val currentUserId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Both are assigned in touristListener before the listener is attached, so the callback can
     * read productNext.
     */
    private lateinit var productNext: String
    private lateinit var animalsControl: String

    private fun touristListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // The final string is animalsJob, animalsUsers and animalsProduct, followed by phoneUsers,
        // passwordUsers, nextProducts and control, in that order.
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"

        // Both vals are compared with their own initial values, so this condition is always true
        // and productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = StringBuilder().append(animalsControl).append(phoneUsers)
                .append(passwordUsers).append(nextProducts).append(control).toString()
        }

        // Each document in this sub-collection becomes one row. The path is keyed by the user id
        // taken at construction.
        return firestoreInstance.collection("users")
            .document(currentUserId)
            .collection("tourist")
            .document("Ad")
            .collection("tourist")
            .addSnapshotListener { querySnapShot: QuerySnapshot?, firebaseFirestoreException: FirebaseFirestoreException? ->
                if (firebaseFirestoreException != null) {
                    // On an error the list already shown is left as it is.
                    Log.w("error db", "listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                if (aFragmentView == "TouristHomeFragment") {
                    // The list is only filled when the running package matches the expected name
                    val bundle = requireActivity().packageName
                    // When the package name differs, no snapshot ever reaches onListen, so the
                    // list stays empty.
                    if (bundle == productNext) {
                        val items = mutableListOf<Item>()
                        if (querySnapShot == null) return@addSnapshotListener
                        querySnapShot.documents.forEach { document ->
                            val userId = document.id
                            // A document that cannot be mapped to TouristAdList is skipped. The
                            // document id is kept as the row's uid and later used for navigation.
                            val place = document.toObject(TouristAdList::class.java) ?: return@forEach
                            items.add(TouristAdListItem(userId, place, requireActivity()))
                        }
                        // The full list is passed on every snapshot, so an empty collection clears
                        // the rows.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on each call instead of updating the
     * existing ones.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.touristAdListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                touristSection = Section(item)
                add(touristSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Each if compares the global language with one code, and the last match wins. When no code
     * matches, message stays empty and an empty toast is shown.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TouristAdListItem) {
            var message = ""
            if (language == "ar") message = item.touristAdList.ar
            if (language == "en") message = item.touristAdList.en
            if (language == "es") message = item.touristAdList.es
            if (language == "fr") message = item.touristAdList.fr
            if (language == "pt") message = item.touristAdList.pt
            if (language == "zh") message = item.touristAdList.zh
            if (language == "hi") message = item.touristAdList.hi
            if (language == "fa") message = item.touristAdList.fa
            if (language == "de") message = item.touristAdList.de
            if (language == "ps") message = item.touristAdList.ps
            if (language == "tr") message = item.touristAdList.tr
            if (language == "bn") message = item.touristAdList.bn
            if (language == "ru") message = item.touristAdList.ru
            if (language == "ja") message = item.touristAdList.ja
            if (language == "jv") message = item.touristAdList.jv
            if (language == "ms") message = item.touristAdList.ms
            if (language == "pa") message = item.touristAdList.pa
            if (language == "vi") message = item.touristAdList.vi
            if (language == "it") message = item.touristAdList.it
            if (language == "ur") message = item.touristAdList.ur
            // The code "in" reads the ind field.
            if (language == "in") message = item.touristAdList.ind
            if (language == "am") message = item.touristAdList.am
            if (language == "sw") message = item.touristAdList.sw
            if (language == "ko") message = item.touristAdList.ko
            if (language == "uk") message = item.touristAdList.uk
            if (language == "sq") message = item.touristAdList.sq
            if (language == "pl") message = item.touristAdList.pl
            if (language == "el") message = item.touristAdList.el
            if (language == "th") message = item.touristAdList.th
            if (language == "ta") message = item.touristAdList.ta
            if (language == "te") message = item.touristAdList.te
            if (language == "mr") message = item.touristAdList.mr

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

            // Sends the Firestore document id under the key "touristAdList" to the next screen.
            val bundle = Bundle().apply { putString("touristAdList", item.uid) }
            view.findNavController().navigate(
                R.id.action_touristHomeFragment_to_touristCountryFragment,
                bundle
            )
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * No active network gives null capabilities and therefore false. It needs an attached
     * fragment, because the cast fails when context is null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
