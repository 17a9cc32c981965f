/*
 * Lets the user pick one product of an occupation and saves that choice to Firestore. The
 * occupation is named by the "sectorVar" and "jobVar" arguments. onCreateView registers a snapshot
 * listener on job/{sectorVar}/{sectorVar}/{jobVar}/{jobVar}, and each snapshot rebuilds the
 * Groupie list through initRecyclerView. onViewCreated sets the toolbar title from the parent job
 * document. onStart loads the user's name, picture and map address into lateinit fields. The
 * shared click handler reads those fields, so a tap does nothing until both reads in onStart have
 * finished; after the user confirms in a dialog, it writes the choice under the user and under
 * location paths picked by the product's level.
 */
package com.melvilio.elzajeeldz.fragment.add_list.settings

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
import android.widget.Toast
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentOccupationProductBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.User
import com.melvilio.elzajeeldz.model.add.settings.OccupationProduct
import com.melvilio.elzajeeldz.recyclerview.add.settings.OccupationProductItem

/**
 * Expects the arguments "sectorVar" and "jobVar". Every read of them ends in toString(), so a
 * missing argument becomes the text "null" in each Firestore path and written field.
 */
class OccupationProductFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy; binding throws if it is read
     * outside that span.
     */
    private var _binding: FragmentOccupationProductBinding? = null
    /**
     * db, firestoreInstance and firestoresInstance all resolve to the default Firestore instance,
     * so reads and writes through any of them hit the same database.
     */
    val db : FirebaseFirestore = Firebase.firestore

    /**
     * Filled from the User object in onStart's first read; the click handler checks isInitialized
     * before using them.
     */
    private lateinit var usersName: String
    private lateinit var profileImage: String

    /**
     * Filled by the second read in onStart from MapsCountry, MapsState and MapsCity. A missing
     * field is stored as the text "null", not left uninitialized, so the click guard still passes.
     */
    private lateinit var country: String
    private lateinit var state: String
    private lateinit var city: String

    private val binding get() = _binding!!
    /**
     * Read once when the fragment is constructed; the !! throws unless a user is already signed in
     * at that moment.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Replaced by a new Section on every snapshot; no code outside initRecyclerView reads it.
     */
    private var occupationProductSection: Section? = null
    /**
     * Held so onDestroyView can stop the snapshot listener before the binding is cleared.
     */
    private var occupationProductRegistration: ListenerRegistration? = null
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    private val firestoresInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Built at construction, which forces both lazy instances right away. Writes go to
     * users/{uid}, to the "address" tree for level 1 only, and to the "maps" tree for levels 1 to
     * 3.
     */
    private val usersAddress = firestoresInstance.collection("users")
    private val listAddress = firestoreInstance.collection("address")
    private val listAddress1 = firestoreInstance.collection("maps")

    /**
     * Created once and handed to every adapter that initRecyclerView builds, so all list rebuilds
     * share this handler.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is OccupationProductItem) {
                // Picks the label in the current language. It starts with the ar field when
                // language is "ar", otherwise with "". Then at most one of the following ifs
                // matches and overwrites it. Example: for language "de" it starts as "" and the de
                // branch sets it to item.occupationProduct.de. For a code with no branch, the
                // toast and dialog title are "".
                val productAr = if (language == "ar") item.occupationProduct.ar else ""
                var productName = productAr
                if (language == "en") {
                    productName = item.occupationProduct.en
                }
                if (language == "es") {
                    productName = item.occupationProduct.es
                }

                if (language == "fr") {
                    productName = item.occupationProduct.fr
                }
                if (language == "pt") {
                    productName = item.occupationProduct.pt
                }
                if (language == "zh") {
                    productName = item.occupationProduct.zh
                }
                if (language == "hi") {
                    productName = item.occupationProduct.hi
                }
                if (language == "fa") {
                    productName = item.occupationProduct.fa
                }
                if (language == "de") {
                    productName = item.occupationProduct.de
                }
                if (language == "ps") {
                    productName = item.occupationProduct.ps
                }
                if (language == "tr") {
                    productName = item.occupationProduct.tr
                }
                if (language == "bn") {
                    productName = item.occupationProduct.bn
                }
                if (language == "ru") {
                    productName = item.occupationProduct.ru
                }
                if (language == "ja") {
                    productName = item.occupationProduct.ja
                }
                if (language == "jv") {
                    productName = item.occupationProduct.jv
                }
                if (language == "ms") {
                    productName = item.occupationProduct.ms
                }
                if (language == "pa") {
                    productName = item.occupationProduct.pa
                }
                if (language == "vi") {
                    productName = item.occupationProduct.vi
                }
                if (language == "it") {
                    productName = item.occupationProduct.it
                }
                if (language == "ur") {
                    productName = item.occupationProduct.ur
                }
                // The code "in" reads the field named ind.
                if (language == "in") {
                    productName = item.occupationProduct.ind
                }
                if (language == "uk") {
                    productName = item.occupationProduct.uk
                }
                if (language == "sq") {
                    productName = item.occupationProduct.sq
                }
                if (language == "el") {
                    productName = item.occupationProduct.el
                }
                if (language == "pl") {
                    productName = item.occupationProduct.pl
                }
                if (language == "ko") {
                    productName = item.occupationProduct.ko
                }
                if (language == "sw") {
                    productName = item.occupationProduct.sw
                }
                if (language == "am") {
                    productName = item.occupationProduct.am
                }
                if (language == "th") {
                    productName = item.occupationProduct.th
                }
                if (language == "ta") {
                    productName = item.occupationProduct.ta
                }
                if (language == "te") {
                    productName = item.occupationProduct.te
                }
                if (language == "mr") {
                    productName = item.occupationProduct.mr
                }

                // Nothing is written until the profile and address reads in onStart have finished.
                if (!::usersName.isInitialized || !::profileImage.isInitialized || !::country.isInitialized ||
                    !::state.isInitialized || !::city.isInitialized) {
                    return@OnItemClickListener
                }

                // occupation and mapsOccupation hold the same five entries; job omits name and
                // profileImage because it is merged into the user document itself.
                val occupation = hashMapOf(
                    "name" to usersName,
                    "profileImage" to profileImage,
                    "job" to arguments?.getString("jobVar").toString(),
                    "sector" to arguments?.getString("sectorVar").toString(),
                    "occupation" to item.uid
                )

                val job = hashMapOf(
                    "job" to arguments?.getString("jobVar").toString(),
                    "sector" to arguments?.getString("sectorVar").toString(),
                    "occupation" to item.uid
                )

                val mapsOccupation = hashMapOf(
                    "name" to usersName,
                    "profileImage" to profileImage,
                    "job" to arguments?.getString("jobVar").toString(),
                    "sector" to arguments?.getString("sectorVar").toString(),
                    "occupation" to item.uid
                )

                // Shown on every tap, before the connectivity check decides whether the dialog
                // opens.
                Toast.makeText(context, productName, Toast.LENGTH_SHORT).show()
                if (isNetworkAvailable()) {
                    // Custom layout whose own OK and Cancel buttons stand in for the AlertDialog's
                    // buttons.
                    val dialogView = LayoutInflater.from(context).inflate(R.layout.occupation_dialog,null)
                    val dialogOk = dialogView.findViewById<Button>(R.id.btnOkOccupation)
                    val dialogCancel = dialogView.findViewById<Button>(R.id.btnCancelOccupation)

                    // show() returns the AlertDialog that is now on screen; both button handlers
                    // dismiss it through this reference.
                    val dialogBuilder = AlertDialog.Builder(context)
                        .setView(dialogView)
                        .setTitle(productName)
                        .show()
                    // All writes below are started without waiting for each other. Failures are
                    // only logged, so one path can be saved while another is not.
                    dialogOk.setOnClickListener {
                        dialogBuilder.dismiss()
                        // update merges only job, sector and occupation into the existing user
                        // document. If that document is absent, the update fails and is only
                        // logged.
                        usersAddress.document(currentUsersId).update(job as Map<String, Any>)
                            .addOnSuccessListener { Log.d("TAG",
                                "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                        // set replaces the whole userInfo/job document with the five occupation
                        // fields.
                        usersAddress.document(currentUsersId).collection("userInfo").document("job")
                            .set(occupation)
                            .addOnSuccessListener { Log.d("TAG",
                                "DocumentSnapshot successfully written!") }
                            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                        // Level "1" saves at city depth in both trees:
                        // address/{country}/{state}/{city}/{productId}/{uid} and
                        // maps/{country}/state/{state}/city/{city}/{productId}/{uid}.
                        if (item.occupationProduct.level == "1") {
                            listAddress.document(country).collection(state).document(city).collection(
                                item.uid
                            ).document(currentUsersId).set(mapsOccupation)
                                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                            listAddress1.document(country).collection("state").document(state).collection("city").document(city).collection(
                                item.uid
                            ).document(currentUsersId).set(mapsOccupation)
                                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                        }

                        // Level "2" saves at state depth in the maps tree only:
                        // maps/{country}/state/{state}/{productId}/{uid}.
                        if (item.occupationProduct.level == "2") {
                            listAddress1.document(country).collection("state").document(state).collection(
                                item.uid
                            ).document(currentUsersId).set(mapsOccupation)
                                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                        }

                        // Level "3" saves at country depth: maps/{country}/{productId}/{uid}. Any
                        // other level value writes no location entry, only the two user documents.
                        if (item.occupationProduct.level == "3") {
                            val country1 = country
                            listAddress1.document(country1).collection(
                                item.uid
                            ).document(currentUsersId).set(mapsOccupation)
                                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                        }

                        // Navigates right after starting the writes, so it never waits for them to
                        // complete.
                        view.findNavController().navigate(R.id.action_occupationFragment_to_productsListFragment)
                    }
                    // Closes the dialog without writing anything.
                    dialogCancel.setOnClickListener {
                        dialogBuilder.dismiss()
                    }
                }else{
                    // No write happens offline; the user only sees this message and can tap again
                    // later.
                    Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * Clears the binding again in case onDestroyView did not run first.
     */
    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    /**
     * Removing the registration first means no later snapshot reaches initRecyclerView after the
     * binding is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        occupationProductRegistration?.remove()
        occupationProductRegistration = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads job/{sectorVar}/{sectorVar}/{jobVar}, the parent document of the collection the
        // list listens to, so the title is the job's own localized name.
        val docRef = db.collection("job").document(arguments?.getString("sectorVar").toString()).collection(
            arguments?.getString("sectorVar").toString()
        ).document(arguments?.getString("jobVar").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same chain as the click handler, except the start value is "Country" for any
                    // language other than "ar". Each field read goes through toString(), so a
                    // missing field shows as "null".
                    val fragmentToolbarTitleAr = if (language == "ar") document.getString("ar").toString() else "Country"
                    var fragmentToolbarTitle = fragmentToolbarTitleAr
                    if (language == "en") {
                        fragmentToolbarTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        fragmentToolbarTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        fragmentToolbarTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        fragmentToolbarTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        fragmentToolbarTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        fragmentToolbarTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        fragmentToolbarTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        fragmentToolbarTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        fragmentToolbarTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        fragmentToolbarTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        fragmentToolbarTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        fragmentToolbarTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        fragmentToolbarTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        fragmentToolbarTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        fragmentToolbarTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        fragmentToolbarTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        fragmentToolbarTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        fragmentToolbarTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        fragmentToolbarTitle = document.getString("ms").toString()
                    }
                    // Here the document key is "in" itself, while the product item reads its ind
                    // field.
                    if (language == "in") {
                        fragmentToolbarTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        fragmentToolbarTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        fragmentToolbarTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        fragmentToolbarTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        fragmentToolbarTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        fragmentToolbarTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        fragmentToolbarTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        fragmentToolbarTitle = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        fragmentToolbarTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        fragmentToolbarTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        fragmentToolbarTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        fragmentToolbarTitle = document.getString("mr").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = fragmentToolbarTitle

                } else {
                    // Only logged; the toolbar keeps whatever title it already had.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

    }
    override fun onStart() {
        super.onStart()

        // Marks this screen as current; the snapshot listener ignores updates while aFragmentView
        // holds any other value.
        aFragmentView = "OccupationFragment"

        // The address read starts only after the profile arrives, so all five fields are set only
        // after both reads have succeeded. It runs again on every onStart.
        getUserInfo {
            usersName = it.name
            profileImage = it.profileImage
            val docRef = db.collection("users").document(currentUsersId).collection("userInfo")
                .document("address")
            docRef.get()
                .addOnSuccessListener { document ->
                    Log.d("Exist", "AugmentSnaDoctors da: ${document.data}")
                    // Overwrites the lateinit fields each time; getString(...).toString() stores
                    // "null" for an absent field.
                    state = document.getString("MapsState").toString()
                    country = document.getString("MapsCountry").toString()
                    city = document.getString("MapsCity").toString()
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with", exception)
                }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before _binding is inflated. Snapshot callbacks are delivered later and
        // asynchronously, after this method has returned with the binding set.
        occupationProductRegistration = occupationProductListener(::initRecyclerView)
        _binding = FragmentOccupationProductBinding.inflate(inflater, container, false)

        val root: View = binding.root
        return root
    }

    private fun occupationProductListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Listens to the subcollection {jobVar} under job/{sectorVar}/{sectorVar}/{jobVar}; each
        // document there is one product.
        return db.collection("job").document(arguments?.getString("sectorVar").toString()).collection(
                arguments?.getString("sectorVar").toString()
            ).document(arguments?.getString("jobVar").toString()).collection(
                arguments?.getString("jobVar").toString()
            ).addSnapshotListener { querySnapshot, firebaseFirestoreException ->

                if (firebaseFirestoreException != null) {
                    return@addSnapshotListener
                }
                // A snapshot that arrives while aFragmentView holds another value is dropped, so
                // the list keeps its last contents.
                if (aFragmentView == "OccupationFragment") {
                    val items = mutableListOf<OccupationProductItem>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        // Documents that cannot be mapped to OccupationProduct are skipped. The
                        // document id becomes item.uid, which the click handler uses as a
                        // collection name and as the stored occupation value.
                        it.toObject(OccupationProduct::class.java)?.let { occupationProduct ->
                            items.add(
                                OccupationProductItem(
                                    uid,
                                    occupationProduct, requireContext()
                                )
                            )
                        }
                    }
                    // Called even for an empty result, which shows an empty list.
                    onListen(items)
                }
            }
    }
    /**
     * Builds a fresh layout manager, adapter and Section on every call instead of updating the old
     * ones, so scroll position and item state are not carried over between snapshots.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.apply {
            occupationProductRecyclerView.layoutManager = LinearLayoutManager(activity)
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                occupationProductSection = Section(item)
                add(occupationProductSection!!)
                setOnItemClickListener(onItemClick)
            }
            occupationProductRecyclerView.adapter = adapter
        }
    }

    /**
     * Reads users/{uid}. onComplete runs only when the document maps to User; otherwise, or on
     * failure, nothing is called and the name fields stay unset.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                onComplete(it.toObject(User::class.java) ?: return@addOnSuccessListener)
            }
    }

    /**
     * Returns false when there is no active network, because getNetworkCapabilities then yields
     * null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Only Wi-Fi, cellular or Ethernet transports count. This checks the network's type, not
        // whether Firestore can actually be reached.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
