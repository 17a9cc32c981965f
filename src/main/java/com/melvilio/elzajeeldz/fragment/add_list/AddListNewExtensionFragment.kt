package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentExtensionBinding
import com.melvilio.elzajeeldz.setAFragmentView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * This screen adds an extension to a product list. It loads localized product names, the chosen
 * extension and the user's address from Firestore, then hands products and userJob to the region
 * screen.
 */
class AddListNewExtensionFragment : Fragment() {
    private var _binding: FragmentExtensionBinding? = null
    private val binding get() = _binding!!

    /**
     * FirebaseFirestore.getInstance() and Firebase.firestore both return the default Firestore
     * instance, so these fields and db share one client.
     */
    private val firestoneInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestormInstance by lazy { FirebaseFirestore.getInstance() }
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        setAFragmentView("ExtensionFragment")

        val sharedPreferences =
            requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
        // The flags stay strings. A missing key reads as "false".
        cityAdvertisementsDailyVal =
            sharedPreferences.getString("city_advertisements_daily", "false").toString()
        countryAdvertisementsDailyVal =
            sharedPreferences.getString("country_advertisements_daily", "false").toString()
        stateAdvertisementsDailyVal =
            sharedPreferences.getString("state_advertisements_daily", "false").toString()
        // The callback sets userSector and job each time it runs. This also happens again in
        // onViewCreated.
        getUsersJobAdd { usersJobAdd ->
            userSector = usersJobAdd.userSector
            job = usersJobAdd.job
        }
        // This replaces the English defaults with localized strings on every start. A null context
        // turns each entry into "null".
        productsStatusVar = arrayOf(
            context?.getString(R.string.fresh).toString(), context?.getString(R.string.frozen)
                .toString(), context?.getString(R.string.crunchy).toString() + " ",
            context?.getString(R.string.dryer).toString()
        )
        productsUnitList = arrayOf(
            context?.getString(R.string.pound).toString(), context?.getString(R.string.kilogram)
                .toString(), context?.getString(R.string.quintal).toString(), context?.getString(R.string.unit).toString()
        )
        productsUnitMeasurement = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString()
        )
        // This is the weight list plus the area units are, hectare and feddan.
        productsUnitMeasurement2 = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString(), context?.getString(R.string.are).toString(),
            context?.getString(R.string.hectare).toString(), context?.getString(R.string.feddan).toString()
        )


        /**
         * gets the date of production
         */
        val c = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January is stored as "0".
        monthNow = c.get(Calendar.MONTH).toString()
        dayNow = c.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        /**
         * Gets timestamps
         */
        timeValMinute = c.get(Calendar.MINUTE).toString()
        timeValSecond = c.get(Calendar.SECOND).toString()
        timeValHour = c.get(Calendar.HOUR_OF_DAY).toString()
        val products =
            db.collection("product").document(arguments?.getString("products").toString())

        products.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Each field is named by a language code and replaces the matching default label.
                // A missing field yields the text "null" through toString(), not the default.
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
                // Any failure reading the product document, including a network error, shows this
                // dialog. Dismissing it only closes it.
                val builder = AlertDialog.Builder(context)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setTitle("address connection alert")
                builder.setMessage("please check your address")
                builder.setPositiveButton("get address") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
            }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getUsersJobAdd { usersJobAdd ->
            userSector = usersJobAdd.userSector
            job = usersJobAdd.job
        }
        // The subcollection takes the same name as the product document id, giving
        // product/{products}/{products}/{mExtension}. A missing argument becomes the path segment
        // "null". The result is only logged.
        val extension = db.collection("product").document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString())
            .document(arguments?.getString("mExtension").toString())
        extension.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        products = arguments?.getString("products").toString()
        userJob = arguments?.getString("userJob").toString()
        // Joining the five pieces gives the same text as this file's package name.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
        // The read is asynchronous, so country, state and city stay null until it succeeds. They
        // keep their old values if it fails.
        val address = firestormInstance.collection("users").document(currentUsersId)
            .collection("userInfo").document("address")
        address.get()
            .addOnSuccessListener { document ->
                country = document.getString("country")
                state = document.getString("state")
                city = document.getString("city")
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Only products and userJob are forwarded. The address fields are not passed on.
        binding.addProductsRegionFab.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("products", products)
            bundle.putString("userJob", userJob)
            Navigation.findNavController(view).navigate(R.id.addListNewRegionFragment, bundle)
        }
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and cannot pile up across recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Navigation.findNavController(view).popBackStack()
        }
    }

    private var productsUnitList = arrayOf("pound", "kilogram", "Quinta")
    private var productsUnitMeasurement = arrayOf("pound", "kilogram", "Quinta", "Tonne")
    private var productsUnitMeasurement2 = arrayOf("pound", "kilogram", "Quinta", "Tonne")
    private var productsStatusVar = arrayOf("Fresh", "Frozen", "Crunchy", "Dryer")
    /**
     * These hold "null" until onStart fills them.
     */
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"
    /**
     * Both values are set once, when the fragment object is built, not on each start. timeVal uses
     * a 12-hour pattern, for example "9:05 PM".
     */
    private var dateOfProduction = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
    private var timeVal =
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    private var timeValMinute: String = "null"
    private var timeValSecond: String = "null"
    private var timeValHour: String = "null"
    private var productsAr = "Arabic"
    private var productsEs = "Spanish"
    private var productsEn = "English"
    private var productsFr = "French"
    private var productsPt = "Portuguese"
    private var productsZh = "Chinese"
    private var productsFa = "Persian"
    private var productsHi = "Hindi"
    private var productsDe = "German"
    private var productsPa = "Punjabi"
    private var productsPs = "Pashto"
    private var productsIt = "Italian"
    private var productsVi = "Vietnamese"
    private var productsJa = "Japanese"
    private var productsJv = "Javanese"
    private var productsUr = "Urdu"
    private var productsMs = "Malay"
    private var productsRu = "Russian"
    private var productsTr = "Turkish"
    private var productsBn = "Bengali"
    private var productsIn = "Indonesian"
    private var productsPl = "Polish"
    private var productsSq = "Albanian"
    private var productsEl = "Greek"
    private var productsUk = "Ukrainian"
    private var productsAm = "Amharic"
    private var productsKo = "korea"
    private var productsSw = "Swahili"
    private var productsTh = "Thai "
    private var productsTe = "Telugu"
    private var productsTa = "Tamil"
    private var productsMr = "Marathi"
    var ratingBarVar = 0.0
    /**
     * Variables for advertisements.xml shared preferences
     */
    private var cityAdvertisementsDailyVal: String = "false"
    private var countryAdvertisementsDailyVal: String = "false"
    private var stateAdvertisementsDailyVal: String = "false"
    var statusVar: Int = 0
    var country: String? = null
    var state: String? = null
    var city: String? = null
    var longitudeVar: Double = 0.0
    var latitudeVar: Double = 0.0
    var productsUnitMeasurementVar: Int = 0
    var userJob: String? =null
    ///////////Pieces of the app's package name
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    private var nameVal = " TODO()"
    var userSector: String? = null
    var job: String? = "null"
    var userOccupation: String? = null
    var level: Int = 0
    var usersName: String? = null
    var phone: String? = null
    var profileImage: String? = null

    private var products: String?=null
    /**
     * The non-null assertion runs when the fragment object is built, so this fragment must only be
     * created while a user is signed in; otherwise construction throws.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    val db = Firebase.firestore
    private lateinit var extensionSection: Section
    private val onItemClick =
        OnItemClickListener { item, view ->
            if (item is ProductItem) {
            }

        }

    }
