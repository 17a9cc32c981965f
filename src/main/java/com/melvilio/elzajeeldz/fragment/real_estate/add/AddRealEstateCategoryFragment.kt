/*
 * Shows the real-estate categories stored under the chosen real estate and type, and lets a
 * signed-in user start a new listing from one of them. onCreateView registers a Firestore snapshot
 * listener. When this fragment is the current view and the package check passes, the listener's
 * results feed initRecyclerView, which rebuilds the list and attaches the click handler. onStart
 * loads the user's profile fields and records the current calendar values. onViewCreated sets the
 * action-bar title from the type document and sends the back button to the type screen. A click
 * opens a dialog; confirming writes the category record twice under the user's document and moves
 * on to the information screen with the new id.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add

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
import android.widget.EditText
import android.widget.ImageView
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
import com.melvilio.elzajeeldz.databinding.FragmentAddRealEstateCategoryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.real_estate.RealEstateCategory
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateCategoryItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads its two navigation arguments, realEstate and realEstateType, from arguments each time they
 * are needed. When either is missing, toString() turns the null into the text "null", and that
 * text then becomes a document id in every path built below.
 */
class AddRealEstateCategoryFragment : Fragment(){

    private lateinit var binding: FragmentAddRealEstateCategoryBinding
    /**
     * Created anew by initRecyclerView on every snapshot delivery and holds the current list of
     * category items.
     */
    private lateinit var countrySection: Section

    /**
     * These defaults stay in place until the profile read started in onStart succeeds. That read
     * is asynchronous, so they can still hold these values when the view first appears.
     */
    private var ratingBarVar: Double = 0.0
    private var job: String = "null"
    private var usersName: String? = null
    private var profileImage: String? = null

    private var userJob:String? = null
    private var userOccupation:String? = null
    private var userSector:String? = null
    private var level: Int = 0
    private var city:String? = null
    private var state:String? = null
    private var country:String? = null
    private var phone:String? = null

    /**
     * Runs each time the fragment becomes visible. It marks this fragment as the current view for
     * the snapshot gate, starts a fresh profile read and refreshes the clock fields.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddRealEstateCategoryFragment"
        // The callback runs later, when the users/{uid} document arrives, and only if the document
        // maps to UsersJobAdd.
        getUsersJobAdd{usersJobAdd ->
            usersName = usersJobAdd.name
            profileImage = usersJobAdd.profileImage
            ratingBarVar = usersJobAdd.ratingBarVar
            job = usersJobAdd.job
            userJob = usersJobAdd.jobDaily
            userSector = usersJobAdd.sector
            userOccupation = usersJobAdd.occupation
            usersName = usersJobAdd.name
            phone = usersJobAdd.phone
            level = usersJobAdd.products
            city = usersJobAdd.city
            state = usersJobAdd.state
            country = usersJobAdd.country
        }
        // The clock is read each time the fragment starts. The History write uses yearNow and
        // dayOfYearNow, so a save is filed under the values from the latest onStart, not the
        // moment of the click.
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        timeValMinute = calendar.get(Calendar.MINUTE).toString()
        timeValSecond = calendar.get(Calendar.SECOND).toString()
        timeValHour = calendar.get(Calendar.HOUR_OF_DAY).toString()
    }

    /**
     * Fetches the type document real_estate/{realEstate}/real_estate/{realEstateType} once to
     * title the action bar, then installs the back handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        db.collection("real_estate")
            .document(arguments?.getString("realEstate").toString()).collection("real_estate")
            .document(arguments?.getString("realEstateType").toString()).get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below. A matching
                    // code whose field is absent gives "null", because getString returns null and
                    // toString() converts it. language holds one value, so at most one branch
                    // assigns.
                    var sectionTitle = "Country"
                    if (language == "ar") {
                        sectionTitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        sectionTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        sectionTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        sectionTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        sectionTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        sectionTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        sectionTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        sectionTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        sectionTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        sectionTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        sectionTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        sectionTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        sectionTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        sectionTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        sectionTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        sectionTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        sectionTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        sectionTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        sectionTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        sectionTitle = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        sectionTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        sectionTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        sectionTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        sectionTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        sectionTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        sectionTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        sectionTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        sectionTitle = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        sectionTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        sectionTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        sectionTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        sectionTitle = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = sectionTitle
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The callback is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed. While active, it replaces the default back action with navigation to the type
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Passes both arguments back so the type screen can rebuild the same location.
            val bundle = bundleOf("realEstateType" to arguments?.getString("realEstateType").toString(), "realEstate" to arguments?.getString("realEstate").toString())
            view.findNavController().navigate(R.id.action_addRealEstateCategoryFragment_to_addRealEstateTypeFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before binding is inflated. Firestore delivers snapshot
        // events later through the main thread, after this method has returned and binding is set.
        countryRegistration = countryListener(this::initRecyclerView)
        binding = FragmentAddRealEstateCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Kept so onDestroyView can detach the listener. Each onCreateView makes a new registration,
     * so every view has its own listener, removed with it.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Removing the listener stops updates that would otherwise call initRecyclerView against a
        // binding whose view is gone.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * FirebaseFirestore.getInstance() returns the default instance, the same object as `db` and
     * `firestoreInstance`.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned inside countryListener before productNext is built from it.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = ("soo")
    private val passwordUsers = ("ks.el")
    private val nextProducts = ("zajee")
    private val control = ("ldz")
    /**
     * Assigned only inside the if in countryListener. That condition compares two vals with their
     * own initial values, so it holds, and productNext is set before the query is registered and
     * before any event can read it.
     */
    private lateinit var productNext: String
    /**
     * Listens to the subcollection
     * real_estate/{realEstate}/real_estate/{realEstateType}/real_estate and passes the mapped
     * items to onListen on every change. The returned registration is what onDestroyView removes.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("real_estate")
            .document(arguments?.getString("realEstate").toString()).collection("real_estate")
            .document(arguments?.getString("realEstateType").toString()).collection("real_estate")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error nothing is rebuilt, so the list keeps what it last
                    // showed.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // The snapshot listener keeps delivering until the view is destroyed. This gate
                // only applies updates while onStart has marked this fragment as the current view.
                if (aFragmentView == "AddRealEstateCategoryFragment") {
                    // Only list the categories when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // Rebuilt from scratch for every snapshot, so the list mirrors the whole
                        // query result rather than applying individual changes.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val uid = it.id
                            // Documents that cannot be mapped to RealEstateCategory are skipped.
                            // The document id is kept separately as uid and later names the
                            // History subcollection and the realEstateCategory argument.
                            val realEstateItems = it.toObject(RealEstateCategory::class.java) ?: return@forEach
                            items.add(RealEstateCategoryItem(uid, realEstateItems, requireActivity()))
                        }
                        // An empty collection still reaches onListen, which then shows an empty
                        // list.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager, section and adapter on each call, so every snapshot resets the
     * list and its scroll position.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addRealEstateCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AddRealEstateCategoryFragment.activity)
            countrySection = Section(item)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(countrySection)
                // The same lazily created listener is attached to each new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created on first use. Only clicks on RealEstateCategoryItem rows do anything; other row
     * types are ignored.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            if (item is RealEstateCategoryItem) {
                // Starts empty and takes the item's translation for the current language. An
                // unknown code leaves the dialog title empty, and a null translation leaves the
                // dialog with no title.
                var countryText: String? = ""
                if (language == "ar") {
                    countryText = item.realEstateCategory.ar
                }
                if (language == "en") {
                    countryText = item.realEstateCategory.en
                }
                if (language == "es") {
                    countryText = item.realEstateCategory.es
                }
                if (language == "fr") {
                    countryText = item.realEstateCategory.fr
                }
                if (language == "pt") {
                    countryText = item.realEstateCategory.pt
                }
                if (language == "zh") {
                    countryText = item.realEstateCategory.zh
                }
                if (language == "hi") {
                    countryText = item.realEstateCategory.hi
                }
                if (language == "fa") {
                    countryText = item.realEstateCategory.fa
                }
                if (language == "de") {
                    countryText = item.realEstateCategory.de
                }
                if (language == "ps") {
                    countryText = item.realEstateCategory.ps
                }
                if (language == "tr") {
                    countryText = item.realEstateCategory.tr
                }
                if (language == "bn") {
                    countryText = item.realEstateCategory.bn
                }
                if (language == "ru") {
                    countryText = item.realEstateCategory.ru
                }
                if (language == "ja") {
                    countryText = item.realEstateCategory.ja
                }
                if (language == "jv") {
                    countryText = item.realEstateCategory.jv
                }
                if (language == "ms") {
                    countryText = item.realEstateCategory.ms
                }
                if (language == "pa") {
                    countryText = item.realEstateCategory.pa
                }
                if (language == "vi") {
                    countryText = item.realEstateCategory.vi
                }
                if (language == "it") {
                    countryText = item.realEstateCategory.it
                }
                if (language == "ur") {
                    countryText = item.realEstateCategory.ur
                }
                if (language == "in") {
                    // The language code "in" is read from the property ind; the saved map below
                    // uses the same pairing.
                    countryText = item.realEstateCategory.ind
                }
                if (language == "am") {
                    countryText = item.realEstateCategory.am
                }
                if (language == "sw") {
                    countryText = item.realEstateCategory.sw
                }
                if (language == "ko") {
                    countryText = item.realEstateCategory.ko
                }
                if (language == "uk") {
                    countryText = item.realEstateCategory.uk
                }
                if (language == "sq") {
                    countryText = item.realEstateCategory.sq
                }
                if (language == "pl") {
                    countryText = item.realEstateCategory.pl
                }
                if (language == "el") {
                    countryText = item.realEstateCategory.el
                }
                if (language == "th") {
                    countryText = item.realEstateCategory.th
                }
                if (language == "ta") {
                    countryText = item.realEstateCategory.ta
                }
                if (language == "te") {
                    countryText = item.realEstateCategory.te
                }
                if (language == "mr") {
                    countryText = item.realEstateCategory.mr
                }
                // Inflated with a null parent because the dialog supplies its own container.
                val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_real_estate_new, null)
                val eText = mDialogView.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew)
                val yes = mDialogView.findViewById<Button>(R.id.buttonAddRealEstateDialogNew)
                val cancel = mDialogView.findViewById<Button>(R.id.buttonAddRealEstateDialogNewCancel)
                val imageView = mDialogView.findViewById<ImageView>(R.id.imageAddRealEstateDialogNew)
                val mBuilder = AlertDialog.Builder(context)
                    .setView(mDialogView)
                    .setTitle(countryText)
                // show() both builds and displays the dialog; the returned instance is what the
                // buttons dismiss.
                val mAlertDialog = mBuilder.show()
                // An empty image field skips loading and shows the placeholder directly. Otherwise
                // Glide shows the placeholder until the image arrives.
                if (item.realEstateCategory.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.realEstateCategory.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageView)
                } else {
                    imageView.setImageResource(R.drawable.image_ss)
                }
                // While the text is empty, confirm only flags the field, and nothing is written or
                // navigated until some text is typed. Whitespace alone counts as text.
                yes.setOnClickListener {
                    val newP = eText.text.toString()
                    if (newP.isEmpty()){
                        eText.error = getString(R.string.enter_your_name)
                        eText.requestFocus()
                    } else {
                        // document() with no path only creates a reference with a generated id; it
                        // writes nothing to the users collection. That id is reused for both
                        // writes and passed to the next screen.
                        val newCat = firestoreInstance
                            .collection("users")
                            .document()
                        val newCatItem = newCat.id
                        // One map is written to both places. It holds the two navigation
                        // arguments, every translation of the chosen category, its image, today's
                        // date as dd/MM/yyyy in the device locale, and the typed name.
                        val user: MutableMap<String, String?> = hashMapOf(
                            "realEstate" to arguments?.getString("realEstate").toString(),
                            "realEstateType" to arguments?.getString("realEstateType").toString(),
                            "ar" to item.realEstateCategory.ar,
                            "en" to item.realEstateCategory.en,
                            "fr" to item.realEstateCategory.fr,
                            "pt" to item.realEstateCategory.pt,
                            "es" to item.realEstateCategory.es,
                            "zh" to item.realEstateCategory.zh,
                            "fa" to item.realEstateCategory.fa,
                            "hi" to item.realEstateCategory.hi,
                            "de" to item.realEstateCategory.de,
                            "ps" to item.realEstateCategory.ps,
                            "tr" to item.realEstateCategory.tr,
                            "bn" to item.realEstateCategory.bn,
                            "ru" to item.realEstateCategory.ru,
                            "ja" to item.realEstateCategory.ja,
                            "jv" to item.realEstateCategory.jv,
                            "ms" to item.realEstateCategory.ms,
                            "pa" to item.realEstateCategory.pa,
                            "vi" to item.realEstateCategory.vi,
                            "it" to item.realEstateCategory.it,
                            "ur" to item.realEstateCategory.ur,
                            "in" to item.realEstateCategory.ind,
                            "uk" to item.realEstateCategory.uk,
                            "pl" to item.realEstateCategory.pl,
                            "sq" to item.realEstateCategory.sq,
                            "sw" to item.realEstateCategory.sw,
                            "am" to item.realEstateCategory.am,
                            "el" to item.realEstateCategory.el,
                            "ko" to item.realEstateCategory.ko,
                            "th" to item.realEstateCategory.th,
                            "ta" to item.realEstateCategory.ta,
                            "te" to item.realEstateCategory.te,
                            "mr" to item.realEstateCategory.mr,
                            "image" to item.realEstateCategory.image,
                            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                                Date()
                            ),
                            "name" to newP
                        )
                        // The outcome of this write is only logged, and the navigation below does
                        // not wait for it.
                        db.collection("users").document(currentUsersId).collection("real_estate")
                            .document(newCatItem).set(user, SetOptions.merge())
                            .addOnSuccessListener { Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            ) }
                            .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                        // The History path is users/{uid}/History/real estate/{category
                        // uid}/{yearNow}/{dayOfYearNow}/{new id}, grouping entries by category,
                        // year and day of the year. For example, a save on the 45th day under
                        // category id c1 lands in collection c1, then the year document, then
                        // collection "45", with no zero padding.
                        db.collection("users").document(currentUsersId)
                            .collection("History").document("real estate")
                            .collection(item.uid).document(yearNow)
                            .collection(dayOfYearNow).document(newCatItem)
                            .set(user, SetOptions.merge())
                            .addOnSuccessListener { Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            ) }
                            .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                        // The toast shows the category's translated name, not the name the user
                        // typed.
                        Toast.makeText(context, countryText, Toast.LENGTH_SHORT).show()
                        // Carries the new id and the category uid forward with the two original
                        // arguments, so the next screen can find the record written above.
                        val bundle = bundleOf("newProductAddId" to newCatItem, "realEstateCategory" to item.uid, "realEstateType" to arguments?.getString("realEstateType").toString(), "realEstate" to arguments?.getString("realEstate").toString())
                        view.findNavController().navigate(R.id.action_addRealEstateCategoryFragment_to_addRealEstateInformationsProductFragment, bundle)
                        // The dialog is dismissed after navigation is requested, both in the same
                        // click.
                        mAlertDialog.dismiss()
                    }
                }
                // Cancel closes the dialog without writing anything or navigating.
                cancel.setOnClickListener { mAlertDialog.dismiss() }
            }
        }
    }

    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport. With
     * no active network, getNetworkCapabilities gives null and every check is false.
     */
    fun isNetworkAvailable(): Boolean {
        // Requires the fragment to be attached: a null context makes this cast to a non-null type
        // throw.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || networkCapabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
            ) == true || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

    /**
     * Initialized when the fragment object is constructed, as is currentUsersId below.
     */
    val db = Firebase.firestore
    /**
     * Evaluated at construction, so a user must be signed in before this fragment is created. The
     * id then stays fixed for the fragment's lifetime, even if the signed-in user changes.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Reads users/{uid} once. If the document is missing or fails to map, onComplete is not
     * called; no failure listener is attached. Either way the profile fields keep their previous
     * values.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid)
            .get()
            .addOnSuccessListener {
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener )
            }
    }

    /**
     * These hold the text "null" until onStart replaces them with calendar numbers converted to
     * strings.
     */
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"
    private var timeValMinute: String = "null"
    private var timeValSecond: String = "null"
    private var timeValHour: String = "null"
}
