/*
 * Shows the handmade entries stored under one type document in Firestore, whose path is built from
 * the navigation arguments countryList, stateList, handmade, classification and handmadeType. When
 * the view is created, a one-shot read of the type document sets the action bar title in the
 * current language. A snapshot listener registered in onCreateView and removed in onDestroyView
 * rebuilds the list through initRecyclerView. The listener only updates the list while the global
 * aFragmentView holds this fragment's name, which onStart sets. Tapping an item shows its
 * localized name and navigates forward with the arguments plus the item's id, while Back returns
 * to the list fragment.
 */
package com.melvilio.elzajeeldz.fragment.handmade

import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeTypeStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

class HandmadeTypeStateFragment : Fragment() {

    /**
     * Used only for the one-shot title read; both this and firestoreInstantiate resolve to the
     * default Firestore instance.
     */
    private val db = Firebase.firestore
    /**
     * Created on first use, which is the snapshot listener registered from onCreateView.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Holds the Section most recently built by initRecyclerView and is replaced on every rebuild.
     */
    private var handmadeListSection: Section? = null

    private lateinit var binding: FragmentHandmadeTypeStateBinding
    /**
     * Kept so onDestroyView can stop the listener; null when no listener is active.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current one in the shared global that the snapshot listener
        // checks before it touches the list.
        aFragmentView = "HandmadeTypeStateFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The path alternates collection and document:
        // maps/{countryList}/state/{stateList}/handmade/{handmade}/handmade/{classification}/handmade/{handmadeType}.
        // A missing argument becomes the text "null" through toString, so the read targets a
        // document with that id.
        db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString()).collection("handmade")
            .document(arguments?.getString("handmade").toString()).collection("handmade")
            .document(arguments?.getString("classification").toString()).collection("handmade")
            .document(arguments?.getString("handmadeType").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A document that doesn't exist still produces a non-null snapshot, so this
                    // branch also runs in that case, with data logged as null.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Stays "Country" when language matches none of the codes below. When a code
                    // matches but the field is absent, getString gives null and toString turns it
                    // into "null".
                    var name = "Country"
                    // The checks are independent ifs over distinct codes, so at most one assigns.
                    // For example, with language "fr" only the "fr" field is read.
                    if (language == "ar") {
                        name = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        name = document.getString("en").toString()
                    }
                    if (language == "es") {
                        name = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        name = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        name = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        name = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        name = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        name = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        name = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        name = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        name = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        name = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        name = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        name = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        name = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        name = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        name = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        name = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        name = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        name = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        name = document.getString("th").toString()
                    }
                    if (language == "te") {
                        name = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        name = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        name = document.getString("mr").toString()
                    }
                    // The "in" code reads a document field that is also named "in", while the item
                    // click handler reads the model property ind for the same code.
                    if (language == "in") {
                        name = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        name = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        name = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        name = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        name = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        name = document.getString("pl").toString()
                    }
                    (activity as AppCompatActivity?)?.supportActionBar?.setTitle(name)
                } else {
                    // This is logged only if the success callback receives a null snapshot; a
                    // missing document takes the branch above.
                    Log.d(TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and isn't registered twice after the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // Forwards the current arguments so the target fragment can rebuild its own path.
            // cityList is passed along too, although this fragment doesn't use it for its queries.
            bundle.putString("handmadeType", arguments?.getString("handmadeType").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            // Navigating replaces the default back behaviour, because a registered callback
            // consumes the Back press.
            view.findNavController().navigate(
                R.id.action_handmadeTypeStateFragment_to_handmadeListTypeStateFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Results arrive asynchronously after onCreateView returns, so binding is already assigned
        // when initRecyclerView runs. The returned registration is removed in onDestroyView.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentHandmadeTypeStateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot deliveries once the view is gone, so none of them reach the binding of a
        // destroyed view.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the child "handmade" collection under the type document. Each delivery replaces
     * the whole list through onListen.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Uses the same document path as the title read in onViewCreated and then opens its child
        // "handmade" collection.
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString()).collection("handmade")
            .document(arguments?.getString("handmade").toString()).collection("handmade")
            .document(arguments?.getString("classification").toString()).collection("handmade")
            .document(arguments?.getString("handmadeType").toString())
            .collection("handmade")
            .addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    // Errors are dropped silently, and the list keeps whatever the last successful
                    // delivery showed.
                    return@addSnapshotListener
                }
                // The listener may still fire after another fragment has set aFragmentView, and
                // this check skips those deliveries.
                if (aFragmentView == "HandmadeTypeStateFragment") {

                    val items = mutableListOf<Item>()
                    // A null snapshot without an exception ends the delivery without calling
                    // onListen.
                    snapshot ?: return@addSnapshotListener
                    snapshot.documents.forEach {
                        // The document id becomes the item's uid, which the click handler sends on
                        // as handmadeList.
                        val partUid = it.id

                        // Documents that can't be mapped to ListHandmade give null and are left
                        // out, so the list can be shorter than the collection.
                        it.toObject(ListHandmade::class.java)?.let { list ->
                            items.add(
                                ListHandmadeItem(
                                    uid = partUid,
                                    listHandmade = list,
                                    context = requireActivity()
                                )
                            )
                        }
                    }
                    // Called even with an empty list, which clears the screen when the collection
                    // becomes empty.
                    onListen(items)
                }

            }
    }

    /**
     * Each call builds a new layout manager, adapter and Section rather than updating the old
     * ones, so every delivery redraws the whole list from the given items.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.handmadeTypeStateRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                Section(item).also {
                    // Keeps a reference to the new section on the fragment, replacing the one from
                    // the previous delivery.
                    this@HandmadeTypeStateFragment.handmadeListSection = it
                    this.add(it)
                }
                // The click handler is attached again to each new adapter, because the old adapter
                // is discarded.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Other item types are ignored. For a ListHandmadeItem, the handler picks the name for the
     * current language, shows it, and navigates with the item's uid.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ListHandmadeItem) {
            // Stays empty when language matches no code below. The model fields are nullable, so a
            // matched code can leave name null.
            var name: String? = ""
            if (language == "ar") {
                name = item.listHandmade.ar
            }
            if (language == "en") {
                name = item.listHandmade.en
            }
            if (language == "es") {
                name = item.listHandmade.es
            }
            if (language == "fr") {
                name = item.listHandmade.fr
            }
            if (language == "pt") {
                name = item.listHandmade.pt
            }
            if (language == "zh") {
                name = item.listHandmade.zh
            }
            if (language == "hi") {
                name = item.listHandmade.hi
            }
            if (language == "fa") {
                name = item.listHandmade.fa
            }
            if (language == "de") {
                name = item.listHandmade.de
            }
            if (language == "ps") {
                name = item.listHandmade.ps
            }
            if (language == "tr") {
                name = item.listHandmade.tr
            }
            if (language == "bn") {
                name = item.listHandmade.bn
            }
            if (language == "ru") {
                name = item.listHandmade.ru
            }
            if (language == "ja") {
                name = item.listHandmade.ja
            }
            if (language == "jv") {
                name = item.listHandmade.jv
            }
            if (language == "ms") {
                name = item.listHandmade.ms
            }
            if (language == "pa") {
                name = item.listHandmade.pa
            }
            if (language == "vi") {
                name = item.listHandmade.vi
            }
            if (language == "it") {
                name = item.listHandmade.it
            }
            if (language == "ur") {
                name = item.listHandmade.ur
            }
            if (language == "in") {
                // The "in" code maps to the property ind.
                name = item.listHandmade.ind
            }
            if (language == "am") {
                name = item.listHandmade.am
            }
            if (language == "sw") {
                name = item.listHandmade.sw
            }
            if (language == "ko") {
                name = item.listHandmade.ko
            }
            if (language == "uk") {
                name = item.listHandmade.uk
            }
            if (language == "sq") {
                name = item.listHandmade.sq
            }
            if (language == "pl") {
                name = item.listHandmade.pl
            }
            if (language == "el") {
                name = item.listHandmade.el
            }
            if (language == "th") {
                name = item.listHandmade.th
            }
            if (language == "ta") {
                name = item.listHandmade.ta
            }
            if (language == "te") {
                name = item.listHandmade.te
            }
            if (language == "mr") {
                name = item.listHandmade.mr
            }

            // Uses the fragment's context at the time of the click.
            Toast.makeText(context, name, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            // Forwards the path arguments and adds the clicked document's id as handmadeList,
            // giving the next fragment one more path level. Unlike the Back bundle, cityList isn't
            // forwarded here.
            bundle.putString("handmadeType", arguments?.getString("handmadeType").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            bundle.putString("handmadeList", item.uid)
            view.findNavController()
                .navigate(R.id.action_handmadeTypeStateFragment_to_handmadeTypeStateListFragment, bundle)
        }
    }


    /**
     * Checks the active network's capabilities and returns true only for cellular, Wi-Fi or
     * ethernet transports. It returns false when there is no active network or when the network
     * uses another transport, such as Bluetooth or VPN-only.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
