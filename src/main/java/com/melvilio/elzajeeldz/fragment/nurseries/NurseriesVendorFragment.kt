/*
 * Shows one seller's profile to the signed-in user and lets that user favorite, unfavorite, rate
 * or dial the seller. The seller id and the other navigation values come from the fragment
 * arguments. The seller's user document is read twice: once in onStart through getUsersJobAdd and
 * once in onViewCreated through getCustomerInformation. Each read starts further Firestore lookups
 * that fill localized place and job labels. Values from the second read are kept in fields so the
 * favorite and dial handlers can use them later, and a back-press callback rebuilds the previous
 * screen's arguments from the keys this screen received.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesVendorBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.UsersJobAdd

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The suppression covers the whole class, so deprecation warnings from any call in it are hidden,
 * not only those from one member.
 */
@Suppress("DEPRECATION")
class NurseriesVendorFragment : Fragment() {
    /**
     * Created on first use; it only turns the stored profile image path into a StorageReference
     * that Glide then loads.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Shared by the two user-document reads, getUsersJobAdd and getCustomerInformation, and by
     * listUser below.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * db and firestoreInstance both return the default Firestore instance, so reads and writes
     * through either one share the same data and cache.
     */
    private val db = FirebaseFirestore.getInstance()
    /**
     * Read once when the fragment object is built, so a signed-in user must already exist: with no
     * current user the !! throws NullPointerException before any view is made. This id names the
     * current user's own documents in every favorite, favorite-lookup and rating path below.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Reading firestoreInstance here forces its lazy value to be created during construction
     * rather than on first use.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Set in onCreateView. Every Firestore callback reaches its views through it, and those
     * callbacks are only started from onStart or onViewCreated, when the binding already exists.
     */
    private lateinit var binding: FragmentNurseriesVendorBinding
    /**
     * Set in the getCustomerInformation callback from the seller's stored rating, converted to
     * Float.
     */
    private var customerRatingBarVar = 0f
    /**
     * These six lateinit strings are all assigned in the getCustomerInformation callback, with
     * customerProfileImage assigned last. Reading any of them earlier throws
     * UninitializedPropertyAccessException, which is why the favorite and phone handlers test
     * isInitialized first.
     */
    private lateinit var customerJob: String
    private lateinit var customerOccupation: String
    private lateinit var customerSector: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    private lateinit var customerProfileImage: String
    /**
     * This field and the ones down to level are copied from the seller document in the onStart
     * callback, replacing their defaults each time onStart runs and the read succeeds.
     */
    private var ratingBarVar = 0.0
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    private var profileImage: String? = null
    private var usersName: String? = null
    /**
     * Starts as the four-letter text "null", not a Kotlin null, so code that reads it before the
     * callback still gets a non-null String.
     */
    private var job = "null"
    private var userJob: String? = null
    private var userSector: String? = null
    private var userOccupation: String? = null
    private var phone: String? = null
    private var level = 0
    /**
     * Holds the text of the stored varFavorite field, where "1" marks the seller as a favorite;
     * the default "0" stays only until the lookup in onStart replaces it.
     */
    private var varFavorite = "0"
    /**
     * These three start as the text "null" and are overwritten by both user-document callbacks,
     * which read the same document. The add-favorite handler copies whatever they hold into the
     * favorite record.
     */
    private var customerCity = "null"
    private var customerState = "null"
    private var customerCountry = "null"
    /**
     * Last rating value that fell into one of the listener's bands. Because it is a field, it
     * survives closing and reopening the dialog, so a submit without moving the bar writes the
     * earlier value, or 0 if none was ever chosen.
     */
    private var ratingSellerVal = 0f
    /**
     * Band number from 1 to 5, chosen by the rating listener at the same time as ratingSellerVal.
     */
    private var ratingSellerClass = 0
    /**
     * Runs each time the fragment becomes visible, so returning to this screen repeats both reads
     * and refreshes the labels and the favorite button. The seller-document read and the favorite
     * lookup start together and may finish in either order, since each touches different views.
     */
    override fun onStart() {
        super.onStart()
        // The callback runs only when the seller document exists and maps to UsersJobAdd; on
        // failure nothing is shown or logged here.
        getUsersJobAdd { usersJobAdd ->
            val textName = binding.textNurseriesVendorViewName
            // Name and phone are also set by the getCustomerInformation callback from the same
            // document, so whichever callback finishes last decides the text, with the same value
            // either way.
            textName.text = usersJobAdd.name

            profileImage = usersJobAdd.profileImage
            ratingBarVar = usersJobAdd.ratingBarVar
            job = usersJobAdd.job
            userJob = usersJobAdd.jobDaily
            userSector = usersJobAdd.sector
            userOccupation = usersJobAdd.occupation
            usersName = usersJobAdd.name
            val textPhone = binding.textNurseriesVendorViewPhone
            textPhone.text = usersJobAdd.phone
            phone = usersJobAdd.phone
            // level takes the products count stored in the seller document.
            level = usersJobAdd.products
            customerCity = usersJobAdd.city
            customerState = usersJobAdd.state
            customerCountry = usersJobAdd.country
            latitudeVar = usersJobAdd.latitudeVar
            longitudeVar = usersJobAdd.longitudeVar
            // The check comes after the name and phone are set, so when the view is already gone
            // only the image load and the three place lookups are skipped.
            if (view == null) return@getUsersJobAdd
            val imageView = binding.imageNurseriesVendorView
            // with(this) ties the request to the fragment's lifecycle, and the placeholder icon
            // shows until the image arrives.
            GlideApp.with(this)
                .load(storageInstance.getReference(usersJobAdd.profileImage))
                .placeholder(R.drawable.ic_account_circle)
                .into(imageView)
            // Country names live in maps/<country>, one string field per language code; for
            // example, country "X" reads maps/X.
            val docRef = db.collection("maps").document(usersJobAdd.country)
            // Listeners added without an executor run on the main thread, so they can set view
            // text directly.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // Logs the whole field map of the snapshot, which is null when the
                        // document does not exist.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The chain below compares the global language value with 28 codes and, on
                        // a match, reads the field with the same name, so it acts like
                        // document.getString(language) limited to these codes. With language "fr",
                        // the address shows the "fr" field. A language outside the list leaves the
                        // text unchanged, and a missing field shows the text "null" because
                        // toString is called on the null result. Adding a language means adding a
                        // branch here and in each of the four matching chains.
                        if (language == "ar") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textNurseriesVendorViewAddress.text =
                                    document.getString("pl").toString()
                        }

                    } else {
                        // Only reached if the snapshot itself is null. A document that does not
                        // exist still arrives in the branch above, where every getString returns
                        // null.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The state document sits under its country: country "X" and state "Y" read
            // maps/X/state/Y. Both ids come from the seller document as they are stored.
            val docStateRef = db.collection("maps").document(usersJobAdd.country)
                .collection("state").document(usersJobAdd.state)
            // Runs alongside the country read; neither waits for the other, and each sets only its
            // own text view.
            docStateRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same language-code selection as the address chain, written to the state
                        // label.
                        if (language == "ar") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textNurseriesVendorViewState.text =
                                    document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Cities go one level deeper: country "X", state "Y" and city "Z" read
            // maps/X/state/Y/city/Z.
            val docCityRef =
                db.collection("maps").document(usersJobAdd.country).collection("state")
                    .document(usersJobAdd.state).collection("city")
                    .document(usersJobAdd.city)
            docCityRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same selection again, this time writing the city label.
                        if (language == "ar") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textNurseriesVendorViewCity.text =
                                    document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }

        // Checks whether the current user has saved this seller under the current "nurseries"
        // value, at users/<me>/NurseriesFavorite/<nurseries>/favorite seller/<sellerId>. An
        // argument that is absent is interpolated as the text "null", so the path then contains
        // that word as a segment.
        db
            .collection("users")
            .document(currentUsersId)
            .collection("NurseriesFavorite")
            .document("${arguments?.getString("nurseries")}")
            .collection("favorite seller")
            .document("${arguments?.getString("currentSellerId")}")
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // getString returns null for a missing field or a missing document, and
                    // toString turns that into "null", which is not "1", so the add button is the
                    // one shown.
                    varFavorite = document.getString("varFavorite").toString()
                    // Only one of the two buttons is made visible here and the other is not
                    // hidden, so their starting visibility comes from the layout.
                    if (varFavorite == "1") {
                        binding.btnFavoriteNurseriesVendor.visibility = View.VISIBLE
                    } else {
                        binding.btnAddFavoriteNurseriesVendor.visibility = View.VISIBLE
                    }

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentNurseriesVendorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the callback to viewLifecycleOwner removes it when this view is destroyed, so a
        // later view does not inherit it. While the callback is active it takes every back press:
        // the press navigates only when an argument matches one of the strings below, and
        // otherwise nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // bacNurseriesVendor names the vendor list screen to return to. For
            // "vendorCityListNurseriesFragment" the city, state and country lists and the
            // nurseries value are forwarded so that list can rebuild itself.
            if ("${arguments?.getString("bacNurseriesVendor")}"
                == "vendorCityListNurseriesFragment"
            ) {
                // Each "${...}" template turns a missing argument into the text "null", so the
                // next screen receives "null" rather than no entry.
                val bundle = Bundle()
                bundle.putString("cityList", "${arguments?.getString("cityList")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("nurseries", "${arguments?.getString("nurseries")}")
                view.findNavController()
                    .navigate(R.id.action_nurseriesVendorFragment_to_vendorCityListNurseriesFragment, bundle)
            }
            // The state-list target gets no cityList, only nurseries, stateList and countryList.
            if ("${arguments?.getString("bacNurseriesVendor")}"
                == "vendorStateListNurseriesFragment"
            ) {
                val bundle = Bundle()
                bundle.putString("nurseries", "${arguments?.getString("nurseries")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                view.findNavController()
                    .navigate(R.id.action_nurseriesVendorFragment_to_vendorStateListNurseriesFragment, bundle)
            }
            // The country-list target gets only countryList and nurseries.
            if ("${arguments?.getString("bacNurseriesVendor")}"
                == "vendorCountryListNurseriesFragment"
            ) {
                val bundle = Bundle()
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                bundle.putString("nurseries", "${arguments?.getString("nurseries")}")
                view.findNavController()
                    .navigate(R.id.action_nurseriesVendorFragment_to_vendorCountryListNurseriesFragment, bundle)
            }
            // A second key, addNurseriesVendorBac2, is checked on the same press, independently of
            // the first. If both keys match, two navigate calls run in turn. These six branches
            // also forward the order, family, genus, type and category values and addNurseriesBac.
            if ("${arguments?.getString("addNurseriesVendorBac2")}"
                == "nurseriesCityVendor"
            ) {
                val bundle = Bundle()
                bundle.putString("nurseries", "${arguments?.getString("nurseries")}")
                bundle.putString("order", "${arguments?.getString("order")}")
                bundle.putString("family", "${arguments?.getString("family")}")
                bundle.putString("genus", "${arguments?.getString("genus")}")
                bundle.putString("type", "${arguments?.getString("type")}")
                bundle.putString("category", "${arguments?.getString("category")}")
                bundle.putString("cityList", "${arguments?.getString("cityList")}")
                bundle.putString("addNurseriesBac", "${arguments?.getString("addNurseriesBac")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                view.findNavController()
                    .navigate(R.id.action_nurseriesVendorFragment_to_nurseriesCityVendorFragment, bundle)
            }
            // State-level target, so cityList is dropped while stateList and countryList are kept.
            if ("${arguments?.getString("addNurseriesVendorBac2")}"
                == "nurseriesStateVendor"
            ) {
                val bundle = Bundle()
                bundle.putString("nurseries", "${arguments?.getString("nurseries")}")
                bundle.putString("order", "${arguments?.getString("order")}")
                bundle.putString("family", "${arguments?.getString("family")}")
                bundle.putString("genus", "${arguments?.getString("genus")}")
                bundle.putString("type", "${arguments?.getString("type")}")
                bundle.putString("category", "${arguments?.getString("category")}")
                bundle.putString("addNurseriesBac", "${arguments?.getString("addNurseriesBac")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                view.findNavController()
                    .navigate(R.id.action_nurseriesVendorFragment_to_nurseriesStateVendorFragment, bundle)
            }
            // Country-level target, forwarding only countryList among the place values.
            if ("${arguments?.getString("addNurseriesVendorBac2")}"
                == "nurseriesCountryVendor"
            ) {
                val bundle = Bundle()
                bundle.putString("nurseries", "${arguments?.getString("nurseries")}")
                bundle.putString("order", "${arguments?.getString("order")}")
                bundle.putString("family", "${arguments?.getString("family")}")
                bundle.putString("genus", "${arguments?.getString("genus")}")
                bundle.putString("type", "${arguments?.getString("type")}")
                bundle.putString("category", "${arguments?.getString("category")}")
                bundle.putString("addNurseriesBac", "${arguments?.getString("addNurseriesBac")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                view.findNavController()
                    .navigate(R.id.action_nurseriesVendorFragment_to_nurseriesCountryVendorFragment, bundle)
            }
            // Same argument set as the nurseriesCityVendor branch, sent to the city list screen
            // instead.
            if ("${arguments?.getString("addNurseriesVendorBac2")}"
                == "nurseriesCityList"
            ) {
                val bundle = Bundle()
                bundle.putString("nurseries", "${arguments?.getString("nurseries")}")
                bundle.putString("order", "${arguments?.getString("order")}")
                bundle.putString("family", "${arguments?.getString("family")}")
                bundle.putString("genus", "${arguments?.getString("genus")}")
                bundle.putString("type", "${arguments?.getString("type")}")
                bundle.putString("category", "${arguments?.getString("category")}")
                bundle.putString("cityList", "${arguments?.getString("cityList")}")
                bundle.putString("addNurseriesBac", "${arguments?.getString("addNurseriesBac")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                view.findNavController()
                    .navigate(R.id.action_nurseriesVendorFragment_to_nurseriesCityListFragment, bundle)
            }
            // Same argument set as the nurseriesStateVendor branch, sent to the state list screen.
            if ("${arguments?.getString("addNurseriesVendorBac2")}"
                == "nurseriesStateList"
            ) {
                val bundle = Bundle()
                bundle.putString("nurseries", "${arguments?.getString("nurseries")}")
                bundle.putString("order", "${arguments?.getString("order")}")
                bundle.putString("family", "${arguments?.getString("family")}")
                bundle.putString("genus", "${arguments?.getString("genus")}")
                bundle.putString("type", "${arguments?.getString("type")}")
                bundle.putString("category", "${arguments?.getString("category")}")
                bundle.putString("addNurseriesBac", "${arguments?.getString("addNurseriesBac")}")
                bundle.putString("stateList", "${arguments?.getString("stateList")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                view.findNavController()
                    .navigate(R.id.action_nurseriesVendorFragment_to_nurseriesStateListFragment, bundle)
            }
            // Same argument set as the nurseriesCountryVendor branch, sent to the country list
            // screen.
            if ("${arguments?.getString("addNurseriesVendorBac2")}"
                == "nurseriesCountryList"
            ) {
                val bundle = Bundle()
                bundle.putString("nurseries", "${arguments?.getString("nurseries")}")
                bundle.putString("order", "${arguments?.getString("order")}")
                bundle.putString("family", "${arguments?.getString("family")}")
                bundle.putString("genus", "${arguments?.getString("genus")}")
                bundle.putString("type", "${arguments?.getString("type")}")
                bundle.putString("category", "${arguments?.getString("category")}")
                bundle.putString("addNurseriesBac", "${arguments?.getString("addNurseriesBac")}")
                bundle.putString("countryList", "${arguments?.getString("countryList")}")
                view.findNavController()
                    .navigate(R.id.action_nurseriesVendorFragment_to_nurseriesCountryListFragment, bundle)
            }
        }
        // Reads the same seller document again, this time as UsersInformation, and keeps the
        // values the click handlers need. The callback runs after onViewCreated has returned, so
        // the handlers set below exist before these fields are filled.
        getCustomerInformation { customerInformation ->

            customerJob = customerInformation.job
            customerSector = customerInformation.sector
            customerOccupation = customerInformation.occupation
            customerName = customerInformation.name
            customerPhone = customerInformation.phone
            customerProfileImage = customerInformation.profileImage
            // The stored rating is converted to Float here.
            customerRatingBarVar = customerInformation.ratingBarVar.toFloat()
            customerCity = customerInformation.city
            customerState = customerInformation.state
            customerCountry = customerInformation.country
            // The fields are stored even when the view is gone; only the view updates and the two
            // job lookups below are skipped.
            if (this.view == null) return@getCustomerInformation
            val textName = binding.textNurseriesVendorViewName
            // Same name and phone text that the onStart callback writes, taken from the same
            // document.
            textName.text = customerName
            val textPhone = binding.textNurseriesVendorViewPhone
            textPhone.text = customerPhone

            val imageView = binding.imageNurseriesVendorView
            // Same profile image load as in onStart, using the path kept in customerProfileImage.
            GlideApp.with(this)
                .load(storageInstance.getReference(customerProfileImage))
                .placeholder(R.drawable.ic_account_circle)
                .into(imageView)
            // Job labels live in a collection named after the sector: sector "S" and job "J" read
            // job/S/S/J, whose fields are keyed by language code.
            val docRef = db.collection("job").document(customerSector)
                .collection(customerSector).document(customerJob)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same selection by language code as the place chains, writing the job
                        // label.
                        if (language == "ar") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textNurseriesVendorViewJob.text =
                                    document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The occupation document sits one level below the job, in a collection named after
            // the job: sector "S", job "J" and occupation "O" read job/S/S/J/J/O.
            val docRef2 = db.collection("job").document(customerSector)
                .collection(customerSector).document(customerJob)
                .collection(customerJob).document(customerOccupation)
            docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same selection again, writing the occupation label.
                        if (language == "ar") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textNurseriesVendorViewOccupation.text =
                                    document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }

        // Saves this seller as a favorite of the current user and records the current user as a
        // subscriber of the seller, using the values kept by the getCustomerInformation callback.
        binding.btnAddFavoriteNurseriesVendor.setOnClickListener {
            // customerProfileImage is the last lateinit customer field set in the callback, so
            // once it is initialized all the others are too; before that, a tap does nothing.
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // hashMapOf keeps the last value for a repeated key, so the second "job" pair replaces
            // the first with the same value and the record holds eleven fields. merchant_uid takes
            // the seller id argument, or the text "null" when it is absent.
            val vendorsData = hashMapOf(
                "city" to customerCity,
                "country" to customerCountry,
                "state" to customerState,
                "job" to customerJob,
                "occupation" to customerOccupation,
                "sector" to customerSector,
                "phone" to customerPhone,
                "merchant" to customerName,
                "merchant_uid" to "${arguments?.getString("currentSellerId")}",
                "image" to customerProfileImage,
                "job" to customerJob,
                "varFavorite" to "1"
            )
            // set without merge replaces any earlier document at this path with exactly these
            // fields.
            listUser
                .document(currentUsersId)
                .collection("NurseriesFavorite")
                .document("${arguments?.getString("nurseries")}")
                .collection("favorite seller")
                .document("${arguments?.getString("currentSellerId")}")
                .set(vendorsData)
                .addOnSuccessListener {
                    // Success and failure are only logged, using message texts from string
                    // resources.
                    Log.d(
                        "TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        binding.root.context.getString(R.string.Error_writing_document),
                        e
                    )
                }

            // The mirrored record goes under the seller's own user document, keyed by the current
            // user's id, with the same data. The two writes are separate requests, not a batch, so
            // one can succeed while the other fails.
            listUser
                .document("${arguments?.getString("currentSellerId")}")
                .collection("NurseriesFavorite")
                .document("${arguments?.getString("nurseries")}")
                .collection("favorite Subscribers")
                .document(currentUsersId)
                .set(vendorsData)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        binding.root.context.getString(R.string.Error_writing_document),
                        e
                    )
                }

            // The buttons switch at once, before either write completes, and are not switched back
            // if a write fails.
            binding.btnFavoriteNurseriesVendor.visibility = View.VISIBLE
            binding.btnAddFavoriteNurseriesVendor.visibility = View.INVISIBLE
            Toast.makeText(
                context,
                getString(R.string.add_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

        // Removes both favorite records. It needs only the two ids, so unlike the add handler it
        // has no initialization check.
        binding.btnFavoriteNurseriesVendor.setOnClickListener {

            // In Firestore, deleting a document that does not exist still succeeds, so this path
            // logs success even if nothing was stored.
            listUser
                .document(currentUsersId)
                .collection("NurseriesFavorite")
                .document("${arguments?.getString("nurseries")}")
                .collection("favorite seller")
                .document("${arguments?.getString("currentSellerId")}")
                .delete()
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        binding.root.context.getString(R.string.Error_writing_document),
                        e
                    )
                }

            // The subscriber record under the seller is deleted in a separate request, so each
            // delete can fail on its own.
            listUser
                .document("${arguments?.getString("currentSellerId")}")
                .collection("NurseriesFavorite")
                .document("${arguments?.getString("nurseries")}")
                .collection("favorite Subscribers")
                .document(currentUsersId)
                .delete()
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        binding.root.context.getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        binding.root.context.getString(R.string.Error_writing_document),
                        e
                    )
                }
            // As with adding, the buttons toggle before the deletes finish.
            binding.btnFavoriteNurseriesVendor.visibility = View.INVISIBLE
            binding.btnAddFavoriteNurseriesVendor.visibility = View.VISIBLE
            Toast.makeText(
                context,
                getString(R.string.romove_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

        binding.fcbAddNurseriesVendorLocation.setOnClickListener {
        }
        binding.fcbAddNurseriesVendorList.setOnClickListener {
        }


        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. A tap does nothing until getCustomerInformation has set customerPhone.
        binding.textNurseriesVendorViewPhone.setOnClickListener {
            if (!::customerPhone.isInitialized) return@setOnClickListener
            // call phone
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$customerPhone")
            // startActivity throws ActivityNotFoundException if no installed app handles
            // ACTION_DIAL.
            startActivity(intent)
        }
        // ratingBar

        binding.linearLayoutRatingBarNurseriesVendor.setOnClickListener {
            // Inflated with a null root because the AlertDialog supplies the parent. The three
            // views below are found in this inflated view, not in the fragment binding.
            val mDialogView = LayoutInflater.from(context)
                .inflate(R.layout.rating_dialog, null)
            val btnRatingDialog = mDialogView.findViewById<Button>(R.id.btnRatingDialog)
            val vTextRatingDialog = mDialogView.findViewById<TextView>(R.id.textRatingDialog)
            val ratingBarDialog = mDialogView.findViewById<RatingBar>(R.id.ratingBarDialog)

            // The builder takes the fragment's context, and the title comes from the evaluation
            // string resource.
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
                .setTitle(getString(R.string.evaluation))
            // show() builds and displays the dialog and returns it, so the submit handler can
            // dismiss it later.
            val mAlertDialog = mBuilder.show()
            // Each change maps the rating to a band: 0 to 1 is class 1, 1.5 to 2 is class 2, and
            // so on up to 4.5 to 5 as class 5. A rating of 3.5 falls in 3.5..4.0, so the text
            // becomes the "good" string, the class 4 and the value 3.5. A value between bands,
            // such as 1.2, matches none and leaves the previous text, class and value in place.
            ratingBarDialog.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                    if (rating in 0.0..1.0) {
                        vTextRatingDialog.text = getString(R.string.bad)
                        ratingSellerClass = 1
                        ratingSellerVal = rating
                    }
                    if (rating in 1.5..2.0) {
                        vTextRatingDialog.text = getString(R.string.under_average)
                        ratingSellerClass = 2
                        ratingSellerVal = rating
                    }
                    if (rating in 2.5..3.0) {
                        vTextRatingDialog.text = getString(R.string.middle)
                        ratingSellerClass = 3
                        ratingSellerVal = rating
                    }
                    if (rating in 3.5..4.0) {
                        vTextRatingDialog.text = getString(R.string.good)
                        ratingSellerClass = 4
                        ratingSellerVal = rating
                    }
                    if (rating in 4.5..5.0) {
                        vTextRatingDialog.text = getString(R.string.excellent)
                        ratingSellerClass = 5
                        ratingSellerVal = rating
                    }

                    // A short toast shows the raw rating on every change, including values that
                    // fall outside every band.
                    Toast.makeText(context, "Given rating is : $rating", Toast.LENGTH_SHORT)
                        .show()
                }
            // Writes the rating twice, once under each user, and closes the dialog when either
            // write succeeds. If both fail, the dialog stays open and only a log line is written.
            btnRatingDialog.setOnClickListener {

                // The date is today's date formatted as day, month and four-digit year separated
                // by slashes.
                val ratingData = hashMapOf(
                    "ratingBarVar" to ratingSellerVal,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date())
                )
                // merge overwrites only ratingBarVar and date and keeps any other fields, so
                // rating the same seller again replaces the earlier value and date.
                db
                    .collection("users")
                    .document(currentUsersId)
                    .collection("ratingSeller")
                    .document("${arguments?.getString("currentSellerId")}")
                    .set(ratingData, SetOptions.merge())
                    .addOnSuccessListener { mAlertDialog.dismiss() }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                // Mirror copy under the seller, keyed by the rater's id and holding the same map.
                db
                    .collection("users")
                    .document("${arguments?.getString("currentSellerId")}")
                    .collection("ratingSeller")
                    .document(currentUsersId)
                    .set(ratingData, SetOptions.merge())
                    .addOnSuccessListener { mAlertDialog.dismiss() }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
            }
        }
    }

    /**
     * Reads users/<sellerId> once and passes the mapped object to onComplete. The callback runs
     * only on success with an existing document, because toObject returns null for a document that
     * does not exist, and failures are not reported to the caller.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // A missing currentSellerId argument makes the path users/null.
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}").get()
            .addOnSuccessListener {
                val usersJobAdd = it.toObject(UsersJobAdd::class.java)
                if (usersJobAdd != null) {
                    onComplete(usersJobAdd)
                }
            }

    }
    /**
     * Reads the same document as getUsersJobAdd but maps it to UsersInformation. The same rules
     * apply, so onComplete may never be called.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}").get()
            .addOnSuccessListener {
                val customerInformation = it.toObject(UsersInformation::class.java)
                if (customerInformation != null) {
                    onComplete(customerInformation)
                }
            }
    }
}
