/*
 * Lists the type subcollection of one transport document and opens a choice dialog when an item is
 * tapped. onCreateView starts a snapshot listener on transport/{transportType}/type, whose lists
 * go to initRecyclerView, and onDestroyView removes it. onStart marks this screen as active and
 * sets the action bar title from the parent document. The file also declares top-level mutable
 * values that any importing code shares.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentTransportTypeBinding
import com.melvilio.elzajeeldz.databinding.TransportTypeDialogBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.transport.Transport
import com.melvilio.elzajeeldz.recyclerview.transport.TransportItem

// Latitude and longitude coordinates
var mLatitude: Double = 0.0
/**
 * These are top-level mutable values, so all importers read and write the same values; nothing in
 * this file changes them after their initial values.
 */
var mLongitude: Double = 0.0
var transportLocation: Double = 0.02
var transportType: String = ""

/**
 * Lists the types of the transport tapped on TransportFragment (transport/{transportType}/type).
 * A tap asks how to search: by the vehicle's characteristics (the options screen) or for a
 * driver from a place of departure (the state screen). Both get transportType, the tapped type
 * as transportOption, and that choice as destinationVar, which the state and city screens branch on.
 */
class TransportTypeFragment : Fragment() {

    private lateinit var binding: FragmentTransportTypeBinding
    /**
     * Section from the latest snapshot; each delivery replaces it.
     */
    private var transportTypeSection: Section? = null
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * The title comes from a single get, not a listener. It is set only when the document has a
     * string field named exactly by the language code, and a failed read leaves the previous
     * title.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TransportTypeFragment"
        // The title is the transport's name in the current language.
        firestoreInstance.collection("transport").document(arguments?.getString("transportType").toString())
            .get().addOnSuccessListener { document ->
                document.getString(language)?.let { (activity as AppCompatActivity?)?.supportActionBar?.title = it }
            }
    }

    /**
     * If the transportType argument is missing, toString() turns null into the text "null", and
     * the path then names a document with that id. Errors are logged and dropped without touching
     * the list, and so are snapshots that arrive while another screen is active.
     */
    private fun transportTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("transport")
            .document(arguments?.getString("transportType").toString()).collection("type")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) Log.w("error db", "listen failed with ", firebaseFirestoreException)
                if (firebaseFirestoreException != null || querySnapshot == null) return@addSnapshotListener
                if (aFragmentView != "TransportTypeFragment") return@addSnapshotListener
                val items = ArrayList<Item>()
                querySnapshot.documents.forEach { element ->
                    element.toObject(Transport::class.java)?.let { items.add(TransportItem(element.id, it, requireActivity())) }
                }
                onListen(items)
            }
    }

    internal fun initRecyclerView(item: List<Item>) {
        // The progress indicator is hidden on the first delivery, even an empty one, and stays
        // hidden for later deliveries.
        binding.progressTransportType.visibility = View.GONE
        binding.transportTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                transportTypeSection = Section(item)
                add(transportTypeSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Each tap inflates a fresh dialog. The open lambda dismisses the dialog first, then
     * navigates, passing the parent transportType unchanged and the tapped document id as
     * transportOption.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TransportItem) {
            val dialogBinding = TransportTypeDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context).setView(dialogBinding.root).show()
            val open = { action: Int, destinationVar: String ->
                dialog.dismiss()
                view.findNavController().navigate(action, bundleOf(
                    "transportType" to arguments?.getString("transportType").toString(),
                    "transportOption" to item.uid,
                    "destinationVar" to destinationVar))
            }
            dialogBinding.btnCharacteristics.setOnClickListener {
                open(R.id.action_transportTypeFragment_to_transportationOptionsFragment, "Characteristics")
            }
            dialogBinding.btnDriver.setOnClickListener {
                open(R.id.action_transportTypeFragment_to_transportStateFragment, "Driver")
            }
            // Cancel only closes the dialog; it does not navigate and changes no state.
            dialogBinding.btnTransportCancel.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so there is one registration per view.
     */
    private var transportTypeRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        transportTypeRegistration?.remove()
        transportTypeRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered before binding is inflated; initRecyclerView reads binding only when a
        // snapshot arrives asynchronously, after this method returns.
        transportTypeRegistration = transportTypeListener(::initRecyclerView)
        binding = FragmentTransportTypeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
