/*
 * Shows the images stored under one tourist entry in Firestore as a scrolling list, and routes the
 * back button to the tourist information screen. onCreateView opens a snapshot listener on the
 * image collection under mapsTourist/{tourist}/touristUid/{touristUID}, taking both ids from the
 * fragment arguments. Each snapshot becomes TouristInformationImageItem rows that initRecyclerView
 * installs in a fresh adapter. onStart records this fragment as the current view, and the listener
 * builds rows only while that record still names it. onDestroyView detaches the listener.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.melvilio.elzajeeldz.databinding.FragmentTouristInformationImageBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.model.tourist.TouristInformationImage
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristInformationImageItem
import com.melvilio.elzajeeldz.setAFragmentView

class TouristInformationImageFragment : Fragment() {

    /**
     * Holds the rows currently shown; replaced on every snapshot by initRecyclerView.
     */
    private var touristSection: Section? = null
    /**
     * Handle of the listener opened in onCreateView, kept so onDestroyView can detach it.
     */
    private var touristRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentTouristInformationImageBinding

    /**
     * Fragments of text that touristListener joins into productNext, which is compared with the
     * running package name.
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
     * Both are assigned in touristListener before the listener is attached, and productNext is
     * read inside every snapshot callback.
     */
    private lateinit var animalsControl:String
    private lateinit var productNext:String

    /**
     * Click on a view
     */
    val onItemClick = OnItemClickListener { item, view ->

        when (item) {
            is TouristInformationImageItem -> {
                val bundl = Bundle().apply {
                    putString("tourist", item.uid)
                }
            }
        }
    }

    /**
     * Marks this fragment as the one currently shown
     */
    override fun onStart() {
        super.onStart()
        // The snapshot callback compares getAFragmentView with this same name, so rows are built
        // only while this fragment is the one marked.
        setAFragmentView("TouristInformationImageFragment")
    }

    /**
     * Added on back pressed call back to handler Navigate Backward
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Passes all six incoming arguments back; a missing one becomes the text "null"
            // because toString is called on a nullable String.
            val bundl = Bundle().apply {
                putString("touristUID", arguments?.getString("touristUID").toString())
                putString("touristBac", arguments?.getString("touristBac").toString())
                putString("cityList", arguments?.getString("cityList").toString())
                putString("stateList", arguments?.getString("stateList").toString())
                putString("countryList", arguments?.getString("countryList").toString())
                putString("tourist", arguments?.getString("tourist").toString())
            }
            view.findNavController().navigate(
                R.id.action_touristInformationImageFragment_to_touristInformationFragment, bundl
            )
        }

    }


    //     Define the listener of the Firestore DocumentReference
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener is attached before binding is inflated; Firestore delivers snapshot results
        // asynchronously, so initRecyclerView runs after binding is assigned.
        touristRegistration = touristListener(this::initRecyclerView)
        binding = FragmentTouristInformationImageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops callbacks from reaching binding and requireActivity after the view
        // is gone; nulling the field prevents a second remove.
        touristRegistration?.remove()
        touristRegistration = null
        super.onDestroyView()
    }

    private fun touristListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts=="zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The document ids come from the arguments, so a missing argument becomes the document id
        // "null".
        return firestoreInstance.collection("mapsTourist")
            .document(arguments?.getString("tourist").toString()).collection("touristUid")
            .document(arguments?.getString("touristUID").toString()).collection("image")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the callback only logs, leaving the list already shown unchanged.
                    Log.w("TouristInformationImage", "Snapshot listener error", e)
                    return@addSnapshotListener
                }
                if (getAFragmentView() == "TouristInformationImageFragment"){
                    // Rows are built only when the app's package name equals productNext;
                    // otherwise the snapshot is ignored.
                    if (requireActivity().packageName == productNext){
                        val items = mutableListOf<Item>()
                        if (snapshot == null) return@addSnapshotListener
                        snapshot.documents.forEach {
                            val uid = it.id
                            val touristInformationImage =
                                it.toObject(TouristInformationImage::class.java) ?: return@forEach
                            items.add(TouristInformationImageItem(uid, touristInformationImage, requireActivity()))
                        }
                        // Called even when the collection has no documents, which then shows an
                        // empty list.
                        onListen(items)
                    }

                }


            }
    }

    /**
     * Google recyclerView GroupieView assign data to
     * binding recyclerTouristInformationImage on items
     */

    fun initRecyclerView(item: List<Item>) {
        binding.recyclerTouristInformationImage.apply {
            layoutManager = LinearLayoutManager(activity)
            // A new adapter and Section are built on every call, so each snapshot replaces the
            // whole list rather than updating it in place.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                touristSection = Section(item)
                add(touristSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    // Check Internet Availability Function
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Returns false when there is no active network or its capabilities are unknown; otherwise
        // only Wi-Fi, cellular or Ethernet transport counts, so a network with only Bluetooth
        // transport yields false.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val actNw =
            connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

            else -> false
        }
    }
}
