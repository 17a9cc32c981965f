/*
 * Shows a screen listing the handmade entries stored under one classification, using the country,
 * handmade and classification names it receives as navigation arguments. When the view is created,
 * it reads the classification document once to set the action-bar title in the current language.
 * It also keeps a Firestore snapshot listener on that document's handmade subcollection, and each
 * snapshot rebuilds the RecyclerView. The listener is registered in onCreateView and removed in
 * onDestroyView. Tapping an entry shows its localized name and navigates onward with that entry's
 * id, while Back returns to the country screen with the received arguments.
 */
package com.melvilio.elzajeeldz.fragment.handmade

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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeListTypeCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

/**
 * Every Firestore path segment comes from arguments via toString(), so a missing argument becomes
 * the literal segment "null" instead of failing.
 */
class HandmadeListTypeCountryFragment : Fragment() {

    /**
     * Assigned in onCreateView; initRecyclerView reads it, so no snapshot may be handled before
     * inflation.
     */
    private lateinit var binding: FragmentHandmadeListTypeCountryBinding
    /**
     * Replaced by a new Section on every snapshot; only initRecyclerView writes it.
     */
    private lateinit var handmadeListSection: Section
    /**
     * Both handles refer to the default Firestore instance. The one-shot title read uses db, and
     * the live list uses firestoreInstantiate.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Non-null from onCreateView until onDestroyView, so each view instance owns exactly one live
     * listener.
     */
    private var servicesListenerRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()

        // The snapshot listener compares aFragmentView against this exact string, so the literal
        // must match the one in servicesTypeListener.
        aFragmentView = "HandmadeListTypeCountryFragment"
    }

    /**
     * Starts the one-shot title read and installs the Back handler; the live list is set up
     * separately in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path is maps/{countryList}/handmade/{handmade}/handmade/{classification}, the parent of
        // the collection that servicesTypeListener watches.
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())

        // Asynchronous; the title is applied whenever the read completes, and a failure only logs,
        // leaving the action-bar title as it was.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    val country = "Country"
                    // Title selection: "ar" reads field ar, any other code starts from "Country",
                    // and the matching block below overwrites it. Example: language "fr" gives
                    // document field fr; an unlisted code such as "nl" keeps "Country".
                    var showTitle = if (language == "ar") {
                        document.getString("ar").toString()
                    } else {
                        country
                    }

                    if (language == "en") {
                        showTitle = document.getString("en").toString()
                    }

                    if (language == "es") {
                        showTitle = document.getString("es").toString()
                    }

                    if (language == "fr") {
                        showTitle = document.getString("fr").toString()
                    }

                    if (language == "pt") {
                        showTitle = document.getString("pt").toString()
                    }

                    if (language == "zh") {
                        showTitle = document.getString("zh").toString()
                    }

                    if (language == "hi") {
                        showTitle = document.getString("hi").toString()
                    }

                    if (language == "fa") {
                        showTitle = document.getString("fa").toString()
                    }

                    if (language == "it") {
                        showTitle = document.getString("it").toString()
                    }

                    if (language == "vi") {
                        showTitle = document.getString("vi").toString()
                    }

                    if (language == "jv") {
                        showTitle = document.getString("jv").toString()
                    }

                    if (language == "pa") {
                        showTitle = document.getString("pa").toString()
                    }

                    if (language == "bn") {
                        showTitle = document.getString("bn").toString()
                    }

                    if (language == "ru") {
                        showTitle = document.getString("ru").toString()
                    }

                    if (language == "ja") {
                        showTitle = document.getString("ja").toString()
                    }

                    if (language == "tr") {
                        showTitle = document.getString("tr").toString()
                    }

                    if (language == "de") {
                        showTitle = document.getString("de").toString()
                    }

                    if (language == "ps") {
                        showTitle = document.getString("ps").toString()
                    }

                    if (language == "ur") {
                        showTitle = document.getString("ur").toString()
                    }

                    if (language == "ms") {
                        showTitle = document.getString("ms").toString()
                    }

                    if (language == "th") {
                        showTitle = document.getString("th").toString()
                    }

                    if (language == "te") {
                        showTitle = document.getString("te").toString()
                    }

                    if (language == "ta") {
                        showTitle = document.getString("ta").toString()
                    }

                    if (language == "mr") {
                        showTitle = document.getString("mr").toString()
                    }

                    // The code "in" reads a Firestore field also named "in", unlike the click
                    // handler, which maps it to the ind property.
                    if (language == "in") {
                        showTitle = document.getString("in").toString()
                    }

                    if (language == "uk") {
                        showTitle = document.getString("uk").toString()
                    }

                    if (language == "am") {
                        showTitle = document.getString("am").toString()
                    }

                    if (language == "sw") {
                        showTitle = document.getString("sw").toString()
                    }

                    if (language == "ko") {
                        showTitle = document.getString("ko").toString()
                    }

                    if (language == "el") {
                        showTitle = document.getString("el").toString()
                    }

                    if (language == "sq") {
                        showTitle = document.getString("sq").toString()
                    }

                    if (language == "pl") {
                        showTitle = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = showTitle
                } else {
                    // Logged under a generic tag; the title is not changed on this path.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed with the view and never fires for
        // a destroyed view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // cityList and stateList are forwarded for the previous screen even though this screen
            // never reads them; absent ones arrive as "null".
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            view.findNavController().navigate(R.id.action_handmadeListTypeCountryFragment_to_handmadeCountryFragment, bundle)
        }
    }

    /**
     * Watches the handmade subcollection under the classification document and passes a freshly
     * built item list to onListen on every snapshot. Errors and null snapshots are dropped
     * silently, so the list keeps its last contents.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate
            .collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .addSnapshotListener { snapShot, exception ->
                if (exception != null) return@addSnapshotListener
                // Only deliver updates while this fragment is the one on screen
                if (aFragmentView == "HandmadeListTypeCountryFragment") {
                    // A new list per snapshot, so onListen always receives the full current
                    // collection, not a diff.
                    val item = mutableListOf<Item>()
                    // The gate above is checked before this, so a null snapshot is ignored only
                    // while this screen is current.
                    if (snapShot == null) return@addSnapshotListener
                    snapShot.documents.forEach{
                        val id = it.id
                        // Documents that cannot be mapped to ListHandmade are skipped; the rest
                        // keep snapshot order.
                        val data = it.toObject(ListHandmade::class.java) ?: return@forEach
                        // requireActivity throws if the fragment is detached, so the listener must
                        // be removed before detach, which onDestroyView does.
                        item.add(ListHandmadeItem(id, data, requireActivity()))
                    }
                    // Runs initRecyclerView when registered from onCreateView.
                    onListen(item)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before inflation. Firestore delivers snapshot callbacks asynchronously on the
        // main thread, so binding is assigned before the first delivery.
        servicesListenerRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentHandmadeListTypeCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops further callbacks that would touch the destroyed binding;
     * nulling it lets the next onCreateView register afresh.
     */
    override fun onDestroyView() {
        servicesListenerRegistration?.remove()
        servicesListenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Resolves the tapped entry's name for the current language, shows it, then opens the type
     * screen for that entry.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ListHandmadeItem) {
            // Stays empty for a language code with no branch below, in which case the toast is
            // blank.
            var handmadeTypeName = ""
            if (language == "ar") {
                handmadeTypeName = item.listHandmade.ar
            }

            if (language == "en") {
                handmadeTypeName = item.listHandmade.en
            }

            if (language == "es") {
                handmadeTypeName = item.listHandmade.es
            }

            if (language == "fr") {
                handmadeTypeName = item.listHandmade.fr
            }

            if (language == "pt") {
                handmadeTypeName = item.listHandmade.pt
            }

            if (language == "zh") {
                handmadeTypeName = item.listHandmade.zh
            }

            if (language == "hi") {
                handmadeTypeName = item.listHandmade.hi
            }

            if (language == "fa") {
                handmadeTypeName = item.listHandmade.fa
            }

            if (language == "de") {
                handmadeTypeName = item.listHandmade.de
            }

            if (language == "ps") {
                handmadeTypeName = item.listHandmade.ps
            }

            if (language == "tr") {
                handmadeTypeName = item.listHandmade.tr
            }

            if (language == "bn") {
                handmadeTypeName = item.listHandmade.bn
            }

            if (language == "ru") {
                handmadeTypeName = item.listHandmade.ru
            }

            if (language == "ja") {
                handmadeTypeName = item.listHandmade.ja
            }
            
            if (language == "jv") {
                handmadeTypeName = item.listHandmade.jv
            }

            if (language == "ms") {
                handmadeTypeName = item.listHandmade.ms
            }

            if (language == "pa") {
                handmadeTypeName = item.listHandmade.pa
            }

            if (language == "vi") {
                handmadeTypeName = item.listHandmade.vi
            }

            if (language == "it") {
                handmadeTypeName = item.listHandmade.it
            }

            if (language == "ur") {
                handmadeTypeName = item.listHandmade.ur
            }

            // Example: language "in" uses the ind property, not a property named in.
            if (language == "in") {
                handmadeTypeName = item.listHandmade.ind
            }

            if (language == "am") {
                handmadeTypeName = item.listHandmade.am
            }

            if (language == "sw") {
                handmadeTypeName = item.listHandmade.sw
            }

            if (language == "ko") {
                handmadeTypeName = item.listHandmade.ko
            }

            if (language == "uk") {
                handmadeTypeName = item.listHandmade.uk
            }

            if (language == "sq") {
                handmadeTypeName = item.listHandmade.sq
            }

            if (language == "pl") {
                handmadeTypeName = item.listHandmade.pl
            }

            if (language == "el") {
                handmadeTypeName = item.listHandmade.el
            }

            if (language == "th") {
                handmadeTypeName = item.listHandmade.th
            }

            if (language == "ta") {
                handmadeTypeName = item.listHandmade.ta
            }

            if (language == "te") {
                handmadeTypeName = item.listHandmade.te
            }

            if (language == "mr") {
                handmadeTypeName = item.listHandmade.mr
            }

            // context is the fragment's possibly null context; the toast is shown before
            // navigation starts.
            Toast.makeText(context, handmadeTypeName, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            // item.uid is the Firestore document id captured as id in servicesTypeListener, so the
            // next screen can address that document.
            bundle.putString("handmadeType", item.uid)
            // Unlike Back, this omits cityList and stateList and adds handmadeType.
            view.findNavController().navigate(R.id.action_handmadeListTypeCountryFragment_to_handmadeTypeCountryFragment, bundle)
        }
    }

    /**
     * Rebuilds the list from scratch each call: a new layout manager, adapter and Section, so
     * scroll position resets on every snapshot.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.handmadeListTypeCountryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            // The click listener is attached to each new adapter, since the previous adapter is
            // discarded along with its listener.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(items)
                add(handmadeListSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * True only when the active network has Wi-Fi, cellular or Ethernet transport; false when
     * there is no active network or its capabilities are unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        // Call only while the fragment is attached, because the system service is cast to a
        // non-null ConnectivityManager.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when activeNetwork is null or unknown, which ends
        // here with false.
        val activeNetworkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // Other transports, such as Bluetooth or VPN alone, fall to else and count as unavailable.
        return when {
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
