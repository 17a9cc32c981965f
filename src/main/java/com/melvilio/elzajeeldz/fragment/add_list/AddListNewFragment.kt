/*
 * Shows the sub-types of one product category, named by the "products" argument, as a live list
 * read from Firestore, and lets the signed-in user post a price offer for a tapped sub-type. A
 * snapshot listener turns each document of the category's sub-collection into an AddListNewItem
 * and rebuilds a Groupie section, and one item click listener routes taps either to
 * handleItemClick or to the selector rows that set the unit and status indices. handleItemClick
 * either navigates to the extension screen or opens one of three dialogs chosen by userJob, whose
 * buttons lead to confirmAddListExt, onAddProductClick or onSaveProductClick. Those save methods
 * read many fields that onStart and onViewCreated fill from asynchronous Firestore reads, write
 * nothing until country and usersName are set, and then send the offer to daily, users, address,
 * maps and History paths, with level deciding how deep the maps writes go.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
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
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListAddNewBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.ik
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.add.AddListNew
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewItem
import com.melvilio.elzajeeldz.setAFragmentView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Lifecycle order matters here: onCreateView registers the snapshot listener, onViewCreated
 * assembles nameVal and starts the users, category and address reads, onStart sets aFragmentView,
 * reloads the category names and resets the date fields, and onDestroyView removes the
 * registration. Because every read completes later on the main thread, most fields below hold
 * their defaults for a short time after the screen appears, and a save made in that window either
 * stops at the country check or writes the defaults.
 */
class AddListNewFragment : Fragment() {
    /**
     * Depth of the maps writes on save: 0 writes only the daily and History entries, 1 or more
     * adds the users, address and city-level maps documents, 2 or more adds the state-level maps
     * documents, and only exactly 3 adds the country-level ones. For example, level 2 gives the
     * city and state writes but nothing directly under maps/{country}/job, and level 4 would get
     * the city and state writes but not the country ones.
     */
    var level =0

    /**
     * Status index written as "statusVar" by all three save paths. Values 0 to 3 follow the order
     * of productsStatusVar, as assigned by the status row branch of the onItemClick property.
     */
    var statusVar=0

    /**
     * Unit index written as "unit". The measurement dialog sets it to the chosen position in
     * productsUnitMeasurement2, from 0 to 6, and the price rows set 0 for "pound" and 3 for
     * "Tonne"; the unit dialog itself leaves it unchanged.
     */
    var productsUnitMeasurementVar=0


    /**
     * Rating copied unchanged into every merchant profile and offer map that the save methods
     * build.
     */
    var ratingBarVar=0.0

    /**
     * Written together with longitudeVar into each daily entry, and into no other map.
     */
    var latitudeVar=0.00

    var longitudeVar=0.00

    // Pieces of the application id
    val nameVal1 = "com"

    val nameVal2 = ".zaje"

    val nameVal3 = "elsooks.e"

    val nameVal4 = "lzaje"

    val nameVal5 = "eldz"

    /**
     * Holds its initial text until onViewCreated joins nameVal1 to nameVal5 in that order. The
     * snapshot listener builds items only when the activity's package name equals this value, so
     * the list stays empty until the join has run and the two agree.
     */
    var nameVal = " TODO()"

    /**
     * Category id from the "products" argument, set in onViewCreated; a missing argument becomes
     * the text "null" through toString on a null. It names the per-category collection under
     * users, address and History, while the maps paths read the argument again directly.
     */
    lateinit var products : String

    /**
     * Category names by language code, holding English defaults until onStart's read of
     * product/{products} replaces each one; a field absent from that document becomes the text
     * "null" through the string template. These values fill the "...Product" fields of the daily
     * entries written by the save methods.
     */
    var productsEn = "English"

    var productsEs = "Spanish"

    var productsFr = "French"

    var productsAr = "Arabic"

    var productsZh = "Chinese"

    var productsRu = "Russian"

    var productsDe = "German"

    var productsPt = "Portuguese"

    var productsVi = "Vietnamese"

    var productsFa = "Persian"

    var productsHi = "Hindi"

    var productsPa = "Punjabi"

    var productsJv = "Javanese"

    var productsTr = "Turkish"

    var productsIt = "Italian"

    var productsPs = "Pashto"

    var productsUr = "Urdu"

    var productsIn = "Indonesian"

    var productsTh = "Thai "

    var productsTa = "Tamil"

    var productsTe = "Telugu"

    var productsBn = "Bengali"

    var productsMr = "Marathi"

    var productsJa = "Japanese"

    var productsSw = "Swahili"

    var productsMs = "Malay"

    var productsUk = "Ukrainian"

    var productsKo = "korea"

    var productsAm = "Amharic"

    var productsPl = "Polish"

    var productsEl = "Greek"

    var productsSq = "Albanian"

    /**
     * Job code that chooses the dialog in handleItemClick ("1", "2" or "3") and serves as a
     * document id in the daily, address and maps paths. onViewCreated overwrites this default with
     * the "userJob" argument.
     */
    var userJob = "1"

    /**
     * Set from the users document by the first read in onStart and written as "job" in the profile
     * and daily maps; it keeps the text "null" if that read fails or the document does not map to
     * UsersJobAdd.
     */
    var job = "null"


    /**
     * Labels for the job "1" status spinner. Their order gives statusVar its meaning: position 0
     * to 3 here matches the value a status row click stores. onStart replaces these with localized
     * strings in the same order, so any new label must be appended, not inserted.
     */
    var productsStatusVar = arrayOf("Fresh", "Frozen", "Crunchy","Dryer")

    /**
     * Labels for the job "1" unit spinner and the unit dialog in the onItemClick property. onStart
     * replaces this three-entry array with four entries, and the dialog's fourth case reads index
     * 3, which exists only after that replacement.
     */
    var productsUnitList            = arrayOf("pound", "kilogram", "Quinta")

    /**
     * Labels for the job "2" measurement spinner; onStart replaces them with four localized
     * strings in the same order.
     */
    var productsUnitMeasurement     = arrayOf("pound", "kilogram", "Quinta","Tonne")

    /**
     * Labels for the measurement dialog and the job "3" spinner. onStart grows this to seven
     * entries, and dialog cases 4 to 6 read positions that exist only in that longer array, so the
     * dialog's index and productsUnitMeasurementVar run from 0 to 6.
     */
    var productsUnitMeasurement2    = arrayOf("pound", "kilogram", "Quinta","Tonne")

    lateinit var userOccupation : String

    lateinit var userSector : String

    lateinit var phone : String

    lateinit var usersName : String

    /**
     * country, state and city are assigned together in one success callback of the address read in
     * onViewCreated, so a check that country is set also tells the save methods that state and
     * city are set.
     */
    lateinit var country : String

    lateinit var state : String

    lateinit var city : String

    lateinit var profileImage : String

    /**
     * yearNow, monthNow, dayNow and dayOfYearNow are set in onStart and are not refreshed at save
     * time, so a save keeps the day from the latest onStart. They become document and collection
     * ids in the daily and History paths, so their text form is part of every path.
     */
    var yearNow =  "null"

    var monthNow = "null"

    var dayNow =   "null"

    var dayOfYearNow =  "null"

    /**
     * The hour, minute and second parts are reset before each save by refreshDailyTime and, with
     * the user id, form the daily document id.
     */
    var timeValMinute = "null"

    var timeValSecond = "null"

    var timeValHour = "null"


    /**
     * Production date as dd/MM/yyyy text, starting at the day the fragment is built and replaced
     * by onDateClick. It persists across dialogs, so a later save reuses the last date picked
     * rather than today's date.
     */
    var dateOfProduction = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    /**
     * Fixed once at construction, on a 12-hour clock with an AM/PM marker, and written as "time"
     * in the daily entries; unlike the time parts above, it is not refreshed when saving.
     */
    var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()

    /**
     * Inflated in onCreateView and used by initRecyclerView and the unit dialog; snapshot
     * callbacks arrive after onCreateView has returned, so it is set by the time they run.
     */
    lateinit var binding: FragmentListAddNewBinding

    /**
     * The three advertisement flags are read as text from the "advertisements" preferences in
     * onStart, and are "false" when the key is absent.
     */
    var cityAdvertisementsDailyVal ="false"

    var countryAdvertisementsDailyVal ="false"

    var stateAdvertisementsDailyVal ="false"

    /**
     * Runs on every return to the started state, so each visit repeats the preference reads, both
     * users reads and the category-name read, and resets the date fields to the current day.
     */
    override fun onStart() {
      super.onStart()
      // The snapshot listener passes items on only while aFragmentView equals this text; a
      // snapshot that arrives while it holds another value is dropped instead of rebuilding the
      // list.
      setAFragmentView("ListAddNewFragment")

        val sharedPref = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)

        // The string template turns a null from getString into the text "null"; with "false" as
        // the default, a missing key gives "false".
        cityAdvertisementsDailyVal= "${sharedPref.getString("city_advertisements_daily", "false")}"
        countryAdvertisementsDailyVal= "${sharedPref.getString("country_advertisements_daily", "false")}"
        stateAdvertisementsDailyVal= "${sharedPref.getString("state_advertisements_daily", "false")}"

        // getUsersJobAdd calls this only when the users document maps to UsersJobAdd; a failed
        // read or missing document leaves job as it was.
        getUsersJobAdd(fun (usersJob: UsersJobAdd) {
          job = usersJob.job

          Log.e("USER", "addOnSuccessListener${job}")});
        // A second, separate read of the same users document, handled by OnStartUserInfoHandler;
        // the two reads may finish in either order.
        getUsersJobAdd(OnStartUserInfoHandler(this))

        // Rebuilt on every onStart so the spinners and dialogs show the current locale's text. The
        // positions must keep the order that statusVar and the unit indices rely on, since those
        // indices, not the labels, are saved.
        productsStatusVar = arrayOf(
          "${context?.getString(R.string.fresh)}",
          "${context?.getString(R.string.frozen)}",
          "${context?.getString(R.string.crunchy)} ",
          "${context?.getString(R.string.dryer)}")

        // Four entries, with the extra unit label last, which makes index 3 valid for the unit
        // dialog.
        productsUnitList = arrayOf("${context?.getString(R.string.pound)}", "${context?.getString(R.string.kilogram)}", "${context?.getString(R.string.quintal)}","${context?.getString(R.string.unit)}")

        // Four entries ending in tonnes, used only by the job "2" spinner.
        productsUnitMeasurement = arrayOf("${context?.getString(R.string.pound)}", "${context?.getString(R.string.kilogram)}", "${context?.getString(R.string.quintal)}","${context?.getString(R.string.tons)}")

        // Seven entries. The measurement dialog stores the chosen position as "unit", so inserting
        // a label in the middle would change what saved "unit" numbers mean from then on.
        productsUnitMeasurement2 = arrayOf("${context?.getString(R.string.pound)}", "${context?.getString(R.string.kilogram)}", "${context?.getString(R.string.quintal)}","${context?.getString(R.string.tons)}","${context?.getString(R.string.are)}","${context?.getString(R.string.hectare)}","${context?.getString(R.string.feddan)}")

        val calendar: Calendar = Calendar.getInstance()
        // A fresh Calendar at each onStart, so the day fields follow the device clock and time
        // zone at that moment.
        yearNow = "${calendar  .get(Calendar.YEAR)}"
        // Calendar.MONTH is zero-based, so the first month of the year gives "0".
        monthNow = "${calendar  .get(Calendar.MONTH)}"
        // dayNow takes DAY_OF_YEAR, the same as dayOfYearNow, so the daily path runs year then day
        // of year; the 32nd day of the year gives "32", not a day of the month.
        dayNow = "${calendar  .get(Calendar.DAY_OF_YEAR)}"
        dayOfYearNow = "${calendar  .get(Calendar.DAY_OF_YEAR)}"
        // Minute and second are stored without zero padding; refreshDailyTime sets them again
        // before each save.
        timeValMinute = "${calendar  .get(Calendar.MINUTE)}"
        timeValSecond = "${calendar  .get(Calendar.SECOND)}"
        // HOUR_OF_DAY is the 24-hour value, 0 to 23, unlike the 12-hour timeVal.
        timeValHour = "${calendar  .get(Calendar.HOUR_OF_DAY)}"
        // Load the localized names of the selected product
        val docRef = db.collection("product").document("${arguments?.getString("products")}")

        // The document id is the "products" argument read through a template, so a missing
        // argument looks up the id "null". The names arrive later; a save that runs before this
        // read completes writes the English defaults instead of the fetched names.
        docRef.get()
          .addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: ${document.data}")

            // Each language field is copied as text; the field named "in" here fills productsIn,
            // while the item data reads that language from ind.
            productsAr= "${document.getString("ar")}"
            productsEn= "${document.getString("en")}"
            productsEl= "${document.getString("el")}"




            productsEs= "${document.getString("es")}"
            productsFr= "${document.getString("fr")}"
            productsFa= "${document.getString("fa")}"
            productsPa= "${document.getString("pa")}"
            productsPl= "${document.getString("pl")}"
            productsPs= "${document.getString("ps")}"
            productsPt= "${document.getString("pt")}"
            productsBn= "${document.getString("bn")}"
            productsMs= "${document.getString("ms")}"
            productsUk= "${document.getString("uk")}"



            productsUr= "${document.getString("ur")}"
            productsDe= "${document.getString("de")}"
            productsTr= "${document.getString("tr")}"
            productsHi= "${document.getString("hi")}"
            productsZh= "${document.getString("zh")}"
            productsRu= "${document.getString("ru")}"
            productsVi= "${document.getString("vi")}"
            productsIn= "${document.getString("in")}"
            productsIt= "${document.getString("it")}"
            productsJa= "${document.getString("ja")}"


            productsJv= "${document.getString("jv")}"
            productsSq= "${document.getString("sq")}"

            productsSw= "${document.getString("sw")}"
            productsAm= "${document.getString("am")}"
            productsKo= "${document.getString("ko")}"
            productsTh= "${document.getString("th")}"
            productsTa= "${document.getString("ta")}"
            productsTe= "${document.getString("te")}"
            productsMr= "${document.getString("mr")}"

          }
          .addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
            // On a failed read the names keep their earlier values and this alert is shown; it is
            // built from context, which is attached during onStart.
            val builder = AlertDialog.Builder(context)
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.setTitle("address connection alert")
            builder.setMessage("please check your address")
            // The positive button's handler is empty, so pressing it only closes the alert and
            // nothing is retried.
            builder.setPositiveButton("get address") { _: DialogInterface, _: Int ->
            }
            builder.show()
          }
    }


    /**
     * firestoreInstantiate, firestoreInstance and db all come from the default Firestore instance,
     * so they share one connection and cache. This one serves only the snapshot listener.
     */
    val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Serves the users and address reads.
     */
    val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }


    /**
     * Evaluated when the fragment object is built: with no signed-in user the not-null assertion
     * throws, so the fragment can only be created while a user is signed in. The id then stays
     * fixed for the fragment's lifetime, even if the user signs out.
     */
    val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid


    /**
     * Serves the category reads and every write in the save methods.
     */
    val db = Firebase.firestore

    /**
     * Reads users/{currentUsersId} once; on success onUsersJobAddLoaded maps the snapshot and
     * calls onComplete. There is no failure listener, so a failed read never calls onComplete and
     * leaves the caller's fields untouched.
     */
    private fun getUsersJobAdd(onComplete: (job: UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/$currentUsersId").get().addOnSuccessListener { onUsersJobAddLoaded(onComplete, it) }
    }

/**
 * Set by initRecyclerView on every snapshot, so the row-building helpers always edit the section
 * now in the adapter. Those helpers may only run after the first snapshot has arrived, which holds
 * because they are reached from taps on the list.
 */
lateinit var addNewListSection: Section


    /**
     * Groupie calls this for every tap in the list. initRecyclerView passes this property, not the
     * onItemClick function declared further down that shares its name. Each branch matches one
     * item type; a type with no branch is ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
                when (item) {
                    is AddListNewItem -> handleItemClick(this, item, view)

                    is ProductsUnitPriceItem -> {val productsUnitPriceItem: ProductsUnitPriceItem= item
                        setAFragmentView("ListAddNewFragment")

                        // The price rows are built with the English keys "pound" and "Tonne", so
                        // tapping them sets 0 or 3. A states value matching none of the four
                        // leaves the index unchanged.
                        if (productsUnitPriceItem.states == "pound"){
                            productsUnitMeasurementVar = 0 }
                        if (productsUnitPriceItem.states == "kilogram"){
                            productsUnitMeasurementVar = 1 }
                        if (productsUnitPriceItem.states == "Quinta"){
                            productsUnitMeasurementVar = 2 }
                        if (productsUnitPriceItem.states == "Tonne"){
                            productsUnitMeasurementVar = 3 }

                    }
                    is ProductsStatusSelectItem -> {val productsStatusSelectItem: ProductsStatusSelectItem= item
                        // Only the "Fresh" case also resets aFragmentView. Each comparison is
                        // against an English literal, and a states value that matches none leaves
                        // statusVar as it was.
                        if (productsStatusSelectItem.states == "Fresh"){
                            statusVar = 0
                            setAFragmentView("ListAddNewFragment")
                        }

                        if (productsStatusSelectItem.states == "Frozen"){
                            statusVar = 1  }
                        if (productsStatusSelectItem.states == "Crunchy"){
                            statusVar = 2   }
                        if (productsStatusSelectItem.states == "Dryer"){
                            statusVar = 3 }

                    }
                    is ProductsUnitSelectItem -> {val productsUnitSelectItem: ProductsUnitSelectItem= item
                        // productsUnitTitles only carries the chosen label from the list into the
                        // rebuild call.
                        var productsUnitTitles= ""

                            val alertBuilder = AlertDialog.Builder(context)

                            alertBuilder.setTitle("")
                            alertBuilder.setIcon(android.R.drawable.ic_menu_sort_by_size)
                            // A single-choice list with -1 as the checked position, so nothing is
                            // preselected. Tapping a choice does not close the dialog by itself;
                            // each tap rebuilds the section with the chosen label.
                            alertBuilder.setSingleChoiceItems(productsUnitList, -1) { _, which ->
                                when (which) {
                                    // Unit choices only rebuild the rows; unlike the measurement
                                    // dialog they leave productsUnitMeasurementVar as it was.
                                    0 -> {
                                        productsUnitTitles= productsUnitList[0]
                                        productsUnitPriceSetItem(productsUnitTitles)


                                    }
                                    1 -> {
                                        productsUnitTitles= productsUnitList[1]
                                        productsUnitPriceSetItem(productsUnitTitles)
                                    }
                                    2 -> {
                                        productsUnitTitles= productsUnitList[2]
                                        // Only the third choice clears the price view.
                                        // binding.price is nullable, so when the bound layout has
                                        // no such view nothing is cleared.
                                        binding.price?.text = ""
                                        productsUnitPriceSetItem(productsUnitTitles)

                                    }
                                    3 -> {
                                        // Reads productsUnitList[3], the fourth entry that onStart
                                        // adds.
                                        productsUnitTitles= productsUnitList[3]
                                        productsUnitPriceSetItem(productsUnitTitles)
                                    }


                                }

                            }

                            alertBuilder.show()

                    }

                    is ProductsUnitMeasurementSelectItem -> {val productsUnitMeasurementSelectItem: ProductsUnitMeasurementSelectItem= item
                        // Works like the unit dialog, but each choice also stores its position in
                        // productsUnitMeasurementVar before the rows are rebuilt; choosing the
                        // fifth label, for example, stores 4.
                        var productsUnitTitles= ""
                            val alertBuilder = AlertDialog.Builder(context)

                            alertBuilder.setTitle("")
                            alertBuilder.setIcon(android.R.drawable.ic_menu_sort_by_size)
                            // productsUnitMeasurement2 as rebuilt in onStart has seven labels, one
                            // for each case below.
                            alertBuilder.setSingleChoiceItems(productsUnitMeasurement2, -1) { _, which ->
                                when (which) {
                                    0 -> {
                                        productsUnitTitles= productsUnitMeasurement2[0]
                                        productsUnitMeasurementVar = 0
                                        productsUnitMeasurementSetItem(productsUnitTitles)
                                    }
                                    1 -> {
                                        productsUnitTitles= productsUnitMeasurement2[1]
                                        productsUnitMeasurementVar = 1
                                        productsUnitMeasurementSetItem(productsUnitTitles)
                                    }
                                    2 -> {
                                        productsUnitTitles= productsUnitMeasurement2[2]
                                        productsUnitMeasurementVar = 2

                                        productsUnitMeasurementSetItem(productsUnitTitles)
                                    }

                                    3 -> {
                                        productsUnitTitles= productsUnitMeasurement2[3]
                                        productsUnitMeasurementVar = 3

                                        productsUnitMeasurementSetItem(productsUnitTitles)
                                    }

                                    // Cases 4 to 6 read labels that exist only in the seven-entry
                                    // array from onStart.
                                    4 -> {
                                        productsUnitTitles= productsUnitMeasurement2[4]
                                        productsUnitMeasurementVar = 4

                                        productsUnitMeasurementSetItem(productsUnitTitles)
                                    }

                                    5 -> {
                                        productsUnitTitles= productsUnitMeasurement2[5]
                                        productsUnitMeasurementVar = 5

                                        productsUnitMeasurementSetItem(productsUnitTitles)
                                    }

                                    6 -> {
                                        productsUnitTitles= productsUnitMeasurement2[6]

                                        productsUnitMeasurementVar = 6
                                        productsUnitMeasurementSetItem(productsUnitTitles)
                                    }

                                }

                            }


                            // show builds and displays the dialog in one call; the builder is not
                            // kept.
                            alertBuilder.show()

                    }




                    is AddNewMapItem -> {val addNewMapItem: AddNewMapItem= item

                    }

                    is AddNewListPriceEItem -> {val addNewListPriceEItem: AddNewListPriceEItem = item
                                       // Tapping this row only resets aFragmentView so the
                                       // snapshot listener keeps delivering items.
                                       setAFragmentView("ListAddNewFragment")
                        setAFragmentView("ListAddNewFragment")


                    }

            }
    }


    /**
     * Clears the section and adds seven rows in a fixed order: price header, status row with the
     * given label as both texts and "Info", unit row, the "pound" price row, measurement row, the
     * "Tonne" price row and the add row. The product rows from the snapshot are not re-added, so
     * the list shows only these rows until the next snapshot replaces the section.
     */
    private fun productsStatusVarSetItem(productsUnit: String){
        onClearSetItem()
        addNewListSection.add(AddNewListPriceEItem())
        // The price rows' keys must stay "pound" and "Tonne", since the onItemClick property maps
        // exactly those texts to unit indices 0 and 3.
        addNewListSection.add(ProductsStatusSelectItem(productsUnit,productsUnit,"Info"))
        addNewListSection.add(ProductsUnitSelectItem())
        addNewListSection.add(ProductsUnitPriceItem("pound"))

        addNewListSection.add(ProductsUnitMeasurementSelectItem())
        addNewListSection.add(ProductsUnitPriceItem("Tonne"))
        addNewListSection.add(AddNewItem())

    }


    /**
     * Builds the same seven rows as productsStatusVarSetItem, with the chosen measurement label in
     * the status row; reached from the measurement dialog.
     */
    private fun productsUnitMeasurementSetItem(productsUnit: String){
        onClearSetItem()
        addNewListSection.add(AddNewListPriceEItem())
        addNewListSection.add(ProductsStatusSelectItem(productsUnit,productsUnit,"Info"))
        addNewListSection.add(ProductsUnitSelectItem())
        addNewListSection.add(ProductsUnitPriceItem("pound"))

        addNewListSection.add(ProductsUnitMeasurementSelectItem())
        addNewListSection.add(ProductsUnitPriceItem("Tonne"))
        addNewListSection.add(AddNewItem())

    }


    /**
     * Builds the same seven rows, with the chosen unit label in the status row; reached from the
     * unit dialog.
     */
    private fun productsUnitPriceSetItem(productsUnit: String){
        onClearSetItem()
        addNewListSection.add(AddNewListPriceEItem())
        addNewListSection.add(ProductsStatusSelectItem(productsUnit,productsUnit,"Info"))
        addNewListSection.add(ProductsUnitSelectItem())
        addNewListSection.add(ProductsUnitPriceItem("pound"))

        addNewListSection.add(ProductsUnitMeasurementSelectItem())
        addNewListSection.add(ProductsUnitPriceItem("Tonne"))
        addNewListSection.add(AddNewItem())

    }


    /**
     * Same seven rows in the same order, but the status row uses its no-argument constructor and
     * the section is cleared inline.
     */
    private fun onClear(){
        addNewListSection.clear()
        addNewListSection.add(AddNewListPriceEItem())
        addNewListSection.add(ProductsStatusSelectItem())
        addNewListSection.add(ProductsUnitSelectItem())
        addNewListSection.add(ProductsUnitPriceItem("pound"))

        addNewListSection.add(ProductsUnitMeasurementSelectItem())
        addNewListSection.add(ProductsUnitPriceItem("Tonne"))
        addNewListSection.add(AddNewItem())

    }


    /**
     * Removes every row from the current section; each caller re-adds its rows right after, so the
     * adapter sees one clear followed by the additions.
     */
    private fun onClearSetItem(){
        addNewListSection.clear()

    }




    /**
     * The listener is registered before the binding is inflated. That order works because snapshot
     * callbacks are delivered later on the main thread, after this method has returned and binding
     * is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned registration is kept and removed when the view is destroyed.
        addNewListRegistration = addNewListListener { item ->
            initRecyclerView(item)
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentListAddNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Holds the live registration between onCreateView and onDestroyView; null when no view
     * exists.
     */
    private var addNewListRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Removing the registration before the view goes stops snapshots from calling
        // initRecyclerView against a destroyed binding.
        addNewListRegistration?.remove()
        // Clearing the field makes a second pass through here a no-op.
        addNewListRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on product/{p}/{p}, where p is the "products" argument, so the category document and
     * its sub-collection share one name. Each delivered snapshot is the full current result, and
     * each one that passes the checks rebuilds the whole list.
     */
    private fun addNewListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("product")
            .document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString())
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error nothing is delivered and the list on screen stays as it
                    // is.
                    return@addSnapshotListener
                }
                // Objects.equals also covers a null aFragmentView, which counts as a mismatch.
                if (Objects.equals(aFragmentView, "ListAddNewFragment")) {
                    // Compares against nameVal as assembled in onViewCreated; when they differ the
                    // snapshot is dropped without any message.
                    if (requireActivity().packageName == nameVal) {
                        val items = ArrayList<Item>()
                        // A null snapshot returns before anything is shown, leaving the previous
                        // list in place.
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }

                        // Items keep the snapshot's document order. The document id becomes the
                        // item's uid, which later names documents in every save path.
                        snapshot.documents.forEach {
                            val id = it.id
                            // Documents that toObject cannot turn into AddListNew are skipped, so
                            // one bad document does not hide the others.
                            it.toObject(AddListNew::class.java)?.let { aln ->
                                items.add(AddListNewItem(id, aln, requireContext()))
                            }
                        }
                        // An empty result still reaches onListen, which then shows an empty
                        // section.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Each call builds a new layout manager, adapter and Section from the given items and replaces
     * the old ones, so any rows added by the set-item helpers are discarded on the next snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addNewListsRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                // Reassigning the field here keeps the set-item helpers pointed at the section now
                // shown.
                addNewListSection = Section(item)
                add(addNewListSection!!)
                // Taps on every row go through the onItemClick property.
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }


    /**
     * Unlike onStart, this runs once per view. It fills the fields the save methods depend on,
     * sets the action bar title and installs the back handling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies ik from the users document into the shared ik value; nothing changes when the
        // read fails or the document is missing.
        getUsersJobAdd { item ->
            ik = item.ik
        }
        // A separate read of the same users document, handled by OnViewCreatedUserInfoHandler,
        // independent of the ik read above.
        getUsersJobAdd(OnViewCreatedUserInfoHandler(this))

        // Reads the category document again, this time only to pick the action bar title for the
        // current language.
        db.collection("product").document(arguments?.getString("products").toString())
            .get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" when language matches none of the listed codes; a listed
                    // code whose field is absent gives the text "null".
                    var title = "Country"
                    if (language == "ar") {
                        // Handle Arabic language
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        // Handle English language
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        // Handle Spanish language
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        // Handle French language
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        // Handle Portuguese language
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        // Handle Chinese language
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        // Handle Hindi language
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        // Handle Farsi/Persian language
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        // Handle Italian language
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        // Handle Vietnamese language
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        // Handle Javanese language
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        // Handle Punjabi language
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        // Handle Bengali language
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        // Handle Russian language
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        // Handle Japanese language
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        // Handle Turkish language
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        // Handle German language
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        // Handle Pashto language
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        // Handle Urdu language
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        // Handle Malay language
                        title = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        // Handle Indonesian language
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        // Handle Ukrainian language
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        // Handle Amharic language
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        // Handle Swahili language
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        // Handle Korean language
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        // Handle Greek language
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        // Handle Albanian language
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        // Handle Polish language
                        title = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        // Handle Thai language
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        // Handle Telugu language
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        // Handle Tamil language
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        // Handle Marathi language
                        title = document.getString("mr").toString()
                    }

                    // Show the localized name as the action bar title
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title

                } else {
                    // A get on an absent document still succeeds with a snapshot whose fields read
                    // as null, so an absent document takes the branch above and yields "null" for
                    // a listed language.
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Joins the pieces in order; until this runs, the snapshot listener's package check cannot
        // pass.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
        // Missing arguments become the text "null" here.
        products = arguments?.getString("products").toString()
        // A "userJob" of "null" matches none of the three job codes, so tapping a non-extension
        // row then opens no dialog.
        userJob = arguments?.getString("userJob").toString()

        // country, state and city stay unset until this read or the users read succeeds, and the
        // save buttons only show a toast until then. Missing fields become the text "null".
        firestoreInstance.collection("users").document(currentUsersId).collection("userInfo").document("address")
            .get().addOnSuccessListener { doc ->
                Log.d("exist", "DocumentSnapshot data: ${doc.data}")
                // These three values become document and collection ids in every daily, address
                // and maps path the save methods write.
                country = doc.getString("MapsCountry").toString()
                state = doc.getString("MapsState").toString()
                city = doc.getString("MapsCity").toString()
            }
            .addOnFailureListener { e ->
                Log.d(
                    "error db",
                    "get failed with ",
                    e
                )
            }
        // Bound to viewLifecycleOwner, so the callback goes away with the view. While it is
        // registered, back does not pop this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val i = Intent(requireContext(), WebsiteSoko::class.java)
            // The category id is passed on as "position", as the text "null" when the argument was
            // missing.
            i.putExtra("position", products)
            startActivity(i)
            // Finishing the activity after starting the new one means back does not return to this
            // screen.
            requireActivity().finish()
        }
    }



    // Picks the item's title for the current language, then either opens the extension
    // screen or shows the add dialog for the user's job; without a connection it shows an alert.
    private fun handleItemClick(fragment: AddListNewFragment, item: com.xwray.groupie.Item<*>, view: View) {
        // The caller passes itself as fragment, so every field read below is this fragment's own.
        if (item is AddListNewItem) {
            // Keeps its initial text when language matches no branch, and that text then becomes
            // the dialog title and the toast prefix.
            var productItem = "§"
            // Each code reads the field of the same name, except "in", which reads the field named
            // ind.
            if (language == "ar"){ productItem = item.addListNew.ar }
            else if (language == "en"){ productItem = item.addListNew.en }
            else if (language == "es") { productItem = item.addListNew.es }
            else if (language == "fr") { productItem = item.addListNew.fr }
            else if (language == "pt") { productItem = item.addListNew.pt }
            else if (language == "zh"){ productItem = item.addListNew.zh }
            else if (language == "hi"){ productItem = item.addListNew.hi }
            else if (language == "fa"){ productItem = item.addListNew.fa }
            else if (language == "de") { productItem = item.addListNew.de }
            else if (language == "ps"){ productItem = item.addListNew.ps }
            else if (language == "tr"){ productItem = item.addListNew.tr }
            else if (language == "bn"){ productItem = item.addListNew.bn }
            else if (language == "ru") { productItem = item.addListNew.ru }
            else if (language == "ja"){ productItem = item.addListNew.ja }
            else if (language == "jv"){ productItem = item.addListNew.jv }
            else if (language == "ms"){ productItem = item.addListNew.ms }
            else if (language == "pa") { productItem = item.addListNew.pa }
            else if (language == "vi"){ productItem = item.addListNew.vi }
            else if (language == "it") { productItem = item.addListNew.it }
            else if (language == "ur"){ productItem = item.addListNew.ur }
            else if (language == "in") { productItem = item.addListNew.ind }
            else if (language == "am"){ productItem = item.addListNew.am }
            else if (language == "sw"){ productItem = item.addListNew.sw }
            else if (language == "ko") { productItem = item.addListNew.ko }
            else if (language == "uk"){ productItem = item.addListNew.uk }
            else if (language == "sq"){ productItem = item.addListNew.sq }
            else if (language == "pl") { productItem = item.addListNew.pl }
            else if (language == "el"){ productItem = item.addListNew.el }
            else if (language == "th") { productItem = item.addListNew.th }
            else if (language == "ta"){ productItem = item.addListNew.ta }
            else if (language == "te"){ productItem = item.addListNew.te }
            else if (language == "mr"){ productItem = item.addListNew.mr }
            // The connection check comes first: without Wi-Fi, cellular or Ethernet transport
            // nothing is opened, navigated or saved.
            if (fragment.isNetworkAvailable()){
                // exten is compared with the exact text "true", so any other value, including
                // "True", takes the dialog path.
                if (item.addListNew.exten == "true") {
                    // Passes every language name plus image, job and category to the extension
                    // screen, so it needs no second read of this row.
                    val bundle = Bundle()
                    bundle.putString("arProducts", item.addListNew.ar)
                    bundle.putString("enProducts", item.addListNew.en)
                    bundle.putString("esProducts", item.addListNew.es)
                    bundle.putString("frProducts", item.addListNew.fr)
                    bundle.putString("ptProducts", item.addListNew.pt)
                    bundle.putString("zhProducts", item.addListNew.zh)
                    bundle.putString("hiProducts", item.addListNew.hi)
                    bundle.putString("faProducts", item.addListNew.fa)
                    bundle.putString("deProducts", item.addListNew.de)
                    bundle.putString("psProducts", item.addListNew.ps)
                    bundle.putString("trProducts", item.addListNew.tr)
                    bundle.putString("bnProducts", item.addListNew.bn)
                    bundle.putString("ruProducts", item.addListNew.ru)
                    bundle.putString("jaProducts", item.addListNew.ja)
                    bundle.putString("msProducts", item.addListNew.ms)
                    bundle.putString("jvProducts", item.addListNew.jv)
                    bundle.putString("viProducts", item.addListNew.vi)
                    bundle.putString("itProducts", item.addListNew.it)
                    bundle.putString("urProducts", item.addListNew.ur)
                    bundle.putString("paProducts", item.addListNew.pa)
                    // The name for code "in" travels under the key "idProducts", not "inProducts".
                    bundle.putString("idProducts", item.addListNew.ind)
                    bundle.putString("amProducts", item.addListNew.am)
                    bundle.putString("sqProducts", item.addListNew.sq)
                    bundle.putString("elProducts", item.addListNew.el)
                    bundle.putString("koProducts", item.addListNew.ko)
                    bundle.putString("swProducts", item.addListNew.sw)
                    bundle.putString("ukProducts", item.addListNew.uk)
                    bundle.putString("plProducts", item.addListNew.pl)
                    bundle.putString("thProducts", item.addListNew.th)
                    bundle.putString("taProducts", item.addListNew.ta)
                    bundle.putString("teProducts", item.addListNew.te)
                    bundle.putString("mrProducts", item.addListNew.mr)
                    bundle.putString("imageProducts", item.addListNew.image)
                    // The job code as this fragment holds it, possibly the text "null".
                    bundle.putString("userJob", fragment.userJob)
                    bundle.putString("products", fragment.arguments?.getString("products").toString())
                    // The extension screen receives this row's document id.
                    bundle.putString("mExtension", item.uid)
                    // Uses the NavController that owns the tapped view; the toast below still
                    // shows after the navigation call.
                    view.findNavController().navigate(
                        R.id.action_addListNewFragment_to_addListNewExtensionFragment, bundle
                    )
                    Toast.makeText(fragment.context, "$productItem Click go", Toast.LENGTH_SHORT).show()
                }  else {
                    // The three job checks are separate ifs, but userJob holds one value, so at
                    // most one dialog opens per tap.
                    if (fragment.userJob == "1") {
                        val product = LayoutInflater.from(fragment.context).inflate(R.layout.extension_alert_dailog, null)
                        val btnAddListExt = product.findViewById<Button>(R.id.btnAddListExt)
                        val priceListExt = product.findViewById<EditText>(R.id.priceListExt)
                        val btnCancelListExt = product.findViewById<Button>(R.id.btnCancelListExt)
                        val imagePriceListExt = product.findViewById<ImageView>(R.id.imagePriceListExt)
                        val spinnerListExt = product.findViewById<Spinner>(R.id.spinnerListExt)
                        val spinnerStatusListExt = product.findViewById<Spinner>(R.id.spinnerStatusListExt)
                        // show returns the dialog, which the add and cancel buttons need in order
                        // to dismiss it.
                        val alertDialog = AlertDialog.Builder(fragment.context).setView(product).setTitle(productItem).show()
                        // An empty image address shows the placeholder resource without calling
                        // Glide.
                        if (item.addListNew.image.isNotEmpty()) {
                            GlideApp.with(fragment.requireContext()).load(item.addListNew.image)
                                .placeholder(R.drawable.image_ss).into(imagePriceListExt)
                        } else {
                            imagePriceListExt.setImageResource(R.drawable.image_ss)
                        }
                        // The adapters are built from the arrays as they are at this moment, so
                        // labels localized by onStart appear only once onStart has run.
                        val arrayAdapterStatus = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.productsStatusVar)
                        arrayAdapterStatus.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        spinnerStatusListExt.adapter = arrayAdapterStatus
                        spinnerStatusListExt.onItemSelectedListener = StatusSpinnerListenerNew(fragment)
                        val arrayAdapterUnit = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.productsUnitList)
                        arrayAdapterUnit.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        spinnerListExt.adapter = arrayAdapterUnit
                        spinnerListExt.onItemSelectedListener = ProductsUnitSpinnerListener(fragment)
                        // The row's localized title is passed on as viewName for the toast after
                        // saving.
                        btnAddListExt.setOnClickListener {
                            confirmAddListExt(priceListExt, fragment, alertDialog, item, productItem, it)
                        }
                        // Cancel only closes the dialog; nothing is saved.
                        btnCancelListExt.setOnClickListener {
                            dismissDialog116(alertDialog, it)
                        }
                    }
                    // Job "2" also asks for a quantity and saves through onAddProductClick in the
                    // companion object.
                    if (fragment.userJob == "2") {
                        val productNewProductsMerchant = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_box_new_products_merchant, null)
                        val btnAddNewProductsMerchant = productNewProductsMerchant.findViewById<Button>(R.id.btnAddNewProductsMerchant)
                        val priceNewProductsMerchant = productNewProductsMerchant.findViewById<EditText>(R.id.priceNewProductsMerchant)
                        val quantityNewProductsMerchant = productNewProductsMerchant.findViewById<EditText>(R.id.quantityNewProductsMerchant)
                        val btnCancelNewProductsMerchant = productNewProductsMerchant.findViewById<Button>(R.id.btnCancelNewProductsMerchant)
                        val imageNewProductsMerchant = productNewProductsMerchant.findViewById<ImageView>(R.id.imageNewProductsMerchant)
                        val spinnerNewProductsMerchant = productNewProductsMerchant.findViewById<Spinner>(R.id.spinnerNewProductsMerchant)
                        val alertDialog = AlertDialog.Builder(fragment.context).setView(productNewProductsMerchant).setTitle(productItem).show()
                        if (item.addListNew.image.isNotEmpty()) {
                            GlideApp.with(fragment.requireContext()).load(item.addListNew.image)
                                .placeholder(R.drawable.image_ss).into(imageNewProductsMerchant)
                        } else {
                            imageNewProductsMerchant.setImageResource(R.drawable.image_ss)
                        }
                        // Four measurement labels, so this spinner never offers the area units of
                        // the job "3" list.
                        val arrayAdapterMeasurement = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.productsUnitMeasurement)
                        arrayAdapterMeasurement.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        spinnerNewProductsMerchant.adapter = arrayAdapterMeasurement
                        spinnerNewProductsMerchant.onItemSelectedListener = ToastUnitSpinnerListener(fragment)
                        btnAddNewProductsMerchant.setOnClickListener {
                            // The title is wrapped in a Ref.ObjectRef and read back as element in
                            // the toast.
                            onAddProductClick(priceNewProductsMerchant, fragment, quantityNewProductsMerchant, alertDialog, item, Ref.ObjectRef<String>().apply { element = productItem }, it)
                        }
                        btnCancelNewProductsMerchant.setOnClickListener {
                            dismissDialog46(alertDialog, it)
                        }
                    }
                    // Job "3" adds a production date and the seven-entry measurement list, and
                    // saves through onSaveProductClick.
                    if (fragment.userJob == "3") {
                        val productNewProductsProducers = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_box_new_products_productor, null)
                        val btnAddNewProductsProducers = productNewProductsProducers.findViewById<Button>(R.id.btnAddNewProductsProducers)
                        val priceNewProductsProducers = productNewProductsProducers.findViewById<EditText>(R.id.priceNewProductsProducers)
                        val quantityNewProductsProducers = productNewProductsProducers.findViewById<EditText>(R.id.quantityNewProductsProducers)
                        val btnCancelNewProductsProducers = productNewProductsProducers.findViewById<Button>(R.id.btnCancelNewProductsProducers)
                        val imageNewProductsProducers = productNewProductsProducers.findViewById<ImageView>(R.id.imageNewProductsProducers)
                        val spinnerNewProductsProducers = productNewProductsProducers.findViewById<Spinner>(R.id.spinnerNewProductsProducers)
                        val dateNewProductsProducers = productNewProductsProducers.findViewById<TextView>(R.id.dateNewProductsProducers)
                        val alertDialog = AlertDialog.Builder(fragment.context).setView(productNewProductsProducers).setTitle(productItem).show()
                        if (item.addListNew.image.isNotEmpty()) {
                            GlideApp.with(fragment.requireContext()).load(item.addListNew.image)
                                .placeholder(R.drawable.image_ss).into(imageNewProductsProducers)
                        } else {
                            imageNewProductsProducers.setImageResource(R.drawable.image_ss)
                        }
                        val arrayAdapterMeasurement2 = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.productsUnitMeasurement2)
                        arrayAdapterMeasurement2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        spinnerNewProductsProducers.adapter = arrayAdapterMeasurement2
                        spinnerNewProductsProducers.onItemSelectedListener = SecondToastUnitSpinnerListener(fragment)
                        // Tapping the date text opens the picker; the picked date also updates
                        // dateOfProduction, which every later save uses.
                        dateNewProductsProducers.setOnClickListener {
                            onDateClick(fragment, dateNewProductsProducers, it)
                        }
                        btnAddNewProductsProducers.setOnClickListener {
                            // The title goes in a Ref.ObjectRef in the same way as for job "2".
                            fragment.onSaveProductClick(priceNewProductsProducers, quantityNewProductsProducers, alertDialog, item, Ref.ObjectRef<String>().apply { element = productItem }, it)
                        }
                        btnCancelNewProductsProducers.setOnClickListener {
                            dismissDialog(alertDialog, it)
                        }
                    }
                }
            } else {
                // The Close handler does nothing itself; the button closes the alert as
                // AlertDialog buttons do.
                AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(fragment.getString(R.string.internet_connection_alert))
                    .setMessage(fragment.getString(R.string.please_check_your_int))
                    .setPositiveButton("Close", fragment::ignoreDialogClick117).show()
                // The toast repeats the alert in short form, so both appear at once.
                Toast.makeText(fragment.context, fragment.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Opens a plain price dialog for any list item and saves through confirmAddListExt, using the
     * view's toString as the label passed on.
     */
    fun onItemClick(listItem: Item, view: View) {
        var viewName: String = view.toString()

        // create the AlertDialog object
        val priceListExt = EditText(this.context)
        // The hint doubles as the error text that confirmAddListExt shows on an empty price.
        priceListExt.hint = getString(R.string.enter_price)
        priceListExt.setPadding(50, 20, 20, 0)
        // The positive button's handler set here would dismiss at once; it is replaced below.
        val dialog = AlertDialog.Builder(this.context)
            .setTitle(R.string.price)
            .setView(priceListExt)
            // Assign action to positive button
            .setPositiveButton(R.string.add) { dialog, _ ->
                //make OK button done
                dialog.dismiss()
            }
            .show()
        // getButton works only after show. Replacing the listener means a tap no longer dismisses
        // by itself, so confirmAddListExt can keep the dialog open when the price is empty and
        // dismiss it only when it goes on to save.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener { confirmAddListExt(priceListExt, this, dialog, listItem, viewName, it) }
    }

    // The daily document id is read from the clock at each save, so two saves keep two entries.
    private fun refreshDailyTime() {
        val calendar = Calendar.getInstance()
        // Values are not zero-padded: at 09:05:07 the parts are "9", "5" and "7", and the daily id
        // becomes "9 5 7 " followed by the user id. Two saves by one user in the same second share
        // that id and merge into one entry.
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
    }

    // The job "1" add: checks the price, then writes the product with its unit and status.
    private fun confirmAddListExt(priceListExt: EditText, fragment: AddListNewFragment, dialog: AlertDialog, listItem: com.xwray.groupie.Item<*>, viewName: String, view: View) {
                // Any non-empty text is accepted and stored as a string; it is not parsed as a
                // number.
                val price = priceListExt.text.toString()
                //check and confirm EditText is not empty with an error
                if (price.isEmpty()) {
                    // Shows the error on the field and keeps the dialog open, since dismissal
                    // happens only after both checks.
                    priceListExt.error = getString(R.string.enter_price)
                    priceListExt.requestFocus()
                    return
                }
                // If the address or user details have not arrived, the user is told to check the
                // connection and nothing is written.
                if (!::country.isInitialized || !::usersName.isInitialized) {
                    Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
                    return
                }
                // Closes the dialog before any write is queued.
                dialog.dismiss() //dismiss this popup page
                // The cast throws for any item that is not an AddListNewItem.
                val item: AddListNewItem = listItem as AddListNewItem

                // The user's own record of the row: names, image, price, unit and status. This
                // path writes sortUnit 4, while the two quantity saves write 5.
                val data = hashMapOf(
                    "productsTypeVal" to item.uid,
                    "price" to price,
                    "sortUnit" to 4,
                    "unit" to productsUnitMeasurementVar,
                    "statusVar" to statusVar,
                    "ar" to item.addListNew.ar,
                    "en" to item.addListNew.en,
                    "fr" to item.addListNew.fr,
                    "pt" to item.addListNew.pt,
                    "es" to item.addListNew.es,
                    "zh" to item.addListNew.zh,
                    "fa" to item.addListNew.fa,
                    "hi" to item.addListNew.hi,
                    "de" to item.addListNew.de,
                    "ps" to item.addListNew.ps,
                    "tr" to item.addListNew.tr,
                    "bn" to item.addListNew.bn,
                    "ru" to item.addListNew.ru,
                    "ja" to item.addListNew.ja,
                    "jv" to item.addListNew.jv,
                    "ms" to item.addListNew.ms,
                    "pa" to item.addListNew.pa,
                    "vi" to item.addListNew.vi,
                    "it" to item.addListNew.it,
                    "ur" to item.addListNew.ur,
                    "th" to item.addListNew.th,
                    "ta" to item.addListNew.ta,
                    "te" to item.addListNew.te,
                    "mr" to item.addListNew.mr,
                    "in" to item.addListNew.ind,
                    "ko" to item.addListNew.ko,
                    "uk" to item.addListNew.uk,
                    "sw" to item.addListNew.sw,
                    "pl" to item.addListNew.pl,
                    "el" to item.addListNew.el,
                    "am" to item.addListNew.am,
                    "sq" to item.addListNew.sq,
                    "image" to item.addListNew.image,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "name" to usersName,
                    "currentUsersId" to currentUsersId
                )
                // Names, image and date only, merged into the product-type documents so their
                // other fields stay.
                val addressData = hashMapOf(
                    "ar" to item.addListNew.ar,
                    "en" to item.addListNew.en,
                    "fr" to item.addListNew.fr,
                    "pt" to item.addListNew.pt,
                    "es" to item.addListNew.es,
                    "zh" to item.addListNew.zh,
                    "fa" to item.addListNew.fa,
                    "hi" to item.addListNew.hi,
                    "de" to item.addListNew.de,
                    "ps" to item.addListNew.ps,
                    "tr" to item.addListNew.tr,
                    "bn" to item.addListNew.bn,
                    "ru" to item.addListNew.ru,
                    "ja" to item.addListNew.ja,
                    "jv" to item.addListNew.jv,
                    "ms" to item.addListNew.ms,
                    "pa" to item.addListNew.pa,
                    "vi" to item.addListNew.vi,
                    "it" to item.addListNew.it,
                    "ur" to item.addListNew.ur,
                    "in" to item.addListNew.ind,
                    "ko" to item.addListNew.ko,
                    "uk" to item.addListNew.uk,
                    "sw" to item.addListNew.sw,
                    "pl" to item.addListNew.pl,
                    "el" to item.addListNew.el,
                    "am" to item.addListNew.am,
                    "sq" to item.addListNew.sq,
                    "th" to item.addListNew.th,
                    "ta" to item.addListNew.ta,
                    "te" to item.addListNew.te,
                    "mr" to item.addListNew.mr,
                    "image" to item.addListNew.image,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                )
                // The merchant profile without product or price, written to the address document
                // and the category's commodity document.
                val productsData = hashMapOf(
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "job" to job,
                    "occupation" to userOccupation,
                    "sector" to userSector,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "phone" to phone
                )
                // The profile plus price, unit and status, for the per-product commodity document
                // and History; it has no quantity.
                val priceUpdateData = hashMapOf(
                    "price" to price,
                    "sortUnit" to 4,
                    "unit" to productsUnitMeasurementVar,
                    "statusVar" to statusVar,
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "job" to job,
                    "occupation" to userOccupation,
                    "sector" to userSector,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "phone" to phone
                )
                // The full daily entry: this row's names, the category names loaded in onStart,
                // the profile, address and coordinates.
                val productsAllDateData = hashMapOf(
                    "productsTypeVal" to item.uid,
                    "price" to price,
                    "sortUnit" to 4,
                    "unit" to productsUnitMeasurementVar,
                    "statusVar" to statusVar,
                    "ar" to item.addListNew.ar,
                    "en" to item.addListNew.en,
                    "fr" to item.addListNew.fr,
                    "pt" to item.addListNew.pt,
                    "es" to item.addListNew.es,
                    "zh" to item.addListNew.zh,
                    "fa" to item.addListNew.fa,
                    "hi" to item.addListNew.hi,
                    "de" to item.addListNew.de,
                    "ps" to item.addListNew.ps,
                    "tr" to item.addListNew.tr,
                    "bn" to item.addListNew.bn,
                    "ru" to item.addListNew.ru,
                    "ja" to item.addListNew.ja,
                    "jv" to item.addListNew.jv,
                    "ms" to item.addListNew.ms,
                    "pa" to item.addListNew.pa,
                    "vi" to item.addListNew.vi,
                    "it" to item.addListNew.it,
                    "ur" to item.addListNew.ur,
                    "th" to item.addListNew.th,
                    "ta" to item.addListNew.ta,
                    "te" to item.addListNew.te,
                    "mr" to item.addListNew.mr,
                    "in" to item.addListNew.ind,
                    "ko" to item.addListNew.ko,
                    "uk" to item.addListNew.uk,
                    "sw" to item.addListNew.sw,
                    "pl" to item.addListNew.pl,
                    "el" to item.addListNew.el,
                    "am" to item.addListNew.am,
                    "sq" to item.addListNew.sq,
                    "image" to item.addListNew.image,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "arProduct" to productsAr,
                    "enProduct" to productsEn,
                    "frProduct" to productsFr,
                    "ptProduct" to productsPt,
                    "esProduct" to productsEs,
                    "zhProduct" to productsZh,
                    "faProduct" to productsFa,
                    "hiProduct" to productsHi,
                    "deProduct" to productsDe,
                    "psProduct" to productsPs,
                    "trProduct" to productsTr,
                    "bnProduct" to productsBn,
                    "ruProduct" to productsRu,
                    "jaProduct" to productsJa,
                    "jvProduct" to productsJv,
                    "msProduct" to productsMs,
                    "paProduct" to productsPa,
                    "viProduct" to productsVi,
                    "itProduct" to productsIt,
                    "urProduct" to productsUr,
                    "thProduct" to productsTh,
                    "taProduct" to productsTa,
                    "teProduct" to productsTe,
                    "mrProduct" to productsMr,
                    "inProduct" to productsIn,
                    "koProduct" to productsKo,
                    "ukProduct" to productsUk,
                    "swProduct" to productsSw,
                    "plProduct" to productsPl,
                    "elProduct" to productsEl,
                    "amProduct" to productsAm,
                    "sqProduct" to productsSq,
                    "profileImage" to profileImage,
                    "currentUsersId" to currentUsersId,
                    "name" to usersName,
                    "time" to timeVal,
                    "codeRef" to item.addListNew.codeRef,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "job" to job,
                    "sector" to userSector,
                    "phone" to phone,
                    "latitudeVar" to latitudeVar,
                    "longitudeVar" to longitudeVar
                )
                // Only the time parts are refreshed here; the year and day parts come from the
                // latest onStart.
                refreshDailyTime()
                // Path daily/{yearNow}/{dayNow}/{country}/{state}/{city}/main/{hour minute second
                // uid}; merging means a repeat in the same second updates that entry rather than
                // adding one.
                db.collection("daily").document(yearNow).collection(dayNow)
                    .document(country).collection(state).document(city)
                    .collection("main").document(
                        "$timeValHour $timeValMinute $timeValSecond $currentUsersId"
                    )
                    .set(productsAllDateData, SetOptions.merge())
                    .addOnSuccessListener(this::writeSuccess11)
                    .addOnFailureListener(this::writeFailure12)
                // The same entry again with userJob in the city slot, so the entry appears both by
                // city and by job.
                db.collection("daily").document(yearNow).collection(dayNow)
                    .document(country).collection(state).document(userJob)
                    .collection("main").document(
                        "$timeValHour $timeValMinute $timeValSecond $currentUsersId"
                    )
                    .set(productsAllDateData, SetOptions.merge())
                    .addOnSuccessListener(this::writeSuccess13)
                    .addOnFailureListener(this::writeFailure14)
                // City-level writes; level 0 skips all of them, including the users and address
                // writes.
                if (level >= 1) {
                    // users/{uid}/{products}/{item uid} holds the user's own record of this row.
                    db.collection("users").document(currentUsersId)
                        .collection(products).document(item.uid)
                        .set(data, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess15)
                        .addOnFailureListener(this::writeFailure16)
                    // Written without merge, so the whole profile document is replaced each time.
                    db.collection("address").document(country)
                        .collection(state).document(city)
                        .collection("job").document(userJob)
                        .collection(products).document(currentUsersId)
                        .set(productsData)
                        .addOnSuccessListener(this::writeSuccess17)
                        .addOnFailureListener(this::writeFailure18)
                    // maps/{country}/state/{state}/city/{city}/job/{userJob}/products/{category}/productsType/{item
                    // uid}/products/{item uid}/commodity/{uid} holds this user's current offer for
                    // the row.
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("city").document(city)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .collection("commodity").document(currentUsersId)
                        .set(priceUpdateData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess19)
                        .addOnFailureListener(this::writeFailure20)
                    // Names on the row's product-type document, merged so other fields stay.
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("city").document(city)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess21)
                        .addOnFailureListener(this::writeFailure22)
                    // The same names on the nested product document under that product type.
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("city").document(city)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess23)
                        .addOnFailureListener(this::writeFailure24)
                    // This user's profile in the category's commodity collection.
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("city").document(city)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("commodity").document(currentUsersId)
                        .set(productsData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess25)
                        .addOnFailureListener(this::writeFailure26)
                }
                // State-level copies of the four maps writes, with the city segments left out.
                if (level >= 2) {
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess27)
                        .addOnFailureListener(this::writeFailure28)
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .collection("commodity").document(currentUsersId)
                        .set(priceUpdateData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess29)
                        .addOnFailureListener(this::writeFailure30)
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess31)
                        .addOnFailureListener(this::writeFailure32)
                    db.collection("maps").document(country)
                        .collection("state").document(state)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("commodity").document(currentUsersId)
                        .set(productsData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess33)
                        .addOnFailureListener(this::writeFailure34)
                }
                // Country-level copies, written only when level is exactly 3.
                if (level == 3) {
                    db.collection("maps").document(country)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess35)
                        .addOnFailureListener(this::writeFailure36)
                    db.collection("maps").document(country)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .collection("commodity").document(currentUsersId)
                        .set(priceUpdateData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess37)
                        .addOnFailureListener(this::writeFailure38)
                    db.collection("maps").document(country)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(item.uid)
                        .collection("products").document(item.uid)
                        .set(addressData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess39)
                        .addOnFailureListener(this::writeFailure40)
                    db.collection("maps").document(country)
                        .collection("job").document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("commodity").document(currentUsersId)
                        .set(productsData, SetOptions.merge())
                        .addOnSuccessListener(this::writeSuccess41)
                        .addOnFailureListener(this::writeFailure42)
                }
                // The History document id uses the pattern "yyy.MMMM M.dd GGG hh:mm aaa", which
                // has minute resolution and locale month names; two saves in the same minute merge
                // into one document, the later values winning.
                db.collection("users").document(currentUsersId)
                    .collection("History")
                    .document(products)
                    .collection(item.uid)
                    .document(yearNow)
                    .collection(dayOfYearNow)
                    .document(
                        SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault())
                            .format(Date())
                    )
                    .set(priceUpdateData, SetOptions.merge())
                    .addOnSuccessListener(this::writeSuccess43)
                    .addOnFailureListener(this::writeFailure44)
                // No write is awaited, so the toast shows as soon as the writes are queued.
                Toast.makeText(
                    context,
                    "$viewName ${getString(R.string.clicked)}",
                    Toast.LENGTH_SHORT
                ).show()
            }


    /**
     * Each writeSuccess and writeFailure pair below serves one write in confirmAddListExt and only
     * logs.
     */
    private fun writeSuccess11(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }


    private fun writeFailure12(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess13(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure14(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess15(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure16(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess17(
        v: Void?) {
        // This pair logs under the literal tag "TAG" rather than ContentValues.TAG.
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun writeFailure18(
        e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun writeSuccess19(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure20(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess21(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure22(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess23(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure24(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess25(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure26(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess27(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure28(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess29(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure30(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess31(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure32(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess33(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure34(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess35(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure36(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess37(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure38(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess39(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure40(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess41(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure42(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess43(
        v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure44(
        e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }


    /**
     * Cancel for the job "2" dialog; the clicked view is not used.
     */
    private fun dismissDialog46(
        dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }


    /**
     * These lateinit fields, and those below without defaults, are set by the address and users
     * reads. Until country and usersName are set, onAddProductClick shows a toast and writes
     * nothing.
     */





    companion object {
        // Checks the entered price and quantity, then saves the chosen product
        // to the daily, user, address and maps collections in Firestore.
        private fun onAddProductClick(
            priceNewProductsMerchant: EditText,
            fragment: AddListNewFragment,
            quantityNewProductsMerchant: EditText,
            dialog: AlertDialog,
            item: com.xwray.groupie.Item<*>,
            viewName: Ref.ObjectRef<String>,
            view: View
        ) {        val Price = priceNewProductsMerchant.text.toString()
            // Each empty field stops here with an error on it and leaves the dialog open.
            if (Price.isEmpty()) {
                priceNewProductsMerchant.error = fragment.getString(R.string.enter_price)
                priceNewProductsMerchant.requestFocus()
                return
            }
            // Quantity, like price, is kept as the typed text without parsing.
            val quantity = quantityNewProductsMerchant.text.toString()
            if (quantity.isEmpty()) {
                quantityNewProductsMerchant.error = fragment.getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
                return


            }
            // Checked only after both inputs pass, so empty fields are flagged even while the user
            // details are still loading.
            if (!fragment::country.isInitialized || !fragment::usersName.isInitialized) {
                Toast.makeText(fragment.context, fragment.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
                return
            }
            // Closes the dialog before any write is queued.
            dialog.dismiss()


            // handleItemClick routes only AddListNewItem rows here; any other type would throw at
            // this cast.
            val item2 = item as AddListNewItem
            // Daily entry for job "2": like confirmAddListExt's daily entry, plus quantity,
            // sortUnit 5 and dateOfProduction.
            val map = hashMapOf(
                "productsTypeVal" to item2.uid,
                "price" to Price,
                "ar" to item2.addListNew.ar,
                "en" to item2.addListNew.en,
                "fr" to item2.addListNew.fr,
                "pt" to item2.addListNew.pt,
                "es" to item2.addListNew.es,
                "zh" to item2.addListNew.zh,
                "fa" to item2.addListNew.fa,
                "hi" to item2.addListNew.hi,
                "de" to item2.addListNew.de,
                "ps" to item2.addListNew.ps,
                "tr" to item2.addListNew.tr,
                "bn" to item2.addListNew.bn,
                "ru" to item2.addListNew.ru,
                "ja" to item2.addListNew.ja,
                "jv" to item2.addListNew.jv,
                "ms" to item2.addListNew.ms,
                "pa" to item2.addListNew.pa,
                "vi" to item2.addListNew.vi,
                "it" to item2.addListNew.it,
                "ur" to item2.addListNew.ur,
                "th" to item2.addListNew.th,
                "ta" to item2.addListNew.ta,
                "te" to item2.addListNew.te,
                "mr" to item2.addListNew.mr,
                "in" to item2.addListNew.ind,
                "ko" to item2.addListNew.ko,
                "uk" to item2.addListNew.uk,
                "sw" to item2.addListNew.sw,
                "pl" to item2.addListNew.pl,
                "el" to item2.addListNew.el,
                "am" to item2.addListNew.am,
                "sq" to item2.addListNew.sq,
                "image" to item2.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "arProduct" to fragment.productsAr,
                "enProduct" to fragment.productsEn,
                "frProduct" to fragment.productsFr,
                "ptProduct" to fragment.productsPt,
                "esProduct" to fragment.productsEs,
                "zhProduct" to fragment.productsZh,
                "faProduct" to fragment.productsFa,
                "hiProduct" to fragment.productsHi,
                "deProduct" to fragment.productsDe,
                "psProduct" to fragment.productsPs,
                "trProduct" to fragment.productsTr,
                "bnProduct" to fragment.productsBn,
                "ruProduct" to fragment.productsRu,
                "jaProduct" to fragment.productsJa,
                "jvProduct" to fragment.productsJv,
                "msProduct" to fragment.productsMs,
                "paProduct" to fragment.productsPa,
                "viProduct" to fragment.productsVi,
                "itProduct" to fragment.productsIt,
                "urProduct" to fragment.productsUr,
                "thProduct" to fragment.productsTh,
                "taProduct" to fragment.productsTa,
                "teProduct" to fragment.productsTe,
                "mrProduct" to fragment.productsMr,
                "inProduct" to fragment.productsIn,
                "koProduct" to fragment.productsKo,
                "ukProduct" to fragment.productsUk,
                "swProduct" to fragment.productsSw,
                "plProduct" to fragment.productsPl,
                "elProduct" to fragment.productsEl,
                "amProduct" to fragment.productsAm,
                "sqProduct" to fragment.productsSq,
                "profileImage" to fragment.profileImage,
                "currentUsersId" to fragment.currentUsersId,
                "name" to fragment.usersName,
                "time" to fragment.timeVal,
                "codeRef" to item2.addListNew.codeRef,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "job" to fragment.job,
                "sector" to fragment.userSector,
                "phone" to fragment.phone,
                "latitudeVar" to fragment.latitudeVar,
                "longitudeVar" to fragment.longitudeVar,
                "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "dateOfProduction" to fragment.dateOfProduction
            )
            // The user's own record of the row, with quantity; it carries no dateOfProduction.
            val map5 = hashMapOf(
                "productsTypeVal" to item2.uid,
                "price" to Price, "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "ar" to item2.addListNew.ar,
                "en" to item2.addListNew.en,
                "fr" to item2.addListNew.fr,
                "pt" to item2.addListNew.pt,
                "es" to item2.addListNew.es,
                "zh" to item2.addListNew.zh,
                "fa" to item2.addListNew.fa,
                "hi" to item2.addListNew.hi,
                "de" to item2.addListNew.de,
                "ps" to item2.addListNew.ps,
                "tr" to item2.addListNew.tr,
                "bn" to item2.addListNew.bn,
                "ru" to item2.addListNew.ru,
                "ja" to item2.addListNew.ja,
                "jv" to item2.addListNew.jv,
                "ms" to item2.addListNew.ms,
                "pa" to item2.addListNew.pa,
                "vi" to item2.addListNew.vi,
                "it" to item2.addListNew.it,
                "ur" to item2.addListNew.ur,
                "th" to item2.addListNew.th,
                "ta" to item2.addListNew.ta,
                "te" to item2.addListNew.te,
                "mr" to item2.addListNew.mr,
                "in" to item2.addListNew.ind,
                "ko" to item2.addListNew.ko,
                "uk" to item2.addListNew.uk,
                "sw" to item2.addListNew.sw,
                "pl" to item2.addListNew.pl,
                "el" to item2.addListNew.el,
                "am" to item2.addListNew.am,
                "sq" to item2.addListNew.sq,
                "image" to item2.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
            )
            // Names, image and date for the product-type documents.
            val map2 = hashMapOf(
                "ar" to item2.addListNew.ar,
                "en" to item2.addListNew.en,
                "fr" to item2.addListNew.fr,
                "pt" to item2.addListNew.pt,
                "es" to item2.addListNew.es,
                "zh" to item2.addListNew.zh,
                "fa" to item2.addListNew.fa,
                "hi" to item2.addListNew.hi,
                "de" to item2.addListNew.de,
                "ps" to item2.addListNew.ps,
                "tr" to item2.addListNew.tr,
                "bn" to item2.addListNew.bn,
                "ru" to item2.addListNew.ru,
                "ja" to item2.addListNew.ja,
                "jv" to item2.addListNew.jv,
                "ms" to item2.addListNew.ms,
                "pa" to item2.addListNew.pa,
                "vi" to item2.addListNew.vi,
                "it" to item2.addListNew.it,
                "ur" to item2.addListNew.ur,
                "in" to item2.addListNew.ind,
                "ko" to item2.addListNew.ko,
                "uk" to item2.addListNew.uk,
                "sw" to item2.addListNew.sw,
                "pl" to item2.addListNew.pl,
                "el" to item2.addListNew.el,
                "am" to item2.addListNew.am,
                "sq" to item2.addListNew.sq,
                "th" to item2.addListNew.th,
                "ta" to item2.addListNew.ta,
                "te" to item2.addListNew.te,
                "mr" to item2.addListNew.mr,
                "image" to item2.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
            )
            // merchantProfile holds the merchant's profile and location without any product or price. It is
            // written once per merchant under each commodity collection.
            val merchantProfile = hashMapOf(
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone
            )
            // merchantOffer is merchantProfile plus price, quantity, unit and status. It is the per-merchant offer
            // stored under a specific product and in History.
            val merchantOffer = hashMapOf(
                "price" to Price, "quantity" to quantity,
                "sortUnit" to 5,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone
            )
            // Refreshes the time parts that form the daily document id.
            fragment.refreshDailyTime()
            // Unlike confirmAddListExt, this method writes one daily entry, under userJob in place
            // of city.
            val dailyCountry = fragment.db.collection("daily").document(fragment.yearNow)
                .collection(fragment.dayNow).document(fragment.country)

                dailyCountry.collection(fragment.state).document(fragment.userJob).collection("main")
                .document(
                fragment.timeValHour + " " + fragment.timeValMinute + " " + fragment.timeValSecond + " " + fragment.currentUsersId

            )
                .set(map, SetOptions.merge())
                .addOnSuccessListener { r ->
                }
                .addOnFailureListener { e ->
                    Log.w(TAG, "Error writing document", e)
                    // With the fragment detached, context is null and the failure is only logged.
                    fragment.context?.let { Toast.makeText(it, it.getString(R.string.Error_writing_document), Toast.LENGTH_SHORT).show() }
                }
            // City-level writes on the same paths as in confirmAddListExt, with map5,
            // merchantProfile, merchantOffer and map2 in place of data, productsData,
            // priceUpdateData and addressData.
            if (fragment.level >= 1) {
                val currentUserDoc = fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                // users/{uid}/{products}/{item uid}, merged.
                currentUserDoc.collection(fragment.products)
                    .document(item2.uid)
                    .set(map5, SetOptions.merge())
                    .addOnSuccessListener { r ->
                    }
                    .addOnFailureListener {


                    }
                // Written without merge, replacing the whole address profile.
                fragment.db.collection("address").document(fragment.country)
                    .collection(fragment.state).document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection(fragment.products)
                    .document(fragment.currentUsersId)
                    .set(merchantProfile)
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }

                val merchantCommodity = fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("city").document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .collection("commodity").document(fragment.currentUsersId)
                // Merged, so fields of an earlier offer that merchantOffer lacks survive.
                merchantCommodity.set(merchantOffer, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }

                // Names on the row's product-type document.
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("city").document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                // Names on the nested product document.
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("city").document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                // Profile in the category's commodity collection.
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("city").document(fragment.city)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(merchantProfile, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
            }
            // State-level copies, with the city segments left out.
            if (fragment.level>=2){
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .collection("commodity").document(fragment.currentUsersId)
                    .set(merchantOffer, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("state").document(fragment.state)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(merchantProfile, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
            }
            // Country-level copies, only for level exactly 3.
            if (fragment.level==3){
                fragment.db.collection("maps").document(fragment.country)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .collection("commodity").document(fragment.currentUsersId)
                    .set(merchantOffer, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("productsType")
                    .document(item2.uid).collection("products").document(item2.uid)
                    .set(map2, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
                fragment.db.collection("maps").document(fragment.country)
                    .collection("job").document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString()).collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(merchantProfile, SetOptions.merge())
                    .addOnSuccessListener { r -> }
                    .addOnFailureListener { r -> }
            }
            // History uses the same minute-resolution id as the other save paths, so saves within
            // one minute merge.
            val userHistory = fragment.db.collection("users")
                .document(fragment.currentUsersId).collection("History")
            userHistory.document(fragment.products).collection(item2.uid)
                .document(fragment.yearNow)
                .collection(fragment.dayOfYearNow).document(
                    SimpleDateFormat(
                        "yyy.MMMM M.dd GGG hh:mm aaa",
                        Locale.getDefault()
                    ).format(Date())
                )
                .set(merchantOffer, SetOptions.merge())
                .addOnSuccessListener { r ->
                }
                .addOnFailureListener {
                }
            // No write is awaited, so this toast shows whether or not any write succeeds. If
            // viewName.element is null, the text begins with "null".
            Toast.makeText(
                fragment.context,
                viewName.element.toString() + " " + fragment.getString(R.string.clicked),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }



    /**
     * The onWriteSuccess and onWriteFailure pairs below only log.
     */
    private fun onWriteSuccess47(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")

    }

    private fun onWriteFailure48(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess49(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure50(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * This pair logs under the literal tag "TAG".
     */
    private fun onTaggedWriteSuccess51(unused: Void?) {
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun onTaggedWriteFailure52(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun onWriteSuccess53(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure54(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess55(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure56(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess57(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure58(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess59(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure60(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess61(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure62(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess63(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure64(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess65(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure66(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess67(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure68(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess69(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure70(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess71(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure72(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess73(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure74(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess75(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure76(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess77(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure78(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * Cancel for the job "3" dialog; the clicked view is not used.
     */
    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    // Opens a date picker and stores the chosen date in the view and in dateOfProduction.
    private fun onDateClick(fragment: AddListNewFragment, dateView: TextView, view: View) {
        // A new Calendar starts the picker at today, so each opening starts from today, not from
        // the last pick.
        val cal = Calendar.getInstance()
        val displayFormat = "dd/MM/yyyy"

        val onDateSelected = DatePickerDialog.OnDateSetListener { _: DatePicker, y: Int, m: Int, d: Int ->
            cal[Calendar.YEAR] = y
            // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
            cal[Calendar.MONTH] = m
            cal[Calendar.DATE] = d

            // The same dd/MM/yyyy pattern as the field's default, so both forms of the date read
            // alike.
            val sdf = SimpleDateFormat(displayFormat, Locale.getDefault())
            dateView.text = sdf.format(cal.time)
            // Only this field reaches the saves; the view's text is for display.
            fragment.dateOfProduction = sdf.format(cal.time)
        }

        // The three values set the picker's starting year, month and day.
        DatePickerDialog(
            fragment.requireContext(), onDateSelected,
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DATE]
        ).show()
    }









    // Checks the price and quantity typed in the dialog, then saves the product to the daily list,
    // to the user's and map collections allowed by the user's level, and to the user's history.
    private fun onSaveProductClick(priceNewProductsMerchant: EditText, quantityNewProductsMerchant: EditText, dialog: AlertDialog, listItem: com.xwray.groupie.Item<*>, viewName: Ref.ObjectRef<String>, view: View) {
        // Price and quantity are stored as the typed text without parsing.
        val pricePdt = priceNewProductsMerchant.text.toString()
        if (pricePdt.isEmpty()) {
            priceNewProductsMerchant.error = getString(R.string.enter_price)
            priceNewProductsMerchant.requestFocus()
            return
        }

val quantityPdt = quantityNewProductsMerchant.text.toString()
        if (quantityPdt.isEmpty()) {
            quantityNewProductsMerchant.error = getString(R.string.enter_the_quantity)
            quantityNewProductsMerchant.requestFocus()
            return
        }
        // Checked after both inputs, so empty fields are flagged even while the user details are
        // still loading.
        if (!::country.isInitialized || !::usersName.isInitialized) {
            Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            return
        }

// Dismissed only after both checks pass. Every write below is fire-and-forget, and only a failed
// daily write is reported. The dialog closes and the toast shows before any write completes.
dialog.dismiss()

// Refreshes the time parts before they go into the daily id below.
refreshDailyTime()
// Daily entry under userJob in place of city. The cast inside its first map entry smart-casts
// listItem for the rest of the method, which is why later lines use listItem.addListNew directly.
db.collection("daily").document(yearNow).collection(dayNow)
    .document(country).collection(state)
    .document(userJob).collection("main")
    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
    .set(
        hashMapOf(
            "productsTypeVal" to (listItem as AddListNewItem).uid,
            "price" to pricePdt,
            "ar" to listItem.addListNew.ar,
            "en" to listItem.addListNew.en,
            "fr" to listItem.addListNew.fr,
            "pt" to listItem.addListNew.pt,
            "es" to listItem.addListNew.es,
            "zh" to listItem.addListNew.zh,
            "fa" to listItem.addListNew.fa,
            "hi" to listItem.addListNew.hi,
            "de" to listItem.addListNew.de,
            "ps" to listItem.addListNew.ps,
            "tr" to listItem.addListNew.tr,
            "bn" to listItem.addListNew.bn,
            "ru" to listItem.addListNew.ru,
            "ja" to listItem.addListNew.ja,
            "jv" to listItem.addListNew.jv,
            "ms" to listItem.addListNew.ms,
            "pa" to listItem.addListNew.pa,
            "vi" to listItem.addListNew.vi,
            "it" to listItem.addListNew.it,
            "ur" to listItem.addListNew.ur,
            "th" to listItem.addListNew.th,
            "ta" to listItem.addListNew.ta,
            "te" to listItem.addListNew.te,
            "mr" to listItem.addListNew.mr,
            "in" to listItem.addListNew.ind,
            "ko" to listItem.addListNew.ko,
            "uk" to listItem.addListNew.uk,
            "sw" to listItem.addListNew.sw,
            "pl" to listItem.addListNew.pl,
            "el" to listItem.addListNew.el,
            "am" to listItem.addListNew.am,
            "sq" to listItem.addListNew.sq,
            "image" to listItem.addListNew.image,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "arProduct" to productsAr,
            "enProduct" to productsEn,
            "frProduct" to productsFr,
            "ptProduct" to productsPt,
            "esProduct" to productsEs,
            "zhProduct" to productsZh,
            "faProduct" to productsFa,
            "hiProduct" to productsHi,
            "deProduct" to productsDe,
            "psProduct" to productsPs,
            "trProduct" to productsTr,
            "bnProduct" to productsBn,
            "ruProduct" to productsRu,
            "jaProduct" to productsJa,
            "jvProduct" to productsJv,
            "msProduct" to productsMs,
            "paProduct" to productsPa,
            "viProduct" to productsVi,
            "itProduct" to productsIt,
            "urProduct" to productsUr,
            "thProduct" to productsTh,
            "taProduct" to productsTa,
            "teProduct" to productsTe,
            "mrProduct" to productsMr,
            "inProduct" to productsIn,
            "koProduct" to productsKo,
            "ukProduct" to productsUk,
            "swProduct" to productsSw,
            "plProduct" to productsPl,
            "elProduct" to productsEl,
            "amProduct" to productsAm,
            "sqProduct" to productsSq,
            "profileImage" to profileImage,
            "currentUsersId" to currentUsersId,
            "name" to usersName,
            "time" to timeVal,
            "codeRef" to (listItem as AddListNewItem).addListNew.codeRef,
            "city" to city,
            "state" to state,
            "country" to country,
            "job" to job,
            "sector" to userSector,
            "phone" to phone,
            "latitudeVar" to latitudeVar,
            "longitudeVar" to longitudeVar,
            "quantity" to quantityPdt,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "dateOfProduction" to dateOfProduction
        ), SetOptions.merge()
    ).addOnSuccessListener {

    }.addOnFailureListener { e ->
        Log.w(TAG, "Error writing document", e)
        // With the fragment detached, context is null and the failure is only logged.
        context?.let { Toast.makeText(it, it.getString(R.string.Error_writing_document), Toast.LENGTH_SHORT).show() }
    }

// City-level writes on the same paths as the other save methods; here each map also carries
// dateOfProduction.
if (level >= 1){

    // The user's own record of the row, merged into users/{uid}/{products}/{item uid}.
    db.collection("users").document(currentUsersId)
        .collection("$products").document((listItem as AddListNewItem).uid)
        .set(
            hashMapOf(
                "productsTypeVal" to listItem.uid,
                "price" to pricePdt,
                "quantity" to quantityPdt,
                "sortUnit" to 5,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "ar" to listItem.addListNew.ar,
                "en" to listItem.addListNew.en,
                "fr" to listItem.addListNew.fr,
                "pt" to listItem.addListNew.pt,
                "es" to listItem.addListNew.es,
                "zh" to listItem.addListNew.zh,
                "fa" to listItem.addListNew.fa,
                "hi" to listItem.addListNew.hi,
                "de" to listItem.addListNew.de,
                "ps" to listItem.addListNew.ps,
                "tr" to listItem.addListNew.tr,
                "bn" to listItem.addListNew.bn,
                "ru" to listItem.addListNew.ru,
                "ja" to listItem.addListNew.ja,
                "jv" to listItem.addListNew.jv,
                "ms" to listItem.addListNew.ms,
                "pa" to listItem.addListNew.pa,
                "vi" to listItem.addListNew.vi,
                "it" to listItem.addListNew.it,
                "ur" to listItem.addListNew.ur,
                "th" to listItem.addListNew.th,
                "ta" to listItem.addListNew.ta,
                "te" to listItem.addListNew.te,
                "mr" to listItem.addListNew.mr,
                "in" to listItem.addListNew.ind,
                "ko" to listItem.addListNew.ko,
                "uk" to listItem.addListNew.uk,
                "sw" to listItem.addListNew.sw,
                "pl" to listItem.addListNew.pl,
                "el" to listItem.addListNew.el,
                "am" to listItem.addListNew.am,
                "sq" to listItem.addListNew.sq,
                "image" to listItem.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Without merge, so the address profile document is replaced as a whole.
    db.collection("address")
        .document(country).collection("$state")
        .document("$city").collection("job")
        .document(userJob).collection("$products")
        .document(currentUsersId).set(
        hashMapOf(
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone,
        )
    ).addOnSuccessListener {

        }

        .addOnFailureListener {

        }

    // This user's offer, with price, quantity and production date, under the row's product.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("city")
        .document("$city").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).collection("commodity")
        .document(currentUsersId).set(
        hashMapOf(
            "price" to pricePdt,
            "quantity" to quantityPdt,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone,
        ), SetOptions.merge()
    )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }


    // Names on the row's product-type document.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("city")
        .document("$city").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).set(
        hashMapOf(
            "ar" to listItem.addListNew.ar,
            "en" to listItem.addListNew.en,
            "fr" to listItem.addListNew.fr,
            "pt" to listItem.addListNew.pt,
            "es" to listItem.addListNew.es,
            "zh" to listItem.addListNew.zh,
            "fa" to listItem.addListNew.fa,
            "hi" to listItem.addListNew.hi,
            "de" to listItem.addListNew.de,
            "ps" to listItem.addListNew.ps,
            "tr" to listItem.addListNew.tr,
            "bn" to listItem.addListNew.bn,
            "ru" to listItem.addListNew.ru,
            "ja" to listItem.addListNew.ja,
            "jv" to listItem.addListNew.jv,
            "ms" to listItem.addListNew.ms,
            "pa" to listItem.addListNew.pa,
            "vi" to listItem.addListNew.vi,
            "it" to listItem.addListNew.it,
            "ur" to listItem.addListNew.ur,
            "th" to listItem.addListNew.th,
            "ta" to listItem.addListNew.ta,
            "te" to listItem.addListNew.te,
            "mr" to listItem.addListNew.mr,
            "in" to listItem.addListNew.ind,
            "ko" to listItem.addListNew.ko,
            "uk" to listItem.addListNew.uk,
            "sw" to listItem.addListNew.sw,
            "pl" to listItem.addListNew.pl,
            "el" to listItem.addListNew.el,
            "am" to listItem.addListNew.am,
            "sq" to listItem.addListNew.sq,
            "image" to listItem.addListNew.image,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction
        ), SetOptions.merge()
    )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Names on the nested product document.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("city")
        .document("$city").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).set(
            hashMapOf(
                "ar" to listItem.addListNew.ar,
                "en" to listItem.addListNew.en,
                "fr" to listItem.addListNew.fr,
                "pt" to listItem.addListNew.pt,
                "es" to listItem.addListNew.es,
                "zh" to listItem.addListNew.zh,
                "fa" to listItem.addListNew.fa,
                "hi" to listItem.addListNew.hi,
                "de" to listItem.addListNew.de,
                "ps" to listItem.addListNew.ps,
                "tr" to listItem.addListNew.tr,
                "bn" to listItem.addListNew.bn,
                "ru" to listItem.addListNew.ru,
                "ja" to listItem.addListNew.ja,
                "jv" to listItem.addListNew.jv,
                "ms" to listItem.addListNew.ms,
                "pa" to listItem.addListNew.pa,
                "vi" to listItem.addListNew.vi,
                "it" to listItem.addListNew.it,
                "ur" to listItem.addListNew.ur,
                "th" to listItem.addListNew.th,
                "ta" to listItem.addListNew.ta,
                "te" to listItem.addListNew.te,
                "mr" to listItem.addListNew.mr,
                "in" to listItem.addListNew.ind,
                "ko" to listItem.addListNew.ko,
                "uk" to listItem.addListNew.uk,
                "sw" to listItem.addListNew.sw,
                "pl" to listItem.addListNew.pl,
                "el" to listItem.addListNew.el,
                "am" to listItem.addListNew.am,
                "sq" to listItem.addListNew.sq,
                "image" to listItem.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Profile in the category's commodity collection.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("city")
        .document("$city").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
        "merchant" to usersName,
        "merchant_uid" to currentUsersId,
        "image" to profileImage,
        "ratingBarVar" to ratingBarVar,
        "date" to SimpleDateFormat(
            "dd/MM/yyyy",
            Locale.getDefault()
        ).format(Date()),
        "dateOfProduction" to dateOfProduction,
        "job" to job,
        "occupation" to userOccupation,
        "sector" to userSector,
        "city" to city,
        "state" to state,
        "country" to country,
        "phone" to phone,
    ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

}

// State level: the same four writes with the city segments left out.
if (level >= 2){

    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).set(
        hashMapOf(
            "ar" to listItem.addListNew.ar,
            "en" to listItem.addListNew.en,
            "fr" to listItem.addListNew.fr,
            "pt" to listItem.addListNew.pt,
            "es" to listItem.addListNew.es,
            "zh" to listItem.addListNew.zh,
            "fa" to listItem.addListNew.fa,
            "hi" to listItem.addListNew.hi,
            "de" to listItem.addListNew.de,
            "ps" to listItem.addListNew.ps,
            "tr" to listItem.addListNew.tr,
            "bn" to listItem.addListNew.bn,
            "ru" to listItem.addListNew.ru,
            "ja" to listItem.addListNew.ja,
            "jv" to listItem.addListNew.jv,
            "ms" to listItem.addListNew.ms,
            "pa" to listItem.addListNew.pa,
            "vi" to listItem.addListNew.vi,
            "it" to listItem.addListNew.it,
            "ur" to listItem.addListNew.ur,
            "th" to listItem.addListNew.th,
            "ta" to listItem.addListNew.ta,
            "te" to listItem.addListNew.te,
            "mr" to listItem.addListNew.mr,
            "in" to listItem.addListNew.ind,
            "ko" to listItem.addListNew.ko,
            "uk" to listItem.addListNew.uk,
            "sw" to listItem.addListNew.sw,
            "pl" to listItem.addListNew.pl,
            "el" to listItem.addListNew.el,
            "am" to listItem.addListNew.am,
            "sq" to listItem.addListNew.sq,
            "image" to listItem.addListNew.image,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction
        ), SetOptions.merge()
    )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // State-level offer for this user.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
                "price" to pricePdt,
                "quantity" to quantityPdt,
                "sortUnit" to 5,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction,
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone,
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }
    // State-level names on the nested product document.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).set(
            hashMapOf(
                "ar" to listItem.addListNew.ar,
                "en" to listItem.addListNew.en,
                "fr" to listItem.addListNew.fr,
                "pt" to listItem.addListNew.pt,
                "es" to listItem.addListNew.es,
                "zh" to listItem.addListNew.zh,
                "fa" to listItem.addListNew.fa,
                "hi" to listItem.addListNew.hi,
                "de" to listItem.addListNew.de,
                "ps" to listItem.addListNew.ps,
                "tr" to listItem.addListNew.tr,
                "bn" to listItem.addListNew.bn,
                "ru" to listItem.addListNew.ru,
                "ja" to listItem.addListNew.ja,
                "jv" to listItem.addListNew.jv,
                "ms" to listItem.addListNew.ms,
                "pa" to listItem.addListNew.pa,
                "vi" to listItem.addListNew.vi,
                "it" to listItem.addListNew.it,
                "ur" to listItem.addListNew.ur,
                "th" to listItem.addListNew.th,
                "ta" to listItem.addListNew.ta,
                "te" to listItem.addListNew.te,
                "mr" to listItem.addListNew.mr,
                "in" to listItem.addListNew.ind,
                "ko" to listItem.addListNew.ko,
                "uk" to listItem.addListNew.uk,
                "sw" to listItem.addListNew.sw,
                "pl" to listItem.addListNew.pl,
                "el" to listItem.addListNew.el,
                "am" to listItem.addListNew.am,
                "sq" to listItem.addListNew.sq,
                "image" to listItem.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // State-level profile in the category's commodity collection.
    db.collection("maps")
        .document(country).collection("state")
        .document("$state").collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction,
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone,
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

}
// Country level, only when level is exactly 3.
if (level == 3){
    db.collection("maps")
        .document(country).collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).set(
        hashMapOf(
            "ar" to listItem.addListNew.ar,
            "en" to listItem.addListNew.en,
            "fr" to listItem.addListNew.fr,
            "pt" to listItem.addListNew.pt,
            "es" to listItem.addListNew.es,
            "zh" to listItem.addListNew.zh,
            "fa" to listItem.addListNew.fa,
            "hi" to listItem.addListNew.hi,
            "de" to listItem.addListNew.de,
            "ps" to listItem.addListNew.ps,
            "tr" to listItem.addListNew.tr,
            "bn" to listItem.addListNew.bn,
            "ru" to listItem.addListNew.ru,
            "ja" to listItem.addListNew.ja,
            "jv" to listItem.addListNew.jv,
            "ms" to listItem.addListNew.ms,
            "pa" to listItem.addListNew.pa,
            "vi" to listItem.addListNew.vi,
            "it" to listItem.addListNew.it,
            "ur" to listItem.addListNew.ur,
            "th" to listItem.addListNew.th,
            "ta" to listItem.addListNew.ta,
            "te" to listItem.addListNew.te,
            "mr" to listItem.addListNew.mr,
            "in" to listItem.addListNew.ind,
            "ko" to listItem.addListNew.ko,
            "uk" to listItem.addListNew.uk,
            "sw" to listItem.addListNew.sw,
            "pl" to listItem.addListNew.pl,
            "el" to listItem.addListNew.el,
            "am" to listItem.addListNew.am,
            "sq" to listItem.addListNew.sq,
            "image" to listItem.addListNew.image,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction
        ), SetOptions.merge()
    )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Country-level offer for this user.
    db.collection("maps")
        .document(country).collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
                "price" to pricePdt,
                "quantity" to quantityPdt,
                "sortUnit" to 5,
                "unit" to productsUnitMeasurementVar,
                "statusVar" to statusVar,
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction,
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone,
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Country-level names on the nested product document.
    db.collection("maps")
        .document(country).collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("productsType")
        .document(listItem.uid).collection("products")
        .document(listItem.uid).set(
            hashMapOf(
                "ar" to listItem.addListNew.ar,
                "en" to listItem.addListNew.en,
                "fr" to listItem.addListNew.fr,
                "pt" to listItem.addListNew.pt,
                "es" to listItem.addListNew.es,
                "zh" to listItem.addListNew.zh,
                "fa" to listItem.addListNew.fa,
                "hi" to listItem.addListNew.hi,
                "de" to listItem.addListNew.de,
                "ps" to listItem.addListNew.ps,
                "tr" to listItem.addListNew.tr,
                "bn" to listItem.addListNew.bn,
                "ru" to listItem.addListNew.ru,
                "ja" to listItem.addListNew.ja,
                "jv" to listItem.addListNew.jv,
                "ms" to listItem.addListNew.ms,
                "pa" to listItem.addListNew.pa,
                "vi" to listItem.addListNew.vi,
                "it" to listItem.addListNew.it,
                "ur" to listItem.addListNew.ur,
                "th" to listItem.addListNew.th,
                "ta" to listItem.addListNew.ta,
                "te" to listItem.addListNew.te,
                "mr" to listItem.addListNew.mr,
                "in" to listItem.addListNew.ind,
                "ko" to listItem.addListNew.ko,
                "uk" to listItem.addListNew.uk,
                "sw" to listItem.addListNew.sw,
                "pl" to listItem.addListNew.pl,
                "el" to listItem.addListNew.el,
                "am" to listItem.addListNew.am,
                "sq" to listItem.addListNew.sq,
                "image" to listItem.addListNew.image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }

    // Country-level profile in the category's commodity collection.
    db.collection("maps")
        .document(country).collection("job")
        .document(userJob).collection("products")
        .document(arguments?.getString("products").toString()).collection("commodity")
        .document(currentUsersId).set(
            hashMapOf(
                "merchant" to usersName,
                "merchant_uid" to currentUsersId,
                "image" to profileImage,
                "ratingBarVar" to ratingBarVar,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "dateOfProduction" to dateOfProduction,
                "job" to job,
                "occupation" to userOccupation,
                "sector" to userSector,
                "city" to city,
                "state" to state,
                "country" to country,
                "phone" to phone,
            ), SetOptions.merge()
        )
        .addOnSuccessListener {

        }
        .addOnFailureListener {

        }
}

// History entry; its minute-resolution id means saves within one minute merge.
db.collection("users").document(currentUsersId)
    .collection("History")
    .document("${products}").collection(listItem.uid)
    .document(yearNow).collection(dayOfYearNow)
    .document(
        SimpleDateFormat(
            "yyy.MMMM M.dd GGG hh:mm aaa",
            Locale.getDefault()
        ).format(Date())
    ).set(

        hashMapOf(
            "price" to pricePdt,
            "quantity" to quantityPdt,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone,
        ), SetOptions.merge()
    ).addOnSuccessListener {

    }.addOnFailureListener {

    }

   // Shows once the writes are queued; a null element prints as "null".
   Toast.makeText(context,
        "${viewName.element} ${getString(R.string.clicked)}", Toast.LENGTH_SHORT
    ).show()




    }


    /**
     * The logWriteSuccess and logWriteFailure pairs below only log.
     */
    private fun logWriteSuccess83(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure84(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess85(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure86(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }


    /**
     * This pair logs under the literal tag "TAG".
     */
    private fun logWriteSuccess87(v: Void?) {
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure88(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun logWriteSuccess89(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure90(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess91(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure92(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess93(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure94(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess95(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure96(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess97(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure98(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess99(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure100(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess101(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure102(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess103(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure104(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess105(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure106(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess107(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure108(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess109(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure110(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess111(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure112(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess113(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure114(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * Cancel for the job "1" dialog; the clicked view is not used.
     */
    private fun dismissDialog116(dialog: AlertDialog, view: View) {
        dialog.dismiss() // Dismiss the dialog when the button is clicked
    }


    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport. It checks
     * the transport, not whether the network reaches the internet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // No active network gives no capabilities, and then the result is false.
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Other transports, such as Bluetooth or VPN alone, also give false.
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }


    /**
     * Maps the users snapshot to UsersJobAdd for getUsersJobAdd's callers.
     */
    private fun onUsersJobAddLoaded(
        onComplete: (UsersJobAdd) -> Unit,
        documentSnapshot: DocumentSnapshot
    ) {
        // toObject gives null for a missing document, and then onComplete is never called.
        val usersJob =
            documentSnapshot
                .toObject(UsersJobAdd::class.java)
                ?: return

        onComplete(usersJob)
    }


    /**
     * Gives the alert's Close button a handler; the button closes the dialog by itself.
     */
    private fun ignoreDialogClick117(di: DialogInterface, i: Int) {
    }

    private fun ignoreStartDialogClick1(di: DialogInterface, i: Int) {
    }
}
