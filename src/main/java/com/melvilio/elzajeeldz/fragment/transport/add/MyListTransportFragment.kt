/*
 * Lists the user's vehicles from users/{me}/transport and opens the state screen for the one
 * tapped. A snapshot listener is registered in onCreateView and removed in onDestroyView. Each
 * snapshot is turned into rows and passed through MyListTransportFragmentOnCreateView to
 * initRecyclerView. This happens only while the shared current-view marker, set in onStart, names
 * this fragment and the app's package name equals the one joined from the fields below. Back press
 * goes to the add transport screen.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentMyListTransportBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.model.transport.MyListTransport
import com.melvilio.elzajeeldz.recyclerview.transport.MyListTransportItem
import com.melvilio.elzajeeldz.setAFragmentView

/**
 * Missing from the first commit; written from its callers: MyListTransportFragmentOnCreateView
 * (initRecyclerView), MyListTransportFragmentOnViewCreated (back), the state/city selected
 * listeners (fields below), and MyListTransportState/CityFragment, which take carName, transport,
 * transportType and carUid of the vehicle that AddTransportTypeFragment wrote to users/{me}/transport.
 */
class MyListTransportFragment : Fragment() {

    private lateinit var binding: FragmentMyListTransportBinding
    val db: FirebaseFirestore = MyListTransportFragmentFirestoreInstance()
    var cityLocation = ""
    var cityVal = ""
    var stateLocation = ""
    var stateVal = ""
    val subjectsState = ArrayList<String>()
    val subjectsStateEn = ArrayList<String>()
    val subjectsCity = ArrayList<String>()
    val subjectsCityEn = ArrayList<String>()

    /** Pieces of the expected package name, checked in transportListener */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set in transportListener before the listener is added, so every snapshot callback finds it
     * initialised.
     */
    private lateinit var productNext: String

    /**
     * Rows of any other type are ignored. carUid is the vehicle's document id, taken from the
     * item.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is MyListTransportItem) {
            val bundle = bundleOf(
                "carName" to item.myListTransport.carName,
                "transport" to item.myListTransport.transport,
                "transportType" to item.myListTransport.transportType,
                "carUid" to item.uid
            )
            view.findNavController().navigate(R.id.action_myListTransportFragment_to_myListTransportStateFragment, bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener checks this marker, so snapshots that arrive while another screen has set
        // it are dropped rather than queued.
        setAFragmentView("MyListTransportFragment")
    }

    private var transportRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Removing the registration keeps snapshot callbacks from reaching a binding and activity
        // that are gone.
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is added before binding is set. Firestore delivers snapshot callbacks on
        // the main thread, so the first one runs after this method has returned.
        transportRegistration = transportListener(MyListTransportFragmentOnCreateView(this))
        binding = FragmentMyListTransportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = MyListTransportFragmentOnViewCreated(view))
    }

    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        productNext = animalsJob + animalsUsers + animalsProduct + phoneUsers + passwordUsers + nextProducts + control
        return db.collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).collection("transport")
            .addSnapshotListener { value, error ->
                if (error != null) Log.w("error db", "listen failed with ", error)
                // After an error the list keeps its last rows.
                if (error != null || value == null) return@addSnapshotListener
                if (getAFragmentView() == "MyListTransportFragment" && requireActivity().packageName == productNext) {
                    // Documents that do not map to MyListTransport are skipped rather than shown
                    // as empty rows.
                    onListen(value.documents.mapNotNull { doc ->
                        doc.toObject(MyListTransport::class.java)?.let { MyListTransportItem(doc.id, it, requireActivity()) }
                    })
                }
            }
    }

    /**
     * Each snapshot replaces the layout manager and adapter with new ones, instead of updating the
     * old adapter, and attaches the click listener again.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.myListTransportRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(Section(items))
                setOnItemClickListener(onItemClick)
            }
        }
    }
}
