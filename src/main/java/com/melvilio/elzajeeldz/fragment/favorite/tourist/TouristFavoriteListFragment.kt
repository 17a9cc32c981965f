/*
 * Shows the favorite sellers saved under one tourist entry of the signed-in user, kept live from
 * Firestore, and lets the user open each seller's details. onCreateView registers a snapshot
 * listener on users/{uid}/TouristFavorite/{tourist}/favorite seller. Each snapshot is turned into
 * FavoriteItem rows, and initRecyclerView rebuilds the adapter with them and wires the tap and
 * long-press handlers. A tap opens a dialog whose name, job, state and city are picked in the
 * current language, the last three from separate Firestore documents. The "tourist" fragment
 * argument keys every query, and the global aFragmentView set in onStart decides whether snapshots
 * reach the list.
 */
package com.melvilio.elzajeeldz.fragment.favorite.tourist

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
import com.melvilio.elzajeeldz.databinding.FragmentTouristFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * The listener registration lives from onCreateView to onDestroyView, so snapshot callbacks never
 * touch the binding of a destroyed view.
 */
class TouristFavoriteListFragment : Fragment() {

    /**
     * Assigned in onCreateView, and read by initRecyclerView whenever a snapshot arrives.
     */
    private lateinit var binding: FragmentTouristFavoriteListBinding
    /**
     * Replaced by a new Section on every snapshot, so it only ever holds the latest list.
     */
    private lateinit var favoriteSection: Section
    /**
     * Null whenever no listener is active, so remove() through the safe call is a no-op before the
     * first registration and after onDestroyView.
     */
    private var favoriteRegistration: ListenerRegistration? = null

    /**
     * Created lazily on first use, which is the favoriteListener call in onCreateView.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read when the fragment object is constructed, so a signed-in Firebase user must already
     * exist at that point; with no user the !! throws and the fragment cannot be created.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Firebase.firestore returns the default Firestore instance, the same one firestoreInstance
     * wraps, so the queries through db and through firestoreInstance go to the same database.
     */
    val db = Firebase.firestore

    //Storage
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Tap handler for a favorite row. It builds and shows a detail dialog at once and then starts
     * three independent Firestore reads, so the job, state and city fields fill in afterwards, in
     * whatever order the reads complete.
     */
    @SuppressLint("SetTextI18n")
    private val onItemClick = OnItemClickListener { item, view ->

        if (item is FavoriteItem) {
            // Immediate feedback with the merchant name, shown before the dialog appears.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()

            // Starts empty and is always overwritten by the when below, which itself falls back to
            // an empty string.
            var dialogTitle = ""
            // Inflated without a parent because AlertDialog hosts the view; every widget below is
            // looked up inside this one inflated tree.
            val builder = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

            // These lookups run once per tap, so each dialog gets its own set of views, and the
            // async callbacks below write into the views of the dialog that started them.
            var textName = builder.findViewById<TextView>(R.id.textDialogMainInformationName)
            var textState = builder.findViewById<TextView>(R.id.textDialogMainInformationState)
            var textCity = builder.findViewById<TextView>(R.id.textDialogMainInformationCity)
            var textJob = builder.findViewById<TextView>(R.id.textDialogMainInformationJob)
            var btnPhoto = builder.findViewById<ImageView>(R.id.imageDialogMainInformation)
            var btnOk = builder.findViewById<Button>(R.id.btnDialogMainInformationOk)

            // The three floating buttons are location, favorite and phone; each gets its own
            // handler further down.
            var btnLocation = builder.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            var btnFavorite = builder.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            var btnPhone = builder.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)


            // The dialog title is always the merchant, while the localized name goes into textName
            // further down.
            val builderBuild = AlertDialog.Builder(context)
                .setView(builder)
                .setTitle(item.favoriteSeller.merchant)

            // Picks the seller name field matching the current language code; for example language
            // "fr" selects favoriteSeller.fr and "in" selects favoriteSeller.ind. A code not in
            // the list yields an empty name.
            dialogTitle = when (language) {
                "en" -> item.favoriteSeller.en
                "fr" -> item.favoriteSeller.fr
                "es" -> item.favoriteSeller.es
                "de" -> item.favoriteSeller.de
                "it" -> item.favoriteSeller.it
                "ru" -> item.favoriteSeller.ru
                "ar" -> item.favoriteSeller.ar
                "in" -> item.favoriteSeller.ind
                "zh" -> item.favoriteSeller.zh
                "bn" -> item.favoriteSeller.bn
                "ja" -> item.favoriteSeller.ja
                "jv" -> item.favoriteSeller.jv
                "ko" -> item.favoriteSeller.ko
                "pt" -> item.favoriteSeller.pt
                "tr" -> item.favoriteSeller.tr
                "ta" -> item.favoriteSeller.ta
                "mr" -> item.favoriteSeller.mr
                "te" -> item.favoriteSeller.te
                "vi" -> item.favoriteSeller.vi
                "fa" -> item.favoriteSeller.fa
                "hi" -> item.favoriteSeller.hi
                "th" -> item.favoriteSeller.th
                "ms" -> item.favoriteSeller.ms
                "pa" -> item.favoriteSeller.pa
                "am" -> item.favoriteSeller.am
                "sw" -> item.favoriteSeller.sw
                "uk" -> item.favoriteSeller.uk
                "pl" -> item.favoriteSeller.pl
                "el" -> item.favoriteSeller.el
                "sq" -> item.favoriteSeller.sq
                "ps" -> item.favoriteSeller.ps
                "ur" -> item.favoriteSeller.ur
                else -> ""
            }
            // show() both creates and displays the dialog and returns it; the OK button and the
            // unfollow call below need this instance to dismiss it.
            val dialog = builderBuild.show()

            //Load the seller image
            if (item.favoriteSeller.image.isNotEmpty()) {
                // The image field is treated as a Firebase Storage path, and Glide is handed the
                // StorageReference directly, showing the placeholder until the download finishes.
                val image = storageInstance.getReference(item.favoriteSeller.image)
                GlideApp.with(requireContext())
                    .load(image)
                    .placeholder(R.drawable.image_ss).into(btnPhoto)
            }else{
                // With an empty image path no Storage lookup is made and the same drawable used as
                // the placeholder is shown.
                btnPhoto.setImageResource(R.drawable.image_ss)
            }

            // Set after show(), which is fine because the view is already part of the displayed
            // dialog.
            textName.text = dialogTitle

            // Dial button: opens the dialer with the seller's number filled in instead of placing
            // the call.
            btnPhone.setOnClickListener {
                val phoneNumber = item.favoriteSeller.phone
                val intent = Intent(Intent.ACTION_DIAL)
                // Set the data for the intent as the phone number.
                intent.data = Uri.parse("tel:" + Uri.encode(phoneNumber))
                startActivity(intent)
            }

            // Only dismisses the dialog; the Firestore reads started below may still complete and
            // write into its views.
            btnOk.setOnClickListener { dialog.dismiss() }

            btnLocation.setOnClickListener {
                val lat: Double = item.favoriteSeller.latitudeVar
                val lng: Double = item.favoriteSeller.longitudeVar
                // A coordinate of exactly 0.0 counts as "no location": with lat 36.7 and lng 0.0
                // the button does nothing. Both must be non-zero before a map is opened.
                if (lat != 0.0 && lng != 0.0) {
                    //Opens the store location in a maps view
                    val gmmIntentUri =
                        Uri.parse("https://maps.google.com/maps/search/$lat,$lng")
                    // A plain https URL with ACTION_VIEW, so Android lets any app that handles
                    // such links open it.
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }

            btnFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            // Unfollow button: passes the favorites collection name, the tourist argument, the
            // user id, the row's uid and the dialog to the shared unfollowSeller helper.
            btnFavorite.setOnClickListener {
                unfollowSeller("TouristFavorite", arguments?.getString("tourist"), currentUsersId, item.uid, dialog)
            }


            // The sector value names both the document and the subcollection beneath it:
            // job/{sector}/{sector}/{job}.
            val docRef = db.collection("job").document(item.favoriteSeller.sector).collection(item.favoriteSeller.sector).document(item.favoriteSeller.job)

            // Asynchronous read; the handlers run later and only touch textJob, whether or not the
            // dialog is still open.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Only the branch equal to language writes the text, so later matches just
                        // write the same value again. getString returns null for a missing field,
                        // and toString() turns that into the text "null". If no code matches,
                        // textJob keeps its layout text.
                        if (language == "ar"){ textJob.text = document.getString("ar").toString() }
                        if (language == "en"){ textJob.text = document.getString("en").toString() }
                        if (language == "es"){ textJob.text = document.getString("es").toString() }
                        if (language == "fr"){ textJob.text = document.getString("fr").toString() }
                        if (language == "pt"){ textJob.text = document.getString("pt").toString() }
                        if (language == "zh"){ textJob.text = document.getString("zh").toString() }
                        if (language == "hi"){ textJob.text = document.getString("hi").toString() }
                        if (language == "fa"){ textJob.text = document.getString("fa").toString() }
                        if (language == "it"){ textJob.text = document.getString("it").toString() }
                        if (language == "vi"){ textJob.text = document.getString("vi").toString() }
                        if (language == "th"){ textJob.text = document.getString("th").toString() }
                        if (language == "te"){ textJob.text = document.getString("te").toString() }
                        if (language == "ta"){ textJob.text = document.getString("ta").toString() }
                        if (language == "mr"){ textJob.text = document.getString("mr").toString() }
                        if (language == "jv"){ textJob.text = document.getString("jv").toString() }
                        if (language == "pa"){ textJob.text = document.getString("pa").toString() }
                        if (language == "bn"){ textJob.text = document.getString("bn").toString() }
                        if (language == "ru"){ textJob.text = document.getString("ru").toString() }
                        if (language == "ja"){ textJob.text = document.getString("ja").toString() }
                        if (language == "tr"){ textJob.text = document.getString("tr").toString() }
                        if (language == "de"){ textJob.text = document.getString("de").toString() }
                        if (language == "ps"){ textJob.text = document.getString("ps").toString() }
                        if (language == "ur"){ textJob.text = document.getString("ur").toString() }
                        if (language == "ms"){ textJob.text = document.getString("ms").toString() }
                        if (language == "th"){ textJob.text = document.getString("th").toString() }
                        if (language == "te"){ textJob.text = document.getString("te").toString() }
                        if (language == "ta"){ textJob.text = document.getString("ta").toString() }
                        if (language == "mr"){ textJob.text = document.getString("mr").toString() }
                        if (language == "in"){ textJob.text = document.getString("in").toString() }
                        if (language == "uk"){ textJob.text = document.getString("uk").toString() }
                        if (language == "am"){ textJob.text = document.getString("am").toString() }
                        if (language == "sw"){ textJob.text = document.getString("sw").toString() }
                        if (language == "ko"){ textJob.text = document.getString("ko").toString() }
                        if (language == "el"){ textJob.text = document.getString("el").toString() }
                        if (language == "sq"){ textJob.text = document.getString("sq").toString() }
                        if (language == "pl"){ textJob.text = document.getString("pl").toString() }

                    } else {
                        // A missing job document leaves the job field as inflated; only a log line
                        // is written.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //State
            val docRef2 = db.collection("maps").document(item.favoriteSeller.country).collection("state").document(item.favoriteSeller.state)

            // State lookup at maps/{country}/state/{state}, run in parallel with the job and city
            // reads and filled with the same per-language rules.
            docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Same per-language selection as the job field: a missing field shows
                        // "null", and an unmatched code leaves textState unchanged.
                        if (language == "ar"){ textState.text = document.getString("ar").toString() }
                        if (language == "en"){ textState.text = document.getString("en").toString() }
                        if (language == "es"){ textState.text = document.getString("es").toString() }
                        if (language == "fr"){ textState.text = document.getString("fr").toString() }
                        if (language == "pt"){ textState.text = document.getString("pt").toString() }
                        if (language == "zh"){ textState.text = document.getString("zh").toString() }
                        if (language == "hi"){ textState.text = document.getString("hi").toString() }
                        if (language == "fa"){ textState.text = document.getString("fa").toString() }
                        if (language == "it"){ textState.text = document.getString("it").toString() }
                        if (language == "vi"){ textState.text = document.getString("vi").toString() }
                        if (language == "th"){ textState.text = document.getString("th").toString() }
                        if (language == "te"){ textState.text = document.getString("te").toString() }
                        if (language == "ta"){ textState.text = document.getString("ta").toString() }
                        if (language == "mr"){ textState.text = document.getString("mr").toString() }
                        if (language == "jv"){ textState.text = document.getString("jv").toString() }
                        if (language == "pa"){ textState.text = document.getString("pa").toString() }
                        if (language == "bn"){ textState.text = document.getString("bn").toString() }
                        if (language == "ru"){ textState.text = document.getString("ru").toString() }
                        if (language == "ja"){ textState.text = document.getString("ja").toString() }
                        if (language == "tr"){ textState.text = document.getString("tr").toString() }
                        if (language == "de"){ textState.text = document.getString("de").toString() }
                        if (language == "ps"){ textState.text = document.getString("ps").toString() }
                        if (language == "ur"){ textState.text = document.getString("ur").toString() }
                        if (language == "ms"){ textState.text = document.getString("ms").toString() }
                        if (language == "th"){ textState.text = document.getString("th").toString() }
                        if (language == "te"){ textState.text = document.getString("te").toString() }
                        if (language == "ta"){ textState.text = document.getString("ta").toString() }
                        if (language == "mr"){ textState.text = document.getString("mr").toString() }
                        if (language == "in"){ textState.text = document.getString("in").toString() }
                        if (language == "uk"){ textState.text = document.getString("uk").toString() }
                        if (language == "am"){ textState.text = document.getString("am").toString() }
                        if (language == "sw"){ textState.text = document.getString("sw").toString() }
                        if (language == "ko"){ textState.text = document.getString("ko").toString() }
                        if (language == "el"){ textState.text = document.getString("el").toString() }
                        if (language == "sq"){ textState.text = document.getString("sq").toString() }
                        if (language == "pl"){ textState.text = document.getString("pl").toString() }

                    } else {
                        // A missing state document leaves the state field unchanged.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //City
            val docRef3 = db.collection("maps").document(item.favoriteSeller.country).collection("state").document(item.favoriteSeller.state).collection("city").document(item.favoriteSeller.city)

            // The city document sits under the state document, so it resolves only when country,
            // state and city ids all match stored documents.
            docRef3.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Same per-language selection as above, writing into textCity.
                        if (language == "ar"){ textCity.text = document.getString("ar").toString() }
                        if (language == "en"){ textCity.text = document.getString("en").toString() }
                        if (language == "es"){ textCity.text = document.getString("es").toString() }
                        if (language == "fr"){ textCity.text = document.getString("fr").toString() }
                        if (language == "pt"){ textCity.text = document.getString("pt").toString() }
                        if (language == "zh"){ textCity.text = document.getString("zh").toString() }
                        if (language == "hi"){ textCity.text = document.getString("hi").toString() }
                        if (language == "fa"){ textCity.text = document.getString("fa").toString() }
                        if (language == "it"){ textCity.text = document.getString("it").toString() }
                        if (language == "vi"){ textCity.text = document.getString("vi").toString() }
                        if (language == "th"){ textCity.text = document.getString("th").toString() }
                        if (language == "te"){ textCity.text = document.getString("te").toString() }
                        if (language == "ta"){ textCity.text = document.getString("ta").toString() }
                        if (language == "mr"){ textCity.text = document.getString("mr").toString() }
                        if (language == "jv"){ textCity.text = document.getString("jv").toString() }
                        if (language == "pa"){ textCity.text = document.getString("pa").toString() }
                        if (language == "bn"){ textCity.text = document.getString("bn").toString() }
                        if (language == "ru"){ textCity.text = document.getString("ru").toString() }
                        if (language == "ja"){ textCity.text = document.getString("ja").toString() }
                        if (language == "tr"){ textCity.text = document.getString("tr").toString() }
                        if (language == "de"){ textCity.text = document.getString("de").toString() }
                        if (language == "ps"){ textCity.text = document.getString("ps").toString() }
                        if (language == "ur"){ textCity.text = document.getString("ur").toString() }
                        if (language == "ms"){ textCity.text = document.getString("ms").toString() }
                        if (language == "th"){ textCity.text = document.getString("th").toString() }
                        if (language == "te"){ textCity.text = document.getString("te").toString() }
                        if (language == "ta"){ textCity.text = document.getString("ta").toString() }
                        if (language == "mr"){ textCity.text = document.getString("mr").toString() }
                        if (language == "in"){ textCity.text = document.getString("in").toString() }
                        if (language == "uk"){ textCity.text = document.getString("uk").toString() }
                        if (language == "am"){ textCity.text = document.getString("am").toString() }
                        if (language == "sw"){ textCity.text = document.getString("sw").toString() }
                        if (language == "ko"){ textCity.text = document.getString("ko").toString() }
                        if (language == "el"){ textCity.text = document.getString("el").toString() }
                        if (language == "sq"){ textCity.text = document.getString("sq").toString() }
                        if (language == "pl"){ textCity.text = document.getString("pl").toString() }

                    } else {
                        // A missing city document leaves the city field unchanged.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    //This function handles the onLongClick of every content that has been listed.
    //It shows the merchant name and opens the details of the selected favorite seller.
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {

            // Long-press handler: shows the merchant name longer than the tap toast does, then
            // opens the seller's detail screen.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()

            // Arguments for the destination: the same tourist key this list was opened with, plus
            // the row's uid as currentSellerId.
            val bundle = Bundle()

            // If this fragment has no "tourist" argument, toString() on null passes the text
            // "null" on instead of a missing value.
            bundle.putString("tourist", arguments?.getString("tourist").toString())
            bundle.putString("currentSellerId", item.uid)

            // Navigates from the row's view, so the controller is the one hosting this fragment.
            view.findNavController().navigate(
                R.id.action_touristFavoriteListFragment_to_listTouristFavoriteFragment,
                bundle
            )

            // Returning true consumes the long press, so the tap handler does not also fire for
            // this gesture.
            return@OnItemLongClickListener true
        }

        // Rows that are not FavoriteItem are not handled, and the event is passed on.
        return@OnItemLongClickListener false
    }

    /**
     * Marks this fragment as the current screen in the shared aFragmentView value that
     * favoriteListener checks before updating the list.
     */
    override fun onStart() {
        super.onStart()
        // Set on every start, so after returning from another screen, snapshots are accepted
        // again.
        aFragmentView="TouristFavoriteListFragment"
    }

    /**
     * Sets the action bar title from the tourist document, in the current language, and registers
     * the back handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tourist argument is the document id; if it is missing, the lookup is for a document
        // named "null".
        val docRef = db.collection("tourist").document(arguments?.getString("tourist").toString())

        // Asynchronous; the title changes only when the read succeeds and the document exists.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Fallback title, kept when language matches none of the codes below. A
                    // matching code whose field is missing sets "null" instead.
                    var name = "Country"

                    // Each if tests one language code; as the codes are distinct, at most one
                    // assignment runs.
                    if (language == "ar"){
                        name = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        name = document.getString("en").toString()
                    }
                    if (language == "es"){
                        name = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        name = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        name = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        name = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        name = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        name = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        name = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        name = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        name = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        name = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        name = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        name = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        name = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        name = document.getString("tr").toString()
                    }

                    if (language == "de"){
                        name = document.getString("de").toString()
                    }

                    if (language == "ps"){
                        name = document.getString("ps").toString()
                    }

                    if (language == "ur"){
                        name = document.getString("ur").toString()
                    }

                    if (language == "ms"){
                        name = document.getString("ms").toString()
                    }

                    if (language == "th"){
                        name = document.getString("th").toString()
                    }

                    if (language == "te"){
                        name = document.getString("te").toString()
                    }

                    if (language == "ta"){
                        name = document.getString("ta").toString()
                    }

                    if (language == "mr"){
                        name = document.getString("mr").toString()
                    }

                    if (language == "in"){
                        name = document.getString("in").toString()
                    }

                    if (language == "uk"){
                        name = document.getString("uk").toString()
                    }

                    if (language == "am"){
                        name = document.getString("am").toString()
                    }

                    if (language == "sw"){
                        name = document.getString("sw").toString()
                    }

                    if (language == "ko"){
                        name = document.getString("ko").toString()
                    }

                    if (language == "el"){
                        name = document.getString("el").toString()
                    }

                    if (language == "sq"){
                        name = document.getString("sq").toString()
                    }

                    if (language == "pl"){
                        name = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = name

                } else {
                    // With no tourist document, the action bar keeps whatever title it already
                    // had.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to the view lifecycle, so it is removed with the view. It is registered with
        // enabled = false, and while disabled the dispatcher passes back presses on to other
        // callbacks or the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_touristFavoriteListFragment_to_touristFavoriteFragment)
        }

    }

    /**
     * Registers the favorites listener and inflates the layout; the listener is set up first but
     * only uses binding when a snapshot arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //This function works to connect to the Firebase server.
        //It activates a listener to update the contents every time someone adds, modifies, or deletes any item directly from the server.
        favoriteRegistration?.remove()
        // Removing the old registration first keeps a single live listener even if onCreateView
        // runs again for the same fragment instance.
        favoriteRegistration = favoriteListener(::initRecyclerView)

        // Must run in this call: initRecyclerView dereferences binding, and Firestore delivers
        // snapshot events asynchronously, after this method has returned.
        binding = FragmentTouristFavoriteListBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Stops snapshot delivery before the view goes away, so no callback rebuilds a RecyclerView
     * that no longer exists.
     */
    override fun onDestroyView() {
        favoriteRegistration?.remove()
        // Clearing the field makes the remove() in a later onCreateView a no-op rather than a
        // second remove on a dead registration.
        favoriteRegistration = null
        super.onDestroyView()
    }

    //This function works to connect to the Firebase server.
    //It activates a listener to update the contents every time someone adds, modifies, or deletes any item directly from the server.
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Path users/{uid}/TouristFavorite/{tourist}/favorite seller; each document in it becomes
        // one row. Every snapshot holds the full current result, not only the changes.
        return firestoreInstance.collection("users").document(currentUsersId).collection("TouristFavorite").document(arguments?.getString("tourist").toString()).collection("favorite seller")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listen error the current list is left as it was and nothing is passed
                    // to onListen.
                    Log.w("error db", "favorites listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // Snapshots arriving while another screen has set aFragmentView are dropped, not
                // queued; the list refreshes on the next snapshot after onStart runs again.
                if(aFragmentView=="TouristFavoriteListFragment"){
                    val items = mutableListOf<Item>()
                    // A null snapshot without an error is ignored in the same way as an error.
                    if (querySnapshot == null) {
                        return@addSnapshotListener
                    }
                    // Each document is mapped to Favorite; one that maps to null is skipped, so
                    // the row count can be lower than the document count.
                    querySnapshot.documents.forEach {
                        it.toObject(Favorite::class.java)?.let { invoice ->
                            items.add(FavoriteItem(it.id, invoice, requireActivity()))
                        }
                    }

                    // Passes the complete list; the receiver rebuilds the adapter instead of
                    // diffing, so an empty collection yields an empty list.
                    onListen(items)
                }

            }

    }

    /**
     * Runs on every snapshot. It installs a new layout manager, Section and adapter each time, so
     * earlier scroll position and adapter state are not carried over.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.favoriteTouristListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            favoriteSection = Section(item)
            // The click listeners are set on each new adapter, because they belong to the adapter
            // being replaced.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(favoriteSection)

                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * True only when the active network reports a Wi-Fi, cellular or Ethernet transport; no active
     * network gives null capabilities and so false.
     */
    fun isNetworkAvailable(): Boolean {
        // The fragment must be attached: with a null context the cast to ConnectivityManager
        // throws instead of returning.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork may be null, in which case getNetworkCapabilities returns null and the
        // method returns false below.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        if (networkCapabilities != null) {
            // Check if wifi or cellular or ethernet network interfaces are available.
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }

        // Reached only when there are no capabilities for the active network.
        return false
    }

}
