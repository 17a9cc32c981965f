/*
 * Shows the documents of the Firestore "handmade" collection as a clickable RecyclerView list and
 * routes the user to a classification screen for the tapped entry. onCreateView registers a
 * snapshot listener; each snapshot is turned into HandmadeItem rows and handed to
 * initRecyclerView, but only while the shared aFragmentView flag names this fragment and the app's
 * package name matches a value built from the string fields. The registration is removed in
 * onDestroyView. onStart also loads the signed-in user's UsersJobAdd document to read its
 * associations count.
 */
package com.melvilio.elzajeeldz.fragment.handmade

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.handmade.Handmade
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeItem

class HandmadeFragment : Fragment() {

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set in marketplaceListener by joining the first three string parts; it is a prefix of
     * productNext.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var productNext: String

    /**
     * Replaced on every snapshot, so it always refers to the section of the newest adapter.
     */
    private var countrySection: Section? = null

    private var handmadeRegistration: ListenerRegistration? = null

    private var associations = 0

    private lateinit var binding: FragmentHandmadeBinding

    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    private val onItemClick by lazy {
        // Shows the tapped item's name in the current language as a toast, then navigates and
        // passes the document id under the key "handmade". Language "in" reads the ind field, and
        // any code not listed yields an empty toast.
        OnItemClickListener { item, view ->
            if(item is HandmadeItem) {
                Toast.makeText(context, when (language) {
                    "en" -> item.handmade.en
                    "es" -> item.handmade.es
                    "fr" -> item.handmade.fr
                    "pt" -> item.handmade.pt
                    "zh" -> item.handmade.zh
                    "hi" -> item.handmade.hi
                    "ar" -> item.handmade.ar
                    "fa" -> item.handmade.fa
                    "de" -> item.handmade.de
                    "ps" -> item.handmade.ps
                    "tr" -> item.handmade.tr
                    "bn" -> item.handmade.bn
                    "ru" -> item.handmade.ru
                    "ja" -> item.handmade.ja
                    "jv" -> item.handmade.jv
                    "ms" -> item.handmade.ms
                    "pa" -> item.handmade.pa
                    "vi" -> item.handmade.vi
                    "it" -> item.handmade.it
                    "ur" -> item.handmade.ur
                    "in" -> item.handmade.ind
                    "am" -> item.handmade.am
                    "sw" -> item.handmade.sw
                    "ko" -> item.handmade.ko
                    "uk" -> item.handmade.uk
                    "sq" -> item.handmade.sq
                    "pl" -> item.handmade.pl
                    "el" -> item.handmade.el
                    "th" -> item.handmade.th
                    "ta" -> item.handmade.ta
                    "te" -> item.handmade.te
                    "mr" -> item.handmade.mr
                    else -> ""
                    }, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("handmade", item.uid)

                view.findNavController().navigate(R.id.action_handmadeFragment_to_handmadeClassificationFragment, bundle)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Registered before binding is inflated; Firestore delivers the snapshot callback later on
        // the main thread, by which time binding has been assigned.
        handmadeRegistration = marketplaceListener(::initRecyclerView)

        binding = FragmentHandmadeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery so later callbacks cannot call requireActivity or binding after
        // the view is gone.
        handmadeRegistration?.remove()
        handmadeRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Marks this fragment as the visible one; the snapshot listener ignores updates whenever
        // another screen has changed this shared value.
        aFragmentView = "HandmadeFragment"

        getUsersJobAdd { usersPublicJobAdd ->
            associations = usersPublicJobAdd.associations
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabAssociationsSettingHandmade.setOnClickListener {
            view.findNavController().navigate(R.id.action_handmadeFragment_to_settingsIdiosyncrasyHandmadeFragment2)
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back always goes to mainFragment instead of popping the back stack.
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    private fun marketplaceListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        // Expected package name, assembled from parts; items are only delivered when it matches
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if(phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Each change to any document in the collection re-delivers the whole collection. Errors
        // are dropped silently.
        return firestoreInstantiate
            .collection("handmade")
            .addSnapshotListener { query, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    return@addSnapshotListener
                }

                if(aFragmentView == "HandmadeFragment") {
                    val packageName: String = requireActivity().packageName
                    if(packageName == productNext) {

                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without touching the list.
                        val documents = (query ?: return@addSnapshotListener).documents
                        documents.forEach {
                            // Documents that fail to map to Handmade are skipped, so the list can
                            // be shorter than the collection.
                            it.toObject(Handmade::class.java)?.let { handmade ->
                                items.add(HandmadeItem(it.id, handmade, requireActivity()))
                            }
                        }
                        onListen(items)

                    }
                }
            }
    }

    private fun initRecyclerView(items: List<Item>) {
        binding.handmadeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // Builds a fresh adapter and Section for every snapshot, so the whole list is rebuilt
            // rather than diffed, and the click listener is reattached each time.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(items)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network gives null capabilities, so the result is false. The fragment must be
     * attached, because the context is cast to ConnectivityManager.
     */
    fun isNetworkAvailable(): Boolean {
        var result = false
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        result = when {
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
            else -> false
        }

        return result
    }

    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // The user id is read through a safe call, so with no signed-in user the path is built
        // from a null id.
        val currentUser = FirebaseAuth.getInstance().currentUser
        firestoreInstance
            .document("users/${currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // onComplete runs only when the document exists and maps to UsersJobAdd. Failed
                // reads have no listener, so associations keeps its previous value (0 at first).
                it.toObject(UsersJobAdd::class.java)?.let {
                    onComplete(it)
                }?: return@addOnSuccessListener
            }
    }
}
