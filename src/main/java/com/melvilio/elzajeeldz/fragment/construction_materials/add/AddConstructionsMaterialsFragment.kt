/*
 * Shows the documents of the Firestore "ConstructionMaterials" collection as a list, and opens one
 * screen on a tap and another on a long press. onCreateView attaches a snapshot listener before it
 * inflates the binding. Each snapshot is turned into ConstructionMaterialsItem rows only while the
 * shared aFragmentView marker equals the value onStart writes and the app's package name equals a
 * name built from string pieces. Those rows go to initRecyclerView, which builds a fresh adapter
 * each time. onDestroyView removes the listener, and both click handlers pass the tapped document
 * id onward in a Bundle.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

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
import com.melvilio.elzajeeldz.databinding.FragmentAddConstructionsMaterialsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionMaterials
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionMaterialsItem

class AddConstructionsMaterialsFragment : Fragment() {

    /**
     * Holds the Section made by the latest initRecyclerView call, so it is replaced on every
     * accepted snapshot.
     */
    private var countrySection: Section? = null
    /**
     * These seven pieces are joined in a fixed order in marketplaceListener to form the name
     * compared with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * The first three pieces joined, assigned at the start of each marketplaceListener call.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned in onCreateView just after the listener is attached; initRecyclerView reads it when
     * snapshots arrive.
     */
    private lateinit var binding: FragmentAddConstructionsMaterialsBinding

    /**
     * The Firestore instance is fetched on first use, which is the first marketplaceListener call.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * The expected package name, set before the listener is registered and read in every snapshot
     * callback.
     */
    private lateinit var productNext: String
    /**
     * Kept so onDestroyView can detach the listener; null whenever no listener is attached.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    /**
     * The listener only rebuilds the list while the shared marker holds this value, so once
     * another screen writes a different value, snapshots are ignored until this fragment starts
     * again.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "ConstructionMaterialsFragment"
    }

    /**
     * Removing the listener here stops callbacks that would call requireActivity and touch the
     * binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to the view lifecycle and created disabled, so it does not take
        // the back press until something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController()
                .navigate(R.id.action_addConstructionsMaterialsFragment_to_addNewFragment)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // A new listener is registered every time the view is created; the earlier one was removed
        // in onDestroyView, so only one is active at a time.
        marketplaceRegistration = marketplaceListener(this::initRecyclerView)
        binding = FragmentAddConstructionsMaterialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the expected package name, then subscribes to the whole collection; onListen receives
     * the complete current list on each change, not just the changed documents.
     */
    private fun marketplaceListener(
            onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared fields are fixed vals that already hold these exact values, so productNext
        // is assigned on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("ConstructionMaterials")
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // On an error the snapshot is dropped and the list keeps whatever it last
                        // showed.
                        return@addSnapshotListener
                    }

                    // The marker check keeps snapshots from rebuilding the list while a different
                    // screen has set the marker.
                    if (aFragmentView == "ConstructionMaterialsFragment") {

                        // Only load the list when running under the expected package name
                        if (requireActivity().packageName == productNext) {

                            // A new list is built per snapshot, so removed documents disappear
                            // from the screen.
                            val items = mutableListOf<Item>()
                            (snapshot ?: return@addSnapshotListener).documents.forEach {
                                // The Firestore document id, later placed in the navigation
                                // Bundle.
                                val uid = it.id
                                // A document that yields null is skipped, so the list can be
                                // shorter than the snapshot, for example five documents with one
                                // null giving four rows.
                                val countries = it.toObject(ConstructionMaterials::class.java)
                                        ?: return@forEach
                                items.add(ConstructionMaterialsItem(uid, countries, requireActivity()))
                            }
                            // Here onListen is initRecyclerView, so each accepted snapshot
                            // replaces the whole adapter.
                            onListen(items)
                        }
                    }
                }
    }

    /**
     * Sets a new layout manager and a new adapter on every call rather than updating the existing
     * Section.
     */
    fun initRecyclerView(
            item:
            List<Item>
    ) {

        binding.recyclerAddConstructionMaterials.layoutManager = LinearLayoutManager(activity)

        val adapter = GroupAdapter<GroupieViewHolder>()
        countrySection = Section(item)

        // The Section was just assigned, so the non-null assertion holds.
        adapter.add(countrySection!!)

        // Both handlers are attached to each new adapter, because the previous adapter and its
        // handlers are discarded.
        adapter.setOnItemClickListener(onItemClick)
        adapter.setOnItemLongClickListener(onItemLongClick)

        binding.recyclerAddConstructionMaterials.adapter = adapter

    }

    /**
     * Looks up the material's name in the shared language code, shows it as a toast, then opens
     * the type screen for that document.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is ConstructionMaterialsItem) {
            // Stays empty when the language code is not one of the listed ones, giving an empty
            // toast; for example "fr" shows the fr field.
            var text = ""

            if (language == "ar") text = item.constructionMaterials.ar
            if (language == "en") text = item.constructionMaterials.en
            if (language == "es") text = item.constructionMaterials.es
            if (language == "fr") text = item.constructionMaterials.fr
            if (language == "pt") text = item.constructionMaterials.pt
            if (language == "zh") text = item.constructionMaterials.zh
            if (language == "hi") text = item.constructionMaterials.hi
            if (language == "fa") text = item.constructionMaterials.fa
            if (language == "de") text = item.constructionMaterials.de
            if (language == "ps") text = item.constructionMaterials.ps
            if (language == "tr") text = item.constructionMaterials.tr
            if (language == "bn") text = item.constructionMaterials.bn
            if (language == "ru") text = item.constructionMaterials.ru
            if (language == "ja") text = item.constructionMaterials.ja
            if (language == "jv") text = item.constructionMaterials.jv
            if (language == "ms") text = item.constructionMaterials.ms
            if (language == "pa") text = item.constructionMaterials.pa
            if (language == "vi") text = item.constructionMaterials.vi
            if (language == "it") text = item.constructionMaterials.it
            if (language == "ur") text = item.constructionMaterials.ur
            // The code "in" reads the field named ind.
            if (language == "in") text = item.constructionMaterials.ind
            if (language == "am") text = item.constructionMaterials.am
            if (language == "sw") text = item.constructionMaterials.sw
            if (language == "ko") text = item.constructionMaterials.ko
            if (language == "uk") text = item.constructionMaterials.uk
            if (language == "sq") text = item.constructionMaterials.sq
            if (language == "pl") text = item.constructionMaterials.pl
            if (language == "el") text = item.constructionMaterials.el
            if (language == "th") text = item.constructionMaterials.th
            if (language == "ta") text = item.constructionMaterials.ta
            if (language == "te") text = item.constructionMaterials.te
            if (language == "mr") text = item.constructionMaterials.mr
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()


            val bundle = Bundle()
            // The key carries the document id, not the displayed name.
            bundle.putString("constructionMaterials", item.uid)


            view.findNavController()
                    .navigate(R.id.action_addConstructionsMaterialsFragment_to_addConstructionsMaterialsTypeFragment, bundle)

        }
    }
    /**
     * Uses the same name lookup as onItemClick but opens the my-list screen instead.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->

        if (item is ConstructionMaterialsItem) {
            var text = ""

            // This branch list matches the one in onItemClick; a language code not listed leaves
            // text empty.
            if (language == "ar") text =
                    item.constructionMaterials.ar
            if (language == "en") text =
                    item.constructionMaterials.en
            if (language == "es") text =
                    item.constructionMaterials.es
            if (language == "fr") text =
                    item.constructionMaterials.fr
            if (language == "pt") text = item.constructionMaterials.pt
            if (language == "zh") text = item.constructionMaterials.zh
            if (language == "hi") text = item.constructionMaterials.hi
            if (language == "fa") text =
                    item.constructionMaterials.fa
            if (language == "de") text =
                    item.constructionMaterials.de
            if (language == "ps") text = item.constructionMaterials.ps
            if (language == "tr") text =
                    item.constructionMaterials.tr
            if (language == "bn") text = item.constructionMaterials.bn
            if (language == "ru") text =
                    item.constructionMaterials.ru
            if (language == "ja") text =
                    item.constructionMaterials.ja
            if (language == "jv") text =
                    item.constructionMaterials.jv
            if (language == "ms") text = item.constructionMaterials.ms
            if (language == "pa") text =
                    item.constructionMaterials.pa
            if (language == "vi") text =
                    item.constructionMaterials.vi
            if (language == "it") text =
                    item.constructionMaterials.it
            if (language == "ur") text = item.constructionMaterials.ur
            if (language == "in") text = item.constructionMaterials.ind
            if (language == "am") text = item.constructionMaterials.am
            if (language == "sw") text = item.constructionMaterials.sw
            if (language == "ko") text = item.constructionMaterials.ko
            if (language == "uk") text = item.constructionMaterials.uk
            if (language == "sq") text = item.constructionMaterials.sq
            if (language == "pl") text = item.constructionMaterials.pl
            if (language == "el") text = item.constructionMaterials.el
            if (language == "th") text = item.constructionMaterials.th
            if (language == "ta") text = item.constructionMaterials.ta
            if (language == "te") text = item.constructionMaterials.te
            if (language == "mr") text = item.constructionMaterials.mr
            // Shown before navigating, using the fragment's current context.
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // Same key and id as the click handler, so both destinations read the id the same way.
            bundle.putString("constructionMaterials", item.uid)

            view.findNavController()
                    .navigate(R.id.action_addConstructionsMaterialsFragment_to_myListConstructionsMaterialsFragment, bundle)
            // Returning true reports the long press as handled; any other item type returns false.
            true
        } else false
    }

    /**
     * Reports true when the active network has a Wi-Fi, cellular or Ethernet transport. It needs
     * an attached fragment, because the cast of a null context throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // With no active network the capabilities come back null, so each comparison with true
        // fails and the result is false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        // Branches are tried in order and any one match gives true; for example a cellular-only
        // network fails the Wi-Fi test and matches the second.
        return when {
            //having a wifi connection
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
            //having a Cellular Mobile Data
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
            //having an ethernet connection
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
            //no internet connection
            else -> false
        }
    }

}
