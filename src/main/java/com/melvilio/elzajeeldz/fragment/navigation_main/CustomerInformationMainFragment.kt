/*
 * Shows the profile of the seller tied to one product and lets the signed-in user dial them, rate
 * them in a dialog, or save the product and seller as a favorite. The arguments "currentSellerId",
 * "products" and "profileImage" name the Firestore documents and image used. The fragment
 * lifecycle calls onCreateView, then onViewCreated, then onStart, so binding exists before any
 * callback started here touches it. onViewCreated loads the seller through getCustomerInformation
 * and then turns its country, state, city, job and occupation ids into labels from the "maps" and
 * "job" collections, choosing the field named after the global language code. onStart reads the
 * seller document, the seller's address and the product document. Several of these asynchronous
 * results write the same views, so whichever finishes last is what the user sees.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentCustomerInformationMainBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation

/**
 * Expects its arguments bundle to hold the seller id under "currentSellerId" and the product
 * document id under "products". Most state lives in fields that asynchronous Firestore callbacks
 * fill in; the click handlers check whether that state has arrived before they use it.
 */
class CustomerInformationMainFragment: Fragment() {

    /**
     * Created on first use, which happens inside a Firestore success callback when a profile image
     * reference is built.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * Used by listUser and by getCustomerInformation, while the onStart and onViewCreated reads go
     * through db.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * Same default Firestore instance as firestoreInstance, since getInstance() returns one object
     * per default app; db and firestoreInstance reach the same database.
     */
    val db = FirebaseFirestore.getInstance()

    /**
     * Read once when the fragment object is constructed; the non-null assertion throws if no user
     * is signed in at that moment, so this fragment may only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Built at construction time, which forces the lazy firestoreInstance to be created then as
     * well.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Set in onCreateView; every callback below writes its views through this binding.
     */
    private lateinit var binding: FragmentCustomerInformationMainBinding
    /**
     * Refreshed from the arguments on each onStart; it becomes the string "null" when the argument
     * is missing, because toString on a null String? gives "null".
     */
    private lateinit var currentSellerId: String

    /**
     * These seller fields are filled only in the getCustomerInformation callback, so they stay
     * uninitialized until that read succeeds.
     */
    private lateinit var customerSector: String
    private lateinit var customerJob: String
    private lateinit var customerOccupation: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    /**
     * These start as the text "null" and are replaced from the loaded UsersInformation before the
     * location lookups build their document paths.
     */
    private var customerCity = "null"
    private var customerState = "null"
    private var customerCountry = "null"
    private lateinit var customerProfileImage: String
    /**
     * Filled from ratingBarVar through toFloat in the seller callback.
     */
    private var customerRatingBarVar = 0F
    private lateinit var profileImage: String
    /**
     * Filled by the product read in onStart; the favorite button returns early until it is set.
     */
    private lateinit var productsImage: String
    /**
     * These four seller address parts come from the address document read in onStart and are
     * joined into the address line.
     */
    private lateinit var stateSeller: String
    private lateinit var occupationSeller: String
    private lateinit var citySeller: String
    private lateinit var countrySeller: String

    /**
     * Runs every time the fragment becomes visible, so all three reads below are repeated after
     * each return to the foreground and rewrite the views they touch.
     */
    override fun onStart() {
        super.onStart()

        // A missing argument gives the text "null", which then becomes the document id in the
        // paths below.
        currentSellerId = arguments?.getString("currentSellerId").toString()

        // The product document id is the "products" argument, and the same id keys the favorite
        // documents written by btnAddFavoriteMain.
        val documentRefProduct = db.collection("product")
            .document(arguments?.getString("products").toString())
        documentRefProduct.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")

                // The string template turns a missing "image" field into the text "null", so any
                // successful read leaves productsImage initialized.
                productsImage = "${document.getString("image")}"
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Reads the fixed document users/{sellerId}/userInfo/address, whose MapsCity, MapsState
        // and MapsCountry fields hold the seller's location.
        val documentRefMapsUsers = db.collection("users")
            .document(currentSellerId)
            .collection("userInfo")
            .document("address")
        documentRefMapsUsers.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // The reply can arrive after the fragment has been detached; resources then throws
                // IllegalStateException, so the callback stops here.
                if (!isAdded) return@addOnSuccessListener
                citySeller = "${document.getString("MapsCity")}"
                stateSeller = "${document.getString("MapsState")}"
                countrySeller = "${document.getString("MapsCountry")}"

                // Renders as "<address label> : city / state / country"; a missing field shows as
                // "null". The country lookup in onViewCreated writes this same view, so the
                // address shown depends on which read finishes last.
                binding.textCustomerAddressMain.text = "${resources.getString(R.string.address)} : $citySeller / $stateSeller / $countrySeller"
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The seller's root document supplies phone, name, job, occupation and the storage path of
        // the profile image.
        val documentRefUsers = db.collection("users")
            .document(currentSellerId)
        documentRefUsers.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Same detach guard as the address callback, because binding and Glide are used
                // below.
                if (!isAdded) return@addOnSuccessListener
                // Name, phone and job are also written by the onViewCreated lookup; here job is
                // the raw field value, while the job lookup writes the label in the current
                // language.
                binding.textCustomerPhoneMain.text = "${document.getString("phone")}"
                binding.textCustomerNameMain.text = "${document.getString("name")}"
                binding.textCustomerJobMain.text = "${document.getString("job")}"
                occupationSeller = "${document.getString("occupation")}"
                // Stored as text, so a missing field also becomes "null".
                profileImage = "${document.getString("profileImage")}"

                // The profileImage field is used as a path in the default storage bucket, and
                // Glide loads from that StorageReference.
                val ref = storageInstance.getReference("${document.getString("profileImage")}")
                // Glide.with(this) ties the request to the fragment lifecycle, and the placeholder
                // shows while the image loads or when there is no image to show.
                GlideApp.with(this)
                    .load(ref)
                    .placeholder(R.drawable.ic_account_circle)
                    .into(binding.imageViewCustomerMain)
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCustomerInformationMainBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Starts the seller fetch and registers the dial, rating and favorite handlers; the fetch
     * callback later fires five label lookups in parallel, with no fixed order among them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only after a successful read that maps to a non-null UsersInformation; it copies
        // the fields it needs before building any path, because the paths depend on them.
        getCustomerInformation { customerInformation ->
            customerJob = customerInformation.job
            customerSector = customerInformation.sector
            customerOccupation = customerInformation.occupation
            customerName = customerInformation.name
            customerPhone = customerInformation.phone
            customerProfileImage = customerInformation.profileImage
            // Converted to Float with toFloat and kept in the field; the rating dialog below does
            // not read it.
            customerRatingBarVar = customerInformation.ratingBarVar.toFloat()
            customerCity = customerInformation.city
            customerState = customerInformation.state
            customerCountry = customerInformation.country

            // Name and phone are shown at once from the mapped object, and the onStart read may
            // overwrite them later with its own values.
            binding.textCustomerNameMain.text = customerName
            binding.textCustomerPhoneMain.text = customerPhone

            // Country labels live at maps/{country}; each field name is a language code holding
            // that language's label.
            val docRefCountry = db.collection("maps").document(customerCountry)
            val getTextCountry = docRefCountry.get()

            getTextCountry.addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This chain of ifs and the chains for state, city, job and occupation test
                    // the same codes in the same order, and each copies the field whose name
                    // equals the code. Only one can match, since language holds one value. For
                    // language "fr" the view gets getString("fr"), or the text "null" if that
                    // field is absent. A code not in the list leaves the view unchanged.
                    if (language == "ar") {
                        binding.textCustomerAddressMain.text = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        binding.textCustomerAddressMain.text = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        binding.textCustomerAddressMain.text = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        binding.textCustomerAddressMain.text = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        binding.textCustomerAddressMain.text = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        binding.textCustomerAddressMain.text = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        binding.textCustomerAddressMain.text = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        binding.textCustomerAddressMain.text = "${document.getString("fa")}"
                    }
                    if (language == "it") {
                        binding.textCustomerAddressMain.text = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        binding.textCustomerAddressMain.text = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        binding.textCustomerAddressMain.text = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        binding.textCustomerAddressMain.text = "${document.getString("pa")}"
                    }
                    if (language == "bn") {
                        binding.textCustomerAddressMain.text = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        binding.textCustomerAddressMain.text = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        binding.textCustomerAddressMain.text = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        binding.textCustomerAddressMain.text = "${document.getString("tr")}"
                    }
                    if (language == "de") {
                        binding.textCustomerAddressMain.text = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        binding.textCustomerAddressMain.text = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        binding.textCustomerAddressMain.text = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        binding.textCustomerAddressMain.text = "${document.getString("ms")}"
                    }
                    if (language == "in") {
                        binding.textCustomerAddressMain.text = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        binding.textCustomerAddressMain.text = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        binding.textCustomerAddressMain.text = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        binding.textCustomerAddressMain.text = "${document.getString("sw")}"
                    }
                    if (language == "ko") {
                        binding.textCustomerAddressMain.text = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        binding.textCustomerAddressMain.text = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        binding.textCustomerAddressMain.text = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        binding.textCustomerAddressMain.text = "${document.getString("pl")}"
                    }
                    if (language == "th") {
                        binding.textCustomerAddressMain.text = "${document.getString("th")}"
                    }
                    if (language == "ta") {
                        binding.textCustomerAddressMain.text = "${document.getString("ta")}"
                    }
                    if (language == "te") {
                        binding.textCustomerAddressMain.text = "${document.getString("te")}"
                    }
                    if (language == "mr") {
                        binding.textCustomerAddressMain.text = "${document.getString("mr")}"
                    }
                } else {
                    // A missing country document is only logged, so the address view keeps
                    // whatever the onStart address read wrote.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // States are nested under their country: country c1 and state s1 give
            // maps/c1/state/s1, so the same state id under two countries names two separate
            // documents.
            val docRefState = db.collection("maps").document(customerCountry).collection("state").document(customerState)
            val getTextState = docRefState.get()

            getTextState.addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same language selection as for the country, written to the state view.
                    if (language == "ar") {
                        binding.textCustomerStateMain.text = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        binding.textCustomerStateMain.text = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        binding.textCustomerStateMain.text = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        binding.textCustomerStateMain.text = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        binding.textCustomerStateMain.text = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        binding.textCustomerStateMain.text = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        binding.textCustomerStateMain.text = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        binding.textCustomerStateMain.text = "${document.getString("fa")}"
                    }
                    if (language == "it") {
                        binding.textCustomerStateMain.text = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        binding.textCustomerStateMain.text = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        binding.textCustomerStateMain.text = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        binding.textCustomerStateMain.text = "${document.getString("pa")}"
                    }
                    if (language == "bn") {
                        binding.textCustomerStateMain.text = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        binding.textCustomerStateMain.text = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        binding.textCustomerStateMain.text = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        binding.textCustomerStateMain.text = "${document.getString("tr")}"
                    }
                    if (language == "de") {
                        binding.textCustomerStateMain.text = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        binding.textCustomerStateMain.text = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        binding.textCustomerStateMain.text = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        binding.textCustomerStateMain.text = "${document.getString("ms")}"
                    }
                    if (language == "in") {
                        binding.textCustomerStateMain.text = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        binding.textCustomerStateMain.text = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        binding.textCustomerStateMain.text = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        binding.textCustomerStateMain.text = "${document.getString("sw")}"
                    }
                    if (language == "ko") {
                        binding.textCustomerStateMain.text = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        binding.textCustomerStateMain.text = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        binding.textCustomerStateMain.text = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        binding.textCustomerStateMain.text = "${document.getString("pl")}"
                    }
                    if (language == "th") {
                        binding.textCustomerStateMain.text = "${document.getString("th")}"
                    }
                    if (language == "ta") {
                        binding.textCustomerStateMain.text = "${document.getString("ta")}"
                    }
                    if (language == "te") {
                        binding.textCustomerStateMain.text = "${document.getString("te")}"
                    }
                    if (language == "mr") {
                        binding.textCustomerStateMain.text = "${document.getString("mr")}"
                    }
                } else {
                    // No state document means the state view keeps its layout text.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // Cities sit one level deeper: c1, s1 and city t1 give maps/c1/state/s1/city/t1.
            val docRefCity = db.collection("maps").document(customerCountry).collection("state").document(customerState).collection("city").document(customerCity)
            val getTextCity = docRefCity.get()

            getTextCity.addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same language selection, written to the city view.
                    if (language == "ar") {
                        binding.textCustomerCityMain.text = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        binding.textCustomerCityMain.text = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        binding.textCustomerCityMain.text = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        binding.textCustomerCityMain.text = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        binding.textCustomerCityMain.text = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        binding.textCustomerCityMain.text = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        binding.textCustomerCityMain.text = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        binding.textCustomerCityMain.text = "${document.getString("fa")}"
                    }
                    if (language == "it") {
                        binding.textCustomerCityMain.text = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        binding.textCustomerCityMain.text = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        binding.textCustomerCityMain.text = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        binding.textCustomerCityMain.text = "${document.getString("pa")}"
                    }
                    if (language == "bn") {
                        binding.textCustomerCityMain.text = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        binding.textCustomerCityMain.text = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        binding.textCustomerCityMain.text = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        binding.textCustomerCityMain.text = "${document.getString("tr")}"
                    }
                    if (language == "de") {
                        binding.textCustomerCityMain.text = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        binding.textCustomerCityMain.text = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        binding.textCustomerCityMain.text = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        binding.textCustomerCityMain.text = "${document.getString("ms")}"
                    }
                    if (language == "in") {
                        binding.textCustomerCityMain.text = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        binding.textCustomerCityMain.text = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        binding.textCustomerCityMain.text = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        binding.textCustomerCityMain.text = "${document.getString("sw")}"
                    }
                    if (language == "ko") {
                        binding.textCustomerCityMain.text = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        binding.textCustomerCityMain.text = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        binding.textCustomerCityMain.text = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        binding.textCustomerCityMain.text = "${document.getString("pl")}"
                    }
                    if (language == "th") {
                        binding.textCustomerCityMain.text = "${document.getString("th")}"
                    }
                    if (language == "ta") {
                        binding.textCustomerCityMain.text = "${document.getString("ta")}"
                    }
                    if (language == "te") {
                        binding.textCustomerCityMain.text = "${document.getString("te")}"
                    }
                    if (language == "mr") {
                        binding.textCustomerCityMain.text = "${document.getString("mr")}"
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // The profileImage from UsersInformation is used as a storage path. The onStart read
            // loads into the same ImageView, and Glide clears the earlier request on a target when
            // a new one starts, so the later call decides the picture.
            GlideApp.with(this)
                .load(storageInstance.getReference(customerProfileImage))
                .placeholder(R.drawable.ic_account_circle)
                .into(binding.imageViewCustomerMain)

            // The subcollection under each sector document is named after the sector id itself:
            // sector s and job j give job/s/s/j.
            val docRefJob = db.collection("job").document(customerSector).collection(customerSector).document(customerJob)
            val getTextJob = docRefJob.get()

            getTextJob.addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same language selection, replacing the raw job id written by onStart with
                    // its label.
                    if (language == "ar") {
                        binding.textCustomerJobMain.text = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        binding.textCustomerJobMain.text = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        binding.textCustomerJobMain.text = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        binding.textCustomerJobMain.text = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        binding.textCustomerJobMain.text = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        binding.textCustomerJobMain.text = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        binding.textCustomerJobMain.text = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        binding.textCustomerJobMain.text = "${document.getString("fa")}"
                    }
                    if (language == "it") {
                        binding.textCustomerJobMain.text = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        binding.textCustomerJobMain.text = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        binding.textCustomerJobMain.text = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        binding.textCustomerJobMain.text = "${document.getString("pa")}"
                    }
                    if (language == "bn") {
                        binding.textCustomerJobMain.text = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        binding.textCustomerJobMain.text = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        binding.textCustomerJobMain.text = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        binding.textCustomerJobMain.text = "${document.getString("tr")}"
                    }
                    if (language == "de") {
                        binding.textCustomerJobMain.text = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        binding.textCustomerJobMain.text = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        binding.textCustomerJobMain.text = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        binding.textCustomerJobMain.text = "${document.getString("ms")}"
                    }
                    if (language == "in") {
                        binding.textCustomerJobMain.text = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        binding.textCustomerJobMain.text = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        binding.textCustomerJobMain.text = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        binding.textCustomerJobMain.text = "${document.getString("sw")}"
                    }
                    if (language == "ko") {
                        binding.textCustomerJobMain.text = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        binding.textCustomerJobMain.text = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        binding.textCustomerJobMain.text = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        binding.textCustomerJobMain.text = "${document.getString("pl")}"
                    }
                    if (language == "th") {
                        binding.textCustomerJobMain.text = "${document.getString("th")}"
                    }
                    if (language == "ta") {
                        binding.textCustomerJobMain.text = "${document.getString("ta")}"
                    }
                    if (language == "te") {
                        binding.textCustomerJobMain.text = "${document.getString("te")}"
                    }
                    if (language == "mr") {
                        binding.textCustomerJobMain.text = "${document.getString("mr")}"
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // Occupations nest the same way under the job: sector s, job j and occupation o give
            // job/s/s/j/j/o.
            val docRefOccupation = db.collection("job").document(customerSector).collection(customerSector).document(customerJob).collection(customerJob).document(customerOccupation)
            val getTextOccupation = docRefOccupation.get()

            getTextOccupation.addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same language selection, written to the occupation view; the onStart read
                    // only stores its occupation in a field and never shows it.
                    if (language == "ar") {
                        binding.textCustomerOccupationMain.text = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        binding.textCustomerOccupationMain.text = "${document.getString("en")}"
                    }
                    if (language == "es") {
                        binding.textCustomerOccupationMain.text = "${document.getString("es")}"
                    }
                    if (language == "fr") {
                        binding.textCustomerOccupationMain.text = "${document.getString("fr")}"
                    }
                    if (language == "pt") {
                        binding.textCustomerOccupationMain.text = "${document.getString("pt")}"
                    }
                    if (language == "zh") {
                        binding.textCustomerOccupationMain.text = "${document.getString("zh")}"
                    }
                    if (language == "hi") {
                        binding.textCustomerOccupationMain.text = "${document.getString("hi")}"
                    }
                    if (language == "fa") {
                        binding.textCustomerOccupationMain.text = "${document.getString("fa")}"
                    }
                    if (language == "it") {
                        binding.textCustomerOccupationMain.text = "${document.getString("it")}"
                    }
                    if (language == "vi") {
                        binding.textCustomerOccupationMain.text = "${document.getString("vi")}"
                    }
                    if (language == "jv") {
                        binding.textCustomerOccupationMain.text = "${document.getString("jv")}"
                    }
                    if (language == "pa") {
                        binding.textCustomerOccupationMain.text = "${document.getString("pa")}"
                    }
                    if (language == "bn") {
                        binding.textCustomerOccupationMain.text = "${document.getString("bn")}"
                    }
                    if (language == "ru") {
                        binding.textCustomerOccupationMain.text = "${document.getString("ru")}"
                    }
                    if (language == "ja") {
                        binding.textCustomerOccupationMain.text = "${document.getString("ja")}"
                    }
                    if (language == "tr") {
                        binding.textCustomerOccupationMain.text = "${document.getString("tr")}"
                    }
                    if (language == "de") {
                        binding.textCustomerOccupationMain.text = "${document.getString("de")}"
                    }
                    if (language == "ps") {
                        binding.textCustomerOccupationMain.text = "${document.getString("ps")}"
                    }
                    if (language == "ur") {
                        binding.textCustomerOccupationMain.text = "${document.getString("ur")}"
                    }
                    if (language == "ms") {
                        binding.textCustomerOccupationMain.text = "${document.getString("ms")}"
                    }
                    if (language == "in") {
                        binding.textCustomerOccupationMain.text = "${document.getString("in")}"
                    }
                    if (language == "uk") {
                        binding.textCustomerOccupationMain.text = "${document.getString("uk")}"
                    }
                    if (language == "am") {
                        binding.textCustomerOccupationMain.text = "${document.getString("am")}"
                    }
                    if (language == "sw") {
                        binding.textCustomerOccupationMain.text = "${document.getString("sw")}"
                    }
                    if (language == "ko") {
                        binding.textCustomerOccupationMain.text = "${document.getString("ko")}"
                    }
                    if (language == "el") {
                        binding.textCustomerOccupationMain.text = "${document.getString("el")}"
                    }
                    if (language == "sq") {
                        binding.textCustomerOccupationMain.text = "${document.getString("sq")}"
                    }
                    if (language == "pl") {
                        binding.textCustomerOccupationMain.text = "${document.getString("pl")}"
                    }
                    if (language == "th") {
                        binding.textCustomerOccupationMain.text = "${document.getString("th")}"
                    }
                    if (language == "ta") {
                        binding.textCustomerOccupationMain.text = "${document.getString("ta")}"
                    }
                    if (language == "te") {
                        binding.textCustomerOccupationMain.text = "${document.getString("te")}"
                    }
                    if (language == "mr") {
                        binding.textCustomerOccupationMain.text = "${document.getString("mr")}"
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        }

        binding.textCustomerPhoneMain.setOnClickListener {
            // customerPhone is set only once the seller fetch succeeds; reading it earlier would
            // throw UninitializedPropertyAccessException, so taps before then do nothing.
            if (!::customerPhone.isInitialized) return@setOnClickListener
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$customerPhone")
            startActivity(intent)
        }

        // Each tap inflates and shows a new dialog; nothing carries over between taps.
        binding.linearLayoutRatingBarMainCustomer.setOnClickListener {
            val inflater = LayoutInflater.from(context)
            // The root is null because the AlertDialog supplies the parent for the view set on it.
            val subView = inflater.inflate(R.layout.rating_dialog, null)
            val btnRatingDialog = subView.findViewById<Button>(R.id.btnRatingDialog)
            val textRatingDialog = subView.findViewById<TextView>(R.id.textRatingDialog)
            val ratingBarDialog = subView.findViewById<RatingBar>(R.id.ratingBarDialog)

            val builder = AlertDialog.Builder(context)
            builder.setView(subView)
                .setTitle(resources.getString(R.string.evaluation))
            // show() both displays the dialog and returns it, and that reference is what the
            // dialog button uses to close it.
            val alertDialog = builder.show()

            // Picks the label from the rating's range: 0 to 1 is bad, 1.5 to 2 under average, 2.5
            // to 3 middle, 3.5 to 4 good and 4.5 to 5 excellent. For example, 2.5 shows the middle
            // text. A value that falls between two ranges, such as 1.2, matches no branch and
            // leaves the text unchanged.
            ratingBarDialog.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                when (rating) {
                    in 0.0..1.0 -> {
                        textRatingDialog.text = resources.getString(R.string.bad)
                    }
                    in 1.5..2.0 -> {
                        textRatingDialog.text = resources.getString(R.string.under_average)
                    }
                    in 2.5..3.0 -> {
                        textRatingDialog.text = resources.getString(R.string.middle)
                    }
                    in 3.5..4.0 -> {
                        textRatingDialog.text = resources.getString(R.string.good)
                    }
                    in 4.5..5.0 -> {
                        textRatingDialog.text = resources.getString(R.string.excellent)
                    }
                }
                // Shows the raw value, for example "Given rating is : 3.5", on every change,
                // including changes made in code.
                Toast.makeText(context, "Given rating is : $rating", Toast.LENGTH_SHORT).show()
            }
            // Only closes the dialog.
            btnRatingDialog.setOnClickListener {
                alertDialog.dismiss()
            }
        }

        binding.btnAddFavoriteMain.setOnClickListener {
            // productsImage comes from the product read in onStart; until that read succeeds the
            // button does nothing.
            if (!::productsImage.isInitialized) return@setOnClickListener
            // Merchant and job are taken from the views at the moment of the tap, so they hold
            // either the raw values or the translated labels depending on which reads have
            // finished. The image comes from the "profileImage" argument, not from the fetched
            // seller document.
            val productName = hashMapOf(
                "merchant" to binding.textCustomerNameMain.text,
                "merchant_uid" to arguments?.getString("currentSellerId").toString(),
                "image" to arguments?.getString("profileImage").toString(),
                "job" to binding.textCustomerJobMain.text,
            )
            // This map stores only the product id and its image; the seller details go in a nested
            // document below.
            val productIImage = hashMapOf(
                "product" to arguments?.getString("products").toString(),
                "image" to productsImage,
            )

            // Writes users/{currentUser}/productsFavorite/{product}; set replaces any existing
            // document, so saving the same product again overwrites it and adds no duplicate.
            listUser.document(currentUsersId).collection("productsFavorite")
                .document(arguments?.getString("products").toString())
                .set(productIImage)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

            // Writes users/{currentUser}/productsFavorite/{product}/favorite seller/{sellerId}.
            // The two writes are separate requests, so one can succeed while the other fails, and
            // the failure is only logged.
            listUser.document(currentUsersId).collection("productsFavorite")
                .document(arguments?.getString("products").toString()).collection("favorite seller")
                .document(arguments?.getString("currentSellerId").toString())
                .set(productName)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

            // Shown right after the writes are issued, without waiting for either one to be
            // confirmed.
            Toast.makeText(context, resources.getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reads users/{currentSellerId} with the id taken from the arguments, which gives "users/null"
     * when the argument is missing. It maps the document to UsersInformation and calls onComplete
     * once, only on success. A document that does not exist, or a failed read, never reaches the
     * caller.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}").get()
            .addOnSuccessListener {
                // toObject returns null when the document does not exist, and the callback then
                // returns without calling onComplete.
                val information = it.toObject<UsersInformation>() ?: return@addOnSuccessListener

                onComplete(information)
            }
    }
}
