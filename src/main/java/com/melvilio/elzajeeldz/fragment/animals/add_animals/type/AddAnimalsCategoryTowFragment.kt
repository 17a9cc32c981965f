/*
 * Shows a live list of animal entries from a nested Firestore collection and lets the signed-in
 * user post one of them with a price and attributes. A snapshot listener registered in
 * onCreateView feeds initRecyclerView, whose items open a dialog through onItemClick; the dialog's
 * spinners write positions into shared fields, and its button builds several maps and writes them
 * to daily, maps, users and History paths. onStart localizes the spinner labels and loads
 * product-type names, while onViewCreated sets the title and starts the user reads whose results
 * the save needs. Navigation arguments supply most path segments and translations, and a missing
 * argument becomes the text "null".
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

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
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddAnimalsCategoryTowBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.User
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsCategoryTow
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsCategoryTowItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the list, the add dialog and all state they share. The spinner-position fields live on the
 * fragment, not on the dialog, so a value set in one dialog stays until a listener or an item's
 * fixed value replaces it in a later one.
 */
class AddAnimalsCategoryTowFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by initRecyclerView, so list updates rely on onCreateView
     * having run first.
     */
    private lateinit var binding: FragmentAddAnimalsCategoryTowBinding
    /**
     * Chosen in onViewCreated from the "<code>Adjective" argument for the current language. It
     * stays unassigned when language matches none of the listed codes.
     */
    private lateinit var titleVar           : String
    /**
     * Spinner position for sex, indexing animalSex: 0 is the label entry, 1 and 2 are the choices.
     * It is saved as an Int in mapsAdd and dailyAdd, not as text.
     */
    var animalsSexVar                       = 0
    /**
     * country, state and city come from the User document in getUserInfo and are used as Firestore
     * path segments for the daily and maps writes. They arrive in the same callback as usersName,
     * so the save guard's usersName check also covers them.
     */
    lateinit var country                    : String
    lateinit var state                      : String
    lateinit var city                       : String
    /**
     * User level from the User document, which decides how many maps tiers a save writes: 0 writes
     * none, 1 the city tier, 2 adds the state tier, 3 or more adds the country tier.
     */
    var level                               = 0
    /**
     * userJob, userSector and userOccupation are read from users/<uid>/userInfo/job and written
     * only into mapsSeller. The save guard tests userJob to know that read finished.
     */
    lateinit var userJob                    : String
    lateinit var userSector                 : String
    lateinit var userOccupation             : String
    /**
     * Job from the top-level users document, filled by getUsersJobAdd and written into dailyAdd.
     * It holds the text "null" until that read succeeds, and the save guard does not wait for it.
     */
    var job: String = "null"
    /**
     * FirebaseFirestore.getInstance() and Firebase.firestore both return the default instance, so
     * firestoreInstance, firestoreInstantiate and db all talk to the same database.
     */
    private val firestoreInstance   by       lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only by addAnimalsFourListener for the live list.
     */
    private val firestoreInstantiate by      lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment object is built; the !! throws if no user is signed in at that
     * moment. Every user-keyed path and every merchant_uid field uses this value.
     */
    private val currentUsersId      :        String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Section built by the latest initRecyclerView call; each snapshot replaces it with a new one.
     */
    private var addAnimalsFourSection       : Section? = null
    /**
     * Handle of the list listener; onDestroyView removes it and clears the field so no later
     * snapshot reaches a destroyed view.
     */
    private var addAnimalsFourRegistration  : ListenerRegistration? = null
    /**
     * Coordinates from the User document, written only into dailyAdd. They are set in the same
     * callback as usersName, so any save that passes the guard carries the user's values rather
     * than 0.0.
     */
    private var latitudeVar                 = 0.0
    private var longitudeVar                = 0.0
    /**
     * Five pieces joined in onViewCreated into nameVal, which is then compared with the running
     * package name; the list update and the back navigation act only when the two match.
     */
    private val nameVal1                    = "com"
    private val nameVal2                    = ".zaje"
    private val nameVal3                    = "elsooks.e"
    private val nameVal4                    = "lzaje"
    private val nameVal5                    = "eldz"
    /**
     * Holds the joined value once onViewCreated runs; before that, the package comparison cannot
     * succeed.
     */
    private var nameVal                     = " TODO()"
    /**
     * The "flag" argument captured in onStart and forwarded in the back-navigation bundle.
     */
    private var flagValAnimal               = "null"
    /**
     * Default labels. onStart replaces each array with localized strings of the same length, so
     * stored positions keep their meaning: age 0..11, sex 0..2, eye 0..6 and colour 0..10, with 0
     * being the label entry in the localized versions.
     */
    private var animalAge                 = arrayOf("Undefined","Month","Three months","Half year","nine months","year","Year and a half","two years","three years","four years","five years","More than five years old")
    private var animalSex                 = arrayOf("Sex", "Male", "Female")
    private var animalColorsEye           = arrayOf("Undefined","Green","Blue","Brown","Black","Colored","Nawazat")
    private var animalColors              = arrayOf("Undefined","Black","Brown","White","Grey","Green","Blue","Yellow","Red","Crimson","Orange")
    /**
     * Date and time strings filled in onStart. The click handler overwrites year, day and the
     * three time fields just before building the daily path, so the daily documents use the moment
     * of the click. dayNow holds the day of the year, from 1 to 366, not the day of the month.
     */
    private var yearNow                     = "null"
    private var monthNow                    = "null"
    private var dayNow                      = "null"
    private var dayOfYearNow                = "null"
    private var timeValMinute               = "null"
    private var timeValSecond               = "null"
    private var timeValHour                 = "null"
    /**
     * English defaults per language code. onStart's read of the product-type document replaces
     * each with that document's field, or with "null" when the field is missing. dailyAdd writes
     * them as "<code>Product", so a save made before that read returns stores these defaults.
     */
    private var productsAr       = "Arabic"
    private var productsEs       = "Spanish"
    private var productsEn       = "English"
    private var productsFr       = "French"
    private var productsPt       = "Portuguese"
    private var productsZh       = "Chinese"
    private var productsFa       = "Persian"
    private var productsHi       = "Hindi"
    private var productsDe       = "German"
    private var productsPa       = "Punjabi"
    private var productsPs       = "Pashto"
    private var productsIt       = "Italian"
    private var productsVi       = "Vietnamese"
    private var productsJa       = "Japanese"
    private var productsJv       = "Javanese"
    private var productsUr       = "Urdu"
    private var productsMs       = "Malay"
    private var productsRu       = "Russian"
    private var productsTr       = "Turkish"
    private var productsBn       = "Bengali"
    private var productsIn       = "Indonesian"
    private var productsPl       = "Polish"
    private var productsSq       = "Albanian"
    private var productsEl       = "Greek"
    private var productsUk       = "Ukrainian"
    private var productsAm       = "Amharic"
    private var productsKo       = "korea"
    private var productsSw       = "Swahili"
    private var productsTh       = "Thai "
    private var productsTe       = "Telugu"
    private var productsTa       = "Tamil"
    private var productsMr       = "Marathi"
    /**
     * Default Firestore instance used for every write and for the reads in onStart and
     * onViewCreated.
     */
    val db = Firebase.firestore
    /**
     * Positions from the age, eye and two colour spinners, or fixed values copied from the chosen
     * item when its view flag is "false". All four are saved as Ints.
     */
    var animalAgeVar                      = 0
    var animalColorsEyeVar                = 0
    var animalColorsVar                   = 0
    var animalColorsSecondVar             = 0
    /**
     * Rating from the User document, copied into historyAdd and mapsSeller.
     */
    var ratingBarVar                      = 0.0
    /**
     * Set inside getUserInfo's callback together with phone and profileImage; the save guard
     * checks usersName to learn that this callback has run.
     */
    lateinit var usersName                  : String
    lateinit var phone                      : String
    lateinit var profileImage               : String
    /**
     * Click listener handed to each GroupAdapter. It reacts only to AddAnimalsCategoryTowItem,
     * builds the title, and opens the add dialog for that item; other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is AddAnimalsCategoryTowItem) {
            // Title chain: each step takes the item's field for its own code when language equals
            // that code, and otherwise passes the previous value on. Only one code can match, so
            // title ends as that code's field, or "" when none matches. Example: language "de"
            // leaves "" through titleFa, takes item.de at titleDe, and carries it unchanged to
            // title.
            val titleAr = if (language == "ar") {
                item.addAnimalsCategoryTow.ar
            } else {
                ""
            }
            val titleEn = if (language == "en") {
                item.addAnimalsCategoryTow.en
            } else {
                titleAr
            }
            val titleEs = if (language == "es"){
                item.addAnimalsCategoryTow.es
            } else {
                titleEn
            }
            val titleFr = if (language == "fr"){
                item.addAnimalsCategoryTow.fr
            } else {
                titleEs
            }
            val titlePt = if (language == "pt"){
                item.addAnimalsCategoryTow.pt
            } else {
                titleFr
            }
            val titleZh = if (language == "zh")  {
                item.addAnimalsCategoryTow.zh
            } else {
                titlePt
            }
            val titleHi = if (language == "hi")  {
                item.addAnimalsCategoryTow.hi
            } else {
                titleZh
            }
            val titleFa = if (language == "fa")  {
                item.addAnimalsCategoryTow.fa
            } else {
                titleHi
            }
            val titleDe = if (language == "de")  {
                item.addAnimalsCategoryTow.de
            } else {
                titleFa
            }
            val titlePs = if (language == "ps")  {
                item.addAnimalsCategoryTow.ps
            } else {
                titleDe
            }
            val titleTr =  if (language == "tr")  {
                item.addAnimalsCategoryTow.tr
            } else {
                titlePs
            }
            val titleBn = if (language == "bn")  {
                item.addAnimalsCategoryTow.bn
            } else {
                titleTr
            }
            val titleRu = if (language == "ru")  {
                item.addAnimalsCategoryTow.ru
            } else {
                titleBn
            }
            val titleJa = if (language == "ja")  {
                item.addAnimalsCategoryTow.ja
            } else {
                titleRu
            }
            val titleJv = if (language == "jv")  {
                item.addAnimalsCategoryTow.jv
            } else {
                titleJa
            }
            val titleMs =  if (language == "ms")  {
                item.addAnimalsCategoryTow.ms
            } else {
                titleJv
            }
            val titlePa = if (language == "pa")  {
                item.addAnimalsCategoryTow.pa
            } else {
                titleMs
            }
            val titleVi = if (language == "vi")  {
                item.addAnimalsCategoryTow.vi
            } else {
                titlePa
            }
            val titleIt = if (language == "it")  {
                item.addAnimalsCategoryTow.it
            } else {
                titleVi
            }
            val titleUr = if (language == "ur")  {
                item.addAnimalsCategoryTow.ur
            } else {
                titleIt
            }
            val titleIn = if (language == "in")  {
                // The "in" code reads the item's ind field, the same field saved under the "in"
                // key in mapsAdd and dailyAdd.
                item.addAnimalsCategoryTow.ind
            } else {
                titleUr
            }
            val titleUk = if (language == "uk")  {
                item.addAnimalsCategoryTow.uk
            } else {
                titleIn
            }

            val titleSq = if (language == "sq")  {
                item.addAnimalsCategoryTow.sq
            } else {
                titleUk
            }
            val titleEl = if (language == "el")  {
                item.addAnimalsCategoryTow.el
            } else {
                titleSq
            }
            val titlePl= if (language == "pl")  {
                item.addAnimalsCategoryTow.pl
            } else {
                titleEl
            }
            val titleSw= if (language == "sw")  {
                item.addAnimalsCategoryTow.sw
            } else {
                titlePl
            }
            val titleKo= if (language == "ko")  {
                item.addAnimalsCategoryTow.ko
            } else {
                titleSw
            }
            val titleAm= if (language == "am")  {
                item.addAnimalsCategoryTow.am
            } else {
                titleKo
            }
            val titleTh= if (language == "th")  {
                item.addAnimalsCategoryTow.th
            } else {
                titleAm
            }
            val titleTa= if (language == "ta")  {
                item.addAnimalsCategoryTow.ta
            } else {
                titleTh
            }
            val titleTe= if (language == "te")  {
                item.addAnimalsCategoryTow.te
            } else {
                titleTa
            }
            val title=if (language == "mr")  {
                item.addAnimalsCategoryTow.mr
            } else {
                titleTe
            }
            // The chosen title is shown as a toast and again as the dialog title; it is empty when
            // language matches no code.
            Toast.makeText(context,title,Toast.LENGTH_SHORT).show()
            // Inflated without a parent because AlertDialog attaches the view through setView.
            val dialogView         = LayoutInflater.from(context).inflate(R.layout.dialog_box_add_animal, null)
            val spinnerAnimalsAge   = dialogView.findViewById<Spinner>(R.id.spinnerAnimalsAge)
            val buttonView          = dialogView.findViewById<Button>(R.id.buttonAnimalsAdd)
            val imageViwer          = dialogView.findViewById<ImageView>(R.id.imageAnimalsDialog)
            val spinnerAnimalsEye   = dialogView.findViewById<Spinner>(R.id.spinnerAnimalsEye)
            val spinnerAnimalsSex   = dialogView.findViewById<Spinner>(R.id.spinnerAnimalsSex)
            val spinnerAnimalsHairSecond = dialogView.findViewById<Spinner>(R.id.spinnerAnimalsHairSecond)
            val spinnerAnimalsHair       = dialogView.findViewById<Spinner>(R.id.spinnerAnimalsHair)
            val priceView                    = dialogView.findViewById<EditText>(R.id.editTextAddAnimalPrice)
            // show() returns the AlertDialog itself, kept in builder so the save button can
            // dismiss it after queuing the writes.
            val builder = AlertDialog.Builder(context).setView(dialogView).setTitle(title).show()
            // An empty image URL shows the placeholder directly; otherwise Glide loads the URL and
            // shows the same placeholder until the image arrives.
            if (item.addAnimalsCategoryTow.image.isNotEmpty()){
                GlideApp.with(requireContext()).load(item.addAnimalsCategoryTow.image).placeholder(R.drawable.image_ss).into(imageViwer)
            } else {
                imageViwer.setImageResource(R.drawable.image_ss)
            }
            // A colorView of "false" disables both colour spinners and copies item.color and
            // item.colorSecond into the colour fields. Any other value leaves them selectable.
            if (item.addAnimalsCategoryTow.colorView == "false"){
                spinnerAnimalsHairSecond.isEnabled = false
                spinnerAnimalsHair.isEnabled = false
                animalColorsVar = item.addAnimalsCategoryTow.color
                animalColorsSecondVar = item.addAnimalsCategoryTow.colorSecond
            }
            // An eyeView of "false" locks the eye spinner and fixes the eye value to item.eye; any
            // other value leaves the spinner in charge.
            if (item.addAnimalsCategoryTow.eyeView == "false"){
                spinnerAnimalsEye.isEnabled = false
                animalColorsEyeVar = item.addAnimalsCategoryTow.eye
            }
            // Same rule for sex: a sexView of "false" locks the spinner and copies item.sex.
            if (item.addAnimalsCategoryTow.sexView == "false"){
                spinnerAnimalsSex.isEnabled = false
                animalsSexVar = item.addAnimalsCategoryTow.sex
            }
            // Fixed values are copied before the adapters are set. Android reports an initial
            // selection of position 0 once a spinner has its adapter; the isEnabled checks in the
            // listeners stop that report from overwriting a fixed value, while enabled spinners
            // reset their field to 0.
            val sex = ArrayAdapter(requireContext(),
                android.R.layout.simple_spinner_item,
                animalSex
            )
            sex.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerAnimalsSex.adapter = sex
            spinnerAnimalsSex.onItemSelectedListener = onItemClickSpinnerListener1()
            val eye = ArrayAdapter(requireContext(),
                android.R.layout.simple_spinner_item,
                animalColorsEye
            )
            eye.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerAnimalsEye.adapter = eye
            // Eye listener stores the position in animalColorsEyeVar while the spinner is enabled.
            spinnerAnimalsEye.onItemSelectedListener = onItemClickSpinnerListener2()
            val age = ArrayAdapter(requireContext(),
                android.R.layout.simple_spinner_item,
                animalAge
            )
            age.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerAnimalsAge.adapter = age
            // The age listener has no enabled check, and the age spinner is never disabled here,
            // so every selection, including the initial 0, sets animalAgeVar.
            spinnerAnimalsAge.onItemSelectedListener = onItemClickSpinnerListener3()
            val hair = ArrayAdapter(requireContext(),
                android.R.layout.simple_spinner_item,
                animalColors
            )
            hair.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // Second-colour spinner; both colour spinners list animalColors but each has its own
            // adapter instance.
            spinnerAnimalsHairSecond.adapter = hair
            spinnerAnimalsHairSecond.onItemSelectedListener = onItemClickSpinnerListener4()
            val hair2 = ArrayAdapter(requireContext(),
                android.R.layout.simple_spinner_item,
                animalColors
            )
            hair2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerAnimalsHair.adapter = hair2
            // While enabled, this listener stores the first colour in animalColorsVar; the second
            // colour comes from spinnerAnimalsHairSecond through onItemClickSpinnerListener4. The
            // condition below holds whenever the second spinner is at 0, or when both positions
            // are in 1..10. The reset below runs only when both are at 0, so a colour chosen
            // here keeps the second spinner's choice. Example: this at 3 and second at 5 leaves
            // the second at 5.
            spinnerAnimalsHair.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, arg2: Int, arg3: Long) {
                    if (!arg0.isEnabled) return
                    animalColorsVar = arg2
                    arg0.getItemAtPosition(arg2)
                    arg0.getItemAtPosition(arg2)
                    val foodPositionA = spinnerAnimalsHairSecond.selectedItemPosition
                    if (arg2 == 0 && foodPositionA == 0 ||
                        arg2 == 1 && foodPositionA == 0 ||
                        arg2 == 2 && foodPositionA == 0 ||
                        arg2 == 3 && foodPositionA == 0 ||
                        arg2 == 4 && foodPositionA == 0 ||
                        arg2 == 5 && foodPositionA == 0 ||
                        arg2 == 6 && foodPositionA == 0 ||
                        arg2 == 7 && foodPositionA == 0 ||
                        arg2 == 8 && foodPositionA == 0 ||
                        arg2 == 9 && foodPositionA == 0 ||
                        arg2 == 10 && foodPositionA == 0 ||
                        arg2 == 1 && foodPositionA == 1 ||
                        arg2 == 1 && foodPositionA == 2 ||
                        arg2 == 1 && foodPositionA == 3 ||
                        arg2 == 1 && foodPositionA == 4 ||
                        arg2 == 1 && foodPositionA == 5 ||
                        arg2 == 1 && foodPositionA == 6 ||
                        arg2 == 1 && foodPositionA == 7 ||
                        arg2 == 1 && foodPositionA == 8 ||
                        arg2 == 1 && foodPositionA == 9 ||
                        arg2 == 1 && foodPositionA == 10 ||
                        arg2 == 2 && foodPositionA == 1 ||
                        arg2 == 2 && foodPositionA == 2 ||
                        arg2 == 2 && foodPositionA == 3 ||
                        arg2 == 2 && foodPositionA == 4 ||
                        arg2 == 2 && foodPositionA == 5 ||
                        arg2 == 2 && foodPositionA == 6 ||
                        arg2 == 2 && foodPositionA == 7 ||
                        arg2 == 2 && foodPositionA == 8 ||
                        arg2 == 2 && foodPositionA == 9 ||
                        arg2 == 2 && foodPositionA == 10 ||
                        arg2 == 3 && foodPositionA == 1 ||
                        arg2 == 3 && foodPositionA == 2 ||
                        arg2 == 3 && foodPositionA == 3 ||
                        arg2 == 3 && foodPositionA == 4 ||
                        arg2 == 3 && foodPositionA == 5 ||
                        arg2 == 3 && foodPositionA == 6 ||
                        arg2 == 3 && foodPositionA == 7 ||
                        arg2 == 3 && foodPositionA == 8 ||
                        arg2 == 3 && foodPositionA == 9 ||
                        arg2 == 3 && foodPositionA == 10 ||
                        arg2 == 4 && foodPositionA == 1 ||
                        arg2 == 4 && foodPositionA == 2 ||
                        arg2 == 4 && foodPositionA == 3 ||
                        arg2 == 4 && foodPositionA == 4 ||
                        arg2 == 4 && foodPositionA == 5 ||
                        arg2 == 4 && foodPositionA == 6 ||
                        arg2 == 4 && foodPositionA == 7 ||
                        arg2 == 4 && foodPositionA == 8 ||
                        arg2 == 4 && foodPositionA == 9 ||
                        arg2 == 4 && foodPositionA == 10 ||
                        arg2 == 5 && foodPositionA == 1 ||
                        arg2 == 5 && foodPositionA == 2 ||
                        arg2 == 5 && foodPositionA == 3 ||
                        arg2 == 5 && foodPositionA == 4 ||
                        arg2 == 5 && foodPositionA == 5 ||
                        arg2 == 5 && foodPositionA == 6 ||
                        arg2 == 5 && foodPositionA == 7 ||
                        arg2 == 5 && foodPositionA == 8 ||
                        arg2 == 5 && foodPositionA == 9 ||
                        arg2 == 5 && foodPositionA == 10 ||
                        arg2 == 6 && foodPositionA == 1 ||
                        arg2 == 6 && foodPositionA == 2 ||
                        arg2 == 6 && foodPositionA == 3 ||
                        arg2 == 6 && foodPositionA == 4 ||
                        arg2 == 6 && foodPositionA == 5 ||
                        arg2 == 6 && foodPositionA == 6 ||
                        arg2 == 6 && foodPositionA == 7 ||
                        arg2 == 6 && foodPositionA == 8 ||
                        arg2 == 6 && foodPositionA == 9 ||
                        arg2 == 6 && foodPositionA == 10 ||
                        arg2 == 7 && foodPositionA == 1 ||
                        arg2 == 7 && foodPositionA == 2 ||
                        arg2 == 7 && foodPositionA == 3 ||
                        arg2 == 7 && foodPositionA == 4 ||
                        arg2 == 7 && foodPositionA == 5 ||
                        arg2 == 7 && foodPositionA == 6 ||
                        arg2 == 7 && foodPositionA == 7 ||
                        arg2 == 7 && foodPositionA == 8 ||
                        arg2 == 7 && foodPositionA == 9 ||
                        arg2 == 7 && foodPositionA == 10 ||
                        arg2 == 8 && foodPositionA == 1 ||
                        arg2 == 8 && foodPositionA == 2 ||
                        arg2 == 8 && foodPositionA == 3 ||
                        arg2 == 8 && foodPositionA == 4 ||
                        arg2 == 8 && foodPositionA == 5 ||
                        arg2 == 8 && foodPositionA == 6 ||
                        arg2 == 8 && foodPositionA == 7 ||
                        arg2 == 8 && foodPositionA == 8 ||
                        arg2 == 8 && foodPositionA == 9 ||
                        arg2 == 8 && foodPositionA == 10 ||
                        arg2 == 9 && foodPositionA == 1 ||
                        arg2 == 9 && foodPositionA == 2 ||
                        arg2 == 9 && foodPositionA == 3 ||
                        arg2 == 9 && foodPositionA == 4 ||
                        arg2 == 9 && foodPositionA == 5 ||
                        arg2 == 9 && foodPositionA == 6 ||
                        arg2 == 9 && foodPositionA == 7 ||
                        arg2 == 9 && foodPositionA == 8 ||
                        arg2 == 9 && foodPositionA == 9 ||
                        arg2 == 9 && foodPositionA == 10 ||
                        arg2 == 10 && foodPositionA == 1 ||
                        arg2 == 10 && foodPositionA == 2 ||
                        arg2 == 10 && foodPositionA == 3 ||
                        arg2 == 10 && foodPositionA == 4 ||
                        arg2 == 10 && foodPositionA == 5 ||
                        arg2 == 10 && foodPositionA == 6 ||
                        arg2 == 10 && foodPositionA == 7 ||
                        arg2 == 10 && foodPositionA == 8 ||
                        arg2 == 10 && foodPositionA == 9 ||
                        arg2 == 10 && foodPositionA == 10
                    ) {
                        if (arg2 == 0) spinnerAnimalsHairSecond.setSelection(0)
                    }
                }
                override fun onNothingSelected(arg0: AdapterView<*>?) {

                }

            }

            // Save handler. Each set() call is only queued: the dialog closes at the end without
            // waiting, and success or failure is only logged. Every write uses SetOptions.merge,
            // so existing fields in a target document that this save does not send are kept.
            buttonView.setOnClickListener {
                val price = priceView.text.toString()
                // An empty price keeps the dialog open and marks the field with an error; any
                // other text is saved as a String without further checks.
                if (price.isEmpty()){
                    priceView.error = getString(R.string.enter_price)
                    priceView.requestFocus()
                    return@setOnClickListener
                }
                // document() with no path makes a random ID locally without writing anything. That
                // ID names both the user's own animal document and the History entry, linking the
                // two records of one save.
                val documentReference = firestoreInstance.collection("users").document()
                val documentId = documentReference.id
                // usersName, profileImage, country, state, city, phone and level are set only when
                // getUserInfo's read succeeds. The click handler returns without saving until that
                // read and the userInfo/job read have completed.
                if (!::usersName.isInitialized || !::userJob.isInitialized) {
                    return@setOnClickListener
                }
                // History record for this save; it is written for every level, including 0.
                val historyAdd = hashMapOf(
                    "price" to price,
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                )
                // "color" takes animalColorsVar and "colorSecond" takes animalColorsSecondVar, as
                // in dailyAdd. Each variable comes from its own colour spinner, or from item.color
                // and item.colorSecond when the colour is fixed. Age, eye, colour and sex are
                // saved as spinner positions, not as text.
                val mapsAdd = hashMapOf(
                    "ar" to item.addAnimalsCategoryTow.ar,
                    "en" to item.addAnimalsCategoryTow.en,
                    "fr" to item.addAnimalsCategoryTow.fr,
                    "pt" to item.addAnimalsCategoryTow.pt,
                    "es" to item.addAnimalsCategoryTow.es,
                    "zh" to item.addAnimalsCategoryTow.zh,
                    "fa" to item.addAnimalsCategoryTow.fa,
                    "hi" to item.addAnimalsCategoryTow.hi,
                    "de" to item.addAnimalsCategoryTow.de,
                    "ps" to item.addAnimalsCategoryTow.ps,
                    "tr" to item.addAnimalsCategoryTow.tr,
                    "bn" to item.addAnimalsCategoryTow.bn,
                    "ru" to item.addAnimalsCategoryTow.ru,
                    "ja" to item.addAnimalsCategoryTow.ja,
                    "jv" to item.addAnimalsCategoryTow.jv,
                    "ms" to item.addAnimalsCategoryTow.ms,
                    "pa" to item.addAnimalsCategoryTow.pa,
                    "vi" to item.addAnimalsCategoryTow.vi,
                    "it" to item.addAnimalsCategoryTow.it,
                    "ur" to item.addAnimalsCategoryTow.ur,
                    "in" to item.addAnimalsCategoryTow.ind,
                    "uk" to item.addAnimalsCategoryTow.uk,
                    "pl" to item.addAnimalsCategoryTow.pl,
                    "sq" to item.addAnimalsCategoryTow.sq,
                    "sw" to item.addAnimalsCategoryTow.sw,
                    "am" to item.addAnimalsCategoryTow.am,
                    "el" to item.addAnimalsCategoryTow.el,
                    "ko" to item.addAnimalsCategoryTow.ko,
                    "th" to item.addAnimalsCategoryTow.th,
                    "ta" to item.addAnimalsCategoryTow.ta,
                    "te" to item.addAnimalsCategoryTow.te,
                    "mr" to item.addAnimalsCategoryTow.mr,
                    "image" to item.addAnimalsCategoryTow.image,
                    "flag" to item.addAnimalsCategoryTow.flag,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "age" to animalAgeVar,
                    "eye" to animalColorsEyeVar,
                    "color" to animalColorsVar,
                    "colorSecond" to animalColorsSecondVar,
                    "price" to price,
                    "sex" to animalsSexVar
                )
                // Product-type names from the "<code>ProductsType" arguments, written to
                // users/<uid>/<products>/<productsType>. A missing argument turns into the text
                // "null" through toString on null.
                val addProductsType = hashMapOf(
                    "ar" to arguments?.getString("arProductsType").toString(),
                    "en" to arguments?.getString("enProductsType").toString(),
                    "fr" to arguments?.getString("frProductsType").toString(),
                    "es" to arguments?.getString("esProductsType").toString(),
                    "fa" to arguments?.getString("faProductsType").toString(),
                    "de" to arguments?.getString("deProductsType").toString(),
                    "zh" to arguments?.getString("zhProductsType").toString(),
                    "pa" to arguments?.getString("paProductsType").toString(),
                    "ps" to arguments?.getString("psProductsType").toString(),
                    "pt" to arguments?.getString("ptProductsType").toString(),
                    "bn" to arguments?.getString("bnProductsType").toString(),
                    "ur" to arguments?.getString("urProductsType").toString(),
                    "it" to arguments?.getString("itProductsType").toString(),
                    "vi" to arguments?.getString("viProductsType").toString(),
                    "ru" to arguments?.getString("ruProductsType").toString(),
                    "ms" to arguments?.getString("msProductsType").toString(),
                    "jv" to arguments?.getString("jvProductsType").toString(),
                    "ja" to arguments?.getString("jaProductsType").toString(),
                    "tr" to arguments?.getString("trProductsType").toString(),
                    "hi" to arguments?.getString("hiProductsType").toString(),
                    "in" to arguments?.getString("inProductsType").toString(),
                    "sq" to arguments?.getString("sqProductsType").toString(),
                    "el" to arguments?.getString("elProductsType").toString(),
                    "pl" to arguments?.getString("plProductsType").toString(),
                    "uk" to arguments?.getString("ukProductsType").toString(),
                    "am" to arguments?.getString("amProductsType").toString(),
                    "ko" to arguments?.getString("koProductsType").toString(),
                    "sw" to arguments?.getString("swProductsType").toString(),
                    "th" to arguments?.getString("thProductsType").toString(),
                    "ta" to arguments?.getString("taProductsType").toString(),
                    "te" to arguments?.getString("teProductsType").toString(),
                    "mr" to arguments?.getString("mrProductsType").toString(),
                    "image" to arguments?.getString("imageProductsType").toString()
                )
                // Adjective names from the "<code>Adjective" arguments; "in" reads "indAdjective"
                // here, while addProductsType reads "inProductsType". This map is written as the
                // productsType/<productsAdjective> document at each maps tier.
                val addProductsAdjective = hashMapOf(
                    "ar" to arguments?.getString("arAdjective").toString(),
                    "en" to arguments?.getString("enAdjective").toString(),
                    "fr" to arguments?.getString("frAdjective").toString(),
                    "es" to arguments?.getString("esAdjective").toString(),
                    "fa" to arguments?.getString("faAdjective").toString(),
                    "de" to arguments?.getString("deAdjective").toString(),
                    "zh" to arguments?.getString("zhAdjective").toString(),
                    "pa" to arguments?.getString("paAdjective").toString(),
                    "ps" to arguments?.getString("psAdjective").toString(),
                    "pt" to arguments?.getString("ptAdjective").toString(),
                    "bn" to arguments?.getString("bnAdjective").toString(),
                    "ur" to arguments?.getString("urAdjective").toString(),
                    "it" to arguments?.getString("itAdjective").toString(),
                    "vi" to arguments?.getString("viAdjective").toString(),
                    "ru" to arguments?.getString("ruAdjective").toString(),
                    "ms" to arguments?.getString("msAdjective").toString(),
                    "jv" to arguments?.getString("jvAdjective").toString(),
                    "ja" to arguments?.getString("jaAdjective").toString(),
                    "tr" to arguments?.getString("trAdjective").toString(),
                    "hi" to arguments?.getString("hiAdjective").toString(),
                    "in" to arguments?.getString("indAdjective").toString(),
                    "sq" to arguments?.getString("sqAdjective").toString(),
                    "el" to arguments?.getString("elAdjective").toString(),
                    "pl" to arguments?.getString("plAdjective").toString(),
                    "uk" to arguments?.getString("ukAdjective").toString(),
                    "am" to arguments?.getString("amAdjective").toString(),
                    "ko" to arguments?.getString("koAdjective").toString(),
                    "sw" to arguments?.getString("swAdjective").toString(),
                    "th" to arguments?.getString("thAdjective").toString(),
                    "ta" to arguments?.getString("taAdjective").toString(),
                    "te" to arguments?.getString("teAdjective").toString(),
                    "mr" to arguments?.getString("mrAdjective").toString(),
                    "image" to arguments?.getString("imageAdjective").toString()
                )
                // The job, sector and occupation come from users/<uid>/userInfo/job. They are
                // lateinit, so the click handler returns early until that read succeeds.
                val mapsSeller = hashMapOf(
                    "merchant" to usersName,
                    "merchant_uid" to currentUsersId,
                    "image" to profileImage,
                    "ratingBarVar" to ratingBarVar,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "job" to userJob,
                    "sector" to userSector,
                    "occupation" to userOccupation
                )
                // Feed record combining the item's translations, the product-type names loaded in
                // onStart, the user's name, phone and coordinates, and the four spinner values;
                // item.uid goes into productsTypeVal and the "flag" argument into flag.
                val dailyAdd = hashMapOf(
                    "productsTypeVal" to item.uid,
                    "price" to price,
                    "ar" to item.addAnimalsCategoryTow.ar,
                    "en" to item.addAnimalsCategoryTow.en,
                    "fr" to item.addAnimalsCategoryTow.fr,
                    "pt" to item.addAnimalsCategoryTow.pt,
                    "es" to item.addAnimalsCategoryTow.es,
                    "zh" to item.addAnimalsCategoryTow.zh,
                    "fa" to item.addAnimalsCategoryTow.fa,
                    "hi" to item.addAnimalsCategoryTow.hi,
                    "de" to item.addAnimalsCategoryTow.de,
                    "ps" to item.addAnimalsCategoryTow.ps,
                    "tr" to item.addAnimalsCategoryTow.tr,
                    "bn" to item.addAnimalsCategoryTow.bn,
                    "ru" to item.addAnimalsCategoryTow.ru,
                    "ja" to item.addAnimalsCategoryTow.ja,
                    "jv" to item.addAnimalsCategoryTow.jv,
                    "ms" to item.addAnimalsCategoryTow.ms,
                    "pa" to item.addAnimalsCategoryTow.pa,
                    "vi" to item.addAnimalsCategoryTow.vi,
                    "it" to item.addAnimalsCategoryTow.it,
                    "ur" to item.addAnimalsCategoryTow.ur,
                    "th" to item.addAnimalsCategoryTow.th,
                    "ta" to item.addAnimalsCategoryTow.ta,
                    "te" to item.addAnimalsCategoryTow.te,
                    "mr" to item.addAnimalsCategoryTow.mr,
                    "in" to item.addAnimalsCategoryTow.ind,
                    "ko" to item.addAnimalsCategoryTow.ko,
                    "uk" to item.addAnimalsCategoryTow.uk,
                    "sw" to item.addAnimalsCategoryTow.sw,
                    "pl" to item.addAnimalsCategoryTow.pl,
                    "el" to item.addAnimalsCategoryTow.el,
                    "am" to item.addAnimalsCategoryTow.am,
                    "sq" to item.addAnimalsCategoryTow.sq,
                    "image" to item.addAnimalsCategoryTow.image,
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
                    "name" to usersName,
                    "job" to job,
                    "age" to animalAgeVar,
                    "eye" to animalColorsEyeVar,
                    "colorSecond" to animalColorsSecondVar,
                    "color" to animalColorsVar,
                    "flag" to arguments?.getString("flag").toString(),
                    "currentUsersId" to currentUsersId,
                    "sex" to animalsSexVar,
                    "phone" to phone,
                    "latitudeVar" to latitudeVar,
                    "longitudeVar" to longitudeVar
                )
                // The document ID is "<hour> <minute> <second> <uid>", built from unpadded numbers
                // captured at the click, so 9:05:03 gives "9 5 3 <uid>". Adds made in different
                // seconds therefore target different daily documents.
                val clickCalendar: Calendar = Calendar.getInstance()
                // Recomputed at the click so the daily path and document ID reflect this moment
                // rather than onStart's.
                yearNow = clickCalendar[Calendar.YEAR].toString()
                dayNow = clickCalendar[Calendar.DAY_OF_YEAR].toString()
                timeValHour = clickCalendar[Calendar.HOUR_OF_DAY].toString()
                timeValMinute = clickCalendar[Calendar.MINUTE].toString()
                timeValSecond = clickCalendar[Calendar.SECOND].toString()
                // City feed at daily/<year>/<dayOfYear>/<country>/<state>/<city>/main/<id>,
                // written for every save regardless of level.
                db.collection("daily").document(yearNow).collection(dayNow).document(country).collection(state).document(city).collection("main").document("$timeValHour $timeValMinute $timeValSecond $currentUsersId").set(dailyAdd, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                // State-wide feed: the same path with the fixed document "animals" in place of the
                // city, so each save writes dailyAdd to two daily locations.
                db.collection("daily").document(yearNow).collection(dayNow).document(country).collection(state).document("animals").collection("main").document("$timeValHour $timeValMinute $timeValSecond $currentUsersId").set(dailyAdd, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                // Level 1 and above writes the city tier under
                // maps/<country>/state/<state>/city/<city>/animals/<products>/products/<productsType>.
                // The adjective document gets addProductsAdjective, its
                // productsCategory/<item.uid> gets mapsAdd, and animalsSeller/<uid> beneath that
                // gets mapsSeller.
                if (level >= 1) {
                    db.collection("maps").document(country).collection("state").document(state).collection("city").document(city).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType").document(arguments?.getString("productsAdjective").toString()).set(addProductsAdjective, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    db.collection("maps").document(country).collection("state").document(state).collection("city").document(city).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType").document(arguments?.getString("productsAdjective").toString()).collection("productsCategory").document(item.uid).set(mapsAdd, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    db.collection("maps").document(country).collection("state").document(state).collection("city").document(city).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType").document(arguments?.getString("productsAdjective").toString()).collection("productsCategory").document(item.uid).collection("animalsSeller").document(currentUsersId).set(mapsSeller, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    // The user's own copy under
                    // users/<uid>/<products>/<productsType>/animals/<documentId>; this write and
                    // the type document below happen only when level is at least 1.
                    db.collection("users").document(currentUsersId).collection(arguments?.getString("products").toString()).document(arguments?.getString("productsType").toString()).collection("animals").document(documentId).set(mapsAdd, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    db.collection("users").document(currentUsersId).collection(arguments?.getString("products").toString()).document(arguments?.getString("productsType").toString()).set(addProductsType, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    // Exhibitor entry keyed by uid directly under the product type, so one user
                    // has one such entry per product type per city however many animals they add.
                    db.collection("maps").document(country).collection("state").document(state).collection("city").document(city).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("animalsExhibitor").document(currentUsersId).set(mapsSeller, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                }
                // Level 2 and above repeats the adjective, category, seller and exhibitor writes
                // at the state tier, whose path drops the city/<city> segments. Example: level 2
                // writes the city and state tiers but not the country tier.
                if (level >= 2) {
                    db.collection("maps").document(country).collection("state").document(state).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType").document(arguments?.getString("productsAdjective").toString()).set(addProductsAdjective, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    db.collection("maps").document(country).collection("state").document(state).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType").document(arguments?.getString("productsAdjective").toString()).collection("productsCategory").document(item.uid).set(mapsAdd, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    db.collection("maps").document(country).collection("state").document(state).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType").document(arguments?.getString("productsAdjective").toString()).collection("productsCategory").document(item.uid).collection("animalsSeller").document(currentUsersId).set(mapsSeller, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    db.collection("maps").document(country).collection("state").document(state).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("animalsExhibitor").document(currentUsersId).set(mapsSeller, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                }
                // Level 3 and above writes the same four documents at the country tier, under
                // maps/<country>/animals/<products>.
                if (level >= 3) {
                    db.collection("maps").document(country).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType").document(arguments?.getString("productsAdjective").toString()).set(addProductsAdjective, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    db.collection("maps").document(country).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType").document(arguments?.getString("productsAdjective").toString()).collection("productsCategory").document(item.uid).set(mapsAdd, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    db.collection("maps").document(country).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType").document(arguments?.getString("productsAdjective").toString()).collection("productsCategory").document(item.uid).collection("animalsSeller").document(currentUsersId).set(mapsSeller, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    db.collection("maps").document(country).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("animalsExhibitor").document(currentUsersId).set(mapsSeller, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                }
                // document() treats the slashes in the dd/MM/yyyy date as path separators, so the
                // entry lands at History/<dd>/<MM>/<yyyy>/<products>/<documentId>.
                db.collection("users").document(currentUsersId).collection("History").document(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())).collection(arguments?.getString("products").toString()).document(documentId).set(historyAdd, SetOptions.merge()).addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }.addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                // Closes the dialog right after queuing the writes; the fragment's spinner fields
                // keep their values for the next dialog.
                builder.dismiss()
            }
        }
    }
    /**
     * Runs each time the fragment becomes visible, so the ad, the label rebuild and the
     * product-type read repeat on every return to this screen.
     */
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // Marks this screen in the shared aFragmentView; the list listener and back callback act
        // only while it holds this value.
        aFragmentView = "AddAnimalsFourFragment"
        // The localized arrays take effect for dialogs opened afterwards, because onItemClick
        // builds its adapters from these fields each time.
        animalSex = arrayOf(
            context?.getString(R.string.sex).toString(),
            context?.getString(R.string.male).toString(),
            context?.getString(R.string.female).toString()
        )
        animalColorsEye = arrayOf(
            context?.getString(R.string.eye_color).toString(),
            context?.getString(R.string.green).toString(),
            context?.getString(R.string.blue).toString(),
            context?.getString(R.string.brown).toString(),
            context?.getString(R.string.black).toString(),
            context?.getString(R.string.colored).toString(),
            context?.getString(R.string.nawazat).toString()
        )
        animalColors = arrayOf(
            context?.getString(R.string.color).toString(),
            context?.getString(R.string.black).toString(),
            context?.getString(R.string.brown).toString(),
            context?.getString(R.string.white).toString(),
            context?.getString(R.string.grey).toString(),
            context?.getString(R.string.green).toString(),
            context?.getString(R.string.blue).toString(),
            context?.getString(R.string.yellow).toString(),
            context?.getString(R.string.red).toString(),
            context?.getString(R.string.crimson).toString(),
            context?.getString(R.string.orange).toString()
        )
        animalAge = arrayOf(
            context?.getString(R.string.age).toString(),
            context?.getString(R.string.one_month).toString(),
            context?.getString(R.string.three_months).toString(),
            context?.getString(R.string.half_year).toString(),
            context?.getString(R.string.nine_months).toString(),
            context?.getString(R.string.one_year).toString(),
            context?.getString(R.string.year_and_a_half).toString(),
            context?.getString(R.string.two_years).toString(),
            context?.getString(R.string.three_years).toString(),
            context?.getString(R.string.four_years).toString(),
            context?.getString(R.string.five_years).toString(),
            context?.getString(R.string.more_than_five_years_old).toString()
        )
        // A missing flag argument becomes the text "null", which the back bundle then carries.
        flagValAnimal = arguments?.getString("flag").toString()
        // monthNow comes from Calendar.MONTH, which counts from 0; year, day and the time fields
        // are replaced again at each save.
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar[Calendar.YEAR].toString()
        monthNow = calendar[Calendar.MONTH].toString()
        dayNow = calendar[Calendar.DAY_OF_YEAR].toString()
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()
        timeValMinute = calendar[Calendar.MINUTE].toString()
        timeValSecond = calendar[Calendar.SECOND].toString()
        timeValHour = calendar[Calendar.HOUR_OF_DAY].toString()
        // Reads animals/<products>/animals/<productsType> for the product-type translations used
        // in dailyAdd. The result arrives asynchronously, so a save made before it lands writes
        // the English defaults.
        val docRef = db.collection("animals").document(arguments?.getString("products").toString()).collection("animals").document(arguments?.getString("productsType").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // getString returns null for a missing or non-string field, and toString turns
                // that null into the text "null".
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
                productsBn= document.getString("bn").toString()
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
                // On failure, an alert is shown whose single button only closes it; the products
                // fields keep their previous values.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ ->
                    }
                    .show()
            }
    }
    /**
     * Sets the title, starts both user reads and registers the back callback; the save later
     * depends on these reads having completed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Independent checks over the 32 language codes, with "in" reading "indAdjective". If
        // language matches none, titleVar is never assigned and reading it for the action bar
        // throws UninitializedPropertyAccessException.
        if (language == "ar") {
            titleVar = arguments?.getString("arAdjective").toString()
        }
        if (language == "en") {
            titleVar = arguments?.getString("enAdjective").toString()
        }
        if (language == "es"){
            titleVar = arguments?.getString("esAdjective").toString()
        }
        if (language == "fr"){
            titleVar = arguments?.getString("frAdjective").toString()
        }
        if (language == "pt") {
            titleVar = arguments?.getString("ptAdjective").toString()
        }
        if (language == "zh") {
            titleVar = arguments?.getString("zhAdjective").toString()
        }
        if (language == "hi") {
            titleVar = arguments?.getString("hiAdjective").toString()
        }
        if (language == "fa") {
            titleVar = arguments?.getString("faAdjective").toString()
        }
        if (language == "de") {
            titleVar = arguments?.getString("deAdjective").toString()
        }
        if (language == "ps") {
            titleVar = arguments?.getString("psAdjective").toString()
        }
        if (language == "tr") {
            titleVar = arguments?.getString("trAdjective").toString()
        }
        if (language == "bn") {
            titleVar = arguments?.getString("bnAdjective").toString()
        }
        if (language == "ru") {
            titleVar = arguments?.getString("ruAdjective").toString()
        }
        if (language == "ja") {
            titleVar = arguments?.getString("jaAdjective").toString()
        }
        if (language == "jv") {
            titleVar = arguments?.getString("jvAdjective").toString()
        }
        if (language == "ms") {
            titleVar = arguments?.getString("msAdjective").toString()
        }
        if (language == "pa") {
            titleVar = arguments?.getString("paAdjective").toString()
        }
        if (language == "vi") {
            titleVar = arguments?.getString("viAdjective").toString()
        }
        if (language == "it") {
            titleVar = arguments?.getString("itAdjective").toString()
        }
        if (language == "ur") {
            titleVar = arguments?.getString("urAdjective").toString()
        }
        if (language == "in") {
            titleVar = arguments?.getString("indAdjective").toString()
        }
        if (language == "uk") {
            titleVar = arguments?.getString("ukAdjective").toString()
        }
        if (language == "sq") {
            titleVar = arguments?.getString("sqAdjective").toString()
        }
        if (language == "el") {
            titleVar = arguments?.getString("elAdjective").toString()
        }
        if (language == "pl") {
            titleVar = arguments?.getString("plAdjective").toString()
        }
        if (language == "sw") {
            titleVar = arguments?.getString("swAdjective").toString()
        }
        if (language == "ko") {
            titleVar = arguments?.getString("koAdjective").toString()
        }
        if (language == "am") {
            titleVar = arguments?.getString("amAdjective").toString()
        }
        if (language == "th") {
            titleVar = arguments?.getString("thAdjective").toString()
        }
        if (language == "ta") {
            titleVar = arguments?.getString("taAdjective").toString()
        }
        if (language == "te") {
            titleVar = arguments?.getString("teAdjective").toString()
        }
        if (language == "mr") {
            titleVar = arguments?.getString("mrAdjective").toString()
        }
        (activity as AppCompatActivity).supportActionBar?.title = titleVar
        // Reads users/<uid>/userInfo/job. A missing document still reaches the success listener
        // with null fields, which become "null" and still initialize userJob, so the save guard
        // then passes.
        db.collection("users").document(currentUsersId).collection("userInfo").document("job").get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    userJob = document.getString("job").toString()
                    userSector = document.getString("sector").toString()
                    userOccupation = document.getString("occupation").toString()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Fills every field the save needs for paths and merchant data. If the users document is
        // missing or does not map to User, the callback never runs and saving stays blocked.
        getUserInfo { user ->
            usersName = user.name
            phone = user.phone
            profileImage = user.profileImage
            ratingBarVar = user.ratingBarVar
            latitudeVar = user.latitudeVar
            longitudeVar = user.longitudeVar
            country = user.country
            state = user.state
            city = user.city
            level = user.level
        }
        // A second read of the same users document, mapped to UsersJobAdd, supplies job for
        // dailyAdd only.
        getUsersJobAdd { job ->
            this.job = job.job
        }
        // Expected package name, compared with the running package before the list and back navigation act
        nameVal   = nameVal1 + nameVal2 + nameVal3 + nameVal4 +  nameVal5
        // The callback is tied to viewLifecycleOwner, so it is dropped with the view. Its body
        // rebuilds a bundle from this fragment's arguments and navigates to
        // addAnimalsCategoryTowBackFragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            if(aFragmentView == "AddAnimalsFourFragment" && requireActivity().packageName == nameVal) {
                // Only flag comes from a field; every other entry copies requireArguments() under
                // the same key, and an absent argument is put as null.
                val animalsRec = Bundle()
                animalsRec.putString("flag", flagValAnimal)
                animalsRec.putString("products", requireArguments().getString("products"))
                animalsRec.putString("arProducts", requireArguments().getString("arProducts"))
                animalsRec.putString("enProducts", requireArguments().getString("enProducts"))
                animalsRec.putString("faProducts", requireArguments().getString("faProducts"))
                animalsRec.putString("frProducts", requireArguments().getString("frProducts"))
                animalsRec.putString("deProducts", requireArguments().getString("deProducts"))
                animalsRec.putString("esProducts", requireArguments().getString("esProducts"))
                animalsRec.putString("paProducts", requireArguments().getString("paProducts"))
                animalsRec.putString("psProducts", requireArguments().getString("psProducts"))
                animalsRec.putString("ptProducts", requireArguments().getString("ptProducts"))
                animalsRec.putString("bnProducts", requireArguments().getString("bnProducts"))
                animalsRec.putString("itProducts", requireArguments().getString("itProducts"))
                animalsRec.putString("ruProducts", requireArguments().getString("ruProducts"))
                animalsRec.putString("viProducts", requireArguments().getString("viProducts"))
                animalsRec.putString("urProducts", requireArguments().getString("urProducts"))
                animalsRec.putString("zhProducts", requireArguments().getString("zhProducts"))
                animalsRec.putString("msProducts", requireArguments().getString("msProducts"))
                animalsRec.putString("jvProducts", requireArguments().getString("jvProducts"))
                animalsRec.putString("jaProducts", requireArguments().getString("jaProducts"))
                animalsRec.putString("hiProducts", requireArguments().getString("hiProducts"))
                animalsRec.putString("trProducts", requireArguments().getString("trProducts"))
                animalsRec.putString("inProducts", requireArguments().getString("inProducts"))
                animalsRec.putString("sqProducts", requireArguments().getString("sqProducts"))
                animalsRec.putString("plProducts", requireArguments().getString("plProducts"))
                animalsRec.putString("elProducts", requireArguments().getString("elProducts"))
                animalsRec.putString("ukProducts", requireArguments().getString("ukProducts"))
                animalsRec.putString("amProducts", requireArguments().getString("amProducts"))
                animalsRec.putString("koProducts", requireArguments().getString("koProducts"))
                animalsRec.putString("swProducts", requireArguments().getString("swProducts"))
                animalsRec.putString("thProducts", requireArguments().getString("thProducts"))
                animalsRec.putString("taProducts", requireArguments().getString("taProducts"))
                animalsRec.putString("teProducts", requireArguments().getString("teProducts"))
                animalsRec.putString("mrProducts", requireArguments().getString("mrProducts"))
                animalsRec.putString("productsAdjective", requireArguments().getString("productsAdjective"))
                animalsRec.putString("arAdjective", requireArguments().getString("arAdjective"))
                animalsRec.putString("enAdjective", requireArguments().getString("enAdjective"))
                animalsRec.putString("faAdjective", requireArguments().getString("faAdjective"))
                animalsRec.putString("frAdjective", requireArguments().getString("frAdjective"))
                animalsRec.putString("deAdjective", requireArguments().getString("deAdjective"))
                animalsRec.putString("esAdjective", requireArguments().getString("esAdjective"))
                animalsRec.putString("paAdjective", requireArguments().getString("paAdjective"))
                animalsRec.putString("psAdjective", requireArguments().getString("psAdjective"))
                animalsRec.putString("ptAdjective", requireArguments().getString("ptAdjective"))
                animalsRec.putString("bnAdjective", requireArguments().getString("bnAdjective"))
                animalsRec.putString("itAdjective", requireArguments().getString("itAdjective"))
                animalsRec.putString("ruAdjective", requireArguments().getString("ruAdjective"))
                animalsRec.putString("viAdjective", requireArguments().getString("viAdjective"))
                animalsRec.putString("urAdjective", requireArguments().getString("urAdjective"))
                animalsRec.putString("zhAdjective", requireArguments().getString("zhAdjective"))
                animalsRec.putString("msAdjective", requireArguments().getString("msAdjective"))
                animalsRec.putString("jvAdjective", requireArguments().getString("jvAdjective"))
                animalsRec.putString("jaAdjective", requireArguments().getString("jaAdjective"))
                animalsRec.putString("hiAdjective", requireArguments().getString("hiAdjective"))
                animalsRec.putString("trAdjective", requireArguments().getString("trAdjective"))
                // Keys keep the spelling of the incoming arguments: "indAdjective" for adjectives
                // and "inProductsType" for types.
                animalsRec.putString("indAdjective", requireArguments().getString("indAdjective"))
                animalsRec.putString("sqAdjective", requireArguments().getString("sqAdjective"))
                animalsRec.putString("elAdjective", requireArguments().getString("elAdjective"))
                animalsRec.putString("plAdjective", requireArguments().getString("plAdjective"))
                animalsRec.putString("ukAdjective", requireArguments().getString("ukAdjective"))
                animalsRec.putString("amAdjective", requireArguments().getString("amAdjective"))
                animalsRec.putString("koAdjective", requireArguments().getString("koAdjective"))
                animalsRec.putString("thAdjective", requireArguments().getString("thAdjective"))
                animalsRec.putString("taAdjective", requireArguments().getString("taAdjective"))
                animalsRec.putString("teAdjective", requireArguments().getString("teAdjective"))
                animalsRec.putString("mrAdjective", requireArguments().getString("mrAdjective"))
                animalsRec.putString("imageAdjective", requireArguments().getString("imageAdjective"))
                animalsRec.putString("arProductsType", requireArguments().getString("arProductsType"))
                animalsRec.putString("enProductsType", requireArguments().getString("enProductsType"))
                animalsRec.putString("faProductsType", requireArguments().getString("faProductsType"))
                animalsRec.putString("frProductsType", requireArguments().getString("frProductsType"))
                animalsRec.putString("deProductsType", requireArguments().getString("deProductsType"))
                animalsRec.putString("esProductsType", requireArguments().getString("esProductsType"))
                animalsRec.putString("paProductsType", requireArguments().getString("paProductsType"))
                animalsRec.putString("psProductsType", requireArguments().getString("psProductsType"))
                animalsRec.putString("ptProductsType", requireArguments().getString("ptProductsType"))
                animalsRec.putString("bnProductsType", requireArguments().getString("bnProductsType"))
                animalsRec.putString("itProductsType", requireArguments().getString("itProductsType"))
                animalsRec.putString("ruProductsType", requireArguments().getString("ruProductsType"))
                animalsRec.putString("viProductsType", requireArguments().getString("viProductsType"))
                animalsRec.putString("urProductsType", requireArguments().getString("urProductsType"))
                animalsRec.putString("zhProductsType", requireArguments().getString("zhProductsType"))
                animalsRec.putString("msProductsType", requireArguments().getString("msProductsType"))
                animalsRec.putString("jvProductsType", requireArguments().getString("jvProductsType"))
                animalsRec.putString("jaProductsType", requireArguments().getString("jaProductsType"))
                animalsRec.putString("hiProductsType", requireArguments().getString("hiProductsType"))
                animalsRec.putString("trProductsType", requireArguments().getString("trProductsType"))
                animalsRec.putString("inProductsType", requireArguments().getString("inProductsType"))
                animalsRec.putString("sqProductsType", requireArguments().getString("sqProductsType"))
                animalsRec.putString("elProductsType", requireArguments().getString("elProductsType"))
                animalsRec.putString("plProductsType", requireArguments().getString("plProductsType"))
                animalsRec.putString("ukProductsType", requireArguments().getString("ukProductsType"))
                animalsRec.putString("amProductsType", requireArguments().getString("amProductsType"))
                animalsRec.putString("koProductsType", requireArguments().getString("koProductsType"))
                animalsRec.putString("swProductsType", requireArguments().getString("swProductsType"))
                animalsRec.putString("thProductsType", requireArguments().getString("thProductsType"))
                animalsRec.putString("taProductsType", requireArguments().getString("taProductsType"))
                animalsRec.putString("teProductsType", requireArguments().getString("teProductsType"))
                animalsRec.putString("mrProductsType", requireArguments().getString("mrProductsType"))
                animalsRec.putString("imageProductsType", requireArguments().getString("imageProductsType"))
                // Attribute keys such as age, eye and colorSecond are forwarded from the arguments
                // as strings, not from this screen's spinner fields.
                animalsRec.putString("age", requireArguments().getString("age"))
                animalsRec.putString("eye", requireArguments().getString("eye"))
                animalsRec.putString("colorSecond", requireArguments().getString("colorSecond"))
                animalsRec.putString("colorFirst", requireArguments().getString("colorFirst"))
                animalsRec.putString("hairLong", requireArguments().getString("hairLong"))
                animalsRec.putString("hairEven", requireArguments().getString("hairEven"))
                animalsRec.putString("features", requireArguments().getString("features"))
                animalsRec.putString("weight", requireArguments().getString("weight"))
                animalsRec.putString("noseType", requireArguments().getString("noseType"))
                animalsRec.putString("productsCategory", requireArguments().getString("productsCategory"))
                // The NavController is found from the view passed to onViewCreated.
                Navigation.findNavController(view).navigate(R.id.addAnimalsCategoryTowBackFragment, animalsRec)
            }
        }
    }
    /**
     * The list listener is registered before binding is inflated; Firestore delivers snapshot
     * callbacks later on the main thread, after binding has been assigned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each delivered list sets aFragmentView and rebuilds the RecyclerView.
        addAnimalsFourRegistration = addAnimalsFourListener{ items ->
            aFragmentView            = "AddAnimalsFourFragment"
            initRecyclerView(items)
        }
        binding                  = FragmentAddAnimalsCategoryTowBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Removing the registration before super stops further snapshots from calling initRecyclerView
     * against a view that is being destroyed.
     */
    override fun onDestroyView() {
        addAnimalsFourRegistration?.remove()
        addAnimalsFourRegistration = null
        super.onDestroyView()
    }
    /**
     * Watches the collection
     * animals/<products>/animals/<productsType>/animals/<productsCategory>/animals/<productsAdjective>/animals,
     * with every variable segment taken from the arguments.
     */
    private fun addAnimalsFourListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        val docRef = firestoreInstantiate
            .collection("animals")
            .document(arguments?.getString("products").toString())
            .collection("animals")
            .document(arguments?.getString("productsType").toString())
            .collection("animals")
            .document(arguments?.getString("productsCategory").toString())
            .collection("animals")
            .document(arguments?.getString("productsAdjective").toString())
            .collection("animals")
        // The listener fires once with the current contents and again on every change. An error
        // returns without calling onListen, leaving the last list on screen.
        return docRef.addSnapshotListener { querySnapshot, firebaseFirestoreException ->
            if (firebaseFirestoreException != null) {
                return@addSnapshotListener
            } else {
                // Both checks must pass before the list is rebuilt; requireActivity throws if a
                // snapshot arrives while the fragment is detached.
                if (aFragmentView == "AddAnimalsFourFragment" && requireActivity().packageName == nameVal) {
                    val items = mutableListOf<Item>()
                    // Each document becomes an item keyed by its ID. A document that does not map
                    // to AddAnimalsCategoryTow is skipped, and a null snapshot returns without
                    // updating.
                    querySnapshot?.documents?.forEach {
                        items.add(AddAnimalsCategoryTowItem(it.id, it.toObject(AddAnimalsCategoryTow::class.java)?: return@forEach, requireActivity()))
                    } ?: return@addSnapshotListener
                    // The whole collection is passed on each call, so the screen mirrors the full
                    // collection rather than applying changes.
                    onListen(items)
                }
            }
        }
    }
    /**
     * Builds a new layout manager, adapter and Section on every call, replacing the list wholesale
     * rather than diffing it; onItemClick is attached to each new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addAnimalsCategoryTowRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                addAnimalsFourSection = Section(item)
                add(addAnimalsFourSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Returns true when the active network reports a cellular, Wi-Fi or ethernet transport, and
     * false when there is no active network or none of these. The cast throws when the fragment
     * has no context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null)
        {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            {
                return true
            }
            else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            {
                return true
            }
            else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            {
                return true
            }
        }
        return false
    }
    /**
     * Single read of users/<uid> mapped to User. There is no failure listener: on error, or when
     * the mapping gives null, onComplete is not called and nothing else happens.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                onComplete(it.toObject(User::class.java)?: return@addOnSuccessListener)
            }
    }
    /**
     * Reads the same users document again and maps it to UsersJobAdd, with the same silent
     * handling of errors and missing documents.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                onComplete(it.toObject(UsersJobAdd::class.java)?: return@addOnSuccessListener)
            }
    }
    /**
     * Sex listener: while the spinner is enabled, it stores the selected position, 0 included, in
     * animalsSexVar.
     */
    private fun onItemClickSpinnerListener1(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, arg2: Int, arg3: Long) {
                // The enabled check keeps item.sex, copied when sexView is "false", from being
                // replaced by the spinner's initial selection.
                if (!arg0.isEnabled) return
                arg0.getItemAtPosition(arg2)
                if (arg2 == 0) {
                    animalsSexVar = arg2
                } else {
                    animalsSexVar = arg2
                }
            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
    }
    /**
     * Eye listener: while the spinner is enabled, it stores the selected position in
     * animalColorsEyeVar.
     */
    private fun onItemClickSpinnerListener2(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, arg2: Int, arg3: Long) {
                // The enabled check protects item.eye, copied when eyeView is "false".
                if (!arg0.isEnabled) return
                arg0.getItemAtPosition(arg2)
                if (arg2 == 0) {
                    animalColorsEyeVar = arg2
                } else {
                    animalColorsEyeVar = arg2
                }
            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
    }
    /**
     * Age listener: stores every reported position in animalAgeVar, with no enabled check.
     */
    private fun onItemClickSpinnerListener3(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, arg2: Int, arg3: Long) {
                arg0.getItemAtPosition(arg2)
                if (arg2 == 0) {
                    animalAgeVar = arg2
                } else {
                    animalAgeVar = arg2
                }
            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
    }
    /**
     * While the spinner is enabled, this stores the second colour position in
     * animalColorsSecondVar.
     */
    private fun onItemClickSpinnerListener4(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, arg2: Int, arg3: Long) {
                // The enabled check keeps item.colorSecond, copied when colorView is "false", in
                // place.
                if (!arg0.isEnabled) return
                arg0.getItemAtPosition(arg2)
                if (arg2 == 0) {
                    animalColorsSecondVar = arg2
                } else {
                    animalColorsSecondVar = arg2
                }
            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
    }
}
