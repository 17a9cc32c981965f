/*
 * Shows a live list of construction materials read from the Firestore collection
 * "ConstructionMaterials", and opens a detail screen when a row is tapped or long-pressed.
 * onCreateView registers a snapshot listener and then inflates the binding. Each snapshot is
 * turned into ConstructionMaterialsItem rows and passed to initRecyclerView, which rebuilds the
 * adapter. Rows are only delivered while the shared aFragmentView value names this fragment and
 * the app's package name equals a string built from the constant fragments below. Both click
 * handlers pick a label by the shared language code and navigate with the row's document id.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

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
import com.melvilio.elzajeeldz.databinding.FragmentConstructionMaterialsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionMaterials
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionMaterialsItem

/**
 * Keeps at most one Firestore registration per instance: onCreateView replaces it and
 * onDestroyView clears it.
 */
class ConstructionMaterialsFragment : Fragment() {
    /**
     * Holds the current rows. initRecyclerView replaces it with a new Section on every snapshot
     * instead of updating the old one.
     */
    private var countrySection: Section? = null
    /**
     * Assigned in onCreateView right after the listener is registered. The snapshot callback
     * reaches it later and asynchronously, through initRecyclerView.
     */
    private lateinit var binding: FragmentConstructionMaterialsBinding
    /**
     * Created on first use, which is the first marketplaceListener call.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * These seven constants are read only by marketplaceListener, which joins them into
     * animalsControl and productNext. Changing any of them, or their order there, changes the
     * package name the listener requires.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Prefix built from the first three constants. It is reassigned on every marketplaceListener
     * call.
     */
    private lateinit var animalsControl: String
    /**
     * Expected package name. It is set only inside the nested checks in marketplaceListener, and
     * both checks hold with the current constants.
     */
    private lateinit var productNext: String
    /**
     * Null when no listener is attached. Removing the old registration before replacing or
     * clearing it keeps snapshots from reaching a stale view.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Records this fragment as the visible screen in the shared aFragmentView. The snapshot
        // callback drops updates while another screen has written a different name there.
        aFragmentView = "ConstructionMaterialsFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings button opens this screen's settings destination.
        binding.fabConstructionMaterialsSettings.setOnClickListener {
            view.findNavController().navigate(R.id.action_constructionMaterialsFragment_to_settingsIdiosyncrasyConstructionMaterialsFragment)
        }
        // Overrides back for the lifetime of the view, so back navigates to mainFragment rather
        // than simply popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }
    /**
     * Removes any earlier registration before attaching a new one, so recreating the view does not
     * stack listeners. The first snapshot can only update the list once the binding inflated below
     * exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        marketplaceRegistration?.remove()
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentConstructionMaterialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the listener before the view is destroyed, so later snapshots no longer reach
     * initRecyclerView or the binding.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }
    /**
     * Builds the expected package name and then attaches a listener to the whole
     * ConstructionMaterials collection, returning its registration. A delivery is skipped on
     * error, when aFragmentView names another screen, when the package name differs from
     * productNext, or when the snapshot is null. Otherwise every document that maps to
     * ConstructionMaterials becomes a row, and the full list goes to onListen. An empty collection
     * yields an empty list, which still replaces the rows on screen.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both conditions compare a constant with its own value, so productNext is assigned on
        // every call.
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                // Joins the prefix and the remaining fragments in this exact order.
                productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
            }
        }
        return firestoreInstantiate.collection("ConstructionMaterials")
            .addSnapshotListener { snapshots, error ->
                if (error != null) return@addSnapshotListener
                if (aFragmentView == "ConstructionMaterialsFragment") {
                    // The list is only loaded when the app runs under its expected package name
                    val packageName = requireActivity().packageName
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot ends this delivery without touching the list.
                        val documents = (snapshots ?: return@addSnapshotListener).documents
                        documents.forEach {
                            // The document id becomes the uid that both click handlers pass on as
                            // the constructionMaterials argument.
                            val uid: String = it.id
                            // Documents that toObject maps to null are skipped, so there can be
                            // fewer rows than documents.
                            val activitySection = it.toObject(ConstructionMaterials::class.java) ?: return@forEach
                            items.add(ConstructionMaterialsItem(uid, activitySection, requireActivity()))
                        }
                        // Hands over the complete list on each snapshot, never just the changes.
                        onListen.invoke(items)
                    }
                }
            }
    }

/**
 * Replaces the layout manager, adapter and Section on every snapshot, so scroll position and
 * adapter state do not carry over from the previous list. The click listeners are attached again
 * to each new adapter.
 */
private fun initRecyclerView(items: List<Item>) {
    binding.recyclerViewConstructionMaterials.apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = GroupAdapter<GroupieViewHolder>().apply {
            // Assigned before add so that the non-null assertion on the next line holds.
            countrySection = Section(items)
            add(countrySection!!)
            setOnItemClickListener(onItemClick)
            setOnItemLongClickListener(onItemLongClick)
        }
    }
}

/**
 * Built on the first initRecyclerView call and reused by every later adapter.
 */
private val onItemClick by lazy {
    OnItemClickListener { item, view ->
        (item as? ConstructionMaterialsItem)?.let {
            // Each line below replaces the label only when language equals its code. The result is
            // the field for the matching code, or empty if no code matches. For example, with "fr"
            // only the fr line fires, and the label ends as constructionMaterials.fr. The code
            // "in" reads the ind field.
            var itemConstructionMaterials = ""
            itemConstructionMaterials = if (language == "ar") it.constructionMaterials.ar else itemConstructionMaterials
            itemConstructionMaterials = if (language == "en") it.constructionMaterials.en else itemConstructionMaterials
            itemConstructionMaterials = if (language == "es") it.constructionMaterials.es else itemConstructionMaterials
            itemConstructionMaterials = if (language == "fr") it.constructionMaterials.fr else itemConstructionMaterials
            itemConstructionMaterials = if (language == "pt") it.constructionMaterials.pt else itemConstructionMaterials
            itemConstructionMaterials = if (language == "zh") it.constructionMaterials.zh else itemConstructionMaterials
            itemConstructionMaterials = if (language == "hi") it.constructionMaterials.hi else itemConstructionMaterials
            itemConstructionMaterials = if (language == "fa") it.constructionMaterials.fa else itemConstructionMaterials
            itemConstructionMaterials = if (language == "de") it.constructionMaterials.de else itemConstructionMaterials
            itemConstructionMaterials = if (language == "ps") it.constructionMaterials.ps else itemConstructionMaterials
            itemConstructionMaterials = if (language == "tr") it.constructionMaterials.tr else itemConstructionMaterials
            itemConstructionMaterials = if (language == "bn") it.constructionMaterials.bn else itemConstructionMaterials
            itemConstructionMaterials = if (language == "ru") it.constructionMaterials.ru else itemConstructionMaterials
            itemConstructionMaterials = if (language == "ja") it.constructionMaterials.ja else itemConstructionMaterials
            itemConstructionMaterials = if (language == "jv") it.constructionMaterials.jv else itemConstructionMaterials
            itemConstructionMaterials = if (language == "ms") it.constructionMaterials.ms else itemConstructionMaterials
            itemConstructionMaterials = if (language == "pa") it.constructionMaterials.pa else itemConstructionMaterials
            itemConstructionMaterials = if (language == "vi") it.constructionMaterials.vi else itemConstructionMaterials
            itemConstructionMaterials = if (language == "it") it.constructionMaterials.it else itemConstructionMaterials
            itemConstructionMaterials = if (language == "ur") it.constructionMaterials.ur else itemConstructionMaterials
            itemConstructionMaterials = if (language == "in") it.constructionMaterials.ind else itemConstructionMaterials
            itemConstructionMaterials = if (language == "am") it.constructionMaterials.am else itemConstructionMaterials
            itemConstructionMaterials = if (language == "sw") it.constructionMaterials.sw else itemConstructionMaterials
            itemConstructionMaterials = if (language == "ko") it.constructionMaterials.ko else itemConstructionMaterials
            itemConstructionMaterials = if (language == "uk") it.constructionMaterials.uk else itemConstructionMaterials
            itemConstructionMaterials = if (language == "sq") it.constructionMaterials.sq else itemConstructionMaterials
            itemConstructionMaterials = if (language == "pl") it.constructionMaterials.pl else itemConstructionMaterials
            itemConstructionMaterials = if (language == "el") it.constructionMaterials.el else itemConstructionMaterials
            itemConstructionMaterials = if (language == "th") it.constructionMaterials.th else itemConstructionMaterials
            itemConstructionMaterials = if (language == "ta") it.constructionMaterials.ta else itemConstructionMaterials
            itemConstructionMaterials = if (language == "te") it.constructionMaterials.te else itemConstructionMaterials
            itemConstructionMaterials = if (language == "mr") it.constructionMaterials.mr else itemConstructionMaterials
            // Short toast with the chosen label, which may be empty.
            Toast.makeText(context, itemConstructionMaterials, Toast.LENGTH_SHORT).show()
            // "seller" marks a tap, while the long press sends "commodity". Both pass the document
            // id under constructionMaterials.
            val bundle = Bundle().apply {
                putString("constructionMaterialsBac", "seller")
                putString("constructionMaterials", it.uid)
            }
            // Both handlers use the same navigation action and differ only in the
            // constructionMaterialsBac value.
            view.findNavController().navigate(R.id.action_constructionMaterialsFragment_to_countryConstructionMaterialsFragment, bundle)
        }
    }
}

/**
 * Unlike onItemClick, this is created eagerly along with the fragment. It returns true, consuming
 * the long press, only for ConstructionMaterialsItem rows; any other item returns false.
 */
private val onItemLongClick = OnItemLongClickListener { item, view ->
    (item as? ConstructionMaterialsItem)?.let {
        // Same selection as the tap handler: a line changes the label only when its code matches,
        // and the label stays empty if none does.
        var itemConstructionMaterials = ""
        itemConstructionMaterials = if (language == "ar") it.constructionMaterials.ar else itemConstructionMaterials
        itemConstructionMaterials = if (language == "en") it.constructionMaterials.en else itemConstructionMaterials
        itemConstructionMaterials = if (language == "es") it.constructionMaterials.es else itemConstructionMaterials
        itemConstructionMaterials = if (language == "fr") it.constructionMaterials.fr else itemConstructionMaterials
        itemConstructionMaterials = if (language == "pt") it.constructionMaterials.pt else itemConstructionMaterials
        itemConstructionMaterials = if (language == "zh") it.constructionMaterials.zh else itemConstructionMaterials
        itemConstructionMaterials = if (language == "hi") it.constructionMaterials.hi else itemConstructionMaterials
        itemConstructionMaterials = if (language == "fa") it.constructionMaterials.fa else itemConstructionMaterials
        itemConstructionMaterials = if (language == "de") it.constructionMaterials.de else itemConstructionMaterials
        itemConstructionMaterials = if (language == "ps") it.constructionMaterials.ps else itemConstructionMaterials
        itemConstructionMaterials = if (language == "tr") it.constructionMaterials.tr else itemConstructionMaterials
        itemConstructionMaterials = if (language == "bn") it.constructionMaterials.bn else itemConstructionMaterials
        itemConstructionMaterials = if (language == "ru") it.constructionMaterials.ru else itemConstructionMaterials
        itemConstructionMaterials = if (language == "ja") it.constructionMaterials.ja else itemConstructionMaterials
        itemConstructionMaterials = if (language == "jv") it.constructionMaterials.jv else itemConstructionMaterials
        itemConstructionMaterials = if (language == "ms") it.constructionMaterials.ms else itemConstructionMaterials
        itemConstructionMaterials = if (language == "pa") it.constructionMaterials.pa else itemConstructionMaterials
        itemConstructionMaterials = if (language == "vi") it.constructionMaterials.vi else itemConstructionMaterials
        itemConstructionMaterials = if (language == "it") it.constructionMaterials.it else itemConstructionMaterials
        itemConstructionMaterials = if (language == "ur") it.constructionMaterials.ur else itemConstructionMaterials
        itemConstructionMaterials = if (language == "ur") it.constructionMaterials.ur else itemConstructionMaterials
        itemConstructionMaterials = if (language == "in") it.constructionMaterials.ind else itemConstructionMaterials
        itemConstructionMaterials = if (language == "am") it.constructionMaterials.am else itemConstructionMaterials
        itemConstructionMaterials = if (language == "sw") it.constructionMaterials.sw else itemConstructionMaterials
        itemConstructionMaterials = if (language == "ko") it.constructionMaterials.ko else itemConstructionMaterials
        itemConstructionMaterials = if (language == "uk") it.constructionMaterials.uk else itemConstructionMaterials
        itemConstructionMaterials = if (language == "sq") it.constructionMaterials.sq else itemConstructionMaterials
        itemConstructionMaterials = if (language == "pl") it.constructionMaterials.pl else itemConstructionMaterials
        itemConstructionMaterials = if (language == "el") it.constructionMaterials.el else itemConstructionMaterials
        itemConstructionMaterials = if (language == "th") it.constructionMaterials.th else itemConstructionMaterials
        itemConstructionMaterials = if (language == "ta") it.constructionMaterials.ta else itemConstructionMaterials
        itemConstructionMaterials = if (language == "te") it.constructionMaterials.te else itemConstructionMaterials
        itemConstructionMaterials = if (language == "mr") it.constructionMaterials.mr else itemConstructionMaterials
        // Appends the clicked string resource after a space, so an empty label still yields a
        // leading space.
        val text = "$itemConstructionMaterials ${getString(R.string.clicked)}"
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        val bundle = Bundle().apply {
            // "commodity" distinguishes a long press from the tap's "seller" on the destination.
            putString("constructionMaterialsBac", "commodity")
            putString("constructionMaterials", it.uid)
        }
        view.findNavController().navigate(R.id.action_constructionMaterialsFragment_to_countryConstructionMaterialsFragment, bundle)
        // True tells Groupie that the long press was handled.
        true
    } ?: false
}
    /**
     * Returns true when the active network reports a cellular, Wi-Fi or Ethernet transport. It
     * returns false when there is no active network, its capabilities are null, or it has none of
     * those three transports.
     */
    fun isNetworkAvailable(): Boolean {
        // The fragment must be attached: with a null context the cast to ConnectivityManager
        // throws instead of returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
