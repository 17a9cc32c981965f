/*
 * Lists update entries from Firestore and opens an entry's link when it is tapped. onCreateView
 * starts a snapshot listener on the update/update/update subcollection, and each delivered
 * snapshot is turned into UpdateItems and handed to initRecyclerView, which rebuilds the adapter.
 * onViewCreated separately reads one document of the "update" collection, picked by the "update"
 * argument, and shows its "version" field as the action bar title. onStart sets the shared
 * aFragmentView marker, and the listener only builds items while that marker names this fragment;
 * onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentUpdateListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Update
import com.melvilio.elzajeeldz.recyclerview.UpdateItem

class UpdateListFragment: Fragment() {

    private lateinit var binding: FragmentUpdateListBinding

    private val db = Firebase.firestore
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Built in cityListener by joining the three pieces above; read only there.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private  val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in cityListener and compared with the activity's package name at each snapshot;
     * reading it before assignment would throw.
     */
    private lateinit var productNext: String

    /**
     * Replaced by a new Section on every initRecyclerView call.
     */
    private var citySection: Section? = null

    /**
     * Held so onDestroyView can stop snapshot delivery; null when no listener is active.
     */
    private var cityRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()

        // Shared marker also written by other fragments; while it holds another value, snapshots
        // delivered here are dropped at the check in cityListener.
        aFragmentView = "UpdateListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cities = db.collection("update")
        // A missing argument becomes the text "null" through toString, so the lookup then uses a
        // document id of "null".
        val update = cities.document(arguments?.getString("update").toString())

        update.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    (activity as? AppCompatActivity)?.supportActionBar?.apply {
                        // A missing "version" field also turns into the title "null" through
                        // toString.
                        title = document.getString("version").toString()
                    }
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Swallows back presses while this view is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before the binding is inflated, and initRecyclerView needs
        // that binding when it runs.
        cityRegistration = cityListener(::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentUpdateListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration here stops snapshots from reaching a destroyed view's binding.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    private fun cityListener(onListen:(List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob+animalsUsers+animalsProduct
        // Both operands are constant vals, so this branch runs every time and productNext is
        // always set before the listener starts.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        return db.collection("update")
            .document("update")
            .collection("update")
            .addSnapshotListener { snapshot, error ->
            if (error!=null){
                // On a listener error the current list stays as it is.
                return@addSnapshotListener
            }
            // Items are only built while this fragment is the one marked active and the package
            // name equals productNext.
            if (aFragmentView == "UpdateListFragment" &&
                (requireActivity().packageName == productNext)){
            val items = mutableListOf<Item>()
            // forEach yields Unit, so the elvis return only happens when the snapshot or its
            // documents are null; an empty result still reaches onListen and clears the list.
            snapshot?.documents?.forEach {
                val city = it.id
                // Documents that toObject cannot map to Update are skipped, so the list can be
                // shorter than the snapshot.
                it.toObject(Update::class.java)?.let { updatePojo ->
                    items.add(UpdateItem(city,updatePojo,requireActivity()))
                }
            } ?: return@addSnapshotListener
            onListen(items)
        }
        }
    }
    /**
     * Each call creates a fresh adapter and section, so every snapshot replaces the whole list
     * rather than updating it.
     */
    fun initRecyclerView(item: List<Item>){
        binding.recyclerUpdateList.layoutManager = LinearLayoutManager(activity)
        val adapter = GroupAdapter<GroupieViewHolder>()
        citySection = Section(item)
        adapter.apply {
            add(citySection!!)
            setOnItemClickListener(onItemClick)
        }
        binding.recyclerUpdateList.adapter = adapter
    }
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is UpdateItem) {
            // Shows the update note in the app language, or an empty text for other languages
            val updateMessage = when (language) {
                "ar" -> item.update.ar
                "en" -> item.update.en
                "es" -> item.update.es
                "fr" -> item.update.fr
                "pt" -> item.update.pt
                "zh" -> item.update.zh
                "hi" -> item.update.hi
                "fa" -> item.update.fa
                "de" -> item.update.de
                "ps" -> item.update.ps
                "tr" -> item.update.tr
                "bn" -> item.update.bn
                "ru" -> item.update.ru
                "ja" -> item.update.ja
                "jv" -> item.update.jv
                "ms" -> item.update.ms
                "pa" -> item.update.pa
                "vi" -> item.update.vi
                "it" -> item.update.it
                "ur" -> item.update.ur
                "in" -> item.update.ind
                "am" -> item.update.am
                "sw" -> item.update.sw
                "ko" -> item.update.ko
                "uk" -> item.update.uk
                "sq" -> item.update.sq
                "pl" -> item.update.pl
                "el" -> item.update.el
                "th" -> item.update.th
                "ta" -> item.update.ta
                "te" -> item.update.te
                "mr" -> item.update.mr
                else -> ""
            }

            // For a language code outside the list, such as "nl", the toast shows empty text.
            Toast.makeText(context, updateMessage, Toast.LENGTH_SHORT).show()
            // Opens the update URL of the clicked item
            val update = item.update.urlUpdate
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(update)
            startActivity(intent)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null, and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
}
