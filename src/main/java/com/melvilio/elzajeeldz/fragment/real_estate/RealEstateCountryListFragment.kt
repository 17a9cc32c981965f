/*
 * Shows a live Firestore list of real-estate listings for one country, real-estate entry and type,
 * and gives each listing a tap dialog and a long-press seller dialog. onCreateView registers a
 * snapshot listener; each snapshot is turned into RealEstateListItem rows and handed to
 * initRecyclerView, which rebuilds the adapter; onDestroyView removes the registration.
 * onViewCreated separately fetches the country document once to set a localized action-bar title.
 * A tap offers navigation to the realtor or product-information screen, forwarding this fragment's
 * arguments. A long press shows the seller's details with a favorite toggle, dialing and a map
 * link, and loads localized job, state and city names. Every localized text is chosen by comparing
 * the global language against fixed two-letter keys.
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
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateCountryListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstateList
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListItem

/**
 * Every Firestore path built below is keyed by navigation arguments. countryList, realEstate and
 * realEstateType are read with toString(), so an absent argument turns into the literal segment
 * "null" rather than failing.
 */
class RealEstateCountryListFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView from the snapshot callback. Because it
     * is lateinit, reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRealEstateCountryListBinding

    /**
     * Resolves to the default Firestore instance, the same one db and firestoreInstance use.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Created when the fragment is constructed, not lazily. It is used for the country-title
     * fetch, the favorite lookup and the job, state and city lookups in the long-press dialog.
     */
    val db = Firebase.firestore

    /**
     * Backs listUser below. Because listUser is initialized at construction, this lazy value is
     * forced as soon as the fragment object is built.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only to turn a seller's profileImage string into a storage reference for Glide. This
     * means profileImage is treated as a storage path, while the listing image in the tap dialog
     * is handed to Glide directly.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }


    /**
     * Read once, when the fragment is constructed. The !! means constructing this fragment with no
     * signed-in user throws immediately. The uid is used as a path segment for the user's own
     * favorites and for the seller-side "favorite Subscribers" document.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Root of the users collection. It is used for the favorite writes and deletes, both under the
     * current user and under the seller.
     */
    private val listUser = firestoreInstance.collection("users")

    //hide************************
    private val animalsJob = "com"
    /**
     * This and the neighbouring string fields are concatenated in countryListener. The combined
     * value is compared with the running package name before any list is shown.
     */
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set at the start of countryListener, then used as the first part of productNext.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in countryListener before the snapshot listener is attached, and read inside that
     * listener. If it were left unassigned, the first snapshot would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    //hide************************

    override fun onStart() {
        // onStart is where the current-screen marker is set, so it runs every time the fragment
        // becomes visible again, not only on first creation.
        super.onStart()

        // Sets the global marker that the snapshot callback compares against. Once another screen
        // overwrites aFragmentView, snapshots delivered to this still-registered listener are
        // ignored until onStart runs here again.
        aFragmentView = "RealEstateCountryListFragment"
    }


    /**
     * onViewCreated does two separate jobs: it starts the one-off title fetch and it registers the
     * back-press callback. Neither depends on the list listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Targets maps/{countryList}; the same country document is the root of the listing path in
        // countryListener.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
        // This is a one-shot read and is not tied to the view lifecycle, so its callbacks can
        // arrive after the view is gone.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    // Logs the whole document map, including every localized name.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // "Country" survives only when language matches none of the keys below. When
                    // it does match but the document lacks that field, getString returns null and
                    // toString() makes the title the literal text "null".
                    var titleFragment = "Country"

                    // The checks are independent ifs over distinct literals, so at most one
                    // assigns the title. For example, language "fr" reads the document's "fr"
                    // field and leaves every other branch untouched.
                    if (language == "ar") {

                        titleFragment = document.getString("ar").toString()
                    }
                    if (language == "en") {

                        titleFragment = document.getString("en").toString()
                    }
                    if (language == "es") {

                        titleFragment = document.getString("es").toString()
                    }
                    if (language == "fr") {

                        titleFragment = document.getString("fr").toString()
                    }
                    if (language == "pt") {

                        titleFragment = document.getString("pt").toString()
                    }
                    if (language == "zh") {

                        titleFragment = document.getString("zh").toString()
                    }
                    if (language == "hi") {

                        titleFragment = document.getString("hi").toString()
                    }
                    if (language == "fa") {

                        titleFragment = document.getString("fa").toString()
                    }
                    if (language == "it") {

                        titleFragment = document.getString("it").toString()
                    }
                    if (language == "vi") {

                        titleFragment = document.getString("vi").toString()
                    }
                    if (language == "jv") {

                        titleFragment = document.getString("jv").toString()
                    }
                    if (language == "pa") {

                        titleFragment = document.getString("pa").toString()
                    }
                    if (language == "bn") {

                        titleFragment = document.getString("bn").toString()
                    }
                    if (language == "ru") {

                        titleFragment = document.getString("ru").toString()
                    }
                    if (language == "ja") {

                        titleFragment = document.getString("ja").toString()
                    }
                    if (language == "tr") {

                        titleFragment = document.getString("tr").toString()
                    }
                    if (language == "de") {

                        titleFragment = document.getString("de").toString()
                    }
                    if (language == "ps") {

                        titleFragment = document.getString("ps").toString()
                    }
                    if (language == "ur") {

                        titleFragment = document.getString("ur").toString()
                    }
                    if (language == "ms") {

                        titleFragment = document.getString("ms").toString()
                    }
                    if (language == "th") {

                        titleFragment = document.getString("th").toString()
                    }
                    if (language == "te") {

                        titleFragment = document.getString("te").toString()
                    }
                    if (language == "ta") {

                        titleFragment = document.getString("ta").toString()
                    }
                    if (language == "mr") {

                        titleFragment = document.getString("mr").toString()
                    }
                    // The document key here is "in", read as a string; in the item model the
                    // matching property is named ind, because in is a Kotlin keyword.
                    if (language == "in") {

                        titleFragment = document.getString("in").toString()
                    }
                    if (language == "uk") {

                        titleFragment = document.getString("uk").toString()
                    }
                    if (language == "am") {

                        titleFragment = document.getString("am").toString()
                    }
                    if (language == "sw") {

                        titleFragment = document.getString("sw").toString()
                    }
                    if (language == "ko") {

                        titleFragment = document.getString("ko").toString()
                    }
                    if (language == "el") {

                        titleFragment = document.getString("el").toString()
                    }
                    if (language == "sq") {

                        titleFragment = document.getString("sq").toString()
                    }
                    if (language == "pl") {

                        titleFragment = document.getString("pl").toString()
                    }




                    // This runs when the fetch completes, which can be after the fragment has left
                    // its activity. The safe cast skips the title when the fragment is no longer
                    // attached to an AppCompatActivity.
                    val launchActivity = activity as? AppCompatActivity
                    // If any step of the safe chain is null (no AppCompatActivity, or no support
                    // action bar), the title is silently not set.
                    launchActivity?.supportActionBar?.title = titleFragment
                } else {
                    // A missing country document leaves the action-bar title as it was. No
                    // fallback text is applied in this case.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. It
        // is added with enabled = false, so it only takes part in back handling once its isEnabled
        // is set to true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {

            // The bundle holds the current navigation context for the country screen; countryList
            // is not among the keys passed back.
            val bundle = Bundle().apply {


                // Each value goes through toString(), so a missing argument is passed on as the
                // string "null", not left absent. The next screen therefore cannot tell "missing"
                // apart from an argument that really is "null".
                putString("serviceType", arguments?.getString("serviceType").toString())
                putString("serviceField", arguments?.getString("serviceField").toString())
                putString("realEstateCategory", arguments?.getString("realEstateCategory").toString())
                putString("realEstateType", arguments?.getString("realEstateType").toString())
                putString("realEstate", arguments?.getString("realEstate").toString())

            }

            // The navigation uses the fragment's root view. If that view is no longer attached to
            // a NavHost, findNavController throws.
            view.findNavController().navigate(R.id.action_realEstateCountryListFragment_to_realEstateCountryFragment, bundle)

        }
    }



    /**
     * The snapshot listener is registered here, before the binding is inflated. This is fine
     * because Firestore delivers snapshot callbacks asynchronously, so binding is already assigned
     * by the time initRecyclerView runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each onCreateView stores a new registration, and onDestroyView removes the previous one.
        // So only one listener stays active per view instance.
        countryRegistration = countryListener(this::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentRealEstateCountryListBinding.inflate(inflater, container, false)


        return binding.root
    }

    /**
     * Holds the live snapshot listener between onCreateView and onDestroyView, and is null at all
     * other times.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Removing the registration stops snapshot delivery once the view is gone. Without it, the
        // callback could call requireActivity on a detached fragment or write into a destroyed
        // binding.
        countryRegistration?.remove()
        countryRegistration = null
        // Cleanup is done before calling the superclass so that no late snapshot can reach the
        // fragment while the view is being torn down.
        super.onDestroyView()
    }


    /**
     * Builds the listing collection reference from the navigation arguments, attaches a snapshot
     * listener to it and returns the registration so the caller can remove it. onListen receives
     * the full list of rows on every snapshot, not a diff.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        //hide*****************************************************************************************************************
        // The expected package name is assembled in pieces; the list is only filled when it matches
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // Both compared fields are vals initialized to exactly these literals. As written, the
        // branch runs and productNext is assigned before the listener is attached.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // productNext is the full concatenation of the string fields, in the fixed order
            // shown. Changing any piece or its position changes the package name that the callback
            // accepts.
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        //hide*****************************************************************************************************************

        val listCountryRef = firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString()).collection("real_estate").document(arguments?.getString("realEstate").toString()).collection("real_estate").document(arguments?.getString("realEstateType").toString()).collection("real_estate")


        // Listens on
        // maps/{countryList}/real_estate/{realEstate}/real_estate/{realEstateType}/real_estate. A
        // missing argument becomes the document id "null" through toString(). On a listener error
        // nothing is shown and the error is logged.
        return listCountryRef.addSnapshotListener { value, error ->

            if (error != null) {
                // On an error the callback returns without calling onListen, so the rows currently
                // shown stay on screen.
                Log.w("error db", "listen failed", error)
                return@addSnapshotListener
            }
            // Snapshots are only rendered while the global marker names this fragment, which
            // onStart sets. A snapshot arriving while another screen holds the marker is dropped,
            // not queued.
            if (aFragmentView == "RealEstateCountryListFragment") {
                // requireActivity throws if the fragment is detached. The registration is removed
                // in onDestroyView so that this point is not reached after the view is gone. When
                // the package name differs from productNext, the list is never filled and nothing
                // is logged.
                if (requireActivity().packageName == productNext) {

                    // A fresh list is built on every snapshot from the complete current query
                    // result. Added, changed and removed documents are all reflected simply by
                    // rebuilding.
                    val items = mutableListOf<Item>()

                    (value ?: return@addSnapshotListener).documents.forEach {

                        // The document id becomes the row uid. The tap dialog later forwards it as
                        // currentProductId.
                        val realEstateUid: String = it.id

                        // toObject returns null when a document cannot be mapped, and such a
                        // document is skipped. For example, five documents with one unmappable
                        // produce four rows.
                        val realEstate: RealEstateList = it.toObject(RealEstateList::class.java) ?: return@forEach

                        // Each row holds the hosting activity, which it uses for binding its own
                        // views.
                        items.add(RealEstateListItem(realEstateUid, realEstate, requireActivity()))
                    }
                    // onListen is initRecyclerView. An empty collection yields an empty list, and
                    // that still replaces the adapter, showing an empty list.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Reassigned on every initRecyclerView call. It is lateinit, so reading it before the first
     * snapshot throws.
     */
    private lateinit var countrySection: Section


    /**
     * Called from the snapshot callback with each full result. The method builds a new
     * LinearLayoutManager, GroupAdapter and Section each time instead of updating the existing
     * section, so the RecyclerView is rebound from scratch on every change.
     */
    fun initRecyclerView(items: List<Item>) {


        binding.realEstateCountryListRecyclerView.apply {
            // activity is passed as the context of the layout manager. Because the method only
            // runs while the listener is registered, the fragment is attached when this executes.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section holds exactly the rows of this snapshot; for example, three valid
                // documents give a section of three items.
                countrySection = Section(items)
                add(countrySection)
                // This is the first access to the lazy onItemClick, so the listener is created on
                // the first snapshot. The same instance is then reused for every later adapter.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }



    /**
     * Handles taps on listing rows; rows of any other type are ignored. A matching tap opens a
     * three-button dialog built from the row's data.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->


            if (item is RealEstateListItem) {
                // Stays empty when language matches none of the keys, which leaves the dialog
                // title blank and makes the info-button toast empty.
                var titleToast = ""

                if (language == "ar") {

                    titleToast = item.realEstateList.ar
                }
                if (language == "en") {

                    titleToast = item.realEstateList.en
                }
                if (language == "es") {

                    titleToast = item.realEstateList.es
                }
                if (language == "fr") {

                    titleToast = item.realEstateList.fr
                }
                if (language == "pt") {

                    titleToast = item.realEstateList.pt
                }
                if (language == "zh") {

                    titleToast = item.realEstateList.zh
                }
                if (language == "hi") {

                    titleToast = item.realEstateList.hi
                }
                if (language == "fa") {

                    titleToast = item.realEstateList.fa
                }
                if (language == "de") {

                    titleToast = item.realEstateList.de
                }
                if (language == "ps") {

                    titleToast = item.realEstateList.ps
                }
                if (language == "tr") {

                    titleToast = item.realEstateList.tr
                }
                if (language == "bn") {

                    titleToast = item.realEstateList.bn
                }
                if (language == "ru") {

                    titleToast = item.realEstateList.ru
                }
                if (language == "ja") {

                    titleToast = item.realEstateList.ja
                }
                if (language == "jv") {

                    titleToast = item.realEstateList.jv
                }
                if (language == "ms") {

                    titleToast = item.realEstateList.ms
                }
                if (language == "pa") {

                    titleToast = item.realEstateList.pa
                }
                if (language == "vi") {

                    titleToast = item.realEstateList.vi
                }
                if (language == "it") {

                    titleToast = item.realEstateList.it
                }
                if (language == "ur") {

                    titleToast = item.realEstateList.ur
                }
                if (language == "in") {

                    // "in" maps to the model property ind, because in is a Kotlin keyword; every
                    // other key matches a property of the same name.
                    titleToast = item.realEstateList.ind
                }
                if (language == "am") {

                    titleToast = item.realEstateList.am
                }
                if (language == "sw") {

                    titleToast = item.realEstateList.sw
                }
                if (language == "ko") {

                    titleToast = item.realEstateList.ko
                }
                if (language == "uk") {

                    titleToast = item.realEstateList.uk
                }
                if (language == "sq") {

                    titleToast = item.realEstateList.sq
                }
                if (language == "pl") {

                    titleToast = item.realEstateList.pl
                }
                if (language == "el") {

                    titleToast = item.realEstateList.el
                }
                if (language == "th") {

                    titleToast = item.realEstateList.th
                }
                if (language == "ta") {

                    titleToast = item.realEstateList.ta
                }
                if (language == "te") {

                    titleToast = item.realEstateList.te
                }
                if (language == "mr") {

                    titleToast = item.realEstateList.mr
                }

                // Inflated with a null parent because the dialog supplies its own container
                // through setView.
                val countryDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_real_estate_products, null)

                val btnDialogProductsInformation = countryDialogView.findViewById<Button>(R.id.buttonRealEstateListInformation)
                val btnDialogProductRealtor = countryDialogView.findViewById<Button>(R.id.buttonRealEstateListRealtorInfo)
                val btnDialogCancel = countryDialogView.findViewById<Button>(R.id.buttonRealEstateListCancel)
                val mainImage = countryDialogView.findViewById<ImageView>(R.id.imageViewRealEstateListDialog)


                // Uses the fragment's context. The dialog is not tied to the view lifecycle, so it
                // stays up until one of the buttons dismisses it.
                val builder = AlertDialog.Builder(context).setView(countryDialogView)

                // show() returns the dialog instance that the three button listeners capture in
                // order to dismiss it.
                val dialog = builder.setTitle(titleToast).show()



                // The listing's image string is passed straight to Glide. An empty string falls
                // back to the placeholder drawable instead of starting a load.
                if (item.realEstateList.image.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(item.realEstateList.image).placeholder(R.drawable.image_ss).into(mainImage)

                } else {
                    mainImage.setImageResource(R.drawable.image_ss)
                }

                // Opens the realtor screen for this listing's merchant_uid, carrying the current
                // navigation context forward.
                btnDialogProductRealtor.setOnClickListener {

                    val bundle = Bundle().apply {

                        // Unlike the back-press bundle, this bundle includes countryList.
                        putString("countryList",arguments?.getString("countryList").toString())
                        // Records this fragment's name under bacRealEstate for the destination to
                        // read.
                        putString("bacRealEstate", "RealEstateCountryListFragment")

                        putString("serviceType", arguments?.getString("serviceType").toString())
                        putString("serviceField", arguments?.getString("serviceField").toString())
                        putString("realEstateCategory", arguments?.getString("realEstateCategory").toString())
                        putString("realEstateType", arguments?.getString("realEstateType").toString())
                        putString("realEstate", arguments?.getString("realEstate").toString())

                        // merchant_uid is copied from the model as-is, with no toString()
                        // conversion.
                        putString("currentSellerId",item.realEstateList.merchant_uid)

                    }

                    // view is the tapped row, which lives in this fragment's RecyclerView, so its
                    // NavController is the one hosting this fragment. Navigation happens before
                    // the dialog is dismissed.
                    view.findNavController().navigate(R.id.action_realEstateCountryListFragment_to_realEstateRealtorFragment,bundle)

                    dialog.dismiss()
                }

                // Shows the localized title as a toast, then navigates to the product-information
                // screen for this document.
                btnDialogProductsInformation.setOnClickListener {
                    Toast.makeText(context,titleToast, Toast.LENGTH_SHORT).show()

                    val bundle = Bundle().apply {

                        putString("bacRealEstate", "RealEstateCountryListFragment")
                        putString("countryList", arguments?.getString("countryList").toString())
                        // stateList is forwarded from this fragment's own arguments and becomes
                        // "null" if it was never supplied.
                        putString("stateList", arguments?.getString("stateList").toString())

                        putString("serviceType", arguments?.getString("serviceType").toString())
                        putString("serviceField", arguments?.getString("serviceField").toString())
                        putString("realEstateCategory", arguments?.getString("realEstateCategory").toString())
                        putString("realEstateType", arguments?.getString("realEstateType").toString())
                        putString("realEstate", arguments?.getString("realEstate").toString())

                        putString("currentSellerId",item.realEstateList.merchant_uid)
                        // item.uid is the Firestore document id captured in countryListener.
                        // Together with currentSellerId it identifies the listing on the next
                        // screen.
                        putString("currentProductId",item.uid)

                    }

                    view.findNavController().navigate(R.id.action_realEstateCountryListFragment_to_realEstateInformationsProductFragment, bundle)

                    dialog.dismiss()


                }

                btnDialogCancel.setOnClickListener {
                    // Cancel only closes the dialog; no navigation takes place.
                    dialog.dismiss()
                }

            }

        }
    }



    //Display realtor information (onItemLongClick)
    val onItemLongClick = OnItemLongClickListener { item, _ ->

        if (item is RealEstateListItem){

            // Empty when language matches no key, which gives an empty toast and an empty name
            // field.
            var titleToast = ""

            if (language == "ar") {

                titleToast = item.realEstateList.ar
            }
            if (language == "en") {

                titleToast = item.realEstateList.en
            }
            if (language == "es") {

                titleToast = item.realEstateList.es
            }
            if (language == "fr") {

                titleToast = item.realEstateList.fr
            }
            if (language == "pt") {

                titleToast = item.realEstateList.pt
            }
            if (language == "zh") {

                titleToast = item.realEstateList.zh
            }
            if (language == "hi") {

                titleToast = item.realEstateList.hi
            }
            if (language == "fa") {

                titleToast = item.realEstateList.fa
            }
            if (language == "de") {

                titleToast = item.realEstateList.de
            }
            if (language == "ps") {

                titleToast = item.realEstateList.ps
            }
            if (language == "tr") {

                titleToast = item.realEstateList.tr
            }
            if (language == "bn") {

                titleToast = item.realEstateList.bn
            }
            if (language == "ru") {

                titleToast = item.realEstateList.ru
            }
            if (language == "ja") {

                titleToast = item.realEstateList.ja
            }
            if (language == "jv") {

                titleToast = item.realEstateList.jv
            }
            if (language == "ms") {

                titleToast = item.realEstateList.ms
            }
            if (language == "pa") {

                titleToast = item.realEstateList.pa
            }
            if (language == "vi") {

                titleToast = item.realEstateList.vi
            }
            if (language == "it") {

                titleToast = item.realEstateList.it
            }
            if (language == "ur") {

                titleToast = item.realEstateList.ur
            }
            if (language == "in") {

                // The model's ind property carries the "in" language value.
                titleToast = item.realEstateList.ind
            }
            if (language == "am") {

                titleToast = item.realEstateList.am
            }
            if (language == "sw") {

                titleToast = item.realEstateList.sw
            }
            if (language == "ko") {

                titleToast = item.realEstateList.ko
            }
            if (language == "uk") {

                titleToast = item.realEstateList.uk
            }
            if (language == "sq") {

                titleToast = item.realEstateList.sq
            }
            if (language == "pl") {

                titleToast = item.realEstateList.pl
            }
            if (language == "el") {

                titleToast = item.realEstateList.el
            }
            if (language == "th") {

                titleToast = item.realEstateList.th
            }
            if (language == "ta") {

                titleToast = item.realEstateList.ta
            }
            if (language == "te") {

                titleToast = item.realEstateList.te
            }
            if (language == "mr") {

                titleToast = item.realEstateList.mr
            }


            // The toast appears before the dialog, so the localized listing name is briefly shown
            // on top of it.
            Toast.makeText(context,titleToast, Toast.LENGTH_SHORT).show()

            // This local is assigned only inside the favorite-lookup success callback and read
            // only there.
            lateinit var varFavorite: String

            // Inflated with a null parent; the views found below belong only to this dialog
            // instance.
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

            val nameInformation = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val stateInformation = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val cityInformation = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val jobInformation = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val profileImageInformation = mDialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnDialogMainInformationOk = mDialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnDialogMainInformationLocation = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnDialogMainInformationFavorite = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnDialogMainInformationPhone = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddDialogMainInformationFavorite = mDialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            val builder = AlertDialog.Builder(context).setView(mDialogView)

            // The dialog title is the merchant's name; the localized listing name goes into
            // nameInformation further down.
            val dialog = builder.setTitle(item.realEstateList.merchant).show()


            if (item.realEstateList.profileImage.isNotEmpty()){
                // profileImage is treated as a Firebase Storage path and resolved to a reference,
                // and Glide loads from that reference.
                val getimageRef = storageInstance.getReference(item.realEstateList.profileImage)
                GlideApp.with(requireContext()).load(getimageRef).placeholder(R.drawable.image_ss).into(profileImageInformation)

            } else {
                // An empty profileImage shows the placeholder without contacting storage.
                profileImageInformation.setImageResource(R.drawable.image_ss)
            }

//Favorite position
            val docRef = db.collection("users").document(currentUsersId).collection("RealEstateFavorite").document(arguments?.getString("realEstate").toString()).collection("favorite seller").document(item.realEstateList.merchant_uid)
            // Reads users/{current uid}/RealEstateFavorite/{realEstate}/favorite
            // seller/{merchant_uid}. This is the same document that the add and remove buttons
            // write and delete.
            docRef.get().addOnSuccessListener { document ->

                if (document != null) {
                    // The snapshot is non-null even when the document does not exist; in that case
                    // its data logs as null.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // For a document that does not exist, getString returns null and toString()
                    // gives "null". That is not "1", so the add button is shown.
                    varFavorite = document.getString("varFavorite").toString()


                    // Only the value "1" counts as a favorite. Exactly one of the two buttons is
                    // made visible; neither is hidden here.
                    if (varFavorite == "1") {

                        btnDialogMainInformationFavorite.visibility = View.VISIBLE
                    } else btnAddDialogMainInformationFavorite.visibility = View.VISIBLE


                } else {
                    Log.d("ContentValues", "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


//btnAddDialogMainInformationFavorite
            btnAddDialogMainInformationFavorite.setOnClickListener {
               // The same map is written to both the user's and the seller's side. varFavorite "1"
               // is the marker that the lookup above tests.
               val   info = hashMapOf(
                    "city" to item.realEstateList.city,
                    "country" to item.realEstateList.country,
                    "state" to item.realEstateList.state,
                    "sector" to arguments?.getString("realEstate").toString(),
                    "phone" to item.realEstateList.phone,
                    "merchant" to item.realEstateList.merchant,
                    "merchant_uid" to item.realEstateList.merchant_uid,
                    "image" to item.realEstateList.profileImage,
                    "latitude" to item.realEstateList.latitudeVar,
                    "longitude" to item.realEstateList.longitudeVar,
                    "varFavorite" to "1"
                )


                // Writes the favorite under the current user, keyed by the realEstate argument and
                // then by the seller's uid. Any earlier document at this path is overwritten.
                val Favorite = listUser.document(currentUsersId).collection("RealEstateFavorite")
                Favorite.document(arguments?.getString("realEstate").toString()).collection("favorite seller").document(item.realEstateList.merchant_uid)
                    .set(info)
                    .addOnSuccessListener {
                        // getString needs an attached fragment, and these callbacks may arrive
                        // after the dialog's fragment has gone, so logging is skipped when the
                        // fragment is not added.
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }

                // A mirror document goes under the seller's user document, keyed by the current
                // uid. The two set calls are independent, so one can succeed while the other
                // fails.
                val FavoriteSubscribers = listUser.document(item.realEstateList.merchant_uid)
                    .collection("RealEstateFavorite")
                FavoriteSubscribers.document(arguments?.getString("realEstate").toString()).collection("favorite Subscribers").document(currentUsersId)
                    .set(info)
                    .addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }

                // The buttons are swapped right away, without waiting for either write, so the UI
                // shows "favorite" even if both writes later fail.
                btnDialogMainInformationFavorite.visibility = View.VISIBLE
                btnAddDialogMainInformationFavorite.visibility = View.GONE

                // The confirmation toast likewise appears before the writes are confirmed.
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()

            }
//btnAddDialogMainInformationFavorite

            //btnDialogMainInformationFavorite
            btnDialogMainInformationFavorite.setOnClickListener {
              // Removes the user-side favorite document at the same path the add button writes.
              val  Favorite = listUser.document(currentUsersId).collection("RealEstateFavorite")
                // Deleting a document that does not exist is not an error in Firestore, so a
                // repeated removal still reaches the success log.
                Favorite.document(arguments?.getString("realEstate").toString()).collection("favorite seller").document(item.realEstateList.merchant_uid)
                    .delete()
                    .addOnSuccessListener { if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    ) }
                    .addOnFailureListener { e -> if (isAdded) Log.w(
                        "TAG",
                        getString(R.string.Error_writing_document),
                        e
                    ) }

               // Removes the seller-side mirror. As with adding, the two deletes are not atomic.
               val FavoriteSubscribers = listUser.document(item.realEstateList.merchant_uid).collection("RealEstateFavorite")
                FavoriteSubscribers.document(arguments?.getString("realEstate").toString()).collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }

                // The buttons are switched back immediately, without waiting for the deletes.
                btnDialogMainInformationFavorite.visibility = View.GONE
                btnAddDialogMainInformationFavorite.visibility = View.VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            //btnDialogMainInformationFavorite


            //Dialog_box_main_information
            nameInformation.text = titleToast


            btnDialogMainInformationPhone.setOnClickListener {
                val phone = item.realEstateList.phone
                // Uri.encode percent-escapes the number, so "+1 23" becomes "tel:%2B1%2023".
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                val intent = Intent (Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))

                startActivity(intent)
            }

            btnDialogMainInformationOk.setOnClickListener {

                // Dismissing the dialog does not cancel the Firestore reads still in flight; their
                // callbacks write into detached views.
                dialog.dismiss()

            }


            btnDialogMainInformationLocation.setOnClickListener {

                // Both coordinates come from the model's latitudeVar and longitudeVar.
                val latitude = item.realEstateList.latitudeVar
                val longitude = item.realEstateList.longitudeVar
                // 0.0 is used as the "no location" value for both coordinates.
                val latitudeNotNull: Double = 0.0

                // Both coordinates must be non-zero. For example, latitude 36.7 with longitude 0.0
                // opens nothing, so a point exactly on the equator or the prime meridian counts as
                // missing.
                if (latitude != latitudeNotNull &&  longitude != latitudeNotNull){
                    // The coordinates are inserted using Double's default toString. For example,
                    // 36.7 and 3.05 give a search for "36.7,3.05".
                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")

                    // Create a Intent from gmmIntentUri. Set the action to ACTION_VIEW
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                    startActivity(mapIntent)
                }

            }

            //bookmark


//Job, state and city information
            val docRefJob = db.collection("job").document(item.realEstateList.sector)
                .collection(item.realEstateList.sector).document(item.realEstateList.job)
            // The snapshot is non-null even when the document is missing. In that case every
            // getString returns null, and the field shows "null" for a matched language.
            docRefJob.get().addOnSuccessListener { document ->

                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Like the title logic, the ifs compare against fixed keys, and a matching
                    // branch writes the job name in that language. A language with no branch
                    // leaves the layout's default text.
                    if (language == "ar") {

                        jobInformation.text = document.getString("ar").toString()
                    }
                    if (language == "en") {

                        jobInformation.text = document.getString("en").toString()
                    }
                    if (language == "es") {

                        jobInformation.text = document.getString("es").toString()
                    }
                    if (language == "fr") {

                        jobInformation.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {

                        jobInformation.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {

                        jobInformation.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {

                        jobInformation.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {

                        jobInformation.text = document.getString("fa").toString()
                    }
                    if (language == "it") {

                        jobInformation.text = document.getString("it").toString()
                    }
                    if (language == "vi") {

                        jobInformation.text = document.getString("vi").toString()
                    }
                    if (language == "th") {

                        jobInformation.text = document.getString("th").toString()
                    }
                    if (language == "te") {

                        jobInformation.text = document.getString("te").toString()
                    }
                    if (language == "ta") {

                        jobInformation.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {

                        jobInformation.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {

                        jobInformation.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {

                        jobInformation.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {

                        jobInformation.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {

                        jobInformation.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {

                        jobInformation.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {

                        jobInformation.text = document.getString("tr").toString()
                    }
                    if (language == "de") {

                        jobInformation.text = document.getString("de").toString()
                    }
                    if (language == "ps") {

                        jobInformation.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {

                        jobInformation.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {

                        jobInformation.text = document.getString("ms").toString()
                    }
                    if (language == "th") {

                        jobInformation.text = document.getString("th").toString()
                    }
                    if (language == "te") {

                        jobInformation.text = document.getString("te").toString()
                    }
                    if (language == "ta") {

                        jobInformation.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {

                        jobInformation.text = document.getString("mr").toString()
                    }
                    if (language == "in") {

                        jobInformation.text = document.getString("in").toString()
                    }
                    if (language == "uk") {

                        jobInformation.text = document.getString("uk").toString()
                    }
                    if (language == "am") {

                        jobInformation.text = document.getString("am").toString()
                    }
                    if (language == "sw") {

                        jobInformation.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {

                        jobInformation.text = document.getString("ko").toString()
                    }
                    if (language == "el") {

                        jobInformation.text = document.getString("el").toString()
                    }
                    if (language == "sq") {

                        jobInformation.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {

                        jobInformation.text = document.getString("pl").toString()
                    }


                } else {
                    Log.d("ContentValues", "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


            // Reads maps/{country}/state/{state}, using the listing's own country rather than the
            // countryList argument.
            val docRefState = db.collection("maps").document(item.realEstateList.country)
                .collection("state").document(item.realEstateList.state)
            // Fills stateInformation with the same key selection as the job lookup. A missing
            // document shows "null" for a matched language.
            docRefState.get().addOnSuccessListener { document ->

                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    if (language == "ar") {

                        stateInformation.text = document.getString("ar").toString()
                    }
                    if (language == "en") {

                        stateInformation.text = document.getString("en").toString()
                    }
                    if (language == "es") {

                        stateInformation.text = document.getString("es").toString()
                    }
                    if (language == "fr") {

                        stateInformation.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {

                        stateInformation.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {

                        stateInformation.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {

                        stateInformation.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {

                        stateInformation.text = document.getString("fa").toString()
                    }
                    if (language == "it") {

                        stateInformation.text = document.getString("it").toString()
                    }
                    if (language == "vi") {

                        stateInformation.text = document.getString("vi").toString()
                    }
                    if (language == "th") {

                        stateInformation.text = document.getString("th").toString()
                    }
                    if (language == "te") {

                        stateInformation.text = document.getString("te").toString()
                    }
                    if (language == "ta") {

                        stateInformation.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {

                        stateInformation.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {

                        stateInformation.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {

                        stateInformation.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {

                        stateInformation.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {

                        stateInformation.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {

                        stateInformation.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {

                        stateInformation.text = document.getString("tr").toString()
                    }
                    if (language == "de") {

                        stateInformation.text = document.getString("de").toString()
                    }
                    if (language == "ps") {

                        stateInformation.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {

                        stateInformation.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {

                        stateInformation.text = document.getString("ms").toString()
                    }
                    if (language == "th") {

                        stateInformation.text = document.getString("th").toString()
                    }
                    if (language == "te") {

                        stateInformation.text = document.getString("te").toString()
                    }
                    if (language == "ta") {

                        stateInformation.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {

                        stateInformation.text = document.getString("mr").toString()
                    }
                    if (language == "in") {

                        stateInformation.text = document.getString("in").toString()
                    }
                    if (language == "uk") {

                        stateInformation.text = document.getString("uk").toString()
                    }
                    if (language == "am") {

                        stateInformation.text = document.getString("am").toString()
                    }
                    if (language == "sw") {

                        stateInformation.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {

                        stateInformation.text = document.getString("ko").toString()
                    }
                    if (language == "el") {

                        stateInformation.text = document.getString("el").toString()
                    }
                    if (language == "sq") {

                        stateInformation.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {

                        stateInformation.text = document.getString("pl").toString()
                    }


                } else {
                    Log.d("ContentValues", "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


            // Reads maps/{country}/state/{state}/city/{city}, nested under the same state document
            // as the lookup above.
            val docRefCity = db.collection("maps").document(item.realEstateList.country)
                .collection("state").document(item.realEstateList.state).collection("city").document(item.realEstateList.city)
            // Fills cityInformation with the same per-language selection. The three lookups are
            // independent, so any of them may finish first.
            docRefCity.get().addOnSuccessListener { document ->

                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    if (language == "ar") {

                        cityInformation.text = document.getString("ar").toString()
                    }
                    if (language == "en") {

                        cityInformation.text = document.getString("en").toString()
                    }
                    if (language == "es") {

                        cityInformation.text = document.getString("es").toString()
                    }
                    if (language == "fr") {

                        cityInformation.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {

                        cityInformation.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {

                        cityInformation.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {

                        cityInformation.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {

                        cityInformation.text = document.getString("fa").toString()
                    }
                    if (language == "it") {

                        cityInformation.text = document.getString("it").toString()
                    }
                    if (language == "vi") {

                        cityInformation.text = document.getString("vi").toString()
                    }
                    if (language == "th") {

                        cityInformation.text = document.getString("th").toString()
                    }
                    if (language == "te") {

                        cityInformation.text = document.getString("te").toString()
                    }
                    if (language == "ta") {

                        cityInformation.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {

                        cityInformation.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {

                        cityInformation.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {

                        cityInformation.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {

                        cityInformation.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {

                        cityInformation.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {

                        cityInformation.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {

                        cityInformation.text = document.getString("tr").toString()
                    }
                    if (language == "de") {

                        cityInformation.text = document.getString("de").toString()
                    }
                    if (language == "ps") {

                        cityInformation.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {

                        cityInformation.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {

                        cityInformation.text = document.getString("ms").toString()
                    }
                    if (language == "th") {

                        cityInformation.text = document.getString("th").toString()
                    }
                    if (language == "te") {

                        cityInformation.text = document.getString("te").toString()
                    }
                    if (language == "ta") {

                        cityInformation.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {

                        cityInformation.text = document.getString("mr").toString()
                    }
                    if (language == "in") {

                        cityInformation.text = document.getString("in").toString()
                    }
                    if (language == "uk") {

                        cityInformation.text = document.getString("uk").toString()
                    }
                    if (language == "am") {

                        cityInformation.text = document.getString("am").toString()
                    }
                    if (language == "sw") {

                        cityInformation.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {

                        cityInformation.text = document.getString("ko").toString()
                    }
                    if (language == "el") {

                        cityInformation.text = document.getString("el").toString()
                    }
                    if (language == "sq") {

                        cityInformation.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {

                        cityInformation.text = document.getString("pl").toString()
                    }


                } else {
                    Log.d("ContentValues", "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            return@OnItemLongClickListener true
        }

        // Rows that are not RealEstateListItem are left unconsumed.
        false
    }


    /**
     * Returns true when the active network reports a Wi-Fi, cellular or Ethernet transport, and
     * false otherwise. It checks the transport type only, not whether the network actually reaches
     * the internet.
     */
    fun isNetworkAvailable():Boolean{

        // The non-null cast means a detached fragment, whose context is null, throws here instead
        // of returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Only the currently active network is examined; other connected networks are not
        // considered.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        if (capabilities != null){
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        // Null capabilities, or a transport other than the three checked, both end here.
        return false
    }

}
