/*
 * Shows the kitchen types stored under one kitchen document and lets the signed-in user add
 * themselves as a chef for a chosen type. The kitchen id comes from the "kitchen" argument.
 * onViewCreated uses it to set a localized action-bar title, onCreateView attaches a Firestore
 * snapshot listener whose results rebuild the list, and onStart loads the user's profile into
 * fields. Tapping a type opens a dialog whose Add button writes the type and the profile into the
 * user's own tree and into country, state and city map collections. The global aFragmentView and
 * the profile loaded asynchronously both gate what the listener and the Add button do.
 */
package com.melvilio.elzajeeldz.fragment.kitchen.add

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
import com.melvilio.elzajeeldz.databinding.FragmentAddKitchenChefsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.kitchen.add.MyListTypeKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListTypeKitchenItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 */
class AddKitchenChefsFragment : Fragment() {

    /**
     * The profile fields from here down are filled by the getUsersJobAdd callback started in
     * onStart. Until that callback runs, the lateinit ones are unset and must not be read.
     */
    private lateinit var usersName: String
    private var userJob: String? = null
    private lateinit var profileImage: String
    private var ratingBarVar = 0.0
    /**
     * Holds the section from the most recent initRecyclerView call. It is replaced on every
     * snapshot.
     */
    private var kitchenHomeSection: Section? = null
    /**
     * Assigned in onCreateView. It is valid only while the fragment's view exists.
     */
    private lateinit var binding: FragmentAddKitchenChefsBinding
    /**
     * Registration of the kitchenType snapshot listener. It is created in onCreateView and removed
     * and cleared in onDestroyView, so there is one live listener per view.
     */
    private var kitchenTypeListener: ListenerRegistration? = null

    private var kitchen = 0
    private lateinit var phone: String
    private lateinit var userSector: String
    private lateinit var job: String
    private lateinit var userOccupation: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    /**
     * Coordinates copied from the profile and written into the chef entry on the map collections.
     */
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0

    // Pieces of the expected package name
    private val animalsJob = "com"
    /**
     * These pieces are only ever joined by marketplaceListener. The first three make
     * animalsControl, and animalsControl plus the last four make productNext.
     */
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    // Firestore instance created on first use
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Set by marketplaceListener from animalsJob, animalsUsers and animalsProduct, so it reads
     * "com.zajeel".
     */
    private lateinit var animalsControl: String
    /**
     * Compared with the running app's packageName before any snapshot reaches the list. It is
     * assigned before the listener is registered, so the callback always finds it initialized.
     */
    private lateinit var productNext: String
    /**
     * Firebase.firestore, firestoreInstantiate and this delegate all resolve to the same default
     * FirebaseFirestore instance.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    // Firestore and the signed-in user's id
    val db = Firebase.firestore
    /**
     * Read once when the fragment is constructed. The !! throws if no user is signed in at that
     * moment, so this fragment needs an authenticated session.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs on every start, so the profile is fetched again each time the fragment returns to the
     * foreground.
     */
    override fun onStart() {
        super.onStart()

        // Marks this fragment as the current screen. The snapshot listener checks this global and
        // ignores updates unless it still holds this name.
        aFragmentView = "AddKitchenChefsFragment"

        // The callback runs later on the main thread. Until it does, the lateinit fields below
        // stay unset, which is why the Add button checks country before using them.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            ratingBarVar = it.ratingBarVar
            kitchen = it.kitchen
            userJob = it.jobDaily
            userSector = it.sector
            userOccupation = it.occupation
            usersName = it.name
            phone = it.phone
            job = it.job
            city = it.city
            state = it.state
            // country is assigned after every other lateinit field in this block, and the block
            // runs as a unit. So once country is initialized, so are usersName, profileImage,
            // phone, job, city, state, userSector and userOccupation.
            country = it.country
            latitudeVar = it.latitudeVar
            longitudeVar = it.longitudeVar
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, the null becomes the string "null" through toString, and
        // that is used as the document id.
        val docRef = db.collection("kitchen").document(arguments?.getString("kitchen").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Kitchen title in the app language
                    var kitchenCountry = "Country"
                    if (language == "ar")                       kitchenCountry = document.getString("ar").toString()
                    if (language == "en")                       kitchenCountry = document.getString("en").toString()
                    if (language == "es")                       kitchenCountry = document.getString("es").toString()
                    if (language == "fr")                       kitchenCountry = document.getString("fr").toString()
                    if (language == "pt")                       kitchenCountry = document.getString("pt").toString()
                    if (language == "zh")                       kitchenCountry = document.getString("zh").toString()
                    if (language == "hi")                       kitchenCountry = document.getString("hi").toString()
                    if (language == "fa")                       kitchenCountry = document.getString("fa").toString()
                    if (language == "it")                       kitchenCountry = document.getString("it").toString()
                    if (language == "vi")                       kitchenCountry = document.getString("vi").toString()
                    if (language == "jv")                       kitchenCountry = document.getString("jv").toString()
                    if (language == "pa")                       kitchenCountry = document.getString("pa").toString()
                    if (language == "bn")                       kitchenCountry = document.getString("bn").toString()
                    if (language == "ru")                       kitchenCountry = document.getString("ru").toString()
                    if (language == "ja")                       kitchenCountry = document.getString("ja").toString()
                    if (language == "tr")                       kitchenCountry = document.getString("tr").toString()
                    if (language == "de")                       kitchenCountry = document.getString("de").toString()
                    if (language == "ps")                       kitchenCountry = document.getString("ps").toString()
                    if (language == "ur")                       kitchenCountry = document.getString("ur").toString()
                    if (language == "ms")                       kitchenCountry = document.getString("ms").toString()//Malay = Malaysia
                    if (language == "th")                       kitchenCountry = document.getString("th").toString()
                    if (language == "te")                       kitchenCountry = document.getString("te").toString()
                    if (language == "ta")                       kitchenCountry = document.getString("ta").toString()
                    if (language == "mr")                       kitchenCountry = document.getString("mr").toString()
                    if (language == "in")                       kitchenCountry = document.getString("in").toString()//In = Indonesia
                    if (language == "uk")                       kitchenCountry = document.getString("uk").toString()
                    if (language == "am")                       kitchenCountry = document.getString("am").toString()
                    if (language == "sw")                       kitchenCountry = document.getString("sw").toString()
                    if (language == "ko")                       kitchenCountry = document.getString("ko").toString()
                    if (language == "el")                       kitchenCountry = document.getString("el").toString()
                    if (language == "sq")                       kitchenCountry = document.getString("sq").toString()
                    if (language == "pl")                       kitchenCountry = document.getString("pl").toString()
                    // getString returns null for an absent field, and toString turns it into
                    // "null". That case falls back to "Country" as well.
                    if (kitchenCountry == "null") kitchenCountry = "Country"
                    (activity as? AppCompatActivity)?.supportActionBar?.title = kitchenCountry


                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        // Back goes to myKitchenChefsFragment with the same kitchen id rather than popping the
        // back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            view.findNavController().navigate(R.id.action_addKitchenChefsFragment_to_myKitchenChefsFragment, bundle)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener is registered before the binding is inflated. Its results are delivered
        // through initRecyclerView, which reads binding.
        kitchenTypeListener = marketplaceListener { kitchenHome -> initRecyclerView(kitchenHome) }

        // Inflate the layout for this fragment
        binding = FragmentAddKitchenChefsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops Firestore from delivering snapshots to a view that no longer exists. Clearing the
        // field lets a new view register afresh.
        kitchenTypeListener?.remove()
        kitchenTypeListener = null
        super.onDestroyView()
    }

    /**
     * Registers a listener on kitchen/{id}/kitchenType. Each snapshot turns the whole collection
     * into MyListTypeKitchenItem rows and passes them to onListen, so the caller receives the full
     * list every time, not changes.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Expected package name, compared with the running app's
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            // Worked example: "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" gives
            // "com.melvilio.elzajeeldz", the package this file sits under. Because both checks
            // compare against constant vals, this branch always runs and productNext is always
            // set.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate.collection("kitchen")
            .document(arguments?.getString("kitchen").toString())
            .collection("kitchenType")
            .addSnapshotListener { firestoreSnapshot, e ->
                if (e != null) {
                    // On a listen error the snapshot is skipped, and the list keeps whatever it
                    // showed before.
                    Log.w(ContentValues.TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while aFragmentView names another screen are dropped
                // without touching the list.
                if (aFragmentView == "AddKitchenChefsFragment"){
                    // When the package name differs, the empty branch does nothing, so no items
                    // are ever shown.
                    if (requireActivity().packageName != productNext) { } else {

                        val items = mutableListOf<Item>()
                        // A null snapshot leaves the list unchanged instead of clearing it.
                        firestoreSnapshot ?: return@addSnapshotListener
                        firestoreSnapshot.documents.forEach {
                            val uid = it.id
                            // A document that cannot be mapped to MyListTypeKitchen is skipped.
                            // The other documents still appear.
                            val myListTypeKitchen = it.toObject(MyListTypeKitchen::class.java) ?: return@forEach
                            // The document id is kept as uid. The Add button later uses it as the
                            // document id for every write.
                            items.add(MyListTypeKitchenItem(uid, myListTypeKitchen, requireActivity()))
                        }
                        onListen(items)
                    }
                }


            }
    }

    /**
     * Created lazily once and reused by every adapter that initRecyclerView builds, so repeated
     * snapshots do not create new listeners.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is MyListTypeKitchenItem)
            // Tapped item is a kitchen type
            {
                // Kitchen name in the app language, empty when no language matches
                var itemName = ""
                if (language == "ar")                                       itemName = item.myListTypeKitchen.ar
                if (language == "en")                                       itemName = item.myListTypeKitchen.en
                if (language == "es")                                       itemName = item.myListTypeKitchen.es
                if (language == "fr")                                       itemName = item.myListTypeKitchen.fr
                if (language == "pt")                                       itemName = item.myListTypeKitchen.pt
                if (language == "zh")                                       itemName = item.myListTypeKitchen.zh
                if (language == "hi")                                       itemName = item.myListTypeKitchen.hi
                if (language == "fa")                                       itemName = item.myListTypeKitchen.fa
                if (language == "de")                                       itemName = item.myListTypeKitchen.de
                if (language == "ps")                                       itemName = item.myListTypeKitchen.ps
                if (language == "tr")                                       itemName = item.myListTypeKitchen.tr
                if (language == "bn")                                       itemName = item.myListTypeKitchen.bn
                if (language == "ru")                                       itemName = item.myListTypeKitchen.ru
                if (language == "ja")                                       itemName = item.myListTypeKitchen.ja
                if (language == "jv")                                       itemName = item.myListTypeKitchen.jv
                if (language == "ms")                                       itemName = item.myListTypeKitchen.ms//Malay = Malaysia
                if (language == "pa")                                       itemName = item.myListTypeKitchen.pa
                if (language == "vi")                                       itemName = item.myListTypeKitchen.vi
                if (language == "it")                                       itemName = item.myListTypeKitchen.it
                if (language == "ur")                                       itemName = item.myListTypeKitchen.ur
                if (language == "in")                                       itemName = item.myListTypeKitchen.ind//In = Indonesia
                if (language == "am")                                       itemName = item.myListTypeKitchen.am
                if (language == "sw")                                       itemName = item.myListTypeKitchen.sw
                if (language == "ko")                                       itemName = item.myListTypeKitchen.ko
                if (language == "uk")                                       itemName = item.myListTypeKitchen.uk
                if (language == "sq")                                       itemName = item.myListTypeKitchen.sq
                if (language == "pl")                                       itemName = item.myListTypeKitchen.pl
                if (language == "el")                                       itemName = item.myListTypeKitchen.el
                if (language == "th")                                       itemName = item.myListTypeKitchen.th
                if (language == "ta")                                       itemName = item.myListTypeKitchen.ta
                if (language == "te")                                       itemName = item.myListTypeKitchen.te
                if (language == "mr")                                       itemName = item.myListTypeKitchen.mr

                Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

                //Alert dialog
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_add_kitchen, null)
                val addButton = dialogView.findViewById<Button>(R.id.btnAddKitchenAdd)
                val imageView = dialogView.findViewById<ImageView>(R.id.imageAddKitchen)
                val cancelButton = dialogView.findViewById<Button>(R.id.btnAddKitchenCancel)

                val dialog = AlertDialog.Builder(context).setView(dialogView).setTitle(itemName).show()

                // An empty image URL shows the placeholder drawable directly instead of asking
                // Glide to load it.
                if (item.myListTypeKitchen.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.myListTypeKitchen.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageView)
                } else {
                    imageView.setImageResource(R.drawable.image_ss)
                }

                // "OnClickListener" Add users to my kitchen
                addButton.setOnClickListener {
                    // If the profile has not loaded yet, the tap is ignored without feedback and
                    // the dialog stays open.
                    if (!::country.isInitialized) return@setOnClickListener
                    // The date uses the device's default locale. For example, a device in any
                    // locale produces a string like 05/03/2024 in day/month/year order.
                    val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                    val myKitchenUUID = item.uid

                    // The user's profile entry, written under each map level's kitchen
                    // subcollection. usersName fills both "name" and "merchant".
                    val chefTopDown = hashMapOf("name" to usersName, "merchant" to usersName, "merchant_uid" to currentUsersId,
                        "image" to profileImage, "ratingBarVar" to ratingBarVar, "date" to date, "job" to job,
                        "occupation" to userOccupation, "sector" to userSector, "city" to city, "state" to state, "country" to country,
                        "phone" to phone, "latitudeVar" to latitudeVar, "longitudeVar" to longitudeVar)

                    val kitchenType = item.myListTypeKitchen
                    // A copy of the tapped type: every localized name plus the image and today's
                    // date. The "in" key takes the ind property.
                    val kitchenChefs = hashMapOf("ar" to kitchenType.ar, "en" to kitchenType.en, "fr" to kitchenType.fr, "pt" to kitchenType.pt,
                        "es" to kitchenType.es, "zh" to kitchenType.zh, "fa" to kitchenType.fa, "hi" to kitchenType.hi, "de" to kitchenType.de,
                        "ps" to kitchenType.ps, "tr" to kitchenType.tr, "bn" to kitchenType.bn, "ru" to kitchenType.ru, "ja" to kitchenType.ja,
                        "jv" to kitchenType.jv, "ms" to kitchenType.ms, "pa" to kitchenType.pa, "vi" to kitchenType.vi, "it" to kitchenType.it,
                        "ur" to kitchenType.ur, "in" to kitchenType.ind, "ko" to kitchenType.ko, "uk" to kitchenType.uk, "sw" to kitchenType.sw,
                        "pl" to kitchenType.pl, "el" to kitchenType.el, "am" to kitchenType.am, "sq" to kitchenType.sq, "th" to kitchenType.th,
                        "ta" to kitchenType.ta, "te" to kitchenType.te, "mr" to kitchenType.mr, "image" to kitchenType.image, "date" to date)

                    // Users kitchen topdown
                    db.collection("users").document(currentUsersId).collection("kitchen").document(arguments?.getString("kitchen").toString())
                        .collection("kitchenChefs").document(myKitchenUUID).set(kitchenChefs, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }


                    // World kitchen maps
                    db.collection("maps").document(country).collection("kitchenChefs").document(myKitchenUUID).set(kitchenChefs, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // State kitchen maps
                    db.collection("maps").document(country).collection("state").document(state).collection("kitchenChefs")
                        .document(myKitchenUUID).set(kitchenChefs, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    //City kitchen maps
                    db.collection("maps").document(country).collection("state").document(state).collection("city")
                        .document(city).collection("kitchenChefs").document(myKitchenUUID).set(kitchenChefs, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }


                    // World Users update kitchen tables
                    db.collection("maps").document(country).collection("kitchenChefs").document(myKitchenUUID)
                        .collection("kitchen").document(currentUsersId).set(chefTopDown, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // State Users update kitchen tables
                    db.collection("maps").document(country).collection("state").document(state).collection("kitchenChefs")
                    .document(myKitchenUUID).collection("kitchen").document(currentUsersId).set(chefTopDown, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")  }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // City Users update kitchen tables
                    db.collection("maps").document(country).collection("state").document(state).collection("city")
                        .document(city).collection("kitchenChefs").document(myKitchenUUID).collection("kitchen")
                        .document(currentUsersId).set(chefTopDown, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }


                    //Adding successful
                    dialog.dismiss()
                }

                //OnClickListener on button cancel
                cancelButton.setOnClickListener {
                    // Closes the dialog without writing anything.
                    dialog.dismiss()
                }
            }
        }
    }

    //Initialize Recycler Kitchen Android Home
    internal fun initRecyclerView(item: List<Item>) {

        // Create instance of adapter and LinearLayoutManager
        val linearLayoutManager = LinearLayoutManager(activity)

        //define kitchen_recycler_view
        binding.addKitchenChefsKitchenRecycler.apply {

            // A new layout manager and adapter are built on every call. So each snapshot replaces
            // the whole list, and scroll position is not kept.
            this.layoutManager = linearLayoutManager
            adapter = GroupAdapter<GroupieViewHolder>().apply {

                // Only the latest section is kept in kitchenHomeSection, and the adapter holds
                // just that one section.
                kitchenHomeSection = Section(item)
                add(kitchenHomeSection!!)

                // Each new adapter gets the same lazily created click listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    // Whether the active network uses Wi-Fi, cellular or Ethernet
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Returns false when there is no active network, because the capabilities are null.
        // Otherwise it returns true only when the active network uses Wi-Fi, cellular or Ethernet,
        // so for example a VPN-only or Bluetooth transport gives false.
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // Reads users/{uid} for the signed-in user. That is the same document id as
        // currentUsersId, built here through a safe call.
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid.toString())
            .get().addOnSuccessListener {
                // When the document is absent or cannot be mapped, onComplete is never called. A
                // failed read has no listener, so it also never calls back, and the profile fields
                // stay unset.
                val usersJobAdd = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(usersJobAdd)
            }
    }

}
