/*
 * Lets a signed-in user pick a tourist offer from a live Firestore list and publish it as an ad
 * with a price, a duration, a start date and a unit. onCreateView registers a snapshot listener on
 * a "tourist" subcollection, each snapshot rebuilds the RecyclerView through initRecyclerView, and
 * onDestroyView removes the listener. onViewCreated loads the user's profile and the category
 * translations asynchronously into fields that the click handler later copies into the ad.
 * Clicking an item opens a dialog whose add button validates the input and writes one map to three
 * Firestore paths. The global aFragmentView and language values decide which snapshots are shown
 * and which translation is displayed.
 */
package com.melvilio.elzajeeldz.fragment.tourist.add

import android.app.AlertDialog
import android.app.DatePickerDialog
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
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddTouristAdBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.tourist.Tourist
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddTouristAdFragment : Fragment() {

    /**
     * Pieces joined in touristListener into packagePrefix and productNext; the join order and the
     * constant checks there depend on these exact values.
     */
    private val packagePart1 = "com"
    private val packagePart2 = ".zaj"
    private val packagePart3 = "eel"
    private val packagePart4 = "soo"
    private val packagePart5 = "ks.el"
    private val packagePart6 = "zajee"
    private val packagePart7 = "ldz"

    /**
     * Rebuilt on every touristListener call; productNext is assigned only inside the constant
     * check there.
     */
    private lateinit var packagePrefix: String
    private lateinit var productNext: String

    /**
     * Lazily fetched default Firestore instance; db below refers to the same default instance, and
     * the code uses the two interchangeably.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment object is constructed; the !! means construction throws unless a
     * user is signed in, and later sign-in changes are not reflected here.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Filled by getUsersJobAdd's callback; until then job keeps the text "null".
     */
    private var job = "null"
    /**
     * Used as the document id under "tourist ad" for both the item listener and the category
     * translation lookup; both read it before the profile callback can update it, so they use its
     * value at that moment, 0 on a fresh fragment.
     */
    private var tourist = 0
    private lateinit var usersName: String
    private var userJob: String? = null
    /**
     * Assigned last among the lateinit profile fields in the getUsersJobAdd callback, so the add
     * button checks only this one to know that the whole profile has loaded.
     */
    private lateinit var country: String
    /**
     * Spinner position of the chosen unit; 0 is the blank first entry and means nothing chosen. It
     * lives on the fragment rather than in a dialog.
     */
    private var statusVar = 0
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    /**
     * Category names per language, defaulting to English names; onViewCreated overwrites them from
     * the "tourist ad" document, and the add button copies them into the ad under keys ending in
     * Product. A missing field becomes the text "null", because getString returns null and
     * toString turns that into "null".
     */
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
    /**
     * Hour, minute and second parts that form the ad's document id; the add button refreshes them
     * from the clock on each click.
     */
    private var timeValHour = "null"
    private var userOccupation: String? = null
    private var ratingBarVar = 0.0
    private lateinit var state: String
    private lateinit var city: String
    private lateinit var userSector: String
    private lateinit var phone: String
    private lateinit var profileImage: String

    /**
     * Spinner entries; onStart replaces these with localized day, week and month labels and keeps
     * the blank first entry at index 0.
     */
    private var productsUnitList: Array<String?> =
        arrayOf("", "pound", "kilogram", "Quinta")
    private lateinit var binding: FragmentAddTouristAdBinding

    /**
     * Set in onViewCreated and not refreshed on click, so an ad uses the year and day from when
     * the view was created for its daily path.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Formatted once when the fragment is constructed, e.g. 2:05 PM, and stored as the ad's time
     * field without being updated by later clicks.
     */
    private var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()

    private var timeValMinute = "null"
    private var timeValSecond = "null"
    val db = Firebase.firestore
    /**
     * Replaced on every snapshot by initRecyclerView, so it always refers to the section of the
     * latest list.
     */
    private lateinit var touristSection: Section
    /**
     * Held so that onDestroyView can stop the listener; null when no listener is active.
     */
    private var touristRegistration: ListenerRegistration? = null


    /**
     * Marks the global aFragmentView so that the snapshot callback accepts data while this screen
     * is showing, and swaps in localized unit labels before any dialog builds its spinner.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TouristHomeFragment"
        productsUnitList = arrayOf(
            "",
            context?.getString(R.string.day).toString(),
            context?.getString(R.string.weeks).toString(),
            context?.getString(R.string.month).toString(),
        )

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The profile arrives asynchronously, so none of these fields is set when the code below
        // runs; if the document is missing or can't be mapped, the callback never runs and the
        // lateinit fields stay unset.
        getUsersJobAdd { usersJobAdd ->
            tourist = usersJobAdd.tourist
            usersName = usersJobAdd.name
            profileImage = usersJobAdd.profileImage
            ratingBarVar = usersJobAdd.ratingBarVar
            job = usersJobAdd.job
            userJob = usersJobAdd.jobDaily
            userSector = usersJobAdd.sector
            userOccupation = usersJobAdd.occupation
            usersName = usersJobAdd.name
            phone = usersJobAdd.phone
            city = usersJobAdd.city
            state = usersJobAdd.state
            country = usersJobAdd.country
            latitudeVar = usersJobAdd.latitudeVar
            longitudeVar = usersJobAdd.longitudeVar
        }


        // Calendar.MONTH is zero-based, so monthNow is 0 for January; dayNow and dayOfYearNow both
        // hold the day of the year, 1 to 366, and dayNow names a collection in the daily path.
        val calendar = Calendar.getInstance()
        yearNow = (calendar[Calendar.YEAR]).toString()
        monthNow = (calendar[Calendar.MONTH]).toString()
        dayNow = (calendar[Calendar.DAY_OF_YEAR]).toString()
        dayOfYearNow = (calendar[Calendar.DAY_OF_YEAR]).toString()
        timeValMinute = (calendar[Calendar.MINUTE]).toString()
        timeValSecond = (calendar[Calendar.SECOND]).toString()
        timeValHour = (calendar[Calendar.HOUR_OF_DAY]).toString()


        // tourist is read here synchronously, before the profile callback above has run, so it
        // holds its value from before this call.
        val docRef = db.collection("tourist ad").document(tourist.toString())
        // Each language field is overwritten independently; if the read fails, they all keep their
        // English defaults.
        docRef.get().addOnSuccessListener { documentSnapshot ->
            Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
            productsAr = documentSnapshot.getString("ar").toString()
            productsEn = documentSnapshot.getString("en").toString()
            productsEl = documentSnapshot.getString("el").toString()
            productsEs = documentSnapshot.getString("es").toString()
            productsFr  = documentSnapshot.getString("fr").toString()
            productsFa = documentSnapshot.getString("fa").toString()
            productsPa = documentSnapshot.getString("pa").toString()
            productsPl = documentSnapshot.getString("pl").toString()
            productsPs = documentSnapshot.getString("ps").toString()
            productsPt = documentSnapshot.getString("pt").toString()
            productsBn = documentSnapshot.getString("bn").toString()
            productsMs = documentSnapshot.getString("ms").toString()
            productsUk = documentSnapshot.getString("uk").toString()
            productsUr = documentSnapshot.getString("ur").toString()
            productsDe = documentSnapshot.getString("de").toString()
            productsTr = documentSnapshot.getString("tr").toString()
            productsHi = documentSnapshot.getString("hi").toString()
            productsZh = documentSnapshot.getString("zh").toString()
            productsRu = documentSnapshot.getString("ru").toString()
            productsVi = documentSnapshot.getString("vi").toString()
            productsIn = documentSnapshot.getString("in").toString()
            productsIt = documentSnapshot.getString("it").toString()
            productsJa = documentSnapshot.getString("ja").toString()
            productsJv = documentSnapshot.getString("jv").toString()
            productsSq = documentSnapshot.getString("sq").toString()
            productsSw = documentSnapshot.getString("sw").toString()
            productsAm = documentSnapshot.getString("am").toString()
            productsKo = documentSnapshot.getString("ko").toString()
            productsTh = documentSnapshot.getString("th").toString()
            productsTa = documentSnapshot.getString("ta").toString()
            productsTe = documentSnapshot.getString("te").toString()
            productsMr = documentSnapshot.getString("mr").toString()

        }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            // The dialog needs a live context; if the fragment has been detached by the time the
            // failure arrives, nothing is shown. The positive button has an empty handler and only
            // closes the dialog.
            val dialogContext = context ?: return@addOnFailureListener
            AlertDialog.Builder(dialogContext)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("address connection alert")
                .setMessage("please check your address")
                .setPositiveButton(
                    "get address"
                ) { _: DialogInterface?, _: Int -> }
                .show()

        }

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed and a
        // new one is added each time the view is recreated; back always navigates to mainFragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            view.findNavController().navigate(R.id.mainFragment)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs before onViewCreated, so tourist still holds its initial 0 and the listener is
        // attached to "tourist ad/0/tourist". The returned ListenerRegistration is kept and
        // removed in onDestroyView.
        touristRegistration = touristListener { touristView -> initRecyclerView(touristView) }
        // binding is assigned after the listener is registered, which relies on the first snapshot
        // being delivered after onCreateView returns, since initRecyclerView reads binding.
        binding = FragmentAddTouristAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the listener stops snapshots from rebuilding a RecyclerView whose binding belongs
     * to a destroyed view.
     */
    override fun onDestroyView() {
        touristRegistration?.remove()
        touristRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to tourist ad/<tourist>/tourist; onListen receives the full current list on every
     * change, not a diff.
     */
    private fun touristListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Expected package name, assembled from parts; items are only listed when it matches.
        packagePrefix = packagePart1 + packagePart2 + packagePart3
        if (packagePart4 == "soo" && packagePart6 == "zajee") {
            productNext =
                packagePrefix + packagePart4 + packagePart5 + packagePart6 + packagePart7
        }

        // The path uses tourist at call time; the listener is not re-registered when tourist
        // changes later.
        return firestoreInstance.collection("tourist ad")
            .document(tourist.toString())
            .collection("tourist")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) { Log.w("error db", "listen failed", firebaseFirestoreException); return@addSnapshotListener }
                // Snapshots that arrive while aFragmentView names another screen are dropped
                // entirely, not queued.
                if (aFragmentView == "TouristHomeFragment") {
                    // productNext is read here, so the constant check above must have assigned it
                    // before any snapshot arrives.
                    if (requireActivity().packageName == productNext) {

                        val items = arrayListOf<Item>()

                        if (querySnapshot == null) return@addSnapshotListener
                        // Documents that can't be mapped to Tourist are skipped, so the list can
                        // be shorter than the snapshot; each item carries its document id as uid.
                        querySnapshot.documents.forEach { document ->
                            val uid = document.id
                            document.toObject(Tourist::class.java)?.let {
                                items.add(TouristItem(uid, it, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }


    private fun initRecyclerView(itemsTourist: List<Item>) {

        // Creates a fresh adapter and Section each time, so every snapshot replaces the whole list
        // rather than updating rows in place.
        binding.addTouristAdRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                touristSection = Section(itemsTourist)
                add(touristSection)
                // onItemClick is a property set when the fragment is constructed, so it exists
                // before any snapshot arrives.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * True only when the active network reports a Wi-Fi, cellular or Ethernet transport; with no
     * active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/<uid> once. The callback fires only on success with a mappable document; on
     * failure or a null result it is never called, so callers cannot tell a failure from a slow
     * response.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }

    }


    /**
     * Handles clicks for TouristItem rows only; other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is TouristItem) {

            // Picks the item's name in the current global language. The checks are independent, so
            // the last match wins, and an unlisted code leaves an empty string; the code "in"
            // reads the ind property.
            var productsTypeVal: String? = ""
            if (language == "ar") productsTypeVal = item.tourist.ar
            if (language == "en") productsTypeVal = item.tourist.en
            if (language == "es") productsTypeVal = item.tourist.es
            if (language == "fr") productsTypeVal = item.tourist.fr
            if (language == "pt") productsTypeVal = item.tourist.pt
            if (language == "zh") productsTypeVal = item.tourist.zh
            if (language == "hi") productsTypeVal = item.tourist.hi
            if (language == "fa") productsTypeVal = item.tourist.fa
            if (language == "de") productsTypeVal = item.tourist.de
            if (language == "ps") productsTypeVal = item.tourist.ps
            if (language == "tr") productsTypeVal = item.tourist.tr
            if (language == "bn") productsTypeVal = item.tourist.bn
            if (language == "ru") productsTypeVal = item.tourist.ru
            if (language == "ja") productsTypeVal = item.tourist.ja
            if (language == "jv") productsTypeVal = item.tourist.jv
            if (language == "ms") productsTypeVal = item.tourist.ms
            if (language == "pa") productsTypeVal = item.tourist.pa
            if (language == "vi") productsTypeVal = item.tourist.vi
            if (language == "it") productsTypeVal = item.tourist.it
            if (language == "ur") productsTypeVal = item.tourist.ur
            if (language == "in") productsTypeVal = item.tourist.ind
            if (language == "am") productsTypeVal = item.tourist.am
            if (language == "sw") productsTypeVal = item.tourist.sw
            if (language == "ko") productsTypeVal = item.tourist.ko
            if (language == "uk") productsTypeVal = item.tourist.uk
            if (language == "sq") productsTypeVal = item.tourist.sq
            if (language == "pl") productsTypeVal = item.tourist.pl
            if (language == "el") productsTypeVal = item.tourist.el
            if (language == "th") productsTypeVal = item.tourist.th
            if (language == "ta") productsTypeVal = item.tourist.ta
            if (language == "te") productsTypeVal = item.tourist.te
            if (language == "mr") productsTypeVal = item.tourist.mr
            // The same chosen name is shown as a toast and as the dialog title.
            Toast.makeText(context, productsTypeVal, Toast.LENGTH_SHORT).show()

            // The text "null" marks that no start date has been picked; the add button refuses to
            // save until the date picker replaces it.
            var dateOfStart = "null"
            val dialogView = LayoutInflater.from(context).inflate(R.layout.box_dialog_tourist_ad, null)

            val dateView: TextView = dialogView.findViewById(R.id.textTouristDateDialog)

            val durationView: EditText = dialogView.findViewById(R.id.editTouristDurationDialog)

            val priceView: EditText = dialogView.findViewById(R.id.editTouristPriceDialog)

            val addButton: Button = dialogView.findViewById(R.id.buttonTouristAddDialog)

            val itemImage: ImageView = dialogView.findViewById(R.id.imageTouristDialog)

            val cancelButton: Button =
                dialogView.findViewById(R.id.buttonTouristCancelDialog)

            val spinner: Spinner = dialogView.findViewById(R.id.spinnerTouristDialog)

            // The custom buttons inside dialogView close the dialog through dismiss; the builder
            // itself adds no buttons.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(productsTypeVal)
                .show()

            // An empty image URL skips Glide and shows the placeholder drawable directly; a
            // non-empty one shows the same placeholder while loading.
            if (item.tourist.image.isNotEmpty())
                GlideApp.with(requireContext()).load(item.tourist.image)
                    .placeholder(R.drawable.image_ss)
                    .into(itemImage)
            else
                itemImage.setImageResource(R.drawable.image_ss)

            // Opens a picker preset to today each time; the chosen date goes both to the visible
            // text and to dateOfStart in dd/MM/yyyy.
            dateView.setOnClickListener {
                val calDate = Calendar.getInstance()
                val dateSetListener =
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        calDate[Calendar.YEAR] = year
                        calDate[Calendar.MONTH] = monthOfYear
                        calDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                        val dateFormat =
                            android.icu.text.SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        dateView.text = dateFormat.format(calDate.time)
                        dateOfStart = dateFormat.format(calDate.time)
                    }
                DatePickerDialog(
                    requireContext(), dateSetListener,
                    calDate[Calendar.YEAR],
                    calDate[Calendar.MONTH],
                    calDate[Calendar.DAY_OF_MONTH]
                ).show()
            }

            // Built from productsUnitList as it stands when the dialog opens, which is after
            // onStart has localized it.
            val adapterUnit = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item, productsUnitList
            )
            adapterUnit.setDropDownViewResource(
                android.R.layout.simple_dropdown_item_1line
            )
            spinner.adapter = adapterUnit

            spinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    position: Int, id: Long
                ) {
                    // Stores the index, not the label, so a statusVar of 1, 2 or 3 stands for the
                    // second, third or fourth entry of productsUnitList.
                    statusVar = position
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

            // Checks run in this order: price, duration, start date, unit, then whether the
            // profile has loaded; each failure returns and leaves the dialog open.
            addButton.setOnClickListener {

                val priceVar: String = priceView.text.toString()
                if (priceVar.isEmpty()) {
                    priceView.error = getString(R.string.enter_price)
                    priceView.requestFocus()
                    return@setOnClickListener
                }
                val durationVar: String = durationView.text.toString()
                if (durationVar.isEmpty()) {
                    durationView.error = getString(R.string.duration)
                    durationView.requestFocus()
                    return@setOnClickListener
                }


                if (dateOfStart == "null") {
                    dateView.error = getString(R.string.departure_date)
                    dateView.requestFocus()
                    return@setOnClickListener
                }

                // Opening the spinner prompts the user to pick a unit instead of showing an error.
                if (statusVar == 0) {
                    spinner.performClick()
                    return@setOnClickListener
                }


                // If the profile hasn't loaded, the click does nothing and gives no message.
                if (!::country.isInitialized) return@setOnClickListener

                // Only the time parts are refreshed here; yearNow and dayNow keep their values
                // from onViewCreated.
                val calNow = Calendar.getInstance()
                timeValHour = (calNow[Calendar.HOUR_OF_DAY]).toString()
                timeValMinute = (calNow[Calendar.MINUTE]).toString()
                timeValSecond = (calNow[Calendar.SECOND]).toString()

                // document() with no path creates a reference with a new auto id without writing
                // anything; only its id is used, as the key under the user's own ads.
                val documentsReference =
                    firestoreInstance.collection("users").document()

                // The same map goes to all three writes. productsTypeVal carries the item's
                // document id, quantity the duration text, statusVar the unit index and
                // dateOfProduction the picked start date; date is today's date at click time,
                // while time is timeVal from fragment construction.
                val map = hashMapOf(
                    "productsTypeVal" to item.uid,
                    "price" to priceVar,
                    "ar" to item.tourist.ar,
                    "en" to item.tourist.en,
                    "fr" to item.tourist.fr,
                    "pt" to item.tourist.pt,
                    "es" to item.tourist.es,
                    "zh" to item.tourist.zh,
                    "fa" to item.tourist.fa,
                    "hi" to item.tourist.hi,
                    "de" to item.tourist.de,
                    "ps" to item.tourist.ps,
                    "tr" to item.tourist.tr,
                    "bn" to item.tourist.bn,
                    "ru" to item.tourist.ru,
                    "ja" to item.tourist.ja,
                    "jv" to item.tourist.jv,
                    "ms" to item.tourist.ms,
                    "pa" to item.tourist.pa,
                    "vi" to item.tourist.vi,
                    "it" to item.tourist.it,
                    "ur" to item.tourist.ur,
                    "th" to item.tourist.th,
                    "ta" to item.tourist.ta,
                    "te" to item.tourist.te,
                    "mr" to item.tourist.mr,
                    "in" to item.tourist.ind,
                    "ko" to item.tourist.ko,
                    "uk" to item.tourist.uk,
                    "sw" to item.tourist.sw,
                    "pl" to item.tourist.pl,
                    "el" to item.tourist.el,
                    "am" to item.tourist.am,
                    "sq" to item.tourist.sq,
                    "image" to item.tourist.image,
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
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "job" to job,
                    "sector" to userSector,
                    "phone" to phone,
                    "latitudeVar" to latitudeVar,
                    "longitudeVar" to longitudeVar,
                    "quantity" to durationVar,
                    "sortUnit" to 11,
                    "statusVar" to statusVar,
                    "dateOfProduction" to dateOfStart,
                )

                // Daily feed keyed by location:
                // daily/<yearNow>/<dayNow>/<country>/<state>/<city>/main. The id joins hour,
                // minute, second and user id with spaces and no zero padding, e.g. 14 5 9 followed
                // by the uid, so two ads by one user in the same second share an id and merge.
                db.collection("daily")
                    .document(yearNow).collection(dayNow).document(country).collection(state)
                    .document(city).collection("main")
                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                    .set(map, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(
                            "ContentValues",
                            "DocumentSnapshot successfully written!"
                        )
                    }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }

                // Same day and state as above, but the fixed document "tourist" replaces the city
                // segment, grouping ads at state level.
                db.collection("daily")
                    .document(yearNow).collection(dayNow).document(country).collection(state)
                    .document("tourist").collection("main")
                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")

                    .set(map, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(
                            "ContentValues",
                            "DocumentSnapshot successfully written!"
                        )
                    }
                    .addOnFailureListener { e -> Log.w("ContentValues", "Error writing document", e) }


                // The user's own copy is keyed by the auto id, so repeated ads never collide here,
                // unlike the time-based id above.
                db.collection("users").document(currentUsersId)
                    .collection("tourist").document("Ad")
                    .collection("tourist")
                    .document(documentsReference.id)
                    .set(map, SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(
                            "ContentValues",
                            "DocumentSnapshot successfully written!"
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w("ContentValues", "Error writing document", e)
                    }

                // The dialog closes right away. The three writes are independent and not batched,
                // so any of them may fail while the others succeed, and failures are only logged.
                dialog.dismiss()
            }
            // Closes without saving; what was typed into this dialog is discarded, though
            // statusVar stays on the fragment.
            cancelButton.setOnClickListener {
                dialog.dismiss()
            }

        }
    }

}
