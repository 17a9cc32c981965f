/*
 * Shows a live, localized list of service entries for one tourist location and opens detail
 * dialogs when an entry is tapped or long-pressed. onCreateView registers a Firestore snapshot
 * listener on the list collection, and every accepted snapshot is turned into Groupie items and
 * handed to initRecyclerView. That function rebuilds the adapter and attaches the click and
 * long-click handlers. onViewCreated separately reads one service document to set the action bar
 * title in the current app language. The listener is removed in onDestroyView, and a global
 * view-name flag set in onStart decides whether incoming snapshots are applied at all.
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
import com.melvilio.elzajeeldz.databinding.FragmentTouristInformationServiceListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.TouristInformationServiceList
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristInformationServiceListItem
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Document paths come from the fragment's arguments: "tourist", "touristUID" and "service" select
 * what is listed, and the rest are only forwarded on back navigation. Any missing argument becomes
 * the literal path segment "null" through toString().
 */
class TouristInformationServiceListFragment : Fragment() {

    /**
     * Holds the Section built by the most recent initRecyclerView call; each new snapshot replaces
     * it with a fresh one.
     */
    private var touristSection: Section? = null

    /**
     * Kept so onDestroyView can detach the snapshot listener. It is null before onCreateView and
     * after onDestroyView.
     */
    private var touristRegistration: ListenerRegistration? = null

    /**
     * Assigned in onCreateView right after the listener is registered. It is read only by
     * initRecyclerView, which runs later from a snapshot callback.
     */
    private lateinit var binding: FragmentTouristInformationServiceListBinding

    /**
     * Used for the one-shot reads (title, job, state, city, codeRef). The live list query goes
     * through firestoreInstance.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    /**
     * Set in touristListener from the first three parts below and then used as the prefix of
     * productNext.
     */
    private lateinit var animalsControl : String

    /**
     * These seven fixed parts are joined in touristListener into productNext. The snapshot handler
     * compares that value with the running package name before it fills the list.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Must be assigned before the first snapshot callback reads it. touristListener assigns it
     * synchronously before registering the listener.
     */
    private lateinit var productNext : String

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default instance, so
     * db and firestoreInstance talk to the same database.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only by the tap dialog, which treats profileImage as a Cloud Storage path and passes
     * the resulting reference to Glide.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Runs after onCreateView, so the snapshot listener is already registered by the time the
     * title lookup and the back callback are set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads tourist/{tourist}/Services/{service}. This is a different tree from the list query
        // in touristListener, which reads under mapsTourist.
        val doc = db.collection("tourist").document(arguments?.getString("tourist").toString())
            .collection("Services").document(arguments?.getString("service").toString())

        // The read is asynchronous. The title is applied whenever it returns and is not tied to
        // the view lifecycle, so a late result can still set the title on whatever activity hosts
        // the fragment.
        doc.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // The default "Country" stays as the title only when language matches none of
                    // the codes below. The checks are independent ifs, so exactly one assignment
                    // happens for a known code, e.g. language "fr" sets sa to the document's "fr"
                    // field.
                    var sa: String = "Country"
                    // A code that is present but whose field is absent gives the title "null"
                    // rather than the default, because of the toString() on a null result.
                    if (language == "ar") { sa = document.getString("ar").toString() }
                    if (language == "en") { sa = document.getString("en").toString() }
                    if (language == "es") { sa = document.getString("es").toString() }
                    if (language == "fr") { sa = document.getString("fr").toString() }
                    if (language == "pt") { sa = document.getString("pt").toString() }
                    if (language == "zh") { sa = document.getString("zh").toString() }
                    if (language == "hi") { sa = document.getString("hi").toString() }
                    if (language == "fa") { sa = document.getString("fa").toString() }
                    if (language == "it") { sa = document.getString("it").toString() }
                    if (language == "vi") { sa = document.getString("vi").toString() }
                    if (language == "jv") { sa = document.getString("jv").toString() }
                    if (language == "pa") { sa = document.getString("pa").toString() }
                    if (language == "bn") { sa = document.getString("bn").toString() }
                    if (language == "ru") { sa = document.getString("ru").toString() }
                    if (language == "ja") { sa = document.getString("ja").toString() }
                    if (language == "tr") { sa = document.getString("tr").toString() }
                    if (language == "de") { sa = document.getString("de").toString() }
                    if (language == "ps") { sa = document.getString("ps").toString() }
                    if (language == "ur") { sa = document.getString("ur").toString() }
                    if (language == "ms") { sa = document.getString("ms").toString() }
                    if (language == "th") { sa = document.getString("th").toString() }
                    if (language == "te") { sa = document.getString("te").toString() }
                    if (language == "ta") { sa = document.getString("ta").toString() }
                    if (language == "mr") { sa = document.getString("mr").toString() }
                    if (language == "in") { sa = document.getString("in").toString() }
                    if (language == "uk") { sa = document.getString("uk").toString() }
                    if (language == "am") { sa = document.getString("am").toString() }
                    if (language == "sw") { sa = document.getString("sw").toString() }
                    if (language == "ko") { sa = document.getString("ko").toString() }
                    if (language == "el") { sa = document.getString("el").toString() }
                    if (language == "sq") { sa = document.getString("sq").toString() }
                    if (language == "pl") { sa = document.getString("pl").toString() }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = sa

                } else {
                    // Reached only if the success callback receives a null snapshot. Missing
                    // documents arrive as non-null snapshots and take the branch above.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is registered with enabled = false, so it does not intercept the back press
        // until something sets isEnabled to true. Tying it to viewLifecycleOwner removes it when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // Forwards six of the incoming arguments to the previous screen. Each missing one is
            // sent as the string "null". "service" is not forwarded.
            val bundle = Bundle()
            bundle.putString("touristBac", arguments?.getString("touristBac").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("tourist", arguments?.getString("tourist").toString())
            bundle.putString("touristUID", arguments?.getString("touristUID").toString())
            // Uses the view captured from onViewCreated. Navigation needs that view to still be
            // attached to a NavController, which holds while the callback lives on
            // viewLifecycleOwner.
            view.findNavController()
                .navigate(R.id.action_touristInformationServiceListFragment_to_touristInformationServiceFragment,bundle)
        }
    }

    /**
     * Answers whether the active network offers Wi-Fi, cellular or Ethernet transport. It returns
     * false when there is no active network or when the active one uses any other transport.
     */
    fun isNetworkAvailable() : Boolean {
        // The context is read with a safe call but then cast to a non-null type, so calling this
        // while the fragment is detached throws instead of returning false.
        val connectivityManager : ConnectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when activeNetwork is null, and that falls through
        // to false below.
        val capablities : NetworkCapabilities? = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // The three transport checks return on the first match. For example, a network with both
        // Wi-Fi and VPN transports returns true at the Wi-Fi check.
        if (capablities != null) {
            if (capablities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                return true

            if (capablities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                return true

            if (capablities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                return true
        }

        // Covers no active network, and active networks with none of the three transports.
        return false
    }

    /**
     * Runs after onCreateView has already registered the snapshot listener. A snapshot delivered
     * before this point fails the name check in touristListener and is dropped until the next
     * change.
     */
    override fun onStart() {
        super.onStart()

        // touristListener compares against this exact literal, so the two strings must be kept
        // identical. Any other code that overwrites the global makes this fragment ignore further
        // snapshots.
        aFragmentView = "TouristInformationServiceListFragment"
    }

    /**
     * The listener is registered before binding is inflated. This works because snapshot callbacks
     * are delivered later on the main thread, by which time binding has been assigned below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each onCreateView (for example, after returning from the back stack) registers a new
        // listener. onDestroyView removes the previous one, so only one is active per view.
        touristRegistration = touristListener(onCreateViewListener)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            FragmentTouristInformationServiceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration before super.onDestroyView stops snapshots from reaching
     * initRecyclerView after this binding's views are gone. Clearing the field keeps a later
     * remove() from being called on a stale registration.
     */
    override fun onDestroyView() {
        touristRegistration?.remove()
        touristRegistration = null
        super.onDestroyView()
    }

    /**
     * Adapter between the snapshot listener and the list. It simply forwards each built item list
     * to initRecyclerView.
     */
    private val onCreateViewListener: (List<Item>) -> Unit = {
        initRecyclerView(it)
    }

    /**
     * Builds the list query and returns its live registration. Each snapshot passes an error
     * check, the global view-name check and the package check. It is then converted document by
     * document into TouristInformationServiceListItem objects, which are delivered through
     * onListen.
     */
    private fun touristListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // productNext is assigned only inside these two checks. Both compare fixed constants, so
        // they always pass. If either constant is edited, productNext stays unset and the read at
        // the package check throws UninitializedPropertyAccessException. The parts join in order:
        // "com" + ".zaj" + "eel" gives animalsControl "com.zajeel", then + "soo" + "ks.el" +
        // "zajee" + "ldz" gives "com.melvilio.elzajeeldz".
        animalsControl = animalsJob+animalsUsers+animalsProduct
        if (phoneUsers == "soo"){
            if (nextProducts == "zajee"){
                productNext = animalsControl+phoneUsers+passwordUsers+nextProducts+control}
        }
        // Path: mapsTourist/{tourist}/touristUid/{touristUID}/service/{service}/service. The
        // variable holds a CollectionReference despite its name, so the listener fires for the
        // whole subcollection.
        val documentReference =
            firestoreInstance.collection("mapsTourist").document(arguments?.getString("tourist").toString())
                .collection("touristUid").document(arguments?.getString("touristUID").toString())
                .collection("service").document(arguments?.getString("service").toString()).collection("service")
        // The callback fires once with the initial contents and again on every change to the
        // collection. Each time, the full current set of documents is rebuilt rather than a diff.
        return documentReference.addSnapshotListener { value, error ->
            if (error != null) {
                Log.w("error db", "listen failed", error)
                return@addSnapshotListener
            }
            // Snapshots are applied only while the global matches this fragment's name, as set in
            // onStart.
            if (aFragmentView == "TouristInformationServiceListFragment") {
                // requireActivity() throws if the fragment is detached when a snapshot arrives.
                // onDestroyView removing the registration limits this window.
                val packageName = requireActivity().packageName
                // only fill the list when running under the expected package name
                if (packageName == productNext) {

                    // A fresh list each time, so documents deleted from Firestore disappear from
                    // the UI on the next snapshot.
                    val items = mutableListOf<Item>()
                    // A null value only accompanies an error, which has already returned above.
                    // This guard just satisfies the nullable type before documents is read.
                    if (value == null) {
                        return@addSnapshotListener
                    }
                    // Documents keep the query's ordering, which with no orderBy is by document
                    // ID. That order is the order of rows in the list.
                    for (document in value.documents) {
                        // Documents that fail to map to TouristInformationServiceList are skipped
                        // silently through the ?.let, so the list can be shorter than the
                        // snapshot.
                        document.toObject(TouristInformationServiceList::class.java)
                            ?.let {
                                items.add(
                                    TouristInformationServiceListItem(
                                        document.id,
                                        it,
                                        requireActivity()
                                    )
                                )
                            }
                    }
                    // Passed even when empty, so an emptied collection clears the list.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Handles taps on list rows and ignores other item types. It shows a toast with the localized
     * name and then a details dialog. The job, state and city text in that dialog are filled in by
     * three independent asynchronous reads after the dialog is already visible.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is TouristInformationServiceListItem) {

            // Stays empty when language matches none of the codes below, which gives an empty
            // toast and an empty name line.
            var sa: String = ""
            if (language == "ar") { sa = item.touristInformationServiceList.ar }
            if (language == "en") { sa = item.touristInformationServiceList.en }
            if (language == "es") { sa = item.touristInformationServiceList.es }
            if (language == "fr") { sa = item.touristInformationServiceList.fr }
            if (language == "pt") { sa = item.touristInformationServiceList.pt }
            if (language == "zh") { sa = item.touristInformationServiceList.zh }
            if (language == "hi") { sa = item.touristInformationServiceList.hi }
            if (language == "fa") { sa = item.touristInformationServiceList.fa }
            if (language == "de") { sa = item.touristInformationServiceList.de }
            if (language == "ps") { sa = item.touristInformationServiceList.ps }
            if (language == "tr") { sa = item.touristInformationServiceList.tr }
            if (language == "bn") { sa = item.touristInformationServiceList.bn }
            if (language == "ru") { sa = item.touristInformationServiceList.ru }
            if (language == "ja") { sa = item.touristInformationServiceList.ja }
            if (language == "jv") { sa = item.touristInformationServiceList.jv }
            if (language == "ms") { sa = item.touristInformationServiceList.ms }
            if (language == "pa") { sa = item.touristInformationServiceList.pa }
            if (language == "vi") { sa = item.touristInformationServiceList.vi }
            if (language == "it") { sa = item.touristInformationServiceList.it }
            if (language == "ur") { sa = item.touristInformationServiceList.ur }
            // The "in" language code reads the item's ind property, unlike every other code, which
            // reads the property of the same name.
            if (language == "in") { sa = item.touristInformationServiceList.ind }
            if (language == "am") { sa = item.touristInformationServiceList.am }
            if (language == "sw") { sa = item.touristInformationServiceList.sw }
            if (language == "ko") { sa = item.touristInformationServiceList.ko }
            if (language == "uk") { sa = item.touristInformationServiceList.uk }
            if (language == "sq") { sa = item.touristInformationServiceList.sq }
            if (language == "pl") { sa = item.touristInformationServiceList.pl }
            if (language == "el") { sa = item.touristInformationServiceList.el }
            if (language == "th") { sa = item.touristInformationServiceList.th }
            if (language == "ta") { sa = item.touristInformationServiceList.ta }
            if (language == "te") { sa = item.touristInformationServiceList.te }
            if (language == "mr") { sa = item.touristInformationServiceList.mr }

            // The toast uses the localized name, while the dialog title below uses the item's
            // separate name field.
            Toast.makeText(context, sa, Toast.LENGTH_SHORT).show()

            // Inflated with a null parent because AlertDialog provides its own container through
            // setView.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

            val textInformationName = dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textInformationState = dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textInformationCity = dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textInformationJob = dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageInformationName = dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)

            val btnOK = dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnLocation = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnFavorite = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnPhone = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            // show() returns the dialog, which is kept so the OK button can dismiss it.
            val alertDialog =
                AlertDialog.Builder(context).setView(dialogView).setTitle(item.touristInformationServiceList.name).show()

            // Here profileImage is resolved as a Cloud Storage path through storageInstance. The
            // long-press handler passes the same field to Glide as a plain string.
            if (item.touristInformationServiceList.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.touristInformationServiceList.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageInformationName)
            } else {
                imageInformationName.setImageResource(R.drawable.image_ss)
            }

            // Assigned after the dialog is shown. The view is already on screen, so the text
            // appears immediately.
            textInformationName.text = sa

            // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
            // Uri.encode escapes characters such as '#' that would otherwise end the URI's
            // scheme-specific part.
            btnPhone.setOnClickListener {
                val dialIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:${Uri.encode(item.touristInformationServiceList.phone)}")
                )
                startActivity(dialIntent)
            }
            btnOK.setOnClickListener {
                alertDialog.dismiss()
            }
            // Nothing happens when either coordinate is exactly 0.0. For example, latitude 36.75
            // with longitude 0.0 opens no map.
            btnLocation.setOnClickListener {
                val latitude = item.touristInformationServiceList.latitudeVar
                val longitude = item.touristInformationServiceList.longitudeVar
                if (latitude != 0.0 && longitude != 0.0) {
                    // Coordinates are interpolated with Kotlin's default Double formatting, e.g.
                    // 36.75 and 3.05 give ".../search/36.75,3.05".
                    val uri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            btnFavorite.setOnClickListener {
            }
            // Reads job/{sector}/{sector}/{job}, using the sector value both as a document ID and
            // as a subcollection name. The result fills the job line whenever it returns.
            db.collection("job").document(item.touristInformationServiceList.sector)
                .collection(item.touristInformationServiceList.sector).document(item.touristInformationServiceList.job)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The same language chain as the title. The codes th, te, ta and mr appear
                        // twice in this block, and the repeats assign the same value again. A
                        // missing field shows "null".
                        if (language == "ar") { textInformationJob.text = document.getString("ar").toString() }
                        if (language == "en") { textInformationJob.text = document.getString("en").toString() }
                        if (language == "es") { textInformationJob.text = document.getString("es").toString() }
                        if (language == "fr") { textInformationJob.text = document.getString("fr").toString() }
                        if (language == "pt") { textInformationJob.text = document.getString("pt").toString() }
                        if (language == "zh") { textInformationJob.text = document.getString("zh").toString() }
                        if (language == "hi") { textInformationJob.text = document.getString("hi").toString() }
                        if (language == "fa") { textInformationJob.text = document.getString("fa").toString() }
                        if (language == "it") { textInformationJob.text = document.getString("it").toString() }
                        if (language == "vi") { textInformationJob.text = document.getString("vi").toString() }
                        if (language == "th") { textInformationJob.text = document.getString("th").toString() }
                        if (language == "te") { textInformationJob.text = document.getString("te").toString() }
                        if (language == "ta") { textInformationJob.text = document.getString("ta").toString() }
                        if (language == "mr") { textInformationJob.text = document.getString("mr").toString() }
                        if (language == "jv") { textInformationJob.text = document.getString("jv").toString() }
                        if (language == "pa") { textInformationJob.text = document.getString("pa").toString() }
                        if (language == "bn") { textInformationJob.text = document.getString("bn").toString() }
                        if (language == "ru") { textInformationJob.text = document.getString("ru").toString() }
                        if (language == "ja") { textInformationJob.text = document.getString("ja").toString() }
                        if (language == "tr") { textInformationJob.text = document.getString("tr").toString() }
                        if (language == "de") { textInformationJob.text = document.getString("de").toString() }
                        if (language == "ps") { textInformationJob.text = document.getString("ps").toString() }
                        if (language == "ur") { textInformationJob.text = document.getString("ur").toString() }
                        if (language == "ms") { textInformationJob.text = document.getString("ms").toString() }
                        if (language == "th") { textInformationJob.text = document.getString("th").toString() }
                        if (language == "te") { textInformationJob.text = document.getString("te").toString() }
                        if (language == "ta") { textInformationJob.text = document.getString("ta").toString() }
                        if (language == "mr") { textInformationJob.text = document.getString("mr").toString() }
                        if (language == "in") { textInformationJob.text = document.getString("in").toString() }
                        if (language == "uk") { textInformationJob.text = document.getString("uk").toString() }
                        if (language == "am") { textInformationJob.text = document.getString("am").toString() }
                        if (language == "sw") { textInformationJob.text = document.getString("sw").toString() }
                        if (language == "ko") { textInformationJob.text = document.getString("ko").toString() }
                        if (language == "el") { textInformationJob.text = document.getString("el").toString() }
                        if (language == "sq") { textInformationJob.text = document.getString("sq").toString() }
                        if (language == "pl") { textInformationJob.text = document.getString("pl").toString() }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Reads maps/{country}/state/{state} to show the state name in the current language.
            // It runs in parallel with the job and city reads, so the three lines can fill in any
            // order.
            db.collection("maps").document(item.touristInformationServiceList.country)
                .collection("state").document(item.touristInformationServiceList.state)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") { textInformationState.text = document.getString("ar").toString() }
                        if (language == "en") { textInformationState.text = document.getString("en").toString() }
                        if (language == "es") { textInformationState.text = document.getString("es").toString() }
                        if (language == "fr") { textInformationState.text = document.getString("fr").toString() }
                        if (language == "pt") { textInformationState.text = document.getString("pt").toString() }
                        if (language == "zh") { textInformationState.text = document.getString("zh").toString() }
                        if (language == "hi") { textInformationState.text = document.getString("hi").toString() }
                        if (language == "fa") { textInformationState.text = document.getString("fa").toString() }
                        if (language == "it") { textInformationState.text = document.getString("it").toString() }
                        if (language == "vi") { textInformationState.text = document.getString("vi").toString() }
                        if (language == "th") { textInformationState.text = document.getString("th").toString() }
                        if (language == "te") { textInformationState.text = document.getString("te").toString() }
                        if (language == "ta") { textInformationState.text = document.getString("ta").toString() }
                        if (language == "mr") { textInformationState.text = document.getString("mr").toString() }
                        if (language == "jv") { textInformationState.text = document.getString("jv").toString() }
                        if (language == "pa") { textInformationState.text = document.getString("pa").toString() }
                        if (language == "bn") { textInformationState.text = document.getString("bn").toString() }
                        if (language == "ru") { textInformationState.text = document.getString("ru").toString() }
                        if (language == "ja") { textInformationState.text = document.getString("ja").toString() }
                        if (language == "tr") { textInformationState.text = document.getString("tr").toString() }
                        if (language == "de") { textInformationState.text = document.getString("de").toString() }
                        if (language == "ps") { textInformationState.text = document.getString("ps").toString() }
                        if (language == "ur") { textInformationState.text = document.getString("ur").toString() }
                        if (language == "ms") { textInformationState.text = document.getString("ms").toString() }
                        if (language == "th") { textInformationState.text = document.getString("th").toString() }
                        if (language == "te") { textInformationState.text = document.getString("te").toString() }
                        if (language == "ta") { textInformationState.text = document.getString("ta").toString() }
                        if (language == "mr") { textInformationState.text = document.getString("mr").toString() }
                        if (language == "in") { textInformationState.text = document.getString("in").toString() }
                        if (language == "uk") { textInformationState.text = document.getString("uk").toString() }
                        if (language == "am") { textInformationState.text = document.getString("am").toString() }
                        if (language == "sw") { textInformationState.text = document.getString("sw").toString() }
                        if (language == "ko") { textInformationState.text = document.getString("ko").toString() }
                        if (language == "el") { textInformationState.text = document.getString("el").toString() }
                        if (language == "sq") { textInformationState.text = document.getString("sq").toString() }
                        if (language == "pl") { textInformationState.text = document.getString("pl").toString() }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Reads maps/{country}/state/{state}/city/{city}, one level below the state read
            // above. A failure here leaves only the city line blank.
            db.collection("maps").document(item.touristInformationServiceList.country)
                .collection("state").document(item.touristInformationServiceList.state)
                .collection("city").document(item.touristInformationServiceList.city)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") { textInformationCity.text = document.getString("ar").toString() }
                        if (language == "en") { textInformationCity.text = document.getString("en").toString() }
                        if (language == "es") { textInformationCity.text = document.getString("es").toString() }
                        if (language == "fr") { textInformationCity.text = document.getString("fr").toString() }
                        if (language == "pt") { textInformationCity.text = document.getString("pt").toString() }
                        if (language == "zh") { textInformationCity.text = document.getString("zh").toString() }
                        if (language == "hi") { textInformationCity.text = document.getString("hi").toString() }
                        if (language == "fa") { textInformationCity.text = document.getString("fa").toString() }
                        if (language == "it") { textInformationCity.text = document.getString("it").toString() }
                        if (language == "vi") { textInformationCity.text = document.getString("vi").toString() }
                        if (language == "th") { textInformationCity.text = document.getString("th").toString() }
                        if (language == "te") { textInformationCity.text = document.getString("te").toString() }
                        if (language == "ta") { textInformationCity.text = document.getString("ta").toString() }
                        if (language == "mr") { textInformationCity.text = document.getString("mr").toString() }
                        if (language == "jv") { textInformationCity.text = document.getString("jv").toString() }
                        if (language == "pa") { textInformationCity.text = document.getString("pa").toString() }
                        if (language == "bn") { textInformationCity.text = document.getString("bn").toString() }
                        if (language == "ru") { textInformationCity.text = document.getString("ru").toString() }
                        if (language == "ja") { textInformationCity.text = document.getString("ja").toString() }
                        if (language == "tr") { textInformationCity.text = document.getString("tr").toString() }
                        if (language == "de") { textInformationCity.text = document.getString("de").toString() }
                        if (language == "ps") { textInformationCity.text = document.getString("ps").toString() }
                        if (language == "ur") { textInformationCity.text = document.getString("ur").toString() }
                        if (language == "ms") { textInformationCity.text = document.getString("ms").toString() }
                        if (language == "th") { textInformationCity.text = document.getString("th").toString() }
                        if (language == "te") { textInformationCity.text = document.getString("te").toString() }
                        if (language == "ta") { textInformationCity.text = document.getString("ta").toString() }
                        if (language == "mr") { textInformationCity.text = document.getString("mr").toString() }
                        if (language == "in") { textInformationCity.text = document.getString("in").toString() }
                        if (language == "uk") { textInformationCity.text = document.getString("uk").toString() }
                        if (language == "am") { textInformationCity.text = document.getString("am").toString() }
                        if (language == "sw") { textInformationCity.text = document.getString("sw").toString() }
                        if (language == "ko") { textInformationCity.text = document.getString("ko").toString() }
                        if (language == "el") { textInformationCity.text = document.getString("el").toString() }
                        if (language == "sq") { textInformationCity.text = document.getString("sq").toString() }
                        if (language == "pl") { textInformationCity.text = document.getString("pl").toString() }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    /**
     * Handles long presses on list rows. It shows the item's name in both the primary and the
     * secondary language, the image, and height, weight and lifespan loaded from a codeRef
     * document.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is TouristInformationServiceListItem) {

            // Resolved from language, exactly like the tap handler. It feeds the toast, the dialog
            // title and the first text line.
            var sa: String = ""
            if (language == "ar") {
                sa =
                    item.touristInformationServiceList.ar
            }
            if (language == "en") {
                sa = item.touristInformationServiceList.en
            }
            if (language == "es") {
                sa = item.touristInformationServiceList.es
            }
            if (language == "fr") {
                sa = item.touristInformationServiceList.fr
            }
            if (language == "pt") {
                sa = item.touristInformationServiceList.pt
            }
            if (language == "zh") {
                sa = item.touristInformationServiceList.zh
            }
            if (language == "hi") {
                sa = item.touristInformationServiceList.hi
            }
            if (language == "fa") {
                sa = item.touristInformationServiceList.fa
            }
            if (language == "de") {
                sa = item.touristInformationServiceList.de
            }
            if (language == "ps") {
                sa = item.touristInformationServiceList.ps
            }
            if (language == "tr") {
                sa = item.touristInformationServiceList.tr
            }
            if (language == "bn") {
                sa = item.touristInformationServiceList.bn
            }
            if (language == "ru") {
                sa = item.touristInformationServiceList.ru
            }
            if (language == "ja") {
                sa = item.touristInformationServiceList.ja
            }
            if (language == "jv") {
                sa = item.touristInformationServiceList.jv
            }
            if (language == "ms") {
                sa = item.touristInformationServiceList.ms
            }
            if (language == "pa") {
                sa = item.touristInformationServiceList.pa
            }
            if (language == "vi") {
                sa = item.touristInformationServiceList.vi
            }
            if (language == "it") {
                sa = item.touristInformationServiceList.it
            }
            if (language == "ur") {
                sa = item.touristInformationServiceList.ur
            }
            if (language == "in") {
                sa = item.touristInformationServiceList.ind
            }
            if (language == "am") {
                sa = item.touristInformationServiceList.am
            }
            if (language == "sw") {
                sa = item.touristInformationServiceList.sw
            }
            if (language == "ko") {
                sa = item.touristInformationServiceList.ko
            }
            if (language == "uk") {
                sa = item.touristInformationServiceList.uk
            }
            if (language == "sq") {
                sa = item.touristInformationServiceList.sq
            }
            if (language == "pl") {
                sa = item.touristInformationServiceList.pl
            }
            if (language == "el") {
                sa = item.touristInformationServiceList.el
            }
            if (language == "th") {
                sa = item.touristInformationServiceList.th
            }
            if (language == "ta") {
                sa = item.touristInformationServiceList.ta
            }
            if (language == "te") {
                sa = item.touristInformationServiceList.te
            }
            if (language == "mr") {
                sa = item.touristInformationServiceList.mr
            }

            // Resolved from secondLanguage with the same code-to-field mapping. It stays empty
            // when secondLanguage matches no code, for example when it is unset.
            var sa4: String = ""
            if (secondLanguage == "ar") {
                sa4 = item.touristInformationServiceList.ar
            }
            if (secondLanguage == "en") {
                sa4 = item.touristInformationServiceList.en
            }
            if (secondLanguage == "es") {
                sa4 = item.touristInformationServiceList.es
            }
            if (secondLanguage == "fr") {
                sa4 = item.touristInformationServiceList.fr
            }
            if (secondLanguage == "pt") {
                sa4 = item.touristInformationServiceList.pt
            }
            if (secondLanguage == "zh") {
                sa4 = item.touristInformationServiceList.zh
            }
            if (secondLanguage == "hi") {
                sa4 = item.touristInformationServiceList.hi
            }
            if (secondLanguage == "fa") {
                sa4 = item.touristInformationServiceList.fa
            }
            if (secondLanguage == "de") {
                sa4 = item.touristInformationServiceList.de
            }
            if (secondLanguage == "ps") {
                sa4 = item.touristInformationServiceList.ps
            }
            if (secondLanguage == "tr") {
                sa4 = item.touristInformationServiceList.tr
            }
            if (secondLanguage == "bn") {
                sa4 = item.touristInformationServiceList.bn
            }
            if (secondLanguage == "ru") {
                sa4 = item.touristInformationServiceList.ru
            }
            if (secondLanguage == "ja") {
                sa4 = item.touristInformationServiceList.ja
            }
            if (secondLanguage == "jv") {
                sa4 = item.touristInformationServiceList.jv
            }
            if (secondLanguage == "ms") {
                sa4 = item.touristInformationServiceList.ms
            }
            if (secondLanguage == "pa") {
                sa4 = item.touristInformationServiceList.pa
            }
            if (secondLanguage == "vi") {
                sa4 = item.touristInformationServiceList.vi
            }
            if (secondLanguage == "it") {
                sa4 = item.touristInformationServiceList.it
            }
            if (secondLanguage == "ur") {
                sa4 = item.touristInformationServiceList.ur
            }
            if (secondLanguage == "in") {
                sa4 = item.touristInformationServiceList.ind
            }
            if (secondLanguage == "am") {
                sa4 = item.touristInformationServiceList.am
            }
            if (secondLanguage == "sw") {
                sa4 = item.touristInformationServiceList.sw
            }
            if (secondLanguage == "ko") {
                sa4 = item.touristInformationServiceList.ko
            }
            if (secondLanguage == "uk") {
                sa4 = item.touristInformationServiceList.uk
            }
            if (secondLanguage == "sq") {
                sa4 = item.touristInformationServiceList.sq
            }
            if (secondLanguage == "pl") {
                sa4 = item.touristInformationServiceList.pl
            }
            if (secondLanguage == "el") {
                sa4 = item.touristInformationServiceList.el
            }
            if (secondLanguage == "th") {
                sa4 = item.touristInformationServiceList.th
            }
            if (secondLanguage == "ta") {
                sa4 = item.touristInformationServiceList.ta
            }
            if (secondLanguage == "te") {
                sa4 = item.touristInformationServiceList.te
            }
            if (secondLanguage == "mr") {
                sa4 = item.touristInformationServiceList.mr
            }

            // The toast and the dialog title both show the primary-language name.
            Toast.makeText(context, sa, Toast.LENGTH_SHORT).show()

            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_animals, null)

            val textAnimal = dialogView.findViewById<TextView>(R.id.textDialogMainAnimal)
            val textAnimalSecond = dialogView.findViewById<TextView>(R.id.textDialogMainAnimalSecond)
            val textAnimalHeight = dialogView.findViewById<TextView>(R.id.textDialogMainAnimalHeight)

            val textAnimalLifespan = dialogView.findViewById<TextView>(R.id.textDialogMainAnimalLifespan)

            val textAnimalWeight = dialogView.findViewById<TextView>(R.id.textDialogMainAnimalWeight)
            val imageAnimal = dialogView.findViewById<ImageView>(R.id.imageDialogMainAnimal)

            // No button in this layout is wired to close the dialog except the weight text below.
            // Otherwise it closes through the system's default dialog dismissal.
            val alertDialog =
                AlertDialog.Builder(context).setView(dialogView).setTitle(sa)                                           //for dismiss dialog box
                    .show()

            // profileImage is handed to Glide as a raw string here, so it only loads if Glide's
            // registered loaders can resolve that string. The tap handler instead wraps it as a
            // Storage reference.
            if (item.touristInformationServiceList.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.touristInformationServiceList.profileImage)
                    .placeholder(R.drawable.image_ss)
                    .into(imageAnimal)
            } else {
                imageAnimal.setImageResource(R.drawable.image_ss)
            }

            // The two name lines are filled synchronously. The measurement lines wait for the
            // codeRef read below.
            textAnimal.text = sa
            textAnimalSecond.text = sa4
            // codeRef is stringified to form the document ID, so a null codeRef would target a
            // document named "null".
            db.collection("codeRef").document(item.touristInformationServiceList.codeRef.toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Builds "label value unit" from string resources. For a height field of
                        // "30", it yields the height label, then 30, then the centimeter label. A
                        // missing field shows "null" in the middle, and so does a detached
                        // fragment for each label.
                        textAnimalHeight.text = "${context?.getString(R.string.height)} ${
                            document.getString("height")
                                .toString()
                        } ${context?.getString(R.string.centimeter)}"
                        textAnimalWeight.text = "${context?.getString(R.string.weight)} ${
                            document.getString("weight")
                                .toString()
                        } ${context?.getString(R.string.kilogram)}"
                        textAnimalLifespan.text = "${context?.getString(R.string.lifespan)} ${
                            document.getString("lifespan")
                                .toString()
                        } ${context?.getString(R.string.years)}"
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Tapping the weight line is what closes this dialog.
            textAnimalWeight.setOnClickListener {
                alertDialog.dismiss()
            }
            // Returning true reports the long press as handled for a matching item.
            return@OnItemLongClickListener true
        }

        // Other item types report the long press as not handled.
        false
    }

    /**
     * Called on every accepted snapshot. It replaces the layout manager, Section and adapter each
     * time, so the list is rebuilt from scratch rather than updated in place.
     */
    internal fun initRecyclerView(androidExtensionsItems: List<Item>) {
        binding.touristInformationServiceListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            // touristSection is stored so the latest Section stays reachable outside this call.
            touristSection = Section(androidExtensionsItems)

            // A new GroupAdapter gets the click handlers again on each rebuild. The handlers are
            // fragment properties, so the same instances are reused.
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                // Non-null here because it was assigned on the previous statement.
                add(touristSection!!)

                setOnItemClickListener(onItemClick)

                setOnItemLongClickListener(onItemLongClick)
            }
            // Setting a new adapter discards the previous rows and their view holders.
            adapter = groupAdapter

        }
    }

}
