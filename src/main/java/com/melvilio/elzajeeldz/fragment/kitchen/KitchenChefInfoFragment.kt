/*
 * Shows the profile of another user, whose id arrives as the "currentSellerId" argument, and lets
 * the signed-in user act on it. onCreateView inflates the view binding; onViewCreated wires every
 * click handler and the back-press handler, then loads the profile and resolves its country,
 * state, city, job and occupation ids into labels for the current language. onStart runs the
 * profile load again and reads a favorite document to decide which of the two favorite buttons to
 * show. The customer* fields are the state shared between the async Firestore callbacks and the
 * click handlers, which check that the profile has arrived before reading them. Ratings and
 * favorites are written twice, once under each of the two users, so both sides hold a matching
 * record.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.app.AlertDialog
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentKitchenChefInfoBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fragment with no constructor arguments; everything it shows or writes is keyed by strings from
 * its arguments bundle plus the signed-in user's id. The class-wide suppression silences Kotlin's
 * name-shadowing warning.
 */
@Suppress("NAME_SHADOWING")
class KitchenChefInfoFragment : Fragment() {

    /**
     * Created on first use, which happens when the profile callback builds the image reference.
     */
    private val storageInstance by lazy { createStorageInstance() }

    /**
     * Although this is lazy, the listUser initializer below reads it during construction, so the
     * instance is created as soon as the fragment object is built.
     */
    private val firestoreInstance by lazy { createFirestoreInstance() }

    /**
     * Set in onCreateView. Every later lifecycle method and callback reads it, so nothing here may
     * touch the views before onCreateView has run.
     */
    private lateinit var binding: FragmentKitchenChefInfoBinding

    /**
     * Job id taken from the profile and used as a document id under the "job" tree; it stays unset
     * until the first profile callback.
     */
    private lateinit var customerJob: String

    /**
     * Sector id. In the job lookups it serves as both a document id and the name of the
     * subcollection beneath that document.
     */
    private lateinit var customerSector: String

    /**
     * Occupation id, used as the leaf document id of the deepest job lookup.
     */
    private lateinit var customerOccupation: String

    /**
     * Display name, shown on screen and stored as "merchant" in the favorite records.
     */
    private lateinit var customerName: String

    /**
     * Phone string, shown on screen and put into a tel: URI by the phone click handler, which
     * checks isInitialized before reading it.
     */
    private lateinit var customerPhone: String

    /**
     * Storage path of the profile picture. The callbacks assign it after job, sector, occupation,
     * name and phone, so once this is initialized all of those are set too.
     */
    private lateinit var customerProfileImage: String

    /**
     * The profile's ratingBarVar, converted to Float and assigned on each profile load.
     */
    private var customerRatingBarVar: Float = 0.0F

    /**
     * Last value chosen on the dialog's rating bar. It stays 0 until the bar changes, so a submit
     * without touching the bar writes 0.
     */
    private var ratingSellerVal: Float = 0F

    /**
     * Bucket from 1 to 5 chosen by the rating listener, paired with ratingSellerVal.
     */
    private var ratingSellerClass: Int = 0

    /**
     * Same default Firestore instance as firestoreInstance; both names reach the same database.
     */
    private val db = FirebaseFirestore.getInstance()

    /**
     * Read once when the fragment is constructed. The !! throws if no user is signed in, so this
     * screen may only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Root "users" collection that the favorite handlers use for both the current user's and the
     * other user's documents.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Holds the literal text "null" until a profile arrives. It is used as a document id in the
     * "maps" lookups and stored in the favorite map.
     */
    private var customerCity: String = "null"

    /**
     * State id with the same "null" default. It is both a path segment under the country and the
     * parent of the city lookup.
     */
    private var customerState: String = "null"

    /**
     * Country id. Every address lookup starts from maps/{customerCountry}, so all three location
     * labels depend on it.
     */
    private var customerCountry: String = "null"

    /**
     * Favorite flag read back from the favorite document, where "1" means the other user is
     * already a favorite. A missing field or document turns into the text "null" through toString.
     */
    private var varFavorite: String = "0"

    /**
     * Runs every time the fragment becomes started, so returning to this screen refreshes both the
     * profile fields and the favorite button state.
     */
    override fun onStart() {
        super.onStart()

        // This pass only refreshes the fields and does not touch the views; the labels are filled
        // by the onViewCreated callback.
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

        // The path is users/{me}/KitchenFavorite/{kitchen}/favorite seller/{other}, the same
        // document the add handler writes and the remove handler deletes. A missing argument
        // becomes the text "null" through toString, so the path is still built.
        val docRef = db.collection("users")
            .document(currentUsersId)
            .collection("KitchenFavorite").document(arguments?.getString("kitchen").toString())
            .collection("favorite seller")
            .document(arguments?.getString("currentSellerId").toString())
        // Asynchronous; the listeners run later, after onStart has returned.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // For a document that does not exist, getString returns null, which toString
                    // turns into "null". That does not equal "1", so the add button is shown.
                    varFavorite = document.getString("varFavorite").toString()
                    // For example, a stored varFavorite of "1" reveals the remove button; any
                    // other value reveals the add button. Only the chosen button's visibility is
                    // set here.
                    if (varFavorite == "1") {
                        binding.btnFavoriteKitchenChef.visibility = View.VISIBLE

                    } else {
                        binding.btnAddFavoriteKitchenChef.visibility = View.VISIBLE
                    }

                } else {
                    // Logged under ContentValues.TAG, which is the android.content.ContentValues
                    // constant imported at the top.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

    }

    /**
     * The profile request starts first, but its callback arrives later, so all listeners below are
     * registered while the customer* fields may still be unset.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The callback assigns the fields, fills name and phone, then starts five independent
        // lookups plus an image load. They finish in any order and each writes only its own view.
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



            // Name and phone are shown directly from the profile; the location and job fields hold
            // ids that need a second lookup to become text.
            binding.textKitchenChefName.text = customerName
            binding.textKitchenChefPhone.text = customerPhone

            // maps/{country} holds one string field per language code. The field named by the
            // app-wide language value becomes the address text.
            val docRef = db.collection("maps")
                .document(customerCountry)

            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Each check compares against a different code, so at most one assignment
                        // runs. For example, language "de" reads field "de". If the language
                        // matches none of the listed codes, the view keeps its previous text.
                        if (language == "ar") {
                            binding.textKitchenChefAddress.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textKitchenChefAddress.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textKitchenChefAddress.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textKitchenChefAddress.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textKitchenChefAddress.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textKitchenChefAddress.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textKitchenChefAddress.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textKitchenChefAddress.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textKitchenChefAddress.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textKitchenChefAddress.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textKitchenChefAddress.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textKitchenChefAddress.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textKitchenChefAddress.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textKitchenChefAddress.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textKitchenChefAddress.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textKitchenChefAddress.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textKitchenChefAddress.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textKitchenChefAddress.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textKitchenChefAddress.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textKitchenChefAddress.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textKitchenChefAddress.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textKitchenChefAddress.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            binding.textKitchenChefAddress.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textKitchenChefAddress.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textKitchenChefAddress.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textKitchenChefAddress.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textKitchenChefAddress.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textKitchenChefAddress.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textKitchenChefAddress.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textKitchenChefAddress.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textKitchenChefAddress.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textKitchenChefAddress.text = document.getString("mr").toString()
                        }

                    } else {
                        // Logged under ContentValues.TAG; no view is changed on this branch.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The state document lives under its country, at maps/{country}/state/{state}, so the
            // same state id under another country names a different document.
            val docRef2 = db.collection("maps")
                .document(customerCountry)
                .collection("state")
                .document(customerState)

            docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The same per-language field selection as the address block, applied to
                        // the state label.
                        if (language == "ar") {
                            binding.textKitchenChefState.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textKitchenChefState.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textKitchenChefState.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textKitchenChefState.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textKitchenChefState.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textKitchenChefState.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textKitchenChefState.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textKitchenChefState.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textKitchenChefState.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textKitchenChefState.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textKitchenChefState.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textKitchenChefState.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textKitchenChefState.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textKitchenChefState.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textKitchenChefState.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textKitchenChefState.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textKitchenChefState.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textKitchenChefState.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textKitchenChefState.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textKitchenChefState.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textKitchenChefState.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textKitchenChefState.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            binding.textKitchenChefState.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textKitchenChefState.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textKitchenChefState.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textKitchenChefState.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textKitchenChefState.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textKitchenChefState.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textKitchenChefState.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textKitchenChefState.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textKitchenChefState.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textKitchenChefState.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Path maps/{country}/state/{state}/city/{city}. All three location lookups reuse the
            // same country and state ids, so a city resolves only inside its own state.
            val docRef3 = db.collection("maps")
                .document(customerCountry)
                .collection("state")
                .document(customerState)
                .collection("city")
                .document(customerCity)

            docRef3.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The same per-language field selection, applied to the city label; an
                        // unmatched language leaves the city text unchanged.
                        if (language == "ar") {
                            binding.textKitchenChefCity.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textKitchenChefCity.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textKitchenChefCity.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textKitchenChefCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textKitchenChefCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textKitchenChefCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textKitchenChefCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textKitchenChefCity.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textKitchenChefCity.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textKitchenChefCity.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textKitchenChefCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textKitchenChefCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textKitchenChefCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textKitchenChefCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textKitchenChefCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textKitchenChefCity.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textKitchenChefCity.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textKitchenChefCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textKitchenChefCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textKitchenChefCity.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textKitchenChefCity.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textKitchenChefCity.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            binding.textKitchenChefCity.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textKitchenChefCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textKitchenChefCity.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textKitchenChefCity.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textKitchenChefCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textKitchenChefCity.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textKitchenChefCity.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textKitchenChefCity.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textKitchenChefCity.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textKitchenChefCity.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // customerProfileImage is used as a path inside the default storage bucket, not as a
            // URL.
            val profileImageRef = storageInstance.getReference(customerProfileImage)


            // with(this) ties the request to this fragment's lifecycle. The placeholder icon shows
            // until the image loads, and it stays if the load fails.
            GlideApp.with(this)
                .load(profileImageRef)
                .placeholder(R.drawable.ic_account_circle)
                .into(binding.imageViewKitchenChef)

            // The sector id is used twice, as the document id and again as its subcollection name.
            // For example, sector "s1" and job "j2" give job/s1/s1/j2.
            val docRef4 = db.collection("job")
                .document(customerSector)
                .collection(customerSector)
                .document(customerJob)

            // The same per-language field selection as the location blocks, writing the job label.
            docRef4.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            binding.textKitchenChefJob.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textKitchenChefJob.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textKitchenChefJob.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textKitchenChefJob.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textKitchenChefJob.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textKitchenChefJob.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textKitchenChefJob.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textKitchenChefJob.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textKitchenChefJob.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textKitchenChefJob.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textKitchenChefJob.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textKitchenChefJob.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textKitchenChefJob.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textKitchenChefJob.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textKitchenChefJob.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textKitchenChefJob.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textKitchenChefJob.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textKitchenChefJob.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textKitchenChefJob.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textKitchenChefJob.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textKitchenChefJob.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textKitchenChefJob.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            binding.textKitchenChefJob.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textKitchenChefJob.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textKitchenChefJob.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textKitchenChefJob.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textKitchenChefJob.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textKitchenChefJob.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textKitchenChefJob.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textKitchenChefJob.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textKitchenChefJob.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textKitchenChefJob.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // This extends the previous path one level down with the same pattern, where the job
            // id names the subcollection under its own document. For example, occupation "o3"
            // gives job/s1/s1/j2/j2/o3.
            val docRef5 = db.collection("job").document(customerSector).collection(customerSector)
                .document(customerJob).collection(customerJob).document(customerOccupation)

            // Fills the occupation label with the same per-language field selection.
            docRef5.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            binding.textKitchenChefOccupation.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textKitchenChefOccupation.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textKitchenChefOccupation.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textKitchenChefOccupation.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textKitchenChefOccupation.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textKitchenChefOccupation.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textKitchenChefOccupation.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textKitchenChefOccupation.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textKitchenChefOccupation.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textKitchenChefOccupation.text = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textKitchenChefOccupation.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textKitchenChefOccupation.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textKitchenChefOccupation.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textKitchenChefOccupation.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textKitchenChefOccupation.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textKitchenChefOccupation.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textKitchenChefOccupation.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textKitchenChefOccupation.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textKitchenChefOccupation.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textKitchenChefOccupation.text = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textKitchenChefOccupation.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textKitchenChefOccupation.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            binding.textKitchenChefOccupation.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textKitchenChefOccupation.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textKitchenChefOccupation.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textKitchenChefOccupation.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textKitchenChefOccupation.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textKitchenChefOccupation.text = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textKitchenChefOccupation.text = document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textKitchenChefOccupation.text = document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textKitchenChefOccupation.text = document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textKitchenChefOccupation.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        }




        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        binding.textKitchenChefPhone.setOnClickListener {
            // Ignores taps that arrive before the profile callback has set the phone.
            if (!::customerPhone.isInitialized) return@setOnClickListener
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$customerPhone")
            startActivity(intent)
        }

        // Opens the contact screen and passes on the navigation arguments this fragment received.
        // Each value goes through a string template, so an absent argument arrives as the text
        // "null" instead of being left out.
        binding.imageLocalKitchenChef.setOnClickListener {
            val bundle = bundleOf(

                "chef" to "${this.arguments?.getString("chef")}",

                "cityList" to "${this.arguments?.getString("cityList")}",
                "stateList" to "${this.arguments?.getString("stateList")}",
                "countryList" to "${this.arguments?.getString("countryList")}",
                "kitchen" to "${this.arguments?.getString("kitchen")}",
                "work" to "${this.arguments?.getString("work")}",
                "currentSellerId" to "${this.arguments?.getString("currentSellerId")}"

            )
            // Uses the view passed to onViewCreated, which is the view this listener belongs to,
            // so the lookup finds the NavController hosting this fragment.
            view.findNavController().navigate(

                R.id.action_customerInformationFragment_to_sellerContactInformationFragment3,
                bundle
            )

        }

        // Builds a new dialog on each tap; the submit handler inside it closes only over that
        // dialog's views.
        binding.linearLayoutRatingBarKitchenChef.setOnClickListener {

            // The layout is inflated with no parent because the AlertDialog supplies the container
            // when it is shown.
            val ratingDialogView = LayoutInflater.from(context)
                .inflate(R.layout.rating_dialog, null)
            val btnSubmitRating =
                ratingDialogView.findViewById<Button>(R.id.btnRatingDialog)
            val textRatingDialog =
                ratingDialogView.findViewById<TextView>(R.id.textRatingDialog)
            val ratingBarDialog =
                ratingDialogView.findViewById<RatingBar>(R.id.ratingBarDialog)
            // show() returns the dialog, which is kept so the Firestore success callbacks can
            // dismiss it.
            val mAlertDialog = AlertDialog.Builder(context)
                .setView(ratingDialogView)
                .setTitle(getString(R.string.evaluation))
                .show()
            // Maps the star value to a label and to a bucket from 1 to 5. For example, 3.5 falls
            // in 3.5..4.0, giving "good" and class 4; 0.5 falls in 0.0..1.0, giving "bad" and
            // class 1.
            ratingBarDialog.setOnRatingBarChangeListener { _, rating, _ ->
                when (rating) {
                    in 0.0..1.0 -> {
                        textRatingDialog.text = getString(R.string.bad)
                        ratingSellerClass = 1
                        ratingSellerVal = rating
                    }
                    in 1.5..2.0 -> {
                        textRatingDialog.text = getString(R.string.under_average)
                        ratingSellerClass = 2
                        ratingSellerVal = rating
                    }
                    in 2.5..3.0 -> {
                        textRatingDialog.text = getString(R.string.middle)
                        ratingSellerClass = 3
                        ratingSellerVal = rating
                    }
                    in 3.5..4.0 -> {
                        textRatingDialog.text = getString(R.string.good)
                        ratingSellerClass = 4
                        ratingSellerVal = rating
                    }
                    in 4.5..5.0 -> {
                        textRatingDialog.text = getString(R.string.excellent)
                        ratingSellerClass = 5
                        ratingSellerVal = rating
                    }
                }
                // Runs on every change, whichever branch matched, and shows the raw value.
                Toast.makeText(
                    context,
                    "Given rating is : $rating",
                    Toast.LENGTH_SHORT
                ).show()

            }
            // Each tap sends both writes with the latest ratingSellerVal, so a later submit
            // replaces the earlier rating instead of adding another.
            btnSubmitRating.setOnClickListener {
                // The date is a day/month/year string formatted in the device's default locale; it
                // is stored as text, not as a timestamp.
                val ratingDoneMap = hashMapOf(
                    "ratingBarVar" to ratingSellerVal,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date())
                )

                // The rater's copy lives at users/{me}/ratingSeller/{other}. Merge keeps any other
                // fields already in that document and replaces only these two.
                db.collection("users")
                    .document(currentUsersId)
                    .collection("ratingSeller")
                    .document(arguments?.getString("currentSellerId").toString())
                    .set(ratingDoneMap, SetOptions.merge())
                    .addOnSuccessListener {
                        // Either write's success closes the dialog, so it closes as soon as one
                        // side succeeds. If both writes fail, the dialog stays open and only a log
                        // line is written.
                        mAlertDialog.dismiss()
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            TAG,
                            "Error writing document",
                            e
                        )
                    }

                // The mirrored copy lives at users/{other}/ratingSeller/{me}, so the rated user
                // holds one document per rater, keyed by that rater's id.
                db.collection("users")
                    .document(arguments?.getString("currentSellerId").toString())
                    .collection("ratingSeller")
                    .document(currentUsersId)
                    .set(ratingDoneMap, SetOptions.merge())
                    .addOnSuccessListener {
                        mAlertDialog.dismiss()
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            TAG,
                            "Error writing document",
                            e
                        )
                    }
            }
        }

        // Copies the loaded profile into favorite records under both users, then flips the
        // buttons.
        binding.btnAddFavoriteKitchenChef.setOnClickListener {
            // The image path is the last lateinit field the profile callback assigns, so checking
            // it ensures every field read below is set.
            if (!::customerProfileImage.isInitialized) return@setOnClickListener

            // Holds a snapshot of the other user's profile at the time of the tap, so later
            // profile edits are not reflected here. "varFavorite" set to "1" is the value onStart
            // checks when choosing which button to show.
            val favoriteMap = hashMapOf(
                "city" to customerCity,
                "country" to customerCountry,
                "state" to customerState,
                "job" to customerJob,
                "occupation" to customerOccupation,
                "sector" to customerSector,
                "phone" to customerPhone,
                "merchant" to customerName,
                "merchant_uid" to "${this.arguments?.getString("currentSellerId")}",
                "image" to customerProfileImage,
                "job" to customerJob,
                "varFavorite" to "1"

            )


            // set without merge replaces the whole document at the same path that onStart reads.
            listUser.document(currentUsersId)
                .collection("KitchenFavorite")
                .document(arguments?.getString("kitchen").toString())
                .collection("favorite seller")
                .document(arguments?.getString("currentSellerId").toString())
                .set(favoriteMap)
                .addOnSuccessListener {
                    // getString needs the fragment to be attached, and this callback can arrive
                    // after the user has left the screen, so it only logs while the fragment is
                    // added.
                    if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    if (isAdded) Log.w(
                        "TAG",
                        getString(R.string.Error_writing_document),
                        e
                    )
                }

            // The mirrored record is stored under the other user in "favorite Subscribers", keyed
            // by the current user's id and grouped by the same kitchen argument.
            listUser.document(arguments?.getString("currentSellerId").toString())
                .collection("KitchenFavorite")
                .document(arguments?.getString("kitchen").toString())
                .collection("favorite Subscribers")
                .document(currentUsersId)
                .set(favoriteMap)
                .addOnSuccessListener {
                    // Guarded the same way, since it also resolves a string resource.
                    if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    if (isAdded) Log.w(
                        "TAG",
                        getString(R.string.Error_writing_document),
                        e
                    )
                }

            // The buttons are swapped right away, before either write completes.
            binding.btnFavoriteKitchenChef.visibility = View.VISIBLE
            binding.btnAddFavoriteKitchenChef.visibility = View.INVISIBLE
            Toast.makeText(
                context,
                getString(R.string.add_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

        // Needs no profile guard because the paths use only argument values and the current user's
        // id.
        binding.btnFavoriteKitchenChef.setOnClickListener {
            // Deletes the document onStart reads, so on the next start the add button is the one
            // shown.
            listUser.document(currentUsersId)
                .collection("KitchenFavorite")
                .document(arguments?.getString("kitchen").toString())
                .collection("favorite seller")
                .document(arguments?.getString("currentSellerId").toString())
                .delete()
                .addOnSuccessListener {
                    if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    if (isAdded) Log.w(
                        "TAG",
                        getString(R.string.Error_writing_document),
                        e
                    )
                }

            // Removes the mirrored record from the other user's "favorite Subscribers"; the two
            // deletes run independently.
            listUser.document(arguments?.getString("currentSellerId").toString())
                .collection("KitchenFavorite")
                .document(arguments?.getString("kitchen").toString())
                .collection("favorite Subscribers")
                .document(currentUsersId)
                .delete()
                .addOnSuccessListener {
                    // Logs only while the fragment is still added, for the same reason as in the
                    // add handler.
                    if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    if (isAdded) Log.w(
                        "TAG",
                        getString(R.string.Error_writing_document),
                        e
                    )
                }

            // Swapped right away, as in the add handler.
            binding.btnFavoriteKitchenChef.visibility = View.INVISIBLE
            binding.btnAddFavoriteKitchenChef.visibility = View.VISIBLE
            Toast.makeText(
                context,
                getString(R.string.romove_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

        // Registered with viewLifecycleOwner, so it is removed when this view is destroyed. While
        // it is registered, back presses come here instead of the default handling, and if
        // "backKitchen" matches none of the three names below, no navigation happens.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Going back to the city list forwards every list key, including cityList.
            if (arguments?.getString("backKitchen").toString() == "KitchenChefCityListFragment") {

                val bundle = bundleOf(
                    "work" to "${arguments?.getString("work")}",
                    "chef" to "${arguments?.getString("chef")}",
                    "cityList" to "${arguments?.getString("cityList")}",
                    "stateList" to "${arguments?.getString("stateList")}",
                    "countryList" to "${arguments?.getString("countryList")}",
                    "kitchen" to "${arguments?.getString("kitchen")}",
                    "work" to "${arguments?.getString("work")}"
                )
                // The action id decides the destination; the bundle restores the list screen's
                // selections.
                view.findNavController().navigate(

                    R.id.action_kitchenChefInfoFragment_to_kitchenChefCityListFragment,
                    bundle
                )

            }
            // Going back to the state list sends the same keys without cityList.
            if (arguments?.getString("backKitchen").toString() == "KitchenChefStateListFragment") {
                val bundle = bundleOf(
                    "work" to "${arguments?.getString("work")}",
                    "chef" to "${arguments?.getString("chef")}",


                    "stateList" to "${arguments?.getString("stateList")}",
                    "countryList" to "${arguments?.getString("countryList")}",
                    "kitchen" to "${arguments?.getString("kitchen")}",
                    "work" to "${arguments?.getString("work")}"
                )
                // Navigates to the state list with the reduced bundle.
                view.findNavController().navigate(

                    R.id.action_kitchenChefInfoFragment_to_kitchenChefStateListFragment,
                    bundle
                )
            }

            // Going back to the country list also leaves out stateList, so each step up carries
            // one fewer list key.
            if (arguments?.getString("backKitchen")
                    .toString() == "KitchenChefCountryListFragment"
            ) {
                val bundle = bundleOf(
                    "work" to "${arguments?.getString("work")}",
                    "chef" to "${arguments?.getString("chef")}",


                    "countryList" to "${arguments?.getString("countryList")}",
                    "kitchen" to "${arguments?.getString("kitchen")}",
                    "work" to "${arguments?.getString("work")}"
                )

                // Navigates to the country list with only the keys that screen is given here.
                view.findNavController().navigate(

                    R.id.action_kitchenChefInfoFragment_to_kitchenChefCountryListFragment,
                    bundle
                )
            }
        }

    }

    /**
     * Runs before onViewCreated and onStart, which is the order the lateinit binding depends on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentKitchenChefInfoBinding.inflate(inflater, container, false)
        // The root is handed to the fragment manager, which attaches it, so inflate was called
        // with attachToParent false.
        return binding.root
    }

    /**
     * Reads users/{currentSellerId} and maps it onto UsersInformation. onComplete runs only when
     * the document maps to a non-null object and the fragment is still added. When the read fails,
     * no callback is registered, so the caller simply hears nothing. onViewCreated and onStart
     * each call this, so each showing of the screen issues two reads.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}")
            .get()
            .addOnSuccessListener { snapshot ->
                val userInformation = snapshot.toObject(UsersInformation::class.java)
                    ?: return@addOnSuccessListener
                // This stops onComplete from touching binding or resources after the fragment has
                // been detached.
                if (!isAdded) return@addOnSuccessListener

                onComplete(userInformation)

            }

    }

    /**
     * Returns the default app's storage instance and backs the storageInstance lazy property.
     */
    private fun createStorageInstance(): FirebaseStorage = FirebaseStorage.getInstance()

    /**
     * Returns the default app's Firestore instance and backs firestoreInstance. db also returns
     * the default Firestore instance, so both name the same database.
     */
    private fun createFirestoreInstance(): FirebaseFirestore = FirebaseFirestore.getInstance()

}
