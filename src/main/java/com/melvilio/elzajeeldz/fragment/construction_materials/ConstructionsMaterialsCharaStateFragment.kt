/*
 * Shows a live list of construction-materials listings for one country and state, read from a
 * nested Firestore path built from the navigation arguments. Tapping or long-pressing a row opens
 * a detail dialog. onCreateView registers a snapshot listener whose results go to
 * initRecyclerView, which rebuilds the adapter on every update, and onDestroyView removes that
 * listener. onViewCreated sets the action-bar title from a localized document and installs a back
 * handler that navigates with the same arguments. Shown text is chosen by comparing the global
 * language code, and for the long press also secondLanguage, against a fixed set of codes, each of
 * which names a field of the same name.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.FragmentConstructionsMaterialsCharaStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import java.util.Calendar

/**
 * The Groupie click listeners are val properties, so they exist from construction and can be
 * attached whenever initRecyclerView runs.
 */
class ConstructionsMaterialsCharaStateFragment: Fragment() {
    /**
     * Lazily created Firestore handle, used by getUsersJobAdd and by listUser; the reads and
     * listeners elsewhere use the separate db property.
     */
    private val firestoreInstance: FirebaseFirestore by lazy{ FirebaseFirestore.getInstance() }
    /**
     * Turns the stored profileImage paths into storage references for Glide in both dialogs.
     */
    private val storageInstance: FirebaseStorage by lazy{ FirebaseStorage.getInstance() }
    /**
     * Read once when the fragment is constructed; the !! throws a NullPointerException if no user
     * is signed in at that moment, so this screen may only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Initialized at construction, which forces the lazy firestoreInstance to be created at the
     * same time; it is the root for the favorite writes and deletes in the tap dialog.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Points at the Section of the latest adapter; initRecyclerView replaces it on every snapshot.
     */
    private var constructionsMaterialsCharaCitySection: Section? = null
    /**
     * Kept so onDestroyView can detach the snapshot listener; it is null before onCreateView and
     * after onDestroyView.
     */
    private var productListenerRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentConstructionsMaterialsCharaStateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener starts here, before onViewCreated, and it already reads the arguments. Its
        // callback calls initRecyclerView, which uses binding, and binding is only assigned on the
        // next line, so the first snapshot must arrive after onCreateView returns.
        productListenerRegistration = productListener { initRecyclerView(it) }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentConstructionsMaterialsCharaStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaching here stops snapshot callbacks from reaching initRecyclerView and requireActivity
     * after the view is gone. Setting the field to null makes a second call do nothing.
     */
    override fun onDestroyView() {
        productListenerRegistration?.remove()
        productListenerRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Four nested ConstructionMaterials collection/document pairs, each document id taken from
        // one argument. A missing argument becomes the literal id "null" through the string
        // template, for example arguments without "constructionMaterialsType" yield
        // .../ConstructionMaterials/null/....
        val characteristics = db
            .collection("ConstructionMaterials").document("${arguments?.getString("constructionMaterials")}")
            .collection("ConstructionMaterials").document("${arguments?.getString("constructionMaterialsType")}")
            .collection("ConstructionMaterials").document("${arguments?.getString("constructionsMaterialsCategory")}")
            .collection("ConstructionMaterials").document("${arguments?.getString("constructionsMaterialsCharacteristics")}")
        // One-shot read whose only visible effect is the action-bar title; a failure just leaves
        // the current title in place.
        characteristics.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Logs the raw field map of the characteristics document.
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" stays the title only when language matches none of the codes
                    // below. A matching code whose field is absent gives the text "null", because
                    // getString returns null inside a string template.
                    var category = "Country"
                    // The codes are distinct, so at most one branch assigns. For example, language
                    // "fr" sets the title to the document's "fr" field.
                    if (language == "ar") { category = "${document.getString("ar")}" }
                    if (language == "en") { category = "${document.getString("en")}" }
                    if (language == "es") { category = "${document.getString("es")}" }
                    if (language == "fr") { category = "${document.getString("fr")}" }
                    if (language == "pt") { category = "${document.getString("pt")}" }
                    if (language == "zh") { category = "${document.getString("zh")}" }
                    if (language == "hi") { category = "${document.getString("hi")}" }
                    if (language == "fa") { category = "${document.getString("fa")}" }
                    if (language == "it") { category = "${document.getString("it")}" }
                    if (language == "vi") { category = "${document.getString("vi")}" }
                    if (language == "th") { category = "${document.getString("th")}" }
                    if (language == "te") { category = "${document.getString("te")}" }
                    if (language == "ta") { category = "${document.getString("ta")}" }
                    if (language == "mr") { category = "${document.getString("mr")}" }
                    if (language == "jv") { category = "${document.getString("jv")}" }
                    if (language == "pa") { category = "${document.getString("pa")}" }
                    if (language == "bn") { category = "${document.getString("bn")}" }
                    if (language == "ru") { category = "${document.getString("ru")}" }
                    if (language == "ja") { category = "${document.getString("ja")}" }
                    if (language == "tr") { category = "${document.getString("tr")}" }
                    if (language == "de") { category = "${document.getString("de")}" }
                    if (language == "ps") { category = "${document.getString("ps")}" }
                    if (language == "ur") { category = "${document.getString("ur")}" }
                    if (language == "ms") { category = "${document.getString("ms")}" }
                    if (language == "in") { category = "${document.getString("in")}" }
                    if (language == "uk") { category = "${document.getString("uk")}" }
                    if (language == "am") { category = "${document.getString("am")}" }
                    if (language == "sw") { category = "${document.getString("sw")}" }
                    if (language == "ko") { category = "${document.getString("ko")}" }
                    if (language == "el") { category = "${document.getString("el")}" }
                    if (language == "sq") { category = "${document.getString("sq")}" }
                    if (language == "pl") { category = "${document.getString("pl")}" }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = category
                } else {
                    // Logged when the document reference comes back null; the title is left
                    // unchanged.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Because the callback is tied to viewLifecycleOwner, it is removed with the view. While
        // it is active, it replaces the default back behaviour with a navigation action to the
        // characteristics screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Handle the back button event
            val bundles = Bundle()
            // Each value is forwarded as a string, so an argument that was absent arrives on the
            // next screen as "null" rather than missing. constructionsMaterialsCharacteristics is
            // not among the forwarded keys.
            bundles.putString("countryList", "${arguments?.getString("countryList")}")
            bundles.putString("stateList", "${arguments?.getString("stateList")}")
            bundles.putString("constructionsMaterialsCategory", "${arguments?.getString("constructionsMaterialsCategory")}")
            bundles.putString("constructionMaterialsBac", "${arguments?.getString("constructionMaterialsBac")}")
            bundles.putString("constructionMaterialsBacList", "${arguments?.getString("constructionMaterialsBacList")}")
            bundles.putString("constructionMaterials", "${arguments?.getString("constructionMaterials")}")
            bundles.putString("constructionMaterialsType", "${arguments?.getString("constructionMaterialsType")}")
            view.findNavController().navigate(R.id.action_constructionsMaterialsCharaStateFragment_to_constructionsMaterialsCharaFragment, bundles)
        }
    }

    /**
     * Runs on every return to the foreground. It marks this screen as current, refreshes the date
     * fields and reloads the user's profile into the fields at the bottom of the class.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot callback in productListener only acts while aFragmentView holds exactly
        // this string, so another screen that overwrites the global pauses list updates here until
        // onStart runs again.
        aFragmentView = "ConstructionsMaterialsCharaStateFragment"
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January is stored as "0" and December as "11".
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // DAY_OF_YEAR ranges from 1 to 366. For example, 1 February gives "32".
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
            // Asynchronous: the fields are filled only when the profile read succeeds, and they
            // keep their earlier values if it fails or the document does not map to UsersJobAdd.
            getUsersJobAdd{
                usersName = it.name
                profileImage = it.profileImage
                ratingBarVar = it.ratingBarVar
                job = it.job
                userJob = it.jobDaily
                userSector = it.sector
                userOccupation = it.occupation
                usersName = it.name
                phone = it.phone
                // level takes the profile's products count, not a separate level field.
                level = it.products
                city = it.city
                state = it.state
                country = it.country
            }
    }

    /**
     * Builds the listener on the listings collection and returns its registration for onCreateView
     * to store. Each snapshot becomes a list of MainDailyItem rows handed to onListen, and a
     * snapshot is skipped when any of the guards below fails.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assemble the expected package name that the running app is checked against
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both comparisons are against constants at the bottom of the class that hold these same
        // values, so this branch runs and productNext is assigned before any snapshot callback
        // reads it. Reading the lateinit productNext unassigned would throw
        // UninitializedPropertyAccessException.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // Concatenates seven constant pieces in a fixed order; the result is compared with the
            // running package name below.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Only the year and day of year are refreshed here; onStart also sets the month and day of
        // month.
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // A second profile read that fills only the location fields, independent of the one in
        // onStart.
        getUsersJobAdd {
            city = it.city
            state = it.state
            country = it.country
        }
        // Path: maps/{countryList}/state/{stateList}, then the same four ConstructionMaterials
        // levels as the title lookup, then a final ConstructionMaterials collection whose
        // documents are the listings. Absent arguments again become "null" ids.
        return db.collection("maps").document("${arguments?.getString("countryList")}")
            .collection("state").document("${arguments?.getString("stateList")}")
            .collection("ConstructionMaterials").document("${arguments?.getString("constructionMaterials")}")
            .collection("ConstructionMaterials").document("${arguments?.getString("constructionMaterialsType")}")
            .collection("ConstructionMaterials").document("${arguments?.getString("constructionsMaterialsCategory")}")
            .collection("ConstructionMaterials").document("${arguments?.getString("constructionsMaterialsCharacteristics")}")
            .collection("ConstructionMaterials")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // Errors end this callback without touching the list, so the last rows shown
                    // stay on screen.
                    return@addSnapshotListener
                }
                // Global screen marker set in onStart; snapshots that arrive while another screen
                // holds the marker are dropped, not queued.
                if (aFragmentView == "ConstructionsMaterialsCharaStateFragment") {
                    // If the package name differs from productNext, no snapshot ever produces rows
                    // and the list stays empty.
                    if (requireActivity().packageName == productNext) {
                        // A fresh list for every snapshot, so each update rebuilds the whole list
                        // rather than applying changes.
                        val items = mutableListOf<Item>()
                        // A null snapshot without an error yields no update.
                        if (querySnapshot == null) {
                            return@addSnapshotListener
                        }
                        // Documents that toObject cannot turn into MainDaily are skipped, so the
                        // row count can be lower than the snapshot's document count.
                        querySnapshot.documents.forEach { document ->
                            val mainDaily = document.toObject(MainDaily::class.java) ?: return@forEach
                            // The document id becomes the item's uid, which the favorite paths use
                            // as the seller's user id. requireActivity throws
                            // IllegalStateException if the fragment is detached; removing the
                            // listener in onDestroyView keeps callbacks from running at that
                            // point.
                            items.add(MainDailyItem(document.id, mainDaily, requireActivity()))
                        }
                        // In this class onListen is initRecyclerView, as passed from onCreateView.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Every call installs a new LinearLayoutManager and GroupAdapter rather than updating the old
     * ones, so each snapshot resets the list, including its scroll position. It must run after
     * binding is assigned.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.constructionsMaterialsCharaStateRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The Section wraps the given items in their original order; an empty list shows
                // an empty recycler.
                constructionsMaterialsCharaCitySection = Section(item)
                add(constructionsMaterialsCharaCitySection!!)
                //receive the object listener from onItemClickListener
                setOnItemClickListener(onItemClick)
                // Long presses go to onItemLongClick, whose true or false result decides whether
                // the press is consumed.
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Only MainDailyItem rows react. A tap shows a toast with the localized name, then opens a
     * contact dialog and starts four independent Firestore reads: the favorite state, the job
     * label, the state label and the city label. Each read fills its part of the dialog when it
     * completes.
     */
    val onItemClick = OnItemClickListener { item, view ->
        //🟢1_🔵Check the item adapter data types
        if (item is MainDailyItem){
            //🟢2_Create the contact details values for DialogLocation
            val name = when {
                // The first matching branch wins, and any code not listed gives an empty name. The
                // code "in" reads the field ind.
                language == "ar" -> item.mainDaily.ar
                language == "en" -> item.mainDaily.en
                language == "es" -> item.mainDaily.es
                language == "fr" -> item.mainDaily.fr
                language == "pt" -> item.mainDaily.pt
                language == "zh" -> item.mainDaily.zh
                language == "hi" -> item.mainDaily.hi
                language == "fa" -> item.mainDaily.fa
                language == "de" -> item.mainDaily.de
                language == "ps" -> item.mainDaily.ps
                language == "tr" -> item.mainDaily.tr
                language == "bn" -> item.mainDaily.bn
                language == "ru" -> item.mainDaily.ru
                language == "ja" -> item.mainDaily.ja
                language == "jv" -> item.mainDaily.jv
                language == "ms" -> item.mainDaily.ms
                language == "pa" -> item.mainDaily.pa
                language == "vi" -> item.mainDaily.vi
                language == "it" -> item.mainDaily.it
                language == "ur" -> item.mainDaily.ur
                language == "in" -> item.mainDaily.ind
                language == "am" -> item.mainDaily.am
                language == "sw" -> item.mainDaily.sw
                language == "ko" -> item.mainDaily.ko
                language == "uk" -> item.mainDaily.uk
                language == "sq" -> item.mainDaily.sq
                language == "pl" -> item.mainDaily.pl
                language == "el" -> item.mainDaily.el
                language == "th" -> item.mainDaily.th
                language == "ta" -> item.mainDaily.ta
                language == "te" -> item.mainDaily.te
                language == "mr" -> item.mainDaily.mr
                else -> ""
            }
            // The toast shows the same localized name that is set in the dialog below; it is empty
            // for an unlisted language.
            Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
            //🟢3_(Extend the view instance)show seller details in small box
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            //🟢4_Assign what the TextViews will show
            val textDialogMainInformationName: TextView = mDialogView.findViewById(R.id.textDialogMainInformationName)
            // Views come from the inflated dialog layout, so these lookups only work for the ids
            // that layout contains.
            val textDialogMainInformationState: TextView = mDialogView.findViewById(R.id.textDialogMainInformationState)
            val textDialogMainInformationCity: TextView = mDialogView.findViewById(R.id.textDialogMainInformationCity)
            val textDialogMainInformationJob: TextView = mDialogView.findViewById(R.id.textDialogMainInformationJob)
            val imageDialogMainInformation: ImageView = mDialogView.findViewById(R.id.imageDialogMainInformation)
            //🟢5_Assign what the Buttons will show
            val btnDialogMainInformationOk: Button = mDialogView.findViewById(R.id.btnDialogMainInformationOk)
            // Opens a map search for the seller's stored coordinates.
            val btnDialogMainInformationLocation: FloatingActionButton = mDialogView.findViewById(R.id.btnDialogMainInformationLocation)
            // Remove-from-favorites button; it is made visible when the lookup finds varFavorite
            // equal to "1".
            val btnDialogMainInformationFavorite: FloatingActionButton = mDialogView.findViewById(R.id.btnDialogMainInformationFavorite)
            // Opens the dialer with the seller's number.
            val btnDialogMainInformationPhone: FloatingActionButton = mDialogView.findViewById(R.id.btnDialogMainInformationPhone)
            // Add-to-favorites button; the lookup shows it in every other case, including a
            // missing document.
            val btnAddDialogMainInformationFavorite: FloatingActionButton = mDialogView.findViewById(R.id.btnAddDialogMainInformationFavorite)
            //🟢6_create the dialog box information
            val mBuilder = AlertDialog.Builder(context).setView(mDialogView).setTitle(item.mainDaily.name)
            //🟢7_show the dialog box information
            val mAlertDialog = mBuilder.show()
            //🟢8_💛Set personal information to the buttons and text
            //🟢Set the values into TexViews
            if (item.mainDaily.profileImage.isNotEmpty()) {
                // The image is loaded from the storage reference built from profileImage, with
                // image_ss shown while loading.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialogMainInformation)
            } else {
                // An empty path skips the storage lookup and shows image_ss directly.
                imageDialogMainInformation.setImageResource(R.drawable.image_ss)
            }
            // The dialog title uses mainDaily.name, while this text view shows the localized name.
            textDialogMainInformationName.text = name
            //🔆Dial seller number 🔆💛
            btnDialogMainInformationPhone.setOnClickListener {
                // The number is read when the button is clicked. Uri.encode escapes characters
                // such as '#' that would otherwise be parsed as a URI fragment instead of part of
                // the number.
                val phone = item.mainDaily.phone
                // Create the intent.
                val dialIntent = Intent(Intent.ACTION_DIAL)
                // Set the data for the intent as the phone number.
                dialIntent.data = Uri.parse("tel:" + Uri.encode(phone))
                // ACTION_DIAL only fills in the dialer and does not place the call, so it needs no
                // call permission.
                startActivity(dialIntent)
            }
            //🔆Close the dialog🔆💛
            btnDialogMainInformationOk.setOnClickListener {
                // Only this button dismisses the dialog in code; the other buttons leave it open.
                mAlertDialog.dismiss()
            }
            //🔆Open a Google Maps application to see the location of the seller 🔆💛
            //🟡Call the Google Maps application to seller location details
            btnDialogMainInformationLocation.setOnClickListener {
                // Coordinates are read when the button is clicked.
                val itemLatitude = item.mainDaily.latitudeVar
                val itemLongitude = item.mainDaily.longitudeVar
                // A value of exactly 0.0 is treated as "no location", so if either coordinate is
                // 0.0 the tap does nothing. For example, 36.75 and 3.05 give the URL
                // .../maps/search/36.75,3.05.
                if (itemLatitude != 0.0 && itemLongitude != 0.0){
                    val mapIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://maps.google.com/maps/search/$itemLatitude,$itemLongitude"))
                    // Opens the search URL with whatever app handles ACTION_VIEW for it.
                    startActivity(mapIntent)
                }
            }
            //🔆Add/Remove seller to/from favorite🔆💛
            var varFavorite: String? = null
            //🟣Check the sellers is seller favorites or not
            db.collection("users").document(currentUsersId)
                .collection("ConstructionMaterialsFavorite").document("${arguments?.getString("constructionMaterials")}")
                .collection("favorite seller").document(item.uid)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // Logs the favorite document's data, which is null when the seller is not
                        // in the user's favorites.
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // The field is read through a template, so a missing document or field
                        // gives the string "null" rather than null.
                        varFavorite = "${document.getString("varFavorite")}"
                        // Only the exact string "1", the value the add button writes, counts as
                        // favorited. For example, "null" from a missing document shows the add
                        // button.
                        if (varFavorite == "1"){
                            // Only one of the two buttons is made visible here; the other keeps
                            // the visibility set by the layout.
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
            //🟣Add seller to favorites
            btnAddDialogMainInformationFavorite.setOnClickListener {
                // users/{current
                // user}/ConstructionMaterialsFavorite/{constructionMaterials}/favorite seller; the
                // seller's uid becomes the document id below.
                val currentUserDocRef = listUser.document(currentUsersId).collection("ConstructionMaterialsFavorite")
                    .document("${arguments?.getString("constructionMaterials")}")
                    .collection("favorite seller")
                // A snapshot of the seller's details, with varFavorite "1" as the marker the
                // lookup above checks for.
                val addFavorite = hashMapOf(
                    "country" to item.mainDaily.country,
                    "city" to item.mainDaily.city,
                    "state" to item.mainDaily.state,
                    "sector" to item.mainDaily.sector,
                    "phone" to item.mainDaily.phone,
                    "merchant" to item.mainDaily.name,
                    "merchant_uid" to item.uid,
                    "image" to item.mainDaily.profileImage,
                    "latitude" to item.mainDaily.latitudeVar,
                    "longitude" to item.mainDaily.longitudeVar,
                    "varFavorite" to "1"
                )
                // set replaces the whole document, so adding the same seller again overwrites it
                // instead of creating a duplicate.
                currentUserDocRef.document(item.uid).set(addFavorite)
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // Mirror entry under the seller: users/{seller
                // uid}/ConstructionMaterialsFavorite/{constructionMaterials}/favorite
                // Subscribers/{current user}. It is written with the same map.
                val chatChannelDocRef = listUser.document(item.uid).collection("ConstructionMaterialsFavorite").document("${arguments?.getString("constructionMaterials")}")
                    .collection("favorite Subscribers").document(currentUsersId)
                chatChannelDocRef.set(addFavorite)
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // The buttons switch right away without waiting for either write to finish, so the
                // dialog can show a favorite whose write later fails.
                btnDialogMainInformationFavorite.visibility = View.VISIBLE
                btnAddDialogMainInformationFavorite.visibility = View.GONE
                // Shown when the click is handled, before either write reports back.
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            //🟣Remove seller from favorites
            btnDialogMainInformationFavorite.setOnClickListener {
                // The same favorite seller path that the add button writes to, so the document
                // removed is the one the lookup reads.
                val currentUserDocRef = listUser.document(currentUsersId).collection("ConstructionMaterialsFavorite")
                    .document("${arguments?.getString("constructionMaterials")}")
                    .collection("favorite seller")
                // Deleting a document that does not exist still completes successfully in
                // Firestore, so removing twice does no harm.
                currentUserDocRef.document(item.uid).delete()
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }
                //delete block
                val chatChannelDocRef = listUser.document(item.uid).collection("ConstructionMaterialsFavorite").document("${arguments?.getString("constructionMaterials")}")
                    .collection("favorite Subscribers").document(currentUsersId)
                // Removes the matching subscriber mirror from the seller's side.
                chatChannelDocRef.delete()
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // The buttons switch back right away, without waiting for the deletes.
                btnDialogMainInformationFavorite.visibility = View.GONE
                btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                // Confirms the removal as soon as the click is handled, before either delete
                // completes.
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // Path job/{sector}/{sector}/{job}, where the subcollection has the same name as the
            // sector document. Both sector and job must be non-empty, since Firestore rejects an
            // empty path segment.
            val TextJob = db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector).document(item.mainDaily.job)
            // The job label stays as the layout default until this read succeeds.
            TextJob.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Each branch that matches writes the same field, so repeated codes only
                        // reassign the same text. An unlisted language leaves the label unchanged.
                        if(language == "ar"){ textDialogMainInformationJob.text = "${document.getString("ar")}" }
                        if(language ==  "en"){ textDialogMainInformationJob.text = "${document.getString("en")}" }
                        if(language == "es"){ textDialogMainInformationJob.text = "${document.getString("es")}" }
                        if(language == "fr"){ textDialogMainInformationJob.text = "${document.getString("fr")}" }
                        if(language == "pt"){ textDialogMainInformationJob.text = "${document.getString("pt")}" }
                        if(language == "zh"){ textDialogMainInformationJob.text = "${document.getString("zh")}" }
                        if(language == "hi"){ textDialogMainInformationJob.text = "${document.getString("hi")}" }
                        if(language == "fa"){ textDialogMainInformationJob.text = "${document.getString("fa")}" }
                        if(language == "it"){ textDialogMainInformationJob.text = "${document.getString("it")}" }
                        if(language == "vi"){ textDialogMainInformationJob.text = "${document.getString("vi")}" }
                        if(language == "th"){ textDialogMainInformationJob.text = "${document.getString("th")}" }
                        if(language == "te"){ textDialogMainInformationJob.text = "${document.getString("te")}" }
                        if(language == "ta"){ textDialogMainInformationJob.text = "${document.getString("ta")}" }
                        if(language == "mr"){ textDialogMainInformationJob.text = "${document.getString("mr")}" }
                        if(language == "jv"){ textDialogMainInformationJob.text = "${document.getString("jv")}" }
                        if(language == "pa"){ textDialogMainInformationJob.text = "${document.getString("pa")}" }
                        if(language == "bn"){ textDialogMainInformationJob.text = "${document.getString("bn")}" }
                        if(language == "ru"){ textDialogMainInformationJob.text = "${document.getString("ru")}" }
                        if(language == "ja"){ textDialogMainInformationJob.text = "${document.getString("ja")}" }
                        if(language == "tr"){ textDialogMainInformationJob.text = "${document.getString("tr")}" }
                        if(language == "de"){ textDialogMainInformationJob.text = "${document.getString("de")}" }
                        if(language == "ps"){ textDialogMainInformationJob.text = "${document.getString("ps")}" }
                        if(language == "ur"){ textDialogMainInformationJob.text = "${document.getString("ur")}" }
                        if(language == "ms"){ textDialogMainInformationJob.text = "${document.getString("ms")}" }
                        if(language == "th"){ textDialogMainInformationJob.text = "${document.getString("th")}" }
                        if(language == "te"){ textDialogMainInformationJob.text = "${document.getString("te")}" }
                        if(language == "ta"){ textDialogMainInformationJob.text = "${document.getString("ta")}" }
                        if(language == "mr"){ textDialogMainInformationJob.text = "${document.getString("mr")}" }
                        if(language == "in"){ textDialogMainInformationJob.text = "${document.getString("in")}" }
                        if(language == "uk"){ textDialogMainInformationJob.text = "${document.getString("uk")}" }
                        if(language == "am"){ textDialogMainInformationJob.text = "${document.getString("am")}" }
                        if(language == "sw"){ textDialogMainInformationJob.text = "${document.getString("sw")}" }
                        if(language == "ko"){ textDialogMainInformationJob.text = "${document.getString("ko")}" }
                        if(language == "el"){ textDialogMainInformationJob.text = "${document.getString("el")}" }
                        if(language == "sq"){ textDialogMainInformationJob.text = "${document.getString("sq")}" }
                        if(language == "pl"){ textDialogMainInformationJob.text = "${document.getString("pl")}" }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // maps/{country}/state/{state}, based on the seller's own country and state rather
            // than the navigation arguments used for the list.
            val TextState =
                db.collection("maps").document(item.mainDaily.country)
                    .collection("state").document(item.mainDaily.state)
            // Fills the state label once the read succeeds.
            TextState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A matching code whose field is missing shows "null"; an unlisted
                        // language leaves the label unchanged.
                        if(language == "ar") {textDialogMainInformationState.text = "${document.getString("ar")}"  }
                        if(language == "en") { textDialogMainInformationState.text = "${document.getString("en")}"  }
                        if(language == "es") { textDialogMainInformationState.text = "${document.getString("es")}"  }
                        if(language == "fr") { textDialogMainInformationState.text = "${document.getString("fr")}"  }
                        if(language == "pt") { textDialogMainInformationState.text = "${document.getString("pt")}"  }
                        if(language == "zh") { textDialogMainInformationState.text = "${document.getString("zh")}"  }
                        if(language == "hi") { textDialogMainInformationState.text = "${document.getString("hi")}"  }
                        if(language == "fa") { textDialogMainInformationState.text = "${document.getString("fa")}"  }
                        if(language == "it") { textDialogMainInformationState.text = "${document.getString("it")}"  }
                        if(language == "vi") { textDialogMainInformationState.text = "${document.getString("vi")}"  }
                        if(language == "th") { textDialogMainInformationState.text = "${document.getString("th")}"  }
                        if(language == "te") { textDialogMainInformationState.text = "${document.getString("te")}"  }
                        if(language == "ta") { textDialogMainInformationState.text = "${document.getString("ta")}"  }
                        if(language == "mr") { textDialogMainInformationState.text = "${document.getString("mr")}"  }
                        if(language == "jv") { textDialogMainInformationState.text = "${document.getString("jv")}"  }
                        if(language == "pa") { textDialogMainInformationState.text = "${document.getString("pa")}"  }
                        if(language == "bn") { textDialogMainInformationState.text = "${document.getString("bn")}"  }
                        if(language == "ru") { textDialogMainInformationState.text = "${document.getString("ru")}"  }
                        if(language == "ja") { textDialogMainInformationState.text = "${document.getString("ja")}"  }
                        if(language == "tr") { textDialogMainInformationState.text = "${document.getString("tr")}"  }
                        if(language == "de") { textDialogMainInformationState.text = "${document.getString("de")}"  }
                        if(language == "ps") { textDialogMainInformationState.text = "${document.getString("ps")}"  }
                        if(language == "ur") { textDialogMainInformationState.text = "${document.getString("ur")}"  }
                        if(language == "ms") { textDialogMainInformationState.text = "${document.getString("ms")}"  }
                        if(language == "th") { textDialogMainInformationState.text = "${document.getString("th")}"  }
                        if(language == "te") { textDialogMainInformationState.text = "${document.getString("te")}"  }
                        if(language == "ta") { textDialogMainInformationState.text = "${document.getString("ta")}"}
                        if(language == "mr") { textDialogMainInformationState.text = "${document.getString("mr")}"  }
                        if(language == "in") { textDialogMainInformationState.text = "${document.getString("in")}"  }
                        if(language == "uk") { textDialogMainInformationState.text = "${document.getString("uk")}"  }
                        if(language == "am") { textDialogMainInformationState.text = "${document.getString("am")}"  }
                        if(language == "sw") { textDialogMainInformationState.text = "${document.getString("sw")}"  }
                        if(language == "ko") { textDialogMainInformationState.text = "${document.getString("ko")}"  }
                        if(language == "el") { textDialogMainInformationState.text = "${document.getString("el")}"  }
                        if(language == "sq") { textDialogMainInformationState.text = "${document.getString("sq")}"  }
                        if(language == "pl") { textDialogMainInformationState.text = "${document.getString("pl")}"  }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // One level below the state document, at maps/{country}/state/{state}/city/{city}.
            val TextCity =
                db.collection("maps").document(item.mainDaily.country)
                    .collection("state").document(item.mainDaily.state)
                    .collection("city").document(item.mainDaily.city)
            // Fills the city label once the read succeeds.
            TextCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same selection as for the state label: the field named by the language
                        // code, or "null" if that field is absent.
                        if(language == "ar") { textDialogMainInformationCity.text = "${document.getString("ar")}"  }
                        if(language == "en") { textDialogMainInformationCity.text = "${document.getString("en")}"  }
                        if(language == "es") { textDialogMainInformationCity.text = "${document.getString("es")}"  }
                        if(language == "fr") { textDialogMainInformationCity.text = "${document.getString("fr")}"  }
                        if(language == "pt") { textDialogMainInformationCity.text = "${document.getString("pt")}"  }
                        if(language == "zh") { textDialogMainInformationCity.text = "${document.getString("zh")}"  }
                        if(language == "hi") { textDialogMainInformationCity.text = "${document.getString("hi")}"  }
                        if(language == "fa") { textDialogMainInformationCity.text = "${document.getString("fa")}"  }
                        if(language == "it") { textDialogMainInformationCity.text = "${document.getString("it")}"  }
                        if(language == "vi") { textDialogMainInformationCity.text = "${document.getString("vi")}"  }
                        if(language == "th") { textDialogMainInformationCity.text = "${document.getString("th")}"  }
                        if(language == "te") { textDialogMainInformationCity.text = "${document.getString("te")}"  }
                        if(language == "ta") { textDialogMainInformationCity.text = "${document.getString("ta")}"  }
                        if(language == "mr") { textDialogMainInformationCity.text = "${document.getString("mr")}"  }
                        if(language == "jv") { textDialogMainInformationCity.text = "${document.getString("jv")}"  }
                        if(language == "pa") { textDialogMainInformationCity.text = "${document.getString("pa")}"  }
                        if(language == "bn") { textDialogMainInformationCity.text = "${document.getString("bn")}"  }
                        if(language == "ru") { textDialogMainInformationCity.text = "${document.getString("ru")}"  }
                        if(language == "ja") { textDialogMainInformationCity.text = "${document.getString("ja")}"  }
                        if(language == "tr") { textDialogMainInformationCity.text = "${document.getString("tr")}"  }
                        if(language == "de") { textDialogMainInformationCity.text = "${document.getString("de")}"  }
                        if(language == "ps") { textDialogMainInformationCity.text = "${document.getString("ps")}"  }
                        if(language == "ur") { textDialogMainInformationCity.text = "${document.getString("ur")}"  }
                        if(language == "ms") { textDialogMainInformationCity.text = "${document.getString("ms")}"  }
                        if(language == "th") { textDialogMainInformationCity.text = "${document.getString("th")}"  }
                        if(language == "te") { textDialogMainInformationCity.text = "${document.getString("te")}"  }
                        if(language == "ta") { textDialogMainInformationCity.text = "${document.getString("ta")}"  }
                        if(language == "mr") { textDialogMainInformationCity.text = "${document.getString("mr")}"  }
                        if(language == "in") { textDialogMainInformationCity.text = "${document.getString("in")}"  }
                        if(language == "uk") { textDialogMainInformationCity.text = "${document.getString("uk")}"  }
                        if(language == "am") { textDialogMainInformationCity.text = "${document.getString("am")}"  }
                        if(language == "sw") { textDialogMainInformationCity.text = "${document.getString("sw")}"  }
                        if(language == "ko") { textDialogMainInformationCity.text = "${document.getString("ko")}"  }
                        if(language == "el") { textDialogMainInformationCity.text = "${document.getString("el")}"  }
                        if(language == "sq") { textDialogMainInformationCity.text = "${document.getString("sq")}"  }
                        if(language == "pl") { textDialogMainInformationCity.text = "${document.getString("pl")}"  }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    /**
     * Returns true, consuming the press, only for MainDailyItem rows, after opening a second
     * dialog with the name in two languages and size data. Any other row returns false, so the
     * press is not consumed.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        //🟢1_🔵Check the item adapter data types
        if (item is MainDailyItem){
            //🟢2_Create the contact details values for DialogLocation
            var double = ""
            // Sequential ifs: the last matching branch wins, and an unlisted language leaves the
            // empty string. The code "in" reads the field ind.
            if (language == "ar") { double = item.mainDaily.ar}
            if (language == "en") { double = item.mainDaily.en}
            if (language == "es") { double = item.mainDaily.es}
            if (language == "fr") { double = item.mainDaily.fr}
            if (language == "pt") { double = item.mainDaily.pt}
            if (language == "zh") { double = item.mainDaily.zh}
            if (language == "hi") { double = item.mainDaily.hi}
            if (language == "fa") { double = item.mainDaily.fa}
            if (language == "de") { double = item.mainDaily.de}
            if (language == "ps") { double = item.mainDaily.ps}
            if (language == "tr") { double = item.mainDaily.tr}
            if (language == "bn") { double = item.mainDaily.bn}
            if (language == "ru") { double = item.mainDaily.ru}
            if (language == "ja") { double = item.mainDaily.ja}
            if (language == "jv") { double = item.mainDaily.jv}
            if (language == "ms") { double = item.mainDaily.ms}
            if (language == "pa") { double = item.mainDaily.pa}
            if (language == "vi") { double = item.mainDaily.vi}
            if (language == "it") { double = item.mainDaily.it}
            if (language == "ur") { double = item.mainDaily.ur}
            if (language == "ur") { double = item.mainDaily.ur}
            if (language == "in") { double = item.mainDaily.ind}
            if (language == "am") { double = item.mainDaily.am}
            if (language == "sw") { double = item.mainDaily.sw}
            if (language == "ko") { double = item.mainDaily.ko}
            if (language == "uk") { double = item.mainDaily.uk}
            if (language == "sq") { double = item.mainDaily.sq}
            if (language == "pl") { double = item.mainDaily.pl}
            if (language == "el") { double = item.mainDaily.el}
            if (language == "th") { double = item.mainDaily.th}
            if (language == "ta") { double = item.mainDaily.ta}
            if (language == "te") { double = item.mainDaily.te}
            if (language == "mr") { double = item.mainDaily.mr}
            var second = ""
            // The same code-to-field mapping applied to secondLanguage. If both language settings
            // match, the two text views show the same text.
            if (secondLanguage == "ar") { second = item.mainDaily.ar}
            if (secondLanguage == "en") { second = item.mainDaily.en}
            if (secondLanguage == "es") { second = item.mainDaily.es}
            if (secondLanguage == "fr") { second = item.mainDaily.fr}
            if (secondLanguage == "pt") { second = item.mainDaily.pt}
            if (secondLanguage == "zh") { second = item.mainDaily.zh}
            if (secondLanguage == "hi") { second = item.mainDaily.hi}
            if (secondLanguage == "fa") { second = item.mainDaily.fa}
            if (secondLanguage == "de") { second = item.mainDaily.de}
            if (secondLanguage == "ps") { second = item.mainDaily.ps}
            if (secondLanguage == "tr") { second = item.mainDaily.tr}
            if (secondLanguage == "bn") { second = item.mainDaily.bn}
            if (secondLanguage == "ru") { second = item.mainDaily.ru}
            if (secondLanguage == "ja") { second = item.mainDaily.ja}
            if (secondLanguage == "jv") { second = item.mainDaily.jv}
            if (secondLanguage == "ms") { second = item.mainDaily.ms}
            if (secondLanguage == "pa") { second = item.mainDaily.pa}
            if (secondLanguage == "vi") { second = item.mainDaily.vi}
            if (secondLanguage == "it") { second = item.mainDaily.it}
            if (secondLanguage == "ur") { second = item.mainDaily.ur}
            if (secondLanguage == "in") { second = item.mainDaily.ind}
            if (secondLanguage == "am") { second = item.mainDaily.am}
            if (secondLanguage == "sw") { second = item.mainDaily.sw}
            if (secondLanguage == "ko") { second = item.mainDaily.ko}
            if (secondLanguage == "uk") { second = item.mainDaily.uk}
            if (secondLanguage == "sq") { second = item.mainDaily.sq}
            if (secondLanguage == "pl") { second = item.mainDaily.pl}
            if (secondLanguage == "el") { second = item.mainDaily.el}
            if (secondLanguage == "th") { second = item.mainDaily.th}
            if (secondLanguage == "ta") { second = item.mainDaily.ta}
            if (secondLanguage == "te") { second = item.mainDaily.te}
            if (secondLanguage == "mr") { second = item.mainDaily.mr}
            // The toast and the dialog title both use the first-language name.
            Toast.makeText(context, double, Toast.LENGTH_SHORT).show()
            //🟢3_(Extend the view instance)show item details in small box
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_animals, null)
            //🟢4_Assign what the TextViews will show
            val textDialogMainAnimalName: TextView = mDialogView.findViewById(R.id.textDialogMainAnimal)
            // Shows the name in the second language.
            val textDialogMainAnimalSecond: TextView = mDialogView.findViewById(R.id.textDialogMainAnimalSecond)
            // The height, weight and lifespan views stay at their layout text until the codeRef
            // read below succeeds.
            val textDialogMainAnimalHeight: TextView = mDialogView.findViewById(R.id.textDialogMainAnimalHeight)
            val textDialogMainAnimalLifespan: TextView = mDialogView.findViewById(R.id.textDialogMainAnimalLifespan)
            val textDialogMainAnimalWeight: TextView = mDialogView.findViewById(R.id.textDialogMainAnimalWeight)
            // Also acts as the close control; see the click listener set on it below.
            val imageDialogMainAnimal: ImageView = mDialogView.findViewById(R.id.imageDialogMainAnimal)
            //🟢6_create the dialog box information
            val mBuilder = AlertDialog.Builder(context).setView(mDialogView).setTitle(double)
            //🟢7_show the dialog box information
            val mAlertDialog = mBuilder.show()
            //🟢8_💛Set personal information to the buttons and text
            //🟢Set the values into TexViews
            if (item.mainDaily.profileImage.isNotEmpty()) {
                // As in the tap dialog, profileImage is a Cloud Storage path resolved through a
                // storage reference.
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialogMainAnimal)
            } else {
                // Same fallback as in the tap dialog: no storage lookup, just the image_ss
                // drawable.
                imageDialogMainAnimal.setImageResource(R.drawable.image_ss)
            }
            // This text view and the dialog title show the same first-language name.
            textDialogMainAnimalName.text = double
            // Empty when secondLanguage matches none of the listed codes.
            textDialogMainAnimalSecond.text = second
            // The template turns a null codeRef into the document id "null".
            val documentReference = db.collection("codeRef").document("${item.mainDaily.codeRef}")
            documentReference.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Each line is label, value, unit. For example, height "30" gives the
                        // height label, then 30, then the centimeter label. A missing field shows
                        // "null", and if the fragment is detached, context?. makes the labels
                        // "null" too.
                        textDialogMainAnimalHeight.text = "${context?.getString(R.string.height)} ${document.getString("height")} ${context?.getString(R.string.centimeter)}"
                        textDialogMainAnimalWeight.text = "${context?.getString(R.string.weight)} ${document.getString("weight")} ${context?.getString(R.string.kilogram)}"
                        textDialogMainAnimalLifespan.text = "${context?.getString(R.string.lifespan)} ${document.getString("lifespan")} ${context?.getString(R.string.years)}"
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            //🔆Close the dialog🔆💛
            imageDialogMainAnimal.setOnClickListener {
                // Tapping the image closes the dialog; no button in this layout is given a dismiss
                // action in code.
                mAlertDialog.dismiss()
            }
            // Consumes the long press so no click follows it.
            true
        } else {
            // Leaves long presses on other item types unconsumed.
            false
        }
    }

    /**
     * Returns true only when the active network offers a cellular, Wi-Fi or Ethernet transport;
     * any other transport, or no active network, gives false. The fragment must be attached,
     * because a null context reaches a cast to the non-null ConnectivityManager type and throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null and getNetworkCapabilities returns null,
        // which leads to the false result at the end.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    true
                }
                else -> false
            }
        }
        // Reached when no capabilities are available for the active network.
        return false
    }

    /**
     * Reads users/{uid} for the signed-in user; with no user, the template makes the path
     * users/null. The callback runs only on success with a non-null UsersJobAdd, and failures are
     * not reported to the caller.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // A document that is missing or cannot be mapped ends the listener without calling
                // onComplete.
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }

    /**
     * Profile fields filled by the onStart callback; they stay null or zero until that read
     * succeeds.
     */
    private var usersName: String? = null
    private var profileImage: String? = null
    private var ratingBarVar = 0.0
    private var userJob: String? = null
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var phone: String? = null
    private var level: Int = 0

    /**
     * Constant pieces that are joined only in productListener; changing any of them changes the
     * package name the listing gate accepts.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in productListener from the three pieces above.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned only inside productListener's guarded branch and read by every snapshot callback.
     */
    private lateinit var productNext: String
    /**
     * The date fields hold the string "null" until onStart or productListener sets them.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Used for the title lookup, the listings listener, and the favorite, job, state, city and
     * codeRef reads.
     */
    val db = Firebase.firestore

    /**
     * Location from the user's profile, set by both profile reads; each is "null" until a read
     * succeeds.
     */
    private var country = "null"
    private var state = "null"
    private var city = "null"
    private var job = "null"

    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

}
