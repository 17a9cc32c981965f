/*
 * Shows the items of one construction-material category, chosen by the navigation arguments
 * constructionMaterials, constructionMaterialsType and constructionsMaterialsCategory, and lets
 * the signed-in user publish a priced offer for one of them. onCreateView starts a Firestore
 * snapshot listener, and initRecyclerView rebuilds the list from each batch of rows it delivers.
 * Each list click opens a dialog that loads the item's length and width options and asks for a
 * unit and a price. onStart fills fields the dialog later reads: the user's profile, the current
 * year and day, and the material and type names in every language. The add button combines those
 * fields with the item's own translations into maps merged into daily feed, maps and users
 * documents, and it refuses to run until the profile read has landed, while onDestroyView removes
 * the snapshot listener.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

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
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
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
import com.melvilio.elzajeeldz.databinding.FragmentAddConstructionsMaterialsCharacteristicsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsCharacteristics
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionsMaterialsCharacteristicsItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every Firestore path in this class is built from the three navigation argument strings. A
 * missing argument becomes the text "null" through Kotlin's toString on a null String, and that
 * text is then used as a document id in the path.
 */
class AddConstructionsMaterialsCharacteristicsFragment : Fragment() {
    //8888888888888888888888888888888888888_sections_declarations_8888888888888888888888888888888888888888888888888888888888888888
    private val db = Firebase.firestore
    /**
     * Position picked in the dialog's unit spinner, stored as "unit" in both the item record and
     * the daily entry. It is a fragment field, not a dialog local, so it keeps the position from
     * an earlier dialog until the new unit spinner reports a selection.
     */
    var productsUnitMeasurementVar = 0
    //products info
    var valWidth = "null"
    var varLength = "null"

    /**
     * Inflated in onCreateView; initRecyclerView reaches the recycler view through it.
     */
    private lateinit var binding: FragmentAddConstructionsMaterialsCharacteristicsBinding
    /**
     * This and the fields down to constructionsMaterials are copied from the user's profile in the
     * getUsersJobAdd callback; latitudeVar and longitudeVar go into both the map summary and the
     * daily entry.
     */
    private var ratingBarVar = 0.0
    private var latitudeVar  = 0.0
    private var longitudeVar  = 0.0
    /**
     * The lateinit profile strings throw UninitializedPropertyAccessException if read before the
     * profile callback has run, which is why the add button checks country before building any
     * map.
     */
    private lateinit var usersName: String
    private lateinit var phone: String
    private lateinit var profileImage: String
    private var userOccupation: String?= null
    private lateinit var country: String
    private lateinit var state: String
    private lateinit var city: String
    private lateinit var userSector: String
    private var level = 0
    /**
     * Chooses the level of the maps writes: 1 writes under country, state and city, 2 under
     * country and state, 3 under country only, and any other value skips the maps writes entirely.
     * It starts at 1 and is replaced by the profile's constructionsMaterials field.
     */
    private var constructionsMaterials = 1
    /**
     * Material names per language code, read in onStart from the document named by the
     * constructionMaterials argument. They become the xxProduct fields of the daily entry and the
     * fields of the user's material document; until that read succeeds they keep the values they
     * were declared with.
     */
    private var productsImage="Marathi"
    private var productsMr = "Marathi"
    private var productsTe = "Telugu"
    private var productsTa = "Tamil"
    private var productsTh = "Thai "
    private var productsSw = "Swahili"
    private var productsKo = "korea"
    private var productsAm = "Amharic"
    private var productsSq  ="Albanian"
    private var productsEl  ="Greek"
    private var productsPl  ="Polish"
    private var productsIn  ="Indonesian"
    private var productsBn  ="Bengali"
    private var productsTr  ="Turkish"
    private var productsRu  ="Russian"
    private var productsMs  ="Malay"
    private var productsUr  ="Urdu"
    private var productsUk  ="Ukrainian"
    private var productsJv  ="Javanese"
    private var productsJa  ="Japanese"
    private var productsIt  ="Italian"
    private var productsVi  ="Vietnamese"
    private var productsPa  ="Punjabi"
    private var productsDe  ="German"
    private var productsHi  ="Hindi"
    private var productsZh  ="Chinese"
    private var productsFa  ="Persian"
    private var productsFr  ="French"
    private var productsEs = "Spanish"
    private var productsEn  = "English"
    private var productsAr = "Arabic"
    private var productsPt = "Portuguese"
    private var productsPs = "Pashto"
    //type info
    private var typeImage="Marathi"
    private var typeAm ="Amharic"
    private var typeMr = "Marathi"
    private var typeTe = "Telugu"
    private var typeTa = "Tamil"
    private var typeKo = "korea"
    private var typeSw = "Swahili"
    private var typeTh = "Thai "
    private var typeSq  ="Albanian"
    private var typeEl  ="Greek"
    private var typeUk  ="Ukrainian"
    private var typePl  ="Polish"
    private var typeUr  ="Urdu"
    private var typeMs  ="Malay"
    private var typeRu  ="Russian"
    private var typeTr  ="Turkish"
    private var typeBn  ="Bengali"
    private var typePs  ="Pashto"
    private var typeJv  ="Javanese"
    private var typeJa  ="Japanese"
    private var typeIt  ="Italian"
    private var typeDe  ="German"
    private var typePa  ="Punjabi"
    private var typeZh  ="Chinese"
    private var typeHi  ="Hindi"
    private var typeFa  ="Persian"
    private var typeFr  ="French"
    private var typeEs ="Spanish"
    private var typeEn = "English"
    private var typeAr = "Arabic"
    private var typePt = "Portuguese"
    private var typeIn  ="Indonesian"
    private var typeVi  ="Vietnamese"
    //variables choice
    private var sortMaterialsCharacteristicsUnit = 6
    /**
     * Document id of the item record, built at each press as uid plus length plus width; for
     * example uid "k1" with length "2" and no width selected gives "k12null". The same item with
     * the same dimensions gives the same id, so a later add merges over the earlier record.
     */
    private var nameItem = "null"

    /**
     * Same default Firestore instance as db and firestoreInstantiate.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    private val subjects: MutableList<String> = ArrayList()
    val subjectsEn: MutableList<String> = ArrayList()
    private val subjects1: MutableList<String> = ArrayList()
    val subjectsEn1: MutableList<String> = ArrayList()

    private var userJob = "1"
    /**
     * Copied from the profile and written as "job" in both the map summary and the daily entry.
     */
    private var job = "null"
    private var jobClaas   = "null"
    /**
     * Year and day path segments, the text "null" until onStart sets them; they are not refreshed
     * when the add button is pressed.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Formatted once, when the fragment object is built, so "dateOfProduction" keeps that day
     * while the "date" field is formatted again at each press.
     */
    private var dateOfProduction = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        .format(Date())
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * Also formatted once at construction, in 12-hour form with an AM/PM marker; the daily entry's
     * "time" field carries this value rather than the moment of the press.
     */
    private var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault())
        .format(Date()).toString()
    private var cityAdvertisementsDailyVal="false"
    private var countryAdvertisementsDailyVal="false"
    private var stateAdvertisementsDailyVal="false"
    /**
     * Read with !! when the fragment object is created, so building this fragment with no
     * signed-in Firebase user throws NullPointerException. Every user-keyed path below uses this
     * uid.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    //8888888888888888888888888888888888888_section_declaration_recyclerview_8888888888888888888888888888888888888888888888888888
    private val onItemClick: OnItemClickListener by lazy {
        // Attached to each adapter built by initRecyclerView. Clicks on rows of any other type do
        // nothing; a characteristics row opens a dialog whose views, lists and listeners belong to
        // that one click, while the chosen dimensions, unit and sort code go into fragment fields.
        OnItemClickListener { item, _ ->
            if (item is ConstructionsMaterialsCharacteristicsItem) {
                // Name shown in the toast and as the dialog title, taken from the translation
                // matching the global language code; the codes are distinct, so at most one branch
                // assigns. The code "in" reads the ind field, and a code with no branch leaves the
                // empty string.
                var valNameOfItem = ""
                if (language == "ar")valNameOfItem = item.constructionsMaterialsCharacteristics.ar
                if (language == "en")valNameOfItem = item.constructionsMaterialsCharacteristics.en
                if (language == "es")valNameOfItem = item.constructionsMaterialsCharacteristics.es
                if (language == "fr")valNameOfItem = item.constructionsMaterialsCharacteristics.fr
                if (language == "pt")valNameOfItem = item.constructionsMaterialsCharacteristics.pt
                if (language == "zh")valNameOfItem = item.constructionsMaterialsCharacteristics.zh
                if (language == "hi")valNameOfItem = item.constructionsMaterialsCharacteristics.hi
                if (language == "fa")valNameOfItem = item.constructionsMaterialsCharacteristics.fa
                if (language == "de")valNameOfItem = item.constructionsMaterialsCharacteristics.de
                if (language == "ps")valNameOfItem = item.constructionsMaterialsCharacteristics.ps
                if (language == "tr")valNameOfItem = item.constructionsMaterialsCharacteristics.tr
                if (language == "bn")valNameOfItem = item.constructionsMaterialsCharacteristics.bn
                if (language == "ru")valNameOfItem = item.constructionsMaterialsCharacteristics.ru
                if (language == "ja")valNameOfItem = item.constructionsMaterialsCharacteristics.ja
                if (language == "jv")valNameOfItem = item.constructionsMaterialsCharacteristics.jv
                if (language == "ms")valNameOfItem = item.constructionsMaterialsCharacteristics.ms
                if (language == "pa")valNameOfItem = item.constructionsMaterialsCharacteristics.pa
                if (language == "vi")valNameOfItem = item.constructionsMaterialsCharacteristics.vi
                if (language == "it")valNameOfItem = item.constructionsMaterialsCharacteristics.it
                if (language == "ur")valNameOfItem = item.constructionsMaterialsCharacteristics.ur
                if (language == "in")valNameOfItem = item.constructionsMaterialsCharacteristics.ind
                if (language == "am")valNameOfItem = item.constructionsMaterialsCharacteristics.am
                if (language == "sw")valNameOfItem = item.constructionsMaterialsCharacteristics.sw
                if (language == "ko")valNameOfItem = item.constructionsMaterialsCharacteristics.ko
                if (language == "uk")valNameOfItem = item.constructionsMaterialsCharacteristics.uk
                if (language == "sq")valNameOfItem = item.constructionsMaterialsCharacteristics.sq
                if (language == "pl")valNameOfItem = item.constructionsMaterialsCharacteristics.pl
                if (language == "el")valNameOfItem = item.constructionsMaterialsCharacteristics.el
                if (language == "th")valNameOfItem = item.constructionsMaterialsCharacteristics.th
                if (language == "ta")valNameOfItem = item.constructionsMaterialsCharacteristics.ta
                if (language == "te")valNameOfItem = item.constructionsMaterialsCharacteristics.te
                if (language == "mr")valNameOfItem = item.constructionsMaterialsCharacteristics.mr
                Toast.makeText(context, valNameOfItem, Toast.LENGTH_SHORT).show()
                // Cleared so a selection made in the previous item's dialog cannot reach this
                // item's nameItem; each stays "null" unless a spinner of this dialog reports a
                // selection.
                varLength = "null"
                valWidth = "null"
                // Unit labels for items without length. The three lists share kilogram, unit and
                // tons at positions 0 to 2, but position 3 is bag here and meter in the other two,
                // so the stored unit position has a meaning only together with sortUnit.
                val usersConstructionsMaterialsCharacteristics = arrayOf(
                    context?.getString(R.string.kilogram).toString(),
                    context?.getString(R.string.unit).toString(),
                    context?.getString(R.string.tons).toString(),
                    context?.getString(R.string.bag).toString(),
                    context?.getString(R.string.trailer).toString(),
                    context?.getString(R.string.semi_tipper).toString()
                )
                // Unit labels for items with length but no width: four entries, ending with meter.
                val usersConstructionsMaterialsCharacteristics2 = arrayOf(
                    context?.getString(R.string.kilogram).toString(),
                    context?.getString(R.string.unit).toString(),
                    context?.getString(R.string.tons).toString(),
                    context?.getString(R.string.meter).toString()
                )
                // Unit labels for items with both length and width: the four of the previous list
                // plus rolling at position 4.
                val usersConstructionsMaterialsCharacteristics3 = arrayOf(
                    context?.getString(R.string.kilogram).toString(),
                    context?.getString(R.string.unit).toString(),
                    context?.getString(R.string.tons).toString(),
                    context?.getString(R.string.meter).toString(),
                    context?.getString(R.string.rolling).toString()
                )
                val usersConstructionsMaterialsCharacteristicsList: MutableList<String>?
                usersConstructionsMaterialsCharacteristicsList = ArrayList()
                // Inflated with no parent; the views looked up below are the ones the dialog shows
                // once it is built with setView.
                val dialogLayout = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_construction_materials_add, null)
                val buttonCancel = dialogLayout.findViewById<Button>(R.id.buttonAddConstructionsMaterialsCharacteristicsCancel)
                val buttonAdd = dialogLayout.findViewById<Button>(R.id.buttonAddConstructionsMaterialsCharacteristics)
                // The spinner named price holds the unit list; the typed amount comes from
                // priceEditText.
                val price = dialogLayout.findViewById<Spinner>(R.id.spinnerAddConstructionsMaterialsCharacteristicsPrice)
                // The width and length spinners are each fed by their own Firestore query below
                // and write valWidth and varLength respectively.
                val spinnerWidth = dialogLayout.findViewById<Spinner>(R.id.spinnerAddConstructionsMaterialsCharacteristics2)
                val spinnerLength = dialogLayout.findViewById<Spinner>(R.id.spinnerAddConstructionsMaterialsCharacteristics)
                val textViewWidth = dialogLayout.findViewById<TextView>(R.id.textAddConstructionsMaterialsCharacteristics2)
                val textViewLength = dialogLayout.findViewById<TextView>(R.id.textAddConstructionsMaterialsCharacteristics)
                val imageAddConstructionsMaterialsCharacteristics =
                    dialogLayout.findViewById<ImageView>(R.id.imageAddConstructionsMaterialsCharacteristics)
                val priceEditText = dialogLayout.findViewById<EditText>(R.id.editAddConstructionsMaterialsCharacteristics)
                // The title is the localized item name chosen above; the dialog is shown only
                // after the unit list and the dimension rows are prepared.
                val builder1 = AlertDialog.Builder(context)
                    .setView(dialogLayout)
                    .setTitle(valNameOfItem)
                // the available units depend on which dimensions the item has
                if (item.constructionsMaterialsCharacteristics.length == "Length") {
                    // Trace: length "Length" with width "Width" chooses the five-label list and
                    // code 6; length "Length" with any other width chooses the four-label list and
                    // code 7; anything else, including a width without length, chooses the
                    // six-label list and code 8.
                    if (item.constructionsMaterialsCharacteristics.width == "Width") {
                    for (data in usersConstructionsMaterialsCharacteristics3) {
                    usersConstructionsMaterialsCharacteristicsList.add(data)
                }
                sortMaterialsCharacteristicsUnit =  6
                } else {
                    for (data in usersConstructionsMaterialsCharacteristics2) {
                    usersConstructionsMaterialsCharacteristicsList.add(data)
                }
                sortMaterialsCharacteristicsUnit =  7
                }
                } else {
                for (data in usersConstructionsMaterialsCharacteristics) {
                    usersConstructionsMaterialsCharacteristicsList.add(data)
                }
                    sortMaterialsCharacteristicsUnit = 8
                }
                // The markers must equal "Length" and "Width" exactly; otherwise the label and
                // spinner keep the visibility set by the layout, while the dimension query still
                // runs.
                if (item.constructionsMaterialsCharacteristics.length == "Length") {
                    textViewLength.text= context?.getString(R.string.length)
                    textViewLength.visibility = View.VISIBLE
                    spinnerLength.visibility = View.VISIBLE
                }
                // Width is handled on its own, so a width-only item shows its width spinner even
                // though it gets the six-label unit list and code 8.
                if (item.constructionsMaterialsCharacteristics.width == "Width") {
                    textViewWidth.text = context?.getString(R.string.width)
                    textViewWidth.visibility = View.VISIBLE
                    spinnerWidth.visibility = View.VISIBLE
                }
                //show dialog
                val mAlertDialog = builder1.show()
                // An empty image URL skips Glide and shows the placeholder drawable directly; a
                // non-empty one shows the same placeholder while loading.
                if (item.constructionsMaterialsCharacteristics.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.constructionsMaterialsCharacteristics.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageAddConstructionsMaterialsCharacteristics)
                } else {
                    imageAddConstructionsMaterialsCharacteristics.setImageResource(R.drawable.image_ss)
                }
                // Bound to lists owned by this dialog, so a reply for another item cannot reach
                // this spinner. It stays empty until this item's query completes.
                val itemSubjects: MutableList<String> = ArrayList()
                val itemSubjectsEn: MutableList<String> = ArrayList()
                // The adapter reads itemSubjects as its backing list, so clearing and refilling
                // that list in the reply below, followed by notifyDataSetChanged, refreshes the
                // spinner in place.
                val dataAdaptor1 = ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_item,
                    itemSubjects
                )
                //firestore length spinner
                db.collection("ConstructionMaterials")
                    .document(arguments?.getString("constructionMaterials").toString())
                    .collection("ConstructionMaterials")
                    .document(arguments?.getString("constructionMaterialsType").toString())
                    .collection("ConstructionMaterials")
                    .document(arguments?.getString("constructionsMaterialsCategory").toString())
                    .collection("ConstructionMaterials")
                    .document(item.uid).collection("Dimensions")
                    .document("Length").collection("Dimensions")
                    .get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Cleared first so the lists hold exactly this reply. Documents arrive
                            // in Firestore's default document-id order, and a missing
                            // valDimensions field adds the text "null". A failed read leaves both
                            // lists empty, so no length can be picked in this dialog.
                            itemSubjectsEn.clear()
                            itemSubjects.clear()
                            for (document in task.result) {
                                val mainTitle = document.getString("valDimensions").toString()
                                itemSubjectsEn.add(mainTitle)
                                itemSubjects.add(mainTitle)
                            }
                            // Called once after both lists are rebuilt, so every spinner row has a
                            // matching entry in itemSubjectsEn at the same position.
                            dataAdaptor1.notifyDataSetChanged()
                        }
                    }
                // The adapter is attached before the reply arrives, so the length spinner is empty
                // until then.
                dataAdaptor1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                spinnerLength.adapter = dataAdaptor1
                spinnerLength.onItemSelectedListener = object : OnItemSelectedListener {
                    private var view: View? = null
                    override fun onItemSelected(
                        adapterView: AdapterView<*>,
                        mView: View,
                        position: Int,
                        id: Long
                    ) {
                        view = mView
                        // If the first dimension string equals the content description of the
                        // selected row's text view, the length becomes "Mega"; otherwise it is the
                        // entry at the selected position. The value is only read when the add
                        // button is pressed.
                        if (itemSubjects[0] == view!!.findViewById<View>(android.R.id.text1).contentDescription) {
                            varLength = "Mega"
                        } else {
                            // itemSubjectsEn and itemSubjects are filled together, one entry each
                            // per document, so a position valid in the spinner indexes the same
                            // dimension here.
                            varLength = itemSubjectsEn[position]
                        }
                    }

                    // No selection leaves varLength as it was.
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                //firestore width spinner
                val itemSubjects1: MutableList<String> = ArrayList()
                val itemSubjectsEn1: MutableList<String> = ArrayList()
                val dataAdaptor3 = ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_item,
                    itemSubjects1
                )
                // Same path as the length query but under the Width document; its reply fills only
                // itemSubjects1 and itemSubjectsEn1 and refreshes dataAdaptor3.
                db.collection("ConstructionMaterials")
                    .document(arguments?.getString("constructionMaterials").toString())
                    .collection("ConstructionMaterials")
                    .document(arguments?.getString("constructionMaterialsType").toString())
                    .collection("ConstructionMaterials")
                    .document(arguments?.getString("constructionsMaterialsCategory").toString())
                    .collection("ConstructionMaterials")
                    .document(item.uid).collection("Dimensions")
                    .document("Width").collection("Dimensions")
                    .get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            itemSubjectsEn1.clear()
                            itemSubjects1.clear()
                            for (document in task.result) {
                                val mainTitle = document.getString("valDimensions").toString()
                                itemSubjectsEn1.add(mainTitle)
                                itemSubjects1.add(mainTitle)
                            }
                            dataAdaptor3.notifyDataSetChanged()
                        }
                    }
                dataAdaptor3.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                spinnerWidth.adapter = dataAdaptor3
                spinnerWidth.onItemSelectedListener = object : OnItemSelectedListener {
                    private var view: View? = null
                    override fun onItemSelected(
                        adapterView: AdapterView<*>,
                        mView: View,
                        position: Int,
                        id: Long
                    ) {
                        view = mView
                        // Same rule as the length spinner, using itemSubjects1 and itemSubjectsEn1.
                        if (itemSubjects1[0] == view!!.findViewById<View>(android.R.id.text1).contentDescription) {
                            valWidth = "Mega"
                        } else {
                            valWidth = itemSubjectsEn1[position]
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                // The unit list is filled before this adapter is built, so it needs no later
                // refresh.
                val arrayAdapter2 = ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_item,
                    usersConstructionsMaterialsCharacteristicsList
                )
                arrayAdapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                price.adapter = arrayAdapter2
                price.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>,
                        mView: View,
                        position: Int,
                        id: Long
                    ) {
                        // Only position 0 enables the add button; picking another position leaves
                        // its enabled state as the layout or an earlier pick left it.
                        productsUnitMeasurementVar = position
                        if (productsUnitMeasurementVar == 0) {
                            buttonAdd.isEnabled = true
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                // Each press starts every write anew. A second press repeats them: they merge into
                // the same item and user documents, add a daily entry once the second has changed,
                // and add a new History entry once the minute has changed.
                buttonAdd.setOnClickListener {
                    // Built before the checks, from whatever the dimension spinners of this dialog
                    // last stored, so an early return still updates nameItem.
                    nameItem = item.uid + varLength + valWidth
                    val usersConstructionsMaterialsCharacteristics = priceEditText.text.toString()
                    // Only an empty field is refused. The price is kept as the typed text and
                    // never parsed, so any non-empty string is stored as "price".
                    if (usersConstructionsMaterialsCharacteristics.isEmpty()) {
                        priceEditText.error = getString(R.string.enter_price)
                        priceEditText.requestFocus()
                        return@setOnClickListener
                    }
                    // country is checked alone because the profile callback assigns it after
                    // usersName, profileImage, userSector, phone, city and state in one block, so
                    // once it is set every lateinit field read below is set too.
                    if (!::country.isInitialized) {
                        // The dialog stays open; a later press, once the profile has arrived,
                        // rebuilds every map from the current fields.
                        Toast.makeText(context, getString(R.string.please_wait_), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // Seller summary written to the uid-keyed document at the chosen maps level;
                    // it carries no item data.
                    val usersCharacteristics = hashMapOf(
                        "name" to usersName,
                        "profileImage" to profileImage,
                        "city" to city,
                        "state" to state,
                        "country" to country,
                        "job" to job,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )
                    // Item record shared by three writes: the maps item document, the user's own
                    // item document and the History entry. Its length and width may be the text
                    // "null".
                    val sample: MutableMap<String, Any?> = HashMap()
                    sample["length"] = varLength
                    sample["width"] = valWidth
                    sample["usersName"] = usersName
                    sample["profileImage"] = profileImage
                    sample["unit"] = productsUnitMeasurementVar
                    //translations
                    sample["ar"] = item.constructionsMaterialsCharacteristics.ar
                    sample["en"] = item.constructionsMaterialsCharacteristics.en
                    sample["fr"] = item.constructionsMaterialsCharacteristics.fr
                    sample["pt"] = item.constructionsMaterialsCharacteristics.pt
                    sample["es"] = item.constructionsMaterialsCharacteristics.es
                    sample["zh"] = item.constructionsMaterialsCharacteristics.zh
                    sample["fa"] = item.constructionsMaterialsCharacteristics.fa
                    sample["hi"] = item.constructionsMaterialsCharacteristics.hi
                    sample["de"] = item.constructionsMaterialsCharacteristics.de
                    sample["ps"] = item.constructionsMaterialsCharacteristics.ps
                    sample["tr"] = item.constructionsMaterialsCharacteristics.tr
                    sample["bn"] = item.constructionsMaterialsCharacteristics.bn
                    sample["ru"] = item.constructionsMaterialsCharacteristics.ru
                    sample["ja"] = item.constructionsMaterialsCharacteristics.ja
                    sample["jv"] = item.constructionsMaterialsCharacteristics.jv
                    sample["ms"] = item.constructionsMaterialsCharacteristics.ms
                    sample["pa"] = item.constructionsMaterialsCharacteristics.pa
                    sample["vi"] = item.constructionsMaterialsCharacteristics.vi
                    sample["it"] = item.constructionsMaterialsCharacteristics.it
                    sample["ur"] = item.constructionsMaterialsCharacteristics.ur
                    sample["in"] = item.constructionsMaterialsCharacteristics.ind
                    sample["ko"] = item.constructionsMaterialsCharacteristics.ko
                    sample["uk"] = item.constructionsMaterialsCharacteristics.uk
                    sample["sw"] = item.constructionsMaterialsCharacteristics.sw
                    sample["pl"] = item.constructionsMaterialsCharacteristics.pl
                    sample["el"] = item.constructionsMaterialsCharacteristics.el
                    sample["am"] = item.constructionsMaterialsCharacteristics.am
                    sample["sq"] = item.constructionsMaterialsCharacteristics.sq
                    sample["th"] = item.constructionsMaterialsCharacteristics.th
                    sample["ta"] = item.constructionsMaterialsCharacteristics.ta
                    sample["te"] = item.constructionsMaterialsCharacteristics.te
                    sample["mr"] = item.constructionsMaterialsCharacteristics.mr
                    //translations
                    sample["currentUsersId"] = currentUsersId
                    sample["price"] = usersConstructionsMaterialsCharacteristics
                    sample["sortUnit"] = sortMaterialsCharacteristicsUnit
                    sample["image"] = item.constructionsMaterialsCharacteristics.image
                    // date is taken at the press while dateOfProduction is the day the fragment
                    // was built; they differ only when the fragment outlives the day it was
                    // created.
                    sample["date"] = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                    sample["dateOfProduction"] = dateOfProduction
                    // Daily feed entry: the item fields plus the material names, the seller's
                    // contact and place and the item's codeRef. The same map is written to both
                    // the city feed and the state feed.
                    val events: MutableMap<String, Any?> = HashMap()
                    // productsTypeVal carries the item's uid, not the type argument.
                    events["productsTypeVal"] = item.uid
                    events["price"] = usersConstructionsMaterialsCharacteristics
                    events["sortUnit"] = sortMaterialsCharacteristicsUnit
                    events["unit"] = productsUnitMeasurementVar
                    events["length"] = varLength
                    events["width"] = valWidth
                    events["sex"] = 3
                    //translations
                    events["ar"] = item.constructionsMaterialsCharacteristics.ar
                    events["en"] = item.constructionsMaterialsCharacteristics.en
                    events["fr"] = item.constructionsMaterialsCharacteristics.fr
                    events["pt"] = item.constructionsMaterialsCharacteristics.pt
                    events["es"] = item.constructionsMaterialsCharacteristics.es
                    events["zh"] = item.constructionsMaterialsCharacteristics.zh
                    events["fa"] = item.constructionsMaterialsCharacteristics.fa
                    events["hi"] = item.constructionsMaterialsCharacteristics.hi
                    events["de"] = item.constructionsMaterialsCharacteristics.de
                    events["ps"] = item.constructionsMaterialsCharacteristics.ps
                    events["tr"] = item.constructionsMaterialsCharacteristics.tr
                    events["bn"] = item.constructionsMaterialsCharacteristics.bn
                    events["ru"] = item.constructionsMaterialsCharacteristics.ru
                    events["ja"] = item.constructionsMaterialsCharacteristics.ja
                    events["jv"] = item.constructionsMaterialsCharacteristics.jv
                    events["ms"] = item.constructionsMaterialsCharacteristics.ms
                    events["pa"] = item.constructionsMaterialsCharacteristics.pa
                    events["vi"] = item.constructionsMaterialsCharacteristics.vi
                    events["it"] = item.constructionsMaterialsCharacteristics.it
                    events["ur"] = item.constructionsMaterialsCharacteristics.ur
                    events["th"] = item.constructionsMaterialsCharacteristics.th
                    events["ta"] = item.constructionsMaterialsCharacteristics.ta
                    events["te"] = item.constructionsMaterialsCharacteristics.te
                    events["mr"] = item.constructionsMaterialsCharacteristics.mr
                    events["in"] = item.constructionsMaterialsCharacteristics.ind
                    events["ko"] = item.constructionsMaterialsCharacteristics.ko
                    events["uk"] = item.constructionsMaterialsCharacteristics.uk
                    events["sw"] = item.constructionsMaterialsCharacteristics.sw
                    events["pl"] = item.constructionsMaterialsCharacteristics.pl
                    events["el"] = item.constructionsMaterialsCharacteristics.el
                    events["am"] = item.constructionsMaterialsCharacteristics.am
                    events["sq"] = item.constructionsMaterialsCharacteristics.sq
                    //translations
                    events["image"] = item.constructionsMaterialsCharacteristics.image
                    events["date"] = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date())
                    events["arProduct"] = productsAr
                    events["enProduct"] = productsEn
                    events["frProduct"] = productsFr
                    events["ptProduct"] = productsPt
                    events["esProduct"] = productsEs
                    events["zhProduct"] = productsZh
                    events["faProduct"] = productsFa
                    events["hiProduct"] = productsHi
                    events["deProduct"] = productsDe
                    events["psProduct"] = productsPs
                    events["trProduct"] = productsTr
                    events["bnProduct"] = productsBn
                    events["ruProduct"] = productsRu
                    events["jaProduct"] = productsJa
                    events["jvProduct"] = productsJv
                    events["msProduct"] = productsMs
                    events["paProduct"] = productsPa
                    events["viProduct"] = productsVi
                    events["itProduct"] = productsIt
                    events["urProduct"] = productsUr
                    events["thProduct"] = productsTh
                    events["taProduct"] = productsTa
                    events["teProduct"] = productsTe
                    events["mrProduct"] = productsMr
                    events["inProduct"] = productsIn
                    events["koProduct"] = productsKo
                    events["ukProduct"] = productsUk
                    events["swProduct"] = productsSw
                    events["plProduct"] = productsPl
                    events["elProduct"] = productsEl
                    events["amProduct"] = productsAm
                    events["sqProduct"] = productsSq
                    events["profileImage"] = profileImage
                    events["currentUsersId"] = currentUsersId
                    events["name"] = usersName
                    // timeVal was formatted when the fragment was built, so it can be older than
                    // the press; the document id below uses the freshly read clock parts instead.
                    events["time"] = timeVal
                    // codeRef is copied from the item unchanged.
                    events["codeRef"] = item.constructionsMaterialsCharacteristics.codeRef
                    //user info
                    events["city"] = city
                    events["state"] = state
                    events["country"] = country
                    events["job"] = job
                    events["sector"] = userSector
                    events["phone"] = phone
                    events["latitudeVar"] = latitudeVar
                    events["longitudeVar"] = longitudeVar
                    //user info
                    val calendarNow = Calendar.getInstance()
                    // Only the clock parts are refreshed here; yearNow and dayNow keep the values
                    // from the last onStart, so an add after midnight still lands under the day
                    // onStart recorded.
                    timeValHour = calendarNow[Calendar.HOUR_OF_DAY].toString()
                    timeValMinute = calendarNow[Calendar.MINUTE].toString()
                    timeValSecond = calendarNow[Calendar.SECOND].toString()
                    //city
                    db.collection("daily").document(yearNow).collection(dayNow).document(country)
                        .collection(state).document(city).collection("main")
                        .document(
                            timeValHour + " " + timeValMinute + " " + timeValSecond
                                    + " " + currentUsersId
                        )
                        .set(events, SetOptions.merge())
                        .addOnSuccessListener {
                            // Daily city entry at daily/year/day/country/state/city/main/id.
                            // Success and failure are only logged; neither affects the dialog.
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }
                    //city

                    //state
                    db.collection("daily").document(yearNow).collection(dayNow).document(country)
                        .collection(state).document("constructionsMaterials").collection("main")
                        .document(
                            timeValHour + " " + timeValMinute + " " + timeValSecond + " " + currentUsersId
                        )
                        .set(events, SetOptions.merge())
                        .addOnSuccessListener {
                            // Daily state entry: same id and events, with the fixed document
                            // "constructionsMaterials" in place of the city document, so one press
                            // appears in both the city feed and the state feed.
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }
                    //state

                    //maps start
                    //city
                    if (constructionsMaterials == 1) {
                        // City level. The seller summary is keyed by uid inside the material's
                        // ConstructionMaterials collection, the same collection that holds the
                        // type document used below, so that collection mixes seller documents and
                        // type documents.
                        db.collection("maps")
                            .document(country).collection("state")
                            .document(state).collection("city")
                            .document(city).collection("ConstructionMaterials")
                            .document(arguments?.getString("constructionMaterials").toString())
                            .collection("ConstructionMaterials")
                            .document(currentUsersId)
                            .set(usersCharacteristics, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    ContentValues.TAG,
                                    "Error writing document",
                                    e
                                )
                            }
                        // The item record goes one level deeper, under the type document, keyed by
                        // nameItem; the type document itself is not written, only its
                        // subcollection.
                        db.collection("maps")
                            .document(country).collection("state")
                            .document(state).collection("city")
                            .document(city).collection("ConstructionMaterials")
                            .document(arguments?.getString("constructionMaterials").toString())
                            .collection("ConstructionMaterials")
                            .document(arguments?.getString("constructionMaterialsType").toString())
                            .collection("ConstructionMaterials")
                            .document(nameItem)
                            .set(sample, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    ContentValues.TAG,
                                    "Error writing document",
                                    e
                                )
                            }
                    }
                    //city
                    //state
                    if (constructionsMaterials == 2) {
                        // State level: the same two writes with the city segments dropped from the
                        // path.
                        db.collection("maps")
                            .document(country).collection("state")
                            .document(state).collection("ConstructionMaterials")
                            .document(arguments?.getString("constructionMaterials").toString())
                            .collection("ConstructionMaterials")
                            .document(currentUsersId)
                            .set(usersCharacteristics, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    ContentValues.TAG,
                                    "Error writing document",
                                    e
                                )
                            }
                        db.collection("maps")
                            .document(country).collection("state")
                            .document(state).collection("ConstructionMaterials")
                            .document(arguments?.getString("constructionMaterials").toString())
                            .collection("ConstructionMaterials")
                            .document(arguments?.getString("constructionMaterialsType").toString())
                            .collection("ConstructionMaterials")
                            .document(nameItem)
                            .set(sample, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    ContentValues.TAG,
                                    "Error writing document",
                                    e
                                )
                            }
                    }
                    //state
                    //country
                    if (constructionsMaterials == 3) {
                        // Country level: the state segments are dropped too. The three branches
                        // test distinct values, so one press writes at most one maps level.
                        db.collection("maps")
                            .document(country).collection("ConstructionMaterials")
                            .document(arguments?.getString("constructionMaterials").toString())
                            .collection("ConstructionMaterials")
                            .document(currentUsersId)
                            .set(usersCharacteristics, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    ContentValues.TAG,
                                    "Error writing document",
                                    e
                                )
                            }
                        db.collection("maps")
                            .document(country).collection("ConstructionMaterials")
                            .document(arguments?.getString("constructionMaterials").toString())
                            .collection("ConstructionMaterials")
                            .document(arguments?.getString("constructionMaterialsType").toString())
                            .collection("ConstructionMaterials")
                            .document(nameItem)
                            .set(sample, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    ContentValues.TAG,
                                    "Error writing document",
                                    e
                                )
                            }
                    }
                    //country
                    //maps end
                    // users data start
                    val category = HashMap<String?, Any?>()
                    // Material names per language plus the image, merged into the user's material
                    // document; the keys match the ones read from the catalogue document in
                    // onStart.
                    category["ar"] = productsAr
                    category["en"] = productsEn
                    category["fr"] = productsFr
                    category["pt"] = productsPt
                    category["es"] = productsEs
                    category["zh"] = productsZh
                    category["fa"] = productsFa
                    category["hi"] = productsHi
                    category["de"] = productsDe
                    category["ps"] = productsPs
                    category["tr"] = productsTr
                    category["bn"] = productsBn
                    category["ru"] = productsRu
                    category["ja"] = productsJa
                    category["jv"] = productsJv
                    category["ms"] = productsMs
                    category["pa"] = productsPa
                    category["vi"] = productsVi
                    category["it"] = productsIt
                    category["ur"] = productsUr
                    category["th"] = productsTh
                    category["ta"] = productsTa
                    category["te"] = productsTe
                    category["mr"] = productsMr
                    category["in"] = productsIn
                    category["ko"] = productsKo
                    category["uk"] = productsUk
                    category["sw"] = productsSw
                    category["pl"] = productsPl
                    category["el"] = productsEl
                    category["am"] = productsAm
                    category["sq"] = productsSq
                    // image comes from the material document read in onStart.
                    category["image"] = productsImage
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("ConstructionMaterials")
                        .document(arguments?.getString("constructionMaterials").toString())
                        .set(category, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // Type names per language plus the type image, merged into the user's type
                    // document under the material document.
                    val category2 = HashMap<String?, Any?>()
                    category2["ar"] = typeAr
                    category2["en"] = typeEn
                    category2["fr"] = typeFr
                    category2["pt"] = typePt
                    category2["es"] = typeEs
                    category2["zh"] = typeZh
                    category2["fa"] = typeFa
                    category2["hi"] = typeHi
                    category2["de"] = typeDe
                    category2["ps"] = typePs
                    category2["tr"] = typeTr
                    category2["bn"] = typeBn
                    category2["ru"] = typeRu
                    category2["ja"] = typeJa
                    category2["jv"] = typeJv
                    category2["ms"] = typeMs
                    category2["pa"] = typePa
                    category2["vi"] = typeVi
                    category2["it"] = typeIt
                    category2["ur"] = typeUr
                    category2["th"] = typeTh
                    category2["ta"] = typeTa
                    category2["te"] = typeTe
                    category2["mr"] = typeMr
                    category2["in"] = typeIn
                    category2["ko"] = typeKo
                    category2["uk"] = typeUk
                    category2["sw"] = typeSw
                    category2["pl"] = typePl
                    category2["el"] = typeEl
                    category2["am"] = typeAm
                    category2["sq"] = typeSq
                    category2["image"] = typeImage
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("ConstructionMaterials")
                        .document(arguments?.getString("constructionMaterials").toString())
                        .collection("ConstructionMaterials")
                        .document(arguments?.getString("constructionMaterialsType").toString())
                        .set(category2, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // The item record under the user's own type document, keyed by nameItem like
                    // the maps copy.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("ConstructionMaterials")
                        .document(arguments?.getString("constructionMaterials").toString())
                        .collection("ConstructionMaterials")
                        .document(arguments?.getString("constructionMaterialsType").toString())
                        .collection("ConstructionMaterials")
                        .document(nameItem)
                        .set(sample, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // History entry at
                    // users/uid/History/ConstructionMaterials/nameItem/year/dayOfYear/stamp;
                    // nameItem is used as a collection id here, and the stamp is formatted with
                    // minute precision.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("History")
                        .document("ConstructionMaterials")
                        .collection(nameItem)
                        .document(yearNow)
                        .collection(dayOfYearNow)
                        .document(
                            SimpleDateFormat(
                                "yyy.MMMM M.dd GGG hh:mm aaa",
                                Locale.getDefault()
                            ).format(Date())
                        )
                        .set(sample, SetOptions.merge())
                        .addOnSuccessListener {
                            // Only this write closes the dialog. If it fails the dialog stays open
                            // even when the other writes succeeded, and pressing again repeats
                            // them all.
                            mAlertDialog.dismiss()
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // users data send end
                }
                // Dismissing does not cancel writes already started by an earlier press.
                buttonCancel.setOnClickListener {
                    mAlertDialog.dismiss()
                }
            }
        }
    }

    private var countrySection: Section? = null
    /**
     * Registration of the list listener, created in onCreateView and removed in onDestroyView, so
     * each view has exactly one listener.
     */
    private var marketplaceRegistration: ListenerRegistration? = null
    /**
     * Runs on every start, so returning to this fragment reads the profile and the names again and
     * records a new year and day.
     */
    override fun onStart() {
        super.onStart()
        // Global marker checked by marketplaceListener; snapshots are dropped while it names
        // another fragment.
        aFragmentView = "ConstructionsMaterialsCharaFragment"
        val sharedPref = requireActivity().getSharedPreferences(
            "advertisements", Context.MODE_PRIVATE)
        // The three advertisement flags fall back to "false" when their keys are missing from the
        // "advertisements" preferences.
        cityAdvertisementsDailyVal  = sharedPref.getString("city_advertisements_daily", "false").toString()
        countryAdvertisementsDailyVal  = sharedPref.getString("country_advertisements_daily", "false").toString()
        stateAdvertisementsDailyVal  = sharedPref.getString("state_advertisements_daily", "false").toString()
        // users data start
        getUsersJobAdd { users ->
            usersName = users.name
            // The lateinit profile fields are set only here, once the users document has been read
            // and mapped. Add is refused until this has landed.
            profileImage = users.profileImage
            ratingBarVar = users.ratingBarVar
            job = users.job
            userJob = users.jobDaily
            userSector = users.sector
            userOccupation = users.occupation
            usersName = users.name
            phone = users.phone
            level = users.products
            city  = users.city
            state = users.state
            country = users.country
            jobClaas = users.jobClaas
            latitudeVar = users.latitudeVar
            longitudeVar = users.longitudeVar
            // Picks the maps level the add button writes to.
            constructionsMaterials = users.constructionsMaterials
        }
        //time save
        val calendar = Calendar.getInstance()
        // These are Calendar field constants, not values; the values are read through
        // calendar[...] below. The hour, minute and second become the daily document id as "hour
        // minute second uid" without zero padding, so 9:05:07 gives "9 5 7 " followed by the uid.
        // They are captured in onStart and taken again at each add, so separate adds get their
        // own daily documents.
        val year = Calendar.YEAR
        val monthday = Calendar.MONTH
        val dayOfYear = Calendar.DAY_OF_YEAR
        val hourOfDay = Calendar.HOUR_OF_DAY
        val minute = Calendar.MINUTE
        val second = Calendar.SECOND
        // Every part below is read from the one calendar taken above, so they all describe the
        // same instant.
        yearNow = calendar[year].toString()
        monthNow = calendar[monthday].toString()
        // dayNow and dayOfYearNow both take DAY_OF_YEAR, 1 for the first day of the year, so the
        // daily path and the History path use the same day number; monthNow takes the zero-based
        // MONTH field.
        dayNow = calendar[dayOfYear].toString()
        dayOfYearNow = calendar[dayOfYear].toString()
        timeValMinute = calendar[minute].toString()
        timeValSecond = calendar[second].toString()
        timeValHour = calendar[hourOfDay].toString()
        //time save
        // product names in every language
        db.collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())
            .get()
            .addOnSuccessListener { documentSnapshot ->
                Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                // A missing field or missing document makes getString return null, which toString
                // turns into the text "null", replacing the declared value; the success listener
                // also runs when the document does not exist.
                productsAr = documentSnapshot.getString("ar").toString()
                productsEn = documentSnapshot.getString("en").toString()
                productsEl = documentSnapshot.getString("el").toString()
                productsEs = documentSnapshot.getString("es").toString()
                productsFr = documentSnapshot.getString("fr").toString()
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
                productsImage = documentSnapshot.getString("image").toString()
                productsSw = documentSnapshot.getString("sw").toString()
                productsAm = documentSnapshot.getString("am").toString()
                productsKo = documentSnapshot.getString("ko").toString()
                productsTh = documentSnapshot.getString("th").toString()
                productsTa = documentSnapshot.getString("ta").toString()
                productsTe = documentSnapshot.getString("te").toString()
                productsMr = documentSnapshot.getString("mr").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Only this read shows a dialog on failure; its button just closes it, and the
                // names keep their declared values.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ -> }
                    .show()
            }
        // type names in every language
        db.collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterialsType").toString())
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    // Same null rule as the material names; a failed read is only logged and the
                    // type names keep their declared values.
                    typeAr = documentSnapshot.getString("ar").toString()
                    typeEn = documentSnapshot.getString("en").toString()
                    typeEl = documentSnapshot.getString("el").toString()
                    typeEs = documentSnapshot.getString("es").toString()
                    typeFr = documentSnapshot.getString("fr").toString()
                    typeFa = documentSnapshot.getString("fa").toString()
                    typePa = documentSnapshot.getString("pa").toString()
                    typePl = documentSnapshot.getString("pl").toString()
                    typePs = documentSnapshot.getString("ps").toString()
                    typePt = documentSnapshot.getString("pt").toString()
                    typeBn = documentSnapshot.getString("bn").toString()
                    typeMs = documentSnapshot.getString("ms").toString()
                    typeUk = documentSnapshot.getString("uk").toString()
                    typeUr = documentSnapshot.getString("ur").toString()
                    typeDe = documentSnapshot.getString("de").toString()
                    typeTr = documentSnapshot.getString("tr").toString()
                    typeHi = documentSnapshot.getString("hi").toString()
                    typeZh = documentSnapshot.getString("zh").toString()
                    typeRu = documentSnapshot.getString("ru").toString()
                    typeVi = documentSnapshot.getString("vi").toString()
                    typeIn = documentSnapshot.getString("in").toString()
                    typeIt = documentSnapshot.getString("it").toString()
                    typeJa = documentSnapshot.getString("ja").toString()
                    typeJv = documentSnapshot.getString("jv").toString()
                    typeSq = documentSnapshot.getString("sq").toString()
                    typeSw = documentSnapshot.getString("sw").toString()
                    typeAm = documentSnapshot.getString("am").toString()
                    typeKo = documentSnapshot.getString("ko").toString()
                    typeTh = documentSnapshot.getString("th").toString()
                    typeTa = documentSnapshot.getString("ta").toString()
                    typeTe = documentSnapshot.getString("te").toString()
                    typeMr = documentSnapshot.getString("mr").toString()
                    // typeImage becomes the image field of the user's type document.
                    typeImage = documentSnapshot.getString("image").toString()
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Reads the category document named by the third argument to pick the action bar title, then
     * installs the back handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        db.collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterialsType").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCategory").toString())
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    // Fallback title when the language code matches no branch below; a missing
                    // translation field gives the text "null".
                    var title = "Country"
                    if (language == "ar") {
                        title = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es") {
                        title = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "th") {
                        title = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te") {
                        title = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = documentSnapshot.getString("mr").toString()
                    }
                    if (language == "jv") {
                        title = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "in") {
                        title = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = documentSnapshot.getString("pl").toString()
                    }
                    // The title is set only when the fragment is still attached to an
                    // AppCompatActivity when the read completes.
                    val appCompatActivity = activity as? AppCompatActivity
                    appCompatActivity?.supportActionBar?.title = title
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // back goes to the category list of the current material and type
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner)
        {
            // Only material and type are passed on. The callback is tied to viewLifecycleOwner, so
            // it stops handling back presses once the view is destroyed.
            val bundle = Bundle()
            bundle.putString(
                "constructionMaterials",
                arguments?.getString("constructionMaterials").toString()
            )
            bundle.putString(
                "constructionMaterialsType", arguments?.getString("constructionMaterialsType").toString())
            view.findNavController().navigate(R.id.action_addConstructionsMaterialsCharacteristicsFragment_to_addConstructionsMaterialsCategoryFragment, bundle)
        }
    }


    /**
     * Each call registers a new listener before inflating, matched by the removal in
     * onDestroyView, so a view recreated from the back stack gets its own listener.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        marketplaceRegistration = marketplaceListener { items -> initRecyclerView(items) }
        // Inflated with attachToParent false; the returned root is attached by the fragment
        // machinery.
        binding =  FragmentAddConstructionsMaterialsCharacteristicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The registration is cleared after removal so a later onDestroyView does not remove it again.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the items collection under material, type and category. Each snapshot is rebuilt
     * into a complete list of rows and handed to onListen, which replaces the whole list.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        return firestoreInstantiate.collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterialsType").toString())
            .collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCategory").toString())
            .collection("ConstructionMaterials")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // A listener error is dropped and the list keeps its last content.
                    return@addSnapshotListener
                }
                // only update the list while this fragment is the one shown
                if (aFragmentView == "ConstructionsMaterialsCharaFragment") {
                    // A fresh list per snapshot, so deleted documents disappear from the screen.
                    val items = mutableListOf<Item>()
                    // A null snapshot leaves the list as it was.
                    if (snapshot != null) {
                        snapshot.documents.forEach {
                            val id = it.id
                            // Documents that do not map to ConstructionsMaterialsCharacteristics
                            // are skipped; the document id is passed to the row together with the
                            // mapped data.
                            val photo =
                                it.toObject(ConstructionsMaterialsCharacteristics::class.java)
                            if (photo != null) {
                                items.add(
                                    ConstructionsMaterialsCharacteristicsItem(
                                        id,
                                        photo,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // Called even for an empty snapshot, which empties the list.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Installs a fresh layout manager, adapter and section on every call, and attaches the click
     * listener to the new adapter.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.recyclerAddConstructionsMaterialsChara.layoutManager = LinearLayoutManager(activity)
        val adapter = GroupAdapter<GroupieViewHolder>()
        // The section holds only this snapshot's items; the previous section goes with the
        // replaced adapter.
        val section = Section(items)
        countrySection = section
        adapter.add(section)
        adapter.setOnItemClickListener(onItemClick)
        binding.recyclerAddConstructionsMaterialsChara.adapter = adapter
    }

    /**
     * True when the active network uses Wi-Fi, cellular or Ethernet transport, false otherwise.
     * The cast throws when the fragment has no context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // capabilities is null when there is no active network, which the first branch turns into
        // false.
        return when {
            capabilities == null -> false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
    //get users data in addjob
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // Reads users/uid once and calls onComplete only when the document exists and maps to
        // UsersJobAdd. There is no failure listener, so a failed or missing read never calls back,
        // and the add button keeps answering with the wait toast.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { documentSnapshot ->
                documentSnapshot.toObject(UsersJobAdd::class.java)?.let(onComplete)
            }
    }
}
