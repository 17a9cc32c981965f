/*
 * Shows one seller's advertisement profile to the signed-in user and lets that user call, rate,
 * locate and favorite the seller, all through Firestore. The seller id and a listing type arrive
 * as navigation arguments. onCreateView inflates the binding, and onViewCreated loads the seller's
 * user document through getCustomerInformation, then runs separate lookups that turn country,
 * state, city, job and occupation codes into names in the current language. onStart re-reads the
 * rating count and the favorite flag each time the screen shows. Ratings and favorites are each
 * written twice, once under the current user and once mirrored under the seller. Every Firestore
 * and Storage call is asynchronous, so the labels fill in as their callbacks arrive, in no fixed
 * order.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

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
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouInfoAdvertisementBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no view model: its state lives in the fields below. Firestore callbacks fill those fields,
 * and the click handlers registered in onViewCreated read them.
 */
class TakeMeWithYouInfoAdvertisementFragment : Fragment(){

    /**
     * Assigned in onCreateView. onViewCreated, onStart and every Firestore callback read it, so
     * all of them depend on the view having been inflated first.
     */
    private lateinit var binding: FragmentTakeMeWithYouInfoAdvertisementBinding
    /**
     * `db` and `firestoreInstance` both hold the default Firestore instance; `getInstance()`
     * returns the same object each time.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    private var ratingSellerClass =0
    private val db = FirebaseFirestore.getInstance()
    private var currentSellerId: String? = null
    /**
     * Read once, when the fragment is constructed. The !! throws if no user is signed in, so the
     * fragment can only be created after sign-in. Every rating and favorite path below uses this
     * uid as a document id.
     */
    private val currentUsersId= FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Initialised during construction, which forces the lazy `firestoreInstance` at that point.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * These lateinit fields are set only inside `getCustomerInformation` callbacks. The handlers
     * that read them (phone tap, add-favorite) do nothing until the seller document has loaded.
     */
    private lateinit var customerJob: String
    private lateinit var customerSector: String
    private lateinit var customerOccupation: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    private lateinit var customerProfileImage: String
    private var customerRatingBarVar =0F
    /**
     * These location codes are plain vars, not lateinit. Reading one before the seller loads gives
     * the text "null" instead of throwing. They are replaced once the seller document's city,
     * state and country arrive.
     */
    private var customerCity: String = "null"
    private var customerState: String = "null"
    private var customerCountry: String = "null"
    private var varFavorite = "0"
    /**
     * Holds the last rating chosen in any dialog, and the submit handler writes it as
     * ratingBarVar. It keeps its value across dialogs, so submitting a new dialog without touching
     * the bar sends the earlier rating, or 0 if none was ever chosen.
     */
    private var ratingSellerVal = 0F

    /**
     * Runs every time the fragment becomes visible, after onViewCreated the first time. The rating
     * count and the favorite button state are therefore fetched again on each return to this
     * screen.
     */
    override fun onStart() {
        super.onStart()
        // Starts an asynchronous count that fills the rating label; nothing below waits for it.
        readData()
        currentSellerId= arguments?.getString("currentSellerId").toString()
        // Refreshes the cached seller fields without touching any view. The same fields are also
        // assigned in onViewCreated, so whichever of the two loads finishes last supplies the
        // values the favorite handler reads.
        getCustomerInformation { customerInformation ->
            customerJob = customerInformation.job
            customerSector = customerInformation.sector
            customerOccupation = customerInformation.occupation
            customerName = customerInformation.name
            customerPhone = customerInformation.phone
            customerProfileImage = customerInformation.profileImage
            customerRatingBarVar = customerInformation.ratingBarVar.toFloat()
            customerCity = customerInformation.city
            customerState = customerInformation.state
            customerCountry = customerInformation.country

        }
        // Path users/<current uid>/TakeMeWithYouFavorite/<type>/favorite seller/<seller id>. This
        // is the same document the add button writes and the remove button deletes.
        db.collection("users").document(currentUsersId).collection("TakeMeWithYouFavorite")
            .document(arguments?.getString("type").toString())
            .collection("favorite seller").document(arguments?.getString("currentSellerId").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // A missing document or field makes getString return null, and toString turns
                    // that into "null". That is not "1", so the else branch runs and shows the add
                    // button.
                    val varFavoritedocument = document.getString("varFavorite").toString()
                    varFavorite = varFavoritedocument
                    // Sets only one button to VISIBLE; the other keeps whatever visibility the
                    // layout or an earlier click gave it.
                    if (varFavoritedocument == "1") {
                        binding.btnFavoriteTakeMeWithYou.visibility = View.VISIBLE

                    } else {
                        binding.btnAddFavoriteTakeMeWithYou.visibility = View.VISIBLE
                    }
                } else {
                    // Runs only when the callback gets a null snapshot. A document that does not
                    // exist still arrives as a snapshot and goes through the branch above.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

    }


    /**
     * Wires up the whole screen. One seller load fills the header and starts five lookups, and
     * then the click handlers and back handling are registered. The handlers are registered at
     * once, before the seller data arrives, which is why the phone and add-favorite handlers check
     * isInitialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each run of this callback assigns the same fields as onStart and then reads them
        // straight away. The lookups below therefore use the codes from this load, not from the
        // onStart load.
        getCustomerInformation { customerInformation ->
            customerJob = customerInformation.job
            customerSector = customerInformation.sector
            customerOccupation = customerInformation.occupation
            customerName = customerInformation.name
            customerPhone = customerInformation.phone
            customerProfileImage = customerInformation.profileImage
            customerRatingBarVar = customerInformation.ratingBarVar.toFloat()
            customerCity = customerInformation.city
            customerState = customerInformation.state
            customerCountry = customerInformation.country

            // Name and phone are shown as stored. The remaining fields are codes that need a
            // Firestore lookup before they become readable text.
            binding.textTakeMeWithYouName.text = customerName
            binding.textTakeMeWithYouPhone.text = customerPhone
            // maps/<country code> holds one field per language code with the country's display
            // name, and that name goes into the address label. If the load failed, customerCountry
            // would still be "null", but this code only runs after a successful load.
            db.collection("maps").document(customerCountry)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Compares the global language code with each supported code in turn. Only
                        // one can match, so at most one assignment runs: for "fr" the label gets
                        // document.getString("fr"). A code not in this list leaves the label as
                        // the layout set it, and an absent field shows the text "null".
                        if (language == "ar") {
                            binding.textTakeMeWithYouAddress.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textTakeMeWithYouAddress.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTakeMeWithYouAddress.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTakeMeWithYouAddress.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTakeMeWithYouAddress.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTakeMeWithYouAddress.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTakeMeWithYouAddress.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTakeMeWithYouAddress.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTakeMeWithYouAddress.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTakeMeWithYouAddress.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTakeMeWithYouAddress.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTakeMeWithYouAddress.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTakeMeWithYouAddress.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTakeMeWithYouAddress.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTakeMeWithYouAddress.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTakeMeWithYouAddress.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTakeMeWithYouAddress.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTakeMeWithYouAddress.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTakeMeWithYouAddress.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTakeMeWithYouAddress.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTakeMeWithYouAddress.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTakeMeWithYouAddress.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTakeMeWithYouAddress.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTakeMeWithYouAddress.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTakeMeWithYouAddress.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTakeMeWithYouAddress.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTakeMeWithYouAddress.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTakeMeWithYouAddress.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTakeMeWithYouAddress.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTakeMeWithYouAddress.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTakeMeWithYouAddress.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTakeMeWithYouAddress.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The same lookup one level down, at maps/<country>/state/<state>. The state code is a
            // document id inside the country's state subcollection.
            db.collection("maps").document(customerCountry).collection("state").document(customerState)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // The same list of language codes as the country lookup, writing to the
                        // state label instead.
                        if (language == "ar") {
                            binding.textTakeMeWithYouState.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textTakeMeWithYouState.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTakeMeWithYouState.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTakeMeWithYouState.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTakeMeWithYouState.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTakeMeWithYouState.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTakeMeWithYouState.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTakeMeWithYouState.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTakeMeWithYouState.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTakeMeWithYouState.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTakeMeWithYouState.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTakeMeWithYouState.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTakeMeWithYouState.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTakeMeWithYouState.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTakeMeWithYouState.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTakeMeWithYouState.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTakeMeWithYouState.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTakeMeWithYouState.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTakeMeWithYouState.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTakeMeWithYouState.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTakeMeWithYouState.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTakeMeWithYouState.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTakeMeWithYouState.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTakeMeWithYouState.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTakeMeWithYouState.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTakeMeWithYouState.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTakeMeWithYouState.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTakeMeWithYouState.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTakeMeWithYouState.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTakeMeWithYouState.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTakeMeWithYouState.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTakeMeWithYouState.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Three levels down, at maps/<country>/state/<state>/city/<city>. The three location
            // reads run in parallel, so the country, state and city labels can fill in any order.
            db.collection("maps").document(customerCountry).collection("state")
                .document(customerState)
                .collection("city").document(customerCity)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // The same per-language selection as above, writing to the city label. An
                        // unmatched language code leaves the city label untouched.
                        if (language == "ar") {
                            binding.textTakeMeWithYouCity.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textTakeMeWithYouCity.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTakeMeWithYouCity.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTakeMeWithYouCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTakeMeWithYouCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTakeMeWithYouCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTakeMeWithYouCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTakeMeWithYouCity.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTakeMeWithYouCity.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTakeMeWithYouCity.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTakeMeWithYouCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTakeMeWithYouCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTakeMeWithYouCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTakeMeWithYouCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTakeMeWithYouCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTakeMeWithYouCity.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTakeMeWithYouCity.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTakeMeWithYouCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTakeMeWithYouCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTakeMeWithYouCity.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTakeMeWithYouCity.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTakeMeWithYouCity.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTakeMeWithYouCity.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTakeMeWithYouCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTakeMeWithYouCity.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTakeMeWithYouCity.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTakeMeWithYouCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTakeMeWithYouCity.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTakeMeWithYouCity.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTakeMeWithYouCity.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTakeMeWithYouCity.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTakeMeWithYouCity.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // customerProfileImage is treated as a path inside the default Storage bucket, not as
            // a download URL. Glide loads from that reference and shows the account icon while the
            // image loads.
            val pathReference = storageInstance.getReference(customerProfileImage)
            // with(this) ties the request to this fragment's lifecycle, so Glide pauses or clears
            // it along with the fragment.
            GlideApp.with(this)
                .load(pathReference)
                .placeholder(R.drawable.ic_account_circle)
                .into(binding.imageViewTakeMeWithYou)

            // Path job/<sector>/<sector>/<job>: the sector code names both the document and its
            // subcollection. The job label gets the job's name in the current language.
            db.collection("job").document(customerSector).collection(customerSector).document(customerJob)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // The same per-language selection; for "en" the job label gets the
                        // document's "en" field, or "null" if that field is absent.
                        if (language == "ar") {
                            binding.textTakeMeWithYouJob.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textTakeMeWithYouJob.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTakeMeWithYouJob.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTakeMeWithYouJob.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTakeMeWithYouJob.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTakeMeWithYouJob.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTakeMeWithYouJob.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTakeMeWithYouJob.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTakeMeWithYouJob.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTakeMeWithYouJob.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTakeMeWithYouJob.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTakeMeWithYouJob.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTakeMeWithYouJob.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTakeMeWithYouJob.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTakeMeWithYouJob.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTakeMeWithYouJob.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTakeMeWithYouJob.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTakeMeWithYouJob.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTakeMeWithYouJob.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTakeMeWithYouJob.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTakeMeWithYouJob.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTakeMeWithYouJob.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTakeMeWithYouJob.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTakeMeWithYouJob.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTakeMeWithYouJob.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTakeMeWithYouJob.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTakeMeWithYouJob.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTakeMeWithYouJob.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTakeMeWithYouJob.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTakeMeWithYouJob.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTakeMeWithYouJob.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTakeMeWithYouJob.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Path job/<sector>/<sector>/<job>/<job>/<occupation>, which again reuses the job code
            // as the name of its subcollection. It runs in parallel with the job lookup above, not
            // after it.
            db.collection("job").document(customerSector).collection(customerSector)
                .document(customerJob).collection(customerJob)
                .document(customerOccupation)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // The same per-language selection, writing to the occupation label.
                        if (language == "ar") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTakeMeWithYouOccupation.text = document.getString("mr").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        }

        // ACTION_DIAL only opens the dialer with the number filled in. It needs no call
        // permission, and the user still places the call.
        binding.textTakeMeWithYouPhone.setOnClickListener {
            // The phone is known only after the seller load. Reading the lateinit field before
            // that would throw UninitializedPropertyAccessException.
            if (!::customerPhone.isInitialized) return@setOnClickListener
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$customerPhone")
            startActivity(intent)
        }
        // Passes the incoming arguments on to the seller contact screen as they are. Each argument
        // that is missing is sent as the text "null".
        binding.imageLocalTakeMeWithYou.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "CustomerInformationFragmentVar",
                arguments?.getString("CustomerInformationFragmentVar").toString()
            )
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString(
                "productType",
                arguments?.getString("productType").toString()
            )
            bundle.putString(
                "commodityFragmentVar",
                arguments?.getString("commodityFragmentVar").toString()
            )
            // cityList, stateList and countryList are only passed through here; this class does
            // not read them.
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            // commodityFragmentVar is put a second time with the same value. putString replaces
            // the earlier entry, so the bundle still holds one copy. currentSellerId below is
            // handled the same way.
            bundle.putString(
                "commodityFragmentVar",
                arguments?.getString("commodityFragmentVar").toString()
            )
            bundle.putString(
                "currentSellerId",
                arguments?.getString("currentSellerId").toString()
            )
            bundle.putString("products", arguments?.getString("products").toString())
            // Forwards the profileImage argument as received, not the path loaded from the seller
            // document.
            bundle.putString("profileImage", arguments?.getString("profileImage").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            // The action id must be valid from the current destination, or navigate throws
            // IllegalArgumentException.
            view.findNavController()
                .navigate(
                    R.id.action_customerInformationFragment_to_sellerContactInformationFragment3,
                    bundle
                )
        }

        // Builds a new dialog on every tap. The rating listener and the submit handler below close
        // over this dialog and its views.
        binding.linearLayoutRatingBarTakeMeWithYou.setOnClickListener {
            val inflater: LayoutInflater = LayoutInflater.from(context)
            // Inflated with a null parent because AlertDialog provides the container through
            // setView.
            val dialogView: View = inflater.inflate(R.layout.rating_dialog, null)
            val submitButton: Button = dialogView.findViewById(R.id.btnRatingDialog)
            val text: TextView = dialogView.findViewById(R.id.textRatingDialog)
            val ratingBar: RatingBar = dialogView.findViewById(R.id.ratingBarDialog)
            // show() creates the dialog, displays it and returns it, so the write callbacks can
            // later call dismiss on it.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(getString(R.string.evaluation))
                .show()
            // Maps the bar value to a label and a band from 1 to 5. The ranges leave gaps, such as
            // between 1.0 and 1.5, and a value in a gap changes neither the label nor the stored
            // rating. For 3.5 the fourth check matches: the label shows the good string, the band
            // becomes 4, and 3.5 is kept for submit.
            ratingBar.onRatingBarChangeListener =
                 RatingBar.OnRatingBarChangeListener { ratingBar, rating, _ ->
                     if (rating in 0.0..1.0) {
                         text.text = getString(R.string.bad)
                         ratingSellerClass = 1
                         ratingSellerVal = rating
                     }
                    if (rating in 1.5..2.0) {
                        text.text = getString(R.string.under_average)
                        ratingSellerClass = 2
                        ratingSellerVal = rating
                    }
                    if (rating in 2.5..3.0) {
                        text.text = getString(R.string.middle)
                        ratingSellerClass = 3
                        ratingSellerVal = rating
                    }
                    if (rating in 3.5..4.0) {
                        text.text = getString(R.string.good)
                        ratingSellerClass = 4
                        ratingSellerVal = rating
                    }
                    // 4.5 and 5.0 both give band 5 with the excellent label.
                    if (rating in 4.5..5.0) {
                        text.text = getString(R.string.excellent)
                        ratingSellerClass = 5
                        ratingSellerVal = rating
                    }
                     // Shown on every change, including values that fall in a gap.
                     Toast.makeText(context,"Given rating is : $rating", Toast.LENGTH_SHORT).show()
                }

            // Each tap writes whatever ratingSellerVal holds at that moment, together with the
            // current day formatted as dd/MM/yyyy in the device locale.
            submitButton.setOnClickListener {
                val rating = hashMapOf(
                    "ratingBarVar" to ratingSellerVal,
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                )
                // Path users/<current uid>/ratingSeller/<seller id> holds the rater's own record
                // of the rating, and merge keeps any other fields already in that document. Either
                // write's success dismisses the dialog, so it stays open only if both writes fail.
                db.collection("users").document(currentUsersId).collection("ratingSeller")
                    .document(arguments?.getString("currentSellerId").toString())
                    .set(rating, SetOptions.merge())
                    .addOnSuccessListener{dialog.dismiss()}
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                // Mirror under the seller, at users/<seller id>/ratingSeller/<current uid>; this
                // is the collection that readData counts. Because the document is keyed by the
                // rater's uid, a repeat rating replaces that user's entry instead of adding a new
                // one.
                db.collection("users")
                    .document(arguments?.getString("currentSellerId").toString())
                    .collection("ratingSeller")
                    .document(currentUsersId).set(rating, SetOptions.merge())
                    .addOnSuccessListener{dialog.dismiss()}
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

            }
        }
        // Saves a copy of the seller's fields as a favorite under the current user and mirrors it
        // under the seller's subscribers. It then swaps the buttons at once, without waiting for
        // either write.
        binding.btnAddFavoriteTakeMeWithYou.setOnClickListener {
            // customerProfileImage is the last lateinit field the load assigns, after job, sector,
            // occupation, name and phone. Once it is set, every other field read below is set too.
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // The map repeats the "job" key with the same value. hashMapOf keeps the last pair, so
            // only one entry is stored. varFavorite "1" is the value onStart checks when it
            // decides to show the filled button.
            val user = hashMapOf(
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
            // set without merge replaces the whole document, so adding the same seller again
            // overwrites the earlier favorite data.
            listUser.document(currentUsersId)
                .collection("TakeMeWithYouFavorite")
                .document(arguments?.getString("type").toString())
                .collection("favorite seller").document(arguments?.getString("currentSellerId").toString())
                .set(user)
                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

            // The same map is written under the seller at favorite Subscribers/<current uid>. This
            // is the mirror document the remove button also deletes.
            listUser.document(arguments?.getString("currentSellerId").toString())
                .collection("TakeMeWithYouFavorite")
                .document(arguments?.getString("type").toString())
                .collection("favorite Subscribers").document(currentUsersId)
                .set(user)
                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
            // The buttons swap here, not in the write callbacks; a failed write is only logged.
            binding.btnFavoriteTakeMeWithYou.visibility = View.VISIBLE
            binding.btnAddFavoriteTakeMeWithYou.visibility = View.INVISIBLE
            Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // Deletes both mirrored documents the add button writes. Deleting a document that does not
        // exist still succeeds in Firestore, so tapping twice does no harm to the data.
        binding.btnFavoriteTakeMeWithYou.setOnClickListener {
            listUser.document(currentUsersId)
                .collection("TakeMeWithYouFavorite")
                .document(arguments?.getString("type").toString())
                .collection("favorite seller")
                .document(arguments?.getString("currentSellerId").toString())
                .delete()
                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

            listUser.document(arguments?.getString("currentSellerId").toString())
                .collection("TakeMeWithYouFavorite")
                .document(arguments?.getString("type").toString())
                .collection("favorite Subscribers").document(currentUsersId)
                .delete()
                .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
            // As with adding, the buttons swap right away instead of waiting for the deletes.
            binding.btnFavoriteTakeMeWithYou.visibility = View.INVISIBLE
            binding.btnAddFavoriteTakeMeWithYou.visibility = View.VISIBLE
            Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
        }

        // Registered with viewLifecycleOwner, so the callback is removed together with the view,
        // and each new view registers its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back navigates to the list screen through an explicit action instead of popping the
            // stack. It forwards only type, countryListStart and bacTakeMeWithYou, and any missing
            // value goes as the text "null".
            val bundle = Bundle()
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("countryListStart", arguments?.getString("countryListStart").toString())
            bundle.putString(
                "bacTakeMeWithYou",
                arguments?.getString("bacTakeMeWithYou").toString()
            )
            view.findNavController()
                .navigate(R.id.action_takeMeWithYouInfoAdvertisementFragment_to_takeMeWithYouListAdvertisementFragment,
                    bundle)

        }
    }

    /**
     * Inflates the binding without attaching it to the container, because the fragment manager
     * adds the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTakeMeWithYouInfoAdvertisementBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Counts the documents in users/<seller id>/ratingSeller and shows the count in the rating
     * label. The label is set inside the loop, so after three documents it reads 3. With no
     * documents the loop never runs and the label keeps its previous text.
     */
    private fun readData() {
        // A local counter, so every call of readData counts from zero.
        var ratingCount = 0
        db.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("ratingSeller").get()
            .addOnSuccessListener { documents: QuerySnapshot ->
                for (document in documents) {
                    ratingCount++
                    binding.textRatingTakeMeWithYou.text = ratingCount.toString()
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

    }
    /**
     * Loads users/<seller id> and maps it onto UsersInformation. onComplete runs only when the
     * read succeeds and the object is not null. A missing document makes toObject return null, so
     * the callback is skipped. A failed read has no listener, so nothing happens in that case
     * either.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        val currentUserDoc: DocumentReference =
            firestoreInstance.document("users/" + arguments?.getString("currentSellerId").toString())
        currentUserDoc.get().addOnSuccessListener {
            val customerInformation = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
            onComplete(customerInformation)
        }
    }

}
