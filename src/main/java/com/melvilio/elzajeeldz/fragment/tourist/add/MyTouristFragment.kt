/*
 * Shows the signed-in user's saved tourist service entries for one tourist place, chosen by the
 * "tourist" argument, and lets the user delete them. onCreateView registers a Firestore snapshot
 * listener whose results rebuild the Groupie list through initRecyclerView, and onDestroyView
 * removes that listener. onViewCreated loads the place document once and sets the action bar title
 * in the current language. A tap shows the entry's localized name, and a long press opens a
 * confirm dialog whose OK button deletes the entry from two Firestore paths and writes a history
 * record. The history path uses the year and day-of-year set in onStart, so deletion depends on
 * onStart having run.
 */
package com.melvilio.elzajeeldz.fragment.tourist.add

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
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyTouristBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.TouristInformationServiceList
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristInformationServiceListItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The click listeners are properties, so each adapter built by initRecyclerView gets the same two
 * instances.
 */
class MyTouristFragment : Fragment() {

    /**
     * Taps on any item other than TouristInformationServiceListItem are ignored, and nothing is
     * returned or consumed.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is TouristInformationServiceListItem) {
            // At most one branch below can match because language holds a single code. If no code
            // matches, name stays empty and the toast shows an empty text.
            var name = ""
            if (language == "ar")   name = item.touristInformationServiceList.ar
            if (language == "en")   name = item.touristInformationServiceList.en
            if (language == "es")   name = item.touristInformationServiceList.es
            if (language == "fr")   name = item.touristInformationServiceList.fr
            if (language == "pt")   name = item.touristInformationServiceList.pt
            if (language == "zh")   name = item.touristInformationServiceList.zh
            if (language == "hi")   name = item.touristInformationServiceList.hi
            if (language == "fa")   name = item.touristInformationServiceList.fa
            if (language == "de")   name = item.touristInformationServiceList.de
            if (language == "ps")   name = item.touristInformationServiceList.ps
            if (language == "tr")   name = item.touristInformationServiceList.tr
            if (language == "bn")   name = item.touristInformationServiceList.bn
            if (language == "ru")   name = item.touristInformationServiceList.ru
            if (language == "ja")   name = item.touristInformationServiceList.ja
            if (language == "jv")   name = item.touristInformationServiceList.jv
            if (language == "ms")   name = item.touristInformationServiceList.ms
            if (language == "pa")   name = item.touristInformationServiceList.pa
            if (language == "vi")   name = item.touristInformationServiceList.vi
            if (language == "it")   name = item.touristInformationServiceList.it
            if (language == "ur")   name = item.touristInformationServiceList.ur
            // The code "in" reads the field named ind, not a field named in.
            if (language == "in")   name = item.touristInformationServiceList.ind
            if (language == "am")   name = item.touristInformationServiceList.am
            if (language == "sw")   name = item.touristInformationServiceList.sw
            if (language == "ko")   name = item.touristInformationServiceList.ko
            if (language == "uk")   name = item.touristInformationServiceList.uk
            if (language == "sq")   name = item.touristInformationServiceList.sq
            if (language == "pl")   name = item.touristInformationServiceList.pl
            if (language == "el")   name = item.touristInformationServiceList.el
            if (language == "th")   name = item.touristInformationServiceList.th
            if (language == "ta")   name = item.touristInformationServiceList.ta
            if (language == "te")   name = item.touristInformationServiceList.te
            if (language == "mr")   name = item.touristInformationServiceList.mr

            Toast.makeText(context,name , Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Returning true marks the long press as handled only for tourist items. Other item types
     * return false.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is TouristInformationServiceListItem) {
            var name = ""
            if (language == "ar")   name = item.touristInformationServiceList.ar
            if (language == "en")   name = item.touristInformationServiceList.en
            if (language == "es")   name = item.touristInformationServiceList.es
            if (language == "fr")   name = item.touristInformationServiceList.fr
            if (language == "pt")   name = item.touristInformationServiceList.pt
            if (language == "zh")   name = item.touristInformationServiceList.zh
            if (language == "hi")   name = item.touristInformationServiceList.hi
            if (language == "fa")   name = item.touristInformationServiceList.fa
            if (language == "de")   name = item.touristInformationServiceList.de
            if (language == "ps")   name = item.touristInformationServiceList.ps
            if (language == "tr")   name = item.touristInformationServiceList.tr
            if (language == "bn")   name = item.touristInformationServiceList.bn
            if (language == "ru")   name = item.touristInformationServiceList.ru
            if (language == "ja")   name = item.touristInformationServiceList.ja
            if (language == "jv")   name = item.touristInformationServiceList.jv
            if (language == "ms")   name = item.touristInformationServiceList.ms
            if (language == "pa")   name = item.touristInformationServiceList.pa
            if (language == "vi")   name = item.touristInformationServiceList.vi
            if (language == "it")   name = item.touristInformationServiceList.it
            if (language == "ur")   name = item.touristInformationServiceList.ur
            if (language == "ur")   name = item.touristInformationServiceList.ur
            if (language == "in")   name = item.touristInformationServiceList.ind
            if (language == "am")   name = item.touristInformationServiceList.am
            if (language == "sw")   name = item.touristInformationServiceList.sw
            if (language == "ko")   name = item.touristInformationServiceList.ko
            if (language == "uk")   name = item.touristInformationServiceList.uk
            if (language == "sq")   name = item.touristInformationServiceList.sq
            if (language == "pl")   name = item.touristInformationServiceList.pl
            if (language == "el")   name = item.touristInformationServiceList.el
            if (language == "th")   name = item.touristInformationServiceList.th
            if (language == "ta")   name = item.touristInformationServiceList.ta
            if (language == "te")   name = item.touristInformationServiceList.te
            if (language == "mr")   name = item.touristInformationServiceList.mr

            Toast.makeText(context,name , Toast.LENGTH_SHORT).show()
            // This map is built when the dialog opens, not when OK is pressed. Its date uses
            // two-digit day and month and a four-digit year in the device locale, and "products"
            // holds the document id of the entry.
            val infoProduct = hashMapOf(
                "image" to item.touristInformationServiceList.image,
                "products" to item.uid,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
            )
            // The dialog layout is inflated with no parent because AlertDialog supplies the window
            // it is attached to.
            val mDialogView =
                LayoutInflater.from(context).inflate(R.layout.delete_box_dialog, null)
            val mButtonCancel = mDialogView.findViewById<Button>(R.id.buttonCancelDialog)
            val mButtonOK = mDialogView.findViewById<Button>(R.id.buttonDeleteDialog)
            val mButtonImage = mDialogView.findViewById<ImageView>(R.id.imageDeleteProducts)
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView).setTitle(item.touristInformationServiceList.name)
            // show() both builds and displays the dialog. The returned instance is what both
            // buttons later dismiss.
            val mAlertDialog = mBuilder.show()
            // An empty image URL skips Glide and shows the placeholder drawable directly.
            if (item.touristInformationServiceList.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.touristInformationServiceList.image)
                    .placeholder(R.drawable.image_ss)
                    .into(mButtonImage)
            } else {
                mButtonImage.setImageResource(R.drawable.image_ss)
            }

            // Connectivity is checked at the moment OK is pressed. When it is off, the dialog
            // stays open and only a toast is shown.
            mButtonOK.setOnClickListener {
                if (isNetworkAvailable()) {
                 // Deletes the shared copy under mapsTourist. The path is built from the tourist
                 // argument, the entry's productsTypeVal, its English name and its id, so that
                 // copy is only found if those values still match how it was stored. A missing
                 // argument becomes the literal text "null" through toString().
                 db.collection("mapsTourist")
                     .document(arguments?.getString("tourist").toString())
                     .collection("touristUid")
                     .document(item.touristInformationServiceList.productsTypeVal)
                     .collection("service")
                     .document(item.touristInformationServiceList.en)
                     .collection("service")
                     .document(item.uid)
                     .delete()
                     .addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG,
                            "DocumentSnapshot successfully written!"
                        )
                    }

                // Deletes the user's own copy, the same document the snapshot listener watches.
                // Its removal therefore triggers a new snapshot and a rebuilt list.
                db.collection("users").document(currentUsersId)
                    .collection("tourist")
                    .document(arguments?.getString("tourist").toString())
                    .collection("tourist")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG,
                            "DocumentSnapshot successfully written!"
                        )
                    }
                // Records the deletion under year, then day-of-year, then the entry id, then a
                // timestamp id. The timestamp pattern stops at minutes with AM/PM, so two
                // deletions of the same entry within one minute share an id, and set() overwrites
                // the earlier record.
                db.collection("users").document(currentUsersId)
                    .collection("History delete")
                    .document("tourist")
                    .collection(yearNow)
                    .document(dayOfYearNow)
                    .collection(item.uid)
                    .document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(Date()))
                    .set(infoProduct)
                    .addOnSuccessListener {
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                        // The write can finish after the fragment has left its activity. isAdded
                        // guards getString, which needs an attached context.
                        if (isAdded) Toast.makeText(context,getString(R.string.delete) , Toast.LENGTH_SHORT).show()
                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
                mAlertDialog.dismiss()
            } else {
                Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }
            }
            mButtonCancel.setOnClickListener {
                mAlertDialog.dismiss()
            }
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }
    /**
     * These pieces are joined in touristListener into the package name that snapshot delivery is
     * compared against.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Writes go through db and the snapshot listener goes through firestoreInstance. Both return
     * the default Firestore instance.
     */
    private val db = Firebase.firestore
    private val firestoreInstance : FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * These stay the text "null" until onStart fills them, and yearNow and dayOfYearNow become
     * part of the history path.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Read when the fragment object is constructed, so creating it with no signed-in user throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private lateinit var binding: FragmentMyTouristBinding
    /**
     * Assigned in touristListener before any snapshot callback reads it.
     */
    private lateinit var productNext: String
    private lateinit var animalsControl: String
    private var touristSection: Section? = null
    /**
     * Held so onDestroyView can stop snapshot updates once the view and its binding are gone.
     */
    private var touristRegistration: ListenerRegistration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single read, not a listener, so later edits to the place's names do not update the
        // title.
        val docRef = db.collection("tourist").document(arguments?.getString("tourist").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" stays as the title when the language code matches none below. A
                    // matching but absent field gives the text "null", because getString returns
                    // null and toString() turns it into "null".
                    var name = "Country"
                    if (language == "ar")   name = document.getString("ar").toString()
                    if (language == "en")   name = document.getString("en").toString()
                    if (language == "es")   name = document.getString("es").toString()
                    if (language == "fr")   name = document.getString("fr").toString()
                    if (language == "pt")   name = document.getString("pt").toString()
                    if (language == "zh")   name = document.getString("zh").toString()
                    if (language == "hi")   name = document.getString("hi").toString()
                    if (language == "fa")   name = document.getString("fa").toString()
                    if (language == "it")   name = document.getString("it").toString()
                    if (language == "vi")   name = document.getString("vi").toString()
                    if (language == "jv")   name = document.getString("jv").toString()
                    if (language == "pa")   name = document.getString("pa").toString()
                    if (language == "bn")   name = document.getString("bn").toString()
                    if (language == "ru")   name = document.getString("ru").toString()
                    if (language == "ja")   name = document.getString("ja").toString()
                    if (language == "tr")   name = document.getString("tr").toString()
                    if (language == "de")   name = document.getString("de").toString()
                    if (language == "ps")   name = document.getString("ps").toString()
                    if (language == "ur")   name = document.getString("ur").toString()
                    if (language == "ms")   name = document.getString("ms").toString()
                    if (language == "th")   name = document.getString("th").toString()
                    if (language == "te")   name = document.getString("te").toString()
                    if (language == "ta")   name = document.getString("ta").toString()
                    if (language == "mr")   name = document.getString("mr").toString()
                    if (language == "in")   name = document.getString("in").toString()
                    if (language == "uk")   name = document.getString("uk").toString()
                    if (language == "am")   name = document.getString("am").toString()
                    if (language == "sw")   name = document.getString("sw").toString()
                    if (language == "ko")   name = document.getString("ko").toString()
                    if (language == "el")   name = document.getString("el").toString()
                    if (language == "sq")   name = document.getString("sq").toString()
                    if (language == "pl")   name = document.getString("pl").toString()

                    // The title is only set when the host is an AppCompatActivity. For any other
                    // host the callback ends here.
                    val activity = activity as? AppCompatActivity ?: return@addOnSuccessListener
                    val actionBar = activity.supportActionBar
                    actionBar?.title = name
                }else{
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While the view
        // exists, back always navigates to the add-tourist screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_myTouristFragment_to_addTouristFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // touristListener only delivers items while this shared value equals "MyTouristFragment",
        // so it is set on every start.
        aFragmentView = "MyTouristFragment"
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January gives "0".
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // DAY_OF_YEAR runs from 1 to 366. For example, February 1 gives "32", which is the
        // document id used under the year in the history path.
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned. Snapshot callbacks arrive
        // asynchronously on the main thread, so initRecyclerView runs after onCreateView has
        // returned. The returned registration is kept so onDestroyView can remove it.
        touristRegistration = touristListener { animals ->
            initRecyclerView(animals)
        }
        binding = FragmentMyTouristBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The registration is removed before super so no snapshot reaches initRecyclerView after the
     * binding's view is destroyed.
     */
    override fun onDestroyView() {
        touristRegistration?.remove()
        touristRegistration = null
        super.onDestroyView()
    }

    private fun touristListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared fields are constants equal to these literals, so this branch runs on every
        // call and productNext is always set.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstance
            .collection("users")
            .document(currentUsersId)
            .collection("tourist")
            .document(arguments?.getString("tourist").toString())
            .collection("tourist")
            .addSnapshotListener { snapshot, e ->
                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }
                // A snapshot is dropped without error when either check fails, so the list keeps
                // its previous contents.
                if (aFragmentView == "MyTouristFragment") {
                    // Items are only delivered when the running package matches the assembled name
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot calls nothing. A snapshot with no documents still calls
                        // onListen with an empty list, which clears the screen.
                        if (snapshot != null) {
                            snapshot.documents.forEach {
                                // toObject returns null for a document it cannot map, and such
                                // documents are skipped. The item receives the document id, which
                                // the delete paths later use as item.uid.
                                it.toObject(TouristInformationServiceList::class.java)?.let { touristInformationServiceList ->
                                    items.add(TouristInformationServiceListItem(it.id,touristInformationServiceList,requireActivity()))
                                }
                            }
                            onListen(items)
                        }
                    }
                }
            }
    }
    /**
     * Every snapshot replaces the layout manager, the adapter and touristSection with new
     * instances rather than updating the existing section.
     */
    private fun initRecyclerView(tourists: List<Item>) {
        binding.myTouristRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                touristSection = Section(tourists)
                add(touristSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }
    /**
     * Only the active network is inspected. With no active network the capabilities are null and
     * the result is false, and a network using only some other transport also returns false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
