/*
 * Shows a live list of the services stored under the country, state, service, type and category
 * chosen by the navigation arguments, titles the screen with the state's name in the current
 * language, and lets the user open a service or long-press it for a detail dialog. The same five
 * arguments pick every Firestore path and are passed on unchanged on back press and item tap.
 * onCreateView registers a snapshot listener that feeds initRecyclerView, and onDestroyView
 * removes it. A snapshot is shown only while the global aFragmentView holds this fragment's name,
 * set in onStart.
 */
package com.melvilio.elzajeeldz.fragment.services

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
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
import com.melvilio.elzajeeldz.databinding.FragmentServicesStateListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.ServicesList
import com.melvilio.elzajeeldz.recyclerview.services.ServicesListItem

/**
 * Per-view state is the binding, the current section and the listener registration. The binding
 * must be set before initRecyclerView runs, and the old registration must be removed before
 * onCreateView stores a new one.
 */
class ServicesStateListFragment : Fragment() {
    /**
     * Returns the same default Firestore instance as firestoreInstance and db. In the shown code
     * only countryListener uses this field.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Resolved on the first long press on a row that has a profile image. It turns the stored
     * image path into a reference that Glide then loads.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Assigned in onCreateView right after the listener is registered. initRecyclerView reads it,
     * so it has to be set before the first snapshot is handled.
     */
    private lateinit var binding: FragmentServicesStateListBinding
    /**
     * Replaced on every accepted snapshot by initRecyclerView with a new section that wraps that
     * snapshot's items.
     */
    private lateinit var countrySection: Section
    /**
     * Reading this at construction forces the lazy firestoreInstance to resolve right away, not on
     * first use.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once, when the fragment object is constructed. Because of the non-null assertion,
     * constructing the fragment with no signed-in Firebase user throws. The id keys the current
     * user's favorites path and the subscriber entry written under the seller.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Used for the one-shot reads in onViewCreated and in the long-press dialog, including the
     * favorite check. Favorite writes and deletes go through listUser instead.
     */
    private val db = Firebase.firestore

    /**
     * This and the fields below are fixed pieces that countryListener joins, in a set order, into
     * animalsControl and then productNext. Changing any piece or the order changes the name the
     * package is compared against, and so whether the list ever fills.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set at the start of each countryListener call from the first three pieces, then used as the
     * prefix of productNext.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only inside countryListener, before the snapshot listener is added. The callback
     * that reads it therefore always runs after the assignment.
     */
    private lateinit var productNext: String
    /**
     * Kept so onDestroyView can detach the snapshot listener. Without that, each time the view is
     * recreated from the back stack, another live listener would be added and keep delivering to
     * this fragment.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Stores this fragment's name in the shared global. countryListener drops every snapshot
        // while the global holds any other value. So a snapshot that arrives between onCreateView
        // and this call, while an earlier screen's name is still stored, is ignored, and the list
        // waits for the next snapshot.
        aFragmentView = "ServicesStateListFragment"
    }

    /**
     * Sets the action bar title from the state document and installs the back handler. The list
     * itself is wired up earlier, in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both ids come from the arguments. If the arguments or a key are missing, calling
        // toString on null gives the literal id "null", and the read targets a document with that
        // name.
        val countryStateSup = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
        // A one-shot read, not a listener, so the title does not follow later changes to the state
        // document. The success callback reaches the action bar only through an as? cast, so
        // nothing happens if the activity is not an AppCompatActivity.
        countryStateSup.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" when the language global matches none of the codes below.
                    // Otherwise the document field named by that code is used, and a missing field
                    // becomes the text "null" through toString. For example, language "fr" with an
                    // fr field of "Oran" gives the title "Oran".
                    var countryNameSup = "Country"
                    // The checks are independent ifs rather than an else chain, but every code
                    // here is different, so at most one assignment runs per snapshot.
                    if (language == "ar") {
                        countryNameSup = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        countryNameSup = document.getString("en").toString()
                    }
                    if (language == "es") {
                        countryNameSup = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        countryNameSup = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        countryNameSup = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        countryNameSup = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        countryNameSup = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        countryNameSup = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        countryNameSup = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        countryNameSup = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        countryNameSup = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        countryNameSup = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        countryNameSup = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        countryNameSup = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        countryNameSup = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        countryNameSup = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        countryNameSup = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        countryNameSup = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        countryNameSup = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        countryNameSup = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        countryNameSup = document.getString("th").toString()
                    }
                    if (language == "te") {
                        countryNameSup = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        countryNameSup = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        countryNameSup = document.getString("mr").toString()
                    }
                    // The code "in" reads a document field literally named "in". The long-press
                    // dialog reads the same code from the item's ind property instead.
                    if (language == "in") {
                        countryNameSup = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        countryNameSup = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        countryNameSup = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        countryNameSup = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        countryNameSup = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        countryNameSup = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        countryNameSup = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        countryNameSup = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryNameSup
                } else {
                    // Reached when the state document does not exist. The title then keeps
                    // whatever value the action bar already had.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is removed together with the view and does
        // not pile up over repeated onViewCreated calls.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Rebuilds the five path arguments so the previous screen can restore its place. Any
            // argument that was missing is passed on as the text "null".
            val args = Bundle()
            args.putString("stateList", arguments?.getString("stateList").toString())
            args.putString("countryList", arguments?.getString("countryList").toString())
            args.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
            args.putString("services", arguments?.getString("services").toString())
            args.putString("servicesType", arguments?.getString("servicesType").toString())
            // Finds the controller through the view captured by onViewCreated. That works while
            // the view is attached, which the view-lifecycle binding of this callback keeps true.
            view.findNavController().navigate(
                R.id.action_servicesStateListFragment_to_servicesStateFragment,
                args
            )
        }
    }

    /**
     * Registers the snapshot listener before inflating the binding. This order holds up only
     * because the listener's results reach initRecyclerView later, on the main thread, after
     * binding has been assigned in this same call.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh registration is made each time a view is created. The previous one was removed
        // and cleared in onDestroyView.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentServicesStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener before super stops snapshots from reaching initRecyclerView after
        // the view is gone. requireActivity inside the callback would also fail once the fragment
        // has no activity.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Attaches to the deepest services collection selected by the arguments and returns its
     * registration. Each accepted snapshot is mapped to list items and handed to onListen, which
     * in the shown code is always initRecyclerView.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled from parts; the list is only filled when it matches
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared values are private constants set at declaration, so this branch runs on
        // every call. productNext is therefore assigned before the listener is added.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The path alternates collection and document: maps, state, then services three times,
        // ending in the services collection whose documents become the rows. A missing argument
        // becomes the id "null" here as well.
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("services").document(arguments?.getString("services").toString())
            .collection("services").document(arguments?.getString("servicesType").toString())
            .collection("services").document(arguments?.getString("servicesCategory").toString())
            .collection("services")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On an error the callback only logs and returns, leaving the current list as
                    // it was. Firestore delivers no further events to a listener after an error,
                    // so this registration stops updating.
                    Log.w("error db", "listen failed with ", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another fragment's name is in the global are
                // discarded, not queued.
                if (aFragmentView == "ServicesStateListFragment") {

                    // On a mismatch no items are built and onListen is never called, so the
                    // recycler never gets an adapter from this listener.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot reaches the elvis return and skips onListen. forEach
                        // itself yields Unit, so only a null receiver triggers that return.
                        querySnapshot?.documents?.forEach {
                            // The document id, not a field, becomes the item's uid. That uid later
                            // keys the favorite documents and is passed on as currentSellerId.
                            val uid: String = it.id
                            // toObject returns null for a document that does not exist. In that
                            // case this document is skipped and the loop moves on to the next one.
                            val servicesList = it.toObject(ServicesList::class.java) ?: return@forEach
                            items.add(ServicesListItem(uid, servicesList, requireActivity()))
                        } ?: return@addSnapshotListener
                        // The whole list is passed at once, so each snapshot replaces what the
                        // recycler shows instead of adding to it.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Runs once per accepted snapshot. Each time it installs a new layout manager, adapter and
     * section instead of updating the existing section, so scroll position is not kept between
     * snapshots.
     */
    internal fun initRecyclerView(item: List<Item>) {

        binding.servicesStateListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section keeps the order it is given, which is the order of the snapshot's
                // documents.
                countrySection = Section(item)
                add(countrySection)


                // onItemClick is lazy and is built on this first access. onItemLongClick was
                // already created when the fragment was constructed.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }

        }
    }

    /**
     * Opens the detail screen for the tapped service, forwarding the five path arguments, a
     * servicesVal marker and the row's document id as currentSellerId. Taps on any other item type
     * do nothing.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            if (item is ServicesListItem) {
                // The toast shows the untranslated name field, unlike the long-press toast, which
                // picks a per-language property.
                Toast.makeText(context, item.servicesList.name, Toast.LENGTH_SHORT).show()
                val args = Bundle()
                // Records which list started the navigation. The value is this fragment's own
                // name, the same string it stores in aFragmentView.
                args.putString("servicesVal", "ServicesStateListFragment")
                args.putString("stateList", arguments?.getString("stateList").toString())
                args.putString("countryList", arguments?.getString("countryList").toString())
                args.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                args.putString("services", arguments?.getString("services").toString())
                args.putString("servicesType", arguments?.getString("servicesType").toString())
                args.putString("currentSellerId", item.uid)
                // Navigation goes through the tapped row's view. Missing path arguments again
                // travel as the text "null".
                view.findNavController().navigate(
                    R.id.action_countryFragment_to_countryTypeFragment,
                    args
                )
            }
        }
    }

    /**
     * Builds a detail dialog for the long-pressed service: a localized name toast, the profile
     * image, a favorite toggle, localized state, city, sector and type labels, and contact
     * buttons. Four separate reads fill the labels, each one when it completes. So the dialog
     * appears first and its texts change afterwards, in no set order.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is ServicesListItem) {
            // Stays empty when the language global matches none of the codes below, and the toast
            // then shows an empty text. Each matched code reads the ServicesList property of the
            // same name.
            var countryName = ""
            if (language == "ar") {
                countryName = item.servicesList.ar
            }
            if (language == "en") {
                countryName = item.servicesList.en
            }
            if (language == "es") {
                countryName = item.servicesList.es
            }
            if (language == "fr") {
                countryName = item.servicesList.fr
            }
            if (language == "pt") {
                countryName = item.servicesList.pt
            }
            if (language == "zh") {
                countryName = item.servicesList.zh
            }
            if (language == "hi") {
                countryName = item.servicesList.hi
            }
            if (language == "fa") {
                countryName = item.servicesList.fa
            }
            if (language == "de") {
                countryName = item.servicesList.de
            }
            if (language == "ps") {
                countryName = item.servicesList.ps
            }
            if (language == "tr") {
                countryName = item.servicesList.tr
            }
            if (language == "bn") {
                countryName = item.servicesList.bn
            }
            if (language == "ru") {
                countryName = item.servicesList.ru
            }
            if (language == "ja") {
                countryName = item.servicesList.ja
            }
            if (language == "jv") {
                countryName = item.servicesList.jv
            }
            if (language == "ms") {
                countryName = item.servicesList.ms
            }
            if (language == "pa") {
                countryName = item.servicesList.pa
            }
            if (language == "vi") {
                countryName = item.servicesList.vi
            }
            if (language == "it") {
                countryName = item.servicesList.it
            }
            if (language == "ur") {
                countryName = item.servicesList.ur
            }
            if (language == "ur") {
                countryName = item.servicesList.ur
            }
            // The code "in" reads the property named ind, while the document lookups use a field
            // named "in".
            if (language == "in") {
                countryName = item.servicesList.ind
            }
            if (language == "am") {
                countryName = item.servicesList.am
            }
            if (language == "sw") {
                countryName = item.servicesList.sw
            }
            if (language == "ko") {
                countryName = item.servicesList.ko
            }
            if (language == "uk") {
                countryName = item.servicesList.uk
            }
            if (language == "sq") {
                countryName = item.servicesList.sq
            }
            if (language == "pl") {
                countryName = item.servicesList.pl
            }
            if (language == "el") {
                countryName = item.servicesList.el
            }
            if (language == "th") {
                countryName = item.servicesList.th
            }
            if (language == "ta") {
                countryName = item.servicesList.ta
            }
            if (language == "te") {
                countryName = item.servicesList.te
            }
            if (language == "mr") {
                countryName = item.servicesList.mr
            }
            Toast.makeText(context, countryName, Toast.LENGTH_SHORT).show()
            // Captured by the favorite read's callback. It holds the stored flag as text, or
            // "null" when the favorite document lacks that field or does not exist.
            var varFavorite: String? = null

            val inflater = LayoutInflater.from(context)
            // Inflated with no parent because the AlertDialog attaches it. Every child view is
            // looked up once here and captured by the listeners and callbacks below.
            val dialogView = inflater.inflate(R.layout.dialog_associations_list_info, null)
            val textDialogAssociationListInfoName =
                dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoName)
            val textInfo = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfo)
            val textClassification =
                dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoClassification)
            val textState = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoState)
            val textCity = dialogView.findViewById<TextView>(R.id.textDialogAssociationListInfoCity)


            val imageDialogAssociationListInfo =
                dialogView.findViewById<ImageView>(R.id.imageDialogAssociationListInfo)
            val btnInfo = dialogView.findViewById<Button>(R.id.btnDialogAssociationListInfo)
            val fcbAssociationListInfoPhone =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbPhoneDialogAssociationListInfo)
            val fcbAssociationListInfoLocation =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbLocationDialogAssociationListInfo)
            val fcbAssociationListInfoFavorite =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogAssociationListInfo)
            val fcbAssociationListInfoAddFavorite =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogAssociationListInfo)
            val fcbAssociationListInfoFacebook =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbFacebookDialogAssociationListInfo)
            val fcbAssociationListInfoViber =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbViberDialogAssociationListInfo)
            val fcbAssociationListInfoWhatsApp =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbWhatsAppDialogAssociationListInfo)

            // The dialog is shown before any read returns. The state, city, sector and
            // classification texts start with the layout's values and change only when each read
            // succeeds.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(item.servicesList.name)
                .show()

            // An empty path shows the placeholder directly, without asking Storage for a
            // reference.
            if (item.servicesList.profileImage.isNotEmpty()) {
                val storageRef =
                    storageInstance.getReference(item.servicesList.profileImage)
                // Glide loads the Storage reference into the dialog image and shows the
                // placeholder until the load finishes. requireContext assumes the fragment is
                // still attached at the moment of the long press.
                GlideApp.with(requireContext())
                    .load(storageRef)
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialogAssociationListInfo)
            } else {
                imageDialogAssociationListInfo.setImageResource(R.drawable.image_ss)
            }

            // Path: users/{current user}/ServicesFavorite/{services argument}/favorite seller/{row
            // uid}. The add and remove buttons below write and delete this same path through
            // listUser.
            val docRefExist =
                db.collection("users").document(currentUsersId).collection("ServicesFavorite")
                    .document(arguments?.getString("services").toString())
                    .collection("favorite seller").document(item.uid)
            // Decides which of the two favorite buttons becomes visible. Until this read succeeds,
            // neither button's visibility is changed by this code, and on failure both keep their
            // layout visibility.
            docRefExist.get()
                .addOnSuccessListener { documentSnapshot: DocumentSnapshot? ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                        // A successful get returns a snapshot even for a missing document.
                        // getString then gives null and toString turns it into "null", which is
                        // not "1", so the add button is shown. A stored "1" shows the remove
                        // button instead.
                        varFavorite = documentSnapshot.getString("varFavorite").toString()
                        if (varFavorite == "1") {
                            fcbAssociationListInfoFavorite.visibility =
                                View.VISIBLE
                        } else {
                            fcbAssociationListInfoAddFavorite.visibility =
                                View.VISIBLE
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception: Exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Writes the same map to two places: the current user's favorite seller entry, and a
            // favorite Subscribers entry under the seller's user document, keyed by the current
            // user. The two writes run independently, so one can succeed while the other fails.
            fcbAssociationListInfoAddFavorite.setOnClickListener {
                val writtenMsg = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMsg = getString(R.string.Error_writing_document)
                // varFavorite "1" is the marker the read above checks for. merchant_uid and image
                // copy the row's document id and storage path.
                val userModel = hashMapOf(
                    "city" to item.servicesList.city,
                    "country" to item.servicesList.country,
                    "state" to item.servicesList.state,
                    "associations" to item.servicesList.associations,
                    "sector" to item.servicesList.sector,
                    "phone" to item.servicesList.phone,
                    "merchant" to item.servicesList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.servicesList.profileImage,
                    "latitude" to item.servicesList.latitudeVar,
                    "longitude" to item.servicesList.longitudeVar,
                    "varFavorite" to "1"
                )

                // set replaces any document already at this path, so adding the same seller again
                // overwrites the entry instead of duplicating it.
                listUser.document(currentUsersId).collection("ServicesFavorite")
                    .document(arguments?.getString("services").toString()).collection("favorite seller").document(item.uid)
                    .set(userModel)
                    .addOnSuccessListener { Log.d("TAG", writtenMsg) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
                listUser.document(item.uid).collection("ServicesFavorite")
                    .document(arguments?.getString("services").toString()).collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(userModel)
                    .addOnSuccessListener { Log.d("TAG", writtenMsg) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
                // The buttons swap as soon as both writes are started. The outcome of each write
                // is only logged.
                fcbAssociationListInfoFavorite.visibility =
                    View.VISIBLE
                fcbAssociationListInfoAddFavorite.visibility =
                    View.INVISIBLE
                val add =
                    getString(R.string.add_in_favorite_list)
                Toast.makeText(context, add, Toast.LENGTH_LONG).show()
            }
            // Deletes both entries the add button writes, using the same two paths. Firestore
            // reports success when deleting a document that does not exist, so removal goes
            // through even if one entry is missing.
            fcbAssociationListInfoFavorite.setOnClickListener {
                val writtenMsg = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMsg = getString(R.string.Error_writing_document)
                val docRefDelete = listUser.document(currentUsersId).collection("ServicesFavorite")
                    .document(arguments?.getString("services").toString())
                    .collection("favorite seller")
                docRefDelete.document(item.uid).delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMsg) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
                val docRefDeleteSubscribers =
                    listUser.document(item.uid).collection("ServicesFavorite")
                        .document(arguments?.getString("services").toString())
                        .collection("favorite Subscribers")
                docRefDeleteSubscribers.document(currentUsersId).delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMsg) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
                // Swapped back right away, the same way as after adding.
                fcbAssociationListInfoFavorite.visibility =
                    View.INVISIBLE
                fcbAssociationListInfoAddFavorite.visibility =
                    View.VISIBLE
                val remove = getString(R.string.romove_in_favorite_list)
                Toast.makeText(context, remove, Toast.LENGTH_LONG).show()
            }

            textDialogAssociationListInfoName.text = item.servicesList.name


            // The state is looked up from the row's own country and state fields rather than from
            // the navigation arguments.
            val countryState = db.collection("maps").document(item.servicesList.country)
                .collection("state").document(item.servicesList.state)
            countryState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same language selection as the screen title, starting from "Country"
                        // when no code matches.
                        var countryState = "Country"
                        if (language == "ar") {
                            countryState = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            countryState = document.getString("en").toString()
                        }
                        if (language == "es") {
                            countryState = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            countryState = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            countryState = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            countryState = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            countryState = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            countryState = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            countryState = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            countryState = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            countryState = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            countryState = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            countryState = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            countryState = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            countryState = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            countryState = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            countryState = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            countryState = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            countryState = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            countryState = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            countryState = document.getString("th").toString()
                        }
                        if (language == "te") {
                            countryState = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            countryState = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            countryState = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            countryState = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            countryState = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            countryState = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            countryState = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            countryState = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            countryState = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            countryState = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            countryState = document.getString("pl").toString()
                        }
                        textState.text = countryState


                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The city document is nested under the same country and state documents that the
            // state read above uses.
            val countryStateCity = db.collection("maps").document(item.servicesList.country)
                .collection("state").document(item.servicesList.state)
                .collection("city").document(item.servicesList.city)
            countryStateCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // When no language code matches, this falls back to the text "Country",
                        // even though the value names a city.
                        var countryCity = "Country"
                        if (language == "ar") {
                            countryCity = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            countryCity = document.getString("en").toString()
                        }
                        if (language == "es") {
                            countryCity = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            countryCity = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            countryCity = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            countryCity = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            countryCity = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            countryCity = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            countryCity = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            countryCity = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            countryCity = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            countryCity = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            countryCity = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            countryCity = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            countryCity = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            countryCity = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            countryCity = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            countryCity = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            countryCity = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            countryCity = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            countryCity = document.getString("th").toString()
                        }
                        if (language == "te") {
                            countryCity = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            countryCity = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            countryCity = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            countryCity = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            countryCity = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            countryCity = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            countryCity = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            countryCity = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            countryCity = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            countryCity = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            countryCity = document.getString("pl").toString()
                        }
                        textCity.text = countryCity


                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The sector label comes from the top-level services collection, keyed by the services
            // argument, not from the maps tree.
            val docRefInfo = db.collection("services").document(arguments?.getString("services").toString())
            docRefInfo.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same fallback text as the other labels when the language matches no
                        // code.
                        var sector = "Country"
                        if (language == "ar") {
                            sector = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            sector = document.getString("en").toString()
                        }
                        if (language == "es") {
                            sector = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            sector = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            sector = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            sector = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            sector = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            sector = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            sector = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            sector = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            sector = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            sector = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            sector = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            sector = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            sector = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            sector = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            sector = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            sector = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            sector = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            sector = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            sector = document.getString("th").toString()
                        }
                        if (language == "te") {
                            sector = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            sector = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sector = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            sector = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            sector = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            sector = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            sector = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            sector = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            sector = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            sector = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            sector = document.getString("pl").toString()
                        }
                        textInfo.text = sector


                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The type label is one level deeper: services/{services}/services/{servicesType}. The
            // category argument is not used for any label in the dialog.
            val docRef = db.collection("services").document(arguments?.getString("services").toString())
                .collection("services").document(arguments?.getString("servicesType").toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var associationListTypeName = "Country"
                        if (language == "ar") {
                            associationListTypeName = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            associationListTypeName = document.getString("en").toString()
                        }
                        if (language == "es") {
                            associationListTypeName = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            associationListTypeName = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            associationListTypeName = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            associationListTypeName = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            associationListTypeName = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            associationListTypeName = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            associationListTypeName = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            associationListTypeName = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            associationListTypeName = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            associationListTypeName = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            associationListTypeName = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            associationListTypeName = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            associationListTypeName = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            associationListTypeName = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            associationListTypeName = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            associationListTypeName = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            associationListTypeName = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            associationListTypeName = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            associationListTypeName = document.getString("th").toString()
                        }
                        if (language == "te") {
                            associationListTypeName = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            associationListTypeName = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            associationListTypeName = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            associationListTypeName = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            associationListTypeName = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            associationListTypeName = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            associationListTypeName = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            associationListTypeName = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            associationListTypeName = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            associationListTypeName = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            associationListTypeName = document.getString("pl").toString()
                        }
                        textClassification.text = associationListTypeName


                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
            // Uri.encode escapes characters such as # that would otherwise end the tel URI early.
            fcbAssociationListInfoPhone.setOnClickListener {
                val number = item.servicesList.phone
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)))
                startActivity(intent)
            }
            fcbAssociationListInfoLocation.setOnClickListener {

                val lati = item.servicesList.latitudeVar
                val longi = item.servicesList.longitudeVar
                // A coordinate of exactly 0.0 on either axis counts as unset, and the tap then
                // does nothing. For example, latitude 36.7 with longitude 0.0 opens nothing.
                if (lati != 0.0 && longi != 0.0) {
                    // The coordinates use Kotlin's default Double text, so 36.7 and 3.05 produce
                    // search/36.7,3.05.
                    val link = "https://maps.google.com/maps/search/$lati,$longi"
                    val uri = Uri.parse(link)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }

            }
            fcbAssociationListInfoFacebook.setOnClickListener {

            }
            fcbAssociationListInfoViber.setOnClickListener {
                val number = item.servicesList.phone
                val uri = Uri.parse("tel:" + Uri.encode(number))
                val activity = Intent(Intent.ACTION_VIEW)
                // The target is an explicit activity class in the Viber package, and the encoded
                // tel URI carries the number to it.
                activity.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                activity.data = uri
                startActivity(activity)

            }
            fcbAssociationListInfoWhatsApp.setOnClickListener {
                val phoneNumber = item.servicesList.phone
                // The smsto URI uses the raw phone text, while the dial and Viber buttons encode
                // it first. setPackage limits the intent to WhatsApp before it is wrapped in a
                // chooser with an empty title.
                val uri = Uri.parse("smsto:$phoneNumber")
                val activity = Intent(Intent.ACTION_SENDTO, uri)
                activity.setPackage("com.whatsapp")
                startActivity(Intent.createChooser(activity, ""))

            }
            btnInfo.setOnClickListener {
                // Only this button closes the dialog from code. The contact and favorite buttons
                // leave it open.
                dialog.dismiss()
            }
            // Returning true consumes the long press for service rows. Any other item type falls
            // through to false.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    /**
     * Returns true only when there is an active network whose capabilities include Wi-Fi, cellular
     * or Ethernet. No active network, or only other transports, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast is to a non-null type, so the call relies on the fragment being attached and
        // having a context.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val actNw = cm.getNetworkCapabilities(cm.activeNetwork)
        return actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
