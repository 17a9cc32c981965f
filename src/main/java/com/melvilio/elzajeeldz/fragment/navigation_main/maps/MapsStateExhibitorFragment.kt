/*
 * Shows a live list of merchants for a chosen country, state, job type and product, read from
 * Firestore, and lets the user open a merchant's details. onCreateView registers a snapshot
 * listener on a nested "commodity" collection. Each snapshot is turned into MapsStateExhibitorItem
 * rows and handed to initRecyclerView, which rebuilds a Groupie adapter around them. onViewCreated
 * sets the action bar title from a product document and routes the back button to the state type
 * screen. A tap navigates to the commodity screen; a long press opens a dialog filled by three
 * more document lookups. The global aFragmentView, set in onStart, and the package name held in
 * productNext gate every snapshot, and onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentStateExhibitorBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.StateExhibitor
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateExhibitorItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.net.NetworkCapabilities
import android.content.Context

/**
 * The navigation arguments "countryList", "stateList" and "products" pick the Firestore path. The
 * same three values are passed on when leaving this screen, whether by back press or by tapping a
 * row.
 */
class MapsStateExhibitorFragment : Fragment() {

    /** Pieces of the expected app package name **/

    private val animalsJob = "com"

    /**
     * Joined after animalsJob and before animalsProduct to form animalsControl.
     */
    private val animalsUsers = ".zaj"

    private val animalsProduct = "eel"

    /**
     * Set in stateCattleListener to the first three pieces joined. It is only a prefix of
     * productNext.
     */
    private lateinit var animalsControl: String

    /**
     * Checked together with nextProducts in stateCattleListener before productNext is built.
     */
    private val phoneUsers = "soo"

    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"

    private val control = "ldz"

    /**
     * The full expected package name, which the snapshot callback compares with
     * requireActivity().packageName. It is lateinit and is assigned in stateCattleListener before
     * the listener is attached, so it is set before any snapshot is handled.
     */
    private lateinit var productNext: String

    /**
     * Assigned in onCreateView and read by initRecyclerView whenever a snapshot produces rows.
     */
    private lateinit var binding: FragmentStateExhibitorBinding

    /**
     * One Firestore instance serves the title lookup, the live list and the three dialog lookups.
     */
    val db = Firebase.firestore

    /**
     * Created only the first time a long-press dialog loads a merchant image from a storage path.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Replaced with a new Section on every call to initRecyclerView, so it always holds the most
     * recent snapshot's rows.
     */
    private lateinit var stateCattleSection: Section

    /**
     * Kept so onDestroyView can stop the snapshot listener. It is null before onCreateView and
     * after onDestroyView.
     */
    private var stateCattleRegistration: ListenerRegistration? = null

    /**
     * Runs each time the fragment becomes visible, including on return from another screen.
     */
    override fun onStart() {
        // The snapshot callback drops updates unless this marker still names this screen, so
        // another screen that changes the global stops this list from refreshing.
        super.onStart()
        /** Mark this fragment as the one on screen **/
        aFragmentView = "StateExhibitorFragment"
    }

    /**
     * Starts a one-shot title lookup and installs the back handler. Neither depends on the live
     * list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "products" argument becomes the text "null" through toString(), so the lookup
        // would target a document with that id.
        val docRef = db.collection("product").document(arguments?.getString("products").toString())
        // The title is set asynchronously; until the read succeeds, the action bar keeps whatever
        // title it had.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    // The document must both be non-null and exist; otherwise the title is left
                    // unchanged and only a log line is written.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The fallback used when the current language is none of the codes checked
                    // below. A field that is missing in the document yields the text "null"
                    // through toString().
                    var title = "Country"
                    // Each line tests one language code and reads the field of the same name. For
                    // example, language "fr" reads the "fr" field, and only one of these lines can
                    // match.
                    if (language == "ar") title = document.getString("ar").toString()
                    if (language == "en") title = document.getString("en").toString()
                    if (language == "es") title = document.getString("es").toString()
                    if (language == "fr") title = document.getString("fr").toString()
                    if (language == "pt") title = document.getString("pt").toString()
                    if (language == "zh") title = document.getString("zh").toString()
                    if (language == "hi") title = document.getString("hi").toString()
                    if (language == "fa") title = document.getString("fa").toString()
                    if (language == "it") title = document.getString("it").toString()
                    if (language == "vi") title = document.getString("vi").toString()
                    if (language == "jv") title = document.getString("jv").toString()
                    if (language == "pa") title = document.getString("pa").toString()
                    if (language == "bn") title = document.getString("bn").toString()
                    if (language == "ru") title = document.getString("ru").toString()
                    if (language == "ja") title = document.getString("ja").toString()
                    if (language == "tr") title = document.getString("tr").toString()
                    if (language == "de") title = document.getString("de").toString()
                    if (language == "ps") title = document.getString("ps").toString()
                    if (language == "ur") title = document.getString("ur").toString()
                    if (language == "ms") title = document.getString("ms").toString()
                    if (language == "th") title = document.getString("th").toString()
                    if (language == "te") title = document.getString("te").toString()
                    if (language == "ta") title = document.getString("ta").toString()
                    if (language == "mr") title = document.getString("mr").toString()
                    if (language == "in") title = document.getString("in").toString()
                    if (language == "uk") title = document.getString("uk").toString()
                    if (language == "am") title = document.getString("am").toString()
                    if (language == "sw") title = document.getString("sw").toString()
                    if (language == "ko") title = document.getString("ko").toString()
                    if (language == "el") title = document.getString("el").toString()
                    if (language == "sq") title = document.getString("sq").toString()
                    if (language == "pl") title = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        title
                } else {
                    // A missing product document leaves the title untouched.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        /** Back button action pressed to go back to previous page **/

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Bound to viewLifecycleOwner, so the callback is dropped together with the view. It
            // replaces the default back behaviour with an explicit navigation action.
            val bundle = Bundle()
            // The previous screen receives the same selection this screen was opened with. Absent
            // arguments are passed as the text "null".
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            // Uses the view captured from onViewCreated to find the NavController for the action.
            view.findNavController().navigate(R.id.action_stateExhibitorFragment_to_stateTypeFragment, bundle)
        }
    }

    /**
     * Registers the listener and inflates the layout, returning the binding's root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is assigned on the next line. Rows reach
        // initRecyclerView only when a snapshot arrives, and that code reads binding.
        stateCattleRegistration = stateCattleListener { initRecyclerView(it) }
        binding = FragmentStateExhibitorBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cleans up the listener before the view goes away.
     */
    override fun onDestroyView() {
        // Stops snapshot delivery so callbacks no longer try to rebuild a RecyclerView that
        // belongs to a destroyed view.
        stateCattleRegistration?.remove()
        // Cleared so a later onCreateView starts from a fresh registration.
        stateCattleRegistration = null
        super.onDestroyView()
    }

    /** Get information from database **/

    private fun stateCattleListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        /** Build the expected app package name **/

        animalsControl = animalsJob + animalsUsers+animalsProduct

        // Both fields hold fixed values, so productNext is assigned whenever this function runs.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // The pieces are joined in a fixed order: the animalsControl prefix, then phoneUsers,
            // passwordUsers, nextProducts and control.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts +control
        }

        // Path is
        // maps/{countryList}/state/{stateList}/job/{jobTypeVar}/products/{products}/commodity. The
        // global jobTypeVar is read once, when the listener is attached, so later changes to it do
        // not move this listener.
        return db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("job").document(
                jobTypeVar).collection("products").document(arguments?.getString("products").toString()).collection("commodity")
            .addSnapshotListener { snapshot, e ->

                /** Check if exception occur i.e failure to get information from database **/

                if (e != null) {
                    // On a listener error nothing is shown or cleared, so rows from the last
                    // successful snapshot stay on screen.
                    return@addSnapshotListener
                }

                /** Check which fragment is displayed **/

                if(aFragmentView == "StateExhibitorFragment") {

                    /** Check if app package name is correct **/

                    if(requireActivity().packageName == productNext) {

                        /** Retrieve user profile information from database and store in "items" **/

                        val items = mutableListOf<Item>()

                        // Stop if no snapshot was delivered
                        snapshot ?: return@addSnapshotListener

                        // Every snapshot rebuilds the whole list from all current documents, not
                        // just the changed ones.
                        snapshot.documents.forEach {
                            // The Firestore document id of each commodity entry, passed to the row
                            // item as its first argument.
                            val merchantVar = it.id
                            // Documents that toObject cannot map are skipped; return@forEach moves
                            // on to the next document.
                            val state = it.toObject(StateExhibitor::class.java) ?: return@forEach
                            // requireContext() is called inside the callback, so it runs only
                            // while the fragment is attached.
                            items.add(MapsStateExhibitorItem(merchantVar, state, requireContext()))
                        }

                        //Display data
                        onListen(items)

                    }
                }
            }
    }

    /** Override Item Click Listener **/

    private val onItemClick: OnItemClickListener by lazy {
        // Created lazily the first time initRecyclerView attaches it to an adapter. One instance
        // is reused for every rebuilt adapter.
        OnItemClickListener { item, view ->

            /** Action taken when a specific merchant name on each row is clicked **/

            val context = context
            /** Bring out specific information value associated with each row/profile **/
            when (item) {
                is MapsStateExhibitorItem -> {

                    // A short toast echoes the merchant name before the navigation starts.
                    Toast.makeText(context, item.stateExhibitor.merchant, Toast.LENGTH_SHORT).show()

                    // The commodity screen gets the current selection, the row's uid as
                    // "currentSellerId", its image path as "profileImage", and a
                    // "commodityFragmentVar" that names this fragment as the caller.
                    val bundle = Bundle()
                    bundle.putString("stateList", arguments?.getString("stateList").toString())
                    bundle.putString("countryList", arguments?.getString("countryList").toString())
                    bundle.putString("currentSellerId", item.uid)
                    bundle.putString("products", arguments?.getString("products").toString())
                    bundle.putString("profileImage", item.stateExhibitor.image)
                    bundle.putString("commodityFragmentVar", "MapsStateExhibitorFragment")
                    // Navigates with the clicked row's view, which is inside this fragment's
                    // hierarchy and so resolves the same NavController.
                    view.findNavController().navigate(R.id.action_stateCattleFragment_to_commodityFragment,bundle)
                }
            }
        }
    }

    /** Override Item Long Click Listener
     * Dialog Box to display on long press of information
     * View information on merchant or seller **/

    val onItemLongClick = OnItemLongClickListener { item, _ ->
        when(item) {
            is MapsStateExhibitorItem -> {
                // The dialog layout is inflated with no parent because AlertDialog supplies its
                // own container through setView.
                val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
                val textName: TextView = mDialogView.findViewById(R.id.textDialogMainInformationName)
                val textState: TextView = mDialogView.findViewById(R.id.textDialogMainInformationState)
                val textCitizenship: TextView = mDialogView.findViewById(R.id.textDialogMainInformationCity)
                val textEmployment: TextView = mDialogView.findViewById(R.id.textDialogMainInformationJob)
                val imageMerchant: ImageView = mDialogView.findViewById(R.id.imageDialogMainInformation)
                val btnOk: Button = mDialogView.findViewById(R.id.btnDialogMainInformationOk)
                // Three floating buttons in the dialog: the location, favourite and phone actions
                // wired below.
                val btnSeeLocation : FloatingActionButton = mDialogView.findViewById(R.id.btnDialogMainInformationLocation)
                val btnAddProductFavorite : FloatingActionButton = mDialogView.findViewById(R.id.btnDialogMainInformationFavorite)
                val btnPhone : FloatingActionButton = mDialogView.findViewById(R.id.btnDialogMainInformationPhone)
                // AlertDialogBuilder
                val mBuilder = AlertDialog.Builder(context).setView(mDialogView).setTitle(item.stateExhibitor.merchant)
                // show dialog
                val  mAlertDialog = mBuilder.show()

                // An empty image path means no stored picture, so the placeholder drawable is
                // shown directly instead of a storage request.
                if (item.stateExhibitor.image.isNotEmpty()) {
                    // Glide loads from a Firebase Storage reference built from the stored path. It
                    // shows image_ss until the download finishes.
                    GlideApp.with(requireContext())
                        .load(storageInstance.getReference(item.stateExhibitor.image))
                        .placeholder(R.drawable.image_ss)//load placeholder image
                        .into(imageMerchant)//merchant profile image
                } else {
                    imageMerchant.setImageResource(R.drawable.image_ss)
                }
                // merchant name
                textName.text = item.stateExhibitor.merchant

                // Opens the dialer with the number filled in but not called. Uri.encode
                // percent-escapes characters such as spaces or "#" inside the stored phone value.
                btnPhone.setOnClickListener{
                    val dialIntent = Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + Uri.encode(item.stateExhibitor.phone)))
                    startActivity(dialIntent)
                }

                // The only explicit way, besides the system's own dismissal, to close the dialog
                // shown above.
                btnOk.setOnClickListener {
                    mAlertDialog.dismiss()
                }

                // Opens a maps search URL for the merchant's coordinates with a generic VIEW
                // intent.
                btnSeeLocation.setOnClickListener {
                    val latitude = item.stateExhibitor.latitudeVar
                    val longitude = item.stateExhibitor.longitudeVar
                    // A zero in either coordinate is treated as not set, and the button does
                    // nothing. For example, latitude 0.0 with longitude 3.05 opens no map.
                    if(latitude != 0.0 && longitude != 0.0) {
                        val gmmIntentUri =
                            Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(mapIntent)
                    }
                }

                btnAddProductFavorite.setOnClickListener {

                }

                // Job name lookup at job/{sector}/{sector}/{job}: sector is used both as the
                // document id and as the subcollection name.
                val docRef = db.collection("job").document(item.stateExhibitor.sector).collection(item.stateExhibitor.sector).document(item.stateExhibitor.job)
                // This and the two reads below run independently and may finish in any order. The
                // dialog is already visible, so each text field first shows the layout's own text
                // and then updates when its read succeeds.
                docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            // Only a null snapshot is rejected here, unlike the title lookup,
                            // which also requires exists().
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Same language-field selection as the title, but with no fallback. An
                            // unmatched language leaves textEmployment as the layout set it.
                            if (language == "ar") textEmployment.text = document.getString("ar").toString()
                            if (language == "en") textEmployment.text = document.getString("en").toString()
                            if (language == "es") textEmployment.text = document.getString("es").toString()
                            if (language == "fr") textEmployment.text = document.getString("fr").toString()
                            if (language == "pt") textEmployment.text = document.getString("pt").toString()
                            if (language == "zh") textEmployment.text = document.getString("zh").toString()
                            if (language == "hi") textEmployment.text = document.getString("hi").toString()
                            if (language == "fa") textEmployment.text = document.getString("fa").toString()
                            if (language == "it") textEmployment.text = document.getString("it").toString()
                            if (language == "vi") textEmployment.text = document.getString("vi").toString()
                            if (language == "th") textEmployment.text = document.getString("th").toString()
                            if (language == "te") textEmployment.text = document.getString("te").toString()
                            if (language == "ta") textEmployment.text = document.getString("ta").toString()
                            if (language == "mr") textEmployment.text = document.getString("mr").toString()
                            if (language == "jv") textEmployment.text = document.getString("jv").toString()
                            if (language == "pa") textEmployment.text = document.getString("pa").toString()
                            if (language == "bn") textEmployment.text = document.getString("bn").toString()
                            if (language == "ru") textEmployment.text = document.getString("ru").toString()
                            if (language == "ja") textEmployment.text = document.getString("ja").toString()
                            if (language == "tr") textEmployment.text = document.getString("tr").toString()
                            if (language == "de") textEmployment.text = document.getString("de").toString()
                            if (language == "ps") textEmployment.text = document.getString("ps").toString()
                            if (language == "ur") textEmployment.text = document.getString("ur").toString()
                            if (language == "ms") textEmployment.text = document.getString("ms").toString()
                            if (language == "th") textEmployment.text = document.getString("th").toString()
                            if (language == "te") textEmployment.text = document.getString("te").toString()
                            if (language == "ta") textEmployment.text = document.getString("ta").toString()
                            if (language == "mr") textEmployment.text = document.getString("mr").toString()
                            if (language == "in") textEmployment.text = document.getString("in").toString()
                            if (language == "uk") textEmployment.text = document.getString("uk").toString()
                            if (language == "am") textEmployment.text = document.getString("am").toString()
                            if (language == "sw") textEmployment.text = document.getString("sw").toString()
                            if (language == "ko") textEmployment.text = document.getString("ko").toString()
                            if (language == "el") textEmployment.text = document.getString("el").toString()
                            if (language == "sq") textEmployment.text = document.getString("sq").toString()
                            if (language == "pl") textEmployment.text = document.getString("pl").toString()
                        } else {
                            Log.d(TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }


                // State name lookup at maps/{country}/state/{state}, using the merchant's own
                // stored country and state rather than the screen arguments.
                val docRef2 = db.collection("maps").document(item.stateExhibitor.country).collection("state").document(item.stateExhibitor.state)
                docRef2.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Picks the state name field matching the current language code into
                            // textState.
                            if (language == "ar") textState.text = document.getString("ar").toString()
                            if (language == "en") textState.text = document.getString("en").toString()
                            if (language == "es") textState.text = document.getString("es").toString()
                            if (language == "fr") textState.text = document.getString("fr").toString()
                            if (language == "pt") textState.text = document.getString("pt").toString()
                            if (language == "zh") textState.text = document.getString("zh").toString()
                            if (language == "hi") textState.text = document.getString("hi").toString()
                            if (language == "fa") textState.text = document.getString("fa").toString()
                            if (language == "it") textState.text = document.getString("it").toString()
                            if (language == "vi") textState.text = document.getString("vi").toString()
                            if (language == "th") textState.text = document.getString("th").toString()
                            if (language == "te") textState.text = document.getString("te").toString()
                            if (language == "ta") textState.text = document.getString("ta").toString()
                            if (language == "mr") textState.text = document.getString("mr").toString()
                            if (language == "jv") textState.text = document.getString("jv").toString()
                            if (language == "pa") textState.text = document.getString("pa").toString()
                            if (language == "bn") textState.text = document.getString("bn").toString()
                            if (language == "ru") textState.text = document.getString("ru").toString()
                            if (language == "ja") textState.text = document.getString("ja").toString()
                            if (language == "tr") textState.text = document.getString("tr").toString()
                            if (language == "de") textState.text = document.getString("de").toString()
                            if (language == "ps") textState.text = document.getString("ps").toString()
                            if (language == "ur") textState.text = document.getString("ur").toString()
                            if (language == "ms") textState.text = document.getString("ms").toString()
                            if (language == "th") textState.text = document.getString("th").toString()
                            if (language == "te") textState.text = document.getString("te").toString()
                            if (language == "ta") textState.text = document.getString("ta").toString()
                            if (language == "mr") textState.text = document.getString("mr").toString()
                            if (language == "in") textState.text = document.getString("in").toString()
                            if (language == "uk") textState.text = document.getString("uk").toString()
                            if (language == "am") textState.text = document.getString("am").toString()
                            if (language == "sw") textState.text = document.getString("sw").toString()
                            if (language == "ko") textState.text = document.getString("ko").toString()
                            if (language == "el") textState.text = document.getString("el").toString()
                            if (language == "sq") textState.text = document.getString("sq").toString()
                            if (language == "pl") textState.text = document.getString("pl").toString()
                        } else {
                            Log.d(TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // City name lookup one level deeper: maps/{country}/state/{state}/city/{city}. Its
                // result goes into the view named textCitizenship.
                val docRef3 = db.collection("maps").document(item.stateExhibitor.country).collection("state").document(item.stateExhibitor.state).collection("city").document(item.stateExhibitor.city)
                docRef3.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Picks the city name field matching the current language code.
                            if (language == "ar") textCitizenship.text = document.getString("ar").toString()
                            if (language == "en") textCitizenship.text = document.getString("en").toString()
                            if (language == "es") textCitizenship.text = document.getString("es").toString()
                            if (language == "fr") textCitizenship.text = document.getString("fr").toString()
                            if (language == "pt") textCitizenship.text = document.getString("pt").toString()
                            if (language == "zh") textCitizenship.text = document.getString("zh").toString()
                            if (language == "hi") textCitizenship.text = document.getString("hi").toString()
                            if (language == "fa") textCitizenship.text = document.getString("fa").toString()
                            if (language == "it") textCitizenship.text = document.getString("it").toString()
                            if (language == "vi") textCitizenship.text = document.getString("vi").toString()
                            if (language == "th") textCitizenship.text = document.getString("th").toString()
                            if (language == "te") textCitizenship.text = document.getString("te").toString()
                            if (language == "ta") textCitizenship.text = document.getString("ta").toString()
                            if (language == "mr") textCitizenship.text = document.getString("mr").toString()
                            if (language == "jv") textCitizenship.text = document.getString("jv").toString()
                            if (language == "pa") textCitizenship.text = document.getString("pa").toString()
                            if (language == "bn") textCitizenship.text = document.getString("bn").toString()
                            if (language == "ru") textCitizenship.text = document.getString("ru").toString()
                            if (language == "ja") textCitizenship.text = document.getString("ja").toString()
                            if (language == "tr") textCitizenship.text = document.getString("tr").toString()
                            if (language == "de") textCitizenship.text = document.getString("de").toString()
                            if (language == "ps") textCitizenship.text = document.getString("ps").toString()
                            if (language == "ur") textCitizenship.text = document.getString("ur").toString()
                            if (language == "ms") textCitizenship.text = document.getString("ms").toString()
                            if (language == "th") textCitizenship.text = document.getString("th").toString()
                            if (language == "te") textCitizenship.text = document.getString("te").toString()
                            if (language == "ta") textCitizenship.text = document.getString("ta").toString()
                            if (language == "mr") textCitizenship.text = document.getString("mr").toString()
                            if (language == "in") textCitizenship.text = document.getString("in").toString()
                            if (language == "uk") textCitizenship.text = document.getString("uk").toString()
                            if (language == "am") textCitizenship.text = document.getString("am").toString()
                            if (language == "sw") textCitizenship.text = document.getString("sw").toString()
                            if (language == "ko") textCitizenship.text = document.getString("ko").toString()
                            if (language == "el") textCitizenship.text = document.getString("el").toString()
                            if (language == "sq") textCitizenship.text = document.getString("sq").toString()
                            if (language == "pl") textCitizenship.text = document.getString("pl").toString()
                        } else {
                            Log.d(TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // Returning true consumes the long press, so it is not also treated as a click.
                return@OnItemLongClickListener true
            }
        }
        // Any other item type is not handled, and the press is left unconsumed.
        false
    }

    /** Initialize RecyclerView **/

    private fun initRecyclerView(item: List<Item>) {

        // Called on every snapshot. Each call sets a new layout manager and adapter, so the list
        // is rebuilt from scratch and the scroll position is not carried over.
        binding.stateExhibitorRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            /** Initialize Group Adapter **/

            val stateCattleAdapter = GroupAdapter<GroupieViewHolder>()
            // The new Section holds exactly the rows of the latest snapshot; an empty snapshot
            // gives an empty list.
            stateCattleSection = Section(item)

            stateCattleAdapter.apply {
                add(stateCattleSection)
                // The same lazily created click listener and the long-press listener are attached
                // to each new adapter.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }

            /** Display recycler view **/

            adapter = stateCattleAdapter
        }
    }

    /**
     * Reports whether the active network can carry traffic over Wi-Fi, cellular or Ethernet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, leads to the null branch below and gives
        // false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            capabilities == null -> false
            // Any of the three listed transports gives true; any other transport, such as
            // Bluetooth alone, falls through to false.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
