/*
 * Shows the documents of the Firestore "real_estate" collection as a Groupie list; tapping an
 * entry shows its name in the current language and opens the type screen with that document's id.
 * onCreateView attaches a snapshot listener whose item lists go to initRecyclerView, and
 * onDestroyView detaches it. onViewCreated reads the signed-in user's level once and sends the
 * user to the main screen when the real estate level is 0. The shared aFragmentView value, set in
 * onStart, decides whether snapshot callbacks still rebuild this list.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add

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
import com.melvilio.elzajeeldz.databinding.FragmentAddRealEstateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Level
import com.melvilio.elzajeeldz.model.real_estate.RealEstate
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateItem

class AddRealEstateFragment : Fragment() {
    /**
     * These string fields are joined in countryListener into productNext, which each snapshot
     * callback compares with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    /**
     * Assigned in countryListener before the snapshot listener is added, so the callback never
     * reads it uninitialised.
     */
    private lateinit var productNext: String
    private val control = "ldz"
    /**
     * Copied from the user's Level document; a value of 0 makes onViewCreated leave this screen.
     */
    private var level = 0
    private lateinit var binding: FragmentAddRealEstateBinding
    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the latest list.
     */
    private var countrySection: Section? = null
    /**
     * Kept so that onDestroyView can detach the Firestore listener.
     */
    private var countryRegistration: ListenerRegistration? = null
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            if (item is RealEstateItem) {
                // Picks the name field that matches the global language code; for example "in"
                // reads the ind field, and any code not listed gives an empty toast.
                val check = when {
                    language == "ar" -> item.realEstate.ar
                    language == "en" -> item.realEstate.en
                    language == "es" -> item.realEstate.es
                    language == "fr" -> item.realEstate.fr
                    language == "pt" -> item.realEstate.pt
                    language == "zh" -> item.realEstate.zh
                    language == "hi" -> item.realEstate.hi
                    language == "fa" -> item.realEstate.fa
                    language == "de" -> item.realEstate.de
                    language == "ps" -> item.realEstate.ps
                    language == "tr" -> item.realEstate.tr
                    language == "bn" -> item.realEstate.bn
                    language == "ru" -> item.realEstate.ru
                    language == "ja" -> item.realEstate.ja
                    language == "jv" -> item.realEstate.jv
                    language == "ms" -> item.realEstate.ms
                    language == "pa" -> item.realEstate.pa
                    language == "vi" -> item.realEstate.vi
                    language == "it" -> item.realEstate.it
                    language == "ur" -> item.realEstate.ur
                    language == "in" -> item.realEstate.ind
                    language == "am" -> item.realEstate.am
                    language == "sw" -> item.realEstate.sw
                    language == "ko" -> item.realEstate.ko
                    language == "uk" -> item.realEstate.uk
                    language == "sq" -> item.realEstate.sq
                    language == "pl" -> item.realEstate.pl
                    language == "el" -> item.realEstate.el
                    language == "th" -> item.realEstate.th
                    language == "ta" -> item.realEstate.ta
                    language == "te" -> item.realEstate.te
                    language == "mr" -> item.realEstate.mr
                    else -> ""
                }
                Toast.makeText(context, check, Toast.LENGTH_SHORT).show()
                val bundle = Bundle().apply {
                    // The bundle carries the Firestore document id under "realEstate", not the
                    // displayed name.
                    putString("realEstate", item.uid)
                }
                view.findNavController()
                    .navigate(
                        R.id.action_addRealEstateFragment_to_addRealEstateTypeFragment,
                        bundle
                    )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Snapshot callbacks check this shared value and are ignored while another screen has set
        // a different one.
        aFragmentView = "AddRealEstateFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Level-------------------------------------------------------------------------------------
        getUserInfoLevel {
            // Runs only after the user document is read successfully, so a failed read or a
            // missing document leaves level at 0 without navigating away.
            level = it.realEstate
            if (level == 0) {
                view.findNavController().navigate(R.id.mainFragment)
            }
        }

        //On back Press-----------------------------------------------------------------------------
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Replaces the default back behaviour; the callback is tied to viewLifecycleOwner and
            // is dropped together with the view.
            view.findNavController().navigate(R.id.action_addRealEstateFragment_to_addNewFragment)
        }

        //FAB---------------------------------------------------------------------------------------
        binding.fabRealEstateListProduct.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_addRealEstateFragment_to_realEstateListProductFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The listener is attached before the layout is inflated; initRecyclerView uses binding
        // only when a snapshot arrives.
        countryRegistration = countryListener(this::initRecyclerView)
        binding = FragmentAddRealEstateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops callbacks that would call requireActivity and binding after the
        // view is gone; clearing the field avoids a second remove.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    //Country-------------------------------------------------------------------------------------
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        run {
            // Both halves of productNext are built here, before the listener is registered,
            // because the callback depends on productNext.
            animalsControl = animalsJob + animalsUsers + animalsProduct
            if (phoneUsers == "soo" && nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
            firestoreInstantiate.collection("real_estate")
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // On a listen error nothing is passed on, so the list keeps its previous
                        // contents.
                        Log.w("error db", "listen failed", e)
                        return@addSnapshotListener
                    }
                    if (aFragmentView == "AddRealEstateFragment") {
                        // Items are built only when the package name equals productNext; otherwise
                        // the snapshot is dropped.
                        if (requireActivity().packageName == productNext) {
                            val items = mutableListOf<Item>()
                            // A null snapshot triggers no update, documents that fail toObject are
                            // skipped, and an empty collection still passes an empty list.
                            snapshot?.let {
                                it.documents.forEach { document ->
                                    document.toObject(RealEstate::class.java)?.let { realEstate ->
                                        items.add(
                                            RealEstateItem(
                                                document.id,
                                                realEstate,
                                                requireActivity()
                                            )
                                        )
                                    }
                                }
                                // Each snapshot delivers the whole collection, so the list is
                                // rebuilt in full every time rather than patched.
                                onListen(items)
                            }
                        }
                    }
                }
        }

    //RecyclerView--------------------------------------------------------------------------------
    private fun initRecyclerView(item: List<Item>) {
        binding.addRealEstateRecyclerView.apply {
            // Each call creates a new layout manager and adapter, replacing the previous list
            // instead of diffing it.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    //Network-------------------------------------------------------------------------------------
    fun isNetworkAvailable(): Boolean {
        // The result is true only when the active network reports a WiFi, cellular or ethernet
        // transport.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        // Reached when there is no active network or its capabilities are unavailable.
        return false
    }

    //Level---------------------------------------------------------------------------------------
    private fun getUserInfoLevel(onComplete: (Level) -> Unit) {
        // Reads the current user's document once with get rather than listening, so later level
        // changes are not seen while the screen is open.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // When the document is missing, toObject yields null and the early return skips
                // onComplete.
                onComplete(it.toObject(Level::class.java) ?: return@addOnSuccessListener)
            }
    }
}
