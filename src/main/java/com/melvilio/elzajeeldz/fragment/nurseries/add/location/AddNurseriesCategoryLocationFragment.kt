/*
 * Lists the items stored in Firestore under one category and location, and lets the signed-in user
 * post one of them with an age, a propagation method and a price. onStart and onViewCreated start
 * four counted reads: the type document, the genus document, the user profile and the top-level
 * category document. Their results fill the label and profile fields, while a snapshot listener
 * started in onCreateView fills the RecyclerView. Tapping an item opens the entry dialog only
 * after nurseriesVal shows all four reads are in; its Add button builds six maps from those fields
 * and writes them to the daily feeds, to the user's own tree and, depending on the profile level,
 * to city, state and country map trees. The route through the category tree comes from the
 * fragment arguments, and back navigation hands them to the country screen.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add.location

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
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentAddNurseriesCategoryLocationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesCategoryLocation
import com.melvilio.elzajeeldz.recyclerview.nurseries.AddNurseriesCategoryLocationItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every value a post needs is kept in a mutable field, so it does not matter in which order the
 * asynchronous reads finish; the ordering rule is that the Add button runs only after the counter
 * reaches four. Arguments are read throughout as arguments?.getString(key).toString(), so a
 * missing key becomes the text "null" and is used as that document or collection id.
 */
class AddNurseriesCategoryLocationFragment : Fragment() {

    /**
     * Assigned in onCreateView. The load callbacks use it to hide the progress bar, and the
     * snapshot callback uses it to fill the list.
     */
    private lateinit var binding: FragmentAddNurseriesCategoryLocationBinding
    /**
     * Holds the Section built by the latest initRecyclerView call; each snapshot replaces it.
     */
    private var nurseriesFamilySection: Section?=null
    /**
     * Copied from the profile's nurseries field, it sets how widely a post is mirrored. A value of
     * 1 or more writes the city tree, 2 or more also writes the state tree, and 3 or more also
     * writes the country tree. A value of 0 or below writes only the daily feeds and the user's
     * own tree. For example, level 2 gives the city and state writes but no country write.
     */
    private var level: Int = 0
    /**
     * The profile fields are lateinit and are set only in the getUserInformation callback, so
     * reading one earlier throws. The Add button avoids that error only because the dialog opens
     * after nurseriesVal reaches 4, which requires userCounted.
     */
    private lateinit var usersName: String
    private lateinit var userOccupation: String
    private lateinit var profileImage: String
    private lateinit var userSector: String
    private lateinit var userJob: String
    private lateinit var phone: String
    /**
     * The profile rating, posted unchanged in the vendor records.
     */
    private var ratingBarVar:Double = 0.0
    /**
     * These serve twice: as field values inside the posted maps, and as document and collection
     * ids in the daily and maps paths. The profile's spelling of a place therefore decides which
     * tree a post lands in.
     */
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    /**
     * The profile coordinates, posted only in the daily entry as latitudeVar and longitudeVar.
     */
    private var latitudeVar:Double = 0.0
    private var longitudeVar:Double = 0.0
    /**
     * Date parts as text, "null" until onStart fills them. yearNow and dayNow name the
     * daily/{year}/{day} levels. monthNow holds Calendar.MONTH, which counts from 0, so the first
     * month becomes "0".
     */
    private var yearNow:String = "null"
    private var monthNow:String = "null"
    private var dayNow:String = "null"
    private var dayOfYearNow:String = "null"
    /**
     * Set once when the fragment object is built, not when Add is pressed, and written as the
     * "time" field of the daily entry. With an English default locale, 14:05 formats as "2:05 PM".
     */
    private var timeVal: String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(
        Date()).toString()
    /**
     * Rewritten in onStart and again by the Add button just before the daily writes; only the
     * values taken by the Add button reach a document id.
     */
    private var timeValMinute:String = "null"
    private var timeValSecond:String = "null"
    private var timeValHour:String = "null"
    /**
     * Five fixed pieces. onStart joins them in this order into nameVal, and the snapshot listener
     * compares the result with the running app's package name, dropping every snapshot when the
     * two differ.
     */
    private val    nameVal1 = "com"
    private val    nameVal2 = ".zaje"
    private val    nameVal3 = "elsooks.e"
    private val    nameVal4 = "lzaje"
    private val    nameVal5 = "eldz"
    /**
     * Holds a placeholder until onStart joins the pieces; a snapshot handled before then fails the
     * package name comparison.
     */
    private var    nameVal = " TODO()"
    /**
     * Default labels, replaced by the top-level category document's fields in onViewCreated and
     * posted in the daily entry under keys such as "enProduct". A missing field becomes the text
     * "null" through toString rather than falling back to the default.
     */
    private var    productsAr = "Arabic"
    private var    productsEs = "Spanish"
    private var    productsEn = "English"
    private var    productsFr = "French"
    private var    productsPt = "Portuguese"
    private var    productsZh = "Chinese"
    private var    productsFa = "Persian"
    private var    productsHi = "Hindi"
    private var    productsDe = "German"
    private var    productsPa = "Punjabi"
    private var    productsPs = "Pashto"
    private var    productsIt = "Italian"
    private var    productsVi = "Vietnamese"
    private var    productsJa = "Japanese"
    private var    productsJv = "Javanese"
    private var    productsUr = "Urdu"
    private var    productsMs = "Malay"
    private var    productsRu = "Russian"
    private var    productsTr = "Turkish"
    private var    productsBn = "Bengali"
    private var    productsIn = "Indonesian"
    private var    productsPl = "Polish"
    private var    productsSq = "Albanian"
    private var    productsEl = "Greek"
    private var    productsUk = "Ukrainian"
    private var    productsAm = "Amharic"
    private var    productsKo = "korea"
    private var    productsSw = "Swahili"
    private var    productsTh = "Thai "
    private var    productsTe = "Telugu"
    private var    productsTa = "Tamil"
    private var    productsMr = "Marathi"

    /**
     * Type labels, replaced by the type document's fields in onStart and posted to the user's type
     * document. Each is replaced in the same callback that counts the load, so a default text
     * cannot reach a post.
     */
    private var    typeAr    =    "Arabic"
    private var    typeEs    =    "Spanish"
    private var    typeEn    =    "English"
    private var    typeFr    =    "French"
    private var    typePt    =    "Portuguese"
    private var    typeZh    =    "Chinese"
    private var    typeFa    =    "Persian"
    private var    typeHi    =    "Hindi"
    private var    typeDe    =    "German"
    private var    typePa    =    "Punjabi"
    private var    typePs    =    "Pashto"
    private var    typeIt    =    "Italian"
    private var    typeVi    =    "Vietnamese"
    private var    typeJa    =    "Japanese"
    private var    typeJv    =    "Javanese"
    private var    typeUr    =    "Urdu"
    private var    typeMs    =    "Malay"
    private var    typeRu    =    "Russian"
    private var    typeTr    =    "Turkish"
    private var    typeBn    =    "Bengali"
    private var    typeIn    =    "Indonesian"
    private var    typePl    =    "Polish"
    private var    typeSq    =    "Albanian"
    private var    typeEl    =    "Greek"
    private var    typeUk    =    "Ukrainian"
    private var    typeAm    =    "Amharic"
    private var    typeKo    =    "korea"
    private var    typeSw    =    "Swahili"
    private var    typeTh    =    "Thai "
    private var    typeTe    =    "Telugu"
    private var    typeTa    =    "Tamil"
    private var    typeMr    =    "Marathi"
    /**
     * Its starting text is replaced by the type document's image field in the same counted
     * callback, before any post can read it.
     */
    private var    typeImage    =    "Marathi"
    /**
     * Genus labels and image, filled by the genus read in onStart and posted to the user's genus
     * document under the same rule as the type labels.
     */
    private var    genusAr    =    "Arabic"
    private var    genusEs    =    "Spanish"
    private var    genusEn    =    "English"
    private var    genusFr    =    "French"
    private var    genusPt    =    "Portuguese"
    private var    genusZh    =    "Chinese"
    private var    genusFa    =    "Persian"
    private var    genusHi    =    "Hindi"
    private var    genusDe    =    "German"
    private var    genusPa    =    "Punjabi"
    private var    genusPs    =    "Pashto"
    private var    genusIt    =    "Italian"
    private var    genusVi    =    "Vietnamese"
    private var    genusJa    =    "Japanese"
    private var    genusJv    =    "Javanese"
    private var    genusUr    =    "Urdu"
    private var    genusMs    =    "Malay"
    private var    genusRu    =    "Russian"
    private var    genusTr    =    "Turkish"
    private var    genusBn    =    "Bengali"
    private var    genusIn    =    "Indonesian"
    private var    genusPl    =    "Polish"
    private var    genusSq    =    "Albanian"
    private var    genusEl    =    "Greek"
    private var    genusUk    =    "Ukrainian"
    private var    genusAm    =    "Amharic"
    private var    genusKo    =    "korea"
    private var    genusSw    =    "Swahili"
    private var    genusTh    =    "Thai "
    private var    genusTe    =    "Telugu"
    private var    genusTa    =    "Tamil"
    private var    genusMr    =    "Marathi"
    private var    genusImage    =    "Marathi"

    /**
     * Both lazy properties and db resolve to the default Firestore instance, so the writes through
     * db and through firestoreInstance go to the same database.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Counts the finished loads from 0 to 4. The entry dialog in onItemClick opens only when it
     * equals 4; until then a tap shows just the toast.
     */
    private var nurseriesVal: Int = 0
    /**
     * One flag per counted load. Each is set after the load's first successful result, so later
     * results of the same load refresh the fields without pushing the count past 4.
     */
    private var typeCounted = false
    private var genusCounted = false
    private var userCounted = false
    private var productsCounted = false
    /**
     * Kept so onDestroyView can stop the item listener; it is null while no view exists.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    /**
     * Read when the fragment object is created; the !! throws if nobody is signed in, so creating
     * this fragment requires a signed-in user. The uid is posted as merchant_uid and names the
     * user's own tree, the vendor documents and the tail of the daily ids.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    val db = Firebase.firestore

    /**
     * Runs on every start. Each return to this screen refreshes the date parts, rebuilds the
     * localized spinner labels and re-reads the type and genus documents, while the counted flags
     * keep the repeated reads from counting twice.
     */
    override fun onStart() {
        super.onStart()
        val c = Calendar.getInstance()
        yearNow = c.get(Calendar.YEAR).toString()
        monthNow = c.get(Calendar.MONTH).toString()
        // dayNow takes DAY_OF_YEAR, 1 to 366, not the day of the month: the first of February
        // gives "32". It becomes the collection under daily/{year}.
        dayNow = c.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = c.get(Calendar.DAY_OF_YEAR).toString()
        timeValMinute = c.get(Calendar.MINUTE).toString()
        timeValSecond = c.get(Calendar.SECOND).toString()
        // HOUR_OF_DAY is 0 to 23. Together with minute and second it forms the daily document id;
        // the add button takes all three afresh before each daily write.
        timeValHour = c.get(Calendar.HOUR_OF_DAY).toString()
        // A global screen marker. The snapshot listener acts only while it still names this
        // fragment, so snapshots that arrive after another screen has replaced it are ignored.
        aFragmentView = "AddNurseriesCategoryLocationFragment"

        // Twelve localized age labels, in the same order as the defaults below. The spinner
        // position, not the text, is posted as "age". Index 0 is the age heading and the two-years
        // label is index 7, so reordering the entries changes what already posted numbers mean.
        nurseriesAge = arrayOf(context?.getString(R.string.age).toString(),context?.getString(R.string.one_month).toString(),context?.getString(R.string.three_months).toString(),context?.getString(R.string.half_year).toString(),context?.getString(R.string.nine_months).toString(),
            context?.getString(R.string.one_year).toString(),context?.getString(R.string.year_and_a_half).toString(),context?.getString(R.string.two_years).toString(),context?.getString(R.string.three_years).toString(),context?.getString(R.string.four_years).toString(),
            context?.getString(R.string.five_years).toString(),context?.getString(R.string.more_than_five_years_old).toString() )
        // Four propagation labels. The chosen index is posted both as "generation" and as
        // "statusVar", so grafting is 2 and plant cutting is 3.
        generation = arrayOf(context?.getString(R.string.seeds).toString(),context?.getString(R.string.air_layering).toString(),context?.getString(R.string.grafting).toString(),context?.getString(R.string.plant_cutting).toString())
        // Rebuilt from the five pieces on each start; its value is what the package name check
        // compares against.
        nameVal = nameVal1+nameVal2+nameVal3+nameVal4+nameVal5

        // Path of the type document: five levels, each a document in a subcollection named
        // "nurseries", keyed in order by the nurseries, order, family, genus and type arguments.
        var docRef = db.collection("nurseries").document(arguments?.getString("nurseries").toString()).collection("nurseries").document(arguments?.getString("order").toString()).collection("nurseries").document(arguments?.getString("family").toString()).collection("nurseries").document(arguments?.getString("genus").toString()).collection("nurseries").document(arguments?.getString("type").toString())
        docRef.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Each language label is copied as text, and a missing field yields "null". These
                // values feed userType.
                typeAr = document.getString("ar").toString()
                typeEn = document.getString("en").toString()
                typeEl = document.getString("el").toString()
                typeEs = document.getString("es").toString()
                typeFr = document.getString("fr").toString()
                typeFa = document.getString("fa").toString()
                typePa = document.getString("pa").toString()
                typePl = document.getString("pl").toString()
                typePs = document.getString("ps").toString()
                typePt = document.getString("pt").toString()
                typeBn = document.getString("bn").toString()
                typeMs = document.getString("ms").toString()
                typeUk = document.getString("uk").toString()
                typeUr = document.getString("ur").toString()
                typeDe = document.getString("de").toString()
                typeTr = document.getString("tr").toString()
                typeHi = document.getString("hi").toString()
                typeZh = document.getString("zh").toString()
                typeRu = document.getString("ru").toString()
                typeVi = document.getString("vi").toString()
                typeIn = document.getString("in").toString()
                typeIt = document.getString("it").toString()
                typeJa = document.getString("ja").toString()
                typeJv = document.getString("jv").toString()
                typeSq = document.getString("sq").toString()
                typeSw = document.getString("sw").toString()
                typeAm = document.getString("am").toString()
                typeKo = document.getString("ko").toString()
                typeTh = document.getString("th").toString()
                typeTa = document.getString("ta").toString()
                typeTe = document.getString("te").toString()
                typeMr = document.getString("mr").toString()
                typeImage = document.getString("image").toString()
                if (!typeCounted) nurseriesVal += 1
                typeCounted = true
                // Four loads each add one to nurseriesVal: this type document, the genus document,
                // the user profile and the product document. Each counts once, even when onStart
                // or onViewCreated runs again. The progress bar hides on whichever arrives fourth,
                // in any order.
                if (nurseriesVal==4){
                    binding.progressAddNurseriesCategoryLocation.visibility = View.INVISIBLE}
            }
            else {
                // Firestore reports a missing document as a snapshot that does not exist rather
                // than as null. Such a document takes the branch above, and every label becomes
                // "null".
                Log.d(TAG, "No such document")
            }
        }
        .addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }

        // The genus document: the same path stopped one level higher, before the type segment. Its
        // labels feed userGenus.
        var docRef2 = db.collection("nurseries").document(arguments?.getString("nurseries").toString()).collection("nurseries").document(arguments?.getString("order").toString()).collection("nurseries").document(arguments?.getString("family").toString()).collection("nurseries").document(arguments?.getString("genus").toString())
        docRef2.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    genusAr = document.getString("ar").toString()
                    genusEn = document.getString("en").toString()
                    genusEl = document.getString("el").toString()
                    genusEs = document.getString("es").toString()
                    genusFr = document.getString("fr").toString()
                    genusFa = document.getString("fa").toString()
                    genusPa = document.getString("pa").toString()
                    genusPl = document.getString("pl").toString()
                    genusPs = document.getString("ps").toString()
                    genusPt = document.getString("pt").toString()
                    genusBn = document.getString("bn").toString()
                    genusMs = document.getString("ms").toString()
                    genusUk = document.getString("uk").toString()
                    genusUr = document.getString("ur").toString()
                    genusDe = document.getString("de").toString()
                    genusTr = document.getString("tr").toString()
                    genusHi = document.getString("hi").toString()
                    genusZh = document.getString("zh").toString()
                    genusRu = document.getString("ru").toString()
                    genusVi = document.getString("vi").toString()
                    genusIn = document.getString("in").toString()
                    genusIt = document.getString("it").toString()
                    genusJa = document.getString("ja").toString()
                    genusJv = document.getString("jv").toString()
                    genusSq = document.getString("sq").toString()
                    genusSw = document.getString("sw").toString()
                    genusAm = document.getString("am").toString()
                    genusKo = document.getString("ko").toString()
                    genusTh = document.getString("th").toString()
                    genusTa = document.getString("ta").toString()
                    genusTe = document.getString("te").toString()
                    genusMr = document.getString("mr").toString()
                    genusImage = document.getString("image").toString()
                    if (!genusCounted) nurseriesVal += 1
                    genusCounted = true
                    if (nurseriesVal==4){
                        binding.progressAddNurseriesCategoryLocation.visibility = View.INVISIBLE}
                }
                else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Starts three more reads: the type document again, used only for the toolbar title; the user
     * profile; and the top-level category document. The last two count toward nurseriesVal. It
     * also takes over the back button for as long as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same path as the type read in onStart. This copy is not counted and only picks the
        // label for the current language.
        var docRef3 = db.collection("nurseries").document(arguments?.getString("nurseries").toString()).collection("nurseries").document(arguments?.getString("order").toString()).collection("nurseries").document(arguments?.getString("family").toString()).collection("nurseries").document(arguments?.getString("genus").toString()).collection("nurseries").document(arguments?.getString("type").toString())
        docRef3.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // The fallback title when language matches none of the codes below. The checks are
                // separate ifs against distinct literals, so at most one applies: with language
                // "de" the title is the document's "de" field.
                var typeVal = "type"
                if (language == "ar") {
                    typeVal = document.getString("ar").toString()
                }
                if (language == "en") {
                    typeVal = document.getString("en").toString()
                }
                if (language == "es") {
                    typeVal = document.getString("es").toString()
                }
                if (language == "fr") {
                    typeVal = document.getString("fr").toString()
                }
                if (language == "pt") {
                    typeVal = document.getString("pt").toString()
                }
                if (language == "zh") {
                    typeVal = document.getString("zh").toString()
                }
                if (language == "hi") {
                    typeVal = document.getString("hi").toString()
                }
                if (language == "fa") {
                    typeVal = document.getString("fa").toString()
                }
                if (language == "it") {
                    typeVal = document.getString("it").toString()
                }
                if (language == "vi") {
                    typeVal = document.getString("vi").toString()
                }
                if (language == "jv") {
                    typeVal = document.getString("jv").toString()
                }
                if (language == "pa") {
                    typeVal = document.getString("pa").toString()
                }
                if (language == "bn") {
                    typeVal = document.getString("bn").toString()
                }
                if (language == "ru") {
                    typeVal = document.getString("ru").toString()
                }
                if (language == "ja") {
                    typeVal = document.getString("ja").toString()
                }
                if (language == "tr") {
                    typeVal = document.getString("tr").toString()
                }
                if (language == "de") {
                    typeVal = document.getString("de").toString()
                }
                if (language == "ps") {
                    typeVal = document.getString("ps").toString()
                }
                if (language == "ur") {
                    typeVal = document.getString("ur").toString()
                }
                if (language == "ms") {
                    typeVal = document.getString("ms").toString()
                }
                if (language == "in") {
                    typeVal = document.getString("in").toString()
                }
                if (language == "uk") {
                    typeVal = document.getString("uk").toString()
                }
                if (language == "am") {
                    typeVal = document.getString("am").toString()
                }
                if (language == "sw") {
                    typeVal = document.getString("sw").toString()
                }
                if (language == "ko") {
                    typeVal = document.getString("ko").toString()
                }
                if (language == "el") {
                    typeVal = document.getString("el").toString()
                }
                if (language == "sq") {
                    typeVal = document.getString("sq").toString()
                }
                if (language == "pl") {
                    typeVal = document.getString("pl").toString()
                }
                if (language == "th") {
                    typeVal = document.getString("th").toString()
                }
                if (language == "te") {
                    typeVal = document.getString("te").toString()
                }
                if (language == "ta") {
                    typeVal = document.getString("ta").toString()
                }
                if (language == "mr") {
                    typeVal = document.getString("mr").toString()
                }
                (activity as? AppCompatActivity)?.supportActionBar?.title = typeVal
            } else {
                Log.d(TAG, "No such document")
            }
        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The callback runs only when the profile exists and maps to UsersJobAdd. Otherwise the
        // counter never reaches 4, and items cannot be posted from this screen.
        getUserInformation { job ->
            userJob = job.job
            userSector = job.sector
            userOccupation = job.occupation
            usersName = job.name
            phone = job.phone
            profileImage = job.profileImage
            ratingBarVar = job.ratingBarVar
            // The profile's nurseries field becomes the mirror level used by the Add button.
            level = job.nurseries
            city = job.city
            state = job.state
            country = job.country
            latitudeVar = job.latitude
            longitudeVar = job.longitude
            if (!userCounted) nurseriesVal += 1
            userCounted = true
            if (nurseriesVal==4){
                binding.progressAddNurseriesCategoryLocation.visibility = View.INVISIBLE}
        }
        // The top-level category document, nurseries/{nurseries}. This callback copies fields
        // without the null check used by the other reads; a missing document still counts, with
        // every product label set to "null".
        var docRef4 = db.collection("nurseries").document(arguments?.getString("nurseries").toString())
        docRef4.get()
            .addOnSuccessListener { document ->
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
                if (!productsCounted) nurseriesVal += 1
                productsCounted = true
                if (nurseriesVal==4){
                    binding.progressAddNurseriesCategoryLocation.visibility = View.INVISIBLE}

            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Shown only when the category read fails. The counter then stays below 4, so taps
                // show only the toast. The alert's button has an empty handler and just closes it.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ ->}
                    .show()
            }
        // Registered with viewLifecycleOwner, so it is removed with the view and not stacked when
        // the view is recreated. It replaces the default back action with navigation to the
        // country screen, carrying the five route arguments plus addNurseriesBac; the location
        // argument is not passed on.
        requireActivity()
            .onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                val bundle = bundleOf(
                    "nurseries" to arguments?.getString("nurseries").toString(),
                    "order" to arguments?.getString("order").toString(),
                    "family" to arguments?.getString("family").toString(),
                    "genus" to arguments?.getString("genus").toString(),
                    "type" to arguments?.getString("type").toString(),
                    "addNurseriesBac" to arguments?.getString("addNurseriesBac").toString()
                )
                view.findNavController().navigate(R.id.action_addNurseriesCategoryLocationFragment_to_addNurseriesCategoryCountryFragment,bundle)
            }
        }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before the binding is inflated. That works because Firestore
        // delivers snapshots later on the main thread, after onCreateView has assigned binding.
        // The registration is removed with the view.
        nurseriesFamilyRegistration = nurseriesFamilyListener { item ->
            initRecyclerView(item)
        }
        // binding is assigned here, after the listener registration above. The code that touches
        // it runs in asynchronous callbacks that come after this point.
        binding = FragmentAddNurseriesCategoryLocationBinding.inflate(inflater, container, false)
        val root = binding.root     // Inflate the layout for this fragment
        return root
    }
    /**
     * Stops the snapshot listener when the view goes, so no later snapshot calls initRecyclerView
     * on the binding of a discarded view. The next onCreateView registers a fresh listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
    }
    /**
     * Listens to nurseries/{nurseries}/nurseriesCountry/{location}/nurseries. On each snapshot
     * that passes the checks below, it rebuilds the whole item list and hands it to onListen, so
     * the RecyclerView mirrors the full collection rather than applying changes one by one.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("nurseries").document(arguments?.getString("nurseries").toString()).collection("nurseriesCountry").document(arguments?.getString("location").toString()).collection("nurseries").addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener
            // Both the screen marker and the package name must match, or the snapshot is dropped.
            // requireActivity throws if the fragment has no activity when the snapshot arrives.
            if (aFragmentView == "AddNurseriesCategoryLocationFragment" && requireActivity().packageName == nameVal) {
                val nurseriesFamily = mutableListOf<Item>()
                // A null snapshot without an error returns here and leaves the list as it was.
                if (snapshot == null) return@addSnapshotListener
                snapshot.documents.forEach {
                    // Documents that cannot be mapped to AddNurseriesCategoryLocation are skipped;
                    // the rest keep snapshot order.
                    val alNurseriesFamily =
                        it.toObject(AddNurseriesCategoryLocation::class.java) ?: return@forEach
                    nurseriesFamily.add(
                        AddNurseriesCategoryLocationItem(it.id, alNurseriesFamily, requireActivity()
                        )
                    )
                }
                // Called even for an empty collection, which clears the list on screen.
                onListen(nurseriesFamily)
            }
        }
    }
    /**
     * Spinner positions, updated by the spinner listeners. Because they are fragment fields, they
     * keep the last selection from an earlier dialog until a spinner reports a new one.
     */
    private var nurseriesGenerationVar:Int = 0
    private var nurseriesAgeVar:Int = 0
    /**
     * Defaults used only until onStart swaps in the localized arrays.
     */
    private var nurseriesAge = arrayOf("Undefined","Month","Three months","Half year","nine months","year","Year and a half","two years","three years","four years","five years","More than five years old")
    private var generation = arrayOf("Seeds", "air layering", "Grafting", "Cutting (plant)")
    /**
     * The click handler given to every adapter built in initRecyclerView. It picks the item's
     * label for the current language for the toast and dialog title. Once all four loads are in,
     * it opens the entry dialog, whose Add button does all the writing.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item !is AddNurseriesCategoryLocationItem) return@OnItemClickListener
        // Starts as the Arabic label or an empty string, and each later if overwrites it when its
        // code matches. A language with no matching check leaves the title empty.
        var categoryName = if (language == "ar") {item.addNurseriesCategoryLocation.ar}else {""}
        if (language == "en") {categoryName = item.addNurseriesCategoryLocation.en}
        if (language == "es") {categoryName = item.addNurseriesCategoryLocation.es}
        if (language == "fr") {categoryName = item.addNurseriesCategoryLocation.fr}
        if (language == "pt") {categoryName = item.addNurseriesCategoryLocation.pt}
        if (language == "zh") {categoryName = item.addNurseriesCategoryLocation.zh}
        if (language == "hi") {categoryName = item.addNurseriesCategoryLocation.hi}
        if (language == "fa") {categoryName = item.addNurseriesCategoryLocation.fa}
        if (language == "de") {categoryName = item.addNurseriesCategoryLocation.de}
        if (language == "ps") {categoryName = item.addNurseriesCategoryLocation.ps}
        if (language == "tr") {categoryName = item.addNurseriesCategoryLocation.tr}
        if (language == "bn") {categoryName = item.addNurseriesCategoryLocation.bn}
        if (language == "ru") {categoryName = item.addNurseriesCategoryLocation.ru}
        if (language == "ja") {categoryName = item.addNurseriesCategoryLocation.ja}
        if (language == "jv") {categoryName = item.addNurseriesCategoryLocation.jv}
        if (language == "ms") {categoryName = item.addNurseriesCategoryLocation.ms}
        if (language == "pa") {categoryName = item.addNurseriesCategoryLocation.pa}
        if (language == "vi") {categoryName = item.addNurseriesCategoryLocation.vi}
        if (language == "it") {categoryName = item.addNurseriesCategoryLocation.it}
        if (language == "ur") {categoryName = item.addNurseriesCategoryLocation.ur}
        if (language == "id") {categoryName = item.addNurseriesCategoryLocation.ind}
        if (language == "am") {categoryName = item.addNurseriesCategoryLocation.am}
        if (language == "sw") {categoryName = item.addNurseriesCategoryLocation.sw}
        if (language == "ko") {categoryName = item.addNurseriesCategoryLocation.ko}
        if (language == "uk") {categoryName = item.addNurseriesCategoryLocation.uk}
        if (language == "sq") {categoryName = item.addNurseriesCategoryLocation.sq}
        if (language == "pl") {categoryName = item.addNurseriesCategoryLocation.pl}
        if (language == "el") {categoryName = item.addNurseriesCategoryLocation.el}
        if (language == "th") {categoryName = item.addNurseriesCategoryLocation.th}
        if (language == "ta") {categoryName = item.addNurseriesCategoryLocation.ta}
        if (language == "te") {categoryName = item.addNurseriesCategoryLocation.te}
        if (language == "mr") {categoryName = item.addNurseriesCategoryLocation.mr}
        // Shown on every click, including before the loads finish.
        Toast.makeText(context,"$categoryName Clicked",Toast.LENGTH_SHORT).show()
        if(nurseriesVal==4) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflater: LayoutInflater = LayoutInflater.from(context)
            // Inflated without a parent because the AlertDialog hosts the view. The spinners,
            // price field and buttons are looked up in this view, not in the fragment layout.
            val dialogView: View = inflater.inflate(R.layout.dialog_box_nurseries, null)
            val spinnerNurseriesAge: Spinner = dialogView.findViewById(R.id.spinnerNurseriesAge)
            val spinnerNurseriesGeneration: Spinner = dialogView.findViewById(R.id.spinnerNurseriesGeneration)
            val editTextPriceNurseries: EditText =  dialogView.findViewById(R.id.editTextPriceNurseries)
            val buttonAddNurseries: Button =  dialogView.findViewById(R.id.buttonAddNurseries)
            val buttonCancelNurseries: Button =  dialogView.findViewById(R.id.buttonCancelNurseries)
            with(builder) {
                setView(dialogView)
                setTitle(categoryName)
                // show returns the dialog that both buttons dismiss. Wiring the adapters after
                // show works because the views already exist.
                val alertDialog = show()
                val adapterAges = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, nurseriesAge)
                adapterAges.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                spinnerNurseriesAge.adapter = adapterAges
                spinnerNurseriesAge.onItemSelectedListener = object:
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>,
                                                view: View, pos: Int, id: Long) {
                        // The position in nurseriesAge, posted as "age" in the product and daily
                        // maps.
                        nurseriesAgeVar = pos

                    }
                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
                val adapterNurseriesAge = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, generation)
                adapterNurseriesAge.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                spinnerNurseriesGeneration.adapter = adapterNurseriesAge
                spinnerNurseriesGeneration.onItemSelectedListener = object:
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>,
                                                view: View, pos: Int, id: Long) {
                        // The position in generation, posted as "generation" and as "statusVar".
                        nurseriesGenerationVar = pos

                    }
                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
                buttonAddNurseries.setOnClickListener {
                    val nurseriesPrice = editTextPriceNurseries.text.toString()
                    // The only check on the price: empty text stops the click and keeps the dialog
                    // open. Any other text, such as "12.5", is posted as a string.
                    if (nurseriesPrice.isEmpty()) {
                        editTextPriceNurseries.error = getString(R.string.enter_price)
                        editTextPriceNurseries.requestFocus()
                        return@setOnClickListener
                    }
                    // document() makes a reference with a new random id under users without
                    // writing anything. Only its id is used, naming the product document in the
                    // user's tree and in each maps products collection, so all copies of one post
                    // share that id.
                    val nurseriesInstance = firestoreInstance.collection("users").document()
                    // The vendor record for this item, with price. It goes to .../{item
                    // uid}/vendor/{uid} with merge, so posting the same item again from the same
                    // user overwrites that user's price and date in one document instead of adding
                    // another.
                    val userNurseriesAdd = hashMapOf(
                        "price" to nurseriesPrice,
                        "merchant" to usersName,
                        "merchant_uid" to currentUsersId,
                        "image" to profileImage,
                        "ratingBarVar" to ratingBarVar,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                        "job" to userJob,
                        "sector" to userSector,
                        "occupation" to userOccupation,
                        "phone" to phone,
                        "city" to city,
                        "state" to state,
                        "country" to country
                        )
                    // The same profile fields without a price, written to the vendor lists keyed
                    // by uid, so each user appears once per list.
                    val vendorAdd = hashMapOf(
                        "merchant" to usersName,
                        "merchant_uid" to currentUsersId,
                        "image" to profileImage,
                        "ratingBarVar" to ratingBarVar,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                        "job" to userJob,
                        "sector" to userSector,
                        "occupation" to userOccupation,
                        "phone" to phone,
                        "city" to city,
                        "state" to state,
                        "country" to country
                    )
                    // The product record for the user's tree and for each maps products
                    // collection: the item's labels, flag and image, plus the chosen age and
                    // generation indices and the price. The model's ind field is posted under the
                    // key "in".
                    val userNurseries = hashMapOf(
                        "ar" to item.addNurseriesCategoryLocation.ar,
                        "en" to item.addNurseriesCategoryLocation.en,
                        "fr" to item.addNurseriesCategoryLocation.fr,
                        "pt" to item.addNurseriesCategoryLocation.pt,
                        "es" to item.addNurseriesCategoryLocation.es,
                        "zh" to item.addNurseriesCategoryLocation.zh,
                        "fa" to item.addNurseriesCategoryLocation.fa,
                        "hi" to item.addNurseriesCategoryLocation.hi,
                        "de" to item.addNurseriesCategoryLocation.de,
                        "ps" to item.addNurseriesCategoryLocation.ps,
                        "tr" to item.addNurseriesCategoryLocation.tr,
                        "bn" to item.addNurseriesCategoryLocation.bn,
                        "ru" to item.addNurseriesCategoryLocation.ru,
                        "ja" to item.addNurseriesCategoryLocation.ja,
                        "jv" to item.addNurseriesCategoryLocation.jv,
                        "ms" to item.addNurseriesCategoryLocation.ms,
                        "pa" to item.addNurseriesCategoryLocation.pa,
                        "vi" to item.addNurseriesCategoryLocation.vi,
                        "it" to item.addNurseriesCategoryLocation.it,
                        "ur" to item.addNurseriesCategoryLocation.ur,
                        "in" to item.addNurseriesCategoryLocation.ind,
                        "uk" to item.addNurseriesCategoryLocation.uk,
                        "pl" to item.addNurseriesCategoryLocation.pl,
                        "sq" to item.addNurseriesCategoryLocation.sq,
                        "sw" to item.addNurseriesCategoryLocation.sw,
                        "am" to item.addNurseriesCategoryLocation.am,
                        "el" to item.addNurseriesCategoryLocation.el,
                        "ko" to item.addNurseriesCategoryLocation.ko,
                        "th" to item.addNurseriesCategoryLocation.th,
                        "ta" to item.addNurseriesCategoryLocation.ta,
                        "te" to item.addNurseriesCategoryLocation.te,
                        "mr" to item.addNurseriesCategoryLocation.mr,
                        "image" to item.addNurseriesCategoryLocation.image,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                        "age" to nurseriesAgeVar,
                        "type" to arguments?.getString("type").toString(),
                        "family" to arguments?.getString("family").toString(),
                        "order" to arguments?.getString("order").toString(),
                        "flag" to item.addNurseriesCategoryLocation.flag,
                        "price" to nurseriesPrice,
                        "generation" to nurseriesGenerationVar
                    )
                    // Type labels from the onStart read, stored in the user's type document; merge
                    // keeps any other fields already there.
                    val userType = hashMapOf(
                        "ar" to typeAr,
                        "en" to typeEn,
                        "fr" to typeFr,
                        "es" to typeEs,
                        "fa" to typeFa,
                        "de" to typeDe,
                        "zh" to typeZh,
                        "pa" to typePa,
                        "ps" to typePs,
                        "pt" to typePt,
                        "bn" to typeBn,
                        "ur" to typeUr,
                        "it" to typeIt,
                        "vi" to typeVi,
                        "ru" to typeRu,
                        "ms" to typeMs,
                        "jv" to typeJv,
                        "ja" to typeJa,
                        "tr" to typeTr,
                        "hi" to typeHi,
                        "in" to typeIn,
                        "sq" to typeSq,
                        "el" to typeEl,
                        "pl" to typePl,
                        "uk" to typeUk,
                        "am" to typeAm,
                        "ko" to typeKo,
                        "sw" to typeSw,
                        "th" to typeTh,
                        "ta" to typeTa,
                        "te" to typeTe,
                        "mr" to typeMr,
                        "image" to typeImage
                    )
                    // Genus labels from the onStart read, stored in the user's genus document with
                    // merge.
                    val userGenus = hashMapOf(
                        "ar" to genusAr,
                        "en" to genusEn,
                        "fr" to genusFr,
                        "es" to genusEs,
                        "fa" to genusFa,
                        "de" to genusDe,
                        "zh" to genusZh,
                        "pa" to genusPa,
                        "ps" to genusPs,
                        "pt" to genusPt,
                        "bn" to genusBn,
                        "ur" to genusUr,
                        "it" to genusIt,
                        "vi" to genusVi,
                        "ru" to genusRu,
                        "ms" to genusMs,
                        "jv" to genusJv,
                        "ja" to genusJa,
                        "tr" to genusTr,
                        "hi" to genusHi,
                        "in" to genusIn,
                        "sq" to genusSq,
                        "el" to genusEl,
                        "pl" to genusPl,
                        "uk" to genusUk,
                        "am" to genusAm,
                        "ko" to genusKo,
                        "sw" to genusSw,
                        "th" to genusTh,
                        "ta" to genusTa,
                        "te" to genusTe,
                        "mr" to genusMr,
                        "image" to genusImage
                    )
                    // The daily feed entry, combining the item, the chosen options, the category
                    // labels under keys ending in Product, the profile and the coordinates.
                    // sortUnit is a fixed 10, statusVar repeats the generation index, and time is
                    // the timeVal taken at fragment creation.
                    val vendorNurseries = hashMapOf(
                        "productsTypeVal" to item.uid,
                        "flag" to item.addNurseriesCategoryLocation.flag,
                        "price" to nurseriesPrice,
                        "age" to nurseriesAgeVar,
                        "sortUnit" to 10,
                        "statusVar" to nurseriesGenerationVar,
                        "ar" to item.addNurseriesCategoryLocation.ar,
                        "en" to item.addNurseriesCategoryLocation.en,
                        "fr" to item.addNurseriesCategoryLocation.fr,
                        "pt" to item.addNurseriesCategoryLocation.pt,
                        "es" to item.addNurseriesCategoryLocation.es,
                        "zh" to item.addNurseriesCategoryLocation.zh,
                        "fa" to item.addNurseriesCategoryLocation.fa,
                        "hi" to item.addNurseriesCategoryLocation.hi,
                        "de" to item.addNurseriesCategoryLocation.de,
                        "ps" to item.addNurseriesCategoryLocation.ps,
                        "tr" to item.addNurseriesCategoryLocation.tr,
                        "bn" to item.addNurseriesCategoryLocation.bn,
                        "ru" to item.addNurseriesCategoryLocation.ru,
                        "ja" to item.addNurseriesCategoryLocation.ja,
                        "jv" to item.addNurseriesCategoryLocation.jv,
                        "ms" to item.addNurseriesCategoryLocation.ms,
                        "pa" to item.addNurseriesCategoryLocation.pa,
                        "vi" to item.addNurseriesCategoryLocation.vi,
                        "it" to item.addNurseriesCategoryLocation.it,
                        "ur" to item.addNurseriesCategoryLocation.ur,
                        "th" to item.addNurseriesCategoryLocation.th,
                        "ta" to item.addNurseriesCategoryLocation.ta,
                        "te" to item.addNurseriesCategoryLocation.te,
                        "mr" to item.addNurseriesCategoryLocation.mr,
                        "in" to item.addNurseriesCategoryLocation.ind,
                        "ko" to item.addNurseriesCategoryLocation.ko,
                        "uk" to item.addNurseriesCategoryLocation.uk,
                        "sw" to item.addNurseriesCategoryLocation.sw,
                        "pl" to item.addNurseriesCategoryLocation.pl,
                        "el" to item.addNurseriesCategoryLocation.el,
                        "am" to item.addNurseriesCategoryLocation.am,
                        "sq" to item.addNurseriesCategoryLocation.sq,
                        "image" to item.addNurseriesCategoryLocation.image,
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
                        "codeRef" to item.addNurseriesCategoryLocation.codeRef,
                        "city" to city,
                        "state" to state,
                        "country" to country,
                        "job" to userJob,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )
                    // The daily document id is hour, minute, second and uid joined by spaces with
                    // no zero padding: 09:05:07 gives "9 5 7 <uid>". These values are taken when
                    // Add is pressed, so separate adds go to separate documents.
                    val addCalendar = Calendar.getInstance()
                    timeValHour = addCalendar[Calendar.HOUR_OF_DAY].toString()
                    timeValMinute = addCalendar[Calendar.MINUTE].toString()
                    timeValSecond = addCalendar[Calendar.SECOND].toString()
                    // The city feed is
                    // daily/{year}/{dayOfYear}/{country}/{state}/{city}/main/{id}. For example, a
                    // post at 9:05:07 on day 45 goes to .../45/{country}/{state}/{city}/main/"9 5
                    // 7 {uid}".
                    db.collection("daily")
                        .document(yearNow)
                        .collection(dayNow)
                        .document(country)
                        .collection(state)
                        .document(city)
                        .collection("main")
                        .document(timeValHour+" "+timeValMinute+" "+timeValSecond+" "+currentUsersId)
                        .set(vendorNurseries, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                    // The same entry and id again, with the fixed id "nurseries" in the city
                    // position, giving one feed per state for this category.
                    db.collection("daily")
                        .document(yearNow)
                        .collection(dayNow)
                        .document(country)
                        .collection(state)
                        .document("nurseries")
                        .collection("main")
                        .document(timeValHour+" "+timeValMinute+" "+timeValSecond+" "+currentUsersId)
                        .set(vendorNurseries, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}

                    // The user tree: users/{uid}/nurseries/{nurseries}/nurseries/{genus}. Unlike
                    // the maps trees, it skips the order and family levels.
                    db.collection("users")
                        .document(currentUsersId).collection("nurseries")
                        .document(arguments?.getString("nurseries").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("genus").toString())
                        .set(userGenus, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}

                    // The type document sits under the genus document in the user tree.
                    db.collection("users")
                        .document(currentUsersId).collection("nurseries")
                        .document(arguments?.getString("nurseries").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("genus").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("type").toString())
                        .set(userType, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}

                    // The product document under the type, named by the shared random id, so each
                    // Add makes a new product document here.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("nurseries")
                        .document(arguments?.getString("nurseries").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("genus").toString())
                        .collection("nurseries")
                        .document(arguments?.getString("type").toString())
                        .collection("nurseries").document(nurseriesInstance.id)
                        .set(userNurseries, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}

                    // The city mirror, written when level is 1 or more: the vendor record and the
                    // product under the item, then the city vendor list.
                    if (level>=1) {
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("city")
                            .document(city).collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("order").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("family").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("genus").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("type").toString())
                            .collection("nurseries").document(item.uid)
                            .collection("vendor").document(currentUsersId)
                            .set(userNurseriesAdd, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                        // product maps add
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("city")
                            .document(city)
                            .collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("order").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("family").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("genus").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("type").toString())
                            .collection("nurseries")
                            .document(item.uid)
                            .collection("products").document(nurseriesInstance.id)
                            .set(userNurseries, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                        // The city vendor list, where the fixed id "vendor" sits in place of a
                        // category id.
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("city")
                            .document(city)
                            .collection("nurseries")
                            .document("vendor")
                            .collection("nurseries").document(currentUsersId)
                            .set(vendorAdd, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                    }
                    // The state mirror for level 2 or more: the same three writes, with the city
                    // levels left out of each path.
                    if (level>=2) {
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("order").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("family").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("genus").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("type").toString())
                            .collection("nurseries").document(item.uid)
                            .collection("vendor").document(currentUsersId)
                            .set(userNurseriesAdd, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("order").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("family").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("genus").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("type").toString())
                            .collection("nurseries").document(item.uid)
                            .collection("products").document(nurseriesInstance.id)
                            .set(userNurseries, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                        db.collection("maps")
                            .document(country)
                            .collection("state")
                            .document(state)
                            .collection("nurseries")
                            .document("vendor")
                            .collection("nurseries").document(currentUsersId)
                            .set(vendorAdd, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                    }
                    // The country mirror for level 3 or more: the same three writes directly under
                    // maps/{country}.
                    if (level>=3) {
                        db.collection("maps")
                            .document(country)
                            .collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("order").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("family").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("genus").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("type").toString())
                            .collection("nurseries").document(item.uid)
                            .collection("vendor").document(currentUsersId)
                            .set(userNurseriesAdd, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                        db.collection("maps")
                            .document(country)
                            .collection("nurseries")
                            .document(arguments?.getString("nurseries").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("order").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("family").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("genus").toString())
                            .collection("nurseries")
                            .document(arguments?.getString("type").toString())
                            .collection("nurseries").document(item.uid)
                            .collection("products").document(nurseriesInstance.id)
                            .set(userNurseries, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                        db.collection("maps")
                            .document(country)
                            .collection("nurseries")
                            .document("vendor")
                            .collection("nurseries").document(currentUsersId)
                            .set(vendorAdd, SetOptions.merge())
                            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)}
                    }
                    // Closes the dialog right after queuing the writes, without waiting for them.
                    // Each write reports only to the log, so one failed write leaves the others in
                    // place and the user sees no error.
                    alertDialog.dismiss()
                }
                // Closes the dialog without writing; the spinner positions chosen so far stay in
                // the fragment fields.
                buttonCancelNurseries.setOnClickListener {
                    alertDialog.dismiss()
                }
            }
        }
    }
    /**
     * Called for each snapshot. It builds a new GroupAdapter holding one Section of the items and
     * the shared click handler, replacing the previous adapter and layout manager.
     */
    fun initRecyclerView(item: List<Item>) { val recyclerAddNurseriesCategoryLocation = binding.recyclerAddNurseriesCategoryLocation
        recyclerAddNurseriesCategoryLocation.layoutManager = LinearLayoutManager(activity)
        val adapter = GroupAdapter<GroupieViewHolder>()
        nurseriesFamilySection = Section(item)
        adapter.add(nurseriesFamilySection!!)
        adapter.setOnItemClickListener(onItemClick)
        recyclerAddNurseriesCategoryLocation.adapter = adapter
    }
    /**
     * Reads users/{uid} with the uid current at call time and maps it to UsersJobAdd. There is no
     * failure listener, and a document that does not map is dropped, so in both cases onComplete
     * is not called.
     */
    private fun getUserInformation(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get().addOnSuccessListener {
            val firestoreUser = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
            onComplete(firestoreUser)
        }
    }
    /**
     * Returns true when the active network reports a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        // When getNetworkCapabilities returns null, for example when there is no active network,
        // run is skipped and ?: yields false.
        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }?:false
    }
}
