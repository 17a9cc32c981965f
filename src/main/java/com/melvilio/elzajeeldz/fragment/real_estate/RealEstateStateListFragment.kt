/*
 * Shows a live list of real-estate listings for one country, state, sector and type, read from a
 * nested Firestore path built from the fragment's arguments, and opens a dialog for each listing.
 * onCreateView attaches a snapshot listener whose results pass through initRecyclerView into a
 * Groupie adapter, and onDestroyView removes that listener. A tap opens a dialog that navigates to
 * the listing's details or its realtor. A long press opens a merchant card with favorite toggling,
 * dialing, map opening and job, state and city names fetched by separate reads. onViewCreated sets
 * the action bar title from the state document and routes the back button, while onStart sets the
 * shared aFragmentView marker that the listener checks before filling the list.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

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
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateStateListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstateList
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListItem

/**
 * Route values such as countryList, stateList, realEstate and realEstateType are read from
 * arguments each time they are needed and handed on unchanged to the next destinations. A missing
 * argument turns into the text "null" through toString(), and that text is then used as a
 * Firestore document id or bundle value as is.
 */
class RealEstateStateListFragment : Fragment() {

    /**
     * Assigned in onCreateView just after the snapshot listener is registered; only
     * initRecyclerView reads it, when a snapshot is delivered.
     */
    private lateinit var binding: FragmentRealEstateStateListBinding

    /**
     * There are three handles to the default Firestore instance: firestoreInstantiate serves the
     * list listener, db serves the one-shot reads in the dialogs and in onViewCreated, and
     * firestoreInstance backs listUser for the favorite writes. Both getInstance() and
     * Firebase.firestore return that same default instance, so reads and writes through any of
     * them see the same data.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Created on first use; it only turns a listing's profileImage path into a storage reference
     * for Glide in the long-press dialog.
     */
    private val storageInstance by lazy {FirebaseStorage.getInstance()}
    /**
     * Read once when the fragment object is constructed, so a signed-in user must exist by then;
     * the !! throws when currentUser is null. The id is the document key for the user's own
     * favorites and for the subscriber entry written under each merchant.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Root of both favorite paths: users/{id}/RealEstateFavorite/{realEstate}/... is written for
     * the current user and, mirrored, for the merchant.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Replaced on every initRecyclerView call, so it always holds the section of the most recent
     * snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is non-null, snapshot changes
     * keep rebuilding the list.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * These fragments are joined in a fixed order in countryListener to form productNext. Changing
     * any one of them, or the order of the concatenation, changes the expected value, and every
     * snapshot is then rejected by the package check.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned on each countryListener call before productNext is built from it.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Read by the snapshot callback in its package comparison, so it has to be assigned before the
     * first snapshot arrives.
     */
    private lateinit var productNext: String

    /**
     * Registers a live query on
     * maps/{countryList}/state/{stateList}/real_estate/{realEstate}/real_estate/{realEstateType}/real_estate
     * and returns its registration so the caller can remove it. Each accepted snapshot is mapped
     * into RealEstateListItem rows and handed to onListen whole, so the callback always receives
     * the full current result set rather than a diff. The function has no return path other than
     * the registration, and the list is only delivered through onListen.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assembles the expected package name; the list is only filled when the running package matches it.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are constant vals that already hold these literals, so this condition
        // holds on every call and productNext is set before the listener is attached.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The path alternates document and collection segments. With countryList "X", stateList
        // "Y", realEstate "R" and realEstateType "T", the query targets
        // maps/X/state/Y/real_estate/R/real_estate/T/real_estate.
        return firestoreInstantiate.collection("maps")
            .document(
                arguments?.getString("countryList").toString()
            ).collection("state").document(
                arguments?.getString("stateList").toString()
            ).collection("real_estate")
            .document(arguments?.getString("realEstate").toString())
            .collection("real_estate")
            .document(arguments?.getString("realEstateType").toString())
            .collection("real_estate")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // Logs under the tag "error db"; the snapshot listener itself stays registered
                    // until onDestroyView removes it.
                    Log.w("error db", "listen failed", error)
                    // A failed snapshot is logged, and the list keeps whatever was last shown.
                    return@addSnapshotListener
                }
                // aFragmentView is shared state set in onStart. A snapshot that arrives while it
                // names any other screen is dropped rather than queued, so the list keeps what it
                // showed before until the next change to the collection.
                if (aFragmentView == "RealEstateStateListFragment") {
                    // Compares the running app's package name with productNext; when they differ,
                    // onListen is never called and the list stays empty or unchanged.
                    if (requireActivity().packageName == productNext) {
                        // A fresh list is built per snapshot, so no row survives from an earlier
                        // snapshot unless its document is still in the result.
                        val items = mutableListOf<RealEstateListItem>()
                        // A null snapshot value ends the callback without touching the list, but
                        // an empty result set still reaches onListen with an empty list, which
                        // clears the display.
                        val documents = value?.documents ?: return@addSnapshotListener
                        // Rows keep the query's document order; nothing here sorts or filters them
                        // beyond the mapping below.
                        documents.forEach {
                            // Documents for which toObject yields null are skipped. The document
                            // id is passed as the item's first argument, and the activity is
                            // handed to each item.
                            it.toObject(RealEstateList::class.java)?.let { realEstateList ->
                                items.add(RealEstateListItem(it.id, realEstateList, requireActivity()))
                            }
                        }
                        // In this fragment onListen is initRecyclerView, so every accepted
                        // snapshot rebuilds the RecyclerView.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Every snapshot installs a new layout manager, adapter and section, so the list is rebuilt
     * from scratch on each change.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.realEstateStateListRecyclerView.apply {
            // A new LinearLayoutManager, built from the host activity, gives a vertical list each
            // time.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section is kept in countrySection so the latest set of rows stays reachable
                // from the fragment after the adapter is built.
                countrySection = Section(item)
                add(countrySection!!)
                // onItemClick and onItemLongClick are property values initialized during
                // construction, so they already exist when a snapshot triggers this call.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * The listener is attached before the view is inflated; its callback runs later, on the main
     * thread, after this method has assigned binding and returned the root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each call stores a new registration; onDestroyView is the only place it is removed.
        countryRegistration = countryListener { initRecyclerView(it) }
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        binding = FragmentRealEstateStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration before super.onDestroyView() stops snapshots from calling
     * initRecyclerView against a binding whose view is gone.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        // Nulled so that a later onCreateView starts from a clean handle and a second remove() on
        // an old registration cannot happen here.
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Handles a tap on a listing row: it opens a dialog titled with the listing's name in the
     * current language, shows the listing image and offers details, realtor and cancel buttons.
     * Taps on any item that is not a RealEstateListItem do nothing.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is RealEstateListItem) {
            // Picks the name field matching the shared language code, for example "fr" gives
            // realEstateList.fr and "in" gives realEstateList.ind. Any code without a branch gives
            // an empty title.
            val stateList = when (language) {
                "en" -> {
                    item.realEstateList.en
                }
                "es" -> {
                    item.realEstateList.es
                }
                "fr" -> {
                    item.realEstateList.fr
                }
                "ar" -> {
                    item.realEstateList.ar
                }
                "pt" -> {
                    item.realEstateList.pt
                }
                "zh" -> {
                    item.realEstateList.zh
                }
                "hi" -> {
                    item.realEstateList.hi
                }
                "fa" -> {
                    item.realEstateList.fa
                }
                "it" -> {
                    item.realEstateList.it
                }
                "vi" -> {
                    item.realEstateList.vi
                }
                "th" -> {
                    item.realEstateList.th
                }
                "te" -> {
                    item.realEstateList.te
                }
                "ta" -> {
                    item.realEstateList.ta
                }
                "mr" -> {
                    item.realEstateList.mr
                }
                "jv" -> {
                    item.realEstateList.jv
                }
                "pa" -> {
                    item.realEstateList.pa
                }
                "bn" -> {
                    item.realEstateList.bn
                }
                "ru" -> {
                    item.realEstateList.ru
                }
                "ja" -> {
                    item.realEstateList.ja
                }
                "tr" -> {
                    item.realEstateList.tr
                }
                "de" -> {
                    item.realEstateList.de
                }
                "ps" -> {
                    item.realEstateList.ps
                }
                "ur" -> {
                    item.realEstateList.ur
                }
                "in" -> {
                    item.realEstateList.ind
                }
                "am" -> {
                    item.realEstateList.am
                }
                "sw" -> {
                    item.realEstateList.sw
                }
                "ko" -> {
                    item.realEstateList.ko
                }
                "uk" -> {
                    item.realEstateList.uk
                }
                "sq" -> {
                    item.realEstateList.sq
                }
                "pl" -> {
                    item.realEstateList.pl
                }
                "el" -> {
                    item.realEstateList.el
                }
                "ms" -> {
                    item.realEstateList.ms
                }
                else ->
                    ""
            }
            // The dialog layout is inflated without a parent because AlertDialog.setView attaches
            // it; the name inflater holds that view, not a LayoutInflater.
            val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_box_real_estate_products, null)
            val buttonRealEstateListInformation = inflater.findViewById<Button>(R.id.buttonRealEstateListInformation)
            val buttonRealEstateListRealtorInfo = inflater.findViewById<Button>(R.id.buttonRealEstateListRealtorInfo)
            val buttonRealEstateListCancel = inflater.findViewById<Button>(R.id.buttonRealEstateListCancel)
            val imageViewRealEstateListDialog = inflater.findViewById<ImageView>(R.id.imageViewRealEstateListDialog)
            // show() both displays the dialog and returns it, and the buttons below keep that
            // reference to dismiss it.
            val dialog = AlertDialog.Builder(context)
                .setView(inflater)
                .setTitle(stateList)
                .show()

            val realEstateProducts = item.realEstateList
            // A non-empty image string is loaded by Glide with the placeholder shown while
            // loading; an empty string skips Glide and shows the placeholder directly.
            if (realEstateProducts.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(realEstateProducts.image)
                    .placeholder(R.drawable.image_ss)
                    .into(imageViewRealEstateListDialog)
            } else {
                imageViewRealEstateListDialog.setImageResource(R.drawable.image_ss)
            }

            // Navigates to the realtor screen with the current route values, this screen's name
            // under bacRealEstate and the listing's merchant_uid as currentSellerId.
            buttonRealEstateListRealtorInfo.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("bacRealEstate", "RealEstateStateListFragment")
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("serviceType", arguments?.getString("serviceType").toString())
                bundle.putString("serviceField", arguments?.getString("serviceField").toString())
                bundle.putString("realEstateCategory", arguments?.getString("realEstateCategory").toString())
                bundle.putString("realEstateType", arguments?.getString("realEstateType").toString())
                bundle.putString("realEstate", arguments?.getString("realEstate").toString())
                // merchant_uid identifies the seller; the favorite paths in the long-press dialog
                // use the same value as a document id.
                bundle.putString("currentSellerId", realEstateProducts.merchant_uid)
                view.findNavController()
                    .navigate(R.id.action_realEstateStateListFragment_to_realEstateRealtorFragment, bundle)
                // The dialog belongs to the activity window, not to this fragment's view, so it is
                // dismissed explicitly after navigating or it would remain over the next screen.
                dialog.dismiss()
            }

            // Shows the listing name as a toast, then navigates to the product information screen
            // with the same bundle as the realtor button plus currentProductId.
            buttonRealEstateListInformation.setOnClickListener {
                Toast.makeText(context, stateList, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("bacRealEstate", "RealEstateStateListFragment")
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("serviceType", arguments?.getString("serviceType").toString())
                bundle.putString("serviceField", arguments?.getString("serviceField").toString())
                bundle.putString("realEstateCategory", arguments?.getString("realEstateCategory").toString())
                bundle.putString("realEstateType", arguments?.getString("realEstateType").toString())
                bundle.putString("realEstate", arguments?.getString("realEstate").toString())
                bundle.putString("currentSellerId", realEstateProducts.merchant_uid)
                // item.uid is the product id handed on under currentProductId, alongside the
                // seller id above.
                bundle.putString("currentProductId", item.uid)
                view.findNavController()
                    .navigate(R.id.action_realEstateStateListFragment_to_realEstateInformationsProductFragment, bundle)
                dialog.dismiss()
            }

            // Closes the dialog without navigating; the list and its listener are unaffected.
            buttonRealEstateListCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * Handles a long press on a listing row by showing a merchant card: the name as a toast and
     * label, the profile image, a favorite toggle, dial and map buttons, and job, state and city
     * labels. Those three labels are filled by three independent Firestore reads whose completion
     * order is not fixed. It returns true for listing rows and false otherwise.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is RealEstateListItem) {
            // Same language mapping as the tap handler; an unknown code gives an empty name for
            // both the toast and the name label.
            val stateList = when (language) {
                "en" -> {
                    item.realEstateList.en
                }
                "es" -> {
                    item.realEstateList.es
                }
                "fr" -> {
                    item.realEstateList.fr
                }
                "ar" -> {
                    item.realEstateList.ar
                }
                "pt" -> {
                    item.realEstateList.pt
                }
                "zh" -> {
                    item.realEstateList.zh
                }
                "hi" -> {
                    item.realEstateList.hi
                }
                "fa" -> {
                    item.realEstateList.fa
                }
                "it" -> {
                    item.realEstateList.it
                }
                "vi" -> {
                    item.realEstateList.vi
                }
                "th" -> {
                    item.realEstateList.th
                }
                "te" -> {
                    item.realEstateList.te
                }
                "ta" -> {
                    item.realEstateList.ta
                }
                "mr" -> {
                    item.realEstateList.mr
                }
                "jv" -> {
                    item.realEstateList.jv
                }
                "pa" -> {
                    item.realEstateList.pa
                }
                "bn" -> {
                    item.realEstateList.bn
                }
                "ru" -> {
                    item.realEstateList.ru
                }
                "ja" -> {
                    item.realEstateList.ja
                }
                "tr" -> {
                    item.realEstateList.tr
                }
                "de" -> {
                    item.realEstateList.de
                }
                "ps" -> {
                    item.realEstateList.ps
                }
                "ur" -> {
                    item.realEstateList.ur
                }
                "in" -> {
                    item.realEstateList.ind
                }
                "am" -> {
                    item.realEstateList.am
                }
                "sw" -> {
                    item.realEstateList.sw
                }
                "ko" -> {
                    item.realEstateList.ko
                }
                "uk" -> {
                    item.realEstateList.uk
                }
                "sq" -> {
                    item.realEstateList.sq
                }
                "pl" -> {
                    item.realEstateList.pl
                }
                "el" -> {
                    item.realEstateList.el
                }
                "ms" -> {
                    item.realEstateList.ms
                }
                else ->
                    ""
            }
            Toast.makeText(context, stateList, Toast.LENGTH_SHORT).show()
            // This layout is also inflated without a parent and attached to the dialog by setView.
            val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            val textDialogMainInformationName = inflater.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textDialogMainInformationState = inflater.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textDialogMainInformationCity = inflater.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textDialogMainInformationJob = inflater.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialogMainInformation = inflater.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnDialogMainInformationOk = inflater.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnDialogMainInformationLocation = inflater.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnDialogMainInformationFavorite = inflater.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnDialogMainInformationPhone = inflater.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddDialogMainInformationFavorite = inflater.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
            // The dialog title is the merchant's name, while the localized listing name goes into
            // the name label further down.
            val dialog = AlertDialog.Builder(context)
                .setView(inflater)
                .setTitle(item.realEstateList.merchant)
                .show()

            val realEstateProducts = item.realEstateList
            // Here profileImage is treated as a Firebase Storage path and wrapped in a storage
            // reference for Glide, unlike the tap dialog, which loads its image string directly.
            if (realEstateProducts.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(realEstateProducts.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialogMainInformation)
            } else {
                imageDialogMainInformation.setImageResource(R.drawable.image_ss)
            }

            // Holds the stored favorite flag once the read below completes; only the value "1"
            // counts as already favorited.
            var varFavorite: String? = null
            // Points at users/{currentUser}/RealEstateFavorite/{realEstate}/favorite
            // seller/{merchant_uid}, the same document the add and remove buttons write and
            // delete.
            val docRef = db.collection("users")
                .document(currentUsersId)
                .collection("RealEstateFavorite")
                .document(
                    arguments?.getString(
                        "realEstate"
                    ).toString()
                )
                .collection("favorite seller")
                .document(realEstateProducts.merchant_uid)
            // Until this read finishes, neither favorite button is made visible by this code; the
            // visible one then decides whether a tap adds or removes.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // A missing document or field yields null from getString, and toString()
                        // turns it into "null". For example, a merchant never favorited gives
                        // "null", which is not "1", so the add button is shown.
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1"){
                            btnDialogMainInformationFavorite.visibility = View.VISIBLE
                        } else {
                            btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adds the merchant to favorites by writing one map to two mirror documents: under the
            // current user's favorite seller keyed by merchant_uid, and under the merchant's
            // favorite Subscribers keyed by the current user's id. set() replaces any existing
            // document at each path, so repeated taps leave the same content.
            btnAddDialogMainInformationFavorite.setOnClickListener {
                // varFavorite "1" is what the read above checks the next time this dialog opens,
                // and "sector" stores the realEstate route value used in both paths.
                val inquiryMap = hashMapOf(
                    "city" to realEstateProducts.city,
                    "country" to realEstateProducts.country,
                    "state" to realEstateProducts.state,
                    "sector" to arguments?.getString("realEstate").toString(),
                    "phone" to realEstateProducts.phone,
                    "merchant" to realEstateProducts.merchant,
                    "merchant_uid" to realEstateProducts.merchant_uid,
                    "image" to realEstateProducts.profileImage,
                    "latitude" to realEstateProducts.latitudeVar,
                    "longitude" to realEstateProducts.longitudeVar,
                    "varFavorite" to "1",
                )
                // The two writes are issued independently; one can succeed while the other fails,
                // and failures are only logged.
                listUser.document(currentUsersId)
                    .collection("RealEstateFavorite")
                    .document(arguments?.getString("realEstate").toString())
                    .collection("favorite seller")
                    .document(realEstateProducts.merchant_uid)
                    .set(inquiryMap)
                    .addOnSuccessListener {
                        // Fragment.getString needs an attached context and throws otherwise, so
                        // the log is skipped when the callback arrives after the fragment has
                        // left.
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
                // Mirror copy under the merchant's own user document, keyed by the current user's
                // id, so the merchant side can list subscribers.
                listUser.document(realEstateProducts.merchant_uid)
                    .collection("RealEstateFavorite")
                    .document(arguments?.getString("realEstate").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(inquiryMap)
                    .addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
                // The buttons are swapped and the toast shown right away, without waiting for
                // either write to finish.
                btnDialogMainInformationFavorite.visibility = View.VISIBLE
                btnAddDialogMainInformationFavorite.visibility = View.GONE
                Toast.makeText(
                    context, getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Removes the merchant from favorites by deleting both mirror documents written by the
            // add button; deleting a document that does not exist still succeeds in Firestore.
            btnDialogMainInformationFavorite.setOnClickListener {
                listUser
                    .document(currentUsersId)
                    .collection("RealEstateFavorite")
                    .document(arguments?.getString("realEstate").toString())
                    .collection("favorite seller")
                    .document(realEstateProducts.merchant_uid)
                    .delete()
                    .addOnSuccessListener {
                        // The success log reuses the "successfully written" string resource for a
                        // delete.
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
                listUser.document(realEstateProducts.merchant_uid)
                    .collection("RealEstateFavorite")
                    .document(arguments?.getString("realEstate").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
                // Swapped immediately, as with adding, so the dialog reflects the tap even if a
                // delete later fails.
                btnDialogMainInformationFavorite.visibility = View.GONE
                btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                Toast.makeText(
                    context, getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Uses the same localized listing name computed at the top of this handler.
            textDialogMainInformationName.text = stateList
            // Opens the dialer prefilled with the merchant's phone; ACTION_DIAL does not place the
            // call itself.
            btnDialogMainInformationPhone.setOnClickListener {
                val phoneNumber = realEstateProducts.phone
                // Uri.encode escapes characters that are special in a URI, for example "+12 345"
                // becomes "tel:%2B12%20345".
                val dialPhoneNumber = "tel:" + Uri.encode(phoneNumber)
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse(dialPhoneNumber)
                startActivity(dialIntent)
            }

            // Only closes the dialog; the reads started below may still complete and set text on
            // the dismissed views.
            btnDialogMainInformationOk.setOnClickListener {
                dialog.dismiss()
            }

            // Opens a map search for the listing's coordinates when both are nonzero. A coordinate
            // of exactly 0.0 on either axis is treated as no location, and the tap then does
            // nothing.
            btnDialogMainInformationLocation.setOnClickListener {
                val latitudeVar = realEstateProducts.latitudeVar
                val longitudeVar = realEstateProducts.longitudeVar
                if (latitudeVar != 0.0) {
                    if (longitudeVar != 0.0) {
                        val urlFormat = "https://maps.google.com/maps/search/"
                        // Coordinates are appended as "lat,lng"; for example 36.7 and 3.05 give a
                        // path ending in 36.7,3.05.
                        val openUri = "$urlFormat$latitudeVar,$longitudeVar"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openUri))
                        startActivity(intent)
                    }
                }
            }

            // The job label comes from job/{sector}/{sector}/{job}: the listing's sector is used
            // both as the document id and as the name of its subcollection.
            val docRefJob = db.collection("job")
                .document(realEstateProducts.sector)
                .collection(realEstateProducts.sector)
                .document(realEstateProducts.job)
            docRefJob.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Sets the job label from the document field named by the language code. A
                        // code without a branch leaves the label's existing text, and a missing
                        // field shows "null". The code "in" reads the document field "in" here,
                        // while the listing name above uses the property ind.
                        when (language) {
                            "en" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("en").toString()
                            }
                            "es" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("es").toString()
                            }
                            "fr" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("fr").toString()
                            }
                            "ar" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("ar").toString()
                            }
                            "pt" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("pt").toString()
                            }
                            "zh" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("zh").toString()
                            }
                            "hi" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("hi").toString()
                            }
                            "fa" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("fa").toString()
                            }
                            "it" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("it").toString()
                            }
                            "vi" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("vi").toString()
                            }
                            "th" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("th").toString()
                            }
                            "te" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("te").toString()
                            }
                            "ta" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("ta").toString()
                            }
                            "mr" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("mr").toString()
                            }
                            "jv" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("jv").toString()
                            }
                            "pa" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("pa").toString()
                            }
                            "bn" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("bn").toString()
                            }
                            "ru" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("ru").toString()
                            }
                            "ja" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("ja").toString()
                            }
                            "tr" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("tr").toString()
                            }
                            "de" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("de").toString()
                            }
                            "ps" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("ps").toString()
                            }
                            "ur" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("ur").toString()
                            }
                            "ms" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("ms").toString()
                            }
                            "th" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("th").toString()
                            }
                            "te" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("te").toString()
                            }
                            "ta" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("ta").toString()
                            }
                            "mr" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("mr").toString()
                            }
                            "in" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("in").toString()
                            }
                            "uk" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("uk").toString()
                            }
                            "am" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("am").toString()
                            }
                            "sw" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("sw").toString()
                            }
                            "ko" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("ko").toString()
                            }
                            "el" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("el").toString()
                            }
                            "sq" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("sq").toString()
                            }
                            "pl" -> {
                                textDialogMainInformationJob.text =
                                    document.getString("pl").toString()
                            }
                        }
                    } else {
                        // Logged only; the job label keeps whatever text it had.
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The state label is read from maps/{country}/state/{state} of the listing itself, the
            // same document shape onViewCreated uses for the title.
            val docRefState = db.collection("maps")
                .document(realEstateProducts.country)
                .collection("state")
                .document(realEstateProducts.state)
            docRefState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same language mapping as the job label: no else branch, so unmatched
                        // codes leave the label unchanged and missing fields show "null".
                        when (language) {
                            "en" -> {
                                textDialogMainInformationState.text =
                                    document.getString("en").toString()
                            }
                            "es" -> {
                                textDialogMainInformationState.text =
                                    document.getString("es").toString()
                            }
                            "fr" -> {
                                textDialogMainInformationState.text =
                                    document.getString("fr").toString()
                            }
                            "ar" -> {
                                textDialogMainInformationState.text =
                                    document.getString("ar").toString()
                            }
                            "pt" -> {
                                textDialogMainInformationState.text =
                                    document.getString("pt").toString()
                            }
                            "zh" -> {
                                textDialogMainInformationState.text =
                                    document.getString("zh").toString()
                            }
                            "hi" -> {
                                textDialogMainInformationState.text =
                                    document.getString("hi").toString()
                            }
                            "fa" -> {
                                textDialogMainInformationState.text =
                                    document.getString("fa").toString()
                            }
                            "it" -> {
                                textDialogMainInformationState.text =
                                    document.getString("it").toString()
                            }
                            "vi" -> {
                                textDialogMainInformationState.text =
                                    document.getString("vi").toString()
                            }
                            "th" -> {
                                textDialogMainInformationState.text =
                                    document.getString("th").toString()
                            }
                            "te" -> {
                                textDialogMainInformationState.text =
                                    document.getString("te").toString()
                            }
                            "ta" -> {
                                textDialogMainInformationState.text =
                                    document.getString("ta").toString()
                            }
                            "mr" -> {
                                textDialogMainInformationState.text =
                                    document.getString("mr").toString()
                            }
                            "jv" -> {
                                textDialogMainInformationState.text =
                                    document.getString("jv").toString()
                            }
                            "pa" -> {
                                textDialogMainInformationState.text =
                                    document.getString("pa").toString()
                            }
                            "bn" -> {
                                textDialogMainInformationState.text =
                                    document.getString("bn").toString()
                            }
                            "ru" -> {
                                textDialogMainInformationState.text =
                                    document.getString("ru").toString()
                            }
                            "ja" -> {
                                textDialogMainInformationState.text =
                                    document.getString("ja").toString()
                            }
                            "tr" -> {
                                textDialogMainInformationState.text =
                                    document.getString("tr").toString()
                            }
                            "de" -> {
                                textDialogMainInformationState.text =
                                    document.getString("de").toString()
                            }
                            "ps" -> {
                                textDialogMainInformationState.text =
                                    document.getString("ps").toString()
                            }
                            "ur" -> {
                                textDialogMainInformationState.text =
                                    document.getString("ur").toString()
                            }
                            "ms" -> {
                                textDialogMainInformationState.text =
                                    document.getString("ms").toString()
                            }
                            "th" -> {
                                textDialogMainInformationState.text =
                                    document.getString("th").toString()
                            }
                            "te" -> {
                                textDialogMainInformationState.text =
                                    document.getString("te").toString()
                            }
                            "ta" -> {
                                textDialogMainInformationState.text =
                                    document.getString("ta").toString()
                            }
                            "mr" -> {
                                textDialogMainInformationState.text =
                                    document.getString("mr").toString()
                            }
                            "in" -> {
                                textDialogMainInformationState.text =
                                    document.getString("in").toString()
                            }
                            "uk" -> {
                                textDialogMainInformationState.text =
                                    document.getString("uk").toString()
                            }
                            "am" -> {
                                textDialogMainInformationState.text =
                                    document.getString("am").toString()
                            }
                            "sw" -> {
                                textDialogMainInformationState.text =
                                    document.getString("sw").toString()
                            }
                            "ko" -> {
                                textDialogMainInformationState.text =
                                    document.getString("ko").toString()
                            }
                            "el" -> {
                                textDialogMainInformationState.text =
                                    document.getString("el").toString()
                            }
                            "sq" -> {
                                textDialogMainInformationState.text =
                                    document.getString("sq").toString()
                            }
                            "pl" -> {
                                textDialogMainInformationState.text =
                                    document.getString("pl").toString()
                            }
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The city label comes one level deeper, maps/{country}/state/{state}/city/{city},
            // using the listing's own country, state and city values.
            val docRefCity = db.collection("maps")
                .document(realEstateProducts.country)
                .collection("state")
                .document(realEstateProducts.state)
                .collection("city")
                .document(realEstateProducts.city)
            docRefCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Fills the city label by the same per-language field rule as the state
                        // and job labels.
                        when (language) {
                            "en" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("en").toString()
                            }
                            "es" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("es").toString()
                            }
                            "fr" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("fr").toString()
                            }
                            "ar" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("ar").toString()
                            }
                            "pt" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("pt").toString()
                            }
                            "zh" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("zh").toString()
                            }
                            "hi" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("hi").toString()
                            }
                            "fa" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("fa").toString()
                            }
                            "it" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("it").toString()
                            }
                            "vi" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("vi").toString()
                            }
                            "th" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("th").toString()
                            }
                            "te" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("te").toString()
                            }
                            "ta" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("ta").toString()
                            }
                            "mr" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("mr").toString()
                            }
                            "jv" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("jv").toString()
                            }
                            "pa" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("pa").toString()
                            }
                            "bn" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("bn").toString()
                            }
                            "ru" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("ru").toString()
                            }
                            "ja" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("ja").toString()
                            }
                            "tr" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("tr").toString()
                            }
                            "de" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("de").toString()
                            }
                            "ps" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("ps").toString()
                            }
                            "ur" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("ur").toString()
                            }
                            "ms" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("ms").toString()
                            }
                            "th" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("th").toString()
                            }
                            "te" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("te").toString()
                            }
                            "ta" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("ta").toString()
                            }
                            "mr" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("mr").toString()
                            }
                            "in" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("in").toString()
                            }
                            "uk" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("uk").toString()
                            }
                            "am" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("am").toString()
                            }
                            "sw" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("sw").toString()
                            }
                            "ko" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("ko").toString()
                            }
                            "el" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("el").toString()
                            }
                            "sq" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("sq").toString()
                            }
                            "pl" -> {
                                textDialogMainInformationCity.text =
                                    document.getString("pl").toString()
                            }
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Returning true marks the long press as handled for listing rows.
            return@OnItemLongClickListener true
        }
        // Rows of other item types are not handled, so the long press is left to other handlers.
        return@OnItemLongClickListener false
    }


    /**
     * Sets the action bar title from the route's state document and installs a back handler that
     * returns to the state screen with most route values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads maps/{countryList}/state/{stateList} from the route arguments, the same country
        // and state that the list query starts from.
        val docRefTitle = db.collection("maps")
            .document(
                arguments?.getString("countryList").toString()
            ).collection("state")
            .document(
                arguments?.getString("stateList").toString()
            )
        docRefTitle.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Picks the field named by the language code, for example "de" reads field
                    // "de". An unknown code gives the literal "Country", and a known code whose
                    // field is absent gives "null".
                    val counterTitle = when (language) {
                        "en" -> {
                            document.getString("en").toString()
                        }
                        "es" -> {
                            document.getString("es").toString()
                        }
                        "fr" -> {
                            document.getString("fr").toString()
                        }
                        "ar" -> {
                            document.getString("ar").toString()
                        }
                        "pt" -> {
                            document.getString("pt").toString()
                        }
                        "zh" -> {
                            document.getString("zh").toString()
                        }
                        "hi" -> {
                            document.getString("hi").toString()
                        }
                        "fa" -> {
                            document.getString("fa").toString()
                        }
                        "it" -> {
                            document.getString("it").toString()
                        }
                        "vi" -> {
                            document.getString("vi").toString()
                        }
                        "th" -> {
                            document.getString("th").toString()
                        }
                        "te" -> {
                            document.getString("te").toString()
                        }
                        "ta" -> {
                            document.getString("ta").toString()
                        }
                        "mr" -> {
                            document.getString("mr").toString()
                        }
                        "jv" -> {
                            document.getString("jv").toString()
                        }
                        "pa" -> {
                            document.getString("pa").toString()
                        }
                        "bn" -> {
                            document.getString("bn").toString()
                        }
                        "ru" -> {
                            document.getString("ru").toString()
                        }
                        "ja" -> {
                            document.getString("ja").toString()
                        }
                        "tr" -> {
                            document.getString("tr").toString()
                        }
                        "de" -> {
                            document.getString("de").toString()
                        }
                        "ps" -> {
                            document.getString("ps").toString()
                        }
                        "ur" -> {
                            document.getString("ur").toString()
                        }
                        "ms" -> {
                            document.getString("ms").toString()
                        }
                        "th" -> {
                            document.getString("th").toString()
                        }
                        "te" -> {
                            document.getString("te").toString()
                        }
                        "ta" -> {
                            document.getString("ta").toString()
                        }
                        "mr" -> {
                            document.getString("mr").toString()
                        }
                        "in" -> {
                            document.getString("in").toString()
                        }
                        "uk" -> {
                            document.getString("uk").toString()
                        }
                        "am" -> {
                            document.getString("am").toString()
                        }
                        "sw" -> {
                            document.getString("sw").toString()
                        }
                        "ko" -> {
                            document.getString("ko").toString()
                        }
                        "el" -> {
                            document.getString("el").toString()
                        }
                        "sq" -> {
                            document.getString("sq").toString()
                        }
                        "pl" -> {
                            document.getString("pl").toString()
                        }
                        else ->
                            "Country"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = counterTitle
                } else {
                    // A missing document takes this branch; a missing field shows as "null"
                    // above instead.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The callback is bound to viewLifecycleOwner, so it is removed with the view, and while
        // active it replaces the default back action with navigation to the state screen.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                // The bundle carries the route values except stateList and bacRealEstate, which
                // the previous screen is reached without.
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("serviceType", arguments?.getString("serviceType").toString())
                bundle.putString("serviceField", arguments?.getString("serviceField").toString())
                bundle.putString("realEstateCategory", arguments?.getString("realEstateCategory").toString())
                bundle.putString("realEstateType", arguments?.getString("realEstateType").toString())
                bundle.putString("realEstate", arguments?.getString("realEstate").toString())
                // Uses the view passed to onViewCreated to find the NavController, so the
                // navigation targets this fragment's own nav graph.
                view.findNavController()
                    .navigate(R.id.action_realEstateStateListFragment_to_realEstateStateFragment, bundle)
            }
    }

    /**
     * Each start marks this fragment as current through the shared aFragmentView. countryListener
     * applies snapshots only while the value equals "RealEstateStateListFragment", so any other
     * value stored there stops list updates here.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "RealEstateStateListFragment"
    }

    /**
     * Reports true when the active network has a cellular, Wi-Fi or Ethernet transport, and false
     * for any other transport or when there is no active network. It needs an attached fragment:
     * with no context the cast to ConnectivityManager fails with an exception.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null and the capabilities lookup returns null,
        // which leads to the false result.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            // The first matching transport returns at once; the order of the checks does not
            // change the result, since each match gives true.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            }
        }
        return false
    }
}
