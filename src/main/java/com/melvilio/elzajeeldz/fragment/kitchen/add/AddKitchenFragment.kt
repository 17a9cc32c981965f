/*
 * Shows a live list of kitchen entries from the Firestore "kitchen" collection and opens another
 * screen when one is tapped. onCreateView registers a snapshot listener whose callbacks turn each
 * document into a KitchenHomeItem and pass the list to initRecyclerView, which rebuilds the
 * RecyclerView adapter. onDestroyView removes that listener. Snapshots are applied only while the
 * shared aFragmentView global, set in onStart, names this fragment, and only when the running
 * app's package name equals a value assembled in marketplaceListener. The tap and long-tap
 * handlers read the shared language global to pick the item's translated name for a toast, then
 * navigate with the item's document id.
 */
package com.melvilio.elzajeeldz.fragment.kitchen.add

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddKitchenBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem

/**
 * The fields from animalsJob through control are fixed pieces joined in marketplaceListener.
 * animalsControl and productNext are lateinit and must be assigned there before the snapshot
 * callback reads productNext.
 */
class AddKitchenFragment : Fragment() {

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private lateinit var binding: FragmentAddKitchenBinding
    /**
     * Lazily gets the default Firestore instance on first use, which is the first
     * marketplaceListener call.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private lateinit var kitchenHomeSection: Section
    /**
     * Holds the active snapshot registration so it can be removed; it is null when no listener is
     * attached.
     */
    private var kitchenListener: ListenerRegistration? = null

    /**
     * Removing the registration here stops callbacks that would otherwise call requireActivity or
     * touch binding after the view is gone.
     */
    override fun onDestroyView() {
        kitchenListener?.remove()
        kitchenListener = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares against this exact string, so changing it here alone
        // would stop every list update.
        aFragmentView = "AddKitchenFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handle the back button event
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {

            // The callback is registered with enabled set to false, so this navigation runs only
            // after something sets its isEnabled to true. Because it is tied to
            // viewLifecycleOwner, it is dropped when the view is destroyed.
            view.findNavController().navigate(R.id.mainFragment)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Removes any listener left from an earlier view before registering a new one, so
        // recreated views never stack duplicate listeners.
        kitchenListener?.remove()
        kitchenListener = marketplaceListener(::initRecyclerView)

        // The listener is registered before binding exists. Firestore delivers snapshots
        // asynchronously, so the first initRecyclerView call comes after this assignment.
        binding = FragmentAddKitchenBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Builds the expected package name, then listens to the whole "kitchen" collection and returns
     * the registration for the caller to keep and later remove. Each snapshot is mapped to items
     * and passed to onListen. On a listener error only a warning is logged, and the current list
     * stays as it is.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Assemble the expected package name; items are only shown when it matches the running app
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // The result is "com.melvilio.elzajeeldz", matching this file's package prefix.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate.collection("kitchen")

            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // Handle the error
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // aFragmentView is a shared global that onStart sets to this fragment's name.
                // Snapshots that arrive after another screen has overwritten it are dropped.
                if (aFragmentView == "AddKitchenFragment") {
                    // When the package name differs, the snapshot is ignored and the list is never
                    // filled. requireActivity throws if the fragment is detached, which is why the
                    // registration is removed in onDestroyView.
                    if (requireActivity().packageName == productNext) {
                        // Create a list of KitchenHomeItem to pass to onListen
                        val kitchenHomeItem = mutableListOf<KitchenHomeItem>()
                        // Populate the kitchenHomeItem from the snapshot
                        snapshot?.apply {
                            // Every document in the snapshot is read, not just the changed ones,
                            // so each callback carries the full collection. The document id
                            // becomes the item's uid, and documents that toObject returns as null
                            // are skipped.
                            this.documents.forEach {
                                val uid = it.id
                                val kitchenHome = it.toObject(KitchenHome::class.java)
                                if (kitchenHome != null) kitchenHomeItem.add(
                                    KitchenHomeItem(uid, kitchenHome, requireActivity())
                                )
                            }

                            // If snapshot is null, apply is skipped and onListen is not called. An
                            // empty collection still calls it with an empty list, which clears the
                            // screen.
                            onListen(kitchenHomeItem)
                        }
                    }
                }
            }
    }

    /**
     * Called once per accepted snapshot. Each call builds a new GroupAdapter and Section from the
     * given list and replaces the previous adapter and layout manager instead of updating them in
     * place. It also reattaches the click handlers.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addKitchenHomeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Add kitchenHome section to the adapter
                kitchenHomeSection = Section(item)
                add(kitchenHomeSection)

                // Handle the KitchenHomeItem click
                setOnItemClickListener(onItemClick)

                // Handle the KitchenHomeItem long click
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * The checks are independent ifs, so the last matching code wins. An unmatched language leaves
     * thisText empty, and the toast shows nothing. For example, language "in" reads the ind field,
     * while every other listed code reads the field of the same name.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item is KitchenHomeItem) {

                var thisText = ""
                if (language == "ar") thisText = item.kitchenHome.ar
                if (language == "en") thisText = item.kitchenHome.en
                if (language == "es") thisText = item.kitchenHome.es
                if (language == "fr") thisText = item.kitchenHome.fr
                if (language == "pt") thisText = item.kitchenHome.pt
                if (language == "zh") thisText = item.kitchenHome.zh
                if (language == "hi") thisText = item.kitchenHome.hi
                if (language == "fa") thisText = item.kitchenHome.fa
                if (language == "de") thisText = item.kitchenHome.de
                if (language == "ps") thisText = item.kitchenHome.ps
                if (language == "tr") thisText = item.kitchenHome.tr
                if (language == "bn") thisText = item.kitchenHome.bn
                if (language == "ru") thisText = item.kitchenHome.ru
                if (language == "ja") thisText = item.kitchenHome.ja
                if (language == "jv") thisText = item.kitchenHome.jv
                if (language == "ms") thisText = item.kitchenHome.ms
                if (language == "pa") thisText = item.kitchenHome.pa
                if (language == "vi") thisText = item.kitchenHome.vi
                if (language == "it") thisText = item.kitchenHome.it
                if (language == "ur") thisText = item.kitchenHome.ur
                if (language == "in") thisText = item.kitchenHome.ind
                if (language == "am") thisText = item.kitchenHome.am
                if (language == "sw") thisText = item.kitchenHome.sw
                if (language == "ko") thisText = item.kitchenHome.ko
                if (language == "uk") thisText = item.kitchenHome.uk
                if (language == "sq") thisText = item.kitchenHome.sq
                if (language == "pl") thisText = item.kitchenHome.pl
                if (language == "el") thisText = item.kitchenHome.el
                if (language == "th") thisText = item.kitchenHome.th
                if (language == "ta") thisText = item.kitchenHome.ta
                if (language == "te") thisText = item.kitchenHome.te
                if (language == "mr") thisText = item.kitchenHome.mr
                Toast.makeText(context, thisText, Toast.LENGTH_SHORT).show()

                // The next screen gets the document id under "kitchen" and the item's work value
                // as a string under "work". Item types other than KitchenHomeItem are ignored by
                // this listener.
                val bundle = Bundle()
                bundle.putString("kitchen", item.uid)
                bundle.putString("work", item.kitchenHome.work.toString())
                view.findNavController()
                    .navigate(R.id.action_addKitchenFragment_to_myListTypeKitchenFragment, bundle)

            }
        }
    }

    /**
     * Shows the translated name followed by the clicked string in a long toast, then navigates
     * with only the document id under "kitchen". Returning true marks the long press as handled;
     * any other item type returns false, so default handling continues.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is KitchenHomeItem) {

            var thisText = ""
            if (language == "ar") thisText = item.kitchenHome.ar
            if (language == "en") thisText = item.kitchenHome.en
            if (language == "es") thisText = item.kitchenHome.es
            if (language == "fr") thisText = item.kitchenHome.fr
            if (language == "pt") thisText = item.kitchenHome.pt
            if (language == "zh") thisText = item.kitchenHome.zh
            if (language == "hi") thisText = item.kitchenHome.hi
            if (language == "fa") thisText = item.kitchenHome.fa
            if (language == "de") thisText = item.kitchenHome.de
            if (language == "ps") thisText = item.kitchenHome.ps
            if (language == "tr") thisText = item.kitchenHome.tr
            if (language == "bn") thisText = item.kitchenHome.bn
            if (language == "ru") thisText = item.kitchenHome.ru
            if (language == "ja") thisText = item.kitchenHome.ja
            if (language == "jv") thisText = item.kitchenHome.jv
            if (language == "ms") thisText = item.kitchenHome.ms
            if (language == "pa") thisText = item.kitchenHome.pa
            if (language == "vi") thisText = item.kitchenHome.vi
            if (language == "it") thisText = item.kitchenHome.it
            if (language == "ur") thisText = item.kitchenHome.ur
            if (language == "ur") thisText = item.kitchenHome.ur
            if (language == "in") thisText = item.kitchenHome.ind
            if (language == "am") thisText = item.kitchenHome.am
            if (language == "sw") thisText = item.kitchenHome.sw
            if (language == "ko") thisText = item.kitchenHome.ko
            if (language == "uk") thisText = item.kitchenHome.uk
            if (language == "sq") thisText = item.kitchenHome.sq
            if (language == "pl") thisText = item.kitchenHome.pl
            if (language == "el") thisText = item.kitchenHome.el
            if (language == "th") thisText = item.kitchenHome.th
            if (language == "ta") thisText = item.kitchenHome.ta
            if (language == "te") thisText = item.kitchenHome.te
            if (language == "mr") thisText = item.kitchenHome.mr
            Toast.makeText(
                context, thisText + " " + getString(R.string.clicked), Toast.LENGTH_LONG
            ).show()

            val bundle = Bundle()
            bundle.putString("kitchen", item.uid)
            view.findNavController()
                .navigate(R.id.action_mosqueFragment_to_propertiesMosqueFragment, bundle)
            true
        } else false
    }


    /**
     * Returns true only if the active network reports Wi-Fi, cellular or Ethernet transport. With
     * no active network, getNetworkCapabilities yields null and the result is false. It must be
     * called while the fragment is attached, because a null context makes the cast throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }


}
