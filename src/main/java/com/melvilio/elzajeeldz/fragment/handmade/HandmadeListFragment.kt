/*
 * Shows the items one seller offers under a handmade category and classification, and lets the
 * signed-in user add or remove that seller as a favorite. onCreateView starts a Firestore snapshot
 * listener whose results rebuild a Groupie RecyclerView. onViewCreated sets the toolbar title from
 * the seller's document and wires up the back press and the two favorite buttons. onStart loads
 * the seller profile into the customer fields and reads the favorite document to decide which
 * button to show. The fragment arguments (currentSellerId, handmade, classification and the
 * location and type keys) feed every Firestore path and every outgoing bundle, and the listener is
 * removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.handmade

import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

/**
 * Every argument is read with arguments?.getString(...) and then either toString() or string
 * interpolation, so a missing key becomes the literal text "null". That text then becomes part of
 * a Firestore path or a bundle value rather than failing.
 */
class HandmadeListFragment : Fragment() {
    /**
     * db, firestoreInstantiate and firestoreInstance all resolve to the default Firestore
     * instance, so reads and writes through any of them reach the same database.
     */
    private val db = Firebase.firestore
    /**
     * Holds "1" when the current user has this seller stored as a favorite. It is set from the
     * favorite document read in onStart.
     */
    private var varFavorite = "0"
    /**
     * Replaced with a new Section each time a snapshot arrives; nothing else reads it afterwards.
     */
    private var handmadeListSection: Section? = null
    /**
     * Assigned in onCreateView, so any code that touches it must run after the view is inflated.
     */
    private lateinit var binding: FragmentHandmadeListBinding
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * This is evaluated when the fragment object is constructed, and the !! throws if no Firebase
     * user is signed in. The fragment therefore requires a signed-in user before it is created.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * These are set only when getCustomerInformation succeeds. The add-favorite handler reads
     * them, and a tap before the seller document loads is ignored.
     */
    private lateinit var customerJob: String
    private lateinit var customerSector: String
    private lateinit var customerOccupation: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    private lateinit var customerProfileImage: String
    /**
     * Filled from the seller's ratingBarVar together with the other profile fields.
     */
    private var customerRatingBarVar: Float = 0.0F
    /**
     * Kept so onDestroyView can detach the snapshot listener and stop callbacks against a view
     * that is gone.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    /**
     * Reading listUser here forces the lazy firestoreInstance during construction. Both favorite
     * handlers build their document paths from this collection.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Location defaults to the string "null" until the seller lookup returns.
     */
    private var customerCity = "null"
    private var customerState = "null"
    private var customerCountry = "null"


    /**
     * This runs each time the fragment becomes visible, so the seller profile and the favorite
     * state are fetched again after every return to this screen.
     */
    override fun onStart() {
        super.onStart()
        // Sets the global marker that the snapshot listener checks. List updates are only applied
        // while this fragment is the one marked as current.
        aFragmentView = "HandmadeListFragment"
        // This fetch is asynchronous. Until it succeeds, customerName stays uninitialized and the
        // add-favorite button does nothing.
        getCustomerInformation { user ->
            customerJob = user.job
            customerSector = user.sector
            customerOccupation = user.occupation
            customerName = user.name
            customerPhone = user.phone
            customerProfileImage = user.profileImage
            customerRatingBarVar = user.ratingBarVar.toFloat()
            customerCity = user.city
            customerState = user.state
            customerCountry = user.country
        }
        // The path is users/{current user}/HandmadeFavorite/{handmade}/favorite seller/{seller
        // id}. It is the same document the add and remove handlers write and delete.
        val docRef = db.collection("users").document(currentUsersId)
            .collection("HandmadeFavorite")
            .document(arguments?.getString("handmade").toString())
            .collection("favorite seller")
            .document("${arguments?.getString("currentSellerId")}")
        docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // A missing document or field gives null here, which becomes the text
                        // "null". Any value other than "1" falls into the else branch and shows
                        // the add button.
                        varFavorite = document.getString("varFavorite").toString()
                        // Only one of the two buttons is made visible here. The click handlers
                        // later swap them, so the user sees either "add" or "remove".
                        if (varFavorite == "1") {
                            binding.fabFavoriteHandmade.visibility = View.VISIBLE
                        } else {
                            binding.fabAddFavoriteHandmade.visibility = View.VISIBLE
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the seller's user document only to take its name for the action bar title.
        val docRef = db.collection("users").document(arguments?.getString("currentSellerId").toString())
        docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The safe cast leaves the title unchanged when the host is not an
                        // AppCompatActivity or has no support action bar.
                        val toolbar = (activity as? AppCompatActivity)?.supportActionBar
                        toolbar?.title = document.getString("name").toString()


                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


        // The callback is tied to viewLifecycleOwner, so it is dropped with the view. handmadeBac
        // names the screen to go back to, and each branch forwards only the keys that screen
        // needs. For example, "HandmadeStateListFragment" sends countryList, stateList,
        // classification and handmade. If none of the six names match, the enabled callback still
        // takes the press and no navigation happens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if ("${arguments?.getString("handmadeBac")}" == "HandmadeCountryListFragment") {
                val bundle = Bundle()
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("classification", "${arguments?.getString("classification")}")
                bundle.putString("handmade", "${arguments?.getString("handmade")}")
                view.findNavController().navigate(R.id.action_handmadeListFragment_to_handmadeCountryListFragment, bundle)
            }
            if ("${arguments?.getString("handmadeBac")}" == "HandmadeStateListFragment") {
                val bundle = Bundle()
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("classification", "${arguments?.getString("classification")}")
                bundle.putString("handmade", "${arguments?.getString("handmade")}")
                view.findNavController().navigate(R.id.action_handmadeListFragment_to_handmadeStateListFragment, bundle)
            }
            if ("${arguments?.getString("handmadeBac")}" == "HandmadeCityListFragment") {
                val bundle = Bundle()
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("cityList", "${arguments?.getString("cityList")}")
                bundle.putString("classification", "${arguments?.getString("classification")}")
                bundle.putString("handmade", "${arguments?.getString("handmade")}")
                view.findNavController().navigate(R.id.action_handmadeListFragment_to_handmadeCityListFragment, bundle)
            }
            // The three "Type" branches also carry handmadeType and handmadeList and use the
            // actions ending in 2 in the navigation graph.
            if ("${arguments?.getString("handmadeBac")}" == "HandmadeTypeCountryListFragment") {
                val bundle = Bundle()
                bundle.putString("handmadeType", "${arguments?.getString("handmadeType")}")
                bundle.putString("handmadeList", "${arguments?.getString("handmadeList")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("classification", "${arguments?.getString("classification")}")
                bundle.putString("handmade", "${arguments?.getString("handmade")}")
                view.findNavController().navigate(R.id.action_handmadeListFragment_to_handmadeTypeCountryListFragment2, bundle)
            }
            if ("${arguments?.getString("handmadeBac")}" == "HandmadeTypeStateListFragment") {
                val bundle = Bundle()
                bundle.putString("handmadeType", "${arguments?.getString("handmadeType")}")
                bundle.putString("handmadeList", "${arguments?.getString("handmadeList")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("classification", "${arguments?.getString("classification")}")
                bundle.putString("handmade", "${arguments?.getString("handmade")}")
                view.findNavController().navigate(R.id.action_handmadeListFragment_to_handmadeTypeStateListFragment2, bundle)
            }
            if ("${arguments?.getString("handmadeBac")}" == "HandmadeTypeCityListFragment") {
                val bundle = Bundle()
                bundle.putString("handmadeType", "${arguments?.getString("handmadeType")}")
                bundle.putString("handmadeList", "${arguments?.getString("handmadeList")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("cityList", "${arguments?.getString("cityList")}")
                bundle.putString("classification", "${arguments?.getString("classification")}")
                bundle.putString("handmade", "${arguments?.getString("handmade")}")

                view.findNavController().navigate(R.id.action_handmadeListFragment_to_handmadeTypeCityListFragment2, bundle)
            }
        }

        binding.fabAddFavoriteHandmade.setOnClickListener {
            // Ignores the tap until getCustomerInformation has filled the profile fields, because
            // reading an unset lateinit would throw.
            if (!::customerName.isInitialized) return@setOnClickListener
            // The same map is written to both sides of the relationship. varFavorite set to "1" is
            // what onStart checks later to show the favorite button.
            val users = hashMapOf("city" to customerCity,
                    "country" to customerCountry,
                    "state" to customerState, "job" to customerJob, "occupation" to customerOccupation, "sector" to customerSector,
                    "phone" to customerPhone, "merchant" to customerName, "merchant_uid" to "${arguments?.getString("currentSellerId")}",
                    "image" to customerProfileImage, "job" to customerJob, "varFavorite" to "1")
            // This is the current user's copy, stored under favorite seller and keyed by the
            // seller id.
            listUser.document(currentUsersId).collection("HandmadeFavorite").document(arguments?.getString("handmade").toString()).collection("favorite seller")
                    .document("${arguments?.getString("currentSellerId")}").set(users)
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
            // This is the mirrored copy in the seller's tree, stored under favorite Subscribers
            // and keyed by the current user's id. Both writes are started without waiting for each
            // other, so one can fail while the other succeeds.
            listUser.document("${arguments?.getString("currentSellerId")}").collection("HandmadeFavorite").document(arguments?.getString("handmade").toString()).collection("favorite Subscribers")
                    .document(currentUsersId).set(users)
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
            // The buttons swap right away, before either write completes. A failure is only
            // logged.
            binding.fabFavoriteHandmade.visibility = View.VISIBLE
            binding.fabAddFavoriteHandmade.visibility = View.INVISIBLE
            Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG)
                    .show()
        }
        // Deletes both mirrored documents written by the add handler. After that, the next onStart
        // read finds nothing and shows the add button again.
        binding.fabFavoriteHandmade.setOnClickListener {
            listUser.document(currentUsersId).collection("HandmadeFavorite").document(arguments?.getString("handmade").toString()).collection("favorite seller")
                    .document("${arguments?.getString("currentSellerId")}").delete()
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
            listUser.document("${arguments?.getString("currentSellerId")}").collection("HandmadeFavorite").document(arguments?.getString("handmade").toString()).collection("favorite Subscribers")
                    .document(currentUsersId).delete()
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
            // As with adding, the visible state changes without waiting for the deletes to finish.
            binding.fabFavoriteHandmade.visibility = View.INVISIBLE
            binding.fabAddFavoriteHandmade.visibility = View.VISIBLE
            Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG)
                    .show()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is inflated. This works because Firestore
        // delivers snapshot callbacks asynchronously, after onCreateView has returned and binding
        // is set.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentHandmadeListBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Removing the registration here pairs with its creation in onCreateView. A recreated view
     * therefore has only one listener feeding it.
     */
    override fun onDestroyView() {
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on users/{seller}/handmade/{handmade}/handmade/{classification}/handmade. Each
     * snapshot is mapped to a full list of items and passed to onListen.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
            firestoreInstantiate.collection("users")
                    .document(arguments?.getString("currentSellerId").toString()).collection("handmade")
                    .document(arguments?.getString("handmade").toString())
                    .collection("handmade").document(arguments?.getString("classification").toString()).collection("handmade")
                    .addSnapshotListener { snapshot, e ->
                        if (e != null) {
                            // Errors are dropped without a message, and the list keeps whatever it
                            // last showed.
                            return@addSnapshotListener
                        }
                        // Snapshots that arrive while another screen has changed aFragmentView are
                        // skipped entirely; the next snapshot after returning rebuilds the list.
                        if (aFragmentView == "HandmadeListFragment") {
                            val items = ArrayList<Item>()
                            (snapshot ?: return@addSnapshotListener).documents.forEach {
                                // The document id is kept separately because toObject does not
                                // carry it. It later becomes typeHandmade in the click bundle.
                                val id = it.id
                                // Documents that fail to map to ListHandmade are left out instead
                                // of adding empty rows.
                                it.toObject(ListHandmade::class.java)?.let { list ->
                                    items.add(ListHandmadeItem(id, list, requireActivity()))

                                }
                            }
                            onListen(items)
                        }
                    }

    /**
     * A new layout manager, adapter and Section are built on every call, so each snapshot replaces
     * the whole list rather than diffing it.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.handmadeListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>()
            handmadeListSection = Section(item)
            groupAdapter.add(handmadeListSection!!)
            // Every row shares onItemClick, which must therefore check the item type itself.
            groupAdapter.setOnItemClickListener(onItemClick)
            adapter = groupAdapter
        }
    }

    /**
     * Declared as a property so that initRecyclerView can pass it straight to the adapter.
     */
    val onItemClick = OnItemClickListener { itemList, view ->
        if (itemList is ListHandmadeItem) {
            // Shows the item's name in the app language
            var text: String = ""
            // Each line keeps the previous text unless its own code matches, so at most one field
            // is chosen. For example, language "fr" picks listHandmade.fr, and an unlisted code
            // leaves the toast text empty.
            text = if (language == "ar") itemList.listHandmade.ar else text
            text = if (language == "en") itemList.listHandmade.en else text
            text = if (language == "es") itemList.listHandmade.es else text
            text = if (language == "fr") itemList.listHandmade.fr else text
            text = if (language == "pt") itemList.listHandmade.pt else text
            text = if (language == "zh") itemList.listHandmade.zh else text
            text = if (language == "hi") itemList.listHandmade.hi else text
            text = if (language == "fa") itemList.listHandmade.fa else text
            text = if (language == "de") itemList.listHandmade.de else text
            text = if (language == "ps") itemList.listHandmade.ps else text
            text = if (language == "tr") itemList.listHandmade.tr else text
            text = if (language == "bn") itemList.listHandmade.bn else text
            text = if (language == "ru") itemList.listHandmade.ru else text
            text = if (language == "ja") itemList.listHandmade.ja else text
            text = if (language == "jv") itemList.listHandmade.jv else text
            text = if (language == "ms") itemList.listHandmade.ms else text
            text = if (language == "pa") itemList.listHandmade.pa else text
            text = if (language == "vi") itemList.listHandmade.vi else text
            text = if (language == "it") itemList.listHandmade.it else text
            text = if (language == "ur") itemList.listHandmade.ur else text
            // The code "in" reads the field named ind.
            text = if (language == "in") itemList.listHandmade.ind else text
            text = if (language == "am") itemList.listHandmade.am else text
            text = if (language == "sw") itemList.listHandmade.sw else text
            text = if (language == "ko") itemList.listHandmade.ko else text
            text = if (language == "uk") itemList.listHandmade.uk else text
            text = if (language == "sq") itemList.listHandmade.sq else text
            text = if (language == "pl") itemList.listHandmade.pl else text
            text = if (language == "el") itemList.listHandmade.el else text
            text = if (language == "th") itemList.listHandmade.th else text
            text = if (language == "ta") itemList.listHandmade.ta else text
            text = if (language == "te") itemList.listHandmade.te else text
            text = if (language == "mr") itemList.listHandmade.mr else text
            Toast.makeText(context, text, Toast.LENGTH_SHORT)
                    .show()
            // Forwards every incoming key, including handmadeBac, so the next screen can rebuild
            // this one's bundle when going back. The tapped document's id is added as
            // typeHandmade.
            val bundle = Bundle()
            bundle.putString("handmadeBac", "${arguments?.getString("handmadeBac")}")
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString("cityList", "${arguments?.getString("cityList")}")
            bundle.putString("classification", "${arguments?.getString("classification")}")
            bundle.putString("handmade", "${arguments?.getString("handmade")}")
            bundle.putString("currentSellerId", "${arguments?.getString("currentSellerId")}")
            bundle.putString("handmadeType", "${arguments?.getString("handmadeType")}")
            bundle.putString("handmadeList", "${arguments?.getString("handmadeList")}")
            bundle.putString("typeHandmade", itemList.uid)

            view.findNavController().navigate(R.id.action_handmadeListFragment_to_handmadeTypeListFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // With no active network, getNetworkCapabilities gives null, so the check returns false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ))
    }

    /**
     * Loads users/{currentSellerId} and passes the mapped profile to onComplete.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {

        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}")
                .get()
                .addOnSuccessListener {
                    // onComplete is skipped when the document cannot be mapped. No failure
                    // listener is attached, so on an error the callback never runs and the profile
                    // fields stay unset.
                    onComplete(it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener)
                }
    }
}
