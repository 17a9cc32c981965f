/*
 * Shows the construction-material types stored under one parent construction-material document in
 * Firestore and lets the user pick one. onViewCreated reads the parent document once and sets the
 * action bar title to its name in the current language. onCreateView attaches a snapshot listener
 * to the parent's "ConstructionMaterials" subcollection. Each snapshot is turned into list items
 * and rebuilds the RecyclerView through initRecyclerView. Tapping an item shows its localized name
 * and navigates to the category screen with both ids. The listener is removed in onDestroyView,
 * and aFragmentView, set in onStart, gates whether snapshots are applied.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

import android.annotation.SuppressLint
import android.content.ContentValues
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
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddConstructionsMaterialsTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsType
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionsMaterialsTypeItem

class AddConstructionsMaterialsTypeFragment : Fragment() {

    /**
     * Assigned in onCreateView after the listener is registered; this is in time because Firestore
     * delivers snapshot callbacks later on the main thread, after onCreateView has returned.
     */
    private lateinit var binding: FragmentAddConstructionsMaterialsTypeBinding
    /**
     * Holds the Section built by the most recent snapshot; each rebuild replaces it.
     */
    private var countrySection: Section? = null
    /**
     * Kept so onDestroyView can detach the listener, which stops snapshots from reaching the
     * binding of a destroyed view.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares against this exact string, so snapshots arriving before
        // onStart, or after another screen has changed aFragmentView, are not shown.
        aFragmentView = "AddConstructionsMaterialsTypeFragment"
    }

    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    @SuppressLint("FragmentLiveDataObserve")
    @Suppress("NAME_SHADOWING", "UNUSED_CHANGED_VALUE")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent id comes from the "constructionMaterials" argument; the same id is used by
        // marketplaceListener and passed on when an item is clicked.
        val docRef =
            db.collection("ConstructionMaterials").document(arguments?.getString("constructionMaterials").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                when {
                    document != null -> {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // "Country" remains the title only when language matches none of the codes
                        // below; otherwise the document field named after the code is used, e.g.
                        // language "de" reads field "de".
                        var x = "Country"
                        if (language == "ar") x = document.getString("ar").toString()
                        if (language == "en") x = document.getString("en").toString()
                        if (language == "es") x = document.getString("es").toString()
                        if (language == "fr") x = document.getString("fr").toString()
                        if (language == "pt") x = document.getString("pt").toString()
                        if (language == "zh") x = document.getString("zh").toString()
                        if (language == "hi") x = document.getString("hi").toString()
                        if (language == "fa") x = document.getString("fa").toString()
                        if (language == "it") x = document.getString("it").toString()
                        if (language == "vi") x = document.getString("vi").toString()
                        if (language == "th") x = document.getString("th").toString()
                        if (language == "te") x = document.getString("te").toString()
                        if (language == "ta") x = document.getString("ta").toString()
                        if (language == "mr") x = document.getString("mr").toString()
                        if (language == "jv") x = document.getString("jv").toString()
                        if (language == "pa") x = document.getString("pa").toString()
                        if (language == "bn") x = document.getString("bn").toString()
                        if (language == "ru") x = document.getString("ru").toString()
                        if (language == "ja") x = document.getString("ja").toString()
                        if (language == "tr") x = document.getString("tr").toString()
                        if (language == "de") x = document.getString("de").toString()
                        if (language == "ps") x = document.getString("ps").toString()
                        if (language == "ur") x = document.getString("ur").toString()
                        if (language == "ms") x = document.getString("ms").toString()
                        if (language == "in") x = document.getString("in").toString()
                        if (language == "uk") x = document.getString("uk").toString()
                        if (language == "am") x = document.getString("am").toString()
                        if (language == "sw") x = document.getString("sw").toString()
                        if (language == "ko") x = document.getString("ko").toString()
                        if (language == "el") x = document.getString("el").toString()
                        if (language == "sq") x = document.getString("sq").toString()
                        if (language == "pl") x = document.getString("pl").toString()
                        (activity as? AppCompatActivity)?.supportActionBar?.title = x
                    }
                    else -> {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered with enabled set to false and tied to viewLifecycleOwner, so it is removed
        // together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController()
                .navigate(R.id.action_addConstructionsMaterialsTypeFragment_to_addConstructionsMaterialsFragment)
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before inflation; the listener's callback needs productNext, which
        // marketplaceListener assigns before it attaches the listener.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentAddConstructionsMaterialsTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These string pieces are only used by marketplaceListener, which concatenates them into
     * animalsControl and productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * lateinit; assigned at the start of marketplaceListener and read only inside that method.
     */
    private lateinit var animalsControl : String

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * lateinit; read inside the snapshot callback, so it must be assigned before the listener is
     * attached, as marketplaceListener does.
     */
    private lateinit var productNext : String

    /**
     * Builds productNext, then listens to the subcollection of the parent document. For each
     * snapshot it maps the documents to items and hands the list to onListen, and it returns the
     * registration so the caller can remove it.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both compared fields are vals that hold exactly these values, so productNext is always
        // assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Uses the lazily created Firestore instance; the path is ConstructionMaterials/<argument
        // id>/ConstructionMaterials.
        return firestoreInstantiate.collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // A snapshot is dropped unless this fragment is the one recorded in aFragmentView
                // and the package name check below passes.
                if (aFragmentView == "AddConstructionsMaterialsTypeFragment") {
                    // Items are only listed when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // A fresh list is built for every snapshot, so the RecyclerView always
                        // shows the full current contents of the collection rather than just the
                        // changes.
                        val items = mutableListOf<Item>()
                        // With a null snapshot onListen is not called and the list on screen stays
                        // as it was; an empty collection still calls onListen with an empty list.
                        if (snapshot != null) {
                            val document = snapshot.documents
                            document.forEach {
                                // The document id becomes the item uid, which the click handler
                                // forwards as "constructionMaterialsType".
                                val key = it.id
                                // A document that cannot be converted yields null and is skipped,
                                // so the remaining documents are still listed.
                                val x = it.toObject(ConstructionsMaterialsType::class.java) ?: return@forEach
                                items.add(ConstructionsMaterialsTypeItem(key, x, requireActivity() as Context))
                            }
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Called for every snapshot; it replaces the layout manager, adapter and section each time
     * instead of updating the existing adapter.
     */
    private fun initRecyclerView(items: List<Item>) {
        binding.recyclerAddConstructionsMaterialsType.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(items)
                add(countrySection!!)
                // Each new adapter gets the same lazily created click listener instance.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Lazy, so one listener is created on first use and shared by every adapter that
     * initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is ConstructionsMaterialsTypeItem) {
                // Stays "" when language matches none of the codes, so the toast is then empty.
                // The code "in" reads the model field ind.
                var x: String? = ""
                if (language == "ar") x = item.constructionsMaterialsType.ar
                if (language == "en") x = item.constructionsMaterialsType.en
                if (language == "es") x = item.constructionsMaterialsType.es
                if (language == "fr") x = item.constructionsMaterialsType.fr
                if (language == "pt") x = item.constructionsMaterialsType.pt
                if (language == "zh") x = item.constructionsMaterialsType.zh
                if (language == "hi") x = item.constructionsMaterialsType.hi
                if (language == "fa") x = item.constructionsMaterialsType.fa
                if (language == "de") x = item.constructionsMaterialsType.de
                if (language == "ps") x = item.constructionsMaterialsType.ps
                if (language == "tr") x = item.constructionsMaterialsType.tr
                if (language == "bn") x = item.constructionsMaterialsType.bn
                if (language == "ru") x = item.constructionsMaterialsType.ru
                if (language == "ja") x = item.constructionsMaterialsType.ja
                if (language == "jv") x = item.constructionsMaterialsType.jv
                if (language == "ms") x = item.constructionsMaterialsType.ms
                if (language == "pa") x = item.constructionsMaterialsType.pa
                if (language == "vi") x = item.constructionsMaterialsType.vi
                if (language == "it") x = item.constructionsMaterialsType.it
                if (language == "ur") x = item.constructionsMaterialsType.ur
                if (language == "in") x = item.constructionsMaterialsType.ind
                if (language == "am") x = item.constructionsMaterialsType.am
                if (language == "sw") x = item.constructionsMaterialsType.sw
                if (language == "ko") x = item.constructionsMaterialsType.ko
                if (language == "uk") x = item.constructionsMaterialsType.uk
                if (language == "sq") x = item.constructionsMaterialsType.sq
                if (language == "pl") x = item.constructionsMaterialsType.pl
                if (language == "el") x = item.constructionsMaterialsType.el
                if (language == "th") x = item.constructionsMaterialsType.th
                if (language == "ta") x = item.constructionsMaterialsType.ta
                if (language == "te") x = item.constructionsMaterialsType.te
                if (language == "mr") x = item.constructionsMaterialsType.mr
                Toast.makeText(context, x, Toast.LENGTH_SHORT).show()
                // The bundle carries the parent id from this fragment's arguments plus the clicked
                // item's uid, for the category screen.
                val bundle = Bundle()
                bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
                bundle.putString("constructionMaterialsType", item.uid)
                view.findNavController()
                    .navigate(R.id.action_addConstructionsMaterialsTypeFragment_to_addConstructionsMaterialsCategoryFragment, bundle)
            }
        }
    }

    /**
     * Default Firestore instance, created lazily on the first call to marketplaceListener; the
     * one-off title read uses db instead.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Initialized when the fragment is constructed and used for the one-off document read in
     * onViewCreated.
     */
    private val db = Firebase.firestore

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * it returns false when there is no active network, when its capabilities are null, or when it
     * has only other transports.
     */
    fun isNetworkAvailable(): Boolean {
        val v = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = v.getNetworkCapabilities(v.activeNetwork)
        return if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else false
    }
}
