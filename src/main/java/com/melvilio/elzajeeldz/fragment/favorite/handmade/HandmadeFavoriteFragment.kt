/*
 * Shows the Firestore "handmade" collection as a clickable list. onCreateView attaches a snapshot
 * listener whose results go to initRecyclerView, which rebuilds the RecyclerView adapter, and
 * onDestroyView removes that listener. Snapshots are applied only while the shared aFragmentView
 * value, set in onStart, names this fragment and the app's package name equals the string built in
 * marketplaceListener. Tapping an item shows its name in the current language as a toast, then
 * navigates to the list screen with the item's uid. onStart also reads the signed-in user's
 * document to copy its associations count.
 */
package com.melvilio.elzajeeldz.fragment.favorite.handmade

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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.handmade.Handmade
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeItem

class HandmadeFavoriteFragment : Fragment() {
    /**
     * Points at the section of the most recent adapter and is replaced on every snapshot.
     */
    private var countrySection: Section? = null

    private var marketplaceRegistration: ListenerRegistration? = null

    private lateinit var binding: FragmentHandmadeFavoriteBinding

    /**
     * Filled in asynchronously from the user document in onStart, and stays 0 until that read
     * succeeds.
     */
    private var associations = 0

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl: String

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var productNext: String

    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current screen, because the snapshot listener drops updates
        // whenever this shared value names another screen.
        aFragmentView = "HandmadeFavoriteFragment"
        getUsersJobAdd { userInformation ->
            associations = userInformation.associations
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with enabled set to false, so it does not take back presses until something
        // turns it on. Tying it to viewLifecycleOwner removes it together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_handmadeFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is inflated. This works because Firestore
        // delivers snapshots asynchronously, after onCreateView has returned and binding has been
        // assigned.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentHandmadeFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops later callbacks that would call requireActivity or touch
        // binding after the view is gone.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Expected package name, pieced together; data is only loaded when it matches
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both values are fixed, so this branch runs on every call and productNext is set before
        // the listener compares the package name with it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate.collection("handmade")
            .addSnapshotListener { documentSnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) return@addSnapshotListener
                // A snapshot that arrives while another screen is marked current is ignored rather
                // than queued, so the list stays as it was.
                if (aFragmentView == "HandmadeFavoriteFragment") {
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without changing the list.
                        val documents = documentSnapshot?.documents ?: return@addSnapshotListener
                        documents.forEach {
                            val id = it.id
                            // Documents that cannot be mapped to Handmade are skipped, so the list
                            // can be shorter than the snapshot. Each item keeps its Firestore
                            // document id as its uid.
                            it.toObject(Handmade::class.java)?.let { handmade ->
                                items.add(HandmadeItem(id, handmade, requireActivity()))
                            }
                        }
                        // The whole list is handed over each time, replacing the one from the
                        // previous snapshot.
                        onListen(items)
                    }
                }
            }
    }

    private fun initRecyclerView(item: List<Item>) {
        // Each call sets a new layout manager and adapter, so every snapshot rebuilds the list
        // from scratch instead of updating it in place.
        binding.handmadeFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null, and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is HandmadeItem) {
                // Picks the localized name for the language code, for example "fr" reads
                // handmade.fr. The code "in" reads the ind field, and any code not listed gives an
                // empty string, so the toast is blank.
                val handmadeName = when (language) {
                    "ar" -> item.handmade.ar
                    "en" -> item.handmade.en
                    "es" -> item.handmade.es
                    "fr" -> item.handmade.fr
                    "pt" -> item.handmade.pt
                    "zh" -> item.handmade.zh
                    "hi" -> item.handmade.hi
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
                }
                Toast.makeText(
                    context,
                    handmadeName,
                    Toast.LENGTH_SHORT
                ).show()
                val bundle = Bundle()
                // The destination screen receives the tapped item's document id under the key
                // "handmade".
                bundle.putString("handmade", item.uid)
                view.findNavController()
                    .navigate(
                        R.id.action_handmadeFavoriteFragment_to_handmadeFavoriteListFragment,
                        bundle
                    )
            }
        }
    }

    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // Only success is handled. A failed read, or a missing document for which toObject returns
        // null, never calls onComplete.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                it.toObject(UsersJobAdd::class.java)?.let { item ->
                    onComplete(item)
                }
            }
    }
}
