/*
 * Shows the sellers of one commodity type in a chosen country and state, and lets the user open a
 * seller's profile, dial them or mark them as a favourite. The arguments countryList, stateList,
 * products, productsType and productType, plus the global jobTypeVar, name one Firestore document
 * under "maps". Its localized name titles the toolbar, and its "commodity" subcollection feeds the
 * list through a snapshot listener held from onCreateView to onDestroyView. A tap opens the
 * seller's information screen; a long press opens a dialog that reads two more localized names and
 * the favourite state and writes mirrored favourite documents.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentStateCommodityListBinding
import com.melvilio.elzajeeldz.model.navigation_main.MapsStateCommodityList
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateCommodityListItem

class MapsStateCommodityListFragment : Fragment() {
    /**
     * Assigned in onCreateView just after the snapshot listener is registered; initRecyclerView,
     * called from that listener's callback, reads it.
     */
    private lateinit var binding: FragmentStateCommodityListBinding
    /**
     * Replaced with a new Section each time initRecyclerView runs, so it holds only the items of
     * the latest accepted snapshot; null until the first one arrives.
     */
    private var stateCommodityListSection: Section? = null
    /**
     * Set in onCreateView, then removed and cleared in onDestroyView, so the commodity listener
     * lives only while the fragment has a view; a new one is added each time the view is
     * recreated.
     */
    private var stateCommodityListRegistration: ListenerRegistration? = null
    /**
     * Both are built in stateCommodityListListener from the string fields below before the
     * Firestore listener is registered, and productNext is then compared with the running package
     * name in every snapshot callback; as lateinit, productNext throws if read before that
     * assignment.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * FirebaseFirestore.getInstance() returns the default app's singleton. This, firestoreInstance
     * and db all refer to the same Firestore instance.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore

/* Parts of the expected package name, checked before the list is shown */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only by the long-press dialog to resolve seller image paths in the default Storage
     * bucket.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * Building this reference at construction forces firestoreInstance to be created right away,
     * despite its lazy delegate.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once when the fragment is constructed; the !! throws if no user is signed in at that
     * moment. It is the user document id for the favourite read, writes and deletes.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()

        // The list listener drops every snapshot unless this global still holds exactly this
        // string, so updates arriving while another screen has overwritten it leave the rows
        // unchanged.
        aFragmentView = "StateCommodityListFragment"
    }

    /**
     * Reads the toolbar title and installs the back handler; the list listener was already started
     * in onCreateView, which runs before this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same path as the list listener without the final "commodity" collection. A missing
        // argument becomes the literal document id "null" through the string template; with no
        // "stateList" key, for example, the path goes through state/null.
        val collRef = db.collection("maps").document("${arguments?.getString("countryList")}")
            .collection("state").document("${arguments?.getString("stateList")}")
            .collection("job").document(jobTypeVar)
            .collection("products").document("${arguments?.getString("products")}")
            .collection("productsType").document("${arguments?.getString("productsType")}")
            .collection("products").document("${arguments?.getString("productType")}")
        // One-time read, so the title is not refreshed when the document later changes, unlike the
        // list.
        collRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Field names on the document are language codes. For "ar" the "ar" field is
                    // used, and for every other language the default is the text "Country", which
                    // the if chain below replaces only when language matches one of its codes; a
                    // language absent from the chain, such as "nl", keeps "Country".
                    val country: String = when {
                        language == "ar" -> {
                            "${document.getString("ar")}"
                        }
                        else -> {
                            "Country"
                        }
                    }
                    // At most one check matches because language is compared for equality with
                    // distinct codes. A matched code whose field is missing gives null, which the
                    // template turns into the text "null": language "de" on a document without
                    // "de" shows "null" as the title.
                    var lang2: String = country
                    if (language == "en") {
                        lang2 = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        lang2 = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        lang2 = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        lang2 = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        lang2 = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        lang2 = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        lang2 = "${document.getString("fa")}"
                    }
                    if (language == "it") {
                        lang2 = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        lang2 = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        lang2 = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        lang2 = "${document.getString("pa")}"
                    }
                    if (language == "bn") {
                        lang2 = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        lang2 = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        lang2 = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        lang2 = "${document.getString("tr")}"
                    }
                    if (language == "de") {
                        lang2 = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        lang2 = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        lang2 = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        lang2 = "${document.getString("ms")}"
                    }
                    if (language == "th") {
                        lang2 = "${document.getString("th")}"
                    }
                    if (language == "te") {
                        lang2 = "${document.getString("te")}"
                    }
                    if (language == "ta") {
                        lang2 = "${document.getString("ta")}"
                    }
                    if (language == "mr") {
                        lang2 = "${document.getString("mr")}"
                    }
                    if (language == "in") {
                        lang2 = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        lang2 = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        lang2 = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        lang2 = "${document.getString("sw")}"
                    }
                    if (language == "ko") {
                        lang2 = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        lang2 = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        lang2 = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        lang2 = "${document.getString("pl")}"
                    }
                    // activity is null once the fragment is detached. If the read completes after
                    // the user has left this screen, the title is not set.
                    val mainActivity = activity as AppCompatActivity?
                    mainActivity?.supportActionBar?.title = lang2
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback goes away with the view. It replaces the
        // default back behaviour: rather than popping the back stack it navigates to the state
        // commodity screen, passing on the five arguments this screen received, with missing ones
        // sent as the text "null".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = bundleOf(
                "stateList" to "${arguments?.getString("stateList")}",
                "products" to "${arguments?.getString("products")}",
                "countryList" to "${arguments?.getString("countryList")}",
                "productsType" to "${arguments?.getString("productsType")}",
                "productType" to "${arguments?.getString("productType")}"
            )
            // Resolves the NavController from the fragment's root view captured by this lambda.
            view.findNavController().navigate(
                R.id.action_stateCommodityListFragment_to_stateCommodityFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before binding is inflated on the next line. initRecyclerView runs only from
        // the snapshot callback, which Firestore delivers asynchronously, by default on the main
        // thread after this method has returned, so binding is assigned by then.
        stateCommodityListRegistration = stateCommodityListListener(::initRecyclerView)
        binding = FragmentStateCommodityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the snapshot callback, which calls requireActivity() and touches binding, from
        // running after the view is destroyed.
        stateCommodityListRegistration?.remove()
        stateCommodityListRegistration = null
    }

    /**
     * Returns the registration so the caller can remove it later; onListen receives the complete
     * item list of each accepted snapshot, never a diff.
     */
    private fun stateCommodityListListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // "com" + ".zaj" + "eel" gives "com.zajeel"; the next assignment appends "soo", "ks.el",
        // "zajee" and "ldz" in that order, so productNext becomes "com.zajeelsooks.elzajeeldz".
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are the fields' own initial values, so the condition holds and productNext
        // is set before the listener that reads it is created.
        if ((phoneUsers == "soo") && (nextProducts == "zajee") ) {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Listens to the "commodity" subcollection of the document that onViewCreated reads for
        // the title; each document that maps to MapsStateCommodityList becomes one row.
        return firestoreInstantiate.collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("state").document("${arguments?.getString("stateList")}")
            .collection("job").document(jobTypeVar)
            .collection("products").document("${arguments?.getString("products")}")
            .collection("productsType").document("${arguments?.getString("productsType")}")
            .collection("products").document("${arguments?.getString("productType")}")
            .collection("commodity")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // An error has already ended the callback without touching the list. Snapshots
                // rejected by this gate are dropped rather than queued, but the next accepted
                // snapshot still carries the whole collection.
                if (aFragmentView == "StateCommodityListFragment") {
                    // The list is filled only when the running package name equals productNext,
                    // "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" =
                    // "com.melvilio.elzajeeldz". Under any other package name every snapshot is
                    // dropped and the list stays empty.
                    if (requireActivity().packageName == productNext) {
                        // Built fresh for each snapshot, so documents deleted in Firestore vanish
                        // from the list on the next update.
                        val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                        // A null snapshot ends the callback without calling onListen, leaving the
                        // current rows in place.
                        if (snapshot == null) return@addSnapshotListener
                        snapshot.documents.forEach {
                            // The Firestore document id is kept apart from the mapped fields
                            // because a tap passes it on as currentSellerId.
                            val uid = it.id

                            // A null result from toObject skips the document, so the list can be
                            // shorter than snapshot.documents.
                            it.toObject(MapsStateCommodityList::class.java)?.let { it1 ->
                                val listItem: MapsStateCommodityList = it1
                                // Each row receives the current activity as its context.
                                items.add(
                                    MapsStateCommodityListItem(
                                        uid,
                                        listItem, requireActivity()
                                    )
                                )
                            }
                        }
                        // Also called with an empty list when the collection has no documents,
                        // which clears the RecyclerView.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager, adapter and section on every call rather than updating them, so
     * the scroll position returns to the top with each accepted snapshot.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.stateCommodityListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateCommodityListSection = Section(item)
                add(stateCommodityListSection!!)
                // Both listeners are the properties below; each checks the item type and ignores
                // rows that are not MapsStateCommodityListItem.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Shows the merchant name and opens the seller's information screen. currentSellerId is the
     * row's Firestore document id, profileImage its image path, and CustomerInformationFragmentVar
     * names this screen as the origin; the other keys repeat this screen's own arguments.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsStateCommodityListItem) {
            Toast.makeText(context, item.mapsStateCommodityList.merchant, Toast.LENGTH_SHORT).show()
            val bundle = bundleOf(
                "stateList" to "${arguments?.getString("stateList")}",
                "countryList" to "${arguments?.getString("countryList")}",
                "productsType" to "${arguments?.getString("productsType")}",
                "productType" to "${arguments?.getString("productType")}",
                "currentSellerId" to item.uid,
                "products" to "${arguments?.getString("products")}",
                "profileImage" to item.mapsStateCommodityList.image,
                "CustomerInformationFragmentVar" to "MapsStateCommodityListFragment"
            )
            // Navigates through the clicked row's view, which finds the NavController from the
            // view hierarchy.
            view.findNavController().navigate(
                R.id.action_stateCommodityListFragment_to_customerInformationFragment,
                bundle
            )
        }
    }

    /**
     * Builds a dialog for the long-pressed seller. The dialog is shown first and filled
     * afterwards, partly by three asynchronous Firestore reads whose results arrive while it is
     * open; returning true marks the long press as consumed.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MapsStateCommodityListItem) {

            Toast.makeText(context, item.mapsStateCommodityList.merchant + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()
            // Inflated with no parent, since AlertDialog attaches the view through setView.
            val dailogInflater = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)
            val dailogImage = dailogInflater.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dailogName = dailogInflater.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dailogTransport = dailogInflater.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val dailogType = dailogInflater.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val dailogCall = dailogInflater.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val addFavoriteDialogTransportList = dailogInflater.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val favoriteDialogTransportList = dailogInflater.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)

            // show() returns the AlertDialog itself, kept so the dial button can dismiss it.
            val dailogBuilder = AlertDialog.Builder(context).setView(dailogInflater).setTitle(item.mapsStateCommodityList.merchant).show()
            // An empty image path skips the Storage lookup; a non-empty one is used as a path in
            // the default Firebase Storage bucket, with image_ss shown while it loads.
            if (0 < item.mapsStateCommodityList.image.length) {
                GlideApp.with(requireContext()).load(storageInstance.getReference("${(item.mapsStateCommodityList.image)}"))
                    .placeholder(com.melvilio.elzajeeldz.R.drawable.image_ss).into(dailogImage)
            }
            else {
                // Turning the resource id into a string and back yields the same integer, so this
                // amounts to setting image_ss directly.
                val convert = (R.drawable.image_ss).toString()
                dailogImage.setImageResource((convert).toInt())
            }
            dailogName.text = item.mapsStateCommodityList.merchant
            // Reads the localized sector name from product/{products} for the transport line; the
            // same fallback as the title applies, so an unmatched language shows "Country" and a
            // matched but missing field shows "null".
            val langCol = db.collection("product").document("${arguments?.getString("products")}")
            langCol.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        val country: String = when {
                            language == "ar" -> {
                                "${document.getString("ar")}"
                            }
                            else -> {
                                "Country"
                            }
                        }
                        var lang2: String = country
                        if (language == "en") {
                            lang2 = "${document.getString("en")}"
                        }
                        if (language == "es") {
                            lang2 = "${document.getString("es")}"
                        }
                        if (language == "fr") {
                            lang2 = "${document.getString("fr")}"
                        }
                        if (language == "pt") {
                            lang2 = "${document.getString("pt")}"
                        }
                        if (language == "zh") {
                            lang2 = "${document.getString("zh")}"
                        }
                        if (language == "hi") {
                            lang2 = "${document.getString("hi")}"
                        }
                        if (language == "fa") {
                            lang2 = "${document.getString("fa")}"
                        }
                        if (language == "it") {
                            lang2 = "${document.getString("it")}"
                        }
                        if (language == "vi") {
                            lang2 = "${document.getString("vi")}"
                        }
                        if (language == "jv") {
                            lang2 = "${document.getString("jv")}"
                        }
                        if (language == "pa") {
                            lang2 = "${document.getString("pa")}"
                        }
                        if (language == "bn") {
                            lang2 = "${document.getString("bn")}"
                        }
                        if (language == "ru") {
                            lang2 = "${document.getString("ru")}"
                        }
                        if (language == "ja") {
                            lang2 = "${document.getString("ja")}"
                        }
                        if (language == "tr") {
                            lang2 = "${document.getString("tr")}"
                        }
                        if (language == "de") {
                            lang2 = "${document.getString("de")}"
                        }
                        if (language == "ps") {
                            lang2 = "${document.getString("ps")}"
                        }
                        if (language == "ur") {
                            lang2 = "${document.getString("ur")}"
                        }
                        if (language == "ms") {
                            lang2 = "${document.getString("ms")}"
                        }
                        if (language == "th") {
                            lang2 = "${document.getString("th")}"
                        }
                        if (language == "te") {
                            lang2 = "${document.getString("te")}"
                        }
                        if (language == "ta") {
                            lang2 = "${document.getString("ta")}"
                        }
                        if (language == "mr") {
                            lang2 = "${document.getString("mr")}"
                        }
                        if (language == "in") {
                            lang2 = "${document.getString("in")}"
                        }
                        if (language == "uk") {
                            lang2 = "${document.getString("uk")}"
                        }
                        if (language == "am") {
                            lang2 = "${document.getString("am")}"
                        }
                        if (language == "sw") {
                            lang2 = "${document.getString("sw")}"
                        }
                        if (language == "ko") {
                            lang2 = "${document.getString("ko")}"
                        }
                        if (language == "el") {
                            lang2 = "${document.getString("el")}"
                        }
                        if (language == "sq") {
                            lang2 = "${document.getString("sq")}"
                        }
                        if (language == "pl") {
                            lang2 = "${document.getString("pl")}"
                        }
                        dailogTransport.text = lang2
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            dailogName.text = item.mapsStateCommodityList.merchant

                       // Reads the type name from a subcollection named after the products
                       // argument itself: products "fruit" and productsType "citrus" give
                       // product/fruit/fruit/citrus.
                       val langCol2 = db.collection("product").document("${arguments?.getString("products")}")
                                          .collection("${arguments?.getString("products")}")
                   .document("${arguments?.getString("productsType")}")
            langCol2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        val country: String = when {
                            language == "ar" -> {
                                "${document.getString("ar")}"
                            }
                            else -> {
                                "Country"
                            }
                        }
                        var lang2: String = country
                        if (language == "en") {
                            lang2 = "${document.getString("en")}"
                        }
                        if (language == "es") {
                            lang2 = "${document.getString("es")}"
                        }
                        if (language == "fr") {
                            lang2 = "${document.getString("fr")}"
                        }
                        if (language == "pt") {
                            lang2 = "${document.getString("pt")}"
                        }
                        if (language == "zh") {
                            lang2 = "${document.getString("zh")}"
                        }
                        if (language == "hi") {
                            lang2 = "${document.getString("hi")}"
                        }
                        if (language == "fa") {
                            lang2 = "${document.getString("fa")}"
                        }
                        if (language == "it") {
                            lang2 = "${document.getString("it")}"
                        }
                        if (language == "vi") {
                            lang2 = "${document.getString("vi")}"
                        }
                        if (language == "jv") {
                            lang2 = "${document.getString("jv")}"
                        }
                        if (language == "pa") {
                            lang2 = "${document.getString("pa")}"
                        }
                        if (language == "bn") {
                            lang2 = "${document.getString("bn")}"
                        }
                        if (language == "ru") {
                            lang2 = "${document.getString("ru")}"
                        }
                        if (language == "ja") {
                            lang2 = "${document.getString("ja")}"
                        }
                        if (language == "tr") {
                            lang2 = "${document.getString("tr")}"
                        }
                        if (language == "de") {
                            lang2 = "${document.getString("de")}"
                        }
                        if (language == "ps") {
                            lang2 = "${document.getString("ps")}"
                        }
                        if (language == "ur") {
                            lang2 = "${document.getString("ur")}"
                        }
                        if (language == "ms") {
                            lang2 = "${document.getString("ms")}"
                        }
                        if (language == "th") {
                            lang2 = "${document.getString("th")}"
                        }
                        if (language == "te") {
                            lang2 = "${document.getString("te")}"
                        }
                        if (language == "ta") {
                            lang2 = "${document.getString("ta")}"
                        }
                        if (language == "mr") {
                            lang2 = "${document.getString("mr")}"
                        }
                        if (language == "in") {
                            lang2 = "${document.getString("in")}"
                        }
                        if (language == "uk") {
                            lang2 = "${document.getString("uk")}"
                        }
                        if (language == "am") {
                            lang2 = "${document.getString("am")}"
                        }
                        if (language == "sw") {
                            lang2 = "${document.getString("sw")}"
                        }
                        if (language == "ko") {
                            lang2 = "${document.getString("ko")}"
                        }
                        if (language == "el") {
                            lang2 = "${document.getString("el")}"
                        }
                        if (language == "sq") {
                            lang2 = "${document.getString("sq")}"
                        }
                        if (language == "pl") {
                            lang2 = "${document.getString("pl")}"
                        }
                        dailogType.text = lang2
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The favourite marker lives under the current user at
            // productsFavorite/{products}/favorite seller/{merchant_uid}; the two favourite
            // buttons below write and delete the same document.
            val userRef = db.collection("users").document(currentUsersId).collection("productsFavorite")
                                .document("${arguments?.getString("products")}").collection("favorite seller")
                                .document(item.mapsStateCommodityList.merchant_uid)
            // Only the value "1" counts as a favourite. A missing document or field becomes the
            // text "null", so the add button is shown.
            var varFavorite: String? = null
            userRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        varFavorite = "${document.getString("varFavorite")}"
                        if (varFavorite == "1" ) {
                            // Only the button matching the stored state is made visible here; the
                            // click handlers below then swap the two.
                            favoriteDialogTransportList.visibility = View.VISIBLE
                        } else {
                            addFavoriteDialogTransportList.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // favorites
            addFavoriteDialogTransportList!!.setOnClickListener {
                val dsc = item
                // The same map goes to both sides, including varFavorite "1", the value the read
                // above checks for.
                val data = hashMapOf(
                    "city" to dsc.mapsStateCommodityList.city,
                    "country" to dsc.mapsStateCommodityList.country,
                    "state" to dsc.mapsStateCommodityList.state,
                    "sector" to "${arguments?.getString("products")}",
                    "phone" to dsc.mapsStateCommodityList.phone,
                    "merchant" to dsc.mapsStateCommodityList.merchant,
                    "merchant_uid" to dsc.mapsStateCommodityList.merchant_uid,
                    "image" to dsc.mapsStateCommodityList.image,
                    "latitude" to dsc.mapsStateCommodityList.latitudeVar,
                    "longitude" to dsc.mapsStateCommodityList.longitudeVar,
                    "varFavorite" to "1")
                // set() overwrites any earlier document with this id, so adding the same seller
                // twice still leaves a single entry.
                listUser.document(currentUsersId).collection("productsFavorite")
                                .document("${arguments?.getString("products")}").collection("favorite seller")
                                .document(item.mapsStateCommodityList.merchant_uid).set(data)
                                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // Mirrors the entry under the seller as a subscriber keyed by the current user's
                // id. The two writes are independent, not a batch, so one can succeed while the
                // other fails, and a failure is only logged.
                listUser.document(dsc.mapsStateCommodityList.merchant_uid)
                                .collection("productsFavorite").document("${arguments?.getString("products")}")
                                .collection("favorite Subscribers").document(currentUsersId).set(data)
                                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // The buttons swap and the toast appears at once, without waiting for either write
                // to finish.
                favoriteDialogTransportList!!.visibility = View.VISIBLE
                addFavoriteDialogTransportList!!.visibility = View.INVISIBLE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            favoriteDialogTransportList!!.setOnClickListener {
                // Uses the same two paths as the add handler; Firestore reports success when
                // deleting a document that does not exist, so pressing remove twice only repeats
                // the log line.
                listUser.document(currentUsersId).collection("productsFavorite")
                                .document("${arguments?.getString("products")}").collection("favorite seller")
                                .document(item.mapsStateCommodityList.merchant_uid).delete()
                                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                listUser.document(item.mapsStateCommodityList.merchant_uid)
                                .collection("productsFavorite").document("${arguments?.getString("products")}")
                                .collection("favorite Subscribers").document(currentUsersId).delete()
                                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // As with adding, the buttons flip before the deletes complete.
                favoriteDialogTransportList!!.visibility = View.INVISIBLE
                addFavoriteDialogTransportList!!.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Calling
           dailogCall!!.setOnClickListener{
             // Uri.encode escapes characters such as '+', '#' and spaces, so "+213 55" reaches the
             // dialer as "%2B213%2055" and is decoded back intact; ACTION_DIAL only opens the
             // dialer with the number filled in and places no call.
             val number = (item.mapsStateCommodityList.phone)
             val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(number)}"))
             startActivity(intent)
             // Closes the long-press dialog once the dialer has been started.
             dailogBuilder.dismiss()
            }
            return@OnItemLongClickListener true
        }
        // Leaves the long press unconsumed for rows of any other type.
        return@OnItemLongClickListener false
    }
}
