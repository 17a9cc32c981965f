/*
 * Shows the extensions of one product for the user's region as a list, and lets the user post a
 * price for a chosen extension to Firestore, with a quantity and date for some job types.
 * onCreateView registers a snapshot listener on the region's extension collection, and each change
 * rebuilds a Groupie list. onViewCreated and onStart fill fields from asynchronous reads: the
 * user's profile and address, the product's language names and the toolbar title. A tap opens a
 * dialog chosen by userJob, whose confirmation saves a map through addProductToList.
 * onPriceConfirmed, onConfirmCommodityClick and sendPriceAndQuantity build several maps from the
 * same fields and write them to daily, user, address and maps paths, reaching more paths as level
 * rises.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.ContentValues.TAG
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.nCountry as NCountry
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddListNewRegionBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.add.AddListNewExtension
import com.melvilio.elzajeeldz.nCountry
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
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
import kotlin.jvm.internal.Ref

/**
 * All state lives in mutable fields shared by the lifecycle methods, the snapshot listener and the
 * dialog handlers. The fragment reads these arguments: "products", "mExtension", "userJob", one
 * "<code>Products" name per language and "imageProducts". Absent arguments are turned into the
 * text "null" by toString() wherever they are read. The save methods read the fields at call time
 * and do not wait for the reads, so a save made before a read returns stores that field's default.
 */
class AddListNewRegionFragment : Fragment() {
    /**
     * Assigned in onCreateView and cleared in onDestroyView and again in onDestroy. Anything that
     * reads binding must run between those points, including the snapshot callback, which reaches
     * binding through initRecyclerView.
     */
    var _binding: FragmentAddListNewRegionBinding? = null

    /**
     * Valid only while _binding is set. It throws before the binding is assigned and after
     * onDestroyView clears it.
     */

    val binding get() = _binding!!

    /**
     * initRecyclerView replaces this with a new Section on every snapshot. A reference kept from
     * an earlier snapshot points to a section that is no longer in the adapter.
     */
    var extensionSection: Section? = null

    /**
     * Handle of the region snapshot listener opened in onCreateView. onDestroyView removes it and
     * sets it to null, and the next onCreateView registers a fresh one, so at most one listener
     * per view stays active.
     */
    private var extensionsRegistration: ListenerRegistration? = null

    /**
     * Only the profile read started in onStart fills this. Until that read succeeds it is null,
     * and the save maps store null under "merchant" and "name".
     */
    var usersName: String? = null

    /**
     * Two asynchronous reads set this, and whichever finishes last wins. The profile callback
     * stores it.state.toString(), so a missing value becomes the text "null". The address read in
     * onViewCreated stores MapsState. The save methods use it as a collection id under daily,
     * address and maps, so its text becomes part of those paths.
     */
    var state: String? = null

    /**
     * Copied from the "products" argument in onViewCreated with toString(), so an absent argument
     * gives "null". It names the collection under the user's document that addProductToList and
     * the level 1 saves write into, and the History document under the user.
     */
    var products: String? = null

    /**
     * First of five fixed pieces that onViewCreated joins in order into nameVal. Changing any
     * piece, or the order of the join, changes the value the snapshot listener compares with the
     * running package name.
     */
    val nameVal1: String = "com"

    val nameVal2: String = ".zaje"

    val nameVal3: String = "elsooks.e"

    val nameVal4: String = "lzaje"

    val nameVal5: String = "eldz"

    /**
     * Holds a placeholder with a space until onViewCreated joins the five pieces. Android package
     * names cannot contain spaces, so while this default is in place the listener's package test
     * fails and no items are delivered.
     */
    var nameVal: String = " TODO()"

    /**
     * Selects the dialog in onExtensionItemClick ("1", "2" or "3") and names a document in the
     * daily, address and maps paths. onViewCreated first sets it from the "userJob" argument. The
     * profile reads started in onViewCreated and onStart then overwrite it with jobDaily when they
     * return, so once the profile loads, jobDaily replaces the argument.
     */
    var userJob:String?=null

    var userSector:String?=null

    var userOccupation:String?=null

    /**
     * Receives the MM-dd-yyyy text that the producer dialog's date picker shows. The date that
     * dialog sends to Firestore travels in its own map instead, as dd/MM/yyyy.
     */
    var extQuantity: String? = null

    /**
     * Stored under "job" in the seller and order maps. No method of this class assigns it, so
     * unless it is set from outside, those maps carry the text "null".
     */
    var job: String = "null"

    /**
     * Starts at the shared nCountry value. extensions() uses that value when onCreateView
     * registers the listener, because the profile and address reads are started only afterwards.
     * Later updates from those reads change where saves go but do not move the registered listener
     * to another region.
     */
    var country: String = nCountry

    /**
     * Set by the profile read through toString(), so a missing value becomes "null", and by the
     * address read's MapsCity. It is a document id in the city-level maps and address paths, and
     * in the city copy of the daily entry written by onPriceConfirmed.
     */
    var city: String? = null

    /**
     * Copied from the profile as is, and saved under "phone" in the seller and order maps.
     */
    var phone: String? = null

    /**
     * The user's profile picture reference from the profile. It is saved under "image" in the
     * seller maps and under "profileImage" in the order maps. The extension's own picture comes
     * from item.addListNewExtension.image.
     */
    var profileImage: String? = null


    /**
     * This property and firestoreInstance both lazily return FirebaseFirestore.getInstance(), the
     * default instance, which db also reaches through Firebase.firestore. The listener uses this
     * one, the profile and address reads use firestoreInstance, and every write goes through db.
     */
    val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }


    /**
     * Read once when the fragment object is constructed, before any lifecycle method runs. The !!
     * throws if no user is signed in at that moment, so the fragment may only be created for a
     * signed-in user. A later sign-out does not change the stored value.
     */
    val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    val db = Firebase.firestore

    /**
     * English defaults that onStart replaces with four localised labels, the fourth being the
     * "unit" string. The price-only dialog for job "1" builds its unit spinner from this array.
     */
    var productsUnitList: Array<String> = arrayOf("pound", "kilogram", "Quinta")

    /**
     * onStart replaces this with four localised labels ending in tons. The merchant dialog for job
     * "2" builds its spinner from it.
     */
    var productsUnitMeasurement: Array<String> =
        arrayOf("pound", "kilogram", "Quinta", "Tonne")

    /**
     * onStart replaces this with seven labels: the four weights of productsUnitMeasurement plus
     * three area units. The producer dialog for job "3" uses it, so its spinner offers positions 0
     * to 6.
     */
    var productsUnitMeasurement2: Array<String> =
        arrayOf("pound", "kilogram", "Quinta", "Tonne")

    /**
     * onStart replaces this with four localised states, and the third one gets a space appended.
     * The status spinner's listener indexes this array by the selected position, so the array must
     * keep the length and order of the adapter built from it.
     */
    var productsStatusVar: Array<String> = arrayOf("Fresh", "Frozen", "Crunchy", "Dryer")

    /**
     * Saved under "unit" next to the price. The spinner listeners in this class only redraw the
     * row label and never assign it, so saves carry its current value, 0 unless it is set from
     * outside.
     */
    var productsUnitMeasurementVar: Int = 0

    /**
     * Saved under "statusVar". As with the unit, selecting a status in the dialog does not change
     * it.
     */
    var statusVar: Int = 0

    /**
     * Sets how far the save methods reach. At 0 they write only the daily entries. At 1 they add
     * the user list, the address entry, the city-level maps and History; 2 adds the state-level
     * maps, and 3 adds the country-level maps. The tests are >= 1, >= 2 and == 3, so a value of 4
     * gets the city and state writes but not the country ones.
     */
    var level: Int = 0

    /**
     * Copied from the profile with !!, so a user document without latitude throws inside the read
     * callback. Saved as "latitudeVar" in the order maps.
     */
    var latitudeVar: Double = 0.0

    var longitudeVar: Double = 0.0
/**
 * Seller rating from the profile, written into the seller and commodity maps under "ratingBarVar".
 */
var ratingBarVar:Double=0.0

    /**
     * Set once in onStart from the device calendar and not refreshed at save time. A save made
     * after the year turns still lands under the year read in onStart. It is the document id under
     * daily and under each History collection.
     */
    var yearNow: String = "null"

    /**
     * Holds Calendar.MONTH, which counts from 0, so the first month is "0" and the last is "11".
     */
    var monthNow: String = "null"

    /**
     * Also filled from DAY_OF_YEAR in onStart, so it always equals dayOfYearNow: a number from 1
     * to 366 as text. It names the day collection under daily and changes only when onStart runs
     * again.
     */
    var dayNow: String = "null"

    /**
     * Day of the year as text, 1 to 366. It names the collection under the History year document
     * and, like yearNow, is fixed at onStart.
     */
    var dayOfYearNow: String = "null"


    /**
     * Starts as the construction day in dd/MM/yyyy, and the picker in onItemClickShowDatePicker83
     * replaces it. onConfirmCommodityClick and sendPriceAndQuantity store this field. The dialogs
     * in onExtensionItemClick never read it.
     */
    var dateOfProduction: String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    /**
     * A 12-hour clock time in the device locale, such as "2:05 PM", fixed when the fragment is
     * constructed. The order maps save it as "time", so it records when the screen was created,
     * not when the save happened.
     */
    var timeVal: String =
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()

    /**
     * Hour, minute and second are refreshed by refreshDailyTime just before each daily write and
     * joined into its document id. They are plain Int.toString() values with no zero padding. For
     * example, 14:05:09 gives "14", "5" and "9", and the id "14 5 9 <uid>".
     */
    var timeValMinute: String = "null"

    var timeValSecond: String = "null"

    var timeValHour: String = "null"

    /**
     * This field and the thirty-one after it start as English language names, and onStart replaces
     * them with the product document's per-language fields. They feed the "<code>Product" entries
     * of the order maps. A save made before the product read returns stores the language name
     * itself, and a field missing from the document stores "null".
     */
    var productsAr: String = "Arabic"

    var productsEs: String = "Spanish"

    var productsEn: String = "English"

    var productsFr: String = "French"

    var productsPt: String = "Portuguese"

    var productsZh: String = "Chinese"

    var productsFa: String = "Persian"

    var productsHi: String = "Hindi"

    var productsDe: String = "German"

    var productsPa: String = "Punjabi"

    var productsPs: String = "Pashto"

    var productsIt: String = "Italian"

    var productsVi: String = "Vietnamese"

    var productsJa: String = "Japanese"

    var productsJv: String = "Javanese"

    var productsUr: String = "Urdu"

    var productsMs: String = "Malay"

    var productsRu: String = "Russian"

    var productsTr: String = "Turkish"

    var productsBn: String = "Bengali"

    /**
     * Filled from the product document's "in" field and saved as "inProduct". The extension names
     * read the field ind for the same language.
     */
    var productsIn: String = "Indonesian"

    var productsPl: String = "Polish"

    var productsSq: String = "Albanian"

    var productsEl: String = "Greek"

    var productsUk: String = "Ukrainian"

    var productsAm: String = "Amharic"

    var productsKo: String = "korea"

    var productsSw: String = "Swahili"

    var productsTh: String = "Thai "

    var productsTe: String = "Telugu"

    var productsTa: String = "Tamil"

    var productsMr: String = "Marathi"

    /**
     * Daily advertisement flags read in onStart from the "advertisements" preferences, "false"
     * when a key is absent. They are kept as text, not parsed into booleans.
     */
    var cityAdvertisementsDailyVal: String = "false"

    var countryAdvertisementsDailyVal: String = "false"

    var stateAdvertisementsDailyVal: String = "false"

    /**
     * Removes the snapshot listener before clearing the binding. A snapshot delivered after the
     * clear would reach initRecyclerView, whose binding access throws, so the removal must come
     * first and on every view teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        extensionsRegistration?.remove()
        extensionsRegistration = null
        _binding = null
    }

    /**
     * Repeats the clear from onDestroyView. Setting null a second time has no further effect.
     */
    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    /**
     * Runs on every start, including returns from other screens. All the reads and array rebuilds
     * below repeat each time and refresh the fields they touch.
     */
    override fun onStart() {
        super.onStart()


        // Marks this fragment as the visible one. The snapshot listener ignores snapshots while
        // aFragmentView holds any other name, so list rebuilds here stop once another screen sets
        // its own name and resume after this runs again.
        setAFragmentView("AddListNewRegionFragment")

        // The "advertisements" preferences are private to the app. getString with a non-null
        // default returns that default when the key is absent.
        val sharedPreference =   requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
        cityAdvertisementsDailyVal = sharedPreference.getString("city_advertisements_daily", "false").toString()
        countryAdvertisementsDailyVal = sharedPreference.getString("country_advertisements_daily", "false").toString()
        stateAdvertisementsDailyVal = sharedPreference.getString("state_advertisements_daily", "false").toString()

        // The callback runs asynchronously, so these fields keep their defaults until it fires.
        getUsersJobAdd {
            // Every value in this callback comes from the same UsersJobAdd object, converted from
            // users/<uid>. The assignments run in order, so an exception on a later line leaves
            // the earlier ones done.
            usersName = it.name
            userJob = it.jobDaily
            userSector = it.sector
            userOccupation = it.occupation

            // toString() turns a missing state, country or city into the text "null", which then
            // appears as a path segment in saves.
            state = it.state.toString()
            country = it.country.toString()
            city = it.city.toString()
            phone = it.phone
            profileImage = it.profileImage
            // The !! throws when the profile lacks a latitude or longitude. The exception ends the
            // callback, so the lines after it, including ratingBarVar, are not assigned.
            latitudeVar = it.latitude!!
            longitudeVar = it.longitude!!
            ratingBarVar = it.ratingBarVar

        }
        // A second read of the same users/<uid> document, whose result goes to
        // OnStartUserInfoLambda together with this fragment.
        getUsersJobAdd(OnStartUserInfoLambda(this))


        // Localised labels replace the English defaults. context?. with toString() turns a missing
        // context into the text "null" for each entry. The third entry is joined to " " with +,
        // which appends a space.
        productsStatusVar = arrayOf(
            context?.getString(R.string.fresh).toString(),
            context?.getString(R.string.frozen).toString(),
            context?.getString(R.string.crunchy) + " ",
            context?.getString(R.string.dryer).toString()
        )
        productsUnitList = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.unit).toString()
        )
        productsUnitMeasurement = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString()
        )
        productsUnitMeasurement2 = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString(),
            context?.getString(R.string.are).toString(),
            context?.getString(R.string.hectare).toString(),
            context?.getString(R.string.feddan).toString()
        )

        // One Calendar reading supplies every date and time part, so they agree with each other.
        // refreshDailyTime later refreshes only the time parts, before each daily write.
        val c = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        monthNow = c.get(Calendar.MONTH).toString()
        dayNow = c.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        timeValMinute = c.get(Calendar.MINUTE).toString()
        timeValSecond = c.get(Calendar.SECOND).toString()
        timeValHour = c.get(Calendar.HOUR_OF_DAY).toString()
        // Reads product/<products argument>, where an absent argument gives the id "null". The
        // success listener runs later on the main thread, so the productsXx fields hold their
        // English defaults until it fires.
        val docRef = db.collection("product").document(arguments?.getString("products").toString())
        docRef.get()
            .addOnSuccessListener { document ->

                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Firestore also calls the success listener for a document that does not exist. In
                // that case every getString returns null and each field becomes "null". Each code
                // fills the field with the matching suffix, and "in" fills productsIn.
                productsAr = document.getString("ar").toString()
                productsEn = document.getString("en").toString()
                productsEl = document.getString("el").toString()
                productsEs = document.getString("es").toString()
                productsFr = document.getString("fr").toString()
                productsFa = document.getString("fa").toString()
                productsPa = document.getString("pa").toString()
                productsPl = document.getString("pl").toString()
                productsPs = document.getString("ps").toString()
                productsPt = document.getString("pt").toString()
                productsBn = document.getString("bn").toString()
                productsMs = document.getString("ms").toString()
                productsUk = document.getString("uk").toString()
                productsUr = document.getString("ur").toString()
                productsDe = document.getString("de").toString()
                productsTr = document.getString("tr").toString()
                productsHi = document.getString("hi").toString()
                productsZh = document.getString("zh").toString()
                productsRu = document.getString("ru").toString()
                productsVi = document.getString("vi").toString()
                productsIn = document.getString("in").toString()
                productsIt = document.getString("it").toString()
                productsJa = document.getString("ja").toString()
                productsJv = document.getString("jv").toString()
                productsSq = document.getString("sq").toString()
                productsSw = document.getString("sw").toString()
                productsAm = document.getString("am").toString()
                productsKo = document.getString("ko").toString()
                productsTh = document.getString("th").toString()
                productsTa = document.getString("ta").toString()
                productsTe = document.getString("te").toString()
                productsMr = document.getString("mr").toString()


            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

                // The failure dialog uses the context current at the time of failure and only
                // offers to close. The product-name fields keep their previous values, which on a
                // first start are the English defaults.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton(
                        "get address"
                    ) { it, _ ->

                        it.dismiss()

                    }.show()


            }


    }

    /**
     * Item ids 2, 3 and 4 select the fruits/vegetables, trees and lands detail screens. Any other
     * id (Groupie's own ids are negative) opens the add dialogs. The Long id is narrowed with toInt().
     */

    val onItemClick = OnItemClickListener { item, view ->
        when (item.id.toInt()) {
            // Ids are compared after toInt(). Any item whose id narrows to 2, 3 or 4 navigates
            // here, whatever its type, and never reaches onExtensionItemClick.
            2 -> {

                // Navigates without an arguments bundle, so the detail screen receives none of
                // this fragment's arguments.
                findNavController().navigate(
                    R.id.action_addListNewRegionFragment_to_addListNewFruitsVegetableDetailsFragment
                )

            }

            3 -> {

                findNavController().navigate(
                    R.id.action_addListNewRegionFragment_to_addListNewTreesDetailsFragment
                )

            }

            // Id 4 opens the lands details. The else branch passes this fragment, the item and the
            // clicked view to onExtensionItemClick.
            4 -> {

                findNavController().navigate(
                    R.id.action_addListNewRegionFragment_to_addListNewLandsDetailsFragment
                )

            }

            else -> onExtensionItemClick(this, item, view)

        }


    }


    /**
     * Runs after onCreateView and before onStart. The synchronous part reads arguments and
     * registers the back and FAB handlers. The profile, title and address reads return later and
     * overwrite userJob, the toolbar title and the location fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets userJob from jobDaily when the profile arrives. The argument assignment further
        // down runs synchronously first, so this profile value replaces it.
        getUsersJobAdd { user -> userJob = user.jobDaily.toString() }
        // Another read of users/<uid>, whose result goes to OnViewCreatedUserInfoLambda with this
        // fragment.
        getUsersJobAdd(OnViewCreatedUserInfoLambda(this))

        //Toolbar title
        val docRef1 = db.collection("product").document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString())
            .document(arguments?.getString("mExtension").toString()) //doc id
        // Reads product/<products>/<products>/<mExtension>. This is the document above the region
        // collection the listener watches, and it provides the toolbar title in the app language.
        docRef1.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The title stays "Country" when language matches none of the 32 codes below.
                    // For a matched code on a missing document or field, getString returns null
                    // and the title becomes "null". Because the codes differ, at most one branch
                    // assigns. The cast to AppCompatActivity throws if the fragment is no longer
                    // attached when the read returns.
                    var titleName = "Country"
                    if (language == "ar") {
                        titleName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        titleName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        titleName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        titleName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        titleName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        titleName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        titleName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        titleName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        titleName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        titleName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        titleName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        titleName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        titleName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        titleName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        titleName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        titleName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        titleName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        titleName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        titleName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        titleName = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        titleName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        titleName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        titleName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        titleName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        titleName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        titleName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        titleName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        titleName = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        titleName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        titleName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        titleName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        titleName = document.getString("mr").toString()
                    }
                    (activity as AppCompatActivity).supportActionBar?.title = titleName
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // productsVal and addListMain are argument copies taken with toString(), so absent keys
        // become "null". userJob set here lasts only until the profile reads return.
        val productsVal: String? = arguments?.getString("products")
        products = productsVal.toString()
        val addListMain: String? = arguments?.getString("userJob")
        userJob = addListMain.toString()

        // Joins to "com.melvilio.elzajeeldz". The listener and the item click compare the
        // running package name against this value.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        //Get users region
        val docRef = firestoreInstance.collection("users").document(currentUsersId)
            .collection("userInfo").document("address")
        // Reads users/<uid>/userInfo/address. A missing MapsCountry, MapsState or MapsCity becomes
        // "null" and then appears as an id in save paths. This read does not re-register the
        // listener, which stays on the region chosen in onCreateView.
        docRef.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "DocumentSnapshot data: ${document.data}")
                country = document.getString("MapsCountry").toString()
                state = document.getString("MapsState").toString()
                city = document.getString("MapsCity").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so it is removed along with the view. While registered and
        // enabled it consumes every back press. Only userJob "serviceOffer" navigates; any other
        // value leaves the back press without effect.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (userJob == "serviceOffer") {
                view.findNavController().navigate(R.id.action_addListNewRegionFragment_to_addListNewFragment2)
            }
        }

        //Passing data to main add list form
        binding.bacAddListNewRegionFab.setOnClickListener {
            // Passes userJob and the products argument to the main add-list form. userJob here is
            // whichever value was written last, the argument or the profile's jobDaily.
            val arg = Bundle()
            arg.putString("userJob", userJob)
            arg.putString("products", arguments?.getString("products").toString())
            view.findNavController().navigate(R.id.action_addListNewRegionFragment_to_addListNewFragment2, arg)
        }
    }

    /**
     * The listener is registered before the binding is inflated. Firestore delivers snapshot
     * callbacks asynchronously on the main thread after this method returns, so _binding is set by
     * the time initRecyclerView runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each snapshot builds a new item list and hands it to initRecyclerView, which swaps the
        // whole adapter.
        extensionsRegistration = extensions {
            initRecyclerView(it)
        }
        _binding = FragmentAddListNewRegionBinding.inflate(inflater, container, false)
        return binding.root
    }

    //Extensions
    private fun extensions(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Path: product/<products>/<products>/<mExtension>/region/<country>/country. Every id is
        // read once, here. country is its value at onCreateView, and absent arguments become the
        // id "null".
        return firestoreInstantiate.collection("product")
            .document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString())
            .document(arguments?.getString("mExtension").toString())
            .collection("region").document(country)
            .collection("country")
            .addSnapshotListener { querySnapshot, error ->
                if (error != null) {
                    // On a listener error the callback returns without calling onListen. The list
                    // keeps its last content and no message is shown.
                    return@addSnapshotListener
                }
                // Two gates: aFragmentView must name this fragment, and the running package name
                // must equal nameVal. If either fails, the snapshot is dropped without touching
                // the list.
                if (aFragmentView == "AddListNewRegionFragment" && requireActivity().packageName == nameVal) {
                    //Recycler view for amount extensions goes here below
                    val itemsInstruments = mutableListOf<Item>() // items for recyclerview in a special layout
                    // A null snapshot ends the callback before onListen and leaves the list
                    // unchanged. An empty collection still reaches onListen, with an empty list,
                    // and clears the screen.
                    if (querySnapshot == null) return@addSnapshotListener
                    val documents = querySnapshot.documents
                    documents.forEach {
                        // Documents that toObject cannot convert yield null and are skipped, so
                        // the list can hold fewer items than the snapshot has documents. The
                        // document id is passed to AddListNewExtensionItem as its first argument.
                        val ext: AddListNewExtension? = it.toObject(AddListNewExtension::class.java)
                        if (ext != null) {
                            itemsInstruments.add(AddListNewExtensionItem(it.id, ext, requireActivity()))
                        }
                    }
                    //Recycler view for amount extensions done
                    onListen(itemsInstruments)
                }
            }
    }

    /**
     * Builds a new LinearLayoutManager and GroupAdapter for every snapshot instead of updating the
     * old section, so the scroll position returns to the top on each change. onItemClick is
     * attached to each new adapter.
     */
    fun initRecyclerView(item: List<Item>)  {
        binding.addListNewRegionRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                extensionSection = Section(item)
                add(extensionSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }






    // Handles clicks on an add-list extension item: picks the title for the current
    // language, builds the product dialog for the user's job, and wires its fields and buttons.
    private fun onExtensionItemClick(
        fragment: AddListNewRegionFragment,
        item: com.xwray.groupie.Item<*>,
        view: View
    ) {
        // Items of any other type fall through, and no dialog opens.
        if (item is AddListNewExtensionItem) {
            // extName stays empty when language matches none of the codes below. The job "2" and
            // "3" dialogs then refuse to continue; the job "1" dialog does not test it.
            var extName: String = ""
            if (language == "ar") {
                extName = item.addListNewExtension.ar
            }
            if (language == "en") {
                extName = item.addListNewExtension.en
            }
            if (language == "es") {
                extName = item.addListNewExtension.es
            }
            if (language == "fr") {
                extName = item.addListNewExtension.fr
            }
            if (language == "pt") {
                extName = item.addListNewExtension.pt
            }
            if (language == "zh") {
                extName = item.addListNewExtension.zh
            }
            if (language == "hi") {
                extName = item.addListNewExtension.hi
            }
            if (language == "fa") {
                extName = item.addListNewExtension.fa
            }
            if (language == "de") {
                extName = item.addListNewExtension.de
            }
            if (language == "ps") {
                extName = item.addListNewExtension.ps
            }
            if (language == "tr") {
                extName = item.addListNewExtension.tr
            }
            if (language == "bn") {
                extName = item.addListNewExtension.bn
            }
            if (language == "ru") {
                extName = item.addListNewExtension.ru
            }
            if (language == "ja") {
                extName = item.addListNewExtension.ja
            }
            if (language == "jv") {
                extName = item.addListNewExtension.jv
            }
            if (language == "ms") {
                extName = item.addListNewExtension.ms
            }
            if (language == "pa") {
                extName = item.addListNewExtension.pa
            }
            if (language == "vi") {
                extName = item.addListNewExtension.vi
            }
            if (language == "it") {
                extName = item.addListNewExtension.it
            }
            if (language == "ur") {
                extName = item.addListNewExtension.ur
            }
            // Indonesian is matched as "in", as the title above and the product map below key it,
            // and read from the field ind.
            if (language == "in") {
                extName = item.addListNewExtension.ind
            }
            if (language == "am") {
                extName = item.addListNewExtension.am
            }
            if (language == "sw") {
                extName = item.addListNewExtension.sw
            }
            if (language == "ko") {
                extName = item.addListNewExtension.ko
            }
            if (language == "uk") {
                extName = item.addListNewExtension.uk
            }
            if (language == "sq") {
                extName = item.addListNewExtension.sq
            }
            if (language == "pl") {
                extName = item.addListNewExtension.pl
            }
            if (language == "el") {
                extName = item.addListNewExtension.el
            }
            if (language == "th") {
                extName = item.addListNewExtension.th
            }
            if (language == "ta") {
                extName = item.addListNewExtension.ta
            }
            if (language == "te") {
                extName = item.addListNewExtension.te
            }
            if (language == "mr") {
                extName = item.addListNewExtension.mr
            }
            // Product names per language from the arguments, plus image and today's date
            val hashMap = hashMapOf(
                "en" to fragment.arguments?.getString("enProducts").toString(),
                "ar" to fragment.arguments?.getString("arProducts").toString(),
                "fr" to fragment.arguments?.getString("frProducts").toString(),
                "pt" to fragment.arguments?.getString("ptProducts").toString(),
                "es" to fragment.arguments?.getString("esProducts").toString(),
                "zh" to fragment.arguments?.getString("zhProducts").toString(),
                "fa" to fragment.arguments?.getString("faProducts").toString(),
                "hi" to fragment.arguments?.getString("hiProducts").toString(),
                "de" to fragment.arguments?.getString("deProducts").toString(),
                "it" to fragment.arguments?.getString("itProducts").toString(),
                "ja" to fragment.arguments?.getString("jaProducts").toString(),
                "jv" to fragment.arguments?.getString("jvProducts").toString(),
                "ps" to fragment.arguments?.getString("psProducts").toString(),
                "ru" to fragment.arguments?.getString("ruProducts").toString(),
                "tr" to fragment.arguments?.getString("trProducts").toString(),
                "vi" to fragment.arguments?.getString("viProducts").toString(),
                "ur" to fragment.arguments?.getString("urProducts").toString(),
                "pa" to fragment.arguments?.getString("paProducts").toString(),
                "bn" to fragment.arguments?.getString("bnProducts").toString(),
                "ms" to fragment.arguments?.getString("msProducts").toString(),
                "in" to fragment.arguments?.getString("inProducts").toString(),
                "uk" to fragment.arguments?.getString("ukProducts").toString(),
                "ko" to fragment.arguments?.getString("koProducts").toString(),
                "am" to fragment.arguments?.getString("amProducts").toString(),
                "sw" to fragment.arguments?.getString("swProducts").toString(),
                "el" to fragment.arguments?.getString("elProducts").toString(),
                "sq" to fragment.arguments?.getString("sqProducts").toString(),
                "pl" to fragment.arguments?.getString("plProducts").toString(),
                "th" to fragment.arguments?.getString("thProducts").toString(),
                "ta" to fragment.arguments?.getString("taProducts").toString(),
                "te" to fragment.arguments?.getString("teProducts").toString(),
                "mr" to fragment.arguments?.getString("mrProducts").toString(),
                "image" to fragment.arguments?.getString("imageProducts").toString(),
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            )

            // The network is checked when the item is tapped and again when the final confirmation
            // is tapped. Offline, an alert and a toast take the place of the dialog. Each job test
            // is a separate if, and userJob values other than "1", "2" and "3" open nothing. The
            // dialog handlers add location, price and, for jobs "2" and "3", quantity to hashMap
            // before saving it.
            if (fragment.isNetworkAvailable()) {
                // Job "1": a price-only dialog with unit and status spinners and no quantity
                // field.
                if (fragment.userJob == "1") {
                    val adapterExt: ArrayAdapter<String>

                    val extensionDialogView =
                        LayoutInflater.from(fragment.context).inflate(
                            (R.layout.extension_alert_dailog),
                            null
                        )
                    val btnAddExt = extensionDialogView.findViewById<Button>(R.id.btnAddListExt)
                    val priceListExt = extensionDialogView.findViewById<EditText>(R.id.priceListExt)
                    val btnCancelListExt = extensionDialogView.findViewById<Button>(R.id.btnCancelListExt)
                    val imagePriceListExt =
                        extensionDialogView.findViewById<ImageView>(R.id.imagePriceListExt)
                    val spinnerListExt = extensionDialogView.findViewById<Spinner>(R.id.spinnerListExt)
                    val spinnerStatusListExt =
                        extensionDialogView.findViewById<Spinner>(R.id.spinnerStatusListExt)
                    // show() returns the dialog, kept as alert so the buttons can close it. The
                    // image is loaded after the dialog is already on screen.
                    val alert = AlertDialog.Builder(fragment.context)
                        .setView(extensionDialogView).setTitle(extName).show()
                    // An empty image reference shows the placeholder directly. Otherwise Glide
                    // shows the placeholder until its load finishes.
                    if ((item.addListNewExtension.image.isNotEmpty())) {
                        GlideApp.with(fragment.requireContext())
                            .load(item.addListNewExtension.image)
                            .placeholder(R.drawable.image_ss)
                            .into(imagePriceListExt)
                    } else {
                        imagePriceListExt.setImageResource(R.drawable.image_ss)
                    }


                    val adapterStatusExt = ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_item,
                        fragment.productsStatusVar
                    )


                    adapterStatusExt.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    // Setting ArrayAdapter data on Spinner which binds data to spinner
                    spinnerStatusListExt.adapter = adapterStatusExt
                    spinnerStatusListExt.onItemSelectedListener = object :
                        OnItemSelectedListener {
                        // Writes the array entry at the selected position back into the row's
                        // TextView. The position is not stored, so statusVar stays as it was. A
                        // row that is not a TextView ends the call early.
                        override fun onItemSelected(
                            parentView: AdapterView<*>?,
                            selectedItemView: View?,
                            position: Int,
                            id: Long
                        ) {
                            val s: String = fragment.productsStatusVar!![position]
                            val view = selectedItemView as? TextView ?: return
                            view.text = s
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                        }
                    }
                    adapterExt = ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_item,
                        fragment.productsUnitList
                    )

                    adapterExt.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    // attaching data adapter to spinner
                    spinnerListExt.adapter = adapterExt
                    spinnerListExt.onItemSelectedListener = object :
                        OnItemSelectedListener {
                        // Same pattern for the unit spinner: the label is redrawn, and
                        // productsUnitMeasurementVar is left unchanged.
                        override fun onItemSelected(
                            parentView: AdapterView<*>?,
                            selectedItemView: View?,
                            position: Int,
                            id: Long
                        ) {
                            val s: String = fragment.productsUnitList!![position]
                            val view = selectedItemView as? TextView ?: return
                            view.text = s
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                        }
                    }
                    val btnExtListener =
                        View.OnClickListener { _: View ->
                            fragment.hideSoftKeyboard()

                            // An empty price or a lone comma leaves the dialog open. Any other
                            // text, including text that is not a number, passes and is stored as
                            // typed.
                            if (priceListExt.text.toString() == "" || priceListExt.text.toString() == ",") {
                                return@OnClickListener
                            }
                            // The input dialog closes here, and the loading display is started
                            // before the confirmation dialog appears, so it has been started even
                            // if the user then cancels.
                            alert.dismiss()
                            fragment.showLoadingShared()
                            var lat = ""
                            var long = ""
                            // getLatLong() is called once for the test and once for each index.
                            // lat and long stay empty strings when it returns null, and
                            // gettAddress receives them either way.
                            if (fragment.requireContext().getLatLong() != null) {
                                lat = fragment.requireContext().getLatLong()[0]
                                long = fragment.requireContext().getLatLong()[1]
                            }
                            val locationComplete =
                                fragment.requireContext().gettAddress(lat, long)

                            // Location and price are put into the shared hashMap in place, so the
                            // map passed on at the post tap holds them.
                            hashMap["location_complete"] = locationComplete.toString()
                            hashMap["price"] = priceListExt.text.toString()
                            val sellConfirmView = View.inflate(fragment.context, R.layout.dialog_product_sell_confirm2, null)
                            // The confirmation title uses the English extension name through
                            // firstCap, whatever the app language. The post is sent only if the
                            // network check still passes at that tap; otherwise the tap does
                            // nothing.
                            AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle(item.addListNewExtension.en.toString().firstCap())
                                .setView(sellConfirmView)
                                .setPositiveButton("post",
                                    DialogInterface.OnClickListener { _, _ ->
                                        if (fragment.isNetworkAvailable()) {
                                            // Saves hashMap into the user's product list with
                                            // extName as the document id.
                                            fragment
                                                .addProductToList(hashMap, extName)
                                        }
                                    })
                                .setNeutralButton("Cancel", null)
                                .show()
                        }

                    val btnCancelListExtListener =
                        View.OnClickListener { _: View -> alert.dismiss() }
                    btnAddExt.setOnClickListener(btnExtListener)
                    btnCancelListExt.setOnClickListener(btnCancelListExtListener)
                }
                // Job "2": a merchant dialog with price, quantity and a four-unit spinner.
                if (fragment.userJob =="2"){
                    val newProductsDialogView = LayoutInflater.from(fragment.context)
                        .inflate(
                            (R.layout.dialog_box_new_products_merchant)
                            ,
                            null,
                        )
                    val adapter: ArrayAdapter<String>
                    val addProductMerchant = newProductsDialogView.findViewById(R.id.btnAddNewProductsMerchant) as Button
                    val productPrice = newProductsDialogView.findViewById(R.id.priceNewProductsMerchant) as EditText
                    val productQuantity =
                        newProductsDialogView.findViewById(R.id.quantityNewProductsMerchant) as EditText
                    val btnCancelNewProductsMerchant =
                        newProductsDialogView.findViewById(R.id.btnCancelNewProductsMerchant) as Button
                    val extPrice = newProductsDialogView.findViewById(R.id.imageNewProductsMerchant) as ImageView
                    val priceSpinner =
                        newProductsDialogView.findViewById(R.id.spinnerNewProductsMerchant) as Spinner


                    val alert = AlertDialog.Builder(fragment.context)
                        .setView(newProductsDialogView)
                        .setTitle(extName)
                        .show()
                    if ((item.addListNewExtension.image.isNotEmpty())) {
                        GlideApp.with(fragment.requireContext())
                            .load(item.addListNewExtension.image)
                            .placeholder(R.drawable.image_ss)
                            .into(extPrice)
                    } else {
                        extPrice.setImageResource(R.drawable.image_ss)
                    }
                    adapter = ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_item,
                        fragment.productsUnitMeasurement
                    )
                    adapter.setDropDownViewResource(
                        android.R.layout.simple_dropdown_item_1line
                    )
                    // attaching data adapter to spinner
                    priceSpinner.adapter = adapter
                    priceSpinner.onItemSelectedListener = object :
                        OnItemSelectedListener {
                        override fun onItemSelected(
                            parentView: AdapterView<*>?,
                            selectedItemView: View,
                            position: Int,
                            id: Long
                        ) {
                            // The entry at the selected position is written back as the row label.
                            // No unit field is assigned.
                            val s: String = fragment.productsUnitMeasurement!![position]
                            val view = selectedItemView as TextView
                            view.text = s
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                        }
                    }

                    addProductMerchant.setOnClickListener {
                        fragment.hideSoftKeyboard()

                        // Before the dialog closes, extName must be set and both price and
                        // quantity must be non-empty and not a lone comma. Otherwise the click is
                        // ignored and the dialog stays open.
                        if (extName == "" || extName == ","
                            || productPrice.text.toString() == ""
                            || productQuantity.text.toString() == "" || productPrice.text.toString() == ","
                            || productQuantity.text.toString() == ","
                        ) {
                            return@setOnClickListener
                        }
                        alert.dismiss()

                        val sellConfirmView = View.inflate(fragment.context, R.layout.dialog_product_sell_confirm2, null)
                        // The title joins the capitalised extName, " x" and the quantity as typed,
                        // so a quantity of 5 ends the title with " x5".
                        AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(extName.firstCap() + " x" + productQuantity.text.toString())
                            .setView(sellConfirmView)
                            .setPositiveButton("order",
                                DialogInterface.OnClickListener { _, _ ->
                                    fragment.showLoadingShared()
                                    // For this job the loading display starts at the "order" tap,
                                    // and the location is looked up then by indexing getLatLong()
                                    // directly.
                                    val locationComplete = fragment.requireContext()
                                        .gettAddress(
                                            fragment.requireContext().getLatLong()[0],
                                            fragment.requireContext().getLatLong()[1]
                                        )

                                    hashMap["location_complete"] = locationComplete.toString()
                                    hashMap["price"] = productPrice.text.toString()
                                    hashMap["quantity"] = productQuantity.text.toString()
                                    if (fragment.isNetworkAvailable()) {
                                        fragment
                                            .addProductToList(hashMap, extName)
                                    }
                                })
                            .setNeutralButton("Cancel", null)
                            .show()
                    }

                    btnCancelNewProductsMerchant.setOnClickListener { alert.dismiss() }
                }

                // Job "3": a producer dialog with price, quantity, a seven-unit spinner and an
                // extension date.
                if (fragment.userJob == "3") {
                    val newProductsDialogView = LayoutInflater.from(fragment.context)
                        .inflate(
                            (R.layout.dialog_box_new_products_productor)
                            ,
                            null,
                        )
                    val addProductMerchant =
                        newProductsDialogView.findViewById(R.id.btnAddNewProductsProducers) as Button
                    val productPrice = newProductsDialogView.findViewById(R.id.priceNewProductsProducers) as EditText
                    val productQuantity =
                        newProductsDialogView.findViewById(R.id.quantityNewProductsProducers) as EditText
                    val btnCancelNewProductsProducers =
                        newProductsDialogView.findViewById(R.id.btnCancelNewProductsProducers) as Button
                    val extPrice = newProductsDialogView.findViewById(R.id.imageNewProductsProducers) as ImageView
                    val expiryEdit = newProductsDialogView.findViewById(R.id.dateNewProductsProducers) as TextView
                    val priceSpinner =
                        newProductsDialogView.findViewById(R.id.spinnerNewProductsProducers) as Spinner

                    val alert = AlertDialog.Builder(fragment.context)
                        .setView(newProductsDialogView)
                        .setTitle(extName)
                        .show()
                    if ((item.addListNewExtension.image.isNotEmpty())) {
                        GlideApp.with(fragment.requireContext())
                            .load(item.addListNewExtension.image)
                            .placeholder(R.drawable.image_ss)
                            .into(extPrice)
                    } else {
                        extPrice.setImageResource(R.drawable.image_ss)
                    }

                    // attaching data adapter to spinner
                    val adapter: ArrayAdapter<String>? = ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_item,
                        fragment.productsUnitMeasurement2
                    )
                    adapter?.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    priceSpinner.adapter = adapter
                    priceSpinner.onItemSelectedListener = object : OnItemSelectedListener {
                        override fun onItemSelected(
                            parentView: AdapterView<*>?,
                            selectedItemView: View,
                            position: Int,
                            id: Long
                        ) {
                            val s: String = fragment.productsUnitMeasurement2!![position]
                            val view = selectedItemView as TextView
                            view.text = s
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                        }
                    }

                    // Picks the extension date and shows it in the date field
                    expiryEdit.setOnClickListener {
                        // minDateRange(Date()) keeps the picker from offering dates earlier than
                        // now. If no date is picked, hashMap has no "dateOfProduction" key when it
                        // is saved.
                        SingleDateAndTimePickerDialog.Builder(it.context)
                            .bottomSheet()
                            .curved()
                            .mainColor(it.context.resources.getColor(R.color.blue))
                            .minDateRange(Date())
                            .title("choose extension date")
                            .listener { date ->
                                expiryEdit.text =
                                    SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(date)
                                // The picked date also goes into hashMap, in the dd/MM/yyyy form
                                // every stored "dateOfProduction" keeps, so the post saves it.
                                fragment.extQuantity = expiryEdit.text.toString()
                                hashMap["dateOfProduction"] = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
                            }
                            .display()
                    }

                    // Same checks as the merchant dialog. The date is optional here.
                    addProductMerchant.setOnClickListener {
                        fragment.hideSoftKeyboard()
                        if (extName == "" || extName == "," || productPrice.text.toString() == ""
                            || productQuantity.text.toString() == "" || productPrice.text.toString() == "," || productQuantity.text.toString() == ","
                        ) {
                            return@setOnClickListener
                        }
                        alert.dismiss()

                        val sellConfirmView = View.inflate(fragment.context, R.layout.dialog_product_sell_confirm2, null)
                        AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(extName.firstCap() + " x" + productQuantity.text.toString())
                            .setView(sellConfirmView)
                            .setPositiveButton("post",
                                DialogInterface.OnClickListener { _, _ ->
                                    fragment.showLoadingShared()
                                    // The location is resolved at the "post" tap, with the same
                                    // null test on getLatLong() as the job "1" dialog.
                                    var lat = ""
                                    var long = ""
                                    if (fragment.requireContext().getLatLong() != null) {
                                        lat = fragment.requireContext().getLatLong()[0]
                                        long = fragment.requireContext().getLatLong()[1]
                                    }
                                    val locationComplete = fragment.requireContext()
                                        .gettAddress(
                                            lat,
                                            long
                                        )

                                    hashMap["location_complete"] = locationComplete.toString()
                                    hashMap["price"] = productPrice.text.toString()
                                    hashMap["quantity"] = productQuantity.text.toString()
                                    if (fragment.isNetworkAvailable()) {
                                        fragment
                                            .addProductToList(hashMap, extName)
                                    }
                                })
                            .setNeutralButton("Cancel", null)
                            .show()
                    }
                    btnCancelNewProductsProducers.setOnClickListener {
                        alert.dismiss()
                    }
                }
            }else{
                // Offline path: an alert whose "Close" button does nothing beyond closing it, plus
                // a short toast.
                AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(fragment.getString(R.string.internet_connection_alert))
                    .setMessage(fragment.getString(R.string.please_check_your_int))
                    .setPositiveButton("Close",
                        DialogInterface.OnClickListener { _, _ -> })
                    .show()
                Toast.makeText(fragment.context, fragment.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }
        }
    }








    // The daily document id is read from the clock at each save, so two saves keep two entries.
    private fun refreshDailyTime() {
        // Reads a fresh Calendar for the time only. yearNow and dayNow stay as onStart set them,
        // so this call does not move the day part of the daily path.
        val calendar = Calendar.getInstance()
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
    }

    // Saves the entered price for the chosen product to the daily feed and, depending on
    // the user's level, to the user's list and the city, state and country maps.
    internal fun onPriceConfirmed(
        priceListExt: EditText,
        fragment: AddListNewRegionFragment,
        dialog: AlertDialog,
        clickedItem: com.xwray.groupie.Item<*>,
        infoProductsAdd: HashMap<String, Any?>,
        viewName: Ref.ObjectRef<String>,
        view: View
    ) {
        val priceText: String = priceListExt.text.toString()
        // An empty price sets an error on the field and leaves the dialog open. A lone comma is
        // not rejected here.
        if (priceText.isEmpty()) {
            priceListExt.error = fragment.getString(R.string.enter_price)
            priceListExt.requestFocus()
        } else {
            dialog.dismiss()
            // The cast throws ClassCastException for any other item type, so callers must pass an
            // AddListNewExtensionItem.
            val item = clickedItem as AddListNewExtensionItem
            // products1 goes to the user's own list. It holds the product type from the
            // "enProducts" argument, price, unit, status and the extension's names. sortUnit is 4
            // here and 5 in the quantity-based saves.
            val products1 = hashMapOf<String, Any?>(
                "productsTypeVal" to fragment.arguments?.getString("enProducts").toString(),
                "price" to priceText,
                "sortUnit" to 4,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "ar" to item.addListNewExtension.ar,
                "en" to item.addListNewExtension.en,
                "fr" to item.addListNewExtension.fr,
                "pt" to item.addListNewExtension.pt,
                "es" to item.addListNewExtension.es,
                "zh" to item.addListNewExtension.zh,
                "fa" to item.addListNewExtension.fa,
                "hi" to item.addListNewExtension.hi,
                "de" to item.addListNewExtension.de,
                "ps" to item.addListNewExtension.ps,
                "tr" to item.addListNewExtension.tr,
                "bn" to item.addListNewExtension.bn,
                "ru" to item.addListNewExtension.ru,
                "ja" to item.addListNewExtension.ja,
                "jv" to item.addListNewExtension.jv,
                "ms" to item.addListNewExtension.ms,
                "pa" to item.addListNewExtension.pa,
                "vi" to item.addListNewExtension.vi,
                "it" to item.addListNewExtension.it,
                "ur" to item.addListNewExtension.ur,
                "in" to item.addListNewExtension.ind,
                "ko" to item.addListNewExtension.ko,
                "uk" to item.addListNewExtension.uk,
                "sw" to item.addListNewExtension.sw,
                "pl" to item.addListNewExtension.pl,
                "el" to item.addListNewExtension.el,
                "am" to item.addListNewExtension.am,
                "sq" to item.addListNewExtension.sq,
                "th" to item.addListNewExtension.th,
                "ta" to item.addListNewExtension.ta,
                "te" to item.addListNewExtension.te,
                "mr" to item.addListNewExtension.mr,
                "image" to item.addListNewExtension.image,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            )
            // addProducts1 holds only names, image and date, and is merged into the extension's
            // document at each maps level.
            val addProducts1 = hashMapOf<String, Any?>(
                "ar" to item.addListNewExtension.ar,
                "en" to item.addListNewExtension.en,
                "fr" to item.addListNewExtension.fr,
                "pt" to item.addListNewExtension.pt,
                "es" to item.addListNewExtension.es,
                "zh" to item.addListNewExtension.zh,
                "fa" to item.addListNewExtension.fa,
                "hi" to item.addListNewExtension.hi,
                "de" to item.addListNewExtension.de,
                "ps" to item.addListNewExtension.ps,
                "tr" to item.addListNewExtension.tr,
                "bn" to item.addListNewExtension.bn,
                "ru" to item.addListNewExtension.ru,
                "ja" to item.addListNewExtension.ja,
                "jv" to item.addListNewExtension.jv,
                "ms" to item.addListNewExtension.ms,
                "pa" to item.addListNewExtension.pa,
                "vi" to item.addListNewExtension.vi,
                "it" to item.addListNewExtension.it,
                "ur" to item.addListNewExtension.ur,
                "in" to item.addListNewExtension.ind,
                "ko" to item.addListNewExtension.ko,
                "uk" to item.addListNewExtension.uk,
                "sw" to item.addListNewExtension.sw,
                "pl" to item.addListNewExtension.pl,
                "el" to item.addListNewExtension.el,
                "am" to item.addListNewExtension.am,
                "sq" to item.addListNewExtension.sq,
                "th" to item.addListNewExtension.th,
                "ta" to item.addListNewExtension.ta,
                "te" to item.addListNewExtension.te,
                "mr" to item.addListNewExtension.mr,
                "image" to item.addListNewExtension.image,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            )
            // sellerAcProducts describes the seller. The address write replaces its document with
            // this map, and the maps writes merge it in.
            val sellerAcProducts = hashMapOf<String, Any?>(
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone
            )
            // commodity combines the price fields with the seller fields. It is stored per seller
            // under the extension, keyed by currentUsersId, and it is also the History entry.
            val commodity = hashMapOf<String, Any?>(
                "price" to priceText,
                "sortUnit" to 4,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "merchant" to fragment.usersName,
                "merchant_uid" to fragment.currentUsersId,
                "image" to fragment.profileImage,
                "ratingBarVar" to fragment.ratingBarVar,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "job" to fragment.job,
                "occupation" to fragment.userOccupation,
                "sector" to fragment.userSector,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "phone" to fragment.phone
            )
            // addAllInfoHashMap is the daily feed entry. It sets productsTypeVal to item.uid,
            // where products1 uses the "enProducts" argument, and adds every extension and product
            // name, the seller details and the coordinates.
            val addAllInfoHashMap = hashMapOf<String, Any?>(
                "productsTypeVal" to item.uid,
                "price" to priceText,
                "sortUnit" to 4,
                "unit" to fragment.productsUnitMeasurementVar,
                "statusVar" to fragment.statusVar,
                "ar" to item.addListNewExtension.ar,
                "en" to item.addListNewExtension.en,
                "fr" to item.addListNewExtension.fr,
                "pt" to item.addListNewExtension.pt,
                "es" to item.addListNewExtension.es,
                "zh" to item.addListNewExtension.zh,
                "fa" to item.addListNewExtension.fa,
                "hi" to item.addListNewExtension.hi,
                "de" to item.addListNewExtension.de,
                "ps" to item.addListNewExtension.ps,
                "tr" to item.addListNewExtension.tr,
                "bn" to item.addListNewExtension.bn,
                "ru" to item.addListNewExtension.ru,
                "ja" to item.addListNewExtension.ja,
                "jv" to item.addListNewExtension.jv,
                "ms" to item.addListNewExtension.ms,
                "pa" to item.addListNewExtension.pa,
                "vi" to item.addListNewExtension.vi,
                "it" to item.addListNewExtension.it,
                "ur" to item.addListNewExtension.ur,
                "th" to item.addListNewExtension.th,
                "ta" to item.addListNewExtension.ta,
                "te" to item.addListNewExtension.te,
                "mr" to item.addListNewExtension.mr,
                "in" to item.addListNewExtension.ind,
                "ko" to item.addListNewExtension.ko,
                "uk" to item.addListNewExtension.uk,
                "sw" to item.addListNewExtension.sw,
                "pl" to item.addListNewExtension.pl,
                "el" to item.addListNewExtension.el,
                "am" to item.addListNewExtension.am,
                "sq" to item.addListNewExtension.sq,
                "image" to item.addListNewExtension.image,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                "arProduct" to (fragment.productsAr),
                "enProduct" to (fragment.productsEn),
                "frProduct" to (fragment.productsFr),
                "ptProduct" to (fragment.productsPt),
                "esProduct" to (fragment.productsEs),
                "zhProduct" to (fragment.productsZh),
                "faProduct" to (fragment.productsFa),
                "hiProduct" to (fragment.productsHi),
                "deProduct" to (fragment.productsDe),
                "psProduct" to (fragment.productsPs),
                "trProduct" to (fragment.productsTr),
                "bnProduct" to (fragment.productsBn),
                "ruProduct" to (fragment.productsRu),
                "jaProduct" to (fragment.productsJa),
                "jvProduct" to (fragment.productsJv),
                "msProduct" to (fragment.productsMs),
                "paProduct" to (fragment.productsPa),
                "viProduct" to (fragment.productsVi),
                "itProduct" to (fragment.productsIt),
                "urProduct" to (fragment.productsUr),
                "thProduct" to (fragment.productsTh),
                "taProduct" to (fragment.productsTa),
                "teProduct" to (fragment.productsTe),
                "mrProduct" to (fragment.productsMr),
                "inProduct" to (fragment.productsIn),
                "koProduct" to (fragment.productsKo),
                "ukProduct" to (fragment.productsUk),
                "swProduct" to (fragment.productsSw),
                "plProduct" to (fragment.productsPl),
                "elProduct" to (fragment.productsEl),
                "amProduct" to (fragment.productsAm),
                "sqProduct" to (fragment.productsSq),
                "profileImage" to (fragment.profileImage),
                "currentUsersId" to (fragment.currentUsersId),
                "name" to (fragment.usersName),
                "time" to (fragment.timeVal),
                "codeRef" to item.addListNewExtension.codeRef,
                "city" to fragment.city,
                "state" to fragment.state,
                "country" to fragment.country,
                "job" to fragment.job,
                "sector" to fragment.userSector,
                "phone" to fragment.phone,
                "latitudeVar" to (fragment.latitudeVar),
                "longitudeVar" to (fragment.longitudeVar)
            )
            // The document id is hour, minute, second and uid joined by spaces, e.g. "14 05 09
            // u1". Two confirmations by one user within the same second share an id, and the merge
            // folds the second into the first.
            fragment.refreshDailyTime()
            // Saves by different users in the same second get different ids, because the uid is
            // part of the id.
            val dailyHashMap =
                "${fragment.timeValHour} ${fragment.timeValMinute} ${fragment.timeValSecond} ${fragment.currentUsersId}"
            // Daily entry under daily/<year>/<day>/<country>/<state>/<city>/main. Both daily
            // writes run at every level, including 0.
            fragment.db.collection("daily")
                .document(fragment.yearNow)
                .collection(fragment.dayNow)
                .document(fragment.country)
                .collection(fragment.state)
                .document(fragment.city)
                .collection("main")
                .document(dailyHashMap)
                .set(addAllInfoHashMap, SetOptions.merge())
                .addOnSuccessListener { result ->
                }
                .addOnFailureListener { e ->
                }

            // A second copy under the job document in the same state collection, so city documents
            // and job documents sit side by side there.
            fragment.db.collection("daily")
                .document(fragment.yearNow)
                .collection(fragment.dayNow)
                .document(fragment.country)
                .collection(fragment.state)
                .document(fragment.userJob)
                .collection("main")
                .document(dailyHashMap)
                .set(addAllInfoHashMap, SetOptions.merge())
                .addOnSuccessListener { result ->
                }
                .addOnFailureListener { e ->
                }
            // Level 1 and above: the user list, the address entry, four city-level maps writes
            // and, after the level blocks, History. Writes per call: 2 at level 0, 9 at level 1,
            // 13 at level 2 and 17 at level 3.
            if (fragment.level >= 1) {
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection(fragment.products)
                    .document(item.uid)
                    .set(products1, SetOptions.merge())
                    .addOnSuccessListener { result ->
                    }
                    .addOnFailureListener { e ->
                    }
                // set without merge replaces the seller's document at
                // address/<country>/<state>/<city>/job/<job>/<products>/<uid>, dropping any field
                // that sellerAcProducts lacks.
                fragment.db.collection("address")
                    .document(fragment.country)
                    .collection(fragment.state)
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection(fragment.products)
                    .document(fragment.currentUsersId)
                    .set(sellerAcProducts)
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }
                // The seller's price under the chosen extension, at city level.
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("city")
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(commodity, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }

                // infoProductsAdd comes from the caller as is and is merged into the product-type
                // document.
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("city")
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener { result ->
                    }
                    .addOnFailureListener { e ->
                    }
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("city")
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(fragment.arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid)
                    .set(addProducts1, SetOptions.merge())
                    .addOnSuccessListener { result ->
                    }
                    .addOnFailureListener { e ->
                    }
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("city")
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .set(sellerAcProducts, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }
                // Levels 2 and up repeat the four maps writes one level higher, at the state,
                // without the city segment.
                if (fragment.level >= 2) {
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener { result ->
                        }
                        .addOnFailureListener { e ->
                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(commodity, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .set(addProducts1, SetOptions.merge())
                        .addOnSuccessListener { result ->
                        }
                        .addOnFailureListener { e ->
                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("state")
                        .document(fragment.state)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(sellerAcProducts, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }
                }
                // Only level 3 exactly adds the four country-level writes.
                if (fragment.level == 3) {
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener { result ->
                        }
                        .addOnFailureListener { e ->
                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(commodity, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(fragment.arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .set(addProducts1, SetOptions.merge())
                        .addOnSuccessListener { result ->
                        }
                        .addOnFailureListener { e ->
                        }
                    fragment.db.collection("maps")
                        .document(fragment.country)
                        .collection("job")
                        .document(fragment.userJob)
                        .collection("products")
                        .document(fragment.arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(fragment.currentUsersId)
                        .set(sellerAcProducts, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {

                        }
                }
                // The History id formats the current time to the minute, with a 12-hour clock, an
                // AM/PM marker and an era. Two saves in the same minute merge into one document,
                // and the later values replace the earlier ones.
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection("History")
                    .document(fragment.products)
                    .collection(item.uid)
                    .document(fragment.yearNow)
                    .collection(fragment.dayOfYearNow)
                    .document(
                        SimpleDateFormat(
                            "yyy.MMMM M.dd GGG hh:mm aaa",
                            Locale.getDefault()
                        ).format(Date())
                    )
                    .set(commodity, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {

                    }
            }
            // Shown only after a valid price. The writes are not awaited, so the toast appears
            // before any of them completes, and failures are not reported.
            Toast.makeText(
                fragment.context,
                "${viewName.element} ${fragment.getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Success and failure listeners for document writes.
    private fun writeSuccess12(aVoid: Void?) {
        // Logs a success message under ContentValues.TAG, whose value is "ContentValues". The
        // writeSuccess and writeFailure pairs below differ only in their numbers and tags.
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure13(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess14(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure15(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess16(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure17(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * This pair logs under the literal tag "TAG" instead of ContentValues.TAG, so a log filter set
     * for one tag does not show the other.
     */
    private fun writeSuccess18(aVoid: Void?) {
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun writeFailure19(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun writeSuccess20(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure21(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess22(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure23(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess24(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure25(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess26(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure27(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess28(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure29(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess30(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure31(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess32(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure33(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess34(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure35(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess36(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure37(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess38(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure39(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess40(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure41(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess42(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure43(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun writeSuccess44(aVoid: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun writeFailure45(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }


    /**
     * Closes the dialog. The view parameter is not read.
     */
    private fun dismissDialog47(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }












    // Checks the price and quantity inputs, then writes the new commodity to the daily,
    // user, address and maps collections according to the user's level.
    internal fun onConfirmCommodityClick(
        priceNewProductsMerchant: EditText,
        quantityNewProductsMerchant: EditText,
        dialog: AlertDialog,
        item: com.xwray.groupie.Item<*>,
        infoProductsAdd: HashMap<String, Any>,
        viewName: Ref.ObjectRef<String>,
        view: View
    ) {
        // Price is checked before quantity, so with both empty only the price field shows an
        // error. Neither check rejects a lone comma.
        val price = priceNewProductsMerchant.text.toString()
        if (price.isEmpty()) {
            priceNewProductsMerchant.error = getString(R.string.enter_price)
            priceNewProductsMerchant.requestFocus()
        } else {
            val quantity = quantityNewProductsMerchant.text.toString()
            if (quantity.isEmpty()) {
                quantityNewProductsMerchant.error =
                    getString(R.string.enter_the_quantity)
                quantityNewProductsMerchant.requestFocus()
            } else {
                // The dialog is closed only after both fields pass, so it stays open for
                // correction when a check fails.
                dialog.dismiss()
                // The cast inside this map smart-casts item for the rest of the method, so later
                // maps read item.addListNewExtension directly; it throws for other item types.
                // Compared with the price-only feed entry, this map adds quantity and
                // dateOfProduction and uses sortUnit 5.
                val commodityArgument = hashMapOf(
                    "productsTypeVal" to (item as AddListNewExtensionItem).uid,
                    "price" to price,
                    "ar" to item.addListNewExtension.ar,
                    "en" to item.addListNewExtension.en,
                    "fr" to item.addListNewExtension.fr,
                    "pt" to item.addListNewExtension.pt,
                    "es" to item.addListNewExtension.es,
                    "zh" to item.addListNewExtension.zh,
                    "fa" to item.addListNewExtension.fa,
                    "hi" to item.addListNewExtension.hi,
                    "de" to item.addListNewExtension.de,
                    "ps" to item.addListNewExtension.ps,
                    "tr" to item.addListNewExtension.tr,
                    "bn" to item.addListNewExtension.bn,
                    "ru" to item.addListNewExtension.ru,
                    "ja" to item.addListNewExtension.ja,
                    "jv" to item.addListNewExtension.jv,
                    "ms" to item.addListNewExtension.ms,
                    "pa" to item.addListNewExtension.pa,
                    "vi" to item.addListNewExtension.vi,
                    "it" to item.addListNewExtension.it,
                    "ur" to item.addListNewExtension.ur,
                    "th" to item.addListNewExtension.th,
                    "ta" to item.addListNewExtension.ta,
                    "te" to item.addListNewExtension.te,
                    "mr" to item.addListNewExtension.mr,
                    "in" to item.addListNewExtension.ind,
                    "ko" to item.addListNewExtension.ko,
                    "uk" to item.addListNewExtension.uk,
                    "sw" to item.addListNewExtension.sw,
                    "pl" to item.addListNewExtension.pl,
                    "el" to item.addListNewExtension.el,
                    "am" to item.addListNewExtension.am,
                    "sq" to item.addListNewExtension.sq,
                    "image" to item.addListNewExtension.image,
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
                    "codeRef" to item.addListNewExtension.codeRef,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "job" to job,
                    "sector" to userSector,
                    "phone" to phone,
                    "latitudeVar" to latitudeVar,
                    "longitudeVar" to longitudeVar,
                    "quantity" to quantity,
                    "sortUnit" to 5,
                    "unit" to productsUnitMeasurementVar,
                    "statusVar" to statusVar,
                    "dateOfProduction" to dateOfProduction
                )
                // insideProducts goes to the user's own list. It mirrors products1 of
                // onPriceConfirmed, with quantity added and sortUnit 5.
                val insideProducts = hashMapOf(
                    "productsTypeVal" to arguments?.getString("enProducts").toString(),
                    "price" to price,
                    "quantity" to quantity,
                    "sortUnit" to 5,
                    "unit" to productsUnitMeasurementVar,
                    "statusVar" to statusVar,
                    "ar" to item.addListNewExtension.ar,
                    "en" to item.addListNewExtension.en,
                    "fr" to item.addListNewExtension.fr,
                    "pt" to item.addListNewExtension.pt,
                    "es" to item.addListNewExtension.es,
                    "zh" to item.addListNewExtension.zh,
                    "fa" to item.addListNewExtension.fa,
                    "hi" to item.addListNewExtension.hi,
                    "de" to item.addListNewExtension.de,
                    "ps" to item.addListNewExtension.ps,
                    "tr" to item.addListNewExtension.tr,
                    "bn" to item.addListNewExtension.bn,
                    "ru" to item.addListNewExtension.ru,
                    "ja" to item.addListNewExtension.ja,
                    "jv" to item.addListNewExtension.jv,
                    "ms" to item.addListNewExtension.ms,
                    "pa" to item.addListNewExtension.pa,
                    "vi" to item.addListNewExtension.vi,
                    "it" to item.addListNewExtension.it,
                    "ur" to item.addListNewExtension.ur,
                    "in" to item.addListNewExtension.ind,
                    "ko" to item.addListNewExtension.ko,
                    "uk" to item.addListNewExtension.uk,
                    "sw" to item.addListNewExtension.sw,
                    "pl" to item.addListNewExtension.pl,
                    "el" to item.addListNewExtension.el,
                    "am" to item.addListNewExtension.am,
                    "sq" to item.addListNewExtension.sq,
                    "th" to item.addListNewExtension.th,
                    "ta" to item.addListNewExtension.ta,
                    "te" to item.addListNewExtension.te,
                    "mr" to item.addListNewExtension.mr,
                    "image" to item.addListNewExtension.image,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date())
                )
                // Here commodity holds only names, image and date, like addProducts1. It is not
                // the per-seller map that onPriceConfirmed calls commodity.
                val commodity = hashMapOf(
                    "ar" to item.addListNewExtension.ar,
                    "en" to item.addListNewExtension.en,
                    "fr" to item.addListNewExtension.fr,
                    "pt" to item.addListNewExtension.pt,
                    "es" to item.addListNewExtension.es,
                    "zh" to item.addListNewExtension.zh,
                    "fa" to item.addListNewExtension.fa,
                    "hi" to item.addListNewExtension.hi,
                    "de" to item.addListNewExtension.de,
                    "ps" to item.addListNewExtension.ps,
                    "tr" to item.addListNewExtension.tr,
                    "bn" to item.addListNewExtension.bn,
                    "ru" to item.addListNewExtension.ru,
                    "ja" to item.addListNewExtension.ja,
                    "jv" to item.addListNewExtension.jv,
                    "ms" to item.addListNewExtension.ms,
                    "pa" to item.addListNewExtension.pa,
                    "vi" to item.addListNewExtension.vi,
                    "it" to item.addListNewExtension.it,
                    "ur" to item.addListNewExtension.ur,
                    "in" to item.addListNewExtension.ind,
                    "ko" to item.addListNewExtension.ko,
                    "uk" to item.addListNewExtension.uk,
                    "sw" to item.addListNewExtension.sw,
                    "pl" to item.addListNewExtension.pl,
                    "el" to item.addListNewExtension.el,
                    "am" to item.addListNewExtension.am,
                    "sq" to item.addListNewExtension.sq,
                    "th" to item.addListNewExtension.th,
                    "ta" to item.addListNewExtension.ta,
                    "te" to item.addListNewExtension.te,
                    "mr" to item.addListNewExtension.mr,
                    "image" to item.addListNewExtension.image,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date())
                )
                // seller replaces the address document and is merged into each level's commodity
                // document for the product.
                val seller = hashMapOf(
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date()),
                    "job" to job,
                    "occupation" to userOccupation,
                    "sector" to userSector,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "phone" to phone
                )
                // currentUsersDetails is the per-seller price and quantity plus seller fields. It
                // is stored under the extension's commodity collection at each level and is the
                // History entry.
                val currentUsersDetails = hashMapOf(
                    "price" to price,
                    "quantity" to quantity,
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
                    "job" to job,
                    "occupation" to userOccupation,
                    "sector" to userSector,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "phone" to phone
                )

                // Daily entry
                refreshDailyTime()
                // Only one daily entry, under the job document; there is no city copy as in
                // onPriceConfirmed. It runs at every level.
                db.collection("daily").document(yearNow)
                    .collection(dayNow)
                    .document(country)
                    .collection(state)
                    .document(userJob)
                    .collection("main").document(
                        timeValHour + " " + timeValMinute + " " + timeValSecond + " " + currentUsersId
                    )
                    .set(commodityArgument, SetOptions.merge())
                    .addOnSuccessListener {
                    }
                    .addOnFailureListener {
                    }

                // Writes per call: 1 at level 0, 8 at level 1, 12 at level 2 and 16 at level 3.
                // The address write inside uses set without merge, so it replaces the seller
                // document.
                if (level >= 1) {
                    // Merchant Products Details
                    db.collection("users").document(currentUsersId)
                        .collection(products)
                        .document(item.uid).set(insideProducts, SetOptions.merge())
                        .addOnSuccessListener {
                        }.addOnFailureListener {
                        }
                    // City
                    db.collection("address").document(country)
                        .collection(state)
                        .document(city).collection("job")
                        .document(userJob)
                        .collection(products)
                        .document(currentUsersId)
                        .set(seller)
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }

                    // City Commodity
                    db.collection("maps").document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("job")
                        .document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType")
                        .document(arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .collection("commodity")
                        .document(currentUsersId)
                        .set(currentUsersDetails, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }

                    // Create Products
                    db.collection("maps")
                        .document(country)
                        .collection("state").document(state)
                        .collection("city")
                        .document(city)
                        .collection("job")
                        .document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(arguments?.getString("enProducts").toString())
                        .set(infoProductsAdd, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }
                    // Extension document: names, image and date merged in under the product type.
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("job")
                        .document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("productsType").document(arguments?.getString("enProducts").toString())
                        .collection("products")
                        .document(item.uid)
                        .set(commodity, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }

                    // Commodity
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("job")
                        .document(userJob)
                        .collection("products")
                        .document(arguments?.getString("products").toString())
                        .collection("commodity")
                        .document(currentUsersId)
                        .set(seller, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }

                    // Level 2 and up repeats the four maps writes at state level, without the city
                    // segment.
                    if (level >= 2) {
                        // State Products
                        db.collection("maps")
                            .document(country)
                            .collection("state").document(state)
                            .collection("job").document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .set(infoProductsAdd, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .collection("products")
                            .document(item.uid)
                            .collection("commodity")
                            .document(currentUsersId)
                            .set(currentUsersDetails, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }
                        // State
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .collection("products")
                            .document(item.uid)
                            .set(commodity, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }

                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("commodity")
                            .document(currentUsersId)
                            .set(seller, SetOptions.merge())
                            .addOnSuccessListener {

                            }
                            .addOnFailureListener {
                            }

                    }

                    // Country level runs only when level equals 3. The History write after this
                    // block runs for every level from 1.
                    if (level == 3) {
                        // Country Products
                        db.collection("maps")
                            .document(country)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .set(infoProductsAdd, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }
                        db.collection("maps")
                            .document(country)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .collection("products")
                            .document(item.uid)
                            .collection("commodity")
                            .document(currentUsersId)
                            .set(currentUsersDetails, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }
                        // Country
                        db.collection("maps")
                            .document(country)
                            .collection("job")
                            .document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("productsType").document(arguments?.getString("enProducts").toString())
                            .collection("products")
                            .document(item.uid)
                            .set(commodity, SetOptions.merge())
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }

                        db.collection("maps")
                            .document(country)
                            .collection("job").document(userJob)
                            .collection("products")
                            .document(arguments?.getString("products").toString())
                            .collection("commodity")
                            .document(currentUsersId)
                            .set(seller, SetOptions.merge())
                            .addOnSuccessListener {

                            }
                            .addOnFailureListener {
                            }

                    }

                    // History
                    db.collection("users").document(currentUsersId)
                        .collection("History")
                        .document(products)
                        .collection(item.uid)
                        .document(yearNow)
                        .collection(dayOfYearNow)
                        .document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()
                        ).format(Date()))
                        .set(currentUsersDetails, SetOptions.merge())
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }
                }
                // Shown as soon as the writes have been started, before any completes. A failed
                // write is not reported to the user.
                Toast.makeText(
                    context,
                    viewName.element + " " + getString(R.string.clicked),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }



    /**
     * Logs under ContentValues.TAG. The numbered onItemClickWrite pairs below share this body.
     */
    private fun onItemClickWriteSuccess48(v: Void?) {
        Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickWriteFailure49(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess50(v: Void?) {
        Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
    }

    private fun onItemClickWriteFailure51(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }


    /**
     * This pair uses the literal tag "TAG" instead of ContentValues.TAG.
     */
    private fun onItemClickWriteSuccess52(v: Void?) {
        Log.d(
            "TAG",
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure53(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun onItemClickWriteSuccess54(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure55(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess56(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure57(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess58(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure59(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess60(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure61(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess62(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure63(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess64(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure65(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess66(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure67(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess68(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure69(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess70(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure71(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess72(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure73(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess74(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure75(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess76(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure77(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }

    private fun onItemClickWriteSuccess78(v: Void?) {
        Log.d(
            ContentValues.TAG,
            "DocumentSnapshot successfully written!"
        )
    }

    private fun onItemClickWriteFailure79(e: Exception) {
        Log.w(ContentValues.TAG, "Error writing document", e)
    }


    /**
     * Expression body that closes the dialog. The view is not read.
     */
    private fun onItemClickDismiss81(dialog: AlertDialog, view: View) = dialog.dismiss()

    // Opens a date picker and stores the chosen date as the production date
    private fun onItemClickShowDatePicker83(
        fragment: AddListNewRegionFragment,
        dateView: TextView,
        view: View
    ) {
        // The calendar starts at today, which also gives the picker its initial year, month and
        // day.
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // DatePickerDialog reports months from 0, the same base Calendar uses, so month is
                // set unchanged. Picking day 5 of month index 2 gives "05/03/" followed by the
                // year.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val date = dateFormat.format(calendar.time)
                dateView.text = date
                // Updates the shown text and the fragment field. The quantity saves read
                // dateOfProduction when they build their maps. This picker sets no minimum, so
                // past dates are allowed.
                fragment.dateOfProduction = date
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }









    // Checks the entered price and quantity, then writes the product to the daily, user,
    // address and maps collections according to the merchant level.
    private fun sendPriceAndQuantity(
        priceNewProductsMerchant: EditText,
        quantityNewProductsMerchant: EditText,
        dialog: AlertDialog,
        item: com.xwray.groupie.Item<*>,
        infoProductsAdd: HashMap<String, Any?>,
        viewName: String?,
    ) {
        // Returns early on an empty price, then on an empty quantity, leaving the dialog open. A
        // lone comma passes.
        val price = priceNewProductsMerchant.text.toString()
        if (price.isEmpty()) {
            priceNewProductsMerchant.error = getString(R.string.enter_price)
            priceNewProductsMerchant.requestFocus()
            return
        }
        val quantity = quantityNewProductsMerchant.text.toString()
        if (quantity.isEmpty()) {
            quantityNewProductsMerchant.error = getString(R.string.enter_the_quantity)
            quantityNewProductsMerchant.requestFocus()
            return
        }
        dialog.dismiss()

        // A bare cast statement. It throws for other types; otherwise item is smart-cast for the
        // rest of the method.
        item as AddListNewExtensionItem

        // infoOrders is the daily feed entry, with the same layout as commodityArgument in
        // onConfirmCommodityClick.
        val infoOrders = hashMapOf(
            "productsTypeVal" to item.uid,
            "price" to price,
            "ar" to item.addListNewExtension.ar,
            "en" to item.addListNewExtension.en,
            "fr" to item.addListNewExtension.fr,
            "pt" to item.addListNewExtension.pt,
            "es" to item.addListNewExtension.es,
            "zh" to item.addListNewExtension.zh,
            "fa" to item.addListNewExtension.fa,
            "hi" to item.addListNewExtension.hi,
            "de" to item.addListNewExtension.de,
            "ps" to item.addListNewExtension.ps,
            "tr" to item.addListNewExtension.tr,
            "bn" to item.addListNewExtension.bn,
            "ru" to item.addListNewExtension.ru,
            "ja" to item.addListNewExtension.ja,
            "jv" to item.addListNewExtension.jv,
            "ms" to item.addListNewExtension.ms,
            "pa" to item.addListNewExtension.pa,
            "vi" to item.addListNewExtension.vi,
            "it" to item.addListNewExtension.it,
            "ur" to item.addListNewExtension.ur,
            "th" to item.addListNewExtension.th,
            "ta" to item.addListNewExtension.ta,
            "te" to item.addListNewExtension.te,
            "mr" to item.addListNewExtension.mr,
            "in" to item.addListNewExtension.ind,
            "ko" to item.addListNewExtension.ko,
            "uk" to item.addListNewExtension.uk,
            "sw" to item.addListNewExtension.sw,
            "pl" to item.addListNewExtension.pl,
            "el" to item.addListNewExtension.el,
            "am" to item.addListNewExtension.am,
            "sq" to item.addListNewExtension.sq,
            "image" to item.addListNewExtension.image,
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
            "codeRef" to item.addListNewExtension.codeRef,
            "city" to city,
            "state" to state,
            "country" to country,
            "job" to job,
            "sector" to userSector,
            "phone" to phone,
            "latitudeVar" to latitudeVar,
            "longitudeVar" to longitudeVar,
            "quantity" to quantity,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "dateOfProduction" to dateOfProduction
        )

        // infoOrdersUser goes to the user's list. It has the fields of insideProducts plus
        // dateOfProduction.
        val infoOrdersUser = hashMapOf(
            "productsTypeVal" to arguments?.getString("enProducts").toString(),
            "price" to price,
            "quantity" to quantity,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "ar" to item.addListNewExtension.ar,
            "en" to item.addListNewExtension.en,
            "fr" to item.addListNewExtension.fr,
            "pt" to item.addListNewExtension.pt,
            "es" to item.addListNewExtension.es,
            "zh" to item.addListNewExtension.zh,
            "fa" to item.addListNewExtension.fa,
            "hi" to item.addListNewExtension.hi,
            "de" to item.addListNewExtension.de,
            "ps" to item.addListNewExtension.ps,
            "tr" to item.addListNewExtension.tr,
            "bn" to item.addListNewExtension.bn,
            "ru" to item.addListNewExtension.ru,
            "ja" to item.addListNewExtension.ja,
            "jv" to item.addListNewExtension.jv,
            "ms" to item.addListNewExtension.ms,
            "pa" to item.addListNewExtension.pa,
            "vi" to item.addListNewExtension.vi,
            "it" to item.addListNewExtension.it,
            "ur" to item.addListNewExtension.ur,
            "in" to item.addListNewExtension.ind,
            "ko" to item.addListNewExtension.ko,
            "uk" to item.addListNewExtension.uk,
            "sw" to item.addListNewExtension.sw,
            "pl" to item.addListNewExtension.pl,
            "el" to item.addListNewExtension.el,
            "am" to item.addListNewExtension.am,
            "sq" to item.addListNewExtension.sq,
            "th" to item.addListNewExtension.th,
            "ta" to item.addListNewExtension.ta,
            "te" to item.addListNewExtension.te,
            "mr" to item.addListNewExtension.mr,
            "image" to item.addListNewExtension.image,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            "dateOfProduction" to dateOfProduction
        )

        // productNames holds names, image, date and dateOfProduction, and is merged into the
        // extension document at each maps level.
        val productNames = hashMapOf(
            "ar" to item.addListNewExtension.ar,
            "en" to item.addListNewExtension.en,
            "fr" to item.addListNewExtension.fr,
            "pt" to item.addListNewExtension.pt,
            "es" to item.addListNewExtension.es,
            "zh" to item.addListNewExtension.zh,
            "fa" to item.addListNewExtension.fa,
            "hi" to item.addListNewExtension.hi,
            "de" to item.addListNewExtension.de,
            "ps" to item.addListNewExtension.ps,
            "tr" to item.addListNewExtension.tr,
            "bn" to item.addListNewExtension.bn,
            "ru" to item.addListNewExtension.ru,
            "ja" to item.addListNewExtension.ja,
            "jv" to item.addListNewExtension.jv,
            "ms" to item.addListNewExtension.ms,
            "pa" to item.addListNewExtension.pa,
            "vi" to item.addListNewExtension.vi,
            "it" to item.addListNewExtension.it,
            "ur" to item.addListNewExtension.ur,
            "in" to item.addListNewExtension.ind,
            "ko" to item.addListNewExtension.ko,
            "uk" to item.addListNewExtension.uk,
            "sw" to item.addListNewExtension.sw,
            "pl" to item.addListNewExtension.pl,
            "el" to item.addListNewExtension.el,
            "am" to item.addListNewExtension.am,
            "sq" to item.addListNewExtension.sq,
            "th" to item.addListNewExtension.th,
            "ta" to item.addListNewExtension.ta,
            "te" to item.addListNewExtension.te,
            "mr" to item.addListNewExtension.mr,
            "image" to item.addListNewExtension.image,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            "dateOfProduction" to dateOfProduction
        )

        // merchantInfo is the seller fields plus dateOfProduction. It replaces the address
        // document and is merged into the product's commodity document at each level.
        val merchantInfo = hashMapOf(
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone
        )

        // infoOrdersLevel is the per-seller price, quantity and seller fields. It is stored under
        // the extension's commodity collection and is the History entry.
        val infoOrdersLevel = hashMapOf(
            "price" to price,
            "quantity" to quantity,
            "sortUnit" to 5,
            "unit" to productsUnitMeasurementVar,
            "statusVar" to statusVar,
            "merchant" to usersName,
            "merchant_uid" to currentUsersId,
            "image" to profileImage,
            "ratingBarVar" to ratingBarVar,
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            "dateOfProduction" to dateOfProduction,
            "job" to job,
            "occupation" to userOccupation,
            "sector" to userSector,
            "city" to city,
            "state" to state,
            "country" to country,
            "phone" to phone
        )

        // This write runs at every level, even 0. Its document key is hour, minute, second and uid
        // joined by spaces, because a slash would be read as a path separator. Example: 14:05:09
        // gives "14 05 09 <uid>". Two sends by one user in the same second merge into one document.
        refreshDailyTime()
        // Path: daily/<year>/<day>/<country>/<state>/<job>/main/<time and uid>.
        db.collection("daily")
            .document(yearNow)
            .collection(dayNow)
            .document(country)
            .collection(state)
            .document(userJob)
            .collection("main")
            .document(timeValHour + " " + timeValMinute + " " + timeValSecond + " " + currentUsersId)
            .set(infoOrders, SetOptions.merge())
            .addOnSuccessListener {

            }
            .addOnFailureListener {

            }

        // Level 1 and above. Writes per call: 1 at level 0, 8 at level 1, 12 at level 2 and 16 at
        // level 3.
        if (level >= 1) {
            db.collection("users")
                .document(currentUsersId).collection(products)
                .document(item.uid).set(infoOrdersUser, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            // set without merge replaces the seller's address document with merchantInfo.
            db.collection("address").document(country).collection(state)
                .document(city).collection("job").document(userJob)
                .collection(products)
                .document(currentUsersId).set(merchantInfo)
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            db.collection("maps").document(country).collection("state")
                .document(state).collection("city")
                .document(city).collection("job").document(userJob)
                .collection("products")
                .document(arguments?.getString("products").toString())
                .collection("productsType")
                .document(arguments?.getString("enProducts").toString())
                .collection("products")
                .document(item.uid).collection("commodity")
                .document(currentUsersId).set(infoOrdersLevel, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            db.collection("maps").document(country).collection("state")
                .document(state).collection("city")
                .document(city).collection("job").document(userJob)
                .collection("products")
                .document(arguments?.getString("products").toString())
                .collection("productsType")
                .document(arguments?.getString("enProducts").toString())
                .set(infoProductsAdd, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            db.collection("maps").document(country).collection("state")
                .document(state).collection("city")
                .document(city).collection("job").document(userJob)
                .collection("products")
                .document(arguments?.getString("products").toString())
                .collection("productsType")
                .document(arguments?.getString("enProducts").toString())
                .collection("products")
                .document(item.uid).set(productNames, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            db.collection("maps").document(country).collection("state")
                .document(state).collection("city")
                .document(city).collection("job").document(userJob)
                .collection("products")
                .document(arguments?.getString("products").toString())
                .collection("commodity").document(currentUsersId).set(merchantInfo, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }

            // Level 2 and up: the same four maps writes at state level.
            if (level >= 2) {
                db.collection("maps").document(country).collection("state")
                    .document(state).collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country).collection("state")
                    .document(state).collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid).collection("commodity")
                    .document(currentUsersId).set(infoOrdersLevel, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country).collection("state")
                    .document(state).collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid).set(productNames, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country).collection("state")
                    .document(state).collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("commodity").document(currentUsersId).set(merchantInfo, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
            }

            // Only level 3 exactly adds the country-level writes.
            if (level == 3) {
                db.collection("maps").document(country)
                    .collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .set(infoProductsAdd, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country)
                    .collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid).collection("commodity")
                    .document(currentUsersId).set(infoOrdersLevel, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country)
                    .collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("productsType")
                    .document(arguments?.getString("enProducts").toString())
                    .collection("products")
                    .document(item.uid).set(productNames, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }

                db.collection("maps").document(country)
                    .collection("job").document(userJob)
                    .collection("products")
                    .document(arguments?.getString("products").toString())
                    .collection("commodity").document(currentUsersId).set(merchantInfo, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener {

                    }
            }

            // The History id has minute resolution, so two sends in the same minute merge into one
            // document.
            db.collection("users").document(currentUsersId)
                .collection("History")
                .document(products)
                .collection(item.uid).document(yearNow)
                .collection(dayOfYearNow)
                .document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(Date()))
                .set(infoOrdersLevel, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener {

                }
        }

        // viewName is nullable, and string joining turns null into "null", so the toast can read
        // "null" followed by the clicked text. It shows before the writes finish.
        Toast.makeText(context, viewName + " " + getString(R.string.clicked), Toast.LENGTH_SHORT).show()
    }

    // Puts the confirmed product (names, image, date, place, price, and quantity where the dialog
    // asks for one) into the user's own list, under its name (written: no file of the first commit
    // holds it).
    fun addProductToList(product: HashMap<String, String>, extName: String) {
        // Path: users/<uid>/<products>/<extName>. products.toString() gives "null" while products
        // is unset. extName is used as a single document id, so it must be non-empty and contain
        // no slash. Merge keeps earlier fields that this map lacks. No listeners are attached, so
        // the caller learns nothing about success or failure.
        db.collection("users").document(currentUsersId)
            .collection(products.toString()).document(extName)
            .set(product, SetOptions.merge())
    }


    /**
     * Must be called while the fragment has a context. With none, the cast of null to
     * ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Returns true for Wi-Fi, cellular or Ethernet transport on the active network, and false
        // when there is no active network or only other transports. It tests transport only, not
        // whether the network has validated internet access.
        return capabilities != null && (capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }


    /**
     * Reads users/<uid> once, with no listener. Every caller gets its own independent read.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // currentUser?.uid turns a signed-out state into the path "users/null" instead of
        // throwing.
        val usersJobAddRef = firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid)
        usersJobAddRef.get().addOnSuccessListener {documentSnapshot ->
            val userJobAdd = documentSnapshot.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
            // onComplete runs only when the document converts to UsersJobAdd. A missing document
            // or a failed read calls nothing and reports nothing.
            onComplete(userJobAdd)
        }
    }


    /**
     * Private helpers with no access to the fragment instance. Each one logs a fixed message.
     */
    companion object {
        private fun onItemClickWriteSuccess1(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure1(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess2(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure2(it: Exception) =
            Log.w(TAG, "Error writing document", it)


        /**
         * This pair logs under the literal tag "TAG" rather than ContentValues.TAG.
         */
        private fun onItemClickWriteSuccess3(it: Void?) =
            Log.d("TAG", "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure3(it: Exception) =
            Log.w("TAG", "Error writing document", it)

        private fun onItemClickWriteSuccess4(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure4(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess5(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure5(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess6(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure6(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess7(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure7(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess8(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure8(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess9(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure9(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess10(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure10(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess11(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure11(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess12(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure12(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess13(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure13(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess14(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure14(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess15(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure15(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess16(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")

        private fun onItemClickWriteFailure16(it: Exception) =
            Log.w(TAG, "Error writing document", it)


        /**
         * Closes the given dialog. The view is not read.
         */
        private fun onItemClickDismiss(dialog: AlertDialog, view: View) =
            dialog.dismiss()

        // No action; the dialog closes itself.
        private fun onItemClickDialogButton(dialog: DialogInterface, id: Int) {
        }


        /**
         * Has the (dialog, which) shape of DialogInterface.OnClickListener, so it can be passed as
         * a method reference. Its body is empty.
         */
        private fun onStartDialogButton(dialog: DialogInterface, which: Int) {
        }
    }
}
