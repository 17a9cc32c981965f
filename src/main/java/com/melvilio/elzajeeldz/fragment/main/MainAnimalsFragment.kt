/*
 * Shows the current day's animal entries for the selected country and state in a list fed by a
 * live Firestore query, and opens detail dialogs on tap and long press. onCreateView registers the
 * snapshot listener on daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/animals/main. Each
 * accepted snapshot becomes MainDailyItem rows that initRecyclerView puts into a fresh adapter,
 * and onDestroyView removes the registration. A tap opens a seller dialog with favourite toggling,
 * dialing and a map link, filled by further one-shot reads; a long press opens an animal dialog
 * filled from a codeRef document. Displayed text is picked per language code from the shared
 * language and secondLanguage values.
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.FragmentMainAnimalsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import java.util.Calendar

/**
 * Lifecycle order matters in this class: onCreateView (listener and binding) runs before
 * onViewCreated (swipe helpers), which runs before onStart (preferences, date, user profile). For
 * that reason productListener computes the date itself instead of relying on the values onStart
 * sets.
 */
class MainAnimalsFragment : Fragment() {
    /**
     * These four profile fields stay null until the user-document read started in onStart
     * succeeds; they are then copied from UsersInformationStart, overwriting any earlier values.
     */
    private var usersName: String? = null
    private var phone: String? = null
    private var userSector: String? = null
    private var userOccupation: String? = null

    /**
     * db and firestoreInstance both resolve to the default Firestore instance, and the code uses
     * either one for reads and writes against the same database.
     */
    val db = Firebase.firestore
    /**
     * The location and job fields start as the text null. onStart replaces them from preferences,
     * and replaces them again from the user profile whenever getUsersJobAdd delivers. The daily
     * query path does not read them; it uses mainCountry and mainState instead.
     */
    private var country = "null"
    private var state = "null"
    private var city = "null"
    private var job = "null"

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * The non-null assertion makes construction throw if no user is signed in, so this fragment
     * may only be created after sign-in. The id is captured once and used for every favourite read
     * and write, even if the signed-in user changes later.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Touching firestoreInstance here forces the lazy instance during construction, not on first
     * use.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Storage path of the signed-in user's own image, copied from the profile in onStart.
     */
    private var profileImage: String? = null
    /**
     * Turns the Storage paths held in MainDaily.profileImage into references that Glide loads in
     * both dialogs; it is created on the first tap or long press that needs an image.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Assigned in onCreateView. The swipe setup and the snapshot callback both read it, so neither
     * may run before inflation.
     */
    private lateinit var binding: FragmentMainAnimalsBinding
    /**
     * Holds the first three pieces joined together; it is set in productListener and only used to
     * build productNext.
     */
    private lateinit var animalsControl: String
    /**
     * These seven fragments are joined in a fixed order in productListener to form productNext.
     * Editing or reordering any of them changes the package name that must match before entries
     * are listed.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    // expected package name, compared against the running package before listing entries
    private lateinit var productNext: String
    /**
     * Section that wraps the rows of the latest snapshot; initRecyclerView replaces it on every
     * snapshot.
     */
    private var productSection: Section? = null
    /**
     * Handle for the live daily query. It is set in onCreateView and removed in onDestroyView, so
     * no snapshot is delivered to a view that no longer exists.
     */
    private var productRegistration: ListenerRegistration? = null

    /**
     * Text forms of Calendar fields, taken in onStart and again in productListener. yearNow and
     * dayOfYearNow name the Firestore document and collection for the day's list; on the 36th day
     * of the year, for example, the query reads collection 36 under the current year's document.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"

    /**
     * Public flags read from the idiosyncrasy preferences in onStart. When a key is absent, the
     * first three default to the text false and the last one defaults to dialog.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

    /**
     * Sets the shared screen marker that the snapshot listener checks and reloads preferences and
     * the date. It then starts an asynchronous profile read whose result overwrites the user and
     * location fields once it arrives.
     */
    override fun onStart() {
        super.onStart()
        // Must equal the string compared in the snapshot listener. While the shared value names
        // another screen, incoming snapshots are ignored.
        aFragmentView = "MainAnimalsFragment"
        // Both preference reads open the same idiosyncrasy file; the keys ending in _main hold
        // this screen's values.
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        cityIdiosyncrasy = sharedPreferences.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy = sharedPreferences.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy = sharedPreferences.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy = sharedPreferences.getString("dialog_idiosyncrasy_main", "dialog").toString()
        val sharedPreferencesLocation = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // These location values are provisional. The profile callback below replaces city, state
        // and country if the user document loads.
        city = sharedPreferencesLocation.getString("city_main", "false").toString()
        country = sharedPreferencesLocation.getString("country_main", "false").toString()
        state = sharedPreferencesLocation.getString("state_main", "false").toString()
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January is stored as 0 and December as 11. DAY_OF_MONTH
        // and DAY_OF_YEAR both start at 1.
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // The callback runs after onStart has returned. If the read fails or the document is
        // missing, it never fires and the preference values stay in place.
        getUsersJobAdd { userInformation ->
            usersName = userInformation.name
            profileImage = userInformation.profileImage
            job = userInformation.job
            userSector = userInformation.sector
            userOccupation = userInformation.occupation
            usersName = userInformation.name
            phone = userInformation.phone
            city = userInformation.city
            state = userInformation.state
            country = userInformation.country
        }
    }

    /**
     * Attaches two ItemTouchHelpers to the same list, one reacting only to right swipes and one
     * only to left swipes. The drag flags are 0 and onMove returns false, so rows can be swiped
     * but never reordered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeRightCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A right swipe on any row leaves for the products screen; the swiped row's data
                // is not used.
                Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainAnimalsFragment_to_mainProductsFragment)
            }
        }
        // binding is already inflated here, because onCreateView has returned before onViewCreated
        // runs.
        ItemTouchHelper(swipeRightCallback).attachToRecyclerView(binding.mainAnimalsRecycler)
        val swipeLeftCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A left swipe on any row leaves for the health screen, again without using the
                // row's data.
                Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainAnimalsFragment_to_mainHealthFragment)
            }
        }
        ItemTouchHelper(swipeLeftCallback).attachToRecyclerView(binding.mainAnimalsRecycler)
    }

    /**
     * Registers the snapshot listener before inflating the layout. binding is only read inside the
     * snapshot callback, and Firestore delivers that callback after this method has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each accepted snapshot rebuilds the whole list through initRecyclerView, using the full
        // current set of items.
        productRegistration = productListener { initRecyclerView(it) }
        binding = FragmentMainAnimalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshot callbacks that would otherwise call
        // requireActivity and touch the binding of a destroyed view. Setting the field to null
        // makes a repeated call harmless.
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the expected package name, refreshes the date, and returns the registration of a live
     * query on the day's animals list. onListen receives the full list on each snapshot that
     * passes the error, screen-marker and package-name checks.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // phoneUsers and nextProducts are private constants equal to these literals, so
        // productNext is assigned on every call. The field is lateinit, so reading it at the
        // package check without this assignment would throw.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // onCreateView runs before onStart, so the date is computed here as well. Without it,
        // yearNow and dayOfYearNow would still hold the text null when the query path is built.
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // This read is asynchronous and independent of the query below: the query path uses
        // mainCountry and mainState, not these fields.
        getUsersJobAdd { userInformation ->
            city = userInformation.city
            state = userInformation.state
            country = userInformation.country
        }
        // The path is daily, then the year document, the day-of-year collection, mainCountry,
        // mainState, animals and main. For year Y on day 36 it listens to
        // daily/Y/36/<mainCountry>/<mainState>/animals/main.
        return db.collection("daily").document(yearNow).collection(dayOfYearNow)
            .document(mainCountry).collection(mainState)
            .document("animals").collection("main")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listen error only a warning is logged, and the rows already shown stay
                    // on screen.
                    Log.w("TAG", "listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while the shared marker names another screen are dropped,
                // not queued.
                if (aFragmentView == "MainAnimalsFragment") {
                    // The list is built only when the running package name equals productNext;
                    // otherwise onListen is never called and the list stays empty.
                    if (requireActivity().packageName == productNext) {
                        // A null snapshot returns without calling onListen. Documents that do not
                        // map to MainDaily are skipped, so an empty or fully unmapped collection
                        // produces an empty list.
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach { document ->
                            val mainDaily = document.toObject(MainDaily::class.java) ?: return@forEach
                            // The document id is passed along with the mapped data.
                            // requireActivity throws if the fragment has already been detached.
                            items.add(MainDailyItem(document.id, mainDaily, requireActivity()))
                        }
                        // onListen always receives the complete current result, never just the
                        // changes since the previous snapshot.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager and the adapter on every snapshot. The new GroupAdapter holds
     * one Section of the given rows and is wired to the click and long-click listeners defined
     * below.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.mainAnimalsRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                productSection = Section(item)
                // productSection is assigned just above, so the assertion holds; the field keeps
                // the last Section built.
                add(productSection!!)
                // onItemClick and onItemLongClick are property initializers, so they already exist
                // before the first snapshot arrives.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false. The cast needs an
     * attached context, because a null context makes it throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        return (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))
    }
    /**
     * Reads the signed-in user's document once and passes it to onComplete as
     * UsersInformationStart. A missing document maps to null and is dropped. No failure listener
     * is attached, so onComplete never runs after a failed read.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                val users = it.toObject(UsersInformationStart::class.java)
                    ?: return@addOnSuccessListener
                onComplete(users)

            }
    }
    /**
     * Seller dialog. It ignores rows that are not MainDailyItem and shows the entry's text for the
     * current language. It then opens a dialog whose favourite state and job, state and city
     * labels are filled by separate asynchronous reads after the dialog is already visible.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item !is MainDailyItem) return@OnItemClickListener
        // Each if below is checked on its own, so the last matching code wins, and a code that is
        // not listed leaves the text empty. The code in reads the field ind.
        var langauge = ""
        if (language == "ar") {langauge = item.mainDaily.ar}
        if (language == "en") {langauge = item.mainDaily.en}
        if (language == "es") {langauge = item.mainDaily.es}
        if (language == "fr") {langauge = item.mainDaily.fr}
        if (language == "pt") {langauge = item.mainDaily.pt}
        if (language == "zh") {langauge = item.mainDaily.zh}
        if (language == "hi") {langauge = item.mainDaily.hi}
        if (language == "fa") {langauge = item.mainDaily.fa}
        if (language == "de") {langauge = item.mainDaily.de}
        if (language == "ps") {langauge = item.mainDaily.ps}
        if (language == "tr") {langauge = item.mainDaily.tr}
        if (language == "bn") {langauge = item.mainDaily.bn}
        if (language == "ru") {langauge = item.mainDaily.ru}
        if (language == "ja") {langauge = item.mainDaily.ja}
        if (language == "jv") {langauge = item.mainDaily.jv}
        if (language == "ms") {langauge = item.mainDaily.ms}
        if (language == "pa") {langauge = item.mainDaily.pa}
        if (language == "vi") {langauge = item.mainDaily.vi}
        if (language == "it") {langauge = item.mainDaily.it}
        if (language == "ur") {langauge = item.mainDaily.ur}
        if (language == "in") {langauge = item.mainDaily.ind}
        if (language == "am") {langauge = item.mainDaily.am}
        if (language == "sw") {langauge = item.mainDaily.sw}
        if (language == "ko") {langauge = item.mainDaily.ko}
        if (language == "uk") {langauge = item.mainDaily.uk}
        if (language == "sq") {langauge = item.mainDaily.sq}
        if (language == "pl") {langauge = item.mainDaily.pl}
        if (language == "el") {langauge = item.mainDaily.el}
        if (language == "th") {langauge = item.mainDaily.th}
        if (language == "ta") {langauge = item.mainDaily.ta}
        if (language == "te") {langauge = item.mainDaily.te}
        if (language == "mr") {langauge = item.mainDaily.mr}

        // The toast shows the same localized text that later becomes the dialog's name line.
        Toast.makeText(context, langauge, Toast.LENGTH_SHORT).show()
        val builder: AlertDialog.Builder
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
        val textDialogMainInformationName: TextView = dialogView.findViewById(R.id.textDialogMainInformationName)
        val textDialogMainInformationState: TextView = dialogView.findViewById(R.id.textDialogMainInformationState)
        val textDialogMainInformationCity: TextView = dialogView.findViewById(R.id.textDialogMainInformationCity)
        val textDialogMainInformationJob: TextView = dialogView.findViewById(R.id.textDialogMainInformationJob)
        val imageDialogMainInformation: ImageView =
            dialogView.findViewById(R.id.imageDialogMainInformation)
        val btnDialogMainInformationOk: Button = dialogView.findViewById(R.id.btnDialogMainInformationOk)
        val btnDialogMainInformationLocation: FloatingActionButton =
            dialogView.findViewById(R.id.btnDialogMainInformationLocation)
        val btnDialogMainInformationFavorite: FloatingActionButton =
            dialogView.findViewById(R.id.btnDialogMainInformationFavorite)
        val btnAddDialogMainInformationFavorite: FloatingActionButton =
            dialogView.findViewById(R.id.btnAddDialogMainInformationFavorite)
        val btnDialogMainInformationPhone: FloatingActionButton =
            dialogView.findViewById(R.id.btnDialogMainInformationPhone)
        builder = AlertDialog.Builder(context)
            .setView(dialogView)
        // show() runs before the image and labels are set. The views are updated in place while
        // the dialog is visible, and the lookups further down fill in their labels when they
        // complete.
        val alertDialog = builder
            .setTitle(item.mainDaily.name)
            .show()
        // An empty image path skips Glide and shows the placeholder drawable directly.
        if (item.mainDaily.profileImage.isNotEmpty()) {
            GlideApp.with(requireContext())
                .load(storageInstance.getReference(item.mainDaily.profileImage))
                .placeholder(R.drawable.image_ss)
                .into(imageDialogMainInformation)
        } else {
            imageDialogMainInformation.setImageResource(R.drawable.image_ss)
        }

        // Declared outside the read so that the success callback can assign it; it is only read
        // inside that callback.
        var varFavorite: String

        // Reads the marker document this user keeps for this seller, filed under the product's
        // English name. Its varFavorite field decides which of the two favourite buttons becomes
        // visible.
        db.collection("users").document(currentUsersId).collection("AnimalsFavorite")
            .document(item.mainDaily.enProduct).collection("favorite seller")
            .document(item.mainDaily.currentUserUid).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // A missing document or field makes getString return null, which the template
                    // turns into the text null. That is not 1, so the add button is shown; neither
                    // button is hidden by this read.
                    varFavorite = ("${document.getString("varFavorite")}")
                    if (varFavorite == "1") {
                        btnDialogMainInformationFavorite.visibility = View.VISIBLE
                    } else {
                        btnAddDialogMainInformationFavorite.visibility = View.VISIBLE

                    }

                } else {
                    Log.d("ContentValues", "No such document")

                }}
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }
    // Writes the same map to two mirrored documents, both keyed by enProduct: the seller under the
    // current user's favorite seller collection, and the current user under the seller's favorite
    // Subscribers collection. The varFavorite value 1 is what the read above checks for.
    btnAddDialogMainInformationFavorite.setOnClickListener {
        val list = hashMapOf(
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
        listUser.document(currentUsersId).collection("AnimalsFavorite")
            .document(item.mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)
            .set(list)
            .addOnSuccessListener {
                Log.d("TAG", dialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
            }
            .addOnFailureListener { e ->
                Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e)
            }
        listUser.document(item.mainDaily.currentUserUid).collection("AnimalsFavorite")
            .document(item.mainDaily.enProduct).collection("favorite Subscribers")
            .document(currentUsersId)
            .set(list)
            .addOnSuccessListener {
                Log.d("TAG", dialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
            }
            .addOnFailureListener { e ->
                Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e)
            }

        // The buttons switch immediately, without waiting for either write. A failed write is only
        // logged, so the buttons can show a state the database does not hold until the dialog is
        // opened again.
        btnDialogMainInformationFavorite.visibility = View.VISIBLE
        btnAddDialogMainInformationFavorite.visibility = View.GONE
        Toast.makeText(
            context,
            getString(R.string.add_in_favorite_list),
            Toast.LENGTH_LONG
        ).show()

    }
    // Deletes both mirrored documents written by the add handler, using the same paths, then swaps
    // the buttons back. The success log reuses the written message.
    btnDialogMainInformationFavorite.setOnClickListener{
        listUser.document(currentUsersId).collection("AnimalsFavorite")
            .document(item.mainDaily.enProduct).collection("favorite seller")
            .document(item.mainDaily.currentUserUid)
            .delete()
            .addOnSuccessListener {
                Log.d("TAG", dialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
            }
            .addOnFailureListener { e ->
                Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e)
            }
        listUser.document(item.mainDaily.currentUserUid).collection("AnimalsFavorite")
            .document(item.mainDaily.enProduct).collection("favorite Subscribers")
            .document(currentUsersId)
            .delete()
            .addOnSuccessListener {
                Log.d("TAG", dialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
            }
            .addOnFailureListener { e ->
                Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e)
            }
        btnDialogMainInformationFavorite.visibility = View.GONE
        btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
        Toast.makeText(
            context,
            getString(R.string.romove_in_favorite_list),
            Toast.LENGTH_LONG
        ).show()

    }
        // The name line shows the localized entry text, while the dialog title shows
        // mainDaily.name.
        textDialogMainInformationName.text = langauge

        btnDialogMainInformationPhone.setOnClickListener {
            val phoneVar = item.mainDaily.phone

            // Uri.encode escapes characters such as # or spaces so the whole number reaches the
            // dialer. ACTION_DIAL only opens the dialer with the number filled in; it places no
            // call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneVar)))
            startActivity(intent)
        }
        // The OK button is the only control in this layout wired to dismiss the seller dialog.
        btnDialogMainInformationOk.setOnClickListener{
            alertDialog.dismiss()
        }
        btnDialogMainInformationLocation.setOnClickListener {
            val latitude = item.mainDaily.latitudeVar
            val longitude = item.mainDaily.longitudeVar
            // A coordinate of exactly 0.0 counts as unset. With latitude 36.7 and longitude 0.0,
            // for example, isGeo is false and the button does nothing.
            val isLatitude: Boolean = latitude != 0.0
            val isLongitude: Boolean = longitude != 0.0
            val isGeo: Boolean = isLatitude && isLongitude
            if (isGeo) {
                // Builds a map search URL from the latitude and longitude pair and lets the system
                // choose an app to view it.
                val gmmIntentUri =
                    Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                startActivity(mapIntent)
            }
        }
        // Reads job/{sector}/{sector}/{job} and shows the field named by the current language
        // code; here the code in reads the field in, not ind. A code without a branch leaves the
        // label as the layout set it.
        db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector).document(item.mainDaily.job).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") {
                        textDialogMainInformationJob.text = ("${document.getString("ar")}")
                    }
                    if (language == "en") {
                        textDialogMainInformationJob.text = ("${document.getString("en")}")
                    }
                    if (language == "es") {
                        textDialogMainInformationJob.text = ("${document.getString("es")}")
                    }
                    if (language == "fr") {
                        textDialogMainInformationJob.text = ("${document.getString("fr")}")
                    }
                    if (language == "pt") {
                        textDialogMainInformationJob.text = ("${document.getString("pt")}")
                    }
                    if (language == "zh") {
                        textDialogMainInformationJob.text = ("${document.getString("zh")}")
                    }
                    if (language == "hi") {
                        textDialogMainInformationJob.text = ("${document.getString("hi")}")
                    }
                    if (language == "fa") {
                        textDialogMainInformationJob.text = ("${document.getString("fa")}")
                    }
                    if (language == "it") {
                        textDialogMainInformationJob.text = ("${document.getString("it")}")
                    }
                    if (language == "vi") {
                        textDialogMainInformationJob.text = ("${document.getString("vi")}")
                    }
                    if (language == "th") {
                        textDialogMainInformationJob.text = ("${document.getString("th")}")
                    }
                    if (language == "te") {
                        textDialogMainInformationJob.text = ("${document.getString("te")}")
                    }
                    if (language == "ta") {
                        textDialogMainInformationJob.text = ("${document.getString("ta")}")
                    }
                    if (language == "mr") {
                        textDialogMainInformationJob.text = ("${document.getString("mr")}")
                    }
                    if (language == "jv") {
                        textDialogMainInformationJob.text = ("${document.getString("jv")}")
                    }
                    if (language == "pa") {
                        textDialogMainInformationJob.text = ("${document.getString("pa")}")
                    }
                    if (language == "bn") {
                        textDialogMainInformationJob.text = ("${document.getString("bn")}")
                    }
                    if (language == "ru") {
                        textDialogMainInformationJob.text = ("${document.getString("ru")}")
                    }
                    if (language == "ja") {
                        textDialogMainInformationJob.text = ("${document.getString("ja")}")
                    }
                    if (language == "tr") {
                        textDialogMainInformationJob.text = ("${document.getString("tr")}")
                    }
                    if (language == "de") {
                        textDialogMainInformationJob.text = ("${document.getString("de")}")
                    }
                    if (language == "ps") {
                        textDialogMainInformationJob.text = ("${document.getString("ps")}")
                    }
                    if (language == "ur") {
                        textDialogMainInformationJob.text = ("${document.getString("ur")}")
                    }
                    if (language == "ms") {
                        textDialogMainInformationJob.text = ("${document.getString("ms")}")
                    }
                    if (language == "th") {
                        textDialogMainInformationJob.text = ("${document.getString("th")}")
                    }
                    if (language == "te") {
                        textDialogMainInformationJob.text = ("${document.getString("te")}")
                    }
                    if (language == "ta") {
                        textDialogMainInformationJob.text = ("${document.getString("ta")}")
                    }
                    if (language == "mr") {
                        textDialogMainInformationJob.text = ("${document.getString("mr")}")
                    }
                    if (language == "in") {
                        textDialogMainInformationJob.text = ("${document.getString("in")}")
                    }
                    if (language == "uk") {
                        textDialogMainInformationJob.text = ("${document.getString("uk")}")
                    }
                    if (language == "am") {
                        textDialogMainInformationJob.text = ("${document.getString("am")}")
                    }
                    if (language == "sw") {
                        textDialogMainInformationJob.text = ("${document.getString("sw")}")
                    }
                    if (language == "ko") {
                        textDialogMainInformationJob.text = ("${document.getString("ko")}")
                    }
                    if (language == "el") {
                        textDialogMainInformationJob.text = ("${document.getString("el")}")
                    }
                    if (language == "sq") {
                        textDialogMainInformationJob.text = ("${document.getString("sq")}")
                    }
                    if (language == "pl") {
                        textDialogMainInformationJob.text = ("${document.getString("pl")}")
                    }

                } else {
                    Log.d("ContentValues", "No such document")

                }}
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }
        // Reads the state document under maps/{country}/state and shows its label in the current
        // language, using the same per-code branches as the job label.
        db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") {
                        textDialogMainInformationState.text = ("${document.getString("ar")}")
                    }
                    if (language == "en") {
                        textDialogMainInformationState.text = ("${document.getString("en")}")
                    }
                    if (language == "es") {
                        textDialogMainInformationState.text = ("${document.getString("es")}")
                    }
                    if (language == "fr") {
                        textDialogMainInformationState.text = ("${document.getString("fr")}")
                    }
                    if (language == "pt") {
                        textDialogMainInformationState.text = ("${document.getString("pt")}")
                    }
                    if (language == "zh") {
                        textDialogMainInformationState.text = ("${document.getString("zh")}")
                    }
                    if (language == "hi") {
                        textDialogMainInformationState.text = ("${document.getString("hi")}")
                    }
                    if (language == "fa") {
                        textDialogMainInformationState.text = ("${document.getString("fa")}")
                    }
                    if (language == "it") {
                        textDialogMainInformationState.text = ("${document.getString("it")}")
                    }
                    if (language == "vi") {
                        textDialogMainInformationState.text = ("${document.getString("vi")}")
                    }
                    if (language == "th") {
                        textDialogMainInformationState.text = ("${document.getString("th")}")
                    }
                    if (language == "te") {
                        textDialogMainInformationState.text = ("${document.getString("te")}")
                    }
                    if (language == "ta") {
                        textDialogMainInformationState.text = ("${document.getString("ta")}")
                    }
                    if (language == "mr") {
                        textDialogMainInformationState.text = ("${document.getString("mr")}")
                    }
                    if (language == "jv") {
                        textDialogMainInformationState.text = ("${document.getString("jv")}")
                    }
                    if (language == "pa") {
                        textDialogMainInformationState.text = ("${document.getString("pa")}")
                    }
                    if (language == "bn") {
                        textDialogMainInformationState.text = ("${document.getString("bn")}")
                    }
                    if (language == "ru") {
                        textDialogMainInformationState.text = ("${document.getString("ru")}")
                    }
                    if (language == "ja") {
                        textDialogMainInformationState.text = ("${document.getString("ja")}")
                    }
                    if (language == "tr") {
                        textDialogMainInformationState.text = ("${document.getString("tr")}")
                    }
                    if (language == "de") {
                        textDialogMainInformationState.text = ("${document.getString("de")}")
                    }
                    if (language == "ps") {
                        textDialogMainInformationState.text = ("${document.getString("ps")}")
                    }
                    if (language == "ur") {
                        textDialogMainInformationState.text = ("${document.getString("ur")}")
                    }
                    if (language == "ms") {
                        textDialogMainInformationState.text = ("${document.getString("ms")}")
                    }
                    if (language == "th") {
                        textDialogMainInformationState.text = ("${document.getString("th")}")
                    }
                    if (language == "te") {
                        textDialogMainInformationState.text = ("${document.getString("te")}")
                    }
                    if (language == "ta") {
                        textDialogMainInformationState.text = ("${document.getString("ta")}")
                    }
                    if (language == "mr") {
                        textDialogMainInformationState.text = ("${document.getString("mr")}")
                    }
                    if (language == "in") {
                        textDialogMainInformationState.text = ("${document.getString("in")}")
                    }
                    if (language == "uk") {
                        textDialogMainInformationState.text = ("${document.getString("uk")}")
                    }
                    if (language == "am") {
                        textDialogMainInformationState.text = ("${document.getString("am")}")
                    }
                    if (language == "sw") {
                        textDialogMainInformationState.text = ("${document.getString("sw")}")
                    }
                    if (language == "ko") {
                        textDialogMainInformationState.text = ("${document.getString("ko")}")
                    }
                    if (language == "el") {
                        textDialogMainInformationState.text = ("${document.getString("el")}")
                    }
                    if (language == "sq") {
                        textDialogMainInformationState.text = ("${document.getString("sq")}")
                    }
                    if (language == "pl") {
                        textDialogMainInformationState.text = ("${document.getString("pl")}")
                    }
                } else {
                    Log.d("ContentValues", "No such document")

                }}
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }
        // Same lookup one level deeper, under the state document's city collection, for the city
        // label.
        db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state).collection("city").document(item.mainDaily.city).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") {
                        textDialogMainInformationCity.text = ("${document.getString("ar")}")
                    }
                    if (language == "en") {
                        textDialogMainInformationCity.text = ("${document.getString("en")}")
                    }
                    if (language == "es") {
                        textDialogMainInformationCity.text = ("${document.getString("es")}")
                    }
                    if (language == "fr") {
                        textDialogMainInformationCity.text = ("${document.getString("fr")}")
                    }
                    if (language == "pt") {
                        textDialogMainInformationCity.text = ("${document.getString("pt")}")
                    }
                    if (language == "zh") {
                        textDialogMainInformationCity.text = ("${document.getString("zh")}")
                    }
                    if (language == "hi") {
                        textDialogMainInformationCity.text = ("${document.getString("hi")}")
                    }
                    if (language == "fa") {
                        textDialogMainInformationCity.text = ("${document.getString("fa")}")
                    }
                    if (language == "it") {
                        textDialogMainInformationCity.text = ("${document.getString("it")}")
                    }
                    if (language == "vi") {
                        textDialogMainInformationCity.text = ("${document.getString("vi")}")
                    }
                    if (language == "th") {
                        textDialogMainInformationCity.text = ("${document.getString("th")}")
                    }
                    if (language == "te") {
                        textDialogMainInformationCity.text = ("${document.getString("te")}")
                    }
                    if (language == "ta") {
                        textDialogMainInformationCity.text = ("${document.getString("ta")}")
                    }
                    if (language == "mr") {
                        textDialogMainInformationCity.text = ("${document.getString("mr")}")
                    }
                    if (language == "jv") {
                        textDialogMainInformationCity.text = ("${document.getString("jv")}")
                    }
                    if (language == "pa") {
                        textDialogMainInformationCity.text = ("${document.getString("pa")}")
                    }
                    if (language == "bn") {
                        textDialogMainInformationCity.text = ("${document.getString("bn")}")
                    }
                    if (language == "ru") {
                        textDialogMainInformationCity.text = ("${document.getString("ru")}")
                    }
                    if (language == "ja") {
                        textDialogMainInformationCity.text = ("${document.getString("ja")}")
                    }
                    if (language == "tr") {
                        textDialogMainInformationCity.text = ("${document.getString("tr")}")
                    }
                    if (language == "de") {
                        textDialogMainInformationCity.text = ("${document.getString("de")}")
                    }
                    if (language == "ps") {
                        textDialogMainInformationCity.text = ("${document.getString("ps")}")
                    }
                    if (language == "ur") {
                        textDialogMainInformationCity.text = ("${document.getString("ur")}")
                    }
                    if (language == "ms") {
                        textDialogMainInformationCity.text = ("${document.getString("ms")}")
                    }
                    if (language == "th") {
                        textDialogMainInformationCity.text = ("${document.getString("th")}")
                    }
                    if (language == "te") {
                        textDialogMainInformationCity.text = ("${document.getString("te")}")
                    }
                    if (language == "ta") {
                        textDialogMainInformationCity.text = ("${document.getString("ta")}")
                    }
                    if (language == "mr") {
                        textDialogMainInformationCity.text = ("${document.getString("mr")}")
                    }
                    if (language == "in") {
                        textDialogMainInformationCity.text = ("${document.getString("in")}")
                    }
                    if (language == "uk") {
                        textDialogMainInformationCity.text = ("${document.getString("uk")}")
                    }
                    if (language == "am") {
                        textDialogMainInformationCity.text = ("${document.getString("am")}")
                    }
                    if (language == "sw") {
                        textDialogMainInformationCity.text = ("${document.getString("sw")}")
                    }
                    if (language == "ko") {
                        textDialogMainInformationCity.text = ("${document.getString("ko")}")
                    }
                    if (language == "el") {
                        textDialogMainInformationCity.text = ("${document.getString("el")}")
                    }
                    if (language == "sq") {
                        textDialogMainInformationCity.text = ("${document.getString("sq")}")
                    }
                    if (language == "pl") {
                        textDialogMainInformationCity.text = ("${document.getString("pl")}")
                    }
                } else {
                    Log.d("ContentValues", "No such document")

                }}
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }
    }
    /**
     * Animal dialog. It returns false for rows that are not MainDailyItem, so the event is not
     * consumed, and true after opening the dialog. It picks the entry text for language and
     * secondLanguage and the product name for language, and fills the remaining details from a
     * codeRef document.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item !is MainDailyItem) return@OnItemLongClickListener false
        // Primary-language entry text, used for the toast, the dialog title and the main name
        // line.
        var resArabic = ""
        if (language == "ar") {resArabic = item.mainDaily.ar}
        if (language == "en") {resArabic = item.mainDaily.en}
        if (language == "es") {resArabic = item.mainDaily.es}
        if (language == "fr") {resArabic = item.mainDaily.fr}
        if (language == "pt") {resArabic = item.mainDaily.pt}
        if (language == "zh") {resArabic = item.mainDaily.zh}
        if (language == "hi") {resArabic = item.mainDaily.hi}
        if (language == "fa") {resArabic = item.mainDaily.fa}
        if (language == "de") {resArabic = item.mainDaily.de}
        if (language == "ps") {resArabic = item.mainDaily.ps}
        if (language == "tr") {resArabic = item.mainDaily.tr}
        if (language == "bn") {resArabic = item.mainDaily.bn}
        if (language == "ru") {resArabic = item.mainDaily.ru}
        if (language == "ja") {resArabic = item.mainDaily.ja}
        if (language == "jv") {resArabic = item.mainDaily.jv}
        if (language == "ms") {resArabic = item.mainDaily.ms}
        if (language == "pa") {resArabic = item.mainDaily.pa}
        if (language == "vi") {resArabic = item.mainDaily.vi}
        if (language == "it") {resArabic = item.mainDaily.it}
        if (language == "ur") {resArabic = item.mainDaily.ur}
        if (language == "ur") {resArabic = item.mainDaily.ur}
        if (language == "in") {resArabic = item.mainDaily.ind}
        if (language == "am") {resArabic = item.mainDaily.am}
        if (language == "sw") {resArabic = item.mainDaily.sw}
        if (language == "ko") {resArabic = item.mainDaily.ko}
        if (language == "uk") {resArabic = item.mainDaily.uk}
        if (language == "sq") {resArabic = item.mainDaily.sq}
        if (language == "pl") {resArabic = item.mainDaily.pl}
        if (language == "el") {resArabic = item.mainDaily.el}
        if (language == "th") {resArabic = item.mainDaily.th}
        if (language == "ta") {resArabic = item.mainDaily.ta}
        if (language == "te") {resArabic = item.mainDaily.te}
        if (language == "mr") {resArabic = item.mainDaily.mr}
        // Same selection, driven by secondLanguage, for the second name line; an unmatched code
        // leaves that line empty.
        var resSecondArabic = ""
        if (secondLanguage == "ar") {resSecondArabic = item.mainDaily.ar}
        if (secondLanguage == "en") {resSecondArabic = item.mainDaily.en}
        if (secondLanguage == "es") {resSecondArabic = item.mainDaily.es}
        if (secondLanguage == "fr") {resSecondArabic = item.mainDaily.fr}
        if (secondLanguage == "pt") {resSecondArabic = item.mainDaily.pt}
        if (secondLanguage == "zh") {resSecondArabic = item.mainDaily.zh}
        if (secondLanguage == "hi") {resSecondArabic = item.mainDaily.hi}
        if (secondLanguage == "fa") {resSecondArabic = item.mainDaily.fa}
        if (secondLanguage == "de") {resSecondArabic = item.mainDaily.de}
        if (secondLanguage == "ps") {resSecondArabic = item.mainDaily.ps}
        if (secondLanguage == "tr") {resSecondArabic = item.mainDaily.tr}
        if (secondLanguage == "bn") {resSecondArabic = item.mainDaily.bn}
        if (secondLanguage == "ru") {resSecondArabic = item.mainDaily.ru}
        if (secondLanguage == "ja") {resSecondArabic = item.mainDaily.ja}
        if (secondLanguage == "jv") {resSecondArabic = item.mainDaily.jv}
        if (secondLanguage == "ms") {resSecondArabic = item.mainDaily.ms}
        if (secondLanguage == "pa") {resSecondArabic = item.mainDaily.pa}
        if (secondLanguage == "vi") {resSecondArabic = item.mainDaily.vi}
        if (secondLanguage == "it") {resSecondArabic = item.mainDaily.it}
        if (secondLanguage == "ur") {resSecondArabic = item.mainDaily.ur}
        if (secondLanguage == "in") {resSecondArabic = item.mainDaily.ind}
        if (secondLanguage == "am") {resSecondArabic = item.mainDaily.am}
        if (secondLanguage == "sw") {resSecondArabic = item.mainDaily.sw}
        if (secondLanguage == "ko") {resSecondArabic = item.mainDaily.ko}
        if (secondLanguage == "uk") {resSecondArabic = item.mainDaily.uk}
        if (secondLanguage == "sq") {resSecondArabic = item.mainDaily.sq}
        if (secondLanguage == "pl") {resSecondArabic = item.mainDaily.pl}
        if (secondLanguage == "el") {resSecondArabic = item.mainDaily.el}
        if (secondLanguage == "th") {resSecondArabic = item.mainDaily.th}
        if (secondLanguage == "ta") {resSecondArabic = item.mainDaily.ta}
        if (secondLanguage == "te") {resSecondArabic = item.mainDaily.te}
        if (secondLanguage == "mr") {resSecondArabic = item.mainDaily.mr}
        Toast.makeText(context
            , resArabic
            , Toast.LENGTH_SHORT).show()
        // Product name for the current language, taken from the Product fields. Here the code in
        // reads inProduct, whereas the entry text above used ind.
        var res = ""
        if (language == "ar") {res = item.mainDaily.arProduct}
        if (language == "en") {res = item.mainDaily.enProduct}
        if (language == "es") {res = item.mainDaily.esProduct}
        if (language == "fr") {res = item.mainDaily.frProduct}
        if (language == "pt") {res = item.mainDaily.ptProduct}
        if (language == "zh") {res = item.mainDaily.zhProduct}
        if (language == "hi") {res = item.mainDaily.hiProduct}
        if (language == "fa") {res = item.mainDaily.faProduct}
        if (language == "de") {res = item.mainDaily.deProduct}
        if (language == "ps") {res = item.mainDaily.psProduct}
        if (language == "tr") {res = item.mainDaily.trProduct}
        if (language == "bn") {res = item.mainDaily.bnProduct}
        if (language == "ru") {res = item.mainDaily.ruProduct}
        if (language == "ja") {res = item.mainDaily.jaProduct}
        if (language == "jv") {res = item.mainDaily.jvProduct}
        if (language == "ms") {res = item.mainDaily.msProduct}
        if (language == "pa") {res = item.mainDaily.paProduct}
        if (language == "vi") {res = item.mainDaily.viProduct}
        if (language == "it") {res = item.mainDaily.itProduct}
        if (language == "ur") {res = item.mainDaily.urProduct}
        if (language == "ur") {res = item.mainDaily.urProduct}
        if (language == "in") {res = item.mainDaily.inProduct}
        if (language == "am") {res = item.mainDaily.amProduct}
        if (language == "sw") {res = item.mainDaily.swProduct}
        if (language == "ko") {res = item.mainDaily.koProduct}
        if (language == "uk") {res = item.mainDaily.ukProduct}
        if (language == "sq") {res = item.mainDaily.sqProduct}
        if (language == "pl") {res = item.mainDaily.plProduct}
        if (language == "el") {res = item.mainDaily.elProduct}
        if (language == "th") {res = item.mainDaily.thProduct}
        if (language == "ta") {res = item.mainDaily.taProduct}
        if (language == "te") {res = item.mainDaily.teProduct}
        if (language == "mr") {res = item.mainDaily.mrProduct}

        val builder: AlertDialog.Builder
        // This dialog uses its own layout, separate from the seller dialog's layout.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_animals, null)
        val textDialogMainAnimalProducts: TextView = dialogView.findViewById(R.id.textDialogMainAnimalProducts)
        val textDialogMainAnimal: TextView = dialogView.findViewById(R.id.textDialogMainAnimal)
        val textDialogMainAnimalSecond: TextView = dialogView.findViewById(R.id.textDialogMainAnimalSecond)
        val textDialogMainAnimalHeight: TextView = dialogView.findViewById(R.id.textDialogMainAnimalHeight)
        val textDialogMainAnimalLifespan: TextView = dialogView.findViewById(R.id.textDialogMainAnimalLifespan)
        val textDialogMainAnimalWeight: TextView = dialogView.findViewById(R.id.textDialogMainAnimalWeight)
        val textDialogMainAnimalColours: TextView = dialogView.findViewById(R.id.textDialogMainAnimalColours)
        val textDialogMainAnimalEyeColours: TextView = dialogView.findViewById(R.id.textDialogMainAnimalEyeColours)
        val textDialogMainAnimalOriginal: TextView = dialogView.findViewById(R.id.textDialogMainAnimalOriginal)
        val imageDialogMainAnimal: ImageView = dialogView.findViewById(R.id.imageDialogMainAnimal)
        builder = AlertDialog.Builder(context)
            .setView(dialogView)
        val alertDialog = builder
            .setTitle(resArabic)
            .show()
        // As in the seller dialog, profileImage is loaded as a Storage reference.
        if (item.mainDaily.profileImage.isNotEmpty()) {
            GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage)).placeholder(
                R.drawable.image_ss
            ).into(imageDialogMainAnimal)
        }
        else{
            imageDialogMainAnimal.setImageResource(R.drawable.image_ss)
        }
        // Both name lines are set right away; only the six detail lines below wait for the codeRef
        // read.
        textDialogMainAnimal.text = resArabic
        textDialogMainAnimalSecond.text = resSecondArabic
        // The string form of codeRef is used as the document id. The details arrive as text and
        // are joined with localized labels, plus unit strings for height, weight and lifespan; a
        // height field of 45, for example, reads as the height label, a space, 45, a space and the
        // centimeter string.
        db.collection("codeRef").document(item.mainDaily.codeRef.toString()).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    textDialogMainAnimalColours.text = this.context?.getString(R.string.color)+' '+("${document.getString("color")}")+' '
                    textDialogMainAnimalEyeColours.text = this.context?.getString(R.string.eye_color)+' '+("${document.getString("eyeColor")}")+' '
                    textDialogMainAnimalOriginal.text = this.context?.getString(R.string.origin)+' '+("${document.getString("origin")}")+' '
                    textDialogMainAnimalHeight.text = this.context?.getString(R.string.height)+' '+("${document.getString("height")}")+' '+ this.context?.getString(R.string.centimeter)
                    textDialogMainAnimalWeight.text = this.context?.getString(R.string.weight)+' '+("${document.getString("weight")}")+' '+ this.context?.getString(R.string.kilogram)
                    textDialogMainAnimalLifespan.text =(this.context?.getString(R.string.lifespan)+' '+("${document.getString("lifespan")}")+' '+ this.context?.getString(R.string.years))

                } else {
                    Log.d("ContentValues", "No such document")}}
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // res stays empty when no Product field matches the language code.
        textDialogMainAnimalProducts.text = res
        // Tapping the colours line, the product line or the main name line dismisses the dialog.
        textDialogMainAnimalColours.setOnClickListener {
            alertDialog.dismiss()
        }
        textDialogMainAnimalProducts.setOnClickListener {
            alertDialog.dismiss()
        }
        textDialogMainAnimal.setOnClickListener {
            alertDialog.dismiss()
        }
        // Returning true marks the long press as handled.
        return@OnItemLongClickListener true

    }

}
