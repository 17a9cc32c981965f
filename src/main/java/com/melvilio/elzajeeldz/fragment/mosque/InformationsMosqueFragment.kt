/*
 * Shows one mosque account's profile to the signed-in user and lets that user mark it as a
 * favorite. onCreateView inflates the view binding, onViewCreated sets the action-bar title, back
 * handling, the list button and the two favorite buttons, and onStart loads the data. In onStart,
 * getCustomerInformation loads the profile at users/{currentMosqueId} first; its country, state,
 * city, sector and job ids then key four more Firestore reads, and in each the field named by the
 * app's language code fills a label. A separate read of the current user's favorite record decides
 * which favorite button appears, and the two buttons write or delete that record and a mirror
 * record under the mosque's account. Navigation arguments such as currentMosqueId, mosque, the
 * country, state and city lists, and mosqueBacList are passed on unchanged to whichever screen
 * opens next.
 */
package com.melvilio.elzajeeldz.fragment.mosque

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentInformationsMosqueBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation

/**
 * Every Firestore and Storage call here is asynchronous and reports back through listeners, and
 * those listeners run on the main thread by default. Nothing waits for a result, so views and
 * fields change as each result arrives. The separate reads finish in no fixed order, so each one
 * writes only its own view.
 */
class InformationsMosqueFragment : Fragment() {

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated and
     * onStart. Every listener and click handler below writes through it, so it has to be set
     * before any read is started.
     */
    private lateinit var binding: FragmentInformationsMosqueBinding
    /**
     * The default Firestore instance, reached through the KTX accessor. It serves the maps,
     * mosque, favorite-check and title reads, while listUser and getCustomerInformation go through
     * firestoreInstance.
     */
    private val db = Firebase.firestore
    /**
     * Created on first use, which is the Glide load inside the profile callback in onStart. There
     * it turns the profile image path into a Storage reference that Glide can load.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }




    /**
     * The string "null" stands in until the profile arrives. If the profile never loads, the
     * add-favorite click writes nothing.
     */
    private var customerJob = "null"
    /**
     * Together with customerJob, this chooses the category document
     * mosque/{sector}/{sector}/{job}. The sector value names both the top document and the
     * subcollection under it.
     */
    private var customerSector = "null"
    /**
     * Never shown on screen. It is only copied into the favorite record under the key
     * "occupation".
     */
    private var customerOccupation = "null"
    /**
     * Like customerPhone, this is set only inside the profile callback in onStart. Reading either
     * one before that callback has run throws UninitializedPropertyAccessException, and the
     * add-favorite click checks that both are set before reading them.
     */
    private lateinit var customerName: String
    /**
     * Read once, when the fragment object is built. The !! throws NullPointerException if no user
     * is signed in at that moment, so this screen can only be created after sign-in. The id keys
     * the current user's favorite record and also names the subscriber document written under the
     * mosque's account.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid // get current user id
    /**
     * A Firebase Storage path. onStart passes it to getReference for the image view, and the add
     * click copies it into the favorite record as "image".
     */
    private var customerProfileImage = "null"
    private lateinit var customerPhone: String

    /**
     * The city, state and country ids form the path into the maps tree. For example, with country
     * c1, state s1 and city k1, the city label reads maps/c1/state/s1/city/k1. All three are also
     * copied into the favorite record.
     */
    private var customerCity = "null"
    private var customerState = "null"
    private var customerCountry = "null"
    /**
     * Holds the varFavorite field of the current user's favorite record, as read in onStart. "1"
     * shows the filled favorite button. Any other value, including "null" from a missing record or
     * field, shows the add button.
     */
    private var varFavorite = "0"
    /**
     * This is evaluated at construction, which forces the lazy firestoreInstance at once. It and
     * db both point at the default Firestore instance.
     */
    private val listUser = firestoreInstance.collection("users")




    /**
     * Runs every time the fragment becomes visible, so all the reads below repeat when the user
     * comes back to the screen, and every field is overwritten with the newest results. Two
     * independent chains start here. The first is the profile read, whose callback launches the
     * label reads and the image load. The second is the favorite check, which needs only the
     * arguments.
     */
    override fun onStart() {
        super.onStart()

        // Everything inside this lambda runs only after the profile has loaded. The fields are
        // copied first because the document paths below are built from them. The four reads then
        // run at the same time and each fills its own label, so their completion order does not
        // matter.
        getCustomerInformation{ userInformation ->
            customerJob = userInformation.job
            customerSector = userInformation.sector
            customerOccupation = userInformation.occupation
            // Name and phone are the only profile values shown directly. The location and category
            // labels show stored ids only after the lookups below translate them into the current
            // language.
            binding.textViewInformationsMosqueName.text = userInformation.name
            binding.textInformationsMosquePhone.text = userInformation.phone
            customerProfileImage = userInformation.profileImage
            customerCity = userInformation.city
            customerState = userInformation.state
            customerCountry = userInformation.country
            // Both lateinit fields are assigned in this one main-thread callback. A click handler,
            // which also runs on the main thread, therefore never sees one of them set without the
            // other.
            customerPhone = userInformation.phone
            customerName = userInformation.name

            // maps/{country} holds one string field per language code. The field whose name equals
            // the app's language value becomes the address label.
            val docRef = db.collection("maps").document(customerCountry)

            // The codes compared below are distinct, so for any one language value at most one
            // branch sets the label. A value that matches none of the thirty-two codes leaves the
            // label unchanged. getString returns null for an absent field or a missing document,
            // and calling toString on null gives the text "null". For example, language "fr" on a
            // country document with no fr field shows "null".
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            binding.textInformationsMosqueAddress.setText(document.getString("ar").toString())
                        }
                        if (language == "en") {
                            binding.textInformationsMosqueAddress.setText(document.getString("en").toString())
                        }
                        if (language == "es") {
                            binding.textInformationsMosqueAddress.setText(document.getString("es").toString())
                        }
                        if (language == "fr") {
                            binding.textInformationsMosqueAddress.setText(document.getString("fr").toString())
                        }
                        if (language == "pt") {
                            binding.textInformationsMosqueAddress.setText(document.getString("pt").toString())
                        }

                        if (language == "zh") {
                            binding.textInformationsMosqueAddress.setText(document.getString("zh").toString())
                        }
                        if (language == "hi") {
                            binding.textInformationsMosqueAddress.setText(document.getString("hi").toString())
                        }
                        if (language == "fa") {
                            binding.textInformationsMosqueAddress.setText(document.getString("fa").toString())
                        }
                        if (language == "it") {
                            binding.textInformationsMosqueAddress.setText(document.getString("it").toString())
                        }
                        if (language == "vi") {
                            binding.textInformationsMosqueAddress.setText(document.getString("vi").toString())
                        }
                        if (language == "jv") {
                            binding.textInformationsMosqueAddress.setText(document.getString("jv").toString())
                        }
                        if (language == "pa") {
                            binding.textInformationsMosqueAddress.setText(document.getString("pa").toString())
                        }
                        if (language == "bn") {
                            binding.textInformationsMosqueAddress.setText(document.getString("bn").toString())
                        }
                        if (language == "ru") {
                            binding.textInformationsMosqueAddress.setText(document.getString("ru").toString())
                        }
                        if (language == "ja") {
                            binding.textInformationsMosqueAddress.setText(document.getString("ja").toString())
                        }
                        if (language == "tr") {
                            binding.textInformationsMosqueAddress.setText(document.getString("tr").toString())
                        }
                        if (language == "de") {
                            binding.textInformationsMosqueAddress.setText(document.getString("de").toString())
                        }
                        if (language == "ps") {
                            binding.textInformationsMosqueAddress.setText(document.getString("ps").toString())
                        }
                        if (language == "ur") {
                            binding.textInformationsMosqueAddress.setText(document.getString("ur").toString())
                        }
                        if (language == "ms") {
                            binding.textInformationsMosqueAddress.setText(document.getString("ms").toString())
                        }
                        if (language == "in") {
                            binding.textInformationsMosqueAddress.setText(document.getString("in").toString())
                        }
                        if (language == "uk") {
                            binding.textInformationsMosqueAddress.setText(document.getString("uk").toString())
                        }
                        if (language == "am") {
                            binding.textInformationsMosqueAddress.setText(document.getString("am").toString())
                        }
                        if (language == "sw") {
                            binding.textInformationsMosqueAddress.setText(document.getString("sw").toString())
                        }
                        if (language == "ko") {
                            binding.textInformationsMosqueAddress.setText(document.getString("ko").toString())
                        }
                        if (language == "el") {
                            binding.textInformationsMosqueAddress.setText(document.getString("el").toString())
                        }
                        if (language == "sq") {
                            binding.textInformationsMosqueAddress.setText(document.getString("sq").toString())
                        }
                        if (language == "pl") {
                            binding.textInformationsMosqueAddress.setText(document.getString("pl").toString())
                        }
                        if (language == "th") {
                            binding.textInformationsMosqueAddress.setText(document.getString("th").toString())
                        }
                        if (language == "ta") {
                            binding.textInformationsMosqueAddress.setText(document.getString("ta").toString())
                        }
                        if (language == "te") {
                            binding.textInformationsMosqueAddress.setText(document.getString("te").toString())
                        }
                        if (language == "mr") {
                            binding.textInformationsMosqueAddress.setText(document.getString("mr").toString())
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //check state


            val docRefState = db.collection("maps").document(customerCountry).collection("state").document(customerState)

            // State names sit one level below the country, at maps/{country}/state/{state]. They
            // use the same per-language fields, and the same selection and "null" rules, as the
            // address read above.
            docRefState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            binding.textInformationsMosqueState.setText(document.getString("ar").toString())
                        }
                        if (language == "en") {
                            binding.textInformationsMosqueState.setText(document.getString("en").toString())
                        }
                        if (language == "es") {
                            binding.textInformationsMosqueState.setText(document.getString("es").toString())
                        }
                        if (language == "fr") {
                            binding.textInformationsMosqueState.setText(document.getString("fr").toString())
                        }
                        if (language == "pt") {
                            binding.textInformationsMosqueState.setText(document.getString("pt").toString())
                        }

                        if (language == "zh") {
                            binding.textInformationsMosqueState.setText(document.getString("zh").toString())
                        }
                        if (language == "hi") {
                            binding.textInformationsMosqueState.setText(document.getString("hi").toString())
                        }
                        if (language == "fa") {
                            binding.textInformationsMosqueState.setText(document.getString("fa").toString())
                        }
                        if (language == "it") {
                            binding.textInformationsMosqueState.setText(document.getString("it").toString())
                        }
                        if (language == "vi") {
                            binding.textInformationsMosqueState.setText(document.getString("vi").toString())
                        }
                        if (language == "jv") {
                            binding.textInformationsMosqueState.setText(document.getString("jv").toString())
                        }
                        if (language == "pa") {
                            binding.textInformationsMosqueState.setText(document.getString("pa").toString())
                        }
                        if (language == "bn") {
                            binding.textInformationsMosqueState.setText(document.getString("bn").toString())
                        }
                        if (language == "ru") {
                            binding.textInformationsMosqueState.setText(document.getString("ru").toString())
                        }
                        if (language == "ja") {
                            binding.textInformationsMosqueState.setText(document.getString("ja").toString())
                        }
                        if (language == "tr") {
                            binding.textInformationsMosqueState.setText(document.getString("tr").toString())
                        }
                        if (language == "de") {
                            binding.textInformationsMosqueState.setText(document.getString("de").toString())
                        }
                        if (language == "ps") {
                            binding.textInformationsMosqueState.setText(document.getString("ps").toString())
                        }
                        if (language == "ur") {
                            binding.textInformationsMosqueState.setText(document.getString("ur").toString())
                        }
                        if (language == "ms") {
                            binding.textInformationsMosqueState.setText(document.getString("ms").toString())
                        }
                        if (language == "in") {
                            binding.textInformationsMosqueState.setText(document.getString("in").toString())
                        }
                        if (language == "uk") {
                            binding.textInformationsMosqueState.setText(document.getString("uk").toString())
                        }
                        if (language == "am") {
                            binding.textInformationsMosqueState.setText(document.getString("am").toString())
                        }
                        if (language == "sw") {
                            binding.textInformationsMosqueState.setText(document.getString("sw").toString())
                        }
                        if (language == "ko") {
                            binding.textInformationsMosqueState.setText(document.getString("ko").toString())
                        }
                        if (language == "el") {
                            binding.textInformationsMosqueState.setText(document.getString("el").toString())
                        }
                        if (language == "sq") {
                            binding.textInformationsMosqueState.setText(document.getString("sq").toString())
                        }
                        if (language == "pl") {
                            binding.textInformationsMosqueState.setText(document.getString("pl").toString())
                        }
                        if (language == "th") {
                            binding.textInformationsMosqueState.setText(document.getString("th").toString())
                        }
                        if (language == "ta") {
                            binding.textInformationsMosqueState.setText(document.getString("ta").toString())
                        }
                        if (language == "te") {
                            binding.textInformationsMosqueState.setText(document.getString("te").toString())
                        }
                        if (language == "mr") {
                            binding.textInformationsMosqueState.setText(document.getString("mr").toString())
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //check city


            val docRefCity = db.collection("maps").document(customerCountry).collection("state").document(customerState).collection("city").document(customerCity)

            // City names sit two levels below the country, at
            // maps/{country}/state/{state}/city/{city}. All three ids come from the profile just
            // copied. If they do not form an existing path, the snapshot has no fields, and a
            // matched language shows "null".
            docRefCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            binding.textInformationsMosqueCity.setText(document.getString("ar").toString())
                        }
                        if (language == "en") {
                            binding.textInformationsMosqueCity.setText(document.getString("en").toString())
                        }
                        if (language == "es") {
                            binding.textInformationsMosqueCity.setText(document.getString("es").toString())
                        }
                        if (language == "fr") {
                            binding.textInformationsMosqueCity.setText(document.getString("fr").toString())
                        }
                        if (language == "pt") {
                            binding.textInformationsMosqueCity.setText(document.getString("pt").toString())
                        }

                        if (language == "zh") {
                            binding.textInformationsMosqueCity.setText(document.getString("zh").toString())
                        }
                        if (language == "hi") {
                            binding.textInformationsMosqueCity.setText(document.getString("hi").toString())
                        }
                        if (language == "fa") {
                            binding.textInformationsMosqueCity.setText(document.getString("fa").toString())
                        }
                        if (language == "it") {
                            binding.textInformationsMosqueCity.setText(document.getString("it").toString())
                        }
                        if (language == "vi") {
                            binding.textInformationsMosqueCity.setText(document.getString("vi").toString())
                        }
                        if (language == "jv") {
                            binding.textInformationsMosqueCity.setText(document.getString("jv").toString())
                        }
                        if (language == "pa") {
                            binding.textInformationsMosqueCity.setText(document.getString("pa").toString())
                        }
                        if (language == "bn") {
                            binding.textInformationsMosqueCity.setText(document.getString("bn").toString())
                        }
                        if (language == "ru") {
                            binding.textInformationsMosqueCity.setText(document.getString("ru").toString())
                        }
                        if (language == "ja") {
                            binding.textInformationsMosqueCity.setText(document.getString("ja").toString())
                        }
                        if (language == "tr") {
                            binding.textInformationsMosqueCity.setText(document.getString("tr").toString())
                        }
                        if (language == "de") {
                            binding.textInformationsMosqueCity.setText(document.getString("de").toString())
                        }
                        if (language == "ps") {
                            binding.textInformationsMosqueCity.setText(document.getString("ps").toString())
                        }
                        if (language == "ur") {
                            binding.textInformationsMosqueCity.setText(document.getString("ur").toString())
                        }
                        if (language == "ms") {
                            binding.textInformationsMosqueCity.setText(document.getString("ms").toString())
                        }
                        if (language == "in") {
                            binding.textInformationsMosqueCity.setText(document.getString("in").toString())
                        }
                        if (language == "uk") {
                            binding.textInformationsMosqueCity.setText(document.getString("uk").toString())
                        }
                        if (language == "am") {
                            binding.textInformationsMosqueCity.setText(document.getString("am").toString())
                        }
                        if (language == "sw") {
                            binding.textInformationsMosqueCity.setText(document.getString("sw").toString())
                        }
                        if (language == "ko") {
                            binding.textInformationsMosqueCity.setText(document.getString("ko").toString())
                        }
                        if (language == "el") {
                            binding.textInformationsMosqueCity.setText(document.getString("el").toString())
                        }
                        if (language == "sq") {
                            binding.textInformationsMosqueCity.setText(document.getString("sq").toString())
                        }
                        if (language == "pl") {
                            binding.textInformationsMosqueCity.setText(document.getString("pl").toString())
                        }
                        if (language == "th") {
                            binding.textInformationsMosqueCity.setText(document.getString("th").toString())
                        }
                        if (language == "ta") {
                            binding.textInformationsMosqueCity.setText(document.getString("ta").toString())
                        }
                        if (language == "te") {
                            binding.textInformationsMosqueCity.setText(document.getString("te").toString())
                        }
                        if (language == "mr") {
                            binding.textInformationsMosqueCity.setText(document.getString("mr").toString())
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }



            // Starts the image load alongside the label reads. with(this) ties the request to this
            // fragment's lifecycle, and the account-circle drawable shows until the image arrives
            // or in place of an image that fails to load.
            GlideApp.with(this)
                .load(storageInstance.getReference(customerProfileImage))
                .placeholder(R.drawable.ic_account_circle)
                .into(binding.imageInformationsMosque)


            // Category lookup: the sector is used as both the document id and the subcollection
            // name. For example, sector s and job j read mosque/s/s/j. Only the job document's
            // language field reaches the screen.
            val docRefJob = db.collection("mosque").document(customerSector).collection(customerSector).document(customerJob)

            // Fills the category label with the same per-language selection as the three map
            // reads, including "null" text for an absent field.
            docRefJob.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            binding.textInformationsMosqueCategory.setText(document.getString("ar").toString())
                        }
                        if (language == "en") {
                            binding.textInformationsMosqueCategory.setText(document.getString("en").toString())
                        }
                        if (language == "es") {
                            binding.textInformationsMosqueCategory.setText(document.getString("es").toString())
                        }
                        if (language == "fr") {
                            binding.textInformationsMosqueCategory.setText(document.getString("fr").toString())
                        }
                        if (language == "pt") {
                            binding.textInformationsMosqueCategory.setText(document.getString("pt").toString())
                        }

                        if (language == "zh") {
                            binding.textInformationsMosqueCategory.setText(document.getString("zh").toString())
                        }
                        if (language == "hi") {
                            binding.textInformationsMosqueCategory.setText(document.getString("hi").toString())
                        }
                        if (language == "fa") {
                            binding.textInformationsMosqueCategory.setText(document.getString("fa").toString())
                        }
                        if (language == "it") {
                            binding.textInformationsMosqueCategory.setText(document.getString("it").toString())
                        }
                        if (language == "vi") {
                            binding.textInformationsMosqueCategory.setText(document.getString("vi").toString())
                        }
                        if (language == "jv") {
                            binding.textInformationsMosqueCategory.setText(document.getString("jv").toString())
                        }
                        if (language == "pa") {
                            binding.textInformationsMosqueCategory.setText(document.getString("pa").toString())
                        }
                        if (language == "bn") {
                            binding.textInformationsMosqueCategory.setText(document.getString("bn").toString())
                        }
                        if (language == "ru") {
                            binding.textInformationsMosqueCategory.setText(document.getString("ru").toString())
                        }
                        if (language == "ja") {
                            binding.textInformationsMosqueCategory.setText(document.getString("ja").toString())
                        }
                        if (language == "tr") {
                            binding.textInformationsMosqueCategory.setText(document.getString("tr").toString())
                        }
                        if (language == "de") {
                            binding.textInformationsMosqueCategory.setText(document.getString("de").toString())
                        }
                        if (language == "ps") {
                            binding.textInformationsMosqueCategory.setText(document.getString("ps").toString())
                        }
                        if (language == "ur") {
                            binding.textInformationsMosqueCategory.setText(document.getString("ur").toString())
                        }
                        if (language == "ms") {
                            binding.textInformationsMosqueCategory.setText(document.getString("ms").toString())
                        }
                        if (language == "in") {
                            binding.textInformationsMosqueCategory.setText(document.getString("in").toString())
                        }
                        if (language == "uk") {
                            binding.textInformationsMosqueCategory.setText(document.getString("uk").toString())
                        }
                        if (language == "am") {
                            binding.textInformationsMosqueCategory.setText(document.getString("am").toString())
                        }
                        if (language == "sw") {
                            binding.textInformationsMosqueCategory.setText(document.getString("sw").toString())
                        }
                        if (language == "ko") {
                            binding.textInformationsMosqueCategory.setText(document.getString("ko").toString())
                        }
                        if (language == "el") {
                            binding.textInformationsMosqueCategory.setText(document.getString("el").toString())
                        }
                        if (language == "sq") {
                            binding.textInformationsMosqueCategory.setText(document.getString("sq").toString())
                        }
                        if (language == "pl") {
                            binding.textInformationsMosqueCategory.setText(document.getString("pl").toString())
                        }
                        if (language == "th") {
                            binding.textInformationsMosqueCategory.setText(document.getString("th").toString())
                        }
                        if (language == "ta") {
                            binding.textInformationsMosqueCategory.setText(document.getString("ta").toString())
                        }
                        if (language == "te") {
                            binding.textInformationsMosqueCategory.setText(document.getString("te").toString())
                        }
                        if (language == "mr") {
                            binding.textInformationsMosqueCategory.setText(document.getString("mr").toString())
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }

        //check favory
        val docRefseller = db.collection("users").document(currentUsersId).collection("MosqueFavorite").document(arguments?.getString("mosque").toString()).collection("favorite seller").document(arguments?.getString("currentMosqueId").toString())

        // This lookup sits outside the profile callback, so it starts at once, in parallel with
        // the profile read. Its path comes from the "mosque" and "currentMosqueId" arguments, and
        // a missing argument becomes the id "null".
        docRefseller.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // getString gives null when the field is absent or the record does not exist,
                    // and toString turns that into "null". That value is handled the same way as
                    // "not favorited".
                    varFavorite = document.getString("varFavorite").toString()

                    // This check only makes one button visible and hides neither. The other button
                    // keeps whatever visibility it already had until a favorite click swaps the
                    // two.
                    if (varFavorite == "1") {
                        binding.btnFavoriteMosque.visibility = View.VISIBLE
                    } else {
                        binding.btnAddFavoriteMosque.visibility = View.VISIBLE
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
     * Wires everything that needs the view: the title read, the back callback and three click
     * listeners. The profile fields that the add click copies are filled later, in onStart's
     * callback, so a click can happen before they exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads only the name field of the mosque's own user document, for the title.
        // getCustomerInformation reads this same users/{currentMosqueId} document again in
        // onStart.
        val docRef = db.collection("users").document(arguments?.getString("currentMosqueId").toString())

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The title goes to the host's support action bar. If the fragment is no
                    // longer attached, the host is not an AppCompatActivity, or there is no
                    // action bar, the title is dropped.
                    val mosqueTitle = document.getString("name").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = mosqueTitle
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        //Click on back button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {

            // The callback is registered with viewLifecycleOwner, so it is removed when this view
            // is destroyed, and a recreated view registers a new one. mosqueBacList names the list
            // screen the user came from, and each branch rebuilds that screen's arguments. A value
            // that matches none of the six names navigates nowhere. Because the enabled callback
            // has still taken the press, the screen stays open.
            if (arguments?.getString("mosqueBacList").toString() == "MosqueCityListFragment") {
                // The city list needs country, state and city. mosqueBacList is passed back so the
                // target screen still knows which list started the chain.
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                bundle.putString("mosqueBacList", arguments?.getString("mosqueBacList").toString())

                view.findNavController().navigate(
                    R.id.action_informationsMosqueFragment_to_mosqueCityListFragment, bundle
                )
            }
            // State-level return: the same keys as the city case, without cityList.
            if (arguments?.getString("mosqueBacList").toString() == "MosqueStateListFragment") {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                bundle.putString("mosqueBacList", arguments?.getString("mosqueBacList").toString())

                view.findNavController().navigate(
                    R.id.action_informationsMosqueFragment_to_mosqueStateListFragment, bundle
                )
            }

            // Country-level return: only countryList, mosque and mosqueBacList are passed back.
            if (arguments?.getString("mosqueBacList").toString() == "MosqueCountryListFragment") {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                bundle.putString("mosqueBacList", arguments?.getString("mosqueBacList").toString())

                view.findNavController().navigate(
                    R.id.action_informationsMosqueFragment_to_mosqueCountryListFragment, bundle
                )
            }




            // ListMosqueCityFragment leads to the same city-list destination, with the same keys,
            // as MosqueCityListFragment. The state and country pairs below work the same way. For
            // example, mosqueBacList "ListMosqueStateFragment" navigates to the state list with
            // countryList, stateList, mosque and mosqueBacList.
            if (arguments?.getString("mosqueBacList").toString() == "ListMosqueCityFragment") {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                bundle.putString("mosqueBacList", arguments?.getString("mosqueBacList").toString())

                view.findNavController().navigate(
                    R.id.action_informationsMosqueFragment_to_mosqueCityListFragment, bundle
                )
            }
            if (arguments?.getString("mosqueBacList").toString() == "ListMosqueStateFragment") {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                bundle.putString("mosqueBacList", arguments?.getString("mosqueBacList").toString())

                view.findNavController().navigate(
                    R.id.action_informationsMosqueFragment_to_mosqueStateListFragment, bundle
                )
            }

            if (arguments?.getString("mosqueBacList").toString() == "ListMosqueCountryFragment") {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                bundle.putString("mosqueBacList", arguments?.getString("mosqueBacList").toString())

                view.findNavController().navigate(
                    R.id.action_informationsMosqueFragment_to_mosqueCountryListFragment, bundle
                )
            }
        }

        // Opens the mosque list. It forwards currentMosqueId along with every route key, so that
        // screen can fill itself and still navigate back along the same chain. A missing argument
        // is forwarded as the string "null", not left out.
        binding.fabListInformationsMosque.setOnClickListener() {
            val bundle = Bundle()

            bundle.putString("currentMosqueId", arguments?.getString("currentMosqueId").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("mosque", arguments?.getString("mosque").toString())
            bundle.putString("mosqueBacList", arguments?.getString("mosqueBacList").toString())

            view.findNavController().navigate(
                R.id.action_informationsMosqueFragment_to_mosqueListFragment,
                bundle
            )
        }

        //add in favorite list
        binding.btnAddFavoriteMosque.setOnClickListener() {
            if (!::customerPhone.isInitialized || !::customerName.isInitialized) {
                return@setOnClickListener
            }
            // Copies the profile fields loaded in onStart, and does nothing until that load has
            // finished. "job" appears twice; hashMapOf keeps the last pair, and both hold
            // customerJob, so only one field is stored. The "1" in varFavorite is the value the
            // check in onStart looks for.
            val newFavorite = hashMapOf(
                "city" to customerCity,
                "country" to customerCountry,
                "state" to customerState,
                "job" to customerJob,
                "occupation" to customerOccupation,
                "sector" to customerSector,
                "phone" to customerPhone,
                "merchant" to customerName,
                "merchant_uid" to arguments?.getString("currentMosqueId").toString(),
                "image" to customerProfileImage,
                "job" to  customerJob,
                "varFavorite" to "1"
            )

            // The first record is the current user's favorite entry, the document onStart reads to
            // choose a button. set replaces any document already at that path, so a repeated add
            // leaves one record holding the latest profile values.
            listUser.document(currentUsersId).collection("MosqueFavorite").document(arguments?.getString("mosque").toString()).collection("favorite seller").document(
                arguments?.getString(
                    "currentMosqueId"
                ).toString()
            )
                .set(newFavorite).addOnSuccessListener {
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

            // The mirror record goes under the mosque's own account, keyed by the current user's
            // id, with the same contents. The two writes are separate requests, so one can succeed
            // while the other fails, and each listener logs only its own result.
            listUser.document(arguments?.getString("currentMosqueId").toString()).collection("MosqueFavorite").document(arguments?.getString("mosque").toString()).collection("favorite Subscribers").document(
                currentUsersId
            ).set(newFavorite).addOnSuccessListener {
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

            // The buttons swap and the toast shows at once, without waiting for either write. The
            // outcome of the writes appears only in the log.
            binding.btnFavoriteMosque.visibility = View.VISIBLE
            binding.btnAddFavoriteMosque.visibility = View.INVISIBLE

            Toast.makeText(
                context,
                getString(R.string.add_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

        //Removing from favorite list
        binding.btnFavoriteMosque.setOnClickListener() {
            // Deletes the same two documents the add click writes. It reads no profile fields, so
            // unlike the add click it runs even before onStart's profile load has finished.
            listUser.document(currentUsersId).collection("MosqueFavorite").document(arguments?.getString("mosque").toString()).collection("favorite seller").document(
                arguments?.getString(
                    "currentMosqueId"
                ).toString()
            )
                .delete().addOnSuccessListener {
                    // The success log reuses the write-path string resource, so a completed delete
                    // is logged with the same message as a completed write.
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

            // Deletes the mirror record under the mosque's account, keyed by the current user's
            // id. It is independent of the delete above and can succeed or fail on its own.
            listUser.document(arguments?.getString("currentMosqueId").toString()).collection("MosqueFavorite").document(arguments?.getString("mosque").toString()).collection("favorite Subscribers").document(
                currentUsersId
            ).delete().addOnSuccessListener {
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

            // The buttons swap right away, as in the add click, whether or not the deletes have
            // finished.
            binding.btnFavoriteMosque.visibility = View.INVISIBLE
            binding.btnAddFavoriteMosque.visibility = View.VISIBLE
            Toast.makeText(
                context,
                getString(R.string.romove_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

    }


    /**
     * Inflates the binding without attaching it to the container, because the fragment manager
     * adds the returned root itself. Storing the binding here makes it available to onViewCreated
     * and to every later listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInformationsMosqueBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Loads users/{currentMosqueId} and calls onComplete only when the document maps to
     * UsersInformation. A missing document or a failed read never calls onComplete (a failed
     * read is logged), so the "null" placeholders and the unset lateinit fields stay as they are.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        // The path is built with a string template, so a missing currentMosqueId argument gives
        // "users/null". document() expects the string to name a document, that is, an even number
        // of path segments.
        firestoreInstance.document("users/${arguments?.getString("currentMosqueId")}")
            .get()
            .addOnSuccessListener { documentSnapshot ->
                val user = documentSnapshot.toObject(UsersInformation::class.java)
                if (user != null) {
                    onComplete(user)
                }

            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }
}
