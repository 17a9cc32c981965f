/*
 * Lists the current day's "mosque" entries for the app-wide country and state from Firestore and
 * shows them in a RecyclerView, with a dialog and favorite handling for each entry. onCreateView
 * registers a snapshot listener. Each snapshot it accepts is turned into Groupie items and passed
 * to initRecyclerView, which rebuilds the adapter and wires the tap and long-press handlers;
 * onDestroyView removes that listener. A tap opens a dialog with text picked for the app language,
 * favorite add and remove buttons that write or delete mirrored documents under both users, dial
 * and map buttons, and job, state and city names fetched asynchronously. A long press opens a
 * second dialog with first- and second-language text, a product label and two values read from a
 * codeRef document. Snapshots are applied only while the shared aFragmentView value, which onStart
 * sets, equals this fragment's name, and swiping an entry right or left navigates to two other
 * main fragments.
 */
package com.melvilio.elzajeeldz.fragment.main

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
import com.melvilio.elzajeeldz.databinding.FragmentMainMosqueBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

/**
 * Fragment whose state is held in lazily created Firebase handles, a few date strings, profile
 * fields copied from the signed-in user's document and idiosyncrasy flags loaded from
 * SharedPreferences. The RecyclerView content is rebuilt on every snapshot.
 */
class MainMosqueFragment : Fragment(){

    /**
     * Assigned in onCreateView and read by onViewCreated and initRecyclerView. Reading it earlier
     * throws UninitializedPropertyAccessException, so the snapshot callback must not arrive before
     * onCreateView has assigned it.
     */
    private lateinit var binding : FragmentMainMosqueBinding

    /**
     * Default Firestore instance, created on first use; it backs the users collection reference
     * below and the profile read in getUsersJobAdd.
     */
    private val firestoreInstance : FirebaseFirestore
            by lazy {
                FirebaseFirestore.getInstance()
            }
    /**
     * Resolves to the same default instance as firestoreInstance, since both call getInstance with
     * no app argument; only productListener reads through this one.
     */
    private val firestoreInstantiate : FirebaseFirestore
            by lazy {
                FirebaseFirestore.getInstance()
            }
    /**
     * Turns the profileImage path of an entry into a Storage reference that Glide loads in both
     * dialogs.
     */
    private val storageInstance : FirebaseStorage
            by lazy {
                FirebaseStorage.getInstance()
            }

    /**
     * Read once, when the fragment object is built, so a user must already be signed in: with no
     * current user the !! throws NullPointerException during construction. The value keys the
     * caller's own favorites and the caller's entry under another user's subscribers.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Building this reference at construction forces the firestoreInstance lazy value at the same
     * time.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Filled in productListener from the first three string pieces below, then used as the start
     * of productNext.
     */
    private lateinit var animalsControl : String
    /**
     * These pieces are joined in a fixed order inside productListener; changing any of them
     * changes productNext and so decides whether snapshots are ever shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set in productListener before the snapshot listener is attached, and compared inside that
     * listener with the running package name; reading it before assignment would throw.
     */
    private lateinit var productNext : String
    /**
     * Date parts are kept as strings because they become Firestore ids; "null" is only a
     * placeholder until productListener or onStart fills them. Calendar.MONTH is zero-based, so
     * March gives "2", while DAY_OF_YEAR runs from 1 to 366, so the 32nd day of the year gives
     * "32".
     */
    private var yearNow : String = "null"
    private var monthNow : String = "null"
    private var dayNow : String = "null"
    private var dayOfYearNow : String = "null"
    /**
     * KTX accessor for the default Firestore instance, used by both dialogs for the favorite check
     * and the job, state, city and codeRef reads.
     */
    val db = Firebase.firestore
    /**
     * Handle of the live listener from productListener. It is kept so onDestroyView can stop it,
     * and it is null between onDestroyView and the next onCreateView.
     */
    private var productListenerRegistration: ListenerRegistration? = null


    /**
     * Copies of the signed-in user's profile, written only by the asynchronous getUsersJobAdd
     * callbacks. Until a read succeeds they keep these initial values, and if the user document is
     * missing they are never overwritten.
     */
    private var profileImage: String? = null
    private var usersName: String? = null
    private var phone: String? = null
    private var city: String? = "null"
    private var state: String? = "null"
    private var country: String = "null"
    private var job: String? =  "null"
    private var userSector: String? = null
    private var userOccupation: String? = null

    /**
     * Loaded in onStart from the "idiosyncrasy" preferences file; the defaults here match the
     * defaults passed to getString there.
     */
    var cityIdiosyncrasy: String = "false"
    var countryIdiosyncrasy: String = "false"
    var stateIdiosyncrasy: String = "false"
    var dialogIdiosyncrasy: String = "dialog"

    /**
     * Registers the Firestore listener before inflating the binding. This order works because
     * snapshot callbacks are delivered asynchronously on the main thread, so the first call to
     * initRecyclerView comes after this method has returned and binding is set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        productListenerRegistration = productListener { products ->
            initRecyclerView(products)
        }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMainMosqueBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshots once the view is gone. Without it, a later
     * snapshot would call initRecyclerView on a binding whose views are no longer on screen, and
     * every new onCreateView would add one more live listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        productListenerRegistration?.remove()
        productListenerRegistration = null
    }

    /**
     * Runs each time the fragment becomes visible: it claims aFragmentView, reloads the preference
     * flags, recomputes the date strings and starts a fresh profile read.
     */
    override fun onStart() {
        super.onStart()

        // The snapshot callback in productListener compares against this shared value, so updates
        // are applied only while it still holds this fragment's name.
        aFragmentView = "MainMosqueFragment"
        // MODE_PRIVATE limits the file to this app. getString returns a nullable String, and
        // toString turns a stored null into the text "null" instead of leaving the field null.
        val informationSP = requireActivity().getSharedPreferences("idiosyncrasy",
            Context.MODE_PRIVATE)
        cityIdiosyncrasy = informationSP.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy = informationSP.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy = informationSP.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy = informationSP.getString("dialog_idiosyncrasy_main", "dialog").toString()

        // These recomputed values do not move the listener. Its Firestore path was fixed when
        // productListener ran from onCreateView, so a view that stays alive past midnight keeps
        // listening to the previous day's collection until it is recreated.
        val mCalendar = Calendar.getInstance()
        yearNow = mCalendar.get(Calendar.YEAR).toString()
        monthNow = mCalendar.get(Calendar.MONTH).toString()
        dayNow = mCalendar.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = mCalendar.get(Calendar.DAY_OF_YEAR).toString()

        // Asynchronous: the fields change some time after onStart returns, and only when the user
        // document exists and maps to UsersInformationStart.
        getUsersJobAdd{ user ->

            usersName = user.name
            profileImage = user.profileImage
            job = user.job
            userSector = user.sector
            userOccupation = user.occupation
            usersName = user.name
            phone = user.phone
            city = user.city
            state = user.state
            country = user.country
        }
    }

    /**
     * Two ItemTouchHelpers are attached to the same RecyclerView, each allowing swipes in one
     * direction and no dragging; together they turn a horizontal swipe on any entry into
     * navigation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first argument is the drag directions and the second the swipe directions, so 0 and
        // RIGHT allow only a rightward swipe.
        val itemTouchHelperRight = object : ItemTouchHelper.SimpleCallback(
            0,ItemTouchHelper.RIGHT){

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
                Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()
                // navigate looks the action id up from the current destination in the navigation
                // graph and throws IllegalArgumentException if it is not defined there; the swiped
                // entry is not removed from the data.
                view.findNavController().navigate(R.id.action_mainMosqueFragment_to_mainRealEstateFragment)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false refuses every move; with drag directions of 0 no drag starts
                // anyway.
                return false
            }
        }
        val itemTouchHelperRight1 = ItemTouchHelper(
            itemTouchHelperRight
        )
        itemTouchHelperRight1.attachToRecyclerView(binding.mainMosqueRecycler)

        // Mirror of the right-swipe helper: it accepts only leftward swipes and leads to the
        // health fragment.
        val itemTouchHelperLeft = object : ItemTouchHelper.SimpleCallback(
            0,ItemTouchHelper.LEFT){

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
                Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainMosqueFragment_to_mainHealthFragment)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }
        }
        val itemTouchHelperLeft1 = ItemTouchHelper(
            itemTouchHelperLeft
        )
        itemTouchHelperLeft1.attachToRecyclerView(binding.mainMosqueRecycler)
    }

    /**
     * Builds productNext, refreshes the year and day-of-year strings, starts a profile read and
     * returns the registration of a snapshot listener on the day's mosque collection. The listener
     * passes a complete list of items to onListen each time the collection changes. It passes
     * nothing when the snapshot fails or is null, when aFragmentView holds another name, or when
     * the package name differs from productNext.
     */
    private fun productListener(onListen: (List<Item>) -> Unit) : ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both fields are vals set to exactly the compared values, so this branch runs on every
        // call and productNext is assigned before the listener below can read it.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The date is read here, not left to onStart, because onCreateView, which calls this
        // method, runs before onStart; without these lines the path below would be built from the
        // "null" placeholders.
        val mCalendar = Calendar.getInstance()
        yearNow = mCalendar.get(Calendar.YEAR).toString()
        dayOfYearNow = mCalendar.get(Calendar.DAY_OF_YEAR).toString()

        // Only city, state and country are copied here. The path below does not use them; it uses
        // the global mainCountry and mainState.
        getUsersJobAdd{ user ->
            city = user.city
            state = user.state
            country = user.country
        }

        // Example: on the 32nd day of a year the listener watches
        // daily/<yearNow>/32/<mainCountry>/<mainState>/mosque/main. mainCountry and mainState are
        // read only when the path is built here, so later changes to them take effect only when
        // the view is recreated.
        return firestoreInstantiate.collection("daily").document(yearNow).collection(dayOfYearNow)
            .document(mainCountry).collection(mainState).document("mosque").collection("main")
            .addSnapshotListener { querySnapshot,
                                   firebaseFirestoreException ->
                firebaseFirestoreException?.let {
                    // On error the callback logs and returns, leaving the current list on screen;
                    // Firestore sends no further events to a listener after an error, so the list
                    // stays as it is until the view is recreated.
                    Log.w("TAG", "listen failed", it)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while aFragmentView holds another name are dropped, not
                // queued; the list catches up with the next snapshot that passes this check.
                if (aFragmentView == "MainMosqueFragment") {

                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when a snapshot comes in.
                    val appNameText = requireActivity().getPackageName()

                    // Items are only delivered when running under the expected package name
                    if (appNameText == productNext) {
                        val items = mutableListOf<Item>()

                        // A null snapshot returns without calling onListen, so the old list stays.
                        // An empty collection still reaches onListen with an empty list and clears
                        // the screen.
                        if (querySnapshot == null) return@addSnapshotListener

                        querySnapshot.documents.forEach {

                            // The document id goes into each MainDailyItem along with the mapped
                            // data.
                            val productSnapshot = it.id
                            // A null result from toObject stops the let chain, and that document
                            // is left out of the list.
                            val user = it.toObject(
                                MainDaily::class.java
                            )?.let { it1 ->
                                MainDailyItem(
                                    productSnapshot, it1,
                                    requireActivity()
                                )
                            }
                            user?.let { it1 -> items.add(it1) }
                        }
                        // Always the whole collection, in the order of querySnapshot.documents,
                        // never a diff against the previous list.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Replaced by a new Section on every initRecyclerView call; only the latest one is attached to
     * an adapter.
     */
    private lateinit var productSection: Section

    /**
     * Called with the full item list for each snapshot. It builds a fresh LinearLayoutManager and
     * GroupAdapter every time, so after each update the list starts again from its first entry.
     */
    internal fun initRecyclerView(item: List<Item>) {

        binding.mainMosqueRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                productSection = Section(item)
                add(productSection)
                // The handlers are property values initialized when the fragment is constructed,
                // so they already exist when a snapshot first calls this method.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            this.adapter = adapter
        }
    }


    /**
     * Handles a tap. Items that are not MainDailyItem are ignored; otherwise the handler shows a
     * toast and a dialog for the entry. The chain of vals below picks the entry's text for the app
     * language: each step takes its own field when language matches its code and otherwise passes
     * on the previous result, so the matching step wins and an unknown code ends as an empty
     * string. Example: with language "fr", textFr takes item.mainDaily.fr and every later step
     * forwards it to text.
     */
    val onItemClick = OnItemClickListener { item, _  ->

        if (item is MainDailyItem) {
            val textAr =
                if (language == "ar")
                    item.mainDaily.ar
                else
                    ""
            val textEn =
                if (language == "en")
                    item.mainDaily.en
                else
                    textAr
            val textEs =
                if (language == "es")
                    item.mainDaily.es
                else
                    textEn
            val textFr =
                if (language == "fr")
                    item.mainDaily.fr
                else
                    textEs
            val textPt =
                if (language == "pt")
                    item.mainDaily.pt
                else
                    textFr
            val textZh =
                if (language == "zh")
                    item.mainDaily.zh
                else
                    textPt
            val textHi =
                if (language == "hi")
                    item.mainDaily.hi
                else
                    textZh
            val textFa =
                if (language == "fa")
                    item.mainDaily.fa
                else
                    textHi
            val textDe =
                if (language == "de")
                    item.mainDaily.de
                else
                    textFa
            val textPs =
                if (language == "ps")
                    item.mainDaily.ps
                else
                    textDe
            val textTr =
                if (language == "tr")
                    item.mainDaily.tr
                else
                    textPs
            val textBn =
                if (language == "bn")
                    item.mainDaily.bn
                else
                    textTr
            val textRu =
                if (language == "ru")
                    item.mainDaily.ru
                else
                    textBn
            val textJa =
                if (language == "ja")
                    item.mainDaily.ja
                else
                    textRu
            val textJv =
                if (language == "jv")
                    item.mainDaily.jv
                else
                    textJa
            val textMs =
                if (language == "ms")
                    item.mainDaily.ms
                else
                    textJv
            val textPa =
                if (language == "pa")
                    item.mainDaily.pa
                else
                    textMs
            val textVi =
                if (language == "vi")
                    item.mainDaily.vi
                else
                    textPa
            val textIt =
                if (language == "it")
                    item.mainDaily.it
                else
                    textVi
            val textUr =
                if (language == "ur")
                    item.mainDaily.ur
                else
                    textIt
            val textUrAgain =
                if (language == "ur")
                    item.mainDaily.ur
                else
                    textUr
            // The code "in" reads the field named ind.
            val textIn =
                if (language == "in")
                    item.mainDaily.ind
                else
                    textUrAgain
            val textAm =
                if (language == "am")
                    item.mainDaily.am
                else
                    textIn
            val textSw =
                if (language == "sw")
                    item.mainDaily.sw
                else
                    textAm
            val textKo =
                if (language == "ko")
                    item.mainDaily.ko
                else
                    textSw
            val textUk =
                if (language == "uk")
                    item.mainDaily.uk
                else
                    textKo
            val textSq =
                if (language == "sq")
                    item.mainDaily.sq
                else
                    textUk
            val textPl =
                if (language == "pl")
                    item.mainDaily.pl
                else
                    textSq
            val textEl =
                if (language == "el")
                    item.mainDaily.el
                else
                    textPl
            val textTh =
                if (language == "th")
                    item.mainDaily.th
                else
                    textEl
            val textTa =
                if (language == "ta")
                    item.mainDaily.ta
                else
                    textTh
            val textTe =
                if (language == "te")
                    item.mainDaily.te
                else
                    textTa
            // text is the final choice; it feeds both the toast and the first text view of the
            // dialog.
            val text =
                if (language == "mr")
                    item.mainDaily.mr
                else
                    textTe

            // The toast shows the same chosen text that also fills the dialog; with an unknown
            // language code it is empty.
            Toast.makeText(
                context,
                text,
                Toast.LENGTH_SHORT
            ).show()

            // Inflated without a parent because the dialog becomes its parent through setView.
            val mDialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)

            // Which view gets what, by id: the Name view gets the chosen text, State the state
            // name, City the city name and Job the job name, the last three from the Firestore
            // reads further down.
            val mGenderTxt : TextView = mDialogView
                .findViewById(R.id.textDialogMainInformationName)

            val mMainTxt : TextView = mDialogView
                .findViewById(R.id.textDialogMainInformationState)

            val mCollegeTxt : TextView = mDialogView
                .findViewById(R.id.textDialogMainInformationCity)

            val mCareerTxt : TextView = mDialogView
                .findViewById(R.id.textDialogMainInformationJob)

            val mImageTxt : ImageView = mDialogView
                .findViewById(R.id.imageDialogMainInformation)

            val mOkBtn : Button = mDialogView.findViewById(R.id.btnDialogMainInformationOk)

            val mLocationBtn : FloatingActionButton = mDialogView
                .findViewById(R.id.btnDialogMainInformationLocation)

            val mfavoriteBtn : FloatingActionButton = mDialogView
                .findViewById(R.id.btnDialogMainInformationFavorite)

            val mphoneBtn : FloatingActionButton = mDialogView
                .findViewById(R.id.btnDialogMainInformationPhone)

            val maddfavoriteBtn : FloatingActionButton = mDialogView
                .findViewById(R.id.btnAddDialogMainInformationFavorite)


            // Null when the fragment is detached, and the !! below then throws
            // NullPointerException, so this dialog requires an attached fragment.
            val mBuilder = context?.let {
                AlertDialog.Builder(it)
                    .setView(mDialogView)
            }

            // The dialog is shown at once, and its content keeps changing afterwards as the
            // Firestore reads below complete; mAlertDialog is kept so the OK button can dismiss
            // it.
            val mAlertDialog = mBuilder!!.setTitle(item.mainDaily.name)
                .show()

            // profileImage holds a Firebase Storage path; an empty path shows the placeholder
            // image without any Storage request.
            if (item.mainDaily.profileImage.isNotEmpty()) {

                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss).into(mImageTxt)

            } else {
                mImageTxt.setImageResource(R.drawable.image_ss)
            }


            var varFavorite : String?= null

            // The caller's favorite marker for this seller lives at
            // users/<caller>/MosqueFavorite/<enProduct>/favorite seller/<seller uid>, with the
            // entry's English product name as a document id.
            val dBinfom = db.collection("users").document(currentUsersId)
                .collection("MosqueFavorite").document(item.mainDaily.enProduct)
                .collection("favorite seller").document(item.mainDaily.currentUserUid)
            // Decides which favorite button to show. For a missing document getString gives null
            // and toString turns it into "null", which is not "1", so the add button appears. Only
            // a stored varFavorite of "1", as written by the add button, shows the remove button.
            // On failure neither button is changed.
            dBinfom.get()
                .addOnSuccessListener { document ->
                    if (document != null){
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        varFavorite = document.getString("varFavorite")
                            .toString()
                        if (varFavorite == "1"){
                            mfavoriteBtn.visibility = View.VISIBLE
                        }else{
                            maddfavoriteBtn.visibility = View.VISIBLE
                        }
                    }else{
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Adding a favorite writes the same map twice: once under the caller as "favorite
            // seller", keyed by the seller uid, and once under the seller as "favorite
            // Subscribers", keyed by the caller uid. set replaces any existing document, so
            // repeated taps still leave one copy at each path.
            maddfavoriteBtn.setOnClickListener{
                // Copies the seller's location, contact, sector and image from the entry;
                // "varFavorite" set to "1" is the value the lookup above tests.
                val user = hashMapOf(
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

                listUser.document(currentUsersId).collection("MosqueFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite seller").document(item.mainDaily.currentUserUid)
                    .set(user)
                    .addOnSuccessListener {
                        Log.d("TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", mDialogView.context.getString(R.string.Error_writing_document), e)
                    }

                listUser.document(item.mainDaily.currentUserUid).collection("MosqueFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(user)
                    .addOnSuccessListener {
                        Log.d("TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", mDialogView.context.getString(R.string.Error_writing_document), e)
                    }

                // The buttons switch at once, without waiting for either write; write results are
                // only logged.
                mfavoriteBtn.visibility = View.VISIBLE
                maddfavoriteBtn.visibility = View.GONE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Removing deletes both mirrored documents at the same two paths that adding writes.
            // Firestore reports success when deleting a document that does not exist, so this path
            // logs success whether or not a favorite was stored.
            mfavoriteBtn.setOnClickListener{

                val dBinfom = listUser.document(currentUsersId).collection("MosqueFavorite")
                dBinfom.document(item.mainDaily.enProduct)
                    .collection("favorite seller").document(item.mainDaily.currentUserUid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", mDialogView.context.getString(R.string.Error_writing_document), e)
                    }

                listUser.document(item.mainDaily.currentUserUid).collection("MosqueFavorite")
                    .document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", mDialogView.context.getString(R.string.Error_writing_document), e)
                    }

                mfavoriteBtn.visibility = View.GONE
                maddfavoriteBtn.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()

            }

            mGenderTxt.text = text

            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
            // Uri.encode percent-encodes characters such as # that would otherwise end the tel:
            // URI early.
            mphoneBtn.setOnClickListener {

                startActivity(Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + Uri.encode(item.mainDaily.phone))))

            }

            mOkBtn.setOnClickListener {

                mAlertDialog.dismiss()
            }

            // Opens a Maps search for the entry's coordinates. A value of exactly 0.0 in either
            // coordinate counts as unset, and then nothing happens. Example: 36.75 and 3.06
            // produce the path search/36.75,3.06.
            mLocationBtn.setOnClickListener {
                val latitude = item.mainDaily.latitudeVar
                val longitude = item.mainDaily.longitudeVar

                if (latitude != 0.00 && longitude != 0.00) {

                    val gmmIntentUri =
                        Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }

            // Job name for the dialog, from the document job/<sector>/<sector>/<job>, whose fields
            // are keyed by language code. This read and the state and city reads below run in
            // parallel and may finish in any order, each filling only its own text view.
            val userGroup = db.collection("job").document(item.mainDaily.sector)
                .collection(item.mainDaily.sector).document(item.mainDaily.job)
            userGroup.get().addOnSuccessListener { job ->
                if (job != null) {
                    Log.d("exist", "Document Snapshot Data: ${job.data}")
                    // Each check stands alone: the view gets the field of the matching code, and a
                    // code found in no check leaves the view as the layout set it. A missing field
                    // or document shows the text "null", because getString returns null and
                    // toString converts it.
                    if (language == "ar") mCareerTxt.text = job.getString("ar")
                        .toString()
                    if (language == "en") mCareerTxt.text = job.getString("en")
                        .toString()
                    if (language == "es") mCareerTxt.text = job.getString("es")
                        .toString()
                    if (language == "fr") mCareerTxt.text = job.getString("fr")
                        .toString()
                    if (language == "pt") mCareerTxt.text = job.getString("pt")
                        .toString()
                    if (language == "zh") mCareerTxt.text = job.getString("zh")
                        .toString()
                    if (language == "hi") mCareerTxt.text = job.getString("hi")
                        .toString()
                    if (language == "fa") mCareerTxt.text = job.getString("fa")
                        .toString()
                    if (language == "it") mCareerTxt.text = job.getString("it")
                        .toString()
                    if (language == "vi") mCareerTxt.text = job.getString("vi")
                        .toString()
                    if (language == "th") mCareerTxt.text = job.getString("th")
                        .toString()
                    if (language == "te") mCareerTxt.text = job.getString("te")
                        .toString()
                    if (language == "ta") mCareerTxt.text = job.getString("ta")
                        .toString()
                    if (language == "mr") mCareerTxt.text = job.getString("mr")
                        .toString()
                    if (language == "jv") mCareerTxt.text = job.getString("jv")
                        .toString()
                    if (language == "pa") mCareerTxt.text = job.getString("pa")
                        .toString()
                    if (language == "bn") mCareerTxt.text = job.getString("bn")
                        .toString()
                    if (language == "ru") mCareerTxt.text = job.getString("ru")
                        .toString()
                    if (language == "ja") mCareerTxt.text = job.getString("ja")
                        .toString()
                    if (language == "tr") mCareerTxt.text = job.getString("tr")
                        .toString()
                    if (language == "de") mCareerTxt.text = job.getString("de")
                        .toString()
                    if (language == "ps") mCareerTxt.text = job.getString("ps")
                        .toString()
                    if (language == "ur") mCareerTxt.text = job.getString("ur")
                        .toString()
                    if (language == "ms") mCareerTxt.text = job.getString("ms")
                        .toString()
                    if (language == "th") mCareerTxt.text = job.getString("th")
                        .toString()
                    if (language == "te") mCareerTxt.text = job.getString("te")
                        .toString()
                    if (language == "ta") mCareerTxt.text = job.getString("ta")
                        .toString()
                    if (language == "mr") mCareerTxt.text = job.getString("mr")
                        .toString()
                    if (language == "in") mCareerTxt.text = job.getString("in")
                        .toString()
                    if (language == "uk") mCareerTxt.text = job.getString("uk")
                        .toString()
                    if (language == "am") mCareerTxt.text = job.getString("am")
                        .toString()
                    if (language == "sw") mCareerTxt.text = job.getString("sw")
                        .toString()
                    if (language == "ko") mCareerTxt.text = job.getString("ko")
                        .toString()
                    if (language == "el") mCareerTxt.text = job.getString("el")
                        .toString()
                    if (language == "sq") mCareerTxt.text = job.getString("sq")
                        .toString()
                    if (language == "pl") mCareerTxt.text = job.getString("pl")
                        .toString()
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // State name from maps/<country>/state/<state>, picked by language code in the same
            // way as the job name.
            val userGroup1 = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state)
            userGroup1.get().addOnSuccessListener { state ->
                if (state != null) {
                    Log.d("exist", "Document Snapshot Data: ${state.data}")
                    if (language == "ar") mMainTxt.text = state.getString("ar")
                        .toString()
                    if (language == "en") mMainTxt.text = state.getString("en")
                        .toString()
                    if (language == "es") mMainTxt.text = state.getString("es")
                        .toString()
                    if (language == "fr") mMainTxt.text = state.getString("fr")
                        .toString()
                    if (language == "pt") mMainTxt.text = state.getString("pt")
                        .toString()
                    if (language == "zh") mMainTxt.text = state.getString("zh")
                        .toString()
                    if (language == "hi") mMainTxt.text = state.getString("hi")
                        .toString()
                    if (language == "fa") mMainTxt.text = state.getString("fa")
                        .toString()
                    if (language == "it") mMainTxt.text = state.getString("it")
                        .toString()
                    if (language == "vi") mMainTxt.text = state.getString("vi")
                        .toString()
                    if (language == "th") mMainTxt.text = state.getString("th")
                        .toString()
                    if (language == "te") mMainTxt.text = state.getString("te")
                        .toString()
                    if (language == "ta") mMainTxt.text = state.getString("ta")
                        .toString()
                    if (language == "mr") mMainTxt.text = state.getString("mr")
                        .toString()
                    if (language == "jv") mMainTxt.text = state.getString("jv")
                        .toString()
                    if (language == "pa") mMainTxt.text = state.getString("pa")
                        .toString()
                    if (language == "bn") mMainTxt.text = state.getString("bn")
                        .toString()
                    if (language == "ru") mMainTxt.text = state.getString("ru")
                        .toString()
                    if (language == "ja") mMainTxt.text = state.getString("ja")
                        .toString()
                    if (language == "tr") mMainTxt.text = state.getString("tr")
                        .toString()
                    if (language == "de") mMainTxt.text = state.getString("de")
                        .toString()
                    if (language == "ps") mMainTxt.text = state.getString("ps")
                        .toString()
                    if (language == "ur") mMainTxt.text = state.getString("ur")
                        .toString()
                    if (language == "ms") mMainTxt.text = state.getString("ms")
                        .toString()
                    if (language == "th") mMainTxt.text = state.getString("th")
                        .toString()
                    if (language == "te") mMainTxt.text = state.getString("te")
                        .toString()
                    if (language == "ta") mMainTxt.text = state.getString("ta")
                        .toString()
                    if (language == "mr") mMainTxt.text = state.getString("mr")
                        .toString()
                    if (language == "in") mMainTxt.text = state.getString("in")
                        .toString()
                    if (language == "uk") mMainTxt.text = state.getString("uk")
                        .toString()
                    if (language == "am") mMainTxt.text = state.getString("am")
                        .toString()
                    if (language == "sw") mMainTxt.text = state.getString("sw")
                        .toString()
                    if (language == "ko") mMainTxt.text = state.getString("ko")
                        .toString()
                    if (language == "el") mMainTxt.text = state.getString("el")
                        .toString()
                    if (language == "sq") mMainTxt.text = state.getString("sq")
                        .toString()
                    if (language == "pl") mMainTxt.text = state.getString("pl")
                        .toString()
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // City name from one level deeper, maps/<country>/state/<state>/city/<city>, again one
            // field per language code.
            val userGroup2 = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state)
                .collection("city").document(item.mainDaily.city)
            userGroup2.get().addOnSuccessListener { city ->
                if (city != null) {
                    Log.d("exist", "Document Snapshot Data: ${city.data}")
                    if (language == "ar") mCollegeTxt.text = city.getString("ar")
                        .toString()
                    if (language == "en") mCollegeTxt.text = city.getString("en")
                        .toString()
                    if (language == "es") mCollegeTxt.text = city.getString("es")
                        .toString()
                    if (language == "fr") mCollegeTxt.text = city.getString("fr")
                        .toString()
                    if (language == "pt") mCollegeTxt.text = city.getString("pt")
                        .toString()
                    if (language == "zh") mCollegeTxt.text = city.getString("zh")
                        .toString()
                    if (language == "hi") mCollegeTxt.text = city.getString("hi")
                        .toString()
                    if (language == "fa") mCollegeTxt.text = city.getString("fa")
                        .toString()
                    if (language == "it") mCollegeTxt.text = city.getString("it")
                        .toString()
                    if (language == "vi") mCollegeTxt.text = city.getString("vi")
                        .toString()
                    if (language == "th") mCollegeTxt.text = city.getString("th")
                        .toString()
                    if (language == "te") mCollegeTxt.text = city.getString("te")
                        .toString()
                    if (language == "ta") mCollegeTxt.text = city.getString("ta")
                        .toString()
                    if (language == "mr") mCollegeTxt.text = city.getString("mr")
                        .toString()
                    if (language == "jv") mCollegeTxt.text = city.getString("jv")
                        .toString()
                    if (language == "pa") mCollegeTxt.text = city.getString("pa")
                        .toString()
                    if (language == "bn") mCollegeTxt.text = city.getString("bn")
                        .toString()
                    if (language == "ru") mCollegeTxt.text = city.getString("ru")
                        .toString()
                    if (language == "ja") mCollegeTxt.text = city.getString("ja")
                        .toString()
                    if (language == "tr") mCollegeTxt.text = city.getString("tr")
                        .toString()
                    if (language == "de") mCollegeTxt.text = city.getString("de")
                        .toString()
                    if (language == "ps") mCollegeTxt.text = city.getString("ps")
                        .toString()
                    if (language == "ur") mCollegeTxt.text = city.getString("ur")
                        .toString()
                    if (language == "ms") mCollegeTxt.text = city.getString("ms")
                        .toString()
                    if (language == "th") mCollegeTxt.text = city.getString("th")
                        .toString()
                    if (language == "te") mCollegeTxt.text = city.getString("te")
                        .toString()
                    if (language == "ta") mCollegeTxt.text = city.getString("ta")
                        .toString()
                    if (language == "mr") mCollegeTxt.text = city.getString("mr")
                        .toString()
                    if (language == "in") mCollegeTxt.text = city.getString("in")
                        .toString()
                    if (language == "uk") mCollegeTxt.text = city.getString("uk")
                        .toString()
                    if (language == "am") mCollegeTxt.text = city.getString("am")
                        .toString()
                    if (language == "sw") mCollegeTxt.text = city.getString("sw")
                        .toString()
                    if (language == "ko") mCollegeTxt.text = city.getString("ko")
                        .toString()
                    if (language == "el") mCollegeTxt.text = city.getString("el")
                        .toString()
                    if (language == "sq") mCollegeTxt.text = city.getString("sq")
                        .toString()
                    if (language == "pl") mCollegeTxt.text = city.getString("pl")
                        .toString()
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
     * Handles a long press. Returning true for a MainDailyItem consumes the press, so it does not
     * also count as a tap; other items return false. It builds the primary text with the same
     * fall-through chain as a tap, and then a second text for secondLanguage.
     */
    val onItemLongClick = OnItemLongClickListener { item, _  ->

        if (item is MainDailyItem) {
            val textAr =
                if (language == "ar")
                    item.mainDaily.ar
                else
                    ""
            val textEn =
                if (language == "en")
                    item.mainDaily.en
                else
                    textAr
            val textEs =
                if (language == "es")
                    item.mainDaily.es
                else
                    textEn
            val textFr =
                if (language == "fr")
                    item.mainDaily.fr
                else
                    textEs
            val textPt =
                if (language == "pt")
                    item.mainDaily.pt
                else
                    textFr
            val textZh =
                if (language == "zh")
                    item.mainDaily.zh
                else
                    textPt
            val textHi =
                if (language == "hi")
                    item.mainDaily.hi
                else
                    textZh
            val textFa =
                if (language == "fa")
                    item.mainDaily.fa
                else
                    textHi
            val textDe =
                if (language == "de")
                    item.mainDaily.de
                else
                    textFa
            val textPs =
                if (language == "ps")
                    item.mainDaily.ps
                else
                    textDe
            val textTr =
                if (language == "tr")
                    item.mainDaily.tr
                else
                    textPs
            val textBn =
                if (language == "bn")
                    item.mainDaily.bn
                else
                    textTr
            val textRu =
                if (language == "ru")
                    item.mainDaily.ru
                else
                    textBn
            val textJa =
                if (language == "ja")
                    item.mainDaily.ja
                else
                    textRu
            val textJv =
                if (language == "jv")
                    item.mainDaily.jv
                else
                    textJa
            val textMs =
                if (language == "ms")
                    item.mainDaily.ms
                else
                    textJv
            val textPa =
                if (language == "pa")
                    item.mainDaily.pa
                else
                    textMs
            val textVi =
                if (language == "vi")
                    item.mainDaily.vi
                else
                    textPa
            val textIt =
                if (language == "it")
                    item.mainDaily.it
                else
                    textVi
            val textUr =
                if (language == "ur")
                    item.mainDaily.ur
                else
                    textIt
            val textUrAgain =
                if (language == "ur")
                    item.mainDaily.ur
                else
                    textUr
            val textIn =
                if (language == "in")
                    item.mainDaily.ind
                else
                    textUrAgain
            val textAm =
                if (language == "am")
                    item.mainDaily.am
                else
                    textIn
            val textSw =
                if (language == "sw")
                    item.mainDaily.sw
                else
                    textAm
            val textKo =
                if (language == "ko")
                    item.mainDaily.ko
                else
                    textSw
            val textUk =
                if (language == "uk")
                    item.mainDaily.uk
                else
                    textKo
            val textSq =
                if (language == "sq")
                    item.mainDaily.sq
                else
                    textUk
            val textPl =
                if (language == "pl")
                    item.mainDaily.pl
                else
                    textSq
            val textEl =
                if (language == "el")
                    item.mainDaily.el
                else
                    textPl
            val textTh =
                if (language == "th")
                    item.mainDaily.th
                else
                    textEl
            val textTa =
                if (language == "ta")
                    item.mainDaily.ta
                else
                    textTh
            val textTe =
                if (language == "te")
                    item.mainDaily.te
                else
                    textTa
            val text =
                if (language == "mr")
                    item.mainDaily.mr
                else
                    textTe

            // Same fall-through chain keyed on secondLanguage. Example: language "en" and
            // secondLanguage "ar" give text from the en field and secondText from the ar field.
            // Equal codes give the same text twice, and an unknown second code gives an empty
            // string.
            val secondTextAr =
                if (secondLanguage == "ar")
                    item.mainDaily.ar
                else
                    ""
            val secondTextEn =
                if (secondLanguage == "en")
                    item.mainDaily.en
                else
                    secondTextAr
            val secondTextEs =
                if (secondLanguage == "es")
                    item.mainDaily.es
                else
                    secondTextEn
            val secondTextFr =
                if (secondLanguage == "fr")
                    item.mainDaily.fr
                else
                    secondTextEs
            val secondTextPt =
                if (secondLanguage == "pt")
                    item.mainDaily.pt
                else
                    secondTextFr
            val secondTextZh =
                if (secondLanguage == "zh")
                    item.mainDaily.zh
                else
                    secondTextPt
            val secondTextHi =
                if (secondLanguage == "hi")
                    item.mainDaily.hi
                else
                    secondTextZh
            val secondTextFa =
                if (secondLanguage == "fa")
                    item.mainDaily.fa
                else
                    secondTextHi
            val secondTextDe =
                if (secondLanguage == "de")
                    item.mainDaily.de
                else
                    secondTextFa
            val secondTextPs =
                if (secondLanguage == "ps")
                    item.mainDaily.ps
                else
                    secondTextDe
            val secondTextTr =
                if (secondLanguage == "tr")
                    item.mainDaily.tr
                else
                    secondTextPs
            val secondTextBn =
                if (secondLanguage == "bn")
                    item.mainDaily.bn
                else
                    secondTextTr
            val secondTextRu =
                if (secondLanguage == "ru")
                    item.mainDaily.ru
                else
                    secondTextBn
            val secondTextJa =
                if (secondLanguage == "ja")
                    item.mainDaily.ja
                else
                    secondTextRu
            val secondTextJv =
                if (secondLanguage == "jv")
                    item.mainDaily.jv
                else
                    secondTextJa
            val secondTextMs =
                if (secondLanguage == "ms")
                    item.mainDaily.ms
                else
                    secondTextJv
            val secondTextPa =
                if (secondLanguage == "pa")
                    item.mainDaily.pa
                else
                    secondTextMs
            val secondTextVi =
                if (secondLanguage == "vi")
                    item.mainDaily.vi
                else
                    secondTextPa
            val secondTextIt =
                if (secondLanguage == "it")
                    item.mainDaily.it
                else
                    secondTextVi
            val secondTextUr =
                if (secondLanguage == "ur")
                    item.mainDaily.ur
                else
                    secondTextIt
            val secondTextUrAgain =
                if (secondLanguage == "ur")
                    item.mainDaily.ur
                else
                    secondTextUr
            // As in the first chain, "in" reads the field ind.
            val secondTextIn =
                if (secondLanguage == "in")
                    item.mainDaily.ind
                else
                    secondTextUrAgain
            val secondTextAm =
                if (secondLanguage == "am")
                    item.mainDaily.am
                else
                    secondTextIn
            val secondTextSw =
                if (secondLanguage == "sw")
                    item.mainDaily.sw
                else
                    secondTextAm
            val secondTextKo =
                if (secondLanguage == "ko")
                    item.mainDaily.ko
                else
                    secondTextSw
            val secondTextUk =
                if (secondLanguage == "uk")
                    item.mainDaily.uk
                else
                    secondTextKo
            val secondTextSq =
                if (secondLanguage == "sq")
                    item.mainDaily.sq
                else
                    secondTextUk
            val secondTextPl =
                if (secondLanguage == "pl")
                    item.mainDaily.pl
                else
                    secondTextSq
            val secondTextEl =
                if (secondLanguage == "el")
                    item.mainDaily.el
                else
                    secondTextPl
            val secondTextTh =
                if (secondLanguage == "th")
                    item.mainDaily.th
                else
                    secondTextEl
            val secondTextTa =
                if (secondLanguage == "ta")
                    item.mainDaily.ta
                else
                    secondTextTh
            val secondTextTe =
                if (secondLanguage == "te")
                    item.mainDaily.te
                else
                    secondTextTa
            val secondText =
                if (secondLanguage == "mr")
                    item.mainDaily.mr
                else
                    secondTextTe

            // Only the primary-language text is toasted; the second-language text appears only in
            // the dialog.
            Toast.makeText(
                context,
                text,
                Toast.LENGTH_SHORT
            ).show()

            // Product label: it starts from arProduct only for "ar" and is otherwise empty, then
            // each matching check overwrites it. Unlike the text chains, "in" here reads
            // inProduct. Example: language "de" ends with deProduct; an unknown code leaves it
            // empty.
            var productText = if (language == "ar") item.mainDaily.arProduct else ""

            if (language == "en") productText = item.mainDaily.enProduct
            if (language == "es") productText = item.mainDaily.esProduct
            if (language == "fr") productText = item.mainDaily.frProduct
            if (language == "pt") productText = item.mainDaily.ptProduct
            if (language == "zh") productText = item.mainDaily.zhProduct
            if (language == "hi") productText = item.mainDaily.hiProduct
            if (language == "fa") productText = item.mainDaily.faProduct
            if (language == "de") productText = item.mainDaily.deProduct
            if (language == "ps") productText = item.mainDaily.psProduct
            if (language == "tr") productText = item.mainDaily.trProduct
            if (language == "bn") productText = item.mainDaily.bnProduct
            if (language == "ru") productText = item.mainDaily.ruProduct
            if (language == "ja") productText = item.mainDaily.jaProduct
            if (language == "jv") productText = item.mainDaily.jvProduct
            if (language == "ms") productText = item.mainDaily.msProduct
            if (language == "pa") productText = item.mainDaily.paProduct
            if (language == "vi") productText = item.mainDaily.viProduct
            if (language == "it") productText = item.mainDaily.itProduct
            if (language == "ur") productText = item.mainDaily.urProduct
            if (language == "ur") productText = item.mainDaily.urProduct
            if (language == "in") productText = item.mainDaily.inProduct
            if (language == "am") productText = item.mainDaily.amProduct
            if (language == "sw") productText = item.mainDaily.swProduct
            if (language == "ko") productText = item.mainDaily.koProduct
            if (language == "uk") productText = item.mainDaily.ukProduct
            if (language == "sq") productText = item.mainDaily.sqProduct
            if (language == "pl") productText = item.mainDaily.plProduct
            if (language == "el") productText = item.mainDaily.elProduct
            if (language == "th") productText = item.mainDaily.thProduct
            if (language == "ta") productText = item.mainDaily.taProduct
            if (language == "te") productText = item.mainDaily.teProduct
            if (language == "mr") productText = item.mainDaily.mrProduct

            // Inflated without a parent because setView on the dialog below attaches it.
            val mDialogView = LayoutInflater.from(context)
                .inflate(com.melvilio.elzajeeldz.R.layout.dialog_box_main_mosque, null)

            // The Mosque view gets text, Second gets secondText, Name the entry name and Product
            // the product label; Number and Size stay as the layout set them until the codeRef
            // read returns.
            val mMosqueTxt : TextView = mDialogView.findViewById(R.id.textDialogMainMosque)
            val mMosqueNameTxt: TextView = mDialogView.findViewById(R.id.textDialogMainMosqueName)
            val mMosqueSecondTxt: TextView = mDialogView.findViewById(R.id.textDialogMainMosqueSecond)
            val mMosqueSizeTxt: TextView = mDialogView.findViewById(R.id.textDialogMainMosqueSize)
            val mMosqueNumberTxt: TextView = mDialogView.findViewById(R.id.textDialogMainMosqueNumber)
            val mMosqueProductTxt: TextView = mDialogView.findViewById(R.id.textDialogMainMosqueProduct)
            val mMosqueImageTxt: ImageView = mDialogView.findViewById(R.id.imageDialogMainMosque)


            // As on tap, profileImage is used as a Firebase Storage path through getReference.
            if (item.mainDaily.profileImage.isNotEmpty()) {

                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss).into(mMosqueImageTxt)

            } else {
                mMosqueImageTxt.setImageResource(R.drawable.image_ss)
            }

            mMosqueTxt.text = text
            mMosqueSecondTxt.text = secondText
            mMosqueNameTxt.text = item.mainDaily.name
            mMosqueProductTxt.text = productText
            // No reference to this dialog is kept, so nothing in this code dismisses it; it closes
            // through AlertDialog's default cancelable behaviour, such as the back button.
            AlertDialog.Builder(context).setView(mDialogView).show()

            // codeRef goes through toString, so its value becomes the document id in the codeRef
            // collection whatever its type.
            val userGroup = db.collection("codeRef").document(item.mainDaily.codeRef.toString())
            userGroup.get().addOnSuccessListener { job ->
                if (job != null) {
                    Log.d("exist", "Document Snapshot Data: ${job.data}")

                    // Label and value joined with spaces. If the field is absent the value reads
                    // "null", and if the fragment is detached the null label also prints as
                    // "null", because Kotlin's String?.plus accepts null. Example: a stored "12"
                    // gives the label, a space, "12" and a trailing space.
                    mMosqueNumberTxt.text = context?.getString(R.string.november) + " " +
                            job.getString("november").toString() + " "


                    // Same pattern with a unit at the end: for a stored "120" the view shows the
                    // size label, "120" and the square-meter string.
                    mMosqueSizeTxt.text = context?.getString(R.string.size) + " " +
                            job.getString("size").toString() + " " +
                            context?.getString(R.string.square_meter)

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            true
        } else {
            false
        }
    }

    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport. No active
     * network gives null capabilities and so false, and a network with only another transport,
     * such as Bluetooth, also gives false. The cast needs an attached fragment: with a null
     * context it throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads the signed-in user's document once and calls onComplete only when the read succeeds
     * and maps to a non-null UsersInformationStart. A missing document or a failed read produces
     * no callback and no log, so callers keep their previous values.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit){


        // With no signed-in user the path becomes "users/null", because Kotlin string
        // concatenation writes a null uid as text.
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid)
            .get()
            .addOnSuccessListener {

                // toObject returns null for a document that does not exist, which is what keeps
                // onComplete from running in that case.
                val user = it.toObject(UsersInformationStart::class.java)
                if (user != null) {
                    onComplete(user)
                }
            }

    }

}
