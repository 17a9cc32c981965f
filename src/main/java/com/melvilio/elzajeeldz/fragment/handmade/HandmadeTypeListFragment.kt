/*
 * Shows the entries stored under one handmade type of one seller, read from a Firestore path built
 * from the fragment's arguments. onCreateView starts a snapshot listener on that path, and every
 * snapshot is turned into list items and passed to initRecyclerView, which rebuilds the list.
 * Snapshots are used only while the shared aFragmentView value names this fragment, which onStart
 * sets. onViewCreated reads the parent document once to set the toolbar title and makes Back
 * navigate to the handmade list screen with the arguments passed on. onDestroyView detaches the
 * listener.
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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeTypeListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.ListHandmadeType
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeTypeItem

class HandmadeTypeListFragment : Fragment() {

    /**
     * Assigned in onCreateView; initRecyclerView writes into it each time a snapshot arrives.
     */
    private lateinit var binding: FragmentHandmadeTypeListBinding
    /**
     * Kept so onDestroyView can detach the listener; it is null once the view is gone.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    /**
     * Replaced with a new Section on every snapshot rather than updated in place.
     */
    private lateinit var handmadeListSection: Section
    /**
     * Both handles are the default Firestore instance: this one serves the one-time read in
     * onViewCreated, and the lazy one below serves the snapshot listener.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Only ListHandmadeTypeItem clicks are handled; clicks on any other item type fall through the
     * when and do nothing.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        when (item) {
            is ListHandmadeTypeItem -> {
                // Picks the item's name field that matches the app-wide language code, for example
                // "fr" reads the fr field; an unlisted code gives an empty toast.
                val text = when {
                    language == "ar" -> item.listHandmadeType.ar

                    language == "en" -> item.listHandmadeType.en

                    language == "es" -> item.listHandmadeType.es

                    language == "fr" -> item.listHandmadeType.fr

                    language == "pt" -> item.listHandmadeType.pt

                    language == "zh" -> item.listHandmadeType.zh

                    language == "hi" -> item.listHandmadeType.hi

                    language == "fa" -> item.listHandmadeType.fa

                    language == "de" -> item.listHandmadeType.de

                    language == "ps" -> item.listHandmadeType.ps

                    language == "tr" -> item.listHandmadeType.tr

                    language == "bn" -> item.listHandmadeType.bn

                    language == "ru" -> item.listHandmadeType.ru

                    language == "ja" -> item.listHandmadeType.ja

                    language == "jv" -> item.listHandmadeType.jv

                    language == "ms" -> item.listHandmadeType.ms

                    language == "pa" -> item.listHandmadeType.pa

                    language == "vi" -> item.listHandmadeType.vi

                    language == "it" -> item.listHandmadeType.it

                    language == "ur" -> item.listHandmadeType.ur

                    // The code "in" reads the property ind, because in is a reserved keyword in
                    // Kotlin.
                    language == "in" -> item.listHandmadeType.ind

                    language == "am" -> item.listHandmadeType.am

                    language == "sw" -> item.listHandmadeType.sw

                    language == "ko" -> item.listHandmadeType.ko

                    language == "uk" -> item.listHandmadeType.uk

                    language == "sq" -> item.listHandmadeType.sq

                    language == "pl" -> item.listHandmadeType.pl

                    language == "el" -> item.listHandmadeType.el

                    language == "th" -> item.listHandmadeType.th

                    language == "ta" -> item.listHandmadeType.ta

                    language == "te" -> item.listHandmadeType.te

                    language == "mr" -> item.listHandmadeType.mr

                    else -> ""
                }
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

                // Copies the incoming arguments; toString turns a missing argument into the text
                // "null" rather than leaving the key out.
                val args = Bundle()
                args.putString("typeHandmade", arguments?.getString("typeHandmade").toString())
                args.putString("handmadeType", arguments?.getString("handmadeType").toString())
                args.putString("handmadeList", arguments?.getString("handmadeList").toString())
                args.putString("handmadeBac", arguments?.getString("handmadeBac").toString())
                args.putString("countryList", arguments?.getString("countryList").toString())
                args.putString("stateList", arguments?.getString("stateList").toString())
                args.putString("cityList", arguments?.getString("cityList").toString())
                args.putString("classification", arguments?.getString("classification").toString())
                args.putString("handmade", arguments?.getString("handmade").toString())
                args.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                // Overwrites the handmadeType value put earlier with the clicked item's document
                // id, since putString replaces an existing key.
                args.putString("handmadeType", item.uid)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the layout is inflated; its results are delivered
        // later through the callback, which uses binding in initRecyclerView.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentHandmadeTypeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops further snapshots from reaching initRecyclerView after this view is destroyed.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The path alternates between documents and "handmade" subcollections:
        // users/{currentSellerId}/handmade/{handmade}/handmade/{classification}/handmade/{typeHandmade}/handmade;
        // a missing argument becomes the document id "null".
        return firestoreInstantiate.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .document(arguments?.getString("typeHandmade").toString())
            .collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listen error the failure is only logged, and the list keeps whatever it
                    // last showed.
                    Log.w(TAG, "Handmade type listen failed", e)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while another screen has set aFragmentView are dropped,
                // not queued, so the list refreshes only on a later snapshot.
                if (aFragmentView == "HandmadeTypeListFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        // Documents that toObject cannot map to ListHandmadeType are skipped, so
                        // the list can have fewer rows than the snapshot has documents.
                        it.toObject(ListHandmadeType::class.java)?.let { entity ->
                            items.add(
                                ListHandmadeTypeItem(
                                    uid,
                                    entity,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // The callback always receives the full set of documents, not a change list;
                    // an empty collection gives an empty list.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager and adapter on each call, so every snapshot replaces the whole
     * list and reattaches the click listener.
     */
    internal fun initRecyclerView(items: List<Item>) {
        binding.handmadeTypeListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(items)
                add(handmadeListSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as current so the snapshot gate in the listener lets data through.
        aFragmentView = "HandmadeTypeListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Points at the parent type document, the one whose "handmade" subcollection the listener
        // watches.
        val docRef = db.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .document(arguments?.getString("typeHandmade").toString())

        // One-time read; the document's "name" field becomes the toolbar title, and a missing
        // field shows the text "null" because of toString.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // toolbar
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        document.getString("name").toString()
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed with the view; it replaces the
        // default Back behaviour with navigation to the list fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner
        ) {
            // Forwards every incoming argument except typeHandmade, which is the level this screen
            // adds on top of the list screen.
            val args = Bundle()
            args.putString("handmadeType", arguments?.getString("handmadeType").toString())
            args.putString("handmadeList", arguments?.getString("handmadeList").toString())
            args.putString("handmadeBac", arguments?.getString("handmadeBac").toString())
            args.putString("countryList", arguments?.getString("countryList").toString())
            args.putString("stateList", arguments?.getString("stateList").toString())
            args.putString("cityList", arguments?.getString("cityList").toString())
            args.putString("classification", arguments?.getString("classification").toString())
            args.putString("handmade", arguments?.getString("handmade").toString())
            args.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            view.findNavController().navigate(
                R.id.action_handmadeTypeListFragment_to_handmadeListFragment,
                args
            )
        }
    }

    /**
     * Returns true only if the active network reports Wi-Fi, cellular or Ethernet transport; with
     * no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
