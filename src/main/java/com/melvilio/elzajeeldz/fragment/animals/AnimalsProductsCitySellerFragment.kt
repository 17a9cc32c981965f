/*
 * Lists the sellers of one animal product category in one city, kept live from Firestore, and lets
 * the user open a seller, call them or mark them as a favourite. Every Firestore path is built
 * from string arguments passed in by navigation (country, state, city, products, productsType,
 * productsCategory, seller), and the same keys are passed on to the next screens. onCreateView
 * starts a snapshot listener whose results flow into initRecyclerView, and onDestroyView removes
 * that listener. onViewCreated loads a title in the current language and registers a back handler.
 * A tap navigates to the seller screen; a long press opens a dialog whose favourite buttons write
 * or delete a pair of matching documents, one under the user and one under the merchant.
 */
package com.melvilio.elzajeeldz.fragment.animals

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.annotation.RequiresApi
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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsCitySellerBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSeller
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsSellerItem

/**
 * Fragment that needs its arguments bundle to carry the path keys. It also needs a signed-in
 * Firebase user when it is constructed, because the currentUsersId initializer runs then.
 */
class AnimalsProductsCitySellerFragment : Fragment() {

    private lateinit var binding: FragmentAnimalsProductsCitySellerBinding
    /**
     * Default Firestore instance through the KTX accessor. It is used for every read and for the
     * live listener, while firestoreInstance below serves only listUser.
     */
    private val db = Firebase.firestore
    /**
     * Lazy, but listUser reads it during construction, so it is created together with the fragment
     * anyway.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only to turn a seller's image path into a StorageReference for Glide in the long-press
     * dialog.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * The "users" collection, under which favourite links are written for both the current user
     * and the merchant.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * The `!!` throws during construction if no user is signed in, so this screen can only be
     * created after authentication.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs each time the fragment becomes visible, before any later snapshot callbacks.
     */
    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current one in the shared top-level aFragmentView. The
        // snapshot listener compares against this same string and skips updates when another
        // fragment has since overwritten it.
        aFragmentView = "AnimalsProductsCitySellerFragment"
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the seller-category document at the end of the seven-level path
        // maps/state/city/animals/products/productsType/productsCategory. If an argument is
        // missing, `?.getString(...).toString()` turns it into the text "null", which is then used
        // as a document id.
        db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("animals").document(arguments?.getString("products").toString())
            .collection("products").document(arguments?.getString("productsType").toString())
            .collection("productsType").document(arguments?.getString("productsCategory").toString())
            .collection("productsCategory").document(arguments?.getString("seller").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Chooses the title field by the global language code: with language "fr" the
                    // title becomes the document's "fr" field. Each `if` compares against a
                    // different literal, so at most one assignment runs, and "Country" stays when
                    // the code is not in the list.
                    var varCountry: String = "Country"
                    if (language == "ar") {
                        varCountry = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        varCountry = document.getString("en").toString()
                    }
                    if (language == "es") {
                        varCountry = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        varCountry = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        varCountry = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        varCountry = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        varCountry = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        varCountry = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        varCountry = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        varCountry = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        varCountry = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        varCountry = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        varCountry = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        varCountry = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        varCountry = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        varCountry = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        varCountry = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        varCountry = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        varCountry = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        varCountry = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        varCountry = document.getString("th").toString()
                    }
                    if (language == "te") {
                        varCountry = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        varCountry = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        varCountry = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        varCountry = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        varCountry = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        varCountry = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        varCountry = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        varCountry = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        varCountry = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        varCountry = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        varCountry = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(varCountry)
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Builds the bundle for going back to the category screen. The second argument registers
        // the callback as disabled, and a disabled callback is skipped by the dispatcher until
        // something enables it. Tying it to viewLifecycleOwner removes it when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Forwards the six keys the category screen needs. "seller" is left out because that
            // screen sits one level above it.
            val bundle = Bundle().apply {
                putString("productsCategory", arguments?.getString("productsCategory").toString())
                putString("cityList", arguments?.getString("cityList").toString())
                putString("stateList", arguments?.getString("stateList").toString())
                putString("countryList", arguments?.getString("countryList").toString())
                putString("products", arguments?.getString("products").toString())
                putString("productsType", arguments?.getString("productsType").toString())
            }
            // Uses the captured view's NavController with the action that leads from this fragment
            // to the category fragment.
            view.findNavController().navigate(R.id.action_animalsProductsCitySellerFragment_to_animalsProductsCityCategoryFragment, bundle)
        }
    }

    /**
     * The Section holding the current seller items. It is replaced on every snapshot by
     * initRecyclerView.
     */
    private var animalsProductsCitySellerSection: Section? = null

    /**
     * Handle of the live listener. It is kept so onDestroyView can stop updates that would
     * otherwise touch a destroyed binding.
     */
    private var animalsProductsCitySellerRegistration: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener starts before binding is inflated. Firestore delivers the first snapshot
        // asynchronously, after this method has already assigned binding on the next line, so
        // initRecyclerView finds it ready.
        animalsProductsCitySellerRegistration = animalsProductsCitySellerListener(::initRecyclerView)
        binding = FragmentAnimalsProductsCitySellerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the listener before the view goes away. Without this, later snapshots would call
     * initRecyclerView and requireActivity on a fragment with no view.
     */
    override fun onDestroyView() {
        animalsProductsCitySellerRegistration?.remove()
        animalsProductsCitySellerRegistration = null
        super.onDestroyView()
    }

    /**
     * Subscribes to the "animalsSeller" sub-collection under the same seven-level path as the
     * title. On each change it maps every document to an AnimalsProductsSellerItem and passes the
     * whole list to onListen, so the caller always gets a full replacement rather than a diff.
     */
    private fun animalsProductsCitySellerListener(onListen: (List <Item>) -> Unit): ListenerRegistration {
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("animals").document(arguments?.getString("products").toString())
            .collection("products").document(arguments?.getString("productsType").toString())
            .collection("productsType").document(arguments?.getString("productsCategory").toString())
            .collection("productsCategory").document(arguments?.getString("seller").toString())
            .collection("animalsSeller")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the current list stays as it was; nothing is cleared or
                    // reported.
                    return@addSnapshotListener
                }
                // Ignores snapshots while another fragment holds aFragmentView, so a late callback
                // cannot rebuild this list or call requireActivity for a screen that is not
                // current.
                if (aFragmentView == "AnimalsProductsCitySellerFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id is kept before the inner `it` shadows the snapshot,
                        // because AnimalsSeller itself is not given the id.
                        val uid = it.id
                        // Documents that toObject cannot turn into an AnimalsSeller (null result)
                        // are skipped, so the list can hold fewer items than the snapshot has
                        // documents.
                        it.toObject(AnimalsSeller::class.java)?.let {
                            items.add(AnimalsProductsSellerItem(uid, it, requireActivity()))
                        }
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Called once per snapshot. Each call installs a fresh layout manager, GroupAdapter and
     * Section holding the given items, and attaches the click and long-click listeners again to
     * the new adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.AnimalsProductsCitySellerRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Stored in the field as well as added to the adapter; it has just been assigned,
                // so the `!!` on the next line sees a non-null value.
                animalsProductsCitySellerSection = Section(item)
                add(animalsProductsCitySellerSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            // `this.adapter` names the RecyclerView property, as opposed to the local adapter
            // built above.
            this.adapter = adapter
        }
    }

    /**
     * Handles a tap on a seller row: shows the merchant name, then opens the seller fragment.
     * Items of other types are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsProductsSellerItem) {
            Toast.makeText(context, item.animalsSeller.merchant, Toast.LENGTH_SHORT).show()
            val bundle = Bundle().apply {
                // Passes this fragment's name under "animalsBac", and the tapped document id as
                // "currentSellerId".
                putString("animalsBac", "AnimalsProductsCitySellerFragment")
                putString("currentSellerId", item.uid)

                // Forwards all seven path keys, "seller" included, so the seller screen can
                // rebuild the same Firestore path.
                putString("productsCategory", arguments?.getString("productsCategory").toString())
                putString("cityList", arguments?.getString("cityList").toString())
                putString("stateList", arguments?.getString("stateList").toString())
                putString("countryList", arguments?.getString("countryList").toString())
                putString("products", arguments?.getString("products").toString())
                putString("productsType", arguments?.getString("productsType").toString())
                putString("seller", arguments?.getString("seller").toString())
            }
            // Navigates through the view passed to the listener, which lives inside this
            // fragment's RecyclerView, so findNavController resolves this fragment's
            // NavController.
            view.findNavController().navigate(R.id.action_animalsProductsCitySellerFragment_to_animalsSellerFragment, bundle)
        }
    }

    /**
     * Handles a long press on a seller row by opening a dialog with the seller's image and name.
     * Three asynchronous reads then fill in the sector name, the type name and the favourite
     * state, and the dialog's buttons toggle the favourite or open the dialer.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is AnimalsProductsSellerItem) {
            Toast.makeText(context, item.animalsSeller.merchant + " "+getString(R.string.clicked), Toast.LENGTH_LONG).show()
            // Only assigned inside the favourite-state read below. The variable is captured by
            // that callback, not read in this scope.
            var varFavorite: String
            val animalsSeller = item.animalsSeller

            // Inflated with no parent because AlertDialog supplies the container through setView.
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)

            val dialogBoxTransportImage = mDialogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dialogBoxTransportTextName = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dialogBoxTransportTextTransport = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val dialogBoxTransportTextType = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val dialogBoxTransportButtonPhone = mDialogView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val fcbAddFavoriteDialogTransportListInfo = mDialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavoriteDialogTransportListInfo = mDialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)

            // Uses the merchant name as the dialog title as well as in the name text view.
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
                .setTitle(animalsSeller.merchant)

            // show() both builds and displays the dialog. The views are filled in after it
            // appears, and the returned dialog is kept so the phone button can dismiss it.
            val  mAlertDialog = mBuilder.show()

            // An empty image path shows the local placeholder directly. Otherwise Glide loads the
            // storage object at that path, with the same placeholder shown until it arrives.
            if (animalsSeller.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(animalsSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxTransportImage)
            } else {
                dialogBoxTransportImage.setImageResource(R.drawable.image_ss)
            }

            // The name is available right away from the item, unlike the sector and type labels,
            // which need Firestore reads.
            dialogBoxTransportTextName.text = animalsSeller.merchant

            // Reads the top-level "animals" document named by the "products" argument. Its field
            // for the current language becomes the text of dialogBoxTransportTextTransport. This
            // is a different path from the one used for the screen title.
            db.collection("animals").document(arguments?.getString("products").toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var varCountry: String = "Country"
                        if (language == "ar") {
                            varCountry = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            varCountry = document.getString("en").toString()
                        }
                        if (language == "es") {
                            varCountry = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            varCountry = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            varCountry = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            varCountry = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            varCountry = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            varCountry = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            varCountry = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            varCountry = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            varCountry = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            varCountry = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            varCountry = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            varCountry = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            varCountry = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            varCountry = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            varCountry = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            varCountry = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            varCountry = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            varCountry = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            varCountry = document.getString("th").toString()
                        }
                        if (language == "te") {
                            varCountry = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varCountry = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varCountry = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            varCountry = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            varCountry = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            varCountry = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            varCountry = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            varCountry = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            varCountry = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            varCountry = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            varCountry = document.getString("pl").toString()
                        }
                        dialogBoxTransportTextTransport.text = varCountry
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads the nested document animals/{products}/animals/{productsType}. The same
            // per-language choice fills dialogBoxTransportTextType, so type and sector labels come
            // from a parallel tree rather than from the seller path.
            db.collection("animals").document(arguments?.getString("products").toString())
                .collection("animals").document(arguments?.getString("productsType").toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var varCountry: String = "Country"
                        if (language == "ar") {
                            varCountry = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            varCountry = document.getString("en").toString()
                        }
                        if (language == "es") {
                            varCountry = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            varCountry = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            varCountry = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            varCountry = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            varCountry = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            varCountry = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            varCountry = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            varCountry = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            varCountry = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            varCountry = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            varCountry = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            varCountry = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            varCountry = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            varCountry = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            varCountry = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            varCountry = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            varCountry = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            varCountry = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            varCountry = document.getString("th").toString()
                        }
                        if (language == "te") {
                            varCountry = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            varCountry = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            varCountry = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            varCountry = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            varCountry = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            varCountry = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            varCountry = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            varCountry = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            varCountry = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            varCountry = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            varCountry = document.getString("pl").toString()
                        }
                        dialogBoxTransportTextType.text = varCountry
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Looks up whether this merchant is already in the user's favourites for this products
            // sector. The document id is the merchant's uid, as written by the add button below.
            db.collection("users").document(currentUsersId).collection("AnimalsFavorite")
                .document(arguments?.getString("products").toString())
                .collection("favorite seller").document(animalsSeller.merchant_uid)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // getString returns null for a missing document or field, and toString
                        // then gives "null". Any value other than "1" therefore falls through to
                        // showing the add button.
                        varFavorite = document.getString("varFavorite").toString()
                        // Exactly one of the two buttons is made visible here, depending on the
                        // stored flag. The click handlers below then swap them.
                        if (varFavorite == "1") {
                            fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        } else {
                            fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Adds the merchant to the favourites. It writes two documents with the same data: one
            // under the current user's "favorite seller" and one under the merchant's "favorite
            // Subscribers", keyed by the current user. Both writes start without waiting for each
            // other, so one can succeed while the other fails.
            fcbAddFavoriteDialogTransportListInfo.setOnClickListener {
                // The messages are resolved here, while the fragment is attached, rather than
                // inside the asynchronous callbacks.
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)
                // set() replaces any existing document, so pressing add again simply rewrites the
                // same fields. "varFavorite" set to "1" is the flag the read above checks, and
                // "sector" stores the products argument.
                listUser.document(currentUsersId).collection("AnimalsFavorite")
                    .document(
                        arguments?.getString("products").toString()
                    )
                    .collection("favorite seller").document(animalsSeller.merchant_uid)
                    .set(hashMapOf(
                        "city" to animalsSeller.city,
                        "country" to animalsSeller.country,
                        "state" to animalsSeller.state,
                        "sector" to arguments?.getString("products").toString(),
                        "phone" to animalsSeller.phone,
                        "merchant" to animalsSeller.merchant,
                        "merchant_uid" to animalsSeller.merchant_uid,
                        "image" to animalsSeller.image,
                        "latitude" to animalsSeller.latitudeVar,
                        "longitude" to animalsSeller.longitudeVar,
                        "varFavorite" to "1"
                    )
                    )
                    .addOnSuccessListener { Log.d("TAG",
                        writtenMessage)
                    }
                    .addOnFailureListener { e -> Log.w("TAG",
                        writeErrorMessage, e)
                    }

                // The mirror copy under the merchant carries the merchant's own details, not the
                // subscriber's, and is keyed by the subscriber's uid.
                listUser.document(animalsSeller.merchant_uid).collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(hashMapOf(
                        "city" to animalsSeller.city,
                        "country" to animalsSeller.country,
                        "state" to animalsSeller.state,
                        "sector" to arguments?.getString("products").toString(),
                        "phone" to animalsSeller.phone,
                        "merchant" to animalsSeller.merchant,
                        "merchant_uid" to animalsSeller.merchant_uid,
                        "image" to animalsSeller.image,
                        "latitude" to animalsSeller.latitudeVar,
                        "longitude" to animalsSeller.longitudeVar,
                        "varFavorite" to "1"
                    )
                    )
                    .addOnSuccessListener { Log.d("TAG",
                        writtenMessage)
                    }
                    .addOnFailureListener { e -> Log.w("TAG",
                        writeErrorMessage, e)
                    }

                // The buttons are swapped and the toast shown at once, before either write has
                // finished, so the UI does not reflect a failed write.
                fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Removes the favourite by deleting both mirrored documents. Success is logged with
            // the same "written" message used for the add.
            fcbFavoriteDialogTransportListInfo.setOnClickListener {
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)
                // Deleting a document that does not exist does not fail in Firestore, so removing
                // twice causes no error.
                listUser.document(currentUsersId).collection("AnimalsFavorite")
                    .document(
                        arguments?.getString("products").toString()
                    )
                    .collection("favorite seller").document(animalsSeller.merchant_uid)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG",
                        writtenMessage)
                    }
                    .addOnFailureListener { e -> Log.w("TAG",
                        writeErrorMessage, e)
                    }

                // Deletes the subscriber record that the add handler created under the merchant.
                listUser.document(animalsSeller.merchant_uid).collection("AnimalsFavorite")
                    .document(
                        arguments?.getString("products").toString()
                    )
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG",
                        writtenMessage)
                    }
                    .addOnFailureListener { e -> Log.w("TAG",
                        writeErrorMessage, e)
                    }

                // As with adding, the swap happens without waiting for the deletes to finish.
                fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Opens the dialer with the seller's number, then closes the dialog.
            dialogBoxTransportButtonPhone.setOnClickListener {
                val phone: String = animalsSeller.phone
                // Uri.encode escapes characters such as "+" or "#" in the number. ACTION_DIAL only
                // pre-fills the dialer and does not place a call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ Uri.encode(phone)))
                startActivity(intent)
                // Dismisses the dialog so it does not remain open behind the dialer.
                mAlertDialog.dismiss() //cancel alert box
            }
        }
        // The lambda's last expression is its result: true marks the long press as consumed for
        // seller items, and false lets it pass for any other item type.
        item is AnimalsProductsSellerItem
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport.
     * activeNetwork needs API 23, which the annotation records.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isNetworkAvailable(): Boolean{
        // With no attached context, `context?` yields null and the cast to the non-null
        // ConnectivityManager throws, so this must be called while the fragment is attached.
        val connectivtyManger = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when there is no active network; that case falls
        // through to false.
        val capabilities = connectivtyManger.getNetworkCapabilities(connectivtyManger.activeNetwork)
        if (capabilities != null) {
            // The `when` has no else branch. A network using any other transport, such as only
            // Bluetooth or VPN, reaches the final return false.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            }
        }
        return false
    }
}
