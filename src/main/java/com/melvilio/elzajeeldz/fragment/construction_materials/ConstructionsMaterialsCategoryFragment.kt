/*
 * Shows the categories stored under one construction-materials type and lets the user pick one.
 * onCreateView attaches a Firestore snapshot listener to the nested ConstructionMaterials
 * subcollection chosen by the fragment arguments, and each snapshot is turned into
 * ConstructionsMaterialsCategoryItem rows and handed to initRecyclerView, which rebuilds the list.
 * onViewCreated separately reads the parent document once to set the action bar title in the
 * current language. A tap shows the category's localized name in a toast and navigates on with the
 * received arguments plus the tapped item's uid. The listener is removed in onDestroyView, and
 * snapshots are acted on only while aFragmentView names this fragment and the running package name
 * matches the assembled value.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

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
import com.melvilio.elzajeeldz.databinding.FragmentConstructionsMaterialsCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsCategory
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionsMaterialsCategoryItem

/**
 * Silences the shadowing warning raised where onItemClick copies the top-level language into a
 * local of the same name.
 */
@Suppress("NAME_SHADOWING")
class ConstructionsMaterialsCategoryFragment : Fragment() {
    /**
     * Lazily fetched client used only by marketplaceListener; it is first touched in onCreateView
     * when the listener is attached.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Assigned in onCreateView right after the listener is attached, so initRecyclerView relies on
     * the first snapshot arriving after onCreateView has returned.
     */
    private lateinit var binding: FragmentConstructionsMaterialsCategoryBinding
    /**
     * Holds the Section built from the latest snapshot; each new snapshot replaces it along with
     * the whole adapter.
     */
    private var countrySection: Section? = null
    /**
     * Kept so onDestroyView can detach the live query; null whenever no listener is attached.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    /**
     * These seven constant fragments are joined in marketplaceListener, in declaration order, to
     * build productNext.
     */
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    /**
     * Both are set at the start of marketplaceListener, before the snapshot listener is attached,
     * and productNext is read inside that listener's callback.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() return the same default instance, so
     * db and firestoreInstantiate share one client.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    /**
     * Marks this fragment as current in the shared aFragmentView value; the snapshot callback
     * ignores data unless this marker is still in place.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "ConstructionsMaterialsCategoryFragment"
    }

    /**
     * Removing the registration stops further snapshots from calling initRecyclerView or
     * requireActivity after the view is gone; nulling it avoids a second remove on a stale handle.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points at
        // ConstructionMaterials/{constructionMaterials}/ConstructionMaterials/{constructionMaterialsType}.
        // A missing argument becomes the literal string "null" through toString, so the path then
        // names a document with that id.
        val docRefActivities =
            db.collection("ConstructionMaterials").document(this.arguments?.getString("constructionMaterials").toString()).collection("ConstructionMaterials").document(this.arguments?.getString("constructionMaterialsType").toString())
        // One-time read used only for the title; it does not follow later changes to the document.
        docRefActivities.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Default title kept when language matches none of the checks below; otherwise
                    // the field named by the language code replaces it, e.g. language "fr" reads
                    // field "fr", and an absent field gives "null".
                    var country = "Country"
                    if (language == "ar") {
                        country = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        country = document.getString("en").toString()
                    }
                    if (language == "es") {
                        country = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        country = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        country = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        country = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        country = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        country = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        country = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        country = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        country = document.getString("th").toString()
                    }
                    if (language == "te") {
                        country = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        country = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        country = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        country = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        country = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        country = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        country = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        country = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        country = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        country = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        country = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        country = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        country = document.getString("ms").toString()
                    }
                    // The document field here is "in", whereas the tap handler reads the model
                    // property ind for the same language code.
                    if (language == "in") {
                        country = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        country = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        country = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        country = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        country = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        country = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        country = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        country = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = country
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The false argument registers the callback disabled, and nothing in this file enables it;
        // while disabled, back presses fall through to the dispatcher's default handling. Being
        // tied to viewLifecycleOwner, it is dropped when the view is destroyed.
        this.requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Forwards the seven received arguments unchanged to the type screen; a missing one is
            // stored as the string "null".
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
            bundle.putString("constructionMaterialsBacList", arguments?.getString("constructionMaterialsBacList").toString())
            bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
            bundle.putString("constructionMaterialsType", arguments?.getString("constructionMaterialsType").toString())
            view.findNavController().navigate(R.id.action_constructionsMaterialsCategoryFragment_to_constructionsMaterialsTypeFragment, bundle)
        }
    }

    /**
     * The listener is attached before the binding is inflated; this order only works because
     * snapshot callbacks run after this method returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // this::initRecyclerView is the sink for every mapped snapshot; the returned registration
        // is what onDestroyView removes.
        marketplaceRegistration = marketplaceListener(this::initRecyclerView)
        binding = FragmentConstructionsMaterialsCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns the registration for a live query on the third-level ConstructionMaterials
     * subcollection and pushes each accepted snapshot, mapped to items, into onListen.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Assemble the expected application package name piece by piece
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // Both operands are constant vals with exactly these values, so this branch is always
        // taken and productNext is always initialized before the callback can read it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        // Same document path as in onViewCreated, one level deeper: each document of this
        // subcollection becomes one row.
        return firestoreInstantiate.collection("ConstructionMaterials").document(this.arguments?.getString("constructionMaterials").toString()).collection("ConstructionMaterials").document(this.arguments?.getString("constructionMaterialsType").toString()).collection("ConstructionMaterials")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // When another screen has set aFragmentView to a different name, for example after
                // navigating away while this fragment is still attached, the snapshot is ignored
                // and the list is left untouched.
                when (aFragmentView) {
                    "ConstructionsMaterialsCategoryFragment" -> {
                        // requireActivity throws if the fragment is no longer attached, which the
                        // removal in onDestroyView is there to prevent.
                        val packageName = requireActivity().packageName
                        // Only list the categories when running under the expected package name
                        if (packageName == productNext) {
                            // A fresh list per snapshot, so the rows always mirror the full
                            // current query result rather than accumulating.
                            val items = mutableListOf<Item>()
                            // The null check sits after the package check, so a null snapshot is
                            // skipped only once both earlier checks pass; an empty snapshot still
                            // reaches onListen with an empty list and clears the rows.
                            if (snapshot == null) return@addSnapshotListener
                            snapshot.documents.forEach {
                                val id = it?.id
                                // The document id travels separately from the mapped model; the
                                // ?.let skips any document whose conversion yields null.
                                it.toObject(ConstructionsMaterialsCategory::class.java)?.let { village ->
                                    items.add(ConstructionsMaterialsCategoryItem(id.toString(), village, requireActivity()))
                                }
                            }
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on every call, so each snapshot replaces
     * the displayed list as a whole instead of diffing it.
     */
    private fun initRecyclerView (item: List<Item>) {
        binding.recyclerConstructionsMaterialsCategory.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                // The non-null assertion is sound because countrySection was assigned on the
                // previous line.
                add(countrySection!!)
                // onItemClick is lazy, so the click handler object is created on the first call
                // here and then shared by every later adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Inside this SAM lambda, this still refers to the fragment, so the arguments read below are
     * the fragment's own.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is ConstructionsMaterialsCategoryItem -> {
                    val language = language
                    // Stays empty when language matches none of the codes below, in which case the
                    // toast shows an empty message. Each match picks the same-named property of
                    // the model; for example "de" reads item.constructionsMaterialsCategory.de.
                    var dialogueSubtitle = ""
                    if (language == "ar") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.ar
                    }
                    if (language == "en") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.en
                    }
                    if (language == "es") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.es
                    }
                    if (language == "fr") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.fr
                    }
                    if (language == "pt") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.pt
                    }
                    if (language == "zh") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.zh
                    }
                    if (language == "hi") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.hi
                    }
                    if (language == "fa") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.fa
                    }
                    if (language == "de") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.de
                    }
                    if (language == "ps") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.ps
                    }
                    if (language == "tr") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.tr
                    }
                    if (language == "bn") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.bn
                    }
                    if (language == "ru") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.ru
                    }
                    if (language == "ja") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.ja
                    }
                    if (language == "jv") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.jv
                    }
                    if (language == "ms") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.ms
                    }
                    if (language == "pa") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.pa
                    }
                    if (language == "vi") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.vi
                    }
                    if (language == "it") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.it
                    }
                    if (language == "ur") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.ur
                    }
                    // The language code "in" maps to the model property ind rather than a property
                    // named in.
                    if (language == "in") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.ind
                    }
                    if (language == "am") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.am
                    }
                    if (language == "sw") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.sw
                    }
                    if (language == "ko") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.ko
                    }
                    if (language == "uk") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.uk
                    }
                    if (language == "sq") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.sq
                    }
                    if (language == "pl") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.pl
                    }
                    if (language == "el") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.el
                    }
                    if (language == "th") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.th
                    }
                    if (language == "ta") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.ta
                    }
                    if (language == "te") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.te
                    }
                    if (language == "mr") {
                        dialogueSubtitle = item.constructionsMaterialsCategory.mr
                    }

                    // Uses the fragment's context, which is null once the fragment is detached.
                    Toast.makeText(context, dialogueSubtitle, Toast.LENGTH_SHORT).show()
                    // Carries the same seven arguments this fragment received, plus the tapped
                    // item's uid as constructionsMaterialsCategory, so the next screen can both
                    // locate its data and rebuild the back navigation.
                    val bundle = Bundle()
                    bundle.putString("countryList", this.arguments?.getString("countryList").toString())
                    bundle.putString("stateList", this.arguments?.getString("stateList").toString())
                    bundle.putString("cityList", this.arguments?.getString("cityList").toString())
                    bundle.putString("constructionMaterialsBac", this.arguments?.getString("constructionMaterialsBac").toString())
                    bundle.putString("constructionMaterialsBacList", this.arguments?.getString("constructionMaterialsBacList").toString())
                    bundle.putString("constructionMaterials", this.arguments?.getString("constructionMaterials").toString())
                    bundle.putString("constructionMaterialsType", this.arguments?.getString("constructionMaterialsType").toString())
                    bundle.putString("constructionsMaterialsCategory", item.uid)
                    // Uses the tapped row's view to find the NavController, which resolves to the
                    // same host graph as the fragment's own view.
                    view.findNavController().navigate(R.id.action_constructionsMaterialsCategoryFragment_to_constructionsMaterialsCharaFragment, bundle)
                }
            }
        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport; any other
     * transport, or no active network or capabilities, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        // The unchecked cast throws if the fragment has no context, because null cannot be cast to
        // the non-null ConnectivityManager type.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when the device has no default network, which ends the check early
        // with false.
        val nw = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(nw) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
