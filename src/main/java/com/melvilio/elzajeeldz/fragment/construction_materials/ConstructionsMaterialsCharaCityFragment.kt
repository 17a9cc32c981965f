/*
 * Shows a live list of construction-materials entries for one city and one characteristic, both
 * picked by the navigation arguments, and lets the user view, dial, locate and favorite each
 * entry. onCreateView registers a Firestore snapshot listener. Each update is turned into
 * MainDailyItem rows and passed to initRecyclerView, which builds a new adapter every time, and
 * onDestroyView removes the listener. A short click opens a detail dialog whose texts are filled
 * by further Firestore reads in the global language. A long click opens a second dialog that uses
 * both language and secondLanguage. The global aFragmentView is set in onStart and decides whether
 * listener updates are shown, and the navigation arguments are read again wherever a Firestore
 * path is built.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import android.app.AlertDialog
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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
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
import com.melvilio.elzajeeldz.databinding.FragmentConstructionsMaterialsCharaCityBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

/**
 * Expects the string arguments countryList, stateList, cityList, constructionMaterials,
 * constructionMaterialsType, constructionsMaterialsCategory and
 * constructionsMaterialsCharacteristics. If one is missing, the path segment becomes the literal
 * text "null", because calling toString() on a null String? returns "null". For example, with no
 * cityList the listener reads the city document with id "null".
 */
class ConstructionsMaterialsCharaCityFragment : Fragment() {

    /**
     * Created on first use, but listUser below forces it during construction; getUsersJobAdd reads
     * through this instance.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Turns the profileImage path strings of MainDaily entries into storage references that Glide
     * loads into the dialog images.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * Precondition: a user must be signed in when the fragment is instantiated, otherwise the !!
     * throws NullPointerException during construction. The uid is captured once and is not
     * refreshed if the signed-in user changes while the fragment lives.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * A field initializer, so it runs at construction and triggers the lazy firestoreInstance
     * right away. Every favorite write and delete in onItemClick starts from this collection.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Holds the Section most recently given to the adapter; initRecyclerView replaces it on every
     * snapshot.
     */
    private var constructionsMaterialsCharaCitySection: Section? = null
    /**
     * Assigned in onCreateView only after productListener has been registered. Reading it earlier
     * throws UninitializedPropertyAccessException, which is why initRecyclerView must run only
     * from listener callbacks.
     */
    private lateinit var binding: FragmentConstructionsMaterialsCharaCityBinding
    /**
     * Kept so that onDestroyView can detach the snapshot listener; it is null between
     * onDestroyView and the next onCreateView.
     */
    private var productRegistration: ListenerRegistration? = null

    /**
     * Copies of the signed-in user's profile that the onStart callback of getUsersJobAdd fills in.
     * They keep these defaults until that read succeeds, and keep them for good if it fails.
     */
    private var profileImage:String? = null
    private var ratingBarVar:Double = 0.0
    private var job = "null"
    private var userJob:String? = null
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var level:Int = 0
    private var usersName:String? = null
    private var phone:String? =null

    /**
     * Assigned inside productListener before the snapshot listener is registered, so the package
     * comparison in the listener always sees a value.
     */
    private lateinit var productNext: String
    /**
     * The following string fragments are joined in a fixed order in productListener. Editing any
     * of them changes the name compared with the running package, and a mismatch leaves the list
     * empty.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers =  "soo"
    private val passwordUsers =  "ks.el"
    private val nextProducts =  "zajee"
    private val control =  "ldz"
    /**
     * Holds the join of the first three fragments, which productListener then extends into
     * productNext.
     */
    private lateinit var animalsControl:String
    /**
     * Date parts kept as decimal strings. They read "null" until onStart or productListener first
     * sets them.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"

    /**
     * The same default Firestore instance as firestoreInstance, reached through the KTX accessor.
     * Reads and the listener use db, and favorite writes use listUser.
     */
    val db = Firebase.firestore
    /**
     * Overwritten from the user profile by both getUsersJobAdd callbacks. The Firestore paths in
     * this class take their location from the arguments, not from these fields.
     */
    private var country = "null"
    private var state = "null"
    private var city = "null"
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

    /**
     * Runs each time the fragment becomes visible again, so the date fields and the cached profile
     * are refreshed on every return, not only on first display.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener publishes items only while this global holds this fragment's name.
        // If another screen overwrites it, changes that arrive meanwhile are dropped. Setting it
        // here restores publishing from the next change, but dropped snapshots are not delivered
        // again.
        aFragmentView = "ConstructionsMaterialsCharaCityFragment"
        val calInstance = Calendar.getInstance()
        yearNow = calInstance.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero. For 5 March in a non-leap year, monthNow is "2", dayNow
        // is "5" and dayOfYearNow is "64" (31 + 28 + 5).
        monthNow = calInstance.get(Calendar.MONTH).toString()
        dayNow = calInstance.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = calInstance.get(Calendar.DAY_OF_YEAR).toString()

        // The lambda runs later, when the profile read succeeds. If the document is missing or
        // cannot be mapped to UsersJobAdd, none of these fields change.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            ratingBarVar = it.ratingBarVar
            job = it.job
            userJob =it.jobDaily
            userSector = it.sector
            userOccupation = it.occupation
            usersName = it.name
            phone = it.phone
            level = it.products
            city = it.city
            state = it.state
            country = it.country
        }
    }

    /**
     * Sets the action bar title from the characteristic's own document and replaces the back
     * behaviour with navigation to the parent list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds
        // ConstructionMaterials/{constructionMaterials}/ConstructionMaterials/{constructionMaterialsType}/ConstructionMaterials/{constructionsMaterialsCategory}/ConstructionMaterials/{constructionsMaterialsCharacteristics}.
        // This is the same chain productListener uses, but without the maps/state/city prefix, so
        // it reads the shared document and not the per-city one.
        val documentAnimalsRef = db.collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterialsType").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCategory").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCharacteristics").toString())

        // Asynchronous: the title changes whenever the read returns, which can be after the list
        // has appeared.
        documentAnimalsRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Firestore calls the success listener with a snapshot even when the document
                    // does not exist. In that case getString returns null and the title becomes
                    // the text "null".
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" survives only when language matches none of the codes below. For
                    // example, "en" reads field "en", while an unlisted code keeps "Country". Note
                    // that language "in" reads field "in" here, whereas the item dialogs use the
                    // MainDaily field ind.
                    var textInfo = "Country"
                    if (language=="ar") {textInfo = document.getString("ar").toString()}
                    if (language=="en") {textInfo = document.getString("en").toString()}
                    if (language=="es") {textInfo = document.getString("es").toString()}
                    if (language=="fr") {textInfo = document.getString("fr").toString()}
                    if (language=="pt") {textInfo = document.getString("pt").toString()}
                    if (language=="zh") {textInfo = document.getString("zh").toString()}
                    if (language=="hi") {textInfo = document.getString("hi").toString()}
                    if (language=="fa") {textInfo = document.getString("fa").toString()}
                    if (language=="it") {textInfo = document.getString("it").toString()}
                    if (language=="vi") {textInfo = document.getString("vi").toString()}
                    if (language=="th") {textInfo = document.getString("th").toString()}
                    if (language=="te") {textInfo = document.getString("te").toString()}
                    if (language=="ta") {textInfo = document.getString("ta").toString()}
                    if (language=="mr") {textInfo = document.getString("mr").toString()}
                    if (language=="jv") {textInfo = document.getString("jv").toString()}
                    if (language=="pa") {textInfo = document.getString("pa").toString()}
                    if (language=="bn") {textInfo = document.getString("bn").toString()}
                    if (language=="ru") {textInfo = document.getString("ru").toString()}
                    if (language=="ja") {textInfo = document.getString("ja").toString()}
                    if (language=="tr") {textInfo = document.getString("tr").toString()}
                    if (language=="de") {textInfo = document.getString("de").toString()}
                    if (language=="ps") {textInfo = document.getString("ps").toString()}
                    if (language=="ur") {textInfo = document.getString("ur").toString()}
                    if (language=="ms") {textInfo = document.getString("ms").toString()}
                    if (language=="in") {textInfo = document.getString("in").toString()}
                    if (language=="uk") {textInfo = document.getString("uk").toString()}
                    if (language=="am") {textInfo = document.getString("am").toString()}
                    if (language=="sw") {textInfo = document.getString("sw").toString()}
                    if (language=="ko") {textInfo = document.getString("ko").toString()}
                    if (language=="el") {textInfo = document.getString("el").toString()}
                    if (language=="sq") {textInfo = document.getString("sq").toString()}
                    if (language=="pl") {textInfo = document.getString("pl").toString()}
                    // No title is set once the fragment has left its activity. A null
                    // support action bar leaves the title unchanged.
                    val appCompatActivity = activity as? AppCompatActivity
                    appCompatActivity?.supportActionBar?.title =textInfo
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is removed with the view and cannot
        // navigate from a destroyed view. While it is active, it replaces the default back
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Forwards the location and hierarchy keys, plus the two ...Bac keys this fragment
            // only passes through. constructionsMaterialsCharacteristics is deliberately not
            // forwarded. Any key that is absent arrives at the parent as the string "null".
            val bundle = bundleOf("countryList" to arguments?.getString("countryList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),"cityList" to arguments?.getString("cityList").toString() ,
                "constructionsMaterialsCategory" to arguments?.getString("constructionsMaterialsCategory").toString(),
                "constructionMaterialsBac" to arguments?.getString("constructionMaterialsBac").toString(),
                "constructionMaterialsBacList" to arguments?.getString("constructionMaterialsBacList").toString(),
                "constructionMaterials" to arguments?.getString("constructionMaterials").toString(),
                "constructionMaterialsType" to arguments?.getString("constructionMaterialsType").toString()
            )
            // Uses the view received by onViewCreated. The action id must exist in the navigation
            // graph from this destination, or navigate throws.
            view.findNavController()
                .navigate(R.id.action_constructionsMaterialsCharaCityFragment_to_constructionsMaterialsCharaFragment, bundle)
        }
    }

    /**
     * The listener is registered before the binding is inflated. This works because Firestore
     * delivers snapshot callbacks asynchronously on the main thread after onCreateView has
     * returned. Every new view registers a fresh listener, which onDestroyView balances.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {   productRegistration = productListener(this::initRecyclerView) ;  binding = FragmentConstructionsMaterialsCharaCityBinding.inflate(inflater, container, false);  return binding.root }

    /**
     * Paired with onCreateView: each view lifetime owns exactly one listener registration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops callbacks that would touch a binding and activity belonging
        // to a destroyed view. Nulling the field makes a repeated call a no-op.
        productRegistration?.remove()
        productRegistration = null
    }

    /**
     * Returns the registration of a listener on the per-city collection. Each successful snapshot
     * is mapped to a complete list of items and passed to onListen, which is initRecyclerView when
     * called from onCreateView.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
       animalsControl = animalsJob+animalsUsers+animalsProduct
        // Both compared fields are vals that equal their own initializers, so this branch is
        // always taken and productNext is always assigned before the listener below can fire.
        if (phoneUsers == "soo"&& nextProducts=="zajee") {productNext = animalsControl+phoneUsers+passwordUsers+nextProducts+control}
        // Refreshes only the year and the day of year; monthNow and dayNow are changed only in
        // onStart.
        val calInstance = Calendar.getInstance()
        yearNow = calInstance.get(Calendar.YEAR).toString()
        dayOfYearNow = calInstance.get(Calendar.DAY_OF_YEAR).toString()

        // This profile read updates only the location fields, and is independent of the query
        // built below.
        getUsersJobAdd {
            city = it.city
            state = it.state
            country = it.country
        }

        // Path: maps/{countryList}/state/{stateList}/city/{cityList}, then the same
        // ConstructionMaterials chain as in onViewCreated, ending in a ConstructionMaterials
        // collection whose documents are the listed entries. The listener fires once with the
        // current contents and again after every change.
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString()).collection("city").document(arguments?.getString("cityList").toString())
            .collection("ConstructionMaterials").document(arguments?.getString("constructionMaterials").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterialsType").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCategory").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionsMaterialsCharacteristics").toString()).collection("ConstructionMaterials")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
               // Errors return silently, so a failed query leaves whatever list was last shown.
               if (aFragmentView=="ConstructionsMaterialsCharaCityFragment") {
                // Items are only listed when the running package matches the assembled name
                if (requireActivity().packageName==productNext) {
                    // Rebuilt from scratch for each snapshot, so the list always mirrors the whole
                    // collection rather than applying per-document changes.
                    val items = mutableListOf<Item>()
                    // Checked only after the screen and package gates, so a null snapshot
                    // publishes nothing.
                    if (snapshot == null) return@addSnapshotListener
                    // Documents come in the query's order, which for an unordered collection read
                    // is by document id.
                    snapshot.documents.forEach { it ->
                        val productDB = it.id
                        // Only documents that convert to a MainDaily are added; each is paired
                        // with its document id.
                        it.toObject(MainDaily::class.java)?.let {
                            items.add(MainDailyItem(productDB, it, requireActivity()))
                        }
                    }
                    // An empty collection produces an empty list, which clears the RecyclerView.
                    onListen(items)
                }
            }
            }
    }

    /**
     * Each call installs a new layout manager, Section and GroupAdapter rather than updating the
     * existing adapter, and attaches the click handlers again to the new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.constructionsMaterialsCharaCityRecycler.apply {
            // Uses the fragment's activity as the context for the layout manager.
            layoutManager = LinearLayoutManager(this@ConstructionsMaterialsCharaCityFragment.activity)
            constructionsMaterialsCharaCitySection = Section(item)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Non-null here because it was assigned on the previous statement.
                add(constructionsMaterialsCharaCitySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Opens the detail dialog for a MainDailyItem; clicks on other item types do nothing. Its
     * contents come from the item and from four reads: the favorite flag, the localized job, the
     * state name and the city name.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Stays empty when language matches no listed code, so the Toast and textName are
            // blank. Language "in" reads the MainDaily field ind.
            var textInfo = ""
            if (language=="ar") {textInfo = item.mainDaily.ar}
            if (language=="en") {textInfo = item.mainDaily.en}
            if (language=="es") {textInfo = item.mainDaily.es}
            if (language=="fr") {textInfo = item.mainDaily.fr}
            if (language=="pt") {textInfo = item.mainDaily.pt}
            if (language=="zh") {textInfo = item.mainDaily.zh}
            if (language=="hi") {textInfo = item.mainDaily.hi}
            if (language=="fa") {textInfo = item.mainDaily.fa}
            if (language=="de") {textInfo = item.mainDaily.de}
            if (language=="ps") {textInfo = item.mainDaily.ps}
            if (language=="tr") {textInfo = item.mainDaily.tr}
            if (language=="bn") {textInfo = item.mainDaily.bn}
            if (language=="ru") {textInfo = item.mainDaily.ru}
            if (language=="ja") {textInfo = item.mainDaily.ja}
            if (language=="jv") {textInfo = item.mainDaily.jv}
            if (language=="ms") {textInfo = item.mainDaily.ms}
            if (language=="pa") {textInfo = item.mainDaily.pa}
            if (language=="vi") {textInfo = item.mainDaily.vi}
            if (language=="it") {textInfo = item.mainDaily.it}
            if (language=="ur") {textInfo = item.mainDaily.ur}
            if (language=="in") {textInfo = item.mainDaily.ind}
            if (language=="am") {textInfo = item.mainDaily.am}
            if (language=="sw") {textInfo = item.mainDaily.sw}
            if (language=="ko") {textInfo = item.mainDaily.ko}
            if (language=="uk") {textInfo = item.mainDaily.uk}
            if (language=="sq") {textInfo = item.mainDaily.sq}
            if (language=="pl") {textInfo = item.mainDaily.pl}
            if (language=="el") {textInfo = item.mainDaily.el}
            if (language=="th") {textInfo = item.mainDaily.th}
            if (language=="ta") {textInfo = item.mainDaily.ta}
            if (language=="te") {textInfo = item.mainDaily.te}
            if (language=="mr") {textInfo = item.mainDaily.mr}
            // Shows the localized label briefly before the dialog opens.
            Toast.makeText(context, textInfo, Toast.LENGTH_SHORT).show()
            val dialogLayout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)
            val textName = dialogLayout.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textState = dialogLayout.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textCity = dialogLayout.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textJob = dialogLayout.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageProfile = dialogLayout.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnOk = dialogLayout.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnLocation = dialogLayout.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnFavorite = dialogLayout.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnPhone = dialogLayout.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddFavorite = dialogLayout.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
            // The dialog title is the entry's name, while the name text view gets the localized
            // label chosen above.
            val dialog = AlertDialog.Builder(context).setView(dialogLayout).setTitle(item.mainDaily.name).show()
            // An empty profileImage skips the storage lookup and shows the placeholder directly.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage)).placeholder(R.drawable.image_ss).into(imageProfile)
            } else {imageProfile.setImageResource(R.drawable.image_ss)}
            textName.text = textInfo

            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call. Uri.encode escapes characters such as '+' and space, so "+213 555" becomes
            // "tel:%2B213%20555".
            btnPhone.setOnClickListener {
                val phone = item.mainDaily.phone
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:"+ Uri.encode(phone))
                startActivity(callIntent)}

            // Closes only this dialog; the favorite writes and the name lookups already started
            // keep running.
            btnOk.setOnClickListener {
                dialog.dismiss()
            }
            // Both coordinates must be non-zero, so an entry with either value left at 0.0 opens
            // nothing.
            btnLocation.setOnClickListener {
                val latitude = item.mainDaily.latitudeVar
                val longitude = item.mainDaily.longitudeVar
                if (latitude!= 0.0 && longitude!= 0.0) {
                    // The coordinates are appended as "latitude,longitude" using Double's default
                    // text. For example, 36.75 and 3.06 give the suffix "36.75,3.06".
                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/" +latitude+","+longitude)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }
            // Written only inside the success callback below.
            var check: String? = null
            // Path:
            // users/{currentUsersId}/ConstructionMaterialsFavorite/{constructionMaterials}/favorite
            // seller/{item.uid}. This is the same document that the add and remove buttons write
            // and delete.
            val docRef = db.collection("users").document(currentUsersId).collection("ConstructionMaterialsFavorite")
                .document(arguments?.getString("constructionMaterials").toString()).collection("favorite seller")
                .document(item.uid)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // A missing document or field yields the text "null", which counts as not
                        // a favorite.
                        check = document.getString("varFavorite").toString()
                        // Only "1" shows the remove button btnFavorite; any other value shows the
                        // add button. This line makes one button visible and does not hide the
                        // other. Until the read returns, the code sets neither button's
                        // visibility.
                        if (check == "1") {btnFavorite.visibility = View.VISIBLE} else {btnAddFavorite.visibility = View.VISIBLE}
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adding a favorite writes the same map to two documents: the user's "favorite seller"
            // entry and the mirrored "favorite Subscribers" entry under the seller.
            btnAddFavorite.setOnClickListener {
                // varFavorite "1" is the value the check above looks for when the dialog is opened
                // again.
                val personsPostDoc = hashMapOf(
                    "country" to item.mainDaily.country,"city" to  item.mainDaily.city,"state" to item.mainDaily.state, "sector" to item.mainDaily.sector,
                    "phone" to item.mainDaily.phone,"merchant" to item.mainDaily.name,"merchant_uid" to item.uid,
                    "image" to item.mainDaily.profileImage,"latitude" to item.mainDaily.latitudeVar,"longitude" to item.mainDaily.longitudeVar,"varFavorite" to "1")

                // The user's side, keyed by the seller's uid; set replaces any existing document.
                listUser.document(currentUsersId).collection("ConstructionMaterialsFavorite")
                    .document(arguments?.getString("constructionMaterials").toString()).collection("favorite seller")
                    .document(item.uid).set(personsPostDoc)
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // The seller's side, keyed by the current user's uid. Both writes are issued
                // independently and neither is awaited.
                listUser.document(item.uid).collection("ConstructionMaterialsFavorite")
                    .document(arguments?.getString("constructionMaterials").toString()).collection("favorite Subscribers")
                    .document(currentUsersId).set(personsPostDoc)
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // The buttons are swapped immediately, before either write has completed.
                btnFavorite.visibility = View.VISIBLE
                btnAddFavorite.visibility = View.GONE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Removing a favorite deletes both mirrored documents written by the add button.
            btnFavorite.setOnClickListener {
                listUser.document(currentUsersId).collection("ConstructionMaterialsFavorite")
                    .document(arguments?.getString("constructionMaterials").toString()).collection("favorite seller").document(item.uid).delete()
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // Deletes the seller-side entry keyed by the current user's uid.
                listUser.document(item.uid).collection("ConstructionMaterialsFavorite")
                    .document(arguments?.getString("constructionMaterials").toString()).collection("favorite Subscribers")
                    .document(currentUsersId).delete()
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // The buttons are swapped back without waiting for the deletes.
                btnFavorite.visibility = View.GONE
                btnAddFavorite.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Path: job/{sector}/{sector}/{job}, where the sector value names both the document
            // and its subcollection. An unlisted language leaves textJob as inflated.
            val docRefName = db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector)
                .document(item.mainDaily.job)
            docRefName.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language=="ar") {textJob.text = document.getString("ar").toString()}
                        if (language=="en") {textJob.text = document.getString("en").toString()}
                        if (language=="es") {textJob.text = document.getString("es").toString()}
                        if (language=="fr") {textJob.text = document.getString("fr").toString()}
                        if (language=="pt") {textJob.text = document.getString("pt").toString()}
                        if (language=="zh") {textJob.text = document.getString("zh").toString()}
                        if (language=="hi") {textJob.text = document.getString("hi").toString()}
                        if (language=="fa") {textJob.text = document.getString("fa").toString()}
                        if (language=="it") {textJob.text = document.getString("it").toString()}
                        if (language=="vi") {textJob.text = document.getString("vi").toString()}
                        if (language=="th") {textJob.text = document.getString("th").toString()}
                        if (language=="te") {textJob.text = document.getString("te").toString()}
                        if (language=="ta") {textJob.text = document.getString("ta").toString()}
                        if (language=="mr") {textJob.text = document.getString("mr").toString()}
                        if (language=="jv") {textJob.text = document.getString("jv").toString()}
                        if (language=="pa") {textJob.text = document.getString("pa").toString()}
                        if (language=="bn") {textJob.text = document.getString("bn").toString()}
                        if (language=="ru") {textJob.text = document.getString("ru").toString()}
                        if (language=="ja") {textJob.text = document.getString("ja").toString()}
                        if (language=="tr") {textJob.text = document.getString("tr").toString()}
                        if (language=="de") {textJob.text = document.getString("de").toString()}
                        if (language=="ps") {textJob.text = document.getString("ps").toString()}
                        if (language=="ur") {textJob.text = document.getString("ur").toString()}
                        if (language=="ms") {textJob.text = document.getString("ms").toString()}
                        if (language=="th") {textJob.text = document.getString("th").toString()}
                        if (language=="te") {textJob.text = document.getString("te").toString()}
                        if (language=="ta") {textJob.text = document.getString("ta").toString()}
                        if (language=="mr") {textJob.text = document.getString("mr").toString()}
                        if (language=="in") {textJob.text = document.getString("in").toString()}
                        if (language=="uk") {textJob.text = document.getString("uk").toString()}
                        if (language=="am") {textJob.text = document.getString("am").toString()}
                        if (language=="sw") {textJob.text = document.getString("sw").toString()}
                        if (language=="ko") {textJob.text = document.getString("ko").toString()}
                        if (language=="el") {textJob.text = document.getString("el").toString()}
                        if (language=="sq") {textJob.text = document.getString("sq").toString()}
                        if (language=="pl") {textJob.text = document.getString("pl").toString()}
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Path: maps/{country}/state/{state}. It gives the localized state name, and a missing
            // field shows "null".
            val docRefState = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state)
            // This read and the job and city reads run concurrently, and each fills its own text
            // view whenever it returns.
            docRefState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language=="ar") {textState.text = document.getString("ar").toString()}
                        if (language=="en") {textState.text = document.getString("en").toString()}
                        if (language=="es") {textState.text = document.getString("es").toString()}
                        if (language=="fr") {textState.text = document.getString("fr").toString()}
                        if (language=="pt") {textState.text = document.getString("pt").toString()}
                        if (language=="zh") {textState.text = document.getString("zh").toString()}
                        if (language=="hi") {textState.text = document.getString("hi").toString()}
                        if (language=="fa") {textState.text = document.getString("fa").toString()}
                        if (language=="it") {textState.text = document.getString("it").toString()}
                        if (language=="vi") {textState.text = document.getString("vi").toString()}
                        if (language=="th") {textState.text = document.getString("th").toString()}
                        if (language=="te") {textState.text = document.getString("te").toString()}
                        if (language=="ta") {textState.text = document.getString("ta").toString()}
                        if (language=="mr") {textState.text = document.getString("mr").toString()}
                        if (language=="jv") {textState.text = document.getString("jv").toString()}
                        if (language=="pa") {textState.text = document.getString("pa").toString()}
                        if (language=="bn") {textState.text = document.getString("bn").toString()}
                        if (language=="ru") {textState.text = document.getString("ru").toString()}
                        if (language=="ja") {textState.text = document.getString("ja").toString()}
                        if (language=="tr") {textState.text = document.getString("tr").toString()}
                        if (language=="de") {textState.text = document.getString("de").toString()}
                        if (language=="ps") {textState.text = document.getString("ps").toString()}
                        if (language=="ur") {textState.text = document.getString("ur").toString()}
                        if (language=="ms") {textState.text = document.getString("ms").toString()}
                        if (language=="th") {textState.text = document.getString("th").toString()}
                        if (language=="te") {textState.text = document.getString("te").toString()}
                        if (language=="ta") {textState.text = document.getString("ta").toString()}
                        if (language=="mr") {textState.text = document.getString("mr").toString()}
                        if (language=="in") {textState.text = document.getString("in").toString()}
                        if (language=="uk") {textState.text = document.getString("uk").toString()}
                        if (language=="am") {textState.text = document.getString("am").toString()}
                        if (language=="sw") {textState.text = document.getString("sw").toString()}
                        if (language=="ko") {textState.text = document.getString("ko").toString()}
                        if (language=="el") {textState.text = document.getString("el").toString()}
                        if (language=="sq") {textState.text = document.getString("sq").toString()}
                        if (language=="pl") {textState.text = document.getString("pl").toString()}
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Path: maps/{country}/state/{state}/city/{city}, built from the entry's own location
            // rather than from the arguments.
            val docRefCity = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state).collection("city").document(item.mainDaily.city)
            docRefCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language=="ar") {textCity.text = document.getString("ar").toString()}
                        if (language=="en") {textCity.text = document.getString("en").toString()}
                        if (language=="es") {textCity.text = document.getString("es").toString()}
                        if (language=="fr") {textCity.text = document.getString("fr").toString()}
                        if (language=="pt") {textCity.text = document.getString("pt").toString()}
                        if (language=="zh") {textCity.text = document.getString("zh").toString()}
                        if (language=="hi") {textCity.text = document.getString("hi").toString()}
                        if (language=="fa") {textCity.text = document.getString("fa").toString()}
                        if (language=="it") {textCity.text = document.getString("it").toString()}
                        if (language=="vi") {textCity.text = document.getString("vi").toString()}
                        if (language=="th") {textCity.text = document.getString("th").toString()}
                        if (language=="te") {textCity.text = document.getString("te").toString()}
                        if (language=="ta") {textCity.text = document.getString("ta").toString()}
                        if (language=="mr") {textCity.text = document.getString("mr").toString()}
                        if (language=="jv") {textCity.text = document.getString("jv").toString()}
                        if (language=="pa") {textCity.text = document.getString("pa").toString()}
                        if (language=="bn") {textCity.text = document.getString("bn").toString()}
                        if (language=="ru") {textCity.text = document.getString("ru").toString()}
                        if (language=="ja") {textCity.text = document.getString("ja").toString()}
                        if (language=="tr") {textCity.text = document.getString("tr").toString()}
                        if (language=="de") {textCity.text = document.getString("de").toString()}
                        if (language=="ps") {textCity.text = document.getString("ps").toString()}
                        if (language=="ur") {textCity.text = document.getString("ur").toString()}
                        if (language=="ms") {textCity.text = document.getString("ms").toString()}
                        if (language=="th") {textCity.text = document.getString("th").toString()}
                        if (language=="te") {textCity.text = document.getString("te").toString()}
                        if (language=="ta") {textCity.text = document.getString("ta").toString()}
                        if (language=="mr") {textCity.text = document.getString("mr").toString()}
                        if (language=="in") {textCity.text = document.getString("in").toString()}
                        if (language=="uk") {textCity.text = document.getString("uk").toString()}
                        if (language=="am") {textCity.text = document.getString("am").toString()}
                        if (language=="sw") {textCity.text = document.getString("sw").toString()}
                        if (language=="ko") {textCity.text = document.getString("ko").toString()}
                        if (language=="el") {textCity.text = document.getString("el").toString()}
                        if (language=="sq") {textCity.text = document.getString("sq").toString()}
                        if (language=="pl") {textCity.text = document.getString("pl").toString()}
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }
    /**
     * Opens a second dialog for a MainDailyItem that shows the name in language and in
     * secondLanguage, plus measurements read from codeRef.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Same per-language choice as the short click; unlisted codes leave it empty.
            var textInfo = ""
            if (language == "ar") {textInfo = item.mainDaily.ar}
            if (language == "en") {textInfo = item.mainDaily.en}
            if (language == "es") {textInfo = item.mainDaily.es}
            if (language == "fr") {textInfo = item.mainDaily.fr}
            if (language == "pt") {textInfo = item.mainDaily.pt}
            if (language == "zh") {textInfo = item.mainDaily.zh}
            if (language == "hi") {textInfo = item.mainDaily.hi}
            if (language == "fa") {textInfo = item.mainDaily.fa}
            if (language == "de") {textInfo = item.mainDaily.de}
            if (language == "ps") {textInfo = item.mainDaily.ps}
            if (language == "tr") {textInfo = item.mainDaily.tr}
            if (language == "bn") {textInfo = item.mainDaily.bn}
            if (language == "ru") {textInfo = item.mainDaily.ru}
            if (language == "ja") {textInfo = item.mainDaily.ja}
            if (language == "jv") {textInfo = item.mainDaily.jv}
            if (language == "ms") {textInfo = item.mainDaily.ms}
            if (language == "pa") {textInfo = item.mainDaily.pa}
            if (language == "vi") {textInfo = item.mainDaily.vi}
            if (language == "it") {textInfo = item.mainDaily.it}
            if (language == "ur") {textInfo = item.mainDaily.ur}
            if (language == "ur") {textInfo = item.mainDaily.ur}
            if (language == "in") {textInfo = item.mainDaily.ind}
            if (language == "am") {textInfo = item.mainDaily.am}
            if (language == "sw") {textInfo = item.mainDaily.sw}
            if (language == "ko") {textInfo = item.mainDaily.ko}
            if (language == "uk") {textInfo = item.mainDaily.uk}
            if (language == "sq") {textInfo = item.mainDaily.sq}
            if (language == "pl") {textInfo = item.mainDaily.pl}
            if (language == "el") {textInfo = item.mainDaily.el}
            if (language == "th") {textInfo = item.mainDaily.th}
            if (language == "ta") {textInfo = item.mainDaily.ta}
            if (language == "te") {textInfo = item.mainDaily.te}
            if (language == "mr") {textInfo = item.mainDaily.mr}
            // Chosen independently of textInfo, so the two texts are identical when language
            // equals secondLanguage.
            var textInfoSecond = ""

            if (secondLanguage == "ar") {textInfoSecond = item.mainDaily.ar}
            if (secondLanguage == "en") {textInfoSecond = item.mainDaily.en}
            if (secondLanguage == "es") {textInfoSecond = item.mainDaily.es}
            if (secondLanguage == "fr") {textInfoSecond = item.mainDaily.fr}
            if (secondLanguage == "pt") {textInfoSecond = item.mainDaily.pt}
            if (secondLanguage == "zh") {textInfoSecond = item.mainDaily.zh}
            if (secondLanguage == "hi") {textInfoSecond = item.mainDaily.hi}
            if (secondLanguage == "fa") {textInfoSecond = item.mainDaily.fa}
            if (secondLanguage == "de") {textInfoSecond = item.mainDaily.de}
            if (secondLanguage == "ps") {textInfoSecond = item.mainDaily.ps}
            if (secondLanguage == "tr") {textInfoSecond = item.mainDaily.tr}
            if (secondLanguage == "bn") {textInfoSecond = item.mainDaily.bn}
            if (secondLanguage == "ru") {textInfoSecond = item.mainDaily.ru}
            if (secondLanguage == "ja") {textInfoSecond = item.mainDaily.ja}
            if (secondLanguage == "jv") {textInfoSecond = item.mainDaily.jv}
            if (secondLanguage == "ms") {textInfoSecond = item.mainDaily.ms}
            if (secondLanguage == "pa") {textInfoSecond = item.mainDaily.pa}
            if (secondLanguage == "vi") {textInfoSecond = item.mainDaily.vi}
            if (secondLanguage == "it") {textInfoSecond = item.mainDaily.it}
            if (secondLanguage == "ur") {textInfoSecond = item.mainDaily.ur}
            if (secondLanguage == "in") {textInfoSecond = item.mainDaily.ind}
            if (secondLanguage == "am") {textInfoSecond = item.mainDaily.am}
            if (secondLanguage == "sw") {textInfoSecond = item.mainDaily.sw}
            if (secondLanguage == "ko") {textInfoSecond = item.mainDaily.ko}
            if (secondLanguage == "uk") {textInfoSecond = item.mainDaily.uk}
            if (secondLanguage == "sq") {textInfoSecond = item.mainDaily.sq}
            if (secondLanguage == "pl") {textInfoSecond = item.mainDaily.pl}
            if (secondLanguage == "el") {textInfoSecond = item.mainDaily.el}
            if (secondLanguage == "th") {textInfoSecond = item.mainDaily.th}
            if (secondLanguage == "ta") {textInfoSecond = item.mainDaily.ta}
            if (secondLanguage == "te") {textInfoSecond = item.mainDaily.te}
            if (secondLanguage == "mr") {textInfoSecond = item.mainDaily.mr}
            // The Toast shows the primary-language name, as on short click.
            Toast.makeText(context, textInfo, Toast.LENGTH_SHORT).show()
            // Inflates a different layout from the short-click dialog.
            val dialogLayout =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_animals, null)
            val textName = dialogLayout.findViewById<TextView>(R.id.textDialogMainAnimal)
            val textNameScince = dialogLayout.findViewById<TextView>(R.id.textDialogMainAnimalSecond)
            val textHeight = dialogLayout.findViewById<TextView>(R.id.textDialogMainAnimalHeight)
            val textLifespan = dialogLayout.findViewById<TextView>(R.id.textDialogMainAnimalLifespan)
            val textWeight = dialogLayout.findViewById<TextView>(R.id.textDialogMainAnimalWeight)
            val imageProfile = dialogLayout.findViewById<ImageView>(R.id.imageDialogMainAnimal)
            // Here the title is the localized name, not item.mainDaily.name as in the short-click
            // dialog.
            val dialog = AlertDialog.Builder(context).setView(dialogLayout).setTitle(textInfo).show()
            if (item.mainDaily.profileImage.isNotEmpty()) {
                // As in the click dialog, profileImage is resolved as a Firebase Storage path.
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage)).placeholder(R.drawable.image_ss)
                    .into(imageProfile)
            } else {
                imageProfile.setImageResource(R.drawable.image_ss)
            }
            textName.text = textInfo
            // Empty when secondLanguage matches no listed code.
            textNameScince.text = textInfoSecond
            // codeRef is converted with toString and used directly as the document id in the
            // codeRef collection.
            val docRef = db.collection("codeRef").document(item.mainDaily.codeRef.toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Each line is label, value and unit joined by spaces. A missing field
                        // becomes "null" in the text, and if the fragment has detached, the
                        // context-based label and unit parts also read "null".
                        textHeight.text = context?.getString(R.string.height) + " " + document.getString("height") + " " + context?.getString(R.string.centimeter)
                        textWeight.text = context?.getString(R.string.weight) + " " + document.getString("weight") + " " + context?.getString(R.string.kilogram)
                        textLifespan.text = context?.getString(R.string.lifespan) + " " + document.getString("lifespan") + " " + context?.getString(R.string.years)
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Tapping the image is the only dismiss action this code adds.
            imageProfile.setOnClickListener {
                dialog.dismiss()
            }
            // Returning true consumes the long press; false is returned for item types that are
            // not MainDailyItem.
            true
        } else {
            false
        }
    }

    /**
     * Reports whether the active network uses Wi-Fi, cellular or Ethernet transport. It checks
     * only the transport type and does not test actual reachability.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null and getNetworkCapabilities returns null,
        // so the method returns false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        // Reached when there are no capabilities or when the transport is none of the three
        // checked, for example Bluetooth.
        return false
    }
    /**
     * Reads users/{uid} and passes the mapped UsersJobAdd to onComplete. There is no failure
     * listener, so on error the callback never runs. The callback can run after the view is gone;
     * the callers only assign fields.
     */
    private fun getUsersJobAdd(onComplete:(UsersJobAdd) -> Unit){
        // Uses the current user at call time with a safe call. With nobody signed in, the path
        // becomes "users/null".
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                val model = it.toObject(UsersJobAdd::class.java)
                // A missing document gives a null model, and the callback is skipped.
                model?: return@addOnSuccessListener
                onComplete(model)
            }
    }
}
