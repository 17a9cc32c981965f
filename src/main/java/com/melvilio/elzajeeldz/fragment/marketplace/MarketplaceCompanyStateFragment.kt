/*
 * Lists the companies stored in Firestore under one country, state, marketplace, type and
 * category, and lets the user open a company or inspect it in a detail dialog with dial, map and
 * favorite actions. The navigation arguments countryList, stateList, marketplace, marketplaceType
 * and marketplaceCategory select the listing path, and they are passed on again when navigating
 * forward or back. onCreateView registers a live snapshot listener whose results rebuild the
 * RecyclerView through initRecyclerView, and onDestroyView removes that listener. The global
 * language code picks which translated field is displayed, and the global aFragmentView, set in
 * onStart, decides whether incoming snapshots are applied.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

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
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCompanyStateBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompany
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCompanyItem

class MarketplaceCompanyStateFragment : Fragment(){

    /**
     * db and firestoreInstance both refer to the default Firestore instance. Listing, title and
     * detail reads go through db, while favorite writes go through listUser, which is built on
     * firestoreInstance.
     */
    private val db = Firebase.firestore

    /**
     * Holds the section most recently built by initRecyclerView; each new snapshot replaces it
     * together with the adapter.
     */
    private var cityHealthSection: Section? = null

    /**
     * These string pieces are joined in cityListener to form productNext, which the snapshot
     * callback compares with the running package name before any company is listed.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * Assigned in cityListener from the first three pieces and only used to build productNext.
     */
    private lateinit var animalsControl: String

    /**
     * phoneUsers and nextProducts are also compared by value in cityListener, so changing either
     * leaves productNext unassigned.
     */
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Assigned only when the guard in cityListener holds. If it stays unassigned, the first
     * snapshot that reaches the package check throws UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String

    /**
     * Assigned in onCreateView right after the listener is registered. initRecyclerView relies on
     * it already being set when a snapshot arrives.
     */
    private lateinit var binding: FragmentMarketplaceCompanyStateBinding
    /**
     * Handle for the Company snapshot listener, kept so onDestroyView can stop updates once the
     * view is gone.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Both are lazy. listUser touches firestoreInstance during construction, while storageInstance
     * is created only the first time a detail dialog loads an image.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance by lazy { FirebaseStorage.getInstance() }

    /**
     * Read once when the fragment object is created. The !! throws NullPointerException if no user
     * is signed in at that moment, and a later sign-in does not update the value.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Root of per-user documents. Favorites are written both under the current user and under the
     * company's uid.
     */
    private val listUser = firestoreInstance.collection("users")

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the active screen in the shared global. The snapshot callback in
        // cityListener ignores updates unless the value still equals this exact string, so the two
        // literals must stay identical.
        aFragmentView = "MarketplaceCompanyStateFragment"
    }

    /**
     * Sets the action bar title from the state document and installs explicit back navigation. The
     * company rows themselves come from the listener registered in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetches the state document once to title the action bar. If countryList or stateList is
        // absent, the string template turns the null into the text null and uses that as the
        // document id.
        val docRef = db.collection("maps").document("${arguments?.getString("countryList")}")
            .collection("state").document("${arguments?.getString("stateList")}")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // The title stays "Country" when language matches none of the 32 codes below.
                    // For a matched code whose field is missing, getString returns null and the
                    // title becomes the text null. The title is applied only if the host is an
                    // AppCompatActivity with a support action bar.
                    var stateName = "Country"
                    if (language == "ar") stateName = "${document.getString("ar")}"
                    if (language == "en") stateName = "${document.getString("en")}"
                    if (language == "es") stateName = "${document.getString("es")}"
                    if (language == "fr") stateName = "${document.getString("fr")}"
                    if (language == "pt") stateName = "${document.getString("pt")}"
                    if (language == "zh") stateName = "${document.getString("zh")}"
                    if (language == "hi") stateName = "${document.getString("hi")}"
                    if (language == "fa") stateName = "${document.getString("fa")}"
                    if (language == "it") stateName = "${document.getString("it")}"
                    if (language == "vi") stateName = "${document.getString("vi")}"
                    if (language == "jv") stateName = "${document.getString("jv")}"
                    if (language == "pa") stateName = "${document.getString("pa")}"
                    if (language == "bn") stateName = "${document.getString("bn")}"
                    if (language == "ru") stateName = "${document.getString("ru")}"
                    if (language == "ja") stateName = "${document.getString("ja")}"
                    if (language == "tr") stateName = "${document.getString("tr")}"
                    if (language == "de") stateName = "${document.getString("de")}"
                    if (language == "ps") stateName = "${document.getString("ps")}"
                    if (language == "ur") stateName = "${document.getString("ur")}"
                    if (language == "ms") stateName = "${document.getString("ms")}"
                    if (language == "in") stateName = "${document.getString("in")}"
                    if (language == "uk") stateName = "${document.getString("uk")}"
                    if (language == "am") stateName = "${document.getString("am")}"
                    if (language == "sw") stateName = "${document.getString("sw")}"
                    if (language == "ko") stateName = "${document.getString("ko")}"
                    if (language == "el") stateName = "${document.getString("el")}"
                    if (language == "sq") stateName = "${document.getString("sq")}"
                    if (language == "pl") stateName = "${document.getString("pl")}"
                    if (language == "th") stateName = "${document.getString("th")}"
                    if (language == "te") stateName = "${document.getString("te")}"
                    if (language == "ta") stateName = "${document.getString("ta")}"
                    if (language == "mr") stateName = "${document.getString("mr")}"

                    (activity as? AppCompatActivity)?.supportActionBar?.title = stateName
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is bound to viewLifecycleOwner, so it is removed together with the view. It
        // replaces the default back behaviour with a navigation to the state screen and re-sends
        // the five selection arguments so that screen can rebuild the same path.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = bundleOf(
                "marketplaceCategory" to "${arguments?.getString("marketplaceCategory")}",
                "marketplaceType" to "${arguments?.getString("marketplaceType")}",
                "marketplace" to "${arguments?.getString("marketplace")}",
                "stateList" to "${arguments?.getString("stateList")}",
                "countryList" to "${arguments?.getString("countryList")}",
            )

            view.findNavController()
                .navigate(
                    R.id.action_marketplaceCompanyStateFragment_to_marketplaceStateFragment,
                    bundle
                )
        }
    }

    /**
     * Inflates the view binding and starts listening to the Company collection for the lifetime of
     * this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The listener is registered before the binding is inflated. Firestore delivers snapshot
        // callbacks asynchronously on the main thread, after onCreateView has returned, so binding
        // is assigned before initRecyclerView first runs.
        cityRegistration = cityListener { item ->
            initRecyclerView(item)
        }

        binding = FragmentMarketplaceCompanyStateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Stops Firestore callbacks once the view, and with it the binding's RecyclerView, is
        // destroyed, and drops the stale handle. A recreated view registers a fresh listener in
        // onCreateView.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the package-name guard value, then attaches a live listener to the Company collection
     * at the end of the path chosen by the five arguments. Each snapshot is turned into
     * MarketplaceCompanyItem rows and passed to onListen. The registration is returned so the
     * caller can remove it.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // With the constants above, "com" + ".zaj" + "eel" gives "com.zajeel", and appending
        // "soo", "ks.el", "zajee" and "ldz" gives "com.melvilio.elzajeeldz", the same string as
        // this file's package. Both lateinit fields are assigned here, before the listener is
        // registered, so they are set before any snapshot callback reads productNext.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The path alternates collections and documents:
        // maps/{countryList}/state/{stateList}/marketplace/{marketplace}/marketplace/{marketplaceType}/marketplace/{marketplaceCategory}/Company.
        // Each argument must match the id used when the companies were written, or the query
        // returns nothing.
        return db
            .collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("state")
            .document("${arguments?.getString("stateList")}")
            .collection("marketplace")
            .document("${arguments?.getString("marketplace")}")
            .collection("marketplace")
            .document("${arguments?.getString("marketplaceType")}")
            .collection("marketplace")
            .document("${arguments?.getString("marketplaceCategory")}")
            .collection("Company")
            .addSnapshotListener { querySnapshot, e ->

                if (e != null) {
                    // On error the snapshot is skipped and the current list stays as it is.
                    // Firestore delivers no further events to a listener after reporting an error,
                    // so updates resume only when a new listener is registered.
                    Log.w(TAG, "listen failed", e)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while another screen has overwritten aFragmentView are
                // dropped. They are not replayed when this fragment starts again; only a later
                // change to the collection refreshes the list.
                if (aFragmentView == "MarketplaceCompanyStateFragment") {
                    // Companies are only listed when the app runs under its expected package name
                    if (requireActivity().packageName == productNext) {
                        val items = arrayListOf<Item>()
                        // A null snapshot ends the callback without touching the list. Otherwise
                        // each document id becomes the item uid, which later serves as the
                        // favorites key and as the marketplaceCompany argument when navigating.
                        val documents = (querySnapshot ?: return@addSnapshotListener).documents
                        documents.forEach {
                            val uid = it.id
                            // When toObject yields null, return@forEach skips that document and
                            // continues with the next, so a single unmappable entry does not empty
                            // the list.
                            items.add(
                                MarketplaceCompanyItem(
                                    uid,
                                    it.toObject(MarketplaceCompany::class.java)
                                        ?: return@forEach, requireActivity()
                                )
                            )
                        }
                        // Called even with an empty list, which clears the RecyclerView when the
                        // collection has no companies.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager, adapter and section on every call instead of updating the
     * existing section. Scroll position therefore resets with each snapshot, and the click
     * listeners are attached again to each new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.marketplaceCompanyStateRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                // Stored in cityHealthSection so the latest section stays reachable from the
                // fragment; this assignment is what satisfies the !! on the next line.
                cityHealthSection = Section(item)
                add(cityHealthSection!!)

                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * A long press opens a detail dialog for a company. The dialog shows the localized name, the
     * image, state, city and job, reads the favorite flag to choose which favorite button to show,
     * and wires the dial, map, close and favorite toggle buttons. Returns true to consume the long
     * press on company rows and false for any other item.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MarketplaceCompanyItem) {
            // itemName stays empty when language matches none of the codes. The code in maps to
            // the field ind, since in is a Kotlin keyword.
            var itemName = ""
            if (language == "ar") itemName = item.marketplaceCompany.ar
            if (language == "en") itemName = item.marketplaceCompany.en
            if (language == "es") itemName = item.marketplaceCompany.es
            if (language == "fr") itemName = item.marketplaceCompany.fr
            if (language == "pt") itemName = item.marketplaceCompany.pt
            if (language == "zh") itemName = item.marketplaceCompany.zh
            if (language == "hi") itemName = item.marketplaceCompany.hi
            if (language == "fa") itemName = item.marketplaceCompany.fa
            if (language == "it") itemName = item.marketplaceCompany.it
            if (language == "vi") itemName = item.marketplaceCompany.vi
            if (language == "jv") itemName = item.marketplaceCompany.jv
            if (language == "pa") itemName = item.marketplaceCompany.pa
            if (language == "bn") itemName = item.marketplaceCompany.bn
            if (language == "ru") itemName = item.marketplaceCompany.ru
            if (language == "ja") itemName = item.marketplaceCompany.ja
            if (language == "tr") itemName = item.marketplaceCompany.tr
            if (language == "de") itemName = item.marketplaceCompany.de
            if (language == "ps") itemName = item.marketplaceCompany.ps
            if (language == "ur") itemName = item.marketplaceCompany.ur
            if (language == "ms") itemName = item.marketplaceCompany.ms
            if (language == "in") itemName = item.marketplaceCompany.ind
            if (language == "uk") itemName = item.marketplaceCompany.uk
            if (language == "am") itemName = item.marketplaceCompany.am
            if (language == "sw") itemName = item.marketplaceCompany.sw
            if (language == "ko") itemName = item.marketplaceCompany.ko
            if (language == "el") itemName = item.marketplaceCompany.el
            if (language == "sq") itemName = item.marketplaceCompany.sq
            if (language == "pl") itemName = item.marketplaceCompany.pl
            if (language == "th") itemName = item.marketplaceCompany.th
            if (language == "te") itemName = item.marketplaceCompany.te
            if (language == "ta") itemName = item.marketplaceCompany.ta
            if (language == "mr") itemName = item.marketplaceCompany.mr

            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

            // Inflated with a null parent because the AlertDialog supplies the container. Views
            // are then looked up by id in this inflated layout, not through binding.
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

            val oneText = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val towText = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val threeText = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val fourText = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)

            val imageView = mDialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)

            val btnOk = mDialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnLocation = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnFavorite = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnPhone = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddFavorite = mDialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            // show() returns the AlertDialog, so mBuilder holds the visible dialog that btnOk
            // later dismisses.
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
                .setTitle(item.marketplaceCompany.name)
                .show()

            // A non-empty image string is treated as a Firebase Storage path and loaded through
            // the generated Glide API, with image_ss shown while loading. An empty string sets
            // image_ss directly and makes no request.
            if (item.marketplaceCompany.image.isNotEmpty()) GlideApp.with(requireContext())
                .load(storageInstance.getReference(item.marketplaceCompany.image))
                .placeholder(R.drawable.image_ss)
                .into(imageView)
            else imageView.setImageResource(R.drawable.image_ss)

            // Assigned only inside the success callback, from the stored flag of the favorite
            // document.
            var varFavorite: String

            // users/{current user}/MarketplaceFavorite/{marketplace}/favorite seller/{company uid}
            // is the same document that btnAddFavorite writes and btnFavorite deletes.
            val collectionReference = db.collection("users").document(currentUsersId)
                .collection("MarketplaceFavorite")

            collectionReference.document("${arguments?.getString("marketplace")}").collection("favorite seller")
                .document(item.uid)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // When the favorite document or its field is missing, getString returns
                        // null and the value becomes the text null. Only an exact "1" shows the
                        // filled favorite button; any other value shows the add button.
                        varFavorite = "${document.getString("varFavorite")}"

                        if (varFavorite == "1") btnFavorite.visibility = View.VISIBLE
                        else btnAddFavorite.visibility = View.VISIBLE
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same post map to two places. One is the current user's favorite seller
            // entry for this company, and the other is the company's favorite Subscribers entry
            // keyed by the current user, so each side can list the other. set replaces any
            // document already at either path.
            btnAddFavorite.setOnClickListener {
                val post = hashMapOf(
                    "city" to item.marketplaceCompany.city,
                    "country" to item.marketplaceCompany.country,
                    "state" to item.marketplaceCompany.state,
                    "sector" to item.marketplaceCompany.sector,
                    "phone" to item.marketplaceCompany.phone,
                    "merchant" to item.marketplaceCompany.name,
                    "merchant_uid" to item.uid,
                    "image" to item.marketplaceCompany.image,
                    "latitude" to item.marketplaceCompany.latitudeVar,
                    "longitude" to item.marketplaceCompany.longitudeVar,
                    "varFavorite" to "1",
                )
                listUser.document(currentUsersId).collection("MarketplaceFavorite")
                    .document("${arguments?.getString("marketplace")}").collection("favorite seller")
                    .document(item.uid)
                    .set(post)
                    .addOnSuccessListener {
                        // isAdded guards getString, which needs an attached context, because the
                        // write may complete after the fragment has been detached.
                        if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                listUser.document(item.uid).collection("MarketplaceFavorite")
                    .document("${arguments?.getString("marketplace")}").collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(post)
                    .addOnSuccessListener {
                        if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // The buttons switch at once without waiting for either write, so the dialog shows
                // the company as a favorite even if a write later fails.
                btnFavorite.visibility = View.VISIBLE
                btnAddFavorite.visibility = View.GONE

                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Deletes both mirror documents written by btnAddFavorite. Firestore reports success
            // when deleting a document that does not exist, so a repeated tap reports success
            // again.
            btnFavorite.setOnClickListener {
                listUser.document(currentUsersId).collection("MarketplaceFavorite")
                    .document("${arguments?.getString("marketplace")}").collection("favorite seller")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                listUser.document(item.uid).collection("MarketplaceFavorite")
                    .document("${arguments?.getString("marketplace")}").collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
                // As in the add path, visibility flips before either delete completes.
                btnFavorite.visibility = View.GONE
                btnAddFavorite.visibility = View.VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // The dialog's name line shows the same localized name as the toast, which is empty
            // for an unlisted language.
            oneText.text = itemName

            btnPhone.setOnClickListener {

                val numberPhone = item.marketplaceCompany.phone

                // Uri.encode escapes characters such as # or spaces in the stored number.
                // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
                // permission.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(numberPhone)))
                startActivity(intent)
            }

            btnOk.setOnClickListener {
                mBuilder.dismiss()
            }

            btnLocation.setOnClickListener {
                val latVar = item.marketplaceCompany.latitudeVar
                val lonVar = item.marketplaceCompany.longitudeVar

                // A zero on either coordinate is treated as no stored location, and the tap does
                // nothing. For latitude 36.75 and longitude 3.06 the URL ends in
                // /search/36.75,3.06, and the URL is opened by whichever app handles it.
                if (latVar != 0.0 && lonVar != 0.0) {
                    val urlNav = "https://maps.google.com/maps/search/${latVar},${lonVar}"

                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlNav)))
                }
            }

            // The job label is read from job/{sector}/{sector}/{job}, where the sector id names
            // both the document and its subcollection. Its fields are keyed by the same language
            // codes as the state and city documents.
            val docRefFour = db.collection("job").document(item.marketplaceCompany.sector)
                .collection(item.marketplaceCompany.sector).document(item.marketplaceCompany.job)
            docRefFour.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // The codes th, te, ta and mr are tested twice, which only reassigns the
                        // same text. An unmatched language leaves the layout's text in place, and
                        // a missing field shows the text null.
                        if (language == "ar") fourText.text = "${document.getString("ar")}"
                        if (language == "en") fourText.text = "${document.getString("en")}"
                        if (language == "es") fourText.text = "${document.getString("es")}"
                        if (language == "fr") fourText.text = "${document.getString("fr")}"
                        if (language == "pt") fourText.text = "${document.getString("pt")}"
                        if (language == "zh") fourText.text = "${document.getString("zh")}"
                        if (language == "hi") fourText.text = "${document.getString("hi")}"
                        if (language == "fa") fourText.text = "${document.getString("fa")}"
                        if (language == "it") fourText.text = "${document.getString("it")}"
                        if (language == "vi") fourText.text = "${document.getString("vi")}"
                        if (language == "th") fourText.text = "${document.getString("th")}"
                        if (language == "te") fourText.text = "${document.getString("te")}"
                        if (language == "ta") fourText.text = "${document.getString("ta")}"
                        if (language == "mr") fourText.text = "${document.getString("mr")}"
                        if (language == "jv") fourText.text = "${document.getString("jv")}"
                        if (language == "pa") fourText.text = "${document.getString("pa")}"
                        if (language == "bn") fourText.text = "${document.getString("bn")}"
                        if (language == "ru") fourText.text = "${document.getString("ru")}"
                        if (language == "ja") fourText.text = "${document.getString("ja")}"
                        if (language == "tr") fourText.text = "${document.getString("tr")}"
                        if (language == "de") fourText.text = "${document.getString("de")}"
                        if (language == "ps") fourText.text = "${document.getString("ps")}"
                        if (language == "ur") fourText.text = "${document.getString("ur")}"
                        if (language == "ms") fourText.text = "${document.getString("ms")}"
                        if (language == "th") fourText.text = "${document.getString("th")}"
                        if (language == "te") fourText.text = "${document.getString("te")}"
                        if (language == "ta") fourText.text = "${document.getString("ta")}"
                        if (language == "mr") fourText.text = "${document.getString("mr")}"
                        if (language == "in") fourText.text = "${document.getString("in")}"
                        if (language == "uk") fourText.text = "${document.getString("uk")}"
                        if (language == "am") fourText.text = "${document.getString("am")}"
                        if (language == "sw") fourText.text = "${document.getString("sw")}"
                        if (language == "ko") fourText.text = "${document.getString("ko")}"
                        if (language == "el") fourText.text = "${document.getString("el")}"
                        if (language == "sq") fourText.text = "${document.getString("sq")}"
                        if (language == "pl") fourText.text = "${document.getString("pl")}"
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Uses the company's own country and state fields, not the navigation arguments, so
            // the dialog shows where the company record says it is located.
            val docRefTow = db.collection("maps").document(item.marketplaceCompany.country)
                .collection("state").document(item.marketplaceCompany.state)
            docRefTow.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        if (language == "ar") towText.text = "${document.getString("ar")}"
                        if (language == "en") towText.text = "${document.getString("en")}"
                        if (language == "es") towText.text = "${document.getString("es")}"
                        if (language == "fr") towText.text = "${document.getString("fr")}"
                        if (language == "pt") towText.text = "${document.getString("pt")}"
                        if (language == "zh") towText.text = "${document.getString("zh")}"
                        if (language == "hi") towText.text = "${document.getString("hi")}"
                        if (language == "fa") towText.text = "${document.getString("fa")}"
                        if (language == "it") towText.text = "${document.getString("it")}"
                        if (language == "vi") towText.text = "${document.getString("vi")}"
                        if (language == "th") towText.text = "${document.getString("th")}"
                        if (language == "te") towText.text = "${document.getString("te")}"
                        if (language == "ta") towText.text = "${document.getString("ta")}"
                        if (language == "mr") towText.text = "${document.getString("mr")}"
                        if (language == "jv") towText.text = "${document.getString("jv")}"
                        if (language == "pa") towText.text = "${document.getString("pa")}"
                        if (language == "bn") towText.text = "${document.getString("bn")}"
                        if (language == "ru") towText.text = "${document.getString("ru")}"
                        if (language == "ja") towText.text = "${document.getString("ja")}"
                        if (language == "tr") towText.text = "${document.getString("tr")}"
                        if (language == "de") towText.text = "${document.getString("de")}"
                        if (language == "ps") towText.text = "${document.getString("ps")}"
                        if (language == "ur") towText.text = "${document.getString("ur")}"
                        if (language == "ms") towText.text = "${document.getString("ms")}"
                        if (language == "th") towText.text = "${document.getString("th")}"
                        if (language == "te") towText.text = "${document.getString("te")}"
                        if (language == "ta") towText.text = "${document.getString("ta")}"
                        if (language == "mr") towText.text = "${document.getString("mr")}"
                        if (language == "in") towText.text = "${document.getString("in")}"
                        if (language == "uk") towText.text = "${document.getString("uk")}"
                        if (language == "am") towText.text = "${document.getString("am")}"
                        if (language == "sw") towText.text = "${document.getString("sw")}"
                        if (language == "ko") towText.text = "${document.getString("ko")}"
                        if (language == "el") towText.text = "${document.getString("el")}"
                        if (language == "sq") towText.text = "${document.getString("sq")}"
                        if (language == "pl") towText.text = "${document.getString("pl")}"
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The city document sits one level below the state document read above, in its city
            // subcollection, and uses the same language-keyed fields.
            val docRefThree = db.collection("maps").document(item.marketplaceCompany.country)
                .collection("state").document(item.marketplaceCompany.state)
                .collection("city").document(item.marketplaceCompany.city)
            docRefThree.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        if (language == "ar") threeText.text = "${document.getString("ar")}"
                        if (language == "en") threeText.text = "${document.getString("en")}"
                        if (language == "es") threeText.text = "${document.getString("es")}"
                        if (language == "fr") threeText.text = "${document.getString("fr")}"
                        if (language == "pt") threeText.text = "${document.getString("pt")}"
                        if (language == "zh") threeText.text = "${document.getString("zh")}"
                        if (language == "hi") threeText.text = "${document.getString("hi")}"
                        if (language == "fa") threeText.text = "${document.getString("fa")}"
                        if (language == "it") threeText.text = "${document.getString("it")}"
                        if (language == "vi") threeText.text = "${document.getString("vi")}"
                        if (language == "th") threeText.text = "${document.getString("th")}"
                        if (language == "te") threeText.text = "${document.getString("te")}"
                        if (language == "ta") threeText.text = "${document.getString("ta")}"
                        if (language == "mr") threeText.text = "${document.getString("mr")}"
                        if (language == "jv") threeText.text = "${document.getString("jv")}"
                        if (language == "pa") threeText.text = "${document.getString("pa")}"
                        if (language == "bn") threeText.text = "${document.getString("bn")}"
                        if (language == "ru") threeText.text = "${document.getString("ru")}"
                        if (language == "ja") threeText.text = "${document.getString("ja")}"
                        if (language == "tr") threeText.text = "${document.getString("tr")}"
                        if (language == "de") threeText.text = "${document.getString("de")}"
                        if (language == "ps") threeText.text = "${document.getString("ps")}"
                        if (language == "ur") threeText.text = "${document.getString("ur")}"
                        if (language == "ms") threeText.text = "${document.getString("ms")}"
                        if (language == "th") threeText.text = "${document.getString("th")}"
                        if (language == "te") threeText.text = "${document.getString("te")}"
                        if (language == "ta") threeText.text = "${document.getString("ta")}"
                        if (language == "mr") threeText.text = "${document.getString("mr")}"
                        if (language == "in") threeText.text = "${document.getString("in")}"
                        if (language == "uk") threeText.text = "${document.getString("uk")}"
                        if (language == "am") threeText.text = "${document.getString("am")}"
                        if (language == "sw") threeText.text = "${document.getString("sw")}"
                        if (language == "ko") threeText.text = "${document.getString("ko")}"
                        if (language == "el") threeText.text = "${document.getString("el")}"
                        if (language == "sq") threeText.text = "${document.getString("sq")}"
                        if (language == "pl") threeText.text = "${document.getString("pl")}"
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Returning true consumes the event, so the short-click listener does not also fire
            // for the same press.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    /**
     * A short tap shows the localized name, then opens the company list screen with the company
     * uid and the five selection arguments. marketplaceBac is set to this fragment's name as the
     * origin.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MarketplaceCompanyItem) {
            // Same language-to-field mapping as onItemLongClick, including in mapped to ind.
            // itemName stays empty when no code matches, so the toast is blank.
            var itemName = ""
            if (language == "ar") itemName = item.marketplaceCompany.ar
            if (language == "en") itemName = item.marketplaceCompany.en
            if (language == "es") itemName = item.marketplaceCompany.es
            if (language == "fr") itemName = item.marketplaceCompany.fr
            if (language == "pt") itemName = item.marketplaceCompany.pt
            if (language == "zh") itemName = item.marketplaceCompany.zh
            if (language == "hi") itemName = item.marketplaceCompany.hi
            if (language == "fa") itemName = item.marketplaceCompany.fa
            if (language == "it") itemName = item.marketplaceCompany.it
            if (language == "vi") itemName = item.marketplaceCompany.vi
            if (language == "jv") itemName = item.marketplaceCompany.jv
            if (language == "pa") itemName = item.marketplaceCompany.pa
            if (language == "bn") itemName = item.marketplaceCompany.bn
            if (language == "ru") itemName = item.marketplaceCompany.ru
            if (language == "ja") itemName = item.marketplaceCompany.ja
            if (language == "tr") itemName = item.marketplaceCompany.tr
            if (language == "de") itemName = item.marketplaceCompany.de
            if (language == "ps") itemName = item.marketplaceCompany.ps
            if (language == "ur") itemName = item.marketplaceCompany.ur
            if (language == "ms") itemName = item.marketplaceCompany.ms
            if (language == "in") itemName = item.marketplaceCompany.ind
            if (language == "uk") itemName = item.marketplaceCompany.uk
            if (language == "am") itemName = item.marketplaceCompany.am
            if (language == "sw") itemName = item.marketplaceCompany.sw
            if (language == "ko") itemName = item.marketplaceCompany.ko
            if (language == "el") itemName = item.marketplaceCompany.el
            if (language == "sq") itemName = item.marketplaceCompany.sq
            if (language == "pl") itemName = item.marketplaceCompany.pl
            if (language == "th") itemName = item.marketplaceCompany.th
            if (language == "te") itemName = item.marketplaceCompany.te
            if (language == "ta") itemName = item.marketplaceCompany.ta
            if (language == "mr") itemName = item.marketplaceCompany.mr

            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

            val bundle = bundleOf(
                "marketplaceBac" to "MarketplaceCompanyStateFragment",
                "marketplaceCompany" to item.uid,
                "marketplaceCategory" to "${arguments?.getString("marketplaceCategory")}",
                "marketplaceType" to "${arguments?.getString("marketplaceType")}",
                "marketplace" to "${arguments?.getString("marketplace")}",
                "stateList" to "${arguments?.getString("stateList")}",
                "countryList" to "${arguments?.getString("countryList")}",
            )

            // The NavController is found from the clicked row's view, which resolves to this
            // fragment's navigation host.
            view.findNavController().navigate(
                R.id.action_marketplaceCompanyStateFragment_to_marketplaceCompanyListFragment,
                bundle
            )
        }
    }

    /**
     * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport; any
     * other transport, or no active network, gives false. The cast throws when the fragment has no
     * context, so this may only be called while the fragment is attached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when the device has no default network, which ends the check early
        // with false.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return when {
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
            else -> false
        }
    }
}
