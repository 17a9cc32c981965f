/*
 * Shows a live list of the day's service entries for the chosen country and state, and opens
 * detail dialogs for them. onCreateView registers a Firestore snapshot listener through
 * productListener. Each accepted snapshot becomes MainDailyItem rows, which initRecyclerView
 * places in a new Groupie adapter. That adapter's tap and long-press listeners build dialogs and
 * fetch localized job, state and city names. A tap dialog also reads and toggles a pair of
 * mirrored favourite documents. Swipes navigate to sibling screens, and onDestroyView removes the
 * listener. The top-level aFragmentView value, written in onStart, decides whether snapshots reach
 * the list.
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
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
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
import com.melvilio.elzajeeldz.databinding.FragmentMainServicesBinding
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
 * Android calls onCreateView, then onViewCreated, then onStart. productListener therefore runs
 * before onStart has written aFragmentView or the date fields. That is why it computes its own
 * date, and why its callback checks aFragmentView only when a snapshot arrives rather than at
 * registration.
 */
class MainServicesFragment : Fragment() {
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * firestoreInstance serves the user reads and favourites, and firestoreInstantiate the daily
     * list. Both, like db, come from FirebaseFirestore's default instance.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Turns a profileImage path from MainDaily into a StorageReference that GlideApp loads, in
     * both the tap and the long-press dialog.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Holds the snapshot listener created in onCreateView. onDestroyView removes it and resets it
     * to null, so the next onCreateView can store a fresh registration without the old listener
     * still delivering snapshots.
     */
    private var productRegistration: ListenerRegistration? = null
    /**
     * This is evaluated when the fragment is constructed. The fragment must only be created while
     * a user is signed in, otherwise the !! throws before any lifecycle method runs. listUser
     * below also forces the lazy firestoreInstance at construction.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Favourite writes and deletes go through this reference, while the favourite status read in
     * the tap dialog goes through db. Both point at the same users collection, so a write made
     * here is what that read sees the next time the dialog opens.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Assigned in productListener before the snapshot listener is registered, and compared with
     * the activity's package name inside every snapshot callback. Reading it before
     * productListener has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    /**
     * Intermediate result built from the first three string fields below. Only productListener
     * writes it and reads it, as the first part of productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Replaced by initRecyclerView on each accepted snapshot, so it always refers to the section
     * inside the adapter most recently installed on the recycler.
     */
    private var productSection: Section? = null
    /**
     * The seven private strings from here through control carry no meaning on their own.
     * productListener concatenates them in a fixed order: the first three into animalsControl,
     * then that value with the remaining four into productNext. Changing any of them, or that
     * order, changes the package name the snapshot callback expects, and snapshots then stop
     * reaching the list.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Inflated in onCreateView, and used by onViewCreated and initRecyclerView, so neither may run
     * before it. The listener is registered before inflation, but its callback only reaches
     * initRecyclerView asynchronously, after onCreateView has returned.
     */
    private lateinit var binding: FragmentMainServicesBinding
    /**
     * The four date fields start as the text "null" and hold Calendar values as strings once
     * onStart or productListener has run. productListener refreshes only the year and the day of
     * year.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Handle to the default Firestore instance. Every read in the two dialogs goes through it:
     * favourite status, job, state, city and seller rating.
     */
    val db = Firebase.firestore
    /**
     * Location and profile fields filled from the signed-in user's users document by
     * getUsersJobAdd. Until that read succeeds they keep their initial values: the text "null" for
     * the four strings and null for the nullable ones. The snapshot query does not use them; it
     * uses the top-level mainCountry and mainState.
     */
    private var country = "null"
    private var state = "null"
    private var city = "null"
    private var job = "null"
    private var usersName: String? = null
    private var profileImage: String? = null
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var phone: String? = null
    /**
     * Display preferences read in onStart from the private SharedPreferences file "idiosyncrasy".
     * When a key is absent they fall back to "false" or "dialog". They are public, so code outside
     * this class can read them after onStart.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"
    /**
     * Runs on every start, including returns from other screens, so the preferences, the date and
     * the user profile are refreshed each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        // Writing this top-level value marks this screen as current. productListener's callback
        // discards snapshots whenever another screen has overwritten it. A snapshot delivered
        // before this line has run would be dropped if the value still named another screen.
        aFragmentView = "MainServicesFragment"
        val pref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // With a non-null default, a missing key yields that default; toString() only converts the
        // nullable result to a plain String.
        cityIdiosyncrasy = pref.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy = pref.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy = pref.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy = pref.getString("dialog_idiosyncrasy_main", "dialog").toString()
        // Calendar.MONTH is zero-based, so monthNow is "0" in January and "11" in December.
        // DAY_OF_MONTH and DAY_OF_YEAR start at 1, so the first of February gives dayNow "1" and
        // dayOfYearNow "32".
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // The profile arrives asynchronously. These assignments run only if the users document
        // exists and maps to UsersInformationStart. The read is not cancelled when the fragment
        // stops, so they may land later.
        getUsersJobAdd {

                usersAdd ->
            usersName = usersAdd.name
            profileImage = usersAdd.profileImage
            job = usersAdd.job
            userSector = usersAdd.sector
            userOccupation = usersAdd.occupation
            usersName = usersAdd.name
            phone = usersAdd.phone
            city = usersAdd.city
            state = usersAdd.state
            country = usersAdd.country
        }

    }

    /**
     * Attaches two ItemTouchHelpers to the same RecyclerView, one per swipe direction. Each
     * callback declares only its own direction, so a right swipe is handled only by the first
     * helper and a left swipe only by the second.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the swipe is set, to RIGHT, so a long press starts no drag. A right swipe
        // navigates to the nurseries screen.
        val swipConstraintRightMainNursery =
            object :
                ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
                // Returning false refuses every move. With drag directions set to 0, no drag
                // starts, so this is only a required override.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                    Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()
                    // view is the fragment root passed to onViewCreated, and findNavController
                    // walks up from it to the NavController hosting this fragment. The action id
                    // must exist on this destination in the navigation graph, or navigate throws
                    // IllegalArgumentException.
                    view.findNavController()
                        .navigate(R.id.action_mainServicesFragment_to_mainNurseriesFragment)
                }
            }
        // Each helper installs itself as an item decoration and touch listener on the recycler, so
        // attaching both is how left and right swipes are handled side by side.
        val itemTouchHelperRightMainNursery = ItemTouchHelper(swipConstraintRightMainNursery)

        itemTouchHelperRightMainNursery.attachToRecyclerView(binding.mainServicesRecycler)

        // Mirror of the right-swipe setup, limited to LEFT. A completed left swipe shows a toast
        // and navigates with action_mainServicesFragment_to_mainTakeMeWithYouFragment.
        val swipConstraintLeftTakeMeWithYou =
            object :
                ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                    Toast.makeText(
                        context,
                        "LEFT", Toast.LENGTH_SHORT
                    ).show()
                    view.findNavController()
                        .navigate(R.id.action_mainServicesFragment_to_mainTakeMeWithYouFragment)
                }
            }
        val itemTouchHelperLeftTakeMeWithYou = ItemTouchHelper(swipConstraintLeftTakeMeWithYou)

        itemTouchHelperLeftTakeMeWithYou.attachToRecyclerView(binding.mainServicesRecycler)
    }

    /**
     * Registers the snapshot listener before inflating the layout. The lambda runs once per
     * snapshot that passes productListener's checks. When isNetworkAvailable finds no Wi-Fi,
     * cellular or Ethernet transport, that snapshot is ignored and the list keeps what it already
     * showed. So a snapshot delivered while offline never replaces the list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        productRegistration = productListener(
            onCreateViewListener@ {

                if (!isNetworkAvailable()) {
                    return@onCreateViewListener
                }
                // Each accepted snapshot rebuilds the whole list, rather than updating the rows
                // already shown.
                initRecyclerView(it)

            }
        )
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here would add it twice.
        binding = FragmentMainServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration before super stops snapshots from reaching initRecyclerView while
     * the view is being torn down. The next onCreateView registers a fresh listener.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }


    /**
     * Tap handler shared by every adapter that initRecyclerView builds. For a MainDailyItem it
     * picks the item's name in the app language and toasts it. It then shows an information
     * dialog, starts four independent Firestore reads (favourite status, job, state and city) and
     * wires the favourite, phone, map and OK buttons. Items of any other type are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->

        if (item is MainDailyItem) {
            // Each step below keeps the previous result unless language equals its code, so only
            // the matching field survives to name32. For example, language "fr" makes name4 equal
            // to item.mainDaily.fr, and every later else branch passes it on. For a code outside
            // the 32 listed, name32 stays this empty string. The code "in" reads the field ind.
            val name0 = ""
            val name1 = if (language == "ar") {
                item.mainDaily.ar
            } else {
                name0
            }
            val name2 = if (language == "en") {
                item.mainDaily.en
            } else {
                name1
            }
            val name3 = if (language == "es") {
                item.mainDaily.es
            } else {
                name2
            }
            val name4 = if (language == "fr") {
                item.mainDaily.fr
            } else {
                name3
            }
            val name5 = if (language == "pt") {
                item.mainDaily.pt
            } else {
                name4
            }
            val name6 = if (language == "zh") {
                item.mainDaily.zh
            } else {
                name5
            }
            val name7 = if (language == "hi") {
                item.mainDaily.hi
            } else {
                name6
            }
            val name8 = if (language == "fa") {
                item.mainDaily.fa
            } else {
                name7
            }
            val name9 = if (language == "de") {
                item.mainDaily.de
            } else {
                name8
            }
            val name10 = if (language == "ps") {
                item.mainDaily.ps
            } else {
                name9
            }
            val name11 = if (language == "tr") {
                item.mainDaily.tr
            } else {
                name10
            }
            val name12 = if (language == "bn") {
                item.mainDaily.bn
            } else {
                name11
            }
            val name13 = if (language == "ru") {
                item.mainDaily.ru
            } else {
                name12
            }
            val name14 = if (language == "ja") {
                item.mainDaily.ja
            } else {
                name13
            }
            val name15 = if (language == "jv") {
                item.mainDaily.jv
            } else {
                name14
            }
            val name16 = if (language == "ms") {
                item.mainDaily.ms
            } else {
                name15
            }
            val name17 = if (language == "pa") {
                item.mainDaily.pa
            } else {
                name16
            }
            val name18 = if (language == "vi") {
                item.mainDaily.vi
            } else {
                name17
            }
            val name19 = if (language == "it") {
                item.mainDaily.it
            } else {
                name18
            }
            val name20 = if (language == "ur") {
                item.mainDaily.ur
            } else {
                name19
            }
            val name21 = if (language == "in") {
                item.mainDaily.ind
            } else {
                name20
            }
            val name22 = if (language == "am") {
                item.mainDaily.am
            } else {
                name21
            }

            val name23 = if (language == "sw") {
                item.mainDaily.sw
            } else {
                name22
            }
            val name24 = if (language == "ko") {
                item.mainDaily.ko
            } else {
                name23
            }
            val name25 = if (language == "uk") {
                item.mainDaily.uk
            } else {
                name24
            }
            val name26 = if (language == "sq") {
                item.mainDaily.sq
            } else {
                name25
            }
            val name27 = if (language == "pl") {
                item.mainDaily.pl
            } else {
                name26
            }
            val name28 = if (language == "el") {
                item.mainDaily.el
            } else {
                name27
            }
            val name29 = if (language == "th") {
                item.mainDaily.th
            } else {
                name28
            }
            val name30 = if (language == "ta") {
                item.mainDaily.ta
            } else {
                name29
            }
            val name31 = if (language == "te") {
                item.mainDaily.te
            } else {
                name30
            }
            val name32 = if (language == "mr") {
                item.mainDaily.mr
            } else {
                name31
            }


            Toast.makeText(context, name32, Toast.LENGTH_SHORT).show()

            // With a null parent, layout attributes on the root of dialog_box_main_information are
            // not applied from a container; setView below places the view inside the dialog.
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)

            val textUser = dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textState = dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textCity = dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textJob = dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val image = dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val okayButton = dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            // favoriteButton marks the seller as already a favourite and removes it when pressed;
            // noneFavoriteButton adds the seller. After the status read, one of them is made
            // visible, and each click handler swaps the two.
            val locationButton =
                dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val favoriteButton =
                dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val noneFavoriteButton =
                dialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
            val phoneButton =
                dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            // show() builds the dialog, displays it and returns it, which is what lets okayButton
            // dismiss it later. The title is the item's raw name field, while textUser receives
            // the localized name.
            val alertDialogNeutralName = AlertDialog.Builder(context).setView(dialogView)
                .setTitle(item.mainDaily.name).show()

            // An empty path goes straight to the placeholder drawable. Otherwise the path becomes
            // a StorageReference, and Glide shows the same drawable while the image loads.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                val gsReference = storageInstance.getReference(item.mainDaily.profileImage)
                GlideApp.with(requireContext()).load(gsReference)
                    .placeholder(R.drawable.image_ss).into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }


            // Path users/{this user}/ServicesFavorite/{enProduct}/favorite seller/{seller uid}.
            // Because the key combines enProduct with the seller's uid, the same seller can be a
            // favourite once for each product.
            val docRef = db.collection("users").document(currentUsersId)
                .collection("ServicesFavorite").document(item.mainDaily.enProduct)
                .collection("favorite seller").document(item.mainDaily.currentUserUid)
            // On a successful get, Firestore passes a snapshot even when the document does not
            // exist. getString then returns null, the state is not "1", and the add button is
            // shown. If the read fails, this code makes neither button visible.
            docRef.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                        // This local val shadows the fragment's state field inside the lambda; the
                        // fragment field is left untouched.
                        val state = documentSnapshot.getString("varFavorite")
                        if (state == "1") {
                            favoriteButton.isVisible = true
                        } else {
                            noneFavoriteButton.isVisible = true
                        }
                    } else {

                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same map to two mirrored documents: the user's own list under "favorite
            // seller", and the seller's list under "favorite Subscribers" keyed by this user's
            // uid. The two writes are independent, so one can succeed while the other fails.
            noneFavoriteButton?.setOnClickListener {

                // varFavorite "1" is the exact value the status read checks for. Storing any other
                // text would make the next dialog show this seller as not a favourite.
                val favorite = hashMapOf(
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

                listUser.document(currentUsersId).collection("ServicesFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite seller").document(item.mainDaily.currentUserUid)

                    .set(favorite)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }
                // This write goes into another user's subtree, so it succeeds only where the
                // project's Firestore security rules permit it. A denial shows up only in the
                // failure log.
                listUser.document(item.mainDaily.currentUserUid).collection("ServicesFavorite")
                    .document(item.mainDaily.enProduct).collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(favorite)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }
                // The buttons are swapped immediately, without waiting for either write to finish,
                // so the dialog shows the new state right away.
                favoriteButton.isVisible = true
                noneFavoriteButton.isVisible = false
                // A duration of 1 equals Toast.LENGTH_LONG.
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    1
                ).show()


            }

            // Deletes the same two mirrored documents that the add handler writes. Firestore also
            // reports success when deleting a document that is absent, so the success log does not
            // prove a document existed.
            favoriteButton?.setOnClickListener {

                listUser.document(currentUsersId).collection("ServicesFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite seller").document(item.mainDaily.currentUserUid).delete()

                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            dialogView.context.getString(R.string.Error_writing_document), e
                        )
                    }
                listUser.document(item.mainDaily.currentUserUid).collection("ServicesFavorite")
                    .document(item.mainDaily.enProduct).collection("favorite Subscribers")
                    .document(currentUsersId).delete().addOnSuccessListener {
                        Log.d(
                            "TAG",
                            dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            dialogView.context.getString(R.string.Error_writing_document), e
                        )
                    }
                favoriteButton.isVisible = false
                noneFavoriteButton.isVisible = true
                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    1
                ).show()


            }





            // textUser is filled right away, while the job, state and city texts fill in later as
            // their reads complete, in whatever order they finish.
            textUser?.text = name32

            // ACTION_DIAL opens the dialer with the number filled in and does not place a call.
            // Uri.encode escapes characters such as # so they stay part of the number instead of
            // starting a URI fragment.
            phoneButton?.setOnClickListener {
                val phone = item.mainDaily.phone
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
                startActivity(intent)

            }
            okayButton?.setOnClickListener { alertDialogNeutralName.dismiss() }
            locationButton?.setOnClickListener {
                val latitude = item.mainDaily.latitudeVar
                val longitude = item.mainDaily.longitudeVar
                // Either coordinate exactly 0.0 makes the button do nothing. For latitude 10.5 and
                // longitude 20.25, the search path ends in "10.5,20.25". ACTION_VIEW then hands
                // that address to whichever installed app handles it.
                if (latitude != 0.0 && longitude != 0.0) {

                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }

            // Job names live at job/{sector}/{sector}/{job}: the sector serves both as a document
            // id and as the subcollection name. The document holds one string field per language
            // code, read below.
            val docRefJob =
                db.collection("job").document(item.mainDaily.sector)
                    .collection(item.mainDaily.sector)
                    .document(item.mainDaily.job)
            // Each if is tested on its own rather than as an else chain, so only blocks whose code
            // equals language write textJob, all with the same value. Through the string template,
            // a missing field is shown as the text "null". A language matching none of the codes
            // leaves textJob as it was.
            docRefJob.get().addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    if (language == "ar") {
                        val arabic = "${documentSnapshot.getString("ar")}"
                        textJob?.text = arabic
                    }
                    if (language == "en") {
                        val english = "${documentSnapshot.getString("en")}"
                        textJob?.text = english
                    }
                    if (language == "es") {
                        val spanish = "${documentSnapshot.getString("es")}"
                        textJob?.text = spanish
                    }
                    if (language == "fr") {
                        val french = "${documentSnapshot.getString("fr")}"
                        textJob?.text = french
                    }
                    if (language == "pt") {
                        val portuguese = "${documentSnapshot.getString("pt")}"
                        textJob?.text = portuguese
                    }
                    if (language == "zh") {
                        val chinese = "${documentSnapshot.getString("zh")}"
                        textJob?.text = chinese
                    }
                    if (language == "hi") {
                        val hi = "${documentSnapshot.getString("hi")}"
                        textJob?.text = hi

                    }
                    if (language == "fa") {
                        val fa = "${documentSnapshot.getString("fa")}"
                        textJob?.text = fa

                    }

                    if (language == "it") {
                        val it = "${documentSnapshot.getString("it")}"
                        textJob?.text = it
                    }
                    if (language == "vi") {
                        val vi = "${documentSnapshot.getString("vi")}"
                        textJob?.text = vi
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textJob?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textJob?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textJob?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textJob?.text = mr
                    }
                    if (language == "jv") {
                        val jv = "${documentSnapshot.getString("jv")}"
                        textJob?.text = jv
                    }
                    if (language == "pa") {
                        val pa = "${documentSnapshot.getString("pa")}"
                        textJob?.text = pa
                    }
                    if (language == "bn") {
                        val bn = "${documentSnapshot.getString("bn")}"
                        textJob?.text = bn
                    }
                    if (language == "ru") {
                        val ru = "${documentSnapshot.getString("ru")}"
                        textJob?.text = ru
                    }
                    if (language == "ja") {
                        val ja = "${documentSnapshot.getString("ja")}"
                        textJob?.text = ja
                    }
                    if (language == "tr") {
                        val tr = "${documentSnapshot.getString("tr")}"
                        textJob?.text = tr
                    }
                    if (language == "de") {
                        val de = "${documentSnapshot.getString("de")}"
                        textJob?.text = de
                    }
                    if (language == "ps") {
                        val ps = "${documentSnapshot.getString("ps")}"
                        textJob?.text = ps
                    }
                    if (language == "ur") {
                        val ur = "${documentSnapshot.getString("ur")}"
                        textJob?.text = ur
                    }
                    if (language == "ms") {
                        val ms = "${documentSnapshot.getString("ms")}"
                        textJob?.text = ms
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textJob?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textJob?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textJob?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textJob?.text = mr
                    }
                    if (language == "in") {
                        val ind = "${documentSnapshot.getString("in")}"
                        textJob?.text = ind
                    }
                    if (language == "uk") {
                        val uk = "${documentSnapshot.getString("uk")}"
                        textJob?.text = uk
                    }
                    if (language == "am") {
                        val am = "${documentSnapshot.getString("am")}"
                        textJob?.text = am

                    }
                    if (language == "sw") {
                        val sw = "${documentSnapshot.getString("sw")}"
                        textJob?.text = sw

                    }
                    if (language == "ko") {
                        val ko = "${documentSnapshot.getString("ko")}"
                        textJob?.text = ko
                    }
                    if (language == "el") {
                        val el = "${documentSnapshot.getString("el")}"
                        textJob?.text = el
                    }
                    if (language == "sq") {
                        val sq = "${documentSnapshot.getString("sq")}"
                        textJob?.text = sq
                    }
                    if (language == "pl") {
                        val pl = "${documentSnapshot.getString("pl")}"
                        textJob?.text = pl
                    }

                } else {
                    Log.d(TAG, "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // State names come from maps/{country}/state/{state}, which carries the same
            // per-language string fields as the job document. The same independent checks are
            // used, writing to textState.
            val docRefState =
                db.collection("maps").document(item.mainDaily.country).collection("state")
                    .document(item.mainDaily.state)
            // If the read fails, only a debug log is written and textState keeps whatever it held.
            // On success, an absent field again shows as the text "null".
            docRefState.get().addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    if (language == "ar") {
                        val arabic = "${documentSnapshot.getString("ar")}"
                        textState?.text = arabic
                    }
                    if (language == "en") {
                        val english = "${documentSnapshot.getString("en")}"
                        textState?.text = english
                    }
                    if (language == "es") {
                        val spanish = "${documentSnapshot.getString("es")}"
                        textState?.text = spanish
                    }
                    if (language == "fr") {
                        val french = "${documentSnapshot.getString("fr")}"
                        textState?.text = french
                    }
                    if (language == "pt") {
                        val portuguese = "${documentSnapshot.getString("pt")}"
                        textState?.text = portuguese
                    }
                    if (language == "zh") {
                        val chinese = "${documentSnapshot.getString("zh")}"
                        textState?.text = chinese
                    }
                    if (language == "hi") {
                        val hi = "${documentSnapshot.getString("hi")}"
                        textState?.text = hi

                    }
                    if (language == "fa") {
                        val fa = "${documentSnapshot.getString("fa")}"
                        textState?.text = fa

                    }

                    if (language == "it") {
                        val it = "${documentSnapshot.getString("it")}"
                        textState?.text = it
                    }
                    if (language == "vi") {
                        val vi = "${documentSnapshot.getString("vi")}"
                        textState?.text = vi
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textState?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textState?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textState?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textState?.text = mr
                    }
                    if (language == "jv") {
                        val jv = "${documentSnapshot.getString("jv")}"
                        textState?.text = jv
                    }
                    if (language == "pa") {
                        val pa = "${documentSnapshot.getString("pa")}"
                        textState?.text = pa
                    }
                    if (language == "bn") {
                        val bn = "${documentSnapshot.getString("bn")}"
                        textState?.text = bn
                    }
                    if (language == "ru") {
                        val ru = "${documentSnapshot.getString("ru")}"
                        textState?.text = ru
                    }
                    if (language == "ja") {
                        val ja = "${documentSnapshot.getString("ja")}"
                        textState?.text = ja
                    }
                    if (language == "tr") {
                        val tr = "${documentSnapshot.getString("tr")}"
                        textState?.text = tr
                    }
                    if (language == "de") {
                        val de = "${documentSnapshot.getString("de")}"
                        textState?.text = de
                    }
                    if (language == "ps") {
                        val ps = "${documentSnapshot.getString("ps")}"
                        textState?.text = ps
                    }
                    if (language == "ur") {
                        val ur = "${documentSnapshot.getString("ur")}"
                        textState?.text = ur
                    }
                    if (language == "ms") {
                        val ms = "${documentSnapshot.getString("ms")}"
                        textState?.text = ms
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textState?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textState?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textState?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textState?.text = mr
                    }
                    if (language == "in") {
                        val ind = "${documentSnapshot.getString("in")}"
                        textState?.text = ind
                    }
                    if (language == "uk") {
                        val uk = "${documentSnapshot.getString("uk")}"
                        textState?.text = uk
                    }
                    if (language == "am") {
                        val am = "${documentSnapshot.getString("am")}"
                        textState?.text = am

                    }
                    if (language == "sw") {
                        val sw = "${documentSnapshot.getString("sw")}"
                        textState?.text = sw

                    }
                    if (language == "ko") {
                        val ko = "${documentSnapshot.getString("ko")}"
                        textState?.text = ko
                    }
                    if (language == "el") {
                        val el = "${documentSnapshot.getString("el")}"
                        textState?.text = el
                    }
                    if (language == "sq") {
                        val sq = "${documentSnapshot.getString("sq")}"
                        textState?.text = sq
                    }
                    if (language == "pl") {
                        val pl = "${documentSnapshot.getString("pl")}"
                        textState?.text = pl
                    }

                } else {
                    Log.d(TAG, "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // City documents sit under their state document at
            // maps/{country}/state/{state}/city/{city}, so a city lookup needs all three ids from
            // the item.
            val docRefCity =
                db.collection("maps").document(item.mainDaily.country).collection("state")
                    .document(item.mainDaily.state).collection("city")
                    .document(item.mainDaily.city)
            // Same field selection as for the state, written to textCity. The three lookups run in
            // parallel, so the city can appear before the state.
            docRefCity.get().addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    if (language == "ar") {
                        val arabic = "${documentSnapshot.getString("ar")}"
                        textCity?.text = arabic
                    }
                    if (language == "en") {
                        val english = "${documentSnapshot.getString("en")}"
                        textCity?.text = english
                    }
                    if (language == "es") {
                        val spanish = "${documentSnapshot.getString("es")}"
                        textCity?.text = spanish
                    }
                    if (language == "fr") {
                        val french = "${documentSnapshot.getString("fr")}"
                        textCity?.text = french
                    }
                    if (language == "pt") {
                        val portuguese = "${documentSnapshot.getString("pt")}"
                        textCity?.text = portuguese
                    }
                    if (language == "zh") {
                        val chinese = "${documentSnapshot.getString("zh")}"
                        textCity?.text = chinese
                    }
                    if (language == "hi") {
                        val hi = "${documentSnapshot.getString("hi")}"
                        textCity?.text = hi

                    }
                    if (language == "fa") {
                        val fa = "${documentSnapshot.getString("fa")}"
                        textCity?.text = fa

                    }

                    if (language == "it") {
                        val it = "${documentSnapshot.getString("it")}"
                        textCity?.text = it
                    }
                    if (language == "vi") {
                        val vi = "${documentSnapshot.getString("vi")}"
                        textCity?.text = vi
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textCity?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textCity?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textCity?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textCity?.text = mr
                    }
                    if (language == "jv") {
                        val jv = "${documentSnapshot.getString("jv")}"
                        textCity?.text = jv
                    }
                    if (language == "pa") {
                        val pa = "${documentSnapshot.getString("pa")}"
                        textCity?.text = pa
                    }
                    if (language == "bn") {
                        val bn = "${documentSnapshot.getString("bn")}"
                        textCity?.text = bn
                    }
                    if (language == "ru") {
                        val ru = "${documentSnapshot.getString("ru")}"
                        textCity?.text = ru
                    }
                    if (language == "ja") {
                        val ja = "${documentSnapshot.getString("ja")}"
                        textCity?.text = ja
                    }
                    if (language == "tr") {
                        val tr = "${documentSnapshot.getString("tr")}"
                        textCity?.text = tr
                    }
                    if (language == "de") {
                        val de = "${documentSnapshot.getString("de")}"
                        textCity?.text = de
                    }
                    if (language == "ps") {
                        val ps = "${documentSnapshot.getString("ps")}"
                        textCity?.text = ps
                    }
                    if (language == "ur") {
                        val ur = "${documentSnapshot.getString("ur")}"
                        textCity?.text = ur
                    }
                    if (language == "ms") {
                        val ms = "${documentSnapshot.getString("ms")}"
                        textCity?.text = ms
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textCity?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textCity?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textCity?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textCity?.text = mr
                    }
                    if (language == "in") {
                        val ind = "${documentSnapshot.getString("in")}"
                        textCity?.text = ind
                    }
                    if (language == "uk") {
                        val uk = "${documentSnapshot.getString("uk")}"
                        textCity?.text = uk
                    }
                    if (language == "am") {
                        val am = "${documentSnapshot.getString("am")}"
                        textCity?.text = am

                    }
                    if (language == "sw") {
                        val sw = "${documentSnapshot.getString("sw")}"
                        textCity?.text = sw

                    }
                    if (language == "ko") {
                        val ko = "${documentSnapshot.getString("ko")}"
                        textCity?.text = ko
                    }
                    if (language == "el") {
                        val el = "${documentSnapshot.getString("el")}"
                        textCity?.text = el
                    }
                    if (language == "sq") {
                        val sq = "${documentSnapshot.getString("sq")}"
                        textCity?.text = sq
                    }
                    if (language == "pl") {
                        val pl = "${documentSnapshot.getString("pl")}"
                        textCity?.text = pl
                    }


                } else {
                    Log.d(TAG, "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        }
    }


    /**
     * Long-press handler. It shows a smaller dialog with the name in both language and
     * secondLanguage, the state and city in language, and the seller's rating. Returning true for
     * a MainDailyItem tells Groupie the long press was consumed, so no tap follows it; other items
     * return false.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {
            // This chain stops at tr, and name11 is a var that the independent ifs for the
            // remaining codes overwrite. The result matches the tap handler: the field for the
            // matching code, or "" when language matches none. The code "in" again reads ind.
            val name0 = ""
            val name1 = if (language == "ar") {
                item.mainDaily.ar
            } else {
                name0
            }
            val name2 = if (language == "en") {
                item.mainDaily.en
            } else {
                name1
            }
            val name3 = if (language == "es") {
                item.mainDaily.es
            } else {
                name2
            }
            val name4 = if (language == "fr") {
                item.mainDaily.fr
            } else {
                name3
            }
            val name5 = if (language == "pt") {
                item.mainDaily.pt
            } else {
                name4
            }
            val name6 = if (language == "zh") {
                item.mainDaily.zh
            } else {
                name5
            }
            val name7 = if (language == "hi") {
                item.mainDaily.hi
            } else {
                name6
            }
            val name8 = if (language == "fa") {
                item.mainDaily.fa
            } else {
                name7
            }
            val name9 = if (language == "de") {
                item.mainDaily.de
            } else {
                name8
            }
            val name10 = if (language == "ps") {
                item.mainDaily.ps
            } else {
                name9
            }
            var name11 = if (language == "tr") {
                item.mainDaily.tr
            } else {
                name10
            }
            if (language=="bn"){
                name11=  item.mainDaily.bn
            }
            if (language=="ru"){
                name11=  item.mainDaily.ru
            }
            if (language=="ja"){
                name11=  item.mainDaily.ja
            }
            if (language=="jv"){
                name11=  item.mainDaily.jv
            }
            if (language=="ms"){
                name11=  item.mainDaily.ms
            }
            if (language=="pa"){
                name11=  item.mainDaily.pa
            }
            if (language=="vi"){
                name11=  item.mainDaily.vi
            }
            if (language=="it"){
                name11=  item.mainDaily.it
            }
            if (language=="ur"){
                name11=  item.mainDaily.ur
            }
            if (language=="ur"){
                name11=  item.mainDaily.ur
            }
            if (language=="in"){
                name11=  item.mainDaily.ind
            }
            if (language=="am"){
                name11=  item.mainDaily.am
            }
            if (language=="sw"){
                name11=  item.mainDaily.sw
            }
            if (language=="ko"){
                name11=  item.mainDaily.ko
            }
            if (language=="uk"){
                name11=  item.mainDaily.uk
            }
            if (language=="sq"){
                name11=  item.mainDaily.sq
            }
            if (language=="pl"){
                name11=  item.mainDaily.pl
            }
            if (language=="el"){
                name11=  item.mainDaily.el
            }
            if (language=="th"){
                name11=  item.mainDaily.th
            }
            if (language=="ta"){
                name11=  item.mainDaily.ta
            }
            if (language=="te"){
                name11=  item.mainDaily.te
            }
            if (language=="mr"){
                name11=  item.mainDaily.mr
            }

            // Same selection driven by secondLanguage, producing the text for the second name
            // line. When secondLanguage equals language, both lines show the same text.
            val secondName0 = ""
            val secondName1 = if (secondLanguage == "ar") {
                item.mainDaily.ar
            } else {
                secondName0
            }
            val secondName2 = if (secondLanguage == "en") {
                item.mainDaily.en
            } else {
                secondName1
            }
            val secondName3 = if (secondLanguage == "es") {
                item.mainDaily.es
            } else {
                secondName2
            }
            val secondName4 = if (secondLanguage == "fr") {
                item.mainDaily.fr
            } else {
                secondName3
            }
            val secondName5 = if (secondLanguage == "pt") {
                item.mainDaily.pt
            } else {
                secondName4
            }
            val secondName6 = if (secondLanguage == "zh") {
                item.mainDaily.zh
            } else {
                secondName5
            }
            val secondName7 = if (secondLanguage == "hi") {
                item.mainDaily.hi
            } else {
                secondName6
            }
            val secondName8 = if (secondLanguage == "fa") {
                item.mainDaily.fa
            } else {
                secondName7
            }
            val secondName9 = if (secondLanguage == "de") {
                item.mainDaily.de
            } else {
                secondName8
            }
            val secondName10 = if (secondLanguage == "ps") {
                item.mainDaily.ps
            } else {
                secondName9
            }
            var secondName11 = if (secondLanguage == "tr") {
                item.mainDaily.tr
            } else {
                secondName10
            }
            if (secondLanguage=="bn"){
                secondName11=  item.mainDaily.bn
            }
            if (secondLanguage=="ru"){
                secondName11=  item.mainDaily.ru
            }
            if (secondLanguage=="ja"){
                secondName11=  item.mainDaily.ja
            }
            if (secondLanguage=="jv"){
                secondName11=  item.mainDaily.jv
            }
            if (secondLanguage=="ms"){
                secondName11=  item.mainDaily.ms
            }
            if (secondLanguage=="pa"){
                secondName11=  item.mainDaily.pa
            }
            if (secondLanguage=="vi"){
                secondName11=  item.mainDaily.vi
            }
            if (secondLanguage=="it"){
                secondName11=  item.mainDaily.it
            }
            if (secondLanguage=="ur"){
                secondName11=  item.mainDaily.ur
            }
            if (secondLanguage=="ur"){
                secondName11=  item.mainDaily.ur
            }
            if (secondLanguage=="in"){
                secondName11=  item.mainDaily.ind
            }
            if (secondLanguage=="am"){
                secondName11=  item.mainDaily.am
            }
            if (secondLanguage=="sw"){
                secondName11=  item.mainDaily.sw
            }
            if (secondLanguage=="ko"){
                secondName11=  item.mainDaily.ko
            }
            if (secondLanguage=="uk"){
                secondName11=  item.mainDaily.uk
            }
            if (secondLanguage=="sq"){
                secondName11=  item.mainDaily.sq
            }
            if (secondLanguage=="pl"){
                secondName11=  item.mainDaily.pl
            }
            if (secondLanguage=="el"){
                secondName11=  item.mainDaily.el
            }
            if (secondLanguage=="th"){
                secondName11=  item.mainDaily.th
            }
            if (secondLanguage=="ta"){
                secondName11=  item.mainDaily.ta
            }
            if (secondLanguage=="te"){
                secondName11=  item.mainDaily.te
            }
            if (secondLanguage=="mr"){
                secondName11=  item.mainDaily.mr
            }

            Toast.makeText(context, name11, Toast.LENGTH_SHORT).show()
            // Uses dialog_box_main_services, a different layout from the tap dialog, with its own
            // ids for name, second name, state, city, rating and image.
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_services, null)

            val textName = dialogView.findViewById<TextView>(R.id.textDialogBoxMainServices)
            val textSecondName =
                dialogView.findViewById<TextView>(R.id.textDialogBoxMainServicesSecond)
            val textState = dialogView.findViewById<TextView>(R.id.textDialogBoxMainServicesState)
            val textCity = dialogView.findViewById<TextView>(R.id.textDialogBoxMainServicesCity)
            val textRating = dialogView.findViewById<TextView>(R.id.textRatingDialogBoxMainService)
            val ratingStar = dialogView.findViewById<RatingBar>(R.id.ratingDialogBoxMainServices)
            val mainImage = dialogView.findViewById<ImageView>(R.id.imageDialogBoxMainServices)

            // As in the tap dialog, profileImage is passed to Glide through a Storage reference.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss).into(mainImage)
            } else {
                mainImage.setImageResource(R.drawable.image_ss)
            }
            // Either name line is empty when its language code matches none of the fields.
            textName?.text = name11
            textSecondName.text = secondName11
            // The dialog is not kept in a variable and no button is wired to dismiss it here, so
            // it closes through AlertDialog's default cancel behaviour.
            AlertDialog.Builder(context).setView(dialogView).show()
            // The state and city reads repeat those of the tap dialog, differing only in that they
            // write to this dialog's text views.
            val docRefState =
                db.collection("maps").document(item.mainDaily.country).collection("state")
                    .document(item.mainDaily.state)
            // Each matching block writes textState, and an absent field shows as the text "null".
            docRefState.get().addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    if (language == "ar") {
                        val arabic = "${documentSnapshot.getString("ar")}"
                        textState?.text = arabic
                    }
                    if (language == "en") {
                        val english = "${documentSnapshot.getString("en")}"
                        textState?.text = english
                    }
                    if (language == "es") {
                        val spanish = "${documentSnapshot.getString("es")}"
                        textState?.text = spanish
                    }
                    if (language == "fr") {
                        val french = "${documentSnapshot.getString("fr")}"
                        textState?.text = french
                    }
                    if (language == "pt") {
                        val portuguese = "${documentSnapshot.getString("pt")}"
                        textState?.text = portuguese
                    }
                    if (language == "zh") {
                        val chinese = "${documentSnapshot.getString("zh")}"
                        textState?.text = chinese
                    }
                    if (language == "hi") {
                        val hi = "${documentSnapshot.getString("hi")}"
                        textState?.text = hi

                    }
                    if (language == "fa") {
                        val fa = "${documentSnapshot.getString("fa")}"
                        textState?.text = fa

                    }

                    if (language == "it") {
                        val it = "${documentSnapshot.getString("it")}"
                        textState?.text = it
                    }
                    if (language == "vi") {
                        val vi = "${documentSnapshot.getString("vi")}"
                        textState?.text = vi
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textState?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textState?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textState?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textState?.text = mr
                    }
                    if (language == "jv") {
                        val jv = "${documentSnapshot.getString("jv")}"
                        textState?.text = jv
                    }
                    if (language == "pa") {
                        val pa = "${documentSnapshot.getString("pa")}"
                        textState?.text = pa
                    }
                    if (language == "bn") {
                        val bn = "${documentSnapshot.getString("bn")}"
                        textState?.text = bn
                    }
                    if (language == "ru") {
                        val ru = "${documentSnapshot.getString("ru")}"
                        textState?.text = ru
                    }
                    if (language == "ja") {
                        val ja = "${documentSnapshot.getString("ja")}"
                        textState?.text = ja
                    }
                    if (language == "tr") {
                        val tr = "${documentSnapshot.getString("tr")}"
                        textState?.text = tr
                    }
                    if (language == "de") {
                        val de = "${documentSnapshot.getString("de")}"
                        textState?.text = de
                    }
                    if (language == "ps") {
                        val ps = "${documentSnapshot.getString("ps")}"
                        textState?.text = ps
                    }
                    if (language == "ur") {
                        val ur = "${documentSnapshot.getString("ur")}"
                        textState?.text = ur
                    }
                    if (language == "ms") {
                        val ms = "${documentSnapshot.getString("ms")}"
                        textState?.text = ms
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textState?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textState?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textState?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textState?.text = mr
                    }
                    if (language == "in") {
                        val ind = "${documentSnapshot.getString("in")}"
                        textState?.text = ind
                    }
                    if (language == "uk") {
                        val uk = "${documentSnapshot.getString("uk")}"
                        textState?.text = uk
                    }
                    if (language == "am") {
                        val am = "${documentSnapshot.getString("am")}"
                        textState?.text = am

                    }
                    if (language == "sw") {
                        val sw = "${documentSnapshot.getString("sw")}"
                        textState?.text = sw

                    }
                    if (language == "ko") {
                        val ko = "${documentSnapshot.getString("ko")}"
                        textState?.text = ko
                    }
                    if (language == "el") {
                        val el = "${documentSnapshot.getString("el")}"
                        textState?.text = el
                    }
                    if (language == "sq") {
                        val sq = "${documentSnapshot.getString("sq")}"
                        textState?.text = sq
                    }
                    if (language == "pl") {
                        val pl = "${documentSnapshot.getString("pl")}"
                        textState?.text = pl
                    }

                } else {
                    Log.d(TAG, "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            val docRefCity =
                db.collection("maps").document(item.mainDaily.country).collection("state")
                    .document(item.mainDaily.state).collection("city")
                    .document(item.mainDaily.city)
            // Same selection for the city, written to this dialog's textCity after the read
            // completes.
            docRefCity.get().addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    if (language == "ar") {
                        val arabic = "${documentSnapshot.getString("ar")}"
                        textCity?.text = arabic
                    }
                    if (language == "en") {
                        val english = "${documentSnapshot.getString("en")}"
                        textCity?.text = english
                    }
                    if (language == "es") {
                        val spanish = "${documentSnapshot.getString("es")}"
                        textCity?.text = spanish
                    }
                    if (language == "fr") {
                        val french = "${documentSnapshot.getString("fr")}"
                        textCity?.text = french
                    }
                    if (language == "pt") {
                        val portuguese = "${documentSnapshot.getString("pt")}"
                        textCity?.text = portuguese
                    }
                    if (language == "zh") {
                        val chinese = "${documentSnapshot.getString("zh")}"
                        textCity?.text = chinese
                    }
                    if (language == "hi") {
                        val hi = "${documentSnapshot.getString("hi")}"
                        textCity?.text = hi

                    }
                    if (language == "fa") {
                        val fa = "${documentSnapshot.getString("fa")}"
                        textCity?.text = fa

                    }

                    if (language == "it") {
                        val it = "${documentSnapshot.getString("it")}"
                        textCity?.text = it
                    }
                    if (language == "vi") {
                        val vi = "${documentSnapshot.getString("vi")}"
                        textCity?.text = vi
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textCity?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textCity?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textCity?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textCity?.text = mr
                    }
                    if (language == "jv") {
                        val jv = "${documentSnapshot.getString("jv")}"
                        textCity?.text = jv
                    }
                    if (language == "pa") {
                        val pa = "${documentSnapshot.getString("pa")}"
                        textCity?.text = pa
                    }
                    if (language == "bn") {
                        val bn = "${documentSnapshot.getString("bn")}"
                        textCity?.text = bn
                    }
                    if (language == "ru") {
                        val ru = "${documentSnapshot.getString("ru")}"
                        textCity?.text = ru
                    }
                    if (language == "ja") {
                        val ja = "${documentSnapshot.getString("ja")}"
                        textCity?.text = ja
                    }
                    if (language == "tr") {
                        val tr = "${documentSnapshot.getString("tr")}"
                        textCity?.text = tr
                    }
                    if (language == "de") {
                        val de = "${documentSnapshot.getString("de")}"
                        textCity?.text = de
                    }
                    if (language == "ps") {
                        val ps = "${documentSnapshot.getString("ps")}"
                        textCity?.text = ps
                    }
                    if (language == "ur") {
                        val ur = "${documentSnapshot.getString("ur")}"
                        textCity?.text = ur
                    }
                    if (language == "ms") {
                        val ms = "${documentSnapshot.getString("ms")}"
                        textCity?.text = ms
                    }
                    if (language == "th") {
                        val th = "${documentSnapshot.getString("th")}"
                        textCity?.text = th
                    }
                    if (language == "te") {
                        val te = "${documentSnapshot.getString("te")}"
                        textCity?.text = te
                    }
                    if (language == "ta") {
                        val ta = "${documentSnapshot.getString("ta")}"
                        textCity?.text = ta
                    }
                    if (language == "mr") {
                        val mr = "${documentSnapshot.getString("mr")}"
                        textCity?.text = mr
                    }
                    if (language == "in") {
                        val ind = "${documentSnapshot.getString("in")}"
                        textCity?.text = ind
                    }
                    if (language == "uk") {
                        val uk = "${documentSnapshot.getString("uk")}"
                        textCity?.text = uk
                    }
                    if (language == "am") {
                        val am = "${documentSnapshot.getString("am")}"
                        textCity?.text = am

                    }
                    if (language == "sw") {
                        val sw = "${documentSnapshot.getString("sw")}"
                        textCity?.text = sw

                    }
                    if (language == "ko") {
                        val ko = "${documentSnapshot.getString("ko")}"
                        textCity?.text = ko
                    }
                    if (language == "el") {
                        val el = "${documentSnapshot.getString("el")}"
                        textCity?.text = el
                    }
                    if (language == "sq") {
                        val sq = "${documentSnapshot.getString("sq")}"
                        textCity?.text = sq
                    }
                    if (language == "pl") {
                        val pl = "${documentSnapshot.getString("pl")}"
                        textCity?.text = pl
                    }


                } else {
                    Log.d(TAG, "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
            // Reads the seller's own users document, named by the item's currentUserUid, rather
            // than anything stored in the daily list.
            val docRefRating = db.collection("users").document(item.mainDaily.currentUserUid)

            docRefRating.get().addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    // getDouble returns null for an absent field, and the template then shows
                    // "null". A stored 4 is shown as "4.0".
                    textRating?.text = "${documentSnapshot.getDouble("ratingNumber")}"
                    // A missing ratingBarVar, or a missing document, leaves the stars empty.
                    ratingStar.rating = documentSnapshot.getDouble("ratingBarVar")?.toFloat() ?: 0f

                } else {
                    Log.d(TAG, "No such document")
                }

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // Consumes the long press.
            true
        } else {
            false
        }
    }

    /**
     * Builds productNext, refreshes the year and day-of-year fields, starts a profile read, and
     * returns the registration of a snapshot listener on the day's services list. Every snapshot
     * must pass the error, screen and package-name checks before it is mapped to MainDailyItem
     * rows and handed to onListen.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected application id, assembled from pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // phoneUsers and nextProducts are vals set to exactly these strings, so the condition
        // holds and productNext is assigned on every call. It must be assigned here because the
        // snapshot callback reads this lateinit value.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Computed here because onCreateView, which calls this method, runs before onStart fills
        // the date fields. On the 32nd day of the year the collection id is "32". The listener
        // stays bound to that day's collection until a new view registers a new one.
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // Only city, state and country are copied. The query below does not wait for this read.
        getUsersJobAdd { usersAdd ->
            city = usersAdd.city
            state = usersAdd.state
            country = usersAdd.country

        }
        // Path daily/{year}/{day of year}/{mainCountry}/{mainState}/services/main. mainCountry and
        // mainState are read once, when the query is built, so later changes to them take effect
        // only when the next onCreateView calls productListener again.
        return firestoreInstantiate.collection("daily").document(yearNow)
            .collection(dayOfYearNow)
            .document(mainCountry)
            .collection(mainState)
            .document("services")
            .collection("main")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {


                    // On a listener error the current list stays as it was, and the error is
                    // logged.
                    Log.w("TAG", "listen failed", e)
                    // After an error, Firestore delivers no further events to this listener, so
                    // updates resume only when the next onCreateView registers a new one.
                    return@addSnapshotListener
                }

                // The registration returned to onCreateView is removed in onDestroyView. This
                // check makes snapshots do nothing unless aFragmentView still holds the name that
                // onStart writes.
                if (aFragmentView == "MainServicesFragment") {
                    // Items are only delivered when running under the expected application id
                    if (requireActivity().packageName == productNext) {
                        // Rebuilt for each snapshot, so it always reflects the full current query
                        // result rather than only the changes.
                        val items = mutableListOf<Item>()
                        // A null snapshot without an error is skipped the same way as an error.
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }

                        // return@forEach acts like continue, so a document for which toObject
                        // returns null is left out and the rest are still added.
                        snapshot.documents.forEach {

                            val mainDaily =
                                it.toObject(MainDaily::class.java) ?: return@forEach
                            val id = it.id
                            // The document id is kept on the item next to the mapped data.
                            // requireActivity() throws once the fragment is detached; removing the
                            // registration in onDestroyView keeps snapshots from arriving after
                            // that.
                            items.add(MainDailyItem(id, mainDaily, requireActivity()))
                        }
                        // An empty result still reaches onListen, so the list is cleared when the
                        // day's collection has no documents.
                        onListen(items)

                    }
                }
            }
    }


    /**
     * Called with each accepted snapshot's items. It installs a single Section holding them in a
     * new adapter and attaches the fragment's tap and long-press listeners.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.mainServicesRecycler.apply {
            // A new LinearLayoutManager and a new GroupAdapter are created on every call, so each
            // snapshot replaces the list wholesale and the scroll position starts over.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                productSection = Section(item)
                // onItemClick and onItemLongClick are vals of this fragment, so every rebuilt
                // adapter shares the same two listener objects.
                add(productSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the system's active network reports Wi-Fi, cellular or Ethernet
     * transport. It checks the transport type only, not whether the internet can actually be
     * reached.
     */
    fun isNetworkAvailable(): Boolean {
        // The fragment must be attached: with a null context, the cast to the non-null
        // ConnectivityManager type throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is the system's default network. getNetworkCapabilities returns null when
        // there is none, which leads straight to false.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A network carrying only some other transport, such as Bluetooth, also gives false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Reads the signed-in user's users document once and passes it to onComplete, mapped to
     * UsersInformationStart. onStart and productListener both call it, so creating the view starts
     * two such reads, which may finish in either order.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {

        // The path is built from the current user at call time rather than from currentUsersId.
        // The read is not tied to the fragment's lifecycle, so onComplete can run after the view
        // is gone.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                val usersJobAdd = it.toObject(UsersInformationStart::class.java)

                // There is no failure listener, and toObject returns null for a missing document.
                // In either case onComplete is never called, and the caller's fields keep their
                // earlier values.
                if (usersJobAdd != null) onComplete(usersJobAdd)
            }
    }
}
