/*
 * Shows a live list of nursery entries for today and for the country and state held in shared
 * globals, read from Firestore and rendered through a Groupie adapter. onCreateView registers a
 * snapshot listener whose results pass through productListener into initRecyclerView, and
 * onDestroyView removes it. onStart sets the shared aFragmentView marker, which the listener
 * checks before it builds any rows. Tapping a row opens a seller dialog with favourite, dial and
 * map actions. A long press opens a details dialog, and swiping a row left or right moves to a
 * neighbouring screen.
 */
package com.melvilio.elzajeeldz.fragment.main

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
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.FragmentMainNurseriesBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import java.util.Calendar

class MainNurseriesFragment : Fragment() {

    /**
     * Replaced with a new Section holding the latest rows on every initRecyclerView call; it is
     * never reused between snapshots.
     */
    private lateinit var productSection: com.xwray.groupie.Section
    private lateinit var binding: FragmentMainNurseriesBinding
    /**
     * Assigned inside productListener from three of the constant fragments below; it is only read
     * there, as the first part of productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned only inside the guarded branch of productListener. If that branch were skipped, the
     * snapshot callback would read it uninitialised and throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    /**
     * This and the profile fields below start out null (city, state, country and job start as the
     * text "null" from init). They are filled in asynchronously by getUserJobAdd from the
     * signed-in user's document.
     */
    private var username: String? = null
    private var city: String? = null
    private var state: String? = null
    private var country: String? = null
    private var job: String? = null
    private var occupation: String? = null
    private var phone: String? = null
    private var sector: String? = null
    private var profileImage: String? = null
    /**
     * The signed-in user's uid, read once in init with a non-null assertion. Constructing this
     * fragment while no user is signed in therefore throws before any lifecycle method runs.
     */
    private val currentUsername: String
    /**
     * The top-level "users" collection. The favourite toggles in the tap dialog write under both
     * the current user's document and the seller's document here.
     */
    private val listUser: CollectionReference
    /**
     * This delegate, firestoreInstantiate and db all resolve to the default Firestore instance, so
     * reads and writes through any of them reach the same database.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Handle of the live query opened in onCreateView. Keeping it lets onDestroyView stop snapshot
     * delivery when the view goes away.
     */
    private var productRegistration: ListenerRegistration? = null
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * This and the six fields below are fixed string pieces set in init. productListener joins
     * them to build the name that the running package must equal before rows are shown.
     */
    private val firingAnimalsJob: String
    private val firingAnimalsUser: String
    private val firingAnimalsProduct: String
    private val firingUserPhone: String
    private val firingSkOne: String
    private val firingSkTwo: String
    private val firingSkThree: String
    /**
     * The four date fields hold the text "null" until a Calendar reading replaces them.
     * productListener needs yearNow and dayOfYearNow as Firestore path segments.
     */
    private var yearNow: String
    private var monthNow: String
    private var dayNow: String
    private var dayOfYearNow: String
    val db: FirebaseFirestore
    /**
     * These four flags start with the same defaults used when reading SharedPreferences. onStart
     * overwrites them with the stored "_main" values each time the fragment starts.
     */
    var cityIdiosyncrasy: String
    var countryIdiosyncrasy: String
    var stateIdiosyncrasy: String
    var dialogIdiosyncrasy: String



    /**
     * Runs at construction, before any lifecycle callback. Because listUser is built here, the
     * lazy firestoreInstance is resolved at construction rather than on first use.
     */
    init {
        currentUsername = FirebaseAuth.getInstance().currentUser!!.uid
        listUser = firestoreInstance.collection("users")
        firingAnimalsJob = "com"
        firingAnimalsUser = ".zaj"
        firingAnimalsProduct = "eel"
        firingUserPhone = "soo"
        firingSkOne = "ks.el"
        firingSkTwo = "zajee"
        firingSkThree = "ldz"
        yearNow = "null"
        monthNow = "null"
        dayNow = "null"
        dayOfYearNow = "null"
        db = Firebase.firestore
        country = "null"
        state = "null"
        city = "null"
        job = "null"
        cityIdiosyncrasy = "false"
        countryIdiosyncrasy = "false"
        stateIdiosyncrasy = "false"
        dialogIdiosyncrasy = "dialog"
    }

    /**
     * Opens the live query first and inflates the binding second. This order works because
     * Firestore posts listener callbacks to the main thread, so no snapshot can reach
     * initRecyclerView (which needs binding) before this method returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // productListener returns the registration, and its callback hands each snapshot's rows
        // straight to initRecyclerView.
        productRegistration = productListener { initRecyclerView(it) }
        // Inflate the layout for this fragment
        binding = FragmentMainNurseriesBinding.inflate(inflater,container,false)
        // The binding is kept in a field because initRecyclerView, the swipe helpers and the
        // snapshot callback all reach the RecyclerView through it.
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both helpers are attached to the same RecyclerView. Swiping any row right goes to the
        // marketplace screen; this one declares no drag direction, so a long press starts no
        // drag.
        val swipeRightCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

            // Always returns false, so even if a drag began, no row would ever be moved or
            // reordered.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // Any swipe to the right, on any row, shows a short toast and then navigates with the
            // action to the marketplace screen. The row's data plays no part in the choice.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainNurseriesFragment_to_mainMarketplaceFragment)
            }
        }
        // Each ItemTouchHelper handles one direction. The two helpers attached to the same list
        // together give right-to-marketplace and left-to-services.
        val itemTouchHelper1 = ItemTouchHelper(swipeRightCallback)
        itemTouchHelper1.attachToRecyclerView(binding.mainNurseriesRecycler)



        // Mirror of the right-swipe callback: no drag directions, only LEFT swipes.
        val swipeLeftCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // A left swipe shows a short toast and then navigates with the action to the services
            // screen, whichever row was swiped.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainNurseriesFragment_to_mainServicesFragment)
            }
        }
        val itemTouchHelper2 = ItemTouchHelper(swipeLeftCallback)
        itemTouchHelper2.attachToRecyclerView(binding.mainNurseriesRecycler)

    }

    /**
     * Stops the Firestore query before the view is torn down, so no later snapshot calls
     * initRecyclerView against a binding whose view no longer exists. Clearing the field means a
     * repeated call does nothing.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Runs after onCreateView on every start. It marks this fragment as current for the listener's
     * check, reloads the preference flags and the date fields, and starts an asynchronous reload
     * of the user profile.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener builds rows only while this global equals "MainNurseriesFragment".
        // Another screen writing its own name here causes incoming snapshots to be ignored.
        aFragmentView = "MainNurseriesFragment"

        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // getString returns the given default when a key is missing. toString() would turn a null
        // result into the four-letter text "null", so each flag ends up as a non-null String
        // either way.
        cityIdiosyncrasy = sharedPreferences?.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy = sharedPreferences?.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy = sharedPreferences?.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy = sharedPreferences?.getString("dialog_idiosyncrasy_main", "dialog").toString()



        // A fresh Calendar reading in the device's default time zone, taken at each start.
        val currentCalendar = Calendar.getInstance()
        yearNow = currentCalendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero, so March is stored as "2". DAY_OF_MONTH counts from
        // one.
        monthNow = currentCalendar.get(Calendar.MONTH).toString()
        dayNow = currentCalendar.get(Calendar.DAY_OF_MONTH).toString()
        // DAY_OF_YEAR counts from one; the first day of February, for example, gives "32". The
        // daily query uses this same value as a collection name.
        dayOfYearNow = currentCalendar.get(Calendar.DAY_OF_YEAR).toString()
        // The callback runs later, only if the user document is read and maps to
        // UsersInformationStart. Until then, or if it never runs, the fields keep their earlier
        // values.
        getUserJobAdd{ userInformation ->
            username = userInformation.name
            profileImage = userInformation.profileImage
            job = userInformation.job
            sector = userInformation.sector
            occupation = userInformation.occupation
            username = userInformation.name
            phone = userInformation.phone
            city = userInformation.city
            state = userInformation.state
            country = userInformation.country
        }
    }

    /**
     * Opens a live query on today's nursery documents and returns its registration. onListen
     * receives one complete list per accepted snapshot, and a snapshot that fails any check
     * produces no call. The query path is fixed when this runs, so it keeps following the same
     * day's collection even if the date changes while the view exists.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Items are only delivered when the running package matches this assembled name
        animalsControl = firingAnimalsJob + firingAnimalsUser + firingAnimalsProduct
        // Both sides compare constants assigned in init, so as written this branch is taken and
        // productNext is assigned before any snapshot arrives.
        if (firingUserPhone == "soo" && firingSkTwo == "zajee") {
            // Concatenates the pieces in a fixed order; changing any piece or the order changes
            // the only package name the callback accepts.
            productNext = animalsControl + firingUserPhone + firingSkOne + firingSkTwo + firingSkThree
        }
        // Recomputed here because onCreateView calls this before onStart has set the date fields.
        // Without this, yearNow and dayOfYearNow would still be "null" when the path below is
        // built.
        val currentCalendar = Calendar.getInstance()
        yearNow = currentCalendar.get(Calendar.YEAR).toString()
        dayOfYearNow = currentCalendar.get(Calendar.DAY_OF_YEAR).toString()
        // Refreshes the location fields asynchronously. The query path below does not use them; it
        // uses the mainCountry and mainState globals instead.
        getUserJobAdd { getProduct ->
            city = getProduct.city
            state = getProduct.state
            country = getProduct.country
        }



        // Builds the path daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/nurseries/main. On
        // the 45th day of the year, for example, the second collection is named "45". Each
        // document in the final collection becomes one row.
        return firestoreInstantiate.collection("daily")
            .document(yearNow)
            .collection(dayOfYearNow)
            .document(mainCountry)
            .collection(mainState)
            .document("nurseries")
            .collection("main")
            .addSnapshotListener { firestoreEvent, e ->
                if (e != null) {
                    // On a listen error the snapshot is dropped after logging, and the list keeps
                    // whatever it last showed.
                    Log.w("TAG", "listen failed", e)
                    return@addSnapshotListener
                }
                // A snapshot that arrives while another screen's name is in aFragmentView is
                // discarded outright. Nothing is queued, so rows appear only after the next
                // snapshot.
                if (aFragmentView == "MainNurseriesFragment") {
                    // requireActivity throws if the fragment has already been detached when the
                    // snapshot arrives.
                    val packageName = requireActivity().packageName
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (firestoreEvent ?: return@addSnapshotListener).documents.forEach {
                            // The document id is passed to the row as its category, separate from
                            // the mapped fields.
                            val category = it.id
                            // A document that maps to null is skipped, so only that row is missing
                            // and the rest still appear.
                            val productClass = it.toObject(MainDaily::class.java) ?: return@forEach
                            //Send data to recycler
                            items.add(MainDailyItem(category, productClass, requireActivity()))
                        }
                        // Delivers the whole list at once; initRecyclerView then replaces the
                        // adapter instead of patching the previous rows.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * For a MainDailyItem row, shows a seller information dialog. Its name, state, city, job text
     * and favourite button are each filled in separately as their Firestore reads complete. Rows
     * of any other type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MainDailyItem) {

            // Each if tests the global language code on its own; since the code holds one value,
            // at most one branch assigns. An unlisted code leaves the empty string, and the "in"
            // code reads the field named ind.
            var itemName: String? = ""
            if (language == "ar"){
                itemName = item.mainDaily.ar
            }
            if (language == "en"){
                itemName = item.mainDaily.en
            }
            if (language == "es"){
                itemName = item.mainDaily.es
            }
            if (language == "fr"){
                itemName = item.mainDaily.fr
            }
            if (language == "pt"){
                itemName = item.mainDaily.pt
            }
            if (language == "zh"){
                itemName = item.mainDaily.zh
            }
            if (language == "hi"){
                itemName = item.mainDaily.hi
            }
            if (language == "fa"){
                itemName = item.mainDaily.fa
            }
            if (language == "de"){
                itemName = item.mainDaily.de
            }
            if (language == "ps"){
                itemName = item.mainDaily.ps
            }
            if (language == "tr"){
                itemName = item.mainDaily.tr
            }
            if (language == "bn"){
                itemName = item.mainDaily.bn
            }
            if (language == "ru"){
                itemName = item.mainDaily.ru
            }
            if (language == "ja"){
                itemName = item.mainDaily.ja
            }
            if (language == "jv"){
                itemName = item.mainDaily.jv
            }
            if (language == "ms"){
                itemName = item.mainDaily.ms
            }
            if (language == "pa"){
                itemName = item.mainDaily.pa
            }
            if (language == "vi"){
                itemName = item.mainDaily.vi
            }
            if (language == "it"){
                itemName = item.mainDaily.it
            }
            if (language == "ur"){
                itemName = item.mainDaily.ur
            }
            if (language == "in"){
                itemName = item.mainDaily.ind
            }
            if (language == "am"){
                itemName = item.mainDaily.am
            }
            if (language == "sw"){
                itemName = item.mainDaily.sw
            }
            if (language == "ko"){
                itemName = item.mainDaily.ko
            }
            if (language == "uk"){
                itemName = item.mainDaily.uk
            }
            if (language == "sq"){
                itemName = item.mainDaily.sq
            }
            if (language == "pl"){
                itemName = item.mainDaily.pl
            }
            if (language == "el"){
                itemName = item.mainDaily.el
            }
            if (language == "th"){
                itemName = item.mainDaily.th
            }
            if (language == "ta"){
                itemName = item.mainDaily.ta
            }
            if (language == "te"){
                itemName = item.mainDaily.te
            }
            if (language == "mr"){
                itemName = item.mainDaily.mr
            }
            // The localised name is toasted before the dialog is built. An unmatched language
            // gives an empty toast.
            Toast.makeText(context,itemName , Toast.LENGTH_SHORT).show()
            // Inflated with no parent, because AlertDialog.setView attaches the layout itself.
            val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            val dialogMainName = dialogLayout.findViewById<TextView>(R.id.textDialogMainInformationName)
            val dialogMainState = dialogLayout.findViewById<TextView>(R.id.textDialogMainInformationState)
            val dialogMainCity = dialogLayout.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val dialogMainJob = dialogLayout.findViewById<TextView>(R.id.textDialogMainInformationJob)

            val dialogMainImage = dialogLayout.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val dialogMainOk = dialogLayout.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val dialogMainLocation = dialogLayout.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val dialogMainFavorite = dialogLayout.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val dialogMainPhone = dialogLayout.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)


            // Two favourite buttons share one spot: dialogMainFavorite is shown when the seller is
            // already a favourite, and this one is shown when not. The read and the click handlers
            // below switch their visibility.
            val dialogMainAddFavorite = dialogLayout.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            val builder = AlertDialog.Builder(context)
                .setView(dialogLayout)
            // The dialog is shown at once with the seller's name as title. Every later read fills
            // its field into an already visible dialog.
            val dialog = builder.setTitle(item.mainDaily.name).show()


            // A non-empty profileImage is treated as a Firebase Storage path and loaded through
            // Glide with a placeholder. An empty value shows only the placeholder.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                val storageMainImage = storageInstance.getReference(item.mainDaily.profileImage)
                GlideApp.with(requireContext())
                    .load(storageMainImage)
                    .placeholder(R.drawable.image_ss)
                    .into(dialogMainImage)
            } else {
                dialogMainImage.setImageResource(R.drawable.image_ss)
            }



            //Favorite
            var varFavorite: String

            // The favourite marker lives at users/{me}/NurseriesFavorite/{enProduct}/favorite
            // seller/{sellerUid}, so a favourite is kept per product, not just per seller.
            val docRef = db.collection("users").document(currentUsername).collection("NurseriesFavorite").document(
                item.mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)
            // Firestore passes a snapshot even when the document is absent. getString then returns
            // null and toString() gives "null", which is not "1", so the add button appears. Only
            // a stored "1" shows the already-favourite button.
            docRef.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                        varFavorite = documentSnapshot.getString("varFavorite").toString()
                        if (varFavorite == "1"){
                            dialogMainFavorite.visibility = View.VISIBLE
                        } else {
                            dialogMainAddFavorite.visibility = View.VISIBLE
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same map twice: to my favourite-seller entry and to the seller's favorite
            // Subscribers entry for me. The two writes are independent, and the buttons switch at
            // once without waiting for either result.
            dialogMainAddFavorite.setOnClickListener { view ->

                val favoriteMap = hashMapOf(
                    "city" to item.mainDaily.city,
                    "country" to item.mainDaily.country,
                    "state" to item.mainDaily.state,
                    "sector" to item.mainDaily.sector,
                    "phone" to item.mainDaily.phone,
                    "merchant" to item.mainDaily.name,
                    "merchant_uid" to item.mainDaily.currentUserUid,
                    "image" to item.mainDaily.profileImage,
                    "latitude" to item.mainDaily.latitudeVar,
                    "longitude" to item.mainDaily.longitudeVar,
                    "varFavorite" to "1"

                )
                // set replaces any existing document at this path with the map, so adding again
                // just rewrites the same fields.
                listUser.document(currentUsername).collection("NurseriesFavorite").document(item.mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)
                    .set(favoriteMap)
                    .addOnSuccessListener {
                        Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG",view.context.getString(R.string.Error_writing_document), e)
                    }
                // The mirror entry is keyed by my uid under the seller's document, so each user
                // appears at most once per product among that seller's subscribers.
                listUser.document(item.mainDaily.currentUserUid).collection("NurseriesFavorite").document(item.mainDaily.enProduct).collection("favorite Subscribers").document(currentUsername)
                    .set(favoriteMap)
                    .addOnSuccessListener {
                        Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG",view.context.getString(R.string.Error_writing_document), e)
                    }

                // Switched locally, assuming the writes will succeed; a later failure shows up
                // only in the log.
                dialogMainFavorite.visibility = View.VISIBLE
                dialogMainAddFavorite.visibility = View.GONE

                Toast.makeText(context, getString(R.string.add_in_favorite_list),Toast.LENGTH_LONG).show()
            }

            // Removes both mirror documents written by the add handler and switches the buttons
            // back at once. Deleting a document that does not exist still reports success in
            // Firestore.
            dialogMainFavorite.setOnClickListener { view ->

                listUser.document(currentUsername).collection("NurseriesFavorite").document(item.mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG", view.context.getString(R.string.Error_writing_document), e) }

                listUser.document(item.mainDaily.currentUserUid).collection("NurseriesFavorite").document(item.mainDaily.enProduct).collection("favorite Subscribers").document(currentUsername)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG", view.context.getString(R.string.Error_writing_document), e) }

                dialogMainFavorite.visibility = View.GONE
                dialogMainAddFavorite.visibility = View.VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list),Toast.LENGTH_LONG).show()
            }


            // Set after the dialog is shown, so the name text is the same value already toasted
            // above.
            dialogMainName.text = itemName




            // ACTION_DIAL opens the dialer with the number filled in but places no call.
            // Uri.encode escapes characters such as '+' or '#' so they survive inside the tel:
            // URI.
            dialogMainPhone.setOnClickListener {
                val phone = item.mainDaily.phone
                val intent = Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + Uri.encode(phone)))
                startActivity(intent)
            }

            dialogMainOk.setOnClickListener {
                dialog.dismiss()
            }

            // A coordinate of exactly 0.0 is treated as "no location". A latitude of 0.0 with a
            // longitude of 10.5, for example, makes the button do nothing.
            dialogMainLocation.setOnClickListener {
                val latitude = item.mainDaily.latitudeVar
                val longitude = item.mainDaily.longitudeVar
                if (latitude != 0.0 && longitude != 0.0) {
                    // Doubles are joined with a comma into a map search URL opened by any app that
                    // handles ACTION_VIEW for it.
                    val uri = Uri.parse("https://maps.google.com/maps/search/" + latitude + "," + longitude)
                    val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(mapIntent)
                }
            }


            // The job label lives at job/{sector}/{sector}/{job}, with the sector used as both
            // document id and subcollection name. The label field is chosen by the language code.
            val docRefJob = db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector).document(item.mainDaily.job)
            // Some codes are tested twice below, but both tests read the same field, so the text
            // is the same. A missing field shows "null", and a code not listed leaves the layout's
            // default text. Here "in" reads a field literally named "in".
            docRefJob.get().addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    if (language == "ar") dialogMainJob.setText(documentSnapshot.getString("ar").toString())
                    if (language == "en") dialogMainJob.setText(documentSnapshot.getString("en").toString())
                    if (language == "es") dialogMainJob.setText(documentSnapshot.getString("es").toString())
                    if (language == "fr") dialogMainJob.setText(documentSnapshot.getString("fr").toString())
                    if (language == "pt") dialogMainJob.setText(documentSnapshot.getString("pt").toString())
                    if (language == "zh") dialogMainJob.setText(documentSnapshot.getString("zh").toString())
                    if (language == "hi") dialogMainJob.setText(documentSnapshot.getString("hi").toString())
                    if (language == "fa") dialogMainJob.setText(documentSnapshot.getString("fa").toString())
                    if (language == "it") dialogMainJob.setText(documentSnapshot.getString("it").toString())
                    if (language == "vi") dialogMainJob.setText(documentSnapshot.getString("vi").toString())
                    if (language == "th") dialogMainJob.setText(documentSnapshot.getString("th").toString())
                    if (language == "te") dialogMainJob.setText(documentSnapshot.getString("te").toString())
                    if (language == "ta") dialogMainJob.setText(documentSnapshot.getString("ta").toString())
                    if (language == "mr") dialogMainJob.setText(documentSnapshot.getString("mr").toString())
                    if (language == "jv") dialogMainJob.setText(documentSnapshot.getString("jv").toString())
                    if (language == "pa") dialogMainJob.setText(documentSnapshot.getString("pa").toString())
                    if (language == "bn") dialogMainJob.setText(documentSnapshot.getString("bn").toString())
                    if (language == "ru") dialogMainJob.setText(documentSnapshot.getString("ru").toString())
                    if (language == "ja") dialogMainJob.setText(documentSnapshot.getString("ja").toString())
                    if (language == "tr") dialogMainJob.setText(documentSnapshot.getString("tr").toString())
                    if (language == "de") dialogMainJob.setText(documentSnapshot.getString("de").toString())
                    if (language == "ps") dialogMainJob.setText(documentSnapshot.getString("ps").toString())
                    if (language == "ur") dialogMainJob.setText(documentSnapshot.getString("ur").toString())
                    if (language == "ms") dialogMainJob.setText(documentSnapshot.getString("ms").toString())
                    if (language == "th") dialogMainJob.setText(documentSnapshot.getString("th").toString())
                    if (language == "te") dialogMainJob.setText(documentSnapshot.getString("te").toString())
                    if (language == "ta") dialogMainJob.setText(documentSnapshot.getString("ta").toString())
                    if (language == "mr") dialogMainJob.setText(documentSnapshot.getString("mr").toString())
                    if (language == "in") dialogMainJob.setText(documentSnapshot.getString("in").toString())
                    if (language == "uk") dialogMainJob.setText(documentSnapshot.getString("uk").toString())
                    if (language == "am") dialogMainJob.setText(documentSnapshot.getString("am").toString())
                    if (language == "sw") dialogMainJob.setText(documentSnapshot.getString("sw").toString())
                    if (language == "ko") dialogMainJob.setText(documentSnapshot.getString("ko").toString())
                    if (language == "el") dialogMainJob.setText(documentSnapshot.getString("el").toString())
                    if (language == "sq") dialogMainJob.setText(documentSnapshot.getString("sq").toString())
                    if (language == "pl") dialogMainJob.setText(documentSnapshot.getString("pl").toString())

                } else {
                    Log.d(TAG, "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The state label is read from maps/{country}/state/{state}, picking the field named
            // after the current language code, with the same null and duplicate handling as the
            // job read.
            val docRefState = db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state)
            docRefState.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                        if (language == "ar") dialogMainState.text = documentSnapshot.getString("ar").toString()
                        if (language == "en") dialogMainState.text = documentSnapshot.getString("en").toString()
                        if (language == "es") dialogMainState.text = documentSnapshot.getString("es").toString()
                        if (language == "fr") dialogMainState.text = documentSnapshot.getString("fr").toString()
                        if (language == "pt") dialogMainState.text = documentSnapshot.getString("pt").toString()
                        if (language == "zh") dialogMainState.text = documentSnapshot.getString("zh").toString()
                        if (language == "hi") dialogMainState.text = documentSnapshot.getString("hi").toString()
                        if (language == "fa") dialogMainState.text = documentSnapshot.getString("fa").toString()
                        if (language == "it") dialogMainState.text = documentSnapshot.getString("it").toString()
                        if (language == "vi") dialogMainState.text = documentSnapshot.getString("vi").toString()
                        if (language == "th") dialogMainState.text = documentSnapshot.getString("th").toString()
                        if (language == "te") dialogMainState.text = documentSnapshot.getString("te").toString()
                        if (language == "ta") dialogMainState.text = documentSnapshot.getString("ta").toString()
                        if (language == "mr") dialogMainState.text = documentSnapshot.getString("mr").toString()
                        if (language == "jv") dialogMainState.text = documentSnapshot.getString("jv").toString()
                        if (language == "pa") dialogMainState.text = documentSnapshot.getString("pa").toString()
                        if (language == "bn") dialogMainState.text = documentSnapshot.getString("bn").toString()
                        if (language == "ru") dialogMainState.text = documentSnapshot.getString("ru").toString()
                        if (language == "ja") dialogMainState.text = documentSnapshot.getString("ja").toString()
                        if (language == "tr") dialogMainState.text = documentSnapshot.getString("tr").toString()
                        if (language == "de") dialogMainState.text = documentSnapshot.getString("de").toString()
                        if (language == "ps") dialogMainState.text = documentSnapshot.getString("ps").toString()
                        if (language == "ur") dialogMainState.text = documentSnapshot.getString("ur").toString()
                        if (language == "ms") dialogMainState.text = documentSnapshot.getString("ms").toString()
                        if (language == "th") dialogMainState.text = documentSnapshot.getString("th").toString()
                        if (language == "te") dialogMainState.text = documentSnapshot.getString("te").toString()
                        if (language == "ta") dialogMainState.text = documentSnapshot.getString("ta").toString()
                        if (language == "mr") dialogMainState.text = documentSnapshot.getString("mr").toString()
                        if (language == "in") dialogMainState.text = documentSnapshot.getString("in").toString()
                        if (language == "uk") dialogMainState.text = documentSnapshot.getString("uk").toString()
                        if (language == "am") dialogMainState.text = documentSnapshot.getString("am").toString()
                        if (language == "sw") dialogMainState.text = documentSnapshot.getString("sw").toString()
                        if (language == "ko") dialogMainState.text = documentSnapshot.getString("ko").toString()
                        if (language == "el") dialogMainState.text = documentSnapshot.getString("el").toString()
                        if (language == "sq") dialogMainState.text = documentSnapshot.getString("sq").toString()
                        if (language == "pl") dialogMainState.text = documentSnapshot.getString("pl").toString()

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The city label is one level deeper, at maps/{country}/state/{state}/city/{city}. It
            // shares the state read's language selection, and each read completes independently,
            // in any order.
            val docRefCity = db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state).collection("city").document(item.mainDaily.city)
            docRefCity.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                        if (language == "ar") dialogMainCity.text = documentSnapshot.getString("ar").toString()
                        if (language == "en") dialogMainCity.text = documentSnapshot.getString("en").toString()
                        if (language == "es") dialogMainCity.text = documentSnapshot.getString("es").toString()
                        if (language == "fr") dialogMainCity.text = documentSnapshot.getString("fr").toString()
                        if (language == "pt") dialogMainCity.text = documentSnapshot.getString("pt").toString()
                        if (language == "zh") dialogMainCity.text = documentSnapshot.getString("zh").toString()
                        if (language == "hi") dialogMainCity.text = documentSnapshot.getString("hi").toString()
                        if (language == "fa") dialogMainCity.text = documentSnapshot.getString("fa").toString()
                        if (language == "it") dialogMainCity.text = documentSnapshot.getString("it").toString()
                        if (language == "vi") dialogMainCity.text = documentSnapshot.getString("vi").toString()
                        if (language == "th") dialogMainCity.text = documentSnapshot.getString("th").toString()
                        if (language == "te") dialogMainCity.text = documentSnapshot.getString("te").toString()
                        if (language == "ta") dialogMainCity.text = documentSnapshot.getString("ta").toString()
                        if (language == "mr") dialogMainCity.text = documentSnapshot.getString("mr").toString()
                        if (language == "jv") dialogMainCity.text = documentSnapshot.getString("jv").toString()
                        if (language == "pa") dialogMainCity.text = documentSnapshot.getString("pa").toString()
                        if (language == "bn") dialogMainCity.text = documentSnapshot.getString("bn").toString()
                        if (language == "ru") dialogMainCity.text = documentSnapshot.getString("ru").toString()
                        if (language == "ja") dialogMainCity.text = documentSnapshot.getString("ja").toString()
                        if (language == "tr") dialogMainCity.text = documentSnapshot.getString("tr").toString()
                        if (language == "de") dialogMainCity.text = documentSnapshot.getString("de").toString()
                        if (language == "ps") dialogMainCity.text = documentSnapshot.getString("ps").toString()
                        if (language == "ur") dialogMainCity.text = documentSnapshot.getString("ur").toString()
                        if (language == "ms") dialogMainCity.text = documentSnapshot.getString("ms").toString()
                        if (language == "th") dialogMainCity.text = documentSnapshot.getString("th").toString()
                        if (language == "te") dialogMainCity.text = documentSnapshot.getString("te").toString()
                        if (language == "ta") dialogMainCity.text = documentSnapshot.getString("ta").toString()
                        if (language == "mr") dialogMainCity.text = documentSnapshot.getString("mr").toString()
                        if (language == "in") dialogMainCity.text = documentSnapshot.getString("in").toString()
                        if (language == "uk") dialogMainCity.text = documentSnapshot.getString("uk").toString()
                        if (language == "am") dialogMainCity.text = documentSnapshot.getString("am").toString()
                        if (language == "sw") dialogMainCity.text = documentSnapshot.getString("sw").toString()
                        if (language == "ko") dialogMainCity.text = documentSnapshot.getString("ko").toString()
                        if (language == "el") dialogMainCity.text = documentSnapshot.getString("el").toString()
                        if (language == "sq") dialogMainCity.text = documentSnapshot.getString("sq").toString()
                        if (language == "pl") dialogMainCity.text = documentSnapshot.getString("pl").toString()

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        }
    }

    /**
     * For a MainDailyItem row, shows a details dialog with the name in the primary and second
     * languages and the product name. Colour, environment, origin, height and lifespan come later
     * from a codeRef document. Returning true consumes the long press; other rows return false.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MainDailyItem) {

            var itemName: String? = ""
            // Holds the name in the second language, picked from secondLanguage with the same
            // table of codes as the primary name. An unmatched code leaves it empty.
            var chaste: String? = ""
            if (language == "ar"){
                itemName = item.mainDaily.ar
            }
            if (language == "en"){ itemName = item.mainDaily.en }
            if (language == "es"){ itemName = item.mainDaily.es }
            if (language == "fr"){ itemName = item.mainDaily.fr }
            if (language == "pt"){ itemName = item.mainDaily.pt }
            if (language == "zh"){ itemName = item.mainDaily.zh }
            if (language == "hi"){ itemName = item.mainDaily.hi }
            if (language == "fa"){ itemName = item.mainDaily.fa }
            if (language == "de"){ itemName = item.mainDaily.de }
            if (language == "ps"){ itemName = item.mainDaily.ps }
            if (language == "tr"){ itemName = item.mainDaily.tr }
            if (language == "bn"){ itemName = item.mainDaily.bn }
            if (language == "ru"){ itemName = item.mainDaily.ru }
            if (language == "ja"){ itemName = item.mainDaily.ja }
            if (language == "jv"){ itemName = item.mainDaily.jv }
            if (language == "ms"){ itemName = item.mainDaily.ms }
            if (language == "pa"){ itemName = item.mainDaily.pa }
            if (language == "vi"){ itemName = item.mainDaily.vi }
            if (language == "it"){ itemName = item.mainDaily.it }
            if (language == "ur"){ itemName = item.mainDaily.ur }
            if (language == "ur"){ itemName = item.mainDaily.ur }
            if (language == "in"){ itemName = item.mainDaily.ind }
            if (language == "am"){ itemName = item.mainDaily.am }
            if (language == "sw"){ itemName = item.mainDaily.sw }
            if (language == "ko"){ itemName = item.mainDaily.ko }
            if (language == "uk"){ itemName = item.mainDaily.uk }
            if (language == "sq"){ itemName = item.mainDaily.sq }
            if (language == "pl"){ itemName = item.mainDaily.pl }
            if (language == "el"){ itemName = item.mainDaily.el }
            if (language == "th"){ itemName = item.mainDaily.th }
            if (language == "ta"){ itemName = item.mainDaily.ta }
            if (language == "te"){ itemName = item.mainDaily.te }
            if (language == "mr"){ itemName = item.mainDaily.mr }

            if (secondLanguage == "ar"){ chaste = item.mainDaily.ar }
            if (secondLanguage == "en"){ chaste = item.mainDaily.en }
            if (secondLanguage == "es"){ chaste = item.mainDaily.es }
            if (secondLanguage == "fr"){ chaste = item.mainDaily.fr }
            if (secondLanguage == "pt"){ chaste = item.mainDaily.pt }
            if (secondLanguage == "zh"){ chaste = item.mainDaily.zh }
            if (secondLanguage == "hi"){ chaste = item.mainDaily.hi }
            if (secondLanguage == "fa"){ chaste = item.mainDaily.fa }
            if (secondLanguage == "de"){ chaste = item.mainDaily.de }
            if (secondLanguage == "ps"){ chaste = item.mainDaily.ps }
            if (secondLanguage == "tr"){ chaste = item.mainDaily.tr }
            if (secondLanguage == "bn"){ chaste = item.mainDaily.bn }
            if (secondLanguage == "ru"){ chaste = item.mainDaily.ru }
            if (secondLanguage == "ja"){ chaste = item.mainDaily.ja }
            if (secondLanguage == "jv"){ chaste = item.mainDaily.jv }
            if (secondLanguage == "ms"){ chaste = item.mainDaily.ms }
            if (secondLanguage == "pa"){ chaste = item.mainDaily.pa }
            if (secondLanguage == "vi"){ chaste = item.mainDaily.vi }
            if (secondLanguage == "it"){ chaste = item.mainDaily.it }
            if (secondLanguage == "ur"){ chaste = item.mainDaily.ur }
            if (secondLanguage == "ur"){ chaste = item.mainDaily.ur }
            if (secondLanguage == "in"){ chaste = item.mainDaily.ind }
            if (secondLanguage == "am"){ chaste = item.mainDaily.am }
            if (secondLanguage == "sw"){ chaste = item.mainDaily.sw }
            if (secondLanguage == "ko"){ chaste = item.mainDaily.ko }
            if (secondLanguage == "uk"){ chaste = item.mainDaily.uk }
            if (secondLanguage == "sq"){ chaste = item.mainDaily.sq }
            if (secondLanguage == "pl"){ chaste = item.mainDaily.pl }
            if (secondLanguage == "el"){ chaste = item.mainDaily.el }
            if (secondLanguage == "th"){ chaste = item.mainDaily.th }
            if (secondLanguage == "ta"){ chaste = item.mainDaily.ta }
            if (secondLanguage == "te"){ chaste = item.mainDaily.te }
            if (secondLanguage == "mr"){ chaste = item.mainDaily.mr }


            // Toasts only the primary-language name; the second-language name appears only inside
            // the dialog.
            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

            // The product name is chosen by the primary language code. For "in" the property is
            // inProduct, unlike the name lookup, which uses ind.
            var Product: String? = ""
            if (language == "ar"){ Product = item.mainDaily.arProduct }
            if (language == "en"){ Product = item.mainDaily.enProduct }
            if (language == "es"){ Product = item.mainDaily.esProduct }
            if (language == "fr"){ Product = item.mainDaily.frProduct }
            if (language == "pt"){ Product = item.mainDaily.ptProduct }
            if (language == "zh"){ Product = item.mainDaily.zhProduct }
            if (language == "hi"){ Product = item.mainDaily.hiProduct }
            if (language == "fa"){ Product = item.mainDaily.faProduct }
            if (language == "de"){ Product = item.mainDaily.deProduct }
            if (language == "ps"){ Product = item.mainDaily.psProduct }
            if (language == "tr"){ Product = item.mainDaily.trProduct }
            if (language == "bn"){ Product = item.mainDaily.bnProduct }
            if (language == "ru"){ Product = item.mainDaily.ruProduct }
            if (language == "ja"){ Product = item.mainDaily.jaProduct }
            if (language == "jv"){ Product = item.mainDaily.jvProduct }
            if (language == "ms"){ Product = item.mainDaily.msProduct }
            if (language == "pa"){ Product = item.mainDaily.paProduct }
            if (language == "vi"){ Product = item.mainDaily.viProduct }
            if (language == "it"){ Product = item.mainDaily.itProduct }
            if (language == "ur"){ Product = item.mainDaily.urProduct }
            if (language == "ur"){ Product = item.mainDaily.urProduct }
            if (language == "in"){ Product = item.mainDaily.inProduct }
            if (language == "am"){ Product = item.mainDaily.amProduct }
            if (language == "sw"){ Product = item.mainDaily.swProduct }
            if (language == "ko"){ Product = item.mainDaily.koProduct }
            if (language == "uk"){ Product = item.mainDaily.ukProduct }
            if (language == "sq"){ Product = item.mainDaily.sqProduct }
            if (language == "pl"){ Product = item.mainDaily.plProduct }
            if (language == "el"){ Product = item.mainDaily.elProduct }
            if (language == "th"){ Product = item.mainDaily.thProduct }
            if (language == "ta"){ Product = item.mainDaily.taProduct }
            if (language == "te"){ Product = item.mainDaily.teProduct }
            if (language == "mr"){ Product = item.mainDaily.mrProduct }

            // A separate layout from the tap dialog, inflated without a parent for
            // AlertDialog.setView.
            val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_nurseries, null)
            val dialogMainNurseries = dialogLayout.findViewById<TextView>(R.id.textDialogBoxMainNurseries)
            val dialogMainNurseriesSecond = dialogLayout.findViewById<TextView>(R.id.textDialogBoxMainNurseriesSecond)
            val dialogMainNurseriesHeight = dialogLayout.findViewById<TextView>(R.id.textDialogMainNurseriesHeight)
            val dialogMainNurseriesLifespan = dialogLayout.findViewById<TextView>(R.id.textDialogMainNurseriesLifespan)
            val dialogMainNurseriesEnvironment = dialogLayout.findViewById<TextView>(R.id.textDialogMainNurseriesEnvironment)
            val dialogMainNurseriesColours = dialogLayout.findViewById<TextView>(R.id.textDialogMainNurseriesColours)
            val dialogMainNurseriesProducts = dialogLayout.findViewById<TextView>(R.id.textDialogMainNurseriesProducts)
            val dialogMainNurseriesOriginal = dialogLayout.findViewById<TextView>(R.id.textDialogMainNurseriesOriginal)

            val dialogMainNurseriesImage = dialogLayout.findViewById<ImageView>(R.id.imageDialogBoxMainNurseries)

            //Image
            if (item.mainDaily.profileImage.isNotEmpty()) {
                // As in the tap dialog, profileImage is resolved through FirebaseStorage.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogMainNurseriesImage)
            } else {
                // An empty profileImage skips Storage and Glide entirely and sets the placeholder
                // directly.
                dialogMainNurseriesImage.setImageResource(R.drawable.image_ss)
            }

            dialogMainNurseries.text = itemName
            dialogMainNurseriesSecond.text = chaste
            dialogMainNurseriesProducts.text = Product
            // Shown before the codeRef read starts. The five attribute fields below stay at their
            // layout text until that read succeeds.
            AlertDialog.Builder(context).setView(dialogLayout).show()


            // The document id is codeRef's string form, so the attribute data is shared by every
            // nursery entry carrying the same code.
            val docRef = db.collection("codeRef").document(item.mainDaily.codeRef.toString())
            docRef.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                        // Each field becomes a localised label, a space, the value and a trailing
                        // space. A missing value, or a null context after detaching, is appended
                        // as the text "null".
                        dialogMainNurseriesColours.text = buildString {
                            append(context?.getString(R.string.color)).append(' ')
                            append(documentSnapshot.getString("color")).append(' ')
                        }
                        dialogMainNurseriesEnvironment.text = buildString {
                            append(context?.getString(R.string.environment)).append(' ')
                            append(documentSnapshot.getString("environment")).append(' ')
                        }
                        dialogMainNurseriesOriginal.text = buildString {
                            append(context?.getString(R.string.origin)).append(' ')
                            append(documentSnapshot.getString("origin")).append(' ')
                        }
                        // Height and lifespan also append a unit label. A stored height of "120",
                        // for example, becomes the height label, " 120 " and then the centimetre
                        // label.
                        dialogMainNurseriesHeight.text = buildString {
                            append(context?.getString(R.string.height)).append(' ')
                            append(documentSnapshot.getString("height")).append(' ')
                            append(context?.getString(R.string.centimeter))
                        }
                        dialogMainNurseriesLifespan.text = buildString {
                            append(context?.getString(R.string.lifespan)).append(' ')
                            append(documentSnapshot.getString("lifespan")).append(' ')
                            append(context?.getString(R.string.years))
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // True marks the long press as consumed, so it is not passed on to other handling.
            true
        } else {
            false
        }
    }

    /**
     * Reports true only when the active network offers Wi-Fi, cellular or Ethernet transport; any
     * other transport alone gives false, as does having no active network. It must run while
     * attached: with no context the cast of null to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = this@MainNurseriesFragment?.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return if(activeNetworkInfo == null){
            false
        } else {
            activeNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || activeNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    }

    /**
     * Called with each accepted snapshot's rows. It builds a new adapter and Section every time
     * and reattaches both click listeners, so the list is rebuilt from scratch instead of updated
     * in place.
     */
    fun initRecyclerView(item: List<Item>) {
        val viewAdapter = GroupAdapter<GroupieViewHolder>()
        item.apply {
            binding.mainNurseriesRecycler.apply {
                // A new LinearLayoutManager is also set on every call, along with the new adapter.
                layoutManager = LinearLayoutManager(activity)
                productSection = Section(item)
                viewAdapter.add(productSection)
                viewAdapter.setOnItemClickListener(onItemClick)
                viewAdapter.setOnItemLongClickListener(onItemLongClick)
                adapter = viewAdapter
            }
        }
    }

    /**
     * Reads users/{uid} once for the signed-in user and hands the mapped profile to onComplete.
     * onComplete runs only when the read succeeds and the document maps to a non-null object;
     * otherwise it is never called. Both onStart and productListener use it to refresh profile and
     * location fields.
     */
    private fun getUserJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                // toObject returns null for a missing document, and this return then skips
                // onComplete.
                val getUser = it.toObject(UsersInformationStart::class.java) ?: return@addOnSuccessListener
                onComplete(getUser)
            }
    }
}
