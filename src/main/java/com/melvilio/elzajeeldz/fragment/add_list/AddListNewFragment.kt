package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentListAddNewBinding
import com.melvilio.elzajeeldz.setAFragmentView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddListNewFragment : Fragment() {

    var level =0
    var statusVar=0
    var productsUnitMeasurementVar=0

    /**
     * Kept at zero unless assigned elsewhere; nothing here reads a location.
     */
    var ratingBarVar=0.0
    var latitudeVar=0.00
    var longitudeVar=0.00

    // Pieces of the application id
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    private var nameVal = " TODO()"

    private lateinit var products : String

    private var productsEn = "English"
    private var productsEs = "Spanish"
    private var productsFr = "French"
    private var productsAr = "Arabic"
    private var productsZh = "Chinese"
    private var productsRu = "Russian"
    private var productsDe = "German"
    private var productsPt = "Portuguese"
    private var productsVi = "Vietnamese"
    private var productsFa = "Persian"
    private var productsHi = "Hindi"
    private var productsPa = "Punjabi"
    private var productsJv = "Javanese"
    private var productsTr = "Turkish"
    private var productsIt = "Italian"
    private var productsPs = "Pashto"
    private var productsUr = "Urdu"
    private var productsIn = "Indonesian"
    private var productsTh = "Thai "
    private var productsTa = "Tamil"
    private var productsTe = "Telugu"
    private var productsBn = "Bengali"
    private var productsMr = "Marathi"
    private var productsJa = "Japanese"
    private var productsSw = "Swahili"
    private var productsMs = "Malay"
    private var productsUk = "Ukrainian"
    private var productsKo = "korea"
    private var productsAm = "Amharic"
    private var productsPl = "Polish"
    private var productsEl = "Greek"
    private var productsSq = "Albanian"

    var userJob = "1"
    var job = "null"

    /**
     * English placeholders; onStart overwrites them with localized strings in the same order.
     * statusVar is an index into this order.
     */
    private var productsStatusVar = arrayOf("Fresh", "Frozen", "Crunchy","Dryer")
    private var productsUnitList            = arrayOf("pound", "kilogram", "Quinta")
    private var productsUnitMeasurement     = arrayOf("pound", "kilogram", "Quinta","Tonne")
    private var productsUnitMeasurement2    = arrayOf("pound", "kilogram", "Quinta","Tonne")
    lateinit var userOccupation : String
    lateinit var userSector : String
    lateinit var phone : String
    lateinit var usersName : String

    lateinit var country : String
    lateinit var state : String
    lateinit var city : String

    lateinit var profileImage : String
    private var yearNow =  "null"
    private var monthNow = "null"
    private var dayNow =   "null"
    private var dayOfYearNow =  "null"
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * Formatted once when the fragment instance is created and not refreshed in onStart. The
     * pattern puts the day first, and digits follow the default locale.
     */
    private var dateOfProduction = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
    private var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    private lateinit var binding: FragmentListAddNewBinding


    private var cityAdvertisementsDailyVal ="false"
    private var countryAdvertisementsDailyVal ="false"
    private var stateAdvertisementsDailyVal ="false"

    override fun onStart() {
      super.onStart()
      setAFragmentView("ListAddNewFragment")

        // The flags are kept as the text "true" or "false", not as booleans, and default to
        // "false" when never written.
        val sharedPref = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)

        cityAdvertisementsDailyVal= "${sharedPref.getString("city_advertisements_daily", "false")}"
        countryAdvertisementsDailyVal= "${sharedPref.getString("country_advertisements_daily", "false")}"
        stateAdvertisementsDailyVal= "${sharedPref.getString("state_advertisements_daily", "false")}"

        getUsersJobAdd(fun (usersJob: UsersJobAdd) {
          job = usersJob.job

          Log.e("USER", "addOnSuccessListener${job}")});

        // These replace the English defaults with localized strings each time the fragment starts.
        // If the fragment has no context, each entry becomes the text "null".
        productsStatusVar = arrayOf(
          "${context?.getString(R.string.fresh)}",
          "${context?.getString(R.string.frozen)}",
          "${context?.getString(R.string.crunchy)} ",
          "${context?.getString(R.string.dryer)}")

        productsUnitList = arrayOf("${context?.getString(R.string.pound)}", "${context?.getString(R.string.kilogram)}", "${context?.getString(R.string.quintal)}","${context?.getString(R.string.unit)}")

        productsUnitMeasurement = arrayOf("${context?.getString(R.string.pound)}", "${context?.getString(R.string.kilogram)}", "${context?.getString(R.string.quintal)}","${context?.getString(R.string.tons)}")

        // Seven entries, against the four of productsUnitMeasurement. The dialog below indexes
        // this array with positions up to 6.
        productsUnitMeasurement2 = arrayOf("${context?.getString(R.string.pound)}", "${context?.getString(R.string.kilogram)}", "${context?.getString(R.string.quintal)}","${context?.getString(R.string.tons)}","${context?.getString(R.string.are)}","${context?.getString(R.string.hectare)}","${context?.getString(R.string.feddan)}")

        val calendar: Calendar = Calendar.getInstance()
        yearNow = "${calendar  .get(Calendar.YEAR)}"
        // Calendar.MONTH counts from zero, so January is stored as "0".
        monthNow = "${calendar  .get(Calendar.MONTH)}"
        dayNow = "${calendar  .get(Calendar.DAY_OF_YEAR)}"
        dayOfYearNow = "${calendar  .get(Calendar.DAY_OF_YEAR)}"
        // Values are not zero-padded; minute five is stored as "5", not "05".
        timeValMinute = "${calendar  .get(Calendar.MINUTE)}"
        timeValSecond = "${calendar  .get(Calendar.SECOND)}"
        // HOUR_OF_DAY runs 0..23, so 3 PM is stored as "15", unlike the 12-hour "h:mm a" in
        // timeVal.
        timeValHour = "${calendar  .get(Calendar.HOUR_OF_DAY)}"
        // Load the localized names of the selected product
        val docRef = db.collection("product").document("${arguments?.getString("products")}")

        docRef.get()
          .addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: ${document.data}")

            // getString yields null for an absent field, and the template stores that as the text
            // "null". If the document does not exist, every language name ends up as "null".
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
            // The button only dismisses the dialog; the language names then keep their English
            // defaults.
            val builder = AlertDialog.Builder(context)
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.setTitle("address connection alert")
            builder.setMessage("please check your address")
            builder.setPositiveButton("get address") { _: DialogInterface, _: Int ->
            }
            builder.show()
          }
    }

    /**
     * FirebaseFirestore.getInstance() returns the instance for the default app, so these lazies
     * and db all refer to the same Firestore.
     */
    private val firestoneInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    private val firestormInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * The non-null assertion runs when the fragment object is created, so creating it with no
     * signed-in user throws a NullPointerException before any lifecycle method.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Created at construction; onStart relies on it being ready for the product lookup.
     */
    val db = Firebase.firestore

    private fun getUsersJobAdd(onComplete: (job: UsersJobAdd) -> Unit) {
    }

private lateinit var addNewListSection: Section
    /**
     * Dispatches on the clicked row's type. Each branch only updates selection state or rebuilds
     * the section, and none of them saves anything.
     */
    private val onItemClick = OnItemClickListener { item, _ ->
                when (item) {

                    is ProductsUnitPriceItem -> {val productsUnitPriceItem: ProductsUnitPriceItem= item
                        setAFragmentView("ListAddNewFragment")

                        // These compare against fixed English literals, not the localized arrays.
                        // The rows built below carry "pound" and "Tonne", so only indices 0 and 3
                        // are reached from them.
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
                        var productsUnitTitles= ""

                            val alertBuilder = AlertDialog.Builder(context)

                            alertBuilder.setTitle("")
                            alertBuilder.setIcon(android.R.drawable.ic_menu_sort_by_size)
                            // -1 preselects nothing. The dialog does not close on a pick, so each
                            // further tap rebuilds the section again.
                            alertBuilder.setSingleChoiceItems(productsUnitList, -1) { _, which ->
                                when (which) {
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
                                        // Choosing the third unit also empties the price field
                                        // before the rows are rebuilt.
                                        binding.price?.text = ""
                                        productsUnitPriceSetItem(productsUnitTitles)

                                    }


                                }

                            }

                            alertBuilder.show()

                    }

                    is ProductsUnitMeasurementSelectItem -> {val productsUnitMeasurementSelectItem: ProductsUnitMeasurementSelectItem= item
                        var productsUnitTitles= ""
                            val alertBuilder = AlertDialog.Builder(context)

                            alertBuilder.setTitle("")
                            alertBuilder.setIcon(android.R.drawable.ic_menu_sort_by_size)
                            // The seven entries map one to one onto productsUnitMeasurementVar
                            // 0..6. That is a wider range than the 0..3 set by the price rows.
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


                            alertBuilder.show()

                    }




                    is AddNewMapItem -> {val addNewMapItem: AddNewMapItem= item

                    }

                    is AddNewListPriceEItem -> {val addNewListPriceEItem: AddNewListPriceEItem = item
                                       setAFragmentView("ListAddNewFragment")
                        setAFragmentView("ListAddNewFragment")


                    }

            }
    }


    /**
     * Rebuilds the seven rows in fixed order, passing the chosen label as both leading arguments
     * of the status row. The order here sets the display order.
     */
    private fun productsStatusVarSetItem(productsUnit: String){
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
     * Same row layout as productsStatusVarSetItem, so a measurement pick resets the other rows to
     * their defaults.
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
     * Same row layout as the other rebuilders, so a unit pick resets the other rows to their
     * defaults.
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
     * Restores the initial layout with an empty status row instead of a chosen label.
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
     * Only empties the section. Every caller re-adds all seven rows right after, so the section is
     * never left half built. addNewListSection must be initialized before this runs, or access
     * throws.
     */
    private fun onClearSetItem(){
        addNewListSection.clear()

    }
}
