/*
 * Shows one seller's profile page in the animals section. It reads the seller's user document from
 * Firestore and writes the name and phone directly. It then turns the country, state, city, job
 * and occupation keys into labels by reading further documents whose field names are language
 * codes. The seller id, the products key and the name of the screen to return to all arrive as
 * fragment arguments, and they are passed on again when navigating back, to the seller's list or
 * to the contact page. The whole profile lookup is started from both onStart and onViewCreated,
 * and both write the same binding views, so the text that stays is whichever asynchronous reply
 * lands last. A favorite flag read from the viewer's own subtree decides which of two buttons
 * appears, and the add and remove handlers write or delete two mirrored documents, one under each
 * user, then swap the buttons without waiting for the result.
 */
package com.melvilio.elzajeeldz.fragment.animals

import android.content.ContentValues
import android.util.Log
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsSellerBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.language
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.melvilio.elzajeeldz.model.UsersInformation

/**
 * Suppresses the lint warning raised when setText receives concatenated or templated text. The
 * location and job labels below are filled from string templates such as
 * "${document?.getString("fr")}", which is the pattern that check reports.
 */
@SuppressLint("SetTextI18n")
class AnimalsSellerFragment:Fragment() {
    /**
     * Assigned once in onCreateView and used for every view write, including the writes inside
     * Firestore callbacks. onStart and onViewCreated both run after onCreateView, so the callbacks
     * they register always find it initialized.
     */
    private lateinit var binding: FragmentAnimalsSellerBinding
    /**
     * Key of the seller's job, copied from the seller's user document. It is a document id in the
     * job collection, not display text, and it stays uninitialized until getCustomerInformation
     * delivers a document, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var customerJob: String
    /**
     * Sector key. It is used twice in a row in both job paths, once as a document id and once as
     * the name of that document's subcollection.
     */
    private lateinit var customerSector: String
    /**
     * Occupation key, the last segment of the occupation path; like the other lateinit fields it
     * is set only inside the profile callback.
     */
    private lateinit var customerOccupation: String
    /**
     * The seller name and phone are shown verbatim, with no lookup. The phone is also the number
     * handed to the dialer, so its stored format is exactly what the dialer receives.
     */
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    /**
     * Storage path of the seller's picture, used by Glide and saved into the favorite documents.
     * addToFavorites treats its initialization as the sign that the whole seller profile has been
     * copied, because it is assigned in the same synchronous block as every other lateinit field.
     */
    private lateinit var customerProfileImage: String
    private var customerRatingBarVar: Double = 0.0
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0

    // [START declare_firestore]
    private val firestoreInstance by lazy { Firebase.firestore }

    /**
     * Read while the fragment is being constructed, so the fragment can only be created while a
     * user is signed in. With no current user the !! throws NullPointerException before any view
     * exists. The value is the id of the viewer's own user document and is the first key of the
     * favorite paths.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Reading firestoreInstance here forces its lazy initializer while the fragment is being
     * constructed.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    // [END declare_firestore]

    // [START declare_storage]
    private val storageInstance by lazy { Firebase.storage }

    /**
     * Favorite flag kept as text: "1" means the viewer has stored this seller as a favorite under
     * the current products key. Any other content, including the "null" produced when the field or
     * document is missing, counts as not favorite.
     */
    private var varFavorite: String = "0"

    /**
     * Firebase.firestore returns the default instance, so db and firestoreInstance refer to the
     * same Firestore.
     */
    private val db: FirebaseFirestore = Firebase.firestore
    /**
     * The location keys start as the text "null" rather than being lateinit, so reading them
     * before the profile arrives does not throw. Once the profile is loaded they become the
     * document ids of the maps/{country}/state/{state}/city/{city} lookup and the values saved
     * with a favorite.
     */
    private var customerCity: String = "null"
    private var customerState: String = "null"
    private var customerCountry: String = "null"

    /**
     * Runs each time the fragment becomes started, so coming back to this screen from another app
     * or from the background issues the seller read, the five label lookups, the image load and
     * the favorite read again. Nothing here is cancelled when the fragment stops, and replies that
     * arrive later still write into the binding.
     */
    override fun onStart() {
        super.onStart()
        // The lambda runs only when the seller document exists and can be mapped to
        // UsersInformation. Otherwise no field below is assigned, the labels keep their layout
        // text, and the lateinit keys stay unset.
        getCustomerInformation{ userInformation ->
            customerJob = userInformation.job
            customerSector = userInformation.sector
            customerOccupation = userInformation.occupation
            customerName = userInformation.name
            customerPhone = userInformation.phone
            // Assigned in this block, which is why addToFavorites can check it alone. The whole
            // block runs without interruption on the main thread, so a click handler can never see
            // only part of these assignments.
            customerProfileImage = userInformation.profileImage
            customerRatingBarVar = userInformation.ratingBarVar
            customerCity = userInformation.city
            customerState = userInformation.state
            customerCountry = userInformation.country

            longitude = userInformation.longitude
            latitude = userInformation.latitude
            customerRatingBarVar = userInformation.ratingBarVar

            // Name and phone are written at once. Every other label waits for its own Firestore
            // reply, and those replies may arrive in any order relative to each other and to the
            // onViewCreated pass.
            binding.textAnimalsSellerName.text = customerName
            binding.textAnimalsSellerPhone.text = customerPhone

            // [START get the country document]
            val docRef5: DocumentReference = db.collection("maps").document(customerCountry)
            // Reads the country document whose id is the seller's country key. Its fields are
            // named by language code and hold the country's name in that language. For example,
            // with a country key X and getLanguage() returning "fr", the label shows the "fr"
            // field of maps/X.
            docRef5.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Each code is tested in its own if rather than an else-if chain, so
                        // getLanguage() is called for all 32 codes, and in every branch the field
                        // read has the same name as the code compared. If the code matches none of
                        // them, the label keeps whatever text it already had, possibly from the
                        // onViewCreated pass. A matched but absent field becomes the text "null"
                        // through the template.
                        if (getLanguage() == "ar") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("ar")}"
                        }
                        if (getLanguage() == "en") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("en")}"
                        }
                        if (getLanguage() == "es") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("es")}"
                        }
                        if (getLanguage() == "fr") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("fr")}"
                        }
                        if (getLanguage() == "pt") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("pt")}"
                        }
                        if (getLanguage() == "zh") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("zh")}"
                        }
                        if (getLanguage() == "hi") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("hi")}"
                        }
                        if (getLanguage() == "fa") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("fa")}"
                        }
                        if (getLanguage() == "it") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("it")}"
                        }
                        if (getLanguage() == "vi") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("vi")}"
                        }
                        if (getLanguage() == "jv") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("jv")}"
                        }
                        if (getLanguage() == "pa") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("pa")}"
                        }
                        if (getLanguage() == "bn") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("bn")}"
                        }
                        if (getLanguage() == "ru") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("ru")}"
                        }
                        if (getLanguage() == "ja") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("ja")}"
                        }
                        if (getLanguage() == "tr") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("tr")}"
                        }
                        if (getLanguage() == "de") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("de")}"
                        }
                        if (getLanguage() == "ps") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("ps")}"
                        }
                        if (getLanguage() == "ur") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("ur")}"
                        }
                        if (getLanguage() == "ms") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("ms")}"
                        }
                        // "in" is handled like every other entry: it is only a field name, so the
                        // label shows whatever the maps documents store under the key "in".
                        if (getLanguage() == "in") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("in")}"
                        }
                        if (getLanguage() == "uk") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("uk")}"
                        }
                        if (getLanguage() == "am") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("am")}"
                        }
                        if (getLanguage() == "sw") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("sw")}"
                        }
                        if (getLanguage() == "ko") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("ko")}"
                        }
                        if (getLanguage() == "el") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("el")}"
                        }
                        if (getLanguage() == "sq") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("sq")}"
                        }
                        if (getLanguage() == "pl") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("pl")}"
                        }
                        if (getLanguage() == "th") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("th")}"
                        }
                        if (getLanguage() == "ta") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("ta")}"
                        }
                        if (getLanguage() == "te") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("te")}"
                        }
                        if (getLanguage() == "mr") {
                            binding.textAnimalsSellerCountry.text = "${document?.getString("mr")}"
                        }
                    } else {
                        // Logged under ContentValues.TAG, a constant taken from the Android
                        // content package; the other branches log under the literal tags "exist"
                        // and "error db".
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The state lookup is nested under the country as maps/{country}/state/{state}. It
            // starts at the same moment as the country read, not after it, so it depends only on
            // the keys copied from the seller document and not on the country reply.
            val docRef6: DocumentReference = db.collection("maps").document(customerCountry).collection("state").document(customerState)
            docRef6.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same language selection as the country label. For example, with "en" and
                        // a state document that has no "en" field, the state label reads "null".
                        if (getLanguage() == "ar") {
                            binding.textAnimalsSellerState.text = "${document?.getString("ar")}"
                        }
                        if (getLanguage() == "en") {
                            binding.textAnimalsSellerState.text = "${document?.getString("en")}"
                        }
                        if (getLanguage() == "es") {
                            binding.textAnimalsSellerState.text = "${document?.getString("es")}"
                        }
                        if (getLanguage() == "fr") {
                            binding.textAnimalsSellerState.text = "${document?.getString("fr")}"
                        }
                        if (getLanguage() == "pt") {
                            binding.textAnimalsSellerState.text = "${document?.getString("pt")}"
                        }
                        if (getLanguage() == "zh") {
                            binding.textAnimalsSellerState.text = "${document?.getString("zh")}"
                        }
                        if (getLanguage() == "hi") {
                            binding.textAnimalsSellerState.text = "${document?.getString("hi")}"
                        }
                        if (getLanguage() == "fa") {
                            binding.textAnimalsSellerState.text = "${document?.getString("fa")}"
                        }
                        if (getLanguage() == "it") {
                            binding.textAnimalsSellerState.text = "${document?.getString("it")}"
                        }
                        if (getLanguage() == "vi") {
                            binding.textAnimalsSellerState.text = "${document?.getString("vi")}"
                        }
                        if (getLanguage() == "jv") {
                            binding.textAnimalsSellerState.text = "${document?.getString("jv")}"
                        }
                        if (getLanguage() == "pa") {
                            binding.textAnimalsSellerState.text = "${document?.getString("pa")}"
                        }
                        if (getLanguage() == "bn") {
                            binding.textAnimalsSellerState.text = "${document?.getString("bn")}"
                        }
                        if (getLanguage() == "ru") {
                            binding.textAnimalsSellerState.text = "${document?.getString("ru")}"
                        }
                        if (getLanguage() == "ja") {
                            binding.textAnimalsSellerState.text = "${document?.getString("ja")}"
                        }
                        if (getLanguage() == "tr") {
                            binding.textAnimalsSellerState.text = "${document?.getString("tr")}"
                        }
                        if (getLanguage() == "de") {
                            binding.textAnimalsSellerState.text = "${document?.getString("de")}"
                        }
                        if (getLanguage() == "ps") {
                            binding.textAnimalsSellerState.text = "${document?.getString("ps")}"
                        }
                        if (getLanguage() == "ur") {
                            binding.textAnimalsSellerState.text = "${document?.getString("ur")}"
                        }
                        if (getLanguage() == "ms") {
                            binding.textAnimalsSellerState.text = "${document?.getString("ms")}"
                        }
                        if (getLanguage() == "in") {
                            binding.textAnimalsSellerState.text = "${document?.getString("in")}"
                        }
                        if (getLanguage() == "uk") {
                            binding.textAnimalsSellerState.text = "${document?.getString("uk")}"
                        }
                        if (getLanguage() == "am") {
                            binding.textAnimalsSellerState.text = "${document?.getString("am")}"
                        }
                        if (getLanguage() == "sw") {
                            binding.textAnimalsSellerState.text = "${document?.getString("sw")}"
                        }
                        if (getLanguage() == "ko") {
                            binding.textAnimalsSellerState.text = "${document?.getString("ko")}"
                        }
                        if (getLanguage() == "el") {
                            binding.textAnimalsSellerState.text = "${document?.getString("el")}"
                        }
                        if (getLanguage() == "sq") {
                            binding.textAnimalsSellerState.text = "${document?.getString("sq")}"
                        }
                        if (getLanguage() == "pl") {
                            binding.textAnimalsSellerState.text = "${document?.getString("pl")}"
                        }
                        if (getLanguage() == "th") {
                            binding.textAnimalsSellerState.text = "${document?.getString("th")}"
                        }
                        if (getLanguage() == "ta") {
                            binding.textAnimalsSellerState.text = "${document?.getString("ta")}"
                        }
                        if (getLanguage() == "te") {
                            binding.textAnimalsSellerState.text = "${document?.getString("te")}"
                        }
                        if (getLanguage() == "mr") {
                            binding.textAnimalsSellerState.text = "${document?.getString("mr")}"
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The city lookup is two levels down, maps/{country}/state/{state}/city/{city}, and
            // all three segments come from the seller document. A city key therefore resolves only
            // when it sits under that exact country and state: the keys X, Y and Z read
            // maps/X/state/Y/city/Z.
            val docRef7: DocumentReference = db.collection("maps").document(customerCountry).collection("state")
                .document(customerState).collection("city").document(customerCity)
            docRef7.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // As with country and state, an unmatched language code leaves the city
                        // label unchanged instead of clearing it.
                        if (getLanguage() == "ar") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("ar")}"
                        }
                        if (getLanguage() == "en") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("en")}"
                        }
                        if (getLanguage() == "es") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("es")}"
                        }
                        if (getLanguage() == "fr") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("fr")}"
                        }
                        if (getLanguage() == "pt") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("pt")}"
                        }
                        if (getLanguage() == "zh") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("zh")}"
                        }
                        if (getLanguage() == "hi") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("hi")}"
                        }
                        if (getLanguage() == "fa") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("fa")}"
                        }
                        if (getLanguage() == "it") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("it")}"
                        }
                        if (getLanguage() == "vi") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("vi")}"
                        }
                        if (getLanguage() == "jv") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("jv")}"
                        }
                        if (getLanguage() == "pa") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("pa")}"
                        }
                        if (getLanguage() == "bn") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("bn")}"
                        }
                        if (getLanguage() == "ru") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("ru")}"
                        }
                        if (getLanguage() == "ja") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("ja")}"
                        }
                        if (getLanguage() == "tr") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("tr")}"
                        }
                        if (getLanguage() == "de") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("de")}"
                        }
                        if (getLanguage() == "ps") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("ps")}"
                        }
                        if (getLanguage() == "ur") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("ur")}"
                        }
                        if (getLanguage() == "ms") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("ms")}"
                        }
                        if (getLanguage() == "in") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("in")}"
                        }
                        if (getLanguage() == "uk") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("uk")}"
                        }
                        if (getLanguage() == "am") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("am")}"
                        }
                        if (getLanguage() == "sw") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("sw")}"
                        }
                        if (getLanguage() == "ko") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("ko")}"
                        }
                        if (getLanguage() == "el") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("el")}"
                        }
                        if (getLanguage() == "sq") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("sq")}"
                        }
                        if (getLanguage() == "pl") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("pl")}"
                        }
                        if (getLanguage() == "th") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("th")}"
                        }
                        if (getLanguage() == "ta") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("ta")}"
                        }
                        if (getLanguage() == "te") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("te")}"
                        }
                        if (getLanguage() == "mr") {
                            binding.textAnimalsSellerCity.text = "${document?.getString("mr")}"
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // [START get the profile image]
            if (isAdded) {
                // The isAdded check above skips the load when the reply arrives after the fragment
                // has been detached, because Glide cannot start a request for a fragment that has
                // no context. with(this) ties the request to the fragment's lifecycle, and the
                // account-circle drawable is shown while the picture loads.
                GlideApp.with(this)
                    .load(storageInstance.getReference(customerProfileImage))
                    .placeholder(R.drawable.ic_account_circle)
                    .into(binding.imageAnimalsSeller)
            }
            // [END get the profile image]

            // [START get the job document]
            val docRef8: CollectionReference = db.collection("job")
            // The job label comes from job/{sector}/{sector}/{job}, where the sector key names
            // both a document and that document's own subcollection. For example, sector S and job
            // J read job/S/S/J, and the label shows that document's field for the current language
            // code.
            docRef8.document(customerSector).collection(customerSector).document(customerJob)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The same 32 language codes are tested here, and the blank line before
                        // the "mr" case changes nothing.
                        if (getLanguage() == "ar") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("ar")}"
                        }
                        if (getLanguage() == "en") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("en")}"
                        }
                        if (getLanguage() == "es") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("es")}"
                        }
                        if (getLanguage() == "fr") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("fr")}"
                        }
                        if (getLanguage() == "pt") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("pt")}"
                        }
                        if (getLanguage() == "zh") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("zh")}"
                        }
                        if (getLanguage() == "hi") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("hi")}"
                        }
                        if (getLanguage() == "fa") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("fa")}"
                        }
                        if (getLanguage() == "it") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("it")}"
                        }
                        if (getLanguage() == "vi") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("vi")}"
                        }
                        if (getLanguage() == "jv") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("jv")}"
                        }
                        if (getLanguage() == "pa") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("pa")}"
                        }
                        if (getLanguage() == "bn") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("bn")}"
                        }
                        if (getLanguage() == "ru") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("ru")}"
                        }
                        if (getLanguage() == "ja") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("ja")}"
                        }
                        if (getLanguage() == "tr") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("tr")}"
                        }
                        if (getLanguage() == "de") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("de")}"
                        }
                        if (getLanguage() == "ps") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("ps")}"
                        }
                        if (getLanguage() == "ur") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("ur")}"
                        }
                        if (getLanguage() == "ms") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("ms")}"
                        }
                        if (getLanguage() == "in") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("in")}"
                        }
                        if (getLanguage() == "uk") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("uk")}"
                        }
                        if (getLanguage() == "am") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("am")}"
                        }
                        if (getLanguage() == "sw") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("sw")}"
                        }
                        if (getLanguage() == "ko") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("ko")}"
                        }
                        if (getLanguage() == "el") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("el")}"
                        }
                        if (getLanguage() == "sq") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("sq")}"
                        }
                        if (getLanguage() == "pl") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("pl")}"
                        }
                        if (getLanguage() == "th") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("th")}"
                        }
                        if (getLanguage() == "ta") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("ta")}"
                        }
                        if (getLanguage() == "te") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("te")}"
                        }

                        if (getLanguage() == "mr") {
                            binding.textAnimalsSellerJob.text = "${document?.getString("mr")}"
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // [END get the job document]

            // [START get the occupation document]
            val docRef9: CollectionReference = db.collection("job")
            // The occupation follows the same doubled pattern one level deeper,
            // job/{sector}/{sector}/{job}/{job}/{occupation}, so S, J and O read job/S/S/J/J/O. It
            // runs in parallel with the job read and needs only the keys, not the job document's
            // reply.
            docRef9.document(customerSector).collection(customerSector).document(customerJob)
                .collection(customerJob).document(customerOccupation)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (getLanguage() == "ar") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("ar")}"
                        }
                        if (getLanguage() == "en") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("en")}"
                        }
                        if (getLanguage() == "es") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("es")}"
                        }
                        if (getLanguage() == "fr") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("fr")}"
                        }
                        if (getLanguage() == "pt") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("pt")}"
                        }
                        if (getLanguage() == "zh") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("zh")}"
                        }
                        if (getLanguage() == "hi") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("hi")}"
                        }
                        if (getLanguage() == "fa") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("fa")}"
                        }
                        if (getLanguage() == "it") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("it")}"
                        }
                        if (getLanguage() == "vi") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("vi")}"
                        }
                        if (getLanguage() == "jv") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("jv")}"
                        }
                        if (getLanguage() == "pa") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("pa")}"
                        }
                        if (getLanguage() == "bn") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("bn")}"
                        }
                        if (getLanguage() == "ru") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("ru")}"
                        }
                        if (getLanguage() == "ja") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("ja")}"
                        }
                        if (getLanguage() == "tr") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("tr")}"
                        }
                        if (getLanguage() == "de") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("de")}"
                        }
                        if (getLanguage() == "ps") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("ps")}"
                        }
                        if (getLanguage() == "ur") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("ur")}"
                        }
                        if (getLanguage() == "ms") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("ms")}"
                        }
                        if (getLanguage() == "in") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("in")}"
                        }
                        if (getLanguage() == "uk") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("uk")}"
                        }
                        if (getLanguage() == "am") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("am")}"
                        }
                        if (getLanguage() == "sw") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("sw")}"
                        }
                        if (getLanguage() == "ko") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("ko")}"
                        }
                        if (getLanguage() == "el") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("el")}"
                        }
                        if (getLanguage() == "sq") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("sq")}"
                        }
                        if (getLanguage() == "pl") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("pl")}"
                        }
                        if (getLanguage() == "th") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("th")}"
                        }
                        if (getLanguage() == "ta") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("ta")}"
                        }
                        if (getLanguage() == "te") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("te")}"
                        }
                        if (getLanguage() == "mr") {
                            binding.textAnimalsSellerOccupation.text = "${document?.getString("mr")}"
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // [END get the occupation document]
        }
        // [START retrieve favorite/not]
        val docRef: DocumentReference =  db.collection("users").document(currentUsersId)
            .collection("AnimalsFavorite").document("${arguments?.getString("products")}")
            .collection("favorite seller").document("${arguments?.getString("currentSellerId")}")
        // Reads users/{me}/AnimalsFavorite/{products}/favorite seller/{seller}, the same document
        // addToFavorites writes and removeFromFavorites deletes. The read sits outside the profile
        // callback, so it starts on every onStart without waiting for the seller data, and it uses
        // only the arguments and the viewer id.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // For a missing document or field, getString yields null and the template
                    // turns it into the text "null", which takes the not-favorite branch. For
                    // example, a first visit shows the add button.
                    varFavorite = "${document?.getString("varFavorite")}"
                    // This block makes one of the two buttons visible and hides neither, so the
                    // other keeps the visibility it had. A later onStart cannot undo a swap made
                    // by a click, but it can reveal the second button too if the stored flag
                    // disagrees with what the screen shows.
                    if (varFavorite == "1") {
                        binding.fcbFavoriteCustomerAnimals.visibility = View.VISIBLE
                    } else {
                        binding.fcbAddFavoriteCustomerAnimals.visibility = View.VISIBLE
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // [END retrieve favorite/not]
    }


    /**
     * Sets the title, installs the back handler and the click listeners, and starts a second full
     * load of the seller profile. This load chooses translations with the language value instead
     * of getLanguage(), and its results overwrite, or are overwritten by, the onStart pass
     * depending on which reply arrives last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Casting the host to AppCompatActivity throws ClassCastException if the fragment is
        // placed in another kind of activity. The safe call on supportActionBar only covers a host
        // that has no action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // The title is the seller name passed in by the caller, not the name read from Firestore.
        // If nameSeller is absent, toString on the null result sets the title to "null".
        actionBar?.title = arguments?.getString("nameSeller").toString()

        // Back navigation returns to the list the seller was opened from, passing its arguments back
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner) {

            // animalsBac names the screen that opened this one. Each of the six branches rebuilds
            // that screen's argument bundle and navigates with the matching action id. Because the
            // registered callback takes over the back press, a value that matches none of the six,
            // including a missing argument, leaves the user on this screen.
            if (arguments?.getString("animalsBac").toString() == "AnimalsProductsCountrySellerFragment"){
                // The country-level product list receives productsCategory, countryList, products,
                // productsType and seller. Every value goes through toString, so an argument
                // missing here arrives there as the text "null" rather than as an absent key.
                val args3 = Bundle()
                args3.putString("productsCategory", arguments?.getString("productsCategory").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())
                args3.putString("seller", arguments?.getString("seller").toString())

                // navigate with an action id needs that action to be reachable from this
                // fragment's destination in the navigation graph, otherwise NavController throws
                // IllegalArgumentException when back is pressed.
                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalsProductsCountrySellerFragment,
                        args3
                    )
            }

            // The exhibitor lists are keyed by the seller instead of by a category, so this branch
            // forwards currentSellerId and leaves out productsCategory and seller.
            if (arguments?.getString("animalsBac").toString() == "AnimalExhibitorCountryListFragment"){
                val args3 = Bundle()
                args3.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalExhibitorCountryListFragment,
                        args3
                    )
            }

            // The state-level product list gets the country branch's five keys plus stateList,
            // which narrows that list to one state.
            if (arguments?.getString("animalsBac").toString() == "AnimalsProductsStateSellerFragment"){
                val args3 = Bundle()
                args3.putString("productsCategory", arguments?.getString("productsCategory").toString())
                args3.putString("stateList", arguments?.getString("stateList").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())
                args3.putString("seller", arguments?.getString("seller").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalsProductsStateSellerFragment,
                        args3
                    )
            }

            // The state-level exhibitor list gets stateList, countryList, products, productsType
            // and currentSellerId, mirroring the country exhibitor branch with the state added.
            if (arguments?.getString("animalsBac").toString() == "AnimalExhibitorStateListFragment"){
                val args3 = Bundle()
                args3.putString("stateList", arguments?.getString("stateList").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())
                args3.putString("currentSellerId", arguments?.getString("currentSellerId").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalExhibitorStateListFragment,
                        args3
                    )
            }

            // The city-level product list carries the widest bundle: cityList and stateList on top
            // of the country-level keys, seven entries in all.
            if (arguments?.getString("animalsBac").toString() == "AnimalsProductsCitySellerFragment"){
                val args3 = Bundle()
                args3.putString("cityList", arguments?.getString("cityList").toString())
                args3.putString("stateList", arguments?.getString("stateList").toString())
                args3.putString("productsCategory", arguments?.getString("productsCategory").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())
                args3.putString("seller", arguments?.getString("seller").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalsProductsCitySellerFragment,
                        args3
                    )
            }

            // The city-level exhibitor list receives cityList, stateList, currentSellerId,
            // countryList, products and productsType. It is the last branch, and after it the
            // callback simply returns.
            if (arguments?.getString("animalsBac").toString() == "AnimalExhibitorCityListFragment"){
                val args3 = Bundle()
                args3.putString("cityList", arguments?.getString("cityList").toString())
                args3.putString("stateList", arguments?.getString("stateList").toString())
                args3.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalExhibitorCityListFragmentt,
                        args3
                    )
            }

        }

        // A second request for the same seller document. It assigns the same lateinit fields again
        // and rewrites the same views, but it is registered here, so it runs once per view
        // creation, while the onStart copy repeats on every start.
        getCustomerInformation{customerInformation ->
            customerJob = customerInformation.job
            customerSector = customerInformation.sector
            customerOccupation = customerInformation.occupation
            customerName = customerInformation.name
            customerPhone = customerInformation.phone
            customerProfileImage = customerInformation.profileImage
            customerRatingBarVar = customerInformation.ratingBarVar
            customerCity = customerInformation.city
            customerState = customerInformation.state
            // Unlike the onStart pass, this one does not copy longitude, latitude or the rating;
            // it keeps only the fields the labels and favorites use.
            customerCountry = customerInformation.country

            binding.textAnimalsSellerName.text = customerName
            binding.textAnimalsSellerPhone.text = customerPhone

            // Same country lookup as in onStart, but the text is built with toString on the
            // nullable result instead of a template. A missing field still shows as "null", so
            // both forms give identical text for the same document.
            db.collection("maps").document(customerCountry)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // If language and getLanguage() hold different codes, the two passes write
                        // different translations into the same label, and the reply that lands
                        // last decides what stays.
                        if (language == "ar"){
                            binding.textAnimalsSellerCountry.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerCountry.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerCountry.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerCountry.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerCountry.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerCountry.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerCountry.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerCountry.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerCountry.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerCountry.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerCountry.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerCountry.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerCountry.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerCountry.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerCountry.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerCountry.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerCountry.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerCountry.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerCountry.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerCountry.text = document.getString("ms").toString()
                        }
                        if (language == "in"){
                            binding.textAnimalsSellerCountry.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerCountry.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerCountry.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerCountry.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerCountry.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerCountry.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerCountry.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerCountry.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerCountry.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerCountry.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerCountry.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerCountry.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Same path, maps/{country}/state/{state}, as the onStart state lookup; it is started
            // alongside the country read and does not wait for it.
            db.collection("maps").document(customerCountry).collection("state").document(customerState)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){
                            binding.textAnimalsSellerState.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerState.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerState.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerState.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerState.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerState.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerState.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerState.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerState.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerState.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerState.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerState.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerState.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerState.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerState.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerState.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerState.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerState.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerState.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerState.text = document.getString("ms").toString()
                        }
                        if (language == "in"){
                            binding.textAnimalsSellerState.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerState.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerState.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerState.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerState.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerState.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerState.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerState.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerState.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerState.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerState.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerState.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Same city path as in onStart. A key missing at any of the three levels leads to a
            // snapshot without the language field, and the label shows "null".
            db.collection("maps").document(customerCountry).collection("state").document(customerState).collection("city").document(customerCity)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){
                            binding.textAnimalsSellerCity.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerCity.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerCity.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerCity.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerCity.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerCity.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerCity.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerCity.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerCity.text = document.getString("ms").toString()
                        }
                        if (language == "in"){
                            binding.textAnimalsSellerCity.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerCity.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerCity.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerCity.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerCity.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerCity.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerCity.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerCity.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerCity.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerCity.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // getReference with a path resolves against the app's default storage bucket and makes
            // no network call. Building the reference before the isAdded check therefore costs
            // nothing when the load is skipped.
            val storageReference = storageInstance.getReference(customerProfileImage)

            // Same attachment check as in the onStart pass. The two loads target the same
            // ImageView, and Glide replaces the earlier request with the later one.
            if (isAdded) {
                GlideApp
                    .with(this)
                    .load(storageReference)
                    .placeholder(R.drawable.ic_account_circle)
                    .into(binding.imageAnimalsSeller)
            }

            // The path is built from customerInformation directly instead of from the fields just
            // copied from it. Both hold the same strings, so the path is
            // job/{sector}/{sector}/{job} as in onStart.
            db.collection("job").document(customerInformation.sector).collection(customerInformation.sector).document(customerInformation.job)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){
                            binding.textAnimalsSellerJob.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerJob.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerJob.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerJob.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerJob.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerJob.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerJob.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerJob.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerJob.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerJob.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerJob.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerJob.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerJob.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerJob.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerJob.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerJob.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerJob.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerJob.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerJob.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerJob.text = document.getString("ms").toString()
                        }
                        if (language == "in"){
                            binding.textAnimalsSellerJob.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerJob.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerJob.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerJob.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerJob.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerJob.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerJob.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerJob.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerJob.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerJob.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerJob.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerJob.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The occupation path job/{sector}/{sector}/{job}/{job}/{occupation} is also built
            // from customerInformation, matching the job read above segment for segment.
            db.collection("job").document(customerInformation.sector).collection(customerInformation.sector).document(customerInformation.job).collection(customerInformation.job).document(customerInformation.occupation)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerOccupation.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerOccupation.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerOccupation.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerOccupation.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerOccupation.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerOccupation.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerOccupation.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerOccupation.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerOccupation.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerOccupation.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerOccupation.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerOccupation.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerOccupation.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerOccupation.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ms").toString()
                        }
                        if (language == "in"){
                            binding.textAnimalsSellerOccupation.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerOccupation.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerOccupation.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerOccupation.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerOccupation.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerOccupation.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerOccupation.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerOccupation.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerOccupation.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerOccupation.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        }

        // The listeners are wired once per view. Button visibility, not any check inside the
        // handlers, decides which action the user can trigger, so each handler assumes its button
        // was the one showing.
        binding.fcbAddFavoriteCustomerAnimals.setOnClickListener {
            addToFavorites(it)
        }
        binding.fcbFavoriteCustomerAnimals.setOnClickListener {
            removeFromFavorites(it)
        }
        // Tapping the picture opens the contact page using the seller id from the arguments, not
        // from the loaded profile, so it can be used before the profile arrives.
        binding.imageAnimalsSeller.setOnClickListener {
            openContactInformation(view)
        }
        // Opens the seller's own product list; like the contact page, it depends only on
        // arguments, not on the loaded profile.
        binding.buttonAnimalsSeller.setOnClickListener {
            openAnimalsSellerList(view)
        }
        // The dial handler reads customerPhone, which is lateinit, so it relies on the seller
        // profile having loaded; before that the phone label still shows its layout text.
        binding.textAnimalsSellerPhone.setOnClickListener {
            dialCustomerPhone(it)
        }

    }

    // Stores the favorite both under the current user and under the seller's subscribers.
    private fun addToFavorites(it: View) {
        // The early return stops the write, the button swap and the toast from happening before
        // the seller profile arrives. customerProfileImage is assigned in the same main-thread
        // block as every other seller field, so once it is initialized the rest are set too, and
        // the "null" defaults of the location fields have already been overwritten.
        if (!::customerProfileImage.isInitialized) return
        // One map serves both documents, so the viewer's favorite-seller entry and the seller's
        // subscriber entry carry identical fields. varFavorite "1" is the value the onStart read
        // looks for to show the filled button, and merchant_uid repeats the seller id that is also
        // the document id.
        val like = hashMapOf(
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
        // Path users/{me}/AnimalsFavorite/{products}/favorite seller/{seller}. set replaces any
        // document already there, so adding twice leaves one entry with the newest field values
        // rather than a duplicate. The listeners take their log strings from the clicked view's
        // context, the parameter named it, because the listener lambdas name their own parameters.
        listUser
            .document(currentUsersId)
            .collection("AnimalsFavorite")
            .document(arguments?.getString("products").toString())
            .collection("favorite seller")
            .document(arguments?.getString("currentSellerId").toString())
            .set(like)
            .addOnSuccessListener { documentReference ->
                Log.d(
                    "TAG",
                    it.context.getString(R.string.DocumentSnapshot_successfully_written)
                )
            }
            .addOnFailureListener { e ->
                Log.w("TAG", it.context.getString(R.string.Error_writing_document), e)
            }
        // Mirror write under the seller: users/{seller}/AnimalsFavorite/{products}/favorite
        // Subscribers/{me}. The two writes are separate calls, not a batch, so one can succeed
        // while the other fails, leaving the two sides holding different states.
        listUser
            .document(arguments?.getString("currentSellerId").toString())
            .collection("AnimalsFavorite")
            .document(arguments?.getString("products").toString())
            .collection("favorite Subscribers")
            .document(currentUsersId)
            .set(like)
            .addOnSuccessListener { documentReference ->
                Log.d(
                    "TAG",
                    it.context.getString(R.string.DocumentSnapshot_successfully_written)
                )
            }
            .addOnFailureListener { e ->
                Log.w("TAG", it.context.getString(R.string.Error_writing_document), e)
            }

        // The buttons and the toast change right away instead of inside the success listeners, so
        // the screen shows the new state even if both writes later fail. The next onStart read
        // then shows what Firestore holds on the viewer's side.
        binding.fcbFavoriteCustomerAnimals.visibility = View.VISIBLE
        binding.fcbAddFavoriteCustomerAnimals.visibility = View.INVISIBLE
        Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Deletes the same two documents addToFavorites writes. There is no initialization guard here
     * because only the arguments and the viewer id are needed, not the seller profile.
     */
    private fun removeFromFavorites(it: View) {
        // Deleting a document that does not exist still succeeds in Firestore, so a second removal
        // has no further effect and logs success again. The success log reuses the "successfully
        // written" message even though this is a delete.
        listUser
            .document(currentUsersId)
            .collection("AnimalsFavorite")
            .document(arguments?.getString("products").toString())
            .collection("favorite seller")
            .document(arguments?.getString("currentSellerId").toString())
            .delete()
            .addOnSuccessListener { documentReference ->
                Log.d(
                    "TAG",
                    it.context.getString(R.string.DocumentSnapshot_successfully_written)
                )
            }
            .addOnFailureListener { e ->
                Log.w("TAG", it.context.getString(R.string.Error_writing_document), e)
            }
        // Mirror delete under the seller's subscribers. As with the writes, the two deletes are
        // independent and can end with different results.
        listUser
            .document(arguments?.getString("currentSellerId").toString())
            .collection("AnimalsFavorite")
            .document(arguments?.getString("products").toString())
            .collection("favorite Subscribers")
            .document(currentUsersId)
            .delete()
            .addOnSuccessListener { documentReference ->
                Log.d(
                    "TAG",
                    it.context.getString(R.string.DocumentSnapshot_successfully_written)
                )
            }
            .addOnFailureListener { e ->
                Log.w("TAG", it.context.getString(R.string.Error_writing_document), e)
            }

        // The button swap is the reverse of the one in addToFavorites and, again, does not wait
        // for the deletes to finish.
        binding.fcbFavoriteCustomerAnimals.visibility = View.INVISIBLE
        binding.fcbAddFavoriteCustomerAnimals.visibility = View.VISIBLE
        Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG)
            .show()

    }
     /**
      * Passes only currentSellerId, so the contact page gets nothing else from this screen; a
      * missing argument reaches it as the text "null".
      */
     private fun openContactInformation(view: View){
        val bundle = Bundle()
         bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
         view.findNavController()
             .navigate(R.id.action_animalsSellerFragment_to_sellerContactInformationFragment, bundle)
    }
    /**
     * Forwards the five keys the seller's product list needs. productsAdjective is never read
     * here, but it must be in this fragment's arguments for the list to receive a real value
     * instead of "null".
     */
    private fun openAnimalsSellerList(view: View){
        val bundle = Bundle()
        bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
        bundle.putString("nameSeller", arguments?.getString("nameSeller").toString())
        bundle.putString("products", arguments?.getString("products").toString())
        bundle.putString("productsType", arguments?.getString("productsType").toString())
        bundle.putString("productsAdjective", arguments?.getString("productsAdjective").toString())
        view.findNavController().navigate(R.id.action_animalsSellerFragment_to_animalsSellerListFragment, bundle)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and the user still presses call. If no app handles the intent, startActivity throws
     * ActivityNotFoundException.
     */
    private fun dialCustomerPhone(it: View) {

        val intent = Intent(Intent.ACTION_DIAL)
        // The stored phone is appended after tel: exactly as it is, with no cleanup. For example,
        // 0555 12 34 56 becomes tel:0555 12 34 56, and a # in the stored value would be parsed as
        // the start of a URI fragment and dropped from the number.
        intent.data = Uri.parse("tel:" + customerPhone)
        startActivity(intent)
    }

    /**
     * Inflates the layout without attaching it, because the fragment manager adds the returned
     * root to the container itself. binding is assigned here and nowhere else.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnimalsSellerBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Reads users/{currentSellerId} once and maps it with toObject. onComplete is called at most
     * once per call and only on the success path, so both callers get either a full
     * UsersInformation or nothing.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit){
        // There is no failure listener, so a network or permission error produces no callback at
        // all and the screen keeps its layout text. If currentSellerId is missing, the path is
        // built as "users/" + "null", which is users/null.
        firestoreInstance.document("users/"+ arguments?.getString("currentSellerId").toString()).get().addOnSuccessListener { documentSnapshot ->
            val customUser = documentSnapshot.toObject(UsersInformation::class.java)?: return@addOnSuccessListener
            // Reached only when toObject produced an object. For a missing document toObject
            // returns null and the elvis return exits first, so callers never receive an empty
            // profile.
            onComplete(customUser)
        }
    }

}
