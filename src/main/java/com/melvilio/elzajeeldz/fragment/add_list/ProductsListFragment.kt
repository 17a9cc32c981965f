/*
 * Shows the signed-in user's products from Firestore under users/{uid}/product in a Groupie list,
 * and lets the user open a product or long-press to delete it. onCreateView registers a snapshot
 * listener whose filtered results go to initRecyclerView, which rebuilds the list on every
 * snapshot. onViewCreated and onStart fill shared mutable fields (job, level, city, state,
 * country, dates) from asynchronous reads of the profile and address documents. The FAB and the
 * delete dialog read those fields later, so they act correctly only after those reads have
 * completed. The snapshot registration lives with the view and is removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentProductsListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.ProductsList
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.recyclerview.add.ProductsListItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Constructing this fragment needs a signed-in user, because currentUsersId is read with !! when
 * the instance is created.
 */
class ProductsListFragment : Fragment() {

    /**
     * Assigned in onCreateView; onStart, onViewCreated and initRecyclerView all read it, so they
     * rely on the view having been inflated first.
     */
    private lateinit var binding: FragmentProductsListBinding

    /**
     * Evaluated once per fragment instance, so a sign-in change after construction is not seen
     * here; it throws a NullPointerException if no user is signed in at that moment.
     */
    private val currentUsersId =
        FirebaseAuth.getInstance().currentUser!!.uid


    /**
     * FirebaseFirestore.getInstance() returns the default instance, so firestoreInstance and db
     * below refer to the same Firestore object; the collection fields that follow force this lazy
     * value during construction.
     */
    private val firestoreInstance by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * These lateinit values are set by whichever of the address read in onStart or the profile
     * read in onViewCreated succeeds last. Reading them before either succeeds, for example in the
     * delete handler, throws UninitializedPropertyAccessException.
     */
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    val db = FirebaseFirestore.getInstance()
    private val listAddress = firestoreInstance.collection("address")
    private val listMaps = firestoreInstance.collection("maps")
    /**
     * Despite the name, this points at the "users" root; the delete code goes under
     * users/{uid}/product and users/{uid}/History delete from here.
     */
    private val listProducts = firestoreInstance.collection("users")

    private var profileImage: String? = null
    private var ratingBarVar = 0.0
    private var usersName: String? = null
    /**
     * The string "null" marks a job not loaded yet; the FAB compares against this exact text, not
     * against a Kotlin null.
     */
    private var userJob = "null"
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var phone: String? = null
    /**
     * Copied from the profile's products field. The delete handler uses it to choose which extra
     * map entries to remove: 2 or more adds the state-level path, and exactly 3 adds the
     * country-level path.
     */
    private var level = 0
    private var job = "null"

    /**
     * Filled in onStart from Calendar. yearNow and dayOfYearNow become path segments of the
     * delete-history document, so they stay "null" if a delete runs before onStart.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"

    // Pieces of the expected package name; the product listener only fills the list when it matches
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds a placeholder until onViewCreated joins the pieces above. Until then the package-name
     * comparison in productListener fails and snapshots are dropped.
     */
    private var nameVal = " TODO()"

    /**
     * Replaced with a new Section on every snapshot through initRecyclerView; it is not updated in
     * place.
     */
    private var productsListSection: Section? = null
    /**
     * When true, a FAB tap navigates to the add screen. When false, a tap only resets it to true
     * and restores the add icon.
     */
    private var addDeleteVar = true
    /**
     * Kept so the next onCreateView and onDestroyView can remove the listener, so at most one
     * listener is active per view.
     */
    private var productRegistration: ListenerRegistration? = null


    /**
     * Each time the fragment becomes visible, marks it as the current view for productListener and
     * warns if offline. The warning does not stop the reads below, which still run and fail or
     * wait on their own.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "ProductsListFragment"
        binding.addProductsFab.visibility = View.VISIBLE
        if (!isNetworkAvailable()) {
            AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.internet_connection_alert))
                .setMessage(getString(R.string.please_check_your_int))
                .setPositiveButton(
                    "Close"
                ) { dialogInterface, j ->
                }
                .show()
        }


        // The path is users/{uid}/userInfo/address; its Maps* fields supply the location used for
        // the delete paths.
        val docRef = db.collection("users").document(currentUsersId)
            .collection("userInfo").document("address")
        docRef.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // getString returns null for a missing field, and Kotlin's toString() on null
                // gives the text "null". So a missing MapsCity becomes the segment "null" in later
                // delete paths instead of failing.
                city = document.getString("MapsCity").toString()
                state = document.getString("MapsState").toString()
                country = document.getString("MapsCountry").toString()


            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // The dialog's button sends the user to the address screen. view?.let skips the
                // navigation if the view was destroyed before the button was pressed.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton(
                        "get address"
                    ) { dialogInterface, j ->
                        this.view?.let {
                            it.findNavController()
                                .navigate(R.id.action_productsListFragment_to_addBlankFragment)
                        }
                    }
                    .show()
            }
        // This reload refreshes only the display fields. userJob, level and the location come only
        // from the fuller load in onViewCreated.
        getUsersJobAdd { usersInfo ->
            usersName = usersInfo.name
            profileImage = usersInfo.profileImage
            ratingBarVar = usersInfo.ratingBarVar
            job = usersInfo.job
            usersName = usersInfo.name
            phone = usersInfo.phone
        }
        val cal = Calendar.getInstance()
        yearNow = cal.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so March is stored as "2"; this value is not used in the
        // history path.
        monthNow = (cal.get(Calendar.MONTH)).toString()
        dayNow = (cal.get(Calendar.DAY_OF_MONTH)).toString()
        dayOfYearNow = (cal.get(Calendar.DAY_OF_YEAR)).toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The full profile load. Its city, state and country overwrite or are overwritten by the
        // address read in onStart, depending on which callback arrives last.
        getUsersJobAdd { usersInfo ->
            usersName = usersInfo.name
            profileImage = usersInfo.profileImage
            ratingBarVar = usersInfo.ratingBarVar
            job = usersInfo.job
            userJob = usersInfo.jobDaily
            userSector = usersInfo.sector
            userOccupation = usersInfo.occupation
            usersName = usersInfo.name
            phone = usersInfo.phone
            level = usersInfo.products
            city = usersInfo.city
            state = usersInfo.state
            country = usersInfo.country
        }

        // Opens the settings screen.
        binding.addSettingFcb.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_productsListFragment_to_settingsPubMapsFragment2)
        }


        // A tap before the profile load has set userJob shows the job dialog instead of
        // navigating, even when the user does have a job.
        binding.addProductsFab.setOnClickListener {
            if (userJob != "null") {
                if (addDeleteVar) {
                    val bundle = Bundle()
                    // The add screen receives the job under the "userJob" key.
                    bundle.putString("userJob", userJob)
                    view.findNavController()
                        .navigate(R.id.action_productsListFragment_to_productsFragment, bundle)
                } else {
                    addDeleteVar = true
                    binding.addProductsFab.setImageResource(R.drawable.add_circle_24)

                }
            } else {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Job connection alert")
                    .setMessage("please check your Job")
                    .setPositiveButton(
                        "get job"
                    ) { dialogInterface, j ->
                        view.findNavController()
                            .navigate(R.id.action_productsListFragment_to_addBlankFragment)
                    }
                    .show()
            }


        }

        // Builds the expected package name that productListener compares against
        // requireActivity().packageName.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
        // The callback is registered disabled (enabled = false). While disabled it does not
        // intercept Back, and it is removed automatically with viewLifecycleOwner.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            view.findNavController().navigate(R.id.mainFragment)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before `binding` is assigned. Firestore posts snapshot
        // callbacks to the main thread, so the first one runs after this method returns and
        // `binding` is already set. The returned registration is kept and removed with the view.
        productRegistration?.remove()
        productRegistration = productListener(this::initRecyclerView)
        binding = FragmentProductsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to users/{uid}/product and hands each full snapshot, mapped to ProductsListItem rows
     * keyed by document id, to onListen. Errors are dropped silently. Documents that toObject
     * cannot map are skipped. Snapshots are ignored unless this fragment is the current view and
     * the package name matches.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        val currentUsersId =
            FirebaseAuth.getInstance().currentUser!!.uid
        return firestoreInstance.collection("users").document(currentUsersId).collection("product")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // aFragmentView is a shared value set in onStart. While another screen has set it,
                // snapshots are dropped and the list keeps its last contents until a later
                // snapshot arrives after this fragment's onStart.
                if (aFragmentView == "ProductsListFragment" && requireActivity().packageName == nameVal) {
                    val list = ArrayList<Item>()
                    // This check runs after the list is allocated but before anything uses it, so
                    // a null snapshot leaves the displayed list unchanged.
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        val uid = it.id
                        it.toObject(ProductsList::class.java)?.let { productList ->
                            list.add(ProductsListItem(uid, productList, requireActivity()))
                        }
                    }
                    // Always the complete current set: deleting one product produces a snapshot
                    // without it, and the whole list is rebuilt from that.
                    onListen(list)

                }
            }
    }

    /**
     * Installs a fresh layout manager, adapter and Section on each call, so every snapshot
     * replaces the displayed list wholesale instead of diffing it, and reattaches both click
     * listeners each time.
     */
    fun initRecyclerView(item: List<Item>) {

        val productListRecyclerView = binding.productListRecyclerView
        productListRecyclerView.layoutManager = LinearLayoutManager(this.activity)

        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        productsListSection = Section(item)
        groupAdapter.add(productsListSection!!)
        groupAdapter.setOnItemClickListener(onItemClick)
        groupAdapter.setOnItemLongClickListener(onItemLongClick)
        productListRecyclerView.adapter = groupAdapter
    }

    /**
     * Ignores non-product items. When online, it shows the localized name and opens the product's
     * list screen; when offline, it only shows the warning dialog.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (isNetworkAvailable()) {
            if (item is ProductsListItem) {
                // Picks the name field that matches the global language code, for example "fr"
                // gives productList.fr and "in" gives productList.ind; an unrecognised code yields
                // an empty name.
                val productName =
                    if (language == "ar") item.productList.ar
                    else if (language == "en") item.productList.en
                    else if (language == "es") item.productList.es
                    else if (language == "fr") item.productList.fr
                    else if (language == "pt") item.productList.pt
                    else if (language == "zh") item.productList.zh
                    else if (language == "hi") item.productList.hi
                    else if (language == "fa") item.productList.fa
                    else if (language == "de") item.productList.de
                    else if (language == "ps") item.productList.ps
                    else if (language == "tr") item.productList.tr
                    else if (language == "bn") item.productList.bn
                    else if (language == "ru") item.productList.ru
                    else if (language == "ja") item.productList.ja
                    else if (language == "jv") item.productList.jv
                    else if (language == "ms") item.productList.ms
                    else if (language == "pa") item.productList.pa
                    else if (language == "vi") item.productList.vi
                    else if (language == "it") item.productList.it
                    else if (language == "ur") item.productList.ur
                    else if (language == "ur") item.productList.ur
                    else if (language == "in") item.productList.ind
                    else if (language == "am") item.productList.am
                    else if (language == "sw") item.productList.sw
                    else if (language == "ko") item.productList.ko
                    else if (language == "uk") item.productList.uk
                    else if (language == "sq") item.productList.sq
                    else if (language == "pl") item.productList.pl
                    else if (language == "el") item.productList.el
                    else if (language == "th") item.productList.th
                    else if (language == "ta") item.productList.ta
                    else if (language == "te") item.productList.te
                    else if (language == "mr") item.productList.mr
                    else ""
                Toast.makeText(context, "$productName ${getString(R.string.clicked)}", Toast.LENGTH_LONG)
                    .show()
                // The destination reads these three keys: the job, the product image URL and the
                // product's products value.
                val bundle = Bundle()
                bundle.putString("userJob", userJob)
                bundle.putString("productImage", item.productList.image)
                bundle.putString("products", item.productList.products)
                view.findNavController()
                    .navigate(R.id.action_productsListFragment_to_addListFragment, bundle)
            }
        } else if (!isNetworkAvailable()) {
            AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.internet_connection_alert))
                .setMessage(getString(R.string.please_check_your_int))
                .setPositiveButton(
                    "Close"
                ) { dialogInterface, j ->
                    Toast.makeText(
                        context,
                        getString(R.string.please_check_your_int),
                        Toast.LENGTH_LONG
                    ).show()
                }
                .show()
        }


    }

    /**
     * Returns true only for product rows, consuming the long press. Other items return false so
     * the default handling continues. For a product it opens a delete dialog.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is ProductsListItem) {
            val productName =
                if (language == "ar") item.productList.ar
                else if (language == "en") item.productList.en
                else if (language == "es") item.productList.es
                else if (language == "fr") item.productList.fr
                else if (language == "pt") item.productList.pt
                else if (language == "zh") item.productList.zh
                else if (language == "hi") item.productList.hi
                else if (language == "fa") item.productList.fa
                else if (language == "de") item.productList.de
                else if (language == "ps") item.productList.ps
                else if (language == "tr") item.productList.tr
                else if (language == "bn") item.productList.bn
                else if (language == "ru") item.productList.ru
                else if (language == "ja") item.productList.ja
                else if (language == "jv") item.productList.jv
                else if (language == "ms") item.productList.ms
                else if (language == "pa") item.productList.pa
                else if (language == "vi") item.productList.vi
                else if (language == "it") item.productList.it
                else if (language == "ur") item.productList.ur
                else if (language == "ur") item.productList.ur
                else if (language == "in") item.productList.ind
                else if (language == "am") item.productList.am
                else if (language == "sw") item.productList.sw
                else if (language == "ko") item.productList.ko
                else if (language == "uk") item.productList.uk
                else if (language == "sq") item.productList.sq
                else if (language == "pl") item.productList.pl
                else if (language == "el") item.productList.el
                else if (language == "th") item.productList.th
                else if (language == "ta") item.productList.ta
                else if (language == "te") item.productList.te
                else if (language == "mr") item.productList.mr
                else ""
            // A day-level date string stored in the history record; the history document id below
            // uses a separate, finer-grained timestamp.
            val date11 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

            // Contents of the history entry written after the deletes: the image, the product's
            // document id and the day's date.
            val users = hashMapOf(
                "image" to item.productList.image,
                "products" to item.uid,
                "date" to date11
            )
            val uidP = item.uid
            Toast.makeText(context, "$productName ${getString(R.string.clicked)}", Toast.LENGTH_LONG)
                .show()
            val inflater = LayoutInflater.from(context)
            val alertDialog =
                inflater.inflate(R.layout.delete_box_dialog, null)
            val buttonCancelDialog =
                alertDialog.findViewById<Button>(R.id.buttonCancelDialog)
            val buttonDeleteDialog =
                alertDialog.findViewById<Button>(R.id.buttonDeleteDialog)
            val imageDeleteProducts = alertDialog.findViewById<ImageView>(R.id.imageDeleteProducts)

            // set alert
            val dialog = AlertDialog.Builder(context)
                .setView(alertDialog)
                .setTitle(productName)
                .show()

            // An empty image URL shows the placeholder directly instead of asking Glide to load
            // it.
            if (item.productList.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.productList.image)
                    .placeholder(R.drawable.image_ss)
                    .into(imageDeleteProducts)
            } else {
                imageDeleteProducts.setImageResource(R.drawable.image_ss)
            }
            // Connectivity is checked only at the moment of the tap. Each delete below is queued
            // independently with no ordering or rollback, so some paths may succeed while others
            // fail, and failures are only logged.
            buttonDeleteDialog.setOnClickListener {
                if (isNetworkAvailable()) {
                    // Removes this user from the product's entry under
                    // address/{country}/{state}/{city}/job/{userJob}, where the product's document
                    // id serves as a collection name.
                    listAddress.document(country)
                        .collection(state)
                        .document(city)
                        .collection("job")
                        .document(userJob)
                        .collection(item.uid)
                        .document(currentUsersId)
                        .delete()
                        .addOnSuccessListener { Log.d("TAG", "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                    // Deleting the user's own product document triggers the snapshot listener,
                    // which rebuilds the list without this row.
                    listProducts.document(currentUsersId)
                        .collection("product")
                        .document(uidP)
                        .delete()
                        .addOnSuccessListener { Log.d("TAG", "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                    // City-level map entry:
                    // maps/{country}/state/{state}/city/{city}/job/{userJob}/products/{uid}/Customers/{user}.
                    listMaps.document(country).collection("state")
                        .document(state).collection("city")
                        .document(city).collection("job")
                        .document(userJob).collection("products")
                        .document(uidP)
                        .collection("Customers").document(currentUsersId)
                        .delete()
                        .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                    // State-level map entry, removed when level is at least 2.
                    if (level >= 2) {
                        listMaps.document(country)
                            .collection("state").document(state)
                            .collection("job").document(userJob).collection("products")
                            .document(uidP)
                            .collection("Customers").document(currentUsersId).delete()
                            .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                            .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                    }

                    listMaps.document(country)
                        .collection("state").document(state)
                        .collection("job").document(userJob).collection("products")
                        .document(uidP)
                        .collection("Customers").document(currentUsersId).delete()
                        .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                    // Country-level map entry, removed only when level is exactly 3; a level of 2
                    // skips it.
                    if (level == 3) {
                        listMaps.document(country)
                            .collection("job").document(userJob)
                            .collection("products").document(uidP).collection("Customers")
                            .document(currentUsersId).delete()
                            .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                            .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                        listMaps.document(country)
                            .collection("job").document(userJob)
                            .collection("products").document(uidP).collection("Customers")
                            .document(currentUsersId).delete()
                            .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                            .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                    }

                    // The history document id is a timestamp to the minute, using the pattern's
                    // era, month name and 12-hour time. Two deletes of the same product within the
                    // same minute and day share an id, so set overwrites the earlier entry.
                    listProducts.document(currentUsersId)
                        .collection("History delete")
                        .document("products")
                        .collection(uidP)
                        .document(yearNow)
                        .collection(dayOfYearNow).document(
                            SimpleDateFormat(
                                "yyy.MMMM M.dd GGG hh:mm aaa",
                                Locale.getDefault()
                            ).format(
                                Date()
                            )
                        )
                        .set(users)
                        .addOnSuccessListener {
                            // The only success toast, tied to the history write rather than to the
                            // deletes themselves.
                            Log.d("TAG", "DocumentSnapshot successfully written!")
                            Toast.makeText(
                                context,
                                getString(R.string.delete),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                "Error writing document",
                                e
                            )
                        }

                    // Dismisses immediately after queuing the writes, without waiting for any of
                    // them to finish.
                    dialog.dismiss()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            buttonCancelDialog.setOnClickListener {
                dialog.dismiss()
            }
            return@OnItemLongClickListener true
        }
        false
    }

    /**
     * Reads users/{uid} and passes the mapped profile to onComplete. With no success or failure
     * handling beyond this, a failed read or an unmappable document never calls onComplete, and
     * the fields keep their defaults. A null current user puts the text "null" into the path.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                it.toObject(UsersJobAdd::class.java)?.let { usersJobAdd ->
                    onComplete(usersJobAdd)
                }
            }
    }

    /**
     * Needs an attached fragment: with a null context, the cast to ConnectivityManager throws.
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport,
     * without checking that it actually reaches the internet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // With no active network, capabilities is null and the method falls through to false; a
        // network on any other transport also gives false.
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
