/*
 * Shows the real-estate entries stored for today, the selected country and the selected state as a
 * list, and opens detail dialogs for them. onCreateView starts a Firestore snapshot listener on a
 * path built from the current year and day of year. Each snapshot that passes the screen and
 * package-name checks becomes a list of MainDailyItem rows, which initRecyclerView puts into a
 * freshly built adapter. A tap opens a seller dialog with call, map and favorite actions, plus
 * job, state and city names fetched separately. A long press opens an entry dialog with first- and
 * second-language text, product, price and city, while left and right swipes navigate to
 * neighbouring screens. Visible text is chosen by matching the global language codes against
 * per-language fields, and onDestroyView removes the listener that onCreateView started.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.app.AlertDialog
import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentMainRealEstateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

class MainRealEstateFragment : Fragment() {
    /**
     * firestoreInstance, firestoreInstantiate and db all come from the default Firestore instance.
     * firestoreInstance serves listUser and the profile reads in getUsersJobAdd,
     * firestoreInstantiate serves only the daily listener, and db serves the lookups made from the
     * dialogs.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Turns the profileImage paths stored on entries into storage references, which GlideApp then
     * loads into the dialog image views.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Assigned in onCreateView. Reading it earlier throws, because it is lateinit, and the
     * listener callback and the swipe setup both depend on it being set.
     */
    private lateinit var binding: FragmentMainRealEstateBinding
    /**
     * Evaluated once when the fragment object is constructed. The !! makes construction throw when
     * no user is signed in, so this screen must only be created after sign-in. The id keys the
     * favorite documents that the tap dialog reads, writes and deletes.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Reading this at construction forces the lazy firestoreInstance above, so the property order
     * here matters.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Holds the Section built by the most recent initRecyclerView call. It is replaced on every
     * delivered snapshot, not updated in place.
     */
    private var productSection: Section? = null
    /**
     * These profile fields are filled asynchronously by getUsersJobAdd from onStart. They stay
     * null until the users document loads, and they stay null if that document is missing or
     * cannot be mapped.
     */
    private var profileImage: String?=null
    private var usersName: String?=null
    private var userSector: String?=null
    private var userOccupation: String?=null
    private var phone: String?=null
    /**
     * Registration of the daily snapshot listener. onCreateView creates it and onDestroyView
     * removes it and clears it, so each view lifetime owns exactly one registration.
     */
    private var productRegistration: ListenerRegistration?=null

    /**
     * productListener concatenates these pieces in a fixed order into productNext, and the
     * snapshot listener compares productNext with the running app's package name. Changing any
     * piece or the order of concatenation means that no snapshot ever reaches the list.
     */
    private val animalsJob="com"
    private val animalsUsers=".zaj"
    private val animalsProduct="eel"
    private val phoneUsers="soo"
    private val passwordUsers="ks.el"
    private val nextProducts="zajee"
    private val control="ldz"
    /**
     * animalsControl and productNext are both first assigned inside productListener, before it
     * registers the listener that reads productNext, so that read never hits an uninitialized
     * lateinit.
     */
    private lateinit var animalsControl:String
    private lateinit var productNext:String
    /**
     * The date parts are kept as strings because they are used directly as Firestore path
     * segments. The text "null" stays in place until onStart or productListener overwrites a
     * field.
     */
    private var yearNow="null"
    private var monthNow="null"
    private var dayNow="null"
    private var dayOfYearNow="null"
    /**
     * This is the KTX accessor for the default Firestore instance. Only the tap and long-press
     * dialogs use it.
     */
    val db = Firebase.firestore
    /**
     * city, state, country and job are copied from the signed-in user's profile. The daily query
     * path uses the globals mainCountry and mainState, not these fields.
     */
    private var city="null"
    private var state="null"
    private var country="null"
    private var job="null"
    /**
     * These display flags are stored as strings and are reloaded from SharedPreferences on every
     * onStart. When a key is absent, "false" or "dialog" is used instead.
     */
    var  cityIdiosyncrasy="false"
    var countryIdiosyncrasy="false"
    var stateIdiosyncrasy="false"
    var dialogIdiosyncrasy="dialog"

    /**
     * Setting the global aFragmentView marks this screen as the one being shown, and the snapshot
     * listener checks this before delivering rows. onStart runs after onCreateView, so a snapshot
     * that arrives earlier is dropped unless the global already holds this name.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "MainRealEstateFragment"
        // The preferences are read on each start, so values changed on another screen take effect
        // when the user returns here.
        val sharedPreferences =  requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        cityIdiosyncrasy=sharedPreferences.getString("city_idiosyncrasy_main","false").toString()
        countryIdiosyncrasy=sharedPreferences.getString("country_idiosyncrasy_main","false").toString()
        stateIdiosyncrasy=sharedPreferences.getString("state_idiosyncrasy_main","false").toString()
        dialogIdiosyncrasy=sharedPreferences.getString("dialog_idiosyncrasy_main","dialog").toString()
        // Calendar.MONTH is zero-based, so the first month is stored as "0". DAY_OF_MONTH and
        // DAY_OF_YEAR start at 1, so the 32nd day of the year is stored as dayOfYearNow "32". The
        // values follow the device's default time zone.
        val c: Calendar = Calendar.getInstance()
        yearNow=c.get(Calendar.YEAR).toString()
        monthNow=c.get(Calendar.MONTH).toString()
        dayNow=c.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow=c.get(Calendar.DAY_OF_YEAR).toString()
        // Starts an asynchronous profile read whose callback copies the profile into the fields
        // above. If the read fails, or the document does not map to UsersInformationStart, the
        // callback never runs and the fields keep their previous values.
        getUsersJobAdd{userInformationStart->
            usersName=userInformationStart.name
            profileImage=userInformationStart.profileImage
            job=userInformationStart.job
            userSector=userInformationStart.sector
            userOccupation=userInformationStart.occupation
            usersName=userInformationStart.name
            phone=userInformationStart.phone
            city=userInformationStart.city
            country=userInformationStart.country
            state=userInformationStart.state
        }
    }

    /**
     * This runs after onCreateView, so binding is already inflated when the swipe helpers attach
     * to the recycler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Right swipes leave this screen. No drag flag is set, so a long press never drags
        // items.
        val itemTouchHelperCallback = object :
            ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            // Returning false rejects every move, so rows can never be reordered.
            override fun onMove(recyclerView: RecyclerView,
                                viewHolder: RecyclerView.ViewHolder,
                                target: RecyclerView.ViewHolder): Boolean {
                return false
            }
            // Any row swiped right leaves for the tourist screen. The toast only reports which
            // direction was detected.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context,"RIGHT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainRealEstateFragment_to_mainTouristFragment)
            }
        }
        // Two helpers are attached to the same RecyclerView. Each one is built with a single swipe
        // direction, so they do not compete for the same gesture.
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.mainRealEstateRecycler)

        // This is the left-swipe counterpart of the callback above: swiping a row left navigates
        // to the mosque screen.
        val itemTouchHelperCallback2 = object :
            ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView,
                                viewHolder: RecyclerView.ViewHolder,
                                target: RecyclerView.ViewHolder): Boolean {
                return false
            }
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context,"LEFT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainRealEstateFragment_to_mainMosqueFragment)
            }
        }
        val itemTouchHelper2 = ItemTouchHelper(itemTouchHelperCallback2)
        itemTouchHelper2.attachToRecyclerView(binding.mainRealEstateRecycler)
    }
    /**
     * Every newly created view starts its own listener, and onDestroyView removes it. After the
     * user navigates back, a new listener replaces the removed one.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated on the next line. This works only
        // because initRecyclerView is called from the listener's callback, which arrives after
        // this method has returned and binding is set.
        productRegistration = productListener { initRecyclerView(it) }
        binding= FragmentMainRealEstateBinding.inflate(inflater,container,false)
        return binding.root
    }
    /**
     * Removing the registration stops snapshots from reaching a view that no longer exists.
     * Clearing the field leaves nothing stale behind for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        productRegistration?.remove()
        productRegistration = null
    }
    /**
     * In order, this assembles productNext, recomputes the year and day of year, starts a profile
     * read for the location fields, and then registers the query listener. The returned
     * registration lets the caller stop the listener. The query path is fixed when the listener is
     * registered, so the view keeps listening to that day's collection until a new view is
     * created.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration{
        animalsControl=animalsJob+animalsUsers+animalsProduct
        // Both operands are vals that hold exactly these literals, so the condition always holds
        // and productNext is always assigned here.
        if(phoneUsers=="soo"&&nextProducts=="zajee"){
            productNext=animalsControl+phoneUsers+passwordUsers+nextProducts+control
        }
        // The year and day of year are recomputed here because onCreateView runs before onStart.
        // On the first creation the fields would otherwise still hold "null" when the path below
        // is built.
        val c: Calendar =Calendar.getInstance()
        yearNow=c.get(Calendar.YEAR).toString()
        dayOfYearNow=c.get(Calendar.DAY_OF_YEAR).toString()
        // Only the location fields are refreshed here. The query below is built before this
        // asynchronous read can complete, and it does not use these fields.
        getUsersJobAdd{userInformationStart->

            city=userInformationStart.city
            state=userInformationStart.state
            country=userInformationStart.country
        }

        // The path is daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/realEstate/main. For
        // example, on the 32nd day of the year the second collection is "32". mainCountry and
        // mainState are read only once, here, so changing them takes effect only when a new view
        // registers a new listener.
        return firestoreInstantiate.collection("daily").document(yearNow).collection(dayOfYearNow)
            .document(mainCountry).collection(mainState).document("realEstate").collection("main")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On an error the failure is logged and that event delivers nothing, so the
                    // list keeps showing the last rows it received.
                    Log.w("TAG", "listen failed", e)
                    return@addSnapshotListener
                }
                // Only deliver items while this screen is shown and the app's package name matches the assembled one
                if (aFragmentView == "MainRealEstateFragment") {
                    // requireActivity throws if a snapshot arrives while the fragment is detached
                    // from its activity.
                    val packageName: String = requireActivity().packageName
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        if (snapshot == null) {
                            // A null snapshot returns without calling onListen, so the rows
                            // already shown stay in place.
                            return@addSnapshotListener
                        }
                        // Rows follow the snapshot's document order, and each row keeps its
                        // document id. Any document for which toObject returns null is skipped, so
                        // five documents with one unmappable entry produce four rows.
                        snapshot.documents.forEach {
                            val mainDailyId: String = it.id
                            val mainDaily = it.toObject(MainDaily::class.java) ?: return@forEach
                            items.add(MainDailyItem(mainDailyId, mainDaily, requireActivity()))
                        }
                        // onListen is called even when the list is empty, so an empty query result
                        // clears the displayed list.
                        onListen(items)
                    }
                }
            }
    }
    /**
     * Each call installs a new layout manager, a new GroupAdapter and a new Section holding the
     * given items, so every snapshot replaces the whole list. The click and long-click listeners
     * are reattached to every new adapter.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.mainRealEstateRecycler.apply {
            layoutManager= LinearLayoutManager(activity)
            adapter= GroupAdapter<GroupieViewHolder>().apply {
                productSection= Section(item)
                add(productSection!!)
                setOnItemClickListener (onItemClick)
                setOnItemLongClickListener (onItemLongClick)
            }
        }
    }
    /**
     * Taps on anything other than a MainDailyItem are ignored. For an entry, this shows a seller
     * dialog and starts three independent lookups that fill in the job, state and city names.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Despite its name, productUid holds the whole MainDaily entry. The dialog reads the
            // seller's name, phone, coordinates, location keys and image from it.
            val productUid=item.mainDaily
            // Each step keeps product unless the global language code equals that step's code. The
            // result is the field for the matching code, with code "in" reading field ind. For
            // example, "ko" yields mainDaily.ko, while a code not in this chain leaves product
            // empty.
            var product= ""
            product = if (language == "ar") {
                item.mainDaily.ar
            } else product
            product = if (language == "en") {
                item.mainDaily.en
            } else product
            product = if (language == "es") {
                item.mainDaily.es
            } else product
            product = if (language == "fr") {
                item.mainDaily.fr
            } else product
            product = if (language == "pt") {
                item.mainDaily.pt
            } else product
            product = if (language == "zh") {
                item.mainDaily.zh
            } else product
            product = if (language == "hi") {
                item.mainDaily.hi
            } else product
            product = if (language == "fa") {
                item.mainDaily.fa
            } else product
            product = if (language == "de") {
                item.mainDaily.de
            } else product
            product = if (language == "ps") {
                item.mainDaily.ps
            } else product
            product = if (language == "tr") {
                item.mainDaily.tr
            } else product
            product = if (language == "bn") {
                item.mainDaily.bn
            } else product
            product = if (language == "ru") {
                item.mainDaily.ru
            } else product
            product = if (language == "ja") {
                item.mainDaily.ja
            } else product
            product = if (language == "jv") {
                item.mainDaily.jv
            } else product
            product = if (language == "ms") {
                item.mainDaily.ms
            } else product
            product = if (language == "pa") {
                item.mainDaily.pa
            } else product
            product = if (language == "vi") {
                item.mainDaily.vi
            } else product
            product = if (language == "it") {
                item.mainDaily.it
            } else product
            product = if (language == "ur") {
                item.mainDaily.ur
            } else product
            product = if (language == "in") {
                item.mainDaily.ind
            } else product
            product = if (language == "am") {
                item.mainDaily.am
            } else product
            product = if (language == "sw") {
                item.mainDaily.sw
            } else product
            product = if (language == "ko") {
                item.mainDaily.ko
            } else product
            product = if (language == "uk") {
                item.mainDaily.uk
            } else product
            product = if (language == "sq") {
                item.mainDaily.sq
            } else product
            product = if (language == "pl") {
                item.mainDaily.pl
            } else product
            product = if (language == "el") {
                item.mainDaily.el
            } else product
            product = if (language == "th") {
                item.mainDaily.th
            } else product
            product = if (language == "ta") {
                item.mainDaily.ta
            } else product
            product = if (language == "te") {
                item.mainDaily.te
            } else product
            product = if (language == "mr") {
                item.mainDaily.mr
            } else product

                // The toast shows the same chosen text as the dialog's name view, and it is empty
                // when no language code matched.
                Toast.makeText(context,product,Toast.LENGTH_SHORT).show()

            // The row is inflated with no parent and becomes the AlertDialog's custom view below.
            val inflater=LayoutInflater.from(context)
            val row=inflater.inflate(R.layout.dialog_box_main_information,null)

            // The locals state, city, job and phone declared here shadow the fragment's String
            // fields with the same names. Inside this handler, those names refer to the dialog's
            // views.
            val name=row.findViewById<TextView>(R.id.textDialogMainInformationName)
            val state=row.findViewById<TextView>(R.id.textDialogMainInformationState)
            val city=row.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val job=row.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val image=row.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val ok=row.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val location=row.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val favorite=row.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val phone=row.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val addFavorite=row.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            // show() returns the dialog, which the OK button below needs in order to dismiss it.
            // The title is the seller's name taken from the entry.
            val alertDialogBuilder= AlertDialog.Builder(context).setView(row)
            val alertDialogShow=alertDialogBuilder.setTitle(productUid.name).show()
            // A non-empty profileImage is treated as a storage path and loaded through Glide, with
            // the placeholder shown while it loads. An empty value shows only the placeholder.
            if (productUid.profileImage.isNotEmpty()) {            //>0
                val images= storageInstance.getReference(productUid.profileImage)
                GlideApp.with(requireContext()).load(images).placeholder(R.drawable.image_ss).into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            // This reads the favorite document at
            // users/{me}/RealEstateFavorite/{enProduct}/favorite seller/{seller uid}. A
            // varFavorite of exactly "1" shows the remove button; anything else shows the add
            // button. A missing document or field makes getString return null, and toString turns
            // that into "null", so the add button is shown.
            var varFavorite=""
            val docRef = db.collection("users").document(currentUsersId).collection("RealEstateFavorite")
                .document(productUid.enProduct).collection("favorite seller").document(productUid.currentUserUid)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        varFavorite=document.getString("varFavorite").toString()
                        if(varFavorite=="1"){
                            favorite.visibility = View.VISIBLE
                        }else{
                            addFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { error ->
                    Log.d("error db", "get failed with ", error)
                }



            // Adding writes the same map twice. One copy goes under the current user's "favorite
            // seller", keyed by the seller's uid. The other goes under the seller's "favorite
            // Subscribers", keyed by the current user's id. Both sit under the entry's English
            // product name, and set overwrites any existing document at each path.
            addFavorite.setOnClickListener {
                val current = HashMap<String, Any>()
                current["city"] = productUid.city
                current["country"] = productUid.country
                current["state"] = productUid.state
                current["sector"] = productUid.sector
                current["phone"] = productUid.phone
                current["merchant"] = productUid.name
                current["merchant_uid"] = productUid.currentUserUid
                current["image"] = productUid.profileImage
                current["latitude"] = productUid.latitudeVar
                current["longitude"] = productUid.longitudeVar
                // "1" is the exact value that the read above checks before it shows the remove
                // button.
                current["varFavorite"] = "1"
                listUser.document(currentUsersId).collection("RealEstateFavorite")
                    .document(productUid.enProduct).collection("favorite seller")
                    .document(productUid.currentUserUid).set(current)
                    .addOnSuccessListener { Log.d("TAG", row.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", row.context.getString(R.string.Error_writing_document), e) }

                listUser.document(productUid.currentUserUid).collection("RealEstateFavorite")
                    .document(productUid.enProduct).collection("favorite Subscribers")
                    .document(currentUsersId).set(current)
                    .addOnSuccessListener { Log.d("TAG", row.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", row.context.getString(R.string.Error_writing_document), e) }
                        // The buttons switch right away without waiting for either write to
                        // finish. A failed write is only logged, so the buttons can show a state
                        // that was never stored.
                        favorite.visibility = View.VISIBLE
                        addFavorite.visibility = View.GONE

                        Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
                }
            // Removing deletes both mirrored documents written by the add button, so the user's
            // favorites and the seller's subscribers stay in step.
            favorite.setOnClickListener {
                listUser.document(currentUsersId).collection("RealEstateFavorite")
                    .document(productUid.enProduct).collection("favorite seller")
                    .document(productUid.currentUserUid).delete()
                    .addOnSuccessListener { Log.d("TAG", row.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", row.context.getString(R.string.Error_writing_document), e) }

                listUser.document(productUid.currentUserUid).collection("RealEstateFavorite")
                    .document(productUid.enProduct).collection("favorite Subscribers")
                    .document(currentUsersId).delete()
                    .addOnSuccessListener { Log.d("TAG", row.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", row.context.getString(R.string.Error_writing_document), e) }
                // As with adding, the buttons switch before the deletes complete.
                favorite.visibility = View.GONE
                addFavorite.visibility = View.VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // The name view shows the same language-selected text as the toast.
            name.text = product
            // Uri.encode escapes the stored phone text so the tel: URI parses. ACTION_DIAL only
            // opens the dialer with the number filled in; it never places the call itself.
            phone.setOnClickListener {
                val dialIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + Uri.encode(productUid.phone))
                )
                startActivity(dialIntent)
            }
            // This is the only place in this handler that closes the dialog, which is why
            // alertDialogShow is kept.
            ok.setOnClickListener {
                alertDialogShow.dismiss()
            }
            // If either coordinate is exactly 0.0 the button does nothing. For example, latitude
            // 36.75 with longitude 0.0 opens no map.
            location.setOnClickListener {
                val latitude = productUid.latitudeVar
                val longitude = productUid.longitudeVar
                if (latitude != 0.0 && longitude != 0.0) {
                    // The coordinates are formatted with Double.toString as "latitude,longitude"
                    // in a maps search URI, which is then opened with ACTION_VIEW.
                    val uri = "https://maps.google.com/maps/search/$latitude,$longitude"
                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(mapIntent)
                }
            }
            // The job name is looked up at job/{sector}/{sector}/{job}: the sector value serves
            // both as the document id and as the subcollection name.
            val docRef1 = db.collection("job")
                .document(productUid.sector).collection(productUid.sector)
                .document(productUid.job)
            docRef1.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Each line writes the field whose name equals the language code, so here
                        // "in" reads field "in", unlike MainDaily where "in" reads ind. A missing
                        // field sets the text "null", and a code not listed leaves the layout's
                        // own text unchanged.
                        if(language == "ar") { job.text=document.getString("ar").toString() }
                        if(language == "en") { job.text=document.getString("en").toString() }
                        if(language == "es") { job.text=document.getString("es").toString() }
                        if(language == "fr") { job.text=document.getString("fr").toString() }
                        if(language == "pt") { job.text=document.getString("pt").toString() }
                        if(language == "zh") { job.text=document.getString("zh").toString() }
                        if(language == "hi") { job.text=document.getString("hi").toString() }
                        if(language == "fa") { job.text=document.getString("fa").toString() }
                        if(language == "it") { job.text=document.getString("it").toString() }
                        if(language == "vi") { job.text=document.getString("vi").toString() }
                        if(language == "th") { job.text=document.getString("th").toString() }
                        if(language == "te") { job.text=document.getString("te").toString() }
                        if(language == "ta") { job.text=document.getString("ta").toString() }
                        if(language == "mr") { job.text=document.getString("mr").toString() }
                        if(language == "jv") { job.text=document.getString("jv").toString() }
                        if(language == "pa") { job.text=document.getString("pa").toString() }
                        if(language == "bn") { job.text=document.getString("bn").toString() }
                        if(language == "ru") { job.text=document.getString("ru").toString() }
                        if(language == "ja") { job.text=document.getString("ja").toString() }
                        if(language == "tr") { job.text=document.getString("tr").toString() }
                        if(language == "de") { job.text=document.getString("de").toString() }
                        if(language == "ps") { job.text=document.getString("ps").toString() }
                        if(language == "ur") { job.text=document.getString("ur").toString() }
                        if(language == "ms") { job.text=document.getString("ms").toString() }
                        if(language == "th") { job.text=document.getString("th").toString() }
                        if(language == "te") { job.text=document.getString("te").toString() }
                        if(language == "ta") { job.text=document.getString("ta").toString() }
                        if(language == "mr") { job.text=document.getString("mr").toString() }
                        if(language == "in") { job.text=document.getString("in").toString() }
                        if(language == "uk") { job.text=document.getString("uk").toString() }
                        if(language == "am") { job.text=document.getString("am").toString() }
                        if(language == "sw") { job.text=document.getString("sw").toString() }
                        if(language == "ko") { job.text=document.getString("ko").toString() }
                        if(language == "el") { job.text=document.getString("el").toString() }
                        if(language == "sq") { job.text=document.getString("sq").toString() }
                        if(language == "pl") { job.text=document.getString("pl").toString() }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { error ->
                    Log.d("error db", "get failed with ", error)
                }
            // The state name comes from maps/{country}/state/{state}. This lookup runs alongside
            // the job and city lookups, and whichever finishes fills its own view, in any order.
            val docRef2 = db.collection("maps")
                .document(productUid.country).collection("state")
                .document(productUid.state)
            docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // This uses the same code-to-field matching as the job lookup: a missing
                        // field shows "null", and an unlisted code leaves the view unchanged.
                        if(language == "ar") { state.text=document.getString("ar").toString() }
                        if(language == "en") { state.text=document.getString("en").toString() }
                        if(language == "es") { state.text=document.getString("es").toString() }
                        if(language == "fr") { state.text=document.getString("fr").toString() }
                        if(language == "pt") { state.text=document.getString("pt").toString() }
                        if(language == "zh") { state.text=document.getString("zh").toString() }
                        if(language == "hi") { state.text=document.getString("hi").toString() }
                        if(language == "fa") { state.text=document.getString("fa").toString() }
                        if(language == "it") { state.text=document.getString("it").toString() }
                        if(language == "vi") { state.text=document.getString("vi").toString() }
                        if(language == "th") { state.text=document.getString("th").toString() }
                        if(language == "te") { state.text=document.getString("te").toString() }
                        if(language == "ta") { state.text=document.getString("ta").toString() }
                        if(language == "mr") { state.text=document.getString("mr").toString() }
                        if(language == "jv") { state.text=document.getString("jv").toString() }
                        if(language == "pa") { state.text=document.getString("pa").toString() }
                        if(language == "bn") { state.text=document.getString("bn").toString() }
                        if(language == "ru") { state.text=document.getString("ru").toString() }
                        if(language == "ja") { state.text=document.getString("ja").toString() }
                        if(language == "tr") { state.text=document.getString("tr").toString() }
                        if(language == "de") { state.text=document.getString("de").toString() }
                        if(language == "ps") { state.text=document.getString("ps").toString() }
                        if(language == "ur") { state.text=document.getString("ur").toString() }
                        if(language == "ms") { state.text=document.getString("ms").toString() }
                        if(language == "th") { state.text=document.getString("th").toString() }
                        if(language == "te") { state.text=document.getString("te").toString() }
                        if(language == "ta") { state.text=document.getString("ta").toString() }
                        if(language == "mr") { state.text=document.getString("mr").toString() }
                        if(language == "in") { state.text=document.getString("in").toString() }
                        if(language == "uk") { state.text=document.getString("uk").toString() }
                        if(language == "am") { state.text=document.getString("am").toString() }
                        if(language == "sw") { state.text=document.getString("sw").toString() }
                        if(language == "ko") { state.text=document.getString("ko").toString() }
                        if(language == "el") { state.text=document.getString("el").toString() }
                        if(language == "sq") { state.text=document.getString("sq").toString() }
                        if(language == "pl") { state.text=document.getString("pl").toString() }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { error ->
                    Log.d("error db", "get failed with ", error)
                }

            // The city name comes from the city subcollection nested under the same state document
            // used just above.
            val docRef3 = db.collection("maps")
                .document(productUid.country).collection("state")
                .document(productUid.state).collection("city")
                .document(productUid.city)
            docRef3.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // This is the same per-language field selection, applied to the city view.
                        if(language == "ar") { city.text=document.getString("ar").toString() }
                        if(language == "en") { city.text=document.getString("en").toString() }
                        if(language == "es") { city.text=document.getString("es").toString() }
                        if(language == "fr") { city.text=document.getString("fr").toString() }
                        if(language == "pt") { city.text=document.getString("pt").toString() }
                        if(language == "zh") { city.text=document.getString("zh").toString() }
                        if(language == "hi") { city.text=document.getString("hi").toString() }
                        if(language == "fa") { city.text=document.getString("fa").toString() }
                        if(language == "it") { city.text=document.getString("it").toString() }
                        if(language == "vi") { city.text=document.getString("vi").toString() }
                        if(language == "th") { city.text=document.getString("th").toString() }
                        if(language == "te") { city.text=document.getString("te").toString() }
                        if(language == "ta") { city.text=document.getString("ta").toString() }
                        if(language == "mr") { city.text=document.getString("mr").toString() }
                        if(language == "jv") { city.text=document.getString("jv").toString() }
                        if(language == "pa") { city.text=document.getString("pa").toString() }
                        if(language == "bn") { city.text=document.getString("bn").toString() }
                        if(language == "ru") { city.text=document.getString("ru").toString() }
                        if(language == "ja") { city.text=document.getString("ja").toString() }
                        if(language == "tr") { city.text=document.getString("tr").toString() }
                        if(language == "de") { city.text=document.getString("de").toString() }
                        if(language == "ps") { city.text=document.getString("ps").toString() }
                        if(language == "ur") { city.text=document.getString("ur").toString() }
                        if(language == "ms") { city.text=document.getString("ms").toString() }
                        if(language == "th") { city.text=document.getString("th").toString() }
                        if(language == "te") { city.text=document.getString("te").toString() }
                        if(language == "ta") { city.text=document.getString("ta").toString() }
                        if(language == "mr") { city.text=document.getString("mr").toString() }
                        if(language == "in") { city.text=document.getString("in").toString() }
                        if(language == "uk") { city.text=document.getString("uk").toString() }
                        if(language == "am") { city.text=document.getString("am").toString() }
                        if(language == "sw") { city.text=document.getString("sw").toString() }
                        if(language == "ko") { city.text=document.getString("ko").toString() }
                        if(language == "el") { city.text=document.getString("el").toString() }
                        if(language == "sq") { city.text=document.getString("sq").toString() }
                        if(language == "pl") { city.text=document.getString("pl").toString() }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { error ->
                    Log.d("error db", "get failed with ", error)
                }
        }
    }
    /**
     * For a MainDailyItem this builds an entry dialog and consumes the long press. Any other item
     * returns false, so the long press is not consumed.
     */
    val onItemLongClick =  OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {
            // This uses the same language selection as the tap handler, including the mapping of
            // "in" to ind. An unmatched code leaves the text empty.
            var product= ""
            product = if (language == "ar") {
                item.mainDaily.ar
            } else product
            product = if (language == "en") {
                item.mainDaily.en
            } else product
            product = if (language == "es") {
                item.mainDaily.es
            } else product
            product = if (language == "fr") {
                item.mainDaily.fr
            } else product
            product = if (language == "pt") {
                item.mainDaily.pt
            } else product
            product = if (language == "zh") {
                item.mainDaily.zh
            } else product
            product = if (language == "hi") {
                item.mainDaily.hi
            } else product
            product = if (language == "fa") {
                item.mainDaily.fa
            } else product
            product = if (language == "de") {
                item.mainDaily.de
            } else product
            product = if (language == "ps") {
                item.mainDaily.ps
            } else product
            product = if (language == "tr") {
                item.mainDaily.tr
            } else product
            product = if (language == "bn") {
                item.mainDaily.bn
            } else product
            product = if (language == "ru") {
                item.mainDaily.ru
            } else product
            product = if (language == "ja") {
                item.mainDaily.ja
            } else product
            product = if (language == "jv") {
                item.mainDaily.jv
            } else product
            product = if (language == "ms") {
                item.mainDaily.ms
            } else product
            product = if (language == "pa") {
                item.mainDaily.pa
            } else product
            product = if (language == "vi") {
                item.mainDaily.vi
            } else product
            product = if (language == "it") {
                item.mainDaily.it
            } else product
            product = if (language == "ur") {
                item.mainDaily.ur
            } else product
            product = if (language == "ur") {
                item.mainDaily.ur
            } else product
            product = if (language == "in") {
                item.mainDaily.ind
            } else product
            product = if (language == "am") {
                item.mainDaily.am
            } else product
            product = if (language == "sw") {
                item.mainDaily.sw
            } else product
            product = if (language == "ko") {
                item.mainDaily.ko
            } else product
            product = if (language == "uk") {
                item.mainDaily.uk
            } else product
            product = if (language == "sq") {
                item.mainDaily.sq
            } else product
            product = if (language == "pl") {
                item.mainDaily.pl
            } else product
            product = if (language == "el") {
                item.mainDaily.el
            } else product
            product = if (language == "th") {
                item.mainDaily.th
            } else product
            product = if (language == "ta") {
                item.mainDaily.ta
            } else product
            product = if (language == "te") {
                item.mainDaily.te
            } else product
            product = if (language == "mr") {
                item.mainDaily.mr
            } else product

            // The same per-language fields are selected here by secondLanguage instead, so the
            // dialog shows the entry in two languages. If both codes are equal, the name and
            // description show identical text.
            var mainDescriptionLong= ""
            mainDescriptionLong = if (secondLanguage == "ar") {
                item.mainDaily.ar
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "en") {
                item.mainDaily.en
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "es") {
                item.mainDaily.es
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "fr") {
                item.mainDaily.fr
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "pt") {
                item.mainDaily.pt
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "zh") {
                item.mainDaily.zh
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "hi") {
                item.mainDaily.hi
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "fa") {
                item.mainDaily.fa
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "de") {
                item.mainDaily.de
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "ps") {
                item.mainDaily.ps
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "tr") {
                item.mainDaily.tr
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "bn") {
                item.mainDaily.bn
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "ru") {
                item.mainDaily.ru
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "ja") {
                item.mainDaily.ja
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "jv") {
                item.mainDaily.jv
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "ms") {
                item.mainDaily.ms
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "pa") {
                item.mainDaily.pa
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "vi") {
                item.mainDaily.vi
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "it") {
                item.mainDaily.it
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "ur") {
                item.mainDaily.ur
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "ur") {
                item.mainDaily.ur
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "in") {
                item.mainDaily.ind
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "am") {
                item.mainDaily.am
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "sw") {
                item.mainDaily.sw
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "ko") {
                item.mainDaily.ko
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "uk") {
                item.mainDaily.uk
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "sq") {
                item.mainDaily.sq
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "pl") {
                item.mainDaily.pl
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "el") {
                item.mainDaily.el
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "th") {
                item.mainDaily.th
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "ta") {
                item.mainDaily.ta
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "te") {
                item.mainDaily.te
            } else mainDescriptionLong
            mainDescriptionLong = if (secondLanguage == "mr") {
                item.mainDaily.mr
            } else mainDescriptionLong

            // The toast repeats the first-language text, which may be empty.
            Toast.makeText(context,product,Toast.LENGTH_SHORT).show()

            val inflater=LayoutInflater.from(context)
            // The long press uses a different layout from the tap dialog and has no seller
            // actions: only text, image, price and city.
            val row=inflater.inflate(R.layout.dialog_box_main_real_estate,null)

            val name=row.findViewById<TextView>(R.id.textDialogBoxMainRealEstate)
            val description=row.findViewById<TextView>(R.id.textDialogBoxMainRealEstateSecond)
            val productNow=row.findViewById<TextView>(R.id.textDialogBoxMainRealEstateProduct)
            val price=row.findViewById<TextView>(R.id.textDialogBoxMainRealEstatePrice)
            val city=row.findViewById<TextView>(R.id.textDialogBoxMainRealEstateCity)
            val image=row.findViewById<ImageView>(R.id.imageDialogBoxMainRealEstate)

            // As in the tap dialog, profileImage is resolved as a storage path. An empty value
            // shows the placeholder.
            if (item.mainDaily.profileImage.isNotEmpty()) {                          //>0
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage)).placeholder(R.drawable.image_ss).into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            // name gets the first-language text, and description gets the second-language text.
            name.text=product
            description.text=mainDescriptionLong
            // The first step clears the text unless the code is "ar", and every later step keeps
            // the current text unless its own code matches. The result is the matching Product
            // field, with "in" reading inProduct, or empty text for an unlisted code.
            productNow.text=if (language == "ar") {
                item.mainDaily.arProduct
            } else ""
            productNow.text=if (language == "en") {
                item.mainDaily.enProduct
            } else productNow.text
            productNow.text=if (language == "es") {
                item.mainDaily.esProduct
            } else productNow.text
            productNow.text=if (language == "fr") {
                item.mainDaily.frProduct
            } else productNow.text
            productNow.text=if (language == "pt") {
                item.mainDaily.ptProduct
            } else productNow.text
            productNow.text=if (language == "zh") {
                item.mainDaily.zhProduct
            } else productNow.text
            productNow.text=if (language == "hi") {
                item.mainDaily.hiProduct
            } else productNow.text
            productNow.text=if (language == "fa") {
                item.mainDaily.faProduct
            } else productNow.text
            productNow.text=if (language == "de") {
                item.mainDaily.deProduct
            } else productNow.text
            productNow.text=if (language == "ps") {
                item.mainDaily.psProduct
            } else productNow.text
            productNow.text=if (language == "tr") {
                item.mainDaily.trProduct
            } else productNow.text
            productNow.text=if (language == "bn") {
                item.mainDaily.bnProduct
            } else productNow.text
            productNow.text=if (language == "ru") {
                item.mainDaily.ruProduct
            } else productNow.text
            productNow.text=if (language == "ja") {
                item.mainDaily.jaProduct
            } else productNow.text
            productNow.text=if (language == "jv") {
                item.mainDaily.jvProduct
            } else productNow.text
            productNow.text=if (language == "ms") {
                item.mainDaily.msProduct
            } else productNow.text
            productNow.text=if (language == "pa") {
                item.mainDaily.paProduct
            } else productNow.text
            productNow.text=if (language == "vi") {
                item.mainDaily.viProduct
            } else productNow.text
            productNow.text=if (language == "it") {
                item.mainDaily.itProduct
            } else productNow.text
            productNow.text=if (language == "ur") {
                item.mainDaily.urProduct
            } else productNow.text
            productNow.text=if (language == "ur") {
                item.mainDaily.urProduct
            } else productNow.text
            productNow.text=if (language == "in") {
                item.mainDaily.inProduct
            } else productNow.text
            productNow.text=if (language == "am") {
                item.mainDaily.amProduct
            } else productNow.text
            productNow.text=if (language == "sw") {
                item.mainDaily.swProduct
            } else productNow.text
            productNow.text=if (language == "ko") {
                item.mainDaily.koProduct
            } else productNow.text
            productNow.text=if (language == "uk") {
                item.mainDaily.ukProduct
            } else productNow.text
            productNow.text=if (language == "sq") {
                item.mainDaily.sqProduct
            } else productNow.text
            productNow.text=if (language == "pl") {
                item.mainDaily.plProduct
            } else productNow.text
            productNow.text=if (language == "el") {
                item.mainDaily.elProduct
            } else productNow.text
            productNow.text=if (language == "th") {
                item.mainDaily.thProduct
            } else productNow.text
            productNow.text=if (language == "ta") {
                item.mainDaily.taProduct
            } else productNow.text
            productNow.text=if (language == "te") {
                item.mainDaily.teProduct
            } else productNow.text
            productNow.text=if (language == "mr") {
                item.mainDaily.mrProduct
            } else productNow.text

            // The price is shown exactly as it is stored on the entry, with no formatting or
            // currency conversion.
            price.text=item.mainDaily.price
            // This is the same city lookup as in the tap dialog, with the path keys taken from the
            // long-pressed entry.
            val docRef3 = db.collection("maps")
                .document(item.mainDaily.country).collection("state")
                .document(item.mainDaily.state).collection("city")
                .document(item.mainDaily.city)
            docRef3.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // This is the same code-to-field matching as the other lookups: a missing
                        // field shows "null", and an unlisted code leaves the layout's text.
                        if(language == "ar") { city.text=document.getString("ar").toString() }
                        if(language == "en") { city.text=document.getString("en").toString() }
                        if(language == "es") { city.text=document.getString("es").toString() }
                        if(language == "fr") { city.text=document.getString("fr").toString() }
                        if(language == "pt") { city.text=document.getString("pt").toString() }
                        if(language == "zh") { city.text=document.getString("zh").toString() }
                        if(language == "hi") { city.text=document.getString("hi").toString() }
                        if(language == "fa") { city.text=document.getString("fa").toString() }
                        if(language == "it") { city.text=document.getString("it").toString() }
                        if(language == "vi") { city.text=document.getString("vi").toString() }
                        if(language == "th") { city.text=document.getString("th").toString() }
                        if(language == "te") { city.text=document.getString("te").toString() }
                        if(language == "ta") { city.text=document.getString("ta").toString() }
                        if(language == "mr") { city.text=document.getString("mr").toString() }
                        if(language == "jv") { city.text=document.getString("jv").toString() }
                        if(language == "pa") { city.text=document.getString("pa").toString() }
                        if(language == "bn") { city.text=document.getString("bn").toString() }
                        if(language == "ru") { city.text=document.getString("ru").toString() }
                        if(language == "ja") { city.text=document.getString("ja").toString() }
                        if(language == "tr") { city.text=document.getString("tr").toString() }
                        if(language == "de") { city.text=document.getString("de").toString() }
                        if(language == "ps") { city.text=document.getString("ps").toString() }
                        if(language == "ur") { city.text=document.getString("ur").toString() }
                        if(language == "ms") { city.text=document.getString("ms").toString() }
                        if(language == "th") { city.text=document.getString("th").toString() }
                        if(language == "te") { city.text=document.getString("te").toString() }
                        if(language == "ta") { city.text=document.getString("ta").toString() }
                        if(language == "mr") { city.text=document.getString("mr").toString() }
                        if(language == "in") { city.text=document.getString("in").toString() }
                        if(language == "uk") { city.text=document.getString("uk").toString() }
                        if(language == "am") { city.text=document.getString("am").toString() }
                        if(language == "sw") { city.text=document.getString("sw").toString() }
                        if(language == "ko") { city.text=document.getString("ko").toString() }
                        if(language == "el") { city.text=document.getString("el").toString() }
                        if(language == "sq") { city.text=document.getString("sq").toString() }
                        if(language == "pl") { city.text=document.getString("pl").toString() }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { error ->
                    Log.d("error db", "get failed with ", error)
                }

            // No reference to this dialog is kept, so nothing in this handler ever dismisses it.
            AlertDialog.Builder(context).setView(row).show()

            // Returning true consumes the long press.
            return@OnItemLongClickListener true
        }
        // Any item that is not a MainDailyItem falls through to here without being consumed.
        false
    }
    /**
     * This must be called while the fragment is attached: with no context, the cast of null to
     * ConnectivityManager throws. When there is no active network, getNetworkCapabilities returns
     * null and the result is false. Only Wi-Fi, cellular and Ethernet transports count, so any
     * other transport also gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {         //Ethernet
                return true
            }
        }
        return false
    }
    /**
     * Each call reads users/{uid}, using the auth state at the moment of the call rather than
     * currentUsersId. onComplete runs at most once, and only if the read succeeds and maps to
     * UsersInformationStart. There is no failure listener, so a failed read never calls back.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid)
            .get().addOnSuccessListener { documentSnapshot ->
                val txtUID = documentSnapshot.toObject(UsersInformationStart::class.java) ?: return@addOnSuccessListener
                onComplete(txtUID)
            }
    }
}
