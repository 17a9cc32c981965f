/*
 * Lets a signed-in user review a drafted real-estate listing stored under their user document,
 * then publish it. When the view is created, the fragment loads the draft's per-language names and
 * the category's per-language names from Firestore, and onStart loads the user profile and the
 * draft's own fields. Each successful load adds one to nVar, and the publish button is shown when
 * the count reaches four. The button opens a confirm dialog; if a network is present, its confirm
 * button writes the record to the daily feeds, the maps hierarchy and the user's history, and
 * deletes the draft. A snapshot listener, registered in onCreateView and removed in onDestroyView,
 * fills the list with the draft's sub-items.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateListProductOptionBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.real_estate.RealEstateInformationProduct
import com.melvilio.elzajeeldz.model.real_estate.RealEstateListProduct
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListProductOptionItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * All state lives in fields that the asynchronous Firestore callbacks fill in and the publish
 * handler reads later, so the order in which the callbacks finish does not matter, only that all
 * of them have run.
 */
class RealEstateListProductOptionFragment : Fragment() {

    val db = Firebase.firestore
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment is constructed; the non-null assertion throws at that point if
     * no user is signed in, so the fragment can only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Set from the draft in getUsersProductsAdd; the publish handler reads the category keys from
     * the fragment arguments instead.
     */
    private var realEstate: String? = null
    private var realEstateType: String? = null
    /**
     * The products* fields hold the category's name in each language, copied from the top-level
     * real_estate document; these defaults are replaced on load, and a missing field becomes the
     * text "null".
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
     * The name* fields hold the draft's own name in each language, loaded in onViewCreated and
     * copied into both payloads on publish; these defaults apply only if that load never succeeds.
     */
    private var nameAr: String = "Arabic"
    private var nameEs: String = "Spanish"
    private var nameEn: String = "English"
    private var nameFr: String = "French"
    private var namePt: String = "Portuguese"
    private var nameZh: String = "Chinese"
    private var nameFa: String = "Persian"
    private var nameHi: String = "Hindi"
    private var nameDe: String = "German"
    private var namePa: String = "Punjabi"
    private var namePs: String = "Pashto"
    private var nameIt: String = "Italian"
    private var nameVi: String = "Vietnamese"
    private var nameJa: String = "Japanese"
    private var nameJv: String = "Javanese"
    private var nameUr: String = "Urdu"
    private var nameMs: String = "Malay"
    private var nameRu: String = "Russian"
    private var nameTr: String = "Turkish"
    private var nameBn: String = "Bengali"
    private var nameIn: String = "Indonesian"
    private var namePl: String = "Polish"
    private var nameSq: String = "Albanian"
    private var nameEl: String = "Greek"
    private var nameUk: String = "Ukrainian"
    private var nameAm: String = "Amharic"
    private var nameKo: String = "korea"
    private var nameSw: String = "Swahili"
    private var nameTh: String = "Thai "
    private var nameTe: String = "Telugu"
    private var nameTa: String = "Tamil"
    private var nameMr: String = "Marathi"

    /**
     * Copied from the draft and written to the daily record as plain numbers; the zeros stay in
     * place if the draft never loads.
     */
    private var latitudeVar: Double = 0.0
    private var longitudeVar: Double = 0.0
    private var ratingBarVar: Double = 0.0

    /**
     * Counts completed loads: the profile, the draft fields, the category names and the draft
     * names. Only the value four shows the publish button; each load that fails or finds nothing
     * leaves it short.
     */
    var nVar = 0

    /**
     * Assigned in countryListener before the snapshot listener is registered, so it is set by the
     * time any snapshot arrives.
     */
    private lateinit var productNext: String
    /**
     * Replaced by the profile's job; the literal "null" stays if the profile has not loaded.
     */
    private var job: String = "null"

    /**
     * The year, day and time fields below are refreshed on every onStart and used as path segments
     * and document IDs when publishing.
     */
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"
    /**
     * Taken once when the fragment is built, not when the record is published, in "h:mm a" form,
     * for example "3:07 PM".
     */
    private var timeVal: String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    private var timeValMinute: String = "null"
    private var timeValSecond: String = "null"
    private var timeValHour: String = "null"

    /**
     * These lateinit fields are assigned only in the onStart callbacks and are read in the publish
     * handler; reading them before the loads finish would throw, which the nVar gate on the button
     * prevents.
     */
    private lateinit var name: String
    private lateinit var usersName: String
    private lateinit var image: String
    private lateinit var country: String
    private lateinit var countryEn: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var cityEn: String
    private lateinit var stateEn: String
    private lateinit var phone: String
    private lateinit var userSector: String
    private lateinit var price: String
    private lateinit var profileImage: String
    /**
     * Filled from the profile's products field.
     */
    private var level: Int = 0

    /**
     * Nullable, because the profile model may not carry these values.
     */
    private var userJob: String? = null
    private var userOccupation: String? = null
    private var date: String? = null

    /**
     * These pieces are joined in countryListener into the text compared with the running package
     * name.
     */
    private val control = "ldz"
    private val nextProducts = "zajee"
    private val passwordUsers = "ks.el"
    private val phoneUsers = "soo"
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * Built in countryListener from three of the pieces above.
     */
    private lateinit var animalsControl: String

    /**
     * A second lazily obtained Firestore handle, used only by the snapshot listener; it refers to
     * the same default instance as firestoreInstance.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Runs on every start, so both loads repeat, and nVar keeps rising past four after the first
     * start. The button, once shown, stays visible.
     */
    override fun onStart() {
        super.onStart()
        // Marks this fragment as the one in front; the snapshot listener ignores updates while the
        // shared marker names any other screen.
        aFragmentView = "RealEstateListProductOptionFragment"

        // The profile document supplies the merchant details copied into the daily record: name,
        // photo, job, sector, phone and location.
        getUsersJobAdd { it ->
            usersName = it.name
            profileImage = it.profileImage
            ratingBarVar = it.ratingBarVar
            job = it.job
            userJob = it.jobDaily
            userSector = it.sector
            userOccupation = it.occupation
            usersName = it.name
            phone = it.phone
            level = it.products
            // city, state and country here are the profile's values and become path segments of
            // the daily city feed, while cityEn, stateEn and countryEn come from the draft.
            city = it.city
            state = it.state
            country = it.country

            // The fourth success of any of the four loads makes the publish button visible.
            nVar += 1; if (nVar == 4) { binding.fabPostRealEstateInformations.visibility = View.VISIBLE }
        }

        // Calendar fields are numbers without leading zeros, and MONTH is zero-based, so January
        // is "0".
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar[Calendar.YEAR].toString()
        monthNow = calendar[Calendar.MONTH].toString()
        dayNow = calendar[Calendar.DAY_OF_YEAR].toString()
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()

        // Hour, minute and second, together with the user ID, form the daily document ID. At
        // 14:05:09 the ID is "14 5 9 " followed by the UID, so the same user publishing twice
        // within one second overwrites, or with merge combines, the same document.
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()

        // Reads the same draft document as the loads in onViewCreated, this time mapped to the
        // model class for its non-language fields.
        getUsersProductsAdd { it ->
            image = it.image
            price = it.price
            date = it.date
            latitudeVar = it.latitudeVar
            longitudeVar = it.longitudeVar
            realEstateType = it.realEstateType
            name = it.name
            realEstate = it.realEstate
            cityEn = it.cityEn
            stateEn = it.stateEn
            countryEn = it.countryEn
            // One of the four loads that gate the publish button.
            nVar += 1; if (nVar == 4) { binding.fabPostRealEstateInformations.visibility = View.VISIBLE }

        }
    }

    /**
     * Starts three independent reads whose callbacks may finish in any order, then wires the
     * publish dialog and the back-button navigation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The draft lives under the user's own real_estate subcollection. A missing
        // "newProductAddId" argument turns into the ID "null", since toString on null gives that
        // text.
        val ref = db.collection("users").document(currentUsersId).collection("real_estate")
        ref.document(arguments?.getString("newProductAddId").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    // Only this read checks that the document exists; the two reads below copy
                    // fields even from a missing document, which yields "null" strings.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // The title stays "Country" when the current language matches none of the
                    // branches; if the draft lacks that language's field, the title becomes
                    // "null".
                    var ads = "Country"

                    // At most one branch matches, because language holds a single code; each
                    // branch picks the draft's name in that language.
                    if (language == "ar") {
                        ads = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        ads = document.getString("en").toString()

                    }
                    if (language == "es") {
                        ads = document.getString("es").toString()

                    }
                    if (language == "fr") {
                        ads = document.getString("fr").toString()

                    }
                    if (language == "pt") {
                        ads = document.getString("pt").toString()

                    }
                    if (language == "zh") {
                        ads = document.getString("zh").toString()

                    }
                    if (language == "hi") {
                        ads = document.getString("hi").toString()

                    }
                    if (language == "fa") {
                        ads = document.getString("fa").toString()

                    }
                    if (language == "it") {
                        ads = document.getString("it").toString()

                    }
                    if (language == "vi") {
                        ads = document.getString("vi").toString()

                    }
                    if (language == "jv") {
                        ads = document.getString("jv").toString()

                    }
                    if (language == "pa") {
                        ads = document.getString("pa").toString()

                    }
                    if (language == "bn") {
                        ads = document.getString("bn").toString()

                    }
                    if (language == "ru") {
                        ads = document.getString("ru").toString()

                    }
                    if (language == "ja") {
                        ads = document.getString("ja").toString()

                    }
                    if (language == "tr") {
                        ads = document.getString("tr").toString()

                    }
                    if (language == "de") {
                        ads = document.getString("de").toString()

                    }
                    if (language == "ps") {
                        ads = document.getString("ps").toString()

                    }
                    if (language == "ur") {
                        ads = document.getString("ur").toString()

                    }
                    if (language == "ms") {
                        ads = document.getString("ms").toString()

                    }
                    if (language == "in") {
                        ads = document.getString("in").toString()

                    }
                    if (language == "uk") {
                        ads = document.getString("uk").toString()

                    }
                    if (language == "am") {
                        ads = document.getString("am").toString()

                    }
                    if (language == "sw") {
                        ads = document.getString("sw").toString()

                    }
                    if (language == "ko") {
                        ads = document.getString("ko").toString()

                    }
                    if (language == "el") {
                        ads = document.getString("el").toString()

                    }
                    if (language == "sq") {
                        ads = document.getString("sq").toString()

                    }
                    if (language == "pl") {
                        ads = document.getString("pl").toString()

                    }
                    if (language == "th") {
                        ads = document.getString("th").toString()

                    }
                    if (language == "te") {
                        ads = document.getString("te").toString()

                    }
                    if (language == "ta") {
                        ads = document.getString("ta").toString()

                    }
                    if (language == "mr") {
                        ads = document.getString("mr").toString()

                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = ads
                } else {
                    // Without the draft, the action bar keeps its previous title.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Reads the category document named by the "real_estate" argument, which gives the
        // category's name in every language for the *Product keys of the daily record.
        val ref1 = db.collection("real_estate")
        ref1.document(arguments?.getString("real_estate").toString())
            .get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")

                // The same 32 language codes are read into the name* fields below, and the same
                // codes make up the keys of both publish payloads.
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

                // Counts toward the gate even when the document does not exist, because success is
                // reported either way.
                nVar += 1; if (nVar == 4) { binding.fabPostRealEstateInformations.visibility = View.VISIBLE }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //info
        val ref2 = db.collection("users").document(currentUsersId).collection("real_estate")
        // Same document as the title read above, read again to copy every language's name into the
        // name* fields that are published.
        ref2.document(arguments?.getString("newProductAddId").toString())
            .get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                nameAr = document.getString("ar").toString()
                nameEn = document.getString("en").toString()
                nameEl = document.getString("el").toString()
                nameEs = document.getString("es").toString()
                nameFr = document.getString("fr").toString()
                nameFa = document.getString("fa").toString()
                namePa = document.getString("pa").toString()
                namePl = document.getString("pl").toString()
                namePs = document.getString("ps").toString()
                namePt = document.getString("pt").toString()
                nameBn = document.getString("bn").toString()
                nameMs = document.getString("ms").toString()
                nameUk = document.getString("uk").toString()
                nameUr = document.getString("ur").toString()
                nameDe = document.getString("de").toString()
                nameTr = document.getString("tr").toString()
                nameHi = document.getString("hi").toString()
                nameZh = document.getString("zh").toString()
                nameRu = document.getString("ru").toString()
                nameVi = document.getString("vi").toString()
                nameIn = document.getString("in").toString()
                nameIt = document.getString("it").toString()
                nameJa = document.getString("ja").toString()
                nameJv = document.getString("jv").toString()
                nameSq = document.getString("sq").toString()
                nameSw = document.getString("sw").toString()
                nameAm = document.getString("am").toString()
                nameKo = document.getString("ko").toString()
                nameTh = document.getString("th").toString()
                nameTa = document.getString("ta").toString()
                nameTe = document.getString("te").toString()
                nameMr = document.getString("mr").toString()
                // Also counts on a missing document, in which case every name* field holds "null".
                nVar += 1; if (nVar == 4) { binding.fabPostRealEstateInformations.visibility = View.VISIBLE }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Runs only after the four loads have shown the button, so the lateinit fields are already
        // assigned here.
        binding.fabPostRealEstateInformations.setOnClickListener {

            val inflater = LayoutInflater.from(context)
            // Reuses the delete dialog layout; its delete button is the one that publishes, and
            // its cancel button only closes the dialog.
            val v: View = inflater.inflate(R.layout.delete_box_dialog, null)
            val addButton: Button = v.findViewById(R.id.buttonCancelDialog)
            val addButton1: Button = v.findViewById(R.id.buttonDeleteDialog)
            val dialogImage: ImageView = v.findViewById(R.id.imageDeleteProducts)
            val addDialog: AlertDialog.Builder = AlertDialog.Builder(context).setView(v)

            // The title is the draft's name loaded in onStart.
            val ad: AlertDialog = addDialog.setTitle(name).show()
            // An empty image URL falls back to the placeholder drawable rather than handing Glide
            // an empty load.
            if (image.isNotEmpty() && image.length > 0) {
                // Load the image using Glide
                GlideApp.with(requireContext())
                    .load(image)
                    .placeholder(R.drawable.image_ss)
                    .into(dialogImage)
            } else {
                dialogImage.setImageResource(R.drawable.image_ss)
            }

            // The network check is made at tap time; with no usable transport nothing is written,
            // and the dialog closes in both cases.
            addButton1.setOnClickListener {

                if (isNetworkAvailable()) {

                    // The summary written to the maps hierarchy and the user's history: the names,
                    // the image, the date, the merchant and the draft's English location.
                    val docInfo = hashMapOf(
                        "ar" to nameAr,
                        "en" to nameEn,
                        "fr" to nameFr,
                        "pt" to namePt,
                        "es" to nameEs,
                        "zh" to nameZh,
                        "fa" to nameFa,
                        "hi" to nameHi,
                        "image" to image,
                        "de" to nameDe,
                        "ps" to namePs,
                        "tr" to nameTr,
                        "bn" to nameBn,
                        "ru" to nameRu,
                        "ja" to nameJa,
                        "jv" to nameJv,
                        "ms" to nameMs,
                        "pa" to namePa,
                        "vi" to nameVi,
                        "it" to nameIt,
                        "ur" to nameUr,
                        "in" to nameIn,
                        "sq" to nameSq,
                        "pl" to namePl,
                        "el" to nameEl,
                        "uk" to nameUk,
                        "th" to nameTh,
                        "ta" to nameTa,
                        "te" to nameTe,
                        "mr" to nameMr,
                        "am" to nameAm,
                        "ko" to nameKo,
                        "sw" to nameSw,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                        "name" to name,
                        "merchant_uid" to currentUsersId,
                        "merchant" to usersName,
                        "city" to cityEn,
                        "state" to stateEn,
                        "country" to countryEn,
                    )

                    // The full record for the daily feeds. productsTypeVal carries the draft ID,
                    // and the later writes use it as the document key. sortUnit is a fixed 20.
                    val newPost = hashMapOf<String, Any?>(
                        "productsTypeVal" to arguments?.getString("newProductAddId").toString(),
                        "price" to price,
                        "sortUnit" to 20,
                        "ar" to nameAr,
                        "en" to nameEn,
                        "fr" to nameFr,
                        "pt" to namePt,
                        "es" to nameEs,
                        "zh" to nameZh,
                        "fa" to nameFa,
                        "hi" to nameHi,
                        "image" to image,
                        "de" to nameDe,
                        "ps" to namePs,
                        "tr" to nameTr,
                        "bn" to nameBn,
                        "ru" to nameRu,
                        "ja" to nameJa,
                        "jv" to nameJv,
                        "ms" to nameMs,
                        "pa" to namePa,
                        "vi" to nameVi,
                        "it" to nameIt,
                        "ur" to nameUr,
                        "in" to nameIn,
                        "sq" to nameSq,
                        "pl" to namePl,
                        "el" to nameEl,
                        "uk" to nameUk,
                        "th" to nameTh,
                        "ta" to nameTa,
                        "te" to nameTe,
                        "mr" to nameMr,
                        "am" to nameAm,
                        "ko" to nameKo,
                        "sw" to nameSw,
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
                        "city" to cityEn,
                        "state" to stateEn,
                        "country" to countryEn,
                        "job" to job,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar,
                    )

                    // The daily city feed is keyed by year, then the day value, then the profile's
                    // country, state and city. All six operations below start without waiting for
                    // one another, and a failure in one only logs and does not stop the rest.
                    db.collection("daily").document(yearNow)
                        .collection(dayNow).document(country)
                        .collection(state).document(city).collection("main").document(
                            timeValHour + " "+timeValMinute + " " + timeValSecond + " " + currentUsersId)
                        .set(newPost, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // Same record and same ID, but under a fixed "realEstate" document instead of
                    // the city, so the state-level feed gets a copy as well.
                    db.collection("daily").document(yearNow)
                        .collection(dayNow).document(country)
                        .collection(state).document("realEstate")
                        .collection("main").document(
                            timeValHour + " "+timeValMinute + " " + timeValSecond + " " + currentUsersId)
                        .set(newPost, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // Deleting the draft does not wait for the writes above. They do not need it,
                    // because their data already sits in the fields and maps.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("real_estate")
                        .document(arguments?.getString("newProductAddId").toString())
                        .delete()
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // The maps writes use the location and category keys from the fragment
                    // arguments, not the values loaded from Firestore. This one files the summary
                    // at city level.
                    db.collection("maps")
                        .document(arguments?.getString("countryEn").toString()).collection("state")
                        .document(arguments?.getString("stateEn").toString()).collection("city")
                        .document(arguments?.getString("cityEn").toString()).collection("real_estate")
                        .document(arguments?.getString("realEstate").toString()).collection("real_estate")
                        .document(arguments?.getString("realEstateType").toString()).collection("real_estate")
                        .document(newPost["productsTypeVal"].toString())
                        .set(docInfo, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // The same summary filed at state level, with the city step left out of the
                    // path.
                    db.collection("maps")
                        .document(arguments?.getString("countryEn").toString()).collection("state")
                        .document(arguments?.getString("stateEn").toString()).collection("real_estate")
                        .document(arguments?.getString("realEstate").toString()).collection("real_estate")
                        .document(arguments?.getString("realEstateType").toString()).collection("real_estate")
                        .document(newPost["productsTypeVal"].toString())
                        .set(docInfo, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // The same summary filed at country level, directly under the country
                    // document.
                    db.collection("maps")
                        .document(arguments?.getString("countryEn").toString())
                        .collection("real_estate")
                        .document(arguments?.getString("realEstate").toString()).collection("real_estate")
                        .document(arguments?.getString("realEstateType").toString()).collection("real_estate")
                        .document(newPost["productsTypeVal"].toString())
                        .set(docInfo, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // A history copy for the user, grouped by the category argument, then year and
                    // day of year, under the draft ID.
                    db.collection("users").document(currentUsersId)
                        .collection("History").document(arguments?.getString("realEstate").toString())
                        .collection("realEstate")
                        .document(yearNow).collection(dayOfYearNow)
                        .document(newPost["productsTypeVal"].toString())
                        .set(docInfo, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                } else
                

                {
                    // Offline: nothing is written or deleted, so the draft stays in place and the
                    // user can try again.
                    Toast.makeText(context, getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Closes the dialog whether or not the publish writes were started; their outcome
                // only reaches the log.
                ad.dismiss()
            }
            // Cancel only closes the dialog; no state changes.
            addButton.setOnClickListener { ad.dismiss() }
        }

        // Back always goes to the listing screen through this navigation action. Because the
        // callback is bound to viewLifecycleOwner, it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { view.findNavController()
            .navigate(R.id.action_realEstateListProductOptionFragment_to_realEstateListProductFragment) }
    }

    /**
     * Assigned in onCreateView and used by the load callbacks and initRecyclerView.
     */
    private lateinit var binding: FragmentRealEstateListProductOptionBinding

    /**
     * The listener is registered before binding is assigned. Snapshot events arrive later through
     * the listener, and by then binding has been set on the line below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The registration is kept so that onDestroyView can stop further snapshots.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentRealEstateListProductOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Removing the registration before the view goes away stops snapshot callbacks from touching a
     * binding whose view is gone.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Reassigned on every snapshot by initRecyclerView.
     */
    private lateinit var countrySection: Section

    /**
     * Listens to the sub-items under the draft and passes a fresh list to onListen on each
     * snapshot, but only while this fragment is the marked screen and the running package matches
     * productNext.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Joins three of the constant pieces; productNext then appends the rest in a fixed order.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both operands are constant fields holding exactly these values, so productNext is always
        // assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // Assemble the expected package name from its parts
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // This listens to the subcollection under the draft. A listener error is logged and
        // leaves the list as it was.
        return firestoreInstantiate.collection("users").document(currentUsersId)
            .collection("real_estate").document(arguments?.getString("newProductAddId").toString())
            .collection("real_estate").addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Returns without calling onListen, so the list keeps its last contents.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }

                // The marker is shared and set in onStart; when another screen has replaced it,
                // snapshots are dropped and the list does not change.
                if (aFragmentView == "RealEstateListProductOptionFragment") {

                    // Compare the package name with the expected value productNext
                    if (requireActivity().packageName == productNext) {
                        // A new list on every snapshot, so each update replaces the list shown
                        // instead of adding to it.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach { document ->

                            val id = document.id

                            // Documents that do not map to the model are skipped and are not added
                            // as empty rows.
                            val countryItem = document.toObject(RealEstateInformationProduct::class.java)
                                ?.let {

                                    RealEstateListProductOptionItem(
                                        id, it, requireActivity()
                                    )

                                } ?: return@forEach
                            items.add(countryItem)
                        }
                        // Handed to initRecyclerView, which rebuilds the adapter.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Creates a new layout manager, adapter and section on every call, so each snapshot resets the
     * list, including its scroll state.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.realEstateListProductOptionRecyclerView.apply {

            layoutManager = LinearLayoutManager(this@RealEstateListProductOptionFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {

                countrySection = Section(item)
                add(countrySection)
                // Every adapter gets the same lazily created click listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * True only when the active network reports a Wi-Fi, cellular or Ethernet transport. It does
     * not check whether that network actually reaches the internet. No active network gives null
     * capabilities and false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }

    /**
     * Created on first use and shared by every adapter that initRecyclerView builds.
     */
    private val onItemClick by lazy {
        // Shows the tapped item's title in the current language. Languages without a branch here,
        // such as th, ta, te, mr and zh's neighbours outside the list, produce an empty toast; the
        // code "in" reads indTitle.
        OnItemClickListener { item, _ ->
            if (item is RealEstateListProductOptionItem) {
                // Show a toast with the selected item's title
                val countryName = when (language) {
                    "ar" -> item.realEstateInformationProduct.arTitle
                    "en" -> item.realEstateInformationProduct.enTitle
                    "es" -> item.realEstateInformationProduct.esTitle
                    "fr" -> item.realEstateInformationProduct.frTitle
                    "pt" -> item.realEstateInformationProduct.ptTitle
                    "zh" -> item.realEstateInformationProduct.zhTitle
                    "hi" -> item.realEstateInformationProduct.hiTitle
                    "fa" -> item.realEstateInformationProduct.faTitle
                    "de" -> item.realEstateInformationProduct.deTitle
                    "ps" -> item.realEstateInformationProduct.psTitle
                    "tr" -> item.realEstateInformationProduct.trTitle
                    "bn" -> item.realEstateInformationProduct.bnTitle
                    "ru" -> item.realEstateInformationProduct.ruTitle
                    "ja" -> item.realEstateInformationProduct.jaTitle
                    "jv" -> item.realEstateInformationProduct.jvTitle
                    "ms" -> item.realEstateInformationProduct.msTitle
                    "pa" -> item.realEstateInformationProduct.paTitle
                    "vi" -> item.realEstateInformationProduct.viTitle
                    "it" -> item.realEstateInformationProduct.itTitle
                    "ur" -> item.realEstateInformationProduct.urTitle
                    "in" -> item.realEstateInformationProduct.indTitle
                    "am" -> item.realEstateInformationProduct.amTitle
                    "sw" -> item.realEstateInformationProduct.swTitle
                    "ko" -> item.realEstateInformationProduct.koTitle
                    "uk" -> item.realEstateInformationProduct.ukTitle
                    "sq" -> item.realEstateInformationProduct.sqTitle
                    "pl" -> item.realEstateInformationProduct.plTitle
                    "el" -> item.realEstateInformationProduct.elTitle

                    else -> ""
                }

                // Uses the fragment's context, so the toast appears only while the fragment is
                // attached.
                Toast.makeText(context, countryName, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads the signed-in user's profile document and calls back only when it maps to the model. A
     * missing document or a failed read never calls onComplete, so nVar does not count that load.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // The elvis return skips onComplete when toObject yields null.
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }
    /**
     * Reads the draft named by the "newProductAddId" argument. As above, onComplete runs only on
     * success with a mappable document.
     */
    private fun getUsersProductsAdd(onComplete: (RealEstateListProduct) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}/real_estate/" +
                    "${arguments?.getString("newProductAddId")}")
            .get()
            .addOnSuccessListener {
                // On a null mapping the callback is skipped, so the lateinit fields stay
                // unassigned and the button stays hidden.
                onComplete(it.toObject(RealEstateListProduct::class.java) ?: return@addOnSuccessListener)
            }
    }
}
