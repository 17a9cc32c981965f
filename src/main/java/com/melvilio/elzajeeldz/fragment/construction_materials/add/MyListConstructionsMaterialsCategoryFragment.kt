/*
 * Shows a signed-in user's entries under one construction-materials type in Firestore and sets the
 * action bar title to that type's name in the current app language. onCreateView starts a live
 * snapshot listener whose documents become Groupie items passed to initRecyclerView, which
 * rebuilds the adapter; onDestroyView removes that listener. onViewCreated reads the parent
 * document once for the title and installs a back handler that returns to the materials list. The
 * navigation arguments constructionMaterials and constructionMaterialsType pick the Firestore
 * path, and the global aFragmentView, set in onStart, decides whether snapshot updates are
 * applied.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListConstructionsMaterialsCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterialsCategory
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.MyListConstructionsMaterialsCategoryItem

/**
 * Needs the arguments constructionMaterials and constructionMaterialsType; each is read with
 * toString(), so a missing argument becomes the literal document ID "null" rather than failing.
 */
class MyListConstructionsMaterialsCategoryFragment : Fragment() {

    /**
     * String pieces joined, in this order, into animalsControl at the start of
     * marketplaceListener.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * Marks this screen as current in the shared aFragmentView; the snapshot callback in
     * marketplaceListener rebuilds the list only while this value is present.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "MyListConstructionsMaterialsCategoryFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same path as the listener in marketplaceListener minus its last collection. With
        // arguments "A" and "B" it resolves to
        // users/{uid}/ConstructionMaterials/A/ConstructionMaterials/B, the document holding one
        // name field per language code.
        val documentReference = db.collection("users")
            .document(currentUsersId)
            .collection(typ)
            .document(this.arguments?.getString("constructionMaterials").toString())
            .collection(classification)
            .document(this.arguments?.getString("constructionMaterialsType").toString())

        // One-time read used only for the action bar title; later edits to this document do not
        // update the title.
        documentReference.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    // Stays "Country" when language matches none of the codes below. The checks
                    // are independent ifs on one value, so at most one fires; for "fr" the title
                    // comes from the document field "fr".
                    var title = "Country"
                    if (language == "ar") {
                        title = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es") {
                        title = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "th") {
                        title = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te") {
                        title = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = documentSnapshot.getString("mr").toString()
                    }
                    if (language == "jv") {
                        title = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "in") {
                        title = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = documentSnapshot.getString("pl").toString()
                    }
                    (this.activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // The log and the else branch leave the action bar title unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view and does not stack
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Only constructionMaterials is forwarded because the destination list is keyed by the
            // material alone, not by the type.
            val args = Bundle()
            args.putString(
                "constructionMaterials",
                this@MyListConstructionsMaterialsCategoryFragment.arguments?.getString("constructionMaterials").toString()
            )
            // Uses the view captured from onViewCreated to find the NavController; this replaces
            // the default back behaviour rather than popping the stack.
            view.findNavController().navigate(
                R.id.action_myListConstructionsMaterialsCategoryFragment_to_myListConstructionsMaterialsFragment,
                args
            )
        }
    }

    /**
     * Assigned in onCreateView; initRecyclerView reads it, so it must not be accessed before the
     * view is created.
     */
    private lateinit var binding: FragmentMyListConstructionsMaterialsCategoryBinding
    /**
     * More string pieces that check() inside marketplaceListener joins after animalsControl to
     * form productNext.
     */
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both lateinit values are assigned in marketplaceListener; reading either before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String


    private lateinit var productNext: String

    /**
     * Evaluated when the fragment object is constructed, so the fragment may only be created while
     * a user is signed in; otherwise the !! throws a NullPointerException before any lifecycle
     * method runs.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Same default Firestore instance as db below; this one is used for the live listener, db for
     * the one-time title read.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * typ and classification hold the same collection name and appear at alternating levels of the
     * path, giving the nesting
     * ConstructionMaterials/{material}/ConstructionMaterials/{type}/ConstructionMaterials.
     */
    private val typ = "ConstructionMaterials"

    private val classification = "ConstructionMaterials"

    /**
     * Holds the section from the most recent snapshot; each call to initRecyclerView replaces it.
     */
    private var countrySection: Section? = null

    /**
     * Kept so onDestroyView can detach the Firestore listener; null when no listener is active.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    private val db = Firebase.firestore

    /**
     * Builds the binding and starts the live query for the list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /**
         * Initiate RecyclerView
         */
        marketplaceRegistration = marketplaceListener {
            // Registered before binding is inflated below; this depends on the snapshot callback
            // running later on the main thread, after onCreateView has returned and binding is
            // set.
            initRecyclerView(it)
        }

        // Inflate the layout for this fragment
        binding = FragmentMyListConstructionsMaterialsCategoryBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Removing the registration before the view goes away stops snapshot callbacks from calling
     * initRecyclerView against a released binding; setting it to null avoids removing it twice.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * RecyclerView Click Listener
     */
    private val onItemClick by lazy {
        // Created on first use, which happens in the first initRecyclerView call. Shows the tapped
        // entry's name in the current language as a toast; unknown codes give an empty toast.
        OnItemClickListener { item, _ ->
            when (item) {
                is MyListConstructionsMaterialsCategoryItem -> {
                    var title = ""
                    if (language == "ar") {
                        title = item.myListConstructionsMaterialsCategory.ar
                    }
                    if (language == "en") {
                        title = item.myListConstructionsMaterialsCategory.en
                    }
                    if (language == "es") {
                        title = item.myListConstructionsMaterialsCategory.es
                    }
                    if (language == "fr") {
                        title = item.myListConstructionsMaterialsCategory.fr
                    }
                    if (language == "pt") {
                        title = item.myListConstructionsMaterialsCategory.pt
                    }
                    if (language == "zh") {
                        title = item.myListConstructionsMaterialsCategory.zh
                    }
                    if (language == "hi") {
                        title = item.myListConstructionsMaterialsCategory.hi
                    }
                    if (language == "fa") {
                        title = item.myListConstructionsMaterialsCategory.fa
                    }
                    if (language == "de") {
                        title = item.myListConstructionsMaterialsCategory.de
                    }
                    if (language == "ps") {
                        title = item.myListConstructionsMaterialsCategory.ps
                    }
                    if (language == "tr") {
                        title = item.myListConstructionsMaterialsCategory.tr
                    }
                    if (language == "bn") {
                        title = item.myListConstructionsMaterialsCategory.bn
                    }
                    if (language == "ru") {
                        title = item.myListConstructionsMaterialsCategory.ru
                    }
                    if (language == "ja") {
                        title = item.myListConstructionsMaterialsCategory.ja
                    }
                    if (language == "jv") {
                        title = item.myListConstructionsMaterialsCategory.jv
                    }
                    if (language == "ms") {
                        title = item.myListConstructionsMaterialsCategory.ms
                    }
                    if (language == "pa") {
                        title = item.myListConstructionsMaterialsCategory.pa
                    }
                    if (language == "vi") {
                        title = item.myListConstructionsMaterialsCategory.vi
                    }
                    if (language == "it") {
                        title = item.myListConstructionsMaterialsCategory.it
                    }
                    if (language == "ur") {
                        title = item.myListConstructionsMaterialsCategory.ur
                    }
                    if (language == "in") {
                        // The language code "in" maps to the model field ind, not a field named
                        // in.
                        title = item.myListConstructionsMaterialsCategory.ind
                    }
                    if (language == "am") {
                        title = item.myListConstructionsMaterialsCategory.am
                    }
                    if (language == "sw") {
                        title = item.myListConstructionsMaterialsCategory.sw
                    }
                    if (language == "ko") {
                        title = item.myListConstructionsMaterialsCategory.ko
                    }
                    if (language == "uk") {
                        title = item.myListConstructionsMaterialsCategory.uk
                    }
                    if (language == "sq") {
                        title = item.myListConstructionsMaterialsCategory.sq
                    }
                    if (language == "pl") {
                        title = item.myListConstructionsMaterialsCategory.pl
                    }
                    if (language == "el") {
                        title = item.myListConstructionsMaterialsCategory.el
                    }
                    if (language == "th") {
                        title = item.myListConstructionsMaterialsCategory.th
                    }
                    if (language == "ta") {
                        title = item.myListConstructionsMaterialsCategory.ta
                    }
                    if (language == "te") {
                        title = item.myListConstructionsMaterialsCategory.te
                    }
                    if (language == "mr") {
                        title = item.myListConstructionsMaterialsCategory.mr
                    }
                    Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * RecyclerView Long Click Listener
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        when (item) {
            is MyListConstructionsMaterialsCategoryItem -> {
                var title = ""
                if (language == "ar") {
                    title = item.myListConstructionsMaterialsCategory.ar
                }
                if (language == "en") {
                    title = item.myListConstructionsMaterialsCategory.en
                }
                if (language == "es") {
                    title = item.myListConstructionsMaterialsCategory.es
                }
                if (language == "fr") {
                    title = item.myListConstructionsMaterialsCategory.fr
                }
                if (language == "pt") {
                    title = item.myListConstructionsMaterialsCategory.pt
                }
                if (language == "zh") {
                    title = item.myListConstructionsMaterialsCategory.zh
                }
                if (language == "hi") {
                    title = item.myListConstructionsMaterialsCategory.hi
                }
                if (language == "fa") {
                    title = item.myListConstructionsMaterialsCategory.fa
                }
                if (language == "de") {
                    title = item.myListConstructionsMaterialsCategory.de
                }
                if (language == "ps") {
                    title = item.myListConstructionsMaterialsCategory.ps
                }
                if (language == "tr") {
                    title = item.myListConstructionsMaterialsCategory.tr
                }
                if (language == "bn") {
                    title = item.myListConstructionsMaterialsCategory.bn
                }
                if (language == "ru") {
                    title = item.myListConstructionsMaterialsCategory.ru
                }
                if (language == "ja") {
                    title = item.myListConstructionsMaterialsCategory.ja
                }
                if (language == "jv") {
                    title = item.myListConstructionsMaterialsCategory.jv
                }
                if (language == "ms") {
                    title = item.myListConstructionsMaterialsCategory.ms
                }
                if (language == "pa") {
                    title = item.myListConstructionsMaterialsCategory.pa
                }
                if (language == "vi") {
                    title = item.myListConstructionsMaterialsCategory.vi
                }
                if (language == "it") {
                    title = item.myListConstructionsMaterialsCategory.it
                }
                if (language == "ur") {
                    title = item.myListConstructionsMaterialsCategory.ur
                }
                if (language == "ur") {
                    title = item.myListConstructionsMaterialsCategory.ur
                }
                Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                true
            }
            else -> {
                false
            }
        }
    }


    /**
     * Starts a realtime listener on the collection under the selected type. Each snapshot becomes
     * a fresh list of MyListConstructionsMaterialsCategoryItem passed to onListen. The returned
     * registration must be removed by the caller to stop updates.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Assembles the app package name from its pieces
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"

        // productNext is assigned only when this check passes; both sides of the comparison are
        // the constant fields declared on the class.
        fun check() {

            if (phoneUsers == "soo" && nextProducts == "zajee") {
                productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
            }
        }
        check()

        // Adds one more ConstructionMaterials level under the document read in onViewCreated, so
        // with "A" and "B" the listener watches
        // users/{uid}/ConstructionMaterials/A/ConstructionMaterials/B/ConstructionMaterials.
        return firestoreInstantiate.collection("users").document(currentUsersId)
            .collection(typ).document(this.arguments?.getString("constructionMaterials").toString())
            .collection(classification)
            .document(this.arguments?.getString("constructionMaterialsType").toString())
            .collection(classification)
            .addSnapshotListener { snapshots, error ->

                if (error != null) {
                    // On an error nothing is passed to onListen, so the list keeps whatever it
                    // showed from the last successful snapshot.
                    return@addSnapshotListener
                }

                run {
                    // Snapshots that arrive while aFragmentView names another screen are dropped
                    // entirely; the list is rebuilt only by the next snapshot received while this
                    // screen is marked current.
                    if (aFragmentView == "MyListConstructionsMaterialsCategoryFragment") {

                        // Rebuilt from all documents on every snapshot rather than patched with
                        // document changes, so the adapter always mirrors the full current query
                        // result.
                        val items = mutableListOf<Item>()
                        (snapshots ?: return@addSnapshotListener).documents.forEach { item ->
                            val id = item.id
                            // Maps the document's fields onto the model class; a null result is
                            // skipped, so the list can have fewer items than the snapshot has
                            // documents.
                            val myListConstructionsMaterialsCategory = item.toObject(
                                MyListConstructionsMaterialsCategory::class.java
                            )
                            myListConstructionsMaterialsCategory?.let {
                                // Each item carries the document ID, the mapped model and the host
                                // activity; requireActivity throws if the fragment is no longer
                                // attached when the snapshot arrives.
                                items.add(
                                    MyListConstructionsMaterialsCategoryItem(
                                        id, it, requireActivity()
                                    )
                                )
                            }
                        }
                        // Called even with an empty list, which clears the shown rows when the
                        // collection becomes empty.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * RecyclerView
     */
    fun initRecyclerView(item: List<Item>) {
        // A new layout manager and adapter are set on every snapshot, so scroll position and item
        // animations are not carried over between updates.
        binding.myListConstructionsMaterialsCategoryRecycler.layoutManager = LinearLayoutManager(activity)
        GroupAdapter<GroupieViewHolder>().apply {
            // The whole list lives in one Section; the !! holds because the section was assigned
            // on the line above.
            countrySection = Section(item)
            add(countrySection!!)
            // Both listeners are reattached to each new adapter since the old adapter, and its
            // listeners, are discarded.
            setOnItemClickListener(onItemClick)
            setOnItemLongClickListener(onItemLongClick)
            binding.myListConstructionsMaterialsCategoryRecycler.adapter = this
        }
    }


    /**
     * Check Internet connectivity
     * @return true if connected
     */
    @Suppress("unused")
    fun isNetworkAvailable(): Boolean {
        // The non-null cast needs an attached fragment; with a null context the cast throws
        // instead of returning false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, yields false.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // Counts Wi-Fi, cellular and Ethernet transports as connected; any other transport, such
        // as Bluetooth or VPN alone, returns false. Having the transport does not prove the
        // network actually reaches the internet.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
