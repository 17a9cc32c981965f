/*
 * Shows a seller's profile inside a real-estate flow and lets the signed-in user rate that seller
 * and add or remove them as a favorite, using Firestore documents keyed by the seller id and
 * real-estate id taken from the fragment arguments. onCreateView inflates the binding.
 * onViewCreated then loads the seller's users document, fills the name and phone, turns the
 * country, state, city, job and occupation ids into display names through per-language lookup
 * documents, loads the profile image from Cloud Storage and attaches the click handlers. onStart
 * averages the seller's ratings and decides which favorite button to show. The customer* fields
 * are shared state: the profile callback fills them and the click handlers read them later, so
 * those handlers depend on that load having finished. Ratings and favorites are each written under
 * the current user and mirrored under the seller, and removing a favorite deletes both copies.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateRealtorBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes two inputs from arguments: currentSellerId, the seller whose profile is shown, and
 * realEstate, the id that groups the favorite documents. Most uses read them straight from
 * arguments each time rather than from a cached field.
 */
class RealEstateRealtorFragment : Fragment() {

    /**
     * Assigned in onStart from the currentSellerId argument. The nullable result goes through
     * toString, so a missing argument or a missing bundle gives the four-letter string "null"
     * rather than a null value. Every other arguments lookup in this class produces the same text
     * in that case.
     */
    private var currentSellerId: String? = null
    /**
     * lateinit and assigned in onCreateView. The listeners and Firestore callbacks below all read
     * it, so none of them may run before onCreateView.
     */
    private lateinit var binding: FragmentRealEstateRealtorBinding
    /**
     * Created on first access, which here is the profile-image load inside the onViewCreated
     * profile callback.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Default Firestore instance, fetched eagerly. It serves the favorite check, the lookups, the
     * rating reads and the rating writes. The favorite writes and deletes go through listUser
     * instead.
     */
    private val db = FirebaseFirestore.getInstance()
    /**
     * Resolved once, when the fragment object is constructed. The !! makes construction throw
     * NullPointerException when nobody is signed in, so a signed-in Firebase user is a
     * precondition for creating this fragment. A later change of user is not picked up by this
     * value.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Building this reference touches firestoreInstance, so that lazy value is created at
     * construction rather than on first use. It returns the same default instance as db.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * The seller's city, state and country ids, copied from the profile. They hold the text "null"
     * until a profile callback replaces them, and their values go into the lookup paths and the
     * favorite record.
     */
    private var customerCity = "null"
    private var customerState = "null"
    private var customerCountry = "null"
    /**
     * Favorite flag read back in onStart. The string "1" counts as favorited. Anything else,
     * including "null" for an absent field, counts as not favorited.
     */
    private var varFavorite = "0"
    /**
     * Profile fields filled by the getCustomerInformation callbacks. They are lateinit, so any
     * read before the first profile load has delivered throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customerJob: String
    private lateinit var customerSector: String
    private lateinit var customerOccupation: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    /**
     * Storage path of the seller's picture. It is assigned in the same callback as the other
     * lateinit fields, one right after another, so its initialization is what the add-favorite
     * handler checks for all of them.
     */
    private lateinit var customerProfileImage: String
    /**
     * The seller's ratingBarVar from the profile, converted to Float. The rating text on screen
     * comes from readData's average instead.
     */
    private var customerRatingBarVar: Float = 0f
    /**
     * Last star value chosen in the rating dialog, kept in the fragment across dialog openings.
     * Submitting writes this value, so submitting without touching the stars sends the previous
     * choice, or 0 on the first opening.
     */
    private var ratingSellerVal: Float = 0f
    /**
     * Bucket from 1 to 5 for the chosen stars, assigned by the rating listener alongside
     * ratingSellerVal.
     */
    private var ratingSellerClass: Int = 0

    /**
     * Inflates the view binding without attaching it; the fragment manager attaches the returned
     * root. The binding field must be set here because onViewCreated and onStart, which run
     * afterwards, both read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentRealEstateRealtorBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onViewCreated and again each time the fragment becomes visible after being
     * stopped. On every return it refreshes the average rating, the seller-id field, the copied
     * profile fields and the favorite check.
     */
    override fun onStart() {
        super.onStart()
        // readData takes the seller id from arguments itself, so calling it before currentSellerId
        // is assigned changes nothing.
        readData()
        currentSellerId = arguments?.getString("currentSellerId").toString()

        // Second fetch of the same users document that onViewCreated loads. This one only
        // refreshes the customer fields and touches no views. If the document is missing or cannot
        // be mapped, the callback is not called and the fields keep their earlier values.
        getCustomerInformation { userInformation ->
            customerJob = userInformation.job
            customerSector = userInformation.sector
            customerOccupation = userInformation.occupation
            customerName = userInformation.name
            customerPhone = userInformation.phone
            customerProfileImage = userInformation.profileImage
            customerRatingBarVar = userInformation.ratingBarVar.toFloat()
            customerCity = userInformation.city
            customerState = userInformation.state
            customerCountry = userInformation.country
        }

        // show the matching favorite button for this seller
        db.collection("users").document(currentUsersId).collection("RealEstateFavorite")
            .document(arguments?.getString("realEstate").toString()).collection("favorite seller")
            .document(arguments?.getString("currentSellerId").toString()).get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    // Path read: users/{current user}/RealEstateFavorite/{realEstate
                    // argument}/favorite seller/{seller id}, the same path the add-favorite
                    // handler writes. A get that finds no document still succeeds and reaches this
                    // branch with an empty snapshot, whose data logs as null.
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    // getString returns null for an absent field or document, and toString turns
                    // that into "null". Example: with no stored favorite, varFavorite becomes
                    // "null", fails the "1" test, and the add button is shown.
                    varFavorite = documentSnapshot.getString("varFavorite").toString()
                    if (varFavorite == "1") {
                        // Only one of the two buttons is made visible here; the other keeps
                        // whatever visibility it already had.
                        binding.btnFavoriteRealEstate.visibility = View.VISIBLE
                    } else {
                        binding.btnAddFavoriteRealEstate.visibility = View.VISIBLE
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
     * Sets up the screen once the view exists. The profile callback fills the text fields and then
     * starts five independent lookups; their results may arrive in any order, and each writes to
     * its own view. The click listeners are attached right away, before any of that data has
     * arrived.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads users/{seller id} through getCustomerInformation. Everything inside depends on the
        // customer fields being assigned first, because the lookup paths below are built from
        // customerCountry, customerState, customerCity, customerSector, customerJob and
        // customerOccupation.
        getCustomerInformation { userInformation ->
            customerJob = userInformation.job
            customerSector = userInformation.sector
            customerOccupation = userInformation.occupation
            customerName = userInformation.name
            customerPhone = userInformation.phone
            customerProfileImage = userInformation.profileImage
            customerRatingBarVar = userInformation.ratingBarVar.toFloat()
            customerCity = userInformation.city
            customerState = userInformation.state
            customerCountry = userInformation.country

            // Name and phone are shown exactly as stored in the profile. The location and job
            // values are ids that need the translated lookups below.
            binding.textRealEstateRealtorName.text = customerName
            binding.textRealEstateRealtorPhone.text = customerPhone

            //address
            db.collection("maps").document(customerCountry).get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        // Country lookup at maps/{customerCountry}. The code expects that document
                        // to hold one string field per language code, and the if chain that
                        // follows reads the field whose name equals language.
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                        // The codes are compared one by one, and at most one matches, since
                        // language has a single value during the chain. Example: with language
                        // "de", every test fails except the "de" one, which shows getString("de").
                        // A code not in the list leaves the address text unchanged. A listed code
                        // whose field is absent shows "null".
                        if(language == "ar"){
                            val country = documentSnapshot.getString("ar")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "en"){
                            val country = documentSnapshot.getString("en")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "es"){
                            val country = documentSnapshot.getString("es")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "fr"){
                            val country = documentSnapshot.getString("fr")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "pt"){
                            val country = documentSnapshot.getString("pt")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "zh"){
                            val country = documentSnapshot.getString("zh")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "hi"){
                            val country = documentSnapshot.getString("hi")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "fa"){
                            val country = documentSnapshot.getString("fa")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "it"){
                            val country = documentSnapshot.getString("it")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "vi"){
                            val country = documentSnapshot.getString("vi")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "jv"){
                            val country = documentSnapshot.getString("jv")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "pa"){
                            val country = documentSnapshot.getString("pa")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "bn"){
                            val country = documentSnapshot.getString("bn")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "ru"){
                            val country = documentSnapshot.getString("ru")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "ja"){
                            val country = documentSnapshot.getString("ja")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "tr"){
                            val country = documentSnapshot.getString("tr")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "de"){
                            val country = documentSnapshot.getString("de")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "ps"){
                            val country = documentSnapshot.getString("ps")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "ur"){
                            val country = documentSnapshot.getString("ur")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "ms"){
                            val country = documentSnapshot.getString("ms")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "in"){
                            val country = documentSnapshot.getString("in")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "uk"){
                            val country = documentSnapshot.getString("uk")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "am"){
                            val country = documentSnapshot.getString("am")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "sw"){
                            val country = documentSnapshot.getString("sw")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "ko"){
                            val country = documentSnapshot.getString("ko")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "el"){
                            val country = documentSnapshot.getString("el")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "sq"){
                            val country = documentSnapshot.getString("sq")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                        if(language == "pl"){
                            val country = documentSnapshot.getString("pl")
                            binding.textRealEstateRealtorAddress.text = country.toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener() { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // State lookup one level deeper, at maps/{country}/state/{state}, using the same
            // per-language field scheme for the state text.
            db.collection("maps").document(customerCountry).collection("state")
                .document(customerState).get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                        // Same language selection as for the country. The matching branch
                        // overwrites textRealEstateRealtorState with the translated name.
                        if(language == "ar"){
                            val state = documentSnapshot.getString("ar")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "en"){
                            val state = documentSnapshot.getString("en")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "es"){
                            val state = documentSnapshot.getString("es")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "fr"){
                            val state = documentSnapshot.getString("fr")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "pt"){
                            val state = documentSnapshot.getString("pt")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "zh"){
                            val state = documentSnapshot.getString("zh")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "hi"){
                            val state = documentSnapshot.getString("hi")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "fa"){
                            val state = documentSnapshot.getString("fa")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "it"){
                            val state = documentSnapshot.getString("it")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "vi"){
                            val state = documentSnapshot.getString("vi")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "jv"){
                            val state = documentSnapshot.getString("jv")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "pa"){
                            val state = documentSnapshot.getString("pa")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "bn"){
                            val state = documentSnapshot.getString("bn")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "ru"){
                            val state = documentSnapshot.getString("ru")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "ja"){
                            val state = documentSnapshot.getString("ja")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "tr"){
                            val state = documentSnapshot.getString("tr")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "de"){
                            val state = documentSnapshot.getString("de")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "ps"){
                            val state = documentSnapshot.getString("ps")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "ur"){
                            val state = documentSnapshot.getString("ur")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "ms"){
                            val state = documentSnapshot.getString("ms")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "in"){
                            val state = documentSnapshot.getString("in")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "uk"){
                            val state = documentSnapshot.getString("uk")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "am"){
                            val state = documentSnapshot.getString("am")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "sw"){
                            val state = documentSnapshot.getString("sw")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "ko"){
                            val state = documentSnapshot.getString("ko")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "el"){
                            val state = documentSnapshot.getString("el")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "sq"){
                            val state = documentSnapshot.getString("sq")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                        if(language == "pl"){
                            val state = documentSnapshot.getString("pl")
                            binding.textRealEstateRealtorState.text = state.toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener() { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // City lookup at maps/{country}/state/{state}/city/{city}. The three location reads
            // start together and do not wait for each other, so the address, state and city texts
            // can fill in any order.
            db.collection("maps").document(customerCountry).collection("state")
                .document(customerState).collection("city").document(customerCity).get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                        // Same selection scheme: the field named after language holds the city
                        // name that is shown.
                        if(language == "ar"){
                            val city = documentSnapshot.getString("ar")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "en"){
                            val city = documentSnapshot.getString("en")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "es"){
                            val city = documentSnapshot.getString("es")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "fr"){
                            val city = documentSnapshot.getString("fr")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "pt"){
                            val city = documentSnapshot.getString("pt")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "zh"){
                            val city = documentSnapshot.getString("zh")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "hi"){
                            val city = documentSnapshot.getString("hi")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "fa"){
                            val city = documentSnapshot.getString("fa")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "it"){
                            val city = documentSnapshot.getString("it")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "vi"){
                            val city = documentSnapshot.getString("vi")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "jv"){
                            val city = documentSnapshot.getString("jv")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "pa"){
                            val city = documentSnapshot.getString("pa")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "bn"){
                            val city = documentSnapshot.getString("bn")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "ru"){
                            val city = documentSnapshot.getString("ru")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "ja"){
                            val city = documentSnapshot.getString("ja")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "tr"){
                            val city = documentSnapshot.getString("tr")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "de"){
                            val city = documentSnapshot.getString("de")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "ps"){
                            val city = documentSnapshot.getString("ps")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "ur"){
                            val city = documentSnapshot.getString("ur")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "ms"){
                            val city = documentSnapshot.getString("ms")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "in"){
                            val city = documentSnapshot.getString("in")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "uk"){
                            val city = documentSnapshot.getString("uk")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "am"){
                            val city = documentSnapshot.getString("am")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "sw"){
                            val city = documentSnapshot.getString("sw")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "ko"){
                            val city = documentSnapshot.getString("ko")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "el"){
                            val city = documentSnapshot.getString("el")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "sq"){
                            val city = documentSnapshot.getString("sq")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                        if(language == "pl"){
                            val city = documentSnapshot.getString("pl")
                            binding.textRealEstateRealtorCity.text = city.toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener() { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Treats the profile's profileImage value as a path inside the default Cloud Storage
            // bucket.
            val storageReference = storageInstance.getReference(customerProfileImage)

            // Glide loads straight from the StorageReference and shows ic_account_circle until the
            // image arrives. Passing this fragment to with ties the request to the fragment's
            // lifecycle.
            GlideApp.with(this).load(storageReference).placeholder(R.drawable.ic_account_circle)
                .into(binding.imageRealEstateRealtor)

            // Job lookup at job/{sector}/{sector}/{job}. The sector id serves both as a document
            // id and as the name of that document's subcollection. As with the location lookups,
            // the translated name sits in a field named after the language code.
            db.collection("job").document(customerSector).collection(customerSector).document(customerJob).get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)

                        // Example: language "es" selects getString("es") and writes it to the job
                        // text. Codes outside the list leave the text as it was.
                        if(language == "ar"){
                            val job = documentSnapshot.getString("ar")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "en"){
                            val job = documentSnapshot.getString("en")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "es"){
                            val job = documentSnapshot.getString("es")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "fr"){
                            val job = documentSnapshot.getString("fr")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "pt"){
                            val job = documentSnapshot.getString("pt")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "zh"){
                            val job = documentSnapshot.getString("zh")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "hi"){
                            val job = documentSnapshot.getString("hi")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "fa"){
                            val job = documentSnapshot.getString("fa")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "it"){
                            val job = documentSnapshot.getString("it")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "vi"){
                            val job = documentSnapshot.getString("vi")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "jv"){
                            val job = documentSnapshot.getString("jv")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "pa"){
                            val job = documentSnapshot.getString("pa")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "bn"){
                            val job = documentSnapshot.getString("bn")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "ru"){
                            val job = documentSnapshot.getString("ru")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "ja"){
                            val job = documentSnapshot.getString("ja")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "tr"){
                            val job = documentSnapshot.getString("tr")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "de"){
                            val job = documentSnapshot.getString("de")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "ps"){
                            val job = documentSnapshot.getString("ps")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "ur"){
                            val job = documentSnapshot.getString("ur")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "ms"){
                            val job = documentSnapshot.getString("ms")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "in"){
                            val job = documentSnapshot.getString("in")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "uk"){
                            val job = documentSnapshot.getString("uk")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "am"){
                            val job = documentSnapshot.getString("am")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "sw"){
                            val job = documentSnapshot.getString("sw")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "ko"){
                            val job = documentSnapshot.getString("ko")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "el"){
                            val job = documentSnapshot.getString("el")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "sq"){
                            val job = documentSnapshot.getString("sq")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }
                        if(language == "pl"){
                            val job = documentSnapshot.getString("pl")
                            binding.textRealEstateRealtorJob.text = job.toString()
                        }


                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener() { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Occupation lookup one level further down, at
            // job/{sector}/{sector}/{job}/{job}/{occupation}, where the job id also names its own
            // subcollection. It runs at the same time as the job lookup, not after it.
            db.collection("job").document(customerSector).collection(customerSector).document(customerJob)
                .collection(customerJob).document(customerOccupation).get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)

                        // Same per-language field selection, written to the occupation text.
                        if(language == "ar"){
                            val occupation = documentSnapshot.getString("ar")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "en"){
                            val occupation = documentSnapshot.getString("en")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "es"){
                            val occupation = documentSnapshot.getString("es")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "fr"){
                            val occupation = documentSnapshot.getString("fr")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "pt"){
                            val occupation = documentSnapshot.getString("pt")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "zh"){
                            val occupation = documentSnapshot.getString("zh")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "hi"){
                            val occupation = documentSnapshot.getString("hi")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "fa"){
                            val occupation = documentSnapshot.getString("fa")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "it"){
                            val occupation = documentSnapshot.getString("it")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "vi"){
                            val occupation = documentSnapshot.getString("vi")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "jv"){
                            val occupation = documentSnapshot.getString("jv")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "pa"){
                            val occupation = documentSnapshot.getString("pa")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "bn"){
                            val occupation = documentSnapshot.getString("bn")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "ru"){
                            val occupation = documentSnapshot.getString("ru")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "ja"){
                            val occupation = documentSnapshot.getString("ja")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "tr"){
                            val occupation = documentSnapshot.getString("tr")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "de"){
                            val occupation = documentSnapshot.getString("de")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "ps"){
                            val occupation = documentSnapshot.getString("ps")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "ur"){
                            val occupation = documentSnapshot.getString("ur")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "ms"){
                            val occupation = documentSnapshot.getString("ms")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "in"){
                            val occupation = documentSnapshot.getString("in")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "uk"){
                            val occupation = documentSnapshot.getString("uk")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "am"){
                            val occupation = documentSnapshot.getString("am")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "sw"){
                            val occupation = documentSnapshot.getString("sw")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "ko"){
                            val occupation = documentSnapshot.getString("ko")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "el"){
                            val occupation = documentSnapshot.getString("el")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "sq"){
                            val occupation = documentSnapshot.getString("sq")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                        if(language == "pl"){
                            val occupation = documentSnapshot.getString("pl")
                            binding.textRealEstateRealtorOccupation.text = occupation.toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener() { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        }

        // Opens the dialer with the seller's number filled in, using ACTION_DIAL, which places no
        // call and needs no call permission. The profile must have loaded first: customerPhone is
        // lateinit, and reading it earlier throws UninitializedPropertyAccessException.
        binding.textRealEstateRealtorPhone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // The stored phone string is inserted as is after the tel: scheme, with no formatting.
            // Example: "123" becomes tel:123.
            intent.data = Uri.parse("tel:$customerPhone")
            startActivity(intent)
        }

        // Passes the seller id on to the contact-information screen under the same key it arrived
        // with.
        binding.imageLocalRealEstateRealtor.setOnClickListener {

            val bundle = Bundle()
                // Read again from arguments rather than from currentSellerId. A missing id is
                // forwarded as the string "null".
                bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            // view here is onViewCreated's parameter, so findNavController finds the NavController
            // that hosts this fragment's view.
            view.findNavController().navigate(R.id.action_realEstateRealtorFragment_to_sellerContactInformationFragment2, bundle)
        }

        //evaluation
        binding.linearLayoutRatingBarRealEstateRealtor.setOnClickListener {
            // A new dialog view is inflated on every tap, so the stars start fresh on each
            // opening. ratingSellerVal, a fragment field, keeps its value across openings.
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.rating_dialog, null)
            val button = view.findViewById<Button>(R.id.btnRatingDialog)
            val textRatingDialog = view.findViewById<TextView>(R.id.textRatingDialog)
            val ratingBarDialog = view.findViewById<RatingBar>(R.id.ratingBarDialog)
            // show() builds the dialog, displays it and returns it. The write callbacks dismiss it
            // through that returned reference.
            val alertDialog =
                AlertDialog.Builder(context).setView(view).setTitle(getString(R.string.evaluation)).show()
            // Sorts the star value into five closed ranges; each match sets the label,
            // ratingSellerClass and ratingSellerVal. Example: 3.5 stars falls in 3.5..4.0, so the
            // label becomes the good string, the class 4 and the stored value 3.5. A value between
            // ranges, such as 1.2, changes none of the three, and only the toast appears.
            ratingBarDialog.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, rate, fromUser ->
                    if (rate.toDouble() in 0.0..1.0) {
                        textRatingDialog.text = getString(R.string.bad)
                        ratingSellerClass = 1
                        ratingSellerVal = rate
                    }

                    // Example: 1.5 or 2.0 stars give class 2 and the under-average label.
                    if (rate.toDouble() in 1.5..2.0) {
                        textRatingDialog.text = getString(R.string.under_average)
                        ratingSellerClass = 2
                        ratingSellerVal = rate

                    }

                    if (rate.toDouble() in 2.5..3.0) {
                        textRatingDialog.text = getString(R.string.middle)
                        ratingSellerClass = 3
                        ratingSellerVal = rate

                    }

                    if (rate.toDouble() in 3.5..4.0) {
                        textRatingDialog.text = getString(R.string.good)
                        ratingSellerClass = 4
                        ratingSellerVal = rate

                    }


                    // Top bucket: 4.5 and 5.0 stars give class 5.
                    if (rate.toDouble() in 4.5..5.0) {
                        textRatingDialog.text = getString(R.string.excellent)
                        ratingSellerClass = 5
                        ratingSellerVal = rate

                    }
                    // Shows the raw float on every change, including values that matched no range.
                    Toast.makeText(context, "Given rating is : $rate", Toast.LENGTH_SHORT).show()
                }

            // Submits the chosen value together with the current date, merged into two documents:
            // users/{current user}/ratingSeller/{seller id} and users/{seller
            // id}/ratingSeller/{current user}. readData averages the second collection, so each
            // rater has one document in the seller's average. Rating again overwrites that entry
            // rather than adding a new one.
            button.setOnClickListener {
                // The date is stored as dd/MM/yyyy text built with the device's default locale and
                // time zone, not as a Firestore timestamp.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val date = Date()
                val customerRating: MutableMap<String, Any> = HashMap()
                // A Float value. Firestore stores it as a number, which readData reads back with
                // getDouble.
                customerRating["ratingBarVar"] = ratingSellerVal
                customerRating["date"] = dateFormat.format(date)

                // SetOptions.merge keeps any other fields already in the document and replaces
                // only ratingBarVar and date.
                db.collection("users").document(currentUsersId).collection("ratingSeller")
                    .document(arguments?.getString("currentSellerId").toString())
                    .set(customerRating, SetOptions.merge()).addOnSuccessListener {
                        // Success of either write dismisses the dialog. A failure only logs, so if
                        // both writes fail the dialog stays open.
                        alertDialog.dismiss()
                    }.addOnFailureListener { e ->
                        Log.w(ContentValues.TAG, "Error writing document", e)
                    }

                // Mirror write under the seller's own ratingSeller collection, keyed by the rater.
                // This is the collection readData sums.
                db.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("ratingSeller").document(currentUsersId).set(
                    customerRating, SetOptions.merge()).addOnSuccessListener {
                    alertDialog.dismiss()
                }
                    .addOnFailureListener { e ->
                        Log.w(ContentValues.TAG, "Error writing document", e)
                    }

            }
        }

        // Saves the seller as a favorite of the current user and records the current user as a
        // subscriber of the seller, both grouped under the realEstate argument.
        binding.btnAddFavoriteRealEstate.setOnClickListener {
            // Every customer field read here is lateinit, so a tap before getCustomerInformation
            // has delivered once is ignored. The literal "job"
            // key appears twice, and hashMapOf keeps the last one. Both hold customerJob, so the
            // map has a single "job" entry.
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // The record copies the seller's profile as it is at the time of the tap, so later
            // profile changes do not appear in stored favorites. varFavorite "1" is the value
            // onStart reads back to decide which button to show.
            val favoriteSeller = hashMapOf(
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

            // set without merge replaces any existing favorite document entirely. getString needs
            // an attached context, which is why each callback checks isAdded before logging.
            listUser.document(currentUsersId).collection("RealEstateFavorite").document(arguments?.getString("realEstate").toString()).collection("favorite seller").document(arguments?.getString("currentSellerId").toString()).set(favoriteSeller)
                .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }

            // Mirror copy under the seller at RealEstateFavorite/{realEstate}/favorite
            // Subscribers/{current user}, holding the same map. The two paths differ in owner,
            // subcollection name and document key.
            listUser.document(arguments?.getString("currentSellerId").toString()).collection("RealEstateFavorite").document(arguments?.getString("realEstate").toString()).collection("favorite Subscribers").document(currentUsersId).set(favoriteSeller)
                .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // The buttons are swapped and the toast is shown as soon as both writes have
                // started, not when they finish.
                binding.btnFavoriteRealEstate.visibility = View.VISIBLE
                binding.btnAddFavoriteRealEstate.visibility = View.INVISIBLE
                Toast.makeText(context, getString(R.string.add_in_favorite_list),Toast.LENGTH_LONG).show()

        }

        // Removes the favorite by deleting both mirrored documents that the add handler writes. In
        // Firestore, deleting a document that does not exist still succeeds.
        binding.btnFavoriteRealEstate.setOnClickListener {
            listUser.document(currentUsersId).collection("RealEstateFavorite").document(arguments?.getString("realEstate").toString()).collection("favorite seller").document(arguments?.getString("currentSellerId").toString())
                .delete()
                .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }

            listUser.document(arguments?.getString("currentSellerId").toString()).collection("RealEstateFavorite").document(arguments?.getString("realEstate").toString()).collection("favorite Subscribers").document(currentUsersId)
                .delete()
                .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }

            // As with adding, the buttons switch immediately, without waiting for the delete
            // results.
            binding.btnFavoriteRealEstate.visibility = View.INVISIBLE
            binding.btnAddFavoriteRealEstate.visibility = View.VISIBLE
            Toast.makeText(context, getString(R.string.romove_in_favorite_list),Toast.LENGTH_LONG).show()

        }

    }

    /**
     * Computes the seller's average rating over all documents in users/{seller id}/ratingSeller
     * and writes it as plain text to the rating view.
     */
    private fun readData() {
        // This local currentUsersId shadows the field and holds the seller's id, not the signed-in
        // user's.
        val currentUsersId = arguments?.getString("currentSellerId").toString()
        db.collection("users").document(currentUsersId).collection("ratingSeller").get()
            .addOnSuccessListener { result ->
                var total = 0.0
                for (document in result) {
                    // A document without a numeric ratingBarVar adds 0 but still counts in the
                    // divisor. Example: ratings 4.0 and 3.0 total 7.0 over 2 documents and show
                    // "3.5"; 4.0 plus one missing value shows "2.0".
                    total += document.getDouble("ratingBarVar") ?: 0.0
                }
                // With no rating documents the text stays as it was, which also keeps the NaN from
                // 0.0 divided by 0 off the screen.
                if (result.size() > 0) {
                    // Double.toString prints the full value. Example: ratings 5.0, 4.0 and 4.0
                    // show 4.333333333333333.
                    binding.textRatingRealEstateRealtor.text = (total / result.size()).toString()
                }


            }.addOnFailureListener {
                Log.d("error db", "get failed with ", it)

            }


    }

    /**
     * Fetches users/{seller id} once and passes the mapped UsersInformation to onComplete. No
     * failure listener is attached, so a failed read calls nothing.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {

        // Builds the document path by string concatenation, so a missing argument gives
        // users/null.
        val customerInformationRef = firestoreInstance.document("users/" + arguments?.getString("currentSellerId").toString())

        customerInformationRef.get().addOnSuccessListener {

            // toObject returns null for an absent document. In that case the elvis with
            // return@addOnSuccessListener exits early, so onComplete is never called with null.
            onComplete(it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener)
        }
    }


}
