/*
 * Shows the documents of the Firestore "handmade" collection as a clickable list and lets the user
 * pick one to continue. onCreateView registers a snapshot listener whose mapped results flow
 * through marketplaceListener into initRecyclerView, and onDestroyView removes that registration.
 * A click toasts the item's text in the current language and navigates onward with the document
 * id. onStart separately reads the signed-in user's document and stores its associations count.
 * The shared aFragmentView value gates the listener so results are applied only while this
 * fragment has marked itself current.
 */
package com.melvilio.elzajeeldz.fragment.handmade.add

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.toObject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddHandmadeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.handmade.Handmade
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeItem

class AddHandmadeFragment : Fragment() {
    /**
     * Two lazy handles to the same Firestore instance: this one serves the snapshot listener and
     * the other serves the user lookup.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * These seven fields are concatenated in order in marketplaceListener to form the value
     * compared against the running app's package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private var animalsControl: String? = null
    private var productNext: String? = null
    /**
     * Filled from the user document in onStart; nothing else in this class reads it.
     */
    private var associations = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the callback goes away with the view; pressing back
        // navigates to the add-new screen rather than popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            view.findNavController().navigate(R.id.action_addHandmadeFragment_to_addNewFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as current, because the snapshot listener ignores updates while
        // aFragmentView holds any other name.
        aFragmentView = "AddHandmadeFragment"
        // Runs on every start, so the count is fetched again after returning from another screen.
        getUsersJobAdd { job ->
            associations = job.associations
        }
    }

    private fun marketplaceListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // productNext becomes the concatenation of all seven string fields, used as the expected
        // package name below.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") productNext =
            animalsControl + phoneUsers + passwordUsers + nextProducts + control

        // Each snapshot delivers the whole collection, so the list is rebuilt from scratch on
        // every change; listener errors end the callback with no message.
        return firestoreInstantiate.collection("handmade")
            .addSnapshotListener { snapshots, e ->
                if (e != null) return@addSnapshotListener
                if (aFragmentView == "AddHandmadeFragment") {
                    // Updates are applied only when the running package name equals productNext;
                    // otherwise onListen is never called and the list stays as it was.
                    if (requireActivity().packageName == productNext) {
                        val items = ArrayList<com.xwray.groupie.kotlinandroidextensions.Item>()
                        // A null snapshot ends this delivery without touching the list.
                        snapshots?.documents ?: return@addSnapshotListener
                        snapshots.documents.forEach {
                            val uid = it.id
                            // Documents that cannot be mapped to Handmade are skipped, and uid
                            // keeps the Firestore document id for later navigation.
                            val handmade = it.toObject<Handmade>() ?: return@forEach
                            items.add(HandmadeItem(uid, handmade, requireActivity()))
                        }
                        // An empty collection still calls onListen, with an empty list.
                        onListen(items)
                    }
                }
            }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The registration is kept so onDestroyView can remove it; every later snapshot calls
        // initRecyclerView with the mapped items.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentAddHandmadeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would otherwise reach a destroyed view,
        // and nulling the field prevents a second remove.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds a new layout manager and adapter on every snapshot instead of updating the existing
     * section.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.addHandmadeRecycler.apply {
            layoutManager = LinearLayoutManager(this@AddHandmadeFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // countrySection keeps the newest section and is written only here.
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    private lateinit var binding: FragmentAddHandmadeBinding
    private var marketplaceRegistration: ListenerRegistration? = null

//check for internet availability
    fun isNetworkAvailable(): Boolean {
        // Returns false when there is no active network or no capabilities for it, and true when
        // that network uses Wi-Fi, cellular or Ethernet; nothing in this class calls it.
        val connectivityManager =
            this@AddHandmadeFragment.context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }

    /**
     * Lazy, so every adapter built in initRecyclerView shares the same listener instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is HandmadeItem) {
                // Unknown language codes yield an empty string, so the toast shows blank text;
                // "in" reads ind.
                val productHandmade = when (language) {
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
                Toast.makeText(context, productHandmade, Toast.LENGTH_SHORT).show()
                // The document id goes under the "handmade" key for the classification screen to
                // read.
                val bundle = bundleOf("handmade" to item.uid)
                view.findNavController().navigate(
                    R.id.action_addHandmadeFragment_to_addHandmadeClassificationFragment, bundle
                )
            }
        }
    }

    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // With no signed-in user the uid is null, and the template builds the path from the text
        // null.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        firestoreInstance.document("users/${uid}").get()
            .addOnSuccessListener { doc ->
                val document = doc.toObject<UsersJobAdd>() ?: return@addOnSuccessListener
                onComplete(document)
            }
    }

    /**
     * Holds the section most recently added to the adapter.
     */
    private var countrySection: Section? = null

}
