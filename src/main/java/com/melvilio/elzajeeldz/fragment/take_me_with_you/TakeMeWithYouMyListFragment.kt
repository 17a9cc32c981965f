/*
 * Shows the signed-in user's entries from users/{uid}/TakeMeWithYouMyList as a live list, and lets
 * the user add, open and delete them. A snapshot listener started in onCreateView rebuilds the
 * RecyclerView on every change, and onDestroyView removes it. onStart loads the user's profile
 * into fields that the add dialog and the delete handler later copy into Firestore. Adding an
 * entry writes it to the list and to a dated History collection. Deleting removes it from the list
 * and from a maps path, then archives a copy under History delete.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.ContentValues.TAG
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouMyListBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.take_me_with_you.TakeMeWithYouMyList
import com.melvilio.elzajeeldz.recyclerview.take_me_with_you.TakeMeWithYouMyListItem
import com.melvilio.elzajeeldz.setAFragmentView

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Lifecycle order matters: onCreateView starts the listener before the binding exists, onStart
 * fills the profile fields the dialogs read, and onViewCreated wires the two floating buttons and
 * back handling.
 */
class TakeMeWithYouMyListFragment : Fragment() {

    private var level = 0

    /** Pieces of the expected package name, checked in countryListener */
    private val animalsJob = "com"
    /**
     * Built in countryListener from animalsJob, animalsUsers and animalsProduct, and used as the
     * first part of productNext.
     */
    private lateinit var animalsControl: String
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Full expected package name; the snapshot listener shows items only when the running app's
     * package name equals it, and countryListener assigns it before registering so it is set
     * before any snapshot arrives.
     */
    private lateinit var productNext: String

    private var usersJob: String? = null
    private var usersSector: String? = null
    private var usersOccupation: String? = null

    /**
     * Lazily fetched default Firestore instance used only to register the list listener;
     * firestoreInstance and db refer to the same default instance.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * These lateinit profile fields are filled only when getUsersJobAdd succeeds; the add and
     * delete handlers read usersName, profileImage and country, so touching them before that load
     * completes throws UninitializedPropertyAccessException.
     */
    private lateinit var usersName: String
    private lateinit var profileImage: String
    private lateinit var binding: FragmentTakeMeWithYouMyListBinding
    private lateinit var usersPhone: String
    val db = Firebase.firestore
    private var city: String? = null
    private var state: String? = null
    private lateinit var country: String
    /**
     * Placeholder labels; onStart replaces this with four localized labels whose index 0 is blank,
     * and the spinner is built from that version.
     */
    private var takeMeWithYouMyListArrayOf =  arrayOf(
        "take_me_with_you",
        "shared_transport",
        "road_companion"
    )
    /**
     * Spinner position chosen in the add dialog: 0 means nothing chosen and 1 to 3 pick a type.
     * Being a field, it keeps its value between dialogs.
     */
    private var takeMeWithYouMyListVar = 0;
    /**
     * Read once when the fragment object is created; the !! throws NullPointerException if no user
     * is signed in at that moment, and every Firestore path built here uses this id.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Date parts set in onStart; yearNow and dayOfYearNow name the collections under History
     * delete. Calendar.MONTH is 0-based, so in the third month monthNow is "2".
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * English type label used as a History document id, chosen from takeMeWithYouMyListVar when an
     * entry is added; it keeps the last value and starts as the string "null".
     */
    private var takeMeWithYouMyListVal = "null"
    private var ratingBarVar = 0.0
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * The literal string "null" marks an unpicked date or time, and the add button refuses to save
     * while either still equals it. The pickers overwrite these fields and nothing resets them
     * when a dialog closes, so a later dialog reuses earlier picks.
     */
    private var dateOfStart = "null"
    private var timeOfStart = "null"
    private var job = "null"
    private var jobClaas = "null"

    /**
     * Tap handler: entries whose stateStart is the string "null", which is what the add dialog
     * writes, open the info screen; any other value only shows the you_can_t_change message.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is TakeMeWithYouMyListItem) {
                if (item.takeMeWithYouMyList.stateStart == "null") {
                    Toast.makeText(context, item.takeMeWithYouMyList.name, Toast.LENGTH_LONG)
                        .show()
                    val bundle = Bundle()
                    // The bundle carries the entry's type index, and under the key currentUserUid
                    // it carries item.uid rather than the signed-in user's id.
                    bundle.putString("takeMeWithYouMyListVar", item.takeMeWithYouMyList.takeMeWithYouMyListVar)
                    bundle.putString("currentUserUid", item.uid)
                    view.findNavController().navigate(
                        R.id.action_takeMeWithYouMyListFragment_to_takeMeWithYouMyListInfoFragment,
                        bundle
                    )
                } else Toast.makeText(
                    context, " ${context?.getString(R.string.you_can_t_change)}",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    /**
     * Replaced with a new Section on each snapshot by initRecyclerView.
     */
    private var countrySection: Section? = null

    /**
     * Handle for the list listener; onDestroyView removes and clears it so snapshots stop touching
     * a destroyed view.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Long-press handler: opens a confirm dialog showing the entry's image, and on delete removes
     * the entry in several places and archives a copy. Returning true consumes the long click,
     * while other item types return false so the click is not consumed.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is TakeMeWithYouMyListItem) {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.delete_box_dialog, null)
            val buttonInsertDialog = dialogView.findViewById<Button>(R.id.buttonCancelDialog)
            val buttonDeleteDialog = dialogView.findViewById<Button>(R.id.buttonDeleteDialog)
            val imageProducts = dialogView.findViewById<ImageView>(R.id.imageDeleteProducts)

            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(item.takeMeWithYouMyList.name)
                .show()

            // An empty image string skips Glide and shows the placeholder directly.
            if (item.takeMeWithYouMyList.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.takeMeWithYouMyList.image)
                    .placeholder(R.drawable.image_ss)
                    .into(imageProducts)
            } else {
                imageProducts.setImageResource(R.drawable.image_ss)
            }




            buttonDeleteDialog.setOnClickListener {
                // Without Wi-Fi, cellular or Ethernet transport nothing is deleted and a toast is
                // shown; the dialog closes either way.
                if (isNetworkAvailable()) {
                    dialog.dismiss()
                    // All writes below are fire-and-forget: their outcome only reaches the log,
                    // and a failure in one does not stop the others.
                    val delete =
                        db.collection("users").document(currentUsersId).collection(
                            "TakeMeWithYouMyList"
                        )
                    delete.document(item.uid).delete()
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // Path under maps keyed by the user's country and the entry's start state and
                    // city; country must already be loaded by onStart when this runs.
                    val takeMeWithYouFirestore =
                        db.collection("maps").document(country).collection(
                            "state"
                        ).document(item.takeMeWithYouMyList.stateStart).collection(
                            "city"
                        ).document(item.takeMeWithYouMyList.cityStart).collection("takeMeWithYou")
                    takeMeWithYouFirestore.document(country).collection(
                        "state"
                    ).document(item.takeMeWithYouMyList.stateArrivals).collection(
                        "city"
                    ).document(item.takeMeWithYouMyList.cityArrivals).collection(
                        "type"
                    ).document(item.takeMeWithYouMyList.takeMeWithYouMyListVar).collection(
                        "takeMeWithYou"
                    ).document(item.uid).delete()
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // Copy of the deleted entry plus the current user's name and today's date in
                    // dd/MM/yyyy, stored as the archive record.
                    val takeMeMap = hashMapOf(
                        "cityStart" to item.takeMeWithYouMyList.cityStart,
                        "stateStart" to item.takeMeWithYouMyList.stateStart,
                        "cityArrivals" to item.takeMeWithYouMyList.cityArrivals,
                        "stateArrivals" to item.takeMeWithYouMyList.stateArrivals,
                        "timeOfStart" to item.takeMeWithYouMyList.timeOfStart,
                        "dateOfStart" to item.takeMeWithYouMyList.dateOfStart,
                        "nameAd" to item.takeMeWithYouMyList.name,
                        "price" to item.takeMeWithYouMyList.price,
                        "name" to usersName,
                        "takeMeWithYouMyListVar" to item.takeMeWithYouMyList.takeMeWithYouMyListVar,
                        "currentUserUid" to currentUsersId,
                        "date" to java.text.SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                            Date()
                        )
                    )


                    // Archive path: History delete/TakeMeWithYouMyList, then a collection named by
                    // the entry uid, the year document, a day-of-year collection from onStart, and
                    // a document id formatted from the current time down to the minute. With
                    // SetOptions.merge, deleting the same entry twice within one minute merges
                    // into one document.
                    db.collection("users").document(currentUsersId).collection(
                        "History delete"
                    ).document("TakeMeWithYouMyList").collection(item.uid).document(
                        yearNow
                    ).collection(dayOfYearNow).document(
                            java.text.SimpleDateFormat(
                                "yyy.MMMM M.dd GGG hh:mm aaa",
                                Locale.getDefault()
                            ).format(Date())
                        ).set(takeMeMap, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                } else Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT)
                    .show()
                dialog.dismiss()
            }

            buttonInsertDialog.setOnClickListener {
                dialog.dismiss()
            }
            true
        } else false
    }


    /**
     * Runs on each start: it refreshes the date parts and spinner labels, passes this screen's
     * name to setAFragmentView, which the list listener compares against getAFragmentView, and
     * reloads the profile.
     */
    override fun onStart() {
        super.onStart()
        setAFragmentView("TakeMeWithYouMyListFragment")
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // Index 0 is blank, so spinner position equals the type number written to Firestore;
        // choosing it leaves takeMeWithYouMyListVar at 0, which the add button rejects.
        takeMeWithYouMyListArrayOf = arrayOf(
            "",
            "${context?.getString(R.string.take_me_with_you)}",
            "${context?.getString(R.string.shared_transport)}",
            "${context?.getString(R.string.road_companion)}"
        )
        // Asynchronous: the fields below are set only when the profile read succeeds and maps to
        // UsersJobAdd, so handlers that run before then see them unset.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            ratingBarVar = it.ratingBarVar
            job = it.job
            usersJob = it.jobDaily
            usersSector = it.sector
            usersOccupation = it.occupation
            usersName = it.name
            usersPhone = it.phone
            level = it.products
            city = it.city
            state = it.state
            country = it.country
            jobClaas = it.jobClaas
        }
    }

    /**
     * Wires the add dialog, settings navigation and a back handler; binding already exists because
     * onCreateView inflated it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.apply {
            title = "${context?.getString(R.string.my_list)}" + "  "
        }
        // Each tap builds a fresh dialog, but the picks it records go into fragment fields shared
        // with earlier dialogs.
        binding.fabTakeMeWithYouMyListAdd.setOnClickListener{
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_add_take_me_with_you_my_list, null)
            val spinnerTakeMeWithYouMyList = dialogView.findViewById<Spinner>(R.id.spinnerTakeMeWithYouMyList)
            val textTakeMeWithYouMyListTime = dialogView.findViewById<TextView>(R.id.textTakeMeWithYouMyListTime)
            val textTakeMeWithYouMyListDate = dialogView.findViewById<TextView>(R.id.textTakeMeWithYouMyListDate)
            val editTextTakeMeWithYouMyListName = dialogView.findViewById<EditText>(R.id.editTextTakeMeWithYouMyListName)
            val editTextTakeMeWithYouMyListPlaces = dialogView.findViewById<EditText>(R.id.editTextTakeMeWithYouMyListPlaces)
            val editTextTakeMeWithYouMyListPrice = dialogView.findViewById<EditText>(R.id.editTextTakeMeWithYouMyListPrice)
            val buttonTakeMeWithYouMyListAdd = dialogView.findViewById<Button>(R.id.buttonTakeMeWithYouMyListAdd)
            val buttonTakeMeWithYouMyListCancel = dialogView.findViewById<Button>(R.id.buttonTakeMeWithYouMyListCancel)
            val imageTakeMeWithYouMyList = dialogView.findViewById<ImageView>(
                R.id.imageTakeMeWithYouMyList)


            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle("${context?.getString(R.string.add)}" + "  ")
                .show()


            imageTakeMeWithYouMyList.setImageResource(R.drawable.shared_transport)

            // The spinner shows the four labels that onStart set, blank first.
            val adapterTake = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                takeMeWithYouMyListArrayOf
            ).also { adapterTake ->
                // Specify the layout to use when the list of choices appears.
                adapterTake.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                // Apply the adapter to the spinner.
                spinnerTakeMeWithYouMyList.adapter = adapterTake
            }
            spinnerTakeMeWithYouMyList.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the raw position; 1 shows the price field and 2 or 3 hide it. Price
                    // is required only for position 1.
                    takeMeWithYouMyListVar = position
                    when (position) {
                        1 -> editTextTakeMeWithYouMyListPrice.visibility = View.VISIBLE
                        2 -> editTextTakeMeWithYouMyListPrice.visibility = View.INVISIBLE
                        3 -> editTextTakeMeWithYouMyListPrice.visibility = View.INVISIBLE
                        4 -> editTextTakeMeWithYouMyListPrice.visibility = View.VISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

            // The picker opens at the current time in 24-hour mode; HH:mm turns 9 hours 5 minutes
            // into "09:05", which goes both on screen and into timeOfStart.
            textTakeMeWithYouMyListTime.setOnClickListener {
                val calendar = Calendar.getInstance()
                val timeSetListener =
                    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                        calendar[Calendar.MINUTE] = minute
                        val myFormat = "HH:mm"
                        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
                        textTakeMeWithYouMyListTime.text = sdf.format(calendar.time)
                        timeOfStart = sdf.format(calendar.time)
                    }
                TimePickerDialog(
                    requireContext(), timeSetListener,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                ).show()
            }

            textTakeMeWithYouMyListDate.setOnClickListener {
                val calendar = Calendar.getInstance()
                // The month from the picker is 0-based like Calendar.MONTH, so index 2 is
                // formatted as "03" in dd/MM/yyyy.
                val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    calendar[Calendar.YEAR] = year
                    calendar[Calendar.MONTH] = month
                    calendar[Calendar.DAY_OF_MONTH] = day
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    textTakeMeWithYouMyListDate.text = sdf.format(calendar.time)
                    dateOfStart = sdf.format(calendar.time)
                }
                DatePickerDialog(
                    requireContext(), dateSetListener,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                ).show()
            }

            // Validation order: a type must be chosen, type 1 needs a price, a name is required,
            // then time and date must be picked. Each failure returns without closing the dialog.
            buttonTakeMeWithYouMyListAdd.setOnClickListener {
                val price = editTextTakeMeWithYouMyListPrice.text.toString()
                when {
                    takeMeWithYouMyListVar == 0 -> return@setOnClickListener
                    takeMeWithYouMyListVar == 1 && price.isEmpty() -> {
                        editTextTakeMeWithYouMyListPrice.also {
                            it.error = getString(R.string.enter_price)
                            it.requestFocus()
                        }
                        return@setOnClickListener
                    }
                }
                var name = editTextTakeMeWithYouMyListName.text.toString()
                var places = editTextTakeMeWithYouMyListPlaces.text.toString()
                // An empty places field defaults to "1".
                if(places.isEmpty())places = "1"
                if(name.isEmpty()){
                    editTextTakeMeWithYouMyListName.also {
                        it.error = getString(R.string.enter_name_your_ad)
                        it.requestFocus()
                    }
                    return@setOnClickListener
                }
                // document() only generates a random id locally; both writes below use it, so the
                // list entry and its History copy share one id.
                val documentReference = firestoreInstance.collection("users").document()
                val takeMeWithYouMyList = documentReference.id
                if (takeMeWithYouMyListVar == 0) {
                    Toast.makeText(context, "${context?.getString(R.string.ad_selection_method)}", Toast.LENGTH_LONG)
                        .show()
                    spinnerTakeMeWithYouMyList.requestFocus()
                    return@setOnClickListener
                }
                if (timeOfStart == "null") {
                    Toast.makeText(context, "${context?.getString(R.string.time)}", Toast.LENGTH_LONG)
                        .show()
                    return@setOnClickListener
                }
                if (dateOfStart == "null") {
                    Toast.makeText(context, "${context?.getString(R.string.enter_start_date)}", Toast.LENGTH_LONG)
                        .show()
                    return@setOnClickListener
                }
                // Maps the position to a fixed English label, independent of the localized spinner
                // text, for use as a History document id.
                if (takeMeWithYouMyListVar == 1) takeMeWithYouMyListVal = "Take me with you"
                if (takeMeWithYouMyListVar == 2) takeMeWithYouMyListVal = "Shared transport"
                if (takeMeWithYouMyListVar == 3) takeMeWithYouMyListVal = "Road companion"
                if (takeMeWithYouMyListVar == 4) takeMeWithYouMyListVal = "Go to work"

                // New entries store the string "null" for all four location fields; the tap
                // handler relies on stateStart being "null" to allow opening the info screen.
                val takeMeMap = hashMapOf(
                    "places" to places,
                    "cityStart" to "null",
                    "stateStart" to "null",
                    "cityArrivals" to "null",
                    "stateArrivals" to "null",
                    "timeOfStart" to timeOfStart,
                    "dateOfStart" to dateOfStart,
                    "nameAd" to name,
                    "price" to price,
                    "name" to usersName,
                    "takeMeWithYouMyListVar" to takeMeWithYouMyListVar.toString(),
                    "currentUserUid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to java.text.SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                        Date()
                    )
                )
                // Writes the entry into the user's list, which the snapshot listener then shows;
                // the second write files a copy under History, then today's dd/MM/yyyy, then the
                // type label.
                db.collection("users").document(currentUsersId).collection(
                    "TakeMeWithYouMyList"
                ).document(takeMeWithYouMyList).set(takeMeMap, SetOptions.merge())
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                db.collection("users").document(currentUsersId).collection(
                    "History"
                ).document(
                    java.text.SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                        Date()
                    )
                ).collection(
                    "TakeMeWithYouMyList"
                ).document(takeMeWithYouMyListVal).collection(
                    "TakeMeWithYouMyList"
                ).document(takeMeWithYouMyList).set(takeMeMap, SetOptions.merge())
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                // The dialog closes as soon as the writes are started, without waiting for their
                // result.
                dialog.dismiss()
            }
            buttonTakeMeWithYouMyListCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
        binding.fabTakeMeWithYouMyListSettings.setOnClickListener{
            view.findNavController().navigate(R.id.action_takeMeWithYouMyListFragment_to_settingsPubTakeMeWithYouFragment2)
        }
        // Registered with enabled set to false, so it does not intercept back presses unless
        // something enables it; it is tied to the view lifecycle and goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            view.findNavController().navigate(
                R.id.action_takeMeWithYouMyListFragment_to_addNewFragment
            )
        }
    }
    /**
     * Registers the list listener before inflating the binding. This works because Firestore posts
     * snapshot callbacks to the main thread, so none can run before this method has set binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentTakeMeWithYouMyListBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * Removing the registration before super stops further snapshots, which would otherwise call
     * requireActivity and binding after the view is gone.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the user's TakeMeWithYouMyList collection and hands each full snapshot, converted
     * to items, to onListen. An error, a getAFragmentView value other than this screen's name, a
     * package name other than productNext, or a null snapshot each skips the update and leaves the
     * list as it was.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are constant vals equal to these literals, so productNext is always
        // assigned here before the listener is registered.
        if (phoneUsers == "soo" && nextProducts == "zajee") productNext = animalsControl +
                phoneUsers + passwordUsers + nextProducts + control
        return firestoreInstantiate.collection("users").document(currentUsersId).collection(
            "TakeMeWithYouMyList"
        )
            .addSnapshotListener { value, error ->
                if (error != null) return@addSnapshotListener
                if (getAFragmentView() == "TakeMeWithYouMyListFragment") {
                    val packageName = requireActivity().packageName
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        value ?: return@addSnapshotListener

                        for (doc in value.documents) {
                            val id = doc.id
                            // Documents that fail to map to TakeMeWithYouMyList are skipped
                            // instead of aborting the whole list.
                            val takeMeWithYouMyList = doc.toObject(TakeMeWithYouMyList::class.java)
                                ?: continue
                            items.add(
                                TakeMeWithYouMyListItem(
                                    id, takeMeWithYouMyList, requireActivity()
                                )
                            )
                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Rebuilds the list from scratch on each call: a new layout manager, a new adapter and a new
     * Section holding all items, with both click handlers reattached.
     */
    private fun initRecyclerView(items: List<Item>) {
        binding.takeMeWithYouMyListRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@TakeMeWithYouMyListFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(items)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * True only when the active network has Wi-Fi, cellular or Ethernet transport; with no active
     * network the capabilities are null and the result is false. The fragment must be attached,
     * because with no context the cast of null throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }


    /**
     * Reads users/{uid} once; onComplete runs only on success, and only when the document maps to
     * UsersJobAdd. A failed read or a missing document calls nothing, so the dependent fields stay
     * unset.
     */
    private inline fun getUsersJobAdd(crossinline onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }
}
