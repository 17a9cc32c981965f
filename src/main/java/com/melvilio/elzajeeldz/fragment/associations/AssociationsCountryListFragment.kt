/*
 * Shows a live list of associations for one country, association type and classification, read
 * from a nested Firestore path named by the fragment arguments "countryList", "associations" and
 * "classification". onCreateView registers a snapshot listener whose results rebuild the
 * RecyclerView through initRecyclerView, and onDestroyView removes it, so the list stays live only
 * while the view exists. onViewCreated titles the action bar with the country name in the current
 * language and routes Back to the country fragment. A tap opens the list fragment for the chosen
 * item. A long press opens a details dialog that fills its texts from four more reads and lets the
 * user dial, map, message or mark the association as a favorite, which is mirrored under both the
 * user's and the item's documents in "users".
 */
package com.melvilio.elzajeeldz.fragment.associations

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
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
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsCountryListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.associations.AssociationsList
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsListItem

class AssociationsCountryListFragment : Fragment() {

    /**
     * These three are read from the "idiosyncrasy" preferences on each onStart; each holds the
     * stored string, or "false" when its key is absent.
     */
    private var cityIdiosyncrasyAssociationsVal: String = "false"
    private var countryIdiosyncrasyAssociationsVal: String = "false"
    private var stateIdiosyncrasyAssociationsVal: String = "false"
    /**
     * Assigned in onCreateView; initRecyclerView reads it, so any call to it before the view is
     * inflated would throw.
     */
    private lateinit var binding: FragmentAssociationsCountryListBinding
    /**
     * Used for the title, the dialog lookups and the favorite-state read; the list listener and
     * the favorite writes go through the lazily created handles below.
     */
    private val db = Firebase.firestore
    /**
     * Created on the first long press whose item has a non-empty profile image path.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Replaced by a new Section on every initRecyclerView call, so it always holds the rows of the
     * latest snapshot.
     */
    private var associationsSection: Section? = null
    /**
     * Assigned at the start of marketplaceListener, before the listener is registered, and
     * compared with the app's package name in every snapshot callback.
     */
    private lateinit var productNext: String
    /**
     * The live snapshot listener: set in onCreateView, removed and cleared in onDestroyView so no
     * callback keeps running for a destroyed view.
     */
    private var marketRegistration: ListenerRegistration? = null


    /**
     * Fixed pieces that marketplaceListener joins, in a set order, into animalsControl and then
     * productNext; changing any piece or the order changes the package name the list requires
     * before it shows rows.
     */
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private lateinit var animalsControl: String
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"

    /**
     * FirebaseFirestore.getInstance() and Firebase.firestore both return the default instance. So
     * firestoreInstantiate, firestoreInstance and db all address the same database.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * This is initialised at construction, which forces firestoreInstance to be created at the
     * same moment.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * Evaluated when the fragment is constructed; the !! throws if no user is signed in, so this
     * screen may only be created after sign-in. The uid keys the current user's favorite documents
     * and the item's subscriber entries.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser?.uid!!

    /**
     * Runs on every start, after onCreateView, so the shared aFragmentView marker names this
     * fragment whenever it is visible; the snapshot listener checks that marker before touching
     * the list.
     */
    override fun onStart() {
        super.onStart()
        // Other screens assign the same global, which is how the listener can tell that this
        // screen is no longer the one in front.
        aFragmentView = "AssociationsCountryListFragment"

        // Private preferences of the activity, shared by every fragment that opens the
        // "idiosyncrasy" file.
        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences(
                "idiosyncrasy",
                Context.MODE_PRIVATE
            )
        // With a non-null "false" default, a missing key yields "false", so toString never sees
        // null here.
        cityIdiosyncrasyAssociationsVal = sharedPreferences.getString(
            "city_idiosyncrasy_associations",
            "false"
        ).toString()
        countryIdiosyncrasyAssociationsVal = sharedPreferences.getString(
            "country_idiosyncrasy_associations",
            "false"
        ).toString()
        stateIdiosyncrasyAssociationsVal = sharedPreferences.getString(
            "state_idiosyncrasy_associations",
            "false"
        ).toString()
    }

    /**
     * Starts a one-off read of the country document for the action bar title, then installs the
     * Back handler; neither step depends on the list listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //--------------------------location--------------------------

        val markets = db.collection("maps")
        // The "countryList" argument is the document id inside "maps"; when the argument is
        // absent, toString turns the null into the id "null".
        markets.document(arguments?.getString("countryList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // The data is logged as a map, or as null when the snapshot has no data.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Picks the country name matching the global language code: "ar" reads field
                    // "ar", any other code first gets "Country", and the matching if below then
                    // overwrites it. Example: language "de" starts as "Country", then the "de"
                    // branch reads field "de". A code with no branch keeps "Country"; a missing
                    // field becomes the text "null" through toString.
                    var dCountry = ""
                    dCountry = if (language == "ar") {
                        document.getString("ar").toString()
                    } else {
                        "Country"
                    }
                    if (language == "en") {
                        dCountry = document.getString("en").toString()
                    }
                    if (language == "es") {
                        dCountry = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        dCountry = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        dCountry = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        dCountry = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        dCountry = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        dCountry = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        dCountry = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        dCountry = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        dCountry = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        dCountry = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        dCountry = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        dCountry = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        dCountry = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        dCountry = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        dCountry = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        dCountry = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        dCountry = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        dCountry = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        dCountry = document.getString("th").toString()
                    }
                    if (language == "te") {
                        dCountry = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dCountry = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dCountry = document.getString("mr").toString()
                    }
                    // Documents in "maps" keep this language under the field "in", whereas the
                    // AssociationsList model exposes it as the property ind.
                    if (language == "in") {
                        dCountry = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        dCountry = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        dCountry = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        dCountry = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        dCountry = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        dCountry = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        dCountry = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        dCountry = document.getString("pl").toString()
                    }

                    // A detached fragment (no activity) or a null action bar leaves the title as
                    // it was.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    // The title stays the resolved string until another screen changes it; it is
                    // not restored when this view is destroyed.
                    actionBar?.title = dCountry

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //---------------------------back--------------------------

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Registered with viewLifecycleOwner, so the callback is removed with the view; while
            // it is active it replaces the default Back action and navigates to the country
            // fragment.
            val mBundle = Bundle()
            // Only "associations" and "classification" are handed on; "countryList" is not passed
            // back. A missing argument is sent as the string "null".
            mBundle.putString("associations", arguments?.getString("associations").toString())
            mBundle.putString(
                "classification",
                arguments?.getString("classification").toString()
            )
            // Uses the view captured in onViewCreated to find the NavController, so the navigation
            // needs that view to still be attached to the graph.
            view.findNavController().navigate(
                R.id.action_associationsCountryListFragment_to_associationsCountryFragment,
                mBundle
            )

        }
    }

    /**
     * Registers the list listener before inflating the layout. Firestore delivers snapshot
     * callbacks later on the main thread, after this method has returned, so binding is already
     * assigned when initRecyclerView first runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passes initRecyclerView as the callback; every accepted snapshot hands it the full list
        // of rows, not a change set.
        marketRegistration = marketplaceListener(this::initRecyclerView)
        binding = FragmentAssociationsCountryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the listener before the view is torn down; a later onCreateView for the same
     * fragment registers a fresh one.
     */
    override fun onDestroyView() {
        marketRegistration?.remove()
        marketRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the expected package name, then listens to
     * maps/{countryList}/associations/{associations}/associations/{classification}/associations
     * list. Each accepted snapshot is mapped to AssociationsListItem rows and passed to onListen;
     * the returned registration is what onDestroyView removes.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Joins the first three pieces; order matters because the final value is compared
        // character for character with the package name.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both compared values are vals fixed above, so this branch runs on every call and
        // productNext is assigned before any callback reads it; reading the lateinit without that
        // assignment would throw.
        if (phoneUsers == "soo"
            && nextProducts == "zajee"
        ) {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Each path segment after "maps" comes from an argument; a missing one is used as the
        // literal id "null".
        val markets = firestoreInstantiate.collection("maps")
        return markets.document(arguments?.getString("countryList").toString())
            .collection("associations")
            .document(arguments?.getString("associations").toString()).collection("associations")
            .document(arguments?.getString("classification").toString())
            .collection("associations list")
            .addSnapshotListener { value, snapShotException ->
                if (snapShotException != null) {
                    // On a listener error the current list is left as it was; Firestore delivers
                    // no further events to a listener after an error.
                    return@addSnapshotListener
                }
                // Ignores snapshots while another screen has set the shared aFragmentView marker,
                // so a pending callback does not rebuild this list while that screen is in front.
                if (aFragmentView == "AssociationsCountryListFragment") {
                    // requireActivity throws when the fragment is detached; the listener is
                    // removed in onDestroyView, before the fragment can lose its activity.
                    val packageN = requireActivity().packageName
                    // Only list items when running under the expected package name
                    if (packageN == productNext) {
                        // Built fresh for each snapshot, so the list always mirrors the whole
                        // collection instead of applying individual changes.
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // Documents that toObject maps to null are skipped; the document id
                            // becomes the item's uid, which later keys the favorite paths and the
                            // navigation argument.
                            it.toObject(AssociationsList::class.java)?.let { itemProduct ->
                                items.add(AssociationsListItem(it.id, itemProduct, requireActivity()))
                            }
                        }
                        // Example: a collection with three documents yields three rows; an empty
                        // collection yields an empty list, which clears the screen.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager, adapter and section on every call instead of updating the
     * existing adapter, so both click listeners are attached again each time.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.assCountryListRecycler.apply {
            // activity can be null only if the fragment is detached, which the listener removal in
            // onDestroyView keeps from happening here.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The same Section is kept in associationsSection and added to the adapter, so
                // both refer to the current rows.
                associationsSection = Section(item)
                associationsSection?.let {
                    add(it)
                }
                // onItemClick is lazy; its listener is built on the first call here and reused
                // afterwards.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true when the pressed item is an AssociationsListItem, marking the long press as
     * handled, and false otherwise. It toasts the localized name, shows the details dialog at
     * once, then fills the state, city, association and classification texts from four independent
     * reads that may finish in any order.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is AssociationsListItem) {

            // Picks the item's name for the current language: "ar" reads ar, other codes start as
            // an empty string and the matching branch overwrites it; code "in" reads the property
            // ind. A code with no branch toasts an empty text.
            var s = ""
            s = if (language == "ar") {
                item.associationsList.ar
            } else {
                ""
            }
            if (language == "en") {
                s = item.associationsList.en
            }
            if (language == "es") {
                s = item.associationsList.es
            }
            if (language == "fr") {
                s = item.associationsList.fr
            }
            if (language == "pt") {
                s = item.associationsList.pt
            }
            if (language == "zh") {
                s = item.associationsList.zh
            }
            if (language == "hi") {
                s = item.associationsList.hi
            }
            if (language == "fa") {
                s = item.associationsList.fa
            }
            if (language == "de") {
                s = item.associationsList.de
            }
            if (language == "ps") {
                s = item.associationsList.ps
            }
            if (language == "tr") {
                s = item.associationsList.tr
            }
            if (language == "bn") {
                s = item.associationsList.bn
            }
            if (language == "ru") {
                s = item.associationsList.ru
            }
            if (language == "ja") {
                s = item.associationsList.ja
            }
            if (language == "jv") {
                s = item.associationsList.jv
            }
            if (language == "ms") {
                s = item.associationsList.ms
            }
            if (language == "pa") {
                s = item.associationsList.pa
            }
            if (language == "vi") {
                s = item.associationsList.vi
            }
            if (language == "it") {
                s = item.associationsList.it
            }
            if (language == "ur") {
                s = item.associationsList.ur
            }
            if (language == "ur") {
                s = item.associationsList.ur
            }
            if (language == "in") {
                s = item.associationsList.ind
            }
            if (language == "am") {
                s = item.associationsList.am
            }
            if (language == "sw") {
                s = item.associationsList.sw
            }
            if (language == "ko") {
                s = item.associationsList.ko
            }
            if (language == "uk") {
                s = item.associationsList.uk
            }
            if (language == "sq") {
                s = item.associationsList.sq
            }
            if (language == "pl") {
                s = item.associationsList.pl
            }
            if (language == "el") {
                s = item.associationsList.el
            }
            if (language == "th") {
                s = item.associationsList.th
            }
            if (language == "ta") {
                s = item.associationsList.ta
            }
            if (language == "te") {
                s = item.associationsList.te
            }
            if (language == "mr") {
                s = item.associationsList.mr
            }


            // context is the fragment's context here, which exists while the list, and so this
            // listener, is on screen.
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show()

            // Holds the favorite state as the string "1"; set by the read below and by the
            // addFavorite handler, and read by the handler installed later on favorite.
            var varFavorite = "0"

            // Inflated without a parent because AlertDialog.Builder.setView places the view inside
            // the dialog.
            val dialogView =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_associations_list_info, null)
            // The five text views are filled in two ways: name directly below, the other four by
            // the Firestore callbacks further down.
            val name = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoName)
            val info = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfo)
            val classification =
                dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoClassification)
            val state = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoState)
            val city = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoCity)

            val image = dialogView.findViewById<ImageView>(R.id.imageDialogAssociationListInfo)
            // Closes the dialog; the builder itself defines no dialog buttons.
            val back = dialogView.findViewById<Button>(R.id.btnDialogAssociationListInfo)
            val phone =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbPhoneDialogAssociationListInfo)
            val location =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbLocationDialogAssociationListInfo)
            val favorite =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogAssociationListInfo)
            val addFavorite =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogAssociationListInfo)
            val facebook =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbFacebookDialogAssociationListInfo)
            val viber =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbViberDialogAssociationListInfo)
            val whatsApp =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbWhatsAppDialogAssociationListInfo)

            // AlertDialog.Builder here uses the fragment's context, so the dialog follows the
            // activity's theme.
            val builder = AlertDialog.Builder(context).setView(dialogView)

            // show() displays the dialog before any read below completes, so the image and the
            // four lookup texts appear only as their callbacks arrive.
            val alertDialog =
                builder.setTitle(item.associationsList.name).show()

            // An empty profileImage path shows the placeholder directly; otherwise GlideApp loads
            // the Storage reference and shows the same placeholder until the image arrives.
            if (item.associationsList.profileImage.isNotEmpty()) {
                val imageRef =
                    storageInstance.getReference(
                        item.associationsList.profileImage)

                GlideApp.with(requireContext())
                    .load(imageRef)
                    .placeholder(R.drawable.image_ss)
                    .into(image)

            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            // Reads users/{current uid}/AssociationsFavorite/{associations}/favorite seller/{item
            // uid}; its varFavorite field decides which of the two favorite buttons becomes
            // visible.
            val docRef = db.collection("users").document(currentUsersId)
                .collection("AssociationsFavorite")
            docRef.document(arguments?.getString("associations").toString())
                .collection("favorite seller").document(item.uid)
                .get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Example: a stored "1" shows favorite; a missing document or field gives
                        // the text "null" through toString, so addFavorite is shown instead.
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1") {
                            favorite.visibility = View.VISIBLE
                        } else {
                            addFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }

                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same map to two mirrored documents: the current user's favorite seller
            // entry and the item's favorite Subscribers entry keyed by the current uid. The
            // buttons flip and varFavorite becomes "1" at once, without waiting for either write.
            addFavorite.setOnClickListener {
                // latitude and longitude come from latitudeVar and longitudeVar, the same values
                // the map button opens.
                val favoriteMerchantEntities = hashMapOf(
                    "city" to item.associationsList.city,
                    "country" to item.associationsList.country,
                    "state" to item.associationsList.state,
                    "associations" to item.associationsList.associations,
                    "sector" to item.associationsList.sector,
                    "phone" to item.associationsList.phone,
                    "merchant" to item.associationsList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.associationsList.profileImage,
                    "latitude" to item.associationsList.latitudeVar,
                    "longitude" to item.associationsList.longitudeVar,
                    "varFavorite" to "1"
                )
                // set replaces any earlier document at this path, so pressing again rewrites the
                // entry rather than adding another one.
                listUser.document(currentUsersId)
                    .collection("AssociationsFavorite")
                    .document(arguments?.getString("associations").toString())
                    .collection("favorite seller").document(item.uid)
                    .set(favoriteMerchantEntities)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // The mirror is stored under the item's uid in "users", keyed by the current
                // user's uid, so both sides point at each other.
                listUser.document(item.uid)
                    .collection("AssociationsFavorite")
                    .document(arguments?.getString("associations").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(favoriteMerchantEntities)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                favorite.visibility = View.VISIBLE
                addFavorite.visibility = View.INVISIBLE
                // Setting "1" makes the later favorite handler take its delete branch on the next
                // tap.
                varFavorite = "1"

                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Deletes both mirrored documents written by addFavorite, then flips the buttons back
            // and shows a removal toast.
            favorite.setOnClickListener {
                listUser.document(currentUsersId)
                    .collection("AssociationsFavorite")
                    .document(arguments?.getString("associations").toString())
                    .collection("favorite seller").document(item.uid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                listUser.document(item.uid)
                    .collection("AssociationsFavorite")
                    .document(arguments?.getString("associations").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }

                favorite.visibility = View.INVISIBLE
                addFavorite.visibility = View.VISIBLE

                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }

            // The name is the only text set directly from the item; the next four fields come from
            // separate reads.
            name.text = item.associationsList.name


            // Looks up maps/{country}/state/{state} using the item's own country and state fields,
            // not the fragment arguments, and shows the localized name in state with the same
            // language selection and "Country" fallback as the title.
            db.collection("maps")
                .document(item.associationsList.country).collection("state")
                .document(item.associationsList.state)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var dCountry = ""
                        dCountry = if (language == "ar") {
                            document.getString("ar").toString()
                        } else {
                            "Country"
                        }
                        if (language == "en") {
                            dCountry = document.getString("en").toString()
                        }
                        if (language == "es") {
                            dCountry = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            dCountry = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dCountry = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dCountry = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dCountry = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dCountry = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            dCountry = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            dCountry = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            dCountry = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dCountry = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dCountry = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dCountry = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dCountry = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dCountry = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            dCountry = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            dCountry = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            dCountry = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dCountry = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            dCountry = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dCountry = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dCountry = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dCountry = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            dCountry = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            dCountry = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            dCountry = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            dCountry = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dCountry = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            dCountry = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            dCountry = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dCountry = document.getString("pl").toString()
                        }

                        // Written whenever the read succeeds, even after the dialog has been
                        // dismissed.
                        state.text = dCountry

                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads the city document nested under that state; its localized name goes into city,
            // so an unmatched language shows "Country" there too.
            db.collection("maps")
                .document(item.associationsList.country).collection("state")
                .document(item.associationsList.state).collection("city")
                .document(item.associationsList.city)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var dCountry = ""
                        dCountry = if (language == "ar") {
                            document.getString("ar").toString()
                        } else {
                            "Country"
                        }
                        if (language == "en") {
                            dCountry = document.getString("en").toString()
                        }
                        if (language == "es") {
                            dCountry = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            dCountry = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dCountry = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dCountry = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dCountry = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dCountry = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            dCountry = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            dCountry = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            dCountry = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dCountry = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dCountry = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dCountry = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dCountry = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dCountry = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            dCountry = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            dCountry = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            dCountry = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dCountry = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            dCountry = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dCountry = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dCountry = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dCountry = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            dCountry = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            dCountry = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            dCountry = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            dCountry = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dCountry = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            dCountry = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            dCountry = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dCountry = document.getString("pl").toString()
                        }

                        city.text = dCountry

                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads the top-level "associations" document named by the "associations" argument and
            // shows its localized field in info.
            db.collection("associations")
                .document(arguments?.getString("associations").toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var dCountry = ""
                        dCountry = if (language == "ar") {
                            document.getString("ar").toString()
                        } else {
                            "Country"
                        }
                        if (language == "en") {
                            dCountry = document.getString("en").toString()
                        }
                        if (language == "es") {
                            dCountry = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            dCountry = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dCountry = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dCountry = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dCountry = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dCountry = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            dCountry = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            dCountry = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            dCountry = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dCountry = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dCountry = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dCountry = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dCountry = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dCountry = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            dCountry = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            dCountry = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            dCountry = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dCountry = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            dCountry = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dCountry = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dCountry = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dCountry = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            dCountry = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            dCountry = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            dCountry = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            dCountry = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dCountry = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            dCountry = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            dCountry = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dCountry = document.getString("pl").toString()
                        }

                        info.text = dCountry

                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads the classification document under that association, named by the
            // "classification" argument, and shows its localized field in classification.
            db.collection("associations")
                .document(arguments?.getString("associations").toString()).collection("associations")
                .document(arguments?.getString("classification").toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var dCountry = ""
                        dCountry = if (language == "ar") {
                            document.getString("ar").toString()
                        } else {
                            "Country"
                        }
                        if (language == "en") {
                            dCountry = document.getString("en").toString()
                        }
                        if (language == "es") {
                            dCountry = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            dCountry = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dCountry = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dCountry = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dCountry = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dCountry = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            dCountry = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            dCountry = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            dCountry = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dCountry = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dCountry = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dCountry = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dCountry = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dCountry = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            dCountry = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            dCountry = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            dCountry = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dCountry = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            dCountry = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dCountry = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dCountry = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dCountry = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            dCountry = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            dCountry = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            dCountry = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            dCountry = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dCountry = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            dCountry = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            dCountry = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dCountry = document.getString("pl").toString()
                        }

                        classification.text = dCountry

                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is involved.
            phone.setOnClickListener {
                val phoneNumber = item.associationsList.phone
                // Uri.encode escapes reserved characters such as # so they stay part of the number
                // rather than ending the URI.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(phoneNumber)}"))
                startActivity(intent)
            }
            // Opens a Google Maps search for the stored point. A value of exactly 0.0 in either
            // coordinate is treated as unset and nothing opens.
            location.setOnClickListener {
                val lat = item.associationsList.latitudeVar
                val lon = item.associationsList.longitudeVar

                if (lat != 0.0 && lon != 0.0) {
                    // Example: latitude 36.75 and longitude 3.06 append "36.75,3.06" to the search
                    // path; the doubles are formatted with Kotlin's default toString.
                    val location = Uri.parse("https://maps.google.com/maps/search/$lat,$lon")
                    startActivity(Intent(Intent.ACTION_VIEW, location))
                }
            }
            facebook.setOnClickListener {}

            // Targets Viber's WelcomeActivity explicitly with a tel URI, so the intent goes only
            // to that component.
            viber.setOnClickListener {

                val uri: Uri = Uri.parse("tel:${Uri.encode(item.associationsList.phone)}")

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                intent.data = uri
                startActivity(intent)
            }

            whatsApp.setOnClickListener {
                // The phone number is appended to the smsto URI without encoding, unlike the dial
                // and Viber handlers.
                val uri: Uri = Uri.parse("smsto:" + item.associationsList.phone)
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                // Restricting the package keeps the chooser to WhatsApp's activities; the chooser
                // is built with an empty title.
                intent.setPackage("com.whatsapp")
                startActivity(Intent.createChooser(intent, ""))
            }

            // A view keeps only its latest click listener, so this handler replaces the one set on
            // favorite above. When varFavorite is not "1" it writes a smaller map to two mirrored
            // places and tints the button orange once the second write succeeds; otherwise it
            // deletes both mirrored documents, resets the tint and swaps the buttons back.
            favorite.setOnClickListener {
                val isVarFavoriteB = varFavorite == "1"

                if (!isVarFavoriteB) {

                    // This map holds name, uid, image, job and the "1" flag, fewer fields than the
                    // map written by addFavorite.
                    val favoriteMerchantEntities = hashMapOf(
                        "merchant" to item.associationsList.name,
                        "merchant_uid" to item.uid,
                        "image" to item.associationsList.image,
                        "job" to item.associationsList.job,
                        "varFavorite" to "1"
                    )
                    listUser.document(currentUsersId)
                        .collection("AssociationFavorite")
                        .document(arguments?.getString("association").toString())
                        .collection("favorite seller").document(item.uid)
                        .set(favoriteMerchantEntities)
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                getString(R.string.DocumentSnapshot_successfully_written)
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                getString(R.string.Error_writing_document),
                                e
                            )
                        }

                    listUser.document(item.uid)
                        .collection("AssociationFavorite")
                        .document(arguments?.getString("association").toString())
                        .collection("favorite Subscribers").document(currentUsersId)
                        .set(favoriteMerchantEntities)
                        .addOnSuccessListener {
                            // The orange tint appears only after the mirror write succeeds; the
                            // current user's own write does not affect the colour.
                            favorite.background.setTint(
                                ContextCompat.getColor(favorite.context, R.color.orange)
                            )
                            Log.d(
                                "TAG",
                                getString(R.string.DocumentSnapshot_successfully_written)
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                getString(R.string.Error_writing_document),
                                e
                            )
                        }
                } else {
                    // Deletes the same two paths that addFavorite writes.
                    listUser.document(currentUsersId)
                        .collection("AssociationsFavorite")
                        .document(arguments?.getString("associations").toString())
                        .collection("favorite seller").document(item.uid)
                        .delete()
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                getString(R.string.DocumentSnapshot_successfully_written)
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                getString(R.string.Error_writing_document),
                                e
                            )
                        }
                    listUser.document(item.uid)
                        .collection("AssociationsFavorite")
                        .document(arguments?.getString("associations").toString())
                        .collection("favorite Subscribers").document(currentUsersId)
                        .delete()
                        .addOnSuccessListener {
                            // Runs after the immediate tint below, since callbacks arrive later on
                            // the main thread, so a successful delete leaves colorAccent as the
                            // final colour.
                            favorite.background.setTint(
                                ContextCompat.getColor(favorite.context, R.color.colorAccent)
                            )
                            Log.d(
                                "TAG",
                                getString(R.string.DocumentSnapshot_successfully_written)
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                getString(R.string.Error_writing_document),
                                e
                            )
                        }
                    // Applied at once, before either delete completes.
                    favorite.background.setTint(
                        ContextCompat.getColor(
                            favorite.context,
                            com.google.android.material.R.color.mtrl_fab_bg_color_selector
                        )
                    )
                    // The buttons swap immediately, whatever the outcome of the deletes.
                    favorite.visibility = View.INVISIBLE
                    addFavorite.visibility = View.VISIBLE
                }
            }

            // Dismisses the dialog shown above; reads still in flight complete and set views on
            // the dismissed dialog.
            back.setOnClickListener { alertDialog.dismiss()}
            // Tells Groupie the long press was consumed.
            true
        } else {
            false
        }
    }


    /**
     * Toasts the item's localized name with the same language selection as the long press, then
     * opens the list fragment for that item.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            if (item is AssociationsListItem) {

                var s = ""
                s = if (language == "ar") {
                    item.associationsList.ar
                } else {
                    ""
                }
                if (language == "en") {
                    s = item.associationsList.en
                }
                if (language == "es") {
                    s = item.associationsList.es
                }
                if (language == "fr") {
                    s = item.associationsList.fr
                }
                if (language == "pt") {
                    s = item.associationsList.pt
                }
                if (language == "zh") {
                    s = item.associationsList.zh
                }
                if (language == "hi") {
                    s = item.associationsList.hi
                }
                if (language == "fa") {
                    s = item.associationsList.fa
                }
                if (language == "de") {
                    s = item.associationsList.de
                }
                if (language == "ps") {
                    s = item.associationsList.ps
                }
                if (language == "tr") {
                    s = item.associationsList.tr
                }
                if (language == "bn") {
                    s = item.associationsList.bn
                }
                if (language == "ru") {
                    s = item.associationsList.ru
                }
                if (language == "ja") {
                    s = item.associationsList.ja
                }
                if (language == "jv") {
                    s = item.associationsList.jv
                }
                if (language == "ms") {
                    s = item.associationsList.ms
                }
                if (language == "pa") {
                    s = item.associationsList.pa
                }
                if (language == "vi") {
                    s = item.associationsList.vi
                }
                if (language == "it") {
                    s = item.associationsList.it
                }
                if (language == "ur") {
                    s = item.associationsList.ur
                }
                if (language == "in") {
                    s = item.associationsList.ind
                }
                if (language == "am") {
                    s = item.associationsList.am
                }
                if (language == "sw") {
                    s = item.associationsList.sw
                }
                if (language == "ko") {
                    s = item.associationsList.ko
                }
                if (language == "uk") {
                    s = item.associationsList.uk
                }
                if (language == "sq") {
                    s = item.associationsList.sq
                }
                if (language == "pl") {
                    s = item.associationsList.pl
                }
                if (language == "el") {
                    s = item.associationsList.el
                }
                if (language == "th") {
                    s = item.associationsList.th
                }
                if (language == "ta") {
                    s = item.associationsList.ta
                }
                if (language == "te") {
                    s = item.associationsList.te
                }
                if (language == "mr") {
                    s = item.associationsList.mr
                }
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // The "currentUsersId" key carries the item's document id, not the signed-in
                // user's uid; the three path arguments are handed on unchanged and varBac is set
                // to "country".
                bundle.putString("currentUsersId", item.uid)
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("associations", arguments?.getString("associations").toString())
                bundle.putString("classification", arguments?.getString("classification").toString())
                bundle.putString("varBac", "country")

                // Uses the clicked row's view to find the NavController.
                view.findNavController()
                    .navigate(R.id.action_associationsCountryListFragment_to_listAssociationsFragment, bundle)
            }
        }
    }


    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport, and false
     * when there is no active network or its capabilities are unavailable. It must be called while
     * the fragment is attached: with no context, the non-null cast throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null for a null or unknown network, which the elvis turns
        // into false.
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return false
        // Example: a network whose only transport is Bluetooth matches none of the three branches
        // and returns false.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
