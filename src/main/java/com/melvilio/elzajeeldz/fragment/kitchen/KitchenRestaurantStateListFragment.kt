/*
 * Shows a live list of kitchen sellers stored under one country, state and restaurant path in
 * Firestore, and lets the user open a seller, inspect it in a dialog, or add it to or remove it
 * from favorites. onCreateView registers a snapshot listener built by servicesTypeListener, whose
 * item lists flow into initRecyclerView, and onDestroyView removes that registration.
 * onViewCreated separately reads the chosen restaurant-type document to set a translated action
 * bar title and installs a back handler. Short clicks navigate to the seller info screen carrying
 * the arguments forward. Long clicks open a dialog that fills itself from independent asynchronous
 * reads for favorite status, job, state and city. Every path segment comes from the fragment's
 * string arguments or the item, and every label choice comes from the shared global language code.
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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenRestaurantStateListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenRestaurantList
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenRestaurantListItem

/**
 * Each Firestore path here is built from the arguments bundle, so this screen depends on the
 * previous one passing countryList, stateList, kitchen, restaurant and work. A missing key becomes
 * the text null inside the path rather than causing a failure, and the query then simply targets a
 * document with that id.
 */
class KitchenRestaurantStateListFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by initRecyclerView. Reading it before inflation throws
     * UninitializedPropertyAccessException, so list rendering must not run before onCreateView has
     * returned.
     */
    private lateinit var binding: FragmentKitchenRestaurantStateListBinding
    private val db = Firebase.firestore
    /**
     * Holds the Section built from the most recent snapshot. Each update replaces it with a new
     * Section instead of changing the old one.
     */
    private var handmadeListSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, which gives one live listener per view
     * lifetime. Without the removal, snapshots would keep arriving after the view is gone.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    /**
     * firestoreInstantiate, firestoreInstance and db all resolve to the default Firestore
     * instance.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * Resolved once when the fragment object is constructed and force-unwrapped with !!. Creating
     * this fragment while no Firebase user is signed in therefore throws a NullPointerException.
     * The id does not follow later sign-in changes.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Reading this at construction forces the lazy firestoreInstance immediately.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Runs after the view exists and before the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        // Publishes this fragment's name in the shared aFragmentView global. The snapshot listener
        // compares against this value and ignores updates whenever another screen has overwritten
        // it.
        aFragmentView = "KitchenRestaurantStateListFragment"
    }

    /**
     * The title read and the back handler are set up here, once the view exists. The list itself
     * is driven by the listener registered in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path is kitchen, then the kitchen argument, then kitchenType, then the restaurant
        // argument. The document found there is read for a field named after the current language
        // code.
        val country = db.collection("kitchen")
        val sector = country.document("${arguments?.getString("kitchen")}")
        val state = sector.collection("kitchenType")
        val city = state.document("${arguments?.getString("restaurant")}")

        // A one-shot read: the title does not update if the document changes later.
        city.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The title stays Country when language matches none of the codes below. When
                    // a code matches but the document lacks that field, getString returns null and
                    // the template turns it into the text null. For example, language fr with no
                    // fr field gives the title null. At most one branch can match because the
                    // codes are distinct.
                    var cityName = "Country"
                    if (language == "ar") cityName = "${document.getString("ar")}"
                    if (language == "en") cityName = "${document.getString("en")}"
                    if (language == "es") cityName = "${document.getString("es")}"
                    if (language == "fr") cityName = "${document.getString("fr")}"
                    if (language == "pt") cityName = "${document.getString("pt")}"
                    if (language == "zh") cityName = "${document.getString("zh")}"
                    if (language == "hi") cityName = "${document.getString("hi")}"
                    if (language == "fa") cityName = "${document.getString("fa")}"
                    if (language == "it") cityName = "${document.getString("it")}"
                    if (language == "vi") cityName = "${document.getString("vi")}"
                    if (language == "jv") cityName = "${document.getString("jv")}"
                    if (language == "pa") cityName = "${document.getString("pa")}"
                    if (language == "bn") cityName = "${document.getString("bn")}"
                    if (language == "ru") cityName = "${document.getString("ru")}"
                    if (language == "ja") cityName = "${document.getString("ja")}"
                    if (language == "tr") cityName = "${document.getString("tr")}"
                    if (language == "de") cityName = "${document.getString("de")}"
                    if (language == "ps") cityName = "${document.getString("ps")}"
                    if (language == "ur") cityName = "${document.getString("ur")}"
                    if (language == "ms") cityName = "${document.getString("ms")}"
                    if (language == "th") cityName = "${document.getString("th")}"
                    if (language == "te") cityName = "${document.getString("te")}"
                    if (language == "ta") cityName = "${document.getString("ta")}"
                    if (language == "mr") cityName = "${document.getString("mr")}"
                    if (language == "in") cityName = "${document.getString("in")}"
                    if (language == "uk") cityName = "${document.getString("uk")}"
                    if (language == "am") cityName = "${document.getString("am")}"
                    if (language == "sw") cityName = "${document.getString("sw")}"
                    if (language == "ko") cityName = "${document.getString("ko")}"
                    if (language == "el") cityName = "${document.getString("el")}"
                    if (language == "sq") cityName = "${document.getString("sq")}" // Albanian
                    if (language == "pl") cityName = "${document.getString("pl")}" // Polish
                    (activity as? AppCompatActivity)?.supportActionBar?.title = cityName
                } else { Log.d("ContentValues", "No such document") }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception) }

        // Bound to viewLifecycleOwner, so the callback is removed together with the view and is
        // not stacked when the view is recreated. It replaces the default back behavior and
        // navigates to the state screen with four of the incoming arguments, leaving out
        // restaurant.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // Each value passes through a string template, so an absent argument is forwarded as
            // the text null instead of being left out.
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString("kitchen", "${arguments?.getString("kitchen")}")
            bundle.putString("work", "${arguments?.getString("work")}")
            view.findNavController().navigate(R.id.action_kitchenRestaurantStateListFragment_to_kitchenRestaurantStateFragment, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is registered before the binding is inflated below. Firestore hands
        // snapshot callbacks to the main-thread executor, so they run after this method has
        // returned and binding is set.
        servicesTypeRegistration = servicesTypeListener(this::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentKitchenRestaurantStateListBinding.inflate(inflater, container, false)
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot delivery for this view. Nulling the field makes a second pass through
        // here do nothing.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
    }

    /**
     * Builds the listener on
     * maps/{countryList}/state/{stateList}/kitchenRestaurant/{restaurant}/kitchen. Each accepted
     * snapshot is turned into list items and handed to onListen. The returned registration belongs
     * to the caller, which must remove it.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        val country = firestoreInstantiate.collection("maps")
        val state = country.document("${arguments?.getString("countryList")}").collection("state")
        val city = state.document("${arguments?.getString("stateList")}").collection("kitchenRestaurant")
        // On an error the listener logs and returns without calling onListen, so the last rendered
        // items stay on screen.
        return city.document("${arguments?.getString("restaurant")}").collection("kitchen")
            .addSnapshotListener { value, error ->
                error?.let { Log.w("error db", "listen failed", it); return@addSnapshotListener }

                // Snapshots are rendered only while aFragmentView still names this fragment and
                // the fragment is added. isAdded also keeps requireActivity below from throwing
                // after detachment. A skipped snapshot is not replayed; the next change to the
                // collection redraws the list.
                if (aFragmentView == "KitchenRestaurantStateListFragment" && isAdded) {

                    // Collected fresh for each snapshot, so the list always mirrors the full
                    // current query result rather than only the changes.
                    val items = mutableListOf<Item>()
                    value?.let { value ->
                        value.documents.forEach {
                            val uid = it.id
                            // Documents that map to null are skipped, so the list can be shorter
                            // than the snapshot. The document id becomes the item's uid, which is
                            // later used as currentSellerId and as the favorite document key.
                            val kitchenRestaurantList = it.toObject(KitchenRestaurantList::class.java) ?: return@forEach
                            // Each item gets the hosting activity, which is why the isAdded check
                            // above has to come first.
                            items.add(KitchenRestaurantListItem(uid, kitchenRestaurantList, requireActivity()))
                        }
                        // Called for every non-null snapshot that passes the guard, including an
                        // empty one, which clears the list.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Rebuilds the layout manager, adapter and Section from scratch on every call, so scroll
     * position is reset on each update. For example, a snapshot with three sellers becomes one
     * Section holding those three items as the adapter's only group.
     */
    fun initRecyclerView(item: List<Item>) {
        val kitchenRestaurantList: RecyclerView = binding.kitchenRestaurantStateListRecycler
        kitchenRestaurantList.layoutManager = LinearLayoutManager(activity)
        // A new adapter per call means no earlier adapter state or listener survives an update.
        val adapter = GroupAdapter<GroupieViewHolder>()
        // Wraps the whole list in one Section, stored in the field so the latest list stays
        // reachable.
        handmadeListSection = Section(item)
        handmadeListSection?.let { adapter.add(it) }
        // Both listeners are the property values declared below, so every adapter this fragment
        // builds shares the same handlers.
        adapter.setOnItemClickListener(onItemClick)
        adapter.setOnItemLongClickListener(onItemLongClick)
        kitchenRestaurantList.adapter = adapter
    }

    /**
     * Reacts only to KitchenRestaurantListItem; other item types are ignored. It shows the seller
     * name briefly, then navigates to the info screen.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is KitchenRestaurantListItem) {
            Toast.makeText(context, item.kitchenRestaurantList.name, Toast.LENGTH_SHORT)
                .show()
            val bundle = Bundle()
            bundle.putString("countryList", "${arguments?.getString("countryList")}")
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString("kitchen", "${arguments?.getString("kitchen")}")
            bundle.putString("work", "${arguments?.getString("work")}")
            // Restaurant is forwarded here, unlike in the back handler, together with backKitchen
            // naming this fragment.
            bundle.putString("restaurant", "${arguments?.getString("restaurant")}")
            bundle.putString("backKitchen", "KitchenRestaurantStateListFragment")
            // The Firestore document id of the tapped seller, taken from the item built in
            // servicesTypeListener.
            bundle.putString("currentSellerId", item.uid)

            view.findNavController().navigate(R.id.action_kitchenRestaurantStateListFragment_to_kitchenRestaurantInfoFragment,
                bundle)
        }
    }

    /**
     * Returns true only for KitchenRestaurantListItem and false for any other item. The dialog is
     * shown at once, and its text fields fill in later as the favorite, job, state and city reads
     * complete, in any order.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is KitchenRestaurantListItem) {
            // Picks the name field that matches language. The code in maps to the property ind.
            // Any code not listed yields an empty string, which leaves both the Toast and the
            // dialog name blank.
            val merchant =
                if (language == "ar") item.kitchenRestaurantList.ar else
                    if (language == "en") item.kitchenRestaurantList.en else
                        if (language == "es") item.kitchenRestaurantList.es else
                            if (language == "fr") item.kitchenRestaurantList.fr else
                                if (language == "pt") item.kitchenRestaurantList.pt else
                                    if (language == "zh") item.kitchenRestaurantList.zh else
                                        if (language == "hi") item.kitchenRestaurantList.hi else
                                            if (language == "fa") item.kitchenRestaurantList.fa else
                                                if (language == "de") item.kitchenRestaurantList.de else
                                                    if (language == "ps") item.kitchenRestaurantList.ps else
                                                        if (language == "tr") item.kitchenRestaurantList.tr else
                                                            if (language == "bn") item.kitchenRestaurantList.bn else
                                                                if (language == "ru") item.kitchenRestaurantList.ru else
                                                                    if (language == "ja") item.kitchenRestaurantList.ja else
                                                                        if (language == "jv") item.kitchenRestaurantList.jv else
                                                                            if (language == "ms") item.kitchenRestaurantList.ms else
                                                                                if (language == "pa") item.kitchenRestaurantList.pa else
                                                                                    if (language == "vi") item.kitchenRestaurantList.vi else
                                                                                        if (language == "it") item.kitchenRestaurantList.it else
                                                                                            if (language == "ur") item.kitchenRestaurantList.ur else
                                                                                                if (language == "in") item.kitchenRestaurantList.ind else
                                                                                                    if (language == "am") item.kitchenRestaurantList.am else
                                                                                                        if (language == "sw") item.kitchenRestaurantList.sw else
                                                                                                            if (language == "ko") item.kitchenRestaurantList.ko else
                                                                                                                if (language == "uk") item.kitchenRestaurantList.uk else
                                                                                                                    if (language == "sq") item.kitchenRestaurantList.sq else
                                                                                                                        if (language == "pl") item.kitchenRestaurantList.pl else
                                                                                                                            if (language == "el") item.kitchenRestaurantList.el else
                                                                                                                                if (language == "th") item.kitchenRestaurantList.th else
                                                                                                                                    if (language == "ta") item.kitchenRestaurantList.ta else
                                                                                                                                        if (language == "te") item.kitchenRestaurantList.te else
                                                                                                                                            if (language == "mr") item.kitchenRestaurantList.mr else
                                                                                                                                                ""

            // Shows the localized name, while the dialog title below uses the item's plain name
            // field.
            Toast.makeText(context, merchant, Toast.LENGTH_SHORT)
                .show()

            // Inflated with a null parent because AlertDialog supplies the container when setView
            // attaches it.
            val dialog = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)

            /**
             * loading alert dialog
             */

            val name = dialog.findViewById<TextView>(R.id.textDialogMainInformationName)
            val state = dialog.findViewById<TextView>(R.id.textDialogMainInformationState)
            val city = dialog.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val job = dialog.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val image = dialog.findViewById<ImageView>(R.id.imageDialogMainInformation)
            // Closes the dialog through dialogItem, which is created below.
            val btnYes = dialog.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnLocation = dialog.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnFavoriteRed = dialog.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnPhone = dialog.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnFavoriteOff = dialog.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            // Builder only; nothing is on screen until show is called.
            val dialogBox = AlertDialog.Builder(context)
                .setView(dialog)

            // show both creates and displays the dialog. The returned dialog is kept so the OK
            // button can dismiss it.
            val dialogItem = dialogBox
                .setTitle(item.kitchenRestaurantList.name)
                .show()

            // An empty image path skips Storage and sets the placeholder drawable directly. A
            // non-empty value is used as a Firebase Storage path and loaded through Glide, with
            // the same placeholder shown while loading.
            if (item.kitchenRestaurantList.image.isNotEmpty()) {
                GlideApp.with(requireContext()).load(
                    storageInstance.getReference(
                        item.kitchenRestaurantList.image
                    )
                )
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            }
            else {
                image.setImageResource(R.drawable.image_ss)
            }

            // Receives the favorite flag read below; only the text 1 counts as a favorite.
            var varFavorite: String? = null

            // Reads users/{currentUsersId}/KitchenFavorite/{kitchen}/favorite seller/{seller uid}.
            // When the read succeeds, one of the two favorite buttons is made visible depending on
            // the flag. When it fails, neither is shown.
            val favoriteRef = db.collection("users").document(currentUsersId)
                .collection("KitchenFavorite")
            favoriteRef.document("${arguments?.getString("kitchen")}")
                .collection("favorite seller")
                .document(item.uid)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // A missing document or field makes getString return null, which the
                        // template turns into the text null. The check below then fails, and the
                        // add button is shown.
                        varFavorite = "${document.getString("varFavorite")}"
                        // Returning right after setting visibility keeps the add button from also
                        // being shown.
                        if (varFavorite == "1") {
                            btnFavoriteRed.visibility = FloatingActionButton.VISIBLE
                            return@addOnSuccessListener
                        }
                        btnFavoriteOff.visibility = FloatingActionButton.VISIBLE
                        return@addOnSuccessListener
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            /**
             * add seller to the favorite seller list
             */

            btnFavoriteOff.setOnClickListener {
                // The same map is written to two mirrored places: the user's favorite seller entry
                // keyed by the seller's uid, and the seller's favorite Subscribers entry keyed by
                // the user's id. set replaces any document already there.
                val kitchenFavorite = hashMapOf(
                    "city" to item.kitchenRestaurantList.city,
                    "country" to item.kitchenRestaurantList.country,
                    "state" to item.kitchenRestaurantList.state,
                    "sector" to item.kitchenRestaurantList.sector,
                    "phone" to item.kitchenRestaurantList.phone,
                    "merchant" to item.kitchenRestaurantList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.kitchenRestaurantList.image,
                    "latitude" to item.kitchenRestaurantList.latitudeVar,
                    "longitude" to item.kitchenRestaurantList.longitudeVar,
                    "varFavorite" to "1"
                )

                // listUser is the same users collection that favoriteRef reads above, so this
                // write lands where the favorite check looks.
                val currentUser = listUser.document(currentUsersId)
                    .collection("KitchenFavorite")

                currentUser.document("${arguments?.getString("kitchen")}")
                    .collection("favorite seller")
                    .document(item.uid)
                    .set(kitchenFavorite)
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }

                // Writes under the seller's own user document, so the seller's uid must also be a
                // user id for this mirror to line up.
                val favoriteUser = listUser.document(item.uid)
                    .collection("KitchenFavorite")

                favoriteUser.document("${arguments?.getString("kitchen")}")
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(kitchenFavorite)
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }

                // The buttons are swapped and the Toast is shown immediately, without waiting for
                // either write. The write results are only logged.
                btnFavoriteRed.visibility = FloatingActionButton.VISIBLE
                btnFavoriteOff.visibility = FloatingActionButton.GONE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG)
                    .show()
            }

            /**
             * remove seller from the favorite seller list
             */

            btnFavoriteRed.setOnClickListener {

                // Removal deletes both mirrored documents. Firestore treats deleting a missing
                // document as success, so a repeated tap only logs success again.
                val currentUser = listUser.document(currentUsersId)
                    .collection("KitchenFavorite")

                currentUser.document("${arguments?.getString("kitchen")}")
                    .collection("favorite seller")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }

                // Mirror of the seller-side write above, removed under the same kitchen key.
                val favoriteUser = listUser.document(item.uid)
                    .collection("KitchenFavorite")
                favoriteUser.document("${arguments?.getString("kitchen")}")
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }
                // As with adding, the visible state changes at once, regardless of how the deletes
                // finish.
                btnFavoriteRed.visibility = FloatingActionButton.GONE
                btnFavoriteOff.visibility = FloatingActionButton.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG)
                    .show()
            }

            // Set after the listeners are wired; merchant may be empty for an unlisted language.
            name.text = merchant

            btnPhone.setOnClickListener {
                val phoneNumber = item.kitchenRestaurantList.phone
                // Uri.encode escapes characters such as + and spaces so the number stays intact
                // inside the tel URI. ACTION_DIAL only opens the dialer with the number filled in
                // and places no call.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(phoneNumber)}"))
                startActivity(callIntent)
            }

            btnYes.setOnClickListener {
                dialogItem.dismiss()
            }

            // Opens the seller's coordinates in a maps search through an ACTION_VIEW intent.
            btnLocation.setOnClickListener {
                val latitude = item.kitchenRestaurantList.latitudeVar
                val longitude = item.kitchenRestaurantList.longitudeVar
                // A coordinate of exactly 0.0 is treated as unset, so a seller with either value
                // at zero gets no map and the tap does nothing. Otherwise latitude, a comma and
                // longitude are appended; for example, 36.75 and 3.06 produce a search for
                // 36.75,3.06.
                if (latitude != 0.0 && longitude != 0.0) {
                    val uri = Uri.parse("https://maps.google.com/maps/search/" + latitude + "," + longitude)
                    val location = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(location)
                }
            }

            // Path is job/{sector}/{sector}/{job}, with the sector value used both as document id
            // and as subcollection name. An empty sector or job string makes the Firestore path
            // call throw before any read starts.
            val sectorRef = db.collection("job").document(item.kitchenRestaurantList.sector).collection(item.kitchenRestaurantList.sector)
            val jobRef = sectorRef.document(item.kitchenRestaurantList.job)
            jobRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // job text is set only when a code matches. With an unmatched language, or
                        // a read that fails, the field keeps whatever the layout provides.
                        if (language == "ar") job.text = "${document.getString("ar")}"
                        if (language == "en") job.text = "${document.getString("en")}"
                        if (language == "es") job.text = "${document.getString("es")}"
                        if (language == "fr") job.text = "${document.getString("fr")}"
                        if (language == "pt") job.text = "${document.getString("pt")}"
                        if (language == "zh") job.text = "${document.getString("zh")}"
                        if (language == "hi") job.text = "${document.getString("hi")}"
                        if (language == "fa") job.text = "${document.getString("fa")}"
                        if (language == "it") job.text = "${document.getString("it")}"
                        if (language == "vi") job.text = "${document.getString("vi")}"
                        if (language == "th") job.text = "${document.getString("th")}"
                        if (language == "te") job.text = "${document.getString("te")}"
                        if (language == "ta") job.text = "${document.getString("ta")}"
                        if (language == "mr") job.text = "${document.getString("mr")}"
                        if (language == "jv") job.text = "${document.getString("jv")}"
                        if (language == "pa") job.text = "${document.getString("pa")}"
                        if (language == "bn") job.text = "${document.getString("bn")}"
                        if (language == "ru") job.text = "${document.getString("ru")}"
                        if (language == "ja") job.text = "${document.getString("ja")}"
                        if (language == "tr") job.text = "${document.getString("tr")}"
                        if (language == "de") job.text = "${document.getString("de")}"
                        if (language == "ps") job.text = "${document.getString("ps")}"
                        if (language == "ur") job.text = "${document.getString("ur")}"
                        if (language == "ms") job.text = "${document.getString("ms")}"
                        if (language == "th") job.text = "${document.getString("th")}"
                        if (language == "te") job.text = "${document.getString("te")}"
                        if (language == "ta") job.text = "${document.getString("ta")}"
                        if (language == "mr") job.text = "${document.getString("mr")}"
                        if (language == "in") job.text = "${document.getString("in")}"
                        if (language == "uk") job.text = "${document.getString("uk")}"
                        if (language == "am") job.text = "${document.getString("am")}"
                        if (language == "sw") job.text = "${document.getString("sw")}"
                        if (language == "ko") job.text = "${document.getString("ko")}"
                        if (language == "el") job.text = "${document.getString("el")}"
                        if (language == "sq") job.text = "${document.getString("sq")}" // Albanian
                        if (language == "pl") job.text = "${document.getString("pl")}" // Polish
                    } else { Log.d("ContentValues", "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception) }

            // The state label comes from maps/{country}/state/{state}. countryRef is reused below
            // to go one level deeper for the city.
            val countryRef = db.collection("maps").document(item.kitchenRestaurantList.country).collection("state")
            val stateRef = countryRef.document(item.kitchenRestaurantList.state)
            stateRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same per-language field lookup as the job label. A missing field shows
                        // the text null.
                        if (language == "ar") state.text = "${document.getString("ar")}"
                        if (language == "en") state.text = "${document.getString("en")}"
                        if (language == "es") state.text = "${document.getString("es")}"
                        if (language == "fr") state.text = "${document.getString("fr")}"
                        if (language == "pt") state.text = "${document.getString("pt")}"
                        if (language == "zh") state.text = "${document.getString("zh")}"
                        if (language == "hi") state.text = "${document.getString("hi")}"
                        if (language == "fa") state.text = "${document.getString("fa")}"
                        if (language == "it") state.text = "${document.getString("it")}"
                        if (language == "vi") state.text = "${document.getString("vi")}"
                        if (language == "th") state.text = "${document.getString("th")}"
                        if (language == "te") state.text = "${document.getString("te")}"
                        if (language == "ta") state.text = "${document.getString("ta")}"
                        if (language == "mr") state.text = "${document.getString("mr")}"
                        if (language == "jv") state.text = "${document.getString("jv")}"
                        if (language == "pa") state.text = "${document.getString("pa")}"
                        if (language == "bn") state.text = "${document.getString("bn")}"
                        if (language == "ru") state.text = "${document.getString("ru")}"
                        if (language == "ja") state.text = "${document.getString("ja")}"
                        if (language == "tr") state.text = "${document.getString("tr")}"
                        if (language == "de") state.text = "${document.getString("de")}"
                        if (language == "ps") state.text = "${document.getString("ps")}"
                        if (language == "ur") state.text = "${document.getString("ur")}"
                        if (language == "ms") state.text = "${document.getString("ms")}"
                        if (language == "th") state.text = "${document.getString("th")}"
                        if (language == "te") state.text = "${document.getString("te")}"
                        if (language == "ta") state.text = "${document.getString("ta")}"
                        if (language == "mr") state.text = "${document.getString("mr")}"
                        if (language == "in") state.text = "${document.getString("in")}"
                        if (language == "uk") state.text = "${document.getString("uk")}"
                        if (language == "am") state.text = "${document.getString("am")}"
                        if (language == "sw") state.text = "${document.getString("sw")}"
                        if (language == "ko") state.text = "${document.getString("ko")}"
                        if (language == "el") state.text = "${document.getString("el")}"
                        if (language == "sq") state.text = "${document.getString("sq")}" // Albanian
                        if (language == "pl") state.text = "${document.getString("pl")}" // Polish
                   } else { Log.d("ContentValues", "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception) }

            // Path is maps/{country}/state/{state}/city/{city}, read independently of the state
            // lookup, so either label can appear first.
            val stateRef1 = countryRef.document(item.kitchenRestaurantList.state).collection("city")
            val cityRef = stateRef1.document(item.kitchenRestaurantList.city)
            cityRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same rule as the state label: only a matching code sets the text.
                        if (language == "ar") city.text = "${document.getString("ar")}"
                        if (language == "en") city.text = "${document.getString("en")}"
                        if (language == "es") city.text = "${document.getString("es")}"
                        if (language == "fr") city.text = "${document.getString("fr")}"
                        if (language == "pt") city.text = "${document.getString("pt")}"
                        if (language == "zh") city.text = "${document.getString("zh")}"
                        if (language == "hi") city.text = "${document.getString("hi")}"
                        if (language == "fa") city.text = "${document.getString("fa")}"
                        if (language == "it") city.text = "${document.getString("it")}"
                        if (language == "vi") city.text = "${document.getString("vi")}"
                        if (language == "th") city.text = "${document.getString("th")}"
                        if (language == "te") city.text = "${document.getString("te")}"
                        if (language == "ta") city.text = "${document.getString("ta")}"
                        if (language == "mr") city.text = "${document.getString("mr")}"
                        if (language == "jv") city.text = "${document.getString("jv")}"
                        if (language == "pa") city.text = "${document.getString("pa")}"
                        if (language == "bn") city.text = "${document.getString("bn")}"
                        if (language == "ru") city.text = "${document.getString("ru")}"
                        if (language == "ja") city.text = "${document.getString("ja")}"
                        if (language == "tr") city.text = "${document.getString("tr")}"
                        if (language == "de") city.text = "${document.getString("de")}"
                        if (language == "ps") city.text = "${document.getString("ps")}"
                        if (language == "ur") city.text = "${document.getString("ur")}"
                        if (language == "ms") city.text = "${document.getString("ms")}"
                        if (language == "th") city.text = "${document.getString("th")}"
                        if (language == "te") city.text = "${document.getString("te")}"
                        if (language == "ta") city.text = "${document.getString("ta")}"
                        if (language == "mr") city.text = "${document.getString("mr")}"
                        if (language == "in") city.text = "${document.getString("in")}"
                        if (language == "uk") city.text = "${document.getString("uk")}"
                        if (language == "am") city.text = "${document.getString("am")}"
                        if (language == "sw") city.text = "${document.getString("sw")}"
                        if (language == "ko") city.text = "${document.getString("ko")}"
                        if (language == "el") city.text = "${document.getString("el")}"
                        if (language == "sq") city.text = "${document.getString("sq")}" // Albanian
                        if (language == "pl") city.text = "${document.getString("pl")}" // Polish
                    } else { Log.d("ContentValues", "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception) }

            // This is the lambda's result. true marks the long click as handled, so the view does
            // not treat it as a normal click as well.
            true
        } else false
    }

    /**
     * Reports true only when the active network has Wi-Fi, cellular or Ethernet transport. It
     * needs an attached fragment, because a null context makes the cast to ConnectivityManager
     * throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network at all yields false before capabilities are queried.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        // Checks transports in order; a network with only another transport, such as Bluetooth or
        // VPN alone, yields false.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
