/*
 * Shows the Firestore "services" collection as a clickable list and forwards the chosen document
 * ID to the next screen. onCreateView registers a snapshot listener whose results are passed to
 * initRecyclerView, which builds a fresh Groupie adapter on every update. Updates are applied only
 * while the shared aFragmentView marker names this fragment and the app's package name equals
 * productNext, a string that servicesListener assembles from the private fragment fields. A tap
 * shows the service's name in the current language, then navigates with the document ID, and
 * onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.services.add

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
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item as ExtensionsItem
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddServicesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.Services
import com.melvilio.elzajeeldz.recyclerview.services.ServicesItem

class AddServicesFragment : Fragment() {

    private lateinit var binding: FragmentAddServicesBinding
    /**
     * Holds the Section from the most recent snapshot, replaced on every update.
     */
    private var transportSection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener.
     */
    private var servicesRegistration: ListenerRegistration? = null

    /**
     * These seven fragments are joined in servicesListener, in a fixed order, to build
     * productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    
    private lateinit var animalsControl : String
    /**
     * Only assigned inside servicesListener, which must run before the snapshot callback reads it
     * in its package-name comparison.
     */
    private lateinit var productNext : String

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // Sets the shared marker that the snapshot callback checks, so updates arriving while
        // another screen has set it are ignored.
        aFragmentView = "AddServicesFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This callback will intercept the hardware back button press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Replaces the default back behaviour, so back always goes to the add-new screen; the
            // callback is tied to the view lifecycle.
            view.findNavController().navigate(R.id.action_addServicesFragment_to_addNewFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registered before the binding is inflated; the binding is used only later, when the
        // snapshot callback calls initRecyclerView.
        servicesRegistration = servicesListener(::initRecyclerView)
        binding = FragmentAddServicesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops further snapshots from reaching a destroyed view, and clearing the
        // field avoids a second remove.
        servicesRegistration?.remove()
        servicesRegistration = null
        super.onDestroyView()
    }

    // this fun is getting services documents from fire store
    private fun servicesListener(onListen: (List<ExtensionsItem>) -> Unit): ListenerRegistration {
        // Concatenates the fields in the order animalsJob, animalsUsers, animalsProduct, then
        // appends the rest on the next line.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") productNext = (animalsControl + phoneUsers + passwordUsers + nextProducts + control)
        // Each change to the collection delivers the whole snapshot again, so the list is rebuilt
        // from scratch every time.
        return firestoreInstance.collection("services")
           .addSnapshotListener { snapshot, exception ->
                    if (exception != null) {
                        // On a listener error the update is only logged and the current list stays
                        // as it is.
                        Log.w("error db", "listen failed with ", exception)
                        return@addSnapshotListener
                    }

                // Both conditions must hold or the snapshot is dropped without any UI change.
                if (aFragmentView == "AddServicesFragment" && requireActivity().packageName == productNext) {

                    val items = mutableListOf<ExtensionsItem>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach { document ->
                        val uid = document.id
                        // Documents that cannot be mapped to Services are skipped; the Firestore
                        // document ID is kept separately as uid.
                        document.toObject(Services::class.java)
                            ?.let { item -> items.add(ServicesItem(uid, item, requireActivity())) }
                            ?: return@forEach
                    }
                    // The callback receives an empty list when the collection has no mappable
                    // documents.
                    onListen(items)
                }
            }
    }

    // this fun is initializing services recycler view
    private fun initRecyclerView(item: List<ExtensionsItem>) {
        binding.addServicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // A new adapter replaces the previous one on every snapshot, so no items carry over
            // between updates.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                Section(item).also {
                    transportSection = it
                    add(it)
                }
                // The same click listener instance is attached to each new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    // this button (items) on click will show a small message and navigate to add services type
    val onItemClick = OnItemClickListener { item: Item<*>, view: View ->
        if (item is ServicesItem) {
            // Starts empty, and each following line overwrites it only when its code matches. For
            // example, if language is "fr", only the fr line assigns, giving item.services.fr. An
            // unlisted code leaves the toast text empty.
            var addServices = ""
            addServices = if (language == "ar") item.services.ar else addServices
            addServices = if (language == "en") item.services.en else addServices
            addServices = if (language == "es") item.services.es else addServices
            addServices = if (language == "fr") item.services.fr else addServices
            addServices = if (language == "pt") item.services.pt else addServices
            addServices = if (language == "zh") item.services.zh else addServices
            addServices = if (language == "hi") item.services.hi else addServices
            addServices = if (language == "fa") item.services.fa else addServices
            addServices = if (language == "de") item.services.de else addServices
            addServices = if (language == "ps") item.services.ps else addServices
            addServices = if (language == "tr") item.services.tr else addServices
            addServices = if (language == "bn") item.services.bn else addServices
            addServices = if (language == "ru") item.services.ru else addServices
            addServices = if (language == "ja") item.services.ja else addServices
            addServices = if (language == "jv") item.services.jv else addServices
            addServices = if (language == "ms") item.services.ms else addServices
            addServices = if (language == "pa") item.services.pa else addServices
            addServices = if (language == "vi") item.services.vi else addServices
            addServices = if (language == "it") item.services.it else addServices
            addServices = if (language == "ur") item.services.ur else addServices
            // The code "in" reads the field named ind rather than one named in.
            addServices = if (language == "in") item.services.ind else addServices
            addServices = if (language == "am") item.services.am else addServices
            addServices = if (language == "sw") item.services.sw else addServices
            addServices = if (language == "ko") item.services.ko else addServices
            addServices = if (language == "uk") item.services.uk else addServices
            addServices = if (language == "sq") item.services.sq else addServices
            addServices = if (language == "pl") item.services.pl else addServices
            addServices = if (language == "el") item.services.el else addServices
            addServices = if (language == "th") item.services.th else addServices
            addServices = if (language == "ta") item.services.ta else addServices
            addServices = if (language == "te") item.services.te else addServices
            addServices = if (language == "mr") item.services.mr else addServices

            Toast.makeText(context, addServices, Toast.LENGTH_SHORT).show()

            // Pass the Firebase document ID as an argument in the Bundle
            val bundle = Bundle()
            // The next fragment receives the Firestore document ID under the key "services".
            bundle.putString("services", item.uid)
            view.findNavController().navigate(R.id.action_addServicesFragment_to_addServicesTypeFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or the network has no capabilities.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
}
