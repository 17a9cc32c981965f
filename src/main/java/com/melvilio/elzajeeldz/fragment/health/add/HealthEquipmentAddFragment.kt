/*
 * Lets a signed-in user pick an equipment entry from a live Firestore list and save it with a
 * price to several collections. onCreateView registers a snapshot listener on the equipment's
 * "health" subcollection, whose items feed initRecyclerView, and onDestroyView removes it. onStart
 * and onViewCreated both load the user document into the profile and location fields.
 * onViewCreated also loads the toolbar title and the specialization's name in each language. A row
 * click opens a price dialog. Its OK button builds two maps from the item, the user fields and
 * those names, writes them under the daily, users and maps paths, and moves on once the
 * country-level maps write succeeds.
 */
package com.melvilio.elzajeeldz.fragment.health.add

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
import android.widget.EditText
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHealthEquipmentAddBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.health.add.HealthEquipmentAdd
import com.melvilio.elzajeeldz.recyclerview.health.add.HealthEquipmentAddItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The fields below are filled by Firestore callbacks that finish at different times, so the values
 * a click writes depend on which loads have completed by then; the OK handler checks only country
 * before it reads the lateinit user fields.
 */
class HealthEquipmentAddFragment : Fragment() {
    /**
     * These hold the specialization's name for each language code. The texts here stay until the
     * specialization document loads in onViewCreated and replaces them, and the click writes them
     * as "<code>Product" fields. A language field missing from that document is stored as the text
     * "null", because null.toString() gives "null".
     */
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

    /**
     * db, firestoreInstantiate and firestoreInstance all resolve to the default app's Firestore
     * instance. db serves the loads in onViewCreated and every write on OK, firestoreInstantiate
     * serves the list listener and firestoreInstance serves the user load.
     */
    val db = Firebase.firestore
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Read once when the fragment is constructed; the !! throws if no user is signed in, so the
     * fragment must only be created after sign-in. It keys the user's own paths and ends each
     * daily document id.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * yearNow, dayNow and the three timeVal parts start as the text "null"; onStart sets them
     * before they name the daily paths and the document id "<hour> <minute> <second> <uid>".
     */
    private var yearNow = "null"
    private var dayNow = "null"
    /**
     * Formatted once when the fragment object is created, not in onStart, in 12-hour form such as
     * "9:05 AM"; it is stored as the "time" field of the daily entries.
     */
    private var timeVal =
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * Both stay 0.0 until the user document loads, and are written as latitudeVar and longitudeVar
     * in the daily entries.
     */
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    /**
     * city, state, country and the other lateinit fields below are assigned only in the
     * getUsersJobAdd callbacks. If the user document has not loaded, or does not convert, the OK
     * click shows a message and saves nothing.
     */
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    /**
     * Stays the text "null" until the user document loads; it is written as the "job" field of the
     * daily entries.
     */
    private var job = "null"
    private var level: Int = 0
    private lateinit var phone: String
    private var userJob: String? = null
    /**
     * productNext and animalsControl are assigned in healthSpecializationListener, which runs from
     * onCreateView before any snapshot callback reads productNext.
     */
    private lateinit var productNext: String
    private lateinit var animalsControl: String
    /**
     * These fixed pieces are joined in healthSpecializationListener into productNext, which each
     * snapshot compares with the running app's package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private var ratingBarVar = 0.0
    private var userOccupation: String? = null
    private lateinit var profileImage: String
    private lateinit var userSector: String
    private lateinit var usersName: String

    /**
     * Each start stamps the shared aFragmentView with this screen's name, which the snapshot
     * listener requires, and takes a fresh date and time, so ids made after coming back to the
     * screen use the new moment.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "HealthEquipmentAddFragment"
        // Today's year and day of year and the time name the daily entry, as the sibling add
        // screens set them.
        val now = Calendar.getInstance()
        yearNow = now.get(Calendar.YEAR).toString()
        // DAY_OF_YEAR runs from 1 to 366, so the daily path holds one collection per day inside
        // the yearNow document.
        dayNow = now.get(Calendar.DAY_OF_YEAR).toString()
        // HOUR_OF_DAY gives 0 to 23, so the document id uses 24-hour time while timeVal is in
        // 12-hour form; none of the three parts is zero-padded.
        timeValHour = now.get(Calendar.HOUR_OF_DAY).toString()
        timeValMinute = now.get(Calendar.MINUTE).toString()
        timeValSecond = now.get(Calendar.SECOND).toString()
        // Reloads the user document on every start. If the document is missing or does not
        // convert, nothing is assigned and the fields keep their earlier values.
        getUsersJobAdd { userAdd ->
            usersName = userAdd.name
            profileImage = userAdd.profileImage
            ratingBarVar = userAdd.ratingBarVar
            job = userAdd.job
            userJob = userAdd.jobDaily
            userSector = userAdd.sector
            userOccupation = userAdd.occupation
            usersName = userAdd.name
            phone = userAdd.phone
            level = userAdd.products
            city = userAdd.city
            state = userAdd.state
            country = userAdd.country
            latitudeVar = userAdd.latitudeVar
            longitudeVar = userAdd.longitudeVar
        }
    }

    /**
     * Lazy, so the one listener is reused by every adapter that initRecyclerView creates; clicks
     * on rows that are not HealthEquipmentAddItem do nothing.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            if (item is HealthEquipmentAddItem) {
                // Each line below replaces itemString only when the global language code matches,
                // so only the matching code's name is kept. For a code not listed it stays empty,
                // and the toast and dialog title are blank. For example, language "de" leaves
                // item.healthEquipmentAdd.de.
                var itemString = ""
                itemString = if (language == "ar") item.healthEquipmentAdd.ar else itemString
                itemString = if (language == "en") item.healthEquipmentAdd.en else itemString
                itemString = if (language == "es") item.healthEquipmentAdd.es else itemString
                itemString = if (language == "fr") item.healthEquipmentAdd.fr else itemString
                itemString = if (language == "pt") item.healthEquipmentAdd.pt else itemString
                itemString = if (language == "zh") item.healthEquipmentAdd.zh else itemString
                itemString = if (language == "hi") item.healthEquipmentAdd.hi else itemString
                itemString = if (language == "fa") item.healthEquipmentAdd.fa else itemString
                itemString = if (language == "de") item.healthEquipmentAdd.de else itemString
                itemString = if (language == "ps") item.healthEquipmentAdd.ps else itemString
                itemString = if (language == "tr") item.healthEquipmentAdd.tr else itemString
                itemString = if (language == "bn") item.healthEquipmentAdd.bn else itemString
                itemString = if (language == "ru") item.healthEquipmentAdd.ru else itemString
                itemString = if (language == "ja") item.healthEquipmentAdd.ja else itemString
                itemString = if (language == "jv") item.healthEquipmentAdd.jv else itemString
                itemString = if (language == "ms") item.healthEquipmentAdd.ms else itemString
                itemString = if (language == "pa") item.healthEquipmentAdd.pa else itemString
                itemString = if (language == "vi") item.healthEquipmentAdd.vi else itemString
                itemString = if (language == "it") item.healthEquipmentAdd.it else itemString
                itemString = if (language == "ur") item.healthEquipmentAdd.ur else itemString
                // The code "in" reads the model field named ind; the write maps below do the same.
                itemString = if (language == "in") item.healthEquipmentAdd.ind else itemString
                itemString = if (language == "am") item.healthEquipmentAdd.am else itemString
                itemString = if (language == "sw") item.healthEquipmentAdd.sw else itemString
                itemString = if (language == "ko") item.healthEquipmentAdd.ko else itemString
                itemString = if (language == "uk") item.healthEquipmentAdd.uk else itemString
                itemString = if (language == "sq") item.healthEquipmentAdd.sq else itemString
                itemString = if (language == "pl") item.healthEquipmentAdd.pl else itemString
                itemString = if (language == "el") item.healthEquipmentAdd.el else itemString
                itemString = if (language == "th") item.healthEquipmentAdd.th else itemString
                itemString = if (language == "ta") item.healthEquipmentAdd.ta else itemString
                itemString = if (language == "te") item.healthEquipmentAdd.te else itemString
                itemString = if (language == "mr") item.healthEquipmentAdd.mr else itemString


                // The chosen name is shown briefly as a toast, and again as the dialog title
                // below.
                Toast.makeText(this.context, itemString, Toast.LENGTH_SHORT).show()
                // The layout is inflated with a null parent because the dialog gives it its own
                // frame; the OK, cancel, price and image views are then found in it by id, not in
                // the fragment's binding.
                val mDialogView =
                    LayoutInflater.from(this.context).inflate(
                        R.layout.dialog_box_health_equipment_add,
                        null
                    )
                val mButtonOk = mDialogView.findViewById<Button>(R.id.buttonHealthEquipmentAdd)
                val mEditString = mDialogView.findViewById<EditText>(R.id.editTextHealthEquipmentAdd)
                val mButtonCancel =
                    mDialogView.findViewById<Button>(R.id.buttonHealthEquipmentCancel)
                val image = mDialogView.findViewById<ImageView>(R.id.imageHealthEquipmentAdd)


                // show() builds and displays the dialog at once; the returned dialog is what the
                // OK and cancel handlers dismiss.
                val mBuilder = AlertDialog.Builder(this.context)
                    .setView(mDialogView)
                    .setTitle(itemString)
                //show dialog
                val mAlertDialog = mBuilder.show()

                // An empty image text shows the placeholder resource without calling Glide;
                // otherwise Glide shows the same placeholder until the image has loaded.
                if(item.healthEquipmentAdd.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.healthEquipmentAdd.image)
                        .placeholder(R.drawable.image_ss)
                        .into(image)
                }else{
                    image.setImageResource(R.drawable.image_ss)
                }
                //ok button click of custom layout
                mButtonOk.setOnClickListener {
                    //get text from EditTexts of custom layout
                    val price = mEditString.text.toString()

                    // An empty price marks the field with an error and writes nothing. Any
                    // non-empty text is accepted and stored as a string, without being parsed as a
                    // number.
                    if(price.isEmpty()){
                        mEditString.error = getString(R.string.enter_price)
                        mEditString.requestFocus()
                    }else if (!::country.isInitialized) {
                        Toast.makeText(this.context, "Profile not loaded yet, please try again", Toast.LENGTH_SHORT).show()
                    }else {
                        // This map goes to the user's own entry and to the three maps entries. It
                        // holds the price, the item's name in each language code, its image and
                        // the date of the click; the daily ids instead use the time taken in
                        // onStart.
                        val productsAddEquipment = hashMapOf(
                            "price" to price,
                            "ar" to item.healthEquipmentAdd.ar,
                            "en" to item.healthEquipmentAdd.en,
                            "fr" to item.healthEquipmentAdd.fr,
                            "pt" to item.healthEquipmentAdd.pt,
                            "es" to item.healthEquipmentAdd.es,
                            "zh" to item.healthEquipmentAdd.zh,
                            "fa" to item.healthEquipmentAdd.fa,
                            "hi" to item.healthEquipmentAdd.hi,
                            "de" to item.healthEquipmentAdd.de,
                            "ps" to item.healthEquipmentAdd.ps,
                            "tr" to item.healthEquipmentAdd.tr,
                            "bn" to item.healthEquipmentAdd.bn,
                            "ru" to item.healthEquipmentAdd.ru,
                            "ja" to item.healthEquipmentAdd.ja,
                            "jv" to item.healthEquipmentAdd.jv,
                            "ms" to item.healthEquipmentAdd.ms,
                            "pa" to item.healthEquipmentAdd.pa,
                            "vi" to item.healthEquipmentAdd.vi,
                            "it" to item.healthEquipmentAdd.it,
                            "ur" to item.healthEquipmentAdd.ur,
                            "in" to item.healthEquipmentAdd.ind,
                            "ko" to item.healthEquipmentAdd.ko,
                            "uk" to item.healthEquipmentAdd.uk,
                            "sw" to item.healthEquipmentAdd.sw,
                            "pl" to item.healthEquipmentAdd.pl,
                            "el" to item.healthEquipmentAdd.el,
                            "am" to item.healthEquipmentAdd.am,
                            "sq" to item.healthEquipmentAdd.sq,
                            "th" to item.healthEquipmentAdd.th,
                            "ta" to item.healthEquipmentAdd.ta,
                            "te" to item.healthEquipmentAdd.te,
                            "mr" to item.healthEquipmentAdd.mr,
                            "image" to item.healthEquipmentAdd.image,
                            "date" to SimpleDateFormat(
                                "dd/MM/yyyy",
                                Locale.getDefault()
                            ).format(
                                Date()
                            ),
                        )
                        // This map goes to the two daily entries. On top of the fields of
                        // productsAddEquipment, it holds productsTypeVal (the item's id), the
                        // specialization names as <code>Product, the user's profile and location,
                        // timeVal and codeRef. All are read at click time, so names that have not
                        // loaded yet are written as their default texts.
                        val products = hashMapOf(
                            "productsTypeVal" to item.uid,
                            "price" to price,
                            "ar" to item.healthEquipmentAdd.ar,
                            "en" to item.healthEquipmentAdd.en,
                            "fr" to item.healthEquipmentAdd.fr,
                            "pt" to item.healthEquipmentAdd.pt,
                            "es" to item.healthEquipmentAdd.es,
                            "zh" to item.healthEquipmentAdd.zh,
                            "fa" to item.healthEquipmentAdd.fa,
                            "hi" to item.healthEquipmentAdd.hi,
                            "de" to item.healthEquipmentAdd.de,
                            "ps" to item.healthEquipmentAdd.ps,
                            "tr" to item.healthEquipmentAdd.tr,
                            "bn" to item.healthEquipmentAdd.bn,
                            "ru" to item.healthEquipmentAdd.ru,
                            "ja" to item.healthEquipmentAdd.ja,
                            "jv" to item.healthEquipmentAdd.jv,
                            "ms" to item.healthEquipmentAdd.ms,
                            "pa" to item.healthEquipmentAdd.pa,
                            "vi" to item.healthEquipmentAdd.vi,
                            "it" to item.healthEquipmentAdd.it,
                            "ur" to item.healthEquipmentAdd.ur,
                            "th" to item.healthEquipmentAdd.th,
                            "ta" to item.healthEquipmentAdd.ta,
                            "te" to item.healthEquipmentAdd.te,
                            "mr" to item.healthEquipmentAdd.mr,
                            "in" to item.healthEquipmentAdd.ind,
                            "ko" to item.healthEquipmentAdd.ko,
                            "uk" to item.healthEquipmentAdd.uk,
                            "sw" to item.healthEquipmentAdd.sw,
                            "pl" to item.healthEquipmentAdd.pl,
                            "el" to item.healthEquipmentAdd.el,
                            "am" to item.healthEquipmentAdd.am,
                            "sq" to item.healthEquipmentAdd.sq,
                            "image" to item.healthEquipmentAdd.image,
                            "date" to SimpleDateFormat(
                                "dd/MM/yyyy",
                                Locale.getDefault()
                            ).format(
                                Date()
                            ),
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
                            "codeRef" to item.healthEquipmentAdd.codeRef,
                            "city" to city,
                            "state" to state,
                            "country" to country,
                            "job" to job,
                            "sector" to userSector,
                            "phone" to phone,
                            "latitudeVar" to latitudeVar,
                            "longitudeVar" to longitudeVar,
                        )

                        //daily General.
                        db.collection("daily")
                            .document(yearNow)
                            .collection(dayNow)
                            .document(country)
                            .collection(state)
                            .document(city)
                            .collection("main")
                            .document(timeValHour + " " + timeValMinute + " " + timeValSecond + " " + currentUsersId)
                            .set(products, SetOptions.merge())
                            .addOnSuccessListener {
                                // The write above goes to
                                // daily/yearNow/dayNow/country/state/city/main, under an id built
                                // from onStart's clock. At 14:03:09 the id is "14 3 9 " followed
                                // by the uid. With merge, a second OK during the same visit reuses
                                // that id and overwrites the entry's fields instead of adding a
                                // new entry.
                                Log.d(
                                    TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    TAG,
                                    "Error writing document",
                                    e
                                )
                            }

                        // daily products Save.
                        db.collection("daily")
                            .document(yearNow)
                            .collection(dayNow)
                            .document(country)
                            .collection(state)
                            .document("health")
                            .collection("main")
                            .document(timeValHour + " " + timeValMinute + " " + timeValSecond + " " + currentUsersId)
                            .set(
                                products,
                                SetOptions.merge()
                            )
                            .addOnSuccessListener {
                                // The write above stores the same products, under the same id, at
                                // the state level of the daily path, with the document "health"
                                // where the city would go; entries from every city of a state
                                // therefore meet in one collection.
                                Log.d(
                                    TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    TAG,
                                    "Error writing document",
                                    e
                                )
                            }
                        // users add products.
                        db.collection("users")
                            .document(currentUsersId)
                            .collection("health")
                            .document(arguments?.getString("health").toString())
                            .collection("equipment")
                            .document(item.uid)
                            .set(productsAddEquipment, SetOptions.merge())
                            .addOnSuccessListener {
                                // The write above goes to the user's own equipment list, keyed by
                                // the clicked item's id under the health argument. Because of the
                                // merge, adding the same item again updates its price and date
                                // instead of making a second entry.
                                Log.d(
                                    TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    TAG,
                                    "Error writing document",
                                    e
                                )
                            }

                        // maps add products
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("city")
                            .document(city)
                            .collection("health")
                            .document(arguments?.getString("health").toString())
                            .collection("health")
                            .document(arguments?.getString("specialization").toString())
                            .collection("equipment")
                            .document(arguments?.getString("equipment").toString())
                            .collection("health")
                            .document(item.uid)
                            .collection("health")
                            .document(currentUsersId)
                            .set(productsAddEquipment, SetOptions.merge())
                            .addOnSuccessListener {
                                // The write above makes the city-level maps entry. Its path runs
                                // through country, state and city, then the health, specialization
                                // and equipment arguments, the item id and the user id, so each
                                // user has at most one document per item there.
                                Log.d(
                                    TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    TAG,
                                    "Error writing document",
                                    e
                                )
                            }
                        // maps add products
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("health")
                            .document(arguments?.getString("health").toString())
                            .collection("health")
                            .document(arguments?.getString("specialization").toString())
                            .collection("equipment")
                            .document(arguments?.getString("equipment").toString())
                            .collection("health")
                            .document(item.uid)
                            .collection("health")
                            .document(currentUsersId)
                            .set(productsAddEquipment, SetOptions.merge())
                            .addOnSuccessListener {
                                // The write above uses the same path without the city level; the
                                // next write also drops the state level, so the item is listed at
                                // three levels.
                                Log.d(
                                    TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    TAG,
                                    "Error writing document",
                                    e
                                )
                            }

                        //maps add products
                        db.collection("maps")
                            .document(country)
                            .collection("health")
                            .document(arguments?.getString("health").toString())
                            .collection("health")
                            .document(arguments?.getString("specialization").toString())
                            .collection("equipment")
                            .document(arguments?.getString("equipment").toString())
                            .collection("health")
                            .document(item.uid)
                            .collection("health")
                            .document(currentUsersId)
                            .set(productsAddEquipment, SetOptions.merge())
                            .addOnSuccessListener {
                                // Only this country-level write moves the screen on. The six
                                // writes are started one after another without waiting, and the
                                // others only log, so this callback does not depend on them. If
                                // this write fails, the dialog stays open.
                                val bundle = Bundle()
                                bundle.putString(
                                    "specialization",
                                    arguments?.getString("specialization").toString()
                                )
                                bundle.putString(
                                    "health",
                                    arguments?.getString("health").toString()
                                )
                                // The screen's root finds the NavController; the clicked row
                                // may be gone once a snapshot has rebuilt the list.
                                binding.root.findNavController().navigate(
                                    R.id.action_healthEquipmentAddFragment_to_addHealthEquipmentFragment,
                                    bundle
                                )
                                // The dialog closes only here, after the navigation call, so it
                                // stays open until this write has succeeded.
                                mAlertDialog.dismiss()
                                Log.d(
                                    TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    TAG,
                                    "Error writing document",
                                    e
                                )
                            }

                    }
                }
                // Cancel only closes the dialog; nothing is written.
                mButtonCancel.setOnClickListener {
                    mAlertDialog.dismiss()

                }
            }
        }
    }

    /**
     * Starts three independent loads: the user document, the title document and the specialization
     * names. Each callback fills state that the toolbar or the click handler reads later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same user load as in onStart; both callbacks assign the same fields, so whichever
        // finishes last sets the values.
        getUsersJobAdd { userAdd ->
            usersName = userAdd.name
            profileImage = userAdd.profileImage
            ratingBarVar = userAdd.ratingBarVar
            job = userAdd.job
            userJob = userAdd.jobDaily
            userSector = userAdd.sector
            userOccupation = userAdd.occupation
            usersName = userAdd.name
            phone = userAdd.phone
            level = userAdd.products
            city = userAdd.city
            state = userAdd.state
            country = userAdd.country
            latitudeVar = userAdd.latitudeVar
            longitudeVar = userAdd.longitudeVar
        }
        // Points at the equipment document itself, whose language fields give the toolbar title; a
        // missing argument becomes the text "null" in the path.
        val docRefTitle = db.collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString())
            .collection("healthEquipment")
            .document(arguments?.getString("equipment").toString())

        // get() also succeeds for a document that does not exist; getString then returns null,
        // which toString turns into the text "null" for the title.
        docRefTitle.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Uses the same rule as the item names: only the matching code's field is
                    // kept. The title starts as "specialization" and stays so for a code not
                    // listed; for example, language "fr" takes the document's "fr" field.
                    var productDocTitle = "specialization"
                    productDocTitle =
                        if (language == "ar") document.getString("ar").toString() else productDocTitle
                    productDocTitle =
                        if (language == "en") document.getString("en")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "es") document.getString("es")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "fr") document.getString("fr")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "pt") document.getString("pt")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "zh") document.getString("zh")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "hi") document.getString("hi")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "fa") document.getString("fa")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "it") document.getString("it")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "vi") document.getString("vi")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "jv") document.getString("jv")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "pa") document.getString("pa")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "bn") document.getString("bn")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "ru") document.getString("ru")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "ja") document.getString("ja")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "tr") document.getString("tr")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "de") document.getString("de")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "ps") document.getString("ps")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "ur") document.getString("ur")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "ms") document.getString("ms")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "th") document.getString("th")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "te") document.getString("te")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "ta") document.getString("ta")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "mr") document.getString("mr")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "in") document.getString("in")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "uk") document.getString("uk")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "am") document.getString("am")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "sw") document.getString("sw")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "ko") document.getString("ko")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "el") document.getString("el")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "sq") document.getString("sq")
                            .toString() else productDocTitle
                    productDocTitle =
                        if (language == "pl") document.getString("pl")
                            .toString() else productDocTitle


                    (activity as? AppCompatActivity)?.supportActionBar?.title = productDocTitle
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }

        // Points at the specialization document one level above; its language fields replace
        // productsAr and the other name fields that the click writes.
        val docRef = db.collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString())

        // Each field read below replaces its default, and becomes the text "null" when it is
        // absent; until this load completes, the defaults are what gets written.
        docRef.get()
            .addOnSuccessListener { document1 ->
                Log.d("exist", "Document Snapshot Data: " + document1.data)

                // arabic
                productsAr = document1.getString("ar").toString()
                // english
                productsEn = document1.getString("en").toString()
                // greek
                productsEl = document1.getString("el").toString()
                // spanish
                productsEs = document1.getString("es").toString()
                // french
                productsFr = document1.getString("fr").toString()
                // persian
                productsFa = document1.getString("fa").toString()
                // punjabi
                productsPa = document1.getString("pa").toString()
                // polish
                productsPl = document1.getString("pl").toString()
                // pashto
                productsPs = document1.getString("ps").toString()
                // portuguese
                productsPt = document1.getString("pt").toString()
                // bengali
                productsBn = document1.getString("bn").toString()
                // malay
                productsMs = document1.getString("ms").toString()
                // ukrainian
                productsUk = document1.getString("uk").toString()
                // urdu
                productsUr = document1.getString("ur").toString()
                // german
                productsDe = document1.getString("de").toString()
                // turkish
                productsTr = document1.getString("tr").toString()
                // hindi
                productsHi = document1.getString("hi").toString()
                // chinese
                productsZh = document1.getString("zh").toString()
                // russian
                productsRu = document1.getString("ru").toString()
                // vietnamese
                productsVi = document1.getString("vi").toString()
                // indonesian
                productsIn = document1.getString("in").toString()
                // italian
                productsIt = document1.getString("it").toString()
                // japanese
                productsJa = document1.getString("ja").toString()
                // javanese
                productsJv = document1.getString("jv").toString()
                // albanian
                productsSq = document1.getString("sq").toString()

                // Swahili
                productsSw = document1.getString("sw").toString()
                // amharic
                productsAm = document1.getString("am").toString()
                // korean
                productsKo = document1.getString("ko").toString()
                // thai
                productsTh = document1.getString("th").toString()
                // tamil
                productsTa = document1.getString("ta").toString()
                // telugu
                productsTe = document1.getString("te").toString()
                // marathi
                productsMr = document1.getString("mr").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // On failure, a notice dialog is shown if the fragment still has a context;
                // without one, the callback just returns. The positive button's handler is empty,
                // so it only closes the notice.
                AlertDialog.Builder(context ?: return@addOnFailureListener)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ ->

                    }
                    .show()
            }

        // Registered with enabled set to false and tied to the view lifecycle, so it acts on Back
        // only while its isEnabled is true, and it is removed with the view. When it runs, it
        // opens the equipment list screen with the health and specialization arguments.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            val bundle = Bundle()
            bundle.putString(
                "specialization",
                arguments?.getString("specialization").toString()
            )
            bundle.putString("health", arguments?.getString("health").toString())
            // Finds the NavController through the view passed to onViewCreated.
            view.findNavController().navigate(
                R.id.action_healthEquipmentAddFragment_to_addHealthEquipmentListFragment,
                bundle
            )
        }
    }

    /**
     * Set in onCreateView and read by initRecyclerView each time a snapshot arrives.
     */
    private lateinit var binding: FragmentHealthEquipmentAddBinding

    /**
     * Holds the newest Section made by initRecyclerView; each snapshot replaces it.
     */
    private var countrySection: Section? = null
    /**
     * Kept so that onDestroyView can stop the listener; it is null before onCreateView and after
     * onDestroyView.
     */
    private var healthListenerRegistration: ListenerRegistration? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before binding exists. Firestore delivers snapshot callbacks
        // later on the main thread, so binding is set by the time initRecyclerView runs. Every new
        // view gets a new listener, which matches the removal in onDestroyView.
        healthListenerRegistration = healthSpecializationListener(this::initRecyclerView)
        binding = FragmentHealthEquipmentAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration before the view goes stops snapshots that would touch the old
     * binding; setting it to null makes a repeated call do nothing.
     */
    override fun onDestroyView() {
        healthListenerRegistration?.remove()
        healthListenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Sets up productNext, then returns a live listener on the equipment's "health" subcollection.
     * Each snapshot becomes one HealthEquipmentAddItem per document that converts to
     * HealthEquipmentAdd, and the full list goes to onListen. Errors and null snapshots are
     * dropped without touching the list.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // productNext is joined from the fixed pieces declared with the fields.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both values compared here are fixed vals equal to these texts, so the branch always runs
        // and productNext is always set before the listener is created.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // A missing argument key makes the text "null" a path segment.
        return firestoreInstantiate.collection("health").document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString())
            .collection("healthEquipment")
            .document(arguments?.getString("equipment").toString())
            .collection("health")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // Snapshots are applied only while aFragmentView still holds this screen's name,
                // which onStart sets; when another screen has changed it, the update is ignored.
                if (aFragmentView == "HealthEquipmentAddFragment") {
                    // The list is built only when the running app's package name equals
                    // productNext; otherwise the snapshot is ignored and the list stays as it was.
                    if (requireActivity().packageName == productNext) {
                        // The list is rebuilt from the whole snapshot every time, not patched with
                        // the changes.
                        val listItem = arrayListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach item@{
                            // The document id becomes the item's uid, which the OK handler uses as
                            // productsTypeVal and as the document key in the user and maps writes.
                            val id = it.id
                            // A document that does not convert is skipped; return@item ends only
                            // this step of the forEach.
                            val healthEquipmentAdd =
                                it.toObject(HealthEquipmentAdd::class.java) ?: return@item
                            listItem.add(
                                HealthEquipmentAddItem(id, healthEquipmentAdd, requireActivity())
                            )

                        }
                        // An empty collection still calls onListen with an empty list, which
                        // clears the screen.
                        onListen(listItem)
                    }
                }
            }
    }

    /**
     * Installs a new layout manager and a new adapter on every call, so each snapshot replaces the
     * whole list.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.healthEquipmentAddRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {

                // The Section wraps the given items; the !! on the next line reads the value just
                // assigned here.
                countrySection = Section(item)
                add(countrySection!!)
                // Every new adapter gets the same lazy onItemClick.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network's capabilities report Wi-Fi, cellular or Ethernet
     * transport; it returns false when there is no active network or its capabilities are null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connection = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        if (connection != null &&
            (connection.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) ||
                    connection.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) ||
                    connection.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))
        ) return true
        return false
    }

    /**
     * Reads users/<uid> once. When the document exists and converts to UsersJobAdd, onComplete
     * receives it. On a failed read or a missing document, onComplete is never called and the
     * fields keep their earlier values.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // The uid is read again at call time rather than taken from currentUsersId; with no
        // signed-in user, the path segment becomes the text "null".
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                val user = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(user)
            }
    }
}
