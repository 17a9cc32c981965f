/*
 * Shows the kitchen types listed under one kitchen document and lets the signed-in user add a
 * chosen type to their own records and to location-keyed map collections. The kitchen id comes
 * from the "kitchen" fragment argument. onViewCreated reads that kitchen's document to title the
 * action bar, onCreateView opens a live listener on its kitchenType subcollection that rebuilds
 * the RecyclerView, and onStart loads the user's profile into fields. Tapping an item opens a
 * dialog whose add button writes the type's localized names, image and date to four documents,
 * using the country, state and city from the profile. The listener is removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.kitchen.add

import android.app.AlertDialog
import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentAddKitchenRestaurantBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.kitchen.add.MyListTypeKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListTypeKitchenItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Expects a "kitchen" string argument. Without it, every path below uses the text "null" as the
 * document id, because toString on a null String? gives "null".
 */
class AddKitchenRestaurantFragment : Fragment() {

    private lateinit var binding: FragmentAddKitchenRestaurantBinding

    /**
     * The seven string fields are joined, in a fixed order, into productNext in
     * marketplaceListener. Changing any of them, or that order, changes the value compared against
     * the package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Both are assigned in marketplaceListener before the snapshot listener is registered. The
     * callback reads productNext, and a lateinit read before assignment throws.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Both lazy properties and db ask for the default Firestore instance, which the library hands
     * out as one shared object, so every read and write here goes through the same client.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * Replaced with a new Section on every accepted snapshot by initRecyclerView.
     */
    private var kitchenHomeSection: Section? = null

    /**
     * Kept so onDestroyView can stop the snapshot listener opened in onCreateView.
     */
    private var kitchenListener: ListenerRegistration? = null

    /**
     * The profile fields below are filled only by the onStart callback. The lateinit ones throw if
     * read before that, which is why the add handler checks country first.
     */
    private lateinit var profileImage: String
    private var kitchen: Int = 0
    private var ratingBarVar: Double = 0.0

    private lateinit var userJob: String
    private lateinit var userSector: String
    private lateinit var userOccupation: String
    private lateinit var usersName: String
    private lateinit var phone: String
    private var level: Int = 0
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    private var latitudeVar: Double = 0.0
    private var longitudeVar: Double = 0.0

    //Firebase
    val db = Firebase.firestore

    /**
     * Read when the fragment object is constructed, so a user must already be signed in at that
     * moment. The value then stays fixed for the fragment's life.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs each time the fragment starts, so the profile is fetched again on every return.
     * aFragmentView is set first because the snapshot listener drops results while it names
     * another fragment.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddKitchenRestaurantFragment"
        // The callback runs asynchronously after the read succeeds. Until then the fields stay
        // unset and the add button does nothing.
        getUsersJobAdd { usersJobAdd ->
            usersName = usersJobAdd.name
            profileImage = usersJobAdd.profileImage
            ratingBarVar = usersJobAdd.ratingBarVar
            kitchen = usersJobAdd.kitchen
            userJob = usersJobAdd.jobDaily
            userSector = usersJobAdd.sector
            userOccupation = usersJobAdd.occupation
            usersName = usersJobAdd.name
            phone = usersJobAdd.phone
            // The profile's products value is stored in level.
            level = usersJobAdd.products
            city = usersJobAdd.city
            state = usersJobAdd.state
            country = usersJobAdd.country
            latitudeVar = usersJobAdd.latitudeVar
            longitudeVar = usersJobAdd.longitudeVar
        }
    }

    /**
     * Created on first use in initRecyclerView and shared by every adapter built there. Clicks on
     * anything other than a MyListTypeKitchenItem are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is MyListTypeKitchenItem) {

                // Each language check stands alone, so at most one matches. With no match the
                // dialog title stays empty. The code "in" reads the item's ind field.
                var dialogTitle = ""

                if (language == "ar") {
                    dialogTitle = item.myListTypeKitchen.ar
                }
                if (language == "en") {
                    dialogTitle = item.myListTypeKitchen.en
                }
                if (language == "es") {
                    dialogTitle = item.myListTypeKitchen.es
                }
                if (language == "fr") {
                    dialogTitle = item.myListTypeKitchen.fr
                }
                if (language == "pt") {
                    dialogTitle = item.myListTypeKitchen.pt
                }
                if (language == "zh") {
                    dialogTitle = item.myListTypeKitchen.zh
                }
                if (language == "hi") {
                    dialogTitle = item.myListTypeKitchen.hi
                }
                if (language == "fa") {
                    dialogTitle = item.myListTypeKitchen.fa
                }
                if (language == "de") {
                    dialogTitle = item.myListTypeKitchen.de
                }
                if (language == "ps") {
                    dialogTitle = item.myListTypeKitchen.ps
                }
                if (language == "tr") {
                    dialogTitle = item.myListTypeKitchen.tr
                }
                if (language == "bn") {
                    dialogTitle = item.myListTypeKitchen.bn
                }
                if (language == "ru") {
                    dialogTitle = item.myListTypeKitchen.ru
                }
                if (language == "ja") {
                    dialogTitle = item.myListTypeKitchen.ja
                }
                if (language == "jv") {
                    dialogTitle = item.myListTypeKitchen.jv
                }
                if (language == "ms") {
                    dialogTitle = item.myListTypeKitchen.ms
                }
                if (language == "pa") {
                    dialogTitle = item.myListTypeKitchen.pa
                }
                if (language == "vi") {
                    dialogTitle = item.myListTypeKitchen.vi
                }
                if (language == "it") {
                    dialogTitle = item.myListTypeKitchen.it
                }
                if (language == "ur") {
                    dialogTitle = item.myListTypeKitchen.ur
                }
                if (language == "in") {
                    dialogTitle = item.myListTypeKitchen.ind
                }
                if (language == "am") {
                    dialogTitle = item.myListTypeKitchen.am
                }
                if (language == "sw") {
                    dialogTitle = item.myListTypeKitchen.sw
                }
                if (language == "ko") {
                    dialogTitle = item.myListTypeKitchen.ko
                }
                if (language == "uk") {
                    dialogTitle = item.myListTypeKitchen.uk
                }
                if (language == "sq") {
                    dialogTitle = item.myListTypeKitchen.sq
                }
                if (language == "pl") {
                    dialogTitle = item.myListTypeKitchen.pl
                }
                if (language == "el") {
                    dialogTitle = item.myListTypeKitchen.el
                }
                if (language == "th") {
                    dialogTitle = item.myListTypeKitchen.th
                }
                if (language == "ta") {
                    dialogTitle = item.myListTypeKitchen.ta
                }
                if (language == "te") {
                    dialogTitle = item.myListTypeKitchen.te
                }
                if (language == "mr") {
                    dialogTitle = item.myListTypeKitchen.mr
                }

                // The layout must contain the three ids looked up below, since the buttons and
                // image are used directly once found.
                val inflater = LayoutInflater.from(context)
                val subView = inflater.inflate(R.layout.dialog_box_add_kitchen, null)

                val add = subView.findViewById<Button>(R.id.btnAddKitchenAdd)
                val image = subView.findViewById<ImageView>(R.id.imageAddKitchen)
                val cancel = subView.findViewById<Button>(R.id.btnAddKitchenCancel)

                // show() builds and displays the dialog in one step and returns the instance that
                // both buttons later dismiss.
                val alertDialog = AlertDialog.Builder(context)
                    .setView(subView)
                    .setTitle(dialogTitle)
                    .show()

                // An empty image URL skips Glide and shows the same drawable that serves as the
                // load placeholder.
                if (item.myListTypeKitchen.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.myListTypeKitchen.image)
                        .placeholder(R.drawable.image_ss)
                        .into(image)
                } else {
                    image.setImageResource(R.drawable.image_ss)
                }

                add.setOnClickListener {
                    // Only country is checked, but state and city are assigned in the same onStart
                    // callback on the main thread. Once country is set, the other two are set as
                    // well.
                    if (!::country.isInitialized) return@setOnClickListener

                    // Holds every localized name keyed by language code, with the item's ind
                    // stored under "in", plus the image URL and today's date as dd/MM/yyyy in the
                    // device locale. The same map goes to all four writes.
                    val user = hashMapOf(
                        "ar" to item.myListTypeKitchen.ar,
                        "en" to item.myListTypeKitchen.en,
                        "fr" to item.myListTypeKitchen.fr,
                        "pt" to item.myListTypeKitchen.pt,
                        "es" to item.myListTypeKitchen.es,
                        "zh" to item.myListTypeKitchen.zh,
                        "fa" to item.myListTypeKitchen.fa,
                        "hi" to item.myListTypeKitchen.hi,
                        "de" to item.myListTypeKitchen.de,
                        "ps" to item.myListTypeKitchen.ps,
                        "tr" to item.myListTypeKitchen.tr,
                        "bn" to item.myListTypeKitchen.bn,
                        "ru" to item.myListTypeKitchen.ru,
                        "ja" to item.myListTypeKitchen.ja,
                        "jv" to item.myListTypeKitchen.jv,
                        "ms" to item.myListTypeKitchen.ms,
                        "pa" to item.myListTypeKitchen.pa,
                        "vi" to item.myListTypeKitchen.vi,
                        "it" to item.myListTypeKitchen.it,
                        "ur" to item.myListTypeKitchen.ur,
                        "in" to item.myListTypeKitchen.ind,
                        "ko" to item.myListTypeKitchen.ko,
                        "uk" to item.myListTypeKitchen.uk,
                        "sw" to item.myListTypeKitchen.sw,
                        "pl" to item.myListTypeKitchen.pl,
                        "el" to item.myListTypeKitchen.el,
                        "am" to item.myListTypeKitchen.am,
                        "sq" to item.myListTypeKitchen.sq,
                        "th" to item.myListTypeKitchen.th,
                        "ta" to item.myListTypeKitchen.ta,
                        "te" to item.myListTypeKitchen.te,
                        "mr" to item.myListTypeKitchen.mr,
                        "image" to item.myListTypeKitchen.image,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                    )

                    // User-side copy at users/{uid}/kitchen/{kitchen
                    // argument}/kitchenRestaurant/{item.uid}. Merge keeps any fields of an
                    // existing document that this map lacks.
                    db.collection("users").document(currentUsersId).collection("kitchen")
                        .document(arguments?.getString("kitchen").toString())
                        .collection("kitchenRestaurant")
                        .document(item.uid)
                        .set(user, SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // Mirror paths are keyed country → state → city → item.uid → current user.
                    // The handler returns early, before any write, until the profile read has set
                    // these fields.
                    db.collection("maps").document(country).collection("kitchenRestaurant")
                        .document(item.uid)
                        .collection("kitchen")
                        .document(currentUsersId)
                        .set(user, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }

                    // State-level mirror, which adds the state segment between country and
                    // kitchenRestaurant.
                    db.collection("maps").document(country)
                        .collection("state").document(state).collection("kitchenRestaurant")
                        .document(item.uid).collection("kitchen")
                        .document(currentUsersId)
                        .set(user, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }

                    // City-level mirror, the deepest of the four paths.
                    db.collection("maps").document(country)
                        .collection("state").document(state).collection("city").document(city)
                        .collection("kitchenRestaurant").document(item.uid)
                        .collection("kitchen")
                        .document(currentUsersId)
                        .set(user, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }


                    // Runs as soon as the four writes are queued, not after they finish. Each
                    // write succeeds or fails on its own, and the outcome only reaches the log.
                    alertDialog.dismiss()
                }
                // Cancel closes the dialog without writing anything.
                cancel.setOnClickListener {
                    alertDialog.dismiss()
                }
            }
        }
    }

    /**
     * Reads kitchen/{kitchen argument} once to title the action bar in the current language, and
     * replaces the back action.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val docRef = db.collection("kitchen").document(
            arguments?.getString("kitchen").toString()
        )
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Stays "Country" when language matches no code below, or when the matching
                    // code's field is absent.
                    var textActionBar = "Country"

                    // Unlike the dialog title, the code "in" here reads a document field literally
                    // named "in".
                    if (language == "ar") {
                        textActionBar = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textActionBar = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textActionBar = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textActionBar = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textActionBar = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textActionBar = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textActionBar = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textActionBar = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textActionBar = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textActionBar = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        textActionBar = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textActionBar = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textActionBar = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textActionBar = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textActionBar = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textActionBar = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textActionBar = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textActionBar = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textActionBar = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textActionBar = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textActionBar = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textActionBar = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textActionBar = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textActionBar = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textActionBar = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textActionBar = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textActionBar = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textActionBar = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textActionBar = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textActionBar = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textActionBar = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textActionBar = document.getString("pl").toString()
                    }

                    // getString gives null for a missing field, and toString turns that into the
                    // text "null", which this check catches.
                    if (textActionBar == "null") textActionBar = "Country"
                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(textActionBar)
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered with viewLifecycleOwner, so the callback is dropped together with the view.
        // Back always navigates to the restaurant list for the same kitchen, passing the argument
        // along, instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            val toAddLocation = Bundle()
            toAddLocation.putString("kitchen", arguments?.getString("kitchen").toString())
            view.findNavController()
                .navigate(
                    R.id.action_addKitchenRestaurantFragment_to_myKitchenRestaurantFragment,
                    toAddLocation
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The listener is opened before binding is inflated. Its callback calls initRecyclerView,
        // which reads binding, so it relies on the first snapshot arriving after this method
        // returns. A new registration is made each time the view is created.
        kitchenListener = marketplaceListener(::initRecyclerView)

        binding = FragmentAddKitchenRestaurantBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would otherwise reach the binding and
        // requireActivity of a destroyed view.
        kitchenListener?.remove()
        kitchenListener = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then listens to kitchen/{kitchen argument}/kitchenType and passes each
     * full snapshot, mapped to items, to onListen.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // animalsControl is only an intermediate step toward productNext.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Returns the registration at once. Snapshots arrive later: first with the current
        // contents, then again on every change.
        return firestoreInstantiate.collection("kitchen")
            .document(arguments?.getString("kitchen").toString()).collection("kitchenType")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {

                    // Listener errors are logged, and the list keeps whatever it showed last.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // aFragmentView is shared app state. While it names another fragment, for instance
                // before onStart has set it, snapshots are ignored and the list is not updated.
                if (aFragmentView == "AddKitchenRestaurantFragment") {

                    // Only fill the list when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // The whole list is rebuilt from each snapshot rather than patched, so
                        // removed documents disappear on the next update.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach { document ->
                            val id = document.id
                            // A null from toObject skips that document and keeps the rest of the
                            // list.
                            val myListTypeKitchen = document.toObject(MyListTypeKitchen::class.java) ?: return@forEach
                            items.add(MyListTypeKitchenItem(id, myListTypeKitchen, requireActivity()))
                        }
                        // onListen is initRecyclerView here, so each accepted snapshot replaces
                        // the adapter.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call installs a fresh layout manager, adapter and Section holding the given items,
     * replacing whatever the RecyclerView showed before. An empty list yields an empty section.
     */
    private fun initRecyclerView(
        item: List<Item>
    ) {
        binding.addKitchenRestaurantRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                kitchenHomeSection = Section(item)
                add(kitchenHomeSection!!)
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network, or any other transport alone, gives false. It checks the link type, not
     * whether the internet is actually reachable.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Reads users/{uid} once and hands the mapped profile to onComplete. If the document is
     * missing, toObject gives null and onComplete is not called. There is no failure listener, so
     * a failed read also leaves the caller's fields unset.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { document ->
                val documentSnapshot = document.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(documentSnapshot)
            }
    }
}
