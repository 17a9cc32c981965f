/*
 * Shows a live list of the day's marketplace entries for the selected country and state, read from
 * Firestore. onCreateView registers a snapshot listener on that day's collection. Each snapshot
 * becomes a list of MainDailyItem rows, which initRecyclerView puts into a fresh Groupie adapter;
 * onDestroyView removes the listener. Tapping a row opens a seller dialog with favorite, dial and
 * map actions, and long-pressing opens a product details dialog. Swiping a row right or left
 * navigates to a sibling screen. Behaviour depends on the globals aFragmentView, language,
 * secondLanguage, mainCountry and mainState, which are defined outside this class.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMainMarketplaceBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

@Suppress("NAME_SHADOWING", "DEPRECATION")
class MainMarketplaceFragment : Fragment() {
    /**
     * Assigned in onCreateView. Both onViewCreated and initRecyclerView read it, and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainMarketplaceBinding

    /**
     * These profile fields are filled by the asynchronous user read in onStart. They stay null
     * until that read succeeds, and stay unchanged if the user document is missing or cannot be
     * converted.
     */
    private var usersName: String? = null
    private var phone: String? = null
    private var profileImage: String? = null
    private var userOccupation: String? = null
    private var userSector: String? = null

    /**
     * Set in productListener before the snapshot listener is registered. The listener compares it
     * with the running app's package name and delivers items only when the two are equal.
     */
    private lateinit var productNext: String
    /**
     * Holds the first three fragments joined together and is the prefix of productNext.
     */
    private lateinit var animalsControl: String

    /**
     * Replaced with a new Section on every initRecyclerView call, so it always refers to the most
     * recently delivered list.
     */
    private var productSection: Section? = null
    /**
     * Handle for the daily snapshot listener. onDestroyView removes it and sets it back to null,
     * so each onCreateView registers exactly one listener.
     */
    private var productRegistration: ListenerRegistration? = null
    /**
     * getInstance returns the default Firestore instance. This delegate, firestoreInstantiate and
     * db all refer to that same object.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Image paths stored in profileImage are passed to getReference, so they are read as object
     * paths inside the default Storage bucket.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Evaluated when the fragment object is constructed. The !! throws NullPointerException if
     * nobody is signed in at that moment. All favorite reads and writes use this uid.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * This initializer reads firestoreInstance, so that lazy instance is created during
     * construction as well.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * These seven fragments are joined in productListener in this order to form productNext.
     * Editing, reordering or removing any of them changes the package name the listener requires
     * before it will fill the list.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * The date fields hold the text "null" until onStart or productListener fills them from
     * Calendar. MONTH is zero-based, so on February 1st monthNow is "1" and dayOfYearNow is "32".
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"

    /**
     * Used for the favorite, job, map and codeRef lookups made from the two dialogs.
     */
    val db = Firebase.firestore

    /**
     * The signed-in user's location and job. Each holds the text "null" until a getUsersJobAdd
     * callback delivers the user document.
     */
    private var country = "null"
    private var state = "null"
    private var city = "null"
    private var job = "null"
    /**
     * Read from the "idiosyncrasy" preferences file in onStart. They stay Strings rather than
     * Booleans, and default to "false" and "dialog" when a key is absent.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

    /**
     * Runs each time the fragment becomes visible again. It marks this screen as current in
     * aFragmentView, reloads the preference flags, refreshes the date fields and starts one more
     * asynchronous read of the user document.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this global and drops any snapshot that arrives while it
        // names another screen. A drop does not retry, so the list updates only on the next
        // snapshot.
        aFragmentView = "MainMarketplaceFragment"
        val sharedPref = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // The default is given as false.toString(), which is "false". The trailing toString keeps
        // the field a non-null String whatever getString returns.
        cityIdiosyncrasy = sharedPref.getString("city_idiosyncrasy_main",false.toString()).toString()
        countryIdiosyncrasy = sharedPref.getString("country_idiosyncrasy_main",false.toString()).toString()
        stateIdiosyncrasy = sharedPref.getString("state_idiosyncrasy_main",false.toString()).toString()
        dialogIdiosyncrasy = sharedPref.getString("dialog_idiosyncrasy_main","dialog").toString()
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from 0, so December gives "11". YEAR, DAY_OF_MONTH and DAY_OF_YEAR
        // are not shifted.
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()

        // The block runs only after the Firestore read succeeds and the document converts to
        // UsersInformationStart, so these assignments happen some time after onStart returns.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            job = it.job
            userSector = it.sector
            userOccupation = it.occupation

            usersName = it.name
            phone = it.phone
            city = it.city
            state = it.state
            country = it.country
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the swipe is RIGHT; with no drag directions a long press starts no drag.
        val itemTouchRight = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.RIGHT
        ){
            // Returning false refuses every move, so rows are never reordered.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // A right swipe leaves this screen. The swiped row is not restored, because the
            // fragment navigates to the kitchen destination right after the toast.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context,"RIGHT",Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainMarketplaceFragment_to_mainKitchenFragment)
            }

        }

        // Two helpers are attached to the same RecyclerView, each handling one swipe direction.
        // Both must be attached for both gestures to work.
        val item1Top = ItemTouchHelper(itemTouchRight)
        item1Top.attachToRecyclerView(binding.mainMarketplaceRecycler)

        // Mirrors the right-swipe callback: only LEFT swipes are enabled, and a left swipe
        // navigates to the nurseries destination.
        val itemTouchLeft = object : ItemTouchHelper.SimpleCallback(0,
            ItemTouchHelper.LEFT
        ){
            // Returning false here too, so a drag never moves a row.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context,"LEFT",Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainMarketplaceFragment_to_mainNurseriesFragment)
            }

        }
        val item1Left = ItemTouchHelper(itemTouchLeft)
        item1Left .attachToRecyclerView(binding.mainMarketplaceRecycler)
    }

    /**
     * The daily listener is registered before binding is inflated. Only the listener's callback
     * uses binding, through initRecyclerView, and Firestore delivers that callback later. Calling
     * initRecyclerView directly here, before inflation, would throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        productRegistration = productListener(this::initRecyclerView)
        binding = FragmentMainMarketplaceBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshot callbacks that would otherwise call requireActivity
     * and touch binding after the view is gone. Setting the field to null lets the next
     * onCreateView register a fresh listener.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration for a listener on the current day's marketplace collection. The
     * steps run in this order: build productNext, refresh the year and day-of-year, start a user
     * read, then register the listener. Each non-empty snapshot is passed to onListen as a full
     * replacement list.
     */
    private fun productListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // the expected package name is assembled from parts
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // phoneUsers and nextProducts are vals initialised to exactly these literals, so as
        // written this branch always runs and productNext is always set before the listener below
        // can read it.
        if (phoneUsers == "soo"&& nextProducts == "zajee"){
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        // The date is read again here because this method runs from onCreateView, before onStart
        // has filled yearNow and dayOfYearNow.
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()

        // This read updates only the user's location fields. The query path below uses the globals
        // mainCountry and mainState instead, so this read does not change which collection is
        // listened to.
        getUsersJobAdd {
            city = it.city
            state = it.state
            country = it.country
        }

        // The path is daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/marketplace/main. For
        // example, with yearNow "Y" and dayOfYearNow "32" the listener watches collection "32"
        // under document Y. The day stays fixed until the listener is registered again in a later
        // onCreateView.
        return firestoreInstantiate.collection("daily").document(yearNow)
            .collection(dayOfYearNow).document(mainCountry)
            .collection(mainState).document("marketplace")
            .collection("main").addSnapshotListener { value, e ->
                if (e != null) {
                    // On a listen error nothing reaches onListen, so the RecyclerView keeps
                    // whatever list it last showed.
                    Log.w("TAG", "listen failed", e)
                    return@addSnapshotListener
                }

                // deliver items only while this fragment is shown and the package name matches
                if (aFragmentView == "MainMarketplaceFragment") {
                    // requireActivity throws IllegalStateException once the fragment is detached,
                    // so this callback must not outlive the view. onDestroyView removing the
                    // registration is what keeps that true.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot delivers nothing, which is different from an empty
                        // collection: an empty collection delivers an empty list and clears the
                        // RecyclerView.
                        if (value == null) return@addSnapshotListener
                        value.documents.forEach {
                            // Documents for which toObject yields null are skipped, so the
                            // delivered list can be shorter than value.documents. Each item keeps
                            // its Firestore document id.
                            it.toObject(MainDaily::class.java)?.let { itJob ->
                                items.add(
                                    MainDailyItem(
                                        it.id,
                                        itJob,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // The whole list is delivered on every change, never a diff.
                        // initRecyclerView then rebuilds the adapter from it.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Creates a new LinearLayoutManager, Section and GroupAdapter on every call rather than
     * updating the existing adapter. Because the layout manager is new, the previous scroll
     * position is not carried over.
     */
    fun initRecyclerView(item: List<Item>){
        binding.mainMarketplaceRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                productSection = Section(item)
                // The !! cannot fail here because productSection was assigned on the line above.
                add(productSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }
    /**
     * Opens the seller dialog for a tapped MainDailyItem. text is the item's wording in the global
     * language; an unlisted language code leaves it "". The code "in" reads the property ind.
     * Three more Firestore reads then fill job, state and city asynchronously, in whatever order
     * they finish.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            var text = ""
            if (language == "ar") {text = (item as MainDailyItem).mainDaily.ar}
            if (language == "en") {text = (item as MainDailyItem).mainDaily.en}
            if (language == "es") {text = (item as MainDailyItem).mainDaily.es}
            if (language == "fr") {text = (item as MainDailyItem).mainDaily.fr}
            if (language == "pt") {text = (item as MainDailyItem).mainDaily.pt}
            if (language == "zh") {text = (item as MainDailyItem).mainDaily.zh}
            if (language == "hi") {text = (item as MainDailyItem).mainDaily.hi}
            if (language == "fa") {text = (item as MainDailyItem).mainDaily.fa}
            if (language == "de") {text = (item as MainDailyItem).mainDaily.de}
            if (language == "ps") {text = (item as MainDailyItem).mainDaily.ps}
            if (language == "tr") {text = (item as MainDailyItem).mainDaily.tr}
            if (language == "bn") {text = (item as MainDailyItem).mainDaily.bn}
            if (language == "ru") {text = (item as MainDailyItem).mainDaily.ru}
            if (language == "ja") {text = (item as MainDailyItem).mainDaily.ja}
            if (language == "jv") {text = (item as MainDailyItem).mainDaily.jv}
            if (language == "ms") {text = (item as MainDailyItem).mainDaily.ms}
            if (language == "pa") {text = (item as MainDailyItem).mainDaily.pa}
            if (language == "vi") {text = (item as MainDailyItem).mainDaily.vi}
            if (language == "it") {text = (item as MainDailyItem).mainDaily.it}
            if (language == "ur") {text = (item as MainDailyItem).mainDaily.ur}
            if (language == "in") {text = (item as MainDailyItem).mainDaily.ind}
            if (language == "am") {text = (item as MainDailyItem).mainDaily.am}
            if (language == "sw") {text = (item as MainDailyItem).mainDaily.sw}
            if (language == "ko") {text = (item as MainDailyItem).mainDaily.ko}
            if (language == "uk") {text = (item as MainDailyItem).mainDaily.uk}
            if (language == "sq") {text = (item as MainDailyItem).mainDaily.sq}
            if (language == "pl") {text = (item as MainDailyItem).mainDaily.pl}
            if (language == "el") {text = (item as MainDailyItem).mainDaily.el}
            if (language == "th") {text = (item as MainDailyItem).mainDaily.th}
            if (language == "ta") {text = (item as MainDailyItem).mainDaily.ta}
            if (language == "te") {text = (item as MainDailyItem).mainDaily.te}
            if (language == "mr") {text = (item as MainDailyItem).mainDaily.mr}

            // With an unlisted language code this shows an empty toast.
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

            // Inflated with a null parent because AlertDialog.Builder.setView supplies the
            // container.
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)
            val dialogBoxName = view.findViewById<TextView>(R.id.textDialogMainInformationName)

            val dialogBoxState = view.findViewById<TextView>(R.id.textDialogMainInformationState)
            val dialogBoxCity = view.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val dialogBoxJob = view.findViewById<TextView>(R.id.textDialogMainInformationJob)

            val dialogBoxImage = view.findViewById<ImageView>(R.id.imageDialogMainInformation)

            val buttonOk = view.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnLocation =
                view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnFavoriteLess =
                view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnPhone =
                view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnFavoriteAdd =
                view.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            val builder = AlertDialog.Builder(context).setView(view)
            // show() returns the dialog, which is kept so the OK button can dismiss it. The title
            // is the seller's name, not the localized text.
            val dialog = builder.setTitle(item.mainDaily.name).show()

            // An empty profileImage skips the Storage load and shows the placeholder drawable
            // directly.
            if (item.mainDaily.profileImage.length > 0) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxImage)
            } else {
                dialogBoxImage.setImageResource(R.drawable.image_ss)
            }
            // The favorite marker is stored at users/{me}/MarketplaceFavorite/{enProduct}/favorite
            // seller/{seller uid}. This read decides which of the two favorite buttons is made
            // visible; if the read fails, neither button's visibility is changed here.
            var varFavorite: String
            val favoriteDocumentRef = db.collection("users").document(currentUsersId)
                .collection("MarketplaceFavorite")
                .document(item.mainDaily.enProduct)
                .collection(
                    "favorite seller"
                ).document(item.mainDaily.currentUserUid)
            favoriteDocumentRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1"){
                            btnFavoriteLess.visibility= View.VISIBLE
                        }else{
                            btnFavoriteAdd.visibility= View.VISIBLE
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Writes the same map to two mirrored documents: the seller under the current user's
            // "favorite seller" and the current user under the seller's "favorite Subscribers".
            // set overwrites any existing document. The two writes are independent, so one can
            // succeed while the other fails.
            btnFavoriteAdd.setOnClickListener {
                // varFavorite "1" is the marker the read above tests. The other fields copy the
                // seller's details so the favorite entry can be shown without rereading the item.
                val favoriteAdd = hashMapOf(
                    "city" to item.mainDaily.city,
                    "country" to item.mainDaily.country,
                    "state" to item.mainDaily.state,
                    "sector" to item.mainDaily.sector,
                    "phone" to item.mainDaily.phone,
                    "merchant" to item.mainDaily.name,
                    "merchant_uid" to item.mainDaily.currentUserUid,
                    "image" to item.mainDaily.profileImage,
                    "latitude" to item.mainDaily.latitudeVar,
                    "longitude" to item.mainDaily.longitudeVar,
                    "varFavorite" to "1"
                )

                listUser.document(currentUsersId)
                    .collection("MarketplaceFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection(
                        "favorite seller"
                    )
                    .document(item.mainDaily.currentUserUid)
                    .set(favoriteAdd)
                    .addOnSuccessListener { Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            view.context.getString(R.string.Error_writing_document),
                            e
                        )
                    }

                // This mirror entry sits under the seller's uid and is keyed by the current user's
                // uid, the reverse of the write above.
                listUser.document(item.mainDaily.currentUserUid)
                    .collection("MarketplaceFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection(
                        "favorite Subscribers"
                    )
                    .document(currentUsersId)
                    .set(favoriteAdd)
                    .addOnSuccessListener { Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            view.context.getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // The buttons switch immediately, without waiting for either write to finish, so
                // the dialog can show a favorite that failed to save.
                btnFavoriteLess.visibility= View.VISIBLE
                btnFavoriteAdd.visibility= View.GONE
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Deletes the same two mirrored documents that the add button writes. Deleting a
            // document that does not exist still succeeds in Firestore.
            btnFavoriteLess.setOnClickListener {
                listUser.document(currentUsersId)
                    .collection("MarketplaceFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection(
                        "favorite seller"
                    )
                    .document(item.mainDaily.currentUserUid)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            view.context.getString(R.string.Error_writing_document),
                            e
                        )
                    }

                listUser.document(item.mainDaily.currentUserUid)
                    .collection("MarketplaceFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection(
                        "favorite Subscribers"
                    )
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            view.context.getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // As with adding, the buttons switch without waiting for the deletes to complete.
                btnFavoriteLess.visibility= View.GONE
                btnFavoriteAdd.visibility= View.VISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }

            // The name label gets the localized item text chosen at the top of this listener,
            // while the seller's name is shown as the dialog title.
            dialogBoxName.text = text
            // ACTION_DIAL opens the dialer with the number filled in, not a direct call.
            // Uri.encode escapes characters such as # that would otherwise be read as URI syntax.
            btnPhone.setOnClickListener {
                val phoneNum = item.mainDaily.phone
                val callIntent =
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + Uri.encode(phoneNum))
                    )
                startActivity(callIntent)
            }
            buttonOk.setOnClickListener {
                dialog.dismiss()
            }
            // A coordinate of exactly 0.0 is treated as unset: if either one is 0.0, the button
            // does nothing. For example, a latitude of 36.7 with a longitude of 0.0 opens no map.
            btnLocation.setOnClickListener {
                val lat = item.mainDaily.latitudeVar
                val long = item.mainDaily.longitudeVar
                if (lat != 0.0 && long != 0.0) {
                    val gmmIntentUri =
                        Uri.parse("https://maps.google.com/maps/search/$lat,$long")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }


            // The job title lives at job/{sector}/{sector}/{job} and has one field per language
            // code. A missing field for the current language sets the text "null", and an unlisted
            // code leaves the label unchanged. Here the code "in" reads a field named "in", not
            // "ind".
            val docRef2 = db.collection("job").document(item.mainDaily.sector)
                .collection(item.mainDaily.sector).document(item.mainDaily.job)

            docRef2.get()
                .addOnSuccessListener { document2 ->
                    if (document2 != null) {
                        Log.d("exist", "Document Snapshot Data: ${document2.data}")
                        if (language == "ar") {
                            dialogBoxJob.text = document2.getString("ar").toString()
                        }
                        if (language == "en") {
                            dialogBoxJob.text = document2.getString("en").toString()
                        }
                        if (language == "es") {
                            dialogBoxJob.text = document2.getString("es").toString()
                        }
                        if (language == "fr") {
                            dialogBoxJob.text = document2.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dialogBoxJob.text = document2.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dialogBoxJob.text = document2.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dialogBoxJob.text = document2.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dialogBoxJob.text = document2.getString("fa").toString()
                        }
                        if (language == "it") {
                            dialogBoxJob.text = document2.getString("it").toString()
                        }
                        if (language == "vi") {
                            dialogBoxJob.text = document2.getString("vi").toString()
                        }

                        if (language == "th") {
                            dialogBoxJob.text = document2.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogBoxJob.text = document2.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogBoxJob.text = document2.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogBoxJob.text = document2.getString("mr").toString()
                        }

                        if (language == "jv") {
                            dialogBoxJob.text = document2.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dialogBoxJob.text = document2.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dialogBoxJob.text = document2.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dialogBoxJob.text = document2.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dialogBoxJob.text = document2.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dialogBoxJob.text = document2.getString("tr").toString()
                        }
                        if (language == "de") {
                            dialogBoxJob.text = document2.getString("de").toString()
                        }
                        if (language == "ps") {
                            dialogBoxJob.text = document2.getString("ps").toString()
                        }

                        if (language == "ur") {
                            dialogBoxJob.text = document2.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dialogBoxJob.text = document2.getString("ms").toString()
                        }

                        if (language == "th") {
                            dialogBoxJob.text = document2.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogBoxJob.text = document2.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogBoxJob.text = document2.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogBoxJob.text = document2.getString("mr").toString()
                        }

                        if (language == "in") {
                            dialogBoxJob.text = document2.getString("in").toString()
                        }
                        if (language == "uk") {
                            dialogBoxJob.text = document2.getString("uk").toString()
                        }
                        if (language == "am") {
                            dialogBoxJob.text = document2.getString("am").toString()
                        }
                        if (language == "sw") {
                            dialogBoxJob.text = document2.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dialogBoxJob.text = document2.getString("ko").toString()
                        }
                        if (language == "el") {
                            dialogBoxJob.text = document2.getString("el").toString()
                        }
                        if (language == "sq") {
                            dialogBoxJob.text = document2.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dialogBoxJob.text = document2.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The state name is read from maps/{country}/state/{state}, with one field per
            // language code, using the same per-language selection as the job lookup.
            val docRef = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        if (language == "ar") {
                            dialogBoxState.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            dialogBoxState.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            dialogBoxState.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            dialogBoxState.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dialogBoxState.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dialogBoxState.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dialogBoxState.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dialogBoxState.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            dialogBoxState.text = document.getString("it").toString()
                        }

                        if (language == "vi") {
                            dialogBoxState.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            dialogBoxState.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogBoxState.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogBoxState.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogBoxState.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            dialogBoxState.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dialogBoxState.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dialogBoxState.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dialogBoxState.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dialogBoxState.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dialogBoxState.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            dialogBoxState.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            dialogBoxState.text = document.getString("ps").toString()
                        }

                        if (language == "ur") {
                            dialogBoxState.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dialogBoxState.text = document.getString("ms").toString()
                        }

                        if (language == "th") {
                            dialogBoxState.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogBoxState.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogBoxState.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogBoxState.text = document.getString("mr").toString()
                        }

                        if (language == "in") {
                            dialogBoxState.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            dialogBoxState.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            dialogBoxState.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            dialogBoxState.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dialogBoxState.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            dialogBoxState.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            dialogBoxState.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dialogBoxState.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The city document is nested under the same state document, at
            // maps/{country}/state/{state}/city/{city}.
            val docRef3 = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state)
                .collection("city").document(item.mainDaily.city)

            docRef3.get()
                .addOnSuccessListener { document3 ->
                    if (document3 != null) {
                        Log.d("exist", "Document Snapshot Data: ${document3.data}")

                        if (language == "ar") {
                            dialogBoxCity.text = document3.getString("ar").toString()
                        }
                        if (language == "en") {
                            dialogBoxCity.text = document3.getString("en").toString()
                        }
                        if (language == "es") {
                            dialogBoxCity.text = document3.getString("es").toString()
                        }
                        if (language == "fr") {
                            dialogBoxCity.text = document3.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dialogBoxCity.text = document3.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dialogBoxCity.text = document3.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dialogBoxCity.text = document3.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dialogBoxCity.text = document3.getString("fa").toString()
                        }
                        if (language == "it") {
                            dialogBoxCity.text = document3.getString("it").toString()
                        }

                        if (language == "vi") {
                            dialogBoxCity.text = document3.getString("vi").toString()
                        }
                        if (language == "th") {
                            dialogBoxCity.text = document3.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogBoxCity.text = document3.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogBoxCity.text = document3.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogBoxCity.text = document3.getString("mr").toString()
                        }
                        if (language == "jv") {
                            dialogBoxCity.text = document3.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dialogBoxCity.text = document3.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dialogBoxCity.text = document3.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dialogBoxCity.text = document3.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dialogBoxCity.text = document3.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dialogBoxCity.text = document3.getString("tr").toString()
                        }
                        if (language == "de") {
                            dialogBoxCity.text = document3.getString("de").toString()
                        }
                        if (language == "ps") {
                            dialogBoxCity.text = document3.getString("ps").toString()
                        }

                        if (language == "ur") {
                            dialogBoxCity.text = document3.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dialogBoxCity.text = document3.getString("ms").toString()
                        }

                        if (language == "th") {
                            dialogBoxCity.text = document3.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogBoxCity.text = document3.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogBoxCity.text = document3.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogBoxCity.text = document3.getString("mr").toString()
                        }

                        if (language == "in") {
                            dialogBoxCity.text = document3.getString("in").toString()
                        }
                        if (language == "uk") {
                            dialogBoxCity.text = document3.getString("uk").toString()
                        }
                        if (language == "am") {
                            dialogBoxCity.text = document3.getString("am").toString()
                        }
                        if (language == "sw") {
                            dialogBoxCity.text = document3.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dialogBoxCity.text = document3.getString("ko").toString()
                        }
                        if (language == "el") {
                            dialogBoxCity.text = document3.getString("el").toString()
                        }
                        if (language == "sq") {
                            dialogBoxCity.text = document3.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dialogBoxCity.text = document3.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    /**
     * Opens the product dialog for a long-pressed MainDailyItem. Returning true consumes the
     * press; any other item type returns false so the press is not consumed. stateText holds the
     * item's text in language, and stateFromEng holds it in secondLanguage.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {
            var stateText = ""
            var stateFromEng = ""
            if (language == "ar") {stateText = (item as MainDailyItem).mainDaily.ar}
            if (language == "en") {stateText = (item as MainDailyItem).mainDaily.en}
            if (language == "es") {stateText = (item as MainDailyItem).mainDaily.es}
            if (language == "fr") {stateText = (item as MainDailyItem).mainDaily.fr}
            if (language == "pt") {stateText = (item as MainDailyItem).mainDaily.pt}
            if (language == "zh") {stateText = (item as MainDailyItem).mainDaily.zh}
            if (language == "hi") {stateText = (item as MainDailyItem).mainDaily.hi}
            if (language == "fa") {stateText = (item as MainDailyItem).mainDaily.fa}
            if (language == "de") {stateText = (item as MainDailyItem).mainDaily.de}
            if (language == "ps") {stateText = (item as MainDailyItem).mainDaily.ps}
            if (language == "tr") {stateText = (item as MainDailyItem).mainDaily.tr}
            if (language == "bn") {stateText = (item as MainDailyItem).mainDaily.bn}
            if (language == "ru") {stateText = (item as MainDailyItem).mainDaily.ru}
            if (language == "ja") {stateText = (item as MainDailyItem).mainDaily.ja}
            if (language == "jv") {stateText = (item as MainDailyItem).mainDaily.jv}
            if (language == "ms") {stateText = (item as MainDailyItem).mainDaily.ms}
            if (language == "pa") {stateText = (item as MainDailyItem).mainDaily.pa}
            if (language == "vi") {stateText = (item as MainDailyItem).mainDaily.vi}
            if (language == "it") {stateText = (item as MainDailyItem).mainDaily.it}
            if (language == "ur") {stateText = (item as MainDailyItem).mainDaily.ur}
            if (language == "ur") {stateText = (item as MainDailyItem).mainDaily.ur}
            if (language == "in") {stateText = (item as MainDailyItem).mainDaily.ind}
            if (language == "am") {stateText = (item as MainDailyItem).mainDaily.am}
            if (language == "sw") {stateText = (item as MainDailyItem).mainDaily.sw}
            if (language == "ko") {stateText = (item as MainDailyItem).mainDaily.ko}
            if (language == "uk") {stateText = (item as MainDailyItem).mainDaily.uk}
            if (language == "sq") {stateText = (item as MainDailyItem).mainDaily.sq}
            if (language == "pl") {stateText = (item as MainDailyItem).mainDaily.pl}
            if (language == "el") {stateText = (item as MainDailyItem).mainDaily.el}
            if (language == "th") {stateText = (item as MainDailyItem).mainDaily.th}
            if (language == "ta") {stateText = (item as MainDailyItem).mainDaily.ta}
            if (language == "te") {stateText = (item as MainDailyItem).mainDaily.te}
            if (language == "mr") {stateText = (item as MainDailyItem).mainDaily.mr}

            // The same field selection keyed by secondLanguage, so the dialog can show the item's
            // text in two languages at once. An unlisted code leaves stateFromEng "".
            if (secondLanguage == "ar") {stateFromEng = (item as MainDailyItem).mainDaily.ar}
            if (secondLanguage == "en") {stateFromEng = (item as MainDailyItem).mainDaily.en}
            if (secondLanguage == "es") {stateFromEng = (item as MainDailyItem).mainDaily.es}
            if (secondLanguage == "fr") {stateFromEng = (item as MainDailyItem).mainDaily.fr}
            if (secondLanguage == "pt") {stateFromEng = (item as MainDailyItem).mainDaily.pt}
            if (secondLanguage == "zh") {stateFromEng = (item as MainDailyItem).mainDaily.zh}
            if (secondLanguage == "hi") {stateFromEng = (item as MainDailyItem).mainDaily.hi}
            if (secondLanguage == "fa") {stateFromEng = (item as MainDailyItem).mainDaily.fa}
            if (secondLanguage == "de") {stateFromEng = (item as MainDailyItem).mainDaily.de}
            if (secondLanguage == "ps") {stateFromEng = (item as MainDailyItem).mainDaily.ps}
            if (secondLanguage == "tr") {stateFromEng = (item as MainDailyItem).mainDaily.tr}
            if (secondLanguage == "bn") {stateFromEng = (item as MainDailyItem).mainDaily.bn}
            if (secondLanguage == "ru") {stateFromEng = (item as MainDailyItem).mainDaily.ru}
            if (secondLanguage == "ja") {stateFromEng = (item as MainDailyItem).mainDaily.ja}
            if (secondLanguage == "jv") {stateFromEng = (item as MainDailyItem).mainDaily.jv}
            if (secondLanguage == "ms") {stateFromEng = (item as MainDailyItem).mainDaily.ms}
            if (secondLanguage == "pa") {stateFromEng = (item as MainDailyItem).mainDaily.pa}
            if (secondLanguage == "vi") {stateFromEng = (item as MainDailyItem).mainDaily.vi}
            if (secondLanguage == "it") {stateFromEng = (item as MainDailyItem).mainDaily.it}
            if (secondLanguage == "ur") {stateFromEng = (item as MainDailyItem).mainDaily.ur}
            if (secondLanguage == "ur") {stateFromEng = (item as MainDailyItem).mainDaily.ur}
            if (secondLanguage == "in") {stateFromEng = (item as MainDailyItem).mainDaily.ind}
            if (secondLanguage == "am") {stateFromEng = (item as MainDailyItem).mainDaily.am}
            if (secondLanguage == "sw") {stateFromEng = (item as MainDailyItem).mainDaily.sw}
            if (secondLanguage == "ko") {stateFromEng = (item as MainDailyItem).mainDaily.ko}
            if (secondLanguage == "uk") {stateFromEng = (item as MainDailyItem).mainDaily.uk}
            if (secondLanguage == "sq") {stateFromEng = (item as MainDailyItem).mainDaily.sq}
            if (secondLanguage == "pl") {stateFromEng = (item as MainDailyItem).mainDaily.pl}
            if (secondLanguage == "el") {stateFromEng = (item as MainDailyItem).mainDaily.el}
            if (secondLanguage == "th") {stateFromEng = (item as MainDailyItem).mainDaily.th}
            if (secondLanguage == "ta") {stateFromEng = (item as MainDailyItem).mainDaily.ta}
            if (secondLanguage == "te") {stateFromEng = (item as MainDailyItem).mainDaily.te}
            if (secondLanguage == "mr") {stateFromEng = (item as MainDailyItem).mainDaily.mr}

            // The toast shows the primary-language text, and is empty when language is unlisted.
            Toast.makeText(context, stateText, Toast.LENGTH_SHORT).show()

            // productText reads the *Product properties. Unlike the plain text properties, the
            // code "in" maps to inProduct here, not ind.
            var productText = ""

            if (language == "ar") {productText = (item as MainDailyItem).mainDaily.arProduct}
            if (language == "en") {productText = (item as MainDailyItem).mainDaily.enProduct}
            if (language == "es") {productText = (item as MainDailyItem).mainDaily.esProduct}
            if (language == "fr") {productText = (item as MainDailyItem).mainDaily.frProduct}
            if (language == "pt") {productText = (item as MainDailyItem).mainDaily.ptProduct}
            if (language == "zh") {productText = (item as MainDailyItem).mainDaily.zhProduct}
            if (language == "hi") {productText = (item as MainDailyItem).mainDaily.hiProduct}
            if (language == "fa") {productText = (item as MainDailyItem).mainDaily.faProduct}
            if (language == "de") {productText = (item as MainDailyItem).mainDaily.deProduct}
            if (language == "ps") {productText = (item as MainDailyItem).mainDaily.psProduct}
            if (language == "tr") {productText = (item as MainDailyItem).mainDaily.trProduct}
            if (language == "bn") {productText = (item as MainDailyItem).mainDaily.bnProduct}
            if (language == "ru") {productText = (item as MainDailyItem).mainDaily.ruProduct}
            if (language == "ja") {productText = (item as MainDailyItem).mainDaily.jaProduct}
            if (language == "jv") {productText = (item as MainDailyItem).mainDaily.jvProduct}
            if (language == "ms") {productText = (item as MainDailyItem).mainDaily.msProduct}
            if (language == "pa") {productText = (item as MainDailyItem).mainDaily.paProduct}
            if (language == "vi") {productText = (item as MainDailyItem).mainDaily.viProduct}
            if (language == "it") {productText = (item as MainDailyItem).mainDaily.itProduct}
            if (language == "ur") {productText = (item as MainDailyItem).mainDaily.urProduct}
            if (language == "ur") {productText = (item as MainDailyItem).mainDaily.urProduct}
            if (language == "in") {productText = (item as MainDailyItem).mainDaily.inProduct}
            if (language == "am") {productText = (item as MainDailyItem).mainDaily.amProduct}
            if (language == "sw") {productText = (item as MainDailyItem).mainDaily.swProduct}
            if (language == "ko") {productText = (item as MainDailyItem).mainDaily.koProduct}
            if (language == "uk") {productText = (item as MainDailyItem).mainDaily.ukProduct}
            if (language == "sq") {productText = (item as MainDailyItem).mainDaily.sqProduct}
            if (language == "pl") {productText = (item as MainDailyItem).mainDaily.plProduct}
            if (language == "el") {productText = (item as MainDailyItem).mainDaily.elProduct}
            if (language == "th") {productText = (item as MainDailyItem).mainDaily.thProduct}
            if (language == "ta") {productText = (item as MainDailyItem).mainDaily.taProduct}
            if (language == "te") {productText = (item as MainDailyItem).mainDaily.teProduct}
            if (language == "mr") {productText = (item as MainDailyItem).mainDaily.mrProduct}

            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_marketplace, null)
            val dialogBoxName = view.findViewById<TextView>(R.id.textDialogMainMarketplaceName)

            val dialogBoxNameSecond =
                view.findViewById<TextView>(R.id.textDialogMainProductsNameSecond)

            val dialogBoxMarketplace = view.findViewById<TextView>(R.id.textDialogMainMarketplace)

            val dialogBoxProduct =
                view.findViewById<TextView>(R.id.textDialogMainMarketplaceProduct)
            val dialogBoxSize = view.findViewById<TextView>(R.id.textDialogMainMarketplaceSize)
            val dialogBoxCharacteristics =
                view.findViewById<TextView>(R.id.textDialogMainMarketplaceCharacteristics)
            val dialogBoxOriginal =
                view.findViewById<TextView>(R.id.textDialogMainMarketplaceOriginal)
            val dialogBoxImage = view.findViewById<ImageView>(R.id.imageDialogMainMarketplace)

            // The is-check above already established the type, so this cast always succeeds.
            val mainMarketplace = item as MainDailyItem

            // As in the tap dialog, profileImage is loaded as a Storage reference.
            if (mainMarketplace.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext()).load(
                    storageInstance.getReference(item.mainDaily.profileImage)
                )
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxImage)
            } else {
                dialogBoxImage.setImageResource(R.drawable.image_ss)
            }

            dialogBoxMarketplace.text = stateText
            dialogBoxNameSecond.text = stateFromEng
            dialogBoxProduct.text = productText
            dialogBoxName.text = mainMarketplace.mainDaily.name
            // The dialog is shown without keeping a reference, so this code never dismisses it.
            AlertDialog.Builder(context).setView(view).show()

            // toString turns whatever codeRef holds into a document id. The size, characteristics
            // and origin fields are then read from codeRef/{id}.
            val codeRefId = item.mainDaily.codeRef.toString()
            val docRef9 = db.collection("codeRef").document(codeRefId)
            docRef9.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Each label joins a localized prefix with the document field. A missing
                        // field shows as "null", and if the fragment is detached by the time the
                        // read returns, context is null and the prefix also shows as "null".
                        dialogBoxSize.text = "${context?.getString(R.string.size)} ${document.getString("color")} "
                        dialogBoxCharacteristics.text = "${context?.getString(R.string.characteristics)} ${document.getString("characteristics")} "
                        dialogBoxOriginal.text = "${context?.getString(R.string.origin)} ${document.getString("origin")} "
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport, and false
     * when there is no active network or its capabilities are null. It must be called while the
     * fragment has a context, because a null context makes the cast to ConnectivityManager throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // check network is available
        return (networkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
                ||  (networkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true)
                ||  (networkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
    }

    /**
     * Reads users/{uid} once and passes the converted object to onComplete. A missing or
     * unconvertible document makes toObject return null, so onComplete is never called. No failure
     * listener is attached, so a failed read is silent. Each call starts a separate read, so
     * callbacks from onStart and productListener can overlap.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        // The uid is read here with ?. rather than through currentUsersId, so with no signed-in
        // user the path becomes "users/null".
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                val usersInformationStart = it.toObject<UsersInformationStart>() ?: return@addOnSuccessListener
                onComplete(usersInformationStart)
            }
    }
}
