/*
 * Shows a country's nursery vendors in a list that updates live from Firestore, with the action
 * bar titled in the current language. onCreateView registers a snapshot listener on the vendor
 * collection under the map document named by the "countryList" argument. When the listener's
 * checks pass, each update becomes NurseriesVendorItem rows that initRecyclerView puts into a
 * fresh adapter, and onDestroyView removes the listener. Tapping a row opens the vendor's page,
 * while a long press opens a dialog with image, name, sector label, a call button and a favorite
 * toggle that writes or deletes matching documents under both the user and the vendor. onStart
 * sets the shared aFragmentView marker that the listener checks, and the "countryList" and
 * "nurseries" arguments are passed on in every navigation out of the fragment.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.list

import android.app.AlertDialog
import android.content.ContentValues.TAG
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentVendorCountryListNurseriesBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesVendor
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesVendorItem

/**
 * Name-shadowing warnings are silenced for the whole class. Across the view's lifetime the class
 * keeps the binding, the current Section and the snapshot listener registration, and the binding
 * is only usable once onCreateView has run.
 */
@Suppress("NAME_SHADOWING")
class VendorCountryListNurseriesFragment : Fragment() {
    /**
     * Firestore handle used for the title and sector reads, the favorite-state read and the live
     * vendor listener; the favorite writes go through listUser instead.
     */
    private val db = Firebase.firestore
    /**
     * Assigned in onCreateView just after the listener is registered, and read by initRecyclerView
     * when snapshots arrive.
     */
    private lateinit var binding: FragmentVendorCountryListNurseriesBinding
    /**
     * Replaced by a new Section on every initRecyclerView call, so it always holds the rows of the
     * latest snapshot.
     */
    private var citySection: Section? = null
    /**
     * Kept so onDestroyView can stop the snapshot listener; null before onCreateView and after
     * onDestroyView.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * These string pieces and the four below are joined in countryListener into animalsControl and
     * then productNext, the value compared with the app's package name before any rows are shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * lateinit, assigned in countryListener before the listener is registered and read inside the
     * snapshot callback.
     */
    private lateinit var productNext: String                                // Store product Next
    /**
     * lateinit, set at the start of countryListener and used only to build productNext.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"                                          // phoneUsers = "soo"
    private val passwordUsers = "ks.el"                                     // passwordUsers = "ks.el"
    private val nextProducts = "zajee"                                      // nextProducts = "zajee"
    private val control = "ldz"                                             // control = "ldz"
    /**
     * Created on first use; listUser's initializer below triggers it when the fragment is
     * constructed.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Created on first use, which is when a long-press dialog loads a vendor's profile image.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Root of the "users" collection, used for the favorite writes and deletes on both the user
     * and the vendor side.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once when the fragment is constructed; the !! requires a signed-in Firebase user at
     * that point, otherwise construction throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs before the listener's first delivery can matter, so that the listener sees this
     * fragment as the current one.
     */
    override fun onStart() {
        super.onStart()
        // Shared marker checked in countryListener; while another screen has overwritten it,
        // snapshots still arrive but no rows are built.
        aFragmentView = "VendorCountryListNurseriesFragment"
    }

    /**
     * Starts the one-time title lookup and registers the Back handler; the vendor list itself is
     * started earlier, in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set title of Fragment
        val docRef =
            db.collection("maps").document((arguments?.getString("countryList")).toString())
        // One-shot read of the map document; a missing "countryList" argument becomes the document
        // id "null" through toString().
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes checked below.
                    var title = "Country"
                    // language holds one value, so at most one of these independent checks
                    // matches. The matching one reads the field named by the code, and toString()
                    // turns a missing field into the text "null", so language "de" with no "de"
                    // field gives the title "null".
                    if (language == "ar") {
                        val ar = document.getString("ar").toString()
                        title = ar
                    }
                    if (language == "en") {
                        val en = document.getString("en").toString()
                        title = en
                    }
                    if (language == "es") {
                        val es = document.getString("es").toString()
                        title = es
                    }
                    if (language == "fr") {
                        val fr = document.getString("fr").toString()
                        title = fr
                    }
                    if (language == "pt") {
                        val pt = document.getString("pt").toString()
                        title = pt
                    }
                    if (language == "zh") {
                        val zh = document.getString("zh").toString()
                        title = zh
                    }
                    if (language == "hi") {
                        val hi = document.getString("hi").toString()
                        title = hi
                    }
                    if (language == "fa") {
                        val fa = document.getString("fa").toString()
                        title = fa
                    }
                    if (language == "it") {
                        val it = document.getString("it").toString()
                        title = it
                    }
                    if (language == "vi") {
                        val vi = document.getString("vi").toString()
                        title = vi
                    }
                    if (language == "jv") {
                        val jv = document.getString("jv").toString()
                        title = jv
                    }
                    if (language == "pa") {
                        val pa = document.getString("pa").toString()
                        title = pa
                    }
                    if (language == "bn") {
                        val bn = document.getString("bn").toString()
                        title = bn
                    }
                    if (language == "ru") {
                        val ru = document.getString("ru").toString()
                        title = ru
                    }
                    if (language == "ja") {
                        val ja = document.getString("ja").toString()
                        title = ja
                    }
                    if (language == "tr") {
                        val tr = document.getString("tr").toString()
                        title = tr
                    }
                    if (language == "de") {
                        val de = document.getString("de").toString()
                        title = de
                    }
                    if (language == "ps") {
                        val ps = document.getString("ps").toString()
                        title = ps
                    }
                    if (language == "ur") {
                        val ur = document.getString("ur").toString()
                        title = ur
                    }
                    if (language == "ms") {
                        val ms = document.getString("ms").toString()
                        title = ms
                    }
                    if (language == "th") {
                        val th = document.getString("th").toString()
                        title = th
                    }
                    if (language == "te") {
                        val te = document.getString("te").toString()
                        title = te
                    }
                    if (language == "ta") {
                        val ta = document.getString("ta").toString()
                        title = ta
                    }
                    if (language == "mr") {
                        val mr = document.getString("mr").toString()
                        title = mr
                    }
                    // Backticks are needed because in is a Kotlin keyword.
                    if (language == "in") {
                        val `in` = document.getString("in").toString()
                        title = `in`
                    }
                    if (language == "uk") {
                        val uk = document.getString("uk").toString()
                        title = uk
                    }
                    if (language == "am") {
                        val am = document.getString("am").toString()
                        title = am
                    }
                    if (language == "sw") {
                        val sw = document.getString("sw").toString()
                        title = sw
                    }
                    if (language == "ko") {
                        val ko = document.getString("ko").toString()
                        title = ko
                    }
                    if (language == "el") {
                        val el = document.getString("el").toString()
                        title = el
                    }
                    if (language == "sq") {
                        val sq = document.getString("sq").toString()
                        title = sq
                    }
                    if (language == "pl") {
                        val pl = document.getString("pl").toString()
                        title = pl
                    }
                    ((activity as? AppCompatActivity)?.supportActionBar)?.title = title
                } else {
                    // Reached only when the success callback gets a null snapshot; the title is
                    // then left unchanged.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered disabled (the false argument) and tied to the view lifecycle, so it only
        // takes over Back once isEnabled is set to true. When it runs, it returns to the country
        // list with both arguments.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // A missing argument is passed on as the text "null" rather than being left out.
            val coutryList = arguments?.getString("countryList").toString()
            val nurseries = arguments?.getString("nurseries").toString()
            val bundle = bundleOf("countryList" to coutryList, "nurseries" to nurseries)
            view.findNavController()
                .navigate(
                    R.id.action_vendorCountryListNurseriesFragment_to_countryListNurseriesFragment,
                    bundle
                )
        }
    }

    /**
     * Registers the vendor listener and then inflates the layout; the registration is undone in
     * onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is set on the next line, so this relies on the
        // first snapshot arriving asynchronously, after onCreateView has returned.
        countryRegistration = countryListener(this::initRecyclerView)
        binding = FragmentVendorCountryListNurseriesBinding.inflate(
            inflater,
            container, false
        )
        return binding.root
    }

    /**
     * Removing the registration stops further snapshots from rebuilding the list after the view is
     * gone.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext and then listens to maps/{countryList}/nurseries/vendor/nurseries. On
     * each snapshot the vendor rows are passed to onListen, but only when the fragment marker and
     * the package name both match.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Joins three of the pieces; the result is used only as the first part of productNext.
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // Both conditions compare constants with the values they were given, so productNext is
        // always assigned here before the listener is created.
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                // Store product necessary
                productNext = "$animalsControl$phoneUsers${passwordUsers}${nextProducts}$control"
            }
        }

        // Same country map document as the title lookup, one level deeper at nurseries/vendor and
        // then the nurseries subcollection.
        return db.collection("maps").document((arguments?.getString("countryList")).toString())
            .collection("nurseries").document("vendor").collection("nurseries")
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    // On a listener error nothing changes, and the rows on screen stay as they
                    // were.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Rows are built only while aFragmentView names this fragment and the activity's
                // package name equals productNext; if either check fails, the snapshot is dropped.
                if (aFragmentView == "VendorCountryListNurseriesFragment") {
                    // Necessary to control
                    if (requireActivity().packageName == productNext) {
                        // A fresh list on every snapshot, so rows removed in Firestore disappear
                        // from the screen.
                        val items = mutableListOf<Item>()
                        // A null snapshot leaves the current list on screen.
                        val querySnapshot = snapshots ?: return@addSnapshotListener
                        querySnapshot.documents.forEach {
                            // Documents that fail to map to NurseriesVendor give null and are
                            // skipped; the rest are wrapped with their Firestore document id.
                            it.toObject(NurseriesVendor::class.java)?.let { vendor ->
                                val id = it.id
                                // requireActivity() throws if the callback fires while the
                                // fragment is detached.
                                items.add(NurseriesVendorItem(id, vendor, requireActivity()))

                            }
                        }
                        // Hands the complete list to initRecyclerView, which rebuilds the adapter
                        // instead of diffing it.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Created when the fragment is constructed and attached to each new adapter; rows of other
     * types are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesVendorItem) {
            // The vendor name is shown before navigating, as brief feedback for the tap.
            Toast.makeText(context, item.nurseriesVendor.name, Toast.LENGTH_SHORT).show()
            // Passed to the vendor screen as "currentSellerId".
            val currentSellerId = item.uid
            val countryList = arguments?.getString("countryList").toString()
            val nurseries = arguments?.getString("nurseries").toString()
            // bacNurseriesVendor names this screen, and the two arguments let the vendor screen
            // hand them back.
            val bundle = bundleOf(
                "bacNurseriesVendor" to "vendorCountryListNurseriesFragment",
                "currentSellerId" to currentSellerId,
                "countryList" to countryList,
                "nurseries" to nurseries
            )
            view.findNavController()
                .navigate(
                    R.id.action_vendorCountryListNurseriesFragment_to_nurseriesVendorFragment,
                    bundle
                )
        }
    }
    /**
     * Opens a vendor dialog and returns true to consume the long press for vendor rows. The dialog
     * is shown at once, then filled by two Firestore reads, and its buttons write, delete or dial.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        var alertDialog: AlertDialog
        if (item is NurseriesVendorItem) {
            // Filled from the favorite document; "1" means the vendor is already in this user's
            // favorites.
            var varFavorite: String
            val name = item.nurseriesVendor.name
            Toast.makeText(
                context,
                "$name ${getString(R.string.clicked)}",
                Toast.LENGTH_LONG
            ).show()
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent, because the dialog hosts the view.
            val subView = inflater.inflate(R.layout.dailog_box_transport_list, null)
            val dailogBoxTransportListInfoImage =
                subView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dailogBoxTransportListInfoName =
                subView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dailogBoxTransportListInfoInfo =
                subView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val dailogBoxTransportListInfoPhone =
                subView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val dailogBoxTransportListInfoAddFavorite =
                subView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val dailogBoxTransportListInfoFavorite =
                subView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)
            // show() displays the dialog immediately, so the image, sector label and favorite
            // button appear as their loads finish.
            alertDialog =
                AlertDialog.Builder(context).setView(subView).setTitle(name).show()
            // A non-empty profileImage is treated as a Cloud Storage path and loaded with a
            // placeholder. An empty one sets the placeholder directly.
            if (item.nurseriesVendor.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(
                        storageInstance
                            .getReference(
                                item.nurseriesVendor.profileImage
                            )
                    )
                    .placeholder(R.drawable.image_ss)
                    .into(dailogBoxTransportListInfoImage)
            } else {
                dailogBoxTransportListInfoImage.setImageResource(R.drawable.image_ss)
            }
            dailogBoxTransportListInfoName.text = item.nurseriesVendor.name
            // Reads the sector document named by the "nurseries" argument to label the dialog,
            // using the same per-language field choice as the title.
            val docRef =
                db.collection("nurseries")
                    .document((arguments?.getString("nurseries")).toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Stays "Country" when no code matches; the order of the checks differs
                        // from the title lookup, but only one code can match.
                        var sectorName = "Country"
                        if (language == "ar") {
                            val ar = document.getString("ar").toString()
                            sectorName = ar
                        }
                        if (language == "en") {
                            val en = document.getString("en").toString()
                            sectorName = en
                        }
                        if (language == "es") {
                            val es = document.getString("es").toString()
                            sectorName = es
                        }
                        if (language == "fr") {
                            val fr = document.getString("fr").toString()
                            sectorName = fr
                        }
                        if (language == "pt") {
                            val pt = document.getString("pt").toString()
                            sectorName = pt
                        }
                        if (language == "zh") {
                            val zh = document.getString("zh").toString()
                            sectorName = zh
                        }
                        if (language == "hi") {
                            val hi = document.getString("hi").toString()
                            sectorName = hi
                        }
                        if (language == "fa") {
                            val fa = document.getString("fa").toString()
                            sectorName = fa
                        }
                        if (language == "it") {
                            val it = document.getString("it").toString()
                            sectorName = it
                        }
                        if (language == "vi") {
                            val vi = document.getString("vi").toString()
                            sectorName = vi
                        }
                        if (language == "jv") {
                            val jv = document.getString("jv").toString()
                            sectorName = jv
                        }
                        if (language == "pa") {
                            val pa = document.getString("pa").toString()
                            sectorName = pa
                        }
                        if (language == "bn") {
                            val bn = document.getString("bn").toString()
                            sectorName = bn
                        }
                        if (language == "ru") {
                            val ru = document.getString("ru").toString()
                            sectorName = ru
                        }
                        if (language == "ja") {
                            val ja = document.getString("ja").toString()
                            sectorName = ja
                        }
                        if (language == "tr") {
                            val tr = document.getString("tr").toString()
                            sectorName = tr
                        }
                        if (language == "de") {
                            val de = document.getString("de").toString()
                            sectorName = de
                        }
                        if (language == "ps") {
                            val ps = document.getString("ps").toString()
                            sectorName = ps
                        }
                        if (language == "ur") {
                            val ur = document.getString("ur").toString()
                            sectorName = ur
                        }
                        if (language == "ms") {
                            val ms = document.getString("ms").toString()
                            sectorName = ms
                        }
                        if (language == "in") {
                            val `in` = document.getString("in").toString()
                            sectorName = `in`
                        }
                        if (language == "uk") {
                            val uk = document.getString("uk").toString()
                            sectorName = uk
                        }
                        if (language == "am") {
                            val am = document.getString("am").toString()
                            sectorName = am
                        }
                        if (language == "sw") {
                            val sw = document.getString("sw").toString()
                            sectorName = sw
                        }
                        if (language == "ko") {
                            val ko = document.getString("ko").toString()
                            sectorName = ko
                        }
                        if (language == "el") {
                            val el = document.getString("el").toString()
                            sectorName = el
                        }
                        if (language == "sq") {
                            val sq = document.getString("sq").toString()
                            sectorName = sq
                        }
                        if (language == "pl") {
                            val pl = document.getString("pl").toString()
                            sectorName = pl
                        }
                        if (language == "th") {
                            val th = document.getString("th").toString()
                            sectorName = th
                        }
                        if (language == "te") {
                            val te = document.getString("te").toString()
                            sectorName = te
                        }
                        if (language == "ta") {
                            val ta = document.getString("ta").toString()
                            sectorName = ta
                        }
                        if (language == "mr") {
                            val mr = document.getString("mr").toString()
                            sectorName = mr
                        }
                        // Set inside the callback, so it is filled only after the read succeeds.
                        dailogBoxTransportListInfoInfo.text = sectorName
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Path users/{current user}/NurseriesFavorite/{nurseries}/favorite seller/{vendor},
            // the same document that the add and remove buttons write and delete.
            val docRef1 =
                db.collection("users").document(currentUsersId)
                    .collection("NurseriesFavorite")
                    .document((arguments?.getString("nurseries")).toString())
                    .collection("favorite seller").document(item.nurseriesVendor.currentSellerId)
            // Exactly one favorite button is made visible. A missing document or field makes
            // varFavorite the text "null", which is not "1", so the add button is shown.
            docRef1.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1") {
                            dailogBoxTransportListInfoFavorite.visibility = View.VISIBLE
                        } else {
                            dailogBoxTransportListInfoAddFavorite.visibility = View.VISIBLE
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Stores the vendor's details under the user and the same map under the vendor, so
            // each side can list the other.
            dailogBoxTransportListInfoAddFavorite.setOnClickListener {
                // varFavorite "1" is the value the read above checks to show the filled button
                // next time.
                val favorite = hashMapOf(
                    "city" to item.nurseriesVendor.city,
                    "country" to item.nurseriesVendor.country,
                    "state" to item.nurseriesVendor.state,
                    "sector" to (arguments?.getString("products")).toString(),
                    "phone" to item.nurseriesVendor.phone,
                    "merchant" to item.nurseriesVendor.name,
                    "merchant_uid" to item.nurseriesVendor.currentSellerId,
                    "image" to item.nurseriesVendor.profileImage,
                    "latitude" to item.nurseriesVendor.latitudeVar,
                    "longitude" to item.nurseriesVendor.longitudeVar,
                    "varFavorite" to "1"
                )
                // The current user's side, at the same path read into docRef1.
                listUser.document(currentUsersId).collection("NurseriesFavorite")
                    .document((arguments?.getString("nurseries")).toString())
                    .collection("favorite seller").document(item.nurseriesVendor.currentSellerId)
                    .set(favorite)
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
                // The vendor's side, with the current user's id as the document id under "favorite
                // Subscribers".
                listUser.document(item.nurseriesVendor.currentSellerId)
                    .collection("NurseriesFavorite")
                    .document((arguments?.getString("nurseries")).toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(favorite)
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
                // The buttons are swapped at once, without waiting for either write, so a failed
                // write is only logged.
                dailogBoxTransportListInfoFavorite.visibility = View.VISIBLE
                dailogBoxTransportListInfoAddFavorite.visibility = View.INVISIBLE
                Toast.makeText(
                    context,
                    "${
                        getString(R.string.add_in_favorite_list)
                    }",
                    Toast.LENGTH_LONG
                ).show()
            }
            // Deletes both documents that the add button wrote; deleting one that is already gone
            // still succeeds in Firestore.
            dailogBoxTransportListInfoFavorite.setOnClickListener {
                listUser.document(currentUsersId)
                    .collection("NurseriesFavorite")
                    .document((arguments?.getString("nurseries")).toString())
                    .collection("favorite seller")
                    .document(item.nurseriesVendor.currentSellerId)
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
                listUser.document(item.nurseriesVendor.currentSellerId)
                    .collection("NurseriesFavorite")
                    .document((arguments?.getString("nurseries")).toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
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
                // As with adding, the buttons swap right away, whatever the outcome of the
                // deletes.
                dailogBoxTransportListInfoFavorite.visibility = View.INVISIBLE
                dailogBoxTransportListInfoAddFavorite.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    "${
                        getString(R.string.romove_in_favorite_list)
                    }",
                    Toast.LENGTH_LONG
                ).show()
            }
            // Opens the dialer with the vendor's number and closes the dialog. ACTION_DIAL only
            // fills in the number and does not place the call.
            dailogBoxTransportListInfoPhone.setOnClickListener {
                val phone = item.nurseriesVendor.phone
                // Uri.encode escapes characters such as '+' and spaces, so "+1 555" becomes
                // "tel:%2B1%20555".
                val phoneUri = Uri.parse("tel:" + Uri.encode(phone))
                val intent = Intent(Intent.ACTION_DIAL, phoneUri)
                startActivity(intent)
                alertDialog.dismiss()
            }
            // Returning true consumes the long press; any other row type falls through to false.
            return@OnItemLongClickListener true
        }
        false
    }


    /**
     * Called from the snapshot listener with the full row list. Each call sets a new layout
     * manager and a new adapter holding one Section, and wires both click listeners again.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.nurseriesCountryListVendorRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Kept in citySection as well as added to the adapter.
                citySection = Section(item)
                add(citySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }


    /**
     * Returns true only when the active network has a Wi-Fi, cellular or Ethernet transport. Any
     * other transport, or no capabilities, gives false.
     */
    fun isNetworkAvailable(): Boolean {

// It answers the question: Is there a network connection?
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null and no capabilities are returned, so the
        // method ends with false. The cast above requires an attached fragment, because a null
        // context fails the cast.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }
}
