/*
 * Shows the signed-in user's own items under one nursery category and lets the user delete them.
 * onCreateView opens a live Firestore listener on
 * users/{uid}/nurseries/{nurseries}/nurseries/{type}/nurseries/{category}/nurseries, and each
 * snapshot becomes NurseriesCategoryItem rows that initRecyclerView puts into a fresh Groupie
 * adapter. onViewCreated reads the category document once for the toolbar title and loads the
 * user's profile, whose level, country, state and city later decide which shared maps entries a
 * delete also removes. A long click opens a dialog whose delete button removes the item from the
 * user's list and from those maps entries, then writes a history record. onDestroyView removes the
 * listener so snapshots stop once the view is gone.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add.my_list

import android.app.AlertDialog
import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListAddNurseriesElementsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads the arguments nurseries, type, category, order, family and genus; wherever one is missing,
 * the text "null" takes its place in the Firestore path, so the path still resolves.
 */
class MyListAddNurseriesElementsFragment : Fragment() {

    private lateinit var binding: FragmentMyListAddNurseriesElementsBinding

    /**
     * Stays 0 until getUserInformation returns; the delete button removes maps entries only when
     * it is 1 or more, so a delete made before the profile loads touches only the user's own list
     * and the history.
     */
    private var level:Int = 0
    /**
     * Set in the same getUserInformation callback as level and read only inside the level-guarded
     * delete branches, so those branches run only after these fields hold values.
     */
    private lateinit var country:String
    private lateinit var state:String
    private lateinit var city:String

    private var userJob : String? = null
    private var userSector : String? = null
    private var userOccupation : String? = null
    private var usersName : String? = null
    private var phone : String? = null
    private var profileImage : String? = null
    private var ratingBarVar : Double = 0.0

    /**
     * Joined in onStart into nameVal, which the snapshot listener compares with the activity's
     * package name before it builds any rows.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds a placeholder until onStart joins the pieces; a package name cannot contain its spaces
     * or brackets, so no rows are built before the first start.
     */
    private var nameVal = " TODO()"

    /**
     * Evaluated when the fragment object is built: the !! throws if no user is signed in at that
     * moment, and the id is not read again if the signed-in user changes later.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * firestoreInstantiate, firestoreInstance and db all resolve to the same default Firestore
     * instance, so it makes no difference which one a query goes through.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance() }

    /**
     * Filled in onStart; yearNow and dayOfYearNow name the collections that the delete history is
     * written under.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"

    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Replaced by a new Section each time initRecyclerView runs.
     */
    private var nurseriesFamilySection: Section? = null

    /**
     * Created in onCreateView and removed in onDestroyView, so reopening the view does not stack
     * listeners.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null


    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"

    val db = Firebase.firestore

    /**
     * Shows a toast with the item's name in the current language. The code "in" reads the ind
     * field, and a code not listed here leaves the name empty.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is NurseriesCategoryItem) {
            // Every if is checked, not only the first match; with distinct codes at most one
            // assigns. With language "fr" only the fr branch runs, so the toast shows the French
            // name followed by the clicked string.
            var aritemname = ""
            if (language == "ar") {
                aritemname = item.nurseriesCategory.ar
            }
            if (language == "en") {
                aritemname = item.nurseriesCategory.en
            }
            if (language == "es") {
                aritemname = item.nurseriesCategory.es
            }
            if (language == "fr") {
                aritemname = item.nurseriesCategory.fr
            }
            if (language == "pt") {
                aritemname = item.nurseriesCategory.pt
            }
            if (language == "zh") {
                aritemname = item.nurseriesCategory.zh
            }
            if (language == "hi") {
                aritemname = item.nurseriesCategory.hi
            }
            if (language == "fa") {
                aritemname = item.nurseriesCategory.fa
            }
            if (language == "de") {
                aritemname = item.nurseriesCategory.de
            }
            if (language == "ps") {
                aritemname = item.nurseriesCategory.ps
            }
            if (language == "tr") {
                aritemname = item.nurseriesCategory.tr
            }
            if (language == "bn") {
                aritemname = item.nurseriesCategory.bn
            }
            if (language == "ru") {
                aritemname = item.nurseriesCategory.ru
            }
            if (language == "ja") {
                aritemname = item.nurseriesCategory.ja
            }
            if (language == "jv") {
                aritemname = item.nurseriesCategory.jv
            }
            if (language == "ms") {
                aritemname = item.nurseriesCategory.ms
            }
            if (language == "pa") {
                aritemname = item.nurseriesCategory.pa
            }
            if (language == "vi") {
                aritemname = item.nurseriesCategory.vi
            }
            if (language == "it") {
                aritemname = item.nurseriesCategory.it
            }
            if (language == "ur") {
                aritemname = item.nurseriesCategory.ur
            }
            if (language == "in") {
                aritemname = item.nurseriesCategory.ind
            }
            if (language == "am") {
                aritemname = item.nurseriesCategory.am
            }
            if (language == "sw") {
                aritemname = item.nurseriesCategory.sw
            }
            if (language == "ko") {
                aritemname = item.nurseriesCategory.ko
            }
            if (language == "uk") {
                aritemname = item.nurseriesCategory.uk
            }
            if (language == "sq") {
                aritemname = item.nurseriesCategory.sq
            }
            if (language == "pl") {
                aritemname = item.nurseriesCategory.pl
            }
            if (language == "el") {
                aritemname = item.nurseriesCategory.el
            }
            if (language == "th") {
                aritemname = item.nurseriesCategory.th
            }
            if (language == "ta") {
                aritemname = item.nurseriesCategory.ta
            }
            if (language == "te") {
                aritemname = item.nurseriesCategory.te
            }
            if (language == "mr") {
                aritemname = item.nurseriesCategory.mr
            }
            Toast.makeText(context, "${aritemname} ${getString(R.string.clicked)}", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Returns clicked, so Groupie treats the long click as handled only for NurseriesCategoryItem
     * rows; any other row gets no toast or dialog and the event is not consumed.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        var itemname = ""
        val clicked = item is NurseriesCategoryItem
        if (clicked) {
            // Smart-casts item for the rest of the block; the same language table as onItemClick
            // picks the name used for the toast and the dialog title, and an unlisted code leaves
            // both empty.
            item as NurseriesCategoryItem

            if (language == "ar") {
                itemname = item.nurseriesCategory.ar
            }
            if (language == "en") {
                itemname = item.nurseriesCategory.en
            }
            if (language == "es") {
                itemname = item.nurseriesCategory.es
            }
            if (language == "fr") {
                itemname = item.nurseriesCategory.fr
            }
            if (language == "pt") {
                itemname = item.nurseriesCategory.pt
            }
            if (language == "zh") {
                itemname = item.nurseriesCategory.zh
            }
            if (language == "hi") {
                itemname = item.nurseriesCategory.hi
            }
            if (language == "fa") {
                itemname = item.nurseriesCategory.fa
            }
            if (language == "de") {
                itemname = item.nurseriesCategory.de
            }
            if (language == "ps") {
                itemname = item.nurseriesCategory.ps
            }
            if (language == "tr") {
                itemname = item.nurseriesCategory.tr
            }
            if (language == "bn") {
                itemname = item.nurseriesCategory.bn
            }
            if (language == "ru") {
                itemname = item.nurseriesCategory.ru
            }
            if (language == "ja") {
                itemname = item.nurseriesCategory.ja
            }
            if (language == "jv") {
                itemname = item.nurseriesCategory.jv
            }
            if (language == "ms") {
                itemname = item.nurseriesCategory.ms
            }
            if (language == "pa") {
                itemname = item.nurseriesCategory.pa
            }
            if (language == "vi") {
                itemname = item.nurseriesCategory.vi
            }
            if (language == "it") {
                itemname = item.nurseriesCategory.it
            }
            if (language == "ur") {
                itemname = item.nurseriesCategory.ur
            }
            if (language == "in") {
                itemname = item.nurseriesCategory.ind
            }
            if (language == "am") {
                itemname = item.nurseriesCategory.am
            }
            if (language == "sw") {
                itemname = item.nurseriesCategory.sw
            }
            if (language == "ko") {
                itemname = item.nurseriesCategory.ko
            }
            if (language == "uk") {
                itemname = item.nurseriesCategory.uk
            }
            if (language == "sq") {
                itemname = item.nurseriesCategory.sq
            }
            if (language == "pl") {
                itemname = item.nurseriesCategory.pl
            }
            if (language == "el") {
                itemname = item.nurseriesCategory.el
            }
            if (language == "th") {
                itemname = item.nurseriesCategory.th
            }
            if (language == "ta") {
                itemname = item.nurseriesCategory.ta
            }
            if (language == "te") {
                itemname = item.nurseriesCategory.te
            }
            if (language == "mr") {
                itemname = item.nurseriesCategory.mr
            }
            // Shown for longer than the plain click's toast, and before the dialog opens.
            Toast.makeText(context, "${itemname} ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()
            // Inflated with no parent because the AlertDialog becomes the layout's container once
            // setView is called.
            val dialogLayout = LayoutInflater.from(context).inflate(R.layout.delete_box_dialog,null)
            val cancelButton = dialogLayout.findViewById<Button>(R.id.buttonCancelDialog)
            val deleteButton = dialogLayout.findViewById<Button>(R.id.buttonDeleteDialog)
            val cardImage = dialogLayout.findViewById<ImageView>(R.id.imageDeleteProducts)
            val builder = AlertDialog.Builder(context)
                .setView(dialogLayout)
                .setTitle(itemname)
            // show() builds and displays the dialog and returns it, and the button handlers below
            // close over that instance to dismiss it.
            val dialog = builder.show()
            // An empty image field sets the placeholder directly instead of asking Glide to load
            // an empty address; with an image, the same drawable is shown while the load is in
            // progress.
            if (item.nurseriesCategory.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.nurseriesCategory.image)
                    .placeholder(R.drawable.image_ss)
                    .into(cardImage)
            } else {
                cardImage.setImageResource(R.drawable.image_ss)
            }
            // Each step below only queues a Firestore operation and none waits for another, so the
            // list delete, the map deletes and the history write can finish in any order, and a
            // failure of any of them is only logged.
            deleteButton.setOnClickListener {
                // Without a wifi, cellular or ethernet transport the delete is refused and only a
                // toast is shown; the dialog closes in both cases.
                if (isNetworkAvailable()){
                    val itemCategory = item as NurseriesCategoryItem

                    // A missing argument becomes the literal document id "null", so the path still
                    // resolves but points at a document that may not exist. This path is the list's
                    // (nurseries, type, category), while the map paths below also need order,
                    // family and genus.
                    val docData = db.collection("users").document(currentUsersId).collection("nurseries").document(arguments?.getString("nurseries") ?: "null").collection("nurseries").document(arguments?.getString("type") ?: "null").collection("nurseries").document(arguments?.getString("category") ?: "null").collection("nurseries").document(itemCategory.uid)
                    docData.delete()
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // level sets how many shared map scopes are cleared: 1 removes the city entry,
                    // 2 also the state entry, 3 also the country entry. For example, level 2
                    // deletes under maps/{country}/state/{state}/city/{city}/... and
                    // maps/{country}/state/{state}/..., leaving the country-wide entry in place.
                    if (level >= 1){
                        // The leaf document is the current user's id under the item's id, so only
                        // this user's entry for the item is removed and other users' entries under
                        // the same item stay.
                        val docData2 = db.collection("maps").document(country).collection("state").document(state).collection("city").document(city).collection("nurseries").document(arguments?.getString("nurseries") ?: "null").collection("nurseries").document(arguments?.getString("order") ?: "null").collection("nurseries").document(arguments?.getString("family") ?: "null").collection("nurseries").document(arguments?.getString("genus") ?: "null").collection("nurseries").document(arguments?.getString("type") ?: "null").collection("nurseries").document(itemCategory.uid).collection("nurseries").document(currentUsersId)
                        docData2.delete()
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    }
                    if (level >= 2){
                        // Same tail as the city path, rooted one level up at the state.
                        val docData3 = db.collection("maps").document(country).collection("state").document(state).collection("nurseries").document(arguments?.getString("nurseries") ?: "null").collection("nurseries").document(arguments?.getString("order") ?: "null").collection("nurseries").document(arguments?.getString("family") ?: "null").collection("nurseries").document(arguments?.getString("genus") ?: "null").collection("nurseries").document(arguments?.getString("type") ?: "null").collection("nurseries").document(itemCategory.uid).collection("nurseries").document(currentUsersId)
                        docData3.delete()
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    }
                    if (level >= 3){
                        // Same tail again, rooted at the country with no state or city in the
                        // path.
                        val docData4 = db.collection("maps").document(country).collection("nurseries").document(arguments?.getString("nurseries") ?: "null").collection("nurseries").document(arguments?.getString("order") ?: "null").collection("nurseries").document(arguments?.getString("family") ?: "null").collection("nurseries").document(arguments?.getString("genus") ?: "null").collection("nurseries").document(arguments?.getString("type") ?: "null").collection("nurseries").document(itemCategory.uid).collection("nurseries").document(currentUsersId)
                        docData4.delete()
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    }

                    // Built from the item the row holds in memory, so the record keeps the names
                    // and image even though the Firestore document is being deleted at the same
                    // time; date holds only the day.
                    val userHistory = hashMapOf(
                        "ar" to itemCategory.nurseriesCategory.ar,
                        "en" to itemCategory.nurseriesCategory.en,
                        "fr" to itemCategory.nurseriesCategory.fr,
                        "pt" to itemCategory.nurseriesCategory.pt,
                        "es" to itemCategory.nurseriesCategory.es,
                        "zh" to itemCategory.nurseriesCategory.zh,
                        "fa" to itemCategory.nurseriesCategory.fa,
                        "hi" to itemCategory.nurseriesCategory.hi,
                        "de" to itemCategory.nurseriesCategory.de,
                        "ps" to itemCategory.nurseriesCategory.ps,
                        "tr" to itemCategory.nurseriesCategory.tr,
                        "bn" to itemCategory.nurseriesCategory.bn,
                        "ru" to itemCategory.nurseriesCategory.ru,
                        "ja" to itemCategory.nurseriesCategory.ja,
                        "jv" to itemCategory.nurseriesCategory.jv,
                        "ms" to itemCategory.nurseriesCategory.ms,
                        "pa" to itemCategory.nurseriesCategory.pa,
                        "vi" to itemCategory.nurseriesCategory.vi,
                        "it" to itemCategory.nurseriesCategory.it,
                        "ur" to itemCategory.nurseriesCategory.ur,
                        "th" to itemCategory.nurseriesCategory.th,
                        "ta" to itemCategory.nurseriesCategory.ta,
                        "te" to itemCategory.nurseriesCategory.te,
                        "mr" to itemCategory.nurseriesCategory.mr,
                        "image" to itemCategory.nurseriesCategory.image,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    )
                    // Filed under the list name, then a collection named by the item id, then
                    // yearNow and dayOfYearNow from the last onStart. The document id is the
                    // current time formatted to the minute, so two deletes of the same item within
                    // one minute merge into one document.
                    db.collection("users").document(currentUsersId).collection("History delete").document(arguments?.getString("nurseries") ?: "null")
                        .collection(itemCategory.uid).document(yearNow).collection(dayOfYearNow).document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(Date()))
                        .set(userHistory, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    dialog.dismiss()
                }
                else {
                    Toast.makeText(context, getString(R.string.check_internet),Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
            // Cancel only closes the dialog; nothing is written.
            cancelButton.setOnClickListener {
                dialog.dismiss()
            }

        }
        clicked
    }
    /**
     * Marks this fragment as current in the shared aFragmentView, which the snapshot listener
     * checks before it builds rows, and assembles nameVal for the same check.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "MyListAddNurseriesElementsFragment"
        nameVal = (nameVal1 + nameVal2 + nameVal3 + nameVal4) + nameVal5

        // The date parts are taken once per start, not at each delete, so the history path uses
        // the day on which the fragment was last started.
        val now = Calendar.getInstance()
        yearNow = now.get(Calendar.YEAR).toString()
        monthNow = now.get(Calendar.MONTH).toString()
        dayNow = now.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = now.get(Calendar.DAY_OF_YEAR).toString()


        timeValMinute = now.get(Calendar.MINUTE).toString()
        timeValSecond = now.get(Calendar.SECOND).toString()
        timeValHour = now.get(Calendar.HOUR_OF_DAY).toString()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
        ** change title name
         */
        val mdRef = db.collection("users").document(currentUsersId).collection("nurseries").document(arguments?.getString("nurseries") ?: "null").collection("nurseries").document(arguments?.getString("type") ?: "null").collection("nurseries").document(arguments?.getString("category") ?: "null")

        // The title is read once, not listened to, so renaming the category does not change the
        // title while this view is open.
        mdRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" only when language matches no branch. A missing document or
                    // field makes getString return null, and toString turns that into the text
                    // "null", which then becomes the title.
                    var aritemname = "Country"
                    if (language == "ar") {
                        aritemname = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        aritemname = document.getString("en").toString()
                    }
                    if (language == "es") {
                        aritemname = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        aritemname = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        aritemname = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        aritemname = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        aritemname = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        aritemname = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        aritemname = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        aritemname = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        aritemname = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        aritemname = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        aritemname = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        aritemname = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        aritemname = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        aritemname = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        aritemname = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        aritemname = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        aritemname = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        aritemname = document.getString("ms").toString()
                    }
                    // This lookup reads the document field named in, while the row lambdas read
                    // the item's ind field.
                    if (language == "in") {
                        aritemname = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        aritemname = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        aritemname = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        aritemname = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        aritemname = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        aritemname = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        aritemname = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        aritemname = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        aritemname = document.getString("th").toString()
                    }
                    if (language == "te") {
                        aritemname = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        aritemname = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        aritemname = document.getString("mr").toString()
                    }
                    // The title is set only while the fragment is still attached to an
                    // AppCompatActivity with a support action bar; otherwise the name is read and
                    // dropped.
                    val itemNameCategory = aritemname
                    // No action bar is found once the fragment has left its activity.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    if (actionBar != null) {
                        actionBar.title = itemNameCategory
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }

        // Queued right after the title read; the two requests are independent and may complete in
        // either order.
        getUserInformation { usersJobAdd ->
            userJob = usersJobAdd.job
            userSector = usersJobAdd.sector
            userOccupation = usersJobAdd.occupation
            usersName = usersJobAdd.name
            phone = usersJobAdd.phone
            profileImage = usersJobAdd.profileImage
            ratingBarVar = usersJobAdd.ratingBarVar
            // Taken from the profile's nurseries field and read by the delete button to choose how
            // many map scopes to clear.
            level = usersJobAdd.nurseries
            city = usersJobAdd.city
            state = usersJobAdd.state
            country = usersJobAdd.country



        }

        /*
        ** Go back to another fragment if back button is clicked
         */
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Handle the back button event
            val bundle = Bundle()
            // Passes nurseries and type back, but not category, so the category list reopens for
            // the same nurseries and type. The callback is tied to viewLifecycleOwner and is
            // removed with the view.
            bundle.putString("nurseries", arguments?.getString("nurseries") ?: "null")
            bundle.putString("type", arguments?.getString("type") ?: "null")
            view.findNavController().navigate(R.id.action_myListAddNurseriesElementsFragment_to_myListAddNurseriesCategoryFragment,bundle)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is set. Firestore delivers snapshot callbacks
        // asynchronously on the main thread, so the first one arrives only after this method has
        // assigned binding.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)

        binding =
            FragmentMyListAddNurseriesElementsBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Removing the registration before super stops snapshots from reaching initRecyclerView after
     * the binding's view is gone.
     */
    override fun onDestroyView() {
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    private fun nurseriesFamilyListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        // Listens to the whole item collection under the list's (nurseries, type, category) path;
        // every change delivers the full current set of documents, not only the ones that changed.
        return firestoreInstantiate.collection("users").document(currentUsersId).collection("nurseries").document(arguments?.getString("nurseries") ?: "null").collection("nurseries").document(arguments?.getString("type") ?: "null").collection("nurseries").document(arguments?.getString("category") ?: "null").collection("nurseries")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                firebaseFirestoreException?.let { Log.w("error db", "listen failed", it); return@addSnapshotListener }
                // Rows are built only while aFragmentView still names this fragment and the
                // package name equals nameVal; any other snapshot is dropped.
                if (aFragmentView == "MyListAddNurseriesElementsFragment" && requireActivity().packageName == nameVal) {
                    val items =
                        mutableListOf<Item>()
                    querySnapshot?.let {
                        it.documents.forEach {
                            // A null mapping result adds no row, so the list can be shorter than
                            // the snapshot.
                            val nurseriesCategory =
                                it.toObject(NurseriesCategory::class.java)
                            nurseriesCategory?.let { nurseriesCategory ->
                                items.add(
                                    NurseriesCategoryItem(
                                        it.id,
                                        nurseriesCategory,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                    } ?: return@addSnapshotListener
                    // An empty collection still reaches onListen as an empty list, which clears
                    // the rows; only a null snapshot skips the update.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on every snapshot instead of updating the
     * existing ones, so both click listeners are attached again each time.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.myListAddNurseriesElementsRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }

    }

    /**
     * Reads the profile once. If the document cannot be mapped to UsersJobAdd, or the read fails,
     * onComplete is never called and level stays 0.
     */
    private fun getUserInformation(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }
    /**
     * True only when the active network reports a wifi, cellular or ethernet transport; with no
     * active network the capabilities are null and the result is false. It checks the transport,
     * not whether Firestore can be reached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && networkCapabilities.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    }
}
