/*
 * Shows one seller's profile to the signed-in user and lets that user rate the seller, add or
 * remove them as a favorite, dial their number or open a contact screen. onCreateView inflates the
 * binding that every later step writes into. onViewCreated reads the seller's users document and,
 * from its place and job keys, reads further Firestore documents whose field named by the current
 * language code fills the place and job labels; it also wires the click and back-press handlers.
 * onStart refreshes the profile fields, averages the seller's stored ratings and chooses which
 * favorite button to show.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.app.AlertDialog
import android.content.ContentValues
import android.content.ContentValues.TAG
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTransportCustomerInformationBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Inputs come from the arguments bundle: currentSellerId picks whose profile, ratings and favorite
 * records are used, transportType picks the branch under TransportFavorite, and the other keys are
 * only passed on when navigating away.
 */
class TransportCustomerInformationFragment : Fragment() {
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated and
     * onStart, so every use of binding in those methods and their callbacks finds it set.
     */
    private lateinit var binding: FragmentTransportCustomerInformationBinding
    /**
     * The customer lateinit strings are assigned only inside getCustomerInformation callbacks.
     * Reading one before a profile read has succeeded throws UninitializedPropertyAccessException,
     * which is why the phone and add-favorite handlers test isInitialized before touching them.
     */
    private lateinit var customerJob: String
    private lateinit var customerSector: String
    private lateinit var customerOccupation: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    /**
     * Used as a Firebase Storage path for the avatar and copied into favorite records as "image".
     * The add-favorite handler tests only this field: the callbacks assign job, sector,
     * occupation, name and phone before it, and the rest right after it in the same synchronous
     * pass, so once it is set all of them are.
     */
    private lateinit var customerProfileImage: String
    /**
     * Assigned in onStart; when the argument is absent, toString on the null value gives the text
     * "null" rather than throwing.
     */
    private lateinit var currentSellerId: String
    /**
     * Both lazy delegates resolve to the default Firebase app's instances. listUser below forces
     * firestoreInstance during construction, so only the storage lookup is actually put off until
     * the first avatar load.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * getInstance returns the same default Firestore object that firestoreInstance holds, so reads
     * through db and writes through listUser go to the same database.
     */
    private val db = FirebaseFirestore.getInstance()
    /**
     * Evaluated when the fragment object is constructed, so a signed-in Firebase user must already
     * exist then; otherwise the !! throws NullPointerException before any lifecycle method runs.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * The top-level users collection; the favorite handlers build their paths from it, and it is
     * the same collection that db.collection("users") reaches elsewhere.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Filled from the profile's ratingBarVar; the rating text on screen is set by readData's
     * average, not from this field.
     */
    private var customerRatingBarVar: Float = 0.toFloat()
    /**
     * City, state and country keys start as the text "null" and are replaced once the profile
     * loads; they serve as document ids in the maps lookups and as fields of a favorite record.
     */
    private var customerCity: String = "null"
    private var customerState: String = "null"
    private var customerCountry: String = "null"
    /**
     * ratingSellerVal keeps the last star value picked in the rating dialog and is what the submit
     * button writes; as a field it outlives one dialog, so submitting without moving the stars
     * sends the earlier value, or 0 before any pick. ratingSellerClass gets 1 to 5 alongside it.
     */
    private var ratingSellerVal = 0F; private var ratingSellerClass = 0
    /**
     * Holds the varFavorite text read in onStart; only the exact text "1" counts as a favorite.
     */
    private var varFavorite: String = "0"

    /**
     * Runs every time the fragment becomes visible, after onViewCreated on the first pass, so the
     * rating average, the profile fields and the favorite button choice are fetched again whenever
     * the user comes back to this screen.
     */
    override fun onStart() {
        super.onStart()
        // Started first but completes asynchronously; its result does not depend on the profile
        // read or the favorite check that follow.
        readData()
        // Missing argument example: no "currentSellerId" key gives currentSellerId the text
        // "null".
        currentSellerId = arguments?.getString("currentSellerId").toString()
        // This read only refreshes the fields used by the phone and favorite handlers; the labels
        // are filled by the separate read started in onViewCreated.
        getCustomerInformation { users ->
            customerJob = users.job
            customerSector = users.sector
            customerOccupation = users.occupation
            customerName = users.name
            customerPhone = users.phone
            customerProfileImage = users.profileImage
            // Converted to Float to fit customerRatingBarVar, whatever numeric form the profile
            // model carries.
            customerRatingBarVar = users.ratingBarVar.toFloat()
            customerCity = users.city
            customerState = users.state
            // Both profile reads assign the same fields from the same document, so whichever
            // callback lands last decides the values the click handlers use.
            customerCountry = users.country
        }

        //check if the user is favorite or not favorite
        db.collection("users").document(currentUsersId).collection("TransportFavorite")
            .document(arguments?.getString("transportType").toString()).collection("favorite seller")
            .document(arguments?.getString("currentSellerId").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // The document read is users/{me}/TransportFavorite/{transportType}/favorite
                    // seller/{sellerId}, the record the add-favorite handler writes. Firestore
                    // delivers a snapshot even when that record does not exist, so this branch
                    // runs in both cases.
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // getString gives null for a missing document or field, and toString turns it
                    // into "null". Trace: a stored record with varFavorite "1" yields "1" and the
                    // remove button; a deleted record yields "null" and the add button.
                    varFavorite = document.getString("varFavorite").toString()
                    val varFavor = varFavorite == "1"

                    // Only one button is made visible; the other keeps whatever visibility it
                    // already had from the layout or an earlier click.
                    if (varFavor) {
                        binding.btnFavoriteTransport.visibility = View.VISIBLE
                    } else {
                        binding.btnAddFavoriteTransport.visibility = View.VISIBLE
                    }
                } else {
                    // Reached only if the listener receives a null snapshot; a missing record
                    // takes the first branch.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Sets up the screen once per view: starts the profile read that drives the labels, then wires
     * the phone, contact, rating, favorite and back handlers. The handlers are attached at once,
     * before any read returns, so each must work while the profile fields are still unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //show the customer information
        getCustomerInformation { users ->
            customerJob = users.job
            customerSector = users.sector
            customerOccupation = users.occupation
            customerName = users.name
            customerPhone = users.phone
            customerProfileImage = users.profileImage
            customerRatingBarVar = users.ratingBarVar.toFloat()
            customerCity = users.city
            customerState = users.state
            customerCountry = users.country

            // Name and phone are shown straight from the profile; country, state, city, job and
            // occupation are keys that need a second lookup to become readable text.
            binding.textTransportName.text = customerName
            binding.textTransportPhone.text = customerPhone

            //show the customer country
            db.collection("maps").document(customerCountry.toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // Each lookup is started inside the profile callback, so its keys are the
                        // freshly loaded values and never the "null" defaults. The maps/{country}
                        // document holds one string field per language code, and the chain below
                        // copies the field named by the app-wide language value into the address
                        // label.
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Example: language "fr" makes only the "fr" test true, so the label shows
                        // the document's "fr" field; language is read when this callback runs, not
                        // when the read was started.
                        val la = language == "ar"
                        if (la) {
                            binding.textTransportAddress.text =
                                document.getString("ar").toString()
                        }
                        // These are separate ifs rather than else-if, but every listed code is
                        // distinct, so at most one assignment runs; a language outside the list
                        // leaves the label as it was.
                        if (language == "en") {
                            binding.textTransportAddress.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTransportAddress.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTransportAddress.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTransportAddress.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTransportAddress.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTransportAddress.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTransportAddress.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTransportAddress.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTransportAddress.text =
                                document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTransportAddress.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTransportAddress.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTransportAddress.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTransportAddress.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTransportAddress.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTransportAddress.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTransportAddress.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTransportAddress.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTransportAddress.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTransportAddress.text =
                                document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTransportAddress.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTransportAddress.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTransportAddress.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTransportAddress.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTransportAddress.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTransportAddress.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTransportAddress.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTransportAddress.text =
                                document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTransportAddress.text =
                                document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTransportAddress.text =
                                document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTransportAddress.text =
                                document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTransportAddress.text =
                                document.getString("mr").toString()
                        }
                    } else {
                        // Reached only if the listener receives a null snapshot; a failed read
                        // goes to the failure listener instead.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //show the customer state & language
            db.collection("maps")
                .document(customerCountry.toString())
                .collection("state")
                .document(customerState.toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // The state document sits under maps/{country}/state/{state}, so the same
                        // state key under two countries names two different documents. Its
                        // language fields fill the state label exactly as the country document
                        // fills the address.
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        val la = language == "ar"
                        if (la) {
                            binding.textTransportState.text =
                                document.getString("ar").toString()
                        }
                        // Each read in this callback runs independently of the others, so the
                        // address, state and city labels may appear in any order.
                        if (language == "en") {
                            binding.textTransportState.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTransportState.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTransportState.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTransportState.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTransportState.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTransportState.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTransportState.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTransportState.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTransportState.text =
                                document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTransportState.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTransportState.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTransportState.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTransportState.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTransportState.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTransportState.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTransportState.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTransportState.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTransportState.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTransportState.text =
                                document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTransportState.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTransportState.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTransportState.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTransportState.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTransportState.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTransportState.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTransportState.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTransportState.text =
                                document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTransportState.text =
                                document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTransportState.text =
                                document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTransportState.text =
                                document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTransportState.text =
                                document.getString("mr").toString()
                        }
                    } else {
                        // A failed read only logs; the state label keeps whatever it showed
                        // before.
                        Log.d(TAG, "No such document")
                    }
                }

                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //show the customer city & language
            db.collection("maps")
                .document(customerCountry.toString())
                .collection("state")
                .document(customerState.toString())
                .collection("city")
                .document(customerCity.toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // The city document nests one level deeper, at
                        // maps/{country}/state/{state}/city/{city}, so country, state and city
                        // must all match the stored keys for the label to be filled from the
                        // language field below.
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        val la = language == "ar"
                        if (la) {
                            binding.textTransportCity.text =
                                document.getString("ar").toString()
                        }
                        // Same language chain as the address and state blocks; adding a language
                        // means adding a matching field to every maps document as well as a test
                        // in each of these chains.
                        if (language == "en") {
                            binding.textTransportCity.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTransportCity.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTransportCity.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTransportCity.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTransportCity.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTransportCity.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTransportCity.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTransportCity.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTransportCity.text =
                                document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTransportCity.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTransportCity.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTransportCity.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTransportCity.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTransportCity.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTransportCity.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTransportCity.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTransportCity.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTransportCity.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTransportCity.text =
                                document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTransportCity.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTransportCity.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTransportCity.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTransportCity.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTransportCity.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTransportCity.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTransportCity.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTransportCity.text =
                                document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTransportCity.text =
                                document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTransportCity.text =
                                document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTransportCity.text =
                                document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTransportCity.text =
                                document.getString("mr").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }

                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            //show the customer profile
            if (isAdded) GlideApp.with(this)
                .load(storageInstance.getReference(customerProfileImage.toString()))
                .placeholder(R.drawable.ic_account_circle)
                .into(binding.imageViewTransport)


            //show the customer job
            db.collection("job")
                .document(customerSector.toString())
                .collection(customerSector.toString())
                .document(customerJob.toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // Job names live at job/{sector}/{sector}/{job}: the sub-collection under
                        // the sector document is named with the sector key itself. Example: sector
                        // key s and job key j read job/s/s/j, and the field named by the language
                        // code fills the job label.
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        val la = language == "ar"
                        if (la) {
                            binding.textTransportJob.text =
                                document.getString("ar").toString()
                        }
                        // The sector key is used only as part of this path and the occupation
                        // path; no sector label is filled on this screen.
                        if (language == "en") {
                            binding.textTransportJob.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTransportJob.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTransportJob.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTransportJob.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTransportJob.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTransportJob.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTransportJob.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTransportJob.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTransportJob.text =
                                document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTransportJob.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTransportJob.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTransportJob.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTransportJob.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTransportJob.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTransportJob.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTransportJob.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTransportJob.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTransportJob.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTransportJob.text =
                                document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTransportJob.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTransportJob.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTransportJob.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTransportJob.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTransportJob.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTransportJob.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTransportJob.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTransportJob.text =
                                document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTransportJob.text =
                                document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTransportJob.text =
                                document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTransportJob.text =
                                document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTransportJob.text =
                                document.getString("mr").toString()
                        }
                    } else {
                        // A non-null snapshot is assumed here; a failed read goes to the failure
                        // listener and only logs, leaving the job label unchanged.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            //show the customer occupation
            db.collection("job")
                .document(customerSector.toString())
                .collection(customerSector.toString())
                .document(customerJob.toString())
                .collection(customerJob.toString())
                .document(customerOccupation.toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // Occupation nests under the job document in a sub-collection named with
                        // the job key: job/{sector}/{sector}/{job}/{job}/{occupation}. With sector
                        // s, job j and occupation o the read is job/s/s/j/j/o.
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // occupation here is the Boolean test for "ar", not the occupation key;
                        // the remaining tests compare language directly.
                        val occupation = language == "ar"
                        if (occupation) {
                            binding.textTransportOccupation.text =
                                document.getString("ar").toString()
                        }
                        // All five language lookups (address, state, city, job, occupation) use
                        // the same field-per-code layout, so a given code must exist in each of
                        // those document kinds.
                        if (language == "en") {
                            binding.textTransportOccupation.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTransportOccupation.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTransportOccupation.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTransportOccupation.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTransportOccupation.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTransportOccupation.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTransportOccupation.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTransportOccupation.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTransportOccupation.text =
                                document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTransportOccupation.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTransportOccupation.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTransportOccupation.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTransportOccupation.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTransportOccupation.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTransportOccupation.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTransportOccupation.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTransportOccupation.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTransportOccupation.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTransportOccupation.text =
                                document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTransportOccupation.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTransportOccupation.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTransportOccupation.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTransportOccupation.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTransportOccupation.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTransportOccupation.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTransportOccupation.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTransportOccupation.text =
                                document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTransportOccupation.text =
                                document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTransportOccupation.text =
                                document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTransportOccupation.text =
                                document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTransportOccupation.text =
                                document.getString("mr").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }

        // The tel: URI carries the profile's phone text as stored, so the dialer receives exactly
        // what the users document holds.
        binding.textTransportPhone.setOnClickListener {
            if (!::customerPhone.isInitialized) return@setOnClickListener
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is involved. customerPhone is set only after the profile has
            // loaded; a tap before then is ignored.
            intent.data = Uri.parse("tel:$customerPhone")
            startActivity(intent)
        }

        // Forwards all seven incoming arguments to the contact screen; each absent one is passed
        // as the text "null", because toString is applied to the nullable value.
        binding.imageLocalTransport.setOnClickListener {
            val bundle = Bundle()

            bundle.putString("destinationVar", arguments?.getString("destinationVar").toString())
            bundle.putString("transportOption", arguments?.getString("transportOption").toString())
            bundle.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
            bundle.putString("transport", arguments?.getString("transport").toString())
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            bundle.putString("cityDeparture", arguments?.getString("cityDeparture").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())

            // view is the onViewCreated parameter captured by the lambda, so the NavController
            // found is the one hosting this fragment's view.
            view.findNavController().navigate(
                R.id.action_transportCustomerInformationFragment_to_transportCustomerContactFragment,
                bundle
            )
        }

        // Builds a rating dialog from rating_dialog: ratingBarButton is the RatingBar,
        // mratingscale the caption and mRatingBar the submit Button. show() both builds and
        // displays it, and the returned dialog is kept so the write callbacks can dismiss it.
        binding.linearLayoutRatingBarTransport.setOnClickListener {
            val inflater = LayoutInflater.from(context).inflate(R.layout.rating_dialog, null)
            val mRatingBar = inflater.findViewById<Button>(R.id.btnRatingDialog)
            val mratingscale = inflater.findViewById<TextView>(R.id.textRatingDialog)
            val ratingBarButton = inflater.findViewById<RatingBar>(R.id.ratingBarDialog)
            val dialog = AlertDialog.Builder(context).setView(inflater)
                .setTitle(getString(R.string.evaluation))
                .show()
            // Each star change picks a caption, stores a class from 1 to 5 and keeps the value.
            // Example: 3.5 falls in 3.5..4.0, giving the good caption, class 4 and ratingSellerVal
            // 3.5; 0.5 and 1.0 both fall in 0.0..1.0 and give class 1.
            ratingBarButton.setOnRatingBarChangeListener { _, rating, _ ->

                when (rating.toDouble()) {
                    in 0.0..1.0 -> {
                        // Because the first range starts at 0.0, clearing the bar to zero also
                        // shows the bad caption and stores 0.
                        mratingscale.text = getString(R.string.bad)
                        ratingSellerClass = 1
                        ratingSellerVal = rating
                    }
                    in 1.5..2.0 -> {
                        mratingscale.text = getString(R.string.under_average)
                        ratingSellerClass = 2
                        ratingSellerVal = rating
                    }
                    in 2.5..3.0 -> {
                        mratingscale.text = getString(R.string.middle)
                        ratingSellerClass = 3
                        ratingSellerVal = rating
                    }
                    in 3.5..4.0 -> {
                        mratingscale.text = getString(R.string.good)
                        ratingSellerClass = 4
                        ratingSellerVal = rating
                    }
                    in 4.5..5.0 -> {
                        // The top range 4.5..5.0 gives the excellent caption and class 5; 5.0 is
                        // the highest value any range accepts.
                        mratingscale.text = getString(R.string.excellent)
                        ratingSellerClass = 5
                        ratingSellerVal = rating
                    }
                }
                // Shows the raw Float each time the stars move, for example "Given rating is :
                // 4.5".
                Toast.makeText(context, "Given rating is : $rating", Toast.LENGTH_SHORT).show()
            }
            // Submit writes the same map twice, once under the rater and once under the seller.
            // The dialog closes on the first write that succeeds; if both fail it stays open and
            // the errors are only logged.
            mRatingBar.setOnClickListener {

                // ratingBarVar is the Float from the stars, and date is today's date as
                // day/month/four-digit year in the device locale; readData averages the
                // ratingBarVar field of the seller's copies.
                val currentUser = hashMapOf(
                    "ratingBarVar" to ratingSellerVal,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                )

                // Rater's copy at users/{me}/ratingSeller/{sellerId}. SetOptions.merge writes only
                // these two fields, so other fields of an existing record are kept.
                db.collection("users")
                    .document(currentUsersId.toString())
                    .collection("ratingSeller")
                    .document(arguments?.getString("currentSellerId").toString())
                    .set(currentUser, SetOptions.merge())
                    .addOnSuccessListener { dialog.dismiss() }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                // Seller's copy at users/{sellerId}/ratingSeller/{me}. It is keyed by the rater's
                // uid, so rating the same seller again overwrites that rater's entry instead of
                // adding one, and readData counts each rater once.
                db.collection("users")
                    .document(arguments?.getString("currentSellerId").toString())
                    .collection("ratingSeller")
                    .document(currentUsersId.toString())
                    .set(currentUser, SetOptions.merge())
                    .addOnSuccessListener { dialog.dismiss() }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
            }
        }

        //save as favorite
        binding.btnAddFavoriteTransport.setOnClickListener {
            // Ignores taps until a profile read has assigned the customer fields; see
            // customerProfileImage for why this single check covers the others.
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // The same record is stored on both sides: under
            // users/{me}/TransportFavorite/{transportType}/favorite seller/{sellerId} and under
            // users/{sellerId}/TransportFavorite/{transportType}/favorite Subscribers/{me}. set
            // without merge replaces any earlier record whole, and varFavorite "1" is what onStart
            // checks to pick the button.
            val afFavorite = hashMapOf(
                "city" to customerCity.toString(),
                "country" to customerCountry.toString(),
                "state" to customerState.toString(),
                "job" to customerJob.toString(),
                "occupation" to customerOccupation.toString(),
                "sector" to customerSector.toString(),
                "phone" to customerPhone.toString(),
                "merchant" to customerName.toString(),
                "merchant_uid" to arguments?.getString("currentSellerId").toString(),
                "image" to customerProfileImage.toString(),
                "varFavorite" to "1"
            )

            //save the user as favorite
            listUser.document(currentUsersId.toString()).collection("TransportFavorite")
                .document(arguments?.getString("transportType").toString())
                .collection("favorite seller").document(arguments?.getString("currentSellerId").toString())
                .set(afFavorite)
                .addOnSuccessListener {
                    // Only logs, with text from string resources; the buttons were already
                    // switched by the time this runs.
                    Log.d(
                        "TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        binding.root.context.getString(R.string.Error_writing_document),
                        e
                    )
                }

            //save the users favorite
            listUser.document(arguments?.getString("currentSellerId").toString())
                .collection("TransportFavorite")
                .document(arguments?.getString("transportType").toString())
                .collection("favorite Subscribers").document(currentUsersId.toString())
                .set(afFavorite)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        binding.root.context.getString(R.string.Error_writing_document),
                        e
                    )
                }

            //update the favorite buttons
            binding.btnFavoriteTransport.visibility = View.VISIBLE
            // The buttons switch at once, without waiting for either write; the next onStart reads
            // the stored record again and picks the button from it.
            binding.btnAddFavoriteTransport.visibility = View.INVISIBLE

            Toast.makeText(
                context,
                getString(R.string.add_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

        //remove the favorite
        binding.btnFavoriteTransport.setOnClickListener {
            //delete seller from favorite
            listUser.document(currentUsersId.toString())
                .collection("TransportFavorite")
                .document(arguments?.getString("transportType").toString())
                .collection("favorite seller")
                .document(arguments?.getString("currentSellerId").toString())
                .delete()

                .addOnSuccessListener {
                    // Also reached when the record was already absent, because a Firestore delete
                    // of a missing document succeeds.
                    Log.d(
                        "TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        binding.root.context.getString(R.string.Error_writing_document),
                        e
                    )
                }

            //delete the user from the seller's subscribers
            listUser.document(arguments?.getString("currentSellerId").toString())
                .collection("TransportFavorite")
                .document(arguments?.getString("transportType").toString())
                .collection("favorite Subscribers").document(currentUsersId.toString())
                .delete()
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        binding.root.context.getString(R.string.Error_writing_document),
                        e
                    )
                }

            //update the favorite buttons
            binding.btnFavoriteTransport.visibility = View.INVISIBLE
            // Mirror of the add handler: both records are deleted and the buttons swapped back.
            // Since a deleted record has no varFavorite, the next onStart reads "null" and shows
            // the add button.
            binding.btnAddFavoriteTransport.visibility = View.VISIBLE

            Toast.makeText(
                context,
                getString(R.string.romove_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

        // Replaces back navigation while this view exists; registered with viewLifecycleOwner, the
        // callback is removed when the view is destroyed. It goes to the transporter list with the
        // same search arguments but without currentSellerId.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("destinationVar", arguments?.getString("destinationVar").toString())
            bundle.putString("transportOption", arguments?.getString("transportOption").toString())
            bundle.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
            bundle.putString("transport", arguments?.getString("transport").toString())
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            bundle.putString("cityDeparture", arguments?.getString("cityDeparture").toString())

            view.findNavController().navigate(
                R.id.action_transportCustomerInformationFragment_to_listTransporterFragment,
                bundle
            )
        }

    }

    /**
     * Averages every rating record under users/{sellerId}/ratingSeller, which the rating dialog
     * writes once per rater, and shows the mean in textRatingTransport.
     */
    private fun readData() {
        db.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("ratingSeller")
            .get()

            .addOnSuccessListener { document ->
                var ratingTotal = 0.0
                for (doc in document) {
                    // The stored rating values are averaged. With no rating documents the text
                    // is left unchanged, and a read failure is only logged.
                    ratingTotal += doc.getDouble("ratingBarVar") ?: 0.0
                }
                if (document.size() > 0) {
                    // Double.toString is used without formatting, so three records of 4, 5 and 5
                    // show 4.666666666666667.
                    binding.textRatingTransport.text = (ratingTotal / document.size()).toString()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager itself adds the returned root to
        // the container.
        binding = FragmentTransportCustomerInformationBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Reads users/{sellerId} once and maps it onto UsersInformation. onComplete runs only when
     * that mapping yields an object; a missing document calls nothing, and a failed read has no
     * listener and calls nothing either. An absent argument makes the path users/null.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance
            .document("users/${arguments?.getString("currentSellerId")}")
            .get()
            .addOnSuccessListener {
                // toObject returns null when the snapshot has no document and otherwise fills
                // UsersInformation from the stored fields.
                val user = it.toObject(UsersInformation::class.java)

                // let skips the callback on null, so callers never see a partly loaded profile.
                user?.let(onComplete)
            }
    }
}
