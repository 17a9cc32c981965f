/*
 * Shows one merchant's associations from Firestore and lets the signed-in user mark or unmark that
 * merchant as a favorite under one association. The arguments bundle carries the merchant's uid
 * under "currentUsersId", the association key, and the region lists that back navigation passes
 * on. onCreateView attaches a live listener that rebuilds the list on every change, and
 * onDestroyView removes it. onViewCreated sets the toolbar title and wires the back press and both
 * favorite buttons. onStart reads the favorite flag to pick a button and caches the merchant
 * profile fields that the add-favorite write copies into two mirrored documents, one under the
 * viewer and one under the merchant.
 */
package com.melvilio.elzajeeldz.fragment.associations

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
import com.melvilio.elzajeeldz.databinding.FragmentListAssociationsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.associations.AddAssociations
import com.melvilio.elzajeeldz.model.associations.AssociationsList
import com.melvilio.elzajeeldz.recyclerview.associations.ListAssociationsItem

/**
 * The argument "currentUsersId" is the merchant being viewed, while the field currentUsersId is
 * the signed-in viewer, so every path below mixes the two ids deliberately.
 */
class ListAssociationsFragment : Fragment() {
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default instance, so
     * db and firestoreInstance talk to the same database.
     */
    private val db = Firebase.firestore
    /**
     * The lateinit customer fields are assigned only inside the getCustomerInformation callback in
     * onStart, so reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    private lateinit var addAssociationsSection: Section
    /**
     * These "null" texts are defaults; the callback that sets customerProfileImage also overwrites
     * them, so once the add-favorite guard passes they hold the loaded values.
     */
    private var customerCity = "null"
    private var customerState = "null"
    private var customerCountry = "null"
    /**
     * Coordinates default to 0.0 and are replaced by the merchant's latitudeVar and longitudeVar
     * in the same callback.
     */
    private var customerLatitudeVar = 0.0
    private var customerLongitudeVar = 0.0
    private lateinit var customerJob: String
    private lateinit var customerAssociations: String
    private lateinit var customerProfileImage: String
    /**
     * "1" means the merchant is already a favorite; any other value, including the text "null"
     * from a missing field, counts as not a favorite.
     */
    private var varFavorite ="0"
    /**
     * Kept so onDestroyView can detach the snapshot listener; it is null before onCreateView and
     * after onDestroyView.
     */
    private var associationsRegistration: ListenerRegistration? = null

    /**
     * Inflated in onCreateView; the Firestore callbacks and click listeners all read it, so it
     * must be set before any of them run.
     */
    private lateinit var binding: FragmentListAssociationsBinding
    // Firebase
    private val firestoreInstance: FirebaseFirestore by lazy {
        com.google.firebase.firestore.FirebaseFirestore.getInstance()
    }
    /**
     * Initialised at construction, which forces the lazy firestoreInstance right away.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * A signed-in user is required: with none, the !! throws while the fragment is being
     * constructed.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs on every start, so the favorite button state and cached profile are refreshed each time
     * the screen comes back into view.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener rebuilds the list only while this global equals
        // "ListAssociationsFragment", so setting it here re-enables updates after another screen
        // changed it.
        aFragmentView="ListAssociationsFragment"
        // Documents Reference
        val docRef = db.collection("users").document(currentUsersId).collection("AssociationsFavorite").document(arguments?.getString("associations").toString()).collection("favorite seller").document(arguments?.getString("currentUsersId").toString())
        // Reads users/{viewer}/AssociationsFavorite/{association}/favorite seller/{merchant}, the
        // same document the add and remove buttons write and delete.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    varFavorite = document.getString("varFavorite").toString()
                    // Only one button is made visible here; the other keeps whatever visibility
                    // the layout or an earlier click gave it.
                    if (varFavorite == "1"){
                        binding.fabFavoriteAssociations.visibility = View.VISIBLE
                    }else{
                        binding.fabAddFavoriteAssociations.visibility = View.VISIBLE
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Copies the merchant's profile into the fields the add-favorite click sends; if the read
        // fails or the document cannot be mapped, the callback never runs.
        getCustomerInformation() {
            customerJob = it.job
            customerLongitudeVar = it.longitudeVar
            customerAssociations = it.associations

            customerName = it.name
            customerPhone = it.phone
            customerProfileImage = it.profileImage
            customerLatitudeVar = it.latitudeVar
            customerCity = it.city
            customerState = it.state
            customerCountry = it.country
        }
    }

    /**
     * Titles the action bar with the merchant's "name" field; the safe cast leaves the title
     * unchanged when the host is not an AppCompatActivity or has no action bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Documents Reference
        val docRef =
            db.collection("users").document(arguments?.getString("currentUsersId").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        document.getString("name").toString()

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Handle the back button event
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // varBac names the list screen this fragment was opened from, and each matching branch
            // returns there with the arguments that screen needs. For example, "state" forwards
            // countryList, stateList, associations and classification but not cityList. A missing
            // argument becomes the text "null", which matches no branch.
            val varBac = arguments?.getString("varBac").toString()
            // The city screens receive all three region lists.
            if (varBac == "city") {
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString(
                    "associations",
                    arguments?.getString("associations").toString()
                )
                bundle.putString(
                    "classification",
                    arguments?.getString("classification").toString()
                )

                // Registering the callback with viewLifecycleOwner removes it automatically when
                // this view is destroyed, so it never navigates from a stale view.
                view.findNavController().navigate(
                    R.id.action_listAssociationsFragment_to_associationsCityListFragment,
                    bundle
                )
            }
            // The state screens drop cityList.
            if (varBac == "state") {
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString(
                    "associations",
                    arguments?.getString("associations").toString()
                )
                bundle.putString(
                    "classification",
                    arguments?.getString("classification").toString()
                )

                view.findNavController().navigate(
                    R.id.action_listAssociationsFragment_to_associationsStateListFragment,
                    bundle
                )
            }
            // The country screens keep only countryList plus the association and classification.
            if (varBac == "country") {
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString(
                    "associations",
                    arguments?.getString("associations").toString()
                )
                bundle.putString(
                    "classification",
                    arguments?.getString("classification").toString()
                )

                view.findNavController().navigate(
                    R.id.action_listAssociationsFragment_to_associationsCountryListFragment,
                    bundle
                )
            }
            // The three advertising branches forward the same keys as their city, state and
            // country counterparts and differ only in the navigation action.
            if (varBac == "cityAdvertising") {
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString(
                    "associations",
                    arguments?.getString("associations").toString()
                )
                bundle.putString(
                    "classification",
                    arguments?.getString("classification").toString()
                )

                view.findNavController().navigate(
                    R.id.action_listAssociationsFragment_to_associationsCityAdvertisingFragment,
                    bundle
                )
            }
            if (varBac == "stateAdvertising") {
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString(
                    "associations",
                    arguments?.getString("associations").toString()
                )
                bundle.putString(
                    "classification",
                    arguments?.getString("classification").toString()
                )

                view.findNavController().navigate(
                    R.id.action_listAssociationsFragment_to_associationsStateAdvertisingFragment,
                    bundle
                )
            }
            if (varBac == "countryAdvertising") {
                val bundle = Bundle()
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString(
                    "associations",
                    arguments?.getString("associations").toString()
                )
                bundle.putString(
                    "classification",
                    arguments?.getString("classification").toString()
                )

                view.findNavController().navigate(
                    R.id.action_listAssociationsFragment_to_associationsCountryAdvertisingFragment,
                    bundle
                )
            }
        }


        // Adds the merchant as a favorite by writing the same map to two places, then switches the
        // buttons at once without waiting for either write to finish.
        binding.fabAddFavoriteAssociations.setOnClickListener {
            // Every customer field is assigned in one callback on the main thread, so if the
            // profile image is set, the rest of the map's fields are too; before that, clicks do
            // nothing.
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // The map copies the merchant's location, contact and image, and "varFavorite" set to
            // "1" is what onStart later reads to show the favorite button.
            val buyers = hashMapOf<String, Any>(
                "city"  to customerCity,
                "country"  to customerCountry,
                "state"  to customerState,
                "associations" to customerAssociations,
                "phone" to customerPhone,
                "merchant" to customerName,
                "merchant_uid" to arguments?.getString("currentUsersId").toString(),
                "image"  to customerProfileImage ,
                "latitude"  to customerLatitudeVar,
                "longitude"  to customerLongitudeVar,
                "varFavorite"  to "1"

            )

            // The viewer-side copy goes to
            // users/{viewer}/AssociationsFavorite/{association}/favorite seller/{merchant}, and
            // the merchant-side copy below goes to
            // users/{merchant}/AssociationsFavorite/{association}/favorite Subscribers/{viewer}.
            // set replaces either document whole, so repeated clicks overwrite instead of
            // duplicating.
            listUser.document(currentUsersId).collection("AssociationsFavorite")
                .document(
                    arguments?.getString("associations").toString()
                ).collection("favorite seller")
                .document(arguments?.getString("currentUsersId").toString())
                .set(buyers)
                .addOnSuccessListener { Log.d(
                    "TAG",
                    getString(R.string.DocumentSnapshot_successfully_written)
                ) }
                .addOnFailureListener { e -> Log.w(
                    "TAG",
                    getString(R.string.Error_writing_document),
                    e
                ) }

           // Merchant side: favorite subscribers

            listUser
                .document(arguments?.getString("currentUsersId").toString())
                .collection("AssociationsFavorite")
                .document(
                    arguments?.getString("associations").toString()
                ).collection("favorite Subscribers")
                .document(
                    currentUsersId
                )
                .set(buyers)
                .addOnSuccessListener { Log.d(
                    "TAG",
                    getString(R.string.DocumentSnapshot_successfully_written)
                ) }
                .addOnFailureListener { e -> Log.w(
                    "TAG",
                    getString(R.string.Error_writing_document),
                    e
                ) }
        // The buttons swap here whatever the outcome of the writes; failures are only logged.
        binding.fabFavoriteAssociations.visibility = View.VISIBLE
        binding.fabAddFavoriteAssociations.visibility = View.INVISIBLE
            Toast.makeText(
            context,
            getString(R.string.add_in_favorite_list),
            Toast.LENGTH_LONG
        ).show()
        }

        // Removes the favorite by deleting both mirrored documents; it reads no customer field, so
        // no initialization guard is needed.
        binding.fabFavoriteAssociations.setOnClickListener {

            // Deleting a document that does not exist still succeeds in Firestore, so this is
            // harmless when the favorite was never stored.
            listUser.document(currentUsersId).collection("AssociationsFavorite")
                .document(
                    arguments?.getString("associations").toString()
                ).collection("favorite seller")
                .document(arguments?.getString("currentUsersId").toString())
                .delete()
                .addOnSuccessListener { Log.d(
                    "TAG",
                    getString(R.string.DocumentSnapshot_successfully_written)
                ) }
                .addOnFailureListener { e -> Log.w(
                    "TAG",
                    getString(R.string.Error_writing_document),
                    e
                ) }

            // Merchant side: favorite subscribers

            listUser
                .document(arguments?.getString("currentUsersId").toString())
                .collection("AssociationsFavorite")
                .document(
                    arguments?.getString("associations").toString()
                ).collection("favorite Subscribers")
                .document(
                    currentUsersId
                )
                .delete()
                .addOnSuccessListener { Log.d(
                    "TAG",
                    getString(R.string.DocumentSnapshot_successfully_written)
                ) }
                .addOnFailureListener { e -> Log.w(
                    "TAG",
                    getString(R.string.Error_writing_document),
                    e
                ) }
            // The buttons swap back to the add state as soon as the deletes are issued, before
            // they complete.
            binding.fabFavoriteAssociations.visibility = View.INVISIBLE
            binding.fabAddFavoriteAssociations.visibility = View.VISIBLE
            Toast.makeText(
                context,
                getString(R.string.romove_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The listener is attached before binding is inflated on the next line; initRecyclerView
        // reads binding, so this depends on snapshots arriving after onCreateView returns.
        associationsRegistration = associationsListener(::initRecyclerView)
        binding = FragmentListAssociationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaching first stops further snapshots from calling initRecyclerView against a destroyed
     * view; clearing the field makes a second removal a no-op.
     */
    override fun onDestroyView() {
        associationsRegistration?.remove()
        associationsRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to users/{merchant}/associations and hands each full snapshot, converted to list
     * items, to onListen; snapshot errors are dropped without logging.
     */
    private fun associationsListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("users")
            .document(arguments?.getString("currentUsersId").toString()).collection("associations")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener

                // Snapshots that arrive while aFragmentView names another screen are ignored, so
                // the list keeps its last contents until the next snapshot after onStart.
                if (aFragmentView == "ListAssociationsFragment"){
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id is kept beside the mapped data because AddAssociations
                        // is built from the fields alone.
                        val id = it.id
                        // Documents that map to null are skipped, so the list can be shorter than
                        // the collection.
                        it.toObject(AddAssociations::class.java)?.let { addAssociations ->
                            val mCtx = requireActivity()
                            items.add(ListAssociationsItem(id, addAssociations, mCtx))
                        }
                    }
                    // Called with the whole list each time, so an empty collection produces an
                    // empty list on screen.
                    onListen(items)
                }
                }
    }

    /**
     * Each snapshot gets a new adapter and Section, replacing the previous ones;
     * addAssociationsSection always points at the latest Section.
     */
    private fun initRecyclerView(item: List<Item>) {
        with(binding.listAssociationsRecyclerView) {
            // A fresh vertical LinearLayoutManager is set on every rebuild along with the adapter.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                addAssociationsSection = Section(item)
                add(addAssociationsSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Shows the association's name in the app language on a tap. Each check runs independently, so
     * the last matching code wins; with "fr", the text is item.addAssociations.fr. A language with
     * no branch leaves an empty message.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is ListAssociationsItem) {
            var toastMessage = ""
            if (language.equals("ar")) {
                toastMessage=item.addAssociations.ar

            }
            if (language.equals("en")) {
                toastMessage=item.addAssociations.en

            }
            if (language.equals("es")) {
                toastMessage=item.addAssociations.es

            }
            if (language.equals("fr")) {
                toastMessage=item.addAssociations.fr

            }
            if (language.equals("pt")) {
                toastMessage=item.addAssociations.pt

            }
            if (language.equals("zh")) {
                toastMessage=item.addAssociations.zh

            }
            if (language.equals("hi")) {
                toastMessage=item.addAssociations.hi

            }
            if (language.equals("fa")) {
                toastMessage=item.addAssociations.fa

            }
            if (language.equals("de")) {
                toastMessage=item.addAssociations.de

            }
            if (language.equals("ps")) {
                toastMessage=item.addAssociations.ps

            }
            if (language.equals("tr")) {
                toastMessage=item.addAssociations.tr

            }
            if (language.equals("bn")) {
                toastMessage=item.addAssociations.bn

            }
            if (language.equals("ru")) {
                toastMessage=item.addAssociations.ru

            }
            if (language.equals("ja")) {
                toastMessage=item.addAssociations.ja

            }
            if (language.equals("jv")) {
                toastMessage=item.addAssociations.jv

            }
            if (language.equals("ms")) {
                toastMessage=item.addAssociations.ms

            }
            if (language.equals("pa")) {
                toastMessage=item.addAssociations.pa

            }
            if (language.equals("vi")) {
                toastMessage=item.addAssociations.vi

            }
            if (language.equals("it")) {
                toastMessage=item.addAssociations.it

            }
            if (language.equals("ur")) {
                toastMessage=item.addAssociations.ur

            }
            if (language.equals("ur")) {
                toastMessage=item.addAssociations.ur

            }
            // The code "in" reads the field named ind.
            if (language.equals("in")) {
                toastMessage=item.addAssociations.ind

            }
            if (language.equals("am")) {
                toastMessage=item.addAssociations.am

            }
            if (language.equals("sw")) {
                toastMessage=item.addAssociations.sw

            }
            if (language.equals("ko")) {
                toastMessage=item.addAssociations.ko

            }
            if (language.equals("uk")) {
                toastMessage=item.addAssociations.uk

            }
            if (language.equals("sq")) {
                toastMessage=item.addAssociations.sq

            }
            if (language.equals("pl")) {
                toastMessage=item.addAssociations.pl

            }
            if (language.equals("el")) {
                toastMessage=item.addAssociations.el

            }
            if (language.equals("th")) {
                toastMessage=item.addAssociations.th

            }
            if (language.equals("ta")) {
                toastMessage=item.addAssociations.ta

            }
            if (language.equals("te")) {
                toastMessage=item.addAssociations.te

            }
            if (language.equals("mr")) {
                toastMessage=item.addAssociations.mr

            }

            // The short toast shows only the localized name.
            Toast.makeText(
                context,
                toastMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A long press shows the same localized name as a tap, followed by the "clicked" string, in a
     * long toast.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is ListAssociationsItem) {
            var toastMessage = ""
            if (language.equals("ar")) {
                toastMessage=item.addAssociations.ar

            }
            if (language.equals("en")) {
                toastMessage=item.addAssociations.en

            }
            if (language.equals("es")) {
                toastMessage=item.addAssociations.es

            }
            if (language.equals("fr")) {
                toastMessage=item.addAssociations.fr

            }
            if (language.equals("pt")) {
                toastMessage=item.addAssociations.pt

            }
            if (language.equals("zh")) {
                toastMessage=item.addAssociations.zh

            }
            if (language.equals("hi")) {
                toastMessage=item.addAssociations.hi

            }
            if (language.equals("fa")) {
                toastMessage=item.addAssociations.fa

            }
            if (language.equals("de")) {
                toastMessage=item.addAssociations.de

            }
            if (language.equals("ps")) {
                toastMessage=item.addAssociations.ps

            }
            if (language.equals("tr")) {
                toastMessage=item.addAssociations.tr

            }
            if (language.equals("bn")) {
                toastMessage=item.addAssociations.bn

            }
            if (language.equals("ru")) {
                toastMessage=item.addAssociations.ru

            }
            if (language.equals("ja")) {
                toastMessage=item.addAssociations.ja

            }
            if (language.equals("jv")) {
                toastMessage=item.addAssociations.jv

            }
            if (language.equals("ms")) {
                toastMessage=item.addAssociations.ms

            }
            if (language.equals("pa")) {
                toastMessage=item.addAssociations.pa

            }
            if (language.equals("vi")) {
                toastMessage=item.addAssociations.vi

            }
            if (language.equals("it")) {
                toastMessage=item.addAssociations.it

            }
            if (language.equals("ur")) {
                toastMessage=item.addAssociations.ur

            }
            if (language.equals("ur")) {
                toastMessage=item.addAssociations.ur

            }
            if (language.equals("in")) {
                toastMessage=item.addAssociations.ind

            }
            if (language.equals("am")) {
                toastMessage=item.addAssociations.am

            }
            if (language.equals("sw")) {
                toastMessage=item.addAssociations.sw

            }
            if (language.equals("ko")) {
                toastMessage=item.addAssociations.ko

            }
            if (language.equals("uk")) {
                toastMessage=item.addAssociations.uk

            }
            if (language.equals("sq")) {
                toastMessage=item.addAssociations.sq

            }
            if (language.equals("pl")) {
                toastMessage=item.addAssociations.pl

            }
            if (language.equals("el")) {
                toastMessage=item.addAssociations.el

            }
            if (language.equals("th")) {
                toastMessage=item.addAssociations.th

            }
            if (language.equals("ta")) {
                toastMessage=item.addAssociations.ta

            }
            if (language.equals("te")) {
                toastMessage=item.addAssociations.te

            }
            if (language.equals("mr")) {
                toastMessage=item.addAssociations.mr

            }
            // With language "de", the text is item.addAssociations.de, a space and the "clicked"
            // string.
            Toast.makeText(
                context,
                toastMessage + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()
            // Returning true consumes the long press; other item types return false so it is not
            // consumed.
            true
        } else
            false
    }

    // True when the active network goes over Wi-Fi, cellular or Ethernet
    fun isNetworkAvailable(): Boolean {
        // Must run while the fragment is attached: a null context makes this cast throw.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network, getNetworkCapabilities returns null and the result is false; a
        // network over another transport, such as Bluetooth or a VPN alone, also gives false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads the merchant's user document and maps it to AssociationsList; onComplete runs only on
     * success with a non-null mapping, so a missing document leaves the customer fields
     * uninitialized.
     */
    private fun getCustomerInformation(onComplete: (AssociationsList) -> Unit) {
        firestoreInstance.document(
            "users/" + arguments?.getString("currentUsersId").toString()).get()
            .addOnSuccessListener {
                it.toObject(AssociationsList::class.java)?.let(onComplete)
            }
    }

}
