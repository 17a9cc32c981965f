/*
 * Shows one user's profile: name, phone, photo, a localized country, state and city, and a
 * localized job and occupation, with a tap-to-dial phone field and a rating dialog. The user's ID
 * comes from the fragment arguments, and getCustomerInformation reads that user's Firestore
 * document. Its callback in onViewCreated stores the fields, fills the plain text views, starts
 * the photo load and fires five independent lookups under the maps and job collections. Each
 * lookup document holds one name per language code, and each lookup writes only its own TextView,
 * so the five may finish in any order. onStart separately reads the product document named by the
 * products argument.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import android.annotation.SuppressLint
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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentCustomerInformationFavoriteBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import androidx.fragment.app.Fragment

class CustomerInformationFavoriteFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by every callback and click listener below, all of which
     * run only after the view exists.
     */
    private lateinit var binding: FragmentCustomerInformationFavoriteBinding
    /**
     * Created on first use, which is the photo load inside the user callback.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * These lateinit fields are first assigned inside the getCustomerInformation callback and are
     * only read later in that same callback, so they are never read before assignment in the code
     * shown.
     */
    private lateinit var customerJob: String
    private lateinit var customerSector: String
    private lateinit var customerOccupation: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    /**
     * Filled from the user document's ratingBarVar, converted to Float, and kept at 0F until that
     * read succeeds.
     */
    private var customerRatingBarVar: Float = 0F
    private lateinit var customerProfileImage: String
    /**
     * These three start as the text "null" and are replaced by the user document's values before
     * they are used as Firestore document IDs.
     */
    private var customerCity: String = "null"
    private var customerState: String = "null"
    private var customerCountry: String = "null"
    /**
     * Set in onStart from the product document's image field; it stays null until that read
     * succeeds.
     */
    private var productsImage: String? = null
    private lateinit var currentSellerId: String
    /**
     * db and firestoreInstance both hold the default FirebaseFirestore instance. Reads through
     * either one go to the same database.
     */
    val db = FirebaseFirestore.getInstance()
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Runs on every start of the fragment, so the product is read again each time it returns to
     * the foreground. In the fragment lifecycle this runs after onViewCreated, so the user read
     * there does not wait for this step.
     */
    override fun onStart() {
        super.onStart()
        // A missing argument turns into the text "null" because toString is called on a nullable
        // String.
        currentSellerId = arguments?.getString("currentSellerId").toString()
        // The products argument is the document ID; if it is missing, the ID becomes the text
        // "null".
        db.collection("product").document(arguments?.getString("products").toString())
            .get()
            .addOnSuccessListener { result ->
                Log.d("exist", "Document Snapshot Data: " + result.data)
                // A snapshot with no image field gives null, which toString turns into the text
                // "null".
                productsImage = result.getString("image").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Inflates the generated binding and keeps it in a field so the async callbacks and listeners
     * can reach the views.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCustomerInformationFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda runs only after users/{id} is read and converted to UsersInformation. When
        // the read fails or the document is missing, nothing below it runs, and the views keep
        // their layout defaults.
        getCustomerInformation { usersInformation ->
            customerJob = usersInformation.job
            customerSector = usersInformation.sector
            customerOccupation = usersInformation.occupation
            customerName = usersInformation.name
            customerPhone = usersInformation.phone
            customerProfileImage = usersInformation.profileImage
            // Converted so the value fits the Float field; no view in this file shows it.
            customerRatingBarVar = usersInformation.ratingBarVar.toFloat()
            customerCity = usersInformation.city
            customerState = usersInformation.state
            customerCountry = usersInformation.country
            // Name and phone are shown as stored; only the location and job fields go through a
            // language lookup.
            binding.textCustomerNameFavorite.text = customerName
            binding.textCustomerPhoneFavorite.text = customerPhone
            // Each lookup document holds the localized name under the language code
            val docRef = db.collection("maps").document(customerCountry)
            // A successful get also delivers a snapshot for a document that does not exist; such
            // a document leaves the view as it is. When the language key is absent, getString
            // returns null and toString writes the text "null" into the view.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // The language value is compared with 32 codes one by one. At most one
                        // comparison matches, because the value is a single code, and an unlisted
                        // code leaves the address view unchanged. For example, language "fr" sets
                        // the text to the document's "fr" field.
                        if (language == "ar") binding.textCustomerAddressFavorite.text = document.getString("ar").toString()
                        if (language == "en") binding.textCustomerAddressFavorite.text = document.getString("en").toString()
                        if (language == "es") binding.textCustomerAddressFavorite.text = document.getString("es").toString()
                        if (language == "fr") binding.textCustomerAddressFavorite.text = document.getString("fr").toString()
                        if (language == "pt") binding.textCustomerAddressFavorite.text = document.getString("pt").toString()
                        if (language == "zh") binding.textCustomerAddressFavorite.text = document.getString("zh").toString()
                        if (language == "hi") binding.textCustomerAddressFavorite.text = document.getString("hi").toString()
                        if (language == "fa") binding.textCustomerAddressFavorite.text = document.getString("fa").toString()
                        if (language == "it") binding.textCustomerAddressFavorite.text = document.getString("it").toString()
                        if (language == "vi") binding.textCustomerAddressFavorite.text = document.getString("vi").toString()
                        if (language == "jv") binding.textCustomerAddressFavorite.text = document.getString("jv").toString()
                        if (language == "pa") binding.textCustomerAddressFavorite.text = document.getString("pa").toString()
                        if (language == "bn") binding.textCustomerAddressFavorite.text = document.getString("bn").toString()
                        if (language == "ru") binding.textCustomerAddressFavorite.text = document.getString("ru").toString()
                        if (language == "ja") binding.textCustomerAddressFavorite.text = document.getString("ja").toString()
                        if (language == "tr") binding.textCustomerAddressFavorite.text = document.getString("tr").toString()
                        if (language == "de") binding.textCustomerAddressFavorite.text = document.getString("de").toString()
                        if (language == "ps") binding.textCustomerAddressFavorite.text = document.getString("ps").toString()
                        if (language == "ur") binding.textCustomerAddressFavorite.text = document.getString("ur").toString()
                        if (language == "ms") binding.textCustomerAddressFavorite.text = document.getString("ms").toString()
                        if (language == "in") binding.textCustomerAddressFavorite.text = document.getString("in").toString()
                        if (language == "uk") binding.textCustomerAddressFavorite.text = document.getString("uk").toString()
                        if (language == "am") binding.textCustomerAddressFavorite.text = document.getString("am").toString()
                        if (language == "sw") binding.textCustomerAddressFavorite.text = document.getString("sw").toString()
                        if (language == "ko") binding.textCustomerAddressFavorite.text = document.getString("ko").toString()
                        if (language == "el") binding.textCustomerAddressFavorite.text = document.getString("el").toString()
                        if (language == "sq") binding.textCustomerAddressFavorite.text = document.getString("sq").toString()
                        if (language == "pl") binding.textCustomerAddressFavorite.text = document.getString("pl").toString()
                        if (language == "th") binding.textCustomerAddressFavorite.text = document.getString("th").toString()
                        if (language == "ta") binding.textCustomerAddressFavorite.text = document.getString("ta").toString()
                        if (language == "te") binding.textCustomerAddressFavorite.text = document.getString("te").toString()
                        if (language == "mr") binding.textCustomerAddressFavorite.text = document.getString("mr").toString()
                    }
                    else { Log.d(ContentValues.TAG, "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // State level, nested under the same country document. If either ID does not match a
            // stored document, the snapshot does not exist and the state view keeps its layout
            // text.
            val docRef2 = db.collection("maps").document(customerCountry).collection("state").document(customerState)
            docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        // Uses the same 32 language codes as the country lookup, here writing the
                        // state view.
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar") binding.textCustomerStateFavorite.text = document.getString("ar").toString()
                        if (language == "en") binding.textCustomerStateFavorite.text = document.getString("en").toString()
                        if (language == "es") binding.textCustomerStateFavorite.text = document.getString("es").toString()
                        if (language == "fr") binding.textCustomerStateFavorite.text = document.getString("fr").toString()
                        if (language == "pt") binding.textCustomerStateFavorite.text = document.getString("pt").toString()
                        if (language == "zh") binding.textCustomerStateFavorite.text = document.getString("zh").toString()
                        if (language == "hi") binding.textCustomerStateFavorite.text = document.getString("hi").toString()
                        if (language == "fa") binding.textCustomerStateFavorite.text = document.getString("fa").toString()
                        if (language == "it") binding.textCustomerStateFavorite.text = document.getString("it").toString()
                        if (language == "vi") binding.textCustomerStateFavorite.text = document.getString("vi").toString()
                        if (language == "jv") binding.textCustomerStateFavorite.text = document.getString("jv").toString()
                        if (language == "pa") binding.textCustomerStateFavorite.text = document.getString("pa").toString()
                        if (language == "bn") binding.textCustomerStateFavorite.text = document.getString("bn").toString()
                        if (language == "ru") binding.textCustomerStateFavorite.text = document.getString("ru").toString()
                        if (language == "ja") binding.textCustomerStateFavorite.text = document.getString("ja").toString()
                        if (language == "tr") binding.textCustomerStateFavorite.text = document.getString("tr").toString()
                        if (language == "de") binding.textCustomerStateFavorite.text = document.getString("de").toString()
                        if (language == "ps") binding.textCustomerStateFavorite.text = document.getString("ps").toString()
                        if (language == "ur") binding.textCustomerStateFavorite.text = document.getString("ur").toString()
                        if (language == "ms") binding.textCustomerStateFavorite.text = document.getString("ms").toString()
                        if (language == "in") binding.textCustomerStateFavorite.text = document.getString("in").toString()
                        if (language == "uk") binding.textCustomerStateFavorite.text = document.getString("uk").toString()
                        if (language == "am") binding.textCustomerStateFavorite.text = document.getString("am").toString()
                        if (language == "sw") binding.textCustomerStateFavorite.text = document.getString("sw").toString()
                        if (language == "ko") binding.textCustomerStateFavorite.text = document.getString("ko").toString()
                        if (language == "el") binding.textCustomerStateFavorite.text = document.getString("el").toString()
                        if (language == "sq") binding.textCustomerStateFavorite.text = document.getString("sq").toString()
                        if (language == "pl") binding.textCustomerStateFavorite.text = document.getString("pl").toString()
                        if (language == "th") binding.textCustomerStateFavorite.text = document.getString("th").toString()
                        if (language == "ta") binding.textCustomerStateFavorite.text = document.getString("ta").toString()
                        if (language == "te") binding.textCustomerStateFavorite.text = document.getString("te").toString()
                        if (language == "mr") binding.textCustomerStateFavorite.text = document.getString("mr").toString()
                    }
                    else { Log.d(ContentValues.TAG, "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // City level, three documents deep. It is fired together with the two lookups above
            // rather than after them, since each one builds its full path from the stored IDs.
            val docRef3 = db.collection("maps").document(customerCountry).collection("state").document(customerState).collection("city").document(customerCity)
            docRef3.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        // Same language selection as above, writing the city view. Any other code
                        // leaves it unchanged.
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar") binding.textCustomerCityFavorite.text = document.getString("ar").toString()
                        if (language == "en") binding.textCustomerCityFavorite.text = document.getString("en").toString()
                        if (language == "es") binding.textCustomerCityFavorite.text = document.getString("es").toString()
                        if (language == "fr") binding.textCustomerCityFavorite.text = document.getString("fr").toString()
                        if (language == "pt") binding.textCustomerCityFavorite.text = document.getString("pt").toString()
                        if (language == "zh") binding.textCustomerCityFavorite.text = document.getString("zh").toString()
                        if (language == "hi") binding.textCustomerCityFavorite.text = document.getString("hi").toString()
                        if (language == "fa") binding.textCustomerCityFavorite.text = document.getString("fa").toString()
                        if (language == "it") binding.textCustomerCityFavorite.text = document.getString("it").toString()
                        if (language == "vi") binding.textCustomerCityFavorite.text = document.getString("vi").toString()
                        if (language == "jv") binding.textCustomerCityFavorite.text = document.getString("jv").toString()
                        if (language == "pa") binding.textCustomerCityFavorite.text = document.getString("pa").toString()
                        if (language == "bn") binding.textCustomerCityFavorite.text = document.getString("bn").toString()
                        if (language == "ru") binding.textCustomerCityFavorite.text = document.getString("ru").toString()
                        if (language == "ja") binding.textCustomerCityFavorite.text = document.getString("ja").toString()
                        if (language == "tr") binding.textCustomerCityFavorite.text = document.getString("tr").toString()
                        if (language == "de") binding.textCustomerCityFavorite.text = document.getString("de").toString()
                        if (language == "ps") binding.textCustomerCityFavorite.text = document.getString("ps").toString()
                        if (language == "ur") binding.textCustomerCityFavorite.text = document.getString("ur").toString()
                        if (language == "ms") binding.textCustomerCityFavorite.text = document.getString("ms").toString()
                        if (language == "in") binding.textCustomerCityFavorite.text = document.getString("in").toString()
                        if (language == "uk") binding.textCustomerCityFavorite.text = document.getString("uk").toString()
                        if (language == "am") binding.textCustomerCityFavorite.text = document.getString("am").toString()
                        if (language == "sw") binding.textCustomerCityFavorite.text = document.getString("sw").toString()
                        if (language == "ko") binding.textCustomerCityFavorite.text = document.getString("ko").toString()
                        if (language == "el") binding.textCustomerCityFavorite.text = document.getString("el").toString()
                        if (language == "sq") binding.textCustomerCityFavorite.text = document.getString("sq").toString()
                        if (language == "pl") binding.textCustomerCityFavorite.text = document.getString("pl").toString()
                        if (language == "th") binding.textCustomerCityFavorite.text = document.getString("th").toString()
                        if (language == "ta") binding.textCustomerCityFavorite.text = document.getString("ta").toString()
                        if (language == "te") binding.textCustomerCityFavorite.text = document.getString("te").toString()
                        if (language == "mr") binding.textCustomerCityFavorite.text = document.getString("mr").toString()
                    }
                    else { Log.d(ContentValues.TAG, "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Glide.with(this) on a fragment needs it attached to an activity. This callback
            // arrives asynchronously, so the check skips the image load once the fragment has left
            // its host.
            if (isAdded) {
                // The profile image value is used as a path in the default Storage bucket. The
                // placeholder icon shows until the image is loaded.
                GlideApp.with(this)
                    .load(storageInstance.getReference(customerProfileImage))
                    .placeholder(R.drawable.ic_account_circle)
                    .into(binding.imageViewCustomerFavorite)
            }
            // Job lookup. The sector ID names both a document and the subcollection under it, for
            // example sector "S" and job "J" give job/S/S/J.
            db.collection("job").document(customerSector).collection(customerSector).document(customerJob)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        // Same 32-code selection, writing the job view.
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar") binding.textCustomerJobFavorite.text = document.getString("ar").toString()
                        if (language == "en") binding.textCustomerJobFavorite.text = document.getString("en").toString()
                        if (language == "es") binding.textCustomerJobFavorite.text = document.getString("es").toString()
                        if (language == "fr") binding.textCustomerJobFavorite.text = document.getString("fr").toString()
                        if (language == "pt") binding.textCustomerJobFavorite.text = document.getString("pt").toString()
                        if (language == "zh") binding.textCustomerJobFavorite.text = document.getString("zh").toString()
                        if (language == "hi") binding.textCustomerJobFavorite.text = document.getString("hi").toString()
                        if (language == "fa") binding.textCustomerJobFavorite.text = document.getString("fa").toString()
                        if (language == "it") binding.textCustomerJobFavorite.text = document.getString("it").toString()
                        if (language == "vi") binding.textCustomerJobFavorite.text = document.getString("vi").toString()
                        if (language == "jv") binding.textCustomerJobFavorite.text = document.getString("jv").toString()
                        if (language == "pa") binding.textCustomerJobFavorite.text = document.getString("pa").toString()
                        if (language == "bn") binding.textCustomerJobFavorite.text = document.getString("bn").toString()
                        if (language == "ru") binding.textCustomerJobFavorite.text = document.getString("ru").toString()
                        if (language == "ja") binding.textCustomerJobFavorite.text = document.getString("ja").toString()
                        if (language == "tr") binding.textCustomerJobFavorite.text = document.getString("tr").toString()
                        if (language == "de") binding.textCustomerJobFavorite.text = document.getString("de").toString()
                        if (language == "ps") binding.textCustomerJobFavorite.text = document.getString("ps").toString()
                        if (language == "ur") binding.textCustomerJobFavorite.text = document.getString("ur").toString()
                        if (language == "ms") binding.textCustomerJobFavorite.text = document.getString("ms").toString()
                        if (language == "in") binding.textCustomerJobFavorite.text = document.getString("in").toString()
                        if (language == "uk") binding.textCustomerJobFavorite.text = document.getString("uk").toString()
                        if (language == "am") binding.textCustomerJobFavorite.text = document.getString("am").toString()
                        if (language == "sw") binding.textCustomerJobFavorite.text = document.getString("sw").toString()
                        if (language == "ko") binding.textCustomerJobFavorite.text = document.getString("ko").toString()
                        if (language == "el") binding.textCustomerJobFavorite.text = document.getString("el").toString()
                        if (language == "sq") binding.textCustomerJobFavorite.text = document.getString("sq").toString()
                        if (language == "pl") binding.textCustomerJobFavorite.text = document.getString("pl").toString()
                        if (language == "th") binding.textCustomerJobFavorite.text = document.getString("th").toString()
                        if (language == "ta") binding.textCustomerJobFavorite.text = document.getString("ta").toString()
                        if (language == "te") binding.textCustomerJobFavorite.text = document.getString("te").toString()
                        if (language == "mr") binding.textCustomerJobFavorite.text = document.getString("mr").toString()
                    }
                    else { Log.d(ContentValues.TAG, "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Occupation is one level below the job, and the job ID is reused as the subcollection
            // name. Continuing the example above, occupation "O" gives job/S/S/J/J/O.
            val docRef4 = db.collection("job").document(customerSector).collection(customerSector).document(customerJob).collection(customerJob).document(customerOccupation)
            docRef4.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        // Same 32-code selection, writing the occupation view. A missing language
                        // field writes "null", as noted above.
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        if (language == "ar") binding.textCustomerOccupationFavorite.text = document.getString("ar").toString()
                        if (language == "en") binding.textCustomerOccupationFavorite.text = document.getString("en").toString()
                        if (language == "es") binding.textCustomerOccupationFavorite.text = document.getString("es").toString()
                        if (language == "fr") binding.textCustomerOccupationFavorite.text = document.getString("fr").toString()
                        if (language == "pt") binding.textCustomerOccupationFavorite.text = document.getString("pt").toString()
                        if (language == "zh") binding.textCustomerOccupationFavorite.text = document.getString("zh").toString()
                        if (language == "hi") binding.textCustomerOccupationFavorite.text = document.getString("hi").toString()
                        if (language == "fa") binding.textCustomerOccupationFavorite.text = document.getString("fa").toString()
                        if (language == "it") binding.textCustomerOccupationFavorite.text = document.getString("it").toString()
                        if (language == "vi") binding.textCustomerOccupationFavorite.text = document.getString("vi").toString()
                        if (language == "jv") binding.textCustomerOccupationFavorite.text = document.getString("jv").toString()
                        if (language == "pa") binding.textCustomerOccupationFavorite.text = document.getString("pa").toString()
                        if (language == "bn") binding.textCustomerOccupationFavorite.text = document.getString("bn").toString()
                        if (language == "ru") binding.textCustomerOccupationFavorite.text = document.getString("ru").toString()
                        if (language == "ja") binding.textCustomerOccupationFavorite.text = document.getString("ja").toString()
                        if (language == "tr") binding.textCustomerOccupationFavorite.text = document.getString("tr").toString()
                        if (language == "de") binding.textCustomerOccupationFavorite.text = document.getString("de").toString()
                        if (language == "ps") binding.textCustomerOccupationFavorite.text = document.getString("ps").toString()
                        if (language == "ur") binding.textCustomerOccupationFavorite.text = document.getString("ur").toString()
                        if (language == "ms") binding.textCustomerOccupationFavorite.text = document.getString("ms").toString()
                        if (language == "in") binding.textCustomerOccupationFavorite.text = document.getString("in").toString()
                        if (language == "uk") binding.textCustomerOccupationFavorite.text = document.getString("uk").toString()
                        if (language == "am") binding.textCustomerOccupationFavorite.text = document.getString("am").toString()
                        if (language == "sw") binding.textCustomerOccupationFavorite.text = document.getString("sw").toString()
                        if (language == "ko") binding.textCustomerOccupationFavorite.text = document.getString("ko").toString()
                        if (language == "el") binding.textCustomerOccupationFavorite.text = document.getString("el").toString()
                        if (language == "sq") binding.textCustomerOccupationFavorite.text = document.getString("sq").toString()
                        if (language == "pl") binding.textCustomerOccupationFavorite.text = document.getString("pl").toString()
                        if (language == "th") binding.textCustomerOccupationFavorite.text = document.getString("th").toString()
                        if (language == "ta") binding.textCustomerOccupationFavorite.text = document.getString("ta").toString()
                        if (language == "te") binding.textCustomerOccupationFavorite.text = document.getString("te").toString()
                        if (language == "mr") binding.textCustomerOccupationFavorite.text = document.getString("mr").toString()
                    }
                    else { Log.d(ContentValues.TAG, "No such document") }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        }
        // Reads the number from the view rather than from customerPhone, so a tap before the user
        // read completes dials whatever text the layout holds.
        binding.textCustomerPhoneFavorite.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so no call permission is needed.
            val callIntent = Intent(Intent.ACTION_DIAL)
            // Uri.encode escapes characters that would otherwise change the URI's meaning. For
            // example, "+1 555" becomes "%2B1%20555" after "tel:".
            callIntent.data =
                Uri.parse("tel:" + Uri.encode(binding.textCustomerPhoneFavorite.text as String))
            startActivity(callIntent)
        }
        // Each tap inflates a fresh dialog view, so the rating bar starts from the layout's
        // default value every time.
        binding.linearLayoutRatingBarFavoriteCustomer.setOnClickListener {
            // Inflated with a null parent because AlertDialog supplies the container through
            // setView.
            val v: View = LayoutInflater.from(context).inflate(R.layout.rating_dialog, null)
            val button = v.findViewById<Button>(R.id.btnRatingDialog)
            val textRatingDialog = v.findViewById<TextView>(R.id.textRatingDialog)
            val ratingBarDialog = v.findViewById<RatingBar>(R.id.ratingBarDialog)
            // show() both builds and displays the dialog, and returns it so the button below can
            // dismiss it.
            val dialog = AlertDialog.Builder(context)
                .setView(v)
                .setTitle(getString(R.string.evaluation))
                .show()
            // The five ranges do not overlap, so at most one label is set for a given rating. For
            // example, 3.5 and 4.0 both fall in 3.5..4.0 and give "good", 4.5 gives "excellent",
            // and 0.5 gives "bad".
            ratingBarDialog.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                    if (rating.toDouble() in 0.0..1.0) textRatingDialog.text = getString(R.string.bad)
                    if (rating.toDouble() in 1.5..2.0) textRatingDialog.text = getString(R.string.under_average)
                    if (rating.toDouble() in 2.5..3.0) textRatingDialog.text = getString(R.string.middle)
                    if (rating.toDouble() in 3.5..4.0) textRatingDialog.text = getString(R.string.good)
                    if (rating.toDouble() in 4.5..5.0) textRatingDialog.text = getString(R.string.excellent)
                    // The toast shows the raw value on every change, so 3.5 is shown as "Given
                    // rating is : 3.5".
                    Toast.makeText(context, "Given rating is : $rating", Toast.LENGTH_SHORT).show() }
            // Dismissing the dialog is all the button does.
            button.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Reads users/{id} using the currentSellerId argument directly, not the field set in onStart.
     * That matters because this is called from onViewCreated, which runs before onStart.
     */
    private fun getCustomerInformation(onComplete: (usersInformation: UsersInformation) -> Unit) {
        // A missing argument puts the text "null" into the path. The call registers no failure
        // listener, so a failed read never calls onComplete.
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}").get().addOnSuccessListener {
            // toObject returns null for a document that does not exist, and the early return then
            // skips onComplete, so callers only ever receive a populated UsersInformation.
            val usersInformation = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
            // Called on the Firestore callback thread, which for these listeners is the main
            // thread, so onComplete may touch views directly.
            onComplete(usersInformation)
        }
    }
}
