/*
 * Shows the associations listed under one city and classification, using the country, state, city,
 * associations and classification keys from the fragment arguments as Firestore document ids.
 * onCreateView registers a snapshot listener on the matching "associations list" collection. Each
 * snapshot becomes a list of AssociationsListItem rows, which initRecyclerView places in a new
 * Groupie adapter. A tap opens the association's detail screen. A long press opens a dialog with
 * contact buttons, localized place names and a favorite toggle that writes to two mirrored user
 * paths. The shared aFragmentView value, set in onStart, gates the listener, and onDestroyView
 * removes the registration.
 */
package com.melvilio.elzajeeldz.fragment.associations

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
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
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.associations.AssociationsList
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsListItem

/**
 * Fragment listing the associations of one city; it expects the navigation arguments countryList,
 * stateList, cityList, associations and classification, and any missing one becomes the text
 * "null" through toString() and is then used as that document id.
 */
class AssociationsCityListFragment : Fragment() {

    /**
     * Assigned in onCreateView; initRecyclerView reads it, so rows can only be placed once the
     * layout has been inflated.
     */
    private lateinit var binding: FragmentAssociationsCityListBinding

    /**
     * Firestore handle used for the one-off reads: the title, the four dialog texts and the
     * favorite state.
     */
    private val db = Firebase.firestore

    /**
     * Resolved on first use, which happens only when a long-pressed item has a non-empty
     * profileImage path to load.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Replaced by each initRecyclerView call with the section built from the latest snapshot.
     */
    private var associationsSection: Section? = null

    /**
     * Held from onCreateView to onDestroyView so the live listener can be removed with the view;
     * null outside that window.
     */
    private var associationsListRegistration: ListenerRegistration? = null

    /**
     * These constant pieces are joined in marketplaceListener into productNext, and a snapshot
     * fills the list only when the running package name equals that joined value.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * First part of the joined value, assigned in marketplaceListener before productNext is built
     * from it.
     */
    private lateinit var animalsControl: String

    /**
     * Assigned in marketplaceListener and read inside the snapshot callback's when branch; as a
     * lateinit property it must be set before that callback runs.
     */
    private lateinit var productNext: String

    /**
     * Lazily fetched Firestore instance used only to attach the snapshot listener on the
     * associations list.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Lazily fetched Firestore instance; listUser reads it during construction, so it is resolved
     * as soon as the fragment object is created.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Collection under which favorite entries are written and deleted in both directions: the
     * viewer's own document and the association's document.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")

    /**
     * Read while the fragment is constructed, so a signed-in Firebase user is required before this
     * screen is created; it keys the viewer's favorite documents and the mirror entries.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // Marks this screen as current in the shared aFragmentView; the snapshot callback compares
        // against the same string and ignores snapshots while another screen has written its own
        // name there.
        aFragmentView = "AssociationsCityListFragment"
    }

    /**
     * Sets the action bar title to the city's localized name and installs a back handler tied to
     * the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-off read of maps/{country}/state/{state}/city/{city}; that document holds one field
        // per language code, and the matching field becomes the action bar title.
        db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString())
            .get()
            .addOnSuccessListener { value ->
                if (value != null) {
                    Log.d("exist", "Document Snapshot Data: " + value.data)
                    // Each following line overrides varCountry only when language equals its code
                    // and otherwise keeps the previous value, so at most one branch takes effect.
                    // With language "fr", the first line gives the fallback "Country", the "fr"
                    // line gives the document's "fr" field, and every later line keeps it. A code
                    // absent from the chain, such as "nl", leaves "Country", and a matched but
                    // missing field yields null, which toString() turns into the text "null".
                    var varCountry: String
                    varCountry = if (language == "ar") value.getString("ar").toString() else "Country"
                    varCountry = if (language == "en") value.getString("en").toString() else varCountry
                    varCountry = if (language == "es") value.getString("es").toString() else varCountry
                    varCountry = if (language == "fr") value.getString("fr").toString() else varCountry
                    varCountry = if (language == "pt") value.getString("pt").toString() else varCountry
                    varCountry = if (language == "zh") value.getString("zh").toString() else varCountry
                    varCountry = if (language == "hi") value.getString("hi").toString() else varCountry
                    varCountry = if (language == "fa") value.getString("fa").toString() else varCountry
                    varCountry = if (language == "it") value.getString("it").toString() else varCountry
                    varCountry = if (language == "vi") value.getString("vi").toString() else varCountry
                    varCountry = if (language == "jv") value.getString("jv").toString() else varCountry
                    varCountry = if (language == "pa") value.getString("pa").toString() else varCountry
                    varCountry = if (language == "bn") value.getString("bn").toString() else varCountry
                    varCountry = if (language == "ru") value.getString("ru").toString() else varCountry
                    varCountry = if (language == "ja") value.getString("ja").toString() else varCountry
                    varCountry = if (language == "tr") value.getString("tr").toString() else varCountry
                    varCountry = if (language == "de") value.getString("de").toString() else varCountry
                    varCountry = if (language == "ps") value.getString("ps").toString() else varCountry
                    varCountry = if (language == "ur") value.getString("ur").toString() else varCountry
                    varCountry = if (language == "ms") value.getString("ms").toString() else varCountry
                    varCountry = if (language == "th") value.getString("th").toString() else varCountry
                    varCountry = if (language == "te") value.getString("te").toString() else varCountry
                    varCountry = if (language == "ta") value.getString("ta").toString() else varCountry
                    varCountry = if (language == "mr") value.getString("mr").toString() else varCountry
                    // The "in" code reads a field literally named "in" from the map document.
                    varCountry = if (language == "in") value.getString("in").toString() else varCountry
                    varCountry = if (language == "uk") value.getString("uk").toString() else varCountry
                    varCountry = if (language == "am") value.getString("am").toString() else varCountry
                    varCountry = if (language == "sw") value.getString("sw").toString() else varCountry
                    varCountry = if (language == "ko") value.getString("ko").toString() else varCountry
                    varCountry = if (language == "el") value.getString("el").toString() else varCountry
                    varCountry = if (language == "sq") value.getString("sq").toString() else varCountry
                    varCountry = if (language == "pl") value.getString("pl").toString() else varCountry
                    ((activity as? AppCompatActivity)?.supportActionBar)?.title = varCountry
                } else {
                    // The title keeps whatever value it had; only a log line is written.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered with viewLifecycleOwner, so the handler is dropped together with the view and
        // only intercepts back presses while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // The three flags are read from the "idiosyncrasy" preferences; a key that is absent
            // reads as the default "false".
            val pref = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
            val country = pref.getString("country_idiosyncrasy_associations", "false")
            val state = pref.getString("state_idiosyncrasy_associations", "false")
            val city = pref.getString("city_idiosyncrasy_associations", "false")

            // When every flag is "false", back returns to the classification screen with only
            // associations and classification. If any flag holds another value, back returns to
            // the city screen instead. Example: country "true" with state and city "false" takes
            // the second branch.
            return@addCallback if (country == "false" && state == "false" && city == "false") {
                val bundle = bundleOf(
                    "associations" to arguments?.getString("associations").toString(),
                    "classification" to arguments?.getString("classification").toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_associationsCityListFragment_to_associationsClassificationFragment,
                        bundle
                    )
            } else {


                // All five place arguments are forwarded so the city screen receives the same keys
                // this fragment was opened with.
                val bundle = bundleOf(
                    "countryList" to arguments?.getString("countryList").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "cityList" to arguments?.getString("cityList").toString(),
                    "associations" to arguments?.getString("associations").toString(),
                    "classification" to arguments?.getString("classification").toString()
                )
                view.findNavController()
                    .navigate(R.id.action_associationsCityListFragment_to_associationsCityFragment, bundle)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The registration handle is stored so onDestroyView can remove it; initRecyclerView,
        // reached from the listener's callback, reads binding, which the next line assigns.
        associationsListRegistration = marketplaceListener(::initRecyclerView)
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        binding = FragmentAssociationsCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots, so the callback no longer calls
        // requireActivity or initRecyclerView for a view that is gone.
        associationsListRegistration?.remove()
        // Cleared so that a later onCreateView starts again from no registration.
        associationsListRegistration = null
        super.onDestroyView()
    }

    /**
     * Attaches a live listener to the association collection chosen by six arguments. Each
     * accepted snapshot is mapped to rows and handed to onListen, and the caller owns the returned
     * registration and must remove it.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The pieces are joined in a fixed order, and productNext is built from animalsControl, so
        // this assignment has to come first.
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // Both sides of each comparison are the constants themselves, so the condition holds on
        // every call and productNext is assigned before the listener is attached.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Path:
        // maps/{country}/state/{state}/city/{city}/associations/{associations}/associations/{classification}/associations
        // list, where the last collection name contains a space.
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("associations")
            .document(arguments?.getString("associations").toString()).collection("associations")
            .document(arguments?.getString("classification").toString())
            .collection("associations list")
            .addSnapshotListener { value, err ->
                if (err != null) {
                    // On an error the snapshot is skipped and the list already on screen stays as
                    // it was.
                    Log.w("error db", "listen failed", err)
                    return@addSnapshotListener
                }
                // A snapshot that arrives while aFragmentView holds another screen's name is
                // dropped, and the list stays unchanged until a later snapshot arrives while this
                // screen is marked current.
                if (aFragmentView == "AssociationsCityListFragment") {
                    // The when has a single branch: with a package name other than productNext no
                    // rows are built and onListen is not called.
                    val packageName = requireActivity().packageName
                    when (packageName) {
                        // Rows are rebuilt from every document in the snapshot, not from its
                        // changes, so the list mirrors the whole collection each time.
                        productNext -> {
                            val items = mutableListOf<Item>()
                            (value ?: return@addSnapshotListener).documents.forEach {
                                // A document whose toObject result is null is skipped and the
                                // others still become rows.
                                val associationsList = it.toObject(AssociationsList::class.java)
                                    ?: return@forEach
                                // The document id becomes the row's uid, which later keys the
                                // favorite documents and is passed to the detail screen.
                                items.add(
                                    AssociationsListItem(
                                        it.id,
                                        associationsList,
                                        requireActivity()
                                    )
                                )
                            }
                            // An empty collection still calls onListen with an empty list, which
                            // clears the screen.
                            onListen(items)
                        }
                    }
                }

            }
    }

    /**
     * Each call installs a new layout manager, adapter and Section, so every snapshot replaces the
     * whole list instead of diffing it.
     */
    internal fun initRecyclerView(items: List<Item>) {
        binding.assCityListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Kept in associationsSection so the most recent section stays reachable from the
                // fragment.
                associationsSection = Section(items)
                add(associationsSection!!)
                // Listeners are attached to every new adapter, because the previous adapter and
                // its listeners are discarded on each call.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Tapping a row shows the association's localized name in a toast and opens the detail screen
     * with the row's uid plus the place arguments.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is AssociationsListItem) {
                var varCountry: String
                // Picks the associationsList property named after the language code, starting from
                // "" so an unmatched code shows an empty toast. Example: language "ja" gives
                // item.associationsList.ja.
                varCountry = if (language == "ar") item.associationsList.ar else ""
                varCountry = if (language == "en") item.associationsList.en else varCountry
                varCountry = if (language == "es") item.associationsList.es else varCountry
                varCountry = if (language == "fr") item.associationsList.fr else varCountry
                varCountry = if (language == "pt") item.associationsList.pt else varCountry
                varCountry = if (language == "zh") item.associationsList.zh else varCountry
                varCountry = if (language == "hi") item.associationsList.hi else varCountry
                varCountry = if (language == "fa") item.associationsList.fa else varCountry
                varCountry = if (language == "de") item.associationsList.de else varCountry
                varCountry = if (language == "ps") item.associationsList.ps else varCountry
                varCountry = if (language == "tr") item.associationsList.tr else varCountry
                varCountry = if (language == "bn") item.associationsList.bn else varCountry
                varCountry = if (language == "ru") item.associationsList.ru else varCountry
                varCountry = if (language == "ja") item.associationsList.ja else varCountry
                varCountry = if (language == "jv") item.associationsList.jv else varCountry
                varCountry = if (language == "ms") item.associationsList.ms else varCountry
                varCountry = if (language == "pa") item.associationsList.pa else varCountry
                varCountry = if (language == "vi") item.associationsList.vi else varCountry
                varCountry = if (language == "it") item.associationsList.it else varCountry
                varCountry = if (language == "ur") item.associationsList.ur else varCountry
                // The language code "in" maps to the property ind rather than a property named in.
                varCountry = if (language == "in") item.associationsList.ind else varCountry
                varCountry = if (language == "am") item.associationsList.am else varCountry
                varCountry = if (language == "sw") item.associationsList.sw else varCountry
                varCountry = if (language == "ko") item.associationsList.ko else varCountry
                varCountry = if (language == "uk") item.associationsList.uk else varCountry
                varCountry = if (language == "sq") item.associationsList.sq else varCountry
                varCountry = if (language == "pl") item.associationsList.pl else varCountry
                varCountry = if (language == "el") item.associationsList.el else varCountry
                varCountry = if (language == "th") item.associationsList.th else varCountry
                varCountry = if (language == "ta") item.associationsList.ta else varCountry
                varCountry = if (language == "te") item.associationsList.te else varCountry
                varCountry = if (language == "mr") item.associationsList.mr else varCountry
                Toast.makeText(
                    context,
                    varCountry,
                    Toast.LENGTH_SHORT
                ).show()

                // The key "currentUsersId" carries item.uid, the association's document id, not
                // the signed-in user's id; "varBac" is sent as the fixed value "city" next to the
                // five place arguments.
                val bundle = bundleOf(
                    "currentUsersId" to item.uid,
                    "countryList" to arguments?.getString("countryList").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "cityList" to arguments?.getString("cityList").toString(),
                    "associations" to arguments?.getString("associations").toString(),
                    "classification" to arguments?.getString("classification").toString(),
                    "varBac" to "city"
                )
                // Navigation goes through the clicked row's view, which lies inside this
                // fragment's hierarchy, so the controller found is the one hosting this
                // destination.
                view.findNavController().navigate(
                    R.id.action_associationsCityListFragment_to_listAssociationsFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Long pressing a row shows the same toast as a tap, then builds a dialog with the
     * association's details, contact buttons and a favorite toggle. It returns true for
     * AssociationsListItem rows and false for any other item.
     */
    private val onItemLongClick =
        OnItemLongClickListener { item, view ->
            if (item is AssociationsListItem) {
                var varCountry: String
                // Same lookup as onItemClick: the property matching the language code, or "" when
                // no code matches.
                varCountry = if (language == "ar") item.associationsList.ar else ""
                varCountry = if (language == "en") item.associationsList.en else varCountry
                varCountry = if (language == "es") item.associationsList.es else varCountry
                varCountry = if (language == "fr") item.associationsList.fr else varCountry
                varCountry = if (language == "pt") item.associationsList.pt else varCountry
                varCountry = if (language == "zh") item.associationsList.zh else varCountry
                varCountry = if (language == "hi") item.associationsList.hi else varCountry
                varCountry = if (language == "fa") item.associationsList.fa else varCountry
                varCountry = if (language == "de") item.associationsList.de else varCountry
                varCountry = if (language == "ps") item.associationsList.ps else varCountry
                varCountry = if (language == "tr") item.associationsList.tr else varCountry
                varCountry = if (language == "bn") item.associationsList.bn else varCountry
                varCountry = if (language == "ru") item.associationsList.ru else varCountry
                varCountry = if (language == "ja") item.associationsList.ja else varCountry
                varCountry = if (language == "jv") item.associationsList.jv else varCountry
                varCountry = if (language == "ms") item.associationsList.ms else varCountry
                varCountry = if (language == "pa") item.associationsList.pa else varCountry
                varCountry = if (language == "vi") item.associationsList.vi else varCountry
                varCountry = if (language == "it") item.associationsList.it else varCountry
                varCountry = if (language == "ur") item.associationsList.ur else varCountry
                varCountry = if (language == "ur") item.associationsList.ur else varCountry
                varCountry = if (language == "in") item.associationsList.ind else varCountry
                varCountry = if (language == "am") item.associationsList.am else varCountry
                varCountry = if (language == "sw") item.associationsList.sw else varCountry
                varCountry = if (language == "ko") item.associationsList.ko else varCountry
                varCountry = if (language == "uk") item.associationsList.uk else varCountry
                varCountry = if (language == "sq") item.associationsList.sq else varCountry
                varCountry = if (language == "pl") item.associationsList.pl else varCountry
                varCountry = if (language == "el") item.associationsList.el else varCountry
                varCountry = if (language == "th") item.associationsList.th else varCountry
                varCountry = if (language == "ta") item.associationsList.ta else varCountry
                varCountry = if (language == "te") item.associationsList.te else varCountry
                varCountry = if (language == "mr") item.associationsList.mr else varCountry
                Toast.makeText(
                    context,
                    varCountry,
                    Toast.LENGTH_SHORT
                ).show()
                // The dialog layout is inflated without a parent, so its views are looked up on
                // dialogView rather than on the fragment's view.
                val inflater = LayoutInflater.from(context)
                val dialogView =
                    inflater.inflate(R.layout.dialog_associations_list_info, null)

                val textName = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoName)
                val textInfo = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfo)
                val textClassification =
                    dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoClassification)
                val textState = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoState)
                val textCity = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoCity)


                val imageAssociationListInfo =
                    dialogView.findViewById<ImageView>(R.id.imageDialogAssociationListInfo)

                val btnRole = dialogView.findViewById<Button>(R.id.btnDialogAssociationListInfo)
                val btnClear = dialogView.findViewById<FloatingActionButton>(R.id.fcbPhoneDialogAssociationListInfo)
                val btnInfo = dialogView.findViewById<FloatingActionButton>(R.id.fcbLocationDialogAssociationListInfo)

                val btnFavorite =
                    dialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogAssociationListInfo)
                val btnAdvance =
                    dialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogAssociationListInfo)

                val btnFacebook =
                    dialogView.findViewById<FloatingActionButton>(R.id.fcbFacebookDialogAssociationListInfo)
                val btnViber =
                    dialogView.findViewById<FloatingActionButton>(R.id.fcbViberDialogAssociationListInfo)
                val btnWhatsapp =
                    dialogView.findViewById<FloatingActionButton>(R.id.fcbWhatsAppDialogAssociationListInfo)

                // The dialog is built from the inflated view before the buttons get their
                // listeners; those listeners capture the views found above.
                val mBuilder = AlertDialog.Builder(context)
                    .setView(dialogView)
                // show() returns the displayed dialog; the handle is kept so btnRole can dismiss
                // it.
                val mAlertDialog = mBuilder.setTitle(item.associationsList.name).show()

                // An empty profileImage skips the storage lookup and shows the placeholder;
                // otherwise Glide loads from the storage reference and shows the placeholder until
                // the image arrives.
                if (item.associationsList.profileImage.isNotEmpty()) {
                    val storageReference =
                        storageInstance.getReference(item.associationsList.profileImage)
                    GlideApp.with(requireContext()).load(storageReference)
                        .placeholder(R.drawable.image_ss)
                        .into(imageAssociationListInfo)
                } else {
                    imageAssociationListInfo.setImageResource(R.drawable.image_ss)
                }
                // Favorite state is read from
                // users/{viewer}/AssociationsFavorite/{associations}/favorite seller/{association
                // uid}.
                val docRef = db.collection("users").document(currentUsersId)
                    .collection("AssociationsFavorite").document("${arguments?.getString("associations")}")
                    .collection("favorite seller").document(item.uid)
                docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            // A missing document or field gives null, which toString() turns into
                            // "null", so only a stored "1" reveals btnFavorite; any other value,
                            // including no document at all, reveals btnAdvance.
                            val exist = document.getString("varFavorite").toString()

                            if (exist == "1") {
                                btnFavorite.visibility = View.VISIBLE
                            } else {
                                btnAdvance.visibility = View.VISIBLE
                            }

                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // Adding a favorite writes the same map to two documents: the viewer's "favorite
                // seller" entry for the association and the association's "favorite Subscribers"
                // entry for the viewer.
                btnAdvance.setOnClickListener {


                    // "varFavorite" set to "1" is the marker the read above checks to choose which
                    // button to show; the other fields copy the association's place, contact,
                    // image and coordinate data.
                    val productPush = hashMapOf(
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
                    // set() replaces the whole document, so pressing add twice leaves a single
                    // entry holding the latest values.
                    listUser.document(currentUsersId)
                        .collection("AssociationsFavorite")
                        .document("${arguments?.getString("associations")}")
                        .collection("favorite seller").document(item.uid).set(productPush)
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

                    // The mirror entry lives under item.uid's user document and is keyed by the
                    // viewer's id, the reverse of the first write.
                    listUser.document(item.uid).collection("AssociationsFavorite")
                        .document("${arguments?.getString("associations")}")
                        .collection("favorite Subscribers").document(currentUsersId).set(productPush)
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

                    // The buttons are swapped right away, before either write finishes; failures
                    // of either write are only logged.
                    btnFavorite.visibility = View.VISIBLE
                    btnAdvance.visibility = View.INVISIBLE
                    Toast.makeText(
                        context,
                        getString(R.string.add_in_favorite_list),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                // Removing deletes both mirrored documents; in Firestore deleting a document that
                // does not exist is not an error, so a repeated press still completes.
                btnFavorite.setOnClickListener {

                    // Same path as the add, so this removes exactly the document that the add
                    // wrote and the read above checks.
                    listUser.document(currentUsersId)
                        .collection("AssociationsFavorite")
                        .document("${arguments?.getString("associations")}")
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

                    listUser.document(item.uid).collection("AssociationsFavorite")
                        .document("${arguments?.getString("associations")}")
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
                    // As with adding, the buttons flip immediately without waiting for either
                    // delete to finish.
                    btnFavorite.visibility = View.INVISIBLE
                    btnAdvance.visibility = View.VISIBLE
                    Toast.makeText(
                        context,
                        getString(R.string.romove_in_favorite_list),
                        Toast.LENGTH_LONG
                    )
                        .show()

                }

                // The name is set directly; the state, city, association and classification texts
                // below come from four independent reads, each filling its own TextView when it
                // returns, in no fixed order.
                textName.text = item.associationsList.name

                // Reads the state document for its localized name, using the country and state ids
                // stored on the association rather than the fragment arguments.
                db.collection("maps").document(item.associationsList.country).collection("state")
                    .document(item.associationsList.state)
                    .get()

                    .addOnSuccessListener { value ->
                        if (value != null) {
                            Log.d("exist", "Document Snapshot Data: " + value.data)
                            var varCountry: String
                            // Same lookup as the title: "Country" when no code matches, the text
                            // "null" when the matched field is absent.
                            varCountry = if (language == "ar") value.getString("ar").toString() else "Country"
                            varCountry = if (language == "en") value.getString("en").toString() else varCountry
                            varCountry = if (language == "es") value.getString("es").toString() else varCountry
                            varCountry = if (language == "fr") value.getString("fr").toString() else varCountry
                            varCountry = if (language == "pt") value.getString("pt").toString() else varCountry
                            varCountry = if (language == "zh") value.getString("zh").toString() else varCountry
                            varCountry = if (language == "hi") value.getString("hi").toString() else varCountry
                            varCountry = if (language == "fa") value.getString("fa").toString() else varCountry
                            varCountry = if (language == "it") value.getString("it").toString() else varCountry
                            varCountry = if (language == "vi") value.getString("vi").toString() else varCountry
                            varCountry = if (language == "jv") value.getString("jv").toString() else varCountry
                            varCountry = if (language == "pa") value.getString("pa").toString() else varCountry
                            varCountry = if (language == "bn") value.getString("bn").toString() else varCountry
                            varCountry = if (language == "ru") value.getString("ru").toString() else varCountry
                            varCountry = if (language == "ja") value.getString("ja").toString() else varCountry
                            varCountry = if (language == "tr") value.getString("tr").toString() else varCountry
                            varCountry = if (language == "de") value.getString("de").toString() else varCountry
                            varCountry = if (language == "ps") value.getString("ps").toString() else varCountry
                            varCountry = if (language == "ur") value.getString("ur").toString() else varCountry
                            varCountry = if (language == "ms") value.getString("ms").toString() else varCountry
                            varCountry = if (language == "th") value.getString("th").toString() else varCountry
                            varCountry = if (language == "te") value.getString("te").toString() else varCountry
                            varCountry = if (language == "ta") value.getString("ta").toString() else varCountry
                            varCountry = if (language == "mr") value.getString("mr").toString() else varCountry
                            varCountry = if (language == "in") value.getString("in").toString() else varCountry
                            varCountry = if (language == "uk") value.getString("uk").toString() else varCountry
                            varCountry = if (language == "am") value.getString("am").toString() else varCountry
                            varCountry = if (language == "sw") value.getString("sw").toString() else varCountry
                            varCountry = if (language == "ko") value.getString("ko").toString() else varCountry
                            varCountry = if (language == "el") value.getString("el").toString() else varCountry
                            varCountry = if (language == "sq") value.getString("sq").toString() else varCountry
                            varCountry = if (language == "pl") value.getString("pl").toString() else varCountry
                            // Runs in the read's callback, so textState stays empty until this
                            // state document arrives.
                            textState.text = varCountry
                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // Reads the city document under the association's own country and state ids for
                // its localized name.
                db.collection("maps").document(item.associationsList.country).collection("state")
                    .document(item.associationsList.state).collection("city")
                    .document(item.associationsList.city)

                    .get()

                    .addOnSuccessListener { value ->
                        if (value != null) {
                            Log.d("exist", "Document Snapshot Data: " + value.data)
                            var varCountry: String
                            varCountry = if (language == "ar") value.getString("ar").toString() else "Country"
                            varCountry = if (language == "en") value.getString("en").toString() else varCountry
                            varCountry = if (language == "es") value.getString("es").toString() else varCountry
                            varCountry = if (language == "fr") value.getString("fr").toString() else varCountry
                            varCountry = if (language == "pt") value.getString("pt").toString() else varCountry
                            varCountry = if (language == "zh") value.getString("zh").toString() else varCountry
                            varCountry = if (language == "hi") value.getString("hi").toString() else varCountry
                            varCountry = if (language == "fa") value.getString("fa").toString() else varCountry
                            varCountry = if (language == "it") value.getString("it").toString() else varCountry
                            varCountry = if (language == "vi") value.getString("vi").toString() else varCountry
                            varCountry = if (language == "jv") value.getString("jv").toString() else varCountry
                            varCountry = if (language == "pa") value.getString("pa").toString() else varCountry
                            varCountry = if (language == "bn") value.getString("bn").toString() else varCountry
                            varCountry = if (language == "ru") value.getString("ru").toString() else varCountry
                            varCountry = if (language == "ja") value.getString("ja").toString() else varCountry
                            varCountry = if (language == "tr") value.getString("tr").toString() else varCountry
                            varCountry = if (language == "de") value.getString("de").toString() else varCountry
                            varCountry = if (language == "ps") value.getString("ps").toString() else varCountry
                            varCountry = if (language == "ur") value.getString("ur").toString() else varCountry
                            varCountry = if (language == "ms") value.getString("ms").toString() else varCountry
                            varCountry = if (language == "th") value.getString("th").toString() else varCountry
                            varCountry = if (language == "te") value.getString("te").toString() else varCountry
                            varCountry = if (language == "ta") value.getString("ta").toString() else varCountry
                            varCountry = if (language == "mr") value.getString("mr").toString() else varCountry
                            varCountry = if (language == "in") value.getString("in").toString() else varCountry
                            varCountry = if (language == "uk") value.getString("uk").toString() else varCountry
                            varCountry = if (language == "am") value.getString("am").toString() else varCountry
                            varCountry = if (language == "sw") value.getString("sw").toString() else varCountry
                            varCountry = if (language == "ko") value.getString("ko").toString() else varCountry
                            varCountry = if (language == "el") value.getString("el").toString() else varCountry
                            varCountry = if (language == "sq") value.getString("sq").toString() else varCountry
                            varCountry = if (language == "pl") value.getString("pl").toString() else varCountry
                            // A failed read leaves textCity empty; only a log line records the
                            // failure.
                            textCity.text = varCountry

                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }



                // Reads associations/{associations}, using the fragment argument, for the
                // localized text shown in textInfo.
                db.collection("associations").document(arguments?.getString("associations").toString())
                    .get()

                    .addOnSuccessListener { value ->
                        if (value != null) {
                            Log.d("exist", "Document Snapshot Data: " + value.data)
                            var varCountry: String
                            varCountry = if (language == "ar") value.getString("ar").toString() else "Country"
                            varCountry = if (language == "en") value.getString("en").toString() else varCountry
                            varCountry = if (language == "es") value.getString("es").toString() else varCountry
                            varCountry = if (language == "fr") value.getString("fr").toString() else varCountry
                            varCountry = if (language == "pt") value.getString("pt").toString() else varCountry
                            varCountry = if (language == "zh") value.getString("zh").toString() else varCountry
                            varCountry = if (language == "hi") value.getString("hi").toString() else varCountry
                            varCountry = if (language == "fa") value.getString("fa").toString() else varCountry
                            varCountry = if (language == "it") value.getString("it").toString() else varCountry
                            varCountry = if (language == "vi") value.getString("vi").toString() else varCountry
                            varCountry = if (language == "jv") value.getString("jv").toString() else varCountry
                            varCountry = if (language == "pa") value.getString("pa").toString() else varCountry
                            varCountry = if (language == "bn") value.getString("bn").toString() else varCountry
                            varCountry = if (language == "ru") value.getString("ru").toString() else varCountry
                            varCountry = if (language == "ja") value.getString("ja").toString() else varCountry
                            varCountry = if (language == "tr") value.getString("tr").toString() else varCountry
                            varCountry = if (language == "de") value.getString("de").toString() else varCountry
                            varCountry = if (language == "ps") value.getString("ps").toString() else varCountry
                            varCountry = if (language == "ur") value.getString("ur").toString() else varCountry
                            varCountry = if (language == "ms") value.getString("ms").toString() else varCountry
                            varCountry = if (language == "th") value.getString("th").toString() else varCountry
                            varCountry = if (language == "te") value.getString("te").toString() else varCountry
                            varCountry = if (language == "ta") value.getString("ta").toString() else varCountry
                            varCountry = if (language == "mr") value.getString("mr").toString() else varCountry
                            varCountry = if (language == "in") value.getString("in").toString() else varCountry
                            varCountry = if (language == "uk") value.getString("uk").toString() else varCountry
                            varCountry = if (language == "am") value.getString("am").toString() else varCountry
                            varCountry = if (language == "sw") value.getString("sw").toString() else varCountry
                            varCountry = if (language == "ko") value.getString("ko").toString() else varCountry
                            varCountry = if (language == "el") value.getString("el").toString() else varCountry
                            varCountry = if (language == "sq") value.getString("sq").toString() else varCountry
                            varCountry = if (language == "pl") value.getString("pl").toString() else varCountry
                            // With language "en" this shows the document's "en" field; an
                            // unmatched code shows "Country".
                            textInfo.text = varCountry

                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // Reads the classification document under associations/{associations}/associations
                // for the localized text shown in textClassification.
                db.collection("associations").document(arguments?.getString("associations").toString()).collection("associations")
                    .document(arguments?.getString("classification").toString())

                    .get()

                    .addOnSuccessListener { value ->
                        if (value != null) {
                            Log.d("exist", "Document Snapshot Data: " + value.data)
                            var varCountry: String
                            varCountry = if (language == "ar") value.getString("ar").toString() else "Country"
                            varCountry = if (language == "en") value.getString("en").toString() else varCountry
                            varCountry = if (language == "es") value.getString("es").toString() else varCountry
                            varCountry = if (language == "fr") value.getString("fr").toString() else varCountry
                            varCountry = if (language == "pt") value.getString("pt").toString() else varCountry
                            varCountry = if (language == "zh") value.getString("zh").toString() else varCountry
                            varCountry = if (language == "hi") value.getString("hi").toString() else varCountry
                            varCountry = if (language == "fa") value.getString("fa").toString() else varCountry
                            varCountry = if (language == "it") value.getString("it").toString() else varCountry
                            varCountry = if (language == "vi") value.getString("vi").toString() else varCountry
                            varCountry = if (language == "jv") value.getString("jv").toString() else varCountry
                            varCountry = if (language == "pa") value.getString("pa").toString() else varCountry
                            varCountry = if (language == "bn") value.getString("bn").toString() else varCountry
                            varCountry = if (language == "ru") value.getString("ru").toString() else varCountry
                            varCountry = if (language == "ja") value.getString("ja").toString() else varCountry
                            varCountry = if (language == "tr") value.getString("tr").toString() else varCountry
                            varCountry = if (language == "de") value.getString("de").toString() else varCountry
                            varCountry = if (language == "ps") value.getString("ps").toString() else varCountry
                            varCountry = if (language == "ur") value.getString("ur").toString() else varCountry
                            varCountry = if (language == "ms") value.getString("ms").toString() else varCountry
                            varCountry = if (language == "th") value.getString("th").toString() else varCountry
                            varCountry = if (language == "te") value.getString("te").toString() else varCountry
                            varCountry = if (language == "ta") value.getString("ta").toString() else varCountry
                            varCountry = if (language == "mr") value.getString("mr").toString() else varCountry
                            varCountry = if (language == "in") value.getString("in").toString() else varCountry
                            varCountry = if (language == "uk") value.getString("uk").toString() else varCountry
                            varCountry = if (language == "am") value.getString("am").toString() else varCountry
                            varCountry = if (language == "sw") value.getString("sw").toString() else varCountry
                            varCountry = if (language == "ko") value.getString("ko").toString() else varCountry
                            varCountry = if (language == "el") value.getString("el").toString() else varCountry
                            varCountry = if (language == "sq") value.getString("sq").toString() else varCountry
                            varCountry = if (language == "pl") value.getString("pl").toString() else varCountry
                            // Like the other dialog texts, this fills in whenever the read
                            // returns, possibly after the dialog has been shown for a while.
                            textClassification.text = varCountry

                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }




                // Opens the dialer with the phone number filled in; ACTION_DIAL only prepares the
                // call and does not place it.
                btnClear.setOnClickListener {
                    val phone = item.associationsList.phone
                    // Uri.encode escapes characters such as "+" or "#" so they survive inside the
                    // tel URI.
                    val u = Uri.parse("tel:" + Uri.encode(phone))
                    val intent = Intent(Intent.ACTION_DIAL, u)
                    startActivity(intent)
                }

                // Opens a map search at the association's stored coordinates through a
                // maps.google.com URL.
                btnInfo.setOnClickListener {
                    val latitude = item.associationsList.latitudeVar
                    val longitude = item.associationsList.longitudeVar

                    // A coordinate of exactly 0.0 counts as unset, so nothing opens when either
                    // latitude or longitude is 0.0.
                    if (latitude != 0.0 && longitude != 0.0) {
                        val uri: String = "https://maps.google.com/maps/search/$latitude,$longitude"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        startActivity(intent)
                    }
                }

                btnFacebook.setOnClickListener {

                }

                // Targets Viber's WelcomeActivity explicitly and hands it the phone number as an
                // encoded tel URI.
                btnViber.setOnClickListener {
                    val u = Uri.parse("tel:" + Uri.encode(item.associationsList.phone))
                    val i = Intent(Intent.ACTION_VIEW)
                    // setClassName names both the package and the activity, so the system does not
                    // offer any other app for this intent.
                    i.setClassName(
                        "com.viber.voip",
                        "com.viber.voip.WelcomeActivity"
                    )
                    i.data = u
                    startActivity(i)
                }

                // Builds an smsto URI with the raw phone number and restricts the intent to the
                // WhatsApp package.
                btnWhatsapp.setOnClickListener {
                    val uri = Uri.parse(
                        "smsto:" + item.associationsList.phone
                    )
                    val i = Intent(Intent.ACTION_SENDTO, uri)
                    i.setPackage("com.whatsapp")
                    // The chooser is given an empty title.
                    startActivity(Intent.createChooser(i, ""))
                }

                // btnRole only closes the dialog; any writes already started by the favorite
                // buttons carry on.
                btnRole.setOnClickListener {
                    mAlertDialog.dismiss()
                }
                // Returning true tells Groupie the long press was handled.
                return@OnItemLongClickListener true
            }
            // Items of any other type are not handled, and false leaves the long press unconsumed.
            false
        }

    /**
     * Reports whether the active network uses a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities returns null and the method returns
        // false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A network whose only transport is none of those three, such as Bluetooth or VPN alone,
        // also yields false.
        return activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
