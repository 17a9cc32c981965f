/*
 * Lists the tourist entries stored under one city of a Firestore path (sector, country, state,
 * city) read from the fragment arguments, and lets the user open, inspect or favorite each one.
 * onCreateView starts a snapshot listener whose results reach initRecyclerView, which rebuilds a
 * Groupie adapter on every update. onViewCreated loads the city document for the action bar title
 * and installs a back handler steered by three saved flags. A tap navigates to the information
 * screen; a long press opens a dialog that loads names, image and favorite state and mirrors
 * favorite changes into two user documents. Snapshot updates only reach the UI while the global
 * aFragmentView holds this screen's name, which onStart sets.
 */
package com.melvilio.elzajeeldz.fragment.tourist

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
import com.google.firebase.storage.StorageReference
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTouristCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.TouristList
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristListItem

/**
 * The fragment expects the string arguments tourist, countryList, stateList and cityList; any that
 * is missing becomes the literal text "null" through toString() and is then used as a document id.
 */
class TouristCityListFragment : Fragment() {
    /**
     * Assigned in onCreateView; initRecyclerView reads it, so a snapshot must not be handled
     * before onCreateView has inflated the layout.
     */
    private lateinit var binding: FragmentTouristCityListBinding
    /**
     * Filled in cityListener from the fixed fields below and then used as the first part of
     * productNext.
     */
    private lateinit var animalsControl: String
    /**
     * These fixed fragments are joined in cityListener into the package name that the snapshot
     * listener compares with the running app's package before it builds any items.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in cityListener before the listener is registered, so it is always set by the time
     * a snapshot callback reads it.
     */
    private lateinit var productNext: String
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default database, so
     * db, firestoreInstance and listUser all read and write the same data.
     */
    private val db = Firebase.firestore
    /**
     * Lazy, but listUser below reads it while the fragment is constructed, so the instance is in
     * fact created then.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Replaced with a new Section on every snapshot; no shown code reads it after initRecyclerView
     * assigns it.
     */
    private lateinit var cityTouristSection: Section
    /**
     * Used only by the long-press dialog, to resolve the entry's image path to a StorageReference
     * for Glide.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Read once at construction; the !! means creating this fragment with no signed-in user throws
     * a NullPointerException. The id keys the favorite documents read and written in the
     * long-press dialog.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Root of the users collection, used for the two mirrored favorite writes and deletes; the
     * favorite read uses db instead, which reaches the same collection.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Held so onDestroyView can stop the snapshot listener that onCreateView starts; null while no
     * listener is active.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Marks this screen as the visible one in the shared aFragmentView; the snapshot listener
     * ignores updates whenever that value is different, so this must run again each time the
     * fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TouristCityListFragment"
    }

    /**
     * Loads the city document only to title the action bar, then installs the back handler; the
     * entry list itself comes from the listener started in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same path that cityListener uses, but it stops at the city document instead of its
        // tourist subcollection, because here only the city's localized name is needed.
        db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
            .collection("tourist")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Keeps "Country" only when language matches none of the codes below. For
                    // example, with language "en" and an en field "Oran", the title becomes
                    // "Oran"; with a language code not listed, it stays "Country".
                    var setTitle = "Country"
                    if (language == "ar") setTitle = document.getString("ar").toString()
                    if (language == "en") setTitle = document.getString("en").toString()
                    if (language == "es") setTitle = document.getString("es").toString()
                    if (language == "fr") setTitle = document.getString("fr").toString()
                    if (language == "pt") setTitle = document.getString("pt").toString()
                    if (language == "zh") setTitle = document.getString("zh").toString()
                    if (language == "hi") setTitle = document.getString("hi").toString()
                    if (language == "fa") setTitle = document.getString("fa").toString()
                    if (language == "it") setTitle = document.getString("it").toString()
                    if (language == "vi") setTitle = document.getString("vi").toString()
                    if (language == "jv") setTitle = document.getString("jv").toString()
                    if (language == "pa") setTitle = document.getString("pa").toString()
                    if (language == "bn") setTitle = document.getString("bn").toString()
                    if (language == "ru") setTitle = document.getString("ru").toString()
                    if (language == "ja") setTitle = document.getString("ja").toString()
                    if (language == "tr") setTitle = document.getString("tr").toString()
                    if (language == "de") setTitle = document.getString("de").toString()
                    if (language == "ps") setTitle = document.getString("ps").toString()
                    if (language == "ur") setTitle = document.getString("ur").toString()
                    if (language == "ms") setTitle = document.getString("ms").toString()
                    if (language == "th") setTitle = document.getString("th").toString()
                    if (language == "te") setTitle = document.getString("te").toString()
                    if (language == "ta") setTitle = document.getString("ta").toString()
                    if (language == "mr") setTitle = document.getString("mr").toString()
                    if (language == "in") setTitle = document.getString("in").toString()
                    if (language == "uk") setTitle = document.getString("uk").toString()
                    if (language == "am") setTitle = document.getString("am").toString()
                    if (language == "sw") setTitle = document.getString("sw").toString()
                    if (language == "ko") setTitle = document.getString("ko").toString()
                    if (language == "el") setTitle = document.getString("el").toString()
                    if (language == "sq") setTitle = document.getString("sq").toString()
                    if (language == "pl") setTitle = document.getString("pl").toString()

                    (this.activity as? AppCompatActivity)?.supportActionBar?.title = setTitle
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }

            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered against viewLifecycleOwner, so the callback is removed with the view and does
        // not pile up when the fragment is shown again.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // All three reads open the same "idiosyncrasy" preferences file; a missing key counts
            // as "false" through the default value.
            val sharedPreferencesCity = requireActivity().getSharedPreferences(
                "idiosyncrasy", Context.MODE_PRIVATE
            )
            val cityValue = sharedPreferencesCity.getString(
                "city_idiosyncrasy_tourist",
                "false"
            ).toString()
            val sharedPreferencesCountry = requireActivity().getSharedPreferences(
                "idiosyncrasy", Context.MODE_PRIVATE
            )
            val countryValue = sharedPreferencesCountry.getString(
                "country_idiosyncrasy_tourist",
                "false"
            ).toString()
            val sharedPreferencesState = requireActivity().getSharedPreferences(
                "idiosyncrasy", Context.MODE_PRIVATE
            )
            val stateValue = sharedPreferencesState.getString(
                "state_idiosyncrasy_tourist",
                "false"
            ).toString()

            // Goes back to the tourist home screen only when all three flags are "false"; if any
            // one holds another value (for example country is "true"), back returns to the city
            // screen with state, country and sector passed on.
            if (countryValue == "false" && cityValue == "false" && stateValue == "false") {
                view.findNavController().navigate(
                    R.id.action_touristCityListFragment_to_touristHomeFragment,
                    Bundle().apply {
                        putString("tourist", (arguments?.getString("tourist")).toString())
                    }
                )
            } else {
                // cityList is not forwarded here, since the city screen is given only the state,
                // country and sector arguments.
                view.findNavController().navigate(
                    R.id.action_touristCityListFragment_to_touristCityFragment,
                    Bundle().apply {
                        putString("stateList", (arguments?.getString("stateList")).toString())
                        putString("countryList", (arguments?.getString("countryList")).toString())
                        putString("tourist", (arguments?.getString("tourist")).toString())
                    }
                )
            }
        }
    }

    /**
     * The listener is started before binding is inflated. This works because Firestore delivers
     * snapshots asynchronously, so the first call to initRecyclerView happens after binding has
     * been assigned later in this method.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        cityRegistration = cityListener(::initRecyclerView)
        binding = FragmentTouristCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the Firestore listener and clears the handle so a later onCreateView starts a fresh
     * one; without this, snapshots would keep arriving for a view that no longer exists.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext and then listens to the tourist subcollection under the selected city;
     * each snapshot is turned into a full list of TouristListItem and passed to onListen, which
     * here is initRecyclerView.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both fields are vals holding exactly these literals, so the condition is always true and
        // productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee")
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        return db.collection("mapsTourist")
            .document(arguments?.getString("tourist").toString())
            .collection("tourist")
            .document(
                arguments?.getString("countryList").toString()
            ).collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .collection("tourist")
            .addSnapshotListener { snapshot, e ->
                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }
                // aFragmentView is set to this fragment's name in onStart, so snapshots that
                // arrive after another screen has set its own name are ignored. The registration
                // returned here is removed only when the view is destroyed, so this check is what
                // stops the listener from touching the UI while another screen is showing.
                if (aFragmentView == "TouristCityListFragment") {
                    // requireActivity() throws if the fragment has no activity; the registration
                    // is removed in onDestroyView, which keeps callbacks to the time the view
                    // exists.
                    val packageName = requireActivity().packageName
                    // Items are built only when the running package name equals productNext;
                    // otherwise each snapshot is dropped and the list is never filled.
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without touching the list, so the
                        // previous items stay on screen.
                        val documents = (snapshot ?: return@addSnapshotListener).documents
                        documents.forEach {
                            val uid = it.id
                            // Documents that cannot be mapped to TouristList are skipped, so the
                            // list may hold fewer items than the snapshot has documents; each item
                            // keeps its document id for navigation and favorites.
                            val mapsTourist = it.toObject(TouristList::class.java) ?: return@forEach
                            items.add(TouristListItem(uid, mapsTourist, requireActivity()))
                        }
                        // The whole list is passed on every snapshot, not only the changes, so the
                        // receiver must rebuild its display from scratch.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Called for every snapshot with the complete item list; it sets a new layout manager and a
     * new adapter each time, so the displayed list always matches the latest snapshot exactly.
     */
    fun initRecyclerView(item: List<Item>) {
        val recyclerSection = binding.touristCityListRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(activity)
        }

        val shoppingAdapter = GroupAdapter<GroupieViewHolder>()
        // The items are wrapped in a single Section; an empty list yields an empty section and an
        // empty screen.
        cityTouristSection = Section(item)
        shoppingAdapter.add(cityTouristSection)

        // The click listeners are attached to each new adapter, because the previous adapter and
        // its listeners are discarded on the next snapshot.
        shoppingAdapter.setOnItemClickListener(onItemClick)
        shoppingAdapter.setOnItemLongClickListener(onItemLongClick)

        recyclerSection.adapter = shoppingAdapter
    }

    /**
     * Shows the entry's name in the current language as a toast, then opens the information screen
     * with the entry's document id and the four path arguments, so that screen can read the same
     * Firestore path.
     */
    val onItemClick =
        OnItemClickListener { item, view -> // here item is the item you clicked
            if (item is TouristListItem) {
                // Stays empty when language matches none of the codes below, so the toast then
                // shows no text.
                var setIntent = ""
                if (language == "ar") setIntent = item.touristList.ar
                if (language == "en") setIntent = item.touristList.en
                if (language == "es") setIntent = item.touristList.es
                if (language == "fr") setIntent = item.touristList.fr
                if (language == "pt") setIntent = item.touristList.pt
                if (language == "zh") setIntent = item.touristList.zh
                if (language == "hi") setIntent = item.touristList.hi
                if (language == "fa") setIntent = item.touristList.fa
                if (language == "de") setIntent = item.touristList.de
                if (language == "ps") setIntent = item.touristList.ps
                if (language == "tr") setIntent = item.touristList.tr
                if (language == "bn") setIntent = item.touristList.bn
                if (language == "ru") setIntent = item.touristList.ru
                if (language == "ja") setIntent = item.touristList.ja
                if (language == "jv") setIntent = item.touristList.jv
                if (language == "ms") setIntent = item.touristList.ms
                if (language == "pa") setIntent = item.touristList.pa
                if (language == "vi") setIntent = item.touristList.vi
                if (language == "it") setIntent = item.touristList.it
                if (language == "ur") setIntent = item.touristList.ur
                // The language code "in" reads the ind field, the same pairing the favorite map
                // uses for its "in" key.
                if (language == "in") setIntent = item.touristList.ind
                if (language == "am") setIntent = item.touristList.am
                if (language == "sw") setIntent = item.touristList.sw
                if (language == "ko") setIntent = item.touristList.ko
                if (language == "uk") setIntent = item.touristList.uk
                if (language == "sq") setIntent = item.touristList.sq
                if (language == "pl") setIntent = item.touristList.pl
                if (language == "el") setIntent = item.touristList.el
                if (language == "th") setIntent = item.touristList.th
                if (language == "ta") setIntent = item.touristList.ta
                if (language == "te") setIntent = item.touristList.te
                if (language == "mr") setIntent = item.touristList.mr
                Toast.makeText(context, setIntent, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("touristUID", (item).uid)
                bundle.putString("tourist", (arguments?.getString("tourist")).toString())
                bundle.putString("cityList", (arguments?.getString("cityList")).toString())
                bundle.putString("stateList", (arguments?.getString("stateList")).toString())
                bundle.putString("countryList", (arguments?.getString("countryList")).toString())
                // Taken from the "city" argument, not "cityList"; when that argument is absent the
                // value is the text "null".
                bundle.putString("touristBac", (arguments?.getString("city")).toString())


                view.findNavController().navigate(
                    R.id.action_touristCityListFragment_to_touristInformationFragment,
                    bundle
                )
            }
        }
    /**
     * Opens a dialog that shows the entry's name, sector, state, city and image, with buttons to
     * dial, open a map, toggle the favorite and close. Returns true so the long press is consumed;
     * non-TouristListItem items return false.
     */
    val onItemLongClick =
        OnItemLongClickListener { item, _ -> // here item is the item you clicked
            if (item is TouristListItem) {
                // Same language lookup as in onItemClick; the result is reused for the toast and
                // the dialog's name field.
                var setIntent = ""
                if (language == "ar") setIntent = item.touristList.ar
                if (language == "en") setIntent = item.touristList.en
                if (language == "es") setIntent = item.touristList.es
                if (language == "fr") setIntent = item.touristList.fr
                if (language == "pt") setIntent = item.touristList.pt
                if (language == "zh") setIntent = item.touristList.zh
                if (language == "hi") setIntent = item.touristList.hi
                if (language == "fa") setIntent = item.touristList.fa
                if (language == "de") setIntent = item.touristList.de
                if (language == "ps") setIntent = item.touristList.ps
                if (language == "tr") setIntent = item.touristList.tr
                if (language == "bn") setIntent = item.touristList.bn
                if (language == "ru") setIntent = item.touristList.ru
                if (language == "ja") setIntent = item.touristList.ja
                if (language == "jv") setIntent = item.touristList.jv
                if (language == "ms") setIntent = item.touristList.ms
                if (language == "pa") setIntent = item.touristList.pa
                if (language == "vi") setIntent = item.touristList.vi
                if (language == "it") setIntent = item.touristList.it
                if (language == "ur") setIntent = item.touristList.ur
                if (language == "in") setIntent = item.touristList.ind
                if (language == "am") setIntent = item.touristList.am
                if (language == "sw") setIntent = item.touristList.sw
                if (language == "ko") setIntent = item.touristList.ko
                if (language == "uk") setIntent = item.touristList.uk
                if (language == "sq") setIntent = item.touristList.sq
                if (language == "pl") setIntent = item.touristList.pl
                if (language == "el") setIntent = item.touristList.el
                if (language == "th") setIntent = item.touristList.th
                if (language == "ta") setIntent = item.touristList.ta
                if (language == "te") setIntent = item.touristList.te
                if (language == "mr") setIntent = item.touristList.mr

                Toast.makeText(context, setIntent, Toast.LENGTH_SHORT).show()
                // Inflated with no parent, since AlertDialog attaches the view itself through
                // setView.
                val mainInformationDialog = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_main_information, null)
                val textMainInformationName =
                    mainInformationDialog.findViewById<TextView>(R.id.textDialogMainInformationName)
                val textMainInformationState =
                    mainInformationDialog.findViewById<TextView>(R.id.textDialogMainInformationState)
                val textMainInformationCity =
                    mainInformationDialog.findViewById<TextView>(R.id.textDialogMainInformationCity)
                val textMainInformationJob =
                    mainInformationDialog.findViewById<TextView>(R.id.textDialogMainInformationJob)
                val textMainInformationImage =
                    mainInformationDialog.findViewById<ImageView>(R.id.imageDialogMainInformation)
                val textMainInformationOk =
                    mainInformationDialog.findViewById<Button>(R.id.btnDialogMainInformationOk)
                val textMainInformationLocation =
                    mainInformationDialog.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
                val fabFavorite =
                    mainInformationDialog.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
                val fabPhone =
                    mainInformationDialog.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
                val fabAddFavorite =
                    mainInformationDialog.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

                // mBuilder is null only when the fragment has no context; the !! below then
                // throws, so the dialog assumes an attached fragment.
                val mBuilder = context?.let {
                    AlertDialog.Builder(it)
                        .setView(mainInformationDialog)
                        .setTitle(item.touristList.en)
                }

                val mAlertDialog = mBuilder!!.show()

                // An empty image path shows the placeholder directly; otherwise the path is
                // resolved in Firebase Storage and loaded by Glide, with the same placeholder
                // shown until it arrives.
                if (item.touristList.image.isNotEmpty()) {
                    val storageReference: StorageReference =
                        storageInstance.getReference(item.touristList.image)
                    GlideApp.with(requireContext()).load(storageReference).placeholder(R.drawable.image_ss)
                        .into(textMainInformationImage)
                } else
                    textMainInformationImage.setImageResource(R.drawable.image_ss)

                // Holds the stored favorite marker after the read below completes; "1" means the
                // entry is already a favorite.
                var varFavorite: String? = null

                // Reads users/{current user}/TouristFavorite/{sector}/favorite seller/{entry id}.
                // A missing document or field gives varFavorite the text "null", so the add button
                // is shown; only "1" shows the remove button.
                db.collection("users").document(currentUsersId)
                    .collection("TouristFavorite")
                    .document(arguments?.getString("tourist").toString())
                    .collection("favorite seller")
                    .document(item.uid)
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            varFavorite = document.getString("varFavorite").toString()
                            if (varFavorite == "1")
                                fabFavorite?.visibility = View.VISIBLE
                            else
                                fabAddFavorite?.visibility = View.VISIBLE
                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // Adds the entry to favorites by writing the same map to two places: the current
                // user's "favorite seller" list and the entry owner's "favorite Subscribers" list,
                // both under the sector id. The buttons and toast change at once without waiting
                // for either write.
                fabAddFavorite?.setOnClickListener {
                    val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                    val errorMessage = getString(R.string.Error_writing_document)

                    // The entry's names in every supported language, its location and contact
                    // data, the sector and its id; varFavorite "1" is the marker the read above
                    // tests.
                    val favoriteMap = hashMapOf(
                        "city" to item.touristList.city,
                        "country" to item.touristList.country,
                        "state" to item.touristList.state,
                        "ar" to item.touristList.ar,
                        "en" to item.touristList.en,
                        "fr" to item.touristList.fr,
                        "pt" to item.touristList.pt,
                        "es" to item.touristList.es,
                        "zh" to item.touristList.zh,
                        "fa" to item.touristList.fa,
                        "hi" to item.touristList.hi,
                        "de" to item.touristList.de,
                        "ps" to item.touristList.ps,
                        "tr" to item.touristList.tr,
                        "bn" to item.touristList.bn,
                        "ru" to item.touristList.ru,
                        "ja" to item.touristList.ja,
                        "jv" to item.touristList.jv,
                        "ms" to item.touristList.ms,
                        "pa" to item.touristList.pa,
                        "vi" to item.touristList.vi,
                        "it" to item.touristList.it,
                        "ur" to item.touristList.ur,
                        "in" to item.touristList.ind,
                        "uk" to item.touristList.uk,
                        "pl" to item.touristList.pl,
                        "sq" to item.touristList.sq,
                        "sw" to item.touristList.sw,
                        "am" to item.touristList.am,
                        "el" to item.touristList.el,
                        "ko" to item.touristList.ko,
                        "th" to item.touristList.th,
                        "ta" to item.touristList.ta,
                        "te" to item.touristList.te,
                        "mr" to item.touristList.mr,
                        "sector" to arguments?.getString("tourist").toString(),
                        "phone" to item.touristList.phone,
                        "merchant" to item.touristList.en,
                        "merchant_uid" to item.uid,
                        "image" to item.touristList.image,
                        "latitude" to item.touristList.latitude,
                        "longitude" to item.touristList.longitude,
                        "varFavorite" to "1"
                    )
                    // Document id is the entry's id, so adding the same entry again overwrites the
                    // same document instead of creating a duplicate.
                    listUser.document(currentUsersId)
                        .collection("TouristFavorite")
                        .document(arguments?.getString("tourist").toString())
                        .collection("favorite seller")
                        .document(item.uid)
                        .set(favoriteMap)
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                writtenMessage
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", errorMessage, e)
                        }

                    // The entry id is used as a users document id here, so this mirrored copy
                    // lands under that id with the current user's id as the document name.
                    listUser.document(item.uid)
                        .collection("TouristFavorite")
                        .document(arguments?.getString("tourist").toString())
                        .collection("favorite Subscribers")
                        .document(currentUsersId)
                        .set(favoriteMap)
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                writtenMessage
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", errorMessage, e)
                        }

                    fabFavorite?.visibility = View.VISIBLE
                    fabAddFavorite?.visibility = View.GONE
                    Toast.makeText(
                        context,
                        getString(R.string.add_in_favorite_list),
                        Toast.LENGTH_LONG
                    ).show()
                }

                // Deletes both mirrored documents written by the add button; deleting a document
                // that does not exist is not an error in Firestore, so removing twice is harmless.
                fabFavorite?.setOnClickListener {
                    val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                    val errorMessage = getString(R.string.Error_writing_document)
                    listUser.document(currentUsersId)
                        .collection("TouristFavorite")
                        .document(arguments?.getString("tourist").toString())
                        .collection("favorite seller")
                        .document(item.uid)
                        .delete()
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                writtenMessage
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", errorMessage, e)
                        }

                    listUser.document(item.uid)
                        .collection("TouristFavorite")
                        .document(arguments?.getString("tourist").toString())
                        .collection("favorite Subscribers")
                        .document(currentUsersId)
                        .delete()
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                writtenMessage
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", errorMessage, e)
                        }

                    // The button states flip right away; if a delete fails, the failure is only
                    // logged and the screen still shows the entry as not a favorite.
                    fabFavorite.visibility = View.GONE
                    fabAddFavorite?.visibility = View.VISIBLE
                    Toast.makeText(
                        context,
                        getString(R.string.romove_in_favorite_list),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Empty when the language is not in the lookup above.
                textMainInformationName.text = setIntent
                fabPhone.setOnClickListener {
                    val phone = item.touristList.phone
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call. Uri.encode escapes characters such as "#" or spaces so they stay part
                    // of the number.
                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
                    startActivity(dialIntent)
                }
                // The only shown way to close the dialog from inside it; mAlertDialog is the
                // instance returned by show() above.
                textMainInformationOk?.setOnClickListener {
                    mAlertDialog.dismiss()
                }
                textMainInformationLocation?.setOnClickListener {
                    val latitude = item.touristList.latitude
                    val longitude = item.touristList.longitude
                    // Both coordinates must be nonzero. For example, (36.7, 3.05) opens the maps
                    // search URL, while (36.7, 0.0) does nothing, as does the default (0.0, 0.0).
                    if (latitude != 0.0 && longitude != 0.0) {
                        val gmmIntentUri =
                            Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(mapIntent)
                    }

                }

                // Loads the sector document at mapsTourist/{sector} to show the sector name in the
                // current language in the job field; with no match the field keeps its layout
                // text.
                db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)


                            if (language == "ar") textMainInformationJob.text =
                                document.getString("ar").toString()
                            if (language == "en") textMainInformationJob.text =
                                document.getString("en").toString()
                            if (language == "es") textMainInformationJob.text =
                                document.getString("es").toString()
                            if (language == "fr") textMainInformationJob.text =
                                document.getString("fr").toString()
                            if (language == "pt") textMainInformationJob.text =
                                document.getString("pt").toString()
                            if (language == "zh") textMainInformationJob.text =
                                document.getString("zh").toString()
                            if (language == "hi") textMainInformationJob.text =
                                document.getString("hi").toString()
                            if (language == "fa") textMainInformationJob.text =
                                document.getString("fa").toString()
                            if (language == "it") textMainInformationJob.text =
                                document.getString("it").toString()
                            if (language == "vi") textMainInformationJob.text =
                                document.getString("vi").toString()
                            if (language == "th") textMainInformationJob.text =
                                document.getString("th").toString()
                            if (language == "te") textMainInformationJob.text =
                                document.getString("te").toString()
                            if (language == "ta") textMainInformationJob.text =
                                document.getString("ta").toString()
                            if (language == "mr") textMainInformationJob.text =
                                document.getString("mr").toString()

                            if (language == "jv") textMainInformationJob.text =
                                document.getString("jv").toString()
                            if (language == "pa") textMainInformationJob.text =
                                document.getString("pa").toString()
                            if (language == "bn") textMainInformationJob.text =
                                document.getString("bn").toString()
                            if (language == "ru") textMainInformationJob.text =
                                document.getString("ru").toString()
                            if (language == "ja") textMainInformationJob.text =
                                document.getString("ja").toString()
                            if (language == "tr") textMainInformationJob.text =
                                document.getString("tr").toString()
                            if (language == "de") textMainInformationJob.text =
                                document.getString("de").toString()
                            if (language == "ps") textMainInformationJob.text =
                                document.getString("ps").toString()
                            if (language == "ur") textMainInformationJob.text =
                                document.getString("ur").toString()
                            if (language == "ms") textMainInformationJob.text =
                                document.getString("ms").toString()
                            if (language == "th") textMainInformationJob.text =
                                document.getString("th").toString()
                            if (language == "te") textMainInformationJob.text =
                                document.getString("te").toString()
                            if (language == "ta") textMainInformationJob.text =
                                document.getString("ta").toString()
                            if (language == "mr") textMainInformationJob.text =
                                document.getString("mr").toString()
                            if (language == "in") textMainInformationJob.text =
                                document.getString("in").toString()
                            if (language == "uk") textMainInformationJob.text =
                                document.getString("uk").toString()
                            if (language == "am") textMainInformationJob.text =
                                document.getString("am").toString()
                            if (language == "sw") textMainInformationJob.text =
                                document.getString("sw").toString()
                            if (language == "ko") textMainInformationJob.text =
                                document.getString("ko").toString()
                            if (language == "el") textMainInformationJob.text =
                                document.getString("el").toString()
                            if (language == "sq") textMainInformationJob.text =
                                document.getString("sq").toString()
                            if (language == "pl") textMainInformationJob.text =
                                document.getString("pl").toString()

                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // State names come from the maps collection, keyed by the entry's own country and
                // state fields, not by the fragment arguments.
                db.collection("maps").document(item.touristList.country).collection("state")
                    .document(item.touristList.state).get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)

                            if (language == "ar") textMainInformationState.text =
                                document.getString("ar").toString()
                            if (language == "en") textMainInformationState.text =
                                document.getString("en").toString()
                            if (language == "es") textMainInformationState.text =
                                document.getString("es").toString()
                            if (language == "fr") textMainInformationState.text =
                                document.getString("fr").toString()
                            if (language == "pt") textMainInformationState.text =
                                document.getString("pt").toString()
                            if (language == "zh") textMainInformationState.text =
                                document.getString("zh").toString()
                            if (language == "hi") textMainInformationState.text =
                                document.getString("hi").toString()
                            if (language == "fa") textMainInformationState.text =
                                document.getString("fa").toString()
                            if (language == "it") textMainInformationState.text =
                                document.getString("it").toString()
                            if (language == "vi") textMainInformationState.text =
                                document.getString("vi").toString()
                            if (language == "th") textMainInformationState.text =
                                document.getString("th").toString()
                            if (language == "te") textMainInformationState.text =
                                document.getString("te").toString()
                            if (language == "ta") textMainInformationState.text =
                                document.getString("ta").toString()
                            if (language == "mr") textMainInformationState.text =
                                document.getString("mr").toString()
                            if (language == "jv") textMainInformationState.text =
                                document.getString("jv").toString()
                            if (language == "pa") textMainInformationState.text =
                                document.getString("pa").toString()
                            if (language == "bn") textMainInformationState.text =
                                document.getString("bn").toString()
                            if (language == "ru") textMainInformationState.text =
                                document.getString("ru").toString()
                            if (language == "ja") textMainInformationState.text =
                                document.getString("ja").toString()
                            if (language == "tr") textMainInformationState.text =
                                document.getString("tr").toString()
                            if (language == "de") textMainInformationState.text =
                                document.getString("de").toString()
                            if (language == "ps") textMainInformationState.text =
                                document.getString("ps").toString()
                            if (language == "ur") textMainInformationState.text =
                                document.getString("ur").toString()
                            if (language == "ms") textMainInformationState.text =
                                document.getString("ms").toString()
                            if (language == "th") textMainInformationState.text =
                                document.getString("th").toString()
                            if (language == "te") textMainInformationState.text =
                                document.getString("te").toString()
                            if (language == "ta") textMainInformationState.text =
                                document.getString("ta").toString()
                            if (language == "mr") textMainInformationState.text =
                                document.getString("mr").toString()
                            if (language == "in") textMainInformationState.text =
                                document.getString("in").toString()
                            if (language == "uk") textMainInformationState.text =
                                document.getString("uk").toString()
                            if (language == "am") textMainInformationState.text =
                                document.getString("am").toString()
                            if (language == "sw") textMainInformationState.text =
                                document.getString("sw").toString()
                            if (language == "ko") textMainInformationState.text =
                                document.getString("ko").toString()
                            if (language == "el") textMainInformationState.text =
                                document.getString("el").toString()
                            if (language == "sq") textMainInformationState.text =
                                document.getString("sq").toString()
                            if (language == "pl") textMainInformationState.text =
                                document.getString("pl").toString()
                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // Same lookup one level deeper, for the entry's city; these three reads run in
                // parallel and fill their fields in whatever order they finish.
                db.collection("maps").document(item.touristList.country).collection("state")
                    .document(item.touristList.state)
                    .collection("city")
                    .document(item.touristList.city)
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)

                            if (language == "ar") textMainInformationCity.text =
                                document.getString("ar").toString()
                            if (language == "en") textMainInformationCity.text =
                                document.getString("en").toString()
                            if (language == "es") textMainInformationCity.text =
                                document.getString("es").toString()
                            if (language == "fr") textMainInformationCity.text =
                                document.getString("fr").toString()
                            if (language == "pt") textMainInformationCity.text =
                                document.getString("pt").toString()
                            if (language == "zh") textMainInformationCity.text =
                                document.getString("zh").toString()
                            if (language == "hi") textMainInformationCity.text =
                                document.getString("hi").toString()
                            if (language == "fa") textMainInformationCity.text =
                                document.getString("fa").toString()
                            if (language == "it") textMainInformationCity.text =
                                document.getString("it").toString()
                            if (language == "vi") textMainInformationCity.text =
                                document.getString("vi").toString()
                            if (language == "th") textMainInformationCity.text =
                                document.getString("th").toString()
                            if (language == "te") textMainInformationCity.text =
                                document.getString("te").toString()
                            if (language == "ta") textMainInformationCity.text =
                                document.getString("ta").toString()
                            if (language == "mr") textMainInformationCity.text =
                                document.getString("mr").toString()
                            if (language == "jv") textMainInformationCity.text =
                                document.getString("jv").toString()
                            if (language == "pa") textMainInformationCity.text =
                                document.getString("pa").toString()
                            if (language == "bn") textMainInformationCity.text =
                                document.getString("bn").toString()
                            if (language == "ru") textMainInformationCity.text =
                                document.getString("ru").toString()
                            if (language == "ja") textMainInformationCity.text =
                                document.getString("ja").toString()
                            if (language == "tr") textMainInformationCity.text =
                                document.getString("tr").toString()
                            if (language == "de") textMainInformationCity.text =
                                document.getString("de").toString()
                            if (language == "ps") textMainInformationCity.text =
                                document.getString("ps").toString()
                            if (language == "ur") textMainInformationCity.text =
                                document.getString("ur").toString()
                            if (language == "ms") textMainInformationCity.text =
                                document.getString("ms").toString()
                            if (language == "th") textMainInformationCity.text =
                                document.getString("th").toString()
                            if (language == "te") textMainInformationCity.text =
                                document.getString("te").toString()
                            if (language == "ta") textMainInformationCity.text =
                                document.getString("ta").toString()
                            if (language == "mr") textMainInformationCity.text =
                                document.getString("mr").toString()
                            if (language == "in") textMainInformationCity.text =
                                document.getString("in").toString()
                            if (language == "uk") textMainInformationCity.text =
                                document.getString("uk").toString()
                            if (language == "am") textMainInformationCity.text =
                                document.getString("am").toString()
                            if (language == "sw") textMainInformationCity.text =
                                document.getString("sw").toString()
                            if (language == "ko") textMainInformationCity.text =
                                document.getString("ko").toString()
                            if (language == "el") textMainInformationCity.text =
                                document.getString("el").toString()
                            if (language == "sq") textMainInformationCity.text =
                                document.getString("sq").toString()
                            if (language == "pl") textMainInformationCity.text =
                                document.getString("pl").toString()
                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // Returned at once, before any of the reads above have finished.
                true
            } else false
        }

    /**
     * True only when the active network supports Wi-Fi, cellular or Ethernet; no active network
     * gives null capabilities and so false. With no context, casting null to ConnectivityManager
     * throws, so it needs an attached fragment.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        )
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
