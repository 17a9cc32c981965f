/*
 * Shows a live list of entries read from a nested Firestore subcollection and lets the user tap
 * one to open a dialog with its localized name, image, a price field and a unit spinner. The
 * collection path is built from the navigation arguments "handmade", "classification" and
 * "handmadeType" plus the global mCountry, and the same prefix is reused by the one-off document
 * reads. onCreateView registers the snapshot listener, and each accepted snapshot is passed to
 * initRecyclerView, which rebuilds the adapter with onItemClick attached. onDestroyView removes
 * the listener. onStart and onViewCreated both capture the clock and fire asynchronous reads that
 * fill the products*, type* and user fields. onViewCreated also sets the action bar title and the
 * back-press route. The global aFragmentView, set in onStart, gates which snapshots the listener
 * accepts.
 */
package com.melvilio.elzajeeldz.fragment.handmade.add

import android.annotation.SuppressLint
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.databinding.FragmentAddHandmadeTypeListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddHandmadeTypeListFragment : Fragment() {

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default Firestore
     * instance. db, firestoreInstantiate and firestoreInstance therefore refer to the same
     * database.
     */
    val db = Firebase.firestore
    /**
     * Lazily resolved default instance; only servicesTypeListener reads it, so it is first
     * resolved when onCreateView registers the listener.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Lazily resolved default instance used only by getUsersJobAdd to read the signed-in user's
     * profile document.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Replaced with a fresh Section on every accepted snapshot in initRecyclerView; reading it
     * before the first snapshot arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var handmadeListSection: Section
    /**
     * Assigned in onCreateView; initRecyclerView dereferences it, so any snapshot must be
     * delivered after inflation.
     */
    private lateinit var binding: FragmentAddHandmadeTypeListBinding
    /**
     * Handle returned by servicesTypeListener; onDestroyView removes it and clears it, so no later
     * snapshot touches a destroyed binding.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    /**
     * Evaluated when the fragment object is constructed; the non-null assertion throws a
     * NullPointerException if no user is signed in at that moment.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    private var statusVar = 0
    /**
     * This field and the user fields below keep their initial values until the getUsersJobAdd
     * callback in onStart or onViewCreated copies them from the UsersJobAdd profile.
     */
    private var job = "null"
    private var handmadeVal = 0
    private var userJob: String? = null
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var usersName: String? = null
    private var city: String? = null
    private var state: String? = null
    private var country: String? = null
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    private var ratingBarVar = 0.0
    private var profileImage: String? = null
    private var phone: String? = null
    /**
     * Filled from the profile's products property, not from a property named level.
     */
    private var level = 0
    /**
     * Set as strings from Calendar in onStart and onViewCreated. Until one of those runs, each
     * holds the text "null".
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Index into productsUnitList of the most recent spinner selection in any item dialog.
     * Selecting "Tonne" stores 3, and the value stays after the dialog closes.
     */
    var productsUnitMeasurementVar = 0
    @SuppressLint("SimpleDateFormat")
    private var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    /**
     * Filled in onStart and onViewCreated from MINUTE, SECOND and HOUR_OF_DAY. The hour is on the
     * 24-hour scale, 0 to 23.
     */
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * The products* fields start as language names and are overwritten when the top-level handmade
     * document loads. Each field is overwritten with document.getString(code).toString(), so a
     * missing field becomes the literal text "null".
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
     * The type* fields are overwritten in onStart from the type document at the end of the nested
     * path, using the same getString(code).toString() rule as the products* fields.
     */
    private var typeAr = "Arabic"
    private var typeEs = "Spanish"
    private var typeEn = "English"
    private var typeFr = "French"
    private var typePt = "Portuguese"
    private var typeZh = "Chinese"
    private var typeFa = "Persian"
    private var typeHi = "Hindi"
    private var typeDe = "German"
    private var typePa = "Punjabi"
    private var typePs = "Pashto"
    private var typeIt = "Italian"
    private var typeVi = "Vietnamese"
    private var typeJa = "Japanese"
    private var typeJv = "Javanese"
    private var typeUr = "Urdu"
    private var typeMs = "Malay"
    private var typeRu = "Russian"
    private var typeTr = "Turkish"
    private var typeBn = "Bengali"
    private var typeIn = "Indonesian"
    private var typePl = "Polish"
    private var typeSq = "Albanian"
    private var typeEl = "Greek"
    private var typeUk = "Ukrainian"
    private var typeAm = "Amharic"
    private var typeKo = "korea"
    private var typeSw = "Swahili"
    private var typeTh = "Thai "
    private var typeTe = "Telugu"
    private var typeTa = "Tamil"
    private var typeMr = "Marathi"
    /**
     * Replaced in onStart by the type document's "image" field, or by "null" if that field is
     * absent.
     */
    private var typeImage = "Marathi"

    /**
     * Entries shown in every item dialog's spinner; the selected position, not the text, is what
     * gets stored.
     */
    private var productsUnitList = arrayOf("pound",
        "kilogram",
        "Quinta",
        "Tonne")

    /**
     * Set on each GroupAdapter built by initRecyclerView, so it handles taps on every row of the
     * current list.
     */
    @SuppressLint("InflateParams")
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is ListHandmadeItem) {
            // Picks the listHandmade property matching the global language code. The code "in"
            // maps to the property ind. An unmatched code leaves the empty string, so the toast
            // and dialog title are blank.
            var clicked = ""
            if (language == "ar") {
                clicked = item.listHandmade.ar
            }
            if (language == "en") {
                clicked = item.listHandmade.en
            }
            if (language == "es") {
                clicked = item.listHandmade.es
            }
            if (language == "fr") {
                clicked = item.listHandmade.fr
            }
            if (language == "pt") {
                clicked = item.listHandmade.pt
            }
            if (language == "zh") {
                clicked = item.listHandmade.zh
            }
            if (language == "hi") {
                clicked = item.listHandmade.hi
            }
            if (language == "fa") {
                clicked = item.listHandmade.fa
            }
            if (language == "de") {
                clicked = item.listHandmade.de
            }
            if (language == "ps") {
                clicked = item.listHandmade.ps
            }
            if (language == "tr") {
                clicked = item.listHandmade.tr
            }
            if (language == "bn") {
                clicked = item.listHandmade.bn
            }
            if (language == "ru") {
                clicked = item.listHandmade.ru
            }
            if (language == "ja") {
                clicked = item.listHandmade.ja
            }
            if (language == "jv") {
                clicked = item.listHandmade.jv
            }
            if (language == "ms") {
                clicked = item.listHandmade.ms
            }
            if (language == "pa") {
                clicked = item.listHandmade.pa
            }
            if (language == "vi") {
                clicked = item.listHandmade.vi
            }
            if (language == "it") {
                clicked = item.listHandmade.it
            }
            if (language == "ur") {
                clicked = item.listHandmade.ur
            }
            if (language == "in") {
                clicked = item.listHandmade.ind
            }
            if (language == "am") {
                clicked = item.listHandmade.am
            }
            if (language == "sw") {
                clicked = item.listHandmade.sw
            }
            if (language == "ko") {
                clicked = item.listHandmade.ko
            }
            if (language == "uk") {
                clicked = item.listHandmade.uk
            }
            if (language == "sq") {
                clicked = item.listHandmade.sq
            }
            if (language == "pl") {
                clicked = item.listHandmade.pl
            }
            if (language == "el") {
                clicked = item.listHandmade.el
            }
            if (language == "th") {
                clicked = item.listHandmade.th
            }
            if (language == "ta") {
                clicked = item.listHandmade.ta
            }
            if (language == "te") {
                clicked = item.listHandmade.te
            }
            if (language == "mr") {
                clicked = item.listHandmade.mr
            }

            // Uses the nullable context; the dialog below is built from the same context.
            Toast.makeText(context, clicked, Toast.LENGTH_SHORT).show()

            // Inflated with a null parent because the dialog supplies the container; the lint
            // warning for this is suppressed on onItemClick.
            val inflateAlertDialog =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_add_handmade, null)
            val btnAdd = inflateAlertDialog.findViewById<Button>(R.id.btnDialogBoxHandmadeAdd)
            val btnCancel =
                inflateAlertDialog.findViewById<Button>(R.id.btnDialogBoxHandmadeCancel)
            val image =
                inflateAlertDialog.findViewById<ImageView>(R.id.imageDialogBoxHandmadeAdd)
            val dpInVar = inflateAlertDialog.findViewById<EditText>(R.id.editDialogBoxHandmadeAdd)
            val spinner =
                inflateAlertDialog.findViewById<Spinner>(R.id.spinnerDialogBoxHandmadeAdd)
            // show() builds and displays the dialog in one call; the returned instance is kept so
            // the Cancel button can dismiss it.
            val alertDialog =
                AlertDialog.Builder(context).setView(inflateAlertDialog)
                    .setTitle(clicked).show()
            // A non-empty image URL loads through Glide, with image_ss shown while it loads. An
            // empty URL sets image_ss directly without a request.
            if (item.listHandmade.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.listHandmade.image)
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)

            }

            // A new adapter is built for every click, so each dialog's spinner starts at position
            // 0 ("pound").
            val arrayAdapter1: ArrayAdapter<String> =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    productsUnitList
                )
            arrayAdapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinner.adapter = arrayAdapter1
            // The listener writes into the fragment, not the dialog. Opening a second dialog and
            // choosing "kilogram" overwrites the value left by the first dialog with 1.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // Qualified with the fragment label because this is inside an anonymous
                    // OnItemSelectedListener object.
                    this@AddHandmadeTypeListFragment.productsUnitMeasurementVar = position
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

            // An empty price shows the enter_price error on the field, moves focus there and
            // returns early from the click.
            btnAdd.setOnClickListener {
                if (dpInVar.text.toString().isEmpty()) {
                    dpInVar.error = getString(R.string.enter_price)
                    dpInVar.requestFocus()
                    return@setOnClickListener
                }
            }
            // Cancel only closes this dialog; productsUnitMeasurementVar keeps the last selection.
            btnCancel.setOnClickListener {
                alertDialog.dismiss()
            }


        }
    }


    /**
     * Sets aFragmentView to the exact string the snapshot listener checks, so snapshots are
     * accepted while this value is current. It then starts three asynchronous reads whose results
     * arrive after onStart returns.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddHandmadeListFragment"

        // Uses the default time zone and locale. At 09:07:03 on 5 March, monthNow is "2" because
        // MONTH is zero-based, timeValHour is "9", and dayNow and dayOfYearNow are both "64" in a
        // non-leap year.
        val c = Calendar.getInstance()
        yearNow = c[Calendar.YEAR].toString()
        monthNow = c[Calendar.MONTH].toString()
        dayNow = c[Calendar.DAY_OF_YEAR].toString()
        dayOfYearNow = c[Calendar.DAY_OF_YEAR].toString()
        timeValMinute = c[Calendar.MINUTE].toString()
        timeValSecond = c[Calendar.SECOND].toString()
        timeValHour = c[Calendar.HOUR_OF_DAY].toString()

        // A missing "handmade" argument makes getString return null, and toString turns that into
        // "null", which is then used as the document id.
        val docRef = db.collection("handmade").document(arguments?.getString("handmade").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: " + document.data)
                // If the document does not exist, every getString returns null and each products*
                // field becomes the text "null".
                productsAr = document.getString("ar").toString()
                productsEs = document.getString("es").toString()
                productsEn = document.getString("en").toString()
                productsFr = document.getString("fr").toString()
                productsFa = document.getString("fa").toString()
                productsPt = document.getString("pt").toString()
                productsHi = document.getString("hi").toString()
                productsPs = document.getString("ps").toString()
                productsPa = document.getString("pa").toString()
                productsIn = document.getString("in").toString()
                productsMs = document.getString("ms").toString()
                productsZh = document.getString("zh").toString()
                productsBn = document.getString("bn").toString()
                productsIt = document.getString("it").toString()
                productsTr = document.getString("tr").toString()
                productsJa = document.getString("ja").toString()
                productsVi = document.getString("vi").toString()
                productsRu = document.getString("ru").toString()
                productsDe = document.getString("de").toString()
                productsJv = document.getString("jv").toString()
                productsUr = document.getString("ur").toString()
                productsSq = document.getString("sq").toString()
                productsPl = document.getString("pl").toString()
                productsEl = document.getString("el").toString()
                productsUk = document.getString("uk").toString()
                productsAm = document.getString("am").toString()
                productsKo = document.getString("ko").toString()
                productsSw = document.getString("sw").toString()
                productsTh = document.getString("th").toString()
                productsTe = document.getString("te").toString()
                productsMr = document.getString("mr").toString()
                productsTa = document.getString("ta").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Built from the nullable context. The positive button's handler is empty, so
                // tapping it simply closes the alert.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton(
                        "get address"
                    ) { _, _ ->

                    }
                    .show()

            }


        // Path:
        // handmade/{handmade}/handmade/{classification}/handmade/{mCountry}/handmade/{handmadeType}.
        // The live list is the "handmade" subcollection of this same document.
        val docRef1 =
            db.collection("handmade")
                .document(arguments?.getString("handmade").toString())
                .collection("handmade").document(arguments?.getString("classification")
                    .toString())
                .collection("handmade")
                .document(mCountry)
                .collection("handmade")
                .document(arguments?.getString("handmadeType").toString())
        docRef1.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    typeAr = document.getString("ar").toString()
                    typeEs = document.getString("es").toString()
                    typeEn = document.getString("en").toString()
                    typeFr = document.getString("fr").toString()
                    typeFa = document.getString("fa").toString()
                    typePt = document.getString("pt").toString()
                    typeHi = document.getString("hi").toString()
                    typePs = document.getString("ps").toString()
                    typePa = document.getString("pa").toString()
                    typeIn = document.getString("in").toString()
                    typeMs = document.getString("ms").toString()
                    typeZh = document.getString("zh").toString()
                    typeBn = document.getString("bn").toString()
                    typeIt = document.getString("it").toString()
                    typeTr = document.getString("tr").toString()
                    typeJa = document.getString("ja").toString()
                    typeVi = document.getString("vi").toString()
                    typeRu = document.getString("ru").toString()
                    typeDe = document.getString("de").toString()
                    typeJv = document.getString("jv").toString()
                    typeUr = document.getString("ur").toString()
                    typeSq = document.getString("sq").toString()
                    typePl = document.getString("pl").toString()
                    typeEl = document.getString("el").toString()
                    typeUk = document.getString("uk").toString()
                    typeAm = document.getString("am").toString()
                    typeKo = document.getString("ko").toString()
                    typeSw = document.getString("sw").toString()
                    typeTh = document.getString("th").toString()
                    typeTe = document.getString("te").toString()
                    typeMr = document.getString("mr").toString()
                    typeTa = document.getString("ta").toString()
                    // Read alongside the localized names so the type's picture URL is held with
                    // them.
                    typeImage = document.getString("image").toString()
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Runs only if the profile document exists and deserializes; otherwise the user fields
        // keep their current values.
        getUsersJobAdd { userInformation ->
            handmadeVal = userInformation.handmade
            usersName = userInformation.name
            profileImage = userInformation.profileImage
            ratingBarVar = userInformation.ratingBarVar
            job = userInformation.job
            userJob = userInformation.jobDaily
            userSector = userInformation.sector
            userOccupation = userInformation.occupation
            usersName = userInformation.name
            phone = userInformation.phone
            // level receives the profile's products count.
            level = userInformation.products
            city = userInformation.city
            state = userInformation.state
            country = userInformation.country
            latitudeVar = userInformation.latitudeVar
            longitudeVar = userInformation.longitudeVar
        }

    }

    /**
     * Repeats the clock capture, product read and profile read done in onStart, adds the action
     * bar title, and installs the back-press route. The reads complete in whichever order the
     * network returns them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val docRef1 =
            db.collection("handmade")
                .document(arguments?.getString("handmade").toString())
                .collection("handmade").document(arguments?.getString("classification")
                    .toString())
                .collection("handmade")
                .document(mCountry)
                .collection("handmade")
                .document(arguments?.getString("handmadeType").toString())
        docRef1.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" when the global language matches none of the branches below.
                    var title = "Country"
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }
                    // as? yields null when the host is not an AppCompatActivity, and
                    // supportActionBar can be null, so in either case the title is left unchanged.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.title = title
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. It routes back to
        // the list screen with the two arguments that screen's path needs, and absent arguments
        // travel as "null".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            view.findNavController()
                .navigate(R.id.action_addHandmadeTypeListFragment_to_addHandmadeListFragment,
                    bundle
                )
        }



        // Overwrites the values captured in onStart with the time at view creation.
        val c = Calendar.getInstance()
        yearNow = c[Calendar.YEAR].toString()
        monthNow = c[Calendar.MONTH].toString()
        dayNow = c[Calendar.DAY_OF_YEAR].toString()
        dayOfYearNow = c[Calendar.DAY_OF_YEAR].toString()
        timeValMinute = c[Calendar.MINUTE].toString()
        timeValSecond = c[Calendar.SECOND].toString()
        timeValHour = c[Calendar.HOUR_OF_DAY].toString()

        // Same read as in onStart, so the products* fields are filled twice; the last response to
        // arrive wins.
        val docRef = db.collection("handmade").document(arguments?.getString("handmade").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: " + document.data)
                productsAr = document.getString("ar").toString()
                productsEs = document.getString("es").toString()
                productsEn = document.getString("en").toString()
                productsFr = document.getString("fr").toString()
                productsFa = document.getString("fa").toString()
                productsPt = document.getString("pt").toString()
                productsHi = document.getString("hi").toString()
                productsPs = document.getString("ps").toString()
                productsPa = document.getString("pa").toString()
                productsIn = document.getString("in").toString()
                productsMs = document.getString("ms").toString()
                productsZh = document.getString("zh").toString()
                productsBn = document.getString("bn").toString()
                productsIt = document.getString("it").toString()
                productsTr = document.getString("tr").toString()
                productsJa = document.getString("ja").toString()
                productsVi = document.getString("vi").toString()
                productsRu = document.getString("ru").toString()
                productsDe = document.getString("de").toString()
                productsJv = document.getString("jv").toString()
                productsUr = document.getString("ur").toString()
                productsSq = document.getString("sq").toString()
                productsPl = document.getString("pl").toString()
                productsEl = document.getString("el").toString()
                productsUk = document.getString("uk").toString()
                productsAm = document.getString("am").toString()
                productsKo = document.getString("ko").toString()
                productsSw = document.getString("sw").toString()
                productsTh = document.getString("th").toString()
                productsTe = document.getString("te").toString()
                productsMr = document.getString("mr").toString()
                productsTa = document.getString("ta").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton(
                        "get address"
                    ) { _, _ ->

                    }
                    .show()

            }
        getUsersJobAdd { userInformation ->
            handmadeVal = userInformation.handmade
            usersName = userInformation.name
            profileImage = userInformation.profileImage
            ratingBarVar = userInformation.ratingBarVar
            job = userInformation.job
            userJob = userInformation.jobDaily
            userSector = userInformation.sector
            userOccupation = userInformation.occupation
            usersName = userInformation.name
            phone = userInformation.phone
            level = userInformation.products
            city = userInformation.city
            state = userInformation.state
            country = userInformation.country
            latitudeVar = userInformation.latitudeVar
            longitudeVar = userInformation.longitudeVar
        }
    }

    /**
     * The listener is registered before binding is inflated. Firestore delivers listener callbacks
     * on the main thread after this method returns, so initRecyclerView finds binding set.
     */
    @SuppressLint("ResourceAsColor")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)

        binding = FragmentAddHandmadeTypeListBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The listener is removed before super so that no snapshot reaches initRecyclerView after the
     * view is torn down.
     */
    override fun onDestroyView() {
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the subcollection under the type document and converts every snapshot into
     * ListHandmadeItem rows, each keyed by its document id.
     */
    private fun servicesTypeListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        return firestoreInstantiate.collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification")
                .toString()).collection("handmade")
            .document(mCountry)
            .collection("handmade")
            .document(arguments?.getString("handmadeType").toString())
            .collection("handmade")
            .addSnapshotListener { documentSnapshot, e ->

                if (e != null) {
                    // On a listener error, onListen is not called, so the list keeps showing the
                    // last delivered snapshot.
                    return@addSnapshotListener
                } else {
                    // Snapshots that arrive while aFragmentView holds any other value are dropped
                    // without touching the UI.
                    if (aFragmentView == "AddHandmadeListFragment") {
                        val items = mutableListOf<Item>()
                        (documentSnapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            // Documents that toObject cannot map to ListHandmade are skipped. The
                            // id is taken from the snapshot because the model object does not
                            // carry it.
                            it.toObject(ListHandmade::class.java)?.let { listItem ->

                                items.add(ListHandmadeItem(id, listItem, requireActivity()))
                            }
                        }
                        // Called even with an empty list, which replaces the recycler contents
                        // with an empty section.
                        onListen(items)
                    }
                }
            }

    }

    /**
     * Rebuilds the layout manager, section and adapter on every snapshot, so the list is redrawn
     * from scratch rather than updated in place.
     */
    private fun initRecyclerView(items: List<Item>) {
        binding.addHandmadeTypeListRecycler.apply {
            layoutManager = LinearLayoutManager(this@AddHandmadeTypeListFragment.activity)
        }
        handmadeListSection = Section(items)
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            add(handmadeListSection)
            // Attached to each new adapter, because the previous adapter and its listener are
            // discarded.
            setOnItemClickListener(onItemClick)
        }

        binding.addHandmadeTypeListRecycler.adapter = groupAdapter

    }

    /**
     * This and the following onWriteSuccess/onWriteFailure pairs have the shapes of Firestore Task
     * success (Void?) and failure (Exception) listeners. Each one only logs under TAG, at debug
     * level for success and warning level for failure.
     */
    private fun onWriteSuccess14(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure15(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess16(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure17(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess18(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure19(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess20(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    /**
     * java.lang.Exception and Kotlin's Exception are the same type, so this has the same signature
     * as the other failure loggers.
     */
    private fun onWriteFailure21(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess22(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure23(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess24(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure25(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess26(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure27(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess28(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure29(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess30(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure31(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess32(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure33(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess34(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure35(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess36(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure37(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess38(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure39(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess40(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure41(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess42(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure43(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun onWriteSuccess44(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure45(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * Unlike the other success loggers, this one takes the dialog and dismisses it before logging.
     */
    @SuppressLint("ResourceType")
    private fun onWriteSuccess46(alertDialog: AlertDialog, unused: Void?) {
        alertDialog.dismiss()
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun onWriteFailure47(e: java.lang.Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * Returns true only when the active network has a Wi-Fi, cellular or Ethernet transport. A
     * VPN-only or Bluetooth-only connection returns false, and so does having no active network,
     * because capabilities is then null.
     */
    fun isNetworkAvailable(): Boolean {
        // If the fragment has no context, casting null to ConnectivityManager throws. Calling
        // getNetworkCapabilities requires the ACCESS_NETWORK_STATE permission.
        val connectivityManager =
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/{uid} once. With no signed-in user the path becomes "users/null". A missing
     * document or a failed read never calls onComplete, because no failure listener is attached.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                // toObject returns null for a document that does not exist, which skips the
                // callback.
                it.toObject(UsersJobAdd::class.java)?.let { products ->
                    onComplete(products)
                }
            }
    }
}
