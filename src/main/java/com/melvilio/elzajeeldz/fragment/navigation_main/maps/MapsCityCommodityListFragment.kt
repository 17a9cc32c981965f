/*
 * Shows, as a live list, the commodity sellers stored under one product type of one city. The path
 * is built from six route strings in the fragment arguments plus the global jobTypeVar.
 * onCreateView registers a Firestore snapshot listener on the "commodity" subcollection, and each
 * accepted snapshot is mapped to MapsCityCommodityListItem rows and handed to initRecyclerView,
 * which rebuilds the adapter. onViewCreated reads the parent product document once to set a
 * localized toolbar title, and it replaces the back action. A tap forwards the route and the
 * seller to a customer information screen; a long press opens a dialog with localized labels, a
 * favorite toggle mirrored into two user paths, and a dial button.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCityCommodityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCityCommodityList
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityCommodityListItem

/**
 * Every Firestore path and every outgoing bundle reads countryList, stateList, cityList, products,
 * productsType and productType from the arguments, so a caller must supply all six. A missing key
 * is turned into the text "null" by toString() and then used as a document id.
 */
class MapsCityCommodityListFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView, so snapshot callbacks must arrive
     * only after inflation has happened.
     */
    private lateinit var binding: FragmentCityCommodityListBinding
    /**
     * Replaced on every snapshot by initRecyclerView, so it only ever holds the latest result
     * list.
     */
    private lateinit var cityCommodityListSection: Section
    /**
     * These text fragments are joined in cityCommodityListListener into productNext, which the
     * snapshot callback compares with the running package name before it shows any rows.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Holds the first three fragments joined; it is reassigned each time the listener is
     * registered.
     */
    private lateinit var animalsControl: String
    /**
     * lateinit, and assigned in cityCommodityListListener before the snapshot listener is created,
     * so the callback can always read it.
     */
    private lateinit var productNext: String
    /**
     * FirebaseFirestore.getInstance() and Firebase.firestore both return the default Firestore
     * instance, so this field, db and firestoreInstance all address the same database.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only to turn a seller's image path into a Storage reference for the long-press dialog.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * As a non-lazy property, this forces firestoreInstance to initialize at construction time.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Evaluated when the fragment is constructed; the `!!` throws if no user is signed in, so this
     * screen can only be created after sign-in. It is the current user's document id in both
     * favorite paths.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Nullable so onDestroyView can remove it and clear it; it is set again each time a view is
     * created.
     */
    private var cityCommodityListRegistration: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the binding exists; snapshots are delivered asynchronously, so the
        // binding assigned on the next line is ready before initRecyclerView first runs. One
        // registration per created view, paired with the removal in onDestroyView, keeps listeners
        // from piling up when the fragment comes back from the back stack.
        cityCommodityListRegistration = cityCommodityListListener(::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCityCommodityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot callbacks, which would otherwise keep calling initRecyclerView after this
        // view and its binding are gone.
        cityCommodityListRegistration?.remove()
        cityCommodityListRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Writing this shared global is what lets the snapshot callback publish rows. While
        // another screen has set a different value, snapshots for this list are ignored. Setting
        // it in onStart restores it each time this fragment becomes visible again.
        aFragmentView = "CityCommodityListFragment"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path is
        // maps/{countryList}/state/{stateList}/city/{cityList}/job/{jobTypeVar}/products/{products}/productsType/{productsType}/products/{productType}.
        // It is the same document whose "commodity" subcollection the list listener watches.
        val docRef = db.collection("maps")
            .document("${arguments?.getString("countryList").toString()}").collection("state")
            .document("${arguments?.getString("stateList").toString()}").collection("city")
            .document("${arguments?.getString("cityList").toString()}").collection("job")
            .document(jobTypeVar).collection("products")
            .document("${arguments?.getString("products").toString()}").collection("productsType")
            .document("${arguments?.getString("productsType").toString()}").collection("products")
            .document("${arguments?.getString("productType").toString()}")
        // A one-time read, so the title is not refreshed if this document changes later.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" is the fallback, kept when language matches none of the codes
                    // below. For example, "nl" leaves the title as "Country", while "fr" sets it
                    // to the document's "fr" field. Each test compares against a distinct literal,
                    // so at most one branch assigns.
                    var textcountry = "Country"
                    if (language == "ar") {
                        textcountry = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textcountry = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textcountry = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textcountry = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textcountry = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textcountry = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textcountry = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textcountry = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textcountry = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textcountry = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        textcountry = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textcountry = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textcountry = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textcountry = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textcountry = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textcountry = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textcountry = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textcountry = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textcountry = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textcountry = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textcountry = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textcountry = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textcountry = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textcountry = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textcountry = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textcountry = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textcountry = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textcountry = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textcountry = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textcountry = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textcountry = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textcountry = document.getString("pl").toString()
                    }


                    (activity as? AppCompatActivity)?.supportActionBar?.title = textcountry


                } else {
                    // Only logged; the action bar keeps whatever title it already had.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }




        // Bound to viewLifecycleOwner, so the callback is removed together with the view. Instead
        // of a plain pop, it navigates to the city commodity screen with the route.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {

            // Passes back only the six route keys, not the seller, so the previous screen can
            // rebuild its own Firestore path.
            val dataList = Bundle()
            dataList.putString("cityList", "${arguments?.getString("cityList").toString()}")
            dataList.putString("stateList", "${arguments?.getString("stateList").toString()}")
            dataList.putString("products", "${arguments?.getString("products").toString()}")
            dataList.putString(
                "countryList",
                "${arguments?.getString("countryList").toString()}"
            )
            dataList.putString(
                "productsType",
                "${arguments?.getString("productsType").toString()}"
            )
            dataList.putString(
                "productType",
                "${arguments?.getString("productType").toString()}"
            )
            // Uses the root view captured by onViewCreated to locate the NavController.
            view.findNavController()
                .navigate(
                    R.id.action_cityCommodityListFragment_to_cityCommodityFragment,
                    dataList
                )
        }
    }

    /**
     * Builds productNext, then watches the commodity subcollection under the routed product
     * document and returns the registration for onDestroyView. onListen receives a full item list
     * only when aFragmentView names this screen and the package name equals productNext. An error
     * or a null snapshot returns without calling onListen, so the list keeps its previous content.
     */
    private fun cityCommodityListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Joins the first three fragment fields in order.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are vals compared with their own initial literals, so with the values
        // shown the condition holds and productNext is assigned on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Same document path as in onViewCreated, extended by the "commodity" subcollection; every
        // document in it becomes one row.
        return firestoreInstantiate.collection("maps")
            .document("${arguments?.getString("countryList").toString()}").collection("state")
            .document("${arguments?.getString("stateList").toString()}").collection("city")
            .document("${arguments?.getString("cityList").toString()}").collection("job")
            .document(jobTypeVar).collection("products")
            .document("${arguments?.getString("products").toString()}").collection("productsType")
            .document("${arguments?.getString("productsType").toString()}").collection("products")
            .document("${arguments?.getString("productType").toString()}").collection("commodity")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // On a listener error the screen is left exactly as it was.
                    return@addSnapshotListener
                }
                // Ignores snapshots while the shared screen tag names some other fragment.
                if (aFragmentView == "CityCommodityListFragment") {
                    // Rows are built only when the running package name equals the string
                    // assembled in productNext.
                    if (requireActivity().packageName == productNext) {
                        // A new list is made per snapshot because each snapshot carries the whole
                        // query result, so the screen is rebuilt rather than patched.
                        val items = mutableListOf<Item>()
                        if (value == null) {
                            return@addSnapshotListener
                        }
                        // The Firestore document id goes in as the item's first argument.
                        // Documents that toObject cannot map (null) are skipped rather than added.
                        value.documents.forEach {
                            val listUserId = it.id
                            it.toObject(MapsCityCommodityList::class.java)?.let { list ->
                                items.add(
                                    MapsCityCommodityListItem(
                                        listUserId,
                                        list,
                                        requireActivity() as Context,
                                    )
                                )
                            }
                        }
                        // Also runs with an empty list when the collection has no documents, which
                        // clears the screen.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Creates a new layout manager, adapter and Section on every call, so each snapshot replaces
     * the whole list and resets scrolling to the top.
     */
    fun initRecyclerView(cityToolList: List<Item>) {
        binding.cityCommodityListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Keeps the section in a field so it always refers to the list from the latest
                // snapshot.
                cityCommodityListSection = Section(cityToolList)
                add(cityCommodityListSection)

                // Both handlers are reattached each time because the adapter is new on every call.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Declared as a property so the same listener instance is attached to each rebuilt adapter;
     * items of other types are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityCommodityListItem) {
            // Shows the merchant name briefly as feedback before navigating.
            Toast.makeText(context, item.mapsCityCommodityList.merchant, Toast.LENGTH_SHORT).show()
            // The bundle carries the six route keys plus the seller id, the profile image path and
            // an origin marker.
            val dataList = Bundle()
            dataList.putString(
                "cityList",
                "${arguments?.getString("cityList").toString()}",
            )
            dataList.putString(
                "stateList",
                "${arguments?.getString("stateList").toString()}",
            )
            dataList.putString(
                "countryList",
                "${arguments?.getString("countryList").toString()}",
            )
            dataList.putString(
                "productsType",
                "${arguments?.getString("productsType").toString()}",
            )
            dataList.putString(
                "productType",
                "${arguments?.getString("productType").toString()}",
            )

            // The seller id comes from the item's uid, not from the routed arguments.
            dataList.putString(
                "currentSellerId",
                item.uid,
            )
            dataList.putString(
                "products",
                "${arguments?.getString("products").toString()}",
            )

            // This may be an empty string when the seller has no image.
            dataList.putString(
                "profileImage", item.mapsCityCommodityList.image
            )
            // Stores this screen's name under that key as the origin value.
            dataList.putString(
                "CustomerInformationFragmentVar", "MapsCityCommodityListFragment"
            )

            // The clicked row view is used to find the NavController up the view hierarchy.
            view.findNavController().navigate(
                R.id.action_cityCommodityListFragment_to_customerInformationFragment,
                dataList
            )
        }
    }
    /**
     * Opens a seller dialog whose labels and favorite state load asynchronously after it is shown.
     * It returns true for commodity items so the long press is consumed.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MapsCityCommodityListItem) {
            Toast.makeText(
                context,
                "${item.mapsCityCommodityList.merchant} ${getString(R.string.clicked)}",
                Toast.LENGTH_LONG
            ).show()
            // Assigned only inside the favorite-state read callback below.
            var varFavorite: String
            // Inflated with a null parent, so the root's layout params are ignored and the dialog
            // sizes the view itself.
            val mDialogView =
                LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)
            val dialogBoxTransportImage = mDialogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dialogBoxTransportTextName = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dialogBoxTransportTextTransport = mDialogView.findViewById<TextView>(
                R.id.dialogBoxTransportTextTransport
            )
            val dialogBoxTransportTextType = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            // Going by the handlers below, mButton1 dials, mButton2 adds a favorite and mButton3
            // removes one. The favorite read makes one of the last two visible.
            val mButton1 =
                mDialogView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val mButton2 =
                mDialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val mButton3 =
                mDialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)
            // The seller's merchant name is the title; no positive or negative buttons are set, so
            // the dialog closes by outside touch, back, or the dial action.
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
                .setTitle(item.mapsCityCommodityList.merchant)

            // Shown immediately; the fields below are filled afterwards, some only when their
            // Firestore reads return.
            val mAlertDialog = mBuilder.show()
            // An empty path shows the placeholder directly. Otherwise the path is resolved as a
            // Storage reference, and the placeholder stays until the image loads.
            if (item.mapsCityCommodityList.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.mapsCityCommodityList.image))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxTransportImage)
            } else {
                dialogBoxTransportImage.setImageResource(R.drawable.image_ss)
            }
            // The name is known locally and is set at once, unlike the two labels read below.
            dialogBoxTransportTextName.text = item.mapsCityCommodityList.merchant
            // Reads the sector label from product/{products} and applies the same language
            // selection as the toolbar title.
            val docRef = db.collection("product")
                .document("${arguments?.getString("products").toString()}")
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same fallback rule as the title: an unmatched language code leaves
                        // "Country".
                        var textcountry = "Country"
                        if (language == "ar") {
                            textcountry = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            textcountry = document.getString("en").toString()
                        }
                        if (language == "es") {
                            textcountry = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            textcountry = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            textcountry = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            textcountry = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            textcountry = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            textcountry = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            textcountry = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            textcountry = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            textcountry = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            textcountry = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            textcountry = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            textcountry = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            textcountry = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            textcountry = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            textcountry = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            textcountry = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            textcountry = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            textcountry = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            textcountry = document.getString("th").toString()
                        }
                        if (language == "te") {
                            textcountry = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textcountry = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textcountry = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            textcountry = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            textcountry = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            textcountry = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            textcountry = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            textcountry = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            textcountry = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            textcountry = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            textcountry = document.getString("pl").toString()
                        }

                        // The sector label goes into the TextView named for transport.
                        dialogBoxTransportTextTransport.text = textcountry


                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            dialogBoxTransportTextName.text = item.mapsCityCommodityList.merchant
            // The type label comes from product/{products}/{products}/{productsType}; the
            // subcollection is named after the same products id as its parent document.
            val docRef1 = db.collection("product")
                .document("${arguments?.getString("products").toString()}")
                .collection("${arguments?.getString("products").toString()}")
                .document("${arguments?.getString("productsType").toString()}")
            docRef1.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var textcountry = "Country"
                        if (language == "ar") {
                            textcountry = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            textcountry = document.getString("en").toString()
                        }
                        if (language == "es") {
                            textcountry = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            textcountry = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            textcountry = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            textcountry = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            textcountry = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            textcountry = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            textcountry = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            textcountry = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            textcountry = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            textcountry = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            textcountry = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            textcountry = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            textcountry = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            textcountry = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            textcountry = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            textcountry = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            textcountry = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            textcountry = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            textcountry = document.getString("th").toString()
                        }
                        if (language == "te") {
                            textcountry = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textcountry = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textcountry = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            textcountry = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            textcountry = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            textcountry = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            textcountry = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            textcountry = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            textcountry = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            textcountry = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            textcountry = document.getString("pl").toString()
                        }

                        // The product type label goes into the type TextView.
                        dialogBoxTransportTextType.text = textcountry


                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Favorite state is read from the current user's path, keyed by the seller's
            // merchant_uid; the add handler writes to this same path.
            db.collection("users").document(currentUsersId).collection("productsFavorite")
                .document(
                    "${arguments?.getString("products").toString()}"
                ).collection("favorite seller").document(item.mapsCityCommodityList.merchant_uid)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A missing document or field gives null, which toString() turns into
                        // "null". That value falls into the else branch, so the add button
                        // appears.
                        varFavorite = document.getString("varFavorite").toString()
                        // Only the exact string "1", which the add handler writes, counts as
                        // already a favorite.
                        when (varFavorite) {
                            "1" -> {
                                mButton3.visibility = View.VISIBLE
                            }
                            else -> {
                                mButton2.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adding writes the same map to two mirrored documents: one under the current user and
            // one under the seller.
            mButton2.setOnClickListener {
                val item1 = item as MapsCityCommodityListItem
                // Copies the seller's fields, plus the routed sector and the "1" marker that the
                // favorite read tests.
                val product = hashMapOf(
                    "city" to item1.mapsCityCommodityList.city,
                    "country" to item1.mapsCityCommodityList.country,
                    "state" to item1.mapsCityCommodityList.state,
                    "sector" to "${arguments?.getString("products").toString()}",
                    "phone" to item1.mapsCityCommodityList.phone,
                    "merchant" to item1.mapsCityCommodityList.merchant,
                    "merchant_uid" to item1.mapsCityCommodityList.merchant_uid,
                    "image" to  item1.mapsCityCommodityList.image,
                    "latitude" to item1.mapsCityCommodityList.latitudeVar,
                    "longitude" to item1.mapsCityCommodityList.longitudeVar,
                    "varFavorite" to "1",
                )
                // Writes to the current user's favorite seller entry, keyed by merchant_uid; set()
                // overwrites any earlier document there.
                listUser.document(currentUsersId).collection("productsFavorite")
                    .document("${arguments?.getString("products").toString()}").collection("favorite seller")
                    .document(item1.mapsCityCommodityList.merchant_uid).set(product)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }


                // The mirror entry is the seller's favorite Subscribers document, keyed by the
                // current user's id.
                listUser.document(item1.mapsCityCommodityList.merchant_uid).collection("productsFavorite")
                    .document("${arguments?.getString("products").toString()}").collection("favorite Subscribers")
                    .document(currentUsersId).set(product)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // The buttons swap and the toast shows right away, without waiting for either
                // write; write outcomes are only logged.
                mButton3.visibility = View.VISIBLE
                mButton2.visibility = View.INVISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Removing deletes both mirrored documents that the add handler created.
            mButton3.setOnClickListener {
                val item1 = item as MapsCityCommodityListItem

                listUser.document(currentUsersId).collection("productsFavorite")
                    .document("${arguments?.getString("products").toString()}").collection("favorite seller")
                    .document(item1.mapsCityCommodityList.merchant_uid).delete()
                    .addOnSuccessListener {
                        // A successful delete logs the same "written" message as a successful add.
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                listUser.document(item1.mapsCityCommodityList.merchant_uid).collection("productsFavorite")
                    .document("${arguments?.getString("products").toString()}").collection("favorite Subscribers")
                    .document(currentUsersId).delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // Swaps the buttons back immediately so the add action is offered again.
                mButton3.visibility = View.INVISIBLE
                mButton2.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()

            }
            mButton1.setOnClickListener {
                //onCallBtnClick
                val item1 = item as MapsCityCommodityListItem
                val phone: String = item1.mapsCityCommodityList.phone
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // Uri.encode escapes characters such as spaces or '#' in the stored phone.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))))
                //dismiss dialog

                mAlertDialog.dismiss()
            }

            // Consumes the long press so no ordinary click is delivered for it.
            return@OnItemLongClickListener true
        }
        // Items of any other type leave the long press unconsumed.
        return@OnItemLongClickListener false
    }


}
