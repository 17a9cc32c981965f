/*
 * Lists the occupations stored under the job and sector passed in as arguments, and saves the one
 * the user picks to their profile and to location-indexed lists. onCreateView attaches a Firestore
 * snapshot listener whose results rebuild the RecyclerView through initRecyclerView. onViewCreated
 * loads the action-bar title and the job's and sector's localized names into fields, and onStart
 * loads the user's name, image and map address into fields. All of these arrive asynchronously and
 * are only read later, when the user taps an item and confirms it in a dialog. Confirming writes
 * several profile documents, adds the user under the country, state or city paths the occupation's
 * level selects, and then navigates to the profile screen.
 */
package com.melvilio.elzajeeldz.fragment.job

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentOccupationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.User
import com.melvilio.elzajeeldz.model.job.Occupation
import com.melvilio.elzajeeldz.recyclerview.job.OccupationItem

/**
 * Fragment whose arguments must carry "sectorVar" and "jobVar". Both are read with
 * arguments?.getString(...).toString(), so a missing argument becomes the text "null" inside every
 * Firestore path and every saved value built from it.
 */
class OccupationFragment : Fragment() {

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default Firestore
     * instance, so db, firestoreInstance and firestoreInstances all address the same database. In
     * this class db serves the reads, and the other two serve the writes to the users collection.
     */
    val db = Firebase.firestore
    /**
     * The job's name in each language, one field per language code. The English language names
     * here are only initial values. onViewCreated replaces them with the job document's fields,
     * and whatever they hold when OK is pressed is written to info/10job.
     */
    private var productsEn = "English"
    private var productsZh = "Chinese"
    private var productsHi = "Hindi"
    private var productsEs = "Spanish"
    private var productsFr = "French"
    private var productsAr = "Arabic"
    private var productsBn = "Bengali"
    private var productsRu = "Russian"
    private var productsPt = "Portuguese"
    private var productsUr = "Urdu"
    private var productsIn = "Indonesian"
    private var productsDe = "German"
    private var productsJa = "Japanese"
    private var productsSw = "Swahili"
    private var productsMr = "Marathi"
    private var productsTe = "Telugu"
    private var productsTr = "Turkish"
    private var productsTa = "Tamil"
    private var productsVi = "Vietnamese"
    private var productsKo = "korea"
    private var productsIt = "Italian"
    private var productsTh = "Thai "
    private var productsFa = "Persian"
    private var productsPl = "Polish"
    private var productsUk = "Ukrainian"
    private var productsEl = "Greek"
    private var productsJv = "Javanese"
    private var productsPa = "Punjabi"
    private var productsAm = "Amharic"
    private var productsSq = "Albanian"
    private var productsMs = "Malay"
    private var productsPs = "Pashto"
    /**
     * The sector's name in each language, filled by the same pattern as the products fields but
     * from the sector document job/{sectorVar}. The values held when OK is pressed are written to
     * info/09sector.
     */
    private var sectorEn = "English"
    private var sectorZh = "Chinese"
    private var sectorHi = "Hindi"
    private var sectorEs = "Spanish"
    private var sectorFr = "French"
    private var sectorAr = "Arabic"
    private var sectorBn = "Bengali"
    private var sectorRu = "Russian"
    private var sectorPt = "Portuguese"
    private var sectorUr = "Urdu"
    private var sectorIn = "Indonesian"
    private var sectorDe = "German"
    private var sectorJa = "Japanese"
    private var sectorSw = "Swahili"
    private var sectorMr = "Marathi"
    private var sectorTe = "Telugu"
    private var sectorTr = "Turkish"
    private var sectorTa = "Tamil"
    private var sectorVi = "Vietnamese"
    private var sectorKo = "korea"
    private var sectorIt = "Italian"
    private var sectorTh = "Thai "
    private var sectorFa = "Persian"
    private var sectorPl = "Polish"
    private var sectorUk = "Ukrainian"
    private var sectorEl = "Greek"
    private var sectorJv = "Javanese"
    private var sectorPa = "Punjabi"
    private var sectorAm = "Amharic"
    private var sectorSq = "Albanian"
    private var sectorMs = "Malay"
    private var sectorPs = "Pashto"

    /**
     * Read once, when the fragment is constructed. The `!!` throws if no user is signed in, so the
     * fragment may only be created after sign-in, and every write below goes to this user id.
     */
    private val currentUserId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Property initializers run in declaration order. Because usersAddress and usersInfo are built
     * from these lazy properties during construction, both lazies are initialized as the fragment
     * is created, not on first use.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    private val firestoreInstances: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Both usersAddress and usersInfo point at the same "users" collection. usersAddress is used
     * for the top-level user document and its userInfo/job document, and usersInfo for the info
     * subcollection.
     */
    private val usersAddress = firestoreInstances
        .collection("users")

    private val usersInfo = firestoreInstance.collection("users")

    /**
     * Root of the "address" tree. It is written only for level "1" occupations, at
     * address/{country}/{state}/{city}/{occupationUid}/{userId}.
     */
    private val listAddress = firestoreInstance.collection("address")
    /**
     * Root of the "maps" tree. Between the variable segments it uses fixed "state" and "city"
     * collection names, and it receives entries at city, state or country depth depending on the
     * occupation's level.
     */
    private val listAddress1 = firestoreInstance.collection("maps")

    /**
     * The string "null" is the marker for "not known". It is also what getString(...).toString()
     * yields for a missing field, so a user without a MapsCountry and an address that has not
     * loaded yet look the same here. While country holds this marker, the click handler refuses to
     * save.
     */
    private var state: String = "null"
    private var country: String = "null"
    private var city: String = "null"

    /**
     * Set only in the getUserInfo callback in onStart. The OK handler reads both into data and
     * data2, so the user document must have loaded and mapped to User before OK is pressed, or
     * reading these lateinit values throws.
     */
    private lateinit var usersName: String
    private lateinit var profileImage: String

    /**
     * Runs each time the fragment becomes visible, so the user info and the address are fetched
     * again on every start. The view marker is set first, so the snapshot listener resumes
     * rebuilding the list.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "OccupationFragment"
        // The address read is nested inside the user callback, so it starts only after the user
        // document has arrived and mapped to User. If that never happens, state, country and city
        // keep their previous values.
        getUserInfo { user ->
            usersName = user.name
            profileImage = user.profileImage

            // Reads users/{currentUserId}/userInfo/address, which holds the MapsCountry, MapsState
            // and MapsCity fields that become the location path segments.
            val docRef = db.collection("users").document(currentUserId).collection("userInfo")
                .document("address")
            docRef.get()
                .addOnSuccessListener { document ->
                    Log.d("Exist", "AugmentSnaDoctors da: ${document.data}")
                    // A missing field turns into the text "null". For example, a document with
                    // MapsCountry and MapsState but no MapsCity leaves city == "null". The field
                    // is overwritten even if an earlier start had loaded a real value.
                    state = document.getString("MapsState").toString()
                    country = document.getString("MapsCountry").toString()
                    city = document.getString("MapsCity").toString()

                }

                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with", exception)

                    // The alert appears only when no country has ever been loaded. If an earlier
                    // start succeeded, a later failure only logs and the old address is kept.
                    if (country == "null") {
                        AlertDialog.Builder(context)

                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("address connection alert")
                            .setMessage("please check your address")
                            .setPositiveButton("Ok") { _, _ -> }
                            .show()
                    }
                }

        }
    }

    /**
     * Created once and reused by every adapter that initRecyclerView builds. It reads country,
     * state, city and the name fields when the click happens, not when the listener is created.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item is OccupationItem) {
                // name of the occupation in the app language, empty when none matches
                var occupationName = if (language == "ar") item.occupation.ar else ""
                // Each test assigns independently, and the language value can match only one code,
                // so at most one assignment takes effect. The code "in" reads the Occupation field
                // ind, the same mapping used for the info/11occupation write below.
                if (language == "en") occupationName = item.occupation.en
                if (language == "es") occupationName = item.occupation.es
                if (language == "fr") occupationName = item.occupation.fr
                if (language == "pt") occupationName = item.occupation.pt
                if (language == "zh") occupationName = item.occupation.zh
                if (language == "hi") occupationName = item.occupation.hi
                if (language == "fa") occupationName = item.occupation.fa
                if (language == "de") occupationName = item.occupation.de
                if (language == "ps") occupationName = item.occupation.ps
                if (language == "tr") occupationName = item.occupation.tr
                if (language == "bn") occupationName = item.occupation.bn
                if (language == "ru") occupationName = item.occupation.ru
                if (language == "ja") occupationName = item.occupation.ja
                if (language == "jv") occupationName = item.occupation.jv
                if (language == "ms") occupationName = item.occupation.ms
                if (language == "pa") occupationName = item.occupation.pa
                if (language == "vi") occupationName = item.occupation.vi
                if (language == "it") occupationName = item.occupation.it
                if (language == "ur") occupationName = item.occupation.ur
                if (language == "in") occupationName = item.occupation.ind
                if (language == "uk") occupationName = item.occupation.uk
                if (language == "sq") occupationName = item.occupation.sq
                if (language == "el") occupationName = item.occupation.el
                if (language == "pl") occupationName = item.occupation.pl
                if (language == "ko") occupationName = item.occupation.ko
                if (language == "sw") occupationName = item.occupation.sw
                if (language == "am") occupationName = item.occupation.am
                if (language == "th") occupationName = item.occupation.th
                if (language == "ta") occupationName = item.occupation.ta
                if (language == "te") occupationName = item.occupation.te
                if (language == "mr") occupationName = item.occupation.mr

                // The save flow needs a loaded country. Only country is tested here; state and
                // city are used exactly as they were loaded.
                if (country != "null") {
                    // This toast fires before the connectivity check, so the occupation name is
                    // shown even when the save dialog is then refused.
                    Toast.makeText(context, occupationName, Toast.LENGTH_SHORT).show()

                    // Connectivity is checked once, when the item is tapped. The OK button later
                    // queues its writes without checking again.
                    if (isNetworkAvailable()) {

                        // Inflated with no parent, because the AlertDialog supplies the container
                        // once setView is called.
                        val inflater = LayoutInflater.from(context)
                        val dialogView =
                            inflater.inflate(R.layout.occupation_dialog, null)

                        // These buttons belong to the custom layout, not to the dialog's own
                        // positive and negative buttons, so each handler must dismiss the dialog
                        // itself.
                        val btnOk: Button = dialogView.findViewById(R.id.btnOkOccupation)
                        val btnCancel: Button = dialogView.findViewById(R.id.btnCancelOccupation)

                        // show() returns the AlertDialog it built. That instance is kept in
                        // mAlertDialog so both button handlers can close it.
                        val mBuilder = AlertDialog.Builder(context)
                            .setView(dialogView)
                            .setTitle(occupationName)
                        //show dialog
                        val mAlertDialog = mBuilder.show()

                        //ok button click of custom layout
                        btnOk.setOnClickListener {

                            val occupationItem = item

                            // Each of the three info documents 09sector, 10job and 11occupation
                            // carries a varProfile equal to its numeric prefix (9, 10, 11) and an
                            // empty valProfile. SetOptions.merge() replaces only the listed fields
                            // and leaves any other fields of the document in place.
                            usersInfo.document(currentUserId)
                                .collection("info")
                                .document("09sector")
                                .set(
                                    mapOf(
                                        "ar" to sectorAr,
                                        "en" to sectorEn,
                                        "fr" to sectorFr,
                                        "pt" to sectorPt,
                                        "es" to sectorEs,
                                        "zh" to sectorZh,
                                        "fa" to sectorFa,
                                        "hi" to sectorHi,
                                        "de" to sectorDe,
                                        "ps" to sectorPs,
                                        "tr" to sectorTr,
                                        "bn" to sectorBn,
                                        "ru" to sectorRu,
                                        "ja" to sectorJa,
                                        "jv" to sectorJv,
                                        "ms" to sectorMs,
                                        "pa" to sectorPa,
                                        "vi" to sectorVi,
                                        "it" to sectorIt,
                                        "ur" to sectorUr,
                                        "th" to sectorTh,
                                        "ta" to sectorTa,
                                        "te" to sectorTe,
                                        "mr" to sectorMr,
                                        "in" to sectorIn,
                                        "ko" to sectorKo,
                                        "uk" to sectorUk,
                                        "sw" to sectorSw,
                                        "pl" to sectorPl,
                                        "el" to sectorEl,
                                        "am" to sectorAm,
                                        "sq" to sectorSq,
                                        "valProfile" to "",
                                        "varProfile" to 9

                                    ),
                                    SetOptions.merge()
                                ).addOnSuccessListener {
                                    Log.d(
                                        ContentValues.TAG,
                                        "DocumentSnapshot successfully written!"
                                    )
                                }

                            // Same shape as 09sector, but filled from the products fields. If
                            // onViewCreated's job read has not completed yet, the initial English
                            // language names are what get stored.
                            usersInfo.document(currentUserId)
                                .collection("info")
                                .document("10job")
                                .set(
                                    mapOf(
                                        "ar" to productsAr,
                                        "en" to productsEn,
                                        "fr" to productsFr,
                                        "pt" to productsPt,
                                        "es" to productsEs,
                                        "zh" to productsZh,
                                        "fa" to productsFa,
                                        "hi" to productsHi,
                                        "de" to productsDe,
                                        "ps" to productsPs,
                                        "tr" to productsTr,
                                        "bn" to productsBn,
                                        "ru" to productsRu,
                                        "ja" to productsJa,
                                        "jv" to productsJv,
                                        "ms" to productsMs,
                                        "pa" to productsPa,
                                        "vi" to productsVi,
                                        "it" to productsIt,
                                        "ur" to productsUr,
                                        "th" to productsTh,
                                        "ta" to productsTa,
                                        "te" to productsTe,
                                        "mr" to productsMr,
                                        "in" to productsIn,
                                        "ko" to productsKo,
                                        "uk" to productsUk,
                                        "sw" to productsSw,
                                        "pl" to productsPl,
                                        "el" to productsEl,
                                        "am" to productsAm,
                                        "sq" to productsSq,
                                        "valProfile" to "",
                                        "varProfile" to 10
                                    ),
                                    SetOptions.merge()
                                ).addOnSuccessListener {
                                    Log.d(
                                        ContentValues.TAG,
                                        "DocumentSnapshot successfully written!"
                                    )
                                }

                            // Unlike the two writes above, these values come straight from the
                            // tapped item's Occupation, so they match the snapshot that built the
                            // list rather than any field of this fragment.
                            usersInfo.document(currentUserId)
                                .collection("info")
                                .document("11occupation")
                                .set(
                                    mapOf(
                                        "ar" to occupationItem.occupation.ar,
                                        "en" to occupationItem.occupation.en,
                                        "fr" to occupationItem.occupation.fr,
                                        "pt" to occupationItem.occupation.pt,
                                        "es" to occupationItem.occupation.es,
                                        "zh" to occupationItem.occupation.zh,
                                        "fa" to occupationItem.occupation.fa,
                                        "hi" to occupationItem.occupation.hi,
                                        "de" to occupationItem.occupation.de,
                                        "ps" to occupationItem.occupation.ps,
                                        "tr" to occupationItem.occupation.tr,
                                        "bn" to occupationItem.occupation.bn,
                                        "ru" to occupationItem.occupation.ru,
                                        "ja" to occupationItem.occupation.ja,
                                        "jv" to occupationItem.occupation.jv,
                                        "ms" to occupationItem.occupation.ms,
                                        "pa" to occupationItem.occupation.pa,
                                        "vi" to occupationItem.occupation.vi,
                                        "it" to occupationItem.occupation.it,
                                        "ur" to occupationItem.occupation.ur,
                                        "in" to occupationItem.occupation.ind,
                                        "uk" to occupationItem.occupation.uk,
                                        "pl" to occupationItem.occupation.pl,
                                        "sq" to occupationItem.occupation.sq,
                                        "sw" to occupationItem.occupation.sw,
                                        "am" to occupationItem.occupation.am,
                                        "el" to occupationItem.occupation.el,
                                        "ko" to occupationItem.occupation.ko,
                                        "th" to occupationItem.occupation.th,
                                        "ta" to occupationItem.occupation.ta,
                                        "te" to occupationItem.occupation.te,
                                        "mr" to occupationItem.occupation.mr,
                                        "varProfile" to 11,
                                        "valProfile" to ""
                                    ),
                                    SetOptions.merge()
                                ).addOnSuccessListener {
                                    Log.d(
                                        ContentValues.TAG,
                                        "DocumentSnapshot successfully written!"
                                    )
                                }

                            // data and data2 hold the same six entries: data goes to userInfo/job
                            // and data2 to the location trees. data1 is the subset without
                            // jobDaily, name and profileImage, for the top-level user document.
                            // "occupation" stores the Firestore document id of the occupation, not
                            // its name.
                            val data = hashMapOf(
                                "jobDaily" to occupationItem.occupation.jobDaily,
                                "name" to usersName,
                                "profileImage" to profileImage,
                                "job" to this.arguments?.getString("jobVar").toString(),
                                "sector" to this.arguments?.getString("sectorVar").toString(),
                                "occupation" to occupationItem.uid
                            )

                            val data1 = hashMapOf(
                                "job" to this.arguments?.getString("jobVar").toString(),
                                "sector" to this.arguments?.getString("sectorVar").toString(),
                                "occupation" to occupationItem.uid
                            )

                            val data2 = hashMapOf(
                                "jobDaily" to occupationItem.occupation.jobDaily,
                                "name" to usersName,
                                "profileImage" to profileImage,
                                "job" to this.arguments?.getString("jobVar").toString(),
                                "sector" to this.arguments?.getString("sectorVar").toString(),
                                "occupation" to occupationItem.uid
                            )

                            // update() changes only these three fields, and fails if
                            // users/{currentUserId} does not exist. A failure is only logged, and
                            // the writes that follow still run.
                            usersAddress.document(currentUserId)
                                .update(
                                    data1 as Map<String, Any>
                                )
                                .addOnSuccessListener {
                                    Log.d("TAG", "DocumentSnapshot successfully written!")
                                }
                                .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                            // set() without merge replaces the whole userInfo/job document with
                            // data, dropping any fields it held before.
                            usersAddress.document(currentUserId).collection("userInfo").document("job")
                                .set(data)

                                .addOnSuccessListener {
                                    Log.d("TAG", "DocumentSnapshot successfully written!")
                                }
                                .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                            // The level string picks how deep the user is listed: "1" at city
                            // level in both trees, "2" at state level in maps, "3" at country
                            // level in maps, and any other value adds no location entry. Each
                            // entry is the user id document inside a collection named by the
                            // occupation uid, so choosing the same occupation again overwrites the
                            // same document.
                            if (occupationItem.occupation.level == "1") {
                                listAddress.document(country).collection(state).document(city)
                                    .collection(occupationItem.uid).document(currentUserId).set(data2)
                                    .addOnSuccessListener {
                                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(
                                            "TAG",
                                            getString(R.string.Error_writing_document),
                                            e
                                        )
                                    }

                                // Example: with country "A", state "B", city "C" and occupation
                                // uid "X", this writes maps/A/state/B/city/C/X/{currentUserId},
                                // while the write above uses address/A/B/C/X/{currentUserId}.
                                listAddress1.document(country)
                                    .collection("state").document(state)
                                    .collection("city")
                                    .document(city).collection(occupationItem.uid)
                                    .document(currentUserId).set(data2)
                                    .addOnSuccessListener {
                                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(
                                            "TAG",
                                            getString(R.string.Error_writing_document),
                                            e
                                        )
                                    }


                            }

                            // For level "2" the city segment is skipped, giving
                            // maps/{country}/state/{state}/{occupationUid}/{currentUserId}.
                            if (occupationItem.occupation.level == "2") {
                                listAddress1.document(country)
                                    .collection("state")
                                    .document(state)
                                    .collection(occupationItem.uid).document(currentUserId).set(data2)
                                    .addOnSuccessListener {
                                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(
                                            "TAG",
                                            getString(R.string.Error_writing_document),
                                            e
                                        )
                                    }
                            }

                            // For level "3" only the country is used, giving
                            // maps/{country}/{occupationUid}/{currentUserId}.
                            if (occupationItem.occupation.level == "3") {
                                listAddress1.document(country)
                                    .collection(occupationItem.uid)
                                    .document(currentUserId).set(data2)
                                    .addOnSuccessListener {
                                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(
                                            "TAG",
                                            getString(R.string.Error_writing_document),
                                            e
                                        )
                                    }

                            }

                            // Navigation happens as soon as the writes are queued. None of the
                            // write tasks is awaited, so the profile screen may open before they
                            // reach the server.
                            view.findNavController()
                                .navigate(R.id.action_occupationFragment_to_profileFragment)
                            // The dialog belongs to the activity's window, not to the fragment's
                            // view, so it is closed explicitly here after navigating away.
                            mAlertDialog.dismiss()
                        }
                        //cancel button click of custom layout
                        btnCancel.setOnClickListener {
                            //dismiss dialog
                            mAlertDialog.dismiss()
                        }

                    } else {
                        // Shown instead of the dialog when isNetworkAvailable() finds no Wi-Fi,
                        // cellular or Ethernet transport.
                        Toast.makeText(
                            this.context,
                            getString(R.string.check_internet),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Same alert that onStart shows when the address read fails. It is reached
                    // when country is still "null" because the address has not loaded or has no
                    // MapsCountry.
                    AlertDialog.Builder(context)

                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton("Ok") { _, _ -> }
                        .show()
                }
            }
        }
    }

    /**
     * Starts three independent reads. The same job document, job/{sectorVar}/{sectorVar}/{jobVar},
     * is read twice (once for the title, once for the products fields), and the sector document
     * job/{sectorVar} is read once. The sector argument serves both as a document id and as the
     * name of its own subcollection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val docRefa = db.collection("job").document(this.arguments?.getString("sectorVar").toString())
            .collection(this.arguments?.getString("sectorVar").toString())
            .document(this.arguments?.getString("jobVar").toString())
        docRefa.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when the language matches none of the tests, and becomes
                    // "null" when the matching field is missing. The final title is set through a
                    // safe cast, so a host that is not an AppCompatActivity, or has no support
                    // action bar, simply gets no title.
                    var title = "Country"
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }; if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(title)

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        val docRef = db.collection("job").document(this.arguments?.getString("sectorVar").toString())
            .collection(this.arguments?.getString("sectorVar").toString())
            .document(this.arguments?.getString("jobVar").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A language field missing from the job document becomes the text "null" here,
                    // and that text is what info/10job later stores for that language.
                    productsAr = document.getString("ar").toString()
                    productsEn = document.getString("en").toString()
                    productsEl = document.getString("el").toString()
                    productsEs = document.getString("es").toString()
                    productsFr = document.getString("fr").toString()
                    productsFa = document.getString("fa").toString()
                    productsPa = document.getString("pa").toString()
                    productsPl = document.getString("pl").toString()
                    productsPs = document.getString("ps").toString()
                    productsPt = document.getString("pt").toString()
                    productsBn = document.getString("bn").toString()
                    productsMs = document.getString("ms").toString()
                    productsUk = document.getString("uk").toString()
                    productsUr = document.getString("ur").toString()
                    productsDe = document.getString("de").toString()
                    productsTr = document.getString("tr").toString()
                    productsHi = document.getString("hi").toString()
                    productsZh = document.getString("zh").toString()
                    productsRu = document.getString("ru").toString()
                    productsVi = document.getString("vi").toString()
                    productsIn = document.getString("in").toString()
                    productsIt = document.getString("it").toString()
                    productsJa = document.getString("ja").toString()
                    productsJv = document.getString("jv").toString()
                    productsSq = document.getString("sq").toString()
                    productsSw = document.getString("sw").toString()
                    productsAm = document.getString("am").toString()
                    productsKo = document.getString("ko").toString()
                    productsTh = document.getString("th").toString()
                    productsTa = document.getString("ta").toString()
                    productsTe = document.getString("te").toString()
                    productsMr = document.getString("mr").toString()

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        val docRefs = db.collection("job").document(this.arguments?.getString("sectorVar").toString())
        docRefs.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Same pattern as the products fields, but from the sector document. The
                    // progress indicator is hidden only after this read succeeds, so it stays
                    // visible if the sector read fails or the callback never arrives.
                    sectorAr = document.getString("ar").toString()
                    sectorEn = document.getString("en").toString()
                    sectorEl = document.getString("el").toString()
                    sectorEs = document.getString("es").toString()
                    sectorFr = document.getString("fr").toString()
                    sectorFa = document.getString("fa").toString()
                    sectorPa = document.getString("pa").toString()
                    sectorPl = document.getString("pl").toString()
                    sectorPs = document.getString("ps").toString()
                    sectorPt = document.getString("pt").toString()
                    sectorBn = document.getString("bn").toString()
                    sectorMs = document.getString("ms").toString()
                    sectorUk = document.getString("uk").toString()
                    sectorUr = document.getString("ur").toString()
                    sectorDe = document.getString("de").toString()
                    sectorTr = document.getString("tr").toString()
                    sectorHi = document.getString("hi").toString()
                    sectorZh = document.getString("zh").toString()
                    sectorRu = document.getString("ru").toString()
                    sectorVi = document.getString("vi").toString()
                    sectorIn = document.getString("in").toString()
                    sectorIt = document.getString("it").toString()
                    sectorJa = document.getString("ja").toString()
                    sectorJv = document.getString("jv").toString()
                    sectorSq = document.getString("sq").toString()
                    sectorSw = document.getString("sw").toString()
                    sectorAm = document.getString("am").toString()
                    sectorKo = document.getString("ko").toString()
                    sectorTh = document.getString("th").toString()
                    sectorTa = document.getString("ta").toString()
                    sectorTe = document.getString("te").toString()
                    sectorMr = document.getString("mr").toString()

                    ((binding.progressOccupation)).visibility = View.INVISIBLE
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Listens to job/{sectorVar}/{sectorVar}/{jobVar}/{jobVar}, where each document is one
     * occupation. The returned registration must be kept and removed by the caller, and onListen
     * receives a complete new list on every change.
     */
    private fun occupationListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration = db.collection("job").document(this.arguments?.getString("sectorVar").toString())
        .collection(this.arguments?.getString("sectorVar").toString())
        .document(this.arguments?.getString("jobVar").toString())
        .collection(this.arguments?.getString("jobVar").toString())
        .addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener

            // only rebuild the list while this fragment is the one shown
            if (aFragmentView == "OccupationFragment") {
                // aFragmentView is the shared marker that onStart sets to "OccupationFragment".
                // When it holds any other value, snapshots are ignored and the list is left as it
                // was.
                val items = mutableListOf<Item>()
                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    val uid = it.id
                    // Documents that do not map to Occupation are skipped. requireContext() throws
                    // if the fragment is detached, which onDestroyView avoids by removing this
                    // listener.
                    it.toObject(Occupation::class.java)?.let { occupation ->
                        items.add(OccupationItem(uid, occupation, requireContext()))
                    }
                }

                // Called even when the list is empty, so a job with no occupations still replaces
                // the previous adapter with an empty one.
                onListen(items)
            }
        }

    /**
     * Replaced on every snapshot by initRecyclerView, which means it always refers to the section
     * of the latest adapter.
     */
    private lateinit var occupationSection: Section

    /**
     * Assigned in onCreateView after the listener is registered. Snapshot callbacks are delivered
     * on the main thread, so they run only after onCreateView has returned and binding is set.
     */
    private lateinit var binding: FragmentOccupationBinding

    private var occupationRegistration: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removing any earlier registration first keeps a single listener per view, even if the
        // view is recreated while the fragment instance survives.
        occupationRegistration?.remove()
        occupationRegistration = occupationListener(::initRecyclerView)
        binding = FragmentOccupationBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Removing the listener here stops snapshots from reaching initRecyclerView, and so touching
     * binding or requireContext, once the view is gone.
     */
    override fun onDestroyView() {
        occupationRegistration?.remove()
        occupationRegistration = null
        super.onDestroyView()
    }

    /**
     * Every snapshot builds a new layout manager and adapter, so the list is redrawn from scratch
     * and does not keep its scroll position.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.occupationRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                occupationSection = Section(item)
                add(occupationSection)
                // All adapters share the single lazy onItemClick, so a tap is handled the same way
                // no matter which snapshot built the list.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * onComplete runs only when the document exists and maps to User. There is no failure
     * listener, so a failed read leaves usersName and profileImage unset.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                onComplete(it.toObject(User::class.java) ?: return@addOnSuccessListener)
            }
    }

    /**
     * Returns false when there is no active network, since getNetworkCapabilities then returns
     * null. It also returns false when the active network offers only transports other than Wi-Fi,
     * cellular or Ethernet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

    }
}
