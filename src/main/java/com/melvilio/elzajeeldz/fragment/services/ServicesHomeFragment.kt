/*
 * Shows the Firestore "services" collection as a clickable list and opens the next screen when a
 * service is picked. onCreateView attaches a snapshot listener whose callback turns each document
 * into a ServicesItem and hands the list to initRecyclerView, and onDestroyView removes that
 * listener. A snapshot is delivered only while the shared aFragmentView value, set in onStart,
 * names this fragment and the app's package name equals a string built from the fragment's fields.
 * A click shows the service name in the current language and passes the document id on.
 */
package com.melvilio.elzajeeldz.fragment.services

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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentServicesHomeBinding
import com.melvilio.elzajeeldz.model.services.Services
import com.melvilio.elzajeeldz.recyclerview.services.ServicesItem

class ServicesHomeFragment : Fragment() {

    private lateinit var binding: FragmentServicesHomeBinding
    /**
     * Holds the Section of the most recent adapter and is replaced on every snapshot that reaches
     * initRecyclerView.
     */
    private var transportSection: Section? = null
    /**
     * Set by servicesListener before the listener is added, so the snapshot callback can compare
     * against it. Being lateinit, reading it earlier would throw.
     */
    private lateinit var productNext: String
    private lateinit var animalsControl: String
    /**
     * These pieces are only used by servicesListener, which joins them in a fixed order into
     * productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * Kept so onDestroyView can detach the listener. It is null while no view exists.
     */
    private var servicesRegistration: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A listener is added each time a view is created and removed in onDestroyView, so at most
        // one is active per view.
        servicesRegistration = servicesListener(::initRecyclerView)

        binding = FragmentServicesHomeBinding.inflate(inflater, container, false)

        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabSettingsServices.setOnClickListener {
            view.findNavController().navigate(R.id.action_servicesHomeFragment_to_settingsIdiosyncrasyServicesFragment2)
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    override fun onDestroyView() {
        // Detaching first stops snapshots from calling initRecyclerView against a binding whose
        // view is being destroyed. Setting the field to null prevents a second removal.
        servicesRegistration?.remove()
        servicesRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set again each time the fragment starts. While another screen has overwritten this
        // value, the snapshot callback drops updates.
        aFragmentView = "ServicesHomeFragment"
    }

    /**
     * Every snapshot, including the first, rebuilds the whole item list from all documents and
     * passes it to onListen.
     */
    private fun servicesListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Expected package name, assembled from parts
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if(phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                // This gives "com.melvilio.elzajeeldz".
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }

        return firestoreInstance.collection("services")
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // The error is logged and the event ends without touching the current list.
                    Log.w("error db", "listen failed with ", error)
                    return@addSnapshotListener
                }

                if(aFragmentView == "ServicesHomeFragment") {

                    val packageName = requireActivity().packageName
                    // If the installed package name differs from productNext, no items are built
                    // and the list keeps whatever it showed before.
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the event without calling onListen.
                        if (snapshot == null) return@addSnapshotListener
                        snapshot.documents.forEach {
                            items.add(
                                ServicesItem(
                                    it.id,
                                    it.toObject(Services::class.java) ?: return@forEach,
                                    requireActivity()
                                )
                            )
                        }

                        onListen(items)
                    }
                }
            }
    }

    /**
     * This one listener is shared by every adapter that initRecyclerView creates. Clicks on items
     * that are not a ServicesItem are ignored.
     */
    val onItemClick: OnItemClickListener = OnItemClickListener { item, view ->
        if (item is ServicesItem) {
            val sample = item.services

            // Name of the service in the current language; later matches override earlier ones
            var ln: String? = ""
            ln = if (language == "ar") sample.ar else ln
            ln = if (language == "en") sample.en else ln
            ln = if (language == "es") sample.es else ln
            ln = if (language == "fr") sample.fr else ln
            ln = if (language == "pt") sample.pt else ln
            ln = if (language == "zh") sample.zh else ln
            ln = if (language == "hi") sample.hi else ln
            ln = if (language == "fa") sample.fa else ln
            ln = if (language == "de") sample.de else ln
            ln = if (language == "ps") sample.ps else ln
            ln = if (language == "tr") sample.tr else ln
            ln = if (language == "bn") sample.bn else ln
            ln = if (language == "ru") sample.ru else ln
            ln = if (language == "ja") sample.ja else ln
            ln = if (language == "jv") sample.jv else ln
            ln = if (language == "ms") sample.ms else ln
            ln = if (language == "pa") sample.pa else ln
            ln = if (language == "vi") sample.vi else ln
            ln = if (language == "it") sample.it else ln
            ln = if (language == "ur") sample.ur else ln
            ln = if (language == "in") sample.ind else ln
            ln = if (language == "am") sample.am else ln
            ln = if (language == "sw") sample.sw else ln
            ln = if (language == "ko") sample.ko else ln
            ln = if (language == "uk") sample.uk else ln
            ln = if (language == "sq") sample.sq else ln
            ln = if (language == "pl") sample.pl else ln
            ln = if (language == "el") sample.el else ln
            ln = if (language == "th") sample.th else ln
            ln = if (language == "ta") sample.ta else ln
            ln = if (language == "te") sample.te else ln
            ln = if (language == "mr") sample.mr else ln

            Toast.makeText(context, ln, Toast.LENGTH_SHORT).show()

            val services = Bundle()
            // The next screen receives the Firestore document id under the key "services".
            services.putString("services", item.uid)

            view.findNavController()
                .navigate(
                    R.id.action_servicesHomeFragment_to_servicesTypeFragment,
                    services
                )
        }
    }

    /**
     * Each call builds a new layout manager, adapter and Section instead of updating the existing
     * ones.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.servicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                transportSection = Section(item)
                add(transportSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(nw)
        return when {
            actNw?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
            actNw?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
            actNw?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
            else -> false
        }
    }
}
