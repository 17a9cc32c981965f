/*
 * Shows a live list of kitchen chefs for the route given in the fragment arguments, and lets the
 * user open a chef's detail screen with a tap or a quick information dialog with a long press.
 * onCreateView registers a Firestore snapshot listener whose results become KitchenChefListItem
 * rows, initRecyclerView puts them into a fresh Groupie adapter, and onDestroyView removes that
 * listener. onViewCreated reads a localized action-bar title and replaces back navigation with a
 * jump to the state screen. The route strings (countryList, stateList, cityList, kitchen, work,
 * chef) come from the arguments and are copied into the bundles for the next screens. The shared
 * globals language and aFragmentView decide which localized field is shown and whether snapshot
 * events are applied.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.app.AlertDialog
import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenChefCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenChefList
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenChefListItem

class KitchenChefStateListFragment : Fragment() {

    /**
     * Assigned in onCreateView. Anything that reads it earlier, including initRecyclerView, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentKitchenChefCityListBinding
    /**
     * db, firestoreInstantiate and firestoreInstance all return the default Firestore instance, so
     * reads through one and writes through another hit the same database.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Used only in the long-press dialog, where it turns a chef's profileImage path into a storage
     * reference for Glide.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Read during construction, so a user must already be signed in when the fragment is created;
     * with no current user, the !! throws before any view exists. It keys both the favorite
     * lookups and the favorite writes.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Building this at construction forces the lazy firestoreInstance to be created immediately.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Replaced by a new Section on every snapshot, so it holds only the rows of the most recent
     * list.
     */
    private lateinit var handmadeListSection: Section

    /**
     * Set in onCreateView and cleared in onDestroyView, so at most one listener is live for each
     * view of this fragment.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null

    /**
     * Marks this fragment as the active screen in the shared aFragmentView. The snapshot listener
     * ignores events unless this value matches.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "KitchenChefStateListFragment"
    }

    /**
     * Runs two independent jobs: an asynchronous title lookup, and a back-press override that is
     * bound to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path is kitchen/{kitchen}/kitchenType/{chef}. A missing argument becomes the literal
        // document id "null", because toString is called on a null String?.
        val docRef = db.collection("kitchen").document(arguments?.getString("kitchen").toString())
            .collection("kitchenType")
            .document(arguments?.getString("chef").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Picks the localized name by language code. For example, language "fr" reads
                    // field "fr", and language "ar" reads field "ar". A code that none of the
                    // branches list keeps the fallback "Country". The title is only set when the
                    // host is an AppCompatActivity with a support action bar.
                    var merchant = if (language == "ar")
                    { document.getString("ar").toString() } else { "Country" }
                    if (language == "en")
                    { merchant = document.getString("en").toString() }
                    if (language == "es")
                    { merchant = document.getString("es").toString() }
                    if (language == "fr")
                    { merchant = document.getString("fr").toString() }
                    if (language == "pt")
                    { merchant = document.getString("pt").toString() }
                    if (language == "zh")
                    { merchant = document.getString("zh").toString() }
                    if (language == "hi")
                    { merchant = document.getString("hi").toString() }
                    if (language == "fa")
                    { merchant = document.getString("fa").toString() }
                    if (language == "it")
                    { merchant = document.getString("it").toString() }
                    if (language == "vi")
                    { merchant = document.getString("vi").toString() }
                    if (language == "jv")
                    { merchant = document.getString("jv").toString() }
                    if (language == "pa")
                    { merchant = document.getString("pa").toString() }
                    if (language == "bn")
                    { merchant = document.getString("bn").toString() }
                    if (language == "ru")
                    { merchant = document.getString("ru").toString() }
                    if (language == "ja")
                    { merchant = document.getString("ja").toString() }
                    if (language == "tr")
                    { merchant = document.getString("tr").toString() }
                    if (language == "de")
                    { merchant = document.getString("de").toString() }
                    if (language == "ps")
                    { merchant = document.getString("ps").toString() }
                    if (language == "ur")
                    { merchant = document.getString("ur").toString() }
                    if (language == "ms")
                    { merchant = document.getString("ms").toString() }
                    if (language == "th")
                    { merchant = document.getString("th").toString() }
                    if (language == "te")
                    { merchant = document.getString("te").toString() }
                    if (language == "ta")
                    { merchant = document.getString("ta").toString() }
                    if (language == "mr")
                    { merchant = document.getString("mr").toString() }
                    if (language == "in")
                    { merchant = document.getString("in").toString() }
                    if (language == "uk")
                    { merchant = document.getString("uk").toString() }
                    if (language == "am")
                    { merchant = document.getString("am").toString() }
                    if (language == "sw")
                    { merchant = document.getString("sw").toString() }
                    if (language == "ko")
                    { merchant = document.getString("ko").toString() }
                    if (language == "el")
                    { merchant = document.getString("el").toString() }
                    if (language == "sq")
                    { merchant = document.getString("sq").toString() }
                    if (language == "pl")
                    { merchant = document.getString("pl").toString() }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = merchant
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed. While
        // it is active, it replaces the default back behavior. It forwards five route keys to the
        // state screen; "chef" is not among them.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle.putString("work", arguments?.getString("work").toString())
            view.findNavController().navigate(
                R.id.action_kitchenChefStateListFragment_to_kitchenChefStateFragment, bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before binding is inflated. This works because snapshot
        // callbacks arrive asynchronously, after onCreateView has returned and binding has been
        // assigned.
        servicesTypeRegistration = servicesTypeListener { initRecyclerView(it) }
        binding = FragmentKitchenChefCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops callbacks that would reach binding and requireActivity after
     * the view is gone. Each onCreateView registers a new listener, so skipping this step would
     * let listeners pile up across view recreations.
     */
    override fun onDestroyView() {
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the list from every document in the chef's kitchen collection and hands the complete
     * list to onListen on each event, whether it is the first load or a later change.
     */
    private fun servicesTypeListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // Path is maps/{countryList}/state/{cityList}/kitchenChefs/{chef}/kitchen. For example,
        // countryList "X", cityList "Y" and chef "Z" give maps/X/state/Y/kitchenChefs/Z/kitchen.
        // The cityList argument is what names the state document here.
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("cityList").toString())
            .collection("kitchenChefs").document(arguments?.getString("chef").toString())
            .collection("kitchen")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // A listener error is logged and the list keeps its previous contents.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                } else {
                    // Events are dropped while the shared aFragmentView holds any other value, for
                    // example before onStart has set it or after something else has overwritten
                    // it. A dropped event leaves the list as it was until the next change arrives.
                    if (aFragmentView == "KitchenChefStateListFragment") {
                        val items = mutableListOf<Item>()
                        // A null snapshot without an error sends nothing to onListen. A snapshot
                        // with no documents sends an empty list, which shows an empty recycler.
                        if (snapshot == null) { return@addSnapshotListener }
                        snapshot.documents.forEach {
                            val id = it.id
                            // Documents that toObject cannot map return null and are skipped, so
                            // they produce no row. The document id is captured before the inner it
                            // shadows the snapshot.
                            it.toObject(KitchenChefList::class.java)?.let {
                                // requireActivity throws if the fragment is not attached when the
                                // event is processed.
                                val sellerItem = KitchenChefListItem(
                                    id, it, requireActivity()
                                )
                                items.add(sellerItem)
                            }
                        }
                        // Each call rebuilds the whole recycler through initRecyclerView rather
                        // than updating rows one by one.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call installs a new LinearLayoutManager and a new GroupAdapter holding one Section of
     * the given items. Any previous adapter is discarded, and the click listeners are attached to
     * each new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.kitchenChefCityListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection)

                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * A tap on a KitchenChefListItem shows the chef's name and opens the chef info screen. Taps on
     * any other item type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is KitchenChefListItem -> {
                Toast.makeText(context, item.kitchenChefList.name, Toast.LENGTH_SHORT).show()

                // The bundle carries the route keys plus backKitchen, which names this fragment as
                // the return target, and currentSellerId, which is taken from item.uid. The
                // cityList key is not included in this bundle.
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                bundle.putString("work", arguments?.getString("work").toString())
                bundle.putString("chef", arguments?.getString("chef").toString())
                bundle.putString("backKitchen", "KitchenChefStateListFragment")
                bundle.putString("currentSellerId", item.uid)
                view.findNavController().navigate(
                    R.id.action_kitchenChefStateListFragment_to_kitchenChefInfoFragment, bundle)
            }
        }
    }

    /**
     * A long press on a KitchenChefListItem opens an information dialog at once and fills it
     * asynchronously from four Firestore reads and an optional image load. The listener returns
     * true to consume the press for these items and false for every other item type.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        var infoText = ""
        when (item) {
            is KitchenChefListItem -> {
                // Picks the chef's localized display text by language code. A code that no branch
                // lists leaves infoText empty, so both the toast and the name field show nothing.
                if (language == "ar"){infoText = item.kitchenChefList.ar}
                if (language == "en"){infoText = item.kitchenChefList.en}
                if (language == "es"){infoText = item.kitchenChefList.es}
                if (language == "fr"){infoText = item.kitchenChefList.fr}
                if (language == "pt"){infoText = item.kitchenChefList.pt}
                if (language == "zh"){infoText = item.kitchenChefList.zh}
                if (language == "hi"){infoText = item.kitchenChefList.hi}
                if (language == "fa"){infoText = item.kitchenChefList.fa}
                if (language == "de"){infoText = item.kitchenChefList.de}
                if (language == "ps"){infoText = item.kitchenChefList.ps}
                if (language == "tr"){infoText = item.kitchenChefList.tr}
                if (language == "bn"){infoText = item.kitchenChefList.bn}
                if (language == "ru"){infoText = item.kitchenChefList.ru}
                if (language == "ja"){infoText = item.kitchenChefList.ja}
                if (language == "jv"){infoText = item.kitchenChefList.jv}
                if (language == "ms"){infoText = item.kitchenChefList.ms}
                if (language == "pa"){infoText = item.kitchenChefList.pa}
                if (language == "vi"){infoText = item.kitchenChefList.vi}
                if (language == "it"){infoText = item.kitchenChefList.it}
                if (language == "ur"){infoText = item.kitchenChefList.ur}
                // The code "in" reads the property ind, not a property named in.
                if (language == "in"){infoText = item.kitchenChefList.ind}
                if (language == "am"){infoText = item.kitchenChefList.am}
                if (language == "sw"){infoText = item.kitchenChefList.sw}
                if (language == "ko"){infoText = item.kitchenChefList.ko}
                if (language == "uk"){infoText = item.kitchenChefList.uk}
                if (language == "sq"){infoText = item.kitchenChefList.sq}
                if (language == "pl"){infoText = item.kitchenChefList.pl}
                if (language == "el"){infoText = item.kitchenChefList.el}
                if (language == "th"){infoText = item.kitchenChefList.th}
                if (language == "ta"){infoText = item.kitchenChefList.ta}
                if (language == "te"){infoText = item.kitchenChefList.te}
                if (language == "mr"){infoText = item.kitchenChefList.mr}
                Toast.makeText(context, infoText, Toast.LENGTH_SHORT).show()
                // Inflated with a null parent because the dialog, not a view hierarchy, owns this
                // layout.
                val mDialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_main_information, null)
                val name = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
                val state = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
                val city = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
                val job = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
                val image = mDialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
                val okButton = mDialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
                val locationButton = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
                val favoriteButton = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
                val phoneButton = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
                val addFavoriteButton = mDialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

                val exeptionAlertDialogBuilder = AlertDialog.Builder(context).setView(mDialogView).
                setTitle(item.kitchenChefList.name)
                //show dialog
                val exeptionAlertDialog = exeptionAlertDialogBuilder.show()
                // An empty profileImage skips Glide and sets the placeholder directly. Otherwise
                // the same placeholder shows until the storage image loads.
                if (item.kitchenChefList.profileImage.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(storageInstance.getReference(item.kitchenChefList.profileImage))
                        .placeholder(R.drawable.image_ss).into(image)
                } else {
                    image.setImageResource(R.drawable.image_ss)
                }

                var varFavorite: String
                // Path is users/{currentUsersId}/KitchenFavorite/{kitchen}/favorite
                // seller/{item.uid}. This is the same document that the add and remove buttons
                // write and delete through listUser.
                val docRefFavorite = db.collection("users").document(currentUsersId)
                    .collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite seller").document(item.uid )
                docRefFavorite.get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        varFavorite = document.getString("varFavorite").toString()
                        // Only the exact string "1" counts as a favorite. A missing document or
                        // field gives "null", which shows the add button instead.
                        if (varFavorite == "1") {
                            favoriteButton.visibility = View.VISIBLE
                        } else {
                            addFavoriteButton.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // Marking the chef as a favorite writes the same map twice: to the user's
                // "favorite seller" entry and to the chef's "favorite Subscribers" entry. Inside
                // this lambda, the map named city hides the city TextView.
                addFavoriteButton.setOnClickListener {
                    val city = hashMapOf(
                        "city" to item.kitchenChefList.city,
                        "country" to item.kitchenChefList.country,
                        "state" to item.kitchenChefList.state,
                        "sector" to item.kitchenChefList.sector,
                        "phone" to item.kitchenChefList.phone,
                        "merchant" to item.kitchenChefList.name,
                        "merchant_uid" to item.uid,
                        "image" to item.kitchenChefList.profileImage,
                        "latitude" to item.kitchenChefList.latitudeVar,
                        "longitude" to item.kitchenChefList.longitudeVar,
                        "varFavorite" to "1",
                    )
                    // The two set calls are issued independently, so one can succeed while the
                    // other fails. Each failure is only logged.
                    listUser.document(currentUsersId)
                        .collection("KitchenFavorite").document(arguments?.getString("kitchen").toString())
                        .collection("favorite seller").document(item.uid)
                        .set(city)
                        .addOnSuccessListener {
                            Log.d("TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", mDialogView.context.getString(R.string.Error_writing_document), e)
                        }
                    listUser.document(item.uid)
                        .collection("KitchenFavorite").document(arguments?.getString("kitchen").toString())
                        .collection("favorite Subscribers").document(currentUsersId)
                        .set(city)
                        .addOnSuccessListener {
                            Log.d("TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", mDialogView.context.getString(R.string.Error_writing_document), e)
                        }
                    // The buttons and toast update right away, without waiting for either write to
                    // finish, so the UI can show a favorite that was never stored.
                    favoriteButton.visibility = View.VISIBLE
                    addFavoriteButton.visibility = View.GONE
                    Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
                }
                // Unfavoriting deletes both mirrored documents, so neither the user's list nor the
                // chef's subscriber list keeps the entry. Its success branch logs the same
                // "written" string used for writes.
                favoriteButton.setOnClickListener {
                    listUser.document(currentUsersId)
                        .collection("KitchenFavorite").document(arguments?.getString("kitchen").toString())
                        .collection("favorite seller").document(item.uid)
                        .delete()
                        .addOnSuccessListener {
                            Log.d("TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", mDialogView.context.getString(R.string.Error_writing_document), e)
                        }
                    listUser.document(item.uid)
                        .collection("KitchenFavorite").document(arguments?.getString("kitchen").toString())
                        .collection("favorite Subscribers").document(currentUsersId)
                        .delete()
                        .addOnSuccessListener {
                            Log.d("TAG", mDialogView.context.getString(R.string.DocumentSnapshot_successfully_written))
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", mDialogView.context.getString(R.string.Error_writing_document), e)
                        }
                    // As with adding, the visible state flips before the deletes are confirmed.
                    favoriteButton.visibility = View.GONE
                    addFavoriteButton.visibility = View.VISIBLE
                    Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
                }
                // The name field shows the localized infoText, while the dialog title shows
                // kitchenChefList.name.
                name.text = infoText
                phoneButton.setOnClickListener {
                    // Uri.encode percent-escapes characters that are not allowed in a URI. For
                    // example, "+1 555" becomes "tel:%2B1%20555". ACTION_DIAL only opens the
                    // dialer with the number filled in; it does not place the call.
                    val phoneNumber = "tel:" + Uri.encode(item.kitchenChefList.phone)
                    val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber))
                    startActivity(callIntent)
                }
                okButton.setOnClickListener {
                    exeptionAlertDialog.dismiss()
                }
                // A tap does nothing when either coordinate is exactly 0.0. For example, 36.7 with
                // 0.0 is ignored, while 36.75 with 3.06 opens .../maps/search/36.75,3.06 using
                // Double's default text form.
                locationButton.setOnClickListener {
                    val latitude = item.kitchenChefList.latitudeVar
                    val longitude = item.kitchenChefList.longitudeVar
                    if (latitude != 0.0 && longitude != 0.0) {
                        val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(mapIntent)
                    }
                }
                // Path is job/{sector}/{sector}/{job}; the same sector string names both the
                // document and its subcollection. The job label is filled whenever this read
                // completes, which can be after the dialog is already visible.
                val docRefJob = db.collection("job").document(item.kitchenChefList.sector)
                    .collection(item.kitchenChefList.sector).document(item.kitchenChefList.job)
                docRefJob.get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Each matching branch overwrites job.text. A code with no branch leaves
                        // the label as the layout defines it, and a missing field shows "null".
                        if (language == "ar"){job.text = document.getString("ar").toString()}
                        if (language == "en"){job.text = document.getString("en").toString()}
                        if (language == "es"){job.text = document.getString("es").toString()}
                        if (language == "fr"){job.text = document.getString("fr").toString()}
                        if (language == "pt"){job.text = document.getString("pt").toString()}
                        if (language == "zh"){job.text = document.getString("zh").toString()}
                        if (language == "hi"){job.text = document.getString("hi").toString()}
                        if (language == "fa"){job.text = document.getString("fa").toString()}
                        if (language == "it"){job.text = document.getString("it").toString()}
                        if (language == "vi"){job.text = document.getString("vi").toString()}
                        if (language == "th"){job.text = document.getString("th").toString()}
                        if (language == "te"){job.text = document.getString("te").toString()}
                        if (language == "ta"){job.text = document.getString("ta").toString()}
                        if (language == "mr"){job.text = document.getString("mr").toString()}
                        if (language == "jv"){job.text = document.getString("jv").toString()}
                        if (language == "pa"){job.text = document.getString("pa").toString()}
                        if (language == "bn"){job.text = document.getString("bn").toString()}
                        if (language == "ru"){job.text = document.getString("ru").toString()}
                        if (language == "ja"){job.text = document.getString("ja").toString()}
                        if (language == "tr"){job.text = document.getString("tr").toString()}
                        if (language == "de"){job.text = document.getString("de").toString()}
                        if (language == "ps"){job.text = document.getString("ps").toString()}
                        if (language == "ur"){job.text = document.getString("ur").toString()}
                        if (language == "ms"){job.text = document.getString("ms").toString()}
                        if (language == "th"){job.text = document.getString("th").toString()}
                        if (language == "te"){job.text = document.getString("te").toString()}
                        if (language == "ta"){job.text = document.getString("ta").toString()}
                        if (language == "mr"){job.text = document.getString("mr").toString()}
                        if (language == "in"){job.text = document.getString("in").toString()}
                        if (language == "uk"){job.text = document.getString("uk").toString()}
                        if (language == "am"){job.text = document.getString("am").toString()}
                        if (language == "sw"){job.text = document.getString("sw").toString()}
                        if (language == "ko"){job.text = document.getString("ko").toString()}
                        if (language == "el"){job.text = document.getString("el").toString()}
                        if (language == "sq"){job.text = document.getString("sq").toString()}
                        if (language == "pl"){job.text = document.getString("pl").toString()}
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // Path is maps/{country}/state/{state}. The state label is localized the same way
                // as the job label.
                val docRefstate = db.collection("maps").document(
                    item.kitchenChefList.country).collection("state")
                    .document(item.kitchenChefList.state)
                docRefstate.get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){state.text = document.getString("ar").toString()}
                        if (language == "en"){state.text = document.getString("en").toString()}
                        if (language == "es"){state.text = document.getString("es").toString()}
                        if (language == "fr"){state.text = document.getString("fr").toString()}
                        if (language == "pt"){state.text = document.getString("pt").toString()}
                        if (language == "zh"){state.text = document.getString("zh").toString()}
                        if (language == "hi"){state.text = document.getString("hi").toString()}
                        if (language == "fa"){state.text = document.getString("fa").toString()}
                        if (language == "it"){state.text = document.getString("it").toString()}
                        if (language == "vi"){state.text = document.getString("vi").toString()}
                        if (language == "th"){state.text = document.getString("th").toString()}
                        if (language == "te"){state.text = document.getString("te").toString()}
                        if (language == "ta"){state.text = document.getString("ta").toString()}
                        if (language == "mr"){state.text = document.getString("mr").toString()}
                        if (language == "jv"){state.text = document.getString("jv").toString()}
                        if (language == "pa"){state.text = document.getString("pa").toString()}
                        if (language == "bn"){state.text = document.getString("bn").toString()}
                        if (language == "ru"){state.text = document.getString("ru").toString()}
                        if (language == "ja"){state.text = document.getString("ja").toString()}
                        if (language == "tr"){state.text = document.getString("tr").toString()}
                        if (language == "de"){state.text = document.getString("de").toString()}
                        if (language == "ps"){state.text = document.getString("ps").toString()}
                        if (language == "ur"){state.text = document.getString("ur").toString()}
                        if (language == "ms"){state.text = document.getString("ms").toString()}
                        if (language == "th"){state.text = document.getString("th").toString()}
                        if (language == "te"){state.text = document.getString("te").toString()}
                        if (language == "ta"){state.text = document.getString("ta").toString()}
                        if (language == "mr"){state.text = document.getString("mr").toString()}
                        if (language == "in"){state.text = document.getString("in").toString()}
                        if (language == "uk"){state.text = document.getString("uk").toString()}
                        if (language == "am"){state.text = document.getString("am").toString()}
                        if (language == "sw"){state.text = document.getString("sw").toString()}
                        if (language == "ko"){state.text = document.getString("ko").toString()}
                        if (language == "el"){state.text = document.getString("el").toString()}
                        if (language == "sq"){state.text = document.getString("sq").toString()}
                        if (language == "pl"){state.text = document.getString("pl").toString()}
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // Path is maps/{country}/state/{state}/city/{city}. This document sits one level
                // below the state document read just above it.
                val docRefcity = db.collection("maps").document(
                    item.kitchenChefList.country).collection("state")
                    .document(item.kitchenChefList.state)
                    .collection("city").document(item.kitchenChefList.city)
                docRefcity.get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){city.text = document.getString("ar").toString()}
                        if (language == "en"){city.text = document.getString("en").toString()}
                        if (language == "es"){city.text = document.getString("es").toString()}
                        if (language == "fr"){city.text = document.getString("fr").toString()}
                        if (language == "pt"){city.text = document.getString("pt").toString()}
                        if (language == "zh"){city.text = document.getString("zh").toString()}
                        if (language == "hi"){city.text = document.getString("hi").toString()}
                        if (language == "fa"){city.text = document.getString("fa").toString()}
                        if (language == "it"){city.text = document.getString("it").toString()}
                        if (language == "vi"){city.text = document.getString("vi").toString()}
                        if (language == "th"){city.text = document.getString("th").toString()}
                        if (language == "te"){city.text = document.getString("te").toString()}
                        if (language == "ta"){city.text = document.getString("ta").toString()}
                        if (language == "mr"){city.text = document.getString("mr").toString()}
                        if (language == "jv"){city.text = document.getString("jv").toString()}
                        if (language == "pa"){city.text = document.getString("pa").toString()}
                        if (language == "bn"){city.text = document.getString("bn").toString()}
                        if (language == "ru"){city.text = document.getString("ru").toString()}
                        if (language == "ja"){city.text = document.getString("ja").toString()}
                        if (language == "tr"){city.text = document.getString("tr").toString()}
                        if (language == "de"){city.text = document.getString("de").toString()}
                        if (language == "ps"){city.text = document.getString("ps").toString()}
                        if (language == "ur"){city.text = document.getString("ur").toString()}
                        if (language == "ms"){city.text = document.getString("ms").toString()}
                        if (language == "th"){city.text = document.getString("th").toString()}
                        if (language == "te"){city.text = document.getString("te").toString()}
                        if (language == "ta"){city.text = document.getString("ta").toString()}
                        if (language == "mr"){city.text = document.getString("mr").toString()}
                        if (language == "in"){city.text = document.getString("in").toString()}
                        if (language == "uk"){city.text = document.getString("uk").toString()}
                        if (language == "am"){city.text = document.getString("am").toString()}
                        if (language == "sw"){city.text = document.getString("sw").toString()}
                        if (language == "ko"){city.text = document.getString("ko").toString()}
                        if (language == "el"){city.text = document.getString("el").toString()}
                        if (language == "sq"){city.text = document.getString("sq").toString()}
                        if (language == "pl"){city.text = document.getString("pl").toString()}
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // Returning true marks the long press as handled, which keeps Groupie from
                // treating it as anything else.
                true
            }
            else -> false
        }
    }

    /**
     * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, when its capabilities are unavailable, or
     * when the transport is anything else.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast is to a non-null ConnectivityManager, so calling this while the fragment has no
        // context throws instead of returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
