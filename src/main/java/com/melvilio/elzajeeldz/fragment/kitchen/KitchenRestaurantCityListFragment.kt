/*
 * Shows a live, scrollable list of restaurants stored in Firestore under a country, state and city
 * path for one kitchen category, taken from the navigation arguments. onCreateView starts a
 * snapshot listener whose results are mapped into Groupie items and handed to initRecyclerView,
 * which rebuilds the adapter on every delivery. onViewCreated reads the category document once to
 * set a localized action bar title and installs back navigation. A tap opens the restaurant's info
 * screen, and a long press opens a dialog that loads localized job, state and city labels and lets
 * the user toggle a favorite, dial a number or open a map. Two globals shared with other screens
 * steer the results: language picks which localized field is shown, and aFragmentView gates list
 * rebuilds.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenRestaurantCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenRestaurantList
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenRestaurantListItem

/**
 * Argument keys read from the bundle are countryList, stateList, cityList, kitchen, restaurant and
 * work. Any missing key is interpolated as the literal text null, both in Firestore paths and in
 * bundles passed onward.
 */
class KitchenRestaurantCityListFragment : Fragment() {
    /**
     * Assigned in onCreateView; any access before that, or from a callback that runs before
     * inflation, throws UninitializedPropertyAccessException.
     */
    private  lateinit var binding: FragmentKitchenRestaurantCityListBinding
    /**
     * Holds the list's snapshot listener so onDestroyView can detach it; null whenever no view
     * exists.
     */
    private var servicesListenerRegistration: ListenerRegistration? = null
    override fun onStart() {
        super.onStart()
        // Written on every start so the snapshot listener's gate reopens when this screen comes
        // back to the front. Another screen's onStart overwrites the same global, and snapshots
        // that arrive here in the meantime are dropped.
        aFragmentView = "KitchenRestaurantCityListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path kitchen/{kitchen}/kitchenType/{restaurant}; the document holds one name field per
        // language code and is read once, only for the title.
        val docRef = db.collection("kitchen")
            .document("${arguments?.getString("kitchen")}")
            .collection("kitchenType")
            .document("${arguments?.getString("restaurant")}")
        // The read is asynchronous, so the action bar first shows whatever title it had, and the
        // localized one replaces it when the result arrives. The safe cast means no title is set
        // if the host is not an AppCompatActivity.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // The default stays only when language matches none of the codes below. A
                    // matched code whose field is absent gives a null from getString, which the
                    // template turns into the text null.
                    var title:String = "Country"
                    if (language == "ar") {title = "${ document.getString("ar")}"}
                    if (language == "en"){title = "${ document.getString("en")}"}
                    if (language == "es"){title = "${ document.getString("es")}"}
                    if (language == "fr"){title = "${ document.getString("fr")}"}
                    if (language == "pt"){title = "${ document.getString("pt")}"}
                    if (language == "zh"){title = "${ document.getString("zh")}"}
                    if (language == "hi"){title = "${ document.getString("hi")}"}
                    if (language == "fa"){title = "${ document.getString("fa")}"}
                    if (language == "it"){title = "${ document.getString("it")}"}
                    if (language == "vi"){title = "${ document.getString("vi")}"}
                    if (language == "jv"){title = "${ document.getString("jv")}"}
                    if (language == "pa"){title = "${ document.getString("pa")}"}
                    if (language == "bn"){title = "${ document.getString("bn")}"}
                    if (language == "ru"){title = "${ document.getString("ru")}"}
                    if (language == "ja"){title = "${ document.getString("ja")}"}
                    if (language == "tr"){title = "${ document.getString("tr")}"}
                    if (language == "de"){title = "${ document.getString("de")}"}
                    if (language == "ps"){title = "${ document.getString("ps")}"}
                    if (language == "ur"){title = "${ document.getString("ur")}"}
                    if (language == "ms"){title = "${ document.getString("ms")}"}
                    if (language == "th"){title = "${ document.getString("th")}"}
                    if (language == "te"){title = "${ document.getString("te")}"}
                    if (language == "ta"){title = "${ document.getString("ta")}"}
                    if (language == "mr"){title = "${ document.getString("mr")}"}

                    // This title lookup reads a field literally named in for the code in, while
                    // the long-press dialog reads the model's ind property for the same code.
                    if (language == "in"){title = "${ document.getString("in")}"}
                    if (language == "am"){title = "${ document.getString("am")}"}
                    if (language == "sw"){title = "${ document.getString("sw")}"}
                    if (language == "uk"){title = "${ document.getString("uk")}"}

                    if (language == "ko"){title = "${ document.getString("ko")}"}
                    if (language == "el"){title = "${ document.getString("el")}"}
                    if (language == "sq"){title = "${ document.getString("sq")}"}
                    if (language == "pl"){title = "${ document.getString("pl")}"}

                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(title)

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed together with the view and cannot
        // navigate from a destroyed view. It replaces the default back behaviour with an explicit
        // navigation to the city screen, carrying the location, kitchen and work arguments forward
        // but not restaurant.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // Each value is rebuilt through a string template, so an absent argument is forwarded
            // as the text null rather than being left out of the bundle.
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("stateList","${arguments?.getString("stateList")}")
            bundle.putString("cityList", "${arguments?.getString("cityList")}")
            bundle.putString("kitchen", "${arguments?.getString("kitchen")}")
            bundle.putString("work", "${arguments?.getString("work")}")
            view.findNavController().navigate(R.id.action_kitchenRestaurantCityListFragment_to_kitchenRestaurantCityFragment, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View{
        // The listener is attached before binding is assigned. Firestore posts its callbacks to
        // the main thread after onCreateView returns, so initRecyclerView sees an inflated
        // binding. The ListenerRegistration returned here is kept and removed in onDestroyView.
        servicesListenerRegistration = servicesTypeListener(this::initRecyclerView)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentKitchenRestaurantCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener is detached before super so no snapshot can reach initRecyclerView after the
     * binding's view is gone. Clearing the field lets a later onCreateView attach a fresh one.
     */
    override fun onDestroyView() {
        servicesListenerRegistration?.remove()
        servicesListenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default instance.
     * That means db, firestoreInstantiate and firestoreInstance all talk to the same database.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only to build the storage reference for the long-press dialog's image.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Read once when the fragment object is constructed; the not-null assertion throws if no user
     * is signed in, so this screen must only be reached after sign-in.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Base for the favorite writes, which touch both the current user's document and the chosen
     * seller's document.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Replaced with a new Section on each list rebuild; nothing outside initRecyclerView reads it.
     */
    private lateinit var handmadeListSection: Section

    /**
     * Listens on
     * maps/{countryList}/state/{stateList}/city/{cityList}/kitchenRestaurant/{restaurant}/kitchen
     * and passes the mapped items to onListen. Firestore delivers the current contents once and
     * then the whole query again after each change, so each delivery is a complete list, not a
     * delta.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("state")
            .document("${arguments?.getString("stateList")}")
            .collection("city")
            .document("${arguments?.getString("cityList")}")
            .collection("kitchenRestaurant")
            .document("${arguments?.getString("restaurant")}")
            .collection("kitchen")

            .addSnapshotListener { querySnapshot, e ->

                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }

                // The listener is removed with the view, and aFragmentView is
                // shared. The list is rebuilt only while onStart of this fragment was the last to
                // set it, so another screen's state never triggers initRecyclerView here. A
                // listener error or a null snapshot also returns without touching the list.
                if (aFragmentView == "KitchenRestaurantCityListFragment") {
                    // A new list per snapshot, so every delivery replaces the displayed items
                    // instead of adding to the previous ones.
                    val services = mutableListOf<Item>()

                    // Placed inside the gate, so a null snapshot ends this delivery without
                    // calling onListen and the previous list stays on screen.
                    if (querySnapshot == null) return@addSnapshotListener
                    // The document id becomes the item's uid, which later serves as
                    // currentSellerId for navigation and as the favorites document id.
                    querySnapshot.documents.forEach { documents ->
                    val uid = documents.id
                    // Documents that fail to map to KitchenRestaurantList are skipped silently.
                    // For example, a snapshot of three documents where one maps to null produces
                    // two items.
                    documents.toObject(KitchenRestaurantList::class.java)?.let { kitchenRestaurantList ->
                        services.add(
                    KitchenRestaurantListItem(
                    uid,
                    kitchenRestaurantList,
                    requireActivity()
                )
                )
                }
                }
                // An empty collection still reaches here with an empty list, which clears the
                // recycler.
                onListen(services)
                }
            }
    }

    /**
     * Each call installs a new layout manager and adapter rather than updating the existing one,
     * so the screen shows exactly the items of the latest snapshot and the scroll position starts
     * over.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.kitchenRestaurantCityListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection)
                // These property lambdas are initialized when the fragment is constructed, so they
                // are ready before any snapshot can arrive.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * A tap shows the raw name field as a toast, then opens the info screen with the location,
     * kitchen and work arguments plus the tapped seller's id.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is KitchenRestaurantListItem) {
            Toast.makeText(
                context,
                item.kitchenRestaurantList.name,
                Toast.LENGTH_SHORT
            ).show()

            val bundle = Bundle()
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("stateList","${arguments?.getString("stateList")}")
            bundle.putString("cityList", "${arguments?.getString("cityList")}")
            bundle.putString("kitchen", "${arguments?.getString("kitchen")}")
            bundle.putString("work", "${arguments?.getString("work")}")
            bundle.putString("restaurant", "${arguments?.getString("restaurant")}")
            // Tells the info screen which list to return to, since more than one list screen
            // navigates there.
            bundle.putString("backKitchen", "KitchenRestaurantCityListFragment")
            bundle.putString("currentSellerId", item.uid)
            view.findNavController()
                .navigate(R.id.action_kitchenRestaurantCityListFragment_to_kitchenRestaurantInfoFragment, bundle)

        }
    }

    /**
     * Returns true to consume the long press for restaurant items, so the tap handler does not
     * also fire; any other item type returns false.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is KitchenRestaurantListItem) {
            // Stays empty when language matches none of the codes. The code in maps to the model's
            // ind property, so a language of in reads ind.
            var name:String = ""
            if (language == "ar") {name =   item.kitchenRestaurantList.ar}
            if (language == "en") {name =   item.kitchenRestaurantList.en}
            if (language == "es") {name =   item.kitchenRestaurantList.es}
            if (language == "fr") {name =   item.kitchenRestaurantList.fr}
            if (language == "pt") {name =   item.kitchenRestaurantList.pt}
            if (language == "zh") {name =   item.kitchenRestaurantList.zh}
            if (language == "hi") {name =   item.kitchenRestaurantList.hi}
            if (language == "fa") {name =   item.kitchenRestaurantList.fa}
            if (language == "de") {name =   item.kitchenRestaurantList.de}
            if (language == "ps") {name =   item.kitchenRestaurantList.ps}
            if (language == "tr") {name =   item.kitchenRestaurantList.tr}
            if (language == "bn") {name =   item.kitchenRestaurantList.bn}

            if (language == "ru") {name =   item.kitchenRestaurantList.ru}
            if (language == "ja") {name =   item.kitchenRestaurantList.ja}
            if (language == "jv") {name =   item.kitchenRestaurantList.jv}
            if (language == "ms") {name =   item.kitchenRestaurantList.ms}

            if (language == "pa") {name =   item.kitchenRestaurantList.pa}
            if (language == "vi") {name =   item.kitchenRestaurantList.vi}
            if (language == "it") {name =   item.kitchenRestaurantList.it}
            if (language == "ur") {name =   item.kitchenRestaurantList.ur}

            if (language == "in") {name =   item.kitchenRestaurantList.ind}
            if (language == "am") {name =   item.kitchenRestaurantList.am}
            if (language == "sw") {name =   item.kitchenRestaurantList.sw}
            if (language == "ko") {name =   item.kitchenRestaurantList.ko}

            if (language == "uk") {name =   item.kitchenRestaurantList.uk}
            if (language == "sq") {name =   item.kitchenRestaurantList.sq}
            if (language == "pl") {name =   item.kitchenRestaurantList.pl}
            if (language == "el") {name =   item.kitchenRestaurantList.el}

            if (language == "th") {name =   item.kitchenRestaurantList.th}
            if (language == "ta") {name =   item.kitchenRestaurantList.ta}
            if (language == "te") {name =   item.kitchenRestaurantList.te}
            if (language == "mr") {name =   item.kitchenRestaurantList.mr}
            // The localized name appears in this toast and in the dialog's name view, while the
            // dialog title uses the raw name field.
            Toast.makeText(
                context,
                name,
                Toast.LENGTH_SHORT
            ).show()

            // A null root is allowed here because the dialog attaches the view itself through
            // setView.
            val nestedScrollView = LayoutInflater.from(context).inflate(
                R.layout.dialog_box_main_information,
                null
            )
            val textName =
                nestedScrollView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textState =
                nestedScrollView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textCity =
                nestedScrollView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textJob =
                nestedScrollView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageView =
                nestedScrollView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnOk = nestedScrollView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnLocation =
                nestedScrollView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnFavorite =
                nestedScrollView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnPhone =
                nestedScrollView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddFavorite =
                nestedScrollView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            // show() both displays the dialog and returns it, and that instance is what the OK
            // button dismisses.
            val dialog = AlertDialog.Builder(context)
                .setView(nestedScrollView)
                .setTitle(item.kitchenRestaurantList.name)
                .show()

            // An empty image path never reaches storage and shows the placeholder directly.
            // Otherwise the path is resolved as a storage reference and Glide shows the
            // placeholder until the image loads.
            if (item.kitchenRestaurantList.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(
                        storageInstance
                            .getReference(item.kitchenRestaurantList.image)
                    )
                    .placeholder(R.drawable.image_ss)
                    .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.image_ss)
            }

            // Holds the raw varFavorite value once the read finishes; only the success listener
            // below assigns it.
            var favorite:String? = null

            // Path users/{currentUser}/KitchenFavorite/{kitchen}/favorite seller/{sellerUid}, the
            // same document the add and remove buttons write and delete.
            val docRef = db.collection("users").document(currentUsersId).collection("KitchenFavorite")
                .document("${arguments?.getString("kitchen")}").collection("favorite seller").document(item.uid)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        favorite = "${document.getString("varFavorite")}"

                        // Only the exact text 1 shows the remove button. Any other value,
                        // including a missing field that becomes the text null, shows the add
                        // button, and neither visibility changes until this read returns.
                        if (favorite == "1") {
                            btnFavorite.visibility = View.VISIBLE
                        } else {
                            btnAddFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The same record is written twice: into the current user's favorite seller collection
            // and, mirrored, into the seller's favorite Subscribers collection under the current
            // user's id. set overwrites any earlier record, so adding the same seller twice leaves
            // a single document.
            btnAddFavorite.setOnClickListener {
                val city = item.kitchenRestaurantList.city
                val country = item.kitchenRestaurantList.country
                val state = item.kitchenRestaurantList.state
                val sector = item.kitchenRestaurantList.sector
                val phone = item.kitchenRestaurantList.phone
                val merchant = item.kitchenRestaurantList.name
                val user = item.uid
                val image = item.kitchenRestaurantList.image
                val latitude = item.kitchenRestaurantList.latitudeVar
                val longitude = item.kitchenRestaurantList.longitudeVar
                val favorite1 = "1"
                // varFavorite set to 1 is the exact value the favorite read above tests for when
                // the dialog next opens.
                val sellerList = hashMapOf(
                    "city" to city,
                    "country" to country,
                    "state" to state,
                    "sector" to sector,
                    "phone" to phone,
                    "merchant" to merchant,
                    "merchant_uid" to user,
                    "image" to image,
                    "latitude" to latitude,
                    "longitude" to longitude,
                    "varFavorite" to favorite1
                )

                // Both writes are fire-and-forget. Their listeners only log, and the visibility
                // change below happens before either write finishes, so a failed write still
                // leaves the buttons showing the favorite state.
                listUser.document(currentUsersId)
                    .collection("KitchenFavorite")
                    .document("${arguments?.getString("kitchen")}")
                    .collection("favorite seller")
                    .document(user)
                    .set(sellerList)
                    .addOnSuccessListener {
                        // The safe call on context keeps a late callback from throwing once the
                        // fragment is detached, logging an empty message instead.
                        Log.d(
                            "TAG",
                            context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            context?.getString(R.string.Error_writing_document).orEmpty(),
                            e
                        )
                    }


                // The seller-side mirror of the record; removing a favorite must delete both
                // copies to keep the two sides matching.
                listUser.document(item.uid)
                    .collection("KitchenFavorite")
                    .document("${arguments?.getString("kitchen")}")
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(sellerList)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            context?.getString(R.string.Error_writing_document).orEmpty(),
                            e
                        )
                    }

                // Swaps the two buttons at once so only one favorite action is visible at a time.
                btnFavorite.visibility = View.VISIBLE
                btnAddFavorite.visibility = View.GONE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Deletes both copies of the favorite, the user's and the seller's mirror. Deleting a
            // document that does not exist still succeeds in Firestore, so repeated removals are
            // harmless.
            btnFavorite.setOnClickListener {
                listUser.document(currentUsersId)
                    .collection("KitchenFavorite")
                    .document("${arguments?.getString("kitchen")}")
                    .collection("favorite seller")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            context?.getString(R.string.Error_writing_document).orEmpty(),
                            e
                        )
                    }

                listUser.document(item.uid)
                    .collection("KitchenFavorite")
                    .document("${arguments?.getString("kitchen")}")
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            context?.getString(R.string.Error_writing_document).orEmpty(),
                            e
                        )
                    }

                // Restores the add button right away, without waiting for either delete to finish.
                btnFavorite.visibility = View.GONE
                btnAddFavorite.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // The name view is filled right away, while the job, state and city views fill in only
            // as their reads return.
            textName.text = name

            btnPhone.setOnClickListener {
                val phoneNumber = item.kitchenRestaurantList.phone
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission. Uri.encode escapes characters such as # or spaces that would
                // otherwise break the tel URI.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)))
                startActivity(intent)
            }

            btnOk.setOnClickListener {
                dialog.dismiss()
            }

            btnLocation.setOnClickListener {
                val latitudeVar = item.kitchenRestaurantList.latitudeVar
                val longitudeVar = item.kitchenRestaurantList.longitudeVar
                // A coordinate of exactly 0.0 counts as not set, and the tap then does nothing.
                // For example, latitude 36.7 with longitude 0.0 launches no map.
                if (latitudeVar != 0.0 && longitudeVar != 0.0) {
                    // Builds a maps search for latitude,longitude. For example, 36.7 and 3.05 give
                    // a query ending in 36.7,3.05, opened by any app that handles the VIEW intent.
                    val uri =
                        Uri.parse("https://maps.google.com/maps/search/" + latitudeVar.toString() + "," + longitudeVar)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }

            // Path job/{sector}/{sector}/{job}: the sector value serves both as the document id
            // and as the name of its subcollection.
            val docJob = db.collection("job")
                .document(item.kitchenRestaurantList.sector)
                .collection(item.kitchenRestaurantList.sector)
                .document(item.kitchenRestaurantList.job)
            docJob.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Each matching code overwrites the job view with that language's field.
                        // With no match the view keeps its layout text, and a missing field shows
                        // the text null.
                        if (language == "ar") {textJob.text = "${document?.getString("ar")}"}
                        if (language == "en") {textJob.text = "${document?.getString("en")}"}
                        if (language == "es") {textJob.text = "${document?.getString("es")}"}
                        if (language == "fr") {textJob.text = "${document?.getString("fr")}"}
                        if (language == "pt") {textJob.text = "${document?.getString("pt")}"}
                        if (language == "zh") {textJob.text = "${document?.getString("zh")}"}
                        if (language == "hi") {textJob.text = "${document?.getString("hi")}"}
                        if (language == "fa") {textJob.text = "${document?.getString("fa")}"}
                        if (language == "it") {textJob.text = "${document?.getString("it")}"}
                        if (language == "vi") {textJob.text = "${document?.getString("vi")}"}
                        if (language == "th") {textJob.text = "${document?.getString("th")}"}
                        if (language == "te") {textJob.text = "${document?.getString("te")}"}
                        if (language == "ta") {textJob.text = "${document?.getString("ta")}"}
                        if (language == "mr") {textJob.text = "${document?.getString("mr")}"}
                        if (language == "jv") {textJob.text = "${document?.getString("jv")}"}
                        if (language == "pa") {textJob.text = "${document?.getString("pa")}"}
                        if (language == "bn") {textJob.text = "${document?.getString("bn")}"}
                        if (language == "ru") {textJob.text = "${document?.getString("ru")}"}
                        if (language == "ja") {textJob.text = "${document?.getString("ja")}"}
                        if (language == "tr") {textJob.text = "${document?.getString("tr")}"}
                        if (language == "de") {textJob.text = "${document?.getString("de")}"}
                        if (language == "ps") {textJob.text = "${document?.getString("ps")}"}
                        if (language == "ur") {textJob.text = "${document?.getString("ur")}"}
                        if (language == "ms") {textJob.text = "${document?.getString("ms")}"}

                        if (language == "th") {textJob.text = "${document?.getString("th")}"}
                        if (language == "te") {textJob.text = "${document?.getString("te")}"}
                        if (language == "ta") {textJob.text = "${document?.getString("ta")}"}
                        if (language == "mr") {textJob.text = "${document?.getString("mr")}"}

                        if (language == "in") {textJob.text = "${document?.getString("in")}"}
                        if (language == "am") {textJob.text = "${document?.getString("am")}"}
                        if (language == "sw") {textJob.text = "${document?.getString("sw")}"}
                        if (language == "uk") {textJob.text = "${document?.getString("uk")}"}

                        if (language == "ko") {textJob.text = "${document?.getString("ko")}"}
                        if (language == "el") {textJob.text = "${document?.getString("el")}"}
                        if (language == "sq") {textJob.text = "${document?.getString("sq")}"}
                        if (language == "pl") {textJob.text = "${document?.getString("pl")}"}

                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Path maps/{country}/state/{state}, the same layout the list listener walks, read
            // here to show the state's localized name.
            val docState= db.collection("maps")
                .document(item.kitchenRestaurantList.country)
                .collection("state")
                .document(item.kitchenRestaurantList.state)
            docState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if(language == "ar") {textState.text = "${document?.getString("ar")}" }
                        if(language == "en") {textState.text = "${document?.getString("en")}" }
                        if(language == "es") {textState.text = "${document?.getString("es")}" }
                        if(language == "fr") {textState.text = "${document?.getString("fr")}" }
                        if(language == "pt") {textState.text = "${document?.getString("pt")}" }
                        if(language == "zh") {textState.text = "${document?.getString("zh")}" }
                        if(language == "hi") {textState.text = "${document?.getString("hi")}" }
                        if(language == "fa") {textState.text = "${document?.getString("fa")}" }
                        if(language == "it") {textState.text = "${document?.getString("it")}" }
                        if(language == "vi") {textState.text = "${document?.getString("vi")}" }

                        if(language == "th") {textState.text = "${document?.getString("th")}" }
                        if(language == "te") {textState.text = "${document?.getString("te")}" }
                        if(language == "ta") {textState.text = "${document?.getString("ta")}" }
                        if(language == "mr") {textState.text = "${document?.getString("mr")}" }
                        if(language == "jv") {textState.text = "${document?.getString("jv")}" }
                        if(language == "pa") {textState.text = "${document?.getString("pa")}" }
                        if(language == "bn") {textState.text = "${document?.getString("bn")}" }
                        if(language == "ru") {textState.text = "${document?.getString("ru")}" }
                        if(language == "ja") {textState.text = "${document?.getString("ja")}" }
                        if(language == "tr") {textState.text = "${document?.getString("tr")}" }
                        if(language == "de") {textState.text = "${document?.getString("de")}" }
                        if(language == "ps") {textState.text = "${document?.getString("ps")}" }
                        if(language == "ur") {textState.text = "${document?.getString("ur")}" }
                        if(language == "ms") {textState.text = "${document?.getString("ms")}" }

                        if(language == "th") {textState.text = "${document?.getString("th")}" }
                        if(language == "te") {textState.text = "${document?.getString("te")}" }
                        if(language == "ta") {textState.text = "${document?.getString("ta")}" }
                        if(language == "mr") {textState.text = "${document?.getString("mr")}" }

                        if(language == "in") {textState.text = "${document?.getString("in")}" }
                        if(language == "am") {textState.text = "${document?.getString("am")}" }
                        if(language == "sw") {textState.text = "${document?.getString("sw")}" }
                        if(language == "uk") {textState.text = "${document?.getString("uk")}" }

                        if(language == "ko") {textState.text = "${document?.getString("ko")}" }
                        if(language == "el") {textState.text = "${document?.getString("el")}" }
                        if(language == "sq") {textState.text = "${document?.getString("sq")}" }
                        if(language == "pl") {textState.text = "${document?.getString("pl")}" }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Path maps/{country}/state/{state}/city/{city}; the three label reads run in parallel
            // and may finish in any order.
            val docCity = db.collection("maps")
                .document(item.kitchenRestaurantList.country)
                .collection("state")
                .document(item.kitchenRestaurantList.state)
                .collection("city")
                .document(item.kitchenRestaurantList.city)
            docCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if(language == "ar") {textCity.text = "${document?.getString("ar")}" }
                        if(language == "en") {textCity.text = "${document?.getString("en")}" }
                        if(language == "es") {textCity.text = "${document?.getString("es")}" }
                        if(language == "fr") {textCity.text = "${document?.getString("fr")}" }
                        if(language == "pt") {textCity.text = "${document?.getString("pt")}" }
                        if(language == "zh") {textCity.text = "${document?.getString("zh")}" }
                        if(language == "hi") {textCity.text = "${document?.getString("hi")}" }
                        if(language == "fa") {textCity.text = "${document?.getString("fa")}" }
                        if(language == "it") {textCity.text = "${document?.getString("it")}" }
                        if(language == "vi") {textCity.text = "${document?.getString("vi")}" }

                        if(language == "th") {textCity.text = "${document?.getString("th")}" }
                        if(language == "te") {textCity.text = "${document?.getString("te")}" }
                        if(language == "ta") {textCity.text = "${document?.getString("ta")}" }
                        if(language == "mr") {textCity.text = "${document?.getString("mr")}" }
                        if(language == "jv") {textCity.text = "${document?.getString("jv")}" }
                        if(language == "pa") {textCity.text = "${document?.getString("pa")}" }
                        if(language == "bn") {textCity.text = "${document?.getString("bn")}" }
                        if(language == "ru") {textCity.text = "${document?.getString("ru")}" }
                        if(language == "ja") {textCity.text = "${document?.getString("ja")}" }
                        if(language == "tr") {textCity.text = "${document?.getString("tr")}" }
                        if(language == "de") {textCity.text = "${document?.getString("de")}" }
                        if(language == "ps") {textCity.text = "${document?.getString("ps")}" }
                        if(language == "ur") {textCity.text = "${document?.getString("ur")}" }
                        if(language == "ms") {textCity.text = "${document?.getString("ms")}" }

                        if(language == "th") {textCity.text = "${document?.getString("th")}" }
                        if(language == "te") {textCity.text = "${document?.getString("te")}" }
                        if(language == "ta") {textCity.text = "${document?.getString("ta")}" }
                        if(language == "mr") {textCity.text = "${document?.getString("mr")}" }

                        if(language == "in") {textCity.text = "${document?.getString("in")}" }
                        if(language == "am") {textCity.text = "${document?.getString("am")}" }
                        if(language == "sw") {textCity.text = "${document?.getString("sw")}" }
                        if(language == "uk") {textCity.text = "${document?.getString("uk")}" }

                        if(language == "ko") {textCity.text = "${document?.getString("ko")}" }
                        if(language == "el") {textCity.text = "${document?.getString("el")}" }
                        if(language == "sq") {textCity.text = "${document?.getString("sq")}" }
                        if(language == "pl") {textCity.text = "${document?.getString("pl")}" }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Consumes the long press once the dialog and its reads have been started.
            true
        } else false
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false. It must be called
     * while attached, because a null context makes the cast to ConnectivityManager throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
