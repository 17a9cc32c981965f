/*
 * Shows one seller's service profile to the signed-in user, who can dial the seller, open a
 * contact screen, rate the seller, and add or remove the seller as a favorite. The seller id, the
 * service name and the list screen the user came from all arrive as string arguments.
 * getCustomerInformation loads the seller's users document and copies its fields into the customer
 * properties, which the click handlers later read. onViewCreated also turns the stored country,
 * state, city, sector, job and occupation keys into localized labels by reading one field, named
 * by the current language code, from documents under "maps" and "job". onStart checks for a
 * favorite record to decide which favorite button to reveal, and each rating or favorite change is
 * written twice, once under the viewer's user document and once under the seller's.
 */
package com.melvilio.elzajeeldz.fragment.services

import android.app.AlertDialog
import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentServicesInformationBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Android calls onCreateView, then onViewCreated, then onStart, so binding exists before any
 * callback here touches it. The seller document is requested from both onViewCreated and onStart.
 * Both replies arrive asynchronously, so either may fill the customer fields first, always with
 * the same values from the same document.
 */
class ServicesInformationFragment : Fragment() {
    /**
     * Its one job is to turn the seller's stored profileImage path into a StorageReference for
     * Glide. Being lazy, the Storage client is only created when the first image load asks for it.
     */
    private val storageInstance : FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Backs getCustomerInformation and, through the listUser property, the favorite writes and
     * deletes. The db property is used for every other read and write.
     */
    private val firestoreInstance : FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Assigned in onCreateView and read by every UI update, including the ones inside Firestore
     * callbacks that may fire long after the request. Nothing here clears it, so a late callback
     * writes into the most recently inflated layout.
     */
    private lateinit var binding: FragmentServicesInformationBinding
    /**
     * This is the same default Firestore instance as firestoreInstance, and the code uses the two
     * interchangeably.
     */
    private val db = FirebaseFirestore.getInstance()
    /**
     * Read once, when the fragment object is constructed. The !! throws a NullPointerException if
     * no user is signed in at that moment, so the fragment can only be created after sign-in.
     * Every document path below that names the viewer uses this captured id, including both sides
     * of the rating and favorite records.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * This initializer reads firestoreInstance, so that lazy value is created during construction
     * rather than on first use. The click handlers below shadow this name with locals and reach
     * the property through this@ServicesInformationFragment.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * These six lateinit fields stay unset until the seller document arrives. Reading one earlier
     * throws UninitializedPropertyAccessException, which is why the phone and add-favorite
     * handlers test isInitialized before doing anything.
     */
    private lateinit var customerJob : String
    private lateinit var customerSector : String
    private lateinit var customerOccupation : String
    private lateinit var customerName : String
    private lateinit var customerPhone : String
    private lateinit var customerProfileImage : String
    /**
     * Starts at zero and is overwritten with the seller's stored rating each time the seller
     * document loads.
     */
    private var customerRatingBarVar : Float = 0.toFloat()
    /**
     * The three place keys start as the literal text "null" and are replaced from the seller
     * document. onViewCreated builds the maps paths from them inside the same callback that
     * assigns them, so the defaults never reach those paths.
     */
    private var customerCity : String = "null"
    private var customerState : String = "null"
    private var customerCountry : String = "null"
    /**
     * Holds the favorite flag that onStart reads. "1" means a favorite record exists for this
     * viewer, seller and service. "0" is only the starting value; a missing record or field turns
     * it into the text "null".
     */
    private var varFavorite : String = "0"
    /**
     * The rating dialog's change listener sets these to a class from 1 to 5 and the raw star
     * value. ratingSellerVal outlives each dialog, so saving without moving the bar stores the
     * previous choice, or 0 if the bar was never moved on this fragment.
     */
    private var ratingSellerClass : Int = 0
    private var ratingSellerVal : Float = 0f
    /**
     * Runs every time the fragment becomes visible, after onViewCreated on first display.
     * Returning to this screen therefore refreshes both the customer fields and the favorite
     * button state.
     */
    override fun onStart() {
        super.onStart()
        // Refreshes only the fields the click handlers read. The text views and image are filled
        // by the separate request made in onViewCreated.
        getCustomerInformation { customer ->
            customerJob = customer.job
            customerSector = customer.sector
            customerOccupation = customer.occupation
            customerName = customer.name
            customerPhone = customer.phone
            customerProfileImage = customer.profileImage
            customerRatingBarVar = customer.ratingBarVar.toFloat()
            customerCity = customer.city
            customerState = customer.state
            customerCountry = customer.country
        }

        // The favorite record lives at users/{viewer}/ServicesFavorite/{service}/favorite
        // seller/{seller}, the same path the add and remove handlers write and delete. A missing
        // "services" or "currentSellerId" argument becomes the segment "null" through toString, so
        // the lookup then targets a document named "null" instead of failing.
        val collectionPath =
            db.collection("users").document(currentUsersId).collection("ServicesFavorite").document(arguments?.getString("services").toString()).collection("favorite seller").document(arguments?.getString("currentSellerId").toString())
        // This result decides which favorite button appears. Until it arrives, this code makes
        // neither of them visible.
        collectionPath.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // The logged map is null when the document does not exist, because a snapshot
                    // for an absent document carries no data.
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // A missing document still arrives as a snapshot, getString returns null for
                    // an absent field, and toString turns that into "null". Example: no favorite
                    // saved gives varFavorite "null", which is not "1", so the add button is
                    // revealed.
                    varFavorite = document.getString("varFavorite").toString()
                    // Only one of the two buttons is touched here. The click handlers below set
                    // both visibilities together whenever the state flips.
                    if (varFavorite == "1") {
                        binding.btnFavoriteServices.visibility = View.VISIBLE
                    } else {
                        binding.btnAddFavoriteServices.visibility = View.VISIBLE
                    }

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }
    /**
     * Inflates through view binding and keeps the binding in the field, so every later callback
     * reaches the views through it rather than through findViewById.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentServicesInformationBinding.inflate(inflater, container, false)
        // The returned root becomes the view that onViewCreated receives and that the navigation
        // calls below use to find the NavController.
        return binding.root

    }

    /**
     * Wires the whole screen. It requests the seller document to fill the text and image, then
     * registers click handlers for dialing, the contact screen, rating and the two favorite
     * buttons, plus a back-press override. The handlers are registered at once, before any data
     * arrives, so each one must cope with customer fields that are still unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything that depends on the seller's data is started inside this callback, including
        // the five label lookups and the image load, because their paths are built from the keys
        // it delivers. If the seller document is missing or the read fails, the callback never
        // runs and those views are never set by this code.
        getCustomerInformation { customer ->
            customerJob = customer.job
            customerSector = customer.sector
            customerOccupation = customer.occupation
            customerName = customer.name
            customerPhone = customer.phone
            customerProfileImage = customer.profileImage
            customerRatingBarVar = customer.ratingBarVar.toFloat()
            customerCity = customer.city
            customerState = customer.state
            customerCountry = customer.country
            // Name and phone are shown exactly as stored. The remaining fields are keys, which the
            // lookups below translate into labels.
            binding.textServicesName.text = customerName
            binding.textServicesPhone.text = customerPhone
            // The country key names a document directly under "maps", and that document's
            // localized name goes into the address view.
            val docRef6 = db.collection("maps").document(customerCountry)
            docRef6.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Each map document holds one field per language code. The chain compares
                        // the app-wide language value with each code, and because the codes
                        // differ, at most one branch runs. Example: language "fr" shows the
                        // document's "fr" field. A code outside the chain leaves the view
                        // untouched, and a listed code whose field is absent shows the text
                        // "null".
                        if (language == "ar") {
                            binding.textServicesAddress.text = document.getString("ar")
                                .toString()
                        }
                        if (language == "en") {
                            binding.textServicesAddress.text = document.getString("en")
                                .toString()
                        }
                        if (language == "es") {
                            binding.textServicesAddress.text = document.getString("es")
                                .toString()
                        }
                        if (language == "fr") {
                            binding.textServicesAddress.text = document.getString("fr")
                                .toString()
                        }
                        if (language == "pt") {
                            binding.textServicesAddress.text = document.getString("pt")
                                .toString()
                        }
                        if (language == "zh") {
                            binding.textServicesAddress.text = document.getString("zh")
                                .toString()
                        }
                        if (language == "hi") {
                            binding.textServicesAddress.text = document.getString("hi")
                                .toString()
                        }
                        if (language == "fa") {
                            binding.textServicesAddress.text = document.getString("fa")
                                .toString()
                        }
                        if (language == "it") {
                            binding.textServicesAddress.text = document.getString("it")
                                .toString()
                        }
                        if (language == "vi") {
                            binding.textServicesAddress.text = document.getString("vi")
                                .toString()
                        }
                        if (language == "jv") {
                            binding.textServicesAddress.text = document.getString("jv")
                                .toString()
                        }
                        if (language == "pa") {
                            binding.textServicesAddress.text = document.getString("pa")
                                .toString()
                        }
                        if (language == "bn") {
                            binding.textServicesAddress.text = document.getString("bn")
                                .toString()
                        }
                        if (language == "ru") {
                            binding.textServicesAddress.text = document.getString("ru")
                                .toString()
                        }
                        if (language == "ja") {
                            binding.textServicesAddress.text = document.getString("ja")
                                .toString()
                        }
                        if (language == "tr") {
                            binding.textServicesAddress.text = document.getString("tr")
                                .toString()
                        }
                        if (language == "de") {
                            binding.textServicesAddress.text = document.getString("de")
                                .toString()
                        }
                        if (language == "ps") {
                            binding.textServicesAddress.text = document.getString("ps")
                                .toString()
                        }
                        if (language == "ur") {
                            binding.textServicesAddress.text = document.getString("ur")
                                .toString()
                        }
                        if (language == "ms") {
                            binding.textServicesAddress.text = document.getString("ms")
                                .toString()
                        }
                        if (language == "in") {
                            binding.textServicesAddress.text = document.getString("in")
                                .toString()
                        }
                        if (language == "uk") {
                            binding.textServicesAddress.text = document.getString("uk")
                                .toString()
                        }
                        if (language == "am") {
                            binding.textServicesAddress.text = document.getString("am")
                                .toString()
                        }
                        if (language == "sw") {
                            binding.textServicesAddress.text = document.getString("sw")
                                .toString()
                        }
                        if (language == "ko") {
                            binding.textServicesAddress.text = document.getString("ko")
                                .toString()
                        }
                        if (language == "el") {
                            binding.textServicesAddress.text = document.getString("el")
                                .toString()
                        }
                        if (language == "sq") {
                            binding.textServicesAddress.text = document.getString("sq")
                                .toString()
                        }
                        if (language == "pl") {
                            binding.textServicesAddress.text = document.getString("pl")
                                .toString()
                        }
                        if (language == "th") {
                            binding.textServicesAddress.text = document.getString("th")
                                .toString()
                        }
                        if (language == "ta") {
                            binding.textServicesAddress.text = document.getString("ta")
                                .toString()
                        }
                        if (language == "te") {
                            binding.textServicesAddress.text = document.getString("te")
                                .toString()
                        }
                        if (language == "mr") {
                            binding.textServicesAddress.text = document.getString("mr")
                                .toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // States form a subcollection of their country's map document, so both the country and
            // state keys must match stored document ids. The state view is filled by the same
            // language chain as the address.
            val docRef = db.collection("maps").document(customerCountry).collection("state").document(customerState)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same selection as the address lookup, writing into the state view
                        // instead. An unmatched code leaves the view as it was.
                        if (language == "ar") {
                            binding.textServicesState.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textServicesState.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textServicesState.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textServicesState.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textServicesState.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textServicesState.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textServicesState.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textServicesState.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textServicesState.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textServicesState.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textServicesState.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textServicesState.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textServicesState.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textServicesState.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textServicesState.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textServicesState.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textServicesState.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textServicesState.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textServicesState.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textServicesState.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textServicesState.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textServicesState.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textServicesState.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textServicesState.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textServicesState.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textServicesState.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textServicesState.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textServicesState.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textServicesState.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textServicesState.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textServicesState.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textServicesState.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Cities nest one level deeper, under the state document, so this path needs all three
            // place keys from the seller document to line up.
            val docRef3 = db.collection("maps").document(customerCountry).collection("state").document(customerState).collection("city").document(customerCity)
            docRef3.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same language selection again, this time filling the city view.
                        if (language == "ar") {
                            binding.textServicesCity.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textServicesCity.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textServicesCity.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textServicesCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textServicesCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textServicesCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textServicesCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textServicesCity.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textServicesCity.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textServicesCity.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textServicesCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textServicesCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textServicesCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textServicesCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textServicesCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textServicesCity.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textServicesCity.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textServicesCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textServicesCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textServicesCity.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textServicesCity.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textServicesCity.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textServicesCity.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textServicesCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textServicesCity.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textServicesCity.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textServicesCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textServicesCity.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textServicesCity.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textServicesCity.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textServicesCity.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textServicesCity.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The profileImage field is used as a path inside Firebase Storage. Glide loads that
            // reference into the image view and shows the account placeholder until the download
            // finishes. Passing this fragment ties the request to the fragment's lifecycle, so
            // Glide cancels it when the fragment goes away.
            val reference = storageInstance.getReference(customerProfileImage)
            GlideApp.with(this)
                .load(reference)
                .placeholder(R.drawable.ic_account_circle)
                .into(binding.imageViewServices)
            // Job labels live under job/{sector}/{sector}/{job], where the sector key names both a
            // document and its own subcollection. Example: sector "s" and job "j" read job/s/s/j.
            val docRef2 = db.collection("job").document(customerSector).collection(customerSector).document(customerJob)
            docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same language selection as the place lookups, here writing the job
                        // label.
                        if (language == "ar") {
                            binding.textServicesJob.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textServicesJob.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textServicesJob.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textServicesJob.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textServicesJob.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textServicesJob.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textServicesJob.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textServicesJob.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textServicesJob.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textServicesJob.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textServicesJob.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textServicesJob.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textServicesJob.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textServicesJob.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textServicesJob.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textServicesJob.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textServicesJob.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textServicesJob.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textServicesJob.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textServicesJob.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textServicesJob.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textServicesJob.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textServicesJob.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textServicesJob.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textServicesJob.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textServicesJob.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textServicesJob.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textServicesJob.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textServicesJob.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textServicesJob.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textServicesJob.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textServicesJob.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The occupation nests the same way one level further, at
            // job/{sector}/{sector}/{job}/{job}/{occupation}, with the job key repeated as the
            // subcollection name. Any key that does not match a stored id reaches a missing
            // document, whose fields read as the text "null".
            val docRef5 = db.collection("job").document(customerSector).collection(customerSector).document(customerJob).collection(customerJob).document(customerOccupation)
            docRef5.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same language selection, writing the occupation label.
                        if (language == "ar") {
                            binding.textServicesOccupation.text = document.getString("ar")
                                .toString()
                        }
                        if (language == "en") {
                            binding.textServicesOccupation.text = document.getString("en")
                                .toString()
                        }
                        if (language == "es") {
                            binding.textServicesOccupation.text = document.getString("es")
                                .toString()
                        }
                        if (language == "fr") {
                            binding.textServicesOccupation.text = document.getString("fr")
                                .toString()
                        }
                        if (language == "pt") {
                            binding.textServicesOccupation.text = document.getString("pt")
                                .toString()
                        }
                        if (language == "zh") {
                            binding.textServicesOccupation.text = document.getString("zh")
                                .toString()
                        }
                        if (language == "hi") {
                            binding.textServicesOccupation.text = document.getString("hi")
                                .toString()
                        }
                        if (language == "fa") {
                            binding.textServicesOccupation.text = document.getString("fa")
                                .toString()
                        }
                        if (language == "it") {
                            binding.textServicesOccupation.text = document.getString("it")
                                .toString()
                        }
                        if (language == "vi") {
                            binding.textServicesOccupation.text = document.getString("vi")
                                .toString()
                        }
                        if (language == "jv") {
                            binding.textServicesOccupation.text = document.getString("jv")
                                .toString()
                        }
                        if (language == "pa") {
                            binding.textServicesOccupation.text = document.getString("pa")
                                .toString()
                        }
                        if (language == "bn") {
                            binding.textServicesOccupation.text = document.getString("bn")
                                .toString()
                        }
                        if (language == "ru") {
                            binding.textServicesOccupation.text = document.getString("ru")
                                .toString()
                        }
                        if (language == "ja") {
                            binding.textServicesOccupation.text = document.getString("ja")
                                .toString()
                        }
                        if (language == "tr") {
                            binding.textServicesOccupation.text = document.getString("tr")
                                .toString()
                        }
                        if (language == "de") {
                            binding.textServicesOccupation.text = document.getString("de")
                                .toString()
                        }
                        if (language == "ps") {
                            binding.textServicesOccupation.text = document.getString("ps")
                                .toString()
                        }
                        if (language == "ur") {
                            binding.textServicesOccupation.text = document.getString("ur")
                                .toString()
                        }
                        if (language == "ms") {
                            binding.textServicesOccupation.text = document.getString("ms")
                                .toString()
                        }
                        if (language == "in") {
                            binding.textServicesOccupation.text = document.getString("in")
                                .toString()
                        }
                        if (language == "uk") {
                            binding.textServicesOccupation.text = document.getString("uk")
                                .toString()
                        }
                        if (language == "am") {
                            binding.textServicesOccupation.text = document.getString("am")
                                .toString()
                        }
                        if (language == "sw") {
                            binding.textServicesOccupation.text = document.getString("sw")
                                .toString()
                        }
                        if (language == "ko") {
                            binding.textServicesOccupation.text = document.getString("ko")
                                .toString()
                        }
                        if (language == "el") {
                            binding.textServicesOccupation.text = document.getString("el")
                                .toString()
                        }
                        if (language == "sq") {
                            binding.textServicesOccupation.text = document.getString("sq")
                                .toString()
                        }
                        if (language == "pl") {
                            binding.textServicesOccupation.text = document.getString("pl")
                                .toString()
                        }
                        if (language == "th") {
                            binding.textServicesOccupation.text = document.getString("th")
                                .toString()
                        }
                        if (language == "ta") {
                            binding.textServicesOccupation.text = document.getString("ta")
                                .toString()
                        }
                        if (language == "te") {
                            binding.textServicesOccupation.text = document.getString("te")
                                .toString()
                        }
                        if (language == "mr") {
                            binding.textServicesOccupation.text = document.getString("mr")
                                .toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
        // Before the seller document arrives, the phone field is unset and a tap does nothing.
        // ACTION_DIAL opens the dialer with the number already filled in and leaves placing the
        // call to the user, so this path needs no call permission.
        binding.textServicesPhone.setOnClickListener {
            if (!::customerPhone.isInitialized) return@setOnClickListener
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$customerPhone")
            startActivity(intent)
        }
        // Hands every argument this screen received on to the contact screen unchanged. That
        // includes servicesVal, which the back handler here uses to choose its destination. A
        // missing argument is passed on as the text "null" because of toString.
        binding.imageLocalServices.setOnClickListener{
            val args = Bundle()
            args.putString("servicesVal", arguments?.getString("servicesVal").toString())
            args.putString("countryList", arguments?.getString("countryList").toString())
            args.putString("stateList", arguments?.getString("stateList").toString())
            args.putString("cityList", arguments?.getString("cityList").toString())
            args.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
            args.putString("services", arguments?.getString("services").toString())
            args.putString("servicesType", arguments?.getString("servicesType").toString())
            args.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            view.findNavController().navigate(R.id.action_servicesInformationFragment_to_servicesContactInformationFragment, args)
        }
        // Declared once per view creation and shared by the change listener of every dialog opened
        // afterwards. Inside the listener it only mirrors the latest rating; the value that gets
        // saved is ratingSellerVal.
        var ratingBarVar : Float
        // Each tap inflates a fresh dialog layout and builds a new AlertDialog. Nothing carries
        // over between dialogs except the two rating fields on the fragment.
        binding.linearLayoutRatingBarServices.setOnClickListener{
            // Inflated with a null parent because the AlertDialog, not a view group of this
            // screen, hosts the layout.
            val ratingDialog = LayoutInflater.from(requireContext()).inflate(R.layout.rating_dialog,null)

            val btnRatingBar = ratingDialog.findViewById<Button>(R.id.btnRatingDialog)
            val textRatingDialog = ratingDialog.findViewById<TextView>(R.id.textRatingDialog)
            val ratingBar = ratingDialog.findViewById<RatingBar>(R.id.ratingBarDialog)
            // show() both displays the dialog and returns it. The save handler keeps that
            // reference so either Firestore write can dismiss it.
            val dialog = AlertDialog.Builder(requireContext())
                .setView(ratingDialog)
                .setTitle(getString(R.string.evaluation)).show()
            // The ranges are inclusive and leave gaps between them. With half-star steps, every
            // value falls into exactly one range: 0 to 1 is class 1, 1.5 to 2 class 2, 2.5 to 3
            // class 3, 3.5 to 4 class 4, and 4.5 to 5 class 5. Example: 3.5 shows the "good" text
            // and sets class 4. A value inside a gap, such as 1.2, matches no range and keeps the
            // label, class and value from the previous choice.
            ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                    ratingBarVar = rating
                    if (ratingBarVar.toDouble() in 0.0..1.0){
                        textRatingDialog.text = getString(R.string.bad)
                        ratingSellerClass = 1
                        ratingSellerVal = rating
                    }
                    if (ratingBarVar.toDouble() in 1.5..2.0){
                        textRatingDialog.text = getString(R.string.under_average)
                        ratingSellerClass = 2
                        ratingSellerVal = rating
                    }
                    if (ratingBarVar.toDouble() in 2.5..3.0){
                        textRatingDialog.text = getString(R.string.middle)
                        ratingSellerClass = 3
                        ratingSellerVal = rating
                    }
                    if (ratingBarVar.toDouble() in 3.5..4.0){
                        textRatingDialog.text = getString(R.string.good)
                        ratingSellerClass = 4
                        ratingSellerVal = rating
                    }
                    if (ratingBarVar.toDouble() in 4.5..5.0){
                        textRatingDialog.text = getString(R.string.excellent)
                        ratingSellerClass = 5
                        ratingSellerVal = rating
                    }

                    // The toast reports the raw rating on every change, including values that
                    // matched no range.
                    Toast.makeText(requireContext(), "Given rating is : $rating", Toast.LENGTH_SHORT).show()
                }
            // The map stores ratingSellerVal, not the bar's current rating, so it holds the last
            // rating that landed in a range. The date is the current day formatted as two-digit
            // day, two-digit month and four-digit year in the device locale.
            btnRatingBar.setOnClickListener {
                val rankingSellerMap = hashMapOf(
                    "ratingBarVar" to ratingSellerVal,
                    "date" to SimpleDateFormat(("dd/MM/yyyy"), Locale.getDefault()).format(Date()))
                // the rating is stored both under the current user and under the rated seller
                val listUser = db.collection("users")
                // Merge overwrites only the rating and date and keeps any other fields in this
                // document, so rating the same seller again replaces the earlier score. The
                // document id is the seller id, so each viewer holds one rating per seller.
                listUser.document(currentUsersId).collection("ratingSeller").document(arguments?.getString("currentSellerId").toString())
                    .set(rankingSellerMap, SetOptions.merge())
                    .addOnSuccessListener {
                        // Whichever write succeeds first closes the dialog. If both fail, the
                        // dialog stays open and the failures appear only in the log.
                        dialog.dismiss()
                    }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                val listUser2 = db.collection("users")
                // The mirror copy is keyed by the viewer's id under the seller's document, so a
                // seller has one rating document per rater, each replaced on a re-rating.
                listUser2.document(arguments?.getString("currentSellerId").toString()).collection("ratingSeller").document(currentUsersId)
                    .set(rankingSellerMap, SetOptions.merge())
                    .addOnSuccessListener {
                        dialog.dismiss()
                    }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
            }
        }
        // The profile image is the last lateinit field the seller callback assigns, and city,
        // state and country follow in the same synchronous block. Once it is set, every seller
        // field this map reads is set too. Before that, a tap does nothing.
        binding.btnAddFavoriteServices.setOnClickListener {
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // Both messages are resolved before the writes start. getString needs an attached
            // context, and the success and failure listeners may run after the fragment has
            // detached.
            val writtenMsg = getString(R.string.DocumentSnapshot_successfully_written)
            val writeErrorMsg = getString(R.string.Error_writing_document)
            // The key "job" appears twice with the same value, so the map holds a single job
            // entry. varFavorite "1" is the flag that onStart reads back to choose which button to
            // show.
            val favoriteMap = hashMapOf(
                "city" to customerCity,
                "country" to customerCountry,
                "state" to customerState,
                "job" to customerJob,
                "occupation" to customerOccupation,
                "sector" to customerSector,
                "phone" to customerPhone,
                "merchant" to customerName,
                "merchant_uid" to arguments?.getString("currentSellerId").toString(),
                "image" to customerProfileImage,
                "job" to customerJob,
                "varFavorite" to "1"
            )
            // Inside its own initializer, the name listUser still refers to the property, because
            // the local is not in scope yet. set without merge replaces any earlier record for
            // this seller and service.
            val listUser = listUser.document(currentUsersId).collection("ServicesFavorite").document(arguments?.getString("services").toString()).collection("favorite seller")
            listUser.document(arguments?.getString("currentSellerId").toString()).set(favoriteMap)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        writtenMsg
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
            // The reverse record sits under the seller's user document in "favorite Subscribers",
            // keyed by the viewer id and carrying the same map. The two writes run independently,
            // so one can succeed while the other fails, and only a log line records the failure.
            val listUser2 = this@ServicesInformationFragment.listUser.document(arguments?.getString("currentSellerId").toString()).collection("ServicesFavorite").document(arguments?.getString("services").toString()).collection("favorite Subscribers")
            listUser2.document(currentUsersId).set(favoriteMap)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        writtenMsg
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
            // The buttons swap immediately rather than after the writes complete. onStart's next
            // read of the record is what brings them back in line with the stored state.
            binding.btnFavoriteServices.visibility = View.VISIBLE
            binding.btnAddFavoriteServices.visibility = View.INVISIBLE
            Toast.makeText(requireContext(),getString(R.string.add_in_favorite_list),Toast.LENGTH_LONG).show()
        }

        // Needs no seller fields, only the viewer id and two arguments, so it has no
        // initialization guard. Both deletes target exactly the documents the add handler writes.
        // Firestore reports success even when the document is already absent, and the success log
        // reuses the written-message string.
        binding.btnFavoriteServices.setOnClickListener {
            // Resolved up front for the same reason as in the add handler: the listeners may run
            // after the fragment has detached.
            val writtenMsg = getString(R.string.DocumentSnapshot_successfully_written)
            val writeErrorMsg = getString(R.string.Error_writing_document)
            //delete in subscriber
            val listUser = listUser.document(currentUsersId).collection("ServicesFavorite").document(arguments?.getString("services").toString()).collection("favorite seller")
            // Deleting removes the whole record, varFavorite included, so the next onStart read
            // sees a missing field and reveals the add button.
            listUser.document(arguments?.getString("currentSellerId").toString()).delete()
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        writtenMsg
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
            //delete in seller
            val listUser2 = this@ServicesInformationFragment.listUser.document(arguments?.getString("currentSellerId").toString()).collection("ServicesFavorite").document(arguments?.getString("services").toString()).collection("favorite Subscribers")
            listUser2.document(currentUsersId).delete()
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        writtenMsg
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
            // Same immediate swap as in the add handler, in reverse, without waiting for either
            // delete to finish.
            binding.btnFavoriteServices.visibility = View.INVISIBLE
            binding.btnAddFavoriteServices.visibility = View.VISIBLE
            Toast.makeText(requireContext(),getString(R.string.romove_in_favorite_list),Toast.LENGTH_LONG).show()
        }
        //gestisco il back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            // The callback is tied to viewLifecycleOwner, so it is removed along with this view.
            // While registered, it consumes every back press. servicesVal picks one of three list
            // screens, and any other value, including a missing argument read as "null", leaves
            // the user on this screen. Each when checks a single value, so at most one navigation
            // runs.
            when (arguments?.getString("servicesVal").toString()) {
                "ServicesCityListFragment" -> view.findNavController().navigate(R.id.action_servicesInformationFragment_to_servicesCityListFragment, Bundle().apply {
                    // The city list gets every location level back, along with category, services
                    // and type. servicesVal itself is not forwarded.
                    putString("countryList", arguments?.getString("countryList").toString())
                    putString("stateList", arguments?.getString("stateList").toString())
                    putString("cityList", arguments?.getString("cityList").toString())
                    putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                    putString("services", arguments?.getString("services").toString())
                    putString("servicesType", arguments?.getString("servicesType").toString())
                })
            }
            // The country list is given only country, category, services and type; state and city
            // are dropped on this path. Example: servicesVal "ServicesCountryListFragment" leads
            // here.
            when (arguments?.getString("servicesVal").toString()) {
                "ServicesCountryListFragment" -> view.findNavController().navigate(R.id.action_servicesInformationFragment_to_servicesCountryListFragment, Bundle().apply {
                    putString("countryList", arguments?.getString("countryList").toString())
                    putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                    putString("services", arguments?.getString("services").toString())
                    putString("servicesType", arguments?.getString("servicesType").toString())
                })
            }
            // The state list gets country and state, but no city.
            when (arguments?.getString("servicesVal").toString()) {
                "ServicesStateListFragment" -> view.findNavController().navigate(R.id.action_servicesInformationFragment_to_servicesStateListFragment, Bundle().apply {
                    putString("countryList", arguments?.getString("countryList").toString())
                    putString("stateList", arguments?.getString("stateList").toString())
                    putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                    putString("services", arguments?.getString("services").toString())
                    putString("servicesType", arguments?.getString("servicesType").toString())
                })
            }
        }
    }
    /**
     * Reads users/{seller id} once and maps the document onto UsersInformation. onComplete runs on
     * the main thread, where Firestore delivers listeners by default, and only when the document
     * exists and maps. No failure listener is attached, so a failed read calls nothing and the
     * customer fields keep their starting values.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        // A missing currentSellerId argument turns into the id "null" here too, so the read goes
        // to users/null.
        firestoreInstance.document("users/${arguments?.getString("currentSellerId").toString()}")
            .get()
            .addOnSuccessListener { documentSnapshot ->
                val customer = documentSnapshot.toObject(UsersInformation::class.java)
                // toObject returns null for a document that does not exist, and that case is
                // dropped here without calling onComplete.
                customer?.let {
                    onComplete(it)
                }
            }
    }
}
