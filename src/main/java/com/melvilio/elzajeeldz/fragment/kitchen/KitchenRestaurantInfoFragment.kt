/*
 * Shows one seller's profile and lets the signed-in user call, rate and favorite that seller. The
 * seller id, the kitchen key and the back-navigation keys all come from the fragment arguments.
 * getCustomerInformation loads the seller's users document twice: in onStart only to refresh the
 * customer fields, and in onViewCreated to also fill the views. The onViewCreated pass then looks
 * up the translated names for country, state, city, job and occupation, keyed by the global
 * language code. Favorites and ratings are stored as paired documents under both users, and
 * onStart reads the favorite copy to decide which favorite button to show.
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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenRestaurantInfoBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * onCreateView sets binding before onViewCreated and onStart run, so every listener and Firestore
 * callback here can use binding. The two lifecycle methods each start their own seller lookup, and
 * those results can arrive in either order.
 */
class KitchenRestaurantInfoFragment : Fragment() {

    /**
     * These lateinit fields are set only inside getCustomerInformation callbacks, and all in one
     * block. Until the first seller document arrives they are uninitialized, which is why the
     * phone and add-favorite handlers check isInitialized before reading them.
     */
    private lateinit var customerJob: String
    private lateinit var customerOccupation: String
    private lateinit var customerSector: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    private lateinit var customerProfileImage: String
    /**
     * Holds the seller's ratingBarVar, converted with toFloat. It stays 0.0 until the seller
     * document loads, and nothing in this file displays it.
     */
    private var customerRatingBarVar: Float = 0.0F
    /**
     * Band from 1 to 5 chosen by the rating dialog listener: 1 for bad up to 5 for excellent. It
     * stays on the fragment, so it keeps its last value across dialogs opened from the same
     * instance. Only ratingSellerVal is saved.
     */
    private var ratingSellerClass: Int = 0
    /**
     * Holds the exact number of stars the user picked, and it is the value the save button writes.
     * It starts at 0.0 and is not reset when a new dialog opens. So saving without touching the
     * bar stores 0.0 or the value picked in an earlier dialog.
     */
    private var ratingSellerVal: Float = 0.0F
    /**
     * Set in onCreateView. The Firestore callbacks and click handlers use it without checking
     * whether the view still exists.
     */
    private lateinit var binding: FragmentKitchenRestaurantInfoBinding
    /**
     * Created lazily, the first time Glide loads the seller's profile image from a storage path.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Refers to the same default Firestore instance as db. getCustomerInformation uses it
     * directly, and the favorite handlers use it through listUser.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Used for the maps, job and favorite-record lookups and for both rating writes.
     */
    private val db = FirebaseFirestore.getInstance()
    /**
     * Read once, when the fragment object is constructed. The !! throws NullPointerException if no
     * user is signed in at that moment, so this fragment must only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * This initializer reads firestoreInstance, so the lazy value is resolved during construction
     * as well.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * City, state and country hold the text "null" until the seller document arrives. Once loaded
     * they serve as document ids in the maps paths and are copied into the favorite record.
     */
    private var customerCity: String = "null"
    private var customerState: String = "null"
    private var customerCountry: String = "null"
    /**
     * Value of the varFavorite field in the current user's favorite record. "1" means saved. Any
     * other value, including the text "null" produced for a missing record, counts as not saved.
     */
    private var varFavorite: String = "0"

    /**
     * Runs every time the fragment starts, so the seller fields and the favorite state are read
     * again whenever the user returns to this screen.
     */
    override fun onStart() {
        super.onStart()
        // This pass only refreshes the fields; unlike the onViewCreated pass, it does not touch
        // the views. It lets the add-favorite handler work with current data after a restart.
        getCustomerInformation {userInformation ->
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
        // Builds the same path that the add and remove handlers write: users/current
        // user/KitchenFavorite/kitchen/favorite seller/seller id. If an argument is missing,
        // toString on null turns it into the segment "null".
        val docRef = db.collection("users").document(currentUsersId).collection("KitchenFavorite")
            .document(arguments?.getString("kitchen").toString()).collection("favorite seller")
            .document(arguments?.getString("currentSellerId").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // For a missing record, document.data is null and is logged as such.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    varFavorite = document.getString("varFavorite").toString()
                    // Only one button is made visible here. The other keeps the visibility the
                    // layout gave it, or the one set by an earlier click in this view.
                    if (varFavorite == "1") {
                        binding.btnFavoriteKitchenRestaurant.visibility = View.VISIBLE

                    } else {
                        binding.btnAddFavoriteKitchenRestaurant.visibility = View.VISIBLE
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
     * Sets up every click handler and starts the lookups that fill the profile. Each Firestore
     * call inside the seller callback is asynchronous and independent, so the address, job and
     * occupation texts can appear in any order. A failed lookup leaves its view unchanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are assigned before the views are filled, because the lookups below build
        // their document paths from these freshly loaded values rather than from the "null"
        // defaults.
        getCustomerInformation {useInformation ->
            customerJob = useInformation.job
            customerSector = useInformation.sector
            customerOccupation = useInformation.occupation
            customerName = useInformation.name
            customerPhone = useInformation.phone
            customerProfileImage = useInformation.profileImage
            customerRatingBarVar = useInformation.ratingBarVar.toFloat()
            customerCity = useInformation.city
            customerState = useInformation.state
            customerCountry = useInformation.country
            binding.apply {
                // Name and phone come straight from the seller document. The other labels need a
                // second lookup to get a translated name.
                textKitchenRestaurantName.text = customerName
                textKitchenRestaurantPhone.text = customerPhone

                // Country
                val docCountry = db.collection("maps").document(customerCountry)
                docCountry.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Each check compares the single global language value with one code,
                            // so at most one branch runs. For example, with language "fr" the text
                            // becomes the document's "fr" field. If the field is absent, getString
                            // returns null and the text shows "null". If the language is not
                            // listed, the layout's text stays.
                            if (language == "ar") {
                                textKitchenRestaurantAddress.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                textKitchenRestaurantAddress.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textKitchenRestaurantAddress.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textKitchenRestaurantAddress.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textKitchenRestaurantAddress.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textKitchenRestaurantAddress.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textKitchenRestaurantAddress.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textKitchenRestaurantAddress.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textKitchenRestaurantAddress.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textKitchenRestaurantAddress.text = document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                textKitchenRestaurantAddress.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textKitchenRestaurantAddress.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textKitchenRestaurantAddress.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textKitchenRestaurantAddress.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textKitchenRestaurantAddress.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textKitchenRestaurantAddress.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textKitchenRestaurantAddress.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textKitchenRestaurantAddress.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textKitchenRestaurantAddress.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textKitchenRestaurantAddress.text = document.getString("ms").toString()
                            }
                            // The language code and the document field both use the key "in", so
                            // the maps data must store the name under "in" for this branch to show
                            // it.
                            if (language == "in") {
                                textKitchenRestaurantAddress.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textKitchenRestaurantAddress.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textKitchenRestaurantAddress.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textKitchenRestaurantAddress.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textKitchenRestaurantAddress.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textKitchenRestaurantAddress.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textKitchenRestaurantAddress.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textKitchenRestaurantAddress.text = document.getString("pl").toString()
                            }
                            if (language == "th") {
                                textKitchenRestaurantAddress.text = document.getString("th").toString()
                            }
                            if (language == "ta") {
                                textKitchenRestaurantAddress.text = document.getString("ta").toString()
                            }
                            if (language == "te") {
                                textKitchenRestaurantAddress.text = document.getString("te").toString()
                            }
                            if (language == "mr") {
                                textKitchenRestaurantAddress.text = document.getString("mr").toString()
                            }
                        } else {
                            Log.d(TAG, "No such document")
                        }

                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // State
                val docState = db.collection("maps").document(customerCountry).collection("state")
                    .document(customerState)
                docState.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")

                            // A state document that lacks the current language's field shows the
                            // text "null", just as the country lookup does.
                            if (language == "ar") {
                                textKitchenRestaurantState.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                textKitchenRestaurantState.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textKitchenRestaurantState.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textKitchenRestaurantState.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textKitchenRestaurantState.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textKitchenRestaurantState.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textKitchenRestaurantState.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textKitchenRestaurantState.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textKitchenRestaurantState.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textKitchenRestaurantState.text = document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                textKitchenRestaurantState.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textKitchenRestaurantState.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textKitchenRestaurantState.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textKitchenRestaurantState.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textKitchenRestaurantState.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textKitchenRestaurantState.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textKitchenRestaurantState.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textKitchenRestaurantState.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textKitchenRestaurantState.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textKitchenRestaurantState.text = document.getString("ms").toString()
                            }
                            if (language == "in") {
                                textKitchenRestaurantState.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textKitchenRestaurantState.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textKitchenRestaurantState.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textKitchenRestaurantState.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textKitchenRestaurantState.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textKitchenRestaurantState.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textKitchenRestaurantState.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textKitchenRestaurantState.text = document.getString("pl").toString()
                            }
                            if (language == "th") {
                                textKitchenRestaurantState.text = document.getString("th").toString()
                            }
                            if (language == "ta") {
                                textKitchenRestaurantState.text = document.getString("ta").toString()
                            }
                            if (language == "te") {
                                textKitchenRestaurantState.text = document.getString("te").toString()
                            }
                            if (language == "mr") {
                                textKitchenRestaurantState.text = document.getString("mr").toString()
                            }
                        } else {
                            Log.d(TAG, "No such document")
                        }

                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // City
                val docCity = db.collection("maps").document(customerCountry).collection("state")
                    .document(customerState).collection("city").document(customerCity)
                docCity.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {

                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // The same language check is repeated here for the city label. A new
                            // language code has to be added to all five of these blocks to be
                            // shown everywhere.
                            if (language == "ar") {
                                textKitchenRestaurantCity.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                textKitchenRestaurantCity.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textKitchenRestaurantCity.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textKitchenRestaurantCity.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textKitchenRestaurantCity.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textKitchenRestaurantCity.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textKitchenRestaurantCity.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textKitchenRestaurantCity.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textKitchenRestaurantCity.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textKitchenRestaurantCity.text = document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                textKitchenRestaurantCity.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textKitchenRestaurantCity.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textKitchenRestaurantCity.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textKitchenRestaurantCity.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textKitchenRestaurantCity.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textKitchenRestaurantCity.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textKitchenRestaurantCity.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textKitchenRestaurantCity.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textKitchenRestaurantCity.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textKitchenRestaurantCity.text = document.getString("ms").toString()
                            }
                            if (language == "in") {
                                textKitchenRestaurantCity.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textKitchenRestaurantCity.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textKitchenRestaurantCity.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textKitchenRestaurantCity.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textKitchenRestaurantCity.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textKitchenRestaurantCity.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textKitchenRestaurantCity.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textKitchenRestaurantCity.text = document.getString("pl").toString()
                            }
                            if (language == "th") {
                                textKitchenRestaurantCity.text = document.getString("th").toString()
                            }
                            if (language == "ta") {
                                textKitchenRestaurantCity.text = document.getString("ta").toString()
                            }
                            if (language == "te") {
                                textKitchenRestaurantCity.text = document.getString("te").toString()
                            }
                            if (language == "mr") {
                                textKitchenRestaurantCity.text = document.getString("mr").toString()
                            }
                        } else {
                            Log.d(TAG, "No such document")
                        }

                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // Loads the seller's image from a Firebase Storage reference built from the stored
                // path. The account-circle placeholder shows until the load finishes, and the
                // request is tied to this fragment's lifecycle.
                GlideApp.with(this@KitchenRestaurantInfoFragment)
                    .load(storageInstance.getReference(customerProfileImage))
                    .placeholder(R.drawable.ic_account_circle)
                    .into(imageViewKitchenRestaurant)

                // The job document lives at job/sector/sector/job id. The sector id is used both
                // as the document id and as the sub-collection name.
                val docRefJob = db.collection("job").document(customerSector)
                    .collection(customerSector).document(customerJob)
                docRefJob.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")

                            // The job label is chosen by the same per-language field rule as the
                            // address labels.
                            if (language == "ar") {
                                textKitchenRestaurantJob.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                textKitchenRestaurantJob.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textKitchenRestaurantJob.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textKitchenRestaurantJob.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textKitchenRestaurantJob.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textKitchenRestaurantJob.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textKitchenRestaurantJob.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textKitchenRestaurantJob.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textKitchenRestaurantJob.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textKitchenRestaurantJob.text = document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                textKitchenRestaurantJob.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textKitchenRestaurantJob.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textKitchenRestaurantJob.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textKitchenRestaurantJob.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textKitchenRestaurantJob.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textKitchenRestaurantJob.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textKitchenRestaurantJob.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textKitchenRestaurantJob.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textKitchenRestaurantJob.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textKitchenRestaurantJob.text = document.getString("ms").toString()
                            }
                            if (language == "in") {
                                textKitchenRestaurantJob.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textKitchenRestaurantJob.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textKitchenRestaurantJob.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textKitchenRestaurantJob.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textKitchenRestaurantJob.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textKitchenRestaurantJob.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textKitchenRestaurantJob.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textKitchenRestaurantJob.text = document.getString("pl").toString()
                            }
                            if (language == "th") {
                                textKitchenRestaurantJob.text = document.getString("th").toString()
                            }
                            if (language == "ta") {
                                textKitchenRestaurantJob.text = document.getString("ta").toString()
                            }
                            if (language == "te") {
                                textKitchenRestaurantJob.text = document.getString("te").toString()
                            }
                            if (language == "mr") {
                                textKitchenRestaurantJob.text = document.getString("mr").toString()
                            }
                        } else {
                            Log.d(TAG, "No such document")
                        }

                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // The occupation document extends the job path with a sub-collection named after
                // the job id, so sector, job and occupation must all match the stored hierarchy.
                val docRefOccupation =
                    db.collection("job").document(customerSector).collection(customerSector)
                        .document(customerJob).collection(customerJob).document(customerOccupation)
                docRefOccupation.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {

                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // The occupation label uses the same per-language field rule. Only the
                            // line wrapping differs from the blocks above.
                            if (language == "ar") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("ar").toString()
                            }
                            if (language == "en") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("en").toString()
                            }
                            if (language == "es") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("ms").toString()
                            }
                            if (language == "in") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("pl").toString()
                            }
                            if (language == "th") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("th").toString()
                            }
                            if (language == "ta") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("ta").toString()
                            }
                            if (language == "te") {
                                textKitchenRestaurantOccupation.text =
                                    document.getString("te").toString()
                            }
                            if (language == "mr") {
                                textKitchenRestaurantOccupation.text =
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
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed. Before the seller document loads, the click is ignored.
        binding.textKitchenRestaurantPhone.setOnClickListener {
            if (!::customerPhone.isInitialized) return@setOnClickListener
            val phoneIntent = Intent(Intent.ACTION_DIAL)
            phoneIntent.data = Uri.parse("tel:$customerPhone")
            startActivity(phoneIntent)
        }

        binding.apply {

            imageLocalKitchenRestaurant.setOnClickListener {
                // Forwards the list context received in the arguments to the contact-information
                // screen. Each value goes through toString, so a missing argument becomes the text
                // "null".
                val bundle = bundleOf(
                    "restaurant" to arguments?.getString("restaurant").toString(),
                    "cityList" to arguments?.getString("cityList").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "countryList" to arguments?.getString("countryList").toString(),
                    "kitchen" to arguments?.getString("kitchen").toString(),
                    "work" to arguments?.getString("work").toString(),
                    "restaurant" to arguments?.getString("restaurant").toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_customerInformationFragment_to_sellerContactInformationFragment3,
                        bundle
                    )
            }
            // Opens a fresh rating dialog on each click. The rating fields are shared by every
            // dialog opened from this fragment.
            linearLayoutRatingBarKitchenRestaurant.setOnClickListener {
                val dialogView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.rating_dialog, null)
                val btnRatingDialog = dialogView.findViewById<Button>(R.id.btnRatingDialog)
                val textRatingDialog = dialogView.findViewById<TextView>(R.id.textRatingDialog)
                val ratingBarDialog = dialogView.findViewById<RatingBar>(R.id.ratingBarDialog)
                // show() returns the displayed dialog. It is kept here so the save callbacks can
                // dismiss it once a write succeeds.
                val alertDialog =
                    AlertDialog.Builder(requireContext()).setView(dialogView)
                        .setTitle(getString(R.string.evaluation)).show()
                // Maps the stars to a label and a band. For example, 3.5 gives "good", class 4 and
                // value 3.5. A value in a gap between ranges, such as 1.2, matches no branch and
                // leaves the label, class and value unchanged.
                ratingBarDialog.onRatingBarChangeListener =
                    RatingBar.OnRatingBarChangeListener { _, rating, _ ->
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
                        // The toast shows the raw rating on every change, even when no band
                        // matched.
                        Toast.makeText(requireContext(), "Given rating is : $rating", Toast.LENGTH_SHORT).show()
                    }
                // Saves the last accepted rating together with the current date. The data is
                // written twice: once under the current user and once under the seller, each keyed
                // by the other user's id.
                btnRatingDialog.setOnClickListener {
                    // The date is a day/month/year string built in the device's default locale,
                    // not a timestamp, so it is stored as text.
                    val dt = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                    val data = hashMapOf(
                        "ratingBarVar" to ratingSellerVal,
                        "date" to dt,
                    )
                    // merge keeps any other fields already in the rating document and updates only
                    // ratingBarVar and date.
                    db.collection("users").document(currentUsersId)
                        .collection("ratingSeller")
                        .document(arguments?.getString("currentSellerId").toString())
                        .set(data, SetOptions.merge())
                        .addOnSuccessListener { alertDialog.dismiss() }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                    // This mirror write runs independently of the first one. Either write's
                    // success dismisses the dialog, so one copy can be saved while the other fails
                    // with only a log entry.
                    db.collection("users")
                        .document(arguments?.getString("currentSellerId").toString())
                        .collection("ratingSeller").document(currentUsersId)
                        .set(data, SetOptions.merge())
                        .addOnSuccessListener { alertDialog.dismiss() }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
                }
            }
            // customerProfileImage is assigned after the other lateinit fields in the same
            // callback. So once it is initialized, all the fields this record reads are too.
            btnAddFavoriteKitchenRestaurant.setOnClickListener {
                if (!::customerProfileImage.isInitialized) return@setOnClickListener
                // The record copies the seller's current profile into the favorite. "job" appears
                // twice with the same value, and the map keeps a single entry. "varFavorite" set
                // to "1" is what onStart checks.
                val data = hashMapOf(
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
                // set without merge replaces the whole favorite record with this snapshot of the
                // seller data.
                listUser.document(currentUsersId).collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite seller")
                    .document(arguments?.getString("currentSellerId").toString())
                    .set(data)
                    .addOnSuccessListener {
                        // The message is resolved through context?, so a callback arriving after
                        // the fragment is detached logs an empty string instead of throwing.
                        Log.d(
                            "TAG",
                            context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            context?.getString(R.string.Error_writing_document).orEmpty(),
                            e
                        )
                    }
//                    favorite Subscribers
                listUser.document(arguments?.getString("currentSellerId").toString())
                    .collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(data)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            context?.getString(R.string.Error_writing_document).orEmpty(),
                            e
                        )
                    }
                // The buttons switch right away, without waiting for either write, so the screen
                // can show a favorite that failed to save until onStart reads the record again.
                btnFavoriteKitchenRestaurant.visibility = View.VISIBLE
                btnAddFavoriteKitchenRestaurant.visibility = View.INVISIBLE
                Toast.makeText(
                    requireContext(),
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
            // Deletes both copies of the favorite: the current user's record and the seller's
            // subscriber entry. It needs no loaded seller data, because both paths come from the
            // arguments and the user id.
            btnFavoriteKitchenRestaurant.setOnClickListener {
                listUser.document(currentUsersId).collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite seller")
                    .document(arguments?.getString("currentSellerId").toString())
                    .delete()
                    .addOnSuccessListener {
                        // This log reuses the "successfully written" string even though the
                        // operation is a delete.
                        Log.d(
                            "TAG",
                            context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            context?.getString(R.string.Error_writing_document).orEmpty(),
                            e
                        )
                    }
//                    favorite Subscribers
                listUser.document(arguments?.getString("currentSellerId").toString())
                    .collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            context?.getString(R.string.Error_writing_document).orEmpty(),
                            e
                        )
                    }
                // As with adding, the buttons switch before the deletes complete. A failed delete
                // only shows up in the log.
                btnFavoriteKitchenRestaurant.visibility = View.INVISIBLE
                btnAddFavoriteKitchenRestaurant.visibility = View.VISIBLE
                Toast.makeText(
                    requireContext(),
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
        // The callback is registered disabled. The dispatcher calls it only while isEnabled is
        // true, and while it is disabled the back press gets the default handling. It is removed
        // when the view's lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // The backKitchen argument names the list screen to return to. Each target gets the
            // list keys down to its own level: the city list gets city, state and country.
            if (arguments?.getString("backKitchen").toString() == "KitchenRestaurantCityListFragment") {
                val bundle = bundleOf(
                    "restaurant" to arguments?.getString("restaurant").toString(),
                    "cityList" to arguments?.getString("cityList").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "countryList" to arguments?.getString("countryList").toString(),
                    "kitchen" to arguments?.getString("kitchen").toString(),
                    "work" to arguments?.getString("work").toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_kitchenRestaurantInfoFragment_to_kitchenRestaurantCityListFragment,
                        bundle
                    )
            }
            // The state list gets only the state and country keys, one level fewer than the city
            // list.
            if (arguments?.getString("backKitchen")
                    .toString() == "KitchenRestaurantStateListFragment"
            ) {
                val bundle = bundleOf(
                    "restaurant" to arguments?.getString("restaurant").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "countryList" to arguments?.getString("countryList").toString(),
                    "kitchen" to arguments?.getString("kitchen").toString(),
                    "work" to arguments?.getString("work").toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_kitchenRestaurantInfoFragment_to_kitchenRestaurantStateListFragment,
                        bundle
                    )
            }
            // The country list gets only the country key. If backKitchen matches none of the three
            // names, an enabled callback consumes the press without navigating.
            if (arguments?.getString("backKitchen")
                    .toString() == "KitchenRestaurantCountryListFragment"
            ) {
                val bundle = bundleOf(
                    "restaurant" to arguments?.getString("restaurant").toString(),
                    "countryList" to arguments?.getString("countryList").toString(),
                    "kitchen" to arguments?.getString("kitchen").toString(),
                    "work" to arguments?.getString("work").toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_kitchenRestaurantInfoFragment_to_kitchenRestaurantCountryListFragment,
                        bundle
                    )
            }

        }

    }

    /**
     * Inflates the layout without attaching it to the container; the fragment manager adds the
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentKitchenRestaurantInfoBinding.inflate(inflater, container, false).apply {
        // Stored before the root is returned, so binding is ready for onViewCreated and for every
        // later callback.
        binding = this
    }.root


    /**
     * Reads users/seller id, with the seller id taken from the arguments, and passes the mapped
     * UsersInformation to onComplete on the main thread. Failures have no listener, so a failed
     * read just never calls onComplete.
     */
    private fun getCustomerInformation(onComplete: (convertedValue: UsersInformation) -> Unit) {
        firestoreInstance.document(
            "users/"
                    + arguments?.getString("currentSellerId").toString()
        )
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (!isAdded) return@addOnSuccessListener
                // toObject returns null for a missing document, and also skips onComplete in that
                // case. The isAdded check just above drops results that arrive after the fragment
                // has left its activity.
                documentSnapshot.toObject(UsersInformation::class.java)?.also(onComplete)
            }
    }

}
