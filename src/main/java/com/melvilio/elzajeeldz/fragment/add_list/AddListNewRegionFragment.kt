package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddListNewRegionBinding
import com.melvilio.elzajeeldz.nCountry
import com.melvilio.elzajeeldz.setAFragmentView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddListNewRegionFragment : Fragment() {


    private var _binding: FragmentAddListNewRegionBinding? = null

    /**
     * Valid only while _binding is set. It throws before the binding is assigned and after
     * onDestroy clears it.
     */
    private val binding get() = _binding!!

    private var extensionSection: Section? = null


    var usersName: String? = null

    var state: String? = null
    private var products: String? = null
    private val nameVal1: String = "com"
    private val nameVal2: String = ".zaje"
    private val nameVal3: String = "elsooks.e"
    private val nameVal4: String = "lzaje"
    private val nameVal5: String = "eldz"
    private var nameVal: String = " TODO()"

    var userJob:String?=null
    var userSector:String?=null
    var userOccupation:String?=null
    var job: String = "null"
    var country: String = nCountry
    var city: String? = null
    var phone: String? = null
    var profileImage: String? = null


    /**
     * Both lazy properties call FirebaseFirestore.getInstance(), which returns the default
     * instance.
     */
    private val firestoneInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    private val firestormInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Read once when the fragment is constructed. The `!!` throws if no user is signed in at that
     * moment.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    val db = Firebase.firestore
    private var productsUnitList: Array<String> = arrayOf("pound", "kilogram", "Quinta")
    private var productsUnitMeasurement: Array<String> =
        arrayOf("pound", "kilogram", "Quinta", "Tonne")
    private var productsUnitMeasurement2: Array<String> =
        arrayOf("pound", "kilogram", "Quinta", "Tonne")
    private var productsStatusVar: Array<String> = arrayOf("Fresh", "Frozen", "Crunchy", "Dryer")
    var productsUnitMeasurementVar: Int = 0
    var statusVar: Int = 0
    var level: Int = 0
    var latitudeVar: Double = 0.0
    var longitudeVar: Double = 0.0
var ratingBarVar:Double=0.0
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"
    /**
     * Both date and time strings are fixed when the fragment is constructed. onStart does not
     * refresh them.
     */
    private var dateOfProduction: String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
    private var timeVal: String =
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()

    private var timeValMinute: String = "null"
    private var timeValSecond: String = "null"
    private var timeValHour: String = "null"

    private var productsAr: String = "Arabic"
    private var productsEs: String = "Spanish"
    private var productsEn: String = "English"
    private var productsFr: String = "French"
    private var productsPt: String = "Portuguese"
    private var productsZh: String = "Chinese"
    private var productsFa: String = "Persian"
    private var productsHi: String = "Hindi"
    private var productsDe: String = "German"
    private var productsPa: String = "Punjabi"
    private var productsPs: String = "Pashto"
    private var productsIt: String = "Italian"
    private var productsVi: String = "Vietnamese"
    private var productsJa: String = "Japanese"
    private var productsJv: String = "Javanese"
    private var productsUr: String = "Urdu"
    private var productsMs: String = "Malay"
    private var productsRu: String = "Russian"
    private var productsTr: String = "Turkish"
    private var productsBn: String = "Bengali"
    private var productsIn: String = "Indonesian"
    private var productsPl: String = "Polish"
    private var productsSq: String = "Albanian"
    private var productsEl: String = "Greek"
    private var productsUk: String = "Ukrainian"
    private var productsAm: String = "Amharic"
    private var productsKo: String = "korea"
    private var productsSw: String = "Swahili"
    private var productsTh: String = "Thai "
    private var productsTe: String = "Telugu"
    private var productsTa: String = "Tamil"
    private var productsMr: String = "Marathi"
    private var cityAdvertisementsDailyVal: String = "false"
    private var countryAdvertisementsDailyVal: String = "false"
    private var stateAdvertisementsDailyVal: String = "false"

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }


    override fun onStart() {
        super.onStart()


        setAFragmentView("AddListNewRegionFragment")

        val sharedPreference =   requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
        // The flags are kept as strings. A missing key yields "false".
        cityAdvertisementsDailyVal = sharedPreference.getString("city_advertisements_daily", "false").toString()
        countryAdvertisementsDailyVal = sharedPreference.getString("country_advertisements_daily", "false").toString()
        stateAdvertisementsDailyVal = sharedPreference.getString("state_advertisements_daily", "false").toString()

        // The callback runs asynchronously, so these fields keep their defaults until it fires.
        // The `!!` on latitude, longitude and rateNumber throws if any of them is null.
        getUsersJobAdd {
            usersName = it.userName
            userJob = it.userJob
            userSector = it.userSector
            userOccupation = it.userOccupation

            // toString() on a null value stores the text "null", not a null reference.
            state = it.state.toString()
            country = it.country.toString()
            city = it.city.toString()
            phone = it.phone
            profileImage = it.profileImage
            latitudeVar = it.latitude!!
            longitudeVar = it.longitude!!
            ratingBarVar = it.rateNumber!!

        }


        // The English defaults are replaced with localized strings on every start. If context is
        // null, each entry becomes "null". The crunchy entry always carries one trailing space.
        productsStatusVar = arrayOf(
            context?.getString(R.string.fresh).toString(),
            context?.getString(R.string.frozen).toString(),
            context?.getString(R.string.crunchy) + " ",
            context?.getString(R.string.dryer).toString()
        )
        // The fourth unit here is R.string.unit, unlike the measurement lists, which use tons.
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
        // Same first four entries as productsUnitMeasurement, plus three area units, giving seven
        // entries.
        productsUnitMeasurement2 = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString(),
            context?.getString(R.string.are).toString(),
            context?.getString(R.string.hectare).toString(),
            context?.getString(R.string.feddan).toString()
        )

        // One Calendar snapshot keeps every field below from the same instant.
        val c = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January is stored as "0".
        monthNow = c.get(Calendar.MONTH).toString()
        // dayNow and dayOfYearNow both hold the day of the year. For example, 1 February gives
        // "32".
        dayNow = c.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        timeValMinute = c.get(Calendar.MINUTE).toString()
        timeValSecond = c.get(Calendar.SECOND).toString()
        // HOUR_OF_DAY is 0–23, whereas timeVal uses the 12-hour "h:mm a" form.
        timeValHour = c.get(Calendar.HOUR_OF_DAY).toString()
        // The document id comes from the "products" argument. If that argument is absent, the id
        // becomes the literal text "null".
        val docRef = db.collection("product").document(arguments?.getString("products").toString())
        docRef.get()
            .addOnSuccessListener { document ->

                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // A missing language field gives null, which toString() turns into "null",
                // replacing the English default set above.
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

                // The dialog's only button just dismisses it. The product name fields keep their
                // earlier values.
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
     * id does nothing. The Long id is narrowed with toInt().
     */
    private val onItemClick = OnItemClickListener { item, _ ->
        when (item.id.toInt()) {
            2 -> {

                findNavController().navigate(
                    R.id.action_addListNewRegionFragment_to_addListNewFruitsVegetableDetailsFragment
                )

            }

            3 -> {

                findNavController().navigate(
                    R.id.action_addListNewRegionFragment_to_addListNewTreesDetailsFragment
                )

            }

            4 -> {

                findNavController().navigate(
                    R.id.action_addListNewRegionFragment_to_addListNewLandsDetailsFragment
                )

            }

            else -> {
            }

        }


    }



}
