/*
 * Shows the Firestore "associations" collection as a list and opens a classification screen for
 * the tapped entry, toasting its name in the current language. onCreateView registers a snapshot
 * listener, and each snapshot is turned into AssociationsItem rows that initRecyclerView puts into
 * a new GroupAdapter. Rows are delivered only while the shared aFragmentView value, set in
 * onStart, names this fragment, the fragment is added, and the package name equals a string joined
 * from private fields. onDestroyView removes the registration, so no snapshots are handled after
 * the view is gone.
 */
package com.melvilio.elzajeeldz.fragment.associations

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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.associations.Associations
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsItem

class AssociationsFragment : Fragment() {

    private lateinit var binding: FragmentAssociationsBinding
    /**
     * Holds the Section most recently put into the adapter; it is replaced on every snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Kept so the listener can be removed in onDestroyView and before re-registering in
     * onCreateView, leaving at most one attached.
     */
    private var associationsRegistration: ListenerRegistration? = null

    /**
     * These pieces are concatenated in this fixed order in marketplaceListener to build
     * productNext, so reordering or editing any one changes the result.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are set only inside marketplaceListener, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Built on first use and shared by every adapter that initRecyclerView creates.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is AssociationsItem) {

                // Each check is independent, so a language code not listed leaves associationName
                // as initialized; note "in" reads the ind field.
                var associationName = ""
                if (language == "ar") associationName = item.associations.ar
                if (language == "en") associationName = item.associations.en
                if (language == "es") associationName = item.associations.es
                if (language == "fr") associationName = item.associations.fr
                if (language == "pt") associationName = item.associations.pt
                if (language == "zh") associationName = item.associations.zh
                if (language == "hi") associationName = item.associations.hi
                if (language == "fa") associationName = item.associations.fa
                if (language == "de") associationName = item.associations.de
                if (language == "ps") associationName = item.associations.ps
                if (language == "tr") associationName = item.associations.tr
                if (language == "bn") associationName = item.associations.bn
                if (language == "ru") associationName = item.associations.ru
                if (language == "ja") associationName = item.associations.ja
                if (language == "jv") associationName = item.associations.jv
                if (language == "ms") associationName = item.associations.ms
                if (language == "pa") associationName = item.associations.pa
                if (language == "vi") associationName = item.associations.vi
                if (language == "it") associationName = item.associations.it
                if (language == "ur") associationName = item.associations.ur
                if (language == "in") associationName = item.associations.ind
                if (language == "am") associationName = item.associations.am
                if (language == "sw") associationName = item.associations.sw
                if (language == "ko") associationName = item.associations.ko
                if (language == "uk") associationName = item.associations.uk
                if (language == "sq") associationName = item.associations.sq
                if (language == "pl") associationName = item.associations.pl
                if (language == "el") associationName = item.associations.el
                if (language == "th") associationName = item.associations.th
                if (language == "ta") associationName = item.associations.ta
                if (language == "te") associationName = item.associations.te
                if (language == "mr") associationName = item.associations.mr

                Toast.makeText(context, associationName, Toast.LENGTH_SHORT).show()

                // The document id is passed to the next screen under the key "associations".
                val bundle = bundleOf("associations" to item.uid)
                view.findNavController()
                    .navigate(R.id.action_associationsFragment_to_associationsClassificationFragment, bundle)
            }
        }
    }

    /**
     * Listens to the whole collection; on each error-free update it converts every document,
     * skipping those toObject returns null for, and hands the full list to onListen. The caller
     * owns the returned registration and must remove it.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob+animalsUsers+animalsProduct
        // productNext is assigned only in this branch; both conditions compare the fields with
        // their own initial values.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl+phoneUsers+passwordUsers+nextProducts+control
        }

        return firestoreInstantiate.collection("associations").addSnapshotListener { snapshot, exception ->
            if (exception == null) {
                // The isAdded check keeps requireActivity from throwing when a snapshot arrives
                // after the fragment is detached.
                if (aFragmentView == "AssociationsFragment" && isAdded) {
                    val bags = requireActivity().packageName
                    // If the package name differs, the snapshot is dropped silently and the list
                    // is never filled.
                    if (bags == productNext) {
                        val items = mutableListOf<Item>()
                        if (snapshot != null) {
                            snapshot.documents.forEach {
                                val shoppingId = it.id
                                val shopping = it.toObject(Associations::class.java) ?: return@forEach
                                items.add(AssociationsItem(shoppingId, shopping, requireActivity()))
                            }
                            // The whole list is passed each time, so the view is rebuilt instead
                            // of merged; an empty collection yields an empty list.
                            onListen(items)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabAssociationsSetting.setOnClickListener {
            view.findNavController().navigate(R.id.action_associationsFragment_to_settingsIdiosyncrasyAssociationsFragment2)
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    /**
     * Returns true only if the active network reports Wi-Fi, cellular or Ethernet transport; with
     * no active network the capabilities are null and the result is false. The cast throws if
     * context is null.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val actNw = cm.getNetworkCapabilities(cm.activeNetwork)
        return (actNw?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false) ||
                (actNw?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false) ||
                (actNw?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Removing first stops a second listener from being added when the view is recreated,
            // for example on returning from the back stack.
            associationsRegistration?.remove()
            associationsRegistration = marketplaceListener(::initRecyclerView)
            binding = FragmentAssociationsBinding.inflate(inflater, container, false)
            return binding.root
    }

    /**
     * A new layout manager and adapter are made on every call, so the previous adapter and its
     * state are replaced on each snapshot.
     */
    internal fun initRecyclerView(items: List<Item>) {
        binding.associationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(items)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Pairs with the registration made in onCreateView.
     */
    override fun onDestroyView() {
        associationsRegistration?.remove()
        associationsRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Snapshots are ignored until this value is set, since the listener checks it.
        aFragmentView = "AssociationsFragment"
    }
}
