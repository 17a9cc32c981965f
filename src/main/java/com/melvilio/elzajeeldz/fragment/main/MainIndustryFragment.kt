/*
 * Shows a live list of the current day's industry listings stored in Firestore, and opens dialogs
 * with details about each listing. onCreateView registers a snapshot listener through
 * productListener. Each snapshot becomes a list of MainDailyItem rows, which initRecyclerView
 * installs in a fresh adapter, and onDestroyView removes the listener again. A tap opens a seller
 * dialog with a favourite toggle, dial and map buttons, and localized job, state and city names
 * fetched on demand. A long press opens a product dialog. The shared globals aFragmentView,
 * language, secondLanguage, mainCountry and mainState decide which snapshots are shown, which path
 * is watched and which translation fields are read.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.app.AlertDialog
import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentMainIndustryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

/**
 * Holds the signed-in user's id, profile fields loaded from the user's document, date stamps used
 * to build the Firestore path, and the active snapshot registration that ties the list to this
 * fragment's view lifecycle.
 */
class MainIndustryFragment : Fragment() {
    private lateinit var binding: FragmentMainIndustryBinding

    /**
     * FirebaseFirestore.getInstance() and Firebase.firestore both return the default app's
     * instance, so this, firestoreInstantiate and db all point at the same database.
     */
    private val firestoreInstance : FirebaseFirestore
            by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only by productListener to watch the daily listings collection.
     */
    private val firestoreInstantiate : FirebaseFirestore
            by lazy { Firebase.firestore }
    /**
     * Read when the fragment object is constructed, so a fragment created while no user is signed
     * in throws at once because of the non-null assertion, before any lifecycle method runs.
     */
    private val currentUsersId : String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Initialised at construction as well, which forces firestoreInstance to be created at that
     * moment rather than lazily.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Used only in the tap dialog, to turn a listing's profileImage value into a Storage reference
     * for Glide.
     */
    private val storageInstance: FirebaseStorage
            by lazy { FirebaseStorage.getInstance() }
    /**
     * The profile fields from here to userSector start as null and are filled only when the
     * asynchronous user-document read started in onStart succeeds and the document maps to
     * UsersInformationStart.
     */
    private var usersName : String?=null
    private var phone : String?=null
    private var profileImage : String?=null
    private var userOccupation : String?=null
    private var userSector : String?=null
    /**
     * Replaced by a new Section on every snapshot in initRecyclerView. Being lateinit, it throws
     * if read before the first snapshot arrives.
     */
    private lateinit var productSection : Section
    /**
     * Non-null only between onCreateView and onDestroyView, so at most one listener belongs to the
     * current view.
     */
    private var productRegistration: ListenerRegistration? = null
    /**
     * The fragments from here to control are only concatenated in productListener, in a fixed
     * order, to build productNext. Changing any of them changes which package name lets the list
     * show.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in productListener. The two checks there compare phoneUsers and nextProducts with
     * the same literals they are initialised with, so in the shown code the assignment always
     * happens before the snapshot callback reads it.
     */
    private lateinit var productNext : String
    /**
     * These date fields hold the text "null" until onStart or productListener overwrites them with
     * Calendar values.
     */
    private var job: String? = "null"
    private var yearNow = "null"
    /**
     * Calendar.MONTH is zero-based, so January is stored as "0" and December as "11".
     */
    private var monthNow = "null"
    private var dayNow = "null" // day of month
    /**
     * The day number within the year, 1 to 365 or 366. It names the Firestore collection that
     * productListener watches.
     */
    private var dayOfYearNow = "null"

    /**
     * These four flags are loaded from the "idiosyncrasy" preferences in onStart. They default to
     * "false", or to "dialog" for dialogIdiosyncrasy, when a key is absent.
     */
    var countryIdiosyncrasy : String = "false"
    var cityIdiosyncrasy : String = "false"
    var stateIdiosyncrasy : String = "false"
    var dialogIdiosyncrasy : String = "dialog"
    /**
     * Filled from the user document by both onStart and productListener. The listings path uses
     * the global mainCountry and mainState instead, so these values do not choose which listings
     * are shown.
     */
    private var country: String? = "null"
    private var state: String? = "null"
    private var city: String? = "null"
    /**
     * Set in productListener to the first three fragments joined, as the prefix of productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Used for the favourite-state read and for the job, state and city translation lookups in the
     * tap dialog.
     */
    val db = Firebase.firestore

    /**
     * Runs each time the fragment becomes visible. It claims the shared aFragmentView marker,
     * reloads the preference flags, restamps the date fields and starts an asynchronous read of
     * the user's profile.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot callback in productListener builds the list only while this global still
        // equals this exact string. While another screen has overwritten it, incoming snapshots
        // are dropped rather than queued.
        aFragmentView = "MainIndustryFragment"

        // getString returns the given default when a key is missing. toString only turns the
        // nullable result into a non-null String.
        val idiosyncrasySharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        cityIdiosyncrasy = idiosyncrasySharedPreferences.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy =
            idiosyncrasySharedPreferences.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy =
            idiosyncrasySharedPreferences.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy =
            idiosyncrasySharedPreferences.getString("dialog_idiosyncrasy_main", "dialog").toString()

        // Example: on the 36th day of a year, which is 5 February, YEAR gives the year, MONTH
        // gives "1", DAY_OF_MONTH gives "5" and DAY_OF_YEAR gives "36".
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar[Calendar.YEAR].toString()
        monthNow = calendar[Calendar.MONTH].toString()
        dayNow = calendar[Calendar.DAY_OF_MONTH].toString()
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()

        // The callback runs later, once the read succeeds. Until then, and forever if the document
        // is missing or the read fails, the fields keep their earlier values.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            job = it.job
            userSector = it.sector
            userOccupation= it.occupation

            usersName = it.name
            phone = it.phone
            city  = it.city
            state = it.state
            country = it.country
        }
    }
    /**
     * Registers the listings listener first, then inflates the binding. The callback passed in is
     * initRecyclerView, which reads binding when a snapshot is delivered.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each new view gets its own registration. onDestroyView removes it, so returning to this
        // screen does not stack several listeners on the same collection.
        productRegistration = productListener(this::initRecyclerView)

        binding = FragmentMainIndustryBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Stops snapshot delivery before the view is torn down, so initRecyclerView is not called for
     * a destroyed view. Setting the field to null marks that no listener is active.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }


    /**
     * Attaches two separate ItemTouchHelpers to the same RecyclerView, one for each swipe
     * direction. A swipe on any row navigates to a neighbouring screen rather than dismissing that
     * row.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //right
        val simpleCallback = object : ItemTouchHelper.SimpleCallback(
                    0,
                    ItemTouchHelper.RIGHT
                ){
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {

                // Returning false means a drag never reorders rows.
                return false
            }

            // A right swipe shows a short "RIGHT" toast and follows the navigation action to the
            // take-me-with-you screen. Nothing in this callback removes or restores the swiped
            // row.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainIndustryFragment_to_mainTakeMeWithYouFragment)
            }
        }
        // Attaching the helper is what makes the callback above receive right swipes on the list
        // rows.
        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binding.mainIndustryRecycler)

        //left
        val simpleCallback2 = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT
        ){
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {

                // Same as the right-swipe callback: drags never reorder rows.
                return false
            }

            // A left swipe shows a short "LEFT" toast and follows the navigation action to the
            // transport screen.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainIndustryFragment_to_mainTransportFragment)
            }
        }
        // The second helper handles only left swipes, so each direction reaches exactly one
        // callback.
        val itemTouchHelper2 = ItemTouchHelper(simpleCallback2)
        itemTouchHelper2.attachToRecyclerView(binding.mainIndustryRecycler)
    }

    /**
     * Builds the package-name check value, stamps the date, refreshes the user's location fields,
     * and then registers a snapshot listener. Every delivered snapshot is turned into
     * MainDailyItem rows and passed to onListen. The returned registration must be removed by the
     * caller to stop updates.
     */
    private fun productListener(onListen: (List<Item>) -> Unit) : ListenerRegistration {
        // animalsControl becomes the first three fragments joined in order, and the line below
        // appends the remaining four.
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                // productNext is the concatenation animalsControl + phoneUsers + passwordUsers +
                // nextProducts + control. The snapshot callback compares it with the running
                // package name.
                productNext = animalsControl+phoneUsers+passwordUsers+nextProducts+control
            }
        }

        // Needed here because onCreateView runs before onStart. Without this, the Firestore path
        // would be built from the "null" placeholders.
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar[Calendar.YEAR].toString()
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()

        // An asynchronous read that only updates the location fields later. The path below is
        // built right away from mainCountry and mainState, so the listener never waits on this
        // read.
        getUsersJobAdd {
            city  = it.city
            state = it.state
            country = it.country
        }
        // Watches daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/industry/main, for example
        // daily/<year>/36/<country>/<state>/industry/main on day 36. The path is fixed at
        // registration, so the listener keeps watching that day's collection until a new view
        // registers again.
        return firestoreInstantiate.collection("daily").document(yearNow).collection(dayOfYearNow).document(mainCountry).collection(mainState).document("industry").collection("main")
            .addSnapshotListener { snapshot, e ->
                if (e != null){
                    // A listener error is logged and shown to the user, and the list keeps
                    // whatever it last showed.
                    Log.w("TAG", "listen failed", e)
                    // context is nullable here. The toast is built with whatever context the
                    // fragment has when the error arrives.
                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen owns aFragmentView are ignored. The
                // list catches up only on the next snapshot received after this screen sets the
                // marker again in onStart.
                if (aFragmentView == "MainIndustryFragment") {
                    // only list products when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // The list is rebuilt from scratch for each snapshot, so it always mirrors
                        // the full current contents of the collection rather than applying changes
                        // one by one.
                        val items = mutableListOf<Item>()

                        // A null snapshot with no error leaves the current list as it is.
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        snapshot.documents.forEach {
                            // A document whose mapping yields null is skipped, and the remaining
                            // documents are still shown.
                            val mainDailyItem = it.toObject(MainDaily::class.java)?:return@forEach

                            // The Firestore document id is passed in alongside the mapped data and
                            // the hosting activity.
                            items.add(MainDailyItem(it.id, mainDailyItem, requireActivity()))
                        }
                        // An empty collection gives an empty list, which clears the rows on
                        // screen.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Called for every snapshot. It installs a new layout manager and a new GroupAdapter each
     * time, so scroll position resets and both click listeners are reattached on every update.
     */
    private fun initRecyclerView(item : List<Item>) {
        binding.mainIndustryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Keeps a reference to the newest Section. Older Sections are dropped together
                // with their adapters.
                productSection = Section(item)
                add(productSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Performs a single read of users/{uid} for the signed-in user and passes the mapped profile
     * to onComplete. There is no failure listener, so when the read fails or the document does not
     * exist, onComplete is simply never called. If no user is signed in, the path becomes
     * users/null.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit){
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                // A null mapping means the document does not exist, and the callback is skipped.
                val itemJob =it.toObject(UsersInformationStart::class.java)?:return@addOnSuccessListener

                onComplete(itemJob)
            }
    }

    /**
     * A tap opens the seller information dialog for a MainDailyItem row. Taps on other item types
     * do nothing. The dialog is shown first, and the favourite state, job, state and city views
     * are filled in later as their Firestore reads complete.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Picks the listing's name field for the current app language, so "fr" reads
            // mainDaily.fr. The code "in" reads the field named ind, and any unlisted language
            // yields an empty string.
            val enProductOnStsLanguageMain = when (language) {
                "ar" -> item.mainDaily.ar
                "en" -> item.mainDaily.en
                "es" -> item.mainDaily.es
                "fr" -> item.mainDaily.fr
                "pt" -> item.mainDaily.pt
                "zh" -> item.mainDaily.zh
                "hi" -> item.mainDaily.hi
                "fa" -> item.mainDaily.fa
                "de" -> item.mainDaily.de
                "ps" -> item.mainDaily.ps
                "tr" -> item.mainDaily.tr
                "bn" -> item.mainDaily.bn
                "ru" -> item.mainDaily.ru
                "ja" -> item.mainDaily.ja
                "jv" -> item.mainDaily.jv
                "ms" -> item.mainDaily.ms
                "pa" -> item.mainDaily.pa
                "vi" -> item.mainDaily.vi
                "it" -> item.mainDaily.it
                "ur" -> item.mainDaily.ur
                "in" -> item.mainDaily.ind
                "am" -> item.mainDaily.am
                "sw" -> item.mainDaily.sw
                "ko" -> item.mainDaily.ko
                "uk" -> item.mainDaily.uk
                "sq" -> item.mainDaily.sq
                "pl" -> item.mainDaily.pl
                "el" -> item.mainDaily.el
                "th" -> item.mainDaily.th
                "ta" -> item.mainDaily.ta
                "te" -> item.mainDaily.te
                "mr" -> item.mainDaily.mr
                else ->""
            }
            // Shows the localized listing name. With an unlisted language the toast shows empty
            // text.
            Toast.makeText(context, enProductOnStsLanguageMain, Toast.LENGTH_SHORT).show()
            // Inflated with no parent, because AlertDialog.Builder supplies the container through
            // setView.
            val informationDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information,null)

            val name = informationDialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val state = informationDialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val city = informationDialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val job = informationDialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val image = informationDialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnOk = informationDialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnLocation = informationDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnFavorite = informationDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnPhone = informationDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddFavorite = informationDialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            val informationDialog = AlertDialog.Builder(context).setView(informationDialogView)
            // show() both builds and displays the dialog. The returned instance is kept so the OK
            // button can dismiss it.
            val dialog =  informationDialog
                .setTitle(item.mainDaily.name)
                .show()

            // Here profileImage is treated as a Firebase Storage path and turned into a reference.
            // Listings without one show the placeholder drawable.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss).into(image)
            }else {
                image.setImageResource(R.drawable.image_ss)
            }
            // Reads users/{me}/IndustryFavorite/{enProduct}/favorite seller/{merchantUid} to
            // decide which of the two favourite buttons to reveal.
            db.collection("users").document(currentUsersId).collection("IndustryFavorite").document(item.mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A missing document or field gives a null string that toString turns into
                        // "null". That does not equal "1", so the add-favourite button is shown.
                        val varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1") {
                            btnFavorite.visibility = View.VISIBLE
                        }else {
                            btnAddFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adds the seller as a favourite. The same map is written to two mirrored documents:
            // users/{me}/.../favorite seller/{merchant} and users/{merchant}/.../favorite
            // Subscribers/{me}. Both are keyed by the product's English name, enProduct.
            btnAddFavorite.setOnClickListener {
                val stringHashMap = hashMapOf(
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
                    "varFavorite" to "1",
                )
                // This write and the one below run independently, so one can succeed while the
                // other fails. Failures are only logged.
                listUser.document(currentUsersId).collection("IndustryFavorite").document(item.mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)
                    .set(stringHashMap)
                    .addOnSuccessListener { Log.d("TAG", informationDialogView.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", informationDialogView.context.getString(R.string.Error_writing_document), e) }

                listUser.document(item.mainDaily.currentUserUid).collection("IndustryFavorite").document(item.mainDaily.enProduct).collection("favorite Subscribers").document(currentUsersId)
                    .set(stringHashMap)
                    .addOnSuccessListener { Log.d("TAG", informationDialogView.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", informationDialogView.context.getString(R.string.Error_writing_document), e) }
                // The buttons switch right away, without waiting for either write to finish, so
                // the display can show a favourite that was never stored.
                btnFavorite.visibility = View.VISIBLE
                btnAddFavorite.visibility = View.GONE
                Toast.makeText(context,getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // Removing a favourite deletes both mirrored documents that the add button wrote. The
            // success log reuses the "written" string resource.
            btnFavorite.setOnClickListener {
                listUser.document(currentUsersId)
                    .collection("IndustryFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite seller")
                    .document(item.mainDaily.currentUserUid)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", informationDialogView.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", informationDialogView.context.getString(R.string.Error_writing_document), e) }

                listUser.document(item.mainDaily.currentUserUid)
                    .collection("IndustryFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", informationDialogView.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", informationDialogView.context.getString(R.string.Error_writing_document), e) }
                btnFavorite.visibility = View.GONE
                btnAddFavorite.visibility = View.VISIBLE
                Toast.makeText(context,getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // The title already shows mainDaily.name. This text view gets the name in the current
            // language.
            name.text = enProductOnStsLanguageMain
            btnPhone.setOnClickListener {
                // Uri.encode percent-escapes characters such as '+' or spaces in the stored phone
                // text, so the tel: URI parses as one number.
                val uri: String = "tel:" + Uri.encode(item.mainDaily.phone)
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(uri)
                startActivity(intent)
            }
            btnOk.setOnClickListener {
                dialog.dismiss()
            }
            btnLocation.setOnClickListener {
                val lat = item.mainDaily.latitudeVar
                val lon = item.mainDaily.longitudeVar
                // A coordinate of exactly 0.0 is treated as no location, so the button then does
                // nothing. A genuine point on the equator or the prime meridian is skipped as
                // well.
                if (lat == 0.0 || lon == 0.0) {
                    return@setOnClickListener
                }
                // The search query is "lat,lon" exactly as Kotlin prints the doubles, for example
                // 36.7,3.05.
                val u: Uri = Uri.parse("https://maps.google.com/maps/search/$lat,$lon")
                val i = Intent(Intent.ACTION_VIEW, u)
                startActivity(i)
            }
            // Reads job/{sector}/{sector}/{job} and shows its field for the current language. For
            // an unmatched language the job view keeps its layout text, and a missing field shows
            // "null".
            db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector).document(item.mainDaily.job)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // These are separate if statements rather than a when, but language holds
                        // one value, so only the branches for that code run. A code listed twice
                        // simply assigns the same text twice.
                        if (language == "ar") {
                            job.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            job.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            job.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            job.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            job.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            job.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            job.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            job.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            job.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            job.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            job.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            job.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            job.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            job.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            job.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            job.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            job.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            job.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            job.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            job.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            job.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            job.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            job.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            job.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            job.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            job.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            job.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            job.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            job.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            job.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            job.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            job.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            job.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            job.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            job.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            job.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Reads maps/{country}/state/{state} and shows that state's name in the current
            // language, using the same language-to-field rules as the job lookup.
            db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar") {
                            state.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            state.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            state.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            state.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            state.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            state.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            state.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            state.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            state.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            state.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            state.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            state.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            state.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            state.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            state.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            state.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            state.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            state.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            state.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            state.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            state.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            state.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            state.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            state.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            state.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            state.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            state.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            state.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Reads the city document nested under the same state document and fills the city view
            // by the same language rules. The three lookups run in parallel and can finish in any
            // order.
            db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state).collection("city").document(item.mainDaily.city)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar") {
                            city.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            city.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            city.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            city.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            city.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            city.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            city.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            city.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            city.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            city.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            city.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            city.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            city.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            city.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            city.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            city.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            city.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            city.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            city.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            city.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            city.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            city.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            city.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            city.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            city.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            city.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            city.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            city.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }
    /**
     * A long press opens the product dialog for a MainDailyItem row and returns true to mark the
     * press consumed. For any other item it returns false and does nothing.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {
            // The listing name in the primary language. Example: with language "de" it reads
            // mainDaily.de, and an unlisted code yields "".
            val enProductOnStsLanguageMain = when (language) {
                "ar" -> item.mainDaily.ar
                "en" -> item.mainDaily.en
                "es" -> item.mainDaily.es
                "fr" -> item.mainDaily.fr
                "pt" -> item.mainDaily.pt
                "zh" -> item.mainDaily.zh
                "hi" -> item.mainDaily.hi
                "fa" -> item.mainDaily.fa
                "de" -> item.mainDaily.de
                "ps" -> item.mainDaily.ps
                "tr" -> item.mainDaily.tr
                "bn" -> item.mainDaily.bn
                "ru" -> item.mainDaily.ru
                "ja" -> item.mainDaily.ja
                "jv" -> item.mainDaily.jv
                "ms" -> item.mainDaily.ms
                "pa" -> item.mainDaily.pa
                "vi" -> item.mainDaily.vi
                "it" -> item.mainDaily.it
                "ur" -> item.mainDaily.ur
                "in" -> item.mainDaily.ind
                "am" -> item.mainDaily.am
                "sw" -> item.mainDaily.sw
                "ko" -> item.mainDaily.ko
                "uk" -> item.mainDaily.uk
                "sq" -> item.mainDaily.sq
                "pl" -> item.mainDaily.pl
                "el" -> item.mainDaily.el
                "th" -> item.mainDaily.th
                "ta" -> item.mainDaily.ta
                "te" -> item.mainDaily.te
                "mr" -> item.mainDaily.mr
                else ->""
            }
            // The same name lookup driven by secondLanguage, so the dialog can show the name in
            // two languages at once. If both settings are equal, the two texts match.
            val secondEnProductOnStsLanguageMain = when (secondLanguage) {
                "ar" -> item.mainDaily.ar
                "en" -> item.mainDaily.en
                "es" -> item.mainDaily.es
                "fr" -> item.mainDaily.fr
                "pt" -> item.mainDaily.pt
                "zh" -> item.mainDaily.zh
                "hi" -> item.mainDaily.hi
                "fa" -> item.mainDaily.fa
                "de" -> item.mainDaily.de
                "ps" -> item.mainDaily.ps
                "tr" -> item.mainDaily.tr
                "bn" -> item.mainDaily.bn
                "ru" -> item.mainDaily.ru
                "ja" -> item.mainDaily.ja
                "jv" -> item.mainDaily.jv
                "ms" -> item.mainDaily.ms
                "pa" -> item.mainDaily.pa
                "vi" -> item.mainDaily.vi
                "it" -> item.mainDaily.it
                "ur" -> item.mainDaily.ur
                "in" -> item.mainDaily.ind
                "am" -> item.mainDaily.am
                "sw" -> item.mainDaily.sw
                "ko" -> item.mainDaily.ko
                "uk" -> item.mainDaily.uk
                "sq" -> item.mainDaily.sq
                "pl" -> item.mainDaily.pl
                "el" -> item.mainDaily.el
                "th" -> item.mainDaily.th
                "ta" -> item.mainDaily.ta
                "te" -> item.mainDaily.te
                "mr" -> item.mainDaily.mr
                else ->""
            }
            // Chooses the product field rather than the name field. Here "in" maps to inProduct,
            // while the name lookups above map "in" to ind.
            val enProductStsLanguageMainSecond = when (language) {
                "ar" -> item.mainDaily.arProduct
                "en" -> item.mainDaily.enProduct
                "es" -> item.mainDaily.esProduct
                "fr" -> item.mainDaily.frProduct
                "pt" -> item.mainDaily.ptProduct
                "zh" -> item.mainDaily.zhProduct
                "hi" -> item.mainDaily.hiProduct
                "fa" -> item.mainDaily.faProduct
                "de" -> item.mainDaily.deProduct
                "ps" -> item.mainDaily.psProduct
                "tr" -> item.mainDaily.trProduct
                "bn" -> item.mainDaily.bnProduct
                "ru" -> item.mainDaily.ruProduct
                "ja" -> item.mainDaily.jaProduct
                "jv" -> item.mainDaily.jvProduct
                "ms" -> item.mainDaily.msProduct
                "pa" -> item.mainDaily.paProduct
                "vi" -> item.mainDaily.viProduct
                "it" -> item.mainDaily.itProduct
                "ur" -> item.mainDaily.urProduct
                "in" -> item.mainDaily.inProduct
                "am" -> item.mainDaily.amProduct
                "sw" -> item.mainDaily.swProduct
                "ko" -> item.mainDaily.koProduct
                "uk" -> item.mainDaily.ukProduct
                "sq" -> item.mainDaily.sqProduct
                "pl" -> item.mainDaily.plProduct
                "el" -> item.mainDaily.elProduct
                "th" -> item.mainDaily.thProduct
                "ta" -> item.mainDaily.taProduct
                "te" -> item.mainDaily.teProduct
                "mr" -> item.mainDaily.mrProduct
                else ->""
            }

            // The toast shows the primary-language name before the dialog appears.
            Toast.makeText(context, enProductOnStsLanguageMain, Toast.LENGTH_SHORT).show()
            // Uses the industry dialog layout, which is different from the information layout used
            // on tap.
            val informationDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_industry,null)

            val name = informationDialogView.findViewById<TextView>(R.id.textDialogMainIndustryName)
            val secondName = informationDialogView.findViewById<TextView>(R.id.textDialogMainIndustrySecond)
            // The bindings here follow the assignments below: the view held as phone gets the
            // primary-language name, job gets the price, and country gets the localized product.
            val phone = informationDialogView.findViewById<TextView>(R.id.textDialogMainIndustry)
            val country = informationDialogView.findViewById<TextView>(R.id.textDialogMainIndustryProduct)
            val job = informationDialogView.findViewById<TextView>(R.id.textDialogMainIndustryPrice)
            val image = informationDialogView.findViewById<ImageView>(R.id.imageDialogMainIndustry)

            // Unlike the tap dialog, image is passed to Glide as given rather than resolved as a
            // Storage reference.
            if (item.mainDaily.image.isNotEmpty()) {
                GlideApp.with(requireContext()).load(item.mainDaily.image)
                    .placeholder(R.drawable.image_ss).into(image)
            }else {
                image.setImageResource(R.drawable.image_ss)
            }

            phone.text = enProductOnStsLanguageMain
            secondName.text = secondEnProductOnStsLanguageMain
            name.text = item.mainDaily.name
            job.text = item.mainDaily.price
            country.text = enProductStsLanguageMainSecond
            // No buttons are added, so the dialog closes only by the usual back or outside-tap
            // cancellation.
            AlertDialog.Builder(context).setView(informationDialogView).show()
            true
        } else {
            false
        }
    }
    /**
     * Reports whether the active network uses Wi-Fi, cellular or Ethernet transport. A missing
     * active network, or any other transport, gives false. It needs an attached fragment, because
     * a null context makes the cast to ConnectivityManager throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
        // getNetworkCapabilities returns null when there is no active network, and that case maps
        // straight to false.
        return if (activeNetwork != null) {
            when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else false
    }
}
