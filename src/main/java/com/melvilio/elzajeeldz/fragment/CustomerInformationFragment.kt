/*
 * Shows the profile of the seller whose id arrives in the "currentSellerId" argument, and lets the
 * signed-in user dial, rate, favourite or leave them. onViewCreated wires the click handlers and
 * asks getCustomerInformation for the seller document. Its callback stores the seller's fields,
 * shows name and phone, loads the photo, and starts five Firestore reads that turn place and job
 * ids into text for the current language. onStart repeats the seller read and picks which
 * favourite button to show. Ratings and favourites are each written to two mirrored documents, one
 * under each user.
 */
package com.melvilio.elzajeeldz.fragment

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
import com.melvilio.elzajeeldz.databinding.FragmentCustomerInformationBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every argument is read as arguments?.getString(key).toString(), so a missing key or missing
 * arguments becomes the four-letter text "null". That text is then used as a document id or passed
 * on to the next screen.
 */
class CustomerInformationFragment : Fragment() {
    /**
     * The lateinit seller fields are assigned only inside the getCustomerInformation callbacks in
     * onViewCreated and onStart. Reading one before the first callback has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customerName: String
    private lateinit var customerPhone : String
    private lateinit var  customerProfileImage: String
    private lateinit var binding: FragmentCustomerInformationBinding
    private lateinit var customerJob: String
    private lateinit var customerSector: String
    private lateinit var customerOccupation:String
    /**
     * Holds the seller's stored rating, converted to Float in both fetch callbacks.
     */
    private var customerRatingBarVar : Float = 0.0F
    /**
     * Holds the last star value picked in the rating dialog, and it is what the submit button
     * writes. It starts at 0.0f, so submitting without touching the bar stores 0.0. Because it is
     * a fragment field, a value picked in an earlier dialog carries over to the next one.
     */
    private var ratingSellerVal: Float = 0.0f

    /**
     * Returns the default FirebaseStorage. Through the lazy storageInstance below it is first
     * reached when the profile photo is loaded.
     */
    private fun initStorageInstance() : FirebaseStorage= FirebaseStorage.getInstance()
    /**
     * Declared lazy, but listUser's initializer touches firestoreInstance during construction, so
     * it resolves immediately. This and db both come from FirebaseFirestore.getInstance() and
     * refer to the same default instance.
     */
    private val storageInstance : FirebaseStorage by lazy { initStorageInstance() }
    /**
     * getCustomerInformation and listUser reach Firestore through firestoreInstance. The map, job,
     * rating and favourite-state reads and writes use db.
     */
    private fun initFirestoreInstance() : FirebaseFirestore = FirebaseFirestore.getInstance()
    private val firestoreInstance : FirebaseFirestore by lazy { initFirestoreInstance() }
    /**
     * Holds the band from 1 to 5 that matches the label shown in the rating dialog. It stays 0
     * until the bar is moved into one of the bands.
     */
    private var ratingSellerClass = 0
    private val db = FirebaseFirestore.getInstance()
    /**
     * This is read with !! while the fragment is constructed, so the fragment can only be created
     * while a user is signed in; otherwise construction throws a NullPointerException. It is the
     * signed-in user's uid and is used as the "my side" document id in the rating and favourite
     * paths.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * The favourite add and remove handlers build both of their paths from this reference to the
     * "users" collection.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * City, state and country hold the literal text "null" until the seller document arrives. They
     * are used as document ids in the "maps" lookups and as values in the favourite document.
     */
    private var customerCity  = "null"
    private var customerState ="null"
    private var customerCountry = "null"
    /**
     * Holds the "varFavorite" field read in onStart; "1" means the seller is in the user's
     * favourites. A missing document or field turns into "null", which is treated like "0".
     */
    private var varFavorite = "0"
    /**
     * The click handlers are registered right away, but the seller data arrives later through an
     * asynchronous callback. So a tap can come before any seller field is set, which is why the
     * phone and add-favourite handlers check initialization first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs after onViewCreated has returned, once Firestore delivers the seller
        // document. Every lookup below depends on the ids it assigns, so they are all started from
        // inside it.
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
        // Name and phone are shown as stored. Every other visible field needs a second read to
        // turn an id into text.
        binding.textCustomerName.text = customerName
        binding.textCustomerPhone.text = customerPhone
            // The document maps/{customerCountry} holds one field per language code. The field
            // whose name equals language is shown; for example, language "fr" shows
            // getString("fr"). The code list is the same 32 codes in all five lookups. A language
            // outside that list leaves the text view unchanged.
            db.collection("maps").document(customerCountry)
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The ifs are independent, not else-if, but language has a single value, so at
                    // most one of them writes the text.
                    if (language == "ar"){
                        binding.textCustomerAddress.text = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        binding.textCustomerAddress.text = document.getString("en").toString()
                    }
                    if (language == "es"){
                        binding.textCustomerAddress.text = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        binding.textCustomerAddress.text = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        binding.textCustomerAddress.text = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        binding.textCustomerAddress.text = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        binding.textCustomerAddress.text = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        binding.textCustomerAddress.text= document.getString("fa").toString()
                    }
                    if (language == "it"){
                        binding.textCustomerAddress.text = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        binding.textCustomerAddress.text = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        binding.textCustomerAddress.text = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        binding.textCustomerAddress.text = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        binding.textCustomerAddress.text = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        binding.textCustomerAddress.text = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        binding.textCustomerAddress.text = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        binding.textCustomerAddress.text = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        binding.textCustomerAddress.text = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        binding.textCustomerAddress.text = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        binding.textCustomerAddress.text = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        binding.textCustomerAddress.text = document.getString("ms").toString()
                    }
                    // The key is matched literally. The document needs a field spelled exactly
                    // "in" for this branch to show anything other than "null".
                    if (language == "in"){
                        binding.textCustomerAddress.text = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        binding.textCustomerAddress.text = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        binding.textCustomerAddress.text = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        binding.textCustomerAddress.text = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        binding.textCustomerAddress.text = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        binding.textCustomerAddress.text = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        binding.textCustomerAddress.text = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        binding.textCustomerAddress.text = document.getString("pl").toString()
                    }
                    if (language == "th"){
                        binding.textCustomerAddress.text = document.getString("th").toString()
                    }
                    if (language == "ta"){
                        binding.textCustomerAddress.text = document.getString("ta").toString()
                    }
                    if (language == "te"){
                        binding.textCustomerAddress.text = document.getString("te").toString()
                    }
                    if (language == "mr"){
                        binding.textCustomerAddress.text = document.getString("mr").toString()
                    }
                    } else {
                        // Nothing is written to the view here, so it keeps whatever text the
                        // layout gave it.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
// state
            db.collection("maps").document(customerCountry).collection("state").document(customerState)
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar"){
                        binding.textCustomerState.text = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        binding.textCustomerState.text = document.getString("en").toString()
                    }
                    if (language == "es"){
                        binding.textCustomerState.text = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        binding.textCustomerState.text = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        binding.textCustomerState.text = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        binding.textCustomerState.text = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        binding.textCustomerState.text = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        binding.textCustomerState.text= document.getString("fa").toString()
                    }
                    if (language == "it"){
                        binding.textCustomerState.text = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        binding.textCustomerState.text = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        binding.textCustomerState.text = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        binding.textCustomerState.text = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        binding.textCustomerState.text = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        binding.textCustomerState.text = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        binding.textCustomerState.text = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        binding.textCustomerState.text = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        binding.textCustomerState.text = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        binding.textCustomerState.text = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        binding.textCustomerState.text = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        binding.textCustomerState.text = document.getString("ms").toString()
                    }
                    if (language == "in"){
                        binding.textCustomerState.text = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        binding.textCustomerState.text = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        binding.textCustomerState.text = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        binding.textCustomerState.text = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        binding.textCustomerState.text = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        binding.textCustomerState.text = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        binding.textCustomerState.text = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        binding.textCustomerState.text = document.getString("pl").toString()
                    }
                    if (language == "th"){
                        binding.textCustomerState.text = document.getString("th").toString()
                    }
                    if (language == "ta"){
                        binding.textCustomerState.text = document.getString("ta").toString()
                    }
                    if (language == "te"){
                        binding.textCustomerState.text = document.getString("te").toString()
                    }
                    if (language == "mr"){
                        binding.textCustomerState.text = document.getString("mr").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
// city
            db.collection("maps").document(customerCountry).collection("state").document(customerState).collection("city").document(customerCity)
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar"){
                        binding.textCustomerCity.text = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        binding.textCustomerCity.text = document.getString("en").toString()
                    }
                    if (language == "es"){
                        binding.textCustomerCity.text = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        binding.textCustomerCity.text = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        binding.textCustomerCity.text = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        binding.textCustomerCity.text = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        binding.textCustomerCity.text = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        binding.textCustomerCity.text= document.getString("fa").toString()
                    }
                    if (language == "it"){
                        binding.textCustomerCity.text = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        binding.textCustomerCity.text = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        binding.textCustomerCity.text = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        binding.textCustomerCity.text = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        binding.textCustomerCity.text = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        binding.textCustomerCity.text = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        binding.textCustomerCity.text = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        binding.textCustomerCity.text = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        binding.textCustomerCity.text = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        binding.textCustomerCity.text = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        binding.textCustomerCity.text = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        binding.textCustomerCity.text = document.getString("ms").toString()
                    }
                    if (language == "in"){
                        binding.textCustomerCity.text = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        binding.textCustomerCity.text = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        binding.textCustomerCity.text = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        binding.textCustomerCity.text = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        binding.textCustomerCity.text = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        binding.textCustomerCity.text = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        binding.textCustomerCity.text = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        binding.textCustomerCity.text = document.getString("pl").toString()
                    }
                    if (language == "th"){
                        binding.textCustomerCity.text = document.getString("th").toString()
                    }
                    if (language == "ta"){
                        binding.textCustomerCity.text = document.getString("ta").toString()
                    }
                    if (language == "te"){
                        binding.textCustomerCity.text = document.getString("te").toString()
                    }
                    if (language == "mr"){
                        binding.textCustomerCity.text = document.getString("mr").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }




        // The stored profileImage value is used as a path inside the default Storage bucket,
        // through getReference, not as a URL. The placeholder icon shows while the image loads.
        GlideApp.with(this)
            .load(storageInstance.getReference(customerProfileImage))
            .placeholder(R.drawable.ic_account_circle)
            .into(binding.imageViewCustomer)

        // The sector id is used both as a document id and as the name of its subcollection. For
        // example, sector "s" with job "j" reads job/s/s/j.
        db.collection("job").document(customerSector).collection(customerSector).document(customerJob)
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar"){
                        binding.textCustomerJob.text = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        binding.textCustomerJob.text = document.getString("en").toString()
                    }
                    if (language == "es"){
                        binding.textCustomerJob.text = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        binding.textCustomerJob.text = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        binding.textCustomerJob.text = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        binding.textCustomerJob.text = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        binding.textCustomerJob.text = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        binding.textCustomerJob.text= document.getString("fa").toString()
                    }
                    if (language == "it"){
                        binding.textCustomerJob.text = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        binding.textCustomerJob.text = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        binding.textCustomerJob.text = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        binding.textCustomerJob.text = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        binding.textCustomerJob.text = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        binding.textCustomerJob.text = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        binding.textCustomerJob.text = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        binding.textCustomerJob.text = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        binding.textCustomerJob.text = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        binding.textCustomerJob.text = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        binding.textCustomerJob.text = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        binding.textCustomerJob.text = document.getString("ms").toString()
                    }
                    if (language == "in"){
                        binding.textCustomerJob.text = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        binding.textCustomerJob.text = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        binding.textCustomerJob.text = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        binding.textCustomerJob.text = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        binding.textCustomerJob.text = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        binding.textCustomerJob.text = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        binding.textCustomerJob.text = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        binding.textCustomerJob.text = document.getString("pl").toString()
                    }
                    if (language == "th"){
                        binding.textCustomerJob.text = document.getString("th").toString()
                    }
                    if (language == "ta"){
                        binding.textCustomerJob.text = document.getString("ta").toString()
                    }
                    if (language == "te"){
                        binding.textCustomerJob.text = document.getString("te").toString()
                    }
                    if (language == "mr"){
                        binding.textCustomerJob.text = document.getString("mr").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The same pattern goes one level deeper. With sector "s", job "j" and occupation "o", it
        // reads job/s/s/j/j/o, so the occupation text depends on all three stored ids.
        db.collection("job").document(customerSector).collection(customerSector).document(customerJob).collection(customerJob).document(customerOccupation)
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar"){
                        binding.textCustomerOccupation.text = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        binding.textCustomerOccupation.text = document.getString("en").toString()
                    }
                    if (language == "es"){
                        binding.textCustomerOccupation.text = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        binding.textCustomerOccupation.text = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        binding.textCustomerOccupation.text = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        binding.textCustomerOccupation.text = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        binding.textCustomerOccupation.text = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        binding.textCustomerOccupation.text= document.getString("fa").toString()
                    }
                    if (language == "it"){
                        binding.textCustomerOccupation.text = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        binding.textCustomerOccupation.text = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        binding.textCustomerOccupation.text = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        binding.textCustomerOccupation.text = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        binding.textCustomerOccupation.text = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        binding.textCustomerOccupation.text = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        binding.textCustomerOccupation.text = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        binding.textCustomerOccupation.text = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        binding.textCustomerOccupation.text = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        binding.textCustomerOccupation.text = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        binding.textCustomerOccupation.text = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        binding.textCustomerOccupation.text = document.getString("ms").toString()
                    }
                    if (language == "in"){
                        binding.textCustomerOccupation.text = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        binding.textCustomerOccupation.text = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        binding.textCustomerOccupation.text = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        binding.textCustomerOccupation.text = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        binding.textCustomerOccupation.text = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        binding.textCustomerOccupation.text = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        binding.textCustomerOccupation.text = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        binding.textCustomerOccupation.text = document.getString("pl").toString()
                    }
                    if (language == "th"){
                        binding.textCustomerOccupation.text = document.getString("th").toString()
                    }
                    if (language == "ta"){
                        binding.textCustomerOccupation.text = document.getString("ta").toString()
                    }
                    if (language == "te"){
                        binding.textCustomerOccupation.text = document.getString("te").toString()
                    }
                    if (language == "mr"){
                        binding.textCustomerOccupation.text = document.getString("mr").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        }


        // Reads customerPhone, which is lateinit and assigned only when the seller document
        // arrives. Before that, a tap does nothing.
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is involved.
        binding.textCustomerPhone.setOnClickListener {
            if (!::customerPhone.isInitialized) return@setOnClickListener
            val intent = Intent(Intent.ACTION_DIAL)
            // The stored phone goes into the tel: URI unchanged, with no formatting or checking.
            intent.data = Uri.parse("tel:$customerPhone")
            startActivity(intent)
        }

        // Passes the current screen's navigation arguments on to the contact screen, so it can
        // build its own back route. Each value is copied with toString(), so an absent argument
        // arrives there as "null".
        binding.imageLocalCustomer.setOnClickListener {
        val bundle = Bundle()
        bundle.putString("CustomerInformationFragmentVar", arguments?.getString("CustomerInformationFragmentVar").toString())
        bundle.putString("productsType", arguments?.getString("productsType").toString())
        bundle.putString("productType", arguments?.getString("productType").toString())
        bundle.putString("commodityFragmentVar",  arguments?.getString("commodityFragmentVar").toString())
        bundle.putString("cityList",  arguments?.getString("cityList").toString())
        bundle.putString("stateList",  arguments?.getString("stateList").toString())
        bundle.putString("countryList",   arguments?.getString("countryList").toString())
        // commodityFragmentVar and currentSellerId are each put twice with the same value. A
        // Bundle keeps one entry per key, so the second put changes nothing.
        bundle.putString("commodityFragmentVar",  arguments?.getString("commodityFragmentVar").toString())
        bundle.putString("currentSellerId",   arguments?.getString("currentSellerId").toString())
        bundle.putString("products",  arguments?.getString("products").toString())
        bundle.putString("profileImage",  arguments?.getString("profileImage").toString())
        bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
      view.findNavController().navigate(R.id.action_customerInformationFragment_to_sellerContactInformationFragment3, bundle)
        }

        // Builds a fresh dialog on every tap from the rating_dialog layout, which holds a label, a
        // star bar and a submit button.
        binding.linearLayoutRatingBarCustomer.setOnClickListener{
            // The layout is inflated with no parent because AlertDialog takes it through setView
            // and attaches it itself.
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.rating_dialog, null)

            val btn = mDialogView.findViewById<Button>(R.id.btnRatingDialog)
            val textRatingDialog = mDialogView.findViewById<TextView>(R.id.textRatingDialog)
            val mRatingDialog = mDialogView.findViewById<RatingBar>(R.id.ratingBarDialog)
            val mBuilder = AlertDialog.Builder(context)
                    .setView(mDialogView)
                    .setTitle(getString(R.string.evaluation))


            // show() returns the dialog it displays. It is kept here so the submit handler can
            // close it once a write succeeds.
            val mAlertDialog = mBuilder.show()
            // The value is sorted into five closed bands: 0–1 bad, 1.5–2 under average, 2.5–3
            // middle, 3.5–4 good, 4.5–5 excellent. For example, 3.5 sets the "good" label, class 4
            // and ratingSellerVal 3.5. A value between bands, such as 1.2, matches no branch and
            // leaves label, class and value as they were.
            mRatingDialog.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                if (0.0 <= rating && rating <= 1.0 )
                {
                    textRatingDialog.text=getString(R.string.bad)
                    ratingSellerClass = 1
                    ratingSellerVal = rating
                }
                if (1.5 <= rating && rating <= 2.0 )
                {
                    textRatingDialog.text=getString(R.string.under_average)
                    ratingSellerClass = 2
                    ratingSellerVal = rating
                }
                if (2.5 <= rating && rating <= 3.0 )
                {
                    textRatingDialog.text=getString(R.string.middle)
                    ratingSellerClass = 3
                    ratingSellerVal = rating
                }
                if (3.5 <= rating && rating <= 4.0 )
                {
                    textRatingDialog.text=getString(R.string.good)
                    ratingSellerClass = 4
                    ratingSellerVal = rating
                }
                if (4.5 <= rating && rating <= 5.0 )
                {
                    textRatingDialog.text=getString(R.string.excellent)
                    ratingSellerClass = 5
                    ratingSellerVal = rating
                }
                // The toast fires on every change, including values that fell between bands, and
                // shows the raw float.
                Toast.makeText(context, "Given rating is : $rating" , Toast.LENGTH_SHORT).show()

            }

            // Writes ratingSellerVal, the last value that landed in a band, not whatever the bar
            // shows at the moment of the tap. The date is formatted as day/month/four-digit year
            // in the device's default locale.
            btn.setOnClickListener {
                val rating = hashMapOf(
                    "ratingBarVar" to ratingSellerVal,
                    "date" to SimpleDateFormat("dd/MM/yyyy",Locale.getDefault()).format(Date())
                )
              // The same map goes to users/{me}/ratingSeller/{seller} and to
              // users/{seller}/ratingSeller/{me}. SetOptions.merge() overwrites only ratingBarVar
              // and date and keeps any other fields those documents already hold.
              db.collection("users").document(currentUsersId).collection("ratingSeller").document(arguments?.getString("currentSellerId").toString())
                  .set(rating, SetOptions.merge())
                  .addOnSuccessListener {
                      mAlertDialog.dismiss() }
                  .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                // The two writes are independent, and either one's success dismisses the dialog. A
                // second dismiss finds the dialog already closed. If both writes fail, the dialog
                // stays open and the only trace is the warning log.
                db.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("ratingSeller").document(currentUsersId)
                    .set(rating, SetOptions.merge())
                    .addOnSuccessListener {
                        mAlertDialog.dismiss() }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

            }
        }
        // Saves a copy of the seller's profile as a favourite under both users.
        binding.btnAddFavoriteCustomer.setOnClickListener {
            // customerProfileImage is assigned after job, sector, occupation, name and phone in
            // the same callback. So once it is initialized, every lateinit field read below is set
            // as well.
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // The map lists "job" twice with the same value. hashMapOf keeps the last pair for a
            // key, so the stored document has 11 fields from 12 pairs.
            val favorite = hashMapOf(
                "city" to customerCity,
                "country" to customerCountry,
                "state" to customerState,
                "job" to customerJob,
                "occupation" to customerOccupation,
                "sector" to customerSector,
                "phone" to customerPhone,
                "merchant" to customerName,
                "merchant_uid" to  arguments?.getString("currentSellerId").toString(),
                "image" to customerProfileImage,
                "job" to customerJob,
                "varFavorite" to "1"
            )
            // The path is users/{me}/productsFavorite/{products}/favorite seller/{seller}, the
            // document onStart reads to choose a button. set() without merge replaces any earlier
            // document there as a whole.
            listUser.document(currentUsersId).collection("productsFavorite").document(arguments?.getString("products").toString()).collection("favorite seller")
                .document(arguments?.getString("currentSellerId").toString())
                .set(favorite)
                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))}
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e)}

            // The mirror copy goes under the seller as favorite Subscribers/{me}, keyed by the
            // same products argument. The two writes do not depend on each other, so one can
            // succeed while the other fails.
            listUser.document(arguments?.getString("currentSellerId").toString()).collection("productsFavorite").document(arguments?.getString("products").toString()).collection("favorite Subscribers")
                .document(currentUsersId)
                .set(favorite)
                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))}
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e)}
            // The buttons swap and the toast shows at once, without waiting for either write to
            // finish.
            binding.btnFavoriteCustomer.visibility = View.VISIBLE
            binding.btnAddFavoriteCustomer.visibility = View.INVISIBLE
            Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // Removes both favourite documents written by the add handler, using the same two paths.
        binding.btnFavoriteCustomer.setOnClickListener {

            listUser.document(currentUsersId).collection("productsFavorite").document(arguments?.getString("products").toString()).collection("favorite seller")
                .document(arguments?.getString("currentSellerId").toString())
                .delete()
                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))}
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e)}

            // Firestore reports success when deleting a document that does not exist, so a
            // repeated removal only logs success again.
            listUser.document(arguments?.getString("currentSellerId").toString()).collection("productsFavorite").document(arguments?.getString("products").toString()).collection("favorite Subscribers")
                .document(currentUsersId)
                .delete()
                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))}
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e)}
            // As with adding, the buttons swap right away, whatever the outcome of the deletes.
            binding.btnFavoriteCustomer.visibility = View.INVISIBLE
            binding.btnAddFavoriteCustomer.visibility = View.VISIBLE
            Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed. While
        // it is registered and enabled, it takes every back press. The
        // CustomerInformationFragmentVar argument picks the screen to return to. Any other value,
        // including "null" when the argument is missing, matches no branch and navigates nowhere.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Returning to the commodity screen forwards commodityFragmentVar and all three place
            // lists, plus the seller, products and profile image.
            if (arguments?.getString("CustomerInformationFragmentVar").toString() == "CommodityFragment") {
                val bundle = Bundle()
                bundle.putString("commodityFragmentVar",  arguments?.getString("commodityFragmentVar").toString())
                bundle.putString("cityList",  arguments?.getString("cityList").toString())
                bundle.putString("stateList",  arguments?.getString("stateList").toString())
                bundle.putString("countryList",   arguments?.getString("countryList").toString())
                bundle.putString("commodityFragmentVar",  arguments?.getString("commodityFragmentVar").toString())
                bundle.putString("currentSellerId",   arguments?.getString("currentSellerId").toString())
                bundle.putString("products",  arguments?.getString("products").toString())
                bundle.putString("profileImage",  arguments?.getString("profileImage").toString())
                view.findNavController().navigate(R.id.action_customerInformationFragment_to_commodityFragment, bundle)

            }
            // The city list screen gets all three place lists plus the product type arguments.
            if (arguments?.getString("CustomerInformationFragmentVar").toString() == "MapsCityCommodityListFragment") {
                val bundle = Bundle()
                bundle.putString("cityList",  arguments?.getString("cityList").toString())
                bundle.putString("stateList",  arguments?.getString("stateList").toString())
                bundle.putString("countryList",   arguments?.getString("countryList").toString())
                bundle.putString("productsType", arguments?.getString("productsType").toString())
                bundle.putString("productType", arguments?.getString("productType").toString())
                bundle.putString("currentSellerId",   arguments?.getString("currentSellerId").toString())
                bundle.putString("products",  arguments?.getString("products").toString())
                bundle.putString("profileImage",  arguments?.getString("profileImage").toString())
                view.findNavController().navigate(R.id.action_customerInformationFragment_to_cityCommodityListFragment, bundle)

            }
            // The state level drops cityList and forwards only the state and country lists.
            if (arguments?.getString("CustomerInformationFragmentVar").toString() == "MapsStateCommodityListFragment") {
                val bundle = Bundle()
                bundle.putString("stateList",  arguments?.getString("stateList").toString())
                bundle.putString("countryList",   arguments?.getString("countryList").toString())
                bundle.putString("productsType", arguments?.getString("productsType").toString())
                bundle.putString("productType", arguments?.getString("productType").toString())
                bundle.putString("currentSellerId",   arguments?.getString("currentSellerId").toString())
                bundle.putString("products",  arguments?.getString("products").toString())
                bundle.putString("profileImage",  arguments?.getString("profileImage").toString())
                view.findNavController().navigate(R.id.action_customerInformationFragment_to_stateCommodityListFragment, bundle)
            }
            // The country level forwards only countryList among the place arguments.
            if (arguments?.getString("CustomerInformationFragmentVar").toString() == "MapsCountryCommodityListFragment") {
                val bundle = Bundle()
                bundle.putString("countryList",   arguments?.getString("countryList").toString())
                bundle.putString("productsType", arguments?.getString("productsType").toString())
                bundle.putString("productType", arguments?.getString("productType").toString())
                bundle.putString("currentSellerId",   arguments?.getString("currentSellerId").toString())
                bundle.putString("products",  arguments?.getString("products").toString())
                bundle.putString("profileImage",  arguments?.getString("profileImage").toString())
                view.findNavController().navigate(R.id.action_customerInformationFragment_to_mapsCountryCommodityListFragment, bundle)
            }
        }
    }

    /**
     * Runs each time the fragment starts, including on return from the dialer, so the favourite
     * state is read again each time. On the first display this seller read runs alongside the one
     * in onViewCreated. It refreshes the fields without touching the views.
     */
    override fun onStart() {
        super.onStart()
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
        // The path matches the one the add-favourite handler writes, so a saved favourite is found
        // here on the next start.
        val docRef = db.collection("users").document(currentUsersId).collection("productsFavorite").document(arguments?.getString("products").toString()).collection("favorite seller").document(arguments?.getString("currentSellerId").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // A missing document or field becomes "null", which is not "1", so the add
                    // button is shown.
                    varFavorite = document.getString("varFavorite").toString()
                    // Each branch makes one button visible and leaves the other as it already was,
                    // from the layout or from an earlier tap.
                    if (varFavorite =="1"){
                        binding.btnFavoriteCustomer.visibility = View.VISIBLE
                    } else {
                        binding.btnAddFavoriteCustomer.visibility = View.VISIBLE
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
     * binding is assigned here, and the lifecycle runs this before onViewCreated and onStart,
     * which both read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomerInformationBinding.inflate(inflater, container, false)
        return binding.root

    }
      /**
       * Reads users/{currentSellerId} and maps it to UsersInformation before calling onComplete.
       * If the document does not exist, toObject returns null and onComplete is never called, so
       * the lateinit fields stay unset. A failed read has no listener and calls nothing either.
       */
      private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        // The id is joined into the path string as given, so a missing argument reads the document
        // users/null.
        firestoreInstance.document("users/" + arguments?.getString("currentSellerId").toString()).get()
            .addOnSuccessListener {
                val users = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                onComplete(users)
            }
    }
}
