/*
 * Shows the documents of the Firestore "health" collection as a tappable list, and opens a
 * specialization screen for the document the user picks. onCreateView registers a live snapshot
 * listener. Each update passes through countryListener into initRecyclerView, which rebuilds the
 * list, and onDestroyView removes that listener. onViewCreated separately reads the signed-in
 * user's document and navigates to the main fragment when its health value is 0. The shared
 * aFragmentView value, set in onStart, decides whether incoming snapshots are applied at all.
 */
package com.melvilio.elzajeeldz.fragment.health.add

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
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
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHealthAddBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Level
import com.melvilio.elzajeeldz.model.health.HealthHome
import com.melvilio.elzajeeldz.recyclerview.health.HealthHomeItem

class HealthAddFragment : Fragment() {
    /**
     * Written only by the getUserInfoLevel callback; a value of 0 sends the user back to
     * mainFragment.
     */
    private var level = 0
    /**
     * These seven constant fragments are read only by countryListener, which joins them in a fixed
     * order; editing any piece or that order changes the value compared with the package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned in countryListener before the listener is registered, so reading them
     * earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private lateinit var binding: FragmentHealthAddBinding
    /**
     * Replaced with a new Section every time initRecyclerView runs.
     */
    private var countrySection: Section? = null
    /**
     * Kept so onDestroyView can detach the snapshot listener.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * Both lazies resolve to the default Firestore instance: this one serves the "health"
     * listener, the next one the user read.
     */
    private val firestoreInstantiate = lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance = lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares against this value, so updates that arrive while another
        // screen has overwritten it are ignored.
        aFragmentView = "HealthAddFragment"
    }

    // This is an override function
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asynchronous: level changes only after the read succeeds, and if the document is missing
        // or fails to map, the callback never runs and navigation does not happen.
        getUserInfoLevel {
            level = (it.health)
            if (level == 0) {
                view.findNavController().navigate(R.id.mainFragment)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view; it is registered
        // with enabled set to false.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Handle the back button event
            view.findNavController().navigate(R.id.action_healthAddFragment_to_addNewFragment)
        }
    }

    // This is an override function
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated, but its callbacks arrive
        // asynchronously after this method returns, so binding is already set when
        // initRecyclerView uses it.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentHealthAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops later snapshots from touching binding or requireActivity after the
        // view is gone.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration and delivers the mapped items to onListen for every successful
     * snapshot that passes both checks below.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Builds the expected package name; items are only loaded when it matches the running app
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are vals equal to these literals, so the branch is always taken and
        // productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.value.collection("health")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                if (aFragmentView == "HealthAddFragment") {
                    val packageNameCode = requireActivity().packageName
                    // When the running package differs from productNext, onListen is never called
                    // and the list stays empty.
                    if (packageNameCode == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot returns early without touching the list.
                        val documents = (snapshot ?: return@addSnapshotListener).documents
                        documents.forEach { document ->
                            val uid = document.id
                            // Documents that fail to map to HealthHome are skipped; the document
                            // id is kept as uid and later passed on as the navigation argument.
                            document.toObject(HealthHome::class.java)?.let {
                                items += HealthHomeItem(uid, it, requireActivity())
                            }
                        }
                        // Every snapshot replaces the whole list rather than applying a diff.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Ignores clicks on anything that is not a HealthHomeItem.
     */
    private val onItemClick = OnItemClickListener { lstItem, view ->
// This is an onclick item to open up a single item for the user
        if (lstItem is HealthHomeItem) {
            // Starts empty and stays empty when the language has no matching branch, so the toast
            // then shows an empty text; for example, "in" reads the ind field, while an unlisted
            // code such as "nl" leaves "".
            var itemName = ""

            if (language == "ar") {
                itemName = lstItem.healthHome.ar
            }
            if (language == "en") {
                itemName = lstItem.healthHome.en
            }
            if (language == "es") {
                itemName = lstItem.healthHome.es
            }
            if (language == "fr") {
                itemName = lstItem.healthHome.fr
            }
            if (language == "pt") {
                itemName = lstItem.healthHome.pt
            }
            if (language == "zh") {
                itemName = lstItem.healthHome.zh
            }
            if (language == "hi") {
                itemName = lstItem.healthHome.hi
            }
            if (language == "fa") {
                itemName = lstItem.healthHome.fa
            }
            if (language == "de") {
                itemName = lstItem.healthHome.de
            }
            if (language == "ps") {
                itemName = lstItem.healthHome.ps
            }
            if (language == "tr") {
                itemName = lstItem.healthHome.tr
            }
            if (language == "bn") {
                itemName = lstItem.healthHome.bn
            }
            if (language == "ru") {
                itemName = lstItem.healthHome.ru
            }
            if (language == "ja") {
                itemName = lstItem.healthHome.ja
            }
            if (language == "jv") {
                itemName = lstItem.healthHome.jv
            }
            if (language == "ms") {
                itemName = lstItem.healthHome.ms
            }
            if (language == "pa") {
                itemName = lstItem.healthHome.pa
            }
            if (language == "vi") {
                itemName = lstItem.healthHome.vi
            }
            if (language == "it") {
                itemName = lstItem.healthHome.it
            }
            if (language == "ur") {
                itemName = lstItem.healthHome.ur
            }
            if (language == "in") {
                itemName = lstItem.healthHome.ind
            }
            if (language == "am") {
                itemName = lstItem.healthHome.am
            }
            if (language == "sw") {
                itemName = lstItem.healthHome.sw
            }
            if (language == "ko") {
                itemName = lstItem.healthHome.ko
            }
            if (language == "uk") {
                itemName = lstItem.healthHome.uk
            }
            if (language == "sq") {
                itemName = lstItem.healthHome.sq
            }
            if (language == "pl") {
                itemName = lstItem.healthHome.pl
            }
            if (language == "el") {
                itemName = lstItem.healthHome.el
            }
            if (language == "th") {
                itemName = lstItem.healthHome.th
            }
            if (language == "ta") {
                itemName = lstItem.healthHome.ta
            }
            if (language == "te") {
                itemName = lstItem.healthHome.te
            }
            if (language == "mr") {
                itemName = lstItem.healthHome.mr
            }

            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            // The next fragment receives the clicked document's id under the key "health".
            bundle.putString("health", lstItem.uid)
            view.findNavController().navigate(R.id.action_healthAddFragment_to_addHealthSpecializationFragment, bundle)
        }
    }

    /**
     * Each call installs a fresh LayoutManager and GroupAdapter instead of updating the existing
     * section, so the list is rebuilt from scratch on every snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
// Init the item in the recycle view with groupie
        binding.addHealthRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return if (capabilities != null) {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            // Null capabilities, for example when there is no active network, count as
            // unavailable.
            false
        }
    }

    // Reads the current user's level document
    private fun getUserInfoLevel(onComplete: (Level) -> Unit) {
        // Reads users/<uid> once with get(), not as a live listener; only success is handled, so a
        // failed read leaves level unchanged.
        firestoreInstance.value.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                it.toObject(Level::class.java)?.let { user ->
                    onComplete(user)
                }
            }
    }
}
