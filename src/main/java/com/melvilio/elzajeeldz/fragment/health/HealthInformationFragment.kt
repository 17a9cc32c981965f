/*
 * Shows one seller's profile for a health category and lets the signed-in user act on it. The
 * seller's user document is read through getCustomerInformation, and the callback copies its
 * values into the customer fields. Those ids then drive further reads from the "maps" and "job"
 * collections, which fill the address, state, city, job and occupation labels in the current
 * language. The click handlers read the same fields later, so most of them do nothing until that
 * callback has run. Favourites are written to two mirrored paths, ratings to the seller's
 * ratingSeller subcollection, and the navigation arguments are passed on to every screen opened
 * from here.
 */
package com.melvilio.elzajeeldz.fragment.health

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthInformationBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The state is split across lifecycle callbacks. onCreateView sets binding, onViewCreated wires
 * every listener and fills the header, and onStart reloads the rating count, the profile and the
 * favourite state each time the fragment starts. Every Firestore call is asynchronous, so the
 * fields below are filled at some later moment, not in the order the calls appear.
 */
class HealthInformationFragment : Fragment() {
    /**
     * This field and the four lateinit strings below are assigned only inside
     * getCustomerInformation callbacks. Reading one of them before the first callback throws
     * UninitializedPropertyAccessException, which is why the click handlers check isInitialized
     * first.
     */
    private lateinit var customerJob: String

    private lateinit var customerSector: String

    private lateinit var customerOccupation: String

    private lateinit var customerPhone: String

    private lateinit var customerName: String

    /**
     * Copied from the profile on every load. Nothing else in this class reads it; the shown rating
     * count comes from readData.
     */
    private var customerRatingBarVar = 0.0

    /**
     * Set by the rating dialog's listener. ratingSellerVal is the value submitted, and it is reset
     * each time the dialog opens.
     */
    private var ratingSellerClass = 0
    private var ratingSellerVal = 0F

    /**
     * 0.0 doubles as "not loaded". Only the onStart profile callback sets these two fields, and
     * the map button stays inert while either one is still 0.0.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Holds a Firebase Storage path. It is passed to storageInstance.getReference both for the
     * header image and for the image in the list dialog.
     */
    private lateinit var customerProfileImage: String

    /**
     * onStart assigns this with toString(), so after that it is never null. A missing argument
     * becomes the four-letter text "null".
     */
    private var currentSellerId: String? = null

    /**
     * Must be assigned in onCreateView before onViewCreated or onStart touch any view. Callbacks
     * that return after the view is gone still write through this reference.
     */
    private lateinit var binding: FragmentHealthInformationBinding

    /**
     * Created on first use, which is the first image load.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * db and firestoreInstance both come from FirebaseFirestore.getInstance(), so both refer to
     * the same default instance.
     */
    private val db = FirebaseFirestore.getInstance()

    /**
     * Evaluated when the fragment object is constructed. The !! throws NullPointerException if no
     * user is signed in at that moment, so this screen can only be created for a signed-in user.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Reading firestoreInstance here forces its lazy initialisation while the fragment is being
     * constructed.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * City, state and country start as the literal text "null" until the profile callback replaces
     * them. They are used as document ids in the maps paths and are copied into the favourite
     * record.
     */
    private var customerCity: String = "null"

    private var customerState: String = "null"

    private var customerCountry: String = "null"

    /**
     * "1" marks the seller as a favourite of the current user. onStart replaces the default "0"
     * with the stored value, or with "null" when the document or field is missing.
     */
    private var varFavorite = "0"

    /**
     * The steps run in this order: start the rating count read, set currentSellerId, refresh the
     * profile fields (this is the only place latitude and longitude are set), then look up the
     * favourite flag. The three reads are independent, and their results can arrive in any order.
     */
    override fun onStart() {
        super.onStart()
        readData()
        currentSellerId = arguments?.getString("currentSellerId").toString()
        // Unlike the onViewCreated callback, this one updates no views. It only refreshes the
        // fields, including the coordinates the map button needs.
        getCustomerInformation {
            longitude = it.longitude
            latitude = it.latitude
            customerJob = it.job
            customerSector = it.sector
            customerOccupation = it.occupation
            customerName = it.name
            customerPhone = it.phone
            customerProfileImage = it.profileImage
            customerRatingBarVar = it.ratingBarVar
            customerCity = it.city
            customerState = it.state
            customerCountry = it.country
        }
        // The path is users/{current user}/HealthFavorite/{health argument}/favorite
        // seller/{seller id}. It is the same document the add button writes and the remove button
        // deletes, so the three must keep the same segments.
        val docRef = db.collection("users").document(currentUsersId).collection("HealthFavorite").document(
            arguments?.getString("health").toString()
        ).collection("favorite seller").document(arguments?.getString("currentSellerId").toString())
        // The "document != null" check below looks only at the snapshot object. A missing
        // Firestore document still produces a snapshot with no data, which goes down the
        // varFavorite branch.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // getString returns null when the field or the document is missing, and
                    // toString turns that into "null". For example, a seller never added gives
                    // "null", so the add button is shown.
                    varFavorite = document.getString("varFavorite").toString()
                    // This only makes one of the two buttons visible and does not hide the other.
                    // The opposite one keeps the visibility it already has.
                    if(varFavorite == "1"){
                        binding.fcbFavoriteCustomerHealth.visibility = View.VISIBLE
                    }else{
                        binding.fcbAddFavoriteCustomerHealth.visibility = View.VISIBLE
                    }

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Registers the profile callback that fills the header, the back-press handler, and the click
     * listeners for the phone, favourite, list, map and rating views. The listeners are attached
     * right away, but most of them depend on fields that the asynchronous profile read fills
     * later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the seller document arrives, the stored ids are copied into the fields. The ids
        // then start five separate lookups (country, state, city, job, occupation), each of which
        // turns an id into a label in the current language.
        getCustomerInformation {
            customerJob = it.job
            customerSector = it.sector
            customerOccupation = it.occupation
            customerName = it.name
            customerPhone = it.phone
            customerProfileImage = it.profileImage
            customerRatingBarVar = it.ratingBarVar
            customerCity = it.city
            customerState = it.state
            customerCountry = it.country
            // Name and phone are shown as stored and are not translated.
            binding.textCustomerNameHealth.text = customerName
            binding.textCustomerPhoneHealth.text = customerPhone

            // maps/{country id} holds one string field per language code. The field whose name
            // equals the top-level language value becomes the address text.
            val country = db.collection("maps").document(
                customerCountry
            )
            country.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar")
                            binding.textCustomerAddressHealth.text = document.getString("ar").toString()
                        if(language == "en")
                            binding.textCustomerAddressHealth.text = document.getString("en").toString()
                        if (language == "es")
                            binding.textCustomerAddressHealth.text = document.getString("es").toString()
                        if (language == "fr")
                            binding.textCustomerAddressHealth.text = document.getString("fr").toString()
                        if (language == "pt") {
                            binding.textCustomerAddressHealth.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textCustomerAddressHealth.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textCustomerAddressHealth.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textCustomerAddressHealth.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textCustomerAddressHealth.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textCustomerAddressHealth.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textCustomerAddressHealth.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textCustomerAddressHealth.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textCustomerAddressHealth.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textCustomerAddressHealth.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textCustomerAddressHealth.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textCustomerAddressHealth.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textCustomerAddressHealth.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textCustomerAddressHealth.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textCustomerAddressHealth.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textCustomerAddressHealth.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textCustomerAddressHealth.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textCustomerAddressHealth.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textCustomerAddressHealth.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textCustomerAddressHealth.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textCustomerAddressHealth.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textCustomerAddressHealth.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textCustomerAddressHealth.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textCustomerAddressHealth.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textCustomerAddressHealth.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textCustomerAddressHealth.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textCustomerAddressHealth.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textCustomerAddressHealth.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The state document is nested under its country: maps/{country}/state/{state}. The
            // same per-language field lookup as the country block picks the text.
            val state = db.collection("maps").document(
                customerCountry
            ).collection("state").document(customerState)
            state.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar")
                            binding.textCustomerStateHealth.text = document.getString("ar").toString()
                        if (language == "en")
                            binding.textCustomerStateHealth.text = document.getString("en").toString()
                        if (language == "es")
                            binding.textCustomerStateHealth.text = document.getString("es").toString()
                        if (language == "fr")
                            binding.textCustomerStateHealth.text = document.getString("fr").toString()
                        if (language == "pt") {
                            binding.textCustomerStateHealth.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textCustomerStateHealth.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textCustomerStateHealth.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textCustomerStateHealth.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textCustomerStateHealth.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textCustomerStateHealth.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textCustomerStateHealth.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textCustomerStateHealth.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textCustomerStateHealth.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textCustomerStateHealth.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textCustomerStateHealth.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textCustomerStateHealth.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textCustomerStateHealth.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textCustomerStateHealth.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textCustomerStateHealth.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textCustomerStateHealth.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textCustomerStateHealth.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textCustomerStateHealth.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textCustomerStateHealth.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textCustomerStateHealth.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textCustomerStateHealth.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textCustomerStateHealth.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textCustomerStateHealth.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textCustomerStateHealth.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textCustomerStateHealth.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textCustomerStateHealth.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textCustomerStateHealth.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textCustomerStateHealth.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The city path goes one level deeper than the state:
            // maps/{country}/state/{state}/city/{city}. A wrong state id therefore also fails the
            // city lookup, even if the city id exists elsewhere.
            val city =
                db.collection("maps").document(customerCountry)
                    .collection("state").document(customerState).collection("city").document(
                    customerCity)
            city.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar")
                            binding.textCustomerCityHealth.text = document.getString("ar").toString()
                        if (language == "en")
                            binding.textCustomerCityHealth.text = document.getString("en").toString()
                        if (language == "es")
                            binding.textCustomerCityHealth.text = document.getString("es").toString()
                        if (language == "fr")
                            binding.textCustomerCityHealth.text = document.getString("fr").toString()

                        if (language == "pt") {
                            binding.textCustomerCityHealth.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textCustomerCityHealth.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textCustomerCityHealth.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textCustomerCityHealth.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textCustomerCityHealth.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textCustomerCityHealth.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textCustomerCityHealth.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textCustomerCityHealth.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textCustomerCityHealth.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textCustomerCityHealth.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textCustomerCityHealth.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textCustomerCityHealth.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textCustomerCityHealth.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textCustomerCityHealth.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textCustomerCityHealth.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textCustomerCityHealth.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textCustomerCityHealth.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textCustomerCityHealth.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textCustomerCityHealth.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textCustomerCityHealth.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textCustomerCityHealth.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textCustomerCityHealth.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textCustomerCityHealth.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textCustomerCityHealth.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textCustomerCityHealth.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textCustomerCityHealth.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textCustomerCityHealth.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textCustomerCityHealth.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The profile read can return after the fragment has been detached. This check skips
            // the image load in that case, because Glide.with(this) binds the request to the
            // fragment's lifecycle.
            if (isAdded) {
                // R.drawable.ic_account_circle shows while the Storage image is loading.
                GlideApp.with(this)
                    .load(storageInstance.getReference(customerProfileImage))
                    .placeholder(R.drawable.ic_account_circle)
                    .into(binding.imageViewCustomerHealth)
            }
            // The sector id serves as both the document id and the subcollection name:
            // job/{sector}/{sector}/{job}. For example, sector "s1" and job "j2" give
            // job/s1/s1/j2.
            val job = db.collection("job").document(customerSector).collection(customerSector).document(customerJob)
            job.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar")
                            binding.textCustomerJobHealth.text = document.getString("ar").toString()
                        if (language == "en")
                            binding.textCustomerJobHealth.text = document.getString("en").toString()
                        if (language == "es")
                            binding.textCustomerJobHealth.text = document.getString("es").toString()
                        if (language == "fr")
                            binding.textCustomerJobHealth.text = document.getString("fr").toString()
                        if (language == "pt") {
                            binding.textCustomerJobHealth.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textCustomerJobHealth.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textCustomerJobHealth.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textCustomerJobHealth.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textCustomerJobHealth.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textCustomerJobHealth.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textCustomerJobHealth.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textCustomerJobHealth.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textCustomerJobHealth.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textCustomerJobHealth.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textCustomerJobHealth.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textCustomerJobHealth.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textCustomerJobHealth.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textCustomerJobHealth.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textCustomerJobHealth.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textCustomerJobHealth.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textCustomerJobHealth.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textCustomerJobHealth.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textCustomerJobHealth.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textCustomerJobHealth.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textCustomerJobHealth.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textCustomerJobHealth.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textCustomerJobHealth.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textCustomerJobHealth.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textCustomerJobHealth.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textCustomerJobHealth.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textCustomerJobHealth.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textCustomerJobHealth.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The occupation path repeats the same pattern one level down, with the job id as its
            // subcollection name: job/{sector}/{sector}/{job}/{job}/{occupation}.
            val occupation = db.collection("job").document(customerSector).collection(customerSector).document(customerJob).collection(customerJob).document(customerOccupation)
            occupation.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar")
                            binding.textCustomerOccupationHealth.text = document.getString("ar").toString()
                        if (language == "en")
                            binding.textCustomerOccupationHealth.text = document.getString("en").toString()
                        if (language == "es")
                            binding.textCustomerOccupationHealth.text = document.getString("es").toString()
                        if (language == "fr")
                            binding.textCustomerOccupationHealth.text = document.getString("fr").toString()
                        if (language == "pt") {
                            binding.textCustomerOccupationHealth.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textCustomerOccupationHealth.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textCustomerOccupationHealth.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textCustomerOccupationHealth.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textCustomerOccupationHealth.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textCustomerOccupationHealth.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textCustomerOccupationHealth.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textCustomerOccupationHealth.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textCustomerOccupationHealth.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textCustomerOccupationHealth.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textCustomerOccupationHealth.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textCustomerOccupationHealth.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textCustomerOccupationHealth.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textCustomerOccupationHealth.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textCustomerOccupationHealth.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textCustomerOccupationHealth.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textCustomerOccupationHealth.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textCustomerOccupationHealth.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textCustomerOccupationHealth.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textCustomerOccupationHealth.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textCustomerOccupationHealth.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textCustomerOccupationHealth.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textCustomerOccupationHealth.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textCustomerOccupationHealth.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textCustomerOccupationHealth.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textCustomerOccupationHealth.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textCustomerOccupationHealth.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textCustomerOccupationHealth.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
        // Back navigation depends on which location filters were chosen before
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The preferences are read at each back press, so the latest values written elsewhere
            // under "idiosyncrasy" decide the destination. The flags are stored as the strings
            // "true" and "false", and a missing key counts as "false".
            val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val cityIdiosyncrasy = sharedPreferences.getString("city_idiosyncrasy_health", "false").toString()
            val countryIdiosyncrasy = sharedPreferences.getString("country_idiosyncrasy_health", "false").toString()
            val stateIdiosyncrasy = sharedPreferences.getString("state_idiosyncrasy_health", "false").toString()
            // Only four flag combinations are handled. For example, all three "true" goes back to
            // the country list with only health and specialization. Any other combination matches
            // no branch, and since this callback is enabled the back press is consumed without
            // navigating.
            if (countryIdiosyncrasy == "true" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "true") {
                val bundle = Bundle()
                bundle.putString("health", arguments?.getString("health").toString())
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(R.id.action_healthInformationFragment_to_healthCountryListFragment, bundle)
            }
            // Country "false" with state and city "true" returns to the state list, which also
            // needs countryList.
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "true") {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("health", arguments?.getString("health").toString())
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(R.id.action_healthInformationFragment_to_healthStateListFragment, bundle)
            }
            // This case and the all-"false" case below both return to the city list with the same
            // five arguments.
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false") {
                val bundle = Bundle()
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("health", arguments?.getString("health").toString())
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(R.id.action_healthInformationFragment_to_healthCityListFragment, bundle)
            }
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "false" && stateIdiosyncrasy == "false") {
                val bundle = Bundle()
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("health", arguments?.getString("health").toString())
                bundle.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(R.id.action_healthInformationFragment_to_healthCityListFragment, bundle)
            }
        }
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no call permission. customerPhone is lateinit, so a tap before the profile loads does
        // nothing.
        binding.textCustomerPhoneHealth.setOnClickListener {
            if (!::customerPhone.isInitialized) return@setOnClickListener
            // For example, phone "0555" gives the data Uri "tel:0555".
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$customerPhone")
            startActivity(intent)
        }
        // Each tap writes the whole record twice: under the current user's "favorite seller" and
        // under the seller's "favorite Subscribers". The remove button deletes exactly these two
        // documents.
        binding.fcbAddFavoriteCustomerHealth.setOnClickListener {
            // Built from the customer fields as they stand now. A tap before the profile loads
            // does nothing.
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // varFavorite "1" is the value onStart later reads to show the favorited button.
            val favoriteSellerHealth = hashMapOf(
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
                "varFavorite" to "1")
            // The messages are resolved while the fragment is attached. getString needs a context,
            // and the listeners may run after the fragment has left.
            val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
            val errorMessage = getString(R.string.Error_writing_document)
            // set() without merge replaces any existing document at this path with the map above.
            listUser.document(currentUsersId).collection("HealthFavorite").document(arguments?.getString("health").toString()).collection("favorite seller").document(arguments?.getString("currentSellerId").toString()).set(favoriteSellerHealth).addOnSuccessListener { Log.d("TAG", writtenMessage) }
                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }
            // This is the mirror write. It is keyed by the current user's id under the seller's
            // document, so the seller side holds one entry per subscriber.
            listUser.document(arguments?.getString("currentSellerId").toString()).collection("HealthFavorite").document(arguments?.getString("health").toString()).collection("favorite Subscribers").document(currentUsersId).set(favoriteSellerHealth).addOnSuccessListener { Log.d("TAG", writtenMessage) }
                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }
            // The buttons are swapped and the toast shown immediately, without waiting for either
            // write to finish.
            binding.fcbFavoriteCustomerHealth.visibility = View.VISIBLE
            binding.fcbAddFavoriteCustomerHealth.visibility = View.INVISIBLE
            Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // Deletes both mirrored favourite documents and swaps the buttons back at once. Unlike the
        // add button, this handler needs no profile field, so it works before the profile has
        // loaded.
        binding.fcbFavoriteCustomerHealth.setOnClickListener {
            val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
            val errorMessage = getString(R.string.Error_writing_document)
            // The path must match the one onStart reads and the add button writes, or the
            // favourite state shown after the next start will differ.
            listUser.document(currentUsersId).collection("HealthFavorite").document(arguments?.getString("health").toString()).collection("favorite seller").document(arguments?.getString("currentSellerId").toString()).delete()
                .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }
            listUser.document(arguments?.getString("currentSellerId").toString()).collection("HealthFavorite").document(arguments?.getString("health").toString()).collection("favorite Subscribers").document(currentUsersId).delete()
                .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }
            binding.fcbFavoriteCustomerHealth.visibility = View.INVISIBLE
            binding.fcbAddFavoriteCustomerHealth.visibility = View.VISIBLE
            Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // The guard keeps the dialog from opening before the profile callback has set
        // customerProfileImage and the other lateinit fields.
        binding.fcbListCustomerHealth.setOnClickListener {
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // The layout is inflated with no parent, because the AlertDialog supplies the
            // container through setView.
            val dialogInflater = LayoutInflater.from(context)
            val customLayout = dialogInflater.inflate(R.layout.dialog_box_health_list_info, null)
            val appointment: Button = customLayout.findViewById(R.id.btnDialogBoxListInfoAppointment)
            val equipment: Button = customLayout.findViewById(R.id.btnDialogBoxListInfoEquipment)
            val process: Button = customLayout.findViewById(R.id.btnDialogBoxListInfoProcess)
            val services: Button = customLayout.findViewById(R.id.btnDialogBoxListInfoServices)
            val imageCustomer: ImageView = customLayout.findViewById(R.id.imageDialogBoxListInfo)
            val buttonCancel: Button = customLayout.findViewById(R.id.btnDialogBoxListInfoCancel)
            // Create an AlertDialog
            val builder = AlertDialog.Builder(context).setView(customLayout)
            // show() returns the dialog, and each button below dismisses it after starting
            // navigation.
            val dialog = builder.setTitle(customerName).show()
            // customerName and customerProfileImage are lateinit, so this dialog does not open
            // until getCustomerInformation has called back.
            // The image value is resolved as a Storage path, as the header image at
            // onViewCreated does.
            if (customerProfileImage.isNotEmpty()) {
                // requireContext() is used here, so the load is tied to the context rather than to
                // the fragment as in the header.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(customerProfileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageCustomer)
            } else {
                imageCustomer.setImageResource(R.drawable.image_ss)
            }
            // Every dialog button forwards the same six arguments and differs only in the
            // destination. Missing arguments are passed on as the text "null".
            appointment.setOnClickListener {
                val medicalSellerId = Bundle()
                medicalSellerId.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                medicalSellerId.putString("cityList", arguments?.getString("cityList").toString())
                medicalSellerId.putString("stateList", arguments?.getString("stateList").toString())
                medicalSellerId.putString("countryList", arguments?.getString("countryList").toString())
                medicalSellerId.putString("health", arguments?.getString("health").toString())
                medicalSellerId.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(R.id.action_healthInformationFragment_to_healthAppointmentFragment, medicalSellerId)
                dialog.dismiss()
            }
            // The equipment list receives the same arguments as the appointment screen.
            equipment.setOnClickListener {
                val medicalSellerId = Bundle()
                medicalSellerId.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                medicalSellerId.putString("cityList", arguments?.getString("cityList").toString())
                medicalSellerId.putString("stateList", arguments?.getString("stateList").toString())
                medicalSellerId.putString("countryList", arguments?.getString("countryList").toString())
                medicalSellerId.putString("health", arguments?.getString("health").toString())
                medicalSellerId.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(R.id.action_healthInformationFragment_to_healthEquipmentListFragment, medicalSellerId)
                dialog.dismiss()
            }
            // The process list receives the same argument set.
            process.setOnClickListener {
                val medicalSellerId = Bundle()
                medicalSellerId.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                medicalSellerId.putString("cityList", arguments?.getString("cityList").toString())
                medicalSellerId.putString("stateList", arguments?.getString("stateList").toString())
                medicalSellerId.putString("countryList", arguments?.getString("countryList").toString())
                medicalSellerId.putString("health", arguments?.getString("health").toString())
                medicalSellerId.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(R.id.action_healthInformationFragment_to_healthProcessListFragment, medicalSellerId)
                dialog.dismiss()
            }
            // The services list receives the same argument set.
            services.setOnClickListener {
                val medicalSellerId = Bundle()
                medicalSellerId.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                medicalSellerId.putString("cityList", arguments?.getString("cityList").toString())
                medicalSellerId.putString("stateList", arguments?.getString("stateList").toString())
                medicalSellerId.putString("countryList", arguments?.getString("countryList").toString())
                medicalSellerId.putString("health", arguments?.getString("health").toString())
                medicalSellerId.putString("specialization", arguments?.getString("specialization").toString())
                view.findNavController().navigate(R.id.action_healthInformationFragment_to_healthServicesListFragment, medicalSellerId)
                dialog.dismiss()
            }
            buttonCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
        // Both coordinates must be non-zero, so the button does nothing until the onStart profile
        // callback has stored them. A location exactly on the equator or the prime meridian is
        // also treated as unset.
        binding.fcbLocalCustomerHealth.setOnClickListener {
            if (latitude != 0.0 && longitude != 0.0) {
                // The coordinates go straight into the search path. For example, 36.75 and 3.06
                // end the URI with "36.75,3.06".
                val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/${latitude},${longitude}")
                val gmmIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                startActivity(gmmIntent)
            }
        }
        // Each tap builds a new dialog. Its rating bar updates ratingSellerVal, and its send
        // button writes that value.
        binding.linearLayoutRatingBarCustomerHealth.setOnClickListener {
            val dialogInflater = LayoutInflater.from(context)
            val customLayout = dialogInflater.inflate(R.layout.rating_dialog, null)
            val buttonRating: Button = customLayout.findViewById(R.id.btnRatingDialog)
            val ratingDescription: TextView = customLayout.findViewById(R.id.textRatingDialog)
            val ratingBar: RatingBar = customLayout.findViewById(R.id.ratingBarDialog)
            // Create an AlertDialog
            val builder = AlertDialog.Builder(context).setView(customLayout)
            val dialog = builder.setTitle(getString(R.string.evaluation)).show()
            // The reset is placed after show() but before any rating change can arrive, so a value
            // left from an earlier dialog is never sent.
            ratingSellerVal = 0F
            // The five ranges cover 0 to 1 and then the half-step pairs up to 5. For example, 3.5
            // falls in 3.5..4.0, which sets "good", class 4 and value 3.5. A value between the
            // ranges, such as 1.2, updates neither the text nor the stored values; only the toast
            // appears.
            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                if (rating.toDouble() in 0.0..1.0) {
                    ratingDescription.text = getString(R.string.bad)
                    ratingSellerClass = 1
                    ratingSellerVal = rating
                }
                if (rating.toDouble() in 1.5..2.0) {
                    ratingDescription.text = getString(R.string.under_average)
                    ratingSellerClass = 2
                    ratingSellerVal = rating
                }
                if (rating.toDouble() in 2.5..3.0) {
                    ratingDescription.text = getString(R.string.middle)
                    ratingSellerClass = 3
                    ratingSellerVal = rating
                }
                if (rating.toDouble() in 3.5..4.0) {
                    ratingDescription.text = getString(R.string.good)
                    ratingSellerClass = 4
                    ratingSellerVal = rating
                }
                if (rating.toDouble() in 4.5..5.0) {
                    ratingDescription.text = getString(R.string.excellent)
                    ratingSellerClass = 5
                    ratingSellerVal = rating
                }
                Toast.makeText(context,
                    "Given rating is : $rating", Toast.LENGTH_SHORT).show()
            }
            // Sends ratingSellerVal, which is reset when this dialog opens. Nothing is sent until
            // a rating above zero has been chosen.
            buttonRating.setOnClickListener {
                if (ratingSellerVal == 0F) return@setOnClickListener
                // The date is a day/month/year string in the device locale, not a timestamp.
                val dateFormat: String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                val rating: MutableMap<String, Any?> = hashMapOf(
                    "ratingBarVar" to ratingSellerVal,
                    "date" to dateFormat)
                // Each rater has one document, keyed by the current user's id, so a new rating
                // overwrites that user's earlier one. The merge keeps any other fields in the
                // document, and the dialog closes only when the write succeeds.
                db.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("ratingSeller")
                    .document(currentUsersId).set(rating, SetOptions.merge())
                    .addOnSuccessListener { dialog.dismiss() }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
            }
        }
    }

    /**
     * This must run before onViewCreated and onStart, because both dereference the lateinit
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHealthInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads every document in the seller's ratingSeller subcollection and shows how many there
     * are. The label is rewritten inside the loop, so it ends at the total count. For an empty
     * collection the loop never runs and the label keeps its previous text.
     */
    private fun readData() {

        // The sum is accumulated here but never displayed; only count reaches the view.
        var intRatingVar = 0.0
        var count = 0
        val docRef = db.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("ratingSeller")
            docRef.get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The !! relies on a successful task always carrying a result.
                    for (document in task.result!!) {
                        // Each document needs a numeric ratingBarVar, as the rating button writes.
                        // A document without one makes the !! throw while the label is being
                        // updated.
                        val ratingBarVar = document.getDouble("ratingBarVar")!!
                        intRatingVar += ratingBarVar
                        count++
                        binding.textRatingCustomer.text = count.toString()
                    }
                } else {
                    Log.d(TAG, "Error getting documents: ", task.exception)
                }
            }
            .addOnSuccessListener {
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }
    /**
     * Loads users/{currentSellerId} and maps it to UsersInformation. onComplete runs only when the
     * read succeeds and the document exists. On failure or a missing document the cause is logged
     * and nothing is called, so the lateinit customer fields stay unset. A missing argument makes
     * the path "users/null".
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        // The id is joined directly into a document path, so it must contain no slash. An id with
        // a slash would address a different level and fail.
        firestoreInstance
            .document("users/" + arguments?.getString("currentSellerId"))
            .get()
            .addOnSuccessListener {
                // toObject returns null when the document does not exist. That null leads to the
                // log branch and skips onComplete.
                it.toObject(UsersInformation::class.java)?.let { usersInfo ->
                    onComplete(usersInfo)
                } ?: Log.d(TAG, "No such document")
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }
}
