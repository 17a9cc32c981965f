/*
 * Shows a live list of products from the Firestore "product" collection and lets the signed-in
 * user add a tapped product to their own records and to location-based listings. onStart loads the
 * user's profile and saved address into fields and records today's date parts. onCreateView starts
 * a snapshot listener that feeds each full result to initRecyclerView, and onDestroyView removes
 * that listener. Tapping an item opens a dialog; confirming writes a translation map and a
 * merchant map into several Firestore paths, and the user's level decides how many location tiers
 * are written. Values such as country, state, city, userJob and level are only meaningful once the
 * asynchronous loads have finished.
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentProductsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.recyclerview.add.ProductsItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProductsFragment : Fragment() {

    /**
     * The string "null" is the "unknown" value here, not a Kotlin null; the save button compares
     * country against it. These three fields are set by both the profile callback and the address
     * read in onStart, so whichever finishes last decides the final values.
     */
    private var country : String = "null"
    private var state : String = "null"
    private var city : String = "null"
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var phone: String? = null
    // pieces of the expected application package name
    private val nameVal1: String = "com"
    private var ratingBarVar: Double = 0.00
    private val nameVal2: String = ".zaje"
    private val nameVal3: String = "elsooks.e"
    private val nameVal4: String = "lzaje"
    private val nameVal5: String = "eldz"
    /**
     * Stays a placeholder until onViewCreated joins the five pieces, so the package check in the
     * snapshot listener cannot match any snapshot delivered before that point.
     */
    private var nameVal: String = " TODO()"
    /**
     * Copied from the profile's products field. The save handler writes the city tier when it is
     * at least 1, adds the state tier at 2 or more, and adds the country tier at 3 or more. At 0,
     * only the user's own product and history documents are written.
     */
    private var level: Int = 0

    /**
     * Assigned in onCreateView. It must not be read after the view is destroyed, which is why the
     * listener that calls initRecyclerView is removed in onDestroyView.
     */
    private lateinit var binding: FragmentProductsBinding
    /**
     * Both of these stay uninitialized until the profile callback runs. The save path checks
     * isInitialized, so a tap that comes earlier writes nothing.
     */
    private lateinit var usersName: String
    private lateinit var profileImage: String
    /**
     * onStart first sets this from the fragment arguments, then the profile callback replaces it
     * with jobDaily when it arrives. It becomes a path segment in every tier write.
     */
    private lateinit var userJob: String

    /**
     * Replaced with a new Section on every snapshot. It holds the items currently shown.
     */
    private lateinit var productSection: Section
    /**
     * Holds the live query registration so onDestroyView can stop updates. It is null while no
     * view exists.
     */
    private var productRegistration: ListenerRegistration? = null
    /**
     * Only the address read in onStart uses this reference. The lazy properties below are used for
     * the other Firestore calls.
     */
    val db = FirebaseFirestore.getInstance()

    /**
     * FirebaseFirestore.getInstance() returns the default app's instance, so this property and the
     * next one refer to the same client.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once, when the fragment is constructed. The !! means a user must already be signed in
     * at that point, and the value does not follow later sign-in changes.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Touching firestoreInstance here forces its lazy initialization during construction.
     */
    private val listAddress = firestoreInstance.collection("address")
    /**
     * Root of the city, state and country tiers, laid out as maps/{country}/...
     */
    private val listMaps = firestoreInstance.collection("maps")

    /**
     * Root of per-user data: the user's product list and purchase history.
     */
    private val listUser = firestoreInstance.collection("users")

    override fun onStart() {
        super.onStart()
        // Sets the shared global that the snapshot listener checks. Snapshots are ignored whenever
        // any other screen has written its own name there.
        aFragmentView = "ProductsFragment"
        // Runs asynchronously and copies the profile into fields. If the document is missing,
        // cannot be mapped, or the read fails, none of these fields change.
        getUsersJobAdd { UsersJobAdd ->
            usersName = UsersJobAdd.name
            profileImage = UsersJobAdd.profileImage
            ratingBarVar = UsersJobAdd.ratingBarVar
            job = UsersJobAdd.job
            userJob = UsersJobAdd.jobDaily
            userSector = UsersJobAdd.sector
            userOccupation = UsersJobAdd.occupation
            usersName = UsersJobAdd.name
            phone = UsersJobAdd.phone
            // The profile field named products supplies the level that controls which tiers get
            // written.
            level = UsersJobAdd.products
            city = UsersJobAdd.city
            state = UsersJobAdd.state
            country = UsersJobAdd.country
        }

        // Reads users/{uid}/userInfo/address. This races with the profile callback above over
        // city, state and country.
        db.collection("users").document(currentUsersId).collection("userInfo").document("address").get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Calling toString() on a missing (null) field produces the text "null", so an
                // absent field lands on the same unknown value the save check looks for.
                city = document.getString("MapsCity").toString()
                state = document.getString("MapsState").toString()
                country = document.getString("MapsCountry").toString()
            }.addOnFailureListener {
                // On failure all three fields fall back to "null", so the save button then shows
                // the address alert.
                city = "null"
                state = "null"
                country = "null"
                Log.d("error db", "get failed with ", it)
            }

        // With no "userJob" argument, this stores the text "null", and the save button then shows
        // the job alert until the profile supplies jobDaily.
        userJob = arguments?.getString("userJob").toString()

        Toast.makeText(context, getString(R.string.add_list_products_clicked), Toast.LENGTH_LONG).show()

        // These date strings are fixed when onStart runs. They do not advance if the fragment
        // stays started past midnight.
        val calndr = Calendar.getInstance()
        yearNow = calndr[Calendar.YEAR].toString()
        // Calendar.MONTH counts from zero, so March is stored as "2".
        monthNow = calndr[Calendar.MONTH].toString()
        dayNow = calndr[Calendar.DAY_OF_MONTH].toString()
        // Day of year counts from 1; for example, the first of February gives "32". It names a
        // collection level in the history path.
        dayOfYearNow = calndr[Calendar.DAY_OF_YEAR].toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener's callback arrives after this method returns, by which time binding has
        // been assigned below. The returned registration is removed in onDestroyView.
        productRegistration = productListener(::initRecyclerView)
        binding = FragmentProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Joins the five pieces in the order listed. The snapshot listener compares the result
        // with the running package name and processes data only when they are equal.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
        // The callback is registered with enabled = false, so the dispatcher skips it unless
        // something sets isEnabled to true. Until then, back presses use the default behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Handle the back button event
            view.findNavController().navigate(R.id.action_productsFragment_to_productsListFragment)
        }
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshot callbacks that would otherwise call
        // initRecyclerView and touch a binding whose view is gone.
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    //2 the function Allow us to retrieve the data from the products that's been added on firebase
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Listens to the whole "product" collection. Every snapshot rebuilds the full item list
        // and passes it to onListen, and the returned registration is the caller's to remove.
        val listener =
            firestoreInstantiate.collection("product").addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    // An error ends this callback silently: nothing is logged, no retry happens,
                    // and the list keeps whatever it last showed.
                    return@addSnapshotListener
                } else {
                    // only the fragment currently on top handles the update
                    if (aFragmentView == "ProductsFragment") {
                        // skip when the app package name differs from the expected one
                        if (requireActivity().packageName == nameVal) {
                            // The list is built in full before onListen is called, so the screen
                            // always receives a complete snapshot and never a partial one.
                            val items = mutableListOf<Item>()
                            if (snapshot == null) return@addSnapshotListener
                            snapshot.documents.forEach {
                                // The document id becomes the item's uid. The save path later uses
                                // it as a document id and as a collection name.
                                val jobList = it.id
                                // Any document that cannot be mapped to Product is skipped, and
                                // the other documents are still shown.
                                val product = it.toObject(Product::class.java) ?: return@forEach
                                items.add(ProductsItem(jobList, product, requireActivity()))
                            }
                            // Passes the whole list at once; an empty collection yields an empty
                            // list and therefore an empty screen.
                            onListen(items)
                        }
                    }
                }
            }

        return listener
    }

    //3 Initializing our recyclerview
    private fun initRecyclerView(item: List<Item>) {

        // Every call installs a new layout manager and a new adapter. The whole list is rebuilt
        // for each snapshot rather than updated item by item.
        binding.productsRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity)

            val adapter = GroupAdapter<GroupieViewHolder>()

            productSection = Section(item)

            adapter.apply {
                add(productSection)
                // Every new adapter gets the same click handler, so clicks still work after each
                // rebuild.
                setOnItemClickListener(onItemClick)
            }
            this.adapter = adapter
        }
    }

    /**
     * Only ProductsItem clicks are handled; other item types are ignored. The handler picks a
     * display name, shows a confirm dialog, and on confirmation performs all the writes.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is ProductsItem){
           // If the language code matches none of the checks below, the dialog title and the
           // success toast show the text "null". A matching product field that is itself null
           // gives the dialog no title.
           var jobs: String? = "null"
            // Each check is independent, and the last one that matches sets the name. For example,
            // with language "fr", only the fr field is read.
            if (language == "ar") {
                jobs = item.product.ar
            }
            if (language == "en") {
                jobs = item.product.en
            }
            if (language == "es") {
                jobs = item.product.es
            }
            if (language == "fr") {
                jobs = item.product.fr
            }
            if (language == "pt") {
                jobs = item.product.pt
            }
            if (language == "zh") {
                jobs = item.product.zh
            }
            if (language == "hi") {
                jobs = item.product.hi
            }
            if (language == "fa") {
                jobs = item.product.fa
            }
            if (language == "de") {
                jobs = item.product.de
            }
            if (language == "ps") {
                jobs = item.product.ps
            }
            if (language == "tr") {
                jobs = item.product.tr
            }
            if (language == "bn") {
                jobs = item.product.bn
            }
            if (language == "ru") {
                jobs = item.product.ru
            }
            if (language == "ja") {
                jobs = item.product.ja
            }
            if (language == "jv") {
                jobs = item.product.jv
            }
            if (language == "ms") {
                jobs = item.product.ms
            }
            if (language == "pa") {
                jobs = item.product.pa
            }
            if (language == "vi") {
                jobs = item.product.vi
            }
            if (language == "it") {
                jobs = item.product.it
            }
            if (language == "ur") {
                jobs = item.product.ur
            }
            if (language == "ur") {
                jobs = item.product.ur
            }
            // The language code "in" reads the product's ind property, and the save map below
            // stores that value under the key "in".
            if (language == "in") {
                jobs = item.product.ind
            }
            if (language == "am") {
                jobs = item.product.am
            }
            if (language == "sw") {
                jobs = item.product.sw
            }
            if (language == "ko") {
                jobs = item.product.ko
            }
            if (language == "uk") {
                jobs = item.product.uk
            }
            if (language == "sq") {
                jobs = item.product.sq
            }
            if (language == "pl") {
                jobs = item.product.pl
            }
            if (language == "el") {
                jobs = item.product.el
            }
            if (language == "th") {
                jobs = item.product.th
            }
            if (language == "ta") {
                jobs = item.product.ta
            }
            if (language == "te") {
                jobs = item.product.te
            }
            if (language == "mr") {
                jobs = item.product.mr
            }

            // The layout is inflated with no parent because the dialog builder takes ownership of
            // it through setView.
            val mAlertCustomView =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_new_products, null)

            val button = mAlertCustomView.findViewById<Button>(R.id.buttonAddNewProduct)
            val buttonCancel = mAlertCustomView.findViewById<Button>(R.id.buttonCancelNewProduct)
            val image = mAlertCustomView.findViewById<ImageView>(R.id.imageNewProducts)

            val mAlertDialog: AlertDialog.Builder =
                AlertDialog.Builder(context).setView(mAlertCustomView)
                    .setTitle(jobs)
            // show() returns the dialog itself, which is kept so that both buttons can close it.
            val mShowAlertDialog = mAlertDialog.show()

            // An empty image string skips Glide and shows the placeholder drawable directly.
            // Otherwise the placeholder is shown while the remote image loads.
            if (item.product.image.isNotEmpty()) {
                val imageUri = item.product.image
                GlideApp.with(requireContext())
                    .load(imageUri)
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }
            // Checks run in this order: first the address (country), then the job, then network
            // access and a loaded profile. Only when all of these pass are any writes started.
            button.setOnClickListener {

                // the address and the job must be known before saving
                if (country == "null") {
                    // The OK handler is empty, so this alert only closes itself. The product
                    // dialog stays open, so the user can try again.
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")

                        .setPositiveButton(/* text = */ "Ok") { dialog, which ->
                        }

                        .show()
                } else {

                    // Only the exact text "null" counts as a missing job. An empty string passes
                    // this check and becomes a path segment.
                    if (userJob == "null") {
                        AlertDialog.Builder(context)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("job connection alert")
                            .setMessage("please check your job")

                            .setPositiveButton(/* text = */ "Ok") { dialog, which ->
                            }

                            .show()
                    }
                    else {

                        // Without a network or a loaded profile nothing is written and no message is shown.
                        if (isNetworkAvailable() && ::usersName.isInitialized && ::profileImage.isInitialized) {
                                    // The messages are resolved while the fragment is attached.
                                    // The write callbacks below log them, but they can run after
                                    // the fragment is gone.
                                    val written = getString(R.string.DocumentSnapshot_successfully_written)
                                    val writeError = getString(R.string.Error_writing_document)

                                    // The merchant record is stored under each product's Customers
                                    // entry and in the address tree. Its date is day/month/year
                                    // with zero-padded fields.
                                    val map = hashMapOf(
                                        "merchant" to usersName,
                                        "merchant_uid" to currentUsersId,
                                        "image" to profileImage,
                                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                                    )

                                    // Holds every translation along with the image and the
                                    // product's document id. The same map is written to the user's
                                    // list, the tier listings and the history.
                                    val map2 = hashMapOf(
                                        "ar" to item.product.ar,
                                        "en" to item.product.en,
                                        "fr" to item.product.fr,
                                        "pt" to item.product.pt,
                                        // 1.Spanish
                                        "es" to item.product.es,
                                        // 2.Chinese
                                        "zh" to item.product.zh,
                                        // 3.Persian
                                        "fa" to item.product.fa,
                                        // 4.Hindi
                                        "hi" to item.product.hi,
                                        // 5.German
                                        "de" to item.product.de,
                                        // 6.Pashtu
                                        "ps" to item.product.ps,
                                        // 7.Turkish
                                        "tr" to item.product.tr,
                                        // 8.Bengali
                                        "bn" to item.product.bn,
                                        // 9.Russian
                                        "ru" to item.product.ru,
                                        // 10.Japanese
                                        "ja" to item.product.ja,
                                        // 11.Javanese
                                        "jv" to item.product.jv,
                                        // 12.Malay
                                        "ms" to item.product.ms,
                                        // 13.Punjabi
                                        "pa" to item.product.pa,
                                        // 14.Vietnamese
                                        "vi" to item.product.vi,
                                        // 15.Italian
                                        "it" to item.product.it,
                                        // 16.Urdu
                                        "ur" to item.product.ur,
                                        // 17.Indonesian
                                        "in" to item.product.ind,
                                        // 18.Korean
                                        "ko" to item.product.ko,
                                        // 19.Ukrainian
                                        "uk" to item.product.uk,
                                        // 20.Swahili
                                        "sw" to item.product.sw,
                                        // 21. Polish
                                        "pl" to item.product.pl,
                                        // 22. Greek
                                        "el" to item.product.el,
                                        // 23. Amharic
                                        "am" to item.product.am,
                                        // 24.Albanian
                                        "sq" to item.product.sq,
                                        // 25.Thai
                                        "th" to item.product.th,
                                        // 26.Tamil
                                        "ta" to item.product.ta,
                                        // 27.Telugu
                                        "te" to item.product.te,
                                        // 28.Marathi
                                        "mr" to item.product.mr,

                                        "image" to item.product.image,
                                        "products" to item.uid
                                    )

                                    // - (storage) the product list would be stored under your name
                                    val dh = listUser.document(currentUsersId).collection("product")
                                        .document(item.uid)
                                    // Writes users/{uid}/product/{item.uid}. Because set replaces
                                    // the whole document, adding the same product twice overwrites
                                    // the earlier entry instead of creating a duplicate.
                                    dh.set(map2)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                "TAG",
                                                "Error writing document",
                                                e
                                            )
                                        }

                                    // ONLY IF USERS HAS LEVEL SPECIFIED.
                                if (level >= 1){
                                    // The list of products that user added
                                    val d1 = listUser.document(currentUsersId)
                                        .collection("product").document(item.uid)
                                    d1.set(map2)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                "DocumentSnapshot successfully written!"
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w("TAG", "Error writing document", e)
                                        }

                                    // "address" upper collection
                                    // the map data would be stored under customers name
                                    val dc = listAddress.document(country)
                                        .collection(state).document(city)
                                        .collection("job")
                                    // Path:
                                    // address/{country}/{state}/{city}/job/{userJob}/{item.uid}/{uid}.
                                    // The product id names a collection here, so each product has
                                    // its own set of merchant documents.
                                    dc.document(userJob).collection(item.uid).document(
                                        currentUsersId
                                    )
                                        .set(map)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                written
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                "TAG",
                                                writeError,
                                                e
                                            )
                                        }

                                    // products of the job at city level
                                    val cityJobs = listMaps.document(country)
                                        .collection("state").document(state).collection("city")
                                        .document(city)
                                        .collection("job")
                                    // City tier:
                                    // maps/{country}/state/{state}/city/{city}/job/{userJob}/products/{item.uid}
                                    // receives the translation map.
                                    cityJobs.document(userJob).collection("products").document(
                                        item.uid
                                    )
                                        .set(map2)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                written
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                "TAG",
                                                writeError,
                                                e
                                            )
                                        }

                                    // the map data would be stored under customers name
                                    val cityJobsForCustomers = listMaps.document(country)
                                        .collection("state").document(state).collection("city")
                                        .document(city)
                                        .collection("job")
                                    // Adds this user's merchant record under the same city-tier
                                    // product, keyed by the user's id, so a repeat save overwrites
                                    // that user's entry.
                                    cityJobsForCustomers.document(userJob).collection("products")
                                        .document(
                                            item.uid
                                        ).collection("Customers").document(currentUsersId)
                                        .set(map)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                written
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                "TAG",
                                                writeError,
                                                e
                                            )
                                        }
                                }
                                // The tier blocks are not exclusive. For example, level 3 runs the
                                // city, state and country blocks, which is six tier writes in
                                // total.
                                if (level >= 2) {
                                    // products of the job at state level
                                    val stateJobs = listMaps.document(country)
                                        .collection("state").document(state).collection(
                                            "job"
                                        )
                                    // State tier:
                                    // maps/{country}/state/{state}/job/{userJob}/products/{item.uid}.
                                    // Unlike the city tier, the city level is left out of this
                                    // path.
                                    stateJobs.document(userJob).collection("products")
                                        .document(
                                            item.uid
                                        )
                                        .set(map2)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                written
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                "TAG",
                                                writeError,
                                                e
                                            )
                                        }

                                    // the map data would be stored under customers name
                                    val stateJobsForCustomers = listMaps.document(country)
                                        .collection("state").document(state).collection(
                                            "job"
                                        )
                                    // Merchant record for the state tier, under that product's
                                    // Customers collection and keyed by the user's id.
                                    stateJobsForCustomers.document(userJob).collection("products")
                                        .document(
                                            item.uid
                                        ).collection("Customers")
                                        .document(currentUsersId)
                                        .set(map)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                written
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                "TAG",
                                                writeError,
                                                e
                                            )
                                        }
                                }
                                if (level >= 3) {
                                    // products of the job at country level
                                    val countryJobs = listMaps.document(country).collection(
                                        "job"
                                    )
                                    // Country tier:
                                    // maps/{country}/job/{userJob}/products/{item.uid} receives
                                    // the translation map.
                                    countryJobs.document(userJob).collection("products")
                                        .document(
                                            item.uid
                                        )
                                        .set(map2)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                written
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                "TAG",
                                                writeError,
                                                e
                                            )
                                        }

                                    // the map data would be stored under customers name
                                    val newCustonmers = listMaps.document(country).collection(
                                        "job"
                                    )
                                    // Merchant record for the country tier, under that product's
                                    // Customers collection and keyed by the user's id.
                                    newCustonmers.document(userJob).collection("products")
                                        .document(
                                            item.uid
                                        ).collection("Customers")
                                        .document(currentUsersId)
                                        .set(map)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                written
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                "TAG",
                                                writeError,
                                                e
                                            )
                                        }
                                }
                                    // previous and time history of purchased list
                                    val userHistoryNew =
                                        listUser.document(currentUsersId).collection(
                                            "History"
                                        )
                                    // The timestamp only goes down to the minute and includes an
                                    // AM/PM marker. Two saves of the same product in the same
                                    // minute get the same id, so the second save overwrites the
                                    // first.
                                    val timeNum = SimpleDateFormat(
                                        "yyy.MMMM M.dd GGG hh:mm aaa",
                                        Locale.getDefault()
                                    ).format(
                                        Date()
                                    )
                                    // Path:
                                    // users/{uid}/History/products/{item.uid}/{yearNow}/{dayOfYearNow}/{timeNum}.
                                    // Year and day of year come from onStart, while the time is
                                    // taken now, at the moment of the click.
                                    userHistoryNew.document("products").collection(item.uid)
                                        .document(
                                            yearNow
                                        )
                                        .collection(dayOfYearNow).document(timeNum)
                                        .set(map2)
                                        .addOnSuccessListener {
                                            Log.d(
                                                "TAG",
                                                written
                                            )
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(
                                                "TAG",
                                                writeError,
                                                e
                                            )
                                        }

                                    // The toast and the dismissal happen right after the writes
                                    // are queued, without waiting for them to finish. A failed
                                    // write is only logged, so the user still sees the success
                                    // message.
                                    Toast.makeText(
                                        context,
                                        jobs + getString(R.string.add_list_products),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    mShowAlertDialog.dismiss()
                        }
                    }
                }
            }
            // Closes the dialog without writing anything.
            buttonCancel.setOnClickListener {
                //to dismiss dialog
                mShowAlertDialog.dismiss()
            }
        }
    }
    /**
     * These date fields hold the text "null" until onStart fills them in. yearNow and dayOfYearNow
     * become part of the history path.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    private var job = "null"
    private var dateOfProduction = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
    // IF NETWORK CONNECTION TO BE CHECKED BEFORE PUSHING PROCCESS TO SERVER
    fun isNetworkAvailable(): Boolean {
        // Only called from the dialog button while the fragment is attached, so context is
        // available. The cast needs a non-null ConnectivityManager.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, there are no capabilities to read, and the method
        // returns false.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            // Returns true only when the active network uses WiFi, cellular or Ethernet transport;
            // any other transport returns false.
            return when {
                // WIFI, cellular or ethernet active network
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        return false
    }

    // loads the current user's profile
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // Reads users/{uid} once; it does not keep listening. If the read fails, no listener
        // handles the failure and onComplete is never called, so the save path keeps doing
        // nothing.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // If the snapshot cannot be mapped to UsersJobAdd, the callback is skipped and
                // every profile-derived field keeps its previous value.
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }
}
