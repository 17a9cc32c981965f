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

/**
 * Shows one seller's profile: name and phone from the seller data, country, state, city, job and
 * occupation translated into the app language from Firestore lookup documents, the profile image
 * from Firebase Storage, and whether the signed-in user has marked this seller as a favorite.
 */
class AnimalsSellerFragment:Fragment() {
    private lateinit var binding: FragmentAnimalsSellerBinding
    /**
     * These lateinit fields are assigned only inside the getCustomerInformation callback. Reading
     * any of them before it fires throws UninitializedPropertyAccessException.
     */
    private lateinit var customerJob: String
    private lateinit var customerSector: String
    private lateinit var customerOccupation: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    private lateinit var customerProfileImage: String
    /**
     * These stay 0.0 until the callback assigns them.
     */
    private var customerRatingBarVar: Double = 0.0
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0

    // [START declare_firestore]
    private val firestormInstance by lazy { Firebase.firestore }

    /**
     * This is read once when the fragment object is created, not in onStart. A user must already
     * be signed in at that point; otherwise the !! throws a NullPointerException during
     * construction.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Reading firestormInstance here forces its lazy initializer while the fragment is being
     * constructed.
     */
    private val listUser: CollectionReference = firestormInstance.collection("users")
    // [END declare_firestore]

    // [START declare_storage]
    private val storageInstance by lazy { Firebase.storage }

    /**
     * Holds the favorite flag as text. It starts as "0", so the seller counts as not favorite
     * until the read completes.
     */
    private var varFavorite: String = "0"

    /**
     * Firebase.firestore returns the default instance, so db and firestormInstance refer to the
     * same Firestore.
     */
    private val db: FirebaseFirestore = Firebase.firestore
    /**
     * These hold the text "null" until the callback overwrites them. Each is used as a single
     * Firestore path segment, so a value containing "/" would be read as extra segments and point
     * at a different path.
     */
    private var customerCity: String = "null"
    private var customerState: String = "null"
    private var customerCountry: String = "null"

    /**
     * onStart runs each time the fragment becomes visible again, so all reads repeat and rewrite
     * the views every time. binding must already be set before this runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    override fun onStart() {
        super.onStart()
        // Every lookup below needs the seller's country, state, city, sector, job or occupation,
        // so each one is started inside this callback after those fields have been assigned. The
        // name and phone are written straight to the views; the other labels fill in later as each
        // read returns.
        getCustomerInformation{ userInformation ->
            customerJob = userInformation.job
            customerSector = userInformation.sector
            // Sector, job and occupation become path segments in the job lookups below, so they
            // must be assigned before those reads are built.
            customerOccupation = userInformation.occupation
            customerName = userInformation.name
            customerPhone = userInformation.phone
            customerProfileImage = userInformation.profileImage
            customerRatingBarVar = userInformation.ratingBarVar
            // City, state and country become document IDs in the maps lookups below, so they must
            // be assigned before those reads are built.
            customerCity = userInformation.city
            customerState = userInformation.state
            customerCountry = userInformation.country

            longitude = userInformation.longitude
            latitude = userInformation.latitude
            customerRatingBarVar = userInformation.ratingBarVar

            binding.textAnimalsSellerName.text = customerName
            binding.textAnimalsSellerPhone.text = customerPhone

            // [START get the country document]
            val docRef5: DocumentReference = db.collection("maps").document(customerCountry)
            // The country document lives at maps/{country} and holds one field per language code
            // with the translated name. A missing document still reaches the success listener;
            // getString then returns null, which the template shows as the text "null".
            docRef5.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The codes are all distinct, so at most one branch assigns the label.
                        // When getLanguage() returns a code not listed here, the label keeps the
                        // text it already had. Each code must match a field name in the document
                        // exactly.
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
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // States are stored under their country, at maps/{country}/state/{state}, so the same
            // state ID under two countries names two separate documents. This read is issued
            // alongside the country read, and neither waits for the other.
            val docRef6: DocumentReference = db.collection("maps").document(customerCountry).collection("state").document(customerState)
            docRef6.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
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

            // Cities nest one level further, at maps/{country}/state/{state}/city/{city}. All
            // three IDs must match the stored hierarchy, or the label shows "null".
            val docRef7: DocumentReference = db.collection("maps").document(customerCountry).collection("state")
                .document(customerState).collection("city").document(customerCity)
            docRef7.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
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
            GlideApp.with(this)
                .load(storageInstance.getReference(customerProfileImage))
                .placeholder(R.drawable.ic_account_circle)
                .into(binding.imageAnimalsSeller)
            // [END get the profile image]

            // [START get the job document]
            val docRef8: CollectionReference = db.collection("job")
            // The subcollection is named after the sector itself. For sector "s1" and job "j1" the
            // path is job/s1/s1/j1, and the label takes that document's field for the current
            // language code.
            docRef8.document(customerSector).collection(customerSector).document(customerJob)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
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
            // The occupation nests under the job the same way, through a subcollection named after
            // the job. For sector "s1", job "j1" and occupation "o1" the path is
            // job/s1/s1/j1/j1/o1. This read runs alongside the job read, and neither waits for the
            // other.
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
        // This read does not depend on the seller data, so it runs outside the callback and may
        // finish before or after the lookups inside it. Its path is users/{current
        // user}/AnimalsFavorite/{products}/favorite seller/{currentSellerId}. If the arguments or
        // either key is absent, the template makes that document ID the text "null".
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The string template turns a missing field, or a missing document, into the
                    // text "null". So varFavorite is never Kotlin null, and only the exact text
                    // "1" counts as a favorite.
                    varFavorite = "${document?.getString("varFavorite")}"
                    // With "1" the favorite button is shown; any other value, "null" included,
                    // shows the add button. Only one button is made visible here and neither is
                    // hidden, so the other keeps whatever visibility it already had.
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

}
