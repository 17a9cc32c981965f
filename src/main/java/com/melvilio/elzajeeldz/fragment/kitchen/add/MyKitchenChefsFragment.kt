/*
 * Shows the chefs stored under one kitchen of the signed-in user and lets the user add more. When
 * the view is created, it reads the shared "kitchen" document named by the "kitchen" navigation
 * argument and sets the action bar title in the current language. In onCreateView, a live
 * Firestore listener is attached to users/{uid}/kitchen/{kitchen}/kitchenChefs; each snapshot is
 * turned into Groupie items and handed to initRecyclerView, which rebuilds the list. Snapshots are
 * only used while the global aFragmentView, set in onStart, names this screen and the package-name
 * check passes, and the listener is removed in onDestroyView. The floating button and the system
 * back button both navigate away, and only the button passes the kitchen id on.
 */
package com.melvilio.elzajeeldz.fragment.kitchen.add

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyKitchenChefsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.kitchen.add.MyListTypeKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListTypeKitchenItem

class MyKitchenChefsFragment : Fragment() {

    /**
     * Replaced by a new Section on every snapshot that reaches initRecyclerView.
     */
    private lateinit var kitchenHomeSection: Section
    private lateinit var binding: FragmentMyKitchenChefsBinding
    /**
     * Filled asynchronously in onStart from the user's UsersJobAdd record; nothing else in this
     * class reads it.
     */
    private var kitchen = 0
    /**
     * These seven string pieces are concatenated in marketplaceListener into the package name the
     * running app must have for snapshots to be shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Kept so onDestroyView can detach the snapshot listener; null while no view exists.
     */
    private var chefsRegistration: ListenerRegistration? = null
    /**
     * Both lazy fields resolve the default Firestore instance; this one serves the chefs listener,
     * the next one the user-record read.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore
    /**
     * Evaluated when the fragment is constructed, so a user must already be signed in before this
     * fragment is created.
     */
    val currentUserId: String = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // Snapshot callbacks compare against this global and drop updates once another screen has
        // overwritten it.
        aFragmentView = "MyKitchenChefsFragment"
        // The read is asynchronous, so kitchen keeps 0 until the user document arrives, and keeps
        // it if that read fails.
        getUsersJobAdd { usersJobAdd ->
            kitchen = usersJobAdd.kitchen
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val westernFoods = db.collection("kitchen")
        // When the arguments lack "kitchen", toString turns the null into the literal document id
        // "null".
        val kitchenTranslated= westernFoods.document(arguments?.getString("kitchen").toString())
        kitchenTranslated.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The title is read from the field named after the language code; for example,
                    // language "fr" reads field "fr". Unknown codes fall back to "Country", and a
                    // missing field becomes "null" through toString.
                    val countryObject = when (language) {
                        "ar" -> {document.getString("ar").toString()}
                        "en" -> {document.getString("en").toString()}
                        "es" -> {document.getString("es").toString()}
                        "fr" -> {document.getString("fr").toString()}
                        "pt" -> {document.getString("pt").toString()}
                        "zh" -> {document.getString("zh").toString()}
                        "hi" -> {document.getString("hi").toString()}
                        "fa" -> {document.getString("fa").toString()}
                        "it" -> {document.getString("it").toString()}
                        "vi" -> {document.getString("vi").toString()}
                        "jv" -> {document.getString("jv").toString()}
                        "pa" -> {document.getString("pa").toString()}
                        "bn" -> {document.getString("bn").toString()}
                        "ru" -> {document.getString("ru").toString()}
                        "ja" -> {document.getString("ja").toString()}
                        "tr" -> {document.getString("tr").toString()}
                        "de" -> {document.getString("de").toString()}
                        "ps" -> {document.getString("ps").toString()}
                        "ur" -> {document.getString("ur").toString()}
                        "ms" -> {document.getString("ms").toString()}
                        "th" -> {document.getString("th").toString()}
                        "te" -> {document.getString("te").toString()}
                        "ta" -> {document.getString("ta").toString()}
                        "mr" -> {document.getString("mr").toString()}
                        "in" -> {document.getString("in").toString()}
                        "uk" -> {document.getString("uk").toString()}
                        "am" -> {document.getString("am").toString()}
                        "sw" -> {document.getString("sw").toString()}
                        "ko" -> {document.getString("ko").toString()}
                        "el" -> {document.getString("el").toString()}
                        "sq" -> {document.getString("sq").toString()}
                        "pl" -> {document.getString("pl").toString()}
                        else -> {"Country"}
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryObject
                } else {
                    // Reached both for a null snapshot and for a document that does not exist; the
                    // action bar title is left unchanged.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Forwards the same kitchen id so the add screen works on the same kitchen this list
        // shows.
        binding.fabMyKitchenChefs.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("kitchen", (arguments?.getString("kitchen").toString()))
            view.findNavController().navigate(
                R.id.action_myKitchenChefsFragment_to_addKitchenChefsFragment, bundle
            )
        }
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Bound to viewLifecycleOwner so the callback is dropped with the view instead of
        // accumulating each time the view is recreated.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(
                R.id.action_myKitchenChefsFragment_to_addKitchenFragment
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated; because initRecyclerView reads binding, this
        // relies on the first snapshot arriving after the next line has assigned it.
        chefsRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentMyKitchenChefsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops later snapshots from touching the destroyed view; the next
        // onCreateView registers a fresh listener.
        chefsRegistration?.remove()
        chefsRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then returns the registration of a listener that converts every accepted
     * snapshot into a full item list and passes it to onListen.
     */
    private fun marketplaceListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // Expected package name, assembled from parts
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            // Both compared values are the constants declared above, so this branch always runs
            // and productNext is set before any snapshot is checked against it.
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // A missing "kitchen" argument makes the document id the text "null" via null.toString().
        return  firestoreInstantiate.collection("users")
            .document(currentUserId)
            .collection("kitchen")
            .document(arguments?.getString("kitchen") ?: null.toString())
            .collection("kitchenChefs")
            .addSnapshotListener(
                EventListener<QuerySnapshot> { snapshot, exception ->
                    if (exception != null) {
                        // On a listener error nothing is rendered, and the list on screen stays as
                        // it was.
                        Log.w(TAG, "Listen failed.", exception)
                        return@EventListener
                    }
                    // Ignores updates while another screen is marked as current, even if this
                    // listener is still attached.
                    if (aFragmentView != "MyKitchenChefsFragment") {
                        return@EventListener
                    }
                    // The whole snapshot is discarded when the app's package name differs from the
                    // concatenated productNext.
                    if(requireActivity().packageName != productNext) {
                        return@EventListener
                    }
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    // A null snapshot ends the callback without calling onListen.
                    val documents = snapshot?.documents ?: return@EventListener
                    documents.forEach { document ->
                        document.toObject(MyListTypeKitchen::class.java)?.let {
                            items.add(
                                MyListTypeKitchenItem(
                                    document.id, it, requireActivity()
                                )
                            )
                        }
                    }
                    // An empty collection still reaches onListen with an empty list, which clears
                    // the screen.
                    onListen(items)
                }
                )
    }

    /**
     * Creates a new layout manager, Section and adapter on every call instead of updating the
     * existing ones.
     */
    private fun initRecyclerView(kitchenHomeItem: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.myKitchenChefsKitchenRecycler.layoutManager = LinearLayoutManager(activity)
        kitchenHomeSection = Section(kitchenHomeItem)
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            add(kitchenHomeSection)
            // The click listeners are fields, so every rebuilt adapter receives the same listener
            // instances.
            setOnItemClickListener(onItemClick)
            setOnItemLongClickListener(onItemLongClick)
        }
        binding.myKitchenChefsKitchenRecycler.adapter = groupAdapter
    }

    /**
     * Lazy, so the listener is created on the first adapter build rather than at construction.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MyListTypeKitchenItem) {
                // The language code "in" maps to the model property ind; any unlisted code yields
                // an empty toast.
                val translatedKitchenChefs = when (language) {
                    "ar" -> {item.myListTypeKitchen.ar}
                    "en" -> {item.myListTypeKitchen.en}
                    "es" -> {item.myListTypeKitchen.es}
                    "fr" -> {item.myListTypeKitchen.fr}
                    "pt" -> {item.myListTypeKitchen.pt}
                    "zh" -> {item.myListTypeKitchen.zh}
                    "hi" -> {item.myListTypeKitchen.hi}
                    "fa" -> {item.myListTypeKitchen.fa}
                    "de" -> {item.myListTypeKitchen.de}
                    "ps" -> {item.myListTypeKitchen.ps}
                    "tr" -> {item.myListTypeKitchen.tr}
                    "bn" -> {item.myListTypeKitchen.bn}
                    "ru" -> {item.myListTypeKitchen.ru}
                    "ja" -> {item.myListTypeKitchen.ja}
                    "jv" -> {item.myListTypeKitchen.jv}
                    "ms" -> {item.myListTypeKitchen.ms}
                    "pa" -> {item.myListTypeKitchen.pa}
                    "vi" -> {item.myListTypeKitchen.vi}
                    "it" -> {item.myListTypeKitchen.it}
                    "ur" -> {item.myListTypeKitchen.ur}
                    "in" -> {item.myListTypeKitchen.ind}
                    "am" -> {item.myListTypeKitchen.am}
                    "sw" -> {item.myListTypeKitchen.sw}
                    "ko" -> {item.myListTypeKitchen.ko}
                    "uk" -> {item.myListTypeKitchen.uk}
                    "sq" -> {item.myListTypeKitchen.sq}
                    "pl" -> {item.myListTypeKitchen.pl}
                    "el" -> {item.myListTypeKitchen.el}
                    "th" -> {item.myListTypeKitchen.th}
                    "ta" -> {item.myListTypeKitchen.ta}
                    "te" -> {item.myListTypeKitchen.te}
                    "mr" -> {item.myListTypeKitchen.mr}
                    else -> {""}
                }
                Toast.makeText(context, translatedKitchenChefs, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Created at construction, unlike the lazy onItemClick.
     */
    private val onItemLongClick = OnItemLongClickListener{ item, view ->
        if (item is MyListTypeKitchenItem) {
            // The same language-to-property mapping as onItemClick, with "in" reading ind and
            // unknown codes giving an empty name.
            val translatedKitchen = when (language) {
                "ar" -> {item.myListTypeKitchen.ar}
                "en" -> {item.myListTypeKitchen.en}
                "es" -> {item.myListTypeKitchen.es}
                "fr" -> {item.myListTypeKitchen.fr}
                "pt" -> {item.myListTypeKitchen.pt}
                "zh" -> {item.myListTypeKitchen.zh}
                "hi" -> {item.myListTypeKitchen.hi}
                "fa" -> {item.myListTypeKitchen.fa}
                "de" -> {item.myListTypeKitchen.de}
                "ps" -> {item.myListTypeKitchen.ps}
                "tr" -> {item.myListTypeKitchen.tr}
                "bn" -> {item.myListTypeKitchen.bn}
                "ru" -> {item.myListTypeKitchen.ru}
                "ja" -> {item.myListTypeKitchen.ja}
                "jv" -> {item.myListTypeKitchen.jv}
                "ms" -> {item.myListTypeKitchen.ms}
                "pa" -> {item.myListTypeKitchen.pa}
                "vi" -> {item.myListTypeKitchen.vi}
                "it" -> {item.myListTypeKitchen.it}
                "ur" -> {item.myListTypeKitchen.ur}
                "ur" -> {item.myListTypeKitchen.ur}
                "in" -> {item.myListTypeKitchen.ind}
                "am" -> {item.myListTypeKitchen.am}
                "sw" -> {item.myListTypeKitchen.sw}
                "ko" -> {item.myListTypeKitchen.ko}
                "uk" -> {item.myListTypeKitchen.uk}
                "sq" -> {item.myListTypeKitchen.sq}
                "pl" -> {item.myListTypeKitchen.pl}
                "el" -> {item.myListTypeKitchen.el}
                "th" -> {item.myListTypeKitchen.th}
                "ta" -> {item.myListTypeKitchen.ta}
                "te" -> {item.myListTypeKitchen.te}
                "mr" -> {item.myListTypeKitchen.mr}
                else -> {""}
            }
            // The message is the translated name, a space, then the "clicked" string resource.
            Toast.makeText(context, (translatedKitchen + " " + getString(R.string.clicked)), Toast.LENGTH_LONG).show()
            // Returning true consumes the long press; returning false lets non-chef items fall
            // through to other handling.
            true
        } else {
            false
        }
    }

    //Network
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // If there is no active network, no capabilities are returned and the method ends with
        // false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        if (networkCapabilities != null) {
            // Only Wi-Fi, cellular or Ethernet transports count as available; any other transport
            // returns false.
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return false
    }
    //Db
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {

        // If no user is signed in, the path becomes users/null.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // The document is mapped onto UsersJobAdd.
                val usersJobAdd = it.toObject(UsersJobAdd::class.java)
                // If the document is missing or cannot be mapped, onComplete is never called, and
                // no failure listener is attached.
                if (usersJobAdd == null) return@addOnSuccessListener
                onComplete(usersJobAdd)
            }
    }
}
