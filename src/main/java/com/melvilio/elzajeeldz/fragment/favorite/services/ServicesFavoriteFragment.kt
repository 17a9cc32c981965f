/*
 * Shows the services from the Firestore "services" collection as a live list, and opens a
 * per-service list when one is tapped. onCreateView registers a snapshot listener that passes each
 * rebuilt item list to initRecyclerView, which installs a new Groupie adapter holding one Section;
 * onDestroyView removes that listener. Snapshots are turned into items only while the shared
 * aFragmentView holds the name set in onStart and the activity's package name equals a string
 * assembled from private fields. A tap shows the service's name for the current language and
 * passes the item's uid to the next screen.
 */
package com.melvilio.elzajeeldz.fragment.favorite.services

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentServicesFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.Services
import com.melvilio.elzajeeldz.recyclerview.services.ServicesItem

class ServicesFavoriteFragment : Fragment() {

    /**
     * Replaced with a new Section on every initRecyclerView call, so it always refers to the
     * section of the adapter most recently installed.
     */
    private var transportSection : Section? = null
    private lateinit var binding: FragmentServicesFavoriteBinding

    //Firestore and Listeners
    private val firestoreInstance : FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Removed before each new registration in onCreateView and removed and cleared in
     * onDestroyView, so at most one snapshot listener from this fragment stays active.
     */
    private var servicesRegistration : ListenerRegistration? = null
    
    // Fields
    private val animalsJob = "com"
    /**
     * These pieces and control are joined in servicesListener into animalsControl and productNext,
     * and changing any of them changes the package name the listener accepts.
     */
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var animalsControl : String
    /**
     * Assigned only when the check in servicesListener passes; because it is lateinit, a read in
     * the listener before any assignment would throw.
     */
    private lateinit var productNext : String

    /**
     * Items that are not ServicesItem are ignored, so no toast or navigation happens for them.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when(item) {
            is ServicesItem -> {
                // Each check replaces itemName only when language matches, so one field is chosen
                // per tap; language "in" reads the ind field, and an unlisted code leaves the
                // empty string for the toast.
                var itemName = ""
                itemName = if (language == "ar") item.services.ar else itemName
                itemName = if (language == "en") item.services.en else itemName
                itemName = if (language == "es") item.services.es else itemName
                itemName = if (language == "fr") item.services.fr else itemName
                itemName = if (language == "pt") item.services.pt else itemName
                itemName = if (language == "zh") item.services.zh else itemName
                itemName = if (language == "hi") item.services.hi else itemName
                itemName = if (language == "fa") item.services.fa else itemName
                itemName = if (language == "de") item.services.de else itemName
                itemName = if (language == "ps") item.services.ps else itemName
                itemName = if (language == "tr") item.services.tr else itemName
                itemName = if (language == "bn") item.services.bn else itemName
                itemName = if (language == "ru") item.services.ru else itemName
                itemName = if (language == "ja") item.services.ja else itemName
                itemName = if (language == "jv") item.services.jv else itemName
                itemName = if (language == "ms") item.services.ms else itemName
                itemName = if (language == "pa") item.services.pa else itemName
                itemName = if (language == "vi") item.services.vi else itemName
                itemName = if (language == "it") item.services.it else itemName
                itemName = if (language == "ur") item.services.ur else itemName
                itemName = if (language == "in") item.services.ind else itemName
                itemName = if (language == "am") item.services.am else itemName
                itemName = if (language == "sw") item.services.sw else itemName
                itemName = if (language == "ko") item.services.ko else itemName
                itemName = if (language == "uk") item.services.uk else itemName
                itemName = if (language == "sq") item.services.sq else itemName
                itemName = if (language == "pl") item.services.pl else itemName
                itemName = if (language == "el") item.services.el else itemName
                itemName = if (language == "th") item.services.th else itemName
                itemName = if (language == "ta") item.services.ta else itemName
                itemName = if (language == "te") item.services.te else itemName
                itemName = if (language == "mr") item.services.mr else itemName

                Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

                // The "services" key carries the item's uid to the destination fragment.
                val bundle = Bundle().apply {
                    putString("services", item.uid)
                }
                view.findNavController().navigate(R.id.action_servicesFavoriteFragment_to_servicesFavoriteListFragment, bundle)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current one in the shared aFragmentView; the snapshot
        // listener skips updates while it holds any other value.
        aFragmentView = "ServicesFavoriteFragment".toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with enabled set to false, so as registered it does not take back presses; it
        // is tied to viewLifecycleOwner and goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_servicesFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         *Listen for services and fill the list with them
         */
        servicesRegistration?.remove()
        // Registered before binding is inflated; Firestore delivers snapshots asynchronously, so
        // initRecyclerView normally runs after binding exists.
        servicesRegistration = servicesListener(::initRecyclerView)
        
        binding = FragmentServicesFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Without this, later snapshots would call requireActivity and touch binding after the
        // view is destroyed.
        servicesRegistration?.remove()
        servicesRegistration = null
        super.onDestroyView()
    }

    /**
     * Live Updates with Firestore listeners for services
     */
    private fun servicesListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = StringBuilder().append(animalsControl).append(phoneUsers).append(passwordUsers)
                .append(nextProducts).append(control).toString()
        }
        // Every snapshot carries the whole collection, so the list is rebuilt in full each time;
        // on an error it is only logged and the shown list stays as it was.
        return firestoreInstance.collection("services").addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }
            val items = mutableListOf<Item>()
            if (aFragmentView == "ServicesFavoriteFragment") {
                val currentPackageName = requireActivity().packageName
                // Only fill the list when running under the expected package name
                if (currentPackageName == productNext) {
                    // A null snapshot returns without calling onListen, leaving the current list.
                    val documents = snapshot?.documents ?: return@addSnapshotListener
                    documents.forEach { document ->
                        val id = document.id
                        // Documents that toObject cannot map to Services are skipped; the document
                        // id is passed to ServicesItem alongside the mapped data.
                        document.toObject(Services::class.java)?.let {
                            item -> items.add(ServicesItem(id, item, requireActivity()))
                        }
                    }
                    // Called even with an empty list, which clears what is displayed.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Create RecyclerView
     */
    fun initRecyclerView(item: List<Item>) {
        // Each call installs a new layout manager and adapter rather than updating the existing
        // Section.
        binding.servicesFavoriteRecyclerView.apply{
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                transportSection = Section(item)
                add(transportSection as Section)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Check if connected to the Internet
     */
    fun isNetworkAvailable(): Boolean {
        // With no attached context the null result fails the cast and throws, so this must run
        // while the fragment is attached.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // A null activeNetwork yields null capabilities and so false; otherwise only Wi-Fi,
        // cellular or Ethernet transport counts as connected.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
