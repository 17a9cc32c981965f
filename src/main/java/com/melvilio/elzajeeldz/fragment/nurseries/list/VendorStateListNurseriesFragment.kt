/*
 * Lists the vendors of one nurseries category in one state of one country, read from Firestore
 * under maps/{countryList}/state/{stateList}/nurseries/vendor/nurseries, with the country, state
 * and category keys taken from the navigation arguments. onCreateView opens a snapshot listener
 * before the binding is inflated. Each update turns the documents into NurseriesVendorItem rows
 * and passes them to initRecyclerView, which installs a new Groupie adapter with the tap and
 * long-press handlers. onViewCreated sets the action bar title from the state document's field
 * named by the global language code. A long press opens a dialog with the vendor's image, the
 * category's localized name, a favorite toggle written under both users' documents, and a dial
 * button.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.list

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentVendorStateListNurseriesBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesVendor
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesVendorItem

/**
 * Construction needs a signed-in Firebase user, because currentUsersId is read with !! as a
 * property initializer; with no current user the fragment throws NullPointerException as soon as
 * it is created.
 */
class VendorStateListNurseriesFragment : Fragment() {

    /**
     * Both db and firestoreInstance resolve to the default Firestore instance; reads and the
     * listener go through db, while the favorite writes go through listUser.
     */
    private val db = Firebase.firestore
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * Evaluated at construction, so it forces the lazy firestoreInstance immediately; it is the
     * root of both the current user's and the seller's favorite subtrees written from the
     * long-press dialog.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Used as the document id for the current user's favorites and for the subscriber entry stored
     * under the seller.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    private lateinit var binding: FragmentVendorStateListNurseriesBinding

    /**
     * Replaced by a new Section on every listener update, so it always refers to the rows of the
     * latest snapshot only.
     */
    private var citySection: Section? = null

    /**
     * Handle of the snapshot listener opened in onCreateView; onDestroyView removes and clears it
     * so updates stop reaching a destroyed view.
     */
    private var stateRegistration: ListenerRegistration? = null

    /**
     * These string pieces are concatenated in stateListener, first into animalsControl and then
     * into productNext, which is compared with the running app's package name before any vendor
     * row is built.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned only inside stateListener, before productNext is built from it.
     */
    private lateinit var animalsControl : String

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Set in stateListener before the listener is attached, so it is initialized before any
     * snapshot callback reads it; it is assigned only when the guard on phoneUsers and
     * nextProducts holds, which the constant values above satisfy.
     */
    private lateinit var productNext : String

    /**
     * The listener callback acts only while the global aFragmentView equals this name, so once
     * another screen overwrites it, updates arriving here are ignored until this fragment starts
     * again.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "VendorStateListNurseriesFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-time read of the state document for its localized name. If an argument is missing,
        // the string template turns null into the literal text "null", and that text is used as
        // the document id.
        val docRef = db.collection("maps").document("${arguments?.getString("countryList")}")
            .collection("state")
            .document("${arguments?.getString("stateList")}")
        docRef.get()
            .addOnSuccessListener { snapshot ->
                if (snapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${snapshot.data}")
                    // The default stays "Country" when language matches none of the codes below.
                    // When language matches but the document lacks that field, getString returns
                    // null and toString makes the title "null". For example, language "fr" copies
                    // the document's "fr" field into the title.
                    var tvTitle = "Country"


                    // The checks are independent ifs rather than a when, but language holds a
                    // single value, so at most one of them assigns tvTitle.
                    if (language == "ar") {
                        tvTitle = snapshot.getString("ar").toString()
                    }

                    if (language == "en") {
                        tvTitle = snapshot.getString("en").toString()
                    }

                    if (language == "es") {
                        tvTitle = snapshot.getString("es").toString()
                    }

                    if (language == "fr") {
                        tvTitle = snapshot.getString("fr").toString()
                    }

                    if (language == "pt") {
                        tvTitle = snapshot.getString("pt").toString()
                    }

                    if (language == "zh") {
                        tvTitle = snapshot.getString("zh").toString()
                    }

                    if (language == "hi") {
                        tvTitle = snapshot.getString("hi").toString()
                    }

                    if (language == "fa") {
                        tvTitle = snapshot.getString("fa").toString()
                    }

                    if (language == "it") {
                        tvTitle = snapshot.getString("it").toString()
                    }

                    if (language == "vi") {
                        tvTitle = snapshot.getString("vi").toString()
                    }

                    if (language == "jv") {
                        tvTitle = snapshot.getString("jv").toString()
                    }

                    if (language == "pa") {
                        tvTitle = snapshot.getString("pa").toString()
                    }

                    if (language == "bn") {
                        tvTitle = snapshot.getString("bn").toString()
                    }

                    if (language == "ru") {
                        tvTitle = snapshot.getString("ru").toString()
                    }

                    if (language == "ja") {
                        tvTitle = snapshot.getString("ja").toString()
                    }

                    if (language == "tr") {
                        tvTitle = snapshot.getString("tr").toString()
                    }

                    if (language == "de") {
                        tvTitle = snapshot.getString("de").toString()
                    }

                    if (language == "ps") {
                        tvTitle = snapshot.getString("ps").toString()
                    }

                    if (language == "ur") {
                        tvTitle = snapshot.getString("ur").toString()
                    }

                    if (language == "ms") {
                        tvTitle = snapshot.getString("ms").toString()
                    }

                    if (language == "th") {
                        tvTitle = snapshot.getString("th").toString()
                    }

                    if (language == "te") {
                        tvTitle = snapshot.getString("te").toString()
                    }

                    if (language == "ta") {
                        tvTitle = snapshot.getString("ta").toString()
                    }

                    if (language == "mr") {
                        tvTitle = snapshot.getString("mr").toString()
                    }

                    if (language == "in") {
                        tvTitle = snapshot.getString("in").toString()
                    }

                    if (language == "uk") {
                        tvTitle = snapshot.getString("uk").toString()
                    }

                    if (language == "am") {
                        tvTitle = snapshot.getString("am").toString()
                    }

                    if (language == "sw") {
                        tvTitle = snapshot.getString("sw").toString()
                    }

                    if (language == "ko") {
                        tvTitle = snapshot.getString("ko").toString()
                    }

                    if (language == "el") {
                        tvTitle = snapshot.getString("el").toString()
                    }

                    if (language == "sq") {
                        tvTitle = snapshot.getString("sq").toString()
                    }

                    if (language == "pl") {
                        tvTitle = snapshot.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = tvTitle
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered with enabled set to false and bound to the view lifecycle. When it runs, it
        // rebuilds the category and country arguments and navigates back to the state list screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val args = Bundle()
            args.putString("nurseries", "${arguments?.getString("nurseries")}")
            args.putString("countryList", "${arguments?.getString("countryList")}")
            args.putString("nurseries", "${arguments?.getString("nurseries")}")

            view.findNavController()
                .navigate(R.id.action_vendorStateListNurseriesFragment_to_stateListNurseriesFragment, args)
        }

    }

    // Initialize View Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The registration is kept so onDestroyView can remove it. The callback reaches binding
        // only through initRecyclerView, and binding is assigned just below, before this method
        // returns.
        stateRegistration = stateListener(::initRecyclerView)

        val view = FragmentVendorStateListNurseriesBinding.inflate(inflater, container, false)
        binding = view
        return binding.root

    }

    /**
     * The listener is removed before super.onDestroyView so no snapshot callback runs after the
     * view is gone.
     */
    override fun onDestroyView() {
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the expected package name, then listens to the vendor collection of the chosen state.
     * On each event it logs and drops errors, skips the update unless both the screen-name and
     * package-name checks pass, skips documents that fail to convert, and calls onListen with the
     * full list of remaining rows. The returned registration is the caller's to remove.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Expected package name, assembled from parts
        if (phoneUsers == "soo" && nextProducts == "zajee"
            ) {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts +
                    control}


        return db.collection("maps").document("${arguments?.getString("countryList")}")
            .collection("state").document("${arguments?.getString("stateList")}")
            .collection("nurseries")
            .document("vendor")
            .collection("nurseries")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On an error the event is dropped, and the list keeps the rows from the last
                    // successful update.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }

                // Both checks must pass on every event: the global screen name must still be this
                // fragment's, and the package name must equal productNext. If either fails,
                // nothing is delivered and the list stays unchanged.
                if (aFragmentView == "VendorStateListNurseriesFragment"){
                    val packageNames = requireActivity().packageName
                    // Only list vendors when running under the expected package name
                    if (packageNames == productNext) {

                        // A null snapshot returns without calling onListen. An empty collection
                        // still calls onListen with an empty list, which clears the displayed
                        // rows.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // Documents that toObject cannot map are skipped. The document id, not
                            // a vendor field, becomes the row's uid, and later it is the
                            // currentSellerId navigation argument.
                            val vendor = it.toObject(NurseriesVendor::class.java) ?: return@forEach
                            val uid = it.id
                            items.add(NurseriesVendorItem(uid, vendor, requireActivity()))
                        }
                        // onListen is initRecyclerView, so every update replaces the whole adapter
                        // instead of diffing the rows.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * A tap shows the vendor name and opens the vendor screen. The arguments pass the row's
     * document id as currentSellerId and a marker naming this screen under bacNurseriesVendor, and
     * they forward the state, country and category keys so the next screen can locate the same
     * data.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesVendorItem) {
            Toast.makeText(context, item.nurseriesVendor.name, Toast.LENGTH_SHORT).show()
            val args = Bundle()
            args.putString("currentSellerId", item.uid)
            args.putString("bacNurseriesVendor", "vendorStateListNurseriesFragment")

            args.putString("stateList", "${arguments?.getString("stateList")}")
            args.putString("countryList", "${arguments?.getString("countryList")}")
            args.putString("nurseries", "${arguments?.getString("nurseries")}")

            view.findNavController()
                .navigate(R.id.action_vendorStateListNurseriesFragment_to_nurseriesVendorFragment, args)

        }
    }

    /**
     * Consumes the long press only for NurseriesVendorItem rows, returning true; any other item
     * returns false so the event is not consumed.
     */
    @SuppressLint("SetTextI18n")
    val onItemLongClick = OnItemLongClickListener { item, view ->

        if (item is NurseriesVendorItem) {
            Toast.makeText(
                context,
                item.nurseriesVendor.name + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            )
                .show()


            //Inflate the dialog with custom view
            val dialogueView = LayoutInflater.from(context)
                .inflate(R.layout.dailog_box_transport_list, null)

            // Views of the custom dialog layout. The two favorite buttons are left in their layout
            // state until the favorite read below makes one of them visible.
            val dialogueImage = dialogueView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dialogueName = dialogueView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dialogueTransport =
                dialogueView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val dBPhone = dialogueView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val fcbAddFavoriteDialogTransportListInfo =
                dialogueView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavoriteDialogTransportListInfo =
                dialogueView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)

            // show() both displays the dialog and returns it; the reference is kept so the dial
            // button can dismiss it.
            val builder = AlertDialog.Builder(context).setView(dialogueView)
                .setTitle(item.nurseriesVendor.name)

            //show dialog
            val mAlertDialog = builder.show()

            // An empty profileImage path shows the placeholder drawable directly. Otherwise the
            // path is turned into a Storage reference and loaded through GlideApp, with the same
            // placeholder shown while it loads.
            if (item.nurseriesVendor.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.nurseriesVendor.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogueImage)
            } else dialogueImage.setImageResource(R.drawable.image_ss)
            dialogueName.text = item.nurseriesVendor.name


            // Reads the category document nurseries/{nurseries} to fill dialogueTransport with its
            // localized name, using the same language-field rule as the action bar title.
            val docRef = db.collection("nurseries").document("${arguments?.getString("nurseries")}")
            docRef.get()
                .addOnSuccessListener { snapshot ->
                    if (snapshot != null) {
                        Log.d("exist", "Document Snapshot Data: ${snapshot.data}")
                        // The same fallbacks as the title apply: "Country" when no code matches,
                        // and the text "null" when the matching field is absent.
                        var tvTitle = "Country"


                        if (language == "ar") {
                            tvTitle = snapshot.getString("ar").toString()
                        }

                        if (language == "en") {
                            tvTitle = snapshot.getString("en").toString()
                        }

                        if (language == "es") {
                            tvTitle = snapshot.getString("es").toString()
                        }

                        if (language == "fr") {
                            tvTitle = snapshot.getString("fr").toString()
                        }

                        if (language == "pt") {
                            tvTitle = snapshot.getString("pt").toString()
                        }

                        if (language == "zh") {
                            tvTitle = snapshot.getString("zh").toString()
                        }

                        if (language == "hi") {
                            tvTitle = snapshot.getString("hi").toString()
                        }

                        if (language == "fa") {
                            tvTitle = snapshot.getString("fa").toString()
                        }

                        if (language == "it") {
                            tvTitle = snapshot.getString("it").toString()
                        }

                        if (language == "vi") {
                            tvTitle = snapshot.getString("vi").toString()
                        }

                        if (language == "jv") {
                            tvTitle = snapshot.getString("jv").toString()
                        }

                        if (language == "pa") {
                            tvTitle = snapshot.getString("pa").toString()
                        }

                        if (language == "bn") {
                            tvTitle = snapshot.getString("bn").toString()
                        }

                        if (language == "ru") {
                            tvTitle = snapshot.getString("ru").toString()
                        }

                        if (language == "ja") {
                            tvTitle = snapshot.getString("ja").toString()
                        }

                        if (language == "tr") {
                            tvTitle = snapshot.getString("tr").toString()
                        }

                        if (language == "de") {
                            tvTitle = snapshot.getString("de").toString()
                        }

                        if (language == "ps") {
                            tvTitle = snapshot.getString("ps").toString()
                        }

                        if (language == "ur") {
                            tvTitle = snapshot.getString("ur").toString()
                        }

                        if (language == "ms") {
                            tvTitle = snapshot.getString("ms").toString()
                        }

                        if (language == "th") {
                            tvTitle = snapshot.getString("th").toString()
                        }

                        if (language == "te") {
                            tvTitle = snapshot.getString("te").toString()
                        }

                        if (language == "ta") {
                            tvTitle = snapshot.getString("ta").toString()
                        }

                        if (language == "mr") {
                            tvTitle = snapshot.getString("mr").toString()
                        }

                        if (language == "in") {
                            tvTitle = snapshot.getString("in").toString()
                        }

                        if (language == "uk") {
                            tvTitle = snapshot.getString("uk").toString()
                        }

                        if (language == "am") {
                            tvTitle = snapshot.getString("am").toString()
                        }

                        if (language == "sw") {
                            tvTitle = snapshot.getString("sw").toString()
                        }

                        if (language == "ko") {
                            tvTitle = snapshot.getString("ko").toString()
                        }

                        if (language == "el") {
                            tvTitle = snapshot.getString("el").toString()
                        }

                        if (language == "sq") {
                            tvTitle = snapshot.getString("sq").toString()
                        }

                        if (language == "pl") {
                            tvTitle = snapshot.getString("pl").toString()
                        }

                        // The label is set asynchronously, so it appears after the dialog is
                        // already showing.
                        dialogueTransport.text = tvTitle

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads the current user's favorite document for this seller, keyed by the vendor's
            // currentSellerId field rather than by the row's document id. For a seller never
            // marked, the document does not exist, getString returns null, varFavorite becomes
            // "null", and the add button is shown.
            var varFavorite: String?
            val dbfavorite = db.collection("users").document(currentUsersId).collection("NurseriesFavorite")
            val docCRef =
                dbfavorite.document("${arguments?.getString("nurseries")}").collection("favorite seller")
                    .document(item.nurseriesVendor.currentSellerId)
            docCRef.get()
                .addOnSuccessListener { snapshot ->
                    if (snapshot != null) {
                        Log.d("exist", "Document Snapshot Data: ${snapshot.data}")
                        varFavorite = snapshot.getString("varFavorite").toString()

                        // Only the exact value "1", which the add handler writes, counts as a
                        // favorite.
                        if (varFavorite == "1") {
                            fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        } else {
                            fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Adding writes the same map twice: into the current user's favorite seller entry and
            // into the seller's favorite Subscribers entry keyed by the current user. The "sector"
            // value comes from the products argument, so a missing argument stores the text
            // "null".
            fcbAddFavoriteDialogTransportListInfo.setOnClickListener {
                val reference = hashMapOf(
                    "city" to item.nurseriesVendor.city,
                    "country" to item.nurseriesVendor.country,
                    "state" to item.nurseriesVendor.state,
                    
                    "sector" to "${arguments?.getString("products")}",
                    "phone" to item.nurseriesVendor.phone,
                    "merchant" to item.nurseriesVendor.name,
                    "merchant_uid" to item.nurseriesVendor.currentSellerId,
                    "image" to item.nurseriesVendor.profileImage,
                    "latitude" to item.nurseriesVendor.latitudeVar,
                    "longitude" to item.nurseriesVendor.longitudeVar,
                    "varFavorite" to "1"
                )
                // The two writes are independent, so one can succeed while the other fails; each
                // failure is only logged.
                listUser.document(currentUsersId).collection("NurseriesFavorite").document("${arguments?.getString("nurseries")}")
                    .collection("favorite seller").document(item.nurseriesVendor.currentSellerId)
                    .set(reference)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }

                listUser.document(item.nurseriesVendor.currentSellerId).collection("NurseriesFavorite").document("${arguments?.getString("nurseries")}")
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(reference)
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // The buttons flip at once, without waiting for either write to finish.
                fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Removing deletes both documents written by the add handler and flips the buttons
            // back without waiting for the deletes. The log lines reuse the write-success and
            // write-error strings.
            fcbFavoriteDialogTransportListInfo.setOnClickListener {
                listUser.document(currentUsersId).collection("NurseriesFavorite").document("${arguments?.getString("nurseries")}")
                    .collection("favorite seller").document(item.nurseriesVendor.currentSellerId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                listUser.document(item.nurseriesVendor.currentSellerId).collection("NurseriesFavorite").document("${arguments?.getString("nurseries")}")
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }

            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // Uri.encode escapes reserved characters in the stored phone string before it is put
            // after the tel: scheme.
            dBPhone.setOnClickListener {

                val dialPhoneNumber = item.nurseriesVendor.phone
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + Uri.encode(dialPhoneNumber)),
                    ),
                )

                // The dialog is dismissed after the dialer is launched.
                mAlertDialog.dismiss()
            }

            // A long press on a vendor row is consumed, so it does not also count as a tap.
            return@OnItemLongClickListener true
        }
        // Any other item type is left unconsumed.
        return@OnItemLongClickListener false
    }

    /**
     * Called once per snapshot. It replaces the layout manager, the Section and the adapter each
     * time, so scroll position and item animations are not carried from one update to the next.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.nurseriesStateListVendorRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@VendorStateListNurseriesFragment.activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                // citySection was assigned on the line above, so the !! here cannot fail.
                add(citySection!!)
                // The handlers are attached to each new adapter, because the previous adapter is
                // discarded with its listeners.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, capabilities is null and every comparison is false, so the result is
     * false.
     */
    fun isNetworkAvailable(): Boolean {

        // Must be called while the fragment is attached: a null context makes the cast to a
        // non-null ConnectivityManager throw.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networks = connectivityManager.activeNetwork

        val capabilities = connectivityManager.getNetworkCapabilities(networks)

        // The first matching transport returns true; other transports such as VPN-only or
        // Bluetooth fall through to false.
        return when {
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true

            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true

            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true

            else -> false

        }

    }

}
