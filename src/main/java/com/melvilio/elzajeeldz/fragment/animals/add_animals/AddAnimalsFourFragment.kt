/*
 * Shows the last step of an add-an-animal flow: a live list of catalogue animals for the category
 * picked in earlier steps, and a dialog that turns a tapped entry into a priced listing. onStart
 * shows an ad, builds localized spinner labels, and starts reads for the user's level and the
 * product type's per-language names. onViewCreated sets the action bar title and starts reads that
 * fill the lateinit user, job and address fields. onCreateView attaches a Firestore snapshot
 * listener that feeds initRecyclerView, and onDestroyView detaches it. A row tap runs onItemClick,
 * whose add button combines those loaded fields with the spinner picks into maps and writes them
 * to daily feeds, level-gated map paths and the user's own records.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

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
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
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
import com.melvilio.elzajeeldz.databinding.FragmentAddAnimalsFourBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.User
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimals
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddAnimalsFourFragment : Fragment() {
    /**
     * Both this and firestoreInstantiate come from FirebaseFirestore.getInstance(), so they are
     * the same default instance. This one serves getUserInfo, getUsersJobAdd, the address read and
     * the billId generation; the other is used only by the list listener.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Assigned in onCreateView right after the listener is attached. initRecyclerView reads it
     * whenever a snapshot arrives, so any path that delivers list items must run after inflation.
     */
    private lateinit var binding: FragmentAddAnimalsFourBinding
    /**
     * Replaced by a new Section on every snapshot delivery. Nothing else in the class reads it
     * back.
     */
    private lateinit var addAnimalsFourSection: Section
    /**
     * Kept so onDestroyView can detach the snapshot listener. It is null before onCreateView and
     * again after onDestroyView.
     */
    private var addAnimalsFourRegistration: ListenerRegistration? = null
    /**
     * longitudeVar and latitudeVar are copied as they are into sellerMap and animalMap under the
     * keys longitudeVar and latitudeVar. Their default is 0.0.
     */
    var longitudeVar=0.0
    var latitudeVar=0.0
    /**
     * Filled from UsersJobAdd.animals by the read started in onStart. It stays 0 until that read
     * succeeds. It decides which location scopes a save reaches: 1 or more adds city-scope writes,
     * 2 or more adds state-scope writes, and 3 or more adds country-scope writes.
     */
    var level=0
    /**
     * Read once, when the fragment object is constructed, and forced with !!. A fragment created
     * with no signed-in Firebase user throws at construction. The value becomes merchant_uid, a
     * document id for seller entries, and part of every daily document id.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    val db = Firebase.firestore
    /**
     * The five pieces are joined, in this order, into nameVal in onViewCreated. The list listener
     * compares the result with the running activity's package name before it shows any entry.
     */
    private val nameVal1="com"
    private val nameVal2=".zaje"
    private val nameVal3="elsooks.e"
    private val nameVal4="lzaje"
    private val nameVal5="eldz"
    /**
     * Holds a placeholder until onViewCreated overwrites it with the joined pieces. While it holds
     * the placeholder, the package comparison in the listener fails and snapshots are dropped.
     */
    private var nameVal=" TODO()"
    /**
     * Formatted once, at construction, with the 12-hour pattern "h:mm a", for example "2:05 PM".
     * animalMap's "time" field therefore records when the fragment was created, not when the add
     * button was pressed.
     */
    private var timeVal: String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    /**
     * onStart overwrites these with Calendar values. yearNow and dayNow become the year and day
     * path segments of both daily writes. monthNow and dayOfYearNow are only assigned in the shown
     * code.
     */
    private var yearNow="null"
    private var monthNow="null"
    private var dayNow="null"
    private var dayOfYearNow="null"
    private var timeValMinute="null"
    private var timeValSecond="null"
    private var timeValHour="null"
    var job=""
    /**
     * Set from User.name by getUserInfo. The add button refuses to save until this and the other
     * lateinit fields it uses are initialized.
     */
    lateinit var usersName:String
    /**
     * These English language names are defaults. The product type read in onStart replaces each
     * one with the matching field of that document. A save made before that read completes stores
     * these defaults as the <lang>Product fields of animalMap, so "arProduct" would be "Arabic". A
     * field missing from the document becomes the text "null", because toString() is called on a
     * null String?.
     */
    private var productsAr="Arabic"
    private var productsEs="Spanish"
    private var productsEn="English"
    private var productsFr="French"
    private var productsPt="Portuguese"
    private var productsZh="Chinese"
    private var productsFa="Persian"
    private var productsHi="Hindi"
    private var productsDe="German"
    private var productsPa="Punjabi"
    private var productsPs="Pashto"
    private var productsIt="Italian"
    private var productsVi="Vietnamese"
    private var productsJa="Japanese"
    private var productsJv="Javanese"
    private var productsUr="Urdu"
    private var productsMs="Malay"
    private var productsRu="Russian"
    private var productsTr="Turkish"
    private var productsBn="Bengali"
    private var productsIn="Indonesian"
    private var productsPl="Polish"
    private var productsSq="Albanian"
    private var productsEl="Greek"
    private var productsUk="Ukrainian"
    private var productsAm="Amharic"
    private var productsKo="korea"
    private var productsSw="Swahili"
    private var productsTh="Thai "
    private var productsTe="Telugu"
    private var productsTa="Tamil"
    private var productsMr="Marathi"
    /**
     * Spinner choices are kept as positions into the label arrays below. They are fragment fields,
     * not dialog locals, so a value chosen in one dialog carries over to the next tapped item
     * unless that dialog's spinner or the item's locked values set it again.
     */
    var animalAgeVar=0
    var animalColorsVar=0
    var animalColorsSecondVar=0
    var animalColorsEyeVar=0
    var animalsSexVar=0
    /**
     * Copied into sellerMap and animalMap under the key phone. Its default is the empty string.
     */
    var phone=""
    /**
     * Set from User.ratingBarVar by getUserInfo. It stays 0.0 if a save happens before that read
     * completes, although the add button's lateinit check blocks saves until profileImage from the
     * same read is set.
     */
    var ratingBarVar=0.0
    /**
     * country, state and city come from the address read in onViewCreated. They are path segments
     * of the daily and maps writes, so the add button checks all three are initialized before it
     * builds any path.
     */
    lateinit var country:String
    lateinit var state:String
    lateinit var city:String
    /**
     * Index 0 of every label array is a heading shown as the spinner's first row, so a stored 0
     * means no real choice. Saved values are positions, not text: a sex value of 2 means the third
     * entry. Reordering any array changes what stored numbers mean. onStart replaces these with
     * localized arrays in the same order.
     */
    private var animalSex = arrayOf(
        "Sex", "Male", "Female"
    )
    private var animalColorsEye = arrayOf(
        "Undefined", "Green", "Blue", "Brown", "Black", "Colored", "Nawazat"
    )

    private var animalColors = arrayOf(
        "Undefined", "Black", "Brown", "White", "Grey", "Green", "Blue", "Yellow", "Red", "Crimson", "Orange"
    )

    private var animalAge = arrayOf(
        "Undefined", "Month", "Three months", "Half year", "nine months", "year", "Year and a half", "two years", "three years", "four years", "five years", "More than five years old"
    )
    /**
     * Set from User.profileImage by getUserInfo. It is written as "image" in billMap and
     * sellerMap, and as "profileImage" in animalMap.
     */
    lateinit var profileImage: String

    /**
     * Assigned in onViewCreated only when language matches one of the codes listed there, and read
     * right after to set the action bar title. onItemClick declares its own local of the same
     * name, so this field is not used there.
     */
    private lateinit var titleVar: String
    /**
     * userJob, userOccupation and userSector are filled from users/<uid>/userInfo/job in
     * onViewCreated. They are copied into sellerMap, and into animalMap except the occupation.
     */
    lateinit var userJob: String
    lateinit var userOccupation: String
    lateinit var userSector: String
    /**
     * onStart runs on the first show and on every return to this screen. The ad, the label
     * rebuild, the level read, the date capture and the product type read therefore all repeat
     * each time.
     */
    override fun onStart() {
        super.onStart()
        // Switches the StartApp SDK to test ads before asking it to show an ad, each time the
        // fragment starts.
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // Global marker that the snapshot listener checks. List updates are applied only while it
        // still holds this class's name, which it does from here until another screen writes its
        // own name.
        aFragmentView = "AddAnimalsFourFragment"
        // Localized labels keep the same entry order as the English defaults, so a stored position
        // means the same choice in any language. If context is null, each getString call yields
        // null and toString() turns it into the text "null".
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
        // Asynchronous: level keeps its previous value, 0 on first start, until users/<uid> is
        // read and mapped to UsersJobAdd. A failed read or a null mapping never calls the lambda,
        // so level is left unchanged.
        getUsersJobAdd {
            level = it.animals
        }
        // Year, hour, minute and second are taken here. The add button takes hour, minute and
        // second again before each save. Calendar.MONTH is zero-based, so January is "0".
        val cal = Calendar.getInstance()
        yearNow=cal.get(Calendar.YEAR).toString()
        monthNow=cal.get(Calendar.MONTH).toString()
        // dayNow takes DAY_OF_YEAR, not DAY_OF_MONTH, so the daily path segment is the day within
        // the year, from 1 to 366.
        dayNow=cal.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow=cal.get(Calendar.DAY_OF_YEAR).toString()
        timeValMinute=cal.get(Calendar.MINUTE).toString()
        timeValSecond=cal.get(Calendar.SECOND).toString()
        timeValHour=cal.get(Calendar.HOUR_OF_DAY).toString()
        // Reads animals/<products>/animals/<productsType>, the product type document, from the
        // navigation arguments. Its per-language fields hold the type's names, which become the
        // <lang>Product fields of animalMap. A missing argument makes the path segment the text
        // "null".
        db.collection("animals").document(arguments?.getString("products").toString()).collection("animals").document(arguments?.getString("productsType").toString())
            .get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: " + document.data)
                productsAr=document.getString("ar").toString()
                productsEn=document.getString("en").toString()
                productsEl=document.getString("el").toString()
                productsEs=document.getString("es").toString()
                productsFr=document.getString("fr").toString()
                productsFa=document.getString("fa").toString()
                productsPa=document.getString("pa").toString()
                productsPl=document.getString("pl").toString()
                productsPs=document.getString("ps").toString()
                productsPt=document.getString("pt").toString()
                productsBn=document.getString("bn").toString()
                productsMs=document.getString("ms").toString()
                productsUk=document.getString("uk").toString()
                productsUr=document.getString("ur").toString()
                productsDe=document.getString("de").toString()
                productsTr=document.getString("tr").toString()
                productsHi=document.getString("hi").toString()
                productsZh=document.getString("zh").toString()
                productsRu=document.getString("ru").toString()
                productsVi=document.getString("vi").toString()
                productsIn=document.getString("in").toString()
                productsIt=document.getString("it").toString()
                productsJa=document.getString("ja").toString()
                productsJv=document.getString("jv").toString()
                productsSq=document.getString("sq").toString()
                productsSw=document.getString("sw").toString()
                productsAm=document.getString("am").toString()
                productsKo=document.getString("ko").toString()
                productsTh=document.getString("th").toString()
                productsTa=document.getString("ta").toString()
                productsTe=document.getString("te").toString()
                productsMr=document.getString("mr").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // The read can finish after the fragment has detached. Without a context no dialog
                // is built, and the failure is only logged.
                val dialogContext = context ?: return@addOnFailureListener
                // The positive button's handler is empty, and AlertDialog closes itself when a
                // button is pressed, so the button only dismisses the alert.
                AlertDialog.Builder(dialogContext)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ ->
                    }
                    .show()
            }
    }

    /**
     * Runs after onCreateView. It sets the title, starts the three reads whose results the add
     * button needs, builds nameVal for the listener's package check, and registers a back handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The if chain picks the "<code>Adjective" argument that matches the global language. The
        // codes are distinct, so at most one branch assigns. The "in" branch reads "indAdjective",
        // and a "po" branch reads "poAdjective". language must match one of these codes for
        // titleVar to be initialized before the title line reads it.
        if (language == "ar") {
            titleVar = arguments?.getString("arAdjective").toString()
        }
        if (language == "en") {
            titleVar = arguments?.getString("enAdjective").toString()
        }
        if (language == "es") {
            titleVar = arguments?.getString("esAdjective").toString()
        }
        if (language == "fr") {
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
        if (language == "po") {
            titleVar = arguments?.getString("poAdjective").toString()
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
        // Reads users/<uid>/userInfo/job into userJob, userSector and userOccupation. A missing
        // field becomes the text "null". If the read fails, the three fields stay uninitialized,
        // so the add button keeps showing its wait toast.
        db.collection("users").document(currentUsersId).collection("userInfo").document("job")
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    userJob=document.getString("job").toString()
                    userSector=document.getString("sector").toString()
                    userOccupation=document.getString("occupation").toString()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // getUserInfo reads users/<uid> and maps it to User. If the read fails or the mapping is
        // null, usersName and profileImage stay uninitialized and saves remain blocked.
        getUserInfo{
            usersName=it.name
            profileImage=it.profileImage
            ratingBarVar=it.ratingBarVar
        }
        // Joins the five pieces in order. The snapshot listener compares the running package name
        // with this value before it builds any list.
        nameVal=nameVal1+nameVal2+nameVal3+nameVal4+nameVal5
        // Reads users/<uid>/userInfo/address. MapsCountry, MapsState and MapsCity become country,
        // state and city, and later become path segments of every location-scoped write. A missing
        // field turns into the text "null" as a segment name.
        firestoreInstance.collection("users").document(currentUsersId).collection("userInfo").document("address")
            .get()
            .addOnSuccessListener { document ->
                Log.d("exist", "DocumentSnapshot data: " + document.data)
                country=document.getString("MapsCountry").toString()
                state=document.getString("MapsState").toString()
                city=document.getString("MapsCity").toString()
            }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }

        // The callback is tied to the view lifecycle and added with enabled = false, and the
        // dispatcher skips disabled callbacks. When enabled, back pops the stack up to and
        // including nav_animals_main_sell_shop, then opens nav_add_animals_three_sell with this
        // fragment's own arguments.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            findNavController().popBackStack(R.id.nav_animals_main_sell_shop, true)
            findNavController().navigate(R.id.nav_add_animals_three_sell, arguments)
        }
    }

    /**
     * Attaches the list listener and inflates the layout. Snapshot results arrive through
     * callbacks, so binding is assigned by the time initRecyclerView uses it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
    ): View? {
        // The listener's items are passed to initRecyclerView as a List<Item>. The map { it }
        // builds a new list with the same elements.
        addAnimalsFourRegistration = addAnimalsFourListener { listItems ->
            val items = listItems.map { it }
            initRecyclerView(items)
        }
        // false keeps the inflated root out of container, because the fragment manager attaches
        // it.
        binding = FragmentAddAnimalsFourBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration before super stops later snapshots from reaching initRecyclerView
     * after the view is gone. Setting it to null lets the next onCreateView start a fresh
     * listener.
     */
    override fun onDestroyView() {
        addAnimalsFourRegistration?.remove()
        addAnimalsFourRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on
     * animals/<products>/animals/<productsType>/animals/<productsCategory>/animals/<productsAdjective>/animals,
     * built from four navigation arguments. Every change delivers the whole collection again
     * through onListen. Listener errors return silently, leaving the current list on screen.
     */
    private fun addAnimalsFourListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("animals")
            .document(arguments?.getString("products").toString())
            .collection("animals")
            .document(arguments?.getString("productsType").toString())
            .collection("animals")
            .document(arguments?.getString("productsCategory").toString())
            .collection("animals")
            .document(arguments?.getString("productsAdjective").toString())
            .collection("animals")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                val AFVData = aFragmentView
                // aFragmentView is set by this fragment's onStart. onCreateView keeps the
                // returned registration for onDestroyView to remove, and this check stops later
                // snapshots from rebuilding the list once another screen has written its own name there.
                if (AFVData == "AddAnimalsFourFragment") {
                    // Only list items when running inside the expected app package
                    val currentActivityData: String = requireActivity().packageName
                    // If the package name differs from nameVal, nothing is delivered and the list
                    // keeps whatever it showed before.
                    if (currentActivityData == nameVal) {
                        val items = mutableListOf<AddAnimalsItem>()
                        // A null snapshot delivers nothing. It is checked after items is created,
                        // so no list is built for it.
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        // Each document id becomes the item's uid, which later becomes
                        // productsTypeVal and the productsCategory document id in the maps writes.
                        // Documents that map to null are skipped. An empty collection delivers an
                        // empty list, which clears the RecyclerView.
                        snapshot.documents.forEach {
                            val uid: String = it.id

                            val userInfoAdd = it.toObject(AddAnimals::class.java)
                            if (userInfoAdd != null) {
                                items.add(AddAnimalsItem(uid, userInfoAdd, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Builds a new LinearLayoutManager, GroupAdapter and Section on every call instead of updating
     * the current adapter, so each snapshot rebinds the whole list. The click listener is attached
     * to each new adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.animalsAddFourRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                addAnimalsFourSection = Section(item)
                add(addAnimalsFourSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Handles taps on list rows and ignores any item that is not an AddAnimalsItem. It shows the
     * entry's localized name, opens the add dialog, wires its spinners, and lets the add button
     * write the listing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddAnimalsItem) {
            // This local shadows the titleVar field. It stays empty when language matches no
            // branch, which gives an empty toast and dialog title. The "in" branch reads the
            // item's ind field.
            var titleVar = ""
            if (language == "ar") {
                titleVar = item.addAnimals.ar
            }
            if (language == "en") {
                titleVar = item.addAnimals.en
            }
            if (language == "es") {
                titleVar = item.addAnimals.es
            }
            if (language == "fr") {
                titleVar = item.addAnimals.fr
            }
            if (language == "pt") {
                titleVar = item.addAnimals.pt
            }
            if (language == "zh") {
                titleVar = item.addAnimals.zh
            }
            if (language == "hi") {
                titleVar = item.addAnimals.hi
            }
            if (language == "fa") {
                titleVar = item.addAnimals.fa
            }
            if (language == "de") {
                titleVar = item.addAnimals.de
            }
            if (language == "ps") {
                titleVar = item.addAnimals.ps
            }
            if (language == "tr") {
                titleVar = item.addAnimals.tr
            }
            if (language == "bn") {
                titleVar = item.addAnimals.bn
            }
            if (language == "ru") {
                titleVar = item.addAnimals.ru
            }
            if (language == "ja") {
                titleVar = item.addAnimals.ja
            }
            if (language == "jv") {
                titleVar = item.addAnimals.jv
            }
            if (language == "ms") {
                titleVar = item.addAnimals.ms
            }
            if (language == "pa") {
                titleVar = item.addAnimals.pa
            }
            if (language == "vi") {
                titleVar = item.addAnimals.vi
            }
            if (language == "it") {
                titleVar = item.addAnimals.it
            }
            if (language == "ur") {
                titleVar = item.addAnimals.ur
            }
            if (language == "in") {
                titleVar = item.addAnimals.ind
            }
            if (language == "uk") {
                titleVar = item.addAnimals.uk
            }
            if (language == "sq") {
                titleVar = item.addAnimals.sq
            }
            if (language == "el") {
                titleVar = item.addAnimals.el
            }
            if (language == "pl") {
                titleVar = item.addAnimals.pl
            }
            if (language == "sw") {
                titleVar = item.addAnimals.sw
            }
            if (language == "ko") {
                titleVar = item.addAnimals.ko
            }
            if (language == "am") {
                titleVar = item.addAnimals.am
            }
            if (language == "th") {
                titleVar = item.addAnimals.th
            }
            if (language == "ta") {
                titleVar = item.addAnimals.ta
            }
            if (language == "te") {
                titleVar = item.addAnimals.te
            }
            if (language == "mr") {
                titleVar = item.addAnimals.mr
            }
            Toast.makeText(
                context, titleVar,
                Toast.LENGTH_SHORT
            ).show()

            // Inflated with a null parent because the AlertDialog supplies the container through
            // setView.
            val dialogBox = LayoutInflater.from(context).inflate(R.layout.dialog_box_add_animal, null)
            // Declaring the spinners and inputs of the dialog
            val animals_age = dialogBox.findViewById(R.id.spinnerAnimalsAge) as Spinner
            val animals_eye = dialogBox.findViewById(R.id.spinnerAnimalsEye) as Spinner
            val animals_hair = dialogBox.findViewById(R.id.spinnerAnimalsHair) as Spinner
            val animals_sex = dialogBox.findViewById(R.id.spinnerAnimalsSex) as Spinner
            val animals_hair_second = dialogBox.findViewById(R.id.spinnerAnimalsHairSecond) as Spinner
            val animals_add_price = dialogBox.findViewById(R.id.editTextAddAnimalPrice) as EditText
            val animals_add_button = dialogBox.findViewById(R.id.buttonAnimalsAdd) as Button
            val animalsDialogPic = dialogBox.findViewById(R.id.imageAnimalsDialog) as ImageView

            val builder = AlertDialog.Builder(context)
                .setView(dialogBox)
                .setTitle(titleVar)

            // show() builds and displays the dialog and returns it, so the add button can dismiss
            // it after issuing the writes.
            val dialogBoxAlertDialog = builder.show()
            // An empty image string sets the placeholder drawable directly. Otherwise Glide shows
            // the same placeholder while the remote image loads.
            if (item.addAnimals.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.addAnimals.image)
                    .placeholder(R.drawable.image_ss)
                    .into(animalsDialogPic)
            }else{
                animalsDialogPic.setImageResource(R.drawable.image_ss)
            }
            // A "false" flag fixes the value from the catalogue item and locks the spinner. The
            // color fields take item.addAnimals.color and item.addAnimals.colorSecond.
            if (item.addAnimals.colorView == "false") {
                animals_hair_second.isEnabled = false
                animals_hair.isEnabled = false
                animalColorsVar = item.addAnimals.color
                animalColorsSecondVar = item.addAnimals.colorSecond
                item.addAnimals.colorSecond
            }
            // "false" locks the eye spinner and fixes the eye value from the catalogue item. The
            // same disabled check is what keeps the spinner's listener from overwriting it.
            if (item.addAnimals.eyeView == "false") {
                animals_eye.isEnabled = false
                animalColorsEyeVar=item.addAnimals.eye
            }
            // "false" locks the sex spinner and takes the value from item.addAnimals.sex. The
            // listener below leaves that value alone while the spinner is disabled.
            if (item.addAnimals.sexView == "false") {
                animals_sex.isEnabled = false
                animalsSexVar=item.addAnimals.sex
            }
            // Spinner animals_sex
            // Initializing an ArrayAdapter
            val animalSexSpinner = ArrayAdapter(
                requireContext(), // Context
                android.R.layout.simple_spinner_item, // Layout
                animalSex // Array
            )
            animalSexSpinner.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // Setting the ArrayAdapter data on the Spinner
            animals_sex.adapter = animalSexSpinner
            // Android calls onItemSelected once after the adapter is set, with position 0. The
            // isEnabled check stops that call, and any later one, from overwriting a value fixed
            // from the item. On an enabled spinner left untouched, animalsSexVar becomes 0.
            animals_sex.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (animals_sex.isEnabled) {
                        animalsSexVar=position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
            // initializing an array adapter
            val animalsColorsEyeSpinner = ArrayAdapter(
                requireContext(), // Context
                android.R.layout.simple_spinner_item, // Layout
                animalColorsEye // Array
            )
            animalsColorsEyeSpinner.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // setting the array data on the Spinner
            animals_eye.adapter = animalsColorsEyeSpinner
            // Same pattern as the sex spinner: positions are stored only while the spinner is
            // enabled. A locked spinner keeps the item's eye value.
            animals_eye.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (animals_eye.isEnabled) {
                        animalColorsEyeVar=position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
            // define the animal age
            // Initializing an ArrayAdapter
            val animalAgeSpinner = ArrayAdapter(
                requireContext(), // Context
                android.R.layout.simple_spinner_item, // Layout
                animalAge // Array
            )
            animalAgeSpinner.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // Setting the ArrayAdapter data on the Spinner
            animals_age.adapter = animalAgeSpinner
            // No flag locks age and this listener has no isEnabled check. Each opened dialog
            // therefore resets animalAgeVar to whatever the spinner reports, starting with
            // position 0 on its first callback.
            animals_age.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    animalAgeVar=position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
            // Initializing an ArrayAdapter
            val animalsColorsSecondSpinner = ArrayAdapter(
                requireContext(), // Context
                android.R.layout.simple_spinner_item, // Layout
                animalColors // Array
            )
            animalsColorsSecondSpinner.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // Setting the ArrayAdapter data on the Spinner
            animals_hair_second.adapter = animalsColorsSecondSpinner
            animals_hair_second.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // This is only applied when the spinner is enabled, that is when colorView
                    // is not "false".
                    if (animals_hair_second.isEnabled) {
                        animalColorsSecondVar=position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
            // Initializing an ArrayAdapter
            val animalsColorsSpinner = ArrayAdapter(
                requireContext(), // Context
                android.R.layout.simple_spinner_item, // Layout
                animalColors // Array
            )
            animalsColorsSpinner.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // Setting the ArrayAdapter data on the Spinner
            animals_hair.adapter = animalsColorsSpinner
            // A pick here sets the main color and also copies it into the second color while that
            // spinner is enabled. Picking Brown (2) gives color 2 and colorSecond 2. A later pick
            // of White (3) in the second spinner changes only colorSecond, to 3. A locked pair
            // keeps both item values, because colorView disables both spinners together.
            animals_hair.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (animals_hair.isEnabled) {
                        animalColorsVar=position
                    }
                    if (animals_hair_second.isEnabled){
                        animalColorsSecondVar=position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })

            // onclick button listener
            animals_add_button.setOnClickListener {
                // The price is kept as raw text with no number parsing, so it is saved exactly as
                // typed. An empty price shows the field error and writes nothing, and the dialog
                // stays open.
                val price: String = animals_add_price.text.toString()
                if (price.isEmpty()) {
                    animals_add_price.error = getString(R.string.enter_price)
                    animals_add_price.requestFocus()
                }
                else{
                    // document().id creates a random id locally without writing anything. The same
                    // id names the user's listing document and the history entry, which links the
                    // two.
                    val billId = firestoreInstance.collection("users").document().id
                    // The click handler reads usersName, profileImage, userJob, userSector,
                    // userOccupation, country, state and city. They are lateinit, so a press before
                    // the reads started in onViewCreated have succeeded only shows a toast.
                    if (!::usersName.isInitialized || !::profileImage.isInitialized ||
                        !::userJob.isInitialized || !::userSector.isInitialized ||
                        !::userOccupation.isInitialized || !::country.isInitialized ||
                        !::state.isInitialized || !::city.isInitialized) {
                        Toast.makeText(context, "Please wait, loading data", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // The purchase-style summary written to the user's History: price, merchant
                    // profile, rating and the formatted save date.
                    val billMap = hashMapOf(
                        "price" to price,
                        "merchant" to usersName,
                        "merchant_uid" to currentUsersId,
                        "image" to profileImage,
                        "ratingBarVar" to ratingBarVar,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                    )
                    // The catalogue entry's names and image plus this dialog's picks and price. It
                    // goes to productsCategory/<item uid> at each enabled scope, and to the user's
                    // own listing under billId. Its "in" key takes the item's ind field.
                    val addAnimalsMap = hashMapOf(
                        "ar" to item.addAnimals.ar,
                        "en" to item.addAnimals.en,
                        "fr" to item.addAnimals.fr,
                        "pt" to item.addAnimals.pt,
                        "es" to item.addAnimals.es,
                        "zh" to item.addAnimals.zh,
                        "fa" to item.addAnimals.fa,
                        "hi" to item.addAnimals.hi,
                        "de" to item.addAnimals.de,
                        "ps" to item.addAnimals.ps,
                        "tr" to item.addAnimals.tr,
                        "bn" to item.addAnimals.bn,
                        "ru" to item.addAnimals.ru,
                        "ja" to item.addAnimals.ja,
                        "jv" to item.addAnimals.jv,
                        "ms" to item.addAnimals.ms,
                        "pa" to item.addAnimals.pa,
                        "vi" to item.addAnimals.vi,
                        "it" to item.addAnimals.it,
                        "ur" to item.addAnimals.ur,
                        "in" to item.addAnimals.ind,
                        "uk" to item.addAnimals.uk,
                        "pl" to item.addAnimals.pl,
                        "sq" to item.addAnimals.sq,
                        "sw" to item.addAnimals.sw,
                        "am" to item.addAnimals.am,
                        "el" to item.addAnimals.el,
                        "ko" to item.addAnimals.ko,
                        "th" to item.addAnimals.th,
                        "ta" to item.addAnimals.ta,
                        "te" to item.addAnimals.te,
                        "mr" to item.addAnimals.mr,
                        "image" to item.addAnimals.image,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                        "age" to animalAgeVar,
                        "eye" to animalColorsEyeVar,
                        "colorSecond" to animalColorsSecondVar,
                        "color" to animalColorsVar,
                        "flag" to arguments?.getString("flag").toString(),
                        "price" to price,
                        "sex" to animalsSexVar
                    )
                    // Product type names from the "<code>ProductsType" arguments. It merges into
                    // users/<uid>/<products>/<productsType>. Any missing argument is stored as the
                    // text "null".
                    val productsTypeMap = hashMapOf(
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
                    // Adjective names from the "<code>Adjective" arguments. Its "in" key reads
                    // "indAdjective", like the title chain. It merges into the
                    // productsType/<productsAdjective> document at each enabled scope.
                    val productsTypeAdMap = hashMapOf(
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
                    // The seller's profile and location. At each enabled scope it is written
                    // twice: under the item's animalsSeller/<uid> and under the product type's
                    // animalsExhibitor/<uid>.
                    var sellerMap = hashMapOf(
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
                        "country" to country,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )
                    // The flattened record for the daily feeds. It holds the item's names, the
                    // product type names loaded in onStart, the seller and location fields, the
                    // picks, the construction-time "time", and productsTypeVal set to the item's
                    // document id.
                    val animalMap = hashMapOf(
                        "productsTypeVal" to item.uid,
                        "price" to price,
                        "ar" to item.addAnimals.ar,
                        "en" to item.addAnimals.en,
                        "fr" to item.addAnimals.fr,
                        "pt" to item.addAnimals.pt,
                        "es" to item.addAnimals.es,
                        "zh" to item.addAnimals.zh,
                        "fa" to item.addAnimals.fa,
                        "hi" to item.addAnimals.hi,
                        "de" to item.addAnimals.de,
                        "ps" to item.addAnimals.ps,
                        "tr" to item.addAnimals.tr,
                        "bn" to item.addAnimals.bn,
                        "ru" to item.addAnimals.ru,
                        "ja" to item.addAnimals.ja,
                        "jv" to item.addAnimals.jv,
                        "ms" to item.addAnimals.ms,
                        "pa" to item.addAnimals.pa,
                        "vi" to item.addAnimals.vi,
                        "it" to item.addAnimals.it,
                        "ur" to item.addAnimals.ur,
                        "th" to item.addAnimals.th,
                        "ta" to item.addAnimals.ta,
                        "te" to item.addAnimals.te,
                        "mr" to item.addAnimals.mr,
                        "in" to item.addAnimals.ind,
                        "ko" to item.addAnimals.ko,
                        "uk" to item.addAnimals.uk,
                        "sw" to item.addAnimals.sw,
                        "pl" to item.addAnimals.pl,
                        "el" to item.addAnimals.el,
                        "am" to item.addAnimals.am,
                        "sq" to item.addAnimals.sq,
                        "image" to item.addAnimals.image,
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
                        "age" to animalAgeVar,
                        "eye" to animalColorsEyeVar,
                        "colorSecond" to animalColorsSecondVar,
                        "color" to animalColorsVar,
                        "flag" to arguments?.getString("flag").toString(),
                        "currentUsersId" to currentUsersId,
                        "sex" to animalsSexVar,
                        "profileImage" to profileImage,
                        "time" to timeVal,
                        "codeRef" to item.addAnimals.codeRef,
                        "city" to city,
                        "state" to state,
                        "country" to country,
                        "job" to userJob,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )
                    // The time key is taken again on each click. A save
                    // at 14:05:09 on day-of-year 32 goes to
                    // daily/<year>/32/<country>/<state>/<city>/main/"14 5 9 <uid>". The parts are
                    // not zero-padded, and merge means a second save in the same second
                    // lands on the same document.
                    val clickCal = Calendar.getInstance()
                    timeValHour=clickCal.get(Calendar.HOUR_OF_DAY).toString()
                    timeValMinute=clickCal.get(Calendar.MINUTE).toString()
                    timeValSecond=clickCal.get(Calendar.SECOND).toString()
                    // Both daily writes run at every level, even when level is still 0 because the
                    // level read has not finished. With merge, only the listed fields are replaced
                    // and any others already in the document stay.
                    db.collection("daily").document(yearNow)
                        .collection(dayNow).document(country)
                        .collection(state).document(city)
                        .collection("main")
                        .document(timeValHour + " " + timeValMinute+ " " + timeValSecond + " " + currentUsersId)
                        .set(animalMap, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener {
                                e -> Log.w(ContentValues.TAG, "Error writing document", e)
                        }
                    // Uses the same document id as the city feed, but puts the fixed name
                    // "animals" in place of the city. Saves from every city of a state therefore
                    // collect in one state-wide feed.
                    db.collection("daily").document(yearNow)
                        .collection(dayNow).document(country)
                        .collection(state).document("animals")
                        .collection("main")
                        .document(timeValHour + " " + timeValMinute+ " " + timeValSecond + " " + currentUsersId)
                        .set(animalMap, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener {
                                e -> Log.w(ContentValues.TAG, "Error writing document", e)
                        }
                    // The three gates are cumulative and use >=. Level 0 writes 3 documents: the
                    // two daily entries and the history entry. Level 1 adds 6 city-scope writes,
                    // for 9. Level 2 adds 4 state-scope writes, for 13. Level 3 adds 4
                    // country-scope writes, for 17. Any level above 3 behaves like 3.
                    if (level >= 1) {
                        // At city scope, the adjective document gets the adjective names. Under
                        // it, productsCategory/<item uid> gets the entry, and that entry's
                        // animalsSeller/<uid> gets the seller.
                        db.collection("maps").document(country)
                            .collection("state").document(state)
                            .collection("city").document(city)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .set(productsTypeAdMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        db.collection("maps").document(country)
                            .collection("state").document(state)
                            .collection("city").document(city)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .set(addAnimalsMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        db.collection("maps").document(country)
                            .collection("state").document(state)
                            .collection("city").document(city)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .collection("animalsSeller")
                            .document(currentUsersId)
                            .set(sellerMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        // The user's own copy of the listing, under billId. It is written only
                        // when level is at least 1, so at level 0 the history entry has no
                        // matching listing.
                        db.collection("users").document(currentUsersId)
                            .collection(arguments?.getString("products").toString())
                            .document(arguments?.getString("productsType").toString())
                            .collection("animals")
                            .document(billId)
                            .set(addAnimalsMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        // Merges the product type names into the user's product type document, the
                        // parent of the listing written just above.
                        db.collection("users").document(currentUsersId)
                            .collection(arguments?.getString("products").toString())
                            .document(arguments?.getString("productsType").toString())
                            .set(productsTypeMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        // animalsExhibitor sits under the product type, not under the adjective or
                        // the item. A seller therefore has one exhibitor document per product type
                        // per city, and each save re-merges it.
                        db.collection("maps").document(country)
                            .collection("state").document(state)
                            .collection("city").document(city)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("animalsExhibitor")
                            .document(currentUsersId)
                            .set(sellerMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                    }
                    // Repeats the four maps writes without the city level. The user's own listing
                    // and product type documents are not written again here.
                    if (level >= 2) {
                        db.collection("maps").document(country)
                            .collection("state").document(state)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .set(productsTypeAdMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        db.collection("maps").document(country)
                            .collection("state").document(state)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .set(addAnimalsMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        db.collection("maps").document(country)
                            .collection("state").document(state)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .collection("animalsSeller")
                            .document(currentUsersId)
                            .set(sellerMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        db.collection("maps").document(country)
                            .collection("state").document(state)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("animalsExhibitor")
                            .document(currentUsersId)
                            .set(sellerMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                    }
                    // Repeats the same four maps writes directly under the country, with neither
                    // state nor city segments.
                    if (level >= 3) {
                        db.collection("maps").document(country)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .set(productsTypeAdMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        db.collection("maps").document(country)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .set(addAnimalsMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        db.collection("maps").document(country)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("productsType")
                            .document(arguments?.getString("productsAdjective").toString())
                            .collection("productsCategory")
                            .document(item.uid)
                            .collection("animalsSeller")
                            .document(currentUsersId)
                            .set(sellerMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                        db.collection("maps").document(country)
                            .collection("animals")
                            .document(arguments?.getString("products").toString())
                            .collection("products")
                            .document(arguments?.getString("productsType").toString())
                            .collection("animalsExhibitor")
                            .document(currentUsersId)
                            .set(sellerMap, SetOptions.merge())
                            .addOnSuccessListener {
                                Log.d(
                                    ContentValues.TAG,
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                            .addOnFailureListener {
                                    e -> Log.w(ContentValues.TAG, "Error writing document", e)
                            }
                    }
                    // The history entry is written at every level, under the save date's
                    // collection path, the products argument, and billId.
                    db.collection("users").document(currentUsersId)
                        .collection("History").document(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))
                        .collection(arguments?.getString("products").toString())
                        .document(billId)
                        .set(billMap, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener {
                                e -> Log.w(ContentValues.TAG, "Error writing document", e)
                        }
                    // Closes the dialog right after issuing the writes. They finish afterwards in
                    // no set order, and a failure is only logged, with no retry and no message to
                    // the user.
                    dialogBoxAlertDialog.dismiss()

                }


            }

        }
    }
    /**
     * Reads users/<uid> and maps it to User. The callback runs only on a successful read with a
     * non-null mapping; a failure never calls it. The ?. on currentUser puts the text "null" into
     * the path if no user is signed in.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        firestoreInstance.document(
            "users/${FirebaseAuth.getInstance().currentUser?.uid}"
        ).get().addOnSuccessListener {
            onComplete(it.toObject(User::class.java) ?: return@addOnSuccessListener)
        }

    }

    /**
     * Reads the same users/<uid> document as getUserInfo, this time mapped to UsersJobAdd.
     * onComplete is skipped when the mapping is null or the read fails.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit){
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get().addOnSuccessListener {
            onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
        }
    }

    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or no capabilities for it. It needs an
     * attached fragment, because a null context cannot be cast to ConnectivityManager.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
            ?: false
    }
}
