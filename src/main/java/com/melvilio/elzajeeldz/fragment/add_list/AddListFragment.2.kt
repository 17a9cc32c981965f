package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddListBinding
import com.melvilio.elzajeeldz.setAFragmentView
import java.util.Calendar

/**
 * Fields here are filled from fragment arguments, shared preferences and Firestore callbacks, so
 * most hold null or a default until the matching lookup completes.
 */
class AddListFragment : Fragment() {

    private lateinit var binding: FragmentAddListBinding

    private var usersName: String? = null
    private var profileImage: String? = null
    private var ratingBarVar: Double = 0.0
    private var job: String? = null
    private var userJob: String? = null
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var phone: String? = null
    private var level: Int = 0
    private var products: String? = null
    private var city: String? = null
    private var state: String? = null
    private var country: String? = null
    private var latitudeVar: Double = 0.0
    private var longitudeVar: Double = 0.0

    /**
     * Create one instance of [FirebaseFirestore]
     * */
    private val firestormInstance: FirebaseFirestore by lazy {
        // This resolves to the same default Firestore instance as db, so both can be used for
        // reads.
        FirebaseFirestore.getInstance()
    }

    /**
     * onStart runs every time the fragment becomes visible, so every read below is repeated on
     * each return to this screen.
     */
    override fun onStart() {
        super.onStart()
        setAFragmentView("AddListFragment")
        // When the argument is missing, toString() on the null result stores the text "null", not
        // a null reference. The callback at getUsersJobAdd may later replace this value with
        // jobDaily.
        userJob = arguments?.getString("userJob").toString()
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
        products = arguments?.getString("products").toString()
        // Mode 0 is Context.MODE_PRIVATE. Each flag defaults to the text "false" when no value has
        // been saved.
        val sharedPre = requireActivity().getSharedPreferences(
            /* name = */"advertisements",
            /* mode = */ 0
        )
        val cityDaily = sharedPre.getString("city_advertisements_daily", "false").toString()
        val countryDaily = sharedPre.getString("country_advertisements_daily", "false").toString()
        val stateDaily = sharedPre.getString("state_advertisements_daily", "false").toString()
        cityAdvertisementsDailyVal = cityDaily
        countryAdvertisementsDailyVal = countryDaily
        stateAdvertisementsDailyVal = stateDaily
        // When no user is signed in, currentUsersId is the text "null", so this path becomes
        // users/null/userInfo/address.
        val docRef = firestormInstance.collection("users")
            .document(currentUsersId).collection("userInfo")
            .document("address")
        // This result arrives after onStart returns. city, state and country are also written by
        // the getUsersJobAdd callback, so whichever callback runs last decides the stored values.
        docRef.get().addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: ${document.data}")
            country = document.getString("MapsCountry").toString()
            state = document.getString("MapsState").toString()
            city = document.getString("MapsCity").toString()
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
        getUsersJobAdd { usersJobAdd ->
            usersName = usersJobAdd.name
            profileImage = usersJobAdd.profileImage
            ratingBarVar = usersJobAdd.ratingBarVar
            job = usersJobAdd.job
            userJob = usersJobAdd.jobDaily
            userSector = usersJobAdd.sector
            userOccupation = usersJobAdd.occupation
            usersName = usersJobAdd.name
            phone = usersJobAdd.phone
            level = usersJobAdd.products
            city = usersJobAdd.city
            state = usersJobAdd.state
            country = usersJobAdd.country
            latitudeVar = usersJobAdd.latitudeVar
            longitudeVar = usersJobAdd.longitudeVar
        }
        // The fragment is attached during onStart, so context is non-null here. If it were null,
        // every entry would become the text "null".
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
        // The first four entries repeat productsUnitList, except that tons replaces unit.
        productsUnitMeasurement = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString()
        )
        // This extends productsUnitMeasurement with the area units are, hectare and feddan. The
        // first four indexes line up with the shorter array.
        productsUnitMeasurement2 = arrayOf(
            context?.getString(R.string.pound).toString(),
            context?.getString(R.string.kilogram).toString(),
            context?.getString(R.string.quintal).toString(),
            context?.getString(R.string.tons).toString(),
            context?.getString(R.string.are).toString(),
            context?.getString(R.string.hectare).toString(),
            context?.getString(R.string.feddan).toString()
        )
        /**
         * determine a calender day and year
         * */
        val calendar = Calendar.getInstance()
        yearNow = calendar[Calendar.YEAR].toString()
        // Calendar.MONTH is zero-based, so March is stored as "2".
        monthNow = calendar[Calendar.MONTH].toString()
        dayNow = calendar[Calendar.DAY_OF_YEAR].toString()
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
        // HOUR_OF_DAY uses a 24-hour clock (0-23), so 3 PM is stored as "15".
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        /**
         * get full products array value
         * */
        val docRefProducts = db.collection("product").document(arguments?.getString("products").toString())
        // Each language code maps to one field of the product document. A missing field is stored
        // as the text "null".
        docRefProducts.get().addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: ${document.data}")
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
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
            // The positive button is the only action offered, and onStartLambda4Lambda3 handles
            // it.
            AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("address connection alert")
                .setMessage("please check your address")
                .setPositiveButton("get address") { dialog, which ->
                    onStartLambda4Lambda3(dialog, which)
                }.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This listener is registered before the binding exists, so its callback must not touch
        // binding.
        addListListener { items ->
            Log.d("AddListFragment", "list items: ${items.size}")
        }
        // binding is lateinit and gets its value only here. Reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = FragmentAddListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onStart, so the getUsersJobAdd call in onStart can overwrite
        // these values. The coordinates here come from latitude and longitude, while onStart uses
        // latitudeVar and longitudeVar.
        getUsersJobAdd { usersJobAdd ->
            usersName = usersJobAdd.name
            profileImage = usersJobAdd.profileImage
            ratingBarVar = usersJobAdd.ratingBarVar
            job = usersJobAdd.job
            userJob = usersJobAdd.jobDaily
            userSector = usersJobAdd.sector
            userOccupation = usersJobAdd.occupation
            usersName = usersJobAdd.name
            phone = usersJobAdd.phone
            level = usersJobAdd.products
            city = usersJobAdd.city
            state = usersJobAdd.state
            country = usersJobAdd.country
            latitudeVar = usersJobAdd.latitude
            longitudeVar = usersJobAdd.longitude
        }
        /**
         * get full products array value
         * */
        val docRefProducts = db.collection("product").document(arguments?.getString("products").toString())
        // The same product document is read again in onStart. Here the snapshot goes to
        // onViewCreatedLambda5 rather than into the products fields.
        docRefProducts.get().addOnSuccessListener { document ->
            onViewCreatedLambda5(this, document)
        }.addOnFailureListener { exception ->
            onViewCreatedLambda6(exception)
        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // callbacks do not pile up across view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            Navigation.findNavController(view).popBackStack()
        }
        binding.addProductFab.setOnClickListener {
            onViewCreatedLambda7(this@AddListFragment, view, it)
        }
    }

    private var monthNow: String? = null
    private var dayNow: String? = null
    private var dayOfYearNow: String? = null
    private var timeValMinute: String? = null
    private var timeValSecond: String? = null
    private var timeValHour: String? = null

    private var cityAdvertisementsDailyVal: String? = null
    private var countryAdvertisementsDailyVal: String? = null
    private var stateAdvertisementsDailyVal: String? = null

        private val nameVal1 = ""
        private val nameVal2 = ""
        private val nameVal3 = ""
        private val nameVal4 = ""
        private val nameVal5 = ""

        private var nameVal: String? = null

        private var productsAr: String? = null
        private var productsEn: String? = null
        private var productsFr: String? = null
        private var productsEs: String? = null
        private var productsPt: String? = null
        private var productsZh: String? = null
        private var productsFa: String? = null
        private var productsHi: String? = null
        private var productsDe: String? = null
        private var productsPa: String? = null
        private var productsPs: String? = null
        private var productsIt: String? = null
        private var productsVi: String? = null
        private var productsJa: String? = null
        private var productsJv: String? = null
        private var productsUr: String? = null
        private var productsMs: String? = null
        private var productsRu: String? = null
        private var productsTr: String? = null
        private var productsBn: String? = null
        private var productsIn: String? = null
        private var productsPl: String? = null
        private var productsSq: String? = null
        private var productsEl: String? = null
        private var productsUk: String? = null
        private var productsAm: String? = null
        private var productsKo: String? = null
        private var productsSw: String? = null
        private var productsTh: String? = null
        private var productsTe: String? = null
        private var productsTa: String? = null
        private var productsMr: String? = null

        private var yearNow: String? = null

        /*************
         * start initial current user id variable
         */
        private val currentUsersId = FirebaseAuth.getInstance().currentUser?.uid.toString()

        /**
         * create one instance of [FirebaseFirestore]
         * */
        val db: FirebaseFirestore = FirebaseFirestore.getInstance()
        /**
         * These arrays stay null until onStart fills them.
         */
        private var productsUnitList: Array<String?>? = null
        private var productsUnitMeasurement: Array<String?>? = null
        private var productsUnitMeasurement2: Array<String?>? = null
        private var productsStatusVar: Array<String?>? = null
    }
