package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.SharedPreferences
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentThirdExtensionBinding
import com.melvilio.elzajeeldz.setAFragmentView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddListNewExtensionThirdFragment : Fragment() {
    private val nameVal1: String = "com"
    private val nameVal2: String = ".zaje"
    private val nameVal3: String = "elsooks.e"
    private val nameVal4: String = "lzaje"
    private val nameVal5: String = "eldz"
    private var nameVal: String = " TODO()"
    var level: Int = 0
    var job: String = "null"
    var jobClaas: String = "null"

    private var _binding: FragmentThirdExtensionBinding? = null
    /**
     * Valid only between assigning `_binding` and `onDestroy`; reading it after `onDestroy` throws
     * because `_binding` is null again.
     */
    private val binding get() = _binding!!
    private val firestoneInstantiate by lazy { Firebase.firestore }
    private val firestormInstance by lazy { Firebase.firestore }
    private val firestormsInstance by lazy { Firebase.firestore }
    /**
     * Evaluated when the fragment object is built, so a user must already be signed in; with no
     * current user the `!!` throws before any lifecycle callback runs.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    val db = Firebase.firestore
    private var products: String? = null
    /**
     * Placeholder values; `onStart` overwrites all four unit arrays and the status array with
     * localized strings before the Firestore read.
     */
    private var productsUnitList: Array<String> = arrayOf("pound", "kilogram", "Quinta")
    private var productsUnitMeasurement: Array<String> = arrayOf("pound", "kilogram", "Quintal", "Tonne")
    private var productsUnitMeasurement2: Array<String> =
        arrayOf("pound", "kilogram", "Quintal", "Tonne")
    private var productsStatusVar: Array<String> = arrayOf("Fresh", "Frozen", "Crunchy", "Dryer")
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"
    /**
     * Both timestamps are formatted once at construction in the device locale and are not
     * refreshed by `onStart`.
     */
    private var dateOfProduction: String =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
    private var timeVal: String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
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

    private lateinit var usersName: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    private lateinit var phone: String
    private lateinit var profileImage: String
    private lateinit var userJob: String
    private lateinit var userOccupation: String
    private lateinit var userSector: String
    private var statusVar: Int = 0
    private var productsUnitMeasurementVar: Int = 0
    private var extensionThreadSection: Section? = null
    private var latitudeVar: Double = 0.0
    private var longitudeVar: Double = 0.0
    private var ratingBarVar: Double = 0.0

    private val onItemClick = OnItemClickListener { _, _ ->
    }

    /**
     * Returning false leaves a long press unconsumed.
     */
    private val onItemLongClick = OnItemLongClickListener { _, _ ->
        false
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        setAFragmentView(fragment = "ExtensionThirdFragment")
        // Mode 0 is `MODE_PRIVATE`, so only this app reads these flags.
        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("advertisements", 0)
        // A missing key yields the "false" default; the stored value is kept as a string, not
        // parsed to a boolean.
        cityAdvertisementsDailyVal = sharedPreferences.getString("city_advertisements_daily", "false").toString()
        countryAdvertisementsDailyVal = sharedPreferences.getString("country_advertisements_daily", "false").toString()
        stateAdvertisementsDailyVal = sharedPreferences.getString("state_advertisements_daily", "false").toString()
        // `job` and `jobClaas` keep their "null" defaults until this callback runs.
        getUsersJobAdd { usersJobAdd ->
            job = usersJobAdd.job.toString()
            jobClaas = usersJobAdd.jobClaas.toString()
        }
        // Replaces the English defaults with localized text; while detached, `context` is null and
        // each entry becomes "null".
        productsStatusVar = arrayOf(
            context?.getString(R.string.fresh).toString(),
            context?.getString(R.string.frozen).toString(),
            context?.getString(R.string.crunchy).toString() + " ",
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
        // Seven entries: the four weight units of `productsUnitMeasurement` followed by the area
        // units are, hectare and feddan.
        productsUnitMeasurement2 = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString(),
            (context?.getString(R.string.are).toString()),
            (context?.getString(R.string.hectare).toString()),
            (context?.getString(R.string.feddan).toString())
        )
        val calendar = Calendar.getInstance()

        yearNow = calendar.get(Calendar.YEAR).toString()
        // `Calendar.MONTH` is zero-based, so January is stored as "0" and December as "11".
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // Day of year runs 1 to 366; for example, 1 February gives "32".
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        timeValMinute = calendar.get(Calendar.MINUTE).toString()
        timeValSecond = calendar.get(Calendar.SECOND).toString()
        // 24-hour value from 0 to 23, unlike the 12-hour "h:mm a" text in `timeVal`.
        timeValHour = calendar.get(Calendar.HOUR_OF_DAY).toString()

        // The document id comes from the "products" argument; if that argument is absent,
        // `toString()` turns the null into the literal id "null".
        db.collection("product")
            .document(arguments?.getString("products").toString())
            .get()
            .addOnSuccessListener { document ->
                Log.d(
                    "exist",
                    "Document Snapshot Data: " + document.data
                )
                // `getString` gives null for a missing or non-string field, so each absent
                // language ends up as the text "null" rather than keeping its English default.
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
                Log.d(
                    "error db",
                    "get failed with ",
                    exception
                )
                // Dismissing only closes the dialog; the product read is not retried.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .show()
            }
    }

}
