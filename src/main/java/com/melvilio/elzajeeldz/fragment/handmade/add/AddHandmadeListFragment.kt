/*
 * Shows a live list of handmade entries from a Firestore subcollection and lets the user pick one.
 * The "handmade" and "classification" fragment arguments, plus the global mCountry, choose which
 * subcollection is read. onCreateView attaches a snapshot listener, which turns documents into
 * ListHandmadeItem rows and passes them to initRecyclerView. onDestroyView detaches that listener.
 * onViewCreated separately reads the parent classification document to set the toolbar title, and
 * a row tap navigates onward with both arguments plus the row's document id.
 */
package com.melvilio.elzajeeldz.fragment.handmade.add

import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

class AddHandmadeListFragment : Fragment() {

    /**
     * db serves the one-shot title read, while firestoreInstantiate is created lazily for the
     * snapshot listener; both resolve to the default Firestore instance.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    private lateinit var binding: FragmentHandmadeListBinding
    /**
     * Kept so onDestroyView can detach the listener; it is null whenever no listener is attached.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    private var handmadeListSection: Section? = null

    override fun onStart() {
        super.onStart()
        // Sets the shared global that the snapshot callback compares against, so snapshots are
        // only applied while this name is current.
        aFragmentView = "AddHandmadeListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads handmade/{handmade}/handmade/{classification}; a missing argument becomes the
        // literal path segment "null" through toString().
        db.collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    (activity as? AppCompatActivity)?.supportActionBar?.title = document.getString("name").toString()
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered with enabled set to false, so it intercepts back presses only after something
        // sets isEnabled to true; it is removed together with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(

            viewLifecycleOwner,
            false
        ) {
            // Passes the same two arguments back so the classification screen can rebuild its own
            // query.
            val bundle = Bundle()
            bundle.putString(
                "classification",
                arguments?.getString("classification").toString()
            )
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            view.findNavController()
                .navigate(
                    R.id.action_addHandmadeListFragment_to_addHandmadeClassificationFragment,
                    bundle
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The listener is attached before binding is inflated, and initRecyclerView reads binding,
        // so this relies on snapshots arriving asynchronously after this method returns.
        servicesTypeRegistration = servicesTypeListener(this::initRecyclerView)
        binding = FragmentHandmadeListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops callbacks after the view is gone, so they cannot reach a binding
        // for a destroyed view.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on handmade/{handmade}/handmade/{classification}/handmade/{mCountry}/handmade and
     * rebuilds the whole list on every snapshot; listener errors are dropped without any UI
     * change.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        firestoreInstantiate.collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .document(mCountry)
            .collection("handmade")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                // Only update the list while this fragment is the one shown
                if (aFragmentView == "AddHandmadeListFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot leaves the currently shown list untouched.
                    if (value == null) {
                        return@addSnapshotListener
                    }
                    value.documents.forEach {
                        val uid = it.id
                        // Documents that do not map to ListHandmade are skipped, and the document
                        // id is kept as uid for navigation. For example, 3 documents with 1
                        // unmappable document give 2 rows.
                        it.toObject(ListHandmade::class.java)?.let { b ->
                            items.add(
                                ListHandmadeItem(uid, b, requireActivity())
                            )
                        }
                    }
                    // Always receives the complete current list, never a delta.
                    onListen(items)
                }
            }

    /**
     * Each call builds a new adapter and Section, replacing the previous ones, and
     * handmadeListSection points at the latest Section.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.handmadeListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * with no active network, capabilities is null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    val onItemClick = OnItemClickListener { item, view ->
        if (item is ListHandmadeItem) {
            // Each check is independent, and language holds one value, so at most one branch
            // matches. An unlisted code leaves text empty and the toast shows blank.
            var text = ""
            if (language == "ar") {text = item.listHandmade.ar}
            if (language == "en") {text = item.listHandmade.en}
            if (language == "es") {text = item.listHandmade.es}
            if (language == "fr") {text = item.listHandmade.fr}
            if (language == "pt") {text = item.listHandmade.pt}
            if (language == "zh") {text = item.listHandmade.zh}
            if (language == "hi") {text = item.listHandmade.hi}
            if (language == "fa") {text = item.listHandmade.fa}
            if (language == "de") {text = item.listHandmade.de}
            if (language == "ps") {text = item.listHandmade.ps}
            if (language == "tr") {text = item.listHandmade.tr}
            if (language == "bn") {text = item.listHandmade.bn}
            if (language == "ru") {text = item.listHandmade.ru}
            if (language == "ja") {text = item.listHandmade.ja}
            if (language == "jv") {text = item.listHandmade.jv}
            if (language == "ms") {text = item.listHandmade.ms}
            if (language == "pa") {text = item.listHandmade.pa}
            if (language == "vi") {text = item.listHandmade.vi}
            if (language == "it") {text = item.listHandmade.it}
            if (language == "ur") {text = item.listHandmade.ur}
            // The code "in" reads the field named ind.
            if (language == "in") {text = item.listHandmade.ind}
            if (language == "am") {text = item.listHandmade.am}
            if (language == "sw") {text = item.listHandmade.sw}
            if (language == "ko") {text = item.listHandmade.ko}
            if (language == "uk") {text = item.listHandmade.uk}
            if (language == "sq") {text = item.listHandmade.sq}
            if (language == "pl") {text = item.listHandmade.pl}
            if (language == "el") {text = item.listHandmade.el}
            if (language == "th") {text = item.listHandmade.th}
            if (language == "ta") {text = item.listHandmade.ta}
            if (language == "te") {text = item.listHandmade.te}
            if (language == "mr") {text = item.listHandmade.mr}
            Toast.makeText(context , text , Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString(
                "classification",
                arguments?.getString("classification").toString()
            )
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            // handmadeType is the Firestore document id captured when the row was built.
            bundle.putString("handmadeType", item.uid)
            view.findNavController().navigate(
                R.id.action_addHandmadeListFragment_to_addHandmadeTypeListFragment,
                bundle
            )
        }
    }
}
